/*
 * Adds system notifications to a download: a progress notification while data arrives, then a
 * success or failure one, all under a single id derived from the URL. onPreExecute must run first
 * because it obtains the notification manager, registers the channel and computes the id. onFinish
 * removes the current notification. Posting can be switched off with setNotifyEnable, and a
 * listener may supply the Intent opened when the success notification is tapped.
 */
package base.ixnomex.com.common.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.DeviceUtil;
import base.ixnomex.com.common.utils.EncryptUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.io.File;
import java.util.Random;

public class NotificationDownLoadTask extends DownLoadTask
{
    protected final Context mContext;
    protected final String mChannelId;
    protected NotificationManager mNotifyMgr;
    /**
     * Text of the success notification; DialogDownLoadTask also uses it as its positive button
     * label.
     */
    protected String userOperate;
    protected OnNotificationIntentListener onNotificationIntentListener;
    private int mNotifyId;
    /**
     * Read each time a notification would be posted, so changing it mid-download takes effect at
     * the next progress update.
     */
    private boolean enableNotify = true;

    public NotificationDownLoadTask(ILifeOwner owner, OnLoadDataListener onLoadDataListener)
    {
        super(owner, onLoadDataListener);
        mContext = owner.getContext();
        mChannelId = "channel_default";
    }

    public void setOnNotificationIntentListener(OnNotificationIntentListener listener)
    {
        onNotificationIntentListener = listener;
    }

    public void setNotifyEnable(boolean isEnable)
    {
        enableNotify = isEnable;
    }

    public void setUserOperate(String userOperate)
    {
        this.userOperate = userOperate;
    }

    @Override
    public void onPreExecute(String url)
    {
        super.onPreExecute(url);
        mNotifyMgr = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26; this one has its sound removed so frequent progress updates
        // stay silent.
        if (Build.VERSION.SDK_INT >= 26)
        {
            NotificationChannel channel = new NotificationChannel(mChannelId, ResourceUtil.getString(R.string.notify_default_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(null, null);
            mNotifyMgr.createNotificationChannel(channel);
        }

        // The id comes from the URL's MD5, so the same URL reuses the same notification on every
        // run; if hashing returns null a random id from 0 to 99 is used.
        byte[] bytes = EncryptUtil.makeMD5Byte(url);
        if (bytes == null)
        {
            mNotifyId = new Random().nextInt(100);
        }
        else
        {
            // The last three digest bytes are packed with the earliest in the low bits, giving 0
            // to 16,777,215: bytes 0x12, 0x34, 0x56 give 0x563412 = 5,649,426. A digest shorter
            // than three bytes is used whole from index 0.
            int start = Math.max(0, bytes.length - 3);
            int len = Math.min(bytes.length, 3);
            mNotifyId = 0;
            for (int i = 0; i < len; i++)
            {
                mNotifyId |= (bytes[i + start] & 0xFF) << (i * 8);
            }
            LogUtil.logd("mNotifyId = " + mNotifyId);
        }
    }

    @Override
    public void onWorkProgress(int progress, Object v)
    {
        super.onWorkProgress(progress, v);
        if (enableNotify)
        {
            // A new notification is built for every progress message and replaces the previous one
            // because the id is the same.
            Notification notification = new NotificationCompat.Builder(mContext, mChannelId)
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setProgress(100, progress, false)
                    .setContentTitle(ResourceUtil.getString(R.string.update_downloading))
                    .setContentInfo(progress + "%")
                    .setAutoCancel(false)
                    .build();
            mNotifyMgr.notify(mNotifyId, notification);
        }
    }

    @Override
    public void onPostExecute(File file)
    {
        super.onPostExecute(file);
        if (enableNotify)
        {
            if (file != null)
            {
                Intent intent = null;
                // Without a listener, or when it returns null, the notification has no tap action.
                if (onNotificationIntentListener != null)
                {
                    intent = onNotificationIntentListener.onDownLoadSuccessIntent(mContext, file);
                }
                PendingIntent pendingIntent = null;
                if (intent != null)
                {
                    pendingIntent = PendingIntent.getActivity(mContext, 0, intent, DeviceUtil.checkPendingIntentFlag(0));
                }
                Notification builder = new NotificationCompat.Builder(mContext, mChannelId)
                        .setSmallIcon(android.R.drawable.stat_sys_download_done)
                        .setContentTitle(ResourceUtil.getString(R.string.update_downloaded))
                        .setContentText(userOperate)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .build();
                mNotifyMgr.notify(mNotifyId, builder);
            }
            else
            {
                Notification builder = new NotificationCompat.Builder(mContext, mChannelId)
                        .setSmallIcon(android.R.drawable.stat_sys_download_done)
                        .setContentTitle(ResourceUtil.getString(R.string.update_download_fail))
                        .setAutoCancel(true)
                        .build();
                mNotifyMgr.notify(mNotifyId, builder);
            }
        }
    }

    @Override
    public void onFinish(boolean isCancel)
    {
        super.onFinish(isCancel);
        // Removes whatever is shown under this id; the half-second sleep happens only off the main
        // thread, since Worker.sleep returns at once there.
        mNotifyMgr.cancel(mNotifyId);
        sleep(500);
    }

    public interface OnNotificationIntentListener
    {
        Intent onDownLoadSuccessIntent(Context mContext, File file);
    }
}
