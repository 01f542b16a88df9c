package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Location SDK's LocationClient (not served by any registry). It hands on
 * to Android's LocationManager, on the GPS (when the option opens it) and network providers: each
 * scan, and each start (also of a started client), reports the newest last known fix, and while a
 * client that scans every span (1000 ms or more) runs, each new fix the providers report is
 * reported as it comes (a provider switched on later included). A fix is converted to Baidu
 * coordinates when "bd09ll" is asked for; when an address is asked for, it is reported once the
 * map SDK's reverse geocode (the GeoCoder stand-in: Android's Geocoder where it answers, else
 * built from the point) has given its province, city, area and address. Fixes reach the
 * registered listeners on the main thread, never an older one after a newer; with no fix (or no
 * location permission) nothing is reported.
 */
public class LocationClient {

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;
    /** The time of the newest fix reported since the start. */
    private long mReportedTime;

    public LocationClient(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The privacy consent only gates the real SDK's network use; nothing is sent here. */
    public static void setAgreePrivacy(boolean agree) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        synchronized (mListeners) {
            if (listener != null && !mListeners.contains(listener)) {
                mListeners.add(listener);
            }
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        synchronized (mListeners) {
            mListeners.remove(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            mOption = option;
        }
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void start() {
        if (!mStarted) {
            mStarted = true;
            mReportedTime = Long.MIN_VALUE;
            if (mOption.scanSpan >= 1000) {
                listen(mOption);
            }
        }
        // a start asks for the newest fix now; the scans go on from here
        mMainHandler.removeCallbacks(mScan);
        mMainHandler.post(mScan);
    }

    public void stop() {
        mStarted = false;
        mMainHandler.removeCallbacks(mScan);
        LocationManager manager = locationManager();
        if (manager != null) {
            manager.removeUpdates(mFixListener);
        }
    }

    private final Runnable mScan = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            LocationClientOption option = mOption;
            report(lastKnownFix(option.openGps), option);
            if (option.scanSpan >= 1000) {
                mMainHandler.postDelayed(this, option.scanSpan);
            }
        }
    };

    /** Takes each fix of the providers as it comes. */
    private final LocationListener mFixListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location fix) {
            if (mStarted) {
                report(fix, mOption);
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /** Listens to the providers, also to one switched off for now, for when it is switched on. */
    private void listen(LocationClientOption option) {
        LocationManager manager = locationManager();
        if (manager == null) {
            return;
        }
        for (String provider : providers(option.openGps)) {
            try {
                manager.requestLocationUpdates(provider, 0, 0, mFixListener, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission or no such provider: this provider gives no fix
            }
        }
    }

    private void report(Location fix, LocationClientOption option) {
        if (fix == null || fix.getTime() < mReportedTime) {
            return;
        }
        final long time = fix.getTime();
        LatLng point = new LatLng(fix.getLatitude(), fix.getLongitude());
        final LatLng baiduPoint = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(point).convert();
        if ("bd09ll".equalsIgnoreCase(option.coorType)) {
            point = baiduPoint;
        }
        final BDLocation location = new BDLocation();
        location.setLatitude(point.latitude);
        location.setLongitude(point.longitude);
        if (!option.isNeedAddress) {
            deliver(location, time);
            return;
        }
        final GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                geoCoder.destroy();
                if (result.error == SearchResult.ERRORNO.NO_ERROR && !result.getPoiList().isEmpty()) {
                    PoiInfo place = result.getPoiList().get(0);
                    location.setProvince(place.province);
                    location.setCity(place.city);
                    location.setDistrict(place.area);
                    location.setAddrStr(place.address);
                }
                deliver(location, time);
            }
        });
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(baiduPoint));
    }

    /** Hands the fix to the listeners, unless the client stopped or a newer fix was reported. */
    private void deliver(BDLocation location, long time) {
        if (!mStarted || time < mReportedTime) {
            return;
        }
        mReportedTime = time;
        BDAbstractLocationListener[] listeners;
        synchronized (mListeners) {
            listeners = mListeners.toArray(new BDAbstractLocationListener[0]);
        }
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }

    private LocationManager locationManager() {
        return (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    private static String[] providers(boolean openGps) {
        return openGps ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[]{LocationManager.NETWORK_PROVIDER};
    }

    private Location lastKnownFix(boolean openGps) {
        LocationManager manager = locationManager();
        if (manager == null) {
            return null;
        }
        Location newest = null;
        for (String provider : providers(openGps)) {
            try {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                    newest = fix;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission or no such provider: this provider gives no fix
            }
        }
        return newest;
    }
}
