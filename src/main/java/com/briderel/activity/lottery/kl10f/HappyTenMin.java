/*
 * Runs the pick-and-bet screen for a lottery with twenty numbered balls (01 to 20, laid out by
 * firstBallValue7). It has a normal mode with one to three rows and a banker/drag (胆拖) mode with
 * two rows. onCreate and onNewIntent set lotNo and requestCode, restore the play and load the
 * resource string arrays, then marketKey wires the top bar, the bottom bar and the page cache;
 * initLayout builds the rows for the current playMode. Taps reach selectBall, which links rows so
 * a number is not held in two rows, and updateBetSummary turns getCodeCount into the count, amount
 * and bonus text shown at the bottom. Countdown callbacks request draw history, and the history
 * reply decides whether to poll again, with isLoadingMarket, cacheReady and skipDelay carrying
 * that state between the two callbacks.
 */
package com.briderel.activity.lottery.kl10f;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.briderel.activity.buy.RandomSelectShakeDetector;
import com.briderel.activity.buy.high.ZixuanAndJiXuan;
import com.briderel.activity.buy.zixuan.AddView;
import com.briderel.activity.buy.zixuan.ZixuanViewState;
import com.briderel.component.BetBottomLayout;
import com.briderel.component.CommonLotteryTopLayout;
import com.briderel.component.lottery.HappyTenMinFragement;
import com.briderel.component.notice.NoticeBallFragment;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.component.pojo.BetSelections;
import com.briderel.controller.service.BetService;
import com.briderel.model.BaseBean;
import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.MarketBean;
import com.briderel.model.PrizeInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LogUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import app.betting.BetPairTextBuilder;
import app.betting.BetTextFormatter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * Fields used here but not declared, such as ballRows, playMode, playIndex, playName, lotMulti,
 * betPojo and publicMethod, come from ZixuanAndJiXuan or its ancestors; playMode 1 is treated as
 * normal and any other value as banker/drag.
 */
public class HappyTenMin extends ZixuanAndJiXuan {

    //玩法1
    public final static int playIdOne = 1;
    //玩法2
    public final static int playIdTwo = 2;
    //玩法3
    public final static int playIdThree = 3;
    //玩法4
    public final static int playIdFour = 4;
    //玩法5
    public final static int playIdFive = 5;
    //玩法6
    public final static int playIdSix = 6;
    //玩法7
    public final static int playIdSeven = 7;
    //玩法8
    public final static int playIdEight = 8;
    //玩法9
    public final static int playIdNine = 9;
    //玩法10
    public final static int playIdTen = 10;
    //玩法11
    public final static int playIdEleven = 11;
    //玩法12
    public final static int playIdTwelve = 12;
    // 顶部整体布局
    CommonLotteryTopLayout commonLotteryTopLayout;

    // 底部整体布局
    private BetBottomLayout bottomLayout;
    //普通玩法数组
    private String[] puTongPlayNames;
    //胆拖玩法数组
    private String[] danTuoPlayNames;

    /**
     * Per-play title text for the first row in normal mode, read by playIndex in setupPuTongBalls,
     * so it needs an entry for every normal play index.
     */
    private String[] puTongMessages;
    /**
     * Per-play prize strings for normal mode; setupPuTongBalls shows them with moneyUnit appended
     * as the first row's second label.
     */
    private String[] puTongMoneys;
    /**
     * Per-play explanation shown under the banker row in setupDanTuoBalls, read by playIndex.
     */
    private String[] danPlayExplains;


    /**
     * Inflated on the first showBallView call and reused afterwards; its no-network text view is
     * looked up only at that moment.
     */
    private View contentView;
    /**
     * Found by id in showBallView; refreshDisplay does nothing while this is still null.
     */
    private HappyTenMinFragement zixuanAndJiXuanFragement;
    /**
     * Set in showBallView, so onActivityResult and the history reply rely on the rows having been
     * shown at least once.
     */
    private NoticeBallFragment noticBallFragement;
    /**
     * Shown by marketKey when isValreDex is set and hidden otherwise.
     */
    @InjectView(com.nibbana.classroom.R.id.valreDexImage)
    private ImageView valreDexImageView;
    /**
     * One-slot array reused by updateBetSummary to hand the current bonus line to
     * setBonusTextLayout.
     */
    private String[] msg = new String[1];
    @Inject
    private Context mContext;
    // PT_X1ST and PT_X2LZI are the keys the app gives (its machine pick); the other plays go by their names
    String[] frontCode7 = new String[]{"PT_X1ST", "选一红投", "任选二", "任选三", "任选四", "任选五", "PT_X2LZI", "选二连组", "选三前直", "选三前组"};
    /**
     * Eight entries, matching the eight-entry frontMustCodeCount, frontMinCodeCount and
     * frontMaxCodeCount that are read by playIndex in banker/drag mode.
     */
    String[] behindCode7 = new String[]{"任选二胆拖", "任选三胆拖", "任选四胆拖", "任选五胆拖", "选二连组胆拖", "", "", ""};
    /**
     * Labels in groups of 6, 6, 6 and 2, the same 20-ball pattern as the totalBalls arrays passed
     * to every BallRowHolder below.
     */
    private String[][] firstBallValue7 = new String[][]{{"01", "02", "03", "04", "05", "06"}, {"07", "08", "09", "10", "11", "12"},
            {"13", "14", "15", "16", "17", "18"}, {"19", "20"}};
    /**
     * Bound to this activity, registered with addToBasket in onCreate and stored in every
     * ZixuanViewState that showBallView caches.
     */
    public AddView addView7 = new AddView(this);

