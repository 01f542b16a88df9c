/*
 * Shows one repair task as a list of fire-system nodes, lets the user open nodes to run their
 * tests, and submits the collected results with the current location. Intent extras fill the
 * fields in preferIntentParams, and onGetAdapter parses the node list and marks finished items
 * from the stored answers. Child screens report back through onActivityResult, which either
 * confirms a sign-in or reloads local answers in the background. Submitting runs from the menu
 * through an optional sign-in reminder and a confirmation dialog to SaveRepairTestPresenter. Once
 * no unfinished item remains, the local answers are cleared and the screen closes.
 */
package base.ixnomex.com.business.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.repair.adapter.TestTaskAdapter;
import base.ixnomex.com.business.repair.api.SaveRepairTestPresenter;
import base.ixnomex.com.business.repair.model.FireSysNode;
import base.ixnomex.com.business.repair.model.TestTaskResult;
import base.ixnomex.com.business.utils.SignDBHelper;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.BaseListAty;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.activity.map.LocationService;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.presenter.AsyncPresenter;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.JsonUtil;
import base.ixnomex.com.common.utils.NotifyCenter;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;

import java.io.File;
import java.util.List;

public class ListTaskAty extends BaseListAty {
    private TestTaskAdapter mTaskAdapter;

    /**
     * Extra keys shared with the screens this one starts; ListRepairTestAty reads INTENT_KEY_TASK,
     * INTENT_KEY_TASK_ID and INTENT_KEY_TASK_RESULT and rewrites the last one in its own intent.
     */
    public static final String INTENT_KEY_AGENCY_ID = "INTENT_KEY_AGENCY_ID";
    public static final String INTENT_KEY_AGENCY_NAME = "INTENT_KEY_AGENCY_NAME";

    public static final String INTENT_KEY_SIGN_ID = "INTENT_KEY_SIGN_ID";
    public static final String INTENT_KEY_RECORD_ID = "INTENT_KEY_RECORD_ID";

    public static final String INTENT_KEY_TASK = "INTENT_KEY_TASK";
    public static final String INTENT_KEY_TASK_ID = "INTENT_KEY_TASK_ID";
    public static final String INTENT_KEY_TASK_NAME = "INTENT_KEY_TASK_NAME";
    public static final String INTENT_KEY_TASK_BUILD_TIME = "INTENT_KEY_TASK_BUILD_TIME";
    public static final String INTENT_KEY_TASK_RESULT = "INTENT_KEY_TASK_RESULT";
    public static final String INTENT_KEY_PROJECT_NAME = "INTENT_KEY_PROJECT_NAME";
    public static final String INTENT_KEY_MODIFIABLE = "INTENT_KEY_MODIFIABLE";

    /**
     * Holds an event id for NotifyCenter; zero, the default, means no event is fired after a
     * successful upload.
     */
    public static final String INTENT_KEY_NOTIFY_EVENT = "INTENT_KEY_NOTIFY_EVENT";

    private String agencyName;
    private String taskName;

    private long signId;
    private long recordId;
    private long agencyId;
    private long testTaskId;
    private long buildStamp;

    private int notifyEvent;

    private boolean modifiable;

    /**
     * JSON of the stored answers, taken first from the intent and later replaced by updateAnswers
     * with the locally saved answers; it is handed to each opened node and used to mark finished
     * items.
     */
    private String mJsonAnswers;

    @Override
    protected void preferIntentParams() {
        // Missing agency and task ids default to -1, while missing sign and record ids and build
        // time default to 0; a signId of 0 leaves the header's sign-in label without a click
        // action.
        agencyId = getIntent().getLongExtra(INTENT_KEY_AGENCY_ID, -1);
        agencyName = getIntent().getStringExtra(INTENT_KEY_AGENCY_NAME);

        signId = getIntent().getLongExtra(INTENT_KEY_SIGN_ID, 0);
        recordId = getIntent().getLongExtra(INTENT_KEY_RECORD_ID, 0);

        testTaskId = getIntent().getLongExtra(INTENT_KEY_TASK_ID, -1);
        taskName = getIntent().getStringExtra(INTENT_KEY_TASK_NAME);
        buildStamp = getIntent().getLongExtra(INTENT_KEY_TASK_BUILD_TIME, 0);
        // Tasks not passed as modifiable open read-only: history title, no submit menu, no answer
        // reload, and submit does nothing.
        modifiable = getIntent().getBooleanExtra(INTENT_KEY_MODIFIABLE, false);

        notifyEvent = getIntent().getIntExtra(INTENT_KEY_NOTIFY_EVENT, 0);

        mJsonAnswers = getIntent().getStringExtra(INTENT_KEY_TASK_RESULT);
    }

