/*
 * Shows the user's complaints in a pull-to-refresh list that is built entirely in code. The
 * adapter owns a ListComplainPresenter that fetches pages, and the refresh layout is that
 * presenter's load listener. A NotifyCenter listener registered under 1010 in onCreate reloads the
 * list whenever it fires, and onDestroy removes it under the same id.
 */
package base.ixnomex.com.business.publication.complain;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.RecyclerWrapAdapter;
import base.ixnomex.com.common.cusviews.RefreshLayout;
import base.ixnomex.com.common.utils.NotifyCenter;

public class ListComplainAty extends BaseAty {

    /**
     * Any notification delivered for 1010 triggers a full adapter refresh, whatever its kind,
     * type, tag or payload.
     */
    private NotifyCenter.NotifyListener mComplainListener = new NotifyCenter.NotifyListener() {
        @Override
        public void onNotify(int kind, int type, int tag, Object msg, Bundle data) {
            mAdapter.refresh();
        }
    };

    @Override
    protected String preferTitle() {
        return getString(R.string.main_home_complain);
    }

    /**
     * Assigned in onCreate, and the notify listener dereferences it, so the listener must not fire
     * before onCreate has run.
     */
    private BaseListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView listView = new RecyclerView(this);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        listView.setLayoutParams(params);
        // The third argument enables reverse layout, so the first item is drawn at the bottom of
        // the list.
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));
        RefreshLayout refreshLayout = new RefreshLayout(this);
        FrameLayout contentView = new FrameLayout(this);
        contentView.addView(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        refreshLayout.addView(contentView);

        setContentView(refreshLayout);
        mAdapter = new ComplainAdapter(this, this);
        // The refresh layout is passed as the OnLoadDataListener, so load results are reported to
        // it rather than to the activity.
        ListComplainPresenter mPresenter = new ListComplainPresenter(this, refreshLayout);
        mAdapter.setListPresenter(mPresenter);
        // The first fetch is started before the adapter is attached to the RecyclerView.
        mAdapter.refresh();
        listView.setAdapter(new RecyclerWrapAdapter(mAdapter));
        // A swipe calls load(), whereas a notification calls refresh().
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mAdapter.load();
            }
        });
        // Registered last, after mAdapter is assigned, so a notification cannot reach a null
        // adapter.
        NotifyCenter.addListener(mComplainListener, 1010);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy with the same id used in onCreate, so NotifyCenter stops
        // calling into this destroyed activity.
        NotifyCenter.removeListener(mComplainListener, 1010);
        super.onDestroy();
    }
}
