/*
 * Orders beans by ascending prize. In balanceStakes' increase branch it sorts last, so it sets the
 * main order and the earlier stake sort breaks ties.
 */
package com.briderel.util.lottery;

import com.briderel.model.JCPrizeOptimizationBean;

import java.util.Comparator;

final class PrizeSecondaryComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        // Raw Comparator: an element that is not a JCPrizeOptimizationBean makes these casts throw
        // ClassCastException.
        JCPrizeOptimizationBean tmd1 = (JCPrizeOptimizationBean) o1;
        JCPrizeOptimizationBean tmd2 = (JCPrizeOptimizationBean) o2;

        return comparePrizeSecondary(tmd1, tmd2);
    }

    public int comparePrizeSecondary(JCPrizeOptimizationBean tmd1, JCPrizeOptimizationBean tmd2) {
        return tmd1.getPrize().compareTo(tmd2.getPrize());
    }

}
