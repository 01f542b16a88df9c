/*
 * Builds a new test repair task in a form. The model comes from intent extras: agency, project and
 * a base task name with a date suffix. Only the task name is editable, and only in add mode.
 * Finishing from the menu launches ListTaskAty with the name and build time. In the background it
 * then stores the task JSON, with its selected systems cut down to id and name, in
 * DoingTaskDBHelper's TABLE_TASK_INFO under the intent's task id, and ends with RESULT_OK.
 */
package base.ixnomex.com.business.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.repair.model.FireSysNode;
import base.ixnomex.com.business.repair.model.RepairTask;
import base.ixnomex.com.common.activity.BaseEditAty;
import base.ixnomex.com.common.activity.BaseItemAty;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.presenter.AsyncPresenter;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.utils.JsonUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 *创建测试任务
 */
public class BuildTestTaskAty extends BaseItemAty<RepairTask> {
    /**
     * Row ids shared by preferItemConfigs, showModel and collectItem.
     */
    private static final int ITEM_ID_TASK_TYPE=1;
    private static final int ITEM_ID_PROJECT_NAME=2;
    private static final int ITEM_ID_TASK_NAME=3;
    private static final int ITEM_ID_TASK_PROPERTY=4;
    private static final int ITEM_ID_PARTNER=5;
    private static final int ITEM_ID_AGENCY_NAME=6;

    @Override
    protected void onPrepareParams(Bundle savedInstanceState) {
        super.onPrepareParams(savedInstanceState);
        // Every row gets one shared style; the padding arrays hold dimension resource ids rather
        // than pixel values.
        mItemStyle.layoutType= 0;
        mItemStyle.edgePadding=new int[]{R.dimen.edge_distance_middle_plus,0,R.dimen.edge_distance_middle_plus, 0};
        mItemStyle.titlePadding=new int[]{0,R.dimen.edge_distance_middle_plus,R.dimen.edge_distance_middle_plus,R.dimen.edge_distance_middle_plus};
        mItemStyle.contentPadding=new int[]{0,R.dimen.edge_distance_middle_plus,0,R.dimen.edge_distance_middle_plus};
        mItemStyle.iconPadding=new int[]{R.dimen.edge_distance_small,R.dimen.edge_distance_middle_plus,R.dimen.edge_distance_small,R.dimen.edge_distance_middle_plus};
        mItemStyle.titleSize= R.dimen.text_size_middle;
        mItemStyle.contentSize= R.dimen.text_size_middle;
        mItemStyle.titleColor= R.color.text_title;
        mItemStyle.contentColor= R.color.text_title;
        mItemStyle.textBackground= R.drawable.selector_editor_dash_line;
    }

    @Override
    protected String preferTitle() {
        return getString(R.string.repair_build_task);
    }

    @Override
    protected void onCreateViewFinish() {
        // The single menu item, id 1, takes the place of the save button that preferShowSaveButton
        // hides.
        setMenu(new BaseMenuAty.Menu(1,getString(R.string.repair_execute_task)));
    }

    @Override
    protected void onMenuClick(int id, BaseMenuAty.Menu menu, int index) {
        // Any menu click starts the base class's finish-edit flow, since only one item exists.
        tryFinishEdit(true,true);
    }

