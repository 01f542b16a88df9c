/*
 * Builds the device picker opened by DeviceGradeAty's add action. It lists the devices of the
 * agency named in the intent, with unit id 0 and search on, shown through ListDeviceGradeAdpater.
 */
package base.ixnomex.com.business.microsys.electric;

import android.content.Intent;

import base.ixnomex.com.business.adapter.AdatperBuilder;
import base.ixnomex.com.business.device.ListDeviceAdapter;
import base.ixnomex.com.business.microsys.electric.api.ListSubElectrieDevicePresenter;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * @Description 设备分级选择列表 AdpBuilder
 */

public class ElectricGradeAdpBuilder extends AdatperBuilder {
    @Override
    public BaseListAdapter build(ILifeOwner lifeOwner, OnLoadDataListener listener, Intent intent) {
        ListSubElectrieDevicePresenter presenter = new ListSubElectrieDevicePresenter(lifeOwner, listener);

        // Falls back to agency 0 when the extra is missing; DeviceGradeAty always sets it.
        presenter.setAgencyId(intent.getLongExtra("INTENT_KEY_AGENCY_ID", 0));
        // The unit id is fixed at 0, so the device id extra in the intent is not read here.
        presenter.setUnitId(0);
        presenter.setEnableSearch(true);

        ListDeviceAdapter adapter = new ListDeviceGradeAdpater(lifeOwner, listener);
        adapter.setListPresenter(presenter);
        return adapter;
    }
}
