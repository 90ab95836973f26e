/*
 * Drives the buy screen for a poker-themed lottery. It builds ball rows for three kinds of play,
 * turns the current selection into a bet count, and shows the prize and profit range in the bottom
 * bar. In onCreate, lotNo is set and the play index restored, then the top and bottom layouts are
 * wired and the views rebuilt. initLayout then picks the standard or any-pick layout (playMode 1)
 * or the dan-tuo layout and refreshes the bet summary. Countdown callbacks that carry this
 * screen's requestCode post messages to the handler and start history loads; history results
 * update the last winning code, and missing-value results are stored in cachedCodes under their
 * action key. Most methods share playMode, playName, playIndex, ballRows and totalRedSlot, so
 * ballRows must be built before any count or prize text is computed.
 */
package com.briderel.activity.lottery.klpk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.briderel.activity.buy.high.ZixuanAndJiXuan;
import com.briderel.activity.buy.zixuan.AddView;
import com.briderel.activity.buy.zixuan.ZixuanViewState;
import com.briderel.component.BetBottomLayout;
import com.briderel.component.CommonHighLotteryTopLayout;
import com.briderel.component.animation.PokerDealView;
import com.briderel.component.lottery.HappyPokerFragement;
import com.briderel.component.notice.NoticeBallFragment;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.component.pojo.BetSelections;
import com.briderel.model.BaseBean;
import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.MarketBean;
import com.briderel.model.PrizeInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.JsonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * Works mostly through state inherited from ZixuanAndJiXuan, such as playMode, playName,
 * playIndex, ballRows, lotMulti, publicMethod and lotteryService; this class supplies the
 * poker-specific layout, counting and prize text.
 */
public class HappyPoker extends ZixuanAndJiXuan{

    /**
     * The play types passed as literals to showBetFragment use these same values: 1 for any-pick,
     * 2 to 6 for the five standard plays and 7 for dan-tuo.
     */
    public static final int playTypeOne = 1;
    public static final int playTypeTwo = 2;
    public static final int playTypeThree = 3;
    public static final int playTypeFour = 4;
    public static final int playTypeFive = 5;
    public static final int playTypeSix = 6;
    public static final int playTypeSeven = 7;

    private CommonHighLotteryTopLayout topLayout;
    private BetBottomLayout betBottomLayout;
    private View view; //选号布局
    /**
     * Filled from resources in loadBetAwardInfo and indexed by playIndex to build the prize hint
     * shown on the 单选 row.
     */
    private String[] prizeMoenyArray; // 奖金

    protected NoticeBallFragment noticeBallFragments;  //history的fragment
    protected HappyPokerFragement happyPokerFragement; // 选球的fragment

    /**
     * Indexed by playIndex in setupRxPlay as the hint text of the 胆码 row, so it follows the R2–R6
     * order of the dan-tuo arrays.
     */
    private String[] danMaMessageArray; //胆码提示信息
    /**
     * Cached from rows 0 and 1 each time getCodeCount or addPlainCodes runs for a standard play,
     * and returned by getPrimaryPlayCount and getSecondaryPlayCount, so those report the last
     * computed selection.
     */
    private int firstSelectedCount; // 选中的个数
    private int secondSelectedCount;

    /*投注倒计时布局*/
    TextView batchText, cutDownTimeText;
    /*上期开奖布局*/
    @InjectView(com.nibbana.classroom.R.id.lastLotteryWinCode) private TextView lastLotteryWinCode;
    @InjectView(com.nibbana.classroom.R.id.lastLotteryWinCodeLayout) private LinearLayout lastLotteryWinCodeLayout;// 上期开奖布局
    /**
     * Made visible or hidden on every loadBetAwardInfo call, based on isValreDex.
     */
    @InjectView(com.nibbana.classroom.R.id.valreDexImage) private ImageView valreDexImage;
    /**
     * Used as the context when binding the bet fragment and when creating the "等待开奖" label in
     * showLastWinCode.
     */
    @Inject private Context mContext;

    /**
     * onPageStart sets both entries to the same divide color before handing the array to the top
     * layout.
     */
    private int[] playMethodTextColorArray = new int[2]; // 玩法文字颜色

    /**
     * The normal and clicked backgrounds for the popup items, in that order, passed to the top
     * layout.
     */
    private int[] popupWindowBackgroundArray = {com.briderel.R.drawable.lottery_puker_play_method_normal,com.briderel.R.drawable.lottery_puker_play_method_click};

    // 标准、任选的String code
    String[] standardAndRxPlayKs = new String[]{"DZ","BZ", "TH", "SZ", "THS","","R1","R2", "R3", "R4", "R5", "R6"};

    /**
     * Dan-tuo play codes, passed together with standardAndRxPlayKs to restorePlayIndex. In
     * standard mode one playIndex indexes standardAndRxPlayKs, popupWindowStringArray, AwardArray,
     * playMethodLeastRedNumArray and prizeMoenyArray. Indices 0–4 are the standard plays, 5 is a
     * blank entry and 6–11 are R1–R6. In dan-tuo mode indices 0–4 map to R2–R6 in danArray,
     * danTuoArray, AwardTwoKong, popupWindowStringArray2 and danMaMessageArray.
     */
    String[] rxPlayKs = new String[]{"R2", "R3", "R4", "R5", "R6"};

    // slot个数
    private int[] rxPlayMaxRowArray = {6, 6, 1};

    /**
     * Registered with addToBasket in onCreate and placed in every ZixuanViewState created by
     * showBetFragment.
     */
    public AddView addView8 = new AddView(this);

    // 牌面
    private String[][] cardTypeNumberArray = {{"A","2","3", "4","5", "6"},{"7","8","9","10","J","Q"},{"K"}};

    // 每个任选play法至少几个红球
    int[] playMethodLeastRedNumArray = {1, 1, 1, 1, 1, 1, 1, 2, 3, 4, 5, 6};
    /**
     * Used as the row-0 limit argument in setupRxPlay; for R3 (index 1) the value is 2.
     */
    private int[] danArray = {1,2,3,4,5}; // 胆拖最多可选胆码数
    /**
     * getCodeCount computes a dan-tuo count only when dan + tuo reaches this value. At its initial
     * 0 every combination passes that check.
     */
    int minCount = 0; // 挑选最少的个数

    /**
     * Number of picks per dan-tuo play, used as totalRedSlot in dan-tuo mode; for R4 (index 2) it
     * is 4.
     */
    int[] danTuoArray = {2,3,4,5,6}; // 胆拖范围
    int[] danTuoArrayMax = {3,4,5,6,7};
    /**
     * Set by initColors. In standard mode it comes from playMethodLeastRedNumArray (R3 at index 8
     * gives 3); in dan-tuo mode it comes from danTuoArray. getCodeCount, calcWinAmount and both
     * code encoders read it.
     */
    int totalRedSlot = 1; //默认为1

