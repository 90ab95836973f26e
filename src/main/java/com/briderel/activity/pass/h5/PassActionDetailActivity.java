/*
 * Shows a web page in a WebView, or, when no link arrives, an activity's title, date range and
 * text fetched through the injected activity service. The link comes from intent data (the text
 * after "rank") or the "linkUrl" extra, and checkUrl appends version, channel and product
 * parameters before loading. The WebViewClient routes each requested URL by substring markers: it
 * can close the screen, open sharing, start a new screen, open the dialer, hand off to an external
 * app, or load the page itself. After each page finishes, it pushes login and network state into
 * page scripts through javascript: URLs. Page scripts call back through the WebCallLocal bridge,
 * and background listeners post to the main-thread handler, which updates the title, top bar, full
 * screen state and saved user data. Login screens are started for results 1001, 1002 and 10001,
 * and a token login chains user info, popup message and recharge-type requests.
 */
package com.briderel.activity.pass.h5;

import android.annotation.SuppressLint;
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
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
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
import com.qiyukf.unicorn.api.Unicorn;
import com.briderel.activity.apicloud.H5ContainerActivity;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.home.MainActivity;
import com.briderel.application.BetSlipState;
import com.briderel.application.ActivityTracker;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.SharePopupWindow;
import com.briderel.constants.AppConfig;
import com.briderel.constants.RechargeTypeManager;
import com.briderel.controller.service.ActivityService;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.model.ActivityQueryBean;
import com.briderel.model.AlertMsgBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.ShareBean;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.util.NetworkUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.StatusBarHelper;
import com.briderel.util.UserUtils;
import com.briderel.util.WebViewSetup;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LogUtils;
import com.velrevel.activity.RecommendMainActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.toast.CommonAlertDialog;
import app.toast.ExitDialog;
import app.toast.ToastUtil;

import callback.ActivityListener;
import callback.ErrorCallback;
import callback.PersonalInfoListener;
import callback.RefreshCallback;

import http.LotteryApi;

import payment.PaymentRequestBuilder;

import storage.PreferenceStore;

import app.image.PopWindowImageCache;

import config.AppState;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;

public class PassActionDetailActivity extends RoboActivity implements View.OnClickListener, RefreshCallback, PersonalInfoListener, ErrorCallback, ActivityListener {

    /**
     * Message codes for `handler`, which moves results from service listeners and the JS bridge
     * onto the main thread; TimeOutHandle also receives GET_INFO_FAIL but does not look at the
     * code.
     */
    private final static int GET_INFO_SUCCESS = 0;               // 获取活动详情成功
    private final static int GET_INFO_FAIL = 1;
    private final static int GET_H5_INFO = 3;               // H5传递标题
    private final static int H5_SEND_PARA = 4;               // H5控制头部显示
    private final static int GET_USER_INFO_SUCCESS = 5;               // 获取用户信息成功
    private final static int SET_H5_VIDEO = 6;  //来控制H5视频
    private final static int SET_H5_VIDEO_FULLSCREEN = 7;  //来控制H5视频全屏

    @InjectView(R.id.container)
    LinearLayout parentLayout;
    @InjectView(R.id.progressBar)
    ProgressBar progressBar;

    @InjectView(R.id.contain_webview_layout)
    private RelativeLayout contain_webview_layout; //webview的父亲
    @InjectView(R.id.topImageViewUp)
    private ImageView topImageViewUp; // 回退
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectBtn; // 右边的登录/注销按钮
    @InjectView(R.id.topTitleText)
    private TextView topTitleText; // 右边关闭
    @InjectView(R.id.topView)
    View topView;
    ProgressDialog mProgressdialog = null;
    @Inject
    private UserBean userBean;
    @Inject
    private PersonalInfoService userCenterService;
    @Inject
    private ConfirmPopup commonPopWindow;
    private ProgressDialog progressDialog;
    @InjectView(R.id.textContent) // 活动内容
    private TextView textContent;
    @InjectView(R.id.textLotteryNewsContentTitle)
    // 活动的title
    private TextView textLotteryNewsContentTitle;
    @InjectView(R.id.textLotteryNewsContentDate)
    // 活动的时间
    private TextView textLotteryNewsContentDate;

    /**
     * activityId is used only in native mode, when there is no link; couponSign "1" sends a
     * closeStatus request for the logged-in user.
     */
    private String activityId, couponSign;
    private boolean loginJudge;
    @InjectView(R.id.titleLayout)
    // 活动的标题布局，包括title和time
    private RelativeLayout titleLayout;
    @InjectView(R.id.container_topbar)
    private RelativeLayout topBar;
    @InjectView(R.id.up_topBar_view)
    private View up_topBar_view;

