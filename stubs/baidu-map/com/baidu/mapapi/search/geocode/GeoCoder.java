package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Baidu Map SDK's GeoCoder (not served by any registry). There is no map service
 * to ask: a reverse geocode answers a moment later, on the main thread as the SDK does, with the
 * one place at the point asked for. Its address is Android's Geocoder's for the point (turned back
 * from BD09 to the device's coordinates) where the Geocoder answers: the first address line, the
 * locality as the city, the admin area as the province, the sub-locality as the area and the
 * premises or feature as the name. Where it does not (no Geocoder, no network, no
 * SDKInitializer.initialize before), the address is built from the point: the point itself, to
 * five decimals ("30.27760°N 120.16636°E"), in a city named by the tenth of a degree it lies in
 * ("30.3°N 120.2°E"), with no name. Without a point it answers RESULT_NOT_FOUND.
 */
public class GeoCoder {

    private static final long ANSWER_DELAY_MILLIS = 50;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener mListener;
    private boolean mDestroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (mDestroyed || option == null) {
            return false;
        }
        final LatLng point = option.location;
        // The Geocoder may block on the network, so the place is looked up off the caller's thread,
        // and the answer comes after the request returned, as a search service's does.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(ANSWER_DELAY_MILLIS);
                } catch (InterruptedException e) {
                    return;
                }
                final ReverseGeoCodeResult result = lookUp(point);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!mDestroyed && mListener != null) {
                            mListener.onGetReverseGeoCodeResult(result);
                        }
                    }
                });
            }
        }, "GeoCoder");
        thread.setDaemon(true);
        thread.start();
        return true;
    }

    public void destroy() {
        mDestroyed = true;
    }

    private static ReverseGeoCodeResult lookUp(LatLng point) {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        if (point == null) {
            result.poiList = Collections.emptyList();
            return result;
        }
        PoiInfo poi = new PoiInfo();
        poi.location = point;
        Address address = deviceAddress(point);
        if (address != null && address.getMaxAddressLineIndex() >= 0) {
            poi.name = address.getPremises() != null ? address.getPremises()
                    : address.getFeatureName() != null ? address.getFeatureName() : "";
            poi.address = address.getAddressLine(0);
            poi.province = address.getAdminArea();
            poi.city = TextUtils.isEmpty(address.getLocality()) ? degrees(point, 1) : address.getLocality();
            poi.area = address.getSubLocality();
        } else {
            poi.name = "";
            poi.address = degrees(point, 5);
            poi.city = degrees(point, 1);
        }
        List<PoiInfo> poiList = new ArrayList<>();
        poiList.add(poi);
        result.poiList = poiList;
        result.error = SearchResult.ERRORNO.NO_ERROR;
        return result;
    }

    /** Android's Geocoder's first address for the point, or null where it gives none. */
    private static Address deviceAddress(LatLng point) {
        Context context = SDKInitializer.getContext();
        if (context == null || !Geocoder.isPresent()) {
            return null;
        }
        LatLng device = toDevice(point);
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(device.latitude, device.longitude, 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (Exception e) {
            // no Geocoder service or no network
            return null;
        }
    }

    /**
     * The device (WGS84) point whose BD09 conversion is the point: the conversion is a small
     * smooth offset, so stepping back by the offset twice comes within a centimetre.
     */
    private static LatLng toDevice(LatLng point) {
        LatLng device = point;
        for (int i = 0; i < 2; i++) {
            LatLng converted = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(device).convert();
            device = new LatLng(device.latitude - (converted.latitude - point.latitude),
                    device.longitude - (converted.longitude - point.longitude));
        }
        return device;
    }

    /** The point in degrees to that many decimals, e.g. "30.27760°N 120.16636°E". */
    private static String degrees(LatLng point, int decimals) {
        String format = "%." + decimals + "f°%s %." + decimals + "f°%s";
        return String.format(Locale.US, format, Math.abs(point.latitude), point.latitude < 0 ? "S" : "N",
                Math.abs(point.longitude), point.longitude < 0 ? "W" : "E");
    }
}
