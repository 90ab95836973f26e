/*
 * Declares the key names under which the app stores settings, cached server data, account fields
 * and one-time flags in its preference storage. Only the string values matter at runtime, because
 * saved data is found by that exact text. Renaming a constant changes nothing that is stored.
 * Changing a value, including its spelling or letter case, leaves data saved under the old text
 * unread. LIMIT_50 and LIMIT_5000 hold numbers rather than key names.
 */
package com.briderel.constants;

/**
 * 常用偏好（preference）里包含的键名
 */

public class PreferenceKeys {

    public static final String BANK_NAME = "bankName"; //金币-银行卡
    public static final String BANK_NO = "bankNo";//金币-银行卡卡号
    public static final String BANK_USER_NAME = "bankUserName"; //金币-银行卡姓名
    public static final String POINT = "point"; //关爱抵用券
    public static final String EXCHANGE_CASH = "exchangeCash"; //可兑现金额
    public static final String GOLD_EXCHANGE = "goldExchange"; //可兑换金币
    public static final String GOLD_UN_EXCHANGE = "goldUnExchange"; //不可兑换金币
    public static final String UNION_USERS = "unionUsers"; //关爱通知的联赛
    public static final String CIRCLE_FLAG = "circleFlag"; //送真实彩金活动标识
    /**
     * The value is the bare word "id", and NAME_KEY below is "name". Any other code that writes
     * those words into the same store shares these entries.
     */
    public static final String ID_KEY = "id";
    public static final String LOTTERY_SETTING_NEW = "caizhongSettingNew";
    /**
     * LOTTERY_ORDER_NEW and the four per-game order keys after it are separate entries. The
     * happy-ten and SSC values end in "forder" while the others end in "order", so lookups must
     * use the exact text.
     */
    public static final String LOTTERY_ORDER_NEW = "caizhongordernew"; //彩种订单
    public static final String ELEVEN_ORDER = "elevenorder"; //十一选五- 彩种订单
    public static final String K3_ORDER = "k3order";        //k3- 彩种订单
    public static final String KLS_ORDER = "klsforder"; //快乐十分- 彩种订单
    public static final String SSC_ORDER = "sscforder";//时时彩-彩种订单
    public static final String RECHARGE_TYPE_SETTING = "rechargeTypeSetting"; //充值方式列表
    /**
     * RECHARGE_CACHE_FILE and NEW_RECHARGE_TYPE_SETTING hold the same text that
     * RechargeTypeManager passes as literals ("recharge_cachedfile" as the file,
     * "newRechargeTypeSetting" as the key) when it saves and loads the cached payment list. A
     * change here is not picked up there.
     */
    public static final String NEW_RECHARGE_TYPE_SETTING = "newRechargeTypeSetting"; //充值方式列表
    public static final String RECHARGE_CACHE_FILE = "recharge_cachedfile"; //充值方式列表
    public static final String LOTTERY_BET_SITES = "lotterybetsites"; //彩种订单
    public static final String LOTTERY_BET_SITES_LIST = "lotterybetsiteslist";  //彩种
    public static final String CHART_SETTINGS = "chart_settings"; //走势图设置
    public static final String AUTO_LOGIN_TOKEN = "autologintoken"; //自动登录令牌
    public static final String LOTTERY_PLAY_CACHE = "lottery_play_cache"; //玩法缓存
    public static final String IS_NAME_CHECK = "isNameCheck";
    public static final String PUSH_STATE = "pushState";
    public static final String ADD_INFO = "addInfo"; //当前添加的信息
    /**
     * The four guide keys are split by page (bet or history) and by sport. The basketball pair
     * adds the suffix "Lq", so each page keeps its own flag.
     */
    public static final String NEW_BET_LOCATION = "newBetLocation"; //新手引导－竞彩足球的投注页引导
    public static final String NEW_HISTORY_LOCATION = "newHistoryLocation"; //新手引导－竞彩足球的历史页引导
    public static final String NEW_BET_LOCATION_LQ = "newBetLocationLq"; //新手引导－竞彩篮球的投注页引导
    public static final String NEW_HISTORY_LOCATION_LQ = "newHistoryLocationLq"; //新手引导－竞彩篮球的历史页引导
    public static final String IS_SHOW_SENSITIVE_WORD = "isShowSensitiveWord"; //是否显示过敏词
    public static final String SENSITIVE_WORD_STATE = "sensitiveWordState"; //是否是过敏词
    public static final String IS_NICK_NAME_REPET = "isNickNameRepet"; //昵称屏蔽词是否正在请求
    public static final String NICK_NAME_REPET_STATE = "nickNameRepetState"; //昵称非法状态
    public static final String IS_NICK_NAME_REQUEST = "isNickNameRequest"; //昵称修改请求
    public static final String HOME_CURRENT_IMAGE = "homecurrentiamge"; //主页上的轮播图
    public static final String PERSONAL_CENTER_CONFIG = "personalCenterConfig"; //个人中心在运营后台设置的数据
    public static final String RECORD_FILTER = "recordFilter"; //流水 过滤
    public static final String FILTER_MATCH = "filterMatch"; //乐玩 过滤
    public static final String FILTER_SPACE = "filterSpace"; //乐玩 过滤
    public static final String LE_XUAN_SHOW_OR_HIDE = "leXuanShoworHideKey";// 彩种大厅的乐玩部分是否展示
    public static final String IS_OPEN_TASK = "isOpenTask";
    public static final String LOTTERY_NEWS_IS_SORT = "lottery_news_is_sort"; //开奖资讯是否按标题排序
    public static final String ADVERT_SWITCH_FLAG = "advertSwichFlag"; //广告切换标识
    public static final String DIGITAL_LOCK_SCREEN = "isDigitalOrHighHighOrderLockScreen"; //引导锁屏


