/*
 * Turns one coordinate into a list of nearby points of interest for the list-loading base
 * presenter. setLatLng must store the coordinate before a load. doListTask then starts an
 * asynchronous reverse geocode and blocks on the GeoCoder object until the result listener stores
 * the points and notifies, or until 15 seconds pass. The listener and the blocked task share
 * mResultData and the GeoCoder monitor.
 */
package base.ixnomex.com.common.activity.map;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.List;

public class GeoCoderPresenter extends BaseListPresenter {

    private LatLng latLng;
    private GeoCoder mGeoCoder;
    private List<PoiInfo> mResultData;

    public GeoCoderPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(mOnGetGeoCoderResultListener);
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    @Override
    protected ApiResponse doListTask(long requestCode, int currentPage, int pageSize) {
        // Cleared first so a list left over from an earlier run is never reported as this run's
        // result.
        mResultData = null;
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));

        // block until the reverse geocode callback notifies, at most 15 seconds
        final GeoCoder geoCoder = mGeoCoder;
        synchronized (geoCoder) {
            try { geoCoder.wait(15000L); } catch (InterruptedException e) { e.printStackTrace(); }
        }

        ApiResponse response = new ApiResponse();
        // Flag 0 with the list marks success. A missing or empty list, which covers both a timeout
        // and an SDK error, yields only the failure message.
        if (mResultData != null && !mResultData.isEmpty()) {
            response.setFlag(0);
            response.setMsg("success");
            response.setObj(mResultData);
        } else {
            response.setMsg(ResourceUtil.getString(R.string.map_geo_failed));
        }
        return response;
    }

    @Override
    public void onDestroy() {
        // Releases the SDK geocoder before the base class tears down.
        mGeoCoder.destroy();
        super.onDestroy();
    }

    private OnGetGeoCoderResultListener mOnGetGeoCoderResultListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) { }
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // Points are stored only for an error-free result. The notify below runs in every
            // case, so the waiting task wakes at once instead of sitting out the full timeout.
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                mResultData = result.getPoiList();
                LogUtil.logd("onGetReverseGeoCodeResult Poi list=" + mResultData);
            }
            synchronized (mGeoCoder) {
                mGeoCoder.notify();
            }
        }
    };
}
