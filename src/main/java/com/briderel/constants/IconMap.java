/*
 * Maps the thirteen keys also used by ActivityMap and SubtitleMap to drawable resource ids for
 * list icons, filled by an instance initializer.
 */
package com.briderel.constants;

import com.briderel.R;

import java.util.HashMap;

/**
 * 存储彩种id对应列表的图标
 */
class IconMap extends HashMap<String, Integer> {
	{
		put("jczq", R.drawable.lottery_icon_jczq);
		put("jclq", R.drawable.lottery_icon_lq);
		put("2007", R.drawable.lottery_icon_shandong_11x5);
		// jzdg gets its own icon even though it shares an activity with jczq.
		put("jzdg", R.drawable.lottery_icon_jczq_danguan);
		put("1001", R.drawable.lottery_icon_ssq);
		put("2001", R.drawable.lottery_icon_lotto);
		put("1009", R.drawable.lottery_icon_new_k3);
		put("1804", R.drawable.lottery_icon_kl10f);
		put("2009", R.drawable.lottery_icon_klpk);
		put("1007", R.drawable.lottery_icon_ssc);
		put("2801", R.drawable.lottery_icon_xj_11_5);
		put("jldg", R.drawable.lottery_icon_lqdg);
		put("gq", R.drawable.lottery_icon_instant_ques);
	}

}
