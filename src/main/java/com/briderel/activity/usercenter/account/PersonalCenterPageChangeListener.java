/*
 * Reacts to sliding-page changes in PersonalCenterActivity by calling loadExpertList when page
 * index 1 becomes current; every other index is ignored.
 */
package com.briderel.activity.usercenter.account;

import com.briderel.component.SlidingView;

class PersonalCenterPageChangeListener implements SlidingView.SlidingPageListener {
    final PersonalCenterActivity activity;

    PersonalCenterPageChangeListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void SlidingViewPageChange(int pageIndex) {
        switch (pageIndex) {
            case 1:
                activity.loadExpertList();
                break;
        }
    }
}
