/*
 * Wraps Android SharedPreferences so callers read and write private preference files by file name
 * and key. A shared instance comes from getInstance, and init must store a Context before any
 * name-only method runs, because getPrefs(name) dereferences that field. Each write opens a fresh
 * Editor through getEditor and commits it at once.
 */
package app.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

@SuppressLint("CommitPrefEdits")
public class SharedPrefsHelper {

	/**
	 * Created lazily by getInstance; the public constructor can still make separate instances,
	 * each with its own context field.
	 */
	private static SharedPrefsHelper instance;

	Context context;

	public static synchronized SharedPrefsHelper getInstance() {
		if (instance == null) {
			instance = new SharedPrefsHelper();
		}
		return instance;
	}

	public SharedPrefsHelper() {
	}

	/**
	 * Only the first non-null Context is kept, and a different one passed later is ignored. It
	 * returns this so that getInstance().init(ctx) can be chained.
	 */
	public SharedPrefsHelper init(Context context) {
		if (this.context == null) {
			this.context = context;
		}
		return this;
	}

	/**
	 * Opens the file in MODE_PRIVATE and throws NullPointerException if init has not stored a
	 * context.
	 */
	public SharedPreferences getPrefs(String name) {
	    return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * Uses the given context instead of the stored one, so it works before init.
	 */
	public SharedPreferences getPrefs(Context context, String name) {
	    return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public boolean getBoolean(String name, String key, boolean flag) {
	    return getPrefs(name).getBoolean(key, flag);
	}
	public boolean getBoolean3(String name, String key, boolean flag) { return getBoolean(name, key, flag); }

	public String getString(String name, String key, String value) {
	    return getPrefs(name).getString(key, value);
	}
	public String getString3(String name, String key, String value) { return getString(name, key, value); }

	public int getInt(String name, String key, int value) {
	    return getPrefs(name).getInt(key, value);
	}
	public int getInt4(String name, String key, int value) { return getInt(name, key, value); }

	public int getIntOrZero(String name, String key) {
		return getInt(name, key, 0);
	}

	/**
	 * commit writes synchronously and its boolean result is dropped; any exception, such as one
	 * from a missing context, is only printed.
	 */
	public void putString(String name, String key, String value) {
		try {
			SharedPreferences.Editor editor = getEditor(name);
			editor.putString(key, value);
			editor.commit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public void putBoolean(String name, String key, boolean flag) {
		try {
			SharedPreferences.Editor editor = getEditor(name);
			editor.putBoolean(key, flag);
			editor.commit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public void putInt(String name, String key, int value) {
		try {
			SharedPreferences.Editor editor = getEditor(name);
			editor.putInt(key, value);
			editor.commit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
    
	private SharedPreferences.Editor getEditor(String name) {
	    return getPrefs(name).edit();
	}
    
	/**
	 * 取出某一个xml配置文件中所有的key-value对
	 * @param name xml配置文件名称
	 * @return	由key-value对组成的集合
	 */
	public Map<String, ?> getAll(String name) {
		return getPrefs(name).getAll();
	}
	
	/**
	 * 清除(名为name的SharedPreferences)密钥(key)为指定值的单个记录
	 * @param name
	 * @param key
	 */
	public void remove(String name, String key) {
		// Unlike the put methods, remove and clear let exceptions reach the caller.
		SharedPreferences.Editor editor = getEditor(name);
		editor.remove(key);
		editor.commit();
	}

	/**
	 * 清除(名为name的SharedPreferences)所有的以前的设置值
	 * @param name
	 */
	public void clear(String name) {
		SharedPreferences.Editor editor = getEditor(name);
		editor.clear();
		editor.commit();
	}
	
}
