/*
 * Shows a notice's detail once it has loaded. what 0 passes the NoticeDetailBean in msg.obj to
 * showDetail, and what 1 shows the "message" string from the data bundle as a toast.
 */
package com.briderel.activity.notice;

import android.os.Handler;
import android.os.Message;

import app.toast.ToastUtil;
import com.briderel.model.NoticeDetailBean;
import com.briderel.util.CommonUtil;

class NoticeInfoResultHandler extends Handler {

    final NoticeInfoActivity activity;

	NoticeInfoResultHandler(NoticeInfoActivity a) {
		activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		NoticeDetailBean noticeBean;
		String infoResult;
		try {
			switch (msg.what) {
			case 0:
				noticeBean = (NoticeDetailBean) msg.obj;
				activity.showDetail(noticeBean);
				break;
			case 1:
				infoResult = msg.getData().getString("message");
				ToastUtil.showToastMessage(activity, infoResult);
				break;
			}
			// Runs for both result codes and for any other code, so the loading dialog closes
			// whatever the outcome.
			CommonUtil.dismissLoading(activity.progressDialog);
		} catch (Exception e) {
			// Exceptions, such as a failed cast of msg.obj, are printed and then swallowed.
			e.printStackTrace();
		}
	}
}
