/*
 * Raw Comparator that orders match beans by their ishot value, largest first.
 */
package com.velrevel.activity.lottery.football;

import com.velrevel.model.JdJCAgainstDataBean;

import java.util.Comparator;

class HotnessComparator implements Comparator {
    final JdJCBaseActivity activity;

    HotnessComparator(JdJCBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object bean1, Object bean2) {
        return compareByHot((JdJCAgainstDataBean) bean1,
                (JdJCAgainstDataBean) bean2);
    }

    public int compareByHot(JdJCAgainstDataBean bean1,
                            JdJCAgainstDataBean bean2) {
        // The arguments are swapped: for beans A and B where B's ishot value is larger, compare(A,
        // B) is positive, so B is placed ahead of A.
        return bean2.getIshot().compareTo(bean1.getIshot());
    }
}
