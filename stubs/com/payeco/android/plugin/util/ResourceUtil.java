// Stand-in for the PayEco plugin resource helper (com.payeco.android.plugin.util.ResourceUtil):
// the plugin's texts and view ids, looked up by name in the app's resources.
package com.payeco.android.plugin.util;

import android.content.Context;

public class ResourceUtil {

    public static String getString(Context context, String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }

    /** The id of that name, or 0 when the app has none. */
    public static int getId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
