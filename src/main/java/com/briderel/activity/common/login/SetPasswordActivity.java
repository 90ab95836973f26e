/*
 * Lets a user who arrives with a phone number and verification code choose and confirm a password,
 * then registers them with that account. When the input passes validation, RegisterTask sends
 * phone, code and password through mergeByPhone off the main thread. On error code "0000" it saves
 * the returned user, stores login preferences and closes every activity registered as pending,
 * this screen included. Separately, unless marketing is hidden, it requests marketing entries for
 * its request tag and shows them as HTML text or remote images in a middle and a bottom slot. The
 * activity is registered with ActivityTracker in onCreate and removed in onDestroy.
 */
package com.briderel.activity.common.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.constants.AppConfig;
import com.briderel.controller.service.MarketService;
import com.briderel.model.BaseBean;
import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.EventTracker;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.UserUtils;
import com.briderel.util.ValidationUtils;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import http.LotteryApi;
import callback.ErrorCallback;
import callback.MarketListener;
import storage.PreferenceStore;
import app.toast.ToastUtil;

import java.util.List;

import roboguice.inject.InjectView;

/**
 * 
 * 注册相关类
 * 
 */
public class SetPasswordActivity extends QmcBaseActivity implements View.OnClickListener, ResultCallback, MarketListener,
		ErrorCallback {

	@InjectView(R.id.backFinishBtn)
	private Button backButton;
	@InjectView(R.id.topTitleText)
	private TextView titleText;
	@Inject
	Context context;
	@InjectView(R.id.topImageViewUp)
	private ImageView topImageUp;
	@InjectView(R.id.topCenterTitle)
	private TextView centerTitle;
	@InjectView(R.id.topCenterLayout)
	private RelativeLayout centerLayout;
	@InjectView(R.id.topSelectBtn)
	private TextView selectButton;
	@InjectView(R.id.imageTopTexture)
	private ImageView topTextureImage;
	/**
	 * RegisterTask uses this to send the mergeByPhone request.
	 */
	@Inject
	LotteryApi httpCommonInterfance;
	@InjectView(R.id.editPassword)
	EditText passwordEdit;
	@InjectView(R.id.editConfirmPassword)
	EditText confirmPasswordEdit;
	@InjectView(R.id.btnConfirm)
	TextView confirmButton;
	@InjectView(R.id.text_tip_r)
	private TextView serviceClauseLink;
	@InjectView(R.id.marketTextMid)
	private TextView marketMidText;
	@Inject
	private MarketService marketingActivitiesService;
	@Inject
	private MarketService marketingService;
	@InjectView(R.id.marketImageMid)
	private ImageView marketMidImage;
	@InjectView(R.id.marketTextbottom)
	private TextView marketBottomText;
	@InjectView(R.id.marketImagebottom)
	private ImageView marketBottomImage;
	@Inject
	private LotteryHelper publicMethod;
	@Inject
	private ActivityTracker qmcActivityManager;
	@Inject
	protected FeedbackHandler qmcErrorHandler;
	private ProgressDialog progressDialog;
	@Inject
	private PreferenceStore preferenceStore;
	/**
	 * Read from the "phoneNumber" intent extra; it becomes the account name of the saved user and
	 * the stored "Account" preference.
	 */
	private String phoneNumber;
	@Inject
	private UserBean userBean;
	@Inject
	private UserUtils userUtils;
	/**
	 * Read from the "code" intent extra and sent with the password in the registration request.
	 */
	private String verifyCode;
	/**
	 * Built with this activity as its callback; market lists are handed to it rather than being
	 * drawn directly in onMarketsLoaded.
	 */
	protected SuccessHandler marketDataHandler = new SuccessHandler(this);

	/**
	 * Tags the market request so that onMarketsLoaded ignores lists loaded for other screens.
	 */
	private final String requestTag = "SetPasswordActivity";
	/**
	 * Holds the trimmed password captured by submitRegistration; RegisterTask reads it in the
	 * background, so it must be set before the task starts.
	 */
	private String password = "";
	private String confirmPassword = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// The layout is set first so the injected views exist before initViews touches them.
			setContentView(R.layout.login_set_password);
			readIntentExtras();
			initViews();
			// Registering as pending lets finishPendingActivities close this screen after a
			// successful registration.
			qmcActivityManager.addPendingActivity(this);
			qmcActivityManager.pushActivity(this);
			requestMarketData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void requestMarketData() {
		if (!publicMethod.shouldHideMarketing()) {
			// The listener is added before loading starts, so the result cannot arrive before
			// anyone is listening.
			marketingService.addListener(this);
			marketingService.loadMarkets(requestTag, "11");
		}
	}

	private void initViews() {
		centerLayout.setVisibility(View.VISIBLE);
		titleText.setVisibility(View.GONE);
		topImageUp.setVisibility(View.GONE);
		topTextureImage.setVisibility(View.GONE);
		selectButton.setVisibility(View.GONE);
		centerTitle.setVisibility(View.VISIBLE);
		centerTitle.setText("设置密码");
		bindClickListeners();
	}

	/**
	 * 获取携带参数
	 */
	private void readIntentExtras() {
		Intent intent = getIntent();
		this.phoneNumber = intent.getStringExtra("phoneNumber");
		this.verifyCode = intent.getStringExtra("code");
	}

	private void bindClickListeners() {
		backButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		serviceClauseLink.setOnClickListener(this);
	}

	public void back() {
		// Result code 101 lets the caller tell that the user left with the back button.
		setResult(101);
		finish();
	}

	/**
	 * Checks run in order and only the first failure is shown. The empty check uses the untrimmed
	 * text, so "   " gets past it, but its trimmed form "" then fails the 6–16 length check.
	 * Confirmation is compared after trimming, so "abc123 " matches "abc123".
	 */
	public void submitRegistration() {
		passwordEdit.addTextChangedListener(new PasswordWatcher(this));
		password = passwordEdit.getText().toString().trim();
		confirmPassword = confirmPasswordEdit.getText().toString().trim();

		if ("".equals(passwordEdit.getText().toString())) {
			ToastUtil.showToastMessage(this, com.briderel.R.string.register_password_isempty_warning);

		} else if (!ValidationUtils.isValidLength(password, 6, 16)) {
			ToastUtil.showToastMessage(this, com.briderel.R.string.password_invalid_warning);
		} else if ("".equals(confirmPasswordEdit.getText().toString())) {
			ToastUtil.showToastMessage(this, com.briderel.R.string.confirm_password_null);
		} else if (!password.equals(confirmPassword)) {
			ToastUtil.showToastMessage(this, com.briderel.R.string.password_diff_warning);
		} else {
			// The loading dialog is dismissed by handleRegisterResult whichever way the request
			// ends.
			progressDialog = CommonUtil.showLoading(context);
			new RegisterTask().execute("");
		}
	}

	private boolean isPasswordMatching() {
		String confirmText = confirmPasswordEdit.getText().toString().trim();
		return this.password.equals(confirmText);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backFinishBtn:
			back();
			break;
		case R.id.text_tip_r:
			openServiceClause();
			break;
		case R.id.btnConfirm:
			submitRegistration();
			// The event is logged on every tap, whether or not validation passed.
			EventTracker.onEvent(this, "Sj_zhuce");
			break;

		default:
			break;
		}
	}

	private void openServiceClause() {

		Intent intent = new Intent(context, ActionDetailActivity.class);
		// Opens the bundled service clause page from the app assets, with the flag telling
		// ActionDetailActivity to load local HTML.
		intent.putExtra("linkUrl", "file:///android_asset/service_clause.html");
		intent.putExtra("isLoadLocalHtml", true);
		startActivity(intent);

	}

	public View createServiceClauseView() {
		// Inflated with no parent, so the caller decides where the view goes; it loads a different
		// asset page than openServiceClause.
		View view = LayoutInflater.from(this).inflate(R.layout.login_register_service_clause, null);
		WebView serviceClauseWebView = (WebView) view.findViewById(R.id.serviceClauseWebView);
		serviceClauseWebView.loadUrl("file:///android_asset/" + "user_service_protocol.html");
		return view;
	}

	@Override
	public void errorCallBack(String requestTag, String errorCode, String errorMessage, String url) {
		
	}

	@Override
	public void onMarketsLoaded(List<MarketBean> markets, String requestTag) {
		if (this.requestTag.equals(requestTag)) {
			// Views are not changed here; showMarketBanners is reached later through
			// errorCode_SUCCESS(List).
			marketDataHandler.sendList(markets, "", "list");
		}
	}

	@Override
	public void onMarketError(ReturnBean returnBean, String requestTag) {
		
	}

	@Override
	public void errorCode_SUCCESS(BaseBean baseBean, String requestTag) {
		
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> baseBeans, String requestTag) {
		// The cast goes through List<?> because List<BaseBean> cannot be cast directly to
		// List<MarketBean>; elements are not checked until they are read.
		showMarketBanners((List<MarketBean>) (List<?>) baseBeans);
	}

	@Override
	public void errorCode_ERROR(String errorCode, String requestTag, String url, String extraInfo) {
		
	}

	@Override
	public Context getContext() {
		return null;
	}

	/**
	 * Position "1" fills the middle slot and "2" the bottom slot. Type "0" shows content as HTML
	 * text, and type "1" loads the URL into the image only when the URL is non-empty. Later
	 * entries for the same slot overwrite earlier ones. A null list or null entries are skipped,
	 * and any exception is printed.
	 */
	private void showMarketBanners(List<MarketBean> markets) {
		try {
			if (markets != null) {
				for (MarketBean marketBean : markets) {
					if (marketBean != null) {
						if ("1".equals(marketBean.getPosition())) {

							if ("0".equals(marketBean.getType())) {
								marketMidText.setVisibility(View.VISIBLE);
								marketMidText.setText(Html.fromHtml(marketBean.getContent()));
								continue;
							} else if ("1".equals(marketBean.getType()) && !TextUtils.isEmpty(marketBean.getUrl())) {
								marketMidImage.setVisibility(View.VISIBLE);
								// Picasso loads asynchronously, so the image appears after this
								// method returns.
								Picasso.with(context).load(marketBean.getUrl()).into(marketMidImage);
							}
						} else if ("2".equals(marketBean.getPosition())) {
							if ("0".equals(marketBean.getType())) {
								marketBottomText.setVisibility(View.VISIBLE);
								marketBottomText.setText(Html.fromHtml(marketBean.getContent()));

							} else if ("1".equals(marketBean.getType()) && !TextUtils.isEmpty(marketBean.getUrl())) {
								marketBottomImage.setVisibility(View.VISIBLE);
								Picasso.with(context).load(marketBean.getUrl()).into(marketBottomImage);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with onPause so the analytics session matches the time this screen is visible.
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
		// Unregistering stops the service from calling back into a destroyed activity.
		marketingActivitiesService.removeListener(this);
		marketingActivitiesService.clearErrorListener();
		qmcActivityManager.removeActivity(this);
	}

	// 注册
	class RegisterTask extends AsyncTask<String, String, ReturnBean> {

		@Override
		protected ReturnBean doInBackground(String... params) {
			return requestSetPassword(params);
		}

		@Override
		protected void onPostExecute(ReturnBean result) {
			handleRegisterResult(result);
		}

		protected ReturnBean requestSetPassword(String... params) {
			 // Reads the outer activity's fields when the task runs, so it uses the values set by
			 // submitRegistration.
			 String res = httpCommonInterfance.mergeByPhone(SetPasswordActivity.this.phoneNumber, SetPasswordActivity.this.verifyCode, SetPasswordActivity.this.password);
			// A null or empty response becomes a new ReturnBean, so handleRegisterResult receives
			// an object rather than null.
			if (res == null || "".equals(res)) {
				return new ReturnBean();
			}
			return (ReturnBean) JsonUtils.parseObject(res, ReturnBean.class);
		}

		protected void handleRegisterResult(ReturnBean result) {
			// Only error code "0000" takes the success path; any other code shows the server
			// message.
			if ("0000".equals(result.getErrorCode())) {
				// The parsed user replaces the injected one and gets the phone number and password
				// from this screen; its access token becomes the global client id.
				SetPasswordActivity.this.userBean = (UserBean) JsonUtils.parseObject(result.getResult(),
						UserBean.class);
				SetPasswordActivity.this.userBean.setUserName(SetPasswordActivity.this.phoneNumber);
				SetPasswordActivity.this.userBean.setPassword(SetPasswordActivity.this.password);
				AppConfig.clientId = SetPasswordActivity.this.userBean.getAccessToken();

				// 存储用户信息
				SetPasswordActivity.this.preferenceStore.putBoolean("addInfo", "rememberPassword", false);
				// Flags under "addInfo" turn on auto login and turn off remember-password and
				// third-party login for the next start.
				SetPasswordActivity.this.preferenceStore.putBoolean("addInfo", "auto_login", true);
				SetPasswordActivity.this.preferenceStore.putBoolean("addInfo", "fromThirdTodin", false);
				SetPasswordActivity.this.preferenceStore.putString("addInfo", "Account", SetPasswordActivity.this.phoneNumber);
				
				SetPasswordActivity.this.userUtils.saveUser(SetPasswordActivity.this.userBean);

				// The statistics user id is set only when the returned user number is non-empty.
				if (!TextUtils.isEmpty(SetPasswordActivity.this.userBean.getUserno())) {
					StatisticsHelper.setUserId(SetPasswordActivity.this.context, SetPasswordActivity.this.userBean.getUserno());
				}
				// Closes the activities registered as pending, including this one.
				SetPasswordActivity.this.qmcActivityManager.finishPendingActivities();

			} else {
				ToastUtil.showToastMessage(SetPasswordActivity.this, result.getMessage());
			}
			// Runs on both branches so the dialog never stays up after the request ends.
			CommonUtil.dismissLoading(SetPasswordActivity.this.progressDialog);
		}
	}
}
