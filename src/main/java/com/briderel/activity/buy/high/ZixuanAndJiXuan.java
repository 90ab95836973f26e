/*
 * Abstract base activity for the number-picking screens of the high-frequency lotteries. It turns
 * the balls selected in ballRows into entries in an AddView slip, then hands the slip and a filled
 * BetAndGiftPojo to HighOrderDetail. onCreate reads the intent flags, restores the saved play
 * mode, index and type name from shellRW, and registers this activity with the bet, miss and
 * activity-tracking services; onDestroy undoes each of those registrations. Subclasses supply the
 * layout, note counting, validation and bet-code text through the abstract methods, and submitBet
 * drives them: validateBet picks the branch, checkBetAmount adds the entry, and openOrderDetail
 * writes everything into the shared BetSlipState. Draw history and miss data arrive through
 * listener callbacks and are passed on through resultHandler; onResume restarts the countdown and
 * reloads history each time the screen comes back.
 */
package com.briderel.activity.buy.high;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.briderel.R;
import com.briderel.activity.buy.BaseActivity;
import com.briderel.activity.buy.zixuan.AddView;
import com.briderel.activity.buy.zixuan.ZixuanBetHelper;
import com.briderel.activity.buy.zixuan.FendaRiaBuilder;
import com.briderel.activity.buy.zixuan.ZixuanViewState;
import com.briderel.activity.lottery.k3.OldK3;
import com.briderel.application.ActivityTracker;
import com.briderel.application.BetSlipState;
import com.briderel.application.QmcApplication;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.FloatingFrameLayout;
import com.briderel.component.ImagePopup;
import com.briderel.component.ImageTextPopup;
import com.briderel.component.TimeStopDialog;
import com.briderel.component.guide.NoviceGuidanceView;
import com.briderel.component.lottery.BaseFragement;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.component.pojo.BetSelections;
import com.briderel.component.pojo.OneBallView;
import com.briderel.constants.AppConfig;
import com.briderel.constants.ValreDexManager;
import com.briderel.constants.LotteryManager;
import com.briderel.contansts.GuidePageConfig;
import com.briderel.controller.service.AnalysisTaskHolder;
import com.briderel.controller.service.BetService;
import com.briderel.controller.service.MarketService;
import com.briderel.controller.service.ShowResultService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.BaseBean;
import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.LotteryHallInfo;
import com.briderel.model.MarketBean;
import com.briderel.model.MsgBean;
import com.briderel.model.PrizeInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.chatbet.HistoryPassValuesBean;
import com.briderel.util.LogUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.LotteryTypeUtil;
import app.toast.ToastUtil;
import com.briderel.util.NetworkUtils;
import com.briderel.util.UiUtils;

import app.database.DatabaseManager;
import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.toast.ToastUtil;
import app.util.text.BaseTextFormatter;

import callback.BettingUpdateListener;
import callback.ErrorCallback;
import callback.MarketListener;
import callback.PoolAmountListener;
import callback.SingleReturnListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 高频最基础类
 *
 */
