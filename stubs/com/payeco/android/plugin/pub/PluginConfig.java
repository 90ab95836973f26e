// Stand-in for the PayEco plugin configuration (com.payeco.android.plugin.pub.PluginConfig): the
// plugin's settings, keys and session, kept in its own preferences. The PayEco server can't be
// had: its address comes from the app's one server setting (system property app.server), and the
// stand-in ships none of the PayEco keys the real plugin carries, so a payment fails at plugin
// start (loadConfig) unless keys were saved from a server answer (saveKeys).
package com.payeco.android.plugin.pub;

import android.content.Context;
import android.content.SharedPreferences;

import com.payeco.android.plugin.util.DeviceUtil;

import org.json.JSONObject;

import java.security.SecureRandom;

public class PluginConfig {

    private static final String PREFS = "payeco_plugin";
    private static final String[] CONFIG_NAMES = {"LbsTime", "PhotoSize", "SoundTime", "IsFetchSms", "SmsNumber",
            "SmsPattern", "ClientPayOutTime", "ClientTradeOutTime", "DnsSwitchTime"};
    private static final String[] KEY_NAMES = {"CommPKey", "CommPKeyIndex", "PinPKey", "PinPKeyIndex"};

    private static Context context;
    private static String packageName;
    private static String sessionId;
    private static byte[] desKey;
    private static int domainIndex;
    private static String[] domains = {appServer()};

    public static String getPrefsName() {
        return PREFS;
    }

    private static SharedPreferences prefs(Context ctx) {
        return ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The package name the merchant app says it has. */
    public static void setPackageName(String name) {
        packageName = name;
    }

    /** Environment "02" talks to the given developer server; any other uses the app's server setting. */
    public static void setEnvironment(String environment, String devIp, String devPort) {
        domains = new String[]{"02".equals(environment) ? "http://" + devIp + ":" + devPort : appServer()};
        domainIndex = 0;
    }

    private static String appServer() {
        return System.getProperty("app.server", "http://127.0.0.1:8765");
    }

    public static void checkPackageName(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (packageName == null || !packageName.equals(ctx.getPackageName())) {
            throw new IllegalStateException("package name " + packageName + " does not match " + ctx.getPackageName());
        }
    }

    /** Loads the saved settings; fails while the plugin's keys are missing. */
    public static void loadConfig(Context ctx) {
        domainIndex = Math.min(prefs(ctx).getInt("DomainIndex", 0), domains.length - 1);
        for (String name : KEY_NAMES) {
            if (prefs(ctx).getString(name, null) == null) {
                throw new IllegalStateException("PayEco key " + name + " is missing");
            }
        }
    }

    /** Makes the DES key that protects this session's messages. */
    public static void createSessionKey(Context ctx) {
        desKey = new byte[24];
        new SecureRandom().nextBytes(desKey);
    }

    public static byte[] getDesKey() {
        return desKey;
    }

    public static String getValue(Context ctx, String name) {
        return prefs(ctx).getString(name, null);
    }

    public static String getKeyValue(Context ctx, String name) {
        return prefs(ctx).getString(name, null);
    }

    public static void saveConfig(Context ctx, JSONObject data) {
        SharedPreferences.Editor editor = prefs(ctx).edit();
        for (String name : CONFIG_NAMES) {
            if (data.has(name)) {
                editor.putString(name, data.optString(name));
            }
        }
        editor.apply();
    }

    public static void saveKeys(JSONObject data, Context ctx) {
        SharedPreferences.Editor editor = prefs(ctx).edit();
        for (String name : KEY_NAMES) {
            if (data.has(name)) {
                editor.putString(name, data.optString(name));
            }
        }
        editor.apply();
    }

    public static String getServerUrl() {
        return domains[domainIndex] + "/payeco/plugin";
    }

    public static String getSmsServerUrl() {
        return domains[domainIndex] + "/payeco/sms";
    }

    public static int getDomainIndex() {
        return domainIndex;
    }

    /** Moves to the next server; false when there is none. */
    public static boolean switchDomain() {
        if (domainIndex + 1 < domains.length) {
            domainIndex++;
            return true;
        }
        return false;
    }

    /** Remembers the server that answered, for the next payment. */
    public static void saveDomainIndex(Context ctx) {
        prefs(ctx).edit().putInt("DomainIndex", domainIndex).apply();
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static void setSessionId(String id) {
        sessionId = id;
    }

    /** Keeps a failure to report with the next plugin start ("ErrorInfo"). */
    public static void saveErrorInfo(String code, String message, Exception e) {
        if (context != null) {
            prefs(context).edit().putString("ErrorInfo",
                    code + ":" + message + (e == null ? "" : ":" + DeviceUtil.getStackTraceString(e))).apply();
        }
    }

    public static void clearSession() {
        sessionId = null;
        desKey = null;
    }
}
