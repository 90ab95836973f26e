/*
 * Drives a seven-row number-pick betting screen. Each row offers the digits 0 to 9, and the bet
 * count is the product of the per-row selection counts times the multiple. onCreate loads play
 * labels and prize text, wires the top and bottom bars, then builds the ball page; onNewIntent
 * rebuilds it for play 0. Countdown updates from the superclass request draw history and post
 * messages to SevenStarHandler, which redraws the deadline. History and missed-value results come
 * back through errorCode_SUCCESS and onResult, and missed values are cached per request code and
 * reapplied by SevenStarRefreshTask.
 */
package com.briderel.activity.lottery.qxc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.inject.Inject;
import com.briderel.activity.buy.high.ZixuanAndJiXuan;
import com.briderel.activity.buy.zixuan.AddView;
import com.briderel.activity.buy.zixuan.ZixuanViewState;
import com.briderel.component.BetBottomLayout;
import com.briderel.component.CommonLotteryTopLayout;
import com.briderel.component.lottery.SevenStarFragment;
import com.briderel.component.notice.NoticeBallFragment;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.component.pojo.BetSelections;
import com.briderel.controller.service.BetService;
import com.briderel.model.BaseBean;
import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.PrizeInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import com.umeng.analytics.MobclickAgent;
import fendaria.qxc.QxcBetCodes;

import java.util.ArrayList;
import java.util.List;

/**
 * 七星彩彩种
 */
public class SevenStar extends ZixuanAndJiXuan {
	
	/**
	 * Package-private so SevenStarHandler and the listener classes in this package can update the
	 * top bar directly.
	 */
	CommonLotteryTopLayout topLayout;
	private BetBottomLayout bottomLayout;
	@Inject
	private Context mContext;
	private View                  ballView;
	private String[]              chooseTypes;
	private String[]              playMethodPrizes;

	@Inject
	private BetService lotteryService;

	/**
	 * Basket of added bets; registered in onCreate and stored into each cached page state built by
	 * showBallRows.
	 */
	public AddView addView10 = new AddView(this);

	/**
	 * Created during field initialisation, so the handler binds to the looper of the thread
	 * constructing the activity and handleMessage runs there.
	 */
	private Handler handler = new SevenStarHandler(this);

	@Override
	public void onCreate(Bundle state) {
		// Runs before super.onCreate so lotNo and missIssue are already set when the superclass's
		// onCreate runs.
		initColors();
		super.onCreate(state);
		try {
			setContentView(com.nibbana.classroom.R.layout.lottery_pl5_main);

			addToBasket(addView10);

			// Must precede refreshViews: onPageStart passes chooseTypes to the top bar and
			// buildBallRows reads playMethodPrizes[playIndex].
			loadBetAwardInfo();
			// Tags this instance's service requests; countdown and history callbacks carrying any
			// other code are ignored, and onDestroy stops work under this code.
			requestCode = hashCode() + "";

			// Selects play index 0, whose name in defaultBalls is "ZX", before any views are
			// built.
			restorePlayIndex(0, defaultBalls, null);


			refreshViews();

			//初始化营销
			subscribeMarketing();

		} catch (Exception e) {
		}

	}