public abstract class ZixuanAndJiXuan extends BaseActivity implements View.OnClickListener, ResultCallback,
		BettingUpdateListener, SingleReturnListener, MarketListener, PoolAmountListener, ErrorCallback {
	public static final String TYPE_NORMAL = "1";
	public static final String TYPE_FIVE = "5";
	/**
	 * 300秒
	 */
	public static final int MAX_DELAY_MS = 300000;

	/**
	 * checkReturnSuccess treats only this error code as success; a null bean or any other code
	 * counts as failure.
	 */
	private static final String SUCCESS_CODE = "0000";
	/**
	 * 标记：界面布局模式
	 */
	protected static final int MODE_ONE = 1;
	/**
	 * Values of playMode. restorePlayIndex and restorePlayType pick the playOne names for MODE_ONE
	 * and the playTwo names for any other mode; the cached default mode is 1.
	 */
	protected static final int MODE_TWO = 2;
	protected static final int MODE_THREE = 3;

	public static final int PLAY_ZERO = 0;
	public static final int PLAY_ONE = 1;

	public static final int PLAY_TWO = 2;
	public static final int PLAY_THREE = 3;
	public static final int PLAY_FIVE = 5;
	public static final int PLAY_SIX = 6;
	public final static int PLAY_SEVEN = 7;
	public final static int PLAY_EIGHT = 8;

	/**
	 * checkBetAmount compares playCode only with PLAY_NINE, which routes the selection to
	 * addAllCodeInfo (comma-joined codes) instead of addCodeInfo.
	 */
	public static final int PLAY_NINE = 9;


	/**
	 * The injected context, not this activity, is used to build the enlarged-ball views and is
	 * passed to randomSelectBasket; addTwoSameCodes tests this same reference for OldK3.
	 */
	@Inject
	private Context context;

	/**
	 * Marked incomplete in onCreate and complete in onDestroy, so its flag covers the lifetime of
	 * this screen.
	 */
	@Inject
	private ZixuanBetHelper currentSameBuy;

	/**
	 * The one confirm popup that showAlert reuses for every prompt. isPopShowing and the back key
	 * treat it together with the two image popups below.
	 */
	@Inject
	private ConfirmPopup commonPopWindow;

	@Inject
	private ImagePopup commonImgPopWindow;

	@Inject
	private ImageTextPopup commonImgAndTextPopWindow;

	/**
	 * Registered in onCreate; requestMissData asks it for miss values, and the answer comes back
	 * through onDataReceived.
	 */
	@Inject
	protected ShowResultService lotteryMissService;

	@Inject
	private ActivityTracker qmcActivityManager;

	@Inject
	private AnalysisTaskHolder animationService;


	/**
	 * Source of the countdown, the current batch code and the draw history; this activity is its
	 * listener from onCreate until onDestroy.
	 */
	@Inject
	protected BetService lotteryService;

	/**
	 * errorCallBack gives it the loading dialog and this activity before forwarding each error, so
	 * it can dismiss the dialog and show feedback here.
	 */
	@Inject
	protected FeedbackHandler qmcErrorHandler;

	/**
	 * Only subscribed when a subclass calls subscribeMarketing, but onDestroy removes the listener
	 * in every case.
	 */
	@Inject
	private MarketService marketingService;
	@Inject
	protected LotteryManager lotteryManager;

	@Inject
	protected ValreDexManager valreDexManager;

	@Inject
	protected DatabaseManager dbHelper;

	@Inject
	protected GuidePageConfig noviceGuidConfig;

	/**
	 * Shared bet slip that outlives this screen. addToBasket and openOrderDetail write the slip,
	 * pojo, counts and rows into it just before the order page starts.
	 */
	@Inject
	BetSlipState numberBasket;

	/**
	 * Used only by randomSelectCodes, pointed at whichever slip currently holds the entries.
	 */
	@Inject
	private FendaRiaBuilder randomSelectBasket;

	// 控件
	protected LinearLayout buyLayout;

	/**
	 * Anchor for showAlert popups and host of the enlarged-ball overlay; found in initViews, so
	 * initViews must run before either is used.
	 */
	protected FrameLayout parentLayout;

	/**
	 * onWindowFocusChanged configures it outside its try block, so it must be set by initViews
	 * before the first focus change.
	 */
	protected FloatingFrameLayout floatingLayout;

	protected View rootView;

	/**
	 * The enlarged-ball overlay; showMiddBall removes the previous one first, so at most one is
	 * attached to parentLayout.
	 */
	protected RelativeLayout middBallLayout;

	protected NoviceGuidanceView noviceGuidanceView;

	/**
	 * checkReturnSuccess dismisses it on the UI thread when a result fails, and errorCallBack
	 * hands it to the error handler.
	 */
	public ProgressDialog loadingDialog;

	/**
	 * May stay null; setNoNetworkVisible then does nothing.
	 */
	public TextView noNetworkText;

	public FragmentManager fragmentManager;

	protected LayoutInflater inflater;

	protected boolean cacheReady = false;
	/**
	 * Page views keyed by layout resource id; addFragmentView takes ballRows and the root view
	 * from the entry for its resLayout.
	 */
	public Map<Integer, ZixuanViewState> pageViews = new HashMap<>();

	public AddView addView;

	/**
	 * Sent with the countdown and history requests; updateLotteryHistory keeps only results tagged
	 * with this value, or all of them while this field is null.
	 */
	public String requestCode = "";

	public String lotNo;

	public String playKey;

	public int playCode;

	public String playCategory = "";

	/**
	 * List field kept for subclasses; nothing in this class reads or writes it.
	 */
	protected List<MsgBean> msgList;

	public HashMap<Integer, View> viewCache = new HashMap<>();

	/**
	 * initColors fills index 0 with white and index 1 with the ball text color.
	 */
	protected int[] colorPair = new int[2];

	/**
	 * Multiplier for the amount and the bet-code string in fillBetParams; onClick also passes it
	 * to formatBallRows.
	 */
	public int lotMulti = 1;
	/**
	 * Overwritten by the add*Codes methods with the length of the last row they read;
	 * openOrderDetail stores it in the basket through setMultiple.
	 */
	public int codeCount;

	public int batchNum = 1;

	/**
	 * Note limit for one bet: submitBet and checkBetAmount block any selection whose getCodeCount
	 * exceeds it, e.g. 10001 notes.
	 */
	protected int maxSingleAmount = 10000;

	private final int animationDuration = 300;
	// 判断是否是直接提交
	private boolean isDirectSubmit = false;

	/**
	 * Replaced on each showExpiredDialog call after the old one is dismissed, so only one expiry
	 * dialog is shown at a time.
	 */
	TimeStopDialog expiredDialog = null;

	/**
	 * Set by updateBatchCode; showExpiredDialog shows its last two characters, and
	 * requestLotteryData sends it with the history request.
	 */
	public String batchCode;

	/**
	 * dismissExpiredDialog only closes the expiry dialog while this is above zero.
	 */
	public int countdownSeconds;

	public String userNo, sessionId, phoneNum;

	/**
	 * Coupon and lottery-money flags come from the intent in onCreate; fillBetParams completes it
	 * before the order page opens.
	 */
	public BetAndGiftPojo betPojo = new BetAndGiftPojo();
	// 是否已经执行过弹出确认退出对话框
	boolean exitConfirmShown = false;
	protected BaseTextFormatter lotteryCache;

	public BaseTextFormatter secondCache;

	protected String endBetTime = "";

	/**
	 * Side output of findItemIndex, valid only right after a call that returned true;
	 * restorePlayType reads it at once.
	 */
	private int matchIndex;

	/**
	 * Draw history and miss results are re-sent through it with the tags "list" and "single".
	 */
	protected SuccessHandler resultHandler = new SuccessHandler(this);

	/**
	 * Defaults to true; when set, addToBasket empties a slip that already holds entries.
	 */
	private boolean isCleanNumber = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The steps below depend on their order: loadPlayCache and loadBetAwardInfo read
		// isMachineSelection, isValreDex and the lottery-money flag, so the intent extras and
		// setLotteryMoneyBuyFlag must be read first.
		super.onCreate(savedInstanceState);

		inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		initColors();
		AppConfig.emptyTextD = "hight";
		cacheReady = true;
		// Reads lotNo for the 800-height case, so lotNo has to be set by the time onCreate runs.
		initBallWidth();

		Intent intent = getIntent();
		isMachineSelection = intent.getBooleanExtra("isMachineSelection", false);

		isValreDex = intent.getBooleanExtra("valreDex", false);
		isGoldBuy = intent.getBooleanExtra("isGoldBuy", false);
		isTurnInApp = intent.getBooleanExtra("isTurnInApp", false);
		isCleanNumber = intent.getBooleanExtra("isCleanNumber", true);
		fragmentManager = getSupportFragmentManager();

		/**
		 * 添加监听器
		 */
		lotteryService.addListener((BettingUpdateListener) this);
		// Listeners are added before any request is made, so no countdown or history callback is
		// missed; onDestroy removes them.
		lotteryService.setErrorListener((ErrorCallback) this);
		lotteryMissService.addListener((SingleReturnListener) this);

		// 重置同买资源
		resetSameBuy();

		publicMethod.parseCouponFromUrl(betPojo, getIntent());

		publicMethod.setLotteryMoneyBuyFlag(betPojo, getIntent());

		// Both loads read the same mode and index keys; the second also restores playTypeName, and
		// its values win.
		loadPlayCache();
		loadPlayCacheWithType();

		loadBetAwardInfo();

		// Replaces the default normalColor, which holds a resource id, with the resolved color
		// value that fillBallsFromCache passes on.
		normalColor = getResources().getColor(R.color.lottery_ball_text_color);
		selectedColor = getResources().getColor(R.color.gray_little_color);
		
		// Paired with removeActivity in onDestroy.
		qmcActivityManager.pushActivity(this);

	}

	/**
	 * 初始化颜色
	 */
	private void initColors() {
		colorPair[0] = getResources().getColor(R.color.white);
		colorPair[1] = getResources().getColor(R.color.lottery_ball_text_color);
	}

	// 加载加奖状态和加奖链接
	private void loadBetAwardInfo() {
		// Lottery-money buys and valreDex mode always get award state 0 and an empty URL;
		// otherwise the info comes from the hall map, either through the lottery's category series
		// or directly by lotNo.
		try {
			if (betPojo.isLotteryMoneyBuy() || isValreDex) {
				this.betAwardState = 0;
				this.betAwardUrl = "";
				return;
			}
			if (lotteryManager != null && lotteryManager.lotteryHallInfoMap != null) {
				String category = lotteryManager.getLotnoCategory(lotNo);
				LotteryHallInfo lotteryHallInfo = null;
				// A lotNo with a category is resolved through that category's series map; one
				// without is looked up directly in the hall map.
				if(!TextUtils.isEmpty(category)){
					lotteryHallInfo = resolveLotteryInfo(lotteryManager.lotteryHallInfoMap.get(category), lotteryManager.seriesKeysMap.get(category));
            	}else{
            		lotteryHallInfo = lotteryManager.lotteryHallInfoMap.get(lotNo);
            	}
				if (lotteryHallInfo != null) {
					betAwardState = lotteryHallInfo.getBetAddAwardState();
					betAwardUrl = lotteryHallInfo.getBetAddAwardUrl();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Prefers the series entry for lotNo and falls back to the direct hall-map entry when the
	 * series has none or the category info is null; any exception leaves the result null.
	 */
	private LotteryHallInfo resolveLotteryInfo(LotteryHallInfo lotteryHallInfo, LinkedHashMap<String, String> seriesKeysMap) {
		LotteryHallInfo resolvedInfo = null;
		try {
			if (lotteryHallInfo != null) {
				Map<String, LotteryHallInfo> lotteryHallMap = lotteryHallInfo.getSeriesMap(seriesKeysMap);
				resolvedInfo = lotteryHallMap.containsKey(lotNo) ? lotteryHallMap.get(lotNo) : lotteryManager.lotteryHallInfoMap.get(lotNo);
			} else {
				resolvedInfo = lotteryManager.lotteryHallInfoMap.get(lotNo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resolvedInfo;
	}

	/**
	 * 重置同买资源
	 */
	private void resetSameBuy() {
		currentSameBuy.setComplete(false);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// A new intent can switch isCleanNumber, so the flag is re-read before addToBasket decides
		// whether to empty an existing slip; the award info is then reloaded for the new
		// lottery-money flag.
		super.onNewIntent(intent);
		try {
			isCleanNumber = intent.getBooleanExtra("isCleanNumber", true);
			addToBasket(addView);

			publicMethod.setLotteryMoneyBuyFlag(betPojo, intent);

			loadBetAwardInfo();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keys join lotNo with both flags: for lotNo "X" with isValreDex false and no lottery-money
	 * buy, the mode key is "Xfalsefalse" and the index key "XplayIndexfalsefalse", so each lottery
	 * and mode pair keeps its own state. An index of -1 means nothing was saved.
	 */
	protected void loadPlayCache() {
		// 如果是机选回到购买流程不需要读取上次彩种玩法
		if (isMachineSelection)
			playIndex = -1;
		else {
			// 加载保存的更多玩法索引状态
			playMode = shellRW.getInt("lottery_play_cache", lotNo + isValreDex + betPojo.isLotteryMoneyBuy(), 1);
			playIndex = shellRW.getInt("lottery_play_cache", lotNo + "playIndex" + isValreDex + betPojo.isLotteryMoneyBuy(), -1);
		}

	}

	/**
	 * 高频彩加载上次的玩法
	 */
	protected void loadPlayCacheWithType() {
		// 如果是机选回到购买流程不需要读取上次彩种玩法
		if (isMachineSelection) {
			playIndex = -1;
			playTypeName = "";
		} else {
			// 加载保存的更多玩法索引状态
			playMode = shellRW.getInt("lottery_play_cache", lotNo + isValreDex + betPojo.isLotteryMoneyBuy(), 1);
			playIndex = shellRW.getInt("lottery_play_cache", lotNo + "playIndex" + isValreDex + betPojo.isLotteryMoneyBuy(), -1);
			playTypeName = shellRW.getString("lottery_play_cache", lotNo + "playType" + isValreDex + betPojo.isLotteryMoneyBuy(), "");
		}

	}

	/**
	 * @param defIndex 默认值
	 * @param playOne  模式一的所有玩法名字
	 * @param playTwo  模式二的所有玩法名字
	 */
	protected void restorePlayIndex(int defIndex, String[] playOne, String[] playTwo) {
		// A playIndex of -1 is replaced by defIndex. In MODE_ONE an index past the end of playOne
		// also falls back, e.g. length 3 with a cached index 5 gives defIndex. If the lookup
		// throws, the exception is caught and playName keeps its old value.
		try {
			if (playIndex == -1) {
				playIndex = defIndex;
			}
			if (playMode == MODE_ONE) {
				if (playIndex > playOne.length - 1)
					playIndex = defIndex;
				playName = playOne[playIndex];
			} else {
				playName = playTwo[playIndex];
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 恢复玩法
	 *
	 * @param defIndex
	 * @param playTypeName
	 * @param playOne
	 * @param playTwo
	 */
	protected void restorePlayType(int defIndex, String playTypeName, String[] playOne, String[] playTwo) {
		// An empty cached playTypeName takes the given default name and index. A cached name found
		// in the mode's list becomes playName; MODE_ONE also takes the matched position as
		// playIndex, while other modes keep the current index. A name that is not found falls back
		// to the defaults.
		try {
			if (TextUtils.isEmpty(this.playTypeName)) {
				this.playTypeName = playTypeName;
				playIndex = defIndex;
			}
			if (playMode == MODE_ONE) {

				if (findItemIndex(playOne, this.playTypeName)) {
					playName = this.playTypeName;
					this.playIndex = matchIndex;
				} else {
					this.playIndex = defIndex;
					playName = playTypeName;
				}

			} else {
				if (findItemIndex(playTwo, this.playTypeName)) {
					playName = this.playTypeName;
				} else {
					this.playIndex = defIndex;
					playName = playTypeName;
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Linear scan that stops at the first equal entry and stores its position in matchIndex; with
	 * no match, matchIndex keeps its previous value. A null resultName throws here, which the
	 * restore callers catch.
	 */
	protected boolean findItemIndex(String[] strings, String resultName) {
		boolean flag = false;
		for (int i = 0; i < strings.length; i++) {
			String name = strings[i];
			if (resultName.equals(name)) {
				flag = true;
				matchIndex = i;
				break;
			}
		}
		return flag;
	}

	/**
	 * 保存本次选择更多玩法的状态,下次打开窗口使用
	 */
	public void savePlayCache() {
		// Writes the same keys that loadPlayCache reads, so the two must keep the same key format.
		shellRW.putInt("lottery_play_cache", lotNo + isValreDex + betPojo.isLotteryMoneyBuy(), playMode);
		shellRW.putInt("lottery_play_cache", lotNo + "playIndex" + isValreDex + betPojo.isLotteryMoneyBuy(), playIndex);
	}

	/**
	 * 高频彩保存  更多玩法的玩法名
	 */
	public void savePlayCacheWithType() {
		// Also stores playTypeName under the "playType" key read by loadPlayCacheWithType.
		shellRW.putInt("lottery_play_cache", lotNo + isValreDex + betPojo.isLotteryMoneyBuy(), playMode);
		shellRW.putInt("lottery_play_cache", lotNo + "playIndex" + isValreDex + betPojo.isLotteryMoneyBuy(), playIndex);
		shellRW.putString("lottery_play_cache", lotNo + "playType" + isValreDex + betPojo.isLotteryMoneyBuy(), playTypeName);
	}

	/**
	 * The listener is registered before the load, so onMarketsLoaded can receive the answer.
	 */
	protected void subscribeMarketing() {
		marketingService.addListener((MarketListener) this);
		marketingService.loadMarketDetail(lotNo + "market", marketKey());
	}

	/**
	 * valreDex takes precedence over lottery money: for lotNo "X" the key is "X000" in valreDex
	 * mode, "X0" for a lottery-money buy, and "X" otherwise.
	 */
	private String marketKey() {
		return isValreDex ? lotNo + "000" : betPojo.isLotteryMoneyBuy() ? lotNo + "0" : lotNo;
	}

	/**
	 * 号码宽度
	 */
	protected int ballWidth = 100;
	protected String betTypeStr = "10";

	/**
	 * Below 800 the ball is 40dp and betTypeStr becomes "6". From 1980 up it is 80dp. In between
	 * it is 60dp, and exactly 800 with lotNo 1001 or 2001 also sets "6". betTypeStr is later sent
	 * with the history request.
	 */
	private void initBallWidth() {
		int screenHeight = LotteryHelper.getCachedScreenHeight(this);
		if (screenHeight < 800) {
			ballWidth = publicMethod.dpToPx(40);
			betTypeStr = "6";
		} else if (screenHeight >= 1980) {
			ballWidth = publicMethod.dpToPx(80);
		} else {
			if (screenHeight == 800) {
				if ("1001".equals(lotNo) || "2001".equals(lotNo)) {
					betTypeStr = "6";
				}
			}
			ballWidth = publicMethod.dpToPx(60);
		}
	}

	public boolean isValreDex = false;
	protected boolean isGoldBuy = false;
	/**
	 * When set, postDelayedRefresh waits 10000 ms whatever delay it is given.
	 */
	protected boolean skipDelay = false;

	/**
	 * The containers are looked up before initLayout, so a subclass layout can add its views to
	 * buyLayout.
	 */
	public void initViews() {
		parentLayout = (FrameLayout) findViewById(com.nibbana.classroom.R.id.parentLayout);
		floatingLayout = (FloatingFrameLayout) findViewById(com.nibbana.classroom.R.id.floatingFrameLayout);
		buyLayout = (LinearLayout) findViewById(com.nibbana.classroom.R.id.buyview);
		initLayout();
		if ("2006".equals(lotNo) || "2007".equals(lotNo)) {
		} else if ("2801".equals(lotNo) || "2802".equals(lotNo) || "2803".equals(lotNo) || "2804".equals(lotNo)
				|| "2806".equals(lotNo)) {
		} else if ("2805".equals(lotNo)) {
		}

	}

	/**
	 * clearBallSelection sets it back to true once every row has been deselected.
	 */
	public boolean isReady = true;
	public String playName = "zhixuan";
	public int playMode = 1;
	public int playIndex = 0;
	public String playTypeName = "";

	protected List<List<String>> codeLists = new ArrayList<>();

	protected List<String> selectedList = new ArrayList<>();
	protected List<String> tempList = new ArrayList<>();
	/**
	 * Saved ball codes keyed by playKey; restoreCachedCodes reads it, and clearBallsState and
	 * onDestroy empty it.
	 */
	protected Map<String, List<List<String>>> cachedCodes = new HashMap<>();

	protected boolean isEditable = true;
	public boolean isAllowBet = true;
	public int selectedColor = -1;
	/**
	 * Starts as a resource id; onCreate replaces it with the resolved color.
	 */
	protected int normalColor = R.color.lottery_ball_text_color;
	/**
	 * requestMissData does nothing while this is empty.
	 */
	protected String missIssue = "";
	protected int playMultiple = 1;
	protected int betAwardState = 0;
	protected String betAwardUrl = "";

	/**
	 * isBackPressed is true only while onExitRequest runs from the back key, so leaving by back
	 * never starts the main activity.
	 */
	protected boolean isTurnInApp = false, isBackPressed = false;

	protected boolean isScreenLocked = false;

	/**
	 * resLayout must already have an entry in pageViews. Its rows become ballRows and are also
	 * stored in the application object, and its root view is appended to buyLayout.
	 */
	public void addFragmentView(int resId, int resLayout, BaseFragement fragement) {

		ballRows = pageViews.get(resLayout).getRowInfos();
		((QmcApplication) getApplicationContext()).setPojoArray(ballRows);
		buyLayout.addView(pageViews.get(resLayout).getRootView());
		fragement.updateGoldFrame(isValreDex);
	}

	/**
	 * A shared slip that already holds entries is kept (and emptied when isCleanNumber is set);
	 * otherwise the given view becomes the shared slip. Either way the addView field ends up
	 * pointing at the same object as the basket.
	 */
	protected void addToBasket(AddView addView) {
		if (numberBasket.getAddView() != null && numberBasket.getAddView().getCount() != 0) {
			if (isCleanNumber) {
				numberBasket.getAddView().clearCodeInfos();
			}

			numberBasket.setAddView(numberBasket.getAddView());
			this.addView = numberBasket.getAddView();
		} else {
			numberBasket.setAddView(addView);
			this.addView = addView;
		}

	}

	/**
	 * Resets the coupon fields of the basket's pojo so a coupon does not carry over after this
	 * screen is destroyed; errors are only logged.
	 */
	private void clearCoupon() {
		try {
			BetAndGiftPojo pojo = numberBasket.getBetAndGift();
			if (pojo != null) {
				pojo.setCouponId("");
				pojo.setCouponMessage("");
				pojo.setArgument(0.0);
				pojo.setMaxLimited(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 机选号码并跳转到订单页面
	 */
	public void randomSelectCodes(int count) {
		// Counts notes on the shared slip when it has entries, else on this screen's slip. At 300
		// or more only a toast is shown, e.g. 299 proceeds and 300 stops; otherwise random codes
		// are generated and the order page opens.
		int zhuShu;
		if (numberBasket.getAddView() != null && numberBasket.getAddView().getCount() != 0) {
			randomSelectBasket.setAddView(numberBasket.getAddView());
			zhuShu = numberBasket.getAddView().getTotalZhuShu();
		} else {
			zhuShu = addView.getTotalZhuShu();
			randomSelectBasket.setAddView(addView);
		}
		if (zhuShu >= 300) {
			ToastUtil.showMessage(this, getResources().getString(R.string.buy_add_view_zhu_alert));
		} else {
			// Copies the gold-buy flag into the pojo before random selection uses it.
			betPojo.setGoldBuy(isGoldBuy);
			randomSelectBasket.startFromGift(context, lotNo, playMode, playName, batchCode, count, betPojo);
			Intent intent = new Intent(this, HighOrderDetail.class);
			intent.putExtra("valreDex", isValreDex);
			intent.putExtra("isGoldBuy", isGoldBuy);
			startActivity(intent);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Runs on every focus change: refreshDisplay(0), then a single pending machine selection,
		// then the no-network label.
		super.onWindowFocusChanged(hasFocus);
		try {
			refreshDisplay(0);
			if (isMachineSelection && randomSelector != null) {
				// The flag is cleared before the shake so the automatic machine pick happens only
				// once per launch.
				isMachineSelection = false;
				// K3 lotteries and lotNo 2009 also set the static directRandomPick flag before the
				// shake.
				if (LotteryTypeUtil.isK3Lottery(lotNo) || "2009".equals(lotNo)) {
					BaseActivity.directRandomPick = true;
				}
				randomSelector.onShakeAction();
			}
			boolean noNetWork = NetworkUtils.isNetworkAvailable(this) ? false : true;
			setNoNetworkVisible(noNetWork);
		} catch (Exception e) {
			e.printStackTrace();
		}
		floatingLayout.setValue(lotNo, publicMethod, shellRW);

		tryShowPop(hasFocus);
	}

	private void tryShowPop(boolean hasFocus) {
		// Alerts are requested only when the window gains focus, no popup is already up, and lotNo
		// is set.
		if (hasFocus && !isPopShowing() && !TextUtils.isEmpty(lotNo)) {
			publicMethod.showAlertIfNeeded(lotNo, this, parentLayout, commonPopWindow, commonImgPopWindow, commonImgAndTextPopWindow);
		}
	}

	@Override
	public void errorCode_ERROR(String forwardType, String code, String error, String requestCode) {
	}

	@Override
	public void updateBatchCode(CurrentBatchCodeBean currentBatchCodeBean, String requestCode) {
		// Each new batch code triggers a history reload for that issue.
		this.batchCode = currentBatchCodeBean.getBatchCode();
		requestLotteryData();
	}

	@Override
	public void updateLotteryCountDown(CurrentBatchCodeBean currentBatchCodeBean, int second, String requestCode) {

	}

	@Override
	public void updateBettingData(String returnType, ReturnBean returnBean, String mark) {
	}

	@Override
	public void updateBetDetail(ReturnBean result, String errorCode) {
	}

	@Override
	public void updateZhuiBettingData(String returnType, ReturnBean returnBean) {
	}

	/**
	 * One selected-number array per row, in row order; returns an empty list when there are no
	 * rows or when reading a row throws.
	 */
	protected List<int[]> collectAreaCodes(){
		List<int[]> areaCodes = new ArrayList<>();
		try {
			if (ballRows == null || ballRows.length == 0) return areaCodes;
			for (int i = 0; i < ballRows.length; i++) {
				areaCodes.add(ballRows[i].controller.getSelectedNumbers());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return areaCodes;
	}

	public void onConfirmClick() {
		// isDirectSubmit routes the confirm action to onBuyReady instead of the normal submitBet
		// checks.
		if (isDirectSubmit) {
			onBuyReady();
		} else {
			submitBet();
		}
	}

	@Override
	protected void onResume() {
		// Each return to the screen refreshes the summary, restarts the countdown under the gold
		// or normal pref key, and reloads history.
		super.onResume();
		updateBetSummary();
		lotteryService.startCountDown(lotNo, publicMethod.getGoldPrefKey(isValreDex), requestCode);
		requestLotteryData();
		LogUtils.logInvocation("TGA", "lotno=" + lotNo + ";requestCode =" + requestCode);
	}

	@Override
	protected void onPause() {
		// Selections are cleared when the screen leaves the foreground, so they never survive a
		// pause.
		super.onPause();
		clearBallSelection();
		updateBetSummary();
	}

	@Override
	protected void onStop() {
		super.onStop();
		clearBallSelection();
	}

	public void onBuyReady() {
	}

	public void submitBet() {
		// validateBet returns a code: empty means do nothing, "true" means add and open the order
		// page, "false" is the 10000-note limit, "isValreDex" means more than one note in gold
		// mode, "random" starts a shake, and any other text is shown as the prompt.
		String alert = validateBet();
		if (!TextUtils.isEmpty(alert)) {
			try {
				((QmcApplication) getApplicationContext()).setPojoArray(ballRows);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Validation returning "true" means the selection is valid. It is added to the basket
			// and the order page opens, unless a limit check blocks it.
			if (alert.equals("true") && (numberBasket.getAddView().getCount() == 0 || numberBasket.getAddView().getCount() > 0)) {
				// The limit is checked before checkBetAmount runs, because checkBetAmount adds the
				// entry and clears the balls, which changes getCodeCount. checkBetAmount shows the
				// over-limit alert itself; this return then keeps the order page closed.
				boolean overLimit = getCodeCount() > maxSingleAmount || addView.getCount() >= 300;
				checkBetAmount();
				if (overLimit) {
					return;
				}
				openOrderDetail();
				return;
			}

			// "false" means the single-bet note limit was exceeded, and "isValreDex" means more
			// than one note was chosen in gold mode.
			if (alert.equals("false")) {
				// Cleared so the popup is not marked as the exit confirmation, which onExitRequest
				// sets to true.
				exitConfirmShown = false;
				showAlert(getString(R.string.toast_touzhu_title), "单笔投注不能大于1万注！");
				return;
			} else if (alert.equals("isValreDex")) {
				exitConfirmShown = false;
				showAlert(getString(R.string.toast_touzhu_title), "赠送双色球只能选择一注！");
				return;
			}

			exitConfirmShown = false;
			// In DAN_TUO play even "random" is shown as a prompt instead of starting a shake.
			if ("DAN_TUO".equals(playCategory)) {
				showAlert("请选择号码", alert);
			} else if (alert.equals("random")) {
				randomSelector.onShakeAction();
			} else {
				showAlert("请选择号码", alert);
			}
			return;
		}
	}

	//跳转到订单页面
	public void openOrderDetail() {
		// prepareBetData (subclass) runs first, then fillBetParams reads the slip totals, so the
		// entries must already be in addView. The basket then receives the pojo, cart id,
		// codeCount, total notes, rows and slip before HighOrderDetail starts.
		prepareBetData();
		fillBetParams();
		numberBasket.setBetAndGift(betPojo);
		numberBasket.setCartId(addView.emptyText());
		numberBasket.setMultiple(codeCount);
		numberBasket.setTimes(addView.getTotalZhuShu());
		numberBasket.setBetItems(ballRows);
		numberBasket.setAddView(addView);
		Intent intent = new Intent(ZixuanAndJiXuan.this, HighOrderDetail.class);
		intent.putExtra("valreDex", isValreDex);
		intent.putExtra("isGoldBuy", isGoldBuy);
		startActivity(intent);
	}

	public void fillBetParams() {
		betPojo.setSessionid(sessionId);
		betPojo.setPhonenum(phoneNum);
		betPojo.setUserno(userNo);
		betPojo.setBettype("bet");
		betPojo.setLotmulti("" + lotMulti);
		betPojo.setBatchnum("" + batchNum);
		// The 100L factor makes the product long: a slip total of 4 with lotMulti 3 gives "1200".
		betPojo.setAmount("" + addView.getTotalAmount() * lotMulti * 100L);

		betPojo.setIsSellWays("1");
		// getAmt() is read here, before setAmt(2) below, so the code string uses the amount the
		// pojo held on entry.
		betPojo.setBet_code(addView.buildCodeString(lotMulti,betPojo.getAmt()*100));
		betPojo.setZhushu("" + addView.getTotalZhuShu());

		betPojo.setGoldBuy(isGoldBuy);

		betPojo.setEndBetTimeFormat(endBetTime);
		betPojo.setAmt(2);

	}

	private void checkBetAmount() {
		// Over-limit and 300-entry selections are refused with a message; otherwise the entry is
		// added, the slip counts refresh, and the balls are cleared for the next pick.
		if (getCodeCount() > maxSingleAmount) {
			exitConfirmShown = false;
			showAlert(getString(R.string.toast_touzhu_title), "单笔投注不能大于1万注！");
			return;
		}
		if (addView.getCount() >= 300) {
			ToastUtil.showToastMessage(this, R.string.buy_add_view_zhu_alert);
			return;
		}

		if (playCode == PLAY_NINE) {
			addAllCodeInfo(addView);
		} else {
			addCodeInfo(addView);
		}
		addView.refreshCounts();
		clearBallSelection();
	}

	public int calcAmount(int codeCount) {
		// Unit amount times notes, e.g. amt 2 and 5 notes gives 10; a null pojo gives 0.
		return betPojo != null ? betPojo.getAmt() * codeCount : 0;
	}

	/**
	 * 添加当前选号到投注栏
	 *
	 * @param addView
	 */
	public void addCodeInfo(AddView addView) {
		// playCategory or lotNo chooses the formatter. The default branch builds one entry whose
		// areas are each row's zero-padded numbers joined by two spaces, in that row's color.
		if ("THREE_SAME".equals(playCategory) || "THREE_DIFF".equals(playCategory)) {
			addThreeSameCodes();
		} else if ("TWO_SAME".equals(playCategory)) {
			addTwoSameCodes();
		} else if("HAPPY_POKER_DZ".equals(playCategory) 
				||"HAPPY_POKER_SZ".equals(playCategory) 
				||"HAPPY_POKER_BZ".equals(playCategory) 
				||"HAPPY_POKER_TH".equals(playCategory)
				||"HAPPY_POKER_THS".equals(playCategory)) {
			addTongCodes();
		}else if("HAPPY_POKER_RX".equals(playCategory) || "1007".equals(lotNo) || "1013".equals(lotNo) || "1014".equals(lotNo)){
			addPlainCodes();
		} else {
			int codeCount = getCodeCount();
			AddView.CodeInfo info = addView.newCodeInfo(calcAmount(codeCount),
					codeCount);
			// The hook runs before the bet code is set, so a subclass can adjust the new entry
			// first.
			onCodeInfoAdded(info);

			String lotoNo = info.getLotoNo();
			String type = info.getTouZhuType();
			info.setTouZhuCode(getTouZhuCode());
			for (BallRowHolder item : ballRows) {

				int[] codes = item.controller.getSelectedNumbers();
				// Ends up holding the length of the last row, not a total.
				this.codeCount = codes.length;
				String number = "";
				for (int i = 0; i < codes.length; i++) {
					number += UiUtils.padZero(codes[i]);
					if (i != codes.length - 1) {
						number += "  ";
					}
				}
				info.addAreaCode(number, item.colorValue);
			}
			addView.addCodeInfo(info);
		}
	}

	/**
	 * 普通号码投注
	 */
	private void addPlainCodes() {
		int codeCount = getCodeCount();
		AddView.CodeInfo info = addView.newCodeInfo(calcAmount(codeCount),
				codeCount);
		onCodeInfoAdded(info);

		info.setTouZhuCode(getTouZhuCode());
		String type = info.getTouZhuType();
		String lotoNo = info.getLotoNo();
		
		for (BallRowHolder item : ballRows) {
			String[] codes = item.controller.getNums();
			this.codeCount = codes.length;
			String number = "";
			// In ssc_r1 and ssc_r2 an empty row gets a "- " placeholder area.
			if (("ssc_r1".equals(type) || "ssc_r2".equals(type)) && codes.length == 0) {
				info.addAreaCode("- ", item.colorValue);
			}
			for (int i = 0; i < codes.length; i++) {
				number += codes[i];
				if (i != codes.length - 1) {
					if("1007".equals(lotoNo) || "1013".equals(lotoNo) || "1014".equals(lotoNo)){
						if("two_star_zu".equals(type) || "three_star_zu_liu".equals(type)){
							number += "  ";
						}else{
							number += "";
						}
						
					}else{
						number += "  ";
					}
				}
			}
			info.addAreaCode(number, item.colorValue);
		}
		addView.addCodeInfo(info);
	}

	private void addTongCodes() {
		// Adds up to two entries: a primary one from row 0 when getPrimaryPlayCount is positive,
		// and a secondary one from row 1 when getSecondaryPlayCount is positive. The defaults
		// return -1, so nothing is added unless a subclass overrides them.
		int codeCount = getPrimaryPlayCount();

		if (codeCount > 0) {
			AddView.CodeInfo info = addView.newCodeInfo(calcAmount(codeCount), codeCount);
			onCodeInfoAdded(info);

			info.setTouZhuCode(getTouZhuCode());

			String[] codes = ballRows[0].controller.getNums();
			this.codeCount = codes.length;
			String number = "";
			for (int i = 0; i < codes.length; i++) {
				number += codes[i];
				if (i != codes.length - 1) {
					number += "  ";
				}
			}
			info.addAreaCode(number, ballRows[0].colorValue);
			addView.addCodeInfo(info);
		}

		int extra = getSecondaryPlayCount();
		if (extra > 0) {
			AddView.CodeInfo info = addView.newCodeInfo(calcAmount(extra), extra);
			// The secondary entry uses the onAddCodeInfo hook, and its type is read only after
			// that hook, so a subclass can set the type that picks the label below.
			onAddCodeInfo(info);

			String type = info.getTouZhuType();

			info.setTouZhuCode(getExtraTouZhuCode());

			// The area text is a fixed group label, but codeCount still takes the number of values
			// in row 1.
			this.codeCount = ballRows[1].controller.getNums().length;
			String group = "";
			if ("dz_tong".equals(type)) {
				group = "对子包选";
			} else if ("sz_tong".equals(type)) {
				group = "顺子包选";
			} else if ("bz_tong".equals(type)) {
				group = "豹子包选";
			} else if ("th_tong".equals(type)) {
				group = "同花包选";
			} else if ("ths_tong".equals(type)) {
				group = "同花顺包选";
			}
			info.addAreaCode(group, ballRows[1].colorValue);
			addView.addCodeInfo(info);
		}
	}

	/**
	 * 三同号添加
	 */
	private void addThreeSameCodes() {
		// Primary entry from row 0, zero-padded; secondary entry from row 1. In K3 lotteries the
		// secondary area shows a fixed label for threesame_tong and threelink, and padded numbers
		// for other types.
		int codeCount = getPrimaryPlayCount();

		if (codeCount > 0) {
			AddView.CodeInfo info = addView.newCodeInfo(calcAmount(codeCount), codeCount);
			onCodeInfoAdded(info);

			info.setTouZhuCode(getTouZhuCode());

			int[] codes = ballRows[0].controller.getSelectedNumbers();
			this.codeCount = codes.length;
			String number = "";
			for (int i = 0; i < codes.length; i++) {
				number += UiUtils.padZero(codes[i]);
				if (i != codes.length - 1) {
					number += "  ";
				}
			}
			info.addAreaCode(number, ballRows[0].colorValue);
			addView.addCodeInfo(info);
		}

		int extra = getSecondaryPlayCount();
		if (extra > 0) {
			AddView.CodeInfo info = addView.newCodeInfo(calcAmount(extra), extra);
			onAddCodeInfo(info);
			// This local shadows the lotNo field and takes the lottery number stored in the entry.
			String lotNo = info.getLotoNo();
			String type = info.getTouZhuType();
			info.setTouZhuCode(getExtraTouZhuCode());

			int[] codes = ballRows[1].controller.getSelectedNumbers();
			this.codeCount = codes.length;
			String number = "";
			for (int i = 0; i < codes.length; i++) {
				String str = String.valueOf(codes[i]);
				if (LotteryTypeUtil.isK3Lottery(lotNo)) {
					if (type.equals("threesame_tong")) {
						str = "三同号通选";
					} else if (type.equals("threelink")) {
						str = "三连号通选";
					} else {
						str = UiUtils.padZero(codes[i]);
					}
				}
				number += str;
				if (i != codes.length - 1) {
					number += "  ";
				}
			}
			info.addAreaCode(number, ballRows[1].colorValue);
			addView.addCodeInfo(info);
		}
	}

	/**
	 * 二同号添加
	 */
	private void addTwoSameCodes() {

		// The primary entry joins row 0 as plain numbers and row 1 zero-padded, separated by "#",
		// e.g. a row 0 holding 11 gives "11#" followed by row 1. The secondary entry uses row 2's
		// strings. Both need the count hooks to return positive values.
		int codeCount = getPrimaryPlayCount();
		if (codeCount > 0) {
			AddView.CodeInfo info = addView.newCodeInfo(calcAmount(codeCount),
					codeCount);
			onCodeInfoAdded(info);

			info.setTouZhuCode(getTouZhuCode());
			int[] codes = ballRows[0].controller.getSelectedNumbers();
			this.codeCount = codes.length;
			String number = "";
			for (int i = 0; i < codes.length; i++) {
				number += String.valueOf(codes[i]);
				if (i != codes.length - 1) {
					number += "  ";
				}
			}
			int[] tempCodes = ballRows[1].controller.getSelectedNumbers();
			this.codeCount = tempCodes.length;
			number += "#";
			for (int i = 0; i < tempCodes.length; i++) {
				number += UiUtils.padZero(tempCodes[i]);
				if (i != tempCodes.length - 1) {
					number += "  ";
				}
			}
			info.addAreaCode(number, ballRows[0].colorValue);
			addView.addCodeInfo(info);
		}

		codeCount = getSecondaryPlayCount();
		if (codeCount > 0) {
			AddView.CodeInfo info = addView.newCodeInfo(calcAmount(codeCount), codeCount);
			onAddCodeInfo(info);

			info.setTouZhuCode(getExtraTouZhuCode());

			String[] tempCodes = ballRows[2].controller.getNums();
			this.codeCount = tempCodes.length;
			String number = "";
			for (int i = 0; i < tempCodes.length; i++) {
				number += tempCodes[i];
				if (i != tempCodes.length - 1) {
					number += "  ";
				}
			}
			info.addAreaCode(number, ballRows[2].colorValue);
			addView.addCodeInfo(info);
		}
		// When the injected context is an OldK3 screen, its counters are reset after the entries
		// are added.
		try {
			// 快三 二同单选 重置选中号码
			if (context instanceof OldK3) {
				((OldK3) context).resetCounters();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void addAllCodeInfo(AddView addView) {
		// Joins each row's values with commas and, unlike the other builders, leaves the codeCount
		// field unchanged.
		int codeCount = getCodeCount();

		AddView.CodeInfo info = addView.newCodeInfo(calcAmount(codeCount),
				codeCount);
		onCodeInfoAdded(info);

		info.setTouZhuCode(getTouZhuCode());

		for (BallRowHolder item : ballRows) {
			String[] codes = item.controller.getNums();
			String number = "";
			for (int i = 0; i < codes.length; i++) {
				number += codes[i];
				if (i != codes.length - 1) {
					number += ",";
				}
			}
			info.addAreaCode(number, item.colorValue);
		}

		addView.addCodeInfo(info);
	}

	/**
	 * 显示提示弹框
	 */
	private void showAlert(String titleStr, String promptStr) {
		// A new ZixuanConfirmListener is attached on every call, after the popup is shown.
		commonPopWindow.setTopAndPromptString(titleStr, promptStr);
		commonPopWindow.setOutsideTouchable(true);
		commonPopWindow.setTwoButtonMode(true);
		commonPopWindow.show(parentLayout);
		commonPopWindow.setCallback(new ZixuanConfirmListener(this));
	}

	@Override
	public void onClick(View v) {
		// The subclass handles the click first, then the rows are re-formatted with lotMulti and
		// the summary is refreshed.
		onViewClicked(v.getId());
		formatBallRows(ballRows, lotMulti);
		updateBetSummary();
	}

	@Override
	public void onViewClicked(int id) {
	}

	@Override
	public void updateBetSummary() {
	}

	@Override
	public void onSelectionChanged() {
	}

	@Override
	public void onTextChanged(String changed) {
	}

	@Override
	public void clearBallSelection() {
		// A row without a controller ends the method at once, before isReady and the summary are
		// updated.
		if (ballRows != null) {
			for (int i = 0; i < ballRows.length; i++) {
				if (ballRows[i].controller == null)
					return;
				ballRows[i].controller.deselectAll();
			}
		}
		isReady = true;
		updateBetSummary();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isExit = false;
		try {
			switch (keyCode) {
				case KeyEvent.KEYCODE_BACK: // 按下的如果是BACK
					// With a popup showing, back only closes the popups; "1" is stored under lotNo
					// + "MsgState" when any of them reports dismissed. Otherwise back goes through
					// onExitRequest with isBackPressed set just for that call.
					if (isPopShowing() && !isFinishing()) {

						if (commonPopWindow.dismissed || commonImgPopWindow.dismissed || commonImgAndTextPopWindow.dismissed) {
							shellRW.putString("popInfoState", lotNo + "MsgState", "1");
						}
						commonPopWindow.dismiss();
						commonImgPopWindow.dismiss();
						commonImgAndTextPopWindow.dismiss();
					} else {
						isBackPressed = true;
						onExitRequest();
						isBackPressed = false;
					}
					break;
				default:
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// isExit is never changed above, so the method returns false.
		return isExit;
	}

	private boolean isPopShowing() {
		return (commonPopWindow.isShowing() || commonImgPopWindow.isShowing() || commonImgAndTextPopWindow.isShowing());
	}

	public void onExitRequest() {
		// An empty slip finishes at once, starting the main activity first only for a screen
		// entered with isTurnInApp and not left by the back key. A slip with entries asks for
		// confirmation instead.
		dismissMiddBall();
		if (addView == null || addView.getCount() == 0) {
			if (!isBackPressed && isTurnInApp) {
				LotteryHelper.startMainActivity(this);
			}
			finish();
			return;
		}

		exitConfirmShown = true;
		showAlert(getResources().getString(R.string.toast_touzhu_title), getResources().getString(R.string.buy_alert_exit));


	}

	/**
	 * Hides or shows the odd-position children (1, 3, 5 and so on) of each row's table and its
	 * third label; ballRows must not be null.
	 */
	public void setCodesVisible(boolean visible) {
		if (!visible) {
			for (int i = 0; i < ballRows.length; i++) {
				int childCount = ballRows[i].table.getChildCount();
				for (int j = 0; j < childCount; j++) {
					if (j % 2 != 0)
						ballRows[i].table.getChildAt(j).setVisibility(View.GONE);
				}
				if (ballRows[i].thirdLabelView != null) {
					ballRows[i].thirdLabelView.setVisibility(View.GONE);
				}
			}
		} else {
			for (int i = 0; i < ballRows.length; i++) {
				int childCount = ballRows[i].table.getChildCount();
				for (int j = 0; j < childCount; j++) {
					if (j % 2 != 0)
						ballRows[i].table.getChildAt(j).setVisibility(View.VISIBLE);
				}
				if (ballRows[i].thirdLabelView != null) {
					ballRows[i].thirdLabelView.setVisibility(View.VISIBLE);
				}
			}
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * 点击号码放大功能
	 */

	int[] locationOnScreen = new int[2];

	/**
	 * The 60 by 100 dp overlay is placed from the tapped ball's screen position, shifted 11dp left
	 * and 82.5dp up, and replaces any previous overlay. The image is blue for a ball that is not
	 * red.
	 */
	public void showMiddBall(View v) {
		try {
			v.getLocationOnScreen(locationOnScreen);
			OneBallView one = (OneBallView) v;
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(publicMethod.dpToPx(60), publicMethod.dpToPx(100));
			params.gravity = Gravity.TOP | Gravity.LEFT;
			params.leftMargin = locationOnScreen[0] - publicMethod.dpToPx(11);
			params.topMargin = locationOnScreen[1] - publicMethod.dpToPx(165 / 2.0f);

			if (middBallLayout != null) {
				parentLayout.removeView(middBallLayout);
				middBallLayout = null;
			}

			middBallLayout = new RelativeLayout(context);
			middBallLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			ImageView imageView = new ImageView(context);
			if (!one.isRed())
				imageView.setBackgroundResource(R.drawable.comm_ball_mid_blue);
			else
				imageView.setBackgroundResource(R.drawable.comm_ball_mid);
			TextView textView = new TextView(context);
			textView.setGravity(Gravity.CENTER_HORIZONTAL);
			textView.setText(one.getNum());
			textView.setTextColor(Color.WHITE);
			// The text size steps down as screen width shrinks: 8, 12 and then 16 passed through
			// dpToPx at the 1080, 720 and 480 thresholds.
			if (LotteryHelper.getCachedScreenWidth(context) >= 1080) {
				textView.setTextSize(publicMethod.dpToPx(8));
				textView.setPadding(0, publicMethod.dpToPx(12), 0, 0);
			} else if (LotteryHelper.getCachedScreenWidth(context) >= 720) {
				textView.setTextSize(publicMethod.dpToPx(12));
				textView.setPadding(0, publicMethod.dpToPx(12), 0, 0);
			} else if (LotteryHelper.getCachedScreenWidth(context) >= 480) {
				textView.setTextSize(publicMethod.dpToPx(16));
				textView.setPadding(0, publicMethod.dpToPx(10), 0, 0);
			} else {
				textView.setTextSize(publicMethod.dpToPx(16));
				textView.setPadding(0, 5, 0, 0);
			}
			RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			middBallLayout.addView(imageView);
			middBallLayout.addView(textView, textParams);

			parentLayout.addView(middBallLayout, params);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void dismissMiddBall() {
		try {
			if (middBallLayout != null) {
				parentLayout.removeView(middBallLayout);
				middBallLayout = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public int getDefaultValue() {
		return 0;
	}

	public abstract void prepareBetData();

	public boolean hasLoaded = false;

	/**
	 * Does nothing when the label is absent.
	 */
	public void setNoNetworkVisible(boolean visible) {
		if (noNetworkText == null)
			return;
		if (visible) {
			noNetworkText.setVisibility(View.VISIBLE);
			noNetworkText.setText("无网络");
		} else {
			noNetworkText.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDataReceived(ReturnBean result, String requestCode) {
		// Miss results are re-sent through resultHandler with the "single" tag.
		resultHandler.sendSingle(result, requestCode, "single");
	}

	protected void requestMissData() {
		if (!TextUtils.isEmpty(missIssue))
			lotteryMissService.requestMissValue(lotNo, missIssue, playKey);
	}

	@Override
	public void updateLotteryHistory(List<PrizeInfoBean> resultList, String lotteryCode, String requestCode) {
		try {
			// 接收历史开奖信息
			if (this.requestCode == null || this.requestCode.equals(requestCode)) {
				if (resultList != null) {
					resultHandler.sendList(resultList, requestCode, "list");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResult(ReturnBean result, String requestCode) {
	}

	// 验证返回结果是否成功
	public boolean checkReturnSuccess(ReturnBean bean) {
		boolean flag = true;
		// A null bean is handled before getErrorCode is called. On failure the loading dialog is
		// dismissed on the UI thread, so this can be called from a background callback.
		if (bean == null || !SUCCESS_CODE.equals(bean ==null?"-1": bean.getErrorCode())) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (loadingDialog != null && loadingDialog.isShowing())
						loadingDialog.dismiss();
				}
			});
			flag = false;
		}
		return flag;
	}

	@Override
	public void onMarketsLoaded(List<MarketBean> markets, String lotNo) {

	}

	@Override
	public void onMarketError(ReturnBean returnBean, String requestTag) {

	}

	protected boolean isMachineSelection = false;
	protected boolean isLoadingMarket = false;

	public void postDelayedRefresh(int delay) {
		// skipDelay overrides the delay with 10000 ms; the runnable receives this activity.
		int delayMillis = skipDelay ? 10000 : delay;
		new Handler().postDelayed(new LotteryRequestRunnable(this), delayMillis);
	}

	public void scheduleRefreshShort() {
		// Hides the no-network label and retries the history request after 3 seconds;
		// scheduleRefreshLong does the same after 5.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				setNoNetworkVisible(false);
				requestLotteryData();
			}
		}, 3 * 1000);
	}

	protected void scheduleRefreshLong() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				setNoNetworkVisible(false);
				requestLotteryData();
			}
		}, 5 * 1000);
	}

	protected void requestLotteryData() {
		// The key is lotNo plus a suffix picked by lottery group: "MV_RX", "MV_00" for K3, "MV_X",
		// "MV_5X", or "MV_ZX" for a listed few, e.g. "1002" gives "1002MV_ZX". Any other lotNo
		// sends an empty key.
		String key = "";
		if ("2006".equals(lotNo) || "2007".equals(lotNo) || "2009".equals(lotNo) || "1804".equals(lotNo)
				|| "1805".equals(lotNo) || "1806".equals(lotNo) || "1807".equals(lotNo) || "2801".equals(lotNo)
				|| "2802".equals(lotNo) || "2803".equals(lotNo) || "2804".equals(lotNo) || "2806".equals(lotNo)
				|| "2805".equals(lotNo)) {
			key = lotNo + "MV_RX";
		} else if (LotteryTypeUtil.isK3Lottery(lotNo)) {
			key = lotNo + "MV_00";
			//K3系列
		} else if("1001".equals(lotNo) || "2001".equals(lotNo)){
			key = lotNo + "MV_X";
		} else if ("1007".equals(lotNo) || "1013".equals(lotNo) || "1014".equals(lotNo)) {
			key = lotNo + "MV_5X";
		} else {
			if ("1002".equals(lotNo)) {
				key = lotNo + "MV_" + "ZX";
			} else if ("2002".equals(lotNo)) {
				key = lotNo + "MV_" + "ZX";
			} else if ("2003".equals(lotNo)) {
				key = lotNo + "MV_" + "ZX";
			} else if ("2004".equals(lotNo)) {
				key = lotNo + "MV_" + "ZX";
			} else if ("1003".equals(lotNo)) {
				key = lotNo + "MV_" + "ZX";
			}
		}
		lotteryService.loadLotteryHistory(lotNo, batchCode, requestCode, "1", betTypeStr, key);
	}

	public List<PrizeInfoBean> toPrizeInfoList(List<BaseBean> baseBeanList) {
		List<PrizeInfoBean> prizeInfoList = new ArrayList<>();
		// Each element is cast, so a list holding anything other than PrizeInfoBean throws
		// ClassCastException.
		for (BaseBean baseBean : baseBeanList) {
			prizeInfoList.add((PrizeInfoBean) baseBean);
		}
		return prizeInfoList;
	}

	@Override
	public void errorCallBack(String forwardType, String code, String message, String requestCode) {
		// The handler gets the current dialog and context on every call, since loadingDialog can
		// change.
		qmcErrorHandler.setProgressDialog(loadingDialog);
		qmcErrorHandler.setContext(this);
		qmcErrorHandler.sendCommand(forwardType, code, message, requestCode);
	}

	@Override
	public void errorCode_SUCCESS(BaseBean baseBean, String requestCode) {
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> baseBeanList, String requestCode) {
	}

	@Override
	public Context getContext() {
		return this;
	}

	/**
	 * Must return one of the codes that submitBet checks, or prompt text; an empty result stops
	 * submitBet.
	 */
	public abstract String validateBet();

	public abstract String formatSelections(BetSelections selections);

	public abstract String formatBallRows(BallRowHolder[] rowInfos, int index);

	public abstract String getTouZhuCode();

	@Override
	protected void onDestroy() {
		// The coupon is reset on the shared pojo first; then every listener and the tracker entry
		// added in onCreate are removed and the code cache is emptied, before super.onDestroy.
		clearCoupon();
		currentSameBuy.setComplete(true);
		lotteryService.removeListener(this);
		lotteryService.clearErrorListener();
		marketingService.removeListener(this);
		lotteryMissService.removeListener(this);
		qmcActivityManager.removeActivity(this);
		cachedCodes.clear();
		super.onDestroy();
	}

	protected void onCodeInfoAdded(AddView.CodeInfo codeinfo) {
	}

	/**
	 * 附加玩法的投注码
	 */
	protected String getExtraTouZhuCode() {
		// Default extra bet code for the secondary entries built by addTongCodes,
		// addThreeSameCodes and addTwoSameCodes.
		return "";
	}

	/**
	 * 主玩法注数
	 *
	 * @return
	 */
	protected int getPrimaryPlayCount() {
		// Default -1 means no primary entry; subclasses that use the two-entry builders must
		// override it.
		return -1;
	}

	/**
	 * Default -1 means no secondary entry.
	 */
	protected int getSecondaryPlayCount() {
		return -1;
	}

	protected void onAddCodeInfo(AddView.CodeInfo codeinfo) {
	}

	public boolean isValreDexMode() {
		return isValreDex;
	}

	/**
	 * 把缓存的回填到球上
	 *
	 * @param rows
	 * @param code
	 */
	protected void fillBallsFromCache(BallRowHolder[] rows, List<List<String>> code) {
		// Row i is recolored from cached list i; rows with no cached list stay as they are.
		if (rows != null) {
			try {
				for (int i = 0; i < rows.length; i++) {
					if (code.size() > i) {
						LotteryHelper.colorizeTextViews(rows[i].controller.textViews, code.get(i), normalColor, selectedColor);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * @param rows  要清除的球缓存
	 * @param place
	 */
	public void clearBallsState(BallRowHolder[] rows, int place) {
		// Empties the whole code cache, not only the current play's entry, then resets every row's
		// text views.
		try {
			//将缓存清除
			cachedCodes.clear();
			//判断球状态
			if (rows != null) {
				for (int i = 0; i < rows.length; i++) {
					LotteryHelper.resetTextViews(rows[i].controller.textViews, place);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 延迟 5秒 重置判断值
	 */
	protected void delayedClearFlag() {
		// Holds isSubmitting true for 5 seconds so repeated submits within that time can be
		// detected.
		isSubmitting = true;
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				isSubmitting = false;
			}
		}, 5 * 1000);
	}

	/**
	 * 恢复缓存的投注号码
	 */
	public void restoreCachedCodes() {
		try {
			// Recolors the balls from the cache for the current playKey; with no usable cache the
			// miss data is requested instead.
			if (cachedCodes.containsKey(playKey) && cachedCodes.get(playKey) != null && cachedCodes.get(playKey).size() > 0) {
				fillBallsFromCache(ballRows, cachedCodes.get(playKey));
			} else {
				requestMissData();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public abstract void refreshDisplay(int playMultiple);

	/**
	 * 秒停弹框dialog
	 */
	public void showExpiredDialog(String currentEndBetTime, String beforeEndBetTime) {
		if (!isFinishing()) {
			if (expiredDialog != null) {
				expiredDialog.dismiss();
			}

			// Uses the last two characters of batchCode: "12345" gives the prompt "第45期已截期". A
			// null or empty batchCode leaves the number out.
			String expiredText = batchCode != null && !"".equals(batchCode)
					? batchCode.substring(batchCode.length() - 2) : "";

			expiredText = "第" + expiredText + "期已截期";
			expiredDialog = new TimeStopDialog(this);
			expiredDialog.setPromptText(expiredText);
			expiredDialog.setOnlyOkMode(true);
			expiredDialog.setCanceledOnTouchOutside(false);
			expiredDialog.show();

			expiredDialog.setCallback(new DismissDialogListener(this));
		}
	}

	public boolean isSubmitting = false;

	protected int toastCount = 0;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Marks the screen as locked so dismissExpiredDialog can close an expiry dialog after the
		// activity comes back.
		isScreenLocked = true;
		outState.putSerializable("isDigitalOrHighHighOrderLockScreen", true);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		try {
			// A missing key makes the cast or unboxing throw; the exception is logged and the flag
			// keeps its value.
			isScreenLocked = (Boolean) savedInstanceState.getSerializable("isDigitalOrHighHighOrderLockScreen");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	protected void dismissExpiredDialog() {
		try {
			// Acts once per lock: the flag is cleared, and the dialog closes only if it is showing
			// and the countdown is still running.
			if (isScreenLocked) {
				isScreenLocked = false;
				if (countdownSeconds > 0 && (!isFinishing() && expiredDialog != null && expiredDialog.isShowing())) {
					expiredDialog.dismiss();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public HistoryPassValuesBean getHistoryPassValues() {
		return null;
	}


	public abstract void initLayout();

	/**
	 * Note count of the current selection; it sets the amount of a new entry and is checked
	 * against maxSingleAmount.
	 */
	public abstract int getCodeCount();

}
