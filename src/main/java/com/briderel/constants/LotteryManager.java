/*
 * A Guice singleton that turns lottery codes and home-page keys into display names, subtitles,
 * icon resource ids, screen class names and on/off preference keys. The constructor fills its
 * lookup maps in a fixed order and hands itself to helper maps, so each helper sees only the
 * fields assigned before it. saveSettings records the lotteries the server sent into the
 * "caizhongSettingNew" preferences. The getEnabled methods read those flags back, keep entries
 * whose flags read "on", and turn each entry into a row map through buildLotteryItem. Name and
 * icon lookups test fixed codes first and fall back to the maps.
 */
package com.briderel.constants;

import android.text.TextUtils;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.briderel.R;
import com.briderel.model.LotteryHallInfo;
import com.briderel.util.LotteryTypeUtil;
import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 彩种中心入口文件
 * 添加彩种需修改数据类
 * 获取图标资源
 */
@Singleton
public class LotteryManager {
    /**
     * Static codes that also serve as map keys. SSC is the prefix of the "sscseries" icon key
     * built in iconResMap. KL10 keys entries in textResMap and iconResMap, and in lotnoLabelMap it
     * maps to "cqkl10".
     */
    public static final String SSC = "ssc";
    public static final String KL10 = "kl10";
    /**
     * Supplies lotteryNameMap to the two WithFallback lookups when isSelfSupport is true. Guice
     * fills injected fields only after the constructor returns, so the constructor must not touch
     * this field or shellRW.
     */
    @Inject
    private ValreDexManager valreDexManager;
    /**
     * Preference store behind every on/off flag and saved list here. Every read and write uses the
     * "caizhongSettingNew" group, except the play-type strings, which go under "addInfo".
     * getString2 is always called with "" as its default, so a flag that was never written fails
     * the "on" test.
     */
    @Inject
    private PreferenceStore shellRW;
    /**
     * Numeric lottery codes, compared with lotno strings and used as map keys. The codes 1804 to
     * 1807 each have their own entries in subtitleMap, classNameMap and iconResMap.
     */
    public static final String LOTNO_1804 = "1804";
    public static final String LOTNO_1805 = "1805";
    public static final String LOTNO_1806 = "1806";
    public static final String LOTNO_1807 = "1807";
    public static final String LOTNO_1007 = "1007";
    public static final String LOTNO_1013 = "1013";
    // 世界杯
    public static final String LOTNO_1014 = "1014";
    // 竞足2选1
    public static final String LOTNO_3014 = "3014";
    // 竞彩足球混投
    public static final String LOTNO_3011 = "3011";
    //竞彩足球胜平负
    public static final String LOTNO_3010 = "3010";
    // 竞彩足球让球胜平负
    public static final String LOTNO_3006 = "3006";
    // 竞彩足球总进球数
    public static final String LOTNO_3008 = "3008";
    // 竞彩足球比分
    public static final String LOTNO_3007 = "3007";
    // 竞彩足球半全场胜平负
    public static final String LOTNO_3009 = "3009";

    public static final String JZSPF = "jzspf";

    public static final String LOTNO_4003 = "4003";
    public static final String LOTNO_4004 = "4004";
    public static final String LOTNO_4001="4001";
    public static final String LOTNO_4002="4002";
    // 世界杯冠亚军
    public static final String GYJ= "gyj";
    // 冠军竞猜
    public static final String LOTNO_3012 = "3012";
    // 冠亚军竞猜
    public static final String LOTNO_3013 = "3013";
    // 竞篮混合
    public static final String LOTNO_3005 = "3005";


    public static final String LOTNO_3001 = "3001";
    public static final String LOTNO_1001 = "1001";
    public static final String JCZQ = "jczq";
    public static final String JZDG = "jzdg";
    // 冠军竞猜
    public static final String LOTNO_3012_ALT = "3012";
    // 冠亚军竞猜
    public static final String LOTNO_3013_ALT = "3013";
    /**
     * Holds the same text as GYJ, just as LOTNO_3012_ALT and LOTNO_3013_ALT hold the same text as
     * LOTNO_3012 and LOTNO_3013. A comparison against either constant of a pair therefore matches
     * the same code.
     */
    public static final String GYJ_ALT = "gyj";
    public static final String SJB_JC = "sjb_jc";
    /**
     * getLotterySubName groups LOTNO_3001 through LOTNO_3005 with "jclq" under one basketball
     * subtitle. getLotteryName instead gives each of them its own fixed name.
     */
    public static final String LOTNO_3002 = "3002";
    public static final String LOTNO_3003 = "3003";
    public static final String LOTNO_3004 = "3004";

    /**
     * Same text as JCZQ, so the iconResMap puts for "jczq" and JCZQ_ALT write one key, and both
     * store the same drawable.
     */
    public static final String JCZQ_ALT = "jczq";
    //竞彩篮球
    public static final String JCLQ = "jclq";

    public static final String JLDG = "jldg";
    public static final String GQ = "gq";


    public static final String LOTNO_3020 = "3020";
    public static final String LOTNO_3021 = "3021";
    public static final String LOTNO_3022 = "3022";
    public static final String LOTNO_3023 = "3023";
    public static final String LOTNO_3024 = "3024";
    public static final String LOTNO_3025 = "3025";
    public static final String LOTNO_3026 = "3026";
    public static final String LOTNO_3027 = "3027";
    public static final String LOTNO_3028 = "3028";
    //北京单场
    public static final String BJDC = "bjdc";

    // 北京单场相关code
    // 北单让球胜平负
    public static final String LOTNO_5001 = "5001";
    // 北单总进球
    public static final String LOTNO_5002 = "5002";
    // 北单比分
    public static final String LOTNO_5005 = "5005";
    // 北单半全场
    public static final String LOTNO_5003 = "5003";
    // 北单上下单双
    public static final String LOTNO_5004 = "5004";
    // 北单胜负过关
    public static final String LOTNO_5006 = "5006";

    public static final String ZCLS = "zcls";

    public static final String CASELOT = "caselot";


    /**
     * COUPON, couponKey and the "coupon" literals share one text. As a result, lotnoLabelMap maps
     * couponKey to itself, and classNameMap reads and rewrites the class LotteryActivityClassMap
     * stored under that same key.
     */
    public static final String COUPON = "coupon";

    /**
     * classNameMap copies the classes stored under numeric codes to home-page keys, for example
     * LOTNO_2001's class to cjdltKey and LOTNO_1002's class to fc3dKey.
     */
    public static final String LOTNO_2001 = "2001";
    public static final String LOTNO_1002 = "1002";

    /**
     * 所有彩种集合
     */
    public static final String ALL_LOTNO_CODES_CSV = "jczq,jclq,jzdg,2007,1001,2001,2802,2801,4002,1002,4001,2002,2004,2003,1003,1008,2006," +
            "1009,1804,1805,2009,1007,coupon,bjdc,11x5,2803,2804,1010,1011,k3,kl10,gyj,5006,1012,1013,1014,ssc,1806,1807,2806,2805,1015,1016";
    public static final String LOTNO_2002 = "2002";
    public static final String LOTNO_2003 = "2003";
    public static final String LOTNO_2004 = "2004";
    public static final String LOTNO_1003 = "1003";
    public static final String LOTNO_2009 = "2009";
    /**
     * A different key from elevenFiveKey ("11-5"). lotnoLabelMap maps elevenFiveKey to this code,
     * and textResMap and iconResMap hold separate entries for the two texts.
     */
    public static final String LOTNO_11X5 = "11x5";
    public static final String LOTNO_2007 = "2007";
    public static final String LOTNO_2006 = "2006";
    /**
     * classNameMap uses this code to look up the screen class it gives to sh11x5Key.
     */
    public static final String LOTNO_2800 = "2800";
    public static final String LOTNO_2801 = "2801";
    public static final String LOTNO_2802 = "2802";
    public static final String LOTNO_2803 = "2803";
    public static final String LOTNO_2804 = "2804";
    public static final String LOTNO_2806 = "2806";
    public static final String LOTNO_2805 = "2805";
    public static final String K3 = "k3";
    public static final String LOTNO_1011 = "1011";


    /**
     * The k3 series members take their screen classes from these codes in classNameMap: luckyK3Key
     * from LOTNO_1010, fortuneK3Key from LOTNO_1012, jingcaiK3Key from LOTNO_1015 and
     * feelHappyK3Key from LOTNO_1016.
     */
    public static final String LOTNO_1010 = "1010";
    public static final String LOTNO_1012 = "1012";
    public static final String LOTNO_1015 = "1015";
    public static final String LOTNO_1016 = "1016";

    /**
     * In classNameMap, LOTNO_1008 supplies the class for both k3SeriesKey and ahk3Key, and
     * LOTNO_1009 supplies the class for jsk3Key.
     */
    public static final String LOTNO_1008 = "1008";
    public static final String LOTNO_1009 = "1009";
    /**
     * 双色球key
     */
    public final String ssqKey = "ssq";
    /**
     * 福彩3D key
     */
    public final String fc3dKey = "fc3d";
    /**
     * 7乐彩 qlc
     */
    public final String qlcKey = "qlc";
    /**
     * 排列3 key
     */
    public final String pl3Key = "pl3";
    /**
     * 排列5 pl5
     */
    public final String pl5Key = "pl5";
    /**
     * 七星彩 key
     */
    public final String qxcKey = "qxc";
    /**
     * 大乐透 cjdlt
     */
    public final String cjdltKey = "cjdlt";
    /**
     * 老时时彩
     */
    public final String sscKey = "ssc";
    /**
     * 新时时彩
     */
    public final String newSscKey = "newssc";

