/*
 * Activity that lists offline patrol task points and starts a patrol in PatrolOfflineAty, either
 * from a menu-confirmed refresh list, a QR scan (when the intent allows it) or an NFC tag. A
 * static map from user id to last refresh day is loaded from SPUtil once, rewritten after each
 * successful presenter update, and checked in onCreate to prompt a refresh when the stored day is
 * earlier than today. Each successful patrol result sets a pending pairing between the finished
 * point and a related point; later results either confirm it within the allowed interval or clear
 * the stored results and pair again. NotifyCenter channel 1003 ties these parts together, and the
 * list redraws only on code 2.
 */
package base.ixnomex.com.business.inspect.major.offline;

import android.app.Activity;
import android.content.Intent;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.PatrolResultHelper;
import base.ixnomex.com.business.inspect.major.adapter.PointTaskAdapter;
import base.ixnomex.com.business.inspect.major.model.TaskPoint;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.BaseListAty;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.activity.style.AtyConfigs;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.cusviews.SelectListDialog;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.DateFmtUtil;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.JavaUtil;
import base.ixnomex.com.common.utils.JsonUtil;
import base.ixnomex.com.common.utils.MultiTaskTool;
import base.ixnomex.com.common.utils.NotifyCenter;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.SPUtil;
import base.ixnomex.com.common.utils.StringUtil;
import base.ixnomex.com.common.utils.ToastUtil;
import base.ixnomex.com.common.zxing.android.CaptureFgm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 离线任务列表
 */
public class ListOfflineTaskAty extends BaseListAty {

    /**
     * SPUtil key under which the whole user-to-day map is saved as one JSON string.
     */
    private static final String UPDATE_DATE_OFFLINE_TASK = "UPDATE_DATE_OFFLINE_TASK";
    /**
     * Static, so it is shared by every instance in the process; keys are user ids as decimal
     * strings and values are day strings from DateFmtUtil.
     */
    private static final HashMap<String, String> sOfflienTaskTime = new HashMap<>();

    static {
        // Runs once when the class loads; if parsing fails, the exception is only printed and the
        // map stays empty, so no refresh prompt appears.
        if (SPUtil.contains(UPDATE_DATE_OFFLINE_TASK)) {
            try {
                sOfflienTaskTime.putAll((HashMap<String, String>) JsonUtil.fromJson(SPUtil.get(UPDATE_DATE_OFFLINE_TASK, "{}"), JavaUtil.getParallelType(HashMap.class, String.class, String.class)));
                LogUtil.logd("UPDATE_DATE_OFFLINE_TASK temp " + JsonUtil.toJson(sOfflienTaskTime));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 巡检任务适配器
    private PointTaskAdapter mPointTaskAdapter;


    @Override
    protected void preferConfigs(AtyConfigs configs) {
        // Turns on NFC in the base configuration; tag reads are handled in onScanNfcTag.
        configs.isEnableNfc = true;
    }

    // 更新离线任务
    private ListOfflineTaskPresenter mListOfflineTaskPresenter;

    @Override
    protected List<Dict> perferTopGuide() {
        return null;
    }

    @Override
    protected String preferTitle() {
        return getString(R.string.inspect_major_task_offline);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Menu id 1 is the only menu; tapping it goes to onMenuClick, which asks before
        // refreshing.
        setMenu(new BaseMenuAty.Menu(1, getString(R.string.inspect_major_task_dn)));
        // Registered on channel 1003 here and removed in onDestroy, so the two calls must stay
        // paired.
        NotifyCenter.addListener(mPatrolListener, 1003);

        // 扫描模块
        if (getIntent().getBooleanExtra("INTENT_KEY_SUPPORT_QRCODE", false)) {
            // Right button id 1 opens the scanner; onRightBtnClick ignores the id.
            setRightBtn(1, R.drawable.barbtn_scan);
        }

        String msg = sOfflienTaskTime.get(Long.toString(SessionProxy.getUserId()));
        if (!TextUtils.isEmpty(msg)) {
            String dateMsg = msg;
            String today = DateFmtUtil.getToday();
            // Plain string comparison, so it orders days correctly only while getToday and
            // getDay(0) use the same fixed-width format; the same day gives 0 and no prompt, and a
            // refresh stored on an earlier day gives a positive value.
            int overtime = today.compareTo(msg);
            LogUtil.logd("overtime = " + overtime);
            if (overtime > 0) {
                // Posting delays the dialog until onCreate has returned; the confirm handler still
                // checks for null because the presenter is created only in onGetAdapter.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        String warn = ResourceUtil.getString(R.string.inspect_major_task_dn_warn, dateMsg);
                        DialogHelper.showDialog(ListOfflineTaskAty.this, warn, new DialogHelper.DialogSuccessListener() {
                            @Override
                            public void onDialogConfirm() {
                                if (mListOfflineTaskPresenter != null) {
                                    mListOfflineTaskPresenter.update(true);
                                }
                            }
                        });
                    }
                });

            }
        }
    }

