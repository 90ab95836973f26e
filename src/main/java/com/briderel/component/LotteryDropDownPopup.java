/*
 * Builds and drives the drop-down menu shown from a lottery page, as one shared instance whose
 * setters the page calls before showPopup. showPopup inflates the menu and stores its views. It
 * then sets each entry's text and visibility from lotNo, hideRecords and two flags kept in the
 * addInfo preference store, and binds the clicks. onClick routes each entry to an activity launch,
 * a stored-flag toggle or a listener call, records a statistics tag, and then calls dismissPopup.
 * The dismiss listener drops the context, window, service, miss listener and views, while the lot
 * settings and refresh listener stay for the next show.
 */
package com.briderel.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.buy.BaseActivity;
import com.briderel.activity.buy.high.ZixuanAndJiXuan;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.lottery.newlive.NewFootBallLiveActivity;
import com.briderel.activity.lottery.newlive.NewMatchScoresActivity;
import com.briderel.activity.notice.DigitalNoticeChartActivity;
import com.briderel.activity.notice.HighLotteryHistoryQuery;
import com.briderel.activity.notice.NoticeHistoryActivity;
import com.briderel.activity.notice.NoticeZqMainActivity;
import com.briderel.activity.usercenter.MoneyDetailActivity;
import com.briderel.activity.usercenter.ZhuihaoQueryActivity;
import com.briderel.constants.AppConfig;
import com.briderel.constants.LotteryManager;
import com.briderel.controller.service.GameDescriptionService;
import com.briderel.model.chatbet.HistoryPassValuesBean;
import com.briderel.util.FileUtil;
import com.briderel.util.LotteryHelper;
import com.briderel.util.LotteryTypeUtil;
import com.briderel.util.StatisticsHelper;

import java.net.URLEncoder;

import callback.GameDescriptionListener;
import storage.PreferenceStore;

/**
 * 彩种页顶部下拉弹窗：走势 / 开奖 / 遗漏 / 摇一摇 / 玩法技巧 / 玩法说明 / 购买记录 / 比分直播 等入口。
 */
public class LotteryDropDownPopup implements View.OnClickListener, GameDescriptionListener {

    /**
     * Created lazily by getInstance. Everything set through the setters persists between popups
     * until it is overwritten, so a page must set every value it depends on.
     */
    private static LotteryDropDownPopup instance;
    /**
     * Created with the instance. Each showPopup replaces it with the result of init applied to the
     * application context.
     */
    private static PreferenceStore preferenceStore;

    private LotteryManager lotteryType;
    private String batchCode;
    /**
     * When it equals 5006, it takes priority over lotNo for the tips link and the explain page,
     * and it decides which value the Bjdc branch of openHistory writes into lotNo.
     */
    private String overrideLotNo = "";
    private String lotNo;
    private GameDescriptionService gameDescriptionService;

    /**
     * Set by openPlayExplain to the lot number the explain page was opened for, and passed to the
     * description request.
     */
    private String currentLotNo = "";
    private String explainParam = "";

    /**
     * Flipped in memory on each yaoYiYao tap, separately from the stored flag that
     * updateYaoYiYaoText reads.
     */
    private boolean yaoYiYaoOn = false;
    private String yaoYiYaoKey = "";
    /**
     * Key under addInfo for the stored miss flag. Both the entry text and the toggle read it with
     * a default of false.
     */
    private String missKey = "";
    private boolean danGuan = false;
    /**
     * Passed as an extra to the history and buy-record pages. It also selects alternate tips links
     * and tracking tags, and it picks explain mode 1.
     */
    private boolean valreDex = false;
    /** 为 true 时隐藏购买记录与比分直播入口 */
    private boolean hideRecords = false;

    /**
     * Notified with true before every history page opens. Unlike missListener, it is not cleared
     * on dismiss.
     */
    private RefreshListener refreshListener;
    /**
     * Cleared by the dismiss listener, so a page must set it again before each showPopup for the
     * miss toggle to reach it.
     */
    private MissToggleListener missListener;
    private HistoryPassValuesBean passValuesBean;

