package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Baidu Map SDK's GeoCoder (not served by any registry). There is no map service
 * to ask: a reverse geocode answers a moment later, on the main thread as the SDK does, with the
 * one place the request names, the point itself, named by its coordinates. Without a point it
 * answers RESULT_NOT_FOUND.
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
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        LatLng point = option.location;
        if (point == null) {
            result.poiList = Collections.emptyList();
        } else {
            PoiInfo poi = new PoiInfo();
            poi.location = point;
            poi.name = String.format(Locale.US, "%.6f,%.6f", point.latitude, point.longitude);
            poi.address = "";
            List<PoiInfo> poiList = new ArrayList<>();
            poiList.add(poi);
            result.poiList = poiList;
            result.error = SearchResult.ERRORNO.NO_ERROR;
        }
        answerLater(new Runnable() {
            @Override
            public void run() {
                if (!mDestroyed && mListener != null) {
                    mListener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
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
        }, "GeoCoder");
        thread.setDaemon(true);
        thread.start();
    }
}
