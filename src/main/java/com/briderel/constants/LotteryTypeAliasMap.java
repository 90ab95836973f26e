/*
 * Reads short codes back to keys. eurocup and worldcup both give gyj, so this map is not the exact
 * inverse of LotteryTabCodeMap.
 */
package com.briderel.constants;

import java.util.LinkedHashMap;

/**
 * 彩种类型别名到标准编码的映射。
 */
class LotteryTypeAliasMap extends LinkedHashMap<String, String> {
    LotteryTypeAliasMap(LotteryManager owner) {
        this.put("sscseries", "ssc");
        this.put("happy-poker", "2009");
        this.put("rxj", "4002");
        this.put("hemai", "caselot");
        this.put("coupon", "coupon");
        this.put("eurocup", "gyj");
        this.put("worldcup", "gyj");
    }
}
