/*
 * The seven 快三 codes with their LotteryTabCodeMap values, kept in put order, so 1011 iterates
 * before 1010.
 */
package com.briderel.constants;

import java.util.LinkedHashMap;

class LotteryHalfCodeMap extends LinkedHashMap<String, String> {
    LotteryHalfCodeMap(LotteryManager owner) {
        this.put("1008", "ahk3");
        this.put("1009", "jsk3");
        this.put("1011", "happyk3");
        this.put("1010", "luckk3");
        this.put("1012", "fortunek3");
        this.put("1015", "jingcaik3");
        this.put("1016", "feelhappyk3");
    }
}