    private TextView missTextView;
    private TextView yaoYiYaoView;
    private TextView playExplainView;
    private TextView buyRecordBtn;
    private TextView scoreLiveBtn;
    private LinearLayout chartLayout;
    private LinearLayout buyRecordLayout;
    private LinearLayout scoreLiveLayout;
    private LinearLayout missLayout;
    private LinearLayout yaoYiYaoLayout;
    private LinearLayout historyLayout;
    private LinearLayout playLayout;
    private LinearLayout footballLiveLayout;
    private LinearLayout goldBeanMallLayout;
    private LinearLayout firstGuideBtn;

    private Context context;
    private PopupWindow popupWindow = null;

    /**
     * Attached to the history intent only when LotteryHelper.isElevenXuan5 accepts the final lot
     * number.
     */
    public void setPassValuesBean(HistoryPassValuesBean passValuesBean) {
        this.passValuesBean = passValuesBean;
    }

    /**
     * Sent as currentBatchCode, but only on the DigitalNoticeChartActivity branch of openHistory.
     */
    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public void setMissKey(String missKey) {
        this.missKey = missKey;
    }

    public void setValreDex(boolean valreDex) {
        this.valreDex = valreDex;
    }

    public void setHideRecords(boolean hideRecords) {
        this.hideRecords = hideRecords;
    }

    public String getYaoYiYaoKey() {
        return yaoYiYaoKey;
    }

    public boolean isYaoYiYaoOn() {
        return yaoYiYaoOn;
    }

    public void setYaoYiYaoOn(boolean yaoYiYaoOn) {
        this.yaoYiYaoOn = yaoYiYaoOn;
    }

    public void setYaoYiYaoKey(String yaoYiYaoKey) {
        this.yaoYiYaoKey = yaoYiYaoKey;
    }

    public boolean isDanGuan() {
        return danGuan;
    }

    public void setDanGuan(boolean danGuan) {
        this.danGuan = danGuan;
    }

    /**
     * The instance and its PreferenceStore are created together on the first call only. Later
     * calls return the same object with all of its earlier settings.
     */
    public static LotteryDropDownPopup getInstance() {
        if (null == instance) {
            instance = new LotteryDropDownPopup();
            preferenceStore = new PreferenceStore();
        }
        return instance;
    }

    public void setMissToggleListener(MissToggleListener missToggleListener) {
        this.missListener = missToggleListener;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Entry decisions use the lotNo field set through setLotNo, together with the other stored
     * settings. The returned window is the same one the instance keeps for dismissing.
     */
    public PopupWindow showPopup(Context context, View view, String lotNo, LotteryManager lotteryManager) {
        View popupView;
        this.lotteryType = lotteryManager;
        preferenceStore = preferenceStore.init(context.getApplicationContext());
        popupView = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.drop_down_list_window, null);

        // The context must be stored before the update calls below, because
        // updateScoreLiveVisibility checks its type and the dismiss listener clears it.
        this.context = context;

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Registered before the window is shown, so any dismiss, including an outside touch,
        // releases the references.
        releasePageOnDismiss(popupWindow);
        popupWindow.update();
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.showAsDropDown(view, 0, 27);

        TextView lotteryChangeTextView = popupView.findViewById(R.id.lotteryZouShi);
        TextView lotteryLastTextView = popupView.findViewById(R.id.lastLottery);
        missTextView = popupView.findViewById(R.id.showMissText);
        yaoYiYaoView = popupView.findViewById(R.id.yaoYiYao);
        TextView playMethodSkilTextView = popupView.findViewById(R.id.playMethodSkill);
        playExplainView = popupView.findViewById(R.id.playMethodExplain);
        chartLayout = popupView.findViewById(R.id.lotteryChartLayout);
        buyRecordLayout = popupView.findViewById(R.id.lotteryBuyRecordLayout);
        buyRecordBtn = popupView.findViewById(R.id.lotteryBuyRecordBtn);
        scoreLiveLayout = popupView.findViewById(R.id.lotteryScoreLiveLayout);
        scoreLiveBtn = popupView.findViewById(R.id.lotteryScoreLiveBtn);
        missLayout = popupView.findViewById(R.id.lotteryMissLayout);
        yaoYiYaoLayout = popupView.findViewById(R.id.lotteryYaoYiYaoLayout);
        historyLayout = popupView.findViewById(R.id.lotteryHistoryLayout);
        playLayout = popupView.findViewById(R.id.lotteryPlayLayout);
        footballLiveLayout = popupView.findViewById(R.id.footballLiveLayout);
        goldBeanMallLayout = popupView.findViewById(R.id.goldBeanMallLayout);
        firstGuideBtn = popupView.findViewById(R.id.firstGuidBtn);

        // The order matters. updateScoreLiveVisibility may show missLayout, and
        // updateLayoutVisibility, which runs later, hides it again for the sports lot numbers and
        // for 3012, 3013 and gq.
        updateScoreLiveVisibility();
        updateMissText();
        updateYaoYiYaoText();
        updateLayoutVisibility();
        updateBuyRecordButton();
        updateGuideButton();


        // buyRecordBtn and scoreLiveBtn are not bound here. updateBuyRecordButton and
        // updateLayoutVisibility bind them only when their entries are reachable.
        lotteryChangeTextView.setOnClickListener(this);
        lotteryLastTextView.setOnClickListener(this);
        yaoYiYaoView.setOnClickListener(this);
        playMethodSkilTextView.setOnClickListener(this);
        missTextView.setOnClickListener(this);
        playExplainView.setOnClickListener(this);
        footballLiveLayout.setOnClickListener(this);
        goldBeanMallLayout.setOnClickListener(this);
        firstGuideBtn.setOnClickListener(this);

        return popupWindow;
    }

