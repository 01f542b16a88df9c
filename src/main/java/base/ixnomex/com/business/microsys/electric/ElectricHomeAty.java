/*
 * Shows one electric detector unit, chosen by the "INTENT_KEY_EDIT_ID" extra, with its safety
 * score pie chart, details and alarm counts. onCreate starts two fetches for that unit:
 * GetElectricDetectorPresenter fills the screen through setData and keeps the result in mData, and
 * ListDeviceCmdPresenter turns the unit's commands into menu items through setUpCmd. A
 * SendCmdPresenter created once is reused by onMenuClick, which stores the chosen command id and
 * sends it after the user confirms a dialog. Taps on the contact line first reveal the full phone
 * number, then place a call.
 */
package base.ixnomex.com.business.microsys.electric;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.activity.SimpleListAty;
import base.ixnomex.com.business.agency.Contact;
import base.ixnomex.com.business.device.cmd.CmdProperty;
import base.ixnomex.com.business.device.cmd.ListDeviceCmdPresenter;
import base.ixnomex.com.business.device.cmd.SendCmdPresenter;
import base.ixnomex.com.business.microsys.electric.api.GetElectricDetectorPresenter;
import base.ixnomex.com.business.utils.ChartUtil;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.DeviceUtil;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.StringUtil;

import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;
import java.util.List;

//单个设备总览
public class ElectricHomeAty extends BaseMenuAty {

    @Override
    protected String preferTitle() {
        return getString(R.string.electric_sys);
    }