    /**
     * Labels shown for each standard-mode playIndex in onCodeInfoAdded; the blank entry at index 5
     * lines up with the blank play code.
     */
    private String[] popupWindowStringArray = {"对子单选", "豹子单选", "同花单选", "顺子单选", "同花顺单选","", "任选一", "任选二", "任选三", "任选四", "任选五", "任选六"};
    private String[] popupWindowStringArray2 = {"任选二", "任选三", "任选四", "任选五", "任选六"}; // 胆拖
    /**
     * A one-element array because setMutilTextLayout takes an array; updateBetSummary overwrites
     * entry 0 with the current prize hint.
     */
    private String[] multiString = new String[1];// 投注奖金
    /**
     * Base prize per standard-mode playIndex. Indices 0–4 are the single-pick prizes used by
     * buildTongPrizeText, and 6–11 are the any-pick prizes used by buildRxPrizeText; index 5 is 0
     * to match the blank play.
     */
    private int[] AwardArray = {88, 6400, 90, 400, 2150, 0, 5, 33,116, 46, 22, 12}; // 中奖奖金对应
    /**
     * Bundle (包选) prizes for the five standard plays. They equal the amounts written into the 包选
     * row hints in setupStandardPlay (7, 500, 22, 33 and 535).
     */
    private int[] increArray = {7, 500, 22, 33, 535}; // 开始的奖金增量
    /**
     * When the bet count equals this value for the play, buildTongPrizeText shows one combined
     * prize instead of a range.
     */
    private int[] yingkuiArray = {14,14,5,13,5}; // 盈亏从几注开始
    /**
     * Dan-tuo base prizes for R2–R6; they hold the same values as AwardArray[7..11].
     */
    private int[] AwardTwoKong = {33, 116,46, 22, 12};

    /**
     * Default unit; loadBetAwardInfo replaces it with lotteryManager.getCurrencyUnit, so prize
     * text built later uses the current unit.
     */
    private String currencyUnit = "元";
    /**
     * Receives the what codes 1, 2 and 3 posted by updateLotteryCountDown.
     */
    private Handler handler = new HappyPokerPeriodHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // lotNo is assigned before super.onCreate, so it is already set while the superclass sets
        // itself up.
        initLotNo();
        super.onCreate(savedInstanceState);
        try {
            setContentView(com.nibbana.classroom.R.layout.lottery_happy_poker_main);
            addToBasket(addView8);
            // The hashCode makes the request code unique to this instance. Countdown and history
            // callbacks are accepted only when they carry it, and onDestroy stops the polling
            // registered under it.
            requestCode = "HapperPoker"+this.hashCode();
            secondCache = lotteryCache;
            initColors();
            // Loads the currency and resource arrays and wires the layouts; it calls marketKey
            // itself, so the views are rebuilt once more on the next line.
            loadBetAwardInfo();
            marketKey();
            subscribeMarketing();
            // Any exception in the steps above is only printed, so a failure leaves the remaining
            // setup, including these colors, undone.
            normalColor = getResources().getColor(com.briderel.R.color.lottery_happypoker_maxmiss_text_color);
            selectedColor = getResources().getColor(com.briderel.R.color.lottery_happypoker_miss_text_color);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads the isValreDex extra before super.onNewIntent, then reloads the cached play,
     * re-derives totalRedSlot and rebuilds the views so the prize text picks up the new currency
     * unit.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        /**数字彩金彩运营-start*/
        isValreDex = intent.getBooleanExtra("valreDex", false);
        /**数字彩金彩运营-end*/
        super.onNewIntent(intent);
        loadPlayCache();
        initColors();
        loadBetAwardInfo();
        subscribeMarketing();
    }

    private void initColors() {
        // Restores playIndex from the cached play code, checked against the standard and dan-tuo
        // code lists.
        restorePlayIndex(playTypeSix, standardAndRxPlayKs, rxPlayKs);
        // For example, any-pick R4 in standard mode (index 9) gives 4 slots, and dan-tuo R2 (index
        // 0) gives 2.
        totalRedSlot = playMode == 1 ? playMethodLeastRedNumArray[playIndex] : danTuoArray[playIndex];
    }

    /**
     * Order matters here: currency first so the row hints built later carry the right unit, and
     * parentLayout before onPageStart because initPopWindow receives it.
     */
    private void loadBetAwardInfo() {
        /**数字彩金彩运营-start*/
        currencyUnit = lotteryManager.getCurrencyUnit(isValreDex);
        // The gold image must be toggled each time this runs, since onNewIntent can flip
        // isValreDex either way.
        if(isValreDex){
            valreDexImage.setVisibility(View.VISIBLE);
        }else{
            valreDexImage.setVisibility(View.GONE);
        }
        /**数字彩金彩运营-end*/
        prizeMoenyArray = getResources().getStringArray(com.briderel.R.array.happy_poker_prize_money);
        danMaMessageArray = getResources().getStringArray(com.briderel.R.array.happy_poker_dt_danma_message);

        parentLayout = (FrameLayout) this.findViewById(com.nibbana.classroom.R.id.parentLayout);
        onPageStart(); // 头
        onPageEnd();  // 尾

        marketKey();
    }

    private void initLotNo() {
        // This value is the prefix of every miss key, cache key and flag key built in this class.
        lotNo = "2009";
    }

    /**
     * Clearing pageViews forces showBetFragment to create and bind a fresh ZixuanViewState on the
     * next layout pass.
     */
    final void marketKey() {
        pageViews.clear();
        initViews();
    }

