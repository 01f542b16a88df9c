/*
 * Lists the session agency's repair records of one repair type and opens each one in
 * RepairDutyAty. The type comes from INTENT_KEY_TYPE and defaults to 1606. The same value picks
 * the title, filters the presenter, and is handed to the adapter and to RepairDutyAty.read, so a
 * caller gets the other list by passing a different type.
 */
package base.ixnomex.com.business.inspect.major;

import android.os.Bundle;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.adapter.RepairManagerAdapter;
import base.ixnomex.com.business.inspect.major.api.ListAgencyRepairRecordPresenter;
import base.ixnomex.com.business.inspect.major.model.RepairManager;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.BaseListAty;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.model.base.Dict;

import java.util.List;

/**
 * 隐患整改
 */

public class ListRepairDutyAty extends BaseListAty {
    public static final String INTENT_KEY_TYPE = "INTENT_KEY_TYPE";
    /**
     * Holds 0 until preferIntentParams runs, since Java sets int fields to zero; preferTitle and
     * onGetAdapter both read it.
     */
    private int type;

    @Override
    protected void preferIntentParams() {
        type = getIntent().getIntExtra(INTENT_KEY_TYPE, 1606);
    }

    @Override
    protected String preferTitle() {
        // Any type other than 1606, including a missing or unknown value read as something else,
        // gets the second title.
        return type == 1606 ?
                getString(R.string.inspect_major_duty_position4) :
                getString(R.string.inspect_major_duty_position5);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected List<Dict> perferTopGuide() {
        return null;
    }

    @Override
    protected BaseListAdapter onGetAdapter(Dict value) {
        ListAgencyRepairRecordPresenter presenter = new ListAgencyRepairRecordPresenter(this, this);
        presenter.setSearchId(SessionProxy.getAgencyId());
        presenter.setRepairType(type);
        RepairManagerAdapter adapter = new RepairManagerAdapter(this, this);
        adapter.setListPresenter(presenter);
        adapter.setType(type);
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<RepairManager>() {
            @Override
            public void onItemClick(BaseListAdapter<RepairManager> adapter, BaseViewHolder<RepairManager> holder,
                                    RepairManager data) {
                // The list's type is passed along so the detail screen matches the list it was
                // opened from.
                RepairDutyAty.read(ListRepairDutyAty.this, data, type);
            }
        });
        return adapter;
    }

    /**
     * No menu is set in this activity, so the override has nothing to do.
     */
    @Override
    protected void onMenuClick(int type, BaseMenuAty.Menu menu, int position) {
    }
}