	@Override
	protected void onNewIntent(Intent intent) {// 新的Intent到来时不会创建新的实例，此方法会被调用
		super.onNewIntent(intent);
		try {
			// The activity instance is reused, so the play and the views are reset the same way
			// onCreate does.
			restorePlayIndex(0, defaultBalls, null);
			refreshViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void initColors() {
		// missIssue is the same string as lotNo; buildBallRows sets it again and copies it into
		// playKey.
		lotNo = "2004";
		missIssue = lotNo + "";
	}

	private void loadBetAwardInfo() {
		chooseTypes = getResources().getStringArray(com.briderel.R.array.qxc_choose_type);
		playMethodPrizes = getResources().getStringArray(com.briderel.R.array.qxc_play_method_prize);
	}

	/**
	 * Both bars are found and wired before marketKey rebuilds the ball page, because
	 * updateBetSummary writes to bottomLayout.
	 */
	private void refreshViews() {
		onPageStart();
		onPageEnd();
		marketKey();
	}
	final void marketKey() {
		// Emptying pageViews makes showBallRows see a null entry and rebuild the bet page instead
		// of reusing a cached one.
		pageViews.clear();
		initViews();
	}

	/**
	 * 上部分
	 */
	private void onPageStart() {

		topLayout = (CommonLotteryTopLayout) findViewById(com.nibbana.classroom.R.id.commonLotteryTopLayout);
		topLayout.setBetAddAwardState(betAwardState);
		topLayout.setBetAddAwardUrl(betAwardUrl);
		topLayout.setPuTongPlayMessage(chooseTypes);
		topLayout.initPopWindow(playIndex, playMode, parentLayout);
		topLayout.setLotNo(lotNo);
		// Preference keys are derived from lotNo, e.g. "2004isShowMiss"; buildBallRows reads that
		// same key.
		topLayout.setJiXuanFlag(lotNo + "isCloseFlag");
		topLayout.setShoeMissFlag(lotNo + "isShowMiss");
		topLayout.setLotteryManager(lotteryManager);
		// Null because this lottery has no dantuo play list.
		topLayout.setDanTuoPlayMessage(null);

		topLayout.addCommonTopViewClickListener(new SevenStarTopListener(this));
		topLayout.addcommonLotteryTopPassValuesLisenter(new SevenStarHistoryListener(this));

	}

	/**
	 * 下部分
	 */
	private void onPageEnd() {
		bottomLayout = (BetBottomLayout) findViewById(com.nibbana.classroom.R.id.bottomLayout);
		bottomLayout.setLotNo(lotNo, playMode);
		bottomLayout.setValreDex(isValreDex);
		bottomLayout.setTiShiLayoutBg(lotNo);
		bottomLayout.addBetBottomLayoutClickListener(new SevenStarBottomListener(this));
	}

	@Override
	public String formatBallRows(BallRowHolder[] rows, int playMultiple) {
		return getCodeCount() + "";
	}
	
	@Override
	public String validateBet() {
		String resultStr = "";
		try {
			int count = getCodeCount();

			if ("ZX".equals(playName)) {
				//判断用户是否选择过号码
				int count0 = ballRows[0].controller.getSelectedCount();
				int count1 = ballRows[1].controller.getSelectedCount();
				int count2 = ballRows[2].controller.getSelectedCount();
				int count3 = ballRows[3].controller.getSelectedCount();
				int count4 = ballRows[4].controller.getSelectedCount();
				int count5 = ballRows[5].controller.getSelectedCount();
				int count6 = ballRows[6].controller.getSelectedCount();

				//用户没有选择过号码，添加随机主题
				if (count0 == 0 && count1 == 0 && count2 == 0
						&& count3 == 0 && count4 == 0
						&& count5 == 0 && count6 == 0) {
					resultStr = "random";
				} else if (count == 0) {
					resultStr = "请在每一位至少选择一个球，再进行投注！";
				} else if (count > maxSingleAmount) {
					resultStr = "false";
				} else {
					resultStr = "true";
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return resultStr;
	}
	
	@Override
	protected void onCodeInfoAdded(AddView.CodeInfo codeInfo) {
		codeInfo.setLotoNo(lotNo);
		codeInfo.setState(playName);
		codeInfo.setPlayMethod(chooseTypes[playIndex]);
		codeInfo.setTouZhuType(playName);
	}

	@Override
	public int getCodeCount() {
		int codeCount = 0;

		if ("ZX".equals(playName)) {
			codeCount = ballRows[0].controller.getSelectedCount() * ballRows[1].controller.getSelectedCount()
					* ballRows[2].controller.getSelectedCount() * ballRows[3].controller.getSelectedCount()
					* ballRows[4].controller.getSelectedCount() * ballRows[5].controller.getSelectedCount()
					* ballRows[6].controller.getSelectedCount() * lotMulti;
		}

		return codeCount;
	}
	
	@Override
	public String getTouZhuCode() {
		return QxcBetCodes.buildFendaRia(ballRows, playName, lotNo);
	}

	@Override
	public String formatSelections(BetSelections chosen) {
		return null;
	}
	
	@Override
	public void prepareBetData() {
		int count = getCodeCount();
		betPojo.setSellway("0");
		betPojo.setLotno(lotNo);
		betPojo.setBet_code(getTouZhuCode());
		betPojo.setAmount((count * 200) + "");
		betPojo.setBatchcode(batchCode);
	}
	
	@Override
	public void initLayout() {
		// 初始值
		savePlayCache();
		// Builds page 0, then refreshes the bottom summary from the new rows.
		buildBallRows(0);
		updateBetSummary();
	}

	private String[] pendingBalls = new String[1];
	/**
	 * Play names indexed by playIndex; SevenStarTopListener looks up the selected index here.
	 */
	String[] defaultBalls = new String[]{"ZX"};

	private void buildBallRows(int remain) {
		// Miss values are hidden when the stored "show miss" flag is true; with no stored value it
		// reads false, so isEditable is true.
		isEditable = !shellRW.getBoolean2("addInfo", lotNo + "isShowMiss", false);// 是否展示遗漏值

		// Six then four columns, matching the two groups in digitGroups.
		int[] columns = { 6, 4 };

		if ("ZX".equals(playName)) {
			// Seven identical rows; only the first carries the prize text for the current play.
			ballRows = new BallRowHolder[7];
			ballRows[0] = new BallRowHolder(columns, 1, 10, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),
					playMethodPrizes[playIndex], "", false, true, false, true);
			ballRows[1] = new BallRowHolder(columns, 1, 10, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),
					"", "", false, true, false, true);
			ballRows[2] = new BallRowHolder(columns, 1, 10, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),
					"", "", false, true, false, true);
			ballRows[3] = new BallRowHolder(columns, 1, 10, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),
					"", "", false, true, false, true);
			ballRows[4] = new BallRowHolder(columns, 1, 10, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),
					"", "", false, true, false, true);
			ballRows[5] = new BallRowHolder(columns, 1, 10, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),
					"", "", false, true, false, true);
			ballRows[6] = new BallRowHolder(columns, 1, 10, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),
					"", "", false, true, false, true);
			showBallRows(ballRows, remain, true, lotMulti);

