/*
 * A custom LinearLayout for the middle section of an order detail screen. It fills one of two
 * lazily inflated ViewStub sections, chosen by the lottery code: a number-lottery section (win
 * code, bet count, chase and cancel info) or a competition section (bet list, connection mode,
 * theoretical bonus, recommend or replay button, live score list). Callers must run initBetMessage
 * first, which stores the helpers, resolves lotNo and binds the views of one section.
 * setOrderDetailMessage then fills them from an OrderDetailBean. setJcZqCurrestScoreListData and
 * changeListToShow later swap between the order list and the score list. Clicks go through one
 * onClick, and most actions cast mContext to MoneyDetailCommonActivity.
 */
package com.briderel.component.order;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.lottery.jc.replay.GameReplayActivity;
import com.briderel.activity.usercenter.MoneyDetailCommonActivity;
import com.briderel.adapter.MatchScoreAdapter;
import com.briderel.component.HappyPokerLayout;
import com.briderel.component.QmcListView;
import com.briderel.component.ShapeBackGroundView;
import com.briderel.constants.AppConfig;
import com.briderel.model.BetQueryBean;
import com.briderel.model.JcOrderDetatilBean;
import com.briderel.model.OrderDetailBean;
import com.briderel.model.OrderDetailMatchScoreBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.TrackListDetailBean;
import com.briderel.model.order.OrderDetailBetListBean;
import com.briderel.model.order.OrderTransmitBean;
import com.briderel.util.EventTracker;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.LotteryTypeUtil;

import order.adapter.OrderDetailBetListAdapter;
import storage.PreferenceStore;
import app.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One OnClickListener implementation serves every clickable child; onClick dispatches on the view
 * id.
 */
public class OrderDetailMiddleCustomView extends LinearLayout implements View.OnClickListener {

