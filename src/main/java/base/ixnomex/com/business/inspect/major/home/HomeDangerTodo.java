package base.ixnomex.com.business.inspect.major.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.ListDangerTraceAty;
import base.ixnomex.com.business.inspect.major.adapter.DangerTraceAdapter;
import base.ixnomex.com.business.inspect.major.api.ListDangerTaskExpiredPresenter;
import base.ixnomex.com.business.inspect.major.api.ListDangerTaskPresenter;
import base.ixnomex.com.business.inspect.major.model.DangerTask;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.cusviews.GuideListPager;
import base.ixnomex.com.common.presenter.OnGetDataListener;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.pulltorefresh.ListViewExt;
import base.ixnomex.com.common.utils.NotifyCenter;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeDangerTodo extends BaseTabAty.HomeElementBase {

    public HomeDangerTodo(ILifeOwner owner, OnLoadDataListener dataListener, int role) {
        // Leaves the expired header off.
        this(owner, dataListener, false, role);
    }

    public HomeDangerTodo(ILifeOwner owner, OnLoadDataListener dataListener, boolean showExpired, int role) {
        super(owner, dataListener);
        // The flag is set before the pager is built, so the prepare callback reads the caller's
        // value and not the default false.
        this.showExpired = showExpired;

        List<BaseListAdapter> list = new ArrayList<>();
        ListDangerTaskPresenter mTaskPresenter = new ListDangerTaskPresenter(owner, dataListener);
        mTaskPresenter.setSearchId(SessionProxy.getUserId());
        mTaskPresenter.setSearchType(2);
        mTaskPresenter.setOnDuty(1);

        // The role is handed to the adapter here; the expired header's adapter is built without
        // one.
        mTaskAdapter = new DangerTraceAdapter(owner, dataListener, role);
        mTaskAdapter.setListPresenter(mTaskPresenter);
        // The tab bubble follows this list's total; the expired count only changes the header
        // label.
        mTaskAdapter.setOnDataRefreshListener(mOnAdpaterDataChangeListener);
        list.add(mTaskAdapter);

        List<String> titles = new ArrayList<>();
        titles.add("Todo");

        GuideListPager guidePager = new GuideListPager(owner.getContext());
        guidePager.setOnPrepareListener(mOnPrepareListener);
        guidePager.setAdapters(list, titles);
        guidePager.setLoadDataFirstApper(false);
        setRootView(guidePager);

        NotifyCenter.addListener(mWorkflowListener, 1002);
    }

    private boolean showExpired;
    /**
     * Sets both how many holder views the header creates and how many tasks the expired presenter
     * is asked for, so the two always agree.
     */
    private static final int EXPIRED_COUNT = 2;
    private TextView   tv_more_expired;
    /**
     * expiredHolders, tv_more_expired and overTimePresenter stay null unless the prepare callback
     * ran with showExpired set.
     */
    private List<BaseViewHolder> expiredHolders;

    private GuideListPager.OnPrepareListener mOnPrepareListener = new GuideListPager.OnPrepareListener() {
        @Override
        public void onListViewPrepare(ListViewExt listView, BaseListAdapter adapter) {
            // When false, no header is added and overTimePresenter stays null, so onRefresh
            // reloads only the main list.
            if(!showExpired) return;
            // This adapter only creates view holders for the header; it is given no presenter and
            // never loads data itself.
            DangerTraceAdapter expiredAdapter = new DangerTraceAdapter(mLifeOwner, mOnLoadDataListener);
            expiredAdapter.setShowExpired(true);
            View headView = View.inflate(mLifeOwner.getContext(), R.layout.ismajor_view_trace_head, null);
            LinearLayout ly_holder = (LinearLayout) headView.findViewById(R.id.ly_holder);
            tv_more_expired = (TextView) headView.findViewById(R.id.tv_more_expired);
            // The label starts at a count of 0 until the first expired result arrives.
            tv_more_expired.setText(ResourceUtil.getString(R.string.inspect_major_item_trace_expired_more, 0));
            tv_more_expired.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLifeOwner.getContext().startActivity(new Intent(mLifeOwner.getContext(), ListDangerTraceAty.class));
                }
            });
            expiredHolders = new ArrayList<>();
            BaseViewHolder holder;
            // With EXPIRED_COUNT 2, holder 0 gets no top margin and holder 1 gets the small edge
            // margin; both start hidden and show only when data fills them.
            for(int i = 0; i<EXPIRED_COUNT; ++i) {
                holder = expiredAdapter.createViewHolder(0, i);
                expiredHolders.add(holder);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if(i != 0) {
                    layoutParams.topMargin = ResourceUtil.getDimen(R.dimen.edge_distance_small);
                }
                holder.mRootView.setVisibility(View.GONE);
                ly_holder.addView(holder.mRootView, layoutParams);
            }
            listView.addHeaderView(headView);
            // Pull-to-refresh is routed to onRefresh, so one gesture reloads both the main list
            // and the expired header.
            listView.setRefreshListener(new ListViewExt.OnRefreshListener() {
                @Override
                public void onRefreshing(ListAdapter adapter) {
                    onRefresh();
                }
            });
            // A null load listener is passed; results reach the header only through
            // expiredListener.
            overTimePresenter = new ListDangerTaskExpiredPresenter(mLifeOwner, null);
            overTimePresenter.setExpiredCount(EXPIRED_COUNT);
            overTimePresenter.setGetDataListener(expiredListener);
        }
    };

    /**
     * Fills holders in order and hides the rest: with 2 holders and 1 task, holder 0 shows that
     * task and holder 1 is hidden; with 5 tasks, both show and the extra tasks appear only in the
     * label's total.
     */
    private OnGetDataListener<List<DangerTask>> expiredListener = new OnGetDataSuccessListener<List<DangerTask>>() {
        @Override
        public void onSuccess(String message, List<DangerTask> data) {
            int i;
            if(expiredHolders != null) {
                for(i = 0; i<expiredHolders.size() && i<data.size(); ++i) {
                    expiredHolders.get(i).mRootView.setVisibility(View.VISIBLE);
                    expiredHolders.get(i).setData(i, data.get(i));
                }

                for(; i<expiredHolders.size(); ++i) {
                    expiredHolders.get(i).mRootView.setVisibility(View.GONE);
                }
            }

            // The label exists only when the header was built, which this flag stands for.
            if(showExpired)
            tv_more_expired.setText(ResourceUtil.getString(R.string.inspect_major_item_trace_expired_more, overTimePresenter.getTotal()));
        }

        @Override
        public boolean onFailed(String message, int errCode, List<DangerTask> data) {
            if(expiredHolders != null) {
                for(int i = 0; i<expiredHolders.size(); ++i) {
                    expiredHolders.get(i).mRootView.setVisibility(View.GONE);
                }
            }
            // Every failure hides all expired holders, but only error code -13 resets the label to
            // 0; other failures leave the last count shown.
            if(errCode == -13 && showExpired) {
                tv_more_expired.setText(ResourceUtil.getString(R.string.inspect_major_item_trace_expired_more, 0));
            }
            return false;
        }
    };
    private ListDangerTaskExpiredPresenter overTimePresenter;

    private NotifyCenter.NotifyListener mWorkflowListener = new NotifyCenter.NotifyListener() {
        @Override
        public void onNotify(int notifyId, int err, int subType, Object object, Bundle bundle) {
            // Notification 1002 goes through the same reload path as pull-to-refresh.
            onRefresh();
        }
    };

    private BaseListAdapter.OnDataRefreshListener mOnAdpaterDataChangeListener = new BaseListAdapter.OnDataRefreshListener() {
        @Override
        public void onDataRefresh(BaseListAdapter adapter, List refreshData) {
            setTabBubble(adapter.getListPresenter().getTotal());
        }
    };

    private DangerTraceAdapter mTaskAdapter;

    @Override
    protected void onFirstAppear(int position) {
        super.onFirstAppear(position);
        onRefresh();
    }

    /**
     * Needs mTaskAdapter, set in the constructor; the expired task starts only after the prepare
     * callback has created overTimePresenter.
     */
    private void onRefresh() {
        mTaskAdapter.refresh();
        if(overTimePresenter != null)
        overTimePresenter.startTask();
    }

    @Override
    public void onDestroy() {
        // Uses the same id 1002 the constructor registered with.
        NotifyCenter.removeListener(mWorkflowListener, 1002);
        super.onDestroy();
    }
}
