/*
 * Base screen for one match's analysis: onCreate reads the lottery number, event key and mfKey
 * from the intent, registers with NumberAnalysisService and requests the analysis data. A
 * four-page SlidingView drives further work: page 1 fetches the scoreboard, page 2 fetches odds,
 * page 3 sets up a WebView whose URL depends on the lottery number, and every change is tracked
 * for analytics. Service results come back through the listener callbacks and go to a
 * SuccessHandler, while errors go to a FeedbackHandler given this activity as callback. onDestroy
 * stops the WebView and unregisters from the service and the activity tracker.
 */
package com.briderel.activity.lottery.jc;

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

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.application.BetSlipState;
import com.briderel.component.JcCustomAnalysisLayout;
import com.briderel.component.SlidingView;
import com.briderel.component.refeshlistview.PullToRefreshLayout;
import com.briderel.constants.AppConfig;
import com.briderel.constants.LotteryManager;
import com.briderel.controller.service.NumberAnalysisService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.BaseBean;
import com.briderel.model.JCAnalysisBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.EventTracker;
import com.briderel.util.JsonUtils;
import com.briderel.util.LogUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.LotteryTypeUtil;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.WebViewSetup;

import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import callback.ErrorCallback;
import callback.JcAnalysisListener;
import http.RequestCommands;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import roboguice.inject.InjectView;

/**
 * 竞彩赛事分析界面基类
 */
public class JcExplainBaseActivity extends QmcBaseActivity implements View.OnClickListener, ResultCallback, JcAnalysisListener, ErrorCallback {

	@InjectView(R.id.noGuestTeamIcon)
	protected TextView noGuestTeamIcon;

	@InjectView(R.id.noHomeTeamIcon)
	protected TextView noHomeTeamIcon;

    @InjectView(R.id.noAnalysisDataView)
    protected TextView noAnalysisDataView;

    @InjectView(R.id.homeTeamName)
	protected TextView homeTeamNameText;
	
	@InjectView(R.id.homeTeamRanking)
	protected TextView homeTeamRanking;
	
	@InjectView(R.id.guestTeamRanking)
	protected TextView guestTeamRanking;
	
    @InjectView(R.id.pullToRefreshView)
    protected PullToRefreshLayout pullToRefreshLayout;
    
    @InjectView(R.id.mainLayout)
    protected JcCustomAnalysisLayout analysisLayout;
    
	//等待动画
	public ProgressDialog progressDialog;
	
    protected LayoutInflater inflater;

    protected TabHost tabHost;
	
	public TabHost secondaryTabHost;
    
    //传入的eventKey
    public String eventKey;
    /**
     * Read from the intent in onCreate and appended to the page URL in initWebView.
     */
    protected String mfKey;
	
	public String leagueId;
	
	public String seasonId;
	
	/**
	 * 欧指文化接口所用第一个参数
	 */
	public String ouZhiHome;
	
	public String kind;
	
	public String groupName;
	
	/**
	 * 欧指文化接口所用第二个参数
	 */
	public String ouZhiGuest;
    
    public String homeTeamId;
    
    
    @Inject
    public NumberAnalysisService analysisDataService;
    
    /**
     * Taken from the injected BetSlipState in onCreate; its isValreDex flag decides which set of
     * analytics names a page change reports.
     */
    BetAndGiftPojo betAndGift;
    
    /** 滑动按钮容器 */
    @InjectView(R.id.slidingViewLayout)
    protected LinearLayout slidingViewLayout;
    
    @InjectView(R.id.topSelectBtn)
    protected TextView topSelectButton;
    
    @InjectView(R.id.guestTeamIcon)
    protected ImageView guestTeamIcon;
    @InjectView(R.id.homeTeamIcon)
    protected ImageView homeTeamIcon;
    @InjectView(R.id.gameName)
    protected TextView gameName;
    @InjectView(R.id.gameTime)
    protected TextView gameTime;
    @InjectView(R.id.guestTeamName)
    protected TextView guestTeamName;

