/*
 * Like the refresh listener, any click on the attached view calls EuroCupActivity.loadData.
 */
package com.briderel.activity.lottery.eurocup;

import android.view.View;

class EuroCupReloadClickListener implements View.OnClickListener {
    final EuroCupActivity activity;

    EuroCupReloadClickListener(EuroCupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadData();
    }
}
