/*
 * Keeps process-wide update settings in static fields with plain getters and setters, and reads
 * the channel number from the app's manifest meta-data.
 */
package com.briderel.update;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class UpdateConfig {
    /**
     * These defaults hold until a setter runs; the fields are plain statics with no
     * synchronization.
     */
    private static boolean forceUpdate = false;
    private static boolean silentMode = false;
    private static int versionCode = 0;
    private static String channelName = "";

    public static boolean isForceUpdate() {
        return forceUpdate;
    }

    public static boolean isSilentMode() {
        return silentMode;
    }

    public static void setForceUpdate(boolean value) {
        forceUpdate = value;
    }

    public static void setSilentMode(boolean value) {
        silentMode = value;
    }

    public static int getVersionCode() {
        return versionCode;
    }

    public static void setVersionCode(int value) {
        versionCode = value;
    }

    public static String getChannelName() {
        return channelName;
    }

    public static void setChannelName(String value) {
        channelName = value;
    }

    public static int getChannel(Context context) {
        int channel;
        try {
            // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled in;
            // if meta-data exists but has no QMC_CHANNEL entry, Bundle.getInt returns 0, not 881.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            // If the manifest has no meta-data, metaData is null and the default channel is used.
            channel = info.metaData != null ? info.metaData.getInt("QMC_CHANNEL") : 881;
            return channel;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // default channel when the package info can't be read
            channel = 881;
            return channel;
        }
    }
}
