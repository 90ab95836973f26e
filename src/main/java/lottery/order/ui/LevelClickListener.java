/*
 * Toggles the match's draw pick when its cell is tapped and restyles it. It then updates the pick
 * counter and dan state.
 */
package lottery.order.ui;

import android.view.View;

import com.briderel.model.TeamInfo;

class LevelClickListener implements View.OnClickListener {
	final TeamOrderAdapter outer;
	final TeamInfo teamInfo;
	final TeamOrderAdapter.TeamOrderHolder holder;

	LevelClickListener(TeamOrderAdapter outer, TeamInfo teamInfo, TeamOrderAdapter.TeamOrderHolder holder) {
		this.outer = outer;
		this.teamInfo = teamInfo;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		teamInfo.setLevel(!teamInfo.isLevel());

		outer.applyResultColors(holder.superVsLayout,
				holder.standoffOddsView, holder.vsLayout,
				teamInfo.isLevel(), teamInfo);

		// Counted after the flip, so the total includes this tap.
		int matchCount = outer.countSelected(outer.orders);

		outer.adjustClickCount(teamInfo.isLevel(), teamInfo, matchCount);

		// Must follow adjustClickCount, since toggleDan reads onClickNum.
		outer.toggleDan(teamInfo, holder.danIcon, matchCount);
	}
}
