/*
 * Shows inspection records as list rows with upload time, agency name and table name, inflated
 * from ismajor_item_spot_test. Tapping a row opens SpotAty read-only for that record.
 */
package base.ixnomex.com.business.inspect.spottest;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

public class SpotAdapter extends BaseListAdapter<SpotRecord> {

    protected SpotAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... spanCounts) {
        super(lifeOwner, loadDataListener, spanCounts);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        // One holder type is used for every viewType and position.
        return new SpotHolder(ResourceUtil.inflate(context, R.layout.ismajor_item_spot_test));
    }

    /**
     * The three TextViews are looked up in initView and then filled in update.
     */
    private class SpotHolder extends BaseViewHolder<SpotRecord> {

        private TextView tv_upload_time;
        private TextView tv_agency;
        private TextView tv_table;

        public SpotHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView() {
            tv_upload_time = (TextView) findViewById(R.id.tv_upload_time);
            tv_agency = (TextView) findViewById(R.id.tv_agency);
            tv_table = (TextView) findViewById(R.id.tv_table);
        }

        @Override
        protected void update(SpotRecord data) {
            // The fields are shown as received, with no formatting; createStamp is displayed as
            // text.
            tv_upload_time.setText(data.createStamp);
            tv_agency.setText(data.agencyName);
            tv_table.setText(data.tableName);
        }

        @Override
        public void onItemClick(View view, SpotRecord data) {
            // SpotAty reads these extra keys, including the spelling INTENT_KEY_RECORE_ID, so the
            // keys must match on both sides. INTENT_KEY_START_DATE carries the record's
            // createStamp.
            BaseAty.startActivity(SpotAdapter.this.mLifeOwner.getContext(), SpotAty.class, new Intent()
                    .putExtra("KEY_BAR_TITLE", data.tableName)
                    .putExtra("INTENT_KEY_START_DATE", data.createStamp)
                    .putExtra("INTENT_KEY_TABLE_ID", data.tableId)
                    .putExtra("INTENT_KEY_RECORE_ID", data.recordId)
                    .putExtra("INTENT_KEY_READONLY", true)
            );
        }
    }

}
