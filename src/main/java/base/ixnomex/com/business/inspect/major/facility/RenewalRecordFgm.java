/*
 * Shows the renewal history of one piece of equipment as a list, with search turned off.
 */
package base.ixnomex.com.business.inspect.major.facility;

import base.ixnomex.com.common.activity2.fragment.simple.ListSingleFgm;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;

public class RenewalRecordFgm extends ListSingleFgm {
    private long equipmentId;

    public void setEquipmentId(long equipmentId) {
        this.equipmentId = equipmentId;
    }

    @Override
    public BaseListAdapter preferAdapter() {
        RenewalRecordAdapter adapter = new RenewalRecordAdapter(this, this);

        RenewRecordPresenter presenter = new RenewRecordPresenter(this, this);
        // The id is copied into the presenter when the adapter is built, so setEquipmentId has to
        // be called before preferAdapter runs.
        presenter.setEquipmentId(equipmentId);
        presenter.setEnableSearch(false);
        adapter.setListPresenter(presenter);

        return adapter;
    }
}
