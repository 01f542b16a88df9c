/*
 * Builds a single-activity home screen that switches between pages from a bottom tab bar.
 * Subclasses supply the tab list and one HomeElementBase per tab. onCreate builds the tab bar,
 * then adds the optional shadow, center button and header, and finally the page views under
 * everything else. Only the page at mSelectPostion is visible and receives onResume and onPause. A
 * tab click swaps the visible page, updates both tab holders and fires onFirstAppear once per
 * position. HomeTabHolder draws each tab from its HomeTab, and HomeElementBase lets a page update
 * its own tab's badge and title.
 */
package base.ixnomex.com.common.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.DisplayUtil;
import base.ixnomex.com.common.utils.FirstAppearUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import java.util.List;

/**
 * 将BaseTabAty和BaseAty分离，分别实现不同侧重点的功能
 * TabAty专注于单Activity多界面切换
 */
public abstract class BaseTabAty extends BaseAty{

    // CONFIG
    protected final MainAtyConfigs mMainAtyConfigs = new MainAtyConfigs();
    /**
     * Has one slot per tab and at least one slot, so lookups at mSelectPostion stay in range even
     * with no tabs; a slot stays null when onCreateHomeView returns null.
     */
    protected HomeElementBase[] mHomeViews;
    protected View mHeaderView;

    // TAB
    private LinearLayout mHomeTabLayout;        //底部主界面tab的布局
    private FirstAppearUtil mFirstAppearUtil;   //首次加载工具类
    /**
     * Must lie within the tab count, or be 0 when there are no tabs, because it indexes mHomeViews
     * in onCreate, onResume and onPause.
     */
    protected int mSelectPostion;               //当前选择的tabIndex

    public BaseTabAty() {
        // Called from the superclass constructor, so a subclass override runs before the
        // subclass's own field initializers have been assigned.
        preferMainConfigs(mMainAtyConfigs);
        mFirstAppearUtil = new FirstAppearUtil();
    }

    protected abstract List<HomeTab> preferHomeTab();

    protected abstract HomeElementBase onCreateHomeView(HomeTab homeTab);

    protected void preferMainConfigs(MainAtyConfigs configs){
    }

    ////////////////////////////////////////////////////////////////////////
    // HomeViews
    ////////////////////////////////////////////////////////////////////////
    protected View preferMainShadow(){
        if(mMainAtyConfigs.shadowResId != 0){
            View shadow = new View(this);
            shadow.setBackgroundResource(mMainAtyConfigs.shadowResId);
            // The shadow is 3 dp tall and full width; onCreate anchors it just above the tab bar.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(3.0f));
            shadow.setLayoutParams(params);
            return shadow;
        }else{
            return null;
        }
    }

