/*
 * Shows the order built from the selected codes for one lottery and lets the user add random
 * picks, set the multiple and the number of chase periods, and pay. The selection and the bet
 * request object are shared state held in numberBasket: restoreState and initIntentData read them
 * from it, and the screen edits those same objects. Every amount comes from the code-list total
 * times multiple, and for display times chaseCount; updateBetInfo writes these into betAndGift
 * before each request. Paying follows login, then a user-info request, then a balance check, then
 * order confirmation or recharge. Service replies come back through listener callbacks and are
 * forwarded to uiHandler as message codes.
 */
package com.briderel.activity.buy.high;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.buy.OrderConfirmActivity;
import com.briderel.activity.buy.zixuan.AddView;
import com.briderel.activity.buy.zixuan.FendaRiaBuilder;
import com.briderel.activity.buy.zixuan.SmartChaseController;
import com.briderel.activity.buy.zixuan.ZixuanBetHelper;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.gold.GoldOrderForCashActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.lottery.join.JoinActivity;
import com.briderel.activity.setting.PlayDescriptionActivity;
import com.briderel.adapter.OrderCodeAdapter;
import com.briderel.application.ActivityTracker;
import com.briderel.application.BetSlipState;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.QmcListView;
import com.briderel.component.TimeStopDialog;
import com.briderel.constants.AppConfig;
import com.briderel.constants.LotteryManager;
import com.briderel.controller.service.BetQueryService;
import com.briderel.controller.service.BetService;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.BaseBean;
import com.briderel.model.BetQueryBean;
import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.LotteryBetSitesBean;
import com.briderel.model.MySsqBean;
import com.briderel.model.PrizeInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.recharge.acitivity.BindPayInfoActivity;
import com.briderel.recharge.acitivity.BindPayPwdActivity;
import com.briderel.recharge.acitivity.RechargeActivity;
import com.briderel.recharge.component.ConfirmPayPwdDialog;
import com.briderel.recharge.component.PayPwdPopup;
import com.briderel.util.CommonUtil;
import com.briderel.util.EventTracker;
import com.briderel.util.JsonUtils;
import com.briderel.util.LogUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.LotteryTypeUtil;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.UiUtils;
import com.briderel.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import app.lottery.bet.DanTuoZhuMaBuilder;
import callback.BetListListener;
import callback.BettingUpdateListener;
import callback.ErrorCallback;
import callback.PersonalInfoListener;
import fendaria.DanTuoFendaRia;
import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.lottery.format.SchemeCodeEncoder;
import http.LotteryApi;
import storage.PreferenceStore;
import app.toast.BetSitesPopup;
import app.toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * 选号后的投注详情界面
 */

public class HighOrderDetail extends QmcBaseActivity implements View.OnClickListener, ResultCallback, BetSitesPopup.BetSitesListener, BettingUpdateListener, BetListListener, PersonalInfoListener, ErrorCallback {

	/**
	 * Message codes for uiHandler. Each callback sets one as Message.what: MSG_ERROR from
	 * errorCallBack, MSG_BET_SUCCESS from updateBettingData, MSG_ZHUI_BET from
	 * updateZhuiBettingData and MSG_BATCH_CODE from updateBatchCode.
	 */
	private static final int MSG_ERROR = 1;
    private static final int MSG_BET_SUCCESS = 2;
    private static final int MSG_ZHUI_BET = 3;
    private static final int MSG_BATCH_CODE = 4;

    /**
     * Countdown states that updateLotteryCountDown posts. Error is used when the service reports
     * -1, zero when it reports 0, and running for any other value.
     */
    protected static final int msgCountdownError = 6;
    protected static final int msgCountdownZero = 7;
    protected static final int msgCountdownRunning = 8;


    /**
     * resetState clears the code list only while this is true; multiple and chaseCount are reset
     * either way.
     */
    boolean keepCodes = true;
    /**
     * computeTotalCost and formatTotalAmount multiply the code-list total by both of these.
     * updateBetInfo writes them into betAndGift as lotmulti and batchnum, so change them before
     * any of those methods runs.
     */
    public int multiple = 1;
    public int chaseCount = 1;
    /**
     * Set to true when the clear-list confirmation is shown from the cleanList button.
     */
    boolean isClearing = false;
    private String touZhuType = "";
    /**
     * updatePersonalInfo and onListLoaded pass their reply beans to this handler, which wraps this
     * activity.
     */
    protected SuccessHandler lotteryCallback = new SuccessHandler(this);
    ConfirmPayPwdDialog payDialog = null;
    boolean isValreDex = false;
    private boolean isGoldBuy = false;
    private String yuanUnit = "元";
    /**
     * The starting value of 600 is replaced by loadFreeLimit with a preference value before each
     * bet attempt; isBelowFreeLimit compares computeTotalCost against it.
     */
    private long freeLimit = 600;
    private ProgressDialog progressDialog = null;
    private boolean isMachineSelection = false;
    String lotNo = "";
    private boolean isContinueBuy = false;
    /**
     * Request codes tag each service call so the shared callbacks can tell replies apart. For
     * example, updateBettingData acts only on betRequestCode, and errorCallBack re-enables
     * submitting only for userInfoRequestCode.
     */
    String ssqRequestCode = "mySsqHighOrderDetail";
    /**
     * When non-empty, checkDailyLimit shows this text instead of submitting.
     */
    String limitMessage = "";
    /**
     * prepareSubmit copies this into betAndGift only when it is called with hasPaid true.
     */
    String encPassword = "";
    private String userInfoRequestCode = "HighOrderDetailUserInfo";
    String betRequestCode = "HighBetInfoRequestCoed";
    private String betSitesRequestCode = "HighBetSitesInfoRequestCoed";
    boolean selectAllChanging = false;
    boolean prizeChanging = false;
    /**
     * Guards against duplicate requests. checkLoginAndBet and submitBet clear it before sending.
     * checkBetAndSubmit sets it back once the account reply is handled, and errorCallBack sets it
     * back when the user-info request fails.
     */
    boolean canSubmit = true;
    private String batchCodeTimeRequestCode = "batchcodeTimeRequestCode";
    private ProgressDialog batchProgressDialog = null;
    TimeStopDialog countDownDialog = null;

    /**
     * Set to true on save, and read back as true after recreation. The first countdown reply then
     * clears it through dismissPendingDialog and closes a countdown dialog left open.
     */
    private boolean isSavingState = false;
    /**
     * One listener is shared by the three prize checkboxes and the select-all checkbox.
     */
    CompoundButton.OnCheckedChangeListener checkChangeListener = new PrizeCheckBoxListener(this);
    /**
     * Created together with the activity, so its messages run on the main thread whatever thread a
     * service callback arrives on.
     */
    private Handler uiHandler = new BetMessageHandler(this);
    @InjectView(com.nibbana.classroom.R.id.zhuiJiaDivide)
    private LinearLayout zhuiJiaDivideLayout;//追加分割线
    @InjectView(com.nibbana.classroom.R.id.stopZhuihaoHelpLayout)
    private ImageView stopZhuihaoHelpImage;//停止追号帮助说明
    @InjectView(com.nibbana.classroom.R.id.stopZhuihaoCheckBox)
    private CheckBox stopZhuihaoCheckBox;//停止追号Checkbox
    @InjectView(com.nibbana.classroom.R.id.zhuijiaBetLayout)
    private RelativeLayout zhuijiaBetLayout;//追加投注整体布局
    @InjectView(com.nibbana.classroom.R.id.zhuijiaBetCheckBox)
    CheckBox zhuijiaBetCheckBox;//追加投注
    @InjectView(com.nibbana.classroom.R.id.betEdit)
    TextView betEdit;//投注倍数输入框
    @InjectView(com.nibbana.classroom.R.id.topSelectBtn)
    private TextView topSelectBtn;
    AddView addView;
    BetAndGiftPojo betAndGift;
    @InjectView(com.nibbana.classroom.R.id.parentLayout)
    RelativeLayout parentLayout;
    @InjectView(com.nibbana.classroom.R.id.noFendaRia)
    private ImageView noFendaRiaImage;//无选号图片
    private String phoneNum;
    private String sessionId;
    private String userNo;
    private String playMethod;
    @InjectView(com.nibbana.classroom.R.id.betAmount)
    private TextView betAmountText;
    @InjectView(com.nibbana.classroom.R.id.betZhuShu)
    private TextView betZhuShuText;
    @InjectView(com.nibbana.classroom.R.id.guiZeLayout)
    private LinearLayout guiZeLayout;
    @InjectView(com.nibbana.classroom.R.id.zhuiHaoEditLayout)
    private LinearLayout zhuiHaoEditLayout;//追号输入框
    @InjectView(com.nibbana.classroom.R.id.zhuiJiaBetLayout)
    private LinearLayout zhuiJiaBetLayout;
    @InjectView(com.nibbana.classroom.R.id.lexuanZhuihaoLayout)
    private RelativeLayout lexuanZhuihaoLayout;
    @InjectView(com.nibbana.classroom.R.id.selectAllCheckBox)
    CheckBox selectAllCheckBox;
    @InjectView(com.nibbana.classroom.R.id.firstPrizeCheckBox)
    CheckBox firstPrizeCheckBox;
    @InjectView(com.nibbana.classroom.R.id.secondPrizeCheckBox)
    CheckBox secondPrizeCheckBox;
    @InjectView(com.nibbana.classroom.R.id.thirdPrizeCheckBox)
    CheckBox thirdPrizeCheckBox;
    @InjectView(com.nibbana.classroom.R.id.thirdPrizeText)
    private TextView thirdPrizeText;
    @InjectView(com.nibbana.classroom.R.id.image_help_lexuan)
    private ImageView lexuanHelpImage;
    @InjectView(com.nibbana.classroom.R.id.batchCodeLayout)
    private RelativeLayout batchCodeLayout;//投注倒计时布局
    @InjectView(com.nibbana.classroom.R.id.leshanHelpImg)
    private ImageView leshanHelpImage;
    @InjectView(com.nibbana.classroom.R.id.batchCodeShow)
    private TextView batchCodeShow;

