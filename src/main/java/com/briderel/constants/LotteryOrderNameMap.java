/*
 * Gives each of the four series keys an order name, iterated in the same order as
 * LotterySeriesDisplayNameMap.
 */
package com.briderel.constants;

import java.util.LinkedHashMap;

class LotteryOrderNameMap extends LinkedHashMap<String, String> {
    LotteryOrderNameMap(LotteryManager owner) {
        this.put("11x5", "elevenorder");
        this.put("k3", "k3order");
        this.put("kl10", "klsforder");
        this.put("ssc", "sscforder");
    }
}
