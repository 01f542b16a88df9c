/*
 * Caches one instance per class name, creating it on first request by reflection, even through a
 * private constructor, and returns that same object afterward. recycle calls the recycle hook on
 * each cached object that implements Recycleable and can then empty the cache.
 */
package base.ixnomex.com.common.utils;

import android.content.Context;

import base.ixnomex.com.common.app.CrashHandler;

import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 伪单例工具(如果缓存了Activity等资源，请手动进行生命周期管理，避免内存泄露)
 */
public class SingleInsUtil {

    /** 伪单例的实例 */
    private static final Map<String, Object> mSingleInsCaches = new HashMap<>();

    public static <T> T getInstance(Class<T> clazz, Object ... params) {
        synchronized (mSingleInsCaches) {
            if (!mSingleInsCaches.containsKey(clazz.getName())) {
                try {
                    Constructor<T> constructor;
                    // When any params are given, the constructor taking a single Context is chosen
                    // and params is passed to it, so params must hold exactly one Context; later
                    // calls ignore params because the cached object is returned.
                    if(params != null && params.length > 0) {
                        constructor = clazz.getDeclaredConstructor(Context.class);
                    } else {
                        constructor = clazz.getDeclaredConstructor();
                    }

                    constructor.setAccessible(true);
                    T instance = constructor.newInstance(params);
                    mSingleInsCaches.put(clazz.getName(), instance);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Nothing is cached when construction fails, so the next call tries again.
                    CrashHandler.makeCrash("Can not instance " + clazz.getName());
                }
            }

            return (T) mSingleInsCaches.get(clazz.getName());
        }
    }

    /** keepCaches为false时回收后清空缓存 */
    public static void recycle(boolean keepCaches) {
        synchronized (mSingleInsCaches) {
            Collection<Object> insCaches = mSingleInsCaches.values();
            for (Object obj : insCaches) {
                if(obj instanceof Recycleable) {
                    ((Recycleable) obj).recycle();
                }
            }

            // With keepCaches true the recycled objects stay cached, and later getInstance calls
            // still return them.
            if(!keepCaches) mSingleInsCaches.clear();
        }
    }

    /**
     * 用于回收自身资源
     */
    public static interface Recycleable {

        /** 回收自身资源, 由用户自己去释放一些内存数据或记录数据 */
        void recycle();
    }
}
