// Stand-in for the Qiyu customer-service SDK settings (com.qiyukf.unicorn.config.SdkConfig):
// the tracking switch and the device id.
package com.qiyukf.unicorn.config;

import android.provider.Settings;

import com.qiyukf.unicorn.Unicorn2;

public class SdkConfig {

    private static boolean trackEnabled;
    private static String deviceId;

    public static boolean isTrackEnabled() {
        return trackEnabled;
    }

    public static void setTrackEnabled(boolean enabled) {
        trackEnabled = enabled;
    }

    /** The id the server gave this device; none without a server. */
    public static String getDeviceId() {
        return deviceId;
    }

    public static String getDefaultDeviceId() {
        return Unicorn2.getContext() == null ? "" :
                Settings.Secure.getString(Unicorn2.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