    /**
     * Sets up the countdown text with a digital font at size 36, then configures the top layout.
     * The "isShowMiss" flag key given here is the same one initLayout reads from shellRW to decide
     * isEditable.
     */
    private void onPageStart() {// 头

        batchText = (TextView) this.findViewById(com.nibbana.classroom.R.id.lotteryBatchCode);
        cutDownTimeText = (TextView) this.findViewById(com.nibbana.classroom.R.id.lotteryCutDownTime);
        cutDownTimeText = (TextView) findViewById(com.nibbana.classroom.R.id.lotteryCutDownTime);
        Typeface fontFace = Typeface.createFromAsset(getContext().getAssets(),
                "fonts/Let_s_go_Digital_Regular.ttf");
        cutDownTimeText.setTypeface(fontFace);
        cutDownTimeText.setTextSize(36);
        // 初始化top布局
        topLayout = (CommonHighLotteryTopLayout) findViewById(com.nibbana.classroom.R.id.commonHighLotteryTopLayout);
        // The top layout receives the award state and URL as they stand when this runs, so it must
        // run after those fields are set.
        topLayout.setBetAddAwardState(betAwardState);
        topLayout.setBetAddAwardUrl(betAwardUrl);
        topLayout.setPopupWindowItemClckBackGroud(popupWindowBackgroundArray);
        topLayout.removeLotteryTimeLayout();

        topLayout.setLotNo(lotNo);
        topLayout.setJiXuanFlag(lotNo + "isCloseFlag");
        topLayout.setShoeMissFlag(lotNo + "isShowMiss");
        topLayout.setPlayDescribeTextColor(getResources().getColor(com.briderel.R.color.lottery_klpk_play_method_prize_color));
        for (int i = 0; i < playMethodTextColorArray.length; i++) {
            playMethodTextColorArray[i] = getResources().getColor(com.briderel.R.color.lottery_klpk_divide_color);
        }
        topLayout.setPlayMethodTextColor(playMethodTextColorArray);
        // 设置标准玩法的奖金信息
        topLayout.setPuTongPlayPrize(getResources().getStringArray(
                com.briderel.R.array.klpk_pu_tong_prize_money));
        // 设置胆拖玩法的奖金信息
        topLayout.setDanTuoPlayPrize(getResources().getStringArray(
                com.briderel.R.array.klpk_dan_tuo_prize_money));

        // The popup is built with the restored playIndex and playMode so that the current play is
        // shown as selected.
        topLayout.initPopWindow(playIndex, playMode, parentLayout);
        topLayout.setLotteryManager(lotteryManager);
        /**数字彩金彩运营-start*/
        topLayout.setValreDexManager(valreDexManager);
        topLayout.setValreDex(isValreDex);
        topLayout.setLotNo(lotNo);
        /**数字彩金彩运营-end*/

        topLayout.addCommonTopViewClickListener(new HappyPokerTopListener(this));
    }

    /**
     * The bottom bar gets lotNo and playMode, and clicks go to a listener that holds this
     * activity.
     */
    private void onPageEnd() {//尾
        betBottomLayout = (BetBottomLayout) findViewById(com.nibbana.classroom.R.id.bottomLayout);
        betBottomLayout.setLotNo(lotNo, playMode);
        betBottomLayout.setTiShiLayoutBg(lotNo);
        /**数字彩金彩运营-start*/
        betBottomLayout.setValreDex(isValreDex);
        /**数字彩金彩运营-end*/
        betBottomLayout.addBetBottomLayoutClickListener(new HappyPokerBetBottomListener(this));
    }

