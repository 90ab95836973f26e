/*
 * Thin static forwarders. The four dp conversions all call UiUtils.dpToPx and differ only in name
 * and argument order; screen width goes to UiUtils, both network checks go to
 * NetworkUtils.isNetworkAvailable, and isWeChatInstalled goes to LotteryHelper. isQqInstalled is
 * the one method that does its own work.
 */
package com.briderel.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * 尺寸换算与运行环境判断
 */
public class DensityUtil {

    public static int dpToPx(float dpValue, Context context) {
        return UiUtils.dpToPx(dpValue, context);
    }

    public static int dipToPx(float dpValue, Context context) {
        return dpToPx(dpValue, context);
    }

    public static int toPx(Context context, float dpValue) {
        return dpToPx(dpValue, context);
    }

    public static int dip2px(Context context, float dpValue) {
        return dpToPx(dpValue, context);
    }

    public static int getScreenWidthPixels(Context context) {
        return UiUtils.getScreenWidth(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static boolean isWeChatInstalled(Context context) {
        return LotteryHelper.isWeChatInstalled(context);
    }

    /**
     * 判断是否安装了QQ
     */
    public static boolean isQqInstalled(Context context) {
        // Lists every installed package and returns true on the first whose package name equals
        // the fixed string. A null list or no match gives false. Nothing is cached, so each call
        // scans the whole package list again.
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                if ("com.tencent.mobileqq".equals(packageInfos.get(i).packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
