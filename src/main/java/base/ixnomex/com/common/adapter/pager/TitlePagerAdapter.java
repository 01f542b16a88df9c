/*
 * Base for pager adapters that carry optional tab titles and also serve as ViewPager page-change
 * listeners. The listener callbacks are empty, so subclasses override only the ones they need.
 * Pages are matched to their views by identity.
 */
package base.ixnomex.com.common.adapter.pager;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 自带标题的viewpageAdapter
 */
public abstract class TitlePagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    /**
     * 缓存索引对应标题
     */
    protected List<String> mTabTitles;

    /**
     * Held weakly, so the adapter does not keep the listener alive; get may return null.
     */
    protected WeakReference<OnViewChangedListener> mWkOnViewChangedListener;

    public TitlePagerAdapter() {
        super();
    }

    public void reset() {
        // Drops both the listener and the titles.
        if (mWkOnViewChangedListener != null) {
            mWkOnViewChangedListener.clear();
            mWkOnViewChangedListener = null;
        }
        mTabTitles = null;
    }

    /**
     * 设置标题
     *
     * @param titles
     */
    public void setTabTitles(List<String> titles) {
        this.mTabTitles = titles;
    }

    public String getTabTitle(int position) {
        // Unlike getPageTitle, this throws for an out-of-range position when titles are set; it
        // returns an empty string when none are set.
        return mTabTitles != null ? mTabTitles.get(position) : "";
    }

    public int getTitleCount() {
        return mTabTitles == null ? 0 : mTabTitles.size();
    }

    public void setOnViewChangedListener(OnViewChangedListener listener) {
        mWkOnViewChangedListener = new WeakReference<>(listener);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Falls back to "noTitle" when there are no titles or the position runs past them.
        if (mTabTitles == null || mTabTitles.size() <= position) {
            return "noTitle";
        }
        return mTabTitles.get(position);
    }

    @Override
    public boolean isViewFromObject(View view1, Object view2) {
        // A page object counts as belonging to a view only when it is that very view instance.
        return view1 == view2;
    }

    public interface OnViewChangedListener {
        public void onViewAdd(int size, View view);
    }
}
