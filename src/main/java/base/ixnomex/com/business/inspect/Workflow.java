/*
 * Manages the workflow steps of one task type for a screen. It fetches step buttons through a
 * WorkflowPresenter and caches them together with the id they were fetched for, then opens either
 * a full-screen write activity or a reusable dialog. Description text and photo paths set
 * beforehand travel to the write and rectify screens in an options Intent. The constructor
 * registers the object as an activity-result listener of its BaseAty, so results with request
 * codes 50004 and 50005 come back through onActivityResult and go to the result listener.
 * workflowId is -1 until steps load, 0 after a first-step request, and otherwise the id the cached
 * steps belong to.
 */
package base.ixnomex.com.business.inspect;

import android.app.Activity;
import android.content.Intent;

import base.ixnomex.com.business.inspect.major.api.WorkflowPresenter;
import base.ixnomex.com.business.inspect.major.model.WorkButton;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.OnAtyResultListener;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 类型流程管理
 */
public class Workflow implements OnAtyResultListener {

    /**
     * 点检任务
     */
    public static final int TASK_TYPE_INSPECT = 771;

    /**
     * 报警任务
     */
    public static final int TASK_TYPE_ALARM = 772;

    /**
     * 整改结果标识 (系统自己返回的)
     */
    public static final int RECTIFY_RESULT = -5498516;

    /**
     * 结果填写回调
     */
    private OnResultWriteListenr mResultListener;

    /**
     * 流程按钮获取回调
     */
    private OnWorkflowStepListener mStepListener;

    /**
     * ID管理(不同界面使用同一个Workflow对象,且同时获取流程数据,传递描述和照片要以此区分,一般为当前Activity的hashcode())
     */
    private int mActiveId;

    /**
     * 上下文
     */
    private BaseAty mContext;

    /**
     * 全屏模式
     */
    private boolean fullScreen;

    /**
     * 类型
     */
    private int taskType;

    /**
     * 流程集合
     */
    private ArrayList<WorkButton> mWorkFlowSteps;

    /**
     * 当前流程状态（处于第几步）
     */
    private long workflowId;

    /**
     * 流程描述
     */
    private String describe;

    /**
     * 流程图像集合
     */
    private ArrayList<String> photos = new ArrayList<>();

    /**
     * 填写对话框
     */
    private WorkFlowWriteDialog mWriteDialog;

    /**
     * onActivityResult passes the value of the INTENT_KEY_RESULT extra as result for request code
     * 50004 and RECTIFY_RESULT for request code 50005, along with the whole result Intent as
     * userData.
     */
    public interface OnResultWriteListenr {
        void onWrite(int result, String describe, List<String> photos, Intent userData);
    }

    /**
     * Called with the new step list after each successful step request, and from setCustomSteps
     * when its list is non-null.
     */
    public interface OnWorkflowStepListener {
        void onWorkflowStepObtaion(List<WorkButton> steps);
    }

    /**
     * 构造方法
     * @param context
     * @param taskType {@link #TASK_TYPE_INSPECT} {@link #TASK_TYPE_ALARM}
     */
    public Workflow(BaseAty context, int taskType) {
        mWorkFlowSteps = new ArrayList<>();
        mContext = context;
        // This registration is what lets activity results reach onActivityResult below.
        mContext.addActivityResultListener(this);
        // -1 means no steps are cached yet, so getSteps returns null for any real id and write
        // fetches before opening.
        workflowId = -1;
        this.taskType = taskType;
        // This id is given to setActiveIdForResult before a screen is launched and compared again
        // in onActivityResult.
        mActiveId = hashCode();
    }

