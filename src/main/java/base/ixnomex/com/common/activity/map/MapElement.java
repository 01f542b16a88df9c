/*
 * Wraps a Baidu MapView in an inflated layout that also holds a locate button, so a screen can
 * embed it through ElementBase. The constructor calls the overridable init, which builds the
 * views, so a subclass swaps the layout by overriding init. Markers follow one chain:
 * setLocationMarker clears the map and calls addMarker, which stores the title in the marker's
 * extra Bundle so onMarkerClick can toast it. moveToLocal reads the location LocationService
 * holds, marks it and reports it to the OnLocationChangeListener. The host must forward onPause,
 * onResume and onDestroy so the MapView follows the screen's lifecycle.
 */
package base.ixnomex.com.common.activity.map;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import base.ixnomex.com.common.activity.ElementBase;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ToastUtil;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import sdk.vcarecity.map.R;

public class MapElement extends ElementBase
        implements BaiduMap.OnMapClickListener, BaiduMap.OnMarkerClickListener{
    /**
     * Called by moveToLocal after the location marker is placed; it may be null, in which case
     * nothing is reported.
     */
    private OnLocationChangeListener mOnLocationChangeListener;

    static {
        // Runs once when the class loads, so the map SDK is set up before init creates any
        // MapView.
        MapUtil.initBaiduMap(LaunchApp.getGobalApplication());
    }

    public static final double LAT_DEF = 39.915156, LNG_DEF =  116.404269;
    public static final String ADDR_DEF = "天安门";

    protected MapView mMapView;
    protected RelativeLayout mRootLayout;
    protected BaiduMap mBaiduMap;
    protected ImageView mLocateBtn;

    public MapElement(ILifeOwner owner, OnLoadDataListener refreshListener) {
        super(owner, refreshListener);
        // Because init runs inside the constructor, a subclass override runs before that
        // subclass's own field initializers. Any field it assigns must have no initializer, or the
        // initializer would overwrite the value.
        init(owner);
    }

    protected void init(ILifeOwner owner) {
        mRootLayout = (RelativeLayout)View.inflate(owner.getContext(), R.layout.map_view_locate, null);
        setRootView(mRootLayout);

        mMapView = new MapView(owner.getContext());
        // Index 0 puts the map below the layout's other children, such as the locate button, in
        // drawing order.
        mRootLayout.addView(mMapView, 0);

        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        mBaiduMap.setOnMapClickListener(this);

        mBaiduMap.setOnMarkerClickListener(this);

        mLocateBtn = (ImageView)mRootLayout.findViewById(R.id.btn_locate);
        mLocateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveToLocal();
            }
        });


    }

    public void setLocateBtnVisable(boolean visable) {
        mLocateBtn.setVisibility(visable ? View.VISIBLE : View.GONE);
    }

    public void setOnLocationChangeListener(OnLocationChangeListener onLocationChangeListener) {
        mOnLocationChangeListener = onLocationChangeListener;
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }

    @Override
    public void onPause() {
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onResume() {
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    /**
     * Removes every overlay, markers included; setLocationMarker relies on this so that only one
     * marker remains.
     */
    public void clear() {
        if (mBaiduMap != null) {
            mBaiduMap.clear();
        }
    }

    /**
     * The base element keeps no POI selection, so it returns null; MapPoiElement overrides this.
     */
    public PoiInfo getPoiInfo() {
        return null;
    }

    /**
     * Uses the location LocationService already holds rather than asking for a new fix. When none
     * is held, only an error toast is shown and the listener is not called.
     */
    public void moveToLocal() {
        BDLocation bdLocation = LocationService.getInstance().getBDLocation();
        if (bdLocation != null) {
            LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());

            setLocationMarker(latLng, bdLocation.getAddrStr(), true);
            if (mOnLocationChangeListener != null) {
                mOnLocationChangeListener.onLocationChange(latLng, bdLocation.getAddrStr());
            }
        } else {
            ToastUtil.show(R.string.err_location);
        }
    }

    public void setLocationMarker(LatLng latLng, String title, boolean locateCenter) {
        setLocationMarker(latLng, title, R.drawable.icon_map_sign, locateCenter);
    }

    /**
     * Clears the map first, so repeated calls leave a single non-draggable marker.
     */
    public void setLocationMarker(LatLng latLng, String title, int resId, boolean locateCenter) {
        clear();
        addMarker(latLng, title, resId, false, locateCenter);
    }

    public void addMarker(LatLng latLng, String title, int resId, boolean draggable, boolean locateCenter) {
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(resId);
        addMarker(latLng, title, bitmap, draggable, locateCenter);
    }

    public void addMarker(LatLng latLng, String title, BitmapDescriptor bitmap, boolean draggable, boolean locateCenter) {
        // A null position or a missing map makes the call a no-op, so no centring happens either.
        if (latLng == null || mBaiduMap == null) {
            return ;
        }
        //构建MarkerOption，用于在地图上添加Marker
        Bundle bundle = new Bundle();
        // onMarkerClick reads the title back under this same key.
        bundle.putString("title", title);
        OverlayOptions option = new MarkerOptions()
                .icon(bitmap)
                .zIndex(0)
                .draggable(draggable)
                .position(latLng)
                .extraInfo(bundle);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);

        if (locateCenter) {
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
            mBaiduMap.animateMapStatus(msu);
            // The pan is animated, but the zoom to level 16 is applied at once.
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16.0f));
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        LogUtil.logd("onMarkerClick ");
        Bundle bundle = marker.getExtraInfo();
        // Markers added without an extra Bundle give a null title, and an empty title shows no
        // toast.
        String title = bundle!=null ? bundle.getString("title") : null;
        if (!TextUtils.isEmpty(title)) {
            ToastUtil.show(title);
        }
        return false;
    }

    public interface OnLocationChangeListener {
        void onLocationChange(LatLng latLng, String address);
    }

}
