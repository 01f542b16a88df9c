/*
 * Edits a grid: its name, parent grid and owning agency. GetGridPresenter loads the grid by the id
 * in INTENT_KEY_GRID_ID, and showModel displays the loaded text. The parent and agency pickers
 * return through onActivityResult and set item data, which collectItem reads into a Grid.
 * onEditFinish sends that Grid through SaveGridPresenter and disables the menu until the request
 * completes. In add mode a successful save closes the page.
 */
package base.ixnomex.com.business.mesh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.agency.Agency;
import base.ixnomex.com.business.agency.ListAgencyAty;
import base.ixnomex.com.business.mesh.api.GetGridPresenter;
import base.ixnomex.com.business.mesh.api.SaveGridPresenter;
import base.ixnomex.com.common.activity.BaseEditAty;
import base.ixnomex.com.common.activity.BaseItemAty;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnGetDataCompleteListener;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;

import java.util.ArrayList;
import java.util.List;

public class EditGridAty extends BaseItemAty<Grid> {
    /**
     * Public so callers can pass the id of the grid to edit; without it, id 0 is requested.
     */
    public static final String INTENT_KEY_GRID_ID = "INTENT_KEY_GRID_ID";
    private static final int ITEM_ID_NAME = 1;
    private static final int ITEM_ID_PARENT = 2;
    private static final int ITEM_ID_AGNECY = 3;
    /**
     * Created in onCreateViewFinish; its listeners close the page after an add and re-enable the
     * menu after every request.
     */
    private SaveGridPresenter mSaveGridPresenter;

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
        setMenu(new BaseMenuAty.Menu(1, getString(R.string.save)));

