/*
 * Presents a BaseListAdapter as ViewPager pages with optional tab titles. instantiateItem asks the
 * wrapped adapter for a page view, handing it a pooled view of the same view type when one exists,
 * and records the result in facingView by position. destroyItem recycles the page's holder,
 * detaches its view and pools that view by type for reuse. The page count, view types and data all
 * come from the wrapped adapter.
 */
package base.ixnomex.com.common.adapter.list;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import base.ixnomex.com.common.adapter.pager.TitlePagerAdapter;
import base.ixnomex.com.common.app.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class PagerWrapAdapter extends TitlePagerAdapter {

    /**
     * View 持久数据
     */
    protected SparseArray<View> facingView = new SparseArray<>();

    /**
     * 按类型存放的可回收View
     */
    protected SparseArray<List<View>> recycleView = new SparseArray<>();

    protected BaseListAdapter mBaseListAdapter;

    protected boolean needScrollVertical;

    protected List<String> mTabTitles;

    public PagerWrapAdapter(BaseListAdapter baseListAdapter) {
        this.mBaseListAdapter = baseListAdapter;
    }

    public void setData(List data) {
        mBaseListAdapter.setData(data, false);
    }

    @Override
    public void setTabTitles(List<String> tabTitles) {
        this.mTabTitles = tabTitles;
    }

    public boolean isEmpty() {
        return mBaseListAdapter == null || mBaseListAdapter.isEmpty();
    }

    public List getData() {
        return mBaseListAdapter.getData();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title list, or a position past its end, falls back to the fixed title.
        if (mTabTitles != null && mTabTitles.size() > position) {
            return mTabTitles.get(position);
        }
        return "noTitle";
    }

    @Override
    public int getCount() {
        return mBaseListAdapter.getCount();
    }

    public int getPageViewType(int position) {
        return mBaseListAdapter.getItemViewType(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LogUtil.logd("PagerWrapAdapter instantiateItem " + position);
        int viewType = getPageViewType(position);
        List<View> removeView = recycleView.get(viewType);
        View convertView = null;
        // A pooled view of this type is taken from the front of its list and passed to getView as
        // the view to reuse.
        if (removeView!=null && !removeView.isEmpty()) {
            LogUtil.logd("PagerWrapAdapter catch a recycle view");
            convertView = removeView.remove(0);
        }
        if (mBaseListAdapter != null) {
            convertView = mBaseListAdapter.getView(position, viewType, convertView, container, true);
        }
        // facingView is keyed by position, so a later page at the same position replaces the
        // earlier entry.
        if (convertView != null) {
            facingView.put(position, convertView);
        }
        return convertView;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the page key, so an identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The pool list for a type is created the first time a page of that type is destroyed.
        int viewType = getPageViewType(position);
        List<View> removeView = recycleView.get(viewType);
        if (removeView == null) {
            removeView = new ArrayList<>();
            recycleView.put(viewType, removeView);
            LogUtil.logd("PagerWrapAdapter push view to recycle");
        }
        View view = (View) object;
        if(view!=null){
            // The holder's recyle runs before the view leaves the container, letting it save state
            // such as a list's scroll offset.
            BaseViewHolder vh = mBaseListAdapter.getHolder(view);
            if(vh!=null){
                vh.recyle();
            }
            container.removeView(view);
            removeView.add(view);
        }
    }

}
