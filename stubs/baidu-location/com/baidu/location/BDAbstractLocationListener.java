package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK's BDAbstractLocationListener (not served by any registry):
 * the callback that LocationClient hands each fix to.
 */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
