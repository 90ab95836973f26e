/*
 * Maps lottery, series and entry keys to Android drawable resource ids from the generated R class,
 * filled once in the constructor. The values are boxed Integers, so get on a key with no entry,
 * such as 3012, returns null. Unboxing that null into an int throws NullPointerException, so
 * callers need a null check or a fallback drawable.
 */
package com.briderel.constants;

import com.briderel.R;

import java.util.HashMap;

/**
 * 彩种编码到图标资源的映射。
 */
class LotteryIconMap extends HashMap<String, Integer> {
    /**
     * Keys match LotteryActivityClassMap, but icons are shared. lottery_icon_k3series serves 1008,
     * 1010, 1012, 1015, 1016 and k3; lottery_icon_eleven_series serves 11x5, 2804, 2805 and 2806;
     * lottery_icon_kl10f_series serves 1805, 1806, 1807 and kl10; and lottery_icon_sscseries
     * serves 1007, 1013 and ssc. An id therefore cannot identify one key. Each id is a field of R,
     * so a removed drawable breaks the build rather than this lookup.
     */
    LotteryIconMap(LotteryManager owner) {
        this.put("jczq", R.drawable.lottery_icon_jczq);
        this.put("jclq", R.drawable.lottery_icon_lq);
        this.put("jzdg", R.drawable.lottery_icon_jczq_danguan);
        this.put("2007", R.drawable.lottery_icon_shandong_11x5);
        this.put("1001", R.drawable.lottery_icon_ssq);
        this.put("2001", R.drawable.lottery_icon_lotto);
        this.put("2802", R.drawable.lottery_icon_guangdong_11x5);
        this.put("2801", R.drawable.lottery_icon_xj_11_5);
        this.put("4002", R.drawable.lottery_icon_rx9);
        this.put("1002", R.drawable.lottery_icon_fc3d);
        this.put("4001", R.drawable.lottery_icon_sfc);
        this.put("2002", R.drawable.lottery_icon_pl3);
        this.put("2004", R.drawable.lottery_icon_qxc);
        this.put("2003", R.drawable.lottery_icon_pl5);
        this.put("1003", R.drawable.lottery_icon_qlc);
        this.put("1008", R.drawable.lottery_icon_k3series);
        this.put("2006", R.drawable.lottery_icon_11x5);
        this.put("1009", R.drawable.lottery_icon_new_k3);
        this.put("1804", R.drawable.lottery_icon_kl10f);
        this.put("1805", R.drawable.lottery_icon_kl10f_series);
        this.put("1806", R.drawable.lottery_icon_kl10f_series);
        this.put("1807", R.drawable.lottery_icon_kl10f_series);
        this.put("2009", R.drawable.lottery_icon_klpk);
        this.put("1007", R.drawable.lottery_icon_sscseries);
        this.put("coupon", R.drawable.lottery_icon_yhq);
        this.put("caselot", R.drawable.lottery_icon_hemai);
        this.put("bjdc", R.drawable.lottery_icon_single);
        this.put("11x5", R.drawable.lottery_icon_eleven_series);
        this.put("2803", R.drawable.lottery_icon_lucky_11x5);
        this.put("2804", R.drawable.lottery_icon_eleven_series);
        this.put("2806", R.drawable.lottery_icon_eleven_series);
        this.put("2805", R.drawable.lottery_icon_eleven_series);
        this.put("1010", R.drawable.lottery_icon_k3series);
        this.put("1011", R.drawable.lottery_icon_happy_k3);
        this.put("1012", R.drawable.lottery_icon_k3series);
        this.put("1015", R.drawable.lottery_icon_k3series);
        this.put("1016", R.drawable.lottery_icon_k3series);
        this.put("k3", R.drawable.lottery_icon_k3series);
        this.put("kl10", R.drawable.lottery_icon_kl10f_series);
        this.put("1013", R.drawable.lottery_icon_sscseries);
        this.put("1014", R.drawable.lottery_icon_happy_ssc);
        this.put("ssc", R.drawable.lottery_icon_sscseries);
        this.put("gyj", R.drawable.lottery_icon_worldcup);
        this.put("5006", R.drawable.lottery_icon_winlosspass);
    }
}
