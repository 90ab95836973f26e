/*
 * Click handler that calls loadData on EuroCupActivity on every click of the view it is attached
 * to.
 */
package com.briderel.activity.lottery.eurocup;

import android.view.View;

class EuroCupRefreshClickListener implements View.OnClickListener {
    final EuroCupActivity activity;

    EuroCupRefreshClickListener(EuroCupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadData();
    }
}
