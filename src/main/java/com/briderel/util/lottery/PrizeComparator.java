/*
 * Orders beans by ascending prize. balanceStakes sorts with it before a stable stake-count sort,
 * so here prize only breaks ties between equal stake counts.
 */
package com.briderel.util.lottery;

import com.briderel.model.JCPrizeOptimizationBean;

import java.util.Comparator;

final class PrizeComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        // Raw Comparator: an element that is not a JCPrizeOptimizationBean throws
        // ClassCastException here.
        JCPrizeOptimizationBean tmd1 = (JCPrizeOptimizationBean) o1;
        JCPrizeOptimizationBean tmd2 = (JCPrizeOptimizationBean) o2;

        return comparePrize(tmd1, tmd2);
    }

    public int comparePrize(JCPrizeOptimizationBean tmd1, JCPrizeOptimizationBean tmd2) {
        return tmd1.getPrize().compareTo(tmd2.getPrize());
    }
}
