/*
 * Default attribute set that adds a host (DTU) picker and a hexadecimal connection id field when
 * the device type has a positive parent id. Picking the host opens the device list with request
 * code 50014 and tags the request with this object's hash code. The registered result listener
 * uses that tag to accept only its own result, fills the host item, and offers to copy the host's
 * agency, building, floor and position into items 1 to 4. collectItem writes host, connection id
 * and verification code back onto the Device.
 */
package base.ixnomex.com.business.device.attr;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.agency.Agency;
import base.ixnomex.com.business.agency.building.Building;
import base.ixnomex.com.business.device.Device;
import base.ixnomex.com.business.device.EditDeviceAty;
import base.ixnomex.com.business.device.ListDeviceAty;
import base.ixnomex.com.common.activity.BaseEditAty;
import base.ixnomex.com.common.activity.BaseItemAty;
import base.ixnomex.com.common.activity.OnAtyResultListener;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class DefDeviceAttr extends BaseDeviceAttr {
    /**
     * As a field initializer, this is assigned only after the superclass constructor has run
     * parserProperty and setUpProperty; the constructor registers it afterwards.
     */
    private OnAtyResultListener mOnAtyResultListener = new OnAtyResultListener() {
        @Override
        public boolean onActivityResult(int activeId, int requestCode, int resultCode, Intent data) {
            LogUtil.logd("DefDeviceAttr onActivityResult " + hashCode());
            // Several attribute objects can share one activity, so only the object whose hash code
            // was set as the active id at launch acts on the result.
            if (DefDeviceAttr.this.hashCode() == activeId) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Must match the request code passed to ListDeviceAty.selectDevice in
                    // onItemContentClick.
                    if (requestCode == 50014) {
                        final Device dtu = new Device();
                        dtu.setUnitId(data.getLongExtra("INTENT_KEY_DEVICE_ID", 0));
                        dtu.setUserCode(data.getStringExtra("INTENT_KEY_DEVICE_CODE"));
                        dtu.setAgencyId(data.getLongExtra("INTENT_KEY_AGENCY_ID", 0));
                        dtu.setAgencyName(data.getStringExtra("INTENT_KEY_AGENCY_NAME"));
                        dtu.setBuildingId(data.getLongExtra("INTENT_KEY_BUILDING_ID", 0));
                        dtu.setBuildingName(data.getStringExtra("INTENT_KEY_BUILDING_NAME"));
                        dtu.setFloor(data.getStringExtra("INTENT_KEY_FLOOR"));
                        dtu.setPosition(data.getStringExtra("INTENT_KEY_POSITION"));
                        // The host's user code becomes the shown text and the whole Device becomes
                        // the item data, which collectItem later reads for its unit id and user
                        // code.
                        setContent(ITEM_ID_DTU, dtu.getUserCode(), dtu);

                        //同步主机的单位、建筑、楼层和位置信息
                        DialogHelper.showDialog(mBaseItemAty, mBaseItemAty.getString(R.string.detail_device_dtu_syncinfo), new DialogHelper.DialogSuccessListener() {
                            @Override
                            public void onDialogConfirm() {
                                // Runs only if the user confirms the dialog; otherwise items 1 to
                                // 4 keep their values.
                                Agency agency = new Agency();
                                agency.setAgencyId(dtu.getAgencyId());
                                agency.setAgencyName(dtu.getAgencyName());

                                Building building = new Building();
                                building.setBuildingId(dtu.getBuildingId());
                                building.setBuildingName(dtu.getBuildingName());

                                setContent(1, agency.getAgencyName(), agency);
                                setContent(2, building.getBuildingName(), building);
                                setContent(3, dtu.getFloor(), null);
                                setContent(4, dtu.getPosition(), null);
                            }
                        });
                    }
                }
            }
            return true;
        }

        @Override
        public void setActiveId(int id) {
        }
    };
    /**
     * Set as a side effect of parserProperty during the superclass constructor. It has no
     * initializer, so that value stays, and it is passed to ListDeviceAty.selectDevice when
     * picking a host.
     */
    private int mDtuType;

    public DefDeviceAttr(BaseItemAty context, int typeId, DeviceProperty deviceProperty) {
        super(context, typeId, deviceProperty);
        context.addActivityResultListener(mOnAtyResultListener);
    }

    @Override
    protected void setUpProperty(List<Property> propertys) {
    }

    @Override
    protected List<Property> parserProperty(DeviceProperty deviceProperty) {
        List<Property> propertys = new ArrayList<>();
        // Only a positive parent id adds the two items; with pid 0 the list is empty and neither
        // host nor connection id appears.
        if ((mDtuType = deviceProperty.getPid()) > 0) {
            Property property = new Property();
            property.itemId = ITEM_ID_DTU;
            property.title = ResourceUtil.getString(R.string.detail_device_dtu);
            property.hint = ResourceUtil.getString(R.string.detail_device_dtu_hint);
            property.notEmpty = true;
            property.editable = false;
            property.funcIds = new int[]{ITEM_EXTRA_FUNC_INFO};
            property.funcIconIds = new int[]{R.drawable.icon_item_info};
            propertys.add(property);

            property = new Property();
            property.itemId = ITEM_ID_CONNECT_ID;
            property.title = ResourceUtil.getString(R.string.detail_device_conid);
            property.hint = ResourceUtil.getString(R.string.detail_device_conid_hint);
            property.notEmpty = true;
            property.editable = true;
            // Limits connection id input to hexadecimal digits, upper or lower case.
            property.digits = "abcdefABCDEF0123456789";
            propertys.add(property);
        }
        return propertys;
    }

    @Override
    public boolean checkMode(Property item, boolean update, boolean isDevice) {
        if (item.itemId == ITEM_ID_DTU) {
            // The host item is always accepted, but it can be changed only when isDevice is true.
            item.modifiable = isDevice;
            return true;
        } else {
            return super.checkMode(item, update, isDevice);
        }
    }

    @Override
    public void checkDataForTypeChanged(Device newDevice, boolean newInfo, Device oldDevice) {
        // Applies when fresh data carries a certificate code and this type has a connection id
        // item. The old device's user code is then kept, so the connection id from before the type
        // change survives.
        if (newInfo && !TextUtils.isEmpty(newDevice.getCertificateCode()) && hasItem(ITEM_ID_CONNECT_ID) && oldDevice != null) {
            newDevice.setUserCode(oldDevice.getUserCode());
            LogUtil.logd("checkDataForTypeChanged setUserCode " + newDevice.getUserCode());
        }
    }

    @Override
    public void updateContents(Device device) {
        super.updateContents(device);
        // The verification code is shown only for certified types, after the base pass over the
        // configured items.
        if (certificate) {
            setContent(ITEM_ID_VERIFYCODE, device.getCertificateCode(), null);
        }
    }

    @Override
    public String getContent(int itemId, Device device) {
        switch (itemId) {
            case ITEM_ID_DTU:
                return device.getDtuName();
            case ITEM_ID_CONNECT_ID:
                return device.getUserCode();
        }
        return null;
    }

    @Override
    public Object getData(int itemId, Device device) {
        switch (itemId) {
            case ITEM_ID_DTU:
                // With a host id of 0 or less there is no data, so the info icon has nothing to
                // open; otherwise a Device carrying only the unit id stands for the host.
                if (device.getDtuId() > 0) {
                    Device dtu = new Device();
                    dtu.setUnitId(device.getDtuId());
                    return dtu;
                }
                break;
        }
        return null;
    }

    @Override
    public void onItemContentClick(BaseEditAty.ItemConfig item, TextView v) {
        switch (item.getItemId()) {
            case ITEM_ID_DTU:
                // Records this object's hash code so the result listener can tell its own result
                // apart.
                mBaseItemAty.setActiveIdForResult(hashCode());
                ListDeviceAty.selectDevice(mBaseItemAty, 50014, mDtuType, 1);
                break;
            default:
                super.onItemContentClick(item, v);
                break;
        }
    }

    @Override
    public boolean onItemIconFunctionClick(BaseEditAty.ItemConfig item, int funcIconId, TextView v) {
        switch (funcIconId) {
            case ITEM_EXTRA_FUNC_INFO:
                if (item.getItemId() == ITEM_ID_DTU) {
                    // Reads the data currently held by the item, which is either the Device from
                    // getData or the one picked from the list.
                    Device dtu = (Device) getData(ITEM_ID_DTU);
                    if (dtu != null) {
                        EditDeviceAty.start(mBaseItemAty, false, null, false, new Intent().putExtra("INTENT_KEY_EDIT_ID", dtu.getUnitId()), EditDeviceAty.class);
                    }
                    // Returns true even when no host is set, so the default handler is not
                    // consulted for this icon.
                    return true;
                }
        }
        return super.onItemIconFunctionClick(item, funcIconId, v);
    }

    /**
     * A false result, from the base fallback, leaves the item uncollected. This happens for a host
     * item without data and for the verification code on types without a certificate.
     */
    @Override
    public boolean collectItem(Device device, BaseEditAty.ItemConfig item, String itemContent, Object itemData) {
        switch (item.getItemId()) {
            case ITEM_ID_CONNECT_ID:
                device.setUserCode(itemContent);
                return true;
            case ITEM_ID_DTU:
                if (itemData != null) {
                    Device dtu = (Device) itemData;
                    device.setDtuId(dtu.getUnitId());
                    device.setDtuName(dtu.getUserCode());
                    return true;
                }
                break;
            case ITEM_ID_VERIFYCODE:
                if (certificate) {
                    device.setCertificateCode(itemContent);
                    return true;
                }
                break;
        }
        return super.collectItem(device, item, itemContent, itemData);
    }

}
