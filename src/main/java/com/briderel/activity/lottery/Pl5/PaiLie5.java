/*
 * Activity for the PaiLie5 direct-selection play "ZX": five ball rows, one per digit position,
 * each showing digits 0–9 in lines of 6 and 4. The bet count is the product of the selections in
 * the five rows times lotMulti. That one count feeds validation, the bottom-bar summary (2 per
 * bet) and the bet payload (200 per bet). Countdown ticks from BetService reach
 * updateLotteryCountDown, which stores the issue state, may request history and posts a message to
 * PaiLie5TimeHandler. History and miss-value responses come back through errorCode_SUCCESS and
 * onResult, tagged with requestCode.
 */
package com.briderel.activity.lottery.Pl5;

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
import com.briderel.component.lottery.Pailie5Fragment;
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
import fendaria.pl5.Pl5BetCodes;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PaiLie5 extends ZixuanAndJiXuan {

    @Inject
    private Context mContext;
    @Inject
    private BetService lotteryService;
    private Pailie5Fragment betFragment;
    private View lotteryView;
    private BetBottomLayout bottomLayout;
    private NoticeBallFragment historyFragment;
    private String[] chooseType, methodPrize;
    /**
     * A single-slot array, refilled by updateBetSummary and handed to the bottom layout as bonus
     * text.
     */
    private String[] threePrizeInfo = new String[1];
    CommonLotteryTopLayout topLayout;
    public AddView addView3 = new AddView(this);
    /**
     * Play names indexed by playIndex; "ZX" is the only play that the counting, validation and
     * row-building code handles.
     */
    String[] lotteryNumbers = {"ZX"};
    /**
     * Digit labels split into lines of 6 and 4, matching areaColumns in initBallViews.
     */
    private String[][] numText = {{"0", "1", "2", "3", "4", "5"}, {"6", "7", "8", "9"}};

    /**
     * Built as the activity is constructed, so the default Handler constructor binds it to that
     * thread's looper; countdown updates are posted here so that view changes happen there.
     */
    private Handler mHandler = new PaiLie5TimeHandler(this);

    /**
     * missIssue mirrors lotNo and is later copied into playKey by initBallViews.
     */
    protected void initLotNo() {
        lotNo = "2003";
        missIssue = lotNo + "";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so lotNo and missIssue are already assigned while the base
        // class initializes.
        initLotNo();
        super.onCreate(savedInstanceState);
        try {
            setContentView(com.nibbana.classroom.R.layout.lottery_pl5_main);
            addToBasket(addView3);
            // Must come before onPageStart, which passes chooseType to the top layout.
            loadBetAwardInfo();
            // Unique per instance; the service callbacks below ignore responses whose id differs,
            // and onDestroy stops the service thread by this id.
            requestCode = "Pailie5" + this.hashCode();
            restorePlayIndex(0, lotteryNumbers, null);

            onPageStart();
            onPageEnd();
            marketKey();

            subscribeMarketing();

        } catch (Exception e) {
            // Any setup failure is only printed, so the screen may be left partly wired.
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {

            // Reruns layout wiring and page rebuilding, but keeps the existing requestCode and
            // does not reload the resource arrays or resubscribe.
            restorePlayIndex(0, lotteryNumbers, null);
            onPageStart();
            onPageEnd();
            marketKey();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadBetAwardInfo() {
        chooseType = getResources().getStringArray(com.briderel.R.array.pl5_choose_type);
        methodPrize = getResources().getStringArray(com.briderel.R.array.pl5_play_method_prize);
    }

    /**
     * Clearing pageViews makes showBallView find no state for the page and rebuild the bet
     * fragment during initViews.
     */
    final void marketKey() {
        pageViews.clear();
        initViews();
    }

    private void onPageStart() {
        topLayout = (CommonLotteryTopLayout) findViewById(com.nibbana.classroom.R.id.commonLotteryTopLayout);
        topLayout.setBetAddAwardState(betAwardState);
        topLayout.setBetAddAwardUrl(betAwardUrl);
        topLayout.setPuTongPlayMessage(chooseType);
        topLayout.initPopWindow(playIndex, playMode, parentLayout);
        topLayout.setLotNo(lotNo);
        topLayout.setJiXuanFlag(lotNo + "isCloseFlag");
        topLayout.setShoeMissFlag(lotNo + "isShowMiss");
        topLayout.setLotteryManager(lotteryManager);
        topLayout.setDanTuoPlayMessage(null);
        topLayout.addCommonTopViewClickListener(new TopLayoutListener(this));
        topLayout.addcommonLotteryTopPassValuesLisenter(new TopLayoutHistoryListener(this));
    }

    private void onPageEnd() {
        bottomLayout = (BetBottomLayout) findViewById(com.nibbana.classroom.R.id.bottomLayout);
        bottomLayout.setLotNo(lotNo, playMode);
        bottomLayout.setValreDex(isValreDex);
        bottomLayout.setTiShiLayoutBg(lotNo);
        bottomLayout.addBetBottomLayoutClickListener(new BetBottomListener(this));
    }

    /**
     * totalCount is ignored. The stake is recomputed as getCodeCount() * 2 against a fixed award
     * of 100000: for example 3 bets at multiplier 1 give stake 6 and profit 99994.
     */
    private String buildBonusText(int totalCount) {
        int betAmount = getCodeCount() * 2;
        return formatBonusText(100000, betAmount, 100000 - betAmount);
    }

    private String formatBonusText(int baseAward, int betAmount, int profit) {
        // A negative profit is printed as its magnitude; otherwise both branches give the same
        // text.
        return profit < 0 ? "若中奖：奖金" + baseAward + "" + (-profit) + "" : "若中奖：奖金" + baseAward + "" + profit + "";
    }

    @Override
    public String formatBallRows(BallRowHolder[] rows, int multiplier) {
        return "" + getCodeCount();
    }

    @Override
    public String validateBet() {
        String betStatus = "";
        try {
            int amountCount = getCodeCount();
            if ("ZX".equals(playName)) {
                int wanCount = ballRows[0].controller.getSelectedCount();
                int qianCount = ballRows[1].controller.getSelectedCount();
                int baiCount = ballRows[2].controller.getSelectedCount();
                int shiCount = ballRows[3].controller.getSelectedCount();
                int geCount = ballRows[4].controller.getSelectedCount();

                if (wanCount == 0 && qianCount == 0
                        && baiCount == 0 && shiCount == 0
                        && geCount == 0) {
                    betStatus = "random";
                } else {
                    // amountCount already includes lotMulti, so the maxSingleAmount check applies
                    // to the multiplied count.
                    if (amountCount == 0) {
                        betStatus = "请在万位、千位、百位、十位和个位至少选择一个球，再进行投注！";
                    } else if (amountCount > maxSingleAmount) {
                        betStatus = "false";
                    } else {
                        betStatus = "true";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return betStatus;
    }

    @Override
    protected void onCodeInfoAdded(AddView.CodeInfo info) {
        info.setLotoNo(lotNo);
        info.setState(playName);
        // 玩法名称
        info.setPlayMethod(chooseType[playIndex]);
        // 投注类型
        info.setTouZhuType(playName);
    }

    @Override
    public int getCodeCount() {

        int betAmount = 0;
        if ("ZX".equals(playName)) {
            // Every row needs at least one ball. For example, 2,1,3,1,1 selections with lotMulti 2
            // give 2*1*3*1*1*2 = 12.
            betAmount = ballRows[0].controller.getSelectedCount() * ballRows[1].controller.getSelectedCount() * ballRows[2].controller.getSelectedCount()
                    * ballRows[3].controller.getSelectedCount() * ballRows[4].controller.getSelectedCount() * lotMulti;
        } else {
            betAmount = 0;
        }
        return betAmount;
    }

    @Override
    public String getTouZhuCode() {
        return Pl5BetCodes.buildFendaRia(ballRows, playName, lotNo);
    }

    @Override
    public String formatSelections(BetSelections selections) {
        return null;
    }

    @Override
    public void prepareBetData() {
        // 总注数
        int amountCount = getCodeCount();

        betPojo.setSellway("0");
        // 彩种编号
        betPojo.setLotno(lotNo);
        // 投注号码
        betPojo.setBet_code(getTouZhuCode());
        // 投注金额
        betPojo.setAmount(amountCount * 200 + "");
        // 奖期
        betPojo.setBatchcode(batchCode);
    }

    @Override
    public void initLayout() {
        savePlayCache();
        initBallViews(0);
        updateBetSummary();
    }

    private void initBallViews(int times) {
        // 号码区两行分别显示的球数
        int[] areaColumns = {6, 4};
        // 默认判断遗漏是否隐藏
        isEditable = !shellRW.getBoolean("addInfo", lotNo + "isShowMiss", false);
        if ("ZX".equals(playName)) {
            ballRows = new BallRowHolder[5];
            // Only the first row carries the prize text for the current play; the other four pass
            // empty labels.
            ballRows[0] = new BallRowHolder(areaColumns, 1, 10, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), methodPrize[playIndex], "", false, true, false, true);
            ballRows[1] = new BallRowHolder(areaColumns, 1, 10, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), "", "", false, true, false, true);
            ballRows[2] = new BallRowHolder(areaColumns, 1, 10, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), "", "", false, true, false, true);
            ballRows[3] = new BallRowHolder(areaColumns, 1, 10, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), "", "", false, true, false, true);
            ballRows[4] = new BallRowHolder(areaColumns, 1, 10, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), "", "", false, true, false, true);
            showBallView(ballRows, times, true, lotMulti);
            // 更新显示遗漏
            missIssue = lotNo + "";
            playKey = missIssue;
        }
        // Runs for any playName, even when no rows were built above.
        restoreCachedCodes();

    }

    private void showBallView(BallRowHolder[] ballOfAllItem, int times, boolean isMult, int mulTimes) {

        // The shared view is inflated and the history fragment set up only once. The bet fragment
        // is configured only when pageViews has no state for this page index, and its view is
        // added again on every call.
        ballRows = ballOfAllItem;
        // Clears the buy area before addFragmentView so that only one copy of the page is shown.
        buyLayout.removeAllViews();
        if (lotteryView == null) {
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            lotteryView = inflater.inflate(com.nibbana.classroom.R.layout.lottery_pl5, null);
            historyFragment = (NoticeBallFragment) fragmentManager.findFragmentById(com.nibbana.classroom.R.id.lotteryBallHistoryList);
            historyFragment.initHistoryAdapter(lotNo);
            noNetworkText = (TextView) lotteryView.findViewById(com.nibbana.classroom.R.id.noNetTextView);
            historyFragment.setSelectedIndex(lotNo, 0);
        }

        if (pageViews.get(times) == null) {
            betFragment = (Pailie5Fragment) fragmentManager.findFragmentById(com.nibbana.classroom.R.id.lotteryBetFrament);
            betFragment.pullView.setLotno("2003");
            betFragment.setupPlayView(ballRows, isMult, mContext, randomSelector, numText, playIndex, isValreDex, playName);
            if (historyFragment.getPullOutView() != null) {
                // Links the history pull-out view's scrolling to the bet fragment's pull view, but
                // only when the history view exists.
                historyFragment.getPullOutView().setOnScrollCallback(betFragment.getPullView());
            }

            betFragment.resetScrollPosition(lotNo);
            pageViews.put(times, new ZixuanViewState(lotteryView, ballOfAllItem, addView3, codeList));
        }
        addFragmentView(playCode, times, betFragment);
    }

    @Override
    public void selectBall(int amount) {
        for (int i = 0; i < ballRows.length; i++) {
            int m = amount - ballRows[i].ballCount;
            if (m < 0) {
                ballRows[i].controller.toggleWithLimit(ballRows[i].columns, amount);
                break;
            } else {
                amount = m;
            }
        }
    }

    @Override
    public void refreshDisplay(int height) {
        try {
            if (betFragment != null && betFragment.pullView != null) {
                if (height != 0) {
                    toastCount = height;
                }
                if (height == 0) {
                    if (toastCount != 0) {
                        height = toastCount;
                    } else {
                        height = betFragment.pullView.getHeight() - betFragment.getLayoutHeight() - ballWidth;
                    }
                }
                betFragment.setAdapterHeight(height);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateLotteryCountDown(CurrentBatchCodeBean obj, int totalSeconds, String id) {
        try {
            // Only ticks tagged with this screen's requestCode and carrying data are handled.
            if (requestCode.equals(id) && obj != null) {
                batchCode = obj.getBatchCode();
                endBetTime = obj.getEndBetTimeFormat();
                try {
                    // If the forward end time does not parse, playMultiple keeps its previous
                    // value.
                    playMultiple = Integer.valueOf(obj.getForwardEndTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                countdownSeconds = totalSeconds;

                dismissExpiredDialog();
                // At exactly 450 seconds left, with cacheReady set, the lock is lifted so one more
                // history request can go out.
                if (cacheReady && countdownSeconds == 450) {
                    // 结束封锁更新遗漏
                    isLoadingMarket = false;
                }
                // 调用市场
                if (!isLoadingMarket) {
                    isLoadingMarket = true;
                    lotteryService.loadLotteryHistory(lotNo, batchCode, requestCode, "0",
                            betTypeStr, lotNo + "");
                }
                Message msg = mHandler.obtainMessage();
                // -1 seconds maps to code 1, 0 to code 2 (which also releases the lock), and any
                // other value to 3. PaiLie5TimeHandler reads these codes.
                if (countdownSeconds == -1) {
                    msg.what = 1;
                } else if (countdownSeconds == 0) {
                    msg.what = 2;
                    isLoadingMarket = false; // 结束封锁
                } else {
                    msg.what = 3;
                }

                // The message was obtained from mHandler, so it is delivered there and handled on
                // that handler's looper.
                msg.sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(BaseBean obj, String id) {
        try{
            // Market text responses arrive tagged lotNo + "market", not requestCode.
            if ((lotNo + "market").equals(id)) {
                msgList = publicMethod.getMarketMessages(obj);
                bottomLayout.setPublicMethod(publicMethod);
                bottomLayout.setMutilTextLayout(msgList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> obj, String id) {
        // If the newest entry has no win code yet, a refresh is posted after 1800000 ms (30
        // minutes) when cacheReady is unset, and skipDelay forces the next update. Once a win code
        // appears, delayedClearFlag runs if cacheReady is unset or skipDelay is set, and both
        // flags reset. Either way the history is shown and the no-network text hidden.
        if (requestCode.equals(id) && obj != null && obj.size() > 0) {
            if (TextUtils.isEmpty(toPrizeInfoList(obj).get(0).getWinCode())) {
                if (!cacheReady) {
                    postDelayedRefresh(1800000);
                }
                // 强制刷新数据
                skipDelay = true;
            } else {
                // 判断强制刷新数据
                if (!cacheReady || (cacheReady && skipDelay)) {
                    delayedClearFlag();
                }
                // 状态重置
                skipDelay = false;
                cacheReady = false;
            }
            historyFragment.updateHistory(lotNo, obj);
            setNoNetworkVisible(false);
        }
    }

    @Override
    public void updateBetSummary() {
        String amountTemp = formatBallRows(ballRows, lotMulti);

        // One or more bets show the bonus text. With none, market messages are restored only when
        // they are loaded and isReady is set; clearing isReady stops repeated resets.
        if(Integer.valueOf(amountTemp) >= 1) {
            isReady = true;
            bottomLayout.mutil_text_layout.clearAnimation();
            threePrizeInfo[0] = buildBonusText(Integer.valueOf(amountTemp));
            bottomLayout.setPublicMethod(publicMethod);
            bottomLayout.setBonusTextLayout(threePrizeInfo);
        } else if (msgList != null && isReady) {
            isReady = false;
            bottomLayout.setPublicMethod(publicMethod);
            bottomLayout.setMutilTextLayout(msgList);
        }

        // These run on every call: the count, the amount at 2 per bet, and closing any open popup.
        bottomLayout.setZhuShu(amountTemp + "", this.playMode, checkBetAmount());
        bottomLayout.setAmount(Integer.valueOf(amountTemp) * 2 + "", this.isValreDex);
        bottomLayout.closePopupWindow();
    }

    private boolean checkBetAmount() {
        // True when no ball is selected in any of the five rows; plays other than ZX always give
        // true.
        int result = 0;
        if("ZX".equals(playName)){
            result = ballRows[0].controller.getSelectedCount() + ballRows[1].controller.getSelectedCount()
                    + ballRows[2].controller.getSelectedCount() + ballRows[3].controller.getSelectedCount()
                    + ballRows[4].controller.getSelectedCount();
        }
        return (result == 0);
    }

    @Override
    public void errorCode_ERROR(String errorCode, String errorMessage, String id, String tag) {

    }

    @Override
    public void onMarketError(ReturnBean returnBean, String requestCode) {
        // Market failures are forwarded to resultHandler with the "single" tag.
        resultHandler.sendSingle(returnBean, requestCode, "single");
    }

    @Override
    protected void onResume() {
        super.onResume();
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
    public void onResult(ReturnBean returnBean, String requestCode) {
        try {
            // On success the miss values are cached first, then restoreCachedCodes is queued on
            // the UI thread to apply them.
            if (checkReturnSuccess(returnBean)) {
                showAlert(returnBean.getResult(), requestCode);
                runOnUiThread(new PaiLie5RefreshTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 解析遗漏数据并按请求缓存
    private void showAlert(String result, String requestCode) {
        String miss = JsonUtils.extractString("missValue", result);
        List<List<String>> listList = new ArrayList<List<String>>();
        // Only the lottery's own request id fills the list, with one entry per ball row in row
        // order.
        if ((lotNo + "").equals(requestCode)) {
            listList.add(LotteryHelper.splitListString(JsonUtils.extractString("", miss)));
            listList.add(LotteryHelper.splitListString(JsonUtils.extractString("qian", miss)));
            listList.add(LotteryHelper.splitListString(JsonUtils.extractString("", miss)));
            listList.add(LotteryHelper.splitListString(JsonUtils.extractString("", miss)));
            listList.add(LotteryHelper.splitListString(JsonUtils.extractString("", miss)));
        }
        // Written even when empty, so it replaces any earlier entry for this id.
        cachedCodes.put(requestCode, listList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the service's countdown thread for this instance's id and unregisters, so no
        // callbacks arrive after destruction.
        lotteryService.stopRunFlagByThreadId(requestCode);
        lotteryService.removeListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Only request 1000 returning RESULT_OK switches history to vertical list mode.
            if (requestCode == 1000) {
                historyFragment.setVerticalListMode(true);
            }
        }
    }

}
