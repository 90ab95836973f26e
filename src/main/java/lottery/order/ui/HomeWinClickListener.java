/*
 * Toggles the match's home-win pick when its cell is tapped and restyles it. It then refreshes the
 * pick counter and dan state.
 */
package lottery.order.ui;

import android.view.View;

import com.briderel.model.TeamInfo;

class HomeWinClickListener implements View.OnClickListener {
	final TeamOrderAdapter outer;
	final TeamInfo teamInfo;
	final TeamOrderAdapter.TeamOrderHolder holder;

	HomeWinClickListener(TeamOrderAdapter outer, TeamInfo teamInfo, TeamOrderAdapter.TeamOrderHolder holder) {
		this.outer = outer;
		this.teamInfo = teamInfo;
		this.holder = holder;
	}

	/**
	 * The flag flips before countSelected runs, so the count includes this tap. adjustClickCount
	 * must precede toggleDan, which acts when onClickNum reaches zero.
	 */
	@Override
	public void onClick(View v) {
		// 切换“主胜”选中状态
		teamInfo.setWin(!teamInfo.isWin());

		// 显示选中或非选中样式
		outer.applyResultColors(holder.superHomeLayout, holder.homeWinOddsView,
				holder.homeLayout, teamInfo.isWin(), teamInfo);
		// 获取已选中的场次
		int matchCount = outer.countSelected(outer.orders);

		// 更新选中次数
		outer.adjustClickCount(teamInfo.isWin(), teamInfo, matchCount);
		// 更新胆的状态
		outer.toggleDan(teamInfo, holder.danIcon, matchCount);
	}
}
