/*
 * Holds process-wide settings and server paths as public static fields that any code may read or
 * reassign. The address fields are concatenated once, when the class initializes, from SERVER or
 * from the private PAGE prefix. Reassigning one field later changes neither SERVER nor any other
 * field built from it. The rest are defaults for version, platform and runtime state, fixed code
 * strings and storage keys.
 */
package com.briderel.constants;

/**
 * 应用配置：服务器地址、版本与运行时状态。
 * Every server address is built from one setting, the system property "app.server".
 */
public class AppConfig {

    /** 服务器根地址 */
    public static final String SERVER = System.getProperty("app.server", "http://127.0.0.1:8765");

    /**
     * Prefix of every H5 page field below; private, so only values already built from it are
     * visible outside.
     */
    private static final String PAGE = SERVER + "/page/";

    // ---------------- 版本与平台 ----------------
    public static String appVersion = "1.0.0";
    /**
     * A final copy taken at class initialization; later changes to appVersion do not reach it.
     */
    public static final String VERSION = appVersion;
    /**
     * Also copied once, so it keeps the initial version string unless reassigned itself.
     */
    public static String switchVersionKey = appVersion;
    public static String platformName = "android";
    public static String appCode = "lottery";
    /** isCompress 公共参数 */
    public static String defaultFlag = "1";
    /**
     * All feature flags start false and change only when some code assigns them.
     */
    public static boolean betaEnabled = false;
    public static boolean debugEnabled = false;
    public static boolean useHttps = false;
    public static boolean testModeFlag = false;
    public static boolean useH5Container = false;
    public static boolean useH5Recommend = false;
    /** 银联支付环境 "00" 正式 */
    public static String defaultCodeText = "00";

    // 渠道配置
    public static String secondaryDomain = "";
    /**
     * These domain fields start empty and are not used in any URL built here.
     */
    public static String tertiaryDomain = "";
    public static String quaternaryDomain = "";
    public static String fifthDomain = "";
    public static String sixthDomain = "";
    public static String localBaseUrl = "";

    // ---------------- 运行时状态 ----------------
    /** imei，为空时取本地保存的值 */
    public static String emptyTextA = null;
    /**
     * Runtime identity fields start as null or empty strings until filled at run time, so readers
     * must handle both.
     */
    public static String imei = null;
    /** mac */
    public static String userAccount = null;
    /** bssid */
    public static String userPhone = null;
    /** accessToken */
    public static String clientId = null;
    /** 推送 deviceToken */
    public static String userNickname = null;
    /** machineId */
    public static String emptyTextC = "";
    public static String cachedValueY = "";
    public static String productName = "";
    public static String emptyStringC = "";
    public static String emptyStringD = "";
    public static String emptyTextD = "";
    public static String currentUserNo = "";
    public static String appId = "";
    public static String accountCache = null;
    public static String cachedUserInfo = null;
    public static String sessionData = null;
    /** 推送跳转页面与参数 */
    public static String pushPage = null;
    public static String pushValue = null;
    public static boolean forceUpdateFlag = false;
    public static boolean flagDa = false;
    public static boolean flagEm = false;
    /**
     * Zero until set from the device display.
     */
    public static int densityDpi = 0;

    // ---------------- 数据键 ----------------
    public static String talertMsgListKey = "alertMsgList";
    public static String freePwdAmtCashKey = "freePwdAmtCash";
    public static String freePwdAmtGoldKey = "freePwdAmtGold";
    public static String userSource = "userMessage";
    public static String systemSource = "systemMessage";

    // 赛事分析彩种 lottId
    public static String typeOne = "1";
    public static String typeFive = "5";
    public static String typeSix = "6";
    public static String baseAnalysisType = "1";

    // 比赛状态
    public static String typeCodeOne = "1";
    /**
     * Match status codes are kept as strings, so they must be compared with equals, not by number.
     */
    public static String typeCodeTwo = "2";
    public static String typeCodeThree = "3";
    public static String typeCodeFour = "4";
    public static String typeCodeFive = "5";
    public static String typeCodeSix = "6";
    public static String typeCodeSeven = "7";
    public static String typeCodeEight = "8";
    public static String typeCodeNine = "9";
    public static String typeCodeTen = "10";
    public static String typeCodeThirteen = "13";
    public static String typeCodeFourteen = "14";
    public static String typeCodeSeventeen = "17";
    /**
     * Holds the same string as typeCodeFour, just as the next four hold the strings of
     * typeCodeFive, typeCodeSix, typeCodeThirteen and typeCodeFourteen.
     */
    public static String STATE_FINISHED = "4";
    public static String STATE_SUSPENDED = "5";
    public static String STATE_CANCELLED = "6";
    public static String STATE_POSTPONED = "13";
    public static String STATE_ABANDONED = "14";

