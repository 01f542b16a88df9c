/*
 * Base screen for requesting a verification code and locking further requests behind a countdown
 * that outlives the screen. The unlock time is stored in preferences as epoch milliseconds, so
 * onStart can resume or end the countdown after the screen is reopened, and onStop halts the
 * ticking. requestCode sends the request through VeriCodePresenter with this class as listener;
 * success sets a 60-second wait and failure a shorter one. Subclasses implement only the three
 * countdown callbacks to update their UI.
 */
package base.ixnomex.com.business.login;

import android.text.TextUtils;

import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnGetDataListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.SPUtil;
import base.ixnomex.com.common.utils.TimerHandler;

import java.lang.reflect.Type;

public abstract class BaseVerifyCodeAty extends BaseAty implements OnGetDataListener<Integer> {

    private static final String KEY_CODE_TIME = "KEY_CODE_TIME";

    @Override
    protected void onStart() {
        super.onStart();
        checkNextCodeTime();
    }

    @Override
    protected void onStop() {
        if (mTimerHandler != null) mTimerHandler.stop();
        super.onStop();
    }

    private int mLeftSeconds;
    /**
     * Each tick subtracts the cycle count TimerHandler passes from the seconds captured at start:
     * with 58 seconds and cycle 3, onCountDown gets 55. Once the result reaches 0 the countdown
     * finishes, and returning false stops the timer.
     */
    private TimerHandler.TimerTask mTimerRunnable = new TimerHandler.TimerTask() {
        @Override
        public boolean run(int cycle) {
            long lefts = mLeftSeconds - cycle;
            if (lefts <= 0) {
                onCountDownFinish();
                mLeftSeconds = 0;
                return false;
            }
            onCountDown(lefts);
            return true;
        }
    };

    private TimerHandler mTimerHandler;

    private void checkNextCodeTime() {
        // A stored value of 0 means no code was requested, and that never starts a countdown.
        long nextTime = SPUtil.get(KEY_CODE_TIME, 0L);
        boolean isCountdowning = startCountdown(nextTime);
        // The stored time has passed, but a countdown was still running when the screen stopped,
        // so the subclass is told it finished and the counter is cleared.
        if (!isCountdowning && mLeftSeconds > 0) {
            onCountDownFinish();
            mLeftSeconds = 0;
        }
    }

    protected void setNextCodeTime(long nextTime) {
        SPUtil.put(KEY_CODE_TIME, nextTime);
        startCountdown(nextTime);
    }

    private boolean startCountdown(long nextTimeStamp) {
        long currTimeStamp = System.currentTimeMillis();
        if (currTimeStamp < nextTimeStamp) {
            // One handler is created lazily and reused, always with the same task.
            if (mTimerHandler == null) {
                mTimerHandler = new TimerHandler(mTimerRunnable);
            }
            onCountDownStart();
            // Remaining time is truncated to whole seconds: 59,500 ms left gives 59.
            mLeftSeconds = (int) ((nextTimeStamp - currTimeStamp) / 1000);
            mTimerHandler.start(1000);
            return true;
        }
        return false;
    }

    protected void requestCode(String userName, String cellphone, int type) {
        // An empty account, an empty number or a number shorter than 11 characters sends nothing
        // and gives no feedback.
        if (!TextUtils.isEmpty(userName)
                && !TextUtils.isEmpty(cellphone)
                && cellphone.length() >= 11) {
            VeriCodePresenter presenter = new VeriCodePresenter(this, this);
            presenter.setMobile(cellphone);
            presenter.setAccount(userName);
            presenter.setType(type);
            presenter.setGetDataListener(this).startTask();
        }
    }

    @Override
    public void onSuccess(String info, Integer codeDef) {
        // After a successful request, the next one is allowed 60000 ms later; the time is saved
        // first, so a reopened screen keeps the wait.
        long nextTime = System.currentTimeMillis() + 60000;//60s
        setNextCodeTime(nextTime);
    }

    @Override
    public boolean onFailed(String msg, int errCode, Integer codeDef) {
        // A failure still locks requests for 5999 ms, which startCountdown truncates to 5 seconds.
        long nextTime = System.currentTimeMillis() + 5999;//5s
        setNextCodeTime(nextTime);
        return false;
    }

    @Override
    public Type getDataType() {
        return Integer.class;
    }


    protected abstract void onCountDownStart();

    protected abstract void onCountDown(long seconds);

    protected abstract void onCountDownFinish();


    public static class VeriCodePresenter extends BasePresenter {

        private String mobile;
        private String account;
        private int type;

        public VeriCodePresenter(ILifeOwner activity, OnLoadDataListener listener) {
            super(activity, listener);
        }


        public void setAccount(String account) {
            this.account = account;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }


        @Override
        protected ApiResponse doTask(long taskId) {
            ApiLogin apiLogin = new ApiLoginImpl();
            ApiAccessInfo apiAccess = apiLogin.getVerificationCode(account, mobile, type);
            // Sent through callPublicApi, unlike the spot presenters, which use callApi;
            // ApiLoginImpl.getVerificationCode builds the arguments.
            return callPublicApi(apiAccess);
        }

    }
}
