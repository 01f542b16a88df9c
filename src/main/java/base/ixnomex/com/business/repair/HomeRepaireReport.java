/*
 * Home tab listing repair reports in a GuideListPager, loaded by a ListRepairReportPresenter
 * through a RepairReportAdapter. Tapping a report hands its report URL to DeviceUtil.shareUrl with
 * the owner's context. The list loads once the tab first appears. Unlike the task tabs, this one
 * registers no notification listener and sets no tab bubble.
 */
package base.ixnomex.com.business.repair;

import base.ixnomex.com.business.repair.adapter.RepairReportAdapter;
import base.ixnomex.com.business.repair.api.ListRepairReportPresenter;
import base.ixnomex.com.business.repair.model.RepairReport;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.cusviews.GuideListPager;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.DeviceUtil;

public class HomeRepaireReport extends BaseTabAty.HomeElementBase {

    private RepairReportAdapter mReportAdapter;

    public HomeRepaireReport(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
        GuideListPager listPager = new GuideListPager(lifeOwner.getContext());
        ListRepairReportPresenter presenter = new ListRepairReportPresenter(lifeOwner, onLoadDataListener);
        mReportAdapter = new RepairReportAdapter(lifeOwner, onLoadDataListener);
        mReportAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<RepairReport>() {
            @Override
            public void onItemClick(BaseListAdapter<RepairReport> adapter, BaseViewHolder<RepairReport> holder, RepairReport item) {
                // Runs later inside the click callback, so it reads the owner from mLifeOwner
                // rather than the constructor parameter.
                DeviceUtil.shareUrl(mLifeOwner.getContext(), item.getReportUrl());
            }
        });
        mReportAdapter.setListPresenter(presenter);
        listPager.setAdapter(mReportAdapter);
        setRootView(listPager);
    }

    @Override
    protected void onFirstAppear(int index) {
        super.onFirstAppear(index);
        // The first load waits until the tab appears instead of running in the constructor.
        mReportAdapter.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
