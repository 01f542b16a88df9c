/*
 * Fragment form of the map with a locate button, built through view binding instead of an inflated
 * layout. If enableLocate is set before onStart, the fragment starts LocationService updates in
 * onStart and stops them in onStop. The first non-null fix then places a single marker on the
 * current position and centres the map on it. Every marker goes through setLocationMarker, which
 * clears the map and records the position in mMarkerLatLng. getMarkerLatLng returns that position,
 * and moveToLocal pans back to it when locating is off. After the view is created, the BaiduMap is
 * handed to an OnPrepareListener so callers can add their own overlays.
 */
package base.ixnomex.com.common.activity.map;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.BaseViewBindFgm;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;

import sdk.vcarecity.map.R;
import sdk.vcarecity.map.databinding.ViewMapLocateBinding;

public class MapLocateFgm extends BaseViewBindFgm<ViewMapLocateBinding> implements BaiduMap.OnMapClickListener, BaiduMap.OnMarkerClickListener {
    static {
        // Sets up the map SDK once at class load, before the binding inflates its MapView.
        MapUtil.initBaiduMap(LaunchApp.getGobalApplication());
    }

    protected BaiduMap mBaiduMap;
    /**
     * Position of the last marker set through setLocationMarker; it is null until then, or after a
     * null position was passed.
     */
    protected LatLng mMarkerLatLng;
    protected OnPrepareListener mOnPrepareListener;

    public void setOnPrepareListener(OnPrepareListener answerListener) {
        mOnPrepareListener = answerListener;
    }

    /**
     * Read in onStart, onStop and moveToLocal, so it must be set before the fragment starts if it
     * is to control location updates.
     */
    protected boolean enableLocate;
    /**
     * Cleared on the first non-null fix, so later fixes never recentre the map.
     */
    protected boolean isFirstLocate = true;
    /**
     * Set by a marker click; if that click comes before the first fix, the fix also toasts its
     * address.
     */
    protected boolean isShowAddress;

    @Override
    protected void onInitViewBinding(ViewMapLocateBinding viewBinding, ILifeOwner aty) {
        mBaiduMap = mViewBinding.mapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setOnMapClickListener(this);
        mBaiduMap.setOnMarkerClickListener(this);
        mViewBinding.btnLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveToLocal();
            }
        });
    }

    @Override
    protected void onCreateViewFinish(Bundle savedInstanceState) {
        super.onCreateViewFinish(savedInstanceState);
        // Posting to the button's message queue runs onPrepare after the current view setup has
        // finished. It only fires if a listener was set by then.
        mViewBinding.btnLocate.post(new Runnable() {
            @Override
            public void run() {
                if (mOnPrepareListener != null) {
                    mOnPrepareListener.onPrepare(mBaiduMap);
                }
            }
        });
    }

    @Override
    public void onStart() {
        if (enableLocate) {
            openLocate();
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        if (enableLocate) {
            closeLocate();
        }
        super.onStop();
    }

    public void setEnableLocate(boolean enableLocate) {
        this.enableLocate = enableLocate;
    }

    public void openLocate() {
        // start and stop receive the same listener object, so stop can match the registration made
        // here.
        LocationService.getInstance().start(mOnLocationListener, true, mFgmAty);
    }

    public void closeLocate() {
        LocationService.getInstance().stop(mOnLocationListener);
    }

    private final LocationService.OnLocationListener mOnLocationListener = new LocationService.OnLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation == null) {
                // With no fix, marks the last known position with a loading title. If that
                // position is null, addMarker does nothing, but mMarkerLatLng is still set to
                // null.
                setLocationMarker(LocationService.getInstance().getBDLatLng(), ResourceUtil.getString(R.string.map_poi_title_loading), true);
            } else if (isFirstLocate) {
                isFirstLocate = false;
                // moveToLocal reads LocationService again rather than using bdLocation, then
                // places the marker and centres the map on it.
                moveToLocal();
                if (isShowAddress) {
                    ToastUtil.show(bdLocation.getAddrStr());
                }
            }
        }
    };

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }

    public void clear() {
        if (mBaiduMap != null) {
            mBaiduMap.clear();
        }
    }

    public void moveToLocal() {
        // With locating on, it tries three sources in turn: a full fix with its address, then a
        // bare last position with a loading title, then an error toast.
        if (enableLocate) {
            BDLocation bdLocation = LocationService.getInstance().getBDLocation();
            if (bdLocation != null) {
                setLocationMarker(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), bdLocation.getAddrStr(), true);
            } else {
                LatLng latLng = LocationService.getInstance().getBDLatLng();
                if (latLng != null) {
                    setLocationMarker(latLng, ResourceUtil.getString(R.string.map_poi_title_loading), true);
                } else {
                    ToastUtil.show(R.string.err_location);
                }
            }
        } else {
            // With locating off, it only pans back to the last marker; nothing happens if no
            // marker has been set.
            if (mMarkerLatLng != null) {
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(mMarkerLatLng));
            }
        }
    }

    public LatLng getMarkerLatLng() {
        return mMarkerLatLng;
    }

    public void setLocationMarker(LatLng latLng, String title, boolean locateCenter) {
        setLocationMarker(latLng, title, R.drawable.icon_map_sign, locateCenter);
    }

    public void setLocationMarker(LatLng latLng, String title, int resId, boolean locateCenter) {
        clear();
        // Recorded before addMarker's null check, so passing a null position also clears
        // mMarkerLatLng.
        mMarkerLatLng = latLng;
        addMarker(latLng, title, resId, false, locateCenter);
    }

    public void addMarker(LatLng latLng, String title, int resId, boolean draggable, boolean locateCenter) {
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(resId);
        addMarker(latLng, title, bitmap, draggable, locateCenter);
    }

    public void addMarker(LatLng latLng, String title, BitmapDescriptor bitmap, boolean draggable, boolean locateCenter) {
        if (latLng == null || mBaiduMap == null) {
            return ;
        }
        //构建MarkerOption，用于在地图上添加Marker
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        OverlayOptions option = new MarkerOptions()
                .icon(bitmap)
                .zIndex(0)
                .draggable(draggable)
                .clickable(true)
                .position(latLng)
                .visible(true)
                .extraInfo(bundle);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);

        if (locateCenter) {
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
            mBaiduMap.animateMapStatus(msu);
            // Unlike MapElement, both the pan and the zoom to level 16 are animated, one after the
            // other.
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(16.0f));
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        LogUtil.logd("onMarkerClick ");
        Bundle bundle = marker.getExtraInfo();
        String title = bundle!=null ? bundle.getString("title") : null;
        if (!TextUtils.isEmpty(title)) {
            ToastUtil.show(title);
        }
        // Any marker click arms the address toast for a later first fix.
        isShowAddress = true;
        return false;
    }

    public interface OnPrepareListener {
        void onPrepare(BaiduMap baiduMap);
    }
}
