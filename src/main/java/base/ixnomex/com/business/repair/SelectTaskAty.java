/*
 * Lets the user pick concrete fire-system nodes of one plan and pass them on to build a test task,
 * with a pie chart of the plan's finish rate at the top. onGetAdapter builds the adapter, which
 * loads the plan's nodes through a presenter keyed by the intent's task id. Each data refresh runs
 * FindRecordPresenter, which reads a cached record for the same id in the background and, if any
 * of its saved nodes are still listed, offers to resume it through startRecord. Menu 1 toggles
 * select all and menu 2 forwards the selection to BuildTestTaskAty. Both menus use
 * mSelectTaskAdapter, so they depend on onGetAdapter having run.
 */
package base.ixnomex.com.business.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.repair.adapter.SelectTaskAdapter;
import base.ixnomex.com.business.repair.api.ListBuildTaskPresenter;
import base.ixnomex.com.business.repair.model.FireSysNode;
import base.ixnomex.com.business.repair.model.RepairTask;
import base.ixnomex.com.business.repair.model.TestTaskResult;
import base.ixnomex.com.business.utils.ChartUtil;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.activity.BaseSelectListAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.presenter.AsyncPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.pulltorefresh.ListViewExt;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.JsonUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.SpanUtil;

import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;
import java.util.List;

public class SelectTaskAty extends BaseSelectListAty<FireSysNode> {
    /**
     * Flipped only by menu 1; when true the menu label reads select none, so the label offers the
     * opposite of the current state.
     */
    private boolean isSelectAll;// 是否全选
    private PieChart pchart_task;
    /**
     * Read in preferTopView as a whole percentage; a missing extra gives 0.
     */
    public static final String INTENT_KEY_FINISH_RATE = "INTENT_KEY_FINISH_RATE";// 任务完成率，需要把完成率的值传过来
    /**
     * Set in onGetAdapter and shared by the menu handler and FindRecordPresenter.
     */
    private SelectTaskAdapter mSelectTaskAdapter;

    /**
     * 标题
     *
     * @return 标题
     */
    @Override
    protected String preferTitle() {
        return getString(R.string.repair_build_task);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts false to match the select all label given to menu 1 below.
        isSelectAll = false;
        // Menu ids 1 and 2 are the two cases handled in onMenuClick.
        List<BaseMenuAty.Menu> menus = new ArrayList<>();
        menus.add(new BaseMenuAty.Menu(1, getString(R.string.select_all)));
        menus.add(new BaseMenuAty.Menu(2, getString(R.string.repair_build_task)));
        setMenu(menus);
    }

    /**
     * 顶部控件
     *
     * @param extraDict   额外dict
     * @param listAdapter 列表Adapter
     * @return 顶部控件
     */
    @Override
    protected View preferTopView(Dict extraDict, BaseListAdapter listAdapter) {
        View view = ResourceUtil.inflate(this, R.layout.repair_top_view_select_task);
        pchart_task = view.findViewById(R.id.pchart_task);
        // With no extra the rate is 0, giving an empty finished slice and "0%" in the center.
        int finishRate = getIntent().getIntExtra(INTENT_KEY_FINISH_RATE, 0);
        SpanUtil counts = new SpanUtil();
        counts.append(finishRate + "%\n", ResourceUtil.getColor(R.color.analyse_patrol), 1.5f);
        counts.append(getString(R.string.repair_task_finish_rate));
        // The two slices always sum to 100: for a rate of 70 the chart gets 70 and 30, and the
        // center text shows "70%" in enlarged type above the finish-rate label.
        List<ChartUtil.ChartValue> chartValues = new ArrayList<>();
        chartValues.add(new ChartUtil.ChartValue("", finishRate, ResourceUtil.getColor(R.color.analyse_patrol)));
        chartValues.add(new ChartUtil.ChartValue("", 100 - finishRate, ResourceUtil.getColor(R.color.analyse_offest)));
        ChartUtil.setPieChart(pchart_task, chartValues, counts.build(), false);
        return view;
    }

