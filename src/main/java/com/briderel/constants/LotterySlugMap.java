/*
 * Sixteen keys with the same values LotteryTabCodeMap gives them; as a HashMap, its iteration
 * order is unspecified. Several values read back through LotteryTypeAliasMap: 4002 gives rxj, and
 * rxj gives 4002.
 */
package com.briderel.constants;

import java.util.HashMap;

class LotterySlugMap extends HashMap<String, String> {
    LotterySlugMap(LotteryManager owner) {
        this.put("1010", "luckk3");
        this.put("1011", "happyk3");
        this.put("1015", "jingcaik3");
        this.put("1016", "feelhappyk3");
        this.put("1806", "huanlesf");
        this.put("1807", "jingcaisf");
        this.put("1012", "fortunek3");
        this.put("1013", "newssc");
        this.put("1014", "happyssc");
        this.put("2806", "jixiang-11-5");
        this.put("2805", "hongyun-11-5");
        this.put("2009", "happy-poker");
        this.put("4002", "rxj");
        this.put("caselot", "hemai");
        this.put("coupon", "coupon");
        this.put("gyj", "worldcup");
    }
}
