/*
 * Builds a bottom tab bar of chained views inside a ConstraintLayout and swaps the child fragment
 * shown above it when a tab is clicked. Tabs, the highlight index, the shadow and the center-view
 * listener are collected first. They are read only when onCreateContainerMaps builds the views,
 * which hands each ITabPager its TabHolder. A click goes from the holder's root-view tag to
 * onClick and then to onTabFgmChanged, which restyles both holders, shows or hides fragments in
 * one transaction and calls the change listener. mFirstAppearUtil records which tab fragments were
 * already added, so each is added once and after that only shown or hidden; mBubbles keeps badge
 * counts so they survive a rebuild.
 */
package base.ixnomex.com.common.activity2.fragment;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.databinding.FragmentTabBinding;
import base.ixnomex.com.common.utils.DisplayUtil;
import base.ixnomex.com.common.utils.FirstAppearUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainTabFgm extends BaseFgm implements View.OnClickListener {

    /**
     * Called after the fragment transaction is committed, with the pagers of the previous and the
     * clicked tab; mHighlightPos still holds the old index during the call.
     */
    public interface OnTabChangedListener{
        void onTabChanged(ITabPager oldTab, ITabPager newTab);
    }

    /**
     * Asked once per tab-bar build; a non-null view is placed between the two middle tabs, and a
     * null one leaves the chain as it is.
     */
    public interface OnCenterViewSetUpListener{
        View onSetupCenterView();
    }

    /**
     * Badge counts keyed by tab index, kept so initTabBarPages can reapply them when the tab views
     * are rebuilt.
     */
    private SparseIntArray mBubbles = new SparseIntArray();
    /**
     * Tab indices whose fragment has already been added to fly_content; an unmarked index is
     * added, a marked one is only shown or hidden.
     */
    private FirstAppearUtil mFirstAppearUtil = new FirstAppearUtil();

    /**
     * Drawable resource for the shadow strip above the tab bar; 0 or less means no shadow view is
     * made.
     */
    private int mShadowId = 0;
    /**
     * Index of the selected tab; it is passed to every holder's setData, and onClick moves it only
     * after the switch is done.
     */
    private int mHighlightPos = 0;

    private OnCenterViewSetUpListener mCenterViewSetupListener;
    private OnTabChangedListener mOnTabChangedListener;

    /**
     * Tabs in display order; each pager's position is set from its index here when the tab bar is
     * built.
     */
    private List<ITabPager> listTabFgm = new ArrayList<>();

    /**
     * View holder for one tab; its root view is tagged with the holder so onClick can get from the
     * clicked view back to the pager.
     */
    public static class TabHolder extends BaseViewHolder<ITabPager>{

        public final TextView tv_content;
        public final TextView tv_bubble;

        public TabHolder(View rootView) {
            super(rootView);
            tv_content = (TextView) findViewById(R.id.tv_content);
            tv_bubble = (TextView) findViewById(R.id.tv_bubble);
        }

        @Override
        protected void update(ITabPager data) {
            TabAttr attr = data.getTabAttr();
            // setData is given the highlighted index rather than the tab's own, so this compares
            // it with the pager's index to pick the selected or normal icon and text colour; the
            // title is the same in both.
            if(data.getPosition() == mPosition){
                tv_content.setCompoundDrawablesWithIntrinsicBounds(0,attr.selectIconId, 0, 0);
                tv_content.setTextColor(attr.selectTextColor);
                tv_content.setText(attr.title);
            }else{
                tv_content.setCompoundDrawablesWithIntrinsicBounds(0,attr.normalIconId, 0, 0);
                tv_content.setTextColor(attr.normalTextColor);
                tv_content.setText(attr.title);
            }
        }

        @Override
        public void initView() {
            // The tag lets onClick find this holder from the clicked view, and the generated id
            // gives the ConstraintLayout chain something to refer to; both are set before any
            // layout params are built.
            mRootView.setTag(this);
            mRootView.setId(ViewCompat.generateViewId());
        }

        /**
         * A count of 0 or less hides the badge; larger counts are capped at two digits, so 150
         * shows as 99.
         */
        public void setBubble(int number){
            if(number <= 0){
                tv_bubble.setVisibility(View.GONE);
            }else{
                tv_bubble.setVisibility(View.VISIBLE);
                tv_bubble.setText(Integer.toString(Math.min(99, number)));
            }
        }

        /**
         * Re-binds the same pager with the new highlighted index, which makes update repaint it as
         * selected or normal.
         */
        public void updateHighlightStatus(int newHighlightPos) {
            setData(newHighlightPos, mData);
        }
    }

    /**
     * Look of one tab in both states; icons are drawable ids drawn above the text and colours are
     * values passed to setTextColor.
     */
    public static class TabAttr{

        public final int id;
        public final String title;
        public final int normalIconId;
        public final int selectIconId;
        public final int normalTextColor;
        public final int selectTextColor;

        public TabAttr(int id, String title, int normalIconId, int selectIconId, int normalTextColor, int selectTextColor) {
            this.id = id;
            this.title = title;
            this.normalTextColor = normalTextColor;
            this.selectTextColor = selectTextColor;
            // When only one icon is given, both states use it: normal 0 and select R give max(0,
            // R) = R for each; with both 0 the tab has no icon.
            if(normalIconId == 0 || selectIconId == 0){
                normalIconId = Math.max(normalIconId, selectIconId);
                selectIconId = Math.max(normalIconId, selectIconId);
            }
            this.normalIconId = normalIconId;
            this.selectIconId = selectIconId;
        }
    }

    @Override
    protected int preferContainerViewId() {
        return R.id.rl_root;
    }

    /**
     * Tabs are read only when the container views are built, so they must be added before that; a
     * later call leaves the shown bar unchanged.
     */
    public void addTab(@NonNull ITabPager pager){
        listTabFgm.add(pager);
    }

    public void setOnCenterViewSetUpListener(OnCenterViewSetUpListener listener){
        mCenterViewSetupListener = listener;
    }

    /**
     * Inserts before the tab now at pos; positions are reassigned from list order on the next
     * build, and ArrayList rejects pos outside 0..size.
     */
    public void addTab(int pos, @NonNull ITabPager pager){
        listTabFgm.add(pos, pager);
    }

    /**
     * Only stores the index for the next build; it neither restyles holders nor switches fragments
     * already shown.
     */
    public void setHighlight(int pos){
        mHighlightPos = pos;
    }

    public void setShadow(int resId){
        mShadowId = resId;
    }

    public void setOnTabChangedListener(OnTabChangedListener listener){
        mOnTabChangedListener = listener;
    }

    /**
     * Inflates a fresh main_home_tab view for every tab; the index is not used here, and the
     * method is protected so subclasses can return their own holder.
     */
    protected TabHolder createHolder(int index){
        return new TabHolder(View.inflate(mFgmAty, R.layout.main_home_tab, null));
    }


    @Override
    protected HashMap<String, ViewGroup> onCreateContainerMaps(LayoutInflater inflater, HashMap<String, ViewGroup> savedMaps, final ILifeOwner owner) {
        FragmentTabBinding binding = FragmentTabBinding.inflate(inflater);
        HashMap<String, ViewGroup> maps = new HashMap<>();
        // CONT_VIEW is fly_content, the frame the tab fragments are added to.
        maps.put("ROOT_VIEW", binding.getRoot());
        maps.put("CONT_VIEW", binding.flyContent);
        //增加接阴影
        if(mShadowId > 0){
            View view = new View(mFgmAty);
            view.setBackgroundResource(mShadowId);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(2));
            // The 2dp strip is anchored with its bottom on the tab bar's top edge, so it sits just
            // above the bar.
            layoutParams.bottomToTop = binding.flyTabbar.getId();
            binding.getRoot().addView(view, layoutParams);
        }
        //初始化Tab Bar
        initTabBarPages(binding.getRoot(), binding.flyTabbar);
        return maps;
    }

    private void initTabBarPages(ConstraintLayout parentGroup, View tabBarView) {
        int count = listTabFgm.size();
        // With zero or one tab the bar is hidden and no holders are created, but a single tab's
        // fragment is still added further down.
        if(count <= 1){
            tabBarView.setVisibility(View.GONE);
        }else{
            //初始化Holder
            for(int i = 0; i < count; i++){
                //view holder => data
                ITabPager pager = listTabFgm.get(i);
                // The pager learns its index here; onClick and TabHolder.update rely on it.
                pager.setPosition(i);
                //init holder
                TabHolder holder = createHolder(i);
                holder.initView();
                holder.setData(mHighlightPos, pager);
                // SparseIntArray returns 0 for an index never set, which keeps the badge hidden.
                holder.setBubble(mBubbles.get(i)); //消息红点
                //pager holder set
                pager.setHolder(holder);
                //click event
                holder.mRootView.setOnClickListener(this);
            }
            //TabBar Layout
            for(int i = 0; i < count; i++){
                // Every holder exists before this loop starts, because each tab's constraints name
                // its neighbours' generated ids.
                TabHolder holder = listTabFgm.get(i).getHolder();
                // Width and height 0 are match-constraint sizes, so each tab fills the space
                // between its neighbours and the bar's top and bottom.
                ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(0, 0);
                lp.topToTop = tabBarView.getId();
                lp.bottomToBottom = tabBarView.getId();
                // Tabs form a horizontal chain: the first is tied to the bar's start, the last to
                // its end, each middle one to its two neighbours; with three tabs, tab 1 is
                // start-to-end of tab 0 and end-to-start of tab 2.
                if(i == 0){
                    lp.startToStart = tabBarView.getId();
                    if(i < count - 1){
                        lp.endToStart = listTabFgm.get(i + 1).getHolder().mRootView.getId();
                    }else{
                        lp.endToEnd = tabBarView.getId();
                    }
                }else if(i == count - 1){
                    lp.startToEnd = listTabFgm.get(i - 1).getHolder().mRootView.getId();
                    lp.endToEnd = tabBarView.getId();
                }else{
                    lp.startToEnd = listTabFgm.get(i - 1).getHolder().mRootView.getId();
                    lp.endToStart = listTabFgm.get(i + 1).getHolder().mRootView.getId();
                }
                parentGroup.addView(holder.mRootView, lp);
            }
            //允许拥有Center View
            View centerView = null;
            if(mCenterViewSetupListener != null){//引入中间Center View
                centerView = mCenterViewSetupListener.onSetupCenterView();
            }
            //找到中间位置的子项，如Tab List有4项，中间位置则为 第二，第三项,listTabFgm.size / 2 - 1; listTabFgm.size / 2
            if(centerView != null && listTabFgm.size() > 1){
                int startIndex = listTabFgm.size() / 2 - 1 ;
                int endIndex = listTabFgm.size() / 2 ;
                View startView = listTabFgm.get(startIndex).getHolder().mRootView;
                View endView = listTabFgm.get(endIndex).getHolder().mRootView;
                //设置显示
                ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                lp.bottomToBottom = tabBarView.getId();
                lp.startToEnd = startView.getId();
                lp.endToStart = endView.getId();
                // The two neighbours are re-pointed at the center view's id, splitting the chain
                // around it, so the center view needs an id of its own.
                ConstraintLayout.LayoutParams slp = (ConstraintLayout.LayoutParams) startView.getLayoutParams();
                ConstraintLayout.LayoutParams elp = (ConstraintLayout.LayoutParams) endView.getLayoutParams();
                slp.endToStart = centerView.getId();
                elp.startToEnd = centerView.getId();
                parentGroup.addView(centerView, lp);
            }
        }
        //默认位置索引
        if(count > mHighlightPos && mFirstAppearUtil.notAppered(mHighlightPos)){//首次出现
            mFirstAppearUtil.setAppered(mHighlightPos);
            addFragment(listTabFgm.get(mHighlightPos).getFragment(), R.id.fly_content, false);
        }
    }

    @Override
    public void onClick(View v) {
        // Only views tagged by TabHolder.initView reach here with a holder; disabled tabs and
        // clicks on the current tab are ignored.
        TabHolder holder = (TabHolder) v.getTag();
        if(holder != null && holder.getData().isEnable()){
            int pos = holder.getData().getPosition();
            if(mHighlightPos != pos){
                onTabFgmChanged(mHighlightPos, pos);
                // Updated after onTabFgmChanged, which is given both indices and does not read
                // this field.
                mHighlightPos = pos;
            }
        }
    }

    private void onTabFgmChanged(int oldPos, int newPos) {
        ITabPager newPager = listTabFgm.get(newPos);
        ITabPager oldPager = listTabFgm.get(oldPos);
        //高亮管理
        newPager.getHolder().updateHighlightStatus(newPos);
        oldPager.getHolder().updateHighlightStatus(newPos); //old高亮状态点灭
        //显示管理
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_NONE);//取消切换动画
        // The first visit adds the fragment under its getActivityTag; later visits only show it,
        // so a hidden fragment keeps its view and state.
        if(mFirstAppearUtil.notAppered(newPos)){//首次出现
            mFirstAppearUtil.setAppered(newPos);
            transaction.add(R.id.fly_content, newPager.getFragment(), newPager.getFragment().getActivityTag());
        }else{
            transaction.show(newPager.getFragment());
        }
        // The add or show and the hide of the old page go into the same transaction, so they are
        // committed together.
        transaction.hide(oldPager.getFragment());
        transaction.commit();
        //回调
        if(mOnTabChangedListener != null){
            mOnTabChangedListener.onTabChanged(oldPager, newPager);
        }
    }

    /**
     * 设置气泡数
     * @param index
     */
    public void setBubble(int index, int count){
        //保存以备运用
        mBubbles.put(index, count);
        //更新UI
        TabHolder holder = listTabFgm.get(index).getHolder();
        // Holders exist only after a tab bar with more than one tab is built, so before that the
        // count is only stored; index must name an added tab or the list lookup throws.
        if(holder != null){
            holder.setBubble(count);
        }
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ILifeOwner lifeOwner) {
        // Returns no single content view; this fragment's views are the ones built in
        // onCreateContainerMaps.
        return null;
    }

}
