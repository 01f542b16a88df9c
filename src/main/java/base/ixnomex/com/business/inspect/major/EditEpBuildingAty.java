/*
 * Edits one building that belongs to an agency as a list of rows and saves it through
 * SaveBuildingPresenter. GetBuildingPresenter is set up to load the building by the id in the
 * intent, while preferShownModel starts from a new building holding only the agency id and name
 * from the intent. showModel fills the rows, collectItem reads them back into the model, and
 * onEditFinish copies the fields to the presenter and starts the save. A successful save closes
 * the screen in add mode; otherwise it passes the model to NotifyCenter.
 */
package base.ixnomex.com.business.inspect.major;

import android.os.Bundle;
import android.text.InputType;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.activity.BasePoiItemAty;
import base.ixnomex.com.business.agency.building.Building;
import base.ixnomex.com.business.agency.building.GetBuildingPresenter;
import base.ixnomex.com.business.agency.building.SaveBuildingPresenter;
import base.ixnomex.com.common.activity.BaseEditAty;
import base.ixnomex.com.common.activity.BaseItemAty;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.NotifyCenter;
import base.ixnomex.com.common.utils.NumberUtil;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class EditEpBuildingAty extends BasePoiItemAty<Building> {
    /**
     * Ids run from 1 to 10 in declaration order, each one more than the last, so
     * ITEM_ID_FIRERATING is 10; they key the rows in showModel and collectItem and must stay
     * distinct.
     */
    private static final int ITEM_ID_AGENCY = 1;
    private static final int ITEM_ID_BUILDING = ITEM_ID_AGENCY + 1;
    private static final int ITEM_ID_ADDRESS = ITEM_ID_BUILDING + 1;
    private static final int ITEM_ID_TOP = ITEM_ID_ADDRESS + 1;
    private static final int ITEM_ID_UNDERGROUND = ITEM_ID_TOP + 1;
    private static final int ITEM_ID_AREA = ITEM_ID_UNDERGROUND + 1;
    private static final int ITEM_ID_HEIGHT = ITEM_ID_AREA + 1;
    private static final int ITEM_ID_BUILD_DATE = ITEM_ID_HEIGHT + 1;
    private static final int ITEM_ID_STRUCT = ITEM_ID_BUILD_DATE + 1;
    private static final int ITEM_ID_FIRERATING = ITEM_ID_STRUCT + 1;

    /**
     * Created in onCreateViewFinish and used by onEditFinish, so the save path needs that setup to
     * have run first.
     */
    private SaveBuildingPresenter mSaveBuildingPresenter;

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
    protected String preferTitle() {
        return getString(R.string.detail_building);
    }

    @Override
    protected List<BaseEditAty.ItemConfig> preferItemConfigs() {
        // Rows appear in list order; any id added here also needs a case in collectItem, or
        // collecting that row returns false.
        List<BaseEditAty.ItemConfig> data = new ArrayList<>();
        data.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_AGENCY)
                .setTitle(getString(R.string.detail_agency_parent)).setModifiable(false).setNotEmpty(true));

        data.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_BUILDING)
                .setTitle(getString(R.string.detail_building_name)).setEditable(true).setNotEmpty(true));

        // Function id -1 puts the address icon on this row; this class does not override
        // onItemIconFunctionClick, so the click is handled by BasePoiItemAty.
        data.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_ADDRESS)
                .setTitle(getString(R.string.detail_building_address)).setModifiable(true).setEditable(true).setNotEmpty(true)
                .setFuncIds(new int[]{-1}).setFuncIconIds(new int[]{R.drawable.icon_item_addr}));

        // Floor counts accept whole numbers only, while area and height below add the decimal flag
        // and may be left empty.
        data.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_TOP)
                .setTitle(getString(R.string.detail_building_top)).setEditable(true).setInputType(InputType.TYPE_CLASS_NUMBER).setNotEmpty(true));

        data.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_UNDERGROUND)
                .setTitle(getString(R.string.detail_building_underground)).setEditable(true).setInputType(InputType.TYPE_CLASS_NUMBER).setNotEmpty(true));

        data.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_AREA)
                .setTitle(getString(R.string.detail_building_area)).setEditable(true).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL).setNotEmpty(false));

        data.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_HEIGHT)
                .setTitle(getString(R.string.detail_building_height)).setEditable(true).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL).setNotEmpty(false));

        data.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_BUILD_DATE)
                .setTitle(getString(R.string.detail_building_build_date)).setEditable(false).setNotEmpty(false));

        // Structure type and fire rating rows are read-only and are created only when editing an
        // existing building, never in add mode.
        if (!isAddMode) {
            data.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_STRUCT)
                    .setTitle(getString(R.string.detail_building_struct)).setModifiable(false).setNotEmpty(false));

            data.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_FIRERATING)
                    .setTitle(getString(R.string.detail_building_firerating)).setModifiable(false).setNotEmpty(false));
        }

        return data;
    }

    @Override
    protected BasePresenter preferDownloadPresenter() {
        GetBuildingPresenter presenter = new GetBuildingPresenter(this, this);
        // A missing extra gives building id 0.
        presenter.setBuildingId(getIntent().getLongExtra("INTENT_KEY_EDIT_ID", 0));
        return presenter;
    }

    @Override
    protected Building preferShownModel(Building inputTModel) {
        // The input model is ignored: the shown model always starts as a new Building holding only
        // the agency id from the intent, 0 if absent, and the agency name, null if absent.
        Building build = new Building();
        build.setAgencyId(getIntent().getLongExtra("INTENT_KEY_AGENCY_ID", 0));
        build.setAgencyName(getIntent().getStringExtra("INTENT_KEY_AGENCY_NAME"));

        return build;
    }

    @Override
    protected void onCreateViewFinish() {
        super.onCreateViewFinish();

        // The save entry appears only when the screen is modifiable; onMenuClick saves whichever
        // entry is clicked.
        if (isModifiable) {
            setMenu(new BaseMenuAty.Menu(1, getString(R.string.save)));
        }
        mSaveBuildingPresenter = new SaveBuildingPresenter(this, this);
        mSaveBuildingPresenter.setGetDataListener(new OnGetDataSuccessListener() {
            @Override
            public void onSuccess(String successMsg, Object object) {
                // Add mode leaves the screen after saving, while edit mode stays open and passes
                // the shown model to NotifyCenter with event 1007 and argument 2.
                if (isAddMode) {
                    finish();
                } else {
                    NotifyCenter.trigger(1007, 2, 0, mShownModel, null);
                }
            }
        });

        // Photo selection is switched off here; the null check skips this when no photo view
        // exists.
        if (mSelectPhotoView != null) {
            mSelectPhotoView.setEnabled(false);
        }
    }

    @Override
    protected void onMenuClick(int menuType, BaseMenuAty.Menu menu, int position) {
        tryFinishEdit(true, true);
    }

    @Override
    protected boolean preferShowSaveButton() {
        return false;
    }

    @Override
    protected void showModel(Building model) {
        setContent(ITEM_ID_AGENCY, model.getAgencyName());

        setContent(ITEM_ID_BUILDING, model.getBuildingName());

        // The three-argument setContent stores the LatLng with the address text, and collectItem
        // later casts the row data back to LatLng.
        setContent(ITEM_ID_ADDRESS, model.getAddress(), new LatLng(model.getLat(), model.getLng()));

        // The second argument to NumberUtil.toString is !isAddMode for floors above ground, area
        // and height but fixed true for underground floors, so only those three can format
        // differently between add and edit mode.
        setContent(ITEM_ID_TOP, NumberUtil.toString(model.getGroundLayer(), !isAddMode));
        setContent(ITEM_ID_UNDERGROUND, NumberUtil.toString(model.getUndergroundLayer(), true));
        setContent(ITEM_ID_AREA, NumberUtil.toString(model.getBuiltArea(), !isAddMode));
        setContent(ITEM_ID_HEIGHT, NumberUtil.toString(model.getBuildingHeight(), !isAddMode));
        setContent(ITEM_ID_BUILD_DATE, model.getDateOfConstruction());
        setContent(ITEM_ID_STRUCT, model.getStructureType());
        setContent(ITEM_ID_FIRERATING, model.getFireRating());
    }

    @Override
    protected void onItemContentClick(BaseEditAty.ItemConfig config, TextView contentView) {
        // Only the construction date row reacts to content clicks, opening the base date picker.
        if (config.getItemId() == ITEM_ID_BUILD_DATE) {
            super.selectDate(config);
        }
    }

    @Override
    protected boolean collectItem(Building model, BaseEditAty.ItemConfig config, BaseItemAty<Building>.ItemBean itemBean) {
        // Accepted rows return true; an item id with no case returns false.
        switch (config.getItemId()) {
            case ITEM_ID_ADDRESS: {
                model.setAddress(itemBean.shownContent);

                LatLng latLng = (LatLng) itemBean.data;
                model.setLat(latLng.latitude);
                model.setLng(latLng.longitude);

                return true;
            }

            case ITEM_ID_AGENCY: {
                return true;
            }

            case ITEM_ID_BUILDING: {
                model.setBuildingName(itemBean.shownContent);
                return true;
            }

            // Structure type and fire rating are display-only here; the ids sent in onEditFinish
            // come from the model as it was loaded.
            case ITEM_ID_STRUCT:
            case ITEM_ID_FIRERATING:
                return true;

            case ITEM_ID_TOP:
                // The text is converted by ItemBean's getIntContent; area and height below use
                // getFloatContent because their rows accept decimals.
                model.setGroundLayer(itemBean.getIntContent());
                return true;

            case ITEM_ID_UNDERGROUND:
                model.setUndergroundLayer(itemBean.getIntContent());
                return true;

            case ITEM_ID_AREA:
                model.setBuiltArea(itemBean.getFloatContent());
                return true;

            case ITEM_ID_HEIGHT:
                model.setBuildingHeight(itemBean.getFloatContent());
                return true;

            case ITEM_ID_BUILD_DATE:
                model.setDateOfConstruction(itemBean.shownContent);
                return true;

        }

        return false;
    }

    @Override
    protected boolean collectFooterInfo(Building model, boolean ignoreErr) {
        // Only delegates; unlike the agency editor, no files are handed to the save presenter.
        return super.collectFooterInfo(model, ignoreErr);
    }

    @Override
    protected void onEditFinish(Building model) {
        // Copies the collected fields, plus the unchanged structure type and fire rating ids, into
        // the presenter, then starts the save.
        mSaveBuildingPresenter.setAgencyId(model.getAgencyId());
        mSaveBuildingPresenter.setBuildingId(model.getBuildingId());
        mSaveBuildingPresenter.setBuildingName(model.getBuildingName());
        mSaveBuildingPresenter.setAddress(model.getAddress());
        mSaveBuildingPresenter.setLng(model.getLng());
        mSaveBuildingPresenter.setLat(model.getLat());
        mSaveBuildingPresenter.setGroundLayer(model.getGroundLayer());
        mSaveBuildingPresenter.setUndergroundLayer(model.getUndergroundLayer());
        mSaveBuildingPresenter.setBuiltArea(model.getBuiltArea());
        mSaveBuildingPresenter.setBuildingHeight(model.getBuildingHeight());
        mSaveBuildingPresenter.setDateOfConstruction(model.getDateOfConstruction());
        mSaveBuildingPresenter.setStructureTypeId(model.getStructureTypeId());
        mSaveBuildingPresenter.setFireRatingId(model.getFireRatingId());
        mSaveBuildingPresenter.startTask(true);
    }
}
