/*
 * A subset of LotteryTabCodeMap that mixes single codes and series keys, with the same value for
 * each key. Its LinkedHashMap order starts jczq, 1001, 11x5, which differs from LotteryTabCodeMap,
 * and that is the order callers get when they iterate it.
 */
package com.briderel.constants;

import java.util.LinkedHashMap;

class LotteryShortCodeMap extends LinkedHashMap<String, String> {
    LotteryShortCodeMap(LotteryManager owner) {
        this.put("jczq", "jcz");
        this.put("1001", "ssq");
        this.put("11x5", "elevenseries");
        this.put("2001", "cjdlt");
        this.put("jclq", "jclq");
        this.put("bjdc", "beidan");
        this.put("kl10", "klsfseries");
        this.put("jzdg", "jczdg");
        this.put("4001", "sfc");
        this.put("5006", "winlosspass");
        this.put("k3", "k3series");
        this.put("2002", "pl3");
        this.put("2003", "pl5");
        this.put("2004", "qxc");
        this.put("1003", "qlc");
        this.put("1002", "fc3d");
    }
}
