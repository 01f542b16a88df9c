/*
 * Builds a form for creating or editing a business record (an Agency), where each row is an
 * ItemConfig identified by an ITEM_ID constant. In edit mode GetSimAgencyPresenter loads the
 * record by id, preferShownModel wraps it and showModel fills the rows. The pickers for superior,
 * region and type store the chosen object as the row's data, and collectItem later casts it back.
 * On save, collectItem turns each row into Agency fields, collectFooterInfo adds the photos, and
 * onEditFinish copies the result into SaveAgency2Presenter. That presenter's success listener
 * finishes the screen in add mode or hides the save button in edit mode.
 */
package base.ixnomex.com.business.agency;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.activity.BasePoiItemAty;
import base.ixnomex.com.business.activity.SelectListAty;
import base.ixnomex.com.business.activity.SimpleListAty;
import base.ixnomex.com.business.agency.address9.EditAddress9Aty;
import base.ixnomex.com.business.agency.region.GetDivisionPresenter;
import base.ixnomex.com.business.agency.region.GetSimAgencyPresenter;
import base.ixnomex.com.business.agency.region.Region;
import base.ixnomex.com.business.agency.region.SaveAgency2Presenter;
import base.ixnomex.com.business.app.ListDictPresenter;
import base.ixnomex.com.business.device.adp.BuildingAdpBuilder;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.cusviews.SelectListDialog;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.JsonUtil;
import base.ixnomex.com.common.utils.StringUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:添加/修改商家
 */
public class EditAgencyAty extends BasePoiItemAty<Agency>{
    /**
     * Row ids shared by preferItemConfigs, showModel, the click handlers and collectItem; a value
     * must match across all of them for a row to be filled, picked and collected.
     */
    private final static int ITEM_ID_AGENCY = 1;
    private final static int ITEM_ID_REGION = 2;
    private final static int ITEM_ID_ADDRESS = 3;
    private final static int ITEM_ID_SUPERIOR = 4;
    private final static int ITEM_ID_TRADE = 5;
    private final static int ITEM_ID_TYPE = 6;
    private final static int ITEM_ID_CONTACT = 7;
    /**
     * Created in onCreateViewFinish, so collectFooterInfo and onEditFinish must not run before it.
     */
    private SaveAgency2Presenter mSaveAgency2Presenter;

    @Override
    protected void preferIntentParams() {
        super.preferIntentParams();
        // Editing stays allowed only if the base already allowed it and the session holds
        // permission 8; the non-short-circuit & evaluates both sides either way.
        isModifiable = isModifiable & SessionProxy.getIns().hasPermission(8);
    }

    @Override
    protected void onPrepareParams(Bundle savedInstanceState) {
        super.onPrepareParams(savedInstanceState);
        // Style applied to every row; the padding arrays hold dimension resource ids, not pixel
        // values.
        mItemStyle.layoutType = 0;
        mItemStyle.edgePadding = new int[]{R.dimen.edge_distance_middle_plus, 0, R.dimen.edge_distance_middle_plus, 0};
        mItemStyle.titlePadding  = new int[]{0, R.dimen.edge_distance_middle_plus, R.dimen.edge_distance_middle_plus, R.dimen.edge_distance_middle_plus};
        mItemStyle.contentPadding  = new int[]{0, R.dimen.edge_distance_middle_plus, 0, R.dimen.edge_distance_middle_plus};
        mItemStyle.iconPadding  = new int[]{R.dimen.edge_distance_middle, R.dimen.edge_distance_middle_plus, R.dimen.edge_distance_middle, R.dimen.edge_distance_middle_plus};
        mItemStyle.titleSize = R.dimen.text_size_middle;
        mItemStyle.contentSize = R.dimen.text_size_middle;
        mItemStyle.titleColor = R.color.text_title;
        mItemStyle.contentColor = R.color.text_title;
        mItemStyle.textBackground = R.drawable.selector_editor_dash_line;
    }

