package com.briderel.activity.lottery.worldcup.buy;

import android.view.View;

/**
 * Makes a tap on a row's bet area act like a tap on that row's check box, so both go through the
 * same selection path.
 */
class ItemLayoutClickListener implements View.OnClickListener {
    final WorldCupTeamAdapter adapter;
    final WorldCupTeamAdapter.ViewHolder holder;

    ItemLayoutClickListener(WorldCupTeamAdapter adapter, WorldCupTeamAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // performClick toggles the box and runs its own click listener, which is the
        // CheckBoxClickListener bound in getView.
        holder.buyCheckBox.performClick();
    }


}
