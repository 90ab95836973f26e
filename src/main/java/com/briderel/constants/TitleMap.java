/*
 * Maps keys to display names. It holds the thirteen keys of the other lottery maps plus the
 * numeric codes 3001–3011 and 3020–3028, so a title can exist for a key that no other map
 * resolves.
 */
package com.briderel.constants;

import java.util.HashMap;

/**
 * 存储彩种id对应列表的名字
 */
class TitleMap extends HashMap<String, String> {
	{

		put("1001", "我的金豆双色球");
		put("2007", "金豆11选5");
		put("1009", "金豆快三");
		put("2009", "金豆扑克");
		put("2001", "金豆大乐透");
		put("1804", "金豆十分");


		put("jczq", "金豆足球");
		put("3010", "金豆足球胜平负");
		put("3007", "金豆足球比分");
		put("3009", "金豆足球半全场");
		put("3011", "金豆足球混合");
		put("3006", "金豆足球让球胜平负");
		put("3008", "金豆足球总进球");
		put("3005", "金豆篮球混合");
		put("3001", "金豆篮球胜负");
		put("3002", "金豆篮球让分胜负");
		put("3003", "金豆篮球胜分差");
		put("3004", "金豆篮球大小分");
		put("jclq", "金豆篮球");
		put("jzdg", "金豆单关");
		put("1007", "金豆夜场时时彩");
		put("2801", "金豆夜场11选5");
		put("jldg", "篮球单关");
		put("gq", "即时竞猜");
//新足购彩玩法名称：


		put("3020", "全场让球");
		// Names from 3020 to 3028 lack the prefix that most titles above share.
		put("3021", "全场大小球");
		put("3022", "全场胜平负");
		put("3023", "全场让球胜平负");
		put("3024", "全场独赢");
		put("3025", "全场双选");
		put("3026", "全场比分");
		put("3027", "全场单双");
		put("3028", "全场两队进球");

	}
}