    /**
     * happySscKey and the other instance String keys from ssqKey onward are the home-page keys.
     * They are final fields with constant initializers, which makes them constant variables that
     * Java inlines, so they already hold their text when the constructor's map initializers read
     * them. Some share text with static codes: sscKey with SSC, jclqKey with JCLQ and couponKey
     * with COUPON. A map keyed by both forms then holds a single entry for them.
     */
    public final String happySscKey = "happyssc";
    /**
     * 老快乐赛车
     */
    public final String klsfKey = "klsf";
    /**
     * 新快乐赛车
     */
    public final String newKlsfKey = "newklsf";
    /**
     * 欢乐快乐十分
     */
    public final String huanleKlsfKey = "huanlesf";
    /**
     * 竞彩快乐十分
     */
    public final String jingcaiKlsfKey = "jingcaisf";
    // 11选5
    public final String elevenFiveKey = "11-5";
    // 陕11选
    public final String sh11x5Key = "sh11";
    // 新疆11选
    public final String xj11x5Key = "xj11";
    // 广东11选5
    public final String gd11x5Key = "gd11";
    //云南11选5
    public final String ydj11x5Key = "11-ydj";
    /**
     * 胜分彩
     */
    public final String sfcKey = "sfc";
    /**
     * 任选9
     */
    public final String rxjKey = "rxj";
    /**
     * 安徽快3
     */
    public final String ahk3Key = "ahk3";
    /**
     * 北单
     */
    public final String beidanKey = "beidan";
    /**
     * 竞彩足球
     */
    public final String jczKey = "jcz";
    /**
     * 竞彩足球胆购
     */
    public final String jczdgKey = "jczdg";
    /**
     * 足彩
     */
    public final String zcKey = "zc";
    /**
     * 重庆11选5
     */
    public final String cq11x5Key = "cq-11-5";
    /**
     * 江苏快3
     */
    public final String jsk3Key = "jsk3";
    // 竞彩篮球
    public final String jclqKey = "jclq";
    // 趣味扑克3公
    public final String happyPokerKey = "happy-poker";
    // 合买
    public final String hemaiKey = "hemai";
    // 彩金
    public final String couponKey = "coupon";

    // 11选系列
    public final String elevenSeriesKey = "elevenseries";
    /**
     * Member keys of the elevenSeriesKey group. Each has its own flag in settingKeyMap and a label
     * in lotnoLabelMap that does not follow from the key: lucky11x5Key maps to "ydj11x5" and
     * jingcai11x5Key to "xy11x5".
     */
    public final String lucky11x5Key = "lucky-11-5";
    public final String jingcai11x5Key = "jingcai-11-5";
    public final String jixiang11x5Key = "jixiang-11-5";
    public final String hongyun11x5Key = "hongyun-11-5";


    /**
     * 快三系列
     */
    public final String k3SeriesKey = "k3series";
    /**
     * Member keys of the k3SeriesKey group. As with the 11x5 members, their lotnoLabelMap labels
     * must be looked up rather than derived: happyK3Key becomes "hyk3" and jingcaiK3Key becomes
     * "kxk3".
     */
    public final String happyK3Key = "happyk3";
    public final String luckyK3Key = "luckk3";
    public final String fortuneK3Key = "fortunek3";
    public final String jingcaiK3Key = "jingcaik3";
    public final String feelHappyK3Key = "feelhappyk3";

    /**
     * 快乐赛车系列
     */
    public final String klsfSeriesKey = "klsfseries";

    /**
     * Its text equals SSC + "series", so the iconResMap entry built that way is this key's icon.
     */
    public final String sscSeriesKey = "sscseries";

    /**
     * eurocupKey and worldcupKey key entries in hallLotnoMap. worldcupKey, winLossPassKey and
     * addDelLotnoKey also have flags in settingKeyMap, while eurocupKey has none.
     */
    public final String eurocupKey = "eurocup";
    public final String worldcupKey = "worldcup";
    public final String winLossPassKey = "winlosspass";
    public final String addDelLotnoKey = "adddellotno";

    /**
     * 双色球关闭标识
     */
    public final String ssqClosedKey = "ssq-closed";
    /**
     * 福彩3D关闭标识
     */
    public final String fc3dClosedKey = "fc3d-closed";
    /**
     * 7乐彩 qlc
     */
    public final String qlcClosedKey = "qlc-closed";
    /**
     * 排列3 key
     */
    public final String pl3ClosedKey = "pl3-closed";
    /**
     * 排列5 pl5
     */
    public final String pl5ClosedKey = "pl5-closed";
    /**
     * 七星彩 key
     */
    public final String qxcClosedKey = "qxc-closed";

    /**
     * 大乐透关闭标识
     */
    public final String cjdltClosedKey = "cjdlt-closed";
    /**
     * 时时彩关闭标识
     */
    public final String sscClosedKey = "ssc-closed";
    /**
     * 老快乐赛车关闭标识
     */
    public final String klsfClosedKey = "klsf-closed";
    /**
     * 新快乐赛车关闭标识
     */
    public final String newKlsfClosedKey = "newklsf-closed";
    /**
     * 欢乐快乐十分
     */
    public final String huanleKlsfClosedKey = "huanlesf-closed";
    /**
     * 竞彩快乐十分
     */
    public final String jingcaiKlsfClosedKey = "jingcaisf-closed";
    /**
     * 11选5关闭标识
     */
    public final String elevenFiveClosedKey = "11-5-closed";
    // 陕11选
    public final String sh11x5ClosedKey = "sh-11-5-closed";
    public final String xj11x5ClosedKey = "xj-11-5-closed";
    // 广东11选5
    public final String gd11x5ClosedKey = "gd-11-5-closed";
    //云南11选5
    public final String ydj11x5ClosedKey = "11-ydj-closed";
    /**
     * 胜分彩
     */
    public final String sfcClosedKey = "sfc-closed";
    /**
     * 任选9
     */
    public final String rxjClosedKey = "rxj-closed";
    /**
     * 安徽快3
     */
    public final String ahk3ClosedKey = "ahk3-closed";
    /**
     * 北单
     */
    public final String beidanClosedKey = "beidan-closed";
    /**
     * 竞彩足球
     */
    public final String jczClosedKey = "jcz-closed";
    /**
     * 竞彩足球胆购
     */
    public final String jczdgClosedKey = "jczdg-closed";
    /**
     * 竞彩篮球
     */
    public final String jclClosedKey = "jcl-closed";

    /**
     * 足彩
     */
    public final String zcClosedKey = "zc-closed";

    /**
     * 江苏快3
     */
    public final String jsk3ClosedKey = "jsk3-closed";

    // 趣味扑克3公
    public final String happyPokerClosedKey = "happy-poker-closed";

    // 合买
    public final String hemaiClosedKey = "hemai-closed";
    // 彩金
    public final String couponClosedKey = "coupon-closed";

    // 11选5系列
    public final String elevenSeriesClosedKey = "elevenseries-closed";
    /**
     * A closed key is not always the open key plus "-closed". This one is "luck-11-5-closed" while
     * lucky11x5Key is "lucky-11-5"; sh11x5Key is "sh11" against "sh-11-5-closed"; and jclqKey
     * pairs with "jcl-closed". Always go through settingKeyMap to find a key's flag.
     */
    public final String lucky11x5ClosedKey = "luck-11-5-closed";
    public final String jingcai11x5ClosedKey = "jingcai-11-5-closed";
    public final String jixiang11x5ClosedKey = "jixiang-11-5-closed";
    public final String hongyun11x5ClosedKey = "hongyun-11-5-closed";

    /**
     * 快三系列
     */
    public final String k3SeriesClosedKey = "k3series-closed";
    public final String happyK3ClosedKey = "happyk3-closed";
    public final String luckyK3ClosedKey = "luckk3-closed";
    public final String fortuneK3ClosedKey = "fortunek3-closed";
    public final String jingcaiK3ClosedKey = "jingcaik3-closed";
    public final String feelHappyK3ClosedKey = "feelhappyk3-closed";

    /**
     * 快乐赛车系列
     */
    public final String klsfSeriesClosedKey = "klsfseries-closed";
    public final String newSscClosedKey = "newssc-closed";
    public final String happySscClosedKey = "happyssc-closed";

    public final String sscSeriesClosedKey = "sscseries-closed";
    public final String worldcupClosedKey = "worldcup-closed";
    public final String winLossPassClosedKey = "winlosspass-closed";
    public final String addDelLotnoClosedKey = "adddellotno-closed";

    /**
     * 彩种中心彩种文字
     */
    public HashMap<String, String> textResMap;

    /**
     * 彩种中心彩种图标
     */
    public HashMap<String, Integer> iconResMap;

    /**
     * 彩种中心类名
     */
    public HashMap<String, String> classNameMap;

    /**
     * 彩种中心分组
     */
    public HashMap<String, String> groupNameMap;

    /**
     * 彩种中心副标
     */
    public HashMap<String, String> subtitleMap;

    /**
     * 彩种设置key
     */
    public HashMap<String, String> settingKeyMap;

    /**
     * 彩种名称与彩种代号对应集合
     */
    public LinkedHashMap<String, String> lotnoLabelMap;

    /**
     * 彩种分组排序集合
     */
    public LinkedHashMap<String, String> sortOrderMap;

    /**
     * 彩种中心彩种code集合
     */
    public LinkedHashMap<String, String> hallLotnoMap;
    /**
     * 彩种中心彩种code集合
     */
    public LinkedHashMap<String, String> seriesLotnoMap;

    /**
     * 彩种显示排序集合
     */
    public LinkedHashMap<String, String> displayOrderMap;

