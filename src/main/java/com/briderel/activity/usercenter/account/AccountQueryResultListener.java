/*
 * Reacts to a pick in the time selector on the account query screen. It shows the picked label,
 * stores its index on the activity and passes the index to the visible tab when that tab is a
 * PersonAccountDetailActivity. It then logs a statistics event for that index. Any exception
 * inside is printed and dropped.
 */
package com.briderel.activity.usercenter.account;

import com.briderel.component.LotteryTimeSelectorWindow;
import com.briderel.util.StatisticsHelper;

import roboguice.activity.RoboActivity;

class AccountQueryResultListener implements LotteryTimeSelectorWindow.TimeSelectCallback {

    private final AccountQueryActivity activity;

    AccountQueryResultListener(AccountQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int which, String selected) {
        try {
            activity.topSelectButton.setText(selected);
            activity.timeSelectorIndex = which;
            // The tab activity is looked up by the tab host's current tag, so only the tab now
            // shown is told the new index here.
            RoboActivity activity2 = (RoboActivity) activity.getLocalActivityManager().getActivity(activity.tabHost.getCurrentTabTag());
            if (activity2 != null && activity2 instanceof PersonAccountDetailActivity) {
                ((PersonAccountDetailActivity) activity2).setTimeSelection(which);
            }

            // tabEventCodes is indexed by the same which, so it needs an entry for every selector
            // item; a shorter array throws after the label and index are already set.
            StatisticsHelper.trackEventIfValid(activity.mContext, activity.tabEventCodes[which]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSelectorDismissed() {

    }
}
