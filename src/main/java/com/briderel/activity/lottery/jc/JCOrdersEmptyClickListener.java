/*
 * Click listener for JCOrdersActivity whose onClick does nothing, giving a view a no-op handler.
 */
package com.briderel.activity.lottery.jc;

import android.view.View;

class JCOrdersEmptyClickListener implements View.OnClickListener {

    final JCOrdersActivity activity;

    JCOrdersEmptyClickListener(JCOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
