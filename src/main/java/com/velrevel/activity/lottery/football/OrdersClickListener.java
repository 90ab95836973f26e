/*
 * Click listener for the orders activity whose onClick body is empty, so any click routed here
 * does nothing.
 */
package com.velrevel.activity.lottery.football;

import android.view.View;

class OrdersClickListener implements android.view.View.OnClickListener {

    final JdJCOrdersActivity activity;

    OrdersClickListener(JdJCOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