    @Override
    protected List<ItemConfig> preferItemConfigs() {
        List<ItemConfig> itemConfigs = new ArrayList<>();
        // The name is free text and required; onPoiSelect may fill it from a picked location while
        // it is still empty.
        itemConfigs.add(new ItemConfig().setItemId(ITEM_ID_AGENCY)
                .setTitle(getString(R.string.detail_enterprise_name))
                .setHint(getString(R.string.detail_enterprise_name_hint))
                .setEditable(true)
                .setNotEmpty(true)
        );

        // The region can only be picked while adding; its -7 function icon is handled in
        // onItemIconFunctionClick to look up the current division.
        itemConfigs.add(new ItemConfig().setItemId(ITEM_ID_REGION)
                .setTitle(getString(R.string.detail_agency_district))
                .setHint(getString(R.string.detail_select))
                .setModifiable(isAddMode)
                .setNotEmpty(true)
                .setIconVisible(false)
                .setFuncIds(new int[]{-7})
                .setFuncIconIds(new int[]{R.drawable.icon_item_info})
        );

        //地址
        itemConfigs.add(new ItemConfig().setItemId(ITEM_ID_ADDRESS)
                .setTitle(getString(R.string.detail_agency_address))
                .setHint(getString(R.string.detail_agency_address_hint))
                .setEditable(true)
                .setNotEmpty(true)
                .setFuncIds(new int[] {-1}).setFuncIconIds(new int[] {R.drawable.icon_item_addr})
        );

        //上级企业
        itemConfigs.add(new ItemConfig().setItemId(ITEM_ID_SUPERIOR)
                .setTitle(getString(R.string.detail_enterprise_parent))
                .setHint(getString(R.string.detail_enterprise_parent_hint))
                .setModifiable(isAddMode)
                .setVisible(SessionProxy.getIns().hasPermission(32768))
                .setNotEmpty(false)
        );


        //商家性质
        itemConfigs.add(new ItemConfig().setItemId(ITEM_ID_TYPE)
                .setTitle(getString(R.string.detail_agency_level))
                .setHint(getString(R.string.detail_select))
                .setVisible(mShownModel.isEnterprise())
                .setNotEmpty(true));

        //联系人
        itemConfigs.add(new ItemConfig().setItemId(ITEM_ID_CONTACT)
                .setTitle(getString(R.string.detail_agency_contact))
                .setHint(getString(R.string.detail_agency_contact_hint))
                .setEditable(true)
                .setNotEmpty(true)
                .setFuncIds(new int[] {-8})
                .setFuncIconIds(new int[] {R.drawable.ic_phone_display})
        );
        // The superior row is modifiable only in add mode and visible only with permission 32768,
        // and the type row is visible only for enterprises, so mShownModel must already be set
        // when this runs.
        return itemConfigs;
    }

    @Override
    protected void onCreateViewFinish() {
        super.onCreateViewFinish();
        // The listener decides what a successful save does: leave the screen when adding, or keep
        // it open and hide the save button when editing.
        mSaveAgency2Presenter = new SaveAgency2Presenter(this, this);
        mSaveAgency2Presenter.setGetDataListener(new OnGetDataSuccessListener() {
            @Override
            public void onSuccess(String tip, Object data) {
                if(isAddMode)
                    finish();
                else
                    hideSaveBtn();
            }
        });

        // The extra menus appear only when editing an existing enterprise; any other existing
        // record gets an empty menu list.
        if(!isAddMode){
            List<Menu> menus = new ArrayList<>();
            if(mShownModel.isEnterprise()) {
                menus.add(new Menu(1, getString(R.string.detail_address9)));
                menus.add(new Menu(2, getString(R.string.list_building)));
            }
            setMenu(menus);
        }
    }

    @Override
    protected void onMenuClick(int srcType, Menu menu, int position) {
        // Menu 1 opens this enterprise's address list, passing its id and name; any other menu id
        // opens the building list for the same id and name.
        if(menu.menuId == 1){
            Intent intent = new Intent();
            intent.putExtra("INTENT_KEY_EDIT_ID", mShownModel.getAgencyId());
            intent.putExtra("KEY_BAR_TITLE", mShownModel.getAgencyName());
            EditAddress9Aty.start(this, false, null, isModifiable, intent, EditAddress9Aty.class);
        }else{
            SimpleListAty.start(this, menu.title, BuildingAdpBuilder.class,
                    new Intent().putExtra("INTENT_KEY_AGENCY_ID", mShownModel.getAgencyId())
                                .putExtra("INTENT_KEY_AGENCY_NAME", mShownModel.getAgencyName()));
        }
    }

    @Override
    protected BasePresenter preferDownloadPresenter() {
        GetSimAgencyPresenter getSimAgencyPresenter = new GetSimAgencyPresenter(this, this);
        // The id comes from the launching intent; without it the request is made with 0.
        getSimAgencyPresenter.setAgencyId(getIntent().getLongExtra("INTENT_KEY_EDIT_ID", 0));
        return  getSimAgencyPresenter;
    }

