/*
 * Runs Runnables on one of two fixed thread pools after a delay. addTask appends the task to a
 * per-pool FIFO queue and posts a delayed message to a Handler on a dedicated HandlerThread. When
 * the message arrives, the handler takes the head of that pool's queue and submits it to the
 * pool's executor. Caller threads and the handler thread share the queues under the instance lock,
 * and getInstance creates the single instance lazily.
 */
package base.ixnomex.com.common.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import base.ixnomex.com.common.app.LogUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 多线程任务处理工具
 * 可以用来执行耗时的操作，减少卡顿的机会
 *
 * @see android.os.AsyncTask
 */
public class MultiTaskTool {

    /**
     * Message codes are MSG_BASE plus the pool index: 100 for API_POOL and 101 for FILE_POOL.
     */
    private static final int MSG_BASE = 100;

    public static final int API_POOL = 0;
    public static final int FILE_POOL = 1;
    private static final int POOL_COUNT = 2;

    private static MultiTaskTool mInstance;

    private ExecutorService mThreadPool[] = new ExecutorService[POOL_COUNT];
    private ArrayList<LinkedList<Runnable>> mTasks = new ArrayList<>();

    private HandlerThread mPoolThread;
    private Handler mPoolThreadHander;


    private MultiTaskTool(final int[] size) {
        for (int j = 0; j < POOL_COUNT; j++) {
            // Pool sizes cycle through the array by index modulo its length, so a one-element
            // array sizes every pool alike.
            mThreadPool[j] = Executors.newFixedThreadPool(size[j % size.length]);
            mTasks.add(new LinkedList<Runnable>());
        }

        mPoolThread = new HandlerThread("MulitTaskTool");
        mPoolThread.start();
        mPoolThreadHander = new Handler(mPoolThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // A message does not carry its task. It releases whichever task is first in that
                // pool's queue, so tasks start in queue order and a message that finds the queue
                // empty does nothing.
                int idx = msg.what - MSG_BASE;
                Runnable runnable = getTask(idx);
                if (runnable != null) {
                    switch (idx) {
                        case API_POOL:
                            LogUtil.logd(String.format(Locale.CHINA, "add task [%s] to pool[%d]", runnable, idx));
                            mThreadPool[API_POOL].execute(runnable);
                            break;
                        case FILE_POOL:
                            LogUtil.logd(String.format(Locale.CHINA, "add task [%s] to pool[%d]", runnable, idx));
                            mThreadPool[FILE_POOL].execute(runnable);
                            break;
                    }
                }
            }
        };
    }

    public static synchronized MultiTaskTool getInstance() {
        if (mInstance == null) {
            // API_POOL gets 8 threads and FILE_POOL 16.
            mInstance = new MultiTaskTool(new int[]{8, 16});
        }
        return mInstance;
    }

    /**
     * Defaults are FILE_POOL, a 10 ms delay and duplicates allowed.
     */
    public synchronized void addTask(Runnable runnable) {
        addTask(FILE_POOL, runnable, 10, false);
    }

    public synchronized void addTask(int poolType, Runnable runnable) {
        addTask(poolType, runnable, 10, false);
    }

    public synchronized void addTask(Runnable runnable, long delayMillis, boolean unique) {
        addTask(FILE_POOL, runnable, delayMillis, unique);
    }

    /**
     * With unique set, a runnable already waiting (by equals) is not queued again, yet the message
     * is still posted and may later release nothing. An unknown poolType queues nothing, and its
     * message is ignored.
     */
    public synchronized void addTask(int poolType, Runnable runnable, long delayMillis, boolean unique) {
        switch (poolType) {
            case API_POOL:
                if (!unique || !mTasks.get(poolType).contains(runnable)) {
                    mTasks.get(poolType).add(runnable);
                }
                break;
            case FILE_POOL:
                if (!unique || !mTasks.get(poolType).contains(runnable)) {
                    mTasks.get(poolType).add(runnable);
                }
                break;
        }

        mPoolThreadHander.sendEmptyMessageDelayed(MSG_BASE + poolType, delayMillis);
    }

    /**
     * Only the FILE_POOL queue is searched, and a task already handed to its executor is not
     * affected.
     */
    public synchronized void removeTask(Runnable runnable) {
        mTasks.get(FILE_POOL).remove(runnable);
    }

    /**
     * Synchronized like addTask because the handler thread calls it while callers add tasks from
     * other threads.
     */
    private synchronized Runnable getTask(int poolType) {
        switch (poolType) {
            case API_POOL:
                if (!mTasks.get(poolType).isEmpty()) {
                    return mTasks.get(poolType).removeFirst();
                }
                break;
            case FILE_POOL:
                if (!mTasks.get(poolType).isEmpty()) {
                    return mTasks.get(poolType).removeFirst();
                }
                break;
        }
        return null;
    }
}
