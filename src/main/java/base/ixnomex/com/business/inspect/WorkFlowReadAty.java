/*
 * Shows a hazard task or a device alarm and submits its next handling step. The static
 * readWorkFlow methods start the screen with either a task id or a DangerTask that carries an
 * alarm event id. onCreate loads task details through mDtlTaskPresenter when the id is positive
 * and the network is up; otherwise it loads the alarm through DtlAlarmPresenter. Loading an alarm
 * also queries the device type, and only a device that reports active connection gets a mute
 * button wired to DeviceActiveConnectPresenter. Results arrive in onWrite, which saves a workflow
 * step while taskId is non-zero and otherwise posts the alarm result; an alarm result that returns
 * a numeric taskId moves the screen onto the task path.
 */
package base.ixnomex.com.business.inspect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.device.DeviceActiveConnectPresenter;
import base.ixnomex.com.business.device.attr.DeviceProperty;
import base.ixnomex.com.business.device.attr.DevicePropertyPresenter;
import base.ixnomex.com.business.inspect.major.api.DtlAlarmPresenter;
import base.ixnomex.com.business.inspect.major.api.DtlTaskPresenter;
import base.ixnomex.com.business.inspect.major.api.SaveWorkflowPresenter;
import base.ixnomex.com.business.inspect.major.api.SetAlarmResultPresenter;
import base.ixnomex.com.business.inspect.major.model.AlarmDevice;
import base.ixnomex.com.business.inspect.major.model.DangerTask;
import base.ixnomex.com.business.inspect.major.model.TaskReception;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.DateFmtUtil;
import base.ixnomex.com.common.utils.NetworkUtil;
import base.ixnomex.com.common.utils.NotifyCenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 隐患下发之后的流程处理,主要流程:
 * 1:如果设备支持主动连接,显示静音按钮
 * 2:获取隐患详情,主要包括隐患基础字段,隐患图片视频,隐患流程处理记录
 * <p>
 * 设备告警处理:
 * 没有任务id时按告警处理,提交告警结果后如果返回了taskId,再按隐患流程处理
 */
public class WorkFlowReadAty extends BaseWorkFlowReadAty
{
    /**
     * Created in onCreate before any load and reused by onRefresh and by the alarm path once a
     * task id is known, so it must exist before either of them runs.
     */
    protected DtlTaskPresenter mDtlTaskPresenter;
    /**
     * Stays null unless the device reports active connection; onRightBtnClick checks for null, so
     * the mute button does nothing until then.
     */
    protected DeviceActiveConnectPresenter deviceActiveConnectPresenter;

    /**
     * 一般隐患调用获取隐患流程处理
     *
     * @param context
     * @param taskId
     */
    public static void readWorkFlow(Context context, long taskId, int taskType)
    {
        // Passing 0 as the reception type means no reception-type extra is added to the intent.
        readWorkFlow(context, taskId, taskType, 0);
    }