	/** 滑动选择器 */
	public SlidingView slidingView = new SlidingView(this);
    
    protected WebView webView;
    
    /**
     * Set to false by initWebView.
     */
    protected boolean firstLoad = true;
	
	protected ProgressBar progressBar;

	
	/**
	 * Indexed by sliding page number; pages 1 and 2 only send their request while their entry is
	 * true.
	 */
	public boolean[] subTabLoaded = {true,true,true,true};
    
	public boolean[] threeTabLoaded = {true,true,true};
	
    /**
     * Holds the last page picked in the sliding view, 0 to 3.
     */
    public int currentTab = 0;
    
    public String homeTeam = "";
    public String guestTeam = "";
    
   	protected ExpandableListView explainGroupList;
    
	protected LinearLayout defaultPageLayout;

	@Inject
	protected LotteryManager lotteryManager;

    //彩种号
	protected String lotNo = "";
	
    public String lotteryName = "";
    
    @Inject
    private BetSlipState numberBasket;
    
    public String guestTeamId = "";
    public String leagueName = "";

	@InjectView(R.id.imageTopTexture)
	protected ImageView topTextureImage;

	@InjectView(R.id.container_all_kind)
	protected RelativeLayout containerAllKind;
	
	@Inject
	protected LotteryHelper publicMethod;
	
	@InjectView(R.id.topCenterLayout)
	protected RelativeLayout topCenterLayout;

	@Inject
	protected ActivityTracker qmcActivityManager;

	/** errorHandler */
	@Inject
	protected FeedbackHandler qmcErrorHandler;

	/** 返回按钮 */
	@InjectView(R.id.backFinishBtn)
	protected Button backFinishButton;

	/** 页面顶部中间文字 */
	@InjectView(R.id.topCenterTitle)
	protected TextView topCenterTitle;
    
    
    /**
     * Built by initWebView; onPageFinished reuses it to form the retry address passed to the page.
     */
    protected String webUrl = "";
    
	/**
	 * WebCallBack posts its URL loads through this handler because JavaScript interface calls
	 * arrive off the UI thread, where the WebView may not be touched.
	 */
	protected SuccessHandler dataHandler = new SuccessHandler(this);
    
	protected int[] listViewIds = new int[] { 
    		R.id.listview1,
    		R.id.listview2,
    		R.id.listview3,
    };
    
    public String detailType = "standardDetail";
    
    //默认第一个二级选择框
    public int subTabIndex = 0;
    
    //默认第一个三级选择框
    public int threeTabIndex = 0;

    public String explainType = "";

    /**
     * Read by loadSubTabIndex, which takes a saved index from the key subTabIndex.
     */
    public Map<String,Integer> subTabIndexMap = new HashMap<String, Integer>();
    
    /**
     * Read by loadThreeTabIndex under the keys subTabIndex and threeTabIndex.
     */
    public Map<String,Integer> tabIndexMap = new HashMap<String, Integer>();

    public String betLotNo = "";

	
	/**
	 * Analytics event names for pages 0 to 3; the jbpjzsj set is used when betAndGift.isValreDex()
	 * is true, and both arrays hold four entries to match the four pages.
	 */
	String [] jzsjTabNames = {"jzsj_fx","jzsj_jfb","jzsj_pl","jzsj_nc"};
	String [] jbpjzsjTabNames = {"jbpjzsj_fx","jbpjzsj_jfb","jbpjzsj_pl","jbpjzsj_nc"};
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView comes first because RoboGuice fills the @InjectView fields when the
        // content view is set.
        setContentView(R.layout.zq_explain_info);