    /**
     * 设置全屏模式
     * @param fullScreen
     */
    public Workflow setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        // Returns this so the call can be chained right after the constructor.
        return this;
    }

    /**
     * 设置流程按钮获取监听器
     * @param listener
     */
    public void setSetpListener(OnWorkflowStepListener listener) {
        mStepListener = listener;
    }

    /**
     * 设置结果填写监听器
     * @param listener
     */
    public void setResultListener(OnResultWriteListenr listener) {
        mResultListener = listener;
    }

    /**
     * 重新初始化工作流
     */
    public void reset() {
        // Only the id is cleared and the cached steps stay in the list, but write no longer
        // matches them for any id except -1, so it fetches again.
        this.workflowId = -1;
    }

    /**
     * 获取工作流ID
     * @return
     */
    public long getWorkflowId() {
        return workflowId;
    }

    /**
     * 获取任务类型
     * @return
     */
    public int getTaskType() {
        return taskType;
    }

    /**
     * 设置描述内容
     * @param describe
     */
    public void setDescribe(String  describe) {
        this.describe = describe;
    }

    /**
     * 设置照片数组
     * @param photos
     */
    public void setPhotos(List<String> photos) {
        this.photos.clear();
        // Copies into the existing list rather than keeping the caller's list; null or empty input
        // leaves it empty.
        if (photos != null && !photos.isEmpty()) this.photos.addAll(photos);
    }

    /**
     * 获取工作流按钮
     * @return
     */
    public List<WorkButton> getSteps(int workflowId) {
        // The int argument is widened to long for the comparison. The live cached list is
        // returned, not a copy, and null when the cache belongs to another id.
        return this.workflowId == workflowId ? mWorkFlowSteps : null;
    }

    /**
     * 请求当前流程的下一级步骤
     * @param workflowId
     */
    public void requestTaskSteps(final long workflowId) {
        // Each request builds its own presenter, and only onSuccess is overridden, so the cache
        // and id change only when data arrives.
        new WorkflowPresenter(mContext, mContext).
                setTaskType(taskType).
                setSearchId(workflowId).
                setGetDataListener(new OnGetDataSuccessListener<List<WorkButton>>() {
                    @Override
                    public void onSuccess(String msg, List<WorkButton> data) {
                        mWorkFlowSteps.clear();
                        mWorkFlowSteps.addAll(data);
                        // Set after the list is refilled, so getSteps(workflowId) returns exactly
                        // these steps.
                        Workflow.this.workflowId = workflowId;
                        if (mStepListener != null) mStepListener.onWorkflowStepObtaion(data);
                    }
                }).
                startTask();
    }

    /**
     * 请求首次步骤数据
     * @param workflowId 任务ID 如报警ID
     */
    public void reqeustFirstSteps(final long workflowId) {
        // No search id is set here; the given id is used only as the alarm event id for alarm
        // tasks and is ignored for other task types.
        WorkflowPresenter wfPresenter = new WorkflowPresenter(mContext, mContext).
                setTaskType(taskType);
        if (taskType == TASK_TYPE_ALARM) {
            wfPresenter.setAlarmEventId(workflowId);
        }
        wfPresenter.
                setGetDataListener(new OnGetDataSuccessListener<List<WorkButton>>() {
                    @Override
                    public void onSuccess(String msg, List<WorkButton> data) {
                        mWorkFlowSteps.clear();
                        mWorkFlowSteps.addAll(data);
                        // 0 marks first-step data; getOptions then adds INTENT_KEY_CONFIRM set to
                        // false.
                        Workflow.this.workflowId = 0;
                        if (mStepListener != null) mStepListener.onWorkflowStepObtaion(data);
                    }
                }).
                startTask();
    }

    /**
     * Installs steps without a request. The id is stored even for a null list, which leaves the
     * cache empty, so a later write with that id fetches; the step listener is skipped for null.
     */
    public void setCustomSteps(long workflowId, List<WorkButton> workFlowSteps) {
        mWorkFlowSteps.clear();
        this.workflowId = workflowId;
        if (workFlowSteps != null) {
            mWorkFlowSteps.addAll(workFlowSteps);
            if (mStepListener != null) mStepListener.onWorkflowStepObtaion(workFlowSteps);
        }
    }

    /**
     * 流程图
     * @param workflowId 当前流程ID
     */
    public void read(long workflowId) {
        WorkFlowReadAty.readWorkFlow(mContext, workflowId, taskType);
    }

    /**
     * 整改页面
     * @param workflowId 当前流程ID
     */
    public void rectify(long workflowId, Intent userData) {
        // The photos and describe set earlier go in the options, and the active id is set before
        // the start so the 50005 result can be matched to this object.
        Intent options = new Intent();
        options.putExtra("INTENT_KEY_PHOTOS", photos);
        options.putExtra("INTENT_KEY_DESCRIBE", describe);
        mContext.setActiveIdForResult(mActiveId);
        RectifyAty.startRectify(mContext, workflowId, taskType, options, userData);
    }

    /**
     * 填写流程
     * @param workflowId 当前流程ID
     */
    public void write(final long workflowId, final Intent userData) {
        // Cached steps are reused only when they belong to the same id and are non-empty. Example:
        // after reqeustFirstSteps succeeds (id 0), write(0, data) opens at once, while write(12,
        // data) first fetches the steps for 12.
        if (this.workflowId == workflowId && !mWorkFlowSteps.isEmpty()) {
            startWrite(userData);
        } else {
            new WorkflowPresenter(mContext, mContext).
                    setSearchId(workflowId).
                    setTaskType(taskType).
                    setGetDataListener(new OnGetDataSuccessListener<List<WorkButton>>() {
                        @Override
                        public void onSuccess(String msg, List<WorkButton> data) {
                            mWorkFlowSteps.clear();
                            mWorkFlowSteps.addAll(data);
                            Workflow.this.workflowId = workflowId;
                            startWrite(userData);
                        }
                    }).startTask();
        }
    }

    private void startWrite(Intent userData) {
        // In full-screen mode the result returns through onActivityResult; in dialog mode the
        // result listener is handed straight to the dialog.
        if (fullScreen) startWriteAty(userData);
        else startWritePopWin(userData);
    }

    private void startWriteAty(Intent userData) {
        mContext.setActiveIdForResult(mActiveId);
        WorkFlowWriteAty.startWorkFlow(mContext, mWorkFlowSteps, getOptions(), userData);
    }

    private void startWritePopWin(Intent userData) {
        // The dialog is built once and reused. The current result listener is passed on each time
        // it is shown.
        if (mWriteDialog == null) {
            mWriteDialog = new WorkFlowWriteDialog(mContext);
        }
        mWriteDialog.setResultWriteListenr(mResultListener);
        // The live cached list is passed, so a later step request changes what this dialog
        // instance holds.
        mWriteDialog.setWorkFlowSteps(mWorkFlowSteps);
        mWriteDialog.setOptions(getOptions());
        mWriteDialog.setUserData(userData);
        mWriteDialog.show();
    }

    /**
     * Built fresh on each call so it carries the current photos and describe. Example: with
     * workflowId 0 the confirm extra is false; with any other id that extra is not added.
     */
    private Intent getOptions() {
        Intent options = new Intent();
        options.putExtra("INTENT_KEY_PHOTOS", photos);
        options.putExtra("INTENT_KEY_DESCRIBE", describe);
        if (workflowId == 0) options.putExtra("INTENT_KEY_CONFIRM", false);
        return options;
    }

    @Override
    public void setActiveId(int activeId) {


    }

    /**
     * Results are forwarded whenever a result listener is set, whatever activeId is. Only
     * RESULT_OK with non-null data is forwarded; for 50004 a missing result extra reads as 0, and
     * other request codes are ignored.
     */
    @Override
    public boolean onActivityResult(int activeId, int requestCode, int resultCode, Intent data) {
        if (mResultListener != null) {
            if (50004 == requestCode) {
                if (Activity.RESULT_OK == resultCode && data != null) {
                    int result = data.getIntExtra("INTENT_KEY_RESULT", 0);
                    String describe = data.getStringExtra("INTENT_KEY_DESCRIBE");
                    ArrayList<String> photos = data.getStringArrayListExtra("INTENT_KEY_PHOTOS");
                    mResultListener.onWrite(result, describe, photos, data);
                }
            } else if (50005 == requestCode) {
                if (Activity.RESULT_OK == resultCode && data != null) {
                    String describe = data.getStringExtra("INTENT_KEY_DESCRIBE");
                    ArrayList<String> photos = data.getStringArrayListExtra("INTENT_KEY_PHOTOS");
                    mResultListener.onWrite(RECTIFY_RESULT, describe, photos, data);
                }
            }
        }
        // Reports whether the result carried this object's active id; the forwarding above does
        // not depend on this check.
        return activeId == mActiveId;
    }
}