    @Override
    protected List<BaseEditAty.ItemConfig> preferItemConfigs() {
        List<BaseEditAty.ItemConfig> itemConfigs=new ArrayList<>();
        // Five rows, all marked not empty; only the task name row can be edited, and only when
        // isAddMode is true.
        itemConfigs.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_AGENCY_NAME).setTitle(getString(R.string.detail_enterprise_name)).setEditable(false).setModifiable(false).setNotEmpty(true));
        itemConfigs.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_PROJECT_NAME).setTitle(getString(R.string.repair_project_name)).setEditable(false).setModifiable(false).setNotEmpty(true));
        itemConfigs.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_TASK_NAME).setTitle(getString(R.string.repair_task_name)).setEditable(isAddMode).setNotEmpty(true));
        itemConfigs.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_TASK_TYPE).setTitle(getString(R.string.repair_task_type)).setEditable(false).setModifiable(false).setNotEmpty(true));
        itemConfigs.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_TASK_PROPERTY).setTitle(getString(R.string.repair_task_property)).setEditable(false) .setModifiable(false).setNotEmpty(true));
        return itemConfigs;
    }

    private TextView tv_remind;
    @Override
    protected void createFooterView(LinearLayout linearLayout) {
        // The hint is created once. On later calls it is re-added if it was detached, or moved by
        // bringChildToFront to the end of the child list, which keeps it last in the LinearLayout.
        if(tv_remind==null){
            tv_remind=new TextView(this);
            tv_remind.setText(R.string.repair_build_task_remind);
            ResourceUtil.setTextSize(tv_remind,R.dimen.text_size_def);
            ResourceUtil.setTextColor(tv_remind,R.color.text_content);
            ResourceUtil.setPadding(tv_remind,R.dimen.edge_distance_middle);
            linearLayout.addView(tv_remind);
        }else{
            if(linearLayout.indexOfChild(tv_remind)>=0)
                linearLayout.bringChildToFront(tv_remind);
            else
                linearLayout.addView(tv_remind);
        }
    }

    @Override
    protected RepairTask preferShownModel(RepairTask inputTModel) {
        // inputTModel is ignored. The task name is the extra plus the "MMdd_1" pattern: a base
        // name X gives X, then the two-digit month and day, then "_1". A missing extra makes the
        // concatenation start with "null".
        RepairTask task=new RepairTask();
        SimpleDateFormat dateFormat=new SimpleDateFormat("MMdd_1");
        task.setTaskName(getIntent().getStringExtra("INTENT_KEY_TASK_NAME")+dateFormat.format(new Date()));
        task.setAgencyName(getIntent().getStringExtra("INTENT_KEY_AGENCY_NAME"));
        task.setProjectName(getIntent().getStringExtra("INTENT_KEY_PROJECT_NAME"));
        return task;
    }

    @Override
    protected void showModel(RepairTask task) {
        setContent(ITEM_ID_AGENCY_NAME,task.getAgencyName());
        setContent(ITEM_ID_PROJECT_NAME,task.getProjectName());
        setContent(ITEM_ID_TASK_NAME,task.getTaskName());
        // Type and property are fixed strings, not read from the model.
        setContent(ITEM_ID_TASK_TYPE,getString(R.string.repair_task_type_test));
        setContent(ITEM_ID_TASK_PROPERTY,getString(R.string.repair_task_property_plan));
    }

    @Override
    protected boolean collectItem(RepairTask outputModel, BaseEditAty.ItemConfig itemConfig, ItemBean itemData) {
        // Returning true marks the row as handled. Only the task name is copied into outputModel;
        // the other known rows are accepted without copying, and unknown ids return false.
        switch (itemConfig.getItemId()){
            case ITEM_ID_TASK_NAME:
                outputModel.setTaskName(itemData.shownContent);
                return true;
            case ITEM_ID_PROJECT_NAME:
            case ITEM_ID_TASK_TYPE:
                return true;
            case ITEM_ID_TASK_PROPERTY:
            case ITEM_ID_PARTNER:
                return true;
        }
        return false;
    }

    @Override
    protected void onEditFinish(final RepairTask task) {
        // The build time is set first so the extra below carries it.
        task.setBuildTime(System.currentTimeMillis());
        // Copying the incoming intent forwards its extras, including the task id and selected
        // systems, along with the name and build time.
        startActivity(this,ListTaskAty.class,new Intent(getIntent())
                .putExtra("INTENT_KEY_TASK_NAME",task.getTaskName())
                .putExtra("INTENT_KEY_TASK_BUILD_TIME",task.getBuildTime()));
        new AsyncPresenter(this,this){
            @Override
            protected void doInBackground() {
                try{
                    // Each selected system is copied with only its id and name, so other fields
                    // stay out of the stored JSON; a null list stores an empty one.
                    List<FireSysNode> selectTask= JsonUtil.getList(getIntent().getStringExtra("INTENT_KEY_TASK"),FireSysNode.class);
                    List<FireSysNode> newSelectTask=new ArrayList<>();
                    if(selectTask!=null){
                        for (FireSysNode sysNode:selectTask){
                            FireSysNode sysNode1=new FireSysNode();
                            sysNode1.setSystemId(sysNode.getSystemId());
                            sysNode1.setSystemName(sysNode.getSystemName());
                            newSelectTask.add(sysNode1);
                        }
                    }
                    task.setSelectTask(newSelectTask);
                    // A missing task id defaults to 0 and is stored as its decimal string key.
                    long taskId=getIntent().getLongExtra("INTENT_KEY_TASK_ID",0L);
                    DoingTaskDBHelper.getInstance().saveValueOnTable(JsonUtil.toJson(task), DoingTaskDBHelper.TABLE_TASK_INFO,Long.toString(taskId));
                }catch (Exception ignored){ }
            }

            @Override
            protected void onComplete() {
                // The caller gets RESULT_OK after the background save step has finished.
                setResult(Activity.RESULT_OK);
                finish();
            }
        }.startTask();
    }

    @Override
    protected BasePresenter preferDownloadPresenter() {
        // No presenter is supplied; the shown model comes from preferShownModel instead.
        return null;
    }

    @Override
    protected boolean preferShowSaveButton() {
        return false;
    }


}
