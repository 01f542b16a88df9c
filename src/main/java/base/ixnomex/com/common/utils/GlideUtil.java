/*
 * Loads images and video cover frames into ImageViews. loadImage and loadCover start an
 * ImageAsyncTask or CoverAsyncTask. Each task stores its URL in onPreExecute and turns it into a
 * file or content Uri in onWork, either by downloading the file or by grabbing a video frame
 * through getVideoFrame. In onPostExecute it then shows a failure image or a document icon, or
 * hands the Uri to Glide. A static table keyed by the view's hash code keeps one task per view, so
 * a new load or the owner's view being destroyed cancels the previous one.
 */
package base.ixnomex.com.common.utils;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.ImageView;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.life.SimpleLifeListener;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.service.Worker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GlideUtil {

    /**
     * URLs whose cover frame some thread is extracting right now. The list is also the monitor
     * that waiters in getVideoFrame wait on and that finishing threads notify.
     */
    private static final List<String> coverUrlList = new ArrayList<>();

    public static boolean loadImage(ILifeOwner owner, ImageView view, String url) {
        return loadImage(owner, view, url, null);
    }

    /**
     * 加载图片
     *
     * @param url   图片地址
     * @param owner 生命周期管理对象
     */
    public static boolean loadImage(ILifeOwner owner, ImageView view, String url, OnLoadImageListener listener) {
        // An empty or null URL starts no task and returns false, leaving the view untouched. true
        // only means a task was started, not that the image loaded.
        if (!TextUtils.isEmpty(url)) {
            new ImageAsyncTask(owner, view, listener).execute(url);
            return true;
        }
        return false;
    }

    /**
     * 加载预览图
     *
     * @param url   预览图地址
     * @param owner 生命周期管理对象
     */
    public static boolean loadCover(ILifeOwner owner, ImageView view, String url) {
        return loadCover(owner, view, url, null);
    }

    /**
     * Same contract as loadImage, but the task extracts a video frame instead of downloading the
     * file.
     */
    public static boolean loadCover(ILifeOwner owner, ImageView view, String url, OnLoadImageListener listener) {
        if (!TextUtils.isEmpty(url)) {
            new CoverAsyncTask(owner, view, listener).execute(url);
            return true;
        }
        return false;
    }

    /**
     * 获取文档对应的图标
     *
     * @param uri 文件地址
     * @return 图标对应的资源ID，非文档时返回0
     */
    public static int getFileIcon(Uri uri) {
        String url = uri.toString();
        int spitIndex = url.lastIndexOf(".");
        String suffix = "";
        if (spitIndex >= 0 && spitIndex < url.length() - 1) {
            suffix = url.substring(spitIndex + 1);
        }
        if (!TextUtils.isEmpty(suffix)) {
            if ("doc".equalsIgnoreCase(suffix) || "docx".equalsIgnoreCase(suffix)) {
                return R.drawable.icon_word;
            }
            if ("xls".equalsIgnoreCase(suffix) || "xlsx".equalsIgnoreCase(suffix)) {
                return R.drawable.icon_excel;
            }
            if ("ppt".equalsIgnoreCase(suffix) || "pptx".equalsIgnoreCase(suffix)) {
                return R.drawable.icon_ppt;
            }
            if ("pdf".equalsIgnoreCase(suffix)) {
                return R.drawable.icon_pdf;
            }
            if ("txt".equalsIgnoreCase(suffix)) {
                return R.drawable.icon_txt;
            }
        }
        // 0 means no known document type, and onPostExecute then loads the Uri with Glide as an
        // image.
        return 0;
    }

    /**
     * 获取视频预览图地址
     * 是一个耗时操作，需要放在子线程中执行
     *
     * @param url 视频的播放地址
     * @return 本地视频预览图地址
     */
    public static Uri getVideoFrame(String url) {
        // The cache name is the MD5 of the URL plus ".jpg". The same video therefore always maps
        // to the same frame file, and an existing file is returned at once.
        File imgFile = FileManager.getImageFile(EncryptUtil.makeMD5(url) + ".jpg");
        // The loop lets a thread that waited on another extraction check the file again. If that
        // extraction succeeded, the loop ends with the cached file. If it failed, the URL has left
        // the list and this thread tries the extraction itself.
        while (!imgFile.exists()) {
            synchronized (coverUrlList) {
                if (coverUrlList.contains(url)) {
                    try {
                        coverUrlList.wait(10 * 1000);
                    } catch (InterruptedException e) {
                        // 被中断后重新检查预览图是否已生成
                    }
                    continue;
                }
                // Claiming the URL inside the lock lets only one thread at a time extract a given
                // video.
                coverUrlList.add(url);
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            FileOutputStream fos = null;
            try {
                LogUtil.logd("start to get preview => " + url);
                if (url.startsWith("http")) {
                    // Remote sources use the overload that takes request headers, here an empty
                    // map; local paths use the plain form.
                    retriever.setDataSource(url, new HashMap<String, String>());
                } else {
                    retriever.setDataSource(url);
                }
                Bitmap bitmap = retriever.getFrameAtTime();
                if (bitmap != null) {
                    // The frame is written to a ".tmp" file and renamed only after compress
                    // succeeds, so the exists() check never sees a half-written frame.
                    File tmpFile = new File(imgFile.getPath() + ".tmp");
                    FileManager.createNewFile(tmpFile);
                    fos = new FileOutputStream(tmpFile);
                    boolean saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    bitmap.recycle();
                    CloseUtil.close(fos);
                    if (!saved || !tmpFile.renameTo(imgFile)) {
                        imgFile = null;
                    }
                } else {
                    imgFile = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                imgFile = null;
            } finally {
                CloseUtil.close(fos);
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs on success and failure alike. It releases the claim and wakes every waiter
                // so they check again instead of sleeping the full 10 seconds.
                synchronized (coverUrlList) {
                    coverUrlList.remove(url);
                    coverUrlList.notifyAll();
                }
            }
            return imgFile != null ? Uri.fromFile(imgFile) : null;
        }
        return Uri.fromFile(imgFile);
    }

    /**
     * 图片加载异步任务
     */
    public static abstract class LoadAsyncTask extends Worker<String, Uri> {
        /**
         * Maps an ImageView's hashCode to the task loading into it. The table is static and shared
         * by both task kinds.
         */
        private static final SparseArray<LoadAsyncTask> runningTask = new SparseArray<>();
        private final WeakReference<ImageView> weakImageView;
        private WeakReference<OnLoadImageListener> weakListener;
        protected String url;
        protected final SimpleLifeListener lifeListener;

        /**
         * Cancels and forgets the task registered for a view hash code; an unknown code does
         * nothing.
         */
        private static void cancel(int hashcode) {
            LoadAsyncTask task = runningTask.get(hashcode);
            if (task != null) {
                task.cancel();
                runningTask.remove(hashcode);
            }
        }

        /**
         * owner and imageView must be non-null, because owner.getLifeManager() and
         * imageView.hashCode() are called without checks.
         */
        public LoadAsyncTask(ILifeOwner owner, ImageView imageView, OnLoadImageListener listener) {
            super(owner, null);
            weakImageView = new WeakReference<>(imageView);
            // The listener is optional. Both it and the view are held weakly, and callbacks check
            // for null or cleared references before use.
            if (listener != null) {
                weakListener = new WeakReference<>(listener);
            }
            // When the owner's view is destroyed, this cancels the pending load and clears the
            // view reference, so a late onPostExecute does nothing to the view.
            lifeListener = new SimpleLifeListener() {
                @Override
                public void onDestroyView() {
                    ImageView imageView = weakImageView.get();
                    if (imageView != null) {
                        cancel(imageView.hashCode());
                    }
                    weakImageView.clear();
                    LogUtil.logd("GlideUtil onDestroyView runningTask size " + runningTask.size());
                }
            };
            owner.getLifeManager().addLifeListener(lifeListener);

            // Registering under the view's hash code cancels any earlier task for the same view. A
            // reused view therefore ends up showing only the last URL requested.
            int hashCode = imageView.hashCode();
            cancel(hashCode);
            runningTask.put(hashCode, this);
        }

        @Override
        public void onPreExecute(String url) {
            // The URL is kept here because ImageAsyncTask downloads and cancels by this field.
            this.url = url;
            OnLoadImageListener listener = weakListener == null ? null : weakListener.get();
            if (listener != null) {
                ImageView imageView = weakImageView.get();
                if (imageView != null) {
                    listener.onLoadImageStart(imageView, this.url);
                }
            }
        }

        @Override
        public void onPostExecute(Uri uri) {
            ImageView imageView = weakImageView.get();
            if (imageView != null) {
                OnLoadImageListener listener = weakListener == null ? null : weakListener.get();
                // There are three outcomes. No Uri shows the failure image and reports false. A
                // document Uri shows its icon and also reports false. Any other Uri reports true
                // before Glide starts, so true means only that a Uri was obtained.
                if (uri == null) {
                    imageView.setImageResource(R.drawable.img_load_fail);
                    if (listener != null) {
                        listener.onLoadImageResult(imageView, url, false);
                    }
                } else {
                    int iconId = getFileIcon(uri);
                    if (iconId != 0) {
                        imageView.setImageResource(iconId);
                        if (listener != null) {
                            listener.onLoadImageResult(imageView, url, false);
                        }
                    } else {
                        if (listener != null) {
                            listener.onLoadImageResult(imageView, url, true);
                        }

                        // Glide may keep decoded images in memory but writes nothing to its disk
                        // cache. The Uri already points to a local file or a content provider.
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.drawable.bg_loading)
                                .error(R.drawable.img_load_fail)
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.NONE);

                        Glide.with(imageView.getContext())
                                .applyDefaultRequestOptions(options)
                                .load(uri)
                                .into(imageView);
                    }
                }
                runningTask.remove(imageView.hashCode());
            }
            LogUtil.logd("GlideUtil onPostExecute runningTask size " + runningTask.size());
        }

        @Override
        public void onWorkProgress(int progress, Object param) {
            // Progress is forwarded only while both the listener and the view are still reachable.
            OnLoadImageListener listener = weakListener == null ? null : weakListener.get();
            if (listener != null) {
                ImageView imageView = weakImageView.get();
                if (imageView != null) {
                    listener.onLoadImageProgress(imageView, url, progress);
                }
            }
        }
    }

    /**
     * 加载网络图片任务
     */
    public static class ImageAsyncTask extends LoadAsyncTask implements FileManager.OnProgressListener {

        public ImageAsyncTask(ILifeOwner owner, ImageView imageView, OnLoadImageListener listener) {
            super(owner, imageView, listener);
        }

        @Override
        public Uri onWork(String url) {
            Uri uri = Uri.parse(url);

            if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
                return uri;
            }

            // Uses the URL stored in onPreExecute and passes this task as the progress listener. A
            // null file becomes a null Uri, which shows the failure image.
            File imgFile = FileManager.loadFile(this.url, true, this);
            uri = imgFile == null ? null : Uri.fromFile(imgFile);
            return uri;
        }

        @Override
        public void onStart(long total) {

        }

        @Override
        public void onProgress(long current, int progress) {
            pushProgress(progress);
        }

        @Override
        public void onFinish(boolean success) {

        }

        @Override
        public void cancel() {
            // Stops the FileManager download for this URL before cancelling the task itself, so
            // cancelling a view's load also ends its transfer.
            FileManager.cancelDownload(url);
            super.cancel();
        }
    }

    /**
     * 加载视频预览图任务
     */
    public static class CoverAsyncTask extends LoadAsyncTask {

        public CoverAsyncTask(ILifeOwner owner, ImageView imageView, OnLoadImageListener listener) {
            super(owner, imageView, listener);
        }

        @Override
        public Uri onWork(String url) {
            // This may block while another thread extracts a frame from the same video, up to 10
            // seconds per wait round.
            return getVideoFrame(url);
        }
    }

    /**
     * 图片加载回调接口
     */
    public interface OnLoadImageListener {
        /**
         * 开始加载时进行回调
         */
        void onLoadImageStart(ImageView imageView, String imageUrl);

        /**
         * 加载图片进度
         */
        void onLoadImageProgress(ImageView imageView, String imageUrl, int progress);

        /**
         * 加载图片结果
         */
        void onLoadImageResult(ImageView imageView, String imageUrl, boolean success);
    }
}
