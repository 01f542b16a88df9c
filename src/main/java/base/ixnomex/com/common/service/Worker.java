/*
 * Runs one job per execute call in three stages: onPreExecute on the main thread, onWork inside
 * run, which the start handler hands to TaskTool, and onPostExecute back on the main thread.
 * Progress and custom messages are relayed through a Handler on the main looper that execute
 * creates. destroy, also triggered by the owner's destruction, drops pending messages and clears
 * the Handler, so later posts are skipped.
 */
package base.ixnomex.com.common.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.life.SimpleLifeListener;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.TaskTool;

public abstract class Worker<P, R> implements Runnable, Handler.Callback
{
    private static final int MSG_START = 100;
    private static final int MSG_END = 102;
    private static final int MSG_PROGRESS = 103;
    /**
     * Any what other than the three private codes reaches onUserMessage; DownLoadTask uses this
     * value for the file size.
     */
    public static final int MSG_USER_BASE = 104;

    public static void sleep(long millis)
    {
        // On the main thread this returns at once, so those callers are never blocked; an
        // interrupt is rethrown unchecked.
        if (Looper.myLooper() != Looper.getMainLooper())
        {
            try
            {
                Thread.sleep(millis);
            }
            catch (InterruptedException e)
            {
                throw new RuntimeException(e);
            }
        }
    }

    protected final ILifeOwner mLifeOwner;
    protected final OnLoadDataListener mOnLoadDataListener;
    protected P mInput;
    protected R mOutput;
    protected OnWorkerResultListener<R> mOnWorkerResultListener;
    /**
     * Volatile because run and the push methods, which may run on another thread, read it while
     * destroy may clear it; each copies it to a local before the null check.
     */
    private volatile Handler mHandler;
    /**
     * Checked only when run begins; a cancel during onWork does not stop it.
     */
    private boolean mCancel;

    public Worker(ILifeOwner owner, OnLoadDataListener onLoadDataListener)
    {
        if (owner != null)
        {
            owner.getLifeManager().addLifeListener(new SimpleLifeListener()
            {
                @Override
                public void onDestroy()
                {
                    Worker.this.destroy();
                }
            });
        }
        mLifeOwner = owner;
        mOnLoadDataListener = onLoadDataListener;
    }

    public void setOnWorkerResultListener(OnWorkerResultListener<R> listener)
    {
        mOnWorkerResultListener = listener;
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case MSG_START:
                if (mOnLoadDataListener != null)
                {
                    mOnLoadDataListener.showLoading();
                }
                // Runs before TaskTool receives the worker, so fields set here, such as
                // DownLoadTask's url, are ready for onWork.
                onPreExecute(mInput);
                TaskTool.addTask(this);
                break;
            case MSG_END:
                // Fixed order: subclass post-processing, then the result listener, then
                // hideLoading.
                onPostExecute(mOutput);
                if (mOnWorkerResultListener != null)
                {
                    mOnWorkerResultListener.onWorkResult(mOutput);
                }
                if (mOnLoadDataListener != null)
                {
                    mOnLoadDataListener.hideLoading();
                }
                break;
            case MSG_PROGRESS:
                onWorkProgress(msg.arg1, msg.obj);
                break;
            default:
                onUserMessage(msg);
        }
        return true;
    }

    public void execute(P input)
    {
        mInput = input;
        execute();
    }

    public void cancel()
    {
        mCancel = true;
    }

    public Handler getHandler()
    {
        return mHandler;
    }

    public void execute()
    {
        // A fresh Handler each time, so a destroyed worker can be executed again.
        mHandler = new Handler(Looper.getMainLooper(), this);
        mHandler.sendEmptyMessage(MSG_START);
    }

    @Override
    public void run()
    {
        if (mCancel)
        {
            // A cancelled run skips onWork and posts no end message, so onPostExecute and the
            // result listener never fire; hideLoading goes through a separate Handler because
            // mHandler was just cleared.
            destroy();
            if (mOnLoadDataListener != null)
            {
                new Handler(Looper.getMainLooper()).post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        mOnLoadDataListener.hideLoading();
                    }
                });
            }
        }
        else
        {
            mOutput = onWork(mInput);
            // If destroy ran during onWork, the handler is null and the result is dropped.
            Handler handler = mHandler;
            if (handler != null)
            {
                handler.sendEmptyMessage(MSG_END);
            }
        }
    }

    public abstract void onPreExecute(P p);

    public abstract R onWork(P p);

    public abstract void onPostExecute(R r);

    public void onUserMessage(Message msg)
    {

    }

    public void onWorkProgress(int progress, Object v)
    {

    }

    protected void pushProgress(int progress, Object v)
    {
        Handler handler = mHandler;
        if (handler != null)
        {
            handler.sendMessage(handler.obtainMessage(MSG_PROGRESS, progress, 0, v));
        }
    }

    protected void pushProgress(int progress)
    {
        Handler handler = mHandler;
        if (handler != null)
        {
            handler.sendMessage(handler.obtainMessage(MSG_PROGRESS, progress));
        }
    }

    /**
     * Returns false before execute or after destroy, when the Handler is null.
     */
    protected boolean sendMessage(int msgWhat, int progress, int arg2, Object v)
    {
        Handler handler = mHandler;
        if (handler != null)
        {
            handler.sendMessage(handler.obtainMessage(msgWhat, progress, arg2, v));
            return true;
        }
        return false;
    }

    public void destroy()
    {
        Handler handler = mHandler;
        if (handler != null)
        {
            handler.removeCallbacksAndMessages(null);
            mHandler = null;
            LogUtil.logd("Worker destroy " + this);
        }
    }

    public interface OnWorkerResultListener<T>
    {
        void onWorkResult(T r);
    }
}
