/*
 * Shows the monthly patrol records of the session's agency and opens MonthPatrolAty, either to
 * view a record or to fill in a new one. ListMonthDutyRecordPresenter loads the rows into
 * MontyPatrolAdapter. A row tap passes the record's table id, record id, stamp, description and
 * signature as extras. The menu appears only when the caller enabled upload, and it opens the form
 * with INTENT_KEY_READONLY set to false.
 */
package base.ixnomex.com.business.inspect.major;

import android.content.Intent;
import android.os.Bundle;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.adapter.MontyPatrolAdapter;
import base.ixnomex.com.business.inspect.major.api.ListMonthDutyRecordPresenter;
import base.ixnomex.com.business.inspect.major.model.MonthPatrol;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.BaseListAty;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.model.base.Dict;

import java.util.List;

public class ListMonthPatrolAty extends BaseListAty {
    /**
     * Boolean extra that also controls the upload menu of ListRescueDrillAty and
     * ListSecurityTrainAty; when it is absent it counts as false and no menu is added.
     */
    public static final String INTENT_KEY_ENABLE_UPLOAD = "INTENT_KEY_ENABLE_UPLOAD";

    @Override
    protected String preferTitle() {
        return getString(R.string.inspect_major_duty_position1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean enable = getIntent().getBooleanExtra(INTENT_KEY_ENABLE_UPLOAD, false);
        if (enable) {
            setMenu(new BaseMenuAty.Menu(1,
                    getString(R.string.inspect_major_list_month_patrol_upload), 0));
        }
    }

    @Override
    protected void onMenuClick(int type, BaseMenuAty.Menu menu, int position) {
        // Only one menu is ever added, so type and position are not checked; this intent carries
        // only the read-only flag and no record extras.
        Intent intent = new Intent(this, MonthPatrolAty.class);
        intent.putExtra("INTENT_KEY_READONLY", false);
        startActivity(intent);
    }

    @Override
    protected List<Dict> perferTopGuide() {
        return null;
    }

    @Override
    protected BaseListAdapter onGetAdapter(Dict value) {
        ListMonthDutyRecordPresenter presenter = new ListMonthDutyRecordPresenter(this, this);
        presenter.setSearchId(SessionProxy.getAgencyId());
        MontyPatrolAdapter adapter = new MontyPatrolAdapter(this, this);
        adapter.setListPresenter(presenter);
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<MonthPatrol>() {
            @Override
            public void onItemClick(BaseListAdapter<MonthPatrol> adapter, BaseViewHolder<MonthPatrol> holder,
                                    MonthPatrol data) {
                Intent intent = new Intent(ListMonthPatrolAty.this, MonthPatrolAty.class);
                intent.putExtra("INTENT_KEY_TABLE_ID", data.getTableId());
                intent.putExtra("INTENT_KEY_RECORE_ID", data.getRecordId());
                // The record's stamp is passed under the start date key.
                intent.putExtra("INTENT_KEY_START_DATE", data.getStamp());
                intent.putExtra("INTENT_KEY_DESCRIBE", data.getDescribe());
                intent.putExtra("INTENT_KEY_SIGNTURE", data.getSignature());
                startActivity(intent);
            }
        });
        return adapter;
    }
}
