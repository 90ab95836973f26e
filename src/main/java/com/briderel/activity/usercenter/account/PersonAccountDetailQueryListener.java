/*
 * On a time range pick, stores the index and label, clears the current list and restarts loading
 * with pageNo set to 1. Any exception is printed and dropped, so a failure partway leaves the
 * earlier steps applied.
 */
package com.briderel.activity.usercenter.account;

import com.briderel.component.LotteryTimeSelectorWindow;

class PersonAccountDetailQueryListener implements LotteryTimeSelectorWindow.TimeSelectCallback {

    private final PersonAccountDetailActivity activity;

    PersonAccountDetailQueryListener(PersonAccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index, String value) {
        try {
            activity.timeSelectorIndex = index;
            activity.topSelectButton.setText(value);
            activity.clearCurrentList();
            activity.pageNo = 1;
            activity.loadAccountDetails();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSelectorDismissed() {

    }
}