    // 篮球比赛状态与订单状态
    public static String codeZero = "0";
    public static String codeTwoC = "2";
    public static String codeFour = "4";
    public static String codeFiveB = "5";
    public static String codeNine = "9";
    /**
     * The same string as codeNine.
     */
    public static String codeNineB = "9";
    public static String codeTenB = "10";
    public static String codeEleven = "11";
    public static String codeTwelve = "12";
    public static String codeSixteen = "16";
    public static String codeSeventeen = "17";
    public static String codeEighteen = "18";
    public static String codeNineteen = "19";
    public static String codeTwenty = "20";

    // ---------------- 接口地址 ----------------
    public static String lotServerUrl = SERVER + "/lot";
    public static String lotServerUrlB = SERVER + "/lotB";
    public static String lotServerUrlC = SERVER + "/lotC";
    public static String lastUserInfoUrl = SERVER + "/lastUserInfo";
    public static String errorLogUrl = SERVER + "/errorLog";
    public static String headpicUploadUrl = SERVER + "/headpic";
    public static String jcDataUrlB = SERVER + "/jcdata";
    public static String jcDataUrlC = SERVER + "/jcdataC";
    /**
     * A trailing slash means text appended to it becomes a further path segment.
     */
    public static String raceDataUrl = SERVER + "/race/";
    public static String matchAnalysisUrl = SERVER + "/matchAnalysis/";
    public static String missValueUrl = SERVER + "/miss/";
    public static String rankUrl = SERVER + "/rank/";
    /**
     * A trailing '?' means text appended to it becomes the query string directly.
     */
    public static String xidUrl = SERVER + "/xid?";
    public static String xidTsUrl = SERVER + "/xidTs?";
    public static String typeListUrl = SERVER + "/typeList";
    public static String pagedListUrl = SERVER + "/pagedList";
    public static String parameterQueryUrl = SERVER + "/parameterQuery";
    public static String userBetTypeUrl = SERVER + "/userBetType";
    public static String lotTypeUrl = SERVER + "/lotType";
    public static String matchNumUrl = SERVER + "/matchNum";
    public static String leagueListTopUrl = SERVER + "/leagueListTop";
    public static String androidConfigUrl = SERVER + "/androidConfig";
    public static String mBaseUrl = SERVER + "/mBase";
    public static String dcBaseUrl = SERVER + "/dcBase";
    public static String dcBaseUrlB = SERVER + "/dcBaseB";
    public static String matchInfoCallbackUrl = SERVER + "/matchInfoCallback?";
    public static String versionCheckUrl = SERVER + "/versionCheck?";
    public static String dataUploadUrl = SERVER + "/dataUpload?";
    public static String matchInfoUrl = SERVER + "/matchInfo?";
    public static String productInfoUrl = SERVER + "/productInfo?";
    public static String analyseUrl = SERVER + "/analyse/";
    public static String valuateBaseUrl = SERVER + "/valuate/";
    public static String playInstructionUrl = SERVER + "/playInstruction/";
    public static String recommendServerUrl = SERVER + "/recommend";
    public static String recommendBaseUrl = SERVER + "/recommend/";
    public static String recommendUserUrl = SERVER + "/recommendUser/";

