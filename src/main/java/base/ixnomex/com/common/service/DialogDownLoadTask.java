/*
 * Shows a download's progress in a dialog instead of a system notification, on top of the
 * notification task's flow. onPreExecute builds and shows the dialog, worker messages update its
 * bar and size label on the main thread, and onPostExecute turns the positive button into a retry
 * or the caller's action. The dialog buttons then drive the task: neutral moves progress into
 * notifications, negative cancels, and positive either hands the file to a listener or restarts a
 * failed download.
 */
package base.ixnomex.com.common.service;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.OnDialogClickListener;
import base.ixnomex.com.common.activity2.fragment.ProgressDialogFgm;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.io.File;

public class DialogDownLoadTask extends NotificationDownLoadTask implements Handler.Callback, OnDialogClickListener
{
    protected final FragmentManager mFragmentManager;
    /**
     * Set once onPostExecute has run, so the positive button can tell a finished failed run, which
     * it retries, from one still downloading.
     */
    protected boolean complete;
    protected String title;
    protected ProgressDialogFgm mProgressDialogFgm;
    protected boolean cancelable;
    protected onDownLoadSuccessPositiveListener onDownLoadSuccessPositiveListener;

    public DialogDownLoadTask(ILifeOwner owner, OnLoadDataListener onLoadDataListener)
    {
        super(owner, onLoadDataListener);
        mFragmentManager = owner.getOwnerFragmentManager();
        // Notifications stay off until the user presses the neutral (background) button.
        setNotifyEnable(false);
    }

    public void setTitle(String s)
    {
        title = s;
    }

    public void setCancelable(boolean isCancelable)
    {
        cancelable = isCancelable;
    }

    public void setOnDownLoadSuccessPositiveListener(DialogDownLoadTask.onDownLoadSuccessPositiveListener listener)
    {
        onDownLoadSuccessPositiveListener = listener;
    }

    public void onPreExecute(String url)
    {
        super.onPreExecute(url);
        complete = false;
        // The dialog is created only on the first run; a retry through execute(url) reuses it and
        // only refreshes the positive button below.
        if (mProgressDialogFgm == null)
        {
            mProgressDialogFgm = new ProgressDialogFgm();
            mProgressDialogFgm.setCancel(false);
            if (TextUtils.isEmpty(title))
            {
                mProgressDialogFgm.setTitle(ResourceUtil.getString(R.string.update_downloading));
            }
            else
            {
                mProgressDialogFgm.setTitle(this.title);
            }

            // Cancel and background buttons exist only if setCancelable(true) was called before
            // the first run.
            if (cancelable)
            {
                mProgressDialogFgm.setNegative(ResourceUtil.getString(R.string.update_download_cancel));
                mProgressDialogFgm.setNeutral(ResourceUtil.getString(R.string.update_download_background));
            }
            mProgressDialogFgm.setOnDialogClickListener(this);
            mProgressDialogFgm.showNow(mFragmentManager, "download");
            mProgressDialogFgm.setMax(100);
        }
        mProgressDialogFgm.setPositive(userOperate);
    }

    public void onUserMessage(Message msg)
    {
        if (msg.what == MSG_USER_BASE)
        {
            // obj is the size in KB sent by DownLoadTask.onStart; 1024 KB or more is shown in
            // whole megabytes by integer division, so 1536 becomes "1M" while 800 stays "800K".
            long kb = (long) msg.obj;
            if (kb >= 1024)
            {
                mProgressDialogFgm.setLeftText((kb / 1024) + "M");
            }
            else
            {
                mProgressDialogFgm.setLeftText(kb + "K");
            }
        }
    }


    @Override
    public void onWorkProgress(int progress, Object v)
    {
        // Super runs first so the notification also updates once the background button has enabled
        // it.
        super.onWorkProgress(progress, v);
        mProgressDialogFgm.setProgress(progress);
    }

    @Override
    public void onPostExecute(File file)
    {
        super.onPostExecute(file);
        complete = true;
        if (mProgressDialogFgm.isShowing())
        {
            // resultFile holds the same value as file, since onWork assigns it.
            if (resultFile == null)
            {
                mProgressDialogFgm.setLeftText(ResourceUtil.getString(R.string.update_download_fail));
                mProgressDialogFgm.setPositive(ResourceUtil.getString(R.string.update_download_again));
            }
            else
            {
                mProgressDialogFgm.setProgress(100);
                mProgressDialogFgm.setPositive(userOperate);
            }
        }
    }

    @Override
    public boolean onDialogClick(DialogFragment df, int id, int which)
    {
        // Neutral only enables notifications and negative cancels the worker and its download,
        // both returning true. Positive with a file calls the success listener and returns
        // cancelable; with no file it returns false and restarts only if the previous run
        // completed, so presses during a running download do nothing.
        switch (which)
        {
            case DialogInterface.BUTTON_NEUTRAL:
                setNotifyEnable(true);
                return true;
            case DialogInterface.BUTTON_NEGATIVE:
                cancel();
                return true;
            case DialogInterface.BUTTON_POSITIVE:
                if (resultFile != null)
                {
                    if (onDownLoadSuccessPositiveListener != null)
                    {
                        onDownLoadSuccessPositiveListener.onDownLoadSuccessPositive(mContext, resultFile);
                    }
                }
                else
                {
                    if (complete)
                    {
                        // Goes back through Worker.execute, so onPreExecute reruns with the
                        // existing dialog and resets complete to false.
                        execute(url);
                    }
                    return false;
                }
                break;
        }
        return cancelable;
    }

    public interface onDownLoadSuccessPositiveListener
    {
        void onDownLoadSuccessPositive(Context context, File file);
    }
}
