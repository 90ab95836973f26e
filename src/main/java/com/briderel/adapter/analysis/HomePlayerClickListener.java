/*
 * Asks the hosting ZqAnalysisActivity to show the home-side player of one comparison row when that
 * player's name is tapped, anchored to the tapped name view.
 */
package com.briderel.adapter.analysis;

import android.view.View;

import com.briderel.activity.lottery.jc.analysis.ZqAnalysisActivity;

class HomePlayerClickListener implements View.OnClickListener {
    final PlayerComparisonAdapter adapter;
    final int position;

    final PlayerComparisonAdapter.PlayerComparisonViewHolder holder;

    HomePlayerClickListener(PlayerComparisonAdapter ref, int _position, PlayerComparisonAdapter.PlayerComparisonViewHolder _holder) {
        this.adapter = ref;
        this.position = _position;

        this.holder = _holder;
    }

    @Override
    public void onClick(View view) {
        try {
            // A tap on a blank home cell, in a row past the end of the shorter home list, fails
            // the size check and does nothing.
            if (adapter.context instanceof ZqAnalysisActivity && adapter.homePlayers != null && adapter.homePlayers.size() != 0 && adapter.homePlayers.size() > position) {
                ((ZqAnalysisActivity) adapter.context).showPlayerInfo(holder.homeName, true, adapter.homePlayers.get(position));
            }
        } catch (Exception e) {
            // Any failure while showing the player info is printed and swallowed, so a tap never
            // crashes the list.
            e.printStackTrace();
        }
    }
}
