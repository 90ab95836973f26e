/*
 * Opens one player's info in ZqAnalysisActivity when the player's name in a PlayerStatsAdapter row
 * is tapped. It reads the team flag from the adapter at the time of the tap.
 */
package com.briderel.adapter.analysis;

import android.view.View;

import com.briderel.activity.lottery.jc.analysis.ZqAnalysisActivity;
import com.briderel.model.analysis.Player;

class PlayerStatsClickListener implements View.OnClickListener {
    final PlayerStatsAdapter adapter;
    final PlayerStatsAdapter.PlayerStatsViewHolder holder;

    final Player player;

    PlayerStatsClickListener(final PlayerStatsAdapter ref, PlayerStatsAdapter.PlayerStatsViewHolder _holder, final Player _player) {
        this.adapter = ref;
        this.holder = _holder;

        this.player = _player;
    }

    @Override
    public void onClick(View view) {
        // When the adapter is hosted by any other context, the tap does nothing.
        if (adapter.context instanceof ZqAnalysisActivity) {
            ((ZqAnalysisActivity) adapter.context).showPlayerInfo(holder.injuryText, adapter.isHome, player);
        }
    }
}
