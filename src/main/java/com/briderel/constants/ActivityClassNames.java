/*
 * Collects package-qualified activity class names as plain string constants, so other code can
 * name a screen by a constant instead of a literal. Nothing here loads or checks the classes. Each
 * value is only text, so a moved or renamed activity still compiles while its string here points
 * nowhere. Each string must match the package path and letter case exactly, which is the form
 * Class.forName and Intent.setClassName take.
 */
package com.briderel.constants;

/**
 * Activity 类名称，用于避免硬编码
 */

public class ActivityClassNames {

    /**
     * From here to INSTANT_GUESS_ACTIVITY the entries are mostly game screens under
     * com.briderel.activity.lottery, one sub-package per game with the class name last.
     * JOIN_INFO_ACTIVITY sits in the activity root, LOTTERY_SETTING_ACTIVITY in activity.setting
     * and INSTANT_GUESS_ACTIVITY in activity.gold.gunqiu.
     */
    public static final String NEW_K3_ACTIVITY = "com.briderel.activity.lottery.newk3.NewK3";
    public static final String HAPPY_TEN_MIN_ACTIVITY = "com.briderel.activity.lottery.kl10f.HappyTenMin";
    public static final String NEW_HAPPY_TEN_MIN_ACTIVITY = "com.briderel.activity.lottery.newkl10f.NewHappyTenMin";
    public static final String HUANLE_TEN_MIN_ACTIVITY = "com.briderel.activity.lottery.huanle10f.HuanLeTenMin";
    public static final String JINGCAI_TEN_MIN_ACTIVITY = "com.briderel.activity.lottery.jingcai10f.JingCaiTenMin";
    public static final String HAPPY_POKER_ACTIVITY = "com.briderel.activity.lottery.klpk.HappyPoker";
    public static final String SSC_ACTIVITY = "com.briderel.activity.lottery.ssc.Ssc";
    public static final String JOIN_INFO_ACTIVITY = "com.briderel.activity.JoinInfoActivity";
    public static final String FOOTBALL_SINGLE_ACTIVITY = "com.briderel.activity.lottery.single.FootBallSingleActivity";
    public static final String LUCKY11_XUAN5_ACTIVITY = "com.briderel.activity.lottery.lucky11xuan5.Lucky11Xuan5";
    public static final String JINGCAI11_XUAN5_ACTIVITY = "com.briderel.activity.lottery.jingcai11xuan5.JingCai11Xuan5";
    public static final String JIXIANG11_XUAN5_ACTIVITY = "com.briderel.activity.lottery.jixiang11xuan5.JiXiang11Xuan5";
    public static final String HONGYUN11_XUAN5_ACTIVITY = "com.briderel.activity.lottery.hongyun11xuan5.Hongyun11Xuan5";
    public static final String LUCK_K3_ACTIVITY = "com.briderel.activity.lottery.luckk3.LuckK3";
    public static final String HAPPY_K3_ACTIVITY = "com.briderel.activity.lottery.happyk3.HappyK3";
    public static final String FORTUNE_K3_ACTIVITY = "com.briderel.activity.lottery.fortunek3.FortuneK3";
    public static final String NEW_SSC_ACTIVITY = "com.briderel.activity.lottery.newssc.NewSsc";
    public static final String HAPPY_SSC_ACTIVITY = "com.briderel.activity.lottery.happyssc.HappySsc";
    public static final String EURO_CUP_ACTIVITY = "com.briderel.activity.lottery.eurocup.EuroCupActivity";
    /**
     * This class sits one package deeper, in worldcup.buy, unlike EURO_CUP_ACTIVITY, which sits
     * directly in eurocup.
     */
    public static final String WORLD_CUP_ACTIVITY = "com.briderel.activity.lottery.worldcup.buy.WorldCupActivity";
    public static final String LOTTERY_SETTING_ACTIVITY = "com.briderel.activity.setting.LotterySettingActivity";
    public static final String JINGCAI_K3_ACTIVITY = "com.briderel.activity.lottery.jingcaik3.JingCaiK3";
    public static final String FEEL_HAPPY_K3_ACTIVITY = "com.briderel.activity.lottery.feelhappyk3.FeelHappyK3";
    public static final String INSTANT_GUESS_ACTIVITY = "com.briderel.activity.gold.gunqiu.InstantQuessActivity";

