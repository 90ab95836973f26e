// Stand-in for the Umeng common SDK (com.umeng.commonsdk.UMConfigure): keeps the settings the app
// passes at start; there is no Umeng service behind it.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    static Context appContext;
    static int deviceType;
    static String pushSecret;

    public static void init(Context context, int type, String secret) {
        appContext = context.getApplicationContext();
        deviceType = type;
        pushSecret = secret;
    }
}
