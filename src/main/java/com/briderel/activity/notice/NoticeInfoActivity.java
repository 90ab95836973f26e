/*
 * Shows the draw details for one lottery issue. The lottery code and issue number come from the
 * launching Intent. configureByLottery then sets which header and sales views are visible and
 * which betting screen the bet button opens. onCreate shows a progress dialog and asks
 * LotteryNoticeService for the detail; the result or error callback becomes a Message on
 * NoticeInfoResultHandler, which dismisses the dialog and then renders the data or shows a toast.
 * Winning numbers are drawn in one of four ways, chosen by lottery type: dice images, a poker
 * layout, football result cells, or numbered balls. Listeners and activity tracking are registered
 * in onCreate and undone in onDestroy.
 */
package com.briderel.activity.notice;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.lottery.Pl3.PaiLie3;
import com.briderel.activity.lottery.Pl5.PaiLie5;
import com.briderel.activity.lottery.dlt.Dlt;
import com.briderel.activity.lottery.elevenXuanFive.ElevenSelectFive;
import com.briderel.activity.lottery.fc3d.FuCai3D;
import com.briderel.activity.lottery.feelhappyk3.FeelHappyK3;
import com.briderel.activity.lottery.fortunek3.FortuneK3;
import com.briderel.activity.lottery.guangdong11xuan5.GuangDong11xuan5;
import com.briderel.activity.lottery.happyk3.HappyK3;
import com.briderel.activity.lottery.happyssc.HappySsc;
import com.briderel.activity.lottery.hongyun11xuan5.Hongyun11Xuan5;
import com.briderel.activity.lottery.huanle10f.HuanLeTenMin;
import com.briderel.activity.lottery.jiangxi11xuan5.JiangXi11xuan5;
import com.briderel.activity.lottery.jingcai10f.JingCaiTenMin;
import com.briderel.activity.lottery.jingcai11xuan5.JingCai11Xuan5;
import com.briderel.activity.lottery.jingcaik3.JingCaiK3;
import com.briderel.activity.lottery.jixiang11xuan5.JiXiang11Xuan5;
import com.briderel.activity.lottery.k3.OldK3;
import com.briderel.activity.lottery.kl10f.HappyTenMin;
import com.briderel.activity.lottery.klpk.HappyPoker;
import com.briderel.activity.lottery.luckk3.LuckK3;
import com.briderel.activity.lottery.lucky11xuan5.Lucky11Xuan5;
import com.briderel.activity.lottery.newk3.NewK3;
import com.briderel.activity.lottery.newkl10f.NewHappyTenMin;
import com.briderel.activity.lottery.newssc.NewSsc;
import com.briderel.activity.lottery.qlc.SevenFun;
import com.briderel.activity.lottery.qxc.SevenStar;
import com.briderel.activity.lottery.ssc.Ssc;
import com.briderel.activity.lottery.ssq.Ssq;
import com.briderel.activity.lottery.xinjiang11xuan5.XinJiang11xuan5;
import com.briderel.activity.lottery.zc.FootBallMainActivity;
import com.briderel.activity.lottery.zc.FootBallR9Activity;
import com.briderel.adapter.NoticePrizeAdapter;
import com.briderel.adapter.MatchInfoAdapter;
import com.briderel.component.HappyPokerLayout;
import com.briderel.component.pojo.OneBallView;
import com.briderel.controller.service.GameDescriptionService;
import com.briderel.controller.service.LotteryNoticeService;
import com.briderel.model.NoticeDetailBean;
import com.briderel.model.NoticeLotteryBean;
import com.briderel.model.NoticeMainBean;
import com.briderel.model.NoticeMatchInfoDetailBean;
import com.briderel.model.NoticePrizeDetailBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.FileUtil;
import com.briderel.util.LotteryTypeUtil;
import com.briderel.constants.LotteryManager;
import com.briderel.application.ActivityTracker;
import storage.PreferenceStore;
import callback.ErrorCallback;
import callback.GameDescriptionListener;
import callback.NoticeListener;

import java.net.URLEncoder;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * 开奖详情
 */
public class NoticeInfoActivity extends QmcBaseActivity implements View.OnClickListener, NoticeListener, ErrorCallback, GameDescriptionListener {

