/*
 * Hosts a web page in a WebView and links it to native screens. The start URL comes from the
 * intent, or from AppConfig.qmjdUrl when the intent has none. It is passed through
 * RecommendUtil.appendCommonParams and loaded, or an offline asset page is shown when there is no
 * network. Link navigations go through shouldOverrideUrlLoading, which can close the screen, open
 * a new instance of this activity, start the football, basketball or recharge screens, or reload
 * the URL in place. onPageFinished looks for marker words in the URL and pushes credentials into
 * the page, logs in with a token taken from the URL, or clears history. Pages whose host matches
 * AppConfig.SERVER may call the webCallLocal bridge, and the results of screens started with
 * request code 1000 are sent back to the page through clientState.
 */
package com.velrevel.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrevel.activity.lottery.jc.zq.JdZqMainActivity;
import com.velrevel.activity.lottery.lq.JdBasketBallActivity;
import com.velrevel.model.JdBetAndGiftPojo;
import com.velrevel.model.JdH5DirectionPayBean;
import com.velrevel.model.JdReturnBean;
import com.velrevel.model.JdUserAccountBean;
import com.velrevel.model.JdUserBean;

import app.constants.AppConfig;
import app.device.SharedPrefsHelper;
import app.lottery.api.BetApiClient;
import app.toast.CommonAlertDialog;
import app.toast.ToastUtil;
import app.util2.ActivityStack;
import app.util2.Codec;
import com.briderel.util.JsonUtils;
import app.util2.RecommendUtil;
import app.util2.ResourceHelper;
import app.util2.UserSession;
import com.briderel.util.WebViewSetup;

import org.json.JSONObject;

/**
 * H5页面
 */
public class RecommendMainActivity extends ReBaseActivity implements View.OnClickListener {
    ProgressBar          progressBar;                                    // 进度条
    WebView              webViewPlayDescription;                         // 游戏规则
    private Button       backFinishBtn, topSelectBtn;
    private TextView     topTitleText;
    TextView             topCenterTitle;
    private Context      context                   = this;
    private ActivityStack jdQmcActivityManager;
    /**
     * Start URL. Its flags (h5ControlTitle, backH5Control, h5Refresh, newWebview) are read with
     * plain substring checks. After init it holds the URL returned by appendCommonParams.
     */
    String               linkUrl                   = "";                 // 加载地址
    private boolean      isHideBtn                 = false;
    private RelativeLayout topCenterLayout, topBar;
    public boolean         isFromMainActivity = false;
    SharedPrefsHelper    shellRW;
    /**
     * Credentials shared by getH5Login, the clientReceive branch of onPageFinished and
     * turnToClass, which forwards userNo to the lottery screens. Both are empty until one of the
     * first two sets them.
     */
    String 				 accessToken = "", userNo = "";
    private String       actionTitle;// intent传递过来的标题
    /**
     * Message code used to hand a title from the JavaScript bridge thread to the main-thread
     * handler.
     */
    private static final int                GET_H5_INFO                = 3;
    /**
     * Static, so it is shared by every instance of this activity. It is set from outside through
     * setHandler and gets message 101 after a token login that returns a user number.
     */
    private static Handler  rechargeHandler;
    /**
     * Filled from the isCanBet and rechargeChannel URL parameters in turnToClass and forwarded as
     * extras.
     */
    private String             isBetUser                  = "";
    private String             rechargeChannel            = "";
    private UserSession         jdUserUtils;
    private BetApiClient        jdHttpCommonInterface;
    /**
     * When true, both the back button and the Back key finish at once, skipping H5 and WebView
     * history handling.
     */
    private boolean    isDirectClose = false;
    private long       backPressed;
    private volatile boolean isOwnPage;

