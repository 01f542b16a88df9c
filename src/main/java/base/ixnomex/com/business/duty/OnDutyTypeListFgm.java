/*
 * Shows one tab's list of duty records, filtered by duty type for the session's agency.
 */
package base.ixnomex.com.business.duty;

import android.content.Intent;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.IStatusManager;
import base.ixnomex.com.common.activity2.fragment.OnResultListener;
import base.ixnomex.com.common.activity2.fragment.simple.ListSingleFgm;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.app.LogUtil;

/**
 * 值班类型列表
 */
public class OnDutyTypeListFgm extends ListSingleFgm implements OnResultListener {

    /**
     * The setters only store values. dutyType and the click listener are read in preferAdapter, so
     * they must be set before the adapter is built.
     */
    private int dutyType;
    private IStatusManager mStatusManager;
    private BaseListAdapter.OnItemClickListener<OnDuty> mOnDutyClickListener;

    public void setDutyType(int dutyType) {
        this.dutyType = dutyType;
    }

    public void setStatusManager(IStatusManager statusManager) {
        mStatusManager = statusManager;
    }

    public void setOnDutyClickListener(BaseListAdapter.OnItemClickListener<OnDuty> onDutyClickListener) {
        mOnDutyClickListener = onDutyClickListener;
    }

    @Override
    public BaseListAdapter preferAdapter() {
        OnDutyAdapter adapter = new OnDutyAdapter(this, this);

        // The presenter filters by agency id and duty type, with search disabled.
        ListOnDutyReplyPresenter presenter = new ListOnDutyReplyPresenter(this, this);

        presenter.setSearchId(SessionProxy.getAgencyId());
        presenter.setSearchType(dutyType); // 值班类型
        presenter.setEnableSearch(false);
        adapter.setListPresenter(presenter);

        adapter.setOnItemClickListener(mOnDutyClickListener);

        return adapter;
    }

    @Override
    public boolean onResult(ILifeOwner fgm, int requestCode, int resultCode, boolean hasResult, Intent data) {
        LogUtil.logd("onLife OnDutyTypeListFgm onResult " + hasResult);
        // Reports through the status manager that the parent tab fragment assigned; when none was
        // set, results are ignored.
        if (hasResult) {
            // 有结果时刷新列表
            if(mStatusManager != null) {
                mStatusManager.makeStatusChanged(requestCode);
            }
        }
        return true;
    }
}
