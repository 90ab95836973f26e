/*
 * Wraps Android SharedPreferences in a lazily created singleton whose current file, editor and
 * context are shared state. A getSharedPreferences or getRWSharedPreferencesByName call chooses
 * the file, and later get and put calls act on that file until another call picks a new one. The
 * selectors without a Context use the context saved by getSharedPreferences(Context), so that
 * overload must run first. Put and remove calls commit synchronously.
 */
package com.obtador.util.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

@SuppressLint("CommitPrefEdits")
public class RWSharedPreferences {

    private static RWSharedPreferences sInstance;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private Context context;

    public static RWSharedPreferences getInstance() {
        if (sInstance == null) {
            sInstance = new RWSharedPreferences();
        }
        return sInstance;
    }

    /**
     * Needs a context stored by an earlier getSharedPreferences(Context) call.
     */
    public RWSharedPreferences getSharedPreferences() {
        sp = context.getSharedPreferences("briderelHtmlInfo", Context.MODE_PRIVATE);
        editor = sp.edit();
        return this;
    }

    public RWSharedPreferences getSharedPreferences(Context context) {
        this.context = context;
        sp = context.getSharedPreferences("briderelHtmlInfo", Context.MODE_PRIVATE);
        editor = sp.edit();
        return this;
    }

    public RWSharedPreferences getRWSharedPreferencesByName(String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = sp.edit();
        return this;
    }

    /**
     * Unlike the Context overload of getSharedPreferences, this does not save the context, so
     * later selectors without a Context keep using the earlier one.
     */
    public RWSharedPreferences getRWSharedPreferencesByName(Context context,String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = sp.edit();
        return this;
    }


    public void putStringValue(String key, String value) {
        editor = sp.edit();
        editor.putString(key, value);
        // commit writes to disk before returning, and its boolean success result is discarded.
        editor.commit();
    }

    /**
     * A missing key reads as "", false or 0 in these getters unless the caller passes a default.
     */
    public String getStringValue(String key) {
        return sp.getString(key, "");
    }

    public void putBooleanValue(String key, boolean isOn) {
        editor = sp.edit();
        editor.putBoolean(key, isOn);
        editor.commit();
    }

    public boolean getBooleanValue(String key) {
        return sp.getBoolean(key, false);
    }

    public boolean getBooleanValue(String key, boolean isValue) {
        return sp.getBoolean(key, isValue);
    }

    /**
     * 获取所有的key
     */
    public Map<String, ?> getAllKey() {
        return sp.getAll();
    }

    public void removeKey(String key) {
        editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }

    public void putIntValue(String key, int value) {
        // Unlike the other writers, this reuses the editor made by the last selection call instead
        // of calling sp.edit() again.
        editor.putInt(key, value);
        editor.commit();
    }

    public int getIntValue(String key) {
        return sp.getInt(key, 0);
    }

    public int getIntValue(String key, int value) {
        return sp.getInt(key, value);
    }

    public void saveUserInfo(String username, String token, String userid) {
        editor.commit();
    }
}