    @Override
    protected Agency preferShownModel(Agency inputTModel) {
        // A new model defaults to enterprise, which also makes the type row visible; when a loaded
        // record is given, copy applies its values onto this object.
        Agency agency = new Agency();
        agency.setIsEnterprise(1);
        if(inputTModel != null)
            agency.copy(inputTModel);
        return agency;
    }

    @Override
    protected void showModel(Agency agency) {
        mTitle.setText(agency.isEnterprise() ? R.string.detail_agency_enterprise : R.string.detail_agency_agency);

        setContent(ITEM_ID_AGENCY, agency.getAgencyName());
        setContent(ITEM_ID_REGION, agency.getDivisionName());
        // The address row keeps the coordinates as its data, which collectItem requires before it
        // accepts the address.
        setContent(ITEM_ID_ADDRESS, agency.getAddress(), new LatLng(agency.getLat(), agency.getLng()));

        // In add mode the superior row is always filled, even when empty, so it can be picked; in
        // edit mode it is hidden when the record has no superior name.
        if(isAddMode || !TextUtils.isEmpty(agency.getcName()))
            setContent(ITEM_ID_SUPERIOR, agency.getcName());
        else
            setItemVisible(ITEM_ID_SUPERIOR, false);
        setContent(ITEM_ID_TYPE, agency.getRegulatoryLevelName());
        // The contact row shows name and mobile as one text, which collectItem splits again with
        // Contact.parser.
        setContent(ITEM_ID_CONTACT, Contact.from(agency.getContact(), agency.getMobile(), true));
        setFiles(StringUtil.toStringList(agency.getPhotos()));

    }

    @Override
    protected void onItemContentClick(ItemConfig itemConfig, TextView contentView) {
        // Each picker's choice comes back through onActivityResult (50009, 50013) or the dialog
        // callback, which store the chosen object as the row's data.
        switch (itemConfig.getItemId()){
            case ITEM_ID_SUPERIOR:
                ListAgencyAty.selectAgency(this, ListAgencyAty.SELECT_TYPE_ENTERPRISE, 50009);
                break;
            case ITEM_ID_REGION:
                SelectListAty.start(this, DivisionAdpBuilder.class, 50013);
                break;
            case ITEM_ID_TYPE:
                selectAgencyType(itemConfig.getTitle());
                break;
        }
    }

    @Override
    protected boolean onItemIconFunctionClick(ItemConfig itemConfig, int callBackType, TextView iconView) {
        // Only the -7 icon on the region row is handled here; returning true marks it consumed,
        // and other icons go to the base.
        if(callBackType == -7 && itemConfig.getItemId() == ITEM_ID_REGION){
            showDivisionChain(mShownModel.getDivisionId());
            return true;
        }
        return super.onItemIconFunctionClick(itemConfig, callBackType, iconView);
    }

