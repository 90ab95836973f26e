/*
 * Shows the full text of one play tip fetched by id. onCreate reads lotName, id and lotNo from the
 * launching Intent, builds the header title from lotNo, registers with SkillService and requests
 * the detail. onSkillDetailLoaded and errorCallBack post messages to handler, and showContent
 * fills in the title, body and update time. Unlike the list page, this class never calls
 * setErrorListener, and onDestroy removes only the listener and the tracker entry.
 */
package com.briderel.activity.information;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.controller.service.SkillService;
import com.briderel.model.ReturnBean;
import com.briderel.model.SkillQueryBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.LotteryHelper;
import com.umeng.analytics.MobclickAgent;

import callback.ErrorCallback;

import callback.SkillListener;

import java.util.List;

import roboguice.inject.InjectView;

/**
 * 玩法技巧内容页面
 *
 */
public class PlaySkillLotteryContentActivity extends QmcBaseActivity implements View.OnClickListener, ErrorCallback, SkillListener {

	@Inject
	private ActivityTracker qmcActivityManager;

	ProgressDialog progressDialog = null;

	@InjectView(R.id.backFinishBtn)
	private Button backButton;

	//顶部背景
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

	@InjectView(R.id.textPlaySkillLotteryContentTitle)
	private TextView titleText;
	@InjectView(R.id.textPlaySkillLotteryContentDate)
	private TextView dateText;

	@Inject
	private SkillService infoSkillService;
	@InjectView(R.id.textContent)
	private TextView contentText;

	@Inject
	private LotteryHelper publicMethod;

	private String lotName;
	private String skillId;
	private String lotNo;

	/** 加载成功 */
	private static final int LOAD_SUCCESS = 0;
	/** 加载失败 */
	private static final int LOAD_ERROR = 1;

	private Handler handler = new PlaySkillLotteryContentHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 声明需要加载的布局
		setContentView(R.layout.information_play_skill_lottery_content);

		// readIntent must come before initViews, because the title depends on lotNo and lotName.
		readIntent();
		initViews();

		// 打开加载框
		progressDialog = CommonUtil.showLoading(PlaySkillLotteryContentActivity.this);
		// 服务监听者，做异步数据处理
		infoSkillService.addListener(this);

		// 服务开始加载数据
		requestContent();

		qmcActivityManager.pushActivity(this);
	}
	
	// 读取彩种名称、技巧id和彩种代码
	private void readIntent(){
		Intent intent = this.getIntent();
		
		lotName = intent.getStringExtra("lotName");
		// The id extra, sent unchanged to loadSkillDetail.
		skillId = intent.getStringExtra("id");
		lotNo = intent.getStringExtra("lotNo");
	}

	private void initViews() {

		topSelectButton.setVisibility(View.GONE);
		topImageView.setVisibility(View.GONE);
		topTitleText.setVisibility(View.GONE);
		imageTopTexture.setVisibility(View.GONE);

		topCenterLayout.setVisibility(View.VISIBLE);
		topCenterTitle.setVisibility(View.VISIBLE);
		// lotNo must be non-null here, since equals is called on it. The four short codes get
		// fixed titles, and any other code uses lotName followed by the same tips suffix.
		if(lotNo.equals("11x5")){
			topCenterTitle.setText("11选5玩法技巧");
		}else if(lotNo.equals("k3")){
			topCenterTitle.setText("快三玩法技巧");
		}else if(lotNo.equals("kl10")){
			topCenterTitle.setText("快乐十分玩法技巧");
		}else if(lotNo.equals("ssc")){
			topCenterTitle.setText("时时彩玩法技巧");
		}else{
			topCenterTitle.setText(lotName + "玩法技巧");
		}

		// Lets a long tip scroll inside the TextView itself.
		contentText.setMovementMethod(ScrollingMovementMethod.getInstance());

		bindClickListeners();
	}

	private void requestContent(){
		// Requests the detail for the id read from the Intent.
		infoSkillService.loadSkillDetail(skillId);
	}
	/**
	 * Fills in the title and body, and puts the bean's update time into dateText.
	 */
	final void showContent(SkillQueryBean skillDetail){

		titleText.setText(skillDetail.getTitle());
		contentText.setText(skillDetail.getContent());
		dateText.setText(skillDetail.getUpdateTime());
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
		switch (v.getId()) {
		// 返回功能区按钮
		case R.id.backFinishBtn:
			back();
			break;
		}
	}

	/**
	 * List results are not used on this page.
	 */
	@Override
	public void onSkillListLoaded(List<SkillQueryBean> skillQueries, ReturnBean returnBean, String tag) {
	}
	@Override
	public void onSkillDetailLoaded(SkillQueryBean skillDetail, ReturnBean returnBean) {
		// The detail bean goes to handler with what set to LOAD_SUCCESS rather than being shown
		// here.
		Message msg = handler.obtainMessage();
		msg.obj = skillDetail;
		msg.what = LOAD_SUCCESS;
		msg.sendToTarget();
	}
	@Override
	public void errorCallBack(String type, String errorCode, String errorMessage, String tag) {
		// Only errorMessage is kept, under the key message in the message data.
		Message msg = handler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putString("message", errorMessage);
		msg.setData(bundle);
		msg.what = LOAD_ERROR;
		msg.sendToTarget();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the service listener added in onCreate and drops this activity from the tracker.
		infoSkillService.removeListener(this);
		qmcActivityManager.removeActivity(PlaySkillLotteryContentActivity.this);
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
}