			missIssue = lotNo + "";
			playKey = missIssue;
		}

		// Reapplies missed values cached by showAlert to the newly built rows.
		restoreCachedCodes();
	}

	private SevenStarFragment betFragment;
	private NoticeBallFragment historyFragment;


	private String[][] digitGroups = { { "0", "1", "2", "3", "4", "5" }, { "6", "7", "8", "9" } };

	private void showBallRows(final BallRowHolder[] palyNums,
							  int remain, boolean showHomeBtn, int lotMulti) {
		ballRows =  palyNums;
		// Clears the bet area before the page for this index is attached again.
		buyLayout.removeAllViews();

		// The ball view and the history fragment are set up only once; later rebuilds reuse them.
		if (ballView == null) {
			inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			ballView = inflater.inflate(com.nibbana.classroom.R.layout.lottery_qxc, null);
			historyFragment = (NoticeBallFragment) fragmentManager.findFragmentById(com.nibbana.classroom.R.id.lotteryBallHistoryList);
			historyFragment.initHistoryAdapter(lotNo);
			noNetworkText = (TextView) ballView.findViewById(com.nibbana.classroom.R.id.noNetTextView);
			historyFragment.setSelectedIndex(lotNo, 0);
		}

		// A null entry means marketKey has just cleared the cache, so the bet fragment is redrawn
		// and the new state cached for this index.
		if (pageViews.get(remain) == null) {
			betFragment = (SevenStarFragment) fragmentManager.findFragmentById(com.nibbana.classroom.R.id.lotteryBetFrament);
			betFragment.pullView.setLotno("2004");
			betFragment.showBetPage(palyNums, showHomeBtn, mContext, randomSelector, digitGroups, playIndex, isValreDex,playName);
			if (historyFragment.getPullOutView() != null) {
				// Links scrolling of the history pull-out view to the bet fragment's pull view.
				historyFragment.getPullOutView().setOnScrollCallback(betFragment.getPullView());
			}
			betFragment.resetScrollPosition(lotNo);
			pageViews.put(remain, new ZixuanViewState(ballView, palyNums, addView10, codeList));
		}

		addFragmentView(playCode, remain, betFragment);
	}

	@Override
	public void selectBall(int ballCount) {
		for (int i = 0; i < ballRows.length; i++) {
			int sub = ballCount - ballRows[i].ballCount;

			if (sub < 0) {
				ballRows[i].controller.toggleWithLimit(ballRows[i].columns, ballCount);
				break;
			}
			ballCount = sub;
		}
	}

	@Override
	public void updateBetSummary() {
		// The count string is parsed back into an int below and doubled for the displayed amount,
		// e.g. "12" shows "24".
		String	zhuShuNumStr = formatBallRows(ballRows, this.lotMulti);

		bottomLayout.setZhuShu(zhuShuNumStr + "", playMode, checkBetAmount());

		int safeInt = 2;
		bottomLayout.setAmount(Integer.valueOf(zhuShuNumStr) * safeInt + "", isValreDex);
		bottomLayout.closePopupWindow();
	}

	private boolean checkBetAmount() {
		// True only when the seven selection counts sum to zero; any play other than "ZX" also
		// gives true.
		boolean isOk = false;
		int amount = 0;

		if ("ZX".equals(playName)) {
			amount = ballRows[0].controller.getSelectedCount() + ballRows[1].controller.getSelectedCount()
					+ ballRows[2].controller.getSelectedCount() + ballRows[3].controller.getSelectedCount()
					+ ballRows[4].controller.getSelectedCount() + ballRows[5].controller.getSelectedCount()
					+ ballRows[6].controller.getSelectedCount();
		}
		isOk = amount == 0 ? true : false;
		return isOk;
	}

	@Override
	public void refreshDisplay(int betFragmentHeight) {

		try {
			if (betFragment == null || betFragment.pullView == null) {
				return;
			}

			if (betFragmentHeight != 0) {
				this.toastCount = betFragmentHeight;
			}

			if (betFragmentHeight == 0) {
				if (this.toastCount != 0) {
					betFragmentHeight = this.toastCount;
				} else {
					betFragmentHeight = betFragment.pullView.getHeight() - betFragment.getLayoutHeight() - ballWidth;
				}
			}

			betFragment.setAdapterHeight(betFragmentHeight);

		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}



	@Override
	public void updateLotteryCountDown(CurrentBatchCodeBean bean, int countdown, String requestCode) {
		
		try {
			if(this.requestCode.equals(requestCode) && bean != null) {				
				batchCode = bean.getBatchCode();
				endBetTime = bean.getEndBetTimeFormat();
				try {
					// A value that fails to parse leaves playMultiple at its previous value.
					playMultiple = Integer.valueOf(bean.getForwardEndTime());
				} catch (Exception e) {
					e.printStackTrace();
				}
				countdownSeconds = countdown;
				dismissExpiredDialog();
				// With cacheReady set, reaching 450 seconds clears the guard so draw history is
				// requested again.
				if(cacheReady && countdownSeconds == 450) {
					isLoadingMarket = false;
				}
				// The guard allows only one history request until a reset at 450 seconds or at
				// zero.
				if (!isLoadingMarket) {
					isLoadingMarket = true;
					lotteryService.loadLotteryHistory(lotNo, batchCode, this.requestCode, "1", betTypeStr, lotNo +"");
				}
				Message msg = handler.obtainMessage();
				// -1 maps to message 1, 0 to message 2 (which also clears the guard), any other
				// value to message 3; SevenStarHandler renders each.
				if (countdownSeconds == -1) {
					msg.what = 1;
				} else if (countdownSeconds == 0) {
					msg.what = 2;
					isLoadingMarket = false;
				} else {
					msg.what = 3;
				}
				msg.sendToTarget();			
			}		
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	@Override
	public void errorCode_SUCCESS(BaseBean bean, String requestCode) {
		try {
			// Only the response tagged with the lottery number plus "market" is handled here; its
			// messages go to the bottom bar.
			if ((lotNo + "market").equals(requestCode)) {
				msgList = publicMethod.parseMsgList(bean);
				bottomLayout.setPublicMethod(publicMethod);
				bottomLayout.setMutilTextLayout(msgList);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void errorCode_SUCCESS(List<BaseBean> lotteryHistory, String requestCode) {
		// Handles only this instance's non-empty history; the first entry is read as the latest
		// draw.
		if (this.requestCode.equals(requestCode) && lotteryHistory != null && lotteryHistory.size() > 0) {
			PrizeInfoBean latestPrize = toPrizeInfoList(lotteryHistory).get(0);
			// No winning code yet: unless cacheReady, a refresh is scheduled in 1,800,000 ms (30
			// minutes), and skipDelay marks the wait.
			if (TextUtils.isEmpty(latestPrize.getWinCode())) {
				if (!cacheReady) {
					postDelayedRefresh(1800000);//没出期中奖期，半小时刷新一次
				}
				skipDelay = true;
			} else {
				// Equivalent to !cacheReady || skipDelay; both flags are then cleared so the next
				// missing result starts a new wait.
				if (!cacheReady || (cacheReady && skipDelay)) {
					delayedClearFlag();
				}
				skipDelay = false;
				cacheReady = false;
			}
			historyFragment.updateHistory(lotNo, lotteryHistory);
			setNoNetworkVisible(false);
		}

	}

	@Override
	public void errorCode_ERROR(String lotNo, String errorCode, String message, String payLoad) {

	}

	@Override
	public void onMarketError(ReturnBean error, String tag) {
		resultHandler.sendSingle(error, tag, "single");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Analytics sessions start here and end in onPause, so each resume is paired with a pause.
		MobclickAgent.onResume(this);
		StatisticsHelper.startSession(this);
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatisticsHelper.endSession(this);
	}

	@Override
	public void onResult(ReturnBean bean, String requestCode) {
		try {
			if (checkReturnSuccess(bean)) {
				showAlert(bean.getResult(), requestCode);
				runOnUiThread(new SevenStarRefreshTask(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Seven lists are built only when requestCode equals the lottery number; any other code stores
	 * an empty list under that code.
	 */
	private void showAlert(String result, String requestCode) {
		String missValue = JsonUtils.extractString("missValue", result);
		List<List<String>> currentCodes = new ArrayList<List<String>>();

		if ((lotNo + "").equals(requestCode)) {

			currentCodes.add(LotteryHelper.splitListString(JsonUtils.extractString("baiwan", missValue)));
			currentCodes.add(LotteryHelper.splitListString(JsonUtils.extractString("shiwan", missValue)));
			currentCodes.add(LotteryHelper.splitListString(JsonUtils.extractString("", missValue)));
			currentCodes.add(LotteryHelper.splitListString(JsonUtils.extractString("qian", missValue)));
			currentCodes.add(LotteryHelper.splitListString(JsonUtils.extractString("", missValue)));
			currentCodes.add(LotteryHelper.splitListString(JsonUtils.extractString("", missValue)));
			currentCodes.add(LotteryHelper.splitListString(JsonUtils.extractString("", missValue)));

		}
		cachedCodes.put(requestCode, currentCodes);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops service work tagged with this instance's request code and unregisters the activity
		// as a listener.
		lotteryService.stopRunFlagByThreadId(requestCode);
		lotteryService.removeListener(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1000 returning RESULT_OK switches the history list to vertical mode.
		if(resultCode == RESULT_OK && requestCode == 1000) {
			historyFragment.setVerticalListMode(true);			
		}
	}
}
