/*
 * Lets a signed-in user change their password. The menu action reads three fields: the current
 * password, the new password and its confirmation. It checks them and hands the current and new
 * values to ModifyPresenter, whose task calls the user API with the session's user and agency ids.
 * On success, the session copy of the password is replaced with the hashed new value and the
 * screen closes. The presenter's fields must be set before startTask, since doTask reads them.
 */
package base.ixnomex.com.business.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.user.ApiUserImpl;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.EncryptUtil;
import base.ixnomex.com.common.utils.ToastUtil;

/**
 * 修改密码
 */

public class ModifyAty extends BaseMenuAty {

    private EditText edt_password;
    private EditText edt_password1;
    private EditText edt_password2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_aty_reset2);
        edt_password = findViewById(R.id.edt_password);
        edt_password1 = findViewById(R.id.edt_password1);
        edt_password2 = findViewById(R.id.edt_password2);
        // The single menu entry is the only trigger for the change, and its label reuses the
        // modify-password string.
        setMenu(new Menu(1, getString(R.string.login_modify_password)));
    }

    @Override
    protected void onMenuClick(int type, Menu menu, int item) {
        // type and item are ignored, so any menu click starts the same attempt.
        tryReset();
    }

    private void tryReset() {
        final String password = edt_password.getText().toString();
        final String password1 = edt_password1.getText().toString();
        final String password2 = edt_password2.getText().toString();
        // Any empty field ends the attempt silently, with no message.
        if (TextUtils.isEmpty(password)) {
            return;
        }
        if (TextUtils.isEmpty(password1)) {
            return;
        }
        if (TextUtils.isEmpty(password2)) {
            return;
        }
        if (!password1.equals(password2)) {
            ToastUtil.show(R.string.err_input_pswd_conf);
            return;
        }
        ModifyPresenter mPresenter = new ModifyPresenter(this, this);
        mPresenter.password = password;
        // password2 is used as the new value; by this point it equals password1.
        mPresenter.newPassword = password2;
        mPresenter.setGetDataListener(new OnGetDataSuccessListener() {
            @Override
            public void onSuccess(String msg, Object obj) {
                // The session receives the same EncryptUtil.makeMD5 output that doTask sends as
                // the new password.
                SessionProxy.getIns().updatePassword(EncryptUtil.makeMD5(password2));
                ModifyAty.this.finish();
            }
        });
        mPresenter.startTask(true);
    }

    public static class ModifyPresenter extends BasePresenter {
        private String password;
        private String newPassword;

        protected ModifyPresenter(ILifeOwner owner, OnLoadDataListener listener) {
            super(owner, listener);
        }

        @Override
        protected ApiResponse doTask(long taskId) {
            // Both passwords go out through EncryptUtil.makeMD5. The ids come from SessionProxy
            // when the task runs, not from the screen.
            return callApi(new ApiUserImpl().modifyPassword(SessionProxy.getUserId(), SessionProxy.getAgencyId(), EncryptUtil.makeMD5(password), EncryptUtil.makeMD5(newPassword)));
        }
    }
}