    @Override
    protected void onDestroy() {
        NotifyCenter.removeListener(mPatrolListener, 1003);
        super.onDestroy();
    }

    @Override
    protected void onRightBtnClick(int id) {
        // A QR code is matched like a tag code but with tag type 2; a failed scan returns false
        // and starts nothing.
        CaptureFgm.scan(this, 0, new CaptureFgm.OnScanListener() {
            @Override
            public void onScanSuccess(int reqeustCode, String qrCode) {
                onScanTagCode(qrCode, 2);
            }

            @Override
            public boolean onScanFailed(int reqeustCode, int errorCode, String message, String rawObj) {
                return false;
            }
        });
    }

    @Override
    protected void onMenuClick(int type, BaseMenuAty.Menu menu, int index) {
        // Until onGetAdapter has created the presenter, the menu does nothing; the update runs
        // only after the user confirms.
        if (mListOfflineTaskPresenter != null) {
            DialogHelper.showDialog(this, getString(R.string.inspect_major_task_dn_title), new DialogHelper.DialogSuccessListener() {
                @Override
                public void onDialogConfirm() {
                    mListOfflineTaskPresenter.update(true);
                }
            });
        }
    }

    @Override
    protected void onScanNfcTag(Tag tag, String tagId) {
        // The NFC tag id is matched as a code with tag type 1.
        onScanTagCode(tagId, 1);
    }

    /**
     * 处理扫码的结果
     */
    private void onScanTagCode(String tagCode, int tagType) {
        // Collects every listed point whose QR code equals the scanned code exactly, with case
        // counted; a null adapter or an empty code leaves this list empty.
        List<TaskPoint> taskPoints = new ArrayList<>();
        if (null != mPointTaskAdapter && !TextUtils.isEmpty(tagCode)) {
            List<TaskPoint> taskPointList = mPointTaskAdapter.getData();
            for (TaskPoint taskPoint : taskPointList) {
                if (tagCode.equals(taskPoint.getQrCode())) {
                    taskPoints.add(taskPoint);
                }
            }
        }

        // No match shows the scanned code in a dialog whose confirm does nothing; one match starts
        // at once; several matches let the user pick one.
        if (taskPoints.isEmpty()) {
            // 1. 提示无相关巡检任务
            DialogHelper.showDialog(this,
                    getString(R.string.inspect_major_task_no_match),
                    tagCode,
                    new DialogHelper.DialogSuccessListener() {
                        @Override
                        public void onDialogConfirm() {

                        }
                    }
            );
        } else if (taskPoints.size() == 1) {
            // 2. 只有一个任务，直接开始巡检
            startPatrol(taskPoints.get(0));
        } else {
            // 3. 多个任务, 提示选择任务开始巡检
            SelectListDialog.show(this, "",
                    taskPoints, new SelectListDialog.SingleSelectListener() {
                        @Override
                        public void onSelect(Object selectObj) {
                            // The dialog was given only TaskPoint items, so the cast back is
                            // expected to hold.
                            startPatrol((TaskPoint) selectObj);
                        }
                    });
        }
    }


    @Override
    protected BaseListAdapter onGetAdapter(Dict topGuideDict) {
        // The presenter and adapter are created and linked here, and the activity keeps both in
        // fields; the menu and refresh prompt stay inactive until this runs.
        mListOfflineTaskPresenter = new ListOfflineTaskPresenter(this, this);
        mListOfflineTaskPresenter.setEnableSearch(false);
        mListOfflineTaskPresenter.setUpdateListener(new OnGetDataSuccessListener() {
            @Override
            public void onSuccess(String msg, Object data) {
                // Records today for the current user and saves the whole map; this is what stops
                // the refresh prompt in onCreate until the next day.
                String time = DateFmtUtil.getDay(0);
                sOfflienTaskTime.put(Long.toString(SessionProxy.getUserId()), time);
                String result = JsonUtil.toJson(sOfflienTaskTime);
                SPUtil.put(UPDATE_DATE_OFFLINE_TASK, result);
                LogUtil.logd("sOfflienTaskTime onSuccess = " + result);
            }
        });

        mPointTaskAdapter = new PointTaskAdapter(this, this);
        mPointTaskAdapter.setBindEnable(false);
        mPointTaskAdapter.setShowPatrolResult(true);
        mPointTaskAdapter.setListPresenter(mListOfflineTaskPresenter);
        mPointTaskAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<TaskPoint>() {
            @Override
            public void onItemClick(BaseListAdapter<TaskPoint> adapter, BaseViewHolder<TaskPoint> holder, TaskPoint data) {
                // Tapping a row starts a patrol only in debug builds; otherwise it just shows a
                // toast, leaving patrols to NFC and QR scans.
                if (LaunchApp.AppInfo.DEBUG) {
                    startPatrol(data);
                } else {
                    ToastUtil.show(getString(R.string.inspect_major_item_task_do));
                }
            }
        });

