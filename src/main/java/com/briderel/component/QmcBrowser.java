/*
 * A FrameLayout that hosts a WebView for H5 pages and ties them to the app's login and account
 * data. loadUrl adds common query parameters and loads the page, or a bundled offline page when
 * there is no network. The WebViewClient then reacts to finished pages: it pushes login data into
 * the page, or, for clientReceive URLs, logs in natively through a chain of AsyncTasks. Pages call
 * back through the webCallLocal object to route screens or to stop the parent from taking drags.
 * The owner must call the setters before use, and must drive onResume and onPause so that network
 * state reaches the page only while it is shown.
 */
package com.briderel.component;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.GameDescriptionListener;
import com.nibbana.classroom.R;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.constants.AppConfig;
import com.briderel.constants.RechargeTypeManager;
import com.briderel.controller.service.GameDescriptionService;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.model.AlertMsgBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LogUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.NetworkUtils;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.UserUtils;
import com.briderel.util.WebViewSetup;
import http.LotteryApi;
import app.image.PopWindowImageCache;
import payment.PaymentRequestBuilder;
import storage.PreferenceStore;
import app.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class QmcBrowser extends FrameLayout implements GameDescriptionListener {
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.empty_layout)
    FrameLayout emptyLayout;
    /**
     * Set true by preventParentTouchEvent or by a type "8" message from the page; the touch
     * listener clears it again at the end of each gesture.
     */
    boolean mPreventParentTouch = false;
    LotteryHelper publicMethod;
    private UserUtils userUtils;
    private PreferenceStore shellRW;
    private PersonalInfoService userCenterService;
    private LotteryApi httpCommonInterface;
    private PaymentRequestBuilder rechargeHttpInterface;
    private RechargeTypeManager rechargeTypeManger;
    private PopWindowImageCache popWindowImgManager;
    /**
     * Value of the "type" field in a jsSetApp message that selects page routing.
     */
    private String turnActivityType = "5";
    /**
     * isShown follows onResume/onPause; isLoaded turns true on the first finished page and is
     * never reset, and callJsOnResume paths need both.
     */
    boolean isShown = false;
    boolean isLoaded = false;
    /**
     * Shared between onPageFinished, which reads them from clientReceive URLs, and getH5Login,
     * which refills them before sending them to the page.
     */
    String accessToken = "", userNo = "";
    /**
     * URL from the last loadUrl after rewriting; isLinkHost compares against its host, and the
     * offline page is told to retry it.
     */
    String linkUrl;
    private boolean isHideBtn = false;
    //用户中心查询相关
    private String USER_CENTER_QUERY = "ActionDetailActivityUserInfo";

    /**
     * 创建内置浏览器对象
     *
     * @param context
     * @param linkUrl
     * @param publicMethod 一些业务相关方法的对象
     * @param shellRW      持久化数据的对象
     * @return
     */
    public static QmcBrowser newInstance(Context context, String linkUrl, LotteryHelper publicMethod, PreferenceStore shellRW) {
        // The setters run before loadUrl because checkCachedHost reads shellRW and onPageFinished
        // relies on publicMethod.
        QmcBrowser browser = new QmcBrowser(context);
        browser.setPublicMethod(publicMethod);
        browser.setShellRW(shellRW);
        browser.loadUrl(linkUrl);
        return browser;
    }

    public QmcBrowser(Context context) {
        this(context, null);
    }

    public QmcBrowser(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QmcBrowser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating and binding must come first, because emptyLayout stays null until ButterKnife
        // binds it below.
        initWebView();
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        this.setLayoutParams(lp);
        this.emptyLayout.setLayoutParams(lp);
    }

    public void setPublicMethod(LotteryHelper publicMethod) {
        this.publicMethod = publicMethod;
    }

    public void setUserUtils(UserUtils userUtils) {
        this.userUtils = userUtils;
    }

    public void setShellRW(PreferenceStore shellRW) {
        this.shellRW = shellRW;
    }

    public void setUserCenterService(PersonalInfoService userCenterService) {
        this.userCenterService = userCenterService;
    }

    public void setHttpCommonInterface(LotteryApi httpCommonInterface) {
        this.httpCommonInterface = httpCommonInterface;
    }

    public void setRechargeHttpInterface(PaymentRequestBuilder rechargeHttpInterface) {
        this.rechargeHttpInterface = rechargeHttpInterface;
    }

    public void setRechargeTypeManger(RechargeTypeManager rechargeTypeManger) {
        this.rechargeTypeManger = rechargeTypeManger;
    }

    public void setPopWindowImgManager(PopWindowImageCache popWindowImgManager) {
        this.popWindowImgManager = popWindowImgManager;
    }

    /*
     * 初始化内嵌WebView
     */
    public void initWebView() {
        // With attachToRoot true the layout is added to this view and root is this view, so
        // binding finds web_view and empty_layout inside it.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.qmc_browser_view, this, true);
        ButterKnife.bind(this, root);

        /*
         * 配置webview属性
         */
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setUseWideViewPort(true);// 可以读取<meta>标签
        webView.getSettings().setSupportZoom(false);//不让webview支持zoom
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });

        // Exposes WebCallLocal to page scripts as window.webCallLocal; only its
        // @JavascriptInterface methods are callable.
        webView.addJavascriptInterface(new WebCallLocal(), "webCallLocal");
        WebViewSetup.setup(webView); // 设置webview

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Set before the isShown check so that a later onResume can also push the network
                // state.
                isLoaded = true;
                //页面加载完成若页面处于前台
                if (isShown) {
                    // Covers a page that finishes while already shown; onResume covers a page that
                    // is shown after it has loaded.
                    callJsOnResume();
                }
                emptyLayout.setVisibility(View.GONE);
                // Login pages get credentials only when they are on the same host as linkUrl; the
                // history clearing below does not check the host.
                if (url.contains("lenovoIndex") || url.contains("clientLogin")) {
                    if (isLinkHost(url)) {
                        getH5Login();
                    }
                    if (url.contains("mainActivityClearBefore")) {
                        // Clearing history keeps back navigation from returning to pages loaded
                        // before this one.
                        webView.clearHistory();
                    }
                } else if (url.contains("clientReceive") && isLinkHost(url)) {
                    // Takes the userNo and accessToken parameters from the URL and logs in
                    // natively with them; history is then cleared.
                    userNo = publicMethod.getUrlParam(url, "userNo");
                    accessToken = publicMethod.getUrlParam(url, "accessToken");
                    //调取H5登陆,实际是APP本地登陆
                    toLogin(userNo, accessToken);
                    webView.clearHistory();
                }
                // When the offline page has loaded in place of an http(s) link, the page's nonet
                // function receives that link so it can offer a retry.
                if (url.contains("android_asset/wifi.html") && (linkUrl.contains("http://") || linkUrl.contains("https://"))) {
                    webView.loadUrl("javascript:nonet('" + linkUrl + "')");
                    webView.clearHistory();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                emptyLayout.setVisibility(View.GONE);
                // Any certificate error stops the load; the empty layout is hidden either way.
                handler.cancel(); // 证书无效时取消加载
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                emptyLayout.setVisibility(View.GONE);
                // Blanks the failed page before switching to the offline page, whose
                // onPageFinished then passes linkUrl to nonet for http(s) links.
                view.loadUrl("javascript:document.body.innerHTML=\"\" ");
                webView.loadUrl("file:///android_asset/wifi.html");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean ifIntercept = false;
                if (url.contains("newWebview=true")) {
                    turnToH5(url);
                    //返回true,阻止QmcBrowser打开二级页面
                    ifIntercept = true;
                } else if (url.contains("qmcai://")) {
                    publicMethod.handleSchemeUrl(url, false);
                    ifIntercept = true;
                } else {
                    view.loadUrl(url);
                    ifIntercept = true;
                }
                return ifIntercept;
            }
        });

        /**
         * 禁止父控件拦截touch事件
         */
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The WebView always gets the event first; its result is returned unless a move is
                // taken over below.
                boolean webviewTouch = webView.onTouchEvent(event);
                if (mPreventParentTouch) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_MOVE:
                            // 处理拖动事件
                            webView.requestDisallowInterceptTouchEvent(true);
                            return true;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            webView.requestDisallowInterceptTouchEvent(false);
                            // Releasing and clearing the flag on up or cancel limits one request
                            // to a single gesture; the page must set it again for the next drag.
                            mPreventParentTouch = false;
                            break;
                    }

                }

                return webviewTouch;
            }
        });
    }


    /**
     * 打开网页
     */
    public void loadUrl(String url) {
        // Order matters: checkUrl adds parameters, then every "%s" becomes AppConfig.yingcBaseUrl,
        // then checkCachedHost runs; e.g. "%s/act/a.html" turns into
        // "<base>/act/a.html?version=V&channel=C&productName=P".
        linkUrl = checkUrl(url);
        //url中包含“javascript”,则不需要拼接host
        if (!linkUrl.contains("javascript:")) {
            linkUrl = linkUrl.replace("%s", String.valueOf(AppConfig.yingcBaseUrl));
        }
        linkUrl = checkCachedHost(linkUrl);
        // Without a network the offline page loads instead, and its onPageFinished later hands
        // linkUrl to nonet.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            webView.loadUrl(linkUrl);
        } else {
            webView.loadUrl("file:///android_asset/wifi.html");
        }
    }

    public void appSetJs(String jsString) {
        // Used for javascript: strings, which run in the current document instead of navigating.
        webView.loadUrl(jsString);
    }

    /**
     * 由activity负责控制何时调取此方法
     */
    public void onResume() {
        //当loadUrl的时候,不会立即传递页面状态,而是页面加载完毕
        if (isLoaded && !isShown) callJsOnResume();
        // Set after the check so the check sees the previous state; a push happens only on a
        // hidden-to-shown change of a loaded page, and repeated onResume calls do nothing.
        isShown = true;
    }

    public void onPause() {
        // Pages that finish loading while hidden get the network state only at the next onResume.
        isShown = false;
    }

    public void h5Refresh() {
        // Runs the page's own h5Refresh function in the current document.
        webView.loadUrl("javascript:h5Refresh()");
    }

    @Override
    public void updateLotteryGameDescription(String name, String content) {
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void fixWebView() {
        // remove all system possible system call back API to avoid random bug and security issue
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
    }

    public void preventParentTouchEvent(boolean prevent) {
        // Affects only the next drag, since the touch listener clears the flag on up or cancel.
        mPreventParentTouch = prevent;
    }

    /*
     * 打开二级页页面
     */
    final void turnToH5(String linkUrl) {
        // FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity context; the full URL, still
        // containing newWebview=true, is passed as linkUrl.
        Intent intent = new Intent();
        intent.setClass(getContext(), ActionDetailActivity.class);
        intent.putExtra("linkUrl", linkUrl);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * 页面加载完成,前台显示的状态调用js方法.
     * 将网络连接状态通知h5。
     * 此方法可以重用,即不再重新登陆就调用js更新网络状态。
     */
    final void callJsOnResume() {
        // The JSON from buildNetStateJson("4", null) goes to the page as a single-quoted string
        // argument of appSetJs.
        String netState = publicMethod.buildNetStateJson("4", null);
        appSetJs("javascript:appSetJs('" + netState + "')");
    }

    /**
     * 执行登陆
     */
    final void getH5Login() {
        // Encoding can throw; any failure is printed, and clientLogin is then not called.
        try {
            String mobileModel = "";
            String imei = "";
            // URL-encoded so that spaces or quotes in the model name stay intact inside the quoted
            // JS argument.
            mobileModel = java.net.URLEncoder.encode(Build.MODEL, "UTF-8");
            // A logged-in user supplies the token, number and stored IMEI; otherwise the last
            // saved credentials are used and imei stays empty.
            if (userUtils.getCurrentUser() != null) {
                accessToken = userUtils.getCurrentUser().getAccessToken();
                userNo = userUtils.getCurrentUser().getUserno();
                imei = shellRW.getString2("addInfo", "imei", "");
            } else {
                boolean isAutoLogin = shellRW.getBoolean2("addInfo", "isHandLogin", false);
                String autoLoginToken = shellRW.getString2("addInfo", "autologintoken", "");
                LogUtils.logInvocation("ActionDetailActivity",
                        "==Constants.isAutoLogin=" + isAutoLogin + "==userNo=" + shellRW.getString2("addInfo", "lastuserNo", ""));
                // Saved credentials are withheld when isHandLogin is set, when
                // AppConfig.forceUpdateFlag is set, or when no autologintoken is stored; the page
                // then gets empty strings.
                if (isAutoLogin || AppConfig.forceUpdateFlag || TextUtils.isEmpty(autoLoginToken)) {
                    accessToken = "";
                    userNo = "";
                } else {
                    userNo = shellRW.getString2("addInfo", "lastuserNo", "");
                    accessToken = shellRW.getString2("addInfo", "lastAccessToken", "");
                }
            }
            String deviceToken = shellRW.getString2("addInfo", "deviceToken", "");
            // Produces clientLogin('U','T','D','I','M') with user number, token, device token,
            // IMEI and encoded model.
            webView.loadUrl("javascript:clientLogin('" + userNo + "'" + ",'"
                    + accessToken + "'" + ",'" + deviceToken
                    + "','" + imei + "','" + mobileModel + "')");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void toLogin(String userNo, String accessToken) {
        ToLoginAsyncTask asyncTask = new ToLoginAsyncTask();
        // The token login runs off the UI thread, and its result is applied in onPostExecute on
        // the UI thread.
        asyncTask.execute(userNo, accessToken);
    }

    class ToLoginAsyncTask extends AsyncTask<String, Integer, ReturnBean> {

        @Override
        protected ReturnBean doInBackground(String... params) {
            // params[0] is userNo and params[1] is accessToken, in the order toLogin passes them.
            String result = httpCommonInterface.loginByToken(params[0], params[1]);
            return JsonUtils.parseObject(result, ReturnBean.class);
        }

        @Override
        protected void onPostExecute(ReturnBean bean) {
            // Only an error code of "0000" counts as a login; a null bean from a failed parse also
            // shows the error toast.
            if (bean != null && "0000".equals(bean.getErrorCode())) {
                UserBean user = JsonUtils.parseObject(bean.getResult(), UserBean.class);
                user.setUserAccountBean(user.getCompleteUserInfo());
                userUtils.setCurrentUser(user);
                publicMethod.saveFreeSecretSettings(user);
                // The new access token also becomes the global client id.
                AppConfig.clientId = user.getAccessToken();
                //添加“自动登陆”标志
                shellRW.putBoolean("addInfo", "isHandLogin", true);
                //取个人基本信息
                if (userUtils.getCurrentUser() != null) {
                    userCenterService.requestPersonalInfo(userUtils.getCurrentUser().getUserno(), USER_CENTER_QUERY);
                }
                // The follow-up requests run only when the login returned a user number.
                if (!TextUtils.isEmpty(user.getUserno())) {
                    //标识此id的弹框信息的已读未读状态。
                    GetUserPopMsgTask getPopMsgTask = new GetUserPopMsgTask();
                    getPopMsgTask.execute(user.getUserno());
                    //同时取一下充值方式
                    new RechargeTask().execute();
                    shellRW.putBoolean("addInfo", "fromHandLogin", true);
                    StatisticsHelper.setUserId(getContext(), user.getUserno());
                }
            } else {
                ToastUtil.showToast(getContext(), "登陆异常，请重新登录！");
            }
        }
    }

    /**
     * 获取弹出通知的显示状态
     */
    class GetUserPopMsgTask extends AsyncTask<String, Integer, ReturnBean> {

        @Override
        protected ReturnBean doInBackground(String... params) {
            // Any network or parse failure leaves null, which onPostExecute handles like an error
            // code.
            ReturnBean popMsgBean = null;
            try {
                String popResult = httpCommonInterface.queryAlertMessages(params[0]);
                popMsgBean = JsonUtils.parseObject(popResult, ReturnBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return popMsgBean;
        }

        @Override
        protected void onPostExecute(ReturnBean result) {
            super.onPostExecute(result);
            // Cleared first, so a failed or empty query leaves no old pop-up state behind.
            shellRW.clear("popInfoState");
            if (result != null && "0000".equals(result.getErrorCode())) {
                String popJsonStr = result.getResult();
                if (!TextUtils.isEmpty(popJsonStr)) {
                    getPopShowState(popJsonStr);
                }
            }
        }
    }

    private void getPopShowState(String jsonStr) {
        // The raw JSON is stored even if parsing below fails.
        shellRW.putString("popInfoState", "alertPopMsg", jsonStr);
        try {
            // The message list sits in the JSON under the key AppConfig.talertMsgListKey.
            List<AlertMsgBean> popMsgList = JsonUtils.parseArrayByKey(jsonStr, AlertMsgBean.class, AppConfig.talertMsgListKey);
            List<String> picUrlList = new ArrayList<>();
            for (AlertMsgBean bean : popMsgList) {
                if (!TextUtils.isEmpty(bean.getLocation())
                        && !TextUtils.isEmpty(bean.getHasread())) {
                    // Read state is keyed per location, e.g. location "home" with hasread "1" is
                    // stored as homeMsgState = "1".
                    shellRW.putString("popInfoState", bean.getLocation() + "MsgState", bean.getHasread());
                }
                //把图片弹出图片缓存起来
                if (!TextUtils.isEmpty(bean.getPictureUrl()) && !"0".equals(bean.getType())) {
                    // Messages of type "0", and messages without a picture URL, add nothing to the
                    // download list.
                    picUrlList.add(bean.getPictureUrl());
                }
            }
            if (picUrlList.size() != 0) {
                popWindowImgManager.downloadMissingPopImages(picUrlList);
            }
            publicMethod.saveHasreadPrizeState(jsonStr);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class RechargeTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // Stays empty on failure, and the empty string is still passed to saveRechargeTypes.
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
                // Errors from saving are caught so that they cannot escape onPostExecute on the UI
                // thread.
                rechargeTypeManger.saveRechargeTypes(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The page calls this bridge as webCallLocal; WebView calls these methods on its own
     * background thread, not the UI thread.
     */
    final public class WebCallLocal {
        @JavascriptInterface
        public void setData(String result) {

        }

        @JavascriptInterface
        public void setCommonData(String key, String state) {

        }

        @JavascriptInterface
        public void jsSetApp(String result) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                LogUtils.logInvocation("yyy", "==result=" + result);
                // getString throws when a key is missing, and the catch below then drops the whole
                // message.
                String type = jsonObject.getString("type");
                //5代表着以什么样的形式执行页面的跳转路由
                if (turnActivityType.equals(type)) {
                    publicMethod.handleTurnPage(getContext(), jsonObject);
                    if (jsonObject.has("jsonObject")) {
                        //wfsm 代表着游戏说明,将游戏说明缓存
                        if (jsonObject.getString("turnPage").equals("qmcai://wfsm")) {
                            requestLotteryGameData(jsonObject.getString("lottno"));
                        }
                    }
                } else if ("8".equals(type)) {
                    if (jsonObject.has("appScroll")) {
                        mPreventParentTouch = jsonObject.getBoolean("appScroll");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断页面是否与打开的网页处于同一host
     */
    private boolean isLinkHost(String url) {
        // A null URL on either side gives false.
        if (url == null || linkUrl == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return !TextUtils.isEmpty(host) && host.equalsIgnoreCase(Uri.parse(linkUrl).getHost());
    }

    /**
     * h5_host_error标志为真时替换页面host
     */
    private String checkCachedHost(String linkUrl) {
        boolean flag = shellRW.getBoolean2("addInfo", "h5_host_error", false);
        if (flag && linkUrl.contains("m.lottery.example")) {
            linkUrl = linkUrl.replace("m.lottery.example", "m.lottery.example");
        }
        return linkUrl;
    }

    /**
     * 拼装公共参数
     *
     * @param linkUrl
     * @return
     */
    private String checkUrl(String linkUrl) {
        String returnUrl = linkUrl;
        try {
            if (returnUrl.contains("javascript:")) {
                // javascript: strings come back unchanged, so no parameters get into the script.
                return returnUrl;
            }
            if (!returnUrl.contains("?")) {
                returnUrl += "?";
            }
            if (!returnUrl.contains("version")) {
                // A URL ending in "?" gets "version=" directly; one that already has parameters
                // gets "&version=".
                if (returnUrl.endsWith("?")) {
                    returnUrl += "version=" + AppConfig.appVersion;
                } else {
                    returnUrl += "&version=" + AppConfig.appVersion;
                }
            }

            // The channel is left out while shellRW is null.
            if (!returnUrl.contains("channel") && shellRW != null) {
                returnUrl += "&channel=" + shellRW.getString2("addInfo", "channel", "");
            }
            if (!returnUrl.contains("productName")) {
                // Looked up once and kept in AppConfig.cachedValueY for later calls.
                if (TextUtils.isEmpty(AppConfig.cachedValueY)) {
                    String packageName = CommonUtil.getPlaceholder(getContext());
                    AppConfig.cachedValueY = packageName;
                }
                returnUrl += "&productName=" + AppConfig.cachedValueY;
            }
            if (isHideBtn) {
                returnUrl += "&hideBtn=true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnUrl;
    }

    /**
     * 查询游戏说明
     */
    private void requestLotteryGameData(String lottNo) {
        try {
            // Uses a new service for each request, with this view as its listener, so the answer
            // arrives in updateLotteryGameDescription.
            GameDescriptionService service = new GameDescriptionService();
            service.addListener(this);
            service.setShellRW(shellRW);
            service.setContext(getContext());
            service.requestDescription(lottNo, lottNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
