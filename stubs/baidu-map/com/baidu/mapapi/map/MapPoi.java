package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK's MapPoi (not served by any registry): a labelled place on the
 * rendered map. Nothing is rendered here, so BaiduMap never reports one; the type exists for the
 * app's OnMapClickListener.
 */
public final class MapPoi {

    private MapPoi() {
    }
}
