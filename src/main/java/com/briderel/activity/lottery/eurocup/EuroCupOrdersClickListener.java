/*
 * Implements View.OnClickListener for EuroCupOrdersActivity and keeps that activity in a final
 * field; a click has no effect.
 */
package com.briderel.activity.lottery.eurocup;

import android.view.View;

class EuroCupOrdersClickListener implements View.OnClickListener {
    final EuroCupOrdersActivity activity;

    EuroCupOrdersClickListener(EuroCupOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
