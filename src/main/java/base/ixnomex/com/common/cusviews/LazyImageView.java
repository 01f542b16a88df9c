/*
 * Shows an image given as a path, loading it in two stages. setPath or reLoad queue a shared
 * LoadTask through TaskTool; its run calls loadImage, which passes a holder to a static
 * main-looper Handler that fills the view with Glide after 100 ms. Content URIs are used as given,
 * other paths are resolved to a file through FileManager, and an empty or missing file shows
 * mFailedResId instead. Each stage compares its path with the current mPath and checks the
 * recycled flag, so outdated or recycled loads are dropped.
 */
package base.ixnomex.com.common.cusviews;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.utils.FileManager;
import base.ixnomex.com.common.utils.TaskTool;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class LazyImageView extends AppCompatImageView {

    /** 网络连接ID */
    private long netId;
    private String mPath;
    /**
     * One task per view, reused: setPath overwrites its path, so a queued run that has not started
     * yet loads the latest path.
     */
    private final LoadTask mLoadTask = new LoadTask();
    private boolean isLoading = false;
    /** 默认加载失败的图片 */
    private int mFailedResId = R.drawable.img_load_fail;

    private OnLoadImageListener mOnLoadImageListener;
    /** 已被回收标志 */
    private boolean recycled;

    public LazyImageView(Context context) {
        super(context);
    }

    public LazyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LazyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public long getNetId() {
        return netId;
    }

    public void setNetId(long netId) {
        this.netId = netId;
    }

    public void setDefaultImageResId(int resId) {
        mFailedResId = resId;
    }

    public void setOnLoadImageListener(OnLoadImageListener listener) {
        mOnLoadImageListener = listener;
    }

    public boolean isLoading() {
        return isLoading;
    }

    private void notifyLoadResult(boolean isSuccess) {
        if (mOnLoadImageListener != null) {
            mOnLoadImageListener.onLoadFinish(this, isSuccess);
        }
    }

    public void setPath(String path) {
        setPath(path, true);
    }

    /**
     * With isTriggerLoad false or an empty path, only mPath changes; that still cancels a pending
     * fill, since each fill checks its path against mPath.
     */
    public void setPath(String path, boolean isTriggerLoad) {
        mPath = path;
        if (isTriggerLoad && !TextUtils.isEmpty(mPath)) {
            TaskTool.addTask(mLoadTask.setPath(path));
        }
    }

    public String getPath() {
        return mPath;
    }

    /**
     * Returns whether a load was queued.
     */
    public boolean reLoad() {
        if (TextUtils.isEmpty(mPath)) {
            return false;
        } else {
            TaskTool.addTask(mLoadTask.setPath(mPath));
            return true;
        }
    }

    public void recycle() {
        recycled = true;
    }

    /**
     * Checks path against mPath first, so a task for a replaced path exits without touching the
     * view.
     */
    private void loadImage(String path) {
        LogUtil.loge("start load " + path);
        if (TextUtils.isEmpty(path)) {
            LogUtil.loge("give up load by empty path");
            return;
        } else if (!path.equals(mPath)) {
            LogUtil.loge("give up load by path change");
            return;
        } else {
            isLoading = true;
        }

        Uri uri = null;
        // The scheme alone decides: a content URI skips the file lookup, and any other string goes
        // through FileManager.
        if ("content".equalsIgnoreCase(Uri.parse(path).getScheme())) {
            uri = Uri.parse(path);
        } else {
            File file = FileManager.loadFile(path, true, null);
            long length = file == null ? 0 : file.length();
            // A zero-length file counts as a failure, the same as a missing one.
            if (length > 0) {
                uri = Uri.fromFile(file);
            } else {
                LogUtil.loge("load file failed!~" + path);
                isLoading = false;
                // A resource id of 0 or below turns off both the failure image and the failure
                // callback.
                if (mFailedResId > 0) {
                    mFillHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!path.equals(mPath) || recycled) {
                                return;
                            }
                            setImageResource(mFailedResId);
                            notifyLoadResult(false);
                        }
                    });
                }
            }
        }
        if (uri != null) {
            // The holder carries the path so the handler can drop it if mPath changes during the
            // 100 ms wait.
            ImgBeanHolder holder = new ImgBeanHolder();
            holder.image = this;
            holder.uri = uri;
            holder.path = path;
            // 延迟到主线程填充图片
            mFillHandler.sendMessageDelayed(mFillHandler.obtainMessage(MSG_FILL, holder), 100);
        }
    }

    public void setImageSize(int width, int height) {
    }

    private static class ImgBeanHolder {
        LazyImageView image;
        Uri uri;
        String path;
    }

    /**
     * Shared by all instances; each holder keeps its view referenced until the message runs.
     */
    private static final Handler mFillHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_FILL) {
                final ImgBeanHolder holder = (ImgBeanHolder) msg.obj;
                // Success is reported as soon as Glide's request is started, before the image is
                // decoded; if the request fails, Glide itself shows mFailedResId.
                if (holder.path.equals(holder.image.getPath())) {
                    if (!holder.image.recycled) {
                        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.bg_loading)
                                .error(holder.image.mFailedResId).skipMemoryCache(false);
                        Glide.with(holder.image.getContext())
                                .applyDefaultRequestOptions(requestOptions)
                                .load(holder.uri)
                                .into(holder.image);
                        holder.image.isLoading = false;
                        holder.image.notifyLoadResult(true);
                    } else {
                        LogUtil.loge("imageview had recycled, give up");
                    }
                } else {
                    LogUtil.logw("path no match, give up");
                }
            }
        }
    };
    private static final int MSG_FILL = 100;

    private class LoadTask implements Runnable {
        String path;
        public LoadTask setPath(String path) {
            this.path = path;
            return this;
        }

        public void run() {
            loadImage(path);
        }
    }

    public interface OnLoadImageListener {
        void onLoadFinish(LazyImageView image, boolean isSuccess);
    }

}
