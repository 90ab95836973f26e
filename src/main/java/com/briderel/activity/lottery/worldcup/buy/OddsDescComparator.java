package com.briderel.activity.lottery.worldcup.buy;

import java.util.Comparator;

/**
 * Sorts by odds descending: the parameter names are swapped so the arguments are compared in
 * reverse.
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


    public int compareOdds(WorldCupInfoBean obj2, WorldCupInfoBean obj1) {
        // For example odds "12" sort before "3.5".
        return Float.compare(Float.parseFloat(obj1.getOdds()), Float.parseFloat(obj2.getOdds()));
    }
}
