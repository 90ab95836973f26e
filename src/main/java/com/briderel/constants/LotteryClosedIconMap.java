/*
 * Gives each lottery, series or entry key the identifier used for its closed state, filled once in
 * the constructor. It holds the same keys as LotteryActivityClassMap, and every value ends in
 * -closed.
 */
package com.briderel.constants;

import java.util.HashMap;

/**
 * 彩种编码到关闭状态标识的映射。
 */
class LotteryClosedIconMap extends HashMap<String, String> {
    LotteryClosedIconMap(LotteryManager owner) {
        this.put("jczq", "jcz-closed");
        this.put("jclq", "jcl-closed");
        this.put("jzdg", "jczdg-closed");
        this.put("2007", "11-ydj-closed");
        this.put("1001", "ssq-closed");
        this.put("2001", "cjdlt-closed");
        // Most values are the LotteryTabCodeMap value plus -closed: for example, jczq has tab code
        // jcz and closed name jcz-closed, and 1008 has ahk3 and ahk3-closed. This does not hold
        // everywhere: 2802 has tab code gd11 but gd-11-5-closed here, and 2801 has xj11 but
        // xj-11-5-closed. Do not build the closed name by appending a suffix.
        this.put("2802", "gd-11-5-closed");
        this.put("2801", "xj-11-5-closed");
        this.put("4002", "rxj-closed");
        this.put("1002", "fc3d-closed");
        this.put("4001", "sfc-closed");
        this.put("2002", "pl3-closed");
        this.put("2004", "qxc-closed");
        this.put("2003", "pl5-closed");
        this.put("1003", "qlc-closed");
        this.put("1008", "ahk3-closed");
        this.put("2006", "11-5-closed");
        this.put("1009", "jsk3-closed");
        this.put("1804", "klsf-closed");
        this.put("1805", "newklsf-closed");
        this.put("1806", "huanlesf-closed");
        this.put("1807", "jingcaisf-closed");
        this.put("2009", "happy-poker-closed");
        this.put("1007", "ssc-closed");
        this.put("coupon", "coupon-closed");
        this.put("caselot", "hemai-closed");
        this.put("bjdc", "beidan-closed");
        this.put("2803", "luck-11-5-closed");
        this.put("2804", "jingcai-11-5-closed");
        this.put("2806", "jixiang-11-5-closed");
        this.put("2805", "hongyun-11-5-closed");
        this.put("11x5", "elevenseries-closed");
        this.put("1010", "luckk3-closed");
        this.put("1011", "happyk3-closed");
        this.put("1012", "fortunek3-closed");
        this.put("1015", "jingcaik3-closed");
        this.put("1016", "feelhappyk3-closed");
        this.put("k3", "k3series-closed");
        this.put("kl10", "klsfseries-closed");
        this.put("1013", "newssc-closed");
        this.put("1014", "happyssc-closed");
        this.put("ssc", "sscseries-closed");
        this.put("gyj", "worldcup-closed");
        this.put("5006", "winlosspass-closed");
    }
}