    // 十一选五的最新期号和开奖结果
    public static final String SHANDONG_ELEVEN = "shandongEleven";
    /**
     * Each 11选5 region has its own key. JIXIANG_ELEVEN and HONGYUN_ELEVEN further down follow the
     * same "<name>Eleven" pattern.
     */
    public static final String JIANGXI_ELEVEN = "jiangxiEleven";
    public static final String SHANGHAI_ELEVEN = "shanghaiEleven";
    public static final String XINJIANG_ELEVEN = "xinjiangEleven";
    public static final String GUANGDONG_ELEVEN = "guangdongEleven";
    public static final String GUANGXI_ELEVEN = "guangxiEleven";
    public static final String HUBEI_ELEVEN = "hubeiEleven";

    public static final String FREE_SECRET = "freeSecret";  //后台控制是否存在遮罩

    public static final String POP_INFO_STATE = "popInfoState";//记录是不是第一次弹出信息

    public static final String CURRENT_FREE_SETTING = "currentFreeSetting"; //记录收藏页遮罩字段
    public static final String CURRENT_GOLD_FREE_SETTING = "currentGoldFreeSetting"; //记录收藏页遮罩字段

    /**
     * LIMIT_50 and LIMIT_5000 are numeric thresholds kept as strings, not key names. Arithmetic on
     * them needs parsing first, e.g. Integer.parseInt(LIMIT_50) gives 50.
     */
    public static final String LIMIT_50 = "50";//首页金币免费提示上限
    public static final String LIMIT_5000 = "5000";//金币大厅免费提示上限

    /**
     * The stored key is "valreDexHallData", which does not follow the constant's name. Search for
     * that text when tracing where the cache is read.
     */
    public static final String GOLD_LOTTERY_HALL_DATA = "valreDexHallData"; //金币彩种大厅缓存数据
    /**
     * The seven format-setting keys share the "formatSetting" prefix but are separate entries.
     * FORMAT_SETTING_SHOW_FLAG and FORMAT_SETTING_FIRST_SHOW_FLAG carry the same remark yet are
     * different keys.
     */
    public static final String FORMAT_SETTING = "formatSetting"; //自选区域配置
    public static final String FORMAT_SETTING_ICON = "formatSettingIcon"; //自选区域配置
    public static final String FORMAT_SETTING_DEFAULT_TYPE = "formatSettingDefaultType"; //自选区域配置
    public static final String FORMAT_SETTING_DATA = "formatSettingData"; //自选区域配置 用于记录设置界面显示顺序
    public static final String FORMAT_SETTING_SHOW_FLAG = "formatSettingShowFlag"; //是否显示默认的游戏配置
    public static final String FORMAT_SETTING_FIRST_SHOW_FLAG = "formatSettingFirstShowFlag"; //是否显示默认的游戏配置
    public static final String FORMAT_SETTING_NAME = "formatSettingName"; //自选区域配置

