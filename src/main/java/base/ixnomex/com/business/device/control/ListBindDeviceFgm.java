/*
 * Picker list of host or monitor devices for one agency. Tapping a device closes the fragment with
 * RESULT_OK and an intent holding the device's user code and unit id. agencyId and deviceType must
 * be set before preferAdapter builds the presenter.
 */
package base.ixnomex.com.business.device.control;

import android.app.Activity;
import android.content.Intent;

import base.ixnomex.com.business.device.Device;
import base.ixnomex.com.common.activity2.fragment.simple.ListSingleFgm;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;

public class ListBindDeviceFgm extends ListSingleFgm {
    private long agencyId;
    /**
     * Defaults to 1 and is sent as the search type.
     */
    private int deviceType = 1;
    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public BaseListAdapter preferAdapter() {
        BindControlAdapter adapter = new BindControlAdapter(this, this);
        ListBindDeviceListPresenter presenter = new ListBindDeviceListPresenter(this, this);
        presenter.setSearchId(agencyId);
        presenter.setSearchType(deviceType);
        adapter.setListPresenter(presenter);
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<Device>() {
            @Override
            public void onItemClick(BaseListAdapter<Device> adapter, BaseViewHolder<Device> viewHolder, Device data) {
                Intent intent = new Intent();
                // The result extras are INTENT_KEY_USER_CODE and INTENT_KEY_DEVICE_ID, the latter
                // holding getUnitId.
                intent.putExtra("INTENT_KEY_USER_CODE", data.getUserCode());
                intent.putExtra("INTENT_KEY_DEVICE_ID", data.getUnitId());
                finish(Activity.RESULT_OK, intent);
            }
        });
        return adapter;
    }
}