    /**
     * 接收H5设置的标题
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler is created with the no-argument constructor during construction on the
            // main thread, so this runs on the UI thread. That is why the bridge posts here
            // instead of touching topCenterTitle itself.
            try {
                switch (msg.what) {
                    case GET_H5_INFO: {
                        final String titleName = msg.getData().getString("titleName");
                        topCenterTitle.setText(titleName);
                        break;
                    }
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView because the singletons and shellRW must be given this context
        // before initContant and later steps read preferences.
        initConfig();
        setContentView(ResourceHelper.getInstance(this).getLayoutResId("recommend_main_activity_layout"));
        // The order matters. Views must be bound before init configures the WebView, and
        // getIntentData must set linkUrl before init reads it.
        initView();
        getIntentData();
        init();
        jdQmcActivityManager = ActivityStack.getInstance();
        // Registers this instance in the shared activity stack. onDestroy removes it again.
        jdQmcActivityManager.addActivity(this);
    }

    private void initConfig() {
        jdUserUtils = UserSession.getInstance();
        jdUserUtils.setContext(this);
        jdHttpCommonInterface = BetApiClient.getInstance();
        jdHttpCommonInterface.setContext(this);
        shellRW = SharedPrefsHelper.getInstance().init(this);
        initContant();
    }

    /**
     * Stores the handler in the static field, so the last caller wins for all instances.
     */
    public static void setHandler(Handler mHandler) {
        rechargeHandler = mHandler;
    }

    private void initContant() {
        // The stored accessToken goes to AppConfig.currentUserId and the stored userno to
        // AppConfig.cachedToken. Each one is copied only when non-empty, so an earlier value stays
        // otherwise.
        if (!TextUtils.isEmpty(shellRW.getString3("addInfo", "accessToken", ""))) {
            AppConfig.currentUserId = shellRW.getString3("addInfo", "accessToken", "");
        }
        if (!TextUtils.isEmpty(shellRW.getString3("addInfo", "userno", ""))) {
            AppConfig.cachedToken = shellRW.getString3("addInfo", "userno", "");
        }
    }

