/*
 * Shows repair questions in a view-binding list. Each row shows the position, the facility name in
 * brackets followed by the feedback description, the feedback date and the status.
 */
package base.ixnomex.com.business.repair.adapter;

import android.content.Context;

import base.ixnomex.com.business.databinding.RepairItemQuestionBinding;
import base.ixnomex.com.business.repair.model.RepairQuestion;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewBindHolder;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * 报修问题列表
 */

public class RepairQuestionAdapter extends BaseListAdapter<RepairQuestion> {
    public RepairQuestionAdapter(ILifeOwner owner, OnLoadDataListener listener) {
        super(owner, listener);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int type, int position) {
        // The binding is inflated with the adapter's layout inflater and no parent.
        ReportHolder holder = new ReportHolder(RepairItemQuestionBinding.inflate(getLayoutInflater()));
        return holder;
    }

    private class ReportHolder extends BaseViewBindHolder<RepairQuestion,RepairItemQuestionBinding> {

        public ReportHolder(RepairItemQuestionBinding repairItemReportBinding) {
            super(repairItemReportBinding);
        }

        /**
         * Nothing to set up, because every view is reached through the binding.
         */
        @Override
        public void initView() {

        }

        @Override
        protected void update(RepairQuestion data) {
            mViewBinding.tvPosition.setText(data.getPosition());
            // The facility name is wrapped in 【】 and joined to the description; a null name
            // appears as the text null.
            mViewBinding.tvContent.setText("【"+data.getFacilityName()+"】"+data.getFeedbackDesc());
            mViewBinding.tvTime.setText(data.getFeedbackDate());
            mViewBinding.tvStatus.setText(data.getFeedbackStatus());
        }
    }
}