    public static final String PUSH_DOWNLOAD = "pushDownload"; //推送和下载配置
    public static final String LOTTERY_HALL = "lotteryHall"; //个人中心的游戏大厅数据
    public static final String LOTTERY_HALL_POSITION_CONFIG = "lotteryHallPositionConfig"; //个人中心游戏大厅配置
    public static final String WORLD_CUP_SWITCH = "worldCupSwitch"; //世界杯开关

    public static final String ACCOUNT = "Account";

    public static final String REGISTER_GIFT = "registerGift"; //注册礼包

    public static final String IS_HAND_LOGIN = "isHandLogin";   //是否为未登录状态对账户信息进行操作
    public static final String FROM_HAND_LOGIN = "fromHandLogin";   //是否存在登录期间标识
    public static final String FROM_THIRD_TO_DIN = "fromThirdTodin";
    public static final String JCZQ_SORT = "jczqsort"; //竞彩足球设置胜平负排序
    public static final String IS_HAND_OUT = "isHandOut";//未登录状态下标识
    public static final String RECOMMEND_LOTTERY = "recommendLottery";//推荐进入彩种
    public static final String CONFIG_SHELL_RW = "configShellRw";   // 配置预装文件读写次数

    public static final String JIXIANG_ELEVEN = "jixiangEleven";
    public static final String HONGYUN_ELEVEN = "hongyunEleven";

    public static final String LOTTERY_GAME_DATA = "lottery_game_data";
    public static final String LIVING_PUSH_DIALOG = "liviingPushDialog";
    public static final String LOGIN_SUCCESS = "login_success";//登录成功广播记录值


    public static final String ONLINE_LEVEL = "onlineLevel";//点赞相关等级升级

    /**
     * 拉新邀请验证
     **/
    public static final String INVITE_SWITCH = "inviteSwitch";

    /**
     * The stored text is "memberLever". LIVING_PUSH_DIALOG likewise stores "liviingPushDialog",
     * and HOME_CURRENT_IMAGE stores "homecurrentiamge". Each must stay exactly as written for
     * saved values to be found.
     */
    public static final String MEMBER_LEVEL = "memberLever";//会员等级

    public static final String API_CLOUD_SWITCH = "api_cloud_switch";//api_cloud开关

    public static final String LIAOQIU_WITH_NAME = "liaoqiuWithName";//聊球开关
    public static final String WHITE_LIST_NAME = "whiteListName";
    public static final String WHITE_NAME = "whiteName";

    public static final String AUTO_LOGIN = "auto_login";
    public static final String IS_JIXUAN = "isJixuan";

    /**
     * From here on the keys hold account identity, credential and balance fields. LAST_USER_NO,
     * LAST_NICK_NAME and LAST_ACCESS_TOKEN are separate keys alongside USER_NO, NICKNAME and
     * ACCESS_TOKEN.
     */
    public static final String NAME_KEY = "name";
    public static final String MOBILE_ID = "mobileid";
    public static final String USERNAME = "username";
    public static final String NICKNAME = "nickname";
    public static final String TOKEN = "token";
    public static final String CHAT_TOKEN = "chatToken";
    public static final String CERT_ID = "certid";
    public static final String PHONE_NUM = "phonenum";
    public static final String USER_NO = "userno";
    public static final String LAST_USER_NO = "lastuserNo";
    public static final String LAST_NICK_NAME = "lastNickName";
    public static final String PASSWORD = "password";
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String LAST_ACCESS_TOKEN = "lastAccessToken";
    public static final String HAS_PAY_PWD = "hasPayPwd"; //是否有支付密码
    public static final String SAFE_QUESTION = "safeQuestion"; //安全问题
    public static final String BALANCE = "balance";//账户余额
    public static final String GOLD_BALANCE = "goldBalance"; //金币余额
    public static final String DRAW_BALANCE = "drawBalance";//可提现余额
    public static final String NO_DRAW_BALANCE = "noDrawBalance";//不可提现余额
    public static final String RECHARGE = "recharge"; //是否可以充值
    public static final String WITHDRAW = "withdraw"; //是否可以提现

}
