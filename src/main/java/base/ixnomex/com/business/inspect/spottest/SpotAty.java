/*
 * Shows a spot-check form as an expandable list, with a header for the start date and agency and a
 * footer for a description and photos, and either fills it in for submission or shows a saved
 * record read-only. onCreate builds the views first, then initData reads the intent extras and
 * starts SpotTablePresenter, whose result fills the adapter with the table's form groups. In
 * editable mode the agency comes back from ListAgencyAty through onActivityResult, and the submit
 * menu leads through trySubmit, onSubimt and a confirmation dialog to SaveSpotPresenter. In
 * read-only mode SpotRecordPresenter loads the record, and its answers are written into the
 * adapter.
 */
package base.ixnomex.com.business.inspect.spottest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.agency.ListAgencyAty;
import base.ixnomex.com.business.inspect.major.adapter.RoundFormAdapter;
import base.ixnomex.com.business.inspect.major.model.MonthPatrol;
import base.ixnomex.com.business.inspect.major.model.from.InspectResult;
import base.ixnomex.com.business.inspect.major.model.from.InspectionRecordsAnswer;
import base.ixnomex.com.business.inspect.major.model.from.StandardTable;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.cusviews.SelectPhotoView;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.DateFmtUtil;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.DisplayUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import java.util.Calendar;
import java.util.List;

public class SpotAty extends BaseMenuAty {


    public static final String INTENT_KEY_TABLE_ID = "INTENT_KEY_TABLE_ID";
    public static final String INTENT_KEY_DESCRIBE = "INTENT_KEY_DESCRIBE";
    public static final String INTENT_KEY_START_DATE = "INTENT_KEY_START_DATE";
    public static final String INTENT_KEY_RECORE_ID ="INTENT_KEY_RECORE_ID";

    @Override
    protected String preferTitle() {
        return getString(R.string.inspect_major_spot_test);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews has to run before initData, because initData writes to the header and footer
        // views and to the adapter that initViews creates.
        initViews();
        initData();
    }

    private RoundFormAdapter mTableAdapter;

    private void initViews() {
        //create list
        ExpandableListView listView = new ExpandableListView(this);
        // setDivider(null) also resets the divider height to zero, so the 4 dp spacing must be set
        // after it, not before.
        listView.setDivider(null);
        listView.setDividerHeight(DisplayUtil.dip2px(4));
        // A view built in code has no id, and Android saves and restores view state only for views
        // that have one.
        listView.setId(R.id.tag_key1);
        //Set padding
        ResourceUtil.setPadding(listView, R.dimen.edge_distance_middle);
        //Set main view
        setContentView(listView);
        //create header
        initHeader(listView);
        //create footer
        initFooter(listView);
        //List adapter
        mTableAdapter = new RoundFormAdapter(this, this);
        mTableAdapter.setListView(listView, true);
    }

    private TextView tv_start_date;
    private TextView tv_agency;

    private void initHeader(ExpandableListView listView) {
        View view = View.inflate(this, R.layout.ismajor_view_spot_test_head, null);
        tv_start_date = view.findViewById(R.id.tv_start_date);
        tv_agency = view.findViewById(R.id.tv_agency);
        listView.addHeaderView(view);
    }

    private TextView tv_supply;
    private SelectPhotoView spv_photo;
    private void initFooter(ExpandableListView listView) {
        View view = View.inflate(this, R.layout.ismajor_view_spot_test_foot, null);
        tv_supply = view.findViewById(R.id.tv_supply);
        spv_photo = view.findViewById(R.id.spv_photo);
        // Auto recycling is off because onDestroy recycles the photo view itself.
        spv_photo.setAutoRecycle(false);
        listView.addFooterView(view);
    }