    /**
     * This block names screens outside the lottery package, spread over buy (including buy.high),
     * home, usercenter (including usercenter.account), information, setting and common.newlogin.
     */
    public static final String ORDER_CONFIRM_ACTIVITY = "com.briderel.activity.buy.OrderConfirmActivity";
    public static final String MAIN_ACTIVITY = "com.briderel.activity.home.MainActivity";
    public static final String BINDING_PHONE_ACTIVITY = "com.briderel.activity.usercenter.account.BindingPhoneActivity";
    public static final String ACTION_DETAIL_ACTIVITY = "com.briderel.activity.information.ActionDetailActivity";
    public static final String COMMON_H5_LOAD_ACTIVITY = "com.briderel.activity.information.CommonH5LoadActivity";
    public static final String PLAY_DESCRIPTION_ACTIVITY = "com.briderel.activity.setting.PlayDescriptionActivity";
    public static final String BONUS_INCREASED_ACTIVITY = "com.briderel.activity.usercenter.BonusIncreasedActivity";
    public static final String NEW_USER_LOGIN_ACTIVITY = "com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity";
    public static final String EXCHANGE_SUCCESS_ACTIVITY = "com.briderel.activity.usercenter.ExchangeSuccessActivity";
    public static final String VERIFIED_REAL_NAME_ACTIVITY = "com.briderel.activity.usercenter.account.VerifiedRealNameActivity";
    public static final String DIRECTION_PAY_SUCCESS_ACTIVITY = "com.briderel.activity.buy.high.DirectionPaySuccessActivity";

    /**
     * ZQ_MAIN_ACTIVITY is nested two levels under lottery, in jc.zq, whereas BASKETBALL_ACTIVITY
     * has a single basketball sub-package.
     */
    public static final String ZQ_MAIN_ACTIVITY = "com.briderel.activity.lottery.jc.zq.ZqMainActivity";
    public static final String BASKETBALL_ACTIVITY = "com.briderel.activity.lottery.basketball.BasketBallActivity";

    //十一选五
    public static final String ELEVEN_SELECT_FIVE_ACTIVITY = "com.briderel.activity.lottery.elevenXuanFive.ElevenSelectFive";

    //双色球
    public static final String SSQ_ACTIVITY = "com.briderel.activity.lottery.ssq.Ssq";
    //大乐透
    public static final String DLT_ACTIVITY = "com.briderel.activity.lottery.dlt.Dlt";
    //广东11选5
    public static final String GUANGDONG11_XUAN5_ACTIVITY = "com.briderel.activity.lottery.guangdong11xuan5.GuangDong11xuan5";

    /**
     * Like GUANGDONG11_XUAN5_ACTIVITY and JIANGXI11_XUAN5_ACTIVITY, this class name ends in a
     * lowercase "11xuan5". The entries near the top, such as LUCKY11_XUAN5_ACTIVITY, end in
     * "11Xuan5". The text must keep its own case to match its class.
     */
    public static final String XINJIANG11_XUAN5_ACTIVITY = "com.briderel.activity.lottery.xinjiang11xuan5.XinJiang11xuan5";

    /**
     * FOOTBALL_R9_ACTIVITY and FOOTBALL_MAIN_ACTIVITY below share the lottery.zc package.
     */
    public static final String FOOTBALL_R9_ACTIVITY = "com.briderel.activity.lottery.zc.FootBallR9Activity";

    //福彩3D
    public static final String FUCAI_3D_ACTIVITY = "com.briderel.activity.lottery.fc3d.FuCai3D";

    public static final String FOOTBALL_MAIN_ACTIVITY = "com.briderel.activity.lottery.zc.FootBallMainActivity";

    /**
     * The package segments Pl3 here and Pl5 below begin with an uppercase letter, unlike the other
     * lottery sub-packages, and the string has to keep that case.
     */
    public static final String PAILIE3_ACTIVITY = "com.briderel.activity.lottery.Pl3.PaiLie3";

    public static final String SEVEN_STAR_ACTIVITY = "com.briderel.activity.lottery.qxc.SevenStar";

    public static final String PAILIE5_ACTIVITY = "com.briderel.activity.lottery.Pl5.PaiLie5";

    public static final String SEVEN_FUN_ACTIVITY = "com.briderel.activity.lottery.qlc.SevenFun";

    //老版K3
    public static final String OLD_K3_ACTIVITY = "com.briderel.activity.lottery.k3.OldK3";

    public static final String JIANGXI11_XUAN5_ACTIVITY = "com.briderel.activity.lottery.jiangxi11xuan5.JiangXi11xuan5";


}
