/*
 * Handles a tap on a push notification by opening MainActivity if it is already running, or
 * StartActivity otherwise. It then finishes at once, so it never stays on the back stack.
 */
package com.briderel.activity.home;

import android.content.Intent;
import android.os.Bundle;

import com.briderel.util.CommonUtil;
import com.umeng.message.UmengNotifyClickActivity;

public class OfflinePushReceiverActivity extends UmengNotifyClickActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent();
		if(CommonUtil.isActivityRunning(OfflinePushReceiverActivity.this,MainActivity.class)){
			intent.setClass(this, MainActivity.class);
		}else{
			intent.setClass(this, StartActivity.class);
		}
		
		this.startActivity(intent);
		this.finish();
	}
	
	@Override
	public void onMessage(Intent intent) {
		super.onMessage(intent);
	}
	
}
