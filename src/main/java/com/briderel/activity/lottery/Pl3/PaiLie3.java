/*
 * Activity for betting on a three-digit lottery with several play types, each named by a code in
 * typeCodes and chosen by playIndex. createBallGroups builds the ball rows for the current play
 * and showBallGroups shows them. Selection changes go through updateBetSummary, which counts bets
 * with getCodeCount and refreshes the bottom bar. validateBet, getTouZhuCode and prepareBetData
 * turn the same rows into a checked bet and its request data. Countdown and history callbacks are
 * accepted only when they carry this instance's requestCode; they update the draw issue, the
 * history list and the cached miss values.
 */
package com.briderel.activity.lottery.Pl3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.briderel.activity.buy.high.ZixuanAndJiXuan;
import com.briderel.activity.buy.zixuan.AddView;
import com.briderel.activity.buy.zixuan.ZixuanViewState;
import com.briderel.component.BetBottomLayout;
import com.briderel.component.CommonLotteryTopLayout;
import com.briderel.component.lottery.Pailie3Fragement;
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
import fendaria.pl3.Pl3BetCodes;

import java.util.ArrayList;
import java.util.List;

/**
 * 体彩排列3投注
 */
public class PaiLie3 extends ZixuanAndJiXuan {

    /**
     * 通用顶部布局
     */
    CommonLotteryTopLayout topLayout;

    /**
     * 通用底部布局
     */
    private BetBottomLayout bottomLayout;

    /**
     * 选号Fragment
     */
    private Pailie3Fragement betFragment;

    /**
     * 开奖号码走势Fragment
     */
    private NoticeBallFragment historyFragment;

    /**
     * 中奖提示文字
     */
    private String[] bonusTexts = new String[1];

    /**
     * Inflated once by showBallGroups and reused on every later call, including after play-type
     * changes; the same null check guards the one-time history fragment setup.
     */
    private View ballLayoutView;

    /**
     * 各玩法类型编码
     */
    String[] typeCodes = new String[]{"ZX_3", "ZU_3D", "ZU_3F", "ZU_6", "ZX_3H"};

    /**
     * 玩法名称数组
     */
    private String[] playTypeNames;

    /**
     * 各玩法奖金信息数组
     */
    private String[] playMethodPrizes;

    /**
     * Basket of added bets; registered with the base class in onCreate and stored in each
     * ZixuanViewState page built by showBallGroups.
     */
    public AddView addView2 = new AddView(this);

    @Inject
    private BetService lotteryService;

    @Inject
    private Context mContext;

    /**
     * 选球区号码分行
     */
    private String[][] ballNumberRows = {{"0", "1", "2", "3", "4", "5"}, {"6", "7", "8", "9"}};