    @Inject
    private BetService lotteryService;
    /**
     * Passed as the third BallRowHolder argument of the banker row in setupDanTuoBalls, indexed by
     * playIndex.
     */
    protected int[] frontMustCodeCount = new int[]{1, 2, 3, 4, 1, 1, 2, 2};
    /**
     * Balls per bet for the normal plays. It seeds frontCount and is the first argument of
     * permutationCount in getCodeCount's single-row case; for example index 3 gives 3, so five
     * picked balls are counted as permutationCount(3, 5).
     */
    protected int[] frontTotalBallCount = new int[]{1, 1, 2, 3, 4, 5, 2, 2, 3, 3};
    /**
     * Smallest banker-plus-drag total before getCodeCount counts any bets; calcBetAmount also uses
     * it as the base. For example, index 1 with 1 banker and 4 drag balls gives permutationCount(3
     * - 1, 4).
     */
    protected int[] frontMinCodeCount = new int[]{2, 3, 4, 5, 2, 2, 3, 3};
    /**
     * Threshold for the banker/drag hint in buildDanTuoHintText; each entry is one more than the
     * matching frontMinCodeCount entry, so index 0 needs three balls before the hint disappears
     * even though two already produce a count.
     */
    protected int[] frontMaxCodeCount = new int[]{3, 4, 5, 6, 3, 3, 4, 4};
    // Most a pick of more than eight balls can win, by playIndex: the play's prize (jc10f_pu_tong_money) times the
    // winning sets among the 8 drawn, C(8, n) for 任选n, the 7 adjacent pairs for 选二连直/连组
    protected int[] finaBonusCount = new int[]{25, 5, 224, 1344, 5600, 17920, 434, 217, 8000, 1300};
    protected int[] jiangjin = new int[]{};

