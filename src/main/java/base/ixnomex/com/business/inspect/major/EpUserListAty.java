/*
 * Lists the users of the session's agency through BaseListAty. onGetAdapter pairs a UserAdapter
 * with a ListUserAnalysePresenter scoped to the session agency id and date type 3, and a tap on an
 * item opens EditEpUserAty with that user's id. The single menu entry opens the same editor with
 * true and a new EnterpriseUser, where an item tap passes false, null and an id extra.
 */
package base.ixnomex.com.business.inspect.major;

import android.content.Intent;
import android.os.Bundle;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.adapter.UserAdapter;
import base.ixnomex.com.business.inspect.major.api.ListUserAnalysePresenter;
import base.ixnomex.com.business.inspect.major.model.EnterpriseUser;
import base.ixnomex.com.business.inspect.major.model.UserAnalyse;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.BaseListAty;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.model.base.Dict;

import java.util.List;

/**
 * 企业用户列表
 */
public class EpUserListAty extends BaseListAty {

    @Override
    protected String preferTitle() {
        return getString(R.string.inspect_major_duty_position8);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One menu item with id 1; onMenuClick ignores the id because this is the only entry.
        setMenu(new Menu(1, getString(R.string.add)));
    }

    @Override
    protected void onMenuClick(int type, Menu menu, int which) {
        // The new user is preset with the session agency's id and name before the editor opens.
        EnterpriseUser user = new EnterpriseUser();
        user.setAgencyId(SessionProxy.getAgencyId());
        user.setAgencyName(SessionProxy.getIns().getUser().getAgencyName());
        EditEpUserAty.start(this, true, user, true, null, EditEpUserAty.class);
    }

    @Override
    protected List<Dict> perferTopGuide() {
        return null;
    }

    @Override
    protected BaseListAdapter onGetAdapter(Dict guide) {
        // The presenter is scoped to the session agency with date type 3 and is handed to the
        // adapter through setListPresenter.
        ListUserAnalysePresenter presenter = new ListUserAnalysePresenter(this, this);
        presenter.setSearchId(SessionProxy.getAgencyId());
        presenter.setDateType(3);

        UserAdapter adapter = new UserAdapter(this, this);
        adapter.setListPresenter(presenter);

        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<UserAnalyse>() {
            @Override
            public void onItemClick(BaseListAdapter<UserAnalyse> adapter, BaseViewHolder<UserAnalyse> holder, UserAnalyse data) {
                showDetail(data);
            }
        });
        return adapter;
    }

    /**
     * Opens an existing user by passing only its user id in the INTENT_KEY_EDIT_ID extra.
     */
    private void showDetail(UserAnalyse data) {
        EditEpUserAty.start(this, false, null, true, new Intent().putExtra(
                "INTENT_KEY_EDIT_ID", data.getUserId()), EditEpUserAty.class);
    }
}
