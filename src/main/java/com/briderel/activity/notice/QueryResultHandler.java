/*
 * Updates the batch code text on the handler's thread for countdown states 1 to 3.
 */
package com.briderel.activity.notice;

import android.os.Handler;
import android.os.Message;

import com.briderel.util.CommonUtil;

// 根据状态更新期号显示
class QueryResultHandler extends Handler {

    final HighLotteryHistoryQuery query;

	QueryResultHandler(HighLotteryHistoryQuery activity) {
		query = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			// State 1 also dismisses the loading dialog.
			case 1:
				query.batchCodeText.setText(query.publicMethod.getBatchCodeText(1, query.batchCode, query.remainingTime,
						query.lotNo));
				
				CommonUtil.dismissLoading(query.progressDialog);
				break;
			// State 2 also calls delayedRefresh and then scheduleRefresh(3000, "") to queue
			// another refresh.
			case 2:
				query.batchCodeText.setText(query.publicMethod.getBatchCodeText(2, query.batchCode, query.remainingTime,
						query.lotNo));
				
				query.delayedRefresh();
				query.scheduleRefresh(3000, "");
				break;
			case 3:
				query.batchCodeText.setText(query.publicMethod.getBatchCodeText(3, query.batchCode, query.remainingTime,
						query.lotNo));
				
				break;
			// Any other message code is ignored.
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
