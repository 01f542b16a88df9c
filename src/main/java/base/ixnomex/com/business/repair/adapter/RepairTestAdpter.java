/*
 * Lists facilities and their descriptions, inflating each row from repair_item_test_detail and
 * filling two text views per item.
 */
package base.ixnomex.com.business.repair.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.repair.model.RepairTest;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

/**
 * 测试及检查详情设施和描述
 */
public class RepairTestAdpter extends BaseListAdapter<RepairTest> {
    public RepairTestAdpter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... pageIndex) {
        // Any page index values are passed on to the base adapter unchanged.
        super(lifeOwner, loadDataListener, pageIndex);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        // Rows are inflated from a layout resource rather than built through a view binding, so
        // the holder has to find its views by id itself.
        return new RepairTestHolder(ResourceUtil.inflate(context, R.layout.repair_item_test_detail));
    }

    private class RepairTestHolder extends BaseViewHolder<RepairTest> {
        private TextView tv_facility;
        private TextView tv_facility_des;

        public RepairTestHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            // The lookups are kept in fields so that update can set text without searching the row
            // again each time it binds.
            tv_facility = (TextView)findViewById(R.id.tv_facility);
            tv_facility_des = (TextView)findViewById(R.id.tv_facility_des);
        }

        @Override
        protected void update(RepairTest data) {
            // Both the maintain name and its description are set as returned by the model, with no
            // null handling here.
            tv_facility.setText(data.getMaintainName());
            tv_facility_des.setText(data.getMaintainDesc());
        }
    }
}