    /**
     * 获取切换底部导航彩种code集合
     */
    public LinkedHashMap<String, String> tabLotnoMap;

    /**
     * 获取系列彩种
     */
    public LinkedHashMap<String, LinkedHashMap<String, String>> seriesKeysMap;

    /**
     * 系列彩种settingKey
     */
    public LinkedHashMap<String, String> seriesSettingKeyMap;

    /**
     * 系列彩种名称
     */
    public LinkedHashMap<String, String> seriesLabelMap;

    /**
     * 系列彩种名称
     */
    public LinkedHashMap<String, String> seriesNameMap;

    /**
     * 需要显示到彩种中心的lotno集合
     */
    public Map<String, LotteryHallInfo> lotteryHallInfoMap;

    /**
     * 彩种code
     */
    public String[] allLotnoCodes = {
            "ssq", "dlt", "f3d", "pls", "plw", "jczq", "jclq", "5001",
            "5006", "rjc", "sfc", "sd11x5", "xj11x5", "gd11x5", "jx11x5",
            "jc11x5", "xy11x5", "lk11x5", "hy11x5", "sh11x5", "ahk3", "jsk3",
            "hyk3", "hlk3", "xyk3", "jck3", "kxk3", "cqssc", "qxc", "qlc",
            "cqkl10", "klpk", "kl10", "hlkl10", "jckl10", "xssc", "kxssc"};

    /**
     * 扩展别称映射
     */
    public HashMap<String, String> lotnoAliasMap;
    /**
     * 彩种对应的界面类名
     */
    public HashMap<String, String> componentClassMap = new ActivityMap();
    /**
     * 彩种对应列表的名字
     */
    public HashMap<String, String> lotNoTitleMap = new TitleMap();
    /**
     * 彩种对应列表的副标题
     */
    public HashMap<String, String> lotNoDescMap = new SubtitleMap();

    /**
     * 购彩籍限制彩种code
     */
    public String[] optionLotnoCodes = {
            "", LOTNO_2007, LOTNO_2006, "1001", "1008", "1009", LOTNO_2009, LOTNO_2001, JCZQ, "1007",
            LOTNO_1804, LOTNO_4001, LOTNO_4002, LOTNO_2801, LOTNO_2802, JCLQ, LOTNO_1002, LOTNO_2002, LOTNO_2003, LOTNO_2004, LOTNO_1003, BJDC,
            LOTNO_2803, LOTNO_2804, LOTNO_1010, LOTNO_1011, LOTNO_1805, LOTNO_1012, LOTNO_1013, LOTNO_1014, LOTNO_1806, LOTNO_1807, LOTNO_2806, LOTNO_2805, LOTNO_1015, LOTNO_1016, LOTNO_3012, LOTNO_3013

    };

    /**
     * 获取所有彩种彩种code集合
     */
    public String[] hallLotnoCodes = {
            JCZQ, JCLQ, "1001", LOTNO_2001, "1002", LOTNO_2002, LOTNO_2003, "1003", LOTNO_2004, LOTNO_4002,
            LOTNO_4001, LOTNO_11X5, K3, SSC, LOTNO_2009, KL10, BJDC
    };
    /**
     * 获取所有彩种彩种code集合
     */
    public String[] trackedLotnoCodes = {
            "", LOTNO_2007, LOTNO_2006, "1001", "1008", "1009", LOTNO_2009, LOTNO_2001, "1007",
            LOTNO_1804, LOTNO_2801, LOTNO_2802, "1002", LOTNO_2002, LOTNO_2003, LOTNO_2004, "1003", LOTNO_2803,
            LOTNO_2804, LOTNO_1010, LOTNO_1011, LOTNO_1805, LOTNO_1012, LOTNO_1013, LOTNO_1014, LOTNO_1806, LOTNO_1807, LOTNO_2806, LOTNO_2805, LOTNO_1015, LOTNO_1016

    };
    /**
     * 投彩彩种code集合
     */
    public String betTypeCodeCsv = "1001,2001,4001,4002,3011,3010,3006,3008,3007,3009,3005,3001,3002,3003,3004,1002,2002,2003,2004,1003,5003,5001,5002,5005,5004";
    /**
     * 灵感彩种
     */
    public String[] groupLotnoCodes = {betTypeCodeCsv, "1001", LOTNO_2001, JCZQ, LOTNO_4001, LOTNO_4002, JCLQ, "1002", LOTNO_2002, LOTNO_2003, LOTNO_2004, LOTNO_1003, BJDC};

    /**
     * Values repeat here, with LOTNO_11X5 and K3 each appearing several times. Some entries, such
     * as "lotto", "bd" and "rx9", match no constant or map key in this class.
     */
    public String[] lotnoCategoryCodes = {"ssq", LOTNO_11X5, LOTNO_11X5, LOTNO_11X5, LOTNO_11X5, K3, K3, "lotto", JCZQ, "klpk", "cqssc",
            "jc10f", "sfc", "rx9", "lq", "fc3d", "pl3", "pl5", "qxc", "qlc", "bd", LOTNO_11X5, LOTNO_11X5, K3, K3, "eurocup",
            "newjc10f", K3, "ssc", "ssc", "jc10f", "jc10f", LOTNO_11X5, LOTNO_11X5, K3, K3};

    /**
     * Selected code held by the one shared instance, so every caller of the singleton sees the
     * same value. It starts as "", and the setter stores whatever it is given, null included.
     */
    private String selectedLotno = "";

