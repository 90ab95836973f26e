/*
 * Shows a fixed recharge-detail screen: it hides the top image and the select button, sets the
 * title, and wires only the back button. back and confirm both just close the screen. onCreate
 * registers the screen with ActivityTracker and onDestroy removes it, so the tracker holds it only
 * while it exists.
 */
package com.briderel.activity.usercenter.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.ActivityTracker;
import com.umeng.analytics.MobclickAgent;

import roboguice.inject.InjectView;

public class PersonAccountDetailInfoActivity extends QmcBaseActivity implements View.OnClickListener{
	
	@InjectView(R.id.backFinishBtn)
	private Button backButton;
	@InjectView(R.id.topImageViewUp)
	private ImageView topUpImage;
	@InjectView(R.id.topSelectBtn)
	private TextView topSelectButton;
	@InjectView(R.id.topTitleText)
	private TextView titleText;
	@Inject
	private ActivityTracker qmcActivityManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_account_detail_info);

		initViews();
		// Runs after initViews, so the screen is registered only once its views are set up.
		qmcActivityManager.pushActivity(this);
	}
	
	private void initViews() {
		topUpImage.setVisibility(View.GONE);
		topSelectButton.setVisibility(View.GONE);
		titleText.setText("充值详情");
		bindListeners();
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
	}
	public void back(View v) {
		this.finish();
	}
	
	public void confirm(View v){
		this.finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.backFinishBtn:
				back(v);
				break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		qmcActivityManager.removeActivity(this);
	}

}
