/*
 * Wraps one private SharedPreferences file, opened once through the application object, with typed
 * getters and a generic put. Every write here uses commit, which saves synchronously and blocks
 * the calling thread until the file is written.
 */
package base.ixnomex.com.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import base.ixnomex.com.common.app.LaunchApp;

public class SPUtil {
	public static final String FILE_NAME = "VCC_SHAREDPREFERENCES";
	/** SharePreferences */
	private static final SharedPreferences mShardPf = 
			LaunchApp.getGobalApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

	public static void put(final String key,final Object value){
		SharedPreferences.Editor editor = mShardPf.edit();
		// The branch order picks the typed setter; any other type is saved as its toString text
		// and comes back only through the String getter. A null value matches no branch and fails
		// at value.toString().
		if(value instanceof String) {
			editor.putString(key, (String) value);
		} else if(value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if(value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if(value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else if(value instanceof Long) {
			editor.putLong(key, (Long)value);
		} else {
			editor.putString(key, value.toString());
		}
		editor.commit();
	}
	/**
	 * 获取String类型值
	 */
	public static String get(final String key, final String defValue) {
		return mShardPf.getString(key, defValue);
	}
	/**
	 * 获取Integer类型值
	 */
	public static Integer get(final String key, final Integer defValue) {
		// Reading a key saved as another type throws ClassCastException, and a null default fails
		// when unboxed.
		return mShardPf.getInt(key, defValue);
	}
	/**
	 * 获取Boolean类型值
	 */
	public static Boolean get(final String key, final Boolean defValue) {
		return mShardPf.getBoolean(key, defValue);
	}
	/**
	 * 获取Float类型值
	 */
	public static Float get(final String key, final Float defValue) {
		return mShardPf.getFloat(key, defValue);
	}
	/**
	 * 获取Long类型值
	 */
	public static Long get(final String key, final Long defValue) {
		return mShardPf.getLong(key, defValue);
	}
	/**
	 * 移除 key 对应的值
	 */
	public static void remove(final String key) {
		SharedPreferences.Editor editor = mShardPf.edit();
	    editor.remove(key);
	    editor.commit();
	}
	/**
	 * 移除所有
	 */
	public static void clear() {
		SharedPreferences.Editor editor = mShardPf.edit();
	    editor.clear();
	    editor.commit();
	}
	/**
	 * 检查 key 是否存在
	 */
	public static boolean contains(final String key) {
		return mShardPf.contains(key);
	}
	/**
	 * 获取编辑器
	 */
	public static Editor getEditor() {
		// Returns a fresh editor whose changes take effect only once the caller calls commit or
		// apply on it.
		return mShardPf.edit();
	}	

}
