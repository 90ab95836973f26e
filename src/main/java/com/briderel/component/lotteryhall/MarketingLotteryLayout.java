/*
 * Shows one match card of a list as a row: team details, three outcome options with their odds, a
 * bet multiple picked from a popup, and a live prize range and pay amount. All of this state is
 * kept in the row's MarktingAgainstBean, so the adapter can redraw the row from it. initData must
 * run first to bind the bean and build the views. setbetAndGiftInfo and addRequestBanlanceListener
 * must supply the shared bet holder, user helpers and balance listener before the confirm button
 * is used. Confirming asks the listener for the balance; the result re-enters through toCofrim or
 * toConfrim, which fill the bet and open confirmation or recharge.
 */
package com.briderel.component.lotteryhall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briderel.R;
import com.briderel.activity.BuyActivity;
import com.briderel.activity.buy.OrderConfirmActivity;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.adapter.lotteryhall.LotteryHallAdapter;
import com.briderel.application.BetSlipState;
import com.briderel.component.ShapeTextView;
import com.briderel.controller.service.PersonalInfoService;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.BaseBean;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;
import com.briderel.model.lotteryhall.MarktingAgainstBean;
import com.briderel.recharge.acitivity.RechargeActivity;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.UserUtils;
import com.briderel.util.JsonUtils;
import com.squareup.picasso.Picasso;

import app.error.FeedbackHandler;
import app.error.ResultCallback;
import app.error.SuccessHandler;
import app.toast.ToastUtil;

import callback.ErrorCallback;
import callback.PersonalInfoListener;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the click listener for its own option views, buttons and popup presets, and as the
 * result, personal-info and error callback used while the user's balance is fetched.
 */
public class MarketingLotteryLayout extends LinearLayout implements View.OnClickListener, ResultCallback, PersonalInfoListener, ErrorCallback {

    /**
     * Wraps this view as its result callback; updatePersonalInfo passes each non-null response to
     * it.
     */
    private SuccessHandler qmcHandler = new SuccessHandler(this);

    /**
     * Holds the three option views in a fixed order: index 0, 1 and 2 match the sheng, ping and fu
     * item ids, the odds cases 0, 1 and 2 in getOdds, and the codes in spfType at the same index.
     */
    private MarketingAgainstItemLayout[] selectedLinLayout = new MarketingAgainstItemLayout[3];

    private TextView teamTimeView;

    private ImageView homeTeeamIconView;
    private TextView homeTeamNameView;
    private ImageView guestTeeamIconView;
    private TextView guestTeamNameView;

    /**
     * Set by initData; several methods re-read the current bean from againstBeanList by position
     * instead of trusting the field.
     */
    private LotteryHallAdapter conventientAdapter;
    private List<MarktingAgainstBean> againstBeanList;

    private LinearLayout modifyBeiShuView;
    private LayoutInflater layoutInflater;
    /**
     * Current match bean, reassigned by initData, initBet, selectedFlag, toCofrim and toConfrim to
     * the list entry for the position they get. Selection flags, multiple, odds list and amounts
     * are stored here, not in the views.
     */
    private MarktingAgainstBean marktingAgainstBean;
    private TextView betDescribeView;
    private TextView betPrizeView;
    private TextView beiShuView;
    private RelativeLayout betPrizeDescribeLayout;
    private ShapeTextView confirmBtnView;

    private TextView keyAllKnow;
    private LinearLayout keyAllKnowLayout;

    private LinearLayout livingTurnLayout;

    /**
     * Holds the most recently created multiple popup, or null before the first one;
     * closePopupWindow acts only on this reference.
     */
    private PopupWindow popupWindow = null;
    private TextView lotteryBetOne;
    private TextView lotteryBetTwo;
    private TextView lotteryBetThree;
    private TextView lotteryBetFour;
    private TextView lotteryBetFive;

    /**
     * Results of the last countPrize: the whole pay amount shown on the button and the prize range
     * text; both are also copied into the bean.
     */
    private int payAmount = 0;
    private String amountStr = "";

    /**
     * Index 0 is the unselected option background and index 1 the selected one, for both
     * initCheckBoxSelected and the option views.
     */
    private int[] backGroundid = {R.drawable.common_btn_normal,
            R.drawable.common_btn_click1};

    /**
     * These six collaborators come from setbetAndGiftInfo and stay null until it runs; initBet,
     * toTouZhu, the confirm paths and errorCallBack all use them.
     */
    private BetAndGiftPojo betAndGiftPojo;
    private UserUtils userUtils;
    private PersonalInfoService userCenterService;
    private FeedbackHandler errorHandler;
    private LotteryHelper publicMethod;
    private BetSlipState numberBasket;
    private String lotNo;
    /**
     * Receives the balance requests made by toTouZhu; set through addRequestBanlanceListener.
     */
    private RequestBalanceListener requestBanlanceListener;

    /**
     * Bet code written for each option index in the bet and odds strings: index 0 writes 3, index
     * 1 writes 1, index 2 writes 0.
     */
    public String[] spfType = {"3", "1", "0"};
    /**
     * Code type segment placed after the play type and a literal 1: the first for play type 5001,
     * the second for 3010 and 3006.
     */
    private String bdCodeType = "0101";
    private String spfCodeType = "1001";

