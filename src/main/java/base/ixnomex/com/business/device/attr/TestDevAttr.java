/*
 * Replaces the bar button with the mute icon; a tap opens a control fragment for the device's
 * agency on the hosting activity, passing only the agency id from the device.
 */
package base.ixnomex.com.business.device.attr;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.device.Device;
import base.ixnomex.com.business.device.control.ControlFgm;
import base.ixnomex.com.common.activity.BaseItemAty;

public class TestDevAttr extends ExtendDevAttr {

    public TestDevAttr(BaseItemAty context, int typeId, DeviceProperty deviceProperty) {
        super(context, typeId, deviceProperty);
    }

    @Override
    public void updateContents(Device model) {
        super.updateContents(model);
        setBarBtn(R.drawable.barbtn_mute);
    }

    @Override
    public void onBarBtnClick(Device data) {
        ControlFgm controlFgm = new ControlFgm();
        controlFgm.setAgencyId(data.getAgencyId());
        mBaseItemAty.addFragment(controlFgm);
    }
}
