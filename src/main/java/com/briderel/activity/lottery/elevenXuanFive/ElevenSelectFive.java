/*
 * Drives the bet-picking screen of an eleven-ball, pick-five lottery: it builds rows of number
 * balls for the current play, counts bets from the picks, and shows cost and a possible-prize line
 * in the bottom bar. Normal plays run in playMode 1; dan-tuo plays use a first row of numbers the
 * player expects to be drawn and a second row of possible ones. Play data sits in parallel arrays
 * indexed by playIndex, and extra hidden plays are appended to them at creation when a stored flag
 * allows it. Lifecycle methods wire the top and bottom layouts before initLayout rebuilds the
 * rows, after which selectBall, updateBetSummary, validateBet and prepareBetData all read the same
 * ballRows. Service callbacks filtered by requestCode feed the draw countdown, the history list,
 * miss values and marketing messages.
 */
package com.briderel.activity.lottery.elevenXuanFive;

import android.app.Activity;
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
import android.widget.ListView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.briderel.activity.buy.RandomSelectShakeDetector;
import com.briderel.activity.buy.high.ZixuanAndJiXuan;
import com.briderel.activity.buy.zixuan.AddView;
import com.briderel.activity.buy.zixuan.ZixuanViewState;
import com.briderel.component.BetBottomLayout;
import com.briderel.component.CommonLotteryTopLayout;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.lottery.ElevenSelectFiveFragement;
import com.briderel.component.notice.NoticeBallFragment;
import com.briderel.component.pojo.BallPanel;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.component.pojo.BetSelections;
import com.briderel.controller.service.BetService;
import com.briderel.model.BaseBean;
import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.MarketBean;
import com.briderel.model.PrizeInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.chatbet.HistoryPassValuesBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import com.umeng.analytics.MobclickAgent;
import app.database.DatabaseManager;
import app.lottery.bet.BetCalculator;
import app.lottery.bet.DanTuoZhuMaBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * Shared state such as playIndex, playMode, playName, ballRows, lotMulti and publicMethod is
 * inherited from ZixuanAndJiXuan; this subclass fills it for lottery number 2007 and reads it in
 * every counting and display method.
 */
public class ElevenSelectFive extends ZixuanAndJiXuan {

