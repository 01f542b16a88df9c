package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK's OverlayOptions (not served by any registry): the description of
 * something to put on the map, given to BaiduMap.addOverlay.
 */
public abstract class OverlayOptions {
}
