/*
 * Runs the screen where a logged-in user either tops up the account or pays for a pending bet
 * order (directionPay), choosing from a list of pay types. onCreate first reads the launching
 * Intent, then snapshots it into a RechargeTransmitBean, then builds the views, so that read must
 * come first. Submitting validates the amount, converts it to cents and sends it to the flow for
 * the chosen payType. Replies from the injected services arrive through the listener methods and
 * responseHandler, and handleRechargeResult routes them by request-code string. Along the way,
 * fields such as payType, selectedPayType, chargeAmount, orderId, transactionId and progressDialog
 * are shared between steps. After an external payment, onResume uses the saved transactionId to
 * ask the server for the final status, and the result is shown as a popup or passed back to the
 * caller.
 */
package com.briderel.recharge.acitivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.inject.Inject;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.application.BetSlipState;
import com.briderel.component.ConfirmPopup;
import com.briderel.component.QmcListView;
import com.briderel.constants.AppConfig;
import com.briderel.constants.LotteryManager;
import com.briderel.constants.RechargeTypeManager;
import com.briderel.controller.service.MarketService;
import com.briderel.controller.service.QmcSystemService;
import com.briderel.controller.service.RecordListenerService;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.BaseBean;
import com.briderel.model.CouponBean;
import com.briderel.model.MarketBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.model.UserConsumptionBean;
import com.briderel.model.WeChatPayBean;
import com.briderel.model.recharge.CouponInfoBean;
import com.briderel.model.recharge.PayTypeBean;
import com.briderel.model.recharge.RechargeDataBean;
import com.briderel.model.recharge.RechargeTransmitBean;
import com.briderel.recharge.R;
import com.briderel.recharge.component.RechargeCustomView;
import com.briderel.recharge.component.bet.OrderConfirmView;
import com.briderel.util.CommonUtil;
import com.briderel.util.EventTracker;
import com.briderel.util.JsonUtils;
import com.briderel.util.LogUtils;
import com.briderel.util.LotteryTypeUtil;
import com.briderel.util.UserUtils;
import com.velrevel.model.JdBetAndGiftPojo;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ulopay.android.h5_library.manager.WebViewManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umpay.quickpay.UmpPayInfoBean;
import com.umpay.quickpay.UmpayQuickPay;
import com.unionpay.UPPayAssistEx;

import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.listener.BetListener;
import app.listener.GiftListener;
import app.listener.OrderListener;
import app.listener.PayListener;
import app.listener.RechargeListener;
import app.listener.WithdrawListener;
import app.request.BetService;
import app.request.GiftService;
import app.request.PayService;
import app.request.OrderService;
import app.request.RechargeService;
import app.request.WithdrawService;
import app.toast.CommonAlertDialog;
import app.toast.ToastUtil;
import callback.ErrorCallback;
import callback.MarketListener;
import callback.PairOutcomeListener;
import callback.PersonalInfoListener;
import callback.ReloadListener;
import http.RequestCommands;
import recharge.adapters.PayTypeAdapter;
import storage.PreferenceStore;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONObject;

/**
 * 充值页面
 */
