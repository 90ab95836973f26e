/*
 * Click handler that cancels the dialog held by the main activity it was built with.
 */
package com.briderel.activity.home;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final MainActivity activity;

    CancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.cancel();
    }
}
