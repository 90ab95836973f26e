/*
 * Shows the result screen after a bet, chase or group buy is paid, and routes the user onward.
 * onCreate fills the header from Intent extras and resets the shared BetSlipState basket. It then
 * registers this screen with the personal-info, betting and group-buy services and asks for the
 * user's personal info. The service callbacks only post Message objects to the handler, keyed by
 * MSG_ERROR, MSG_BET_DETAIL or MSG_PERSONAL_INFO and filtered by request code. The recommend-order
 * and recommend-reason uploads run as AsyncTasks that read betAndGiftPojo and anonymousFlag from
 * this activity. The back key, the back button and the continue button finish the screen with
 * RESULT_OK, and onDestroy removes the listeners.
 */
package com.briderel.activity.buy.high;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nibbana.classroom.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.lottery.dlt.Dlt;
import com.briderel.activity.lottery.jc.zq.ZqMainActivity;
import com.briderel.activity.lottery.join.JoinDetailActivity;
import com.briderel.activity.lottery.ssq.Ssq;
import com.briderel.activity.usercenter.MoneyDetailCommonActivity;
import com.briderel.activity.usercenter.ZhuihaoQueryActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.application.BetSlipState;
import com.briderel.component.ShareInputDialog;
import com.briderel.constants.LotteryManager;
import com.briderel.controller.service.HeMaiService;
import com.briderel.controller.service.BetService;
import com.briderel.controller.service.AddCopyRecordService;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.model.HeMaiInfoBean;
import com.briderel.model.JoinDetatilBean;
import com.briderel.model.PrizeInfoBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.JsonUtils;
import com.briderel.util.LogUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.LotteryTypeUtil;
import com.briderel.util.UserUtils;
import com.velrevel.model.JdReturnBean;
import com.umeng.analytics.MobclickAgent;

import app.toast.ToastUtil;
import callback.BettingUpdateListener;
import callback.ErrorCallback;
import callback.HeMaiListener;
import callback.PersonalInfoListener;
import datetime.DateUtil;
import http.LotteryApi;
import storage.PreferenceStore;

import java.util.List;

import roboguice.inject.InjectView;

public class BetSuccessActivity extends QmcBaseActivity implements View.OnClickListener, BettingUpdateListener, PersonalInfoListener, ErrorCallback, HeMaiListener {

