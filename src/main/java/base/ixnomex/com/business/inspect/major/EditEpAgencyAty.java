/*
 * Presents one agency record as editable rows and saves changes back through a presenter.
 * GetAgencyPresenter loads the record by the id in the launching intent, and showModel copies its
 * fields into rows. On save, collectItem reads each row back into the model, then onEditFinish
 * hands the fields to SaveAgencyPresenter and starts its task. The address row keeps a LatLng
 * beside its text, filled either from the model or from the map picker result that mLocationResult
 * receives. A successful save closes the screen in add mode; otherwise it refreshes the model's
 * photos and passes the model to NotifyCenter.
 */
package base.ixnomex.com.business.inspect.major;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.agency.Agency;
import base.ixnomex.com.business.agency.Contact;
import base.ixnomex.com.business.agency.address9.EditAddress9Aty;
import base.ixnomex.com.business.agency.region.GetAgencyPresenter;
import base.ixnomex.com.business.agency.region.SaveAgencyPresenter;
import base.ixnomex.com.common.activity.BaseEditAty;
import base.ixnomex.com.common.activity.BaseItemAty;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.activity.OnAtyResultListener;
import base.ixnomex.com.common.activity.map.LocationAty;
import base.ixnomex.com.common.model.base.Photo;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.NotifyCenter;
import base.ixnomex.com.common.utils.StringUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class EditEpAgencyAty extends BaseItemAty<Agency> {
    /**
     * Row ids key every setContent, getConfig and collectItem case, so they must stay distinct;
     * the later ones chain from ITEM_ID_PARENT, giving 3, 4, 5 and 6 for type, address, contact
     * and found time.
     */
    private static final int ITEM_ID_AGENCY = 1;        /* 单位名称 */
    private static final int ITEM_ID_PARENT = 2;        /* 所在单位 */
    private static final int ITEM_ID_TYPE = ITEM_ID_PARENT + 1;  /* 单位类型 */
    private static final int ITEM_ID_ADDRESS = ITEM_ID_TYPE + 1;  /* 地址 */
    private static final int ITEM_ID_CONTACT = ITEM_ID_ADDRESS + 1; /* 联系人 */
    private static final int ITEM_ID_FOUND_TIME = ITEM_ID_CONTACT + 1; /* 成立时间 */

    /**
     * Created in onCreateViewFinish, so collectFooterInfo and onEditFinish rely on that method
     * having run first.
     */
    private SaveAgencyPresenter mSaveAgencyPresenter;

    @Override
    protected void onPrepareParams(Bundle savedInstanceState) {
        // The style assignments below come after the base call, so they replace any values the
        // base gave mItemStyle.
        super.onPrepareParams(savedInstanceState);

        mItemStyle.layoutType = 0;
        mItemStyle.edgePadding = new int[]{R.dimen.edge_distance_middle_plus, 0, R.dimen.edge_distance_middle_plus, 0};
        mItemStyle.titlePadding = new int[]{0, R.dimen.edge_distance_middle_plus, R.dimen.edge_distance_middle_plus, R.dimen.edge_distance_middle_plus};
        mItemStyle.contentPadding = new int[]{0, R.dimen.edge_distance_middle_plus, 0, R.dimen.edge_distance_middle_plus};
        mItemStyle.iconPadding = new int[]{R.dimen.edge_distance_middle, R.dimen.edge_distance_middle_plus, R.dimen.edge_distance_middle, R.dimen.edge_distance_middle_plus};
        mItemStyle.titleSize = R.dimen.text_size_middle;
        mItemStyle.contentSize = R.dimen.text_size_middle;
        mItemStyle.titleColor = R.color.text_title;
        mItemStyle.contentColor = R.color.text_title;
        mItemStyle.textBackground = R.drawable.selector_editor_dash_line;
    }

    @Override
    protected void onCreateViewFinish() {
        super.onCreateViewFinish();

        List<BaseMenuAty.Menu> menus = new ArrayList<>();
        // In add mode only the save entry exists, so the branch in onMenuClick that passes
        // mShownModel's agency id is reached only when editing an existing agency.
        if (!isAddMode) {
            menus.add(new BaseMenuAty.Menu(1, getString(R.string.detail_address9)));
        }
        menus.add(new BaseMenuAty.Menu(2, getString(R.string.save)));
        setMenu(menus);

        mSaveAgencyPresenter = new SaveAgencyPresenter(this, this);
        // Runs after a successful save: add mode leaves the screen, while edit mode stays open and
        // passes the saved model to NotifyCenter.trigger with event 1007.
        mSaveAgencyPresenter.setGetDataListener(new OnGetDataSuccessListener() {
            @Override
            public void onSuccess(String successMsg, Object object) {
                if (isAddMode) {
                    finish();
                } else {
                    // Before the model is passed on, its photos are replaced by the paths from
                    // getRemotePhotos, each wrapped by ofPhotoList.
                    mShownModel.setPhotos(ofPhotoList(mSaveAgencyPresenter.getRemotePhotos()));
                    NotifyCenter.trigger(1007, 1, 0, mShownModel, null);
                }
            }
        });
        // Registers mLocationResult so the picker started in onItemIconFunctionClick with request
        // code 50007 can update the address row.
        addActivityResultListener(mLocationResult);
    }

    /**
     * Wraps each path in a Photo with id 0, keeping input order; an empty list gives an empty
     * list, and a null list throws NullPointerException at the loop.
     */
    private List<Photo> ofPhotoList(List<String> photos) {
        List<Photo> list = new ArrayList<>();
        for (String photo : photos) {
            Photo p = new Photo(0L, photo);
            list.add(p);
        }

        return list;
    }

    @Override
    protected void onMenuClick(int menuType, BaseMenuAty.Menu menu, int position) {
        // Menu id 1 opens the address9 editor with the agency's id and name as extras; any other
        // id, here the save entry with id 2, calls tryFinishEdit.
        if (menu.menuId == 1) {
            Intent intent = new Intent();
            intent.putExtra("INTENT_KEY_EDIT_ID", mShownModel.getAgencyId());
            intent.putExtra("KEY_BAR_TITLE", mShownModel.getAgencyName());
            EditAddress9Aty.start(this, false, null, isModifiable, intent, EditAddress9Aty.class);
        } else {
            tryFinishEdit(true, true);
        }
    }

    @Override
    protected boolean preferShowSaveButton() {
        // Saving goes through the menu entry built in onCreateViewFinish instead.
        return false;
    }

    @Override
    protected int preferFiles() {
        return 1;
    }

    @Override
    protected List<BaseEditAty.ItemConfig> preferItemConfigs() {
        // Rows appear in list order, and every item id here needs a case in collectItem, since an
        // id with no case makes collectItem return false.
        List<BaseEditAty.ItemConfig> data = new ArrayList<>();

        // 单位名称
        data.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_AGENCY)
                .setTitle(getString(R.string.detail_enterprise_name)).setEditable(true).setModifiable(false).setNotEmpty(true));

        data.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_PARENT)
                .setTitle(getString(R.string.detail_agency_parent)).setModifiable(false).setNotEmpty(true));

        data.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_TYPE)
                .setTitle(getString(R.string.detail_agency_type)).setModifiable(false).setNotEmpty(true));

        // Function id -1 puts the address icon on this row; onItemIconFunctionClick matches the
        // row by item id, not function id, and opens the map picker.
        data.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_ADDRESS)
                .setTitle(getString(R.string.detail_agency_address)).setModifiable(true).setEditable(true).setNotEmpty(true)
                .setFuncIds(new int[]{-1}).setFuncIconIds(new int[]{R.drawable.icon_item_addr}));

        // Only the address row is handled in onItemIconFunctionClick, so the phone icon's function
        // id -8 goes to the base class.
        data.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_CONTACT)
                .setTitle(getString(R.string.detail_agency_contact)).setEditable(true).setModifiable(false).setNotEmpty(true)
                .setHint(getString(R.string.detail_agency_contact_hint))
                .setFuncIds(new int[]{-8}).setFuncIconIds(new int[]{R.drawable.ic_phone_display}));

        // Not typed directly: onItemContentClick opens a date picker for this row, and it may stay
        // blank since notEmpty is false.
        data.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_FOUND_TIME)
                .setTitle(getString(R.string.detail_agency_found_time)).setEditable(false).setNotEmpty(false));

        return data;
    }

    @Override
    protected BasePresenter preferDownloadPresenter() {
        GetAgencyPresenter getPresenter = new GetAgencyPresenter(this, this);
        getPresenter.setAgencyId(getIntent().getLongExtra("INTENT_KEY_EDIT_ID", 0));
        return getPresenter;
    }

    @Override
    protected Agency preferShownModel(Agency inputTModel) {
        // Returns a new Agency filled by copy from the input; a null input yields an empty Agency.
        Agency model = new Agency();
        if (inputTModel != null) {
            model.copy(inputTModel);
        }
        return model;
    }

    @Override
    protected void showModel(Agency model) {
        mTitle.setText(model.isEnterprise() ? R.string.detail_agency_enterprise : R.string.detail_agency_agency);

        setContent(ITEM_ID_AGENCY, model.getAgencyName());
        setContent(ITEM_ID_PARENT, model.getParentName());
        setContent(ITEM_ID_TYPE, model.getAgencyTypeName());

        // The ItemBean carries the LatLng as its data; collectItem and onItemIconFunctionClick
        // cast that data back, so whatever is stored there must be a LatLng.
        setData(getConfig(ITEM_ID_ADDRESS), new ItemBean(model.getAddress(), new LatLng(model.getLat(), model.getLng())));

        // Display uses the three-argument form, while onSetClearText refills the row with the
        // two-argument form; collectItem splits the row text back into name and mobile with
        // Contact.parser.
        setContent(ITEM_ID_CONTACT, Contact.from(model.getContact(), model.getMobile(), true));
        setContent(ITEM_ID_FOUND_TIME, model.getCompanySetUpTime());

        setFiles(StringUtil.toStringList(model.getPhotos()));
        // Runs after every row is filled, so clearing the building list does not change what is
        // shown.
        model.setBuildingList(null);
    }

    @Override
    protected boolean onItemIconFunctionClick(BaseEditAty.ItemConfig config, int funcId, TextView contentView) {
        if (config.getItemId() == ITEM_ID_ADDRESS) {
            // The row's current text and coordinates are handed to the picker so it opens at the
            // address already shown.
            ItemBean addrData = getData(config.getItemId());
            LatLng latLng = (LatLng) addrData.data;
            // open the map picker; the result arrives in mLocationResult
            startActivityForResult(this, 50007, LocationAty.class,
                    new Intent().putExtra("INTENT_KEY_LOCATION_TYPE", 3)
                            .putExtra("INTENT_KEY_LOCATION_LAT", latLng.latitude)
                            .putExtra("INTENT_KEY_LOCATION_LNG", latLng.longitude)
                            .putExtra("INTENT_KEY_LOCATION_ADDR", addrData.shownContent));
            // Returning true reports the click as handled; clicks on other rows go to the base
            // handler below.
            return true;
        }

        return super.onItemIconFunctionClick(config, funcId, contentView);
    }

    @Override
    protected void onItemContentClick(BaseEditAty.ItemConfig config, TextView contentView) {
        // Only the found time row reacts to content clicks, and the base handler is not called for
        // any row.
        if (config.getItemId() == ITEM_ID_FOUND_TIME) {
            super.selectDate(config);
        }
    }

    @Override
    protected boolean onSetClearText(BaseEditAty.ItemConfig config) {
        // Ignores which row is being cleared and always rewrites the contact row from the model's
        // stored name and mobile, then returns true.
        setContent(ITEM_ID_CONTACT, Contact.from(mShownModel.getContact(), mShownModel.getMobile()));
        return true;
    }

    @Override
    protected boolean collectItem(Agency model, BaseEditAty.ItemConfig config, BaseItemAty<Agency>.ItemBean itemBean) {
        // Returns true once a row's value is accepted into the model; an unlisted item id or an
        // incomplete contact returns false.
        switch (config.getItemId()) {
            case ITEM_ID_AGENCY:
                model.setAgencyName(itemBean.shownContent);
                return true;

            case ITEM_ID_PARENT:
            // Parent and type rows are read-only here, so the model keeps whatever values it
            // already holds for them.
            case ITEM_ID_TYPE:
                return true;

            case ITEM_ID_ADDRESS:
                model.setAddress(itemBean.shownContent);

                // The cast holds because showModel and mLocationResult both store a LatLng as this
                // row's data.
                LatLng latLng = (LatLng) itemBean.data;
                model.setLat(latLng.latitude);
                model.setLng(latLng.longitude);

                return true;

            case ITEM_ID_CONTACT:
                Contact contact = Contact.parser(itemBean.shownContent);
                // Both parts are required: for example, text that parses to a name with an empty
                // mobile returns false and leaves the model's contact and mobile unchanged.
                if (TextUtils.isEmpty(contact.getMobile()) || TextUtils.isEmpty(contact.getContact())) {
                    return false;
                }
                model.setContact(contact.getContact());
                model.setMobile(contact.getMobile());

                return true;

            case ITEM_ID_FOUND_TIME:
                model.setCompanySetUpTime(itemBean.shownContent);
                return true;
        }

        return false;
    }

    @Override
    protected boolean onCollectFailed(Agency model, BaseEditAty.ItemConfig config, BaseItemAty<Agency>.ItemBean itemBean, boolean ignoreErr) {
        // The contact toast shows only when ignoreErr is false. The base handling runs in both cases.
        if (!ignoreErr && config.getItemId() == ITEM_ID_CONTACT) {
            ToastUtil.show(R.string.err_contact_incomplete);
        }

        return super.onCollectFailed(model, config, itemBean, ignoreErr);
    }

    @Override
    protected boolean collectFooterInfo(Agency model, boolean ignoreErr) {
        // Photos reach the save presenter only here, not in onEditFinish, so the presenter holds
        // the current files only if this runs before onEditFinish starts the task.
        mSaveAgencyPresenter.setPhotos(getFiles());
        return super.collectFooterInfo(model, ignoreErr);
    }

    @Override
    protected void onEditFinish(Agency model) {
        // Copies the collected fields into the presenter before starting the save; photos were set
        // separately in collectFooterInfo.
        mSaveAgencyPresenter.setAgencyId(model.getAgencyId());
        mSaveAgencyPresenter.setAgencyName(model.getAgencyName());
        mSaveAgencyPresenter.setParentId(model.getParentId());
        mSaveAgencyPresenter.setAgencyType(model.getAgencyType());
        mSaveAgencyPresenter.setAddress(model.getAddress());
        mSaveAgencyPresenter.setLng(model.getLng());
        mSaveAgencyPresenter.setLat(model.getLat());
        mSaveAgencyPresenter.setContact(model.getContact());
        mSaveAgencyPresenter.setMobile(model.getMobile());
        mSaveAgencyPresenter.setCompanySetUpTime(model.getCompanySetUpTime());
        mSaveAgencyPresenter.startTask(true);
    }

    /**
     * Acts only on a successful picker result with request code 50007, replacing the address row's
     * text and LatLng; missing coordinate extras default to 0.
     */
    private OnAtyResultListener mLocationResult = new OnAtyResultListener() {
        @Override
        public boolean onActivityResult(int activeId, int reuqestCode, int resultCode, Intent data) {
            if (reuqestCode == 50007 && resultCode == RESULT_OK) {
                String addr = data.getStringExtra("INTENT_KEY_LOCATION_ADDR");

                double lat = data.getDoubleExtra("INTENT_KEY_LOCATION_LAT", 0);
                double lng = data.getDoubleExtra("INTENT_KEY_LOCATION_LNG", 0);
                LatLng latLng = new LatLng(lat, lng);
                setData(getConfig(ITEM_ID_ADDRESS), new ItemBean(addr, latLng));

            }

            // Returns true for every result, including request codes it ignored.
            return true;
        }

        @Override
        public void setActiveId(int activeId) {

        }
    };
}
