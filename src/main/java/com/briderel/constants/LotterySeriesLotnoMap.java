/*
 * Holds four of the owner's maps by reference, not as copies, so they must be assigned before this
 * constructor runs; a later reassignment of those fields is not seen here.
 */
package com.briderel.constants;

import java.util.LinkedHashMap;

/**
 * 系列与彩种列表的映射。
 */
class LotterySeriesLotnoMap extends LinkedHashMap<String, LinkedHashMap<String, String>> {
    LotterySeriesLotnoMap(LotteryManager owner) {
        this.put("11x5", owner.hallLotnoMap);
        this.put("k3", owner.seriesLotnoMap);
        this.put("kl10", owner.displayOrderMap);
        this.put("ssc", owner.tabLotnoMap);
    }
}