    /**
     * Builds every lookup map in order, handing this manager to helper maps while it is still
     * being built. LotteryDisplayNameMap sees only lotteryHallInfoMap and textResMap among the
     * maps set here. LotteryActivityClassMap also sees the maps assigned before classNameMap.
     * LotteryIconMap and LotteryNameToCodeMap come last and see almost everything. Moving an
     * assignment below a helper that reads that field would leave the field null for the helper.
     * Each double-brace map is an anonymous subclass whose initializer runs at creation, so the
     * map is already filled when it is assigned.
     */
    public LotteryManager() {
        // 首页分类集合
        lotteryHallInfoMap = new LinkedHashMap<>();
        /**  文字资源*/
        textResMap = new HashMap<String, String>() {
            {
                // Each put replaces any earlier value for its key, so keys put more than once,
                // such as "bjdc", "ahk3", "klsf" and "winlosspass", keep their last text. The
                // LotteryDisplayNameMap merge after this block can replace any of them again.
                put("jczq", "\u7ade\u5f69\u8db3\u7403");
                put("jclq", "\u7ade\u5f69\u7bee\u7403");
                put("1001", "\u5927\u4e50\u900f");
                put("2001", "\u798f\u5f693D");
                put("1002", "\u6392\u52173");
                put("2002", "\u6392\u52175");
                put("2003", "\u4e03\u4e50\u5f69");
                put("1003", "\u4e03\u661f\u5f69");
                put("1006", "\u4e16\u754c\u676f");
                put("2004", "\u73af\u7403\u5f69");
                // The empty code is a real key, so getLotteryName("") and getLotterySubName("")
                // return this entry rather than their final fallback. getLotteryIconRes("") still
                // returns 0 because it tests for emptiness first.
                put("", "\u6240\u6709\u5f69\u79cd");
                put("bjdc", "\u5168\u573a\u80dc\u8d1f");
                put("4002", "\u7ade\u5f69\u7bee\u7403");
                put("4001", "\u4e16\u754c\u6746\u7ade\u7bee");
                put("5001", "\u80dc\u8d1f\u8fc7\u5173");
                put("5002", "\u4e0a\u4e0b\u5355\u53cc");
                put("5003", "\u6bd4\u5206");
                put("5004", "\u534a\u5168\u573a");
                put("5005", "\u8fdb\u7403\u6570");
                put(LOTNO_1014, "\u4e16\u754c\u676f");
                put("ahk3", "\u5b89\u5fbd\u5feb3");
                put("sfc", "\u80dc\u5206\u5f69");
                put("rjc", "\u4efb\u9009\u4e5d");
                put("sd11x5", "\u5c71\u4e1c11\u9009\u4e94");
                put(LOTNO_11X5, "11\u9009\u4e945");        //山东11x5
                put("hd11x5", "\u6e56\u5317\u5341\u4e00\u9009\u4e94");
                put("zcjq", "6\u573a\u534a\u5168");
                put("zc4lc", "4\u573a\u8fdb\u7403");
                put("zcls", "\u8db3\u5f69\u7389\u6807");
                put("zcsfc", "\u8db3\u5f6914\u573a");
                put("zcrjc", "\u8db3\u5f696\u573a");
                put("sfc", "\u80dc\u5206\u5f69");
                put("soccerOdds", "\u6b27\u6d32\u676f");
                put("paijiangsandian", "\u6392\u5c06");
                put("paijianghezhi", "\u6392\u5c06");
                put("cqssc", "\u91cd\u5e86\u65f6\u65f6\u5f69");
                put("cqkl10", "\u91cd\u5e86\u5feb\u4e50\u5341\u5206");
                put("q19xw", "\u5929\u6d25\u4efb\u9009\u4e00\u4e5d");
                put("paijiang", "\u6392\u5c06");
                put("q17xw", "\u5e7f\u4e1c\u4efb\u9009\u516b");
                put("jssyxw", "\u6c5f\u82cf\u8fea\u91121");
                put("jssyxwj", "\u6c5f\u82cf\u8fea\u91121");
                put("tjsyxw", "\u5929\u6d25\u8fea\u91121");
                put("anhuisyxw", "\u5b89\u5fbd\u8fea\u91121");
                put(K3, "\u5feb\u5f693");
                put("dlt", "\u5927\u4e50\u900f");
                put("eurocup", "2016 \u6b27\u6d32\u676f");
                put("sjb_jc", "2018 \u4e16\u754c\u676f");
                put("cjdlt", "\u5927\u4e50\u900f");
                put("ssq", "\u53cc\u8272\u7403");
                put("pl5", "\u6392\u52175");
                put("1007", "\u4e16\u754c\u676f");
                put("zqsjbg", "\u4e16\u754c\u676f");
                put("zqsjby", "\u4e16\u754c\u676f");
                put("ssc", "\u65B0\u65F6\u65F6\u5F69");
                put("newssc", "\u65B0\u65F6\u65F6\u5F69");
                put("happyssc", "\u6B22\u4E50\u65F6\u65F6\u5F69");
                put("klpk", "\u559C\u4E50\u6251\u514B\u4E09\u516C");
                put(KL10, "\u6b22\u4e50\u5206\u5206\u5f69"); //欢乐分分彩
                put("newklsf", "\u5E78\u8FD0\u98DE\u8266");
                put("klsf", "\u5FEB\u4E50\u8D5B\u8F66");
                put("xssc", "\u901A\u7528\u65F6\u65F6\u5F69");
                put("11-5","\u5b9e\u52b5");
                put("luck-11-5","\u5b9e\u52b5");
                put("jingcai-11-5","\u5b9e\u52b5");
                put("jixiang-11-5","\u5b9e\u52b5");
                put("hongyun-11-5","\u5b9e\u52b5");
                put("sh11","\u5b9e\u52b5");
                put("cq-11-5", "\u5b9e\u52b5");
                put("bjdc", "\u5317\u5355");
                put("winlosspass","\u5f69\u91d1");
                put("jsk3", "\u5b9e\u52b5");
                put("happyk3", "\u5b9e\u52b5");
                put("luckk3", "\u5b9e\u52b5");
                put("fortunek3", "\u5b9e\u52b5");
                put("feelhappyk3", "\u5b9e\u52b5");
                put("jingcaik3", "\u5b9e\u52b5");
                put("newklsf", "\u5b9e\u52b5");
                put("klsf", "\u5b9e\u52b5");
                put("happyssc", "\u5b9e\u52b5");
                put("winlosspass","\u524d\u9ad86\u4e2a\u6478\u7403");
                put("coupon", "\u5B9E\u52B5\u5BFC\u8D2D");
                put("lq", "\u5B9E\u52B5\u5BFC\u8D2D");
                put("caselot", "\u5B9E\u52B5\u5BFC\u8D2D");
                put("hemai", "\u5B9E\u52B5");
                put("ycczq", "\u5B9E\u52B5\u89c1\u7ea2\u8d1f\u8fc7\u5173");
                put("jsk5", "\u6C5F\u82CF\u5FEB\u4E94");
                put("dw1", "\u65B9\u4F4D");
                put("yysj1", "\u5B9E\u52B5");
                put("rxjqm", "\u5B9E\u52B5\u4EFB\u9009\u4E5D");
                put("winlosspass", "\u5B9E\u52B5");
                put("jrgp", "\u5B9E\u52B5\u5BFC\u8D2D");
                put("sg11", "\u5b9e\u52b5");
                put("f3d", "\u5b9e\u52b5");
                put("pls", "\u5b9e\u52b5");
                put("plw", "\u5b9e\u52b5");
                put("ahk3", "\u5409\u7965\u53cd\u53cc\u51b0");
                put("hbikvm","\u5b9e\u52b5\u5bfc\u8d2d");
                // 首页彩种名称
                put(fc3dKey, "福彩3D");
                // From here on the keys are home-page keys, not codes. A key such as jczKey
                // ("jcz") differs from the code "jczq", so each form needs its own text for
                // buildLotteryItem and the name lookups to find it.
                put(pl3Key, "排列3");
                put(qxcKey, "七星彩");
                put(jczKey, "竞彩足球");
                put(beidanKey, "北单");
                put(zcKey, "足彩");
                put(xj11x5Key, "新疆11选5");
                put(gd11x5Key, "广东11选5");
                put(ydj11x5Key, "云南11选5");
                put(lucky11x5Key, "好运11选5");
                put(huanleKlsfKey, "欢乐快乐十分");
                put(jingcaiKlsfKey, "竞彩快乐十分");
                put(happyPokerKey, "快乐扑克");
            }


        };
        // 按彩种编码取的名称
        textResMap.putAll(new LotteryDisplayNameMap(this));
        // By this point textResMap already includes the LotteryDisplayNameMap entries.
        // lotnoLabelMap is insertion-ordered and maps each home-page key to the label
        // buildLotteryItem stores as "lotnolab"; its key order is also the order of
        // getAllEnabledLotteries' result. Labels are not derived from keys: ydj11x5Key maps to
        // "lyt", winLossPassKey shares "cq11x5" with cq11x5Key, and the codes LOTNO_1805,
        // LOTNO_1804 and KL10 sit among the home-page keys.
        lotnoLabelMap = new LinkedHashMap<String, String>() {
            {
                put(ssqKey, "ssq");         //双色球
                put(cjdltKey, "cjdlt");     //超级大乐透
                put(fc3dKey, "f3d");        //福彩3D
                put(pl3Key, "pl3");         //排列3
                put(pl5Key, "pl5");         //排列5
                put(qxcKey, "qxc");            //七星彩
                put(jczKey, JCZQ);           //竞彩足球
                put(jclqKey, JCLQ);           //竞彩篮球
                put(beidanKey, BJDC);        //北京单场
                put(zcKey, "cpk");            // 足彩
                put(sfcKey, "sfc");             //胜分彩
                // 新的11选5
                put(elevenFiveKey, LOTNO_11X5);     //新 11选5
                put(sh11x5Key, "sh11x5");   //陕西11选5
                put(xj11x5Key, "xj11x5");   // 新疆11选5
                put(gd11x5Key, "gd11x5");   // 广东11选5
                put(ydj11x5Key, "lyt");
                put(lucky11x5Key, "ydj11x5");
                put(jingcai11x5Key, "xy11x5");
                put(jixiang11x5Key, "lk11x5");
                put(hongyun11x5Key, "hy11x5");
                put(cq11x5Key, "cq11x5");

                put(winLossPassKey, "cq11x5");

                // 新的快3
                put(ahk3Key, "ahk3");       //安徽快3
                put(jsk3Key, "jsk3");       //江苏快3
                put(happyK3Key, "hyk3");       //欢乐快3
                put(luckyK3Key, "hlk3");       //幸运快3
                put(fortuneK3Key, "xyk3");
                put(feelHappyK3Key, "jck3");
                put(jingcaiK3Key, "kxk3");

                put(newSscKey, "xssc");           // 新时时彩
                put(happySscKey, "kxssc");           // 快乐时时彩
                put(newKlsfKey, "jckl10");
                put(klsfKey, "hlkl10");
                put(huanleKlsfKey, "hykl10");
                put(jingcaiKlsfKey, "xykl10");
                put(couponKey, COUPON);//大奖导购
                put(LOTNO_1805, "hklhc");//六开彩
                put(happyPokerKey, "klpk");//欢乐扑克趣味彩
                put(KL10, "cqkl10");//快乐10分跳转
                put(sscSeriesKey, "cqSsc");//时时彩跳转
                put(LOTNO_1804, "hkk3");//hk3
            }
        };
        sortOrderMap = new LinkedHashMap<String, String>() {
        };
        // Holds the same five series keys as seriesKeysMap, though rxjKey sits third here and last
        // there.
        seriesNameMap = new LinkedHashMap<String, String>() {
            {
                put(elevenSeriesKey, "11选5");
                put(k3SeriesKey, LOTNO_11X5);
                put(rxjKey, "任选9");
                put(klsfSeriesKey, "快乐赛车");
                put(sscSeriesKey, "时时彩");
            }
        };

        // 首页彩种名称
        subtitleMap = new HashMap<String, String>() {
            {
                // Home-page key to subtitle text. Many series and member keys share one subtitle,
                // and LOTNO_1804 to LOTNO_1807 get theirs under their numeric codes.
                put(ssqKey, "双色球");
                put(cjdltKey, "大乐透");
                put(fc3dKey, "福彩3D");
                put(pl3Key, "排列3");
                put(pl5Key, "排列5");
                put(qxcKey, "七星彩");
                put(jczKey, "竞彩足球");
                put(jclqKey, "竞彩篮球");
                put(rxjKey, "任选九");
                put(beidanKey, "北单");
                put(zcKey, "足彩");
                put(sfcKey, "胜分彩");
                put(newSscKey, "新时时彩");          //新时时彩
                put(happySscKey, "实惠导购");           // 欢乐时时彩
                put(klsfSeriesKey, "实惠导购");
                put(sscSeriesKey, "实惠导购");
                put(elevenFiveKey, "11选");
                put(klsfKey, "快乐赛车");
                put(newKlsfKey, "快乐赛车");//幸运飞艇
                put(cq11x5Key, "触球11选");
                put(ahk3Key, "快3");
                put(couponKey, "实惠导购");
                //11选5系列彩种副标题
                put(lucky11x5Key, "实惠导购");
                put(jingcai11x5Key, "实惠导购");
                put(jixiang11x5Key, "实惠导购");
                put(hongyun11x5Key, "实惠导购");
                //快3系列彩种副标题
                put(happyK3Key, "实惠导购");
                put(luckyK3Key, "实惠导购");
                put(fortuneK3Key, "实惠导购");
                put(jingcaiK3Key, "实惠导购");
                put(feelHappyK3Key, "实惠导购");
                put(winLossPassKey, "实惠导购");
                put(LOTNO_1804, "天天香港彩 赢无止境");
                put(LOTNO_1805, "玩六合 奖品享不停");
                put(LOTNO_1806, "玩3D 喜事接 连连");
                put(LOTNO_1807, "押注排3 玩出嗨劲");


            }
        };

        // 彩种开关：每个彩种key对应的关闭标识key
        settingKeyMap = new HashMap<String, String>() {
            {
                // Every on/off flag lookup goes through this map. getEnabledLotteryItems,
                // getEnabledLotteriesFromSetting and getAllEnabledLotteries read the flag stored
                // under the mapped key, and saveSettings writes "on" to it. sscKey and jclqKey
                // share text with SSC and JCLQ, so those static codes reach the same flags.
                put(ssqKey, ssqClosedKey);
                put(fc3dKey, fc3dClosedKey);
                put(qlcKey, qlcClosedKey);
                put(pl3Key, pl3ClosedKey);
                put(pl5Key, pl5ClosedKey);
                put(qxcKey, qxcClosedKey);
                put(cjdltKey, cjdltClosedKey);
                put(sscKey, sscClosedKey);
                put(klsfKey, klsfClosedKey);
                put(newKlsfKey, newKlsfClosedKey);
                put(huanleKlsfKey, huanleKlsfClosedKey);
                put(jingcaiKlsfKey, jingcaiKlsfClosedKey);
                put(elevenFiveKey, elevenFiveClosedKey);
                put(sh11x5Key, sh11x5ClosedKey);
                put(xj11x5Key, xj11x5ClosedKey);
                put(gd11x5Key, gd11x5ClosedKey);
                put(ydj11x5Key, ydj11x5ClosedKey);
                put(sfcKey, sfcClosedKey);
                put(rxjKey, rxjClosedKey);
                put(ahk3Key, ahk3ClosedKey);
                put(beidanKey, beidanClosedKey);
                put(jczKey, jczClosedKey);
                put(jczdgKey, jczdgClosedKey);
                put(jclqKey, jclClosedKey);
                put(zcKey, zcClosedKey);
                put(jsk3Key, jsk3ClosedKey);
                put(happyPokerKey, happyPokerClosedKey);
                put(hemaiKey, hemaiClosedKey);
                put(couponKey, couponClosedKey);
                put(elevenSeriesKey, elevenSeriesClosedKey);
                put(lucky11x5Key, lucky11x5ClosedKey);
                put(jingcai11x5Key, jingcai11x5ClosedKey);
                put(jixiang11x5Key, jixiang11x5ClosedKey);
                put(hongyun11x5Key, hongyun11x5ClosedKey);
                put(k3SeriesKey, k3SeriesClosedKey);
                put(happyK3Key, happyK3ClosedKey);
                put(luckyK3Key, luckyK3ClosedKey);
                put(fortuneK3Key, fortuneK3ClosedKey);
                put(jingcaiK3Key, jingcaiK3ClosedKey);
                put(feelHappyK3Key, feelHappyK3ClosedKey);
                put(klsfSeriesKey, klsfSeriesClosedKey);
                put(newSscKey, newSscClosedKey);
                put(happySscKey, happySscClosedKey);
                put(sscSeriesKey, sscSeriesClosedKey);
                put(worldcupKey, worldcupClosedKey);
                put(winLossPassKey, winLossPassClosedKey);
                put(addDelLotnoKey, addDelLotnoClosedKey);
            }
        };

        // 列表标题显示名称
        displayOrderMap = new LinkedHashMap<String, String>() {
            {
                // Holds a single entry, keyed by the numeric code LOTNO_1805 rather than by a
                // home-page key.
                put(LOTNO_1805,"六合彩");
            }
        };

        //彩种中心 彩种名称 类名
        groupNameMap = new HashMap<String, String>() {
            {
                // The key is the whole comma-joined ALL_LOTNO_CODES_CSV text, not each code in it,
                // so only a lookup with that exact string finds this entry.
                put(ALL_LOTNO_CODES_CSV, "lowerheadl");
            }
        };

        //彩种中心 彩种名称 类名
        classNameMap = new HashMap<String, String>() {
            {
                // 按彩种编码取的界面类名
                putAll(new LotteryActivityClassMap(LotteryManager.this));
                // Inside this initializer an unqualified get is this anonymous HashMap's own get,
                // not a LotteryManager method. Each line therefore copies a class name that the
                // putAll above stored under a code onto a home-page key; for example, ssqKey gets
                // whatever class was stored under "1001". The putAll must stay first, and a code
                // it lacks leaves the home-page key mapped to null.
                put(ssqKey, get(LOTNO_1001));                     //双色球
                put(sscKey, get(LOTNO_1007));                      //老时时彩
                put(newSscKey, get(LOTNO_1013));                //新时时彩
                put(klsfKey, get(LOTNO_1804));                      //老快乐赛车
                // Copying a code onto itself keeps its value, but if the putAll did not supply
                // that code, the key is now present with a null value.
                put(LOTNO_1805, get(LOTNO_1805));
                put(LOTNO_1806, get(LOTNO_1806));
                put(LOTNO_1807, get(LOTNO_1807));
                put(newKlsfKey, get(LOTNO_1805));           //新快乐赛车
                put(elevenFiveKey, get(LOTNO_2006));             //11选5
                put(pl5Key, get(LOTNO_2003));                       //排列5
                put(fc3dKey, get(LOTNO_1002));                   //福彩3D
                put(cjdltKey, get(LOTNO_2001));   //大乐透
                put(qxcKey, get(LOTNO_2004));         //七星彩
                // Looks up by the label "cq11x5" rather than a numeric code, so cq11x5Key gets a
                // class only if LotteryActivityClassMap stored one under that label.
                put(cq11x5Key, get("cq11x5"));          //重庆11选5
                put(sh11x5Key, get(LOTNO_2800));          // 陕西11选5
                put(xj11x5Key, get(LOTNO_2801));                   // 新疆11选5
                put(gd11x5Key, get(LOTNO_2802));          // 广东11选5
                put(klsfKey, get(LOTNO_1804));                      //快乐赛车
                put(sfcKey, get(LOTNO_4001));        // 胜分彩
                put(LOTNO_1804, get(LOTNO_1804));        //港六
                put(happyK3Key, get(LOTNO_1011));//欢乐快三
                put(luckyK3Key, get(LOTNO_1010));//幸运快三
                put(fortuneK3Key, get(LOTNO_1012));//吉祥快三
                put(jingcaiK3Key, get(LOTNO_1015));//竞彩快三
                put(feelHappyK3Key, get(LOTNO_1016));
                put(elevenSeriesKey, get(LOTNO_2007));//11选5系列
                put(k3SeriesKey, get(LOTNO_1008));//快3系列
                put(rxjKey, get(LOTNO_4002));//任选九计算器
                put(klsfSeriesKey, get(LOTNO_1804));// 快乐赛车系列
                put(sscSeriesKey, get(LOTNO_1007));// 时时彩系列
                put(pl3Key, get(LOTNO_2002));                       //排列3
                put(qlcKey, get(LOTNO_1003));                       //七乐彩
                put(jczKey, get(JCZQ));                       //竞彩足球
                put(jclqKey, get(JCLQ));                       //竞彩篮球
                put(beidanKey, get(BJDC));                       //北单
                put(zcKey, get(LOTNO_4001));                       //足彩
                put(winLossPassKey, get(LOTNO_5006));                       //胜负过关
                // ydj11x5Key takes the same class as elevenSeriesKey, both reading LOTNO_2007.
                // ahk3Key below likewise shares LOTNO_1008 with k3SeriesKey.
                put(ydj11x5Key, get(LOTNO_2007));
                put(lucky11x5Key, get("2803"));
                put(jingcai11x5Key, get("2804"));
                put(jixiang11x5Key, get("2806"));
                put(hongyun11x5Key, get("2805"));
                put(ahk3Key, get(LOTNO_1008));
                put(jsk3Key, get(LOTNO_1009));
                put(happySscKey, get(LOTNO_1014));
                put(huanleKlsfKey, get(LOTNO_1806));
                put(jingcaiKlsfKey, get(LOTNO_1807));
                put(happyPokerKey, get(LOTNO_2009));
                put(couponKey, get(COUPON));
            }
        };

        // Icon resource ids keyed by codes, labels and home-page keys alike. The forms differ, so
        // "xj11x5" and xj11x5Key ("xj11") each have their own entry. As in textResMap, a repeated
        // key such as "sfc" keeps its last put. LotteryIconMap, merged near the end of the
        // constructor, can replace any of these entries.
        iconResMap = new HashMap<String, Integer>() {
            {
                put("jczq", R.drawable.icon_jczq);
                put(JCZQ_ALT, R.drawable.icon_jczq);
                put("jclq", R.drawable.icon_jclq);
                put("1001", R.drawable.icon_dlt);
                put("2001", R.drawable.icon_3d);
                put("1002", R.drawable.icon_pl35);
                put("1003", R.drawable.icon_7xing);
                put("2003", R.drawable.icon_7lecai);
                put("1006", R.drawable.worldcup_lottery_icon);
                put(LOTNO_1014, R.drawable.worldcup_lottery_icon);
                put("2002", R.drawable.icon_pl35);
                put("2004", R.drawable.icon_qiuquanyin);
                put("bjdc", R.drawable.beidanzoudan_item_buy_btn);
                put("paijiangsandian", R.drawable.icon_paijiang);
                put("paijianghezhi", R.drawable.icon_paijiang);
                put("ahk3", R.drawable.icon_k31);
                put("sfc", R.drawable.shengfucai_icon2);
                put("sd11x5", R.drawable.select_five);
                put("xj11x5", R.drawable.select_five);
                put("hd11x5", R.drawable.select_five);
                put(LOTNO_11X5, R.drawable.select_five);
                put("zcjq", R.drawable.lottery_icon_singlejq);
                put("zc4lc", R.drawable.lottery_icon_four);
                put("zcls", R.drawable.lottery_icon_yuhuangls);
                put("zcsfc", R.drawable.lottery_icon_zcsfc);
                put("zcrjc", R.drawable.lottery_icon_zcrjc);
                put("sfc", R.drawable.lottery_icon_sfc);
                put("rjc", R.drawable.lottery_icon_rx9);
                put("td61", R.drawable.lottery_icon_6caijin);
                put("soccerOdds", R.drawable.beidanzoudan_item_buy_btn);
                put("dlt", R.drawable.lottery_icon_dlt);
                put("cjdlt", R.drawable.lottery_icon_dlt);
                put("ssq", R.drawable.lottery_icon_ssq);
                put("pl5", R.drawable.lottery_icon_pl5);
                put("1007", R.drawable.worldcup_lottery_icon);
                put("zqsjbg", R.drawable.worldcup_lottery_icon);
                put("zqsjby", R.drawable.worldcup_lottery_icon);
                put("ssc", R.drawable.lottery_icon_xssc);
                put("newssc", R.drawable.lottery_icon_xssc);
                put(SSC + "series", R.drawable.lottery_icon_xssc);
                put("happyssc", R.drawable.lottery_icon_happyssc);
                put("xlb2", R.drawable.lottery_icon_xingyunbang);
                put("bjkl8", R.drawable.lottery_icon_bjkl8);
                put(KL10, R.drawable.lottery_icon_cqkl10);
                put("klpk", R.drawable.lottery_icon_klpk);
                put("bjpk10", R.drawable.lottery_icon_bjpk10);
                put("xyft", R.drawable.lottery_icon_bjpk10);
                put("jpkl8", R.drawable.lottery_icon_bjpk10);
                put("klsf", R.drawable.lottery_icon_klsc);
                put("kl10", R.drawable.lottery_icon_cqkl10);
                put("newklsf", R.drawable.lottery_icon_newklsf);
                put("cqssc", R.drawable.lottery_icon_cqssc);
                put("cqkl10", R.drawable.lottery_icon_cqkl10);
                put("tjsyxw", R.drawable.lottery_icon_tjsyxw);
                put("bjsyxw", R.drawable.lottery_icon_bjpk10);
                put("hbsyxw", R.drawable.lottery_icon_hbsyxw);
                put("gdsyxw", R.drawable.lottery_icon_gdsyxw);
                put("jxsyxw", R.drawable.lottery_icon_jxsyxw);
                put("jssyxw", R.drawable.lottery_icon_jssyxw);
                put("jssyxwj", R.drawable.lottery_icon_jssyxwj);
                put("anhuisyxw", R.drawable.lottery_icon_anhuisyxw);
                put("q17xw", R.drawable.quick_choose_eight_icon);
                put("paijiang", R.drawable.pai_jiang_icon);
                put("jsk3", R.drawable.icon_k31);
                put("happyk3", R.drawable.icon_k31);
                put("luckk3", R.drawable.icon_k31);
                put("fortunek3", R.drawable.icon_k31);
                put("feelhappyk3", R.drawable.icon_k31);
                put("jingcaik3", R.drawable.icon_k31);
                put("klpk", R.drawable.lottery_icon_klpk);
                put("hyhhmycp", R.drawable.icon_hyhhmycp);
                put("xssc", R.drawable.lottery_icon_xssc);           // 新时时彩
                put("kxssc", R.drawable.kuai_ssc_icon);           // 快乐时时彩
                put("q19xw", R.drawable.quick_choose_nine_icon);
                put("k3", R.drawable.icon_k31);
                put("11x5", R.drawable.select_five);
                put("11-5", R.drawable.select_five);
                put("luck-11-5", R.drawable.select_five);
                put("jingcai-11-5", R.drawable.select_five);
                put("jixiang-11-5", R.drawable.select_five);
                put("hongyun-11-5", R.drawable.select_five);
                put("k3series", R.drawable.icon_k31);
                put("elevenseries", R.drawable.select_five);
                put("sjb_jc", R.drawable.worldcup_lottery_icon);
                put("sh11", R.drawable.select_five);
                put("cq-11-5", R.drawable.select_five);
                put("lyt", R.drawable.select_five);
                put("11-ydj", R.drawable.select_five);
                put("worldcup", R.drawable.worldcup_lottery_icon);
                put("winlosspass", R.drawable.lottery_icon_jimajiuyou);
                put("coupon", R.drawable.icon_coupon);
                put("lq", R.drawable.icon_coupon);
                put("caselot", R.drawable.icon_coupon);
                put("hemai", R.drawable.lottery_icon_hemai);
                put("ycczq", R.drawable.lottery_icon_zqycl);
                put("hsc", R.drawable.lottery_icon_biddingwinloss);
                put("jsk5", R.drawable.jiangsuk5);
                put("dw1", R.drawable.lottery_icon_fangwei);
                put("yysj1", R.drawable.lottery_icon_yangyangshuju);
                put("jsk5", R.drawable.jiangsuk5);
                put("rxjqm", R.drawable.quick_choose_nine_icon);
                put("5006", R.drawable.icon_bd5006);
                put("5001", R.drawable.icon_bd5001);
                put("5005", R.drawable.icon_bd5005);
                put("5002", R.drawable.icon_bd5002);
                put("5003", R.drawable.icon_bd5003);
                put("5004", R.drawable.icon_bd5004);
                put("gyj", R.drawable.worldcup_lottery_icon);
                put("jrgp", R.drawable.lottery_icon_jingrugungpan);
                put("sg11", R.drawable.select_five);
                put("f3d", R.drawable.lottery_icon_ssq);
                put("pls", R.drawable.lottery_icon_pl5);
                put("plw", R.drawable.lottery_icon_pl5);
                put("1804", R.drawable.lottery_icon_hongkong);
                put("1805", R.drawable.lottery_icon_liuhecai);
                put("1806", R.drawable.lottery_icon_ssq);
                put("1807", R.drawable.lottery_icon_pl3);
                // 首页彩种图标
                put(fc3dKey, R.drawable.lottery_icon_fc3d);
                put(pl3Key, R.drawable.lottery_icon_pl3);
                put(qxcKey, R.drawable.lottery_icon_qxc);
                put(jczKey, R.drawable.lottery_icon_jczq);
                put(beidanKey, R.drawable.lottery_icon_single);
                put(zcKey, R.drawable.lottery_icon_sfc);
                put(xj11x5Key, R.drawable.lottery_icon_xj_11_5);
                put(gd11x5Key, R.drawable.lottery_icon_guangdong_11x5);
                put(lucky11x5Key, R.drawable.lottery_icon_lucky_11x5);
                put(huanleKlsfKey, R.drawable.lottery_icon_kl10f_series);
                put(jingcaiKlsfKey, R.drawable.lottery_icon_kl10f_series);
                put(happyPokerKey, R.drawable.lottery_icon_klpk);
            }
        };

        // Its key set decides which lotnos saveSeriesSettings treats as series. Each value is the
        // LotteryHallInfo map passed to getSeriesMap to pick that series' members.
        seriesKeysMap = new LinkedHashMap<String, LinkedHashMap<String, String>>(5) {
            {
                put(elevenSeriesKey, LotteryHallInfo.ELEVEN_SERIES_LOTNO_MAP);
                put(k3SeriesKey, LotteryHallInfo.K3_SERIES_LOTNO_MAP);
                put(klsfSeriesKey, LotteryHallInfo.KLSF_SERIES_LOTNO_MAP);
                put(sscSeriesKey, LotteryHallInfo.SSC_SERIES_LOTNO_MAP);
                put(rxjKey, LotteryHallInfo.RXJKEY_SERIES_LOTNO_MAP);
            }
        };

        // Each series stores its member list under a preference key equal to its own series key.
        seriesSettingKeyMap = new LinkedHashMap<String, String>() {
            {
                // The member list therefore lives under a key such as "k3series" or "rxj", which
                // is a different preference key from the series' on/off flag ("k3series-closed",
                // "rxj-closed") in settingKeyMap.
                put(rxjKey, rxjKey);
                put(elevenSeriesKey, elevenSeriesKey);
                put(k3SeriesKey, k3SeriesKey);
                put(klsfSeriesKey, klsfSeriesKey);
                put(sscSeriesKey, sscSeriesKey);
            }
        };

        // Only four series have labels here; rxjKey, present in seriesKeysMap, has none.
        seriesLabelMap = new LinkedHashMap<String, String>() {
            {
                put(elevenSeriesKey, "elevenfive1");
                put(k3SeriesKey, "k31");
                put(klsfSeriesKey, "no1");
                put(sscSeriesKey, "no5");
            }
        };

        // Maps three series keys to a member-style key; sscSeriesKey and rxjKey have no entry
        // here.
        seriesLotnoMap = new LinkedHashMap<String, String>() {
            {
                put(elevenSeriesKey, "11-5");
                put(klsfSeriesKey, "klsf");
                put(k3SeriesKey, "k3");
            }
        };

        // 获取彩种中心彩种集合
        hallLotnoMap = new LinkedHashMap<String, String>() {
            {
                // Home-page or series key to a LotteryHallInfo String constant. GYJ is the static
                // "gyj" code, not one of the home-page key fields.
                put(jczKey, LotteryHallInfo.JC_LOTNO_MAP);             //竞彩足球
                put(jclqKey, LotteryHallInfo.LQ_LOTNO_MAP);            //竞彩篮球 含欧冠
                put(cjdltKey, LotteryHallInfo.DLT_LOTNO_MAP);// 大乐透
                put(GYJ, LotteryHallInfo.GYJ_LOTNO_MAP);              //竞彩娱乐
                put(beidanKey, LotteryHallInfo.DC_LOTNO_MAP);          //聚合北单
                put(sfcKey, LotteryHallInfo.sfc_LOTNO_MAP);            //聚合胜分彩
                put(elevenSeriesKey, LotteryHallInfo.ELEVENS_LOTNO_MAP);   //11选系列
                put(sscSeriesKey, LotteryHallInfo.SSC_LOTNO_MAP);      //时时彩系列
                put(eurocupKey, LotteryHallInfo.EUROCUP_MAP);
                put(worldcupKey, LotteryHallInfo.WORLDCUP_MAP);
            }
        };



        tabLotnoMap = new LinkedHashMap<String, String>() {
            {
                // Keyed by code-style texts such as "jczq" and "cqssc" rather than home-page keys,
                // so lookups must use those texts.
                put("jczq", LotteryHallInfo.JCZQ_TAB_LOTNO_MAP);
                put("jclq", LotteryHallInfo.JCLQ_TAB_LOTNO_MAP);
                put("bjdc", LotteryHallInfo.BJDC_TAB_LOTNO_MAP);
                put("klkl10", LotteryHallInfo.KL10_TAB_LOTNO_MAP);
                put("cqssc", LotteryHallInfo.CQSSC_TAB_LOTNO_MAP);
            }
        };
        // 按彩种编码（开奖大厅、玩法技巧）取的图标
        iconResMap.putAll(new LotteryIconMap(this));

        // The LotteryIconMap merge just above runs once every map except lotnoAliasMap is
        // assigned, and its entries override iconResMap's literal ones on equal keys.
        // lotnoAliasMap is assigned last, so LotteryNameToCodeMap receives the manager with every
        // other map field already set.
        lotnoAliasMap = new LotteryNameToCodeMap(this);
    }

