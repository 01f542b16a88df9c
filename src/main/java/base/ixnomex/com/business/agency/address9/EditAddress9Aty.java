/*
 * Edits an agency's address record: where it is within the five administrative division levels,
 * the address parts of the building, the contact people and the fire and police units.
 * preferItemConfigs builds a fixed set of rows, and the download presenter loads the record by the
 * agency id passed in the intent. onSetupModel then prepares the record and showModel writes it
 * into the rows. Division rows are picked one level at a time through SelectListAty, and the
 * parent id of each level comes from the row above. mSelectItemId carries the clicked row over to
 * onActivityResult. When saving, collectItem validates and copies each row into the model and sets
 * collectFlag for the three repeatable contact rows, which onCollectFinish rebuilds as lists.
 * onEditFinish checks that the division chain is consistent before it uploads through
 * mSavePresenter.
 */
package base.ixnomex.com.business.agency.address9;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.activity.SelectListAty;
import base.ixnomex.com.business.agency.Contact;
import base.ixnomex.com.common.activity.BaseEditAty;
import base.ixnomex.com.common.activity.BaseItemAty;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.JsonUtil;
import base.ixnomex.com.common.utils.StringUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址九要素
 */
public class EditAddress9Aty extends BaseItemAty<Address9> {
    /**
     * Extra key for the parent division id passed to the selection list. The province picker
     * passes 1L, and each lower picker passes the id chosen in the row above.
     */
    public static final String INTENT_KEY_DIVISION = "INTENT_KEY_DIVISION";

    //<editor-fold defaultstate="collapsed" desc="HIDE">
    private int mSelectItemId;
    /**
     * Row ids in display order. Ids 1 to 5 form the division chain, where each row's picker needs
     * a Division chosen in the row before it. Every switch below keys on these values.
     */
    private final static int ITEM_ID_PRIVINCE = 1;
    private final static int ITEM_ID_CITY = 2;
    private final static int ITEM_ID_DISTRICT = 3;
    private final static int ITEM_ID_TOWN = 4;
    private final static int ITEM_ID_VILLAGE = 5;
    private final static int ITEM_ID_ROAD = 6;
    private final static int ITEM_ID_HOUSE = 7;
    private final static int ITEM_ID_HOUSE_ESTATE = 8;
    private final static int ITEM_ID_BUILDING = 9;
    private final static int ITEM_ID_UNIT = 10;
    private final static int ITEM_ID_FLOOR = 11;
    private final static int ITEM_ID_ROOM = 12;
    private final static int ITEM_ID_OWNER = 13;
    private final static int ITEM_ID_CONTACT1 = 14;
    private final static int ITEM_ID_CONTACT2 = 15;
    private final static int ITEM_ID_GRIDER = 16;
    private final static int ITEM_ID_GRIDER2 = 17;
    private final static int ITEM_ID_CONTACT3 = 18;
    private final static int ITEM_ID_FIRE_DEPARTMENT = 19;
    private final static int ITEM_ID_FIRE_BRIGADE = 20;
    private final static int ITEM_ID_FIRE_DETACHMENT = 21;
    private final static int ITEM_ID_POLICE_STATION = 22;

    /**
     * Created in onCreateViewFinish and used by onEditFinish to upload. It stays null until
     * onCreateViewFinish has run.
     */
    private SaveAddress9Presenter mSavePresenter;

    @Override
    protected void onPrepareParams(Bundle savedInstanceState) {
        super.onPrepareParams(savedInstanceState);
        mItemStyle.layoutType = 0; // 普通
        mItemStyle.edgePadding = new int[]{R.dimen.edge_distance_middle_plus, 0, R.dimen.edge_distance_middle_plus, 0};
        mItemStyle.titlePadding = new int[]{0, R.dimen.edge_distance_middle_plus, R.dimen.edge_distance_middle_plus, R.dimen.edge_distance_middle_plus};
        mItemStyle.contentPadding = new int[]{0, R.dimen.edge_distance_middle_plus, 0, R.dimen.edge_distance_middle_plus};
        mItemStyle.iconPadding = new int[]{R.dimen.edge_distance_middle, R.dimen.edge_distance_middle_plus, R.dimen.edge_distance_middle, R.dimen.edge_distance_middle_plus};
        mItemStyle.titleSize = R.dimen.text_size_middle;
        mItemStyle.contentSize = R.dimen.text_size_middle;
        mItemStyle.titleColor = R.color.text_title;
        mItemStyle.contentColor = R.color.text_title;
        mItemStyle.textBackground = R.drawable.selector_editor_dash_line; // 输入框虚线下划线
    }

