/*
 * Sorts match beans by their hot value, largest first: compare casts both raw arguments to
 * JCAgainstDataBean and delegates to compareByHot.
 */
package com.briderel.activity.lottery.jc;

import com.briderel.model.JCAgainstDataBean;

import java.util.Comparator;

class JCAgainstHotComparator implements Comparator {

    final JCBaseActivity activity;

    JCAgainstHotComparator(JCBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object x, Object y) {
        return compareByHot((JCAgainstDataBean) x, (JCAgainstDataBean) y);
    }
    
    public int compareByHot(JCAgainstDataBean o1, JCAgainstDataBean o2) {
        // o2 is compared against o1, which reverses the natural order so higher getIshot values
        // come first.
        return o2.getIshot().compareTo(o1.getIshot());
    }
}
