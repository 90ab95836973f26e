/*
 * Orders PrizeInfoBean items by batch code in ascending string order; the raw compare casts both
 * arguments, so any other element type throws ClassCastException.
 */
package com.briderel.util;

import com.briderel.model.PrizeInfoBean;

import java.util.Comparator;

/**
 * 奖情 batchCode sort
 *
 */
final class BatchCodeAscComparator implements Comparator {
    public int compare(Object obj, Object obj1) {
        return compareByBatchCode((PrizeInfoBean) obj,
                (PrizeInfoBean) obj1);
    }

    public int compareByBatchCode(PrizeInfoBean first, PrizeInfoBean second) {
        return first.getBatchCode().compareTo(second.getBatchCode());
    }
}
