/*
 * Lists per-user task statistics, choosing the row layout from each item's adapter type. Type 0
 * rows show a name and a count, and a tap opens ListMeshTaskAty for the current user with the
 * item's id and menu mask. Rows of any other type show a count over a total and have no click
 * handler here.
 */
package base.ixnomex.com.business.mesh;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

public class ListUserTaskAdapter extends BaseListAdapter<UserTaskStatis.UserTaskItem> {

    protected ListUserTaskAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadListener, int... resIds) {
        super(lifeOwner, loadListener, resIds);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the item itself, so the data decides which of the two holders
        // binds it.
        return getItem(position).getAdapterType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        // Any non-zero type uses the description layout, so only type 0 gets the clickable row.
        if (viewType != 0) {
            return new UserTaskDesHolder(ResourceUtil.inflate(context, R.layout.mesh_item_task_user_des));
        } else {
            return new UserTaskHolder(ResourceUtil.inflate(context, R.layout.mesh_item_task_user));
        }
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two holder classes created in onCreateViewHolder.
        return 2;
    }

    private class UserTaskHolder extends BaseViewHolder<UserTaskStatis.UserTaskItem> {

        private TextView tv_task_name;
        private TextView tv_task_count;

        public UserTaskHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void initView() {
            tv_task_name = (TextView) findViewById(R.id.tv_task_name);
            tv_task_count = (TextView) findViewById(R.id.tv_task_count);
        }

        @Override
        protected void update(UserTaskStatis.UserTaskItem data) {
            tv_task_name.setText(data.getName());
            tv_task_count.setText(Long.toString(data.getCount()));
        }

        @Override
        public void onItemClick(UserTaskStatis.UserTaskItem item) {
            // Opens the task list for the signed-in user with search type 2. The item's id becomes
            // the task type and its menu value becomes the batch-operation bitmask; no date range
            // is passed.
            ListMeshTaskAty.start(mLifeOwner.getContext(), SessionProxy.getUserId()
                    , 2, item.getId(), item.getMenu(), null, null);
        }
    }

    private class UserTaskDesHolder extends BaseViewHolder<UserTaskStatis.UserTaskItem> {

        private TextView tv_task_name;
        private TextView tv_task_count;

        public UserTaskDesHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void initView() {
            tv_task_name = (TextView) findViewById(R.id.tv_task_name);
            tv_task_count = (TextView) findViewById(R.id.tv_task_count);
        }

        @Override
        protected void update(UserTaskStatis.UserTaskItem data) {
            tv_task_name.setText(data.getName());
            // Shows progress as count over total; for example, count 3 and total 10 give "3/10".
            tv_task_count.setText(data.getCount() + "/" + data.getTotal());
        }

    }
}
