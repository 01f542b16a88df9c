/*
 * Builds pager pages from view holders and reuses page views by view type. instantiateItem takes a
 * parked view of the page's type, or asks the subclass for a new holder, binds the item to it,
 * attaches it and records it in facingView under its position. destroyItem detaches the view,
 * drops it from facingView, calls the holder's recycle and parks the view in recycleView.
 * holderMap ties each root view to its holder so that both paths and setCurrentPosition can reach
 * it. onResume runs for the page at mCurrentPosition, either when it is selected or when it is
 * built while already current.
 */
package base.ixnomex.com.common.adapter.pager;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.app.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BasePagerAdapter<T> extends TitlePagerAdapter implements BaseViewHolder.ViewHolderCreator {

    /**
     * Returned by getPageViewType unless a subclass overrides it, so by default every page shares
     * one recycle pool.
     */
    protected static final int DEF_VIEW_TYPE = 0;

    /**
     * Supplies the Context for every new holder in instantiateItem.
     */
    protected ILifeOwner mLifeOwner;

    /**
     * 相当于由itemView作为标识
     */
    protected SparseArray<View> facingView = new SparseArray<>();

    /**
     * Key is a view type, value is the detached page views of that type; destroyItem fills it and
     * instantiateItem drains it from the front.
     */
    protected SparseArray<List<View>> recycleView = new SparseArray<>();

    //itemView 的缓存器
    private HashMap<View, BaseViewHolder> holderMap = new HashMap<>();

    /**
     * May be null, in which case getCount reports zero pages.
     */
    private List<T> dataList;

    /**
     * Compared in instantiateItem so that a page built while already current still gets onResume.
     */
    protected int mCurrentPosition = 0;

    public BasePagerAdapter(ILifeOwner lifeOwner) {
        super();

        mLifeOwner = lifeOwner;
    }

    public void setData(List<T> dataList) {
        this.dataList = dataList;
    }

    /**
     * Calls onResume only if the page at this position is attached now; if it is not built yet,
     * instantiateItem resumes it later because it matches mCurrentPosition.
     */
    public void setCurrentPosition(int positon) {
        this.mCurrentPosition = positon;
        View view = facingView.get(positon);
        LogUtil.logd(" setCurrentPosition " + positon + ",view=" + view);
        if (view != null) {
            BaseViewHolder viewHolder = holderMap.get(view);
            if (viewHolder != null) {
                onResume(viewHolder);
            }
        }
    }

    /**
     * Rebinds every attached page with the data now at its position, for when list contents change
     * under pages that the pager keeps alive.
     */
    public void updateFacingHolders() {
        int count = facingView.size();
        for (int ii = 0; ii < count; ii++) {
            int position = facingView.keyAt(ii);
            View view = facingView.get(position);
            BaseViewHolder viewHolder = holderMap.get(view);
            if (viewHolder != null) {
                viewHolder.setData(position, getData(position));
            }
        }
    }

    public boolean isEmpty() {
        return dataList == null || dataList.isEmpty();
    }

    public List<T> getDataList() {
        return dataList;
    }

    /**
     * The position must lie inside dataList, and dataList must be set.
     */
    public T getData(int position) {
        return dataList.get(position);
    }

    /**
     * Returns null when the page at this position is not currently attached.
     */
    protected BaseViewHolder getHolderOnPosition(int position) {
        View view = facingView.get(position);
        if (view != null) {
            return holderMap.get(view);
        }

        return null;
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentPosition(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (mTabTitles == null || mTabTitles.size() <= position) {
            return "noTitle";
        }
        return mTabTitles.get(position);
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LogUtil.logd("BasePagerAdapter instantiateItem " + position);
        BaseViewHolder viewHolder;
        View view = null;
        // The type picks which pool a reused view may come from, so views only move between pages
        // of the same type.
        int type = getPageViewType(position);
        List<View> views = recycleView.get(type);
        if (views != null && !views.isEmpty()) {
            LogUtil.logd("BasePagerAdapter catch a recycle view");
            // A reused view keeps its holderMap entry, so the holder is looked up below rather
            // than created again.
            view = views.remove(0);
        } else {
            LogUtil.logd("BasePagerAdapter instance a new view");
            // initView has to run before mRootView is read, and the root view is registered so
            // that later reuse finds this holder.
            viewHolder = onCreateViewHolder(mLifeOwner.getContext(), type, position);
            viewHolder.initView();
            view = viewHolder.mRootView;
            holderMap.put(view, viewHolder);
        }

        if (view != null) {
            viewHolder = holderMap.get(view);
            if (viewHolder != null) {
                T item = getData(position);
                // Binding happens on every instantiation, new or reused, so a parked view never
                // shows stale data.
                viewHolder.setData(position, item);
                // Neighbour pages that the pager builds ahead are bound but not resumed.
                if (position == mCurrentPosition) {
                    onResume(viewHolder);
                }
            }
            container.addView(view);
            // Indexing by position lets setCurrentPosition, updateFacingHolders and
            // getHolderOnPosition find the holder.
            facingView.put(position, view);
        }

        // The view itself is the page key; isViewFromObject compares identity against it.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The type is recomputed from the position, and the pool for it is created on first use.
        int type = getPageViewType(position);
        List<View> views = recycleView.get(type);
        if (views == null) {
            views = new ArrayList<>();
            recycleView.put(type, views);
        }
        View view = (View) object;
        if (view != null) {
            BaseViewHolder viewHolder = holderMap.get(view);
            facingView.remove(position);
            if (viewHolder != null) {
                viewHolder.recyle();
            }
            container.removeView(view);
            // The view goes back to its type's pool with its holder mapping kept, ready for the
            // next instantiateItem of that type.
            views.add(view);
        }
        LogUtil.logd("BasePagerAdapter destroyItem " + position + ", facing Size " + facingView.size());
    }

    /**
     * Override to split pages into separate pools; a view is reused only for a page of the same
     * type.
     */
    public int getPageViewType(int positon) {
        return DEF_VIEW_TYPE;
    }

    /**
     * Hook for the current page; the default does nothing.
     */
    protected void onResume(BaseViewHolder viewHolder) {

    }
}
