/*
 * Sets JoinActivity.visibility to a string code for the checked radio: "0", "3" or "4". Unlike
 * JoinAmountRadioListener, it does not call recalcCounts. Any other id keeps the previous code.
 */
package com.briderel.activity.lottery.join;

import android.widget.RadioGroup;

import com.nibbana.classroom.R;

class JoinVisibilityRadioListener implements RadioGroup.OnCheckedChangeListener {
    final JoinActivity activity;

    JoinVisibilityRadioListener(JoinActivity joinactivity) {
        super();
        this.activity = joinactivity;
    }

    public void onCheckedChanged(RadioGroup radiogroup, int i) {
        final int selectRadioId = i;
        switch (selectRadioId) {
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
    }
}
