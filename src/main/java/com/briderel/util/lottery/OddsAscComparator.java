/*
 * Orders prize-optimization beans by odds, lowest first, for the ascending option of
 * PrizeOptimizer.adjustStakesForCap.
 */
package com.briderel.util.lottery;

import com.briderel.model.JCPrizeOptimizationBean;

import java.util.Comparator;

final class OddsAscComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        // This is a raw Comparator, so an element that is not a JCPrizeOptimizationBean makes
        // these casts throw ClassCastException.
        JCPrizeOptimizationBean tmd1 = (JCPrizeOptimizationBean) o1;
        JCPrizeOptimizationBean tmd2 = (JCPrizeOptimizationBean) o2;

        return compareOdds(tmd1, tmd2);
    }

    public int compareOdds(JCPrizeOptimizationBean tmd1, JCPrizeOptimizationBean tmd2) {
        return tmd1.getOdds().compareTo(tmd2.getOdds());
    }
}
