/*
 * Keeps one process-wide location source that merges two feeds, the map SDK client and the
 * platform LocationManager, and fans each update out to registered screen listeners. start adds a
 * listener and, once any permission step allows it, starts the feeds that mLocationMode's bits
 * select. stop removes a listener and shuts both feeds when none is left. The inner LocationHelper
 * owns the SDK client and the platform manager and keeps its own listener sets, so several callers
 * share one running client. The latest SDK and GPS coordinates are kept so callers can read a
 * position between callbacks.
 */
package base.ixnomex.com.common.activity.map;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;

import base.ixnomex.com.common.activity.life.OnPermissionListener;
import base.ixnomex.com.common.activity.life.PermissionManager;
import base.ixnomex.com.common.activity2.fragment.BaseFgmAty;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.utils.BitUtil;
import base.ixnomex.com.common.utils.SingleInsUtil;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import sdk.vcarecity.map.R;

public class LocationService {

    /**
     * Bit flags combined in mLocationMode. The default 0x01 | 0x02 = 0x03 starts both feeds.
     */
    public static final int LOCATION_MODE_BAIDU     = 0x01;
    public static final int LOCATION_MODE_DEVICE    = 0x02;

    private int mLocationMode = LOCATION_MODE_BAIDU | LOCATION_MODE_DEVICE;
    /**
     * A set, so a listener registered twice is still called once per update.
     */
    private final HashSet<OnLocationListener> mOnLocationListeners = new HashSet<>();

    private LatLng mCurBaiduLatLng = null;
    private LatLng mCurGpsLatLng = null;
    private BDLocation mBDLocation = null;

    /**
     * The one shared instance comes through SingleInsUtil, since the constructor is private.
     */
    public static LocationService getInstance() {
        return SingleInsUtil.getInstance(LocationService.class);
    }

    private LocationService() { }

    public interface OnLocationListener {
        void onReceiveLocation(BDLocation location);
    }

