/*
 * Collects device identifiers and the app's channel number into static Constants fields, and saves
 * them in the "briderelHtmlInfo" preferences file through the RWSharedPreferences singleton, along
 * with a token, flag and phone number the caller passes in. The four-argument getMachineInfo runs
 * the one-argument form first, which reads the telephony and Wi-Fi services and then reads the
 * channel from the manifest meta-data. getData is a separate helper that pulls one query parameter
 * value out of a URL string.
 */
package com.obtador.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.obtador.constants.Constants;
import com.obtador.util.cache.RWSharedPreferences;

public class PublicMethod {

    /**
     * 读取设备信息并保存token、flag和手机号
     */
    public static void getMachineInfo(Context context, String token, String flag, String phoneNum) {
        // The one-argument overload runs first. Its getSharedPreferences(context) call stores the
        // context in the singleton, so the three writes below go to the same "briderelHtmlInfo"
        // file.
        PublicMethod.getMachineInfo(context);
        RWSharedPreferences.getInstance().getSharedPreferences(context).putStringValue("token", token);
        RWSharedPreferences.getInstance().getSharedPreferences(context).putStringValue("flag", flag);
        RWSharedPreferences.getInstance().getSharedPreferences(context).putStringValue("phoneNum", phoneNum);
    }
    /**
     * 读取设备信息和渠道号并保存
     */
    public static void getMachineInfo(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        Constants.MAC = info.getMacAddress();
        /** 全民彩手机的唯一标识串 */
        Constants.IMEI = tm.getDeviceId();

        // This call binds the singleton to context, and the no-argument getSharedPreferences call
        // below, which saves the channel, depends on that.
        RWSharedPreferences.getInstance().getSharedPreferences(context).putStringValue("mac", Constants.MAC);
        RWSharedPreferences.getInstance().getSharedPreferences(context).putStringValue("imei", Constants.IMEI);
        Constants.IMSI = tm.getSubscriberId(); // IMSI
        Constants.MACHINE_ID = android.os.Build.MODEL;

        String moblie = tm.getLine1Number();
        // PHONE_SIM is overwritten only when the SIM reports a non-empty number, so an earlier
        // value survives a null or empty result.
        if (!TextUtils.isEmpty(moblie)) {
            Constants.PHONE_SIM = moblie;
        }
        // Concatenation turns the int channel into a String, and that same string is both saved
        // and copied to COOP_ID.
        String channel1 = getChannelFroomMetaData(context)+"";
        RWSharedPreferences.getInstance().getSharedPreferences().putStringValue("channel", channel1);
        Constants.COOP_ID = channel1;

    }

    /**
     * 从metadata中获取渠道号
     *
     * @param context
     * @return
     */
    private static int getChannelFroomMetaData(Context context) {
        // 881 survives only when the package lookup throws; if the meta-data bundle exists but
        // lacks the key, Bundle.getInt yields 0.
        int msg = 881;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            msg = appInfo.metaData.getInt("QMC_HTML_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return msg;
    }
    /**
     * 从metadata中获取平台号
     *
     * @param context
     * @return
     */
    private static int getPlatFromMetaData(Context context) {
        int msg = 881;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            msg = appInfo.metaData.getInt("QMC_HTML_PLATFROM");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return msg;
    }
    public static String getData(String url, String key) {
        // Only the text between the first and second '?' is searched, and a URL without '?' gives
        // an empty result. For "a?x=1&y=2" with key "y", the pairs "x=1" and "y=2" are scanned and
        // "2" is returned; if a key repeats, the last match wins.
        String[] _href = url.split("\\?");
        String value = "";
        if (_href.length > 1) {
            if (_href[1].contains("&")) {
                String[] arr = _href[1].split("&");
                for (int i = 0; i < arr.length; i++) {
                    String p = arr[i].split("=")[0];
                    if (key.equals(p)) {
                        // A pair like "k=" splits to just ["k"] because split drops trailing empty
                        // strings, so the value becomes empty.
                        value = arr[i].split("=").length > 1 ? arr[i].split("=")[1] : "";
                    }
                }
            } else {
                String p = _href[1].split("=")[0];
                if (key.equals(p)) {
                    value = _href[1].split("=").length > 1 ? _href[1].split("=")[1] : "";
                }
            }
        }
        return value;
    }
}
