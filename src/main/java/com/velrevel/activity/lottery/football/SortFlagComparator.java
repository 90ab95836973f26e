/*
 * Raw Comparator that orders match beans by sort flag, smallest first, through the flag's
 * compareTo.
 */
package com.velrevel.activity.lottery.football;

import com.velrevel.model.JdJCAgainstDataBean;

import java.util.Comparator;

class SortFlagComparator implements Comparator {
    final JdJCBaseActivity activity;

    SortFlagComparator(JdJCBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object bean1, Object bean2) {
        return compareBySortFlag((JdJCAgainstDataBean) bean1,
                (JdJCAgainstDataBean) bean2);
    }

    /**
     * Both beans must be JdJCAgainstDataBean instances with non-null sort flags; otherwise the
     * cast or the compareTo call throws.
     */
    public int compareBySortFlag(JdJCAgainstDataBean bean1,
                                 JdJCAgainstDataBean bean2) {
        return bean1.getSortFlag().compareTo(bean2.getSortFlag());
    }
}
