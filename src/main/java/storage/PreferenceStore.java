/*
 * Wraps SharedPreferences access as an injected singleton: every read and write opens the named
 * preference file in private mode from the held Context and acts on one key. Methods ending in 2
 * or 3 do the work, and the shorter-named ones only delegate to them. The Context must be injected
 * or set through init before any other call, or those calls hit a null Context.
 */
package storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Map;

@SuppressLint("CommitPrefEdits")
@Singleton
public class PreferenceStore {

	@Inject
	Context context;
	
	/**
	 * Keeps the first Context it gets, whether injected or passed here; later calls leave it
	 * unchanged and return this instance for chaining.
	 */
	public PreferenceStore init(Context context){
		if(this.context == null){
			this.context = context;
		}
		return this;
	}
	
	public SharedPreferences getPreferences(String prefLableString) {
		return context.getSharedPreferences(prefLableString, Context.MODE_PRIVATE);
	}
	
	/**
	 * Uses the given Context rather than the stored one, so it works before init.
	 */
	public SharedPreferences getPreferences(Context context, String prefLableString) {
		return context.getSharedPreferences(prefLableString, Context.MODE_PRIVATE);
	}
	
	public boolean getBoolean2(String pre_lable, String key,
			boolean def_value) {
		return context.getSharedPreferences(pre_lable,
				Context.MODE_PRIVATE).getBoolean(key, def_value);
	}
	public boolean getBooleanValue(String pre_lable, String key, boolean def_value) { return getBoolean2(pre_lable, key, def_value); }

	public boolean getBoolean(String pre_lable, String key, boolean def_value) { return getBoolean2(pre_lable, key, def_value); }

	public String getString2(String pre_lable, String key,
			String def_value) {
		return context.getSharedPreferences(pre_lable,
				Context.MODE_PRIVATE).getString(key, def_value);
	}

	public String getString(String pre_lable, String key, String def_value) { return getString2(pre_lable, key, def_value); }

	public String readString(String pre_lable, String key, String def_value) { return getString2(pre_lable, key, def_value); }
	
	public int getInt2(String pre_lable, String key, int def_valut) {
		return context.getSharedPreferences(pre_lable,
				Context.MODE_PRIVATE).getInt(key, def_valut);
	}

	public int getInt(String pre_lable, String key, int def_valut) { return getInt2(pre_lable, key, def_valut); }
	
	/**
	 * Reads with a fixed default of 0, so a stored 0 and a missing key look the same.
	 */
	public int getInt3(String pre_lable, String key) {
		return context.getSharedPreferences(pre_lable,
				Context.MODE_PRIVATE).getInt(key, 0);
	}

	/**
	 * Writes synchronously with commit and swallows any exception, including one from a null
	 * Context, after printing its trace; putBoolean and putInt behave the same.
	 */
	public void putString(String pre_lable, String key, String str) {
		try {
		    SharedPreferences.Editor edit = getEditor(pre_lable);
		    edit.putString(key, str);
		    edit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void putBoolean(String pre_lable, String key, boolean value) {
		try {
		    SharedPreferences.Editor edit = getEditor(pre_lable);
		    edit.putBoolean(key, value);
		    edit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void putInt(String pre_lable, String key, int str) {
		try {
		    SharedPreferences.Editor edit = getEditor(pre_lable);
		    edit.putInt(key, str);
		    edit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	
	
	private SharedPreferences.Editor getEditor(String pre_lable) {
		return this.context.getSharedPreferences(pre_lable,
				Context.MODE_PRIVATE).edit();
	}
	
	public Map<String, ?> getAll2(String preLabel) {
		return context.getSharedPreferences(preLabel, Context.MODE_PRIVATE).getAll();
	}
	
	/**
	 * Unlike the put methods, remove and clear let exceptions propagate to the caller.
	 */
	public void remove(String preLabel, String key) {
		SharedPreferences.Editor edit = this.getEditor(preLabel);
		edit.remove(key);	
		edit.commit();
	}
	
	public void clear(String preLabel) {
		SharedPreferences.Editor edit = this.getEditor(preLabel);
		edit.clear();
		edit.commit();
	}
	
	/**
	 * Returns false both when the key is absent and when the lookup throws.
	 */
	public boolean contains2(String preLabel, String key) {
		boolean result = false;
		try {
			result = context.getSharedPreferences(preLabel, Context.MODE_PRIVATE).contains(key);
		} catch (Exception e) {
			e.printStackTrace();
		}		
		return result;
	}

	public boolean contains(String preLabel, String key) { return contains2(preLabel, key); }
}
