/*
 * Runs the betting screen for lottery 1002, with seven play types whose codes are listed in
 * selectedValues. onCreate loads the play-name and prize arrays and builds the title and bottom
 * bars. initLayout then calls setupBallAreas to create one to three ball rows for the current
 * play. The selected balls feed getCodeCount, and validateBet, updateBetSummary and prepareBetData
 * all rely on that count. Countdown callbacks store the batch code, start a draw-history request
 * guarded by isLoadingMarket and post a status message to the handler. History, market and
 * miss-data callbacks update the history fragment, the bottom-bar messages and cachedCodes, and
 * each callback is handled only when its tag matches requestCode or a lotNo-based key.
 */
package com.briderel.activity.lottery.fc3d;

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
import com.briderel.activity.buy.RandomSelectShakeDetector;
import com.briderel.activity.buy.high.ZixuanAndJiXuan;
import com.briderel.activity.buy.zixuan.AddView;
import com.briderel.activity.buy.zixuan.ZixuanViewState;
import com.briderel.component.BetBottomLayout;
import com.briderel.component.CommonLotteryTopLayout;
import com.briderel.component.lottery.FuCai3DFragement;
import com.briderel.component.notice.NoticeBallFragment;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.component.pojo.BetSelections;
import com.briderel.controller.service.BetService;
import com.briderel.model.BaseBean;
import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.MarketBean;
import com.briderel.model.PrizeInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import com.umeng.analytics.MobclickAgent;
import app.lottery.fendaria.FendaRiaFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 福彩3D
 */
public class FuCai3D extends ZixuanAndJiXuan {


    /**
     * Title-bar view, left package-visible so TopLayoutPassValuesListener can hand it history
     * values.
     */
    CommonLotteryTopLayout commonTopLayout;// 公用标题中间层View类
    private BetBottomLayout bottomLayout;
    private FuCai3DFragement betFragment;
    private NoticeBallFragment ballHistoryFragment;
    /**
     * Play names from the fc3d_choose_type array, read with the same playIndex that picks a code
     * from selectedValues.
     */
    private String[] chooseTypes;
    /**
     * Prize labels per play, indexed by playIndex and shown on the first row of each ball area.
     */
    private String[] playMethodPrizes;

    /**
     * Single-slot array that updateBetSummary hands to the bottom bar as its bonus-text list.
     */
    private String[] bonusTexts = new String[1];

    /**
     * Play codes in menu order; TopLayoutClickListener maps a selected position to playName
     * through this array, and the play branches below compare playName against these codes.
     */
    String[] selectedValues = new String[]{"ZX", "ZU_3D", "ZU_3F", "ZU_6", "ZX_HE", "ZU_3H", "ZU_6H"};
    /**
     * Ball groups of six and four, matching the {6, 4} layout array used for the ten-ball rows in
     * setupBallAreas.
     */
    private String[][] ballGroups = new String[][]{{"0", "1", "2", "3", "4", "5"}, {"6", "7", "8", "9"}};
    /**
     * Basket view registered in onCreate and stored with each cached page in showBallGroup.
     */
    public AddView addView6 = new AddView(this);


    @Inject
    private Context mContext;

    @Inject
    private BetService lotteryService;


    private View lotteryView;

