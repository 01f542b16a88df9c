/*
 * Lists the session agency's duty records of type 776 with SecurityTrainAdapter and opens them
 * through SecurityTrainAty: read for a tapped row, write from the menu. The menu is added only
 * when the caller sets ListMonthPatrolAty.INTENT_KEY_ENABLE_UPLOAD, so without that extra the list
 * can only be viewed.
 */
package base.ixnomex.com.business.inspect.major;

import android.os.Bundle;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.adapter.SecurityTrainAdapter;
import base.ixnomex.com.business.inspect.major.api.ListAgencyDutyRecordPresenter;
import base.ixnomex.com.business.inspect.major.model.SecurityTrain;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.BaseListAty;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.model.base.Dict;

import java.util.List;

/**
 * 安全培训
 */

public class ListSecurityTrainAty extends BaseListAty {
    @Override
    protected String preferTitle() {
        return getString(R.string.inspect_major_duty_position2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean enable = getIntent().getBooleanExtra(ListMonthPatrolAty.INTENT_KEY_ENABLE_UPLOAD, false);
        if (enable) {
            setMenu(new BaseMenuAty.Menu(1,
                    getString(R.string.inspect_major_item_train_upload), 0));
        }
    }

    @Override
    protected void onMenuClick(int type, BaseMenuAty.Menu menu, int position) {
        // Menu type 1 is the only one added, so any click opens the write form.
        SecurityTrainAty.write(this);
    }

    @Override
    protected List<Dict> perferTopGuide() {
        return null;
    }

    @Override
    protected BaseListAdapter onGetAdapter(Dict value) {
        ListAgencyDutyRecordPresenter presenter = new ListAgencyDutyRecordPresenter(this, this);
        presenter.setSearchId(SessionProxy.getAgencyId());
        // 776 selects this list's records from the presenter it shares with ListRescueDrillAty,
        // which passes 777 instead.
        presenter.setDutyType(776);
        SecurityTrainAdapter adapter = new SecurityTrainAdapter(this, this);
        adapter.setListPresenter(presenter);
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<SecurityTrain>() {
            @Override
            public void onItemClick(BaseListAdapter<SecurityTrain> adapter, BaseViewHolder<SecurityTrain> holder,
                                    SecurityTrain data) {
                // The tapped SecurityTrain object is handed to SecurityTrainAty.read as it is.
                SecurityTrainAty.read(ListSecurityTrainAty.this, data);
            }
        });
        return adapter;
    }
}
