/*
 * Builds the signed-in user's main tabbed screen. A custom header shows the agency, user and role,
 * and its views open role switching, the user details page and logout. On creation the screen
 * forces a password reset when the session user needs one, or else shows a one-time
 * push-notification prompt. It then requests a version check, registers NotifyCenter listeners and
 * starts an unread check. The listeners added in onCreate are removed in onDestroy, and
 * UnReadHelper results drive the iv_unread badge.
 */
package base.ixnomex.com.business.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.app.RoleTypeMatcher;
import base.ixnomex.com.business.login.ResetAty;
import base.ixnomex.com.business.login.RoleType;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.login.UnReadHelper;
import base.ixnomex.com.business.login.UserMoreAty;
import base.ixnomex.com.common.activity.BaseMainAty;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity2.fragment.BaseDialogFgm;
import base.ixnomex.com.common.activity2.fragment.OnDialogConfirmListener;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.cusviews.SelectListDialog;
import base.ixnomex.com.common.presenter.FutureCallback;
import base.ixnomex.com.common.utils.NotifyCenter;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.SPUtil;
import base.ixnomex.com.common.utils.ToastUtil;
import base.ixnomex.com.common.utils.VersionUpdateUtil;

import java.util.List;

public abstract class BaseUserMainAty extends BaseMainAty {
    //用户详情，修改密码
    private static final int REQUEST_CODE_PASSWORD = 1;
    /**
     * Request codes 1 and 2 let onActivityResult tell the reset-password screen apart from the
     * user details screen.
     */
    private static final int REQUEST_CODE_USER_MORE = 2;

    /**
     * Shared-preference key that becomes true once the user confirms the push prompt. While it is
     * false, and no forced reset is pending, the prompt appears on each onCreate.
     */
    public static final String KEY_PUSH_SERVICE_FIRST_NOTIFY = "KEY_PUSH_SERVICE_FIRST_NOTIFY";

    @Override
    protected void preferMainConfigs(BaseTabAty.MainAtyConfigs configs) {
        configs.tabBarColor = Color.WHITE;
        configs.shadowResId = R.drawable.bg_main_shadow;
    }

    /** Header */
    protected TextView tv_agency_name;
    protected TextView tv_user_name;
    protected ImageView iv_logout;
    protected ImageView iv_unread;
    protected ImageView mExtraImage;
    /**
     * Set only when the forced reset dialog is shown; its handlers and the password result read
     * it.
     */
    protected BaseDialogFgm mForceDialog;

