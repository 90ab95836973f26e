/*
 * Orders beans by odds, highest first, for when adjustStakesForCap is called with asc false.
 */
package com.briderel.util.lottery;

import com.briderel.model.JCPrizeOptimizationBean;

import java.util.Comparator;

final class OddsDescComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        JCPrizeOptimizationBean tmd1 = (JCPrizeOptimizationBean) o1;
        JCPrizeOptimizationBean tmd2 = (JCPrizeOptimizationBean) o2;

        return compareOddsDesc(tmd1, tmd2);
    }

    public int compareOddsDesc(JCPrizeOptimizationBean tmd1, JCPrizeOptimizationBean tmd2) {
        // The arguments are swapped relative to OddsAscComparator, which reverses the order to
        // descending.
        return tmd2.getOdds().compareTo(tmd1.getOdds());
    }
}
