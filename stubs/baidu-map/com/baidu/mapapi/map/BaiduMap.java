package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Map SDK's BaiduMap (not served by any registry). Nothing is rendered: it
 * keeps the map type, the markers and the map status (centre and zoom) it is given, and turns a
 * click on its MapView into a point with a Web Mercator projection around that status (256 px
 * tiles). A click on a marker goes to the OnMarkerClickListener, any other to the
 * OnMapClickListener as a LatLng.
 */
public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private int mMapType = MAP_TYPE_NORMAL;
    private final List<Marker> mMarkers = new ArrayList<>();
    /** The map opens on Beijing at city zoom until the app moves it. */
    private LatLng mCenter = new LatLng(39.915, 116.404);
    private float mZoom = 12f;
    private OnMapClickListener mOnMapClickListener;
    private OnMarkerClickListener mOnMarkerClickListener;

    BaiduMap() {
    }

    public void setMapType(int mapType) {
        mMapType = mapType;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mOnMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    /** Keeps a marker for MarkerOptions (the only overlay here) and returns it; null otherwise. */
    public Marker addOverlay(OverlayOptions options) {
        if (!(options instanceof MarkerOptions)) {
            return null;
        }
        Marker marker = new Marker((MarkerOptions) options);
        mMarkers.add(marker);
        return marker;
    }

    public void clear() {
        mMarkers.clear();
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        if (update.target != null) {
            mCenter = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            mZoom = update.zoom;
        }
    }

    /** Nothing is drawn, so the animation ends at once. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    /**
     * A click dx, dy pixels from the view's centre: the topmost clickable marker within tolerance
     * pixels of it goes to the marker listener, else the point goes to the map click listener.
     */
    void click(float dx, float dy, float tolerance) {
        double worldSize = 256 * Math.pow(2, mZoom);
        double cx = lngToX(mCenter.longitude, worldSize);
        double cy = latToY(mCenter.latitude, worldSize);
        if (mOnMarkerClickListener != null) {
            for (int i = mMarkers.size() - 1; i >= 0; i--) {
                Marker marker = mMarkers.get(i);
                MarkerOptions options = marker.options;
                if (!options.clickable || !options.visible || options.position == null) {
                    continue;
                }
                double mx = lngToX(options.position.longitude, worldSize) - cx;
                double my = latToY(options.position.latitude, worldSize) - cy;
                if (Math.hypot(mx - dx, my - dy) <= tolerance) {
                    mOnMarkerClickListener.onMarkerClick(marker);
                    return;
                }
            }
        }
        if (mOnMapClickListener != null) {
            double x = cx + dx;
            double y = cy + dy;
            double lng = x / worldSize * 360.0 - 180.0;
            double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / worldSize))));
            mOnMapClickListener.onMapClick(new LatLng(lat, lng));
        }
    }

    private static double lngToX(double lng, double worldSize) {
        return (lng + 180.0) / 360.0 * worldSize;
    }

    private static double latToY(double lat, double worldSize) {
        double sin = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }
}
