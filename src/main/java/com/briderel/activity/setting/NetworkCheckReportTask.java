/*
 * Traces the route to two hosts held by the network-check activity and joins both results into one
 * message. It uploads that message as an error report tagged with the network-diagnosis key.
 */
package com.briderel.activity.setting;

import com.briderel.constants.SettingKeys;
import com.briderel.model.ErrorInfoCollectBean;

class NetworkCheckReportTask implements Runnable {
	final CheckNetWorkActivity activity;

	NetworkCheckReportTask(CheckNetWorkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// Both traces run in sequence on the thread that runs this task. Any exception,
			// including one from the upload, is printed and dropped.
			String mIpMsg = "ip1：" + activity.runTraceRoute(activity.sHost) + "  ip2：" + activity.runTraceRoute(activity.mHost);			
			ErrorInfoCollectBean error = new ErrorInfoCollectBean();
			error.setBody(mIpMsg);
			error.setType(SettingKeys.netDiagnosisKey);
			activity.httpCommonInterfance.uploadErrorInfo(activity.context, error);

		} catch (Exception e) {
			e.printStackTrace();
		}			
	}

}