    /**
     * 是否可以选择，默认为true，若某些条目需要过滤，请重写此方法
     *
     * @param adapter  Holder对应的Adapter
     * @param dataItem 数据对象
     * @return 是否可以选择，默认为true，若某些条目需要过滤，请重写此方法
     */
    @Override
    protected boolean canSelect(BaseSelectionAdapter adapter, FireSysNode dataItem) {
        // Only concrete nodes can be ticked; FindRecordPresenter applies the same test when it
        // restores a cached selection.
        return dataItem.isConcrete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts: when a screen started from here reports RESULT_OK, this picker
        // closes as well.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }

    }

    @Override
    protected void onMenuClick(int index, BaseMenuAty.Menu menu, int position) {
        switch (menu.menuId) {
            case 1:// 全选或取消选择
                // Toggles between selecting every item and clearing the selection, and swaps its
                // own label to match the new state.
                if (isSelectAll) {
                    mSelectTaskAdapter.selectNone();
                    getMenuText(menu.menuId).setText(getString(R.string.select_all));
                    isSelectAll = false;
                } else {
                    mSelectTaskAdapter.selectAll();
                    getMenuText(menu.menuId).setText(getString(R.string.select_none));
                    isSelectAll = true;
                }
                break;
            case 2:// 录入巡检结果
                // With nothing selected the menu does nothing. The selected nodes and the locally
                // saved answers for this task id go along as JSON, and the copied intent keeps
                // every extra this screen received, including the task id and finish rate.
                if (!mSelectTaskAdapter.getSelectList().isEmpty()) {
                    long taskId = getIntent().getLongExtra("INTENT_KEY_TASK_ID", 0);
                    BuildTestTaskAty.start(this, true, null, true, new Intent(getIntent())
                            .putExtra("INTENT_KEY_TASK", JsonUtil.toJson(mSelectTaskAdapter.getSelectList()))
                            .putExtra("INTENT_KEY_TASK_RESULT", JsonUtil.toJson(TestTaskResult.getLocalAnswer(taskId)))
                            .putExtra("INTENT_KEY_MODIFIABLE", true)
                            .putExtra("INTENT_KEY_NOTIFY_EVENT", 1012),
                            BuildTestTaskAty.class, true, 0);
                }
                break;
        }
    }

    /**
     * 列表Adapter
     *
     * @param extraDict 额外dict
     * @return 列表Adapter
     */
    @Override
    protected BaseListAdapter onGetAdapter(Dict extraDict) {
        // The same task id keys the list query here, the cache lookup in FindRecordPresenter and
        // the saved answers.
        long taskId = getIntent().getLongExtra("INTENT_KEY_TASK_ID", 0);
        ListBuildTaskPresenter listPresenter = new ListBuildTaskPresenter(this, this);
        listPresenter.setEnableSearch(false);
        listPresenter.setPlanId(taskId);
        mSelectTaskAdapter = new SelectTaskAdapter(this, this);
        mSelectTaskAdapter.setListPresenter(listPresenter);
        mSelectTaskAdapter.setMulitSelect(true);
        // Every refresh of the list data starts a new cache lookup, so the resume prompt can
        // appear again after a reload.
        mSelectTaskAdapter.setOnDataRefreshListener(new BaseListAdapter.OnDataRefreshListener<FireSysNode>() {
            @Override
            public void onDataRefresh(BaseListAdapter<FireSysNode> adapter, List<FireSysNode> dataList) {
                findRecord();
            }
        });
        return mSelectTaskAdapter;
    }

    /**
     * 设置ListView 如间距
     *
     * @param extraDict   额外dict
     * @param listView    列表对象
     * @param listAdapter 列表Adapter
     */
    @Override
    protected void onListViewPrepare(Dict extraDict, ListViewExt listView, BaseListAdapter listAdapter) {
        super.onListViewPrepare(extraDict, listView, listAdapter);
        // Removes padding and dividers so the items sit flush.
        ResourceUtil.setPadding(listView, 0);
        listView.setDividerHeight(0);
    }

