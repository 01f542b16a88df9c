/*
 * Account screen showing the user's account, role, agency, masked phone number and payment badge,
 * all read from SessionProxy. It also offers rows for login verification, the duty list, push
 * mode, further settings and logout. The duty red dot is driven by UnReadHelper through
 * mUnReadCallback. The check runs once in onCreate and again when the duty fragment returns with
 * refresh set. Logout goes through a confirm dialog to the static logout, which UserMoreExFgm also
 * calls after sign-out.
 */
package base.ixnomex.com.business.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.app.RoleTypeDef;
import base.ixnomex.com.business.app.RoleTypeMatcher;
import base.ixnomex.com.business.duty.OnDutyListFgm;
import base.ixnomex.com.business.inspect.major.ApplyLoginAty;
import base.ixnomex.com.business.push.server.PushManager;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.BaseDialogFgm;
import base.ixnomex.com.common.activity2.fragment.BaseFgmAty;
import base.ixnomex.com.common.activity2.fragment.OnDialogConfirmListener;
import base.ixnomex.com.common.activity2.fragment.OnResultListener;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.FutureCallback;
import base.ixnomex.com.common.utils.SPUtil;
import base.ixnomex.com.common.utils.StringUtil;
import base.ixnomex.com.common.utils.VersionUpdateUtil;

/**
 * 用户设置相关
 */
public class UserMoreAty extends BaseAty implements View.OnClickListener {

    private TextView tv_user_name;
    private TextView tv_user_role;
    private TextView tv_user_agency;
    private TextView tv_user_phone;
    private TextView tv_user_free;
    private ImageView iv_user_free;

    private View lly_verify;
    private TextView tv_verify;
    private View lly_duty;
    private ImageView iv_duty_red_point;
    private TextView tv_push_type;
    private View lly_setting;
    private View lly_logout;
    private ImageView iv_mobile_display;
    /**
     * Starts false, matching the masked number set in onCreate; each tap on iv_mobile_display
     * flips it.
     */
    private boolean showPhoneNumb = false;

    private final FutureCallback.IFuture<UnReadHelper.UnReadInfo> mUnReadCallback = new FutureCallback.IFuture<UnReadHelper.UnReadInfo>() {
        @Override
        public boolean onCallback(UnReadHelper.UnReadInfo data) {
            // Shows the dot only for a positive duty count; for example, count 3 shows it and
            // count 0 hides it.
            LogUtil.logd("onCheckUnReadState " + data.getDutyCount());
            iv_duty_red_point.setVisibility(data.getDutyCount() > 0 ? View.VISIBLE : View.GONE);
            return true;
        }
    };

