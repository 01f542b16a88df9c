/*
 * Builds a vertical layout with a tab bar (PopAllTabLayout) above a ViewPager and reports page
 * changes to a listener. Page selections from the ViewPager go through onTopGuideChange, which
 * tracks the current page in mTopGuidePosition and reports both the old and the new position. A
 * long bit mask records which pages have already been reported as first appearing, so each page
 * gets onViewFirstAppear once until the mask is reset; onLayout and onAttachedToWindow also report
 * it for the current page. setAdapter sets the starting position to 0, and nothing is reported
 * while the position is still -1.
 */
package base.ixnomex.com.common.cusviews;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.adapter.pager.TitlePagerAdapter;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

/**
 * 顶部一个导航，底部是ViewPager 的布局
 */

public class GuideViewPager extends LinearLayout {
    protected onViewChangeListener mViewChangeListener;
    protected onViewChangeIntentListener mOnViewChangeIntentListener;
    /**
     * ViewPager
     */
    protected ViewPager mViewPager;
    /**
     * ViewPager 底部导航
     */
    protected LinearLayout mBottomGuideLiner;
    /**
     * 顶部导航
     */
    protected PopAllTabLayout mTopGuideLayout;
    protected static final int MAX_PAGE = 32;
    // 是首次显示标记，对应每个standard view
    private long mFirstApperFlag = 0;
    /**
     * When false, no first-appear callbacks are sent and no bits are recorded.
     */
    private boolean mFirstApperEnable = true;
    // 顶部导航位置
    protected int mTopGuidePosition = -1;

    public GuideViewPager(Context context) {
        super(context);
        initViews();
    }

    public GuideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GuideViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Fixes the child order: the tab bar first, hidden until more than one page exists, then the
     * ViewPager with height 0 and weight 1 so it fills the remaining height.
     */
    private void initViews() {
        final Context context = getContext();
        setOrientation(VERTICAL);
        mTopGuideLayout = new PopAllTabLayout(context);
        mTopGuideLayout.setVisibility(GONE);
        addView(mTopGuideLayout, LayoutParams.MATCH_PARENT, ResourceUtil.getDimen(this, R.dimen.height_guide_top));

        final ImageView popImgView = new ImageView(context);
        ResourceUtil.setPadding(popImgView, R.dimen.edge_distance_small, 0);
        popImgView.setImageResource(R.drawable.arrow_down_pop_more);
        popImgView.setBackgroundResource(R.drawable.selector_press_normal);
        mTopGuideLayout.setPopButton(popImgView);

        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mViewPager.setOnPageChangeListener(mOnPageChangeListener);
    }

    /**
     * Clears the listener through the overridable setter; mTopGuidePosition and the appear mask
     * are left as they were.
     */
    public void reset() {
        mViewPager.setAdapter(null);
        setOnViewChangeListener(null);
    }

