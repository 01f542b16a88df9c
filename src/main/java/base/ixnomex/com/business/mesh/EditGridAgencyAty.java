/*
 * Edits one grid agency: its name, address with map position, contact, mobile, owning agency,
 * parent grid, an optional grid user and photos. preferDownloadPresenter loads the record, and
 * showModel puts it into the items. Pickers launched from item clicks return through
 * onActivityResult and replace item data. On save, collectItem and collectFooterInfo copy the
 * items into a GridAgency, and onEditFinish hands its fields to SaveGridAgencyPresenter. The menu
 * stays disabled from the request's start until it completes. After a successful add, the new id
 * is stored, and if a grid user was chosen the user is offered a plan assignment before the page
 * closes.
 */
package base.ixnomex.com.business.mesh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.agency.Agency;
import base.ixnomex.com.business.agency.ListAgencyAty;
import base.ixnomex.com.business.agency.address9.EditAddress9Aty;
import base.ixnomex.com.business.mesh.api.GetGridAgencyPresenter;
import base.ixnomex.com.business.mesh.api.SaveGridAgencyPresenter;
import base.ixnomex.com.business.mesh.plan.ListUserPlanAty;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.BaseEditAty;
import base.ixnomex.com.common.activity.BaseItemAty;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.activity.map.LocationAty;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnGetDataCompleteListener;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.StringUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class EditGridAgencyAty extends BaseItemAty<GridAgency> {
    /**
     * Item ids key every lookup (setContent, getConfig, getData) and every switch below, so each
     * must stay unique within this page.
     */
    private static final int ITEM_ID_NAME = 1;
    private static final int ITEM_ID_ADDRESS = 2;
    private static final int ITEM_ID_CONTACT = 3;
    private static final int ITEM_ID_MOBILE = 4;
    private static final int ITEM_ID_AGNECY = 5;
    private static final int ITEM_ID_GRID = 6;
    private static final int ITEM_ID_GRIDUSER = 7;

    /**
     * Created in onCreateViewFinish and reused for every save, so setters from an earlier attempt
     * stay on it until overwritten.
     */
    private SaveGridAgencyPresenter mSaveGridAgencyPresenter;

    /**
     * 准备创建页面的参数
     */
    @Override
    protected void onPrepareParams(Bundle savedInstanceState) {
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

        // The detail-address menu (id 1) needs an existing agency id, so it is only offered when
        // editing; add mode shows only the save menu (id 2).
        List<BaseMenuAty.Menu> menus = new ArrayList<>();
        if (!isAddMode) {
            menus.add(new BaseMenuAty.Menu(1, getString(R.string.detail_address9)));
        }
        menus.add(new BaseMenuAty.Menu(2, getString(R.string.save)));
        setMenu(menus);

        // 配置保存的Presenter
        mSaveGridAgencyPresenter = new SaveGridAgencyPresenter(this, this);
        mSaveGridAgencyPresenter.setGetDataListener(new OnGetDataSuccessListener<Long>() {
            @Override
            public void onSuccess(String tag, Long data) {
                // In add mode the Long returned by the save is taken as the new agency id and
                // stored on mShownModel, which joinPlan later reads. A grid user id of 0 means
                // none was picked, so the page finishes at once; otherwise the dialog in
                // tryJoinPlan decides what happens next.
                if (isAddMode) {
                    mShownModel.setAgencyId(data);
                    if (!tryJoinPlan(mShownModel.getGridUserId())) {
                        EditGridAgencyAty.this.finish();
                    }
                }
            }
        });
        mSaveGridAgencyPresenter.setGetDateCompleteListener(new OnGetDataCompleteListener() {
            @Override
            public void onComplete(String tag, int resultCode, Object result) {
                // Runs on completion whatever the result, undoing the setMenuEnable(false) in
                // onEditFinish so a failed save can be retried.
                setMenuEnable(true);
            }
        });
    }

    /**
     * 点击菜单操作
     */
    @Override
    protected void onMenuClick(int type, BaseMenuAty.Menu menu, int position) {
        // Menu ids are those built in onCreateViewFinish: 1 opens the detail-address editor for
        // this agency, titled with its name; any other id saves.
        if (menu.menuId == 1) {
            Intent intent = new Intent();
            intent.putExtra("INTENT_KEY_EDIT_ID", mShownModel.getAgencyId());
            intent.putExtra("KEY_BAR_TITLE", mShownModel.getAgencyName());
            EditAddress9Aty.start(EditGridAgencyAty.this, false, null, isModifiable, intent, EditAddress9Aty.class);
        } else {
            // Save path; the menu stays disabled by onEditFinish until the request completes.
            tryFinishEdit(true, true);
        }
    }

    /**
     * 配置信息
     */
    @Override
    protected List<BaseEditAty.ItemConfig> preferItemConfigs() {
        List<BaseEditAty.ItemConfig> itemConfigs = new ArrayList<>();
        itemConfigs.add(new BaseEditAty.ItemConfig()
                .setItemId(ITEM_ID_NAME)
                .setTitle(getString(R.string.detail_enterprise_name))
                .setEditable(true)
                .setNotEmpty(true));
        // Function id -1 is the map button handled in onItemIconFunctionClick; that item's data is
        // a LatLng.
        itemConfigs.add(new BaseEditAty.ItemConfig()
                .setItemId(ITEM_ID_ADDRESS)
                .setTitle(getString(R.string.detail_agency_address))
                .setEditable(true)
                .setNotEmpty(true)
                .setFuncIds(new int[]{-1})
                .setFuncIconIds(new int[]{R.drawable.icon_item_addr}));
        itemConfigs.add(new BaseEditAty.ItemConfig()
                .setItemId(ITEM_ID_CONTACT)
                .setTitle(getString(R.string.public_complain_item_complain_contact))
                .setEditable(true)
                .setNotEmpty(true));
        // Input type 3 is Android's phone input class. Function id -8 is not handled here and
        // falls through to the base class.
        itemConfigs.add(new BaseEditAty.ItemConfig()
                .setItemId(ITEM_ID_MOBILE)
                .setTitle(getString(R.string.public_complain_item_complain_mobile))
                .setEditable(true)
                .setNotEmpty(true)
                .setInputType(3)
                .setFuncIds(new int[]{-8})
                .setFuncIconIds(new int[]{R.drawable.ic_phone_display}));
        // The owning agency is chosen through a picker rather than typed, and can only be changed
        // while adding.
        itemConfigs.add(new BaseEditAty.ItemConfig()
                .setItemId(ITEM_ID_AGNECY)
                .setTitle(getString(R.string.user_agency))
                .setEditable(false)
                .setModifiable(isAddMode)
                .setNotEmpty(true));
        itemConfigs.add(new BaseEditAty.ItemConfig()
                .setItemId(ITEM_ID_GRID)
                .setTitle(getString(R.string.mesh_parent_grid))
                .setEditable(false)
                .setNotEmpty(true));
        // The only optional item; when left empty, collectItem saves grid user id 0.
        BaseEditAty.ItemConfig gridUserConfig = new BaseEditAty.ItemConfig()
                .setItemId(ITEM_ID_GRIDUSER)
                .setTitle(getString(R.string.mesh_user))
                .setHint(getString(R.string.mesh_user_task_depend))
                .setEditable(false)
                .setNotEmpty(false);
        itemConfigs.add(gridUserConfig);
        return itemConfigs;
    }

    /**
     * 指定下载对象
     */
    @Override
    protected BasePresenter preferDownloadPresenter() {
        GetGridAgencyPresenter getGridAgencyPresenter = new GetGridAgencyPresenter(this, this);
        // Without the extra, id 0 is requested.
        getGridAgencyPresenter.setGridAgencyId(getIntent().getLongExtra("INTENT_KEY_AGENCY_ID", 0L));
        return getGridAgencyPresenter;
    }

    /**
     * 指定页面数据
     */
    @Override
    protected GridAgency preferShownModel(GridAgency inputTModel) {
        // The incoming model is ignored; the page starts from an empty GridAgency.
        GridAgency model = new GridAgency();
        return model;
    }

    /**
     * 配置可显示的文件数
     */
    @Override
    protected int preferFiles() {
        return 1;
    }

    /**
     * 显示数据
     */
    @Override
    protected void showModel(GridAgency model) {
        setContent(ITEM_ID_NAME, model.getAgencyName());
        // The address item carries the position as a LatLng so the map picker and collectItem can
        // read coordinates alongside the text.
        setData(getConfig(ITEM_ID_ADDRESS), new ItemBean(model.getAddress(), new LatLng(model.getLat(), model.getLng())));
        setContent(ITEM_ID_CONTACT, model.getContact());
        // The item shows the number as returned by StringUtil.protectPhoneNumber; onSetClearText
        // restores the stored number.
        setContent(ITEM_ID_MOBILE, StringUtil.protectPhoneNumber(model.getMobile()));

        setContent(ITEM_ID_AGNECY, model.getBelongAgencyName());
        // Only the grid id is stored on this Agency, because the grid-user picker and the grid
        // comparison in onActivityResult read only the id.
        Agency grid = new Agency();
        grid.setAgencyId(model.getGridId());
        setData(getConfig(ITEM_ID_GRID), new ItemBean(model.getGridName(), grid));
        setContent(ITEM_ID_GRIDUSER, model.getGridUserName());
        setFiles(StringUtil.toStringList(model.getPhotos()));
    }

    @Override
    protected boolean preferShowSaveButton() {
        return false;
    }

    @Override
    protected void onItemContentClick(BaseEditAty.ItemConfig itemConfig, TextView tvContent) {
        // Each picker uses its own request code, which onActivityResult matches: 50009 agency,
        // 50010 grid, 50011 grid user.
        switch (itemConfig.getItemId()) {
            case ITEM_ID_AGNECY:
                ListAgencyAty.selectAgency(EditGridAgencyAty.this, 1, 50009);
                break;

            case ITEM_ID_GRID:
                // The load type comes from the extra "INTENG_KEY_LOAD_TYPE" as spelled, defaulting
                // to 2 when absent.
                int loadType = getIntent().getIntExtra("INTENG_KEY_LOAD_TYPE", 2);
                ListGridAty.selectGrid(EditGridAgencyAty.this, 50010, loadType);
                break;

            case ITEM_ID_GRIDUSER:
                Agency grid = (Agency) getData(ITEM_ID_GRID).data;
                // Grid users are listed per grid, so the tap does nothing while the grid id is 0,
                // for example before any grid has been picked.
                if (grid.getAgencyId() != 0) {
                    ListGridUserAty.selectGridUser(EditGridAgencyAty.this, 50011, grid.getAgencyId());
                }

                break;
        }
    }

    /**
     * 点击功能按钮
     */
    @Override
    protected boolean onItemIconFunctionClick(BaseEditAty.ItemConfig itemConfig, int funcIconId, TextView tvContent) {
        boolean isClicked;
        switch (itemConfig.getItemId()) {
            case ITEM_ID_ADDRESS:
                // The item's data is the LatLng set by showModel or by the 50007 result, and is
                // passed to LocationAty together with the shown address text.
                BaseItemAty<GridAgency>.ItemBean addressData = getData(itemConfig.getItemId());
                LatLng latLng = (LatLng) addressData.data;
                startActivityForResult(EditGridAgencyAty.this,
                        50007,
                        LocationAty.class,
                        new Intent()
                                .putExtra("INTENT_KEY_LOCATION_TYPE", 3)
                                .putExtra("INTENT_KEY_LOCATION_LAT", latLng.latitude)
                                .putExtra("INTENT_KEY_LOCATION_LNG", latLng.longitude)
                                .putExtra("INTENT_KEY_LOCATION_ADDR", addressData.shownContent));
                // Returning true tells the caller the click was handled; other items defer to the
                // base class.
                isClicked = true;
                break;

            default:
                isClicked = super.onItemIconFunctionClick(itemConfig, funcIconId, tvContent);
                break;
        }
        return isClicked;
    }

    /**
     * 配置设置空文字时的运行内容
     */
    @Override
    protected boolean onSetClearText(BaseEditAty.ItemConfig itemConfig) {
        // Ignores which item is cleared and always refills the mobile item with the stored number.
        // It returns true unconditionally.
        setContent(ITEM_ID_MOBILE, mShownModel.getMobile());
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data leave every item unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 50007:
                    String address = data.getStringExtra("INTENT_KEY_LOCATION_ADDR");
                    // When an extra is missing, these fixed coordinates are used instead.
                    LatLng latLng = new LatLng(data.getDoubleExtra("INTENT_KEY_LOCATION_LAT", 39.915156),
                            data.getDoubleExtra("INTENT_KEY_LOCATION_LNG", 116.404269));
                    setData(getConfig(ITEM_ID_ADDRESS), new ItemBean(address, latLng));

                    break;

                case 50009:
                    Agency agency = new Agency();
                    // The picked agency becomes the item's data, and collectItem later reads its
                    // id and name.
                    agency.setAgencyId(data.getLongExtra("INTENT_KEY_AGENCY_ID", 0));
                    agency.setAgencyName(data.getStringExtra("INTENT_KEY_AGENCY_NAME"));
                    setData(getConfig(ITEM_ID_AGNECY), new ItemBean(agency.getAgencyName(), agency));
                    break;

                case 50010:
                    Agency shownGrid = new Agency();
                    shownGrid.setAgencyId(data.getLongExtra("INTENT_KEY_GIRD_ID", 0));
                    shownGrid.setAgencyName(data.getStringExtra("INTENT_KEY_GRID_NAME"));
                    // Compared against the grid currently shown.
                    // Picking that same grid again changes nothing. Picking another grid replaces
                    // the item and empties the grid user, because the user picker is scoped
                    // to a grid id.
                    Agency currentGrid = (Agency) getData(ITEM_ID_GRID).data;
                    if (shownGrid.getAgencyId() != currentGrid.getAgencyId()) {
                        setData(getConfig(ITEM_ID_GRID), new ItemBean(shownGrid.getAgencyName(), shownGrid));
                        // The grid user item is reset with null data, which collectItem turns into
                        // user id 0.
                        setData(getConfig(ITEM_ID_GRIDUSER), new ItemBean("", (GridUser) null));
                    }
                    break;

                case 50011:
                    GridUser gridUser = new GridUser();
                    gridUser.setUserId(data.getLongExtra("INTENT_KEY_USER_ID", 0));
                    gridUser.setName(data.getStringExtra("INTENT_KEY_USER_NAME"));
                    setData(getConfig(ITEM_ID_GRIDUSER), new ItemBean(gridUser.getName(), gridUser));
                    break;

                case 50012:
                    // The chosen plan id is only logged; returning from the plan list closes the
                    // page.
                    long planId = data.getLongExtra("INTENT_KEY_SELECT_PLAN_ID", 0);
                    LogUtil.logd("select planId = " + planId);
                    finish();
                    break;
            }
        }
    }

    @Override
    protected boolean collectItem(GridAgency model, BaseEditAty.ItemConfig itemConfig, BaseItemAty<GridAgency>.ItemBean itemData) {
        switch (itemConfig.getItemId()) {
            case ITEM_ID_NAME:
                // Returning true accepts the item; a false return marks it as failed.
                model.setAgencyName((String) itemData.shownContent);
                return true;

            case ITEM_ID_ADDRESS:
                model.setAddress((String) itemData.shownContent);
                LatLng latLng = (LatLng) itemData.data;
                model.setLat(latLng.latitude);
                model.setLng(latLng.longitude);
                return true;

            case ITEM_ID_CONTACT:
                model.setContact((String) itemData.shownContent);
                return true;

            case ITEM_ID_MOBILE:
                // A number rejected by StringUtil.isPhoneNumber falls to return false, and
                // onCollectFailed then shows err_phone_number unless ignoreCheck is set.
                if (StringUtil.isPhoneNumber((String) itemData.shownContent)) {
                    model.setMobile((String) itemData.shownContent);
                    return true;
                }
                break;

            case ITEM_ID_AGNECY:
                Agency agency = (Agency) itemData.data;
                model.setBelongAgencyId(agency.getAgencyId());
                model.setBelongAgencyName(agency.getAgencyName());
                return true;

            case ITEM_ID_GRID:
                Agency grid = (Agency) itemData.data;
                model.setGridId(grid.getAgencyId());
                model.setGridName(grid.getAgencyName());
                return true;

            case ITEM_ID_GRIDUSER:
                GridUser gridUser = (GridUser) itemData.data;
                // Data is null after a grid change or when no user was picked. Id 0 then makes
                // tryJoinPlan skip the plan dialog after an add.
                if (gridUser != null) {
                    model.setGridUserId(gridUser.getUserId());
                    model.setGridUserName(gridUser.getName());
                } else {
                    model.setGridUserId(0);
                    model.setGridUserName(null);
                }

                return true;

        }

        return false;
    }

    @Override
    protected boolean onCollectFailed(GridAgency model, BaseEditAty.ItemConfig itemConfig, BaseItemAty<GridAgency>.ItemBean itemData, boolean ignoreCheck) {
        // The phone-number toast is only shown when checks are active; the base class result is
        // returned in every case.
        if (!ignoreCheck) {
            switch (itemConfig.getItemId()) {
                case ITEM_ID_MOBILE:
                    ToastUtil.show(R.string.err_phone_number);
                    break;
            }
        }
        return super.onCollectFailed(model, itemConfig, itemData, ignoreCheck);
    }

    @Override
    protected boolean collectFooterInfo(GridAgency model, boolean ignoreCheck) {
        // Photos travel on the presenter rather than on the model, so this must run before
        // onEditFinish starts the task.
        mSaveGridAgencyPresenter.setPhotos(getFiles());
        return super.collectFooterInfo(model, ignoreCheck);
    }

    @Override
    protected void onEditFinish(GridAgency model) {
        // Only ids are sent for the owning agency, grid and grid user; their names stay on the
        // model.
        mSaveGridAgencyPresenter.setGridAgencyId(model.getAgencyId());
        mSaveGridAgencyPresenter.setGridAgencyName(model.getAgencyName());
        mSaveGridAgencyPresenter.setAddress(model.getAddress());
        mSaveGridAgencyPresenter.setLng(model.getLng());
        mSaveGridAgencyPresenter.setLat(model.getLat());
        mSaveGridAgencyPresenter.setContact(model.getContact());
        mSaveGridAgencyPresenter.setMobile(model.getMobile());
        mSaveGridAgencyPresenter.setBelongAgencyId(model.getBelongAgencyId());
        mSaveGridAgencyPresenter.setGridId(model.getGridId());
        mSaveGridAgencyPresenter.setGridUserId(model.getGridUserId());
        mSaveGridAgencyPresenter.startTask(true);
        // Disabled here and re-enabled in the completion listener, so the request cannot be sent
        // twice while it runs.
        setMenuEnable(false);
    }

    /**
     * @param gridUserId 网格员ID
     * @return true    已提示分配计划
     * false   网格员ID为0
     */
    private boolean tryJoinPlan(final long gridUserId) {
        // Returns false with no dialog for id 0, which lets the save listener finish the page.
        // Confirming the dialog opens the plan list through joinPlan.
        if (gridUserId == 0) {
            return false;
        } else {
            DialogHelper.showDialog(EditGridAgencyAty.this,
                    getString(R.string.err_save_success),
                    getString(R.string.mesh_assign_plan),
                    new DialogHelper.DialogSuccessListener() {
                        @Override
                        public void onDialogConfirm() {
                            joinPlan(gridUserId);
                        }
                    });
            return true;
        }
    }

    private void joinPlan(long gridUserId) {
        // Request code 50012 makes onActivityResult close this page once a plan is chosen; the
        // agency id is the one saved after the add.
        BaseAty.startActivityForResult(EditGridAgencyAty.this,
                50012,
                ListUserPlanAty.class,
                new Intent().putExtra("INTENT_KEY_GRIDUSER_ID", gridUserId)
                        .putExtra("INTENT_KEY_AGENCY_ID", mShownModel.getAgencyId()));
    }
}
