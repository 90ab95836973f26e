/*
 * Asks the hosting ZqAnalysisActivity to show the guest-side player of one comparison row when
 * that player's name is tapped, anchored to the tapped name view.
 */
package com.briderel.adapter.analysis;

import android.view.View;

import com.briderel.activity.lottery.jc.analysis.ZqAnalysisActivity;

class GuestPlayerClickListener implements View.OnClickListener {
    final PlayerComparisonAdapter adapter;
    final int position;

    final PlayerComparisonAdapter.PlayerComparisonViewHolder holder;

    GuestPlayerClickListener(PlayerComparisonAdapter ref, int _position, PlayerComparisonAdapter.PlayerComparisonViewHolder _holder) {
        this.adapter = ref;
        this.position = _position;

        this.holder = _holder;
    }

    @Override
    public void onClick(View view) {
        try {
            // A tap on a blank guest cell, in a row past the end of the shorter guest list, fails
            // the size check and does nothing.
            if (adapter.context instanceof ZqAnalysisActivity && adapter.guestPlayers != null && adapter.guestPlayers.size() != 0 && adapter.guestPlayers.size() > position) {
                ((ZqAnalysisActivity) adapter.context).showPlayerInfo(holder.guestName, false, adapter.guestPlayers.get(position));
            }
        } catch (Exception e) {
            // Any failure while showing the player info is printed and swallowed, so a tap never
            // crashes the list.
            e.printStackTrace();
        }
    }

}
