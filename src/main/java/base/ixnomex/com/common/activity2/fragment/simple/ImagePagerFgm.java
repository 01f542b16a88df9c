/*
 * Full-screen image pager: a list of image paths is shown one per page, and each page is an
 * ImageFgm built by this pager acting as its own fragment creator. The title shows the page as
 * current/total, and a single tap on an image toggles the action bar, which is also toggled once
 * 800 ms after the view is built. Paths and the current page go into the saved state, so a
 * re-created pager can rebuild its pages.
 */
package base.ixnomex.com.common.activity2.fragment.simple;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.BaseFgm;
import base.ixnomex.com.common.activity2.fragment.NavTabFragmentCreator;
import base.ixnomex.com.common.activity2.fragment.ViewPagerFgm;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.cusviews.MatrixImageView;
import base.ixnomex.com.common.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ImagePagerFgm extends ViewPagerFgm<String> implements NavTabFragmentCreator,MatrixImageView.OnSingleTapListener{

    private static final String STATE_KEY_IMAGES = "STATE_KEY_IMAGES";
    private static final String STATE_KEY_POSITION = "STATE_KEY_POSITION";

    @Override
    public void setDataList(List<String> list) {
        // Setting data also registers this pager as the fragment creator, so any list set here,
        // including a restored one, gets ImageFgm pages.
        super.setDataList(list);
        setFragmentCreator(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A pager the system makes anew gets back its paths and page before the view is built.
        if (savedInstanceState != null) {
            setDataList(savedInstanceState.getStringArrayList(STATE_KEY_IMAGES));
            setPosition(savedInstanceState.getInt(STATE_KEY_POSITION));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copied into an ArrayList because the bundle accepts only that type.
        outState.putStringArrayList(STATE_KEY_IMAGES, new ArrayList<>(mDataList));
        outState.putInt(STATE_KEY_POSITION, mPosition);
    }

    @Override
    public Fragment onCreateFragment(int position, String attr) {
        // Each page gets its path by position and this pager as its tap listener.
        return new ImageFgm(getData(position),this);
    }

    @Override
    protected void onCreateViewFinish(Bundle savedInstanceState) {
        // Posted on the pager view, so the toggle runs on the view's thread 800 ms after the view
        // is built.
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideOrShowActionBar();
            }
        },800l);
    }

    @Override
    protected void onPageChanged(int oldPosition, int curPosition) {
        // Positions are zero-based, so the first of five pages reads 1/5.
        setTitle(String.format(Locale.CHINA,"%d/%d",curPosition + 1,getCount()));
    }

    @Override
    public void onSingleTap() {
        LogUtil.logd("onSingleTap");
        hideOrShowActionBar();
    }

    /**
     * One page: a MatrixImageView filling the fragment, loaded through GlideUtil with this page as
     * the load listener.
     */
    public static class ImageFgm extends BaseFgm implements GlideUtil.OnLoadImageListener {

        private String image;
        private MatrixImageView mImageView;
        private MatrixImageView.OnSingleTapListener listener;

        /**
         * For the system, which makes a shown fragment anew after a restart. Such a page has no path
         * and is never shown: the restored pager makes its pages anew from its saved paths.
         */
        public ImageFgm() {
        }

        public ImageFgm(String image,MatrixImageView.OnSingleTapListener listener) {
            this.image = image;
            this.listener = listener;
        }

        @Nullable
        @Override
        protected View onCreateContentView(LayoutInflater inflater, ILifeOwner lifeOwner) {
            mImageView = new MatrixImageView(getContext());
            mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            mImageView.setOnSingleTapListener(listener);
            return mImageView;
        }

        @Override
        protected void onCreateViewFinish(Bundle savedInstanceState) {
            super.onCreateViewFinish(savedInstanceState);
            mImageView.setPath(image, false);
            GlideUtil.loadImage(this,mImageView,image,this);
        }

        @Override
        public void onLoadImageResult(ImageView imageView, String url, boolean success) {
            // A failed load switches to CENTER_INSIDE, so whatever the view then shows is not
            // scaled up to fill the page.
            if (!success) {
                mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
        }

        @Override
        public void onLoadImageProgress(ImageView imageView, String url, int progress) {

        }

        @Override
        public void onLoadImageStart(ImageView imageView, String url) {

        }
    }
}
