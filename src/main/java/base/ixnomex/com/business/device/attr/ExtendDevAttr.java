/*
 * Extends the default device attribute screen with optional fields chosen by the codes in a device
 * type's extendInfo. parserProperty builds the item list, checkMode adjusts items for add or
 * modify mode, and getContent formats model values for display. onItemIconFunctionClick handles
 * the vendor picker and the threshold read, and collectItem writes edited values back into the
 * Device. The item ids set in parserProperty tie these hooks together, so a new field needs a case
 * in each; ids not matched fall through to the superclass.
 */
package base.ixnomex.com.business.device.attr;

import android.text.InputType;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.app.ListDictPresenter;
import base.ixnomex.com.business.device.Device;
import base.ixnomex.com.business.device.DeviceThresholdPresenter;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.BaseEditAty;
import base.ixnomex.com.common.activity.BaseItemAty;
import base.ixnomex.com.common.cusviews.SelectListDialog;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.ListUtil;
import base.ixnomex.com.common.utils.NumberUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.StringUtil;
import base.ixnomex.com.common.utils.TimerHandler;
import base.ixnomex.com.common.utils.ToastUtil;

import java.util.List;

/**
 * 联网设备扩展属性
 * 在需要扩展联网设备类型时需要继承此类
 */
public class ExtendDevAttr extends DefDeviceAttr {

    /**
     * Created on the first threshold-read click and reused after that; its success listener starts
     * the countdown timer.
     */
    private DeviceThresholdPresenter mThresholdPresenter;

    public ExtendDevAttr(BaseItemAty context, int typeId, DeviceProperty deviceProperty) {
        super(context, typeId, deviceProperty);
    }

    @Override
    protected List<BaseDeviceAttr.Property> parserProperty(DeviceProperty property) {
        // Items are appended after the base items in a fixed order of codes 1 through 7,
        // regardless of the order of the codes in extendInfo.
        List<BaseDeviceAttr.Property> result = super.parserProperty(property);
        //当前设备扩展属性给出了联网特殊信息,则在设备详情界面显示,并且在修改页面需要输入此信息
        boolean hasVerifyCode = ListUtil.isContain(property.getExtendInfo(), 1);
        // The validation code item is required and editable; checkMode later allows modifying it
        // only in add mode.
        if(hasVerifyCode) {
            BaseDeviceAttr.Property codeItem = new BaseDeviceAttr.Property();
            codeItem.itemId = 107;
            codeItem.title = ResourceUtil.getString(R.string.login_verifycode);
            codeItem.hint = ResourceUtil.getString(R.string.detail_input);
            codeItem.notEmpty = true;
            codeItem.editable = true;
            result.add(codeItem);
        }

        //当前设备扩展属性给出了供应商信息,则在设备详情界面显示
        boolean hasVender = ListUtil.isContain(property.getExtendInfo(), 2);
        if(hasVender) {
            // Type 2119 gets item 103, which is required and cannot be typed in, so its value
            // comes only from the picker. Other types get item 102, which is optional free text
            // with the picker as an aid. Both use icon function -101.
            if(typeId != 2119) {
                BaseDeviceAttr.Property venderItem = new BaseDeviceAttr.Property();
                venderItem.itemId = 102;
                venderItem.title = ResourceUtil.getString(R.string.detail_device_vender);
                venderItem.hint = ResourceUtil.getString(R.string.detail_device_vender_hint);
                venderItem.notEmpty = false;
                venderItem.editable = true;
                venderItem.funcIds = new int[]{-101};
                venderItem.funcIconIds = new int[]{R.drawable.arrow_item_right};
                result.add(venderItem);
            }else {
                BaseDeviceAttr.Property venderItem = new BaseDeviceAttr.Property();
                venderItem.itemId = 103;
                venderItem.title = ResourceUtil.getString(R.string.detail_device_vender);
                venderItem.hint = ResourceUtil.getString(R.string.detail_select);
                venderItem.notEmpty = true;
                venderItem.editable = false;
                venderItem.funcIds = new int[]{-101};
                venderItem.funcIconIds = new int[]{R.drawable.arrow_item_right};
                result.add(venderItem);
            }
        }

        //当前设备扩展属性给出了阈值max信息,则在设备详情界面显示
        int pos = ListUtil.positionOf(property.getExtendInfo(), 3);
        // The position of code 3 in extendInfo indexes extendUnits for the hint. With extendInfo
        // [3,4] and extendUnits ["A","B"], the max item's hint is "A" and the min item's hint is
        // "B".
        if(pos != -1) {
            BaseDeviceAttr.Property thresholdMaxItem = new BaseDeviceAttr.Property();
            thresholdMaxItem.itemId = 104;
            thresholdMaxItem.title = ResourceUtil.getString(R.string.detail_device_threshold_max);
            thresholdMaxItem.hint = getUnit(property.getExtendUnits(), pos);
            thresholdMaxItem.notEmpty = false;
            thresholdMaxItem.editable = true;
            thresholdMaxItem.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
            // Request -103 from this info icon triggers the threshold read in
            // onItemIconFunctionClick; the min item has no such icon.
            thresholdMaxItem.funcIds = new int[]{-103};
            thresholdMaxItem.funcIconIds = new int[]{R.drawable.icon_item_info};
            result.add(thresholdMaxItem);
        }

        //当前设备扩展属性给出了阈值min信息,则在设备详情界面显示
        pos = ListUtil.positionOf(property.getExtendInfo(), 4);
        if(pos != -1) {
            BaseDeviceAttr.Property thresholdMinItem = new BaseDeviceAttr.Property();
            thresholdMinItem.itemId = 105;
            thresholdMinItem.title = ResourceUtil.getString(R.string.detail_device_threshold_min);
            thresholdMinItem.hint = getUnit(property.getExtendUnits(), pos);
            thresholdMinItem.notEmpty = false;
            thresholdMinItem.editable = true;
            thresholdMinItem.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
            result.add(thresholdMinItem);
        }

        //当前设备扩展属性给出了水池尺寸-长度信息，则在设备详情界面显示
        pos = ListUtil.positionOf(property.getExtendInfo(), 5);
        if(pos != -1) {
            BaseDeviceAttr.Property lengthItem = new BaseDeviceAttr.Property();
            lengthItem.itemId = 108;
            lengthItem.title = ResourceUtil.getString(R.string.detail_device_firepool_length);
            lengthItem.hint = getUnit(property.getExtendUnits(), pos);
            lengthItem.notEmpty = false;
            lengthItem.editable = true;
            // Dimensions take whole numbers only, matching parseInt in collectItem, while
            // thresholds allow signed decimals.
            lengthItem.inputType = InputType.TYPE_CLASS_NUMBER;
            result.add(lengthItem);
        }

        //当前设备扩展属性给出了水池尺寸-宽度信息，则在设备详情界面显示
        pos = ListUtil.positionOf(property.getExtendInfo(), 6);
        if(pos != -1) {
            BaseDeviceAttr.Property widthItem = new BaseDeviceAttr.Property();
            widthItem.itemId = 109;
            widthItem.title = ResourceUtil.getString(R.string.detail_device_firepool_width);
            widthItem.hint = getUnit(property.getExtendUnits(), pos);
            widthItem.notEmpty = false;
            widthItem.editable = true;
            widthItem.inputType = InputType.TYPE_CLASS_NUMBER;
            result.add(widthItem);
        }

        //当前设备扩展属性给出了水池尺寸-高度信息，则在设备详情界面显示
        pos = ListUtil.positionOf(property.getExtendInfo(), 7);
        if(pos != -1) {
            BaseDeviceAttr.Property heightItem = new BaseDeviceAttr.Property();
            heightItem.itemId = 110;
            heightItem.title = ResourceUtil.getString(R.string.detail_device_firepool_height);
            heightItem.hint = getUnit(property.getExtendUnits(), pos);
            heightItem.notEmpty = false;
            heightItem.editable = true;
            heightItem.inputType = InputType.TYPE_CLASS_NUMBER;
            result.add(heightItem);
        }
        return result;
    }

