/*
 * Provides an Android screen for adding a new device or viewing and editing an existing one, built
 * as a form of rows on top of BaseItemAty. The rows come from preferItemConfigs: a fixed set, some
 * rows only in edit mode, and extra rows taken from a type-specific BaseDeviceAttr that arrives
 * asynchronously through fitDeviceAttr and rebuilds the form in setDeviceAttr. Agency, building
 * and type are picked in other screens, scanned, or resolved from a QR code, and the picks come
 * back through onActivityResult keyed by request code. On save, collectItem maps each row onto a
 * Device, collectFooterInfo adds the photos, and onEditFinish copies the fields into
 * SaveDevicePresenter and starts it. Relating devices confirms the selection in a dialog, then
 * sends it as one request per device or as a single batch.
 */
package base.ixnomex.com.business.device;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.activity.SelectListAty;
import base.ixnomex.com.business.agency.Agency;
import base.ixnomex.com.business.agency.Contact;
import base.ixnomex.com.business.agency.EditAgencyAty;
import base.ixnomex.com.business.agency.ListAgencyAty;
import base.ixnomex.com.business.agency.building.Building;
import base.ixnomex.com.business.device.adp.BuildingAdpBuilder;
import base.ixnomex.com.business.device.adp.DevTypeAdpBuilder;
import base.ixnomex.com.business.device.attr.BaseDeviceAttr;
import base.ixnomex.com.business.inspect.major.EditEpBuildingAty;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.BaseEditAty;
import base.ixnomex.com.common.activity.BaseItemAty;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.http.FileUploadListener;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.JsonUtil;
import base.ixnomex.com.common.utils.StringUtil;
import base.ixnomex.com.common.utils.ToastUtil;
import base.ixnomex.com.common.zxing.android.CaptureActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加或编辑设备
 */
public class EditDeviceAty extends BaseItemAty<Device> {
    /**
     * Row ids used to address rows through setContent and getData and in the switch statements
     * below; dynamic property rows bring their own ids from property.getItemId(), and
     * setDeviceType also writes row 101, so ids must not collide.
     */
    public static final int ITEM_ID_AGENCY = 1;
    public static final int ITEM_ID_BUILDING = 2; // 所属建筑
    public static final int ITEM_ID_FLOOR = 3; // 楼层
    public static final int ITEM_ID_POSITION = 4; // 位置
    public static final int ITEM_ID_CONTACT = 5; // 负责人
    public static final int ITEM_ID_FOUND_TIME = 6; // 铺设时间
    public static final int ITEM_ID_USER_CODE = 7; // 用户码/二维码/发布编码
    public static final int ITEM_ID_TYPE = 8; // 设备类型
    public static final int ITEM_ID_SUB_DEVICE = 9;  // 组件列表
    public static final int ITEM_ID_RELATE_DEVICE = 10; // 关联设备

    /**
     * Created in onCreateViewFinish and used by collectFooterInfo and onEditFinish, so a save can
     * only run after the view has been created.
     */
    private SaveDevicePresenter mSaveDevicePresenter;

    /**
     * Type-specific configuration, null until the first fitDeviceAttr request answers; it decides
     * whether the user-code row appears and which extra property rows are added, and it is
     * replaced only in setDeviceAttr.
     */
    private BaseDeviceAttr deviceAttr;

    @Override
    protected void preferIntentParams() {
        super.preferIntentParams();
        // Boolean AND-assignment: the screen stays modifiable only when the base class already
        // allowed it and the session reports permission 32; this line can turn modifiability off
        // but never on.
        isModifiable &= SessionProxy.getIns().hasPermission(32);
    }

    @Override
    protected void onPrepareParams(Bundle savedInstanceState) {
        super.onPrepareParams(savedInstanceState);
        // Every padding, size, colour and background value set here is a resource id, not a pixel
        // or colour value.
        mItemStyle.layoutType = 0;
        mItemStyle.edgePadding = new int[]{R.dimen.edge_distance_middle_plus, 0,
                R.dimen.edge_distance_middle_plus, 0};
        mItemStyle.titlePadding = new int[]{0, R.dimen.edge_distance_middle_plus,
                R.dimen.edge_distance_middle_plus, R.dimen.edge_distance_middle_plus};
        mItemStyle.contentPadding = new int[]{0, R.dimen.edge_distance_middle_plus,
                0, R.dimen.edge_distance_middle_plus};
        mItemStyle.iconPadding = new int[]{R.dimen.edge_distance_middle,
                R.dimen.edge_distance_middle_plus, R.dimen.edge_distance_middle,
                R.dimen.edge_distance_middle_plus};
        mItemStyle.titleSize = R.dimen.text_size_middle;
        mItemStyle.contentSize = R.dimen.text_size_middle;
        mItemStyle.titleColor = R.color.text_title;
        mItemStyle.contentColor = R.color.text_title;
        mItemStyle.textBackground = R.drawable.selector_editor_dash_line;
    }

