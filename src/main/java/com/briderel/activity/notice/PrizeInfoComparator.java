/*
 * Orders prize records newest first by comparing batch codes as strings. Codes sort as numbers
 * only when they have the same length, so for example "99" comes before "100".
 */
package com.briderel.activity.notice;

import com.briderel.model.PrizeInfoBean;

import java.util.Comparator;

class PrizeInfoComparator
    implements Comparator
{

    final DigitalNoticeChartActivity activity;

    @Override
    public int compare(Object obj, Object obj1)
    {
        return comparePrizeInfo((PrizeInfoBean)obj, (PrizeInfoBean)obj1);
    }

    // 按期号倒序排列
    public int comparePrizeInfo(PrizeInfoBean first, PrizeInfoBean second)
    {
        return second.getBatchCode().compareTo(first.getBatchCode());
    }

    PrizeInfoComparator(DigitalNoticeChartActivity activity)
    {
        this.activity = activity;
    }
}