    /**
     * Returns the unit at the index, or an empty string when the array is null or too short; for
     * example, index 2 with two units gives "".
     */
    private String getUnit(String[] units, int unitPosition) {
        String unitName;
        if(units != null && units.length > unitPosition) {
            unitName = units[unitPosition];
        }else {
            unitName = "";
        }
        return unitName;
    }

    @Override
    public boolean checkMode(BaseDeviceAttr.Property property, boolean modify, boolean add) {
        // Item 107 may be modified only in add mode. Item 102 loses its picker icon when not
        // modifying. Items 104 and 105 return false when adding and true otherwise, and all other
        // ids are decided by the superclass.
        switch (property.itemId) {
            case 107:
                property.modifiable = add;
                return true;
            case 102:
                if(!modify) {
                    property.funcIds = null;
                }
                return true;
            case 104:
            case 105:
                return !add;
            default:
                return super.checkMode(property, modify, add);
        }
    }

    @Override
    public String getContent(int itemId, Device data) {
        String content;
        switch (itemId) {
            case 107:
                content = StringUtil.notNull(data.getValidateCode());
                break;
            case 102:
                content = data.getModelName();
                break;
            case 103:
                content = data.getModelName();
                break;
            case 104:
                // Thresholds are shown with Double.toString, so 12.5 shows as "12.5" and a value
                // of 0 shows as "0.0".
                content = Double.toString(data.getMaxValue());
                break;
            case 105:
                content = Double.toString(data.getMinValue());
                break;
            case 108:
                content = NumberUtil.toString(data.getUnitLength(), false);
                break;
            case 109:
                content = NumberUtil.toString(data.getUnitWidth(), false);
                break;
            case 110:
                content = NumberUtil.toString(data.getUnitHeight(), false);
                break;
            default:
                content = super.getContent(itemId, data);
                break;
        }
        return content;
    }

