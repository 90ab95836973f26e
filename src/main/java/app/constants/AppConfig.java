/*
 * Static settings shared across the module. The server base comes from the app.server system
 * property and the codec key from app.encryptKey, and the service URLs below are built from that
 * base plus path prefixes. The remaining fields are mutable runtime state that any code in the
 * process can read or overwrite.
 */
package app.constants;

/**
 * 荐单模块配置：服务器地址、加密密钥与运行时状态。
 * Addresses come from the system property "app.server", the codec key from "app.encryptKey".
 */
public class AppConfig {

    /**
     * Read once when the class loads, so setting the property after that changes neither SERVER
     * nor the URLs built from it.
     */
    public static final String SERVER = System.getProperty("app.server", "http://127.0.0.1:8765");

    /** AES 请求/响应编码密钥（16 字节） */
    public static String encryptKey = System.getProperty("app.encryptKey", "0123456789abcdef");

    // 域名标识，请求失败时按它切换备用地址；备用地址即同一服务
    public static String sSubdomain = "/s/";
    public static String dataSubdomain = "/data/";
    public static String dcSubdomain = "/dc/";
    public static String mSubdomain = "/m/";
    /**
     * Each alternate starts equal to its primary prefix.
     */
    public static String sSubdomainAlt = sSubdomain;
    public static String dataSubdomainAlt = dataSubdomain;
    public static String dcSubdomainAlt = dcSubdomain;
    public static String mSubdomainAlt = mSubdomain;

    /**
     * These URLs are built once during class initialization, so later assignments to the prefix
     * fields or their alternates do not change them.
     */
    public static String sServerUrl = SERVER + sSubdomain + "lot";
    public static String dataLotServerUrl = SERVER + dataSubdomain + "lot";
    public static String dcLotServerUrl = SERVER + dcSubdomain + "lot";
    public static String recommendUrl = SERVER + mSubdomain + "recommend";
    public static String raceDataUrl = SERVER + dataSubdomain + "race/";
    public static String basketballDataUrl = SERVER + dataSubdomain + "matchAnalysis/";
    public static String neiCanUrl = SERVER + mSubdomain + "page/neiCan?key=";
    public static String strategyUrl = SERVER + mSubdomain + "page/strategy";
    public static String qmjdUrl = SERVER + mSubdomain + "page/qmjd";
    public static String qmjdDetailUrl = SERVER + mSubdomain + "page/qmjdDetail?";

    /** 版本号，启动时取主程序版本 */
    public static String rootDomain = "1.0.0";
    public static String platform = "android";
    /** isCompress 公共参数 */
    public static String channelFlag = "1";
    /** machineId */
    public static String deviceId = "";
    /** productName 缓存 */
    public static String pendingUrl = "";
    /** userno 缓存 */
    public static String cachedToken = "";
    /** imei，为空时取本地保存的值 */
    public static String versionName = null;
    /** mac */
    public static String currentUserPhone = null;
    /** accessToken */
    public static String currentUserId = null;
    /** deviceToken */
    public static String currentUserToken = null;
    /** bssid */
    public static String currentUserLevel = null;
    /** 屏幕宽度 */
    public static int sessionCount = 0;
    /**
     * All three flags start false, and nothing in this class sets them.
     */
    public static boolean isDebugMode = false;
    public static boolean isTestMode = false;
    public static boolean isFirstLaunch = false;

}
