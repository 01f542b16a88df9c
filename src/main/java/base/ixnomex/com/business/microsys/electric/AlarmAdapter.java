/*
 * Binds each Alarm record into one row of a selectable list. onCreateViewHolder builds the same
 * row holder for every view type and position. The holder looks its views up once in initView, and
 * update then fills each row with the alarm's time, count, building and position, and description.
 * It also picks the result icon from the alarm type.
 */
package base.ixnomex.com.business.microsys.electric;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.alarm.Alarm;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

/**
 * 主要部件-任务->Adapter 一行
 */
public class AlarmAdapter extends BaseSelectionAdapter<Alarm> {


    public AlarmAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... selectTypes) {
        super(lifeOwner, loadDataListener, selectTypes);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int type, int position) {
        // Every row uses the same layout and holder, so type and position play no part here.
        return new PonitTaskHolder(View.inflate(context, R.layout.ismajor_item_alarm_task, null));
    }

    private class PonitTaskHolder extends BaseSelectionViewHolder<Alarm> {

        public PonitTaskHolder(View rootView) {
            super(rootView);
        }

        private TextView tv_alarm_time;
        private TextView tv_alarm_count;
        private TextView tv_alarm_position;
        private TextView tv_alarm_content;
        private TextView tv_alarm_status;
        private ImageView iv_result;

        @Override
        public void initView() {
            tv_alarm_time = (TextView) findViewById(R.id.tv_alarm_time);
            tv_alarm_count = (TextView) findViewById(R.id.tv_alarm_count);

            tv_alarm_position = (TextView) findViewById(R.id.tv_alarm_position);
            tv_alarm_content = (TextView) findViewById(R.id.tv_alarm_content);

            tv_alarm_status = (TextView) findViewById(R.id.tv_alarm_status);
            View status = findViewById(R.id.tv_alarm_status_des);
            iv_result = (ImageView) findViewById(R.id.iv_result);

            // The result icon is always shown and the status text and its label are always hidden,
            // because update never writes a status.
            ResourceUtil.setViewVisable(iv_result, true);
            ResourceUtil.setViewVisable(tv_alarm_status, false);
            ResourceUtil.setViewVisable(status, false);
        }

        @Override
        protected void update(Alarm data) {
            tv_alarm_time.setText(data.getFirstAlarmTime());
            tv_alarm_count.setText(ResourceUtil.getString(R.string.inspect_major_item_task_alarm_count, data.getAlarmCount()));

            // The building name is wrapped in 【】 and put in front of the position. For example,
            // building "A" and position "3F" give "【A】3F". A null position is appended as the text
            // "null" by StringBuilder.
            StringBuilder desPos = new StringBuilder();
            desPos.append(data.getPosition());
            desPos.insert(0, "【" + data.getBuildingName() + "】");
            tv_alarm_position.setText(desPos.toString());
            tv_alarm_content.setText(data.getDangerDesc());

            int alarmType = data.getAlarmType(); //火警类型
            // Type 1 shows the fire icon and type 2 the slip icon. Any other value, including 0,
            // falls through to the repair icon.
            if(alarmType == 1){ //火警
                iv_result.setImageResource(R.drawable.icon_result_fire);
            }else if(alarmType == 2){
                iv_result.setImageResource(R.drawable.icon_result_slip);
            }else{ //维修
                iv_result.setImageResource(R.drawable.icon_result_repair);
            }
        }

        @Override
        protected void onSelectionItemClick(View view) {

        }
    }
}