    @Override
    protected List<ItemConfig> preferItemConfigs() {
        // The resulting set of rows depends on isAddMode, isModifiable, the counts on mShownModel
        // and the current deviceAttr, so it differs before and after the attribute configuration
        // arrives.
        List<ItemConfig> pairs = new ArrayList();

        // The agency can be chosen only in add mode and is required; its info icon shows only
        // outside add mode, and a tap on it reaches showAgencyDetail through
        // onItemIconFunctionClick.
        pairs.add(new ItemConfig()
                .setItemId(ITEM_ID_AGENCY)
                .setTitle(getString(R.string.enterprise))
                .setHint(getString(R.string.detail_select))
                .setModifiable(isAddMode)
                .setNotEmpty(true)
                .setIconVisible(!isAddMode)
                .setFuncIds(-7)
                .setFuncIconIds(R.drawable.icon_item_info)
        );
        // The building is optional; picking one in onItemContentClick needs an agency already
        // stored on the agency row.
        pairs.add(new ItemConfig()
                .setItemId(ITEM_ID_BUILDING)
                .setTitle(getString(R.string.building))
                .setModifiable(isAddMode)
                .setHint(getString(R.string.detail_select))
                .setNotEmpty(false)
                .setFuncIds(-102)
                .setFuncIconIds(R.drawable.icon_item_info)
        );
        // Signed numeric input with digits limited to minus and 0 to 9, so a value such as "-2" is
        // accepted and letters are rejected.
        pairs.add(new ItemConfig()
                .setItemId(ITEM_ID_FLOOR)
                .setTitle(getString(R.string.detail_device_floor))
                .setEditable(true)
                .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED)
                .setDigits("-0123456789")
                .setNotEmpty(true)
        );
        pairs.add(new ItemConfig()
                .setItemId(ITEM_ID_POSITION)
                .setTitle(getString(R.string.detail_device_position))
                .setHint(getString(R.string.detail_device_position_hint))
                .setEditable(true)
                .setNotEmpty(true)
        );
        // Free text that collectItem splits with Contact.parser; saving needs both a name and a
        // mobile number, or neither.
        pairs.add(new ItemConfig()
                .setItemId(ITEM_ID_CONTACT)
                .setTitle(getString(R.string.detail_device_contact))
                .setHint(getString(R.string.detail_agency_contact_hint))
                .setEditable(true)
                .setNotEmpty(false)
                .setFuncIds(-8)
                .setFuncIconIds(R.drawable.ic_phone_display)
        );
        // Edit-mode-only rows: the install date is read-only, and each count row is added only
        // when the model reports a count of zero or more, so a negative count hides that row.
        if (!isAddMode) {
            pairs.add(new ItemConfig()
                    .setItemId(ITEM_ID_FOUND_TIME)
                    .setTitle(getString(R.string.detail_device_install_date))
                    .setModifiable(false)
            );
            if (mShownModel != null && mShownModel.getSubDeviceCount() >= 0) {
                pairs.add(new ItemConfig()
                        .setItemId(ITEM_ID_SUB_DEVICE)
                        .setTitle(getString(R.string.detail_device_sub_device))
                        .setEditable(false)
                        .setModifiable(false)
                        .setFuncIds(-7)
                        .setFuncIconIds(R.drawable.icon_item_info)
                );
            }
            if (mShownModel != null && mShownModel.getDeviceCount() >= 0) {
                // Two icons on one row: function -7 lists the related devices and -9 opens a
                // selection whose result returns under request code 50017.
                pairs.add(new ItemConfig()
                        .setItemId(ITEM_ID_RELATE_DEVICE)
                        .setTitle(getString(R.string.detail_device_relate_device))
                        .setEditable(false)
                        .setModifiable(false)
                        .setFuncIds(-7, -9)
                        .setFuncIconIds(R.drawable.icon_item_info, R.drawable.icon_item_add)
                );
            }
        }
        // Tapping the content opens the type list; the icon (function -3) opens the scanner and is
        // shown only while the screen is modifiable.
        pairs.add(new ItemConfig()
                .setItemId(ITEM_ID_TYPE)
                .setTitle(getString(R.string.detail_type))
                .setHint(getString(R.string.detail_device_type_hint))
                .setModifiable(isAddMode)
                .setEditable(false)
                .setNotEmpty(true)
                .setIconVisible(isModifiable)
                .setFuncIds(-3)
                .setFuncIconIds(R.drawable.icon_scan_qrcode)
        );
        // The user-code row appears while no attribute configuration is loaded yet, or when the
        // loaded one reports isAuthenticate(); in add mode its icon parses the typed code,
        // otherwise it copies the code.
        if (deviceAttr == null || deviceAttr.isAuthenticate()) {
            int iconId = isAddMode ? R.drawable.icon_item_info : R.drawable.icon_item_copy;
            pairs.add(new ItemConfig()
                    .setItemId(ITEM_ID_USER_CODE)
                    .setTitle(getString(R.string.detail_device_usercode))
                    .setHint(getString(R.string.detail_device_qrcode_hint))
                    .setEditable(true)
                    .setNotEmpty(true)
                    .setFuncIds(-6)
                    .setFuncIconIds(iconId)
            );
        }
        // Each property the attribute configuration declares becomes a row only if checkMode
        // accepts it for the current modifiable and add-mode flags; rejected properties are only
        // logged.
        if (deviceAttr != null) {
            List<BaseDeviceAttr.Property> dynamicProperties = deviceAttr.getDeviceProperty();
            for (BaseDeviceAttr.Property property : dynamicProperties) {
                if (deviceAttr.checkMode(property, isModifiable, isAddMode)) {
                    pairs.add(new ItemConfig()
                        .setItemId(property.getItemId())
                        .setTitle(property.getTitle())
                        .setHint(property.getHint())
                        .setModifiable(property.isModifiable())
                        .setEditable(property.isEditable())
                        .setNotEmpty(property.isNotEmpty())
                        .setInputType(property.getInputType())
                        .setDigits(property.getDigits())
                        .setFuncIds(property.getFuncIds())
                        .setFuncIconIds(property.getFuncIconIds())
                    );
                }else {
                    LogUtil.logd("property disable " + property.getItemId() + ":" + property.getTitle());
                }
            }
        }