    /** 仅竞彩足球显示引导按钮，其余彩种隐藏 */
    private void updateGuideButton() {
        if (LotteryTypeUtil.isJczq(lotNo)) {
            firstGuideBtn.setVisibility(View.VISIBLE);
        } else {
            firstGuideBtn.setVisibility(View.GONE);
        }
    }

    /** 弹窗关闭后释放对页面、视图和弹窗的引用 */
    private void releasePageOnDismiss(final PopupWindow window) {
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // With one shared instance, a second showPopup replaces popupWindow. A later
                // dismiss of the older window is ignored, so it cannot clear the newer popup's
                // views and context.
                if (popupWindow != window) {
                    return;
                }
                // refreshListener, passValuesBean and all lot settings are kept and carry over to
                // the next showPopup.
                context = null;
                popupWindow = null;
                gameDescriptionService = null;
                missListener = null;
                missTextView = yaoYiYaoView = playExplainView = buyRecordBtn = scoreLiveBtn = null;
                chartLayout = buyRecordLayout = scoreLiveLayout = missLayout = yaoYiYaoLayout = null;
                historyLayout = playLayout = footballLiveLayout = goldBeanMallLayout = firstGuideBtn = null;
            }
        });
    }

    /** 关闭弹窗并交由当前页面显示引导 */
    private void onGuideClick() {
        // The context is captured first. dismiss runs the dismiss listener right away, and that
        // listener sets context to null before the type checks below.
        Context host = context;
        dismissPopup();
        if (host instanceof QmcBaseActivity) {
            ((QmcBaseActivity) host).onBaseEvent();
        } else if (host instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) host;
            baseActivity.showFirstGuide();
        }
    }

    /**
     * When records are hidden the button gets no listener, so it can never reach openBuyRecord.
     * Zhuihao lot numbers keep the listener but get a different label.
     */
    private void updateBuyRecordButton() {
        // 隐藏购买记录
        if (hideRecords) {
            buyRecordLayout.setVisibility(View.GONE);
            return;
        }
        if (LotteryTypeUtil.isZhuihaoLottery(lotNo)) {
            buyRecordBtn.setText("追号记录");
        }
        buyRecordBtn.setOnClickListener(this);
    }

    private void updateLayoutVisibility() {
        // The first group hides chart, miss and yaoYiYao, and shows score live unless records are
        // hidden. 3012 and 3013 also hide history and play. gq hides every record and chart entry
        // and shows football live and the gold bean mall instead. Any other lot number keeps the
        // layout's default visibility, and its score live button stays unbound.
        if (LotteryTypeUtil.isJczq(lotNo)
                || "4001".equals(lotNo)
                || "4002".equals(lotNo)
                || LotteryTypeUtil.isJclq(lotNo)
                || LotteryTypeUtil.isBjdc(lotNo)) {
            chartLayout.setVisibility(View.GONE);
            missLayout.setVisibility(View.GONE);
            yaoYiYaoLayout.setVisibility(View.GONE);
            if (!hideRecords) {
                scoreLiveLayout.setVisibility(View.VISIBLE);
                scoreLiveBtn.setOnClickListener(this);
            }
        } else if ("3012".equals(lotNo) || "3013".equals(lotNo)) {
            chartLayout.setVisibility(View.GONE);
            missLayout.setVisibility(View.GONE);
            yaoYiYaoLayout.setVisibility(View.GONE);
            historyLayout.setVisibility(View.GONE);
            playLayout.setVisibility(View.GONE);
            if (!hideRecords) {
                scoreLiveLayout.setVisibility(View.VISIBLE);
                scoreLiveBtn.setOnClickListener(this);
            }
        } else if ("gq".equals(lotNo)) {
            chartLayout.setVisibility(View.GONE);
            missLayout.setVisibility(View.GONE);
            yaoYiYaoLayout.setVisibility(View.GONE);
            playLayout.setVisibility(View.GONE);
            historyLayout.setVisibility(View.GONE);
            buyRecordLayout.setVisibility(View.GONE);
            footballLiveLayout.setVisibility(View.VISIBLE);
            goldBeanMallLayout.setVisibility(View.VISIBLE);
            playExplainView.setText("攻略说明");
        }
    }

    private void updateMissText() {
        // A stored true means misses are currently hidden, so the entry offers to show them. With
        // no stored value the default false gives the hide text.
        boolean miss = preferenceStore.getBoolean2("addInfo", missKey, false);
        if (miss) {
            missTextView.setText("显示遗漏");
        } else {
            missTextView.setText("隐藏遗漏");
        }
    }

    private void updateYaoYiYaoText() {
        // As with misses, a stored true shows the text for turning yaoYiYao on, and a missing
        // value shows the text for turning it off.
        boolean yaoyiyaoOpen = preferenceStore.getBoolean2("addInfo", yaoYiYaoKey, false);
        if (yaoyiyaoOpen) {
            yaoYiYaoView.setText("开启摇一摇");
        } else {
            yaoYiYaoView.setText("关闭摇一摇");
        }
    }

    /**
     * Only a ZixuanAndJiXuan page changes missLayout here, following its isAllowBet. Other pages
     * keep the layout default until updateLayoutVisibility runs.
     */
    private void updateScoreLiveVisibility() {
        if (context instanceof ZixuanAndJiXuan) {
            if (((ZixuanAndJiXuan) context).isAllowBet) {
                missLayout.setVisibility(View.VISIBLE);
            } else {
                missLayout.setVisibility(View.GONE);
            }
        }
    }

    private void dismissPopup() {
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public void setOverrideLotNo(String overrideLotNo) {
        this.overrideLotNo = overrideLotNo;
    }

    private void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh(true);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.lotteryZouShi:
                    // Both entries go through openHistory, which picks the activity from lotNo.
                    // The index is 1 for the chart and 0 for the latest results.
                    openHistory(1);
                    // The tag helpers name only 1001, Syxw and, in some cases, Jczq lot numbers.
                    // Other lot numbers fall through to the helper's initial value.
                    StatisticsHelper.trackEventIfValid(context, getChartTag());
                    break;
                case R.id.lastLottery:
                    openHistory(0);
                    if (valreDex) {
                        StatisticsHelper.trackEventIfValid(context, "jbpjczq_jqkj");
                    } else {
                        StatisticsHelper.trackEventIfValid(context, getLastResultTag());
                    }
                    break;
                case R.id.showMissText: {
                    // The flag is read before it is flipped, and the listener receives the old
                    // value. For example, a stored true (hidden) calls onMissToggle(true), stores
                    // false and tracks the show tag. The text is not refreshed here because the
                    // popup closes; the next showPopup reads the new value.
                    boolean hidden = preferenceStore.getBoolean2("addInfo", missKey, false);
                    missListener.onMissToggle(hidden);
                    preferenceStore.putBoolean("addInfo", missKey, !hidden);
                    if (hidden) {
                        StatisticsHelper.trackEventIfValid(context, getShowMissTag());
                    } else {
                        StatisticsHelper.trackEventIfValid(context, getHideMissTag());
                    }
                    break;
                }
                case R.id.yaoYiYao:
                    // The stored value read first decides both the write and the tag. A stored
                    // true writes false and tracks the on tag. The in-memory yaoYiYaoOn toggles on
                    // every tap, whatever the stored value is.
                    boolean yaoyiyaoOpen = preferenceStore.getBoolean2("addInfo", yaoYiYaoKey, false);
                    yaoYiYaoOn = !yaoYiYaoOn;
                    preferenceStore.putBoolean("addInfo", yaoYiYaoKey, !yaoyiyaoOpen);
                    if (yaoyiyaoOpen) {
                        StatisticsHelper.trackEventIfValid(context, getYaoYiYaoOnTag());
                    } else {
                        StatisticsHelper.trackEventIfValid(context, getYaoYiYaoOffTag());
                    }
                    break;
                case R.id.playMethodSkill: {
                    Intent intent = new Intent(context, ActionDetailActivity.class);
                    // valreDex wins over the 5006 override and appends isTouzhu=false to its link.
                    // The override is consulted only when valreDex is false.
                    if (valreDex) {
                        intent.putExtra("linkUrl", LotteryHelper.getCpktUrl(lotNo) + "&isTouzhu=false");
                    } else if ("5006".equals(overrideLotNo)) {
                        intent.putExtra("linkUrl", LotteryHelper.getCpktUrl(overrideLotNo));
                    } else {
                        intent.putExtra("linkUrl", LotteryHelper.getCpktUrl(lotNo));
                    }
                    context.startActivity(intent);
                    if (valreDex) {
                        StatisticsHelper.trackEventIfValid(context, "jbpjczq_wfjq");
                    } else {
                        StatisticsHelper.trackEventIfValid(context, getPlayMethodTag());
                    }
                    break;
                }
                case R.id.lotteryBuyRecordBtn:
                    openBuyRecord();
                    break;
                case R.id.lotteryScoreLiveBtn:
                    openScoreLive();
                    break;
                // Both score-live entries open the same scores page through openScoreLive.
                case R.id.footballLiveLayout:
                    openScoreLive();
                    break;
                case R.id.goldBeanMallLayout:
                    openGoldBeanMall();
                    break;
                case R.id.playMethodExplain:
                    // Gunqiu lot numbers open the fixed gunQiuUrl page. All others build the local
                    // explain page through openPlayExplain.
                    if (LotteryTypeUtil.isGunqiu(lotNo)) {
                        openActionDetail(AppConfig.gunQiuUrl);
                    } else {
                        openPlayExplain();
                    }
                    if (valreDex) {
                        StatisticsHelper.trackEventIfValid(context, "jbpjczq_wfsm");
                    } else {
                        StatisticsHelper.trackEventIfValid(context, getPlayExplainTag());
                    }
                    break;
                case R.id.firstGuidBtn:
                    // onGuideClick closes the popup itself, so the dismissPopup after the switch
                    // finds no window and does nothing.
                    onGuideClick();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after every branch, even one that threw. A tap on any bound entry therefore closes
        // the menu and, through the dismiss listener, releases the views.
        dismissPopup();
    }

    private void openActionDetail(String url) {
        Intent intent = new Intent(context, ActionDetailActivity.class);
        intent.putExtra("linkUrl", url);
        context.startActivity(intent);
    }

    private void openGoldBeanMall() {
        Intent intent = new Intent();
        intent.setClass(context, ActionDetailActivity.class);
        intent.putExtra("linkUrl", AppConfig.goldenBeanUrl);
        context.startActivity(intent);
    }

    @SuppressWarnings("unused")
    private void openFootballLive() {
        Intent intent = new Intent(context, NewFootBallLiveActivity.class);
        context.startActivity(intent);
    }

    /**
     * 打开购买记录；追号类彩种打开追号记录。
     */
    private void openBuyRecord() {
        try {
            Intent intent = new Intent();
            if (LotteryTypeUtil.isZhuihaoLottery(lotNo)) {
                intent.setClass(context, ZhuihaoQueryActivity.class);
            } else {
                intent.setClass(context, MoneyDetailActivity.class);
                // 黄金彩双色球附带 isGoldSsq 标识
                if (valreDex && "1001".equals(lotNo)) {
                    intent.putExtra("isGoldSsq", true);
                }
            }
            // The extra carries the normalized lot number, while the branch checks above use the
            // raw lotNo.
            intent.putExtra("valreDex", valreDex);
            intent.putExtra("lotNo", LotteryHelper.normalizeLotNo(lotNo));
            context.startActivity(intent);
            // Tracked only when the start succeeds, because an exception skips straight to the
            // catch.
            StatisticsHelper.trackEventIfValid(context, getBuyRecordTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openScoreLive() {
        try {
            Intent intent = new Intent();
            intent.setClass(context, NewMatchScoresActivity.class);
            String actualLotno;
            // The index is 1 for Jclq lot numbers and 0 otherwise. For example, lotNo 4002 is sent
            // as the normalized 4001 with index 0.
            int index = 0;
            if (LotteryTypeUtil.isJclq(this.lotNo)) {
                index = 1;
            }
            actualLotno = this.lotNo;
            if ("4002".equals(this.lotNo)) {
                actualLotno = "4001";
            }
            intent.putExtra("isFromMain", false);
            intent.putExtra("index", index);
            intent.putExtra("lotNo", LotteryHelper.normalizeLotNo(actualLotno));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openPlayExplain() {
        try {
            Intent intent = new Intent(context, ActionDetailActivity.class);
            // currentLotNo is the 5006 override when set, otherwise the normalized lotNo. It
            // prefixes every file and preference key read below.
            if ("5006".equals(overrideLotNo)) {
                this.currentLotNo = overrideLotNo;
            } else {
                this.currentLotNo = LotteryHelper.normalizeLotNo(lotNo);
            }
            // The game data is read from the file first, and from preferences only when the file
            // gives nothing. A non-empty value is URL-encoded as UTF-8; if encoding throws, the
            // raw text is kept and passed on.
            String lottery_game_data = FileUtil.readFromFile(context, this.currentLotNo + "lottery_game_data");
            if (TextUtils.isEmpty(lottery_game_data)) {
                lottery_game_data = preferenceStore.getString2("addInfo", this.currentLotNo + "lottery_game_data", "");
            }
            if (!TextUtils.isEmpty(lottery_game_data)) {
                try {
                    lottery_game_data = URLEncoder.encode(lottery_game_data, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                lottery_game_data = "";
            }
            String leXuanShoworHideKey = preferenceStore.getString2("addInfo", this.currentLotNo + "leXuanShoworHideKey", "");

            String url = LotteryHelper.getAssetUrl(this.currentLotNo);
            intent.putExtra("linkUrl", url);
            // Mode: 1 for gold lotteries, 2 when records are hidden, 0 otherwise. valreDex wins
            // when both are set.
            if (valreDex) {
                explainParam = LotteryHelper.buildH5ExplainParam(1, currentLotNo, lottery_game_data, leXuanShoworHideKey);
            } else if (hideRecords) {
                explainParam = LotteryHelper.buildH5ExplainParam(2, currentLotNo, lottery_game_data, leXuanShoworHideKey);
            } else {
                explainParam = LotteryHelper.buildH5ExplainParam(0, currentLotNo, lottery_game_data, leXuanShoworHideKey);
            }

            //app内静态html通用的要附带的信息
            intent.putExtra("lotNo", currentLotNo);
            // Requested as the page opens, using the same currentLotNo that the intent carries.
            fetchGameDescription(currentLotNo);
            intent.putExtra("h5PlayExplainParam", explainParam);
            intent.putExtra("isLoadLocalHtml", true);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The service lives only as long as the popup. The dismiss listener sets it to null, so the
     * first call after a new showPopup creates a new service and registers this instance as its
     * listener again.
     */
    private void fetchGameDescription(String lotNo) {
        try {
            if (gameDescriptionService == null) {
                gameDescriptionService = new GameDescriptionService();
                gameDescriptionService.addListener(this);
            }
            // The store and context are applied on each call.
            gameDescriptionService.setShellRW(preferenceStore);
            gameDescriptionService.setContext(context);
            gameDescriptionService.requestDescription(lotNo, lotNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The target activity is chosen by lot-number group. A lot number in none of the groups leaves
     * the intent with no class set.
     */
    private void openHistory(int index) {
        // The page is notified before the new screen starts.
        notifyRefresh();
        Intent intent = new Intent();

        if (LotteryTypeUtil.isHighFrequency(lotNo) || "2007".equals(lotNo) || "2006".equals(lotNo) || "2800".equals(lotNo) || "2801".equals(lotNo)
                || "2802".equals(lotNo) || "2009".equals(lotNo) || "1007".equals(lotNo) || "1013".equals(lotNo) || "1014".equals(lotNo)
                || "1002".equals(lotNo) || "2002".equals(lotNo) || "2003".equals(lotNo) || "2004".equals(lotNo)
                || "2803".equals(lotNo) || "2804".equals(lotNo) || "2806".equals(lotNo) || "2805".equals(lotNo)) {
            intent.setClass(context, HighLotteryHistoryQuery.class);
        } else if ("1001".equals(lotNo) || "2001".equals(lotNo) || "1804".equals(lotNo) || "1805".equals(lotNo) || "1806".equals(lotNo)
                || "1807".equals(lotNo) || "1003".equals(lotNo)) {
            intent.setClass(context, DigitalNoticeChartActivity.class);
            intent.putExtra("currentBatchCode", batchCode);
        } else if (LotteryTypeUtil.isJczq(lotNo)) {
            intent.setClass(context, NoticeZqMainActivity.class);
            intent.putExtra("isNotFromNotice", true);
            if (danGuan) {
                intent.putExtra("isDanGuan", true);
            }
        } else if (LotteryTypeUtil.isJclq(lotNo)) {
            intent.setClass(context, NoticeZqMainActivity.class);
            intent.putExtra("isNotFromNotice", true);
        } else if (LotteryTypeUtil.isBjdc(lotNo)) {
            intent.setClass(context, NoticeZqMainActivity.class);
            intent.putExtra("isNotFromNotice", true);
            // This writes the lotNo field itself, not a local copy. Later menu actions and the
            // next showPopup therefore see 5001 or 5006 unless setLotNo is called again.
            if ("5006".equals(overrideLotNo)) {
                lotNo = "5006";
            } else {
                lotNo = "5001";
            }
        } else if ("4001".equals(lotNo) || "4002".equals(lotNo)) {
            intent.setClass(context, NoticeHistoryActivity.class);
            intent.putExtra("isNotFromNotice", true);
        }

        // Checked after the Bjdc rewrite, so it sees the value that was written there.
        if (LotteryHelper.isElevenXuan5(lotNo)) {
            intent.putExtra("historyPassValuesBean", passValuesBean);
        }

        intent.putExtra("lotNo", lotNo);

        // Request code 1000 returns the result to the page. The context is cast to Activity, so
        // history entries need the menu to be shown from an activity.
        intent.putExtra("index", index);
        intent.putExtra("valreDex", valreDex);
        ((Activity) context).startActivityForResult(intent, 1000);
    }

    /**
     * Only this helper applies the jbp prefix to 1001. For example, with valreDex true, 1001 gives
     * jbpssq_zhjl here but ssq_zst in getChartTag. Syxw tags get the prefix in every helper.
     */
    private String getBuyRecordTag() {
        String tag = "";
        String valreDexPrefix = valreDex ? "jbp" : "";
        if ("1001".equals(lotNo)) {
            tag = valreDexPrefix + "ssq_zhjl";
        } else if (LotteryTypeUtil.isSyxw(lotNo)) {
            tag = valreDexPrefix + "syxw_zhjl";
        }
        return tag;
    }

    private String getChartTag() {
        String tag = "";
        String valreDexPrefix = valreDex ? "jbp" : "";
        if ("1001".equals(lotNo)) {
            tag = "ssq_zst";
        } else if (LotteryTypeUtil.isSyxw(lotNo)) {
            tag = valreDexPrefix + "syxw_zst";
        }
        return tag;
    }

    /**
     * Used only when valreDex is false, because a valreDex tap on latest results tracks a fixed
     * tag instead.
     */
    private String getLastResultTag() {
        String tag = "";
        String valreDexPrefix = valreDex ? "jbp" : "";
        if ("1001".equals(lotNo)) {
            tag = "ssq_jqkj";
        } else if (LotteryTypeUtil.isSyxw(lotNo)) {
            tag = valreDexPrefix + "syxw_jqkj";
        } else if (LotteryTypeUtil.isJczq(lotNo)) {
            tag = "jczq_jqkj";
        }
        return tag;
    }

    private String getShowMissTag() {
        String tag = "";
        String valreDexPrefix = valreDex ? "jbp" : "";
        if ("1001".equals(lotNo)) {
            tag = "ssq_xsll";
        } else if (LotteryTypeUtil.isSyxw(lotNo)) {
            tag = valreDexPrefix + "syxw_xsll";
        }
        return tag;
    }

    private String getHideMissTag() {
        String tag = "";
        String valreDexPrefix = valreDex ? "jbp" : "";
        if ("1001".equals(lotNo)) {
            tag = "ssq_ycll";
        } else if (LotteryTypeUtil.isSyxw(lotNo)) {
            tag = valreDexPrefix + "syxw_ycll";
        }
        return tag;
    }

    private String getYaoYiYaoOnTag() {
        String tag = "";
        String valreDexPrefix = valreDex ? "jbp" : "";
        if ("1001".equals(lotNo)) {
            tag = "ssq_kqyyy";
        } else if (LotteryTypeUtil.isSyxw(lotNo)) {
            tag = valreDexPrefix + "syxw_kqyyy";
        }
        return tag;
    }

    private String getYaoYiYaoOffTag() {
        String tag = "";
        String valreDexPrefix = valreDex ? "jbp" : "";
        if ("1001".equals(lotNo)) {
            tag = "ssq_gbyyy";
        } else if (LotteryTypeUtil.isSyxw(lotNo)) {
            tag = valreDexPrefix + "syxw_gbyyy";
        }
        return tag;
    }

    private String getPlayMethodTag() {
        String tag = "";
        String valreDexPrefix = valreDex ? "jbp" : "";
        if ("1001".equals(lotNo)) {
            tag = "ssq_wfjq";
        } else if (LotteryTypeUtil.isSyxw(lotNo)) {
            tag = valreDexPrefix + "syxw_wfjq";
        } else if (LotteryTypeUtil.isJczq(lotNo)) {
            tag = "jczq_wfjq";
        }
        return tag;
    }

    private String getPlayExplainTag() {
        String tag = "";
        String valreDexPrefix = valreDex ? "jbp" : "";
        if ("1001".equals(lotNo)) {
            tag = "ssq_wfsm";
        } else if (LotteryTypeUtil.isSyxw(lotNo)) {
            tag = valreDexPrefix + "syxw_wfsm";
        } else if (LotteryTypeUtil.isJczq(lotNo)) {
            tag = "jczq_wfsm";
        }
        return tag;
    }

    @Override
    public void updateLotteryGameDescription(String requestKey, String jsonData) {
        try {
            if (currentLotNo.equals(jsonData)) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the page. openHistory calls it with true before each history screen starts.
     */
    public interface RefreshListener {
        void onRefresh(boolean refresh);
    }

    /**
     * hideMiss receives the stored flag as it was before the tap, so true means misses were hidden
     * and are about to be shown.
     */
    public interface MissToggleListener {
        void onMissToggle(boolean hideMiss);
    }
}
