/*
 * Wraps a pull-to-refresh layout around a child RecyclerView with id recycler_view and wires a
 * list adapter into it. Setting an adapter adds spacing decoration, installs a classic header and
 * footer, and routes pull and load-more gestures to the adapter's refresh and load. The layout
 * also serves as the adapter's load-data listener. Loading, progress and error calls go to an
 * external listener if one is set. Otherwise the layout shows header or footer animations itself
 * and toasts errors.
 */
package base.ixnomex.com.common.adapter.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.RecyclerWrapAdapter;
import base.ixnomex.com.common.adapter.list.SlideMotionListener;
import base.ixnomex.com.common.adapter.list.SpaceDecoration;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ToastUtil;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class MyRefreshLayout extends SmartRefreshLayout implements OnLoadDataListener {
    private BaseListAdapter mAdapter;
    private OnLoadDataListener mLoadDataListener;
    private onRefreshListener mRefreshListener;
    /**
     * Holds a dimension resource id, which is passed unchanged to SpaceDecoration. Change it with
     * setDivide before setting an adapter, since decorations are added only then.
     */
    private int divide = R.dimen.edge_root_view;

    public MyRefreshLayout(Context context) {
        super(context);
    }

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadDataListener(OnLoadDataListener listener){
        this.mLoadDataListener = listener;
    }

    public void setOnRefreshListener(onRefreshListener listener){
        this.mRefreshListener = listener;
    }

    /**
     * setDivide
     * @param divide 尺寸
     */
    public void setDivide(int divide){
        this.divide = divide;
    }

    /**
     * The wrapper makes this call resolve to the RecyclerWrapAdapter overload, which attaches the
     * wrapper to the RecyclerView and keeps the inner adapter.
     */
    public void setAdapter(BaseListAdapter adapter){
        setAdapter(new RecyclerWrapAdapter(adapter),1,0);
    }

    /**
     * setAdapter
     * @param adapter adapter
     * @param mode
     *            1 for a linear list,
     *            2 for a grid
     */
    public void setAdapter(BaseListAdapter adapter, int mode, int columns){
        // A RecyclerViewEx child gets a SlideMotionListener that watches its touch events. Any
        // other RecyclerView gets only the decoration.
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        if (recyclerView instanceof RecyclerViewEx){
            ((RecyclerViewEx) recyclerView).setInterceptListener(new SlideMotionListener());
        }
        // Only modes 1 and 2 add spacing, and columns is read only in grid mode. Any other mode
        // adds none.
        switch (mode){
            case 1: {
                SpaceDecoration.setUpLinearDivide(recyclerView,divide);
            }break;
            case 2: {
                SpaceDecoration.setUpGridDivide(recyclerView,columns,divide);
            }break;
        }
        this.mAdapter = adapter;
        mAdapter.setOnLoadDataListener(this);
        // Unlike the wrapper overload, this one does not call setAdapter on the RecyclerView; it
        // hands the view to the adapter instead.
        mAdapter.setView(recyclerView);
        // mAdapter must be assigned before this call, because the header setup reads its list
        // presenter.
        setupHeaderFooter();
    }

    public void setAdapter(RecyclerWrapAdapter adapter){
        setAdapter(adapter,1,0);
    }

    /**
     * setAdapter
     * @param adapter recyclerWrapAdapter
     * @param mode
     *            1 for a linear list,
     *            2 for a grid
     */
    public void setAdapter(RecyclerWrapAdapter adapter, int mode, int columns){
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        if (recyclerView instanceof RecyclerViewEx){
            ((RecyclerViewEx) recyclerView).setInterceptListener(new SlideMotionListener());
        }
        switch (mode){
            case 1: {
                SpaceDecoration.setUpLinearDivide(recyclerView,divide);
            }break;
            case 2: {
                SpaceDecoration.setUpGridDivide(recyclerView,columns,divide);
            }break;
        }
        // The inner adapter drives loading and callbacks, while the wrapper is what the
        // RecyclerView displays.
        this.mAdapter = adapter.baseListAdapter;
        this.mAdapter.setOnLoadDataListener(this);
        recyclerView.setAdapter(adapter);
        setupHeaderFooter();
    }

    /**
     * A finish duration of 0 closes the header and footer immediately. Load-more is turned on only
     * when the adapter has a list presenter whose enableLoad returns true. It is never triggered
     * automatically by scrolling to the end.
     */
    public void setupHeaderFooter(){
        setRefreshHeader(new ClassicsHeader(getContext()).setFinishDuration(0));
        setRefreshFooter(new ClassicsFooter(getContext()).setFinishDuration(0));
        setEnableAutoLoadMore(false);
        setEnableOverScrollBounce(false);
        BaseListPresenter baseListPresenter = mAdapter.getListPresenter();
        setEnableLoadMore(baseListPresenter != null && baseListPresenter.enableLoad());
        setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mAdapter.load();
                // With an external listener, loading UI is shown there, so the footer is closed
                // right away. Without one, it stays until hideLoading closes it.
                if (mLoadDataListener != null){
                    finishLoadMore(0);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mAdapter.refresh();
                if (mLoadDataListener != null){
                    finishRefresh(0);
                }
                // The callback runs after the adapter's refresh has been started and receives the
                // inner BaseListAdapter.
                if (mRefreshListener != null){
                    mRefreshListener.onStartRefresh(mAdapter);
                }
            }
        });
    }

    /**
     * Expects setAdapter to have run, since mAdapter is read when no listener is set. The
     * animation is picked from the adapter's state: refresh shows the header and load-more shows
     * the footer. In any other state nothing is shown.
     */
    @Override
    public void showLoading() {
        if (mLoadDataListener != null){
            mLoadDataListener.showLoading();
        }else {
            if (mAdapter.isRefresh()){
                autoRefreshAnimationOnly();
            }else if (mAdapter.isLoadMore()){
                autoLoadMoreAnimationOnly();
            }
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadDataListener != null){
            mLoadDataListener.hideLoading();
        }else {
            closeHeaderOrFooter();
        }
    }

    /**
     * Progress is shown only through an external listener; without one the call is ignored.
     */
    @Override
    public void showProgress(String message, int max) {
        if (mLoadDataListener != null){
            mLoadDataListener.showProgress(message,max);
        }
    }

    /**
     * Without an external listener, the message is shown as a toast and the code is dropped.
     */
    @Override
    public void showError(String message, int code) {
        if (mLoadDataListener != null){
            mLoadDataListener.showError(message,code);
        }else {
            ToastUtil.show(message);
        }
    }


    /*********on refresh listener**********/

    public interface onRefreshListener{

        void onStartRefresh(BaseListAdapter baseListAdapter);

    }
}
