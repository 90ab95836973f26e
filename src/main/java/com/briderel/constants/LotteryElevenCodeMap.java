/*
 * Holds the eight 11选5 codes with the values LotteryTabCodeMap gives them, in the same order; as a
 * LinkedHashMap, iteration follows the put order.
 */
package com.briderel.constants;

import java.util.LinkedHashMap;

class LotteryElevenCodeMap extends LinkedHashMap<String, String> {
    LotteryElevenCodeMap(LotteryManager owner) {
        this.put("2007", "11-ydj");
        this.put("2801", "xj11");
        this.put("2802", "gd11");
        this.put("2803", "lucky-11-5");
        this.put("2006", "11-5");
        this.put("2804", "jingcai-11-5");
        this.put("2806", "jixiang-11-5");
        this.put("2805", "hongyun-11-5");
    }
}
