/*
 * Keeps a static registry of listeners keyed by an int notification code and delivers
 * notifications to them on the main thread. Callers register with addListener, then trigger packs
 * the code and payload into a Message that the main-looper Handler passes to notify2Listener, so
 * listeners run on the UI thread whichever thread triggered. Listeners are held through
 * WeakReference, so a registration does not keep its listener alive, and cleared references are
 * dropped when a notification reaches them. Two negative codes act as control messages: one clears
 * the list for the code carried in arg1, the other empties the whole registry.
 */
package base.ixnomex.com.common.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import base.ixnomex.com.common.app.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * APP应用内多界面通知中心
 */
public class NotifyCenter {

    /** 刷新所有通知 */
    public static final int NOTIFY_TYPE_RESET_ALL = -2;
    /** 刷新指定的通知 */
    public static final int NOTIFY_TYPE_RESET_TYPE = -1;
    /** 释放一半缓存 (UI部分也可以添加监听做一些额外的处理) */
    public static final int NOTIFY_TYPE_MEMORY_TRIM = -3;
    /** 释放全部缓存 (UI部分也可以添加监听做一些额外的处理) */
    public static final int NOTIFY_TYPE_MEMORY_LOW = -4;
    /** Activity销毁通知 */
    public static final int NOTIFY_TYPE_ATY_FINISH = -100;

    /** 登陆成功后释放一些界面上的资源，刷新数据等 */
    public static final int NOTIFY_TYPE_LOGIN = -98;
    /** 帐号在其他终端登陆时通知 */
    public static final int NOTIFY_TYPE_LOGIN_OCCUPANCY = -99;

    /** 通知存放列表 */
    private static final SparseArray<List<WeakReference<NotifyListener>>> mListeners = new SparseArray<>();

    /**
     * 成功返回true, 失败返回false
     */
    public static boolean addListener(NotifyListener listener, int what) {
        // Holding the registry lock across the duplicate check and the add keeps two threads from
        // registering the same listener under the same code twice.
        synchronized (mListeners) {
            if (contains(listener, what)) {
                return false;
            }
            List<WeakReference<NotifyListener>> list;
            // getListFrom creates and stores an empty list on first use of a code, so list is
            // never null here.
            list = getListFrom(what);
            list.add(new WeakReference<>(listener));
            LogUtil.logd("addListener " + listener);
            return true;
        }
    }

    /**
     * 成功返回true, 失败返回false
     */
    public static boolean removeListener(NotifyListener listener, int what) {
        List<WeakReference<NotifyListener>> list;
        boolean result = false;
        synchronized (mListeners) {
        list = getListFrom(what);
        for (WeakReference<NotifyListener> weak : list) {
            // A cleared reference returns null, which no listener equals, so dead entries are
            // skipped rather than matched.
            if (listener.equals(weak.get())) {
                list.remove(weak); // 每个监听应该都只注册一次
                LogUtil.logd("removeListener " + listener);
                result = true;
                // Breaking right after the remove ends the for-each before its iterator would see
                // the changed list, which would otherwise throw ConcurrentModificationException.
                break;
            }
        }
        }
        return result;
    }

    /**
     * 是否已经注册
     */
    public static boolean contains(NotifyListener listener, int what) {
        List<WeakReference<NotifyListener>> list;
        boolean result = false;
        list = getListFrom(what);
        for (WeakReference<NotifyListener> weak : list) {
            if (listener.equals(weak.get())) {
                return true;
            }
        }
        return result;
    }

    /**
     * Creates the list for a code lazily, so even a plain lookup such as contains leaves an empty
     * entry behind in the registry.
     */
    private static List<WeakReference<NotifyListener>> getListFrom(int what) {
        synchronized (mListeners) {
            List<WeakReference<NotifyListener>> list = mListeners.get(what);
            if (list == null) {
                list = new ArrayList<>();
                mListeners.put(what, list);
            }
            return list;
        }
    }

    /** 重置所有 */
    public static void reset() {
        trigger(NOTIFY_TYPE_RESET_ALL);
    }

    /** 重置指定类型 */
    public static void reset(int type) {
        // The code to clear travels in arg1, which notify2Listener reads in its reset-type case.
        trigger(NOTIFY_TYPE_RESET_TYPE, type);
    }

    public static void trigger(int what) {
        trigger(what, 0, 0, null, null);
    }

    public static void trigger(int what, int arg1) {
        trigger(what, arg1, 0, null, null);
    }

    /**
     * @param what 通知代码
     * @param arg1 通知类型 [reset]
     */
    public static void trigger(int what, int arg1, int arg2, Object obj, Bundle data) {
        // obtainMessage reuses a pooled Message aimed at the main-thread handler; sendToTarget
        // only queues it, so delivery happens later even when called from the main thread.
        Message msg = mHander.obtainMessage(what, arg1, arg2, obj);
        msg.setData(data);
        msg.sendToTarget();
    }

    /**
     * Bound to the main looper, so handleMessage and every listener callback reached through
     * trigger run on the UI thread.
     */
    private static final Handler mHander = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            notify2Listener(msg.what, msg.arg1, msg.arg2, msg.obj, msg.getData());
        }
    };

    public static void notify2Listener(int what, int arg1, int arg2, Object obj, Bundle data) {
        switch (what) {
            case NOTIFY_TYPE_RESET_TYPE :
                synchronized (mListeners) {
                    // Clears only the list stored under the code in arg1; every other code keeps
                    // its listeners.
                    getListFrom(arg1).clear();
                }
                break;
            case NOTIFY_TYPE_RESET_ALL :
                synchronized (mListeners) {
                    mListeners.clear();
                }
                break;
            default: {
                List<WeakReference<NotifyListener>> list = getListFrom(what);
                if (!list.isEmpty()) {
                    int copySize;
                    // Listeners are called over a snapshot copied under the lock, so a listener
                    // that adds or removes registrations inside onNotify does not disturb this
                    // loop.
                    WeakReference[] copyConcurreList;
                    synchronized (mListeners) {
                        copySize = list.size();
                        copyConcurreList = new WeakReference[copySize];
                        list.toArray(copyConcurreList);
                    }
                    WeakReference<NotifyListener> wk;
                    NotifyListener listener;
                    for (int i = 0; i < copySize; i++) {
                        wk = copyConcurreList[i];
                        listener = wk.get();
                        if (listener != null) {
                            LogUtil.logd("notify listener(" + what
                                    + ")==>" + listener);
                            listener.onNotify(what, arg1, arg2, obj, data);
                        } else {
                            synchronized (mListeners) {
                                // The referent was collected, so its entry is removed from the
                                // live list; the snapshot is left as is.
                                list.remove(wk);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives the code and the arg1, arg2, obj and Bundle given to trigger, on the main thread
     * when delivered through trigger.
     */
    public interface NotifyListener {
        void onNotify(int what, int arg1, int arg2, Object obj, Bundle data);
    }
}
