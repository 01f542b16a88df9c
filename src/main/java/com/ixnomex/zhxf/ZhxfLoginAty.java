/*
 * The login screen, customised from the shared login activity: full screen, logout broadcast not
 * registered, action bar hidden, custom background, one shared text colour, register and reset
 * hidden, the system title shown, and version info enabled.
 */
package com.ixnomex.zhxf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import base.ixnomex.com.business.login.LoginAty;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.style.AtyConfigs;

/**
 * 登录Aty
 */
public class ZhxfLoginAty extends LoginAty{
    @Override
    protected void preferConfigs(AtyConfigs atyConfigs) {
        atyConfigs.registerLogout = false;
        atyConfigs.isFullScreen = true;
    }

    @Override
    protected boolean preferAutoLogin() {
        // Auto login needs both a stored session and a launch with ACTION_MAIN. If the intent has
        // any other action, or none, getAction differs and the form is shown even when a session
        // exists.
        return SessionProxy.isLogin() && Intent.ACTION_MAIN.equals(getIntent().getAction());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 自定义界面
        mActionBar.setVisibility(View.GONE);

        mRootLayout.setBackgroundResource(R.drawable.bg_login);

        // One ARGB colour literal is used for all three inputs and the mode button. Change every
        // occurrence together to keep them matching.
        edt_account.setTextColor(0xffB0B4BB);
        edt_mobile.setTextColor(0xffB0B4BB);
        edt_password.setTextColor(0xffB0B4BB);
        btn_login_mode.setTextColor(0xffB0B4BB);

        btn_register.setVisibility(View.GONE);
        btn_reset.setVisibility(View.GONE);
        tv_app_system.setVisibility(View.VISIBLE);
        tv_app_system.setText(R.string.app_system);
    }



    @Override
    protected boolean preferVersionInfo() {
        return true;
    }
}