    @Override
    protected boolean onSetClearText(ItemConfig itemConfig) {
        // Clearing restores the contact built from the model's stored name and mobile instead of
        // leaving the row empty; true tells the base the clear is handled.
        setContent(itemConfig.getItemId(), Contact.from(mShownModel.getContact(), mShownModel.getMobile()));
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without data leaves the rows unchanged.
        if(resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 50009:
                    // A minimal Agency with only id and name is stored as data; collectItem reads
                    // exactly these two as the superior's cid and name.
                    Agency agency = new Agency();
                    agency.setAgencyId(data.getLongExtra(ListAgencyAty.INTENT_KEY_AGENCY_ID, 0));
                    agency.setAgencyName(data.getStringExtra(ListAgencyAty.INTENT_KEY_AGENCY_NAME));
                    setContent(ITEM_ID_SUPERIOR, agency.getAgencyName(), agency);
                        break;
                case 50013:
                    // The division list returns its choice as JSON; the parsed Region becomes the
                    // row's data for collectItem.
                    Region region = JsonUtil.getObject(data.getStringExtra("INTENT_KEY_SELECT_RESULT"), Region.class);
                    setContent(ITEM_ID_REGION, region.getDivisionName(), region);
                    break;
            }
        }
    }


    /**
     * The name is filled only when the user has not typed one, so a chosen location never
     * overwrites an entered name.
     */
    @Override
    protected void onPoiSelect(Intent data) {
        //补充商家名称
        if(TextUtils.isEmpty(getContent(ITEM_ID_AGENCY)))
            setContent(ITEM_ID_AGENCY, data.getStringExtra("INTENT_KEY_LOCATION_NAME"));

    }

    private void selectAgencyType(String title){
        ListDictPresenter listDictPresenter = new ListDictPresenter(this, this);
        // Entries under parent id 1 are offered; only a Dict result is accepted, and it is stored
        // as the row's data.
        listDictPresenter.setDictPid(1L);
        SelectListDialog.show(this, title, listDictPresenter, new SelectListDialog.SingleSelectListener() {
            @Override
            public void onSelect(Object object) {
                if(object instanceof Dict)
                    setContent(ITEM_ID_TYPE, ((Dict)object).getDictName(), object);
            }
        });
    }

    private void showDivisionChain(long divisionId){
        GetDivisionPresenter presenter = new GetDivisionPresenter(this, this);
        presenter.setDivisionId(divisionId);
        presenter.setGetDataListener(new OnGetDataSuccessListener() {
            @Override
            public void onSuccess(String tip, Object data) {

            }
        }).startTask();
    }

    @Override
    protected boolean collectItem(Agency agency, ItemConfig itemConfig, ItemBean itemBean) {
        // Returns false to reject a row: a picker row without attached data, a contact missing
        // either name or mobile, or a row id not listed here. For example, if Contact.parser
        // yields a name but an empty mobile, the contact row is rejected.
        switch (itemConfig.getItemId()) {
            case ITEM_ID_AGENCY:
                agency.setAgencyName(itemBean.shownContent);
                break;
            case ITEM_ID_REGION:
                if(itemBean.data == null)
                    return false;
                Region region = (Region)itemBean.data;
                agency.setDivisionId(region.getDivisionId());
                agency.setDivisionName(region.getDivisionName());
                break;
            case ITEM_ID_ADDRESS:
                if(itemBean.data == null)
                    return false;
                // Address text and coordinates are written together, so an address without a
                // chosen point never reaches the model.
                agency.setAddress(itemBean.shownContent);
                LatLng latLng = (LatLng) itemBean.data;
                agency.setLat(latLng.latitude);
                agency.setLng(latLng.longitude);
                break;
            case ITEM_ID_SUPERIOR:
                if(itemBean.data == null)
                    return false;
                Agency superior = (Agency) itemBean.data;
                agency.setCid(superior.getAgencyId());
                agency.setcName(superior.getAgencyName());
                break;
            case ITEM_ID_TYPE:
                if(itemBean.data == null)
                    return false;
                Dict dict= (Dict) itemBean.data;
                agency.setRegulatoryLevelId(dict.getDictId());
                agency.setRegulatoryLevelName(dict.getDictName());
                break;
            case ITEM_ID_CONTACT:
                Contact contact = Contact.parser(itemBean.shownContent);
                if(TextUtils.isEmpty(contact.getMobile()) || TextUtils.isEmpty(contact.getContact())){
                    return false;
                }
                agency.setContact(contact.getContact());
                agency.setMobile(contact.getMobile());
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    protected boolean onCollectFailed(Agency agency, ItemConfig errorConfig, ItemBean errorItem, boolean notTip) {
        // Only the contact row gets its own toast, and only when tips are wanted; the base still
        // handles the failure afterwards.
        if(!notTip && errorConfig.getItemId() == ITEM_ID_CONTACT)
            ToastUtil.show(R.string.err_contact_incomplete);
        return super.onCollectFailed(agency, errorConfig, errorItem, notTip);
    }

    @Override
    protected boolean collectFooterInfo(Agency model, boolean notTip) {
        // Photos are handed straight to the save presenter rather than stored on the model.
        mSaveAgency2Presenter.setPhotos(getFiles());
        return super.collectFooterInfo(model, notTip);
    }

    @Override
    protected void onEditFinish(Agency agency) {
        // Only ids and raw values are sent; the division, superior and level names set in
        // collectItem stay on the local model. On success, startTask(true) leads to the listener
        // set in onCreateViewFinish.
        mSaveAgency2Presenter.setAgencyId(agency.getAgencyId());
        mSaveAgency2Presenter.setAgencyName(agency.getAgencyName());
        mSaveAgency2Presenter.setDivisionId(agency.getDivisionId());
        mSaveAgency2Presenter.setCid(agency.getCid());
        mSaveAgency2Presenter.setRegulatoryLevelId(agency.getRegulatoryLevelId());
        mSaveAgency2Presenter.setAddress(agency.getAddress());
        mSaveAgency2Presenter.setLat(agency.getLat());
        mSaveAgency2Presenter.setLng(agency.getLng());
        mSaveAgency2Presenter.setContact(agency.getContact());
        mSaveAgency2Presenter.setMobile(agency.getMobile());
        mSaveAgency2Presenter.startTask(true);
    }

    @Override
    protected int preferFiles() {
        return 1;
    }

}
