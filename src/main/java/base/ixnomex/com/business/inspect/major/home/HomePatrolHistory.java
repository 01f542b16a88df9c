/*
 * Shows two pages of danger tasks for the signed-in user's agency, titled managing and managed.
 * Both pages use search type 1 with the agency id, task type 771, date type (3, -1) with the date
 * filter on, and adapters that show the enterprise. The pages differ only in the finish flag, 0
 * for the first and 1 for the second. This class does not turn off the pager's first-appearance
 * loading or override onFirstAppear, so when the pages load is left to the pager's default.
 */
package base.ixnomex.com.business.inspect.major.home;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.adapter.DangerTraceAdapter;
import base.ixnomex.com.business.inspect.major.api.ListDangerTaskPresenter;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.cusviews.GuideListPager;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class HomePatrolHistory extends BaseTabAty.HomeElementBase {

    public HomePatrolHistory(ILifeOwner owner, OnLoadDataListener dataListener) {
        super(owner, dataListener);

        List<String> titles = new ArrayList<>();
        // Titles are matched to adapters by list position, so the managing title goes with the
        // finish-flag-0 adapter added first.
        titles.add(ResourceUtil.getString(R.string.managing));
        titles.add(ResourceUtil.getString(R.string.managed));

        List<BaseListAdapter> adapters = new ArrayList<>();

        ListDangerTaskPresenter presenter = new ListDangerTaskPresenter(owner, dataListener);
        presenter.setEnableDateFilter(true);
        presenter.setDateType(3, -1);
        presenter.setSearchType(1);
        presenter.setSearchId(SessionProxy.getAgencyId());
        // Finish flag 0 is what separates this first page from the second.
        presenter.setIsFinish(0);
        presenter.setTaskType(771);
        DangerTraceAdapter adapter = new DangerTraceAdapter(owner, dataListener);
        adapter.setShowEnterprise(true);
        adapter.setListPresenter(presenter);
        adapters.add(adapter);

        ListDangerTaskPresenter presenter1 = new ListDangerTaskPresenter(owner, dataListener);
        presenter1.setEnableDateFilter(true);
        presenter1.setDateType(3, -1);
        presenter1.setSearchType(1);
        presenter1.setSearchId(SessionProxy.getAgencyId());
        // Apart from finish flag 1, this presenter repeats the first one's settings; a change to
        // the search should be made in both.
        presenter1.setIsFinish(1);
        presenter1.setTaskType(771);
        DangerTraceAdapter adapter1 = new DangerTraceAdapter(owner, dataListener);
        adapter1.setShowEnterprise(true);
        adapter1.setListPresenter(presenter1);
        adapters.add(adapter1);

        mGuideListPager = new GuideListPager(owner.getContext());
        mGuideListPager.setAdapters(adapters, titles);
        setRootView(mGuideListPager);
    }

    /**
     * Package-private and set once in the constructor.
     */
    GuideListPager mGuideListPager;
}
