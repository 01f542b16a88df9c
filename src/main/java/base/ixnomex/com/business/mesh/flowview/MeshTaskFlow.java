/*
 * Maps grid-task flow codes to menu labels, screen launches and configured viewers. Each code is a
 * distinct single bit, so a permission mask can be checked against the fixed list in
 * getPermisionMenu to build the action menu. A chosen entry goes to onMenuClick or
 * onTaskListMenuClick, which open MeskTaskFlowAty with the code and task data in the Intent. That
 * activity then calls getFlowViewer with the same code to build and configure its viewer.
 * getFunctionDescribe supplies the text both for menu entries and for the launched screen's title.
 */
package base.ixnomex.com.business.mesh.flowview;

import android.content.Context;
import android.content.Intent;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.mesh.GridTask;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.model.base.Ident;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.BitUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 网格化流程视图管理生成器
 */
public class MeshTaskFlow {

    /**
     * 开始检查
     */
    public static final int MESH_FUNC_START_INSPECT = 1 << 6;
    /**
     * 继续检查
     */
    public static final int MESH_FUNC_CONTINUE_INSPECT = 1 << 7;
    /**
     * 整改
     */
    public static final int MESH_FUNC_START_REINSPECT = 1 << 8;
    /**
     * 继续整改
     */
    public static final int MESH_FUNC_CONTINUE_REINSPECT = 1 << 9;
    /**
     * 复查
     */
    public static final int MESH_FUNC_DELAY_REINSPECT = 1 << 10;
    /**
     * 归档
     */
    public static final int MESH_FUNC_FILED = 1 << 11;
    /**
     * 复查上报
     */
    public static final int MESH_FUNC_REPORT_CONFIRM = 1 << 12;
    /**
     * 退回复查
     */
    public static final int MESH_FUNC_BACKTO_REINSPECT = 1 << 13;
    /**
     * 转交
     */
    public static final int MESH_FUNC_TRANSFER_CONFIRM = 1 << 14;
    /**
     * 结案
     */
    public static final int MESH_FUNC_CLOSE_CASE = 1 << 15;
    /**
     * 组织退回
     */
    public static final int MESH_FUNC_DELIVER_SENDBACK = 1 << 16;
    /**
     * 组织反馈
     */
    public static final int MESH_FUNC_DELIVER_FEEDBACK = 1 << 17;
    /**
     * 消息处理-已结案
     */
    public static final int MESH_FUNC_CLOSE_INFO = 1 << 18;

    /**
     * Bits 19 to 23 are taken by the supervision codes below, so this code and MESH_FUNC_DELETE
     * sit at bits 24 and 25. In getFlowViewer it is one of five codes whose viewer is built with
     * setLocate(true); the other four are the start and continue inspect and reinspect codes.
     */
    public static final int MESH_FUNC_CLOSE_DOOR = 1 << 24;
    /**
     * 删除
     */
    public static final int MESH_FUNC_DELETE = 1 << 25;
    /**
     * 检查记录
     */
    public static final int MESH_FUNC_CHECK_INSPECT_RECORD = 1;
    /**
     * 检查环节问题
     */
    public static final int MESH_FUNC_CHECK_INSPECT_PROBLEM = 1 << 1;
    /**
     * 整改记录
     */
    public static final int MESH_FUNC_CHECK_REINSPECT_RECORD = 1 << 2;
    /**
     * 整改环节问题
     */
    public static final int MESH_FUNC_CHECK_REINSPECT_PROBLEM = 1 << 3;
    /**
     * 整改督办记录
     */
    public static final int MESH_FUNC_CHECK_REINSPECT_STEPS = 1 << 4;
    /**
     * 查看上报记录
     */
    public static final int MESH_FUNC_CHECK_REPORT = 1 << 5;


    /**
     * 行政登记记录
     */
    public static final int SUPERVISION_REGISTER_RECORD = 1 << 19;
    /**
     * 行政处罚记录
     */
    public static final int SUPERVISION_PUNISH_RECORD = 1 << 20;

    /**
     * 行政登记
     */
    public static final int SUPERVISION_REGISTER = 1 << 21;
    /**
     * 行政处罚
     */
    public static final int SUPERVISION_PUNISH = 1 << 22;

    /**
     * 案件处理管理端-结案
     */
    public static final int SUPERVISION_FUNC_CLOSE = 1 << 23;

