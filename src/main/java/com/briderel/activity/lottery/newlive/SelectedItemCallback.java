/*
 * Handles picks from a select window and acts only when the window's tag equals timeSelectTag. It
 * resets the tab's saved scroll position to the top, stores the pick as dateIndex and shows the
 * date text. It then marks the tab pending and re-requests scores with the second flag true.
 */
package com.briderel.activity.lottery.newlive;

import com.briderel.component.viewpager.SelectWindow;

/**
 * 日期选择窗口的选中回调：只处理日期窗口，切到所选日期并从列表顶部重新请求比分。
 */
class SelectedItemCallback implements SelectWindow.ItemSelectListener {

	final NewFootBallLiveActivity activity;
	final String tag;

	SelectedItemCallback(NewFootBallLiveActivity activity, String tag) {
		this.activity = activity;
		this.tag = tag;
	}

	@Override
	public void onItemSelected(String text, int pos) {
		// Any other tag makes this callback do nothing.
		if (activity.timeSelectTag.equals(tag)) {
			int index = activity.lotteryIndex;
			activity.scrollPositions[index] = 0;
			activity.dateIndex = pos;
			// 北单、胜负彩的日期显示成 ...期
			if (index == 1 || index == 2) {
				activity.dateTexts[index].setText(text + "期");
			} else {
				activity.dateTexts[index].setText(text);
			}
			activity.refreshPending[index] = true;
			activity.requestScores(activity.buildScoreListTag(), false, true, index == 3);
		}
	}
}
