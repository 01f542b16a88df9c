/*
 * Adds location tracking to a flow viewer: after setLocate(true), resuming registers this viewer
 * with the shared LocationService and pausing unregisters it.
 */
package base.ixnomex.com.business.mesh.flowview;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.map.LocationService;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.baidu.location.BDLocation;

public abstract class BaseLocateFlowViewer extends BaseFlowViewer implements LocationService.OnLocationListener {

    protected boolean isLocate;

    public BaseLocateFlowViewer setLocate(boolean locate) {
        isLocate = locate;
        return this;
    }

    public BaseLocateFlowViewer(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    @Override
    public void onResume() {
        // isLocate is read at both resume and pause, so set it before resume and leave it
        // unchanged until pause, or start and stop will not pair up.
        if (isLocate)
            LocationService.getInstance().start(this);
    }

    @Override
    public void onPause() {
        if (isLocate)
            LocationService.getInstance().stop(this);
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        //定位不成功是否需要弹出提示框?
    }
}
