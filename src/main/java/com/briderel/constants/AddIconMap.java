/*
 * Maps a raise code to the drawable resource id of a list background, filled by an instance
 * initializer on each construction.
 */
package com.briderel.constants;

import com.briderel.R;

import java.util.HashMap;

/**
 * 存储加注编号对应列表的背景
 */
class AddIconMap extends HashMap<String, Integer> {
	{
		// Keys run from p5 to p20 in steps of one, then p25 and p30; any other code, such as p21,
		// gets null from get.
		put("p5", R.drawable.gold_lottery_add_5);
		put("p6", R.drawable.gold_lottery_add_6);
		put("p7", R.drawable.gold_lottery_add_7);
		put("p8", R.drawable.gold_lottery_add_8);
		put("p9", R.drawable.gold_lottery_add_9);
		put("p10", R.drawable.gold_lottery_add_10);
		put("p11", R.drawable.gold_lottery_add_11);
		put("p12", R.drawable.gold_lottery_add_12);
		put("p13", R.drawable.gold_lottery_add_13);
		put("p14", R.drawable.gold_lottery_add_14);
		put("p15", R.drawable.gold_lottery_add_15);
		put("p16", R.drawable.gold_lottery_add_16);
		put("p17", R.drawable.gold_lottery_add_17);
		put("p18", R.drawable.gold_lottery_add_18);
		put("p19", R.drawable.gold_lottery_add_19);
		put("p20", R.drawable.gold_lottery_add_20);
		put("p25", R.drawable.gold_lottery_add_25);
		put("p30", R.drawable.gold_lottery_add_30);

	}
}
