/*
 * Handles the top bar for EuroCupActivity; only the back button acts, calling exitOnBack(true),
 * while item selection and filter clicks are ignored.
 */
package com.briderel.activity.lottery.eurocup;

import com.briderel.component.LqLotteryTopLayout;

class EuroCupTopLayoutListener implements LqLotteryTopLayout.CommonTopViewClickListener {
    final EuroCupActivity activity;

    EuroCupTopLayoutListener(EuroCupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int state, int isWg, String play, String nameCn) {

    }

    @Override
    public void onFilterClicked() {
    }

    @Override
    public void onBackClicked() {
        activity.exitOnBack(true);
    }
}
