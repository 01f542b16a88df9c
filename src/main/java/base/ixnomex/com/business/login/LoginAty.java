/*
 * Runs the login screen. It loads the last saved account in the background, then lets the user log
 * in either with account and password or with account, mobile number and a one-time code. The
 * fields go to LoginPresenter, whose success or failure callback decides what happens next. Login
 * is refused until the agreement checkbox is set, and after two failures in this process a swipe
 * check must pass first. On success the default role's main screen starts, push is registered, any
 * pending push action is replayed and this screen closes.
 */
package base.ixnomex.com.business.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.app.DebugTextWatcher;
import base.ixnomex.com.business.app.RoleTypeMatcher;
import base.ixnomex.com.business.app.privacy.PrivacyFgm;
import base.ixnomex.com.business.publication.article.ArticleAty;
import base.ixnomex.com.business.push.server.PushManager;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.style.AtyConfigs;
import base.ixnomex.com.common.activity2.fragment.OnResultListener;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.database.UserAccountHelper;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.DeviceUtil;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.FileManager;
import base.ixnomex.com.common.utils.KeyboardUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.SPUtil;
import base.ixnomex.com.common.utils.StringUtil;
import base.ixnomex.com.common.utils.VersionUpdateUtil;

/**
 * Receives the privacy fragment's result through onResult.
 */
public class LoginAty extends BaseAty implements OnResultListener {

    /**
     * Static, so failures are counted across every LoginAty instance in the process;
     * onLoginSuccess resets it to zero and tryLogin compares it against two.
     */
    protected static int mLoginFailedCount = 0;

    /**
     * Preference key for the agreement checkbox state, written after a successful login and read
     * back in onCreate.
     */
    public static final String INTENT_KEY_AGREEMENT = "INTENT_KEY_AGREEMENT";
    /**
     * Preference key read by checkPrivacyAgreement; while it is unset or false the privacy
     * fragment is added on every create.
     */
    public static final String KEY_AGREEMENT_YYB = "KEY_PRIVACY_AGREEMENT_YYB";

    public static final String INTENT_KEY_ROLE_NAME = "INTENT_KEY_ROLE_NAME";
    /**
     * A launching intent with this extra triggers login from the saved account, and after success
     * dealPushAction replays the push extra.
     */
    public static final String INTENT_KEY_PUSH_ACTION = "INTENT_KEY_PUSH_ACTION";
    public static final String INTENT_KEY_PUSH_EXTRA = "INTENT_KEY_PUSH_EXTRA";

    public static boolean startDefMainAty(Context context) {
        return startDefMainAty(context, false, true);
    }

    /**
     * Returns true only when a session is logged in and RoleTypeMatcher has a default role; it
     * then starts that role's main class with SINGLE_TOP, plus NEW_TASK when asked (Android
     * requires it when the context is not an activity), and marks the role current. With no login
     * it returns false silently; with a login but no role it returns false and, if failAlert is
     * set, shows the nothing-available dialog.
     */
    public static boolean startDefMainAty(Context context, boolean newTaskFlag, boolean failAlert) {
        Intent intent;
        RoleType roleType;
        if (SessionProxy.isLogin()) {
            roleType = RoleTypeMatcher.getInstance().getDefRole();
            if (null != roleType) {
                intent = new Intent(context, RoleTypeMatcher.getInstance().getMainClass(roleType));
                intent.putExtra(INTENT_KEY_ROLE_NAME, roleType.getRoleTypeName());
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                if (newTaskFlag) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                RoleTypeMatcher.getInstance().setCurrentRoleType(roleType, false);
                return true;
            } else if (failAlert) {
                DialogHelper.showDialog(context,null, ResourceUtil.getString(R.string.main_nothing), null);
            }
        }
        return false;
    }

    @Override
    protected void preferConfigs(AtyConfigs atyConfigs) {
        atyConfigs.registerLogout = false;
        atyConfigs.overlayStatusBar = true;
    }

    @Override
    protected int preferContainerViewId() {
        return R.id.fl_root;
    }

