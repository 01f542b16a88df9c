/*
 * Shows a list of agency scores for the current agency, topped by a header whose text includes the
 * adapter's item count. The list first loads in onFirstAppear. Each load or refresh updates the
 * header and records in resultId which agency the shown results belong to. onAgencyChanged only
 * changes the presenter's search id. onResume compares resultId with the current agency and
 * refreshes when they differ, so a reload after an agency switch waits until the element resumes.
 */
package base.ixnomex.com.business.inspect.major.home;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.agency.Agency;
import base.ixnomex.com.business.agency.BaseAgencyHomeElement;
import base.ixnomex.com.business.inspect.major.adapter.ScoreRankAdapter;
import base.ixnomex.com.business.inspect.major.api.ListAgencyScorePresenter;
import base.ixnomex.com.business.inspect.major.model.AgencyScore;
import base.ixnomex.com.common.activity.BaseListAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.style.SliceListStyle;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.List;

/**
 * Description: 预警街镇详情 (AgencyScore)
 */

public class HomeAnalyseCity3 extends BaseAgencyHomeElement {

    private ListAgencyScorePresenter mPresenter;
    /**
     * Inserted above the list; its text is rebuilt from the adapter count after every load or
     * refresh.
     */
    private TextView mHeardView;

    /**
     * Id of the agency whose results are on screen; it stays 0 until the first load or refresh
     * finishes.
     */
    private long resultId;

    public HomeAnalyseCity3(ILifeOwner owner, OnLoadDataListener listener) {
        super(owner, listener);
        // The header starts with a count of 0 until data arrives.
        final String headerText = ResourceUtil.getString(R.string.inspect_major_city_warning_agencys, 0);
        mHeardView = new TextView(owner.getContext());
        ResourceUtil.setTextSize(mHeardView, R.dimen.text_size_middle);
        ResourceUtil.setPadding(mHeardView, R.dimen.edge_distance_middle);
        ResourceUtil.setTextColor(mHeardView, R.color.text_title);
        mHeardView.setText(headerText);
        mHeardView.setBackgroundResource(R.drawable.line_bottom_dash_1dp_grey);
        mHeardView.setGravity(Gravity.CENTER);

        mPresenter = new ListAgencyScorePresenter(owner, listener);
        mPresenter.setSearchType(3);
        mPresenter.setSearchId(getCurrent().getAgencyId());
        // Sent as one comma-separated string.
        mPresenter.setSearchRegulatoryLevel("26,27,28");
        mPresenter.setPageSize(10);

        ScoreRankAdapter adapter = new ScoreRankAdapter(owner, listener);
        adapter.setListPresenter(mPresenter);
        adapter.setOnDataLoadListener(new BaseListAdapter.OnDataLoadListener<AgencyScore>() {
            @Override
            public void onDataLoad(BaseListAdapter<AgencyScore> adapter, List<AgencyScore> loadData) {
                // The header uses the adapter's whole item count, not the size of the loaded
                // batch.
                updateHeaderView(adapter.getCount());
                resultId = getCurrent().getAgencyId();
            }
        });

        adapter.setOnDataRefreshListener(new BaseListAdapter.OnDataRefreshListener<AgencyScore>() {
            @Override
            public void onDataRefresh(BaseListAdapter<AgencyScore> adapter, List<AgencyScore> refreshData) {
                updateHeaderView(adapter.getCount());
                resultId = getCurrent().getAgencyId();
            }
        });

        SliceListStyle listStyle = new SliceListStyle();
        LinearLayout rootView = listStyle.getListViewWrapLayout(owner.getContext());
        // Index 0 puts the header above the list inside the wrapper.
        rootView.addView(mHeardView, 0);
        BaseListAty.prepareListView(listStyle.bindAdapterActions(rootView, adapter), adapter);

        setRootView(rootView);
    }

    @Override
    protected void onFirstAppear(int currentPos) {
        // The first load waits until the element first appears.
        mPresenter.refresh();
    }

    private void updateHeaderView(int pageTotal) {
        String headerText = ResourceUtil.getString(R.string.inspect_major_city_warning_agencys, pageTotal);
        mHeardView.setText(headerText);
    }

    @Override
    public void onAgencyChanged(Agency agency) {
        super.onAgencyChanged(agency);
        // Only the search id changes here; onResume does the reload, once it sees resultId no
        // longer matches.
        mPresenter.setSearchId(getCurrent().getAgencyId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is refreshed only when the results on screen belong to a different agency than
        // the current one.
        if (resultId != getCurrent().getAgencyId()) {
            mPresenter.refresh();
        }
    }
}
