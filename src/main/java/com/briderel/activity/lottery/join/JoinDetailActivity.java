/*
 * Shows one group-purchase (合买) lottery scheme and lets a logged-in user buy shares of it. The
 * scheme arrives by intent in one of two ways. From JoinInfoActivity a HeMaiInfoBean comes with it
 * and fills the screen at once. From MoneyDetailActivity only an id comes. In both cases
 * joinService fetches the full JoinDetatilBean. Service callbacks post Messages (what 0, 1, 2, 4)
 * to JoinDetailHandler, so replies reach the UI through one handler. The share-count controls keep
 * totalMoney equal to shares times the per-share price. The bet button compares totalMoney with
 * the stored free-secret threshold to choose one of three paths: require a pay password, submit
 * directly, or show the pay confirmation dialog.
 */
package com.briderel.activity.lottery.join;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.buy.high.BetSuccessActivity;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.adapter.JcOrderDetailAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.QmcListView;
import com.briderel.component.RoundProgressBar;
import com.briderel.component.SharePopupWindow;
import com.briderel.constants.LotteryManager;
import com.briderel.controller.service.HeMaiService;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.model.HeMaiInfoBean;
import com.briderel.model.JcOrderDetatilBean;
import com.briderel.model.JoinDetatilBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.model.ZcOrderDetailBean;
import com.briderel.recharge.acitivity.BindPayInfoActivity;
import com.briderel.recharge.acitivity.BindPayPwdActivity;
import com.briderel.recharge.component.ConfirmPayPwdDialog;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.LotteryTypeUtil;
import com.briderel.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import callback.ErrorCallback;
import callback.HeMaiListener;
import callback.PersonalInfoListener;

import http.LotteryApi;



import storage.PreferenceStore;

import app.toast.ToastUtil;


import java.util.List;

import roboguice.inject.InjectView;

/**
 * Registers itself as listener on two injected services and as click listener on its own buttons,
 * so every listener added in onCreate is removed again in onDestroy.
 */
public class JoinDetailActivity extends QmcBaseActivity implements View.OnClickListener, PersonalInfoListener, ErrorCallback, HeMaiListener {

    private static final int STATE_NONE = 0;
    private static final int STATE_ONE = 1;
    private static final int STATE_TWO = 2;
    private static final int STATE_FOUR = 4;

    /**
     * Bound to the predictKaiJiangTime view despite its field name; nothing below reads it.
     */
    @InjectView(R.id.predictKaiJiangTime)
    private TextView backFinishButton;
    /**
     * Bound to the xuanHaoDetailNums view, not a share button; fillDetail writes the multiple and
     * bet count here as text such as "2倍，5注".
     */
    @InjectView(R.id.xuanHaoDetailNums)
    private TextView shareButton;
    @InjectView(R.id.xuanHaoDetailImage)
    private ImageView xuanHaoDetailImage;
    @InjectView(R.id.userGainsIconLayout)
    private LinearLayout userGainsIconLayout;
    // 方案详情布局
    @InjectView(R.id.fangAnDetailLayout)
    private LinearLayout fangAnDetailLayout;
    // 方案详情文字内容
    @InjectView(R.id.fangAnDetail)
    private TextView fangAnDetail;
    @InjectView(R.id.heMaiMoney)
    TextView heMaiMoney;
    @InjectView(R.id.editTextNum)
    EditText editTextNum;
    @InjectView(R.id.heMaiBetBtn)
    private TextView heMaiBetBtn;
    @InjectView(R.id.heMaiAmountMinusBtn)
    private Button heMaiAmountMinusBtn;
    @InjectView(R.id.hemaiAmountAddBtn)
    private Button hemaiAmountAddBtn;
    @InjectView(R.id.programFull)
    private TextView programFull;
    @InjectView(R.id.bottomLayout)
    private LinearLayout bottomLayout;
    @InjectView(R.id.winCodeTextView)
    private TextView winCodeTextView;
    @InjectView(R.id.orderId)
    private TextView orderId;
    @InjectView(R.id.batchCodeLayout)
    private RelativeLayout batchCodeLayout;
    @InjectView(R.id.kaijiangNumText)
    private TextView kaijiangNumText;
    @InjectView(R.id.pickNumberDetailList)
    private QmcListView pickNumberDetailList;
    @InjectView(R.id.winCodeLayout)
    private RelativeLayout winCodeLayout;
    private HeMaiInfoBean heMaiInfoBean;
    @InjectView(R.id.backFinishBtn)
    private Button backFinishBtn;
    /**
     * Amount in yuan for the shares currently chosen; submitHeMai multiplies it by 100 and
     * truncates to int before sending, so 4.0 becomes "400".
     */
    double totalMoney;
    String userNo;
    ProgressDialog loadingDialog;
    private String balanceText;
    private String stateMemo;
    private String turnDirection;
    /**
     * Id taken from the intent, used to request the detail and to filter replies; the separate
     * hemaiId below is the id from the loaded detail and is the one submitted.
     */
    private String heMaiId;
    @InjectView(R.id.shareButton)
    private Button shareBtn;
    @InjectView(R.id.container_all_kind)
    private RelativeLayout containerAllKind;
    @Inject
    private ConfirmPopup commonPopWindow;
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectBtn;
    @InjectView(R.id.imageTopTexture)
    private ImageView imageTopTexture;
    @InjectView(R.id.roundProgressBar)
    private RoundProgressBar roundProgressBar;
    @Inject
    private LotteryApi httpCommonInterfance;
    @InjectView(R.id.pickNumDetailLayout)
    private RelativeLayout pickNumDetailLayout;
    @InjectView(R.id.joinWinLayout)
    private RelativeLayout joinWinLayout;
    @Inject
    private HeMaiService joinService;
    @InjectView(R.id.btnFQRQuestionMark)
    private Button btnFQRQuestionMark;
    @InjectView(R.id.btnFABDQuestionMark)
    private Button btnFABDQuestionMark;
    @Inject
    private LotteryManager lotteryManager;
    @InjectView(R.id.btnYLTCQuestionMark)
    private Button btnYLTCQuestionMark;
    @Inject
    Context mContext;
    @InjectView(R.id.parentLayout)
    private RelativeLayout parentLayout;
    @InjectView(R.id.lotteryImage)
    private ImageView lotteryImage;
    @InjectView(R.id.lotteryName)
    private TextView lotteryName;
    @Inject
    private LotteryHelper publicMethod;
    @InjectView(R.id.lotteryBatchCode)
    private TextView lotteryBatchCode;
    @Inject
    private ActivityTracker qmcActivityManager;
    @InjectView(R.id.fangAnAmount)
    private TextView fangAnAmount;
    @InjectView(R.id.fangAnEachAmount)
    private TextView fangAnEachAmount;
    @Inject
    private SharePopupWindow sharePopupWindow;
    @Inject
    PreferenceStore shellRW;
    @InjectView(R.id.fangAnShengYu)
    private TextView fangAnShengYu;
    @InjectView(R.id.fangAnFaQiRen)
    private TextView fangAnFaQiRen;
    @Inject
    private UserBean userBean;
    @Inject
    private PersonalInfoService userCenterService;
    @Inject
    private UserUtils userUtils;
    @InjectView(R.id.faQiRenRenGou)
    private TextView faQiRenRenGou;
    @InjectView(R.id.fangAnBaoDi)
    private TextView fangAnBaoDi;
    @InjectView(R.id.fangAnYingLi)
    private TextView fangAnYingLi;
    @InjectView(R.id.heMaiPersonNum)
    private TextView heMaiPersonNum;
    @InjectView(R.id.fangAnName)
    private TextView fangAnName;
    /**
     * Starts at 1 so the buy bar counts as open until a detail reply sets the real remaining
     * count.
     */
    double remainNum = 1;//剩余份数
    private float unitPrice = 1;//每份多少钱
    double minAmount = 1;
    /**
     * Filled only by fillDetail, so a submission before the detail has loaded sends an empty id.
     */
    private String hemaiId = "";
    private String lotNo = "";
    private String batchCode = "";
    /**
     * Created once in initViews and reused for every confirmation, so each showBetConfirmDialog
     * call only refreshes its text and callback.
     */
    ConfirmPayPwdDialog betPayDialog = null;
    int multiple = 1;
    /**
     * Free-secret threshold in yuan; the bet click overwrites this default with the stored
     * setting, which itself defaults to "50".
     */
    private long minBetAmount = 600;
    /**
     * Tag sent with the personal-info request; updatePersonalInfo drops replies carrying any other
     * tag, because the same service may answer other screens.
     */
    private String userInfoTag ="JoinDetailActivityUserInfo";