    @Override
    protected List<ItemConfig> preferItemConfigs() {
        // No row is required, because every row uses setNotEmpty(false). The five division rows
        // are not editable and show the select hint. All other rows take typed input.
        List<ItemConfig> mItemConfigs = new ArrayList<>();
        mItemConfigs.add(new ItemConfig().setItemId(ITEM_ID_PRIVINCE).setTitle(getString(R.string.detail_address9_province)).setHint(getString(R.string.detail_select))
                .setEditable(false).setNotEmpty(false)); // 省
        mItemConfigs.add(new ItemConfig().setItemId(ITEM_ID_CITY).setTitle(getString(R.string.detail_address9_city)).setHint(getString(R.string.detail_select))
                .setEditable(false).setNotEmpty(false)); // 市
        mItemConfigs.add(new ItemConfig().setItemId(ITEM_ID_DISTRICT).setTitle(getString(R.string.detail_address9_district)).setHint(getString(R.string.detail_select))
                .setEditable(false).setNotEmpty(false)); // 区
        mItemConfigs.add(new ItemConfig().setItemId(ITEM_ID_TOWN).setTitle(getString(R.string.detail_address9_town)).setHint(getString(R.string.detail_select))
                .setEditable(false).setNotEmpty(false)); // 街道
        mItemConfigs.add(new ItemConfig().setItemId(ITEM_ID_VILLAGE).setTitle(getString(R.string.detail_address9_village)).setHint(getString(R.string.detail_select))
                .setEditable(false).setNotEmpty(false)); // 社区
        mItemConfigs.add(new ItemConfig().setItemId(ITEM_ID_ROAD).setTitle(getString(R.string.detail_address9_road)).setHint(getString(R.string.detail_input))
                .setEditable(true).setNotEmpty(false)); // 路
        mItemConfigs.add(new ItemConfig().setItemId(ITEM_ID_HOUSE).setTitle(getString(R.string.detail_address9_house)).setHint(getString(R.string.detail_input))
                .setEditable(true).setNotEmpty(false)); // 门号
        mItemConfigs.add(new ItemConfig().setItemId(ITEM_ID_HOUSE_ESTATE).setTitle(getString(R.string.detail_address9_house_estate)).setHint(getString(R.string.detail_input))
                .setEditable(true).setNotEmpty(false)); // 门号楼号
        mItemConfigs.add(new ItemConfig().setItemId(ITEM_ID_BUILDING).setTitle(getString(R.string.detail_address9_building)).setHint(getString(R.string.detail_input))
                .setEditable(true).setNotEmpty(false)); // 楼号/栋号/幢
        mItemConfigs.add(new ItemConfig().setItemId(ITEM_ID_UNIT).setTitle(getString(R.string.detail_address9_unit)).setHint(getString(R.string.detail_input))
                .setEditable(true).setNotEmpty(false)); // 单元号
        mItemConfigs.add(new ItemConfig().setItemId(ITEM_ID_FLOOR).setTitle(getString(R.string.detail_address9_floor)).setHint(getString(R.string.detail_input))
                .setEditable(true).setNotEmpty(false)); // 楼层号
        mItemConfigs.add(new ItemConfig().setItemId(ITEM_ID_ROOM).setTitle(getString(R.string.detail_address9_room)).setHint(getString(R.string.detail_input))
                .setEditable(true).setNotEmpty(false)); // 房号
        // The owner and both grid rows carry one function id, -8, paired with the phone icon.
        // Function ids and icon ids are matched by array position.
        mItemConfigs.add(new ItemConfig().setItemId(ITEM_ID_OWNER).setTitle(getString(R.string.detail_address9_owner)).setHint(getString(R.string.detail_agency_contact_hint))
                .setEditable(true).setNotEmpty(false).setFuncIds(new int[]{-8})
                .setFuncIconIds(new int[]{R.drawable.ic_phone_display})); // 业主
        // The three repeatable rows are setReduced and take their starting item count from the
        // shown model's list sizes. This cast and call need mShownModel to be non-null when the
        // configs are built.
        mItemConfigs.add(new ItemConfig().setItemId(ITEM_ID_CONTACT1).setTitle(getString(R.string.detail_address9_contact1)).setHint(getString(R.string.detail_agency_contact_hint))
                .setItemCount(((Address9) mShownModel).getAgencyAddressInfoUserCount())
                .setEditable(true).setNotEmpty(false).setReduced(true)
                .setFuncIds(new int[]{-4, -8})
                .setFuncIconIds(new int[]{R.drawable.icon_item_add, R.drawable.ic_phone_display})); // 联系人
        mItemConfigs.add(new ItemConfig().setItemId(ITEM_ID_CONTACT2).setTitle(getString(R.string.detail_address9_contact2)).setHint(getString(R.string.detail_agency_contact_hint))
                .setItemCount(((Address9) mShownModel).getAddressInfoContactCount())
                .setEditable(true).setNotEmpty(false).setReduced(true)
                .setFuncIds(new int[]{-4, -8})
                .setFuncIconIds(new int[]{R.drawable.icon_item_add, R.drawable.ic_phone_display})); // 串户
        mItemConfigs.add(new ItemConfig().setItemId(ITEM_ID_GRIDER).setTitle(getString(R.string.detail_address9_grider)).setHint(getString(R.string.detail_agency_contact_hint))
                .setEditable(true).setNotEmpty(false)
                .setFuncIds(new int[]{-8}).setFuncIconIds(new int[]{R.drawable.ic_phone_display})); // 网格员
        mItemConfigs.add(new ItemConfig().setItemId(ITEM_ID_GRIDER2).setTitle(getString(R.string.detail_address9_grider2)).setHint(getString(R.string.detail_agency_contact_hint))
                .setEditable(true).setNotEmpty(false)
                .setFuncIds(new int[]{-8}).setFuncIconIds(new int[]{R.drawable.ic_phone_display})); // 网格长
        // Entries for this row are shown as "name:contact". getShownList2 splits that text back
        // apart, so the hint should describe the same format.
        mItemConfigs.add(new ItemConfig().setItemId(ITEM_ID_CONTACT3).setTitle(getString(R.string.detail_address9_contact3)).setHint(getString(R.string.detail_address9_contact3_hint))
                .setItemCount(((Address9) mShownModel).getAddressInfoRegulationCount())
                .setEditable(true).setNotEmpty(false).setReduced(true)
                .setFuncIds(new int[]{-4, -8})
                .setFuncIconIds(new int[]{R.drawable.icon_item_add, R.drawable.ic_phone_display})); // 消防管理、交警管理负责人、街道执法负责人
        mItemConfigs.add(new ItemConfig().setItemId(ITEM_ID_FIRE_DEPARTMENT).setTitle(getString(R.string.detail_address9_fire_department)).setHint(getString(R.string.detail_input))
                .setEditable(true).setNotEmpty(false)); // 消防支队
        mItemConfigs.add(new ItemConfig().setItemId(ITEM_ID_FIRE_BRIGADE).setTitle(getString(R.string.detail_address9_fire_brigade)).setHint(getString(R.string.detail_input))
                .setEditable(true).setNotEmpty(false)); // 消防大队
        mItemConfigs.add(new ItemConfig().setItemId(ITEM_ID_FIRE_DETACHMENT).setTitle(getString(R.string.detail_address9_fire_detachment)).setHint(getString(R.string.detail_input))
                .setEditable(true).setNotEmpty(false)); // 消防中队
        mItemConfigs.add(new ItemConfig().setItemId(ITEM_ID_POLICE_STATION).setTitle(getString(R.string.detail_address9_police_station)).setHint(getString(R.string.detail_input))
                .setEditable(true).setNotEmpty(false)); // 派出所
        return mItemConfigs;
    }