public class RechargeActivity extends QmcBaseActivity implements View.OnClickListener,
        ResultCallback, MarketListener, ReloadListener, PersonalInfoListener,
        PairOutcomeListener, ErrorCallback, OrderListener, BetListener, GiftListener, RechargeListener, PayListener, WithdrawListener {

    /**
     * Put into the countdown popup text by showCountdownPopup. The countdown length itself is
     * passed to startCountdown separately, as 3 seconds.
     */
    private static final int checkRetryLimit = 3;
    private final int requestCode = 1001;
    @Inject
    private OrderService couponService;
    @Inject
    private QmcSystemService qmcSystemService;
    @Inject
    Context mContext;
    @Inject
    private RecordListenerService goldConfigService;
    @Inject
    ConfirmPopup commonPopWindow;
    /**
     * Preference store read under group "addInfo" for the user number and channel, and written for
     * the last recharge list index.
     */
    @Inject
    PreferenceStore shellRW;
    /**
     * The countdown started by the most recent startCountdown call, kept so that the back key can
     * stop it while its popup is open.
     */
    CountdownRunnable countdownTask;
    @BindView(R.id.topTitleText)
    protected TextView topTitleText;
    @BindView(R.id.settingBtn)
    protected Button settingBtn;
    @BindView(R.id.topImageViewUp)
    protected ImageView topImageViewUp;
    @BindView(R.id.backFinishBtn)
    protected Button backFinishBtn;
    @BindView(R.id.topSelectBtn)
    protected TextView topSelectBtn;
    @BindView(R.id.topCenterLayout)
    protected RelativeLayout topCenterLayout;
    @BindView(R.id.topCenterTitle)
    protected TextView topCenterTitle;
    @BindView(R.id.rechargeContainer)
    protected RelativeLayout rechargeContainer;
    @BindView(R.id.rechargeQuestion)
    protected TextView rechargeQuestion;
    @BindView(R.id.rechargeCustomView)
    protected RechargeCustomView rechargeCustomView;
    @BindView(R.id.rechangeConfirmBtn)
    protected TextView rechangeConfirmBtn;
    @BindView(R.id.orderConfirmView)
    protected OrderConfirmView orderConfirmView;
    @BindView(R.id.rechargeTypeListView)
    protected QmcListView rechargeTypeListView;
    @BindView(R.id.moreRechargeType)
    protected FrameLayout moreRechargeType;
    @BindView(R.id.rechargeDescriptionView)
    protected TextView rechargeDescriptionView;
    @BindView(R.id.rechargeDescribeLayout)
    protected LinearLayout rechargeDescribeLayout;
    @Inject
    private ActivityTracker qmcActivityManager;
    private ProgressDialog progressDialog = null;
    /**
     * Service callbacks do not act directly. They pass their ReturnBean, request code and a
     * "single" or "list" tag to this handler, which is built with this activity as its target.
     */
    private SuccessHandler responseHandler = new SuccessHandler(this);
    @Inject
    private MarketService marketingService;
    /**
     * Request code for the marketing load. The same text also tags the gold history request, whose
     * reply handleRechargeResult sends to showBalanceLimit.
     */
    private String marketingKey = "RechargeActivity";
    private IWXAPI wxApi;
    /**
     * Holds "noChoose" until a pay type is selected, and submitRecharge refuses to go on while it
     * does. setupPayTypeList sets it to the first list entry, and onPayTypeSelected replaces it.
     */
    private String payType = "noChoose";
    private String orderAmount;
    /**
     * True when the caller sends an existing bet order to pay. It decides whether orderConfirmView
     * or rechargeCustomView is shown, whether directionPayService or rechargeService receives the
     * request, and the top bar texts.
     */
    private boolean directionPay = false;
    private String h5Amount = "";
    @Inject
    private FeedbackHandler qmcErrorHandler;
    private String turnDirection = "";
    private String goldExchangeAmount = "";
    private String couponAmount;
    /**
     * Set from the "isFromJd" extra. When true, results go back to the caller as plain status and
     * orderId extras, not as a JSON orderInfo string.
     */
    public boolean fromJd = false;
    private String partType = "";
    private String h5ChargeAmount = "";
    /**
     * When true, the caller gets its result as an "orderInfo" JSON string holding status, orderId
     * and, in most paths, transactionId.
     */
    private boolean h5DirectionPayTurn = false;
    private String rechargeChannel = "";

    @Inject
    private UserUtils userUtils;
    @Inject
    private RechargeTypeManager rechargeTypeManger;
    private PayTypeAdapter rechargeTypeAdapter;
    private String selectedRechargeType;
    private String balance;
    private String promptText;
    private String userNo;
    /**
     * The amount of the current submission in cents, set by toCents. It is sent to the server and
     * forwarded to every child page opened for the payment.
     */
    private int chargeAmount;

    /**
     * Last known real-name state. Child pages receive it as "isNameCheck".
     */
    private boolean nameChecked = false;
    private PayReq payReq;
    /**
     * Pay types shown in the list: the loaded ones, or the defaults when none load. It is null
     * only if the defaults are null too.
     */
    private List<PayTypeBean> payTypeList = null;
    /**
     * Tells the adapter to draw default icons because the default list is in use.
     */
    private boolean defalutPayTypes = false;
    /**
     * Order id of the current direction payment, taken from server replies or from the success
     * page. goBackOrSuccess and handleDirectionStatus reset it to "".
     */
    public String orderId = "";
    /**
     * Transaction id of the last submitted payment. While it is not empty, onResume and
     * queryRechargeResult use it to look up the final status, and the check reply comes back with
     * this id as its request code.
     */
    public String transactionId = "";
    /**
     * Transaction id returned by the success page when the user chose to pay another order.
     * goBackOrSuccess forwards it and then clears it.
     */
    private String continueTransactionId = "";
    public boolean rechargeSuccess = false;
    /**
     * Passed on unchanged to the order confirm page when a coupon covers the whole order.
     */
    private boolean turnZhuiHao = false;
    private String status = "";
    /**
     * When true, the gold limit checks, the history request and the exchange success page come
     * into play.
     */
    private boolean valreDex = false;
    private String directionExchangeAmount = "";
    /**
     * Request code for personal info requests. Its replies go to handleAccountInfo, and
     * errorCode_ERROR leaves coupon state alone for it.
     */
    private String userInfoRequestKey = "RechargeActivityUserInfo";
    private boolean refreshingUserInfo = false;
    /**
     * The key strings below are passed to RechargeResultDialogListener so that it can tell which
     * popup a button press came from.
     */
    String rechargeStateKey = "rechargestate";
    String dialPlateKey = "dial_plate";
    String checkCountdownKey = "recharge_check_countdown";
    String h5TurnKey = "h5turn";
    private boolean h5TurnRecharge = false;
    /**
     * True for the first failed status check after a submission, which shows the countdown popup.
     * Later failures show the retry popup. dispatchPayType resets it to true.
     */
    private boolean showCountdown = true;
    /**
     * One-shot guard so that onResume queries a given submission only once. dispatchPayType sets
     * it back to true.
     */
    boolean checkRechargeOnResume = true;
    private String h5Url = "";
    /**
     * Request code used in place of payType for dynamic pay types of type "2".
     * handleRechargeResult opens its reply as an H5 page.
     */
    private String dynamicH5Key = "DYNAMIC_H5_CODE";
    /**
     * Request code for type "3" pay types. Its reply opens the QR code page.
     */
    private String scannerKey = "SCANNER_CODE";
    private String rechargeRequestType = "";
    private String gift = "";
    private String buyType = "";
    private String rechargeRule = "";
    private boolean continueCart = false;
    private String couponRequestKey = "RechargeActivityCouponRequestCode";
    /**
     * 优惠券resultCode以后的值
     */
    private int couponResultCode = 1014;
    private CouponInfoBean couponInfo;
    private PayTypeBean selectedPayType;
    private String couponId = "";
    private RechargeTransmitBean transmitBean;
    private BetAndGiftPojo betAndGift;
    String signString = "";
    /**
     * Size of the last coupon list. errorCode_ERROR re-enables the coupon layout only when this is
     * not zero.
     */
    private int couponCount;

    /**
     * Run on a new thread by startAlipaySecurity. The signString field is assigned before that
     * thread starts.
     */
    Runnable signPayRunnable;

    /**
     * Receives countdown ticks from CountdownRunnable: what 3, with arg1 holding the seconds left.
     */
    Handler countdownHandler;
    /**
     * When true, onDestroy empties the shared bet basket. It is set when a coupon list is
     * requested and cleared before moving on to the order confirm page.
     */
    private boolean clearBasketOnExit = false;
    /**
     * Request code for the card list request made after the nowPay name check. Its success opens
     * the card list, and its error 1001 opens card binding.
     */
    private String cardListRequestKey = "cardListRequestCode";
    private String rechargeDescriptionKey = "RECHARGE_DESCRIPTION_CODE";
    private String recommendLotteryId = "";

    @Inject
    private PayService rechargeService;
    @Inject
    private BetSlipState numberBasket;
    @Inject
    private UserBean userBean;
    @Inject
    private PersonalInfoService userCenterService;
    @Inject
    private BetService directionPayService;
    @Inject
    private WithdrawService unionpayLargePayService;
    @Inject
    private GiftService ecoQuickPayService;
    @Inject
    private RechargeService goldRechargeService;
    @Inject
    private LotteryManager lotteryManager;

    /**
     * The runnable and handler are created here, before onCreate, so they exist before any
     * callback or thread can need them.
     */
    public RechargeActivity() {
        signPayRunnable = new RechargePayRunnable(this);
        countdownHandler = new RechargePayResultHandler(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole set-up sits in one try block. An exception stops the remaining steps, but the
        // activity stays open.
        try {
            setContentView(R.layout.personal_recharge);

            ButterKnife.bind(this);

            // Read before readIntentExtras because that method ends in checkLoginAndRecharge,
            // which fetches user info with this number.
            userNo = shellRW.getString2("addInfo", "userno", "");
            promptText = getResources().getString(R.string.recharge_prompt);

            // Must run before buildTransmitBean, which copies the fields this method fills.
            readIntentExtras();

            buildTransmitBean();

            setupRechargeView();
            // Must come before setupPayTypeList, which selects the first of the loaded types.
            loadPayTypes();
            setupTopBar();
            createWxApi();
            setupPayTypeList();
            registerCallbacks();
            updateDescriptionVisibility();

            qmcActivityManager.pushActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses which view is shown. Direction pay shows the bet order and its coupon area, and a
     * top-up shows the amount entry. It runs from onCreate and again each time handleAccountInfo
     * stores fresh account data.
     */
    private void setupRechargeView() {
        // Reads the bet from the shared basket. For JD callers, copyJdBetAndGift has already put
        // its copy there.
        betAndGift = numberBasket.getBetAndGift();
        if (transmitBean.isDirectionPay()) {
            rechargeCustomView.setVisibility(View.GONE);
            orderConfirmView.initBetInforLayout(betAndGift, lotteryManager, userUtils, valreDex, commonPopWindow, false);
            setupCouponView();
        } else {
            orderConfirmView.setVisibility(View.GONE);
            rechargeCustomView.initRechargeData(userUtils, transmitBean);
        }
    }

    /**
     * Coupons are hidden for H5-turn flows. A coupon already chosen by the caller is shown as
     * fixed. Otherwise the coupon list is requested and the layout made clickable.
     */
    private void setupCouponView() {
        try {
            if (transmitBean.isH5TurnRecharge() || transmitBean.isH5DirectionPayTurn()) {
                orderConfirmView.hideCouponLayout();
            } else {
                if (!TextUtils.isEmpty(betAndGift.getCouponId())) {
                    orderConfirmView.setCounponMessageForDirection();
                } else {
                    // Requesting coupons marks the basket for clearing in onDestroy.
                    // handleChaseOrder undoes this when it moves on to the order confirm page.
                    clearBasketOnExit = true;
                    requestCoupons();
                    orderConfirmView.setCouponLayoutClick();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called at the end of onCreate, after the views are bound, because it attaches the confirm
     * button listener.
     */
    private void registerCallbacks() {
        requestMarketing();
        directionPayService.addListener(this);
        directionPayService.setErrorListener(this);
        qmcSystemService.addListener(this);
        goldRechargeService.addListener(this);
        goldRechargeService.setErrorListener(this);
        userCenterService.addListener(this);
        userCenterService.setErrorListener(this);
        rechangeConfirmBtn.setOnClickListener(this);
        // The reply comes back through onReloadResult under rechargeDescriptionKey.
        // handleRechargeResult then writes it into the description view and into promptText.
        qmcSystemService.startAccountCheck("chargeDescription", rechargeDescriptionKey);
    }

    /**
     * Created without an app id. sendWechatPayReq registers the id the server returns just before
     * each pay request.
     */
    private void createWxApi() {
        try {
            wxApi = WXAPIFactory.createWXAPI(this, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads markets with type "4". Replies with another request code are ignored in
     * onMarketsLoaded.
     */
    private void requestMarketing() {
        marketingService.addListener(this);
        marketingService.loadMarkets(marketingKey, "4");
    }

    public boolean isDirectionPay() {
        return directionPay;
    }

    /**
     * Preselects the first pay type, so payType leaves "noChoose" as soon as any type exists. With
     * more than four entries, for example six, the "more" button is shown, and onClick hides it
     * again when it is pressed.
     */
    private void setupPayTypeList() {
        if (payTypeList != null
                && payTypeList.size() > 0) {
            payTypeList.get(0).setSelecter(true);
            selectedPayType = payTypeList.get(0);
            payType = selectedPayType.getRechargeType();
            if (payTypeList.size() > 4) {
                moreRechargeType.setVisibility(View.VISIBLE);
            } else {
                moreRechargeType.setVisibility(View.GONE);
            }
        }

        rechargeTypeAdapter = new PayTypeAdapter(mContext, payTypeList);
        rechargeTypeAdapter.setUseDefaultIcon(defalutPayTypes);
        rechargeTypeListView.setAdapter(rechargeTypeAdapter);
    }

    /**
     * Uses the types from rechargeTypeManger when it returns at least one. Otherwise it uses the
     * defaults and sets defalutPayTypes so the adapter uses default icons.
     */
    private void loadPayTypes() {
        List<PayTypeBean> payTypes = rechargeTypeManger.loadRechargeTypes();
        if (payTypes != null && payTypes.size() > 0) {
            payTypeList = payTypes;
            defalutPayTypes = false;
        } else {
            payTypeList = rechargeTypeManger.getDefaultRechargeTypes();
            defalutPayTypes = true;
        }
    }

    /**
     * Only hides the description for direction pay. Otherwise the layout keeps its default
     * visibility.
     */
    private void updateDescriptionVisibility() {
        if (isDirectionPay()) {
            rechargeDescribeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Routes each returned page by request code. 1000 is login. 1003, 1004, 1012 and 1009 end a
     * payment page or a verification. 1005 opens voice pay. 1006, 1010 and 1013 resubmit after
     * real-name verification. 1002 resubmits with the H5 scheme. 1011 is the success page, and
     * 1014 the coupon page. After routing, handlePayResult runs for every result and is keyed on
     * payType, not on the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Re-registers this activity as the error listener of rechargeService before any
            // resubmission below.
            rechargeService.setErrorListener(this);
            if (resultCode == RESULT_OK) {
                if (requestCode == 1000) {
                    userNo = shellRW.getString2("addInfo", "userno", "");
                    fetchUserInfo(userNo);
                } else if (requestCode == 1003 || requestCode == 1004 || requestCode == 1009 || requestCode == 1012) {
                    if (data != null) {
                        rechargeSuccess = data.getBooleanExtra("rechargeSuccess", false);
                    }
                    // For eco quick pay, the card page returns its own ids. A canPayAgain of "2"
                    // finishes with status "4", and "3" finishes with status "3".
                    // onRechargeFinished still runs after that.
                    if ("ecoQuickPay".equals(payType) && data != null) {
                        transactionId = data.getStringExtra("transactionId");
                        orderId = data.getStringExtra("orderId");
                        String canPayAgain = data.getStringExtra("canPayAgain");
                        if ("2".equals(canPayAgain)) {
                            finishWithStatus("4");
                        } else if ("3".equals(canPayAgain)) {
                            finishWithStatus("3");
                        }
                    }

                    onRechargeFinished();
                } else if (requestCode == 1005) {
                    openVoicePayPage();
                } else if (requestCode == 1010 || requestCode == 1006 || requestCode == 1013) {
                    progressDialog = CommonUtil.showLoading(this);
                    // Resubmits with an empty support list once the real-name page returns OK for
                    // jdSdkPay (1010), upmp (1006) or a dynamic type (1013).
                    submitRechargeRequest("");
                } else if (requestCode == 1011) {
                    if (data != null) {
                        // The success page may return nothing, in which case the activity simply
                        // returns OK and closes.
                        handleReturnIntent(data);
                    } else {
                        setResult(RESULT_OK);
                        finish();
                    }
                } else if (requestCode == 1002) {
                    progressDialog = CommonUtil.showLoading(this);
                    requestRechargeWithUrl(AppConfig.h5CooperationPayScheme);
                } else if (requestCode == 1014 && data != null) {
                    handleCouponResult(data);
                }
            } else if (requestCode == 1000) {
                finish();
            }
            handlePayResult(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the success page's return. If the user chose to continue with another order, the
     * page stays open and records that order's transaction id. Otherwise it finishes and replies
     * in the form the caller expects: JSON orderInfo for H5 direction pay, plain extras for JD, or
     * just OK.
     */
    private void handleReturnIntent(Intent data) {
        continueCart = data.getBooleanExtra("continueCart", false);
        orderId = data.getStringExtra("orderId");
        status = data.getStringExtra("status");
        if (continueCart) {
            continueTransactionId = data.getStringExtra("transactionId");
            updateCouponLayout(false);
        } else {
            transactionId = data.getStringExtra("transactionId");
            if (h5DirectionPayTurn) {
                try {
                    Intent intent = new Intent();
                    JSONObject obj = new JSONObject();
                    obj.put("status", status);
                    obj.put("orderId", orderId);
                    obj.put("transactionId", transactionId);
                    intent.putExtra("orderInfo", obj.toString());
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (fromJd) {
                Intent intent = new Intent();
                intent.putExtra("status", status);
                intent.putExtra("orderId", orderId);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Shows the fixed coupon text when the bet already carries a coupon id, and hides the coupon
     * area otherwise.
     */
    private void updateCouponLayout(boolean isCanClick) {
        if (!TextUtils.isEmpty(betAndGift.getCouponId())) {
            orderConfirmView.setCounponMessageForDirection();
        } else {
            orderConfirmView.hideCouponLayout();
        }
    }

    /**
     * Builds the JSON orderInfo result, but closes the page only for status "4". For any other
     * status, including the "" sent after a failed check, it leaves the result set and the page
     * open.
     */
    private void setResultStatus(String status) {
        try {
            Intent intent = new Intent();
            JSONObject obj = new JSONObject();
            try {
                obj.put("status", status);
                obj.put("orderId", orderId);
                obj.put("transactionId", transactionId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            intent.putExtra("orderInfo", obj.toString());
            setResult(RESULT_OK, intent);
            if ("4".equals(status)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only callers that passed a rechargeRule get an orderInfo result. This method never closes
     * the page.
     */
    private void setRuleResult(String status) {
        try {
            if (!TextUtils.isEmpty(rechargeRule)) {
                Intent intent = new Intent();
                JSONObject obj = new JSONObject();
                try {
                    obj.put("status", status);
                    obj.put("orderId", orderId);
                    obj.put("transactionId", transactionId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                intent.putExtra("orderInfo", obj.toString());
                setResult(RESULT_OK, intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reads results only for pay SDKs that report through onActivityResult. The listed types are
     * resolved through server replies and the status check on resume instead. On success, it
     * refreshes the account, empties the basket and blanks the bet's channel string.
     */
    private void handlePayResult(Intent data) {
        if ("nowPay".equals(payType)
                || "ucfPay".equals(payType)
                || "llPay".equals(payType)
                || "payeco".equals(payType)
                || "alipayPlus".equals(payType)
                || "ecoQuickPay".equals(payType)
                || "qqPayPlus".equals(payType)
                || "wechatPayPlus".equals(payType)
                || isDynamicPayType()) {
            // 这些支付方式不在此处处理结果
        } else if ("upmp".equals(payType)) {// 银联支付统计处理
            if (data != null && data.getExtras() != null) {
                // The UnionPay control returns "success", "fail" or "cancel" in the pay_result
                // extra. Only success is acted on.
                String payResult = data.getExtras().getString("pay_result");
                if (payResult.equalsIgnoreCase("success")) {
                    onRechargeFinished();
                    clearBasket();
                    clearChannelStr();
                }
            }
        } else if ("spay".equals(payType)) {
            // A missing Intent counts as an empty code, so only "0000" leads to completion.
            String bindResultCode = (null == data ? "" : data.getStringExtra("umpResultCode"));
            if ("0000".equals(bindResultCode)) {
                onRechargeFinished();
                clearBasket();
                clearChannelStr();
            }
        } else if ("jdSdkPay".equals(payType)) {
            // The "jdpay_Result" extra is read as JSON, and only a payStatus of "JDP_PAY_SUCCESS"
            // completes the recharge.
            if ("JDP_PAY_SUCCESS".equals(JsonUtils.extractString("payStatus", data.getExtras().get("jdpay_Result").toString()))) {
                onRechargeFinished();
                clearBasket();
                clearChannelStr();
            }
        }
    }

    public void clearBasket() {
        numberBasket.resetBetState();
    }

    /**
     * Blanks the bet's channel string after a completed SDK payment. A null betAndGift is skipped.
     */
    private void clearChannelStr() {
        if (betAndGift != null) {
            betAndGift.setChannelStr("");
        }
    }

    /**
     * Hides the settings button but still gives it a background and click listener. The title and
     * confirm text depend on directionPay, so readIntentExtras must already have run.
     */
    private void setupTopBar() {
        topImageViewUp.setVisibility(View.GONE);
        topSelectBtn.setVisibility(View.GONE);
        settingBtn.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setVisibility(View.VISIBLE);
        topTitleText.setVisibility(View.GONE);
        settingBtn.setBackgroundResource(R.drawable.buy_lottery_help);
        settingBtn.setOnClickListener(this);
        if (directionPay) {
            topCenterTitle.setText("支付");
            rechangeConfirmBtn.setText("立即支付");
        } else {
            topCenterTitle.setText("账户充值");
            rechangeConfirmBtn.setText("确    定");
        }
        // Also refreshes userBean from userUtils before the click listeners are attached.
        userBean = userUtils.getUserBean();
        setupClickListeners();
    }

    /**
     * Snapshots the fields read from the Intent. Later changes, for example couponId in
     * handleCouponResult, do not reach the bean or the views built from it.
     */
    private void buildTransmitBean() {
        transmitBean = new RechargeTransmitBean();
        transmitBean.setValreDex(valreDex);
        transmitBean.setOrderAmount(orderAmount);
        transmitBean.setDirectionPay(directionPay);
        transmitBean.setH5Amount(h5Amount);
        transmitBean.setH5TurnRecharge(h5TurnRecharge);
        transmitBean.setTurnDirection(turnDirection);
        transmitBean.setGoldExchangeAmount(goldExchangeAmount);
        transmitBean.setCouponAmount(couponAmount);
        transmitBean.setFromJd(fromJd);
        transmitBean.setPartType(partType);
        transmitBean.setH5ChargeAmt(h5ChargeAmount);
        transmitBean.setH5DirectionPayTurn(h5DirectionPayTurn);
        transmitBean.setRechargeChannel(rechargeChannel);
        transmitBean.setCouponInfoBean(couponInfo);
        transmitBean.setCouponId(couponId);
        transmitBean.setRechargeRule(rechargeRule);
    }

    /**
     * String extras missing from the Intent are left null. rechargeChannel is read only for H5
     * direction-pay or JD callers, so it stays "" for others.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        rechargeRule = intent.getStringExtra("rechargeRule");
        valreDex = getIntent().getBooleanExtra("valreDex", false);
        orderAmount = intent.getStringExtra("orderAmount");
        directionPay = intent.getBooleanExtra("isDirectionPay", false);
        h5Amount = intent.getStringExtra("h5Amount");
        h5TurnRecharge = intent.getBooleanExtra("isH5TurnRecharge", false);
        turnDirection = intent.getStringExtra("turnDirection");
        turnZhuiHao = intent.getBooleanExtra("isTurnZhuiHao", false);
        goldExchangeAmount = intent.getStringExtra("goldExchangeAmount");
        couponAmount = intent.getStringExtra("couponAmount");
        fromJd = intent.getBooleanExtra("isFromJd", false);
        recommendLotteryId = intent.getStringExtra("recommendLotteryId");
        partType = intent.getStringExtra("partType");
        h5ChargeAmount = intent.getStringExtra("h5ChargeAmt");
        h5DirectionPayTurn = intent.getBooleanExtra("isH5DirectionPayTurn", false);
        gift = intent.getStringExtra("gift");
        buyType = intent.getStringExtra("buyType");
        rechargeRequestType = intent.getStringExtra("rechargeRequestType");
        if (h5DirectionPayTurn || fromJd) {
            rechargeChannel = intent.getStringExtra("rechargeChannel");
        }
        LogUtils.logInvocation("betAndGift == ", "isFromJd =" + fromJd);
        couponId = intent.getStringExtra("couponId");
        // Coupon details are built only when the caller passed a coupon id.
        if (!TextUtils.isEmpty(couponId)) {
            buildCouponInfo(intent);
        }

        // JD callers send their bet as a serialized "recommendBet". It is copied into the shared
        // basket, where setupRechargeView later reads it.
        if (fromJd) {
            JdBetAndGiftPojo tAndGiftPojo = (JdBetAndGiftPojo) intent.getSerializableExtra("recommendBet");
            copyJdBetAndGift(tAndGiftPojo);
            LogUtils.logInvocation("betAndGift == ", "tUserno:" + tAndGiftPojo.getUserno() + "tAmount:" + tAndGiftPojo.getAmount() + "tBet_code" + tAndGiftPojo.getBet_code());
        }
        // Ends the Intent handling by making sure the user is logged in and their account data is
        // loaded.
        checkLoginAndRecharge();
    }

    /**
     * Copies the coupon extras into couponInfo. Missing extras stay null.
     */
    private void buildCouponInfo(Intent intent) {
        try {
            couponInfo = new CouponInfoBean();
            couponInfo.setCouponId(couponId);
            couponInfo.setCouponAmount(intent.getStringExtra("couponAmount"));
            couponInfo.setCouponType(intent.getStringExtra("couponType"));
            couponInfo.setCouponDes(intent.getStringExtra("couponDes"));
            couponInfo.setCouponRate(intent.getStringExtra("couponRate"));
            couponInfo.setUpLimit(intent.getStringExtra("upLimit"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies only the listed fields of the JD bet into a new BetAndGiftPojo. Fields not listed,
     * such as the coupon id, start out at their defaults.
     */
    private void copyJdBetAndGift(JdBetAndGiftPojo tAndGiftPojo) {
        betAndGift = new BetAndGiftPojo();
        betAndGift.setAmount(tAndGiftPojo.getAmount());
        betAndGift.setAmt(tAndGiftPojo.getAmt());
        betAndGift.setBatchcode(tAndGiftPojo.getBatchcode());
        betAndGift.setEncPassword(tAndGiftPojo.getEncPassword());
        betAndGift.setUserno(tAndGiftPojo.getUserno());
        betAndGift.setLotno(tAndGiftPojo.getLotno());
        betAndGift.setBet_code(tAndGiftPojo.getBet_code());
        betAndGift.setLotmulti(tAndGiftPojo.getLotmulti());
        betAndGift.setOneBeiMoney(tAndGiftPojo.getOneBeiMoney());
        betAndGift.setPredictMoney(tAndGiftPojo.getPredictMoney());
        betAndGift.setPrizeOptimizeType(tAndGiftPojo.getPrizeOptimizeType());
        numberBasket.setBetAndGift(betAndGift);
    }

    /**
     * A user who is not logged in is sent to the phone-code login page with request code 1000.
     * onActivityResult then reloads the user number and fetches info on OK, or closes on cancel.
     */
    private void checkLoginAndRecharge() {
        if (!userUtils.isLogin()) {
            Intent intent = new Intent();
            intent.setClassName(this, "com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity");
            startActivityForResult(intent, 1000);
        } else {
            fetchUserInfo(userNo);
        }
    }

    private void setupClickListeners() {
        backFinishBtn.setOnClickListener(this);
        rechargeQuestion.setOnClickListener(this);
        moreRechargeType.setOnClickListener(this);
    }

    /**
     * 选取充值方式
     *
     * @param payType 支付类型值
     */
    public void onPayTypeSelected(PayTypeBean payType) {
        try {
            // The selection is stored before any check, so a transfer type still replaces payType
            // while its info page is opened.
            this.payType = payType.getRechargeType();
            this.selectedPayType = payType;
            // For direction pay, type "3" only shows a toast saying continuous recharge is not yet
            // supported. The selection stays as it is.
            if (handleTransferType() && isDirectionPay()) {
                if (this.selectedPayType != null && "3".equals(selectedPayType.getType())) {
                    ToastUtil.showToast(this, "暂不支持连贯充值，请使用其他充值方式");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the Alipay or bank card transfer info page and returns false for those two types. Any
     * other type returns true.
     */
    private boolean handleTransferType() {
        if ("alipayTransfer".equals(payType)) {
            openActionDetailPage(getString(R.string.zhifubao_tranfer_recharge), AppConfig.rechargeItrUrl);
        } else {
            if ("bankcardTransfer".equals(payType)) {
                openActionDetailPage(getString(R.string.yinlian_tranfer_recharge), AppConfig.rechargeRuleUrl);
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Back or close. After a continued direction payment, it opens the success page for the
     * continued transaction (request code 1011) and clears that id and orderId. Otherwise it
     * finishes.
     */
    private void goBackOrSuccess() {
        if (isDirectionPay() && continueCart) {
            Intent intent = new Intent();
            intent.setClassName(this, "com.briderel.activity.buy.high.DirectionPaySuccessActivity");
            intent.putExtra("status", status);
            intent.putExtra("orderId", orderId);
            intent.putExtra("transactionId", continueTransactionId);
            intent.putExtra("turnDirection", turnDirection);
            intent.putExtra("valreDex", valreDex);
            intent.putExtra("isH5DirectionPayTurn", h5DirectionPayTurn);
            intent.putExtra("isFromJd", fromJd);
            intent.putExtra("recommendLotteryId", recommendLotteryId);
            intent.putExtra("isReback", true);

            continueTransactionId = "";
            orderId = "";

            startActivityForResult(intent, 1011);
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Does not call super, so the back key is handled entirely here. Other keys also return
        // false.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                try {
                    if (commonPopWindow != null && commonPopWindow.isShowing()) {
                        commonPopWindow.dismiss();
                        if (countdownTask != null) {
                            countdownTask.setRunning(false);
                        }
                    } else {
                        goBackOrSuccess();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return false;
    }

    /**
     * Removes a trailing unit: "50元" becomes "50", and "300金豆" becomes "300". At most one kind of
     * unit is removed.
     */
    private String stripUnit(String rechargeAmount) {
        if (rechargeAmount.contains("元")) {
            rechargeAmount = rechargeAmount.replace("元", "");
        } else if (rechargeAmount.contains("金豆")) {
            rechargeAmount = rechargeAmount.replace("金豆", "");
        }
        return rechargeAmount;
    }

    /**
     * Always false unless valreDex is set. Otherwise it asks whichever view is showing whether the
     * gold limit is exceeded.
     */
    private boolean isGoldLimitExceeded() {
        if (!valreDex) {
            return false;
        }
        if (directionPay) {
            return orderConfirmView.checkGoldLimit();
        }
        return rechargeCustomView.checkGoldLimit();
    }

    /**
     * True only for values that parse as zero or less. Text that does not parse logs the exception
     * and returns false.
     */
    private boolean isAmountInvalid(String rechargeAmount) {
        try {
            double value = Double.valueOf(rechargeAmount);
            if (value <= 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Rules, in order. Empty or non-positive amounts are rejected. A plain top-up below 10 with no
     * order or H5 amount passes only if partType is set: 8 with no partType is refused. ucfPay
     * needs at least 200, so 150 is refused. payeco needs at least 100, so 90 is refused.
     */
    private boolean validateAmount(String rechargeAmount) {
        if (TextUtils.isEmpty(rechargeAmount)) {
            ToastUtil.showToast(this, mContext.getResources().getString(R.string.null_money));
            return false;
        } else if (isAmountInvalid(rechargeAmount)) {
            ToastUtil.showToast(this, mContext.getResources().getString(R.string.check_money));
            return false;
        }

        String amount = stripUnit(rechargeAmount);
        // The under-10 rule skips direction pay, callers that preset orderAmount or h5Amount, and
        // ucfPay, which has its own higher floor.
        if (!directionPay && Double.valueOf(amount) < 10 && TextUtils.isEmpty(orderAmount) && !"ucfPay".equals(payType) && TextUtils.isEmpty(h5Amount)) {
            if (!TextUtils.isEmpty(partType)) {
                return true;
            } else {
                ToastUtil.showToast(this, "充值金额不能低于10元");
                return false;
            }
        } else if (Double.valueOf(amount) < 200 && "ucfPay".equals(payType)) {
            ToastUtil.showToast(this, "限200元以上使用，你可以尝试其他充值方式。");
            return false;
        } else if (Double.valueOf(amount) < 100 && "payeco".equals(payType)) {
            ToastUtil.showToast(this, "限100元以上使用，你可以尝试其他充值方式。");
            return false;
        }
        return true;
    }

    private String getRechargeAmount() {
        String rechargeAmount = "";
        try {
            if (directionPay) {
                rechargeAmount = orderConfirmView.getRechargeAmount();
            } else {
                rechargeAmount = rechargeCustomView.getRechargeAmount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rechargeAmount;
    }

    /**
     * A progressDialog that is not null means a submission is still running, so a second press
     * returns without any message. The order matters: pay type, then gold limit, then amount, and
     * only then the loading dialog and conversion.
     */
    public void submitRecharge() {
        try {
            if ("noChoose".equals(payType)) {
                ToastUtil.showToast(this, "请选择一种充值方式");
                return;
            }

            if (isGoldLimitExceeded())
                return;
            String rechargeAmount = getRechargeAmount();
            if (!validateAmount(rechargeAmount) || progressDialog != null)
                return;

            String amount = stripUnit(rechargeAmount);
            progressDialog = CommonUtil.showLoading(mContext);
            // The amount must be in cents before dispatchPayType, because every flow sends or
            // forwards chargeAmount.
            chargeAmount = toCents(amount);
            rechargeService.addListener(this);
            rechargeService.setErrorListener(this);
            dispatchPayType();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts a yuan string to whole cents. "12.34" becomes 1234.0, which the "#" pattern formats
     * as "1234" and which is then parsed back as an int. Surrounding spaces are trimmed first.
     */
    private int toCents(String amount) {
        return Integer.valueOf("" + new DecimalFormat("#").format(Double.valueOf(amount.trim()) * 100));
    }

    /**
     * Both flags are reset so the new payment can be checked once on resume and start with the
     * countdown popup. Named pay types get their own flows. Types "2" and "3" may first require
     * real-name verification. Everything else submits with an empty support list.
     */
    private void dispatchPayType() {
        checkRechargeOnResume = true;
        showCountdown = true;
        if ("nowPay".equals(payType)) {
            startLargePay();
        } else if ("wechatPayPlus".equals(payType)) {
            startWechatPay();
        } else if ("payeco".equals(payType)) {
            startPayecoPay();
        } else if ("upmp".equals(payType)) {
            startUpmpPay();
        } else if ("llPay".equals(payType)) {
            startPayOrFallback(1004, AppConfig.weiboUrl);
        } else if ("ucfPay".equals(payType)) {
            startUcfPay();
        } else if ("jdSdkPay".equals(payType)) {
            startJdSdkPay();
        } else if ("alipayPlus".equals(payType)) {
            // The support-list argument tells the server which variant to use. Alipay and QQ send
            // a single name, and WeChat sends four to choose from.
            submitRechargeRequest("alipayWapNowPay");
        } else if ("ecoQuickPay".equals(payType)) {
            startEcoQuickPay();
        } else if ("qqPayPlus".equals(payType)) {
            submitRechargeRequest("qqPayZhongXinPay");
        } else if ("2".equals(selectedPayType.getType()) || "3".equals(selectedPayType.getType())) {
            // 动态支付方式需先检查是否要求实名认证
            if (checkNameCheckRequired()) {
                return;
            }
            submitRechargeRequest("");
        } else {
            submitRechargeRequest("");
        }
    }

    /**
     * Without real-name verification, it opens verification with 1012. Otherwise it requests the
     * card list, and handleRechargeResult or errorCallBack decide between the list page and
     * binding a new card.
     */
    private void startEcoQuickPay() {
        if (!checkNameVerified()) {
            CommonUtil.dismissLoading(progressDialog);
            progressDialog = null;
            startVerifiedRealName(1012);
        } else {
            requestEcoBankCards();
        }
    }

    private void requestEcoBankCards() {
        ecoQuickPayService.addListener(this);
        ecoQuickPayService.setErrorListener(this);
        ecoQuickPayService.fetchGift("ecoBankCardList", userNo, payType);
    }

    private void startJdSdkPay() {
        if (!checkNameVerified()) {
            CommonUtil.dismissLoading(progressDialog);
            progressDialog = null;
            startVerifiedRealName(1010);
        } else {
            submitRechargeRequest("");
        }
    }

    /**
     * A missing mobile number opens phone binding without waiting for a result, so this submission
     * ends there. Next comes real-name verification with 1003, and only then the direct request.
     */
    private void startUcfPay() {
        if (TextUtils.isEmpty(userBean.getUserAccountBean().getMobileId())) {
            CommonUtil.dismissLoading(progressDialog);
            progressDialog = null;
            Intent intent = new Intent();
            intent.setClassName(mContext, "com.briderel.activity.usercenter.account.BindingPhoneActivity");
            intent.putExtra("turnType", "recharge");
            intent.putExtra("chargeAmount", chargeAmount);
            intent.putExtra("isDirectionPay", directionPay);
            intent.putExtra("payType", payType);
            intent.putExtra("valreDex", valreDex);
            final String gold = directionPay ? directionExchangeAmount : goldExchangeAmount;
            intent.putExtra("goldExchangeAmount", gold);
            intent.putExtra("gift", gift);
            intent.putExtra("buyType", buyType);
            intent.putExtra("rechargeRequestType", rechargeRequestType);
            startActivity(intent);
        } else if (!checkNameVerified()) {
            CommonUtil.dismissLoading(progressDialog);
            progressDialog = null;
            startVerifiedRealName(1003);
        } else {
            requestRechargeDirect();
        }
    }

    /**
     * Used for llPay. It verifies the real name under the given request code or submits with the
     * given URL.
     */
    private void startPayOrFallback(int requestCode, String url) {
        if (!checkNameVerified()) {
            CommonUtil.dismissLoading(progressDialog);
            progressDialog = null;
            startVerifiedRealName(requestCode);
        } else {
            requestRechargeWithUrl(url);
        }
    }

    @Override
    public void onRechargeSuccess(ReturnBean returnBean, String requestCode) {
        // The three forwarders below route success, failure and the exchange limit through
        // responseHandler. None acts on the reply directly.
        responseHandler.sendSingle(returnBean, requestCode, "single");
    }

    @Override
    public void onRechargeFailure(ReturnBean returnBean, String requestCode) {
        responseHandler.sendSingle(returnBean, requestCode, "single");
    }

    @Override
    public void onAndroidConfigLoaded(ReturnBean result, String msg) {
    }

    @Override
    public void onExchangeLimitLoaded(ReturnBean outcomeResult, String command) {
        responseHandler.sendSingle(outcomeResult, command, "single");
    }

    /**
     * Direction pay with no positive amount shows an expired-order toast and sends nothing. A
     * continued cart reuses orderId. Top-ups go through requestRechargeWithCode.
     */
    private void submitRechargeRequest(String checkPartV) {
        if (directionPay) {
            if (chargeAmount <= 0) {
                ToastUtil.showToast(this, "订单失效，请重新付款？");
            } else if (continueCart) {
                requestDirectionPayWithId(orderId, chargeAmount, checkPartV);
            } else {
                requestDirectionPay(chargeAmount, checkPartV);
            }
        } else {
            requestRechargeWithCode(chargeAmount, checkPartV);
        }
    }

    /**
     * Re-reads userBean and updates nameChecked. It returns true only when the account's
     * isNameCheck is "1". A missing user or account counts as not verified.
     */
    private boolean checkNameVerified() {

        userBean = userUtils.getUserBean();
        if (userBean != null && userBean.getUserAccountBean() != null) {
            String isNameCheck = userBean.getUserAccountBean().getIsNameCheck();
            if ("1".equals(isNameCheck)) {
                nameChecked = true;
            } else {
                nameChecked = false;
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Once a direction order is sent, the coupon area is locked. errorCode_ERROR may unlock it
     * again.
     */
    private void requestRechargeDirect() {
        if (directionPay) {
            directionPayService.submitBet(betAndGift, rechargeTypeManger, buildRechargeData(chargeAmount, "", ""), payType);
            orderConfirmView.setCouponLayoutEnable(false);
        } else {
            rechargeService.submitPay(rechargeTypeManger, buildRechargeData(chargeAmount, "", ""), payType);
        }
    }

    @Override
    public void updatePersonalInfo(ReturnBean returnBean, String requestCode) {
        responseHandler.sendSingle(returnBean, requestCode, "single");
    }

    /**
     * Sends nothing when no user bean is stored.
     */
    private void requestRechargeWithUrl(String url) {
        userBean = userUtils.getUserBean();
        if (userBean != null) {
            if (directionPay) {
                directionPayService.submitBet(betAndGift, rechargeTypeManger, buildRechargeData(chargeAmount, "", url), payType);
                orderConfirmView.setCouponLayoutEnable(false);
            } else {
                rechargeService.submitPay(rechargeTypeManger, buildRechargeData(chargeAmount, "", url), payType);
            }
        }
    }

    private void startUpmpPay() {
        if (!checkNameVerified()) {
            CommonUtil.dismissLoading(progressDialog);
            progressDialog = null;
            startVerifiedRealName(1006);
        } else {
            submitRechargeRequest("");
        }
    }

    /**
     * Dismisses the loading dialog first, because both branches leave for another page without a
     * server request.
     */
    private void startPayecoPay() {
        CommonUtil.dismissLoading(progressDialog);
        progressDialog = null;
        if (!checkNameVerified()) {
            startVerifiedRealName(1005);
        } else {
            openVoicePayPage();
        }
    }

    /**
     * Opens the voice pay page with the amount in cents. 100 yuan adds "&amount=10000".
     */
    private void openVoicePayPage() {
        Intent intent = new Intent();
        intent.setClassName(this, "com.briderel.activity.information.ActionDetailActivity");
        intent.putExtra("linkUrl", AppConfig.yilPayUrl + "&amount=" + chargeAmount);
        intent.putExtra("actionTitle", "银联语音支付");
        startActivity(intent);
    }

    /**
     * 微信充值
     */
    private void startWechatPay() {
        boolean isPaySupported = isWechatInstalled();
        if (isPaySupported) {
            submitRechargeRequest("dynamicWechatPay,dynamicZhongXinPay,dynamicH5WechatPay,wechatPayQianHaiH5");
        } else {
            CommonUtil.dismissLoading(progressDialog);
            progressDialog = null;
            ToastUtil.showToast(this, "请您安装微信或更新至最新版本");
        }
    }

    /**
     * Requires both an installed WeChat app and a supported API level at or above the SDK's pay
     * minimum.
     */
    private boolean isWechatInstalled() {
        return wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }

    /**
     * The server picks one of the four variants offered by startWechatPay and names it in type.
     * The variants are SDK unified pay, native WeChat pay, an H5 page given the Android type
     * marker, and an action detail page. An error code other than "0000" shows the server message.
     */
    private void handleWechatResponse(BaseBean baseBean) {
        try {
            if (baseBean instanceof ReturnBean) {
                ReturnBean bean = (ReturnBean) baseBean;
                CommonUtil.dismissLoading(progressDialog);
                progressDialog = null;
                if (bean != null) {
                    if ("0000".equals(bean.getErrorCode())) {
                        WeChatPayBean wcbean = JsonUtils.parseObject(bean.getResult(), WeChatPayBean.class);
                        if ("dynamicZhongXinPay".equals(wcbean.getType())) {
                            startUnifiedPay(wcbean);
                        } else if ("dynamicWechatPay".equals(wcbean.getType())) {
                            sendWechatPayReq(wcbean);
                        } else if ("dynamicH5WechatPay".equals(wcbean.getType())) {
                            h5Url = wcbean.getPrepayUrl() + "&type=android";
                            WebViewManager manager = new WebViewManager(RechargeActivity.this, true);
                            manager.showWeiXinView(h5Url);
                        } else if ("wechatPayQianHaiH5".equals(wcbean.getType())) {
                            CommonUtil.openActionDetail(this, baseBean, "微信支付", "wechatPayQianHaiH5");
                        }
                    } else {
                        ToastUtil.showToast(this, bean.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the server-signed fields into a PayReq. The app id is stored globally and registered
     * before sendReq, as the SDK needs.
     */
    private void sendWechatPayReq(WeChatPayBean wcbean) {
        payReq = new PayReq();
        AppConfig.appId = wcbean.getAppId();
        payReq.appId = AppConfig.appId;
        payReq.partnerId = wcbean.getPartnerId();
        payReq.prepayId = wcbean.getPrepayId();
        payReq.packageValue = wcbean.getPackageValue();
        payReq.nonceStr = wcbean.getNonceStr();
        payReq.timeStamp = wcbean.getTimeStamp();
        payReq.sign = wcbean.getSign();
        wxApi.registerApp(AppConfig.appId);
        wxApi.sendReq(payReq);
    }

    /**
     * Passes the token id and app id from the reply to PayPlugin.unifiedAppPay. Failures are only
     * logged.
     */
    private void startUnifiedPay(WeChatPayBean wcbean) {

        try {
            RequestMsg msg = new RequestMsg();
            AppConfig.appId = wcbean.getAppId();
            msg.setTokenId(wcbean.getTokenId());
            msg.setTradeType(MainApplication.k);
            msg.setAppId(AppConfig.appId);
            PayPlugin.unifiedAppPay(this, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Picks the request code by type, and handleRechargeResult uses it to choose the page to open.
     * "2" and "3" also carry the H5 cooperation scheme URL.
     */
    private void requestDirectionPay(int amount, String checkPartV) {
        if ("2".equals(selectedPayType.getType())) {
            directionPayService.submitBet(betAndGift, rechargeTypeManger, buildRechargeData(amount, checkPartV, AppConfig.h5CooperationPayScheme), dynamicH5Key);
        } else if ("3".equals(selectedPayType.getType())) {
            directionPayService.submitBet(betAndGift, rechargeTypeManger, buildRechargeData(amount, checkPartV, AppConfig.h5CooperationPayScheme), scannerKey);
        } else {
            directionPayService.submitBet(betAndGift, rechargeTypeManger, buildRechargeData(amount, checkPartV, ""), payType);
        }
        orderConfirmView.setCouponLayoutEnable(false);
    }

    /**
     * Same routing as requestDirectionPay, but it pays into the existing order id.
     */
    private void requestDirectionPayWithId(String id, int amount, String checkPartV) {
        if ("2".equals(selectedPayType.getType())) {
            directionPayService.submitBetWithOrder(id, betAndGift, rechargeTypeManger, buildRechargeData(amount, checkPartV, AppConfig.h5CooperationPayScheme), dynamicH5Key);
        } else if ("3".equals(selectedPayType.getType())) {
            directionPayService.submitBetWithOrder(id, betAndGift, rechargeTypeManger, buildRechargeData(amount, checkPartV, AppConfig.h5CooperationPayScheme), scannerKey);
        } else {
            directionPayService.submitBetWithOrder(id, betAndGift, rechargeTypeManger, buildRechargeData(amount, checkPartV, ""), payType);
        }
    }

    /**
     * The top-up version of the same type-based routing, sent through rechargeService.
     */
    private void requestRechargeWithCode(int amount, String checkPartV) {
        if ("2".equals(selectedPayType.getType())) {
            rechargeService.submitPay(rechargeTypeManger, buildRechargeData(amount, checkPartV, AppConfig.h5CooperationPayScheme), dynamicH5Key);
        } else if ("3".equals(selectedPayType.getType())) {
            rechargeService.submitPay(rechargeTypeManger, buildRechargeData(amount, checkPartV, AppConfig.h5CooperationPayScheme), scannerKey);
        } else {
            rechargeService.submitPay(rechargeTypeManger, buildRechargeData(amount, checkPartV, ""), payType);
        }
    }

    /**
     * Returns true after redirecting to verification (1013), so the caller must stop. A type that
     * does not need the check, or an exception, returns false.
     */
    private boolean checkNameCheckRequired() {

        try {
            // 如果是动态菜单，要判断是否需要实名，如果需要，要判断是否实名
            if ("1".equals(selectedPayType.getIsNameCheck())) {
                if (!checkNameVerified()) {
                    CommonUtil.dismissLoading(progressDialog);
                    progressDialog = null;
                    startVerifiedRealName(1013);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Needs userBean and its account bean to be non-null. The amount goes in as a cent string, so
     * 1234 becomes "1234". The coupon id comes from the field, not from transmitBean.
     */
    private RechargeDataBean buildRechargeData(int amount, String dynamicType, String url) {
        RechargeDataBean rechargeData = new RechargeDataBean();
        rechargeData.setRechargeType(payType);
        rechargeData.setUserNo(userBean.getUserno());
        rechargeData.setAmount("" + amount);
        rechargeData.setIsValreDex(valreDex);
        rechargeData.setGoldChargeAmt(goldExchangeAmount);
        rechargeData.setSupportList(dynamicType);
        rechargeData.setName(userBean.getUserAccountBean().getName());
        rechargeData.setCertId(userBean.getUserAccountBean().getCertId());
        rechargeData.setUrl(url);
        rechargeData.setMobileId(userBean.getUserAccountBean().getMobileId());
        rechargeData.setCardNo("");
        rechargeData.setDirectionChargeAmount(directionExchangeAmount);
        rechargeData.setCouponId(getCouponId());
        rechargeData.setRechargeChannel(rechargeChannel);
        rechargeData.setPartType(TextUtils.isEmpty(partType) ? "" : partType);
        rechargeData.setDynamicType(this.selectedPayType.getType());
        rechargeData.setPayRequestType(rechargeRequestType);
        rechargeData.setGift(gift);
        rechargeData.setBuyType(buyType);
        rechargeData.setRechargeRule(rechargeRule);
        return rechargeData;
    }

    public String getCouponId() {
        return couponId;
    }

    /**
     * With no pay types at all, the message is handed to CommonUtil.openUrl instead of submitting.
     */
    private void showNoPayTypeMessage() {
        if (payTypeList == null || payTypeList.size() == 0) {
            CommonUtil.openUrl(this, "无充值方式");
        } else {
            submitRecharge();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            if (id == R.id.backFinishBtn) {
                goBackOrSuccess();
            } else if (id == R.id.settingBtn) {
                Intent intent = new Intent();
                intent.setClassName(this, "com.briderel.activity.information.ActionDetailActivity");
                intent.putExtra("linkUrl", AppConfig.daeUrl);
                intent.putExtra("actionTitle", "限额说明");
                startActivity(intent);
                EventTracker.trackEvent(this, "Cz_xesm");
            } else if (id == R.id.rechangeConfirmBtn) {
                showNoPayTypeMessage();
                EventTracker.trackEvent(this, "recharge_confirm");
            } else if (id == R.id.recharge_question) {
                // 充值说明弹窗显示点击事件
                String tips = "充值说明";
                // Shows the current promptText, which is replaced by the server description once
                // it arrives.
                showCommonPopup(tips, promptText, false, "确定", "", "");
            } else if (id == R.id.more_recharge_type) {
                // Shows the whole pay type list and hides the button that asked for it.
                rechargeTypeAdapter.setShowAll(true);
                moreRechargeType.setVisibility(View.GONE);
                rechargeTypeAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores the chosen index under "rechargeListIndex" after redrawing the list.
     */
    private void updateRechargeList(int index) {
        rechargeTypeAdapter.setPayTypes(payTypeList);
        rechargeTypeAdapter.notifyDataSetChanged();
        shellRW.putInt("addInfo", "rechargeListIndex", index);
    }

    /**
     * Shows the loading dialog that handleAccountInfo dismisses. The gold history request goes out
     * only when valreDex is set.
     */
    private void fetchUserInfo(String userNo) {
        progressDialog = CommonUtil.showLoading(this);
        refreshingUserInfo = false;
        userCenterService.requestPersonalInfo(userNo, userInfoRequestKey);
        // 请求金豆详情.
        if (valreDex) {
            goldConfigService.addListener(this);
            goldConfigService.setErrorListener(this);
            goldConfigService.requestHistory(userNo, "RechargeActivity");
        }
    }

    /**
     * Skips dismissal while the page is finishing, but clears the reference either way. On "0000",
     * it stores the new account data and rebuilds the main view, so the balance and limits use
     * current values.
     */
    private void handleAccountInfo(ReturnBean returnBean) {
        try {
            if (!isFinishing()) {
                CommonUtil.dismissLoading(progressDialog);
            }
            progressDialog = null;
            if ("0000".equals(returnBean.getErrorCode())) {
                userBean = userUtils.getUserBean();
                if (userBean != null) {
                    UserAccountBean bean = JsonUtils.parseObject(returnBean.getResult(), UserAccountBean.class);
                    userBean.setUserAccountBean(bean);
                    userUtils.saveUserBean(userBean);
                    setupRechargeView();
                }
            } else {
                ToastUtil.showToast(RechargeActivity.this, returnBean.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The field is set before the thread starts. An empty sign string starts nothing.
     */
    private void startAlipaySecurity(BaseBean baseBean) {
        signString = extractSignString(baseBean);
        if (!TextUtils.isEmpty(signString)) {
            Runnable payRunnable = signPayRunnable;
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * The sign string from the reply is passed as the order info, with AppConfig.defaultCodeText
     * as the mode. The outcome comes back through onActivityResult and handlePayResult.
     */
    private void startUnionPay(BaseBean baseBean) {
        UPPayAssistEx.startPay(this, null, null, extractSignString(baseBean), AppConfig.defaultCodeText);
    }

    private void startSpayPay(BaseBean baseBean) {
        String signString = extractSignString(baseBean);
        this.startUmpPayWithBind(signString);
    }

    /**
     * Returns "" when the result has no sign string or the cast fails.
     */
    private String extractSignString(BaseBean baseBean) {
        String signString = "";
        try {
            signString = JsonUtils.extractString("signString", ((ReturnBean) baseBean).getResult());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signString;
    }

    /**
     * Always refreshes the account. The exchange success page is skipped for type "2", alipayPlus
     * and qqPayPlus unless rechargeSuccess was reported. Direction payments never open it. For
     * example, alipayPlus with rechargeSuccess false only refreshes.
     */
    final void onRechargeFinished() {
        refreshUserInfo();
        if (!("2".equals(selectedPayType.getType()) || "alipayPlus".equals(payType) || "qqPayPlus".equals(payType)) || rechargeSuccess) {
            if (!directionPay) {
                openExchangeSuccess();
            }
        }
    }

    /**
     * Re-reads the user number and requests account info. The reply, tagged userInfoRequestKey,
     * goes to handleAccountInfo.
     */
    private void refreshUserInfo() {
        userNo = shellRW.getString2("addInfo", "userno", "");
        refreshingUserInfo = true;
        userCenterService.requestPersonalInfo(userNo, userInfoRequestKey);
    }

    /**
     * Opens the exchange success page and closes this one only when valreDex is set and an
     * exchange amount was given.
     */
    public void openExchangeSuccess() {
        if (valreDex && !TextUtils.isEmpty(goldExchangeAmount)) {
            Intent intent = new Intent();
            intent.setClassName(this, "com.briderel.activity.usercenter.ExchangeSuccessActivity");
            intent.putExtra("exchangeIndex", 0);
            intent.putExtra("exchangeAmt", goldExchangeAmount);
            intent.putExtra("balance", balance);
            intent.putExtra("valreDexHall", false);
            startActivity(intent);
            finish();
        }
    }

    /**
     * The transaction id is passed as the request code, so the reply matches the transactionId
     * branch of handleRechargeResult and reaches handleCheckResult.
     */
    public void queryRechargeResult() {
        try {
            progressDialog = CommonUtil.showLoading(mContext);
            rechargeService.queryPay(RequestCommands.transactionDetailCmd, userNo, transactionId, transactionId);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Forwards everything the verification page needs to resume the same payment, including the
     * order when a continued cart is being paid. The returned request code decides what
     * onActivityResult does next.
     */
    private void startVerifiedRealName(int requestCodeIn) {
        Intent intent = new Intent();
        intent.setClassName(mContext, "com.briderel.activity.usercenter.account.VerifiedRealNameActivity");
        intent.putExtra("couponId", couponId);
        intent.putExtra("chargeAmount", chargeAmount);
        intent.putExtra("isDirectionPay", directionPay);
        if (isDirectionPay() && continueCart) {
            intent.putExtra("continueCart", continueCart);
            intent.putExtra("orderId", orderId);
        }
        intent.putExtra("payType", payType);
        intent.putExtra("valreDex", valreDex);
        intent.putExtra("rechargeChannel", rechargeChannel);
        intent.putExtra("isDynamic", isDynamicPayType());
        final String gold = directionPay ? directionExchangeAmount : goldExchangeAmount;
        intent.putExtra("goldExchangeAmount", gold);
        intent.putExtra("gift", gift);
        intent.putExtra("buyType", buyType);
        intent.putExtra("rechargeRequestType", rechargeRequestType);
        startActivityForResult(intent, requestCodeIn);
        // Detaches from the large-pay service so its later replies do not reach this page while it
        // waits.
        releaseLargePay();
    }

    /**
     * Types "2" and "3" are the dynamic ones. A missing selection counts as not dynamic.
     */
    private boolean isDynamicPayType() {
        return selectedPayType != null && ("2".equals(selectedPayType.getType()) || "3".equals(selectedPayType.getType()));
    }

    /**
     * The card list and bind-card pages both return with 1003, which onActivityResult treats as a
     * finished recharge.
     */
    private void openBankCardList() {
        Intent intent = new Intent();
        intent.setClass(mContext, BankCardListActivity.class);
        intent.putExtra("chargeAmount", chargeAmount);
        intent.putExtra("isNameCheck", nameChecked);
        intent.putExtra("isDirectionPay", directionPay);
        startActivityForResult(intent, 1003);
        releaseLargePay();
    }

    private void openBindBankCard() {
        Intent intent = new Intent();
        intent.setClass(mContext, BindBankCardAndPayActivity.class);
        intent.putExtra("chargeAmount", chargeAmount);
        intent.putExtra("isDirectionPay", directionPay);
        intent.putExtra("isNameCheck", nameChecked);
        startActivityForResult(intent, 1003);
        releaseLargePay();
    }

    /**
     * Handles the nowPay reply. It records whether the name is verified ("0" or "1"; other values
     * leave it unchanged) and then requests the card list. That reply opens the list, and its
     * error 1001 opens card binding.
     */
    private void handleNameCheckResult(BaseBean baseBean) {
        String isNameCheck = JsonUtils.extractString("isNameCheck", ((ReturnBean) baseBean).getResult());
        if ("0".equals(isNameCheck)) {
            nameChecked = false;
        } else if ("1".equals(isNameCheck)) {
            nameChecked = true;
        }
        unionpayLargePayService.payWithdraw(cardListRequestKey, userNo);
    }

    /**
     * Card-list errors skip the shared error handler because the branches below handle them. A
     * nowPay 1007 or 1008 leads to real-name verification.
     */
    @Override
    public void errorCallBack(String context, String errorCode, String errorDes, String url) {
        CommonUtil.dismissLoading(progressDialog);
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.setCallback(this);
        progressDialog = null;
        if (!cardListRequestKey.equals(url)) {
            if (!"ecoBankCardList".equals(url)) {
                qmcErrorHandler.setContext(this);
                qmcErrorHandler.sendCommand(context, errorCode, errorDes, url);
            }
        }

        if ("nowPay".equals(url) && ("1007".equals(errorCode) || "1008".equals(errorCode))) {
            startVerifiedRealName(1003);
        } else if (cardListRequestKey.equals(url) && "1001".equals(errorCode)) {
            openBindBankCard();
        } else if ("ecoBankCardList".equals(url) && "1001".equals(errorCode)) {
            openCommonBindBankCard();
        } else if ("ecoBankCardList".equals(url) && "1005".equals(errorCode)) {
            CommonAlertDialog.getInstance(this, errorDes).show();
        }
    }

    @Override
    public void onPayDone(ReturnBean returnBean) {
    }

    /**
     * The loading dialog is cleared before routing, so the next submission is not blocked.
     */
    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String requestCode) {
        try {
            CommonUtil.dismissLoading(progressDialog);
            progressDialog = null;
            handleRechargeResult(baseBean, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the page with a result shaped for the caller: JSON orderInfo without a transaction id
     * for H5 direction pay, plain extras for JD, or just OK.
     */
    void finishWithStatus(String status) {
        if (h5DirectionPayTurn) {
            try {
                Intent intent = new Intent();
                JSONObject obj = new JSONObject();
                obj.put("status", status);
                obj.put("orderId", orderId);
                intent.putExtra("orderInfo", obj.toString());
                setResult(RESULT_OK, intent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (fromJd) {
            Intent intent = new Intent();
            intent.putExtra("status", status);
            intent.putExtra("orderId", orderId);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * For direction pay, a canPayAgain of "2" or "3" shows the matching popup and stops here.
     * Otherwise the request code picks the next step. Branches that return early skip the id
     * capture at the end.
     */
    private void handleRechargeResult(BaseBean baseBean, String requestCode) {
        if (isDirectionPay()) {
            try {
                String canPayAgain = ((ReturnBean) baseBean).getCanPayAgain();
                if (!TextUtils.isEmpty(canPayAgain)) {
                    if (canPayAgain.equals("2")) {
                        showCommonPopup("提示", getResources().getString(R.string.direction_order_success_info), false, "我知道了", "", "order_success");
                        return;
                    } else if (canPayAgain.equals("3")) {
                        showCommonPopup("提示", getResources().getString(R.string.direction_order_failure_info), false, "我知道了", "", "order_failure");
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if ("alipaySecurity".equals(requestCode)) {
            startAlipaySecurity(baseBean);
        } else if ("upmp".equals(requestCode)) {
            startUnionPay(baseBean);
        } else if ("spay".equals(requestCode)) {
            this.startSpayPay(baseBean);
        } else if ("nowPay".equals(requestCode)) {
            handleNameCheckResult(baseBean);
        } else if (cardListRequestKey.equals(requestCode)) {
            openBankCardList();
        } else if (rechargeDescriptionKey.equals(requestCode)) {
            String promptText1 = JsonUtils.extractString("value", ((ReturnBean) baseBean).getResult());
            rechargeDescriptionView.setText(promptText1);
            promptText = promptText1;
            return;
        } else if ("llPay".equals(requestCode)) {
            CommonUtil.openPayH5(this, baseBean, "银行卡一键支付", "llPay");
        } else if ("jdSdkPay".equals(requestCode)) {
            startJdPay(baseBean);
        } else if (!TextUtils.isEmpty(transactionId) && transactionId.equals(requestCode)) {//主动查询
            handleCheckResult(baseBean);
            return;
        } else if ("RechargeActivity".equals(requestCode)) {
            showBalanceLimit((ReturnBean) baseBean);
            return;
        } else if ("alipayPlus".equals(requestCode)) {
            try {
                String saId = JsonUtils.extractString("saId", ((ReturnBean) baseBean).getResult());
                if (!TextUtils.isEmpty(saId)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(saId));
                    startActivity(intent);
                } else {
                    CommonUtil.openActionDetail(this, baseBean, "支付宝支付", "alipayPlus");
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast(this, "请检测是否安装支付宝客户端");
            }
        } else if ("wechatPayPlus".equals(requestCode)) {
            handleWechatResponse(baseBean);
        } else if ("ucfPay".equals(requestCode)) {
            CommonUtil.openPayH5(this, baseBean, "银行卡大额支付", "ucfPay");
        } else if (RechargeTypeManager.UCF_QUICK_PAY.equals(requestCode)) {
            Intent intent = new Intent(this, UcfQuickPayConfirmActivity.class);
            intent.putExtra("bankPhone", JsonUtils.extractString("bankPhone", ((ReturnBean) baseBean).getResult()));
            intent.putExtra("orderId", ((ReturnBean) baseBean).getOrderId());
            startActivity(intent);
        } else if (userInfoRequestKey.equals(requestCode)) {
            handleAccountInfo((ReturnBean) baseBean);
            return;
        } else if ("ecoBankCardList".equals(requestCode)) {
            openCommonBankCardList((ReturnBean) baseBean);
            return;
        } else if ("qqPayPlus".equals(requestCode)) {
            boolean qqInstalled = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ);
            if (qqInstalled) {
                CommonUtil.openActionDetail(this, baseBean, "QQ钱包支付", "qqPayPlus");
            } else {
                ToastUtil.showToast(this, R.string.recharge_qq_no_install_title);
            }
        } else if (dynamicH5Key.equals(requestCode)) {
            CommonUtil.openPayH5(this, baseBean, selectedPayType.getChargeName(), selectedPayType.getRechargeType());
        } else if (scannerKey.equals(requestCode)) {
            openScannerCodePay(baseBean);
        } else if (couponRequestKey.equals(requestCode)) {
            handleCouponList((ReturnBean) baseBean);
        }

        // Keeps the order id for direction or props payments and the transaction id from each
        // reply that falls through. checkPendingRecharge then uses the transaction id to query the
        // result when the user comes back from the payment app.
        try {
            ReturnBean returnBean = (ReturnBean) baseBean;
            if (directionPay || "isPropsDirectionPay".equals(rechargeRequestType)) {
                orderId = returnBean.getOrderId();
            }
            transactionId = JsonUtils.extractString("transactionId", returnBean.getResult());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the QR code pay page with the image URL and transaction id from the reply, titled with
     * the selected type's name.
     */
    private void openScannerCodePay(BaseBean baseBean) {
        try {
            ReturnBean bean = (ReturnBean) baseBean;
            String code_img_url = JsonUtils.extractString("code_img_url", bean.getResult());
            String transactionIdValue = JsonUtils.extractString("transactionId", bean.getResult());
            Intent intent = new Intent(this, ScannerCodePayActivity.class);
            intent.putExtra("title", selectedPayType.getChargeName());
            intent.putExtra("codeUrl", code_img_url);
            intent.putExtra("transactionId", transactionIdValue);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the card list JSON and the payment context to the eco card list page with 1012. The
     * order is added only for a continued cart.
     */
    private void openCommonBankCardList(ReturnBean returnBean) {
        Intent intent = new Intent();
        intent.setClass(this, CommonBankCardListActivity.class);
        intent.putExtra("couponId", couponId);
        intent.putExtra("chargeAmount", chargeAmount);
        intent.putExtra("isDirectionPay", directionPay);
        intent.putExtra("payType", payType);
        intent.putExtra("valreDex", valreDex);
        intent.putExtra("isNameCheck", nameChecked);
        intent.putExtra("rechargeChannel", rechargeChannel);
        final String gold = directionPay ? directionExchangeAmount : goldExchangeAmount;
        intent.putExtra("goldExchangeAmount", gold);
        intent.putExtra("cardListData", returnBean.getResult().toString());
        intent.putExtra("gift", gift);
        intent.putExtra("buyType", buyType);
        intent.putExtra("rechargeRequestType", rechargeRequestType);
        if (continueCart) {
            intent.putExtra("orderId", orderId);
            intent.putExtra("continueCart", continueCart);
        }
        startActivityForResult(intent, 1012);
    }

    /**
     * Opened when the eco card list request fails with 1001. It returns with 1012, like the list
     * page.
     */
    private void openCommonBindBankCard() {
        Intent intent = new Intent(this, CommonBindBankCardAndPayActivity.class);
        intent.putExtra("couponId", couponId);
        intent.putExtra("chargeAmount", chargeAmount);
        intent.putExtra("isDirectionPay", directionPay);
        intent.putExtra("payType", payType);
        intent.putExtra("isNameCheck", nameChecked);
        intent.putExtra("valreDex", valreDex);
        intent.putExtra("rechargeChannel", rechargeChannel);
        final String gold = directionPay ? directionExchangeAmount : goldExchangeAmount;
        intent.putExtra("goldExchangeAmount", gold);
        intent.putExtra("gift", gift);
        intent.putExtra("buyType", buyType);
        intent.putExtra("rechargeRequestType", rechargeRequestType);
        startActivityForResult(intent, 1012);
    }

    /**
     * The balance arrives in cents and is shown in yuan with two decimals. 12345 becomes "123.45".
     * Both views get the limit, whichever is showing.
     */
    private void showBalanceLimit(ReturnBean returnBean) {
        UserConsumptionBean userCon = JsonUtils.parseObject(returnBean.getResult(), UserConsumptionBean.class);

        double balance = Double.valueOf(userCon.getBalance());
        DecimalFormat format = new DecimalFormat("0.00");
        rechargeCustomView.setGoldExchangeLimit(format.format(balance / 100));
        orderConfirmView.setGoldExchangeLimit(format.format(balance / 100));
    }

    /**
     * 如果status = 4,且为h5购买,则返回上一级
     *
     * @param baseBean
     */
    private void handleDirectionStatus(BaseBean baseBean) {
        // A status of "4" ends the page for H5 direction-pay and JD callers. Otherwise the success
        // page opens with 1011. The ids are cleared first so onResume does not query this
        // transaction again.
        try {
            if (baseBean instanceof ReturnBean) {
                ReturnBean returnBean = (ReturnBean) baseBean;
                status = JsonUtils.extractString("status", returnBean.getResult());
                if (h5DirectionPayTurn && "4".equals(status)) {
                    setResultStatus(status);
                } else if (fromJd && "4".equals(status)) {
                    setResultAndFinish();
                } else {
                    Intent intent = new Intent();
                    intent.setClassName(this, "com.briderel.activity.buy.high.DirectionPaySuccessActivity");
                    intent.putExtra("status", status);
                    intent.putExtra("orderId", orderId);
                    final String previousTransactionId = transactionId;
                    transactionId = "";
                    orderId = "";
                    intent.putExtra("transactionId", previousTransactionId);
                    intent.putExtra("turnDirection", turnDirection);
                    intent.putExtra("valreDex", valreDex);
                    intent.putExtra("isH5DirectionPayTurn", h5DirectionPayTurn);
                    intent.putExtra("isFromJd", fromJd);
                    intent.putExtra("recommendLotteryId", recommendLotteryId);
                    startActivityForResult(intent, 1011);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads merchant, orderId, appId and signData from the reply and hands them on. The local
     * orderId hides the field, so the field is not changed.
     */
    private void startJdPay(BaseBean baseBean) {
        try {
            com.jdpaysdk.author.b_2 jdSdkPayManager = new com.jdpaysdk.author.b_2();
            String merchant = JsonUtils.extractString("merchant", ((ReturnBean) baseBean).getResult());
            String orderId = JsonUtils.extractString("orderId", ((ReturnBean) baseBean).getResult());
            String appId = JsonUtils.extractString("appId", ((ReturnBean) baseBean).getResult());
            String signData = JsonUtils.extractString("signData", ((ReturnBean) baseBean).getResult());
            jdSdkPayManager.a(this, orderId, merchant, appId, signData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> lotteryCNameList, String url) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Checks for a pending payment before re-attaching the recharge error listener.
     */
    @Override
    protected void onResume() {
        try {
            super.onResume();
            checkPendingRecharge();
            rechargeService.setErrorListener(this);
            MobclickAgent.onResume(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips type "3", which is checked on its own QR page. It queries at most once per submission,
     * and only while a transaction id is known.
     */
    final void checkPendingRecharge() {
        try {
            if (selectedPayType == null || !"3".equals(selectedPayType.getType())) {
                if (!TextUtils.isEmpty(transactionId) && checkRechargeOnResume) {
                    checkRechargeOnResume = false;
                    queryRechargeResult();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Starts the nowPay flow. The "nowPay" reply goes to handleNameCheckResult.
     */
    private void startLargePay() {
        unionpayLargePayService.addListener(this);
        unionpayLargePayService.setErrorListener(this);
        unionpayLargePayService.fetchWithdraw(payType, userNo);
    }

    private void releaseLargePay() {
        unionpayLargePayService.removeListener(this);
        unionpayLargePayService.removeErrorCallback(this);
    }

    /**
     * The injected services outlive this page, so each listener registered here is removed. The
     * basket is emptied only if coupons were requested and the page did not move on to order
     * confirmation.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseLargePay();
        rechargeService.removeListener(this);
        rechargeService.removeErrorCallback(this);
        marketingService.removeListener(this);
        qmcActivityManager.removeActivity(this);
        userCenterService.removeListener(this);
        userCenterService.removeErrorCallback(this);
        directionPayService.removeListener(this);
        directionPayService.removeErrorCallback(this);
        qmcSystemService.removeListener(this);
        goldRechargeService.removeListener(this);
        goldRechargeService.removeErrorCallback(this);
        if (clearBasketOnExit) {
            clearBasket();
        }
    }

    @Override
    public void onMarketsLoaded(List<MarketBean> markets, String requestCode) {
        // The list goes through responseHandler with the "list" tag, not through the single-result
        // path.
        if (marketingKey.equals(requestCode)) {
            responseHandler.sendList(markets, "", "list");
        }
    }

    @Override
    public void onMarketError(ReturnBean returnBean, String requestCode) {
    }


    @Override
    public void onPayFailure(ReturnBean errorBean, String msg) {
        responseHandler.sendSingle(errorBean, msg, "single");
    }

    /**
     * Starts bound-card quick pay with blank holder details and edit flag "0". It returns with
     * request code 1001, and handlePayResult checks umpResultCode for "0000".
     */
    private void startUmpPayWithBind(String bindCardInfo) {
        int requestCode = 1001;
        UmpPayInfoBean payInfo = new UmpPayInfoBean();
        payInfo.setCardHolder("");
        payInfo.setEditFlag("0");
        payInfo.setIdentityCode("");
        payInfo.setMobileId("");
        UmpayQuickPay.requestPayWithBind(this, bindCardInfo, "", "", "", payInfo, requestCode);
    }

    /**
     * 处理绑定手机号的错误代码.
     *
     * @param errorCode
     */
    private void handleBindPhone(String errorCode) {
        // Error code 1003 opens phone binding. Other codes are ignored here.
        if ("1003".equals(errorCode)) {
            Intent intent = new Intent();
            intent.setClassName(this, "com.briderel.activity.usercenter.account.BindingPhoneActivity");
            startActivity(intent);
        }
    }

    @Override
    public void errorCode_ERROR(String context, String errorCode, String errorDes, String url) {

        try {
            // A failed status check for an H5 direction payment sets an empty-status result. The
            // page stays open, because setResultStatus closes only on "4".
            if (!TextUtils.isEmpty(transactionId) && transactionId.equals(url) && h5DirectionPayTurn) {//查询失败直接返回失败，终止化.
                setResultStatus("");
            }
            handleBindPhone(errorCode);

            // After a failed order request, the coupon area is re-enabled, but not for continued
            // carts, account info or description failures, or when no coupons exist.
            if (!continueCart && !userInfoRequestKey.equals(url) && !rechargeDescriptionKey.equals(url)) {
                if (couponCount != 0) {//当优惠券列表为零时候其他错误没必要设置为可点击
                    orderConfirmView.setCouponLayoutEnable(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBetFailure(ReturnBean errorResult, String msgCommand) {
        responseHandler.sendSingle(errorResult, msgCommand, "single");
    }

    @Override
    public void onWithdrawFailure(ReturnBean errorResult, String msgCommand) {
        responseHandler.sendSingle(errorResult, msgCommand, "single");
    }

    @Override
    public void onWithdrawSuccess(ReturnBean errorResult, String msgCommand) {
    }

    @Override
    public void onWithdrawCheck(ReturnBean errorResult, String msgCommand) {
    }

    @Override
    public void onWithdrawSubmitFailure(ReturnBean errorResult, String msgCommand) {
    }

    @Override
    public void onWithdrawSubmit(ReturnBean errorResult, String msgCommand) {
    }

    @Override
    public void onWithdrawPay(ReturnBean errorResult, String msgCommand) {
        responseHandler.sendSingle(errorResult, msgCommand, "single");
    }

    @Override
    public void onBetSuccess(ReturnBean betResult, String msgCommand) {

    }

    @Override
    public void onReloadStart() {

    }

    @Override
    public void onReloadResult(ReturnBean result, String command) {
        // Only the description and the two transfer replies are forwarded. Other reload commands
        // are dropped.
        if (rechargeDescriptionKey.equals(command) || "alipayTransfer".equals(command) || "bankcardTransfer".equals(command)) {
            responseHandler.sendSingle(result, command, "single");
        }
    }

    /**
     * 直接方式充值并返回上一页，携带状态信息
     */
    private void setResultAndFinish() {
        Intent intent = new Intent();
        intent.putExtra("status", status);
        intent.putExtra("orderId", orderId);
        setResult(RESULT_OK, intent);
        if ("4".equals(status)) {
            finish();
        }
    }

    /**
     * Dismisses the popup first so it can be reused. The whichPopup key is handed to the button
     * listener so it can tell which popup was pressed.
     */
    private void showCommonPopup(String title, String promptText,
                                 boolean showTwoButton, String okText, String cancelText, String whichPopup) {
        if (commonPopWindow != null) {
            // 先隐藏，再显示
            if (commonPopWindow.isShowing()) {
                commonPopWindow.dismiss();
            }
            commonPopWindow.setTwoButtonMode(showTwoButton);
            commonPopWindow.setTopAndPromptString(title, promptText);
            commonPopWindow.show(rechargeContainer);
            commonPopWindow.setOkText(okText);
            commonPopWindow.setCancelText(cancelText);
            commonPopWindow.watchLayoutWidth();
            commonPopWindow.setCallback(new RechargeResultDialogListener(this, whichPopup));
        }
    }

    /**
     * Runs the countdown on its own thread. The ticks are posted back to countdownHandler.
     */
    private void startCountdown(int time) {
        try {
            countdownTask = new CountdownRunnable();
            countdownTask.setRemainingSeconds(time);
            Thread task = new Thread(countdownTask);
            task.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onGiftFailure(ReturnBean errorResult, String msgCommand) {
        responseHandler.sendSingle(errorResult, msgCommand, "single");
    }

    @Override
    public void onGiftSuccess(ReturnBean errorResult, String msgCommand) {

    }

    /**
     * Direction payments go to handleDirectionStatus. For top-ups without valreDex, status "4"
     * means success and shows the amount popup. Failure shows the countdown first and the retry
     * popup after that. When valreDex is set outside direction pay, nothing is shown.
     */
    private void handleCheckResult(BaseBean baseBean) {
        boolean showTwoButton = true;
        try {
            if (isDirectionPay()) {
                handleDirectionStatus(baseBean);
            } else if (!valreDex) {
                if (baseBean instanceof ReturnBean) {
                    final String status = JsonUtils.extractString("status", ((ReturnBean) baseBean).getResult());
                    setRuleResult(status);
                    if ("isPropsDirectionPay".equals(rechargeRequestType)) {
                        setResultStatus(status);
                        transactionId = "";
                    } else if ("4".equals(status)) {//充值成功
                        // Clearing the id here stops checkPendingRecharge from querying a finished
                        // payment again.
                        transactionId = "";// 防止被调用;
                        String amount = stripUnit(getRechargeAmount());
                        String okPopup = "查看余额";
                        // Callers that came from H5 or passed partType get a "return" button. With
                        // partType, only one button is shown.
                        if (h5TurnRecharge || !TextUtils.isEmpty(partType)) {
                            okPopup = "返回上级";
                        }
                        String cancelPopup = "继续充值";
                        if (!TextUtils.isEmpty(partType)) {
                            showTwoButton = false;
                        }
                        showCommonPopup("温馨提示", String.format(getResources().getString(R.string.recharge_success_pop_content), "" + amount), showTwoButton, okPopup, cancelPopup, rechargeStateKey);
                    } else {//充值失败，依次弹出对话框。
                        if (showCountdown) {
                            showCountdownPopup();
                            showCountdown = false;
                        } else {
                            showCommonPopup("温馨提示", getResources().getString(R.string.recharge_fail_pop_content), true, "再次查询", "关闭", dialPlateKey);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the countdown popup and starts the 3-second countdown.
     */
    final void showCountdownPopup() {
        String message = String.format(getResources().getString(R.string.recharge_check_countdown_pop_content), checkRetryLimit);
        showCommonPopup("温馨提示", message, false, "关闭", "", checkCountdownKey);
        startCountdown(3);
    }

    /**
     * Adds the stored channel and the app version to the URL as query parameters.
     */
    private void openActionDetailPage(String actTitle, String actUrl) {
        try {
            Intent intent = new Intent();
            intent.setClassName(this, "com.briderel.activity.information.ActionDetailActivity");
            intent.putExtra("linkUrl", actUrl + "?channel=" + shellRW.getString2("addInfo", "channel", "") + "&version=" + AppConfig.appVersion);
            intent.putExtra("actionTitle", actTitle);
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取优惠券列表
     */
    private void requestCoupons() {
        // Converts the yuan order amount to cents exactly with BigDecimal: 12.5 becomes 1250. The
        // reply comes back through onOrderSuccess under couponRequestKey.
        try {
            int orderamount = new BigDecimal(String.valueOf(orderConfirmView.getOrderAmount())).movePointRight(2).intValue();
            couponService.addListener(this);
            couponService.fetchOrder(LotteryTypeUtil.toLotteryCode(betAndGift.getLotno()), "" + orderamount, userUtils.getUserBean().getUserno(),
                    betAndGift.getBet_code(), betAndGift.getIsChase(), couponRequestKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理优惠券列表
     */
    private void handleCouponList(ReturnBean baseBean) {
        // Stores the coupon count and shows it with the bet's coupon message. The result code is
        // set so the coupon page can be opened.
        try {
            List<CouponBean> coupons = JsonUtils.parseArray(baseBean.getResult(), CouponBean.class);
            couponCount = coupons.size();
            orderConfirmView.setResultCode(couponResultCode);
            orderConfirmView.setCounponMessage(couponCount, betAndGift.getCouponMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the coupon returned by the coupon page. "awards" arrives in cents, so "200" sets the
     * argument to 2.0, and an empty value sets 0. A coupon on a chase order also sets the track
     * type to "0".
     */
    private void handleCouponResult(Intent data) {
        try {
            couponId = data.getStringExtra("cidCoupon");
            String couponMessage = data.getStringExtra("textCoupon");
            String awards = data.getStringExtra("awards");
            String isChase = data.getStringExtra("chaseText");
            betAndGift.setCouponId(couponId);
            betAndGift.setCouponMessage(couponMessage);
            betAndGift.setArgument(TextUtils.isEmpty(awards) ? 0 : Double.valueOf(awards) / 100);
            orderConfirmView.setCounponMessage(couponCount, couponMessage);
            orderConfirmView.setCashBetInfo();
            if (!TextUtils.isEmpty(couponId) && "1".equals(betAndGift.getIsChase())) {
                betAndGift.setTrackType("0");
            }
            handleChaseOrder(isChase);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //处理追号和添加优惠券错误处理
    private void handleChaseOrder(String chaseText) {
        // If the coupon covers the whole order (remaining 0), it goes to order confirmation and
        // closes, keeping the basket for that page. For a chase order, it only asks the user to
        // confirm the coupon.
        double orderAmount = Double.valueOf(orderConfirmView.getRechargeAmount());
        if (orderAmount == 0.0) {//优惠券全额抵用后直接请求购买购买，且启用优惠券
            clearBasketOnExit = false;
            Intent intent = new Intent();
            intent.setClassName(this, "com.briderel.activity.buy.OrderConfirmActivity");
            intent.putExtra("isTurnZhuiHao", turnZhuiHao);
            intent.putExtra("turnDirection", turnDirection);
            intent.putExtra("isDirectionPay", true);
            intent.putExtra("chaseText", chaseText);
            intent.putExtra("valreDex", betAndGift.isValreDex());
            intent.putExtra("isCleanCouponMessage", true);
            startActivity(intent);
            finish();
        } else if ("1".equals(betAndGift.getIsChase())) {//智能追号提示,跟用户确认，是否启用优惠券功能
            CommonUtil.showConfirmDialog(rechargeContainer, commonPopWindow, "温馨提示", chaseText, "我已了解", false, true);
        }
    }

    @Override
    public void onOrderSuccess(ReturnBean orderResult, String msgCommand) {
        // Only coupon list replies are forwarded. Other order replies are ignored.
        if (couponRequestKey.equals(msgCommand)) {
            responseHandler.sendSingle(orderResult, msgCommand, "single");
        }
    }

    /**
     * A countdown that posts one message per second to countdownHandler until it reaches zero or
     * is stopped.
     */
    class CountdownRunnable implements Runnable {
        private int remainingSeconds = 0;
        private boolean running = true;

        private CountdownRunnable() {

        }

        public void setRunning(boolean running) {
            this.running = running;
        }

        public void setRemainingSeconds(int seconds) {
            remainingSeconds = seconds;
        }

        @Override
        public void run() {

            try {
                // Starting from 3, it sleeps one second before each message, which carries 2, then
                // 1, then 0. setRunning(false) ends the loop at the next check.
                while (remainingSeconds > 0 && running) {
                    remainingSeconds--;
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Message msg = countdownHandler.obtainMessage();
                    msg.arg1 = remainingSeconds;
                    msg.what = 3;
                    countdownHandler.sendMessage(msg);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
