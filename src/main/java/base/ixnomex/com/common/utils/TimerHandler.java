/*
 * Runs a TimerTask again and again by posting one message to a Handler that posts itself again
 * after each run. start checks the period, resets the cycle count and creates the Handler on first
 * use, which binds it to the calling thread's Looper. On later starts it clears anything already
 * queued. handleMessage runs the task and posts the next tick while the task returns true, and
 * calls stop otherwise. pause and resume remove or re-post the tick and keep the Handler. stop
 * discards the Handler, so only start can run the timer again.
 */
package base.ixnomex.com.common.utils;

import android.os.Handler;
import android.os.Message;

import base.ixnomex.com.common.app.LogUtil;

/**
 * <p/>
 *
 * @detail <p/>定时器，时间到执行 TimerTask#run
 */
public class TimerHandler implements Handler.Callback {

    public interface TimerTask {
        /**
         * 执行任务
         *
         * @param cycle 已执行的次数，从0开始，每个周期累加1
         * @return true: 继续后续的定时，false:不再定时
         */
        boolean run(int cycle);
    }

    /**
     * Identifies timer ticks; handleMessage ignores any other code but still reports it as
     * handled.
     */
    private static final int MSG_TIMER = 520;
    /**
     * Shortest period in milliseconds that start and resume accept; for example start(300) returns
     * false and schedules nothing.
     */
    private static final int MIN_FREQUNCY = 500;

    private TimerTask mTask;
    private Handler mHandler;
    private long mFrequncy;
    /**
     * Number of runs since the last start or resume; it is passed to the task before being
     * incremented.
     */
    private int mCycle;
    private String holderName;

    public TimerHandler(TimerTask timerTask) {
        mTask = timerTask;
        holderName = Integer.toString(hashCode());
    }

    public TimerHandler(TimerTask timerTask, String holderName) {
        mTask = timerTask;
        this.holderName = holderName;
    }

    public boolean start(long frequncy) {
        return start(frequncy, 0);
    }

    /**
     * @param frequncy 定时的频率
     * @param delay    多久后开始第一次运行
     * @return true 启动成功
     */
    public boolean start(long frequncy, long delay) {
        if (frequncy < MIN_FREQUNCY || mTask == null)
            return false;
        mFrequncy = frequncy;
        mCycle = 0;

        if (mHandler == null) {
            mHandler = new Handler(this);
        } else {
            // Clears pending ticks so a restart does not leave two chains of ticks running.
            mHandler.removeCallbacksAndMessages(null);
        }

        mHandler.sendEmptyMessageDelayed(MSG_TIMER, delay);
        LogUtil.loge("TimerHandler", holderName + " TimerHandler has start " + frequncy + "," + delay);
        return true;
    }

    public void pause() {
        if (mHandler != null) {
            mHandler.removeMessages(MSG_TIMER);
        }
    }

    public void resume(long delay) {
        if (mFrequncy < MIN_FREQUNCY || mTask == null)
            return;
        // After stop the Handler is null, so resume does nothing until start is called again.
        if (mHandler != null) {
            mCycle = 0;
            mHandler.removeMessages(MSG_TIMER);
            mHandler.sendEmptyMessageDelayed(MSG_TIMER, delay);
        }
    }

    public void stop() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = null;
        LogUtil.loge("TimerHandler", holderName + " TimerHandler has stop");
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_TIMER) {
            // Post-increment: the first run receives 0, the next 1, and so on.
            if (mTask.run(mCycle++)) {
                // The next tick is queued only after the task returns, so the period counts from
                // the end of each run.
                mHandler.sendEmptyMessageDelayed(MSG_TIMER, mFrequncy);
            } else {
                stop();
            }
        }
        return true;
    }
}
