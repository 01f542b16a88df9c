/*
 * Control-mode variant of ExtendDevAttr that shows a control bar button only for devices whose
 * isControl value is 1. On press, it opens a ControlFgm for the device's agency.
 */
package base.ixnomex.com.business.device.attr;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.device.Device;
import base.ixnomex.com.business.device.control.ControlFgm;
import base.ixnomex.com.common.activity.BaseItemAty;

public class DevControlAttr extends ExtendDevAttr {

    public DevControlAttr(BaseItemAty context, int typeId, DeviceProperty deviceProperty) {
        super(context, typeId, deviceProperty);
    }

    @Override
    public void updateContents(Device device) {
        super.updateContents(device);
        if (device.getIsControl()==1) setBarBtn(R.drawable.barbtn_control);
    }

    @Override
    public void onBarBtnClick(Device device) {
        // Checked again on click, so a device with any other isControl value does nothing.
        if (device.getIsControl()==1){
            ControlFgm fgm = new ControlFgm();
            fgm.setAgencyId(device.getAgencyId());
            mBaseItemAty.addFragment(fgm);
        }
    }
}