    /**
     * Receives the Messages posted by the service callbacks below, keyed by what: 0 detail, 1
     * error, 2 join reply, 4 account.
     */
    private Handler handler = new JoinDetailHandler(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The whole setup sits in one try block, so an exception partway leaves the later steps
        // (listener registration, tracking) undone and is only printed.
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.join_detail);
            initViews();
            // userNo must be read before loadIntentData, because that method passes it to
            // requestJoinDetail.
            userNo = shellRW.getString2("addInfo", "userno", "");
            loadIntentData();
            joinService.addListener(this);
            joinService.setErrorListener(this);
            loadingDialog = CommonUtil.showLoading(mContext);
            // onResume runs right after onCreate and also calls refreshBalance, so a fresh launch
            // while logged in requests the balance twice.
            if (userUtils.isLogin()) {
                refreshBalance();
            }
            userCenterService.addListener(this);
            qmcActivityManager.pushActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the data source by turnDirection. MoneyDetailActivity sends only an id and state
     * memo, so only the network request is made. JoinInfoActivity sends a full HeMaiInfoBean that
     * fills the screen first. With any other value no detail is requested.
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        lotNo = intent.getStringExtra("lotno");
        turnDirection = intent.getStringExtra("turnDirection");
        // stateMemo is set only on this path; elsewhere it stays null and never matches "流单" or
        // "出票失败" in updateCompleteState.
        if ("MoneyDetailActivity".equals(turnDirection)) {
            stateMemo = intent.getStringExtra("stateMemo");
            heMaiId = intent.getStringExtra("hemaiid");
            joinService.requestJoinDetail(heMaiId, userNo);
        } else if("JoinInfoActivity".equals(turnDirection)){
            loadHeMaiInfoFromIntent();
        }
        // Uses lotNo from the intent; fillDetail may later change lotNo without calling this
        // again.
        hideWinCodeLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the balance on every return to the screen, for example after recharging or
        // binding a password elsewhere.
        if (userUtils.isLogin()) {
            refreshBalance();
        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from both services so callbacks stop posting to this finished activity's
        // handler.
        userCenterService.removeListener(this);
        joinService.removeListener(this);
        qmcActivityManager.removeActivity(this);
    }