    private void initView() {
        // Resource IDs are looked up by name through ResourceHelper, so the names here must match
        // the layout. onClick uses the same lookups.
        backFinishBtn = (Button) findViewById(ResourceHelper.getInstance(this).getIdResId("backFinishBtn"));
        topTitleText = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("topLeftText"));
        topCenterTitle = (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("topCenterTitle"));
        progressBar = (ProgressBar) findViewById(ResourceHelper.getInstance(this).getIdResId("progressBar"));
        webViewPlayDescription = (WebView) findViewById(ResourceHelper.getInstance(this).getIdResId("webviewPlayDescription"));
        topBar = (RelativeLayout) findViewById(ResourceHelper.getInstance(this).getIdResId("container_topbar"));
        backFinishBtn.setOnClickListener(this);
        topTitleText.setOnClickListener(this);
    }

    /**
     * 获取传递过来的intent数据
     */
    public void getIntentData() {
        final Intent intent = getIntent();
        linkUrl = intent.getStringExtra("linkUrl");
        actionTitle = intent.getStringExtra("actionTitle");
        isDirectClose = intent.getBooleanExtra("isDirectClose", false);
        // A null or empty extra falls back to the configured default URL, so init skips loading
        // only if that default is also empty.
        if (TextUtils.isEmpty(linkUrl)) {
            linkUrl = AppConfig.qmjdUrl;
        }
    }

    /**
     * 重新设置头部颜色
     * 
     * @param url
     */
    final void resetTopColor(String url) {
        try {
            if (url != null) {
                // The parameter value gets a leading "#". For example, topColor=1a2b3c gives
                // "#1a2b3c". A value Color.parseColor rejects throws, the exception is caught, and
                // the bar keeps its current color.
                if (url.contains("topColor")) {
                    final String colorValue = RecommendUtil.getUrlParam(url, "topColor");
                    topBar.setBackgroundColor(Color.parseColor("#" + colorValue));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置标题名称
     */
    private void setTitleName() {
        RecommendUtil.logDebug("linkUrl = ", linkUrl);
        // With h5ControlTitle=true the title starts blank and the page is expected to set it
        // through setData. Otherwise the intent title or the fixed default is shown.
        if (linkUrl.contains("h5ControlTitle=true")) {
            topCenterTitle.setText("");
        } else {
            if (TextUtils.isEmpty(actionTitle)) {
                topCenterTitle.setText("全民荐单");
            } else {
                topCenterTitle.setText(actionTitle);
            }
        }
        // backH5Control=true shows the top-left text, which onClick handles by finishing the
        // activity. It also makes back() and onKeyDown send Back to the page.
        if (linkUrl.contains("backH5Control=true")) {
            topTitleText.setVisibility(View.VISIBLE);
            topTitleText.setText("关闭");
            topTitleText.setTextSize(16);
        }
    }

    /**
     * 初始化
     */
    private void init() {
        if (!TextUtils.isEmpty(linkUrl)) {
            setTitleName();
            progressBar.setMax(100);
            webViewPlayDescription.getSettings().setDomStorageEnabled(true);
            webViewPlayDescription.getSettings().setDatabaseEnabled(true);
            webViewPlayDescription.getSettings().setJavaScriptEnabled(true);
            webViewPlayDescription.getSettings().setSupportZoom(false);
            // Flags were read in setTitleName before this rewrite. From here on, back(), onKeyDown
            // and onResume test the rewritten linkUrl.
            linkUrl = RecommendUtil.appendCommonParams(linkUrl, shellRW, this, true);
            RecommendUtil.logDebug("返回地址 == ", linkUrl);
            if (RecommendUtil.isNetworkConnected(context)) {
                webViewPlayDescription.loadUrl(linkUrl);
            } else {
                // The offline asset URL carries nonet=true, which onPageFinished detects to offer
                // a retry URL and clear history.
                webViewPlayDescription.loadUrl("file:///android_asset/wifi.html?nonet=true");
            }
            // The bridge is registered under the name webCallLocal. Each of its methods returns at
            // once unless isOwnPage is true.
            webViewPlayDescription.addJavascriptInterface(new WebCallLocal(), "webCallLocal");
            WebViewSetup.setup(webViewPlayDescription);
            webViewPlayDescription.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // 100 hides the bar. Any lower value shows it again if a previous load hid it,
                    // so each new navigation shows progress.
                    if (newProgress == 100) {
                        /**
                         * 网页加载完成
                         */
                        progressBar.setProgress(newProgress);
                        progressBar.setVisibility(View.GONE);
                    } else {
                        /**
                         * 加载中
                         */
                        if (progressBar.getVisibility() == View.GONE)
                            progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            });

            webViewPlayDescription.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String newUrl) {
                    // The method always returns true, so the WebView never follows a link by
                    // itself. Every branch either hands the URL elsewhere or loads it explicitly.
                    boolean result = true;
                    RecommendUtil.logDebug("加载 == ", newUrl);
                    // Close markers are checked first, so a URL that also has newWebview=true or
                    // the lottery scheme still only finishes.
                    if (newUrl.contains("closeWebView=true") || newUrl.contains("mainClient=true")) {
                        finish();
                    } else if (newUrl.contains("newWebview=true")) {
                        // 在新的页面中打开，添加公共参数
                        newUrl = RecommendUtil.appendCommonParams(newUrl, shellRW, RecommendMainActivity.this, false);
                        // Opens the URL in a new instance of this activity, stacked above the
                        // current one, which stays open.
                        turnToH5(newUrl);
                    } else if (newUrl.contains("recommendlottery://")) {
                        if (newUrl.contains("jczq")) {
                            turnToClass(newUrl, JdZqMainActivity.class);
                        } else if (newUrl.contains("jclq")) {
                            turnToClass(newUrl, JdBasketBallActivity.class);
                        } else if (newUrl.contains("recharge")) {
                            turnRecharge(newUrl);
                        }
                    } else {
                        // Ordinary links get the common parameters again (last argument false) and
                        // are loaded in this WebView, so they go through onPageStarted and
                        // onPageFinished as usual.
                        newUrl = RecommendUtil.appendCommonParams(newUrl, shellRW, RecommendMainActivity.this, false);
                        view.loadUrl(newUrl);
                        result = true;
                    }
                    return result;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    try {
                        RecommendUtil.logDebug("finish == ", url);
                        // Credentials are pushed into the page only when it is served from the
                        // app's own host.
                        if (url.contains("clientLogin")) {
                            if (isOwnHost(url)) {
                                getH5Login();
                            }
                        } else if (url.contains("clearBefore")) {
                            webViewPlayDescription.clearHistory();
                        } else if (url.contains("clientReceive") && isOwnHost(url)) {
                            // Reads the credentials from the URL into the shared fields, starts
                            // the token login, and clears history so Back does not land on this
                            // hand-off page again.
                            userNo = RecommendUtil.getUrlParam(url, "userNo");
                            accessToken = RecommendUtil.getUrlParam(url, "accessToken");
                            toLogin(userNo, accessToken);
                            webViewPlayDescription.clearHistory();
                        }
                        // This check is separate from the chain above, so it runs even after one
                        // of those branches matched. Every nonet page clears history, so Back does
                        // not return to the offline page.
                        if (url.contains("nonet")) {
                            if (url.contains("nonet=true")) {
                                // 去掉newWebview参数后再次加载
                                final String lastUrl = changeUrl();
                                RecommendUtil.logDebug("LOG", "lastUrl = " + lastUrl);
                                if (linkUrl.contains("?")) {
                                    webViewPlayDescription.loadUrl("javascript:nonet('" + lastUrl + "&nonet=false')");
                                } else {
                                    webViewPlayDescription.loadUrl("javascript:nonet('" + lastUrl + "?nonet=false')");
                                }

                            }
                            webViewPlayDescription.clearHistory();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Cancels the load on any certificate error, so the page is not shown and
                    // onReceivedError may then switch to the offline page.
                    handler.cancel();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    RecommendUtil.logDebug("错误 == ", failingUrl);
                    // Blanks the partly loaded page first, then loads the offline asset, whose
                    // nonet=true flag onPageFinished handles.
                    view.loadUrl("javascript:document.body.innerHTML=\"\" ");
                    webViewPlayDescription.loadUrl("file:///android_asset/wifi.html?nonet=true");
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // Recomputed at the start of every navigation, including the offline asset
                    // page. That page has no host matching the server, so it gets false and the
                    // bridge stays closed.
                    isOwnPage = isOwnHost(url);
                    RecommendUtil.logDebug("返回地址 == ", url);
                    resetTopColor(url);
                }

            });
        }

    }
    final String changeUrl() {
    	String result = linkUrl;
    	if (result.contains("&newWebview=true")) {
    		result = linkUrl.toString().trim().replace("&newWebview=true", "");
		} else if (result.contains("?newWebview=true")) {
			// When the parameter comes first and others follow, its trailing "&" is removed, so
			// the next parameter moves up behind "?".
			if (result.contains("newWebview=true&")) {
				result = linkUrl.toString().trim().replace("newWebview=true&", "");
			} else {
				result = linkUrl.toString().trim().replace("?newWebview=true", "");
			}
		}
		return result;
	}
    /**
     * 充值
     */
    final void turnRecharge(String url) {
        // Starts an implicit intent whose action is the package name plus
        // ".recommend.start.recharge". The amount parameter is passed unparsed as the h5Amount
        // string. Unlike toRecharge, no result is requested.
        final String action = getPackageName();
        final String amount = RecommendUtil.getUrlParam(url, "amount");
        final Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("h5Amount", amount);
        intent.setAction(action + ".recommend.start.recharge");
        context.startActivity(intent);
    }

    /**
     * 跳转其他Activity
     */
    final void turnToClass(String newUrl, Class tableFrom) {
        // These values are kept in fields as well as sent as extras. A missing parameter yields
        // whatever getUrlParam returns.
        isBetUser = RecommendUtil.getUrlParam(newUrl, "isCanBet");
        rechargeChannel = RecommendUtil.getUrlParam(newUrl,"rechargeChannel");
        RecommendUtil.logDebug("TAG", "isBetUser ="+isBetUser);
        final Intent intent = new Intent(this, tableFrom);
        intent.putExtra("isBetUser", isBetUser);
        intent.putExtra("rechargeChannel", rechargeChannel);
        intent.putExtra("userNo", userNo);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Both IDs come from ResourceHelper by name, matching how initView bound the listeners.
        if (v.getId() == ResourceHelper.getInstance(this).getIdResId("backFinishBtn")) {
            back();
        } else if (v.getId() == ResourceHelper.getInstance(this).getIdResId("topLeftText")) {
            finish();
        }
    }

    /**
     * 判断是否使用H5的返回事件
     */
    public void back() {
        // WebView加载的url是否控制H5界面跳转回退界面
        if (isDirectClose) {
            // The priority order is direct close, then H5-controlled back, then WebView history,
            // then finish. onKeyDown repeats the same order for the hardware Back key, so change
            // both together.
            finish();
        } else if (webViewPlayDescription != null && linkUrl.contains("backH5Control=true")) {
            useH5Back();
        } else if (webViewPlayDescription != null
                && webViewPlayDescription.canGoBack()) {
            // back键控制网页后退
            webViewPlayDescription.goBack();
        } else {
            // 无法后退时关闭H5界面
            finish();
        }
    }

    /**
     * 无网络页或主客户端页直接返回，否则调用H5的返回方法
     */
    public void useH5Back() {
        final String url = webViewPlayDescription.getUrl();
        RecommendUtil.logDebug("yyy", "url="+url);
        // On the offline page or a mainClient page the page cannot handle Back, so the default
        // Back behaviour runs. Otherwise the page's clientBack() script decides what happens.
        if (!TextUtils.isEmpty(url) && (url.contains("nonet=true") || url.contains("mainClient=true"))) {
            onBackPressed();
        } else {
            webViewPlayDescription.loadUrl("javascript:clientBack()");
            RecommendUtil.logDebug("yyy", "======H5Back======");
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

    /**
     * 加载h5 重新登陆
     */
    public void getH5Login() {
        try {
            String imei = "";
            // 优先使用当前登录用户，否则取上次自动登录的用户信息
            if (jdUserUtils.getUser() != null) {
                accessToken = jdUserUtils.getUser().getAccessToken();
                userNo = jdUserUtils.getUser().getUserno();
                imei = shellRW.getString3("addInfo", "imei", "");
            } else {
                final boolean isHandLogin = shellRW.getBoolean3("addInfo", "isHandLogin", false);
                final String autoLoginTokenString = shellRW.getString3("addInfo", "autologintoken", "");
                if (isHandLogin || AppConfig.isFirstLaunch || TextUtils.isEmpty(autoLoginTokenString)) {
                    accessToken = "";
                    userNo = "";
                } else {
                    userNo = shellRW.getString3("addInfo", "lastuserNo", "");
                    accessToken = shellRW.getString3("addInfo", "lastAccessToken", "");
                }
            }
            final String devicetoken = shellRW.getString3("addInfo", "deviceToken", "");
            RecommendUtil.logDebug("login =", "userNo:" + userNo);
            // The four values are placed between single quotes as arguments of the page's
            // clientLogin function. An empty IMEI is sent when no user is signed in.
            webViewPlayDescription.loadUrl("javascript:clientLogin('" + userNo + "','" + accessToken + "','" + devicetoken + "','" + imei + "')");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final class WebCallLocal {
        @JavascriptInterface
        public void setData(String json) {
            // The bridge methods run on a WebView background thread. The title is therefore sent
            // to the main-thread handler rather than set here.
            if (!isOwnPage) {
                return;
            }
            try {
                final String titleName = JsonUtils.getField("titleName", json);
                final Message message = handler.obtainMessage();
                final Bundle bundle = new Bundle();
                bundle.putString("titleName", titleName);
                message.setData(bundle);
                message.what = GET_H5_INFO;
                message.sendToTarget();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * H5调用的公用处理函数，audio用于区分处理类型
         * 
         * @param audio
         * @param command
         */
        @JavascriptInterface
        public void setCommonData(String audio, String command) {
            if (!isOwnPage) {
                return;
            }
            // Request code 1000 makes the recharge result come back through onActivityResult and
            // clientState.
            setH5Info(audio, command, 1000);
        }

        /**
         * 跳转业务逻辑
         * 
         * @param json params
         */
        @JavascriptInterface
        public void jsSetApp(String json) {
            if (!isOwnPage) {
                return;
            }
            try {

                final JSONObject jsonObject = new JSONObject(json);
                // getString throws JSONException if a key is missing. The catch below then drops
                // the whole call, so nothing is launched. Types other than "4" and "11" are
                // ignored.
                String type = jsonObject.getString("type");
                if ("4".equals(type)) {// 跳转竞彩足球
                    final String fendaRia = jsonObject.getString("fendaRia");
                    final String issingle = jsonObject.getString("isSingle");
                    final String result = jsonObject.getString("result");
                    final String id = jsonObject.getString("recommendLotteryId");
                    toZqMainActivity(fendaRia, issingle, result, id);
                } else if ("11".equals(type)) {// 提示
                    final String postMessage = jsonObject.getString("postMessage");
                    // The dialog is built with the activity context from the bridge thread.
                    CommonAlertDialog.getInstance(context, postMessage).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置H5的信息
     */
    public void setH5Info(String audio, String data, int requestCode) {
        // Only the isDirectionPay kind is handled. Any other value is ignored.
        if ("isDirectionPay".equals(audio)) {// 定向支付
            setH5DirectionPayInfo(data, requestCode);
        }
    }

    /**
     * 设置定向支付信息
     */
    private void setH5DirectionPayInfo(String betInfoData, int requestCode) {
        try {
            if (!TextUtils.isEmpty(betInfoData)) {
                // The payload goes through Codec.decode, then RecommendUtil.inflateBytes, and is
                // read as UTF-8 JSON. A failure at any step is caught by the outer handler and no
                // recharge starts.
                final byte[] betInfo = Codec.decode(betInfoData);
                final byte[] d = RecommendUtil.inflateBytes(betInfo);
                final String jsonInfo = new String(d, "utf-8");
                // 解析封装数据
                final JdH5DirectionPayBean jdH5DirectionPayBean = JsonUtils.fromJson(jsonInfo, JdH5DirectionPayBean.class);
                final JdBetAndGiftPojo giftPojo = new JdBetAndGiftPojo();
                giftPojo.setAmount(jdH5DirectionPayBean.getAmount());
                try {
                    // Each numeric field has its own try so that a bad oneAmount or argument
                    // leaves that field unset without stopping the rest of the payment.
                    giftPojo.setAmt(Integer.valueOf(jdH5DirectionPayBean.getOneAmount()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                giftPojo.setBatchcode(jdH5DirectionPayBean.getBatchCode());
                if (!TextUtils.isEmpty(jdH5DirectionPayBean.getEncPassword())) {// 密码加密
                    giftPojo.setEncPassword(jdH5DirectionPayBean.getEncPassword());
                }
                if (!TextUtils.isEmpty(jdH5DirectionPayBean.getUserNo())) {
                    giftPojo.setUserno(jdH5DirectionPayBean.getUserNo());
                } else {
                    // Falls back to the stored user number when the payload has none.
                    giftPojo.setUserno(shellRW.getString3("addInfo", "userno", ""));// 当用户号为空时
                }
                giftPojo.setLotno(jdH5DirectionPayBean.getLotNo());
                giftPojo.setBet_code(jdH5DirectionPayBean.getFendaRia());
                giftPojo.setLotmulti(jdH5DirectionPayBean.getMultiple());
                giftPojo.setOneBeiMoney(jdH5DirectionPayBean.getAmt());
                giftPojo.setPredictMoney(jdH5DirectionPayBean.getExpectPrizeAmt());
                
                giftPojo.setPrizeOptimizeType(jdH5DirectionPayBean.getPrizeOptimizeType());
                if (!TextUtils.isEmpty(jdH5DirectionPayBean.getCouponsId())) {
                    giftPojo.setCouponId(jdH5DirectionPayBean.getCouponsId());
                }
                if (!TextUtils.isEmpty(jdH5DirectionPayBean.getArgument())) {
                    try {
                        giftPojo.setArgument(Integer.valueOf(jdH5DirectionPayBean.getArgument()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Starts the recharge screen with the bean for its amount and channel and the
                // built pojo as the recommendBet extra.
                toRecharge(jdH5DirectionPayBean, giftPojo, requestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 跳转充值
     * 
     */
    private void toRecharge(JdH5DirectionPayBean jdH5PayBean, JdBetAndGiftPojo betAndGiftPojo, int requestCode) {
        final String action = getPackageName();
        RecommendUtil.logDebug("action =", action + ".recommend.start.recharge");
        final Intent intent = new Intent();
        int amount = 0;
        try {
            // Integer division by 100, then the coupon argument is subtracted when hasValidCoupon
            // accepts the pojo. For example, amount "2000" with argument 5 gives 20 - 5 = 15, sent
            // as "15元". If the amount does not parse, it stays 0.
            amount = Integer.valueOf(jdH5PayBean.getAmount()) / 100;
            if (RecommendUtil.hasValidCoupon(betAndGiftPojo)) {
                amount -= betAndGiftPojo.getArgument();
                intent.putExtra("couponAmount", betAndGiftPojo.getArgument() + "元");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.putExtra("orderAmount", amount + "元");
        intent.putExtra("isDirectionPay", true);
        intent.putExtra("isFromJd", true);
        intent.putExtra("isH5DirectionPayTurn", true);
        intent.putExtra("recommendBet", betAndGiftPojo);
        intent.putExtra("rechargeChannel", jdH5PayBean.getRechargeChannel());
        intent.setAction(action + ".recommend.start.recharge");
        // The result returns to onActivityResult. With request code 1000 it is forwarded to the
        // page.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 跳到H5界面
     */
    final void turnToH5(String url) {
        // Only linkUrl is passed, so the new instance uses the default title and isDirectClose
        // false.
        final Intent intent = new Intent();
        intent.setClass(context, RecommendMainActivity.class);
        intent.putExtra("linkUrl", url);
        startActivity(intent);
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed (true) when one of the three cases applies. Every other key, and Back
        // with nothing to handle, goes to the superclass.
        boolean result = true;
        try {
        	RecommendUtil.logDebug("yyy", "======onKeyDown======" + webViewPlayDescription.canGoBack());
            if (keyCode == KeyEvent.KEYCODE_BACK && isDirectClose) {
                finish();
                return result;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK && webViewPlayDescription != null && linkUrl.contains("backH5Control=true")) {// 由H5控制返回
                useH5Back();
                return result;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK && webViewPlayDescription != null && webViewPlayDescription.canGoBack()) {
                webViewPlayDescription.goBack();
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        result = super.onKeyDown(keyCode, event);
        return result;
    }
    
    @Override
	public void onBackPressed() {
    	RecommendUtil.logDebug("yyy", "======onBackPressed======");
		super.onBackPressed();
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            jdQmcActivityManager.removeActivity(this);
            // Clears the WebView cache, including files on disk, when the activity is destroyed.
            webViewPlayDescription.clearCache(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录
     * 
     * @param userNo
     * @param accestoken
     */
    final void toLogin(String userNo, String accestoken) {
        // The login runs off the main thread. Element 0 is the user number and element 1 the
        // token.
        new ToLoginAsyncTask().execute(new String[] {userNo, accestoken});
    }

    private void toZqMainActivity(String fendaRia, String betNo, String result, String id) {
        final String action = getPackageName();
        final Intent intent = new Intent();
        intent.putExtra("isFromJd", true);
        intent.putExtra("JdFendaRia", fendaRia);
        intent.putExtra("playMethod", betNo);
        intent.putExtra("result", result);
        intent.putExtra("recommendLotteryId", id);
        // Started with request code 1000, so its order result reaches the page through clientState
        // as with directed payments.
        intent.setAction(action + ".recommend.start.jczq");
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the page's h5Refresh()
        // is called each time this screen comes back to the front.
        if (!TextUtils.isEmpty(linkUrl)) {
            final boolean h5RefreshCurrentPage = linkUrl.contains("h5Refresh=true");
            if (h5RefreshCurrentPage) {
                webViewPlayDescription.loadUrl("javascript:h5Refresh()");
            }
        }
    }

    /**
     * 把订单结果回传给H5
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request code 1000 are forwarded. Without data the argument
        // is empty, and a result without the orderInfo extra gives null, which is concatenated as
        // the text null.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            final String orderInfo = data != null ? data.getStringExtra("orderInfo") : "";
            webViewPlayDescription.loadUrl("javascript:clientState('" + orderInfo + "')");
        }
    }

    class ToLoginAsyncTask extends AsyncTask<String, Integer, JdReturnBean> {
        @Override
        protected JdReturnBean doInBackground(String... params) {
            // Element 0 of the parameters is the user number and element 1 the token, in the order
            // toLogin passes them.
            return JsonUtils.fromJson(jdHttpCommonInterface.loginByToken(params[0], params[1]), JdReturnBean.class);
        }

        @Override
        protected void onPostExecute(JdReturnBean result) {
            // Error code "0000" marks success. Any other code, or a null result, shows the same
            // login-failure toast.
            if (result != null && "0000".equals(result.getErrorCode())) {
                final JdUserBean jdUserBean = JsonUtils.fromJson(result.getResult(), JdUserBean.class);
                if (jdUserBean != null) {
                    RecommendUtil.logDebug("JdUserBean", "userNo =" + jdUserBean.getUserno());
                } else {
                    ToastUtil.showMessage(RecommendMainActivity.this, "登陆异常，请重新登录！");
                    return;
                }
                // mobileId and hasPayPwd are copied onto the account bean before saving, so they
                // stay with the user when UserCenterAsyncTask later replaces the account bean.
                jdUserBean.getJdUserAccountBean().setMobileId(jdUserBean.getMobileId());
                jdUserBean.getJdUserAccountBean().setHasPayPwd(jdUserBean.getHasPayPwd());
                jdUserUtils.saveUser(jdUserBean);
                AppConfig.currentUserId = jdUserBean.getAccessToken();
                // These follow-up tasks read the user saved just above. UserCenterAsyncTask and
                // HotLineAsyncTask return null if no user is stored.
                new UserCenterAsyncTask().execute("");
                
                new HotLineAsyncTask().execute("");
                if (!TextUtils.isEmpty(jdUserBean.getUserno())) {
                    new GetFreeSecretAmountTask().execute(jdUserBean.getUserno());
                    // The registered handler gets message 101 only when the login returned a user
                    // number.
                    if (rechargeHandler != null) {
                        rechargeHandler.sendEmptyMessage(101);
                    }
                }
            } else {
                ToastUtil.showMessage(RecommendMainActivity.this, "登陆异常，请重新登录！");
            }
        }
    }

    /**
     * 获取用户账户信息
     */
    class UserCenterAsyncTask extends AsyncTask<String, Integer, JdReturnBean> {
    	@Override
    	protected JdReturnBean doInBackground(String... params) {
    		// The parameter is ignored. The user number comes from the saved session, and with no
    		// user the task does nothing.
    		return jdUserUtils.getUser() == null ? null : JsonUtils.fromJson(jdHttpCommonInterface.getUserCenter(jdUserUtils.getUser().getUserno()), JdReturnBean.class);
    	}
    	
    	@Override
    	protected void onPostExecute(JdReturnBean result) {
    		try {
    			if (result != null && "0000".equals(result.getErrorCode())) {
    				final JdUserAccountBean jdUserAccountBean = JsonUtils.fromJson(result.getResult(), JdUserAccountBean.class);
    				final JdUserBean user = jdUserUtils.getUser();
    				// Replaces the whole account bean on the stored user and saves it again.
    				user.setJdUserAccountBean(jdUserAccountBean);
    				jdUserUtils.saveUser(user);
    			}
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    	}
    }
    
    /**
     * 获取免密金额
     */
    class GetFreeSecretAmountTask extends AsyncTask<String, Integer, JdReturnBean> {

        @Override
        protected JdReturnBean doInBackground(String... params) {
            JdReturnBean jdReturnBean = null;
            try {
                // Network or parse failures are caught and give a null result, which onPostExecute
                // ignores.
                final String result = jdHttpCommonInterface.getFreePwdAmount(params[0]);
                jdReturnBean = JsonUtils.fromJson(result, JdReturnBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return jdReturnBean;
        }

        @Override
        protected void onPostExecute(JdReturnBean result) {
            super.onPostExecute(result);
            if (result != null) {
                if ("0000".equals(result.getErrorCode())) {
                    final String amouont = JsonUtils.getField("value", result.getResult());
                    if (!TextUtils.isEmpty(amouont)) {
                        // Stores the value divided by 100 as a string, for example "5000" becomes
                        // "50".
                        shellRW.putString("freeSecret", "currentFreeSetting", "" + Integer.valueOf(amouont) / 100);
                    }
                } else if (!RecommendUtil.triggerActionByCode(RecommendMainActivity.this, result.getErrorCode(), result.getMessage())) {
                    ToastUtil.showMessage(RecommendMainActivity.this, result.getMessage());
                }
            }
        }
    }
    
    /**
     * 获取服务热线
     */
    class HotLineAsyncTask extends AsyncTask<String, Integer, JdReturnBean> {
        @Override
        protected JdReturnBean doInBackground(String... params) {
            return jdUserUtils.getUser() == null ? null : JsonUtils.fromJson(jdHttpCommonInterface.getCustomPhone(jdUserUtils.getUser().getUserno()), JdReturnBean.class);
        }
        
        @Override
        protected void onPostExecute(JdReturnBean result) {
            try {
                if (result != null && "0000".equals(result.getErrorCode())) {
                    final String getCustomPhone = JsonUtils.getField("customPhone", result.getResult());
                    if (!TextUtils.isEmpty(getCustomPhone)) {
                        // Stores the customer phone number only when the response has a non-empty
                        // one, so a blank reply keeps the previous value.
                        shellRW.putString("addInfo", "serviceHotLine", getCustomPhone);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