        return pairs;
    }

    @Override
    protected void onCreateViewFinish() {
        super.onCreateViewFinish();
        // After a successful save, add mode closes the screen and edit mode only hides the save
        // button; the upload listener just logs progress.
        mSaveDevicePresenter = new SaveDevicePresenter(this, this);
        mSaveDevicePresenter.setGetDataListener(new OnGetDataSuccessListener() {
            @Override
            public void onSuccess(String message, Object object) {
                if (isAddMode) {
                    finish();
                } else {
                    hideSaveBtn();
                }
            }
        });
        mSaveDevicePresenter.setProgressListener(new FileUploadListener() {
            @Override
            public void onUpload(File file, String tag, int percent, long uploadSize, long totalSize) {
                LogUtil.logd("onUpload " + percent + "%, tag=" + tag + ",file=" + file);
            }
        });
    }

    @Override
    protected void onRightBtnClick(int buttonId) {
        // Button 2 is passed to the attribute configuration together with the current model and
        // does nothing while none is loaded; every other button goes to the base class.
        if (buttonId == 2) {
            // 交给设备属性处理
            if (deviceAttr != null) {
                deviceAttr.onBarBtnClick((Device) mShownModel);
            }
        } else {
            super.onRightBtnClick(buttonId);
        }
    }

    @Override
    protected BasePresenter preferDownloadPresenter() {
        GetDevicePresenter devicePresenter = new GetDevicePresenter(this, this);
        // The device id comes from the intent extra and falls back to 0 when the extra is missing.
        devicePresenter.setDeviceId(getIntent().getLongExtra("INTENT_KEY_EDIT_ID", 0L));
        return devicePresenter;
    }

    @Override
    protected Device preferShownModel(Device inputModel) {
        // The input model is ignored; a fresh empty Device is returned every time.
        return new Device();
    }

    @Override
    protected void showModel(Device device) {
        setContent(ITEM_ID_AGENCY, device.getAgencyName());
        setContent(ITEM_ID_BUILDING, device.getBuildingName());
        setContent(ITEM_ID_FLOOR, device.getFloor());
        setContent(ITEM_ID_POSITION, device.getPosition());
        // The contact is formatted with the three-argument Contact.from(..., true), unlike the
        // two-argument form used in onSetClearText.
        setContent(ITEM_ID_CONTACT, Contact.from(device.getContact(), device.getMobile(), true));
        setContent(ITEM_ID_FOUND_TIME, device.getInstallDate());
        setContent(ITEM_ID_USER_CODE, device.getUserCode());
        setContent(ITEM_ID_TYPE, device.getUnitTypeName());

        // Each count is written when it is zero or more.
        if (device.getSubDeviceCount() >= 0) {
            setContent(ITEM_ID_SUB_DEVICE, device.getSubDeviceCount()+"");
        }
        if (device.getDeviceCount() >= 0) {
            setContent(ITEM_ID_RELATE_DEVICE, device.getDeviceCount()+"");
        }

        // The photo string is converted to a list for the footer files, which collectFooterInfo
        // later hands to the save presenter.
        setFiles(StringUtil.toStringList(device.getPhotos()));

        // Runs only after the fixed rows are filled and passes byUser false; if a new
        // configuration must be fetched, the form is rebuilt later, while updateContents below
        // acts on whichever configuration is current now, possibly none.
        fitDeviceAttr(device.getUnitTypeId(), false, null);
        if (deviceAttr != null) {
            deviceAttr.updateContents(device);
        }
    }

    @Override
    protected void onItemContentClick(ItemConfig itemFunction, TextView contentTV) {
        super.onItemContentClick(itemFunction, contentTV);
        switch (itemFunction.getItemId()) {
            case ITEM_ID_AGENCY:
                // Each picker answers through onActivityResult under its request code: 50009 for
                // the agency, 50015 for the type, 50016 for the building.
                ListAgencyAty.selectAgency(this, 2, 50009);
                break;
            case ITEM_ID_TYPE:
                SelectListAty.start(this, DevTypeAdpBuilder.class, 50015);
                break;
            case ITEM_ID_BUILDING:
                // Without agency data on the agency row, tapping the building row does nothing,
                // because the building picker needs the agency id and name.
                ItemBean agencyItemBean = getData(ITEM_ID_AGENCY);
                if (agencyItemBean.data != null) {
                    Agency agency = (Agency) agencyItemBean.data;
                    SelectListAty.start(this, "", BuildingAdpBuilder.class, 50016,
                            new Intent()
                                    .putExtra("INTENT_KEY_AGENCY_ID", agency.getAgencyId())
                                    .putExtra("INTENT_KEY_AGENCY_NAME", agency.getAgencyName())
                    );
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without an intent are ignored.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 50009:
                // The agency is rebuilt from the returned extras, and the building row is cleared
                // because buildings are picked within one agency's id.
                Agency agency = new Agency();
                agency.setAgencyId(data.getLongExtra("INTENT_KEY_AGENCY_ID", 0L));
                agency.setAgencyName(data.getStringExtra("INTENT_KEY_AGENCY_NAME"));
                setContent(ITEM_ID_AGENCY, agency.getAgencyName(), agency);
                setContent(ITEM_ID_BUILDING, "", null);
                break;
            case 50015:
                String typeName = data.getStringExtra("INTENT_KEY_SELECT_RESULT");
                // The returned JSON becomes a Dict, and setDeviceType then resets row 101 and
                // refits the attribute configuration.
                Dict dict = JsonUtil.getObject(typeName, Dict.class);
                setDeviceType(dict, null);
                break;
            case 50016:
                String buildingName = data.getStringExtra("INTENT_KEY_SELECT_RESULT");
                // The parsed Building is stored as the row's data, so collectItem can read its id
                // and name.
                Building building = JsonUtil.getObject(buildingName, Building.class);
                setContent(ITEM_ID_BUILDING, building.getBuildingName(), building);
                break;
            case 50017:
                // The selected devices come back as a JSON list; nothing is related until the user
                // confirms the dialog, which shows their count.
                final List<Device> deviceList = JsonUtil.getList(data.getStringExtra("INTENT_KEY_DEVICE_LIST"), Device.class);
                DialogHelper.showDialog(this, "关联设备", "是否关联选择的 " + deviceList.size() + " 个设备?",
                        new DialogHelper.DialogSuccessListener() {
                            @Override
                            public void onDialogConfirm() {
                                setRelateDevices(deviceList);
                            }
                        });
                break;

        }
    }

    /**
     * 关联选择的设备：摄像头类设备逐个关联，其余设备一次性关联
     */
    private void setRelateDevices(List<Device> deviceList) {
        // Does nothing for an empty selection or when no model is shown.
        if (deviceList.isEmpty() || mShownModel == null) {
            return;
        }
        // Integer division of the model's property: for example 83 gives 8, which selects the
        // per-device RelateCameraPresenter path, while 79 gives 7; every other branch, including
        // the listed unit type ids, ends in a single saveRelateDevice batch.
        int primaryType = mShownModel.getProperty() / 10;
        if (primaryType == 8) {
            saveRelateCamera(deviceList);
        }else if (mShownModel.getUnitTypeId() == 7897
                || mShownModel.getUnitTypeId() == 7899
                || mShownModel.getUnitTypeId() == 7898) {
            saveRelateDevice(deviceList);
        }else if (mShownModel.getUnitTypeId() == 8151
                || mShownModel.getUnitTypeId() == 8149
                || mShownModel.getUnitTypeId() == 8150) {
            saveRelateDevice(deviceList);
        }else {
            saveRelateDevice(deviceList);
        }
    }



    /**
     * Counts successful per-device relate callbacks within one saveRelateCamera batch; it is reset
     * when a batch starts and again when it reaches the target.
     */
    private int succbindCount = 0; // 需要与选择的个数比较

    /**
     * 把 {@link #mShownModel} 通过{@link RelateCameraPresenter}与选择的设备逐个关联
     *
     * @param deviceList
     */
    private void saveRelateCamera(List<Device> deviceList) {
        // One presenter per selected device, each started on its own, so completions may arrive in
        // any order; wantBindCount is captured for the callbacks.
        final int wantBindCount = deviceList.size();
        succbindCount = 0;
        for (Device bindDevice : deviceList) {
            RelateCameraPresenter presenter = new RelateCameraPresenter(this, this);
            presenter.setIpcUnitId(mShownModel.getUnitId());
            // Uses the device's unitId when it is positive, otherwise its dtuId; saveRelateDevice
            // applies the same rule.
            presenter.setRelateId(bindDevice.getUnitId() > 0 ? bindDevice.getUnitId() : bindDevice.getDtuId());
            presenter.setGetDataListener(new OnGetDataSuccessListener<Long>() {
                @Override
                public void onSuccess(String message, Long object) {
                    checkCount(wantBindCount);
                }
            }).startTask();
        }
    }

    /**
     * Only success callbacks reach this method; with 3 selected devices the toast shows on the
     * third success, so if any request fails, no toast appears for that batch.
     */
    private void checkCount(int wantBindCount) {
        succbindCount ++;
        if (wantBindCount == succbindCount) {
            ToastUtil.show(getString(R.string.check_bind_qr_code_success));
            succbindCount = 0; // 清零用于下次重用
        }
    }

    /**
     * 关联设备
     * @param deviceList
     */
    private void saveRelateDevice(List<Device> deviceList) {
        // Builds one id string for all selected devices; for example, a device with unitId 5
        // contributes "5", and one with unitId 0 and dtuId 9 contributes "9".
        String ids = StringUtil.mergeItems(deviceList, new StringUtil.IStringPicker<Device>() {
            @Override
            public String getString(Device bean) {
                return Long.toString(bean.getUnitId() > 0 ? bean.getUnitId() : bean.getDtuId());
            }
        });
        // Sends all ids in a single request relating them to the shown unit, with a toast on
        // success.
        RelateDevicePresenter relateDevicePresenter = new RelateDevicePresenter(this, this);
        relateDevicePresenter.setUnitId(mShownModel.getUnitId());
        relateDevicePresenter.setRelateIds(ids);
        relateDevicePresenter.setGetDataListener(new OnGetDataSuccessListener<Long>() {
            @Override
            public void onSuccess(String message, Long unitId) {
                ToastUtil.show(getString(R.string.check_bind_qr_code_success));
            }
        }).startTask();
    }

    @Override
    protected boolean onItemIconFunctionClick(ItemConfig itemConfig, int functionCode, TextView tv_item_content) {
        // Dispatches by row id; agency and building break out of the switch, so they also reach
        // the base handler at the end.
        switch (itemConfig.getItemId()) {
            case ITEM_ID_AGENCY:
                showAgencyDetail();
                break;
            case ITEM_ID_BUILDING:
                showBuildingDetail();
                break;
            case ITEM_ID_SUB_DEVICE:
                // The second argument tells the list whether the shown unit's id equals its dtuId.
                ListDeviceAty.listSubDevice(this, mShownModel.getUnitId(), mShownModel.getUnitId() == mShownModel.getDtuId(), mShownModel.getUnitTypeId());
                break;
            case ITEM_ID_RELATE_DEVICE:
                // 查看或编辑关联设备
                if (functionCode == -7) {
                    ListDeviceAty.listRelateDevice(this, mShownModel.getUnitId(), mShownModel.getUnitId() == mShownModel.getDtuId(), mShownModel.getProperty() / 10 == 8, mShownModel.getUnitTypeId());
                } else {
                    // Selection returns under request code 50017, where the confirmation dialog
                    // and setRelateDevices take over.
                    ListDeviceAty.selectRelateDevice(this, 50017, ITEM_ID_RELATE_DEVICE, mShownModel.getUnitId(), mShownModel.getProperty() / 10 == 8, mShownModel.getUnitTypeId());
                }
                break;
            case ITEM_ID_USER_CODE:
                // In add mode the icon parses the typed code if there is one and always consumes
                // the click; otherwise the base handler copies the code, and a toast confirms the
                // copy only when the base reports it handled the click.
                if (isAddMode) {
                    String code = tv_item_content.getText().toString();
                    if (!TextUtils.isEmpty(code)) {
                        parserQrCode(code);
                    }
                    return true;
                }else if (super.onItemIconFunctionClick(itemConfig, functionCode, tv_item_content)) {
                    ToastUtil.show(R.string.copy_success);
                    return true;
                }
                return false;
            case ITEM_ID_TYPE:
                // Opens the scanner with request code 0 and a filter that accepts any code; a
                // scanned code goes through parserQrCode, which can also set the type in add mode.
                CaptureActivity.scan(this, 0, new QrcodeChecker.AnyCodeFilter(), new CaptureActivity.OnScanListener() {
                    @Override
                    public void onScanSuccess(int requestCode, String qrCode) {
                        parserQrCode(qrCode);
                    }

                    @Override
                    public boolean onScanFailed(int requestCode, int resultCode, String message, String rawResult) {
                        return false;
                    }
                });
                return true;

        }
        return super.onItemIconFunctionClick(itemConfig, functionCode, tv_item_content);
    }

    @Override
    protected boolean onSetClearText(ItemConfig functionConfig) {
        // Instead of emptying the contact row, this restores the shown model's contact and mobile,
        // and returns true.
        setContent(ITEM_ID_CONTACT, Contact.from(mShownModel.getContact(), mShownModel.getMobile()));
        return true;
    }

    private void showAgencyDetail() {
        // Takes the agency id from the picked row data in add mode or from the model otherwise; an
        // id of 0 means there is no agency and no screen is opened.
        long agencyId = 0;
        if (isAddMode) {
            ItemBean agencyItemBean = getData(ITEM_ID_AGENCY);
            if (agencyItemBean.data != null) {
                agencyId = ((Agency) agencyItemBean.data).getAgencyId();
            }
        } else {
            agencyId = mShownModel.getAgencyId();
        }
        if (agencyId != 0) {
            start(this, false, null, false, new Intent().putExtra("INTENT_KEY_EDIT_ID", agencyId), EditAgencyAty.class);
        }
    }

    private void showBuildingDetail() {
        // Same id rule as showAgencyDetail, applied to the building row, and it opens the building
        // screen only for a non-zero id.
        long buildingId = 0;
        if (isAddMode) {
            ItemBean buildingItemBean = getData(ITEM_ID_BUILDING);
            if (buildingItemBean.data != null) {
                buildingId = ((Building) buildingItemBean.data).getBuildingId();
            }
        } else {
            buildingId = mShownModel.getBuildingId();
        }
        if (buildingId != 0) {
            start(this, false, null, false, new Intent().putExtra("INTENT_KEY_EDIT_ID", buildingId), EditEpBuildingAty.class);
        }
    }

    /**
     * Looks up production info for a code: a non-empty certificate code is preferred over the user
     * code, and in add mode the returned type is applied with the returned device as customInfo; a
     * null result or a failure keeps the raw code, and onFailed returns true only in edit mode.
     */
    private void parserQrCode(final String qrCode) {
        DeviceProduceInfoPresenter produceInfoPresenter = new DeviceProduceInfoPresenter(this, this);
        produceInfoPresenter.setQrCode(qrCode);
        produceInfoPresenter.setGetDataListener(new OnGetDataSuccessListener<Device>() {
            @Override
            public void onSuccess(String s, Device customInfo) {
                if (customInfo != null) {
                    if (!TextUtils.isEmpty(customInfo.getCertificateCode())) {
                        setContent(ITEM_ID_USER_CODE, customInfo.getCertificateCode());
                    }else {
                        setContent(ITEM_ID_USER_CODE, customInfo.getUserCode());
                    }
                    if (isAddMode) {
                        DeviceType productType = new DeviceType();
                        productType.setDictName(customInfo.getUnitTypeName());
                        productType.setProperty(customInfo.getProperty());
                        productType.setDictId(customInfo.getUnitTypeId());
                        setDeviceType(productType, customInfo);
                    }
                } else {
                    setContent(ITEM_ID_USER_CODE, qrCode);
                }
            }

            @Override
            public boolean onFailed(String s, int errCode, Device object) {
                setContent(ITEM_ID_USER_CODE, qrCode);
                return !isAddMode;
            }
        }).startTask();
    }

    /**
     * 设置设备类型
     */
    private void setDeviceType(Dict productType, Device customInfo) {
        // The Dict is kept as the type row's data because collectItem reads its dict id; row 101
        // is reset with an empty Device before the configuration is refit with byUser true.
        setContent(ITEM_ID_TYPE, productType.getDictName(), productType);
        setContent(101, "", new Device());
        fitDeviceAttr(productType.getDictId(), true, customInfo);
    }

    /**
     * 检测该设备的详情配置是否需要调整
     */
    private void fitDeviceAttr(int newTypeId, final boolean byUser, final Device customInfo) {
        // A request is made only when no configuration is loaded or the type id has changed, so
        // choosing the same type again neither fetches nor rebuilds anything.
        if (deviceAttr == null || deviceAttr.getTypeId() != newTypeId) {
            BaseDeviceAttr.requestDeviceAttr(this, newTypeId, new BaseDeviceAttr.DeviceAttrListener() {
                @Override
                public void onDeviceAttrObtain(int typeId, BaseDeviceAttr deviceAttr) {
                    setDeviceAttr(deviceAttr, byUser, customInfo);
                }
            });
        }
    }

    /**
     * 设置设备属性，并重建所有条目
     * @param newAttr
     * @param byUser
     * @param customInfo
     */
    private void setDeviceAttr(BaseDeviceAttr newAttr, boolean byUser, Device customInfo) {
        // Does nothing when both the old and new configurations are null; the current row input is
        // collected into mShownModel before the rebuild so it can be shown again after
        // createAllViews.
        if (deviceAttr != null || newAttr != null) {
            // 动态关联时，需重新设置 setEditItemCallback( )
            setEditItemCallback(newAttr);

            collectAllItemInfo((Device) mShownModel, true);

            // 需在所有都设置完毕，再“校验”
            if (newAttr != null) {
                // checkDataForTypeChanged runs after the collection and before deviceAttr is
                // swapped, receiving whether the change came from the user and any scanned device
                // info.
                newAttr.checkDataForTypeChanged(mShownModel, byUser, customInfo);
            }
            deviceAttr = newAttr;
            // 重建Item，并刷新新数据
            isModifedByUser = false;
            createAllViews(true);
            updateContents();
            isModifedByUser = true;
        }
    }

    @Override
    protected boolean collectItem(Device device, ItemConfig itemConfig, ItemBean itemBean) {
        // Returns true when a row is accepted; cases that break fall through to the required check
        // at the end.
        switch (itemConfig.getItemId()) {
            case ITEM_ID_AGENCY:
                if (itemBean.data != null) {
                    Agency agency = (Agency) itemBean.data;
                    device.setAgencyName(itemBean.shownContent);
                    device.setAgencyId(agency.getAgencyId());
                    return true;
                }
                break;
            case ITEM_ID_BUILDING:
                if (itemBean.data != null) {
                    Building building = (Building) itemBean.data;
                    device.setBuildingId(building.getBuildingId());
                    device.setBuildingName(building.getBuildingName());
                    return true;
                }
                break;
            case ITEM_ID_FLOOR:
                device.setFloor(itemBean.shownContent);
                return true;
            case ITEM_ID_POSITION:
                device.setPosition(itemBean.shownContent);
                return true;
            case ITEM_ID_TYPE:
                // Reads the type row's data through getData; without a picked Dict the row fails
                // only because it is required.
                ItemBean typeBean = getData(ITEM_ID_TYPE);
                if (typeBean.data != null) {
                    Dict productType = (Dict) typeBean.data;
                    device.setUnitTypeName(itemBean.shownContent);
                    device.setUnitTypeId(productType.getDictId());
                    return true;
                }
                break;
            case ITEM_ID_USER_CODE:
                device.setUserCode(itemBean.shownContent);
                return true;
            case ITEM_ID_CONTACT:
                // Both name and mobile present: both are stored. Both empty: empties are stored
                // and the row passes, since the contact row is not required. Only one present:
                // false, which leads to the incomplete-contact toast in onCollectFailed.
                Contact contact = Contact.parser(itemBean.shownContent);
                if (!TextUtils.isEmpty(contact.getMobile()) && !TextUtils.isEmpty(contact.getContact())) {
                    device.setContact(contact.getContact());
                    device.setMobile(contact.getMobile());
                    return true;
                }
                if (TextUtils.isEmpty(contact.getMobile()) && TextUtils.isEmpty(contact.getContact())) {
                    device.setContact(contact.getContact());
                    device.setMobile(contact.getMobile());
                    break;
                }
                return false;
        }
        // Fallback for rows not handled above, including dynamic property rows: a required row
        // fails and an optional one passes; for example, an empty building passes, while an empty
        // agency fails.
        if (itemConfig.isNotEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onCollectFailed(Device device, ItemConfig itemConfig, ItemBean itemBean, boolean ignoreRequest) {
        if (!ignoreRequest) {
            switch (itemConfig.getItemId()) {
                case ITEM_ID_CONTACT:
                    // The toast is suppressed when ignoreRequest is set; in every case the
                    // decision is left to the base class.
                    ToastUtil.show(R.string.err_contact_incomplete);
                    break;
            }
        }
        return super.onCollectFailed(device, itemConfig, itemBean, ignoreRequest);
    }

    @Override
    protected boolean collectFooterInfo(Device device, boolean ignoreRequest) {
        // Photos are handed to the presenter before the base footer collection runs.
        mSaveDevicePresenter.setPhotos(getFiles());
        return super.collectFooterInfo(device, ignoreRequest);
    }

    @Override
    protected void onEditFinish(Device device) {
        // Sends every field of the collected device, including certificate, validate, dtu, model,
        // range and size values that the fixed rows above never set.
        mSaveDevicePresenter.setUnitId(device.getUnitId());
        mSaveDevicePresenter.setAgencyId(device.getAgencyId());
        mSaveDevicePresenter.setBuildingId(device.getBuildingId());
        mSaveDevicePresenter.setFloor(device.getFloor());
        mSaveDevicePresenter.setPosition(device.getPosition());
        mSaveDevicePresenter.setContact(device.getContact());
        mSaveDevicePresenter.setMobile(device.getMobile());
        mSaveDevicePresenter.setUnitTypeId(device.getUnitTypeId());
        mSaveDevicePresenter.setUserCode(device.getUserCode());
        mSaveDevicePresenter.setCertificateCode(device.getCertificateCode());
        mSaveDevicePresenter.setValidateCode(device.getValidateCode());
        mSaveDevicePresenter.setDtuId(device.getDtuId());
        mSaveDevicePresenter.setModelId(device.getModelId());
        mSaveDevicePresenter.setModelName(device.getModelName());
        mSaveDevicePresenter.setMaxValue(device.getMaxValue());
        mSaveDevicePresenter.setMinValue(device.getMinValue());
        mSaveDevicePresenter.setLength(device.getUnitLength());
        mSaveDevicePresenter.setWidth(device.getUnitWidth());
        mSaveDevicePresenter.setHeight(device.getUnitHeight());
        mSaveDevicePresenter.startTask(true);
    }

    @Override
    protected int preferFiles() {
        return 1;
    }
}