    /**
     * Fills the screen from the parcel while the detail request runs; fillDetail later overwrites
     * most of these views. Amounts come in cents, so a getTotalAmt of "1050" shows 10.5 and a
     * getMinAmt of "200" gives minAmount 2.0 and the text "1份*2.0元=2.0元".
     */
    private void loadHeMaiInfoFromIntent() {
        heMaiInfoBean = getIntent().getParcelableExtra("HeMaiInfoBean");
        heMaiId = heMaiInfoBean.getId();
        joinService.requestJoinDetail(heMaiInfoBean.getId(), userNo);
        lotNo = heMaiInfoBean.getLotNo();
        orderId.setText(heMaiInfoBean.getId());
        lotteryName.setText(lotteryManager.getLotteryName(heMaiInfoBean.getLotNo()));
        lotteryImage.setBackgroundResource(lotteryManager.getLotteryIconRes(heMaiInfoBean.getLotNo()));
        batchCode = heMaiInfoBean.getBatchCode();
        lotteryBatchCode.setText(batchCode);
        // Divides as double here, so fractional yuan are kept; fillDetail later uses integer
        // division for the same view.
        fangAnAmount.setText(Double.valueOf(heMaiInfoBean.getTotalAmt()) / 100 + "");
        fangAnFaQiRen.setText(heMaiInfoBean.getStarterName());
        // Shows the safeguard progress integer-divided by 100; fillDetail replaces this with
        // getSafeAmt divided by 100.
        fangAnBaoDi.setText(Integer.valueOf(heMaiInfoBean.getSafeProgress()) / 100 + "");
        minAmount = Double.valueOf(heMaiInfoBean.getMinAmt()) / 100;
        fangAnEachAmount.setText(minAmount + "");
        // One share is assumed until the user changes the count, so the total equals the per-share
        // price.
        totalMoney = minAmount * 1.0;
        heMaiMoney.setText("1份*" + minAmount + "元=" + totalMoney + "元");
        // Both progress values are parsed as int inside setProgress, so a non-numeric string
        // throws there.
        setProgress(heMaiInfoBean.getBuyProgress(),heMaiInfoBean.getSafeProgress());
        hideBatchCodeLayout();
    }