    @InjectView(R.id.backFinishBtn)
    private Button backButton;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;
    @InjectView(R.id.topImageViewUp)
    private ImageView topArrowImage;
    @InjectView(R.id.topTitleText)
    private TextView topTitleText;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;
    @InjectView(R.id.imageTopTexture)
    private ImageView topTextureImage;
    @InjectView(R.id.noticeInfoList)
    private ListView noticeInfoList;
    @InjectView(R.id.footballbetList)
    private ListView footballBetList;
    @InjectView(R.id.textLotteryName)
    private TextView lotteryNameText;
    @InjectView(R.id.textLotteryTerm)
    private TextView lotteryTermText;
    @InjectView(R.id.textLotteryTime)
    private TextView lotteryTimeText;
    @InjectView(R.id.openNumLayout)
    private LinearLayout openNumLayout;
    @InjectView(R.id.tipLayout)
    private LinearLayout tipLayout;
    @InjectView(R.id.textLotteryDate)
    private TextView lotteryDateText;
    @InjectView(R.id.salesLayout)
    private LinearLayout salesLayout;
    @InjectView(R.id.textSaleAmount)
    private TextView saleAmountText;
    @InjectView(R.id.textPoolAmount)
    private TextView poolAmountText;
    @InjectView(R.id.textPoolAmountValue)
    private TextView poolAmountValueText;
    @InjectView(R.id.winInfoScrollView)
    private ScrollView winInfoScrollView;
    @InjectView(R.id.betBtn)
    private TextView betButton;
    @InjectView(R.id.bottomBarLayout)
    private RelativeLayout bottomBarLayout;
    /**
     * The injected helpers below supply lottery names, notice data, screen and dp helpers,
     * activity tracking and preference storage to this screen.
     */
    @Inject
    private LotteryManager lotteryManager;
    @Inject
    private LotteryNoticeService noticeMainService;
    /**
     * Supplies the screen width, dp-to-pixel conversion and bottom-bar visibility toggling used
     * throughout this class.
     */
    @Inject
    private LotteryHelper publicMethod;
    @Inject
    private Context context;
    @Inject
    private ActivityTracker qmcActivityManager;
    /**
     * Preference store read with the "addInfo" section for cached game names and display flags in
     * openActionDetail.
     */
    @Inject
    private PreferenceStore shellRW;

    /**
     * Created in onCreate and dismissed by NoticeInfoResultHandler on success or on error; null
     * until onCreate runs.
     */
    ProgressDialog progressDialog = null;

    /**
     * Taken from the "lotNo" extra; every per-lottery branch compares against it with the constant
     * first, so a null value matches no branch instead of throwing.
     */
    private String lotteryNo;
    private String batchCode;
    private NoticePrizeAdapter noticePrizeAdapter;
    private MatchInfoAdapter footballBetAdapter;
    /**
     * Starts true and is the only gate checked by loadNextPage.
     */
    private boolean canLoadMore = true;

    /**
     * Read from the "isNotFromNotice" extra, defaulting to false; when true the bet button returns
     * RESULT_OK to the caller instead of opening a betting screen.
     */
    private boolean fromNotice;
    /**
     * One-based page number sent by loadNextPage; resetAndReload sets it back to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int loadOffset = 0;

    /**
     * Static, so its value is shared by every instance of this screen and keeps whatever
     * adjustBallSize last wrote.
     */
    public static float scale = 1;
    public static int baseSize = 27;
    private int redBallBg = R.drawable.notice_main_red_ball_bg;
    private int blueBallBg = R.drawable.notice_main_blue_ball_bg;
    /**
     * Indexed by dice face minus one, so face "1" uses lucky_dice_1 and face "6" uses
     * lucky_dice_6.
     */
    private int[] diceImages = {com.briderel.R.drawable.lucky_dice_1, com.briderel.R.drawable.lucky_dice_2, com.briderel.R.drawable.lucky_dice_3, com.briderel.R.drawable.lucky_dice_4, com.briderel.R.drawable.lucky_dice_5, com.briderel.R.drawable.lucky_dice_6};

    /**
     * Set by configureByLottery and handed to NoticePrizeAdapter in setupAdapters, so it must be
     * final before the adapter is built.
     */
    private boolean isBallLottery = false;
    /**
     * Stays null for any code configureByLottery does not list; the bet button then does nothing
     * unless fromNotice is set.
     */
    private Class targetActivityClass = null;