    /**
     * Receives the message built in updateLotteryCountDown, whose what value is 1, 2 or 3
     * depending on the countdown.
     */
    private Handler countDownHandler = new LotteryTimeHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // lotNo and missIssue are set before super.onCreate, so they already hold this lottery's
        // number while the base activity initializes.
        initColors();
        super.onCreate(savedInstanceState);
        try {
            setContentView(com.nibbana.classroom.R.layout.lottery_pl3_main);
            addToBasket(addView2);
            loadBetAwardInfo();
            // Unique per instance via hashCode; the countdown and history callbacks discard
            // responses tagged with any other code.
            requestCode = "Pailie3" + this.hashCode();
            // The saved play selection (default index 0) is restored before the views are bound,
            // since onPageStart hands playIndex to the top bar's popup.
            restorePlayIndex(0, typeCodes, null);
            bindViews();
            subscribeMarketing();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // A new intent reuses this instance, so the play index is restored again and the top
            // bar, bottom bar and ball area are rebound.
            restorePlayIndex(0, typeCodes, null);
            bindViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取玩法名称和玩法奖金信息
     */
    private void loadBetAwardInfo() {
        // Both arrays are read with playIndex, as are typeCodes and the normal_bonus resource used
        // in getBonusText.
        playTypeNames = getResources().getStringArray(com.briderel.R.array.pl3_choose_type);
        playMethodPrizes = getResources().getStringArray(com.briderel.R.array.pl3_play_method_prize);
    }

    /**
     * 初始化彩种编号
     */
    protected void initColors() {
        lotNo = "2002";
        missIssue = lotNo + "";
    }

    private void bindViews() {
        // parentLayout must be found first because onPageStart passes it to the top bar's popup;
        // marketKey then builds the ball area.
        parentLayout = (FrameLayout) findViewById(com.nibbana.classroom.R.id.parentLayout);
        onPageStart();
        onPageEnd();
        marketKey();
    }

    /**
     * 清空已缓存的页面并重新初始化
     */
    final void marketKey() {
        // Clearing the cached pages makes showBallGroups configure the bet fragment again for the
        // new play instead of reusing the previous page.
        pageViews.clear();
        initViews();
    }

    /**
     * 顶部布局
     */
    private void onPageStart() {
        topLayout = (CommonLotteryTopLayout) findViewById(com.nibbana.classroom.R.id.commonLotteryTopLayout);

        topLayout.setBetAddAwardState(betAwardState);

        topLayout.setBetAddAwardUrl(betAwardUrl);

        topLayout.setPuTongPlayMessage(playTypeNames);

        topLayout.initPopWindow(playIndex, playMode, parentLayout);

        topLayout.setLotNo(lotNo);

        // Preference keys built from lotNo; createBallGroups reads the same lotNo + "isShowMiss"
        // key from the addInfo store.
        topLayout.setJiXuanFlag(lotNo + "isCloseFlag");

        topLayout.setShoeMissFlag(lotNo + "isShowMiss");

        topLayout.setLotteryManager(lotteryManager);

        topLayout.setDanTuoPlayMessage(null);

        topLayout.addCommonTopViewClickListener(new CommonTopListener(this));

        topLayout.addcommonLotteryTopPassValuesLisenter(new HistoryListener(this));
    }

    /**
     * 底部布局
     */
    private void onPageEnd() {
        bottomLayout = (BetBottomLayout) findViewById(com.nibbana.classroom.R.id.bottomLayout);
        bottomLayout.setLotNo(lotNo, playMode);
        bottomLayout.setValreDex(isValreDex);
        bottomLayout.setTiShiLayoutBg(lotNo);
        bottomLayout.addBetBottomLayoutClickListener(new BetBottomListener(this));
    }

    @Override
    public void updateBetSummary() {
        try {
            // 获取注数信息
            String zhushu = formatBallRows(ballRows, lotMulti);
            // With at least one bet the bar shows the bonus hint. With none it switches to the
            // market messages only once, because isReady is cleared and set again only when bets
            // appear or the selection is cleared.
            if (Integer.valueOf(zhushu) >= 1) {
                isReady = true;
                bottomLayout.mutil_text_layout.clearAnimation();
                bonusTexts[0] = getBonusText(Integer.valueOf(zhushu));
                bottomLayout.setPublicMethod(publicMethod);
                bottomLayout.setBonusTextLayout(bonusTexts);
            } else {
                if (msgList != null && isReady) {
                    isReady = false;
                    bottomLayout.setPublicMethod(publicMethod);
                    bottomLayout.setMutilTextLayout(msgList);
                }
            }
            // 设置投注注数的显示
            bottomLayout.setZhuShu(zhushu + "", this.playMode, checkBetAmount());
            // 设置总共花费的显示
            bottomLayout.setAmount(Integer.valueOf(zhushu) * 2 + "", isValreDex);
            bottomLayout.closePopupWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断当前玩法是否没有选择任何号码
     */
    private boolean checkBetAmount() {
        // True when the rows used by the current play hold no selection: three rows for ZX_3, two
        // for ZU_3D, only the first row otherwise. An unrecognized play code also counts as empty.
        int selectedNums = 0;
        if ("ZX_3".equals(playName)) {
            selectedNums = ballRows[0].controller.getSelectedCount()
                    + ballRows[1].controller.getSelectedCount()
                    + ballRows[2].controller.getSelectedCount();
        } else if ("ZU_3D".equals(playName)) {
            selectedNums = ballRows[0].controller.getSelectedCount()
                    + ballRows[1].controller.getSelectedCount();
        } else if ("ZU_3F".equals(playName)) {
            selectedNums = ballRows[0].controller.getSelectedCount();
        } else if ("ZU_6".equals(playName)) {
            selectedNums = ballRows[0].controller.getSelectedCount();
        } else if ("ZX_3H".equals(playName)) {
            selectedNums = ballRows[0].controller.getSelectedCount();
        } else if ("ZU_3H".equals(playName)) {
            selectedNums = ballRows[0].controller.getSelectedCount();
        } else if ("ZU_6H".equals(playName)) {
            selectedNums = ballRows[0].controller.getSelectedCount();
        }
        if (selectedNums == 0) {
            return true;
        }
        return false;
    }

    /**
     * 中奖提示文字
     */
    private String getBonusText(int zhushu) {
        // The base prize is the normal_bonus entry at playIndex and the cost is getCodeCount times
        // two. For example, base 100 with 3 bets gives cost 6 and profit 94.
        int baseMoney = Integer.valueOf((getResources().getStringArray(com.briderel.R.array.normal_bonus))[playIndex]);
        int allMoney = getCodeCount() * 2;
        return formatBonusText(baseMoney, allMoney, (baseMoney - allMoney));

    }

    private String formatBonusText(int baseMoney, int allMoney, int profit) {
        String bonusText = "";
        if (profit < 0) {
            bonusText = "若中奖：奖金" + baseMoney + "" + (-profit) + "";
        } else {
            bonusText = "若中奖：奖金" + baseMoney + "" + (profit) + "";
        }
        return bonusText;
    }

    @Override
    public int getCodeCount() {
        int resultNum = 0;
        try {
            if ("ZX_3".equals(playName)) {
                // Product of the three rows' selected counts times lotMulti. For example, 2, 3 and
                // 1 balls at multiple 1 give 6 bets; any empty row gives 0.
                resultNum = ballRows[0].controller.getSelectedCount() * ballRows[1].controller.getSelectedCount()
                        * ballRows[2].controller.getSelectedCount() * (lotMulti);
            } else if ("ZU_3D".equals(playName)) {
                // Exactly one ball in each of the two rows makes one bet; any other combination
                // gives 0.
                if (ballRows[0].controller.getSelectedCount() == 1
                        && ballRows[1].controller.getSelectedCount() == 1) {
                    resultNum = 1;
                } else {
                    resultNum = 0;
                }
            } else if ("ZU_3F".equals(playName)) {
                // ZU_3F doubles publicMethod.permutationCount(2, n) and ZU_6 uses
                // permutationCount(3, n) for the n balls in the single row; both are scaled by
                // lotMulti.
                int m = (int) publicMethod.permutationCount(2, ballRows[0].controller.getSelectedCount());
                m = m * 2;
                resultNum = m * (lotMulti);
            } else if ("ZU_6".equals(playName)) {
                int m = (int) publicMethod.permutationCount(3, ballRows[0].controller.getSelectedCount());
                resultNum = m * (lotMulti);
            } else if ("ZX_3H".equals(playName)) {
                // Sum plays add, for each selected number, how many digit triples of that play's
                // kind reach it; lotMulti is not applied here. For example, sums 0 and 1 under
                // ZX_3H give 1 + 3 = 4.
                int[] list = ballRows[0].controller.getSelectedNumbers();

                if (list.length > 0) {
                    for (int i = 0; i < list.length; i++) {
                        int haha = countAnySum(list[i]);
                        resultNum += haha;
                    }
                }

            } else if ("ZU_3H".equals(playName)) {
                int[] list = ballRows[0].controller.getSelectedNumbers();
                if (list.length > 0) {
                    for (int i = 0; i < list.length; i++) {
                        int haha = countPairSum(list[i]);
                        resultNum += haha;
                    }
                }
            } else if ("ZU_6H".equals(playName)) {
                int[] list = ballRows[0].controller.getSelectedNumbers();
                if (list.length > 0) {
                    for (int i = 0; i < list.length; i++) {
                        int haha = countDistinctSum(list[i]);
                        resultNum += haha;
                    }
                }
            }
        } catch (Exception exception) {
            // An exception, such as a row index absent for the current play, is printed and
            // whatever resultNum holds is returned.
            exception.printStackTrace();
        }
        return resultNum;
    }

    /**
     * 注数计算
     */
    public static int countDistinctSum(int sum) {
        // Counts sets of three different digits i<j<k with the given sum, each set once regardless
        // of order. For example, 3 gives 1 ({0,1,2}) and 6 gives 3 ({0,1,5}, {0,2,4}, {1,2,3}).
        int count = 0;
        if (sum < 3 || sum > 24) {
            return 0; // 0-9的三个不同数字，和值范围为3-24
        }

        for (int i = 0; i < 10; i++) {
            for (int j = i + 1; j < 10; j++) {
                for (int k = j + 1; k < 10; k++) {
                    if (i + j + k == sum) {
                        count++;
                    }
                }
            }
        }

        return count;
    }

    /**
     * Counts ordered digit triples, repeats allowed, adding up to sum. For example, 1 gives 3
     * (001, 010, 100) and 27 gives 1 (999); out-of-range sums return 0 before the 1000-case loop.
     */
    public static int countAnySum(int sum) {
        int count = 0;
        if (sum < 0 || sum > 27) {
            return 0;
        } // 0-9的三个可重复数字，和值范围为0-27

        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                for (int k = 0; k < 10; k++) {
                    if (i + j + k == sum) {
                        count++;
                    }
                }
            }
        }

        return count;
    }

    /**
     * Counts triples whose first two digits are equal and whose third differs, i.e. 2i + k = sum
     * with k ≠ i. For example, 2 gives 2 (0,0,2 and 1,1,0).
     */
    public static int countPairSum(int sum) {
        int count = 0;
        if (sum < 1 || sum > 26) {
            return 0; // 0-9的两个相同数字和一个不同数字，和值范围为1-26
        }

        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                for (int k = 0; k < 10; k++) {
                    if (i + j + k == sum && i == j && k != i) {
                        count++;
                    }
                }
            }
        }

