/*
 * Screen for rectifying a hazard. It reuses the workflow reading screen but replaces the remote
 * workflow steps with a single local "rectify" button. When that step is written, the screen
 * returns the original intent extras plus the entered description and photos to the caller, then
 * closes.
 */
package base.ixnomex.com.business.inspect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.model.DangerTask;
import base.ixnomex.com.business.inspect.major.model.TaskReception;
import base.ixnomex.com.business.inspect.major.model.WorkButton;
import base.ixnomex.com.common.activity.BaseMenuAty;

import java.util.ArrayList;
import java.util.List;

public class RectifyAty extends WorkFlowReadAty {

    /**
     * Each non-null extra intent has its extras merged into the launch intent, so later ones
     * overwrite keys with the same name. The caller receives the result in onActivityResult under
     * request code 50005.
     */
    public static void startRectify(Activity context, long taskId, int taskType, Intent... others) {
        Intent params = new Intent(context, RectifyAty.class);
        params.putExtra(INTENT_KEY_TASK_ID, taskId);
        params.putExtra(INTENT_KEY_TASK_TYPE, taskType);
        if(others != null && others.length > 0) {
            for (Intent each : others) {
                if(each != null)
                    params.putExtras(each);
            }
        }
        context.startActivityForResult(params, 50005);
    }

    @Override
    protected void preferIntentParams() {
        super.preferIntentParams();
        // When no DangerTask was passed, one is built with a single reception that holds the
        // description from INTENT_KEY_DANGER_DES, so a patrol-type header still has a first
        // reception to show.
        if (taskData == null) {
            taskData = new DangerTask();
            taskData.setTaskTypeId(taskType);
            TaskReception recep = new TaskReception();
            recep.setDealDesc(getIntent().getStringExtra("INTENT_KEY_DANGER_DES"));
            ArrayList<TaskReception> receps = new ArrayList<>();
            receps.add(recep);
            taskData.setTaskReceptionList(receps);
        }
        manageEnable = true; // 强制允许流程操作
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean preferRemoteSteps(Workflow wf) {
        WorkButton bt = new WorkButton();
        // The same id is checked in onMenuClick to recognise this button.
        bt.setId(-5498516);
        bt.setName(getString(R.string.inspect_major_patorl_rectify));
        List<WorkButton> btns = new ArrayList<>();
        btns.add(bt);
        // These custom steps replace the remote step request, and returning false stops that
        // request from happening.
        wf.setCustomSteps(0, btns);
        return false; // 拒绝远程流程
    }

    @Override
    protected void onMenuClick(int type, BaseMenuAty.Menu menu, int position) {
        if(menu.menuId == -5498516 && mWorkflow != null){
            // The write uses task id 0 rather than taskId, and taps on any other menu are ignored.
            mWorkflow.write(0, new Intent().putExtra("INTENT_KEY_MENUS_INDEX", position));
        }
    }

    @Override
    public void onWrite(int result, String describe, List<String> photos, Intent userData) {
        // The photos list is copied into a new ArrayList, so it must not be null when this runs.
        setResult(RESULT_OK, new Intent().putExtras(getIntent()) // 传入原始参数
                .putStringArrayListExtra("INTENT_KEY_PHOTOS", new ArrayList<>(photos))
                .putExtra("INTENT_KEY_DESCRIBE", describe));
        finish();
    }
}
