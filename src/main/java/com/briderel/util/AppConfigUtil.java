/*
 * Keeps one key in a static field. init reads this package's manifest meta-data and replaces the
 * default only when QIYU_APP_KEY holds a non-null string, so getAppKey returns the default until
 * init has run. Lookup failures are printed and leave the value unchanged.
 */
package com.briderel.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 七鱼客服的 AppKey，取自清单的 meta-data（QIYU_APP_KEY），没有配置时为占位值
 */
public class AppConfigUtil {

    private static String appKey = "YOUR_QIYU_APP_KEY";

    public static void init(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (appInfo.metaData != null && appInfo.metaData.getString("QIYU_APP_KEY") != null) {
                appKey = appInfo.metaData.getString("QIYU_APP_KEY");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getAppKey() {
        return appKey;
    }
}
