/*
 * Receives the league filter's result. onFilterChanged stores the chosen list, hands the same list
 * back to filterButton, then calls refreshScoreAdapter(true) to redraw. The other two callbacks
 * are empty.
 */
package com.briderel.activity.lottery.newlive;

import com.briderel.component.live.SelectorButton;

import java.util.List;

/**
 * 联赛筛选结果：保存所选联赛并按筛选重新显示当前比分列表。
 */
class FilterSelectListener implements SelectorButton.SelectorButtonClickListener {

	final NewFootBallLiveActivity activity;

	FilterSelectListener(NewFootBallLiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFilterChanged(int index, List<String> value) {
		// selectedLeagues is static, so the choice is shared by every instance of the activity.
		NewFootBallLiveActivity.selectedLeagues = value;
		activity.filterButton.setEventFilterList(NewFootBallLiveActivity.selectedLeagues);
		activity.refreshScoreAdapter(true);
	}

	@Override
	public void onItemSelected(int index, String value) {
	}

	@Override
	public void onNoNetwork() {
	}
}
