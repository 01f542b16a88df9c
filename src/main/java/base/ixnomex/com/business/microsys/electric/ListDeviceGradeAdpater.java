/*
 * A device list adapter that, after the base handling of each added device, sets its sub-device
 * count to the value of getSubEleFireDeviceCount.
 */
package base.ixnomex.com.business.microsys.electric;

import base.ixnomex.com.business.device.Device;
import base.ixnomex.com.business.device.ListDeviceAdapter;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListDeviceGradeAdpater extends ListDeviceAdapter {

    public ListDeviceGradeAdpater(ILifeOwner lifeOwner, OnLoadDataListener listener, int... loadParams) {
        super(lifeOwner, listener, loadParams);
    }

    @Override
    protected void onAddData(Device device) {
        // The base call runs first, so any sub-device count it sets is overwritten by the line
        // below.
        super.onAddData(device);
        device.setSubDeviceCount(device.getSubEleFireDeviceCount());
    }
}