    /**
     * 提供顶部引导控件的内容
     *
     * @return 引导内容
     */
    @Override
    protected List<Dict> perferTopGuide() {
        // No guide content is supplied for the top area.
        return null;
    }

    // 查找缓存数据
    private void findRecord() {
        // A new presenter is built per call, so repairTask never carries over from an earlier
        // lookup.
        new FindRecordPresenter(this, this).startTask();
    }

    /**
     * 开始录入
     *
     * @param repairTask 任务
     */
    private void startRecord(RepairTask repairTask) {
        long taskId = getIntent().getLongExtra("INTENT_KEY_TASK_ID", 0);
        // Opens the task list with the restored selection, name and build time, then finishes so
        // Back does not return to this picker.
        startActivity(this, ListTaskAty.class, new Intent(getIntent())
                .putExtra("INTENT_KEY_TASK", JsonUtil.toJson(repairTask.getSelectTask()))
                .putExtra("INTENT_KEY_TASK_RESULT", JsonUtil.toJson(TestTaskResult.getLocalAnswer(taskId)))
                .putExtra("INTENT_KEY_TASK_NAME", repairTask.getTaskName())
                .putExtra("INTENT_KEY_TASK_BUILD_TIME", repairTask.getBuildTime())
                .putExtra("INTENT_KEY_MODIFIABLE", true)
                .putExtra("INTENT_KEY_NOTIFY_EVENT", 1012));
        finish();
    }


    /**
     * Loads the cached RepairTask for the current task id in doInBackground and, in onComplete,
     * asks whether to resume it.
     */
    private class FindRecordPresenter extends AsyncPresenter {
        private RepairTask repairTask;

        public FindRecordPresenter(ILifeOwner lifeOwner,
                                   OnLoadDataListener listener) {
            super(lifeOwner, listener);
        }

        @Override
        protected void doInBackground() {
            long taskId = getIntent().getLongExtra("INTENT_KEY_TASK_ID", 0);
            // Reads the stored JSON under the task id; null means there is no cached record.
            String value = DoingTaskDBHelper.getInstance().getValueOnTable("TABLE_TASK_INFO", Long.toString(taskId));
            LogUtil.logd("findLocalRecord=" + value);
            if (value != null) {
                try {
                    // A record that fails to parse is ignored and leaves repairTask null, so no
                    // prompt appears.
                    repairTask = JsonUtil.getObject(value, RepairTask.class);
                } catch (Exception e) {
                }
            }
            if (repairTask != null) {
                // Keeps only cached nodes that are concrete and still in the loaded list, in the
                // list's order; contains relies on FireSysNode equality. For a cache of A, B, C
                // and a list of C, A, D, all concrete, the result is C, A. A null cached selection
                // becomes an empty list.
                List<FireSysNode> allTask = mSelectTaskAdapter.getData();
                List<FireSysNode> selectTask = repairTask.getSelectTask();
                List<FireSysNode> validList = new ArrayList<>();
                if (selectTask != null) {
                    for (FireSysNode fireSysNode : allTask) {
                        if (fireSysNode.isConcrete()) {
                            if (selectTask.contains(fireSysNode)) {
                                validList.add(fireSysNode);
                            }
                        }
                    }
                }
                repairTask.setSelectTask(validList);
            }
        }

        @Override
        protected void onComplete() {
            // An empty filtered selection leaves nothing to resume, so the dialog is skipped.
            if (repairTask != null && !repairTask.getSelectTask().isEmpty()) {
                DialogHelper.showDialog(mLifeOwner.getContext(), ResourceUtil.
                                getString(R.string.repair_execute_cache_task),
                        ResourceUtil.getString(R.string.repair_find_cache_task, repairTask.getTaskName()),
                        new DialogHelper.DialogSuccessListener() {
                            @Override
                            public void onDialogConfirm() {
                                startRecord(repairTask);
                            }
                        });
            }
        }
    }
}
