/*
 * Shows one facility as a form of item rows, either new or loaded by id, and saves it. The id
 * arrives in the intent. A nonzero id makes DtlFacilityPresenter fetch the record, and showModel
 * copies it into the rows. On finish, collectItem writes each row back into the model,
 * onCollectFailed reports a bad phone number, and submit uploads the model and photos through
 * SaveFacilityPresenter. Editing is allowed only for facilities of the session's agency. The bind
 * row opens BindCheckPointFgm to view or add bound check points, and the form refreshes after a
 * successful result.
 */
package base.ixnomex.com.business.inspect.major.facility;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.BaseEditAty;
import base.ixnomex.com.common.activity.BaseItemAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.OnResultListener;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.cusviews.SelectListDialog;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.JsonUtil;
import base.ixnomex.com.common.utils.StringUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class EditFacilityAty extends BaseItemAty<Facility> implements OnResultListener {


    /**
     * Item ids tie each ItemConfig to its cases in showModel, collectItem and the click handlers,
     * so they must stay distinct.
     */
    private static final int ITEM_ID_TYPE = 1;
    private static final int ITEM_ID_NUMBER = 2;
    private static final int ITEM_ID_POSITION = 3;
    private static final int ITEM_ID_EXPIRATION = 4;
    private static final int ITEM_ID_DEPARTMENT = 5;
    private static final int ITEM_ID_CONTACT = 6;
    private static final int ITEM_ID_MOBILE = 7;
    private static final int ITEM_ID_MANUFACTURER = 8;
    private static final int ITEM_ID_REMARKS = 9;
    private static final int ITEM_ID_NAME = 10;
    private static final int ITEM_ID_BIND = 11;

    /**
     * Created on the first submit and reused, so its success listener is registered only once.
     */
    private SaveFacilityPresenter mSaveFacilityPresenter;
    /**
     * It is 0 when the intent carries no id, and preferDownloadPresenter treats 0 as nothing to
     * load.
     */
    private long facilityId;
    @Override
    protected void onPrepareParams(Bundle savedInstanceState) {
        super.onPrepareParams(savedInstanceState);
        mItemStyle.layoutType = 0;
        // Padding arrays hold four dimension resource ids or 0, not pixel sizes.
        mItemStyle.edgePadding = new int[]{R.dimen.edge_distance_middle_plus, 0, R.dimen.edge_distance_middle_plus, 0};
        mItemStyle.titlePadding = new int[]{0, R.dimen.edge_distance_middle_plus, R.dimen.edge_distance_middle_plus, R.dimen.edge_distance_middle_plus};
        mItemStyle.contentPadding = new int[]{0, R.dimen.edge_distance_middle_plus, 0, R.dimen.edge_distance_middle_plus};
        mItemStyle.iconPadding = new int[]{R.dimen.edge_distance_middle, R.dimen.edge_distance_middle_plus, R.dimen.edge_distance_middle, R.dimen.edge_distance_middle_plus};
        mItemStyle.titleSize = R.dimen.text_size_middle;
        mItemStyle.contentSize = R.dimen.text_size_middle;
        mItemStyle.titleColor = R.color.text_title;
        mItemStyle.contentColor = R.color.text_title;
        mItemStyle.textBackground = R.drawable.selector_editor_dash_line;
        // This is the same key CheckFacilityFgm writes the equipment id under.
        facilityId = getIntent().getLongExtra("INTENT_KEY_EDIT_ID", 0);
    }

    @Override
    protected String preferTitle() {
        return getString(R.string.inspect_major_facility);
    }

    @Override
    protected List<ItemConfig> preferItemConfigs() {
        // This check only narrows access: a facility from another agency becomes read-only, and a
        // form that was not modifiable stays so. It reads mShownModel, which must already be set
        // when the configs are built.
        if (isModifiable) {
            isModifiable = SessionProxy.getAgencyId() == mShownModel.getEquipmentAgencyId();
        }

        List<ItemConfig> configs = new ArrayList<>();
        // Type is chosen from a dialog rather than typed, and must not be empty.
        configs.add(new ItemConfig().setItemId(ITEM_ID_TYPE).setTitle(getString(R.string.inspect_major_edit_point_type)).setHint(getString(R.string.detail_select)).setNotEmpty(true));
        configs.add(new ItemConfig().setItemId(ITEM_ID_NUMBER).setTitle(getString(R.string.inspect_major_facility_number)).setEditable(true));
        configs.add(new ItemConfig().setItemId(ITEM_ID_NAME).setTitle(getString(R.string.inspect_major_facility_name)).setEditable(true));
        configs.add(new ItemConfig().setItemId(ITEM_ID_POSITION).setTitle(getString(R.string.inspect_major_edit_point_position)).setEditable(true).setNotEmpty(true));
        // Expiration is picked through the date dialog rather than typed, and can be changed only
        // when adding.
        configs.add(new ItemConfig().setItemId(ITEM_ID_EXPIRATION).setTitle(getString(R.string.inspect_major_facility_expiration)).setHint(getString(R.string.detail_select)).setEditable(false).setModifiable(isAddMode).setNotEmpty(true));
        configs.add(new ItemConfig().setItemId(ITEM_ID_DEPARTMENT).setTitle(getString(R.string.inspect_major_edit_point_department)).setEditable(true));
        configs.add(new ItemConfig().setItemId(ITEM_ID_CONTACT).setTitle(getString(R.string.inspect_major_item_talk_responsible)).setEditable(true));
        // -8 is a function on the mobile row with a phone icon. It has no case here, so it falls
        // through to the base class.
        configs.add(new ItemConfig().setItemId(ITEM_ID_MOBILE).setTitle(getString(R.string.user_mobile)).setEditable(true).setFuncIds(new int[]{-8}).setFuncIconIds(new int[]{R.drawable.ic_phone_display}));
        configs.add(new ItemConfig().setItemId(ITEM_ID_REMARKS).setTitle(getString(R.string.inspect_major_facility_remarks)).setEditable(true));
        configs.add(new ItemConfig().setItemId(ITEM_ID_MANUFACTURER).setTitle(getString(R.string.inspect_major_facility_manufacturer)).setEditable(true));
        // The bind row appears only for an existing facility. Its info function -7 is always
        // offered, and the add function -9 only when the form is modifiable. Function ids and icon
        // ids are paired by position.
        if(!isAddMode)configs.add(new ItemConfig().setItemId(ITEM_ID_BIND).setTitle(getString(R.string.inspect_major_facility_bind)).setEditable(false).setModifiable(isModifiable)
                .setFuncIds(isModifiable?new int[]{-7,-9}:new int[]{-7}).setFuncIconIds(isModifiable?new int[]{R.drawable.icon_item_info,R.drawable.icon_item_add}:new int[]{R.drawable.icon_item_info}));
        return configs;
    }

    @Override
    protected BasePresenter preferDownloadPresenter() {
        // For a new facility no download presenter is returned.
        if (facilityId != 0) {
            DtlFacilityPresenter presenter = new DtlFacilityPresenter(this, this);
            presenter.setEquipmentId(facilityId);
            return presenter;
        }
        return null;
    }

    @Override
    protected Facility preferShownModel(Facility inputTModel) {
        // The input model is ignored. The default is an empty facility owned by the session's
        // agency, so the agency check in preferItemConfigs passes for it.
        Facility data = new Facility();
        data.setEquipmentAgencyId(SessionProxy.getAgencyId());
        return data;
    }

    @Override
    protected void showModel(Facility shownModel) {
        setContent(ITEM_ID_TYPE, shownModel.getEquipmentTypeName());
        setContent(ITEM_ID_NUMBER, shownModel.getEquipmentNo());
        setContent(ITEM_ID_NAME, shownModel.getEquipmentName());
        setContent(ITEM_ID_POSITION, shownModel.getPositions());
        setContent(ITEM_ID_EXPIRATION, shownModel.getExpirationDate());
        setContent(ITEM_ID_DEPARTMENT, shownModel.getInchargeDepartment());
        setContent(ITEM_ID_CONTACT, shownModel.getInchargeUserName());
        // The mobile is shown masked by protectPhoneNumber; onSetClearText puts the unmasked
        // number back.
        setContent(ITEM_ID_MOBILE, StringUtil.protectPhoneNumber(shownModel.getInchargeUserMobile()));
        setContent(ITEM_ID_MANUFACTURER, shownModel.getManufacturer());
        setContent(ITEM_ID_REMARKS, shownModel.getRemarks());
        setContent(ITEM_ID_BIND, shownModel.getCheckPointCount()+"");
        // Photos come as one value and are split into a list by StringUtil.toStringList.
        setFiles(StringUtil.toStringList(shownModel.getPhotos()));
    }

    @Override
    protected void onCreateViewFinish() {
    }

    @Override
    protected void onItemContentClick(ItemConfig itemConfig, TextView viewItem) {
        // Only the type and expiration rows react to content clicks; other rows do nothing here.
        if (itemConfig.getItemId() == ITEM_ID_TYPE) {
            selectType();
        } else if (itemConfig.getItemId() == ITEM_ID_EXPIRATION) {
            super.selectDate(itemConfig);
        }
    }

    @Override
    protected boolean onItemIconFunctionClick(ItemConfig itemConfig, int btnId, TextView viewItem) {
        switch (itemConfig.getItemId()){
            case ITEM_ID_BIND:
                switch (btnId){
                    // -9 opens the point picker in bind mode for a result. onResult calls
                    // onRefresh when it reports success.
                    case -9:
                        BindCheckPointFgm bindCheckPointFgm = new BindCheckPointFgm();
                        bindCheckPointFgm.setEquipmentId(mShownModel.getEquipmentId());
                        bindCheckPointFgm.setToBind(true);
                        bindCheckPointFgm.setTitle(R.string.inspect_major_facility_bind2);
                        addFragmentForResult(this , bindCheckPointFgm, 0, this);
                        break;
                    // -7 opens the same fragment outside bind mode. It is added without a result
                    // listener, so closing it triggers no refresh.
                    case -7:
                        BindCheckPointFgm fgm1 = new BindCheckPointFgm();
                        fgm1.setEquipmentId(mShownModel.getEquipmentId());
                        fgm1.setToBind(false);
                        fgm1.setTitle(R.string.inspect_major_facility_bind2);
                        addFragment(fgm1);
                        break;
                }
                // Any other button on the bind row is swallowed but still reported as handled.
                break;
            default:
                return super.onItemIconFunctionClick(itemConfig, btnId, viewItem);
        }
        return true;
    }

    @Override
    protected boolean onSetClearText(ItemConfig itemConfig) {
        // Restores the unmasked number that showModel displays masked, and reports the clear as
        // handled.
        setContent(ITEM_ID_MOBILE, mShownModel.getInchargeUserMobile());
        return true;
    }

    @Override
    protected boolean collectItem(Facility shownModel, ItemConfig itemConfig, ItemBean collectedBean) {
        boolean success = true;
        switch (itemConfig.getItemId()) {
            case ITEM_ID_TYPE:
                // The type is valid when the item data holds a FacilityType, which only selectType
                // stores, or when the item still shows the loaded model's type. A missing type fails
                // collection.
                if (collectedBean.data instanceof FacilityType) {
                    FacilityType data = (FacilityType) collectedBean.data;
                    shownModel.setEquipmentTypeId(data.getEquipmentTypeId());
                    shownModel.setEquipmentTypeName(data.getEquipmentTypeName());
                } else if (!TextUtils.isEmpty(collectedBean.shownContent)
                        && TextUtils.equals(collectedBean.shownContent, mShownModel.getEquipmentTypeName())) {
                    shownModel.setEquipmentTypeId(mShownModel.getEquipmentTypeId());
                    shownModel.setEquipmentTypeName(mShownModel.getEquipmentTypeName());
                } else {
                    success = false;
                }
                break;
            case ITEM_ID_NUMBER:
                shownModel.setEquipmentNo(collectedBean.shownContent);
                break;
            case ITEM_ID_POSITION:
                shownModel.setPositions(collectedBean.shownContent);
                break;
            case ITEM_ID_EXPIRATION:
                shownModel.setExpirationDate(collectedBean.shownContent);
                break;
            case ITEM_ID_DEPARTMENT:
                shownModel.setInchargeDepartment(collectedBean.shownContent);
                break;
            case ITEM_ID_CONTACT:
                shownModel.setInchargeUserName(collectedBean.shownContent);
                break;
            case ITEM_ID_MOBILE:
                // An empty mobile is allowed. A non-empty one must pass StringUtil.isPhoneNumber,
                // or collection fails for this row.
                if (TextUtils.isEmpty(collectedBean.shownContent) || StringUtil.isPhoneNumber(collectedBean.shownContent)) {
                    shownModel.setInchargeUserMobile(collectedBean.shownContent);
                } else {
                    success = false;
                }
                break;
            case ITEM_ID_MANUFACTURER:
                shownModel.setManufacturer(collectedBean.shownContent);
                break;
            case ITEM_ID_REMARKS:
                shownModel.setRemarks(collectedBean.shownContent);
                break;
            case ITEM_ID_NAME:
                shownModel.setEquipmentName(collectedBean.shownContent);
                break;
            default:
                // Rows without a case here report failure, which leaves the outcome to
                // onCollectFailed.
                success = false;
                break;
        }
        return success;
    }

    @Override
    protected boolean onCollectFailed(Facility shownModel, ItemConfig itemConfig, ItemBean collectedBean, boolean ignoreErr) {
        // Only the mobile row gets a toast, and only when errors are not ignored. The base class
        // still decides what is returned.
        if (!ignoreErr && itemConfig.getItemId() == ITEM_ID_MOBILE) {
            ToastUtil.show(R.string.err_phone_number);
        }
        return super.onCollectFailed(shownModel, itemConfig, collectedBean, ignoreErr);
    }

    @Override
    protected void onEditFinish(Facility shownModel) {
        submit(shownModel);
    }

    /**
     * 选择设施类型
     */
    private void selectType() {
        // The type list is fetched again on each click, and the dialog opens only after a
        // successful load.
        ListFacilityTypePresenter presenter = new ListFacilityTypePresenter(this, this);
        presenter.setGetDataListener(new OnGetDataSuccessListener<List<FacilityType>>() {
            @Override
            public void onSuccess(String s, List<FacilityType> pointTypes) {
                SelectListDialog.show(EditFacilityAty.this, getConfig(ITEM_ID_TYPE).getTitle(), pointTypes, new SelectListDialog.SingleSelectListener() {
                    @Override
                    public void onSelect(Object obj) {
                        if (obj instanceof FacilityType) {
                            FacilityType data = (FacilityType) obj;
                            // Stores the FacilityType as the row's data beside its name. The first
                            // branch of collectItem checks for exactly this.
                            setData(getConfig(ITEM_ID_TYPE), new ItemBean(data.getEquipmentTypeName(), data));
                        }
                    }
                });
            }
        });
        presenter.startTask();
    }


    @Override
    protected int preferFiles() {
        return 1;
    }

    private void submit(Facility data) {
        // Logs the full model as JSON before sending it.
        LogUtil.logd(JsonUtil.toJson(data));
        if (mSaveFacilityPresenter == null) {
            mSaveFacilityPresenter = new SaveFacilityPresenter(this, this);
            mSaveFacilityPresenter.setGetDataListener(new OnGetDataSuccessListener<Facility>() {
                @Override
                public void onSuccess(String s, Facility facility) {
                    // A successful save closes the form with RESULT_DATA_CHANGED.
                    finish(RESULT_DATA_CHANGED);
                }
            });
        }
        // Photos are read from the form on every submit, so any changes since the last attempt are
        // sent.
        mSaveFacilityPresenter.setPhotos(getFiles());
        mSaveFacilityPresenter.upload(data);
    }
    @Override
    public boolean onResult(ILifeOwner lifeOwner, int requestCode, int resultCode, boolean isOk, Intent intent) {
        // Every child result is reported as handled, but only a successful one reloads the form.
        if (isOk) {
            onRefresh();
        }

        return true;
    }
}
