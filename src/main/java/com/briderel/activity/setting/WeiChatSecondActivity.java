/*
 * Shows how to follow the account: a centred title, a back button that finishes the screen, and a
 * picture whose long press is handled by WeiChatSecondLongClickListener. The activity is
 * registered with ActivityTracker in onCreate and removed in onDestroy.
 */
package com.briderel.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.ActivityTracker;

import roboguice.inject.InjectView;

/**
 * 关注方式
 *
 */
public class WeiChatSecondActivity extends QmcBaseActivity implements View.OnClickListener {
	
	// 返回键
	@InjectView(R.id.backFinishBtn)
	private Button backButton;
	
	//上拉图标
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
	
	/**
	 * Package-private; SaveQrCodeListener reaches this view through its parent listener's activity
	 * and reads its drawing cache when saving the picture.
	 */
	@InjectView(R.id.imageView_weiChat)
	ImageView weiChatImage;

	private WeiChatFirstActivity firstActivity;

	@Inject
	private ActivityTracker qmcActivityManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
        setContentView(R.layout.setting_weichat_second);
        
        initViews();
        
        //添加至activity管理容器中
        qmcActivityManager.pushActivity(this);
	}
	
	/**
	 * 初始化页面
	 */
	private void initViews(){
		// 初始化title
		topImageUp.setVisibility(View.GONE);

		topCenterLayout.setVisibility(View.VISIBLE);
		topCenterTitle.setVisibility(View.VISIBLE);
		topTitleText.setVisibility(View.GONE);

		topCenterTitle.setText("如何关注我们");
		topSelectButton.setBackgroundResource(com.briderel.R.drawable.buy_lottery_help);
		topSelectButton.setVisibility(View.GONE);
		
		setListeners();
		
        // The listener gets this activity, whose weiChatImage is what a later save dialog writes
        // to disk.
        weiChatImage.setOnLongClickListener(new WeiChatSecondLongClickListener(this));
	}
	
	private void setListeners(){
		backButton.setOnClickListener(this);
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
		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		qmcActivityManager.removeActivity(this);
	}

}
