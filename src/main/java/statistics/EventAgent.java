/*
 * Writes the common reporting parameters into AppPreferences in one commit: channel, version,
 * product name, and device values from Constants. recordPage passes the user number on to
 * SessionAgent.setUserId. That method reads the "imei" stored here, so recordEvent must run before
 * a login for the report to carry it.
 */
package statistics;

import android.content.Context;
import android.content.SharedPreferences;

import com.briderel.constants.Constants;

import prefs.AppPreferences;

/**
 * 统计的公共参数：渠道、版本、产品名称、设备信息和用户编号，随每次上报一起发送
 */
public class EventAgent {

    /**
     * 保存渠道号、版本号、产品名称和设备信息
     */
    public static void recordEvent(Context context, String channel, String version, String productName) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences(context).edit();
        editor.putString("channel", channel);
        editor.putString("version", version);
        editor.putString("productName", productName);
        // A null device value is stored as "".
        editor.putString("imei", valueOf(Constants.imei));
        editor.putString("mac", valueOf(Constants.macAddress));
        editor.putString("bssid", valueOf(Constants.bssid));
        editor.putString("machineid", valueOf(Constants.phoneModel));
        editor.commit();
    }

    /**
     * 设置当前用户编号，空串表示已退出登录
     */
    public static void recordPage(Context context, String userNo) {
        SessionAgent.setUserId(context, userNo);
    }

    private static String valueOf(String value) {
        return value == null ? "" : value;
    }
}
