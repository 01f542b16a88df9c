/*
 * Lists repair reports in one row layout, putting the project name, creation stamp, plan type name
 * and report name of each item into text views of a generated view binding.
 */
package base.ixnomex.com.business.repair.adapter;

import android.content.Context;

import base.ixnomex.com.business.databinding.RepairItemReportBinding;
import base.ixnomex.com.business.repair.model.RepairReport;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewBindHolder;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class RepairReportAdapter extends BaseListAdapter<RepairReport>
{
    public RepairReportAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener)
    {
        super(lifeOwner, loadDataListener);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position)
    {
        // Every item uses the same holder and layout, so viewType and position are not read.
        return new ReportHolder(RepairItemReportBinding.inflate(getLayoutInflater()));
    }

    private class ReportHolder extends BaseViewBindHolder<RepairReport,RepairItemReportBinding>
    {
        public ReportHolder(RepairItemReportBinding viewBinding)
        {
            super(viewBinding);
        }

        @Override
        protected void update(RepairReport data)
        {
            mViewBinding.tvProjectName.setText(data.getProjectName());
            // The creation stamp is shown exactly as the model returns it, with no date formatting
            // in this adapter.
            mViewBinding.tvTime.setText(data.getCreateStamp());
            mViewBinding.tvAttribute.setText(data.getPlanTypeName());
            mViewBinding.tvMain.setText(data.getReportName());
        }

        @Override
        public void initView()
        {

        }
    }
}
