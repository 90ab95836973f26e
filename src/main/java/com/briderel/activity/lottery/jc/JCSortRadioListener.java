/*
 * Maps the checked sort radio button to the activity's sortType string: the default button sets
 * "jczqdef" and the hot button "jczqhot", while any other id leaves sortType unchanged.
 */
package com.briderel.activity.lottery.jc;

import android.widget.RadioGroup;

import com.nibbana.classroom.R;

class JCSortRadioListener implements RadioGroup.OnCheckedChangeListener {

    final JCEventFilterActivity activity;

    JCSortRadioListener(JCEventFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.defaultSortBtn:// 按默认排序
                activity.sortType = "jczqdef";
                break;
            case R.id.hotSortBtn:// 按热门排序
                activity.sortType = "jczqhot";
                break;
        }
    }
}
