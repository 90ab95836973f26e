/*
 * Forwards a click anywhere on a row's bet area to that row's checkbox through performClick, so
 * the checkbox's own listener does the selection toggling.
 */
package com.briderel.activity.lottery.worldcup.buy;

import android.view.View;

class BetLayoutClickListener implements View.OnClickListener {
    final WorldCupChampionAdapter adapter;
    final WorldCupChampionAdapter.ViewHolder holder;

    BetLayoutClickListener(WorldCupChampionAdapter adapter, WorldCupChampionAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.buyCheckBox.performClick();
    }
}
