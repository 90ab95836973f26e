// Stand-in for the OPPO push SDK (com.coloros.mcssdk.PushManager): this device has no OPPO push
// service, so support is reported as absent and a registration is answered with that failure.
package com.coloros.mcssdk;

import android.content.Context;

import pushcallback.PushCallback;

public class PushManager {

    /** Result code for a registration on a device without OPPO push. */
    public static final int CODE_NOT_SUPPORTED = -1;

    private static PushManager instance;

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public void register(Context context, String appKey, String appSecret, PushCallback callback) {
        if (callback != null) {
            callback.onResult(CODE_NOT_SUPPORTED, "push not supported");
        }
    }
}
