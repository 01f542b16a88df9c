/*
 * Offline variant of the patrol screen. Instead of downloading a check point, it reads a TaskPoint
 * passed as JSON in the intent and serves the position, check items, workflow buttons and hazards
 * from that object. Results are saved only locally, and facilities are not checked. After a
 * successful local save of a point that has a related task, it returns the related point's code,
 * name and interval to the caller as RESULT_OK extras.
 */
package base.ixnomex.com.business.inspect.major.offline;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.Workflow;
import base.ixnomex.com.business.inspect.major.PatrolAty;
import base.ixnomex.com.business.inspect.major.model.CheckPoint;
import base.ixnomex.com.business.inspect.major.model.TaskPoint;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class PatrolOfflineAty extends PatrolAty {

    /**
     * These keys, down to INTENT_KEY_RELATED_MESSAGE, name extras of the result intent built in
     * saveInpsectResultLoacl.
     */
    public static final String INTENT_KEY_TASK_POINT = "INTENT_KEY_TASK_POINT";
    public static final String INTENT_KEY_TASK_RULE_ID = "INTENT_KEY_TASK_RULE_ID";
    public static final String INTENT_KEY_TASK_RULE_RAME = "INTENT_KEY_TASK_RULE_RAME";
    public static final String INTENT_KEY_RELATED_POINT = "INTENT_KEY_RELATED_POINT";
    public static final String INTENT_KEY_RELATED_NAME = "INTENT_KEY_RELATED_NAME";
    public static final String INTENT_KEY_RELATED_TIME = "INTENT_KEY_RELATED_TIME";
    public static final String INTENT_KEY_RELATED_MESSAGE = "INTENT_KEY_RELATED_MESSAGE";

    /**
     * 巡检点数据
     */
    public static final String INTENT_KEY_TASK_POINT_DATA = "INTENT_KEY_TASK_POINT_DATA";

    /**
     * Set once in preferIntentParams. Most overrides below dereference it without a null check.
     */
    private TaskPoint mTaskPoint;

    @Override
    protected void preferIntentParams() {
        super.preferIntentParams();
        // The intent must carry the point under INTENT_KEY_TASK_POINT_DATA; the JSON is logged
        // before it is parsed.
        String dataJson = getIntent().getStringExtra(INTENT_KEY_TASK_POINT_DATA);
        LogUtil.logd(dataJson);
        // Both fields refer to the same object, so base-class code that works on mCheckPoint sees
        // the offline data.
        mCheckPoint = mTaskPoint = JsonUtil.getObject(dataJson, TaskPoint.class);
    }

    @Override
    protected void initMenus() {
        List<BaseMenuAty.Menu> menus = new ArrayList<>();
        // Only one menu is offered: id 2, the finish action.
        menus.add(new BaseMenuAty.Menu(2, getString(R.string.inspect_major_patorl_finish), 0));
        setMenu(menus);
    }

    @Override
    protected void downloadCheckPointInfo() {
        // The header reads as the position followed by the type name in 【】, for example a position
        // "B2" and type "Valve" show as "B2【Valve】".
        tv_patrol_position.setText(mTaskPoint.getPosition() + "【" + mTaskPoint.getPointTypeName() + "】");
        downloadPatorlInfo(mTaskPoint);
    }

    @Override
    protected void downloadPatorlInfo(CheckPoint point) {
        mAdapter.addGroupData(point.getCheckReqStaList());
        Workflow workflow = mAdapter.getWorkFlow();
        // Reuses the adapter's workflow if it has one; otherwise it creates a full-screen one with
        // id 771 and attaches it. In both cases, step 0 gets the task's own button list.
        if (workflow != null) {
            workflow.setCustomSteps(0, mTaskPoint.getTaskButtonList());
        } else {
            workflow = new Workflow(this, 771).setFullScreen(true);
            workflow.setCustomSteps(0, mTaskPoint.getTaskButtonList());
            mAdapter.setWorkFlow(workflow);
        }
        //下载隐患
        downloadInspectDanger(point.getPointId());
    }

    @Override
    protected boolean preferSubmitRemote() {
        return false;
    }

    @Override
    protected void checkFacility() {
        //离线不判断设施
    }

    @Override
    protected void onTaskPointSaved(TaskPoint newTaskPoint) {
        //使用离线点更新描述字段
        newTaskPoint.setTaskDesc(mTaskPoint.getTaskDesc());
        //使用离线任务的关联关系信息
        if (mTaskPoint.getHasRelatedTask() == 1) {
            // The three relation fields are copied only when the offline point has a related task;
            // otherwise newTaskPoint keeps its own values.
            newTaskPoint.setHasRelatedTask(1);
            newTaskPoint.setRelatedPointId(mTaskPoint.getRelatedPointId());
            newTaskPoint.setRelatedPointCode(mTaskPoint.getRelatedPointCode());
        }
    }

    @Override
    protected void downloadInspectDanger(long pointId) {
        // Does nothing unless loadRemoteResult is set; hazards are then taken from the point's
        // item list instead of being downloaded.
        if (loadRemoteResult) {
            //使用离线数据
            pickInspectDangers(mTaskPoint.getItemList(), true);
            if (hasRepeatDanger) {
                tv_patrol_tip.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected boolean saveInpsectResultLoacl(boolean finish) {
        // The result extras are set only when the base save succeeded and the point has a
        // non-empty related point code.
        boolean succ = super.saveInpsectResultLoacl(finish);
        if (succ && mTaskPoint != null
                && mTaskPoint.getHasRelatedTask() == 1
                && !TextUtils.isEmpty(mTaskPoint.getRelatedPointCode())) {
            Intent intent = new Intent();
            intent.putExtra(INTENT_KEY_TASK_POINT, mTaskPoint.getQrCode());
            intent.putExtra(INTENT_KEY_TASK_RULE_ID, mTaskPoint.getRuleId());
            intent.putExtra(INTENT_KEY_TASK_RULE_RAME, mTaskPoint.getRuleName());
            intent.putExtra(INTENT_KEY_RELATED_POINT, mTaskPoint.getRelatedPointCode());
            // Position and type name are joined with no separator.
            intent.putExtra(INTENT_KEY_RELATED_NAME, mTaskPoint.getRelatedPosition() + mTaskPoint.getRelatedPointTypeName());
            intent.putExtra(INTENT_KEY_RELATED_TIME, mTaskPoint.getRelatedInterval());
            setResult(Activity.RESULT_OK, intent);
        }
        return succ;
    }
}