    /**
     * 获取指定权限的菜单项
     */
    public List<Ident> getPermisionMenu(Context context, long permissionBit) {
        // The order of this array is the order of the returned menu. Only these thirteen action
        // codes can ever appear, so the view-only record codes, MESH_FUNC_CLOSE_INFO,
        // MESH_FUNC_DELETE and the supervision codes are never offered here, whatever bits the
        // mask holds.
        int[] menuList = new int[]{
                MESH_FUNC_CLOSE_DOOR,
                MESH_FUNC_START_INSPECT,
                MESH_FUNC_CONTINUE_INSPECT,
                MESH_FUNC_START_REINSPECT,
                MESH_FUNC_CONTINUE_REINSPECT,
                MESH_FUNC_DELAY_REINSPECT,
                MESH_FUNC_FILED,
                MESH_FUNC_REPORT_CONFIRM,
                MESH_FUNC_BACKTO_REINSPECT,
                MESH_FUNC_TRANSFER_CONFIRM,
                MESH_FUNC_CLOSE_CASE,
                MESH_FUNC_DELIVER_SENDBACK,
                MESH_FUNC_DELIVER_FEEDBACK,
        };
        // A new list is built on each call, and it stays empty when no entry passes the bit check,
        // for example with a mask of 0.
        List<Ident> listMenu = new ArrayList<>();
        for (int menu : menuList) {
            // Each code's single bit is tested against the mask through BitUtil.hasBit. Example: a
            // mask of MESH_FUNC_START_INSPECT | MESH_FUNC_FILED, that is 64 | 2048 = 2112, gives
            // two entries with ids 64 and 2048 in array order, provided hasBit reports both bits
            // present.
            if (BitUtil.hasBit(menu, permissionBit)) {
                Ident ident = new Ident();
                // The id holds the code itself, so the caller can pass it back unchanged as the
                // type argument of onMenuClick or getFlowViewer.
                ident.setId(menu);
                ident.setName(getFunctionDescribe(menu));
                listMenu.add(ident);
            }
        }
        return listMenu;
    }

    /**
     * 功能入口说明
     */
    public String getFunctionDescribe(int type) {
        // Codes without a case fall through and return this empty string. These include
        // MESH_FUNC_CLOSE_INFO, MESH_FUNC_DELETE, the six view-only record codes and the two
        // supervision record codes. Passed to onMenuClick, such a code gives the screen an empty
        // title.
        String text = "";
        switch (type) {
            case MESH_FUNC_START_INSPECT:
                text = ResourceUtil.getString(R.string.mesh_operate_start_inspect);
                break;
            case MESH_FUNC_CONTINUE_INSPECT:
                text = ResourceUtil.getString(R.string.mesh_operate_continue_inspect);
                break;
            case MESH_FUNC_START_REINSPECT:
                text = ResourceUtil.getString(R.string.mesh_operate_reinspect);
                break;
            case MESH_FUNC_CONTINUE_REINSPECT:
                text = ResourceUtil.getString(R.string.mesh_operate_continue_reinspect);
                break;
            case MESH_FUNC_DELAY_REINSPECT:
                text = ResourceUtil.getString(R.string.mesh_operate_delay_reinspect);
                break;
            case MESH_FUNC_FILED:
                text = ResourceUtil.getString(R.string.mesh_operate_inspect_filed);
                break;
            case MESH_FUNC_REPORT_CONFIRM:
                text = ResourceUtil.getString(R.string.mesh_operate_reinspect_report);
                break;
            case MESH_FUNC_BACKTO_REINSPECT:
                text = ResourceUtil.getString(R.string.mesh_operate_reinspect_sendback);
                break;
            case MESH_FUNC_TRANSFER_CONFIRM:
                text = ResourceUtil.getString(R.string.mesh_operate_reinspect_transfer);
                break;
            case MESH_FUNC_CLOSE_CASE:
                text = ResourceUtil.getString(R.string.mesh_operate_reinspect_close);
                break;
            case MESH_FUNC_DELIVER_SENDBACK:
                text = ResourceUtil.getString(R.string.mesh_operate_deliver_sendback);
                break;
            case MESH_FUNC_DELIVER_FEEDBACK:
                text = ResourceUtil.getString(R.string.mesh_operate_deliver_feedback);
                break;
            case SUPERVISION_REGISTER:
                text = ResourceUtil.getString(R.string.supervision_operate_register);
                break;
            case SUPERVISION_PUNISH:
                text = ResourceUtil.getString(R.string.supervision_operate_punish);
                break;
            // Shares its label with MESH_FUNC_CLOSE_CASE, so the two codes cannot be told apart by
            // their text.
            case SUPERVISION_FUNC_CLOSE:
                text = ResourceUtil.getString(R.string.mesh_operate_reinspect_close);
                break;
            case MESH_FUNC_CLOSE_DOOR:
                text = ResourceUtil.getString(R.string.mesh_operate_agency_close_door);
                break;
        }
        return text;
    }

    /**
     * Opens the flow screen for a single task. data is dereferenced, so it must not be null. The
     * task id is sent as a string under a literal key that MeskTaskFlowAty reads back with the
     * same literal. The table id and version are later handed to the viewer through setMeshTableId
     * and setMeshTableVersion.
     */
    public void onMenuClick(Context context, OnLoadDataListener loadDataListener, int type, GridTask data) {
        // The title text comes from getFunctionDescribe, so any code without a label there opens a
        // screen with an empty title.
        BaseAty.startActivity(context, MeskTaskFlowAty.class,
                new Intent()
                        .putExtra("KEY_BAR_TITLE", getFunctionDescribe(type))
                        .putExtra(MeskTaskFlowAty.INTENT_KEY_FLOW_TYPE, type)
                        .putExtra("INTENT_KEY_TASK_ID", Long.toString(data.getTaskId()))
                        .putExtra(MeskTaskFlowAty.INTENT_KEY_TABLE_ID, data.getTableId())
                        .putExtra(MeskTaskFlowAty.INTENT_KEY_TABLE_VERSION, data.getTableVersion()));
    }

