/*
 * Forwards the bet bar's actions to the FuCai3D activity: clearing deselects each ball row and
 * refreshes the bet summary, and betting calls the activity's confirm handling.
 */
package com.briderel.activity.lottery.fc3d;

import com.briderel.component.BetBottomLayout;

/**
 * 下注监听
 *
 */
class FuCai3DBetListener implements BetBottomLayout.BetBottomLayoutListener  {
	private final FuCai3D activity;

	FuCai3DBetListener(FuCai3D activity) {
		this.activity = activity;
	}

	/**
	 * 清除点击事件
	 */
	@Override
	public void onClearClick() {
		for (int i = 0; i < activity.ballRows.length; i++) {
			activity.ballRows[i].controller.deselectAll();
		}
		// isReady is set before updateBetSummary runs, so that call already sees the new value.
		activity.isReady = true;
		activity.updateBetSummary();
	}

	/**
	 * 投注点击事件
	 */
	@Override
	public void onBetClick() {
		activity.onConfirmClick();
	}
}
