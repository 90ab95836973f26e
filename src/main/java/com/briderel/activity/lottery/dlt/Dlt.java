/*
 * Runs a lottery betting screen for lotNo "2001" with two play modes: zhixuan, built from two ball
 * rows, and dan/tuo, built from four. onCreate sets the lottery number, fills the color arrays,
 * finds the views and the top and bottom layouts, then builds the rows for the current playMode
 * through showBetArea. showBetArea binds the rows to the bet fragment and fills miss values,
 * either from cache or from a service request. Ball taps arrive in selectBall, and the bet count,
 * hints and bet code all come from each row controller's selected count, with the row index fixing
 * each row's role. Service replies are filtered by requestCode or poolAmountKey, and their UI work
 * goes through countDownHandler or runOnUiThread.
 */
package com.briderel.activity.lottery.dlt;

import android.app.Activity;
import android.content.Intent;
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
import com.briderel.activity.buy.high.ZixuanAndJiXuan;
import com.briderel.activity.buy.zixuan.AddView;
import com.briderel.activity.buy.zixuan.ZixuanViewState;
import com.briderel.application.ActivityTracker;
import com.briderel.component.BetBottomLayout;
import com.briderel.component.CommonDigitalLotteryTopLayout;
import com.briderel.component.FloatingFrameLayout;
import com.briderel.component.lottery.LotteryDigitalFragement;
import com.briderel.component.notice.DigitalLotteryNoticeBallFragment;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.component.pojo.BetSelections;
import com.briderel.controller.service.ResultService;
import com.briderel.model.BaseBean;
import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.MarketBean;
import com.briderel.model.PrizeInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;
import com.briderel.util.JsonUtils;
import com.umeng.analytics.MobclickAgent;

import callback.SingleDataListener;

import betrules.BigLottoRules;
import betrules.DantuoRules;

import java.util.List;

import roboguice.inject.InjectView;

public class Dlt extends ZixuanAndJiXuan {

    /**
     * Inflated once in showBetArea, then reused by later calls and stored in each ZixuanViewState.
     */
    private View contentView;
    /**
     * Compared with the inherited playMode, where LotteryTopLayoutListener stores the selected
     * position, so position 1 means zhixuan; value minus 1 is the pageViews key.
     */
    public final int playTypeZhixuan = 1;
    public final int playTypeDantuo = 2;

    private LotteryDigitalFragement betFragment;
    private DigitalLotteryNoticeBallFragment noticeFragment;

    /**
     * Two-entry color arrays handed to every BallRowHolder; onCreate fills them before any row is
     * built.
     */
    private int[] redTextColors = new int[2];
    private int[] blueTextColors = new int[2];
    private int[] redSelectedColors = new int[2];
    private int[] blueSelectedColors = new int[2];

    private BetBottomLayout bottomLayout;
    CommonDigitalLotteryTopLayout topLayout;
    @InjectView(com.nibbana.classroom.R.id.valreDexImage)
    private ImageView valreDexImage;

    /**
     * Stored in secondCache when the mode switches, while getTouZhuCode calls the static
     * getFendaRia on these classes instead.
     */
    private BigLottoRules zhixuanPlayMethod = new BigLottoRules();
    private DantuoRules dantuoPlayMethod = new DantuoRules();

    /**
     * Added to the basket in onCreate and passed into each cached ZixuanViewState.
     */
    public AddView addView4 = new AddView(this);

    @Inject
    private ConfirmPopup commonPopWindow;

    @Inject
    private ResultService poolAmountService;
    @Inject
    LotteryHelper publicMethod;
    @Inject
    private ActivityTracker qmcActivityManager;

    /**
     * Holds 38dp in pixels once initBallSpacing runs; until then it is 0, so that call must come
     * before the first showBetArea.
     */
    private int ballSpacingPx = 0;

    /**
     * Passed as the key to loadResult and used again to recognise the pool-amount reply in
     * errorCode_SUCCESS.
     */
    private String poolAmountKey = "PoolAmount";

    private Handler countDownHandler;