        // Any exception during setup is printed and swallowed, so the screen stays open with
        // whatever was initialised before it.
        try {
        	
            // Listeners are registered before loadAnalysisData so the first response reaches this
            // activity.
            registerListeners();
            
            inflater = LayoutInflater.from(this);
            
            lotNo = getIntent().getStringExtra("lotNo");
            // betLotNo is the bet-side lottery number derived from lotNo; the scoreboard request
            // on page 1 sends it.
            betLotNo = LotteryHelper.getLotteryNoForBet(lotNo);
            
            //获取传入的eventKey
            eventKey = getIntent().getStringExtra("eventKey");
            
            mfKey = getIntent().getStringExtra("mfKey");
            
            LogUtils.logInvocation("MF_EVENT", mfKey);
            
            // Read here because the sliding listener dereferences betAndGift on every page change
            // for JC lottery types.
            betAndGift = numberBasket.getBetAndGift();
            
            
            loadAnalysisData(false);
            
            // Pushed here and removed again in onDestroy.
            qmcActivityManager.pushActivity(this);
	        
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    protected void registerListeners() {
        analysisDataService.addListener(this);
        analysisDataService.setErrorListener(this);
    }
    
    /**
     * 发送请求数据
     */
    public void loadAnalysisData(boolean forceRefresh) {
    	
        // Chooses the request by lottery: bjdc sends the Bd command with lotNo, jczq sends the Jz
        // command with an empty lot number, and any other value, null included, sends the Zc
        // command with lotNo; forceRefresh is passed through unchanged.
        if ("bjdc".equals(lotNo)) {
        	analysisDataService.loadNumberAnalysis("jzAnalysisData", eventKey,
        			RequestCommands.analysisBdCmd,RequestCommands.analysisCmd,lotNo,forceRefresh);
        } else if ("jczq".equals(lotNo)) {
        	analysisDataService.loadNumberAnalysis("jzAnalysisData", eventKey,
        			RequestCommands.analysisJzCmd, RequestCommands.analysisCmd,"",forceRefresh);
        }else {
        	analysisDataService.loadNumberAnalysis("jzAnalysisData", eventKey,
        			RequestCommands.analysisZcCmd, RequestCommands.analysisCmd,lotNo,forceRefresh);
        }
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backFinishBtn:
                  finish();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化控件
     */
    protected void initViews(View view) {
    	// Views are looked up inside the given view, not the activity, so the caller must pass the
    	// inflated page that contains them.
    	explainGroupList = (ExpandableListView) view.findViewById(R.id.explain_group_list);
		defaultPageLayout = (LinearLayout)view.findViewById(R.id.defultPage);
    }

	/**
	 * 滑动选择器外部监听器
	 */
	
	protected void setSlidingListener() {
		// Each page change updates currentTab, may start a load behind a loading dialog, tracks an
		// event, syncs the sliding view and, for JC lotteries, reports the page name; any
		// exception is printed and swallowed.
		slidingView.setOnPageChangeListener(new SlidingView.SlidingPageListener() {
			@Override
			public void SlidingViewPageChange(int currentPage) {
                try {
                    switch (currentPage) {
                        case 0:
                            currentTab = 0;
                            EventTracker.trackEvent(JcExplainBaseActivity.this, "jcz_explain");
                            break;
                        case 1:
                        	//积分榜
                        	currentTab = 1;
                        	// The dialog is stored in progressDialog so errorCallBack and the
                        	// WebView callbacks dismiss this same dialog later.
                        	if (subTabLoaded[currentPage]) {
                                progressDialog = CommonUtil.showLoading(JcExplainBaseActivity.this);

                        	   analysisDataService.loadPrizeCompare(RequestCommands.analysisZqCmd,
                        			   RequestCommands.scoreboardCmd, betLotNo, eventKey,"1","allScore");
                        	}
                        	// Runs whether or not a request was sent, restoring any saved sub tab
                        	// index.
                        	loadSubTabIndex();
                            EventTracker.trackEvent(JcExplainBaseActivity.this, "jcz_scoreboard");
                            break;
                        case 2:
                        	currentTab = 2;
                        	if (subTabLoaded[currentPage]) {
                                progressDialog = CommonUtil.showLoading(JcExplainBaseActivity.this);
                        		analysisDataService.requestOddsData(RequestCommands.analysisJzCmd, "ouZhiData", 
                            			ouZhiHome, ouZhiGuest, "standard", false);
                        	}
                        loadThreeTabIndex();
                            EventTracker.trackEvent(JcExplainBaseActivity.this, "jcz_ouzhi");
                            break;
                        case 3:
                            currentTab = 3;

                            //内参
                            initWebView();
                            EventTracker.trackEvent(JcExplainBaseActivity.this, "jcz_neican");
                            break;
                        default:
                            break;
                    }
                    slidingView.setCurrentPage(currentPage);

					// currentPage indexes the four-entry name arrays; a page above 3 would go past
					// the end and be caught below.
					if (LotteryTypeUtil.isJcType(lotNo)) {
						if (betAndGift.isValreDex()) {
							StatisticsHelper.trackEventIfValid(JcExplainBaseActivity.this, jbpjzsjTabNames[currentPage]);
						} else {
							StatisticsHelper.trackEventIfValid(JcExplainBaseActivity.this, jzsjTabNames[currentPage]);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();

				}
			}
		});
	}
	
    /**
     * 二级列表
     */
    public void loadSubTabIndex() {
    	try {
            // subTabIndex keeps its value when the key is absent; a null stored under the key
            // fails unboxing and is caught.
            if (null!= subTabIndexMap && subTabIndexMap.containsKey("subTabIndex")) {
           	   subTabIndex =  subTabIndexMap.get("subTabIndex");
            }	
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
     * 三级列表
     */
    public void loadThreeTabIndex() {
    	try {
        	// Both keys are optional and read on their own; a subTabIndex entry here also
        	// overwrites subTabIndex.
        	if (null!= tabIndexMap ) {
        		 if (tabIndexMap.containsKey("subTabIndex")) {
        			 subTabIndex =  tabIndexMap.get("subTabIndex");
        		 }          

        		 if (tabIndexMap.containsKey("threeTabIndex")) {
                   threeTabIndex = tabIndexMap.get("threeTabIndex");
        		 }
        	}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

	protected void initWebView() {
			firstLoad = false;
			// JavaScript must be on for the webCallBack bridge registered next to be callable from
			// the page.
			webView.getSettings().setJavaScriptEnabled(true);
			webView.addJavascriptInterface(new WebCallBack(), "webCallBack");
			WebViewSetup.setup(webView);

			// The URL base depends on the lottery: bjdc, then 4001 or 4002, then all others; mfKey
			// is appended as it is, so a null key appends the text null.
			if ("bjdc".equals(lotNo)) {
				webUrl = AppConfig.neiCanBidUrl+ mfKey;
			} else if("4001".equals(lotNo) || "4002".equals(lotNo)){
				webUrl = AppConfig.neiCanMidUrl+ mfKey;
			} else {
				webUrl = AppConfig.neiCanNewTypeUrl + mfKey;
			}

			LogUtils.logInvocation("url", webUrl);

			webView.loadUrl(webUrl);

			webView.getSettings().setDomStorageEnabled(true);
			progressBar.setMax(100);

			webView.setWebChromeClient(new WebChromeClient() {

				@Override
				public void onProgressChanged(final WebView view, final int progress) {
					// At 100 the bar is filled and hidden; below 100 it is shown again if hidden,
					// so each new load brings it back.
					if (progress == 100) {
						progressBar.setProgress(progress);
						progressBar.setVisibility(View.GONE);
					} else {
						if (progressBar.getVisibility() == View.GONE)
							progressBar.setVisibility(View.VISIBLE);
						progressBar.setProgress(progress);
					}
				}

			});
			webView.setWebViewClient(new WebViewClient() {
			
				@Override
				public void onPageFinished(WebView view, String url) {
					CommonUtil.dismissLoading(progressDialog);
					// Only URLs containing nonet are handled: on the offline page with nonet=true,
					// the page's nonet function gets webUrl with nonet=false added, joined by &
					// when webUrl already has a query, so page?id=5 becomes page?id=5&nonet=false,
					// else by ?.
					if (url.contains("nonet")) {
						if (url.contains("nonet=true")) {
							if (webUrl.contains("?")) {
								view.loadUrl("javascript:nonet('" + webUrl + "&nonet=false')");
							} else {
								view.loadUrl("javascript:nonet('" + webUrl + "?nonet=false')");
							}
						}
						// Clearing history drops the offline page from the back stack of this
						// WebView.
						view.clearHistory();
					}
				}

				@Override
				public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
					handler.cancel(); // 证书校验失败时不继续加载
				}

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Every link is loaded in this same WebView, and returning true stops the
					// default handling of the URL.
					view.loadUrl(url);
					return true;
				}

				@Override
				public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
					CommonUtil.dismissLoading(progressDialog);
					// Any load error swaps in the bundled offline page with nonet=true, which
					// onPageFinished then handles.
					webView.loadUrl("file:///android_asset/wifi.html?nonet=true");
				}
			});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {

			// The WebView is stopped and destroyed only if set; the remaining calls undo
			// registerListeners and the pushActivity call from onCreate.
			if (webView != null) {
				webView.stopLoading();
				webView.destroy();
			}
			
			analysisDataService.removeListener(this);
			analysisDataService.clearErrorListener();
            qmcActivityManager.removeActivity(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ///////////////请求网络返回信息处理/////////////////////////////////////////

	@Override
	public void errorCallBack(String commandCode, String resultCode, String resultMessage, String errorDescription) {
		// The shared handler is set up again on each call with the current progress dialog, this
		// activity as callback and context, before the command is forwarded.
		qmcErrorHandler.setProgressDialog(progressDialog);
		qmcErrorHandler.setCallback(this);
		qmcErrorHandler.setContext(this);
		qmcErrorHandler.sendCommand(commandCode, resultCode, resultMessage, errorDescription);
	}


	@Override
	public void onAnalysisLoaded(BaseBean bean, String analysisTag) {
		// Every loaded bean is sent as a single result through dataHandler, whatever its tag.
		dataHandler.sendSingle(bean, "", "single");
	}

    @Override
    public void errorCode_SUCCESS(BaseBean object, String analysisTag) {
        
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> objects, String analysisTag) {
        
    }

    @Override
    public void errorCode_ERROR(String commandCode, String resultCode, String resultMessage, String errorDescription) {
    	// On failure the no-data text takes the place of the analysis layout.
    	noAnalysisDataView.setVisibility(View.VISIBLE);
        analysisLayout.setVisibility(View.GONE);
    }

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void onAnalysisIndexed(BaseBean object, String analysisTag, int matchDay) {
	}

	@Override
	public void onAnalysisFailed(BaseBean object, String analysisTag) {
		
	}

	/*
	 * 竞彩数据各种分析
	 */
	@Override
    public void onJcAnalysisRendered(BaseBean object, JCAnalysisBean bean, final LinearLayout container, String analysisTag) {
    	if (analysisTag.equals("")) {
        }
    }
    
	//网页回调接口
	private class WebCallBack {

		/**
		 * Called from page JavaScript with a JSON string; its url field is loaded into the WebView
		 * through dataHandler, and a parse failure is printed and ignored.
		 */
		@JavascriptInterface
		public void setData(String data) {
			try {
				final String url = JsonUtils.extractString("url", data);
				
				dataHandler.post(new Runnable() {
					
					@Override
					public void run() {
						webView.loadUrl(url);
					}
				});
				
				LogUtils.logInvocation("jcExplainBaseActivity", "=callBackData=" + data);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}



}
