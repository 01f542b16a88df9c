/*
 * Registers a new account with a mobile number, an SMS verification code and a password. The
 * get-code button calls requestCode from BaseVerifyCodeAty, whose countdown callbacks disable that
 * button and show the remaining time until the countdown finishes. onSuccess enables the register
 * button, which stays disabled until then. tryRegister checks the fields and runs
 * RegisterPresenter against the public login API. On success, it returns the account and password
 * to the caller as the activity result.
 */
package base.ixnomex.com.business.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.EncryptUtil;
import base.ixnomex.com.common.utils.ToastUtil;

/**
 * 注册2
 */
public class RegisterAty extends BaseVerifyCodeAty {

    private Button btn_get_code;
    private Button btn_register;
    private EditText edt_mobile;
    private EditText edt_code;
    private EditText edt_password1;
    private EditText edt_password2;

    @Override
    protected String preferTitle() {
        return getString(R.string.login_register);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_aty_register);
        btn_get_code = findViewById(R.id.btn_get_code);
        btn_register = findViewById(R.id.btn_register);
        edt_mobile = findViewById(R.id.edt_mobile);
        edt_code = findViewById(R.id.edt_code);
        edt_password1 = findViewById(R.id.edt_password1);
        edt_password2 = findViewById(R.id.edt_password2);
        btn_get_code.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String account = edt_mobile.getText().toString();
                // The mobile number is passed both as the account and as the number that receives
                // the code.
                requestCode(account, account, 3);
            }
        });
        // Disabled until onSuccess, so registering needs a successful code request first.
        btn_register.setEnabled(false);
        btn_register.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                tryRegister();
            }
        });
    }

    @Override
    protected void onCountDownStart() {
        btn_get_code.setEnabled(false);
    }

    @Override
    protected void onCountDown(long time) {
        // Until onCountDownFinish restores the label, the button text shows the time value passed
        // in by the countdown.
        btn_get_code.setText(Long.toString(time));
    }

    @Override
    protected void onCountDownFinish() {
        btn_get_code.setEnabled(true);
        btn_get_code.setText(R.string.login_get_code);
    }

    @Override
    public void onSuccess(String tag, Integer response) {
        // The base handling runs first; only then is registering enabled and focus moved to the
        // code field.
        super.onSuccess(tag, response);
        btn_register.setEnabled(true);
        edt_code.requestFocus();
    }

    private void tryRegister() {
        final String mobile = edt_mobile.getText().toString();
        final String code = edt_code.getText().toString();
        final String password1 = edt_password1.getText().toString();
        final String password2 = edt_password2.getText().toString();
        // Empty fields end the attempt without a message. The only rule checked is that both
        // password entries match; there is no length or strength test.
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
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
        RegisterPresenter mPresenter = new RegisterPresenter(this, this);
        mPresenter.setAccount(mobile);
        // The plain password is stored here; RegisterPresenter hashes it only when the request is
        // built.
        mPresenter.setPassword(password1);
        mPresenter.setMobile(mobile);
        mPresenter.setVerifyCode(code);
        mPresenter.setGetDataListener(new OnGetDataSuccessListener() {
            @Override
            public void onSuccess(String msg, Object obj) {
                // The caller receives the mobile number as the account and the unhashed password,
                // under the same extra keys ResetAty uses.
                setResult(RESULT_OK, new Intent().putExtra("KEY_USER_ACCOUNT", mobile).putExtra("KEY_USER_PASSWORD", password1));
                finish();
            }
        });
        mPresenter.startTask(true);
    }

    private class RegisterPresenter extends BasePresenter {

        private String account;
        private String password;
        private String mobile;
        private String verifyCode;

        protected RegisterPresenter(ILifeOwner owner, OnLoadDataListener listener) {
            super(owner, listener);
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
        }

        @Override
        protected ApiResponse doTask(long taskId) {
            // Sent through callPublicApi with no session ids. The password goes out through
            // EncryptUtil.makeMD5, and the mobile number fills both the account and mobile
            // arguments.
            return callPublicApi(new ApiLoginImpl().registerUser(account, EncryptUtil.makeMD5(password), mobile, verifyCode));
        }
    }
}