    protected boolean readonly;
    private long tableId;
    private void initData() {
        // Without the extra, the table id falls back to 484; fillTableData later replaces it with
        // the id of the table the server returns, and onSubimt sends that value.
        tableId = getIntent().getLongExtra(INTENT_KEY_TABLE_ID, 484);
        // The flag defaults to true, so a caller that omits it gets the read-only screen.
        readonly = getIntent().getBooleanExtra("INTENT_KEY_READONLY", true);
        String tag_strtime = getIntent().getStringExtra(INTENT_KEY_START_DATE);
        // The passed start date is shown first; editable mode replaces it with today's date, and
        // read-only mode replaces it with the record's creation stamp once that loads.
        tv_start_date.setText(tag_strtime);

        // The table loads in both modes, since fillTableResult only writes saved answer ids into
        // forms the adapter already holds.
        SpotTablePresenter tablePresenter = new SpotTablePresenter(this, this);
        tablePresenter.setTableId(tableId);
        tablePresenter.setGetDataListener(new OnGetDataSuccessListener<StandardTable>() {
            @Override
            public void onSuccess(String info, StandardTable tableModel) {
                fillTableData(tableModel);
            }
        }).startTask();

        if (!readonly) {
            // The submit menu is added only in editable mode; onMenuClick treats any menu click as
            // a submit.
            setMenu(new Menu(1, getString(R.string.submit), 0));
            String curDate = DateFmtUtil.formatSim(Calendar.getInstance().getTime());
            tv_start_date.setText(curDate);
            spv_photo.setMaxCount(5);
            tv_agency.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request code 50009 must match the case in onActivityResult, which stores the
                    // chosen agency's name and id.
                    ListAgencyAty.selectAgency(SpotAty.this, 2, 50009);
                }
            });
        } else {
            mTableAdapter.setModifyEnable(false);
            tv_supply.setEnabled(false);
            tv_start_date.setEnabled(false);
            tv_agency.setEnabled(false);
            spv_photo.setEnabled(false);
            //Load record
            long recordId = getIntent().getLongExtra(INTENT_KEY_RECORE_ID, 0);
            SpotRecordPresenter recordPresenter = new SpotRecordPresenter(this, this);
            recordPresenter.setRecordId(recordId);
            recordPresenter.setGetDataListener(new OnGetDataSuccessListener<SpotTest>() {
                @Override
                public void onSuccess(String info, SpotTest spotTest) {
                    // SpotTest is passed where a MonthPatrol is expected, so SpotTest must be a
                    // MonthPatrol subtype.
                    fillTableResult(spotTest);
                    tv_start_date.setText(spotTest.getCreateStamp());
                    tv_agency.setText(spotTest.getAgencyName());
                    tv_supply.setText(spotTest.getDescribe());
                    spv_photo.setRemotePhoto(spotTest.getPhotos());
                }
            }).startTask();
        }
    }

    @Override
    protected void onDestroy() {
        if (spv_photo != null) spv_photo.recycle();
        super.onDestroy();
    }

    @Override
    protected void onMenuClick(int which, Menu menu, int position) {
        trySubmit();
    }

    /**
     * Stays 0 until an agency is picked; trySubmit sends nothing while it is 0.
     */
    private long spotAgencyId;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 50009: {
                    tv_agency.setText(data.getStringExtra("INTENT_KEY_AGENCY_NAME"));
                    spotAgencyId = data.getLongExtra("INTENT_KEY_AGENCY_ID", 0);
                }
                break;

            }
        }
    }

    private void fillTableData(StandardTable table) {
        this.tableId = table.getId();
        mTableAdapter.addGroupData(table.getStandardForms());
    }

    /**
     * For each saved answer, asks the adapter for the result object of its forms-group id and form
     * id (both narrowed from long to int) and overwrites the answer id and answerDef in place. A
     * null or empty list leaves the table untouched and skips the refresh.
     */
    private void fillTableResult(MonthPatrol patrol) {
        List<InspectionRecordsAnswer> answers = patrol.getAnswerList();
        if (answers != null && !answers.isEmpty()) {
            for (InspectionRecordsAnswer itemAnswer : answers) {
                InspectResult.AnswerResult answerResult = mTableAdapter.getAnswer(
                        (int) itemAnswer.getStandardFormsId(), (int) itemAnswer.getStandardFormId());
                answerResult.answerId = (int) itemAnswer.getStandardFormAnswerId();
                answerResult.answerDef = itemAnswer.getAnswerDef();
            }
            //refresh table
            mTableAdapter.notifyDataSetChanged();
        }
    }


    private void trySubmit() {
        // When checkAnswer fails, nothing is sent and a toast shows the error.
        if (mTableAdapter.checkAnswer(true)) {
            //Rount stamp
            String roundStamp = tv_start_date.getText().toString();

            //End describe
            String endDescribe = tv_supply.getText().toString();

            //Answer content
            String answerContent = mTableAdapter.getAnswer();
            //Print answer
            int length = answerContent.length();
            // Logs the answer text in 3000-character chunks: a 7000-character string gives count 3
            // and slices 0–3000, 3000–6000 and 6000–7000, while an exact multiple such as 6000
            // also logs an empty third slice.
            int count = length / 3000 + 1;
            for (int i = 0; i < count; i++) {
                int start = i * 3000;
                int end = Math.min(length, (i + 1) * 3000);
                String substring = answerContent.substring(start, end);
                LogUtil.logd(substring);
            }

            if (spotAgencyId != 0) {
                onSubimt(tableId, roundStamp, spotAgencyId, endDescribe, spv_photo.getPhotos(), answerContent);
            }
        } else {
            ToastUtil.show(R.string.inspect_major_patorl_err_result);
        }
    }

    /**
     * Builds the save request but does not start it; submit starts it only after the user
     * confirms. Success shows the server message and closes the screen, and failure turns the menu
     * back on.
     */
    private void onSubimt(long tableId, String roundStamp, long spotAgencyId, String endDescribe, List<String> urls, String answerContent) {
        SaveSpotPresenter submitPresenter = new SaveSpotPresenter(this, this);
        submitPresenter.setTableId(tableId);
        submitPresenter.setAgencyId(spotAgencyId);
        submitPresenter.setDescribe(endDescribe);
        submitPresenter.setAnswerList(answerContent);
        submitPresenter.setPhotos(urls);
        submitPresenter.setGetDataListener(new OnGetDataSuccessListener() {
            @Override
            public void onSuccess(String info, Object o) {
                ToastUtil.show(info);
                SpotAty.this.finish();
            }

            @Override
            public boolean onFailed(String info, int errorCode, Object result) {
                setMenuEnable(true);
                return super.onFailed(info, errorCode, result);
            }
        });
        submit(submitPresenter);
    }

    private void submit(final SaveSpotPresenter presenter) {
        DialogHelper.showDialog(this, getString(R.string.submit), new DialogHelper.DialogSuccessListener() {

            @Override
            public void onDialogConfirm() {
                // The menu is disabled once the request starts, so a second tap cannot submit
                // again until onFailed re-enables it.
                presenter.startTask();
                setMenuEnable(false);
            }

        });
    }

}
