/*
 * Builds the bottom part of an order-detail screen: order time and number, a reminder line, and
 * optional sections for prize-optimisation detail, game replay, draw time, gold-guess state notes,
 * order transfer, a state list and a 乐善码 row. It is filled in two calls that must come in order.
 * initBetMessage stores the transmit flags, takes lotNo and orderId from the first non-null source
 * bean, and sets titles and reminder text. setOrderDetailMessage then shows or hides each optional
 * section from the OrderDetailBean. Clicks go through onClick to open other activities, and
 * several paths cast the context to MoneyDetailCommonActivity, so those paths work only inside
 * that activity.
 */
package com.briderel.component.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.lottery.jc.replay.GameReplayActivity;
import com.briderel.activity.lottery.join.JoinWinExplainActivity;
import com.briderel.activity.usercenter.JCPrizeOptDetailActivity;
import com.briderel.activity.usercenter.MoneyDetailCommonActivity;
import com.briderel.constants.AppConfig;
import com.briderel.model.BetQueryBean;
import com.briderel.model.OrderDetailBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.TrackListDetailBean;
import com.briderel.model.order.OrderTransmitBean;
import com.briderel.util.LotteryTypeUtil;
import com.briderel.util.NetworkUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.EventTracker;
import com.briderel.util.FileUtil;

import app.toast.ToastUtil;
import storage.PreferenceStore;

import java.net.URLEncoder;

/**
 * 当前控件使用于订单详情页
 */
public class OrderDetailBottomCustomView extends LinearLayout implements View.OnClickListener {
    /**
     * Copied from orderTransmitBean in initBetMessage. When true, the state list and transfer
     * sections are skipped, sports orders get the gold-reason notes, and the explain page gets
     * mode 1.
     */
    private boolean isValreDex;
    /**
     * Also copied in initBetMessage. It picks explain mode 2 when isValreDex is false, and it is
     * passed on to the replay screen.
     */
    private boolean isLotteryMoneyBuy;
    /**
     * initBetMessage checks betQueryBean, then returnBean, then trackListDetailBean. Only the
     * first non-null one sets lotNo and orderId, so a betQueryBean wins even when the others are
     * also given.
     */
    private BetQueryBean betQueryBean;
    private ReturnBean returnBean;
    private TrackListDetailBean trackListDetailBean;
    private Context mContext;
    private ImageView transactionHelpState;    //转让状态帮助文档图片
    private OrderDetailStatusCustomView orderStateView;  //订单状态显示布局
    /**
     * Compared only as "x".equals(lotNo), so a null lotNo just fails every fixed-code check.
     */
    private String lotNo;   //彩种ID
    private String orderId;
    /**
     * Stays null until setOrderDetailMessage runs. Only the replay click checks it for null before
     * use.
     */
    private OrderDetailBean orderDetailBean;      //订单详情信息
    private OrderTransmitBean orderTransmitBean;
    private RelativeLayout jcPrizeDetialLayout;
    private RelativeLayout gameReplayLayout;
    private RelativeLayout twoTransactionLayout;
    private RelativeLayout numberLeshanLayout;
    /**
     * functionLayout is made visible by the prize, replay, transfer and 乐善码 sections. No code here
     * hides it again, so it stays visible once any of them has appeared.
     */
    private LinearLayout functionLayout, lotteryOpenTimeLayout;
    private TextView transactionPrize, transactionBtn, contentTransactionTitle, orderIdView,
            orderCreatTimeView, lotteryOpenTimeView, goldReasonNameText, goldReasonDetailText,
            orderTimeTextView, orderIdTextView, orderReminderTextView;
    private LinearLayout goldReasonLayout;
    private RelativeLayout playDiscribeLayout;
    /**
     * Backup store read by lotNoWinDeal for the cached game data and the show/hide key. It is set
     * only in initBetMessage.
     */
    private PreferenceStore shellRW;
    private ImageView numberLeshanHelpImg;
    /**
     * Picks what a tap on playDiscribeLayout opens. "JoinActivity" shows the winning rules,
     * "puTongBet" or "zhuiHaoBet" shows the lottery rules page, and any other value, including
     * null, does nothing.
     */
    private String turnDirection;

