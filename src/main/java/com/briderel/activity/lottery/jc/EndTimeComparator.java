/*
 * Raw Comparator that orders JCAgainstDataBean items by the natural order of their end time,
 * ascending.
 */
package com.briderel.activity.lottery.jc;

import com.briderel.model.JCAgainstDataBean;

import java.util.Comparator;

class EndTimeComparator implements Comparator {

	final JCBaseActivity activity;

	EndTimeComparator(JCBaseActivity jcBaseActivity){
		this.activity = jcBaseActivity;
	}

	@Override
	public int compare(Object jcZqBean1, Object jcZqBean2) {
		// Both arguments are cast to JCAgainstDataBean, so a list holding any other type throws
		// ClassCastException while sorting.
		return compareEndTime((JCAgainstDataBean)jcZqBean1, (JCAgainstDataBean)jcZqBean2);
	}


	public int compareEndTime(JCAgainstDataBean jcZqBean1, JCAgainstDataBean jcZqBean2) {
		return jcZqBean1.getEndTime().compareTo(jcZqBean2.getEndTime());
	}

}
