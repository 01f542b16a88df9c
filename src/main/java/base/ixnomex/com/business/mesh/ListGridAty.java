/*
 * Screen for picking one grid and returning it to the caller. selectGrid starts it for a result
 * with a load type, and onGetAdapter builds a select-mode list whose presenter uses that type.
 * canSelect limits picks to leaf grids, and the first accepted selection ends the screen with
 * RESULT_OK.
 */
package base.ixnomex.com.business.mesh;

import android.app.Activity;
import android.content.Intent;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.agency.Agency;
import base.ixnomex.com.business.mesh.api.ListGridSimplePresenter;
import base.ixnomex.com.common.activity.BaseListAty;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.utils.ToastUtil;

import java.util.List;

public class ListGridAty extends BaseListAty implements BaseSelectionAdapter.onSelectChangedListener<Grid>, BaseSelectionAdapter.Selectable<Grid>{

    public static final String INTENG_KEY_LOAD_TYPE = "INTENG_KEY_LOAD_TYPE";
    public static final String INTENT_KEY_GIRD_ID = "INTENT_KEY_GIRD_ID";
    public static final String INTENT_KEY_GRID_NAME = "INTENT_KEY_GRID_NAME";

    /**
     * gridLoadType is stored under INTENG_KEY_LOAD_TYPE and read back in onGetAdapter.
     */
    public static void selectGrid(Activity aty, int requstCode, int gridLoadType){
        startActivityForResult(aty, requstCode, ListGridAty.class,
                new Intent().putExtra(INTENG_KEY_LOAD_TYPE, gridLoadType));
    }

    @Override
    protected BaseListAdapter onGetAdapter(Dict arg) {
        ListGridSimplePresenter presenter = new ListGridSimplePresenter(this, this);
        presenter.setSearchType(1);
        // Falls back to load type 2 when the screen is started without the extra.
        presenter.setLoadType(getIntent().getIntExtra(INTENG_KEY_LOAD_TYPE, 2));

        ListGridSimpleAdapter adapter = new ListGridSimpleAdapter(this, this);
        adapter.setListPresenter(presenter);
        adapter.setEnableSelectMode(true);
        adapter.setSelectChangedListener(this);
        adapter.setSelectableListener(this);
        return adapter;
    }

    @Override
    public boolean onSelectChanged(boolean checked, Grid data, int positionInDataSource) {
        // Any accepted selection finishes the screen at once, so only one grid is returned.
        LogUtil.logd("onSelectChanged " + data.getAgencyName());

        finishSelect(data);
        return true;
    }

    /**
     * Takes an Agency, which Grid must extend for the call above to compile. The grid's id and
     * name come from getAgencyId and getAgencyName.
     */
    private void finishSelect(Agency data) {
        Intent result = new Intent();
        result.putExtra(INTENT_KEY_GIRD_ID, data.getAgencyId());
        result.putExtra(INTENT_KEY_GRID_NAME, data.getAgencyName());
        setResult(Activity.RESULT_OK, result);

        finish();
    }


    @Override
    public boolean canSelect(Grid data) {
        // A non-leaf grid is refused with a toast and cannot be picked.
        if(!data.isLeaf()) {
            ToastUtil.show(R.string.err_select_grid_small);
        }

        return data.isLeaf();
    }

    @Override
    public boolean canCancel(Grid data) {
        // A picked grid can never be unselected.
        return false;
    }

    @Override
    protected List<Dict> perferTopGuide() {
        return null;
    }


}
