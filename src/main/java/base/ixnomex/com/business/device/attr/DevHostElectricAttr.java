/*
 * Electrical host attribute set that adds a model picker after the host and connection id items
 * from DefDeviceAttr. The picker lists dictionary entries under the session's electrical model
 * parent value. The chosen Dict becomes the item's data, and collectItem copies its name and id
 * onto the Device.
 */
package base.ixnomex.com.business.device.attr;

import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.app.ListDictPresenter;
import base.ixnomex.com.business.device.Device;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.BaseEditAty;
import base.ixnomex.com.common.activity.BaseItemAty;
import base.ixnomex.com.common.cusviews.SelectListDialog;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.List;

public class DevHostElectricAttr extends DefDeviceAttr {

    public DevHostElectricAttr(BaseItemAty context, int typeId, DeviceProperty deviceProperty) {
        super(context, typeId, deviceProperty);
    }


    /**
     * Runs after parserProperty, so the model item is appended to that list and sits after any
     * host and connection id items.
     */
    @Override
    protected void setUpProperty(List<Property> propertys) {
        Property property = new Property();
        property.itemId = ITEM_ID_ELECTRIC_PROBER_TYPE;
        property.title = ResourceUtil.getString(R.string.detail_device_vender);
        property.hint = ResourceUtil.getString(R.string.detail_select);
        property.notEmpty = true;
        property.editable = false;
        propertys.add(property);
    }

    @Override
    public String getContent(int itemId, Device device) {
        switch (itemId) {
            case ITEM_ID_ELECTRIC_PROBER_TYPE:
                return device.getModelName();
            default:
                return super.getContent(itemId, device);
        }
    }

    @Override
    public void onItemContentClick(final BaseEditAty.ItemConfig item, TextView v) {
        // The superclass handles its own items first, such as the host picker; the switch below
        // adds the model item.
        super.onItemContentClick(item, v);
        switch (item.getItemId()) {
            case ITEM_ID_ELECTRIC_PROBER_TYPE: {      //电气型号
                ListDictPresenter presetner = new ListDictPresenter(mBaseItemAty, mBaseItemAty);
                presetner.setDictPid(SessionProxy.getDictValue().getFireElectricalModelDictValue());
                // The selected object is cast to Dict, so the presenter's list items must be Dict
                // instances.
                SelectListDialog.show(mBaseItemAty, item.getTitle(), presetner, new SelectListDialog.SingleSelectListener() {
                    @Override
                    public void onSelect(Object data) {
                        Dict dict = (Dict) data;
                        setContent(ITEM_ID_ELECTRIC_PROBER_TYPE, dict.getDictName(), dict);
                    }
                });
                break;
            }
        }
    }

    @Override
    public boolean collectItem(Device device, BaseEditAty.ItemConfig item, String itemContent, Object itemData) {
        switch (item.getItemId()) {
            case ITEM_ID_ELECTRIC_PROBER_TYPE: {    //电气型号
                // Item data comes only from a dialog selection, because getData is not overridden
                // for this id and yields null. Until a selection is made, collection falls to the
                // superclass, which returns false.
                if (itemData != null) {
                    Dict dict = (Dict) itemData;
                    device.setModelName(itemContent);
                    // The display name comes from the item text, and the id comes from the Dict.
                    device.setModelId(dict.getDictId());
                    return true;
                }
                break;
            }
        }
        return super.collectItem(device, item, itemContent, itemData);
    }

}