    /**
     * Message.what values that tell NoticeInfoResultHandler whether it got a detail bean or an
     * error message.
     */
    private static final int MSG_DETAIL_LOADED = 0;
    private static final int MSG_LOAD_FAILED = 1;

    /**
     * Created on first use in loadGameData and reused afterwards, so this activity is registered
     * as its listener only once.
     */
    private GameDescriptionService gameDescriptionLoader;

    // 玩法界面
    private String playExplainParam = "";

    /**
     * Service callbacks go through this handler so that rendering and toasts run on the looper of
     * the thread that built the activity, whatever thread the callback arrives on.
     */
    private Handler handler = new NoticeInfoResultHandler(this);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.notice_info);
        // Must come first: initViews and the detail request both read lotteryNo and batchCode.
        readIntentExtras();
        initViews();
        progressDialog = CommonUtil.showLoading(this);
        // The listener is added before the request is sent so that onDetailLoaded receives the
        // result; onDestroy removes it again.
        noticeMainService.addListener((NoticeListener) this);
        noticeMainService.loadNoticeDetail(lotteryNo, batchCode);
        noticeMainService.setErrorListener(this);
        // Paired with removeActivity in onDestroy.
        qmcActivityManager.pushActivity(this);
        adaptBottomBar();
    }

    /**
     * Sets the static baseSize and scale from the screen width in pixels. Below 1440 the integer
     * division is always 1, because each branch covers less than twice its divisor. So for widths
     * from 480 to 1439 baseSize is only multiplied by 1, and only scale changes. For example, 1200
     * / 1080 = 1 and 800 / 720 = 1.
     */
    private void adjustBallSize() {
        int width = publicMethod.getScreenWidth();
        if (width >= 1440) {
            // baseSize is static, so it is scaled from the base of 27 rather than from its previous
            // value. For example, a width of 2880 gives 54 on every call.
            baseSize = width / 1440 * 27;
            scale = 0.45833334f;
        } else if (width >= 1080) {
            // For widths from 1080 to 1439 the factor is 1, so baseSize keeps its current value,
            // and scale becomes 0.5833333.
            baseSize = width / 1080 * baseSize;
            scale = 0.5833333f;
        } else if (width >= 720) {
            baseSize = width / 720 * baseSize;
            scale = 0.75f;
        } else if (width >= 480) {
            baseSize = width / 480 * baseSize;
            scale = 1;
        } else {
            // Narrow screens under 480 px reset baseSize to 27 and halve the scale.
            baseSize = 27;
            scale = 0.5f;
        }
    }


    /**
     * Sets up the shared header, then the per-lottery settings, adapters and click handlers in
     * that order.
     */
    public void initViews() {

        topArrowImage.setVisibility(View.GONE);
        topTitleText.setVisibility(View.GONE);

        // The football codes 4001 and 4002 get no play-explanation button; all other codes show
        // it.
        if ("4001".equals(lotteryNo) || "4002".equals(lotteryNo)) {
            topSelectButton.setVisibility(View.GONE);
        } else {
            topSelectButton.setVisibility(View.VISIBLE);
        }

        topSelectButton.setText("玩法说明");
        topTextureImage.setVisibility(View.GONE);

        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setVisibility(View.VISIBLE);
        topCenterTitle.setText("彩种期次详情");

        //彩种相关属性初始化
        lotteryTermText.setText("第" + batchCode + "期");
        // Must run before setupAdapters, which reads the isBallLottery flag set here. It also
        // replaces the generic centre title set above with the lottery's own name.
        configureByLottery();

        setupAdapters();
        bindClickListeners();
    }

    /**
     * getStringExtra returns null for a missing extra, and a missing boolean extra gives false.
     */
    private void readIntentExtras() {
        Intent recIntent = getIntent();
        lotteryNo = recIntent.getStringExtra("lotNo");
        batchCode = recIntent.getStringExtra("batchCode");
        fromNotice = recIntent.getBooleanExtra("isNotFromNotice", false);
    }

    /**
     * Maps the lottery code to its screen settings. salesLayout is hidden first and shown again
     * only for 1001, 2001, 4001, 4002, 2004 and 1003. Those same six codes leave isBallLottery
     * false; every other listed code sets it true. A code that is not listed keeps the defaults:
     * sales hidden, isBallLottery false, targetActivityClass null.
     */
    private void configureByLottery() {
        salesLayout.setVisibility(View.GONE);
        if ("1001".equals(lotteryNo)) {
            lotteryDateText.setVisibility(View.VISIBLE);
            // Only code 1001 clears the date text; 2001 makes it visible with whatever text it
            // already holds.
            lotteryDateText.setText("");
            salesLayout.setVisibility(View.VISIBLE);
            targetActivityClass = Ssq.class;
        } else if ("1008".equals(lotteryNo)) {
            isBallLottery = true;
            targetActivityClass = OldK3.class;
        } else if ("1009".equals(lotteryNo)) {
            isBallLottery = true;
            targetActivityClass = NewK3.class;
        } else if ("1011".equals(lotteryNo)) {
            isBallLottery = true;
            targetActivityClass = HappyK3.class;
        } else if ("1010".equals(lotteryNo)) {
            isBallLottery = true;
            targetActivityClass = LuckK3.class;
        } else if ("1012".equals(lotteryNo)) {
            isBallLottery = true;
            targetActivityClass = FortuneK3.class;
        } else if ("1015".equals(lotteryNo)) {
            isBallLottery = true;
            targetActivityClass = JingCaiK3.class;
        } else if ("1016".equals(lotteryNo)) {
            isBallLottery = true;
            targetActivityClass = FeelHappyK3.class;
        } else if ("2001".equals(lotteryNo)) {
            lotteryDateText.setVisibility(View.VISIBLE);
            salesLayout.setVisibility(View.VISIBLE);
            targetActivityClass = Dlt.class;
        } else if ("2006".equals(lotteryNo)) {
            isBallLottery = true;
            targetActivityClass = JiangXi11xuan5.class;
        } else if ("2007".equals(lotteryNo)) {
            isBallLottery = true;
            targetActivityClass = ElevenSelectFive.class;
        } else if ("2801".equals(lotteryNo)) {
            isBallLottery = true;
            targetActivityClass = XinJiang11xuan5.class;
        } else if ("2802".equals(lotteryNo)) {
            isBallLottery = true;
            targetActivityClass = GuangDong11xuan5.class;
        } else if ("2009".equals(lotteryNo)) {
            isBallLottery = true;
            targetActivityClass = HappyPoker.class;
        } else if ("1007".equals(lotteryNo)) {
            isBallLottery = true;
            targetActivityClass = Ssc.class;
        } else if ("1014".equals(lotteryNo)) {
            isBallLottery = true;
            targetActivityClass = HappySsc.class;
        } else if ("1013".equals(lotteryNo)) {
            isBallLottery = true;
            targetActivityClass = NewSsc.class;
        } else if ("1804".equals(lotteryNo)) {
            isBallLottery = true;
            targetActivityClass = HappyTenMin.class;
        } else if ("1805".equals(lotteryNo)) {
            isBallLottery = true;
            targetActivityClass = NewHappyTenMin.class;
        } else if ("1806".equals(lotteryNo)) {
            isBallLottery = true;
            targetActivityClass = HuanLeTenMin.class;
        } else if ("1807".equals(lotteryNo)) {
            isBallLottery = true;
            targetActivityClass = JingCaiTenMin.class;
        } else if ("4001".equals(lotteryNo)) {
            // The football codes keep the sale amount but hide the pool label and value.
            salesLayout.setVisibility(View.VISIBLE);
            poolAmountText.setVisibility(View.GONE);
            poolAmountValueText.setVisibility(View.GONE);
            targetActivityClass = FootBallMainActivity.class;
        } else if ("4002".equals(lotteryNo)) {
            salesLayout.setVisibility(View.VISIBLE);
            poolAmountText.setVisibility(View.GONE);
            poolAmountValueText.setVisibility(View.GONE);
            targetActivityClass = FootBallR9Activity.class;
        } else if ("1002".equals(lotteryNo)) {
            isBallLottery = true;
            targetActivityClass = FuCai3D.class;
        } else if ("2002".equals(lotteryNo)) {
            isBallLottery = true;
            targetActivityClass = PaiLie3.class;
        } else if ("2003".equals(lotteryNo)) {
            isBallLottery = true;
            targetActivityClass = PaiLie5.class;
        } else if ("2004".equals(lotteryNo)) {
            salesLayout.setVisibility(View.VISIBLE);
            targetActivityClass = SevenStar.class;
        } else if ("1003".equals(lotteryNo)) {
            salesLayout.setVisibility(View.VISIBLE);
            targetActivityClass = SevenFun.class;
        } else if ("2803".equals(lotteryNo)) {
            isBallLottery = true;
            targetActivityClass = Lucky11Xuan5.class;
        } else if ("2804".equals(lotteryNo)) {
            isBallLottery = true;
            targetActivityClass = JingCai11Xuan5.class;
        } else if ("2806".equals(lotteryNo)) {
            isBallLottery = true;
            targetActivityClass = JiXiang11Xuan5.class;
        } else if ("2805".equals(lotteryNo)) {
            isBallLottery = true;
            targetActivityClass = Hongyun11Xuan5.class;
        }
        // Runs for every code, including unlisted ones, so the name and title always come from
        // LotteryManager.
        lotteryNameText.setText(lotteryManager.getLotteryName(lotteryNo));
        topCenterTitle.setText(lotteryManager.getLotteryName(lotteryNo) + "期次详情");
    }

    /**
     * footballBetAdapter exists only for codes 4001 and 4002; every later use of it is guarded by
     * the same check.
     */
    private void setupAdapters() {
        noticePrizeAdapter = new NoticePrizeAdapter(context, lotteryNo, isBallLottery);
        noticeInfoList.setAdapter(noticePrizeAdapter);
        if ("4001".equals(lotteryNo) || "4002".equals(lotteryNo)) {
            footballBetAdapter = new MatchInfoAdapter(context);
            footballBetList.setAdapter(footballBetAdapter);
        }
    }

    /**
     * 加载
     */
    private void loadNextPage() {
        // Page number and size are sent as decimal strings, for example "1" and "10" for the first
        // page.
        if (canLoadMore) {
            noticeMainService.loadNoticeLotteries(lotteryNo, Integer.toString(pageIndex), Integer.toString(pageSize));
        }
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(this);
        betButton.setOnClickListener(this);
        topSelectButton.setOnClickListener(this);
    }

    /**
     * Runs on the handler after the progress dialog is dismissed. It draws the winning numbers
     * first, then the prize and match lists, the open time and the amounts. Finally it scrolls
     * back to the top so a fresh result is shown from its start.
     */
    void showDetail(NoticeDetailBean detailBean) {
        showWinCode(detailBean);
        bindPrizeLists(detailBean.getPrizeDetail(), detailBean.getMatchInfoDetail());//呈现开奖列表
        lotteryTimeText.setText(detailBean.getOpenTime());
        // Pool and sale amounts are formatted by CommonUtil.formatAmount; for football codes the
        // pool value is set even though its views are hidden.
        poolAmountValueText.setText(CommonUtil.formatAmount(detailBean.getPoolAmount()));
        saleAmountText.setText(CommonUtil.formatAmount(detailBean.getSaleAmount()));
        noticePrizeAdapter.notifyDataSetChanged();
        if ("4001".equals(lotteryNo) || "4002".equals(lotteryNo)) {
            footballBetAdapter.notifyDataSetChanged();
        }
        winInfoScrollView.fullScroll(ScrollView.FOCUS_UP);
    }


    /**
     * Parses the two JSON strings into bean lists. The prize list is replaced only when parsing
     * gives a non-null list, so a null result keeps the rows already shown. The match list is
     * passed on as parsed, but only for the football codes.
     */
    private void bindPrizeLists(String jsonPrize, String matchInfo) {
        List<NoticePrizeDetailBean> list = JsonUtils.parseArray(jsonPrize, NoticePrizeDetailBean.class);
        List<NoticeMatchInfoDetailBean> matchInfoList = JsonUtils.parseArray(matchInfo, NoticeMatchInfoDetailBean.class);
        if (list != null) {
            noticePrizeAdapter.setPrizes(list);
        }
        if ("4001".equals(lotteryNo) || "4002".equals(lotteryNo)) {
            footballBetAdapter.setMatchInfos(matchInfoList);
        }
    }

    /**
     * 开奖号码
     */
    private void showWinCode(NoticeDetailBean detailBean) {
        // parseWinCode splits the win code into groups of strings; the rendering below walks these
        // groups.
        List<String[]> codeList = LotteryHelper.parseWinCode(detailBean.getWinCode());
        showWinNumbers(codeList, detailBean);
    }

    /**
     * Clears earlier views so that repeated calls do not stack numbers. An empty group list means
     * the draw is not out yet: a waiting text is shown, followed by the trial number.
     */
    private void showWinNumbers(List<String[]> codeList, NoticeDetailBean detailBean) {

        openNumLayout.removeAllViews();
        if (codeList.size() == 0) {
            showWaitingOpen();
            LotteryHelper.showTrialNumber(lotteryNo, openNumLayout, detailBean.getTryCode(), NoticeInfoActivity.this);
        } else {
            // LotteryTypeUtil.isK3 is checked first, so lottery types it accepts use the dice-ball
            // view even if a later branch would also match them.
            if (LotteryTypeUtil.isK3(lotteryNo)) {
                showBallNumbers(codeList);
            } else if ("2009".equals(lotteryNo)) {
                openNumLayout.removeAllViews();
                // The poker layout is given the raw win code string rather than the parsed groups.
                HappyPokerLayout hpl = new HappyPokerLayout(context);
                openNumLayout.addView(hpl);
                hpl.setPokerShow(detailBean.getWinCode());
            } else if ("4001".equals(lotteryNo) || "4002".equals(lotteryNo)) {
                showZcWinCodes(codeList);
            } else {
                showNumberTexts(codeList);
                // Trial numbers are appended after the drawn numbers only on this generic path,
                // and on the empty-result path above.
                LotteryHelper.showTrialNumber(lotteryNo, openNumLayout, detailBean.getTryCode(), this);
            }
        }
    }

    /**
     * Draws each number as a 29dp circle. Groups are walked from last to first, and the numbers
     * inside a group in order. Only the group at index 1 gets the red background. For example,
     * with groups [g0, g1] g1 is drawn first in red and then g0 in blue; with three groups the
     * order is g2 blue, g1 red, g0 blue.
     */
    private void showNumberTexts(List<String[]> codeList) {
        adjustBallSize();
        int size = publicMethod.dpToPx(29.0f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        for (int index = codeList.size() - 1; index >= 0; index--) {
            for (int subIndex = 0; subIndex < codeList.get(index).length; subIndex++) {
                TextView textView = new TextView(context);
                textView.setText(codeList.get(index)[subIndex]);
                textView.setTextSize(15);
                textView.setIncludeFontPadding(false);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.WHITE);

                if (index == 1) {
                    textView.setBackgroundResource(redBallBg);
                } else {
                    textView.setBackgroundResource(blueBallBg);
                }
                int margin = UiUtils.dpToPx(5.0f, context);
                // One params object is shared by every view, so setting the same 5dp side margins
                // on each pass leaves them unchanged.
                params.setMargins(margin, 0, margin, 0);

                openNumLayout.addView(textView, params);
            }
        }
    }


    /**
     * Placeholder shown while the issue has no winning numbers, sized to its text.
     */
    private void showWaitingOpen() {
        TextView openTextView = new TextView(context);
        LinearLayout.LayoutParams ticketTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        openTextView.setLayoutParams(ticketTextParams);
        openTextView.setText("等待开奖...");
        openTextView.setTextColor(context.getResources().getColor(com.briderel.R.color.gray2));
        openTextView.setTextSize(14);
        openNumLayout.addView(openTextView);
    }

    /**
     * Draws dice for K3-type codes, with groups walked last to first as in showNumberTexts. Each
     * value is mapped to a dice image by setBallBackground, so every entry must be an integer from
     * 1 to 6.
     */
    private void showBallNumbers(List<String[]> codeList) {
        adjustBallSize();
        int ballSize = publicMethod.dpToPx(29.0f);
        int margin = UiUtils.dpToPx(5.0f, context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ballSize, ballSize);
        params.setMargins(margin, 0, margin, 0);
        for (int redIndex = codeList.size() - 1; redIndex >= 0; redIndex--) {
            for (int ballIndex = 0; ballIndex < codeList.get(redIndex).length; ballIndex++) {
                OneBallView oneBallView = new OneBallView(context);
                setBallBackground(codeList.get(redIndex)[ballIndex], oneBallView);
                openNumLayout.addView(oneBallView, params);
            }
        }
    }

    /**
     * 足彩开奖号码
     */
    private void showZcWinCodes(List<String[]> codeList) {
        // Football result cells are 17dp wide and 24dp high with 2dp left and right margins, drawn
        // from the last group back to the first.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(publicMethod.dpToPx(17.0f), publicMethod.dpToPx(24.0f));
        params.leftMargin = params.rightMargin = publicMethod.dpToPx(2.0f);

        for (int index = codeList.size() - 1; index >= 0; index--) {
            for (int subIndex = 0; subIndex < codeList.get(index).length; subIndex++) {
                TextView textView = new TextView(context);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(publicMethod.dpToPx(5.0f));
                textView.setText(codeList.get(index)[subIndex]);
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(com.briderel.R.drawable.zc_wincode_bg);
                openNumLayout.addView(textView, params);
            }
        }
    }

    private void back() {
        finish();
    }

    /**
     * Does nothing when configureByLottery found no betting screen for this code.
     */
    private void openLotteryActivity() {
        if (targetActivityClass != null) {
            Intent intent = new Intent(context, targetActivityClass);
            startActivity(intent);
        }
    }

    /**
     * Empties both lists in place through the adapters' getters, refreshes them, and then requests
     * page 1. It relies on setupAdapters having built the adapters for this code.
     */
    private void resetAndReload() {
        noticePrizeAdapter.getPrizes().clear();
        noticePrizeAdapter.notifyDataSetChanged();
        if ("4001".equals(lotteryNo) || "4002".equals(lotteryNo)) {
            footballBetAdapter.getMatchInfos().clear();
            footballBetAdapter.notifyDataSetChanged();
        }
        pageIndex = 1;
        loadNextPage();
    }

    /**
     * Turns a face value into a dice image; "3" gives diceImages[2], which is lucky_dice_3. A
     * non-numeric value throws NumberFormatException, and a value outside 1 to 6 throws
     * ArrayIndexOutOfBoundsException.
     */
    private void setBallBackground(String ballNumber, OneBallView ballView) {
        ballView.setBackgroundResource(diceImages[Integer.parseInt(ballNumber) - 1]);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backFinishBtn:
                back();
                break;
            case R.id.betBtn:
                // When fromNotice is set, the caller gets RESULT_OK and decides what to open;
                // otherwise this screen opens the betting screen itself.
                if (fromNotice) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    openLotteryActivity();
                }
                break;
            case R.id.topSelectBtn:
                openActionDetail();
                break;
            default:
                break;
        }

    }

    /**
     * Required by NoticeListener; this screen acts only on onDetailLoaded.
     */
    @Override
    public void onMainLoaded(NoticeMainBean listInfo, ReturnBean returnBean) {
    }

    @Override
    public void onLotteriesLoaded(List<NoticeLotteryBean> list, ReturnBean returnBean) {

    }

    /**
     * Forwards the bean to the handler so that showDetail runs on the handler's thread; returnBean
     * is not used.
     */
    @Override
    public void onDetailLoaded(NoticeDetailBean noticeDetailBean, ReturnBean returnBean) {
        //通过handler 更新ui
        Message msg = handler.obtainMessage();
        msg.obj = noticeDetailBean;
        msg.what = MSG_DETAIL_LOADED;
        msg.sendToTarget();
    }

    /**
     * Bundles the message under the key "message", which NoticeInfoResultHandler reads back for
     * its toast.
     */
    @Override
    public void errorCallBack(String type, String errorCode, String errorMessage, String tag) {
        //通过handler 更新ui
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        // Only the error message is forwarded to the UI. The other error arguments are dropped.
        bundle.putString("message", errorMessage);
        message.setData(bundle);
        message.what = MSG_LOAD_FAILED;
        message.sendToTarget();
    }

    /**
     * Unregisters both service listeners and the activity tracker entry, so the service no longer
     * calls into this finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        noticeMainService.removeListener(this);
        noticeMainService.clearErrorListener();
        qmcActivityManager.removeActivity(this);
    }

    /**
     * The decision to show or hide the bottom bar is made by LotteryHelper.toggleViewVisibility.
     */
    private void adaptBottomBar() {
        publicMethod.toggleViewVisibility(bottomBarLayout);
    }

    /**
     * Static handler holding a direct reference to its activity and dispatching on msg.what.
     * Success dismisses the dialog and renders the bean; failure dismisses the dialog and shows
     * the error text as a short toast.
     */
    public static class NoticeInfoResultHandler extends Handler {

        private NoticeInfoActivity activity;

        public NoticeInfoResultHandler(NoticeInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DETAIL_LOADED:
                    // The cast holds because onDetailLoaded is the only sender of
                    // MSG_DETAIL_LOADED and always puts a NoticeDetailBean in msg.obj.
                    NoticeDetailBean bean = (NoticeDetailBean) msg.obj;
                    if (activity.progressDialog != null) {
                        activity.progressDialog.dismiss();
                    }
                    activity.showDetail(bean);
                    break;
                case MSG_LOAD_FAILED:
                    if (activity.progressDialog != null) {
                        activity.progressDialog.dismiss();
                    }
                    // Reads the text stored by errorCallBack; it may be null if the service passed
                    // no message.
                    String errMsg = msg.getData().getString("message");
                    if (activity != null && !activity.isFinishing() && activity.progressDialog != null) {
                        activity.progressDialog.dismiss();
                    }
                    Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }

        }
    }


    /**
     * 打开游戏说明
     */
    private void openActionDetail() {

        // Builds the Intent for the play-explanation page. The game name is read from the file
        // cache under lotteryNo + "lottery_game_data", for example "1001lottery_game_data",
        // falling back to the "addInfo" preferences under the same key. A found name is
        // URL-encoded as UTF-8; none gives "". Any exception is only logged, so the page is not
        // opened.
        try {
            Intent intent = new Intent(this, ActionDetailActivity.class);

            String lotteryName = null;
            String cacheTitle = lotteryNo + "lottery_game_data";
            lotteryName = FileUtil.readCache(this, cacheTitle);

            if (TextUtils.isEmpty(lotteryName)) {
                // Preference fallback used only when the file cache gives null or an empty string.
                lotteryName = shellRW.getString2("addInfo", cacheTitle, "");
            }
            if (!TextUtils.isEmpty(lotteryName)) {
                try {
                    // If encoding fails, the name is kept unencoded and the method still
                    // continues.
                    lotteryName = URLEncoder.encode(lotteryName, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                lotteryName = "";
            }
            // 当前乐透隐藏标志
            String leXuanShoworHideFlag = shellRW.getString2("addInfo", lotteryNo + "leXuanShoworHideKey", "");
            intent.putExtra("linkUrl", LotteryHelper.getAssetUrl(lotteryNo));

            // The first argument 0 and the code, name and flag are combined by LotteryHelper into
            // the parameter string for the H5 page.
            playExplainParam = LotteryHelper.buildH5ExplainParam(0, lotteryNo, lotteryName, leXuanShoworHideFlag);

            intent.putExtra("lotNo", lotteryNo);
            // Starts a game-description request before the page opens; its reply comes back
            // through updateLotteryGameDescription.
            loadGameData(lotteryNo);
            intent.putExtra("h5PlayExplainParam", playExplainParam);
            // Tells ActionDetailActivity to load the local asset page whose URL is in "linkUrl".
            intent.putExtra("isLoadLocalHtml",true);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 请求游戏介绍
     */
    private void loadGameData(String lotteryId) {
        // The loader is created once and this activity is registered as its listener at that
        // point. The preference store and context are set again on every call, and the lottery id
        // is passed as both request arguments. Failures are only logged.
        try {
            if (gameDescriptionLoader == null) {
                gameDescriptionLoader = new GameDescriptionService();
                gameDescriptionLoader.addListener((GameDescriptionListener) this);
            }
            gameDescriptionLoader.setShellRW(shellRW);
            gameDescriptionLoader.setContext((Context) this);
            gameDescriptionLoader.requestDescription(lotteryId, lotteryId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * GameDescriptionListener callback for the request started in loadGameData.
     */
    @Override
    public void updateLotteryGameDescription(String message,
                                             String playExplain) {

        try {
            lotteryNo.equals(playExplain);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
