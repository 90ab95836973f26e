/*
 * Toggles the match's guest-win pick when its cell is tapped and restyles that cell. It then
 * updates the pick counter and dan state from the new selection count.
 */
package lottery.order.ui;

import android.view.View;

import com.briderel.model.TeamInfo;

class FailClickListener implements View.OnClickListener {
	final TeamOrderAdapter outer;
	final TeamInfo teamInfo;
	final TeamOrderAdapter.TeamOrderHolder holder;

	FailClickListener(TeamOrderAdapter outer, TeamInfo teamInfo, TeamOrderAdapter.TeamOrderHolder holder) {
		this.outer = outer;
		this.teamInfo = teamInfo;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		teamInfo.setFail(!teamInfo.isFail());

		outer.applyResultColors(holder.superGuestLayout,
				holder.guestWinOddsView, holder.guestLayout,
				teamInfo.isFail(), teamInfo);

		// Counted after the flip, so the total includes this tap.
		int matchCount = outer.countSelected(outer.orders);

		outer.adjustClickCount(teamInfo.isFail(), teamInfo, matchCount);

		// Runs after adjustClickCount because toggleDan acts when onClickNum reaches zero.
		outer.toggleDan(teamInfo, holder.danIcon, matchCount);
	}
}