    @InjectView(R.id.topSelectBtn)
    private TextView topSelectBtn;
    @InjectView(R.id.container_all_kind)
    private RelativeLayout containerAllKind;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.backFinishBtn)
    private Button backFinishBtn;
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;
    @InjectView(R.id.imageTopTexture)
    private ImageView imageTopTexture;
    @InjectView(R.id.continueBetBtn)
    private TextView continueBetBtn;
    @InjectView(R.id.checkOrderBtn)
    private TextView checkOrderBtn;
    @Inject
    private LotteryApi httpCommonInterface;
    @InjectView(R.id.batchCodeText)
    private TextView batchCodeText;      //投注期号
    @InjectView(R.id.LotteryNameText)
    private TextView lotteryNameText;    //购彩成功
    @Inject
    private AddCopyRecordService jdAnalysisService;
    @Inject
    HeMaiService joinService;
    @InjectView(R.id.kaiJiangText)
    private TextView kaiJiangText;
    @InjectView(R.id.paiJiangText)
    private TextView paiJiangText;
    @Inject
    private LotteryManager lotteryManager;
    @Inject
    private BetService lotteryService;

    @InjectView(R.id.betMessageTitle)
    private TextView betMessageTitle;
    @Inject
    Context mContext;
    @InjectView(R.id.jianDanItem)
    private RelativeLayout jianDanItem;
    @Inject
    private BetSlipState numberBasket;
    @InjectView(R.id.jianDantext)
    private TextView jianDanText;

    @InjectView(R.id.recommend_click_icon)
    private TextView recommendClickIcon;
    @Inject
    private LotteryHelper publicMethod;
    @InjectView(R.id.betBuyTips)
    private TextView betBuyTips;
    @Inject
    private ActivityTracker qmcActivityManager;
    @Inject
    private PreferenceStore shellRW;
    @Inject
    private PersonalInfoService userCenterService;   // 用户中心接口
    @Inject
    UserUtils userUtils;

    /**
     * Order id from the Intent. It is also the request code for the bet-detail query, so
     * updateBetDetail accepts only replies tagged with it.
     */
    private String orderId = "";
    private String lotNo = "", batchCode = "";
    private String heMaiOrderId = ""; // 合买orderId

    /**
     * Compared against "JoinActivity" and "puTongBet" to choose the titles and the check-order
     * path.
     */
    private String turnDirection = ""; // 转向来源页面
    private boolean isTurnZhuiHao = false;
    /**
     * 是否为金币购彩
     */
    private boolean valreDex = false;
    private boolean machineSelection = false;
    private boolean continueBuy = false;
    private boolean lotteryMoneyBuy;
    /**
     * Set from numberBasket in readIntentExtras, submitJdAnalysis and recommendOrder. The
     * AsyncTasks read it on their worker threads.
     */
    private BetAndGiftPojo betAndGiftPojo;
    private String orderMessage;
    private String lotteryCategory = ""; // 彩种种类


    /**
     * 推荐理由dialog
     */
    ShareInputDialog recommendDialog;
    /**
     * 推荐理由的匿名标记
     */
    int anonymousFlag;
    /**
     * Set when check-order starts a request. openJoinDetail dismisses it.
     */
    ProgressDialog progressDialog;
    private static final int MSG_ERROR = 1;
    private static final int MSG_BET_DETAIL = 3; // 查询详情
    private static final int MSG_PERSONAL_INFO = 4; // 查询用户信息
    /**
     * BetSuccessHandler receives the MSG_* messages. The service callbacks below only post to it,
     * passing the reply as obj or inside a Bundle.
     */
    private Handler handler = new BetSuccessHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every setup step sits in one try block, so an exception stops all later steps: for
        // example, the listeners stay unregistered and no personal-info request is sent.
        try {
            setContentView(R.layout.bet_success_layout);
            // Views are set up before readIntentExtras, which writes titles and visibility into
            // them.
            initViews();
            readIntentExtras();
            clearNumberBasket();
            clearChannel();
            refreshH5Flag();
            // Each addListener here is undone by unregisterListeners, called from onDestroy.
            userCenterService.addListener((PersonalInfoListener) this);
            lotteryService.addListener((BettingUpdateListener) this);
            joinService.addListener((HeMaiListener) this);
            qmcActivityManager.pushActivity(this);
            // The reply comes back through updatePersonalInfo, matched by userInfoRequestCode.
            requestPersonalInfo();
            // Runs last because it reads betAndGiftPojo, which readIntentExtras sets through
            // submitJdAnalysis.
            updateBetTipsVisibility();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新购彩提示的显示状态
     */
    private void updateBetTipsVisibility() {
        // Tips show only when all four conditions are false. For example, a gold buy or a chase
        // alone hides them.
        boolean shouldShow = !betAndGiftPojo.isLotteryMoneyBuy() && !valreDex
                && !betAndGiftPojo.isGoldBuy() && !isTurnZhuiHao;
        betBuyTips.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 重置号码篮状态
     */
    private void clearNumberBasket() {
        numberBasket.resetBetState();
    }

    /**
     * 清空投注信息中的渠道
     */
    private void clearChannel() {
        // The basket may hold no pojo, so a null pojo is skipped. Otherwise the channel is blanked
        // on the shared pojo in place.
        BetAndGiftPojo pojo = numberBasket.getBetAndGift();
        if (pojo != null) {
            pojo.setChannelStr("");
        }
    }

    /**
     * 金币彩刷新H5标记
     */
    private void refreshH5Flag() {
        BetAndGiftPojo pojo = numberBasket.getBetAndGift();
        // Dereferences pojo without a null check, unlike clearChannel; with "1001" and valreDex
        // set, a null pojo throws into onCreate's catch.
        if ("1001".equals(lotNo) && valreDex && !pojo.isGoldBuy()) {
            // The flag is written under the "addInfo" group.
            shellRW.putBoolean("addInfo", "h5refreshflag", true);
        }
    }

    /**
     * 读取Intent中的参数
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        // lotNo is read first because initBatch, the titles and the category checks below all
        // depend on it. getStringExtra returns null for a missing extra, and the constant-first
        // equals checks tolerate that.
        lotNo = intent.getStringExtra("Lotno");
        valreDex = intent.getBooleanExtra("valreDex", false);
        isTurnZhuiHao = intent.getBooleanExtra("isTurnZhuiHao", false);
        machineSelection = intent.getBooleanExtra("isMachineSelection", false);
        continueBuy = intent.getBooleanExtra("isContinueBuy", false);
        lotteryMoneyBuy = intent.getBooleanExtra("isLotteryMoneyBuy", false);
        orderMessage = intent.getStringExtra("orderMessage");
        // Replaces the field's "" default with the extra, which is null when absent.
        // submitJdAnalysis passes it on.
        recommendLotteryId = intent.getStringExtra("recommendLotteryId");

        // A non-empty orderMessage is handed to CommonUtil.openUrl at once, before the rest of the
        // screen is filled.
        if (!TextUtils.isEmpty(orderMessage)) {
            CommonUtil.openUrl(this, orderMessage);
        }
        initBatch(intent);

        orderId = intent.getStringExtra("orderId");
        turnDirection = intent.getStringExtra("turnDirection");
        // JoinActivity is checked before isTurnZhuiHao, so a group buy also flagged as a chase
        // shows the group-buy titles.
        if ("JoinActivity".equals(turnDirection)) {
            heMaiOrderId = intent.getStringExtra("heMaiOrderId");
            betMessageTitle.setText("合买成功");
            lotteryNameText.setText(lotteryManager.getLotteryNameWithFallback(lotNo, valreDex) + "合买成功");
        } else if (isTurnZhuiHao) {
            betMessageTitle.setText("追号成功");
            lotteryNameText.setText(lotteryManager.getLotteryNameWithFallback(lotNo, valreDex) + "追号成功");
        } else {
            betMessageTitle.setText("付款成功");
            lotteryNameText.setText(lotteryManager.getLotteryNameWithFallback(lotNo, valreDex) + "购买成功");
        }
        // Gold-coin buys relabel the continue button, and onClick then routes it to
        // openGoldCashLottery.
        if (valreDex) {
            continueBetBtn.setText("现金来一注");
            betBuyTips.setVisibility(View.GONE);
        }
        // lotteryCategory stays "" for other lottery types. It is also sent with the
        // recommend-order request.
        if (LotteryTypeUtil.isJczq(lotNo)) {
            lotteryCategory = "jczq";
        } else if (LotteryTypeUtil.isJclq(lotNo)) {
            lotteryCategory = "jclq";
        }

        try {
            // The recommend-order entry needs the stored flag for jczq or jclq, respectively, to
            // be "1" (default "0"). The pojo must also not come from a recommendation, not have
            // prize-optimise type "1", not be paid with lottery money or gold, and lotNo must not
            // be "3014".
            if ((LotteryTypeUtil.isJczq(lotNo) && "1".equals(shellRW.getString2("recommendLottery", "newBetLocation", "0")))
                    || (LotteryTypeUtil.isJclq(lotNo) && "1".equals(shellRW.getString2("recommendLottery", "newBetLocationLq", "0")))) {
                betAndGiftPojo = numberBasket.getBetAndGift();
                if (!betAndGiftPojo.isFromJd() && !"1".equals(betAndGiftPojo.getPrizeOptimizeType()) && !betAndGiftPojo.isLotteryMoneyBuy() && !betAndGiftPojo.isValreDex() && !"3014".equals(lotNo)) {
                    jianDanItem.setVisibility(View.VISIBLE);
                }
            }
            // Runs after the visibility check above, which reads isFromJd before submitJdAnalysis
            // clears it. Because it shares the try block, an exception above skips it.
            submitJdAnalysis();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Outside the try block, so it runs even when the recommend checks throw.
        markLotteryBuyAction();

    }

    private void initBatch(Intent intent) {
        // Date-based types and jclq use today's date as the batch: the DateUtil.formatDate result
        // with every "-" removed, shown without the "期" suffix.
        if (LotteryTypeUtil.isDateBasedLottery(lotNo) || LotteryTypeUtil.isJclq(lotNo)) {
            // 竞彩以日期为期号
            batchCode = DateUtil.formatDate(System.currentTimeMillis()).replace("-", "");
            batchCodeText.setText(batchCode);
        } else if (!"3012".equals(lotNo) && !"3013".equals(lotNo)) {
            batchCode = intent.getStringExtra("Batchcode");
            if (TextUtils.isEmpty(batchCode)) {
                batchCode = "- -";
            }
            batchCodeText.setText(batchCode + "期");
        } else {
            batchCodeText.setVisibility(View.GONE);
        }
    }

    private String recommendLotteryId = "";

    /**
     * 荐单来源的投注提交分析请求
     */
    private void submitJdAnalysis() {
        // Reloads the pojo from the basket, so the field holds the basket's current object even
        // when the recommend check above was skipped.
        betAndGiftPojo = numberBasket.getBetAndGift();
        if (betAndGiftPojo.isFromJd()) { // 推荐购彩
            try {
                // The flag is cleared on the shared pojo before the request, so a later call here
                // with the same pojo sends nothing.
                betAndGiftPojo.setIsFromJd(false);
                // Integer division of the parsed amount string: "1250" gives 12 and "99" gives 0.
                // A non-numeric amount throws, and the catch skips the request.
                int cmoney = Integer.valueOf(betAndGiftPojo.getAmount()) / 100;
                // The category follows lotteryCategory and falls back to "jczq" when it is empty.
                jdAnalysisService.requestAddCopyRecord(betAndGiftPojo.getUserno(), cmoney + "", orderId, TextUtils.isEmpty(lotteryCategory) ? "jczq" : lotteryCategory, betAndGiftPojo.getBet_code(), recommendLotteryId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 记录彩金购彩行为
     */
    private void markLotteryBuyAction() {
        if (lotteryMoneyBuy) {
            shellRW.putBoolean("addInfo", "actionLotteryBuy", true);
        }
    }

    /**
     * 友盟统计
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消注册
        unregisterListeners();
        // Removes the activity from ActivityTracker, which onCreate pushed it onto.
        qmcActivityManager.removeActivity(this);
    }

    /**
     * 初始化头部和底部的行为
     */
    private void initViews() {
        containerAllKind.setVisibility(View.GONE);
        topSelectBtn.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setText("彩票付款");
        imageTopTexture.setVisibility(View.GONE);
        backFinishBtn.setOnClickListener(this);
        continueBetBtn.setOnClickListener(this);
        checkOrderBtn.setOnClickListener(this);
        // The click listener is set here, but readIntentExtras decides whether jianDanItem is
        // visible.
        jianDanItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backFinishBtn:
                handleJoinBack();
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.jianDanItem:
                recommendOrder();
                break;
            case R.id.continueBetBtn:
                // Continue-bet routing: gold-coin buys go to the cash version of the lottery, and
                // random pick or continue-buy goes back to the lottery's own screen. Every branch
                // then finishes with RESULT_OK.
                if (valreDex) {
                    openGoldCashLottery();
                } else if (machineSelection || continueBuy) {
                    openLotteryHome();
                } else {
                    handleJoinBack();
                }
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.checkOrderBtn:
                // Chase orders open ZhuihaoQueryActivity and keep this screen open. Other orders
                // go through the loading path below.
                if (isTurnZhuiHao) {
                    Intent intent = new Intent(this, ZhuihaoQueryActivity.class);
                    intent.putExtra("valreDex", valreDex);
                    startActivity(intent);
                } else {
                    // A showing progressDialog marks a request in progress and blocks repeat
                    // clicks; the field is never reset to null in this class.
                    if (progressDialog == null) {
                        progressDialog = CommonUtil.showLoading(mContext);
                        // A group buy opens its detail directly. A normal bet asks BetService for
                        // the detail, passing orderId as the request code, and updateBetDetail
                        // picks up the reply.
                        if ("JoinActivity".equals(turnDirection)) {
                            openJoinDetail();
                        } else if ("puTongBet".equals(turnDirection)) {
                            lotteryService.addListener(this);
                            lotteryService.requestBetDetail(orderId, valreDex, lotteryMoneyBuy, orderId);
                        }
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * 提交荐单
     */
    private void recommendOrder() {
        // The pojo is re-read on the main thread before the task starts, because
        // fetchRecommendResult reads this field on the worker thread.
        betAndGiftPojo = numberBasket.getBetAndGift();
        // fetchRecommendResult ignores the "" argument.
        new RecommendOrderTask().execute("");
        // Disabled until the reply arrives; a failure reply or a null result enables it again.
        jianDanItem.setEnabled(false);
        LogUtils.debug("betAndGiftPojo", "tBet_code =" + betAndGiftPojo.getBet_code());
    }

    /**
     * fetchRecommendResult runs on the worker thread and showRecommendResult on the main thread
     * through onPostExecute. Both use the activity's betAndGiftPojo, orderId and lotteryCategory.
     */
    class RecommendOrderTask extends AsyncTask<String, Void, JdReturnBean> {
        @Override
        protected JdReturnBean doInBackground(String... params) {
            return fetchRecommendResult(params);
        }

        @Override
        protected void onPostExecute(JdReturnBean result) {
            showRecommendResult(result);
        }

        protected JdReturnBean fetchRecommendResult(String... params) {
            JdReturnBean jdReturnBean = null;
            try {
                // Network call made on the background thread; any failure returns null, which the
                // UI reports as a failure.
                String jsonResult = httpCommonInterface.addJiandanOrder(betAndGiftPojo.getUserno(),
                        betAndGiftPojo.getLotno(), betAndGiftPojo.getBet_code(), betAndGiftPojo.getLotmulti(),
                        betAndGiftPojo.getAmount(), betAndGiftPojo.getOneBeiMoney(), betAndGiftPojo.getPredictMoney(), orderId, lotteryCategory);
                jdReturnBean = JsonUtils.parseObject(jsonResult, JdReturnBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return jdReturnBean;
        }


        protected void showRecommendResult(JdReturnBean jdReturnBean) {
            super.onPostExecute(jdReturnBean);
            if (jdReturnBean != null) {
                // Only errorCode "0000" counts as success. On success jianDanItem is relabelled
                // and left disabled.
                if ("0000".equals(jdReturnBean.getErrorCode())) {
                    jianDanText.setText("您已经成功荐单！");
                    jianDanText.setTextColor(getResources().getColor(com.briderel.R.color.gray_little_color));
                    recommendClickIcon.setVisibility(View.GONE);
                    ToastUtil.showToast(mContext, jdReturnBean.getMessage());
                    // The reason dialog opens only when isdashen is 1 and isShowDialog is 0. Its
                    // listener is attached right after show, with the returned recommend id.
                    if (1 == jdReturnBean.getIsdashen() && jdReturnBean.getIsShowDialog() == 0) {
                        recommendDialog = new ShareInputDialog(BetSuccessActivity.this);
                        recommendDialog.setCanceledOnTouchOutside(false);
                        recommendDialog.show();
                        photoChoiceWindow(jdReturnBean.getRecommendLotteryId());
                    }

                } else {
                    jianDanItem.setEnabled(true);
                    // A message that already contains "荐单失败" is shown as is. Otherwise it is
                    // prefixed: a message "abc" becomes "荐单失败:abc".
                    if (!TextUtils.isEmpty(jdReturnBean.getMessage()) && jdReturnBean.getMessage().contains("荐单失败")) {
                        ToastUtil.showToast(mContext, jdReturnBean.getMessage());
                    } else {
                        ToastUtil.showToast(mContext, "荐单失败:" + jdReturnBean.getMessage());
                    }

                }
            } else {
                jianDanItem.setEnabled(true);
                ToastUtil.showToast(mContext, "荐单失败");
            }
        }
    }

    /**
     * 推荐理由编辑框
     *
     * @param recommendId 荐单id
     */
    private void photoChoiceWindow(String recommendId) {
        // Needs recommendDialog to exist already, as showRecommendResult creates it just before
        // this call. The listener keeps recommendId for the comment upload.
        recommendDialog.setListener(new RecommendReasonListener(this, recommendId));
    }

    /**
     * 上传推荐理由
     */
    class RecommendCommentTask extends AsyncTask<String, Void, ReturnBean> {
        @Override
        protected ReturnBean doInBackground(String... params) {
            return fetchCommentResult(params);
        }

        @Override
        protected void onPostExecute(ReturnBean result) {
            showCommentResult(result);
        }

        protected ReturnBean fetchCommentResult(String... params) {
            ReturnBean returnBean = null;
            try {
                // The params go to the API in reverse order: params[1] (the id), then params[0]
                // (the reason).
                String jsonResult = httpCommonInterface.updateRecommendReason(betAndGiftPojo.getUserno(), anonymousFlag, params[1], params[0]);
                returnBean = JsonUtils.parseObject(jsonResult, ReturnBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return returnBean;
        }

        protected void showCommentResult(ReturnBean returnBean) {
            super.onPostExecute(returnBean);
            // A null result, from any failure in fetchCommentResult, shows no toast at all.
            if (returnBean != null) {
                if ("0000".equals(returnBean.getErrorCode())) {
                    ToastUtil.showToast(mContext, "评论成功，请在荐单详情中查看");
                } else {
                    ToastUtil.showToast(mContext, "推荐理由失败:" + returnBean.getMessage());
                }
            }
        }
    }

    /**
     * 返回键事件处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with RESULT_OK. The event still goes to super, and its return value is
        // passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void openLotteryHome() {
        try {
            // Clears the code entries on the basket's add view and stores the same view back
            // before opening the lottery screen. Any exception here, such as a missing view or
            // class name, is printed and nothing opens.
            numberBasket.getAddView().clearCodeInfos();
            numberBasket.setAddView(numberBasket.getAddView());
            Intent intent = new Intent();
            intent.setClassName(mContext, lotteryManager.classNameMap.get(lotNo));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleJoinBack() {
        if ("JoinActivity".equals(turnDirection)) {
        }
    }

    private void openLotteryMain() {
        Intent intent = new Intent();
        // Maps "1001" to Ssq, "2001" to Dlt and jczq types to ZqMainActivity.
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance forward and closes the activities
        // above it.
        if ("1001".equals(lotNo)) {
            intent.setClass(this, Ssq.class);
        } else if ("2001".equals(lotNo)) {
            intent.setClass(this, Dlt.class);
        } else if (LotteryTypeUtil.isJczq(lotNo)) {
            intent.setClass(this, ZqMainActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void openGoldCashLottery() {
        Intent intent = new Intent();
        // jczq and jclq use fixed class names; other types use the classNameMap entry. The target
        // gets valreDex false and isGoldForCash true.
        String className = LotteryTypeUtil.isJczq(lotNo) ? "com.briderel.activity.lottery.jc.zq.ZqMainActivity"
                : LotteryTypeUtil.isJclq(lotNo) ? "com.briderel.activity.lottery.basketball.BasketBallActivity"
                : lotteryManager.classNameMap.get(lotNo);
        intent.setClassName(this, className);
        intent.putExtra("valreDex", false);
        intent.putExtra("isGoldForCash", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void unregisterListeners() {
        // Called from both onDestroy and openMoneyDetail, so it can run twice for one screen.
        lotteryService.removeListener(this);
        joinService.removeListener(this);
        userCenterService.removeListener(this);
        lotteryService.clearErrorListener();
    }

    // 投注成功后查看详情接口回调
    @Override
    public void updateBetDetail(ReturnBean returnBean, String requestCode) {
        // BetService is shared, so only replies whose request code equals orderId are passed on,
        // as obj under MSG_BET_DETAIL.
        if (!TextUtils.isEmpty(requestCode) && requestCode.equals(orderId)) {
            Message msg = handler.obtainMessage();
            msg.obj = returnBean;
            msg.what = MSG_BET_DETAIL;
            msg.sendToTarget();
        }
    }

    /**
     * Opens the money-detail screen with the bet reply and this order's context. It then finishes
     * with RESULT_OK and drops the service listeners at once, without waiting for onDestroy.
     */
    final void openMoneyDetail(ReturnBean returnBean) {
        Intent intent = new Intent();
        intent.setClass(BetSuccessActivity.this, MoneyDetailCommonActivity.class);
        intent.putExtra("ReturnBean", returnBean);
        intent.putExtra("orderId", orderId);
        intent.putExtra("lotNo", lotNo);
        intent.putExtra("Batchcode", batchCode);
        intent.putExtra("turnDirection", turnDirection);
        intent.putExtra("valreDex", valreDex);
        intent.putExtra("isMachineSelection", machineSelection);
        intent.putExtra("isLotteryMoneyBuy", lotteryMoneyBuy);
        startActivity(intent);
        setResult(Activity.RESULT_OK);
        finish();
        unregisterListeners();

    }

    private void openJoinDetail() {

        Intent intent = new Intent(this, JoinDetailActivity.class);
        intent.putExtra("lotno", lotNo);
        // The detail screen is told it came from "MoneyDetailActivity", not from this class.
        intent.putExtra("turnDirection", "MoneyDetailActivity");
        intent.putExtra("hemaiid", heMaiOrderId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Dismisses the loading dialog shown in onClick before the screen finishes.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        setResult(Activity.RESULT_OK);
        finish();

    }

    /***
     * 请求个人信息
     */
    private void requestPersonalInfo() {
        // The user number comes from the "addInfo" preferences, or "" when none is stored.
        String userNo = shellRW.getString2("addInfo", "userno", "");
        userCenterService.requestPersonalInfo(userNo, userInfoRequestCode);
    }

    /**
     * Initialized at construction, so it is already set when onCreate calls requestPersonalInfo.
     */
    private String userInfoRequestCode = "BetSuccessActivityUserInfo";

    /**
     * Required by the implemented listener interfaces. This screen does not use countdowns,
     * betting data, batch codes or history, so these bodies stay empty.
     */
    @Override
    public void updateLotteryCountDown(CurrentBatchCodeBean currentBatchCodeBean, int indexCode, String requestCode) {

    }

    @Override
    public void updateBettingData(String requestCode, ReturnBean returnBean, String currentTime) {

    }

    @Override
    public void errorCallBack(String errorType, String errorCode, String message, String requestCode) {
        // Errors are not filtered here. The message, code and requestCode go into the Bundle so
        // the handler can tell which request failed.
        Message msg = handler.obtainMessage();
        Bundle data = new Bundle();
        data.putString("message", message);
        data.putString("code", errorCode);
        data.putString("requestCode", requestCode);
        msg.setData(data);
        msg.what = MSG_ERROR;
        msg.sendToTarget();
    }

    @Override
    public void updateBatchCode(CurrentBatchCodeBean currentBatchCodeBean, String requestCode) {

    }

    @Override
    public void updateLotteryHistory(List<PrizeInfoBean> prizeInfoBeanList, String requestCode, String responseBody) {

    }

    @Override
    public void updatePersonalInfo(ReturnBean returnBean, String requestCode) {
        // Only replies tagged with userInfoRequestCode are forwarded, under MSG_PERSONAL_INFO.
        // requestCode is dereferenced, so it must not be null.
        if (requestCode.equals(userInfoRequestCode)) {
            Message msg = handler.obtainMessage();
            msg.obj = returnBean;
            msg.what = MSG_PERSONAL_INFO;
            msg.sendToTarget();
        }

    }

    /**
     * Group-buy callbacks are left empty because this screen only registers for them.
     */
    @Override
    public void onHeMaiListLoaded(List<HeMaiInfoBean> list, ReturnBean returnBean) {

    }

    @Override
    public void onJoinDetailLoaded(JoinDetatilBean joinDetatilBean, String requestCode) {

    }

    @Override
    public void onHeMaiOnly(ReturnBean returnBean) {

    }

    @Override
    public void updateZhuiBettingData(String requestCode, ReturnBean returnBean) {

    }

}
