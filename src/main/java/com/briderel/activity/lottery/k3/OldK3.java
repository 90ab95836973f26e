/*
 * Runs the selection screen for a dice lottery with lot number "1008". It builds rows of
 * selectable balls for each play, counts how many bets the current picks make, validates them, and
 * turns them into bet codes and the amount that prepareBetData puts into betPojo. Play mode one
 * (MODE_ONE) offers the PT_* plays and mode two (MODE_TWO) the DT_* dan/tuo plays. Each tap goes
 * through selectBall, which toggles a ball and records values in listA, listB and listC;
 * updateBetSummary then reads those lists through computeRange to show a min/max result range in
 * the bottom bar. Callbacks from lotteryService are matched against requestCode and drive the
 * countdown, the last draw's dice images and the history list.
 */
package com.briderel.activity.lottery.k3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.briderel.R;
import com.briderel.activity.buy.RandomSelectShakeDetector;
import com.briderel.activity.buy.high.ZixuanAndJiXuan;
import com.briderel.activity.buy.zixuan.AddView;
import com.briderel.activity.buy.zixuan.ZixuanViewState;
import com.briderel.component.BetBottomLayout;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.LotteryK3TopLayout;
import com.briderel.component.animation.BallAnimationController;
import com.briderel.component.lottery.OldK3Fragement;
import com.briderel.component.notice.NoticeBallFragment;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.component.pojo.BetSelections;
import com.briderel.controller.service.AnalysisTaskHolder;
import com.briderel.controller.service.NumberFormatter;
import com.briderel.model.BaseBean;
import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.MarketBean;
import com.briderel.model.PrizeInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.umeng.analytics.MobclickAgent;

import app.database.DatabaseManager;
import callback.PageStateListener;
import fendaria.BonusCalcDs;
import fendaria.DanTuoFendaRia;
import fendaria.ExtraFendaRia;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * Extends ZixuanAndJiXuan, which supplies the shared ballRows, playName, playMode, playIndex and
 * betPojo state that every method here reads, and listens to page start and end events from
 * animationService.
 */
public class OldK3 extends ZixuanAndJiXuan implements PageStateListener {

    /**
     * Numbered play constants; the methods below branch on MODE_ONE and MODE_TWO from the
     * superclass, not on these values.
     */
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int MODE_4 = 4;
    public static final int MODE_5 = 5;
    public static final int MODE_6 = 6;
    public static final int MODE_7 = 7;
    protected OldK3Fragement oldK3Fragment;
    protected NoticeBallFragment noticeBallFragment;
    private LotteryK3TopLayout topLayout;
    private BetBottomLayout bottomLayout;
    @Inject
    private AnalysisTaskHolder animationService;
    private View k3View;
    /**
     * countA and countB hold the PT_3T row counts that getCodeCount writes and getPrimaryPlayCount
     * and getSecondaryPlayCount read.
     */
    private int countA;
    private int countB;
    /**
     * countC and countD are the PT_3BT bet counts from row 0 combinations and the single row-1
     * ball; getCodeCount must run before the play-count getters for them to be current.
     */
    private int countC;
    private int countD;
    /**
     * Last selected counts of the PT_3BT rows; they keep their previous value when a row or its
     * controller is null.
     */
    private int rowCountA;
    private int rowCountB;
    /**
     * PT_2T product of the row 0 and row 1 selected counts; countE is that play's row 2 selected
     * count.
     */
    private int productA;
    private int countE;
    TextView batchCodeText;
    TextView cutDownText;
    private TextView lastWinCodeText;
    private LinearLayout lastWinCodeLayout;
    @InjectView(com.nibbana.classroom.R.id.valreDexImage)
    private ImageView goldImage;
    @Inject
    private ConfirmPopup commonPopWindow;
    @Inject
    private NumberFormatter computingCenterService;
    @Inject
    private DatabaseManager dbHelper;
    @Inject
    Context mContext;
    /**
     * Background drawables handed to each BallRowHolder, first for the normal state and second for
     * the clicked state.
     */
    private int[] ballBackgrounds = new int[]{R.drawable.lottery_k3_ball_normal,
            R.drawable.lottery_k3_ball_click};
    /**
     * Play names for mode one, in the same order as the display labels in playMethodsA, so
     * playIndex selects both the name and its label.
     */
    protected String[] ballLabelsA = new String[]{"PT_HZ", "PT_3T", "PT_2T", "PT_3BT", "PT_2BT"};
    /**
     * Play names for mode two, matched by index with playMethodsB.
     */
    protected String[] ballLabelsB = new String[]{"DT_3BT", "DT_2BT"};

