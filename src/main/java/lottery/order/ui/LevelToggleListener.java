/*
 * Click handler for a match's draw cell. It flips the level flag and repaints only that cell. It
 * then counts the selected matches across the adapter's whole list after the flip and passes the
 * new flag and count to adjustClickCount.
 */
package lottery.order.ui;

import android.view.View;

import com.briderel.model.TeamInfo;

/**
 * 平
 */
class LevelToggleListener implements View.OnClickListener {
    final OrderDataSource adapter;
    final TeamInfo match;
    final OrderDataSource.MatchViewHolder holder;

    LevelToggleListener(OrderDataSource adapter, TeamInfo match, OrderDataSource.MatchViewHolder holder) {
        this.adapter = adapter;
        this.match = match;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        match.setLevel(!match.isLevel());
        adapter.applyResultColors(holder.superVsLayout, holder.standoffOdds, holder.vsLayout, match.isLevel(), match);
        int count = adapter.countSelected(adapter.orders);
        adapter.adjustClickCount(match.isLevel(), match, count);
    }
}
