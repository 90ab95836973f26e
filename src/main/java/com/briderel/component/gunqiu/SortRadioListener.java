/*
 * Maps the checked sort radio button in EventFilterPopup to a sortType string: "gqdef" for the
 * default button and "gqhot" for the hot one. Any other id leaves sortType unchanged.
 */
package com.briderel.component.gunqiu;

import android.widget.RadioGroup;

import com.nibbana.classroom.R;

class SortRadioListener implements RadioGroup.OnCheckedChangeListener {
    final EventFilterPopup owner;

    SortRadioListener(EventFilterPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup arg0, int checkId) {
        switch (checkId) {
            case R.id.defaultSortBtn:
                owner.sortType = "gqdef";
                break;
            case R.id.hotSortBtn:
                owner.sortType = "gqhot";
                break;
        }
    }
}