        // 配置保存的Presenter
        mSaveGridPresenter = new SaveGridPresenter(this, this);
        // Only adds close the page; after editing an existing grid the user stays on it.
        mSaveGridPresenter.setGetDataListener(new OnGetDataSuccessListener() {
            @Override
            public void onSuccess(String tag, Object data) {
                if (isAddMode) {
                    EditGridAty.this.finish();
                }
            }
        });
        mSaveGridPresenter.setGetDateCompleteListener(new OnGetDataCompleteListener() {
            @Override
            public void onComplete(String tag, int resultCode, Object result) {
                setMenuEnable(true);
            }
        });
    }

    /**
     * 点击菜单操作
     */
    @Override
    protected void onMenuClick(int type, BaseMenuAty.Menu menu, int position) {
        // The page has a single menu, so every click saves whatever its id.
        tryFinishEdit(true, true);
    }

    /**
     * 配置信息
     */
    @Override
    protected List<BaseEditAty.ItemConfig> preferItemConfigs() {
        List<BaseEditAty.ItemConfig> itemConfigs = new ArrayList<>();
        itemConfigs.add(new BaseEditAty.ItemConfig()
                .setItemId(ITEM_ID_NAME)
                .setTitle(getString(R.string.mesh_grid_name))
                .setEditable(true)
                .setNotEmpty(true));
        // The parent is set through the picker and can only be changed while adding.
        itemConfigs.add(new BaseEditAty.ItemConfig()
                .setItemId(ITEM_ID_PARENT)
                .setTitle(getString(R.string.mesh_parent_grid))
                .setModifiable(isAddMode)
                .setEditable(false)
                .setNotEmpty(true));
        itemConfigs.add(new BaseEditAty.ItemConfig()
                .setItemId(ITEM_ID_AGNECY)
                .setTitle(getString(R.string.main_myself_belong))
                .setEditable(false)
                .setNotEmpty(true));
        return itemConfigs;
    }

    /**
     * 指定下载对象
     */
    @Override
    protected BasePresenter preferDownloadPresenter() {
        GetGridPresenter getGridPresenter = new GetGridPresenter(this, this);
        getGridPresenter.setGridId(getIntent().getLongExtra(INTENT_KEY_GRID_ID, 0));
        return getGridPresenter;
    }

    /**
     * 指定页面数据
     */
    @Override
    protected Grid preferShownModel(Grid inputTModel) {
        // The incoming model is ignored; the page starts from an empty Grid.
        Grid grid = new Grid();
        return grid;
    }

    /**
     * 显示数据
     */
    @Override
    protected void showModel(Grid model) {
        // Only text is set here; item data is filled when a picker returns.
        setContent(ITEM_ID_NAME, model.getAgencyName());
        setContent(ITEM_ID_PARENT, model.getParentName());
        setContent(ITEM_ID_AGNECY, model.getBelongAgencyName());
    }

    @Override
    protected void onItemContentClick(BaseEditAty.ItemConfig itemConfig, TextView tvContent) {
        switch (itemConfig.getItemId()) {
            case ITEM_ID_PARENT:
                // Request codes match onActivityResult: 50010 for the parent grid, 50009 for the
                // agency.
                ListGridAty.selectGrid(EditGridAty.this, 50010, getIntent().getIntExtra("INTENG_KEY_LOAD_TYPE", 2));
                break;

            case ITEM_ID_AGNECY:
                ListAgencyAty.selectAgency(EditGridAty.this, 1, 50009);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data change nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 50009:
                    Agency agency = new Agency();
                    agency.setAgencyId(data.getLongExtra("INTENT_KEY_AGENCY_ID", 0));
                    agency.setAgencyName(data.getStringExtra("INTENT_KEY_AGENCY_NAME"));
                    setData(getConfig(ITEM_ID_AGNECY), new ItemBean(agency.getAgencyName(), agency));
                    break;

                case 50010:
                    Agency shownGrid = new Agency();
                    shownGrid.setAgencyId(data.getLongExtra("INTENT_KEY_GIRD_ID", 0));
                    shownGrid.setAgencyName(data.getStringExtra("INTENT_KEY_GRID_NAME"));
                    // A pick is ignored when its id equals this grid's own id. Editing grid 12 and
                    // picking 12 leaves the parent item unchanged, so a grid cannot become its own
                    // parent.
                    if (shownGrid.getAgencyId() != mShownModel.getAgencyId()) {
                        setData(getConfig(ITEM_ID_PARENT), new ItemBean(shownGrid.getAgencyName(), shownGrid));
                    }
                    break;

            }
        }
    }

    @Override
    protected boolean collectItem(Grid model, BaseEditAty.ItemConfig itemConfig, BaseItemAty<Grid>.ItemBean itemData) {
        switch (itemConfig.getItemId()) {
            case ITEM_ID_NAME:
                model.setAgencyName((String) itemData.shownContent);
                return true;

            case ITEM_ID_PARENT:
                // Reads the Agency set by the 50010 result.
                Agency parent = (Agency) itemData.data;
                model.setParentId(parent.getAgencyId());
                model.setParentName(parent.getAgencyName());
                return true;

            case ITEM_ID_AGNECY:
                Agency agency = (Agency) itemData.data;
                model.setBelongAgencyId(agency.getAgencyId());
                model.setBelongAgencyName(agency.getAgencyName());
                return true;
        }
        return false;
    }

    @Override
    protected void onEditFinish(Grid model) {
        // The base hook runs first, then the presenter receives the model's fields.
        super.onEditFinish(model);

        mSaveGridPresenter.setGridId(model.getAgencyId());
        mSaveGridPresenter.setGridName(model.getAgencyName());
        mSaveGridPresenter.setPid(model.getParentId());
        mSaveGridPresenter.setBelongAgencyId(model.getBelongAgencyId());
        // The area id is not set by any item on this page; it comes from the Grid passed in.
        mSaveGridPresenter.setBelongAreaId(model.getAreaId());
        mSaveGridPresenter.setGridAgencyIds("REMAIN");
        mSaveGridPresenter.setGridUserIds("REMAIN");
        mSaveGridPresenter.startTask(true);

        // Re-enabled by the completion listener, which blocks a second save while one runs.
        setMenuEnable(false);
    }

    @Override
    protected boolean preferShowSaveButton() {
        return false;
    }
}