    @Override
    protected String preferTitle() {
        return getString(modifiable ? R.string.repair_execute_task : R.string.repair_history_task);
    }

    @Override
    protected void onCreate(Bundle inState) {
        super.onCreate(inState);
        // The submit menu exists only for modifiable tasks, and onMenuClick always starts
        // submission with the sign-in check enabled.
        if(modifiable) {
            setMenu(new BaseMenuAty.Menu(1, getString(R.string.submit)));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener runs only while the screen is visible; onStop removes it, so mLocateLatLng
        // keeps the last fix received before the screen was hidden.
        LocationService.getInstance().start(mOnLocationListener, true, this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocationService.getInstance().stop(mOnLocationListener);
    }

    /**
     * Stays null until the first location callback, and whatever value it holds is passed to the
     * upload as is.
     */
    private LatLng mLocateLatLng;
    static {
        String libPath = "";
        LogUtil.logd("baidu libPath="+ libPath);
        // The static block runs once when the class loads, before any instance exists: it makes
        // sure a mapcache directory exists under the app's package data path, initializes the
        // Baidu map SDK with that cache, and logs how long initialization took.
        String libCachePath =  "/data" + Environment.getDataDirectory().getAbsolutePath()
                + "/" + LaunchApp.getGobalApplication().getPackageName()+"/mapcache";
        LogUtil.logd("baidu libCachePath="+ libCachePath);
        File file = new File(libCachePath);
        if(!file.exists()) {
            file.mkdirs();
        }
        long startTime = System.currentTimeMillis();
        SDKInitializer.setAgreePrivacy(LaunchApp.getGobalApplication(), true);
        SDKInitializer.initialize(LaunchApp.getGobalApplication(), false, "", libCachePath);
        LogUtil.logd("baidu sdk initialize cost "+(System.currentTimeMillis()-startTime));
    }

    @Override
    protected void onMenuClick(int type, BaseMenuAty.Menu menu, int position) {
        trySubmit(true);
    }

    /**
     * Copies the service's current point into mLocateLatLng on each callback rather than reading
     * the BDLocation argument.
     */
    private LocationService.OnLocationListener mOnLocationListener = new LocationService.OnLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            mLocateLatLng = LocationService.getInstance().getBDLatLng();
        }
    };

    /**
     * Kept so onActivityResult can change the label after a sign-in returns.
     */
    private TextView mSigninText;

