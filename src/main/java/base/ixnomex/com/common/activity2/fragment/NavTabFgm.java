/*
 * Shows a sliding tab strip above a ViewPager whose pages are fragments created lazily from a list
 * of titles and an optional NavTabFragmentCreator. The titles set the page count, the adapter
 * caches each created fragment by position, and onPageSelected uses that cache to tell the new and
 * previous fragments about a switch. Two bit sets track, per position, whether the page was
 * already selected and whether a status it accepted is still unreported; makeStatusChanged clears
 * that mark for pages that accept a status. Titles, the position and badge counts given before the
 * views exist are stored and applied in onCreateContainer.
 */
package base.ixnomex.com.common.activity2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.utils.BitSetUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class NavTabFgm extends BaseFgm implements ViewPager.OnPageChangeListener, IStatusManager {

    /**
     * Implemented by page fragments to hear selection: selected is true with the first-appearance
     * and status flags, and false with both flags false when the page is left.
     */
    public interface OnTabPageSelectListener {
        void onTabPageSelectChanged(boolean selected, boolean firstAppear, boolean statusChanged);
    }
    /**
     * Implemented by page fragments that take a status from makeStatusChanged; returning true
     * means the status was taken, so the next selection of that page reports statusChanged.
     */
    public interface OnTabPageStatusListener {
        boolean OnTabPageStatusChanged(int pagePosition, int navPosition, int status);
    }

    /**
     * Layout inflated for the tab strip; its root must be a SlidingTabLayout because
     * onCreateContainer casts it, and it is read only when the container is built.
     */
    private int tabStyleId = R.layout.com_tablayout;

    public void setTabStyleId(int styleId){
        tabStyleId = styleId;
    }

    /**
     * Called once per makeStatusChanged call in which at least one page accepted the status.
     */
    public interface OnPageStatusListener{
        void OnPageStatusChanged(NavTabFgm navFgm);
    }

    /**
     * Walks the parent fragment's class chain up to BaseFgm, so a parent that is NavTabFgm or any
     * subclass counts; a fragment with no parent gives false.
     */
    public static boolean isSubFragment(BaseFgm fgm){
        Fragment parent = fgm.getParentFragment();
        if(parent != null){
            Class cls = parent.getClass();
            while(cls != null && cls != BaseFgm.class){
                if(cls == NavTabFgm.class){
                    return true;
                }else{
                    cls = cls.getSuperclass();
                }
            }
        }
        return false;
    }


    /**
     * Upper bound on offscreen pages; 0 or less leaves the ViewPager default, and larger values
     * are cut to the title count, so 5 with 3 titles gives 3.
     */
    private int pageLimit;
    private NavFragmentStateAdapter mFragmentAdapter;
    private NavTabFragmentCreator mNavTabFragmentCreator;
    private OnPageStatusListener mOnPageStatusListener;

    public void setOnPageStatusListener(OnPageStatusListener listener){
        mOnPageStatusListener = listener;
    }

    public boolean addTo(BaseFgm fgm){
        return addTo(fgm, fgm.preferContainerViewId());
    }

    public boolean addTo(BaseFgm fgm, int id){
        // Only a top-level NavTabFgm with at least one title is added to fgm's container; false
        // means nothing was done.
        if(getParentFragment() == null && getTitleCount() > 0){
            fgm.addFragment(this, id, true);
            return true;
        }else{
            return false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Setting every status bit keeps statusChanged false until makeStatusChanged clears a
        // position's bit; the adapter is made here, before onCreateContainer attaches it, and on
        // the child fragment manager so the pages belong to this fragment.
        super.onCreate(savedInstanceState);
        //默认第一次位置变化事件
        mStatusChangeUtil.setAll();
        //初始化Fragment Adapter
        mFragmentAdapter = new NavFragmentStateAdapter(getChildFragmentManager());
    }

    public void setFragmentCreator(NavTabFragmentCreator creator){
        mNavTabFragmentCreator = creator;
    }

    public void setTitles(List<String> titles){
        // A null list is ignored; otherwise the titles are replaced, but an existing tab strip is
        // not refreshed, unlike in addTitle.
        if(titles != null){
            mNavTitles.clear();
            mNavTitles.addAll(titles);
        }
    }

    public void addTitle(String title){
        mNavTitles.add(title);
        // Without views the title only waits in the list; with them the strip is rebound, the
        // adapter learns the count grew and the offscreen limit is recomputed.
        if(mTabLayout != null){
            mTabLayout.setViewPager(mViewPager, mNavTitles);//更新可以显示
            mFragmentAdapter.notifyDataSetChanged();
            if(pageLimit > 0){
                mViewPager.setOffscreenPageLimit(Math.min(pageLimit, mNavTitles.size()));
            }
        }
    }

    public int getTitleCount(){
        return mNavTitles == null?0:mNavTitles.size();
    }

    public void setPageLimit(int pageLimit){
        this.pageLimit = pageLimit;
    }

    /**
     * Page titles; their count is the adapter's page count, and each title is handed to the
     * creator with its position.
     */
    private final List<String> mNavTitles = new ArrayList<>();
    /**
     * Fragments by page position, filled by getItem and reused on later calls; onPageSelected and
     * makeStatusChanged only reach pages present here.
     */
    private final SparseArray<Fragment> mFragmentCache = new SparseArray<>();
    /**
     * Badge counts by position, kept so restoreMsgs can show them again on a rebuilt tab strip.
     */
    private final SparseIntArray mTabMessages = new SparseIntArray();

    /**
     * Selected page, -1 until a page is reported; a value stored before the views exist is the
     * page to open.
     */
    private int mNavPosition = -1;
    private final BitSetUtil mFirstAppearUtil = new BitSetUtil();
    /**
     * A cleared bit marks a position whose accepted status has not yet been reported on selection.
     */
    private final BitSetUtil mStatusChangeUtil = new BitSetUtil(); //默认第一次调用;

    private SlidingTabLayout mTabLayout;
    private ViewPager mViewPager;

    private void forwardCache(int first, int last){
        if(mFragmentCache.size() > 0){
            first += 1;
            for(int i = first; i < last; i++){
                mFragmentCache.put(i - 1, mFragmentCache.get(i));
            }
            mFragmentCache.remove(last - 1);
        }
    }

    private void backwardCache(int first, int last){
        if(mFragmentCache.size() > 0 && last > 0){
            for(int i = last; i > first; i--){
                mFragmentCache.put(i, mFragmentCache.get(i - 1));
            }
            mFragmentCache.remove(first);
        }
    }

    public void showMsg(@IntRange(from = 0) int position, int number) {
        // Positive counts are stored and shown, and anything else drops the stored count and hides
        // the badge; the horizontal margin is 66 divided by the page count in whole numbers, so 3
        // pages give 22.
        if(number > 0){
            mTabMessages.put(position, number);
            if(mTabLayout != null){//已经生成
                mTabLayout.showMsg(position, number);
                mTabLayout.setMsgMargin(position, 66 / mFragmentAdapter.getCount(), 0f);
            }
        }else{
            mTabMessages.delete(position);
            if(mTabLayout != null){//已经生成
                mTabLayout.hideMsg(position);
            }
        }
    }

    private void restoreMsgs(){
        // Replays every stored badge with the same margin rule as showMsg.
        if(mTabLayout != null){
            int size = mTabMessages.size();
            int position;
            int number;
            for(int i = 0; i < size; i++){
                position = mTabMessages.keyAt(i);
                number = mTabMessages.get(position);
                mTabLayout.showMsg(position, number);
                mTabLayout.setMsgMargin(position, 66 / mFragmentAdapter.getCount(), 0f);
            }
        }
    }


    @Override
    protected ViewGroup onCreateContainer(LayoutInflater inflater, ViewGroup group, ILifeOwner owner) {
        Context context = inflater.getContext();
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        //Tab
        mTabLayout = (SlidingTabLayout) LayoutInflater.from(getContext()).inflate(tabStyleId, null);
        container.addView(mTabLayout, ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtil.getDimen(container, R.dimen.height_guide_top));
        //Page
        mViewPager = new ViewPager(context);
        // FragmentStatePagerAdapter adds its page fragments into the ViewPager by its id, so a
        // generated one is given here.
        mViewPager.setId(ViewCompat.generateViewId());
        mViewPager.setAdapter(mFragmentAdapter);
        mViewPager.addOnPageChangeListener(this);//添加监听事件
        // With no titles the strip is not bound to the pager yet; addTitle binds it later.
        if(!mNavTitles.isEmpty()){//Tab 初始化
            //Page
            if(pageLimit > 0){
                mViewPager.setOffscreenPageLimit(Math.min(pageLimit, mNavTitles.size()));
            }
            mTabLayout.setViewPager(mViewPager, mNavTitles);
        }
        // A stored mNavPosition opens that page without animation; ViewPager clamps the initial -1
        // to the first page.
        mViewPager.setCurrentItem(mNavPosition, false);
        // Page 0 is reported through a posted call; if mNavPosition is already 0 that call changes
        // nothing, because onPageSelected skips the current position.
        if(mNavPosition <= 0){//默认第一项
            container.post(new Runnable() {
                @Override
                public void run() {
                    onPageSelected(0);
                }
            });
        }else if(mFirstAppearUtil.isNotSet(mNavPosition)){
            // A position stored before the view existed has not been reported yet, so it is
            // selected once the adapter has created its page.
            final int navPosition = mNavPosition;
            container.post(new Runnable() {
                @Override
                public void run() {
                    // The call is dropped if the position changed in the meantime; resetting to -1
                    // first lets onPageSelected treat the page as new, and nothing is cached at
                    // -1, so no unselect call is made.
                    if(mNavPosition == navPosition){
                        mNavPosition = -1;
                        onPageSelected(navPosition);
                    }
                }
            });
        }
        restoreMsgs();
        //添加
        container.addView(mViewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return container;
    }


    @Override
    public void onDestroyView() {
        // Adapter and listeners are detached and both views dropped, so showMsg, addTitle and
        // setNavPosition take their no-view paths until the container is built again; titles,
        // cache and badges are kept.
        mViewPager.setAdapter(null);
        mViewPager.clearOnPageChangeListeners();
        mViewPager = null;
        mTabLayout = null;
        super.onDestroyView();
    }

    @Override
    public void onPageSelected(int position) {
        // Selecting the current page again does nothing.
        if(mNavPosition != position){
            //选中
            Fragment selectFgm = mFragmentCache.get(position);
            if(selectFgm instanceof OnTabPageSelectListener){
                // Both flags are read before their bits are set, so the fragment sees firstAppear
                // true only on its first selection and statusChanged true once per cleared mark.
                boolean firstAppear = mFirstAppearUtil.isNotSet(position);
                boolean statusChange = mStatusChangeUtil.isNotSet(position);
                LogUtil.logd("NavTabFgm onPageSelected true " + position + ",first " + firstAppear + ",status " + statusChange);
                ((OnTabPageSelectListener) selectFgm).onTabPageSelectChanged(true, firstAppear, statusChange);
                if(firstAppear){
                    mFirstAppearUtil.set(position);
                }
                if(statusChange){
                    mStatusChangeUtil.set(position);
                }
            }
            //非选中
            Fragment unselectFgm = mFragmentCache.get(mNavPosition);
            // On the first selection mNavPosition is -1, where no fragment is cached, so only the
            // new page is told.
            if(unselectFgm instanceof OnTabPageSelectListener){
                LogUtil.logd("NavTabFgm onPageUnSelected " + mNavPosition);
                ((OnTabPageSelectListener) unselectFgm).onTabPageSelectChanged(false, false, false);
            }
            // Recorded even when neither page implements the listener.
            mNavPosition = position;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    public int getNavPosition(){
        return mNavPosition;
    }

    public void setNavPosition(int position, boolean smout){
        // With views the ViewPager moves and reports the change through onPageSelected; without
        // them the position is only stored for onCreateContainer and no listener is called.
        if(mViewPager != null){
            mViewPager.setCurrentItem(position, smout);
        }else{
            mNavPosition = position;
        }
    }


    @Override
    public void makeStatusChanged(int status) {
        // Each cached page that implements OnTabPageStatusListener gets the status with its own
        // position and the selected one.
        int size = mFragmentCache.size();
        boolean updated = false;
        for(int i = 0; i < size; i++){
            int position = mFragmentCache.keyAt(i);
            Fragment fgm = mFragmentCache.get(position);
            if(fgm instanceof OnTabPageStatusListener){
                if(((OnTabPageStatusListener) fgm).OnTabPageStatusChanged(position, mNavPosition,status)){
                    mStatusChangeUtil.unSet(position);//取消标志位,更新成功
                    updated = true;
                }
            }
        }
        // The page-status listener is called at most once, and only when some page returned true.
        if(updated && mOnPageStatusListener != null){
            mOnPageStatusListener.OnPageStatusChanged(this);
        }
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ILifeOwner owner) {
        return null;
    }


    /**
     * Inner class, so it reads the titles, cache and creator of its NavTabFgm.
     */
    private class NavFragmentStateAdapter extends FragmentStatePagerAdapter{

        public NavFragmentStateAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A cached fragment is returned again, so a page rebuilt by the adapter gets the same
            // instance; otherwise the creator makes one from position and title, and a plain new
            // Fragment is used when there is no creator or it returns null.
            int index = mFragmentCache.indexOfKey(position);
            if(index < 0) {
                Fragment fragment;
                if(mNavTabFragmentCreator != null){
                    fragment = mNavTabFragmentCreator.onCreateFragment(position, mNavTitles.get(position));
                }else{
                    fragment = null;
                }
                if(fragment == null){
                    fragment = new Fragment();
                }
                mFragmentCache.put(position, fragment);
                return fragment;
            }
            return mFragmentCache.get(position);
        }

        @Override
        public int getCount() {
            // The page count follows the titles, so it grows with addTitle.
            return getTitleCount();
        }
    }
}
