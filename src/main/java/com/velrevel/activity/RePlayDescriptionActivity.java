/*
 * Shows a web page named by the "linkUrl" intent extra under a fixed title, with the top-right
 * controls hidden and the back button closing the screen. onCreate must read the extra and create
 * the preferences helper before loading, because loading appends common parameters using both. The
 * web view and the final link are package-visible so PlayDescriptionWebClient can reload them for
 * its offline handling.
 */
package com.velrevel.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.device.SharedPrefsHelper;
import app.util2.RecommendUtil;
import app.util2.ResourceHelper;

/**
 * 以网页形式展示荐单攻略的页面
 */
public class RePlayDescriptionActivity extends ReBaseActivity implements View.OnClickListener {

	private Button backButton;
	private Button topSelectButton;
	private ImageView topImageView;
	private TextView titleView;
	WebView webView;
	/**
	 * Replaced first by the intent extra and then by the parameter-extended link; the web client
	 * builds its nonet=false reload from this final value.
	 */
	String linkUrl = "";
	private SharedPrefsHelper sessionManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceHelper.getInstance(this).getLayoutResId("recommend_main_activity_layout"));
		// 初始化控件
		initViews();
		// 获取跳转的intent
		readIntentExtras();
		sessionManager = SharedPrefsHelper.getInstance().init(this);
		// 加载页面
		loadDescriptionPage();
	}

	private void initViews() {
		backButton = (Button) findViewById(ResourceHelper.getInstance(this).getIdResId("backFinishBtn"));
		topSelectButton = (Button) findViewById(ResourceHelper.getInstance(this).getIdResId("topSelectBtn"));
		topImageView = (ImageView) findViewById(ResourceHelper.getInstance(this).getIdResId("topImageViewUp"));
		titleView = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("topCenterTitle"));
		webView = (WebView) findViewById(ResourceHelper.getInstance(this).getIdResId("webviewPlayDescription"));
	}

	private void readIntentExtras() {
		linkUrl = getIntent().getStringExtra("linkUrl");
	}

	private void loadDescriptionPage() {
		RecommendUtil.logDebug("linkUrl", linkUrl);
		// 右上角按钮不可见
		topSelectButton.setVisibility(View.GONE);
		topImageView.setVisibility(View.GONE);

		// 设置标题
		titleView.setText("荐单攻略");

		// 加载页面
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// JavaScript must stay enabled for the web client's javascript:nonet call to run.
		webView.getSettings().setJavaScriptEnabled(true);

		linkUrl = RecommendUtil.appendCommonParams(linkUrl,sessionManager,this,true);
		webView.loadUrl(linkUrl);
		webView.setWebViewClient(new PlayDescriptionWebClient(this));

		bindListeners();
	}
	private void bindListeners() {
		backButton.setOnClickListener(this);
	}

	public void back() {
		finish();
	}

	@Override
	public void onClick(View v) {
		// The id is looked up by name again and compared, so only the back button ends the
		// activity.
		if (v.getId() == ResourceHelper.getInstance(this).getIdResId("backFinishBtn")) {
			back();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