    /**
     * 获取彩种名称
     *
     * @param lotno
     * @param isSelfSupport
     */
    public String getLotteryNameWithFallback(String lotno, boolean isSelfSupport) {
        // With isSelfSupport, the name comes only from valreDexManager.lotteryNameMap, and a
        // missing or empty entry gives the same catch-all text that getLotteryName ends with.
        // Otherwise the whole lookup goes to getLotteryName. The true branch needs the injected
        // field, so it works only on an instance Guice has finished injecting.
        String name = null;
        if (isSelfSupport) {
            name = this.valreDexManager.lotteryNameMap.get(lotno);
            if (TextUtils.isEmpty(name)) {
                name = "所有彩种";
            }
        } else {
            name = this.getLotteryName(lotno);
        }
        return name;
    }

    /**
     * 获取彩种名称
     *
     * @param lotno
     */
    public String getLotteryName(String lotno) {
        // Fixed codes are checked first, so play codes such as "3010" or "5006" get these literal
        // names even if textResMap also holds them. Only after that comes textResMap, and anything
        // else yields the catch-all text. null returns "" at once, so equals is never called on
        // null below. For example, "ssq" fails every equals test and returns textResMap's "ssq"
        // text.
        if (lotno == null) {
            return "";
        } else if (lotno.equals("jczq")) {
            return "竞彩足球";
        } else if (lotno.equals("3010")) {
            return "竞足胜平负";
        } else if (lotno.equals("3007")) {
            return "竞足比分";
        } else if (lotno.equals("3009")) {
            return "竞足半全场";
        } else if (lotno.equals("3011")) {
            return "竞足混合";
        } else if (lotno.equals("3014")) {
            return "竞足2选1";
        } else if (lotno.equals("3006")) {
            return "竞足让球胜平负";
        } else if (lotno.equals("3008")) {
            return "竞足总进球";
        } else if (lotno.equals("3005")) {
            return "竞篮混合";
        } else if (lotno.equals("3001")) {
            return "竞篮胜负";
        } else if (lotno.equals("3002")) {
            return "竞篮让分胜负";
        } else if (lotno.equals("3003")) {
            return "竞篮胜分差";
        } else if (lotno.equals("3004")) {
            return "竞篮大小分";
        } else if (lotno.equals("jclq")) {
            return "竞彩篮球";
        } else if (lotno.equals("5003")) {
            return "北单半全场";
        } else if (lotno.equals("5001")) {
            return "北单让球胜平负";
        } else if (lotno.equals("5002")) {
            return "北单总进球";
        } else if (lotno.equals("5005")) {
            return "北单比分";
        } else if (lotno.equals("5004")) {
            return " 北单上下单双";
        } else if (lotno.equals("5006")) {
            return "北单胜负过关";
        } else if (lotno.equals("bjdc")) {
            return "北京单场";
        } else if (lotno.equals("gyj")) {
            return "世界杯冠亚军";
        } else if(LOTNO_3012.equals(lotno)){
            return "冠军竞猜";
        }else if(LOTNO_3013.equals(lotno)){
            return "冠亚军竞猜";
        }else if (textResMap.containsKey(lotno)) {
            return textResMap.get(lotno);
        } else {
            return "所有彩种";
        }
    }

