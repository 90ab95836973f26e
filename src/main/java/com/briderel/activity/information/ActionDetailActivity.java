/*
 * Shows one promotional activity, either as a web page or as native text. If the intent supplies a
 * link URL, init decorates it with version, channel and productName query parameters and loads it
 * into the WebView; otherwise the ActivityService fetches the detail by id and the handler fills
 * the title, content and date views. The WebView client routes navigations by URL substrings
 * (finish, share, open another screen, external app schemes, dial), and pushes login credentials,
 * network state and parameters into the page as javascript: URLs. Pages on the server host call
 * back through the webCallLocal bridge, whose methods post Messages to the handler for view work.
 * onCreate must run initView, then getIntentHostData, then init, because init reads the linkUrl
 * and urlType that the intent parsing sets.
 */
package com.briderel.activity.information;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.apicloud.H5ContainerActivity;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.home.MainActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.application.BetSlipState;
import com.briderel.component.SharePopupWindow;
import com.briderel.constants.AppConfig;
import com.briderel.constants.RechargeTypeManager;
import com.briderel.controller.service.ActivityService;
import com.briderel.controller.service.ArenaFunctionService;
import com.briderel.controller.service.QmcSystemService;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.model.ActivityQueryBean;
import com.briderel.model.AlertMsgBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.ShareBean;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.DensityUtil;
import com.briderel.util.FileUtil;
import com.briderel.util.ImageLoader;
import com.briderel.util.JsonUtils;
import com.briderel.util.LogUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.NetworkUtils;
import com.briderel.util.ShareUtils;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.StatusBarHelper;
import com.briderel.util.UserUtils;
import com.briderel.util.WebViewSetup;
import com.velrevel.activity.RecommendMainActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.image.ImageUtils;
import app.image.PopWindowImageCache;
import app.toast.CommonAlertDialog;
import app.toast.ExitDialog;
import app.toast.InputDialog;
import app.toast.ToastUtil;

import callback.ActivityListener;
import callback.ErrorCallback;
import callback.PersonalInfoListener;
import callback.RefreshCallback;

import http.LotteryApi;
import payment.PaymentRequestBuilder;
import storage.PreferenceStore;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONObject;

import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;

/**
 * 活动详情
 */
