/*
 * Orders beans by ascending stake count. When balanceStakes removes stakes it sorts with this
 * last, which puts the largest counts at the tail.
 */
package com.briderel.util.lottery;

import com.briderel.model.JCPrizeOptimizationBean;

import java.util.Comparator;

final class ZhuShuCountComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        // Raw Comparator: a non-bean element makes these casts throw ClassCastException.
        JCPrizeOptimizationBean tmd1 = (JCPrizeOptimizationBean) o1;
        JCPrizeOptimizationBean tmd2 = (JCPrizeOptimizationBean) o2;

        return compareZhuShuCount(tmd1, tmd2);
    }

    public int compareZhuShuCount(JCPrizeOptimizationBean tmd1, JCPrizeOptimizationBean tmd2) {
        return tmd1.getZhuShu().compareTo(tmd2.getZhuShu());
    }
}
