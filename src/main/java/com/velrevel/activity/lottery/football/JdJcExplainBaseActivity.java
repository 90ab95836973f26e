/*
 * Football match analysis screen. onCreate creates the helpers, binds the views, registers itself
 * with AnalysisPresenter as both listener and callback, reads lotNo, eventKey and mfKey from the
 * intent, and requests the analysis data. The sliding pager's handler starts the score-table and
 * odds loads for pages 1 and 2 while their first-load flags are true, and builds the embedded web
 * page each time page 3 is shown. Results return through the listener methods and ResultHandler,
 * and errors go through the shared ErrorHandler. onDestroy destroys the WebView, unregisters this
 * activity and resets the error handler's callback and context.
 */
package com.velrevel.activity.lottery.football;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import app.analysis.AnalysisPresenter;
import app.callback2.ErrorListener;
import app.callback2.FootballAnalysisListener;
import app.constants.AppConfig;
import app.device.SharedPrefsHelper;
import app.handler.ErrorHandler;
import app.handler.ResultCallback;
import app.handler.ResultHandler;
import app.lottery.api.ModuleNames;
import app.util2.ActivityStack;
import com.briderel.util.JsonUtils;
import app.util2.RecommendUtil;
import app.util2.ResourceHelper;
import com.briderel.util.WebViewSetup;

import com.velrevel.activity.ReBaseActivity;
import com.velrevel.componet.JdJcCustomAnalysisLayout;
import com.velrevel.componet.JdSlidingView;
import com.velrevel.componet.refeshlistview.JdPullToRefreshLayout;
import com.velrevel.model.JdBaseBean;
import com.velrevel.model.JdJCAnalysisBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Description: 竞彩-解析页面</p>
 */
public class JdJcExplainBaseActivity extends ReBaseActivity implements View.OnClickListener,ResultCallback ,FootballAnalysisListener,ErrorListener{
    /**分析页面结构*/
    protected RelativeLayout container_all_kind;
    /**背景*/
    protected ImageView imageTopTexture;
    /**头部*/
    protected RelativeLayout topCenterLayout;// 头部布局
    protected TextView topCenterTitle;// 头部标题栏
    protected Button backFinishBtn;// 头部按钮
    protected LinearLayout slidingViewLayout;// 头部导航栏
    protected Button topSelectBtn;// 头部导航栏选择按钮
    /*头部赛事状态布局数据显示*/
    protected ImageView guestTeamIcon;// 客场图标
    protected ImageView homeTeamIcon;// 主场图标
    protected TextView gameName;// 赛事名称
    protected TextView gameTime;// 赛事举办时间
    protected TextView guestTeamName;// 客场球队名称
    protected TextView homeTeamName;// 主场球队名称
    protected TextView homeTeamRanking;// 主场球队
    protected TextView guestTeamRanking;// 客场球队

    protected TextView noHomeTeamIcon;// 没有主场球队图标
    protected TextView noGuestTeamIcon;// 没有客场球队图标
    protected TextView noAnalysisDataView;// 没有解析数据时
    /**下部显示内容布局*/
    protected JdJcCustomAnalysisLayout mainLayout;

    public JdSlidingView mJdSlidingView = new JdSlidingView(this);// 活动中加载view的支持类
    protected LayoutInflater layoutInflater;//layout加载器
    protected JdPullToRefreshLayout mPullToRefreshView;

    protected ExpandableListView exListView;
    protected TabHost tabHost ;
    public TabHost oddsTabHost ;
    protected ErrorHandler jdQmcErrorHandler;

