/*
 * Shows the plans of the logged-in user's grid as a selectable list and lets the user attach
 * inspection agencies to the chosen plan. A menu press takes the first selected plan and opens
 * ListPlanAgencyAty with that plan's grid and plan ids. The agency ids picked there come back
 * through onActivityResult and are saved by addPlanAgency, which reads the selection again. The
 * menu stays disabled while the save runs, and the list reloads when it succeeds.
 */
package base.ixnomex.com.business.mesh.plan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.mesh.api.ListPlanPresenter;
import base.ixnomex.com.business.mesh.api.SavePlanAgencyPresenter;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.BaseListAty;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.presenter.OnGetDataCompleteListener;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ListGridPlanAty extends BaseListAty {
    /**
     * Created in onGetAdapter and used by every other method, so none of them may run before the
     * adapter exists; subclasses replace it in their own onGetAdapter.
     */
    protected ListPlanAdapter mListPlanAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onInitMenu();
    }

    @Override
    protected void onRightBtnClick(int btnId) {
        onInitMenu();
    }

    protected void onInitMenu() {
        setSelectEnable(true, getString(R.string.mesh_plan_add_agency));
    }

    @Override
    protected void onMenuClick(int type, BaseMenuAty.Menu menu, int position) {
        // Only the first selected plan is used even when several are checked; with none selected
        // the user is told to pick a plan.
        List<Plan> selects = mListPlanAdapter.getSelectList();
        if (!selects.isEmpty()) {
            onPlanSelected(selects.get(0));
        } else {
            ToastUtil.show(getString(R.string.mesh_plan_select_plan));
        }
    }

    protected void onPlanSelected(Plan plan) {
        BaseAty.startActivityForResult(this, ListPlanAgencyAty.class, new Intent()
                .putExtra(ListPlanAgencyAty.INTENT_KEY_GRID_ID, plan.getGridId())
                .putExtra(ListPlanAgencyAty.INTENT_KEY_PLAN_ID, plan.getPlanId()));
    }

    /**
     * Switches the adapter's selection mode and its checkboxes together and redraws the list; when
     * enabled the menu holds one entry with id 1, otherwise it is emptied.
     */
    protected void setSelectEnable(boolean enableSelect, String menuText) {
        mListPlanAdapter.setEnableSelectMode(enableSelect);
        mListPlanAdapter.showSelectBox(enableSelect);
        mListPlanAdapter.notifyDataSetChanged();

        if (enableSelect) {
            setMenu(new BaseMenuAty.Menu(1, menuText));
        } else {
            setMenu(new ArrayList<BaseMenuAty.Menu>());
        }
    }

    /**
     * 获得列表适配器
     */
    @Override
    protected BaseListAdapter onGetAdapter(Dict bundle) {
        ListPlanPresenter presenter = new ListPlanPresenter(this, this);
        // The list is limited to the grid of the user held in the session.
        presenter.setGridId(SessionProxy.getIns().getUser().getGridId());
        presenter.setSearchType(1);
        mListPlanAdapter = new ListPlanAdapter(this, this);
        mListPlanAdapter.setListPresenter(presenter);
        return mListPlanAdapter;
    }

    @Override
    protected List<Dict> perferTopGuide() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result carrying data is taken as the agency picker's reply, which stores the
        // comma-separated agency ids under the grid id key.
        if (resultCode == Activity.RESULT_OK && data != null) {
            addPlanAgency(data.getStringExtra(ListPlanAgencyAty.INTENT_KEY_GRID_ID));
        }
    }

    /**
     * 添加巡查单位
     *
     * @param agencyIds 单位ID
     */
    protected void addPlanAgency(String agencyIds) {
        // The plan is taken from the current selection again, so if nothing is selected by the
        // time the result arrives, nothing is saved.
        List<Plan> selects = mListPlanAdapter.getSelectList();
        if (!selects.isEmpty()) {
            long planId = selects.get(0).getPlanId();
            LogUtil.logd("planId(" + planId + ") add agency (" + agencyIds + ")");

            SavePlanAgencyPresenter presenter = new SavePlanAgencyPresenter(this, this);
            // Both listeners are registered before startTask: success reloads the list, and
            // completion re-enables the menu that is disabled right after the task starts.
            presenter.setGetDataListener(new OnGetDataSuccessListener() {
                @Override
                public void onSuccess(String message, Object data) {
                    mListPlanAdapter.refresh();
                }
            });
            presenter.setGetDateCompleteListener(new OnGetDataCompleteListener() {
                @Override
                public void onComplete(String message, int errCode, Object data) {
                    setMenuEnable(true);
                }
            });
            presenter.setPlanId(planId);
            presenter.setAgencyIds(agencyIds);
            presenter.startTask(true);
            setMenuEnable(false);
        }
    }
}