    protected View preferCenterButton(){
        return null;
    }
    /**
     * 中间的HeaderView，默认为空
     */
    protected View preferHeaderView(){
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity正在结束，无需继续
        if (isFinishing()) {
            return;
        }

        // Prepare
        View centerButton = preferCenterButton();
        List<HomeTab> homeTabs = preferHomeTab();


        // Center button will not be put into homeTabs
        if (centerButton != null && homeTabs != null && homeTabs.size() % 2 != 0) {
            LogUtil.loge("size of homeTabs must be even number when prefer centerButton");
            mHomeViews = new HomeElementBase[1];
            return;
        }

        // 添加底部tab栏
        mHomeTabLayout = new LinearLayout(this);
        mHomeTabLayout.setId(R.id.hometablayout);
        mHomeTabLayout.setOrientation(LinearLayout.HORIZONTAL);
        mHomeTabLayout.setBackgroundColor(mMainAtyConfigs.tabBarColor);
        ResourceUtil.setPadding(mHomeTabLayout, 0, R.dimen.divide_distance_small);
        mSelectPostion = mMainAtyConfigs.tabBarInitPosition;

        int size = 0;
        if (homeTabs != null) {
            size = homeTabs.size();
        }
        // 如果为0，默认设置为1个View
        mHomeViews = new HomeElementBase[size > 0 ? size : 1];
        for (int i = 0; i < size; i++) {
            HomeTab homeTab = homeTabs.get(i);
            // Each tab's index is stored on its HomeTab, which is how the click listener later
            // maps a tab view back to its page.
            homeTab.position = i;
            // View
            HomeTabHolder homeTabHolder = new HomeTabHolder(View.inflate(this, R.layout.main_home_tab, null));
            homeTabHolder.initView();
            homeTabHolder.mRootView.setOnClickListener(mOnHomeTabClickListener);
            // Each holder is given the selected index, so it draws in the selected style only when
            // it matches its own position.
            homeTabHolder.setData(mSelectPostion, homeTab);

            // Layout
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            // Leaves a gap for the center button before the middle tab. With 4 tabs, tab 2 gets
            // the left margin, so the button sits between tabs 1 and 2.
            if (centerButton != null && i == homeTabs.size() / 2) {
                // 为中间按钮留出位置
                llp.leftMargin = ResourceUtil.getDimen(mHomeTabLayout, R.dimen.width_home_center_button);
            }
            mHomeTabLayout.addView(homeTabHolder.mRootView, llp);
            // View
            mHomeViews[i] = onCreateHomeView(homeTab);
            // HomeTab
            if (mHomeViews[i] != null) {
                mHomeViews[i].setHomeTabHolder(homeTabHolder);
                // The holder link is made before onHomeTabInit, so the hook can already set the
                // badge or the title.
                onHomeTabInit(mHomeViews[i], homeTabHolder);
            }
        }
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mRootLayout.addView(mHomeTabLayout, rlp);


        // 添加主阴影布局
        View shadow = preferMainShadow();
        if(shadow != null){
            RelativeLayout.LayoutParams rp;
            if (shadow.getLayoutParams() == null) {
                rp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }else{
                rp = new RelativeLayout.LayoutParams(shadow.getLayoutParams());
            }
            rp.addRule(RelativeLayout.ABOVE, R.id.hometablayout);

            mRootLayout.addView(shadow, rp);
        }

        // 中间按钮
        if (centerButton != null) {
            // The button is a square of this dimension, centered at the bottom over the gap left
            // in the tab bar.
            int d = ResourceUtil.getDimen(mRootLayout, R.dimen.width_home_center_button);
            RelativeLayout.LayoutParams rp2 = new RelativeLayout.LayoutParams(d, d);
            rp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mRootLayout.addView(centerButton, rp2);
        }

        // 中间headerView
        if ((mHeaderView = preferHeaderView()) != null) {
            RelativeLayout.LayoutParams rp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Lets the BELOW rule fall back to the parent edge when the anchor view is gone.
            rp2.alignWithParent = true;
            if (!mAtyConfigs.overlayActionBar) {
                rp2.addRule(RelativeLayout.BELOW, mActionBar.getId());
            }
            if (mHeaderView.getId() == View.NO_ID) {
                // A header without an id gets a generated one so the page views can be laid out
                // below it.
                mHeaderView.setId(View.generateViewId());
            }
            mRootLayout.addView(mHeaderView, rp2);
        }

        // TabViews
        for (int i = 0; i < size; i++) {
            final ElementBase view = mHomeViews[i];
            if (view == null) {
                continue;
            }
            view.getRootView().setVisibility(i == mSelectPostion ? View.VISIBLE : View.GONE);
            RelativeLayout.LayoutParams rp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            rp2.alignWithParent = true;
            // 如果mHeaderView为空，则使用ActionBar进行平移
            if (mHeaderView != null) {
                rp2.addRule(RelativeLayout.BELOW, mHeaderView.getId());
            } else if (!mAtyConfigs.overlayActionBar) {
                rp2.addRule(RelativeLayout.BELOW, mActionBar.getId());
            }
            rp2.addRule(RelativeLayout.ABOVE, mHomeTabLayout.getId());
            view.getRootView().setLayoutParams(rp2);
            // Inserting at index 0 puts each page beneath the tab bar, shadow, button and header
            // that were added earlier.
            mRootLayout.addView(view.getRootView(), 0); // 整体图层中，最底层
        }

        // 第一次显示
        if (size > 0 && !mFirstAppearUtil.hasAppered(mSelectPostion)) {
            if (mHomeViews[mSelectPostion] != null){
                mHomeViews[mSelectPostion].onFirstAppear(mSelectPostion);
            }
            mFirstAppearUtil.setAppered(mSelectPostion);
        }
    }

