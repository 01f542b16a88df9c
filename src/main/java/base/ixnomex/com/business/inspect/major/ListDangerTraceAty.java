/*
 * A hazard tracking list in which bit flags from the intent choose which tabs appear: expired, in
 * progress (managed) and finished. Each set bit adds a guide whose id is that flag value.
 * onGetAdapter switches on that id to build a DangerTraceAdapter with a matching presenter. The
 * warning title is used only when types is exactly TRACE_TYPE_EXPIRED.
 */
package base.ixnomex.com.business.inspect.major;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.adapter.DangerTraceAdapter;
import base.ixnomex.com.business.inspect.major.api.ListDangerTaskExpiredPresenter;
import base.ixnomex.com.business.inspect.major.api.ListDangerTaskPresenter;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.BaseListAty;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.utils.BitUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 隐患跟踪列表
 */
public class ListDangerTraceAty extends BaseListAty {
    public static final String INTENT_KEY_TRACE_TYPE = "INTENT_KEY_TRACE_TYPE";
    /**
     * The flags are the separate bits 1, 2 and 4, so they can be combined with OR; for example, 6
     * means manage plus finish.
     */
    public static final int TRACE_TYPE_EXPIRED = 1;
    public static final int TRACE_TYPE_MANAGE = 1 << 1;
    public static final int TRACE_TYPE_FINISH = 1 << 2;

    private long types;

    @Override
    protected void preferIntentParams() {
        // With no extra, only the expired tab is shown.
        types = getIntent().getLongExtra(INTENT_KEY_TRACE_TYPE, TRACE_TYPE_EXPIRED);
    }

    @Override
    protected String preferTitle() {
        // This is an exact comparison: types 3 (expired plus manage) gets the other title even
        // though the expired tab is shown.
        return getString((types == TRACE_TYPE_EXPIRED) ? R.string.inspect_major_item_trace_warning : R.string.inspect_major_duty_position6);
    }

    @Override
    protected List<Dict> perferTopGuide() {
        List<Dict> mGuides = new ArrayList<>();

        // The order of these checks sets the tab order; example: types 5 gives the expired and
        // finished tabs, and types 0 gives no tabs.
        if (BitUtil.hasBit(TRACE_TYPE_EXPIRED, types))
            mGuides.add(new Dict(TRACE_TYPE_EXPIRED, getString(R.string.inspect_major_item_trace_warning)));

        if (BitUtil.hasBit(TRACE_TYPE_MANAGE, types))
            mGuides.add(new Dict(TRACE_TYPE_MANAGE, getString(R.string.inspect_major_item_trace_unfinish)));

        if (BitUtil.hasBit(TRACE_TYPE_FINISH, types))
            mGuides.add(new Dict(TRACE_TYPE_FINISH, getString(R.string.inspect_major_item_trace_finish)));

        return mGuides;
    }

    @Override
    protected BaseListAdapter onGetAdapter(Dict dict) {
        DangerTraceAdapter mTraceAdapter = new DangerTraceAdapter(this, this);
        ListDangerTaskPresenter presenter = null;

        // Guide ids come only from the three flags, so each tab matches a case; any other id would
        // leave the presenter null.
        switch (dict.getDictId()) {
            case TRACE_TYPE_EXPIRED:
                presenter = new ListDangerTaskExpiredPresenter(this, this);
                // The expired tab has no date filter and the adapter marks rows as expired; the
                // other two tabs filter by date type 3, -1 for the session's agency.
                presenter.setEnableDateFilter(false);
                mTraceAdapter.setShowExpired(true);
                break;
            case TRACE_TYPE_MANAGE:
                presenter = new ListDangerTaskPresenter(this, this);
                presenter.setEnableDateFilter(true);
                presenter.setDateType(3, -1);
                presenter.setIsManage(1);
                presenter.setSearchType(1);
                presenter.setSearchId(SessionProxy.getAgencyId());
                break;
            case TRACE_TYPE_FINISH:
                presenter = new ListDangerTaskPresenter(this, this);
                presenter.setEnableDateFilter(true);
                presenter.setDateType(3,-1);
                presenter.setIsManage(1);
                // The finished tab differs from the in-progress tab only by isFinish 1.
                presenter.setIsFinish(1);
                presenter.setSearchType(1);
                presenter.setSearchId(SessionProxy.getAgencyId());
                break;
        }
        mTraceAdapter.setListPresenter(presenter);
        return mTraceAdapter;
    }
}
