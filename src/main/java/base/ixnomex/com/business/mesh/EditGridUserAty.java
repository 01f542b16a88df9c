/*
 * Shows a GridUser as a list of configured items on top of BaseItemAty. onPrepareParams sets the
 * shared item styling. preferItemConfigs declares three items keyed by integer ids.
 * preferShownModel picks the model to show, and showModel writes the model's values into the items
 * by those same ids.
 */
package base.ixnomex.com.business.mesh;

import android.os.Bundle;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.BaseEditAty;
import base.ixnomex.com.common.activity.BaseItemAty;
import base.ixnomex.com.common.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class EditGridUserAty extends BaseItemAty<GridUser>{

    /**
     * These ids link each ItemConfig in preferItemConfigs to the setContent calls in showModel, so
     * a value reaches an item only when both places use the same constant.
     */
    private static final int ITEM_ID_NAME = 1;
    private static final int ITEM_ID_PARENT = 2;
    private static final int ITEM_ID_AGNECY = 3;

    @Override
    protected void onPrepareParams(Bundle savedInstanceState) {
        // Calls super first so the mItemStyle assignments below are made after the base setup, and
        // these values are the ones left in place.
        super.onPrepareParams(savedInstanceState);
        mItemStyle.layoutType = 0;
        // Each padding array holds four dimension resource ids rather than pixel values, and a 0
        // entry means no dimension resource for that position.
        mItemStyle.edgePadding = new int[]{R.dimen.edge_distance_middle_plus,0,R.dimen.edge_distance_middle_plus,0};
        mItemStyle.titlePadding = new int[]{0,R.dimen.edge_distance_middle_plus,R.dimen.edge_distance_middle_plus,R.dimen.edge_distance_middle_plus};
        mItemStyle.contentPadding = new int[]{0,R.dimen.edge_distance_middle_plus,0,R.dimen.edge_distance_middle_plus};
        mItemStyle.iconPadding = new int[]{R.dimen.edge_distance_middle,R.dimen.edge_distance_middle_plus,R.dimen.edge_distance_middle,R.dimen.edge_distance_middle_plus};
        mItemStyle.titleSize = R.dimen.text_size_middle;
        mItemStyle.contentSize = R.dimen.text_size_middle;
        mItemStyle.titleColor = R.color.text_title;
        mItemStyle.contentColor = R.color.text_title;
        mItemStyle.textBackground = R.drawable.selector_editor_dash_line;
    }

    @Override
    protected List<BaseEditAty.ItemConfig> preferItemConfigs() {
        // Items are added in display order: name, parent, then ITEM_ID_AGNECY. Only the name is
        // editable, and all three are flagged not empty.
        List<BaseEditAty.ItemConfig> configs = new ArrayList<>();
        configs.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_NAME).setTitle(getString(R.string.mesh_grid_name)).setEditable(true).setNotEmpty(true));
        configs.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_PARENT).setTitle(getString(R.string.mesh_parent_grid)).setEditable(false).setNotEmpty(true));
        configs.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_AGNECY).setTitle(getString(R.string.main_myself_belong)).setEditable(false).setNotEmpty(true));
        return configs;
    }

    @Override
    protected GridUser preferShownModel(GridUser inputTModel) {
        // A null input is replaced with a new GridUser, so the model returned here is never null.
        return inputTModel != null ? inputTModel : new GridUser();
    }

    @Override
    protected void showModel(GridUser model) {
        // Fills two of the three configured items, taking the grid name and the agency name from
        // the model.
        setContent(ITEM_ID_NAME,model.getGridName());
        setContent(ITEM_ID_AGNECY,model.getAgencyName());
    }

    @Override
    protected boolean collectItem(GridUser model, BaseEditAty.ItemConfig itemConfig, BaseItemAty<GridUser>.ItemBean dataBean) {
        return false;
    }

    @Override
    protected BasePresenter preferDownloadPresenter() {
        return null;
    }
}
