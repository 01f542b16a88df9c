/*
 * Receives NFC tag intents as start commands and passes each tag, with its id as a hex string, to
 * a listener attached through the local binder. NfcScaner points foreground dispatch at this
 * service and sets the listener once bound.
 */
package base.ixnomex.com.common.service;

import android.app.Service;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Binder;
import android.os.IBinder;

import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.utils.StringUtil;

public class NfcPendingService extends Service
{
    private final IBinder mBinder = new NfcBinder();
    /**
     * Set through the binder by NfcScaner's connection; a later connection replaces it.
     */
    private OnNfcScanListener mListener;

    @Override
    public void onCreate()
    {
        super.onCreate();
        LogUtil.logMethod();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        LogUtil.logMethod();
    }

    public void setListener(OnNfcScanListener listener)
    {
        mListener = listener;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        LogUtil.logMethod();
        // With no listener attached the tag is dropped without any log entry.
        if (mListener != null)
        {
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            if (tag != null)
            {
                mListener.onScanNfc(tag, StringUtil.bytesToHexString(tag.getId()));
            }
            else
            {
                LogUtil.loge("intent.getParcelableExtra(NfcAdapter.EXTRA_TAG) get null Nfc Tag");
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        LogUtil.logMethod();
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent)
    {
        LogUtil.logMethod();
        return super.onUnbind(intent);
    }

    public interface OnNfcScanListener
    {
        void onScanNfc(Tag tag, String id);
    }

    public class NfcBinder extends Binder
    {
        public NfcPendingService getService()
        {
            // Returns the service instance itself, so a caller in the same process can call
            // setListener directly.
            return NfcPendingService.this;
        }
    }
}
