/*
 * The codes 1007, 1013 and 1014 with their LotteryTabCodeMap values, in put order.
 */
package com.briderel.constants;

import java.util.LinkedHashMap;

class LotterySscCodeMap extends LinkedHashMap<String, String> {
    LotterySscCodeMap(LotteryManager owner) {
        this.put("1007", "ssc");
        this.put("1013", "newssc");
        this.put("1014", "happyssc");
    }
}
