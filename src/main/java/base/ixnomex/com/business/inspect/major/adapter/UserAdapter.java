/*
 * Lists users with statistics that depend on their role. The role type modulo 4 picks one of four
 * layouts and the counts shown in it. Each count follows its label in a colored span at 1.2 times
 * the size. updateExtenal merges an incoming record into the bound row when the user ids match,
 * then rebinds it.
 */
package base.ixnomex.com.business.inspect.major.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.model.UserAnalyse;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.SpanUtil;

public class UserAdapter extends BaseListAdapter<UserAnalyse> {

    public UserAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... layoutIds) {
        super(lifeOwner, loadDataListener, layoutIds);
        // The adapter passes itself to listenItemUpdate during construction.
        listenItemUpdate(this);
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(getItem(position));
    }

    /**
     * Role type modulo 4. For example, 5 gives 1 (inspector layout) and 4 gives 0 (manager
     * layout), while a negative role type such as -1 gives -1 and falls to the default branches.
     */
    private int getViewType(UserAnalyse item) {
        return item.getUserRoleType() % 4;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        int layoutId;
        LogUtil.logd("UserAdapter onCreateViewHolder " + position);
        // Cases 0 to 2 pick the manager, inspector and monitor layouts, and any other value picks
        // the responsible layout.
        switch (viewType) {
            case 0:
                layoutId = R.layout.ismajor_item_user_manager;
                break;
            case 1:
                layoutId = R.layout.ismajor_item_user_inspector;
                break;
            case 2:
                layoutId = R.layout.ismajor_item_user_monitor;
                break;
            default:
                layoutId = R.layout.ismajor_item_user_responsible;
                break;
        }

        return new UserHolder(View.inflate(context, layoutId, null));
    }

    @Override
    public int getViewTypeCount() {
        // Matches the four layouts that onCreateViewHolder can inflate.
        return 4;
    }

    private class UserHolder extends BaseViewHolder<UserAnalyse> {

        private TextView tv_user_name;
        private TextView tv_merge_user1;
        private TextView tv_merge_user2;

        public UserHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            tv_user_name = findViewById(R.id.tv_user_name);
            tv_merge_user1 = findViewById(R.id.tv_merge_user1);
            tv_merge_user2 = findViewById(R.id.tv_merge_user2);
        }

        @Override
        protected void update(UserAnalyse data) {
            LogUtil.logd("UserAdapter update " + mPosition);

            // Shows the name, and on a second line the role type name in parentheses.
            tv_user_name.setText(data.getUserName() + "\n" + "(" + data.getUserRoleTypeName() + ")");

            // One SpanUtil is reused for both counts and reset in between, so the second count
            // does not carry over the first one's text.
            SpanUtil spanUtil = new SpanUtil();

            switch (getViewType(data)) {
                case 0: {
                    tv_merge_user1.setText(R.string.inspect_major_analyse_assign_count);
                    // The four spaces separate the count from the label it is appended to.
                    String countString = "    " + data.getTaskDistributeCount();
                    spanUtil.append(countString, ResourceUtil.getColor(R.color.analyse_danger), 1.2f);
                    tv_merge_user1.append(spanUtil.build());

                    // The null check lets a layout without a second count view show only the first
                    // count.
                    if (tv_merge_user2 != null) {
                        spanUtil.reset();

                        tv_merge_user2.setText(R.string.inspect_major_analyse_accept_count);
                        String countString2 = "    " + data.getTaskConfirmCount();
                        spanUtil.append(countString2, ResourceUtil.getColor(R.color.analyse_rectify), 1.2f);
                        tv_merge_user2.append(spanUtil.build());
                    }
                    break;
                }
                case 1:
                    tv_merge_user1.setText(R.string.inspect_major_user_patrol_finish_count);
                    String countString3 = "    " + data.getTaskFinishedCount();
                    spanUtil.append(countString3, ResourceUtil.getColor(R.color.analyse_patrol), 1.2f);
                    tv_merge_user1.append(spanUtil.build());

                    if (tv_merge_user2 != null) {
                        spanUtil.reset();

                        tv_merge_user2.setText(R.string.inspect_major_analyse_danger_count);
                        String countString1 = "    " + data.getItemCount();
                        spanUtil.append(countString1, ResourceUtil.getColor(R.color.analyse_danger), 1.2f);
                        tv_merge_user2.append(spanUtil.build());
                    }
                    break;

                // Cases 2 and default fill only the first count view.
                case 2:
                    tv_merge_user1.setText(R.string.inspect_major_analyse_alarm_deal_count);
                    String countString5 = "    " + data.getAlarmEventManageCount();
                    spanUtil.append(countString5, ResourceUtil.getColor(R.color.analyse_rectify), 1.2f);
                    tv_merge_user1.append(spanUtil.build());
                    break;

                default:
                    tv_merge_user1.setText(R.string.inspect_major_user_expired_count);
                    String countString4 = "    " + data.getTaskExpiredCount();
                    spanUtil.append(countString4, ResourceUtil.getColor(R.color.analyse_rectify), 1.2f);
                    tv_merge_user1.append(spanUtil.build());
                    break;
            }
        }

        /**
         * If the user ids match, copies the user name and role name into the bound item, rebinds
         * it and returns true. Otherwise it returns false and the row stays unchanged.
         */
        @Override
        protected boolean updateExtenal(UserAnalyse data) {
            if (mData.getUserId() == data.getUserId()) {
                // 相同的用户，更新基本的信息
                mData.setUserName(data.getUserName());
                mData.setRoleName(data.getRoleName());
                update(mData);
                return true;
            }

            return false;
        }
    }

}
