/*
 * Shows a swipeable full-screen preview of images, taken from a URL list in the intent or from the
 * intent's single data URI, starting at a requested page. onCreate builds an ImagePagerAdapter
 * sized to the display and attaches it to a ViewPager created in code. Both a local listener,
 * which updates the "n/total" title, and the adapter itself are registered for page changes. A
 * single tap on an image, and one timed call 800 ms after creation, toggle the action bar with a
 * 300 ms fade. onDestroy releases the adapter and unregisters both listeners.
 */
package base.ixnomex.com.common.activity;

import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.viewpager.widget.ViewPager;

import base.ixnomex.com.common.activity.style.AtyConfigs;
import base.ixnomex.com.common.adapter.pager.ImagePagerAdapter;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.cusviews.MatrixImageView;
import base.ixnomex.com.common.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.Locale;

public class PrevImgAty extends BaseAty{

    public final static String KEY_PREVIEW_URLS = "KEY_PREVIEW_URLS" ;
    public final static String KEY_PREVIEW_POSITION = "KEY_PREVIEW_POSITION" ;
    private ViewPager mViewPager ;
    private ImagePagerAdapter mPagerAdapter ;
    /**
     * Asks for an action bar laid over the content at 0.7 alpha; hideOrShowActionBar later fades
     * that same bar in and out.
     */
    @Override
    protected void preferConfigs(AtyConfigs atyConfigs) {
        atyConfigs.overlayActionBar = true ;
        atyConfigs.actionBarAlpha = 0.7f ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> previewUrls = getIntent().getStringArrayListExtra(KEY_PREVIEW_URLS) ;
        // A missing or empty list falls back to the intent's data URI. With neither, the activity
        // finishes and returns before any view or adapter exists.
        if(previewUrls == null || previewUrls.isEmpty()){
            Uri data = getIntent().getData() ;
            if(data == null){
                finish() ;
                return ;
            }
            previewUrls = new ArrayList<>() ;
            previewUrls.add(data.getScheme() != null && data.getScheme().startsWith("file")?data.getPath():data.toString()) ;
        }
        int previewPostion = getIntent().getIntExtra(KEY_PREVIEW_POSITION ,0) ;
        // Only negative positions are corrected here, to 0; no upper bound is applied.
        previewPostion = Math.max(0 ,previewPostion) ;

        DisplayMetrics metrics = DisplayUtil.getDisplayMetrics() ;
        mPagerAdapter = new ImagePagerAdapter(this) ;
        mPagerAdapter.setImageSize(metrics.widthPixels ,metrics.heightPixels);
        mPagerAdapter.setSingleTapListener(mOnSingleTapListener);
        mPagerAdapter.setData(previewUrls);
        mPagerAdapter.setCurrentPosition(previewPostion) ;
        // The first title must be set by hand because setCurrentItem runs before
        // pageChangeListener is added, so no page-selected callback reports the starting page.
        signImagePosition(previewPostion);
        mViewPager = new ViewPager(this) ;
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(previewPostion);
        mViewPager.addOnPageChangeListener(pageChangeListener) ;
        // The adapter is registered as a listener too, so it also learns of every page switch.
        mViewPager.addOnPageChangeListener(mPagerAdapter);
        setContentView(mViewPager);
        // Toggles the bar once 800 ms after creation. If the bar is visible at that moment, it
        // fades out.
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideOrShowActionBar();
            }
        }, 800);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            signImagePosition(position);

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void signImagePosition(int position){

        // Shows a 1-based index over the adapter count, e.g. position 0 of 5 pages gives "1/5".
        // This depends on setData having run first.
        mTitle.setText(String.format(Locale.CHINA ,"%d/%d" ,(position + 1) ,mPagerAdapter.getCount()));
    }
    private MatrixImageView.OnSingleTapListener mOnSingleTapListener = new MatrixImageView.OnSingleTapListener() {
        @Override
        public void onSingleTap() {
            LogUtil.logd("onSingleTap");
            hideOrShowActionBar();
        }
    };

    /**
     * Chooses the direction from the bar's current visibility. The visibility flips at once while
     * the 300 ms alpha animation plays, so a second tap mid-fade simply reverses it.
     */
    private void hideOrShowActionBar(){
        if(mActionBar.getVisibility() == View.VISIBLE){
            AlphaAnimation animation = new AlphaAnimation(1 ,0 );
            animation.setDuration(300);
            mActionBar.startAnimation(animation);
            mActionBar.setVisibility(View.GONE);
        }else{
            AlphaAnimation animation = new AlphaAnimation(0 ,1);
            animation.setDuration(300);
            mActionBar.startAnimation(animation);
            mActionBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // The adapter is null when onCreate finished early for lack of any image. In that case the
        // pager was never created either, so both are skipped.
        if(mPagerAdapter != null){
            mPagerAdapter.recycle();
            mViewPager.removeOnPageChangeListener(pageChangeListener);
            mViewPager.removeOnPageChangeListener(mPagerAdapter);
        }
        super.onDestroy();
    }
}
