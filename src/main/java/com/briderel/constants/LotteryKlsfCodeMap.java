/*
 * The codes 1804 to 1807 with their LotteryTabCodeMap values, iterated in put order.
 */
package com.briderel.constants;

import java.util.LinkedHashMap;

class LotteryKlsfCodeMap extends LinkedHashMap<String, String> {
    LotteryKlsfCodeMap(LotteryManager owner) {
        this.put("1804", "klsf");
        this.put("1805", "newklsf");
        this.put("1806", "huanlesf");
        this.put("1807", "jingcaisf");
    }
}
