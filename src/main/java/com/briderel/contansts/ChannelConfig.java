/*
 * Copies a set of AppConfig values into its own static fields and supplies a channel name, taken
 * from the application context when one is available.
 */
package com.briderel.contansts;

import android.content.Context;

import com.briderel.application.QmcApplication;
import com.briderel.constants.AppConfig;
import com.briderel.util.CommonUtil;

public class ChannelConfig {

    /**
     * These initializers run once when the class is initialized, so each field keeps the AppConfig
     * value of that moment and later reassignments in AppConfig are not seen here.
     */
    public static boolean debugEnabled = AppConfig.debugEnabled;
    public static boolean releaseEnabled = AppConfig.betaEnabled;
    public static boolean testEnabled = AppConfig.useHttps;

    public static String channelName = AppConfig.appVersion;
    public static String channelCode = AppConfig.secondaryDomain;
    public static String channelKey = AppConfig.tertiaryDomain;
    public static String channelTag = AppConfig.quaternaryDomain;
    public static String channelSource = AppConfig.fifthDomain;
    public static String channelSecret = AppConfig.sixthDomain;
    public static String channelVersion = AppConfig.localBaseUrl;

    //获取渠道名称
    public static String getChannelName() {
        try {
            Context context = QmcApplication.getAppContext();
            if (null != context) {
                // Any exception from reading the context or the placeholder is caught, so callers
                // always get a string.
                return CommonUtil.getPlaceholder(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fallback used both when there is no application context yet and when the lookup throws.
        return "yccp";
    }
}