        return count;
    }

    /**
     * 投注时的注信息添加
     */
    @Override
    protected void onCodeInfoAdded(AddView.CodeInfo codeInfo) {
        // Each added bet records the lottery number, the play code (as both state and bet type)
        // and the display name from playTypeNames at playIndex.
        codeInfo.setLotoNo(lotNo);
        codeInfo.setState(playName);
        codeInfo.setPlayMethod(playTypeNames[playIndex]);
        codeInfo.setTouZhuType(playName);
    }

    @Override
    public String formatBallRows(BallRowHolder[] ballRows, int style) {
        return getCodeCount() + "";
    }

    @Override
    public String validateBet() {
        // Result is "random" when the play's rows are empty, an instruction when balls are chosen
        // but form no bet, "false" when the count exceeds maxSingleAmount, and "true" otherwise.
        // An exception leaves the empty string.
        String validateResult = "";
        try {
            int zhushu = getCodeCount();// 获取注数
            if ("ZX_3".equals(playName)) {
                int firstBall = ballRows[0].controller.getSelectedCount();
                int thirdBall = ballRows[1].controller.getSelectedCount();
                int fiveBall = ballRows[2].controller.getSelectedCount();
                if (firstBall == 0 && thirdBall == 0 && fiveBall == 0) {// 如果选中个数为0
                    validateResult = "random";
                } else {
                    validateResult = zhushu == 0 ? "请在百位和十位个位至少选择一个球，再进行投注！" : zhushu > maxSingleAmount ? "false" : "true";
                }
            } else if ("ZU_3D".equals(playName)) {
                int zrFirstBall = ballRows[0].controller.getSelectedCount();
                int zrSecondBall = ballRows[1].controller.getSelectedCount();
                if (zrFirstBall == 0 && zrSecondBall == 0)// 如果选中个数为0
                {
                    validateResult = "random";
                } else {
                    validateResult = zhushu == 0 ? "请在重号和单号各选择一个球，再进行投注！" : zhushu > maxSingleAmount ? "false" : "true";
                }
            } else if ("ZU_3F".equals(playName)) {
                int danshiBall = ballRows[0].controller.getSelectedCount();
                validateResult = danshiBall == 0 ? "random" : zhushu == 0 ? "请再选择一球，再进行投注！" : zhushu > maxSingleAmount ? "false" : "true";
            } else if ("ZU_6".equals(playName)) {
                int ball = ballRows[0].controller.getSelectedCount();
                // The hint names how many balls are still missing; 1 selected gives "2个球，再进行投注！".
                validateResult = ball == 0 ? "random" : zhushu == 0 ? (3 - ball) + "个球，再进行投注！" : zhushu > maxSingleAmount ? "false" : "true";
            } else {
                // The remaining plays, including the sum plays, only check the first row for
                // emptiness and the upper limit; a zero count gets no separate message.
                validateResult = ballRows[0].controller.getSelectedCount() == 0 ? "random" : zhushu > maxSingleAmount ? "false" : "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return validateResult;
    }

    @Override
    public String getTouZhuCode() {
        // Delegates to Pl3BetCodes with the current rows, play code and lottery number.
        return Pl3BetCodes.buildFendaRia(ballRows, playName, lotNo);
    }

    @Override
    public String formatSelections(BetSelections betSelections) {
        return null;
    }

    /**
     * 准备投注数据
     */
    @Override
    public void prepareBetData() {
        // Sellway is fixed to "0". The amount is the bet count times 200 as a string (3 bets give
        // "600"), and batchCode is the issue last stored by updateLotteryCountDown.
        int zhushu = getCodeCount();
        betPojo.setSellway("0");
        betPojo.setLotno(lotNo);
        betPojo.setBet_code(getTouZhuCode());
        betPojo.setAmount(zhushu * 200 + "");
        betPojo.setBatchcode(batchCode);
    }

    /**
     * 初始化Layout
     */
    @Override
    public void initLayout() {
        // The play choice is saved before the rows are rebuilt, and the summary is refreshed last
        // so the bottom bar reflects the new rows.
        savePlayCache();
        createBallGroups(0);
        updateBetSummary();
    }

    /**
     * 按当前玩法创建选球区
     */
    private void createBallGroups(int index) {
        // Editable only when the addInfo preference lotNo + "isShowMiss" is false or absent.
        isEditable = !shellRW.getBoolean("addInfo", lotNo + "isShowMiss", false);
        // Ten balls laid out as a row of six and a row of four, matching ballNumberRows; the sum
        // plays pass empty layout arrays instead.
        int[] simpleLayout = new int[]{6, 4};
        int[] complexNumbs1 = new int[]{};
        int[] complexNumbs2 = new int[]{};
        int[] complexNumbs3 = new int[]{};

        // ZX_3 gets three rows, ZU_3D two, and every other play one; only the first row carries
        // the prize text from playMethodPrizes.
        if ("ZX_3".equals(playName)) {
            ballRows = new BallRowHolder[3];
            ballRows[0] = new BallRowHolder(simpleLayout, 1, 10, colorPair, 0, 1, this.getResources().getColor(com.briderel.R.color.lottery_ball_text_color), playMethodPrizes[playIndex], "", false, true, false, true);
            ballRows[1] = new BallRowHolder(simpleLayout, 1, 10, colorPair, 0, 1, this.getResources().getColor(com.briderel.R.color.lottery_ball_text_color), "", "", false, true, false, true);
            ballRows[2] = new BallRowHolder(simpleLayout, 1, 10, colorPair, 0, 1, this.getResources().getColor(com.briderel.R.color.lottery_ball_text_color), "", "", false, true, false, true);
            showBallGroups(ballRows, index, true, lotMulti);
            missIssue = lotNo + "";
            playKey = missIssue;
        } else if ("ZU_3D".equals(playName)) {
            ballRows = new BallRowHolder[2];
            ballRows[0] = new BallRowHolder(simpleLayout, 1, 10, colorPair, 0, 1, this.getResources().getColor(com.briderel.R.color.lottery_ball_text_color), playMethodPrizes[playIndex], "", false, true, false, true);
            ballRows[1] = new BallRowHolder(simpleLayout, 1, 10, colorPair, 0, 1, this.getResources().getColor(com.briderel.R.color.lottery_ball_text_color), "", "", false, true, false, true);
            showBallGroups(ballRows, index, true, lotMulti);
            missIssue = lotNo + "";
            playKey = missIssue;
        } else if ("ZX_3H".equals(playName)) {
            ballRows = new BallRowHolder[1];
            // The ball totals of the sum plays (28, 26, 22) equal the number of sums accepted by
            // countAnySum (0–27), countPairSum (1–26) and countDistinctSum (3–24).
            ballRows[0] = new BallRowHolder(complexNumbs1, 1, 28, colorPair, 0, 1, this.getResources().getColor(com.briderel.R.color.lottery_ball_text_color), playMethodPrizes[playIndex], "", false, true, false, true);
            showBallGroups(ballRows, index, true, lotMulti);
            missIssue = lotNo + "";
            playKey = missIssue;
        } else if ("ZU_3H".equals(playName)) {
            ballRows = new BallRowHolder[1];
            ballRows[0] = new BallRowHolder(complexNumbs2, 1, 26, colorPair, 0, 1, this.getResources().getColor(com.briderel.R.color.lottery_ball_text_color), playMethodPrizes[playIndex], "", false, true, false, true);
            showBallGroups(ballRows, index, true, lotMulti);
            missIssue = lotNo + "";
            playKey = missIssue;
        } else if ("ZU_6H".equals(playName)) {
            ballRows = new BallRowHolder[1];
            ballRows[0] = new BallRowHolder(complexNumbs3, 1, 22, colorPair, 0, 1, this.getResources().getColor(com.briderel.R.color.lottery_ball_text_color), playMethodPrizes[playIndex], "", false, true, false, true);
            showBallGroups(ballRows, index, true, lotMulti);
            missIssue = lotNo + "";
            playKey = missIssue;
        } else if ("ZU_6".equals(playName)) {
            ballRows = new BallRowHolder[1];
            // ZU_6 passes 3 and the fallback branch passes 2 as the second constructor argument,
            // where the other plays pass 1. The fallback handles ZU_3F and any unmatched code.
            ballRows[0] = new BallRowHolder(simpleLayout, 3, 10, colorPair, 0, 1, this.getResources().getColor(com.briderel.R.color.lottery_ball_text_color), playMethodPrizes[playIndex], "", false, true, false, true);
            showBallGroups(ballRows, index, true, lotMulti);
            missIssue = lotNo + "";
            playKey = missIssue;
        } else {
            ballRows = new BallRowHolder[1];
            ballRows[0] = new BallRowHolder(simpleLayout, 2, 10, colorPair, 0, 1, this.getResources().getColor(com.briderel.R.color.lottery_ball_text_color), playMethodPrizes[playIndex], "", false, true, false, true);
            showBallGroups(ballRows, index, true, lotMulti);
            missIssue = lotNo + "";
            playKey = missIssue;
        }
        restoreCachedCodes();
    }

    private void showBallGroups(BallRowHolder[] ballRows, int index, boolean isAll,
                                int basketSetting) {
        // The new rows are stored before any view work, so later calls such as selectBall see this
        // play's rows.
        this.ballRows = ballRows;
        buyLayout.removeAllViews();// 先清空已有视图
        // One-time setup that inflates the shared layout and prepares the history fragment for
        // lotNo; later play switches skip it.
        if (ballLayoutView == null) {
            inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            ballLayoutView = inflater.inflate(com.nibbana.classroom.R.layout.lottery_pl3, null);

            historyFragment = (NoticeBallFragment) fragmentManager.findFragmentById(com.nibbana.classroom.R.id.lotteryBallHistoryList);

            historyFragment.initHistoryAdapter(lotNo);
            noNetworkText = (TextView) ballLayoutView.findViewById(com.nibbana.classroom.R.id.noNetTextView);
            historyFragment.setSelectedIndex(lotNo, 0);
        }
        // The bet fragment is configured only when no page is cached for this index;
        // createBallGroups always passes 0, and marketKey clears the cache.
        if (pageViews.get(index) == null) {
            betFragment = (Pailie3Fragement) fragmentManager.findFragmentById(com.nibbana.classroom.R.id.lotteryBetFrament);
            betFragment.pullView.setLotno("2002");
            betFragment.setupPlayView(this.ballRows, isAll, mContext, randomSelector, ballNumberRows, playIndex, this.isValreDex, this.playName);// 分别初始化选球区
            // When the history list exposes a pull-out view, its scrolling is linked to the bet
            // fragment's pull view.
            if (historyFragment.getPullOutView() != null) {
                historyFragment.getPullOutView().setOnScrollCallback(betFragment.getPullView());
            }
            betFragment.resetScrollPosition(lotNo);
            // Caches the page with the shared layout, the rows, the basket and codeList under
            // index.
            pageViews.put(index, new ZixuanViewState(ballLayoutView, ballRows, addView2, codeList));
        }
        // Runs on every call, whether or not the page was cached.
        addFragmentView(playCode, index, betFragment);
    }

    /**
     * 普通玩法 号码点击 添加
     */
    @Override
    public void selectBall(int number) {
        // number is a position across all rows in order; each row's ballCount is subtracted until
        // the position falls inside a row. For example, under ZX_3 with ten balls per row, 13
        // leaves 3 after row 0 and toggles ball 3 of row 1.
        for (int i = 0; i < ballRows.length; i++) {
            int num = number - ballRows[i].ballCount;
            if (num >= 0) {
                number = num;
            } else {
                // Under ZU_3D each row keeps a single ball: the row is cleared before toggling,
                // then applyLinkedSelection handles the same number appearing in both rows.
                if ("ZU_3D".equals(playName)) {
                    ballRows[i].controller.deselectAll();
                    ballRows[i].controller.toggleWithLimit(ballRows[i].columns, number);
                    applyLinkedSelection(number, i);
                } else {
                    ballRows[i].controller.toggleWithLimit(ballRows[i].columns, number);
                }
                break;
            }
        }
    }

    private void applyLinkedSelection(int number, int i) {
        // When getShowIdAt is non-zero for the number in both rows, a pick in row 0 calls
        // toggleIfSelected on row 1 for that number.
        if (i == 0) {
            if (ballRows[0].controller.getShowIdAt(number) != 0 && ballRows[1].controller.getShowIdAt(number) != 0) {
                ballRows[1].controller.toggleIfSelected(number);
            }
        } else if (i == 1) {
            if (ballRows[0].controller.getShowIdAt(number) != 0 && ballRows[1].controller.getShowIdAt(number) != 0) {
                ballRows[1].controller.toggleIfSelected(number);
                // While RandomSelectShakeDetector.refreshing is set, row 1 moves to the next
                // number, with 9 mapped to 8 (4 becomes 5). Otherwise toggleIfSelected runs on row
                // 0 and the number is toggled in row 1 again.
                if (com.briderel.activity.buy.RandomSelectShakeDetector.refreshing) {
                    int second = number + 1;
                    if (second == 10) {
                        second = 8;
                    }
                    ballRows[1].controller.toggleIfSelected(number);
                    ballRows[1].controller.toggleWithLimit(ballRows[1].columns, second);
                } else {
                    ballRows[0].controller.toggleIfSelected(number);
                    ballRows[1].controller.toggleWithLimit(ballRows[1].columns, number);
                }
            }
        }
    }

    @Override
    public void refreshDisplay(int height) {
        try {
            if (betFragment != null && betFragment.pullView != null) {
                // A non-zero height is remembered in toastCount. A zero height reuses the
                // remembered one or, if none, is derived as pull view height minus fragment layout
                // height minus ballWidth, e.g. 1200 − 800 − 60 = 340.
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
    public void updateLotteryCountDown(CurrentBatchCodeBean batchCodeFlag, int timeTemp, String requestCode) {
        try {
            // Responses tagged with another request code are ignored, so only this instance's
            // countdown is applied.
            if (this.requestCode.equals(requestCode)) {
                if (batchCodeFlag != null) {
                    this.batchCode = batchCodeFlag.getBatchCode();
                    this.endBetTime = batchCodeFlag.getEndBetTimeFormat();

                    // Parsed separately, so a non-numeric value only skips playMultiple and the
                    // countdown still updates.
                    try {
                        this.playMultiple = Integer.valueOf(batchCodeFlag.getForwardEndTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    this.countdownSeconds = timeTemp;
                    dismissExpiredDialog();
                    // isLoadingMarket blocks repeat history requests; it is cleared when
                    // cacheReady is set and the countdown reads 450, or when the countdown reaches
                    // 0.
                    if (cacheReady) {
                        if (this.countdownSeconds == 450) {
                            isLoadingMarket = false;
                        }
                    }
                    if (isLoadingMarket == false) {
                        isLoadingMarket = true;
                        lotteryService.loadLotteryHistory(lotNo, this.batchCode,
                                this.requestCode, "0", betTypeStr, lotNo + "");
                    }

                    Message message = countDownHandler.obtainMessage();
                    // The message's what is 1 for -1, 2 for 0 and 3 for any other value.
                    if (this.countdownSeconds == -1) {
                        message.what = 1;
                    } else if (this.countdownSeconds == 0) {
                        message.what = 2;
                        isLoadingMarket = false;
                    } else {
                        message.what = 3;
                    }
                    message.sendToTarget();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(BaseBean bean, String requestCode) {
        try {
            // Only the market response, tagged lotNo + "market", is handled. Its parsed list is
            // kept in msgList, which updateBetSummary shows when the bet count falls to zero.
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
    public void errorCode_ERROR(String httpCode, String msg, String requestCode, String url) {

    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> list, String requestCode) {
        if (this.requestCode.equals(requestCode)) {
            if (list != null && list.size() > 0) {
                List<PrizeInfoBean> betAwardList = toPrizeInfoList(list);
                // An empty win code in the first entry counts as a pending draw: a delayed refresh
                // is posted unless cacheReady is already set, and skipDelay is raised.
                if (TextUtils.isEmpty(betAwardList.get(0).getWinCode())) {
                    if (!cacheReady) {
                        postDelayedRefresh(1800000);
                    }
                    skipDelay = true;
                } else {
                    // Once a win code is present, delayedClearFlag runs when cacheReady is off or
                    // skipDelay is on, and both flags are then reset.
                    if (!cacheReady || (cacheReady && skipDelay)) {
                        delayedClearFlag();
                    }
                    skipDelay = false;
                    cacheReady = false;
                }
                // The history list is updated and the no-network text hidden whether or not the
                // draw is pending.
                historyFragment.updateHistory(lotNo, list);
                this.setNoNetworkVisible(false);
            }
        }
    }

    @Override
    public void onMarketError(ReturnBean returnBean, String requestCode) {
        this.resultHandler.sendSingle(returnBean, requestCode, "single");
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

    /**
     * 保存遗漏值并刷新界面
     */
    @Override
    public void onResult(ReturnBean returnBean, String requestCode) {
        try {
            boolean isNameAuth = checkReturnSuccess(returnBean);
            // Only a successful return stores miss values and queues LotteryRefreshTask on the UI
            // thread.
            if (isNameAuth) {
                showAlert(returnBean.getResult(), requestCode);
                runOnUiThread(new LotteryRefreshTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAlert(String result, String requestCode) {
        // Reads the "missValue" object from the result. When requestCode equals lotNo, its "miss"
        // list becomes the single row; any other code stores an empty list under that key in
        // cachedCodes.
        String missValue = JsonUtils.extractString("missValue", result);
        List<List<String>> missValues = new ArrayList<List<String>>();

        if ((lotNo + "").equals(requestCode)) {
            missValues.add(LotteryHelper.splitListString(JsonUtils.extractString("miss", missValue)));
        } else if ((lotNo + "").equals(requestCode)) {
            missValues.add(LotteryHelper.splitListString(JsonUtils.extractString("", missValue)));
            missValues.add(LotteryHelper.splitListString(JsonUtils.extractString("", missValue)));
            missValues.add(LotteryHelper.splitListString(JsonUtils.extractString("", missValue)));
        } else if ((lotNo + "").equals(requestCode)) {
            missValues.add(LotteryHelper.splitListString(JsonUtils.extractString("shuang", missValue)));
            missValues.add(LotteryHelper.splitListString(JsonUtils.extractString("", missValue)));
        } else if ((lotNo + "").equals(requestCode)) {
            missValues.add(LotteryHelper.splitListString(JsonUtils.extractString("miss", missValue)));
        }
        this.cachedCodes.put(requestCode, missValues);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the service work tied to this instance's requestCode and unregisters the activity
        // as a listener.
        lotteryService.stopRunFlagByThreadId(requestCode);
        lotteryService.removeListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 1000 switches the history list to vertical mode;
        // other results are ignored.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            historyFragment.setVerticalListMode(true);
        }
    }
}