    ////////////////////////////////////////////////////////////////////////
    // LifeCycle
    ////////////////////////////////////////////////////////////////////////
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the visible page follows the activity lifecycle; hidden pages keep the state they
        // had when they were switched away.
        if (mHomeViews[mSelectPostion] != null){
            mHomeViews[mSelectPostion].onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mHomeViews[mSelectPostion] != null) {
            mHomeViews[mSelectPostion].onPause();
        }
    }

    ////////////////////////////////////////////////////////////////////////
    // HomeTab
    ////////////////////////////////////////////////////////////////////////
    private View.OnClickListener mOnHomeTabClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            HomeTabHolder holder = (HomeTabHolder) v.getTag();
            int newPosition = -1;
            if (holder != null) {
                newPosition = holder.getHomeTab().position;
            }
            // A view without a HomeTabHolder tag is ignored.
            if (newPosition == -1)
                return;

            HomeElementBase newView = mHomeViews[newPosition];
            // Tapping the already selected tab does not switch pages; it only notifies that page.
            if (newPosition == mSelectPostion) {

                // 点击选中
                if (newView != null){
                    newView.onClickSelectionTab(newPosition);
                }
            } else {
                if (newView == null) {
                    // A tab without a page leaves the selection unchanged and only calls the hook.
                    onHomeTabEmptyElement(newPosition);
                } else {
                    // 更换选中
                    HomeTabHolder oldHolder = (HomeTabHolder) mHomeTabLayout.getChildAt(mSelectPostion).getTag();
                    holder.setSelectPosition(newPosition);
                    // Both holders are given the new index: the new tab redraws as selected and
                    // the old one as normal.
                    oldHolder.setSelectPosition(newPosition);
                    // 新布局
                    newView.getRootView().setVisibility(View.VISIBLE);
                    // The new page is resumed before the old one is paused.
                    newView.onResume();
                    // 老布局
                    ElementBase oldView = mHomeViews[mSelectPostion];
                    if (oldView != null) {
                        oldView.onPause();
                        oldView.getRootView().setVisibility(View.GONE);
                    }
                    // Updated before the first-appear check, so onFirstAppear and onHomeTabChanged
                    // see the new index.
                    mSelectPostion = newPosition;

                    if (!mFirstAppearUtil.hasAppered(mSelectPostion)) {
                        mHomeViews[mSelectPostion].onFirstAppear(mSelectPostion);
                        mFirstAppearUtil.setAppered(mSelectPostion);
                    }

                    onHomeTabChanged(oldHolder.getHomeTab(), holder.getHomeTab());
                }
            }
        }
    };

    @Override
    protected void onRightBtnClick(int menuId) {
        // The right button of the action bar is forwarded only to the visible page.
        HomeElementBase homeElement = mHomeViews[mSelectPostion];
        if (homeElement != null){
            homeElement.onRightBtnClick(menuId);
        }
    }

    protected void onHomeTabInit(HomeElementBase rootView, HomeTabHolder tabHolder){
        LogUtil.logd("onHomeTabInit " + tabHolder.getHomeTab().position);
    }

    protected void onHomeTabChanged(HomeTab oldTab, HomeTab homeTab){
        LogUtil.logd("onClickSelection " + mSelectPostion);
    }

    protected void onHomeTabEmptyElement(int position){
        ToastUtil.show("onHomeTabEmptyElement " + position);
    }

    public static class HomeTab{

        private int position;
        public final int id;
        public final String title;
        public final int normalTextColor;
        public final int selectTextColor;

        public final int normalIconId;
        public final int selectIconId;

        public HomeTab(int id, String title, int normalIconId, int selectIconId, int normalTextColor, int selectTextColor){
            this.id = id;
            this.title = title;
            this.normalTextColor = normalTextColor;
            this.selectTextColor = selectTextColor;
            // If either icon id is 0, both states use the larger id, so a single icon serves both.
            // For example, (0, 5) gives 5 for normal and selected; two zeros stay 0.
            if(normalIconId == 0 || selectIconId == 0){
                this.normalIconId = Math.max(normalIconId,selectIconId);
                this.selectIconId = Math.max(normalIconId,selectIconId);
            }else{
                this.normalIconId = normalIconId;
                this.selectIconId = selectIconId;
            }

        }

        public int getPosition(){
            return position;
        }
    }

    public static class HomeTabHolder extends BaseViewHolder<HomeTab> {

        public final TextView tv_content;
        public final TextView tv_bubble;
        /**
         * Once set, it replaces data.title on every redraw, so a title set by a page survives
         * selection changes.
         */
        private String customTitle;

        public HomeTabHolder(View itemView) {
            super(itemView);

            tv_content = (TextView) mRootView.findViewById(R.id.tv_content);
            tv_bubble = (TextView) mRootView.findViewById(R.id.tv_bubble);

        }

        @Override
        public void initView() {
            // Tagging the root view with the holder is what lets the tab click listener find the
            // holder and its HomeTab.
            mRootView.setTag(this);
        }

        @Override
        protected void update(HomeTab data) {
            // Chooses between selected and normal icon and text color by comparing the tab's own
            // position with the index this holder was given.
            if (data.position == mPosition) {
                tv_content.setCompoundDrawablesWithIntrinsicBounds(0, data.selectIconId, 0, 0);
                tv_content.setTextColor(data.selectTextColor);
                tv_content.setText(customTitle != null ? customTitle : data.title);
            } else {
                tv_content.setCompoundDrawablesWithIntrinsicBounds(0, data.normalIconId, 0, 0);
                tv_content.setTextColor(data.normalTextColor);
                tv_content.setText(customTitle != null ? customTitle : data.title);
            }
        }

        public void setBubble(int count){
            if(count <= 0){
                tv_bubble.setVisibility(View.GONE);
            }else{
                tv_bubble.setVisibility(View.VISIBLE);
                // Counts above 99 are shown as 99, so 150 shows "99"; zero or negative hides the
                // badge.
                tv_bubble.setText(Integer.toString(Math.min(99,count)));
            }
        }

        public void setSelectPosition(int position) {
            // Reuses the same HomeTab and only changes the selected index, so the tab redraws in
            // the right style.
            setData(position, mData);
        }

        public HomeTab getHomeTab(){
            return mData;
        }
    }

    public static class MainAtyConfigs{
        // 双击退出，默认退出
        public boolean isDoubleExit = true;
        public int tabBarColor = 0;
        public int tabBarInitPosition = 0;
        public int shadowResId = 0;

        /**
         * The protected constructor limits creation to subclasses and this package; each tab
         * activity owns one instance, filled in by preferMainConfigs.
         */
        protected MainAtyConfigs() {
        }
    }

    public static abstract class HomeElementBase extends ElementBase {

        private HomeTabHolder homeTabHolder;

        public HomeElementBase(ILifeOwner owner, OnLoadDataListener listener) {
            super(owner, listener);
        }

        protected void onFirstAppear(int position) {
            LogUtil.logd("onFirstAppear " + position);
        }

        protected void onClickSelectionTab(int position) {
            LogUtil.logd("onClickSelection " + position);
        }

        protected void onRightBtnClick(int id){

        }
        /**
         * Only called by the outer activity during onCreate, so setTabBubble and setTabTitle do
         * nothing on a page that was never attached to a tab.
         */
        private void setHomeTabHolder(HomeTabHolder homeTabHolder) {
            this.homeTabHolder = homeTabHolder;
        }

        public void setTabBubble(int count){
            if(homeTabHolder != null){
                homeTabHolder.setBubble(count);
            }
        }
        public void setTabTitle(String title){
            if (homeTabHolder != null){
                homeTabHolder.customTitle = title;
                // Sets the text at once as well as storing it, because update only runs on the
                // next selection change.
                homeTabHolder.tv_content.setText(title);
            }
        }
    }

}