    @Override
    protected void onCreateViewFinish() {
        super.onCreateViewFinish();
        mSavePresenter = new SaveAddress9Presenter(this, this);
        // Save result handler. In add mode the screen closes. In edit mode the save button is
        // hidden, the server message is shown, and the returned Long is stored as the shown
        // model's address info id.
        mSavePresenter.setGetDataListener(new OnGetDataSuccessListener<Long>() {
            @Override
            public void onSuccess(String msg, Long mModel) {
                if (isAddMode) finish();
                else {
                    hideSaveBtn();
                    ToastUtil.show(msg);
                    mShownModel.setAgencyAddressInfoId(mModel);
                }
            }
        });
    }

    @Override
    protected BasePresenter preferDownloadPresenter() {
        // The agency id comes from the "INTENT_KEY_EDIT_ID" extra and defaults to 0 when the extra
        // is absent. preferShownModel reads the same extra.
        GetAddress9Presenter mPresenter = new GetAddress9Presenter(this, this);
        mPresenter.setAgencyId(getIntent().getLongExtra("INTENT_KEY_EDIT_ID", 0));
        return mPresenter;
    }

    @Override
    public boolean onFailed(String errMsg, int method, Address9 errModel) {
        onSuccess(errMsg, preferShownModel(errModel));
        return false;
    }

    @Override
    protected Address9 preferShownModel(Address9 errModel) {
        Address9 models = new Address9();
        models.setAgencyId(getIntent().getLongExtra("INTENT_KEY_EDIT_ID", 0));
        return models;
    }

