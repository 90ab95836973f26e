/*
 * Orders team beans by odds from lowest to highest. The odds strings are parsed as floats, so for
 * example "3.5" sorts before "12".
 */
package com.briderel.activity.lottery.worldcup.buy;

import java.util.Comparator;

class OddsAscComparator implements Comparator {
    final WorldCupActivity activity;

    OddsAscComparator(WorldCupActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        return compareOdds((WorldCupInfoBean) obj1, (WorldCupInfoBean) obj2);
    }

    public int compareOdds(WorldCupInfoBean bean1, WorldCupInfoBean bean2) {
        // A null odds value throws NullPointerException and non-numeric text throws
        // NumberFormatException, either of which aborts the sort.
        return Float.compare(Float.parseFloat(bean1.getOdds()), Float.parseFloat(bean2.getOdds()));
    }
}
