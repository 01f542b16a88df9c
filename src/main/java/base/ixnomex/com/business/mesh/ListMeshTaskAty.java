/*
 * Shows grid tasks filtered by search id, search type, task type and date range, all passed as
 * intent extras through start() and handed to a ListMeshTaskPresenter in onGetAdapter.
 * preferIntentParams turns a bitmask extra into a list of batch operations, and the edit button
 * appears only when that list is non-empty. Select mode starts from the edit button or a long
 * press. It shows checkboxes and the operation menu, and each selection change relabels the menu
 * with the selected count. Delete asks for confirmation and then submits through
 * MeshFlowPresenter, and on success it fires notification 1014, which this screen listens for to
 * refresh. Every other operation is passed with its function id to MeshTaskFlow.
 */
package base.ixnomex.com.business.mesh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.mesh.api.ListMeshTaskPresenter;
import base.ixnomex.com.business.mesh.api.MeshFlowPresenter;
import base.ixnomex.com.business.mesh.flowview.MeshTaskFlow;
import base.ixnomex.com.common.activity.BaseListAty;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.BitUtil;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.NotifyCenter;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc：
 * 列出网格任务
 */
public class ListMeshTaskAty extends BaseListAty {

    /**
     * Extra keys written by start() and read back in preferIntentParams and onGetAdapter; renaming
     * one side alone makes the read fall back to its default.
     */
    public final static String INTENT_KEY_SEARCH_ID = "INTENT_KEY_SEARCH_ID";
    public final static String INTENT_KEY_SEARCH_TYPE = "INTENT_KEY_SEARCH_TYPE";
    public final static String INTENT_KEY_START_DATE = "INTENT_KEY_START_DATE";
    public final static String INTENT_KEY_END_DATE = "INTENT_KEY_END_DATE";
    public final static String INTENT_KEY_TASK_TYPE = "INTENT_KEY_TASK_TYPE";
    public final static String INTENT_KEY_TASK_MENU = "INTENT_KEY_TASK_MENU";

    /**
     * MENU_SELECT_ALL is 0, so it can never be a flag in the mask; the other four are the single
     * bits 1, 2, 4 and 8. All five also serve as menu ids in onMenuClick.
     */
    private final static int MENU_SELECT_ALL = 0;
    private final static int MENU_DELETE = 1;
    private final static int MENU_REPORT = 1 << 1;
    private final static int MENU_TRANSFER = 1 << 2;
    private final static int MENU_CLOSE = 1 << 3;

    /**
     * Any caller can pass null dates; ListUserTaskAdapter does so, and those nulls reach the
     * presenter unchanged.
     */
    public static void start(Context context, long searchId, int searchType, int gridTaskType, int gridTaskMenu, String startDate, String endDate) {
        startActivity(context, ListMeshTaskAty.class, new Intent()
                .putExtra(INTENT_KEY_SEARCH_ID, searchId)
                .putExtra(INTENT_KEY_SEARCH_TYPE, searchType)
                .putExtra(INTENT_KEY_TASK_TYPE, gridTaskType)
                .putExtra(INTENT_KEY_TASK_MENU, gridTaskMenu)
                .putExtra(INTENT_KEY_START_DATE, startDate)
                .putExtra(INTENT_KEY_END_DATE, endDate));
    }

    private ListMeshTaskAdapter mMeshTaskAdapter;
    /**
     * Stays null when the menu mask is 0, and is empty when no known bit is set; the code that
     * uses it checks for both cases.
     */
    private List<Menu> mOperateMenu;

    @Override
    protected List<Dict> perferTopGuide() {
        return null;
    }

