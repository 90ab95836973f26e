/*
 * Maps radio checks on the join screen to two JoinActivity fields, the per-unit amount and a
 * visibility code, and then has the activity recalculate. The switch handles ids from both the
 * amount set and the visibility set, so one listener can serve either group.
 */
package com.briderel.activity.lottery.join;

import android.widget.RadioGroup;

import com.nibbana.classroom.R;

class JoinAmountRadioListener implements RadioGroup.OnCheckedChangeListener {
    final JoinActivity activity;

    JoinAmountRadioListener(JoinActivity joinactivity) {
        super();
        this.activity = joinactivity;
    }

    /**
     * Unmatched ids leave both fields as they were, but recalcCounts still runs on every check
     * change. For example, checking twoRadio sets unitAmount to 200 before the recount.
     */
    public void onCheckedChanged(RadioGroup radiogroup, int i) {
        final int selectRadioId = i;
        switch (selectRadioId) {
            case R.id.halfRadio:
                activity.unitAmount = 50;
                break;
            case R.id.oneRadio:
                activity.unitAmount = 100;
                break;
            case R.id.twoRadio:
                activity.unitAmount = 200;
                break;
            //公开
            case R.id.publicRadio:
                activity.visibility = "0";
                break;
            //跟单可见
            case R.id.participateRadio:
                activity.visibility = "3";
                break;
            //截止可见
            case R.id.overVisibleRadio:
                activity.visibility = "4";
                break;
			default:
				break;
        }
        activity.recalcCounts();
    }
}