    /**
     * Inflates the layout into this view and caches its child views. Only playDiscribeLayout gets
     * its click listener here; the other listeners are attached later, when their sections are
     * shown.
     */
    public OrderDetailBottomCustomView(Context context) {
        super(context);
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.order_detail_bottom_custom_layout, this);
        jcPrizeDetialLayout = (RelativeLayout) findViewById(R.id.jcPrizeDetialLayout);
        gameReplayLayout = (RelativeLayout) findViewById(R.id.gameReplayLayout);
        playDiscribeLayout = (RelativeLayout) findViewById(R.id.playDiscribeLayout);
        functionLayout = (LinearLayout) findViewById(R.id.functionLayout);
        orderCreatTimeView = (TextView) findViewById(R.id.orderCreatTimeView);
        lotteryOpenTimeView = (TextView) findViewById(R.id.lotteryOpenTimeView);
        orderIdView = (TextView) findViewById(R.id.orderIdView);
        lotteryOpenTimeLayout = (LinearLayout) findViewById(R.id.lotteryOpenTimeLayout);
        goldReasonLayout = (LinearLayout) findViewById(R.id.goldReasonLayout);
        goldReasonNameText = (TextView) findViewById(R.id.goldReasonNameText);
        goldReasonDetailText = (TextView) findViewById(R.id.goldReasonDetailText);
        orderTimeTextView = (TextView) findViewById(R.id.orderTimeTextView);
        orderIdTextView = (TextView) findViewById(R.id.orderIdTextView);
        orderReminderTextView = (TextView) findViewById(R.id.orderReminderTextView);
        twoTransactionLayout = (RelativeLayout) findViewById(R.id.twoTransactionLayout);
        transactionPrize = (TextView) findViewById(R.id.transactionPrize);
        transactionBtn = (TextView) findViewById(R.id.transactionBtn);
        contentTransactionTitle = (TextView) findViewById(R.id.contentTransactionTitle);
        transactionHelpState = (ImageView) findViewById(R.id.transaction_help_state);
        orderStateView = (OrderDetailStatusCustomView) findViewById(R.id.orderStateView);
        numberLeshanLayout = (RelativeLayout) findViewById(R.id.numberLeshanLayout);
        numberLeshanHelpImg = (ImageView) findViewById(R.id.numberLeshanHelpImg);
        playDiscribeLayout.setOnClickListener(this);
        mContext = context;
    }

    /**
     * Same steps as the one-argument constructor, used when the view is inflated from XML.
     */
    public OrderDetailBottomCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.order_detail_bottom_custom_layout, this);
        jcPrizeDetialLayout = (RelativeLayout) findViewById(R.id.jcPrizeDetialLayout);
        gameReplayLayout = (RelativeLayout) findViewById(R.id.gameReplayLayout);
        playDiscribeLayout = (RelativeLayout) findViewById(R.id.playDiscribeLayout);
        functionLayout = (LinearLayout) findViewById(R.id.functionLayout);
        orderCreatTimeView = (TextView) findViewById(R.id.orderCreatTimeView);
        lotteryOpenTimeView = (TextView) findViewById(R.id.lotteryOpenTimeView);
        orderIdView = (TextView) findViewById(R.id.orderIdView);
        lotteryOpenTimeLayout = (LinearLayout) findViewById(R.id.lotteryOpenTimeLayout);
        goldReasonLayout = (LinearLayout) findViewById(R.id.goldReasonLayout);
        goldReasonNameText = (TextView) findViewById(R.id.goldReasonNameText);
        goldReasonDetailText = (TextView) findViewById(R.id.goldReasonDetailText);
        orderTimeTextView = (TextView) findViewById(R.id.orderTimeTextView);
        orderIdTextView = (TextView) findViewById(R.id.orderIdTextView);
        orderReminderTextView = (TextView) findViewById(R.id.orderReminderTextView);
        twoTransactionLayout = (RelativeLayout) findViewById(R.id.twoTransactionLayout);
        transactionPrize = (TextView) findViewById(R.id.transactionPrize);
        transactionBtn = (TextView) findViewById(R.id.transactionBtn);
        contentTransactionTitle = (TextView) findViewById(R.id.contentTransactionTitle);
        transactionHelpState = (ImageView) findViewById(R.id.transaction_help_state);
        orderStateView = (OrderDetailStatusCustomView) findViewById(R.id.orderStateView);
        numberLeshanLayout = (RelativeLayout) findViewById(R.id.numberLeshanLayout);
        numberLeshanHelpImg = (ImageView) findViewById(R.id.numberLeshanHelpImg);
        playDiscribeLayout.setOnClickListener(this);
        mContext = context;
    }

    /**
     * orderTransmitBean must not be null: its first use would throw, the catch would swallow it,
     * and every field, including lotNo, would stay unset.
     */
    public void initBetMessage(BetQueryBean betQueryBean, ReturnBean returnBean, TrackListDetailBean trackListDetailBean, PreferenceStore shellRW, OrderTransmitBean orderTransmitBean) {
        try {
            this.orderTransmitBean = orderTransmitBean;
            isValreDex = orderTransmitBean.isValreDex();
            this.betQueryBean = betQueryBean;
            this.returnBean = returnBean;
            this.trackListDetailBean = trackListDetailBean;
            isLotteryMoneyBuy = orderTransmitBean.isLotteryMoneyBuy();
            this.shellRW = shellRW;
            turnDirection = orderTransmitBean.getTurnDirection();
            if (betQueryBean != null) {
                setDataFormList();
            } else if (returnBean != null) {
                setDataFormBetSuccess();
            } else if (trackListDetailBean != null) {
                setDataFromTrack();
            }
            // These run after the branch so they see the lotNo just resolved. If all three beans
            // were null, lotNo keeps its previous value.
            setOrderInfoText();
            setOrderReminder();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置订单状态显示布局
     */
    private void setOrderStateLayout() {
        // Reads isLotteryMoneyBuy from orderTransmitBean rather than the cached field; both are
        // set in initBetMessage, so they agree. The view is only ever made visible here and never
        // hidden.
        if (!isValreDex && !orderTransmitBean.isLotteryMoneyBuy()) {
            if (orderDetailBean.getStateList() != null) {
                orderStateView.setVisibility(View.VISIBLE);
                orderStateView.setOrderMessage(orderDetailBean);
            }
        }
    }

    /**
     * 金币竞猜订单显示状态说明
     */
    private void setGoldReasonLayout() {
        String state = orderDetailBean.getState();
        // When this check fails the layout is left alone. When it passes, four states each pick a
        // label with getStateMemo as the text, and any other state hides the layout again.
        if (isValreDex && LotteryTypeUtil.isSportsLottery(lotNo)) {
            goldReasonLayout.setVisibility(View.VISIBLE);
            if (AppConfig.codeSixteen.equals(state)) {
                goldReasonNameText.setText("走盘说明");
                goldReasonDetailText.setText(orderDetailBean.getStateMemo());
            } else if (AppConfig.codeSeventeen.equals(state)) {
                goldReasonNameText.setText("赢半说明");
                goldReasonDetailText.setText(orderDetailBean.getStateMemo());
            } else if (AppConfig.codeEighteen.equals(state)) {
                goldReasonNameText.setText("输半说明");
                goldReasonDetailText.setText(orderDetailBean.getStateMemo());
            } else if (AppConfig.codeFiveB.equals(state)) {
                goldReasonNameText.setText("撤单原因");
                goldReasonDetailText.setText(orderDetailBean.getStateMemo());
            } else {
                goldReasonLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置乐善码
     */
    private void setLeShanStatus() {
        // The row is shown only for lotNo "2001" with getLsmFlag "1". Its row and help-image
        // listeners are attached only in that case, so taps do nothing while it is hidden.
        if ("2001".equals(lotNo)) {
            if ("1".equals(orderDetailBean.getLsmFlag())) {
                functionLayout.setVisibility(View.VISIBLE);
                numberLeshanLayout.setVisibility(View.VISIBLE);
                numberLeshanLayout.setOnClickListener(this);
                numberLeshanHelpImg.setOnClickListener(this);
            } else {
                numberLeshanLayout.setVisibility(View.GONE);
            }
        } else {
            numberLeshanLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置订单信息下单时间、订单编号标题
     */
    private void setOrderInfoText() {
        // Sports orders get guess-style titles; every other lotNo gets the order-style titles.
        if (LotteryTypeUtil.isSportsLottery(lotNo)) {
            orderTimeTextView.setText("竞猜时间");
            orderIdTextView.setText("竞猜编号");
        } else {
            orderTimeTextView.setText("下单时间");
            orderIdTextView.setText("订单编号");
        }
    }

    /**
     * On the bet-success path, lotNo and orderId come from orderTransmitBean, not from returnBean.
     */
    private void setDataFormBetSuccess() {
        lotNo = orderTransmitBean.getLotNo();
        orderId = orderTransmitBean.getOrderId();
    }

    /**
     * Order number for a chase order comes from the track bean's getId.
     */
    private void setDataFromTrack() {
        lotNo = trackListDetailBean.getLotNo();
        orderId = trackListDetailBean.getId();
    }


    private void setDataFormList() {
        lotNo = betQueryBean.getLotNo();
        orderId = betQueryBean.getId();
    }

    /**
     * This must run after initBetMessage. The steps below read lotNo, orderId, orderTransmitBean
     * and isValreDex, which only that method sets, and any exception is swallowed. Called too
     * early, the method fails at its first use of orderTransmitBean and the rest of the steps are
     * skipped.
     */
    public void setOrderDetailMessage(OrderDetailBean orderDetailBean) {
        // The steps run in this order inside one try. The first exception skips all later ones:
        // for example, a null orderDetailBean throws in setJcBonusOptimization, and nothing else
        // is updated.
        try {
            this.orderDetailBean = orderDetailBean;
            setJcBonusOptimization();
            setGameReplayLayoutShowState();
            showLotteryTime();
            setOrderDetailMessage();
            setGoldReasonLayout();
            showTwoTransaction();
            setOrderStateLayout();
            setLeShanStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 转让根据订单详情返回的参数确定是否显示
     */
    private void showTwoTransaction() {
        // Transfer is offered only for orders that are neither gold-guess nor lottery-money
        // purchases, and only when lotNo is transferable and not "3014".
        if (!orderTransmitBean.isLotteryMoneyBuy() && !isValreDex) {
            if (LotteryTypeUtil.isTransferable(lotNo) && !"3014".equals(lotNo)) {
                initTwoTransactionView(orderDetailBean.getTradeFlag());
            }
        }
    }

    /**
     * 初始化转让（二次交易）
     */
    private void initTwoTransactionView(String TradeFlag) {
        //设置竞彩订单属性
        functionLayout.setVisibility(View.VISIBLE);
        // The row is made visible before TradeFlag is checked. If the flag is not "1", the else
        // hides the row again, but functionLayout stays visible.
        twoTransactionLayout.setVisibility(View.VISIBLE);
        transactionHelpState.setOnClickListener(this);
        //设置转让按钮点击事件
        transactionBtn.setOnClickListener(this);
        //是否展示转让按钮
        if ("1".equals(TradeFlag)) {
            //设置不同状态下的转让按钮展示信息
            if (AppConfig.codeNineteen.equals(orderDetailBean.getState())) {
                // The button label depends on the state: codeNineteen gives "转让中", codeTwenty
                // gives "查看详情" plus a colour change in the host activity, and any other state
                // gives "询价查看".
                transactionBtn.setText("转让中");
            } else if (AppConfig.codeTwenty.equals(orderDetailBean.getState())) {
                // The cast on the next line requires the context to be MoneyDetailCommonActivity;
                // so does the loadTwoTransaction call, which runs when getClickFlag is "1".
                transactionBtn.setText("查看详情");
                ((MoneyDetailCommonActivity) mContext).setWinMoneyColor();
            } else {
                transactionBtn.setText("询价查看");
            }
            //优化转让上报
            if ("1".equals(orderDetailBean.getClickFlag())) {
                ((MoneyDetailCommonActivity) mContext).loadTwoTransaction();
            }
        } else {
            // TradeFlag is not "1" here, so no transfer button is offered.
            twoTransactionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 这是控制转让价格的显示，直接把接口返回结果显示在转让价格即可（在接口请求正确的时候）
     */
    public void setTwoTransactionshow(ReturnBean returnBean) {
        // Only errorCode "0000" shows a price. The result string is parsed and divided by 100; for
        // example "1250" becomes 12.5, shown as "12.5元", and "1200" is shown as "12.0元". A result
        // that cannot be parsed throws, the exception is caught, and the old text stays.
        if ("0000".equals(returnBean.getErrorCode())) {
            try {
                Double aDouble = Double.valueOf(returnBean.getResult());
                transactionPrize.setText(aDouble / 100 + "元");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            transactionPrize.setText("--");
        }
    }

    /**
     * 设置订单详情当前订单的详细信息
     */
    private void setOrderDetailMessage() {
        // The order number shown comes from initBetMessage, not from orderDetailBean.
        orderCreatTimeView.setText(orderDetailBean.getCreateTime());
        orderIdView.setText(orderId);
    }

    /**
     * 竞彩中奖优化显示方法
     */
    private void setJcBonusOptimization() {
        // Only getPrizeOptimizeType "1" shows the row and makes it clickable; any other value,
        // including null, hides it.
        if ("1".equals(orderDetailBean.getPrizeOptimizeType())) {
            functionLayout.setVisibility(View.VISIBLE);
            jcPrizeDetialLayout.setVisibility(View.VISIBLE);
            jcPrizeDetialLayout.setOnClickListener(this);
        } else {
            jcPrizeDetialLayout.setVisibility(View.GONE);
        }
    }

    //设置开奖时间
    private void showLotteryTime() {
        try {
            String drawTime = orderDetailBean.getDrawTime();
            // The literal text "null" is treated like an empty value. A non-empty time is shown
            // only for lotNo "1001" or "2001".
            if (TextUtils.isEmpty(drawTime) || "null".equals(drawTime)) {
                lotteryOpenTimeLayout.setVisibility(View.GONE);
            } else {
                if ("1001".equals(lotNo) || "2001".equals(lotNo)) {
                    lotteryOpenTimeLayout.setVisibility(View.VISIBLE);
                    lotteryOpenTimeView.setText(drawTime);
                } else {
                    lotteryOpenTimeLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 控制游戏复盘模块显示
     */
    private void setGameReplayLayoutShowState() {
        // There is no else, so when this check fails the row keeps the visibility it has in the
        // layout and gets no listener.
        if (LotteryTypeUtil.isReplayable(lotNo) && !"3014".equals(lotNo)) {
            functionLayout.setVisibility(View.VISIBLE);
            gameReplayLayout.setVisibility(View.VISIBLE);
            gameReplayLayout.setOnClickListener(this);
        }
    }

    /**
     * 彩种项目对应的中奖细则说明
     */
    private void lotNoWinDeal() {
        try {
            String lotType;
            // "5006" is used as it stands; every other lotNo goes through
            // LotteryHelper.normalizeLotNo.
            if ("5006".equals(lotNo)) {
                lotType = "5006";
            } else {
                lotType = LotteryHelper.normalizeLotNo(lotNo);
            }
            Intent intent = new Intent(mContext, ActionDetailActivity.class);
            // The file cache is tried first, then the "addInfo" group of shellRW. The key is
            // lotType plus a fixed suffix; for example, "5006" gives "5006lottery_game_data".
            String addInfo = FileUtil.getCacheString(mContext, lotType + "lottery_game_data");
            if (TextUtils.isEmpty(addInfo)) {
                addInfo = shellRW.getString2("addInfo", lotType + "lottery_game_data", "");
            }
            if (!TextUtils.isEmpty(addInfo)) {
                try {
                    // The data is URL-encoded as UTF-8 before it goes into the H5 parameter. If
                    // encoding throws, the raw text is passed on.
                    addInfo = URLEncoder.encode(addInfo, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                addInfo = "";
            }
            String showOrhide = shellRW.getString2("addInfo", lotType + "leXuanShoworHideKey", "");
            intent.putExtra("linkUrl", LotteryHelper.getAssetUrl(lotType));
            // The mode is 1 for gold-guess, 2 for a lottery-money purchase, and 0 otherwise. When
            // both flags are true, gold-guess wins.
            intent.putExtra("h5PlayExplainParam", isValreDex ? LotteryHelper.buildH5ExplainParam(1, lotType, addInfo, showOrhide) : isLotteryMoneyBuy ? LotteryHelper.buildH5ExplainParam(2, lotType, addInfo, showOrhide) :
                    LotteryHelper.buildH5ExplainParam(0, lotType, addInfo, showOrhide));
            intent.putExtra("isLoadLocalHtml", true);
            ((MoneyDetailCommonActivity) mContext).requestGameDescription(lotType);
            // The host activity is asked to request the game description first, through a cast
            // that needs MoneyDetailCommonActivity. The rules page then opens with isLoadLocalHtml
            // set.
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used for joint-buy orders. It shows a fixed title and the explain text from a string
     * resource.
     */
    private void winningDeal() {
        Intent intent = new Intent();
        intent.setClass(mContext, JoinWinExplainActivity.class);
        intent.putExtra("content", getResources().getString(com.briderel.R.string.join_hemai_zhongjiang_explain));
        intent.putExtra("title", "中奖怎么算");
        mContext.startActivity(intent);
    }

    private void setOrderReminder() {
        // Sports orders get an extra line saying live scores are for reference only.
        if (LotteryTypeUtil.isSportsLottery(lotNo)) {
            orderReminderTextView.setText("比分直播仅供参考，不作为最终派奖依据\n奖金将会自动转入您的账户中");
        } else {
            orderReminderTextView.setText("奖金将会自动转入您的账户中");
        }
    }

    /**
     * 跳转帮助页面
     */
    private void turnToHelp(String linkUrl, String useString) {
        // The "Er_xiangq" event is recorded after the help page starts. The transfer button
        // records the same event on its own before turnToTransactionWeb.
        Intent intent = new Intent(mContext, ActionDetailActivity.class);
        intent.putExtra("linkUrl", linkUrl);
        intent.putExtra("actionTitle", useString);
        mContext.startActivity(intent);
        StatisticsHelper.trackEventIfValid(mContext, "Er_xiangq");
    }

    /**
     * 点击转让按钮跳转
     */
    private void turnToTransactionWeb() {
        String linkUrl;
        // The transfer page opens only when both getTradeFlag and getClickFlag are "1"; otherwise
        // nothing happens.
        if (null != orderDetailBean) {
            if ("1".equals(orderDetailBean.getTradeFlag()) && "1".equals(orderDetailBean.getClickFlag())) {
                if ("1".equals(orderDetailBean.getClickFlag())) {
                    // For example, order id "A1" and amount "200" give secondTradeIndexUrl +
                    // "orderId=A1&amount=200". The id is taken from orderTransmitBean.
                    linkUrl = AppConfig.secondTradeIndexUrl + "orderId=" + orderTransmitBean.getOrderId() + "&amount=" + orderDetailBean.getAmount();
                    Intent intent = new Intent(mContext, ActionDetailActivity.class);
                    intent.putExtra("linkUrl", linkUrl);
                    mContext.startActivity(intent);
                } else if (!TextUtils.isEmpty(orderDetailBean.getSecondTradeMsg())) {
                    ToastUtil.show(mContext, orderDetailBean.getSecondTradeMsg());
                } else {
                    ToastUtil.show(mContext, "订单未出票前不支持询价转让");
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the tapped view. Ids that have no listener attached never reach
        // this method.
        switch (view.getId()) {
            case R.id.transaction_help_state://点击转让状态帮助文档图片
                turnToHelp(AppConfig.secondTradeHelpUrl, "");
                break;
            case R.id.transactionBtn://转让
                StatisticsHelper.trackEventIfValid(mContext, "Er_xiangq");
                turnToTransactionWeb();
                break;
            case R.id.jcPrizeDetialLayout:
                //竞彩优化中奖详情
                Intent intent = new Intent(mContext, JCPrizeOptDetailActivity.class);
                // The prize-optimisation screen gets the resolved orderId and the gold-guess flag.
                intent.putExtra("orderId", orderId);
                intent.putExtra("valreDex", isValreDex);
                mContext.startActivity(intent);
                break;
            case R.id.gameReplayLayout:
                //玩法复盘
                if (null == orderDetailBean) {
                    ToastUtil.show(mContext, "数据加载中，请稍后重试");
                } else {
                    // The replay screen starts for a result with request code 10000 through the
                    // host activity cast, so the host receives that result.
                    intent = new Intent();
                    intent.setClass(mContext, GameReplayActivity.class);
                    intent.putExtra("lotNo", lotNo);
                    intent.putExtra("orderDetailBean", orderDetailBean);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("returnBean", returnBean);
                    intent.putExtra("isLotteryMoneyBuy", isLotteryMoneyBuy);
                    intent.putExtra("valreDex", isValreDex);
                    ((MoneyDetailCommonActivity) mContext).startActivityForResult(intent, 10000);
                    EventTracker.trackEvent(mContext, "Dd_fupan");
                }
                break;
            case R.id.playDiscribeLayout:
                //彩种项目中奖细则
                if ("JoinActivity".equals(turnDirection)) {
                    // turnDirection was copied from orderTransmitBean in initBetMessage.
                    winningDeal();
                } else if ("puTongBet".equals(turnDirection) || "zhuiHaoBet".equals(turnDirection)) {
                    lotNoWinDeal();
                }
                break;
            case R.id.numberLeshanLayout:
                //乐善生活
                if (NetworkUtils.isNetworkConnected(mContext)) {
                    // The 乐善码 is viewable only when getOrderState is "3" or "10"; any other state
                    // shows a toast and returns.
                    if (!"3".equals(orderDetailBean.getOrderState()) && !"10".equals(orderDetailBean.getOrderState())) {
                        ToastUtil.show(mContext, "乐善码暂未生成，请耐心等候");
                        return;
                    }
                    // Chase orders use getChaseOrderId from the detail bean; all other orders use
                    // orderTransmitBean's order id.
                    if ("zhuiHaoBet".equals(orderTransmitBean.getTurnDirection())) {
                        turnToH5Page(AppConfig.leDetailUrl + "&orderId=" + orderDetailBean.getChaseOrderId());
                    } else {
                        turnToH5Page(AppConfig.leDetailUrl + "&orderId=" + orderTransmitBean.getOrderId());
                    }
                } else {
                    ToastUtil.show(mContext, "网络未连接");
                }
                break;
            case R.id.numberLeshanHelpImg:
                //规则
                if (NetworkUtils.isNetworkConnected(mContext)) {
                    // The rules page needs a network connection, the same as the 乐善码 detail page.
                    turnToH5Page(AppConfig.leRuleUrl);
                } else {
                    ToastUtil.show(mContext, "网络未连接");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 乐善码跳转webview地址
     */
    private void turnToH5Page(String linkUrl) {
        // Opens the given address in ActionDetailActivity with no title extra.
        Intent intent;
        intent = new Intent(mContext, ActionDetailActivity.class);
        intent.putExtra("linkUrl", linkUrl);
        mContext.startActivity(intent);
    }

}
