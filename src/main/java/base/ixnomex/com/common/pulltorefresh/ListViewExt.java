/*
 * A ListView that gets pull-down refresh and pull-up load by passing itself to
 * Pull2RefreshTool.inject as the ViewBean, so the holder can add its header and footer and ask
 * whether the list is at its top or bottom. The holder's callbacks go to this view's own
 * listeners, with the caller's adapter unwrapped from the HeaderViewListAdapter. The default
 * listeners call load() or refresh() on a BaseListAdapter. The view can also cap its measured
 * height and shift click positions past the header views.
 */
package base.ixnomex.com.common.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import base.ixnomex.com.common.adapter.list.BaseListAdapter;

public class ListViewExt extends ListView implements Pull2RefreshTool.ViewBean {

    /**
     * Created in initView. It owns this view's touch listener and the header and footer views it
     * adds.
     */
    private Pull2RefreshTool.Pull2RefreshHolder mPull2RefreshHolder;
    private OnLoadingListener mLoadingListener;
    private OnRefreshListener mRefreshListener;

    /**
     * Set only through setOnItemClickListener, which ignores null, so the internal listener is
     * installed only once this holds a listener.
     */
    private AdapterView.OnItemClickListener mExtenalListener;
    // Shifts the clicked position so that it excludes the header views
    private AdapterView.OnItemClickListener mInternalItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // With one header view, position 3 becomes 2; a click on the header itself (position
            // 0) gives -1 and is dropped.
            int adjusted = position - getHeaderViewsCount();
            if (adjusted < 0) return;
            mExtenalListener.onItemClick(parent, view, adjusted, id);
        }
    };

    /**
     * Zero or less means no cap, because onMeasure only acts when this is above zero.
     */
    private int mCustomMaxHeight;

    public ListViewExt(Context context) {
        super(context);
        initView(context);
    }

    public ListViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ListViewExt(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {

        // Both refresh and load are enabled. Inject also adds the header and footer views through
        // setHeaderView and setFooterView below.
        mPull2RefreshHolder = Pull2RefreshTool.inject(context, this, true, true);
        mPull2RefreshHolder.setLoadingListener(new Pull2RefreshTool.OnLoadingListener() {
            @Override
            public void onLoading() {
                if (mLoadingListener != null) {
                    // The cast relies on ListView wrapping the adapter once header or footer views
                    // exist, so the listener gets the caller's own adapter rather than the
                    // wrapper.
                    HeaderViewListAdapter adapter = (HeaderViewListAdapter) getAdapter();
                    if (adapter != null) {
                        mLoadingListener.onLoading(adapter.getWrappedAdapter());
                    }
                }
            }
        });
        mPull2RefreshHolder.setRefreshListener(new Pull2RefreshTool.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                if (mRefreshListener != null) {
                    HeaderViewListAdapter adapter = (HeaderViewListAdapter)getAdapter();
                    if (adapter != null) {
                        mRefreshListener.onRefreshing(adapter.getWrappedAdapter());
                    }
                }
            }
        });

        // The defaults let a BaseListAdapter react without any setup. A setter replaces them, and
        // setting null turns the holder's callback into a no-op.
        setLoadingListener(new DefLoadingListener());
        setRefreshListener(new DefRefreshListener());

    }

    public void setMaxHeight(int maxHeight) {
        mCustomMaxHeight = maxHeight;
    }


    public void setLoadingListener(OnLoadingListener listener) {
        mLoadingListener = listener;
    }


    public void setRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public interface OnLoadingListener {
        void onLoading(ListAdapter adapter);
    }

    public interface OnRefreshListener {
        void onRefreshing(ListAdapter adapter);
    }


    public static class DefLoadingListener implements OnLoadingListener {
        @Override
        public void onLoading(ListAdapter adapter) {
            // Adapters of any other type are ignored, so the pull gesture then triggers nothing.
            if (adapter instanceof BaseListAdapter) {
                ((BaseListAdapter) adapter).load();
            }
        }
    }


    public static class DefRefreshListener implements OnRefreshListener {
        @Override
        public void onRefreshing(ListAdapter adapter) {
            if (adapter instanceof BaseListAdapter) {
                ((BaseListAdapter)adapter).refresh();
            }
        }
    }

    public Pull2RefreshTool.Pull2RefreshHolder getPull2RefreshHolder() {
        return mPull2RefreshHolder;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a cap of 300 and a spec of AT_MOST 800, the list is measured with AT_MOST 300 and
        // keeps the mode. When the spec size is 300 or less, including an UNSPECIFIED spec of size
        // 0, the spec passes through unchanged.
        if (mCustomMaxHeight > 0 && mCustomMaxHeight < MeasureSpec.getSize(heightMeasureSpec)){
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mCustomMaxHeight, MeasureSpec.getMode(heightMeasureSpec)));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setHeaderView(View view) {
        // The holder's header and footer go through the normal ListView header and footer lists,
        // so they count in getHeaderViewsCount and getCount.
        addHeaderView(view);
    }


    @Override
    public void setFooterView(View view) {
        addFooterView(view);
    }

    @Override
    public boolean isFirstItemShown() {
        return getFirstVisiblePosition() == 0;
    }

    @Override
    public boolean isLastItemShown() {
        // getCount includes header and footer views, so this is true only when the holder's footer
        // view is at least partly visible.
        return getLastVisiblePosition() == getCount()-1;
    }


    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        // A null listener is ignored and the earlier listener stays in place.
        if (listener == null) return;
        mExtenalListener = listener;
        super.setOnItemClickListener(mInternalItemClickListener);
    }


    @Override
    public View getView() {
        // The holder sets its OnTouchListener on the view returned here.
        return this;
    }

}
