/*
 * Raw Comparator that orders match beans by end time, earliest first, using the end time's own
 * compareTo.
 */
package com.velrevel.activity.lottery.football;

import com.velrevel.model.JdJCAgainstDataBean;

import java.util.Comparator;

class EndTimeComparator implements Comparator {
    final JdJCBaseActivity activity;

    EndTimeComparator(JdJCBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object bean1, Object bean2) {
        return compareByEndTime((JdJCAgainstDataBean) bean1,
                (JdJCAgainstDataBean) bean2);
    }

    /**
     * Both beans must be JdJCAgainstDataBean instances with a non-null end time; otherwise the
     * cast or the compareTo call throws.
     */
    public int compareByEndTime(JdJCAgainstDataBean bean1,
                                JdJCAgainstDataBean bean2) {
        return bean1.getEndTime().compareTo(bean2.getEndTime());
    }
}
