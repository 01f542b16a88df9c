/*
 * Resets a password using the account, a mobile number and an SMS verification code. The account
 * field is pre-filled from the launching intent, and the get-code button sends the account and
 * mobile to requestCode. The reset button stays disabled until onSuccess. tryReset enforces a
 * length and complexity rule on the new password before ResetPresenter calls the public login API.
 * On success, the account and new password are returned as the activity result.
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

import java.util.regex.Pattern;

/**
 * 重置密码
 * */

public class ResetAty extends BaseVerifyCodeAty {

    private Button btn_get_code;
    private Button btn_reset;
    private EditText edt_account;
    private EditText edt_mobile;
    private EditText edt_code;
    private EditText edt_password1;
    private EditText edt_password2;

    @Override
    protected String preferTitle() {
        return getString(R.string.login_modify_password);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_aty_reset);
        btn_get_code = findViewById(R.id.btn_get_code);
        btn_reset = findViewById(R.id.btn_reset);
        edt_account = findViewById(R.id.edt_account);
        edt_mobile = findViewById(R.id.edt_mobile);
        edt_code = findViewById(R.id.edt_code);
        edt_password1 = findViewById(R.id.edt_password1);
        edt_password2 = findViewById(R.id.edt_password2);
        // Focus starts on the mobile field, and the next line fills the account from the intent.
        edt_mobile.requestFocus();
        // A missing KEY_USER_ACCOUNT extra gives null, which setText shows as an empty field.
        edt_account.setText(getIntent().getStringExtra("KEY_USER_ACCOUNT"));
        btn_get_code.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String account = edt_account.getText().toString();
                String mobile = edt_mobile.getText().toString();
                // Unlike registration, the account and mobile number are sent separately here.
                requestCode(account, mobile, 1);
            }
        });
        btn_reset.setEnabled(false);
        btn_reset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                tryReset();
            }
        });
    }

    @Override
    protected void onCountDownStart() {
        btn_get_code.setEnabled(false);
    }

    @Override
    protected void onCountDown(long time) {
        btn_get_code.setText(Long.toString(time));
    }

    @Override
    protected void onCountDownFinish() {
        btn_get_code.setEnabled(true);
        btn_get_code.setText(R.string.login_get_code);
    }

    @Override
    public void onSuccess(String tag, Integer response) {
        super.onSuccess(tag, response);
        // Reset becomes possible only after this success callback has run.
        btn_reset.setEnabled(true);
        edt_code.requestFocus();
    }

    private void tryReset() {
        final String account = edt_account.getText().toString();
        final String mobile = edt_mobile.getText().toString();
        final String code = edt_code.getText().toString();
        final String password1 = edt_password1.getText().toString();
        final String password2 = edt_password2.getText().toString();
        // Empty fields end the attempt without a message.
        if (TextUtils.isEmpty(account)) {
            return;
        }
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
        // Short passwords get a length-specific message before the pattern check, whose {8,} bound
        // would also reject them.
        if (password1.length() < 8) {
            ToastUtil.show(R.string.err_input_pswd_length);
            return;
        }
        // Each negative lookahead rejects a password built only from one pair of the four classes:
        // lowercase, uppercase, digits, and symbols or underscore. A single class is rejected as
        // well, so at least three classes are needed. For example, "abcd1234" fails (lowercase and
        // digits only), while "Abcd1234" passes.
        Pattern pattern = Pattern.compile("^(?![a-zA-Z]+$)(?![A-Z0-9]+$)(?![A-Z\\W_]+$)(?![a-z0-9]+$)(?![a-z\\W_]+$)(?![0-9\\W_]+$)[a-zA-Z0-9\\W_]{8,}$");
        if (!pattern.matcher(password1).matches()) {
            ToastUtil.show(R.string.err_input_pswd_simple);
            return;
        }
        // Matching is checked last, so a weak password reports its strength problem before any
        // mismatch.
        if (!password1.equals(password2)) {
            ToastUtil.show(R.string.err_input_pswd_conf);
            return;
        }
        ResetPresenter mPresenter = new ResetPresenter(this, this);
        mPresenter.setAccount(account);
        mPresenter.setPassword(password1);
        mPresenter.setMobile(mobile);
        mPresenter.setVerifyCode(code);
        mPresenter.setGetDataListener(new OnGetDataSuccessListener() {
            @Override
            public void onSuccess(String msg, Object obj) {
                // The unhashed new password goes back with the account under KEY_USER_ACCOUNT and
                // KEY_USER_PASSWORD.
                setResult(RESULT_OK, new Intent().putExtra("KEY_USER_ACCOUNT", account).putExtra("KEY_USER_PASSWORD", password1));
                finish();
            }
        });
        mPresenter.startTask(true);
    }

    private class ResetPresenter extends BasePresenter {

        private String account;
        private String password;
        private String mobile;
        private String verifyCode;

        protected ResetPresenter(ILifeOwner owner, OnLoadDataListener listener) {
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
            // The password passes through EncryptUtil.makeMD5; the account, mobile number and code
            // are sent as entered.
            return callPublicApi(new ApiLoginImpl().setNewPassword(account, EncryptUtil.makeMD5(password), mobile, verifyCode));
        }
    }
}
