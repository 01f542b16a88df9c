/*
 * Supplies the building list adapter for one agency, plus an add button that opens the building
 * editor when the session holds the needed permission. build stores the agency id, name and
 * permission flag in fields, so it must run before getBarBtnIcons or onRightBtnClick read them.
 */
package base.ixnomex.com.business.device.adp;

import android.content.Context;
import android.content.Intent;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.adapter.AdatperBuilder;
import base.ixnomex.com.business.agency.building.ListBuildingAdapter;
import base.ixnomex.com.business.agency.building.ListBuildingPresenter;
import base.ixnomex.com.business.inspect.major.EditEpBuildingAty;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class BuildingAdpBuilder extends AdatperBuilder {
    private long agencyId;
    private String agencyName;
    private boolean isModifiable;

    @Override
    public BaseListAdapter build(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, Intent intent) {
        agencyId = intent.getLongExtra("INTENT_KEY_AGENCY_ID", 0);
        agencyName = intent.getStringExtra("INTENT_KEY_AGENCY_NAME");
        // The permission is checked once per build, so a later change in the session is not seen
        // until build runs again.
        isModifiable = SessionProxy.getIns().hasPermission(8);

        ListBuildingPresenter presenter = new ListBuildingPresenter(lifeOwner, loadDataListener);
        presenter.setAgencyId(agencyId);

        ListBuildingAdapter adapter = new ListBuildingAdapter(lifeOwner, loadDataListener);
        adapter.setListPresenter(presenter);

        return adapter;
    }

    @Override
    public int[] getBarBtnIcons(BaseListAdapter adapter, boolean show) {
        // Without the permission no icon array is offered, only null.
        return isModifiable ? new int[]{R.drawable.barbtn_add} : null;
    }

    @Override
    public void onRightBtnClick(Context context, int btnIndex) {
        LogUtil.logd("BuildingAdpBuilder onRightBtnClick " + btnIndex);
        // btnIndex is only logged, so any right button opens the editor, pre-filled with the
        // agency id and name captured in build.
        EditEpBuildingAty.start(context, true, null, true, new Intent().putExtra("INTENT_KEY_AGENCY_ID", agencyId).putExtra("INTENT_KEY_AGENCY_NAME", agencyName), EditEpBuildingAty.class);
    }
}