    /**
     * Basket panel that collects added bets; it is registered in onCreate and stored with each
     * cached page state in setupBallView.
     */
    public AddView addViewPanel = new AddView(this);
    String[] playMethodsA = new String[]{"和值", "三同号",
            "二同号", "三不同号", "二不同号"};
    String[] playMethodsB = new String[]{"三不同号", "二不同号"};
    /**
     * Single-entry text array shown in the bottom bar; updateBetSummary overwrites entry 0 with
     * the formatted result range.
     */
    private String[] mutilTexts = new String[1];
    /**
     * Index of the last tapped ball inside its row, used to read the matching value from ballIdsA,
     * sumValuesA, codesA, codesB or indexesB.
     */
    private int selectedPos = 0;
    /**
     * One value per ball of the 14-ball PT_HZ row (columns 4+4+4+2), added to listA when a ball is
     * selected and removed when it is cleared.
     */
    private int[] ballIdsA = new int[]{80, 40, 25, 16, 12, 10, 9, 9, 10, 12, 16, 25, 40, 80};
    /**
     * Values added to listA for PT_3T row 0 selections, indexed by selectedPos.
     */
    private int[] sumValuesA = new int[]{240, 240, 240, 240, 240, 240};
    private int[] codesA = new int[]{11, 22, 33, 44, 55, 66};
    /**
     * Values added to listB for mode two row 1 selections, indexed by selectedPos.
     */
    private int[] indexesB = new int[]{1, 2, 3, 4, 5, 6};
    private int[] codesB = new int[]{11, 22, 33, 44, 55, 66};
    /**
     * Per-selection values that computeRange reads to find the min and max result;
     * updateBetSummary and resetCounters clear them.
     */
    public List<Integer> listA = new ArrayList<Integer>();
    public List<Integer> listB = new ArrayList<Integer>();
    public List<Integer> listC = new ArrayList<Integer>();
    /**
     * Currency unit text from lotteryManager, appended to ball labels and to the result range
     * strings.
     */
    private String betSuffix = "";
    /**
     * Bounds computed by computeRange and read by buildResultString; both are reset to 0 at the
     * start of each computeRange call.
     */
    private int minNum = 0;
    private int maxNum = 0;
    /**
     * Receives the countdown messages built in updateLotteryCountDown; the what value selects
     * expired, zero or running state.
     */
    private Handler periodHandler = new K3PeriodHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so lotNo is already set while the superclass's onCreate
        // executes.
        initLotNo();
        super.onCreate(savedInstanceState);
        setContentView(com.nibbana.classroom.R.layout.lottery_old_k3_main);
        // The order matters: requestCode must exist before listeners are registered, because every
        // later service callback is filtered by comparing against it.
        try {
            addToBasket(addViewPanel);
            initRequestCode();
            // secondCache is pointed at the same lotteryCache object, not a copy.
            secondCache = lotteryCache;
            // Starts at play index 0 with both name tables, then builds the views for that play in
            // refreshLayout.
            restorePlayIndex(0, ballLabelsA, ballLabelsB);
            refreshLayout();
            // Registers for page state events; onDestroy removes this listener and the
            // lotteryService one again.
            animationService.addListener((PageStateListener) this);
            loadingDialog = CommonUtil.showLoading(mContext);
            lotteryService.addListener(this);
            subscribeMarketing();
            normalColor = getResources().getColor(R.color.k3_maxmiss_text_color);
            selectedColor = getResources().getColor(R.color.k3_miss_text_color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // A new intent resets the play to index 0 and rebuilds the top, bottom and ball pages,
            // dropping the current selection layout.
            restorePlayIndex(0, ballLabelsA, ballLabelsB);
            refreshLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the currency suffix, the gold icon visibility and both bars, then clears and
     * rebuilds the ball pages; betSuffix is set first because the ball rows use it as label text.
     */
    public void refreshLayout() {
        betSuffix = lotteryManager.getCurrencyUnit(isValreDex);
        if (isValreDex) {
            goldImage.setVisibility(View.VISIBLE);
        } else {
            goldImage.setVisibility(View.GONE);
        }
        initTopLayout();
        initBottomLayout();
        resetPages();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the service task tied to this screen's requestCode and re-enables
        // BallAnimationController before detaching all listeners.
        lotteryService.stopRunFlagByThreadId(requestCode);
        BallAnimationController.enabled = true;
        lotteryService.stopRunFlagByThreadId(requestCode);
        animationService.removeListener(this);
        lotteryService.removeListener(this);
        lotteryService.clearErrorListener();
    }

    @Override
    protected void onCodeInfoAdded(AddView.CodeInfo codeInfo) {
        codeInfo
                .setLotoNo(lotNo);
        codeInfo.setState(playName);
        // PT_2T gets its label from playMethodsA whatever the mode; other plays take the label
        // table that matches playMode, and mode two entries are tagged "dantuo".
        if (playName
                .equals("PT_2T")) {
            codeInfo.setPlayMethod(playMethodsA[playIndex]);
            codeInfo.setTouZhuType("twosamedan");
        } else {
            if (playMode == MODE_ONE) {
                codeInfo.setPlayMethod(playMethodsA[playIndex]);
            } else {
                codeInfo.setPlayMethod(playMethodsB[playIndex] + "");
                codeInfo.setTouZhuType("dantuo");
            }
        }
        // The chain below then sets an empty bet type for PT_HZ, PT_3T, PT_3BT and PT_2BT,
        // replacing the type set above.
        if (playName
                .equals("PT_HZ")) {
            codeInfo.setTouZhuType("");
        } else if (playName
                .equals("PT_3T")) {
            codeInfo.setTouZhuType("");
        } else if (playName
                .equals("PT_3BT")) {
            if (countC == 1) {
                codeInfo.setTouZhuType("");
            } else {
                codeInfo.setTouZhuType("");
            }
        } else if (playName
                .equals("PT_2BT")) {
            codeInfo.setTouZhuType("");
        }
    }

    @Override
    protected void onAddCodeInfo(AddView.CodeInfo codeInfo) {
        codeInfo
                .setLotoNo(lotNo);
        if (playName
                .equals("PT_3T")) {
            codeInfo.setPlayMethod(playMethodsA[playIndex]);
            codeInfo.setTouZhuType("threesame_tong");
        } else if (playName
                .equals("PT_2T")) {
            codeInfo.setState(playName);
            codeInfo.setPlayMethod(playMethodsA[playIndex]);
            codeInfo.setTouZhuType("twosamedan");
        } else if (playName
                .equals("PT_3BT")) {
            codeInfo.setPlayMethod(playMethodsA[playIndex]);
            codeInfo.setTouZhuType("threelink");
        }
    }

    @Override
    protected int getPrimaryPlayCount() {
        return playName.equals("PT_2T") ? productA : playName.equals("PT_3T") ? countA : countC;
    }

    @Override
    protected int getSecondaryPlayCount() {
        return playName.equals("PT_2T") ? countE : playName.equals("PT_3T") ? countB : countD;
    }

    /**
     * Finds the top views for the last draw and countdown, applies the digital font to the
     * countdown and passes the screen state to the top bar.
     */
    private void initTopLayout() {
        parentLayout = (FrameLayout) findViewById(com.nibbana.classroom.R.id.parentLayout);
        lastWinCodeLayout = (LinearLayout) findViewById(com.nibbana.classroom.R.id.lastLotteryWinCodeLayout);
        lastWinCodeText = (TextView) findViewById(com.nibbana.classroom.R.id.lastLotteryWinCode);
        batchCodeText = (TextView) findViewById(com.nibbana.classroom.R.id.lotteryBatchCode);
        cutDownText = (TextView) findViewById(com.nibbana.classroom.R.id.lotteryCutDownTime); //倒计时

        // The font file is loaded from the app assets on each call, so every refreshLayout creates
        // a new Typeface.
        Typeface face = Typeface.createFromAsset(getContext().getAssets(), "fonts/Let_s_go_Digital_Regular.ttf"); //设置字体
        cutDownText.setTypeface(face);
        cutDownText.setTextSize(36.0f);


        topLayout = (LotteryK3TopLayout) findViewById(com.nibbana.classroom.R.id.commonLotteryTopLayout);
        topLayout.setBetAddAwardState(betAwardState);
        topLayout.setBetAddAwardUrl(betAwardUrl);
        topLayout.setLotNo(lotNo);
        topLayout.setLotteryManager(lotteryManager);
        topLayout.setValreDexManager(valreDexManager);
        topLayout.initWindowTitle(playMode, playIndex);
        topLayout.setValreDex(isValreDex);
        topLayout.setIsLotteryMoneyBuy(betPojo.isLotteryMoneyBuy());
        topLayout.setParentLayout(parentLayout);
        // Drops the top bar's own period layout, since this screen shows the batch and countdown
        // in its own views.
        topLayout.removeLotteryTimeLayout(); //右上角分期信息

        // Click events from the top bar go to K3TopListener with this activity.
        topLayout.addLotteryK3TopViewClickListener(new K3TopListener(this));
    }

    private void initBottomLayout() {
        // Configures the bottom bar with the lot number, mode and the shared mutilTexts array that
        // updateBetSummary later rewrites.
        bottomLayout = (BetBottomLayout) findViewById(com.nibbana.classroom.R.id.bottomLayout);
        bottomLayout.setLotNo(lotNo, playMode);
        bottomLayout.setPublicMethod(publicMethod);
        bottomLayout.setMutilTextLayout(mutilTexts);
        bottomLayout.setTiShiLayoutBg(lotNo);
        bottomLayout.setValreDex(isValreDex);
        bottomLayout.addBetBottomLayoutClickListener(new K3BetBottomListener(this));
    }

    final void resetPages() {
        // Clearing pageViews makes setupBallView treat the page as new and apply the bet data to
        // the fragment again.
        pageViews.clear();
        initViews();
    }

    /**
     * 初始化最后通信唯一标识
     */
    public void initRequestCode() {
        // The identity hash as a string identifies this screen's requests; callbacks whose flag
        // differs are ignored.
        requestCode = hashCode() + "";
    }

    /**
     * 初始化彩种编号
     */
    public void initLotNo() {
        lotNo = "1008";
    }

    @Override
    public String formatBallRows(BallRowHolder[] ballRowViews, int lotMulti) {
        return getCodeCount() + "";
    }

    @Override
    public String validateBet() {
        String validateSuccess = "true";
        int codeCount = getCodeCount();
        // In mode two any positive count passes; there is no upper limit check on this path.
        if (playMode == MODE_TWO) {
            if (playName.equals("DT_3BT")) {
                if (codeCount > 0) {
                    validateSuccess = "true";
                } else {
                    validateSuccess = String
                            .format(getResources().getString(R.string.buy_nmk3_dan_tuo_message),
                                    "", "");
                }
            } else if (playName.equals("DT_2BT")) {
                if (codeCount > 0) {
                    validateSuccess = "true";
                } else {
                    validateSuccess = String
                            .format(getResources().getString(R.string.buy_nmk3_dan_tuo_message),
                                    "", "");
                }
            }
        } else {
            if (codeCount == 0) {
                validateSuccess = buildValidateMessage();
            } else if (codeCount > 10000) {
                validateSuccess = "false";
            }
        }
        return validateSuccess;
    }

    private String buildValidateMessage() {
        // Returns "random" when the play's rows hold no selected ball, which for PT_2T means rows
        // 0 and 1 are both empty; any other case returns "".
        if ("PT_HZ".equals(playName)) {
            if (ballRows[0].controller.getSelectedCount() == 0) {
                return "random";
            }
        } else if ("PT_3T".equals(playName)) {
            if (ballRows[0].controller.getSelectedCount() == 0) {
                return "random";
            }
        } else if ("PT_2T".equals(playName)) {
            if (ballRows[0].controller.getSelectedCount() == 0
                    && ballRows[1].controller.getSelectedCount() == 0) {
                return "random";
            }
        } else if ("PT_3BT".equals(playName)) {
            if (ballRows[0].controller.getSelectedCount() == 0) {
                return "random";
            }
        } else if ("PT_2BT".equals(playName)) {
            if (ballRows[0].controller.getSelectedCount() == 0) {
                return "random";
            }
        }
        return "";
    }

    @Override
    public int getCodeCount() {
        int lotTip = 0;
        if (playMode == MODE_TWO) {
            // DT_3BT needs both rows used and at least four balls in all; with 2 dan and 3 tuo the
            // count is 3, with 1 dan it is publicMethod.combination(2, tuoCount), and 1 dan with 2
            // tuo gives 0.
            if (playName.equals("DT_3BT")) {
                int danCount = computingCenterService.countNumbers(ballRows[0]);
                int tuoCount = computingCenterService.countNumbers(ballRows[1]);
                if (danCount != 0 && tuoCount != 0) {
                    if (danCount + tuoCount >= 4) {
                        if (danCount == 1) {
                            lotTip = (int) publicMethod.combination(2, tuoCount);
                        } else if (danCount == 2) {
                            lotTip = tuoCount;
                        }
                    }
                }
            } else if (playName.equals("DT_2BT")) {
                int danCount = computingCenterService.countNumbers(ballRows[0]);
                int tuoCount = computingCenterService.countNumbers(ballRows[1]);
                if (danCount != 0 && tuoCount != 0) {
                    if (danCount + tuoCount >= 3) {
                        if (danCount == 1) {
                            lotTip = (int) publicMethod.combination(1, tuoCount);
                        }
                    }
                }
            }
        } else {
            if (playName.equals("PT_HZ")) {
                // A sum bet counts one bet per selected ball.
                lotTip = ballRows[0].controller.getSelectedCount();
            } else if (playName.equals("PT_3T")) {
                countA = ballRows[0].controller.getSelectedCount();
                countB = ballRows[1].controller.getSelectedCount();
                lotTip = countA + countB;
            } else if (playName.equals("PT_2T")) {
                int countA = ballRows[0].controller.getSelectedCount();
                int countB = ballRows[1].controller.getSelectedCount();
                countE = ballRows[2].controller.getSelectedCount();
                productA = countA * countB;
                // Row 2 only adds to the product when both rows 0 and 1 are used; with 0 in row 1
                // and 2 in row 2 the count is 2.
                if (countE > 0 && countA != 0 && countB != 0) {
                    lotTip = productA + countE;
                } else if (countE == 0 && productA > 0) {
                    lotTip = productA;
                } else if (productA == 0 && countE > 0) {
                    lotTip = countE;
                } else {
                    lotTip = 0;
                }
            } else if (playName.equals("PT_3BT")) {
                if (ballRows[0] != null && ballRows[0].controller != null) {
                    rowCountA = ballRows[0].controller.getSelectedCount();
                }
                if (ballRows[1] != null && ballRows[1].controller != null) {
                    rowCountB = ballRows[1].controller.getSelectedCount();
                }
                // Row 0 adds publicMethod.combination(3, rowCountA) once three balls are picked,
                // and any pick in row 1 adds exactly one bet; with 2 in row 0 and 1 in row 1 the
                // count is 1.
                countC = 0;
                if (rowCountA >= 3) {
                    countC = (int) publicMethod.combination(3, rowCountA);
                }
                countD = 0;
                if (rowCountB > 0) {
                    countD = 1;
                }
                lotTip = countC + countD;
            } else if (playName.equals("PT_2BT")) {
                int countA = ballRows[0].controller.getSelectedCount();
                // Fewer than two balls leave the count at 0.
                if (countA >= 2) {
                    lotTip = (int) publicMethod.combination(2, countA);
                }
            }
        }
        return lotTip;
    }

    @Override
    public String getTouZhuCode() {
        // Mode two codes come from DanTuoFendaRia and mode one codes from BonusCalcDs, both given
        // the rows, play name and lot number.
        if (playMode == MODE_TWO) {
            return DanTuoFendaRia.buildFendaRia(ballRows, playName, lotNo);
        } else {
            return BonusCalcDs.buildFendaRia(ballRows, playName, lotNo);
        }
    }

    @Override
    public String getExtraTouZhuCode() {
        String bet_code = "";
        if ("PT_3T".equals(playName)) {
            bet_code = ExtraFendaRia.buildCode(ballRows, playName, lotNo);
        } else if ("PT_2T".equals(playName)) {
            bet_code = ExtraFendaRia.buildPairCode(ballRows, playName, lotNo);
        } else if ("PT_3BT".equals(playName)) {
            bet_code = ExtraFendaRia.buildMixedCode(ballRows, playName, lotNo);
        }
        return bet_code;
    }

    @Override
    public String formatSelections(BetSelections betSelections) {
        // This screen returns null here and builds its bet text through getTouZhuCode instead.
        return null;
    }

    @Override
    public void prepareBetData() {
        int count = getCodeCount();
        betPojo.setSellway("");
        betPojo.setLotno(lotNo);
        betPojo.setBet_code(getTouZhuCode());
        betPojo.setAmount((count * 200) + "");
        betPojo.setBatchcode(batchCode);
    }

    @Override
    public void initLayout() {
        try {
            // Balls are editable unless the stored flag for this lot number is set; the flag
            // defaults to false.
            isEditable = !shellRW.getBoolean("", lotNo + "",
                    false);
            // Saves the cache of the current play before rebuilding rows, so restoreCachedCodes in
            // the builders can bring back earlier picks.
            if (playMode == MODE_ONE) {
                savePlayCache();
                buildBallsForPlay(0);
            } else {
                savePlayCache();
                buildSimpleBalls(0);
            }
            // Refreshes the bottom bar after the rows exist, because updateBetSummary reads
            // ballRows.
            updateBetSummary();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the ball rows for the mode one play in playName and passes play numbers 1 to 5 to
     * setupBallView as its pageIndex.
     */
    private void buildBallsForPlay(int pageIndex) {
        if ("PT_HZ".equals(playName)) {
            playCategory = "";
            // The column layout sums to 14 balls, the length of ballIdsA that selectBall indexes
            // for this play.
            int[] columns = new int[]{4, 4, 4, 2};
            ballRows = new BallRowHolder[1];
            ballRows[0] = new BallRowHolder(columns, 1, 14, ballBackgrounds, 0, 1, getResources().getColor(R.color.common_item_text_red_color), "",
                    "", false, true, false, true);
            setupBallView(ballRows, 1, pageIndex, true, lotMulti);
            isAllowBet = true;
            setCodesVisible(isEditable);
            // missIssue and playKey name the cache entries; three plays repeat the lot number in
            // missIssue.
            missIssue = lotNo + "";
            playKey = missIssue;
            restoreCachedCodes();
        } else if ("PT_3T".equals(playName)) {
            playCategory = "THREE_SAME";
            // Two rows: a grid of three-same options and a single ball in its own row, which
            // updateBallList records in listB.
            int[] columns = new int[]{3, 3};
            ballRows = new BallRowHolder[2];
            ballRows[0] = new BallRowHolder(columns, 1, 9, ballBackgrounds, 0, 1, getResources().getColor(R.color.common_item_text_red_color), "",
                    "", false, true, false, true);
            columns = new int[]{1};
            ballRows[1] = new BallRowHolder(columns, 0, 1, ballBackgrounds, 0, 1, getResources().getColor(R.color.common_item_text_red_color), "",
                    "", false, false, false, true);
            setupBallView(ballRows, 2, pageIndex, true, lotMulti);
            setCodesVisible(isEditable);
            missIssue = lotNo + "" + lotNo + "";
            playKey = lotNo + "";
            restoreCachedCodes();
        } else if ("PT_2T".equals(playName)) {
            playCategory = "TWO_SAME";
            // Rows 0 and 1 share the six-column layout, and row 2 uses two rows of three;
            // selectBall handles row 2 separately through listC.
            int[] columns = new int[]{6};
            ballRows = new BallRowHolder[3];
            ballRows[0] = new BallRowHolder(columns, 1, 6, ballBackgrounds, 0, 1, getResources().getColor(R.color.common_item_text_red_color), "",
                    "" + betSuffix, false, true, true, true);
            ballRows[1] = new BallRowHolder(columns, 1, 6, ballBackgrounds, 0, 1, getResources().getColor(R.color.common_item_text_red_color), "",
                    "", false, true, false, true);

            columns = new int[]{3, 3};
            ballRows[2] = new BallRowHolder(columns, 0, 6, ballBackgrounds, 0, 1, getResources().getColor(R.color.common_item_text_red_color), "",
                    "" + betSuffix, false, false, false, true);
            setupBallView(ballRows, 3, pageIndex, true, lotMulti);
            setCodesVisible(isEditable);
            missIssue = lotNo + "" + lotNo + "";
            playKey = lotNo + "";
            restoreCachedCodes();
        } else if ("PT_3BT".equals(playName)) {
            playCategory = "THREE_DIFF";
            // Row 0 holds six balls, and row 1 is a single ball that adds one bet in getCodeCount
            // and puts 10 into listB.
            int[] columns = new int[]{6};
            ballRows = new BallRowHolder[2];
            ballRows[0] = new BallRowHolder(columns, 3, 6, ballBackgrounds, 0, 1, getResources().getColor(R.color.common_item_text_red_color), "",
                    "" + betSuffix, false, true, false, true);
            columns = new int[]{1};
            ballRows[1] = new BallRowHolder(columns, 0, 1, ballBackgrounds, 0, 1, getResources().getColor(R.color.common_item_text_red_color), "",
                    "" + betSuffix, false, false, false, true);
            setupBallView(ballRows, 4, pageIndex, true, lotMulti);
            setCodesVisible(isEditable);
            missIssue = lotNo + "" + lotNo + "";
            playKey = lotNo + "";
            restoreCachedCodes();
        } else if ("PT_2BT".equals(playName)) {
            playCategory = "TWO_DIFF";
            int[] columns = new int[]{3, 3};
            ballRows = new BallRowHolder[1];
            ballRows[0] = new BallRowHolder(columns, 2, 6, ballBackgrounds, 0, 1, getResources().getColor(R.color.common_item_text_red_color), "",
                    "" + betSuffix, false, true, false, true);
            setupBallView(ballRows, 5, pageIndex, true, lotMulti);
            setCodesVisible(isEditable);
            missIssue = lotNo + "";
            playKey = lotNo + "";
            restoreCachedCodes();
        }
    }

    /**
     * Builds both dan and tuo rows for mode two, with play numbers 6 and 7; the plays differ only
     * in the third BallRowHolder argument, 2 for DT_3BT and 1 for DT_2BT.
     */
    private void buildSimpleBalls(int page) { //这里都没有加betSuffix
        playCategory = "";
        int[] columns = new int[]{6};
        ballRows = new BallRowHolder[2];
        if ("DT_3BT".equals(playName)) {
            ballRows[0] = new BallRowHolder(columns, 1, 2, ballBackgrounds, 0, 1, getResources().getColor(R.color.common_item_text_red_color), "",
                    "", false, false, true, true);
            ballRows[1] = new BallRowHolder(columns, 1, 6, ballBackgrounds, 0, 1, getResources().getColor(R.color.common_item_text_red_color), "",
                    "", false, false, true, true);
            setupBallView(ballRows, 6, page, true, lotMulti);
        } else if ("DT_2BT".equals(playName)) {
            ballRows[0] = new BallRowHolder(columns, 1, 1, ballBackgrounds, 0, 1, getResources().getColor(R.color.common_item_text_red_color), "",
                    "", false, false, true, true);
            ballRows[1] = new BallRowHolder(columns, 1, 6, ballBackgrounds, 0, 1, getResources().getColor(R.color.common_item_text_red_color), "",
                    "", false, false, true, true);
            setupBallView(ballRows, 7, page, true, lotMulti);
        }
        setCodesVisible(isEditable);
        missIssue = lotNo + "";
        playKey = lotNo + "";
        restoreCachedCodes();
    }

    @Override
    public void updateBetSummary() {
        try {
            String lotTip = formatBallRows(ballRows, lotMulti);
            if (Integer.valueOf(lotTip) >= 1) {
                isReady = true;
                mutilTexts[0] = formatResult(Integer.valueOf(lotTip));
                bottomLayout.setPublicMethod(publicMethod);
                bottomLayout.setMutilTextLayout(mutilTexts);
            } else {
                // msgList is shown again only on the change from ready to not ready, so repeated
                // empty updates do not reset the bar each time.
                if (msgList != null && isReady) {
                    isReady = false;
                    bottomLayout.setPublicMethod(publicMethod);
                    bottomLayout.setMutilTextLayout(msgList);
                }
                // Clearing the lists here leaves listC as it is; resetCounters also clears listC.
                listA.clear();
                listB.clear();
            }
            bottomLayout.setZhuShu(lotTip + "", playMode, isZeroBetSum());
            // The shown amount is two per bet, e.g. 4 bets show "8".
            bottomLayout.setAmount((Integer.valueOf(lotTip) * 2 + ""), isValreDex);
            bottomLayout.closePopupWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when no ball is selected in any row of the current play; unknown plays count as empty.
     */
    private boolean isZeroBetSum() {
        int sum;
        if (playMode == MODE_TWO) {
            sum = ballRows[0].controller.getSelectedCount() + ballRows[1].controller.getSelectedCount();
        } else if (playName.equals("PT_HZ")) {
            sum = ballRows[0].controller.getSelectedCount();
        } else if (playName.equals("PT_3T")) {
            sum = ballRows[0].controller.getSelectedCount() + ballRows[1].controller.getSelectedCount();
        } else if (playName.equals("PT_2T")) {
            sum = ballRows[0].controller.getSelectedCount() + ballRows[1].controller.getSelectedCount() + ballRows[2].controller.getSelectedCount();
        } else if (playName.equals("PT_3BT")) {
            sum = ballRows[0].controller.getSelectedCount() + ballRows[1].controller.getSelectedCount();
        } else if (playName.equals("PT_2BT")) {
            sum = ballRows[0].controller.getSelectedCount();
        } else {
            sum = 0;
        }
        return sum == 0;
    }

    private String formatResult(int lotTip) {
        return buildResultString(lotTip);
    }

    /**
     * Formats the min/max range and the net after subtracting twice the bet count; with min and
     * max both 80 and 1 bet the text is 80, suffix, 78, suffix.
     */
    private String buildResultString(int lotTip) {
        computeRange(lotTip);
        if (minNum == maxNum) {
            return minNum + betSuffix + "" + (minNum - lotTip * 2) + betSuffix;
        } else if (minNum < 0 && maxNum < 0) {
            return minNum + "" + maxNum + betSuffix + "" + (-minNum + lotTip * 2) + ""
                    + (-maxNum + lotTip * 2) + betSuffix;
        } else {
            return minNum + "" + maxNum + betSuffix + ""
                    + (minNum - lotTip * 2) + "" + (maxNum - lotTip * 2) + betSuffix;
        }
    }


    /**
     * Derives minNum and maxNum for the current play from the selection lists and lotTip; when
     * nothing applies both stay 0.
     */
    private void computeRange(int lotTip) {
        minNum = 0;
        maxNum = 0;
        if ("PT_HZ".equals(playName)) {
            // For PT_HZ the bounds are the smallest and largest values in listA.
            if (listA.size() != 0) {
                minNum = listA.get(0);
                maxNum = listA.get(0);
                for (int i = 0; i < listA.size(); i++) {
                    if (minNum >= listA.get(i)) {
                        minNum = listA.get(i);
                    }
                    if (maxNum <= listA.get(i)) {
                        maxNum = listA.get(i);
                    }
                }
            }
        }
        if ("PT_3T".equals(playName)) {
            // For PT_3T with the row 1 ball picked, no row 0 picks give 40..40, one to five picks
            // give 40..280, and six or more give 280..280; without the row 1 ball any row 0 pick
            // gives 240.
            if (listB.size() > 0) { //和值只计算了号码的个数而不是所选的号码
                minNum = 40;
                if (listA.size() == 0) {
                    maxNum = 40;
                } else if (listA.size() > 0
                        && listA.size() < 6) {
                    maxNum = 280;
                } else {
                    maxNum = 280;
                    minNum = 280;
                }
            } else if (listA.size() != 0) {
                maxNum = 240;
                minNum = 240;
            }
        }
        if ("PT_2T".equals(playName)) {
            // For PT_2T, no row 2 picks give 80 when there is a bet; a count equal to listC's size
            // gives 15; otherwise the range is 15..95 when a row 2 label contains a row 0 label
            // and 15..80 when none does.
            String[] arr = ballRows[0].controller.getNums();
            String[] arrB = ballRows[2].controller.getNums();
            if (listC.size() == 0) {
                if (lotTip != 0) {
                    maxNum = 80;
                    minNum = 80;
                }
            } else {
                if (lotTip == listC.size()) {
                    maxNum = 15;
                    minNum = 15;
                } else {
                    boolean isSame = false;
                    for (int i = 0; i < arr.length; i++) {
                        for (int j = 0; j < arrB.length; j++) {
                            if (arrB[j].contains(arr[i])) {
                                minNum = 15;
                                maxNum = 95;
                                isSame = true;
                                // Returns at the first match, so the later PT_3BT and dan/tuo
                                // checks are not reached in this case.
                                return;
                            }
                        }
                    }
                    if (!isSame) {
                        minNum = 15;
                        maxNum = 80;
                    }
                }
            }
        }
        if ("PT_3BT".equals(playName)) {
            // For PT_3BT, no row 1 pick gives 40 when there is a bet; a count equal to listB's
            // size, meaning only the row 1 ball, gives 10; from 20 bets up the range is 40 to
            // listB.size() * 10 + 40, e.g. 50 for one entry.
            if (listB.size() == 0) {
                if (lotTip != 0) {
                    maxNum = 40;
                    minNum = 40;
                }
            } else {
                if (lotTip == listB.size()) {
                    maxNum = 10;
                    minNum = 10;
                } else {
                    if (lotTip >= 20) {
                        minNum = 40;
                        maxNum = listB.size() * 10 + 40;
                    } else {
                        computeConsecutive();
                    }
                }
            }
        }
        if ("PT_2BT".equals(playName)) {
            // For PT_2BT three or more bets give 8..24 and one or two bets give 8.
            if (lotTip >= 3) {
                minNum = 8;
                maxNum = 24;
            } else if (lotTip != 0) {
                maxNum = 8;
                minNum = 8;
            }
        }
        if ("DT_3BT".equals(playName)) {
            if (lotTip != 0) {
                maxNum = 40;
                minNum = 40;
            }
        }
        if ("DT_2BT".equals(playName)) {
            // For DT_2BT one bet gives 8 and more bets give 8..16.
            if (lotTip != 0) {
                if (lotTip == 1) {
                    maxNum = 8;
                    minNum = 8;
                } else {
                    minNum = 8;
                    maxNum = 16;
                }
            }
        }
    }

    /**
     * Sets 10..50 when the selected row 0 numbers contain three in a row, else 10..40; e.g. 1,2,3
     * gives 10..50 and 1,2,4,5 gives 10..40.
     */
    private void computeConsecutive() {
        try {
            int consecutiveCount = 0;
            int[] dataList = ballRows[0].controller.getSelectedNumbers();
            for (int i = 0; i < dataList.length - 1; i++) {
                // The run counter counts steps of exactly one between adjacent entries and resets
                // on any gap, so two steps in a row mean three consecutive numbers.
                if (dataList[i + 1] - dataList[i] == 1) {
                    consecutiveCount++;
                } else {
                    consecutiveCount = 0;
                }
                if (consecutiveCount >= 2) {
                    minNum = 10;
                    maxNum = 50;
                    return;
                }
            }
            minNum = 10;
            maxNum = 40;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 1000 switches the history fragment to vertical list
        // mode; other results are ignored.
        if ((resultCode == RESULT_OK)
                && (requestCode == 1000)) {
            noticeBallFragment.setVerticalListMode(true);
        }
    }

    /**
     * Swaps the buy area to the K3 layout; pageIndex is the play number from the builders and page
     * is the key into pageViews.
     */
    private void setupBallView(BallRowHolder[] holders, int pageIndex, int page, boolean bBall, int multiple) {
        ballRows = holders;
        buyLayout.removeAllViews();
        // The layout and the history fragment are set up once per activity; later calls reuse
        // k3View.
        if (k3View == null) {
            k3View = inflater.inflate(com.nibbana.classroom.R.layout.lottery_old_k3, null);
            noticeBallFragment = (NoticeBallFragment) fragmentManager.findFragmentById(com.nibbana.classroom.R.id.lotteryBallHistoryList); //走势和下拉刷新公用的部分
            noticeBallFragment.initHistoryAdapter(lotNo);
            noNetworkText = (TextView) k3View.findViewById(com.nibbana.classroom.R.id.noNetTextView); //无网络时的界面
            noNetworkText.setBackgroundResource(R.color.k3_no_net_bg);
            noNetworkText.setTextColor(Color.WHITE);
        }

        // Bet data goes to the fragment only when this page has no cached state, so after
        // resetPages the next build applies the new rows.
        if (pageViews.get(page) == null) {
            oldK3Fragment = (OldK3Fragement) fragmentManager.findFragmentById(com.nibbana.classroom.R.id.lotteryBetFrament);
            oldK3Fragment.applyBetData(ballRows, bBall, pageIndex, mContext, 1, randomSelector, isValreDex);
            // Links the history pull-out view to the bet fragment's pull view so both scroll
            // together.
            if (noticeBallFragment.getPullOutView() != null) {
                noticeBallFragment.getPullOutView().setOnScrollCallback(oldK3Fragment.getPullView()); // 回调,当下拉刷新脱视图将滑动内容时,开奖视图也跟着滑动
            }
            oldK3Fragment.resetScrollPosition(lotNo);
            pageViews.put(page, new ZixuanViewState(k3View, holders, addViewPanel,
                    codeList));
        }
        addFragmentView(pageIndex, page, oldK3Fragment);
    }

    /**
     * Puts the range bounds and all three selection lists back to empty.
     */
    public void resetCounters() {
        minNum = 0;
        maxNum = 0;
        listA.clear();
        listB.clear();
        listC.clear();
    }

    @Override
    public void selectBall(int idx) {
        int pageIndex = 0;
        int ballCount = idx;
        for (int j = 0; j < ballRows.length; j++) {
            int offset = ballCount
                    - ballRows[j].ballCount;
            if (offset >= 0) {
                pageIndex = ballCount;
                ballCount = offset;
            } else {
                pageIndex = ballCount;
                // Mode two hands the toggle to updateBallsState with selectedPos 0, which handles
                // the dan and tuo rows together.
                if (playMode == MODE_TWO) {
                    selectedPos = 0;
                    updateBallsState(ballCount, j); //两行的情况另行处理
                } else {
                    if (playName.equals("PT_2T")) {
                        selectedPos = ballCount;

                        // For PT_2T, row 2 toggles here and records codesB values in listC; rows 0
                        // and 1 go through updateBallsState.
                        if (j == 2) {

                            int type = ballRows[2].controller.toggleWithLimit(ballRows[2].columns, ballCount);
                            // The return value 1432778633 from toggleWithLimit is the case that
                            // adds the code; any other value removes its first matching entry.
                            if (type == 1432778633) {
                                listC.add(Integer.valueOf(codesB[selectedPos]));
                            } else {
                                for (int k = 0; k < listC.size(); k++) {
                                    if (listC.get(k) == codesB[selectedPos]) {
                                        listC.remove(k);
                                        break;

                                    }
                                }
                            }
                        } else {
                            updateBallsState(ballCount, j);
                        }

                    } else {
                        selectedPos = ballCount;
                        int count = ballRows[j].controller.toggleWithLimit(ballRows[j].columns, ballCount);
                        updateBallList(count, j);
                    }
                }
                break;
            }
        }

        // pageIndex ends as the index within the chosen row, which updateMissFilters then checks.
        updateMissFilters(pageIndex);
    }

    /**
     * For PT_HZ, clears the big, small, odd or even quick picks when the tapped index falls
     * outside a filter that cannot be chosen, using 6 as the big/small split.
     */
    private void updateMissFilters(int count) {
        if ("PT_HZ".equals(playName)) {
            int actualCount = count;
            if (!oldK3Fragment.canSelectBig) {
                if (actualCount <= 6) {
                    oldK3Fragment.setBigSelected(false);
                }
            }
            if (!oldK3Fragment.canSelectSmall) {
                if (actualCount > 6) {
                    oldK3Fragment.setSmallSelected(false);
                }
            }
            if (!oldK3Fragment.canSelectOdd) {
                if (actualCount % 2 == 0) {
                    oldK3Fragment.setOddSelected(false);
                }
            }
            if (!oldK3Fragment.canSelectEven) {
                if (actualCount % 2 == 1) {
                    oldK3Fragment.setEvenSelected(false);
                }
            }
            // An empty sum row plays the shake sound.
            if (ballRows[0].controller.getSelectedCount() == 0) {
                oldK3Fragment.playShakeSound();
            }

        }
    }

    /**
     * Adds or removes the value for the tapped ball in the selection lists, using the same
     * 1432778633 return value test as selectBall.
     */
    private void updateBallList(int count, int j) {
        if ("PT_HZ".equals(playName)) {
            if (count == 1432778633) {
                listA.add(Integer.valueOf(ballIdsA[selectedPos]));
            } else {
                // Removes only the first matching entry, so equal values from other balls stay in
                // the list.
                for (int k = 0; k < listA.size(); k++) {
                    if (listA.get(k) == ballIdsA[selectedPos]) {
                        listA.remove(k);
                        return;
                    }
                }
            }
        } else if ("PT_3T".equals(playName)) {
            if (count == 1432778633) {
                if (j == 0) {
                    listA.add(Integer.valueOf(sumValuesA[selectedPos]));
                } else {
                    // The single PT_3T row 1 ball adds 40 to listB, and clearing it empties listB.
                    listB.add(40);
                }
            } else {
                if (j == 0) {
                    for (int k = 0; k < listA.size(); k++) {
                        if (listA.get(k) == sumValuesA[selectedPos]) {
                            listA.remove(k);
                            return;
                        }
                    }
                } else {
                    listB.clear();
                }
            }
        } else if ("PT_3BT".equals(playName)) {
            // For PT_3BT only row 1 changes the lists, adding 10 or emptying listB.
            if (count == 1432778633) {
                if (j == 1) {
                    listB.add(10);
                }
            } else {
                if (j == 1) {
                    listB.clear();
                }
            }
        }
    }

    /**
     * Toggles a ball in one of the two linked rows and keeps the same index from being selected in
     * both rows at once.
     */
    private void updateBallsState(int idx, int row) {
        int count = ballRows[row].controller.toggleWithLimit(ballRows[row].columns,
                idx);
        if (row == 0) {
            if (count == 1432778633) {
                // Selecting in row 0 drops the same index from row 1 if it is shown there.
                if (ballRows[1].controller.getShowIdAt(idx) != 0) {
                    ballRows[1].controller.deselectBall(idx);
                }
            }
        } else if (row == 1) {
            // Selecting in row 1 where row 0 already holds that index either moves the row 1 pick
            // to the next index while RandomSelectShakeDetector is refreshing, or drops the row 0
            // ball.
            if (count == 1432778633) {
                if (ballRows[0].controller.getShowIdAt(idx) != 0) {
                    if (RandomSelectShakeDetector.refreshing) {
                        int newIndex = idx + 1;
                        // Index 5 would step to 6, which is redirected to 4.
                        if (newIndex == 6) {
                            newIndex = 4;
                        }
                        ballRows[1].controller.deselectBall(idx);
                        ballRows[1].controller.toggleWithLimit(
                                ballRows[1].columns, newIndex);

                    } else {
                        ballRows[0].controller.deselectBall(idx);
                    }
                } else {
                    ballRows[0].controller.deselectBall(idx);
                }
            } else {
                ballRows[0].controller.deselectBall(idx);
            }
        }
        // Records codesA values for row 0 and indexesB values for row 1, removing only the first
        // match on deselect.
        if (count == 1432778633) {
            if (row == 0) {
                listA.add(codesA[selectedPos]);
            } else if (row == 1) {
                listB.add(indexesB[selectedPos]);
            }
        } else {
            if (row == 0) {
                for (int k = 0; k < listA.size(); k++) {
                    if (listA.get(k) == codesA[selectedPos]) {
                        listA.remove(k);
                        return;
                    }
                }
            } else if (row == 1) {
                for (int k = 0; k < listB.size(); k++) {
                    if (listB.get(k) == indexesB[selectedPos]) {
                        listB.remove(k);
                        break;
                    }
                }
            }

        }
    }

    @Override
    public void onPageStart() {
        // Stops the service task for this screen's requestCode when a page starts.
        lotteryService.stopRunFlagByThreadId(requestCode);
    }

    @Override
    public void onPageEnd() {

    }

    /**
     * Shows the previous draw: with no win code only the batch text and an empty label, otherwise
     * one dice image per code plus the batch suffix and a code summary.
     */
    private void showWinCode(List<PrizeInfoBean> result) { //上期开奖号码
        PrizeInfoBean lotteryInfo = result.get(0);
        String winCode = lotteryInfo.getWinCode();
        if (winCode == null || ("").equals(winCode)) {
            lastWinCodeLayout.removeAllViews();
            String batchCode = lotteryInfo.getBatchCode();
            // Takes the last two characters of the batch code, so a null batch code or one shorter
            // than two characters throws here.
            lastWinCodeText.setText(batchCode.substring(batchCode.length() - 2) + "期");
            TextView view = new TextView(mContext);
            view.setTextSize(16);
            view.setText("");
            view.setTextColor(Color.WHITE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 12, 0, 0);
            lastWinCodeLayout.addView(view, params);
        } else {
            int[] diceCode = LotteryHelper.parseCodes(winCode);
            int[] imgIds = new int[]{R.drawable.dice1, R.drawable.dice2, R.drawable.dice3, R.drawable.dice4, R.drawable.dice5, R.drawable.dice6};
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lastWinCodeLayout.removeAllViews();
            for (int i = 0; i < diceCode.length; i++) {
                ImageView imgView = new ImageView(mContext);
                // Each parsed code picks an image by code minus one, so codes must be 1 to 6.
                imgView.setBackgroundResource(imgIds[diceCode[i] - 1]);
                // The first image gets only a right margin, the last only a left margin and the
                // middle ones both.
                if (i == 0) {
                    params.setMargins(0, 0, 15, 0);
                } else if (i == diceCode.length - 1) {
                    params.setMargins(15, 0, 0, 0);
                } else {
                    params.setMargins(15, 0, 15, 0);
                }
                lastWinCodeLayout.addView(imgView, params);
            }
            String batchCode = lotteryInfo.getBatchCode();
            if (batchCode != null && !("").equals(batchCode)) {
                lastWinCodeText.setText(batchCode.substring(batchCode.length() - 2) + "期  "
                        + LotteryHelper.formatCodeSummary(diceCode));
            }
        }
    }

    @Override
    public void updateLotteryCountDown(CurrentBatchCodeBean currentBatchCodeBean, int totalSeconds, String lotteryCode) {
        try {
            if (requestCode.equals(lotteryCode) && currentBatchCodeBean != null) {
                batchCode = currentBatchCodeBean.getBatchCode();

                try {
                    // A forward end time that is not a number leaves playMultiple at its previous
                    // value.
                    playMultiple = Integer.valueOf(currentBatchCodeBean.getForwardEndTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                countdownSeconds = totalSeconds;
                dismissExpiredDialog();
                // When a cached result is waiting and the countdown is exactly 450, the loading
                // flag is reset so the history is requested again.
                if (cacheReady && countdownSeconds == 450) {
                    isLoadingMarket = false;
                }
                if (!isLoadingMarket) {
                    isLoadingMarket = true;
                    lotteryService.loadLotteryHistory(lotNo, batchCode, requestCode, "", betTypeStr, lotNo + "");
                }
                Message msg = periodHandler.obtainMessage();
                // A total of -1 posts message 1, 0 posts message 2 and resets the loading flag so
                // the next tick reloads, and any other value posts message 3.
                if (totalSeconds == -1) {
                    msg.what = 1;
                } else if (totalSeconds == 0) {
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
    public void updateBettingData(String result, ReturnBean returnBean, String requestFlag) {
    }

    @Override
    public void updateBetDetail(ReturnBean returnBean, String requestFlag) {
    }

    @Override
    public void updateZhuiBettingData(String result, ReturnBean returnBean) {
    }

    @Override
    public void refreshDisplay(int scrollY) {
        try {
            if (oldK3Fragment != null && oldK3Fragment.pullView != null) {
                if (scrollY == 0) {
                    scrollY = oldK3Fragment.pullView.getHeight() - oldK3Fragment.getLayoutHeight() - ballWidth;
                }
                oldK3Fragment.setAdapterHeight(scrollY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String ball) { //选号界面的历史纪录
        try {
            if ((lotNo + "").equals(ball)) {
                msgList = publicMethod.parseMessages(baseBean);
                bottomLayout.setPublicMethod(publicMethod);
                bottomLayout.setMutilTextLayout(msgList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> result, String requestFlag) {
        // Handles the history response for this screen's requestCode; an empty list or another
        // flag is ignored.
        if (requestCode.equals(requestFlag) && result != null && result.size() > 0) {
            List<PrizeInfoBean> lotteryInfo = toPrizeInfoList(result);
            // With no win code yet, a retry is scheduled: 10000 when a cached result is waiting
            // and at most 450 seconds remain, otherwise playMultiple * 1000 + 93000, e.g. 153000
            // for 60.
            if (TextUtils.isEmpty(lotteryInfo.get(0).getWinCode())) {
                if (cacheReady && countdownSeconds <= 450) {
                    postDelayedRefresh(10000);
                } else if (!cacheReady) {
                    postDelayedRefresh(playMultiple * 1000 + 93000);
                }
                skipDelay = true;
            } else {
                // Once a win code arrives, the pending flag is cleared when no cache was waiting
                // or a retry had been made, and both flags are reset.
                if (!cacheReady || (cacheReady && skipDelay)) {
                    delayedClearFlag();
                }
                skipDelay = false;
                cacheReady = false;
            }
            showWinCode(lotteryInfo);
            noticeBallFragment.updateHistory(lotNo, result);
            setNoNetworkVisible(false);
        }
    }

    @Override
    public void errorCode_ERROR(String errorCode, String errorCodeEnum, String errorMessage, String requestFlag) {
    }

    @Override
    public void errorCallBack(String requestCode, String errorCodeEnum, String errorMessage, String requestFlag) {
        try {
            qmcErrorHandler.setProgressDialog(loadingDialog);
            qmcErrorHandler.setContext((Context) this);
            qmcErrorHandler.sendCommand(requestCode, errorCodeEnum, errorMessage, requestFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports resume and pause to the analytics agent alongside the activity lifecycle.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onMarketsLoaded(List<MarketBean> result, String requestFlag) {
    }

    @Override
    public void onMarketError(ReturnBean returnBean, String requestFlag) {
        // Forwards market errors to resultHandler with an empty extra value.
        resultHandler.sendSingle(returnBean, requestFlag, "");
    }

    @Override
    public void onResult(ReturnBean returnBean, String extra) {
        try {
            if (checkReturnSuccess(returnBean)) {
                isSubmitting = false;
                parseBallResult(returnBean.getResult(), extra);
                runOnUiThread(new K3RefreshRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the result JSON into lists of codes, one list per row, and stores them in cachedCodes
     * under the extra key.
     */
    private void parseBallResult(String result, String extra) {
        String resultCode = JsonUtils.getString("", result);
        List<List<String>> ball = new ArrayList<List<String>>();
        if ((lotNo + "").equals(extra)) {
            ball.add(LotteryHelper.toCodeList(JsonUtils.getString("",
                    resultCode)));
        } else if ((lotNo + "").equals(extra)) {
            String singleResult = JsonUtils.getString(lotNo + "",
                    resultCode);
            ball.add(LotteryHelper.toCodeList(JsonUtils.getString("",
                    singleResult)));
            ball.add(LotteryHelper.toCodeList(JsonUtils.getString("",
                    singleResult)));
            String u1 = JsonUtils.getString("", JsonUtils.getString(lotNo + "",
                    resultCode));
            ball.add(LotteryHelper.toCodeList(u1));
        } else if ((lotNo + "").equals(extra)) {
            String singleResultA = JsonUtils.getString(lotNo + "",
                    resultCode);
            String singleResultB = JsonUtils.getString(lotNo + "",
                    resultCode);
            ball.add(LotteryHelper.toCodeList(JsonUtils.getString("",
                    singleResultA)));
            ball.add(LotteryHelper.toCodeList(JsonUtils.getString("",
                    singleResultB)));
        } else if ((lotNo + "").equals(extra)) {
            String singleResultA = JsonUtils.getString(lotNo + "",
                    resultCode);
            String singleResultB = JsonUtils.getString(lotNo + "",
                    resultCode);
            ball.add(LotteryHelper.toCodeList(JsonUtils.getString("",
                    singleResultA)));
            ball.add(LotteryHelper.toCodeList(JsonUtils.getString("",
                    singleResultB)));
        } else if ((lotNo + "").equals(extra)) {

            // The same parsed list is added twice, so both rows share one list object.
            List<String> singleResult = LotteryHelper.toCodeList(JsonUtils.getString("",
                    resultCode));
            ball.add(singleResult);
            ball.add(singleResult);
        }

        cachedCodes.put(extra, ball);

    }

}
