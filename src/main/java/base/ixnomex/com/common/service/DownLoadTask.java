/*
 * Downloads one URL to a file in onWork through FileManager, passing itself as FileManager's
 * progress callback. Size and percent callbacks are relayed to the main thread as worker messages.
 * The file, or null on failure, goes to an optional completion listener with the cancel flag that
 * onFinish recorded.
 */
package base.ixnomex.com.common.service;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.FileManager;
import base.ixnomex.com.common.utils.ToastUtil;

import java.io.File;

/**
 * 下载任务
 */
public class DownLoadTask extends Worker<String, File> implements FileManager.OnProgressListener
{
    protected OnDownLoadCompleteListener onDownLoadCompleteListener;
    protected OnDownLoadProgressListener onDownLoadProgressListener;
    protected File resultFile;
    /**
     * Set in onPreExecute; onWork and cancel read this field rather than an argument.
     */
    protected String url;
    protected boolean isDownloadCancel;
    protected boolean useCache;

    public DownLoadTask(ILifeOwner owner, OnLoadDataListener onLoadDataListener)
    {
        super(owner, onLoadDataListener);
    }

    public void setOnDownLoadCompleteListener(OnDownLoadCompleteListener listener)
    {
        onDownLoadCompleteListener = listener;
    }

    public void setOnDownLoadProgressListener(OnDownLoadProgressListener listener)
    {
        onDownLoadProgressListener = listener;
    }

    public void setUseCache(boolean b)
    {
        useCache = b;
    }

    @Override
    public void cancel()
    {
        super.cancel();
        // The worker flag only stops a run that has not begun; cancelDownload targets the transfer
        // for the current url, and the toast appears only when it returns true.
        if (FileManager.cancelDownload(url))
        {
            ToastUtil.show(R.string.update_download_cancel);
        }
    }

    @Override
    public void onPreExecute(String url)
    {
        this.url = url;
    }

    @Override
    public File onWork(String s)
    {
        if (!useCache)
        {
            // Without useCache any earlier cached copy is deleted so the file is fetched again.
            FileManager.deleteCacheFile(url);
        }
        isDownloadCancel = false;
        return resultFile = FileManager.loadFile(url, false, this);
    }

    @Override
    public void onWorkProgress(int progress, Object v)
    {
        if (onDownLoadProgressListener != null)
        {
            onDownLoadProgressListener.onDownLoadProgress(mLifeOwner, (Long) v, progress);
        }
    }

    @Override
    public void onPostExecute(File file)
    {
        if (onDownLoadCompleteListener != null)
        {
            // success is simply whether a file came back.
            onDownLoadCompleteListener.onDownLoadComplete(mLifeOwner, file != null, isDownloadCancel, file);
        }
    }

    @Override
    public void onStart(long fileSize)
    {
        // Posts the size divided by 1024 under MSG_USER_BASE: 3,145,728 becomes 3072, which
        // DialogDownLoadTask shows as "3M".
        sendMessage(MSG_USER_BASE, 0, 0, fileSize / 1024);
    }

    @Override
    public void onProgress(long uploadKb, int percent)
    {
        pushProgress(percent, (Long) uploadKb);
    }

    @Override
    public void onFinish(boolean isCancel)
    {
        LogUtil.logd("onFinish isCancel " + isCancel);
        isDownloadCancel = isCancel;
    }

    public interface OnDownLoadCompleteListener
    {
        void onDownLoadComplete(ILifeOwner owner, boolean success, boolean isCancel, File file);
    }

    public interface OnDownLoadProgressListener
    {
        void onDownLoadProgress(ILifeOwner owner, long size, int progress);
    }
}
