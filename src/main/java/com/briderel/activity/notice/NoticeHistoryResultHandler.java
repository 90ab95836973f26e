/*
 * Applies page-load results to the history activity on the handler's looper thread. A message with
 * what 0 carries a list of notices to show, and what 1 carries an error text in its data bundle
 * under "message". In both cases the loading dialog is dismissed afterwards, and both paging flags
 * are updated first.
 */
package com.briderel.activity.notice;

import android.os.Handler;
import android.os.Message;

import java.util.List;

import app.toast.ToastUtil;
import com.briderel.util.CommonUtil;

class NoticeHistoryResultHandler extends Handler {

    final NoticeHistoryActivity activity;

	NoticeHistoryResultHandler(NoticeHistoryActivity a) {
		activity = a;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			// Success: the list in msg.obj is shown, the list's refresh state is ended, and both
			// paging flags are set.
			case 0:
				activity.hasPendingPage = true;
				activity.canAdvancePage = true;
				List data = (List) msg.obj;
				activity.showNotices(data);
				activity.finishRefresh();
				break;
			case 1:
				activity.hasPendingPage = false;
				activity.canAdvancePage = true;
				// For example, with totalPages 5 and pageIndex 5, pageIndex drops to 4 and
				// hasPendingPage is set again.
				if (activity.pageIndex == activity.totalPages) {
					activity.pageIndex--;
					activity.hasPendingPage = true;
				}
				// Page 1 always keeps hasPendingPage true after a failure.
				if (activity.pageIndex == 1) {
					activity.hasPendingPage = true;
				}
				String info = msg.getData().getString("message");
				ToastUtil.showToast(activity, info);
				// Stops the list's refresh and load indicators after the error toast has been
				// shown.
				activity.noticeHistoryList.stopAll();

				break;
			}
			CommonUtil.dismissLoading(activity.progressDialog);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
