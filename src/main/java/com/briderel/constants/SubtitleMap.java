/*
 * Maps the thirteen keys of ActivityMap and IconMap to list subtitle text; its different insertion
 * order has no effect on a HashMap.
 */
package com.briderel.constants;

import java.util.HashMap;

/**
 * 存储彩种id对应列表的副标题
 */
class SubtitleMap extends HashMap<String, String> {
	{

		put("jczq", "赛前截期通宵玩");
		put("jclq", "猜胜负高中奖");
		put("1001", "单注奖金500万");
		put("2007", "10分钟一期");
		put("2001", "3金豆博千万");
		put("2009", "轻松玩牌也赚钱");
		put("1009", "玩骰子轻松上手");
		put("1804", "火热高频游戏");
		put("jzdg", "比分进球猜单场");
		put("1007", "120期通宵玩");
		put("2801", "截至凌晨2点");
		put("jldg", "猜分数赢大奖");
		put("gq", "边看比赛边竞彩");
	}
}
