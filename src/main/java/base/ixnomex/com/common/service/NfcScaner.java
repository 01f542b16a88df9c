/*
 * Connects an activity to NfcPendingService for reading NFC tags. open and close start and stop
 * the service, counted across all instances by a static counter. register enables foreground
 * dispatch with a PendingIntent aimed at the service and binds to it so the listener can be
 * attached; unregister undoes both. The bind passes no flags, so it does not create the service
 * and the listener is attached only once open has started it.
 */
package base.ixnomex.com.common.service;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.nfc.NfcAdapter;
import android.os.IBinder;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.utils.DeviceUtil;
import base.ixnomex.com.common.utils.ToastUtil;

public class NfcScaner
{
    /**
     * Shared by every NfcScaner: open calls not yet matched by close. Two screens open and one
     * closes, leaving 1, so the service keeps running.
     */
    private static int mSignal = 0;
    private final Activity mContext;
    private final NfcAdapter mNfcAdapter;
    private final PendingIntent mPendingIntent;
    private final NFCServiceConn mNFCServiceConn;
    private boolean mBound = false;
    private final NfcPendingService.OnNfcScanListener mListener;

    public NfcScaner(Activity context, NfcAdapter nfcAdapter, NfcPendingService.OnNfcScanListener listener)
    {
        mContext = context;
        mNfcAdapter = nfcAdapter;
        mListener = listener;
        mNFCServiceConn = new NFCServiceConn();
        Intent intent = new Intent(context, NfcPendingService.class);
        mPendingIntent = PendingIntent.getService(context, 0, intent, DeviceUtil.checkPendingIntentFlag(0, true));
    }

    public void open()
    {
        if (mSignal == 0)
        {
            mContext.startService(new Intent(mContext, NfcPendingService.class));
        }
        mSignal++;
    }

    public void close()
    {
        // A close at zero is ignored, so the count never goes negative.
        if (mSignal > 0)
        {
            mSignal--;
            if (mSignal == 0)
            {
                mContext.stopService(new Intent(mContext, NfcPendingService.class));
            }
        }
    }

    public void register()
    {
        // Android requires this while the activity is in the foreground; tags found then are
        // delivered to the service's onStartCommand through mPendingIntent.
        mNfcAdapter.enableForegroundDispatch(mContext, mPendingIntent, null, null);
        LogUtil.logd("enableForegroundDispatch");
        Intent service = new Intent(mContext, NfcPendingService.class);
        // mBound records only that bindService returned true; the connection object tracks the
        // actual connection.
        boolean b = mContext.bindService(service, mNFCServiceConn, 0);
        if (b)
        {
            mBound = true;
            LogUtil.logd("bindService");
        }
        else
        {
            ToastUtil.show(R.string.err_nfc_service);
        }
    }

    public void unregister()
    {
        LogUtil.logd("disableForegroundDispatch");
        mNfcAdapter.disableForegroundDispatch(mContext);
        // Unbinds whenever bindService succeeded, even before onServiceConnected has run.
        if (mNFCServiceConn != null && mBound)
        {
            mBound = false;
            mContext.unbindService(mNFCServiceConn);
            LogUtil.logd("unbindService");
        }
    }

    private class NFCServiceConn implements ServiceConnection
    {
        private boolean bind = false;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            bind = true;
            LogUtil.logi("NFCServiceConn onServiceConnected");
            // Only an NfcPendingService binder gets the listener; any other binder is ignored.
            if (service instanceof NfcPendingService.NfcBinder)
            {
                ((NfcPendingService.NfcBinder) service).getService().setListener(mListener);
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            bind = false;
            LogUtil.loge("NFCServiceConn onServiceDisconnected");
        }

        public boolean isBind()
        {
            return bind;
        }
    }
}