    /**
     * Creating the Handler here binds it to the looper of the thread that constructs the activity,
     * which is where updateLotteryCountDown posts its messages.
     */
    public Dlt() {
        countDownHandler = new CountDownHandler(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so lotNo and missIssue are already set while the superclass
        // setup runs.
        initLotNo();
        super.onCreate(savedInstanceState);
        setContentView(com.nibbana.classroom.R.layout.lottery_dlt_main);
        try {
            // hashCode makes the code differ per activity instance; callbacks compare against it
            // to drop replies meant for other screens, and onDestroy stops this code's threads.
            requestCode = "dlt_history" + hashCode();
            addToBasket(addView4);
            // Colors and spacing come first because initPlayMode builds rows that use them; views
            // and layouts come before initPlayMode because showBetArea fills buyLayout and the
            // dan/tuo branch sets the top layout title.
            initSelectedColors();
            initTextColors();
            initBallSpacing();
            // A default until initPlayMode replaces it in either branch.
            secondCache = zhixuanPlayMethod;
            initViews();
            initLayouts();
            initPlayMode();
            // The reply is matched by poolAmountKey in errorCode_SUCCESS and shown through
            // noticeFragment.
            poolAmountService.addListener((SingleDataListener) this);
            poolAmountService.loadResult(lotNo, poolAmountKey);
            // Stays open until CountDownHandler handles its first message.
            loadingDialog = CommonUtil.showLoading(this);
            subscribeMarketing();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Index 0 holds each row's own shade and index 1 white for both red and blue.
     */
    private void initSelectedColors() {
        blueSelectedColors[0] = getResources().getColor(com.briderel.R.color.blue_lan1);
        blueSelectedColors[1] = getResources().getColor(com.briderel.R.color.white);
        redSelectedColors[0] = getResources().getColor(com.briderel.R.color.common_item_text_red_color);
        redSelectedColors[1] = getResources().getColor(com.briderel.R.color.white);
    }

    /**
     * The reverse of the selected colors: index 0 is white and index 1 the row's own shade.
     */
    private void initTextColors() {
        redTextColors[0] = getResources().getColor(com.briderel.R.color.white);
        redTextColors[1] = getResources().getColor(com.briderel.R.color.common_item_text_red_color);
        blueTextColors[0] = getResources().getColor(com.briderel.R.color.white);
        blueTextColors[1] = getResources().getColor(com.briderel.R.color.ball_blue_color);
    }

    /**
     * Only playTypeDantuo selects dan/tuo here, and any other playMode value gets the zhixuan
     * rows. The title index passed is playTypeDantuo - 1, that is 1.
     */
    private void initPlayMode() {
        if (playMode == playTypeDantuo) {
            switchToDantuo();
            topLayout.setTitle(playTypeDantuo - 1);
        } else {
            switchToZhixuan();
        }
    }

    /**
     * Builds the two zhixuan rows, then clears pageViews, so the entry showBetArea just stored is
     * dropped and the next build binds the fragment again; the chosen rules are saved with
     * savePlayCache.
     */
    final void switchToZhixuan() {
        initZhixuanArea();
        dismissMiddBall();
        pageViews.clear();
        secondCache = zhixuanPlayMethod;
        savePlayCache();
    }

    /**
     * The same steps for the four dan/tuo rows, except that dismissMiddBall runs before the rows
     * are built.
     */
    final void switchToDantuo() {
        dismissMiddBall();
        initDantuoArea();
        pageViews.clear();
        secondCache = dantuoPlayMethod;
        savePlayCache();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        try {
            // The flag comes from the new intent before super.onNewIntent runs, while isGoldBuy is
            // read afterwards through getIntent.
            isValreDex = intent.getBooleanExtra("valreDex", false);
            super.onNewIntent(intent);
            isGoldBuy = getIntent().getBooleanExtra("isGoldBuy", false);
            // Rebuilds views, both layouts and the ball rows so the new flag reaches the image,
            // the top layout and the rebound bet fragment.
            initViews();
            initLayouts();
            initPlayMode();
            subscribeMarketing();
            // Marketing messages already parsed are set on the freshly found bottom layout; only
            // when none are held is another subscription made.
            if (msgList != null) {
                bottomLayout.setPublicMethod(publicMethod);
                bottomLayout.setMutilTextLayout(msgList);
            } else {
                subscribeMarketing();
            }
            poolAmountService.loadResult(lotNo, poolAmountKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up views in the layout set by setContentView, so it must run after that call.
     */
    @Override
    public void initViews() {
        parentLayout = (FrameLayout) findViewById(com.nibbana.classroom.R.id.parentLayout);
        buyLayout = (LinearLayout) findViewById(com.nibbana.classroom.R.id.buyview);
        floatingLayout = (FloatingFrameLayout) findViewById(com.nibbana.classroom.R.id.floatingFrameLayout);
        if (isValreDex) {
            valreDexImage.setVisibility(View.VISIBLE);
        } else {
            valreDexImage.setVisibility(View.GONE);
        }
    }

    private void initBallSpacing() {
        ballSpacingPx = UiUtils.dpToPx(38f, this);
    }

    private void initLotNo() {
        // missIssue is derived from lotNo and passed to the miss-value request.
        lotNo = "2001";
        missIssue = lotNo + "MV_X";
    }

    private void initLayouts() {
        initTopLayout();
        initBottomLayout();
    }

    private void resetZhixuan() {
        initZhixuanArea();
        dismissMiddBall();
        pageViews.clear();
        secondCache = zhixuanPlayMethod;
    }

    /**
     * Flag keys given to the top layout are built from lotNo, for example "2001isCloseFlag" and
     * "2001isShowMiss".
     */
    private void initTopLayout() {
        topLayout = (CommonDigitalLotteryTopLayout) findViewById(com.nibbana.classroom.R.id.commonLotteryTopLayout);
        topLayout.setBetAddAwardState(betAwardState);
        topLayout.setBetAddAwardUrl(betAwardUrl);
        topLayout.setLotNo("2001");
        topLayout.setJiXuanFlag(lotNo + "isCloseFlag");
        topLayout.setLotteryTime(true);
        topLayout.setLotteryManager(lotteryManager);
        topLayout.setValreDexManager(valreDexManager);
        topLayout.setValreDex(isValreDex);
        topLayout.setIsLotteryMoneyBuy(betPojo.isLotteryMoneyBuy());
        topLayout.setShoeMissFlag(lotNo + "isShowMiss");
        topLayout.setParentLayout(parentLayout);
        topLayout.setBetAndGift(betPojo);
        // The listener writes playMode and switches the rows when the play method changes.
        topLayout.addCommonTopViewClickListener(new LotteryTopLayoutListener(this));
    }

    private void loadMissData() {
        // Both cached miss lists must be non-empty to skip the request; if either is null or
        // empty, lotteryMissService is asked, and its reply reaches onResult.
        if (selectedList != null && selectedList.size() > 0
                && tempList != null && tempList.size() > 0) {
            restoreCachedCodes();
        } else {
            lotteryMissService.requestMissValue(lotNo, missIssue, requestCode);
        }
    }

    private void initBottomLayout() {
        bottomLayout = (BetBottomLayout) findViewById(com.nibbana.classroom.R.id.bottomLayout);
        // The bottom layout receives the playMode as it stands at this call.
        bottomLayout.setLotNo(lotNo, playMode);
        bottomLayout.setTiShiLayoutBg(lotNo);
        bottomLayout.addBetBottomLayoutClickListener(new BetBottomListener(this));
    }

    /**
     * Row 0 is the red row and row 1 the blue row; calcZhixuanCount, isSelectionEmpty and
     * getZhixuanHint read them by these indexes.
     */
    private void initZhixuanArea() {
        playKey = "DLT_ZHIXUAN";
        ballRows = new BallRowHolder[2];
        ballRows[0] = new BallRowHolder(35, 8, 5, 18, redTextColors, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), redSelectedColors, " ",
                true, true, true);
        ballRows[1] = new BallRowHolder(12, 8, 2, 12, blueTextColors, 0, 1, getResources().getColor(com.briderel.R.color.blue_lan1), blueSelectedColors, " ",
                true, true, false);
        showBetArea(ballRows, playTypeZhixuan, playTypeZhixuan - 1, true);
    }

    private void initDantuoArea() {
        playKey = "DAN_TUO";
        // Rows are fixed as front dan, back dan, front tuo, back tuo, the order calcDantuoAmount
        // takes its counts in; selectBall pairs 0 with 2 and 1 with 3, and prepareMissData
        // supplies lists in the same order.
        ballRows = new BallRowHolder[4];
        ballRows[0] = new BallRowHolder(35, 8, 5, 4, redTextColors, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), redSelectedColors, "胆码区-前区，至少选择1个，最多4个",
                true, false, true);
        ballRows[1] = new BallRowHolder(12, 8, 1, 1, blueTextColors, 0, 1, getResources().getColor(com.briderel.R.color.blue_lan1), blueSelectedColors, "胆码区-后区，至多选择1个",
                true, false, false);
        ballRows[2] = new BallRowHolder(35, 8, 5, 12 * 2, redTextColors, 0, 1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color), redSelectedColors, "拖码区-前区",
                true, false, true);
        ballRows[3] = new BallRowHolder(12, 8, 1, 12, blueTextColors, 0, 1, getResources().getColor(com.briderel.R.color.blue_lan1), blueSelectedColors, "拖码区-后区，至少选择2个",
                true, false, false);
        // cacheKey is playTypeDantuo - 1, so zhixuan uses pageViews key 0 and dan/tuo key 1.
        showBetArea(ballRows, playTypeDantuo, playTypeDantuo - 1, true);
    }

    private void showBetArea(BallRowHolder[] rows, int xuanhaoQuan, int cacheKey, boolean editable) {
        // Emptied on each call before addFragmentView adds the chosen view back.
        buyLayout.removeAllViews();
        // Inflation and notice fragment setup happen once per activity; later calls, including
        // those after onNewIntent, reuse them, so setValreDex here only sees the first flag.
        if (contentView == null) {
            contentView = inflater.inflate(com.nibbana.classroom.R.layout.lottery_dlt, null);
            noticeFragment = (DigitalLotteryNoticeBallFragment) fragmentManager.findFragmentById(com.nibbana.classroom.R.id.lotteryBallHistoryList);
            noticeFragment.setValreDex(isValreDex);
            noticeFragment.initHistoryAdapter(lotNo);
            noticeFragment.setPoolAmount("", isValreDex);
            noNetworkText = (TextView) contentView.findViewById(com.nibbana.classroom.R.id.noNetTextView);
        }
        // The bet fragment is rebound only when no state is stored for this key; the switch
        // methods clear pageViews, so each switch leads to a rebind.
        if (pageViews.get(cacheKey) == null) {
            betFragment = (LotteryDigitalFragement) fragmentManager.findFragmentById(com.nibbana.classroom.R.id.lotteryBetFrament);
            betFragment.bindBetData(rows, editable, xuanhaoQuan, this, randomSelector, ballSpacingPx, isValreDex);
            if (noticeFragment.getPullOutView() != null) {
                noticeFragment.getPullOutView().setOnScrollCallback(betFragment.getPullView());
            }
            betFragment.setLotteryCode(lotNo);
            pageViews.put(cacheKey, new ZixuanViewState(contentView, rows, addView4, codeList));
        }
        addFragmentView(xuanhaoQuan, cacheKey, betFragment);
        // Miss values are filled in after the rows are shown.
        loadMissData();
    }

    /**
     * Only the navigation view is handled, and it closes the activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.nibbana.classroom.R.id.navigation:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void selectBall(int position) {
        try {
            // walk the rows to find the one holding the clicked position; in dan/tuo mode
            // a ball picked in one zone is removed from its paired zone
            int index = position;
            // For example, with row sizes 35 and 12, position 37 leaves 2 after row 0 and is below
            // 12 at row 1, so row 1 toggles index 2.
            for (int i = 0; i < ballRows.length; i++) {
                int remaining = index - ballRows[i].ballCount;
                if (remaining < 0) {
                    if (playMode == playTypeZhixuan) {
                        ballRows[i].controller.toggleWithLimit(ballRows[i].columns, index);
                    } else if (i == 0) {
                        // The paired ball is deselected only when the toggle returns 1432778633
                        // and the paired row shows a nonzero id at that same index; any other
                        // return leaves the paired row unchanged.
                        if (ballRows[0].controller.toggleWithLimit(ballRows[0].columns, index) == 1432778633) {
                            if (ballRows[2].controller.getShowIdAt(index) != 0) {
                                ballRows[2].controller.deselectBall(index);
                            }
                        }
                    } else if (i == 2) {
                        if (ballRows[2].controller.toggleWithLimit(ballRows[2].columns, index) == 1432778633) {
                            if (ballRows[0].controller.getShowIdAt(index) != 0) {
                                ballRows[0].controller.deselectBall(index);
                            }
                        }
                    } else if (i == 1) {
                        if (ballRows[1].controller.toggleWithLimit(ballRows[1].columns, index) == 1432778633) {
                            if (ballRows[3].controller.getShowIdAt(index) != 0) {
                                ballRows[3].controller.deselectBall(index);
                            }
                        }
                    } else if (i == 3) {
                        if (ballRows[3].controller.toggleWithLimit(ballRows[3].columns, index) == 1432778633) {
                            if (ballRows[1].controller.getShowIdAt(index) != 0) {
                                ballRows[1].controller.deselectBall(index);
                            }
                        }
                    } else {
                        ballRows[i].controller.toggleWithLimit(ballRows[i].columns, index);
                    }
                    // Stops at the first row that holds the position; a position beyond all rows
                    // toggles nothing.
                    break;
                }
                index = remaining;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The count string comes from formatBallRows, and so from getCodeCount, which already includes
     * lotMulti; the shown amount is count * 2, so 3 bets show 6.
     */
    @Override
    public void updateBetSummary() {
        int zhushu = 0;
        String zhushuStr = formatBallRows(ballRows, lotMulti);
        zhushu = Integer.valueOf(zhushuStr);
        bottomLayout.setZhuShu("" + zhushuStr, playMode, isSelectionEmpty());
        bottomLayout.setAmount("" + zhushu * 2, isValreDex);
        bottomLayout.closePopupWindow();
    }

    /**
     * True only when every row of the current mode has no selected ball; in dan/tuo mode all four
     * rows are checked.
     */
    private boolean isSelectionEmpty() {
        boolean state = true;
        if (playMode == playTypeZhixuan) {
            int a1 = ballRows[0].controller.getSelectedCount();
            int b1 = ballRows[1].controller.getSelectedCount();
            if (a1 != 0 || b1 != 0) {
                state = false;
            }
        } else {
            int a1 = ballRows[0].controller.getSelectedCount();
            int b1 = ballRows[1].controller.getSelectedCount();
            int a2 = ballRows[2].controller.getSelectedCount();
            int b2 = ballRows[3].controller.getSelectedCount();
            if (a1 != 0 || b1 != 0 || a2 != 0 || b2 != 0) {
                state = false;
            }
        }
        return state;
    }

    @Override
    public void onSelectionChanged() {
    }

    @Override
    public void onTextChanged(String tag) {
    }

    /**
     * Ignores both arguments and returns the current count as text.
     */
    @Override
    public String formatBallRows(BallRowHolder[] rows, int multiple) {
        return "" + getCodeCount();
    }

    /**
     * Returns a hint text for the user, or one of the markers "random", "true" or "false" from the
     * mode's hint method.
     */
    @Override
    public String validateBet() {
        String tishi = "";
        if (playMode == playTypeZhixuan) {
            tishi = getZhixuanHint();
        } else {
            tishi = getDantuoHint();
        }
        return tishi;
    }

    /**
     * Branches on playTypeZhixuan, so any other playMode value is counted with the four dan/tuo
     * rows.
     */
    @Override
    public int getCodeCount() {
        int zhushu = 0;
        if (playMode == playTypeZhixuan) {
            zhushu = calcZhixuanCount();
        } else {
            zhushu = calcDantuoCount();
        }
        return zhushu;
    }

    private int calcZhixuanCount() {
        int zhushu = 0;
        // Any exception, such as ballRows still being null, leaves the count at 0.
        try {
            zhushu = calcZhixuanAmount(ballRows[0].controller.getSelectedCount(), ballRows[1].controller.getSelectedCount(), lotMulti);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return zhushu;
    }

    private int calcDantuoCount() {
        int zhushu = 0;
        try {
            zhushu = calcDantuoAmount(ballRows[0].controller.getSelectedCount(), ballRows[1].controller.getSelectedCount(), ballRows[2].controller.getSelectedCount(), ballRows[3].controller.getSelectedCount(), lotMulti);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return zhushu;
    }

    /**
     * Zero unless both rows have at least one ball; otherwise the product of the two combination
     * results times the multiple.
     */
    private int calcZhixuanAmount(int red, int blue, int multiple) {
        int zhushu = 0;
        if (red > 0 && blue > 0) {
            zhushu += publicMethod.combination(5, red)
                    * publicMethod.combination(2, blue) * multiple;
        }
        return zhushu;
    }

    /**
     * Gives 0 unless there is at least one front tuo, front dan plus front tuo reaches 5, and
     * there is at least one back tuo; for example, 1 dan and 3 tuo sum to 4 and give 0. The dan
     * counts lower the first combination argument from 5 and from 2.
     */
    private int calcDantuoAmount(int frontDan, int backDan, int frontTuo, int backTuo,
                                 int multiple) {
        int zhushu = 0;
        if (frontTuo > 0 && (frontDan + frontTuo) >= 5 && backTuo > 0) {
            zhushu += publicMethod.combination(5 - frontDan, frontTuo)
                    * publicMethod.combination(2 - backDan, backTuo)
                    * multiple;
        }
        return zhushu;
    }

    /**
     * Checks run in order, so the first failing rule wins: red 4 and blue 1 give the combined
     * hint, red 4 and blue 2 the red-only hint, red 5 and blue 1 the blue hint. No balls at all
     * gives "random", and more than 10000 counted bets gives "false".
     */
    private String getZhixuanHint() {
        String tishi = "true";
        int codeCount = getCodeCount();
        if (ballRows[0].controller.getSelectedCount() == 0 && ballRows[1].controller.getSelectedCount() == 0) {
            tishi = "random";
        } else if (ballRows[0].controller.getSelectedCount() < 5 && ballRows[1].controller.getSelectedCount() < 2) {
            tishi = "请至少选择5个红球和2个蓝球";
        } else if (ballRows[0].controller.getSelectedCount() < 5) {
            tishi = "请选择至少5个红球";
        } else if (ballRows[1].controller.getSelectedCount() < 2) {
            tishi = "请选择2个蓝球";
        } else if (codeCount > 10000) {
            tishi = "false";
        } else {
            tishi = "true";
        }
        return tishi;
    }

    /**
     * Tags each added code with the fixed lottery number, an empty state, a type that follows the
     * current playMode, and the play name.
     */
    @Override
    protected void onCodeInfoAdded(AddView.CodeInfo codeInfo) {
        codeInfo.setLotoNo("2001");
        codeInfo.setState("");
        if (playMode == playTypeZhixuan) {
            codeInfo.setTouZhuType("zhixuan");
        } else {
            codeInfo.setTouZhuType("dantuo");
        }
        codeInfo.setPlayMethod("大乐透");
    }

    /**
     * The first failing rule wins: at least one front dan, then front dan plus front tuo of at
     * least 6 (1 dan and 4 tuo sum to 5 and fail), then at least two back tuo, then no more than
     * 10000 bets; passing all of them leaves "true".
     */
    private String getDantuoHint() {
        String tishi = "true";
        int codeCount = getCodeCount();
        int frontDan = ballRows[0].controller.getSelectedCount();
        int backDan = ballRows[1].controller.getSelectedCount();
        int frontTuo = ballRows[2].controller.getSelectedCount();
        int backTuo = ballRows[3].controller.getSelectedCount();
        if (frontDan < 1) {
            tishi = "至少选择1个前区胆码";
        } else if (frontDan + frontTuo < 6) {
            tishi = "前区号码个数总和应大于6";
        } else if (backTuo < 2) {
            tishi = "至少选择两个后区拖码";
        } else if (codeCount > 10000) {
            tishi = "false";
        }
        return tishi;
    }

    @Override
    public String getTouZhuCode() {
        String fendaRia = "";
        // The bet code is built from the current rows by the static rule method for the mode.
        if (playMode == playTypeZhixuan) {
            fendaRia = BigLottoRules.getFendaRia(ballRows);
        } else {
            fendaRia = DantuoRules.getFendaRia(ballRows);
        }
        return fendaRia;
    }

    /**
     * Fills betPojo for submission; the amount is count * 200, so 3 bets give "600", while
     * updateBetSummary shows count * 2.
     */
    @Override
    public void prepareBetData() {
        int count = getCodeCount();
        betPojo.setSellway("0");
        betPojo.setLotno(lotNo);
        betPojo.setBet_code(getTouZhuCode());
        betPojo.setAmount("" + count * 200);
        betPojo.setBatchcode(batchCode);
    }

    @Override
    public String formatSelections(BetSelections item) {
        return "";
    }

    @Override
    public void initLayout() {
    }

    /**
     * Replies for other request codes, or with no batch bean, are ignored. A non-numeric forward
     * end time makes Integer.valueOf throw, and the outer catch then skips every step after it,
     * including the message.
     */
    @Override
    public void updateLotteryCountDown(CurrentBatchCodeBean expect, int remain, String requestCode) {
        try {
            if (this.requestCode.equals(requestCode)) {
                if (expect != null) {
                    batchCode = expect.getBatchCode();
                    endBetTime = expect.getEndBetTimeFormat();
                    String timeStr = expect.getForwardEndTime();
                    playMultiple = Integer.valueOf(timeStr);
                    this.countdownSeconds = remain;
                    dismissExpiredDialog();
                    // isLoadingMarket gates the history reload: it is cleared at 450 seconds left
                    // when cacheReady is set, and again at 0, so history is fetched at those
                    // points and not on every tick.
                    if (cacheReady) {
                        if (this.countdownSeconds == 450) {
                            isLoadingMarket = false;
                        }
                    }
                    if (!isLoadingMarket) {
                        isLoadingMarket = true;
                        lotteryService.loadLotteryHistory(lotNo, batchCode, this.requestCode, "1", betTypeStr, lotNo + "MV_X");
                    }
                    // The message code follows the remaining time: -1 gives 1, 0 gives 2 and
                    // anything else gives 3.
                    Message message = countDownHandler.obtainMessage();
                    if (this.countdownSeconds == -1) {
                        message.what = 1;
                    } else {
                        if (this.countdownSeconds == 0) {
                            message.what = 2;
                            isLoadingMarket = false;
                        } else {
                            message.what = 3;
                        }
                    }
                    message.sendToTarget();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pushes the current batchCode into the notice fragment, its adapter and the top layout,
     * skipping whichever is still null.
     */
    private void refreshBatchDisplay() {
        try {
            if (noticeFragment != null) {
                noticeFragment.setBatchCode(batchCode);
                noticeFragment.getAdapter().setCurrentBatchCode(batchCode);
            }
            if (topLayout != null) {
                topLayout.setCurrentBatchCode(batchCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateBettingData(String errorCode, ReturnBean bettingReturnBean, String requestCode) {
    }

    @Override
    public void updateBetDetail(ReturnBean betDetail, String requestCode) {
    }

    /**
     * Stops work tied to this instance's requestCode and unregisters from both services, so later
     * replies no longer call into the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        lotteryService.stopRunFlagByThreadId(requestCode);
        poolAmountService.removeListener(this);
        lotteryService.removeListener(this);
    }

    @Override
    public void updateZhuiBettingData(String errorCode, ReturnBean zhuijiaBettingReturnBean) {
    }

    @Override
    public void refreshDisplay(int offset) {
        try {
            if (betFragment != null && betFragment.pullView != null) {
                // A nonzero offset is remembered in toastCount for later calls with offset 0.
                if (offset != 0) {
                    this.toastCount = offset;
                }
                int height;
                if (offset == 0) {
                    // reuse the last known offset, otherwise fall back to the free space of the bet area
                    if (this.toastCount != 0) {
                        height = this.toastCount;
                    } else {
                        height = betFragment.pullView.getHeight() - betFragment.getLayoutHeight() - ballWidth;
                    }
                } else {
                    // For example, header 200, offset 500 and pull view height 600 give 700, which
                    // exceeds 600 and becomes 600.
                    height = noticeFragment.getHeaderHeight() + offset;
                    if (height > betFragment.pullView.getHeight()) {
                        height -= 100;
                    }
                }
                betFragment.setAdapterHeight(height);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on requestCode: poolAmountKey carries the pool amount inside the result JSON, and
     * lotNo + "market" carries marketing messages, kept in msgList so onNewIntent can set them
     * again.
     */
    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String requestCode) {
        if (poolAmountKey.equals(requestCode)) {
            if (baseBean != null) {
                if (baseBean instanceof ReturnBean) {
                    ReturnBean returnBean = (ReturnBean) baseBean;
                    String poolAmount = JsonUtils.extractString("poolAmount", returnBean.getResult().toString());
                    noticeFragment.setPoolAmount(poolAmount, isValreDex);
                }
            }
        } else if ((this.lotNo + "market").equals(requestCode)) {
            bottomLayout.showBottomTishiLayout();
            msgList = publicMethod.parseMarketMessages(baseBean);
            bottomLayout.setPublicMethod(publicMethod);
            bottomLayout.setMutilTextLayout(msgList);
        }
    }

    /**
     * Only replies for this instance's requestCode with at least one entry are handled.
     */
    @Override
    public void errorCode_SUCCESS(List<BaseBean> baseBean, String requestCode) {
        if (this.requestCode.equals(requestCode)) {
            if (baseBean != null && baseBean.size() > 0) {
                // An empty win code in the first entry schedules a refresh in 1800000 ms when
                // cacheReady is not set, and marks skipDelay. Otherwise delayedClearFlag runs
                // unless cacheReady is set without skipDelay, and both flags are reset.
                if (TextUtils.isEmpty(toPrizeInfoList(baseBean).get(0).getWinCode())) {
                    if (!cacheReady) {
                        postDelayedRefresh(1800000);
                    }
                    skipDelay = true;
                } else {
                    if (!cacheReady || (cacheReady && skipDelay)) {
                        delayedClearFlag();
                    }
                    skipDelay = false;
                    cacheReady = false;
                }
                // Batch display and history are refreshed in either case, and the no-network text
                // is hidden.
                refreshBatchDisplay();
                noticeFragment.updateHistory("2001", baseBean);
                setNoNetworkVisible(false);
            }
        }
    }

    @Override
    public void onMarketsLoaded(List<MarketBean> list, String requestCode) {
    }

    /**
     * Errors are forwarded to resultHandler with the tag "single".
     */
    @Override
    public void onMarketError(ReturnBean errorCode, String requestCode) {
        resultHandler.sendSingle(errorCode, requestCode, "single");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Parses missValue into its qian and hou parts: brackets are stripped and the rest is split on
     * commas, so "[3,12]" becomes "3" and "12".
     */
    @Override
    public void onResult(ReturnBean errorCode, String requestCode) {
        try {
            if (this.requestCode.equals(requestCode) && checkReturnSuccess(errorCode)) {
                String qianhou = JsonUtils.extractString("missValue", errorCode.getResult());
                String qian = JsonUtils.extractString("qian", qianhou);
                String hou = JsonUtils.extractString("hou", qianhou);
                qian = qian.replace("[", "").replace("]", "");
                hou = hou.replace("[", "").replace("]", "");
                String[] qianarray = qian.split(",");
                String[] hqarray = hou.split(",");
                // These are the lists loadMissData checks, so later builds reuse them instead of
                // requesting again.
                selectedList = LotteryHelper.arrayToList(qianarray);
                tempList = LotteryHelper.arrayToList(hqarray);
                // Filling the rows touches views, so the work is posted to the UI thread.
                runOnUiThread(new MissDataRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists are added in ballRows order: zhixuan gets qian then hou, and dan/tuo gets qian, hou,
     * qian, hou for front dan, back dan, front tuo and back tuo.
     */
    private void prepareMissData() {
        codeLists.clear();
        codeLists.add(selectedList);
        if (playMode == playTypeDantuo) {
            codeLists.add(tempList);
            codeLists.add(selectedList);
        }
        codeLists.add(tempList);
    }

    @Override
    public void restoreCachedCodes() {
        prepareMissData();
        fillBallsFromCache(ballRows, codeLists);
    }

    @Override
    public void errorCode_ERROR(String errorCode, String requestCode, String title, String errorMsg) {
    }

    /**
     * Only request code 1000 with RESULT_OK switches the notice list to vertical mode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            noticeFragment.setVerticalListMode(true);
        }
    }

}
