/*
 * Maps each lottery code, series key or entry key to the fully qualified name of the Activity
 * class that opens it. Keys mix numeric codes such as 1001 with series keys such as 11x5 and k3,
 * and the map is filled once in the constructor. The values are plain strings, so the compiler
 * does not check them: moving or renaming an Activity class leaves a name here that no longer
 * resolves at run time.
 */
package com.briderel.constants;

import java.util.HashMap;

/**
 * 彩种编码到 Activity 类名的映射。
 */
class LotteryActivityClassMap extends HashMap<String, String> {
    /**
     * Several keys share one target. jczq and jzdg both open ZqMainActivity, 2007 and 11x5 open
     * ElevenSelectFive, 1008 and k3 open OldK3, 1804 and kl10 open HappyTenMin, 1007 and ssc open
     * Ssc, and bjdc and 5006 open FootBallSingleActivity. A class name therefore cannot be turned
     * back into a single key.
     */
    LotteryActivityClassMap(LotteryManager owner) {
        this.put("jczq", "com.briderel.activity.lottery.jc.zq.ZqMainActivity");
        this.put("jclq", "com.briderel.activity.lottery.basketball.BasketBallActivity");
        this.put("jzdg", "com.briderel.activity.lottery.jc.zq.ZqMainActivity");
        this.put("2007", "com.briderel.activity.lottery.elevenXuanFive.ElevenSelectFive");
        this.put("1001", "com.briderel.activity.lottery.ssq.Ssq");
        this.put("2001", "com.briderel.activity.lottery.dlt.Dlt");
        this.put("2802", "com.briderel.activity.lottery.guangdong11xuan5.GuangDong11xuan5");
        this.put("2801", "com.briderel.activity.lottery.xinjiang11xuan5.XinJiang11xuan5");
        this.put("4002", "com.briderel.activity.lottery.zc.FootBallR9Activity");
        this.put("1002", "com.briderel.activity.lottery.fc3d.FuCai3D");
        this.put("4001", "com.briderel.activity.lottery.zc.FootBallMainActivity");
        this.put("2002", "com.briderel.activity.lottery.Pl3.PaiLie3");
        this.put("2004", "com.briderel.activity.lottery.qxc.SevenStar");
        this.put("2003", "com.briderel.activity.lottery.Pl5.PaiLie5");
        this.put("1003", "com.briderel.activity.lottery.qlc.SevenFun");
        this.put("1008", "com.briderel.activity.lottery.k3.OldK3");
        this.put("2006", "com.briderel.activity.lottery.jiangxi11xuan5.JiangXi11xuan5");
        this.put("1009", "com.briderel.activity.lottery.newk3.NewK3");
        this.put("1804", "com.briderel.activity.lottery.kl10f.HappyTenMin");
        this.put("1805", "com.briderel.activity.lottery.newkl10f.NewHappyTenMin");
        this.put("1806", "com.briderel.activity.lottery.huanle10f.HuanLeTenMin");
        this.put("1807", "com.briderel.activity.lottery.jingcai10f.JingCaiTenMin");
        this.put("2009", "com.briderel.activity.lottery.klpk.HappyPoker");
        this.put("1007", "com.briderel.activity.lottery.ssc.Ssc");
        // coupon and caselot are not lottery codes; they open ActionDetailActivity and
        // JoinInfoActivity, which sit outside the lottery package.
        this.put("coupon", "com.briderel.activity.information.ActionDetailActivity");
        this.put("caselot", "com.briderel.activity.JoinInfoActivity");
        this.put("bjdc", "com.briderel.activity.lottery.single.FootBallSingleActivity");
        this.put("11x5", "com.briderel.activity.lottery.elevenXuanFive.ElevenSelectFive");
        this.put("2803", "com.briderel.activity.lottery.lucky11xuan5.Lucky11Xuan5");
        this.put("2804", "com.briderel.activity.lottery.jingcai11xuan5.JingCai11Xuan5");
        this.put("2806", "com.briderel.activity.lottery.jixiang11xuan5.JiXiang11Xuan5");
        this.put("2805", "com.briderel.activity.lottery.hongyun11xuan5.Hongyun11Xuan5");
        this.put("1010", "com.briderel.activity.lottery.luckk3.LuckK3");
        this.put("1011", "com.briderel.activity.lottery.happyk3.HappyK3");
        this.put("1012", "com.briderel.activity.lottery.fortunek3.FortuneK3");
        this.put("1015", "com.briderel.activity.lottery.jingcaik3.JingCaiK3");
        this.put("1016", "com.briderel.activity.lottery.feelhappyk3.FeelHappyK3");
        this.put("k3", "com.briderel.activity.lottery.k3.OldK3");
        this.put("kl10", "com.briderel.activity.lottery.kl10f.HappyTenMin");
        this.put("1013", "com.briderel.activity.lottery.newssc.NewSsc");
        this.put("1014", "com.briderel.activity.lottery.happyssc.HappySsc");
        this.put("ssc", "com.briderel.activity.lottery.ssc.Ssc");
        // gyj opens the world cup purchase screen. 3012 and 3013 have display names in
        // LotteryDisplayNameMap but no entry here, so get returns null for them.
        this.put("gyj", "com.briderel.activity.lottery.worldcup.buy.WorldCupActivity");
        this.put("5006", "com.briderel.activity.lottery.single.FootBallSingleActivity");
    }
}
