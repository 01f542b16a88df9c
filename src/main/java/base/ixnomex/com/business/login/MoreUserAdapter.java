/*
 * Lists the accounts saved on the device and narrows them as the user types. MoreUserPresenter
 * reads every stored row from UserAccountHelper into User objects. When a refresh starts,
 * onStartRefreshData copies that list into mRawData, the unfiltered source that the Filter
 * searches and republishes into the adapter. Each row's clear button asks for confirmation and
 * then calls remove, which deletes the account from storage before dropping it from both mRawData
 * and the displayed list. mRawData is guarded by its own lock because Android runs
 * performFiltering on a worker thread.
 */
package base.ixnomex.com.business.login;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.database.UserAccountHelper;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 其他用户列表
 */

public class MoreUserAdapter extends BaseListAdapter<User> implements Filterable {

    /**
     * Full unfiltered list, kept apart from the displayed data that the filter replaces. Each
     * access after construction locks on the list itself.
     */
    private List<User> mRawData = new ArrayList<>();
    /**
     * When false, the filter ignores the keyword and republishes every cached user.
     */
    private boolean enableFilter = true;

    public MoreUserAdapter(ILifeOwner owner, OnLoadDataListener listener) {
        super(owner, listener);
        // The presenter gets a null listener. Loading starts at once through refresh(), so the
        // list begins filling when the adapter is created.
        MoreUserPresenter listPresenter = new MoreUserPresenter(owner, null);
        setListPresenter(listPresenter);
        refresh();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int pos) {
        View view = View.inflate(context, R.layout.login_item_more_user, null);
        return new UserViewHolder(view);
    }

    @Override
    protected boolean hasInternalClickEvent() {
        return false;
    }

    @Override
    protected void onStartRefreshData(List<User> list) {
        // A null list leaves the previous cache unchanged.
        if (list != null) {
            synchronized (mRawData) {
                mRawData.clear();
                mRawData.addAll(list);
            }
        }
    }

    public void setFilterEnable(boolean enable) {
        enableFilter = enable;
    }

    @Override
    public boolean remove(User item) {
        // Storage is deleted first. If that fails, nothing else changes and false is returned, so
        // the row stays visible.
        boolean deleted = UserAccountHelper.getInstance().deleteUser(item.getAccount());
        if (deleted) {
            LogUtil.loge("delete cache user success " + item.getAccount());
            synchronized (mRawData) {
                mRawData.remove(item);
            }
            return super.remove(item);
        }
        return false;
    }

    @Override
    public Filter getFilter() {
        return mUserFilter;
    }

    private Filter mUserFilter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence keyword) {
            FilterResults resultValue = new FilterResults();
            List<User> snapshot;
            // Copying under the lock lets the matching loop run without holding it while a refresh
            // or remove changes mRawData.
            synchronized (mRawData) {
                snapshot = new ArrayList<>(mRawData);
            }
            // Matching is a case-insensitive substring test on the account: keyword "ab" keeps
            // "xAbc" and drops "xyz". An empty or null keyword, or a disabled filter, returns the
            // whole snapshot.
            if (!TextUtils.isEmpty(keyword) && enableFilter) {
                // 过滤搜索
                List<User> noticeList = new ArrayList<>();
                for (User user : snapshot) {
                    if (user.getAccount().toLowerCase().contains(keyword.toString().toLowerCase())) {
                        noticeList.add(user);
                    }
                }
                resultValue.values = noticeList;
                resultValue.count = noticeList.size();
            } else {
                resultValue.values = snapshot;
                resultValue.count = snapshot.size();
            }
            LogUtil.logd(keyword + " ---> performFiltering result count " + resultValue.count);
            return resultValue;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults results) {
            // Runs on the UI thread. The displayed data is replaced with the filtered list while
            // mRawData stays untouched, so a shorter keyword later can bring rows back.
            clean(false);
            addData((List<User>) results.values);
        }
    };

    private class UserViewHolder extends BaseViewHolder<User> {

        TextView user;
        View clearBtn;

        public UserViewHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            user = mRootView.findViewById(R.id.tv_login_user);
            clearBtn = mRootView.findViewById(R.id.btn_login_user_clear);
            clearBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mData is the item bound to this holder when the click happens, so the dialog
                    // and the removal act on the row currently shown.
                    LogUtil.logd("UserViewHolder onClick clearBtn" + mData.getAccount());
                    // The account name is inserted into the delete_confirm format string.
                    String confirm = String.format(ResourceUtil.getString(R.string.delete_confirm), mData.getAccount());
                    DialogHelper.showDialog(MoreUserAdapter.this.mLifeOwner.getContext(), confirm, null, new DialogHelper.DialogSuccessListener() {
                        @Override
                        public void onDialogConfirm() {
                            // Goes through the adapter's remove, so the account is deleted from
                            // storage before it leaves the list.
                            MoreUserAdapter.this.remove(mData);
                        }
                    });
                }
            });
        }

        @Override
        protected void update(User item) {
            user.setText(item.getAccount());
        }
    }

    private class MoreUserPresenter extends BaseListPresenter {

        protected MoreUserPresenter(ILifeOwner owner, OnLoadDataListener listener) {
            super(owner, listener);
        }

        @Override
        protected ApiResponse doListTask(long taskId, int skip, int top) {
            // skip and top are ignored; every stored account comes back in one response.
            ApiResponse<List<User>> response = new ApiResponse<>();
            List<String[]> list = UserAccountHelper.getInstance().getData();
            if (list != null && !list.isEmpty()) {
                List<User> users = new ArrayList<>();
                // Each stored row holds the account at index 0 and the password at index 1.
                for (String[] data : list) {
                    User user = new User();
                    user.setAccount(data[0]);
                    user.setPassword(data[1]);
                    users.add(user);
                }
                // Flag 0 and the list are set only when rows exist; with no rows, the response
                // keeps its default values.
                response.setFlag(0);
                response.setObj(users);
            }
            return response;
        }
    }
}