    /**
     * The last countdown value from updateLotteryCountDown: -1, 0 or a positive count.
     */
    int countDown;
    @InjectView(com.nibbana.classroom.R.id.couponMessage)
    private TextView couponMessage;
    @InjectView(com.nibbana.classroom.R.id.batchCodePrompt)
    private TextView batchCodePrompt;
    @InjectView(com.nibbana.classroom.R.id.batchCodeTishi)
    private TextView batchCodeTishi;
    @InjectView(com.nibbana.classroom.R.id.endBetTimeFormatText)
    private TextView endBetTimeFormatText;
    @InjectView(com.nibbana.classroom.R.id.endBetTimeFormatLayout)
    private RelativeLayout endBetTimeFormatLayout;//截至时间
    @InjectView(com.nibbana.classroom.R.id.lotteryBetSites)
    ImageView lotteryBetSitesImage;
    @InjectView(com.nibbana.classroom.R.id.couponDivideLine)
    private ImageView couponDivideLine;
    private String betState;
    ProgressDialog loadingDialog;
    BetSitesPopup ticketPopWindow;
    @Inject
    private ConfirmPopup bindPayPassWordPopWindow;
    @Inject
    private SmartChaseController smartChaseController;
    @Inject
    private ConfirmPopup commonPopWindow;
    @Inject
    private PayPwdPopup confirmPayPwdWindow;
    @Inject
    private ZixuanBetHelper currentSameBuy;
    /**
     * Filled from countdown replies. For countdown lottery types, updateBetInfo copies it into
     * betAndGift.
     */
    protected String batchCode;
    @InjectView(com.nibbana.classroom.R.id.topImageViewUp)
    private ImageView topImageViewUp;//顶部图片
    @Inject
    private LotteryApi httpCommonInterfance;
    @InjectView(com.nibbana.classroom.R.id.joinBtn)
    private TextView joinBtn;
    @InjectView(com.nibbana.classroom.R.id.topTitleText)
    private TextView topTitleText;
    @InjectView(com.nibbana.classroom.R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(com.nibbana.classroom.R.id.topCenterTitle)
    private TextView topCenterTitle;

    @Inject
    private LotteryManager lotteryManager;
    @Inject
    private BetService lotteryService;
    @InjectView(com.nibbana.classroom.R.id.orderListView)
    private QmcListView orderListView;
    @Inject
    Context mContext;
    @Inject
    private BetQueryService mySsqService;
    OrderCodeAdapter orderAdapter;
    @Inject
    private BetSlipState numberBasket;
    @InjectView(com.nibbana.classroom.R.id.continueSelectorNum)
    private LinearLayout continueSelectorNum;
    @InjectView(com.nibbana.classroom.R.id.jiXuanOne)
    private LinearLayout jiXuanOne;
    @Inject
    LotteryHelper publicMethod;
    @InjectView(com.nibbana.classroom.R.id.jiXuanFive)
    private LinearLayout jiXuanFive;
    @Inject
    private ActivityTracker qmcActivityManager;
    @Inject
    protected FeedbackHandler qmcErrorHandler;
    @InjectView(com.nibbana.classroom.R.id.cleanList)
    private LinearLayout cleanList;
    @Inject
    private FendaRiaBuilder	randomSelectBasket;
    @InjectView(com.nibbana.classroom.R.id.betBtn)
    TextView betBtn;
    @Inject
    PreferenceStore shellRW;
    @InjectView(com.nibbana.classroom.R.id.backFinishBtn)
    private Button backFinishBtn;
    @InjectView(com.nibbana.classroom.R.id.touZhuGuiZe)
    private TextView touZhuGuiZe;
    @Inject
    private UserBean userBean;
    @Inject
    private PersonalInfoService userCenterService;
    @Inject
    UserUtils userUtils;
    @InjectView(com.nibbana.classroom.R.id.zhuiQiBeiTouLayout)
    private LinearLayout zhuiQiBeiTouLayout;//金豆双色球是否显示追期
    @InjectView(com.nibbana.classroom.R.id.zhuiHaoEdit)
    EditText zhuiHaoEdit;
    @InjectView(com.nibbana.classroom.R.id.zhuijiaLayout)
    private LinearLayout zhuijiaLayout;//追期追加布局
    @InjectView(com.nibbana.classroom.R.id.stopZhuihaoLayout)
    private RelativeLayout stopZhuihaoLayout;
    @InjectView(com.nibbana.classroom.R.id.zhongJiangTingZhui)
    private LinearLayout zhongJiangTingZhuiLayout;//中奖停止追号

    /*保存数据*/
    private static final String DIGITAL_OR_HIGH_HIGH_ORDER_LOCK_SCREEN = "isDigitalOrHighHighOrderLockScreen";//交易界面
    /**
     * Bundle keys written by onSaveInstanceState and read by restoreState and
     * onRestoreInstanceState.
     */
    private static final String IS_SAVE_INSTANCE = "isSaveInstance";//统一保存标识
    private static final String INTENT_BET_AND_GIFT_KEY = "BetAndGift";//bet&gift key
    private static final String INTENT_BET_AND_GIFT_LIST_KEY = "codeList";//bet&gift codeInfos

    /**
     * The order matters here. restoreState puts the saved betAndGift and code list into
     * numberBasket before initIntentData reads them back from there, and the views that
     * initIntentData touches come from the layout set just before it. If any step throws, the
     * remaining steps are skipped and the exception is only printed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            restoreState(savedInstanceState);
            setContentView(com.velrevel.R.layout.recommend_buy_zq_bf_dialog);
            qmcActivityManager.pushActivity(this);
            initIntentData();
            initBetSites();
            showBatchLayoutIfNeeded();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存数据
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The cast to ArrayList of Parcelable requires getCodeInfos to return an ArrayList whose
        // items are Parcelable. restoreState reads the list back with getParcelableArrayList under
        // the same key.
        isSavingState = true;
        outState.putSerializable(DIGITAL_OR_HIGH_HIGH_ORDER_LOCK_SCREEN, true);
        outState.putBoolean(IS_SAVE_INSTANCE, true);
        outState.putSerializable(INTENT_BET_AND_GIFT_KEY, betAndGift);
        outState.putParcelableArrayList(INTENT_BET_AND_GIFT_LIST_KEY,
                (ArrayList<? extends Parcelable>) addView.getCodeInfos());
        super.onSaveInstanceState(outState);
    }

    /**
     * 显示计时器布局
     */
    private void showBatchLayoutIfNeeded() {
        // Shows the countdown bar for Kuai3, Lexuan, fast-draw and high-frequency types and for
        // lotNo 2009. It only sets the bar visible and never hides it.
        if (LotteryTypeUtil.isKuai3Type(lotNo) || LotteryTypeUtil.isLexuanType(lotNo) || LotteryTypeUtil.isFastDrawType(lotNo)|| LotteryTypeUtil.isHighFrequencyType(lotNo) || "2009".equals(lotNo)) {
            batchCodeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载数据
     *
     * @param savedInstanceState
     */
    private void restoreState(Bundle savedInstanceState) {
        // Acts only on a bundle that onSaveInstanceState wrote, which it detects by
        // IS_SAVE_INSTANCE being true. It puts the saved betAndGift and code list back into
        // numberBasket so that initIntentData, which runs later, picks them up as if they came
        // from the selection screen.
        try {
            LogUtils.logInvocation("onRestoreState", "==savedInstanceState=" + savedInstanceState);
            if (savedInstanceState != null && savedInstanceState.getBoolean(IS_SAVE_INSTANCE, false)) {
                betAndGift = (BetAndGiftPojo) savedInstanceState.getSerializable(INTENT_BET_AND_GIFT_KEY);
                List<AddView.CodeInfo> list = savedInstanceState.getParcelableArrayList(INTENT_BET_AND_GIFT_LIST_KEY);
                LogUtils.logInvocation("onRestoreState", "==list=" + list + "==list.size()=" + list.size());
                if (betAndGift != null) {
                    numberBasket.setBetAndGift(betAndGift);
                }
                // On a recreated instance addView is still null here, so a fresh AddView is
                // created and registered in numberBasket even when the saved list is empty.
                if (addView == null) {
                    addView = new AddView(this);
                }
                numberBasket.setAddView(addView);
                if (list != null && list.size() > 0) {
                    addView.setCodeInfos(list);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The saved flag was written as true, so isSavingState becomes true after recreation. A
     * missing key fails the Boolean unboxing and is caught.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        try {
            isSavingState = (Boolean) savedInstanceState.getSerializable(DIGITAL_OR_HIGH_HIGH_ORDER_LOCK_SCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the entry flags from the intent, optionally seeds the basket with machine picks, then
     * takes betAndGift and addView from numberBasket. lotNo is set from betAndGift only after
     * those steps, and initOrderList and initUserSsq both depend on it.
     */
    private void initIntentData() {
        //获取开关设置
        isValreDex = getIntent().getBooleanExtra("valreDex", false);
        isGoldBuy = getIntent().getBooleanExtra("isGoldBuy", false);//金豆双色球
        isMachineSelection = getIntent().getBooleanExtra("isMachineSelection", false);
        isContinueBuy = getIntent().getBooleanExtra("isContinueBuy", false);
        // The unit string depends on gold mode; formatTotalAmount appends it, and callers later
        // strip it with replace before parsing the amount.
        yuanUnit = lotteryManager.getCurrencyUnit(isValreDex);
        //机选
        if (isMachineSelection) {
            // Uses the intent's lotNo and batchCode because the fields are not set yet at this
            // point; randomSelectBasket.start is passed a count of 1.
            String lotNo = getIntent().getStringExtra("lotNo");
            String batchCode = getIntent().getStringExtra("batchCode");
            randomSelectBasket.start(mContext, lotNo, batchCode, 1);
        }
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            handleUrlParams(url);
        }
        // betAndGift and addView are the shared objects from numberBasket, not copies made here,
        // so edits on this screen change the basket state directly.
        betAndGift = numberBasket.getBetAndGift();//设置对象 用于存放传递的参数
        if (isValreDex || betAndGift.isLotteryMoneyBuy()) {
            guiZeLayout.setVisibility(View.GONE);
        }else{
            guiZeLayout.setVisibility(View.GONE);
        }
        addView = numberBasket.getAddView();//取出addView对象
        if (!TextUtils.isEmpty(url)) {
            // Amounts are stored as the total times 100. For example, a total of 6 at multiple 1
            // gives "600". This runs only when the screen was opened with a url.
            betAndGift.setAmount(addView.getTotalAmount() * multiple * 100L + "");
        }
        lotNo = betAndGift.getLotno();//lotNo
        initOrderList();

        initUserSsq();
    }

    /**
     * 通过url参数设置机选
     * @param url
     */
    private void handleUrlParams(String url) {
        // randomNum takes priority over fendaRia. A randomNum that is not a number throws inside
        // Integer.valueOf and is caught. isMachineSelection is set to true even when neither
        // parameter is present.
        try {
            isMachineSelection = true;//机选
            String lotNo = publicMethod.getUrlParam(url, "lotNo");
            String batchCode = publicMethod.getUrlParam(url, "batchCode");
            String fendaRia = publicMethod.getUrlParam(url, "fendaRia");
            String zhuShu = publicMethod.getUrlParam(url, "zhuShu");
            String randomNum = publicMethod.getUrlParam(url, "randomNum");
            //使用randomSelectBasket 添加数据 .
            if (!TextUtils.isEmpty(randomNum)) {
                randomSelectBasket.start(mContext, lotNo, batchCode, Integer.valueOf(randomNum));
            }else if (!TextUtils.isEmpty(fendaRia)) {
                currentSameBuy.addBetQuietly(lotNo, fendaRia, zhuShu, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化展示list
     */
    private void initOrderList() {
        // Play method, state and touZhuType are taken from the last code info, so the list needs
        // at least one entry. With an empty list get(-1) throws, and onCreate's catch ends setup
        // there.
        orderAdapter = new OrderCodeAdapter(mContext, addView.getCodeInfos(), isValreDex, lotteryManager);
        orderListView.setAdapter(orderAdapter);
        playMethod = addView.getCodeInfos().get(addView.getCodeInfos().size() - 1).getPlayMethod();
        betState = addView.getCodeInfos().get(addView.getCodeInfos().size() - 1).getState();
        touZhuType = addView.getCodeInfos().get(addView.getCodeInfos().size() - 1).getTouZhuType();
        initViews();
        // The bet service listener is also added in onResume and removed in releaseServices.
        lotteryService.addListener(this);

        updateCouponView(false);

        // Lotteries in isHighOrderLottery may also show a period and closing-time line; the others
        // only fetch a missing period code.
        if (isHighOrderLottery()) {
            fetchBatchCode();
        } else {
            fetchBatchIfNeeded();
        }
        showActivityPayLabel();
        updateBetSummary();
        mySsqService.addListener(this);
        mySsqService.setErrorListener(this);
        userCenterService.addListener(this);
        userCenterService.setErrorListener(this);
    }

    /**
     * The literal "null" is treated like an empty value. When the period and closing time are both
     * known, for example "88" and a time string, the countdown line shows "第88期"; otherwise a
     * request is sent and updateBatchCode handles the reply.
     */
    private void fetchBatchCode() {
        String batchCode = betAndGift.getBatchcode();
        String finishTime = betAndGift.getEndBetTimeFormat();
        if ("null".equals(batchCode) || TextUtils.isEmpty(batchCode) || TextUtils.isEmpty(finishTime)) {
            lotteryService.requestBatchCode(lotNo, publicMethod.getGoldPrefKey(isValreDex));
        } else {
            showBatchCountdown("第" + batchCode + "期", finishTime);
        }
    }

    /**
     * Lottery numbers that use fetchBatchCode and the MSG_BATCH_CODE path in updateBatchCode.
     */
    private boolean isHighOrderLottery() {
        return "1001".equals(lotNo) || "2001".equals(lotNo) || "1002".equals(lotNo) || "2002".equals(lotNo)||"2003".equals(lotNo)||"1003".equals(lotNo)||"2004".equals(lotNo);
    }

    /**
     * The span offsets 1 and length minus 1 bracket the text between the leading 第 and the
     * trailing 期, so only the period number is colored.
     */
    void showBatchCountdown(String boldText, String endTime) {
        endBetTimeFormatLayout.setVisibility(View.VISIBLE);
        endBetTimeFormatText.setText(endTime);
        publicMethod.setColorSpan(batchCodePrompt, boldText, 1, boldText.length() - 1, getResources().getColor(com.briderel.R.color.high_lottery_countdown_text_color));
    }

    /**
     * Does nothing to the chase views when there is no coupon message, apart from hiding the
     * coupon text and its line. hideJoinButton stops the join button from being shown, which
     * updateZhuiHaoLayout uses for Lexuan-only selections.
     */
    private void updateCouponView(boolean hideJoinButton) {
        if (!TextUtils.isEmpty(betAndGift.getCouponMessage())) {
            // Coupon type 1013 keeps the chase-count input and clears stop-on-win; any other
            // coupon type hides both the chase input and the join button.
            if ("1013".equals(betAndGift.getCouponType())) {
                zhuiHaoEditLayout.setVisibility(View.VISIBLE);
                if (isZhuiHaoAvailable() && !hideJoinButton) {
                    joinBtn.setVisibility(View.VISIBLE);
                }
                if ("2001".equals(lotNo)) {
                    zhuijiaLayout.setVisibility(View.VISIBLE);
                    zhongJiangTingZhuiLayout.setVisibility(View.GONE);
                    zhuiJiaDivideLayout.setVisibility(View.GONE);
                } else {
                    zhuijiaLayout.setVisibility(View.GONE);
                }
                stopZhuihaoCheckBox.setChecked(false);
            } else {
                zhuiHaoEditLayout.setVisibility(View.GONE);
                joinBtn.setVisibility(View.GONE);
            }
            // With a coupon message, the stop-on-win row and its divider are hidden whatever the
            // coupon type is.
            zhongJiangTingZhuiLayout.setVisibility(View.GONE);
            zhuiJiaDivideLayout.setVisibility(View.GONE);
            couponMessage.setVisibility(View.VISIBLE);
            couponDivideLine.setVisibility(View.VISIBLE);
            couponMessage.setText(betAndGift.getCouponMessage());
        } else {
            couponMessage.setVisibility(View.GONE);
            couponDivideLine.setVisibility(View.GONE);
        }
    }

    /**
     * Runs only in gold mode for lotNo 1001 when the order is not a gold purchase and the user is
     * logged in. The reply reaches errorCode_SUCCESS through onListLoaded and fills numberBasket's
     * play type and remaining count, which checkDailyLimit reads.
     */
    private void initUserSsq() {
        if (userUtils != null && isValreDex && userUtils.isLoggedIn() && "1001".equals(lotNo) && !isGoldBuy) {
            String userNo = shellRW.getString2("addInfo", "userno", "");
            mySsqService.loadBetQuery(userNo, ssqRequestCode);
        }
    }

    /**
     * Activity-money orders cannot chase or join, so both controls are hidden and the pay button
     * is relabelled.
     */
    private void showActivityPayLabel() {
        if (betAndGift.isLotteryMoneyBuy()) {
            zhuiHaoEditLayout.setVisibility(View.GONE);
            joinBtn.setVisibility(View.GONE);
            betBtn.setText("活动付款");
        }
    }

    /**
     * 获取当前期号
     */
    private void fetchBatchIfNeeded() {
        // Only asks for a period code when betAndGift has none. updateBatchCode writes the reply
        // straight into betAndGift for these lotteries.
        if (betAndGift.getBatchcode() == null || "null".equals(betAndGift.getBatchcode()) || TextUtils.isEmpty(betAndGift.getBatchcode())) {
            lotteryService.requestBatchCode(lotNo, publicMethod.getGoldPrefKey(isValreDex));
        }
    }

    /**
     * dantuo orders hide both random-pick buttons. In gold mode the multiple starts at 10, and
     * betEdit shows the same value so the field and the amounts agree.
     */
    private void initBuyButton() {
        if ("dantuo".equals(touZhuType)) {
            jiXuanOne.setVisibility(View.GONE);
            jiXuanFive.setVisibility(View.GONE);
            multiple = isValreDex ? 10 : 1;
            if (isValreDex) {
                betBtn.setText("金豆付款");
                betEdit.setText("10");
            }
        } else {
            if (isValreDex && !isGoldBuy && "1001".equals(lotNo)) {
                jiXuanOne.setVisibility(View.GONE);
                jiXuanFive.setVisibility(View.GONE);
                betBtn.setText("投注");
            } else {
                if (isValreDex) {
                    betEdit.setText("10");
                    betBtn.setText("金豆付款");
                    multiple = isValreDex ? 10 : 1;
                    // This is the only branch that writes lotmulti here; the others leave it to
                    // the next updateBetInfo call.
                    betAndGift.setLotmulti(multiple + "");
                } else {
                    jiXuanOne.setVisibility(View.VISIBLE);
                    jiXuanFive.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The summary line reads back what updateBetInfo stored: zhushu 3, lotmulti 2 and batchnum 5
     * display as "3注2倍5期". The amount text comes from formatTotalAmount.
     */
    final void updateBetSummary() {
        String betInfo = betAndGift.getZhushu() + "注" +
                betAndGift.getLotmulti() + "倍" + betAndGift.getBatchnum()
                + "期";
        betAmountText.setText(formatTotalAmount());
        betZhuShuText.setText(betInfo);
        try {
            if (LotteryTypeUtil.isLexuanType(lotNo)) {
                // This local value is the chase count, read from zhuiHaoEdit, or from its hint
                // when the field is empty. Non-numeric text throws and is caught, so the chase
                // options are left as they were.
                int multiple = TextUtils.isEmpty(zhuiHaoEdit.getText().toString()) ? Integer.valueOf(zhuiHaoEdit.getHint().toString()) :
                        Integer.valueOf(zhuiHaoEdit.getText().toString());
                updateZhuiHaoVisibility(multiple);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses any countdown dialog so it is not left attached to a destroyed window, then
     * detaches from the services and the activity tracker.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownDialog != null) {
            countDownDialog.dismiss();
        }
        releaseServices();
        qmcActivityManager.removeActivity(this);
    }

    /**
     * Removes this activity as listener and error listener from all three services. gotoBetSuccess
     * also calls it right after finish.
     */
    private void releaseServices() {
        lotteryService.removeListener(this);
        lotteryService.clearErrorListener();

        mySsqService.removeListener(this);
        mySsqService.clearErrorListener();

        userCenterService.removeListener(this);
        userCenterService.clearErrorListener();
    }

    /**
     * Sets up the title bar and click listeners and decides which chase and pay controls show for
     * the current lottery. bindBetEditClick runs before initBuyButton, so BetClickListener
     * receives the multiple string as it was before initBuyButton may set it to 10.
     */
    private void initViews() {
        //需要初始化的布局
        payDialog = new ConfirmPayPwdDialog(this);//支付密码框
        topImageViewUp.setVisibility(View.GONE);
        topSelectBtn.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setVisibility(View.VISIBLE);
        topTitleText.setVisibility(View.GONE);
        topCenterTitle.setText(lotteryManager.getLotteryNameWithFallback(lotNo, isValreDex) + "投注");

        if ("2001".equals(lotNo)) {
            zhuijiaLayout.setVisibility(View.VISIBLE);
        }

        if (isValreDex && "1001".equals(lotNo)) {
            if (isGoldBuy) {
                betAmountText.setVisibility(View.VISIBLE);
            } else {
                zhuiQiBeiTouLayout.setVisibility(View.GONE);
                betAmountText.setVisibility(View.GONE);
            }
        }
        continueSelectorNum.setOnClickListener(this);
        jiXuanOne.setOnClickListener(this);
        jiXuanFive.setOnClickListener(this);
        cleanList.setOnClickListener(this);
        betBtn.setOnClickListener(this);
        backFinishBtn.setOnClickListener(this);
        touZhuGuiZe.setOnClickListener(this);
        stopZhuihaoCheckBox.setOnClickListener(this);
        stopZhuihaoLayout.setOnClickListener(this);
        stopZhuihaoHelpImage.setOnClickListener(this);
        zhuijiaBetCheckBox.setOnClickListener(this);
        zhuijiaBetLayout.setOnClickListener(this);
        lexuanHelpImage.setOnClickListener(this);
        firstPrizeCheckBox.setOnCheckedChangeListener(checkChangeListener);
        secondPrizeCheckBox.setOnCheckedChangeListener(checkChangeListener);
        thirdPrizeCheckBox.setOnCheckedChangeListener(checkChangeListener);
        selectAllCheckBox.setOnCheckedChangeListener(checkChangeListener);

        bindTextWatcher();//监听追期个数
        bindBetEditClick();//设置投注倍数
        initJoinButton();//智能追号或合买
        initBuyButton();//设置购买按钮
        bindCheckBoxListeners();
        // The extra help icon appears only in cash mode for lotNo 2001, and only when the stored
        // lsmSwitch preference is 1.
        int lsmSwitch = shellRW.getInt2("addInfo", "lsmSwitch", 0);
        if (!isValreDex && "2001".equals(lotNo) && lsmSwitch == 1) {
            leshanHelpImage.setVisibility(View.VISIBLE);
            leshanHelpImage.setOnClickListener(this);
        } else {
            leshanHelpImage.setVisibility(View.GONE);
        }
    }

    /**
     * Gold mode prefixes statistics ids with "jbp", so "ssq_fk" becomes "jbpssq_fk". A lottery
     * missing from a stat map gives null, and this returns "".
     */
    String addGoldPrefix(String statIdKey) {
        if (!TextUtils.isEmpty(statIdKey)) {
            return (isValreDex ? "jbp" : "") + statIdKey;
        }
        return "";
    }

    /**
     * 绑定Checkbox
     */
    private void bindCheckBoxListeners() {
        // These checked-change listeners run in addition to the click listeners that initViews set
        // on the same checkboxes.
        stopZhuihaoCheckBox.setOnCheckedChangeListener(new OrderCheckedListener(this));
        zhuijiaBetCheckBox.setOnCheckedChangeListener(new AllCheckChangeListener(this));
    }

    /**
     * Chase-capable lotteries show a visible "智能追号" button. For join-capable ones the text and
     * click listener are set but the button stays hidden until a later layout step shows it.
     */
    private void initJoinButton() {
        if (isZhuiHaoAvailable()) {
            joinBtn.setVisibility(View.VISIBLE);
            joinBtn.setText("智能追号");
            joinBtn.setOnClickListener(this);
        } else if (isJoinAvailable()) {
            joinBtn.setVisibility(View.GONE);
            joinBtn.setText(com.briderel.R.string.digital_lottery_hemai);
            joinBtn.setOnClickListener(this);
        } else {
            joinBtn.setVisibility(View.GONE);
        }
    }


    /**
     * False for every activity-money order; otherwise true for the listed lottery numbers and all
     * Kuai3 types.
     */
    private boolean isZhuiHaoAvailable() {
        return !betAndGift.isLotteryMoneyBuy()
                && ("2006".equals(lotNo) || "2007".equals(lotNo) || "2802".equals(lotNo)
                || "2800".equals(lotNo) || "2801".equals(lotNo) || "2803".equals(lotNo) || "2804".equals(lotNo)
                || "2806".equals(lotNo) || "2805".equals(lotNo) || LotteryTypeUtil.isKuai3Type(lotNo) || "2009".equals(lotNo) || "1007".equals(lotNo) || "1013".equals(lotNo)
                || "1014".equals(lotNo)||"1804".equals(lotNo)||"1805".equals(lotNo)||"1806".equals(lotNo)|| "1807".equals(lotNo));
    }

    /**
     * lotNo 1001 and 2001 allow joining only in cash mode; the other listed numbers allow it in
     * either mode.
     */
    private boolean isJoinAvailable() {
        return (!isValreDex && ("1001".equals(lotNo) || "2001".equals(lotNo)))
                || "1002".equals(lotNo) || "2002".equals(lotNo)||"2003".equals(lotNo)||"2004".equals(lotNo)||"1003".equals(lotNo);
    }

    /**
     * After the adapter refreshes, betAndGift is recomputed from the current list. An emptied list
     * shows the placeholder image and drops the 2001 add-on pricing through resetSpecialAmount.
     */
    public void refreshOrderList() {
        orderAdapter.notifyDataSetChanged();
        updateBetInfo();
        if (orderAdapter.getCodeInfos().size() == 0) {
            noFendaRiaImage.setVisibility(View.VISIBLE);
            resetSpecialAmount();
        } else {
            noFendaRiaImage.setVisibility(View.GONE);
        }
        StatisticsHelper.trackEventIfValid(mContext, addGoldPrefix(shareStatMap.get(lotNo)));
    }

    /**
     * The argument is the chase count. The method acts only when there is no coupon message and
     * lotNo is not 2001. Lexuan types rebuild their own layout in both branches; other lotteries
     * show chase options only for two or more periods.
     */
    void updateZhuiHaoVisibility(int multiple) {
        try {
            if (TextUtils.isEmpty(betAndGift.getCouponMessage()) && !"2001".equals(lotNo)) {
                zhuiJiaBetLayout.setVisibility(View.GONE);
                if (multiple >= 2) {
                    if (LotteryTypeUtil.isLexuanType(lotNo)) {
                        updateZhuiHaoLayout();
                    } else {
                        zhuijiaLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (LotteryTypeUtil.isLexuanType(lotNo)) {
                        updateZhuiHaoLayout();
                    }
                    zhuijiaLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindTextWatcher() {
        // The watcher on the chase-count field is BatchNumTextWatcher, which is given this
        // activity.
        zhuiHaoEdit.addTextChangedListener(new BatchNumTextWatcher(this));
    }

    private void bindBetEditClick() {
        String multipleStr = multiple + "";
        // The multiple string is captured once here, at setup time.
        betEdit.setOnClickListener(new BetClickListener(this, multipleStr));
    }

    /**
     * The target screen is looked up by lotNo in classNameMap. isCleanNumber false is passed so
     * the target keeps its selection.
     */
    private void openLotteryDetail() {
        Intent intent = new Intent();
        intent.setClassName(mContext, lotteryManager.classNameMap.get(lotNo));
        intent.putExtra("isCleanNumber", false);
        startActivity(intent);
    }

    /**
     * Each branch that reports a statistic looks up an id by lotNo in its own map, through
     * addGoldPrefix.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.nibbana.classroom.R.id.backFinishBtn:
                CommonUtil.hideKeyboard(view);
                handleBackPress();
                //返回
                StatisticsHelper.trackEventIfValid(mContext, addGoldPrefix(backFinishStatMap.get(lotNo)));
                break;
            case com.nibbana.classroom.R.id.continueSelectorNum:
                // Machine-selection and continue-buy entries open the lottery's pick screen first;
                // in every case this screen then finishes.
                if (isMachineSelection || isContinueBuy) {
                    openLotteryDetail();
                }
                resetSpecialAmount();
                EventTracker.onEvent(this,"Continue_TCN");
                StatisticsHelper.trackEventIfValid(mContext, addGoldPrefix(continueStatMap.get(lotNo)));
                CommonUtil.hideKeyboard(continueSelectorNum);
                finish();
                break;
            case com.nibbana.classroom.R.id.jiXuanOne:
                // A request that would take the list past 300 entries is refused with a toast.
                // touZhuType picks the generator: dantuo, the two fixed "three" tags, twosamefu,
                // or plain random picks.
                if (exceedsLimit(1)) {
                    ToastUtil.showToast(this, getString(com.briderel.R.string.buy_add_view_zhu_alert));
                    break;
                } else {
                    if ("dantuo".equals(touZhuType)) {//胆拖机选
                        addPresetCodes(1);
                    } else if ("threesame_tong".equals(touZhuType) || "threelink".equals(touZhuType)) {//三同号通选和三连号通选
                        addThreeCodes(1);
                    } else if ("twosamefu".equals(touZhuType)) {
                        addTwoSameCodes(1);
                    } else {
                        addRandomCodes(1);
                    }
                }
                StatisticsHelper.trackEventIfValid(mContext, addGoldPrefix(jiXuanOneStatMap.get(lotNo)));
                break;
            case com.nibbana.classroom.R.id.jiXuanFive:
                if (exceedsLimit(5)) {
                    ToastUtil.showToast(this, getString(com.briderel.R.string.buy_add_view_zhu_alert));
                    break;
                } else {
                    if ("dantuo".equals(touZhuType)) {//胆拖机选
                        addPresetCodes(5);
                    } else if ("threesame_tong".equals(touZhuType) || "threelink".equals(touZhuType)) {//三同号通选和三连号通选
                        addThreeCodes(5);
                    } else if ("twosamefu".equals(touZhuType)) {
                        addTwoSameCodes(5);
                    } else {
                        addRandomCodes(5);
                    }
                }
                StatisticsHelper.trackEventIfValid(mContext, addGoldPrefix(jiXuanFiveStatMap.get(lotNo)));
                break;
            case com.nibbana.classroom.R.id.cleanList:
                // The confirmation only appears when there is something to clear; the statistics
                // events are sent either way.
                if (addView != null && addView.getCount() != 0) {
                    isClearing = true;
                    showExitConfirm(getResources().getString(com.briderel.R.string.toast_touzhu_title), getResources()
                            .getString(com.briderel.R.string.buy_alert_clean));
                }
                EventTracker.onEvent(this,"Clear_TL");
                StatisticsHelper.trackEventIfValid(mContext, addGoldPrefix(cleanListStatMap.get(lotNo)));
                break;
            case com.nibbana.classroom.R.id.stopZhuihaoLayout:
                //中奖停止追号
                toggleStopZhuihao();
                break;
            case com.nibbana.classroom.R.id.stopZhuihaoHelpLayout:
                //停止追号帮助
                showStopZhuihaoHelp();
                StatisticsHelper.trackEventIfValid(mContext, addGoldPrefix(zjtzbzStatMap.get(lotNo)));
                break;
            case com.nibbana.classroom.R.id.image_help_lexuan:
                //乐选停止追号帮助
                showLexuanHelp();
                StatisticsHelper.trackEventIfValid(mContext, addGoldPrefix(zjtzbzStatMap.get(lotNo)));
                break;
            case com.nibbana.classroom.R.id.zhuijiaBetLayout:
                //追加投注
                toggleZhuijia();
                break;
            case com.nibbana.classroom.R.id.leshanHelpImg:
                Intent webIntent = new Intent(mContext, ActionDetailActivity.class);
                webIntent.putExtra("linkUrl", AppConfig.jiaRuleUrl);
                mContext.startActivity(webIntent);
                break;
            case com.nibbana.classroom.R.id.joinBtn:
                //智能追号或合买
                if (isZhuiHaoAvailable()) {
                    if (numberBasket.getAddView().getCount() == 0) {
                        ToastUtil.showToast(this, "至少选择一注！");
                        return;
                    }
                    smartChaseController.setValreDex(isValreDex);
                    smartChaseController.startChase(lotNo, addView.getCodeInfos(), mContext, parentLayout, isContinueBuy);
                    EventTracker.onEvent(this,"Zn_zhuihao");
                } else if (isJoinAvailable()) {
                    //合买
                    openJoinActivity();
                }
                StatisticsHelper.trackEventIfValid(mContext, addGoldPrefix(fqhmStatMap.get(lotNo)));
                break;
            case com.nibbana.classroom.R.id.betBtn:
                CommonUtil.hideKeyboard(view);
                // The cap is the per-period amount times chaseCount. For example, a total of 10 at
                // multiple 100 over 300 periods is 300000, which is above the cash cap of 200000
                // and is refused. The gold cap is 2000000.
                if (numberBasket.getAddView().getCount() == 0) {
                    ToastUtil.showToastMessage(this, "至少选择一注！");
                } else {
                    long betAmount = addView.getTotalAmount() * multiple;
                    if (chaseCount * betAmount > (isValreDex ? 2000000 : 200000)) {
                        ToastUtil.showToastMessageRes(this, isValreDex ? com.briderel.R.string.gold_max_amount : com.briderel.R.string.join_max_amount);
                    } else {
                        // The coupon check receives the displayed total with its unit removed.
                        // Only when it passes does the login and balance path start.
                        if (publicMethod.checkCouponMaxLimit(mContext, betAndGift, formatTotalAmount().replace(yuanUnit, ""), betAndGift.getBatchnum())) {
                            checkLoginAndBet();
                            StatisticsHelper.trackEventIfValid(mContext, addGoldPrefix(betStatMap.get(lotNo)));
                        }
                    }
                }
                break;
            case com.nibbana.classroom.R.id.touZhuGuiZe:
                //投注规则
                Intent intent = new Intent(this, PlayDescriptionActivity.class);
                intent.putExtra("fileName", "lottery_phone_bet_service_protocol.html");
                intent.putExtra("isfullfile", false);
                intent.putExtra("title", "代购服务协议");
                startActivity(intent);
                break;
        }
    }

    /**
     * 校验 和提交
     */
    private void checkBetAndSubmit() {
        // Runs once a fresh account reply is stored. Activity-money orders skip the balance check.
        // Otherwise checkArgumentEnough compares the balance with the total, using the gold
        // balance in gold mode, and either opens confirmation or recharge. canSubmit is released
        // afterwards so the pay button works again.
        try {
            updateBetInfo();
            String totalAmountStr = formatTotalAmount().replace(yuanUnit, "");
            String accountBalance = isValreDex ? userBean.getUserAccountBean().getGoldBalance() : userBean.getUserAccountBean().getBalance();
            if (betAndGift.isLotteryMoneyBuy()) {
                openOrderConfirm();//参与活动
            } else if (publicMethod.checkArgumentEnough(betAndGift, accountBalance, totalAmountStr)) {
                openOrderConfirm();//确认订单页面.
            } else {
                startRecharge();
            }
            canSubmit = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * betAndGift is stored back in numberBasket so the confirmation screen works on the same
     * object. Request code 1000 makes onActivityResult clear and close this screen after an OK
     * result.
     */
    private void openOrderConfirm() {
        try {
            numberBasket.setBetAndGift(betAndGift);
            Intent intent = new Intent();
            intent.setClass(this, OrderConfirmActivity.class);
            intent.putExtra("isTurnZhuiHao", isZhuiHaoMultiple());//追号
            intent.putExtra("turnDirection", "puTongBet");
            intent.putExtra("valreDex", isValreDex);
            intent.putExtra("isMachineSelection", isMachineSelection);//机选
            intent.putExtra("isContinueBuy", isContinueBuy);
            startActivityForResult(intent, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call to startWithView adds one random code to addView. The adapter is then pointed at
     * the list held by randomSelectBasket's AddView before the totals are recomputed.
     */
    private void addRandomCodes(int betCount) {
        noFendaRiaImage.setVisibility(View.GONE);
        for (int i = 0; i < betCount; i++) {
            randomSelectBasket.startWithView(mContext, addView, lotNo, touZhuType, playMethod, betState);
        }

        orderAdapter.setCodeInfos(randomSelectBasket.getAddView().getCodeInfos());
        orderAdapter.notifyDataSetChanged();
        updateBetInfo();
    }

    /**
     * 判断选号数量是否超过300个
     */
    private boolean exceedsLimit(int betCount) {
        try {
            List<AddView.CodeInfo> codeInfos = addView.getCodeInfos();
            if (codeInfos != null && codeInfos.size() + betCount > 300) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }

    /**
     * Chase counts above 1 are refused. The stored amount is in hundredths, so "1000" checks as 10
     * and passes, while "600" checks as 6 and is below the minimum of 8.
     */
    private void openJoinActivity() {
        try {
            if (chaseCount > 1) {
                ToastUtil.showToast(this, "发起合买时不能追号");
                return;
            }
            long totalAmount = Long.valueOf(betAndGift.getAmount()) / 100;
            if (totalAmount < 8) {
                ToastUtil.showToastMessageRes(this, com.briderel.R.string.join_min_amount);
            } else if (totalAmount > 200000) {
                ToastUtil.showToastMessageRes(this, com.briderel.R.string.join_max_amount);
            } else {
                betAndGift.setUserno(userNo);
                // Parsing and printing the amount again normalizes the string, so "0800" becomes
                // "800".
                betAndGift.setAmount(Long.valueOf(betAndGift.getAmount()) + "");

                Intent joinIntent = new Intent(this, JoinActivity.class);
                joinIntent.putExtra("isMachineSelection", isMachineSelection);
                startActivityForResult(joinIntent, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request 1000 is shared by confirmation, join, recharge and gold-for-cash; an OK result from
     * any of them clears the order and closes this screen. Request 1001 is login: it reloads the
     * user number, then fetches account info and the daily allowance.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                resetAfterSuccess();
                finish();
            } else if (requestCode == 1001) {
                userNo = shellRW.getString2("addInfo", "userno", "");
                queryUserInfo(userNo);
                initUserSsq();
            }
        }
    }

    /**
     * 胆拖机选
     *
     * @param betCount
     */
    private void addPresetCodes(int betCount) {
        // The pool "1" to "6" is indexed 0 to 5. Kuai3 three-different and two-different pick 3 or
        // 2 numbers, the listed numbers pick the count DanTuoZhuMaBuilder gives for the state, and
        // 2009 draws from the 13 card faces with indexes 0 to 12.
        String[] codes;
        codes = new String[]{"1", "2", "3", "4", "5", "6"};
        for (int i = 0; i < betCount; i++) {
            if ("DT_3BT".equals(betState) && LotteryTypeUtil.isKuai3Type(lotNo)) { //三不同
                addCodeInfo(numberBasket.getAddView(), 3, codes, 0, 5);
            } else if ("DT_2BT".equals(betState) && LotteryTypeUtil.isKuai3Type(lotNo)) { //二不同
                addCodeInfo(numberBasket.getAddView(), 2, codes, 0, 5);
            } else if ("2007".equals(lotNo) || "2006".equals(lotNo) || "2800".equals(lotNo) || "2801".equals(lotNo)
                    || "2802".equals(lotNo)|| "2803".equals(lotNo)|| "2804".equals(lotNo)|| "2806".equals(lotNo)|| "2805".equals(lotNo)) {
                addCodeInfo(numberBasket.getAddView(), DanTuoZhuMaBuilder.getSelectCount(betState), codes, 0, 5);
            } else if ("2009".equals(lotNo)) {
                String[] pokerCodes = {"A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K"};
                addCodeInfo(numberBasket.getAddView(), SchemeCodeEncoder.mapPlayType(betState), pokerCodes, 0, 12);
            } else if ("1001".equals(lotNo)) { //双色球
            }
        }

        orderAdapter.setCodeInfos(addView.getCodeInfos());
        orderAdapter.notifyDataSetChanged();
        updateBetInfo();
    }

    /**
     * Sorts every entry's state into three groups: Lexuan 2 or 3, Lexuan 4 or 5, and everything
     * else. A list with a single group gets that group's chase layout; any mix hides the join,
     * chase and count controls.
     */
    private void updateZhuiHaoLayout() {
        try {
            boolean isOnlyLexuan2 = false;
            boolean isOnlyLexuan4 = false;
            boolean isOtherLexuan = false;

            for (int i = 0; i < addView.getCodeInfos().size(); i++) {
                String betState = addView.getCodeInfos().get(i).getState();
                if ("PT_LX2".equals(betState) || "PT_LX3".equals(betState)) {
                    isOnlyLexuan2 =true;
                } else if ("PT_LX4".equals(betState) || "PT_LX5".equals(betState)) {
                    isOnlyLexuan4 = true;
                } else {
                    isOtherLexuan = true;
                }
            }

            if (isOnlyLexuan2 && !isOnlyLexuan4 && !isOtherLexuan) {//只有乐选3或乐选2
                showSingleTypeLayout();
            } else if (!isOnlyLexuan2 && isOnlyLexuan4 && !isOtherLexuan) {//只有乐选4或乐选5
                showDoubleTypeLayout();
            } else if (!isOnlyLexuan2 && !isOnlyLexuan4 && isOtherLexuan) {//只有其他玩法
                showMixedLayout();
            } else if ((isOnlyLexuan2 && isOnlyLexuan4) || (isOnlyLexuan2 && isOtherLexuan) || (isOnlyLexuan4 && isOtherLexuan)) {
                joinBtn.setVisibility(View.GONE);
                zhuijiaLayout.setVisibility(View.GONE);
                zhuiHaoEditLayout.setVisibility(View.GONE);
            }

            // An empty list sets no group flag and falls through to updateCouponView(false).
            if (!((isOnlyLexuan2 && isOnlyLexuan4) || (isOnlyLexuan2 && isOtherLexuan) || (isOnlyLexuan4 && isOtherLexuan))) {
                if (isOnlyLexuan2 || isOnlyLexuan4) {
                    updateCouponView(true);
                } else {
                    updateCouponView(false);
                }
            }

            showActivityPayLabel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //乐选2和乐选3
    private void showSingleTypeLayout() {
        // Lexuan 2 or 3 offers three prize-level checkboxes, the third shown here, with
        // prize-level tracking in place of plain stop-on-win.
        joinBtn.setVisibility(View.GONE);
        zhuijiaLayout.setVisibility(View.VISIBLE);
        lexuanZhuihaoLayout.setVisibility(View.VISIBLE);//停止追号布局
        stopZhuihaoLayout.setVisibility(View.GONE);//隐藏停止追号布局
        thirdPrizeCheckBox.setVisibility(View.VISIBLE);
        thirdPrizeText.setVisibility(View.VISIBLE);
        zhuiHaoEditLayout.setVisibility(View.VISIBLE);
    }

    //乐选4乐选5
    private void showDoubleTypeLayout() {
        // Lexuan 4 or 5 offers the same tracking row but hides the third prize level.
        joinBtn.setVisibility(View.GONE);
        zhuijiaLayout.setVisibility(View.VISIBLE);
        lexuanZhuihaoLayout.setVisibility(View.VISIBLE);
        stopZhuihaoLayout.setVisibility(View.GONE);
        thirdPrizeCheckBox.setVisibility(View.GONE);
        thirdPrizeText.setVisibility(View.GONE);
        zhuiHaoEditLayout.setVisibility(View.VISIBLE);
    }

    //其他玩法
    private void showMixedLayout() {
        // For other play types, joining and the plain stop-on-win row come back, and the
        // prize-level row is hidden.
        joinBtn.setVisibility(View.VISIBLE);
        zhuijiaLayout.setVisibility(View.VISIBLE);
        lexuanZhuihaoLayout.setVisibility(View.GONE);
        stopZhuihaoLayout.setVisibility(View.VISIBLE);
        zhuiHaoEditLayout.setVisibility(View.VISIBLE);
    }


    /**
     * 随机选号
     *
     * @param codeInfos  codeList
     * @param numType    数量
     * @param codes      号码
     * @param start      开始
     * @param randomStop 结束
     */
    private void addCodeInfo(AddView codeInfos, int numType, String[] codes, int start, int randomStop) {
        // A play method containing 胆拖 loses its last two characters, so "X胆拖" becomes "X". The
        // field itself is overwritten, so later calls find it already shortened and leave it as it
        // is.
        AddView.CodeInfo codeInfo = codeInfos.newCodeInfo(2, 1);
        if (playMethod.contains("胆拖")) {
            playMethod = playMethod.substring(0, playMethod.length() - 2);
        }
        codeInfo.setLotoNo(lotNo);
        codeInfo.setPlayMethod(playMethod);
        codeInfo.setTouZhuType(touZhuType);
        // Sorted, space-separated picks from pickNumberString. The bet code is then built in the
        // format of the lottery family.
        String redCode = pickNumberString(codes, numType, start, randomStop);//排序号码
        if (LotteryTypeUtil.isKuai3Type(lotNo)) {
            codeInfo.setTouZhuCode(DanTuoFendaRia.formatTouZhuCode(redCode, betState, lotNo));
        } else if ("2007".equals(lotNo) || "2006".equals(lotNo) || "2800".equals(lotNo) || "2801".equals(lotNo)
                || "2802".equals(lotNo)|| "2803".equals(lotNo)|| "2804".equals(lotNo)|| "2806".equals(lotNo)|| "2805".equals(lotNo)) {
            codeInfo.setTouZhuCode(DanTuoZhuMaBuilder.buildTouZhuCode(redCode, betState, lotNo));
        } else if ("2009".equals(lotNo)) {
            String code = SchemeCodeEncoder.buildRangeCode(redCode, betState, SchemeCodeEncoder.mapPlayType(betState));
            codeInfo.setTouZhuCode(code);
        } else if ("1001".equals(lotNo)) { //双色球
        }
        // Dantuo picks take their bet count from betItems[0]; addFixedTagCode uses [1] and
        // addFixedCode uses [2].
        int zhuShu = numberBasket.getBetItems()[0].zhuShu;
        codeInfo.addAreaCode(redCode, zhuShu);
        codeInfos.addCodeInfo(codeInfo);
    }

    /**
     * 计算总金额(奖期有倍数，以及追号的期数)
     *
     * @return 计算追投总金额
     */
    private long computeTotalCost() {
        // Example: for 2001 with the add-on checked, a total of 10 at multiple 2 over 3 periods
        // gives 10 / 2 * 3 * 2 * 3 = 90; without the add-on the result is 10 * 2 * 3 = 60. Integer
        // division happens before the multiplication by 3.
        long totalAmount = 0;
        try {
            if ("2001".equals(lotNo) && zhuijiaBetCheckBox.isChecked()) {
                long multipleAmount = addView.getTotalAmount() / 2 * 3 * multiple;
                totalAmount = chaseCount * multipleAmount;
            } else {
                long multipleAmount = addView.getTotalAmount() * multiple;
                totalAmount = chaseCount * multipleAmount;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalAmount;
    }

    /**
     * Uses the same formula as computeTotalCost with the unit appended, for example "90" plus
     * yuanUnit. Callers strip the unit with replace before parsing.
     */
    private String formatTotalAmount() {
        String totalAmount = "";
        try {
            if ("2001".equals(lotNo) && zhuijiaBetCheckBox.isChecked()) {
                totalAmount = addView.getTotalAmount() / 2 * 3 * multiple * chaseCount + yuanUnit;
            } else {
                totalAmount = addView.getTotalAmount() * multiple * chaseCount + yuanUnit;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalAmount;
    }

    /**
     * For example, the lottery name, a space, and "88期". This is empty only when betAndGift is
     * null.
     */
    private String buildBatchTitle() {
        return betAndGift == null ? "" : lotteryManager.getLotteryNameWithFallback(lotNo, isValreDex) + " " + betAndGift.getBatchcode() + "期";
    }

    /**
     * The pay button is hidden while the dialog shows; the back key in onKeyDown makes it visible
     * again. An empty balance is shown as "0.00" plus the unit.
     */
    private void showPayDialog() {
        try {
            String noticeTitle;
            String accountBalance;
            if (isValreDex) {
                noticeTitle = "金豆余额：";
                accountBalance = userBean.getUserAccountBean().getGoldBalance();
            } else {
                noticeTitle = "账户余额：";
                accountBalance = userBean.getUserAccountBean().getBalance();
            }
            payDialog.onAmountTyped(noticeTitle);
            payDialog.show();
            betBtn.setVisibility(View.INVISIBLE);
            payDialog.showAmount(formatTotalAmount(), buildBatchTitle(), TextUtils.isEmpty(accountBalance) ? "0.00" + yuanUnit : accountBalance + yuanUnit, "");
            payDialog.setCallback(new RechargeCallbackForOrder(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The defaults "5000" for gold and "50" for cash are used as the fallback values of
     * getString2. A stored value that is not numeric throws and leaves freeLimit unchanged.
     */
    private void loadFreeLimit() {
        try {
            if (isValreDex) {
                if (shellRW.getString2("freeSecret", "currentGoldFreeSetting", "5000") != null) {
                    freeLimit = Long.valueOf(shellRW.getString2("freeSecret", "currentGoldFreeSetting", "5000"));
                }
            } else {
                if (shellRW.getString2("freeSecret", "currentFreeSetting", "50") != null) {
                    freeLimit = Long.valueOf(shellRW.getString2("freeSecret", "currentFreeSetting", "50"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Session, phone and user number are re-read here because updateBetInfo copies them into
     * betAndGift. A user who is not logged in goes to login with request 1001, and
     * onActivityResult then refreshes account data.
     */
    private void checkLoginAndBet() {
        try {
            loadFreeLimit();
            sessionId = shellRW.getString2("addInfo", "sessionid", "");
            phoneNum = shellRW.getString2("addInfo", "phonenum", "");
            userNo = shellRW.getString2("addInfo", "userno", "");
            shellRW.getString2("addInfo", "hasPayPwd", "");
            if (!userUtils.isLoggedIn()) {
                startActivityForResult(new Intent(this, NewUserLoginByPhoneCodeActivity.class), 1001);
            } else {
                if (isValreDex && !isGoldBuy && "1001".equals(lotNo)) {
                    checkDailyLimit();
                } else {
                    // canSubmit stops a second tap from sending another user-info request before
                    // the first reply arrives.
                    if (canSubmit) {
                        canSubmit = false;
                        queryUserInfo(userNo);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the code count with the remaining allowance. With remaining "2" and 3 codes, the
     * toast says only 2 are allowed. An empty allowance is read as -1, so any count exceeds it and
     * the slow-network message is shown. A remaining value of "0" shows the used-up message.
     */
    private void checkDailyLimit() {
        String chaseType = TextUtils.isEmpty(numberBasket.getChaseType()) ? "-1" : numberBasket.getChaseType();
        if (TextUtils.isEmpty(userUtils.getUser().getUserAccountBean().getMobileId())) {
            ToastUtil.showToastMessage(this, "绑定手机号，方可领取一年金豆双色球！");
        } else if (!TextUtils.isEmpty(limitMessage)) {
            ToastUtil.showToastMessage(this, limitMessage);
        } else if (numberBasket.getAddView().getCount() > Integer.valueOf(chaseType)) {
            if ("0".equals(numberBasket.getChaseType())) {
                ToastUtil.showToastMessage(this, "今日注数已用完");
            } else if (TextUtils.isEmpty(numberBasket.getChaseType())) {
                ToastUtil.showToastMessage(this, "当前网络较慢，请重试");
            } else {
                ToastUtil.showToastMessage(this, "赠送双色球只能选择" + numberBasket.getChaseType() + "注！");
            }
        } else {
            prepareSubmit(false);
        }
    }

    private boolean isBelowFreeLimit() {
        return computeTotalCost() < freeLimit;
    }

    /**
     * Recomputes every amount field from the current list, multiple and chaseCount. For 2001 with
     * the add-on, a total of 10 at multiple 2 gives amt 3, amount "3000" and oneBeiMoney "1500";
     * without the add-on it gives amt 2, "2000" and "1000".
     */
    public void updateBetInfo() {
        if(LotteryTypeUtil.isCountdownType(lotNo)){
            betAndGift.setBatchcode(batchCode);
        }
        betAndGift.setInfo("");
        betAndGift.setGolgChargeAmt("0");
        betAndGift.setIsSellWays("1");
        betAndGift.setAmount(addView.getTotalAmount() * multiple * 100L + "");
        betAndGift.setSessionid(sessionId);
        betAndGift.setPhonenum(phoneNum);
        betAndGift.setUserno(userNo);
        betAndGift.setBettype("bet");
        betAndGift.setDescription("");
        betAndGift.setLotmulti(multiple + "");
        betAndGift.setBatchnum(chaseCount + "");
        betAndGift.setOneBeiMoney(addView.getTotalAmount() * 100L + "");
        betAndGift.setZhushu(addView.getTotalZhuShu() + "");
        if ("2001".equals(lotNo) && zhuijiaBetCheckBox.isChecked()) {
            betAndGift.setAmt(3);
            betAndGift.setAmount(addView.getTotalAmount() / 2 * 3 * multiple * 100L + "");
            betAndGift.setOneBeiMoney(addView.getTotalAmount() / 2 * 3 * 100L + "");
        } else {
            betAndGift.setAmt(2);
            betAndGift.setAmount(addView.getTotalAmount() * multiple * 100L + "");
            betAndGift.setOneBeiMoney(addView.getTotalAmount() * 100L + "");
        }
        // The code string is built from the current multiple and the amt set just above.
        betAndGift.setBet_code(addView.buildCodeString(multiple, betAndGift.getAmt() * 100));

        // Plain stop-on-win counts only while the chase layout is visible, so a checked box on a
        // hidden row sends "0".
        if (stopZhuihaoCheckBox.isChecked() && zhuijiaLayout.getVisibility() == View.VISIBLE) {
            betAndGift.setTrackType("1");
        } else {
            betAndGift.setTrackType("0");
        }
        // buildLexuanTrack runs after the trackType line above, so for Lexuan states its "0" or
        // "3" replaces that value.
        betAndGift.setLexuanTrackLevel(buildLexuanTrack());

        // Gold orders for lotNo 1001 that are not gold purchases store amounts without the factor
        // of 100, so a total of 6 at multiple 10 gives "60".
        if ("1001".equals(lotNo) && isValreDex && !betAndGift.isGoldBuy() ) {
            betAndGift.setCurrenDate(numberBasket.getPlayType());
            betAndGift.setAmount(addView.getTotalAmount() * multiple + "");
            betAndGift.setOneBeiMoney(addView.getTotalAmount() + "");
        }
        // The summary is refreshed after lotmulti and batchnum are written, so it shows the new
        // values.
        updateBetSummary();
        if (chaseCount > 1) {
            betAndGift.setIsChase("1");
        } else {
            betAndGift.setIsChase("0");
        }
    }

    /**
     * Applies only to Lexuan states, and only while the chase layout is visible. With the first
     * and third levels checked it builds "1,3,", drops the trailing comma to give "1,3", and sets
     * trackType "3". With no level checked it returns "" and sets trackType "0".
     */
    private String buildLexuanTrack() {
        String lexuanTrackLevel = "";
        if ("PT_LX2".equals(betState) || "PT_LX3".equals(betState) || "PT_LX4".equals(betState) || "PT_LX5".equals(betState)) {
            StringBuffer trackStr = new StringBuffer();
            try {
                if (zhuijiaLayout.getVisibility() == View.VISIBLE) {
                    if (firstPrizeCheckBox.isChecked()) {
                        trackStr.append("1");
                        trackStr.append(",");
                    }
                    if (secondPrizeCheckBox.isChecked()) {
                        trackStr.append("2");
                        trackStr.append(",");
                    }
                    if (thirdPrizeCheckBox.isChecked()) {
                        trackStr.append("3");
                        trackStr.append(",");
                    }
                    String trackValue = trackStr.toString();
                    if (!TextUtils.isEmpty(trackValue)) {
                        lexuanTrackLevel = trackValue.substring(0, trackStr.toString().length() - 1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (TextUtils.isEmpty(lexuanTrackLevel)) {
                betAndGift.setTrackType("0");
            } else {
                betAndGift.setTrackType("3");
            }
        }
        return lexuanTrackLevel;
    }

    /**
     * When AppConfig.emptyTextD is "zc", the full recompute is skipped and amount is 200 per bet
     * per multiple: 4 bets at multiple 3 give "2400". The encrypted password is attached only
     * after a paid confirmation.
     */
    void prepareSubmit(boolean hasPaid) {
        if (!AppConfig.emptyTextD.equals("zc")) {
            updateBetInfo();
        } else {
            betAndGift.setSessionid(sessionId);
            betAndGift.setPhonenum(phoneNum);
            betAndGift.setUserno(userNo);
            betAndGift.setBettype("bet");
            betAndGift.setLotmulti(multiple + "");
            long betCount = Long.valueOf(betAndGift.getZhushu());
            long amount = 200 * betCount * multiple;
            betAndGift.setAmount(String.valueOf(amount));
            betAndGift.setZhushu(String.valueOf(betCount));
        }
        if (hasPaid) {
            betAndGift.setEncPassword(encPassword);
        }
        submitBet();
    }

    /**
     * Sends at most one bet request until canSubmit is set back. The reply arrives in
     * updateBettingData under betRequestCode.
     */
    public void submitBet() {
        if (canSubmit && betAndGift != null) {
            loadingDialog = CommonUtil.showLoading(mContext);
            canSubmit = false;
            lotteryService.requestBetting(betAndGift, isValreDex, betRequestCode);
        }
    }

    /**
     * Adds fixed-tag entries to numberBasket's AddView, the same object as addView, then refreshes
     * the adapter and totals.
     */
    private void addThreeCodes(int betCount) {
        noFendaRiaImage.setVisibility(View.GONE);
        for (int i = 0; i < betCount; i++) {
            addFixedTagCode(numberBasket.getAddView());
        }
        orderAdapter.setCodeInfos(addView.getCodeInfos());
        orderAdapter.notifyDataSetChanged();
        updateBetInfo();
    }

    /**
     * Adds random pair entries to the same list, then refreshes the adapter and totals.
     */
    private void addTwoSameCodes(int betCount) {
        noFendaRiaImage.setVisibility(View.GONE);
        for (int i = 0; i < betCount; i++) {
            addFixedCode(numberBasket.getAddView());
        }
        orderAdapter.setCodeInfos(addView.getCodeInfos());
        orderAdapter.notifyDataSetChanged();
        updateBetInfo();
    }

    /**
     * Picks one pair from "11" to "66". The bet code keeps only the last digit, so a pick of 44
     * gives lotNo + "11-4^", and the display text becomes the pick followed by "*".
     */
    private void addFixedCode(AddView codeInfos) {
        AddView.CodeInfo codeInfo = codeInfos.newCodeInfo(2, 1);
        codeInfo.setLotoNo(lotNo);
        codeInfo.setPlayMethod(playMethod);
        codeInfo.setTouZhuType(touZhuType);
        String[] codes = new String[]{"11", "22", "33", "44", "55", "66"};
        String selectedCode = pickNumberString(codes, 1, 0, 5);
        String selectedNum = selectedCode + "*";

        codeInfo.setTouZhuCode(lotNo + "11-"
                + Integer.valueOf(selectedCode) % 10 + "^");
        int zhuShu = numberBasket.getBetItems()[2].zhuShu;
        codeInfo.addAreaCode(selectedNum, zhuShu);
        codeInfos.addCodeInfo(codeInfo);
    }

    /**
     * Draws pickCount distinct indexes between rangeStart and rangeEnd, sorts them ascending with
     * a pairwise swap, and joins the pool values with single spaces. For 2009 the values are used
     * as they are; for others they pass through UiUtils.padZero.
     */
    private String pickNumberString(String[] numberPool, int pickCount, int rangeStart, int rangeEnd) {
        int[] picked = UiUtils.randomDistinctNumbers(pickCount, rangeStart, rangeEnd);

        for (int i = 0; i < picked.length - 1; i++) {
            for (int j = i + 1; j < picked.length; j++) {
                if (picked[i] > picked[j]) {
                    int swap = picked[i];
                    picked[i] = picked[j];
                    picked[j] = swap;
                }
            }
        }
        String selectedNum = "";
        for (int index = 0; index < picked.length; index++) {
            String value;
            if ("2009".equals(lotNo)) {
                value = numberPool[picked[index]];
            } else {
                value = UiUtils.padZero(Integer.valueOf(numberPool[picked[index]]));
            }
            selectedNum += value;
            if (index != picked.length - 1) {
                selectedNum += " ";
            }
        }
        return selectedNum;
    }

    /**
     * 生成三同号通选和三连号通选号码
     *
     * @param codeInfos
     */
    private void addFixedTagCode(AddView codeInfos) {
        // onClick calls this only for threesame_tong and threelink, so the single -1 placeholder
        // is always replaced by the matching label in the loop, and the bet code is lotNo +
        // "32-1^" or lotNo + "50-1^".
        AddView.CodeInfo codeInfo = codeInfos.newCodeInfo(2, 1);
        codeInfo.setPlayMethod(playMethod);
        codeInfo.setTouZhuType(touZhuType);
        codeInfo.setLotoNo(lotNo);

        String mType = codeInfo.getTouZhuType();
        if (mType.equals("threesame_tong")) {
            codeInfo.setTouZhuCode(lotNo + "32-1^");
        } else if (mType.equals("threelink")) {
            codeInfo.setTouZhuCode(lotNo + "50-1^");
        }

        // UI显示的信息
        int[] selectResult = {-1};
        String selectedNum = "";
        for (int i = 0; i < selectResult.length; i++) {
            String value = String.valueOf(selectResult[i]);
            if (mType.equals("threesame_tong")) {
                value = "三同号通选";
            } else if (mType.equals("threelink")) {
                value = "三连号通选";
            } else {
                value = UiUtils.padZero(selectResult[i]);
            }

            selectedNum += value;
            if (i != selectResult.length - 1) {
                selectedNum += " ";
            }
        }

        int zhuShu = numberBasket.getBetItems()[1].zhuShu;

        codeInfo.addAreaCode(selectedNum, zhuShu);
        codeInfos.addCodeInfo(codeInfo);
    }

    /**
     * A single-button popup labelled "清除", answered by ExitConfirmListener.
     */
    private void showClearDialog(String topTitle, String promptContext) {
        commonPopWindow.setTwoButtonMode(false);
        commonPopWindow.setTopAndPromptString(topTitle, promptContext);
        commonPopWindow.show(parentLayout);
        commonPopWindow.setOutsideTouchable(true);
        commonPopWindow.setOkText("清除");
        commonPopWindow.setCallback(new ExitConfirmListener(this));
    }

    /**
     * A two-button 是/否 popup answered by CancelExitListener. It is used both for clearing the list
     * and for leaving with codes still in it.
     */
    private void showExitConfirm(String topTitle, String promptContext) {
        commonPopWindow.setTwoButtonMode(true);
        commonPopWindow.setTopAndPromptString(topTitle, promptContext);
        commonPopWindow.show(parentLayout);
        commonPopWindow.setOutsideTouchable(true);
        commonPopWindow.setOkText("是");
        commonPopWindow.setCancelText("否");
        commonPopWindow.setCallback(new CancelExitListener(this));
    }

    /**
     * Drops the 2001 add-on price back to the base price in betAndGift, with amt 2 and a plain
     * total times multiple, without unchecking the box. It does nothing when betAndGift is null.
     */
    final void resetSpecialAmount() {
        try {
            if (betAndGift == null) {
                return;
            }
            if ("2001".equals(lotNo) && zhuijiaBetCheckBox.isChecked()) {
                betAndGift.setAmt(2);
                betAndGift.setAmount(addView.getTotalAmount() * multiple * 100L + "");
                betAndGift.setOneBeiMoney(addView.getTotalAmount() * 100L + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after a paid or confirmed order. It empties the list, then resets the multiple to 10 in
     * gold mode or 1 in cash mode, and chaseCount to 1, and stores the emptied AddView back into
     * numberBasket.
     */
    final void resetAfterSuccess() {
        try {
            orderAdapter.getCodeInfos().clear();
            refreshOrderList();
            updateBetInfo();
            updateBetSummary();
            if (isValreDex) {
                multiple = 10;
                betEdit.setText("10");
            } else {
                multiple = 1;
                betEdit.setText("");
            }
            chaseCount = 1;
            zhuiHaoEdit.setText("");
            addView.clearCodeInfos();
            numberBasket.setAddView(addView);
            if ("2001".equals(lotNo) && zhuijiaBetCheckBox.isChecked()) {
                betAndGift.setAmt(2);
                betAndGift.setAmount(addView.getTotalAmount() * multiple * 100L + "");
                betAndGift.setOneBeiMoney(addView.getTotalAmount() * 100L + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns to a single multiple and a single period and, while keepCodes is set, empties the
     * codes and refreshes their counts.
     */
    public void resetState() {
        multiple = 1;
        chaseCount = 1;
        if (keepCodes && addView != null) {
            addView.clearCodeInfos();
            addView.refreshCounts();
        }
        numberBasket.setAddView(addView);
    }

    /**
     * A visible bet-sites popup is closed first. Otherwise the back key runs the same flow as the
     * back button, drops the add-on price and shows the pay button again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                try {
                    if (ticketPopWindow != null && ticketPopWindow.isShowing()) {
                        ticketPopWindow.dismiss();
                    } else {
                        handleBackPress();
                        resetSpecialAmount();
                        betBtn.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return false;
    }

    private void showExitDetailDialog() {
        showExitConfirm(getResources().getString(com.briderel.R.string.toast_touzhu_title), getResources()
                .getString(com.briderel.R.string.buy_alert_exit_detail));
    }

    private void showExitOtherDialog() {
        showClearDialog(getResources().getString(com.briderel.R.string.toast_touzhu_title), getResources()
                .getString(com.briderel.R.string.buy_alert_exit_detail_other));
    }

    /**
     * With codes present, repeated presses toggle the confirmation: the first shows it and the
     * next dismisses it. Machine-selection entries, and continue-buy entries whose copy has
     * completed, get the single-button clear popup; the others get the yes/no popup. With no codes
     * the screen closes at once.
     */
    private void handleBackPress() {
        if (addView != null && addView.getCount() != 0) {
            if (isMachineSelection || (isContinueBuy && currentSameBuy.getComplete())) {
                if (commonPopWindow.getPopupWindow() == null) {
                    showExitOtherDialog();
                } else if (commonPopWindow.isShowing()) {
                    commonPopWindow.dismiss();
                } else {
                    showExitOtherDialog();
                }
            } else {
                if (commonPopWindow.getPopupWindow() == null) {
                    showExitDetailDialog();
                } else if (commonPopWindow.isShowing()) {
                    commonPopWindow.dismiss();
                } else {
                    showExitDetailDialog();
                }
            }
        } else {
            finish();
        }
    }

    /**
     * Flips the checkbox so tapping the row acts like tapping the box.
     */
    private void toggleStopZhuihao() {
        if (stopZhuihaoCheckBox.isChecked()) {
            stopZhuihaoCheckBox.setChecked(false);
        } else {
            stopZhuihaoCheckBox.setChecked(true);
        }
    }

    /**
     * 停止追号条件说明
     */
    private void showStopZhuihaoHelp() {
        // Both help popups pass "zhuihao" to BindPasswordConfirmListener. The Lexuan one also
        // watches the layout width.
        showStopZhuihaoDialog("停止追号条件说明", mContext.getResources().getString(com.briderel.R.string.dlt_stop_zhuihao_help), "zhuihao", "确定", false, false);
    }

    private void showLexuanHelp() {
        showStopZhuihaoDialog("停止追号条件说明", mContext.getResources().getString(com.briderel.R.string.lexuan_stop_zhuihao_help), "zhuihao", "确定", false, true);
    }

    /**
     * 追加投注
     */
    private void toggleZhuijia() {
        // Flips the add-on checkbox so tapping the row acts like tapping the box.
        if (zhuijiaBetCheckBox.isChecked()) {
            zhuijiaBetCheckBox.setChecked(false);
        } else {
            zhuijiaBetCheckBox.setChecked(true);
        }
    }

    /**
     * The loading dialog is held in loadingDialog until errorCode_SUCCESS dismisses it and sets it
     * to null. Until then queryBetSites will not start.
     */
    void queryUserInfo(String userNo) {
        // 获取个人信息
        loadingDialog = CommonUtil.showLoading(mContext);
        userCenterService.requestPersonalInfo(userNo, userInfoRequestCode);
    }

    @Override
    public void updatePersonalInfo(ReturnBean bean, String requestCode) {
        // A null bean is dropped, so no success handling happens for it.
        if (bean != null) {
            lotteryCallback.sendSingle(bean, requestCode, "single");
        }
    }

    /**
     * True only in gold mode. The coupon argument is scaled by 100 and added to the balance: an
     * argument of 1 with a balance of 50 covers a total of "150金豆". A parse failure counts as not
     * enough.
     */
    final boolean isAmountEnough(String argument, String balance) {
        try {
            if (isValreDex && Double.valueOf(argument) * 100 + Double.valueOf(balance) >= Double.valueOf(formatTotalAmount().replace("金豆", ""))) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The order total text and the chase flag are passed on; request 1000 closes this screen after
     * an OK result.
     */
    final void startGoldOrderForCash() {
        Intent intent = new Intent(this, GoldOrderForCashActivity.class);
        intent.putExtra("orderAmount", formatTotalAmount());
        intent.putExtra("isTurnZhuiHao", isZhuiHaoMultiple());
        startActivityForResult(intent, 1000);
    }

    /**
     * A single-period order with a valid coupon shows the total minus the coupon: "20元" with
     * argument 5 becomes 15 plus the unit. The unit is removed by dropping the last character.
     */
    final void startRecharge() {
        Intent intent = new Intent(this, RechargeActivity.class);
        String orderAmount = formatTotalAmount();
        if (chaseCount > 1) {
            intent.putExtra("isDirectionPay", true);
            intent.putExtra("turnDirection", "zhuiHaoBet");
            intent.putExtra("isTurnZhuiHao", isZhuiHaoMultiple());
        } else {
            intent.putExtra("couponAmount", betAndGift.getArgument() + "元");
            intent.putExtra("isDirectionPay", true);
            intent.putExtra("turnDirection", "puTongBet");
            if (CommonUtil.hasValidCoupon(betAndGift)) {
                try {
                    orderAmount = Integer.valueOf(orderAmount.substring(0, orderAmount
                            .length() - 1))
                            - betAndGift.getArgument() + yuanUnit;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        intent.putExtra("orderAmount", orderAmount);
        intent.putExtra("valreDex", isValreDex);
        startActivityForResult(intent, 1000);
    }

    /**
     * Opens the success screen, then clears the order, sets betAndGift to null, finishes and
     * detaches from the services. Anything that runs afterwards must allow for betAndGift being
     * null.
     */
    void gotoBetSuccess(ReturnBean bean, String turnDirection){
        Intent intent = new Intent();
        intent.putExtra("Batchcode", betAndGift.getBatchcode());
        intent.putExtra("Lotno", lotNo);
        intent.putExtra("orderId", JsonUtils.extractString("id", bean.getResult()));
        intent.putExtra("isTurnZhuiHao", isZhuiHaoMultiple());
        intent.putExtra("turnDirection", turnDirection);
        intent.putExtra("valreDex", isValreDex);
        intent.putExtra("isMachineSelection", isMachineSelection);
        intent.putExtra("isContinueBuy", isContinueBuy);
        intent.putExtra("isLotteryMoneyBuy", betAndGift.isLotteryMoneyBuy());
        intent.putExtra("orderMessage", JsonUtils.extractString("orderMessage", bean.getResult()));
        intent.setClass(mContext, BetSuccessActivity.class);
        startActivity(intent);
        resetAfterSuccess();
        betAndGift = null;
        finish();
        releaseServices();
    }

    /**
     * True only when the chase-count field holds a number above 1. Empty or non-numeric text gives
     * false.
     */
    private boolean isZhuiHaoMultiple() {
        try {
            String multiple = zhuiHaoEdit.getText().toString().trim();
            return !TextUtils.isEmpty(multiple) && Integer.valueOf(multiple) > 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Acts once after a state save. A countdown dialog still showing is dismissed when a positive
     * countdown arrives and the activity is not finishing.
     */
    private void dismissPendingDialog() {
        try {
            if (isSavingState) {
                isSavingState = false;
                if (countDown > 0 && !isFinishing() && countDownDialog != null && countDownDialog.isShowing()) {
                    countDownDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only replies to batchCodeTimeRequestCode are used. The period code and count are stored
     * before the message is posted, so the handler reads current values.
     */
    @Override
    public void updateLotteryCountDown(CurrentBatchCodeBean currentBatchCodeBean, int countDown, String requestCode) {
        try {
            if (batchCodeTimeRequestCode.equals(requestCode) && currentBatchCodeBean != null) {
                batchCode = currentBatchCodeBean.getBatchCode();
                this.countDown = countDown;
                dismissPendingDialog();
                Message message = uiHandler.obtainMessage();
                if (this.countDown == -1) {
                    message.what = msgCountdownError;
                } else if (this.countDown == 0) {
                    message.what = msgCountdownZero;
                } else {
                    message.what = msgCountdownRunning;
                }
                message.sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateBettingData(String lotNo, ReturnBean bean, String requestCode) {
        // The request code is checked first. Only the bet request with error code "0000" is
        // forwarded; other results do nothing here.
        if (betRequestCode.equals(requestCode) && "0000".equals(bean.getErrorCode())) {
            Message message = uiHandler.obtainMessage();
            message.obj = bean;
            message.what = MSG_BET_SUCCESS;
            message.sendToTarget();
        }
    }

    @Override
    public void updateBatchCode(CurrentBatchCodeBean currentBatchCodeBean, String requestCode) {
        // High-order lotteries pass the reply to the handler. Others only store a non-empty period
        // code in betAndGift.
        if (currentBatchCodeBean != null) {
            if (isHighOrderLottery()) {
                Message message = uiHandler.obtainMessage();
                message.obj = currentBatchCodeBean;
                message.what = MSG_BATCH_CODE;
                message.sendToTarget();
            } else {
                if (!TextUtils.isEmpty(currentBatchCodeBean.getBatchCode())) {
                    betAndGift.setBatchcode(currentBatchCodeBean.getBatchCode());
                }
            }
        }
    }

    @Override
    public void updateLotteryHistory(List<PrizeInfoBean> list, String lotNo, String requestCode) {
    }

    @Override
    public void updateBetDetail(ReturnBean bean, String requestCode) {
    }

    @Override
    public void errorCallBack(String type, String errorCode, String message, String requestCode) {
        // The message, code and request code are forwarded in the message's data bundle. A failed
        // user-info request also frees canSubmit so the user can tap pay again.
        Message msg = uiHandler.obtainMessage();
        Bundle data = new Bundle();
        data.putString("message", message);
        data.putString("code", errorCode);
        data.putString("requestCode", requestCode);
        msg.setData(data);
        msg.what = MSG_ERROR;
        msg.sendToTarget();
        if (userInfoRequestCode.equals(requestCode)) {
            canSubmit = true;
        }
    }

    @Override
    public void updateZhuiBettingData(String requestCode, ReturnBean bean) {
        // Forwards every chase reply whatever its request code is.
        Message message = uiHandler.obtainMessage();
        message.obj = bean;
        message.what = MSG_ZHUI_BET;
        message.sendToTarget();
    }

    /**
     * The from tag goes to BindPasswordConfirmListener, which receives this activity and that tag.
     */
    private void showStopZhuihaoDialog(String topString, String promptString, String from, String okTextContext, boolean twoButton, boolean needWatch) {
        commonPopWindow.setTwoButtonMode(twoButton);
        commonPopWindow.setTopAndPromptString(topString, promptString);
        commonPopWindow.show(parentLayout);
        commonPopWindow.setOkText(okTextContext);
        if (needWatch) {
            commonPopWindow.watchLayoutWidth();
        }
        commonPopWindow.setCallback(new BindPasswordConfirmListener(this, from));
    }


    final void startBindPayInfo() {
        // Users with a security question set go straight to setting a pay password; others first
        // go to BindPayInfoActivity.
        if (!TextUtils.isEmpty(userUtils.getUser().getUserAccountBean().getSafeQuestion())) {
            Intent intent = new Intent(this, BindPayPwdActivity.class);
            intent.putExtra("initFlag", "betBindPayPassword");
            startActivity(intent);
        } else {
            startActivity(new Intent(mContext, BindPayInfoActivity.class));
        }
    }

    /**
     * Statistics ids keyed by lotNo and used by the back button. Lotteries not listed produce no
     * id, because addGoldPrefix turns the missing value into "".
     */
    private HashMap<String, String> backFinishStatMap = new HashMap<String, String>() {
        {
            put("1001", "ssq_gwcfh");
            put("2007", "syxwgwc_fh");
            put("2006", "syxwgwc_fh");
            put("2802", "syxwgwc_fh");
            put("2800", "syxwgwc_fh");
            put("2801", "syxwgwc_fh");
            put("2803", "syxwgwc_fh");
            put("2804", "syxwgwc_fh");
            put("2806", "syxwgwc_fh");
            put("2805", "syxwgwc_fh");
        }
    };

    private HashMap<String, String> continueStatMap = new HashMap<String, String>() {
        {
            put("1001", "ssq_jxxh");
            put("2007", "syxwgwc_jxxh");
            put("2006", "syxwgwc_jxxh");
            put("2802", "syxwgwc_jxxh");
            put("2800", "syxwgwc_jxxh");
            put("2801", "syxwgwc_jxxh");
            put("2803", "syxwgwc_jxxh");
            put("2804", "syxwgwc_jxxh");
            put("2806", "syxwgwc_jxxh");
            put("2805", "syxwgwc_jxxh");
        }
    };

    private HashMap<String, String> jiXuanOneStatMap = new HashMap<String, String>() {
        {
            put("1001", "ssq_gwcjxyz");
            put("2007", "syxwgwc_jxyz");
            put("2006", "syxwgwc_jxyz");
            put("2802", "syxwgwc_jxyz");
            put("2800", "syxwgwc_jxyz");
            put("2801", "syxwgwc_jxyz");
            put("2803", "syxwgwc_jxyz");
            put("2804", "syxwgwc_jxyz");
            put("2806", "syxwgwc_jxyz");
            put("2805", "syxwgwc_jxyz");
        }
    };

    private HashMap<String, String> jiXuanFiveStatMap = new HashMap<String, String>() {
        {
            put("1001", "ssq_gwcjxwz");
            put("2007", "syxwgwc_jxwz");
            put("2006", "syxwgwc_jxwz");
            put("2802", "syxwgwc_jxwz");
            put("2800", "syxwgwc_jxwz");
            put("2801", "syxwgwc_jxwz");
            put("2803", "syxwgwc_jxwz");
            put("2804", "syxwgwc_jxwz");
            put("2806", "syxwgwc_jxwz");
            put("2805", "syxwgwc_jxwz");
        }
    };

    private HashMap<String, String> cleanListStatMap = new HashMap<String, String>() {
        {
            put("1001", "ssq_qklb");
            put("2007", "syxwgwc_qklb");
            put("2006", "syxwgwc_qklb");
            put("2802", "syxwgwc_qklb");
            put("2800", "syxwgwc_qklb");
            put("2801", "syxwgwc_qklb");
            put("2803", "syxwgwc_qklb");
            put("2804", "syxwgwc_qklb");
            put("2806", "syxwgwc_qklb");
            put("2805", "syxwgwc_qklb");
        }
    };

    /**
     * The only stat map that also lists 2001. It is package-visible, unlike most of the others.
     */
    HashMap<String, String> zjtzqxStatMap = new HashMap<String, String>() {
        {
            put("1001", "ssq_zjtzqx");
            put("2007", "syxwgwc_zjtzqx");
            put("2006", "syxwgwc_zjtzqx");
            put("2802", "syxwgwc_zjtzqx");
            put("2800", "syxwgwc_zjtzqx");
            put("2801", "syxwgwc_zjtzqx");
            put("2803", "syxwgwc_zjtzqx");
            put("2804", "syxwgwc_zjtzqx");
            put("2806", "syxwgwc_zjtzqx");
            put("2805", "syxwgwc_zjtzqx");
            put("2001", "dlt_gwczjtzqx");
        }
    };

    HashMap<String, String> zjtzgxStatMap = new HashMap<String, String>() {
        {
            put("1001", "ssq_zjtzgx");
            put("2007", "syxwgwc_zjtzgx");
            put("2006", "syxwgwc_zjtzgx");
            put("2802", "syxwgwc_zjtzgx");
            put("2800", "syxwgwc_zjtzgx");
            put("2801", "syxwgwc_zjtzgx");
            put("2803", "syxwgwc_zjtzgx");
            put("2804", "syxwgwc_zjtzgx");
            put("2806", "syxwgwc_zjtzgx");
            put("2805", "syxwgwc_zjtzgx");
        }
    };

    private HashMap<String, String> zjtzbzStatMap = new HashMap<String, String>() {
        {
            put("1001", "ssq_zjtzbz");
            put("2007", "syxwgwc_zjtzbz");
            put("2006", "syxwgwc_zjtzbz");
            put("2802", "syxwgwc_zjtzbz");
            put("2800", "syxwgwc_zjtzbz");
            put("2801", "syxwgwc_zjtzbz");
            put("2803", "syxwgwc_zjtzbz");
            put("2804", "syxwgwc_zjtzbz");
            put("2806", "syxwgwc_zjtzbz");
            put("2805", "syxwgwc_zjtzbz");
        }
    };

    private HashMap<String, String> fqhmStatMap = new HashMap<String, String>() {
        {
            put("1001", "ssq_fqhm");
            put("2007", "syxwgwc_znzh");
            put("2006", "syxwgwc_znzh");
            put("2802", "syxwgwc_znzh");
            put("2800", "syxwgwc_znzh");
            put("2801", "syxwgwc_znzh");
            put("2803", "syxwgwc_znzh");
            put("2804", "syxwgwc_znzh");
            put("2806", "syxwgwc_znzh");
            put("2805", "syxwgwc_znzh");
        }
    };

    private HashMap<String, String> betStatMap = new HashMap<String, String>() {
        {
            put("1001", "ssq_fk");
            put("2007", "syxwgwc_fk");
            put("2006", "syxwgwc_fk");
            put("2802", "syxwgwc_fk");
            put("2800", "syxwgwc_fk");
            put("2801", "syxwgwc_fk");
            put("2803", "syxwgwc_fk");
            put("2804", "syxwgwc_fk");
            put("2806", "syxwgwc_fk");
            put("2805", "syxwgwc_fk");
        }
    };

    private HashMap<String, String> shareStatMap = new HashMap<String, String>() {
        {
            put("1001", "ssq_sc");
            put("2007", "syxwgwc_sc");
            put("2006", "syxwgwc_sc");
            put("2802", "syxwgwc_sc");
            put("2800", "syxwgwc_sc");
            put("2801", "syxwgwc_sc");
            put("2803", "syxwgwc_sc");
            put("2804", "syxwgwc_sc");
            put("2806", "syxwgwc_sc");
            put("2805", "syxwgwc_sc");
        }
    };

    /**
     * The user-info reply refreshes the stored account and goes on to the balance check. Any other
     * request code, including the empty one that onListLoaded passes, is parsed as a MySsqBean
     * that sets the play type and remaining count.
     */
    @Override
    public void errorCode_SUCCESS(BaseBean bean, String requestCode) {
        try {
            CommonUtil.dismissLoading(progressDialog);
            if (userInfoRequestCode.equals(requestCode)) {
                CommonUtil.dismissLoading(loadingDialog);
                loadingDialog = null;
                refreshAccountInfo((ReturnBean) bean);
            } else {
                MySsqBean mySsqBean = JsonUtils.parseObject(((ReturnBean) bean).getResult().toString(), MySsqBean.class);
                numberBasket.setPlayType(mySsqBean.getCurrenDate());
                numberBasket.setChaseType(mySsqBean.getRemainNum());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the fresh account in userUtils before checkBetAndSubmit reads the balance from
     * userBean. With no stored user nothing happens, and canSubmit stays false.
     */
    private void refreshAccountInfo(ReturnBean bean) {
        try {
            userBean = userUtils.getUser();
            if (userBean != null) {
                UserAccountBean userAccountBean = JsonUtils.parseObject(bean.getResult(), UserAccountBean.class);
                userBean.setUserAccountBean(userAccountBean);
                userUtils.saveUser(userBean);
                checkBetAndSubmit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> list, String requestCode) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Lottery numbers, plus Lexuan types, for which onResume and onPause open and close a
     * statistics session.
     */
    private boolean needsTrackLog() {
        return LotteryTypeUtil.isLexuanType(lotNo) || "1007".equals(lotNo) || "2009".equals(lotNo)  || "1804".equals(lotNo) || "1002".equals(lotNo) || "2002".equals(lotNo)||"2003".equals(lotNo)||"1003".equals(lotNo)||"2004".equals(lotNo) || "bjdc".equals(lotNo)||"4002".equals(lotNo)||"4001".equals(lotNo);
    }

    /**
     * Countdown types request a fresh countdown on each resume. The bet listener is added again
     * here as well.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (needsTrackLog()) {
            StatisticsHelper.startSession(this);
        }
        if (LotteryTypeUtil.isCountdownType(lotNo)) {
            requestBatchCodeTime();
        }
        MobclickAgent.onResume(this);
        lotteryService.addListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (needsTrackLog()) {
            StatisticsHelper.endSession(this);
        }
    }


    @Override
    public void onListLoaded(ReturnBean bean, String requestCode) {
        if (bean != null) {
            lotteryCallback.sendSingle(bean, "", "single");
        }
    }

    @Override
    public void onItemsLoaded(List<BetQueryBean> list, ReturnBean bean) {

    }

    @Override
    public void onListFailed(ReturnBean bean, String requestCode) {

    }

    @Override
    public void errorCode_ERROR(String type, String errorCode, String message, String requestCode) {
    }

    @Override
    public void onBetSitesSelected(String fendaRia) {
        queryBetSites(fendaRia);
    }

    private void queryBetSites(String fendaRia) {
        try {
            // Runs only when no loading dialog is held, so repeated selections do not send more
            // requests. loadingDialog is set back to null when the balance reply or a failed
            // request dismisses it.
            if (loadingDialog == null) {
                loadingDialog = CommonUtil.showLoading(mContext);
                // The amounts are recomputed before sending so the request carries the current
                // multiple and list.
                updateBetInfo();
                lotteryService.requestBetResult(betAndGift, fendaRia, betSitesRequestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs test mode, a logged-in user, and a cash order that is neither an activity-money nor a
     * gold purchase. The icon shows only for a non-empty stored list, while the click listener is
     * set whenever the stored text is non-empty.
     */
    private void initBetSites() {
        try {
            if (AppConfig.testModeFlag && userUtils.isLoggedIn()&& !betAndGift.isLotteryMoneyBuy() &&!isValreDex && !betAndGift.isGoldBuy()) {
                String lotteryBetCount = shellRW.getPreferences("lotterybetsites").getString("lotterybetsiteslist", "");
                if (!TextUtils.isEmpty(lotteryBetCount)) {
                    List<LotteryBetSitesBean> betSitesBeanList = JsonUtils.parseArray(lotteryBetCount, LotteryBetSitesBean.class);
                    if(userUtils.isLoggedIn()&& betSitesBeanList != null && betSitesBeanList.size() > 0 ){
                        lotteryBetSitesImage.setVisibility(View.VISIBLE);
                    }
                    lotteryBetSitesImage.setOnClickListener(new ShowPreviewClickListener(this, betSitesBeanList));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void requestBatchCodeTime() {
        // The reply arrives in updateLotteryCountDown, tagged with batchCodeTimeRequestCode.
        lotteryService.startCountDown(lotNo, publicMethod.getGoldPrefKey(isValreDex), batchCodeTimeRequestCode);
    }

    protected void scheduleRefresh(String msg) {
        // Posts RefreshOrderRunnable after 3000 ms, on a Handler bound to the calling thread.
        new Handler().postDelayed(new RefreshOrderRunnable(this), 3000);
    }

    /**
     * Closes the common popup and any earlier countdown dialog before showing a new one that a
     * touch outside cannot dismiss. Nothing is shown once the activity is finishing.
     */
    final void showCountdownDialog(String title, String message) {
        if (!isFinishing()) {
            if (commonPopWindow != null) {
                commonPopWindow.dismiss();
            }
            if (countDownDialog != null) {
                countDownDialog.dismiss();
            }
            countDownDialog = new TimeStopDialog(this);
            countDownDialog.setPromptText(message);
            countDownDialog.setCanceledOnTouchOutside(false);
            countDownDialog.show();
            countDownDialog.setCallback(new ExitDialogListener(this));
        }
    }

    /**
     * Text without ":" is shown as it is. Otherwise the part before the first colon gets one color
     * and the rest after it the countdown color: for "abc:12" the colon is at index 3, "abc" and
     * "12" are colored, and the colon keeps the default color.
     */
    public void showCountDown(String lotteryCountDown) {
        int index = lotteryCountDown.indexOf(":");
        if (index == -1) {
            batchCodeShow.setText(lotteryCountDown);
        } else {
            SpannableStringBuilder style = new SpannableStringBuilder(lotteryCountDown);
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(getResources().getColor(com.briderel.R.color.jc_xi_data_text));
            style.setSpan(blackSpan, 0, index, 256);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(com.briderel.R.color.high_lottery_countdown_text_color));
            style.setSpan(redSpan, index + 1, lotteryCountDown.length(), 256);
            batchCodeShow.setText(style);
        }
    }
}
