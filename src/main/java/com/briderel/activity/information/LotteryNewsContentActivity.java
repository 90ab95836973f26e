/*
 * Shows one news or forecast item fetched by id. onCreate reads the id and request type from the
 * launching Intent, sets up the header and then asks NewsService for the detail.
 * onNewsDetailLoaded and errorCallBack only post messages to handler, and showContent fills in the
 * title and body text. readIntent runs after setContentView because it already writes the header
 * title, and it runs before requestContent because that request uses the requestType it chooses.
 */
package com.briderel.activity.information;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.briderel.controller.service.NewsService;
import com.briderel.model.NewsQueryBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.LotteryHelper;
import com.umeng.analytics.MobclickAgent;

import callback.ErrorCallback;

import callback.NewsListener;

import java.util.List;

import roboguice.inject.InjectView;

/**
 * 彩票新闻内容类
 *
 */
public class LotteryNewsContentActivity extends QmcBaseActivity implements View.OnClickListener, ErrorCallback, NewsListener {

	@Inject
	private ActivityTracker qmcActivityManager;

	ProgressDialog progressDialog = null;
	
	@InjectView(R.id.backFinishBtn)
	private Button backButton;

	//顶部背景:topSelectBtn、topImageViewUp、topTitleText、topCenterLayout、topCenterTitle、imageTopTexture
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

	@InjectView(R.id.textLotteryNewsContentTitle)
	private TextView titleText;
	@InjectView(R.id.textLotteryNewsContentDate)
	private TextView dateText;

	@Inject
	private NewsService infoNewsService;
	@InjectView(R.id.textContent)
	private TextView contentText;
	
	@Inject
	private LotteryHelper publicMethod;
	
	/**
	 * The id extra from the Intent, passed unchanged to loadNewsDetail; it is null if the extra is
	 * missing.
	 */
	private String newsId;
	
	/**
	 * Default detail type, used when the Intent carries no requestType extra.
	 */
	private String requestType = "newsById";


	
	/** 加载成功 */
    private static final int LOAD_SUCCESS = 0;
    /** 加载失败 */
    private static final int LOAD_ERROR = 1;

	private Handler handler = new LotteryNewsContentHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 声明需要加载的布局
		setContentView(R.layout.information_lottery_news_content);
		
		readIntent();
		initViews();

		// 打开加载框
		progressDialog = CommonUtil.showLoading(LotteryNewsContentActivity.this);
		// 服务监听者，做异步数据处理
		infoNewsService.addListener(this);
		
		// 服务开始加载数据
		requestContent();
		infoNewsService.setErrorListener(this);
		
		qmcActivityManager.pushActivity(this);
	}

	// 读取新闻id和请求类型，并据此设置标题
	private void readIntent(){
		Intent intent = this.getIntent();
		
		newsId = intent.getStringExtra("id");
		// List types are mapped to their detail types: prospectList becomes prospectById and
		// newsList becomes newsById, and each sets its own header title. Any other non-empty value
		// goes to the service as it is, and the header keeps its layout text; a missing or empty
		// extra keeps newsById.
		if (!TextUtils.isEmpty(intent.getStringExtra("requestType"))) {
			requestType = intent.getStringExtra("requestType");
			if ("prospectList".equals(requestType)) {
				requestType = "prospectById";
				topCenterTitle.setText("竞彩前瞻");
			}else if ("newsList".equals(requestType)) {
				requestType = "newsById";
				topCenterTitle.setText("彩票新闻");
			}
		}
	}

	private void initViews() {

		topSelectButton.setVisibility(View.GONE);
		topImageView.setVisibility(View.GONE);
		topTitleText.setVisibility(View.GONE);
		imageTopTexture.setVisibility(View.GONE);

		topCenterLayout.setVisibility(View.VISIBLE);
		topCenterTitle.setVisibility(View.VISIBLE);
		// Replaces the title's layout params with a fixed 99 by 25 dp box centred vertically; any
		// rules the layout gave the title are lost by this replacement.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(publicMethod.dpToPx(99f), publicMethod.dpToPx(25f));
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		topCenterTitle.setLayoutParams(params);
		
		// Lets a long article scroll inside the TextView itself.
		contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
		
		bindClickListeners();
	}

	private void requestContent(){
		// Requests the detail for newsId using the type chosen in readIntent.
		infoNewsService.loadNewsDetail(newsId, requestType);
	}
	/**
	 * Fills only the title and the body; dateText keeps whatever the layout gives it.
	 */
	final void showContent(NewsQueryBean newsQuery){
		titleText.setText(newsQuery.getTitle());
		contentText.setText(newsQuery.getContent());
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
	public void onNewsListLoaded(List<NewsQueryBean> newsQueries, ReturnBean returnBean) {
	}
	@Override
	public void onNewsDetailLoaded(NewsQueryBean newsQuery, ReturnBean returnBean) {
		// The detail bean goes to handler with what set to LOAD_SUCCESS rather than being shown
		// here.
		Message msg = handler.obtainMessage();
        msg.obj = newsQuery;
		msg.what = LOAD_SUCCESS;
        msg.sendToTarget();
	}

	@Override
	public void errorCallBack(String methodName, String errorCode, String errorMessage, String data) {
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
		// Mirrors onCreate by removing the listener and the error listener and dropping this
		// activity from the tracker.
		infoNewsService.removeListener(this);
		infoNewsService.clearErrorListener();
		qmcActivityManager.removeActivity(LotteryNewsContentActivity.this);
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