public class ActionDetailActivity extends RoboActivity implements View.OnClickListener, InputDialog.InputDialogListener, RefreshCallback,
		PersonalInfoListener, ErrorCallback, ActivityListener {

	@InjectView(R.id.textLotteryNewsContentTitle)
	private TextView textLotteryNewsContentTitle;
	@InjectView(R.id.textContent)
	private TextView textContent;
	@InjectView(R.id.textLotteryNewsContentDate)
	private TextView textLotteryNewsContentDate;
	@InjectView(R.id.titleLayout)
	private RelativeLayout titleLayout;
	/**
	 * Handed to CommonUtil.dismissLoading after every message the handler processes.
	 */
	ProgressDialog mProgressdialog = null;
	@InjectView(R.id.topView)
	View topView;
	@InjectView(R.id.backFinishBtn)
	private Button backFinishBtn;
	@InjectView(R.id.topCenterTitle)
	TextView topCenterTitle;
	@InjectView(R.id.topSelectBtn)
	private TextView topSelectBtn;
	@InjectView(R.id.topTitleText)
	private TextView topTitleText;
	@InjectView(R.id.topImageViewUp)
	private ImageView topImageViewUp;
	@InjectView(R.id.webviewPlayDescription)
	WebView webviewPlayDescription;
	/**
	 * linkUrl is the page this screen was opened with. The share fields are filled from
	 * "shareTrue" navigations or from bridge type 13. urlType picks how init loads the page and
	 * how back is handled.
	 */
	String linkUrl, shareImgUrl, shareTitle, shareDesc,shareLinkUrl,urlType;
	@InjectView(R.id.progressBar)
	ProgressBar progressBar;
	@Inject
	LotteryHelper publicMethod;
	@InjectView(R.id.container)
	LinearLayout parentLayout;
	String currentLinkUrl = "";
	/**
	 * Bridge type value that closes this screen with a recharge-success result.
	 */
	private String payType = "2";
	/**
	 * When it equals "1" and a user is logged in, a closeStatus request is sent for that user's
	 * number.
	 */
	private String couponSign;
	/**
	 * When true and nobody is logged in, the login screen opens with request code 1001; cancelling
	 * it finishes this screen.
	 */
	private boolean loginJudge;
	String accessToken = "";
	String userNo = "";
	public boolean isFromMainActivity = false;
	/**
	 * Set by onRefresh so the next finished page clears the back history once, then reset.
	 */
	boolean isCurrentTab = false;
	/**
	 * Login state recorded at the last onResume of a main-tab page; a change from true to false
	 * reloads linkUrl.
	 */
	private boolean isLogin = false;
	/**
	 * When true, leaving the last history entry also starts MainActivity before finishing.
	 */
	private boolean isTurnInApp = false;
	private boolean isHideBtn = false;
	/**
	 * Main tab (1 or 2) whose refresh callbacks this screen joins; -1 joins none.
	 */
	private int mainTabIndex = -1;
	/**
	 * what-codes for the handler. TimeOutHandle also receives GET_INFO_FAIL, but it ignores the
	 * code.
	 */
	private static final int GET_INFO_SUCCESS = 0;
	private static final int GET_INFO_FAIL = 1;
	private static final int GET_H5_INFO = 3;
	private static final int H5_SEND_PARA = 4;
	private static final int GET_USER_INFO_SUCCESS = 5;
	private static final int SET_H5_VIDEO = 6;
	private static final int SET_H5_VIDEO_FULLSCREEN = 7;
	public static final int CALL_NATIVE_INPUT = 14;

	/**
	 * callFlag tag passed to requestPersonalInfo, so updatePersonalInfo reacts only to replies to
	 * its own query.
	 */
	private String USER_CENTER_QUERY = "ActionDetailActivityUserInfo";

	Window window;
	@InjectView(R.id.contain_webview_layout)
	private RelativeLayout contain_webview_layout;
	@InjectView(R.id.up_topBar_view)
	private View up_topBar_view;
	@InjectView(R.id.container_topbar)
	private RelativeLayout topBar;

	/**
	 * Edge flags for NetChange: a flag is true while that network state may still be reported, so
	 * each state reaches the page only when it changes. onPageFinished sets all three back to true
	 * so every new page gets the current state.
	 */
	boolean is3gConnected = true;
	boolean isWiFiConnected = true;
	boolean isNoNetConnected = true;
	/**
	 * When true, the link is loaded unchanged (without checkUrl), even offline, and each finished
	 * page receives h5PlayExplainParam through passParam.
	 */
	boolean isLoadLocalHtml  = false;
	String h5PlayExplainParam = "";
	/**
	 * Bridge type value whose JSON is handed to handleTurnPage.
	 */
	private String turnActivityType = "5";
	/**
	 * Created during field initialisation on the main thread, so the timer's failure message is
	 * handled there. timeOutTimer is the single 15 second watchdog for untitled pages.
	 */
	TimeOutHandle timeOutHandle = new TimeOutHandle();
	Timer timeOutTimer = null;
	/**
	 * Intent flag. When true, navigations that reach the final branch are left to the default
	 * WebViewClient behaviour instead of being reloaded through checkUrl.
	 */
	boolean isShouldOverrideUrlLoading = false;

	@InjectView(R.id.topCenterLayout)
	private RelativeLayout topCenterLayout;
	
	private String actionTitle;

	@InjectView(R.id.videoBackButton)
	Button videoBackButton;
	@Inject
	Context context;
	@Inject
	private ActivityService infoActivityService;
	@Inject
	private QmcSystemService qmcSystemService;
	@Inject
	private PersonalInfoService userCenterService;
	@Inject
	private ArenaFunctionService dynamicFunctionService;
	@Inject
	private UserUtils userUtils;
	/**
	 * Used by the closeStatus task. The second LotteryApi field below serves the login and
	 * alert-message tasks.
	 */
	@Inject
	LotteryApi httpCommonInterfance;
	@Inject
	private PreferenceStore shellRW;
	@Inject
	private LotteryApi httpCommonInterface;
	@Inject
	RechargeTypeManager rechargeTypeManger;
	@Inject
	private PaymentRequestBuilder rechargeHttpInterface;
	@Inject
	private ActivityTracker qmcActivityManager;
	@Inject
	private BetSlipState numberBasket;
	@Inject
	private ExitDialog exitDialogFactory;
	@Inject
	private PopWindowImageCache popWindowImgManager;
	@Inject
	SharePopupWindow sharePopupWindow;
	private InputDialog inputDialog;

	private String activityId;
	/**
	 * True while the current page's host equals the host of AppConfig.SERVER. It is volatile
	 * because the bridge methods read it on a WebView binder thread while onPageStarted writes it
	 * on the UI thread.
	 */
	private volatile boolean isOwnPage = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		try {
			setContentView(R.layout.information_activity_detail);
			window = getWindow();
			initView();
			// Fills linkUrl, urlType and the flags that init reads, so it must run first.
			getIntentHostData();
			init();
			
			// Coupon entry: tells the server about this user through ChangeStateAsyncTask.
			if ("1".equals(couponSign)
					&& userUtils.getUser() != null) {
				userNo = userUtils.getUser().getUserno();
				clickRequest();
			}
			// Registered here and removed in onDestroy; replies arrive in updatePersonalInfo.
			userCenterService.addListener((PersonalInfoListener) this);
			qmcActivityManager.pushActivity(this);
			// netChangeReceiver doubles as the registered marker, so the receiver is never
			// registered twice from here or from onPageFinished.
			if(null == netChangeReceiver){
				regReceiver();
			}
			// Video mode needs both the h5Video=true marker and a live network; otherwise the
			// floating video back button stays hidden.
			if(linkUrl != null && linkUrl.contains("h5Video=true") && NetworkUtils.isNetworkAvailable(context)){
				initH5VideoView();

			}else{
				videoBackButton.setVisibility(View.GONE);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * On KitKat and later, draws the layout under a translucent status bar tinted from the
	 * topColor URL parameter, which is given without the '#'. For example, topColor=ff6600 becomes
	 * #ff6600; when the parameter is absent, orange10 is used. A null linkUrl or an unparsable
	 * colour is caught and printed.
	 */
	private void changeTopBarColor() {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
						WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				window.getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
				StatusBarHelper statusBarHelper = new StatusBarHelper(this);
				statusBarHelper.setStatusBarTintEnabled(true);
				if (linkUrl.contains("topColor")) {
					statusBarHelper.setStatusBarTintColor(Color.parseColor("#" + publicMethod.getUrlParam(linkUrl, "topColor")));
				} else {
					statusBarHelper.setStatusBarTintColor(getResources().getColor(com.briderel.R.color.orange10));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Hides the whole top bar and shows a floating back button whose click finishes the screen.
	 */
	final void initH5VideoView() {
		topView.setVisibility(View.GONE);
		videoBackButton.setVisibility(View.VISIBLE);
		videoBackButton.setOnClickListener(this);
		
	}


	/**
	 * Sends the closeStatus request for userNo off the UI thread through ChangeStateAsyncTask.
	 */
	private void clickRequest() {
		if (userNo != null) {
			new ChangeStateAsyncTask().execute("");

		}

	}

	class ChangeStateAsyncTask extends
			AsyncTask<String, String, ReturnBean> {

		@Override
		protected ReturnBean doInBackground(String... params) {
			ReturnBean returnBean = null;
			if (httpCommonInterfance != null) {
				String codeResult = httpCommonInterfance
						.closeStatus(userNo);
				// An empty reply leaves the result null and skips parsing.
				if (!TextUtils.isEmpty(codeResult)) {
					returnBean = JsonUtils.parseObject(codeResult,
							ReturnBean.class);
				}
			}
			return returnBean;
		}

		@Override
		protected void onPostExecute(ReturnBean returnBean) {

		}
	}


	/**
	 * 个人信息变更返回
	 */
	@Override
	public void updatePersonalInfo(ReturnBean retInfo, String callFlag) {
		// Forwards the reply to the handler so saveUserInfo runs on the main thread; replies with
		// other tags are ignored.
		if (USER_CENTER_QUERY.equals(callFlag)) {
			Message msg = handler.obtainMessage();
			msg.obj = retInfo;
			msg.what = GET_USER_INFO_SUCCESS;
			msg.sendToTarget();
		}

	}

	private void getIntentHostData() {
		try{
			Intent intent = getIntent();
			String intentDataStr = intent.getDataString();
			isHideBtn = intent.getBooleanExtra("isHideBtn", false);
			isLoadLocalHtml = intent.getBooleanExtra("isLoadLocalHtml", false); 
			h5PlayExplainParam = intent.getStringExtra("h5PlayExplainParam");
			isShouldOverrideUrlLoading = intent.getBooleanExtra("isShouldOverrideUrlLoading", false); 
			if(intentDataStr != null && !"".equals(intentDataStr)){
				String[] intentDataStrs = intentDataStr.split("rank");
				linkUrl = intentDataStrs[1].substring(1);
			}else{
				getIntentData();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 初始化标题
	 *
	 */
	private void initView() {
		// Leaves only the centre title area of the shared top bar visible.
		topSelectBtn.setVisibility(View.GONE);
		topImageViewUp.setVisibility(View.GONE);

		topTitleText.setVisibility(View.GONE);

		topCenterLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 重置化标题
	 *
	 */
	final void resetView(String linkUrl) {
		// Called at every page start, so each page can recolour the top bar with its own topColor
		// parameter. parseColor throws on a bad value, which keeps the previous colour.
		try {
			if (null != linkUrl && linkUrl.contains("topColor")) {
				String topColor = publicMethod.getUrlParam(linkUrl, "topColor");
				topBar.setBackgroundColor(Color.parseColor("#" + topColor));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Saves an image the page asks for. The "base64" type expects a data URL: for
	 * "data:image/png;base64,AAAA" the suffix is "png" (text between the first '/' and the first
	 * ';') and the bytes are what follows "base64,". Other types download src as a .jpg. Files get
	 * random UUID names inside ImageUtils.DOWNLOAD_DIR. Because this runs on the bridge thread,
	 * the result callbacks switch to the UI thread.
	 */
	private void dowonloadPicture(String src, String type) throws IOException{
		
		boolean isDownloadSuccess = false;
		if("base64".equals(type)){
			String fileSuffix = src.substring(src.indexOf('/')+1, src.indexOf(';'));
			String[] values = src.split("base64,");
			byte[] bytes = Base64.decode(values[1].getBytes(), Base64.DEFAULT);
			Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			String fileName = UUID.randomUUID().toString()+"."+fileSuffix;
			if(!TextUtils.isEmpty(ImageUtils.saveToDirNamed(bitmap, 100, ImageUtils.DOWNLOAD_DIR, fileName))){
				isDownloadSuccess = true;
				downloadSuccess(ImageUtils.DOWNLOAD_DIR+fileName);
			}else{
				isDownloadSuccess = false;
			}
			
		}else{
			FileUtil.ensureDirectory(ImageUtils.DOWNLOAD_DIR);
			String fileName = UUID.randomUUID().toString()+".jpg";
			ImageLoader mImageLoader = new ImageLoader(ImageUtils.DOWNLOAD_DIR, false);
			if(mImageLoader.downloadImage(src, fileName)){
				isDownloadSuccess = true;
				downloadSuccess(ImageUtils.DOWNLOAD_DIR+fileName);
			}else{
				isDownloadSuccess = false;
			}
		}
		
		// An empty path from saveToDirNamed or a false from downloadImage both end here, and the
		// page is told 'fail'.
		if(!isDownloadSuccess){
			downloadFail();
			return;
		}
		
	}
	
	/**
	 * Reports 'succ' to the page's clientPicSaveSucc, shows a toast and has the new file indexed
	 * for the gallery.
	 */
	private void downloadSuccess(final String filePath){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				webviewPlayDescription.loadUrl("javascript:" + "clientPicSaveSucc('succ')");
				ToastUtil.showToast(context, "已成功保存到手机相册");
				notifyPhotoAlbum(filePath);
			}
		});
	}
	
	private void downloadFail(){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				webviewPlayDescription.loadUrl("javascript:" + "clientPicSaveSucc('fail')");
				ToastUtil.showToast(context, "保存失败，请重试");
			}
		});
	}
	
	/**
	 * Asks the media scanner to index the file so gallery apps list it; the completion callback
	 * takes no action.
	 */
	private void notifyPhotoAlbum(String filePath)
	{
		MediaScannerConnection.scanFile(context, new String[]{filePath}, new String[]{"image/jpeg"}, new MediaScannerConnection.OnScanCompletedListener() {
			@Override
			public void onScanCompleted(String path, Uri uri) {
				
			}
		});
	}

	/**
	 * Hands the URL to whichever app handles ACTION_VIEW; an unparsable URL or a missing handler
	 * is only printed.
	 */
	final void startBrower(String linkUrl) {
		try {
			Uri uri = Uri.parse(linkUrl);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses UMShareAPI to check that the SHARE_MEDIA.WEIXIN app is installed, then starts its
	 * launcher activity explicitly in a new task; otherwise shows a toast.
	 */
	private void turnToWeiChat() {
		try {
			UMShareAPI umShareAPI = UMShareAPI.get(this);
			if (umShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
				Intent intent = new Intent();
				ComponentName cmp = new ComponentName("com.tencent.mm",
						"com.tencent.mm.ui.LauncherUI");
				intent.setAction(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setComponent(cmp);
				startActivity(intent);
			} else {
				ToastUtil.showToast(this,
						"您未安装微信客户端！");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The copied text is used as both the clip label and its content.
	 */
	private void copyPublicNum(String publicNum) {
		ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText(publicNum, publicNum);
		cmb.setPrimaryClip(clip);
		ToastUtil.showToast(context, "复制成功");
	}

	/**
	 * Hybrid pages (h5ControlTitle=true or local HTML) start with a blank title, which the page
	 * sets through the bridge's setData. Other pages show actionTitle, or "活动" when none was
	 * passed.
	 */
	private void setTitleName(){

		LogUtils.logInvocation("linkUrl = ", linkUrl);
		if((linkUrl != null && linkUrl.contains("h5ControlTitle=true")) || isLoadLocalHtml){//当用做混合开发，由h5控制的话进行传值
			topCenterTitle.setText("");
		}else{
			if(TextUtils.isEmpty(actionTitle)){
				topCenterTitle.setText("活动");
			}else{
				topCenterTitle.setText(actionTitle);
			}
			
		}
		
		// backH5Control=true adds a "关闭" text button whose click closes the screen without a
		// recharge result.
		if(linkUrl != null && linkUrl.contains("backH5Control=true")){
			topTitleText.setVisibility(View.VISIBLE);
			topTitleText.setText("关闭");
			topTitleText.setTextSize(16);
			topTitleText.setOnClickListener(this);
		}
	
                            
	}
	
	/**
	 * Removes the searchBoxJavaBridge_ object the platform WebView may expose;
	 * removeJavascriptInterface exists from API 11.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@SuppressWarnings("deprecation")
	private void fixWebView() {
		webviewPlayDescription.removeJavascriptInterface("searchBoxJavaBridge_");
	}
	
	/**
	 * Runs from onCreate and again after a successful 1001 login. It picks web mode when linkUrl
	 * is set and native mode otherwise, then wires the back button.
	 */
	private void init() {

		setTitleName();

		if (linkUrl != null && !"".equals(linkUrl)) {
			contain_webview_layout.setVisibility(View.VISIBLE);
			webviewPlayDescription.setVisibility(View.VISIBLE);
			progressBar.setMax(100);
			webviewPlayDescription.getSettings().setDomStorageEnabled(true);
			webviewPlayDescription.getSettings().setDatabaseEnabled(true);
			webviewPlayDescription.getSettings()
					.setUseWideViewPort(true);
			webviewPlayDescription.getSettings().setJavaScriptEnabled(true);
			webviewPlayDescription.getSettings().setSupportZoom(false);
			// For "alipayPlus", linkUrl holds an HTML document rather than an address, so it is
			// loaded as data with an empty base URL.
			if("alipayPlus".equals(urlType)){
				webviewPlayDescription.loadDataWithBaseURL("", linkUrl, "text/html", "UTF-8", "");
			}else if("qqPayPlus".equals(urlType)){
				webviewPlayDescription.loadUrl(linkUrl);
			}else if("wechatPayQianHaiH5".equals(urlType)){
				webviewPlayDescription.loadUrl(linkUrl);
			}else{
				// Local HTML keeps its asset URL; all other links get the version, channel and
				// productName parameters.
				if(!isLoadLocalHtml){
					linkUrl = checkUrl(linkUrl,true);
				}
				// Offline, a bundled fallback page is shown, using the untitled variant when the
				// link asks for no title bar. Its nonet() call later retries the real link.
				if(NetworkUtils.isNetworkAvailable(context) || isLoadLocalHtml){
					webviewPlayDescription.loadUrl(linkUrl);
				}else{
					if(linkUrl.contains("untitled=true")){
						webviewPlayDescription.loadUrl("file:///android_asset/titlewifi.html");
					}else{
						webviewPlayDescription.loadUrl("file:///android_asset/wifi.html");
					}

				}
			}
			// Computed before any page starts, so the bridge has a host decision from the start;
			// onPageStarted recomputes it for each page.
			isOwnPage = isOwnHost(linkUrl);
			// Every bridge method returns at once unless isOwnPage is true.
			webviewPlayDescription.addJavascriptInterface(new WebCallLocal(), "webCallLocal");
			WebViewSetup.setup(webviewPlayDescription);
			// Progress 100 hides the bar. Any lower value shows it again, and the 15 second
			// watchdog reads that value.
			webviewPlayDescription.setWebChromeClient(new WebChromeClient(){
				@Override
				public void onProgressChanged(WebView view, int newProgress) {
					if (newProgress == 100) {
						progressBar.setProgress(newProgress);
						progressBar.setVisibility(View.GONE);
					} else {
						if (progressBar.getVisibility() == View.GONE)
							progressBar.setVisibility(View.VISIBLE);
						progressBar.setProgress(newProgress);

					}
				}
			});

			webviewPlayDescription.setWebViewClient(new WebViewClient() {

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					LogUtils.logInvocation("TGA", "url ==" + url);
					// Scheme links do not replace currentLinkUrl, so a later nonet retry targets a
					// real page.
					if(!url.contains("qmcai://")){
						currentLinkUrl = url;
					}
					boolean result = true;
					if(url.contains("closeWebView=true") || url.contains("mainClient=true") || "qmcai://headBack".equals(url)){
						finish();
					}else if(url.contains("shareTrue")){
						ShareBean shareBean = null;
						try {
							String decodeStr = URLDecoder.decode(url.substring(url.indexOf("=")+1, url.length()), "UTF-8");
							shareBean = JsonUtils.parseObject(decodeStr, ShareBean.class);
							if (shareBean != null) {
								shareImgUrl = shareBean.getShareImgUrl();
								shareLinkUrl = shareBean.getShareLinkUrl();
								shareTitle = shareBean.getShareTitle();
								shareDesc = shareBean.getShareDesc();
							}
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						
						
						sharePopupWindow.showSharePopup(parentLayout,ActionDetailActivity.this,shareImgUrl,shareLinkUrl,shareTitle,shareDesc);
						sharePopupWindow.setLotteryHelper(publicMethod);
					}else if(url.contains("toQmjd=true")){
						url = checkUrl(url,false);
						turnToJd(url);
					}else if(url.contains("newWebview=true")){
						url = checkUrl(url,false);
						turnToH5(url);
					}else if(url.contains("tel:")){
						Intent intent= new Intent(Intent.ACTION_DIAL, Uri.parse(url));
						startActivity(intent);
					}else if(url.contains("alipays://") || url.contains("platformapi/startapp") || url.contains("mqqapi://") || url.contains("weixin://")){
						try {
							// 通过解析URL地址获取意图
							Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

							intent.addCategory("android.intent.category.BROWSABLE");
							intent.setComponent(null);
							intent.setSelector(null);
							startActivity(intent);

							// 如果是微信或者手机QQ 就结束掉WebView
							if (url.contains("mqqapi://") || url.contains("weixin://")) {
								finish();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}else{
						// This reload does not return, so the checks below still run for the same
						// URL.
						if("alipayPlus".equals(urlType) && !url.startsWith("http")){
							webviewPlayDescription.loadDataWithBaseURL("", linkUrl, "text/html", "UTF-8", "");
						}else if(url.contains("clientDownload")){
							startBrower(url);
							return true;
						}else if(url.contains("startApp")){
							if(!url.contains(getPackageName())){
								startBrower(url);
							}
							return true;
						}
						if(url.contains("qmcai://")){
							publicMethod.handleSchemeUrl(url, false);
						}else if ("wechatPayQianHaiH5".equals(urlType) || isShouldOverrideUrlLoading) {
							result = super.shouldOverrideUrlLoading(view, url);
						}else {
							url = checkUrl(url,false);
							view.loadUrl(url);
							if(url.contains("h5Video=true") && NetworkUtils.isNetworkAvailable(context)){
								initH5VideoView();
							}else{
								videoBackButton.setVisibility(View.GONE);
							}
							result = true;
						}
					}
					return result;
				}


				@Override
				public void onPageFinished(WebView view, String url) {
					try {
						if(url.contains("lenovoIndex") || url.contains("clientLogin")){
							if(isOwnHost(url)){
								getH5Login();
							}
							if(url.contains("mainActivityClearBefore")){
								webviewPlayDescription.clearHistory();
							}
						}else if(url.contains("bindPhone") && isOwnHost(url)){
							userNo = publicMethod.getUrlParam(url, "userNo");
							accessToken = publicMethod.getUrlParam(url, "accessToken");
							toLogin(userNo,accessToken);
						}else if(url.contains("clientReceive") && isOwnHost(url)){
							userNo = publicMethod.getUrlParam(url, "userNo");
							accessToken = publicMethod.getUrlParam(url, "accessToken");
							toLogin(userNo,accessToken);
							webviewPlayDescription.clearHistory();
						}else if(url.contains("clearBefore")){
							webviewPlayDescription.clearHistory();
						}
						
						if(url.contains("nonet") || url.contains("android_asset/wifi.html") || url.contains("android_asset/titlewifi.html")){
							if("alipayPlus".equals(urlType) || "qqPayPlus".equals(urlType)){
								webviewPlayDescription.loadUrl("javascript:nonet('"+ currentLinkUrl + "')");
							}else{
								String localUrl = changeUrl();
								
								LogUtils.logInvocation("DD == ", localUrl);
								if(linkUrl.contains("?")){
									webviewPlayDescription.loadUrl("javascript:nonet('"+ localUrl + "&nonet=false')");
								}else{
									webviewPlayDescription.loadUrl("javascript:nonet('"+ localUrl + "?nonet=false')");
								}
							}
													
							// Removes the fallback from history so back does not land on it.
							webviewPlayDescription.clearHistory();
						}
						if(isCurrentTab){
							isCurrentTab = false;
							webviewPlayDescription.clearHistory();
						}
						if(isLoadLocalHtml){
							webviewPlayDescription.loadUrl("javascript:passParam('"+ h5PlayExplainParam +"')");
							LogUtils.logInvocation("ActionDetailActivity", "===========h5PlayExplainParam=="+h5PlayExplainParam);
						}
						if(null == netChangeReceiver){
							regReceiver();
						}

						// Re-arming all three flags makes NetChange report the current network to
						// the page that just loaded.
						is3gConnected = true;
						isWiFiConnected = true;
						isNoNetConnected = true;
						NetChange();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// On a certificate error the load is cancelled and the page is not shown.
				@Override  
				public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {  
				       // 证书校验失败时不加载页面
				       handler.cancel();
				}
				
				@Override
				public void onReceivedError(WebView view, int errorCode,
						String description, String failingUrl) {
					// Blanks the failed document first, then shows the bundled fallback matching
					// the failing URL's untitled marker.
					view.loadUrl("javascript:document.body.innerHTML=\"\" ");
					if(failingUrl.contains("untitled=true")){
						webviewPlayDescription.loadUrl("file:///android_asset/titlewifi.html");
					}else{
						webviewPlayDescription.loadUrl("file:///android_asset/wifi.html");
					}
				}
				
				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					super.onPageStarted(view, url, favicon);
					isOwnPage = isOwnHost(url);
					resetView(url);
					if(url.contains("appToHtmlIfLogin=true")){
						turnToClientLogin();
					}
					// Untitled pages get a 15 second watchdog. Any earlier timer is cancelled, and
					// a fresh timer runs once: if progress is still below 100 it posts
					// GET_INFO_FAIL to TimeOutHandle, which shows the fallback page.
					if(url.contains("untitled=true")){
						try {
							if(null != timeOutTimer){
								timeOutTimer.cancel();
								timeOutTimer.purge();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					
						try {
							timeOutTimer = new Timer();
							TimerTask timeOutTask = new TimerTask(){
								
								@Override
								public void run() {
									try {
										if(progressBar.getProgress() < 100){
											Message msg = new Message();
											msg.what  = GET_INFO_FAIL;
											timeOutHandle.sendMessage(msg);
										}
										// The timer cancels itself after its single run.
										timeOutTimer.cancel();
										timeOutTimer.purge();
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							};
							timeOutTimer.schedule(timeOutTask, 15*1000);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
								
			});
			// Web mode hides the native title block and text body.
			titleLayout.setVisibility(View.GONE);
			textContent.setVisibility(View.GONE);
		} else {
			
			// Native mode scrolls the content text. It registers for results and requests the
			// detail for activityId, which answers through updateActivityDetailInfo or
			// errorCallBack.
			textContent.setMovementMethod(ScrollingMovementMethod.getInstance());
			infoActivityService.addListener((ActivityListener) this);
			infoActivityService.loadActivityDetail(activityId);
			infoActivityService.addListener(this);
		}
		setViewClickListener();
		
	}
	
	/**
	 * InputDialog callback. It builds {type:"7", behavior:"message", postValue}, URL-encodes it so
	 * quotes cannot break the single-quoted JS literal, and passes it to the page's appSetJs,
	 * which must decode it.
	 */
	@Override
	public void sendMessage(String message) {
		try {
			String encodePara = URLEncoder.encode(splitH5Parameter("7", message, "message"), "UTF-8");
			webviewPlayDescription.loadUrl("javascript:" + "appSetJs('"+encodePara+"')");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same payload as sendMessage but with behavior "hide", sent when the dialog is dismissed.
	 */
	@Override
	public void dialogMiss(String message) {
		try {
			String encodePara = URLEncoder.encode(splitH5Parameter("7", message, "hide"), "UTF-8");
			webviewPlayDescription.loadUrl("javascript:" + "appSetJs('"+encodePara+"')");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the JSON string that appSetJs expects; a failed put leaves that key out.
	 */
	private String splitH5Parameter(String type, String postValue, String behavior) {
		JSONObject object = new JSONObject();
		try {
			object.put("type", type);
			object.put("behavior", behavior);
			object.put("postValue", postValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object.toString();
	}
	
	/**
	 * Removes the newWebview=true marker from linkUrl. "&newWebview=true" is dropped,
	 * "?newWebview=true&" becomes "?" so "p?newWebview=true&a=1" gives "p?a=1", and a lone
	 * "?newWebview=true" is removed together with the '?'.
	 */
	final String changeUrl() {
		String localUrl = linkUrl;
		if (linkUrl.contains("&newWebview=true")) {
			localUrl = linkUrl.toString().trim().replace("&newWebview=true", "");
		} else if (linkUrl.contains("?newWebview=true")) {
			if (linkUrl.contains("newWebview=true&")) {
				localUrl = linkUrl.toString().trim().replace("newWebview=true&", "");
			} else {
				localUrl = linkUrl.toString().trim().replace("?newWebview=true", "");
			}
		}
		return localUrl;
	}

	/**
	 * With debugEnabled, H5ContainerActivity opens with purpose 201 and does not receive the URL;
	 * otherwise RecommendMainActivity gets it as linkUrl.
	 */
	final void turnToJd(String linkUrl) {
		Intent intent = new Intent();
		if (AppConfig.debugEnabled) {
			intent.setClass(context, H5ContainerActivity.class);
			intent.putExtra("purpose", 201);
		} else {
			intent.setClass(context, RecommendMainActivity.class);
			intent.putExtra("linkUrl", linkUrl);
		}
		startActivity(intent);
	}

	/**
	 * Opens a fresh instance of this screen, which reads the URL through the extras path of
	 * getIntentData.
	 */
	final void turnToH5(String linkUrl) {
		Intent intent = new Intent();
		intent.setClass(context, ActionDetailActivity.class);
		intent.putExtra("linkUrl", linkUrl);
		startActivity(intent);
	}

	/**
	 * The 1002 result is handled in onActivityResult: success pushes credentials, cancel finishes.
	 */
	final void turnToClientLogin() {
		boolean isLogin = userUtils.isLoggedIn();
		if (!isLogin) {
			startActivityForResult(new Intent(this, NewUserLoginByPhoneCodeActivity.class), 1002);
		}
	}

	private boolean isOwnHost(String url) {
		if (url == null) {
			return false;
		}
		String host = Uri.parse(url).getHost();
		return !TextUtils.isEmpty(host) && host.equalsIgnoreCase(Uri.parse(AppConfig.SERVER).getHost());
	}

	/**
	 * Calls the page's clientLogin(userNo, accessToken, deviceToken, imei, deviceType).
	 * Credentials come from the logged-in user. Otherwise the stored last login is used unless the
	 * isHandLogin flag, forceUpdateFlag or an empty autologintoken sends empty strings. Only the
	 * device model is URL-encoded before it goes into the JS string.
	 */
	final void getH5Login() {
		try {
			String deviceType = android.os.Build.MODEL;
			deviceType = java.net.URLEncoder.encode(deviceType, "UTF-8");
			if (userUtils.getUser() != null) {
				accessToken = userUtils.getUser().getAccessToken();
				userNo = userUtils.getUser().getUserno();

			} else {
				boolean isAutoLogin = shellRW.getBoolean2("addInfo",
						"isHandLogin", false);
				String autoLoginToken = shellRW.getString2("addInfo",
						"autologintoken", "");
				LogUtils.logInvocation("ActionDetailActivity", "==Constants.isAutoLogin="+isAutoLogin+"==userNo="+ shellRW.getString2("addInfo","lastuserNo", ""));
				if (isAutoLogin || AppConfig.forceUpdateFlag
						|| TextUtils.isEmpty(autoLoginToken)) {
					userNo = "";
					accessToken = "";
				} else {
					userNo = shellRW.getString2("addInfo",
							"lastuserNo", "");
					accessToken = shellRW.getString2("addInfo",
							"lastAccessToken", "");
				}
			}
			String imei = shellRW.getString2("addInfo",
					"imei", "");
			String deviceToken = shellRW.getString2("addInfo",
					"deviceToken", "");

			webviewPlayDescription.loadUrl("javascript:" + "clientLogin" + "('"
					+ userNo + "','" + accessToken + "','"
					+ deviceToken + "','" + imei + "','"+ deviceType+"')");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Extras path: the fields set here drive init, back handling and the login gate.
	 */
	private void getIntentData(){
		Intent intent = getIntent();
		activityId = intent.getStringExtra("id");
		linkUrl = intent.getStringExtra("linkUrl");
		isTurnInApp = intent.getBooleanExtra("isTurnInApp", false);
		couponSign = intent.getStringExtra("couponSign");
		loginJudge = intent.getBooleanExtra("loginJudge", false);
		isFromMainActivity = intent.getBooleanExtra("isFromMainActivity",
				false);
		mainTabIndex = intent.getIntExtra("mainTabIndex", -1);
		urlType = intent.getStringExtra("urlType");
		// As a main tab, this screen joins the parent's tab refresh and has no back button.
		if (isFromMainActivity) {
			setOnRefreshListener();
			backFinishBtn.setVisibility(View.GONE);
		}
		actionTitle = intent.getStringExtra("actionTitle");
		
		// Login gate for request 1001: success re-runs init, cancel finishes.
		if (loginJudge && !userUtils.isLoggedIn()) {
			startActivityForResult(new Intent(this,
					NewUserLoginByPhoneCodeActivity.class), 1001);
		}

		if (linkUrl != null && linkUrl.contains("appToHtmlIfLogin=true")) {
			turnToClientLogin();
		}
		
		// untitled=true pages draw their own header, so the native top bar is hidden.
		if(linkUrl != null && linkUrl.contains("untitled=true")){
			topView.setVisibility(View.GONE);
		}else{
			topView.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Calls the page's clientShareSucc with a single argument; the share listener below passes
	 * two.
	 */
	public void shareSuccess(String champion) {//分享成功
		webviewPlayDescription.loadUrl("javascript:clientShareSucc('"+champion+"')");
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		try {
			super.onActivityResult(requestCode, resultCode, data);
			UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
			if (resultCode == RESULT_OK) {
				// After the gate login, init runs again so the page loads and the coupon request
				// is sent with the new user.
				if (requestCode == 1001) {
					init();
					if ("1".equals(couponSign)
							&& userUtils.getUser() != null) {
						userNo = userUtils.getUser().getUserno();
						clickRequest();
					}
				} else if (requestCode == 1002) {
					getH5Login();
				} else if (requestCode == 1000) {
					setOrderInfo(data);
				}else if(requestCode == 1003){
					setOrderInfo(data);
				}else if(requestCode == 1004){
					String replaceUrl = data.getStringExtra("replaceUrl");
					ToastUtil.showToast(context, "登录成功！");
					getH5Login();
					if (!TextUtils.isEmpty(replaceUrl)) {
						webviewPlayDescription.loadUrl(replaceUrl);
						new Handler().postDelayed(new Runnable() {

							@Override
							public void run() {
								webviewPlayDescription.clearHistory();
							}
						}, 500);
					}
				}
			} else if (resultCode == RESULT_CANCELED) {
				if (requestCode == 1001) {
					finish();
				} else if (requestCode == 1002) {
					finish();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Null data sends an empty string; a missing extra is concatenated as the text null.
	 */
	private void setOrderInfo(Intent data) {
		try {
			String orderInfo = "";
			if (data != null) {
				orderInfo = data.getStringExtra("orderInfo");
			}
			webviewPlayDescription.loadUrl("javascript:" + "clientState('"
					+ orderInfo + "')");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * The date line reads "start至end".
	 */
	final void initDataFromNet(ActivityQueryBean activityQueryBean) {
		textLotteryNewsContentTitle.setText(activityQueryBean.getTitle());
		textContent.setText(activityQueryBean.getContent());
		textLotteryNewsContentDate.setText(activityQueryBean.getCreateTime() + "至"
				+ activityQueryBean.getEndTime());
		
	}

	private void setViewClickListener() {
		backFinishBtn.setOnClickListener(this);
	}

	/**
	 * 类H5内嵌返回处理
	 */
	public void back() {
		try {
			if(webviewPlayDescription != null && linkUrl != null && linkUrl.contains("backH5Control=true")){
				useH5Back();
			}else if ("alipayPlus".equals(urlType)) {
				if(linkUrl.contains("backH5Control=true")){
					webviewPlayDescription.loadUrl("javascript:clientBack()");
				}else{
					finish();
				}
			}else{
				if((webviewPlayDescription != null && webviewPlayDescription
						.canGoBack())) {
					webviewPlayDescription.goBack();
				}else if(!isFromMainActivity){
					if (isTurnInApp) {
						LotteryHelper.startMainActivity(this);
					}
					finish();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fallback pages and mainClient=true pages cannot run clientBack, so the native back is used;
	 * any other page decides through its own clientBack().
	 */
	public void useH5Back(){
		String url = webviewPlayDescription.getUrl();
		LogUtils.logInvocation("yyy", "url="+url);
		if(!TextUtils.isEmpty(url) && (url.contains("android_asset/wifi.html") ||
				url.contains("android_asset/titlewifi.html") ||
				url.contains("mainClient=true")	)	)
		{
			onBackPressed();
		}else{
			webviewPlayDescription.loadUrl("javascript:clientBack()");
			LogUtils.logInvocation("yyy", "======H5Back======");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		try {
			if ((keyCode == KeyEvent.KEYCODE_BACK) && webviewPlayDescription != null && linkUrl.contains("backH5Control=true")) {
				useH5Back();
			} else if ((keyCode == KeyEvent.KEYCODE_BACK) && "alipayPlus".equals(urlType)) {
				if(linkUrl.contains("backH5Control=true")){
					webviewPlayDescription.loadUrl("javascript:clientBack()");
				}else{
					finish();
				}
			}else if ((keyCode == KeyEvent.KEYCODE_BACK) && (webviewPlayDescription != null && webviewPlayDescription.canGoBack())) {
				webviewPlayDescription.goBack();
			} else if(isFromMainActivity && (keyCode == KeyEvent.KEYCODE_BACK)
					&& webviewPlayDescription.getUrl().contains("songQian=true")){
				webviewPlayDescription.loadUrl(AppConfig.yingcBaseUrl
						+ "hd/songQian/index.html?clientLogin=true&channel="
						+ shellRW.getString2("addInfo", "channel", "")
						+ "&version=" + AppConfig.appVersion
						+ "&mainActivityClearBefore");
			}else {
				// Everything else gets default handling, which reaches onBackPressed for the back
				// key.
				result = super.onKeyDown(keyCode, event);
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = super.onKeyDown(keyCode, event);
		} 
		
		return result;
	}

	/**
	 * 是否充值成功后关闭页面
	 * 
	 * @param rechargeFlag
	 */
	private void closeActivity(boolean rechargeFlag) {
		if (rechargeFlag) {
			Intent intent = new Intent();
			intent.putExtra("rechargeSuccess", true);
			this.setResult(RESULT_OK, intent);
			finish();
		} else {
			finish();
		}

	}
	
	/**
	 * Time of the last back press that showed the exit toast, in epoch milliseconds.
	 */
	private long backPressed;

	@Override
	public void onBackPressed() {
		// A main tab exits only on a second press within 3000 ms. A press at 10000 shows the
		// toast; one at 12500 (before 13000) clears app data and exits; one at 13500 would just
		// show the toast again and restart the window.
		if(isFromMainActivity){
			if (backPressed + 3000L > System.currentTimeMillis()) {
				qmcActivityManager.clearAppData();
				super.onBackPressed();
			} else {

				ToastUtil.showToast(this, com.briderel.R.string.exit_app);
				backPressed = System.currentTimeMillis();
			}
		}else{
			super.onBackPressed();
		}
	}
	
	/**
	 * Object the page calls as webCallLocal. Calls arrive on a WebView binder thread, so view
	 * changes go through the handler.
	 */
	public final class WebCallLocal  { 

		@JavascriptInterface
		public void setData(String callBackData) {
			if (!isOwnPage) {
				return;
			}
			try {
				LogUtils.logInvocation("yyy", "================callBackData=="
						+ callBackData);
				String titleName = JsonUtils.extractString("titleName",
						callBackData);
				Message msg = handler.obtainMessage();
				Bundle bundle = new Bundle();
				bundle.putString("titleName", titleName);
				msg.setData(bundle);
				msg.what = GET_H5_INFO;
				msg.sendToTarget();
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		@JavascriptInterface
		public void setCommonData(String url,String name){
			if (!isOwnPage) {
				return;
			}
			publicMethod.handleDirectionPay(ActionDetailActivity.this, url, name, 1000);
		}

		@JavascriptInterface
		public void jsSetApp(final String jsonStr) {
			if (!isOwnPage) {
				return;
			}
			boolean result = true;
			try {
				JSONObject object = new JSONObject(jsonStr);
				LogUtils.logInvocation("yyy", "==result="+ jsonStr);
				String type = object.getString("type");
				if(payType.equals(type)){
					closeActivity(true);
				}else if(turnActivityType.equals(type)){
					publicMethod.handleTurnPage(context,object);
				}else if("1".equals(type)){
					// When the opening link was in video mode, type 1 switches fullscreen video
					// instead of toggling the top bar.
					boolean hide = object.getBoolean("hide");
					Message msg = handler.obtainMessage();
					if(linkUrl.contains("h5Video=true")){
						msg.what = SET_H5_VIDEO;
					}else{
						msg.what = H5_SEND_PARA;
					}
					
					Bundle bundle = new Bundle();
					bundle.putString("type", type);
					bundle.putBoolean("hide", hide);
					msg.setData(bundle);
					msg.sendToTarget();
				}else if("3".equals(type)){
					boolean hide = object.getBoolean("hide");
					Message msg = handler.obtainMessage();
					msg.what = SET_H5_VIDEO_FULLSCREEN;
					Bundle bundle = new Bundle();
					bundle.putString("type", type);
					bundle.putBoolean("hide", hide);
					msg.setData(bundle);
					msg.sendToTarget();
				}else if("10".equals(type)){
					String value = object.getString("valueChat");
					if("weChat".equals(value)){
						turnToWeiChat();
					}
				}else if("9".equals(type)){
					String publicNum = object.getString("copyHtml");
					copyPublicNum(publicNum);
				}else if("11".equals(type)){
					String message = object.getString("postMessage");					
					CommonAlertDialog mAlertDialog = CommonAlertDialog.getInstance(context,message);
					mAlertDialog.show();
				}else if("12".equals(type)){
					String webUrl = object.getString("url");
					startBrower(webUrl);
				}else if("13".equals(type)){//h5显示分享弹出窗口
					String shareMediaType = object.getString("shareType");
					ShareBean shareBean = null;
					shareBean = JsonUtils.parseObject(jsonStr, ShareBean.class);
						
					shareImgUrl = shareBean.getShareImgUrl();
					shareLinkUrl = ShareUtils.buildShareLinkUrl(context, shareBean.getShareLinkUrl());
					shareTitle = shareBean.getShareTitle();
					shareDesc = shareBean.getShareDesc();
					SHARE_MEDIA shareMedia = ShareUtils.getShareMedia(shareMediaType);
					
					String tipStr = "";
					if(shareMedia == SHARE_MEDIA.WEIXIN){
						tipStr = "您尚未安装微信!";
						result = DensityUtil.isWeChatInstalled(context);
					}else if(shareMedia == SHARE_MEDIA.QQ){
						tipStr = "您尚未安装QQ!";
						result = DensityUtil.isQqInstalled(context);
					}
					if(result){
						// Image-only shares send either a base64 image from the bean or the image
						// URL; other shares send a web page card.
						if(shareBean.isOnlyImg()){
							if("base64".equals(shareBean.getImgType())){
								ShareUtils.shareImageBase64(context, shareMedia, shareBean, umShareListener);
							}else{
								ShareUtils.shareImageUrl(context, shareMedia, shareImgUrl, umShareListener);
							}
						}else{
							ShareUtils.shareWebPage(context, publicMethod, shareMedia, shareTitle, shareDesc, shareLinkUrl, shareImgUrl, umShareListener);
						}
					}else{
						ToastUtil.showToast(context, tipStr);
					}
				}else if("14".equals(type)){
					String hintMessage = object.getString("placeholder");
					String message = object.getString("postValue");
					Message msg = handler.obtainMessage();
					msg.what = CALL_NATIVE_INPUT;
					Bundle bundle = new Bundle();
					bundle.putString("hintMessage", hintMessage);
					bundle.putString("message", message);
					msg.setData(bundle);
					msg.sendToTarget();
				}else if("15".equals(type)){
					String imgUrl = object.getString("imgSrc");
					String picType = object.getString("imgType");
					// Saving runs on the bridge thread, so the download and the disk write stay
					// off the UI thread.
					dowonloadPicture(imgUrl, picType);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	
	/**
	 * Needs both values non-empty. fetchFunctions reads the userNo field, which the callers in
	 * onPageFinished set to the same value just before.
	 */
	final void toLogin(String userNo,String accessToken){
		if(!TextUtils.isEmpty(userNo) && !TextUtils.isEmpty(accessToken)){
			new ToLoginAsyncTask().execute(userNo,accessToken);
			dynamicFunctionService.fetchFunctions(this.userNo, "5");
		}
	}

	/**
	 * Logs in with the token on a background thread; "0000" means success.
	 */
	class ToLoginAsyncTask extends AsyncTask<String, Integer, ReturnBean> {
		@Override
		protected ReturnBean doInBackground(String... params) {
			String returnStr = httpCommonInterface.loginByToken(params[0], params[1]);
			ReturnBean returnBean = JsonUtils.parseObject(returnStr, ReturnBean.class);
			return returnBean;
		}

		@Override
		protected void onPostExecute(ReturnBean retInfo) {
			if (retInfo != null && "0000".equals(retInfo.getErrorCode())) {
				UserBean userBean = JsonUtils.parseObject(retInfo.getResult(),UserBean.class);
				// On success it saves the user, marks isHandLogin and fromHandLogin, refreshes
				// personal info and the device token, loads popup messages and recharge modes, and
				// records the user id for statistics.
				userBean.setUserAccountBean(userBean.getCompleteUserInfo());// 用户完整对象信息保存
				shellRW.putString("addInfo","whiteName", "");
				userUtils.saveUser(userBean);
				publicMethod.saveFreeSecretSettings(userBean);
				AppConfig.clientId = userBean.getAccessToken();
				shellRW.putBoolean("addInfo","isHandLogin",true);
				if(userUtils.getUser() != null){
					userCenterService.requestPersonalInfo(userUtils.getUser().getUserno(),USER_CENTER_QUERY);
					qmcSystemService.startDeviceToken((Context) ActionDetailActivity.this);
				}
				if(!TextUtils.isEmpty(userBean.getUserno())){
					new GetUserPopMsgTask().execute(userBean.getUserno());
					new RechargeTask().execute();
					shellRW.putBoolean("addInfo","fromHandLogin",true);
					//纪录用户id到友盟
					StatisticsHelper.setUserId(context, userBean.getUserno());
				}
			} else { 

				// A null reply or any other error code only shows a toast.
				ToastUtil.showToast(ActionDetailActivity.this, "登陆异常，请重新登录！");
			}
		}
	}
	
	/**
	 * Fetches recharge modes and stores them; a failed request passes an empty string to
	 * saveRechargeTypes.
	 */
	private class RechargeTask extends AsyncTask<String,  Void, String> {

		@Override
		protected String doInBackground(String... params) {
			String requestResult="";
			try {
				requestResult = rechargeHttpInterface.buildChargeModeRequest();
			} catch (Exception e) {
				e.printStackTrace();
				
			}
			return requestResult;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				rechargeTypeManger.saveRechargeTypes(result);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * The popInfoState store is cleared on every reply, so a failed request also drops the old
	 * popup state.
	 */
	class GetUserPopMsgTask extends
			AsyncTask<String, Integer, ReturnBean> {
		@Override
		protected ReturnBean doInBackground(String... params) {
			ReturnBean returnBean = null;
			try {
				String codeResult = httpCommonInterface.queryAlertMessages(params[0]);
				returnBean = JsonUtils.parseObject(codeResult, ReturnBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return returnBean;
		}

		@Override
		protected void onPostExecute(ReturnBean returnBean) {
			super.onPostExecute(returnBean);
			shellRW.clear("popInfoState");
			if (null != returnBean && "0000".equals(returnBean.getErrorCode())) {
				String alertMsg = returnBean.getResult();

				if (!TextUtils.isEmpty(alertMsg)) {
					getPopShowState(alertMsg);
				}
			}
		}

	}

	/**
	 * Stores the raw reply and then each item's read state under its location plus "MsgState":
	 * location "home" with hasread "1" gives key homeMsgState = "1". Picture URLs of items whose
	 * type is not "0" are passed to downloadMissingPopImages.
	 */
	private void getPopShowState(String alertMsg) {
		shellRW.putString("popInfoState", 
				"alertPopMsg", alertMsg);
		try {
			List<AlertMsgBean> list = JsonUtils.parseArrayByKey(alertMsg, AlertMsgBean.class,
					           AppConfig.talertMsgListKey);
			List<String> picUrlList = new ArrayList<String>();
			for (AlertMsgBean alertMsgBean : list) {
				if (!TextUtils.isEmpty(alertMsgBean.getLocation()) && !TextUtils.isEmpty(alertMsgBean.getHasread())) {
					shellRW.putString("popInfoState",
							alertMsgBean.getLocation() + "MsgState", alertMsgBean.getHasread());
				}
				if (!TextUtils.isEmpty(alertMsgBean.getPictureUrl()) && !"0".equals(alertMsgBean.getType())) {
					picUrlList.add(alertMsgBean.getPictureUrl());
				}
			}
			if (picUrlList.size() != 0) {
				popWindowImgManager.downloadMissingPopImages(picUrlList);
			}
			publicMethod.saveHasreadPrizeState(alertMsg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Attaches the fresh account data to the stored user; without a logged-in user the call throws
	 * and is printed.
	 */
	final void saveUserInfo(ReturnBean retInfo) {
		try {
			UserAccountBean userAccountBean = JsonUtils.parseObject(
					retInfo.getResult(), UserAccountBean.class);
			UserBean bean =  userUtils.getUser();
			bean.setUserAccountBean(userAccountBean);
			userUtils.saveUser(bean);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.videoBackButton:
				finish();
				break;
			case R.id.backFinishBtn:
				back();
				break;

			case R.id.topTitleText:
				closeActivity(false);
				break;

			default:
				break;
		}
	}

	/**
	 * A new dialog is built for each request; this activity is the listener, so its sendMessage
	 * and dialogMiss report input back to the page.
	 */
	final void callNativeInput(String hintMessage, String message) {
		inputDialog = new InputDialog(context);
		inputDialog.initViews();
		inputDialog.setListener(this);
		inputDialog.setInputOrHint(hintMessage,message);
		inputDialog.showDialog();
	}
	
	/**
	 * Leaving fullscreen is done elsewhere with setFlags(0, FLAG_FULLSCREEN), which clears the
	 * flag.
	 */
	final void enterFullScreen() {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

	}


	/**
	 * 活动列表请求返回
	 */
	@Override
	public void updateActivityListInfo(List<ActivityQueryBean> activityList,
			ReturnBean retInfo) {
	}

	/**
	 * Posted to the handler so the views are filled on the main thread.
	 */
	@Override
	public void updateActivityDetailInfo(ActivityQueryBean activityData,
			ReturnBean retInfo) {
		Message msg = handler.obtainMessage();
		msg.obj = activityData;
		msg.what = GET_INFO_SUCCESS;
		msg.sendToTarget();
	}

	/**
	 * 错误返回统一处理
	 */
	@Override
	public void errorCallBack(String otherInfo, String failType, String errorCode, String errorInfo) {
		Message msg = handler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putString("message", errorInfo);

		msg.setData(bundle);
		msg.what = GET_INFO_FAIL;
		msg.sendToTarget();
	}

	/**
	 * Created during field initialisation on the main thread. Service replies, bridge calls and
	 * login results all reach the views through it.
	 */
	private Handler handler = new Handler() {
	
		@Override
		public void handleMessage(Message msg) {
			try {
				switch (msg.what) {
					case GET_INFO_SUCCESS:
						ActivityQueryBean activityQueryBean = (ActivityQueryBean) msg.obj;
						initDataFromNet(activityQueryBean);
						break;
			
					case GET_INFO_FAIL:
						Bundle data = msg.getData();
						String errorMessage = data.getString("message");
						ToastUtil.showToast(ActionDetailActivity.this,errorMessage);
						break;
			
					case GET_H5_INFO:
						Bundle data1 = msg.getData();
						String titleName = data1.getString("titleName");
						topCenterTitle.setText(titleName);
						break;
			
					case H5_SEND_PARA:
						Bundle data2 = msg.getData();
						String type = data2.getString("type");
						boolean hide = data2.getBoolean("hide");
						if("1".equals(type)){//顶部视图是否显示
							if(hide){
								topView.setVisibility(View.GONE);
							}else{
								topView.setVisibility(View.VISIBLE);
							}
						}
						break;
					case GET_USER_INFO_SUCCESS:
						ReturnBean retInfo = (ReturnBean) msg.obj;
						saveUserInfo(retInfo);
						break;
					
					case SET_H5_VIDEO:
						// "hide" true means the video has entered fullscreen: the back button is
						// hidden, the window goes fullscreen and the page gets state "5".
						boolean isShow = msg.getData().getBoolean("hide");
						if(isShow){
							videoBackButton.setVisibility(View.GONE);
							enterFullScreen();
							webviewPlayDescription.loadUrl("javascript:" + "appSetJs('"
									+ publicMethod.buildNetStateJson("5", null) + "')");
						}else{
							videoBackButton.setVisibility(View.VISIBLE);
							getWindow().setFlags(0,WindowManager.LayoutParams.FLAG_FULLSCREEN);
						}
						break;
						
					case SET_H5_VIDEO_FULLSCREEN:
						boolean isFullScreen = msg.getData().getBoolean("hide");
						if(isFullScreen){
							enterFullScreen();
						}else{
							getWindow().setFlags(0,WindowManager.LayoutParams.FLAG_FULLSCREEN);
						}
						break;
					case CALL_NATIVE_INPUT:
						Bundle data5 = msg.getData();
						String hintMessage = data5.getString("hintMessage");
						String message = data5.getString("message");
						callNativeInput(hintMessage, message);
						break;
					}
				// Runs after every handled message, whatever its code.
				CommonUtil.dismissLoading(mProgressdialog);
			} catch (Exception e) {
				e.printStackTrace();
			}
		
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			infoActivityService.removeListener(this);
			userCenterService.removeListener(this);
			qmcActivityManager.removeActivity(this);
			webviewPlayDescription.clearCache(true);
			if (timeOutTimer != null) {
				timeOutTimer.cancel();
			}
			unRegReceiver();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (shellRW.getBoolean2("addInfo",
				"login_success", false)) {
			shellRW.putBoolean("addInfo",
					"login_success", false);
			getH5Login();
		}

		if(linkUrl != null && linkUrl.contains("freebuy/index")){
			if(shellRW.getBoolean2("addInfo",
					"actionLotteryBuy", false)){
				shellRW.putBoolean("addInfo",
						"actionLotteryBuy", false);
				getH5Login();
			}	
		}

		// A main tab reloads its link when the user logged out since the last resume, then always
		// resends credentials and records the login state.
		if (isFromMainActivity) {
			if (isLogin && !userUtils.isLoggedIn()) {
				webviewPlayDescription.loadUrl(linkUrl);
			}
			getH5Login();
			isLogin = userUtils.isLoggedIn();
		}
		
		reFreshHtml5();
		
		// Pages marked h5Refresh=true get their h5Refresh() hook called on each resume.
		if(!TextUtils.isEmpty(currentLinkUrl) && currentLinkUrl.contains("h5Refresh=true")){
			webviewPlayDescription.loadUrl("javascript:" + "h5Refresh()");
		}
		
		// Tells the page it is visible (state "2"); onPause sends state "1".
		webviewPlayDescription.loadUrl("javascript:" + "appSetJs('"+publicMethod.buildNetStateJson("2", null)+"')");
		MobclickAgent.onResume(this);
	}
	/**
	 * Ignores msg.what and checks progress again, so a page that finished after the timer fired is
	 * left alone. A main tab shows wifi.html, other screens titlewifi.html.
	 */
	class TimeOutHandle extends Handler{

		private TimeOutHandle(){
			
		}
		
		@Override
        public void handleMessage(Message msg) {
	        try {
	        	if(webviewPlayDescription.getProgress() < 100){
	        		if(isFromMainActivity){
	        			webviewPlayDescription.loadUrl("file:///android_asset/wifi.html");
	        		}else{
	        			webviewPlayDescription.loadUrl("file:///android_asset/titlewifi.html");
	        		}
	        	}
            } catch (Exception e) {
	            e.printStackTrace();
            }
        	
        }
		
	}
	
	/**
	 * Null until regReceiver runs; its value marks the receiver as registered.
	 */
	NetChangeReceiver netChangeReceiver;
	
	/**
	 * Listens for CONNECTIVITY_CHANGE and reports each change to the page through NetChange.
	 */
	final void regReceiver(){
		try {
			netChangeReceiver = new NetChangeReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
			registerReceiver(netChangeReceiver, filter);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	public class NetChangeReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				NetChange();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private void unRegReceiver(){
		if (null != netChangeReceiver) {
			unregisterReceiver(netChangeReceiver);
		}
	}
	
	/**
	 * Mobile data is checked before wifi. Each state is sent once and the other two flags are
	 * re-armed. For example, wifi then mobile then mobile sends "wifi" and "3g", and the second
	 * mobile broadcast sends nothing because is3gConnected is already false.
	 */
	final void NetChange(){
		if(NetworkUtils.isMobileConnected(context)){
			if(is3gConnected){
				is3gConnected = false;
				isWiFiConnected = true;
				isNoNetConnected = true;
				webviewPlayDescription.loadUrl("javascript:" + "appSetJs('"
						+ publicMethod.buildNetStateJson("3", "3g") + "')");
			}
		}else if(NetworkUtils.isWifiConnected(context)){
			if(isWiFiConnected){
				is3gConnected = true;
				isWiFiConnected = false;
				isNoNetConnected = true;
				webviewPlayDescription.loadUrl("javascript:" + "appSetJs('"
						+ publicMethod.buildNetStateJson("3", "wifi") + "')");
			}
		}else{
			if(isNoNetConnected){
				is3gConnected = true;
				isWiFiConnected = true;
				isNoNetConnected = false;
				webviewPlayDescription.loadUrl("javascript:" + "appSetJs('"
						+ publicMethod.buildNetStateJson("3", "nonet") + "')");
			}
		}
	}
	
	
	/**
	 * One-shot flag: when set, it is cleared and credentials are pushed to the page.
	 */
	private void reFreshHtml5() {
		if (shellRW.getBoolean2("addInfo",
				"h5refreshflag", false)) {
			shellRW.putBoolean("addInfo",
					"h5refreshflag", false);
			getH5Login();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		webviewPlayDescription.loadUrl("javascript:" + "appSetJs('"
				+ publicMethod.buildNetStateJson("1", null) + "')");
		MobclickAgent.onPause(this);
	}

	final String checkUrl(String linkUrl, boolean isReplace){
		try {
			if (isReplace && shellRW.getBoolean2("addInfo", "h5_host_error", false)
								&& linkUrl.contains("m.h5host.example")) {
				linkUrl = linkUrl.replace("m.h5host.example", "m.h5host.example");
			}
			if (!linkUrl.contains("?")) {
				linkUrl = linkUrl + "?";
			}
			if (!linkUrl.contains("version")) {
				if (linkUrl.endsWith("?")) {
					linkUrl = linkUrl + "version=" + AppConfig.appVersion;
				} else {
					linkUrl = linkUrl + "&version=" + AppConfig.appVersion;
				}
			}
			if (!linkUrl.contains("channel")) {
				linkUrl = linkUrl + "&channel=" + shellRW.getString2("addInfo", "channel", "");
			}
			if (isHideBtn) {
				linkUrl = linkUrl + "&hideBtn=true";
			}
			if (!linkUrl.contains("productName")) {

				// The product name is computed once and then cached in AppConfig for later URLs.
				if(TextUtils.isEmpty(AppConfig.cachedValueY)){
					AppConfig.cachedValueY = CommonUtil.getPlaceholder(this);
				}
				
				linkUrl += "&productName="+AppConfig.cachedValueY;
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return linkUrl;
	}


	/**
	 * A tab refresh reloads the original link; isCurrentTab makes the next finished page drop the
	 * back history.
	 */
	@Override
	public void onRefresh() {
		isCurrentTab = true;
		webviewPlayDescription.loadUrl(linkUrl);
	}

	/**
	 * Joins the refresh list of main tab 1 or 2, but only when the parent activity is a
	 * MainActivity.
	 */
	private void setOnRefreshListener() {
		Activity activity = getParent();
		if (activity instanceof MainActivity) {
			MainActivity mainActivity = (MainActivity) activity;
			if (mainTabIndex == 1) {
				mainActivity.addTabOneRefreshListener(this);
			} else if (mainTabIndex == 2) {
				mainActivity.addTabTwoRefreshListener(this);
			}
		}
	}

	/**
	 * Reports each share outcome to the page's clientShareSucc(platform, 'succ' | 'fail' |
	 * 'cancel') and shows a matching toast; onStart takes no action.
	 */
	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA share_media) {

		}

		@Override
		public void onResult(SHARE_MEDIA platfrom) {
			webviewPlayDescription.loadUrl("javascript:" + "clientShareSucc('" + platfrom.toString() + "','succ')");
			ShareUtils.showShareToast(context, platfrom, " 分享成功啦");
		}

		@Override
		public void onError(SHARE_MEDIA platfrom, Throwable t) {
			ShareUtils.showShareToast(context, platfrom, " 分享失败啦");
			webviewPlayDescription.loadUrl("javascript:" + "clientShareSucc('" + platfrom.toString() + "','fail')");
		}

		@Override
		public void onCancel(SHARE_MEDIA platfrom) {
			ShareUtils.showShareToast(context, platfrom, " 分享取消了");
			webviewPlayDescription.loadUrl("javascript:" + "clientShareSucc('" + platfrom.toString() + "','cancel')");
		}
	};
}
