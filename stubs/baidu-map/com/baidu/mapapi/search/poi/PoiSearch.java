package com.baidu.mapapi.search.poi;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.SDKInitializer;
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
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Baidu Map SDK's PoiSearch (not served by any registry). There is no place
 * directory to ask: a city search answers a moment later, on the main thread as the SDK does, with
 * one place built from the request: named by the keyword, in the city asked for, at the device's
 * last known position (Android's LocationManager, in Baidu coordinates), its address that of the
 * position as the GeoCoder stand-in gives it (Android's Geocoder's where it answers, else the point
 * in degrees), followed by the city asked for where that is not the city found there. With no
 * keyword, no position or no SDKInitializer.initialize before, it answers RESULT_NOT_FOUND.
 */
public class PoiSearch {

    private static final long ANSWER_DELAY_MILLIS = 50;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener mListener;
    private boolean mDestroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    public boolean searchInCity(final PoiCitySearchOption option) {
        if (mDestroyed || option == null) {
            return false;
        }
        final LatLng position = TextUtils.isEmpty(option.keyword) ? null : devicePosition();
        if (position == null || option.pageCapacity < 1) {
            final PoiResult result = new PoiResult();
            result.allPoi = Collections.emptyList();
            answerLater(new Runnable() {
                @Override
                public void run() {
                    answer(result);
                }
            });
            return true;
        }
        // the place's address is the one found at its position
        final GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult found) {
                geoCoder.destroy();
                PoiInfo there = found.getPoiList().get(0);
                PoiInfo poi = new PoiInfo();
                poi.name = option.keyword;
                poi.location = position;
                poi.province = there.province;
                poi.area = there.area;
                poi.city = TextUtils.isEmpty(option.city) ? there.city : option.city;
                poi.address = TextUtils.isEmpty(option.city) || option.city.equals(there.city)
                        ? there.address : there.address + ", " + option.city;
                List<PoiInfo> allPoi = new ArrayList<>();
                allPoi.add(poi);
                PoiResult result = new PoiResult();
                result.allPoi = allPoi;
                result.error = SearchResult.ERRORNO.NO_ERROR;
                answer(result);
            }
        });
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(position));
        return true;
    }

    private void answer(PoiResult result) {
        if (!mDestroyed && mListener != null) {
            mListener.onGetPoiResult(result);
        }
    }

    public void destroy() {
        mDestroyed = true;
    }

    /**
     * Posts the answer to the main thread a moment later, as a search service would answer: the
     * caller starts waiting for it only after the request returns.
     */
    private void answerLater(final Runnable answer) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(ANSWER_DELAY_MILLIS);
                } catch (InterruptedException e) {
                    return;
                }
                mMainHandler.post(answer);
            }
        }, "PoiSearch");
        thread.setDaemon(true);
        thread.start();
    }

    private static LatLng devicePosition() {
        Context context = SDKInitializer.getContext();
        LocationManager manager = context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location newest = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                    newest = fix;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission or no such provider: this provider gives no fix
            }
        }
        return newest == null ? null : new CoordinateConverter().from(CoordinateConverter.CoordType.GPS)
                .coord(new LatLng(newest.getLatitude(), newest.getLongitude())).convert();
    }
}
