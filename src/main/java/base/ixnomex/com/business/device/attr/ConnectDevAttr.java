/*
 * Connection-mode variant of ExtendDevAttr that adds a bar button on each content refresh. When
 * the button is pressed, it starts a DeviceActiveConnectPresenter task for the shown device's unit
 * id.
 */
package base.ixnomex.com.business.device.attr;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.device.Device;
import base.ixnomex.com.business.device.DeviceActiveConnectPresenter;
import base.ixnomex.com.common.activity.BaseItemAty;

public class ConnectDevAttr extends ExtendDevAttr {

    public ConnectDevAttr(BaseItemAty context, int typeId, DeviceProperty deviceProperty) {
        super(context, typeId, deviceProperty);
    }

    @Override
    public void updateContents(Device device) {
        super.updateContents(device);
        setBarBtn(R.drawable.barbtn_mute);
    }

    @Override
    public void onBarBtnClick(Device device) {
        // The item activity is passed for both constructor arguments.
        DeviceActiveConnectPresenter presenter = new DeviceActiveConnectPresenter(mBaseItemAty, mBaseItemAty);
        presenter.setUnitId(device.getUnitId());
        presenter.startTask(true);
    }


}
