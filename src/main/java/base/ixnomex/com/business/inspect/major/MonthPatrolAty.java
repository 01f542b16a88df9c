/*
 * Runs a monthly patrol inspection form as an expandable list, with the start date in a header
 * view and the description and signature fields in a footer view. On create it builds the list,
 * reads the intent extras, and asks InspectTablePresenter for the standard table, whose forms
 * become the adapter's groups. In edit mode it adds a submit menu and lets the user pick the date.
 * In read-only mode it disables every input and loads a saved record whose answers are marked in
 * the adapter. Submitting checks the answers and asks for confirmation before
 * SaveMonthPatrolPresenter sends the record.
 */
package base.ixnomex.com.business.inspect.major;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.adapter.SimpleFormAdapter;
import base.ixnomex.com.business.inspect.major.api.InspectTablePresenter;
import base.ixnomex.com.business.inspect.major.api.MonthPatrolRecordPresenter;
import base.ixnomex.com.business.inspect.major.api.SaveMonthPatrolPresenter;
import base.ixnomex.com.business.inspect.major.model.MonthPatrol;
import base.ixnomex.com.business.inspect.major.model.from.InspectionRecordsAnswer;
import base.ixnomex.com.business.inspect.major.model.from.StandardTable;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.DateFmtUtil;
import base.ixnomex.com.common.utils.DatePicker;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.DisplayUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.StringUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import java.util.Calendar;
import java.util.List;

public class MonthPatrolAty extends BaseMenuAty {

    /**
     * Extra names that initData reads, so callers must store values under these exact strings. The
     * read-only flag is read under its own literal key instead.
     */
    public final static String INTENT_KEY_RECORE_ID = "INTENT_KEY_RECORE_ID";
    public final static String INTENT_KEY_TABLE_ID = "INTENT_KEY_TABLE_ID";
    public final static String INTENT_KEY_START_DATE = "INTENT_KEY_START_DATE";
    public final static String INTENT_KEY_DESCRIBE = "INTENT_KEY_DESCRIBE";
    public final static String INTENT_KEY_SIGNTURE = "INTENT_KEY_SIGNTURE";

    private TextView tv_start_date, tv_supply, tv_signature;
    /**
     * Starts as the intent value and is replaced by the loaded table's id in fillTableData, so a
     * submit after loading sends the server's id.
     */
    private long tableId;//巡查标准表ID
    /**
     * Defaults to true when the caller supplies no read-only extra, so only an explicit false
     * opens edit mode.
     */
    protected boolean readonly;

    //适配器
    private SimpleFormAdapter mTableAdapter;

