/*
 * Lets the user pick several agencies of a grid for a given plan and hands their ids back to the
 * caller. onGetAdapter reads the grid and plan ids from the launching intent and builds a
 * multi-select agency list. Each selection change rewrites the confirm menu label with the current
 * count. Confirming the dialog joins the selected agency ids and finishes with RESULT_OK.
 */
package base.ixnomex.com.business.mesh.plan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.mesh.GridAgency;
import base.ixnomex.com.business.mesh.ListGridAgencyAdapter2;
import base.ixnomex.com.business.mesh.api.ListPlanAgencyPresenter;
import base.ixnomex.com.common.activity.BaseListAty;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.StringUtil;

import java.util.List;

/**
 * 格子巡查计划单位列表（选择单位）
 */
public class ListPlanAgencyAty extends BaseListAty implements BaseSelectionAdapter.onSelectChangedListener<GridAgency> {
    /**
     * 格子Id
     */
    public static final String INTENT_KEY_GRID_ID = "INTENT_KEY_GRID_ID";
    public static final String INTENT_KEY_PLAN_ID = "INTENT_KEY_PLAN_ID";
    private ListGridAgencyAdapter2 mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMenu(new BaseMenuAty.Menu(1, getString(R.string.sure)));
    }

    /**
     * 获得列表适配器
     */
    @Override
    protected BaseListAdapter onGetAdapter(Dict bundle) {
        // An id that is absent from the intent, or not stored as a long, falls back to 0.
        long gridId = getIntent().getLongExtra(INTENT_KEY_GRID_ID, 0L);
        long planId = getIntent().getLongExtra(INTENT_KEY_PLAN_ID, 0L);
        ListPlanAgencyPresenter presenter = new ListPlanAgencyPresenter(this, this);
        presenter.setPlanId(planId);
        presenter.setSearchId(gridId);
        presenter.setSearchType(1);
        mAdapter = new ListGridAgencyAdapter2(this, this);
        mAdapter.setListPresenter(presenter);
        mAdapter.setEnableSelectMode(true);
        // Multi-select lets several agencies be checked at once; the listener registered below
        // keeps the menu count in step with the selection.
        mAdapter.setMulitSelect(true);
        mAdapter.setSelectChangedListener(this);
        return mAdapter;
    }

    @Override
    protected List<Dict> perferTopGuide() {
        return null;
    }

    @Override
    public boolean onSelectChanged(boolean isSelected, GridAgency selectItem, int location) {
        // The label is rebuilt from the full selection size after every change, so two selected
        // agencies show the sure text followed by "(2)".
        getMenuText(1).setText(getString(R.string.sure) + "(" + mAdapter.getSelectList().size() + ")");
        return true;
    }

    /**
     * 菜单栏
     *
     * @param menuType 菜单类型
     * @param menuItem item 相关信息
     * @param location item 位置
     */
    @Override
    protected void onMenuClick(int menuType, BaseMenuAty.Menu menuItem, int location) {
        final List<GridAgency> selects = mAdapter.getSelectList();
        // With nothing selected the click is ignored; otherwise the user must confirm a dialog
        // showing the count before the ids are returned.
        if (!selects.isEmpty()) {
            String message = getString(R.string.mesh_plan_add_confirm, selects.size());
            DialogHelper.showDialog(this, message, new DialogHelper.DialogSuccessListener() {
                @Override
                public void onDialogConfirm() {
                    finishSelect();
                }
            });
        }
    }

    private void finishSelect() {
        // The agency ids are joined with commas, so agencies 12 and 34 give "12,34".
        String agencyIds = StringUtil.toString(mAdapter.getSelectList(), ",", new StringUtil.StringGetter<GridAgency>() {
            @Override
            public String getReadString(GridAgency object) {
                return Long.toString(object.getAgencyId());
            }
        });
        // The joined ids travel back under INTENT_KEY_GRID_ID, the same key ListGridPlanAty reads
        // them from in onActivityResult.
        setResult(Activity.RESULT_OK, new Intent().putExtra(INTENT_KEY_GRID_ID, agencyIds));
        finish();
    }
}