    @Override
    protected void onSetupModel(Address9 mModel) {
        if (mModel.getCityId() != 0) mModel.setCityPid(mModel.getProvinceId());
        if (mModel.getDistrictId() != 0) mModel.setDistrictPid(mModel.getCityId());
        if (mModel.getTownId() != 0) mModel.setTownPid(mModel.getDistrictId());
        if (mModel.getVillageId() != 0) mModel.setVillagePId(mModel.getTownId());
        // The owner and both grid contacts get a combined display string from the three-argument
        // Contact.from with true. showModel shows this string, and collectItem overwrites it with
        // the edited text.
        mModel.setOwner(Contact.from(mModel.getOwnerName(), mModel.getOwnerMobile(), true));
        mModel.setGrider(Contact.from(mModel.getGridUserName(), mModel.getGridUserMobile(), true));
        mModel.setGrider2(Contact.from(mModel.getGridManagerName(), mModel.getGirdManegerMobile(), true));
    }

    @Override
    protected void showModel(Address9 mModel) {
        // Each division row gets its name as text and a Division holding only the id as data. The
        // child row's click handler and collectItem read that data. A Division with id 0 blocks
        // the child picker.
        setContent(ITEM_ID_PRIVINCE, mModel.getProvinceName(), new Division().setId(mModel.getProvinceId())); // 省
        setContent(ITEM_ID_CITY, mModel.getCityName(), new Division().setId(mModel.getCityId())); // 市
        setContent(ITEM_ID_DISTRICT, mModel.getDistrictName(), new Division().setId(mModel.getDistrictId())); // 区
        setContent(ITEM_ID_TOWN, mModel.getTownName(), new Division().setId(mModel.getTownId())); // 街道
        setContent(ITEM_ID_VILLAGE, mModel.getVillageName(), new Division().setId(mModel.getVillageId())); // 社区
        setContent(ITEM_ID_ROAD, mModel.getAddressRoad()); // 路
        setContent(ITEM_ID_HOUSE, mModel.getAddressHouse()); // 门号
        setContent(ITEM_ID_HOUSE_ESTATE, mModel.getAddressVillage()); // 门号楼号
        setContent(ITEM_ID_BUILDING, mModel.getAddressBuilding()); // 楼号/栋号/幢
        setContent(ITEM_ID_UNIT, mModel.getAddressUnit()); // 单元号
        setContent(ITEM_ID_FLOOR, mModel.getAddressFloor()); // 楼层号
        setContent(ITEM_ID_ROOM, mModel.getAddressRoom()); // 房号
        setContent(ITEM_ID_FIRE_DEPARTMENT, mModel.getFireDepartment()); // 消防支队
        setContent(ITEM_ID_FIRE_BRIGADE, mModel.getFireBrigade()); // 消防大队
        setContent(ITEM_ID_FIRE_DETACHMENT, mModel.getFireDetachment()); // 消防中队
        setContent(ITEM_ID_POLICE_STATION, mModel.getPoliceStation()); // 派出所
        setContent(ITEM_ID_OWNER, mModel.getOwner()); // 业主
        setContent(ITEM_ID_GRIDER, mModel.getGrider()); // 网格员
        setContent(ITEM_ID_GRIDER2, mModel.getGrider2()); // 网格长

        // Each repeatable row is filled one position at a time. The source SimpleUser or
        // SimpleRegulation is stored as row data, so an unchanged entry is later returned as that
        // same object by getShownList. The count getters are used as loop bounds on the matching
        // list getters.
        int mCount = mModel.getAgencyAddressInfoUserCount();
        for (int i = 0; i < mCount; i++) {
            SimpleUser mItem = mModel.getAgencyAddressInfoUser().get(i);
            setContent(ITEM_ID_CONTACT1, i, Contact.from(mItem.getUserName(), mItem.getUserMobile(), true), mItem);
        }
        mCount = mModel.getAddressInfoContactCount();
        for (int i = 0; i < mCount; i++) {
            SimpleUser mItem = mModel.getAgencyAddressInfoContact().get(i);
            setContent(ITEM_ID_CONTACT2, i, Contact.from(mItem.getUserName(), mItem.getUserMobile(), true), mItem);
        }
        mCount = mModel.getAddressInfoRegulationCount();
        for (int i = 0; i < mCount; i++) {
            SimpleRegulation mItem = mModel.getAgencyAddressInfoRegulation().get(i);
            // The regulation name and the contact string are joined with ":" here. getShownList2
            // splits on ":" or the full-width colon to undo this.
            setContent(ITEM_ID_CONTACT3, i, mItem.getRegulationName() + ":" + Contact.from(mItem.getRegulationUserName(), mItem.getRegulationUserMobile(), true), mItem);
        }
    }