    /**
     * Roots of the inflated stubs; they stay null until the first init call, and that null check
     * makes the view lookups run only once.
     */
    private View numberBetDetailLayoutView, jcBetDetailLayoutView;
    private ViewStub jcBetDetailLayout, numberBetDetailLayout;
    private TextView jcDiscountDetailsView, jcTheoreticalBonusView, jcBetDetailView;
    private OrderDetailBean orderDetailBean;
    private LinearLayout specialStyleWinCodeLayout;
    private PreferenceStore shellRW;
    private LotteryHelper publicMethod;
    private QmcListView jcBetOrderDetailList, teamEventDetailList;
    private TextView numberDiscountDetailsView, numberWinCodeView, numberBetDetailView, numberBetMessageView, touzhuxiangqingView;
    private RelativeLayout jcTheoreticalBonusLayout, jcCancleReasonLayout, numberCancleReasonLayout;
    private RelativeLayout jcDiscountDetailLayout, numberDiscountDetailLayout, jcConnectionModeLayout;
    private RelativeLayout numberStopChasingLayout;
    private String lotNo;
    private TextView jcConnectionModeDetailsView, jcCancleReasonView, numberCancleReasonView, numberStopChasingReasonView, jianDanOrFuPanBtn, teamEventTipText;
    private ImageView jcTheoreticalBonusExplainView, stopReasonHelp, changeIcon, jcDiscountDescribeView, numberDiscountDescribeView;
    private ShapeBackGroundView jcBetListDataView;
    private LinearLayout topRightCustomLayout;
    private TextView changeText;
    /**
     * Set true only by initJianDanBtn when the recommend button is shown; onClick then submits a
     * recommendation instead of opening the replay, and nothing here sets it back.
     */
    private boolean isJianDan = false;
    /**
     * Copied from orderTransmitBean; per the inline comments it marks a gold-coin bet, which hides
     * both the recommend button and the chase info.
     */
    private boolean isValreDex = false;
    private OrderTransmitBean orderTransmitBean;
    /**
     * Title and body for the chase-help popup; both stay empty unless setStopChasingMessage finds
     * a chase type.
     */
    private String chaseHelpString = "";
    private String chaseHelpTitle = "";
    private LinearLayout bdBoundsTipLayout;
    /**
     * Kept for inflating, tracking and host calls; several paths cast it to
     * MoneyDetailCommonActivity.
     */
    private Context mContext;
    private ReturnBean returnBean;
    /**
     * Inflates the shared layout into this view and only looks up the two stubs; their contents
     * are bound later, once the lottery type is known.
     */
    public OrderDetailMiddleCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.order_detail_middle_custom_layout, this);
        jcBetDetailLayout = (ViewStub) findViewById(R.id.jcBetDetailLayout);
        numberBetDetailLayout = (ViewStub) findViewById(R.id.numberBetDetailLayout);
        mContext = context;
    }

    /**
     * Same setup as the XML constructor, for creation in code.
     */
    public OrderDetailMiddleCustomView(Context context) {
        super(context);
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.order_detail_middle_custom_layout, this);
        jcBetDetailLayout = (ViewStub) findViewById(R.id.jcBetDetailLayout);
        numberBetDetailLayout = (ViewStub) findViewById(R.id.numberBetDetailLayout);
        mContext = context;
    }

    /**
     * Must run before setOrderDetailMessage. orderTransmitBean is read before anything else, so a
     * null there throws, is caught and printed, and leaves lotNo and every section unset.
     */
    public void initBetMessage(LotteryHelper publicMethod, BetQueryBean betQueryBean, ReturnBean returnBean, TrackListDetailBean trackListDetailBean, PreferenceStore shellRW, OrderTransmitBean orderTransmitBean) {
        try {
            this.publicMethod = publicMethod;
            this.orderTransmitBean = orderTransmitBean;
            this.shellRW = shellRW;
            this.returnBean = returnBean;
            isValreDex = orderTransmitBean.isValreDex();
            // lotNo comes from the first source present: betQueryBean, then trackListDetailBean,
            // then orderTransmitBean. For example, with betQueryBean null and a track detail
            // given, the track detail's code is used.
            if (betQueryBean != null) {
                lotNo = betQueryBean.getLotNo();
            } else if (trackListDetailBean != null) {
                lotNo = trackListDetailBean.getLotNo();
            } else {
                lotNo = orderTransmitBean.getLotNo();
            }

            // Number and quick-number lotteries use the number section; every other code falls to
            // the competition section.
            if (LotteryTypeUtil.isNumberLottery(lotNo) || LotteryTypeUtil.isQuickNumberLottery(lotNo)) {
                initNumberBetDetailView();
            } else {
                initJcBetDetailView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks its branch with the lotNo stored by initBetMessage, so both calls must agree on the
     * section. Because of the single catch, an exception in one step skips every later step of
     * that branch.
     */
    public void setOrderDetailMessage(OrderDetailBean orderDetailBean) {
        try {
            this.orderDetailBean = orderDetailBean;
            if (LotteryTypeUtil.isNumberLottery(lotNo) || LotteryTypeUtil.isQuickNumberLottery(lotNo)) {
                setNumberBetDetailData();
                setStopChasingMessage();
                setCancleReason(numberCancleReasonLayout, numberCancleReasonView);
                setDiscountDescribe(numberDiscountDescribeView);
            } else {
                setJcBetDetailData();
                setJcOrderDetailListData();
                setCancleReason(jcCancleReasonLayout, jcCancleReasonView);
                setDiscountDescribe(jcDiscountDescribeView);
                // The recommend and replay state is set last, after the list, title and reason
                // views are filled.
                setTouZhuDetailView();
                setJianDanOrFuPanStatus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * findViewById on this view searches the whole tree, so the stub's contents can be looked up
     * right after inflation.
     */
    private void initJcBetDetailView() {
        try {
            if (jcBetDetailLayoutView == null) {
                // An inflated ViewStub removes itself from its parent, so a null parent means the
                // stub was already inflated.
                if (jcBetDetailLayout.getParent() != null) {
                    jcBetDetailLayoutView = jcBetDetailLayout.inflate();
                }

                jcDiscountDetailLayout = (RelativeLayout) findViewById(R.id.jcDiscountDetailLayout);
                jcDiscountDetailsView = (TextView) findViewById(R.id.jcDiscountDetailsView);
                jcTheoreticalBonusView = (TextView) findViewById(R.id.jcTheoreticalBonusView);
                jcBetDetailView = (TextView) findViewById(R.id.jcBetDetailView);
                jcBetOrderDetailList = (QmcListView) findViewById(R.id.jcBetOrderDetailList);
                teamEventDetailList = (QmcListView) findViewById(R.id.teamEventDetailList);
                teamEventTipText = (TextView) findViewById(R.id.teamEventTipText);
                jcTheoreticalBonusLayout = (RelativeLayout) findViewById(R.id.jcTheoreticalBonusLayout);
                topRightCustomLayout = (LinearLayout) findViewById(R.id.topRightCustomLayout);
                jcConnectionModeLayout = (RelativeLayout) findViewById(R.id.jcConnectionModeLayout);
                jcConnectionModeDetailsView = (TextView) findViewById(R.id.jcConnectionModeDetailsView);
                jcTheoreticalBonusExplainView = (ImageView) findViewById(R.id.jcTheoreticalBonusExplainView);
                jcTheoreticalBonusExplainView.setOnClickListener(this);
                jcBetListDataView = (ShapeBackGroundView) findViewById(R.id.jcBetListDataView);
                changeIcon = (ImageView) findViewById(R.id.changeIcon);
                changeText = (TextView) findViewById(R.id.changeText);
                jcCancleReasonLayout = (RelativeLayout) findViewById(R.id.jcCancleReasonLayout);
                jcCancleReasonView = (TextView) findViewById(R.id.jcCancleReasonView);
                jcDiscountDescribeView = (ImageView) findViewById(R.id.jcDiscountDescribeView);
                touzhuxiangqingView = (TextView) findViewById(R.id.touzhuxiangqingView);
                bdBoundsTipLayout = (LinearLayout) findViewById(R.id.bdBoundsTipLayout);
                jianDanOrFuPanBtn = (TextView) findViewById(R.id.jianDanOrFuPanBtn);
                // Tag 1 marks the order list as the one currently shown; changeTopShowBtn flips it
                // between 1 and 0.
                changeText.setTag(1);
            }
            // After inflation, ViewStub.setVisibility is applied to the inflated view.
            jcBetDetailLayout.setVisibility(View.VISIBLE);
            topRightCustomLayout.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same inflate-once pattern as the competition section, binding the number-lottery views.
     */
    private void initNumberBetDetailView() {
        try {
            if (numberBetDetailLayoutView == null) {
                if (numberBetDetailLayout.getParent() != null) {
                    numberBetDetailLayoutView = numberBetDetailLayout.inflate();
                }

                numberDiscountDetailLayout = (RelativeLayout) findViewById(R.id.numberDiscountDetailLayout);
                numberDiscountDetailsView = (TextView) findViewById(R.id.numberDiscountDetailsView);
                numberWinCodeView = (TextView) findViewById(R.id.numberWinCodeView);
                numberBetDetailView = (TextView) findViewById(R.id.numberBetDetailView);

                specialStyleWinCodeLayout = (LinearLayout) findViewById(R.id.specialStyleWinCodeLayout);
                numberBetMessageView = (TextView) findViewById(R.id.numberBetMessageView);

                numberStopChasingLayout = (RelativeLayout) findViewById(R.id.numberStopChasingLayout);
                numberStopChasingReasonView = (TextView) findViewById(R.id.numberStopChasingReasonView);

                numberCancleReasonLayout = (RelativeLayout) findViewById(R.id.numberCancleReasonLayout);
                numberCancleReasonView = (TextView) findViewById(R.id.numberCancleReasonView);
                stopReasonHelp = (ImageView) findViewById(R.id.stopReasonHelp);
                numberDiscountDescribeView = (ImageView) findViewById(R.id.numberDiscountDescribeView);
            }
            numberBetDetailLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The layout is only ever shown here; with an empty reason it keeps the visibility set in XML.
     */
    private void setCancleReason(RelativeLayout cancleReasonLayout, TextView cancleReasonView) {
        if (!TextUtils.isEmpty(orderDetailBean.getCancelReason())) {
            cancleReasonLayout.setVisibility(VISIBLE);
            cancleReasonView.setText(orderDetailBean.getCancelReason());
        }
    }

    /**
     * Only a non-empty add-money detail makes the icon visible and clickable; the click opens a
     * popup with that detail.
     */
    private void setDiscountDescribe(ImageView discountDescribeView) {
        if (!TextUtils.isEmpty(orderDetailBean.getAddMoneyDetail())) {
            discountDescribeView.setOnClickListener(this);
            discountDescribeView.setVisibility(VISIBLE);
        }
    }

    /**
     * Instant-guess lotteries title the section as guess details; every other code shows bet
     * details.
     */
    private void setTouZhuDetailView() {
        if (LotteryTypeUtil.isInstantGuessLottery(lotNo)) {
            touzhuxiangqingView.setText("竞猜详情");
        } else {
            touzhuxiangqingView.setText("投注详情");
        }
    }

    /**
     * The recommend button takes priority. The replay button is considered only when
     * initJianDanBtn did not set isJianDan, and if neither applies the button stays hidden.
     */
    private void setJianDanOrFuPanStatus() {
        // 默认隐藏荐单/复盘按钮
        jianDanOrFuPanBtn.setVisibility(View.GONE);

        initJianDanBtn();
        if(!isJianDan) {
            setGameReplayLayoutShowState();
        }
    }

    /**
     * The replay button is offered only for football lotteries, excluding code "3014".
     */
    private void setGameReplayLayoutShowState() {
        if (!"3014".equals(lotNo)) {
            if (LotteryTypeUtil.isFootballLottery(lotNo)) {
                jianDanOrFuPanBtn.setText("比赛复盘");
                jianDanOrFuPanBtn.setVisibility(VISIBLE);
                jianDanOrFuPanBtn.setOnClickListener(this);
            }
        }
    }

    /**
     * Needs orderDetailBean, so it runs only from setOrderDetailMessage; every gate must pass
     * before isJianDan becomes true.
     */
    private void initJianDanBtn() {
        if (orderDetailBean != null) {
            // Excludes "3014". Each basketball or football competition type also needs its
            // preference flag equal to "1"; the flag defaults to "0", so it is hidden when the
            // value is absent. For example, a football order with flag "0" fails here, and the
            // replay button is considered instead.
            if (!"3014".equals(lotNo) && (!LotteryTypeUtil.isJczqLottery(lotNo) || "1".equals(shellRW.getString2("recommendLottery", "newHistoryLocation", "0"))) && (!LotteryTypeUtil.isJclqLottery(lotNo) || "1".equals(shellRW.getString2("recommendLottery", "newHistoryLocationLq", "0")))) {
                if (LotteryTypeUtil.isJczqLottery(lotNo) || LotteryTypeUtil.isJclqLottery(lotNo)) {
                    // 只有符合状态且未被推荐的单子才能被推荐
                    if (!"ATJDGD".equals(orderDetailBean.getExtraType())
                            && (AppConfig.codeNineB.equals(orderDetailBean.getState()) || AppConfig.codeTwoC.equals(orderDetailBean.getState()))
                            && "0".equals(orderDetailBean.getIsOver())
                            /* 奖金优化投单不显示荐单按钮 */
                            && !"1".equals(orderDetailBean.getPrizeOptimizeType())
                            /*如果不是金币投注*/
                            && !isValreDex
                            /*如果不是礼金投注*/
                            && !orderTransmitBean.isLotteryMoneyBuy()) {
                        /* 表明是推荐方 显示“已荐单”，字体和背景为灰色 */
                        if ("ATJDFD".equals(orderDetailBean.getExtraType())) {
                            // An order already recommended shows a greyed label and gets no click
                            // listener.
                            jianDanOrFuPanBtn.setText("已荐单");
                            jianDanOrFuPanBtn.setTextColor(getResources().getColor(com.briderel.R.color.gray_little_color));
                            jianDanOrFuPanBtn.setBackgroundResource(R.drawable.jian_dan_ok_bg);
                        } else {
                            jianDanOrFuPanBtn.setText("推荐此单");
                            jianDanOrFuPanBtn.setOnClickListener(this);
                        }
                        jianDanOrFuPanBtn.setVisibility(VISIBLE);
                        isJianDan = true;
                    }
                }
            }
        }
    }

    /**
     * Fills the competition summary rows: the theoretical bonus, then the coupon row.
     */
    private void setJcBetDetailData() {
        try {
            setJcTheoreticalBonus();
            setCouponShow(jcDiscountDetailLayout, jcDiscountDetailsView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception here skips the win code and the coupon row.
     */
    private void setNumberBetDetailData() {
        try {
            numberBetMessageView.setText(Html.fromHtml(orderDetailBean.getFendaRia()));

            // Builds text such as "5注 2倍" from a bet count of 5 and a multiple of 2.
            numberBetDetailView.setText(orderDetailBean.getZhushu() + "注" + " " + orderDetailBean.getMultiple() + "倍");
            setNumberWinCode();
            setCouponShow(numberDiscountDetailLayout, numberDiscountDetailsView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called once live scores arrive; it needs the competition views bound and the order detail
     * set, since the scores are matched against the order's bet list.
     */
    public void setJcZqCurrestScoreListData(ReturnBean returnBean) {
        setScoreData(returnBean);
        chooseListViewToShow();
    }

    /**
     * Keeps the user's current choice: if the score list is visible it stays shown with its tip,
     * otherwise the order list is shown.
     */
    private void chooseListViewToShow() {
        try {
            if (teamEventDetailList.getVisibility() != View.VISIBLE) {
                teamEventTipText.setVisibility(GONE);
                teamEventDetailList.setVisibility(GONE);
                jcBetOrderDetailList.setVisibility(VISIBLE);
            } else {
                teamEventTipText.setVisibility(VISIBLE);
                teamEventDetailList.setVisibility(VISIBLE);
                jcBetOrderDetailList.setVisibility(GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 改变ListView的显示
     *
     * @param isShowOrderList true显示订单列表，false显示赛事直播列表
     */
    public void changeListToShow(boolean isShowOrderList) {
        // The list being shown slides in from the right edge, from the cached screen width to 0.
        if (isShowOrderList) {
            teamEventTipText.setVisibility(GONE);
            teamEventDetailList.setVisibility(GONE);
            jcBetOrderDetailList.setVisibility(VISIBLE);
            slideview(LotteryHelper.getCachedScreenWidth(mContext), 0, jcBetOrderDetailList);
        } else {
            jcBetOrderDetailList.setVisibility(GONE);
            teamEventDetailList.setVisibility(VISIBLE);
            teamEventTipText.setVisibility(VISIBLE);
            slideview(LotteryHelper.getCachedScreenWidth(mContext), 0, teamEventDetailList);
        }
    }

    // 实现页面展现的动画
    public void slideview(float mfromXDelta, float mtoXDelta, View fromFClickView) {
        // A horizontal move only, over 500 ms; the overshoot interpolator passes the target and
        // then settles back onto it.
        TranslateAnimation translateAnimation = new TranslateAnimation(mfromXDelta, mtoXDelta, 0.0F, 0.0F);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setDuration(500L);
        translateAnimation.setStartOffset(0);
        translateAnimation.setAnimationListener(new ListSlideInListener(this));
        fromFClickView.startAnimation(translateAnimation);
    }

    /**
     * Each refresh builds a new adapter from the JSON in returnBean's result. The list is made
     * non-interactive, and the host is told about finished matches only when it is
     * MoneyDetailCommonActivity.
     */
    private void setScoreData(ReturnBean returnBean) {
        List<OrderDetailMatchScoreBean> matchesScoreList;

        // The header is added only when none exists, so repeated refreshes don't stack title rows.
        if (teamEventDetailList.getHeaderViewsCount() == 0) {
            View headerLayout = LayoutInflater.from(mContext).inflate(R.layout.order_detail_score_item_title, null);
            teamEventDetailList.addHeaderView(headerLayout);
        }
        matchesScoreList = JsonUtils.parseArray(returnBean.getResult(), OrderDetailMatchScoreBean.class);
        MatchScoreAdapter matchScoreAdapter = new MatchScoreAdapter(mContext, checkTeamMatchEvent(matchesScoreList), lotNo);
        teamEventDetailList.setAdapter(matchScoreAdapter);
        teamEventDetailList.setOnScrollListener(null);
        teamEventDetailList.setFocusable(false);
        teamEventDetailList.setClickable(false);
        teamEventDetailList.setEnabled(false);

        if(mContext instanceof MoneyDetailCommonActivity) {
            ((MoneyDetailCommonActivity)mContext).checkAllMatchesFinished(matchesScoreList);
        }
    }

    /**
     * Attaches each score to the bet entries of the order's own list in place and returns that
     * same list. A later matching score overwrites an earlier one. An exception midway leaves some
     * entries attached and others not.
     */
    private List<JcOrderDetatilBean> checkTeamMatchEvent(List<OrderDetailMatchScoreBean> matchesScoreList) {
        List<JcOrderDetatilBean> betList = orderDetailBean.getBetDetailList();
        try {
            for (int i = 0; i < betList.size(); i++) {
                for (int j = 0; j < matchesScoreList.size(); j++) {
                    // The key is day concatenated with teamId; for example, day "3" and team "007"
                    // match the event "3007".
                    if ((betList.get(i).getDay() + betList.get(i).getTeamId()).equals(matchesScoreList.get(j).getEvent())) {
                        betList.get(i).setOrderDetailMatchScoreBean(matchesScoreList.get(j));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return betList;
    }

    /**
     * Builds the title header only on the first call, for the same reason as the score header.
     */
    private void setJcListViewTitle() {
        try {
            if (jcBetOrderDetailList.getHeaderViewsCount() == 0) {
                OrderDetailListTitleCustomView orderDetailListTitleView = new OrderDetailListTitleCustomView(
                        mContext);
                orderDetailListTitleView.initListViewTitle(lotNo);
                jcBetOrderDetailList.addHeaderView(orderDetailListTitleView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getBetListData runs first, so the bet message, connection mode, adapter and host callbacks
     * all see the unpacked list for "4001" and "4002".
     */
    private void setJcOrderDetailListData() {
        try {
            setJcListViewTitle();
            OrderDetailBetListAdapter orderDetailBetListAdapter = new OrderDetailBetListAdapter(mContext,lotNo);
            List<OrderDetailBetListBean> betListData = getBetListData(orderDetailBean.getOrderDetaiBetList());
            setBetMessage(betListData);
            setConnectionModeDetails(betListData);
            orderDetailBetListAdapter.setBeans(betListData);
            jcBetOrderDetailList.setAdapter(orderDetailBetListAdapter);
            jcBetOrderDetailList.setOnScrollListener(null);
            jcBetOrderDetailList.setFocusable(false);
            jcBetOrderDetailList.setClickable(false);
            jcBetOrderDetailList.setEnabled(false);
            // Respects the current toggle, so reloading order data does not switch away from the
            // score list.
            chooseListViewToShow();
            jcBetListDataView.setVisibility(VISIBLE);

            if (LotteryTypeUtil.isBeiDanLottery(lotNo)) {
                bdBoundsTipLayout.setVisibility(VISIBLE);
            }

            getMatchEventId(betListData);
            setInstantQuessCountTime(betListData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取每场赛事的id
     *
     * @param betListData
     */
    private void getMatchEventId(List<OrderDetailBetListBean> betListData) {
        try {
            // The team id list is built only when the host is MoneyDetailCommonActivity.
            if (mContext instanceof MoneyDetailCommonActivity) {
                ((MoneyDetailCommonActivity) mContext).buildTeamIdList(betListData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理即时竞猜的倒计时
     *
     * @param betListData
     */
    private void setInstantQuessCountTime(List<OrderDetailBetListBean> betListData) {
        try {
            // Only instant-guess lotteries pass the list to the host for its finished-match check.
            if (LotteryTypeUtil.isInstantGuessLottery(lotNo)) {
                ((MoneyDetailCommonActivity) mContext).checkMatchesFinished(betListData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 4001、4002的投注详情以json格式存放在第一条记录中，需要解析
     */
    private List<OrderDetailBetListBean> getBetListData(List<OrderDetailBetListBean> orderDetaiBetList) {
        // For "4001" and "4002", per the existing comment, the real entries are a JSON array in
        // the first record's result. A null or empty list becomes a new empty list; other codes
        // pass through unchanged, which can be null.
        if ("4001".equals(lotNo) || "4002".equals(lotNo)) {
            if (orderDetaiBetList == null || orderDetaiBetList.size() == 0) {
                orderDetaiBetList = new ArrayList<>();
            } else {
                orderDetaiBetList = JsonUtils.parseArray(orderDetaiBetList.get(0).getResult(), OrderDetailBetListBean.class);
            }
        }
        return orderDetaiBetList;
    }

    /**
     * Shown only for a non-gold-coin bet with a chase type. The title and copy are kept for the
     * help popup opened from stopReasonHelp.
     */
    private void setStopChasingMessage() {
        // 金币投注不显示追号信息
        if (!isValreDex && !(TextUtils.isEmpty(orderDetailBean.getChaseType()))) {
            numberStopChasingLayout.setVisibility(View.VISIBLE);
            chaseHelpTitle = orderDetailBean.getChaseType();
            chaseHelpString = orderDetailBean.getChaseTypeCopy();
            numberStopChasingReasonView.setText(chaseHelpTitle);
            stopReasonHelp.setOnClickListener(this);
        }
    }

    /**
     * Shown only when an expected prize amount exists, the order is not prize-optimized (type
     * "1"), and the lottery is not BeiDan.
     */
    private void setJcTheoreticalBonus() {
        if (!(TextUtils.isEmpty(orderDetailBean.getExpectPrizeAmt())) && (!"1".equals(orderDetailBean.getPrizeOptimizeType())) && (!LotteryTypeUtil.isBeiDanLottery(lotNo))) {
            jcTheoreticalBonusLayout.setVisibility(View.VISIBLE);
            jcTheoreticalBonusView.setText(checkString(orderDetailBean.getExpectPrizeAmt()));
        }
    }

    /**
     * The list argument is not read; the text comes from orderDetailBean. Other lottery codes get
     * an empty text.
     */
    private void setBetMessage(List<OrderDetailBetListBean> orderDetailBetListBean) {
        if (LotteryTypeUtil.isFootballLottery(lotNo) || LotteryTypeUtil.isJclqLottery(lotNo) || LotteryTypeUtil.isBeiDanLottery(lotNo) || LotteryTypeUtil.isSportsLottery(lotNo) || "3012".equals(lotNo) || "3013".equals(lotNo)) {
            if("1".equals(orderDetailBean.getPrizeOptimizeType())){
                // For example, 12 bets at multiple 3 with prize optimization read "12注  3倍
                // (奖金优化)".
                jcBetDetailView.setText(orderDetailBean.getZhushu() + "注  " + orderDetailBean.getMultiple() + "倍 (奖金优化)");
            }else {
                jcBetDetailView.setText(orderDetailBean.getZhushu() + "注  " + orderDetailBean.getMultiple() + "倍");
            }
        } else {
            jcBetDetailView.setText("");
        }
    }

    /**
     * The connection mode comes from the first entry's play; the row is hidden when the list is
     * null or empty, its first entry is null, or the play is empty.
     */
    private void setConnectionModeDetails(List<OrderDetailBetListBean> orderDetailBetListBean) {
        if (orderDetailBetListBean != null && orderDetailBetListBean.size() > 0 && orderDetailBetListBean.get(0) != null) {
            if (TextUtils.isEmpty(orderDetailBetListBean.get(0).getPlay())) {
                jcConnectionModeLayout.setVisibility(View.GONE);
            } else {
                jcConnectionModeLayout.setVisibility(View.VISIBLE);
                jcConnectionModeDetailsView.setText(orderDetailBetListBean.get(0).getPlay());
            }
        } else {
            jcConnectionModeLayout.setVisibility(View.GONE);
        }
    }

    private void setNumberWinCode() {
        String line;
        HappyPokerLayout happyPokerLayout;
        // A missing or empty win code shows "---" in the plain text view.
        if (null == orderDetailBean.getWinCode() || "".equals(orderDetailBean.getWinCode())) {
            numberWinCodeView.setText("---");
        } else {
            // "2009" replaces the text view with a poker layout, and removeAllViews keeps repeat
            // calls from stacking layouts.
            if ("2009".equals(lotNo)) {
                numberWinCodeView.setVisibility(View.GONE);
                specialStyleWinCodeLayout.setVisibility(View.VISIBLE);
                specialStyleWinCodeLayout.removeAllViews();
                happyPokerLayout = new HappyPokerLayout(mContext);
                happyPokerLayout.setPokerShow(orderDetailBean.getWinCode());
                specialStyleWinCodeLayout.addView(happyPokerLayout);
            } else if ("1001".equals(lotNo) || "2001".equals(lotNo) || "1003".equals(lotNo)) {
                line = orderDetailBean.getWinCode();
                // The code is split at its first "|": for "01 02|03" the range 0 to 5 ("01 02")
                // gets the red color and 6 to 8 ("03") the blue.
                publicMethod.setTwoColorSpan(numberWinCodeView, line, 0, line.indexOf("|"), line.indexOf("|") + 1, line.length(), getResources().getColor(com.briderel.R.color.order_detail_wincode_red_color), getResources().getColor(com.briderel.R.color.blue_lan1));
            } else {
                numberWinCodeView.setText(orderDetailBean.getWinCode());
            }
        }
    }

    /**
     * Shared by both sections: the coupon memo row is shown with its text, or hidden when the memo
     * is empty.
     */
    private void setCouponShow(RelativeLayout discountDetailLayout, TextView discountDetailsView) {
        final String couponsTypeMemo = orderDetailBean.getCouponsTypeMemo();
        if (TextUtils.isEmpty(couponsTypeMemo)) {
            discountDetailLayout.setVisibility(GONE);
        } else {
            discountDetailLayout.setVisibility(VISIBLE);
            discountDetailsView.setText(couponsTypeMemo);
        }
    }

    /**
     * Needs the competition views bound, since topRightCustomLayout is looked up only there.
     */
    public void showLiveLayout() {
        topRightCustomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 改变顶部的显示按钮
     */
    private void changeTopShowBtn() {

        // Tag 1 means the order list is showing, so a click switches to live scores and relabels
        // the button "订单" for the way back. Tag 0 does the reverse. The tracking event is sent
        // first.
        try {
            // 操作直播、订单，点击数据埋点
            EventTracker.onEvent(mContext, "Dd_jishibifen");

            if ((Integer) changeText.getTag() == 1) {
                changeText.setText("订单");
                changeText.setTag(0);
                changeIcon.setBackgroundResource(com.briderel.R.drawable.money_detail_order_icon);
                changeListToShow(false);
            } else {
                changeText.setText("直播");
                changeText.setTag(1);
                changeIcon.setBackgroundResource(com.briderel.R.drawable.money_detail_directer_icon);
                changeListToShow(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 简单复盘
     */
    private void toFuPan() {
        // Opens the replay screen with the order context. The beans go in as extras, so their
        // types must be Serializable or Parcelable.
        Intent intent = new Intent();
        intent.setClass(mContext, GameReplayActivity.class);
        intent.putExtra("lotNo", lotNo);
        intent.putExtra("orderDetailBean", orderDetailBean);
        intent.putExtra("orderId", orderTransmitBean.getOrderId());
        intent.putExtra("returnBean", returnBean);
        intent.putExtra("isLotteryMoneyBuy", orderTransmitBean.isLotteryMoneyBuy());
        intent.putExtra("valreDex", isValreDex);
        ((MoneyDetailCommonActivity)mContext).startActivityForResult(intent, 10000);

        EventTracker.onEvent(mContext, "Dd_fupan");
    }

    /**
     * 推荐成功改变按钮背景
     */
    public void setJianDanBtnBg() {
        // Meant for after a successful recommendation; disabling the button stops further clicks,
        // while isJianDan stays true.
        jianDanOrFuPanBtn.setText("已荐单");
        jianDanOrFuPanBtn.setTextColor(getResources().getColor(com.briderel.R.color.gray_little_color));
        jianDanOrFuPanBtn.setBackgroundResource(R.drawable.jian_dan_ok_bg);
        jianDanOrFuPanBtn.setEnabled(false);
    }

    private String checkString(String detailString) {
        // An empty value shows a dash placeholder.
        return TextUtils.isEmpty(detailString) ?"— —" : detailString;
    }
    @Override
    public void onClick(View v) {
        // Every case except the first reaches the host by casting mContext to
        // MoneyDetailCommonActivity.
        switch (v.getId()){
            case R.id.topRightCustomLayout:
                changeTopShowBtn();
                break;
            case R.id.jianDanOrFuPanBtn:
                // The button can be tapped before order data arrives; a toast asks the user to
                // retry instead of acting on a null bean.
                if(orderDetailBean == null){
                    ToastUtil.showToast(mContext, "数据加载中，请稍后重试");
                }else {
                    if (isJianDan) {
                        ((MoneyDetailCommonActivity) mContext).submitJdRecommend();
                    } else {
                        /* 跳转到复盘界面 */
                        toFuPan();
                    }
                }
                break;
            case R.id.stopReasonHelp:
                ((MoneyDetailCommonActivity)mContext).showCommonPopup(chaseHelpTitle, chaseHelpString, "我知道了",false);
                break;
            case R.id.jcTheoreticalBonusExplainView:
                ((MoneyDetailCommonActivity)mContext).showCommonPopup("理论奖金", "理论奖金是根据您下单时赔率进行计算的，仅供参考。投注过程中官方赔率会有上下波动，中奖算奖赔率以官方最终开奖赔率为准。", "我知道了",false);
                break;
            // Both discount icons open the same popup with the order's add-money detail.
            case R.id.numberDiscountDescribeView:
            case R.id.jcDiscountDescribeView:
                ((MoneyDetailCommonActivity)mContext).showCommonPopup("温馨提示", orderDetailBean.getAddMoneyDetail(), "确认",false);
                break;
        }
    }
}
