/*
 * Fragment listing devices for sending control commands; tapping a row opens ControlFgm for that
 * device's agency.
 */
package base.ixnomex.com.business.device.control;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.device.Device;
import base.ixnomex.com.common.activity2.fragment.simple.ListSingleFgm;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.view.MyRefreshLayout;

public class ControlDeviceListFgm extends ListSingleFgm {

    @Override
    protected void onActionBarInit() {
        setTitle(R.string.control_send);
    }

    @Override
    public BaseListAdapter preferAdapter() {
        // The presenter loads pages for the adapter, and this fragment is passed to both as life
        // owner and as load listener.
        ListControlDeviceListPresenter presenter = new ListControlDeviceListPresenter(this, this);
        ControlDeviceAdapter adapter = new ControlDeviceAdapter(this, this);
        adapter.setListPresenter(presenter);

        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<Device>() {
            @Override
            public void onItemClick(BaseListAdapter<Device> adapter, BaseViewHolder<Device> viewHolder, Device data) {
                // The agency id must be set before startFragment, since ControlFgm copies it into
                // its presenters in onCreate.
                ControlFgm fgm = new ControlFgm();
                fgm.setAgencyId(data.getAgencyId());
                startFragment(fgm);
            }
        });
        return adapter;
    }

    @Override
    protected void onSetUpAdapter(MyRefreshLayout refreshLayout, BaseListAdapter adapter) {
        refreshLayout.setAdapter(adapter, 2, 2);
    }
}
