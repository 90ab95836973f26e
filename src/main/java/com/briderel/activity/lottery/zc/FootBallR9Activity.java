/*
 * Opens the football match screen on play 0 instead of the default play 1.
 */
package com.briderel.activity.lottery.zc;

import android.os.Bundle;

import com.briderel.util.StatisticsHelper;
import com.umeng.analytics.MobclickAgent;

public class FootBallR9Activity extends FootBallMainActivity{
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
    	// Must precede super.onCreate, which reads playType to choose the lottery number and
    	// adapter.
    	this.playType = 0;
		super.onCreate(savedInstanceState);
	}
    
    @Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		StatisticsHelper.startSession(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatisticsHelper.endSession(this);
	}
}
