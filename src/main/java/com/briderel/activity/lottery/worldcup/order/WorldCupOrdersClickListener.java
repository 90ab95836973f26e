/*
 * Click listener holding a WorldCupOrdersActivity whose onClick does nothing, so a view using it
 * reacts to no click.
 */
package com.briderel.activity.lottery.worldcup.order;

import android.view.View;

class WorldCupOrdersClickListener implements View.OnClickListener {

    final WorldCupOrdersActivity activity;

    WorldCupOrdersClickListener(WorldCupOrdersActivity worldcuporderactivity) {
        activity = worldcuporderactivity;
    }

    @Override
    public void onClick(View view) {
    }
}