    private PieChart pie_chart;
    private TextView btn_point;
    private TextView btn_report;
    private TextView tv_des1;
    private TextView tv_des2;
    private TextView tv_des3;
    private TextView tv_des4;
    private TextView tv_alert;
    private TextView tv_warning;
    private TextView tv_fault;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.microsys_electric1_aty);
        initViews();

        // Defaults to 0 when the extra is missing; the same id feeds all three presenters and the
        // alarm list extras.
        unitId = getIntent().getLongExtra("INTENT_KEY_EDIT_ID", 0L);
        GetElectricDetectorPresenter presenter = new GetElectricDetectorPresenter(this, this);
        presenter.setUnitId(unitId);
        presenter.setGetDataListener(new OnGetDataSuccessListener<ElectricDetector>() {
            @Override
            public void onSuccess(String msg, ElectricDetector data) {
                // setData runs before mData is assigned, so mData stays null until the first
                // successful fetch; the contact tap handler relies on that.
                setData(data);
                mData = data;
            }
        }).startTask();

        ListDeviceCmdPresenter cmdPresenter = new ListDeviceCmdPresenter(this, this);
        cmdPresenter.setUnitId(unitId);
        cmdPresenter.setGetDataListener(new OnGetDataSuccessListener<List<CmdProperty>>() {
            @Override
            public void onSuccess(String msg, List<CmdProperty> data) {
                setUpCmd(data);
            }
        }).startTask();

        mSendCmdPresenter = new SendCmdPresenter(this, this);
        mSendCmdPresenter.setUnitId(unitId);
        // The success callback is empty, so a sent command changes nothing on this screen.
        mSendCmdPresenter.setGetDataListener(new OnGetDataSuccessListener() {
            @Override
            public void onSuccess(String msg, Object data) {
            }
        });
    }

    private void initViews(){
        pie_chart = (PieChart)findViewById(R.id.pie_chart);
        ChartUtil.initChart(pie_chart);
        btn_point = (TextView)findViewById(R.id.btn_point);
        btn_report = (TextView)findViewById(R.id.btn_report);
        tv_des1 = (TextView)findViewById(R.id.tv_des1);
        tv_des2 = (TextView)findViewById(R.id.tv_des2);
        tv_des3 = (TextView)findViewById(R.id.tv_des3);
        tv_des4 = (TextView)findViewById(R.id.tv_des4);
        // The first tap after data has arrived sets showPhoneNumb and re-renders with the full
        // number; taps before that do nothing. Later taps dial mData's mobile, and mData is
        // non-null there because the flag only turns true once mData was set.
        tv_des4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(showPhoneNumb == false){
                    if(mData != null){
                        showPhoneNumb = !showPhoneNumb;
                        setData(mData);
                    }
                }else{
                    DeviceUtil.makeCall(ElectricHomeAty.this, mData.getMobile());
                }
            }
        });

        tv_alert = (TextView)findViewById(R.id.tv_alert);
        tv_warning = (TextView)findViewById(R.id.tv_warning);
        tv_fault = (TextView)findViewById(R.id.tv_fault);

        tv_alert.setOnClickListener(mBtnClickListener);
        tv_warning.setOnClickListener(mBtnClickListener);
        tv_fault.setOnClickListener(mBtnClickListener);
        btn_point.setOnClickListener(mBtnClickListener);
        btn_report.setOnClickListener(mBtnClickListener);
    }

    private ElectricDetector mData = null;
    private SendCmdPresenter mSendCmdPresenter;
    /**
     * Only ever goes from false to true; setData chooses the masked or full number from it.
     */
    private boolean showPhoneNumb = false;

    /**
     * Alarm buttons open the alarm list scoped to this unit: search id unitId with search type 4,
     * manage type 1, and alarm types 1, 2 and 3 for alert, warning and fault.
     */
    private View.OnClickListener mBtnClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            if(v.equals(tv_alert)){
                SimpleListAty.start(ElectricHomeAty.this, ResourceUtil.getString(R.string.main_home_alert)
                        , ElectricAlarmAdpBuilder.class, new Intent()
                        .putExtra("INTENT_KEY_SEARCH_ID", unitId)
                        .putExtra("INTENT_KEY_SEARCH_TYPE", 4)
                        .putExtra("INTENT_KEY_MANAGE_TYPE", 1)
                        .putExtra("INTENT_KEY_ALARM_TYPE", 1));
            }else if(v.equals(tv_warning)){
                SimpleListAty.start(ElectricHomeAty.this, ResourceUtil.getString(R.string.main_home_warning)
                        , ElectricAlarmAdpBuilder.class, new Intent()
                        .putExtra("INTENT_KEY_SEARCH_ID", unitId)
                        .putExtra("INTENT_KEY_SEARCH_TYPE", 4)
                        .putExtra("INTENT_KEY_MANAGE_TYPE", 1)
                        .putExtra("INTENT_KEY_ALARM_TYPE", 2));
            }else if(v.equals(tv_fault)){
                SimpleListAty.start(ElectricHomeAty.this, ResourceUtil.getString(R.string.main_home_fault)
                        , ElectricAlarmAdpBuilder.class, new Intent()
                        .putExtra("INTENT_KEY_SEARCH_ID", unitId)
                        .putExtra("INTENT_KEY_SEARCH_TYPE", 4)
                        .putExtra("INTENT_KEY_MANAGE_TYPE", 1)
                        .putExtra("INTENT_KEY_ALARM_TYPE", 3));
            }else if(v.equals(btn_point)){
                // Passes the user code currently shown in tv_des1, so before setData runs it
                // carries whatever text the layout holds.
                SimpleListAty.start(ElectricHomeAty.this, null, ElectricPointAdpBuilder.class
                        , new Intent().putExtra(ElectricPointAdpBuilder.INTENT_KEY_USER_CODE, tv_des1.getText().toString()));
            }else if(v.equals(btn_report)){
                BaseAty.startActivity(ElectricHomeAty.this, ElectricReportAty.class);
            }
        }
    };

    /**
     * Read by the listener at click time; onCreate sets it before the user can tap anything.
     */
    private long unitId;

    private void setData(ElectricDetector data){
        //设置安全评分
        List<ChartUtil.ChartValue> valueList = new ArrayList<>();
        // Two slices: the score and the rest of the total, so a score of 80 out of 100 gives
        // slices of 80 and 20. The score level is handed to ChartUtil with them.
        valueList.add(new ChartUtil.ChartValue("score", data.getScore(), ResourceUtil.getColor(R.color.tab_select)));
        valueList.add(new ChartUtil.ChartValue("offset", data.getScoreTotal() - data.getScore(), ResourceUtil.getColor(R.color.stroke_line)));
        ChartUtil.setPieChart(pie_chart, valueList, data.getScoreLevel(), false);

        //设置详细信息
        tv_des1.setText(data.getUserCode());
        tv_des2.setText(data.getUnitTypeName());//设备类型
        tv_des3.setText(data.getPosition());//位置
        // Until the first tap on tv_des4 the mobile number goes through
        // StringUtil.protectPhoneNumber; after it the full number is shown.
        tv_des4.setText(Contact.from(data.getContact(), showPhoneNumb == true ? data.getMobile() : StringUtil.protectPhoneNumber(data.getMobile()))); //联系人
       //报警情况
        tv_alert.setText(Long.toString(data.getAlertCount()));
        tv_warning.setText(Long.toString(data.getWarningCount()));
        tv_fault.setText(Long.toString(data.getFaultCount()));
    }

    /**
     * 设置远程控制的下拉菜单
     */
    private void setUpCmd(List<CmdProperty> data){
        List<BaseMenuAty.Menu> menuList = new ArrayList<>();
        // Only commands of type 3 become menu items, using the command id as menu id and its name
        // as title; an empty or fully filtered list still calls setMenu with no items.
        for(CmdProperty property : data){
            int type = property.getType();
            if(type == 3){
                BaseMenuAty.Menu menu = new BaseMenuAty.Menu(property.getId(), property.getName());
                menuList.add(menu);
            }
        }
        setMenu(menuList);
    }

    @Override
    protected void onMenuClick(int menuId, BaseMenuAty.Menu menu, int menuCount) {
        //点击远程控制选项
        mSendCmdPresenter.setCmdId(menu.menuId);
        DialogHelper.showDialog(this, menu.title, new DialogHelper.DialogSuccessListener() {
            @Override
            public void onDialogConfirm() {
                mSendCmdPresenter.startTask(true);
            }
        });

    }
}
