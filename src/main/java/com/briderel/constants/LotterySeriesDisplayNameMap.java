/*
 * Names the four series keys 11x5, k3, kl10 and ssc; insertion order fixes the order of iteration.
 */
package com.briderel.constants;

import java.util.LinkedHashMap;

/**
 * 系列编码与中文显示名称的映射。
 */
class LotterySeriesDisplayNameMap extends LinkedHashMap<String, String> {
    LotterySeriesDisplayNameMap(LotteryManager owner) {
        this.put("11x5", "11选5");
        this.put("k3", "快三");
        this.put("kl10", "快乐十分");
        this.put("ssc", "时时彩");
    }
}
