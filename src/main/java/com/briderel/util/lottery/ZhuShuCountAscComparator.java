/*
 * Orders beans by ascending stake count. balanceStakes applies it before the prize sort when
 * adding stakes, so it only decides ties between equal prizes.
 */
package com.briderel.util.lottery;

import com.briderel.model.JCPrizeOptimizationBean;

import java.util.Comparator;

final class ZhuShuCountAscComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        // Raw Comparator: a non-bean element makes these casts throw ClassCastException.
        JCPrizeOptimizationBean tmd1 = (JCPrizeOptimizationBean) o1;
        JCPrizeOptimizationBean tmd2 = (JCPrizeOptimizationBean) o2;

        return compareZhuShuCountAsc(tmd1, tmd2);
    }

    public int compareZhuShuCountAsc(JCPrizeOptimizationBean tmd1, JCPrizeOptimizationBean tmd2) {
        return tmd1.getZhuShu().compareTo(tmd2.getZhuShu());
    }
}
