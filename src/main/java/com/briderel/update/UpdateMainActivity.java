/*
 * Opens a full-screen activity with a plain background view, fills an UpdateResponse with fixed
 * version, download location, MD5 and change-log text, and passes it to UpdateAgent.update, so the
 * update flow starts as soon as this activity is created.
 */
package com.briderel.update;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class UpdateMainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		View view = new View(this);
		view.setBackgroundResource(R.drawable.update_top_bg);
		setContentView(view);
		
		UpdateResponse updateResponse = new UpdateResponse();
		updateResponse.setCurrentVersion("5.2.10");
		updateResponse.setDownLoadUrl("http://dlcdn.example/packages/blrpcx1493372301137.apk");
		updateResponse.setMd5Str("ad039a03c242775a3ac1604d71cf0547");
		updateResponse.setUpdateContext("4.【加固】系统安全升级，全方位保障账户安全\n" + 
				"5.【优化】美术界面，全新视觉体验");
		// Must be stored first, because update reads UpdateAgent's static field.
		UpdateAgent.setUpdateResponse(updateResponse);
		UpdateAgent.update(this);
	}
}
