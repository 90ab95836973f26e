/*
 * Updates the chart's top label from messages posted to this handler. Codes 1 to 3 build deadline
 * text from the activity's batch code and countdown. Lot numbers 1804 to 1807 use the lot-aware
 * builder and all others use the simple one. Code 1 also hides the loading dialog, code 2
 * schedules the next delayed refresh, and code 4 only hides the dialog.
 */
package com.briderel.activity.notice;

import android.os.Handler;
import android.os.Message;

import com.briderel.util.CommonUtil;

class ChartMessageHandler extends Handler {

	final DigitalNoticeChartActivity activity;

	@Override
	public void handleMessage(Message message) {
		try {
			// Stays empty for code 4 and any unknown code, so the label is cleared in those cases.
			String text = "";
			switch (message.what) {
				default:
					break;
	
				case 1:
					if ("1804".equals(activity.lotNo) || "1805".equals(activity.lotNo) || "1806".equals(activity.lotNo) || "1807".equals(activity.lotNo)) {
						text = activity.publicMethod.buildDeadlineText(1, activity.batchCode, activity.countDown, activity.lotNo);
					} else {
						text = activity.publicMethod.buildDeadlineTextSimple(1, activity.batchCode, activity.countDown);
					}
	
					CommonUtil.dismissLoading(activity.progressDialog);
					break;
	
				case 2:
					if ("1804".equals(activity.lotNo) || "1805".equals(activity.lotNo) || "1806".equals(activity.lotNo) || "1807".equals(activity.lotNo)) {
						text = activity.publicMethod.buildDeadlineText(2, activity.batchCode, activity.countDown, activity.lotNo);
					} else {
						text = activity.publicMethod.buildDeadlineTextSimple(2, activity.batchCode, activity.countDown);
					}
	
					activity.scheduleDelayedRefresh();
					break;
	
				case 3:
					if ("1804".equals(activity.lotNo) || "1805".equals(activity.lotNo) || "1806".equals(activity.lotNo) || "1807".equals(activity.lotNo)) {
						text = activity.publicMethod.buildDeadlineText(3, activity.batchCode, activity.countDown, activity.lotNo);
					} else {
						text = activity.publicMethod.buildDeadlineTextSimple(3, activity.batchCode, activity.countDown);
					}
					break;
	
				case 4:
					CommonUtil.dismissLoading(activity.progressDialog);
					break;
			}
			
			activity.topSelectText.setText(text);
		} catch(Exception e) {
			// Any failure, including one in the label update, is printed and dropped so the
			// handler keeps processing later messages.
			e.printStackTrace();
		}
	}

	ChartMessageHandler(DigitalNoticeChartActivity activity) {
		this.activity = activity;
	}
}
