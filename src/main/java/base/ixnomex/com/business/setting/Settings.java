/*
 * Keeps notification switches, one boolean per type and mode, under keys built from the two
 * numbers, in one shared instance. setEnable stages a change in an in-memory map and notifies
 * every listener at once; nothing reaches SPUtil storage until saveAll runs, and clear drops
 * staged changes instead. isEnable reads a staged value first and falls back to storage.
 * saveNotificationType writes a packed bitmask straight to storage.
 */
package base.ixnomex.com.business.setting;

import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.utils.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Settings {
    static final private boolean DEFAULT_NOTIFY = true;
	private final boolean isBaseMemory = true;

    /*消息类型*/
    public static final int NOTIFY_TYPE_ALERT = 1;
    public static final int NOTIFY_TYPE_WARNING = 2;
    public static final int NOTIFY_TYPE_FAULT = 3;
    public static final int NOTIFY_TYPE_ALARM_UNFIX = 4;

    /*模式*/
    public static final int NOTIFY_MODE_SOUND = 2;
    public static final int NOTIFY_MODE_VIBRATE = 3;
    public static final int NOTIFY_MODE_LIGHTS = 4;
    public static final int NOTIFY_MODE_ALL = 1;
	
	private static Settings mIns;

    public interface OnNotificationChangeListener {
       void onNotifyEnable(int notifyType, int mode, boolean enable);
   }

    private ArrayList<OnNotificationChangeListener> mListeners = new ArrayList<>();

    /**
     * Lazily creates the single instance; synchronized so concurrent first calls cannot create
     * two.
     */
    public static synchronized Settings getInstance(){
        if (mIns == null) {
            mIns = new Settings();
        }
        return mIns;
    }

    private Settings(){
    	mSettings = new HashMap<>();
    }

    /**
     * A listener that is already registered is not added again, so it is notified at most once per
     * change.
     */
    public void addCallback(OnNotificationChangeListener l) {
        if (!mListeners.contains(l)) {
            mListeners.add(l);
        }
    }

    public void removeCallback(OnNotificationChangeListener l) {
        mListeners.remove(l);
    }

    /**
     * Copies the listeners into an array before looping, so a listener that adds or removes
     * callbacks during notification does not disturb this loop.
     */
    private void callback(int type, int mode, boolean enable) {
        LogUtil.logd("callback " + type + ","+ mode + "," + enable);
        int size = mListeners.size();
        OnNotificationChangeListener[] listeners = new OnNotificationChangeListener[size];
        mListeners.toArray(listeners);
        for (int i =0; i < listeners.length; i++) {
            listeners[i].onNotifyEnable(type, mode, enable);
        }
    }

    /*一次性保存所有*/
    private HashMap<String, Boolean> mSettings;
    /**
     * Writes every staged switch to SPUtil and then empties the map, so later isEnable calls read
     * the stored values.
     */
    public void saveAll() {
    	LogUtil.logd("saveAll size = " + mSettings.size());
    	for (Map.Entry<String, Boolean> entry : mSettings.entrySet()) {
    		LogUtil.logd(String.format("saveAll %s %s", entry.getKey(), Boolean.toString(entry.getValue())));
    		SPUtil.put(entry.getKey(), entry.getValue());
		}
    	mSettings.clear();
    }

    private void save(int type, int mode, boolean enable) {
        String key = getKey(type, mode);
        mSettings.put(key, enable);
    }
    
    public void clear() {
    	mSettings.clear();
    }

    /**
     * Appends the type and mode digits to a fixed prefix; for example, type 2 (warning) with mode
     * 3 (vibrate) gives KEY_SOUND_NOTIFY_23.
     */
    private String getKey(int type, int mode) {
        return String.format(Locale.CHINA, "KEY_SOUND_NOTIFY_%d%d", type, mode);
    }

    /**
     * isEnable sees the change at once and listeners are told of it, but storage is untouched, and
     * clear discards it unless saveAll runs first.
     */
    public void setEnable(int type, int mode, boolean enable) {
        save(type, mode, enable);
        callback(type, mode, enable);
    }
    
    public boolean isEnable(int type, int mode){
        return isEnable(type, mode, true);
    }

    /**
     * A staged value wins over storage; force is handed to SPUtil.get with the key, and the
     * two-argument overload passes true.
     */
    public boolean isEnable(int type, int mode, boolean force) {
        String key = getKey(type, mode);
        // 是否存在于内存
        Boolean enable = mSettings.get(key);
        if (enable == null) {
        	// 不存在则从缓存获取
        	enable = SPUtil.get(key, force);
		}
        return enable;
    }

    /**
     * Unpacks one 4-bit group per type: alert in bits 0-3, warning in 4-7 and fault in 8-11.
     * Within a group, bit 0 is sound, bit 1 vibrate, bit 2 lights and bit 3 all. For 0x021, alert
     * gets sound only, warning gets vibrate only and fault gets nothing. Values skip the
     * listeners, and a staged value for the same key still overrides them in isEnable.
     */
    public void saveNotificationType(int notificationType) {
        int[] types = {NOTIFY_TYPE_ALERT, NOTIFY_TYPE_WARNING, NOTIFY_TYPE_FAULT};
        int[] modes = {NOTIFY_MODE_SOUND, NOTIFY_MODE_VIBRATE, NOTIFY_MODE_LIGHTS, NOTIFY_MODE_ALL};
        for (int i = 0; i < types.length; i++) {
            int bitMask = (15 << (4 * i));
            int type = (bitMask & notificationType) >> 4 * i;
            int modeMask = 1;
            for (int j = 0; j < modes.length; j++) {
                boolean enable = (type & modeMask) != 0;
                String key = getKey(types[i], modes[j]);
                SPUtil.put(key, enable);
                modeMask <<= 1;
            }
        }
    }
}
