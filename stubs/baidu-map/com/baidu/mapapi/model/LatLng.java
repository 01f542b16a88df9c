package com.baidu.mapapi.model;

/**
 * Stand-in for the Baidu Map SDK's LatLng (not served by any registry): one point, latitude and
 * longitude in degrees.
 */
public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "latitude: " + latitude + ", longitude: " + longitude;
    }
}
