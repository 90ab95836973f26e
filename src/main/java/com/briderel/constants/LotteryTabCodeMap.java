/*
 * The widest code table: every key of LotteryActivityClassMap mapped to a short code, in a fixed
 * LinkedHashMap order. LotteryElevenCodeMap, LotteryHalfCodeMap, LotteryKlsfCodeMap,
 * LotterySscCodeMap, LotteryShortCodeMap and LotterySlugMap repeat its values for their keys. A
 * value changed here must be changed in those maps as well.
 */
package com.briderel.constants;

import java.util.LinkedHashMap;

class LotteryTabCodeMap extends LinkedHashMap<String, String> {
    LotteryTabCodeMap(LotteryManager owner) {
        this.put("gyj", "worldcup");
        this.put("jczq", "jcz");
        this.put("bjdc", "beidan");
        this.put("jzdg", "jczdg");
        this.put("2007", "11-ydj");
        this.put("2801", "xj11");
        this.put("2802", "gd11");
        this.put("2803", "lucky-11-5");
        this.put("2006", "11-5");
        this.put("2804", "jingcai-11-5");
        this.put("2806", "jixiang-11-5");
        this.put("2805", "hongyun-11-5");
        // Each group of single codes is followed by its series key; for example, 11x5 comes after
        // the eight 11选5 codes, so iteration meets the members before their series.
        this.put("11x5", "elevenseries");
        this.put("jclq", "jclq");
        this.put("1008", "ahk3");
        this.put("1009", "jsk3");
        this.put("1010", "luckk3");
        this.put("1011", "happyk3");
        this.put("1012", "fortunek3");
        this.put("1015", "jingcaik3");
        this.put("1016", "feelhappyk3");
        this.put("k3", "k3series");
        this.put("1001", "ssq");
        this.put("1804", "klsf");
        this.put("1805", "newklsf");
        this.put("1806", "huanlesf");
        this.put("1807", "jingcaisf");
        this.put("kl10", "klsfseries");
        this.put("2001", "cjdlt");
        this.put("2009", "happy-poker");
        this.put("1002", "fc3d");
        this.put("5006", "winlosspass");
        this.put("4001", "sfc");
        this.put("4002", "rxj");
        this.put("2002", "pl3");
        this.put("2004", "qxc");
        this.put("2003", "pl5");
        this.put("1003", "qlc");
        this.put("1007", "ssc");
        this.put("1013", "newssc");
        this.put("1014", "happyssc");
        this.put("ssc", "sscseries");
        this.put("caselot", "hemai");
        this.put("coupon", "coupon");
    }
}
