package com.briderel.activity.lottery.worldcup.buy;

import java.util.Comparator;

/**
 * Sorts by odds descending: the second argument's odds are compared with the first's.
 */
class OddsDescComparator implements Comparator {
    final WorldCupActivity activity;

    OddsDescComparator(WorldCupActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        return compareOdds((WorldCupInfoBean) obj1, (WorldCupInfoBean) obj2);
    }


    public int compareOdds(WorldCupInfoBean bean1, WorldCupInfoBean bean2) {
        // For example odds "12" sort before "3.5".
        return Float.compare(Float.parseFloat(bean2.getOdds()), Float.parseFloat(bean1.getOdds()));
    }
}
