/*
 * Runs a slide-to-fit image check and returns RESULT_OK once the user matches it.
 * SectionImagePresenter fetches an image URL, and CaptchaWorker downloads it to a local file.
 * Glide then decodes that file into SwipeCaptchaView; if there is no file or decoding fails, the
 * bundled bg_check_main drawable is used instead. In each case the image is set first and
 * createCaptcha is called after it. The SeekBar drives the view's swipe value. Releasing it calls
 * matchCaptcha, whose callback either finishes the activity or shows a toast and resets both the
 * puzzle and the bar.
 */
package base.ixnomex.com.business.login;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.Toast;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.cusviews.SwipeCaptchaView;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.service.Worker;
import base.ixnomex.com.common.utils.FileManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class SwipeCheckActivity extends BaseAty {

    SwipeCaptchaView mSwipeCaptchaView;
    SeekBar mSeekBar;
    /**
     * Kept as a field so the presenter's success and failure callbacks can both reach the same
     * worker.
     */
    CaptchaWorker mCaptchaWorker;

    @Override
    protected String preferTitle() {
        return getString(R.string.login_verifycode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_check);
        mSwipeCaptchaView = findViewById(R.id.swipeCaptchaView);
        mSeekBar = findViewById(R.id.dragBar);
        //设置初始滑动条为0
        mSwipeCaptchaView.setCurrentSwipeValue(0);

        mSwipeCaptchaView.setOnCaptchaMatchCallback(new SwipeCaptchaView.OnCaptchaMatchCallback() {
            @Override
            public void matchSuccess(SwipeCaptchaView swipeCaptchaView) {
                // Disables the bar so no further drag can start another match while the activity
                // finishes.
                mSeekBar.setEnabled(false);
                // Set before finish so the caller gets RESULT_OK; leaving any other way, such as
                // Back, leaves Android's default RESULT_CANCELED.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void matchFailed(SwipeCaptchaView swipeCaptchaView) {
                Toast.makeText(SwipeCheckActivity.this, R.string.login_verify_failed, Toast.LENGTH_SHORT).show();

                //重新创建验证码
                swipeCaptchaView.resetCaptcha();
                //重置滑动条
                mSeekBar.setProgress(0);
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //拖动条停止拖动的时候调用
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("zxt", "onStopTrackingTouch() called with: seekBar = [" + seekBar + "]");
                mSwipeCaptchaView.matchCaptcha();
            }

            //拖动条开始拖动的时候调用
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The bar's max is synced to the view's max at the start of every drag, so
                // progress maps one-to-one onto the swipe value; before the first touch the bar
                // keeps its layout max.
                mSeekBar.setMax(mSwipeCaptchaView.getMaxSwipeValue());
            }

            //拖动条进度改变的时候调用
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mSwipeCaptchaView.setCurrentSwipeValue(progress);
            }
        });
        // Created before startTask, so the presenter's callbacks never see a null worker.
        mCaptchaWorker = new CaptchaWorker(this, this);
        SectionImagePresenter presenter = new SectionImagePresenter(this, this);
        presenter.setGetDataListener(new OnGetDataSuccessListener<String>() {
            @Override
            public void onSuccess(String msg, String url) {
                mCaptchaWorker.execute(url);
            }

            @Override
            public boolean onFailed(String msg, int errCode, String data) {
                // On failure the worker still runs with a null URI, so onPostExecute can fall
                // through to the bundled image when no path comes back; super.onFailed keeps the
                // default failure handling.
                mCaptchaWorker.execute(null);
                return super.onFailed(msg, errCode, data);
            }
        });
        presenter.startTask();
    }

    /**
     * Input is the image URL and output is the local file path, or null when no file was obtained.
     */
    private class CaptchaWorker extends Worker<String, String> {
        public CaptchaWorker(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
            super(lifeOwner, loadDataListener);
        }

        @Override
        public void onPreExecute(String uri) {
        }

        @Override
        public String onWork(String uri) {
            File file =  FileManager.loadFile(uri, true, null);
            return file == null ? null : file.getPath();
        }

        @Override
        public void onPostExecute(String path) {
            if (path != null) {
                // Disk and memory caching are both turned off, so each fetch decodes the newly
                // downloaded file rather than an earlier cached bitmap.
                Glide.with(SwipeCheckActivity.this).asBitmap().load(path).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Decode failure falls back to the same bundled drawable as the no-path
                        // branch.
                        mSwipeCaptchaView.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.bg_check_main));
                        mSwipeCaptchaView.createCaptcha();
                        // Returning true tells Glide the event is handled, so Glide does not set
                        // the result on the target itself; the listener sets the bitmap and builds
                        // the captcha explicitly.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        mSwipeCaptchaView.setImageBitmap(resource);
                        mSwipeCaptchaView.createCaptcha();
                        return true;
                    }
                }).into(mSwipeCaptchaView);
            } else {
                mSwipeCaptchaView.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.bg_check_main));
                mSwipeCaptchaView.createCaptcha();
            }
        }
    }
}