    @Override
    protected void preferIntentParams() {
        // Flags are checked in a fixed order (delete, report, transfer, close), so menu order
        // never depends on the mask. For example, if a mask of 5 selects delete (1) and transfer
        // (4), the list ends up as [select all, delete, transfer].
        int gridTaskMenu = getIntent().getIntExtra(INTENT_KEY_TASK_MENU, 0);
        if (gridTaskMenu != 0){
            mOperateMenu = new ArrayList<>();
            if (BitUtil.hasBit(MENU_DELETE, gridTaskMenu)){
                mOperateMenu.add(new Menu(MENU_DELETE, ResourceUtil.getString(R.string.mesh_mulit_operate_delete)));
            }
            if (BitUtil.hasBit(MENU_REPORT, gridTaskMenu)){
                mOperateMenu.add(new Menu(MENU_REPORT, ResourceUtil.getString(R.string.mesh_mulit_operate_report)));
            }
            if (BitUtil.hasBit(MENU_TRANSFER, gridTaskMenu)){
                mOperateMenu.add(new Menu(MENU_TRANSFER, ResourceUtil.getString(R.string.mesh_mulit_operate_transfer)));
            }
            if (BitUtil.hasBit(MENU_CLOSE, gridTaskMenu)){
                mOperateMenu.add(new Menu(MENU_CLOSE, ResourceUtil.getString(R.string.mesh_mulit_operate_close)));
            }
            // Select-all is put at index 0, and only when at least one real operation was added,
            // so a mask with no known bits gives an empty menu.
            if (!mOperateMenu.isEmpty()){
                mOperateMenu.add(0, new Menu(MENU_SELECT_ALL, ResourceUtil.getString(R.string.select_all)));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is an inner class that holds this activity, so it must be removed in
        // onDestroy with the same id.
        NotifyCenter.addListener(flowUpdateListener, 1014);
        if (mOperateMenu != null && !mOperateMenu.isEmpty()) {
            // The edit button is added only when batch operations exist; without them the screen
            // is a plain list.
            setRightBtn(1, R.drawable.barbtn_edit);
        }
    }

    @Override
    protected void onRightBtnClick(int btnIndex) {
        // The button index is ignored, so any right-button press enters select mode.
        setSelectEnable(true);
    }

    @Override
    protected void onDestroy() {
        NotifyCenter.removeListener(flowUpdateListener, 1014);
        super.onDestroy();
    }

    @Override
    protected void onRefresh() {
        // Clears the selection and resets the count labels before reloading, so no stale selection
        // or count outlives the old rows.
        mMeshTaskAdapter.selectNone();
        updateSelectCount();
        super.onRefresh();
    }

    @Override
    protected BaseListAdapter onGetAdapter(Dict topTab) {
        // Missing extras fall back to defaults: the session's agency id as search id, search type
        // 3, task type 1, and null dates.
        ListMeshTaskPresenter meshTaskPresenter = new ListMeshTaskPresenter(this, this);

        Intent intent = getIntent();
        meshTaskPresenter.setSearchId(intent.getLongExtra(INTENT_KEY_SEARCH_ID, SessionProxy.getAgencyId()));
        meshTaskPresenter.setSearchType(intent.getIntExtra(INTENT_KEY_SEARCH_TYPE, 3));
        meshTaskPresenter.setSearchGridTaskType(intent.getIntExtra(INTENT_KEY_TASK_TYPE, 1));
        meshTaskPresenter.setStartDate(intent.getStringExtra(INTENT_KEY_START_DATE));
        meshTaskPresenter.setEndDate(intent.getStringExtra(INTENT_KEY_END_DATE));

        mMeshTaskAdapter = new ListMeshTaskAdapter(this, this);
        mMeshTaskAdapter.setListPresenter(meshTaskPresenter);
        // Multi-select is switched on but the checkboxes stay hidden until setSelectEnable(true)
        // reveals them.
        mMeshTaskAdapter.setMulitSelect(true);
        mMeshTaskAdapter.showSelectBox(false);
        mMeshTaskAdapter.setOnItemLongClickListener(new BaseListAdapter.OnItemLongClickListener<GridTask>() {
            @Override
            public void onItemLongClick(BaseListAdapter<GridTask> adapter, BaseViewHolder<GridTask> holder, GridTask item) {
                // Has no effect when there are no operations, because setSelectEnable returns
                // early in that case.
                setSelectEnable(true);
            }
        });
        mMeshTaskAdapter.setSelectChangedListener(new BaseSelectionAdapter.onSelectChangedListener() {
            @Override
            public boolean onSelectChanged(boolean isSelect, Object item, int position) {
                // Every selection change, including select-all, rewrites the counts on the menu
                // labels.
                updateSelectCount();
                return false;
            }
        });
        return mMeshTaskAdapter;
    }

    /**
     * Relabels each operation as "title(n)" with the current selection size, for example
     * "Delete(3)"; select-all keeps its plain title, and a menu whose text view is null is
     * skipped.
     */
    private void updateSelectCount(){
        if(mOperateMenu != null){
            for (Menu menu : mOperateMenu){
                if (menu.menuId != MENU_SELECT_ALL){
                    TextView textView = getMenuText(menu.menuId);
                    if (textView != null){
                        textView.setText(menu.title + "(" + mMeshTaskAdapter.getSelectList().size() + ")");
                    }
                }
            }
        }
    }

    /**
     * Ignores every argument: any 1014 notification, including the one from deleteSubmit, reloads
     * the list.
     */
    private NotifyCenter.NotifyListener flowUpdateListener = new NotifyCenter.NotifyListener() {
        @Override
        public void onNotify(int notifyType, int arg1, int arg2, Object data, Bundle bundle) {
            onRefresh();
        }
    };

    @Override
    protected void onLeftBtnClick() {
        // While select mode is on, the left button leaves select mode and clears the selection
        // instead of doing its usual action.
        if (mMeshTaskAdapter == null || !mMeshTaskAdapter.isEnableSelectMode()){
            super.onLeftBtnClick();
        }else{
            mMeshTaskAdapter.selectNone();
            setSelectEnable(false);
        }
    }

    /**
     * Does nothing without operations. Otherwise it switches select mode and checkbox visibility
     * together and redraws; leaving select mode swaps in an empty menu.
     */
    private void setSelectEnable(boolean isEdit){
        if (mOperateMenu != null && !mOperateMenu.isEmpty()) {
            mMeshTaskAdapter.setEnableSelectMode(isEdit);
            mMeshTaskAdapter.showSelectBox(isEdit);
            mMeshTaskAdapter.notifyDataSetChanged();
            if (isEdit) {
                setMenu(mOperateMenu);
            } else {
                setMenu(new ArrayList<Menu>());
            }
        }
    }

    @Override
    protected void onMenuClick(int menuType, Menu menuItem, int position) {
        // Maps each menu id to the function id given to confirm; only delete actually shows a
        // dialog, and the others pass their function id straight on.
        switch (menuItem.menuId){
            case MENU_SELECT_ALL:
                mMeshTaskAdapter.selectAll();
                break;

            case MENU_DELETE:
                confirm(menuItem.title, menuItem.menuId, 33554432);
                break;

            case MENU_REPORT:
                confirm(menuItem.title, menuItem.menuId, 4096);
                break;

            case MENU_TRANSFER:
                confirm(menuItem.title, menuItem.menuId, 16384);
                break;

            case MENU_CLOSE:
                confirm(menuItem.title, menuItem.menuId, 32768);
                break;
        }
    }

    /**
     * Joins the ids of the selected tasks with commas; for example, tasks 12 and 40 give "12,40".
     */
    private String getSelectTaskIds() {
        return StringUtil.toString(mMeshTaskAdapter.getSelectList(), ",", new StringUtil.StringGetter<GridTask>() {
            @Override
            public String getReadString(GridTask object) {
                return Long.toString(object.getTaskId());
            }
        });
    }

    private void confirm(String title, int menuId, final int funcId) {
        List<GridTask> gridTaskList = mMeshTaskAdapter.getSelectList();
        // Nothing happens when no task is selected.
        if (!gridTaskList.isEmpty()) {
            String content = null;
            // Delete counts overdue versus normal tasks. For example, 2 overdue and 3 normal tasks
            // fill the warning string with (2, 3); with no overdue tasks the content stays null
            // and the dialog shows only the title.
            if (menuId == MENU_DELETE) {
                int overTimeTaskCount = 0;
                int normalTaskCount = 0;
                //提示是否包含超时任务
                for (GridTask gridTask : gridTaskList) {
                    if (gridTask.isOverTime()) {
                        overTimeTaskCount++;
                    } else {
                        normalTaskCount++;
                    }
                }
                if(overTimeTaskCount > 0){
                    content = getString(R.string.mesh_mulit_operate_overTime_err, overTimeTaskCount, normalTaskCount);
                }
                DialogHelper.showDialog(this, title, content
                        , new DialogHelper.DialogSuccessListener() {
                            @Override
                            public void onDialogConfirm() {
                                deleteSubmit();
                            }
                        });
            } else {
                // The other operations skip the dialog and go straight to the flow with their
                // function id.
                onListOperate(funcId);
            }
        }
    }

    /**
     * Sends the selected ids with manage type -20. On success it triggers 1014, which makes this
     * screen, and any other listener of that id, refresh.
     */
    private void deleteSubmit() {
        MeshFlowPresenter flowPresenter = new MeshFlowPresenter(this, this);
        flowPresenter.setMeshTaskIds(getSelectTaskIds());
        flowPresenter.setManageType(-20);
        flowPresenter.setGetDataListener(new OnGetDataSuccessListener() {
            @Override
            public void onSuccess(String desc, Object data) {
                NotifyCenter.trigger(1014);
            }
        });
        flowPresenter.startTask(true);
    }

    /**
     * 批量操作
     */
    private void onListOperate(int funcId) {
        // A new flow is made for each call and receives the function id together with the
        // comma-joined ids.
        MeshTaskFlow flow = new MeshTaskFlow();
        flow.onTaskListMenuClick(this, this, funcId, getSelectTaskIds());
    }
}
