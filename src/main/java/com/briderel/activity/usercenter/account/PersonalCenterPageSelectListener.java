/*
 * Calls PersonalCenterActivity's loadExpertList each time the sliding view reports position 1 as
 * selected; selections of any other position do nothing.
 */
package com.briderel.activity.usercenter.account;

import com.briderel.component.SlidingView;

class PersonalCenterPageSelectListener implements SlidingView.OnPageSelectedListener {
    final PersonalCenterActivity activity;

    PersonalCenterPageSelectListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 1:
                activity.loadExpertList();
                break;
        }
    }
}