    /**handler处理UI数据传递支持类*/
    protected ResultHandler mHandler = new ResultHandler(this);
    /**控制是否第一次加载页面*/
    protected boolean isFirstShow = true;
    /**
     * Per-page first-load flags, indexed by slider page number; pages 1 and 2 start a request only
     * while their entry is still true.
     */
    public boolean[] Isfirst={true,true,true,true};
    public boolean[] Isfenfirst={true,true,true};
    /**数据加载对话框*/
    public ProgressDialog mProgressDialog;
    /**mf数据*/
    protected WebView mfWebView;
    //加载子类布局参数的类--ui事件
    protected int[] listViewIds;
    //当前三大盘类型
    public String kind;
    //当前赛事id
    public String id;
    public String flag;
    public String leagueId;
    public String seasonId;
    public String groupName;
    public String eventInfo;
    protected String mfInfo;
    //标识各个分盘的索引
    public int TAG=0;
    public String HomeTeamName="";
    public String GuestTeamName="";
    protected String homeTeamId = "";
    protected String guestTeamId = "";
    //活动管理器
    protected ActivityStack jdQmcActivityManager;
    /**模块数据解析服务*/
    public AnalysisPresenter jdAnalysisDataService;

    protected ProgressBar mProgressBar;
    /**本地缓存管理类*/
    private SharedPrefsHelper shellRW;
    protected String leagueName;

    /**网络打开的链接*/
    protected String linkUrl="";
    /**彩种*/
    protected String lotNo = "";
    public String explainTag = "";

    /**
     * 解析请求的类型
     */
    public String dataType="standardDetail";
    /**为当前1级索引*/
    public int subTabIndex=0;
    /**为当前2级索引*/
    public int threeTabIndex=0;
    /**子页面索引值*/
    public Map<String,Integer> subTabIndexMap = new HashMap<String,Integer>();