        mPointTaskAdapter.setOnDataRefreshListener(new BaseListAdapter.OnDataRefreshListener<TaskPoint>() {
            // Sends code 3 on channel 1003; this activity's own listener acts only on code 2, so a
            // refresh does not loop back into redrawing.
            @Override
            public void onDataRefresh(BaseListAdapter<TaskPoint> adapter, List<TaskPoint> newData) {
                // 巡检任务来源列表，更新列表
                NotifyCenter.trigger(1003, 3);
            }
        });
        return mPointTaskAdapter;
    }


    private void startPatrol(TaskPoint taskPoint) {
        // Expired points are refused before any intent is built.
        if (taskPoint.isExpired()) {
            ToastUtil.show(getString(R.string.inspect_major_item_trace_expired_disable));
            return;
        }

        Intent intent = new Intent(this, PatrolOfflineAty.class);
        intent.putExtra("KEY_BAR_TITLE", taskPoint.getRuleName());
        intent.putExtra("INTENT_KEY_RULE_ID", taskPoint.getRuleId());
        intent.putExtra("INTENT_KEY_POINT_MD5", taskPoint.getMd5());
        intent.putExtra("INTENT_KEY_START_DATE", taskPoint.getStartDate());
        intent.putExtra("INTENT_KEY_END_DATE", taskPoint.getEndDate());
        intent.putExtra("INTENT_KEY_TAG_CODE", taskPoint.getQrCode());
        intent.putExtra("INTENT_KEY_TAG_TYPE", taskPoint.getTagType());
        intent.putExtra("INTENT_KEY_CHK_TYPE", taskPoint.getCheckType());
        // Marks the patrol as local, and the whole point is passed as JSON next to the separate
        // fields.
        intent.putExtra("INTENT_KEY_LOCAL_RESULT", true);
        intent.putExtra("INTENT_KEY_TASK_POINT_DATA", JsonUtil.toJson(taskPoint));

        // Request code 0; onActivityResult does not check it and handles every result the same
        // way.
        startActivityForResult(intent, 0);
    }

    // 关联巡检点
    private boolean isRelated;

    // 当前关联的巡检点
    private String taskPointCode;
    /**
     * This field and the ones below are set together by setCombinateInfo and describe the pending
     * pairing while isRelated is true; isRelated becomes false only on a matched related point in
     * onActivityResult.
     */
    private long taskRuleId;
    private String taskRuleName;
    private String relatedPointCode;
    private String relatedPointName;
    private int relatedInterval;
    private String relatedMessage;
    /**
     * Time of the last pairing in seconds since the epoch, taken when the result arrives rather
     * than from the patrol data.
     */
    private long lastCompleteTime;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With RESULT_OK the data intent is read straight away, so a successful patrol must return
        // one; on any other result nothing changes.
        boolean isSuccessed = resultCode == Activity.RESULT_OK;
        if (isSuccessed) {
            if (isRelated) {
                long newRuleId = data.getLongExtra("INTENT_KEY_TASK_RULE_ID", 0);
                // A missing rule id reads as 0 and is handled the same as a changed task: old
                // results are deleted, the list is told to refresh, and a new pairing starts.
                if (newRuleId != taskRuleId || newRuleId == 0) {
                    // 1. 巡检任务改变
                    deleteResult(taskPointCode, taskRuleId);
                    NotifyCenter.trigger(1003, 2);
                    setCombinateInfo(data);
                    onFindRelatedPoint(data, R.string.inspect_major_task_related_replace);
                } else {
                    // 2. 巡检任务相同 巡检点相同
                    String newTaskCode = data.getStringExtra("INTENT_KEY_TASK_POINT");

                    // taskPointCode must be non-null here; the codes are compared ignoring case.
                    if (taskPointCode.equalsIgnoreCase(newTaskCode)) {
                        LogUtil.logd("Do again the old related task");
                        setCombinateInfo(data);
                        onFindRelatedPoint(data, R.string.inspect_major_task_related_find);
                    } else if (relatedPointCode.equalsIgnoreCase(newTaskCode)) {
                        // 3. 巡检任务相同 巡检点和关联点相同，检查超时时间
                        long currentTime = System.currentTimeMillis() / 1000;
                        long diff = currentTime - lastCompleteTime;
                        // Strictly greater: with the default 600 s and a pairing made at time T, a
                        // related result at T+600 matches, while one at T+700 deletes the first
                        // result and pairs again.
                        if (diff > relatedInterval) {
                            // 3.1 重新进行关联
                            deleteResult(taskPointCode, taskRuleId);
                            NotifyCenter.trigger(1003, 2);
                            setCombinateInfo(data);
                            String message = getString(R.string.inspect_major_task_related_overtime);
                            DialogHelper.showDialog(this, message, null);
                        } else {
                            // 3.2 检查成功
                            this.isRelated = false;
                            LogUtil.logd("Match related success");
                            String message = getString(R.string.inspect_major_task_related_success);
                            DialogHelper.showDialog(this, message, null);
                        }
                    } else {
                        // 4. 巡检点改变
                        deleteResult(taskPointCode, taskRuleId);
                        NotifyCenter.trigger(1003, 2);
                        setCombinateInfo(data);
                        onFindRelatedPoint(data, R.string.inspect_major_task_related_replace);
                    }
                }
            } else {
                // With no pairing pending, every successful patrol starts one.
                setCombinateInfo(data);
                onFindRelatedPoint(data, R.string.inspect_major_task_related_find);
            }
        } else {
            LogUtil.logd("Not related info, keep related if hasRelatedInfo");
        }

        // The base handler still runs after the pairing logic, whatever the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setCombinateInfo(Intent data) {
        // Overwrites every pairing field and restarts the timer, so repeating a point resets its
        // window.
        this.isRelated = true;
        this.taskPointCode = data.getStringExtra("INTENT_KEY_TASK_POINT");
        this.taskRuleId = data.getLongExtra("INTENT_KEY_TASK_RULE_ID", 0);
        this.taskRuleName = data.getStringExtra("INTENT_KEY_TASK_RULE_RAME");
        this.relatedPointCode = data.getStringExtra("INTENT_KEY_RELATED_POINT");
        this.relatedPointName = data.getStringExtra("INTENT_KEY_RELATED_NAME");

        // If the patrol did not send an interval, 600 seconds is used.
        this.relatedInterval = data.getIntExtra("INTENT_KEY_RELATED_TIME", 600);
        this.relatedMessage = data.getStringExtra("INTENT_KEY_RELATED_MESSAGE");

        lastCompleteTime = System.currentTimeMillis() / 1000;
    }

    private void onFindRelatedPoint(Intent data, int pointMsgResId) {

        // Turns the interval in seconds into text using the hour, minute and second strings; the
        // chosen message resource takes it as its format argument.
        String relatedTimeMsg = StringUtil.getTimeDescribeWithSecond(relatedInterval, getString(R.string.hour), getString(R.string.minute), getString(R.string.second));

        String message = getString(pointMsgResId, relatedTimeMsg);

        // The dialog title is "rule name-related point name".
        DialogHelper.showDialog(this, taskRuleName + "-" + relatedPointName, message, null);
    }

    private void deleteResult(final String pointCode, final long ruleId) {
        // Each deletion is queued on MultiTaskTool rather than run on the calling thread.
        MultiTaskTool.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                PatrolResultHelper.getInstance().deleteResult(pointCode, ruleId);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The base class's back interception comes first; the pairing prompt shows only if it does
        // not take the press.
        if (interceptBackPressed()) {
            LogUtil.logd("interceptBackPressed");
        } else if (isRelated) {
            String taskInfo = taskRuleName + "-" + relatedPointName;
            String message = getString(R.string.inspect_major_task_related_remove);
            DialogHelper.showDialog(this, taskInfo, message, new DialogHelper.DialogSuccessListener() {
                @Override
                public void onDialogConfirm() {
                    // 删除新点与关联点的巡检结果
                    deleteResult(taskPointCode, taskRuleId);
                    // Both the new point's and the related point's results are deleted under the
                    // same rule id before the list refresh is sent and the activity closes through
                    // the base handler, which skips this prompt.
                    deleteResult(relatedPointCode, taskRuleId);
                    // 更新待巡检列表数据
                    NotifyCenter.trigger(1003, 2);
                    // 直接退出
                    ListOfflineTaskAty.super.onBackPressed();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    private NotifyCenter.NotifyListener mPatrolListener = new NotifyCenter.NotifyListener() {
        @Override
        public void onNotify(int type, int requestCode, int resultCode, Object extraData, Bundle data) {
            // Only code 2 redraws the list; code 3, sent by this activity's own data refresh, is
            // ignored here.
            if (requestCode == 2) {
                // 更新巡检点列表
                mPointTaskAdapter.notifyDataSetChanged();
            }
        }
    };
}
