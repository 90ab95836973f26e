/*
 * Betting page built on ZixuanAndJiXuan with one play and one row of 30 balls. onCreate sets lotNo
 * and missIssue before the base setup, then refreshViews wires the top and bottom bars and
 * rebuilds the single page through initLayout. Ball taps change the selection, and getCodeCount
 * turns it into a bet count that feeds the summary, validateBet and prepareBetData. Countdown
 * updates start history loads and post messages to this class's own Handler. History and
 * miss-value results come back through errorCode_SUCCESS and onResult, which caches the misses and
 * reapplies them on the UI thread.
 */
package com.briderel.activity.lottery.qlc;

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
import com.briderel.component.lottery.SevenFunFragement;
import com.briderel.component.notice.NoticeBallFragment;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.component.pojo.BetSelections;
import com.briderel.model.BaseBean;
import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.PrizeInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;

import fendaria.qlc.QlcTypedBetCodes;

import java.util.ArrayList;
import java.util.List;

/**
 * 七乐彩：从 01-30 中至少选 7 个号码，页面流程同七星彩。
 */
public class SevenFun extends ZixuanAndJiXuan implements Handler.Callback, BetBottomLayout.BetBottomLayoutListener,
		CommonLotteryTopLayout.TopViewClickListener, CommonLotteryTopLayout.PassValuesListener {

	CommonLotteryTopLayout topLayout;
	private BetBottomLayout bottomLayout;
	@Inject
	private Context mContext;
	private View ballView;
	/**
	 * Labels from the qlc_choose_type resource, indexed by playIndex; loaded in onCreate before
	 * refreshViews, because initLayout and onCodeInfoAdded read them.
	 */
	private String[] chooseTypes;
	private SevenFunFragement betFragment;
	private NoticeBallFragment historyFragment;

	/**
	 * Holds a single entry, so any playIndex used to index it must be 0.
	 */
	String[] playNames = new String[]{"PT"};
	/**
	 * Thirty labels in rows of 8, 8, 8 and 6, matching the row sizes passed to BallRowHolder in
	 * initLayout.
	 */
	private String[][] ballNumbers = {{"01", "02", "03", "04", "05", "06", "07", "08"},
			{"09", "10", "11", "12", "13", "14", "15", "16"}, {"17", "18", "19", "20", "21", "22", "23", "24"},
			{"25", "26", "27", "28", "29", "30"}};

	/**
	 * Registered with the basket in onCreate and stored with the cached page state in initLayout.
	 */
	public AddView addView12 = new AddView(this);

	/**
	 * Built with this activity as its callback, so messages from updateLotteryCountDown run
	 * handleMessage on the looper of the thread that constructs the activity.
	 */
	private Handler handler = new Handler(this);

	@Override
	public void onCreate(Bundle state) {
		// lotNo and missIssue are assigned before super.onCreate, so they are already set when the
		// base setup runs; missIssue becomes "1003MV_ZX".
		lotNo = "1003";
		missIssue = lotNo + "MV_ZX";
		super.onCreate(state);
		try {
			setContentView(com.nibbana.classroom.R.layout.lottery_pl5_main);
			addToBasket(addView12);
			chooseTypes = getResources().getStringArray(com.briderel.R.array.qlc_choose_type);
			// Countdown and history callbacks compare their tag with this value and ignore results
			// meant for other pages.
			requestCode = hashCode() + "";
			// Runs before refreshViews, which reads playIndex when building the top bar.
			restorePlayIndex(0, playNames, null);
			refreshViews();
			subscribeMarketing();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A reused activity restores the play and rebuilds its views without going through
		// onCreate again.
		restorePlayIndex(0, playNames, null);
		refreshViews();
	}

	private void refreshViews() {
		topLayout = (CommonLotteryTopLayout) findViewById(com.nibbana.classroom.R.id.commonLotteryTopLayout);
		topLayout.setBetAddAwardState(betAwardState);
		topLayout.setBetAddAwardUrl(betAwardUrl);
		topLayout.setPuTongPlayMessage(chooseTypes);
		topLayout.initPopWindow(playIndex, playMode, parentLayout);
		topLayout.setLotNo(lotNo);
		// Preference keys are derived from lotNo, e.g. "1003isCloseFlag" and "1003isShowMiss";
		// initLayout reads the same isShowMiss key.
		topLayout.setJiXuanFlag(lotNo + "isCloseFlag");
		topLayout.setShoeMissFlag(lotNo + "isShowMiss");
		topLayout.setLotteryManager(lotteryManager);
		topLayout.setDanTuoPlayMessage(null);
		topLayout.addCommonTopViewClickListener(this);
		topLayout.addcommonLotteryTopPassValuesLisenter(this);

		bottomLayout = (BetBottomLayout) findViewById(com.nibbana.classroom.R.id.bottomLayout);
		bottomLayout.setLotNo(lotNo, playMode);
		bottomLayout.setValreDex(isValreDex);
		bottomLayout.setTiShiLayoutBg(lotNo);
		bottomLayout.addBetBottomLayoutClickListener(this);

		// With pageViews cleared, the next initLayout finds no page at key 0 and configures the
		// bet fragment again.
		pageViews.clear();
		initViews();
	}

	@Override
	public void initLayout() {
		savePlayCache();
		// isEditable is the inverse of the stored isShowMiss flag under "addInfo", with false
		// passed as the default.
		isEditable = !shellRW.getBoolean2("addInfo", lotNo + "isShowMiss", false);
		// The row sizes 8, 8, 8 and 6 add up to 30 and match the layout of ballNumbers.
		ballRows = new BallRowHolder[]{new BallRowHolder(new int[]{8, 8, 8, 6}, 7, 30, colorPair, 0, 1,
				getResources().getColor(com.briderel.R.color.lottery_ball_text_color), chooseTypes[playIndex], "", false,
				true, false, true)};
		buyLayout.removeAllViews();
		// The ball view and the history fragment are set up once per activity; later calls reuse
		// them.
		if (ballView == null) {
			inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			ballView = inflater.inflate(com.nibbana.classroom.R.layout.lottery_qlc, null);
			historyFragment = (NoticeBallFragment) fragmentManager.findFragmentById(com.nibbana.classroom.R.id.lotteryBallHistoryList);
			historyFragment.initHistoryAdapter(lotNo);
			noNetworkText = (TextView) ballView.findViewById(com.nibbana.classroom.R.id.noNetTextView);
			historyFragment.setSelectedIndex(lotNo, 0);
		}
		// The bet fragment is set up and its page cached under key 0 only when nothing is cached
		// there, as on first entry or after pageViews.clear().
		if (pageViews.get(0) == null) {
			betFragment = (SevenFunFragement) fragmentManager.findFragmentById(com.nibbana.classroom.R.id.lotteryBetFrament);
			betFragment.pullView.setLotno(lotNo);
			betFragment.showBetPage(1, ballRows, true, mContext, randomSelector, ballNumbers, 0, isValreDex, playName);
			// When the history list has a pull-out view, it is linked to the bet fragment's pull
			// view for scroll callbacks.
			if (historyFragment.getPullOutView() != null) {
				historyFragment.getPullOutView().setOnScrollCallback(betFragment.getPullView());
			}
			betFragment.resetScrollPosition(lotNo);
			pageViews.put(0, new ZixuanViewState(ballView, ballRows, addView12, codeList));
		}
		// The steps from here run on every call, whether or not the page was just built.
		addFragmentView(playCode, 0, betFragment);
		playKey = missIssue;
		restoreCachedCodes();
		updateBetSummary();
	}

	@Override
	public void selectBall(int index) {
		// Only row 0 exists, so every tap goes to it, along with that row's columns.
		ballRows[0].controller.toggleWithLimit(ballRows[0].columns, index);
	}

	@Override
	public int getCodeCount() {
		// The cast applies to the combination result alone, before it is multiplied by lotMulti.
		// validateBet treats a zero result with some balls selected as too few balls.
		return (int) publicMethod.combination(7, ballRows[0].controller.getSelectedCount()) * lotMulti;
	}

	@Override
	public String formatBallRows(BallRowHolder[] rows, int multiple) {
		// Both arguments are ignored. updateBetSummary parses this text back into an int.
		return getCodeCount() + "";
	}

	@Override
	public String validateBet() {
		// The count is computed first but checked only after the empty-selection case, so picking
		// no balls returns "random" rather than the prompt.
		int count = getCodeCount();
		if (ballRows[0].controller.getSelectedCount() == 0) {
			return "random";
		} else if (count == 0) {
			return "请至少选择7个号码，再进行投注！";
		} else if (count > maxSingleAmount) {
			return "false";
		}
		return "true";
	}

	@Override
	protected void onCodeInfoAdded(AddView.CodeInfo codeInfo) {
		// Each added bet is tagged with the lottery number, play name, play label and a bet type
		// chosen from playIndex and playName.
		codeInfo.setLotoNo(lotNo);
		codeInfo.setState(playName);
		codeInfo.setPlayMethod(chooseTypes[playIndex]);
		codeInfo.setTouZhuType(QlcTypedBetCodes.pickOption(playIndex, playName));
	}

	@Override
	public String getTouZhuCode() {
		return QlcTypedBetCodes.buildFendaRia(ballRows, playName, lotNo);
	}

	@Override
	public String formatSelections(BetSelections selections) {
		return null;
	}

	@Override
	public void prepareBetData() {
		betPojo.setSellway("0");
		betPojo.setLotno(lotNo);
		betPojo.setBet_code(getTouZhuCode());
		// Amount is the bet count times 200, e.g. 3 bets give "600", while updateBetSummary shows
		// the count times 2.
		betPojo.setAmount((getCodeCount() * 200) + "");
		betPojo.setBatchcode(batchCode);
	}

	@Override
	public void updateBetSummary() {
		String zhuShu = formatBallRows(ballRows, lotMulti);
		bottomLayout.setZhuShu(zhuShu, playMode, ballRows[0].controller.getSelectedCount() == 0);
		// The text from formatBallRows is parsed back, so a count of "4" shows an amount of "8".
		bottomLayout.setAmount(Integer.valueOf(zhuShu) * 2 + "", isValreDex);
		bottomLayout.closePopupWindow();
	}

	@Override
	public void refreshDisplay(int height) {
		// Returns early until initLayout has created the bet fragment and its pull view.
		if (betFragment == null || betFragment.pullView == null) {
			return;
		}
		// A non-zero height is stored in toastCount. A zero height reuses the stored value, or,
		// when none is stored, uses the pull view height minus the layout height minus ballWidth,
		// e.g. 900 - 300 - 60 = 540.
		if (height != 0) {
			toastCount = height;
		} else {
			height = toastCount != 0 ? toastCount : betFragment.pullView.getHeight() - betFragment.getLayoutHeight() - ballWidth;
		}
		betFragment.setAdapterHeight(height);
	}

	@Override
	public void updateLotteryCountDown(CurrentBatchCodeBean bean, int countdown, String requestCode) {
		// Only acts on updates tagged with this page's requestCode that carry a bean.
		if (this.requestCode.equals(requestCode) && bean != null) {
			batchCode = bean.getBatchCode();
			endBetTime = bean.getEndBetTimeFormat();
			countdownSeconds = countdown;
			dismissExpiredDialog();
			// When cacheReady is set and the countdown reads exactly 450, the flag is cleared so
			// the history load below runs again.
			if (cacheReady && countdownSeconds == 450) {
				isLoadingMarket = false;
			}
			// isLoadingMarket stays true once a load starts, so history is requested only once
			// until one of the resets here clears the flag.
			if (!isLoadingMarket) {
				isLoadingMarket = true;
				lotteryService.loadLotteryHistory(lotNo, batchCode, this.requestCode, "1", betTypeStr, missIssue);
			}
			// A countdown of -1 maps to message 1, 0 to message 2, and any other value to 3.
			// Reaching 0 also clears isLoadingMarket, so the next update reloads history.
			Message msg = handler.obtainMessage();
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
	}

	/**
	 * 倒计时消息：1 取期号失败，2 本期截止，3 倒计时中
	 */
	@Override
	public boolean handleMessage(Message msg) {
		topLayout.setLotteryTime(publicMethod.buildDeadlineTextSimple(msg.what, batchCode, countdownSeconds));
		// When the period has closed, a short refresh is scheduled and the ball selections are
		// cleared.
		if (msg.what == 2) {
			scheduleRefreshShort();
			clearBallsState(ballRows, selectedColor);
		}
		// Every message dismisses the loading dialog and is reported as handled.
		CommonUtil.dismissLoading(loadingDialog);
		return true;
	}

	@Override
	public void errorCode_SUCCESS(BaseBean bean, String requestCode) {
		// Only the response tagged lotNo + "market", e.g. "1003market", fills the bottom bar's
		// message text; all other tags are ignored.
		if ((lotNo + "market").equals(requestCode)) {
			msgList = publicMethod.parseMsgList(bean);
			bottomLayout.setPublicMethod(publicMethod);
			bottomLayout.setMutilTextLayout(msgList);
		}
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> lotteryHistory, String requestCode) {
		// Requires this page's requestCode and a non-empty list, and treats the first entry as the
		// latest draw.
		if (this.requestCode.equals(requestCode) && lotteryHistory != null && lotteryHistory.size() > 0) {
			PrizeInfoBean latestPrize = toPrizeInfoList(lotteryHistory).get(0);
			// An empty win code means the latest draw has no result yet. A delayed refresh of
			// 1800000 is posted only while cacheReady is false, and skipDelay is set for the next
			// response.
			if (TextUtils.isEmpty(latestPrize.getWinCode())) {
				if (!cacheReady) {
					postDelayedRefresh(1800000);
				}
				skipDelay = true;
			} else {
				// Once a win code is present, delayedClearFlag runs if cacheReady is false or the
				// previous response had no result, and then both flags are reset.
				if (!cacheReady || skipDelay) {
					delayedClearFlag();
				}
				skipDelay = false;
				cacheReady = false;
			}
			// The history is shown and the no-network view hidden in both branches.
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

	/**
	 * 遗漏值回来后缓存到当前玩法下，再回填到球上
	 */
	@Override
	public void onResult(ReturnBean bean, String requestCode) {
		// Reads the "miss" string inside "missValue" and splits it into one list. The list is
		// cached under the request code as a single-row list, matching the one ball row.
		if (checkReturnSuccess(bean)) {
			List<List<String>> missCodes = new ArrayList<List<String>>();
			missCodes.add(LotteryHelper.splitListString(JsonUtils.extractString("miss",
					JsonUtils.extractString("missValue", bean.getResult()))));
			cachedCodes.put(requestCode, missCodes);
			// runOnUiThread runs the restore at once on the UI thread, or posts it there
			// otherwise, because restoring touches views.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					restoreCachedCodes();
				}
			});
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Uses the same requestCode and listener as the page's earlier requests, and runs after
		// the base teardown.
		lotteryService.stopRunFlagByThreadId(requestCode);
		lotteryService.removeListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1000 with RESULT_OK switches the history list to vertical mode; super
		// is not called.
		if (resultCode == RESULT_OK && requestCode == 1000) {
			historyFragment.setVerticalListMode(true);
		}
	}

	@Override
	public void onClearClick() {
		clearBallSelection();
	}

	@Override
	public void onBetClick() {
		onConfirmClick();
	}

	@Override
	public void onBackClicked() {
		onExitRequest();
	}

	@Override
	public void onPtItemSelected(int index, String label) {
		// index must be 0 because playNames has one entry. The play is saved, then pageViews is
		// cleared so initViews rebuilds the page from scratch.
		playIndex = index;
		playName = playNames[index];
		savePlayCache();
		pageViews.clear();
		initViews();
	}

	@Override
	public void onDtItemSelected(int index, String label) {
	}

	@Override
	public void onPassValuesReady() {
		topLayout.setHistoryPassValuesBean(getHistoryPassValues());
	}
}