    @Override
    protected View preferHeaderView() {
        View headerView = View.inflate(this, R.layout.main_view_header, null);
        // The header adds status-bar padding itself only when the bar overlays content and system
        // top padding is off.
        if (mAtyConfigs.overlayStatusBar && !mAtyConfigs.systemPaddingTop) {
            setStatusBarPaddingTop(headerView);
        }
        tv_agency_name = headerView.findViewById(R.id.tv_agency_name);
        tv_user_name = headerView.findViewById(R.id.tv_user_name);
        iv_logout = headerView.findViewById(R.id.iv_logout);
        iv_unread = headerView.findViewById(R.id.iv_unread);
        // Starts INVISIBLE until the first unread result arrives; the callback then switches it to
        // VISIBLE or GONE.
        iv_unread.setVisibility(View.INVISIBLE);
        /** 加载视图 */
        mLoadingView = headerView.findViewById(R.id.iv_main_loading);
        mLoadingView.setVisibility(View.INVISIBLE);

        mExtraImage = headerView.findViewById(R.id.iv_main_extra);
        // Without the extra button the image is GONE and gets no listener, so onExtraSelect never
        // fires.
        if (preferExtraButton()) {
            mExtraImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view's selected state is flipped before onExtraSelect is called, so
                    // inside that hook isSelected() already matches the flag passed in.
                    if (v.isSelected()) {
                        v.setSelected(false);
                        onExtraSelect(false);
                    } else {
                        v.setSelected(true);
                        onExtraSelect(true);
                    }
                }
            });
        } else {
            mExtraImage.setVisibility(View.GONE);
        }
        return headerView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The built-in action bar is hidden; the header view carries the title widgets instead.
        mActionBar.setVisibility(View.GONE);

        // Header widgets are bound only when a header exists. The dialogs, version check,
        // listeners and unread check below run either way.
        if (mHeaderView != null) {
            tv_agency_name.setText(SessionProxy.getIns().getUser().getAgencyName());
            final List<RoleType> roleList = RoleTypeMatcher.getInstance().listSupportRoles();
            // Role switching is offered only with two or more supported roles. For example, agency
            // 'A' opened with role name 'B' reads 'A(B)', and tapping it opens the role picker.
            if (roleList != null && roleList.size() > 1) {
                //多角色支持切换
                String roleTypeName = getIntent().getStringExtra("INTENT_KEY_ROLE_NAME");
                if (!TextUtils.isEmpty(roleTypeName)) {
                    tv_agency_name.append("(" + roleTypeName + ")");
                }
                tv_agency_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectRoles(roleList);
                    }
                });
            }
            // Shows the name and then the user type, e.g. 'N' and 'T' give 'N(T)'.
            tv_user_name.setText(String.format("%s(%s)", SessionProxy.getIns().getUser().getName(),
                    SessionProxy.getIns().getUser().getUserTypeName()));
            tv_user_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userMore();
                }
            });
            iv_logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tryLogout(false);
                }
            });
        }
        // The forced reset takes priority: when it is shown, the push prompt is skipped for this
        // launch.
        if (SessionProxy.getIns().getUser().needResetPassword()) {
            //是否首次登陆 必须修改密码
            mForceDialog = BaseDialogFgm.show(
                    getOwnerFragmentManager(), "password", 0,
                    ResourceUtil.getString(R.string.login_force_reset_pswd),
                    ResourceUtil.getString(R.string.login_force_reset_pswd_tip), false,
                    null, ResourceUtil.getString(R.string.main_myself_logout), null, new OnDialogConfirmListener() {
                        @Override
                        public boolean onDialogConfirm(DialogFragment dialogFgm, int requestCode) {
                            //修改密码 强制修改密码 不修改的话直接退出
                            resetPassword();
                            // Confirming only launches ResetAty. The dialog stays referenced until
                            // the reset result arrives in onActivityResult.
                            return mForceDialog.cancelable();
                        }

                        @Override
                        public boolean onDialogCancel(DialogFragment dialogFgm, int requestCode) {
                            // Both cancel and the neutral button log the user out instead of
                            // resetting.
                            logout();
                            return mForceDialog.cancelable();
                        }

                        @Override
                        public boolean onDialogNeutral(DialogFragment dialogFgm, int requestCode) {
                            logout();
                            return mForceDialog.cancelable();
                        }
                    });
        } else if (!(boolean) SPUtil.get(KEY_PUSH_SERVICE_FIRST_NOTIFY, false)) {
            //首次登陆 显示推送通知提示 取消后进入更多详情
            BaseDialogFgm.show(
                    getOwnerFragmentManager(), "first_notify", 0,
                    ResourceUtil.getString(R.string.push_server),
                    ResourceUtil.getString(R.string.push_notify), true,
                    null, ResourceUtil.getString(R.string.push_notify_reject),null, new OnDialogConfirmListener() {
                        @Override
                        public boolean onDialogConfirm(DialogFragment dialogFgm, int requestCode) {
                            // Confirming stores true, so later launches skip the prompt.
                            SPUtil.put(KEY_PUSH_SERVICE_FIRST_NOTIFY, true);
                            return true;
                        }

                        @Override
                        public boolean onDialogCancel(DialogFragment dialogFgm, int requestCode) {
                            ToastUtil.showLong(R.string.push_notify_close);
                            userMore();
                            // Cancel leaves the flag unset, so the prompt comes back on the next
                            // launch; after the toast it opens the user details page.
                            return false;
                        }
                    });
        }
        //自动请求新版本信息
        VersionUpdateUtil.getInstance().requestNewVersion(this);

        // The same listener is registered for types 998 and -100 and finishes this activity on
        // either. Type 1015 triggers a forced unread refresh. Each registration is undone in
        // onDestroy.
        NotifyCenter.addListener(sessionInjectListener, 998);
        NotifyCenter.addListener(sessionInjectListener, -100);
        NotifyCenter.addListener(dutyListener, 1015);
        // The first check passes false, so the helper is not reset.
        onCheckUnReadState(false);
    }

    private void resetPassword() {
        // Passes the session account under KEY_USER_ACCOUNT. This method is reached only from the
        // forced reset dialog.
        ActivityCompat.startActivityForResult(this, new Intent(this, ResetAty.class)
                .putExtra("KEY_USER_ACCOUNT", SessionProxy.getIns().getUser().getAccount()),
                REQUEST_CODE_PASSWORD, null);
    }

    /**
     * 用户详情进行页面 展示更多
     */
    private void userMore() {
        ActivityCompat.startActivityForResult(this, new Intent(this, UserMoreAty.class),
                REQUEST_CODE_USER_MORE, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PASSWORD) {
            if (resultCode == RESULT_OK) {
                // mForceDialog is non-null here because resetPassword, the only launcher of this
                // request, is called only from the forced dialog. After a successful reset the
                // dialog is dismissed and the user is logged out.
                mForceDialog.dismiss();
                mForceDialog = null;
                ToastUtil.show(R.string.login_force_reset_pswd_succ);
                logout();
            }
        } else if (requestCode == REQUEST_CODE_USER_MORE) {
            // Any return from the details page, whatever its result code, forces a fresh unread
            // check.
            onCheckUnReadState(true);
        }
    }
    /**
     * 退出登陆
     */
    private void logout() {
        UserMoreAty.logout(this);
    }

    /** 会话变化时关闭页面，待办消息时刷新未读 */
    private final NotifyCenter.NotifyListener sessionInjectListener = new NotifyCenter.NotifyListener() {
        @Override
        public void onNotify(int type, int requestCode, int resultCode, Object data, Bundle extra) {
            // Finishes without looking at the type, codes or data.
            finish();
        }
    };
    private final NotifyCenter.NotifyListener dutyListener = new NotifyCenter.NotifyListener() {
        @Override
        public void onNotify(int type, int requestCode, int resultCode, Object data, Bundle extra) {
            onCheckUnReadState(true);
        }
    };

    @Override
    protected void onDestroy() {
        // These calls must mirror the three addListener calls in onCreate, type for type, so that
        // notifications arriving after destruction no longer reach finish() or the unread check.
        NotifyCenter.removeListener(sessionInjectListener, 998);
        NotifyCenter.removeListener(sessionInjectListener, -100);
        NotifyCenter.removeListener(dutyListener, 1015);
        super.onDestroy();
    }

    protected void onCheckUnReadState(boolean forceRefresh) {
        if (forceRefresh) {
            // A forced refresh resets UnReadHelper before the check; the 'main' tag is passed on
            // every check.
            UnReadHelper.getInstance().reset();
        }
        UnReadHelper.getInstance().checkUnReadInfo("main", mUnReadCallback);
    }

    private final FutureCallback.IFuture<UnReadHelper.UnReadInfo> mUnReadCallback = new FutureCallback.IFuture<UnReadHelper.UnReadInfo>() {
        @Override
        public boolean onCallback(UnReadHelper.UnReadInfo data) {
            LogUtil.logd("onCheckUnReadState " + data.getDutyCount());
            // A duty count above zero shows the badge: 3 gives VISIBLE and 0 gives GONE.
            setUnReadVisibility(data.getDutyCount() > 0 ? View.VISIBLE : View.GONE);
            return true;
        }
    };

    /**
     * 尝试退出
     */
    private void tryLogout(boolean showMoreButton) {
        // Called with false from the logout icon, so the third button text is null. Passing true
        // adds a More button that opens the details page.
        BaseDialogFgm.show(
                getSupportFragmentManager(), "logout", 0,
                getString(R.string.main_myself_logout),
                null,true,
                getString(R.string.sure), getString(R.string.cancel),
                showMoreButton ? getString(R.string.more) : null,
                new OnDialogConfirmListener() {
                    @Override
                    public boolean onDialogConfirm(DialogFragment dialogFgm, int requestCode) {
                        //退出后 重置后台自动检测
                        VersionUpdateUtil.getInstance().resetCheckStatus();
                        logout();
                        return true;
                    }

                    @Override
                    public boolean onDialogNeutral(DialogFragment dialogFgm, int requestCode) {
                        userMore();
                        return true;
                    }
                });
    }

    /**
     * 选择角色 进行切换
     */
    private void selectRoles(final List<RoleType> roleList) {
        SelectListDialog.show(this, getString(R.string.app_role_switch), roleList, new SelectListDialog.SingleSelectListener() {
            @Override
            public void onSelect(Object data) {
                RoleType selectedType = (RoleType) data;
                // A role with no main class, or whose main class is this activity's class, leaves
                // the screen as it is. Otherwise the new main screen starts with the role name,
                // the role is recorded as current, and this screen finishes.
                if (RoleTypeMatcher.getInstance().hasMainClass(selectedType)) {
                    Class<?> mainClass = RoleTypeMatcher.getInstance().getMainClass(selectedType);
                    if (!BaseUserMainAty.this.getClass().getName().equals(mainClass.getName())) {
                        //当前不在同一角色视图
                        Intent intent = new Intent(BaseUserMainAty.this, mainClass)
                                .putExtra("INTENT_KEY_ROLE_NAME", selectedType.getRoleTypeName());
                        BaseUserMainAty.this.startActivity(intent);
                        RoleTypeMatcher.getInstance().setCurrentRoleType(selectedType, true);
                        BaseUserMainAty.this.finish();
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    protected void onExtraSelect(boolean selected) {
        LogUtil.logd("onExtraSelect " + selected);
        // Shows arrow_up while selected and arrow_down otherwise. Subclasses that override this
        // should call super to keep the icon in step.
        mExtraImage.setImageResource(mExtraImage.isSelected() ? R.drawable.arrow_up : R.drawable.arrow_down);
    }

    protected void setUnReadVisibility(int visibility) {
        // Guarded because iv_unread is bound only in preferHeaderView, while onCheckUnReadState
        // runs even when there is no header.
        if (iv_unread != null) {
            iv_unread.setVisibility(visibility);
        }
    }

    /**
     * Defaults to no extra button; override to return true to show it.
     */
    protected boolean preferExtraButton() {
        return false;
    }

    @Override
    protected void onHomeTabChanged(BaseTabAty.HomeTab last, BaseTabAty.HomeTab current) {
    }
}
