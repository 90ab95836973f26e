/*
 * Maps a lottery key to an activity's fully qualified class name, stored as a string and filled by
 * an instance initializer on each construction; the compiler will not catch a name that no longer
 * matches a class.
 */
package com.briderel.constants;

import java.util.HashMap;

/**
 * 存储彩种对应activity
 */
class ActivityMap extends HashMap<String, String> {
	{
		put("jczq", "com.briderel.activity.lottery.jc.zq.ZqMainActivity");
		put("jclq", "com.briderel.activity.lottery.basketball.BasketBallActivity");
		put("2007", "com.briderel.activity.lottery.elevenXuanFive.ElevenSelectFive");
		// Shares its target with jczq, as jldg does with jclq.
		put("jzdg", "com.briderel.activity.lottery.jc.zq.ZqMainActivity");
		put("1001", "com.briderel.activity.lottery.ssq.Ssq");
		put("2001", "com.briderel.activity.lottery.dlt.Dlt");
		put("1009", "com.briderel.activity.lottery.newk3.NewK3");
		put("1804", "com.briderel.activity.lottery.kl10f.HappyTenMin");
		put("2009", "com.briderel.activity.lottery.klpk.HappyPoker");
		put("1007", "com.briderel.activity.lottery.ssc.Ssc");
		put("2801", "com.briderel.activity.lottery.xinjiang11xuan5.XinJiang11xuan5");
		put("jldg", "com.briderel.activity.lottery.basketball.BasketBallActivity");
		put("gq", "com.briderel.activity.gold.gunqiu.InstantQuessActivity");
	}
}
