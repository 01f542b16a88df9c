/*
 * Builds a home tab that pages between up to two lists, grid task statistics and the user's
 * current tasks, picked by the flags in taskType. Each list has its own presenter and a header
 * viewer that the pager attaches through onListViewPrepare. Loading waits for onFirstAppear.
 * Branch changes on the statistics presenter push the grid id and date range into
 * TaskStatisViewer, and user task results are flattened by updateTaskData into the task adapter
 * and the expiry header.
 */
package base.ixnomex.com.business.mesh;

import android.view.View;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.mesh.api.ListGridTaskPresenter;
import base.ixnomex.com.business.mesh.api.ListUserTaskPresenter;
import base.ixnomex.com.business.mesh.plan.ListGridPlanAty;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.cusviews.GuideListPager;
import base.ixnomex.com.common.presenter.BaseBranchPresenter;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.pulltorefresh.ListViewExt;
import base.ixnomex.com.common.utils.BitUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeMeshTask extends BaseTabAty.HomeElementBase implements GuideListPager.OnPrepareListener{

    private GuideListPager mGuideListPager;
    private ListUserTaskAdapter mListUserTaskAdapter;
    private TaskStatisViewer mTaskStatisViewer;
    private TaskExpireViewer mTaskExpireViewer;
    /**
     * Flag values tested against taskType with BitUtil.hasBit. Each is also passed as the first
     * adapter parameter so onListViewPrepare can tell the lists apart.
     */
    public static final int TASK_TYPE_STATIS = 1;
    public static final int TASK_TYPE_INSPECTOR = 2;

    public HomeMeshTask(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int taskType) {
        super(lifeOwner, loadDataListener);

        mGuideListPager = new GuideListPager(lifeOwner.getContext());
        // Turned off so the pager does not load as soon as it appears; onFirstAppear does the
        // first load and then turns it back on.
        mGuideListPager.setLoadDataFirstApper(false);
        mGuideListPager.setOnPrepareListener(this);

        List<String> titles = new ArrayList<>();
        List<BaseListAdapter> adapters = new ArrayList();

        // Tabs are added in a fixed order, statistics before current tasks. Titles and adapters
        // stay index-aligned because each branch adds one of each.
        if(BitUtil.hasBit(TASK_TYPE_STATIS, taskType)) {
            titles.add(ResourceUtil.getString(R.string.mesh_task_statis));
            adapters.add(initGridStatis(lifeOwner, loadDataListener));
        }

        if(BitUtil.hasBit(TASK_TYPE_INSPECTOR, taskType)) {
            titles.add(ResourceUtil.getString(R.string.mesh_task_current));
            adapters.add(initGridTask(lifeOwner, loadDataListener));
        }

        mGuideListPager.setAdapters(adapters, titles);
        setRootView(mGuideListPager);

    }

    @Override
    public void onListViewPrepare(ListViewExt listView, BaseListAdapter adapter) {
        // Reads the adapter's first constructor parameter. Any value other than the two task types
        // adds no header. Each viewer is created together with its own tab.
        int type = adapter.getArgument(0, 0);
        switch (type) {
            case TASK_TYPE_STATIS:
                listView.addHeaderView(mTaskStatisViewer.getView());
                break;
            case TASK_TYPE_INSPECTOR:
                listView.addHeaderView(mTaskExpireViewer.getView());
                break;
        }
    }

    @Override
    protected void onFirstAppear(int guide) {
        mGuideListPager.refresh(mGuideListPager.getCurrentTopGuide());
        mGuideListPager.setLoadDataFirstApper(true);
    }



    private BaseListAdapter initGridStatis(final ILifeOwner lifeOwner, OnLoadDataListener loadDataListener){
        mTaskStatisViewer = new TaskStatisViewer(lifeOwner, loadDataListener);

        final ListGridTaskPresenter presenter = new ListGridTaskPresenter(lifeOwner, loadDataListener);
        // Statistics presenter: search is off and the date filter is on. The search type and date
        // type are passed as raw codes.
        presenter.setSearchType(1);
        presenter.setEnableSearch(false);
        presenter.setEnableDateFilter(true);
        presenter.setDateType(3);

        presenter.setOnBranchChangeListener(new BaseBranchPresenter.OnBranchChangeListener<Grid>() {
            @Override
            public void onBranch(Grid data) {
                mTaskStatisViewer.setGridId(data.getGridId(), presenter.getStartDate(), presenter.getEndDate());
                mTaskStatisViewer.refresh();
            }
        });

        mTaskStatisViewer.setUpperListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets the header step the shared presenter back out of a grid, the counterpart of
                // branch() in the grid rows.
                presenter.trunk();
            }
        });

        mTaskStatisViewer.setPlanListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseAty.startActivity(mLifeOwner.getContext(), ListGridPlanAty.class);
            }
        });


        ListGridTaskAdapter adapter = new ListGridTaskAdapter(lifeOwner, loadDataListener, TASK_TYPE_STATIS);
        adapter.setListPresenter(presenter);

        return adapter;
    }

    private BaseListAdapter initGridTask(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        mTaskExpireViewer = new TaskExpireViewer(lifeOwner, loadDataListener);

        ListUserTaskPresenter presenter = new ListUserTaskPresenter(lifeOwner, loadDataListener);
        presenter.setEnableSearch(false);

        // Kept in a field because updateTaskData fills it directly. It is assigned before the
        // listener below is registered.
        mListUserTaskAdapter = new ListUserTaskAdapter(lifeOwner, loadDataListener, TASK_TYPE_INSPECTOR);
        mListUserTaskAdapter.setListPresenter(presenter);

        presenter.setGetDataListener(new OnGetDataSuccessListener<UserTaskStatis>() {
            @Override
            public void onSuccess(String msg, UserTaskStatis data) {
                updateTaskData(data);
            }
        });

        return mListUserTaskAdapter;
    }

    private void updateTaskData(UserTaskStatis taskStatis) {
        // Flattens the statistics into one list: an uncompleted summary row, its tag rows, a
        // completed summary row, then its tag rows. Summary rows use adapter type 1 and carry a
        // count and a total. For example, 4 uncompleted tasks under 2 tags and 6 completed tasks
        // under 3 tags give 1 + 2 + 1 + 3 = 7 rows.
        List<UserTaskStatis.UserTaskItem> tasks = new ArrayList();

        UserTaskStatis.UserTaskItem uncomplete = new UserTaskStatis.UserTaskItem();
        uncomplete.setAdapterType(1);
        uncomplete.setName(ResourceUtil.getString(R.string.mesh_task_uncomplete));
        uncomplete.setCount(taskStatis.getTaskUnCompleteCount());
        uncomplete.setTotal(taskStatis.getTaskCount());
        tasks.add(uncomplete);
        tasks.addAll(taskStatis.getUnCompleteTagList());

        UserTaskStatis.UserTaskItem complete = new UserTaskStatis.UserTaskItem();
        complete.setAdapterType(1);
        complete.setName(ResourceUtil.getString(R.string.mesh_task_complete));
        complete.setCount(taskStatis.getTaskCompleteCount());
        complete.setTotal(taskStatis.getTaskCount());
        tasks.add(complete);
        tasks.addAll(taskStatis.getCompleteTagList());

        mListUserTaskAdapter.setData(tasks);
        // The expiry header receives the whole statistics object at position 0, through a holder
        // obtained from createViewHolder().
        mTaskExpireViewer.createViewHolder().setData(0, taskStatis);
    }


}
