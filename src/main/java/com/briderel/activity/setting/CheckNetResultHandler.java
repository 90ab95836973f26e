/*
 * Fills the network check screen's text views from a Bundle of results posted to it by
 * CheckNetRunnable, using the same key strings that runnable writes. Each value is shown as given,
 * with a fixed prefix (ip1 or ip2) for each of the two servers.
 */
package com.briderel.activity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.briderel.util.NetworkUtils;

class CheckNetResultHandler extends Handler {
	
	final CheckNetWorkActivity activity;

	CheckNetResultHandler(CheckNetWorkActivity checkNetWorkActivity) {
		activity = checkNetWorkActivity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Bundle b = msg.getData();
		String clientIP = b.getString("clientIP");
		String dnsResult_s = b.getString("dnsResult_s");
		String dnsResult_m = b.getString("dnsResult_m");
		int responseCode_s = b.getInt("responseCode_s");
		int responseCode_m = b.getInt("responseCode_m");

		String stateResult_s = b.getString("stateResult_s");
		String stateResult_m = b.getString("stateResult_m");

		// An empty or missing client IP shows a placeholder text instead of a blank line.
		if (TextUtils.isEmpty(clientIP)) {
			activity.ipText.setText("暂无信息");
		} else {
			activity.ipText.setText(clientIP);
		}
		activity.dnsSResultText.setText("ip1: " + dnsResult_s);
		activity.dnsMResultText.setText("ip2: " + dnsResult_m);

		// Connectivity is checked again when the results are shown; with no connection, both HTTP
		// lines show a not-connected message instead of code and title. Otherwise a missing
		// response code key reads as 0, since Bundle.getInt defaults to 0.
		if (!NetworkUtils.isNetworkConnected(activity.context)) {
			activity.httpSResultText.setText("ip1：网络未连接");
			activity.httpMResultText.setText("ip2：网络未连接");
		} else {
			activity.httpSResultText.setText("ip1: " + "code: " + responseCode_s + "; " + "title: " + stateResult_s);
			activity.httpMResultText.setText("ip2: " + "code: " + responseCode_m + "; " + "title: " + stateResult_m);
		}
	}
}
