/*
 * Orders PrizeInfoBean items by batch code in descending string order by comparing the second code
 * against the first; other element types fail on the cast.
 */
package com.briderel.util;

import com.briderel.model.PrizeInfoBean;

import java.util.Comparator;

/**
 * 奖情 batchCode sort
 *
 */
final class BatchCodeDescComparator implements Comparator {
    public int compare(Object obj, Object obj1) {
        return compareByBatchCode((PrizeInfoBean) obj,
                (PrizeInfoBean) obj1);
    }

    public int compareByBatchCode(PrizeInfoBean first, PrizeInfoBean second) {
        return second.getBatchCode().compareTo(first.getBatchCode());
    }
}
