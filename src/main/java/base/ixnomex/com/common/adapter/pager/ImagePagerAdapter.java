/*
 * Shows a pager of image and video pages, one per path string. Video paths get type 2 and a
 * VideoHolder built from a layout with a TextureView; all other paths get an ImageHolder around a
 * MatrixImageView. One MediaPlayer and one Surface serve every video page. onResume plays the
 * current video page, or pauses playback when an image page becomes current. mPreparingUrl and
 * mPlayingUrl record which path is being prepared and which is playing, so a late onPrepared for a
 * page that is no longer current is dropped, and coming back to the playing page just resumes it.
 * recycle releases images, the player, the surface and the dialog.
 */
package base.ixnomex.com.common.adapter.pager;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.cusviews.LazyImageView;
import base.ixnomex.com.common.cusviews.MatrixImageView;
import base.ixnomex.com.common.utils.DeviceUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends BasePagerAdapter<String> {

    /**
     * Given to every image view and called after a tap on a video.
     */
    private MatrixImageView.OnSingleTapListener singleTapListener;

    /**
     * Optional size applied to each MatrixImageView in initView; only holders created after
     * setImageSize receive it.
     */
    private Point mImageSizePoint;

    /**
     * Created by openMediaPlayer on first need and released in recycle.
     */
    private MediaPlayer mMediaPlayer;

    private ProgressDialog mProgressDialog;

    /**
     * Path loaded and started on the player; cleared when another path is prepared or when its
     * surface is destroyed.
     */
    private String mPlayingUrl;

    /**
     * Path of the latest prepareAsync request, checked in onPrepared.
     */
    private String mPreparingUrl;

    /**
     * Wraps the TextureView of the video page being played; each new prepare releases the previous
     * one.
     */
    private Surface mSurface;

    /**
     * Each VideoHolder adds itself in initView; all of them hear the size, and each checks whether
     * it shows the playing path.
     */
    private List<OnVideoSizeListener> videoSizeListeners = new ArrayList<>();

    public ImagePagerAdapter(ILifeOwner lifeOwner) {
        super(lifeOwner);
    }

    public void setImageSize(int width, int height) {
        mImageSizePoint = new Point();
        mImageSizePoint.x = width;
        mImageSizePoint.y = height;
    }

    public void setSingleTapListener(MatrixImageView.OnSingleTapListener listener) {
        singleTapListener = listener;
    }

    @Override
    protected void onResume(BaseViewHolder viewHolder) {
        String name = viewHolder.getClass().getName();
        LogUtil.logd("onResume viewHolder name = " + name);
        if (VideoHolder.class.getName().equals(name)) {
            ((VideoHolder)viewHolder).play();
        } else {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
        }
    }

    /**
     * Builds the player and its listeners once; later calls do nothing while the player exists.
     */
    protected void openMediaPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Reads the path at mCurrentPosition, not the one prepared; if the user has
                    // swiped away since prepareAsync they differ, so only the dialog is dismissed
                    // and playback does not start.
                    String path = getDataList().get(mCurrentPosition);
                    if (!TextUtils.equals(path, mPreparingUrl)) {
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        return;
                    }
                    // Set before the listeners run, because onVideoSizeObtain resizes only the
                    // holder whose path equals mPlayingUrl.
                    mPlayingUrl = path;
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    LogUtil.logd("onPrepared " + mMediaPlayer.getVideoWidth() + "x" + mp.getVideoHeight());
                    for (OnVideoSizeListener listener : videoSizeListeners) {
                        listener.onVideoSizeObtain(mMediaPlayer.getVideoWidth(), mMediaPlayer.getVideoHeight());
                    }
                    mMediaPlayer.start();
                }
            });
            // Returning true marks the error as handled by this listener, so MediaPlayer does not
            // go on to call a completion listener.
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    ToastUtil.show(R.string.err_player);
                    return true;
                }
            });
        }
    }

    /**
     * The dialog is built once with the owner's Context and reused for later prepares.
     */
    protected void showPrepareDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mLifeOwner.getContext());
            mProgressDialog.setMessage(ResourceUtil.getString(R.string.loading));
        }
        mProgressDialog.show();
    }

    protected boolean isPlayingUrl(String path) {
        // False for a null or empty path, so an unset mPlayingUrl never matches.
        return !TextUtils.isEmpty(path) && path.equals(mPlayingUrl);
    }

    public void recycle() {
        //释放所有图片数据
        for (int ii = 0; ii < facingView.size(); ii++) {
            View view = facingView.valueAt(ii);
            if (view instanceof LazyImageView) {
                ((LazyImageView)view).recycle();
            }
        }

        // Parked views are no longer in facingView, so they need their own pass.
        for (int ii = 0; ii < recycleView.size(); ii++) {
            List<View> views = recycleView.valueAt(ii);
            for (int jj = 0; jj < views.size(); jj++) {
                View view = views.get(jj);
                if (view instanceof LazyImageView) {
                    ((LazyImageView) view).recycle();
                }
            }
        }

        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            // Nulling the field lets openMediaPlayer build a fresh player if playback is asked for
            // again.
            mMediaPlayer = null;
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // The dialog is dismissed but kept for reuse.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public int getPageViewType(int positon) {
        // Type 2 for video paths, otherwise the default type 0, so image and video views sit in
        // separate pools.
        String path = getData(positon);
        if (DeviceUtil.isVideoPath(path)) {
            return 2;
        }
        return super.getPageViewType(positon);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        // Any type other than 2 gets an image page.
        if (viewType != 2) {
            MatrixImageView lazyImageView = new MatrixImageView(context);
            return new ImageHolder(lazyImageView);
        }

        View view = View.inflate(context, R.layout.item_preview_image, null);
        return new VideoHolder(view);
    }

    /**
     * Shows one image path in a zoomable MatrixImageView that is itself the page's root view.
     */
    private class ImageHolder extends BaseViewHolder<String> {
        private MatrixImageView lazyImageView;

        public ImageHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            lazyImageView = (MatrixImageView)mRootView;
            lazyImageView.setOnSingleTapListener(singleTapListener);
            if (mImageSizePoint != null) {
                lazyImageView.setImageSize(mImageSizePoint.x, mImageSizePoint.y);
            }
        }

        @Override
        protected void update(String s) {
            // A reused view may carry a changed scale type from its last page, so it is set back
            // before loading.
            if (lazyImageView.getScaleType() != ImageView.ScaleType.FIT_CENTER) {
                lazyImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            // Clears the previous picture so a reused view does not show the old image while the
            // new path loads.
            lazyImageView.setImageResource(0);
            lazyImageView.setPath(s);
        }
    }

    /**
     * Plays its path only once both its TextureView surface exists and its page is current; play
     * is reached through onResume or onSurfaceTextureAvailable, whichever comes last.
     */
    private class VideoHolder extends BaseViewHolder<String> implements OnVideoSizeListener {
        private TextureView ttv_video;

        private View iv_play;

        /**
         * True between the available and destroyed callbacks; play does nothing while it is false.
         */
        private boolean isAvailable;

        /**
         * sw and sh hold the surface size reported when it became available, used as the box the
         * video is fitted into.
         */
        private int sw;

        private int sh;

        public VideoHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            iv_play = findViewById(R.id.iv_play);

            ttv_video = (TextureView) findViewById(R.id.ttv_video);
            ttv_video.setSurfaceTextureListener(mSurfaceTextureListener);
            ttv_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap pauses playing video and shows the play button, then forwards the tap
                    // like an image tap.
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.pause();
                        iv_play.setVisibility(View.VISIBLE);
                    }
                    if (singleTapListener != null) {
                        singleTapListener.onSingleTap();
                    }
                }
            });

            // The play button starts hidden and is shown only after a tap pauses playback.
            iv_play.setVisibility(View.GONE);
            iv_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMediaPlayer.start();
                    iv_play.setVisibility(View.GONE);
                }
            });

            // Registered so that onPrepared can pass the video size to this page.
            videoSizeListeners.add(this);
        }

        private android.view.TextureView.SurfaceTextureListener mSurfaceTextureListener = new android.view.TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                isAvailable = true;
                sw = width;
                sh = height;
                // Covers a page that became current before its surface existed, when the earlier
                // play call returned because isAvailable was false.
                if (mPosition == mCurrentPosition) {
                    play();
                }
                LogUtil.logd("onSurfaceTextureAvailable " + width + "x" + height);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                LogUtil.logd("onSurfaceTextureSizeChanged " + width + "x" + height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                LogUtil.logd("onSurfaceTextureDestroyed ");
                isAvailable = false;
                // Stops only if this page owns the current playback; clearing mPlayingUrl forces a
                // full prepare when it is shown again.
                if (isPlayingUrl(mData) && mMediaPlayer != null) {
                    mPlayingUrl = null;
                    mMediaPlayer.stop();
                }
                // Returning true tells TextureView it may release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        };

        @Override
        protected void update(String s) {
        }

        /**
         * The same path just resumes; any other path resets the player, sets the source, attaches
         * a new Surface, loops, prepares asynchronously and shows the dialog, and the actual start
         * happens in onPrepared.
         */
        public void play() {
            if (isAvailable) {
                try {
                    openMediaPlayer();
                    if (isPlayingUrl(mData)) {
                        iv_play.setVisibility(View.GONE);
                        mMediaPlayer.start();
                    } else {
                        mPlayingUrl = null;
                        mPreparingUrl = mData;
                        mMediaPlayer.reset();
                        mMediaPlayer.setDataSource(mData);
                        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        if (mSurface != null) {
                            mSurface.release();
                        }
                        mSurface = new Surface(ttv_video.getSurfaceTexture());
                        mMediaPlayer.setSurface(mSurface);
                        mMediaPlayer.setLooping(true);
                        mMediaPlayer.prepareAsync();
                        iv_play.setVisibility(View.GONE);
                        showPrepareDialog();
                    }
                } catch (Exception ex) {
                    // An exception from setDataSource or prepareAsync is only printed, and the
                    // dialog is not shown because that step comes after.
                    ex.printStackTrace();
                }

            }
        }

        @Override
        public void onVideoSizeObtain(int width, int height) {
            // Sizes meant for another holder's video are ignored.
            if (!isPlayingUrl(mData)) {
                return;
            }
            ViewGroup.LayoutParams layoutParams = ttv_video.getLayoutParams();
            int newWidth;
            int newHeight;
            if (layoutParams != null) {
                // Fits the video inside sw by sh while keeping its aspect ratio, comparing ratios
                // by cross-multiplying; with a 1080x1920 surface and a 1280x720 video, 1920*1280 >
                // 1080*720, so the result is 1080 wide and 1080*720/1280 = 607 high.
                if (sh * width > sw * height) {
                    newWidth = sw;
                    newHeight = sw * height / width;
                } else {
                    newWidth = sh * width / height;
                    newHeight = sh;
                }

                layoutParams.width = newWidth;
                layoutParams.height = newHeight;
                ttv_video.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Lets VideoHolder pages receive the video size once the shared player is prepared.
     */
    private interface OnVideoSizeListener {

        public void onVideoSizeObtain(int width, int height);

    }
}
