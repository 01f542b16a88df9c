/*
 * Shows users in a list, each row giving name, agency name and role name from the cooper_item_user
 * layout. The constructor registers the adapter for item updates, and updateExtenal applies an
 * updated User to a row that holds the same user id.
 */
package base.ixnomex.com.business.user;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.login.User;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

public class ListUserAdapter extends BaseListAdapter<User> {
    public ListUserAdapter(ILifeOwner host, OnLoadDataListener loadDataListener, int... mode) {
        super(host, loadDataListener, mode);
        // Lets BaseListAdapter.AdapterUpdateItem(ListUserAdapter.class, ...) calls, such as the
        // one after a save in EditUserAty, reach these rows.
        listenItemUpdate(this);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        return new UserHolder(ResourceUtil.inflate(context, R.layout.cooper_item_user));
    }

    private class UserHolder extends BaseViewHolder<User> {
        private TextView tv_user_name;
        private TextView tv_user_agency;
        private TextView tv_user_role;

        public UserHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            tv_user_name = (TextView) findViewById(R.id.tv_user_name);
            tv_user_agency = (TextView) findViewById(R.id.tv_user_agency);
            tv_user_role = (TextView) findViewById(R.id.tv_user_role);
        }

        @Override
        protected void update(User data) {
            tv_user_name.setText(data.getName());
            tv_user_agency.setText(data.getAgencyName());
            tv_user_role.setText(data.getRoleName());
        }

        /**
         * Matches on user id only. On a match it copies name, agency name and role name into the
         * row's own User, leaves mobile and other fields alone, redraws and returns true.
         */
        @Override
        protected boolean updateExtenal(User data) {
            if (data.getUserId() == mData.getUserId()) {
                mData.setName(data.getName());
                mData.setAgencyName(data.getAgencyName());
                mData.setRoleName(data.getRoleName());
                update(mData);
                return true;
            }
            return false;
        }
    }
}