    @Override
    protected View preferHeaderView(Dict dict, BaseListAdapter adapter) {
        View view = ResourceUtil.inflate(this, R.layout.repair_header_view_list_task);

        final TextView tvAgency = (TextView) view.findViewById(R.id.tv_agency);
        final TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        tvAgency.setText(agencyName);
        tvName.setText(taskName);

        mSigninText = (TextView) view.findViewById(R.id.tv_signin);
        // For a modifiable task whose sign-in at this agency counts as over time in SignDBHelper,
        // the label switches to the not-signed text; otherwise it keeps the layout's text.
        if(modifiable && SignDBHelper.getInstance().isOverTime(agencyId)) {
            mSigninText.setText(R.string.repair_task_signin_no);
        }
        // With a sign record id, the label gets a position icon and opens SigninAty for that
        // record.
        if(signId != 0) {
            ResourceUtil.setViewDrawableRight(mSigninText, R.drawable.icon_item_position);
            mSigninText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseAty.startActivity(ListTaskAty.this, SigninAty.class,
                            new Intent().putExtra(INTENT_KEY_SIGN_ID, signId));
                }
            });
        }
        return view;
    }

    @Override
    protected List<Dict> perferTopGuide() {
        return null;
    }

    @Override
    protected BaseListAdapter onGetAdapter(Dict dict) {
        // Here INTENT_KEY_TASK holds a list of nodes; each tap later sends a single node under the
        // same key.
        String task = getIntent().getStringExtra(INTENT_KEY_TASK);
        List<FireSysNode> list = JsonUtil.getList(task, FireSysNode.class);
        mTaskAdapter = new TestTaskAdapter(this, this);
        mTaskAdapter.setRepairTaskId(testTaskId);
        mTaskAdapter.setData(list, false);
        mTaskAdapter.checkFinishState(mJsonAnswers, modifiable);
        mTaskAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<FireSysNode>() {
            @Override
            public void onItemClick(BaseListAdapter<FireSysNode> adapter, BaseViewHolder<FireSysNode> viewHolder, FireSysNode data) {
                // Only concrete nodes open: a modifiable task goes to ListRepairTestAty to pick a
                // test, while a read-only one goes straight to ExeTestTaskAty with the node and
                // the current answers.
                if(data.isConcrete()) {
                    Class<? extends BaseAty> cls = modifiable ? ListRepairTestAty.class : ExeTestTaskAty.class;
                    BaseAty.startActivityForResult(ListTaskAty.this, cls, new Intent().
                            putExtra(INTENT_KEY_TASK_ID, testTaskId)
                            .putExtra(INTENT_KEY_TASK, JsonUtil.toJson(data))
                            .putExtra(INTENT_KEY_TASK_RESULT, mJsonAnswers)
                            .putExtra(INTENT_KEY_MODIFIABLE, modifiable));
                }
            }
        });
        mTaskAdapter.setOnItemLongClickListener(new BaseListAdapter.OnItemLongClickListener<FireSysNode>() {
            @Override
            public void onItemLongClick(BaseListAdapter<FireSysNode> adapter, BaseViewHolder<FireSysNode> viewHolder, FireSysNode data) {
                // Debug builds only: after confirmation, every sign record and this task's local
                // answers are deleted, and finish marks are recomputed for modifiable tasks.
                if(LaunchApp.AppInfo.DEBUG) {
                    DialogHelper.showDialog(ListTaskAty.this,
                            "function of debug version",
                            "if will clean the local anwer cache and the sign record",
                            new DialogHelper.DialogSuccessListener() {
                                @Override
                                public void onDialogConfirm() {
                                    SignDBHelper.getInstance().deleteAll();
                                    TestTaskResult.removeLocalAnswer(testTaskId);
                                    updateAnswers();
                                }
                            });
                }
            }
        });
        return mTaskAdapter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 50008 is the request code that startSign uses, so this branch handles the return from
        // SigninAty.
        if(requestCode == 50008) {
            if (resultCode == Activity.RESULT_OK) {
                // The returned agency id must equal this task's agency; a sign-in at a different
                // agency only shows a mismatch toast and leaves the label unchanged.
                long signId = data.getLongExtra("KEY_INPUT_AGENCY_ID", 0);
                if(signId == agencyId) {
                    mSigninText.setText(R.string.repair_task_signin_yes);
                }else {
                    ToastUtil.showLong(R.string.repair_signin_mismatching);
                }
            }
        }else {
            // Any other request that returns 1 or 2 from a test screen means answers were saved or
            // submitted, so the local answers are reloaded.
            if (resultCode == 2 || resultCode == 1) {
                updateAnswers();
            }
        }
    }

    private void updateAnswers() {
        // Read-only tasks skip this, so their finish marks stay based on the intent's answers;
        // otherwise mJsonAnswers is replaced in doInBackground before the adapter re-marks items.
        if(modifiable) {
            new AsyncPresenter(ListTaskAty.this, null) {
                @Override
                protected void doInBackground() {
                    mJsonAnswers = JsonUtil.toJson(TestTaskResult.getLocalAnswer(testTaskId));
                    mTaskAdapter.checkFinishState(mJsonAnswers, modifiable);
                }
            }.startTask();
        }
    }

    /**
     * checkSignin is true from the menu and false after the user chooses to ignore the reminder,
     * so the reminder is not shown twice in one attempt.
     */
    private void trySubmit(boolean checkSignin) {
        if(checkSignin && SignDBHelper.getInstance().isOverTime(agencyId)) {
            String goText = getString(R.string.repair_signin_go);
            String ignoreText = getString(R.string.repair_signin_ignore);
            DialogHelper.showDialog(ListTaskAty.this, getString(R.string.repair_signin_tip),
                    null, goText, ignoreText, new DialogHelper.DialogSuccessListener() {
                        @Override
                        public void onDialogConfirm() {
                            startSign();
                        }

                        @Override
                        public void onDialogCancel() {
                            trySubmit(false);
                        }
                    });
            return;
        }

        List<TestTaskResult> list = mTaskAdapter.getResultForUpload();
        LogUtil.logd(JsonUtil.toJson(list));
        // An empty result list means nothing is ready to upload, so no request is built.
        if(list.isEmpty()) {
            ToastUtil.show(R.string.repair_facility_submit_empty);
            return;
        }

        // The presenter is built once and captured by both the confirm dialog and the resubmit
        // dialog, so a retry sends the same results and location.
        final SaveRepairTestPresenter saveRepairTestPresenter = new SaveRepairTestPresenter(ListTaskAty.this, this);
        saveRepairTestPresenter.setRecordId(recordId);
        saveRepairTestPresenter.setPlanId(testTaskId);
        saveRepairTestPresenter.setRecordName(taskName);
        saveRepairTestPresenter.setBuildStamp(buildStamp);

        saveRepairTestPresenter.setResults(list);
        saveRepairTestPresenter.setLatLng(mLocateLatLng);
        saveRepairTestPresenter.setGetDataListener(new OnGetDataSuccessListener() {
            @Override
            public void onSuccess(String msg, Object data) {
                setMenuEnable(true);

                if(notifyEvent != 0) {
                    NotifyCenter.trigger(notifyEvent);
                }

                // Finished items leave the list; if any remain, the screen stays open and the
                // local answers are kept for them.
                mTaskAdapter.removeFinishItems();
                if(mTaskAdapter.getCount() > 0) {
                    return;
                }
                // This task's local answers and build test are removed only after every node has
                // been uploaded, and then the screen closes.
                TestTaskResult.removeLocalAnswer(testTaskId);
                TestTaskResult.removeBuildTest(testTaskId);
                finish();
            }

            @Override
            public boolean onFailed(String resultMsg, int failCode, Object tag) {
                setMenuEnable(true);
                // Only fail code -104 gets a dialog titled with the message and using the tag as
                // its text, which offers to resubmit the same presenter; the callback returns true
                // for it and false for all other codes.
                if(failCode == -104) {
                    String leftText = getString(R.string.resubmit);
                    String rightText = getString(R.string.cancel);
                    DialogHelper.showDialog(ListTaskAty.this, resultMsg,
                            (String)tag, leftText, rightText,
                            new DialogHelper.DialogSuccessListener() {
                                @Override
                                public void onDialogConfirm() {
                                    submit(saveRepairTestPresenter);
                                }
                            });
                    return true;
                }
                return false;
            }
        });
        // Nothing is sent until the user confirms this dialog.
        DialogHelper.showDialog(ListTaskAty.this, getString(R.string.repair_facility_submit_title),
                getString(R.string.repair_facility_submit_tip), new DialogHelper.DialogSuccessListener() {
                    @Override
                    public void onDialogConfirm() {
                        submit(saveRepairTestPresenter);
                    }
                });
    }

    private void submit(final SaveRepairTestPresenter saveRepairTestPresenter) {
        // Does nothing for read-only tasks; otherwise the menu is disabled while the upload runs
        // and re-enabled by both the success and failure callbacks.
        if(modifiable) {
            saveRepairTestPresenter.startTask(true);
            setMenuEnable(false);
        }
    }

    private void startSign() {
        // Passes no extras; the result is matched in onActivityResult by the 50008 request code.
        startActivityForResult(ListTaskAty.this, 50008, SigninAty.class, null);
    }
}
