/*
 * Shows a logged-in user's bonus and withdrawable cash, checks a typed investment amount, and
 * submits it to convert cash into a bonus. Startup registers callbacks on the two injected
 * services, then asks for a scrolling promo message and the user's balances. If the user is not
 * logged in, the login screen is opened first. Service replies return tagged with a request
 * string, pass through presenter, and are routed to the view by that tag. The submit runs in
 * TransformTask, and onActivityResult decides after the success and login screens whether to
 * reload balances or close.
 */
package com.briderel.activity.usercenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.usercenter.account.TransformDetailActivity;
import com.briderel.activity.usercenter.account.TransformSuccessActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.component.ScrollTextViewLayout;
import com.briderel.controller.service.CommonDataService;
import com.briderel.controller.service.MarketService;
import com.briderel.model.BaseBean;
import com.briderel.model.CurrentMoneyBean;
import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.EventTracker;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.NetworkUtils;
import com.briderel.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.toast.ToastUtil;
import callback.ErrorCallback;
import callback.MarketListener;
import callback.PairResultListener;
import http.LotteryApi;

import java.util.List;

import roboguice.inject.InjectView;

public class BonusIncreasedActivity extends QmcBaseActivity implements View.OnClickListener,
		ResultCallback, MarketListener, PairResultListener, ErrorCallback {

	@InjectView(R.id.backFinishBtn)
	private Button backFinishButton;

	@Inject
	private CommonDataService bonusIncreasedService;

	@InjectView(R.id.topImageViewUp)
	private ImageView topImageView;

	@InjectView(R.id.topSelectBtn)
	private TextView topSelectText;

	@InjectView(R.id.topTitleText)
	private TextView topTitleText;

	@InjectView(R.id.topCenterLayout)
	private RelativeLayout topCenterLayout;

	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;

	@InjectView(R.id.messageShowText)
	private ScrollTextViewLayout messageShowLayout;

	@Inject
	LotteryApi httpCommonInterfance;

	// 当前奖金
	@InjectView(R.id.holdBonusShow)
	private TextView holdBonusText;

	// 可提现余额
	@InjectView(R.id.holdCashShow)
	private TextView holdCashText;

	// 增值金额
	@InjectView(R.id.investment)
	EditText investmentInput;

	// 底部提示
	@InjectView(R.id.bonusMessageShow)
	TextView bonusMessageText;

	@InjectView(R.id.btn_transform)
	private TextView transformButton;

	@Inject
	private MarketService marketingService;

	@InjectView(R.id.text_right)
	private TextView rightText;

	@InjectView(R.id.imgClearBonusIncreaseAmount)
	ImageView clearAmountImage;

	/**
	 * Set only in loadCurrentMoney, so it stays null until a logged-in load has run; TransformTask
	 * and openTransformDetail send it as-is.
	 */
	private String userNo;

	@Inject
	private LotteryHelper publicMethod;

	@Inject
	private ActivityTracker qmcActivityManager;

	@Inject
	protected FeedbackHandler qmcErrorHandler;

	private BaseBean baseBean;

	private CurrentMoneyBean currentMoneyBean;

	@Inject
	private UserUtils userUtils;

	/**
	 * Read from the launching intent and passed on to TransformSuccessActivity.
	 */
	private boolean actionTurn;

	private SuccessHandler presenter = new SuccessHandler(this);
	/**
	 * Request tags: each callback compares its tag string against these to tell the marketing
	 * reply from the balance reply.
	 */
	private String bonusCenterTag = "bonusIncreasedCenter";
	private String moneyRequestTag = "moneyRequest";

	private String pendingText = "";
	String formattedAmount = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.bonus_increased_activity_layout);
		qmcActivityManager.pushActivity(this);
		marketingService.addListener(this);
		bonusIncreasedService.addListener(this);
		// The listeners are added before requestMarketingInfo and checkLoginAndLoad start
		// requests, so no reply arrives before this activity is listening.
		bonusIncreasedService.setErrorListener(this);

		readActionTurn();
		// Views are set up before the requests because the replies write into them.
		initViews();
		requestMarketingInfo();
		checkLoginAndLoad();
	}

	private void readActionTurn() {
		actionTurn = getIntent().getBooleanExtra("actionTurn", false);
	}

	private void checkLoginAndLoad() {
		if (!userUtils.isLoggedIn()) {
			// Request code 1001 comes back in onActivityResult, which loads balances on success
			// and closes this screen on cancel.
			startActivityForResult(new Intent(this, NewUserLoginByPhoneCodeActivity.class), 1001);
		} else {
			loadCurrentMoney();
		}
	}

	private void loadCurrentMoney() {

		userNo = userUtils.getUserBean().getUserno();
		// The dialog is stored in the field so that showCurrentMoney or the error handler can
		// dismiss it later.
		progressDialog = CommonUtil.showProgressDialog(this);
		bonusIncreasedService.requestData(moneyRequestTag, userNo);
	}

	private void requestMarketingInfo() {

		marketingService.loadMarketDetail(bonusCenterTag, "5");
	}

	protected ProgressDialog progressDialog;

	private void initViews() {

		topImageView.setVisibility(View.GONE);
		topCenterLayout.setVisibility(View.VISIBLE);
		topCenterTitle.setVisibility(View.VISIBLE);
		topTitleText.setVisibility(View.GONE);
		topCenterTitle.setText("奖金增值");
		topSelectText.setText("明细");
		setListeners();
	}

	private void setListeners() {

		backFinishButton.setOnClickListener(this);
		transformButton.setOnClickListener(this);
		topSelectText.setOnClickListener(this);
		clearAmountImage.setOnClickListener(this);
		investmentInput.addTextChangedListener(new BonusAmountWatcher(this));
	}

	// 按投入金额分档计算增值后的金额
	void calculateAmount(int investment) {
		double bonusAmount = 0d;
		if (investment >= 100 && investment <= 999) {
			bonusAmount = investment * 100.3;
		} else if (investment >= 1000 && investment <= 4999) {
			bonusAmount = investment * 100.4;
		} else if (investment >= 5000) {
			bonusAmount = investment * 100.5;
		}
		formattedAmount = LotteryHelper.formatMoney2Decimal((int) bonusAmount / 100.0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.backFinishBtn:
				this.finish();
				break;
			case R.id.topSelectBtn:
				openTransformDetail();
				break;
			case R.id.imgClearBonusIncreaseAmount:
				investmentInput.setText("");
				bonusMessageText.setText("每一笔增值就离梦想更近一步");
				break;
			case R.id.btn_transform:
				submitTransform();
				break;
			default:
				break;
		}
	}

	private void submitTransform() {
		// Checks run in order: an empty field, then less than 100, then more than the cash shown,
		// then no network. Only input that passes every check shows the dialog and starts the
		// task.
		if (TextUtils.isEmpty(investmentInput.getText().toString())) {

			ToastUtil.showToastMessage(this, "请输入金额！");

		} else if (Integer.valueOf(investmentInput.getText().toString()) < 100) {

			ToastUtil.showToastMessage(this, "输入金额不得少于100元！");

		} else if (Double.valueOf(investmentInput.getText().toString()) > Double
				.valueOf(holdCashText.getText().toString())) {

			ToastUtil.showToastMessage(this, "现金余额不足！");

		} else if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtil.showToastMessage(this, "网络不可用");
		} else {

			progressDialog = CommonUtil.showProgressDialog(this);
			new TransformTask().execute("");

		}
	}

	class TransformTask extends AsyncTask<String, Void, ReturnBean> {

		@Override
		protected ReturnBean doInBackground(String... params) {

			String strReturn = httpCommonInterfance.addPrize(userNo,
					investmentInput.getText().toString(), formattedAmount);

			// A null or empty reply becomes an empty ReturnBean instead of null, so onPostExecute
			// can read its error code without a null check.
			if (strReturn != null && !"".equals(strReturn)) {
				return JsonUtils.parseObject(strReturn, ReturnBean.class);
			} else {
				return new ReturnBean();
			}
		}

		@Override
		protected void onPostExecute(ReturnBean returnBean) {
			super.onPostExecute(returnBean);
			// The dialog is dismissed for every code. Codes other than the three handled below
			// have no further effect.
			CommonUtil.dismissDialog(progressDialog);
			if ("0000".equals(returnBean.getErrorCode())) {

				// On code 0000 the result holds the updated money data, and only its incomeAmt is
				// passed on as "gains".
				CurrentMoneyBean currentMoneyBean = JsonUtils.parseObject(returnBean.getResult().toString(),
						CurrentMoneyBean.class);

				String incomeAmt = currentMoneyBean.getIncomeAmt();

				Intent intent = new Intent(getApplicationContext(), TransformSuccessActivity.class);

				intent.putExtra("gains", incomeAmt);
				intent.putExtra("actionTurn", actionTurn);

				// Request code 101 is handled in onActivityResult: OK resets the form and reloads,
				// cancel closes this screen too.
				startActivityForResult(intent, 101);

				EventTracker.onEvent(BonusIncreasedActivity.this, "LJ_chengg");

			} else if ("9999".equals(returnBean.getErrorCode())) {
				ToastUtil.showToast(BonusIncreasedActivity.this, "请求异常");

			} else if ("1005".equals(returnBean.getErrorCode())) {
				// Code 1005 is passed to CommonUtil.handleNativeAction together with the server
				// message.
				CommonUtil.handleNativeAction(BonusIncreasedActivity.this,
						returnBean.getErrorCode(), returnBean.getMessage());
			}

		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {

			// After a successful conversion the input and hint are reset and balances fetched
			// again, because the cash shown was used for the previous check.
			if (requestCode == 101) {

				investmentInput.setText("");
				bonusMessageText.setText("每一笔增值就离梦想更近一步");

				loadCurrentMoney();

			} else if (requestCode == 1001) {

				loadCurrentMoney();
			}
		} else if (resultCode == RESULT_CANCELED) {

			if (requestCode == 101) {
				// Reports RESULT_OK to the caller while closing, even though the success screen
				// was cancelled.
				setResult(RESULT_OK);
				finish();
			} else if (requestCode == 1001) {
				// The user backed out of login, and this screen has nothing to show without a
				// user, so it closes.
				finish();
			}
		}
	}

	private void openTransformDetail() {
		Intent intent = new Intent(getApplicationContext(), TransformDetailActivity.class);
		// Sends the bonus label as displayed, including its "元彩金" suffix.
		intent.putExtra("currentBonus", holdBonusText.getText().toString());
		intent.putExtra("userNo", userNo);
		startActivity(intent);
	}

	// 市场数据
	@Override
	public void onMarketsLoaded(List<MarketBean> markets, String obj) {

	}

	@Override
	public void onMarketError(ReturnBean returnBean, String obj) {

		// Only marketing errors for this screen's tag are forwarded; presenter was built with this
		// activity as its ResultCallback.
		if(bonusCenterTag.equals(obj)){
			presenter.sendSingle(returnBean, obj, "single");
		}
	}

	@Override
	public void onPrimaryResult(ReturnBean returnBean, String obj) {
		// Only the balance request is forwarded. Replies for other tags on the shared service are
		// ignored.
		if (moneyRequestTag.equals(obj)) {
			presenter.sendSingle(returnBean, obj, "single");
		}
	}

	@Override
	public void onSecondaryResult(ReturnBean returnBean, String obj) {

	}

	@Override
	public void errorCallBack(String errorCode, String errorMsg, String path, String obj) {

		// The error handler gets the current progress dialog and context on every call, because
		// the dialog field is replaced on each new request.
		qmcErrorHandler.setProgressDialog(progressDialog);
		qmcErrorHandler.setContext(this);
		qmcErrorHandler.sendCommand(errorCode, errorMsg, path, obj);
	}

	@Override
	public void errorCode_SUCCESS(BaseBean returnBeanList, String objMsg) {
		try {
			if (bonusCenterTag.equals(objMsg)) {

				// Marketing replies fill the scrolling message strip.
				publicMethod.showScrollMessages(returnBeanList, messageShowLayout);
			} else if (moneyRequestTag.equals(objMsg)) {

				String result = ((ReturnBean) returnBeanList).getResult().toString();
				currentMoneyBean = JsonUtils.parseObject(result, CurrentMoneyBean.class);

				showCurrentMoney(currentMoneyBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A parse failure on the balance reply still calls showCurrentMoney, so the dialog
			// closes and the old figures stay.
			if (moneyRequestTag.equals(objMsg)) {
				showCurrentMoney(null);
			}
		}

	}

	private void showCurrentMoney(CurrentMoneyBean bean) {

		// Dismisses first so the dialog also closes when the bean is null.
		CommonUtil.dismissDialog(progressDialog);
		if (bean != null) {
			holdBonusText.setText(bean.getTotalIncomeAmt() + "元彩金");
			holdCashText.setText(bean.getDrawBalance());
		}
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> returnBeanList, String objMsg) {

	}

	@Override
	public void errorCode_ERROR(String errorCode, String errorMsg, String path, String obj) {

	}

	@Override
	public Context getContext() {

		// Gives callers of this callback interface the activity as its context.
		return this;
	}
}
