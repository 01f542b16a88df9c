/*
 * Fragment that hosts a ViewPager2 whose page count follows a data list and whose page fragments
 * come from a pluggable creator. Data and the start position are set before the view exists.
 * onCreate builds the adapter, and onCreateContentView builds the pager, jumps to mPosition and
 * registers a callback that reports each page change to onPageChanged while keeping mPosition
 * current. onDestroyView detaches both from the pager. Subclasses react to page changes by
 * overriding onPageChanged.
 */
package base.ixnomex.com.common.activity2.fragment;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import base.ixnomex.com.common.activity.life.ILifeOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPagerFr 提供自定义ViewPager功能
 */

public class ViewPagerFgm<T>
        extends BaseTitleFgm {

    /**
     * 用于创建各页的Fragment
     */
    private NavTabFragmentCreator mNavTabFragmentCreator;
    private NavTabFrAdapter mFragmentAdapter;
    /**
     * Filled by the adapter with the most recently created fragment for each position.
     */
    private SparseArray<Fragment> mFragmentCache = new SparseArray<>();
    protected ViewPager2 mViewPager;
    protected List<T> mDataList;
    /**
     * 当前的下标位置
     */
    protected int mPosition;
    /**
     * The previous position is reported before mPosition is updated, so onPageChanged sees both
     * the old and the new page.
     */
    private ViewPager2.OnPageChangeCallback mPageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            onPageChanged(mPosition, position);
            mPosition = position;
        }
    };

    /**
     * 设置Fragment创建器
     *
     * @param fragmentCreator Fragment创建器
     */
    public void setFragmentCreator(NavTabFragmentCreator fragmentCreator) {
        mNavTabFragmentCreator = fragmentCreator;
    }


    /**
     * A null item is ignored. Otherwise the item becomes a one-page list that replaces any earlier
     * data.
     */
    public void setData(T t) {
        if (t != null) {
            List<T> dataList = new ArrayList<T>();
            dataList.add(t);
            setDataList(dataList);
        }
    }

    public void setDataList(List<T> dataList) {
        mDataList = dataList;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    /**
     * Assumes setDataList was called and that position lies between 0 and getCount() - 1.
     */
    public T getData(int position) {
        return mDataList.get(position);
    }

    /**
     * A list that was never set counts as zero pages.
     */
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentAdapter = new NavTabFrAdapter(this);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ILifeOwner lifeOwner) {
        mViewPager = new ViewPager2(getContext());

        mViewPager.setAdapter(mFragmentAdapter);
        // Jumps to the preset position without animation before the callback is registered.
        mViewPager.setCurrentItem(mPosition, false);
        mViewPager.registerOnPageChangeCallback(mPageCallback);
        // Posted so that, after the pager is attached, subclasses get one call for the starting
        // page with equal old and new positions.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                onPageChanged(mPosition, mPosition);
            }
        });
        return mViewPager;
    }

    @Override
    protected void onInitViewBinding(ViewBinding binding, ILifeOwner lifeOwner) {
    }

    @Override
    public void onDestroyView() {
        // Detaches the adapter and the callback from the discarded pager before the base class
        // tears down the view.
        mViewPager.setAdapter(null);
        mViewPager.unregisterOnPageChangeCallback(mPageCallback);
        super.onDestroyView();
    }

    protected void onPageChanged(int oldPosition, int newPosition) {
    }

    /**
     * 内部Fragment适配器，按位置创建并缓存fragment
     */
    private class NavTabFrAdapter
            extends FragmentStateAdapter {
        public NavTabFrAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return NewNavTabFragmentCreator(position);
        }

        /**
         * 提供基础的Fragment创建，每次请求都新建并记录到缓存
         * @param position 当前位置
         * @return 返回的fragment
         * */
        private Fragment NewNavTabFragmentCreator(int position) {
            // Each request creates a new fragment, as the state adapter requires. The cache keeps
            // the latest fragment for each position.
            Fragment fragment=null;
            if(mNavTabFragmentCreator!=null){
                 // The creator always receives the same fixed title string, whatever the position.
                 fragment=mNavTabFragmentCreator.onCreateFragment(position,"Not support title");
            }
            // Falls back to an empty Fragment, so createFragment never returns null, as its
            // @NonNull contract requires.
            if(fragment==null){
                fragment=new Fragment();
            }
            mFragmentCache.put(position,fragment);
            return fragment;
        }

        @Override
        public int getItemCount() {
            // The page count is read live from the data list on each call.
            return getCount();
        }
    }
}
