/*
 * Splash screen that shows start images, sets app-wide static configuration and starts startup
 * network work before handing over to MainActivity. onCreate runs a fixed sequence: it sets flags,
 * clears stored login and backup keys, and saves the channel code. It then starts background tasks
 * for auto login, recommendation settings and the shop switch, and requests the lottery hall
 * config through a service listener. The first image is shown at once, and a SplashImageLoader is
 * posted 1500 ms later. Service results are passed to successHandler.sendSingle, and
 * errorCode_SUCCESS stores hall config or alert messages according to the request code. Countdown
 * ticks go to countdownHandler, and the skip control or a click on the second image leads to
 * navigateToMain.
 */
package com.briderel.activity.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.constants.AppConfig;
import com.briderel.constants.CodeConstants;
import com.briderel.constants.LotteryManager;
import com.briderel.constants.RechargeTypeManager;
import com.briderel.contansts.FormatSettingManager;
import com.briderel.contansts.LotteryHallSettingManager;
import com.briderel.controller.service.ArenaFunctionService;
import com.briderel.controller.service.BetSitesService;
import com.briderel.controller.service.CountdownTimerService;
import com.briderel.controller.service.HistoryService;
import com.briderel.controller.service.LotteryHallService;
import com.briderel.controller.service.QmcSystemService;
import com.briderel.model.BaseBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.model.lotteryhall.LotteryHallConfigBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.FileUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LogUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.NetworkUtils;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.UserUtils;
import com.briderel.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

import config.AnalyticsConfig;
import http.LotteryApi;
import callback.BaseDataListener;
import callback.CountDownListener;
import callback.ErrorCallback;
import callback.FollowItemListener;
import callback.TripleResultListener;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.image.BitmapCache;
import app.image.PopWindowImageCache;
import app.lottery.api.HttpUtils;
import payment.PaymentRequestBuilder;
import http.HttpPoster;
import storage.PreferenceStore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Set;

import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;

/**
 * 启动Activity页面
 */
