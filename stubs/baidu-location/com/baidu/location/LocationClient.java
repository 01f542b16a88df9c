package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Baidu Location SDK's LocationClient (not served by any registry). It hands on
 * to Android's LocationManager: each scan takes the newest last known fix of the GPS (when the
 * option opens it) and network providers, converts it to Baidu coordinates when "bd09ll" is asked
 * for, fills the address from Android's Geocoder when one is asked for and the Geocoder finds it,
 * and reports it as a BDLocation to the registered listeners on the main thread. With no fix (or
 * no location permission) nothing is reported.
 */
public class LocationClient {

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mWorker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "LocationClient");
        thread.setDaemon(true);
        return thread;
    });
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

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
            mMainHandler.post(mScan);
        }
    }

    public void stop() {
        mStarted = false;
        mMainHandler.removeCallbacks(mScan);
    }

    private final Runnable mScan = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            final LocationClientOption option = mOption;
            // The Geocoder may block on the network, so the fix is built off the main thread.
            mWorker.execute(new Runnable() {
                @Override
                public void run() {
                    final BDLocation location = locate(option);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mStarted && location != null) {
                                deliver(location);
                            }
                        }
                    });
                }
            });
            if (option.scanSpan >= 1000) {
                mMainHandler.postDelayed(this, option.scanSpan);
            }
        }
    };

    private void deliver(BDLocation location) {
        BDAbstractLocationListener[] listeners;
        synchronized (mListeners) {
            listeners = mListeners.toArray(new BDAbstractLocationListener[0]);
        }
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }

    private BDLocation locate(LocationClientOption option) {
        Location fix = lastKnownFix(option.openGps);
        if (fix == null) {
            return null;
        }
        BDLocation location = new BDLocation();
        LatLng point = new LatLng(fix.getLatitude(), fix.getLongitude());
        if ("bd09ll".equalsIgnoreCase(option.coorType)) {
            point = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(point).convert();
        }
        location.setLatitude(point.latitude);
        location.setLongitude(point.longitude);
        if (option.isNeedAddress) {
            fillAddress(location, fix);
        }
        return location;
    }

    private Location lastKnownFix(boolean openGps) {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location newest = null;
        String[] providers = openGps
                ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[]{LocationManager.NETWORK_PROVIDER};
        for (String provider : providers) {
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

    /** The address is looked up with the device's own coordinates, as the Geocoder expects. */
    private void fillAddress(BDLocation location, Location fix) {
        if (!Geocoder.isPresent()) {
            return;
        }
        try {
            List<Address> addresses = new Geocoder(mContext).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return;
            }
            Address address = addresses.get(0);
            location.setProvince(address.getAdminArea());
            location.setCity(address.getLocality());
            location.setDistrict(address.getSubLocality());
            location.setStreet(address.getThoroughfare());
            location.setStreetNumber(address.getSubThoroughfare());
            location.setBuildingName(address.getPremises());
            location.setAddrStr(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null);
        } catch (Exception e) {
            // no Geocoder service or no network: the fix is reported without an address
        }
    }
}