    /**
     * NUM_FIVE enters the prize-multiple formulas, and NUM_ELEVEN is both the per-row limit passed
     * to BallRowHolder and the wrap point in the auto-reselect code.
     */
    public static final int NUM_ONE = 1;
    public static final int NUM_TWO = 2;
    public static final int NUM_THREE = 3;
    public static final int NUM_FOUR = 4;
    public static final int NUM_FIVE = 5;
    public static final int NUM_SIX = 6;
    public static final int NUM_SEVEN = 7;
    public static final int NUM_EIGHT = 8;
    public static final int NUM_NINE = 9;
    public static final int NUM_TEN = 10;
    public static final int NUM_ELEVEN = 11;
    private ListView listView;
    CommonLotteryTopLayout topLayout;
    private BetBottomLayout bottomLayout;
    /**
     * Per-play texts loaded in loadPlayStrings: normal-play descriptions and per-unit prize
     * strings, plus dan-tuo row hints, all looked up by playIndex.
     */
    private String[] playMessages, playMoneys, danTuoMessages;
    private View rootView2;
    private ElevenSelectFiveFragement betFragment;
    private NoticeBallFragment historyFragment;
    private String[] playTypeNames, danTuoTypeNames;
    // 提示文字
    private String[] playExplains;
    /**
     * Normal play names in playIndex order; playName is compared with these values throughout, and
     * appendPlayOptions can add PT_LX2 to PT_LX5 at the end.
     */
    String ballTexts[] = {"PT_R2", "PT_R3", "PT_R4", "PT_R5", "PT_R6", "PT_R7", "PT_R8", "PT_QZ1", "PT_QZ2", "PT_QZ3", "PT_ZU2", "PT_ZU3"};
    /**
     * Dan-tuo play names in playIndex order; hidden plays are never appended here.
     */
    String[] ballTexts2 = {"DT_R2", "DT_R3", "DT_R4", "DT_R5", "DT_R6", "DT_R7", "DT_ZU2", "DT_ZU3"};
    /**
     * Badge that marketKey shows only while isValreDex is set.
     */
    @InjectView(com.nibbana.classroom.R.id.valreDexImage)
    private ImageView valreDexImageView;
    @Inject
    private ConfirmPopup commonPopWindow;
    @Inject
    private DatabaseManager dbHelper;
    @Inject
    private BetService lotteryService;
    @Inject
    Context mContext;
    /**
     * Ball labels split six and five and handed to the bet fragment; the {6, 5} totals given to
     * each BallRowHolder follow the same split.
     */
    private String[][] ballGroups = {{"01", "02", "03", "04", "05", "06"}, {"07", "08", "09", "10", "11"}};
    /**
     * Value passed to the first dan-tuo row's constructor, one less than the matching maxCounts
     * entry; e.g. index 3 (DT_R5) gives 4.
     */
    private int[] ballRequiredCounts = {1, 2, 3, 4, 5, 6, 1, 2};
    public AddView addView5 = new AddView(this);
    /**
     * Required ball count per normal play, parallel to ballTexts; e.g. PT_R5 at index 3 needs 5
     * and PT_QZ1 at index 7 needs 1. Entries are parsed with Integer.valueOf, so each one has to
     * stay numeric.
     */
    protected String[] nums = {"2", "3", "4", "5", "6", "7", "8", "1","2","3","2","3"};
    /**
     * Total balls a dan-tuo play needs, by dan-tuo index; getCodeCount requires dan plus tuo to
     * reach this value, while getSecondaryHintText requires one more.
     */
    protected int[] maxCounts = {2, 3, 4, 5, 6, 7, 2, 3};
    protected int[] limits = {3, 4, 5, 6, 7, 8, 9, 3, 4};
    /**
     * Balls the current normal play needs, re-read from nums whenever playIndex changes;
     * validateBet subtracts the row's picks from it.
     */
    public int ballCount = 1;
    private String toastMessage = "";
    /**
     * Single-slot array, so the prize line can be handed to setBonusTextLayout as an array.
     */
    private String[] playKeys = new String[1];
    /**
     * Currency suffix for every shown amount, taken from lotteryManager in marketKey according to
     * isValreDex.
     */
    private String moneyUnit = "";
    /**
     * Stored visibility string for the hidden plays; applyShowHideFlags looks inside it for lotNo
     * followed by 62 to 65.
     */
    private String showHideFlag = "";
    String savedState = "";
    String savedStateCopy = "";
    /**
     * Receives the countdown messages that updateLotteryCountDown sends with what set to 1, 2 or
     * 3.
     */
    private Handler handler = new ElevenLotteryTimeHandler(this);
    // 可显示的隐藏玩法，显示时追加到各玩法数组末尾
    private String[] playKeysList = { "lexuan_two","lexuan_three","lexuan_four","lexuan_five"};
    /**
     * Play names appended to ballTexts for shown hidden plays; each key of playKeysList yields one
     * entry per parallel array through this map and the ones below, so the indexes stay aligned.
     */
    public HashMap<String, String> emptyHints = new HashMap<String, String>() {
        {
            put("lexuan_two", "PT_LX2");
            put("lexuan_three", "PT_LX3");
            put("lexuan_four", "PT_LX4");
            put("lexuan_five", "PT_LX5");
        }
    };
    /**
     * Required counts appended to nums; they are parsed as integers like the rest of nums.
     */
    public HashMap<String, String> countHints = new HashMap<String, String>() {
        {
            put("lexuan_two", "2");
            put("lexuan_three", "3");
            put("lexuan_four", "4");
            put("lexuan_five", "5");
        }
    };
    /**
     * Hint texts appended to playExplains; the entries for four and five are empty.
     */
    public HashMap<String, String> tipTexts = new HashMap<String, String>() {
        {
            put("lexuan_two", "每位至少选1个号");
            put("lexuan_three", "每位至少选1个号");
            put("lexuan_four", "");
            put("lexuan_five", "");
        }
    };
    /**
     * Prize descriptions appended to playMessages.
     */
    public HashMap<String, String> descriptions = new HashMap<String, String>() {
        {
            put("lexuan_two", "猜中开奖中的2个号码最高可奖");
            put("lexuan_three", "猜中开奖中的3个号码最高可奖");
            put("lexuan_four", "猜中开奖中的4个号码最高可奖");
            put("lexuan_five", "猜中开奖中的5个号码最高可奖");
        }
    };
    /**
     * Per-unit prizes appended to playMoneys; the bonus methods parse them with Integer.valueOf.
     */
    public HashMap<String, String> moneyValues = new HashMap<String, String>() {
        {
            put("lexuan_two", "201");
            put("lexuan_three", "1384");
            put("lexuan_four", "154");
            put("lexuan_five", "1080");
        }
    };
    /**
     * Labels appended to playTypeNames; every entry is an empty string.
     */
    public HashMap<String, String> defaultTexts = new HashMap<String, String>() {
        {
            put("lexuan_two", "");
            put("lexuan_three", "");
            put("lexuan_four", "");
            put("lexuan_five", "");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // lotNo is assigned before super.onCreate, so it already holds 2007 while the superclass
        // setup runs.
        loadBetAwardInfo();
        super.onCreate(savedInstanceState);
        setContentView(com.nibbana.classroom.R.layout.lottery_eleven_selector_five_main);
        try {
            // The resource arrays must exist before hidden plays are appended to them below.
            loadPlayStrings();
            // 投注页面的显示隐藏
            if (!betPojo.isLotteryMoneyBuy() && !isValreDex) {
                // This block runs only when neither betPojo.isLotteryMoneyBuy() nor isValreDex
                // holds; otherwise the arrays keep their resource lengths.
                loadShowHideFlag(lotNo);
                applyShowHideFlags(lotNo);
            }
            // initColors sets requestCode, which service calls and callbacks use as their tag, so
            // it has to be set before subscribeMarketing runs.
            initColors();
            addToBasket(addView5);
            // secondCache and lotteryCache now refer to the same cache object.
            secondCache = lotteryCache;
            // playIndex is read right after this call, so the play type must be restored before
            // ballCount is derived; e.g. PT_R5 at index 3 gives ballCount 5.
            restorePlayType(3,"PT_R5",ballTexts, ballTexts2);
            ballCount = Integer.valueOf(nums[playIndex]);
            // 界面逻辑
            marketKey();
            // The loading dialog is shown only on creation, not in onNewIntent.
            loadingDialog = CommonUtil.showLoading(mContext);
            subscribeMarketing();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Normal-play arrays are indexed by the same playIndex as ballTexts and nums, so their entries
     * have to line up play for play.
     */
    private void loadPlayStrings() {
        playExplains = getResources().getStringArray(com.briderel.R.array.pu_tong_play_explain);
        playMessages = getResources().getStringArray(com.briderel.R.array.pu_tong_message);
        playMoneys = getResources().getStringArray(com.briderel.R.array.pu_tong_money);
        playTypeNames = getResources().getStringArray(com.briderel.R.array.pu_tong_choose_type);
        danTuoTypeNames = getResources().getStringArray(com.briderel.R.array.dan_tuo_choose_type);
        danTuoMessages = getResources().getStringArray(com.briderel.R.array.dan_tuo_ti_shi_message);
    }

    /**
     * Reads the addInfo store under lotNo + leXuanShoworHideKey; the empty default means no hidden
     * play is shown.
     */
    private void loadShowHideFlag(String lotNo) {
        showHideFlag = shellRW.getString("addInfo", lotNo + "leXuanShoworHideKey", "");
    }

    /**
     * Codes are tested in the order 62, 63, 64, 65, and each match is appended after index 11 of
     * ballTexts and nums in that order; e.g. with lotNo 2007 and only 200763 and 200765 present,
     * PT_LX3 becomes index 12 and PT_LX5 index 13.
     */
    private void applyShowHideFlags(String lotNo) {
        if (showHideFlag.contains(lotNo + "62")) {
            appendPlayOptions(0);
        }
        if (showHideFlag.contains(lotNo + "63")) {
            appendPlayOptions(1);
        }
        if (showHideFlag.contains(lotNo + "64")) {
            appendPlayOptions(2);
        }
        if (showHideFlag.contains(lotNo + "65")) {
            appendPlayOptions(3);
        }
    }

    /**
     * One hidden play is added to six parallel arrays at once, so a single playIndex finds its
     * name, count, hint, description, prize and label together; the dan-tuo arrays stay as loaded.
     */
    private void appendPlayOptions(int index) {
        ballTexts = appendString(ballTexts, emptyHints.get(playKeysList[index]));
        nums = appendString(nums, countHints.get(playKeysList[index]));
        playExplains = appendString(playExplains, tipTexts.get(playKeysList[index]));
        playMessages = appendString(playMessages, descriptions.get(playKeysList[index]));
        playMoneys = appendString(playMoneys, moneyValues.get(playKeysList[index]));
        playTypeNames = appendString(playTypeNames, defaultTexts.get(playKeysList[index]));
    }

    /**
     * Returns a new array one longer than the input, with element in the last slot and the input
     * left unchanged; e.g. 12 entries become 13 with element at index 12. A null array throws.
     */
    public static String[] appendString(String[] array, String element) {
        int length = array.length;
        String[] result = new String[length + 1];
        result[length] = element;
        System.arraycopy(array, 0, result, 0, length);
        return result;
    }

    public void initColors() {
        // requestCode comes from this instance's hash code and tags both service threads and the
        // callbacks this screen accepts.
        requestCode = hashCode() + "";
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // isValreDex is updated before super.onNewIntent runs, and it falls back to false when the
        // extra is absent.
        isValreDex = intent.getBooleanExtra("valreDex", false);
        super.onNewIntent(intent);
        // The cached play is reloaded and reapplied; hidden plays are not re-evaluated here, so
        // nums keeps whatever onCreate appended.
        loadPlayCacheWithType();
        restorePlayType(3,"PT_R5",ballTexts, ballTexts2);
        try {
            ballCount = Integer.valueOf(nums[playIndex]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 界面逻辑
        marketKey();

        subscribeMarketing();
    }

    /**
     * Rebuilds the screen chrome for the current mode in a fixed order: currency and badge, then
     * parentLayout, which onPageEnd needs to anchor the top popup, then the bottom bar, and
     * finally the ball page.
     */
    private void marketKey() {
        // 彩金
        moneyUnit = lotteryManager.getCurrencyUnit(isValreDex);
        if (isValreDex) {
            valreDexImageView.setVisibility(View.VISIBLE);
        } else {
            valreDexImageView.setVisibility(View.GONE);
        }
        parentLayout = (FrameLayout) findViewById(com.nibbana.classroom.R.id.parentLayout);
        onPageEnd();
        checkBetAmount();
        // 添加视图渲染
        onPageStart();
    }

    public void loadBetAwardInfo() {
        // Fixed lottery number used in storage keys, request tags, market keys and bet data across
        // this class.
        lotNo = "2007";
    }

    @Override
    protected void onDestroy() {
        // Stops the service work tagged with requestCode and unregisters this listener and its
        // error listener, so later results are not delivered to this instance.
        super.onDestroy();
        lotteryService.stopRunFlagByThreadId(requestCode);
        lotteryService.removeListener(this);
        lotteryService.clearErrorListener();
    }

    @Override
    protected void onCodeInfoAdded(AddView.CodeInfo codeInfo) {
        codeInfo.setLotoNo(lotNo);
        codeInfo.setState(playName);
        if (playMode == 1) {
            codeInfo.setPlayMethod(playTypeNames[playIndex]);
            codeInfo.setTouZhuType("");
        } else {
            codeInfo.setPlayMethod(danTuoTypeNames[playIndex] + "");
            codeInfo.setTouZhuType("dantuo");
        }
    }

    // 增加视图渲染
    final void onPageStart() {
        // Clearing pageViews makes the next addFragmentView for a page configure the bet fragment
        // again with the new rows.
        pageViews.clear();
        initViews();
    }

    /**
     * Configures the top layout with award info, play labels, a popup anchored on parentLayout,
     * storage keys built from lotNo, and the current modes, then attaches click and history
     * listeners that call back into this activity.
     */
    private void onPageEnd() {
        topLayout = (CommonLotteryTopLayout) findViewById(com.nibbana.classroom.R.id.commonLotteryTopLayout);
        topLayout.setBetAddAwardState(betAwardState);
        topLayout.setBetAddAwardUrl(betAwardUrl);
        topLayout.setPuTongPlayMessage(playTypeNames);
        topLayout.initPopWindow(playIndex, playMode, parentLayout);
        topLayout.setLotNo(lotNo);
        topLayout.setJiXuanFlag(lotNo + "isCloseFlag");
        // The lotNo + isShowMiss key is the same one initLayout reads to decide whether codes are
        // shown on the rows.
        topLayout.setShoeMissFlag(lotNo + "isShowMiss");
        topLayout.setLotteryManager(lotteryManager);
        topLayout.setValreDexManager(valreDexManager);
        topLayout.setValreDex(isValreDex);
        topLayout.setIsLotteryMoneyBuy(betPojo.isLotteryMoneyBuy());
        topLayout.addCommonTopViewClickListener(new ElevenTopLayoutListener(this));
        topLayout.addcommonLotteryTopPassValuesLisenter(new ElevenHistoryListener(this));
    }

    @Override
    public HistoryPassValuesBean getHistoryPassValues() {
        HistoryPassValuesBean passValuesBean = new HistoryPassValuesBean();
        try {
            passValuesBean.setNums(nums);
            passValuesBean.setPlayIndex(playIndex);
            passValuesBean.setState(playName);
            passValuesBean.setPtMoney(playMoneys);
            passValuesBean.setPlayMethodTag(playMode);
            passValuesBean.setCodeList(collectAreaCodes());
            passValuesBean.setLotteryMoneyBuy(betPojo.isLotteryMoneyBuy());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return passValuesBean;
    }

    // 投注
    private void checkBetAmount() {
        // Binds the bottom bar to this lottery and mode and routes its clicks to
        // ElevenBetBottomListener; updateBetSummary and errorCode_SUCCESS write to this
        // bottomLayout later.
        bottomLayout = (BetBottomLayout) findViewById(com.nibbana.classroom.R.id.bottomLayout);
        bottomLayout.setLotNo(lotNo, playMode);
        bottomLayout.setValreDex(isValreDex);
        bottomLayout.setTiShiLayoutBg(lotNo);
        bottomLayout.addBetBottomLayoutClickListener(new ElevenBetBottomListener(this));
    }

    /**
     * Ignores both arguments and returns the current bet count as text, which updateBetSummary
     * parses back into an integer.
     */
    @Override
    public String formatBallRows(BallRowHolder[] ballRows, int playTypeModel) {
        String res = "";
        res = getCodeCount() + "";
        return res;
    }

    // 根据投注注数获取投注奖金
    private String getBonusText(int zhushu) {
        // For a non-empty playName, one bet uses getSingleBonusText, and more bets use
        // getMultiBonusText in mode 1 or getDanTuoBonusText otherwise; a count of zero or less
        // yields an empty string. An empty playName goes to getDefaultBonusText instead.
        String bonusText = "";
        if (!"".equals(playName) && !"".equals(playName) && !"".equals(playName)
                && !"".equals(playName)) {
            if (zhushu == 1) {
                bonusText = getSingleBonusText(zhushu);
            } else if (zhushu > 1) {
                bonusText = (playMode == 1) ? getMultiBonusText(zhushu)
                        : getDanTuoBonusText(zhushu);
            }
        } else {
            bonusText = getDefaultBonusText(zhushu);
        }
        return bonusText;
    }

    /**
     * The per-unit prize comes from playMoneys in mode 1 and from the dan_tuo_money resource
     * otherwise; an unparsable entry leaves the prize at 0 instead of failing.
     */
    private String getSingleBonusText(int zhushu) {
        int str = 0;
        String jiangJin = (playMode == 1) ? playMoneys[playIndex] : getResources()
                .getStringArray(com.briderel.R.array.dan_tuo_money)[playIndex];
        try {
            str = Integer.valueOf(jiangJin);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buildSimpleBonusText(str, zhushu);
    }

    /**
     * Uses the normal-play prize with a per-bet price that matches the amounts in
     * updateBetSummary: 6 for PT_LX2 and PT_LX3, 10 for PT_LX4, 14 for PT_LX5. Any other playName
     * yields an empty string.
     */
    private String getDefaultBonusText(int zhushu) {
        int str = 0;
        String touZhuFormat = "";
        touZhuFormat = playMoneys[playIndex];
        try {
            str = Integer.valueOf(touZhuFormat);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return !"PT_LX2".equals(playName) && !"PT_LX3".equals(playName) ? ( "PT_LX4".equals(playName) ? buildGridBonusText(str, zhushu, 10) : ( "PT_LX5".equals(playName) ? buildGridBonusText(str, zhushu, 14) : "" ) )
                : buildGridBonusText(str, zhushu, 6);
    }

    /**
     * A non-empty playName gets the one-figure text; otherwise the lower and upper figures from
     * buildSplitBonusText. A parse failure returns an empty string.
     */
    private String getMultiBonusText(int zhushu) {
        String bonusText = "";

        try {
            bonusText = (!"".equals(playName) && !"".equals(playName) && !"".equals(playName)) ? buildSimpleBonusText(Integer.valueOf(playMoneys[playIndex]), zhushu)
                    : buildSplitBonusText(Integer.valueOf(playMoneys[playIndex]), zhushu);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bonusText;
    }

    /**
     * Same split as getMultiBonusText but with dan-tuo prizes, and without a try block, so a parse
     * failure propagates to the caller.
     */
    private String getDanTuoBonusText(int zhushu) {
        return (!"".equals(playName) && !"".equals(playName) && !"".equals(playName) && !"".equals(playName))
                && !"".equals(playName) ? buildSimpleBonusText(Integer.valueOf(getResources().getStringArray(com.briderel.R.array.dan_tuo_money)[playIndex]),zhushu):buildBonusText(Integer.valueOf(getResources().getStringArray(com.briderel.R.array.dan_tuo_money)[playIndex]), zhushu);
    }

    /**
     * Builds the dan-tuo prize line with a lower and an upper amount. The upper amount jine starts
     * as prize times bets and is cut to ballStore1 times the prize once bets reach ballStore1. The
     * lower amount is the prize times isPopShowing(), and each profit is its amount minus 2 per
     * bet.
     */
    private String buildBonusText(int str, int zhushu) {
        int ballMin2;
        int ballCount1 = 0, ballCount2 = 0;
        long ballStore1 = 1L, jine = 0L;
        String biCoin = moneyUnit + "";
        String jiangJinText;
        ballCount1 = ballRows[0].controller.getSelectedCount();
        ballCount2 = ballRows[1].controller.getSelectedCount();
        jine = str * zhushu;
        if ("".equals(playName)) {
            ballStore1 = publicMethod.permutationCount(NUM_TWO, ballCount2 - (NUM_FIVE - ballCount1));
            if (ballStore1 <= 0) {
                ballStore1 = 1;
            }
        } else if ("".equals(playName)) {
            ballStore1 = publicMethod.permutationCount(1, ballCount2 - (NUM_FIVE - ballCount1));
        } else {
            ballStore1 = publicMethod.permutationCount(playIndex + 1 - (ballCount1 - 1), NUM_FIVE - ballCount1);
        }

        // E.g. prize 10, 6 bets and ballStore1 4: jine drops from 60 to 40.
        if (zhushu >= ballStore1) {
            jine = ballStore1 * str;
        }
        // ballMin2 becomes -1 only when both the prize and jine fall short of the stake, so the
        // shown figures are the size of the loss; e.g. prize 10, 6 bets costing 12 and jine 10
        // give -1 and a shown figure of 2.
        if (str - zhushu * 2 < 0 && jine - zhushu * 2 < 0) {
            ballMin2 = -1;
            biCoin = moneyUnit + "";
        } else {
            ballMin2 = 1;
        }
        // When both amounts are equal only one figure is shown; otherwise both are listed, and the
        // upper amount's profit comes first only when both are losses and the lower amount loses
        // more.
        if (str * isPopShowing() == jine) {
            jiangJinText = "若中奖：奖金" + str * isPopShowing() + biCoin + ballMin2 * (jine - zhushu * 2) + moneyUnit;
        } else {
            if (str * isPopShowing() - zhushu * 2 < 0 && jine - zhushu * 2 < 0
                    && Math.abs(ballMin2 * (str * isPopShowing() - zhushu * 2)) > Math
                    .abs(ballMin2 * (jine - zhushu * 2))) {
                jiangJinText = "若中奖：奖金" + str * isPopShowing() + ""
                        + jine + biCoin + ballMin2 * (jine - zhushu * 2) + moneyUnit + ""
                        + ballMin2 * (str * isPopShowing() - zhushu * 2) + moneyUnit;
            } else {
                jiangJinText = "若中奖：奖金" + str * isPopShowing() + ""
                        + jine + biCoin + ballMin2 * (str * isPopShowing() - zhushu * 2) + moneyUnit + ""
                        + ballMin2 * (jine - zhushu * 2) + moneyUnit;
            }
        }
        return jiangJinText;
    }

    /**
     * Profit is the prize minus 2 per bet, with the sign folded in as in buildBonusText; e.g.
     * prize 19 and 12 bets give 19 - 24 = -5, so ballMin is -1 and the shown figure is 5. For an
     * empty playName the prize is first multiplied by getWinUnits().
     */
    private String buildSimpleBonusText(int bonus, int zhushu) {
        int ballMin = 0;
        String biCoin = moneyUnit + "";
        String jiangJinText = "";
        if (!"".equals(playName) && !"".equals(playName)
                && !"".equals(playName)) {
            if (bonus - zhushu * 2 < 0) {
                ballMin = -1;
                biCoin = moneyUnit + "";
            } else {
                ballMin = 1;
            }
            jiangJinText = "若中奖：奖金" + bonus + biCoin + ballMin
                    * (bonus - zhushu * 2) + moneyUnit;
        } else {
            if (bonus * getWinUnits() - zhushu * 2 < 0) {
                ballMin = -1;
                biCoin = moneyUnit + "";
            } else {
                ballMin = 1;
            }
            jiangJinText = "若中奖：奖金" + (bonus * getWinUnits()) + biCoin
                    + ballMin * (bonus * getWinUnits() - zhushu * 2) + moneyUnit;
        }
        return jiangJinText;
    }

    /**
     * Prize multiple for the one-figure text, computed from the first row's pick count and mapped
     * to 1 when permutationCount gives 0; e.g. 7 picks at playIndex 3 pass 2 and 2.
     */
    private long getWinUnits() {
        int ballMax = 0;
        long ballMin2 = 1;
        ballMax = ballRows[0].controller.getSelectedCount();
        if (this.publicMethod.permutationCount(ballMax - playIndex - 2,
                ballMax - NUM_FIVE) == 0) {
            ballMin2 = 1;
        } else {
            ballMin2 = this.publicMethod.permutationCount(ballMax - playIndex - 2,
                    ballMax - NUM_FIVE);
        }
        return ballMin2;
    }

    /**
     * Normal-play counterpart of buildBonusText: jine is prize times bets, capped at prize times
     * permutationCount(playIndex + 2, 5) once bets exceed that value. The lower amount is the
     * prize times getWinCodes(), and the sign and ordering rules match buildBonusText.
     */
    private String buildSplitBonusText(int bonus, int zhushu) {
        long jine = 0;
        int ballMin = 0;
        String biCoin = moneyUnit + "";
        String jiangJinText;
        jine = bonus * zhushu;
        if (zhushu > publicMethod.permutationCount(playIndex + 2, 5)) {
            jine = bonus * publicMethod.permutationCount(playIndex + 2, 5);
        }
        if (bonus - zhushu * 2 < 0 && jine - zhushu * 2 < 0) {
            ballMin = -1;
            biCoin = moneyUnit + "";
        } else {
            ballMin = 1;
        }
        if (bonus * getWinCodes() == jine) {
            jiangJinText = "若中奖：奖金" + bonus * getWinCodes() + biCoin + ballMin
                    * (jine - zhushu * 2) + moneyUnit;
        } else {
            if (bonus * getWinCodes() - zhushu * 2 < 0 && jine - zhushu * 2 < 0
                    && Math.abs(ballMin * (bonus * getWinCodes() - zhushu * 2)) > Math.abs(ballMin * (jine - zhushu * 2))) {
                jiangJinText = "若中奖：奖金" + bonus * getWinCodes() + "" + jine
                        + biCoin + ballMin * (jine - zhushu * 2) + moneyUnit + "" + ballMin
                        * (bonus * getWinCodes() - zhushu * 2) + moneyUnit;
            } else {
                jiangJinText = "若中奖：奖金" + bonus * getWinCodes() + "" + jine
                        + biCoin + ballMin * (bonus * getWinCodes() - zhushu * 2) + moneyUnit + ""
                        + ballMin * (jine - zhushu * 2) + moneyUnit;
            }
        }
        return jiangJinText;
    }

    /**
     * Prize line for the LX plays, where banker is the per-bet price of 6, 10 or 14. The local
     * ballCount hides the field and holds the first row's pick count. With more than one bet, jine
     * becomes prize times getMaxWinB(); e.g. prize 201, 3 bets, banker 6 and a multiple of 1 give
     * jine 201 and profit 201 - 18 = 183. With all 11 balls picked only one figure is shown.
     */
    private String buildGridBonusText(int bonus, int zhushu, int banker) {
        int ballMin = 0;
        int ballCount = ballRows[0].controller.getSelectedCount();
        String biCoin = moneyUnit + "";
        String jiangJinText;
        long jine = 0, dan = 0, tuo = 0;
        jine = bonus * zhushu;
        dan = getMaxWinA();
        tuo = getMaxWinB();
        if (zhushu > 1) {
            jine = bonus * tuo;
        }
        if (bonus - banker * zhushu < 0 && jine - banker * zhushu < 0) {
            ballMin = -1;
            biCoin = moneyUnit + "";
        } else {
            ballMin = 1;
        }
        if (ballCount == 11) {
            jiangJinText = "若中奖：奖金" + jine + biCoin + ballMin * (jine - banker * zhushu) + moneyUnit;
        } else {
            if (dan - banker * zhushu < 0 && jine - banker * zhushu < 0) {
                jiangJinText = "若中奖：奖金" + dan + "" + jine + biCoin + ballMin
                        * (jine - banker * zhushu) + moneyUnit + "" + ballMin * (dan - banker * zhushu) + moneyUnit;
            } else {
                jiangJinText = "若中奖：奖金" + dan + "" + jine + biCoin + ballMin
                        * (dan - banker * zhushu) + moneyUnit + "" + ballMin * (jine - banker * zhushu) + moneyUnit;
            }
        }
        return jiangJinText;
    }

    /**
     * Returns 6 when playName is empty and 1 for any other value.
     */
    private long getMaxWinA() {
        long dan = 1;
        if ("".equals(playName)) {
            dan = 6;
        } else if (!"".equals(playName) && !"".equals(playName)) {
            if ("".equals(playName)) {
                dan = 90;
            }
        } else {
            dan = 19;
        }
        return dan;
    }

    /**
     * Returns 5 when playName is empty and 1 otherwise.
     */
    private long getMaxWinB() {
        long ballStore = 1;
        if ("".equals(playName)) {
            ballStore = 5;
        }
        return ballStore;
    }

    /**
     * Counts the unpicked balls in the first row; when fewer than 5 are unpicked it returns
     * permutationCount(playIndex + 2, 5 - unpicked), with 0 mapped to 1, and otherwise 1. E.g. a
     * row of 11 with 8 picked leaves 3, so PT_R2 at index 0 passes 2 and 2.
     */
    private long getWinCodes() {
        int ballMax = 0, ballMin = 0;
        long ballMin2 = 1;
        ballMax = ballRows[0].controller.getSelectedCount();
        ballMin = ballRows[0].ballCount - ballMax;
        if (ballMin < 5) {
            if (publicMethod.permutationCount(playIndex + 2,
                    5 - ballMin) != 0) {
                ballMin2 = publicMethod.permutationCount(playIndex + 2,
                        5 - ballMin);
            } else {
                ballMin2 = 1;
            }
        }
        return ballMin2;
    }

    /**
     * Lower prize multiple for buildBonusText, built from the dan picks, the tuo picks and the
     * unpicked tuo balls (remaining). The first test short-circuits: when 5 - remaining is below
     * maxCounts[playIndex], no permutation is computed and ballMin2 becomes 1; a permutation of 0
     * also gives 1.
     */
    private long isPopShowing() {
        long ballStore = 1;
        int ballMax = ballRows[0].controller.getSelectedCount();
        int ballMin = ballRows[1].controller.getSelectedCount();
        int remaining = ballRows[1].ballCount - ballMin;
        long ballMin2;
        if (5 - remaining < maxCounts[playIndex]
                || (ballMin2 = publicMethod.permutationCount(maxCounts[playIndex] - ballMax, 5 - remaining)) == 0) {
            ballMin2 = 1;
        }
        // An empty playName with exactly one dan ball uses tuo picks minus 5. Other plays with
        // more than one dan ball recompute the permutation over maxCounts minus dans, returning 1
        // at once when more than 5 tuo balls are unpicked.
        if ("".equals(playName)) {
            if (ballMax == 1) {
                ballStore = publicMethod.permutationCount(1,
                        ballMin - 5);
            }
            if (ballStore != 0) {
                ballMin2 = ballStore;
            }
        } else if (ballMax != 1) {
            if (5 - remaining < 0) {
                return ballStore;
            }
            long permutation = publicMethod.permutationCount(
                    maxCounts[playIndex] - ballMax, 5 - remaining);
            if (permutation > 0) {
                ballStore = permutation;
            }
            if (ballStore != 0) {
                ballMin2 = ballStore;
            }
        }
        return ballMin2;
    }

    // 验证投注
    @Override
    public String validateBet() {
        // Returns a code to the caller: random when nothing is picked, a hint sentence when more
        // balls are needed, false when bets exceed maxSingleAmount, and true otherwise; an
        // exception yields an empty string. Dan-tuo plays go through getSecondaryHintText.
        int ballMax = 0, ballMin = 0, ballMin2 = 0;
        int zhushu = 0;
        String hisText = "";
        try {
            zhushu = getCodeCount();
            if (playMode == 2) {
                hisText = getSecondaryHintText(zhushu);
            } else if (!"PT_QZ2".equals(playName) && !"PT_LX2".equals(playName)) {
                if (!"PT_QZ3".equals(playName) && !"PT_LX3".equals(playName)) {
                    if (!playName.equals("") && !playName.equals("") && !playName.equals("") && !playName.equals("")) {
                        ballMax = ballRows[0].controller.getSelectedCount();
                        // E.g. PT_R5 needs 5 balls, so 3 picks leave a shortfall of 2 and the hint
                        // begins with 2.
                        ballMin = ballCount - ballMax;
                        if (ballMax == 0) {
                            hisText = "random";
                        } else {
                            if (ballMin > 0) {
                                hisText = ballMin + "球，再进行投注！";
                            } else {
                                hisText = (zhushu > maxSingleAmount ? "false" : "true");
                            }
                        }
                    } else {
                        ballMax = ballRows[0].controller.getSelectedCount();
                        ballMin = ballCount - ballMax;
                        if (ballMax == 0) {
                            hisText = "random";
                        } else {
                            if (ballMin > 0) {
                                hisText = ballMin + "球，再进行投注！";
                            } else {
                                hisText = (zhushu > maxSingleAmount ? "false" : "true");
                            }
                        }

                    }
                } else {
                    ballMax = ballRows[0].controller.getSelectedCount();
                    ballMin = ballRows[1].controller.getSelectedCount();
                    ballMin2 = ballRows[2].controller.getSelectedCount();
                    if (ballMax == 0 && ballMin == 0 && ballMin2 == 0) {
                        hisText = "random";
                    } else {
                        // With three rows, zero bets means no triple of three different balls
                        // exists, e.g. the same single ball picked in every row.
                        if (zhushu == 0) {
                            hisText = "请在第一位、第二位和第三位至少选择一个球，再进行投注！";
                        } else {
                            hisText = (zhushu > maxSingleAmount ? "false" : "true");
                        }
                    }
                }
            } else {
                ballMax = ballRows[0].controller.getSelectedCount();
                ballMin = ballRows[1].controller.getSelectedCount();
                if (ballMax == 0 && ballMin == 0) {
                    hisText = "random";
                } else {
                    // Two-row plays need at least one ordered pair of different balls; picking
                    // only 03 in both rows gives zero bets.
                    if (zhushu == 0) {
                        hisText = "请在第一位和第二位至少选择一个球，再进行投注！";
                    } else {
                        hisText = (zhushu > maxSingleAmount ? "false" : "true");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hisText;
    }

    /**
     * Accepts a dan-tuo pick with 1 to maxCounts dans, 2 to 10 tuos and at least maxCounts + 1
     * balls in total. E.g. DT_R5 (maxCounts 5): 2 dans and 4 tuos make 6 and pass, while 2 and 3
     * make 5 and get the hint ending in 6.
     */
    private String getSecondaryHintText(int zhushu) {
        int danMa = 0;
        int tuoMa = 0;
        String hisText = "";
        try {
            danMa = ballRows[0].controller.getSelectedCount();
            tuoMa = ballRows[1].controller.getSelectedCount();
            if (danMa + tuoMa >= (maxCounts[playIndex] + 1) && danMa >= 1 && danMa <= maxCounts[playIndex] && tuoMa >= 2 && tuoMa <= 10) {
                hisText = (zhushu > maxSingleAmount ? "false" : "true");
            } else {
                if (!playName.equals("") && !playName.equals("")) {
                    hisText = playName.equals("") ? "请选择:\n1~2个胆码；\n 2~10个拖码；\n 胆码与拖码个数之和不小于" + (maxCounts[playIndex] + 1) + "" : ((maxCounts[playIndex] - 1) + "个胆码；\n 2~10个拖码；\n 胆码与拖码个数之和不小于" + (maxCounts[playIndex] + 1) + "");
                } else {
                    hisText = "请选择:\n1个胆码；\n 2~10个拖码；\n 胆码与拖码个数之和不小于" + (maxCounts[playIndex] + 1) + "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hisText;
    }

    /**
     * Returns false and stores a toast text naming limitCount only when playName is empty, lotNo
     * is 2802 and ballMax exceeds limitCount; otherwise it returns true.
     */
    private boolean checkBetLimit(int ballMax, int limitCount) {
        if ("".equals(playName) && "2802".equals(lotNo) && ballMax > limitCount) {
            toastMessage = "" + limitCount + "个球进行投注！";
            return false;
        }

        return true;
    }

    @Override
    public int getCodeCount() {
        // Bets already include lotMulti. Dan-tuo plays need dan plus tuo to reach
        // maxCounts[playIndex] before computeBonus counts them. PT_QZ2 and PT_LX2 count ordered
        // pairs of different balls across two rows, PT_QZ3 and PT_LX3 count triples of three
        // different balls across three rows, and every other normal play takes
        // permutationCount(required, picked) on its one row. A failure returns 0.
        int danMa = 0;
        int tuoMa = 0;
        int ballMax = 0;
        int zhushu = 0;
        try {
            if (playMode == 2) {
                danMa = ballRows[0].controller.getSelectedCount();
                tuoMa = ballRows[1].controller.getSelectedCount();
                if (danMa + tuoMa >= maxCounts[playIndex]) {
                    zhushu = (int) computeBonus(danMa, tuoMa, lotMulti);
                }
            } else {
                if (!"PT_QZ2".equals(playName) && !"PT_LX2".equals(playName)) {
                    if (!"PT_QZ3".equals(playName) && !"PT_LX3".equals(playName)) {
                        ballMax = ballRows[0].controller.getSelectedCount();
                        zhushu = (int) publicMethod.permutationCount(Integer.valueOf(nums[playIndex]), ballMax)
                                * lotMulti;
                    } else {
                        zhushu = countTripleMismatches(ballRows[0].controller.getNums(),
                                ballRows[1].controller.getNums(), ballRows[2].controller.getNums()) * lotMulti;
                    }
                } else {
                    zhushu = countMismatches(ballRows[0].controller.getNums(),
                            ballRows[1].controller.getNums()) * lotMulti;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return zhushu;
    }

    // 统计两行中号码互不相同的组合数
    public int countMismatches(String[] num1, String[] num2) {
        // Each ordered pair across the two rows counts once unless both balls are equal; e.g. {01,
        // 02} and {02, 03} give 3, because only 02 with 02 is dropped. An empty row gives 0.
        int count = 0;
        try {
            for (int i = 0; i < num1.length; i++) {
                for (int j = 0; j < num2.length; j++) {
                    if (!num1[i].equals(num2[j])) {
                        count++;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    public int countTripleMismatches(String[] num1, String[] num2, String[] num3) {
        // Counts triples with one ball from each row and all three different; e.g. {01}, {02} and
        // {01, 03} give 1, only 01-02-03. The third loop is entered only when the first two balls
        // differ.
        int count = 0;
        try {
            for (int i = 0; i < num1.length; i++) {
                for (int j = 0; j < num2.length; j++) {
                    if (!num1[i].equals(num2[j])) {
                        for (int k = 0; k < num3.length; k++) {
                            if (!num3[k].equals(num2[j])
                                    && !num3[k].equals(num1[i])) {
                                count++;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    protected long computeBonus(int count1, int count2, int count3) {
        // Dan-tuo bet count: permutationCount(maxCounts[playIndex] - dans, tuos) times count3,
        // which getCodeCount passes as lotMulti; it is 0 when either row has no pick.
        long result = 0;
        if (count1 > 0 && count2 > 0) {
            result += publicMethod.permutationCount(maxCounts[playIndex] - count1, count2)
                    * count3;
        }

        return result;
    }

    /**
     * DanTuoZhuMaBuilder builds the bet code in mode 2 and BetCalculator builds it for normal
     * plays, both from the live ballRows and playName.
     */
    @Override
    public String getTouZhuCode() {
        return playMode == 2 ? DanTuoZhuMaBuilder.buildFendaRia(ballRows, playName, lotNo)
                : BetCalculator.formatBetByPlayType(ballRows, playName, lotNo);
    }

    @Override
    public String formatSelections(BetSelections forma) {
        return null;
    }

    // 获取投注内容并放到对象中
    @Override
    public void prepareBetData() {
        // The amount is 100 times the figure updateBetSummary shows: 200 per bet for ordinary
        // plays, 600 for PT_LX2 and PT_LX3, 1000 for PT_LX4 and 1400 for PT_LX5. E.g. 3 bets of
        // PT_R5 show 6 and send 600.
        int zhushu = getCodeCount();
        betPojo.setSellway("0");
        betPojo.setLotno(lotNo);
        betPojo.setBet_code(getTouZhuCode());
        if (!"PT_LX2".equals(playName) && !"PT_LX3".equals(playName)) {
            if ( "PT_LX4".equals(playName)) {
                betPojo.setAmount(zhushu * 1000 + "");
            } else if ("PT_LX5".equals(playName)) {
                betPojo.setAmount(zhushu * 1400 + "");
            } else {
                betPojo.setAmount(zhushu * 200 + "");
            }
        } else {
            betPojo.setAmount(zhushu * 600 + "");
        }
        betPojo.setBatchcode(batchCode);
    }

    // 初始化界面
    @Override
    public void initLayout() {
        try {
            // isEditable is the inverse of the stored isShowMiss flag and decides whether codes
            // are shown on the new rows. The play cache is saved before the rows are rebuilt and
            // the summary refreshed afterwards, so the bottom bar matches the fresh rows.
            isEditable=!shellRW.getBoolean("addInfo",lotNo+"isShowMiss",false);
            if (playMode == 1) {
                savePlayCache();
                showBallRows(0);
            } else {
                savePlayCache();
                showBallRowsDanTuo(0);
            }
            updateBetSummary();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 普通玩法
    private void showBallRows(int selectedIndex) {
        // Builds ballRows for the current normal play: one row for single-row plays, two for
        // PT_QZ2 and PT_LX2, three for PT_QZ3 and PT_LX3. Only the first row carries the play
        // message and prize text. Each play passes its own number from 4 to 11 to addFragmentView,
        // and the page index is selectedIndex, which initLayout gives as 0.
        playCategory = "";
        if ("PT_QZ1".equals(playName)) {
            int[] ballTotals = { 6, 5 };
            ballRows = new BallRowHolder[1];
            ballRows[0] = new BallRowHolder(ballTotals, NUM_ONE, NUM_ELEVEN, colorPair, 0, 1,
                    getResources().getColor(com.briderel.R.color.lottery_ball_text_color),
                    playMessages[playIndex], playMoneys[playIndex] + moneyUnit, false, true,
                    false, true);
            addFragmentView(ballRows, 7, selectedIndex, true, lotMulti);
            isAllowBet = true;
            setCodesVisible(isEditable);
            missIssue = lotNo + "";
            playKey = missIssue;
            restoreCachedCodes();
        } else if (!"PT_QZ2".equals(playName) && !"PT_LX2".equals(playName)) {
            if (!"PT_QZ3".equals(playName) && !"PT_LX3".equals(playName)) {
                if ("PT_ZU2".equals(playName)) {
                    int[] ballTotals = { 6, 5 };
                    ballRows = new BallRowHolder[1];
                    ballRows[0] = new BallRowHolder(ballTotals, NUM_TWO, NUM_ELEVEN, colorPair, 0, 1,
                            getResources().getColor(com.briderel.R.color.lottery_ball_text_color),
                            playMessages[playIndex], playMoneys[playIndex] + moneyUnit, false, true,
                            false, true);
                    addFragmentView(ballRows, 5, selectedIndex, true, lotMulti);
                    setCodesVisible(isEditable);
                    isAllowBet = true;
                    missIssue = lotNo + "";
                    playKey = missIssue;
                    restoreCachedCodes();
                } else if ("PT_ZU3".equals(playName)) {
                    int[] ballTotals = { 6, 5 };
                    ballRows = new BallRowHolder[1];
                    ballRows[0] = new BallRowHolder(ballTotals, NUM_THREE,NUM_ELEVEN, colorPair, 0, 1,
                            getResources().getColor(com.briderel.R.color.lottery_ball_text_color),
                            playMessages[playIndex], playMoneys[playIndex] + moneyUnit, false, true,
                            false, true);
                    addFragmentView(ballRows, 6, selectedIndex, true, lotMulti);
                    setCodesVisible(isEditable);
                    isAllowBet = true;
                    missIssue = lotNo + "";
                    playKey = missIssue;
                    restoreCachedCodes();
                } else {
                    int[] ballTotals = { 6, 5 };
                    ballRows = new BallRowHolder[1];
                    // The general case takes its required count from nums, so appended hidden
                    // plays other than PT_LX2 and PT_LX3 are built here.
                    ballRows[0] = new BallRowHolder(ballTotals, Integer.valueOf(nums[playIndex]),NUM_ELEVEN, colorPair, 0, 1,
                            getResources().getColor(com.briderel.R.color.lottery_ball_text_color),
                            playMessages[playIndex], playMoneys[playIndex] + moneyUnit, false, true,
                            false, true);
                    addFragmentView(ballRows, 4, selectedIndex, true, lotMulti);
                    isAllowBet = true;
                    setCodesVisible(isEditable);
                    missIssue = lotNo + "";
                    playKey = missIssue;
                    restoreCachedCodes();
                }
            } else {
                int[] ballTotals = { 6, 5 };
                ballRows = new BallRowHolder[3];
                ballRows[0] = new BallRowHolder(ballTotals, NUM_ONE,NUM_ELEVEN, colorPair, 0, 1,
                        getResources().getColor(com.briderel.R.color.lottery_ball_text_color),
                        playMessages[playIndex], playMoneys[playIndex] + moneyUnit, false, true,
                        false, true);
                ballRows[1] = new BallRowHolder(ballTotals, NUM_ONE,NUM_ELEVEN, colorPair, 0, 1,
                        getResources().getColor(com.briderel.R.color.lottery_ball_text_color), "",
                        "", false, true, false, true);
                ballRows[2] = new BallRowHolder(ballTotals, NUM_ONE,NUM_ELEVEN, colorPair, 0, 1,
                        getResources().getColor(com.briderel.R.color.lottery_ball_text_color), "",
                        "", false, true, false, true);
                if ("PT_LX3".equals(playName)) {
                    addFragmentView(ballRows, 11, selectedIndex, true, lotMulti);
                } else {
                    addFragmentView(ballRows, 9, selectedIndex, true, lotMulti);
                }
                isAllowBet = true;
                setCodesVisible(isEditable);
                missIssue = lotNo + "";
                playKey = missIssue;
                restoreCachedCodes();
            }
        } else {
            int[] ballTotals = { 6, 5 };
            ballRows = new BallRowHolder[2];
            ballRows[0] = new BallRowHolder(ballTotals, NUM_ONE,NUM_ELEVEN, colorPair, 0, 1,
                    getResources().getColor(com.briderel.R.color.lottery_ball_text_color),
                    playMessages[playIndex], playMoneys[playIndex] + moneyUnit, false, true,
                    false, true);
            ballRows[1] = new BallRowHolder(ballTotals, NUM_ONE,NUM_ELEVEN, colorPair, 0, 1,
                    getResources().getColor(com.briderel.R.color.lottery_ball_text_color), "",
                    "", false, true, false, true);
            if ("PT_LX2".equals(playName)) {
                addFragmentView(ballRows, 10, selectedIndex, true, lotMulti);
            } else {
                addFragmentView(ballRows, 8, selectedIndex, true, lotMulti);
            }
            isAllowBet = true;
            setCodesVisible(isEditable);
            missIssue = lotNo + "";
            playKey = missIssue;
            restoreCachedCodes();
        }
    }

    private void showBallRowsDanTuo(int selectedIndex) {
        // Builds two dan-tuo rows, labelled for numbers expected to be drawn and for possible
        // numbers; the first row takes ballRequiredCounts[playIndex]. DT_ZU2, DT_ZU3 and the rest
        // pass 2, 3 and 1 to addFragmentView.
        playCategory = "";
        if ("DT_ZU2".equals(playName)) {
            int[] ballTotals = { 6, 5 };
            ballRows = new BallRowHolder[2];
            ballRows[0] = new BallRowHolder(ballTotals, NUM_ONE,
                    ballRequiredCounts[playIndex], colorPair, 0, 1,
                    getResources().getColor(com.briderel.R.color.lottery_ball_text_color), "我认为必出的号码",
                    danTuoMessages[playIndex], false, false, true, true);
            ballRows[1] = new BallRowHolder(ballTotals, NUM_TEN, NUM_TEN, colorPair, 0,
                    1, getResources().getColor(com.briderel.R.color.lottery_ball_text_color),
                    "我认为可能出的号码", "请选择2个最多选10个", false, false, true, true);
            addFragmentView(ballRows, 2, selectedIndex, true, lotMulti);
            setCodesVisible(isEditable);
            isAllowBet = true;
            missIssue = lotNo + "";
            playKey = missIssue;
            restoreCachedCodes();
        } else if ("DT_ZU3".equals(playName)) {
            int[] ballTotals = { 6, 5 };
            ballRows = new BallRowHolder[2];
            ballRows[0] = new BallRowHolder(ballTotals, NUM_ONE,
                    ballRequiredCounts[playIndex], colorPair, 0, 1,
                    getResources().getColor(com.briderel.R.color.lottery_ball_text_color), "我认为必出的号码",
                    danTuoMessages[playIndex], false, false, true, true);
            ballRows[1] = new BallRowHolder(ballTotals, NUM_TEN, NUM_TEN,
                    colorPair, 0, 1,
                    getResources().getColor(com.briderel.R.color.lottery_ball_text_color), "我认为可能出的号码",
                    "请选择2个最多选10个", false, false, true, true);
            addFragmentView(ballRows, 3, selectedIndex, true, lotMulti);
            setCodesVisible(isEditable);
            isAllowBet = true;
            missIssue = lotNo + "";
            playKey = missIssue;
            restoreCachedCodes();
        } else {
            int[] ballTotals = { 6, 5 };
            ballRows = new BallRowHolder[2];
            ballRows[0] = new BallRowHolder(ballTotals, NUM_TWO,
                    ballRequiredCounts[playIndex], colorPair, 0, 1,
                    getResources().getColor(com.briderel.R.color.lottery_ball_text_color), "我认为必出的号码",
                    danTuoMessages[playIndex], false, false, true, true);
            ballRows[1] = new BallRowHolder(ballTotals, NUM_TEN, NUM_TEN,
                    colorPair, 0, 1,
                    getResources().getColor(com.briderel.R.color.lottery_ball_text_color), "我认为可能出的号码",
                    "请选择2个最多选10个", false, false, true, true);
            addFragmentView(ballRows, 1, selectedIndex, true, lotMulti);
            isAllowBet = true;
            setCodesVisible(isEditable);
            missIssue = lotNo + "";
            playKey = missIssue;
            restoreCachedCodes();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 1000 is handled: it switches the history list to vertical
        // mode and restores the play and picks parcelled under isTrendChartBet. A missing extra
        // ends in the catch.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    try {
                        historyFragment.setVerticalListMode(true);
                        restoreHistoryState((HistoryPassValuesBean) data.getExtras()
                                .getParcelable("isTrendChartBet"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void restoreHistoryState(HistoryPassValuesBean historyPassValues) {
        // Play fields and cache are set and the page is rebuilt before any pick is applied,
        // because onPageStart replaces ballRows. Each code list entry is an int array of 1-based
        // ball numbers for one row; e.g. [3, 7] selects positions 2 and 6.
        try {
            playIndex = historyPassValues.getPlayIndex();
            ballCount = Integer.valueOf(historyPassValues.getNums()[playIndex]);
            playMode = historyPassValues.getPlayMethodTag();
            playName = historyPassValues.getState();
            savedStateCopy = playName;
            playTypeName = playName;
            savePlayCacheWithType();
            topLayout.initPopWindow(playIndex, playMode, parentLayout);
            onPageStart();
            List codeList = historyPassValues.getCodeList();
            for (int i = 0; i < codeList.size(); i++) {
                int[] lineCodeList = (int[]) codeList.get(i);
                for (int j = 0; j < lineCodeList.length; j++) {
                    ((BallPanel) ballRows[i].controller).selectIfUnselected(lineCodeList[j] - 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据彩种类型，加载具体彩种内容
     */
    private void addFragmentView(BallRowHolder[] ballRows, int singleLine, int currentPage, boolean isOpenNotice, int playTypeModel) {
        // The shared root view and the history fragment are set up once per activity. The bet
        // fragment is configured only when pageViews has no entry for currentPage, and that entry
        // is then cached with the rows and basket view. The final three-argument addFragmentView
        // shows the page.
        this.ballRows = ballRows;
        buyLayout.removeAllViews();
        if (rootView2 == null) {
            inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rootView2 = inflater.inflate(com.nibbana.classroom.R.layout.lottery_eleven_selector_five, null);
            historyFragment = (NoticeBallFragment) fragmentManager
                    .findFragmentById(com.nibbana.classroom.R.id.lotteryBallHistoryList);
            historyFragment.setJbpEnabled(isValreDex);
            historyFragment.initHistoryAdapter(lotNo);
            noNetworkText = (TextView) rootView2.findViewById(com.nibbana.classroom.R.id.noNetTextView);
            historyFragment.setSelectedIndex(lotNo, 0);
        }

        // When the page is already cached, betFragment keeps the instance found earlier and is not
        // given the new rows.
        if (pageViews.get(currentPage) == null) {
            //初始化通用布局
            betFragment = (ElevenSelectFiveFragement) fragmentManager
                    .findFragmentById(com.nibbana.classroom.R.id.lotteryBetFrament);
            betFragment.setTipTexts(playExplains);
            betFragment.applyBetConfig(this.ballRows, isOpenNotice, singleLine, mContext,
                    randomSelector, ballGroups, playIndex, isValreDex);
            if (historyFragment.getPullOutView() != null) {
                historyFragment.getPullOutView().setOnScrollCallback(betFragment.getPullView());
            }
            betFragment.setLotteryCode(lotNo);
            betFragment.resetScrollPosition(lotNo);
            pageViews.put(currentPage,
                    new ZixuanViewState(rootView2, ballRows, addView5, codeList));
        }
        addFragmentView(singleLine, currentPage, betFragment);
    }

    @Override
    public void updateBetSummary() {
        // With at least one bet, the prize line replaces the marketing text; with none, the
        // marketing messages return, but only if they have loaded and a prize line was showing
        // (isReady). The price per bet is 2, or 6 for PT_LX2 and PT_LX3, 10 for PT_LX4 and 14 for
        // PT_LX5; e.g. 4 bets of PT_LX4 show 40.
        StringBuilder zhushu = new StringBuilder();
        try {
            zhushu.append(formatBallRows(ballRows, lotMulti));
            if (Integer.valueOf(zhushu.toString()) >= 1) {
                isReady = true;
                bottomLayout.mutil_text_layout.clearAnimation();
                // 奖金区域
                playKeys[0] = getBonusText(Integer.valueOf(zhushu.toString()));
                bottomLayout.setPublicMethod(publicMethod);
                bottomLayout.setBonusTextLayout(playKeys);
            } else {
                if (msgList != null && isReady) {
                    isReady = false;
                    bottomLayout.setPublicMethod(publicMethod);
                    bottomLayout.setMutilTextLayout(msgList);
                }
            }
            // 注数信息
            bottomLayout.setZhuShu(zhushu + "", playMode, isEmptySelection());
            // 投注金额
            if (!"PT_LX2".equals(playName) && !"PT_LX3".equals(playName)) {
                if ("PT_LX4".equals(playName)) {
                    bottomLayout.setAmount(Integer.valueOf(zhushu.toString()) * 10 + "", isValreDex);
                } else if ("PT_LX5".equals(playName)) {
                    bottomLayout.setAmount(Integer.valueOf(zhushu.toString()) * 14 + "", isValreDex);
                } else {
                    bottomLayout.setAmount(Integer.valueOf(zhushu.toString()) * 2 + "", isValreDex);
                }
            } else {
                bottomLayout.setAmount(Integer.valueOf(zhushu.toString()) * 6 + "", isValreDex);
            }
            bottomLayout.closePopupWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isEmptySelection() {
        // True when no row used by the current play has a pick; the rows checked follow the same
        // playName split as getCodeCount.
        boolean flag = true;
        if (playMode == 2) {
            int ballMax = ballRows[0].controller.getSelectedCount();
            int ballMin = ballRows[1].controller.getSelectedCount();
            flag = ballMax == 0 && ballMin == 0 ? true : false;
        } else {
            if (!"PT_QZ2".equals(playName) && !"PT_LX2".equals(playName)) {
                if (!"PT_QZ3".equals(playName) && !"PT_LX3".equals(playName)) {
                    flag = ballRows[0].controller.getSelectedCount() == 0 ? true : false;
                } else {
                    int ballMax = ballRows[0].controller.getSelectedCount();
                    int ballMin = ballRows[1].controller.getSelectedCount();
                    int ballMin2 = ballRows[2].controller.getSelectedCount();
                    flag = ballMax == 0 && ballMin == 0 && ballMin2 == 0 ? true : false;
                }
            } else {
                int ballMax = ballRows[0].controller.getSelectedCount();
                int ballMin = ballRows[1].controller.getSelectedCount();
                flag = ballMax == 0 && ballMin == 0 ? true : false;
            }
        }
        return flag;
    }

    @Override
    public void selectBall(int gridPosition) {
        // gridPosition runs across all rows end to end, and each row's ballCount is subtracted
        // until the position falls inside a row. E.g. two rows of 11 and gridPosition 13: 13 - 11
        // = 2 moves on, then 2 - 11 < 0 picks row 1 at position 2, ball 03.
        int startPosition = gridPosition;
        for (int i = 0; i < ballRows.length; i++) {
            int currentRow = startPosition - ballRows[i].ballCount;
            if (currentRow < 0) {
                // In dan-tuo mode, when toggleWithLimit returns 1432778633 and the same ball is
                // shown in the other row, toggleIfSelected is applied there, keeping one ball out
                // of both rows.
                if (playMode == 2) {
                    if (i == 0) {
                        if (ballRows[0].controller.toggleWithLimit(
                                ballRows[0].columns, startPosition) == 1432778633) {
                            if (ballRows[1].controller.getShowIdAt(startPosition) != 0) {
                                ballRows[1].controller.toggleIfSelected(startPosition);
                            }
                        }
                    } else if (i == 1) {
                        if (ballRows[1].controller.toggleWithLimit(
                                ballRows[1].columns, startPosition) == 1432778633) {
                            if (ballRows[0].controller.getShowIdAt(startPosition) != 0) {
                                ballRows[0].controller.toggleIfSelected(startPosition);
                            }
                        }
                    }
                } else {
                    if (!"PT_QZ2".equals(playName) && !"PT_LX2".equals(playName)) {
                        if (!"PT_QZ3".equals(playName) && !"PT_LX3".equals(playName)) {
                            ballRows[i].controller.toggleWithLimit(ballRows[i].columns, startPosition);
                        } else {
                            refreshBallMulti(startPosition, i);
                        }
                    } else {
                        refreshBallSingle(startPosition, i);
                    }
                }
                break;
            } else {
                startPosition = currentRow;
            }
        }
    }

    private void refreshBallSingle(int gridPosition, int i) {
        // Keeps one ball out of both rows. A row 0 toggle returning 1432778633 clears the ball
        // from row 1 when it is shown there. In row 1, when the toggle returns that value, row 0
        // has the ball and RandomSelectShakeDetector.refreshing is set, the pick moves to the next
        // position, with position 10 going to 9 instead; e.g. 4 moves to 5. Otherwise
        // toggleIfSelected is applied to row 0.
        if (i == 0) {
            if (ballRows[0].controller.toggleWithLimit(ballRows[0].columns, gridPosition) == 1432778633) {
                if (ballRows[1].controller.getShowIdAt(gridPosition) != 0) {
                    ballRows[1].controller.toggleIfSelected(gridPosition);
                }
            }
        } else if (i == 1) {
            if (ballRows[1].controller.toggleWithLimit(ballRows[1].columns, gridPosition) == 1432778633
                    && ballRows[0].controller.getShowIdAt(gridPosition) != 0 && RandomSelectShakeDetector.refreshing) {
                int randomNumber = (gridPosition + 1) ==  NUM_ELEVEN ? (gridPosition + 1 - 2) : (gridPosition + 1);
                ballRows[1].controller.toggleIfSelected(gridPosition);
                ballRows[1].controller.toggleWithLimit(ballRows[1].columns, randomNumber);
            } else {
                ballRows[0].controller.toggleIfSelected(gridPosition);
            }
        }
    }

    private void refreshBallMulti(int gridPosition, int i) {
        // Three-row version of refreshBallSingle, with the toggle result computed once up front. A
        // row 0 pick clears the ball from rows 1 and 2; picks in row 1 or row 2, outside the
        // refreshing case, clear it from the other two rows.
        int result = ballRows[i].controller.toggleWithLimit(ballRows[i].columns, gridPosition);
        if(i == 0){
            if (result == 1432778633 && (ballRows[1].controller.getShowIdAt(gridPosition) == 1
                    || ballRows[2].controller.getShowIdAt(gridPosition) == 1)) {
                ballRows[1].controller.toggleIfSelected(gridPosition);
                ballRows[2].controller.toggleIfSelected(gridPosition);
            }
        }else if(i == 1){
            if (result == 1432778633 && ballRows[0].controller.getShowIdAt(gridPosition) != 0
                    && RandomSelectShakeDetector.refreshing) {
                int randomNumber = (gridPosition + 1) ==  NUM_ELEVEN ? (gridPosition + 1 - 2) : (gridPosition + 1);
                ballRows[1].controller.toggleIfSelected(gridPosition);
                ballRows[1].controller.toggleWithLimit(ballRows[1].columns, randomNumber);
            }else{
                ballRows[0].controller.toggleIfSelected(gridPosition);
                ballRows[2].controller.toggleIfSelected(gridPosition);
            }
        }else if(i == 2){
            if (result == 1432778633 && (ballRows[0].controller.getShowIdAt(gridPosition)!= 0 ||
                    ballRows[1].controller.getShowIdAt(gridPosition)!= 0) && RandomSelectShakeDetector.refreshing){
                // Row 2 moves its pick forward: to the next position, or to 8 past position 10; if
                // that spot is taken in row 0 or row 1, the increment is evaluated once more,
                // falling back to 8 on reaching 11. E.g. position 10 gives 11, hence 8, and if 8
                // is taken it steps to 9.
                int randomNumber1 = gridPosition + 1;
                if (randomNumber1 >= NUM_ELEVEN) {
                    randomNumber1 = 8;
                }
                int randomNumber2 = (ballRows[0].controller.getShowIdAt(randomNumber1) != 0 || ballRows[1].controller.getShowIdAt(randomNumber1) != 0) && ++randomNumber1 >= NUM_ELEVEN ? 8 : randomNumber1;
                ballRows[2].controller.toggleIfSelected(gridPosition);
                ballRows[2].controller.toggleWithLimit(ballRows[1].columns, randomNumber2);
            }else{
                ballRows[0].controller.toggleIfSelected(gridPosition);
                ballRows[1].controller.toggleIfSelected(gridPosition);
            }
        }
    }

    @Override
    public void updateLotteryCountDown(CurrentBatchCodeBean currentBatchCodeBean, int resultTime,
                                       String requestCode) {
        // Only updates tagged with this screen's requestCode are used. The batch code and
        // countdown are stored, playMultiple is parsed from the forward end time and keeps its old
        // value on bad input, and the draw history is requested once per cycle, guarded by
        // isLoadingMarket.
        try {
            if (this.requestCode.equals(requestCode)) {
                if (currentBatchCodeBean != null) {
                    batchCode = currentBatchCodeBean.getBatchCode();
                    try {
                        playMultiple = Integer.valueOf(currentBatchCodeBean.getForwardEndTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    countdownSeconds = resultTime;
                    dismissExpiredDialog();
                    // At exactly 450 seconds with cacheReady set, the guard is cleared, so the
                    // history is requested again during this same call.
                    if (cacheReady && countdownSeconds == 450) {
                        isLoadingMarket = false;
                    }
                    if (!isLoadingMarket) {
                        isLoadingMarket = true;
                        lotteryService.loadLotteryHistory(lotNo, batchCode, this.requestCode, "1", betTypeStr, lotNo + "");
                    }

                    Message msg = handler.obtainMessage();

                    // Handler codes: 1 for a countdown of -1, 2 for zero, which also reopens the
                    // history guard, and 3 for any other value.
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateBettingData(String touZhuCode, ReturnBean singleOrZhuiHaoResult, String requestTag) {

    }

    @Override
    public void updateBetDetail(ReturnBean baseBeanResult, String requestCode) {
    }

    @Override
    public void updateZhuiBettingData(String touZhuCode, ReturnBean singleOrZhuiHaoResult) {

    }

    @Override
    public void refreshDisplay(int mask) {
        // A non-zero mask is remembered in toastCount. Zero reuses it, or, when none is stored,
        // uses the pull view height minus the fragment layout height and ballWidth; e.g. 900 - 300
        // - 60 gives 540.
        try {
            if (betFragment != null && betFragment.pullView != null) {
                if (mask != 0) toastCount = mask;
                if (mask == 0) mask = (toastCount != 0) ? toastCount : (betFragment.pullView.getHeight() - betFragment.getLayoutHeight() - ballWidth);
                betFragment.setAdapterHeight(mask);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(com.briderel.model.BaseBean baseBeanResult, String marketKey) {
        try {
            // Marketing messages arrive under lotNo + market, e.g. 2007market, and are kept in
            // msgList so updateBetSummary can bring them back when the bet count drops to zero.
            if ((lotNo + "market").equals(marketKey)) {
                msgList = publicMethod.parseMsgList(baseBeanResult);
                bottomLayout.setPublicMethod(publicMethod);
                bottomLayout.setMutilTextLayout(msgList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<com.briderel.model.BaseBean> singleOrZhuiHaoResult,
                                  String requestTag) {
        // Handles history results for this requestCode. An empty win code in the first entry
        // schedules another refresh: after 10000 ms when cacheReady is set and 450 seconds or
        // fewer remain, or after playMultiple * 1000 + 93000 ms when cacheReady is clear, e.g. 60
        // gives 153000 ms. skipDelay is then set.
        if (requestCode.equals(requestTag) && singleOrZhuiHaoResult != null
                && singleOrZhuiHaoResult.size() > 0) {
            if (TextUtils.isEmpty(toPrizeInfoList(singleOrZhuiHaoResult).get(0)
                    .getWinCode())) {
                if (cacheReady && countdownSeconds <= 450) {
                    postDelayedRefresh(10000);
                } else if (!cacheReady) {
                    postDelayedRefresh(playMultiple * 1000 + 93000);
                }
                skipDelay = true;
            } else {
                // Once a win code is present, delayedClearFlag runs when the cache was not ready
                // or skipDelay was set, and both flags are reset.
                if (!cacheReady || (cacheReady && skipDelay))
                    delayedClearFlag();
                skipDelay = false;
                cacheReady = false;
            }
            historyFragment.updateHistory(lotNo, singleOrZhuiHaoResult);
            setNoNetworkVisible(false);
        }
    }

    @Override
    protected void onResume() {
        // Analytics sessions open here and close in onPause, in both cases after the superclass
        // call.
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
    public void onMarketsLoaded(List<MarketBean> markets, String requestCode) {
    }

    @Override
    public void onMarketError(ReturnBean errorResult, String errorCode) {
        // Forwards the error to resultHandler with the tag single.
        resultHandler.sendSingle(errorResult, errorCode, "single");
    }

    @Override
    public void onResult(ReturnBean returnBean, String requestCode) {
        try {
            // Only successful results are stored, and the refresh runs on the UI thread through
            // ElevenRefreshRunnable after cachedCodes holds the new miss values.
            if (checkReturnSuccess(returnBean)) {
                storeMissValues(returnBean.getResult(), requestCode);
                runOnUiThread(new ElevenRefreshRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void storeMissValues(String result, String requestCode) {
        // When requestCode equals lotNo, the list under miss inside missValue is parsed once and
        // added twice, so both rows share one list object. Any other requestCode stores an empty
        // list. The result goes into cachedCodes under requestCode.
        String missValue = JsonUtils.extractString("missValue", result);
        List<List<String>> ballMissList = new ArrayList<List<String>>();
        if ((lotNo + "").equals(requestCode) || (lotNo + "").equals(requestCode) || (lotNo + "").equals(requestCode)) {
            List<String> oneMiss = LotteryHelper.splitListString(JsonUtils.extractString("miss", missValue));
            ballMissList.add(oneMiss);
            ballMissList.add(oneMiss);
        } else if ((lotNo + "").equals(requestCode)) {
            ballMissList.add(LotteryHelper.splitListString(JsonUtils.extractString("", missValue)));
        } else if ((lotNo + "").equals(requestCode)) {
            ballMissList.add(LotteryHelper.splitListString(JsonUtils.extractString("", missValue)));
            ballMissList.add(LotteryHelper.splitListString(JsonUtils.extractString("", missValue)));
        } else if ((lotNo + "").equals(requestCode)) {
            ballMissList.add(LotteryHelper.splitListString(JsonUtils.extractString("", missValue)));
            ballMissList.add(LotteryHelper.splitListString(JsonUtils.extractString("", missValue)));
            ballMissList.add(LotteryHelper.splitListString(JsonUtils.extractString("", missValue)));
        }
        cachedCodes.put(requestCode, ballMissList);
    }

    @Override
    public void errorCode_ERROR(String status, String error, String marketKey, String requestTag) {
    }
}