    /**
     * Currency label fetched in marketKey; it stays empty until then, so row labels and bonus text
     * built earlier carry no unit.
     */
    private String moneyUnit = "";
    /**
     * Refreshed from frontTotalBallCount in onCreate and onNewIntent; buildHintText subtracts the
     * first row's selected count from it to say how many balls are still needed.
     */
    public int frontCount = 1;//前面玩法的个数：普通任选才有（1~5）
    /**
     * Receives the what codes 1, 2 and 3 that updateLotteryCountDown posts on every matching
     * countdown tick.
     */
    private Handler uiHandler = new HappyTenMinPeriodHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initColors();
        super.onCreate(savedInstanceState);
        try {
            setContentView(com.nibbana.classroom.R.layout.lottery_jc10f_main);
            loadBetAwardInfo();
            //加入到Basket中
            addToBasket(addView7);
            restorePlayIndex(0, frontCode7, behindCode7);
            //普通任选中选择球个数
            frontCount = frontTotalBallCount[playIndex];
            loadPlayNames();//加载玩法名
            marketKey();
            loadingDialog = CommonUtil.showLoading(mContext);
            subscribeMarketing();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Read before the superclass handles the intent and before marketKey runs, so the currency
        // unit, the bars and the badge all follow the new intent's flag.
        isValreDex = intent.getBooleanExtra("valreDex", false);
        super.onNewIntent(intent);
        try {
            // Reloads the cached play before restorePlayIndex, so the index and frontCount
            // describe the play the new intent resumes; the name arrays from onCreate are reused.
            loadPlayCache();
            restorePlayIndex(0, frontCode7, behindCode7);
            try {
                // This inner catch keeps an out-of-range playIndex from skipping marketKey and
                // subscribeMarketing.
                frontCount = Integer.valueOf(frontTotalBallCount[playIndex]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            marketKey();
            subscribeMarketing();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets only the lottery number that all request keys, flags and cache keys in this class are
     * built from.
     */
    protected void initColors() {
        lotNo = "1804";
    }

    /**
     * Appending hashCode gives each instance its own key, and updateLotteryCountDown and the list
     * overload of errorCode_SUCCESS ignore callbacks whose key differs.
     */
    public void loadBetAwardInfo() {
        requestCode = "HappyTenMin_history" + hashCode();
    }

    /**
     * All five arrays are later indexed by playIndex, so each resource array needs an entry for
     * every play index of its mode.
     */
    private void loadPlayNames() {
        puTongPlayNames = getResources().getStringArray(com.briderel.R.array.jc10f_pu_tong_choose_type);
        danTuoPlayNames = getResources().getStringArray(com.briderel.R.array.jc10f_dan_tuo_choose_type);
        puTongMessages = getResources().getStringArray(com.briderel.R.array.jc10f_pu_tong_message);
        puTongMoneys = getResources().getStringArray(com.briderel.R.array.jc10f_pu_tong_money);
        danPlayExplains = getResources().getStringArray(com.briderel.R.array.jc10f_dan_play_explain);
    }

    /**
     * The top bar needs parentLayout, found just before it. The bottom bar is wired next, and
     * onPageEnd comes last so the page cache is reset after both bars exist.
     */
    private void marketKey() {

        moneyUnit = lotteryManager.getCurrencyUnit(isValreDex);
        parentLayout = (FrameLayout) findViewById(com.nibbana.classroom.R.id.parentLayout);

        onPageStart();
        checkBetAmount();
        onPageEnd();
        if (isValreDex) {
            valreDexImageView.setVisibility(View.VISIBLE);
        } else {
            valreDexImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Hands the play names, the current playIndex and playMode, and the lottery and account state
     * to the top bar, plus two listeners. The flag keys are lotNo plus a suffix, and the same
     * lotNo + "isShowMiss" key is read back in initLayout.
     */
    private void onPageStart() {
        commonLotteryTopLayout = (CommonLotteryTopLayout) findViewById(com.nibbana.classroom.R.id.commonLotteryTopLayout);
        commonLotteryTopLayout.setBetAddAwardState(betAwardState);
        commonLotteryTopLayout.setBetAddAwardUrl(betAwardUrl);
        commonLotteryTopLayout.setPuTongPlayMessage(puTongPlayNames);
        commonLotteryTopLayout.setDanTuoPlayMessage(danTuoPlayNames);
        commonLotteryTopLayout.initPopWindow(playIndex, playMode, parentLayout);
        commonLotteryTopLayout.setLotNo(lotNo);
        commonLotteryTopLayout.setLotteryManager(lotteryManager);
        commonLotteryTopLayout.setValreDexManager(valreDexManager);
        commonLotteryTopLayout.setValreDex(isValreDex);
        commonLotteryTopLayout.setIsLotteryMoneyBuy(betPojo.isLotteryMoneyBuy());
        commonLotteryTopLayout.setJiXuanFlag(lotNo + "isCloseFlag");
        commonLotteryTopLayout.setShoeMissFlag(lotNo + "isShowMiss");
        commonLotteryTopLayout.addCommonTopViewClickListener(new HappyTenMinTopListener(this));
        commonLotteryTopLayout.addcommonLotteryTopPassValuesLisenter(new HappyTenMinHistoryListener(this));
    }

    /**
     * Clearing pageViews forces showBallView to rebind the bet fragment the next time rows are
     * shown, instead of reusing a state built for another play.
     */
    final void onPageEnd() {
        pageViews.clear();
        initViews();
    }

    /**
     * Points the bottom bar at this lottery and mode and routes its clicks to
     * HappyTenMinBetBottomListener.
     */
    private void checkBetAmount() {
        bottomLayout = (BetBottomLayout) findViewById(com.nibbana.classroom.R.id.bottomLayout);
        bottomLayout.setLotNo(lotNo, playMode);
        bottomLayout.setValreDex(isValreDex);
        bottomLayout.setTiShiLayoutBg(lotNo);
        bottomLayout.addBetBottomLayoutClickListener(new HappyTenMinBetBottomListener(this));
    }


    @Override
    public void selectBall(int pos) {
        // queryState 返回 1432778633 表示该球被选中
        for (int type = 0; type < ballRows.length; type++) {
            int next = pos - ballRows[type].ballCount;
            // Not in this row yet: carry the remainder on to the next row.
            if (0 <= next) {
                pos = next;
                continue;
            }
            // In banker/drag mode, when a tap selects a number in one row, the same number is
            // removed from the other row, so no number is both banker and drag.
            if (playMode == 2) {// 胆拖
                if (type == 0) {
                    if (ballRows[0].controller.toggleWithLimit(ballRows[0].columns, pos) == 1432778633) {
                        if (ballRows[1].controller.getShowIdAt(pos) != 0) {
                            ballRows[1].controller.toggleIfSelected(pos);
                        }
                    }
                } else if (type == 1) {
                    if (ballRows[1].controller.toggleWithLimit(ballRows[1].columns, pos) == 1432778633) {
                        if (ballRows[0].controller.getShowIdAt(pos) != 0) {
                            ballRows[0].controller.toggleIfSelected(pos);
                        }
                    }
                }
            } else {
                // The two-row and three-row plays go to helpers that keep the rows free of shared
                // numbers.
                if ("PT_X2LZI".equals(playName)) {
                    dispatchFirstPosition(pos, type);
                } else if ("选三前直".equals(playName)) {
                    // The row is cleared before the tapped ball is toggled, so the toggle starts
                    // from an empty row.
                    ballRows[type].controller.deselectAll();
                    dispatchBall(pos, type);
                } else if ("选一红投".equals(playName)) {

                    ballRows[type].controller.deselectAll();
                    ballRows[type].controller.toggleWithLimit(ballRows[type].columns, pos);
                } else {
                    ballRows[type].controller.toggleWithLimit(ballRows[type].columns, pos);
                }
            }
            // Only the row that holds pos is handled.
            break;
        }

    }

    /**
     * 选中球联动状态
     *
     * @param position
     * @param type
     */
    private void dispatchBall(int position, int type) {

        int ret = ballRows[type].controller.toggleWithLimit(ballRows[type].columns, position);
        if (type == 0) {// 第一排
            if (ret == 1432778633) {
                if (ballRows[1].controller.getShowIdAt(position) == 1 || ballRows[2].controller.getShowIdAt(position) == 1) {
                    ballRows[1].controller.toggleIfSelected(position);
                    ballRows[2].controller.toggleIfSelected(position);
                }
            }
        } else if (type == 1) {// 第二排

            if (ret == 1432778633 && ballRows[0].controller.getShowIdAt(position) != 0 && RandomSelectShakeDetector.refreshing) {
                // Moves to the following ball; position 19 has no following ball among 0 to 19, so
                // it falls back to 18.
                int nextPos = position + 1;
                if (nextPos == 20) {
                    nextPos = 18;
                }
                // Undo the clashing pick before selecting the shifted one.
                ballRows[1].controller.toggleIfSelected(position);

                ballRows[1].controller.toggleWithLimit(ballRows[1].columns, nextPos);
            } else {
                ballRows[0].controller.toggleIfSelected(position);
                ballRows[2].controller.toggleIfSelected(position);


            }
        } else if (type == 2) {// 第三排
            if (ret == 1432778633 && (ballRows[0].controller.getShowIdAt(position) != 0 || ballRows[1].controller.getShowIdAt(position) != 0) && RandomSelectShakeDetector.refreshing) {
                int nextPos = position + 1;
                if (nextPos == 20) {
                    nextPos = 18;
                }
                // Because of short-circuiting, nextPos is only advanced when the shifted ball is
                // also held in row 0 or 1. For example, position 18 shifts to 19; if 19 is taken
                // it becomes 20, which falls back to 17.
                if ((ballRows[0].controller.getShowIdAt(nextPos) != 0 || ballRows[1].controller.getShowIdAt(nextPos) != 0) && ++nextPos >= 20) {
                    nextPos = 17;
                }
                ballRows[2].controller.toggleIfSelected(position);

                ballRows[2].controller.toggleWithLimit(ballRows[1].columns, nextPos);
            } else {
                ballRows[0].controller.toggleIfSelected(position);
                ballRows[1].controller.toggleIfSelected(position);


            }
        }
    }

    /**
     * 两排号码的选中联动
     */
    private void dispatchFirstPosition(int position, int index) {
        int ret;
        if (index == 0) {
            ret = ballRows[0].controller.toggleWithLimit(ballRows[0].columns, position);
            if (ret == 1432778633 && ballRows[1].controller.getShowIdAt(position) != 0) {
                ballRows[1].controller.toggleIfSelected(position);
            }
        } else if (index == 1) {

            ret = ballRows[1].controller.toggleWithLimit(ballRows[1].columns, position);
            // A second-row pick that clashes with the first row moves to the next ball, with 19
            // falling back to 18. Any other second-row tap just clears the number from the first
            // row.
            if (ret == 1432778633 && ballRows[0].controller.getShowIdAt(position) != 0 && RandomSelectShakeDetector.refreshing) {
                int nextPos = position + 1;
                if (nextPos == 20) {
                    nextPos = 18;
                }
                ballRows[1].controller.toggleIfSelected(position);
                ballRows[1].controller.toggleWithLimit(ballRows[1].columns, nextPos);
            } else {
                ballRows[0].controller.toggleIfSelected(position);
            }
        }
    }


    @Override
    protected void onCodeInfoAdded(AddView.CodeInfo code) {
        code.setLotoNo(lotNo);
        code.setState(playName);
        if (playMode == 1) {
            code.setPlayMethod(puTongPlayNames[playIndex]);
            code.setTouZhuType("");
        } else {
            code.setPlayMethod(danTuoPlayNames[playIndex] + "");
            code.setTouZhuType("dantuo");
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 1000 switches the history list to vertical mode; other
        // results are ignored.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            noticBallFragement.setVerticalListMode(true);
        }
    }


    @Override
    public void updateLotteryCountDown(CurrentBatchCodeBean currentBatchCodeBean, int countdown, String lotno) {
        try {
            if (requestCode.equals(lotno) && currentBatchCodeBean != null) {
                batchCode = currentBatchCodeBean.getBatchCode();
                try {
                    playMultiple = Integer.valueOf(currentBatchCodeBean.getForwardEndTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                countdownSeconds = countdown;
                dismissExpiredDialog();
                // A tick of exactly 450 seconds while cacheReady is set reopens the history
                // request for this period.
                if (cacheReady && countdownSeconds == 450) {
                    isLoadingMarket = false;
                }
                if (!isLoadingMarket) {
                    isLoadingMarket = true;
                    lotteryService.loadLotteryHistory(lotNo, batchCode, requestCode, "1",
                            betTypeStr, lotNo + "");
                }
                Message msg = uiHandler.obtainMessage();
                if (countdownSeconds == -1) {
                    msg.what = 1;
                } else if (countdownSeconds == 0) {
                    // Reaching zero also clears the loading flag, so the next period's first tick
                    // requests history again.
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
    public void updateBettingData(String lotNo2, ReturnBean returnBean, String result) {
    }

    @Override
    public void updateBetDetail(ReturnBean returnBean, String result) {
    }

    @Override
    public void updateZhuiBettingData(String lotNo2, ReturnBean msg) {
    }


    @Override
    public void errorCode_SUCCESS(BaseBean object, String lotNo2) {
        try {
            if ((lotNo + "market").equals(lotNo2)) {
                msgList = publicMethod.parseMsgList(object);
                bottomLayout.setPublicMethod(publicMethod);
                bottomLayout.setMutilTextLayout(msgList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> object, String lotNo2) {
        if (requestCode.equals(lotNo2) && object != null && object.size() > 0) {
            List listData = toPrizeInfoList(object);
            LogUtils.logInvocation("LISTDATA", "listData[0] == " + ((PrizeInfoBean) listData.get(0)).getWinCode());
            if (TextUtils.isEmpty(((PrizeInfoBean) listData.get(0)).getWinCode())) {
                // With cacheReady set, no refresh is scheduled while the countdown is still above
                // 450.
                if (cacheReady && countdownSeconds <= 450) {
                    postDelayedRefresh(10000);
                } else if (!cacheReady) {
                    // The wait grows with playMultiple; for example 30 gives 30 × 1000 + 93000 =
                    // 123000 ms.
                    int delayMs = playMultiple * 1000 + 93000;
                    postDelayedRefresh(delayMs);
                }
                skipDelay = true;
            } else {
                // delayedClearFlag runs on the first result after a non-cached load, or after a
                // result that this code had been polling for.
                if (!cacheReady || (cacheReady && skipDelay)) {
                    delayedClearFlag();
                }
                skipDelay = false;
                cacheReady = false;
            }
            noticBallFragement.updateHistory(lotNo, object);
            setNoNetworkVisible(false);
        }
    }

    @Override
    public void errorCode_ERROR(String errorcode, String lotNo2,
                                String messageCode, String message) {
    }

    @Override
    public void onMarketsLoaded(List<MarketBean> msgList, String lotNo2) {
    }

    @Override
    public void onMarketError(ReturnBean msg, String lotNo2) {
        resultHandler.sendSingle(msg, lotNo2, "single");
    }


    @Override
    public String formatBallRows(BallRowHolder[] balls, int multi) {
        int num = getCodeCount();
        return num + "";
    }

    @Override
    public String validateBet() {
        String text = "";
        try {
            int num = getCodeCount();
            if (playMode == 2) {
                text = buildDanTuoHintText(num);
            } else {
                text = buildHintText(num);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * The two- and three-row plays ask for more balls when some are picked but the count is still
     * zero. The single-row plays compare the first row with frontCount instead.
     */
    private String buildHintText(int num) {
        String text;
        if ("PT_X2LZI".equals(playName)) {
            int hongNum = ballRows[0].controller.getSelectedCount();//获取第一排已经选择的个数
            int lanNum = ballRows[1].controller.getSelectedCount();//获取第二排已经选择的个数
            if (hongNum == 0 && lanNum == 0) {
                text = "random";
            } else if (num == 0) {
                text = "请在前位和后位至少选一个球，再进行投注！";
            } else if (num > maxSingleAmount) {
                text = "false";
            } else {
                text = "true";
            }
        } else if ("选三前直".equals(playName)) {
            int hongNum = ballRows[0].controller.getSelectedCount();//获取第一排已经选择的个数
            int lanNum = ballRows[1].controller.getSelectedCount();//获取第二排已经选择的个数
            int danNum = ballRows[2].controller.getSelectedCount();//获取第三排已经选择的个数
            if (hongNum == 0 && lanNum == 0 && danNum == 0) {
                text = "random";
            } else if (num == 0) {
                text = "请在第一位、第二位和第三位至少选一个球，再进行投注！";
            } else if (num > maxSingleAmount) {
                text = "false";
            } else {
                text = "true";
            }
        } else {
            int codeCount = ballRows[0].controller.getSelectedCount();
            int remindCount = frontCount - codeCount;//还需要选择的球个数
            if (codeCount == 0) {
                text = "random";
            } else if (remindCount > 0) {
                // For example, frontCount 3 with 1 ball picked gives "2球，再进行投注！".
                text = remindCount + "球，再进行投注！";
            } else if (num > maxSingleAmount) {
                text = "false";
            } else {
                text = "true";
            }
        }
        return text;
    }

    private String buildDanTuoHintText(int num) {
        int hongNum = ballRows[0].controller.getSelectedCount();//获取第一排已经选择的个数
        int lanNum = ballRows[1].controller.getSelectedCount();//获取第二排已经选择的个数
        String text;
        // Asks for more balls when there is no banker or when banker plus drag is below
        // frontMaxCodeCount. For example, index 2 needs 5, so 1 banker and 3 drag still get the
        // prompt.
        if (hongNum + lanNum < frontMaxCodeCount[playIndex] || hongNum < 1) {
            text = "请至少选择1个胆码;\n2~19个拖码;\n胆码与拖码个数之和不小于" + frontMaxCodeCount[playIndex] + "";
        } else if (num > maxSingleAmount) {
            text = "false";
        } else {
            text = "true";
        }
        return text;
    }


    @Override
    public int getCodeCount() {
        int codeCount = 0;
        try {
            if (playMode == 2) {// 胆拖玩法投注方式
                int num1 = ballRows[0].controller.getSelectedCount();//获取第一排已经选择的个数
                int num2 = ballRows[1].controller.getSelectedCount();//获取第二排已经选择的个数
                //胆码、拖码个数之和不小于最少个数时才计算注数
                if (num1 + num2 >= frontMinCodeCount[playIndex]) {
                    codeCount = (int) calcBetAmount(num1, num2, lotMulti);
                }
            } else {
                if ("PT_X2LZI".equals(playName)) {
                    long count = publicMethod.permutationCount(1, ballRows[0].controller.getSelectedCount()) * publicMethod.permutationCount(1, ballRows[1].controller.getSelectedCount());
                    codeCount = (int) (lotMulti * count);
                } else if ("选三前直".equals(playName)) {
                    long count = publicMethod.permutationCount(1, ballRows[0].controller.getSelectedCount()) * publicMethod.permutationCount(1, ballRows[1].controller.getSelectedCount()) * publicMethod.permutationCount(1, ballRows[2].controller.getSelectedCount());
                    codeCount = (int) (lotMulti * count);
                } else {
                    int num = ballRows[0].controller.getSelectedCount();//获取第一排已经选择的个数
                    codeCount = lotMulti * (int) publicMethod.permutationCount(frontTotalBallCount[playIndex], num);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return codeCount;
    }


    protected long calcBetAmount(int frntHot, int frntMiss, int multi) {
        // Returns 0 unless there is at least one banker and one drag ball, which also keeps the
        // first permutationCount argument from reaching the full minimum.
        if (frntHot <= 0 || frntMiss <= 0) {
            return 0;
        }
        if (!"".equals(playName) && !"".equals(playName)) {
            return 0L + publicMethod.permutationCount(frontMinCodeCount[playIndex] - frntHot, frntMiss) * multi;
        } else {
            return 0L + publicMethod.permutationCount(frontMinCodeCount[playIndex] - frntHot, frntMiss) * publicMethod.factorial(frontMinCodeCount[playIndex]) * multi;
        }
    }


    @Override
    public String getTouZhuCode() {
        String code = "";
        if (playMode == 2) {
            code = BetPairTextBuilder.formatPairSelection(ballRows, playName, lotNo);
        } else {
            code = BetTextFormatter.formatSelection(ballRows, playName, lotNo);
        }
        return code;
    }


    @Override
    public String formatSelections(BetSelections sel) {
        return null;
    }


    @Override
    public void prepareBetData() {
        int zhuShu = getCodeCount();
        betPojo.setSellway("0");
        betPojo.setLotno(lotNo);
        betPojo.setBet_code(getTouZhuCode());
        betPojo.setAmount(zhuShu * 200 + "");
        betPojo.setBatchcode(batchCode);
    }

    @Override
    public void initLayout() {
        try {
            isEditable = !shellRW.getBoolean("addInfo", lotNo + "isShowMiss", false);
            if (playMode == 1) {//普通投注方式
                savePlayCache();
                // 0 is passed as the page-cache key for showBallView; the field lotMulti is
                // forwarded separately.
                setupPuTongBalls(0);
            } else {
                savePlayCache();
                setupDanTuoBalls(0);
            }
            updateBetSummary();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateBetSummary() {
        try {
            String mulNum = formatBallRows(ballRows, lotMulti);
            if (Integer.valueOf(mulNum) >= 1) {
                isReady = true;
                bottomLayout.mutil_text_layout.clearAnimation();
                String bonus = buildBonusText(Integer.valueOf(mulNum));
                msg[0] = bonus;
                bottomLayout.setPublicMethod(publicMethod);
                bottomLayout.setBonusTextLayout(msg);
            } else {
                if (msgList != null && isReady) {
                    isReady = false;
                    bottomLayout.setPublicMethod(publicMethod);
                    bottomLayout.setMutilTextLayout(msgList);
                }
            }
            bottomLayout.setZhuShu(mulNum, playMode, addPlainCodes());
            bottomLayout.setAmount((Integer.valueOf(mulNum) * 2) + "", isValreDex);
            bottomLayout.closePopupWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private boolean addPlainCodes() {
        // True when no ball is selected in the rows that count for the current play; the result
        // goes to setZhuShu with the count.
        if (playMode == 2) {
            return (ballRows[0].controller.getSelectedCount() + ballRows[1].controller.getSelectedCount()) == 0;
        }
        if ("PT_X2LZI".equals(playName)) {
            return (ballRows[0].controller.getSelectedCount() + ballRows[1].controller.getSelectedCount()) == 0;
        } else if ("选三前直".equals(playName)) {
            return (ballRows[0].controller.getSelectedCount() + ballRows[1].controller.getSelectedCount() + ballRows[2].controller.getSelectedCount()) == 0;
        } else {
            return (ballRows[0].controller.getSelectedCount()) == 0;
        }
    }

    private String buildBonusText(int multiplier) {
        // A count of 1 gives the single-prize line, larger counts give a range, and 0 gives an
        // empty string.
        String bonusString = "";
        if (multiplier == 1) {
            bonusString = buildSingleBonusText(multiplier);
        } else if (multiplier > 1) {
            bonusString = buildMultiBonusText(multiplier);
        }
        return bonusString;
    }

    private String buildSingleBonusText(int multiplier) {
        // The prize comes from the normal or the banker/drag money array at playIndex. A
        // non-numeric entry throws, and updateBetSummary catches it.
        String[] prize_money;
        int tempMoney;
        if (playMode == 1) {
            prize_money = getResources().getStringArray(com.briderel.R.array.jc10f_pu_tong_money);
            tempMoney = Integer.valueOf(prize_money[playIndex]);
        } else {
            prize_money = getResources().getStringArray(com.briderel.R.array.jc10f_dan_tuo_money);
            tempMoney = Integer.valueOf(prize_money[playIndex]);
        }
        return buildBonusString(tempMoney, multiplier);
    }

    private String buildBonusString(int bonusValue, int multiplier) {
        // The second figure is the prize minus the 2 one bet costs; for example a prize of 25
        // gives 25 and 23.
        return "若中奖：奖金" + bonusValue + moneyUnit + ""
                + (bonusValue - 2) + moneyUnit;
    }

    private String buildMultiBonusText(int multiplier) {
        String[] prize_money;
        int tempMoney;

        if (playMode == 1) {
            prize_money = getResources().getStringArray(com.briderel.R.array.jc10f_pu_tong_money);
            tempMoney = Integer.valueOf(prize_money[playIndex]); //定义一个临时变量用来存储金额的变化
        } else {
            prize_money = getResources().getStringArray(com.briderel.R.array.jc10f_dan_tuo_money);
            tempMoney = Integer.valueOf(prize_money[playIndex]);
        }
        return buildMultiBonusString(tempMoney, multiplier);
    }


    private String buildMultiBonusString(int tempMoney, int multiplier) {
        // difMoney is the prize minus the cost of all bets; for example a prize of 25 with 4 bets
        // gives 25 - 8 = 17. Which branch runs depends only on playName.
        String bonusString = "";
        int difMoney = tempMoney - 2 * multiplier;
        if ("".equals(playName) || "".equals(playName) || "".equals(playName) || "".equals(playName)
                || "".equals(playName) || "".equals(playName) || "".equals(playName) || "".equals(playName)) {
            if (difMoney > 0) {
                bonusString = "若中奖：奖金" + tempMoney + moneyUnit + "" + difMoney + moneyUnit;
            } else {
                bonusString = "若中奖：奖金" + tempMoney + moneyUnit + "" + (-difMoney) + moneyUnit;
            }
        } else if ("".equals(playName) || "".equals(playName) || "".equals(playName) || "".equals(playName)) {
            int num1 = ballRows[0].controller.getSelectedCount();
            int num2 = ballRows[1].controller.getSelectedCount();
            if (num1 + num2 <= 8) {
                // Up to eight banker and drag balls in all: the top figure is the prize times the
                // count, for example 65 × 3 = 195, with 195 - 6 = 189 as its net.
                int maxMoney = tempMoney * multiplier;
                bonusString = buildBonusRange(tempMoney, maxMoney - 2 * multiplier, difMoney, maxMoney);
            } else {
                // lastBallCount is the number of drag balls left unpicked; when at least one of
                // the eight drawn must be among the picks, the prize is scaled by how many winning
                // sets that allows.
                int lastBallCount = ballRows[1].ballCount - num2;
                int maxMoney = jiangjin[playIndex];
                if (num1 != 1) {
                    maxMoney = (int) publicMethod.permutationCount(frontMinCodeCount[playIndex] - num1, 8 - num1) * tempMoney;
                }
                if (8 - lastBallCount >= 1) {
                    int inte = (int) publicMethod.permutationCount(frontMinCodeCount[playIndex] - num1, 8 - lastBallCount);
                    if (inte != 0) {
                        tempMoney = tempMoney * inte;
                        difMoney = tempMoney - multiplier * 2;
                    }
                }
                bonusString = buildBonusRange(tempMoney, maxMoney - 2 * multiplier, difMoney, maxMoney);
            }
        } else if ("".equals(playName)) {
            int maxMoney = jiangjin[playIndex];
            //第二排只剩一个球未选时，以最高奖金显示
            int lastBallCount = ballRows[1].ballCount - ballRows[1].controller.getSelectedCount();
            int finalMaxMoney = (lastBallCount == 1 ? maxMoney : tempMoney);
            bonusString = buildBonusRange(finalMaxMoney, maxMoney - 2 * multiplier, difMoney, maxMoney);
        } else {
            // Counts the picked balls in the single row. Up to eight picks, the top figure scales
            // the prize by the count: a prize of 9 with 3 bets gives 27, then 27 - 6 = 21, and
            // difMoney 9 - 6 = 3.
            int blueBallCount = ballRows[0].controller.getSelectedCount();
            int lastBallCount = ballRows[0].ballCount - blueBallCount;
            if (blueBallCount <= 8) {
                int maxMoney = tempMoney * multiplier;
                if ("".equals(playName)) {
                    maxMoney = tempMoney * multiplier * 2 / blueBallCount;
                }
                bonusString = buildBonusRange(tempMoney, maxMoney - 2 * multiplier,
                        difMoney, maxMoney);
            } else {
                // Over eight picks, when fewer than eight balls are left, the prize is multiplied
                // by permutationCount(playIndex, 8 - lastBallCount); for example 15 of 20 picked
                // leaves 5, giving permutationCount(playIndex, 3).
                if (lastBallCount < 8) {
                    int inte = (int) publicMethod.permutationCount(playIndex, 8 - lastBallCount);
                    if ("".equals(playName)) {
                        inte = 7 - lastBallCount;
                    }

                    if (inte != 0) {
                        tempMoney *= inte;
                        if ("".equals(playName)) {
                            tempMoney = 31;
                        }
                    }
                }
                if ("".equals(playName) && blueBallCount == 20) {
                    tempMoney = 217;
                }
                // The upper bound comes from finaBonusCount, and both ends are shown net of the
                // full cost.
                int tempMaxMoney = finaBonusCount[playIndex];
                bonusString = buildBonusRange(tempMoney, tempMaxMoney - 2 * multiplier, tempMoney - 2 * multiplier, tempMaxMoney);
            }
        }
        return bonusString;
    }

    /**
     * 构建显示奖金
     *
     * @param minMoney
     * @param minDifMoney
     * @param maxDifMoney
     * @param maxMoney
     * @return
     */
    private String buildBonusRange(int minMoney, int minDifMoney, int maxDifMoney, int maxMoney) {
        String bonusRange = "";
        if (minDifMoney > 0) {
            if (minMoney == maxMoney) {
                bonusRange = "若中奖：奖金" + maxMoney + moneyUnit + "" + minDifMoney + moneyUnit;
            } else {
                bonusRange = "若中奖：奖金" + minMoney + "" + maxMoney + moneyUnit + "" + maxDifMoney + "" + minDifMoney + moneyUnit;
            }
        } else {
            if (minMoney == maxMoney) {
                bonusRange = "若中奖：奖金" + maxMoney + moneyUnit + "" + (-minDifMoney) + moneyUnit;
            } else {
                bonusRange = "若中奖：奖金" + minMoney + "" + maxMoney + moneyUnit + "" + (-minDifMoney) + "" + (-maxDifMoney) + moneyUnit;
            }
        }
        return bonusRange;
    }

    /**
     * 刷新视图的高度
     */
    @Override
    public void refreshDisplay(int height) {
        try {
            if (zixuanAndJiXuanFragement != null && zixuanAndJiXuanFragement.pullView != null) {
                if (height != 0) {
                    toastCount = height;
                }
                if (height == 0) {
                    if (toastCount != 0) {
                        height = toastCount;
                    } else {
                        height = zixuanAndJiXuanFragement.pullView.getHeight() - zixuanAndJiXuanFragement.getLayoutHeight() - ballWidth;
                    }
                }
                zixuanAndJiXuanFragement.setAdapterHeight(height);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the rows for the current normal play: one row for most plays, two for PT_X2LZI and
     * three for 选三前直. It calls showBallView with a distinct layout number per play, then reapplies
     * cached codes to the new rows.
     */
    private void setupPuTongBalls(int lotMulti) {
        playCategory = "";
        if ("PT_X1ST".equals(playName)) {
            int[] totalBalls = new int[]{6, 6, 6};
            ballRows = new BallRowHolder[1];
            ballRows[0] = new BallRowHolder(totalBalls, 1, 18,
                    colorPair, 0,
                    1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),
                    puTongMessages[playIndex], puTongMoneys[playIndex] + moneyUnit,
                    false, true, false, true);
            showBallView(ballRows, 6, lotMulti, true, this.lotMulti);
            missIssue = lotNo + "";
            playKey = lotNo + "";
        } else if ("选一红投".equals(playName)) {
            int[] totalBalls = new int[]{2};
            ballRows = new BallRowHolder[1];
            ballRows[0] = new BallRowHolder(totalBalls, 1, 1,
                    colorPair, 0,
                    19, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),
                    puTongMessages[playIndex], puTongMoneys[playIndex] + moneyUnit,
                    false, true, false, true);
            showBallView(ballRows, 7, lotMulti, true, this.lotMulti);
            missIssue = lotNo + "";
            playKey = lotNo + "";
        } else if ("选二连组".equals(playName)) {
            int[] totalBalls = new int[]{6, 6, 6, 2};
            ballRows = new BallRowHolder[1];
            ballRows[0] = new BallRowHolder(totalBalls, 2, 20,
                    colorPair, 0,
                    1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),
                    puTongMessages[playIndex], puTongMoneys[playIndex] + moneyUnit,
                    false, true, false, true);
            showBallView(ballRows, 9, lotMulti, true, this.lotMulti);
            missIssue = lotNo + "";
            playKey = lotNo + "";
        } else if ("PT_X2LZI".equals(playName)) {
            int[] totalBalls = new int[]{6, 6, 6, 2};
            ballRows = new BallRowHolder[2];
            ballRows[0] = new BallRowHolder(totalBalls, 1, 20,
                    colorPair, 0,
                    1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),
                    puTongMessages[playIndex], puTongMoneys[playIndex] + moneyUnit,
                    false, true, false, true);
            ballRows[1] = new BallRowHolder(totalBalls, 1, 20,
                    colorPair, 0,
                    1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),
                    "", "",
                    false, true, false, true);
            showBallView(ballRows, 10, lotMulti, true, this.lotMulti);
            missIssue = lotNo + "";
            playKey = lotNo + "";
        } else if ("选三前直".equals(playName)) {
            int[] totalBalls = new int[]{6, 6, 6, 2};
            ballRows = new BallRowHolder[3];
            for (int i = 0; i < ballRows.length; i++) {
                ballRows[i] = new BallRowHolder(totalBalls, 1, 20,
                        colorPair, 0,
                        1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),
                        i == 0 ? puTongMessages[playIndex] : "", i == 0 ? puTongMoneys[playIndex] + moneyUnit : "",
                        false, true, false, true);
            }
            showBallView(ballRows, 12, lotMulti, true, this.lotMulti);
            missIssue = lotNo + "";
            playKey = lotNo + "";
        } else {
            int[] totalBalls = new int[]{6, 6, 6, 2};
            ballRows = new BallRowHolder[1];
            ballRows[0] = new BallRowHolder(totalBalls, frontTotalBallCount[playIndex], 20,
                    colorPair, 0,
                    1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),
                    puTongMessages[playIndex], puTongMoneys[playIndex] + moneyUnit,
                    false, true, false, true);
            showBallView(ballRows, 8, lotMulti, true, this.lotMulti);
            missIssue = lotNo + "";
            playKey = lotNo + "";
        }
        restoreCachedCodes();
    }


    private void setupDanTuoBalls(int lotMulti) {
        // Builds a banker row, whose third argument comes from frontMustCodeCount, and a drag row.
        // The two branches build the same rows and differ only in the layout number given to
        // showBallView.
        playCategory = "";
        if ("".equals(playName)) {

            int[] totalBalls = new int[]{6, 6, 6, 2};
            ballRows = new BallRowHolder[2];
            ballRows[0] = new BallRowHolder(totalBalls, 1, frontMustCodeCount[playIndex],
                    colorPair, 0,
                    1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),
                    "我认为必出的号码", danPlayExplains[playIndex],
                    false, false, true, true);
            ballRows[1] = new BallRowHolder(totalBalls, 19, 19,
                    colorPair, 0,
                    1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),
                    "我认为可能出的号码", "请至少选择2个",
                    false, false, true, true);
            showBallView(ballRows, 2, lotMulti, true, this.lotMulti);
            missIssue = lotNo + "";
            playKey = lotNo + "";
        } else {
            int[] totalBalls = new int[]{6, 6, 6, 2};
            ballRows = new BallRowHolder[2];
            ballRows[0] = new BallRowHolder(totalBalls, 1, frontMustCodeCount[playIndex],
                    colorPair, 0,
                    1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),
                    "我认为必出的号码", danPlayExplains[playIndex],
                    false, false, true, true);
            ballRows[1] = new BallRowHolder(totalBalls, 19, 19,
                    colorPair, 0,
                    1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),
                    "我认为可能出的号码", "请至少选择2个",
                    false, false, true, true);
            showBallView(ballRows, 1, lotMulti, true, this.lotMulti);
            missIssue = lotNo + "";
            playKey = lotNo + "";
        }
        restoreCachedCodes();
    }


    /**
     * 显示投注、遗漏View
     *
     * @param balls       号码view需要的类
     * @param layoutName  当前页面的编号
     * @param lotno       页面缓存的下标
     * @param isAnimation 传给投注页的标志
     */
    private void showBallView(BallRowHolder[] balls, int layoutName, int lotno, boolean isAnimation, int oldMutil) {
        ballRows = balls;
        buyLayout.removeAllViews();
        if (null == contentView) {
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so it is attached later through addFragmentView.
            contentView = inflater.inflate(com.nibbana.classroom.R.layout.lottery_jc10f, null);
            noticBallFragement = (NoticeBallFragment) fragmentManager.findFragmentById(com.nibbana.classroom.R.id.lotteryBallHistoryList);//号码走势
            noticBallFragement.initHistoryAdapter(lotNo);
            noNetworkText = (TextView) contentView.findViewById(com.nibbana.classroom.R.id.noNetTextView);
            noticBallFragement.setSelectedIndex(lotNo, 0);
        }
        if (null == pageViews.get(lotno)) {
            zixuanAndJiXuanFragement = (HappyTenMinFragement) fragmentManager.findFragmentById(com.nibbana.classroom.R.id.lotteryBetFrament);
            zixuanAndJiXuanFragement.bindBetData(ballRows, isAnimation, layoutName, mContext, randomSelector, firstBallValue7, playIndex, moneyUnit);
            if (noticBallFragement.getPullOutView() != null) {
                // Links the history pull-out to the bet fragment's pull view so that scrolling one
                // moves the other.
                noticBallFragement.getPullOutView().setOnScrollCallback(zixuanAndJiXuanFragement.getPullView());
            }
            zixuanAndJiXuanFragement.resetScrollPosition(lotNo);
            pageViews.put(lotno, new ZixuanViewState(contentView, balls, addView7, codeList));
        }
        addFragmentView(layoutName, lotno, zixuanAndJiXuanFragement);
    }


    @Override
    public void onResult(ReturnBean msg, String lotNo2) {
        try {
            if (checkReturnSuccess(msg)) {
                showAlert(msg.getResult(), lotNo2);
                runOnUiThread(new HappyTenMinRefreshRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 解析遗漏值并缓存
     */
    private void showAlert(String result, String lotno) {
        // Takes "missValue" and then "miss" out of the reply and splits it into a list. The first
        // branch stores that same list twice, and the result is cached under the reply's lottery
        // key even when no branch adds anything.
        String missValues = JsonUtils.extractString("missValue", result);
        List<List<String>> missCodesInJavaList = new ArrayList<List<String>>();
        if ((lotNo + "").equals(lotno)) {
            String generic = JsonUtils.extractString("miss", missValues);
            List<String> missCode = LotteryHelper.splitListString(generic);
            missCodesInJavaList.add(missCode);
            missCodesInJavaList.add(missCode);
        } else if ((lotNo + "").equals(lotno)) {
            String generic = JsonUtils.extractString("miss", missValues);
            List<String> missCode = LotteryHelper.splitListString(generic);
            missCodesInJavaList.add(missCode);
        } else if ((lotNo + "").equals(lotno)) {
            String generic = JsonUtils.extractString("miss", missValues);
            List<String> missCode = LotteryHelper.splitListString(generic);
            missCodesInJavaList.add(missCode);
        }
        cachedCodes.put(lotno, missCodesInJavaList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics session opened here is closed in onPause, so the two calls stay paired
        // with the activity's visible time.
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
    protected void onDestroy() {
        // Stops the request thread keyed by this instance's requestCode and detaches both
        // listeners, so service callbacks no longer reach the destroyed activity.
        super.onDestroy();
        lotteryService.stopRunFlagByThreadId(requestCode);
        lotteryService.removeListener(this);
        lotteryService.clearErrorListener();
    }
}
