/*
 * Runs Runnables on a cached thread pool while capping how many of each type (0, 1, 2) run at
 * once. Adding a task only posts a message; all queueing and dispatching happen on one
 * HandlerThread, which starts queued tasks while the type has free slots. When a task finishes,
 * its finally block frees its slot and posts a schedule message, so the next queued task of that
 * type starts. addTask holds the runnable weakly, so it may be collected before it runs; the other
 * two entry points hold it strongly.
 */
package base.ixnomex.com.common.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import base.ixnomex.com.common.app.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
<p>Description: task tool with a concurrency limit per type. </br>
              type: just 0, 1, 2, type count at most 3.
 */
public class TaskTool {

    /**
     * MSG_ADD_TASK carries a new TaskBean; MSG_SCHEDULE_TASK comes from a finished task to free up
     * its type's queue.
     */
    private static final int MSG_ADD_TASK = 100;
    private static final int MSG_SCHEDULE_TASK = 101;

    /**
     * The cached pool creates threads as needed, so the per-type limits are kept only by the
     * counts, not by the pool.
     */
    private static final ExecutorService mPool = Executors.newCachedThreadPool();
    /**
     * Queued, not yet started tasks per type, created lazily; touched only on the handler thread.
     */
    private static final HashMap<Integer, ArrayList<TaskBean>> mWeakTaskList = new HashMap<>();
    /**
     * Per-type running limits: type 0 up to 5, type 1 up to 3, type 2 up to 6.
     */
    private static final int[] MAX_TASK = {5, 3, 6};
    /**
     * Running counts per type, raised on the handler thread and lowered on pool threads, hence the
     * synchronization on this array.
     */
    private static final int[] mTaskCount = new int[MAX_TASK.length];
    /**
     * Ids start at 1, so -1 can signal an invalid type.
     */
    private static int mTaskId = 0;

    private static final HandlerThread mPoolThread = new HandlerThread("TaskTool");
    private static final Handler mPoolThreadHandler;

    static {
        // The thread must be started first, otherwise getLooper returns null and the Handler
        // cannot be built.
        mPoolThread.start();
        mPoolThreadHandler = new Handler(mPoolThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                dealMessage(message);
                return true;
            }
        });
    }

    public static void addTask(Runnable runnable) {
        addTask(0, runnable, false);
    }

    public static void addFastenTask(Runnable runnable) {
        addTask(1, runnable, true);
    }

    public static void addApiTask(Runnable runnable) {
        addTask(2, runnable, true);
    }

    public static int addTask(int type, Runnable runnable, boolean isStrongRef) {
        if(checkType(type)) {
            int id;
            synchronized (TaskTool.class) {
                // The counter is read and raised under the class lock, so concurrent callers get
                // distinct ids.
                id = ++mTaskId;
            }
            TaskBean bean = new TaskBean();
            bean.id = id;
            bean.type = type;
            // With a weak reference, a runnable the caller no longer holds may be gone when run;
            // TaskBean then logs and still frees the slot.
            if (isStrongRef) {
                bean.runnable = runnable;
            } else {
                bean.wr = new WeakReference<>(runnable);
            }
            LogUtil.logi("TaskTool addTask " + id + "," + runnable);
            // arg1 carries the id and arg2 the type; the task only starts later, once the handler
            // thread schedules it.
            mPoolThreadHandler.obtainMessage(MSG_ADD_TASK, id, type, bean).sendToTarget();
            return id;
        }else{
            LogUtil.loge("TaskTool addTask type is invalid, pls set the correct type, "+runnable);
            return -1;
        }
    }

    private static boolean checkType(int type){
        // Valid types are 0 to 2, matching the length of the count array.
        return type >= 0 && type < mTaskCount.length;
    }

    private static void dealMessage(Message message) {
        // Runs on the handler thread: an add queues the bean and then tries to schedule, a
        // finished task only reschedules.
        switch (message.what) {
            case MSG_ADD_TASK:
                saveTask(message.arg2, (TaskBean) message.obj);
                schedule(message.arg2);
                break;
            case MSG_SCHEDULE_TASK:
                schedule(message.arg2);
                break;
        }
    }

    private static void saveTask(int type, TaskBean bean) {
        synchronized (mTaskCount) {
            ArrayList<TaskBean> beanList = getTaskList(type);
            beanList.add(bean);
        }
    }

    private static ArrayList<TaskBean> getTaskList(int type) {
        ArrayList<TaskBean> beanList = mWeakTaskList.get(type);
        if (beanList == null) {
            beanList = new ArrayList<>();
            mWeakTaskList.put(type, beanList);
        }
        return beanList;
    }

    private static void schedule(int type) {
        // Starts as many queued tasks as there are free slots, oldest first. With type 1 at 2
        // running and 4 queued, c is 1, so one starts and three wait.
        ArrayList<TaskBean> beanList = getTaskList(type);
        if (!beanList.isEmpty()) {
            synchronized (mTaskCount) {
                // The type is already validated, so the modulo leaves it unchanged.
                int c = MAX_TASK[type % MAX_TASK.length] - mTaskCount[type];
                if (c > 0) {
                    Iterator<TaskBean> it = beanList.iterator();
                    while (it.hasNext()) {
                        TaskBean bean = it.next();
                        // The count is raised before execute, so the task's own decrement can
                        // never run first.
                        mTaskCount[type]++;
                        LogUtil.logi("TaskTool schedule success on type " + type + ", with id "+bean.id+", execute count " + mTaskCount[type]);
                        mPool.execute(bean);
                        it.remove();
                        c--;
                        if (c == 0) {
                            break;
                        }
                    }
                } else {
                    LogUtil.logd("TaskTool schedule waiting on type " + type + ", execute count " + mTaskCount[type]);
                }
            }
        } else {
            LogUtil.logi("TaskTool schedule empty task on type " + type + ", execute count " + mTaskCount[type]);
        }
    }

    /**
     * Wraps the caller's runnable with its id and type so the slot of the right type is freed when
     * it ends.
     */
    private static class TaskBean implements Runnable {
        int id, type;
        Runnable runnable;
        WeakReference<Runnable> wr;

        Runnable getRunnable() {
            // The strong reference wins when set; otherwise the weak one may already return null.
            return runnable == null ? wr.get() : runnable;
        }

        @Override
        public void run() {
            try {
                Runnable run = getRunnable();
                if (run != null) {
                    run.run();
                } else {
                    LogUtil.loge("TaskTool runnable is null while execute for id " + id + ", maybe it has destroyed");
                }
            } finally {
                // The slot is freed and a reschedule posted even if the runnable throws or was
                // collected; without this the type would stop starting new tasks.
                synchronized (mTaskCount) {
                    --mTaskCount[type];
                }
                mPoolThreadHandler.obtainMessage(MSG_SCHEDULE_TASK, id, type).sendToTarget();
            }
        }
    }

}