    @Override
    public boolean onItemIconFunctionClick(BaseEditAty.ItemConfig item, int requestCode, TextView tvContent) {
        switch (requestCode) {
            case -103:
                // Only item 104 handles -103 here; any other item passes the request to the
                // superclass.
                if(item.getItemId() == 104) {
                    // The presenter and its listener are built once and reused on later clicks.
                    // Each successful read starts a new countdown.
                    if(mThresholdPresenter == null) {
                        mThresholdPresenter = new DeviceThresholdPresenter(mBaseItemAty, mBaseItemAty);
                        mThresholdPresenter.setGetDataListener(new OnGetDataSuccessListener() {
                            @Override
                            public void onSuccess(String tip, Object data) {
                                //读取启动定时器
                                new TimerHandler(mRefreshTimer).start(1000);
                            }
                        });
                    }
                    String readTitle = ResourceUtil.getString(R.string.detail_device_read_threshold);
                    String readTip = ResourceUtil.getString(R.string.detail_device_read_threshold_tip);
                    DialogHelper.showDialog(mBaseItemAty, readTitle, readTip, new DialogHelper.DialogSuccessListener() {
                        @Override
                        public void onDialogConfirm() {
                            // The device id comes from the edit activity's intent extra; if the
                            // extra is absent, the read is started with id 0.
                            long devId = mBaseItemAty.getIntent().getLongExtra("INTENT_KEY_EDIT_ID", 0);
                            mThresholdPresenter.setUnitId(devId);
                            mThresholdPresenter.startTask();
                        }
                    });
                }else {
                    return super.onItemIconFunctionClick(item, requestCode, tvContent);
                }
                return true;
            case -101:
                //选择供应商型号
                if(typeId != 2119) {
                    ListDictPresenter vendorPresenter = new ListDictPresenter(mBaseItemAty, mBaseItemAty);
                    vendorPresenter.setDictPid(SessionProxy.getDictValue().getFireHostModelDictValue());
                    SelectListDialog.show(mBaseItemAty, item.getTitle(), vendorPresenter, new SelectListDialog.SingleSelectListener() {
                        @Override
                        public void onSelect(Object object) {
                            Dict dict = (Dict) object;
                            setContent(102, dict.getDictName(), dict);
                            showSaveBtn();
                        }
                    });
                }else {
                    ListDictPresenter vendorPresenter = new ListDictPresenter(mBaseItemAty, mBaseItemAty);
                    vendorPresenter.setDictPid(SessionProxy.getDictValue().getFireElectricalModelDictValue());
                    SelectListDialog.show(mBaseItemAty, item.getTitle(), vendorPresenter, new SelectListDialog.SingleSelectListener() {
                        @Override
                        public void onSelect(Object object) {
                            Dict dict = (Dict) object;
                            setContent(103, dict.getDictName(), dict);
                            showSaveBtn();
                        }
                    });
                }
                return true;
            default:
                break;
        }
        return super.onItemIconFunctionClick(item, requestCode, tvContent);
    }

    @Override
    public boolean collectItem(Device model, BaseEditAty.ItemConfig item, String itemStringData, Object itemObjectData) {
        switch (item.getItemId()) {
            case 107: {
                model.setValidateCode(itemStringData);
                return true;
            }
            // The model id is reset to 0 and set again only if the attached entry's name still
            // equals the field text. For example, picking "X" (id 7) and then editing the text to
            // "Y" saves name "Y" with model id 0.
            case 102: {
                model.setModelId(0);
                if(itemObjectData != null) {
                    Dict dict = (Dict) itemObjectData;
                    if(dict.getDictName().equals(itemStringData)) {
                        model.setModelId(dict.getDictId());
                    }
                }
                model.setModelName(itemStringData);
                return true;
            }
            case 103:
                // Item 103 is collected only when an entry was picked; with no object it goes to
                // the superclass.
                if(itemObjectData != null) {
                    Dict dict = (Dict) itemObjectData;
                    model.setModelName(itemStringData);
                    model.setModelId(dict.getDictId());
                    return true;
                }
                break;
            case 104: {
                double value = NumberUtil.parseDouble(itemStringData);
                model.setMaxValue(value);
                return true;
            }
            case 105: {
                double value = NumberUtil.parseDouble(itemStringData);
                model.setMinValue(value);
                return true;
            }
            case 108: {
                int length = NumberUtil.parseInt(itemStringData);
                model.setUnitLength(length);
                return true;
            }
            case 109: {
                int width = NumberUtil.parseInt(itemStringData);
                model.setUnitWidth(width);
                return true;
            }
            case 110: {
                int height = NumberUtil.parseInt(itemStringData);
                model.setUnitHeight(height);
                return true;
            }
            default:
                break;
        }
        return super.collectItem(model, item, itemStringData, itemObjectData);
    }

    /**
     * Countdown run after a successful threshold read. While cycle is below 5 it shows 5 minus
     * cycle (cycle 2 shows "3") and returns true; at cycle 5 or above it calls refresh and returns
     * false.
     */
    private TimerHandler.TimerTask mRefreshTimer = new TimerHandler.TimerTask() {
        @Override
        public boolean run(int cycle) {
            if(cycle < 5) {
                ToastUtil.show(Integer.toString(5 - cycle));
                return true;
            }else {
                refresh();
                return false;
            }
        }
    };
}
