/*
 * Settings fragment bound to ComAtyMeExBinding. It wires rows for clearing the cache, reading the
 * protocol and privacy texts, changing the password, viewing the error log and signing out. The
 * log row is hidden in release builds. Sign-out opens SignOutFgm for a result, and
 * mSignOutResultListener calls UserMoreAty.logout on the host activity only when that result
 * carries refresh.
 */
package base.ixnomex.com.business.login;

import android.content.Intent;
import android.view.View;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.databinding.ComAtyMeExBinding;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.BaseFgmAty;
import base.ixnomex.com.common.activity2.fragment.BaseTitleFgm;
import base.ixnomex.com.common.activity2.fragment.OnResultListener;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.app.LogFgm;
import base.ixnomex.com.common.utils.FileManager;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.SPUtil;
import base.ixnomex.com.common.utils.ToastUtil;

public class UserMoreExFgm extends BaseTitleFgm<ComAtyMeExBinding> {
    private final OnResultListener mSignOutResultListener = new OnResultListener() {
        @Override
        public boolean onResult(ILifeOwner lifeOwner, int requestCode, int resultCode, boolean refresh, Intent data) {
            // mFgmAty is the host activity that logout finishes; a result without refresh leaves
            // the user signed in.
            if (refresh) {
                UserMoreAty.logout(mFgmAty);
            }
            return false;
        }
    };

    @Override
    protected void onInitViewBinding(ComAtyMeExBinding viewBinding, ILifeOwner lifeOwner) {
        if (LaunchApp.AppInfo.RELEASE) {
            // Only visibility changes; the click listener below is still attached to the hidden
            // row.
            viewBinding.llyLog.setVisibility(View.GONE);
        }

        viewBinding.llyCleanCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both the FileManager cache and the SPUtil store before showing the toast.
                FileManager.getInstance().forceClearCache();
                SPUtil.clear();
                ToastUtil.show(R.string.user_clear_cache);
            }
        });
        viewBinding.llyUserProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginAty.readUserProtocol(mFgmAty);
            }
        });
        viewBinding.llyUserPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginAty.readUserPrivacy(mFgmAty);
            }
        });
        viewBinding.llyMoidfyPswd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseAty.startActivity(mFgmAty, ResetAty.class);
            }
        });
        viewBinding.llyLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogFgm logFgm = new LogFgm();
                logFgm.setTitle(R.string.user_error_log);
                startFragment(logFgm);
            }
        });
        viewBinding.llySignout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignOutFgm signoutfgm = new SignOutFgm();
                signoutfgm.setTitle(ResourceUtil.getString(R.string.main_myself_signout));
                signoutfgm.setUsername(SessionProxy.getIns().getUser().getAccount());
                // Request code 3; the username comes from the current session account so the
                // sign-out screen shows who is being removed.
                BaseFgmAty.addFragmentForResult(mFgmAty, signoutfgm, 3, true, mSignOutResultListener);
            }
        });
    }
}
