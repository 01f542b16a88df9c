/*
 * Lists repair records with upload time, repair date and repair agency; when type is 1607 the two
 * field labels switch to the appraisal time and appraisal agency strings.
 */
package base.ixnomex.com.business.inspect.major.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.model.RepairManager;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * <p>description：维修记录列表
 */
public class RepairManagerAdapter extends BaseListAdapter<RepairManager> {
    /**
     * Any value other than 1607 keeps the labels from the layout.
     */
    private int type = 1606; //1607时显示评估的时间和机构

    public RepairManagerAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... dividerAndColor) {
        super(lifeOwner, loadDataListener, dividerAndColor);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int itemViewType, int position) {
        return new RepairManagerHolder(View.inflate(context, R.layout.ismajor_item_repair_manager, null));
    }

    /**
     * type is read only in initView, so it has to be set before rows are created; holders that
     * already ran initView keep the labels they got.
     */
    public void setType(int type) {
        this.type = type;
    }

    private class RepairManagerHolder extends BaseViewHolder<RepairManager> {
        private TextView tv_upload_time;
        private TextView tv_repair_time;
        private TextView tv_repair_agency;
        private TextView tv_repair_time_des;
        private TextView tv_repair_agency_des;

        public RepairManagerHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            tv_upload_time = (TextView) findViewById(R.id.tv_upload_time);
            tv_repair_time = (TextView) findViewById(R.id.tv_repair_time);
            tv_repair_agency = (TextView) findViewById(R.id.tv_repair_agency);
            tv_repair_time_des = (TextView) findViewById(R.id.tv_repair_time_des);
            tv_repair_agency_des = (TextView) findViewById(R.id.tv_repair_agency_des);

            // Labels are set once per holder rather than per bind, since they depend only on the
            // adapter type and not on the record.
            if (type == 1607) {
                tv_repair_time_des.setText(R.string.inspect_major_item_repair_appraise_time);
                tv_repair_agency_des.setText(R.string.inspect_major_item_repair_appraise_agency);
            }
        }

        @Override
        protected void update(RepairManager data) {
            //设置文本
            tv_upload_time.setText(R.string.inspect_major_item_month_patrol_upload_time);
            // Resource text is set first and the creation stamp appended after a space, so each
            // rebind starts from fresh text.
            tv_upload_time.append(" " + data.getCreateStamp());

            tv_repair_time.setText(data.getMaintainDate());
            tv_repair_agency.setText(data.getMaintainAgency());
        }
    }
}
