package com.briderel.activity.lottery.worldcup.buy;

import android.view.View;

/**
 * A tap anywhere on the bet area is passed on to the checkbox, so both follow the same selection
 * path.
 */
class CheckBoxClickListener2 implements View.OnClickListener {
    final WorldCupTeamAdapter2 adapter;
    final WorldCupTeamAdapter2.ViewHolder holder;

    CheckBoxClickListener2(WorldCupTeamAdapter2 adapter, WorldCupTeamAdapter2.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // performClick fires the checkbox's own listener and also flips its checked state.
        holder.buyCheckBox.performClick();
    }
}