    /**
     * 获取标题小标题
     *
     * @param lotno
     */
    public String getLotterySubName(String lotno) {
        // Groups play codes under their parent game. The football codes 3006 to 3011, plus 3014
        // and "jczq", share one subtitle. Basketball codes 3001 to 3005 share another with "jclq",
        // and 5001 to 5005 share a third with "bjdc". 5006 is kept apart with its own text, so
        // "3008" returns the football subtitle while "5006" does not get the "bjdc" one. Codes not
        // listed fall through to textResMap, then to the catch-all.
        if (lotno == null) {
            return "";
        } else if (lotno.equals("jczq") || lotno.equals("3010") || lotno.equals("3007") || lotno.equals("3009") || lotno.equals("3011") || lotno.equals("3014") || lotno.equals("3006") || lotno.equals("3008")) {
            return "竞彩足球";
        } else if (lotno.equals("jclq") || lotno.equals("3001") || lotno.equals("3002") || lotno.equals("3003") || lotno.equals("3004") || lotno.equals("3005")) {
            return "竞彩篮球";
        } else if (lotno.equals("bjdc") || lotno.equals("5003") || lotno.equals("5001") || lotno.equals("5002") || lotno.equals("5005") || lotno.equals("5004")) {
            return "北京单场";
        } else if (lotno.equals("5006")) {
            return "胜负过关";
        } else if (lotno.equals("gyj")) {
            return "世界杯冠亚军";
        }else if(LOTNO_3012.equals(lotno)){
            return "冠军竞猜";
        }else if(LOTNO_3013.equals(lotno)){
            return "冠亚军竞猜";
        } else if (textResMap.containsKey(lotno)) {
            return textResMap.get(lotno);
        } else {
            return "所有彩种";
        }
    }