    /**
     * Builds the ball rows for standard and any-pick plays. The five standard plays use two rows:
     * a single pick of 13 card values and a one-ball "包选" row. Any other playName uses one row
     * whose least pick count comes from playMethodLeastRedNumArray.
     */
    private void setupStandardPlay(int playindex) {
        // Local arrays that shadow the class constants of the same names; playTypeTwo is the
        // one-ball layout of the 包选 row.
        int[] playTypeOne = {4, 4, 4, 1};
        int[] playTypeTwo = {1};
        // Each standard branch sets its own category, builds a single-pick row and a 包选 row, and
        // passes its play type (2–6). missIssue joins the play's own miss key and the shared MV_BX
        // key with ";", and playKey keeps only the play's own key.
        if ("DZ".equals(playName)) {
            playCategory = "HAPPY_POKER_DZ";
            ballRows = new BallRowHolder[2];
            ballRows[0] = new BallRowHolder(playTypeOne, 1, 13, colorPair,
                    0, 1, getResources().getColor(com.briderel.R.color.common_item_text_red_color), "单选", prizeMoenyArray[playIndex] + currencyUnit, false, true, false, true);
            ballRows[1] = new BallRowHolder(playTypeTwo, 0, 1, colorPair, 0, 1,
                    getResources().getColor(com.briderel.R.color.common_item_text_red_color), "包选", "任意数字，只要开出对子即中奖7" + currencyUnit, false, true, false, true);
            showBetFragment(ballRows, 2,0, true, lotMulti);
            missIssue = lotNo + "MV_DZ" + ";" + lotNo + "MV_BX";
            playKey = lotNo + "MV_DZ";
        } else if ("BZ".equals(playName)) {
            playCategory= "HAPPY_POKER_BZ";
            ballRows = new BallRowHolder[2];
            ballRows[0] = new BallRowHolder(playTypeOne, 1, 13, colorPair,
                    0, 1, getResources().getColor(com.briderel.R.color.common_item_text_red_color), "单选", prizeMoenyArray[playIndex] + currencyUnit, false, true, false, true);
            ballRows[1] = new BallRowHolder(playTypeTwo, 0, 1, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.common_item_text_red_color), "包选", "任意数字，只要开出豹子即中奖500" + currencyUnit, false, true, false, true);
            showBetFragment(ballRows, 3, 0,true, lotMulti);
            missIssue = lotNo + "MV_BZ" + ";" + lotNo + "MV_BX";
            playKey = lotNo + "MV_BZ";
        } else if ("TH".equals(playName)) {
            playCategory= "HAPPY_POKER_TH";
            ballRows = new BallRowHolder[2];
            ballRows[0] = new BallRowHolder(new int[]{4}, 1, 13, colorPair,
                    0, 1, getResources().getColor(com.briderel.R.color.common_item_text_red_color), "单选", prizeMoenyArray[playIndex] + currencyUnit, false, true, false, true);
            ballRows[1] = new BallRowHolder(playTypeTwo, 0, 1, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.common_item_text_red_color),
                    "包选", "任意数字，只要开出同花即中奖22" + currencyUnit, false, true, false, true);
            showBetFragment(ballRows, 4, 0, true, lotMulti);
            missIssue = lotNo + "MV_TH" + ";" + lotNo + "MV_BX";
            playKey = lotNo + "MV_TH";
        } else if ("SZ".equals(playName)) {
            playCategory= "HAPPY_POKER_SZ";
            ballRows = new BallRowHolder[2];
            ballRows[0] = new BallRowHolder(new int[]{4, 4, 4}, 1, 13, colorPair,
                    0, 1, getResources().getColor(com.briderel.R.color.common_item_text_red_color), "单选", prizeMoenyArray[playIndex] + currencyUnit, false, true, false, true);
            ballRows[1] = new BallRowHolder(playTypeTwo, 0, 1, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.common_item_text_red_color),
                    "包选", "任意数字，只要开出顺子即中奖33" + currencyUnit, false, true, false, true);
            showBetFragment(ballRows, 5, 0, true, lotMulti);
            missIssue = lotNo + "MV_SZ" + ";" + lotNo + "MV_BX";
            playKey = lotNo + "MV_SZ";
        } else if ("THS".equals(playName)) {
            playCategory= "HAPPY_POKER_THS";
            ballRows = new BallRowHolder[2];
            ballRows[0] = new BallRowHolder(new int[]{4}, 1, 13, colorPair,
                    0, 1, getResources().getColor(com.briderel.R.color.common_item_text_red_color), "单选", prizeMoenyArray[playIndex] + currencyUnit, false, true, false, true);
            ballRows[1] = new BallRowHolder(playTypeTwo, 0, 1, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.common_item_text_red_color),
                    "包选", "任意花色，只要开出同花顺即中奖535" + currencyUnit, false, true, false, true);
            showBetFragment(ballRows, 6, 0, true, lotMulti);
            // The straight-flush play uses the MV_HS key, which showAlert handles under the same
            // name.
            missIssue = lotNo + "MV_HS" + ";" + lotNo + "MV_BX";
            playKey = lotNo + "MV_HS";
        } else {
            playCategory = "HAPPY_POKER_RX";
            ballRows = new BallRowHolder[1];
            ballRows[0] = new BallRowHolder(rxPlayMaxRowArray, playMethodLeastRedNumArray[playIndex], 13, colorPair,
                    0, 1, getResources().getColor(com.briderel.R.color.common_item_text_red_color), "", prizeMoenyArray[playIndex] + currencyUnit, false, true, false, true);
            showBetFragment(ballRows, 1, 0, true, lotMulti);
            missIssue = lotNo + "MV_RX";
            playKey  =missIssue;
        }
        // These steps run after ballRows is rebuilt because restoring cached codes and miss
        // visibility act on the new rows.
        isAllowBet = true;
        setCodesVisible(isEditable);
        restoreCachedCodes();
    }

    /**
     * Dan-tuo layout: row 0 is the 胆码 row, limited by danArray[playIndex], and row 1 is the 拖码
     * row, limited to 12. It uses play type 7 and the MV_RX miss key.
     */
    private void setupRxPlay(int playTyp) {
        playCategory= "HAPPY_POKER_RX";
        ballRows = new BallRowHolder[2];
        ballRows[0] = new BallRowHolder(rxPlayMaxRowArray, playMethodLeastRedNumArray[playIndex], danArray[playIndex], colorPair, 0, 1, getResources().getColor(com.briderel.R.color.common_item_text_red_color), "胆码", danMaMessageArray[playIndex], false,false, true,true);
        ballRows[1] = new BallRowHolder(rxPlayMaxRowArray, playMethodLeastRedNumArray[playIndex], 12, colorPair, 0, 1, getResources().getColor(com.briderel.R.color.common_item_text_red_color), "拖码", "我认为可能出的号码    选2-12个",false,
                false,true,true);
        showBetFragment(ballRows, 7, 0, true, lotMulti);
        missIssue = lotNo + "MV_RX";
        playKey  =missIssue;
        isAllowBet = true;
        setCodesVisible(isEditable);
        restoreCachedCodes();
    }

    /**
     * The shared layout is inflated once and cached in view; the history fragment is initialized
     * on that first pass only.
     */
    private void showBetFragment(BallRowHolder[] mnniiinNumbers, int playType,int type, boolean display, int multiple) {
        buyLayout.removeAllViews();
        if (view == null) {
            view = inflater.inflate(com.nibbana.classroom.R.layout.lottery_happy_poker, null);
            noticeBallFragments = (NoticeBallFragment) fragmentManager.findFragmentById(com.nibbana.classroom.R.id.lotteryBallHistoryList);
            noticeBallFragments.initHistoryAdapter(lotNo);
            noNetworkText = (TextView) view.findViewById(com.nibbana.classroom.R.id.noNetTextView);
            noNetworkText.setBackgroundResource(com.briderel.R.drawable.puker_nonet_bg);
            noNetworkText.setTextColor(Color.WHITE);
            noticeBallFragments.setSelectedIndex(lotNo, 0);
        }
        // Both callers pass type 0, so the bet fragment is bound only when pageViews has no entry
        // for 0, for example right after marketKey clears it.
        ZixuanViewState zixuanViewState = pageViews.get(type);
        if (zixuanViewState == null) {
            happyPokerFragement = (HappyPokerFragement) fragmentManager
                    .findFragmentById(com.nibbana.classroom.R.id.lotteryBetFrament);
            happyPokerFragement.bindPlayData(ballRows, display, playType, mContext, randomSelector, cardTypeNumberArray, playIndex, isValreDex);
            if (noticeBallFragments.getPullOutView() != null)
                noticeBallFragments.getPullOutView().setOnScrollCallback(happyPokerFragement.getPullView());
            happyPokerFragement.resetScrollPosition(lotNo);
            zixuanViewState = new ZixuanViewState(view,mnniiinNumbers, addView8, codeList);
            pageViews.put(type, zixuanViewState);
        }
        // Runs on every call, whether or not a new state was created.
        addFragmentView(playType,type,happyPokerFragement);
    }

    @Override
    public String formatBallRows(BallRowHolder[] mnniiinNumbers,
                                    int multiple) {
        // Ignores both arguments; the text is just the current bet count from getCodeCount.
        return "" + getCodeCount();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for request 1000 switches the history list to vertical
        // mode.
        if (resultCode == RESULT_OK && requestCode == 1000){
            noticeBallFragments.setVerticalListMode(true);
        }
    }

    // 更新投注数及奖金
    @Override
    public void updateBetSummary() {
        // With at least one bet, it builds the prize hint and shows it. Otherwise, if market
        // messages exist and a prize hint was showing (isReady), it switches back to those
        // messages. The amount shown is count × 2; for example 3 bets show "6".
        try {
            String count = formatBallRows(ballRows, lotMulti);
            if (Integer.valueOf(count) >= 1) {
                isReady = true;
                multiString[0] = formatSingleWinTextOrRange(Integer.valueOf(count));
                betBottomLayout.setPublicMethod(publicMethod);
                betBottomLayout.setMutilTextLayout(multiString);
            } else {
                if (msgList != null) {
                    if (isReady == true) {
                        isReady = false;
                        betBottomLayout.setPublicMethod(publicMethod);
                        betBottomLayout.setMutilTextLayout(msgList);
                    }
                }
            }
            betBottomLayout.setZhuShu("" + count, playMode,checkBetAmount());
            betBottomLayout.setAmount("" + Integer.valueOf(count) * 2,isValreDex);
            betBottomLayout.closePopupWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when no ball is selected in the rows that count for the current play. Dan-tuo
     * and the five standard plays add rows 0 and 1; any-pick looks only at row 0.
     */
    private boolean checkBetAmount() {
        int danCount;
        if (playMode == 2) {// 胆拖
            danCount = ballRows[0].controller.getSelectedCount() + ballRows[1].controller.getSelectedCount();
        }else{ // 标准、任选
            if (!playName.equals("DZ") && !playName.equals("SZ") && !playName.equals("BZ") && !playName.equals("TH") && !playName.equals("THS")) {
                danCount = ballRows[0].controller.getSelectedCount() ;
            } else {
                danCount = ballRows[0].controller.getSelectedCount() + ballRows[1].controller.getSelectedCount();
            }
        }

        return danCount == 0;
    }

    // 格式化奖金提示
    private String formatSingleWinTextOrRange(int multiple) {
        // The value passed in is the bet count from updateBetSummary, not a multiple; every prize
        // builder below computes the cost as that count × 2.
        String winTextTop;
        if (playMode == 1) {
            winTextTop = buildSingleModePrizeText(multiple);
        } else {
            winTextTop = buildDanTuoPrizeText(multiple);
        }
        return winTextTop;
    }

    private String buildSingleModePrizeText(int multiple) {
        String winTextTop = "";
        if ("DZ".equals(playName) || "BZ".equals(playName) || "TH".equals(playName)
                || "SZ".equals(playName) || "THS".equals(playName)) {
            winTextTop = buildTongPrizeText(multiple);
        } else {
            winTextTop = buildRxPrizeText(multiple);
        }
        return winTextTop;
    }

    /**
     * The minimum prize is AwardTwoKong[playIndex]. For R3 and R4, and for R5 or R6 with at least
     * 3 dan, the maximum is that prize × bet count; for R2 it is twice the prize. For example, R2
     * with 4 bets shows 33 to 66, and with a cost of 8 a profit of 25 to 58.
     */
    private String buildDanTuoPrizeText(int multiple) {
        String winTextTop = "";
        int dan = ballRows[0].controller.getSelectedCount();
        int tuo = ballRows[1].controller.getSelectedCount();
        long daijiang = AwardTwoKong[playIndex] * multiple;
        if ("R3".equals(playName)) {
            winTextTop = formatRangeWinText(AwardTwoKong[playIndex], daijiang, multiple);
        } else if ("R2".equals(playName)) {
            winTextTop = formatRangeWinText(AwardTwoKong[playIndex], AwardTwoKong[playIndex] * 2, multiple);
        } else if ("R4".equals(playName)) {
            winTextTop = formatRangeWinText(AwardTwoKong[playIndex], daijiang, multiple);
        } else {
            if (dan >= 3) {
                winTextTop = formatRangeWinText(AwardTwoKong[playIndex], daijiang, multiple);
            } else {
                // For R5 and R6 with fewer than 3 dan, the minimum is scaled by permutationCount
                // over the remaining dan and tuo picks.
                winTextTop = formatRangeWinText(AwardTwoKong[playIndex] * publicMethod.permutationCount((danTuoArray[playIndex]) - (dan + 3), tuo - 3), daijiang, multiple);
            }
        }
        return winTextTop;
    }

    /**
     * getShowIdAt(0) == 1 on row 1 means the 包选 ball is selected, so the single-pick and bundle
     * prizes can combine. With DZ, the bundle alone (count 1) gives prize 7 and profit 5. With
     * count 2 it gives 7 to 95, and profit 3 to 91. Without the bundle, the prize is 88 and the
     * profit is 88 − 2 × count.
     */
    private String buildTongPrizeText(int multiple) {
        String winTextTop = "";
        if (ballRows[1].controller.getShowIdAt(0) == 1) {
            winTextTop = (multiple == yingkuiArray[playIndex]) ? "若中奖:奖金" + (AwardArray[playIndex] + increArray[playIndex]) + currencyUnit + "，您将盈利" + (AwardArray[playIndex] - multiple * 2 + increArray[playIndex]) + currencyUnit : ((multiple >= 2) ? "若中奖:奖金" + increArray[playIndex] + "至" + (AwardArray[playIndex] + increArray[playIndex]) + currencyUnit + "，您将盈利" + (increArray[playIndex] - multiple * 2) + "至" + (AwardArray[playIndex] - multiple * 2 + increArray[playIndex]) + currencyUnit : "若中奖:奖金" + increArray[playIndex] + currencyUnit + "，您将盈利" + ((-multiple * 2) + increArray[playIndex]) + currencyUnit);
        } else {
            winTextTop = "若中奖:奖金" + AwardArray[playIndex] + currencyUnit + "，您将盈利" + (AwardArray[playIndex] - multiple * 2) + currencyUnit;
        }
        return winTextTop;
    }

    /**
     * For R1 and R2, one bet gives a single figure. More than 3 bets cap the range at three times
     * the prize. Otherwise the top end is the prize × permutationCount(least picks, selected). For
     * example, R2 with 6 bets shows 33 to 99, with a profit of 21 to 87.
     */
    private String buildRxPrizeText(int multiple) {
        String winTextTop = "";
        int dan = ballRows[0].controller.getSelectedCount();
        if ("R1".equals(playName) || "R2".equals(playName)) { // 任选一 & 任选二
            if (multiple == 1) {
                winTextTop = formatSingleWinText(multiple, AwardArray[playIndex]);
            } else {
                if (multiple > 3) {
                    winTextTop = formatRangeWinText(AwardArray[playIndex], AwardArray[playIndex] * 3, multiple);
                } else {
                    winTextTop = formatRangeWinText(AwardArray[playIndex], AwardArray[playIndex] * publicMethod.permutationCount(playMethodLeastRedNumArray[playIndex], dan), multiple);
                }
            }
        } else { // 任选三 以上
            if (multiple == 1) {
                winTextTop = formatSingleWinText(multiple, AwardArray[playIndex]) ;
            } else {
                // For R3 and above, the low end scales the prize by permutationCount over picks
                // beyond three. The high end uses the difference between the counts for dan and
                // dan − 1 selected balls.
                long daTongJinEdu = AwardArray[playIndex] * publicMethod.permutationCount((playMethodLeastRedNumArray[playIndex] - 3), (dan - 3));
                long until = publicMethod.permutationCount(playMethodLeastRedNumArray[playIndex], dan) - publicMethod.permutationCount((playMethodLeastRedNumArray[playIndex]), dan - 1);
                winTextTop = formatRangeWinText(daTongJinEdu, AwardArray[playIndex] * until, multiple);
            }
        }
        return winTextTop;
    }

    /**
     * Profit is prize − 2 × count; for example prize 33 with 1 bet gives a profit of 31.
     */
    private String formatSingleWinText(int multiple, long i) {
        return "若中奖:奖金" + i + currencyUnit + "，您将盈利" + (i - multiple * 2) + currencyUnit;
    }

    /**
     * Uses the loss wording only when both ends fall below the cost, and shows the loss as cost −
     * prize. For example, prizes 5 and 15 with 10 bets (cost 20) read as a loss of 15 to 5.
     */
    private String formatRangeWinText(long minTongJin, long maxTongJing, int multiple) {
        String singleWinText;
        if ((minTongJin - multiple * 2 < 0) && (maxTongJing - multiple * 2) < 0) {
            singleWinText = "若中奖:奖金" + minTongJin + "至" + maxTongJing + currencyUnit + "，您将亏损" + (-minTongJin + multiple * 2) + "至" + (-maxTongJing + multiple * 2) + currencyUnit;
        } else {
            singleWinText = "若中奖:奖金" + minTongJin + "至" + maxTongJing + currencyUnit + "，您将盈利" + (minTongJin - multiple * 2) + "至" + (maxTongJing - multiple * 2) + currencyUnit;
        }
        return singleWinText;
    }

    // 投注之前判断能否投注
    @Override
    public String validateBet() {
        // Returns a string for the caller to act on: "true", "false", "random" for an empty
        // selection, or a prompt. Dan-tuo needs more than one bet and otherwise returns the
        // selection rules for R2–R6. Standard mode rejects counts above 10000.
        String result = "false";
        Integer selectNum = getCodeCount();
        if (playMode == 2) {
            if (selectNum > 1) {
                result = "true";
            } else {
                result = "";
                if (playName.equals("R2")) {
                    result = "请选择:\n1个胆码;\n2~12个拖码;\n胆码与拖码个数之和不小于3个";
                } else if (playName.equals("R3")) {
                    result = "请选择:\n1~2个胆码;\n2~12个拖码;\n胆码与拖码个数之和不小于4个";
                } else if (playName.equals("R4")) {
                    result = "请选择:\n1~3个胆码;\n2~12个拖码;\n胆码与拖码个数之和不小于5个";
                } else if (playName.equals("R5")) {
                    result = "请选择:\n1~4个胆码;\n2~12个拖码;\n胆码与拖码个数之和不小于6个";
                } else if (playName.equals("R6")) {
                    result = "请选择:\n1~5个胆码;\n2~12个拖码;\n胆码与拖码个数之和不小于7个";
                }
            }
        } else {
            if (selectNum == 0) {
                result = addPlainCodes();
            } else if (selectNum > 10000) {
                result = "false";
            } else {
                result = "true";
            }
        }
        return result;
    }

    /**
     * For the five standard plays a zero count means both rows are empty, so "random" is returned.
     * Any-pick returns "random" only when row 0 is empty and otherwise asks for at least one bet.
     */
    private String addPlainCodes() {
        if (playName.equals("DZ") || playName.equals("SZ") || playName.equals("BZ")
                || playName.equals("TH") || playName.equals("THS")) {
            firstSelectedCount = ballRows[0].controller.getSelectedCount();
            secondSelectedCount = ballRows[1].controller.getSelectedCount();
            if (firstSelectedCount == 0 && secondSelectedCount == 0) {
                return "random";
            }
        } else {
            if (ballRows[0].controller.getSelectedCount() == 0) {
                return "random";
            }
        }
        return "请至少选择一注";
    }

    @Override
    public int getCodeCount() {
        // Dan-tuo counts through calcWinAmount. The five standard plays count one bet per selected
        // ball across both rows and ignore lotMulti. Any-pick uses permutationCount(totalRedSlot,
        // selected) × lotMulti. Any exception leaves the result at 0.
        int count = 0;
        try {
            if (playMode == 2) {
                int dan = ballRows[0].controller.getSelectedCount();
                int tuo = ballRows[1].controller.getSelectedCount();
                if (dan + tuo >= minCount) {
                    count = (int) (calcWinAmount(dan, tuo, lotMulti));
                }
            } else {
                if (playName.equals("DZ") || playName.equals("SZ") || playName.equals("BZ")
                        || playName.equals("TH") || playName.equals("THS")) {
                    firstSelectedCount = ballRows[0].controller.getSelectedCount();
                    secondSelectedCount = ballRows[1].controller.getSelectedCount();
                    if (firstSelectedCount != 0 || secondSelectedCount != 0) {
                        count = firstSelectedCount + secondSelectedCount;
                    }
                } else {
                    int selectedCount = ballRows[0].controller.getSelectedCount();
                    if (selectedCount != 0) {
                        count = (int)publicMethod.permutationCount(totalRedSlot, selectedCount);
                        count *= lotMulti;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Returns a bet count rather than money: multi × permutationCount(totalRedSlot − dan, tuo). It
     * stays 0 unless both rows have a selection.
     */
    protected long calcWinAmount(int left, int right, int multi) {
        long result = 0;
        if (left > 0 && right > 0) {
            result += multi * publicMethod.permutationCount(totalRedSlot - left, right);
        }
        return result;
    }

    @Override
    public String getTouZhuCode() {
        // Standard mode encodes with buildCountCode and dan-tuo with buildTicketCode; both read
        // the current ballRows, playName and totalRedSlot.
        if (playMode == 1) {
            return app.lottery.format.FendaRiaEncoder
                    .buildCountCode(ballRows, playName, totalRedSlot);
        }
        return app.lottery.format.SchemeCodeEncoder.buildTicketCode(ballRows, playName, totalRedSlot);
    }

    @Override
    protected String getExtraTouZhuCode() {
        return app.lottery.format.FendaRiaEncoder.buildSimpleCode(ballRows, playName);
    }

    @Override
    public String formatSelections(BetSelections selections) {
        return null;
    }

    /**
     * The payload amount is count × 200, which is 100 times the amount shown in the bottom bar.
     * batchCode is whatever the last accepted countdown callback stored.
     */
    @Override
    public void prepareBetData() {
        try {
            betPojo.setLotno("2009");
            betPojo.setBet_code(getTouZhuCode());

            int count = getCodeCount();
            betPojo.setAmount("" + count * 200);
            betPojo.setBatchcode(batchCode);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void selectBall(int deleteItem) {
        // deleteItem is a flat index over all rows. Each row's ballCount is subtracted until the
        // index falls inside a row. With rows of 13 and 1 balls, index 13 becomes ball 0 of row 1.
        // An index past the last row toggles nothing.
        int delete = deleteItem;
        try {
            for (int i = 0; i < ballRows.length; i++) {
                if (delete - ballRows[i].ballCount >= 0) {
                    delete -= ballRows[i].ballCount;
                } else {
                    if (playMode == 2) {
                        // 胆码与拖码不能选同一号码
                        if (i == 0) {
                            // When the toggle returns this value, the same number is removed from
                            // the other row, which keeps dan and tuo apart.
                            if (ballRows[0].controller.toggleWithLimit(ballRows[0].columns, delete) == 1432778633) {
                                if (ballRows[1].controller.getShowIdAt(delete) != 0) {
                                    ballRows[1].controller.deselectBall(delete);
                                }
                            }
                        } else if (i == 1) {
                            if (ballRows[1].controller.toggleWithLimit(ballRows[1].columns, delete) == 1432778633) {
                                if (ballRows[0].controller.getShowIdAt(delete) != 0) {
                                    ballRows[0].controller.deselectBall(delete);
                                }
                            }
                        }
                    } else {
                        ballRows[i].controller.toggleWithLimit(ballRows[i].columns, delete);
                    }
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dan-tuo entries are labelled from popupWindowStringArray2 with "胆拖" added and typed
     * "dantuo"; any-pick entries are typed "happy_poker_rx".
     */
    @Override
    protected void onCodeInfoAdded(AddView.CodeInfo codeInfo) {
        codeInfo.setLotoNo("2009");
        codeInfo.setState(playName);
        if (playMode == 1) {
            codeInfo.setPlayMethod(popupWindowStringArray[playIndex]);
        } else {
            codeInfo.setPlayMethod(popupWindowStringArray2[playIndex] + "胆拖");
        }

        if (playName.equals("DZ")) {
            codeInfo.setTouZhuType("happy_poker_dz");
        } else if (playName.equals("SZ")) {
            codeInfo.setTouZhuType("happy_poker_sz");
        } else if (playName.equals("BZ")) {
            codeInfo.setTouZhuType("happy_poker_bz");
        } else if (playName.equals("TH")) {
            codeInfo.setTouZhuType("happy_poker_th");
        } else if (playName.equals("THS")) {
            codeInfo.setTouZhuType("happy_poker_ths");
        } else {
            if (playMode == 1) {
                codeInfo.setTouZhuType("happy_poker_rx");
            } else {
                codeInfo.setTouZhuType("dantuo");
            }
        }
    }

    /**
     * Sets the bundle label and type for the five standard plays; for any other play name only the
     * lottery number and state are set.
     */
    @Override
    protected void onAddCodeInfo(AddView.CodeInfo codeInfo) {
        codeInfo.setLotoNo("2009");
        codeInfo.setState(playName);
        if (playName.equals("DZ")) {
            codeInfo.setPlayMethod("对子包选");
            codeInfo.setTouZhuType("dz_tong");
        } else if (playName.equals("SZ")) {
            codeInfo.setTouZhuType("sz_tong");
            codeInfo.setPlayMethod("顺子包选");
        } else if (playName.equals("BZ")) {
            codeInfo.setTouZhuType("bz_tong");
            codeInfo.setPlayMethod("豹子包选");
        } else if (playName.equals("TH")) {
            codeInfo.setTouZhuType("th_tong");
            codeInfo.setPlayMethod("同花包选");
        } else if (playName.equals("THS")) {
            codeInfo.setTouZhuType("ths_tong");
            codeInfo.setPlayMethod("同花顺包选");
        }
    }

    /**
     * Returns the row-1 count cached by the last getCodeCount or addPlainCodes call.
     */
    @Override
    protected int getSecondaryPlayCount() {
        return secondSelectedCount;
    }

    /**
     * Returns the row-0 count cached by the last getCodeCount or addPlainCodes call.
     */
    @Override
    protected int getPrimaryPlayCount() {
        return firstSelectedCount;
    }

    @Override
    public void initLayout() {
        try {
            // Editing is allowed only when the isShowMiss flag under "addInfo" is false, reading
            // false when the flag is absent.
            isEditable = !shellRW.getBoolean("addInfo", lotNo + "isShowMiss", false);
            if (playMode == 1) {
                savePlayCache();
                setupStandardPlay(0);// 标准、任选布局
            } else {
                savePlayCache();
                setupRxPlay(0); // 胆拖布局
            }
            // Runs after the rows are built, because the summary reads ballRows.
            updateBetSummary();// 投注奖金更新
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshDisplay(int pullOutViewHeight) {
        try {
            if (happyPokerFragement != null && happyPokerFragement.pullView != null) {
                int height = pullOutViewHeight;
                // A height of 0 means "derive it": the pull view height minus the fragment layout
                // height minus one ballWidth.
                if (height == 0) {
                    height = happyPokerFragement.pullView.getHeight() - happyPokerFragement.getLayoutHeight() - ballWidth;
                }
                happyPokerFragement.setAdapterHeight(height);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling under this instance's requestCode and removes this activity as a
        // listener after the superclass teardown.
        lotteryService.stopRunFlagByThreadId(requestCode);
        lotteryService.removeListener(this);
        lotteryService.clearErrorListener();
    }

    @Override
    public void updateLotteryCountDown(CurrentBatchCodeBean batchCode,
                                       int countDownSecond, String requestCodeForCallBack) {
        try {
            // Callbacks for other request codes, or with a null batch, are ignored.
            if (requestCode.equals(requestCodeForCallBack) && batchCode != null) {
                this.batchCode = batchCode.getBatchCode();
                try
                {
                    // The forward end time is parsed into playMultiple and later adds playMultiple
                    // seconds to the retry delay in errorCode_SUCCESS. A value that cannot be
                    // parsed leaves the old value.
                    this.playMultiple = Integer.valueOf(batchCode.getForwardEndTime());
                }catch (Exception e){
                    e.printStackTrace();
                }
                this.countdownSeconds = countDownSecond;

                dismissExpiredDialog();

                // At 450 seconds, with cacheReady set, the loading guard is reset so the history
                // is fetched again in this same call.
                if (cacheReady && this.countdownSeconds == 450) {
                    isLoadingMarket = false;
                }

                // isLoadingMarket keeps repeated ticks from starting more than one history load.
                if (!isLoadingMarket) {
                    isLoadingMarket = true;
                    lotteryService.loadLotteryHistory(lotNo, this.batchCode, requestCode, "1", betTypeStr, lotNo + "MV_RX");
                }

                Message message = handler.obtainMessage();
                // Maps −1 to 1 and 0 to 2 (which also allows the next load), and any other value
                // to 3, for the handler.
                if (countDownSecond == -1) {
                    message.what = 1;
                } else if (countDownSecond == 0) {
                    message.what = 2;
                    isLoadingMarket = false;
                } else {
                    message.what = 3;
                }
                message.sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first list entry is taken as the latest draw. The caption uses the last two characters
     * of its batch code; a code ending in "37" reads "37期开奖：".
     */
    private void showLastWinCode(List<PrizeInfoBean> list) {
        try {
            PrizeInfoBean lastBean = list.get(0);
            String winCode = lastBean.getWinCode();
            if (!(winCode == null || "".equals(winCode))) {
                // 获取中奖号码
                int[] winCodes = LotteryHelper.parseSubstringInts(winCode);

                // 显示小卡牌
                publicMethod.showPokerSmallCards(winCode, lastLotteryWinCodeLayout);

                // 处理期号
                String batchCode = lastBean.getBatchCode();
                if (!(batchCode == null || "".equals(batchCode))) {
                    String finalResult = "";
                    for (int i = 0; i < winCodes.length; i++) {
                        finalResult += LotteryHelper.cardValueLabel(winCodes[i]);
                        if (i != winCodes.length - 1) {
                            finalResult += " ";
                        }
                    }
                    lastLotteryWinCode.setText(batchCode.substring(batchCode.length() - 2) + "期开奖：" + finalResult);
                }
            } else {
                // With no win code yet, the card layout is cleared and replaced by a white "等待开奖"
                // label under a dashed caption.
                lastLotteryWinCodeLayout.removeAllViews();
                String batchCode = lastBean.getBatchCode();
                lastLotteryWinCode.setText(batchCode.substring(batchCode.length() - 2) + "期开奖：- - -");
                TextView waitOpenText = new TextView(mContext);
                waitOpenText.setText("等待开奖");
                waitOpenText.setTextColor(Color.WHITE);
                lastLotteryWinCodeLayout.addView(waitOpenText);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateBetDetail(ReturnBean returnBean, String requestCodeForCallBack) {
    }

    @Override
    public void updateZhuiBettingData(String type, ReturnBean returnBean) {
    }

    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String requestCodeForCallBack) {
        try {
            String marketRequestCode = lotNo + "market";
            // Only the response for lotNo + "market" is used; it replaces the market message list
            // shown in the bottom bar.
            if (marketRequestCode.equals(requestCodeForCallBack)) {
                msgList = publicMethod.parseMsgList(baseBean);
                betBottomLayout.setPublicMethod(publicMethod);
                betBottomLayout.setMutilTextLayout(msgList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> baseBeanList, String requestCodeForCallBack) {
        try {
            if (requestCode.equals(requestCodeForCallBack) && baseBeanList != null && baseBeanList.size() > 0) {
                List<PrizeInfoBean> prizeInfos = toPrizeInfoList(baseBeanList);
                // An empty win code on the latest draw schedules a refresh. It waits 10 s if
                // cacheReady is set and 450 s or less remain; if cacheReady is not set, it waits
                // 93 s plus playMultiple seconds (playMultiple 30 gives 123000 ms).
                if (TextUtils.isEmpty(prizeInfos.get(0).getWinCode())) {
                    if(cacheReady && countdownSeconds <= 450){
                        postDelayedRefresh(10000);
                    } else if(!cacheReady){
                        postDelayedRefresh(93000 + playMultiple * 1000);
                    }
                    skipDelay = true;
                } else {
                    // Once a win code arrives, the flag is cleared on a first load or after a
                    // skipped delay, and both flags are reset.
                    if(!cacheReady || (cacheReady && skipDelay)){
                        delayedClearFlag();
                    }

                    skipDelay = false;
                    cacheReady = false;
                }

                // Runs whether or not the latest draw has a win code, so the caption and the
                // history list stay current.
                showLastWinCode(prizeInfos);
                noticeBallFragments.updateHistory(lotNo, baseBeanList);
                setNoNetworkVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMarketsLoaded(List<MarketBean> dataList, String action) {
    }

    @Override
    public void onMarketError(ReturnBean marketReturn, String errorMessage) {
        // Passes the market error on to resultHandler as a "single" result.
        resultHandler.sendSingle(marketReturn, errorMessage, "single");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatisticsHelper.onPagePause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatisticsHelper.onPageResume(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK ){
            // Clears the static PokerDealView.animating flag before the default back handling
            // runs.
            PokerDealView.animating=false;
        }
        return super.onKeyDown(keyCode,event);
    }

    // 处理 返回的 data
    @Override
    public void onResult(ReturnBean result, String action) {
        // Only a successful result is parsed into cachedCodes; the refresh is then posted to the
        // UI thread.
        try {
            boolean isSuccess = checkReturnSuccess(result);
            if (isSuccess) {
                showAlert(result.getResult(),action);
                runOnUiThread(new HappyPokerRefreshRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads "missValue". For a standard play the entry holds two lists: the play's own miss list,
     * then the single MV_BX item for that play, at position 4 for DZ, 3 for BZ, 0 for TH, 2 for SZ
     * and 1 for HS.
     */
    private void showAlert(String result, String action)
    {
        String dataStr = JsonUtils.extractString("missValue", result);
        List<List<String>> missData = new ArrayList<>();
        if((lotNo + "MV_DZ").equals(action))
        {
            String dzDataStr = JsonUtils.extractString(lotNo + "MV_DZ", dataStr);
            String bxDataStr = JsonUtils.extractString(lotNo + "MV_BX", dataStr);

            missData.add(LotteryHelper.splitListString(JsonUtils.extractString("miss", dzDataStr)));
            missData.add(LotteryHelper.getListItemAt(JsonUtils.extractString("miss", bxDataStr), 4));
        }
        else if((lotNo + "MV_BZ").equals(action))
        {
            String bzDataStr = JsonUtils.extractString(lotNo + "MV_BZ", dataStr);
            String bxDataStr = JsonUtils.extractString(lotNo + "MV_BX", dataStr);

            missData.add(LotteryHelper.splitListString(JsonUtils.extractString("miss", bzDataStr)));
            missData.add(LotteryHelper.getListItemAt(JsonUtils.extractString("miss", bxDataStr), 3));
        }
        else if((lotNo + "MV_TH").equals(action))
        {
            String thDataStr = JsonUtils.extractString(lotNo + "MV_TH", dataStr);
            String bxDataStr = JsonUtils.extractString(lotNo + "MV_BX", dataStr);

            missData.add(LotteryHelper.splitListString(JsonUtils.extractString("miss", thDataStr)));
            missData.add(LotteryHelper.getListItemAt(JsonUtils.extractString("miss", bxDataStr), 0));
        }
        else if((lotNo + "MV_SZ").equals(action))
        {
            String szDataStr = JsonUtils.extractString(lotNo + "MV_SZ", dataStr);
            String bxDataStr = JsonUtils.extractString(lotNo + "MV_BX", dataStr);

            missData.add(LotteryHelper.splitListString(JsonUtils.extractString("miss", szDataStr)));
            missData.add(LotteryHelper.getListItemAt(JsonUtils.extractString("miss", bxDataStr), 2));
        }
        else if((lotNo + "MV_HS").equals(action))
        {
            String hsDataStr = JsonUtils.extractString(lotNo + "MV_HS", dataStr);
            String bxDataStr = JsonUtils.extractString(lotNo + "MV_BX", dataStr);

            missData.add(LotteryHelper.splitListString(JsonUtils.extractString("miss", hsDataStr)));
            missData.add(LotteryHelper.getListItemAt(JsonUtils.extractString("miss", bxDataStr), 1));
        }
        else if((lotNo + "MV_RX").equals(action))
        {
            // Any-pick adds the same list twice so that both positions 0 and 1 exist, as they do
            // for the two-row plays.
            List<String> missDataList = LotteryHelper.splitListString(JsonUtils.extractString("miss", dataStr));
            missData.add(missDataList);
            missData.add(missDataList);
        }

        // Stored under the action key; an action that matches none of the cases stores an empty
        // list.
        cachedCodes.put(action, missData);
    }


    @Override
    public void errorCode_ERROR(String status, String message, String delayedTime, String requestCodeForCallBack) {
    }
}
