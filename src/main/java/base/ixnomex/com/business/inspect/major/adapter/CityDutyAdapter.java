package base.ixnomex.com.business.inspect.major.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.model.CityDuty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.NumberUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.SpanUtil;

/**
 * Shows one card per CityDuty record: a user's name and mobile plus styled statistics about
 * agencies. Fixed captions are set once in initView; update then builds five styled lines from the
 * record's fields, reusing a single SpanUtil that is reset before each new line.
 */
public class CityDutyAdapter extends BaseListAdapter<CityDuty>{
    public CityDutyAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... unfillAreas) {
        super(lifeOwner, loadDataListener, unfillAreas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int itemId) {
        return new CityDutyHolder(ResourceUtil.inflate(context, R.layout.ismajor_item_duty_city));
    }

    private class CityDutyHolder extends BaseViewHolder<CityDuty>{
        TextView tv_name, tv_mobile;
        TextView tv_duty_average, tv_agencys_unjion, tv_agencys_jion, tv_dutys_remind, tv_dutys_talk;
        TextView tv_manager_agencys, tv_dutys;
        public CityDutyHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_mobile = (TextView) findViewById(R.id.tv_mobile);
            tv_manager_agencys = (TextView) findViewById(R.id.tv_manager_agencys);

            tv_agencys_jion = (TextView) findViewById(R.id.tv_agencys_jion);
            tv_agencys_unjion = (TextView) findViewById(R.id.tv_agencys_unjion);

            tv_duty_average = (TextView) findViewById(R.id.tv_duty_average);

            tv_dutys = (TextView) findViewById(R.id.tv_dutys);
            tv_dutys_remind = (TextView) findViewById(R.id.tv_dutys_remind);
            tv_dutys_talk = (TextView) findViewById(R.id.tv_dutys_talk);

            // These two captions do not depend on the data, so they are written once here rather
            // than on every bind.
            tv_manager_agencys.setText(ResourceUtil.getString(R.string.inspect_major_analyse_super_monitor_agency) + ":");
            tv_dutys.setText(ResourceUtil.getString(R.string.inspect_major_user_duty));

        }

        @Override
        protected void update(CityDuty data) {
            tv_name.setText(data.userName);
            tv_mobile.setText(data.mobile );
            // Each line is a plain caption followed by the value in its own color: the average
            // score and the joined count in the patrol color, the unjoined count in the danger
            // color, and the remind and talk counts in the rectify color.
            SpanUtil util = new SpanUtil();
            util.append(ResourceUtil.getString(R.string.inspect_major_item_avg_duty));
            // The average score goes through NumberUtil.getPrettyNumber with the "%.2f" pattern,
            // unlike the counts, which use Long.toString.
            util.append(NumberUtil.getPrettyNumber(data.agencyMonitorAvgScore, "%.2f"), ResourceUtil.getColor(R.color.analyse_patrol));

            tv_duty_average.setText(util.build());
            
            // The same SpanUtil is reused, so reset comes before appending each new line.
            util.reset();
            util.append(ResourceUtil.getString(R.string.inspect_major_analyse_super_unjoin) + ":");
            // Counts are longs printed in plain decimal, e.g. 12 shows as "12" after the caption
            // and colon.
            util.append(Long.toString(data.agencyOfflineCount), ResourceUtil.getColor(R.color.analyse_danger));
            
            tv_agencys_unjion.setText(util.build());
            
            util.reset();
            util.append(ResourceUtil.getString(R.string.inspect_major_analyse_super_isjoin) + ":");
            util.append(Long.toString(data.agencyOnlineCount), ResourceUtil.getColor(R.color.analyse_patrol));
            
            tv_agencys_jion.setText(util.build());
            
            
            util.reset();
            util.append(ResourceUtil.getString(R.string.inspect_major_supervisor_remind) + ":");
            util.append(Long.toString(data.agencySuperviseAlertCount), ResourceUtil.getColor(R.color.analyse_rectify));
            
            tv_dutys_remind.setText(util.build());
            
            util.reset();
            util.append(ResourceUtil.getString(R.string.inspect_major_supervisor_talk) + ":");
            util.append(Long.toString(data.agencySuperviseMeetCount), ResourceUtil.getColor(R.color.analyse_rectify));
            
            tv_dutys_talk.setText(util.build());
        }
    }
}