    /**
     * getThreeTabIndex reads the keys subTabIndex and threeTabIndex from this map to restore both
     * tab levels when page 2 is shown.
     */
    public Map<String, Integer> threeTabIndexMap = new HashMap<String, Integer>();
    public RecommendUtil publicMethod = new RecommendUtil();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(ResourceHelper.getInstance(this).getLayoutResId("recommend_zq_explain_info"));
        // Order matters here: initConfig must create jdAnalysisDataService before it is
        // registered, and eventInfo must be read before the request uses it. An exception in any
        // step skips the remaining steps, which can leave shellRW unset for zqMoFangShow.
        try {
            initConfig();
            //初始化页面ui
            initViewID() ;
            // Registration as listener and callback is undone in onDestroy through removeListener
            // and clearCallback.
            jdAnalysisDataService.addListener((FootballAnalysisListener) this);
            jdAnalysisDataService.setCallback(this);
            //UI-Layout加载器
            layoutInflater = LayoutInflater.from(this);
            //获得初始启动带入参数
            lotNo = getIntent().getStringExtra("lotNo");
            // The web page built in zqMoFangShow relies on mfInfo, and the data request relies on
            // eventInfo, so both are set here from the intent.
            eventInfo  = getIntent().getStringExtra("eventKey");
            mfInfo  = getIntent().getStringExtra("mfKey");
            //请求网络数据
            requestJcExplainData(false);
            //将当前页面添加到activity打开事件队列中,便于后期的动态控制
            jdQmcActivityManager.addActivity(this);
            //获取本地存储 用户数据中间层
            shellRW = SharedPrefsHelper.getInstance().init(this);

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    private void initConfig(){
        publicMethod.setContext(this);
        // ActivityStack and ErrorHandler are shared instances. The error handler's context points
        // at this activity from here until onDestroy sets it to null.
        jdQmcActivityManager = ActivityStack.getInstance();
        jdQmcErrorHandler = ErrorHandler.getInstance();
        jdQmcErrorHandler.setContext(this);
        jdAnalysisDataService = new AnalysisPresenter();
        jdAnalysisDataService.setContext(this);
    }
    /**
     * 打开分析页面初始化使用组件
     */
    private void initViewID()
    {
        imageTopTexture = (ImageView) findViewById(ResourceHelper.getInstance(this).getIdResId("imageTopTexture"));
        container_all_kind = (RelativeLayout) findViewById(ResourceHelper.getInstance(this).getIdResId("container_all_kind"));
        //头部布局数据初始化
        topCenterLayout =  (RelativeLayout) findViewById(ResourceHelper.getInstance(this).getIdResId("topCenterLayout"));
        topCenterTitle =  (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("topCenterTitle"));
        backFinishBtn =  (Button) findViewById(ResourceHelper.getInstance(this).getIdResId("backFinishBtn"));
        slidingViewLayout =  (LinearLayout) findViewById(ResourceHelper.getInstance(this).getIdResId("slidingViewLayout"));
        topSelectBtn =  (Button) findViewById(ResourceHelper.getInstance(this).getIdResId("topSelectBtn"));

		/*赛事比赛结构*/
        guestTeamIcon =  (ImageView) findViewById(ResourceHelper.getInstance(this).getIdResId("guestTeamIcon"));
        homeTeamIcon =  (ImageView) findViewById(ResourceHelper.getInstance(this).getIdResId("homeTeamIcon"));
        gameName =  (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("gameName"));
        gameTime =  (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("gameTime"));
        guestTeamName =  (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("guestTeamName"));
        homeTeamName =  (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("homeTeamName"));
        homeTeamName =  (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("homeTeamName"));
        noGuestTeamIcon =  (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("noGuestTeamIcon"));// 客场球队图标
        noHomeTeamIcon =  (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("noHomeTeamIcon"));// 主场球队图标

        noAnalysisDataView = (TextView)findViewById(ResourceHelper.getInstance(this).getIdResId("noAnalysisDataView"));

        homeTeamRanking =  (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("homeTeamRanking"));// 主场球队排名
        guestTeamRanking =  (TextView) findViewById(ResourceHelper.getInstance(this).getIdResId("guestTeamRanking"));// 客场球队排名

        mPullToRefreshView = (JdPullToRefreshLayout)findViewById(ResourceHelper.getInstance(this).getIdResId("pullToRefreshView")); // 下拉刷新
        mainLayout = (JdJcCustomAnalysisLayout)findViewById(ResourceHelper.getInstance(this).getIdResId("mainLayout")); // 主Layout


        //遍历加载子类控制UI事件布局控件
        listViewIds = new int[]{ResourceHelper.getInstance(this).getIdResId("listview1"),ResourceHelper.getInstance(this).getIdResId("listview2"),ResourceHelper.getInstance(this).getIdResId("listview3")};

    }

    /**
     * 请求竞彩解析页面数据--异步
     */
    public void requestJcExplainData(boolean isTipsJx){
        // Sends the request named jzAnalysisData with the intent's event key, the two module
        // categories and lotNo, and passes isTipsJx through unchanged. Results arrive
        // asynchronously through the listener and callback methods.
        jdAnalysisDataService.loadAnalysisData("jzAnalysisData",eventInfo, ModuleNames.analysisJzCategory, ModuleNames.analysisCategory, lotNo,isTipsJx);
    }
    /**
     * 绑定 按键事件点击
     */
    @Override
    public void onClick(View v) {
        // The back button's id is looked up by name on each click; a click on any other view is
        // ignored.
        if(v.getId() == ResourceHelper.getInstance(this).getIdResId("backFinishBtn")){
            finish();
            return ;
        }
    }
    /**
     * 初始化Listview
     * @param v-加载Listview的布局
     */
    protected void initAnalysisQueryView(View v){
        // Searches the given inflated view instead of the activity's content view, so v must
        // contain explain_group_list.
        exListView = (ExpandableListView) v.findViewById(ResourceHelper.getInstance(this).getIdResId("explain_group_list"));
    }

    /**
     * 初始化分页滑动控件监听器
     */
    protected void setSlidingViewListener(){
        // Each page change records the page in TAG. For pages 1 and 2, while that page's Isfirst
        // entry is true, a new loading dialog replaces mProgressDialog and that page's request is
        // started; errorCallBack later hands this dialog to the error handler.
        mJdSlidingView.setOnPageChangeListener(new JdSlidingView.PageChangeListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void SlidingViewPageChange(int index) {
                try {
                    switch (index) {
                        case 0:
                            TAG=0;
                            break;// 分析情况
                        case 1:
                            TAG=1;
                            if (Isfirst[index]) {
                                mProgressDialog = RecommendUtil.showLoadingDialog(JdJcExplainBaseActivity.this);
                                // The score-table request uses leagueId, seasonId, kind and
                                // groupName, so these must be set before page 1 is shown.
                                jdAnalysisDataService.loadOddsAnalysis(eventInfo, "allScore",leagueId,seasonId,"scoreboard","1",kind,groupName, ModuleNames.analysisJzCategory);
                            }
                            // The stored sub-tab index is restored whether or not a load was
                            // started.
                            getSubTabIndex();
                            break;// 积分榜
                        case 2:
                            TAG=2;
                            if (Isfirst[index]) {
                                mProgressDialog = RecommendUtil.showLoadingDialog(JdJcExplainBaseActivity.this);
                                // The odds request is built from id and flag, not from eventInfo.
                                jdAnalysisDataService.loadOuYaAnalysis(ModuleNames.analysisJzCategory, "ouZhiData", id, flag, "standard", false);
                            }
                            getThreeTabIndex();
                            break;// 欧亚赔率
                        case 3:
                            TAG=3;
                            // Page 3 has no first-load check and rebuilds the web page on every
                            // visit; execution then falls into default, which only breaks.
                            zqMoFangShow();
                        default:
                            break;
                    }
                    // The slider is moved to the reported index only after that page's own work
                    // has run; if that work throws, the move is skipped.
                    mJdSlidingView.setCurrentPage(index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * Copies the stored subTabIndex when the key is present; a missing key leaves the current
     * value unchanged.
     */
    public void getSubTabIndex(){
        try {
            if (subTabIndexMap!=null)
                if (subTabIndexMap.containsKey("subTabIndex"))
                    subTabIndex=subTabIndexMap.get("subTabIndex");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both levels are read from threeTabIndexMap, so on page 2 subTabIndex is overwritten from
     * this map's own entry and not from subTabIndexMap.
     */
    public void getThreeTabIndex() {
        if (threeTabIndexMap != null) {
            try {
                if (threeTabIndexMap.containsKey("subTabIndex"))
                    subTabIndex=threeTabIndexMap.get("subTabIndex");
                if (threeTabIndexMap.containsKey("threeTabIndex"))
                    threeTabIndex = threeTabIndexMap.get("threeTabIndex");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Exposed to the page's JavaScript as webCallBack. setData receives a JSON string, extracts
     * its url field and loads that address in mfWebView.
     */
    private class WebCallBack {
        /**
         * 基于js回调接口--获取解析页面html返回数据
         */
        @JavascriptInterface
        public void setData(final String data) {
            try {
                final String url = JsonUtils.getValue("url", data);
                // Methods marked @JavascriptInterface run on a background thread, so loadUrl is
                // posted to the handler to run on the UI thread.
                mHandler.post(new Runnable() {
                    public void run() {
                        mfWebView.loadUrl(url);
                    }
                });
                RecommendUtil.logDebug("jcExplainBaseActivity", "=callBackData=" + data);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    // 魔方页面初始化
    protected void zqMoFangShow() {
        isFirstShow=false;
        boolean isConnected = RecommendUtil.isNetworkConnected(this);
        if (!isConnected) {
            // Without a network, the local asset is loaded instead of the link; the settings and
            // clients below are still installed so the page can retry.
            mfWebView.loadUrl("file:///android_asset/wifi.html?nonet=true");
        }
        // JavaScript must stay enabled for both the webCallBack bridge and the nonet() call made
        // in onPageFinished.
        mfWebView.getSettings().setJavaScriptEnabled(true);
        mfWebView.addJavascriptInterface(new WebCallBack(), "webCallBack");
        WebViewSetup.setup(mfWebView);
        // The link is AppConfig.neiCanUrl followed by the mfKey extra, with common parameters then
        // appended using shellRW. It is kept in a field because onPageFinished reuses it.
        linkUrl = AppConfig.neiCanUrl + mfInfo;
        RecommendUtil.logDebug("url", linkUrl);
        linkUrl = RecommendUtil.appendCommonParams(linkUrl, shellRW, this, true);
        if (isConnected) {
            mfWebView.loadUrl(linkUrl);
        }
        mfWebView.getSettings().setDomStorageEnabled(true);
        // The bar's range matches WebView progress, 0 to 100. At 100 the bar is filled and hidden;
        // below 100 it is shown again if hidden, so a later load brings it back.
        mProgressBar.setMax(100);
        mfWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    mProgressBar.setProgress(newProgress);
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    if (mProgressBar.getVisibility() == View.GONE)
                        mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }

            }
        });
        mfWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                RecommendUtil.dismissDialog(mProgressDialog);
                // After the offline asset loads with nonet=true, the page's nonet() function
                // receives linkUrl with nonet=false appended, joined by & when the link already
                // has a query and by ? otherwise; for example, x?a=1 becomes x?a=1&nonet=false.
                // History is cleared for any nonet URL, so going back never returns to the asset
                // page.
                if (url.contains("nonet")) {
                    if (url.contains("nonet=true")) {// 请求当前页
                        if (linkUrl.contains("?")) {
                            view.loadUrl("javascript:nonet('" + linkUrl + "&nonet=false')");
                        } else {
                            view.loadUrl("javascript:nonet('" + linkUrl + "?nonet=false')");
                        }
                    }
                    view.clearHistory();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // An SSL error cancels the load instead of proceeding.
                handler.cancel();

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded in this same WebView; returning true tells WebView
                // that the navigation has been handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A load error shows the offline asset, whose onPageFinished then passes linkUrl
                // back to the page so it can try again.
                RecommendUtil.dismissDialog(mProgressDialog);
                mfWebView.loadUrl("file:///android_asset/wifi.html?nonet=true");
            }
        });
    }

    /**
     * 重写destroy释放服务类资源--避免资源泄漏
     * (1)重写系统级的onDestroy方法
     * (2)调用服务类资源回收接口
     * (3)将打开事件队列中移除当前activity实例
     */
    @Override
    protected void onDestroy() {
        // The WebView is stopped and destroyed only when it exists. If any step below throws,
        // every step after it is skipped and the exception is only printed.
        super.onDestroy();
        try {
            if(mfWebView!=null){
                mfWebView.stopLoading();
                mfWebView.destroy();
            }

            //解除服务类实例和当前activity生命周期关联
            jdAnalysisDataService.removeListener(this);
            /**清除回调方法--防止内存泄漏**/
            jdAnalysisDataService.clearCallback();
            jdQmcErrorHandler.setCallback(null);
            jdQmcErrorHandler.setContext(null);
            //将当前页面从jdQmcActivityManager堆栈中移除
            jdQmcActivityManager.removeActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void errorCallBack(String errorCode,
                              String errorMessage, String message, String title) {
        // The shared handler is given the current dialog, callback and context before every error,
        // because onDestroy sets its callback and context to null.
        jdQmcErrorHandler.setProgressDialog(mProgressDialog);
        jdQmcErrorHandler.setCallback(this);
        jdQmcErrorHandler.setContext(this);
        jdQmcErrorHandler.postError(errorCode, errorMessage, message,
                title);
    }

    @Override
    public void onUpdateAnalysisData(JdBaseBean bean, String message) {
        // The bean is forwarded to ResultHandler with the type "single", so the UI work runs
        // through the handler and not in this callback.
        mHandler.sendBean(bean, "","single");

    }

    @Override
    public void onUpdateBaseAnalysisData(JdBaseBean bean,
                                         JdJCAnalysisBean analysisBean, LinearLayout layout, String message) {
        if (message.equals("")) {

        }
    }

    @Override
    public void onUpdateOddsDetail(JdBaseBean bean, String type, int id) {

    }

    @Override
    public void onUpdateBiFaDetail(JdBaseBean bean, String type) {
    }


    @Override
    public void errorCode_ERROR(String message) {
        // On error, the no-data message takes the place of the main analysis layout.
        noAnalysisDataView.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
    }

    @Override
    public void errorCode_SUCCESS(List<JdBaseBean> beans, String message) {


    }

    @Override
    public void errorCode_SUCCESS(JdBaseBean bean, String message) {

    }

    @Override
    public Context getContext() {
        // Supplies this activity as the Context the callback interfaces ask for.
        return this;
    }


}
