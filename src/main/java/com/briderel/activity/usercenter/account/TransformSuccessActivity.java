/*
 * Confirms a finished bonus transfer. It shows the amount passed in the intent and fills a banner
 * from marketing entries fetched through the market service. onMarketsLoaded forwards the list
 * tagged for this screen to the success handler built with this activity, and the list callback
 * then draws the banner. Each way out finishes with a result code: RESULT_CANCELED from the
 * personal-center button and RESULT_OK from the other buttons and the back key, so the caller can
 * tell which exit was taken.
 */
package com.briderel.activity.usercenter.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.controller.service.MarketService;
import com.briderel.model.BaseBean;
import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;
import com.squareup.picasso.Picasso;

import app.error.ResultCallback;
import app.error.SuccessHandler;
import callback.MarketListener;

import java.util.List;

import roboguice.inject.InjectView;

/**
 * 奖金转入成功界面
 * 
 */
@SuppressWarnings("deprecation")
public class TransformSuccessActivity extends QmcBaseActivity implements
		View.OnClickListener, ResultCallback, MarketListener {

	@InjectView(R.id.backFinishBtn)
	private Button backButton;
	@InjectView(R.id.topImageViewUp)
	private ImageView topImageView;
	@InjectView(R.id.topSelectBtn)
	private TextView topSelectButton;
	@InjectView(R.id.topTitleText)
	private TextView topTitleText;
	@InjectView(R.id.btn_turnPersonalCenter)
	private TextView personalCenterButton;
	@InjectView(R.id.btn_turnBack)
	private TextView backHomeButton;
	@InjectView(R.id.currentBonusShow)
	private TextView currentBonusText;
	@InjectView(R.id.marketImageMid)
	private ImageView marketImageView;
	@InjectView(R.id.marketTextMid)
	private TextView marketTextView;
	private String gains;
	/**
	 * When true, only the personal-center button's label changes; that button still returns
	 * RESULT_CANCELED.
	 */
	private boolean actionTurn = false;
	@Inject
	private MarketService marketingService;
	@Inject
	private ActivityTracker qmcActivityManager;

	private SuccessHandler requestHandler = new SuccessHandler(this);
	/**
	 * Tag used to pick this screen's answer out of the market service callbacks.
	 */
	private String requestTag = "successActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Exceptions during setup are printed and not rethrown; because pushActivity runs last, it
		// is skipped when an earlier step throws.
		try {
			setContentView(R.layout.transform_success_layout);
			initViews();// 初始化界面
			requestMarketing();
			qmcActivityManager.pushActivity(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void requestMarketing() {
		// The listener is added before loadMarkets so the answer is not missed.
		marketingService.addListener(this);
		marketingService.loadMarkets(requestTag, "9");
	}

	private void initViews() {
		topImageView.setVisibility(View.GONE);
		topSelectButton.setVisibility(View.GONE);
		topTitleText.setText("奖金增值");
		bindClickListeners();// 绑定点击事件
		readIntentExtras();// 获取上个界面传递过来的参数
	}

	/**
   * 获取上个界面传递过来的参数
   */
	private void readIntentExtras() {
		Intent intent = getIntent();
		gains = intent.getStringExtra("gains");
		actionTurn = intent.getBooleanExtra("actionTurn", false);
		currentBonusText.setText(gains + "元");
		// Only the label is swapped here; the click handling of the button stays the same.
		if (actionTurn) {
			personalCenterButton.setText("回到首页");
		}
	}

	/**
	 * 绑定点击事件
	 * 
	 */
	private void bindClickListeners() {
		backButton.setOnClickListener(this);
		personalCenterButton.setOnClickListener(this);
		backHomeButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.backFinishBtn:
				setResult(RESULT_OK);
				finish();
				break;
			case R.id.btn_turnPersonalCenter:
				// The only exit that returns RESULT_CANCELED.
				setResult(RESULT_CANCELED);
				finish();
				break;
			case R.id.btn_turnBack:
				setResult(RESULT_OK);
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes with RESULT_OK, like the back button; the method returns false for
		// every key, so the event is reported as not handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_OK);
			finish();
		}
		return false;
	}


	@Override
	public void errorCode_SUCCESS(BaseBean bean, String data) {
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> beans, String data) {

		// Raw cast: the entries delivered as base beans are treated as market entries.
		showMarketBanner((List) beans);

	}

	/**
	 * Only entries with position "1" count. Type "0" sets the text, type "1" sets the image when
	 * its URL is non-empty, and type "2" sets both. The views are shared, so a later matching
	 * entry overwrites an earlier one; with no match, the views keep their layout visibility.
	 */
	private void showMarketBanner(List<MarketBean> beans) {
		if(null != beans){

			for(MarketBean bean : beans){
				if(null != bean && "1".equals(bean.getPosition())){
					if("0".equals(bean.getType())){
						// The content is rendered as HTML markup in the text view.
						marketTextView.setText(Html.fromHtml(bean.getContent()));
						marketTextView.setVisibility(View.VISIBLE);

					} else if("1".equals(bean.getType())){
						if(!TextUtils.isEmpty(bean.getUrl())){
							// Picasso fetches the image asynchronously and sets it into the view
							// when loaded.
							Picasso.with(this).load(bean.getUrl()).into(marketImageView);
							marketImageView.setVisibility(View.VISIBLE);

						}

					} else if("2".equals(bean.getType())){
						marketTextView.setText(Html.fromHtml(bean.getContent()));
						marketTextView.setVisibility(View.VISIBLE);

						if(!TextUtils.isEmpty(bean.getUrl())){
							Picasso.with(this).load(bean.getUrl()).into(marketImageView);
							marketImageView.setVisibility(View.VISIBLE);

						}
					}
				}
			}
		}
	}

	@Override
	public void errorCode_ERROR(String errorCode, String error,
			String myRequestTag, String url) {
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void onMarketsLoaded(List<MarketBean> dataBean, String data) {
		// Only this screen's tag is forwarded, with an empty data string.
		if (requestTag.equals(data)) {
			requestHandler.sendList(dataBean, "", "list");
		}
	}

	@Override
	public void onMarketError(ReturnBean bean, String data) {

	}
}