    /**
     * 获取标题小标题
     *
     * @param lotno
     * @param isSelfSupport
     */
    public String getLotterySubNameWithFallback(String lotno, boolean isSelfSupport) {
        // Same split as getLotteryNameWithFallback, but the non-self-support branch returns the
        // grouped subtitle from getLotterySubName. The self-support branch reads the same
        // lotteryNameMap, so both methods give the same result there.
        String name = null;
        if (isSelfSupport) {
            name = this.valreDexManager.lotteryNameMap.get(lotno);
            if (TextUtils.isEmpty(name)) {
                name = "所有彩种";
            }
        } else {
            name = this.getLotterySubName(lotno);
        }
        return name;
    }

    /**
     * 获取彩种图标
     *
     * @param lotno
     */
    public int getLotteryIconRes(String lotno) {
        // Null and empty codes skip every branch and return 0, which Android never uses as a
        // resource id, so 0 means no icon. Order matters: football codes are matched before the
        // LotteryTypeUtil tests, and 3012 and 3013 before isInstantQuestion. A code that several
        // tests accept therefore gets the first matching branch's icon.
        if (!TextUtils.isEmpty(lotno)) {
            if (lotno.equals("3010") || lotno.equals("3007") || lotno.equals("3009")
                    || lotno.equals("3011") || lotno.equals("3014") || lotno.equals("3006")
                    || lotno.equals("3008") || lotno.equals(JCZQ)) {
                return R.drawable.lottery_icon_jczq;
            } else if (LotteryTypeUtil.isBasketball(lotno)) {
                return R.drawable.lottery_icon_lq;
            } else if (LotteryTypeUtil.isBeidan(lotno)) {
                // Among beidan codes only 5006 gets lottery_icon_winlosspass; the rest share
                // lottery_icon_single.
                return lotno.equals(LotteryManager.LOTNO_5006) ? R.drawable.lottery_icon_winlosspass : R.drawable.lottery_icon_single;
            } else if (lotno.equals(LOTNO_3012) || lotno.equals(LOTNO_3013)) {
                return R.drawable.lottery_icon_worldcup;
            }else if(LotteryTypeUtil.isInstantQuestion(lotno)){
                return R.drawable.lottery_icon_instant_ques;
            }else {
                // containsKey guards the unboxing, so a code missing from iconResMap falls through
                // to 0 instead of failing on a null Integer.
                if (iconResMap.containsKey(lotno)) {
                    return iconResMap.get(lotno);
                }
            }
        }

        return 0;
    }

