package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK's LocationClientOption (not served by any registry): the
 * settings LocationClient reads when it starts.
 */
public class LocationClientOption {

    /** Below 1000 ms the client reports once; from 1000 ms on it reports again every span. */
    int scanSpan;
    /** "bd09ll" asks for Baidu coordinates; anything else leaves the device's (WGS84) ones. */
    String coorType = "gcj02";
    boolean isNeedAddress;
    boolean openGps;

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }
}