    private int position;

    /**
     * Request tag compared with the url argument of the success and error callbacks to recognise
     * the user info response.
     */
    private String USER_CENTER_QUERY = "NewBuyActivityUserInfo";
    /**
     * Row position saved by toTouZhu when a logged-in user confirms; errorCode_SUCCESS hands it to
     * toCofrim.
     */
    private int selectIndex;

    private Context mContext;

    private ImageView activityPictureView;
    ImageView multipleImage;
    private ImageView superscriptUrlView;


    /**
     * Inflates a base layout into this view; initData later removes every child and adds
     * drag_layout in its place.
     */
    public MarketingLotteryLayout(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(com.nibbana.classroom.R.layout.lottery_hall_market_lottery_layout, this);
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public MarketingLotteryLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(com.nibbana.classroom.R.layout.lottery_hall_market_lottery_layout, this);
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Binds the row to a bean: stores the adapter, list and position, rebuilds the card views,
     * wires listeners, then draws team info, selection state, corner badge, odds labels and
     * amounts from the bean.
     */
    public void initData(MarktingAgainstBean againstBean, LotteryHallAdapter conventientAdapter, List<MarktingAgainstBean> againstBeanList, int position) {
        this.marktingAgainstBean = againstBean;
        this.conventientAdapter = conventientAdapter;
        this.againstBeanList = againstBeanList;
        this.position = position;
        this.marktingAgainstBean.setPosition(position);
        this.lotNo = againstBean.getPlaytype();
        // Drops the children from the constructor or from a previous initData call, so binding the
        // same view again does not stack cards.
        this.removeAllViews();
        View dragLayout = layoutInflater.inflate(com.nibbana.classroom.R.layout.drag_layout, null);
        teamTimeView = (TextView) dragLayout.findViewById(com.nibbana.classroom.R.id.teamTimeView);

        homeTeeamIconView = (ImageView) dragLayout.findViewById(com.nibbana.classroom.R.id.homeTeeamIconView);
        homeTeamNameView = (TextView) dragLayout.findViewById(com.nibbana.classroom.R.id.homeTeamNameView);
        guestTeeamIconView = (ImageView) dragLayout.findViewById(com.nibbana.classroom.R.id.guestTeeamIconView);
        guestTeamNameView = (TextView) dragLayout.findViewById(com.nibbana.classroom.R.id.guestTeamNameView);
        selectedLinLayout[0] = (MarketingAgainstItemLayout) dragLayout.findViewById(com.nibbana.classroom.R.id.shengAgainstItemLayout);
        selectedLinLayout[1] = (MarketingAgainstItemLayout) dragLayout.findViewById(com.nibbana.classroom.R.id.pingAgainstItemLayout);
        selectedLinLayout[2] = (MarketingAgainstItemLayout) dragLayout.findViewById(com.nibbana.classroom.R.id.fuAgainstItemLayout);
        betDescribeView = (TextView) dragLayout.findViewById(com.nibbana.classroom.R.id.betDescribeView);
        betPrizeView = (TextView) dragLayout.findViewById(com.nibbana.classroom.R.id.betPrizeView);
        modifyBeiShuView = (LinearLayout) dragLayout.findViewById(com.nibbana.classroom.R.id.modifyBeiShuView);
        beiShuView = (TextView) dragLayout.findViewById(com.nibbana.classroom.R.id.beiShuView);
        confirmBtnView = (ShapeTextView) dragLayout.findViewById(com.nibbana.classroom.R.id.confirmBtnView);
        multipleImage = (ImageView) dragLayout.findViewById(com.nibbana.classroom.R.id.multipleImage);
        superscriptUrlView = (ImageView) dragLayout.findViewById(com.nibbana.classroom.R.id.superscriptUrlView);
        keyAllKnowLayout = (LinearLayout) dragLayout.findViewById(com.nibbana.classroom.R.id.keyAllKnowLayout);
        livingTurnLayout = (LinearLayout) dragLayout.findViewById(com.nibbana.classroom.R.id.livingTurnLayout);
        betPrizeDescribeLayout = (RelativeLayout) dragLayout.findViewById(com.nibbana.classroom.R.id.betPrizeDescribeLayout);
        keyAllKnow = (TextView) dragLayout.findViewById(com.nibbana.classroom.R.id.keyAllKnow);
        activityPictureView = (ImageView) dragLayout.findViewById(com.nibbana.classroom.R.id.activityPictureView);

        // Must follow the lookups above, because it sets the index and listener of the three
        // option views they fill.
        initQmcheckBoxView();
        modifyBeiShuView.setOnClickListener(this);
        confirmBtnView.setOnClickListener(this);
        keyAllKnowLayout.setOnClickListener(this);
        livingTurnLayout.setOnClickListener(this);

        addView(dragLayout);
        initTeamInfo();
        initCheckBoxSelected();
        setSuperscriptUrlView();
        setLetBallOddsData();
        // A popup left open from an earlier binding of this view is dismissed.
        closePopupWindow();
        // Runs last so the prize text, pay button and bean amounts match the bound flags and
        // multiple; each selected option needs odds that parse as a number here.
        countPrize();
    }

    /**
     * Shows the corner badge image loaded from the bean's url, or hides the badge when the url is
     * empty.
     */
    private void setSuperscriptUrlView() {
        if (!TextUtils.isEmpty(marktingAgainstBean.getSuperscriptUrl())) {
            superscriptUrlView.setVisibility(VISIBLE);
            Picasso.with(mContext)
                    .load(marktingAgainstBean.getSuperscriptUrl())
                    .into(superscriptUrlView);
        } else {
            superscriptUrlView.setVisibility(GONE);
        }
    }

    /**
     * For play types 3006 and 5001 the option shows the bean's let point; for 3010 it is told to
     * hide it; any other play type leaves the option as it was.
     */
    private void showLetBall(int positon) {
        String lotNo = marktingAgainstBean.getPlaytype();
        if ("3006".equals(lotNo) || "5001".equals(lotNo)) {     //竞彩足球,北单
            selectedLinLayout[positon].showLetBall(true, marktingAgainstBean.getLetPoint());
        } else if ("3010".equals(lotNo)) {     //胜负游戏
            selectedLinLayout[positon].showLetBall(false, "");
        }
    }

    /**
     * Colors each option from the bean's flags: a selected one gets backGroundid[1] and one color
     * for all three texts, an unselected one gets backGroundid[0], a gray first text and another
     * color for the other two. It also refreshes the multiple label, and reads three selectFlag
     * entries.
     */
    public void initCheckBoxSelected() {
        for (int i = 0; i < this.selectedLinLayout.length; i++) {
            if (marktingAgainstBean.getSelectFlag()[i]) {
                selectedLinLayout[i].setBackgroundResource(backGroundid[1]);
                selectedLinLayout[i]
                        .setTextColor(
                                mContext.getResources().getColor(
                                        com.nibbana.classroom.R.color.common_btn_shot_def),
                                mContext.getResources().getColor(
                                        com.nibbana.classroom.R.color.common_btn_shot_def),
                                mContext.getResources().getColor(
                                        com.nibbana.classroom.R.color.common_btn_shot_def));

            } else {
                selectedLinLayout[i].setBackgroundResource(backGroundid[0]);
                selectedLinLayout[i]
                        .setTextColor(
                                mContext.getResources().getColor(
                                        R.color.gray_little_color),
                                mContext.getResources().getColor(
                                        R.color.jc_xi_data_text),
                                mContext.getResources().getColor(
                                        R.color.jc_xi_data_text));

            }
        }
        this.beiShuView.setText(marktingAgainstBean.getMultiple() + "倍");
    }

    /**
     * Gives each option its index, this view as click listener and the background pair.
     */
    private void initQmcheckBoxView() {
        for (int i = 0; i < this.selectedLinLayout.length; i++) {
            selectedLinLayout[i].setPosition(i);
            selectedLinLayout[i].setOnClickListener(this);
            selectedLinLayout[i].setBgArray(backGroundid);
        }
    }

    // 设置框的选中数据
    private void setCheckBoxCheck(int type) {
        // An option with empty odds cannot be toggled, so countPrize never has to parse empty odds
        // for a newly selected option.
        if (TextUtils.isEmpty(getOdds(type, marktingAgainstBean))) {
            ToastUtil.showToast(mContext, "暂无赔率 请稍后再试");
            return;
        }
        // Flips the flag, so a second tap deselects: flags false, false, false and a tap on ping
        // give false, true, false.
        marktingAgainstBean.getSelectFlag()[type] = !marktingAgainstBean.getSelectFlag()[type];
        countPrize();
        // The adapter is told the list data changed; the new state is held in the bean, not only
        // in this view.
        conventientAdapter.notifyDataSetChanged();
    }

    /**
     * Play type 3006 reads the letVs odds; every other play type, 5001 and 3010 included, reads
     * V3, V1 and V0. A type outside 0 to 2 returns an empty string.
     */
    public String getOdds(int type, MarktingAgainstBean marktingAgainstBean) {
        String odds = "";
        String lotNo = marktingAgainstBean.getPlaytype();
        switch (type) {
            case 0:     //胜
                if ("3006".equals(lotNo)) {
                    odds = marktingAgainstBean.getLetVs_v3();
                } else {
                    odds = marktingAgainstBean.getV3();
                }
                break;
            case 1:     //平
                if ("3006".equals(lotNo)) {
                    odds = marktingAgainstBean.getLetVs_v1();
                } else {
                    odds = marktingAgainstBean.getV1();
                }
                break;
            case 2:     //负
                if ("3006".equals(lotNo)) {
                    odds = marktingAgainstBean.getLetVs_v0();
                } else {
                    odds = marktingAgainstBean.getV0();
                }
                break;
            default:
                break;
        }
        return odds;
    }

    @Override
    public void onClick(View view) {
        // Any exception thrown by a handler below is caught and printed, so a failing click stops
        // partway without leaving this method.
        try {
            switch (view.getId()) {
                case com.nibbana.classroom.R.id.shengAgainstItemLayout:
                    setCheckBoxCheck(0);
                    break;
                case com.nibbana.classroom.R.id.pingAgainstItemLayout:
                    setCheckBoxCheck(1);
                    break;
                case com.nibbana.classroom.R.id.fuAgainstItemLayout:
                    setCheckBoxCheck(2);
                    break;
                case com.nibbana.classroom.R.id.modifyBeiShuView:
                    creatScreenPopuWindow(view);
                    break;
                case com.nibbana.classroom.R.id.confirmBtnView:
                    toTouZhu();
                    break;
                // The five preset views live in the popup and are bound to this listener in
                // creatScreenPopuWindow.
                case com.nibbana.classroom.R.id.lotteryBetOne:
                    // Presets set the multiple to 5, 10, 25, 50 or 100; setMultiple then closes
                    // the popup and recomputes amounts, and each preset logs its own event key.
                    marktingAgainstBean.setMultiple(5);
                    setMultiple();
                    StatisticsHelper.trackEventIfValid(mContext, "sygc_zbyxq_rmbs_bs1");
                    break;
                case com.nibbana.classroom.R.id.lotteryBetTwo:
                    marktingAgainstBean.setMultiple(10);
                    setMultiple();
                    StatisticsHelper.trackEventIfValid(mContext, "sygc_zbyxq_rmbs_bs2");
                    break;
                case com.nibbana.classroom.R.id.lotteryBetThree:
                    marktingAgainstBean.setMultiple(25);
                    setMultiple();
                    StatisticsHelper.trackEventIfValid(mContext, "sygc_zbyxq_rmbs_bs3");
                    break;
                case com.nibbana.classroom.R.id.lotteryBetFour:
                    marktingAgainstBean.setMultiple(50);
                    setMultiple();
                    StatisticsHelper.trackEventIfValid(mContext, "sygc_zbyxq_rmbs_bs4");
                    break;
                case com.nibbana.classroom.R.id.lotteryBetFive:
                    marktingAgainstBean.setMultiple(100);
                    setMultiple();
                    StatisticsHelper.trackEventIfValid(mContext, "sygc_zbyxq_rmbs_bs5");
                    break;
                // The info and activity rows open the bean's information or activity url; turnToH5
                // ignores an empty url.
                case com.nibbana.classroom.R.id.keyAllKnowLayout:
                    turnToH5(marktingAgainstBean.getInformationUrl());
                    StatisticsHelper.trackEventIfValid(mContext, "sygc_zbyxq_rmbs_qbjm");
                    break;
                case com.nibbana.classroom.R.id.livingTurnLayout:
                    turnToH5(marktingAgainstBean.getActivityUrl());
                    StatisticsHelper.trackEventIfValid(mContext, "sygc_zbyxq_rmbs_hdrk");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens ActionDetailActivity with the url under the linkUrl extra; mContext must be a
     * BuyActivity, otherwise the cast throws and onClick catches it.
     */
    private void turnToH5(String url) {
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(mContext, ActionDetailActivity.class);
            intent.putExtra("linkUrl", url);
            ((BuyActivity) mContext).startActivity(intent);
        }
    }

    /**
     * The activity picture decides whether the activity row is clickable: with a picture url the
     * picture is shown and the row clickable, without one the picture is hidden and the row not
     * clickable, whether or not a league is set.
     */
    private void initTeamInfo() {

        if (!TextUtils.isEmpty(marktingAgainstBean.getActivityPicture())) {
            activityPictureView.setVisibility(VISIBLE);
            livingTurnLayout.setClickable(true);
            Picasso.with(mContext)
                    .load(marktingAgainstBean.getActivityPicture())
                    .into(activityPictureView);
        } else if (!TextUtils.isEmpty(marktingAgainstBean.getLeague())) {
            activityPictureView.setVisibility(GONE);
            livingTurnLayout.setClickable(false);
        } else {
            livingTurnLayout.setClickable(false);
            activityPictureView.setVisibility(GONE);
        }

        // Empty names or end time are shown as empty strings.
        homeTeamNameView.setText(TextUtils.isEmpty(marktingAgainstBean.getHomeTeam()) ? "" : marktingAgainstBean.getHomeTeam());
        guestTeamNameView.setText(TextUtils.isEmpty(marktingAgainstBean.getGuestTeam()) ? "" : marktingAgainstBean.getGuestTeam());
        teamTimeView.setText(TextUtils.isEmpty(marktingAgainstBean.getEndTime()) ? "" : marktingAgainstBean.getEndTime());

        // Both sides end with the default team icon when no url is given, which is also the
        // placeholder and error image for a url; the home side loads it through Picasso, the away
        // side sets it directly.
        if (TextUtils.isEmpty(marktingAgainstBean.getHomeIcon())) {
            Picasso.with(mContext).load(R.drawable.live_team_deafult_icon).into(homeTeeamIconView);
        } else {
            Picasso.with(mContext).load(marktingAgainstBean.getHomeIcon()).placeholder(R.drawable.live_team_deafult_icon).error(R.drawable.live_team_deafult_icon).into(homeTeeamIconView);
        }
        if (TextUtils.isEmpty(marktingAgainstBean.getAwayIcon())) {
            guestTeeamIconView.setImageResource(R.drawable.live_team_deafult_icon);
        } else {
            Picasso.with(mContext).load(marktingAgainstBean.getAwayIcon()).placeholder(R.drawable.live_team_deafult_icon).error(R.drawable.live_team_deafult_icon).into(guestTeeamIconView);
        }
    }


    /**
     * Sets odds and labels per play type: 3006 uses the letVs odds with 让 labels, 3010 plain odds
     * with 主胜, 平 and 主负, 5001 plain odds with 让 labels. This matches what getOdds reads for each
     * type; other play types leave the options unchanged.
     */
    private void setLetBallOddsData() {
        String lotNo = marktingAgainstBean.getPlaytype();
        if ("3006".equals(lotNo)) {  //让球
            selectedLinLayout[0].setOddsItemData(lotNo, marktingAgainstBean.getLetVs_v3(), "让胜");
            selectedLinLayout[1].setOddsItemData(lotNo, marktingAgainstBean.getLetVs_v1(), "让平");
            selectedLinLayout[2].setOddsItemData(lotNo, marktingAgainstBean.getLetVs_v0(), "让负");
        } else if ("3010".equals(lotNo)) {  //胜平负
            selectedLinLayout[0].setOddsItemData(lotNo, marktingAgainstBean.getV3(), "主胜");
            selectedLinLayout[1].setOddsItemData(lotNo, marktingAgainstBean.getV1(), "平");
            selectedLinLayout[2].setOddsItemData(lotNo, marktingAgainstBean.getV0(), "主负");
        } else if ("5001".equals(lotNo)) {
            selectedLinLayout[0].setOddsItemData(lotNo, marktingAgainstBean.getV3(), "让胜");
            selectedLinLayout[1].setOddsItemData(lotNo, marktingAgainstBean.getV1(), "让平");
            selectedLinLayout[2].setOddsItemData(lotNo, marktingAgainstBean.getV0(), "让负");
        }
        showLetBall(0);
        showLetBall(1);
        showLetBall(2);
    }

    /**
     * Applies a new multiple: closes the popup, updates the label, recomputes the amounts and
     * notifies the adapter.
     */
    private void setMultiple() {
        closePopupWindow();
        beiShuView.setText(marktingAgainstBean.getMultiple() + "倍");
        countPrize();
        conventientAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a new popup on each call, stores it in popupWindow in place of any earlier reference,
     * binds the five presets to this listener, and turns the arrow up while it opens. It drops
     * down below beiShuView.
     */
    private PopupWindow creatScreenPopuWindow(View anchor) {
        multipleImage.setBackgroundResource(R.drawable.lotterry_hall_arrow_up);
        LinearLayout specialLayout = (LinearLayout) ((LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(com.nibbana.classroom.R.layout.marking_multiple_layout, null);
        lotteryBetOne = (TextView) specialLayout.findViewById(com.nibbana.classroom.R.id.lotteryBetOne);
        lotteryBetTwo = (TextView) specialLayout.findViewById(com.nibbana.classroom.R.id.lotteryBetTwo);
        lotteryBetThree = (TextView) specialLayout.findViewById(com.nibbana.classroom.R.id.lotteryBetThree);
        lotteryBetFour = (TextView) specialLayout.findViewById(com.nibbana.classroom.R.id.lotteryBetFour);
        lotteryBetFive = (TextView) specialLayout.findViewById(com.nibbana.classroom.R.id.lotteryBetFive);
        lotteryBetOne.setOnClickListener(this);
        lotteryBetTwo.setOnClickListener(this);
        lotteryBetThree.setOnClickListener(this);
        lotteryBetFour.setOnClickListener(this);
        lotteryBetFive.setOnClickListener(this);

        popupWindow = new PopupWindow(specialLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a background drawable lets a touch outside the
        // popup or the back key close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置好参数之后再show
        int[] location = new int[2];
        beiShuView.getLocationOnScreen(location);
        popupWindow.showAsDropDown(beiShuView);

        // The dismiss listener gets this view so it can act on it when the popup closes.
        popupWindow.setOnDismissListener(new MarketingDismissListener(this));

        return popupWindow;
    }

    /**
     * Does nothing when no popup was created or the last one is already closed.
     */
    public void closePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    //计算最小奖金和最大奖金
    private void countPrize() {
        // Refills the bean's own odds list in place with the parsed odds of the selected options,
        // sorted ascending; getOdds returns the same odds the option shows.
        List<Double> orderOddsList = marktingAgainstBean.getOddsList();
        orderOddsList.clear();

        DecimalFormat df = new DecimalFormat("0.00");

        for (int i = 0; i < selectedLinLayout.length; i++) {
            if (marktingAgainstBean.getSelectFlag()[i])
                orderOddsList.add(Double.parseDouble(getOdds(i, marktingAgainstBean)));
        }
        Collections.sort(orderOddsList);

        // With nothing selected: the info title row is shown if there is one, otherwise the prompt
        // text; amounts reset to zero and the button shows the plain pay label.
        if (orderOddsList.size() == 0) {
            betPrizeDescribeLayout.setVisibility(GONE);
            if (!TextUtils.isEmpty(marktingAgainstBean.getInformationTitle())) {
                keyAllKnowLayout.setVisibility(VISIBLE);
                keyAllKnow.setText(marktingAgainstBean.getInformationTitle());
            } else {
                betPrizeDescribeLayout.setVisibility(VISIBLE);
                keyAllKnowLayout.setVisibility(GONE);

                betDescribeView.setText("请选择投注选项");
                betPrizeView.setText("");
            }

            amountStr = "0.00元";
            payAmount = 0;

            confirmBtnView.setText("立即支付");
        } else {
            betPrizeDescribeLayout.setVisibility(VISIBLE);

            // Each bet costs 2 per multiple. Example: odds 1.50 and 3.20 selected at multiple 10
            // give 1.50 × 10 × 2 = 30.00 from the smallest odds and 3.20 × 10 × 2 = 64.00 from the
            // largest, so the range is 30.00元~64.00元.
            double maxOdd = orderOddsList.get(0) * marktingAgainstBean.getMultiple() * 2;
            double minOdd = orderOddsList.get(orderOddsList.size() - 1) * marktingAgainstBean.getMultiple() * 2;

            amountStr = df.format(maxOdd) + "元~" + df.format(minOdd) + "元";
            // Pay amount is options × multiple × 2; the example gives 2 × 10 × 2 = 40, shown as
            // 支付40元, while the prize view shows 64.00元, the value from the largest odds.
            payAmount = orderOddsList.size() * marktingAgainstBean.getMultiple() * 2;

            betDescribeView.setText("最高奖金");
            betPrizeView.setText(df.format(minOdd) + "元");

            confirmBtnView.setText("支付" + payAmount + "元");
        }

        // The bean keeps the results so initBet, the balance check and toRecharge can read them
        // after the bean is fetched again from the list.
        marktingAgainstBean.setOrderAmount(payAmount);
        marktingAgainstBean.setPrizeAmount(amountStr);
    }

    /**
     * Fills the shared betAndGiftPojo from the list entry at position; setbetAndGiftInfo must have
     * run, and the entry's odds list and order amount come from its last countPrize. Example:
     * order amount 40 with 2 options gives amount 4000 and one-multiple money 400. Any exception
     * is caught and printed, leaving the object partly filled.
     */
    public void initBet(int position) {
        try {
            //通过position取出当前用户选中的预测对阵
            this.marktingAgainstBean = againstBeanList.get(position);
            lotNo = marktingAgainstBean.getPlaytype();
            this.numberBasket.setBetAndGift(betAndGiftPojo);
            // 北单
            if ("5001".equals(lotNo)) {
                // Play type 5001 builds strings from the team id alone; 3010 and 3006 prefix the
                // day and also set prize optimize type 0. Other play types leave the bet code and
                // odds as they were.
                betAndGiftPojo.setBet_code(initBdFendaRia());
                betAndGiftPojo.setBetOdds(initBdBetOdds());
            } else if ("3010".equals(lotNo) || "3006".equals(lotNo)) {    //胜负游戏竞彩足球
                betAndGiftPojo.setBet_code(this.initspfFendaRia());
                betAndGiftPojo.setBetOdds(this.initspfBetOdds());
                betAndGiftPojo.setPrizeOptimizeType("0");
            }

            betAndGiftPojo.setBatchcode(marktingAgainstBean.getPhase());
            betAndGiftPojo.setUserno(userUtils.getUser().getUserno());
            betAndGiftPojo.setLotno(lotNo);
            betAndGiftPojo.setBettype("bet");
            betAndGiftPojo.setLotmulti(marktingAgainstBean.getMultiple() + "");
            betAndGiftPojo.setAmount(marktingAgainstBean.getOrderAmount() * 100 + "");
            betAndGiftPojo.setIsSellWays("1");
            betAndGiftPojo.setBatchnum("1");
            betAndGiftPojo.setOneBeiMoney(marktingAgainstBean.getOddsList().size() * 200 + "");
            betAndGiftPojo.setPredictMoney(marktingAgainstBean.getPrizeAmount());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 组织北单投注号码
     */
    private String initBdFendaRia() {
        // Example: team id T with the first and third options selected gives T(3,0), and with play
        // type 5001 the result 500110101-T(3,0)^. The substring drops the trailing comma; with no
        // option selected it drops the opening parenthesis instead.
        String betcodes = "";
        try {
            String lotNo = this.marktingAgainstBean.getPlaytype();
            String type = this.marktingAgainstBean.getTeamId() + "(";
            for (int i = 0; i < this.selectedLinLayout.length; i++) {
                if (this.marktingAgainstBean.getSelectFlag()[i]) {
                    type = type
                            + this.spfType[i] + ",";
                }
            }
            type = type.substring(0, type.length() - 1) + ")";
            betcodes = lotNo + "1" + bdCodeType + "-" + type + "^";

        } catch (Exception e) {
            e.printStackTrace();
        }
        return betcodes;
    }

    /**
     * 组织胜平负|让球投注号码
     */
    private String initspfFendaRia() {
        // Example: day D, team id T and only the second option selected under play type 3006 give
        // 300611001-DT(1)^.
        String betcodes = "";
        try {
            String lotNo = this.marktingAgainstBean.getPlaytype();
            String type = this.marktingAgainstBean.getDay() + this.marktingAgainstBean.getTeamId() + "(";
            for (int i = 0; i < this.selectedLinLayout.length; i++) {
                if (this.marktingAgainstBean.getSelectFlag()[i]) {
                    type = type
                            + this.spfType[i] + ",";
                }
            }
            type = type.substring(0, type.length() - 1) + ")";
            betcodes = lotNo + "1" + this.spfCodeType + "-" + type + "^";

        } catch (Exception e) {
            e.printStackTrace();
        }
        return betcodes;
    }

    /**
     * 组织胜平负|让球投注赔率
     */
    private String initspfBetOdds() {
        // Each selected option writes its code and odds joined by an underscore. Example: play
        // type 3010, day D, team id T, first and third options at odds 1.50 and 3.20 give
        // 301011001-DT(3_1.50,0_3.20)^.
        String betodds = "";
        try {
            String lotNo = this.marktingAgainstBean.getPlaytype();
            String type = this.marktingAgainstBean.getDay() + this.marktingAgainstBean.getTeamId() + "(";
            for (int i = 0; i < this.selectedLinLayout.length; i++) {
                if (this.marktingAgainstBean.getSelectFlag()[i]) {
                    type = type
                            + this.spfType[i] + "_"
                            + this.getOdds(i, this.marktingAgainstBean) + ",";
                }
            }
            type = type.substring(0, type.length() - 1) + ")^";
            betodds = lotNo + "1" + this.spfCodeType + "-" + type;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return betodds;
    }

    /**
     * 组织北单投注赔率
     */
    private String initBdBetOdds() {
        // Same form as the 让球 odds string but without the day and with the 5001 code type:
        // T(3_1.50)^ after 500110101-.
        String betodds = "";
        try {
            String lotNo = this.marktingAgainstBean.getPlaytype();
            String type = this.marktingAgainstBean.getTeamId() + "(";
            for (int i = 0; i < this.selectedLinLayout.length; i++) {
                if (this.marktingAgainstBean.getSelectFlag()[i]) {
                    type = type
                            + this.spfType[i] + "_"
                            + this.getOdds(i, this.marktingAgainstBean) + ",";
                }
            }
            type = type.substring(0, type.length() - 1) + ")^";
            betodds = lotNo + "1" + this.bdCodeType + "-" + type;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return betodds;
    }

    /**
     * Stores the collaborators used by initBet, toTouZhu, toCofrim, cleanStatisticsChannel and
     * errorCallBack; call it before the first confirm tap.
     */
    public void setbetAndGiftInfo(BetSlipState numberBasket,
                                  BetAndGiftPojo betAndGiftPojo, UserUtils userUtils,
                                  LotteryHelper publichMethod, PersonalInfoService userCenterService,
                                  FeedbackHandler errorHandler) {
        this.numberBasket = numberBasket;
        this.betAndGiftPojo = betAndGiftPojo;
        this.userUtils = userUtils;
        this.publicMethod = publichMethod;
        this.userCenterService = userCenterService;
        this.errorHandler = errorHandler;
    }

    //判断是否选中
    private boolean selectedFlag(int index) {
        // Also points marktingAgainstBean at the list entry at index, then returns true once any
        // of its three flags is set.
        boolean flag = false;
        this.marktingAgainstBean = this.againstBeanList.get(index);
        for (int j = 0; j < selectedLinLayout.length; j++) {
            if (marktingAgainstBean.getSelectFlag()[j]) {
                flag = true;
                break;
            }
        }
        return flag;
    }


    //---------------------------------------------------用户信息请求用户余额-------------------------------------
    public void toTouZhu() {
        // Order of checks: a selection is required, then login; a logged-out user is sent to the
        // login screen with request code 1005, a logged-in one has the position saved and the
        // balance requested.
        if (!selectedFlag(this.position)) {
            ToastUtil.showToast(mContext, "请选择投注项");
        } else {
            if (!userUtils.isLoggedIn()) {
                ToastUtil.showToast(mContext, "请先登录");
                Intent intent = new Intent(mContext,
                        NewUserLoginByPhoneCodeActivity.class);
                ((BuyActivity) mContext).startActivityForResult(intent, 1005);
            } else {
                this.selectIndex = this.position;
                requestBanlanceListener.requestBalance();
            }
        }
        // Runs after every branch above, also when nothing is selected or the user is not logged
        // in.
        this.requestBanlanceListener.requestBalanceAt(position);

        StatisticsHelper.trackEventIfValid(mContext, "sygc_zbyxq_rmbs_ljtz");
    }

    /**
     * Saves the parsed account onto the stored user, builds the bet for position, and lets
     * checkArgumentEnough compare the balance with the order amount to choose confirmation or
     * recharge. Nothing happens without a stored user; parse and other failures are caught and
     * printed.
     */
    public void toCofrim(ReturnBean materialJson, int position) {
        try {
            UserBean user = userUtils.getUser();
            marktingAgainstBean = againstBeanList.get(position);
            if (user != null) {
                UserAccountBean userAccount = com.briderel.util.JsonUtils
                        .parseObject(materialJson.getResult(),
                                UserAccountBean.class);
                user.setUserAccountBean(userAccount);
                userUtils.saveUser(user);

                String amount = userAccount.getBalance();
                // 登录成功
                initBet(position);
                if (publicMethod.checkArgumentEnough(betAndGiftPojo, amount,
                        marktingAgainstBean.getOrderAmount() + "")) {
                    toConfirm();
                } else {
                    toRecharge();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void toConfirm() {
        // The channel string is set only on the confirm path; cleanStatisticsChannel resets it to
        // empty.
        betAndGiftPojo.setChannelStr("1450320");
        Intent intent = new Intent();
        intent.setClass(mContext, OrderConfirmActivity.class);
        intent.putExtra("isTurnZhuiHao", false);
        intent.putExtra("turnDirection", "puTongBet");
        intent.putExtra("isDirectionPay", true);
        intent.putExtra("valreDex", betAndGiftPojo.isValreDex());
        ((Activity) mContext).startActivityForResult(intent, 1007);
    }

    // 充值
    private void toRecharge() {
        Intent intent = new Intent(mContext, RechargeActivity.class);
        // The order amount is in yuan, matching the yuan suffix.
        intent.putExtra("orderAmount", marktingAgainstBean.getOrderAmount() + "元");
        intent.putExtra("isDirectionPay", true);
        intent.putExtra("turnDirection", "puTongBet");
        intent.putExtra("valreDex", false);
        ((Activity) mContext).startActivityForResult(intent, 1007);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void addRequestBanlanceListener(RequestBalanceListener requestBalanceListener) {
        this.requestBanlanceListener = requestBalanceListener;
    }


    /**
     * requestBalance is called when a logged-in user confirms a selection; requestBalanceAt gets
     * the row position on every confirm tap.
     */
    public interface RequestBalanceListener {
        void requestBalance();

        void requestBalanceAt(int position);
    }

    /**
     * Resets the current bean: all three flags off and multiple back to 10, channel cleared,
     * adapter notified. The bean's stored order and prize amounts are not recomputed here.
     */
    public void clearSelected() {
        for (int i = 0; i < selectedLinLayout.length; i++) {
            marktingAgainstBean.getSelectFlag()[i] = false;
        }
        marktingAgainstBean.setMultiple(10);
        cleanStatisticsChannel();
        conventientAdapter.notifyDataSetChanged();
    }

    // 清楚channel
    public void cleanStatisticsChannel() {
        // Reads the holder from the basket; a basket without one is left alone.
        BetAndGiftPojo betAndGiftPojo = numberBasket.getBetAndGift();
        if (betAndGiftPojo != null) {
            betAndGiftPojo.setChannelStr("");
        }
    }

    /**
     * Same steps as toCofrim: parse the account, save the user, build the bet and choose
     * confirmation or recharge by balance.
     */
    public void toConfrim(ReturnBean materialJson, int position) {
        try {
            UserBean userBean = userUtils.getUser();
            marktingAgainstBean = againstBeanList.get(position);
            if (userBean != null) {
                UserAccountBean userAccountBean = JsonUtils.parseObject(materialJson.getResult(), UserAccountBean.class);
                userBean.setUserAccountBean(userAccountBean);
                userUtils.saveUser(userBean);
                String amount = userAccountBean.getBalance();
                // 登录成功
                initBet(position);
                if (publicMethod.checkArgumentEnough(betAndGiftPojo, amount, marktingAgainstBean.getOrderAmount() + "")) {
                    toConfirm();
                } else {
                    toRecharge();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ShapeTextView getConfirmBtnView() {
        return confirmBtnView;
    }

    @Override
    public void updatePersonalInfo(ReturnBean returnBean, String timer) {
        if (returnBean != null) {
            qmcHandler.sendSingle(returnBean, timer, "single");
        }

    }

    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String url) {
        // Only the user info response is handled: the adapter is marked refreshing, then the saved
        // row position is confirmed. Failures are caught and printed.
        try {
            if (USER_CENTER_QUERY.equals(url)) {
                conventientAdapter.setRefreshing(true);
                // This uses selectIndex, which toTouZhu sets to the tapped row's position.
                toCofrim((ReturnBean) baseBean, this.selectIndex);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> baseBean, String url) {

    }

    @Override
    public void errorCode_ERROR(String resultMsg, String resultCode, String resultDesc, String url) {
        // On a failed user info request the adapter is marked refreshing and no bet is built.
        if (USER_CENTER_QUERY.equals(url)) {
            conventientAdapter.setRefreshing(true);
        }
    }

    @Override
    public void errorCallBack(String resultMsg, String resultCode, String resultDesc, String url) {
        // Points the shared errorHandler at this view's context and callback before each command;
        // for result code 1001 the description is replaced by an empty string.
        errorHandler.setContext(mContext);
        errorHandler.setCallback(this);
        if ("1001".equals(resultCode)) {
            errorHandler.sendCommand(resultMsg, resultCode, "", url);
        } else {
            errorHandler.sendCommand(resultMsg, resultCode, resultDesc, url);
        }
    }
}