    /**
     * isTicket picks which of the two unit labels is returned.
     */
    public String getCurrencyUnit(boolean isTicket) {
        return isTicket ? "金豆" : "元";
    }

    /**
     * 获取彩种中心集合
     *
     * @param groupNamesMap
     */
    public List<Map<String, String>> getEnabledLotteryItems(Map<String, String> groupNamesMap) {
        // Each entry pairs a home-page key with the preference key of its group switch. An item is
        // built only when that group switch and the key's own flag from settingKeyMap both read
        // "on". The result follows the iteration order of the map passed in, so a LinkedHashMap
        // keeps its order and a plain HashMap does not. Nothing is written back.
        List<Map<String, String>> itemList = new ArrayList<>();

        Map<String, String> lotnolab;
        for (Iterator iterator = groupNamesMap.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if ("on".equals(this.shellRW.getString2("caizhongSettingNew", (String) entry.getValue(), ""))
                    && "on".equals(this.shellRW.getString2("caizhongSettingNew", settingKeyMap.get(entry.getKey()), ""))) {
                lotnolab = this.buildLotteryItem((String) entry.getKey());

                itemList.add(lotnolab);
            }
        }

        return itemList;
    }

    /**
     * 保存首页设置
     */
    public List<Map<String, String>> saveSettings(Map<String, LotteryHallInfo> groupNamesMap, Map<String, String> lotnoMap, String key) {
        // Treats every key of groupNamesMap as a lottery the server sells. For each key, its own
        // flag is set to "on", the key is appended to a comma list, its series members are saved,
        // and an item is built when lotnoMap's group switch and the flag just written both read
        // "on". After the loop the list is stored under key, for example "ssq,cjdlt" for those two
        // keys, and getEnabledLotteriesFromSetting reads it back with the same key. Flags of
        // lotteries absent from this call are not switched off here.
        List<Map<String, String>> itemList = new ArrayList<>();
        // An exception anywhere in the loop ends it and is printed. The final write of the list is
        // then skipped, flags already set stay set, and the items built so far are still returned.
        try {
            Iterator iterator = groupNamesMap.entrySet().iterator();
            StringBuffer sb = new StringBuffer();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String lotno = (String) entry.getKey();
                sb.append(lotno).append(",");
                // 服务器下发的彩种即为开售
                this.shellRW.putString("caizhongSettingNew", this.settingKeyMap.get(lotno), "on");

                // The second test re-reads the flag written just above, so, provided the store
                // returns what was just put, lotnoMap's group switch decides whether the item is
                // built.
                if ("on".equals(this.shellRW.getString2("caizhongSettingNew", lotnoMap.get(lotno), ""))
                        && "on".equals(this.shellRW.getString2("caizhongSettingNew", this.settingKeyMap.get(entry.getKey()), ""))) {
                    Map<String, String> lotnolab = this.buildLotteryItem(lotno);

                    itemList.add(lotnolab);
                }

                // Runs for every key whether or not an item was built, but only keys of
                // seriesKeysMap lead to a write. Its own try/catch keeps a failure in one series
                // from ending this loop.
                saveSeriesSettings(lotno, (LotteryHallInfo) entry.getValue());
            }
            // Drops the trailing comma. With no entries the buffer stays empty and "" is stored,
            // which getEnabledLotteriesFromSetting treats as no lotteries.
            if (sb.length() > 0) {
                sb.setLength(sb.length() - 1);
            }
            this.shellRW.putString("caizhongSettingNew", key, sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemList;
    }

    // 保存乐选设置
    private void saveSupportPlaytype(String seriesLotno, Map<String, LotteryHallInfo> seriesLotnoMap) {
        // Writes only when the member has a non-empty play-type string, so an empty or absent
        // value leaves any earlier saved value in place. The key is the member code followed by
        // "leXuanShoworHideKey"; a member "abc" gives "abcleXuanShoworHideKey".
        if (seriesLotnoMap.get(seriesLotno) != null
                && !TextUtils.isEmpty(seriesLotnoMap.get(seriesLotno).getSupportPlaytype())) {
            this.shellRW.putString("addInfo", seriesLotno + "leXuanShoworHideKey",
                    seriesLotnoMap.get(seriesLotno).getSupportPlaytype());
        }
    }

    // 保存首页系列彩种设置
    private void saveSeriesSettings(String lotno, LotteryHallInfo lotteryHallInfo) {
        // Only lotnos that key seriesKeysMap do anything. For those, getSeriesMap picks the
        // members through the series' LotteryHallInfo map, the member codes are joined with commas
        // under the series' seriesSettingKeyMap key, and each member's play type goes to
        // saveSupportPlaytype. A null member map writes nothing and keeps the previous list, while
        // an empty map stores "". Exceptions, including one from a null lotteryHallInfo on a
        // series key, are printed and go no further.
        try {
            // 聚合彩种处理
            if (seriesKeysMap.containsKey(lotno)) {
                Map<String, LotteryHallInfo> seriesLotnoMap = lotteryHallInfo.getSeriesMap(seriesKeysMap.get(lotno));
                if (seriesLotnoMap != null) {
                    StringBuffer sbOpenLotno = new StringBuffer();
                    Iterator<Map.Entry<String, LotteryHallInfo>> iter = seriesLotnoMap.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry<String, LotteryHallInfo> entry = iter.next();
                        String seriesLotno = entry.getKey();
                        sbOpenLotno.append(seriesLotno);
                        sbOpenLotno.append(",");
                        saveSupportPlaytype(seriesLotno, seriesLotnoMap);
                    }
                    // Trims the trailing comma, so "a,b," becomes "a,b".
                    if (sbOpenLotno.length() > 0) {
                        sbOpenLotno.setLength(sbOpenLotno.length() - 1);
                    }
                    this.shellRW.putString("caizhongSettingNew", this.seriesSettingKeyMap.get(lotno), sbOpenLotno.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取彩种中心集合
     *
     * @param key
     * @param keys
     */
    public List<Map<String, String>> getEnabledLotteriesFromSetting(String key, Map<String, String> keys) {
        // Reads back the comma list saveSettings stored under the same key and keeps its order.
        // Each code becomes an item only if its switch from keys and its own settingKeyMap flag
        // both read "on". A missing or empty list returns an empty result; the isEmpty test
        // matters because splitting "" would yield one empty code. Any exception is printed, and
        // the items gathered so far are returned.
        List<Map<String, String>> itemList = new ArrayList<>();

        try {
            String lotnoList = this.shellRW.getString2("caizhongSettingNew", key, "");

            if (!TextUtils.isEmpty(lotnoList)) {
                String[] lotnoArr = lotnoList.split(",");

                for (String lotno : lotnoArr) {
                    Map<String, String> lotnolab;
                    if ("on".equals(this.shellRW.getString2("caizhongSettingNew", keys.get(lotno), ""))
                            && "on".equals(this.shellRW.getString2("caizhongSettingNew", settingKeyMap.get(lotno), ""))) {
                        lotnolab = this.buildLotteryItem(lotno);

                        itemList.add(lotnolab);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemList;
    }

    /**
     * 获取彩种中心集合
     */
    public List<Map<String, String>> getAllEnabledLotteries() {
        // Walks lotnoLabelMap's keys in insertion order and checks only each key's settingKeyMap
        // flag, with no group switch. Every home-page lottery whose flag is "on" is included, in
        // the order of lotnoLabelMap.
        List<Map<String, String>> itemList = new ArrayList<>();

        Map<String, String> lotnolab;
        for (Iterator iterator = lotnoLabelMap.keySet().iterator(); iterator.hasNext(); ) {
            String lotno = (String) iterator.next();
            if ("on".equals(this.shellRW.getString2("caizhongSettingNew", this.settingKeyMap.get(lotno), ""))) {
                lotnolab = this.buildLotteryItem(lotno);

                itemList.add(lotnolab);
            }
        }

        return itemList;
    }

    /**
     * Builds the row map the list methods return, with every value a string. Icon and text go
     * through "" + value, so an icon id is stored as its decimal text and a missing entry becomes
     * the text "null". className and lotnolab are stored as they are and may be null. For example,
     * ssqKey gives lotnolab "ssq", pageNo "1" and an empty description.
     */
    private Map<String, String> buildLotteryItem(String lotno) {
        Map<String, String> lotnolab = new HashMap<>();
        lotnolab.put("imageRes", "" + iconResMap.get(lotno));
        lotnolab.put("textRes", "" + textResMap.get(lotno));
        lotnolab.put("description", "");
        lotnolab.put("className", classNameMap.get(lotno));
        lotnolab.put("lotno", lotno);
        lotnolab.put("lotnolab", lotnoLabelMap.get(lotno));
        lotnolab.put("pageNo", "1");
        return lotnolab;
    }

    public String getSelectedLotno() {
        return selectedLotno;
    }

    public void setSelectedLotno(String selectedLotno) {
        this.selectedLotno = selectedLotno;
    }

    /**
     * The tests run in order and the first match wins, so a code LotteryTypeUtil accepted as both
     * 11x5 and k3 would be reported as "11x5". A code matching none returns "". The returned texts
     * equal LOTNO_11X5, K3, KL10 and SSC.
     */
    public String getLotnoCategory(String lotno) {
        if (LotteryTypeUtil.isElevenFive(lotno)) {
            return "11x5";
        } else if (LotteryTypeUtil.isK3(lotno)) {
            return "k3";
        } else if (LotteryTypeUtil.isKl10(lotno)) {
            return "kl10";
        } else if (LotteryTypeUtil.isSsc(lotno)) {
            return "ssc";
        }
        return "";
    }
}
