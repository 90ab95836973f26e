package com.briderel.activity.pass.local;

import android.os.Handler;
import android.os.Message;

/**
 * Any message starts a new RechargeTask on the activity; the message contents are ignored.
 */
class LocalPassHandler extends Handler {

	final LocalPassActivity activity;
	
	LocalPassHandler(LocalPassActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void handleMessage(Message msg) {
		// Each call builds a fresh task, since an AsyncTask instance can only be executed once.
		activity.new RechargeTask().execute("");
	}
}