    @Override
    protected void onItemContentClick(ItemConfig mConfig, TextView mTV) {
        // Stored before the switch so onActivityResult knows which row to fill, including for rows
        // handled by the base class.
        mSelectItemId = mConfig.getItemId();
        switch (mConfig.getItemId()) {
            case ITEM_ID_PRIVINCE: // 省
                // Province is the top level, so the parent id passed is the fixed root value 1L.
                // The request code 50013 is the only one onActivityResult handles.
                Intent mPIntent = new Intent().putExtra(INTENT_KEY_DIVISION, 1L);
                SelectListAty.start(this, null, DivisionAdpBuilder.class, 50013, mPIntent);
                break;
            case ITEM_ID_CITY: // 市
                // The city picker opens only when the province row holds a Division with id > 0.
                // After a long-press clear the data is null, so the click does nothing. The
                // district, town and village cases repeat this check, each against the row
                // directly above it.
                ItemBean mPDataBean = getData(ITEM_ID_PRIVINCE);
                if (mPDataBean.data instanceof Division) {
                    Division mPDivision = (Division) mPDataBean.data;
                    if (mPDivision.getId() > 0) {
                        Intent mIntent = new Intent().putExtra(INTENT_KEY_DIVISION, mPDivision.getId());
                        SelectListAty.start(this, null, DivisionAdpBuilder.class, 50013, mIntent);
                    }
                }
                break;
            case ITEM_ID_DISTRICT: // 区
                ItemBean mCDataBean = getData(ITEM_ID_CITY);
                if (mCDataBean.data instanceof Division) {
                    Division mCDivision = (Division) mCDataBean.data;
                    if (mCDivision.getId() > 0) {
                        Intent mIntent = new Intent().putExtra(INTENT_KEY_DIVISION, mCDivision.getId());
                        SelectListAty.start(this, null, DivisionAdpBuilder.class, 50013, mIntent);
                    }
                }
                break;
            case ITEM_ID_TOWN: // 街道
                ItemBean mDDataBean = getData(ITEM_ID_DISTRICT);
                if (mDDataBean.data instanceof Division) {
                    Division mDDivision = (Division) mDDataBean.data;
                    if (mDDivision.getId() > 0) {
                        Intent mIntent = new Intent().putExtra(INTENT_KEY_DIVISION, mDDivision.getId());
                        SelectListAty.start(this, null, DivisionAdpBuilder.class, 50013, mIntent);
                    }
                }
                break;
            case ITEM_ID_VILLAGE: // 社区
                ItemBean mTDataBean = getData(ITEM_ID_TOWN);
                if (mTDataBean.data instanceof Division) {
                    Division mTDivision = (Division) mTDataBean.data;
                    if (mTDivision.getId() > 0) {
                        Intent mIntent = new Intent().putExtra(INTENT_KEY_DIVISION, mTDivision.getId());
                        SelectListAty.start(this, null, DivisionAdpBuilder.class, 50013, mIntent);
                    }
                }
                break;
            default:
                super.onItemContentClick(mConfig, mTV);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 50013 with RESULT_OK and non-null data is handled. The JSON under
        // "INTENT_KEY_SELECT_RESULT" is parsed into a Division, and its name and object go into
        // the last clicked row. Lower rows are not cleared here. onEditFinish catches a stale
        // child through its parent-id check.
        if (resultCode == RESULT_OK && data != null && requestCode == 50013) {
            Division mModel = JsonUtil.getObject(data.getStringExtra("INTENT_KEY_SELECT_RESULT"), Division.class);
            setContent(mSelectItemId, mModel.getName(), mModel);
        }
    }

    @Override
    protected boolean onItemContentLongClick(ItemConfig mConfig, TextView mTV) {
        // A long press on any division row clears its text and data and returns true, which
        // consumes the press. All other rows go to the base class. Clearing a parent does not
        // clear its children.
        switch (mConfig.getItemId()) {
            case ITEM_ID_PRIVINCE: // 省
            case ITEM_ID_CITY: // 市
            case ITEM_ID_DISTRICT: // 区
            case ITEM_ID_TOWN: // 街道
            case ITEM_ID_VILLAGE: // 社区
                setContent(mConfig.getItemId(), "", null);
                return true;
            default:
                return super.onItemContentLongClick(mConfig, mTV);
        }
    }

    @Override
    protected boolean onSetClearText(ItemConfig mConfig) {
        switch (mConfig.getItemId()) {
            case ITEM_ID_OWNER: // 业主
                setContent(mConfig.getItemId(), Contact.from(mShownModel.getOwnerName(), mShownModel.getOwnerMobile()));
                return true;
            case ITEM_ID_CONTACT1:
                if (mConfig.getPosition() < mShownModel.getAgencyAddressInfoUserCount()) {
                    SimpleUser mItem = (SimpleUser) ((Address9) mShownModel).getAgencyAddressInfoUser().get(mConfig.getPosition());
                    setContent(mConfig.getItemId(), mConfig.getPosition(), Contact.from(mItem.getUserName(), mItem.getUserMobile()), mItem);
                    return true;
                }
                return false;
            case ITEM_ID_CONTACT2:
                if (mConfig.getPosition() < mShownModel.getAddressInfoContactCount()) {
                    SimpleUser mItem = (SimpleUser) ((Address9) mShownModel).getAgencyAddressInfoContact().get(mConfig.getPosition());
                    setContent(mConfig.getItemId(), mConfig.getPosition(), Contact.from(mItem.getUserName(), mItem.getUserMobile()), mItem);
                    return true;
                }
                return false;
            case ITEM_ID_GRIDER: // 网格员
                setContent(mConfig.getItemId(), Contact.from(mShownModel.getGridUserName(), mShownModel.getGridUserMobile()));
                return true;
            case ITEM_ID_GRIDER2: // 网格长
                setContent(mConfig.getItemId(), Contact.from(mShownModel.getGridManagerName(), mShownModel.getGirdManegerMobile()));
                return true;
            case ITEM_ID_CONTACT3:
                if (mConfig.getPosition() < mShownModel.getAddressInfoRegulationCount()) {
                    SimpleRegulation mItem = (SimpleRegulation) ((Address9) mShownModel).getAgencyAddressInfoRegulation().get(mConfig.getPosition());
                    setContent(mConfig.getItemId(), mConfig.getPosition(), mItem.getRegulationName() + ":" + Contact.from(mItem.getRegulationUserName(), mItem.getRegulationUserMobile()), mItem);
                    return true;
                }
                return false;
        }
        return true;
    }

    /**
     * Keyed by item id. collectItem sets it for the three repeatable rows, and onCollectFinish
     * reads it to decide which lists to rebuild. SparseBooleanArray.get returns false for a key
     * that was never set.
     */
    private SparseBooleanArray collectFlag = new SparseBooleanArray();

    @Override
    protected boolean collectItem(Address9 model, ItemConfig mConfig, ItemBean mDataBean) {
        // Validation runs only for contact rows whose content is non-empty and was modified. Text
        // containing "*" is rejected first, then text that StringUtil.isNameAndPhoneNumber
        // refuses. Each rejection shows a toast naming the row title and returns false. Unmodified
        // content skips both checks.
        if (!TextUtils.isEmpty(mDataBean.shownContent) && isItemModified(mConfig.getItemId(), mConfig.getPosition())) { // 内容不为空且有修改
            switch (mConfig.getItemId()) {
                case ITEM_ID_OWNER: // 业主
                case ITEM_ID_CONTACT1: // 联系人
                case ITEM_ID_CONTACT2: // 串户
                case ITEM_ID_GRIDER: // 网格员
                case ITEM_ID_GRIDER2: // 网格长
                case ITEM_ID_CONTACT3: // 消防管理、交警管理负责人、街道执法负责人
                    if (mDataBean.shownContent.contains("*")) {
                        LogUtil.loge(mConfig.getTitle() + " contains*,position = "+ mConfig.getPosition());
                        ToastUtil.show(getString(R.string.err_phone_edit, mConfig.getTitle()));
                        return false;
                    } else if (!StringUtil.isNameAndPhoneNumber(mDataBean.shownContent)) {
                        LogUtil.loge(mConfig.getTitle() + " Not isNameAndPhoneNumber,position = " + mConfig.getPosition());
                        ToastUtil.show(getString(R.string.err_name_phone, mConfig.getTitle()));
                        return false;
                    }
                    break;
            }
        }
        switch (mConfig.getItemId()) {
            // The province has no parent id. Empty text resets the id to 0 and copies the empty
            // name. A Division with id > 0 writes its id and name. A Division with id <= 0 leaves
            // the model unchanged but still returns true. Text whose data is not a Division breaks
            // out and returns false.
            case ITEM_ID_PRIVINCE: // 省
                if (TextUtils.isEmpty(mDataBean.shownContent)) {
                    model.setProvinceId(0);
                    model.setProvinceName(mDataBean.shownContent);
                    return true;
                } else if (mDataBean.data instanceof Division) {
                    Division mDivision = (Division) mDataBean.data;
                    if (mDivision.getId() > 0) {
                        model.setProvinceId(mDivision.getId());
                        model.setProvinceName(mDataBean.shownContent);
                    }
                    return true;
                }
                break;
            case ITEM_ID_CITY: // 市
                // The same rules as the province, except that a chosen Division also writes its
                // own pId into cityPid. onEditFinish later checks that value against the province
                // id. The district, town and village cases follow this pattern one level down.
                if (TextUtils.isEmpty(mDataBean.shownContent)) {
                    model.setCityPid(0);
                    model.setCityId(0);
                    model.setCityName(mDataBean.shownContent);
                    return true;
                } else if (mDataBean.data instanceof Division) {
                    Division mDivision = (Division) mDataBean.data;
                    if (mDivision.getId() > 0) {
                        model.setCityPid(mDivision.getpId());
                        model.setCityId(mDivision.getId());
                        model.setCityName(mDataBean.shownContent);
                    }
                    return true;
                }
                break;
            case ITEM_ID_DISTRICT: // 区
                if (TextUtils.isEmpty(mDataBean.shownContent)) {
                    model.setDistrictPid(0);
                    model.setDistrictId(0);
                    model.setDistrictName(mDataBean.shownContent);
                    return true;
                } else if (mDataBean.data instanceof Division) {
                    Division mDivision = (Division) mDataBean.data;
                    if (mDivision.getId() > 0) {
                        model.setDistrictPid(mDivision.getpId());
                        model.setDistrictId(mDivision.getId());
                        model.setDistrictName(mDataBean.shownContent);
                    }
                    return true;
                }
                break;
            case ITEM_ID_TOWN: // 街道
                if (TextUtils.isEmpty(mDataBean.shownContent)) {
                    model.setTownPid(0);
                    model.setTownId(0);
                    model.setTownName(mDataBean.shownContent);
                    return true;
                } else if (mDataBean.data instanceof Division) {
                    Division mDivision = (Division) mDataBean.data;
                    if (mDivision.getId() > 0) {
                        model.setTownPid(mDivision.getpId());
                        model.setTownId(mDivision.getId());
                        model.setTownName(mDataBean.shownContent);
                    }
                    return true;
                }
                break;
            case ITEM_ID_VILLAGE: // 社区
                if (TextUtils.isEmpty(mDataBean.shownContent)) {
                    model.setVillagePId(0);
                    model.setVillageId(0);
                    model.setVillageName(mDataBean.shownContent);
                    return true;
                } else if (mDataBean.data instanceof Division) {
                    Division mDivision = (Division) mDataBean.data;
                    if (mDivision.getId() > 0) {
                        model.setVillagePId(mDivision.getpId());
                        model.setVillageId(mDivision.getId());
                        model.setVillageName(mDataBean.shownContent);
                    }
                    return true;
                }
                break;
            case ITEM_ID_ROAD:
                model.setAddressRoad(mDataBean.shownContent);
                return true;
            case ITEM_ID_HOUSE:
                model.setAddressHouse(mDataBean.shownContent);
                return true;
            case ITEM_ID_HOUSE_ESTATE:
                model.setAddressVillage(mDataBean.shownContent);
                return true;
            case ITEM_ID_BUILDING:
                model.setAddressBuilding(mDataBean.shownContent);
                return true;
            case ITEM_ID_UNIT:
                model.setAddressUnit(mDataBean.shownContent);
                return true;
            case ITEM_ID_FLOOR:
                model.setAddressFloor(mDataBean.shownContent);
                return true;
            case ITEM_ID_ROOM:
                model.setAddressRoom(mDataBean.shownContent);
                return true;
            // The combined text is kept as the owner string, and Contact.parser splits it into the
            // name and mobile fields. The two grid contact cases below do the same with their own
            // fields.
            case ITEM_ID_OWNER:
                model.setOwner(mDataBean.shownContent);
                Contact mOwner = Contact.parser(mDataBean.shownContent);
                model.setOwnerName(mOwner.getContact());
                model.setOwnerMobile(mOwner.getMobile());
                return true;
            case ITEM_ID_CONTACT1: // 联系人
                // Only a flag is set here. The list is rebuilt from every position of this row in
                // onCollectFinish, whichever position reached this case.
                collectFlag.put(mConfig.getItemId(), true);
                return true;
            case ITEM_ID_CONTACT2: // 串户
                collectFlag.put(mConfig.getItemId(), true);
                return true;
            case ITEM_ID_GRIDER: // 网格员
                model.setGrider(mDataBean.shownContent);
                Contact mGrider = Contact.parser(mDataBean.shownContent);
                model.setGridUserName(mGrider.getContact());
                model.setGridUserMobile(mGrider.getMobile());
                return true;
            case ITEM_ID_GRIDER2: // 网格长
                model.setGrider2(mDataBean.shownContent);
                Contact mGrider2 = Contact.parser(mDataBean.shownContent);
                model.setGridManagerName(mGrider2.getContact());
                model.setGirdManegerMobile(mGrider2.getMobile());
                return true;
            case ITEM_ID_CONTACT3: // 消防管理、交警管理负责人、街道执法负责人
                collectFlag.put(mConfig.getItemId(), true);
                return true;
            case ITEM_ID_FIRE_DEPARTMENT:
                model.setFireDepartment(mDataBean.shownContent);
                return true;
            case ITEM_ID_FIRE_BRIGADE:
                model.setFireBrigade(mDataBean.shownContent);
                return true;
            case ITEM_ID_FIRE_DETACHMENT:
                model.setFireDetachment(mDataBean.shownContent);
                return true;
            case ITEM_ID_POLICE_STATION:
                model.setPoliceStation(mDataBean.shownContent);
                return true;
        }
        // Row ids not matched above reach this line and report failure. Division rows whose text
        // has no Division data also reach it.
        return false;
    }

    @Override
    protected void onCollectFinish(Address9 model, boolean isSuccess, boolean ignoreErr) {
        // Runs when collection succeeded or errors are ignored. Only flagged rows replace their
        // model list. A repeatable row that never reached its collectItem case keeps the model's
        // current list.
        if (isSuccess || ignoreErr) {
            if (collectFlag.get(ITEM_ID_CONTACT1)) model.setAgencyAddressInfoUser(getShownList(getConfig(ITEM_ID_CONTACT1)));
            if (collectFlag.get(ITEM_ID_CONTACT2)) model.setAgencyAddressInfoContact(getShownList(getConfig(ITEM_ID_CONTACT2)));
            if (collectFlag.get(ITEM_ID_CONTACT3)) model.setAgencyAddressInfoRegulation(getShownList2(getConfig(ITEM_ID_CONTACT3)));
        }
    }

    /**
     * Walks every position up to the row's item count. Empty positions are skipped. A modified
     * position is parsed by Contact.parser into a new SimpleUser. An unmodified position reuses
     * the SimpleUser that showModel stored as row data. An unmodified position with no SimpleUser
     * data is dropped.
     */
    protected List<SimpleUser> getShownList(ItemConfig mConfig) {
        int mCount = mConfig.getItemCount();
        int mItemId = mConfig.getItemId();
        LogUtil.logd(mConfig.getTitle() + " itemCount=" + mCount);
        List<SimpleUser> mList = new ArrayList<>();
        for (int i = 0; i < mCount; i++) {
            ItemBean mDataBean = getData(mItemId, i);
            if (TextUtils.isEmpty(mDataBean.shownContent)) {
                LogUtil.logd(mConfig.getTitle() + " empty content on position " + i);
            } else if (isItemModified(mItemId, i)) { // 此条修改过
                Contact mModel = Contact.parser(mDataBean.shownContent);
                SimpleUser mUser = new SimpleUser();
                mUser.setUserName(mModel.getContact());
                mUser.setUserMobile(mModel.getMobile());
                mList.add(mUser);
            } else if (mDataBean.data instanceof SimpleUser) // 没修改过的直接采用
                mList.add((SimpleUser) mDataBean.data);
        }
        return mList;
    }

    /**
     * Works like getShownList, but a modified entry's contact part is split on ":" or "：". For
     * example, "X:Y" gives regulation name "X" and user name "Y", while "X" alone leaves the user
     * name unset. In "X:Y:Z" the "Z" part is dropped. The mobile comes from Contact.parser.
     */
    protected List<SimpleRegulation> getShownList2(ItemConfig mConfig) {
        int mCount = mConfig.getItemCount();
        int mItemId = mConfig.getItemId();
        LogUtil.logd(mConfig.getTitle() + " itemCount=" + mCount);
        List<SimpleRegulation> mList = new ArrayList<>();
        for (int i = 0; i < mCount; i++) {
            ItemBean mDataBean = getData(mItemId, i);
            if (TextUtils.isEmpty(mDataBean.shownContent)) {
                LogUtil.logd(mConfig.getTitle() + " empty content on position " + i);
            } else if (isItemModified(mItemId, i)) { // 此条修改过
                Contact mModel = Contact.parser(mDataBean.shownContent);
                String[] userName = mModel.getContact().split("[:：]");
                SimpleRegulation mUser = new SimpleRegulation();
                mUser.setRegulationUserMobile(mModel.getMobile());
                mUser.setRegulationName(userName[0]);
                if (userName.length > 1) mUser.setRegulationUserName(userName[1]);
                mList.add(mUser);
            } else if (mDataBean.data instanceof SimpleRegulation) // 没修改过的直接采用
                mList.add((SimpleRegulation) mDataBean.data);
        }
        return mList;
    }

    @Override
    protected void onEditFinish(Address9 mModel) {
        if ((mModel.getCityPid() != 0 && mModel.getCityPid() != mModel.getProvinceId())
                || (mModel.getDistrictPid() != 0 && mModel.getDistrictPid() != mModel.getCityId())
                || (mModel.getTownPid() != 0 && mModel.getTownPid() != mModel.getDistrictId())
                || (mModel.getVillagePId() != 0 && mModel.getVillagePId() != mModel.getTownId())) {
            ToastUtil.show(R.string.err_division);
        } else mSavePresenter.upload(mModel);
    }

    @Override
    protected boolean preferLongClick() {
        return true;
    }
    //</editor-fold>
}
