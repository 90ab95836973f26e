// Stand-in for the PayEco plugin preferences helper (com.payeco.android.plugin.util.PrefsUtil):
// a null value removes the key.
package com.payeco.android.plugin.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtil {

    public static String getString(Context context, String prefsName, String key, String defValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putString(Context context, String prefsName, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.apply();
    }
}
