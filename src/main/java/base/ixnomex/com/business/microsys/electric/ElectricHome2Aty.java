/*
 * Shows agency-wide electric-system device and alarm counts and opens filtered lists from them.
 * onCreate binds the views, then either refreshes at once or first hands the "session" extra to
 * SessionProxy and refreshes from its success callback. onRefresh asks DeviceStatInfoPresenter for
 * the stats of the agency from SessionProxy.getAgencyId(), and setData writes each count into its
 * TextView. One shared click listener, matching on the clicked view, opens a SimpleListAty list
 * built by an adapter builder, with Intent extras choosing the filter.
 */
package base.ixnomex.com.business.microsys.electric;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.activity.SimpleListAty;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.microsys.electric.api.DeviceStatInfoPresenter;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.ResourceUtil;

public class ElectricHome2Aty extends BaseMenuAty{

    @Override
    protected String preferTitle() {
        return getString(R.string.electric_sys);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.microsys_electric2_aty);
        // Views must be bound before any refresh path runs, because setData writes into these
        // fields and would fail on null ones.
        initViews(this);

        String mSession = getIntent().getStringExtra("session");
        // isEmpty covers both a missing extra (null) and an empty string; in either case the
        // refresh uses the session already in place.
        if(TextUtils.isEmpty(mSession)){
            onRefresh();
        }else{
            // The refresh waits for the session update to report success; if that callback never
            // fires, no stats are loaded.
            SessionProxy.getIns().updateSession(this, mSession, new OnGetDataSuccessListener() {
                @Override
                public void onSuccess(String msg, Object data) {
                    onRefresh();
                }
            });
        }
    }

    /**
     * Counter views filled by setData; tv_count1 to tv_count5 also open lists when tapped.
     */
    private TextView tv_count1;
    private TextView tv_count2;
    private TextView tv_count3;
    private TextView tv_count4;
    private TextView tv_count5;
    private TextView tv_count6;
    private TextView tv_report;
    private TextView tv_alarm_history;
    private TextView tv_alert;
    private TextView tv_warning;
    private TextView tv_fault;

    /**
     * Looks up every view and attaches the one shared listener; mBtnClickListener is already
     * non-null here because field initializers run when the activity is constructed, before
     * onCreate.
     */
    private void initViews(final Context context){

        tv_count1 = (TextView)findViewById(R.id.tv_count1);
        tv_count2 = (TextView)findViewById(R.id.tv_count2);
        tv_count3 = (TextView)findViewById(R.id.tv_count3);
        tv_count4 = (TextView)findViewById(R.id.tv_count4);
        tv_count5 = (TextView)findViewById(R.id.tv_count5);
        tv_count6 = (TextView)findViewById(R.id.tv_count6);
        tv_report = (TextView)findViewById(R.id.tv_report);
        tv_alarm_history = (TextView)findViewById(R.id.tv_alarm_history);
        tv_alert = (TextView)findViewById(R.id.tv_alert);
        tv_warning = (TextView)findViewById(R.id.tv_warning);
        tv_fault = (TextView)findViewById(R.id.tv_fault);

        tv_count1.setOnClickListener(mBtnClickListener);
        tv_count2.setOnClickListener(mBtnClickListener);
        tv_count3.setOnClickListener(mBtnClickListener);
        tv_count4.setOnClickListener(mBtnClickListener);
        tv_count5.setOnClickListener(mBtnClickListener);
        tv_count6.setOnClickListener(mBtnClickListener);
        // tv_count6 gets the listener but is disabled, so taps on it do nothing; the listener has
        // no branch for it either.
        tv_count6.setEnabled(false);
        tv_report.setOnClickListener(mBtnClickListener);
        tv_alarm_history.setOnClickListener(mBtnClickListener);
        tv_alert.setOnClickListener(mBtnClickListener);
        tv_warning.setOnClickListener(mBtnClickListener);
        tv_fault.setOnClickListener(mBtnClickListener);

    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        DeviceStatInfoPresenter presenter = new DeviceStatInfoPresenter(this, this);
        presenter.setSearchId(SessionProxy.getAgencyId());
        // Agency id with search type 1, the same pair ElectricPointAdpBuilder uses for its access
        // point list.
        presenter.setSearchType(1);
        presenter.setGetDataListener(new OnGetDataSuccessListener<DeviceStat>() {
            @Override
            public void onSuccess(String msg, DeviceStat data) {
                setData(data);
            }
        }).startTask();
    }


    /**
     * Dispatches by comparing the clicked view with each field in turn; a view matching no branch
     * is ignored.
     */
    private View.OnClickListener mBtnClickListener = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            if(v.equals(tv_count1)){
                SimpleListAty.start(ElectricHome2Aty.this, null
                        , ElectricDetectorAdpBuilder.class, null);
            }else if(v.equals(tv_count2)){
                SimpleListAty.start(ElectricHome2Aty.this, null
                        , ElectricPointAdpBuilder.class, null);
            }else if(v.equals(tv_count3)){
                // tv_count3 and tv_count4 open the same detector list and differ only in
                // INTENT_KEY_ONLINE_STATE, 1 here and 0 below.
                SimpleListAty.start(ElectricHome2Aty.this, null
                        , ElectricDetectorAdpBuilder.class, new Intent().putExtra("INTENT_KEY_ONLINE_STATE", 1));
            }else if(v.equals(tv_count4)){
                SimpleListAty.start(ElectricHome2Aty.this, null
                        , ElectricDetectorAdpBuilder.class, new Intent().putExtra("INTENT_KEY_ONLINE_STATE", 0));
            }else if(v.equals(tv_count5)){
                // tv_count5 and the alert, warning and fault buttons all pass manage type 1; those
                // three add alarm types 1, 2 and 3, while the alarm history link passes manage
                // type 2 and no alarm type.
                SimpleListAty.start(ElectricHome2Aty.this,  getString(R.string.electric_report_alarm_count)
                        , ElectricAlarmAdpBuilder.class, new Intent().putExtra("INTENT_KEY_MANAGE_TYPE", 1));
            }else if(v.equals(tv_report)){
                BaseAty.startActivity(ElectricHome2Aty.this, ElectricReportAty.class);
            }else if(v.equals(tv_alarm_history)){
                SimpleListAty.start(ElectricHome2Aty.this, ResourceUtil.getString(R.string.electric_alarm_history)
                        , ElectricAlarmAdpBuilder.class, new Intent().putExtra("INTENT_KEY_MANAGE_TYPE", 2));

            }else if(v.equals(tv_alert)){
                SimpleListAty.start(ElectricHome2Aty.this, ResourceUtil.getString(R.string.main_home_alert)
                        , ElectricAlarmAdpBuilder.class, new Intent().putExtra("INTENT_KEY_MANAGE_TYPE", 1)
                                .putExtra("INTENT_KEY_ALARM_TYPE", 1));
            }else if(v.equals(tv_warning)){
                SimpleListAty.start(ElectricHome2Aty.this, ResourceUtil.getString(R.string.main_home_warning)
                        , ElectricAlarmAdpBuilder.class, new Intent().putExtra("INTENT_KEY_MANAGE_TYPE", 1)
                                .putExtra("INTENT_KEY_ALARM_TYPE", 2));
            }else if(v.equals(tv_fault)){
                SimpleListAty.start(ElectricHome2Aty.this, ResourceUtil.getString(R.string.main_home_fault)
                        , ElectricAlarmAdpBuilder.class, new Intent().putExtra("INTENT_KEY_MANAGE_TYPE", 1)
                                .putExtra("INTENT_KEY_ALARM_TYPE", 3));
            }
        }
    };

    /**
     * Writes each count with Long.toString, so a count of 0 shows as "0"; data must be non-null.
     * tv_count6 shows the alarm task count although it cannot be tapped, and tv_report and
     * tv_alarm_history keep their layout text.
     */
    private void setData(DeviceStat data){
        tv_count1.setText(Long.toString(data.getDeviceCount()));
        tv_count2.setText(Long.toString(data.getAccessPointCount()));
        tv_count3.setText(Long.toString(data.getDeviceOnlineCount()));
        tv_count4.setText(Long.toString(data.getDeviceOfflineCount()));
        tv_count5.setText(Long.toString(data.getAlarmCount()));
        tv_count6.setText(Long.toString(data.getAlarmTaskCount()));
        tv_alert.setText(Long.toString(data.getAlertCount()));
        tv_warning.setText(Long.toString(data.getWarningCount()));
        tv_fault.setText(Long.toString(data.getFaultCount()));

    }
}