    // ---------------- H5 页面 ----------------
    /** 支付完成后页面跳转的地址，网页跳到它即视为充值完成 */
    public static String h5CooperationPayScheme = PAGE + "h5CooperationPay";
    /**
     * Equal to PAGE itself, which makes the page prefix readable from outside.
     */
    public static String yingcBaseUrl = PAGE;
    public static String jcfxHelpUrl = PAGE + "jcfx/";
    public static String helpCenterUrl = PAGE + "helpCenter";
    public static String goldenBeanUrl = PAGE + "goldenBean";
    /**
     * The query already starts with from=app, so any further parameter must be joined with '&'.
     */
    public static String goldenBeanRechargeUrl = PAGE + "goldenBeanRecharge?from=app";
    public static String goldMallUrl = PAGE + "goldMall";
    public static String goldHelpUrl = PAGE + "goldHelp?from=app";
    public static String goldDetailUrl = PAGE + "goldDetail?from=app";
    public static String vipSystemUrl = PAGE + "vipSystem";
    public static String vipCenterUrl = PAGE + "vipCenter";
    public static String vipInviteUrl = PAGE + "vipInvite";
    public static String signInUrl = PAGE + "signIn";
    public static String qiandaoUrl = PAGE + "qiandao";
    public static String youhuiUrl = PAGE + "youhui";
    public static String myCouponUrl = PAGE + "myCoupon";
    public static String useCouponUrl = PAGE + "useCoupon?from=app";
    public static String newUserTaskUrl = PAGE + "newUserTask";
    public static String newPeopleTaskUrl = PAGE + "newPeopleTask";
    public static String yhtxIndexUrl = PAGE + "yhtxIndex";
    public static String liaoqiuUrl = PAGE + "liaoqiu?";
    public static String liaoqiuMessageUrl = PAGE + "liaoqiuMessage";
    public static String zixunUrl = PAGE + "zixun";
    public static String zixunIndexUrl = PAGE + "zixunIndex";
    public static String zcKbUrl = PAGE + "zcKb";
    public static String caipiaoClassUrl = PAGE + "caipiaoClass";
    public static String freebuyUrl = PAGE + "freebuy";
    public static String freebuyRecordUrl = PAGE + "freebuyRecord?from=app";
    public static String videoRecordingUrl = PAGE + "videoRecording";
    public static String userCenterUrl = PAGE + "userCenter";
    public static String euroUrl = PAGE + "euro";
    public static String zqzbUrl = PAGE + "zqzb";
    /**
     * Ends with an empty event parameter, so the value appended to it becomes that parameter.
     */
    public static String zhiboUrl = PAGE + "zhibo?event=";
    public static String leagueListUrl = PAGE + "leagueList";
    public static String gunQiuUrl = PAGE + "gunQiu";
    public static String dataJdUrl = PAGE + "dataJd";
    public static String zjjdUrl = PAGE + "zjjd";
    public static String quotaDataUrl = PAGE + "quotaData";
    public static String jiaRuleUrl = PAGE + "jiaRule";
    public static String leRuleUrl = PAGE + "leRule";
    public static String leDetailUrl = PAGE + "leDetail?from=app";
    public static String secondTradeIndexUrl = PAGE + "secondTradeIndex?";
    public static String secondTradeHelpUrl = PAGE + "secondTradeHelp";
    public static String autoTouZhuUrl = PAGE + "autoTouZhu";
    public static String rechargeRuleUrl = PAGE + "rechargeRule";
    public static String rechargeItrUrl = PAGE + "rechargeItr";
    public static String daeUrl = PAGE + "dae";
    public static String yilPayUrl = PAGE + "yilPay?from=app";
    public static String weiboUrl = PAGE + "weibo";
    /**
     * Copied at class initialization; a later reassignment of weiboUrl is not seen here.
     */
    public static String WEIBO_URL = weiboUrl;
    /**
     * The key parameter is left open for the caller's value to be appended.
     */
    public static String neiCanBidUrl = PAGE + "neiCanBid?key=";
    public static String neiCanMidUrl = PAGE + "neiCanMid?key=";
    public static String neiCanNewTypeUrl = PAGE + "neiCanNewType?key=";
    public static String PROMOTION_URL = PAGE + "promotion";
    public static String GOLD_HELP_URL = PAGE + "goldHelp?from=exchange";
    public static String BET_RECORD_QUERY_URL = PAGE + "betRecordQuery?from=app";
    /**
     * The three reference pages differ only in the state value, and each ends with an open matchId
     * parameter.
     */
    public static String REFERENCE_URL_STATE_1 = PAGE + "reference?state=1&matchId=";
    public static String REFERENCE_URL_STATE_5 = PAGE + "reference?state=5&matchId=";
    public static String REFERENCE_URL_STATE_6 = PAGE + "reference?state=6&matchId=";

}