public class StartActivity extends RoboActivity implements View.OnClickListener,
		ResultCallback, BaseDataListener, FollowItemListener, CountDownListener,
		TripleResultListener, ErrorCallback {

	/**
	 * Shows the first splash image found in local storage whose time window is current, or the
	 * bundled openimg drawable.
	 */
	@InjectView(R.id.openImgFirst)
	private ImageView firstImage;

	/**
	 * Made visible with a fade-in only when loadSplashImage runs with isAnimation true; the calls
	 * in this class pass false.
	 */
	@InjectView(R.id.relateive_birthday)
	private RelativeLayout birthdayLayout;

	@InjectView(R.id.text_nickName)
	private TextView nickNameView;

	@Inject
	private QmcSystemService qmcSystemService;

	/**
	 * Preference store used throughout, addressed by a section name (mostly "addInfo") and a key;
	 * the getString2 and getBoolean2 reads take a default for missing keys.
	 */
	@Inject
	PreferenceStore shellRW;

	@Inject
	private LotteryApi httpCommonInterface;
	@Inject
	private PaymentRequestBuilder rechargeHttpInterface;

	@Inject
	private LotteryHelper publicMethod;
	@Inject
	private ValidationUtils checkUtil;

	@Inject
	private CountdownTimerService commonService;
	@Inject
	protected HistoryService userPopMsgInfoService;

	/**
	 * Built with this activity as its callback target; results from service listeners are handed
	 * to it through sendSingle.
	 */
	private SuccessHandler successHandler = new SuccessHandler(this);

	/**
	 * Message codes for countdownHandler: END when the countdown service reports -1, TICK for
	 * every other value.
	 */
	private static final int MSG_COUNTDOWN_END = 1;
	private static final int MSG_COUNTDOWN_TICK = 2;

	/**
	 * Passed to startCountdown and checked in onUpdateDownCountTime, so ticks from countdowns
	 * started elsewhere are ignored.
	 */
	private String countdownTag = "StartActivity";

	@InjectView(R.id.jump_layout)
	RelativeLayout jumpLayout;
	@InjectView(R.id.textCountDown)
	TextView countDownView;

	private String lastNickName = "";

	@Inject
	private BetSitesService lotteryBetSitesService;

	/**
	 * Request code for the hall icon config; onSaveResult forwards only results carrying it, and
	 * errorCode_SUCCESS uses it to pick saveHallConfig.
	 */
	private String hallRequestCode = "lotteryHallConfigRequestCode";

	@Inject
	private LotteryHallService lotteryHallService;

	/**
	 * Target that navigateToMain(true) passes on as pushPage/pushValue. loadSplashImage overwrites
	 * these from the entry of the image it shows, and the second-image fallback resets them to
	 * empty.
	 */
	private String gotoPage = "";
	private String gotoValue = "";

	/**
	 * Set by initImageKeys in the fixed-width "yyyy-MM-dd HH:mm:ss" form, so plain string
	 * comparison in loadSplashImage follows time order.
	 */
	private String currentTime;

	@Inject
	private LotteryHallSettingManager lotteryHallSettingManager;

	@Inject
	private FormatSettingManager formatSettingManager;

	@Inject
	private LotteryManager lotteryManager;

	/**
	 * Each stored key is prefix + group + index; for example "imgReplaceTime" + "first" + 0 gives
	 * "imgReplaceTimefirst0".
	 */
	private String startTimeKeyPrefix;

	private String endTimeKeyPrefix;

	/**
	 * Request code for pop-up messages; autoLogin sends it, and onAlertMessagesLoaded and
	 * errorCode_SUCCESS match it.
	 */
	protected String popMsgRequestCode = "startActivityPopMsgRequestCode";

	private String imgNameKey;

	private String gotoPageKey;

	private String gotoValueKey;

	@Inject
	private UserUtils userUtils;

	@Inject
	private PopWindowImageCache popWindowImgManager;

	@Inject
	private ArenaFunctionService dynamicFunctionService;

	/**
	 * Index 0, 1 and 2 record whether a "first", "second" or "third" image was actually displayed;
	 * the search loops stop once their flag is true.
	 */
	boolean[] imageShown = { false, false, false };

	@InjectView(R.id.openImgSecond)
	ImageView secondImage;

	@Inject
	private RechargeTypeManager rechargeTypeManger;

	/**
	 * All steps share one try block, so an exception in any step skips every later step and is
	 * only printed.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		try {
			setContentView(R.layout.home_activity);

			MobclickAgent.openActivityDurationTrack(true);

			publicMethod.collectDeviceInfo();

			AppConfig.flagDa = false;

			AppConfig.emptyStringD = "";
			// Listeners are attached before LoginTask starts, because autoLogin requests pop-up
			// messages whose replies come back through them.
			registerListeners();

			initHandOutFlag();
			clearBackupKeys();
			app.constants.AppConfig.rootDomain = AppConfig.appVersion;
			HttpUtils.setContext(getApplicationContext());
			HttpPoster.init(getApplicationContext());
			AnalyticsConfig.appVersion = AppConfig.appVersion;
			clearLoginState();
			// Must run before trackEvent below, which reads CodeConstants.defaultCode set here.
			saveChannelCode();
			handlePushIntent();
			publicMethod.updateScreenMetrics();
			cleanLotterySettings();
			new LoginTask().execute();
			new RecommendConfigTask().execute("");
			AppConfig.flagEm = false;
			new ShopSwitchTask().execute();
			showLastNickName();
			// Reads the nickname view and first image, so it needs setContentView to have run.
			showFirstImage();
			if (FileUtil.isEnabled(this, 4, false)) {
				qmcSystemService.loadStartImages("startUp2", this);
			}
			scheduleDelayedLoad();
			loadLotteryHallConfig();
			StatisticsHelper.trackEvent(this, CodeConstants.defaultCode,
					AppConfig.appVersion, CommonUtil.getPlaceholder(this));
			StatisticsHelper.trackEventIfValid(this, "on_kehud");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void registerListeners() {
		userPopMsgInfoService.addListener((FollowItemListener) this);
		userPopMsgInfoService.setErrorListener(this);
	}

	/**
	 * Fetches the "androidBuyHallSwitch" value in the background, parses it and stores the advert
	 * flag on that thread; it yields null if the request or parsing throws.
	 */
	private class ShopSwitchTask extends AsyncTask<String, Void, ReturnBean> {

		@Override
		protected ReturnBean doInBackground(String... params) {
			ReturnBean returnBean = null;
			try {
				String result = httpCommonInterface
						.queryValueById("androidBuyHallSwitch");
				returnBean = JsonUtils.parseObject(result, ReturnBean.class);
				handleAdvertSwitch(returnBean);
			} catch (Exception e) {

				e.printStackTrace();
			}

			return returnBean;
		}

		@Override
		protected void onPostExecute(ReturnBean result) {
			applyShopSwitch(result);
		}

		protected void applyShopSwitch(ReturnBean result) {

		}

	}

	/**
	 * Detaches this activity from the pop-up and countdown services and stops their run flags, so
	 * no callback reaches it after it hands over to MainActivity.
	 */
	private void unregisterListeners() {
		userPopMsgInfoService.removeListener(this);
		userPopMsgInfoService.clearListeners();
		commonService.clearListeners();
		commonService.stopAllRunFlags();
	}

	/**
	 * Offline, both flags are forced to true; online, both take the stored "isHandOut" value,
	 * which defaults to false.
	 */
	private void initHandOutFlag() {
		boolean isHandOut = shellRW.getBoolean2("addInfo", "isHandOut", false);
		if (!NetworkUtils.isConnected(this)) {
			AppConfig.forceUpdateFlag = true;
			app.constants.AppConfig.isFirstLaunch = true;
		} else {
			AppConfig.forceUpdateFlag = isHandOut;
			app.constants.AppConfig.isFirstLaunch = isHandOut;
		}
	}

	/**
	 * Routes the skip control and the second image to onClick.
	 */
	final void setClickListeners() {
		jumpLayout.setOnClickListener(this);
		secondImage.setOnClickListener(this);
	}

	/**
	 * Must run before any loadSplashImage call: it fixes the time used for every window check and
	 * sets the key prefixes.
	 */
	private void initImageKeys() {
		long now = System.currentTimeMillis();
		Date date = new Date(now);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		currentTime = format.format(date);
		startTimeKeyPrefix = "imgReplaceTime";
		endTimeKeyPrefix = "";
		imgNameKey = "imgName";
		gotoPageKey = "imageGotoPage";
		gotoValueKey = "imageGotoValue";
	}

	/**
	 * Any exception stops the remaining removals, and it is only printed.
	 */
	private void clearBackupKeys() {
		try {
			shellRW.remove("addInfo", "s.lechuangmingcai.combackup");
			shellRW.remove("addInfo", "data.lechuangmingcai.combackup");
			shellRW.remove("addInfo", "dc.lechuangmingcai.combackup");
			shellRW.remove("addInfo", "m.lechuangmingcai.combackup");
			shellRW.remove("addInfo", "h5_host_error");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Registers before requesting, so the reply can reach onSaveResult.
	 */
	private void loadLotteryHallConfig() {
		lotteryHallService.addListener(this);
		lotteryHallService.requestHomeIconConfig(hallRequestCode);
	}

	private void showLastNickName() {
		lastNickName = shellRW.getString2("addInfo", "lastNickName", "");
		if (TextUtils.isEmpty(lastNickName)) {
			nickNameView.setText("");
		} else {
			nickNameView.setText(lastNickName);
		}
	}

	/**
	 * Tries stored entries 0 to n-1, where n is the number of files in /startImage/first/, and
	 * stops at the first one shown. The index addresses the stored entry, not a file name. With
	 * three files, if entry 0 is out of its window and entry 1 loads, the loop ends after i = 1.
	 * If nothing loads, openimg is used.
	 */
	private void showFirstImage() {
		try {
			initImageKeys();
			String basePath = FileUtil.getFilePath(this, "/startImage/first/");
			String[] firstImageNames = FileUtil.listFileNames(basePath);
			if (firstImageNames != null && firstImageNames.length > 0) {
				for (int i = 0; i < firstImageNames.length; i++) {
					loadSplashImage("first", basePath, firstImage, false, i);
					if (imageShown[0]) {
						break;
					}
				}
				if (!imageShown[0]) {
					firstImage.setImageResource(com.briderel.R.drawable.openimg);

				}
			} else {
				firstImage.setImageResource(com.briderel.R.drawable.openimg);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same search as showFirstImage, over /image/ and group "second". The fallback also clears the
	 * click target, so clicking the marketing image does nothing. Any exception sends the user
	 * straight to MainActivity without a target.
	 */
	final void showSecondImage() {
		try {
			Animation alpha_in = AnimationUtils.loadAnimation(this,
					R.anim.alpha_in);

			secondImage.setAnimation(alpha_in);
			String basePath = FileUtil.getFilePath(this, "/image/");

			String[] firstImageNames = FileUtil.listFileNames(basePath);
			if (firstImageNames != null && firstImageNames.length > 0) {

				for (int i = 0; i < firstImageNames.length; i++) {
					loadSplashImage("second", basePath, secondImage, false, i);
					if (imageShown[1]) {
						break;
					}
				}
				if (!imageShown[1]) {
					secondImage.setImageResource(com.briderel.R.drawable.marketing);

					gotoPage = "";
					gotoValue = "";
				}

			} else {
				secondImage.setImageResource(com.briderel.R.drawable.marketing);

				gotoPage = "";
				gotoValue = "";
			}

			alpha_in.setAnimationListener(new SplashAnimationListener(this));
		} catch (Exception e) {
			e.printStackTrace();
			navigateToMain(false);
		}
	}

	/**
	 * The 1500 ms delay leaves the first image on screen before SplashImageLoader runs on
	 * successHandler.
	 */
	private void scheduleDelayedLoad() {
		successHandler.postDelayed(new SplashImageLoader(this), 1500);
	}

	/**
	 * Reads five stored strings for group keyKey and entry i. The image is shown only when
	 * currentTime lies within the start and end times, inclusive at both ends, and its file
	 * decodes. On success it overwrites the gotoPage/gotoValue fields (the locals shadow them) and
	 * sets the group's imageShown flag. A null bitmap leaves the flag false, so the caller tries
	 * the next index.
	 */
	final void loadSplashImage(String keyKey, String basePath,
			ImageView image, boolean isAnimation, int i) {
		try {
			String startTime = shellRW.getString2("addInfo", startTimeKeyPrefix + keyKey + i, "");
			String endTime = shellRW.getString2("addInfo", endTimeKeyPrefix + keyKey + i, "");
			String imgName = shellRW.getString2("addInfo", imgNameKey + keyKey + i, "");
			String gotoPage = shellRW.getString2("addInfo", gotoPageKey + keyKey + i, "");
			String gotoValue = shellRW.getString2("addInfo", gotoValueKey + keyKey + i, "");

			if (!TextUtils.isEmpty(currentTime)) {
				if (currentTime.compareTo(endTime) <= 0
						&& currentTime.compareTo(startTime) >= 0) {

					Bitmap bitmap = BitmapCache.getInstance().loadFile(
							basePath + imgName);

					if (bitmap != null) {

						if (isAnimation) {
							Animation alpha_in = AnimationUtils
									.loadAnimation(this, R.anim.alpha_in);
							birthdayLayout.setVisibility(View.VISIBLE);
							birthdayLayout.setAnimation(alpha_in);
						}
						image.setImageBitmap(bitmap);
						this.gotoPage = gotoPage;
						this.gotoValue = gotoValue;
						if ("first".equals(keyKey)) {
							imageShown[0] = true;
						} else if ("second".equals(keyKey)) {
							imageShown[1] = true;
						} else if ("third".equals(keyKey)) {
							imageShown[2] = true;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts the three-step countdown with this screen's tag and shows the skip control. It is
	 * skipped only when the network is unavailable and the no-connection dialog exists and is
	 * showing.
	 */
	final void showJumpLayout() {
		// 网络可用或未显示无网络对话框时开始倒计时
		if (NetworkUtils.isNetworkAvailable(this)
				|| networkDialog == null || !networkDialog.isShowing()) {
			jumpLayout.setVisibility(View.VISIBLE);
			commonService.addListener((CountDownListener) this);
			commonService.setNotifyEnabled(true);
			commonService
					.startCountdown(3L, countdownTag);
		}

	}

	/**
	 * Copies the push extras into AppConfig, which stores null when they are absent. When pushFlag
	 * is set, the push message is logged in the background.
	 */
	private void handlePushIntent() {
		Intent intent = getIntent();
		AppConfig.pushPage = intent.getStringExtra("pushPage");
		AppConfig.pushValue = intent.getStringExtra("pushValue");
		boolean pushFlag = intent.getBooleanExtra("pushFlag", false);

		if (pushFlag) {
			String pushMessage = intent.getStringExtra("pushMessage");
			new PushMessageTask().execute(pushMessage);
		}
	}

	/**
	 * A failed getUserFormatTable request sets the format-setting first-show flag to true; other
	 * failures are ignored.
	 */
	@Override
	public void errorCallBack(String errorCode, String message, String url,
			String method) {
		try {
			if ("getUserFormatTable".equals(method)) {
				shellRW.putBoolean("formatSetting",
						"formatSettingFirstShowFlag", true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onLoadResult(BaseBean returnBean, String requestCode) {
	}

	/**
	 * Only the hall config result is forwarded; results with any other request code are dropped.
	 */
	@Override
	public void onSaveResult(BaseBean result, String requestCode) {
		if (hallRequestCode.equals(requestCode)) {
			successHandler.sendSingle(result, requestCode, "single");
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// A click passes the target on only when gotoPage or gotoValue is non-empty; otherwise the
		// click does nothing.
		case R.id.openImgSecond:
			if (!TextUtils.isEmpty(gotoPage)) {
				navigateToMain(true);
				StatisticsHelper.trackEventIfValid(this, "");

			} else if (!TextUtils.isEmpty(gotoValue)) {
				navigateToMain(true);
				StatisticsHelper.trackEventIfValid(this, "");

			}
			break;
		case R.id.jump_layout:

			// Skipping always opens MainActivity without a target.
			navigateToMain(false);
			StatisticsHelper.trackEventIfValid(this, "");
			break;
		default:
			break;
		}
	}

	/**
	 * The service reports -1 when the countdown ends; the value rides in msg.obj as a boxed Long,
	 * and handling moves to the UI thread through countdownHandler.
	 */
	@Override
	public void onUpdateDownCountTime(long time, String tag) {
		if (countdownTag.equals(tag)) {
			Message msg = countdownHandler.obtainMessage();
			msg.obj = time;
			if (time == -1) {
				msg.what = MSG_COUNTDOWN_END;
			} else {
				msg.what = MSG_COUNTDOWN_TICK;
			}
			msg.sendToTarget();
		}
	}

	@Override
	public void onAlertMessagesLoaded(ReturnBean returnBean, String requestCode) {
		if (popMsgRequestCode.equals(requestCode)) {
			successHandler.sendSingle(returnBean, requestCode, "single");
		}

	}

	/**
	 * 保存渠道号
	 */
	public void saveChannelCode() {
		// The channel is saved as a string both in preferences and in CodeConstants.defaultCode,
		// which trackEvent in onCreate reads.
		String channel = "" + getChannelCode();
		shellRW.putString("addInfo", "channel", channel);
		CodeConstants.defaultCode = channel;
	}

	/**
	 * 获取渠道号
	 */
	private int getChannelCode() {
		// 881 is returned only when the package lookup fails; if the QMC_CHANNEL metadata key is
		// absent, Bundle.getInt returns 0.
		int channelCode = 881;
		try {
			PackageManager pm = getPackageManager();
			ApplicationInfo appInfo = pm.getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA);
			channelCode = appInfo.metaData.getInt("QMC_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return channelCode;
	}

	/**
	 * With isGoto false, MainActivity gets no target, only the two flags. finish() removes the
	 * splash screen, so Back from MainActivity does not return here.
	 */
	public void navigateToMain(boolean isGoto) {
		unregisterListeners();
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("isFromStartActivity", true);
		if (isGoto) {
			intent.putExtra("pushPage", gotoPage);
			intent.putExtra("pushValue", gotoValue);
		}

		intent.putExtra("isFromClickSecondStartPage", isGoto);
		this.startActivity(intent);
		this.finish();
	}

	/**
	 * 自动登录
	 */
	public String autoLogin() {

		try {
			String autologintoken = shellRW.getString2("addInfo",
					"autologintoken", "");
			String result = httpCommonInterface
					.fetchNetworkingInfo(autologintoken);

			boolean isLogin = shellRW.getBoolean2("addInfo",
					"auto_login", false);
			LogUtils.logInvocation("isAutoLogin=", isLogin + "");

			if (isLogin) {
				handleLoginResult(result);
				qmcSystemService.startDeviceToken(this);
			}
			String userno = shellRW.getString2("addInfo", "userno", "");
			// 获取是否有弹出框信息
			userPopMsgInfoService.requestHistory(popMsgRequestCode, userno);
			dynamicFunctionService.fetchFunctions(userno, "5");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	private void handleLoginResult(String result) {
		// Returns without changes when parsing gives null, the error code is not "0000" or the
		// result is empty.
		ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);

		if (null == returnBean
				|| !"0000".equals(returnBean.getErrorCode())
				|| TextUtils.isEmpty(returnBean.getResult())) {
			return;
		}

		UserBean userBean = JsonUtils.parseObject(returnBean.getResult(),
				UserBean.class);
		// The password comes from preferences.
		userBean.setPassword(shellRW.getString2("addInfo", "password", ""));
		userBean.setUserAccountBean(userBean.getCompleteUserInfo());
		userUtils.saveUserInfo(userBean);
		publicMethod.saveFreeSecretSettings(userBean);
		// 保存用户的标识。
		AppConfig.clientId = userBean.getAccessToken();
		// Both hand-login flags are cleared, which marks this session as an automatic login.
		shellRW.putBoolean("addInfo", "fromHandLogin", false);
		shellRW.putBoolean("addInfo", "isHandLogin", false);
		// 获取支持的充值方式
		new RechargeTypeTask().execute();
		// 保存用户名
		if (!TextUtils.isEmpty(userBean.getUserno())) {
			StatisticsHelper.setUserId(StartActivity.this, userBean.getUserno());
		}
		// The bet sites list is fetched only in test mode.
		if (AppConfig.testModeFlag) {
			lotteryBetSitesService.requestBetSites("lotteryBetSitesList", "1",
					"", true);
		}

	}

	/**
	 * Fetches the supported recharge modes in the background and stores them through
	 * rechargeTypeManger on the UI thread.
	 */
	private class RechargeTypeTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			String result = "";
			result = rechargeHttpInterface.buildChargeModeRequest();
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			rechargeTypeManger.saveRechargeTypes(result);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first Back press finishes the screen, and repeats are ignored. Returning false
		// lets default key handling run as well.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			finish();
		}
		return false;
	}

	/**
	 * 清除会话数据
	 */
	public void clearLoginState() {
		try {
			shellRW.putString("addInfo", "accessToken", "");
			shellRW.putString("addInfo", "userno", "");
			shellRW.putBoolean("addInfo", "veryPayPassword", false);
			shellRW.putString("lotterybetsites", "lotterybetsiteslist", "");
			shellRW.clear("popInfoState");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private class LoginTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			String result = "";
			result = autoLogin();
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			onLoginFinished(result);
		}

		protected void onLoginFinished(String result) {

		}

	}

	/**
	 * In the background it fetches system parameters and parses them; if the request returns null,
	 * result.toString() throws, which is caught and yields null.
	 */
	class RecommendConfigTask extends AsyncTask<String, Void, ReturnBean> {

		@Override
		protected ReturnBean doInBackground(String... params) {
			ReturnBean returnBean = null;
			try {
				String result = httpCommonInterface.querySystemParameter();
				LogUtils.logInvocation("result =", result.toString());
				returnBean = JsonUtils.parseObject(result, ReturnBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return returnBean;
		}

		@Override
		protected void onPostExecute(ReturnBean result) {
			super.onPostExecute(result);
			applyRecommendConfig(result);
		}

		protected void applyRecommendConfig(ReturnBean result) {
			// The four recommendation locations are stored only for a non-null "0000" reply;
			// otherwise the previous values stay.
			if (result != null && "0000".equals(result.getErrorCode())) {
				shellRW.putString("recommendLottery", "newBetLocation", result.getRecommendSuccess());
				shellRW.putString("recommendLottery", "newHistoryLocation", result.getRecommendRecord());
				shellRW.putString("recommendLottery", "newBetLocationLq", result.getRecommendSuccessJclq());
				shellRW.putString("recommendLottery", "newHistoryLocationLq", result.getRecommendRecordJclq());
			}
		}
	}

	/**
	 * Logs the push message from the intent, with the stored userno, in the background; failures
	 * are only printed.
	 */
	private class PushMessageTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			try {
				String userno = shellRW.getString2("addInfo", "userno", "");
				LotteryApi.sendPushLog(StartActivity.this, userno, params[0], "");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
			onPushSent(result);
		}

		protected void onPushSent(String result) {

		}
	}

	/**
	 * 倒数倒计时
	 */
	private Handler countdownHandler = new SplashCountdownHandler(this);

	/**
	 * 无网络弹出对话框
	 */
	private AlertDialog networkDialog = null;

	/**
	 * The dialog is kept in networkDialog so showJumpLayout can tell whether it is showing. The
	 * button and cancel handling is in the Splash*Listener classes.
	 */
	private void showNoConnectionDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setCancelable(true);
		builder.setMessage(com.briderel.R.string.no_connection);
		builder.setTitle(com.briderel.R.string.no_connection_title);
		builder.setPositiveButton(com.briderel.R.string.settings,
				new SplashSettingsDialogListener(this));
		builder.setNegativeButton(com.briderel.R.string.Cancel, new SplashExitDialogListener(
				this));
		builder.setNeutralButton(com.briderel.R.string.enter,
				new SplashNetworkErrorListener(this));
		builder.setOnCancelListener(new SplashCancelListener(this));

		networkDialog = builder.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Forwarded unfiltered; errorCode_SUCCESS acts only on the hall and pop-up request codes.
	 */
	@Override
	public void onLeagueListTopLoaded(ReturnBean result, String requestCode) {
		successHandler.sendSingle(result, requestCode, "single");
	}

	@Override
	public void onFormatTypeSet(ReturnBean returnBean, String requestCode) {
	}

	@Override
	public void onUserFormatTableLoaded(ReturnBean returnBean, String requestCode) {
		successHandler.sendSingle(returnBean, requestCode, "single");
	}

	/**
	 * Parses the result into a LotteryHallConfigBean once, then stores the world-cup switch, the
	 * icon config and the top, bottom and position images.
	 */
	private void saveHallConfig(ReturnBean returnBean) {
		LotteryHallConfigBean lotteryConfigBean = JsonUtils.parseObject(
				returnBean.getResult(), LotteryHallConfigBean.class);

		shellRW.putString("lotteryHall", "worldCupSwitch", lotteryConfigBean.getControlSwitch());
		formatSettingManager.saveIconConfig(this, returnBean);
		lotteryHallSettingManager.saveTopImages(lotteryConfigBean);
		lotteryHallSettingManager.saveBottomImages(lotteryConfigBean);
		lotteryHallSettingManager.savePositionConfig(lotteryConfigBean);
	}

	@Override
	public Context getContext() {
		return this;
	}

	/**
	 * Dispatches by request code; both branches cast to ReturnBean, and any failure is only
	 * printed.
	 */
	@Override
	public void errorCode_SUCCESS(BaseBean baseBean, String requestCode) {
		try {
			if (hallRequestCode.equals(requestCode)) {
				saveHallConfig((ReturnBean) baseBean);
			} else if (popMsgRequestCode.equals(requestCode)) {
				saveAlertMessages((ReturnBean) baseBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Saves alert messages only when the result text is non-empty.
	 */
	public void saveAlertMessages(ReturnBean returnBean) {
		String alertValue = returnBean.getResult();
		if (!TextUtils.isEmpty(alertValue)) {
			publicMethod.saveAlertMsgs(alertValue);
		}
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> rb, String requestCode) {
	}

	@Override
	public void errorCode_ERROR(String errorCode, String message, String url,
			String requestCode) {
	}

	/**
	 * For each lottery in lotnoLabelMap, an empty label setting becomes "on". The setting named in
	 * settingKeyMap is written back as empty when it is empty and the lottery has no subtitleMap
	 * entry. Any exception stops the loop.
	 */
	private void cleanLotterySettings() {
		try {
			Set<String> keys = lotteryManager.lotnoLabelMap.keySet();
			for (String lotno : keys) {

				String subtxt = shellRW.getString2("caizhongSettingNew",
						lotteryManager.lotnoLabelMap.get(lotno), "");

				if ("".equals(subtxt)) {
					shellRW.putString("caizhongSettingNew",
							lotteryManager.lotnoLabelMap.get(lotno), "on");
				} else if (subtxt == null) {
					if (!lotteryManager.subtitleMap.containsKey(lotno)) {
						shellRW.putString("caizhongSettingNew",
								lotteryManager.lotnoLabelMap.get(lotno), "");
					}
				}

				subtxt = shellRW.getString2("caizhongSettingNew",
						lotteryManager.settingKeyMap.get(lotno), "");
				if ("".equals(subtxt) || subtxt == null) {
					if (!lotteryManager.subtitleMap.containsKey(lotno)) {
						// 删除标识
						shellRW.putString("caizhongSettingNew",
								lotteryManager.settingKeyMap.get(lotno), "");
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 是否显示广告判断
	 * 
	 * @param returnBean
	 */

	private void handleAdvertSwitch(ReturnBean returnBean) {
		boolean saveFlag = true;
		try {
			if (returnBean != null
					&& "0000".equals(returnBean.getErrorCode())) {
				String result = JsonUtils.extractString("value",
						returnBean.getResult());
				saveFlag = false;
				if (!TextUtils.isEmpty(result)) {
					String[] values = result.split(",");
					if (values != null && values.length > 0) {
						for (String info : values) {
							if (!TextUtils.isEmpty(info)) {
								String[] infoarr = info.split("_");
								int channelCode = getChannelCode();
								String channel = channelCode + "";
								if (AppConfig.appVersion.equals(infoarr[1])
										&& channel.equals(infoarr[0])) {
									saveFlag = true;
									break;
								}
							}
						}
					}
				}
				shellRW
						.putBoolean("addInfo", "advertSwichFlag", saveFlag);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (AppConfig.betaEnabled) {
			LogUtils.logInvocation(this.getClass().getSimpleName(),
					"onResume()");
		}
		// Checked on every resume, so the dialog appears again each time the screen returns while
		// offline.
		if (NetworkUtils.isNetworkAvailable(this) != true) {
			showNoConnectionDialog();
		}

		// Paired with MobclickAgent.onPause so analytics session timing covers this screen.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
