/*
 * Shows the WeChat public account page: a title bar, a picture whose long press is handled by
 * WeiChatFirstLongClickListener, and two entry points that open WeiChatSecondActivity. The back
 * button finishes the screen. The activity is added to ActivityTracker in onCreate and removed in
 * onDestroy.
 */
package com.briderel.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.ActivityTracker;

import roboguice.inject.InjectView;

/**
 * 微信平台center
 */
public class WeiChatFirstActivity extends QmcBaseActivity implements View.OnClickListener {

	// 返回键
	@InjectView(R.id.backFinishBtn)
	private Button backButton;

	// 上拉图标
	@InjectView(R.id.topImageViewUp)
	private ImageView topImageUp;

	// title
	@InjectView(R.id.topTitleText)
	private TextView topTitleText;

	// title
	@InjectView(R.id.topCenterLayout)
	private RelativeLayout topCenterLayout;

	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;

	// 右边选择按钮
	@InjectView(R.id.topSelectBtn)
	private TextView topSelectButton;

	@InjectView(R.id.topSelectImg)
	private ImageView topSelectImg;

	@InjectView(R.id.linearLayout_focus)
	private LinearLayout focusLayout;

	/**
	 * Package-private rather than private, so classes in this package can read it.
	 */
	@InjectView(R.id.imageView_weiChat)
	ImageView weiChatImage;

	@Inject
	private ActivityTracker qmcActivityManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.setting_weichat_first);

		initViews();

		//添加至activity管理容器中
		qmcActivityManager.pushActivity(this);
	}

	/**
	 * 初始化页面
	 */
	private void initViews() {
		// 初始化title
		topImageUp.setVisibility(View.GONE);

		topCenterLayout.setVisibility(View.VISIBLE);
		topCenterTitle.setVisibility(View.VISIBLE);
		topTitleText.setVisibility(View.GONE);

		topCenterTitle.setText("微信公众号");
		topSelectButton.setVisibility(View.GONE);
		// The right-hand slot shows an image instead of the hidden text button; clicking it opens
		// WeiChatSecondActivity.
		topSelectImg.setVisibility(View.VISIBLE);

		setListeners();

		// The long-click listener receives this activity rather than the view.
		weiChatImage.setOnLongClickListener(new WeiChatFirstLongClickListener(this));
	}

	private void setListeners() {
		backButton.setOnClickListener(this);
		topSelectImg.setOnClickListener(this);
		focusLayout.setOnClickListener(this);
	}

	/**
	 * 结束该activity
	 */
	public void back() {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backFinishBtn:
			back();
			break;
		case R.id.topSelectImg:
			startActivity(new Intent(WeiChatFirstActivity.this, WeiChatSecondActivity.class));
			break;
		// The focus layout and the top image both lead to the same screen.
		case R.id.linearLayout_focus:
			startActivity(new Intent(WeiChatFirstActivity.this, WeiChatSecondActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing the activity from the tracker pairs with pushActivity in onCreate.
		qmcActivityManager.removeActivity(this);
	}

}
