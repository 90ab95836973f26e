/*
 * Click handler for a match's guest-side cell. It flips the fail flag and repaints only that cell.
 * It then counts the selected matches across the adapter's whole list after the flip and passes
 * the new flag and count to adjustClickCount.
 */
package lottery.order.ui;

import android.view.View;

import com.briderel.model.TeamInfo;

/**
 * 负
 */
class FailToggleListener implements View.OnClickListener {
    final OrderDataSource adapter;
    final TeamInfo match;
    final OrderDataSource.MatchViewHolder holder;

    FailToggleListener(OrderDataSource adapter, TeamInfo match, OrderDataSource.MatchViewHolder holder) {
        this.adapter = adapter;
        this.match = match;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        match.setFail(!match.isFail());
        adapter.applyResultColors(holder.superGuestLayout, holder.guestWinOdds, holder.guestLayout, match.isFail(), match);
        int num = adapter.countSelected(adapter.orders);
        adapter.adjustClickCount(match.isFail(), match, num);
    }
}
