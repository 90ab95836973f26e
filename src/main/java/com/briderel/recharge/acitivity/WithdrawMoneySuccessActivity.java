/*
 * Shows the result of a finished withdrawal. The amount withdrawn, the account balance and the
 * withdrawable balance arrive as string extras and are shown with a 元 suffix. One config text is
 * requested from QmcSystemService and matched by withdrawOkCode in onReloadResult. It then passes
 * through SuccessHandler into errorCode_SUCCESS, which puts it in the description view. Both the
 * back button and the return button just finish the activity, and onDestroy removes the listeners
 * registered in onCreate.
 */
package com.briderel.recharge.acitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.inject.Inject;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.controller.service.QmcSystemService;
import com.briderel.model.BaseBean;
import com.briderel.model.ReturnBean;
import com.briderel.recharge.R;
import com.briderel.util.JsonUtils;
import app.error.SuccessHandler;
import app.error.ResultCallback;
import callback.ReloadListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class WithdrawMoneySuccessActivity extends QmcBaseActivity implements
		View.OnClickListener, ResultCallback,  ReloadListener {
	// 标题头
	@BindView(R.id.backFinishBtn)
	protected Button backFinishBtn;
	@BindView(R.id.topImageViewUp)
	protected ImageView topImageViewUp;
	@BindView(R.id.topSelectBtn)
	protected TextView topSelectBtn;
	@BindView(R.id.topTitleText)
	protected TextView topTitleText;
	@BindView(R.id.topCenterLayout)
	protected RelativeLayout topCenterLayout;
	@BindView(R.id.topCenterTitle)
	protected TextView topCenterTitle;

	@BindView(R.id.rebackPersonalCenterBtn)
	protected TextView rebackPersonalCenterBtn;
	@BindView(R.id.rechargeDescription)
	protected TextView rechargeDescription;

	@BindView(R.id.textBalanceSuccessValue)
	protected TextView textBalanceSuccessValue;					//账户余额
	@BindView(R.id.textWithdrawalSuccessValue)
	protected TextView textWithdrawalSuccessValue;				//提现金额
	@BindView(R.id.textDrawBalanceSuccessValue)
	protected TextView textDrawBalanceSuccessValue;				//可提现余额

	private String withdrawalMoney;
	private String balance;
	private String drawBalance;
	@Inject
	private QmcSystemService qmcSystemService;
	@Inject
	private ActivityTracker qmcActivityManager;
	private SuccessHandler presenter = new SuccessHandler(this);
	/**
	 * Code sent with the config request and compared in onReloadResult and errorCode_SUCCESS.
	 */
	private String withdrawOkCode = "WITHDRAW_OK_DESCRIPTION_CODE";
	private String descriptionText = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_withdrawal_success);
		ButterKnife.bind(this);
		// The extras must be read before initViews, which writes them straight into the views.
		readIntentExtras();
		initViews();
		registerSystemKeys();
		qmcActivityManager.pushActivity(this);
	}

	private void registerSystemKeys() {
		qmcSystemService.addListener(this);
		qmcSystemService.startAccountCheck("withdrawOkDes", withdrawOkCode);
	}

	private void initViews() {
		topImageViewUp.setVisibility(View.GONE);
		topSelectBtn.setVisibility(View.GONE);
		topTitleText.setVisibility(View.GONE);
		topCenterLayout.setVisibility(View.VISIBLE);
		topCenterTitle.setVisibility(View.VISIBLE);
		topCenterTitle.setText("提款详情");
		backFinishBtn.setOnClickListener(this);
		backFinishBtn.setOnClickListener(this);
		rebackPersonalCenterBtn.setOnClickListener(this);
		// A missing extra is concatenated as "null", e.g. a missing balance extra shows "null元".
		textWithdrawalSuccessValue.setText(withdrawalMoney+"元");
		textBalanceSuccessValue.setText(balance+"元");
		textDrawBalanceSuccessValue.setText(drawBalance+"元");
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		// All three extras are read as strings, so a caller that puts them as numbers gets null
		// here.
		withdrawalMoney = intent.getStringExtra("withdrawalMoney");
		balance = intent.getStringExtra("balance");
		drawBalance = intent.getStringExtra("drawBalance");
	}

	public void back() {
		finish();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.backFinishBtn) { // 返回事件
			back();
		} else if (id == R.id.rebackPersonalCenterBtn) {
			back();
		}

	}

	@Override
	protected void onResume(){
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause(){
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		qmcSystemService.removeListener(this);
		qmcActivityManager.removeActivity(this);
	}

	@Override
	public Context getContext() {
		return null;
	}

	@Override
	public void errorCode_SUCCESS(BaseBean obj, String code) {
		try {
			if (withdrawOkCode.equals(code)) {
				String tempStr = JsonUtils.extractString("value", ((ReturnBean) obj).getResult());
				// An empty value leaves the description as the layout has it. Otherwise the text
				// is set and a runnable is posted to the view, so it runs after this callback
				// returns.
				if (!TextUtils.isEmpty(tempStr)) {
					rechargeDescription.setText(tempStr);
					rechargeDescription.post(new RechargeDescriptionLayoutRunnable(this));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void errorCode_ERROR(String type, String code, String errorMsg, String bugId) {

	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> obj, String code) {

	}

	@Override
	public void onReloadStart() {

	}

	@Override
	public void onReloadResult(ReturnBean obj, String s) {
		// Ignores codes other than withdrawOkCode and hands the result to the SuccessHandler
		// created with this activity as its callback.
		if (withdrawOkCode.equals(s)) {
			presenter.sendSingle(obj, s, "single");
		}
	}
}
