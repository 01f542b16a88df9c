package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu Map SDK's MapStatusUpdate (not served by any registry): a change of the
 * map's centre and/or zoom level, applied by BaiduMap.setMapStatus / animateMapStatus.
 */
public final class MapStatusUpdate {

    /** The new centre, or null to keep the centre. */
    final LatLng target;
    /** The new zoom level, or NaN to keep the zoom. */
    final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
