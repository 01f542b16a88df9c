/*
 * Hosts one fragment per list row. Each row's holder is an empty FrameLayout with a generated id.
 * On each bind the subclass supplies a fragment through createFragment and fills it in onBindData,
 * and the holder swaps it into its frame through the FragmentManager given to the constructor. A
 * replace is committed only when the fragment differs from the one the holder last showed, and the
 * holder removes its fragment when recycled. Subclasses can override preferFragmentWidth and
 * preferFragmentHeight to size the frame.
 */
package base.ixnomex.com.common.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.BaseFgm;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public abstract class FragmentAdapter<T> extends BaseListAdapter<T> {

    protected int maxCacheCount;

    private FragmentManager mFragmentManager;

    public FragmentAdapter(ILifeOwner owner, OnLoadDataListener listener, FragmentManager fgmanager) {
        super(owner, listener);
        this.mFragmentManager = fgmanager;
    }

    public void setMaxCacheCount(int maxCacheCount) {
        this.maxCacheCount = maxCacheCount;
        LogUtil.logd("setMaxCacheCount " + maxCacheCount);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int position, int viewType) {
        FrameLayout frameLayout = new FrameLayout(context);
        return new FragmentHolder(frameLayout);
    }

    protected int preferFragmentWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    protected int preferFragmentHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public abstract BaseFgm createFragment(int position);

    public abstract void onBindData(BaseFgm baseFgm, T t, int position);

    private class FragmentHolder extends BaseViewHolder<T> {

        private BaseFgm baseFgm;
        private int viewId;

        public FragmentHolder(View holderView) {
            super(holderView);
        }

        @Override
        public void initView() {
            // A fresh id per holder gives each frame its own container id, so replace(viewId, ...)
            // targets only this row's frame even when many rows are on screen.
            viewId = ViewCompat.generateViewId();
            mRootView.setId(viewId);
            // Saving is turned off so no view state is saved or restored for this frame under an
            // id that is generated anew for each holder.
            mRootView.setSaveEnabled(false);
            int width = preferFragmentWidth();
            int height = preferFragmentHeight();
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
            mRootView.setLayoutParams(layoutParams);
        }

        @Override
        protected void update(T source) {
            // The fragment is fetched and bound on every update. If createFragment returns the
            // instance this holder already shows, only onBindData runs and no transaction is made.
            BaseFgm fgm = createFragment(mPosition);
            onBindData(fgm, source, mPosition);
            if (fgm != baseFgm) {
                FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
                // A fragment that is already added is first removed at once, so it can then be
                // placed into this frame.
                sureFragment(fragmentTransaction, fgm);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.replace(viewId, fgm, fgm.getActivityTag());
                fragmentTransaction.commit();
                // commit runs later, but baseFgm is set now so the next update compares against
                // the fragment just requested.
                baseFgm = fgm;
            }
        }

        protected void sureFragment(FragmentTransaction fragmentTransaction, Fragment fragment) {
            if (fragment.isAdded()) {
                // commitNowAllowingStateLoss carries out the removal immediately, before the
                // caller's replace transaction is even committed.
                mFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            }
        }

        @Override
        public void recyle() {
            // A holder that never bound, or was already recycled, has nothing to remove.
            if (baseFgm != null) {
                FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
                fragmentTransaction.remove(baseFgm);
                fragmentTransaction.commitAllowingStateLoss();
                baseFgm = null;
            }
        }

    }

}
