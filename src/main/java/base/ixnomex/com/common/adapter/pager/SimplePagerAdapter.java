/*
 * Pages over a caller-supplied list of views. instantiateItem attaches the stored view at that
 * position and destroyItem detaches it, with no reuse or holders. A view can be in the list at
 * most once, and adds may notify both the pager and an optional listener.
 */
package base.ixnomex.com.common.adapter.pager;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 单纯的直接添加view进行显示
 */
public class SimplePagerAdapter extends TitlePagerAdapter {

    protected ArrayList<View> mViewList = new ArrayList<>();

    public SimplePagerAdapter() {
        super();
    }

    @Override
    public void reset() {
        super.reset();
        mViewList.clear();
    }

    public void addView(View view) {
        // Appends at the end and notifies the pager.
        addView(mViewList.size(), view, true);
    }

    public void addView(View view, boolean needNotify) {
        addView(mViewList.size(), view, needNotify);
    }

    public void addView(int index, View view, boolean needNotify) {
        // A view already in the list is ignored; otherwise the pager is notified first, then the
        // listener gets the size after insertion.
        if (!mViewList.contains(view)) {
            mViewList.add(index, view);
            if (needNotify) {
                notifyDataSetChanged();
            }

            if (mWkOnViewChangedListener != null) {
                OnViewChangedListener listener = mWkOnViewChangedListener.get();
                if (listener != null) {
                    listener.onViewAdd(mViewList.size(), view);
                }
            }
        }
    }

    public View getView(int position) {
        // Returns null past the end.
        return mViewList.size() > position ? mViewList.get(position) : null;
    }

    /**
     * 只能对已有的view进行设置
     *
     * @param newView
     * @param position
     */
    public void setView(View newView, int position) {
        // An out-of-range position is ignored rather than appended.
        if (mViewList.size() > position) {
            mViewList.set(position, newView);
            notifyDataSetChanged();
        }
    }

    public ArrayList<View> getViews() {
        // Returns the live list, so edits made through it bypass notifyDataSetChanged.
        return mViewList;
    }

    public void clear() {
        // Unlike reset, this keeps the listener and empties the titles list in place, and it does
        // not notify the pager.
        mViewList.clear();

        if (mTabTitles != null) {
            mTabTitles.clear();
        }
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    public int positionOf(View view) {
        return mViewList.indexOf(view);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is taken from object, not looked up by position in the list.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The position must be in range, and the view must not already have a parent, or addView
        // throws.
        View view = mViewList.get(position);
        container.addView(view);
        return view;
    }
}