    /**
     * Batch variant: taskIdList is passed unchanged as the task-id extra. No table id or version
     * is sent, so the activity falls back to 0 for both.
     */
    public void onTaskListMenuClick(Context context, OnLoadDataListener loadDataListener, int type, String taskIdList) {
        BaseAty.startActivity(context, MeskTaskFlowAty.class,
                new Intent()
                        .putExtra("KEY_BAR_TITLE", getFunctionDescribe(type))
                        .putExtra(MeskTaskFlowAty.INTENT_KEY_FLOW_TYPE, type)
                        .putExtra("INTENT_KEY_TASK_ID", taskIdList));
    }

    /**
     * 获取管理流程操作视图
     *
     * @param type 管理环节类型
     * @return 对应的操作视图，如果不存在视图，则返回 null
     */
    public BaseFlowViewer getFlowViewer(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int type) {
        // Any code without a case returns null, including 0 and all five supervision codes.
        // MeskTaskFlowAty then shows no content and no submit menu.
        BaseFlowViewer viewer = null;
        switch (type) {
            // These six view codes build viewers without setModifiable(true). A viewer class is
            // reused with a flag to tell the views apart, for example inspect time 2 for the
            // reinspect record.
            case MESH_FUNC_CHECK_INSPECT_RECORD:
                viewer = new InspectFlowViewer(lifeOwner, loadDataListener);
                break;
            case MESH_FUNC_CHECK_INSPECT_PROBLEM:
                viewer = new ShowProblemFlowViewer(lifeOwner, loadDataListener);
                break;
            case MESH_FUNC_CHECK_REINSPECT_RECORD:
                viewer = new InspectFlowViewer(lifeOwner, loadDataListener)
                        .setInspectTime(2);
                break;
            case MESH_FUNC_CHECK_REINSPECT_PROBLEM:
                viewer = new ShowProblemFlowViewer(lifeOwner, loadDataListener)
                        .setHasReinspectProblem(true);
                break;
            case MESH_FUNC_CHECK_REPORT:
                viewer = new ReportStepFlowViewer(lifeOwner, loadDataListener);
                break;
            case MESH_FUNC_CHECK_REINSPECT_STEPS:
                viewer = new ReportStepFlowViewer(lifeOwner, loadDataListener)
                        .setUrge(true);
                break;


            // Start and continue share a case and so get the same modifiable, locating viewer.
            // Within this class the two codes differ only in their menu label.
            case MESH_FUNC_START_INSPECT:
            case MESH_FUNC_CONTINUE_INSPECT:
                viewer = new InspectFlowViewer(lifeOwner, loadDataListener)
                        .setModifiable(true).setLocate(true);
                break;
            case MESH_FUNC_START_REINSPECT:
            case MESH_FUNC_CONTINUE_REINSPECT:
                viewer = new InspectFlowViewer(lifeOwner, loadDataListener)
                        .setModifiable(true)
                        .setInspectTime(2)
                        .setLocate(true);
                break;
            case MESH_FUNC_DELAY_REINSPECT:
                viewer = new InspectReviewFlowViewer(lifeOwner, loadDataListener);
                break;
            // Both codes use DescribeFlowVeiwer and differ only in the manage type they pass on.
            // MESH_FUNC_DELETE below uses the same class with -20.
            case MESH_FUNC_REPORT_CONFIRM:
                viewer = new DescribeFlowVeiwer(lifeOwner, loadDataListener)
                        .setManageType(3);
                break;
            case MESH_FUNC_BACKTO_REINSPECT:
                viewer = new DescribeFlowVeiwer(lifeOwner, loadDataListener)
                        .setManageType(4);
                break;
            case MESH_FUNC_TRANSFER_CONFIRM:
                viewer = new TransferFlowViewer(lifeOwner, loadDataListener);
                break;
            case MESH_FUNC_CLOSE_CASE:
                viewer = new CloseCaseFlowViewer(lifeOwner, loadDataListener)
                        .setModifiable(true);
                break;
            // Same class as MESH_FUNC_CLOSE_CASE, but built with setModifiable(false). The
            // activity adds its submit menu only when isModifialbe() returns true.
            case MESH_FUNC_CLOSE_INFO:
                viewer = new CloseCaseFlowViewer(lifeOwner, loadDataListener)
                        .setModifiable(false);
                break;

            case MESH_FUNC_CLOSE_DOOR:
                viewer = new CloseDoorFlowViewer(lifeOwner, loadDataListener).setLocate(true);
                break;

            case MESH_FUNC_DELETE:
                viewer = new DescribeFlowVeiwer(lifeOwner, loadDataListener)
                        .setManageType(-20);
                break;
        }
        return viewer;
    }

}