    @InjectView(R.id.backFinishBtn)
    private Button backFinishBtn;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.topCenterTitle)
    TextView topCenterTitle;

    @Inject
    RechargeTypeManager rechargeTypeManger;
    String linkUrl;
    NetChangeReceiver netChangeReceiver;


    @Inject
    LotteryApi httpCommonInterfance;
    /**
     * Holds the last URL routed through shouldOverrideUrlLoading that is not an app scheme URL. It
     * is replayed to the offline page for the two pay url types and is checked for
     * "h5Refresh=true" in onResume.
     */
    String currentLinkUrl = ""; //当前URL需要兼容H5地址链接中重复处理问题
    private volatile boolean isOwnPage;
    /**
     * A jsSetApp message whose type equals this value closes the screen with a rechargeSuccess
     * result.
     */
    private String payType = "2"; //2为充值成功回调类型
    String accessToken = "", userNo = "";
    public boolean isFromMainActivity = false; // 判断是否是首页
    String urlType;

    @Inject
    SharePopupWindow sharePopupWindow;
    Window window;
    boolean isCurrentTab = false;
    private boolean isLogin = false;
    private boolean isTurnInApp = false; //标识来源于APP


    private boolean isHideBtn = false;
    private int mainTabIndex = -1; //主页面     判断是否是需要注册监听然后刷新界面
    private int shenheTabIndex = 0; //主页面     判断是否是需要注册监听然后刷新界面
    private String actionTitle;
    //标示是否判断网络变更
    boolean is3gConnected = true;
    boolean isWiFiConnected = true;
    boolean isNoNetConnected = true;

    boolean isLoadLocalHtml = false; // 只是判断是否是自定义H5的页面  然后后面传递本地数据
    String h5PlayExplainParam = "";
    private String turnActivityType = "5"; //承载通用页面

    /**
     * Built while the activity object is constructed, so this Handler posts to the thread that
     * created the activity. The timeout TimerTask uses it to get back onto that thread.
     */
    TimeOutHandle timeOutHandle = new TimeOutHandle();
    Timer timeOutTimer = null;
    private boolean isMainAutoTurn = false;
    private boolean isTurnNext = false;
    String shareImgUrl, shareLinkUrl, shareTitle, shareDesc;

    /**
     * Timestamps of the last back press, used for the 3000 ms double-press exit windows in
     * onKeyDown and onBackPressed.
     */
    private long backPressedSingle;
    private long backPressed;
    @Inject
    private BetSlipState numberBasket;
    @Inject
    private ActivityService infoActivityService;
    @InjectView(R.id.videoBackButton)
    Button videoBackButton;
    @InjectView(R.id.webviewPlayDescription)
    WebView webviewPlayDescription;
    @Inject
    private ExitDialog exitDialogFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView, or Android throws.
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            setContentView(R.layout.information_activity_detail);
            this.window = this.getWindow();

            // Injected views are bound only after setContentView, so the view setup below must
            // follow it.
            this.userBean = this.userUtils.getUser();
            initView();
            // getIntentHostData must run before init, because it sets linkUrl, urlType,
            // isLoadLocalHtml and isHideBtn, which init and checkUrl read.
            getIntentHostData();
            init();

            // With couponSign "1" and a logged-in user, a background closeStatus request is sent
            // for that user; its result is ignored.
            if("1".equals(couponSign) && userUtils.getUser() != null){
                this.userNo = userUtils.getUser().getUserno();
                clickRequest();
            }

            userCenterService.addListener(this);
            qmcActivityManager.pushActivity(this);
            // onPageFinished also registers the receiver if it is still null, so the receiver is
            // created at most once per instance.
            if (netChangeReceiver == null) {
                regReceiver();
            }

            // A "h5Video=true" link with network hides the whole header and shows a floating back
            // button instead.
            if (linkUrl != null && linkUrl.contains("h5Video=true") &&  NetworkUtils.isNetworkAvailable(context)) {
                initH5VideoView();
            }else{
                videoBackButton.setVisibility(View.GONE);
            }
        }catch(Exception e){
            // Any setup failure is only printed, so the activity stays open with whatever parts
            // were set up before the exception.
            e.printStackTrace();
        }
    }

    /**
     * On KitKat and later, makes the status bar translucent with dark icons and colors it from the
     * link's topColor parameter. For example, "topColor=ff6600" gives Color.parseColor("#ff6600").
     * A malformed value throws and is caught, leaving the earlier flags in place.
     */
    private void changeTopBarColor() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

                StatusBarHelper statusBarHelper = new StatusBarHelper(this);
                //白色模式 转化成黑色字体图标
                statusBarHelper.setLightMode(true);
                //状态栏颜色
                if (linkUrl.contains("topColor")) {
                    String topColor = publicMethod.getUrlParam(linkUrl, "topColor");
                    statusBarHelper.setStatusBarColor(Color.parseColor("#" + topColor));
                } else {
                    statusBarHelper.setStatusBarColor(getResources().getColor(com.briderel.R.color.orange10));
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Puts the screen in video layout: the header is removed and videoBackButton becomes the only
     * native control; a click on it finishes the activity through onClick.
     */
    final void initH5VideoView(){
        topView.setVisibility(View.GONE);
        videoBackButton.setVisibility(View.VISIBLE);
        videoBackButton.setOnClickListener(this);
    }

    /**
     * Sends the closeStatus request for userNo in the background; nothing is done with the reply.
     */
    private void clickRequest(){
        if(userNo != null) {
            new ChangeStateAsyncTask().execute("");
        }
    }
    @Override
    public void updatePersonalInfo(ReturnBean returnBean, String tag) {
        // The tag filter means only replies to this activity's own request (USER_CENTER_QUERY) are
        // handled. The reply is posted to the handler, so saveUserInfo runs on the main thread.
        if (USER_CENTER_QUERY.equals(tag)) {
            Message messageMain = handler.obtainMessage();
            messageMain.obj = returnBean;
            messageMain.what = GET_USER_INFO_SUCCESS;
            messageMain.sendToTarget();
        }
    }

    private void getIntentHostData() {
        try {
            Intent intentData = getIntent();
            // Non-null when the activity was opened from a URI, for example a deep link, rather
            // than from extras.
            String dateString = intentData.getDataString();
            isHideBtn = intentData.getBooleanExtra("isHideBtn", false); // 是否展示隐藏
            isLoadLocalHtml = intentData.getBooleanExtra("isLoadLocalHtml", false); // 直接加载本地数据
            h5PlayExplainParam = intentData.getStringExtra("h5PlayExplainParam"); //新游戏说明Html
            isMainAutoTurn = intentData.getBooleanExtra("isMainAutoTurn", false);
            isTurnNext = intentData.getBooleanExtra("isTurnNext", false);
            shenheTabIndex = intentData.getIntExtra("shenheTabIndex", 0); //主页面     判断是否是需要注册监听然后刷新界面
            // Either flag marks this screen as a tab page inside H5PassActivity; it registers for
            // tab refresh and sets up the login button.
            if (isMainAutoTurn || isTurnNext) {
                setShenHeOnRefreshListener();
                shenHeLogin();
            }

            String url = null;
            if (dateString != null && !"".equals(dateString)) {
                url = dateString.split("rank")[1].substring(1);
                linkUrl = url;
            } else { //intent  跳转使用
                // Without URI data, the link, title and flags come from intent extras.
                getIntentData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shenHeLogin() {
        topBar.setBackgroundColor(context.getResources().getColor(com.briderel.R.color.shenhe_title_bg));
        // Only the first-level auto-turn page gets the login or logout action; pages opened with
        // isTurnNext skip it. The button text follows the current login state.
        if (isMainAutoTurn && !isTurnNext) {
            topSelectBtn.setVisibility(View.GONE);
            if (userUtils.isLoggedIn()) {
                topSelectBtn.setText("注销");
            } else {
                topSelectBtn.setText("登录");
            }
            topSelectBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (userUtils.isLoggedIn()) {
                        logout();
                    } else {
                        // 登录
                        Intent loginIntent = new Intent(PassActionDetailActivity.this, NewUserLoginByPhoneCodeActivity.class);
                        loginIntent.putExtra("isTurnNext", true);
                        // Request code 10001 makes onActivityResult rebuild this button and query
                        // the buy-hall switch.
                        startActivityForResult(loginIntent, 10001);
                    }
                }
            });
        } else {
            topSelectBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a two-button confirmation anchored on parentLayout. Only OK starts the logout task;
     * cancel and dismiss do nothing.
     */
    public void logout() {
        commonPopWindow.setTwoButtonMode(true);
        commonPopWindow.setOutsideTouchable(true);
        commonPopWindow.setTopAndPromptString("退出提示", "确定退出账号吗？");
        commonPopWindow.show(parentLayout);
        commonPopWindow.setCallback(new ConfirmPopup.ConfirmCallback() {
            @Override
            public void OnOkClick() {
                new UserLogoutAsyncTask().execute("");
            }

            @Override
            public void OnCancleClick() {

            }

            @Override
            public void OnDismiss() {

            }
        });
    }


    /**
     * Logs out in two stages. The background step clears the token and some saved profile values
     * before the server reply is known. onPostExecute then, only on "0000", also clears userno,
     * pay and site data and popup state.
     */
    class UserLogoutAsyncTask extends AsyncTask<String, Integer, ReturnBean> {
        @Override
        protected void onPreExecute() {
            progressDialog = CommonUtil.showLoading(PassActionDetailActivity.this);
        }

        @Override
        protected ReturnBean doInBackground(String... disabledTimes) {

            ReturnBean returnBean = null;
            try {
                userBean = userUtils.getUser();
                // The reply to queryUserInfo is what onPostExecute uses to decide whether the
                // logout succeeded.
                String requestResult = httpCommonInterfance.queryUserInfo(userBean.getUserno());
                // The local token is cleared and saved even if the server reply later reports
                // failure.
                userBean.setAccessToken("");
                shellRW.putString("addInfo", "imageTypethird1", "");
                shellRW.putString("addInfo", "homeImageTypefifth1", "");
                shellRW.putString("addInfo", "lastNickName", "");
                shellRW.putString("formatSetting", "formatSettingName", "");
                userUtils.saveUser(userBean);
                AppConfig.clientId = null;

                if (requestResult != null && !"".equals(requestResult)) {
                    returnBean = JsonUtils.parseObject(requestResult, ReturnBean.class);
                } else {
                    // An empty reply becomes an empty ReturnBean, whose error code matches neither
                    // branch, so the server-message toast is shown.
                    returnBean = new ReturnBean();
                }

            } catch (Exception e) {
                // An exception leaves returnBean null, which onPostExecute reports with the
                // failure toast.
                e.printStackTrace();
            }
            return returnBean;
        }

        @Override
        protected void onPostExecute(ReturnBean result) {
            CommonUtil.dismissLoading(progressDialog);
            if (result == null) {
                ToastUtil.showToast(PassActionDetailActivity.this, "退出失败");
                return;
            } else if ("0000".equals(result.getErrorCode())) {
                topSelectBtn.setText("登录");
                ToastUtil.showToast(PassActionDetailActivity.this, "退出成功");
                userBean.setAccessToken("");
                userBean.setUserno("");
                shellRW.putBoolean("addInfo", "veryPayPassword", false);
                shellRW.putString("lotterybetsites", "lotterybetsiteslist", "");
                shellRW.clear("popInfoState");

                userUtils.saveUser(userBean);
                AppConfig.clientId = null;
                // These global flags tell the rest of the app that the session ended; getH5Login
                // reads forceUpdateFlag to decide whether stored credentials may be reused.
                AppConfig.sessionData = null;
                AppConfig.forceUpdateFlag = true;
                AppState.userLoggedOut = true;
                Unicorn.setUserInfo(null);

                // 退出账号统计
                StatisticsHelper.trackPageView(context, "");
                clearNickNameInfo();
            } else if ("9999".equals(result.getErrorCode())) {
                ToastUtil.showToast(PassActionDetailActivity.this, "退出失败");
            } else {
                ToastUtil.showToast(PassActionDetailActivity.this, result.getMessage());
            }
        }
    }

    /**
     * Resets the nickname and sensitive-word check flags to true and their stored states to empty
     * after logout.
     */
    private void clearNickNameInfo() {
        try {
            shellRW.putBoolean("addInfo", "isShowSensitiveWord", true);
            shellRW.putBoolean("addInfo", "isNickNameRequest", true);
            shellRW.putBoolean("addInfo", "isNickNameRepet", true);
            shellRW.putString("addInfo", "sensitiveWordState", "");
            shellRW.putString("addInfo", "nickNameRepetState", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 初始化视图
    @SuppressLint("NewApi")
    private void initView() {

        // The screen starts with only the center title area visible. setTitleName and the intent
        // flags decide later what else appears.
        topSelectBtn.setVisibility(View.GONE);// 右边切换的按钮
        topImageViewUp.setVisibility(View.GONE);
        topTitleText.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
    }

    //因为进入登录页面后   导致当前头部的背景颜色恢复最开始的颜色
    final void resetView(String url) {
        try {
            if (url != null && url.contains("topColor")) {
                String topColor = publicMethod.getUrlParam(url, "topColor");
                topBar.setBackgroundColor(Color.parseColor("#" + topColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //跳转到微信
    private void turnToWeiChat() {
        try {
            // Checks through the share library that the WEIXIN app is installed, then starts that
            // package's launcher activity in a new task; otherwise shows a toast.
            if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                Intent intent = new Intent();
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                startActivity(intent);
            } else {
                ToastUtil.showToast(this, "您未安装微信客户端！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void copyPublicNum(String publicNum) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The same string is used as the clip label and as its text.
        cmb.setPrimaryClip(ClipData.newPlainText(publicNum, publicNum));
    }

    /**
     * 设置标题显示的样式
     */
    private void setTitleName() {
        LogUtils.logInvocation("linkUrl = ", linkUrl);
        // The title stays empty when the page sets it itself ("h5ControlTitle=true") or when local
        // HTML is loaded. Otherwise it uses the actionTitle extra, or a default label when that is
        // empty.
        if ((linkUrl != null && linkUrl.contains("h5ControlTitle=true")) || isLoadLocalHtml) {
            topCenterTitle.setText("");
        } else {
            if(TextUtils.isEmpty(actionTitle)){
                topCenterTitle.setText("活动");
            }else{
                topCenterTitle.setText(actionTitle);
            }
        }

        // "backH5Control=true" shows a close text button in the top bar; onClick finishes the
        // screen when it is tapped.
        if (linkUrl != null && linkUrl.contains("backH5Control=true")) {
            topTitleText.setVisibility(View.VISIBLE);
            topTitleText.setText("关闭");
            topTitleText.setTextSize(16);
            topTitleText.setOnClickListener(this);
        }
    }

    /**
     * 去除webView残留的的js
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void fixWebView() {
        // Called only on API 12 to 16, by the version check in init.
        webviewPlayDescription.removeJavascriptInterface("searchBoxJavaBridge_");
    }

    /**
     * 初始化视图显示
     */
    private void init() {
        // Web mode when linkUrl is non-empty, native mode otherwise. In both modes the back button
        // listener is set at the end.
        setTitleName();

        if (linkUrl != null && !"".equals(linkUrl)) {
            contain_webview_layout.setVisibility(View.VISIBLE);
            webviewPlayDescription.setVisibility(View.VISIBLE);
            progressBar.setMax(100);

            // Settings are applied before the first load so that the first page gets DOM storage
            // and JavaScript.
            webviewPlayDescription.getSettings().setDomStorageEnabled(true);
            webviewPlayDescription.getSettings().setDatabaseEnabled(true);
            webviewPlayDescription.getSettings().setUseWideViewPort(true);
            webviewPlayDescription.getSettings().setJavaScriptEnabled(true);
            webviewPlayDescription.getSettings().setSupportZoom(false);

            // 因为从支付宝返回的时候是显示的linkurl   所以需要统一替换
            if ("alipayPlus".equals(urlType)) {
                // For "alipayPlus", linkUrl holds HTML markup rather than an address, so it is
                // loaded as data. The "qqPayPlus" link is loaded as given, without checkUrl.
                webviewPlayDescription.loadDataWithBaseURL("", linkUrl, "text/html", "UTF-8", "");
            } else if ("qqPayPlus".equals(urlType)) { // QQ支付充值加载
                webviewPlayDescription.loadUrl(linkUrl);
            } else {
                if (!isLoadLocalHtml) { //如果加载本地Html 就没必要检查了
                    // This is the only checkUrl call with host replacement. The decorated result
                    // is stored back in linkUrl, so later reloads from onRefresh, onResume and the
                    // offline retry use it.
                    linkUrl = checkUrl(linkUrl, true);
                }
                // Without network, a bundled offline page is shown instead. Links marked
                // "untitled=true" get the titlewifi variant.
                if (!NetworkUtils.isNetworkAvailable(context) && !isLoadLocalHtml) {
                    if (linkUrl.contains("untitled=true")) {
                        webviewPlayDescription.loadUrl("file:///android_asset/titlewifi.html");
                    } else {
                        webviewPlayDescription.loadUrl("file:///android_asset/wifi.html");
                    }
                } else {
                    webviewPlayDescription.loadUrl(linkUrl);
                }
            }
        /*适用于act和h5的适配*/
            webviewPlayDescription.addJavascriptInterface(new WebCallLocal(), "webCallLocal");
            WebViewSetup.setup(webviewPlayDescription);

            try {
                // Limits fixWebView to API 12 through 16.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    fixWebView();
                }
            }catch(Exception e){
                e.printStackTrace();
            }

            webviewPlayDescription.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    // At 100 the bar hides. Any later lower value shows it again, so each new
                    // navigation shows progress.
                    if (progress == 100) {
                        progressBar.setProgress(progress);
                        progressBar.setVisibility(View.GONE);
                    } else {
                        if (progressBar.getVisibility() == View.GONE) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        progressBar.setProgress(progress);
                    }
                }
            });

            webviewPlayDescription.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every path returns true, so the WebView never navigates by itself; the only
                    // plain page load is the explicit view.loadUrl in the last branch.
                    LogUtils.logInvocation("TGA","url =="+url);
                    if (!url.contains("qmcai://")) {
                        // App scheme URLs are not stored, so currentLinkUrl keeps the last real
                        // page address.
                        currentLinkUrl = url;
                    }


                    // Markers are checked in this order, and the first match wins. For example, a
                    // URL containing both "newWebview=true" and "closeWebView=true" closes the
                    // screen.
                    if (url.contains("closeWebView=true") || url.contains("mainClient=true") || "qmcai://headBack".equals(url)) {
                        //关闭当前页面
                        finish();
                    } else if (url.contains("shareTrue")) {
                        //分享
                        String data = null;
                        try {
                            // The share JSON is the URL-decoded text after the first "=". For
                            // example, "x?shareTrue=%7B...%7D" decodes to "{...}". If parsing
                            // gives null, the share fields from an earlier share are shown again.
                            data = java.net.URLDecoder.decode(url.substring(url.indexOf("=") + 1, url.length()), "UTF-8");

                            ShareBean shareBean = JsonUtils.parseObject(data, ShareBean.class);
                            if (shareBean != null) {
                                shareImgUrl = shareBean.getShareImgUrl();
                                shareLinkUrl = shareBean.getShareLinkUrl();
                                shareTitle = shareBean.getShareTitle();
                                shareDesc = shareBean.getShareDesc();
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        sharePopupWindow.showSharePopup(parentLayout, PassActionDetailActivity.this, shareImgUrl, shareLinkUrl, shareTitle, shareDesc);
                        // The helper is handed to the popup after it is shown.
                        sharePopupWindow.setLotteryHelper(publicMethod);
                    } else if (url.contains("toQmjd=true")) {
                        // Links opened elsewhere are decorated without host replacement.
                        url = checkUrl(url, false);
                        turnToJd(url);
                    } else if (url.contains("newWebview=true")) { // 加载新的WebView界面
                        url = checkUrl(url, false);
                        turnToH5(url);
                    } else if (url.contains("tel:")) {
                        // ACTION_DIAL only fills in the number in the dialer; it does not place
                        // the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        startActivity(intent);
                    } else if (url.contains("alipays://") || url.contains("platformapi/startapp") || url.contains("mqqapi://")) {
                        try {
                            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            intent.addCategory("android.intent.category.BROWSABLE");
                            intent.setComponent(null);
                            intent.setSelector(null);
                            startActivity(intent);
                            if (url.contains("mqqapi://")) {
                                finish();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    } else {
                        if("alipayPlus".equals(urlType)) {
                            if (!url.startsWith("http")) {
                                // For "alipayPlus" pages, a non-http navigation reloads the
                                // original HTML held in linkUrl.
                                webviewPlayDescription.loadDataWithBaseURL("", linkUrl, "text/html", "UTF-8", "");
                            }
                        }

                        if (url.contains("qmcai://")) {
                            // App scheme URLs go to the helper's scheme handler instead of the
                            // WebView.
                            publicMethod.handleSchemeUrl(url, false);
                        } else {
                            url = checkUrl(url, false);
                            view.loadUrl(url);
                            // Each navigation re-evaluates video layout, so leaving a video page
                            // restores the hidden back button.
                            if (url.contains("h5Video=true")  && NetworkUtils.isNetworkAvailable(context)) {
                                initH5VideoView();
                            }else{
                                videoBackButton.setVisibility(View.GONE);
                            }
                            return true;
                        }
                    }
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    try {
                        //动态获取H5数据
                        if (url.contains("lenovoIndex") || url.contains("clientLogin")) {
                            if (isOwnHost(url)) {
                                getH5Login();
                            }
                            if (url.contains("mainActivityClearBefore")) {
                                webviewPlayDescription.clearHistory();
                            }
                        } else if (url.contains("bindPhone") && isOwnHost(url)) {
                            // A bindPhone or clientReceive page on the own host passes userNo and
                            // accessToken in its query; toLogin starts a token login only when
                            // both are non-empty.
                            userNo = publicMethod.getUrlParam(url, "userNo");
                            accessToken = publicMethod.getUrlParam(url, "accessToken");
                            toLogin(userNo, accessToken);
                        } else if (url.contains("clientReceive") && isOwnHost(url)) {
                            userNo = publicMethod.getUrlParam(url, "userNo");
                            accessToken = publicMethod.getUrlParam(url, "accessToken");
                            //从H5过来的先登录再清空浏览记录
                            toLogin(userNo, accessToken);
                            // History is cleared after a clientReceive login, so back cannot
                            // return to the page that carried the credentials.
                            webviewPlayDescription.clearHistory();
                        } else if (url.contains("clearBefore")) {
                            webviewPlayDescription.clearHistory();
                        }

                        // On an offline page, nonet() receives the address to retry. The pay types
                        // pass currentLinkUrl. Other pages pass linkUrl without its newWebview
                        // marker plus "nonet=false". For example, "a?x=1&newWebview=true" becomes
                        // "a?x=1&nonet=false".
                        if (url.contains("nonet") || url.contains("android_asset/wifi.html") || url.contains("android_asset/titlewifi.html")) {
                            if ("alipayPlus".equals(urlType)
                                    || "qqPayPlus".equals(urlType)) { //二次加载
                                webviewPlayDescription.loadUrl("javascript:nonet('" + currentLinkUrl + "')"); // 主要是解析上一页保存的url
                            } else {
                                String newUrl = changeUrl();
                                LogUtils.logInvocation("DD == ", newUrl);
                                // The separator is chosen from linkUrl, which already contains "?"
                                // after checkUrl.
                                if (linkUrl.contains("?")) {
                                    webviewPlayDescription.loadUrl("javascript:nonet('" + newUrl + "&" + "nonet=false')");
                                } else {
                                    webviewPlayDescription.loadUrl("javascript:nonet('" + newUrl + "?" + "nonet=false')");
                                }
                            }
                            // History is cleared so back does not return to the offline page.
                            webviewPlayDescription.clearHistory();
                        }
                        //H5中，点击其他 tab 时清除之前浏览记录
                        if (isCurrentTab) {
                            // isCurrentTab is set by onRefresh when the tab is selected again. It
                            // is consumed once here, so only the first page after a refresh drops
                            // the old history.
                            isCurrentTab = false;
                            webviewPlayDescription.clearHistory();
                        }
                        //说明上一个页面来自游戏说明这个类型
                        if (isLoadLocalHtml) {
                            // Local HTML pages receive the h5PlayExplainParam extra through
                            // passParam().
                            webviewPlayDescription.loadUrl("javascript:passParam('" + h5PlayExplainParam + "')");
                            LogUtils.logInvocation("ActionDetailActivity", "===========h5PlayExplainParam==" + h5PlayExplainParam);
                        }

                        if (netChangeReceiver == null) {
                            regReceiver();
                        }
                        // 视图显示OK 后才开始监听
                        is3gConnected = true;
                        isWiFiConnected = true;
                        isNoNetConnected = true;
                        NetChange();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any SSL certificate error cancels the load.
                    handler.cancel();
                }

                /**webview加载失败跳转*/
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // The failed page is blanked before the offline asset replaces it.
                    view.loadUrl("javascript:document.body.innerHTML=\"\" ");
                    if (failingUrl.contains("untitled=true")) {
                        webviewPlayDescription.loadUrl("file:///android_asset/titlewifi.html");
                    } else {
                        webviewPlayDescription.loadUrl("file:///android_asset/wifi.html");
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // isOwnPage is recomputed at every page start; WebCallLocal methods return
                    // early while it is false.
                    isOwnPage = isOwnHost(url);
                    resetView(url);

                    if (url.contains("appToHtmlIfLogin=true")) { //未登录时跳转登录页面
                        // Pages marked "appToHtmlIfLogin=true" open login for result 1002 when the
                        // user is logged out. Success pushes the new login to the page; cancel
                        // finishes the screen.
                        turnToClientLogin();
                    }

                    //============添加timerOut设置=================
                    if (url.contains("untitled=true")) {
                        try {
                            if (timeOutTimer != null) {
                                timeOutTimer.cancel();
                                timeOutTimer.purge();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            timeOutTimer = new Timer();
                            TimerTask timerTask = new TimerTask() {
                                @Override
                                public void run() {
                                    try {
                                        // If the bar has not reached 100 when the timer fires,
                                        // TimeOutHandle checks the WebView's own progress again on
                                        // the main thread and loads the offline page if it is
                                        // still below 100.
                                        if (progressBar.getProgress() < 100) {
                                            Message message = new Message();
                                            message.what = GET_INFO_FAIL;
                                            timeOutHandle.sendMessage(message);
                                        }
                                        timeOutTimer.cancel();
                                        timeOutTimer.purge();

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            };

                            // The timeout fires once, 15 × 1000 = 15000 ms after the page starts.
                            timeOutTimer.schedule(timerTask, 15 * 1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    //============添加timerOut设置=================
                }
            });
            // In web mode the native title block and text view are hidden.
            titleLayout.setVisibility(View.GONE);
            textContent.setVisibility(View.GONE);
        } else {
            // Native mode: the detail arrives through updateActivityDetailInfo, or errorCallBack
            // on failure, and both go through the handler.
            textContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            infoActivityService.addListener(this);
            infoActivityService.loadActivityDetail(activityId);
            infoActivityService.setErrorListener(this);
        }
        setViewClickListener();
    }


    /**
     * Removes the "newWebview=true" marker wherever it appears. Examples: "a?x=1&newWebview=true"
     * gives "a?x=1", "a?newWebview=true&x=1" gives "a?x=1", and "a?newWebview=true" gives "a". A
     * link without the marker is returned unchanged.
     */
    final String changeUrl() {
        String newUrl = linkUrl;
        if (linkUrl.contains("&newWebview=true")) { // 兼容替换处理  因为替换后newUrl就变了 所以需要再次if判断
            newUrl = linkUrl.toString().trim().replace("&newWebview=true", "");
        }else if (linkUrl.contains("?newWebview=true")) { // 兼容替换处理  因为替换后newUrl就变了 所以需要再次if判断
            if (linkUrl.contains("newWebview=true&")) {
                newUrl = linkUrl.toString().trim().replace("newWebview=true&", "");
            } else {
                newUrl = linkUrl.toString().trim().replace("?newWebview=true", "");
            }
        }
        return newUrl;
    }

    final void turnToJd(String url) {
        Intent intent = new Intent();
        // In debug builds, the H5 container opens with purpose 201 and the URL is not passed;
        // otherwise RecommendMainActivity receives the URL.
        if (AppConfig.debugEnabled) {
            intent.setClass(context, H5ContainerActivity.class);
            intent.putExtra("purpose", 201);
        } else {
            intent.setClass(context, RecommendMainActivity.class);
            intent.putExtra("linkUrl", url);
        }
        startActivity(intent);
    }

    /**
     * Opens the URL in a new instance of this activity. Children of an auto-turn page get
     * isTurnNext, so they register for tab refresh but hide the login button.
     */
    final void turnToH5(String url) {
        Intent intent = new Intent();
        intent.setClass(context, PassActionDetailActivity.class);
        if(isMainAutoTurn){
            intent.putExtra("isTurnNext",true);
        }
        intent.putExtra("linkUrl", url);
        startActivity(intent);
    }

    //跳转登陆页面
    final void turnToClientLogin() {
        // Logged-in users are not sent to the login screen; the page keeps loading.
        if (!userUtils.isLoggedIn()) {
            Intent intent = new Intent(this, NewUserLoginByPhoneCodeActivity.class);
            startActivityForResult(intent, 1002);
        }
    }

    /**
     * 判断页面是否为本应用服务器的页面
     */
    private boolean isOwnHost(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return !TextUtils.isEmpty(host) && host.equalsIgnoreCase(Uri.parse(AppConfig.SERVER).getHost());
    }

    //把客户端登陆状态传递给H5
    final void getH5Login() {
        try {
            String imei = "";
            // A logged-in user sends its token, its userno and the stored imei. Otherwise the last
            // saved credentials are reused only when the last login was not manual,
            // forceUpdateFlag is off and an auto-login token exists; in every other case empty
            // values are sent.
            if (userUtils.getUser() != null) {
                accessToken = userUtils.getUser().getAccessToken();
                userNo = userUtils.getUser().getUserno();
                imei = shellRW.getString("addInfo", "imei", "");
            } else {
                boolean isAutoLogin = shellRW.getBoolean("addInfo", "isHandLogin", false); // 判断是否是手动登录
                String autologintoken = shellRW.getString("addInfo", "autologintoken", "");
                LogUtils.logInvocation("ActionDetailActivity", "==Constants.isAutoLogin=" + isAutoLogin + "==userNo=" + shellRW.getString("addInfo", "lastuserNo", ""));
                if (isAutoLogin == false && !AppConfig.forceUpdateFlag && !TextUtils.isEmpty(autologintoken)) {
                    userNo = shellRW.getString("addInfo", "lastuserNo", "");
                    accessToken = shellRW.getString("addInfo", "lastAccessToken", "");
                } else {
                    accessToken = "";
                    userNo = "";
                }
            }
            String deviceToken = shellRW.getString("addInfo", "deviceToken", "");
            // The four values go to the page's clientLogin() in the order userNo, accessToken,
            // deviceToken, imei.
            webviewPlayDescription.loadUrl("javascript:clientLogin('" + userNo + "','" + accessToken + "','"
                    + deviceToken + "','" + imei + "')");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        activityId = intent.getStringExtra("id");
        linkUrl = intent.getStringExtra("linkUrl");
        // isTurnInApp makes back() open the main screen before finishing.
        isTurnInApp = intent.getBooleanExtra("isTurnInApp", false);
        couponSign = intent.getStringExtra("couponSign");
        loginJudge = intent.getBooleanExtra("loginJudge", false);

        isFromMainActivity = intent.getBooleanExtra("isFromMainActivity", false);
        mainTabIndex = intent.getIntExtra("mainTabIndex", -1); //主页面     判断是否是需要注册监听然后刷新界面
        urlType = intent.getStringExtra("urlType");

        // isMainAutoTurn was read earlier in getIntentHostData, so this check depends on that
        // order. Tab pages register for refresh and hide the back button.
        if (isFromMainActivity || isMainAutoTurn) {
            setOnRefreshListener();
            backFinishBtn.setVisibility(View.GONE);
        }
        actionTitle = intent.getStringExtra("actionTitle");

        // With loginJudge set and no login, login opens for result 1001. OK re-runs init, and
        // cancel finishes this screen.
        if (loginJudge) { //进行判断是否需要登录
            if (!userUtils.isLoggedIn()) {
                Intent login = new Intent(this, NewUserLoginByPhoneCodeActivity.class);
                startActivityForResult(login, 1001);
            }
        }

        //当加载不带标题的H5时    隐藏顶部视图
        if(linkUrl != null && linkUrl.contains("untitled=true")){
            topView.setVisibility(View.GONE);
        }else{
            topView.setVisibility(View.VISIBLE);
        }
    }

    public void shareSuccess(String resultCode) {
        // Passes the share result code to the page's clientShareSucc().
        webviewPlayDescription.loadUrl("javascript:clientShareSucc('" + resultCode + "')");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // The share library gets every result first, so its share callbacks work no matter
            // which request code applies here.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
            if (resultCode == RESULT_OK) {
                if (requestCode == 1001) {
                    // After the forced login, init runs again and reloads the page with fresh
                    // WebView clients.
                    init();
                    if("1".equals(couponSign)&& userUtils.getUser() != null){
                        this.userNo = userUtils.getUser().getUserno();
                        clickRequest();
                    }
                } else if (requestCode == 1002) {
                    getH5Login(); // 登录成功后   再将当前登录的信息回传消息
                } else if (requestCode == 1000) {
                    String orderId = "";
                    if (data != null) {
                        orderId = data.getStringExtra("orderInfo");
                    }
                    webviewPlayDescription.loadUrl("javascript:clientState('" + orderId + "')");
                } else if (requestCode == 10001) {
                    // After login from the tab button, the button is rebuilt and the buy-hall
                    // switch is fetched, which can send the user to MainActivity.
                    shenHeLogin();
                    new BuyHallSwich().execute();
                }
            } else if (resultCode == RESULT_CANCELED) {
                // Cancelling a login that this screen required (1001 or 1002) closes it; other
                // cancels are ignored.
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

    final void initDataFromNet(ActivityQueryBean activityBean) {
        textLotteryNewsContentTitle.setText(activityBean.getTitle()); // title
        textContent.setText(activityBean.getContent());
        // The date line joins start and end time, for example "2020-01-01至2020-02-01".
        textLotteryNewsContentDate.setText(activityBean.getCreateTime() + "至" + activityBean.getEndTime());
    }

    private void setViewClickListener() {
        backFinishBtn.setOnClickListener(this);
    }

    public void back() {
        try {
            // Page-controlled back comes first, then the alipayPlus rule, then WebView history.
            // With no history, a screen opened from the main activity stays open.
            if (webviewPlayDescription != null && linkUrl != null && linkUrl.contains("backH5Control=true")) {
                useH5Back();
            } else if ("alipayPlus".equals(urlType)) {
                // 兼容标题控制的
                if (linkUrl.contains("backH5Control=true")) {
                    webviewPlayDescription.loadUrl("javascript:clientBack()");
                } else {
                    finish();
                }
            } else if (webviewPlayDescription != null && webviewPlayDescription.canGoBack()) {
                webviewPlayDescription.goBack();
            } else if (!isFromMainActivity) { // 如果当前从首页进进来的话  统一只显示在首页
                if (isTurnInApp) {
                    // Screens reached from inside the app return to the main screen before
                    // finishing.
                    LotteryHelper.startMainActivity(this);
                }
                finish();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void useH5Back() {
        String url = webviewPlayDescription.getUrl();
        LogUtils.logInvocation("yyy", "url=" + url);
        //如果是无网络的页面就调用默认返回
        if (!TextUtils.isEmpty(url) && (url.contains("android_asset/wifi.html")
                || url.contains("android_asset/titlewifi.html") || url.contains("mainClient=true"))) {
            //关闭当前界面
            onBackPressed();
        } else {
            webviewPlayDescription.loadUrl("javascript:clientBack()");
            LogUtils.logInvocation("yyy", "======H5Back======");
        }
    }


    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        try {
            //如果加载的H5点击返回键默认返回上一层
            if (keyCode == KeyEvent.KEYCODE_BACK && webviewPlayDescription != null && webviewPlayDescription.canGoBack() && isMainAutoTurn) {
                webviewPlayDescription.goBack();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK && isMainAutoTurn) {
                if (backPressedSingle + 3000 > System.currentTimeMillis()) {
                    //退出
                    qmcActivityManager.clearAppData();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.showToast(this, com.briderel.R.string.exit_app);
                    backPressedSingle = System.currentTimeMillis();
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK && webviewPlayDescription != null && linkUrl.contains("backH5Control=true")) {
                //控制标题跳转的
                useH5Back();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK && "alipayPlus".equals(urlType)) {
                // 兼容标题控制的
                if (linkUrl.contains("backH5Control=true")) {
                    webviewPlayDescription.loadUrl("javascript:clientBack()");
                    return true;
                } else {
                    finish();
                    return true;
                }
            } else if (keyCode == KeyEvent.KEYCODE_BACK && webviewPlayDescription != null && webviewPlayDescription.canGoBack()) {
                webviewPlayDescription.goBack();
                return true;
            } else if (isFromMainActivity && keyCode == KeyEvent.KEYCODE_BACK && webviewPlayDescription.getUrl().contains("songQian=true")) {
                webviewPlayDescription.loadUrl(AppConfig.yingcBaseUrl + "hd/songQian/index.html?clientLogin=true"
                        + "&channel=" + shellRW.getString("addInfo", "channel", "") + "&version=" + AppConfig.appVersion + "&mainActivityClearBefore");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void closeActivity(boolean rechargeSuccess) {
        // A successful recharge returns RESULT_OK with rechargeSuccess=true; otherwise the screen
        // just finishes with no result set.
        if (rechargeSuccess) {
            Intent intent = new Intent();
            intent.putExtra("rechargeSuccess", true);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // From the main activity, a single back press only shows a toast. A second press within
        // 3000 ms clears app data and closes.
        if (isFromMainActivity) {
            if (backPressed + 3000L > System.currentTimeMillis()) {
                qmcActivityManager.clearAppData();
                super.onBackPressed();
            } else {
                ToastUtil.showToast(this, com.briderel.R.string.exit_app);
                backPressed = System.currentTimeMillis();
            }
        } else {
            super.onBackPressed();
        }
    }



    final void toLogin(String userNo, String accessToken) {
        // Both values must be non-empty, so a page that sends only one starts no login.
        if (!TextUtils.isEmpty(userNo) && !TextUtils.isEmpty(accessToken)) {
            new ToLoginAsyncTask().execute(userNo, accessToken);
        }
    }

    private void getPopShowState(String msgList) {
        // The raw list is saved before parsing, so it is stored even when parsing fails.
        shellRW.putString("popInfoState", "alertPopMsg", msgList);
        try {
            List<AlertMsgBean> msgBeanList = JsonUtils.parseArrayByKey(msgList, AlertMsgBean.class, AppConfig.talertMsgListKey);
            List<String> imagesUrlList = new ArrayList<>();

            for (AlertMsgBean alertMsgBean : msgBeanList) {
                // For each message, its read state is stored under "<location>MsgState". Picture
                // URLs of messages whose type is not "0" are collected for download.
                if (!TextUtils.isEmpty(alertMsgBean.getLocation()) && !TextUtils.isEmpty(alertMsgBean.getHasread())) {
                    shellRW.putString("popInfoState", alertMsgBean.getLocation() + "MsgState", alertMsgBean.getHasread());
                }
                if (!TextUtils.isEmpty(alertMsgBean.getPictureUrl()) && !"0".equals(alertMsgBean.getType())) {
                    imagesUrlList.add(alertMsgBean.getPictureUrl());
                }
            }
            if (imagesUrlList.size() != 0) {
                popWindowImgManager.downloadMissingPopImages(imagesUrlList);
            }

            //处理hasreadprizeMap
            publicMethod.saveHasreadPrizeState(msgList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存获取到的个人账户信息
     */
    final void saveUserInfo(ReturnBean retBean) {
        try {
            // The account data is attached to the current user and saved. With no saved user, the
            // exception is caught and nothing is stored.
            UserAccountBean userAccountBean = JsonUtils.parseObject(retBean.getResult(), UserAccountBean.class);
            UserBean userBean = userUtils.getUser();
            userBean.setUserAccountBean(userAccountBean);

            userUtils.saveUser(userBean);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            // backFinishBtn follows back() rules, while the video back button and the top close
            // text always finish.
            case R.id.backFinishBtn:
                back();
                break;
            case R.id.videoBackButton:
                finish();
                break;
            case R.id.topTitleText: //关闭页面
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Full screen is left with setFlags(0, FLAG_FULLSCREEN), which clears only that flag.
     */
    final void enterFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }



    @Override
    public void updateActivityListInfo(List<ActivityQueryBean> list,
                                       ReturnBean returnBean) {

    }

    @Override
    public void updateActivityDetailInfo(ActivityQueryBean activityDetailBean,
                                         ReturnBean returnBean) {
        Message messageMain = handler.obtainMessage();
        messageMain.obj = activityDetailBean;
        messageMain.what = GET_INFO_SUCCESS;
        messageMain.sendToTarget();

    }

    @Override
    public void errorCallBack(String url, String httpStatusCode, String error,
                              String jsonParamValue) {
        Message messageMain = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("message", error);
        messageMain.setData(bundle);
        messageMain.what = GET_INFO_FAIL;
        messageMain.sendToTarget();
    }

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
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Fetches the recharge type list after a token login. A failed request still saves the empty
     * string.
     */
    private class RechargeTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... urlData) {
            String result = "";
            try {
                result = rechargeHttpInterface.buildChargeModeRequest();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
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

    @Override
    protected void onResume() {
        super.onResume();
        // The "actionLotteryBuy" flag is consumed once and makes the page receive fresh login
        // state.
        if (shellRW.getBoolean("addInfo", "actionLotteryBuy", false)) {
            shellRW.putBoolean("addInfo", "actionLotteryBuy", false);
            getH5Login();
        }

        if (isFromMainActivity) {
            // On the main tab, a logout since the last resume reloads the page. Login state is
            // then pushed, and the current state is kept for the next comparison.
            if (isLogin && !userUtils.isLoggedIn()) {
                //退出时，注销
                webviewPlayDescription.loadUrl(linkUrl);
            }
            getH5Login();
            isLogin = userUtils.isLoggedIn();
        }

        reFreshHtml5();

        if (!TextUtils.isEmpty(currentLinkUrl) && currentLinkUrl.contains("h5Refresh=true")) {
            // Pages last routed to with "h5Refresh=true" get h5Refresh() on every resume.
            webviewPlayDescription.loadUrl("javascript:h5Refresh()");
        }
        // Each resume and pause tells the page through appSetJs; the helper builds the JSON from
        // type "2" here and type "1" in onPause.
        webviewPlayDescription.loadUrl("javascript:appSetJs('" + publicMethod.buildNetStateJson("2", null) + "')");
        MobclickAgent.onResume(this);
    }


    /**
     * Listens for connectivity broadcasts; each broadcast runs NetChange, which reports only real
     * state transitions.
     */
    final void regReceiver() {
        try {
            netChangeReceiver = new NetChangeReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(netChangeReceiver, filter);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private void unRegReceiver() {
        // The null check lets onDestroy run even if registration never happened.
        if (netChangeReceiver != null) {
            unregisterReceiver(netChangeReceiver);
        }
    }

    public class NetChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                NetChange();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    final void NetChange() {
        // Mobile data is checked before Wi-Fi. Example: after a Wi-Fi report, switching to mobile
        // sends "3g" once; further broadcasts on mobile send nothing until another state has been
        // reported.
        if (NetworkUtils.isMobileConnected(context)) {
            if (is3gConnected) {
                is3gConnected = false;
                isWiFiConnected = true;
                isNoNetConnected = true;
                webviewPlayDescription.loadUrl("javascript:appSetJs('" + publicMethod.buildNetStateJson("3", "3g") + "')");
            }
        } else if (NetworkUtils.isWifiConnected(context)) {
            if (isWiFiConnected) {
                is3gConnected = true;
                isWiFiConnected = false;
                isNoNetConnected = true;
                webviewPlayDescription.loadUrl("javascript:appSetJs('" + publicMethod.buildNetStateJson("3", "wifi") + "')");
            }
        } else {
            if (isNoNetConnected) {
                is3gConnected = true;
                isWiFiConnected = true;
                isNoNetConnected = false;
                webviewPlayDescription.loadUrl("javascript:appSetJs('" + publicMethod.buildNetStateJson("3", "nonet") + "')");
            }
        }
    }

    private void reFreshHtml5() {
        // One-shot flag: it is cleared before the login state is pushed, so a single set causes a
        // single push.
        boolean h5refreshFlag = shellRW.getBoolean("addInfo", "h5refreshflag", false);
        if (h5refreshFlag) {
            shellRW.putBoolean("addInfo", "h5refreshflag", false);
            getH5Login();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        webviewPlayDescription.loadUrl("javascript:appSetJs('" + publicMethod.buildNetStateJson("1", null) + "')");
        MobclickAgent.onPause(this);
    }


    // 补全链接中的版本、渠道等参数
    final String checkUrl(String url, boolean replaceHost) {
        try {
            //修复H5重定向的链接地址
            if (replaceHost && shellRW.getBoolean("addInfo", "h5_host_error", false)) {
                if (url.contains("m.lottery.example")) {
                    url = url.replace("m.lottery.example", "m.lottery.example");
                }
            }

            if(!url.contains("?")){
                url = url + "?";
            }

            if (!url.contains("version")) { //确保没有的时候添加
                if(url.endsWith("?")){
                    url = url + "version=" + AppConfig.appVersion;
                }else{
                    url = url + "&version=" + AppConfig.appVersion;
                }
            }

            //添加渠道号
            if (!url.contains("channel")) {
                url = url + "&channel=" + shellRW.getString("addInfo", "channel", "");
            }

            if (isHideBtn) {
                url = url + "&hideBtn=true";
            }

            if (!url.contains("productName")) {
                // The product name is read once and cached in AppConfig for later calls.
                if (TextUtils.isEmpty(AppConfig.productName))
                    AppConfig.productName = CommonUtil.getProductName(this);
                url = url + "&productName=" + AppConfig.productName;
            }
        } catch (Exception e) {
            // On an exception, the partly decorated URL built so far is returned.
            e.printStackTrace();
        }
        return url;
    }

    @Override
    public void onRefresh() {
        isCurrentTab = true;
        //必须添加加载数据
        webviewPlayDescription.loadUrl(linkUrl);
        if (isTurnNext || isMainAutoTurn) {
            shenHeLogin();
        }
    }

    class TimeOutHandle extends Handler {
        private TimeOutHandle() {
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                // Main-tab screens fall back to the wifi asset and others to the titlewifi asset,
                // if the page has not reached 100 when the timeout arrives.
                if (webviewPlayDescription.getProgress() < 100) {
                    if (isFromMainActivity) {
                        webviewPlayDescription.loadUrl("file:///android_asset/wifi.html");
                    } else {
                        webviewPlayDescription.loadUrl("file:///android_asset/titlewifi.html");
                    }
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }


    // 设置首页标签的刷新监听
    private void setOnRefreshListener() {
        // Only a child of MainActivity for tab 1 or 2 registers; other indexes or parents get no
        // refresh callback.
        Activity activity = this.getParent();

        if (activity instanceof MainActivity) {
            MainActivity parentAct = (MainActivity) activity;
            if (mainTabIndex == 1) {
                parentAct.addTabOneRefreshListener(this);
            } else if (mainTabIndex == 2) {
                parentAct.addTabTwoRefreshListener(this);
            }
        }
    }


    //设置Tab监听
    private void setShenHeOnRefreshListener() {
        //设置Tab重定向监听
        Activity activity = this.getParent();
        // Only a child of H5PassActivity registers, as refresher for tab 0, 1 or 2 according to
        // shenheTabIndex.
        if (activity instanceof H5PassActivity) {
            H5PassActivity parentAct = (H5PassActivity) activity;
            if (shenheTabIndex == 0) {
                parentAct.setFirstTabRefresher(this);
            } else if (shenheTabIndex == 1) {
                parentAct.setSecondTabRefresher(this);
            } else if (shenheTabIndex == 2) {
                parentAct.setThirdTabRefresher(this);
            }
        }
    }

    /**
     * Object exposed to page scripts as "webCallLocal". Every method first checks isOwnPage, so
     * pages from other hosts cannot trigger it, and UI changes go through the handler because
     * these calls arrive off the main thread.
     */
    public final class WebCallLocal {

        //返回标题
        @JavascriptInterface
        public void setData(String result) {
            if (!isOwnPage) {
                return;
            }
            try {
                LogUtils.logInvocation("yyy", "================callBackData==" + result);
                // The page sends JSON with a "titleName" key, which becomes the top bar title.
                String titleName = JsonUtils.extractString("titleName", result);
                Message messageMain = handler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("titleName", titleName);
                messageMain.setData(bundle);
                messageMain.what = GET_H5_INFO;
                messageMain.sendToTarget();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //本地秒投
        @JavascriptInterface
        public void setCommonData(String playType, String lotteryJson) {
            if (!isOwnPage) {
                return;
            }
            // Starts the direct-pay flow with request code 1000; onActivityResult returns the
            // order to the page.
            publicMethod.handleDirectionPay(PassActionDetailActivity.this, playType, lotteryJson,1000);
        }

        @JavascriptInterface
        public void jsSetApp(String result) {
            if (!isOwnPage) {
                return;
            }
            JSONObject jsonObject;
            String type;
            try {
                jsonObject = new JSONObject(result);
                LogUtils.logInvocation("yyy", "==result=" + result);
                type = jsonObject.getString("type");
                if (payType.equals(type)) {
                    closeActivity(true);
                } else if (turnActivityType.equals(type)) {
                    publicMethod.handleTurnPage(context, jsonObject);
                } else if ("1".equals(type)) { //1为H5视频   控制头部视图的隐藏显示
                    boolean hideTop = jsonObject.getBoolean("hide");
                    Message messageMain = handler.obtainMessage();
                    // On video links, type "1" switches video layout instead of just hiding the
                    // header.
                    if(linkUrl.contains("h5Video=true")) {
                        messageMain.what = SET_H5_VIDEO;
                    }else{
                        messageMain.what = H5_SEND_PARA;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    bundle.putBoolean("hide", hideTop);
                    messageMain.setData(bundle);
                    messageMain.sendToTarget();
                }else if ("3".equals(type)) { //3为H5视频全屏
                    boolean hideTop = jsonObject.getBoolean("hide");
                    Message messageMain = handler.obtainMessage();
                    messageMain.what = SET_H5_VIDEO_FULLSCREEN;
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    bundle.putBoolean("hide", hideTop);
                    messageMain.setData(bundle);
                    messageMain.sendToTarget();
                } else if ("10".equals(type)) {
                    String valueChat = jsonObject.getString("valueChat");
                    if ("weChat".equals(valueChat)) {
                        turnToWeiChat();
                    }
                } else if("9".equals(type)){
                    String data = jsonObject.getString("copyHtml");
                    copyPublicNum(data);
                } else if("11".equals(type)){
                    String postMessage = jsonObject.getString("postMessage");
                    CommonAlertDialog dialog = CommonAlertDialog.getInstance(context, postMessage);
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(final Message msg) {
            try {
                Bundle bundle = null;
                String titleName = "";
                boolean hideTop;
                switch (msg.what) {
                    case GET_INFO_SUCCESS: //获取activity数据成功
                        ActivityQueryBean activityBean = (ActivityQueryBean) msg.obj;
                        initDataFromNet(activityBean);
                        break;
                    case GET_INFO_FAIL:
                        bundle = msg.getData();
                        String error = bundle.getString("message");
                        // Without a "message" entry, the string is null.
                        ToastUtil.showToast(PassActionDetailActivity.this, error);
                        break;
                    case GET_H5_INFO:  //修改H5标题位于最顶部
                        bundle = msg.getData();
                        titleName = bundle.getString("titleName");
                        topCenterTitle.setText(titleName);
                        break;
                    case H5_SEND_PARA: //控制头部视图的显示隐藏
                        bundle = msg.getData();
                        titleName = bundle.getString("type");
                        hideTop = bundle.getBoolean("hide");
                        if ("1".equals(titleName)) {
                            if (hideTop) {
                                topView.setVisibility(View.GONE);
                            } else {
                                topView.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case GET_USER_INFO_SUCCESS: //获取用户信息成功
                        ReturnBean retBean = (ReturnBean) msg.obj;
                        saveUserInfo(retBean);
                        break;
                    case SET_H5_VIDEO: //h5视频控制横竖屏
                        bundle = msg.getData();
                        hideTop = bundle.getBoolean("hide");

                        // Hiding the top for video also hides the floating back button, enters
                        // full screen and sends state "5" to the page; showing it restores both.
                        if (hideTop) {
                            videoBackButton.setVisibility(View.GONE);
                            enterFullScreen();
                            webviewPlayDescription.loadUrl("javascript:appSetJs('" + publicMethod.buildNetStateJson("5", null) + "')");
                        } else {
                            videoBackButton.setVisibility(View.VISIBLE);
                            getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        }
                        break;
                    case SET_H5_VIDEO_FULLSCREEN: //h5视频控制全屏
                        bundle = msg.getData();
                        hideTop = bundle.getBoolean("hide");
                        if (hideTop) {
                            enterFullScreen();
                        } else {
                            getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        }
                        break;
                }
                CommonUtil.dismissLoading(mProgressdialog);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    class ChangeStateAsyncTask extends AsyncTask<String, String, ReturnBean> {

        @Override
        protected ReturnBean doInBackground(String... disabledTimes) {
            String requestResult = "";
            ReturnBean returnBean = null;
            if (httpCommonInterfance != null) {
                // Without the injected API object, the task returns null without a request.
                requestResult = httpCommonInterfance.closeStatus(userNo);
                if (!TextUtils.isEmpty(requestResult)) {
                    returnBean = JsonUtils.parseObject(requestResult, ReturnBean.class);
                }
            }
            return returnBean;
        }

        @Override
        protected void onPostExecute(ReturnBean result) {
        }
    }


    /**
     * 登陆
     */
    class ToLoginAsyncTask extends AsyncTask<String, Integer, ReturnBean> {
        @Override
        protected ReturnBean doInBackground(String... params) {
            // params[0] is the userNo and params[1] the access token, in the order toLogin passes
            // them.
            String requestResult = httpCommonInterface.loginByToken(params[0], params[1]);
            return JsonUtils.parseObject(requestResult, ReturnBean.class);
        }

        @Override
        protected void onPostExecute(ReturnBean result) {
            if (result != null && "0000".equals(result.getErrorCode())) {
                UserBean userBean = JsonUtils.parseObject(result.getResult(), UserBean.class);

                // The top-level mobileId and hasPayPwd are copied into the account bean before
                // saving. A reply without an account bean throws here.
                userBean.getUserAccountBean().setMobileId(userBean.getMobileId());
                userBean.getUserAccountBean().setHasPayPwd(userBean.getHasPayPwd());

                userUtils.saveUser(userBean);
                AppConfig.clientId = userBean.getAccessToken();
                //手动登录的时候，需要每次都查询是否未读
                shellRW.putBoolean("addInfo", "isHandLogin", true);

                if (userUtils.getUser() != null) {
                    // The reply arrives through updatePersonalInfo with this tag and ends in
                    // saveUserInfo.
                    userCenterService.requestPersonalInfo(userUtils.getUser().getUserno(), USER_CENTER_QUERY); //获取用户个人信息
                }

                if (!TextUtils.isEmpty(userBean.getUserno())) {
                    // A successful login with a user number also fetches popup messages and
                    // recharge types, and marks the login as manual.
                    new GetUserPopMsgTask().execute(userBean.getUserno());
                    new RechargeTask().execute();
                    shellRW.putBoolean("addInfo", "fromHandLogin", true);
                    // 购彩统计 userId
                    StatisticsHelper.setUserId(context, userBean.getUserno());
                }
            } else {
                ToastUtil.showToast(PassActionDetailActivity.this, "登陆异常，请重新登录！");
            }
        }
    }

    /**
     * Tag that separates this screen's personal-info replies from those of other listeners of the
     * shared service.
     */
    private String USER_CENTER_QUERY = "ActionDetailActivityUserInfo";

    /**
     * 弹窗任务
     */
    class GetUserPopMsgTask extends AsyncTask<String, Integer, ReturnBean> {
        @Override
        protected ReturnBean doInBackground(String... params) {
            ReturnBean bean = null;
            try {
                String requestResult = httpCommonInterface.queryAlertMessages(params[0]);
                bean = JsonUtils.parseObject(requestResult, ReturnBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bean;
        }

        @Override
        protected void onPostExecute(ReturnBean result) {
            super.onPostExecute(result);
            // Saved popup state is cleared before the reply is checked, so a failed request leaves
            // it empty.
            shellRW.clear("popInfoState");
            if (result != null && "0000".equals(result.getErrorCode())) {

                String msgList = result.getResult();
                if (!TextUtils.isEmpty(msgList)) {
                    getPopShowState(msgList);
                }
            }
        }
    }


    /**
     * Preference store addressed by (file name, key); most values here live in "addInfo".
     */
    @Inject
    private PreferenceStore shellRW;
    @Inject
    private LotteryApi httpCommonInterface;


    //获取购彩大厅开关
    private class BuyHallSwich extends AsyncTask<String, Void, ReturnBean> {

        @Override
        protected ReturnBean doInBackground(String... urlData) {
            ReturnBean mResult = null;
            try {
                //从服务端获取购彩大厅开关
                String requestResult = httpCommonInterface.queryValueById("androidBuyHallSwitch");
                mResult = JsonUtils.parseObject(requestResult, ReturnBean.class);
                // setState runs in the background step, so the flag is saved and checkLogin is
                // reached before onPostExecute.
                setState(mResult);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return mResult;
        }

        @Override
        protected void onPostExecute(ReturnBean result) {

        }
    }

    private void checkLogin() {
        // When the saved switch is off, the screen goes back to MainActivity with CLEAR_TOP and
        // finishes. When the key is absent it defaults to true and nothing happens.
        if (!shellRW.getBoolean("addInfo", "advertSwichFlag", true)) {

            Intent intent = new Intent(PassActionDetailActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    private int getMetaData() {
        // Reads the integer meta-data "QMC_CHANNEL" from the manifest. The initial value stays
        // only if the package lookup fails, and a present bundle without the key gives 0.
        int channelFlag = 881;
        try {
            PackageManager packageManager = this.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            channelFlag = applicationInfo.metaData.getInt("QMC_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channelFlag;
    }
    /**
     * Shared helper for URL parameters, scheme links, page turns, net-state JSON and direct pay.
     */
    @Inject
    LotteryHelper publicMethod;

    @Inject
    private PaymentRequestBuilder rechargeHttpInterface;
    @Inject
    private PopWindowImageCache popWindowImgManager;
    @Inject
    private ActivityTracker qmcActivityManager;
    @Inject
    Context context;

    @Inject
    UserUtils userUtils;

    // 获取后台开关
    private void setState(ReturnBean returnBean) {
        // The "value" field lists entries such as "12_3.1.0,34_3.2.0". The flag becomes true when
        // an entry's channel (before "_") equals this app's channel meta-data and its version
        // equals AppConfig.appVersion. An entry without "_" throws before the flag is saved.
        boolean flag = false;
        if (returnBean != null) {
            try {
                if ("0000".equals(returnBean.getErrorCode())) {

                    String jsonData = returnBean.getResult();
                    String valueKeyData = JsonUtils.extractString("value", jsonData);
                    if (!TextUtils.isEmpty(valueKeyData)) {

                        String[] arrs = valueKeyData.split(",");
                        if (arrs != null && arrs.length > 0) {

                            for (String str : arrs) {
                                if (!TextUtils.isEmpty(str)) {
                                    String[] arrStr = str.split("_");
                                    String channelFlag = getMetaData() + "";
                                    if (AppConfig.appVersion.equals(arrStr[1]) && channelFlag.equals(arrStr[0])) {
                                        flag = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // The result is saved, and checkLogin acts on it right away.
                    shellRW.putBoolean("addInfo", "advertSwichFlag", flag);
                    checkLogin();
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

}
