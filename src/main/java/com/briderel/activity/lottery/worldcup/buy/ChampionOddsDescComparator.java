/*
 * Orders WorldCupInfoBean items by odds from highest to lowest, parsing the same way as the
 * ascending comparator and only swapping the arguments to Float.compare.
 */
package com.briderel.activity.lottery.worldcup.buy;

import java.util.Comparator;

/**
 * 赔率降序排序器
 */
class ChampionOddsDescComparator implements Comparator {

    final WorldCupActivity activity;

    ChampionOddsDescComparator(WorldCupActivity activity) {
        this.activity = activity;
    }

    /* 按赔率降序 */
    @Override
    public int compare(Object o1, Object o2) {
        WorldCupInfoBean info1 = (WorldCupInfoBean) o1;
        WorldCupInfoBean info2 = (WorldCupInfoBean) o2;
        return compareOdds(info1, info2);
    }

    public int compareOdds(WorldCupInfoBean bean1, WorldCupInfoBean bean2) {
        // A null or non-numeric odds string throws and aborts the sort.
        float odds1 = Float.parseFloat(bean1.getOdds());
        float odds2 = Float.parseFloat(bean2.getOdds());
        // With odds "10" and "2.5" this returns a negative value, so "10" comes first.
        return Float.compare(odds2, odds1);
    }
}
