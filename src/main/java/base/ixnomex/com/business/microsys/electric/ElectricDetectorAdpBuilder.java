/*
 * Builds the electric detector list, whose presenter queries the session agency with search type 1
 * and the online state taken from the intent. Tapping a row opens ElectricHomeAty for that unit. A
 * single menu entry opens DeviceGradeAty without extras, which is that screen's top-level mode.
 */
package base.ixnomex.com.business.microsys.electric;

import android.content.Context;
import android.content.Intent;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.adapter.AdatperBuilder;
import base.ixnomex.com.business.device.Device;
import base.ixnomex.com.business.device.ListDeviceAdapter;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.microsys.electric.api.ListElectricDevPresenter;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

/**
 * @Description ListAdapter 根据构造参数生成对应的 BaseListAdapter
 */

public class ElectricDetectorAdpBuilder extends AdatperBuilder {

    public static final String INTENT_KEY_ONLINE_STATE = "INTENT_KEY_ONLINE_STATE"; //在线状态


    @Override
    public BaseListAdapter build(ILifeOwner lifeOwner, OnLoadDataListener listener, Intent presenterIntent) {
        ListElectricDevPresenter presenter = new ListElectricDevPresenter(lifeOwner, listener);
        // The search id always comes from the session, whatever the intent holds.
        presenter.setSearchId(SessionProxy.getAgencyId());
        presenter.setSearchType(1);
        // -1 is used when the intent gives no online state.
        presenter.setOnlineState(presenterIntent.getIntExtra(INTENT_KEY_ONLINE_STATE, -1));
        presenter.setEnableSearch(false);

        ListDeviceAdapter adapter = new ListDeviceAdapter(lifeOwner, listener);
        adapter.setListPresenter(presenter);

        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<Device>() {
            @Override
            public void onItemClick(BaseListAdapter<Device> adapter, BaseViewHolder<Device> holder, Device data) {
                BaseAty.startActivity(adapter.getContext(), ElectricHomeAty.class, new Intent().putExtra("INTENT_KEY_EDIT_ID", data.getUnitId()));
            }
        });
        return adapter;
    }

    @Override
    public String[] getMenuStrings(BaseListAdapter listAdapter, boolean selectMode) {
        // The same single entry is returned whether or not select mode is on.
        return new String[]{ResourceUtil.getString(R.string.electric_layer_setting)};
    }

    @Override
    public void onMenuClick(Context context, int index) {
        // The index is not read because there is one entry. With no extras, DeviceGradeAty sees
        // device id 0 and the session agency, so it shows the searchable top-level list without a
        // menu.
        BaseAty.startActivity(context, DeviceGradeAty.class);
    }
}
