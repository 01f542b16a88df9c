/*
 * Reuses the plan list to attach one agency to a plan of a grid user and reports the chosen plan
 * back. The inherited menu click passes the first selected plan to onPlanSelected. Here that
 * method asks for confirmation and then saves the agency from INTENT_KEY_AGENCY_ID to the plan,
 * instead of opening the agency picker. On success the plan id is returned under
 * INTENT_KEY_SELECT_PLAN_ID and the screen closes.
 */
package base.ixnomex.com.business.mesh.plan;

import android.app.Activity;
import android.content.Intent;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.mesh.api.ListGridUserPlanPresenter;
import base.ixnomex.com.business.mesh.api.SavePlanAgencyPresenter;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.presenter.OnGetDataCompleteListener;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.DialogHelper;

public class ListUserPlanAty extends ListGridPlanAty {
    public static final String INTENT_KEY_GRIDUSER_ID = "INTENT_KEY_GRIDUSER_ID";
    public static final String INTENT_KEY_AGENCY_ID = "INTENT_KEY_AGENCY_ID";
    public static final String INTENT_KEY_SELECT_PLAN_ID = "INTENT_KEY_SELECT_PLAN_ID";

    @Override
    protected void onInitMenu() {
        // Uses the same select mode as the parent, but the single menu entry carries the sure
        // text.
        setSelectEnable(true, getString(R.string.sure));
    }

    @Override
    protected void onPlanSelected(final Plan plan) {
        DialogHelper.showDialog(this, getString(R.string.sure), new DialogHelper.DialogSuccessListener() {
            @Override
            public void onDialogConfirm() {
                finishSelect(plan);
            }
        });
    }

    @Override
    protected BaseListAdapter onGetAdapter(Dict bundle) {
        ListGridUserPlanPresenter presenter = new ListGridUserPlanPresenter(this, this);
        // Plans are listed for the user id taken from the intent (0 if absent), with search
        // disabled, instead of for the session user's grid.
        presenter.setUserId(getIntent().getLongExtra(INTENT_KEY_GRIDUSER_ID, 0L));
        presenter.setEnableSearch(false);
        mListPlanAdapter = new ListPlanAdapter(this, this);
        mListPlanAdapter.setListPresenter(presenter);
        return mListPlanAdapter;
    }

    /**
     * 添加巡查单位
     */
    private void finishSelect(final Plan plan) {
        long agencyId = getIntent().getLongExtra(INTENT_KEY_AGENCY_ID, 0L);
        LogUtil.logd("planId(" + plan.getPlanId() + ") add agency (" + agencyId + ")");
        // An agency id of 0, as when the extra is missing, skips the save entirely and leaves the
        // screen open with no result set.
        if (agencyId != 0) {
            SavePlanAgencyPresenter presenter = new SavePlanAgencyPresenter(this, this);
            presenter.setGetDataListener(new OnGetDataSuccessListener() {
                @Override
                public void onSuccess(String message, Object data) {
                    // The result is set and the screen finished only on success; completion alone
                    // just re-enables the menu, so another plan can be confirmed.
                    setResult(Activity.RESULT_OK, new Intent().putExtra(INTENT_KEY_SELECT_PLAN_ID, plan.getPlanId()));
                    finish();
                }
            });
            presenter.setGetDateCompleteListener(new OnGetDataCompleteListener() {
                @Override
                public void onComplete(String message, int errCode, Object data) {
                    setMenuEnable(true);
                }
            });
            presenter.setPlanId(plan.getPlanId());
            presenter.setAgencyIds(Long.toString(agencyId));
            presenter.startTask(true);
            setMenuEnable(false);
        }
    }
}
