/*
 * Displays inspection records, each with a result icon, a point label, the check time and the
 * inspector's name. RecordHolder draws every field in update from the bound CheckRecord, and
 * getPointRecognize chooses the label.
 */
package base.ixnomex.com.business.inspect.major.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.model.CheckRecord;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * 巡查记录Adapter
 */

public class CheckRecordAdapter extends BaseListAdapter<CheckRecord> {

    public CheckRecordAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... unfillAreas) {
        super(lifeOwner, loadDataListener, unfillAreas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int itemId) {
        return new RecordHolder(View.inflate(context, R.layout.ismajor_item_check_record, null));
    }

    private class RecordHolder extends BaseViewHolder<CheckRecord> {

        private ImageView iv_record_result;

        private TextView tv_record_position, tv_record_time, tv_record_user;

        public RecordHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {

            iv_record_result = (ImageView) findViewById(R.id.iv_record_result);
            tv_record_position = (TextView) findViewById(R.id.tv_record_position);
            tv_record_time = (TextView) findViewById(R.id.tv_record_time);
            tv_record_user = (TextView) findViewById(R.id.tv_record_user);
        }

        @Override
        protected void update(CheckRecord data) {
            // A dLevel of 0 gives the normal icon; any other level, positive or negative, gives
            // the hazard icon.
            iv_record_result.setImageResource(data.getdLevel() == 0 ? R.drawable.icon_result_normal : R.drawable.icon_result_danger);
            tv_record_position.setText(getPointRecognize(data));
            tv_record_time.setText(data.getCheckTime());
            tv_record_user.setText(data.getCheckUserName());
        }

        /**
         * Prefers the check point's own name; TextUtils.isEmpty treats null and "" alike, and
         * either falls back to the position followed by the type in 【】, e.g. "Gate 3" and
         * "Hydrant" give "Gate 3【Hydrant】".
         */
        private String getPointRecognize(CheckRecord point) {

            if (TextUtils.isEmpty(point.getCheckPointName())) {
                StringBuilder builder = new StringBuilder();

                // StringBuilder writes a null position as the text "null".
                builder.append(point.getPosition());
                builder.append("【" + point.getPointTypeName() + "】");

                return builder.toString();
            } else {
                return point.getCheckPointName();
            }
        }
    }
}
