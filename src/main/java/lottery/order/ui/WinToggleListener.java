/*
 * Click handler for a match's home cell. It flips the win flag and repaints only that cell. It
 * then counts the selected matches across the adapter's whole list after the flip and passes the
 * new flag and count to adjustClickCount.
 */
package lottery.order.ui;

import android.view.View;

import com.briderel.model.TeamInfo;

/**
 * 胜
 */
class WinToggleListener implements View.OnClickListener {
    final OrderDataSource adapter;
    final TeamInfo match;
    final OrderDataSource.MatchViewHolder holder;

    WinToggleListener(OrderDataSource adapter, TeamInfo match, OrderDataSource.MatchViewHolder holder) {
        this.adapter = adapter;
        this.match = match;  //一条比赛信息
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        match.setWin(!match.isWin());
        adapter.applyResultColors(holder.superHomeLayout, holder.homeWinOdds, holder.homeLayout, match.isWin(), match);
        int count = adapter.countSelected(adapter.orders);
        adapter.adjustClickCount(match.isWin(), match, count);
    }
}