    /**
     * Index 0 puts the header above the tab bar.
     */
    public void addHeaderView(View v) {
        addView(v, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFirstApperEnable(boolean enable) {
        mFirstApperEnable = enable;
    }

    public void setOnViewChangeListener(onViewChangeListener listener) {
        mViewChangeListener = listener;
    }

    public void setOnViewChangeIntentListener(onViewChangeIntentListener listener) {
        mOnViewChangeIntentListener = listener;
    }

    public void reflex() {
        mTopGuideLayout.reflex();
    }

    /**
     * Position 0 is set before any page-selected event, so the initial selection of page 0 is not
     * reported as a change; its first appearance comes from notifyFirstAppear instead.
     */
    public void setAdapter(TitlePagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        mTopGuideLayout.setupWithViewPager(mViewPager);
        if (adapter.getCount() > 1) {
            mTopGuideLayout.setVisibility(VISIBLE);
        }
        mTopGuidePosition = 0;
        adapter.setOnViewChangedListener(mOnViewChangedListener);
        mTopGuideLayout.reflex();
    }

    public void setPosition(int position) {
        setPosition(position, false);
    }

    public void setPosition(int position, boolean immediate) {
        setPosition(position, immediate, null);
    }

    public void setPosition(int position, boolean immediate, Intent intent) {
        // mTopGuidePosition is updated before setCurrentItem, so the onPageSelected that follows
        // finds no change and sends neither onTopGuideChanged nor onViewFirstAppear; only the
        // intent listener is told, and only when an intent is given.
        if (position != mTopGuidePosition) {
            mTopGuidePosition = position;
            mViewPager.setCurrentItem(position, immediate);
            if (intent != null && mOnViewChangeIntentListener != null) {
                mOnViewChangeIntentListener.onTopGuideChanged(position, intent);
            }
        }
    }

    /**
     * Each position owns one bit: position 3 tests mask value 8, so if pages 0 and 3 have appeared
     * the mask is 9.
     */
    private boolean hasAppered(int postion) {
        return ((1 << postion) & mFirstApperFlag) != 0;
    }

    private void setAppered(int postion) {
        mFirstApperFlag |= (1 << postion);
    }

    /**
     * Clears one page's bit so its next display is reported as a first appearance again.
     */
    protected void setUnAppered(int postion) {
        mFirstApperFlag &= ~(1 << postion);
    }

    public void resetApperedFlag() {
        mFirstApperFlag = 0;
    }

    /**
     * With notifyAppear, the current page is reported again at once; in GuideListPager this
     * refreshes its list.
     */
    public void resetApperedFlag(boolean notifyAppear) {
        mFirstApperFlag = 0;
        if (notifyAppear) {
            notifyFirstAppear();
        }
    }

    private TitlePagerAdapter.OnViewChangedListener mOnViewChangedListener = new TitlePagerAdapter.OnViewChangedListener() {
        @Override
        public void onViewAdd(int position, View view) {
            // Runs as the adapter adds views; the tab bar is shown and its titles reloaded only
            // when the added position is above 1.
            if (position > 1) {
                // 数量多于1才可能显示
                mTopGuideLayout.setVisibility(View.VISIBLE);
                mTopGuideLayout.updateTitles();
            }
        }
    };

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            LogUtil.logd("onPageSelected " + position);
            onTopGuideChange(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * The old position is read from mTopGuidePosition before it is overwritten. The appear bit is
     * set only when a listener exists, so a page shown with no listener registered can still be
     * reported later. Example: on page 0 with mask 1, selecting page 2 sends onTopGuideChanged(0,
     * 2), then onViewFirstAppear(2), and the mask becomes 5.
     */
    private synchronized void onTopGuideChange(int currentTopGuide) {
        if (mTopGuidePosition != currentTopGuide) {
            if (mViewChangeListener != null) {
                mViewChangeListener.onTopGuideChanged(mTopGuidePosition, currentTopGuide);
                if (mFirstApperEnable) {
                    if (!hasAppered(currentTopGuide)) {
                        mViewChangeListener.onViewFirstAppear(currentTopGuide);
                        setAppered(currentTopGuide);
                    }
                }
            }
            mTopGuidePosition = currentTopGuide;
        }
    }

    /**
     * Unlike onTopGuideChange, this marks the page as appeared even with no listener, and it skips
     * a position of -1, the value before setAdapter.
     */
    private void notifyFirstAppear() {
        final int cur = mTopGuidePosition;
        if (mFirstApperEnable) {
            if (cur >= 0 && !hasAppered(cur)) {
                if (mViewChangeListener != null) {
                    mViewChangeListener.onViewFirstAppear(cur);
                }
                setAppered(cur);
            }
        }
    }

    /**
     * Runs on every layout pass; after the first report the mask turns the call into a no-op.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        notifyFirstAppear();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        notifyFirstAppear();
    }

    public int getCurrentTopGuide() {
        return mTopGuidePosition;
    }

    public interface onViewChangeListener {
        void onViewFirstAppear(int postion);
        void onTopGuideChanged(int oldPostion, int newPostion);
    }

    public interface onViewChangeIntentListener {
        /**
         * 带意图的切换
         * @param newPosition
         * @param intent
         */
        void onTopGuideChanged(int newPosition, Intent intent);
    }
}