    private final BDAbstractLocationListener mBDLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // An SDK update without a city is dropped entirely: nothing is stored, no coordinate
            // changes and no listener is called.
            if (location != null && !TextUtils.isEmpty(location.getCity())) {
                synchronized (LocationService.class) {
                    mBDLocation = location;
                    LogUtil.logd(String.format(Locale.CHINA,
                            "LocationService onReceiveLocation -- lat:%f,lng:%f,%s,%s,%s,%s,%s,%s,%s",
                            location.getLatitude(),location.getLongitude(),location.getProvince(),
                            location.getCity(),location.getDistrict(),location.getStreet(),
                            location.getStreetNumber(), location.getFloor(), location.getAddrStr()));
                    mCurBaiduLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    if (!mOnLocationListeners.isEmpty()) {
                        int flag = 0;
                        int count = mOnLocationListeners.size();
                        // Listeners are copied to an array before being called, so a callback that
                        // starts or stops a listener does not disturb the loop.
                        OnLocationListener[] listeners = new OnLocationListener[count];
                        mOnLocationListeners.toArray(listeners);
                        for (; flag < count; ++flag) {
                            listeners[flag].onReceiveLocation(location);
                        }
                    }
                }
            }
        }
    };

    private final LocationListener mLocationListener = new AbsLocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            synchronized (LocationService.class) {
                LogUtil.logd("LocationService onLocationChanged " + location);
                // Device updates change only the GPS coordinate. Listeners still receive the last
                // stored SDK location, which is null until an SDK update with a city has arrived.
                mCurGpsLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                if (!mOnLocationListeners.isEmpty()) {
                    int count = mOnLocationListeners.size();
                    OnLocationListener[] listeners = new OnLocationListener[count];
                    mOnLocationListeners.toArray(listeners);
                    for (int flag = 0; flag < count; ++flag) {
                        listeners[flag].onReceiveLocation(mBDLocation);
                    }
                }
            }
        }
    };

    /**
     * Read only when startLocate runs, so feeds that are already running are not changed.
     */
    public void setMode(int locationMode) {
        mLocationMode = locationMode;
    }

    public void start(OnLocationListener listener) {
        // Skips the permission step and starts the feeds directly.
        start(listener, false, null);
    }

    public void start(final OnLocationListener listener, boolean checkPermission, BaseFgmAty aty) {
        // A listener already present returns at once, so a repeated start never asks for
        // permission again or restarts feeds.
        if (!mOnLocationListeners.contains(listener) && mOnLocationListeners.add(listener)) {
            if (checkPermission) {
                // With checkPermission set, aty must be non-null. Feeds start only if permission
                // is allowed, but the listener stays registered either way.
                aty.getPermissionManager().obersve(new OnPermissionListener() {
                    @Override
                    public boolean onResult(Activity activity, int requestCode, boolean allowed, List<String> alloweds, List<String> denieds) {
                        if (allowed) {
                            startLocate();
                        }
                        return allowed;
                    }
                }).userTip(R.string.access_fine_location).request(0, Manifest.permission.ACCESS_FINE_LOCATION);
            } else {
                startLocate();
            }
        }
    }

    private void startLocate() {
        // Each feed starts only if its bit is set; with mode 0x01, for example, only the SDK
        // client runs.
        if (BitUtil.hasBit(LOCATION_MODE_BAIDU, mLocationMode)) {
            mLocationHelper.startLocate(mBDLocationListener);
        }
        if (BitUtil.hasBit(LOCATION_MODE_DEVICE, mLocationMode)) {
            mLocationHelper.startLocate(mLocationListener);
        }
    }

    public void stop(OnLocationListener listener) {
        mOnLocationListeners.remove(listener);
        // Feeds keep running while any listener remains, and removing the last one shuts both
        // down.
        if (mOnLocationListeners.isEmpty()) {
            mLocationHelper.stop(mBDLocationListener);
            mLocationHelper.stop(mLocationListener);
        }
    }

    /**
     * Becomes true with the first device update and stays true after stop, because the stored
     * coordinate is never cleared.
     */
    public boolean isExactLocation() {
        return mCurGpsLatLng != null;
    }

    public BDLocation getBDLocation() { return mBDLocation; }
    public LatLng getBDLatLng() {
        // Prefers the SDK coordinate, then the converted GPS one, and returns null when neither
        // feed has reported yet.
        return mCurBaiduLatLng != null ? mCurBaiduLatLng :
                mCurGpsLatLng != null ? MapUtil.gpsToBaiduLatLng(mCurGpsLatLng) : null;
    }
    public LatLng getGpsLatLng() { return mCurGpsLatLng; }

    /**
     * Built once, with the context from LaunchApp.getGobalApplication, when the service instance
     * is created.
     */
    private final LocationHelper mLocationHelper = new LocationHelper(LaunchApp.getGobalApplication());
    private static class LocationHelper {

        /**
         * Update interval in milliseconds: 1000 * 10 = 10000, so one update every 10 seconds.
         */
        private static final int DEF_LOCATION_TIME = 1000 * 10;

        private LocationClient mLocClient = null;
        private LocationManager mLocMgr = null;
        private Context mContext = null;
        private final HashSet<BDAbstractLocationListener> mBDListeners = new HashSet<>();
        private final HashSet<LocationListener> mListeners = new HashSet<>();

        private boolean isNetLocating = false;
        private boolean isGpsLocating = false;

        public LocationHelper(Context mContext) {
            this.mContext = mContext;

            // Privacy consent is set before the client is built. If construction throws,
            // mLocClient stays null and every SDK start and stop does nothing.
            LocationClient.setAgreePrivacy(true);
            try {
                mLocClient = new LocationClient(this.mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void startLocate(BDAbstractLocationListener listener) {
            startLocate(DEF_LOCATION_TIME, listener);
        }

        public void startLocate(int millis, BDAbstractLocationListener listener) {
            if (mLocClient != null && mBDListeners.add(listener)) {
                mLocClient.registerLocationListener(listener);
                // Configures and starts the client when it is not running or when this is the
                // first listener. Further listeners on a running client are only registered.
                if (!mLocClient.isStarted() || mBDListeners.size() == 1) {
                    LogUtil.logi("sdk locate start");
                    LocationClientOption option = new LocationClientOption();
                    option.setScanSpan(millis);
                    // Requests coordinates in the SDK's bd09ll system, matching mCurBaiduLatLng.
                    // Address lookup is enabled so that the city and street fields are filled.
                    option.setCoorType("bd09ll");
                    option.setIsNeedAddress(true);
                    option.setOpenGps(true);
                    mLocClient.setLocOption(option);
                    mLocClient.start();
                }
            }
        }

        public void stop(BDAbstractLocationListener listener) {
            if (mLocClient != null) {
                mBDListeners.remove(listener);
                mLocClient.unRegisterLocationListener(listener);
                // The client stops only when its last listener leaves.
                if (mBDListeners.isEmpty()) {
                    LogUtil.logi("sdk locate stop");
                    mLocClient.stop();
                }
            }
        }

        public void startLocate(LocationListener listener) {
            startLocate(DEF_LOCATION_TIME, listener);
        }

        public void startLocate(int millis, LocationListener listener) {
            if (mListeners.add(listener) || mLocMgr == null) {
                // A null mLocMgr marks "not requesting". Updates are requested only if the
                // permission is held at this moment. A listener added without it stays in the set,
                // and repeating the call while not requesting retries.
                if (mLocMgr == null && PermissionManager.checkPermissions(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    LogUtil.logi("gps locate start");
                    mLocMgr = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
                    // Each provider is requested only if it is enabled at start time. The flags
                    // record which requests must later be removed.
                    if (mLocMgr.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                        // A minimum distance of 0 means updates are paced by the time interval
                        // alone.
                        mLocMgr.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, millis, 0, mNetLocationListener);
                        isNetLocating = true;
                    }

                    if (mLocMgr.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        mLocMgr.requestLocationUpdates(LocationManager.GPS_PROVIDER, millis, 0, mGpsLocationListener);
                        isGpsLocating = true;
                    }
                }
            }
        }

        public void stop(LocationListener listener) {
            mListeners.remove(listener);
            if (mListeners.isEmpty() && mLocMgr != null) {
                LogUtil.logi("gps locate stop");
                removeNetListener();
                removeGpsListener();
                // Resetting to null lets the next startLocate request updates again.
                mLocMgr = null;
            }
        }

        private final LocationListener mGpsLocationListener = new AbsLocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // once GPS delivers a fix, network updates are no longer needed
                removeNetListener();
                // Copied to an array so that a listener changing mListeners during dispatch does
                // not disturb the loop.
                final LocationListener[] listeners = new LocationListener[mListeners.size()];
                final int count = listeners.length;
                mListeners.toArray(listeners);
                for (int flag = 0; flag < count; ++flag) {
                    listeners[flag].onLocationChanged(location);
                }
            }
        };

        private final LocationListener mNetLocationListener = new AbsLocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                final LocationListener[] listeners = new LocationListener[mListeners.size()];
                final int count = listeners.length;
                mListeners.toArray(listeners);
                for (int flag = 0; flag < count; ++flag) {
                    listeners[flag].onLocationChanged(location);
                }
            }
        };

        /**
         * The flag guards the removal, so a second call, from the GPS callback or from stop,
         * removes nothing.
         */
        private synchronized void removeNetListener() {
            if (isNetLocating) {
                mLocMgr.removeUpdates(mNetLocationListener);
                isNetLocating = false;
            }
        }

        private synchronized void removeGpsListener() {
            if (isGpsLocating) {
                mLocMgr.removeUpdates(mGpsLocationListener);
                isGpsLocating = false;
            }
        }
    }

    /**
     * Base for platform listeners that only logs provider and status changes, so subclasses need
     * to implement only onLocationChanged.
     */
    public static abstract class AbsLocationListener implements LocationListener {
        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {
            LogUtil.logd("onStatusChanged " + s +"," + i);
        }

        @Override
        public void onProviderEnabled(String s) {
            LogUtil.logd("onProviderEnabled " + s);
        }

        @Override
        public void onProviderDisabled(String s) {
            LogUtil.logd("onProviderDisabled " + s);
        }
    }
}
