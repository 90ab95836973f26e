/*
 * Orders WorldCupInfoBean items by odds from lowest to highest, parsing each odds string as a
 * float so "2.5" sorts before "10".
 */
package com.briderel.activity.lottery.worldcup.buy;

import java.util.Comparator;

/**
 * 赔率升序排序器
 */
class ChampionOddsAscComparator implements Comparator {

    final WorldCupActivity activity;

    ChampionOddsAscComparator(WorldCupActivity activity) {
        this.activity = activity;
    }

    /* 按赔率升序 */
    @Override
    public int compare(Object o1, Object o2) {
        // Elements of any other type fail with ClassCastException.
        WorldCupInfoBean info1 = (WorldCupInfoBean) o1;
        WorldCupInfoBean info2 = (WorldCupInfoBean) o2;
        return compareOdds(info1, info2);
    }

    public int compareOdds(WorldCupInfoBean bean1, WorldCupInfoBean bean2) {
        // A null or non-numeric odds string throws and aborts the sort.
        float odds1 = Float.parseFloat(bean1.getOdds());
        float odds2 = Float.parseFloat(bean2.getOdds());
        return Float.compare(odds1, odds2);
    }
}