    /**
     * 一般隐患调用获取隐患流程处理
     *
     * @param context
     * @param taskId
     * @param taskRecepType
     */
    public static void readWorkFlow(Context context, long taskId, int taskType, int taskRecepType)
    {
        Intent intent = new Intent(context, WorkFlowReadAty.class);
        intent.putExtra("INTENT_KEY_TASK_ID", taskId);
        intent.putExtra("INTENT_KEY_TASK_TYPE", taskType);
        // Zero counts as unset and is left out, so the started screen sees whatever default it
        // reads for a missing extra.
        if (taskRecepType != 0)
            intent.putExtra("INTENT_KEY_TASK_RECEP_TYPE", taskRecepType);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as an application or service context; without it startActivity throws.
        if (!(context instanceof Activity))
        {//不是activity使用,加上任务栈标识
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 当告警消息直接调用的时候,走这个接口的告警流程处理
     *
     * @param context
     * @param taskData
     */
    public static void readWorkFlow(Context context, DangerTask taskData)
    {
        Intent intent = new Intent(context, WorkFlowReadAty.class);
        // No task id is put here; the DangerTask is passed whole, and in onCreate its alarm event
        // id decides whether the alarm path runs.
        intent.putExtra("INTENT_KEY_TASK_DATA", taskData);
        if (!(context instanceof Activity))
        {//不是activity使用,加上任务栈标识
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The listener is set before any startTask call so the first result is not missed, and
        // every later onRefresh uses it, including the one after an alarm becomes a task.
        mDtlTaskPresenter = new DtlTaskPresenter(this, this);
        mDtlTaskPresenter.setTaskReceptionType(taskRecepType);
        mDtlTaskPresenter.setGetDataListener(new OnGetDataSuccessListener<DangerTask>()
        {
            @Override
            public void onSuccess(String msg, DangerTask data)
            {
                //显示楼宇名称
                mTitle.setText(data.getBuildingName());
                //隐患的描述,位置,
                //隐患的图片和视频
                mDangerFrom.setData(data, data.getPhotos());
                //处理的步骤
                mAdapters[0].clean(false);
                // The list is cleared just before this add, so each refresh replaces the steps
                // instead of appending the same receptions again.
                mAdapters[0].addData(data.getTaskReceptionList());
                NotifyCenter.trigger(1006);
            }
        });

        // The task path needs both a positive id and a live connection; otherwise control falls to
        // the alarm check, which runs only when taskData exists with a non-zero alarm event id,
        // and if neither holds nothing is loaded.
        if (taskId>0&&NetworkUtil.isNetConnected(this))
        {
            mDtlTaskPresenter.setTaskId(taskId);
            onRefresh();
        } else if (taskData != null && taskData.getAlarmEventId() != 0)
        {//alarmEventId!=0表示告警的处理
            DtlAlarmPresenter alarmPresenter = new DtlAlarmPresenter(this, this);
            alarmPresenter.setAlarmEventId(taskData.getAlarmEventId());
            alarmPresenter.setGetDataListener(new OnGetDataSuccessListener<AlarmDevice>()
            {
                @Override
                public void onSuccess(String msg, AlarmDevice data)
                {
                    mTitle.setText(data.getBuildingName());
                    // The alarm response fills in timing, count, position and description on the
                    // existing taskData, so that same object can be handed to mDangerFrom below.
                    taskData.setFirstAlarmTime(data.getFirstAlarmTime());
                    taskData.setLastAlarmTime(data.getLastAlarmTime());
                    taskData.setAlarmCount(data.getAlarmCount());
                    taskData.setPosition(data.getPosition());
                    taskData.setDangerDesc(data.getDangerDesc());

                    mDangerFrom.setData(taskData, data.getPhotos());//显示隐患的类型,或者告警的设备类型,还有位置

                    // A non-zero result id means the alarm was already handled; that handling is
                    // shown as one built reception step, with the result time read as
                    // milliseconds, since new Date(long) takes milliseconds.
                    if (data.getResultId() != 0)
                    {//已有处理结果,添加处理步骤
                        TaskReception reception = new TaskReception();
                        reception.setWorkFlowDefName(getString(R.string.inspect_major_header_alarm_reception));
                        reception.setDealStamp(DateFmtUtil.formatDtl(new Date(data.getResultTime())));
                        reception.setWorkFlowActName(data.getResult());
                        reception.setDealUserName(data.getManageUserName());
                        reception.setDealUserRoleName(data.getManageUserRole());
                        reception.setIsManage(1);

                        List<TaskReception> mList = new ArrayList<>();
                        mList.add(reception);
                        mAdapters[0].addData(mList);
                    }
                    // The mute check runs only after the alarm details arrive, because it needs
                    // the unit id and unit type from this response.
                    initDeviceMute(data.getDeviceUnitId(), data.getUnitTypeId());
                }
            }).startTask();
        }
    }

    /**
     * 初始化设备静音
     * <p>
     * 添加静音按钮前主动判断是否可以静音,如果可以静音才添加
     */
    private void initDeviceMute(final long unintId, int typeId)
    {
        DevicePropertyPresenter presenter = new DevicePropertyPresenter(this, this);
        presenter.setTypeId(typeId);
        presenter.setGetDataListener(new OnGetDataSuccessListener<DeviceProperty>()
        {
            @Override
            public void onSuccess(String msg, DeviceProperty data)
            {
                // Only a value of 1 adds the button and creates the presenter; any other value
                // leaves the screen without a mute action.
                if (data.getActiveConnected() == 1)
                {
                    setRightBtn(1, R.drawable.barbtn_mute);//添加设备静音按钮
                    deviceActiveConnectPresenter = new DeviceActiveConnectPresenter(WorkFlowReadAty.this, WorkFlowReadAty.this);
                    deviceActiveConnectPresenter.setUnitId(unintId);
                    deviceActiveConnectPresenter.setGetDataListener(new OnGetDataSuccessListener()
                    {
                        @Override
                        public void onSuccess(String msg, Object data)
                        {
                        }
                    });
                }
            }
        }).startTask(true);
    }

    @Override
    protected void onRightBtnClick(int btnId)
    {
        //解除告警静音
        if (deviceActiveConnectPresenter != null)
        {
            // btnId is not checked, so any right-button click starts the unmute request once the
            // presenter exists.
            deviceActiveConnectPresenter.startTask(true);
        }
    }

    @Override
    protected void onRefresh()
    {
        // Reloads with whatever task id mDtlTaskPresenter currently holds, so callers set that id
        // first.
        mDtlTaskPresenter.startTask();
    }

    @Override
    public void onWrite(int result, String describe, List<String> photos, Intent userData)
    {
        // After an alarm result returns a task id the field is non-zero, so later submissions on
        // the same screen take the task path.
        if (taskId != 0) {//已有任务,保存流程处理记录
            saveWorkflowForTask(result, describe, photos, userData);
        } else {//告警处理
            setAlarmResult(result, describe, photos, userData);
        }

        //提交期间禁用按钮,避免重复点击
        setMenuEnable(false);
    }

    /**
     * 保存流程处理记录
     */
    private void saveWorkflowForTask(int result, String describe, List<String> photos, Intent userData)
    {
        SaveWorkflowPresenter presenter = new SaveWorkflowPresenter(this, this);
        presenter.setActId(result);
        presenter.setPhotos(photos);
        presenter.setDescribe(describe);
        // The workflow id comes from the inherited mWorkflow, which is reset only after a
        // successful save.
        presenter.setSearchId(mWorkflow.getWorkflowId());
        presenter.setTaskType(taskType);
        presenter.setGetDataListener(new OnGetDataSuccessListener()
        {
            @Override
            public void onSuccess(String msg, Object data)
            {
                setMenuVisible(false);//隐患处理成功了直接隐藏按钮
                onRefresh();
                requestRemoteSteps();
                mWorkflow.reset();
                NotifyCenter.trigger(1002);
            }

            @Override
            public boolean onFailed(String msg, int errCode, Object data)
            {
                setMenuEnable(true);//服务器处理失败,重新激活按钮
                return super.onFailed(msg, errCode, data);
            }
        }).startTask();
    }

    /**
     * 设备告警结果保存,这个时候就只能用告警的提交了
     *
     * @param result
     * @param describe
     * @param photos
     */
    private void setAlarmResult(int result, String describe, List<String> photos, Intent userData)
    {
        SetAlarmResultPresenter presenter = new SetAlarmResultPresenter(this, this);
        // alarmId is inherited and is the only link to the alarm in this request; no task id is
        // sent.
        presenter.setAlarmEventId(alarmId);
        presenter.setResultId(result);
        presenter.setDescribe(describe);
        presenter.setPhotos(photos);
        presenter.setGetDataListener(new OnGetDataSuccessListener<Map<String, String>>()
        {
            @Override
            public void onSuccess(String msg, Map<String, String> data)
            {
                setMenuVisible(false);//防止多次响应，直接隐藏按钮
                NotifyCenter.trigger(1002);
                //下一步的告警的反馈,获取taskId,然后隐患处理一样的
                String taskId = data.get("taskId");
                // The local taskId string shadows the field, which is why the field is written
                // through WorkFlowReadAty.this. Example: a value of "87" sets the field to 87 and
                // reloads details as a task, and later onWrite calls then save workflow steps. A
                // missing, empty or non-digit value such as "-3" closes the screen.
                if (!TextUtils.isEmpty(taskId) && TextUtils.isDigitsOnly(taskId))
                {
                    WorkFlowReadAty.this.taskId = Long.parseLong(taskId);
                    mDtlTaskPresenter.setTaskId(WorkFlowReadAty.this.taskId);
                    onRefresh();
                    requestRemoteSteps();
                    mWorkflow.reset();
                } else
                {
                    finish();//关闭当前界面
                }
            }

            @Override
            public boolean onFailed(String msg, int errCode, Map<String, String> data)
            {
                setMenuEnable(true);//提交失败了,重新激活按钮
                return super.onFailed(msg, errCode, data);
            }
        }).startTask();
    }
}