    @Override
    protected String preferTitle() {
        return getString(R.string.inspect_major_duty_position1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initData, which writes into the header and footer TextViews that
        // initViews looks up.
        initViews();
        initData();//初始化显示数据
    }

    private void initViews() {
        ExpandableListView expandableListView = new ExpandableListView(this);
        expandableListView.setDivider(null);
        expandableListView.setDividerHeight(DisplayUtil.dip2px(4));
        expandableListView.setId(R.id.tag_key1);

        ResourceUtil.setPadding(expandableListView, R.dimen.edge_distance_middle);
        setContentView(expandableListView);

        initHeader(expandableListView);//添加ListView头部
        initFooter(expandableListView);//添加ListView尾部

        mTableAdapter = new SimpleFormAdapter(this, this);
        mTableAdapter.setListView(expandableListView, true);
    }

    private void initHeader(ExpandableListView expandableListView) {
        View headView = View.inflate(this, R.layout.ismajor_view_month_patrol_head, null);
        tv_start_date = (TextView) headView.findViewById(R.id.tv_start_date);

        expandableListView.addHeaderView(headView);
    }

    private void initFooter(ExpandableListView expandableListView) {
        View footView = View.inflate(this, R.layout.ismajor_view_month_patrol_foot, null);
        tv_supply = (TextView) footView.findViewById(R.id.tv_supply);
        tv_signature = (TextView) footView.findViewById(R.id.tv_signature);

        expandableListView.addFooterView(footView);
    }

    private void initData() {
        // Falls back to 0 when the extra is missing.
        tableId = this.getIntent().getLongExtra(INTENT_KEY_TABLE_ID, 0);
        readonly = this.getIntent().getBooleanExtra("INTENT_KEY_READONLY", true);

        String startDate = getIntent().getStringExtra(INTENT_KEY_START_DATE);
        String describe = getIntent().getStringExtra(INTENT_KEY_DESCRIBE);
        String signture = getIntent().getStringExtra(INTENT_KEY_SIGNTURE);

        // In edit mode the start date set here is overwritten with the current time further down.
        tv_start_date.setText(startDate);
        tv_supply.setText(describe);
        tv_signature.setText(signture);

        // Loads the form structure asynchronously in both modes; the groups appear only when
        // onSuccess fires.
        InspectTablePresenter inspectTablePresenter = new InspectTablePresenter(this, this);
        inspectTablePresenter.setTableId(tableId);
        inspectTablePresenter.setGetDataListener(new OnGetDataSuccessListener<StandardTable>() {
            @Override
            public void onSuccess(String info, StandardTable standardTable) {
               fillTableData(standardTable);
            }
        }).startTask();

        if (!readonly) {//添加按钮
            setMenu(new Menu(1, getString(R.string.submit), 0));

            // Pre-fills today's date; tapping the field opens DatePicker, which writes into the
            // same TextView.
            String date = DateFmtUtil.formatDtl(Calendar.getInstance().getTime());
            tv_start_date.setText(date);

            tv_start_date.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    DatePicker.pick(tv_start_date);
                }
            });
        } else {//不可编辑
            // Stops the adapter from accepting answer changes, so the loaded record can only be
            // viewed.
            mTableAdapter.setModifyEnable(false);
            tv_supply.setEnabled(false);
            tv_signature.setEnabled(false);
            tv_start_date.setEnabled(false);

            //查询本次巡检记录
            String recordId = getIntent().getStringExtra(INTENT_KEY_RECORE_ID);
            // Runs independently of the table request, and the shown code does not order the two
            // callbacks.
            MonthPatrolRecordPresenter monthPatrolRecordPresenter = new MonthPatrolRecordPresenter(this, this);
            monthPatrolRecordPresenter.setSearchId(recordId);
            monthPatrolRecordPresenter.setGetDataListener(new OnGetDataSuccessListener<MonthPatrol>() {
                @Override
                public void onSuccess(String info, MonthPatrol monthPatrol) {
                    fillTableResult(monthPatrol);
                }
            }).startTask();
        }
    }

    /**
     * Only one menu item is added, so every click goes to trySubmit whatever resId and pos are.
     */
    @Override
    protected void onMenuClick(int resId, Menu menu, int pos) {
        trySubmit();
    }

    private void fillTableData(StandardTable standardTable) {
        // Keeps the id from the loaded table so that submission uses it.
        tableId = standardTable.getId();
        mTableAdapter.addGroupData(standardTable.getStandardForms());
    }

    private void fillTableResult(MonthPatrol monthPatrol) {

        List<InspectionRecordsAnswer> answerList = monthPatrol.getAnswerList();
        // With a null or empty list nothing is marked and no refresh happens.
        if (answerList != null && !answerList.isEmpty()){
            for (InspectionRecordsAnswer answer : answerList){
                // Each answer is located by form-group id and form id, with the chosen answer id;
                // the int casts keep only the low 32 bits of each long.
                mTableAdapter.setAnswer((int) answer.getStandardFormsId(), (int) answer.getStandardFormId(), (int) answer.getStandardFormAnswerId());
            }
            // A single refresh after all answers are set, instead of one per answer.
            mTableAdapter.notifyDataSetChanged();
        }
    }

    //提交按钮事件
    private void trySubmit() {
        // The adapter validates the answers; on failure a toast is shown and nothing is sent.
        boolean isOk = mTableAdapter.checkAnswer(true);
        if (isOk){//可以提交
            String startDate = tv_start_date.getText().toString();
            String describe = tv_supply.getText().toString();
            String signture = tv_signature.getText().toString();
            // The adapter serialises all answers into one string, which is logged and then passed
            // as the answer list.
            String answer = mTableAdapter.getAnswer();
            LogUtil.logd("get answer " + answer);
            onSubimt(tableId, startDate, describe, signture, answer);
        }else {
            ToastUtil.show(R.string.inspect_major_patorl_err_result);
        }
    }

    private void onSubimt(long tableId, String startDate, String describe, String signture, String answerList) {
        // The presenter is built only when StringUtil.checkEmpty accepts the signature; otherwise
        // the method returns with no request and no message.
        if(StringUtil.checkEmpty(signture)){
            SaveMonthPatrolPresenter savePresenter = new SaveMonthPatrolPresenter(this, this);
            savePresenter.setTableId(tableId);
            savePresenter.setStartDate(startDate);
            savePresenter.setDescribe(describe);
            savePresenter.setSignture(signture);
            savePresenter.setAnswerList(answerList);

            savePresenter.setGetDataListener(new OnGetDataSuccessListener() {
                @Override
                public void onSuccess(String info, Object o) {
                    ToastUtil.show(info);
                    MonthPatrolAty.this.finish(); //完成。
                }

                @Override
                public boolean onFailed(String info, int code, Object extra) {
                    // Re-enables the menu that the dialog confirmation disabled, then returns the
                    // superclass's handling result.
                    MonthPatrolAty.this.setMenuEnable(true); // 恢复菜单。
                    return super.onFailed(info, code, extra);
                }
            });

            // The presenter is fully configured here but does not start until the user confirms.
            submit(savePresenter);
        }
    }

    //添加更加确认对话框
    private void submit(final SaveMonthPatrolPresenter savePresenter) {
        // Cancelling the dialog sends nothing and leaves the menu enabled.
        DialogHelper.showDialog(this, getString(R.string.submit),new DialogHelper.DialogSuccessListener(){
            @Override
            public void onDialogConfirm() {
                // Starting the task and then disabling the menu blocks repeat submits until
                // onFailed re-enables it or onSuccess closes the screen.
                savePresenter.startTask();
                //点击提交的时候，禁用该按钮
                MonthPatrolAty.this.setMenuEnable(false);
            }
        });
    }
}
