/*
 * Shows the partitions of one agency in a list with an add button in the action bar, and opens a
 * PartitionFgm editor either for a tapped partition or for a new one. The agency id must be set
 * before preferAdapter builds the presenter, because it is copied into the presenter there. When
 * an editor returns with ok, the list is refreshed; onResult reports every result as handled.
 */
package base.ixnomex.com.business.device.control;

import android.content.Intent;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.OnResultListener;
import base.ixnomex.com.common.activity2.fragment.simple.ListSingleFgm;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;

public class ControlPartitionFgm extends ListSingleFgm implements OnResultListener{

    /**
     * Copied into the presenter and into each editor; it stays 0 if setAgencyId is never called.
     */
    private long agencyId;

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    @Override
    protected void onActionBarInit() {
        setRightBtn(1, R.drawable.barbtn_add, true);
    }

    @Override
    protected void onRightBtnClick(int rightPosition) {
        addPartition();
    }

    @Override
    public BaseListAdapter preferAdapter() {
        ListPartitionAdapter listPartitionAdapter = new ListPartitionAdapter(this, this);
        ListPartitionPresenter listPartitionPresenter = new ListPartitionPresenter(this, this);
        listPartitionPresenter.setAgencyId(agencyId);
        listPartitionPresenter.setEnableSearch(false);
        listPartitionAdapter.setListPresenter(listPartitionPresenter);
        listPartitionAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<ControlPartition>() {
            @Override
            public void onItemClick(BaseListAdapter<ControlPartition> adapter, BaseViewHolder<ControlPartition> holder, ControlPartition data) {
                modifyPartition(data);
            }
        });
        return listPartitionAdapter;
    }


    /**
     * The editor receives the existing partition object and this fragment's loader, and reports
     * back through onResult.
     */
    private void modifyPartition(ControlPartition partition) {
        PartitionFgm partitionFgm = new PartitionFgm();
        partitionFgm.setAgencyId(agencyId);
        partitionFgm.setData(partition);
        partitionFgm.setLoader(getLoader());
        startFragmentForResult(partitionFgm, this);
    }

    private void addPartition() {
        PartitionFgm partitionFgm = new PartitionFgm();
        ControlPartition partition = new ControlPartition();
        // The new partition's number is one past the current row count, so with 4 rows it gets
        // "5".
        partition.setPartitionNo(Long.toString(mAdapter.getCount()+1));
        partitionFgm.setAgencyId(agencyId);
        partitionFgm.setData(partition);
        partitionFgm.setLoader(getLoader());
        startFragmentForResult(partitionFgm, this);
    }

    @Override
    public boolean onResult(ILifeOwner iLifeOwner, int requestCode, int resultCode, boolean ok, Intent data) {
        if(ok) {
            mAdapter.refresh();
        }
        return true;
    }
}
