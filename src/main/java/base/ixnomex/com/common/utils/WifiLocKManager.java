/*
 * Wraps one WifiLock: the constructor creates a high-performance lock, either creatWifiLock
 * overload replaces it, and acquire and release act on the current lock.
 */
package base.ixnomex.com.common.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

public class WifiLocKManager {

    private WifiManager mWifiManager;
    private WifiManager.WifiLock mWifiLock;

    public WifiLocKManager(Context context) {
        mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        creatWifiLock("WifiLockForApp", WifiManager.WIFI_MODE_FULL_HIGH_PERF);
    }

    public void creatWifiLock(String tag, int lockMode) {
        mWifiLock = mWifiManager.createWifiLock(lockMode, tag);
    }

    public void creatWifiLock(String str) {
        mWifiLock = mWifiManager.createWifiLock(str);
    }

    public void acquireWifiLock() {
        mWifiLock.acquire();
    }

    public void releaseWifiLock() {
        // Skips the release when the lock is not held, where release would throw for an
        // under-locked lock.
        if (mWifiLock.isHeld()) {
            mWifiLock.release();
        }
    }
}