    /**
     * Lotteries of the Jc and Lq types have no issue number to show, so their batch-code row is
     * removed.
     */
    private void hideBatchCodeLayout() {
        if (LotteryTypeUtil.isJcLottery(lotNo)||LotteryTypeUtil.isLqLottery(lotNo)) {
            batchCodeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the ring colours, then the bought progress and the guaranteed (baoDi) progress as
     * separate values of the RoundProgressBar.
     */
    private void setProgress(String buyProgress,String safeProgress) {
        roundProgressBar.setCricleColor(getResources().getColor(com.briderel.R.color.join_info_round_progress_bar_bg));
        roundProgressBar.setCricleProgressColor(getResources().getColor(com.briderel.R.color.join_info_round_progress_bar_color));
        roundProgressBar.setText_textColor(getResources().getColor(com.briderel.R.color.join_info_fang_an_progress_text_color));
        roundProgressBar.setTextColor(getResources().getColor(com.briderel.R.color.join_info_baodi_text_color));
        // Integer.valueOf throws NumberFormatException on an empty or decimal string.
        int progress = Integer.valueOf(buyProgress);
        roundProgressBar.setProgress(progress);
        int baoDi = Integer.valueOf(safeProgress);
        roundProgressBar.setBaoDiProgress(baoDi);
    }

    /**
     * Runs before any data arrives; it configures the shared title bar and the pay dialog and
     * wires all click and text listeners.
     */
    private void initViews() {
        betPayDialog = new ConfirmPayPwdDialog(this);
        topCenterLayout.setVisibility(View.VISIBLE);
        containerAllKind.setVisibility(View.GONE);
        topCenterTitle.setVisibility(View.VISIBLE);
        imageTopTexture.setVisibility(View.GONE);
        topCenterTitle.setText("合买详情");
        topSelectBtn.setVisibility(View.GONE);
        bindClickListeners();
    }

    /**
     * Lottery codes "4001" and "4002" are the ones fillDetail sends to fillZcDetailList, and for
     * them the win-code row is hidden.
     */
    private void hideWinCodeLayout() {
        if ("4001".equals(lotNo) || "4002".equals(lotNo)) {
            winCodeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Main rendering of a loaded detail, called with what 0 data. Amounts are in cents and divided
     * by 100 for display. lotNo and batchCode are replaced by the reply's values before the batch
     * row is hidden and the per-lottery list is chosen. Because it can run again after a bet, each
     * step overwrites its view instead of appending.
     */
    void fillDetail(JoinDetatilBean joinDetatilBean) {
        // trim is called before the emptiness check, so a null getBuyAmtByStarter throws rather
        // than being skipped.
        String buyAmtByStarter = joinDetatilBean.getBuyAmtByStarter().trim();
        if (!TextUtils.isEmpty(buyAmtByStarter)) {
            float buyAmtByStarterJinE = Float.valueOf(buyAmtByStarter) / 100;
            faQiRenRenGou.setText(buyAmtByStarterJinE + "");
        }
        heMaiPersonNum.setText(joinDetatilBean.getParticipantCount());
        //盈利
        fangAnYingLi.setText(joinDetatilBean.getCommisionRatio() + "%");
        //方案名称
        fangAnName.setText(joinDetatilBean.getDescription());
        //剩余份数
        remainNum = Double.valueOf(joinDetatilBean.getRemainNum());
        fangAnShengYu.setText((int) remainNum + "");
        //是否是显示单据
        if (joinDetatilBean.isDisplay()) {
            // Shows the scheme's content when it may be displayed, otherwise the memo text, both
            // parsed as HTML.
            fangAnDetail.setText(Html.fromHtml(joinDetatilBean.getFendaRia()));
        } else {
            fangAnDetail.setText(Html.fromHtml(joinDetatilBean.getVisibilityMemo()));
        }
        //底部每份金额的问题
        minAmount = Double.valueOf(joinDetatilBean.getMinAmt()) / 100;
        // Only this check guards the price fields below; the minAmount line above parses getMinAmt
        // without one. With "200" and multiple 1 the bar reads "1份*2.0元=2.0元".
        if (!TextUtils.isEmpty(joinDetatilBean.getMinAmt())) {
            unitPrice = Float.valueOf(joinDetatilBean.getMinAmt()) / 100;
            totalMoney = unitPrice * multiple;
            heMaiMoney.setText(multiple + "份*" + unitPrice + "元=" + totalMoney + "元");
        }
        //对应合买内容
        hemaiId = joinDetatilBean.getId();
        orderId.setText(hemaiId);
        // Later steps in this method (hideBatchCodeLayout, the list dispatch) read the field, so
        // it must be assigned here first.
        lotNo = joinDetatilBean.getLotNo();
        lotteryName.setText(lotteryManager.getLotteryName(lotNo));
        lotteryImage.setBackgroundResource(lotteryManager.getLotteryIconRes(joinDetatilBean.getLotNo()));
        batchCode = joinDetatilBean.getBatchCode();
        lotteryBatchCode.setText(batchCode);
        if (!TextUtils.isEmpty(joinDetatilBean.getTotalAmt())) {
            // Integer division drops fractions: a total of "1050" cents shows as 10.
            int fangAnAmountJinE = Integer.valueOf(joinDetatilBean.getTotalAmt().trim()) / 100;
            fangAnAmount.setText(fangAnAmountJinE + "");
        }
        if (!TextUtils.isEmpty(joinDetatilBean.getMinAmt())) {
            float fangAnEachAmountJinE = Float.valueOf(joinDetatilBean.getMinAmt().trim()) / 100;
            fangAnEachAmount.setText("" + fangAnEachAmountJinE);
        }
        //是否显示单据已经完成
        updateCompleteState(joinDetatilBean);
        //显示中奖详情
        showWinCode(joinDetatilBean);
        fangAnFaQiRen.setText(joinDetatilBean.getStarterName());
        // This view is the xuanHaoDetailNums text, not a button.
        shareButton.setText("" + joinDetatilBean.getMultiple() + "倍"+"，"+joinDetatilBean.getZhushu()+"注");
        String safeAmt = joinDetatilBean.getSafeAmt().trim();
        if (!TextUtils.isEmpty(safeAmt)) {
            float safeAmtJinE = Float.valueOf(safeAmt) / 100;
            fangAnBaoDi.setText(safeAmtJinE + "");
        }
        setProgress(joinDetatilBean.getBuyProgress(),joinDetatilBean.getSafeProgress());
        // Runs again with the lotNo from the reply, which can differ from the intent's.
        hideBatchCodeLayout();
        // The first matching branch wins, so a code that is both a Jc lottery and "4001" or "4002"
        // goes to fillBetDetailList; a code matching none leaves the list untouched.
        if (LotteryTypeUtil.isJcLottery(lotNo)) {
            fillBetDetailList(joinDetatilBean);
        } else if ("4001".equals(lotNo) || "4002".equals(lotNo)){
            fillZcDetailList(joinDetatilBean);
        }else if (LotteryTypeUtil.isLqLottery(lotNo)) {
            fillLqDetailList(joinDetatilBean);
        }else if (LotteryTypeUtil.isOtherJcLottery(lotNo)) {
            fillOtherDetailList(joinDetatilBean);
        }
    }

    /**
     * Decides whether the buy bar stays open. It is shown only while shares remain and the scheme
     * is not 流单. Otherwise the programFull notice replaces it, with its text chosen below.
     */
    private void updateCompleteState(JoinDetatilBean joinDetatilBean) {
        // remainNum must already be updated by fillDetail before this call.
        if (remainNum != 0 && !"流单".equals(stateMemo)) {
            programFull.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            programFull.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
            // Any prize state other than "0" marks the scheme as ended; the stateMemo checks below
            // run afterwards and override this text.
            if (!"0".equals(joinDetatilBean.getPrizeState())) {
                programFull.setText("该方案已结束");
            }
            // When none of these texts applies (for example zero shares left, prize state "0", no
            // memo), the notice keeps whatever text it already had.
            if ("流单".equals(stateMemo)) {
                programFull.setText("该方案已经流单");
            } else if ("出票失败".equals(stateMemo)) {
                programFull.setText("出票失败");
            }
        }
    }

    /**
     * Leaves the previous win-code text in place when the reply has none.
     */
    private void showWinCode(JoinDetatilBean joinDetatilBean) {
        String wincode = joinDetatilBean.getWincode();
        // The server may send the literal string "null", so it is filtered like an empty value.
        if (!TextUtils.isEmpty(wincode) && !"null".equals(wincode)) {
            winCodeTextView.setText(wincode);
        }
    }

    /**
     * Routes every button to onClick in this activity, which switches on the view id.
     */
    private void bindClickListeners() {
        backFinishBtn.setOnClickListener(this);
        pickNumDetailLayout.setOnClickListener(this);
        joinWinLayout.setOnClickListener(this);
        btnFQRQuestionMark.setOnClickListener(this);
        btnFABDQuestionMark.setOnClickListener(this);
        btnYLTCQuestionMark.setOnClickListener(this);
        heMaiBetBtn.setOnClickListener(this);
        heMaiAmountMinusBtn.setOnClickListener(this);
        hemaiAmountAddBtn.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
        // Also watches typed share counts, so manual edits go through JoinDetailCountWatcher as
        // well as the plus and minus buttons.
        bindBetAmountWatcher();
    }

    private void bindBetAmountWatcher() {
        editTextNum.addTextChangedListener(new JoinDetailCountWatcher(this));
    }

    private void back() {
        this.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.backFinishBtn:
                back();
                break;
            // 分享
            case R.id.shareButton:
                sharePopupWindow.showSharePopup(parentLayout, this, null, null, null, null);
                sharePopupWindow.setLotteryHelper(publicMethod);
                break;
            case R.id.btnFQRQuestionMark:
                showQuestionPopup("什么是战绩", getResources().getString(com.briderel.R.string.join_zhanji_explain));
                break;
            case R.id.btnFABDQuestionMark:
                showQuestionPopup("什么是保底", getResources().getString(com.briderel.R.string.join_baodi_explain));
                break;
            case R.id.btnYLTCQuestionMark:
                showQuestionPopup("什么是盈利佣金", getResources().getString(com.briderel.R.string.Join_yingli_explain));
                break;
            case R.id.pickNumDetailLayout://方案详情·展开与收起
                // Toggles the scheme-detail section and flips the arrow icon to match its new
                // visibility.
                if (fangAnDetailLayout.getVisibility() == View.GONE) {
                    xuanHaoDetailImage.setBackgroundResource(com.briderel.R.drawable.comm_arrow_up1);
                    fangAnDetailLayout.setVisibility(View.VISIBLE);
                } else {
                    xuanHaoDetailImage.setBackgroundResource(com.briderel.R.drawable.comm_arrow_down1);
                    fangAnDetailLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.joinWinLayout:
                Intent intent = new Intent();
                intent.setClass(mContext, JoinWinExplainActivity.class);
                intent.putExtra("content", getResources().getString(com.briderel.R.string.join_hemai_zhongjiang_explain));
                intent.putExtra("title", "合买中奖怎么算");
                startActivity(intent);
                break;
            // 参与合买加减的问题
            case R.id.heMaiAmountMinusBtn:
                decreaseAmount();
                break;
            case R.id.hemaiAmountAddBtn:
                increaseAmount();
                break;
            // 参与合买的弹窗
            case R.id.heMaiBetBtn:
                // 获取免密金额
                if (shellRW.getString2("freeSecret", "currentFreeSetting", "50") != null) {
                    // Long.valueOf needs a whole-number string; the stored default "50" gives a
                    // threshold of 50 yuan.
                    minBetAmount = Long.valueOf(shellRW.getString2("freeSecret", "currentFreeSetting", "50"));
                }
                userNo = shellRW.getString2("addInfo", "userno", "");
                String hasPayPass = shellRW.getString2("addInfo", "hasPayPwd", "");
                // Not logged in: request code 1001 makes onActivityResult refresh the balance once
                // login succeeds.
                if (!userUtils.isLogin()) {
                    Intent intentLogin = new Intent(this, NewUserLoginByPhoneCodeActivity.class);
                    startActivityForResult(intentLogin, 1001);
                } else {
                    // Example with threshold 50: no pay password and 60 yuan shows the binding
                    // prompt; 4 yuan is below the threshold and submits with no password; 60 yuan
                    // with a pay password opens the confirmation dialog.
                    if ((!"1".equals(hasPayPass)) && (totalMoney >= minBetAmount)) {
                            showTipDialog("提示","为保证您账户的安全性，请先绑定支付密码。");
                    }else if(isAmountBelowMinimum()){
                        submitHeMai();
                    }  else {
                        showBetConfirmDialog();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Two-button prompt; JoinDetailConfirmCallback receives the user's choice.
     */
    private void showTipDialog(String tipTitle,String tipContext) {
        commonPopWindow.setTwoButtonMode(true);
        commonPopWindow.setOutsideTouchable(true);
        commonPopWindow.setTopAndPromptString(tipTitle,tipContext);
        commonPopWindow.show(parentLayout);
        // The callback is set after show, so it replaces whatever callback an earlier popup left
        // on the shared ConfirmPopup.
        commonPopWindow.setCallback(new JoinDetailConfirmCallback(this));
    }
    /**
     * Picks the next screen from the stored account: with a safety question only the pay password
     * is set in BindPayPwdActivity, tagged "betBindPayPassword"; without one BindPayInfoActivity
     * is opened.
     */
    final void goToBindPayPassword() {
        // Throws if the user bean or its account bean is null.
        if (!TextUtils.isEmpty(userUtils.getUserBean().getUserAccountBean().getSafeQuestion())) {
            Intent intentBind = new Intent(this, BindPayPwdActivity.class);
            intentBind.putExtra("initFlag", "betBindPayPassword");
            startActivity(intentBind);

        } else {
            startActivity(new Intent(mContext, BindPayInfoActivity.class));
        }
    }


    /**
     * Only successful results count. 1001 is the login started from the bet button. 1002 is
     * BetSuccessActivity started by showBetSuccess, after which the detail is fetched again so
     * remaining shares and progress are current.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // After login the user number has changed, so refreshBalance reads it again from
            // storage.
            if (requestCode == 1001) {
                refreshBalance();
            } else if (requestCode == 1002) {
                if ("MoneyDetailActivity".equals(turnDirection)) {
                    joinService.requestJoinDetail(heMaiId, userNo);
                } else if("JoinInfoActivity".equals(turnDirection)){
                    joinService.requestJoinDetail(heMaiInfoBean.getId(), userNo);
                }
            }
        }
    }

    /**
     * Re-reads userNo each time because login may have changed it; the reply comes back through
     * updatePersonalInfo with userInfoTag.
     */
    private void refreshBalance() {
        userNo = shellRW.getString2("addInfo", "userno", "");
        userCenterService.requestPersonalInfo(userNo, userInfoTag);
    }

    /**
     * Reads the balance cached in userBean by updateUserAccount and shows it with the amount and a
     * title like "<lottery name> <batch>期". An empty balance shows "--元". Any exception (for
     * example no account bean yet) is printed and the dialog may stay unshown.
     */
    private void showBetConfirmDialog() {
        try {
            String balance = userBean.getUserAccountBean().getBalance();
            betPayDialog.show();
            // The tip row is shown for all lotteries except the Jc and Lq types.
            if(!LotteryTypeUtil.isJcLottery(lotNo)&&!LotteryTypeUtil.isLqLottery(lotNo)){
                betPayDialog.updateTipState(View.VISIBLE);
            }else {
                betPayDialog.updateTipState(View.GONE);
            }
            // JoinDetailRechargeCallback takes the dialog's result; it is replaced on each
            // showing.
            betPayDialog.showAmount(totalMoney + "元", buildBetDialogTitle(), TextUtils.isEmpty(balance) ? "--元" : balance + "元", "");
            betPayDialog.setCallback(new JoinDetailRechargeCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back sets RESULT_OK before finishing so the caller can tell it should refresh.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                try {
                    setResult(RESULT_OK);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // Returns false for every key, the back key included, so no key event is reported as
        // consumed here.
        return false;
    }

    /**
     * batchCode comes from the parcel or the latest detail reply, so it is empty until one of them
     * has arrived.
     */
    private String buildBetDialogTitle() {
        return lotteryManager.getLotteryName(lotNo)+" "+batchCode+"期";
    }

    /**
     * True when totalMoney is strictly below minBetAmount; a total exactly at the threshold counts
     * as not below.
     */
    private boolean isAmountBelowMinimum() {
        boolean isjumpBind = totalMoney >= minBetAmount;
        return !isjumpBind;
    }

    @Override
    public void updatePersonalInfo(ReturnBean returnBean,String tag) {
        // Replies for other tags are ignored.
        if(userInfoTag.equals(tag)){
            try{
                // Service callbacks are posted to the handler so the views are updated on the main
                // thread; what 4 is the account reply (what 0 is the join detail).
                Message msg = handler.obtainMessage();
                msg.obj = returnBean;
                msg.what = 4;
                msg.sendToTarget();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * An empty field counts as the hint value, so clearing the text and tapping plus still gives a
     * number. Example: text "3", minAmount 2.0 becomes "4" and "4份*2.0元=8.0元". No upper limit
     * against remainNum is applied here.
     */
    private void increaseAmount() {
        int num;
        //防止用户清空值
        if (!TextUtils.isEmpty(editTextNum.getText().toString())) {
            // Integer.valueOf throws on non-numeric text, and the exception is not caught here.
            num = Integer.valueOf(editTextNum.getText().toString());
        } else {
            num = Integer.valueOf(editTextNum.getHint().toString());
        }
        // setText triggers the TextWatcher added in bindBetAmountWatcher before the total below is
        // recomputed.
        editTextNum.setText((num + 1) + "");
        totalMoney = Integer.valueOf(editTextNum.getText().toString()) * minAmount;
        heMaiMoney.setText(editTextNum.getText().toString() + "份*" + minAmount + "元=" + totalMoney + "元");
    }

    /**
     * Counts down with no lower bound in this method, so 1 becomes 0. With an empty field the text
     * is left unchanged and the total is priced from the hint instead.
     */
    private void decreaseAmount() {
        int num;
        if (!TextUtils.isEmpty(editTextNum.getText().toString())) {
            num = Integer.valueOf(editTextNum.getText().toString());
            // setText triggers the TextWatcher, as in increaseAmount.
            editTextNum.setText((num - 1) + "");
            totalMoney = Integer.valueOf(editTextNum.getText().toString()) * minAmount;
        } else {
            // The field stays empty here; the label below shows LotteryHelper.defaultIfEmpty of
            // the empty text.
            num = Integer.valueOf(editTextNum.getHint().toString());
            totalMoney = Integer.valueOf(editTextNum.getHint().toString()) * minAmount;
        }
        heMaiMoney.setText(LotteryHelper.defaultIfEmpty(editTextNum.getText().toString()) + "份*" + minAmount + "元=" + totalMoney + "元");
    }

    /**
     * Sends the join request only while loadingDialog is null and then creates a new one, so a
     * second tap cannot send a duplicate until the dialog is cleared. The VerifyPayPasswordTask
     * clears it before calling this method.
     */
    private void submitHeMai() {
        if (loadingDialog == null) {
            loadingDialog = CommonUtil.showLoading(mContext);
            // The amount goes out in cents, truncated: totalMoney 4.0 gives "400". The id is
            // hemaiId from the loaded detail, not heMaiId.
            joinService.requestCancel(userNo, hemaiId, "" + (int) (totalMoney * 100));
        }
    }

    /**
     * Reuses the shared ConfirmPopup; JoinDetailEmptyCallback replaces the callback so buttons
     * from an earlier tip prompt no longer trigger it.
     */
    private void showQuestionPopup(String title, String questionContent) {
        commonPopWindow.setTopAndPromptString(title, questionContent);
        commonPopWindow.show(parentLayout);
        commonPopWindow.setCallback(new JoinDetailEmptyCallback(this));
    }

    /**
     * Opens the success screen with the case id parsed from the join reply's result JSON.
     */
    void showBetSuccess(ReturnBean returnBean) {
        Intent intent = new Intent();
        intent.setClass(mContext, BetSuccessActivity.class);
        intent.putExtra("Lotno", lotNo);
        intent.putExtra("Batchcode", batchCode);
        intent.putExtra("turnDirection", "JoinActivity");
        intent.putExtra("heMaiOrderId", JsonUtils.getString("caseId", returnBean.getResult()));
        // FLAG_ACTIVITY_CLEAR_TOP finishes activities above BetSuccessActivity in the task if an
        // instance of it is already there.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 1002 makes onActivityResult reload this scheme when the success screen
        // returns RESULT_OK.
        startActivityForResult(intent, 1002);
    }

    /**
     * Required by HeMaiListener; this screen shows one scheme, so list replies are ignored.
     */
    @Override
    public void onHeMaiListLoaded(List<HeMaiInfoBean> content, ReturnBean returnBean) {
    }

    /**
     * May run off the main thread, so the bean goes to the handler as what 0.
     */
    @Override
    public void onJoinDetailLoaded(JoinDetatilBean content, String uuid) {
        try {
            if ("MoneyDetailActivity".equals(turnDirection)) {
                // On the MoneyDetailActivity path the shared service may return other schemes, so
                // only replies whose uuid matches heMaiId are used; the other path accepts every
                // reply.
                if (heMaiId.equals(uuid)) {
                    Message msg = handler.obtainMessage();
                    msg.obj = content;
                    msg.what = 0;
                    msg.sendToTarget();
                }
            } else {
                Message msg = handler.obtainMessage();
                msg.obj = content;
                msg.what = 0;
                msg.sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts what 1 with errorCode under the key "message" and returnCode under "code"; uuid and
     * errorInfo are not passed on.
     */
    @Override
    public void errorCallBack(String uuid, String returnCode, String errorCode, String errorInfo) {
        Message msg = handler.obtainMessage();
        Bundle b = new Bundle();
        b.putString("message", errorCode);
        b.putString("code", returnCode);
        msg.setData(b);
        msg.what = 1;
        msg.sendToTarget();
    }

    /**
     * Reply to the join request sent by submitHeMai, posted as what 2.
     */
    @Override
    public void onHeMaiOnly(ReturnBean returnBean) {
        Message msg = handler.obtainMessage();
        msg.obj = returnBean;
        msg.what = 2;
        msg.sendToTarget();
    }

    /**
     * Stores the fetched account in the saved user bean and caches the balance. The field userBean
     * is replaced by the stored bean, so showBetConfirmDialog reads the new balance. With no
     * stored user nothing is changed.
     */
    void updateUserAccount(ReturnBean returnBean) {
        userBean = userUtils.getUserBean();
        if (userBean != null) {
            // getResult is parsed as a UserAccountBean JSON object; the parsed object replaces the
            // old account bean as a whole.
            UserAccountBean userAccountBean = JsonUtils.parseObject(returnBean.getResult(), UserAccountBean.class);
            userBean.setUserAccountBean(userAccountBean);
            userUtils.saveUserBean(userBean);
            balanceText = userBean.getUserAccountBean().getBalance();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 竞彩足球玩法详情
     *
     * @param joinDetatilBean
     */
    private void fillBetDetailList(JoinDetatilBean joinDetatilBean) {
        // A list is shown only when the scheme may be displayed and has a non-null first entry;
        // otherwise the memo HTML is shown instead.
        List<JcOrderDetatilBean> betDetailList = joinDetatilBean.getBetDetailList();
        kaijiangNumText.setText("玩法信息：");
        if (joinDetatilBean.isDisplay() && betDetailList != null && betDetailList.size() != 0 && betDetailList.get(0) != null) {
            // fillDetail can run again after a bet; the header count check keeps the header from
            // being added twice.
            if (pickNumberDetailList.getHeaderViewsCount() == 0) {
                View view = LayoutInflater.from(this).inflate(R.layout.jc_older_detail_item_title, null);
                // Only lottery code "3011" shows the teamPlay column in the header.
                if ("3011".equals(lotNo)) {
                    TextView teamPlay = (TextView) view.findViewById(R.id.teamPlay);
                    teamPlay.setVisibility(View.VISIBLE);
                }
                pickNumberDetailList.addHeaderView(view);
            }
            // Labels the list with the play type of the first entry and the multiple, for example
            // "<play>  3倍".
            winCodeTextView.setText(betDetailList.get(0).getPlay() + "  " + joinDetatilBean.getMultiple() + "倍");
            JcOrderDetailAdapter jcOrderDetailAdapter = new JcOrderDetailAdapter(this, betDetailList, lotNo);
            pickNumberDetailList.setAdapter(jcOrderDetailAdapter);
            pickNumberDetailList.setVisibility(View.VISIBLE);
            fangAnDetail.setVisibility(View.GONE);
        } else {
            fangAnDetail.setVisibility(View.VISIBLE);
            fangAnDetail.setText(Html.fromHtml(joinDetatilBean.getVisibilityMemo()));
        }
    }

    /**
     * 足彩竞彩详情
     *
     * @param joinDetatilBean
     */
    private void fillZcDetailList(JoinDetatilBean joinDetatilBean) {
        // Same display rule as fillBetDetailList, with the ZcOrderDetailBean list and no win-code
        // label.
        List<ZcOrderDetailBean> betDetailList = joinDetatilBean.getZcBetDetailList();
        if (joinDetatilBean.isDisplay() && betDetailList != null && betDetailList.size() != 0 && betDetailList.get(0) != null) {
            if (pickNumberDetailList.getHeaderViewsCount() == 0) {
                View view = LayoutInflater.from(this).inflate(R.layout.zc_older_detail_item_title, null);
                pickNumberDetailList.addHeaderView(view);
            }
            lottery.order.ui.OrderDetailAdapter adapter = new lottery.order.ui.OrderDetailAdapter(this, betDetailList);
            pickNumberDetailList.setAdapter(adapter);
            pickNumberDetailList.setVisibility(View.VISIBLE);
            fangAnDetail.setVisibility(View.GONE);
        } else {
            fangAnDetail.setVisibility(View.VISIBLE);
            fangAnDetail.setText(Html.fromHtml(joinDetatilBean.getVisibilityMemo()));
        }
    }

    /**
     * 篮球竞彩详情
     * @param joinDetatilBean
     */
    private void fillLqDetailList(JoinDetatilBean joinDetatilBean) {
        // Mirrors fillBetDetailList with the Lq header layout and the app.lottery adapter.
        List<JcOrderDetatilBean> betDetailList = joinDetatilBean.getBetDetailList();
        kaijiangNumText.setText("玩法信息：");
        if (joinDetatilBean.isDisplay() && betDetailList != null && betDetailList.size() != 0 && betDetailList.get(0) != null) {
            if (pickNumberDetailList.getHeaderViewsCount() == 0) {
                View view = LayoutInflater.from(this).inflate(R.layout.lq_older_detail_item_title, null);
                pickNumberDetailList.addHeaderView(view);
            }
            winCodeTextView.setText(betDetailList.get(0).getPlay() + "  " + joinDetatilBean.getMultiple() + "倍");
            app.lottery.adapter.OrderDetailAdapter jcOrderDetailAdapter = new app.lottery.adapter.OrderDetailAdapter(this, betDetailList, lotNo);
            pickNumberDetailList.setAdapter(jcOrderDetailAdapter);
            pickNumberDetailList.setVisibility(View.VISIBLE);
            fangAnDetail.setVisibility(View.GONE);
        } else {
            fangAnDetail.setVisibility(View.VISIBLE);
            fangAnDetail.setText(Html.fromHtml(joinDetatilBean.getVisibilityMemo()));
        }
    }

    /**
     * 其他赛事玩法详情
     * @param joinDetatilBean
     */
    private void fillOtherDetailList(JoinDetatilBean joinDetatilBean) {
        // Reuses the Lq header layout but hides its teamPlay column, and uses the
        // betting.football.ticket adapter.
        List<JcOrderDetatilBean> betDetailList = joinDetatilBean.getBetDetailList();
        kaijiangNumText.setText("玩法信息：");
        if (joinDetatilBean.isDisplay() && betDetailList != null && betDetailList.size() != 0 && betDetailList.get(0) != null) {
            if (pickNumberDetailList.getHeaderViewsCount() == 0) {
                View view = LayoutInflater.from(this).inflate(R.layout.lq_older_detail_item_title, null);
                TextView teamPlay = (TextView) view.findViewById(R.id.teamPlay);
                teamPlay.setVisibility(View.GONE);
                pickNumberDetailList.addHeaderView(view);
            }
            winCodeTextView.setText(betDetailList.get(0).getPlay() + "  " + joinDetatilBean.getMultiple() + "倍");
            betting.football.ticket.JcOrderDetailAdapter adapter = new betting.football.ticket.JcOrderDetailAdapter(this, betDetailList, lotNo);
            pickNumberDetailList.setAdapter(adapter);
            pickNumberDetailList.setVisibility(View.VISIBLE);
            fangAnDetail.setVisibility(View.GONE);
        } else {
            fangAnDetail.setVisibility(View.VISIBLE);
            fangAnDetail.setText(Html.fromHtml(joinDetatilBean.getVisibilityMemo()));
        }
    }

    /**
     * Verifies the pay password over the network off the main thread, then submits the join on the
     * main thread if the server accepts it. Inner class, so it uses the activity's loadingDialog
     * and shellRW directly.
     */
    class VerifyPayPasswordTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // Both parameters go to verifyPayPassword in order; fewer than two strings throws
            // ArrayIndexOutOfBoundsException.
            return requestVerify(params);
        }

        @Override
        protected void onPostExecute(String result) {
            handleVerifyResult(result);
        }

        protected String requestVerify(String... params) {
            return httpCommonInterfance.verifyPayPassword(params[0], params[1]);
        }

        /**
         * Runs on the main thread after the request. The loading dialog is dismissed either way
         * and then set to null. That null is required: submitHeMai sends nothing while
         * loadingDialog is set.
         */
        protected void handleVerifyResult(String result) {
            ReturnBean returnBean = JsonUtils.parseObject(result, ReturnBean.class);
            // parseObject must return a bean here, since getErrorCode is called on it next.
            CommonUtil.dismissLoading(loadingDialog);
            loadingDialog = null;
            // "0000" marks success. The verified flag and the current time in milliseconds are
            // stored under addInfo before the join is sent; any other code only shows the server's
            // message.
            if ("0000".equals(returnBean.getErrorCode())) {
                shellRW.putBoolean("addInfo", "veryPayPassword", true);
                shellRW.putString("addInfo", "payPassWordTime", "" + System.currentTimeMillis());
                submitHeMai();
            } else {
                ToastUtil.showToast(mContext, returnBean.getMessage());
            }
        }


    }
}