    // 处理倒计时状态消息
    private Handler handler = new FuCai3DHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // lotNo is set before super.onCreate, so it is already defined when the base class runs
        // its own setup.
        initColors();
        super.onCreate(savedInstanceState);
        try {
            setContentView(com.nibbana.classroom.R.layout.lottery_fc3d_main);
            addToBasket(addView6);
            loadBetAwardInfo();
            // Tag carried by service requests; countdown and history callbacks whose tag differs
            // from it are ignored.
            requestCode = "" + hashCode();
            restorePlayIndex(0, selectedValues, null);
            setupViews();
            subscribeMarketing();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadBetAwardInfo() {
        chooseTypes = getResources().getStringArray(com.briderel.R.array.fc3d_choose_type);
        playMethodPrizes = getResources().getStringArray(com.briderel.R.array.fc3d_play_method_prize);
    }

    private void setupViews() {
        parentLayout = (FrameLayout) findViewById(com.nibbana.classroom.R.id.parentLayout);
        setupTopLayout();
        setupBottomLayout();
        marketKey();
    }

    /**
     * Clears the per-view page cache before initViews, so showBallGroup's null check rebuilds
     * pages instead of reusing ones built for the previous play type.
     */
    final void marketKey() {
        pageViews.clear();
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // Re-applies play index 0 and rebuilds the title, the bottom bar and the pages without
            // re-inflating the content view.
            restorePlayIndex(0, selectedValues, null);
            setupViews();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setupTopLayout() {
        commonTopLayout = (CommonLotteryTopLayout) findViewById(com.nibbana.classroom.R.id.commonLotteryTopLayout);
        commonTopLayout.setBetAddAwardState(betAwardState);
        commonTopLayout.setBetAddAwardUrl(betAwardUrl);
        commonTopLayout.setPuTongPlayMessage(chooseTypes);
        commonTopLayout.initPopWindow(playIndex, playMode, parentLayout);
        commonTopLayout.setLotNo(lotNo);
        // These lotNo-based preference keys are shared: setupBallAreas reads the same isShowMiss
        // key to set isEditable.
        commonTopLayout.setJiXuanFlag(lotNo + "isCloseFlag");
        commonTopLayout.setShoeMissFlag(lotNo + "isShowMiss");
        commonTopLayout.setLotteryManager(lotteryManager);
        commonTopLayout.setDanTuoPlayMessage(null);
        commonTopLayout.setIsLotteryMoneyBuy(betPojo.isLotteryMoneyBuy());//设置是否为中奖金购彩
        commonTopLayout.addCommonTopViewClickListener(new TopLayoutClickListener(this));
        commonTopLayout.addcommonLotteryTopPassValuesLisenter(new TopLayoutPassValuesListener(this));
    }

    private void setupBottomLayout() {
        bottomLayout = (BetBottomLayout) findViewById(com.nibbana.classroom.R.id.bottomLayout);
        bottomLayout.setLotNo(lotNo, playMode);
        bottomLayout.setValreDex(isValreDex);
        bottomLayout.setTiShiLayoutBg(lotNo);
        bottomLayout.addBetBottomLayoutClickListener(new FuCai3DBetListener(this));
    }

    protected void initColors() {
        // The lottery number used throughout, for example in the tag lotNo + "market" and in the
        // miss-data keys compared in showAlert.
        lotNo = "1002";
        missIssue = lotNo + "";
    }

    @Override
    protected void onCodeInfoAdded(AddView.CodeInfo codeInfo) {
        // Fills a basket entry from the current play; chooseTypes is indexed by playIndex, so
        // playIndex must lie within that array.
        codeInfo.setLotoNo(lotNo);
        codeInfo.setState(playName);
        codeInfo.setPlayMethod(chooseTypes[playIndex]);
        codeInfo.setTouZhuType(playName);
    }

    @Override
    public String formatBallRows(BallRowHolder[] betBallBeans, int flag) {
        // Returns the bet count as text, which updateBetSummary parses back with Integer.valueOf.
        return getCodeCount() + "";
    }

    /**
     * Returns "random" when the current play has nothing selected and a prompt message when balls
     * are selected but give zero bets. It returns "false" when the count exceeds maxSingleAmount
     * and "true" otherwise; an exception leaves the empty string.
     */
    @Override
    public String validateBet() {

        String hint = "";
        try {
            int num = getCodeCount();
            // ZX needs balls in all three rows; for example, balls in only two rows give a product
            // of zero and so the prompt.
            if ("ZX".equals(playName)) {
                int bei = ballRows[0].controller.getSelectedCount();
                int shi = ballRows[1].controller.getSelectedCount();
                int ge = ballRows[2].controller.getSelectedCount();
                if (bei == 0 && shi == 0 && ge == 0) {
                    hint = "random";
                } else if (num == 0) {
                    hint = "\u8bf7\u5728\u767e\u4f4d\u548c\u5341\u4f4d\u4e2a\u4f4d\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u7403\uff0c\u518d\u8fdb\u884c\u6295\u6ce8\uff01";
                } else if (num > maxSingleAmount) {
                    hint = "false";
                } else {
                    hint = "true";
                }
            } else if ("ZU_3D".equals(playName)) {
                int shi = ballRows[0].controller.getSelectedCount();
                int ge = ballRows[1].controller.getSelectedCount();
                // ZU_3D counts a bet only when each row holds exactly one ball, so two balls in
                // one row also reach the prompt.
                if (shi == 0 && ge == 0) {
                    hint = "random";
                } else if (num == 0) {
                    hint = "\u8bf7\u5728\u91cd\u53f7\u548c\u5355\u53f7\u5404\u9009\u62e9\u4e00\u4e2a\u7403\uff0c\u518d\u8fdb\u884c\u6295\u6ce8\uff01";
                } else if (num > maxSingleAmount) {
                    hint = "false";
                } else {
                    hint = "true";
                }
            } else if ("ZU_3F".equals(playName)) {
                int q0 = ballRows[0].controller.getSelectedCount();
                if (q0 == 0) {
                    hint = "random";
                } else if (num == 0) {
                    hint = "\u8bf7\u518d\u9009\u62e9\u4e00\u7403\uff0c\u518d\u8fdb\u884c\u6295\u6ce8\uff01";
                } else if (num > maxSingleAmount) {
                    hint = "false";
                } else {
                    hint = "true";
                }
            } else if ("ZU_6".equals(playName)) {
                int q0 = ballRows[0].controller.getSelectedCount();
                if (q0 == 0) {
                    hint = "random";
                } else if (num == 0) {
                    // Builds its prompt around 3 minus the selected count; for example, two
                    // selected balls put 1 into the message.
                    hint = "" + (3 - q0) + "\u4e2a\u7403\uff0c\u518d\u8fdb\u884c\u6295\u6ce8\uff01";
                } else if (num > maxSingleAmount) {
                    hint = "false";
                } else {
                    hint = "true";
                }
            } else {
                // Covers ZX_HE, ZU_3H, ZU_6H and any other play name; these have no zero-count
                // prompt.
                int q0 = ballRows[0].controller.getSelectedCount();
                if (q0 == 0) {
                    hint = "random";
                } else if (num > maxSingleAmount) {
                    hint = "false";
                } else {
                    hint = "true";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hint;
    }


    /**
     * Counts bets for the current play from the selected balls. ZX, ZU_3F and ZU_6 scale by
     * lotMulti, while the sum plays add per-sum counts; on an exception, the count reached so far
     * is returned.
     */
    @Override
    public int getCodeCount() {

        int count = 0;
        try {
            if ("ZX".equals(playName)) {
                int shi = ballRows[0].controller.getSelectedCount();
                int ge = ballRows[1].controller.getSelectedCount();
                int bai = ballRows[2].controller.getSelectedCount();
                // Direct bets are the product of the three rows; for example, 2, 1 and 3 selected
                // balls with lotMulti 1 give 6.
                int sum = shi * ge * bai;
                count = this.lotMulti * sum;
            } else if ("ZU_3D".equals(playName)) {
                int shi = ballRows[0].controller.getSelectedCount();
                int ge = ballRows[1].controller.getSelectedCount();
                if (shi == 1 && ge == 1) {
                    count = 1;
                } else {
                    count = 0;
                }
            } else if ("ZU_3F".equals(playName)) {
                // Uses publicMethod.combination with 2 and the selected count, then doubles the
                // result.
                int sum = (int) publicMethod.combination(2, ballRows[0].controller.getSelectedCount()) * 2;
                count = this.lotMulti * sum;
            } else if ("ZU_6".equals(playName)) {
                int sum = (int) publicMethod.combination(3, ballRows[0].controller.getSelectedCount());
                count = this.lotMulti * sum;
            } else if ("ZX_HE".equals(playName)) {
                // Adds how many ordered three-digit combinations reach each selected sum; for
                // example, sums 0 and 1 give 1 + 3 = 4.
                int[] selectArray = ballRows[0].controller.getSelectedNumbers();
                if (selectArray.length > 0) {
                    for (int length = 0; length < selectArray.length; length++) {
                        int num = countTripleSum(selectArray[length]);
                        count += num;
                    }
                }
            } else if ("ZU_3H".equals(playName)) {
                // Each selected sum adds its count of combinations with an equal pair and a
                // different third digit; for example, sum 2 adds 2 (002 and 110).
                int[] selectArray = ballRows[0].controller.getSelectedNumbers();
                if (selectArray.length > 0) {
                    for (int length = 0; length < selectArray.length; length++) {
                        int num = countPairSum(selectArray[length]);
                        count += num;
                    }
                }
            } else if ("ZU_6H".equals(playName)) {
                // Each selected sum adds its count of three-distinct-digit sets; for example, sum
                // 6 adds 3 ({0,1,5}, {0,2,4} and {1,2,3}).
                int[] selectArray = ballRows[0].controller.getSelectedNumbers();
                if (selectArray.length > 0) {
                    for (int length = 0; length < selectArray.length; length++) {
                        int num = countDistinctSum(selectArray[length]);
                        count += num;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Counts sets a < b < c of digits 0 to 9 that add up to sum, by brute force. Sums outside 3 to
     * 24 return 0, and sum 3 gives only {0,1,2}.
     */
    public static int countDistinctSum(int sum) {
        int count = 0;

        // 三个互不相同的数字，和值区间 [3,24]
        if (sum >= 3 && sum <= 24) {
            for (int a = 0; a < 10; a++) {
                for (int b = a + 1; b < 10; b++) {
                    for (int c = b + 1; c < 10; c++) {
                        if (a + b + c == sum) {
                            count++;
                        }
                    }
                }
            }
        }
        return count;
    }


    /**
     * Counts ordered digit triples out of all 1000 that have the given sum; sums 0 and 27 each
     * give 1, and sum 1 gives 3 (001, 010 and 100).
     */
    public static int countTripleSum(int sum) {
        int count = 0;

        // 三位数字任意组合，和值区间 [0,27]
        if (sum >= 0 && sum <= 27) {
            for (int a = 0; a < 10; a++) {
                for (int b = 0; b < 10; b++) {
                    for (int c = 0; c < 10; c++) {
                        if (a + b + c == sum) {
                            count++;
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * Counts triples whose first two digits are equal and whose third digit differs, adding up to
     * sum; sum 1 gives only 001, and sum 26 only 998.
     */
    public static int countPairSum(int sum) {
        int count = 0;

        // 前两位相同、第三位不同，和值区间 [1,26]
        if (sum >= 1 && sum <= 26) {
            for (int a = 0; a < 10; a++) {
                for (int b = 0; b < 10; b++) {
                    for (int c = 0; c < 10; c++) {
                        if (a + b + c == sum && a == b && c != a) {
                            count++;
                        }
                    }
                }
            }

        }

        return count;
    }


    @Override
    public String getTouZhuCode() {
        return FendaRiaFormatter.buildFendaRia(ballRows, playName, lotNo);
    }

    @Override
    public String formatSelections(BetSelections betSelections) {
        return null;
    }

    /**
     * Fills betPojo for a normal sale in the current batch; the amount is 200 per counted bet, so
     * 6 bets give "1200".
     */
    @Override
    public void prepareBetData() {
        int num = getCodeCount();
        betPojo.setSellway("0");
        betPojo.setLotno(lotNo);
        betPojo.setBet_code(getTouZhuCode());
        betPojo.setAmount("" + num * 200);
        betPojo.setBatchcode(batchCode);

    }

    @Override
    public void initLayout() {
        // Saves the play choice and rebuilds the ball rows for view 0, then refreshes the bottom
        // summary, which reads the new rows.
        savePlayCache();
        setupBallAreas(0);
        updateBetSummary();
    }

    private void setupBallAreas(int currentView) {
        // Balls are editable only when the lotNo isShowMiss preference is off or missing.
        isEditable = !shellRW.getBoolean("addInfo", lotNo + "isShowMiss", false);
        // Ten-ball rows use groups of six and four, while the sum rows pass an empty group array.
        int[] zu = new int[]{6, 4};
        int[] zhi = {};
        if ("ZX".equals(playName)) {
            ballRows = new BallRowHolder[3];
            // ZX gets three ten-ball rows, with the prize label only on the first.
            ballRows[0] = new BallRowHolder(zu, 1, 10, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), playMethodPrizes[playIndex], "", false, true, false, true);//prize
            ballRows[1] = new BallRowHolder(zu, 1, 10, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), "", "", false, true, false, true);
            ballRows[2] = new BallRowHolder(zu, 1, 10, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), "", "", false, true, false, true);

            showBallGroup(ballRows, currentView, true, lotMulti);

            missIssue = lotNo + "";
            playKey = missIssue;
        } else if ("ZU_3D".equals(playName)) {
            ballRows = new BallRowHolder[2];
            ballRows[0] = new BallRowHolder(zu, 1, 10, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), playMethodPrizes[playIndex], "", false, true, false, true);//prize
            ballRows[1] = new BallRowHolder(zu, 1, 10, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), "", "", false, true, false, true);
            showBallGroup(ballRows, currentView, true, lotMulti);

            missIssue = lotNo + "";
            playKey = missIssue;
        } else if ("ZX_HE".equals(playName)) {
            ballRows = new BallRowHolder[1];
            // 28 balls, one per sum that countTripleSum accepts (0 to 27).
            ballRows[0] = new BallRowHolder(zhi, 1, 28, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), playMethodPrizes[playIndex], "", false, true, false, true);//prize

            showBallGroup(ballRows, currentView, true, lotMulti);

            missIssue = lotNo + "";
            playKey = missIssue;
        } else if ("ZU_3H".equals(playName)) {
            ballRows = new BallRowHolder[1];
            // 26 balls, matching the 1 to 26 range that countPairSum accepts.
            ballRows[0] = new BallRowHolder(zhi, 1, 26, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), playMethodPrizes[playIndex], "", false, true, false, true);//prize

            showBallGroup(ballRows, currentView, true, lotMulti);

            missIssue = lotNo + "";
            // Only ZU_3H and ZU_6H append playName to playKey.
            playKey = missIssue + playName;
        } else if ("ZU_6H".equals(playName)) {
            ballRows = new BallRowHolder[1];
            // 22 balls, matching the 3 to 24 range that countDistinctSum accepts.
            ballRows[0] = new BallRowHolder(zhi, 1, 22, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), playMethodPrizes[playIndex], "", false, true, false, true);//prize

            showBallGroup(ballRows, currentView, true, lotMulti);
            missIssue = lotNo + "";
            playKey = missIssue + playName;

        } else if ("ZU_6".equals(playName)) {
            ballRows = new BallRowHolder[1];
            // ZU_6 passes 3 as the second argument, where the other ten-ball rows pass 1.
            ballRows[0] = new BallRowHolder(zu, 3, 10, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), playMethodPrizes[playIndex], "", false, true, false, true);//prize

            showBallGroup(ballRows, currentView, true, lotMulti);

            missIssue = lotNo + "";
            playKey = missIssue;


        } else {
            ballRows = new BallRowHolder[1];
            // Reached by ZU_3F, which passes 2 as the second argument.
            ballRows[0] = new BallRowHolder(zu, 2, 10, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), playMethodPrizes[playIndex], "", false, true, false, true);//prize
            showBallGroup(ballRows, currentView, true, lotMulti);
            missIssue = lotNo + "";
            playKey = missIssue;
        }

        restoreCachedCodes();
    }

    /**
     * 填充彩种需要显示的相关信息，按 currentView 缓存对应的页面。
     */
    private void showBallGroup(BallRowHolder[] bets, int currentView, boolean pattern, int num) {
        // Replaces the rows and empties the buy area before the page is attached again.
        ballRows = bets;
        buyLayout.removeAllViews();
        // The history view and fragment are set up once per activity; later calls reuse
        // lotteryView.
        if (null == lotteryView) {
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            lotteryView = inflater.inflate(com.nibbana.classroom.R.layout.lottery_fc3d, null);
            ballHistoryFragment = (NoticeBallFragment) fragmentManager.findFragmentById(com.nibbana.classroom.R.id.lotteryBallHistoryList);
            ballHistoryFragment.setLotNo(lotNo);

            noNetworkText = (TextView) lotteryView.findViewById(com.nibbana.classroom.R.id.noNetTextView);
            ballHistoryFragment.initHistoryAdapter(lotNo);
        }
        // 不存在就初始化
        if (null == pageViews.get(currentView)) {
            // Each currentView is built once until marketKey clears pageViews; the cached state
            // keeps the rows, the basket and codeList.
            betFragment = (FuCai3DFragement) fragmentManager.findFragmentById(com.nibbana.classroom.R.id.lotteryBetFrament);
            betFragment.pullView.setLotno("1002");
            betFragment.updateBetView(ballRows, pattern, mContext, randomSelector, ballGroups, playIndex, isValreDex, playName);
            if (ballHistoryFragment.getPullOutView() != null) {
                ballHistoryFragment.getPullOutView().setOnScrollCallback(betFragment.getPullView());
            }
            betFragment.resetScrollPosition(lotNo);
            pageViews.put(currentView, new ZixuanViewState(lotteryView, bets, addView6, codeList));
        }
        // Runs on every call, whether the page was cached or newly built.
        addFragmentView(playCode, currentView, betFragment);
    }


    /**
     * num is a flat index across all rows: each row's ballCount is subtracted until num falls
     * inside a row. For example, 13 in ZX (ten balls per row) becomes ball 3 of row 1; an index
     * beyond the last row changes nothing.
     */
    @Override
    public void selectBall(int num) {
        int sum = 0;
        for (int i = 0; i < ballRows.length; ++i) {
            sum = num - ballRows[i].ballCount;
            if (sum >= 0) {
                num = sum;
                continue;
            }

            if ("ZU_3D".equals(playName)) {
                // ZU_3D rows take one ball each: the row is cleared before toggling, and then the
                // other row is reconciled.
                ballRows[i].controller.deselectAll();
                ballRows[i].controller.toggleWithLimit(ballRows[i].columns, num);
                updateLinkedBalls(num, i);
            } else {
                ballRows[i].controller.toggleWithLimit(ballRows[i].columns, num);
            }
            break;
        }
    }

    /**
     * Runs after a ZU_3D click so the same ball does not stay set in both rows; it acts only when
     * both rows report a non-zero show id for that ball.
     */
    private void updateLinkedBalls(int clickedBall, int currentIndex) {

        // 点击第一排取消第二排的选中
        if (0 == currentIndex) {
            if (0 != ballRows[0].controller.getShowIdAt(clickedBall) && 0 != ballRows[1].controller.getShowIdAt(clickedBall)) {
                // A first-row click wins, so the second row drops that ball.
                ballRows[1].controller.deselectBall(clickedBall);
            }

            // 点击第二排时处理与第一排的同号冲突
        } else if (1 == currentIndex) {
            if (0 != ballRows[0].controller.getShowIdAt(clickedBall) && 0 != ballRows[1].controller.getShowIdAt(clickedBall)) {
                ballRows[1].controller.deselectBall(clickedBall);
                // 改选下一个号码，9 则改选 8
                if (RandomSelectShakeDetector.refreshing) {
                    // During a shake-driven random pick, the second row moves to the next ball
                    // instead, keeping it within 0 to 9; for example, 4 becomes 5 and 9 becomes 8.
                    int newNum = clickedBall + 1;

                    if (newNum == 10) {
                        newNum = 8;
                    }
                    ballRows[1].controller.deselectBall(clickedBall);
                    ballRows[1].controller.toggleWithLimit(ballRows[1].columns, newNum);
                } else {
                    // A manual second-row click wins: the first row drops the ball, and the second
                    // row toggles it back on.
                    ballRows[0].controller.deselectBall(clickedBall);
                    ballRows[1].controller.toggleWithLimit(ballRows[1].columns, clickedBall);
                }
            }
        }
    }

    /**
     * Keeps the bottom bar in step with the selection. With at least one bet it shows the bonus
     * text; when the count drops to zero after that, it restores the market messages once, and
     * isReady records which of the two is showing.
     */
    @Override
    public void updateBetSummary() {
        try {
            String bettingStake = formatBallRows(ballRows, lotMulti);
            if (Integer.valueOf(bettingStake) >= 1) {
                isReady = true;
                bottomLayout.mutil_text_layout.clearAnimation();
                bonusTexts[0] = getBonusText(Integer.valueOf(bettingStake));
                bottomLayout.setPublicMethod(publicMethod);
                bottomLayout.setBonusTextLayout(bonusTexts);
            } else if (null != msgList && isReady) {
                isReady = false;
                bottomLayout.setPublicMethod(publicMethod);
                bottomLayout.setMutilTextLayout(msgList);
            }
            bottomLayout.setZhuShu("" + bettingStake, playMode, checkBetAmount());
            // The displayed amount is twice the count, so 6 bets show 12.
            bottomLayout.setAmount("" + Integer.valueOf(bettingStake) * 2, isValreDex);
            bottomLayout.closePopupWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * True when no ball is selected in any row of the current play; an unrecognised play name also
     * gives true.
     */
    private boolean checkBetAmount() {
        int sum = 0;
        if ("ZX".equals(playName)) {
            sum = ballRows[0].controller.getSelectedCount() + ballRows[1].controller.getSelectedCount() + ballRows[2].controller.getSelectedCount();
        } else if ("ZU_3D".equals(playName)) {
            sum = ballRows[0].controller.getSelectedCount() + ballRows[1].controller.getSelectedCount();
        } else if ("ZU_3F".equals(playName)) {
            sum = ballRows[0].controller.getSelectedCount();
        } else if ("ZU_6".equals(playName)) {
            sum = ballRows[0].controller.getSelectedCount();
        } else if ("ZX_HE".equals(playName)) {
            sum = ballRows[0].controller.getSelectedCount();
        } else if ("ZU_3H".equals(playName)) {
            sum = ballRows[0].controller.getSelectedCount();
        } else if ("ZU_6H".equals(playName)) {
            sum = ballRows[0].controller.getSelectedCount();
        }
        return sum == 0;
    }


    /**
     * Takes the current play's prize from normal_bonus and subtracts the cost getCodeCount() * 2;
     * for example, an entry of 1040 with 6 bets gives 1040 - 12 = 1028.
     */
    private String getBonusText(int num) {
        String[] prize = this.getResources().getStringArray(com.briderel.R.array.normal_bonus);
        int preBonus = Integer.valueOf(prize[playIndex]);
        int betAmount = getCodeCount() * 2;
        int bonus = preBonus - betAmount;
        return buildBonusText(preBonus, betAmount, bonus);
    }

    private String buildBonusText(int preBonus, int betAmount, int bouns) {
        // A negative profit is passed on as its absolute value.
        if (bouns < 0) {
            return "\u82e5\u4e2d\u5956\uff1a\u5956\u91d1" + preBonus + "" + (-bouns) + "";
        } else {
            return "\u82e5\u4e2d\u5956\uff1a\u5956\u91d1" + preBonus + "" + bouns + "";
        }
    }

    /**
     * A non-zero height is remembered in toastCount. A zero reuses the last remembered height or,
     * if there is none, takes the pull view height minus the fragment layout height and ballWidth.
     */
    @Override
    public void refreshDisplay(int toastHeight) {
        try {
            if (null != betFragment && null != betFragment.pullView) {
                if (toastHeight != 0) {
                    this.toastCount = toastHeight;
                }
                if (toastHeight == 0) {
                    if (toastCount != 0) {
                        toastHeight = toastCount;
                    } else {
                        toastHeight = betFragment.pullView.getHeight() - betFragment.getLayoutHeight() - ballWidth;
                    }

                }
                betFragment.setAdapterHeight(toastHeight);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //获取批次号及获取截期时间回调或调度回调
    @Override
    public void updateLotteryCountDown(CurrentBatchCodeBean currentBatchCodeBean, int countdownSeconds, String code) {
        try {
            if (requestCode.equals(code) && currentBatchCodeBean != null) {
                batchCode = currentBatchCodeBean.getBatchCode();
                endBetTime = currentBatchCodeBean.getEndBetTimeFormat();
                try {
                    // If getForwardEndTime does not parse as an integer, playMultiple keeps its
                    // previous value.
                    playMultiple = Integer.valueOf(currentBatchCodeBean.getForwardEndTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.countdownSeconds = countdownSeconds;
                dismissExpiredDialog();
                // At exactly 450 seconds with cacheReady set, the guard is reset, so the history
                // request below runs again.
                if (cacheReady && this.countdownSeconds == 450) {
                    isLoadingMarket = false;
                }
                // isLoadingMarket lets only one history request start until it is reset, either at
                // 450 seconds or at zero.
                if (!isLoadingMarket) {
                    isLoadingMarket = true;
                    lotteryService.loadLotteryHistory(lotNo, batchCode, requestCode, "0", betTypeStr, lotNo + "");
                }

                Message msg = handler.obtainMessage();
                // Posts what 1 for a countdown of -1, 2 for 0 and 3 for anything else; reaching 0
                // also resets the history guard.
                if (this.countdownSeconds == -1) {
                    msg.what = 1;
                } else if (this.countdownSeconds == 0) {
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
    public void updateBettingData(String s, ReturnBean returnBean, String s2) {

    }

    @Override
    public void updateBetDetail(ReturnBean returnBean, String s) {

    }

    @Override
    public void updateZhuiBettingData(String s, ReturnBean returnBean) {

    }

    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String code) {
        try {
            // Only the lotNo "market" tag is handled; msgList is kept so that updateBetSummary can
            // restore it when the count drops to zero.
            if ((lotNo + "market").equals(code)) {
                msgList = publicMethod.parseMarketMessages(baseBean);
                bottomLayout.setPublicMethod(publicMethod);
                bottomLayout.setMutilTextLayout(msgList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //开奖历史查询回调
    @Override
    public void errorCode_SUCCESS(List<BaseBean> baseBeanList, String code) {
        // Only history answers tagged with requestCode are handled; an empty or null list changes
        // nothing.
        if (requestCode.equals(code)) {
            if (null != baseBeanList && baseBeanList.size() > 0) {
                //上一期开奖号码
                String winCode = toPrizeInfoList(baseBeanList).get(0).getWinCode();
                // An empty code for the latest draw means its result is not in yet. Unless
                // cacheReady is set, a refresh is scheduled after 30 * 60 * 1000 = 1,800,000 ms,
                // and skipDelay records the empty answer.
                if (TextUtils.isEmpty(winCode)) {
                    if (!this.cacheReady) {
                        postDelayedRefresh(30 * 60 * 1000);
                    }
                    skipDelay = true;
                } else {
                    // Once a code arrives, delayedClearFlag runs if cacheReady is off or the
                    // previous answer had no code; both flags are then reset.
                    if (!cacheReady || (cacheReady && skipDelay)) {
                        delayedClearFlag();
                    }
                    skipDelay = false;
                    cacheReady = false;
                }
                // The history list is updated in either case, and the no-network text is hidden.
                ballHistoryFragment.updateHistory(lotNo, baseBeanList);
                setNoNetworkVisible(false);
            }
        }
    }

    @Override
    public void onMarketsLoaded(List<MarketBean> markets, String tag) {

    }

    @Override
    public void onMarketError(ReturnBean resultBean, String tag) {
        // Passes the failure on to resultHandler with the "single" mode.
        resultHandler.sendSingle(resultBean, tag, "single");
    }


    @Override
    public void onResult(ReturnBean resultBean, String tag) {
        try {
            // On success the miss data is cached under the tag, and then FuCai3DRefreshTask runs
            // on the UI thread.
            if (checkReturnSuccess(resultBean)) {
                showAlert(resultBean.getResult(), tag);
                runOnUiThread(new FuCai3DRefreshTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows nothing: it reads the missValue JSON from the result and caches a list of rows under
     * winCode in cachedCodes. A tag of lotNo stores one row from the miss field, and a tag
     * matching no branch stores an empty list.
     */
    private void showAlert(String winnerValue, String winCode) {
        String missValueList = JsonUtils.extractString("missValue", winnerValue);
        List<List<String>> codeList = new ArrayList<List<String>>();
        if ((lotNo + "").equals(winCode)) {
            String shuangString = JsonUtils.extractString("miss", missValueList);
            List<String> missValueList_ = LotteryHelper.splitListString(shuangString);
            codeList.add(missValueList_);
        } else if ((lotNo + "").equals(winCode)) {
            String caidan1 = JsonUtils.extractString("", missValueList);
            String caidan2 = JsonUtils.extractString("", missValueList);
            String caidan3 = JsonUtils.extractString("", missValueList);
            List<String> missValueList_1 = LotteryHelper.splitListString(caidan1);
            List<String> missValueList_2 = LotteryHelper.splitListString(caidan2);
            List<String> missValueList_3 = LotteryHelper.splitListString(caidan3);
            codeList.add(missValueList_1);
            codeList.add(missValueList_2);
            codeList.add(missValueList_3);
        } else if ((lotNo + "").equals(winCode)) {
            String shuangString = JsonUtils.extractString("shuang", missValueList);

            List<String> missValueList_1 = LotteryHelper.splitListString(shuangString);
            List<String> missValueList_2 = LotteryHelper.splitListString(JsonUtils.extractString("", missValueList));
            codeList.add(missValueList_1);
            codeList.add(missValueList_2);
        } else if ((lotNo + "").equals(winCode) || (lotNo + "" + playName).equals(winCode)) {

            if ("".equals(playName)) {
                List<String> missValueList_ = LotteryHelper.splitListString(JsonUtils.extractString("miss", missValueList));
                missValueList_ = this.removeHeaderColumns(missValueList_);
                codeList.add(missValueList_);
            } else {
                String shuangString = JsonUtils.extractString("miss", missValueList);
                List<String> missValueList_1 = LotteryHelper.splitListString(shuangString);
                codeList.add(missValueList_1);
            }

        }
        // 缓存遗漏数据
        cachedCodes.put(winCode, codeList);
    }

    /**
     * 去除第 0、1、24、25 列的数据
     */
    private List<String> removeHeaderColumns(List<String> originData) {
        // For example, 28 entries leave 24; a shorter list loses only those of the four indexes it
        // contains.
        List<String> summary = new ArrayList<String>();
        try {
            for (int i = 0; i < originData.size(); i++) {
                if (i != 0 && i != 1 && i != 24 && i != 25) {
                    summary.add(originData.get(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return summary;
    }

    @Override
    public void errorCode_ERROR(String s, String s2, String s3, String s4) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the service work tagged with requestCode and removes this screen as a listener.
        lotteryService.stopRunFlagByThreadId(requestCode);
        lotteryService.removeListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent paramIntent) {
        // The requestCode parameter hides the field; a successful result for request 1000 switches
        // the history to vertical list mode.
        if (resultCode == RESULT_OK) {
            if (1000 == requestCode) {
                ballHistoryFragment.setVerticalListMode(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics sessions start here and end in onPause.
        MobclickAgent.onResume(this);
        StatisticsHelper.startSession(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatisticsHelper.endSession(this);
    }
}