    private final OnResultListener mUnReadResultListener = new OnResultListener() {
        @Override
        public boolean onResult(ILifeOwner lifeOwner, int requestCode, int actCode, boolean refresh, Intent data) {
            LogUtil.logd("onLife user more onResult " + refresh);
            if(refresh){
                //请求值班信息
                UnReadHelper.getInstance().reset();
                UnReadHelper.getInstance().checkUnReadInfo("more", mUnReadCallback);
            }
            return true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_aty_me);
        mActionBar.setVisibility(View.GONE);
        tv_user_name = findViewById(R.id.tv_user_name);
        tv_user_role = findViewById(R.id.tv_user_role);
        tv_user_agency = findViewById(R.id.tv_user_agency);
        tv_user_phone = findViewById(R.id.tv_user_phone);
        tv_user_free = findViewById(R.id.tv_user_free);
        iv_user_free = findViewById(R.id.iv_user_free);

        iv_duty_red_point = findViewById(R.id.iv_duty_red_point);
        // Hidden until the first unread callback decides otherwise.
        iv_duty_red_point.setVisibility(View.GONE);

        findViewById(R.id.lly_modify_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //版本升级
                VersionUpdateUtil.getInstance().requestNewVersion(UserMoreAty.this, null, true);
            }
        });

        iv_mobile_display = findViewById(R.id.iv_mobile_display);
        iv_mobile_display.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhoneNumb = !showPhoneNumb;
                // The number is read from the session again on each tap instead of being cached
                // here.
                tv_user_phone.setText(showPhoneNumb ? SessionProxy.getIns().getUser().getMobile() : StringUtil.protectPhoneNumber(SessionProxy.getIns().getUser().getMobile()));
            }
        });

        tv_user_name.setText(R.string.account);
        // The label resource is set, then ":" plus the value is appended, giving text of the form
        // "<label>:<account>".
        tv_user_name.append(":" + SessionProxy.getIns().getUser().getAccount());
        tv_user_role.setText(R.string.role);
        tv_user_role.append(":" + RoleTypeMatcher.getInstance().getCurrentRole().getRoleTypeName());
        tv_user_phone.setText(StringUtil.protectPhoneNumber(SessionProxy.getIns().getUser().getMobile()));
        tv_user_agency.setText(SessionProxy.getIns().getUser().getAgencyName());

        int payStatus = SessionProxy.getIns().getPayInfo().payStatus;
        String strName = SessionProxy.getIns().getPayInfo().payStatusName;
        // A payStatus of 0 or an empty name hides both badge views. A status of 1 gets the paid
        // background plus the icon. Any other nonzero status, such as 2, gets the free background
        // with the icon hidden.
        if (payStatus == 0 || TextUtils.isEmpty(strName)) {
            tv_user_free.setVisibility(View.GONE);
            iv_user_free.setVisibility(View.GONE);
        } else {
            tv_user_free.setText(strName);
            switch (payStatus) {
                case 1://已付费用户
                    tv_user_free.setBackgroundResource(R.drawable.bg_payment_user);
                    iv_user_free.setVisibility(View.VISIBLE);
                    break;
                default:
                    tv_user_free.setBackgroundResource(R.drawable.bg_free_user);
                    iv_user_free.setVisibility(View.GONE);
                    break;
            }
        }

        lly_verify = findViewById(R.id.lly_verify);
        tv_verify = (TextView) findViewById(R.id.tv_verify);

        lly_duty = findViewById(R.id.lly_duty);
        tv_push_type = (TextView) findViewById(R.id.tv_push_type);
        lly_setting = findViewById(R.id.lly_setting);
        lly_logout = findViewById(R.id.lly_logout);

        lly_duty.setOnClickListener(this);
        lly_setting.setOnClickListener(this);
        lly_logout.setOnClickListener(this);
        tv_push_type.setOnClickListener(this);

        int role = RoleTypeMatcher.getInstance().getCurrentRole().getRoleTypeId();
        // Only this role gets a clickable verify row; every other role has it hidden, and
        // tv_verify keeps its layout text when loginVerifyName is empty.
        if (role == RoleTypeDef.ROLE_TYPE_INSPECT_MAJOR_RESPONSIBLE) {
            lly_verify.setOnClickListener(UserMoreAty.this);
            String userVerify = SessionProxy.getIns().getPayInfo().loginVerifyName;
            if (!TextUtils.isEmpty(userVerify))
                tv_verify.setText(userVerify);
        }else{
            lly_verify.setVisibility(View.GONE);
        }

        setPushTypeName(PushManager.getInstance().getPushType());
        //请求值班信息
        UnReadHelper.getInstance().checkUnReadInfo("more", mUnReadCallback);
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view identity, so a view registered with this listener but not matched
        // here does nothing.
        if (view.equals(lly_verify)) {
            startVerify();
        } else if (view.equals(lly_duty)) {
            OnDutyListFgm onDutyListFgm = new OnDutyListFgm();
            onDutyListFgm.setTitle(R.string.agency_duty);
            // Request code 1; mUnReadResultListener re-checks the duty dot when the fragment
            // returns with refresh.
            BaseFgmAty.addFragmentForResult(this, onDutyListFgm, 1, true, mUnReadResultListener);
        } else if (view.equals(tv_push_type)) {
            // Cycles 0→1→2→0; for example, type 2 gives (2+1)%3 = 0, the "close" label; any
            // non-negative stored type lands in 0..2.
            int pushType = (PushManager.getInstance().getPushType() + 1) % 3;
            PushManager.getInstance().setPushType(this, pushType);
            // The label uses the computed value rather than re-reading PushManager.
            setPushTypeName(pushType);
        } else if (view.equals(lly_setting)) {
            UserMoreExFgm userMoreExFgm = new UserMoreExFgm();
            userMoreExFgm.setTitle(R.string.login_more_setting);
            BaseFgmAty.addFragment(this, userMoreExFgm);
        } else if (view.equals(lly_logout)) {
            tryLogout();
        }
    }

    /**
     * 1 maps to the foreground label and 2 to the background label; any other value, including 0,
     * shows the "close" label.
     */
    private void setPushTypeName(int pushType) {
        switch (pushType) {
            case 1:
                tv_push_type.setText(R.string.push_server_foreground);
                break;
            case 2:
                tv_push_type.setText(R.string.push_server_background);
                break;
            default:
                tv_push_type.setText(R.string.push_server_close);
                break;
        }
    }

    private void startVerify() {
        ApplyLoginAty.start(this, true, null, true, null, ApplyLoginAty.class);
    }

    private void tryLogout() {
        BaseDialogFgm.show(getSupportFragmentManager(), "logout", 0, getString(R.string.main_myself_logout), null, true, getString(R.string.sure), getString(R.string.cancel), null, new OnDialogConfirmListener() {
            @Override
            public boolean onDialogConfirm(DialogFragment dialog, int which) {
                // On confirm, the update-check status is reset before the session logout runs.
                VersionUpdateUtil.getInstance().resetCheckStatus();
                UserMoreAty.logout(UserMoreAty.this);
                return true;
            }
        });
    }

    /**
     * Shared by this screen's dialog and UserMoreExFgm's sign-out result. It stores false under
     * INTENT_KEY_AGREEMENT, then calls doLogout on the session, then finishes the given activity.
     */
    public static void logout(Activity activity) {
        SPUtil.put("INTENT_KEY_AGREEMENT", false);
        SessionProxy.getIns().doLogout(activity, true);
        activity.finish();
    }
}
