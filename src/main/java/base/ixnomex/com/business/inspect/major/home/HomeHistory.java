/*
 * Shows one "Record" page of check records for the signed-in user, searched with type 2 and date
 * type 1. Tapping a record opens PatrolRecordAty with the record's rule name as the bar title and
 * its rule, point and record ids as extras. The list first loads when the tab first appears. No
 * notification listener is registered, so no outside event triggers a reload here.
 */
package base.ixnomex.com.business.inspect.major.home;

import android.content.Intent;

import base.ixnomex.com.business.inspect.major.PatrolRecordAty;
import base.ixnomex.com.business.inspect.major.adapter.CheckRecordAdapter;
import base.ixnomex.com.business.inspect.major.api.ListCheckRecordPresenter;
import base.ixnomex.com.business.inspect.major.model.CheckRecord;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.cusviews.GuideListPager;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import java.util.ArrayList;
import java.util.List;

public class HomeHistory extends BaseTabAty.HomeElementBase {

    /**
     * Kept as a field so onFirstAppear can start the first load.
     */
    private CheckRecordAdapter mRecordAdapter;

    public HomeHistory(ILifeOwner owner, OnLoadDataListener dataListener) {
        super(owner, dataListener);
        List<BaseListAdapter> list = new ArrayList<>();
        ListCheckRecordPresenter mRecordPresenter = new ListCheckRecordPresenter(owner, dataListener);
        mRecordPresenter.setSearchId(SessionProxy.getUserId());
        mRecordPresenter.setSearchType(2);
        mRecordPresenter.setDateType(1);
        mRecordAdapter = new CheckRecordAdapter(owner, dataListener);
        mRecordAdapter.setListPresenter(mRecordPresenter);
        mRecordAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<CheckRecord>() {
            @Override
            public void onItemClick(BaseListAdapter<CheckRecord> adapter, BaseViewHolder<CheckRecord> viewHolder, CheckRecord data) {
                startRecord(data);
            }
        });
        list.add(mRecordAdapter);

        List<String> titles = new ArrayList<>();
        titles.add("Record");

        GuideListPager guidePager = new GuideListPager(owner.getContext());
        guidePager.setAdapters(list, titles);
        guidePager.setLoadDataFirstApper(false);
        setRootView(guidePager);
    }

    /**
     * Unpacks the tapped record into the four values the detail screen is given.
     */
    private void startRecord(CheckRecord data) {
        startRecord(data.getRuleId(), data.getRuleName(), data.getPointId(), data.getRecordId());
    }

    private void startRecord(long ruleId, String ruleName, long pointId, long recordId) {
        // The extras go under literal string keys, so the activity that reads them has to use the
        // same strings.
        Intent intent = new Intent(mLifeOwner.getContext(), PatrolRecordAty.class);
        // The rule name is used as the title of the opened screen.
        intent.putExtra("KEY_BAR_TITLE", ruleName);
        intent.putExtra("INTENT_KEY_RULE_ID", ruleId);
        intent.putExtra("INTENT_KEY_POINT_ID", pointId);
        intent.putExtra("INTENT_KEY_RECORD_ID", recordId);
        mLifeOwner.getContext().startActivity(intent);
    }

    @Override
    protected void onFirstAppear(int position) {
        super.onFirstAppear(position);
        // This is the only refresh in this class; the pager was built with first-appearance
        // loading off.
        mRecordAdapter.refresh();
    }
}
