/*
 * Runs the slow network checks for CheckNetWorkActivity off the main thread and hands the results
 * back through the activity's handler as one Message. It finds the client IP, resolves both hosts,
 * fetches each server page to pull out its title, and reads each server's HTTP response code.
 */
package com.briderel.activity.setting;

import android.os.Bundle;
import android.os.Message;

import com.briderel.util.NetworkUtils;

class CheckNetRunnable implements Runnable {
	
	final CheckNetWorkActivity activity;

	CheckNetRunnable(CheckNetWorkActivity checkNetWorkActivity) {
		activity = checkNetWorkActivity;
	}

	public void run() {
		try {
			String clientIP = NetworkUtils.getClientIp();
			String dnsResult_s = NetworkUtils.resolveHost(activity.sHost);
			String dnsResult_m = NetworkUtils.resolveHost(activity.mHost);
			String stateResult_s = activity.extractPageTitle(NetworkUtils.fetchPageContent(activity.sServerUrl));
			String stateResult_m = activity.extractPageTitle(NetworkUtils.fetchPageContent(activity.mServerUrl));
			int responseCode_s = NetworkUtils.getResponseCode(activity.sServerUrl);
			int responseCode_m = NetworkUtils.getResponseCode(activity.mServerUrl);
			// The Bundle keys must match those CheckNetResultHandler reads. Any exception above
			// skips this step, so no message is sent and the views keep their previous text.
			Message msg = new Message();
			Bundle b = new Bundle();
			b.putString("clientIP", clientIP);
			b.putString("dnsResult_m", dnsResult_m);
			b.putString("dnsResult_s", dnsResult_s);
			b.putString("stateResult_m", stateResult_m);
			b.putString("stateResult_s", stateResult_s);

			b.putInt("responseCode_m", responseCode_m);
			b.putInt("responseCode_s", responseCode_s);
			msg.setData(b);
			activity.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
