/*
 * Builds request parameters for network calls in three forms: a full JSON object with device, user
 * and channel fields, a URL query string, and a shorter JSON object. Each builder re-initialises
 * the shared SharedPrefsHelper from the given context, prefers values held in static AppConfig
 * fields, and falls back to entries stored under "addInfo". The channel comes from the stored
 * preference or, when that is empty, from the QMC_CHANNEL integer in the application's manifest
 * meta-data. The static strings are the JSON keys; most are non-final.
 */
package app.lottery.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.constants.AppConfig;
import app.device.SharedPrefsHelper;
import app.util2.RecommendUtil;

import com.briderel.contansts.ChannelConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class ProtocolManager {

    private static final String LOG_TAG = "ProtocolManager";

    public static String version = "version";
    public static String imei = "imei";

    public static String batchCode = "batchCode";
    public static final String support = "support";
    public static String fendaRia = "fendaRia";
    public static String multiple = "multiple";
    public static String amount = "amount";
    public static String oneAmount = "oneAmount";
    public static String amt = "amt";
    public static String encPassword = "encPassword"; // 用户登录密码

    public static String expectPrizeAmt = "expectPrizeAmt";
    public static String prizeOptimizeType = "prizeOptimizeType";
    public static String lotNo = "lotNo";

    public static String num = "num";

    public static String trackType = "trackType";

    public static String isAutoLogin = "isAutoLogin"; // 登陆成功后是否自动登陆

    public static String command = "command";
    public static String sign = "sign";
    public static String requestType = "requestType";
    public static String type = "type";

    public static String event = "event"; // 事件类型

    public static String userName = "userName"; // 用户名

    public static String userNo = "userNo"; // 用户编号

    public static String accessToken = "accessToken"; // 登陆凭证

    public static String imsi = "imsi";

    public static String mac = "mac"; // MAC 地址
    public static String bssid = "bssid"; // WIFI标识MAC

    public static String phoneSIM = "phoneSIM"; // 手机SIM卡
    public static String channel = "channel"; // 渠道号
    public static String machineId = "machineId"; // 硬件：设备ID
    public static String platform = "platform"; // 软件：平台（客户端类别）
    /**
     * Holds the same key string as type, so both write to the same JSON slot.
     */
    public static String typeName = "type";
    public static String productName = "productName"; // 产品名
    public static String token = "token"; // 登录密钥
    public static String pkgName = "pkgName"; // 包名
    public static String question = "question"; // 安全问题
    public static String answer = "answer"; // 安全问题答案
    public static final String isCompress = "isCompress"; // 是否压缩返回数据
    public static final String dataAnalysisJcz = "dataAnalysisJcz";

    public static final String cid = "cid";

    private static ProtocolManager instance = null;

    /**
     * Replaced on every builder call with the helper initialised from that call's context and
     * shared through the singleton.
     */
    private SharedPrefsHelper deviceInfo;

    public static synchronized ProtocolManager getInstance() {
        if (instance == null) {
            instance = new ProtocolManager();
        }
        return instance;
    }

    public JSONObject buildPublicParams(Context context) {
        JSONObject jsonObject = new JSONObject();
        deviceInfo = SharedPrefsHelper.getInstance().init(context);
        try {

            // 填入 imei
        if (AppConfig.versionName == null) {
            // The imei key takes AppConfig.versionName when it is non-null, otherwise the stored
            // imei entry, defaulting to an empty string.
            jsonObject.put(ProtocolManager.imei, deviceInfo
                    .getString3("addInfo", "imei", ""));
        } else {
            jsonObject.put(ProtocolManager.imei, AppConfig.versionName);
        }
            // 填入 MAC 地址
        if(AppConfig.currentUserPhone == null){
            // The mac key takes AppConfig.currentUserPhone when non-null, otherwise the stored mac
            // entry.
            jsonObject.put(ProtocolManager.mac, deviceInfo.getString3("addInfo", "mac", ""));
        }else{
            jsonObject.put(ProtocolManager.mac, AppConfig.currentUserPhone);
        }
            // 填入accessToken

            if (AppConfig.currentUserId != null) {
                // These fields test only for null, so an empty AppConfig string is still sent
                // instead of the stored value, unlike the channel check below.
                jsonObject.put(ProtocolManager.accessToken, AppConfig.currentUserId);
            } else {
                jsonObject.put(ProtocolManager.accessToken, deviceInfo.getString3("addInfo", "accessToken", ""));
            }

        // 填入登录密钥
        if (AppConfig.currentUserToken != null) {
            jsonObject.put(ProtocolManager.token, AppConfig.currentUserToken);
        } else {
            jsonObject.put(ProtocolManager.token, deviceInfo.getString3("addInfo", "deviceToken", ""));
        }

        // 填入 渠道号
        String cannel = deviceInfo.getString3("addInfo", "channel", "");
        // TextUtils.isEmpty treats both null and "" as missing; example: no stored channel and
        // manifest meta-data QMC_CHANNEL of 1005 gives "1005", and meta-data without that key
        // gives "0".
        if (TextUtils.isEmpty(cannel)) {
            cannel = getChannelCode(context) + "";
            jsonObject.put(ProtocolManager.channel, cannel);
        } else {
            jsonObject.put(ProtocolManager.channel, cannel);
        }

        // 填入 bssid
        if(AppConfig.currentUserLevel == null){
            // The bssid key takes AppConfig.currentUserLevel when non-null, otherwise the stored
            // bssid entry.
            jsonObject.put(ProtocolManager.bssid, deviceInfo.getString3("addInfo", "bssid", ""));
        }else{
            jsonObject.put(ProtocolManager.bssid, AppConfig.currentUserLevel);
        }
        // 填入版本号
            jsonObject.put(ProtocolManager.version, AppConfig.rootDomain);
            // The version key above takes AppConfig.rootDomain; with org.json, putting a null
            // value removes the key instead of storing it, so null AppConfig fields leave their
            // keys out.
            jsonObject.put(ProtocolManager.machineId, AppConfig.deviceId);
            jsonObject.put(ProtocolManager.platform, AppConfig.platform);
        if(TextUtils.isEmpty(AppConfig.pendingUrl)){
            // Caches the channel name in AppConfig.pendingUrl, so later calls here and in
            // buildBasicParams reuse it.
            AppConfig.pendingUrl = ChannelConfig.getChannelName();
        }
            jsonObject.put(ProtocolManager.productName, AppConfig.pendingUrl);
            jsonObject.put(ProtocolManager.isCompress, AppConfig.channelFlag);
            if (TextUtils.isEmpty(AppConfig.cachedToken)) {
                // Only fills AppConfig.cachedToken from the stored userno for other readers; no
                // field of the returned object comes from it.
                AppConfig.cachedToken = deviceInfo.getString3("addInfo", "userno", "");
            }
            jsonObject.put(pkgName, context.getPackageName());
        } catch (JSONException e) {
            // Only JSONException is caught, so a failed put returns the fields added so far; other
            // runtime exceptions propagate to the caller.
            RecommendUtil.logDebug(LOG_TAG, "get public parameter");
        }
        return jsonObject;
    }

    /**
     * 得到渠道号
     */
    private int getChannelCode(Context context) {
        int channel = 0;
        try {
            // Bundle.getInt returns 0 when the key is absent; a missing package keeps the default
            // 0.
            channel = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData
                    .getInt("QMC_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    /**
     * 构建网络接口url参数
     */
    public String buildPlatformQuery(Context context) {
        // Produces "platform=...&channel=...&version=...&productName=...&pkgName=..." in this
        // order with values appended unencoded; on an exception the part built so far is returned.
        StringBuffer stringBuffer = new StringBuffer();
        try {
            deviceInfo = SharedPrefsHelper.getInstance().init(context);
            // 填入 平台
            stringBuffer.append("platform=");
            stringBuffer.append(AppConfig.platform);
            // 填入 渠道号
            stringBuffer.append("&");
            stringBuffer.append("channel=");
            String cannel = deviceInfo.getString3("addInfo", "channel", "");
            if (TextUtils.isEmpty(cannel)) {
                cannel = getChannelCode(context) + "";
                stringBuffer.append(cannel);
            } else {
                stringBuffer.append(cannel);
            }
            // 填入版本号
            stringBuffer.append("&");
            stringBuffer.append("version=");
            stringBuffer.append(AppConfig.rootDomain);

            stringBuffer.append("&");
            stringBuffer.append("productName=");
            // Reads ChannelConfig directly, so any value placed in AppConfig.pendingUrl is not
            // used in the query string.
            stringBuffer.append(ChannelConfig.getChannelName());
            stringBuffer.append("&");
            stringBuffer.append("pkgName=");
            stringBuffer.append(context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }

    public JSONObject buildBasicParams(Context context) {
        // Carries only version, platform, productName, channel and pkgName, with no device or user
        // fields; every Exception is caught, so the object may be partial.
        JSONObject jsonObject = new JSONObject();
        try {
            deviceInfo = SharedPrefsHelper.getInstance().init(context);
            jsonObject.put(version, AppConfig.rootDomain);
            jsonObject.put(ProtocolManager.platform, AppConfig.platform);
            if(TextUtils.isEmpty(AppConfig.pendingUrl)){
                AppConfig.pendingUrl = ChannelConfig.getChannelName();

            }
            jsonObject.put(ProtocolManager.productName, AppConfig.pendingUrl);
            String cannel = deviceInfo.getString3("addInfo", "channel", "");
            if (TextUtils.isEmpty(cannel)) {
                cannel = getChannelCode(context) + "";
                jsonObject.put(ProtocolManager.channel, cannel);
            } else {
                jsonObject.put(ProtocolManager.channel, cannel);
            }
            jsonObject.put(pkgName, context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