    /**
     * Subclass hooks, all off here: auto login after the saved account loads, the flag passed to
     * DebugTextWatcher, and showing the version label.
     */
    protected boolean preferAutoLogin() {
        return false;
    }

    protected boolean preferSwitchReleaseServer() {
        return false;
    }

    protected boolean preferVersionInfo() {
        return false;
    }

    protected TextView tv_version;
    protected ImageView iv_app_name;
    protected TextView tv_app_name;
    protected AutoCompleteTextView edt_account;
    protected EditText edt_mobile;
    protected EditText edt_password;
    protected TextView btn_more;
    protected CheckBox cb_login_agreement;
    protected TextView tv_user_protocol;
    protected TextView tv_user_privacy;
    protected Button btn_get_code;
    protected Button btn_login;
    protected TextView btn_login_mode;
    protected TextView btn_register;
    protected TextView btn_reset;
    protected TextView tv_app_system;
    /**
     * Swipe slider whose completion starts a login and hides its container fly_verify.
     */
    private VerifiSeekBar vrsb;
    private FrameLayout fly_verify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.com_aty_login);

        mTitle.setText("");

        // The agreement starts from the value saved at the last successful login. The privacy
        // check passes request code 0, so accepting the fragment here does not tick the checkbox
        // (see onResult).
        mUserAgreement = SPUtil.get(INTENT_KEY_AGREEMENT, false);
        checkPrivacyAgreement(false, 0);

        tv_version = findViewById(R.id.tv_version);
        if (preferVersionInfo()) {
            tv_version.setText(LaunchApp.AppInfo.VERSION_NAME);
            tv_version.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VersionUpdateUtil.getInstance().requestNewVersion(LoginAty.this,LoginAty.this,true);
                }
            });
        } else {
            tv_version.setVisibility(View.GONE);
        }

        iv_app_name = findViewById(R.id.iv_app_name);
        tv_app_name = findViewById(R.id.tv_app_name);

        // When ResourceUtil resolves a drawable named icon_app_name to a nonzero id, that image
        // replaces the text app name; otherwise the text stays.
        int appNameResId = ResourceUtil.getIdentifier("icon_app_name", "drawable");
        if (0 != appNameResId) {
            iv_app_name.setBackgroundResource(appNameResId);
            tv_app_name.setVisibility(View.GONE);
        }
        edt_account = findViewById(R.id.edt_account);
        edt_mobile = findViewById(R.id.edt_mobile);
        edt_password = findViewById(R.id.edt_password);
        btn_more = findViewById(R.id.btn_more);
        btn_get_code = findViewById(R.id.btn_get_code);
        btn_login = findViewById(R.id.btn_login);
        btn_login_mode = findViewById(R.id.btn_login_mode);
        btn_register = findViewById(R.id.btn_register);
        btn_reset = findViewById(R.id.btn_reset);
        tv_app_system = findViewById(R.id.tv_app_system);

        fly_verify = findViewById(R.id.fly_verify);
        vrsb = findViewById(R.id.vrsb);

        cb_login_agreement = findViewById(R.id.cb_login_agreement);
        tv_user_protocol = findViewById(R.id.tv_user_protocol);
        tv_user_privacy = findViewById(R.id.tv_user_privacy);

        btn_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryGetVerifyCode();
            }
        });
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requestPermission runs tryLogin and shows the progress dialog only when a login
                // task actually started.
                requestPermission();
            }
        });
        // The screen opens in password mode; the toggle below uses the mobile field's visibility
        // as the current mode.
        setLoginMode(LOGIN_MODE_PSWD);
        btn_login_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (View.VISIBLE == edt_mobile.getVisibility()) {
                    setLoginMode(LOGIN_MODE_PSWD);
                } else {
                    setLoginMode(LOGIN_MODE_MOBILE);
                }
            }
        });

        // The checkbox is the live source of mUserAgreement, which is persisted only when a login
        // succeeds.
        cb_login_agreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cb_login_agreement.setSelected(isChecked);
                mUserAgreement = isChecked;
            }
        });
        cb_login_agreement.setChecked(mUserAgreement);
        tv_user_protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readUserProtocol(LoginAty.this);
            }
        });
        tv_user_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readUserPrivacy(LoginAty.this);
            }
        });

        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginAty.this, RegisterAty.class);
                // Register and reset both use REQUEST_CODE_ACCOUNT; onActivityResult copies back
                // the account and password they return.
                startActivityForResult(intent, REQUEST_CODE_ACCOUNT);
            }
        });

        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginAty.this, ResetAty.class)
                        .putExtra("KEY_USER_ACCOUNT", edt_account.getText().toString());
                startActivityForResult(intent, REQUEST_CODE_ACCOUNT);
            }
        });

        // The reset-server long press exists only while a configured server address is stored.
        // Confirming removes that preference and ends the process with System.exit, so the next
        // launch reads settings without it.
        if (SPUtil.contains("KEY_CONFIGURE_SERVER_ADDR")) {
            btn_login.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    DialogHelper.showDialog(LoginAty.this, "reset server ?", new DialogHelper.DialogSuccessListener() {
                        @Override
                        public void onDialogConfirm() {
                            SPUtil.remove("KEY_CONFIGURE_SERVER_ADDR");
                            System.exit(0);
                        }
                    });
                    return true;
                }
            });
        }
        btn_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listAccount();
            }
        });

        // The slider container starts hidden. Completing the slide calls login() directly, not
        // tryLogin, so the failure count is not consulted on that path.
        fly_verify.setVisibility(View.INVISIBLE);
        vrsb.setOnSeekbarCompleListenner(new VerifiSeekBar.OnSeekbarCompleListenner() {
            @Override
            public void complete(boolean completed) {
                if (completed) {
                    login();
                    fly_verify.setVisibility(View.INVISIBLE);
                }
            }
        });

        findViewById(R.id.tv_ipc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceUtil.shareUrl(LoginAty.this, ResourceUtil.getString(R.string.app_icp_jump), Intent.CATEGORY_DEFAULT, null);
            }
        });

        // The activity serves as both life owner and load listener for the presenter.
        mLoginPresenter = new LoginPresenter(this, this);
        mLoginPresenter.setGetDataListener(new OnGetDataSuccessListener<Session>() {
            @Override
            public void onSuccess(String msg, Session session) {
                // Only a password login saves the account: in mobile mode the password field held
                // the one-time code, which a later auto login would send as the password.
                if (null == mLoginPresenter.mobile) {
                    UserAccountHelper.getInstance().saveUser(mLoginPresenter.account, mLoginPresenter.password);
                }
                // The agreement is saved only here, so ticking the box without a successful login
                // is not remembered.
                SPUtil.put(INTENT_KEY_AGREEMENT, mUserAgreement);

                // true makes onLoginSuccess finish this screen once the main screen has started.
                onLoginSuccess(true);
            }

            @Override
            public boolean onFailed(String err, int errCode, Session session) {
                // Error code -17 is answered with a dialog built from the session's title, content
                // and contact. It returns true as handled and does not add to the failure count;
                // every other failure counts toward the swipe check.
                if (-17 == errCode) {
                    showAgencyDisableDialog(session.getTitle(), session.getContent() + "\n" + session.getContact());
                    return true;
                } else {
                    mLoginFailedCount++;
                }
                return super.onFailed(err, errCode, session);
            }
        });

        // Loading the saved account runs after the presenter exists, because its result may start
        // a login.
        initMoreUsers();

        FileManager.getInstance();

        SessionProxy.getIns();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The swipe check from loginSafety; RESULT_OK starts the login that tryLogin withheld.
            case REQUEST_CODE_CHECK:
                if (RESULT_OK == resultCode) {
                    login();
                }
                break;
            case REQUEST_CODE_ACCOUNT:
                // Register and reset hand back credentials to prefill; a cancel or null data
                // leaves the fields unchanged.
                if (RESULT_OK == resultCode && null != data) {
                    String account = data.getStringExtra("KEY_USER_ACCOUNT");
                    String password = data.getStringExtra("KEY_USER_PASSWORD");
                    edt_account.setText(account);
                    edt_password.setText(password);
                }
                break;
        }
    }

    /**
     * Request codes: ACCOUNT for register and reset, PROTOCOL for the agreement pages, CHECK for
     * the swipe check.
     */
    public static final int REQUEST_CODE_ACCOUNT = 101;
    public static final int REQUEST_CODE_PROTOCOL = 102;
    public static final int REQUEST_CODE_CHECK = 103;

    @Override
    public boolean onResult(ILifeOwner lifeOwner, int requestCode, int resultCode, boolean isOk, Intent data) {

        // Called when PrivacyFgm finishes. The box is ticked only for an accepted result with a
        // nonzero request code. login() opens the fragment with 1, so accepting there ticks the
        // box, while onCreate's request 0 does not. Returns true in every case.
        if (isOk && requestCode != 0) {
            cb_login_agreement.setChecked(true);
        }
        return true;
    }

    /**
     * Adds PrivacyFgm when refuse forces it or when the flag under KEY_AGREEMENT_YYB is unset or
     * false; forResult becomes the request code seen in onResult.
     */
    private void checkPrivacyAgreement(boolean refuse, int forResult) {
        boolean yybAgreement = SPUtil.get(KEY_AGREEMENT_YYB, false);
        if (refuse || !yybAgreement) {
            addFragmentForResult(this, new PrivacyFgm(), forResult, false, this);
        }
    }

    private MoreUserAdapter mMoreUserAdapter;
    private LoginPresenter mLoginPresenter;

    private void initMoreUsers() {
        new MoreUserTask().execute();
    }

    /**
     * Reads the last saved account off the main thread. onPostExecute uses index 0 as the account
     * and index 1 as the password; a null result skips the prefill.
     */
    private class MoreUserTask extends AsyncTask<String, String, String[]> {
        @Override
        protected String[] doInBackground(String... strings) {
            return UserAccountHelper.getInstance().getLast();
        }

        @Override
        protected void onPostExecute(String[] account) {
            if (null != account) {
                edt_account.setText(account[0]);
                edt_password.setText(account[1]);

                // && binds tighter than ||, so this reads (agreement and preferAutoLogin()) or
                // push-action extra. A push launch therefore logs in with the saved account even
                // when auto login is off.
                if (mUserAgreement && preferAutoLogin() || getIntent().hasExtra(INTENT_KEY_PUSH_ACTION)) {
                    login(account[0], account[1]);
                }
            }
            // The adapter, watchers and item listener are attached only after the task ends.
            // Setting the saved text above therefore bypasses mTextWatcher, and listAccount falls
            // back to the keyboard until this point.
            mMoreUserAdapter = new MoreUserAdapter(LoginAty.this, LoginAty.this);
            edt_account.addTextChangedListener(new DebugTextWatcher(LoginAty.this, preferSwitchReleaseServer()));
            edt_account.addTextChangedListener(mTextWatcher);
            edt_account.setOnItemClickListener(mOnItemClickListener);
            edt_account.setAdapter(mMoreUserAdapter);
        }
    }

    private void requestPermission() {
        if (tryLogin()) {
            doShowLoading();
        }
    }

    public static final int LOGIN_MODE_PSWD = 1;
    public static final int LOGIN_MODE_MOBILE = 2;

    /**
     * Password mode clears the mobile field, because login() picks the mobile path whenever that
     * field is non-empty. Mobile mode clears the password field so a stored password is not sent
     * as the code.
     */
    protected void setLoginMode(int mode) {
        switch (mode) {
            case LOGIN_MODE_PSWD:
                edt_mobile.setText("");
                edt_mobile.setVisibility(View.GONE);
                btn_get_code.setVisibility(View.GONE);
                edt_password.setHint(R.string.password);
                btn_login_mode.setText(R.string.login_mode_mobile);
                break;
            case LOGIN_MODE_MOBILE:
                edt_mobile.setVisibility(View.VISIBLE);
                btn_get_code.setVisibility(View.VISIBLE);
                edt_password.setHint(R.string.login_verifycode);
                edt_password.setText("");
                btn_login_mode.setText(R.string.login_mode_pswd);
                break;
        }
    }

    /**
     * The verify code presenter is created once with type 5 and reused. Each tap updates its
     * account and mobile before starting it; whether empty input blocks the request rests on
     * StringUtil.checkEmpty.
     */
    protected void tryGetVerifyCode() {
        String account = edt_account.getText().toString().trim();
        String mobile = edt_mobile.getText().toString().trim();

        if (StringUtil.checkEmpty(account, mobile)) {
            if (null == mVeriCodePresenter) {
                mVeriCodePresenter = new BaseVerifyCodeAty.VeriCodePresenter(this, this);
                mVeriCodePresenter.setType(5);
            }
            mVeriCodePresenter.setAccount(account);
            mVeriCodePresenter.setMobile(mobile);
            mVeriCodePresenter.startTask(true);
        }
    }

    // After two failed attempts the user has to pass the swipe check first
    protected boolean tryLogin() {
        // With the count at 2 or more it returns false, so no loading dialog is shown. The login
        // resumes from onActivityResult when the swipe check returns RESULT_OK.
        if (mLoginFailedCount >= 2) {
            loginSafety();
            return false;
        }
        return login();
    }

    protected void loginSafety() {
        Intent intent = new Intent();
        startActivityForResult(this, REQUEST_CODE_CHECK, SwipeCheckActivity.class, intent);
    }

    /**
     * Without agreement it opens the privacy fragment with request code 1 and returns false. With
     * agreement, an empty mobile field selects account and password; otherwise the password field
     * is sent as the verification code. The password is not trimmed, unlike the other two fields.
     */
    protected boolean login() {
        if (mUserAgreement) {
            String account = edt_account.getText().toString().trim();
            String pswd = edt_password.getText().toString();
            String mobile = edt_mobile.getText().toString().trim();

            if (TextUtils.isEmpty(mobile)) {
                return login(account, pswd);
            } else {
                return login(account, mobile, pswd);
            }
        } else {
            checkPrivacyAgreement(true, 1);
        }
        return false;
    }

    private boolean mUserAgreement;

    /**
     * Opens the page at URL_SERVICE in ArticleAty through a view intent carrying the bar title;
     * readUserPrivacy does the same with URL_PRIVACY.
     */
    public static void readUserProtocol(Activity act) {
        String name = ResourceUtil.getString(R.string.login_user_protocol);
        String urlProtocol = URL_SERVICE;

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlProtocol));
        intent.putExtra("KEY_BAR_TITLE", name);

        startActivityForResult(act, REQUEST_CODE_PROTOCOL, ArticleAty.class, intent);
    }

    public static void readUserPrivacy(Activity act) {
        String name = ResourceUtil.getString(R.string.login_user_privacy);
        String urlProtocol = URL_PRIVACY;

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlProtocol));
        intent.putExtra("KEY_BAR_TITLE", name);

        startActivityForResult(act, REQUEST_CODE_PROTOCOL, ArticleAty.class, intent);
    }

    /**
     * Both fields must be non-empty. Setting mobile to null selects password login in the
     * presenter and makes the success handler save the account. Returns true once the task has
     * started, so the caller shows the loading dialog.
     */
    protected boolean login(String account, String pswd) {
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(pswd)) {
            mLoginPresenter.account = account;
            mLoginPresenter.mobile = null;
            mLoginPresenter.password = pswd;

            mLoginPresenter.startTask();
            return true;
        }
        return false;
    }

    /**
     * Fills all three presenter fields, with the code going into password, when
     * StringUtil.checkEmpty accepts the inputs. Returns whether the task was started.
     */
    protected boolean login(String account, String mobile, String code) {
        if (StringUtil.checkEmpty(account, mobile, code)) {
            mLoginPresenter.account = account;
            mLoginPresenter.mobile = mobile;
            mLoginPresenter.password = code;

            mLoginPresenter.startTask();
            return true;
        }
        return false;
    }

    /**
     * Hides the loading dialog and resets the failure count first. If the default main screen
     * starts, unread state is reset, push is registered, any push action is replayed and, when
     * exit is true, this screen finishes. If it cannot start, the session is logged out and the
     * hook receives false.
     */
    protected void onLoginSuccess(boolean exit) {
        LogUtil.logi("onLoginSuccess");
        doHideLoading();
        mLoginFailedCount = 0;

        if (startDefMainAty(this)) {
            onMainAtyStartResult(true);
            UnReadHelper.getInstance().reset();
            PushManager.getInstance().register(this);
            dealPushAction();
            if (exit) {
                finish();
            }
        } else {
            SessionProxy.getIns().doLogout(this, false, false, false);
            onMainAtyStartResult(false);
        }
    }

    /**
     * Hook for subclasses that receives whether the main screen started; empty here.
     */
    protected void onMainAtyStartResult(boolean success){

    }

    protected void showAgencyDisableDialog(String title, String tip) {
        DialogHelper.showDialog(this, title, tip, null);
    }

    /**
     * Replays a push click that launched this screen. The push extra becomes the payload of a new
     * intent with a fixed title and description, which is passed to PushManager.
     */
    protected void dealPushAction() {
        if (getIntent().hasExtra(INTENT_KEY_PUSH_ACTION)) {
            Intent i = new Intent();
            i.putExtra("INTENT_KEY_TITLE", "LoginToDealPushClick");
            i.putExtra("INTENT_KEY_DESCRIPTION", "LoginToDealPushClick");
            i.putExtra("INTENT_KEY_PAYLOAD", getIntent().getStringExtra(INTENT_KEY_PUSH_EXTRA));
            PushManager.getInstance().handleNotificationClick(this, i);
        }
    }

    /**
     * Any edit of the account field turns the adapter's filtering back on; the other two callbacks
     * only log.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            LogUtil.logd("beforeTextChanged count " + count + "/" + start + "/" + after);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LogUtil.logd("onTextChanged count " + count + "/" + start + "/" + before);
        }

        @Override
        public void afterTextChanged(Editable s) {
            mMoreUserAdapter.setFilterEnable(true);
        }
    };

    /**
     * Until the task has built the adapter, or while it has no users, the button focuses the field
     * and shows the keyboard instead of the dropdown.
     */
    private void listAccount() {
        if (null == mMoreUserAdapter || mMoreUserAdapter.isEmpty()) {
            edt_account.requestFocus();
            KeyboardUtil.showKeyboard(edt_account);
        } else {
            edt_account.showDropDown();
        }
    }

    /**
     * Choosing a saved user detaches mTextWatcher and disables filtering before the fields are
     * filled, so that setText does not turn filtering back on. The watcher is reattached
     * afterwards for later typing.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            KeyboardUtil.hideKeyboard(edt_account);

            edt_account.removeTextChangedListener(mTextWatcher);
            mMoreUserAdapter.setFilterEnable(false);

            final User user = mMoreUserAdapter.getItem(position);
            edt_account.setText(user.getAccount());
            edt_password.setText(user.getPassword());

            edt_account.addTextChangedListener(mTextWatcher);

        }
    };

    private ProgressDialog mProgressDialog;

    @Override
    protected void doShowLoading() {
        LogUtil.logd("doShowLoading " + hashCode());
        if (!isFinishing()) {
            if (null == mProgressDialog) {
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage(getString(R.string.login_login));
            }
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        }
    }

    @Override
    protected void doHideLoading() {
        LogUtil.logd("doHideLoading " + hashCode());
        if (null != mProgressDialog) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Created on the first code request and reused afterwards.
     */
    private BaseVerifyCodeAty.VeriCodePresenter mVeriCodePresenter;

    /**
     * Page addresses opened by readUserProtocol and readUserPrivacy.
     */
    public static final String URL_SERVICE = "https://www.provider.example/serviceAgreementSocial.html";
    public static final String URL_PRIVACY = "https://www.provider.example/privacyPolicySocial.html";

}
