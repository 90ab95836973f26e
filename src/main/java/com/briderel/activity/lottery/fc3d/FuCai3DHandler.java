/*
 * Updates the FuCai3D top bar's draw-time text on the handler's looper thread. msg.what (1, 2 or
 * 3) is passed as the text mode to getLotteryTimeText, along with the activity's batch code,
 * countdown and lot number. Any other value skips the text update but still dismisses the loading
 * dialog.
 */
package com.briderel.activity.lottery.fc3d;

import android.os.Handler;
import android.os.Message;

import com.briderel.util.CommonUtil;

class FuCai3DHandler extends Handler {
	private final FuCai3D activity;

	FuCai3DHandler(FuCai3D activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 1:
				activity.commonTopLayout.setLotteryTime(activity.publicMethod.getLotteryTimeText(1, activity.batchCode, activity.countdownSeconds, activity.lotNo));
				break;
			// Mode 2 also schedules a short refresh and clears the ball selection.
			case 2:
				activity.commonTopLayout.setLotteryTime(activity.publicMethod.getLotteryTimeText(2, activity.batchCode, activity.countdownSeconds, activity.lotNo));
				activity.scheduleRefreshShort();
				activity.clearBallsState(activity.ballRows, activity.selectedColor);
				break;
			case 3:
				activity.commonTopLayout.setLotteryTime(activity.publicMethod.getLotteryTimeText(3, activity.batchCode, activity.countdownSeconds, activity.lotNo));
				break;
			}
			// Reached for every message code, but skipped if an earlier step throws; the exception
			// is then printed and not rethrown.
			CommonUtil.dismissLoading(activity.loadingDialog);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
