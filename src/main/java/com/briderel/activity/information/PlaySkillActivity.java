/*
 * Shows a list of lottery types for play tips, built locally from LotteryManager without any
 * network request. onCreate loads the layout, hides the unused header widgets, binds the list
 * adapter and the back button, and registers the activity with the tracker. onDestroy undoes that
 * registration.
 */
package com.briderel.activity.information;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.adapter.PlaySkillAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.constants.LotteryManager;
import com.briderel.util.LotteryHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * 玩法技巧列表类
 *
 */
public class PlaySkillActivity extends QmcBaseActivity implements View.OnClickListener {

    @Inject
    private ActivityTracker qmcActivityManager;

	@InjectView(R.id.backFinishBtn)
	private Button backButton;

	//顶部：topSelectBtn、topImageViewUp、topTitleText、topCenterLayout、topCenterTitle、imageTopTexture
	@InjectView(R.id.topSelectBtn)
	private TextView      topSelectButton;
	@InjectView(R.id.topImageViewUp)
	private ImageView topImageView;
	@InjectView(R.id.topTitleText)
	private TextView       topTitleText;
	@InjectView(R.id.topCenterLayout)
	private RelativeLayout topCenterLayout;
	@InjectView(R.id.topCenterTitle)
	private TextView       topCenterTitle;
	@InjectView(R.id.imageTopTexture)
	private ImageView imageTopTexture;

	@InjectView(R.id.playSkillList)
	private ListView playSkillListView;
    
    @Inject
    private LotteryManager lotteryManager;
    @Inject
    private LotteryHelper publlicMethod;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 声明需要加载的布局
		setContentView(R.layout.information_play_skill);

		initViews();
		
		qmcActivityManager.pushActivity(this);
	}

	/**
	 *方法注释
	 *此方法用于 ：
	 * 1.初始化Ui
	 * 2.初始化控件内容
	 */
	private void initViews() {

		// The header keeps only its centre layout and title; the other header widgets are hidden.
		topSelectButton.setVisibility(View.GONE);
		topImageView.setVisibility(View.GONE);
		topTitleText.setVisibility(View.GONE);
		imageTopTexture.setVisibility(View.GONE);

		topCenterLayout.setVisibility(View.VISIBLE);
		topCenterTitle.setText("玩法技巧");
		
		setupAdapter();
		// 绑定单击事件
		bindClickListeners();
	}

	/**
	 *方法注释
	 *此方法用于 ：
	 * 1.初始化列表适配器
	 */
	private void setupAdapter() {
		
		// Arrays.asList wraps hallLotnoCodes without copying, so the adapter sees a fixed-size
		// list of the codes in the array's order.
		List<String> lotNoList = Arrays.asList(lotteryManager.hallLotnoCodes);;
		// The adapter receives lotteryManager together with the codes.
		PlaySkillAdapter playSkillAdapter = new PlaySkillAdapter(PlaySkillActivity.this, lotNoList, lotteryManager);
		playSkillListView.setAdapter(playSkillAdapter);
	}

	/**
	 *方法注释
	 *此方法用于 ：
	 * 1.绑定单击事件
	 */
	private void bindClickListeners() {
		backButton.setOnClickListener(this);
	}

	/**
	 *方法注释
	 *此方法用于 ：
	 * 1.界面跳转管理
	 */
	public void back(){
		finish();
	}

	@Override
	public void onClick(View v) {
		// Only the back button is bound to this listener, so other ids fall through without
		// effect.
		switch (v.getId()) {
			// 返回功能区按钮
			case R.id.backFinishBtn:
				back();
				break;
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Umeng analytics session tracking, paired with the call in onPause.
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
		// Drops this activity from the tracker it joined in onCreate.
		qmcActivityManager.removeActivity(PlaySkillActivity.this);
	}
}
