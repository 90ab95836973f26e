/*
 * Builds and runs a full-screen popup for placing one bet. show inflates the layout, binds the bet
 * card and order card views, and registers this object as the click and slide listener. The
 * updateData overloads then fill both cards from a match bean, an odds bean, the play code and the
 * selection. The play code and selection choose which odds and quota strings are read, and those
 * odds with the stake in betAmount produce the payout range in canGetMoney. Sliding to unlock
 * validates the stake and reports it through BetDialogListener.onSubmitBet; after setOrderId,
 * showOrderSuccess fills the order card and scales the bet card away. The views exist only after
 * show, so every update method must come after it.
 */
package com.briderel.component.gunqiu;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nibbana.classroom.R;
import com.briderel.component.ShapeBackGroundView;
import com.briderel.component.ShapeTextView;
import com.briderel.model.gunqiu.InstantQuessBean;
import com.briderel.model.gunqiu.InstantQuessPlayBean;
import com.briderel.model.gunqiu.OddsBean;

import app.toast.ToastUtil;

import java.text.DecimalFormat;

/**
 * Implements View.OnClickListener for every view it registers and the SlideBar trigger callbacks,
 * so one instance owns all dialog state and both event paths meet here.
 */
public class InstantQuessBetDialog implements View.OnClickListener,
        SlideBar.OnTriggerListener {

    Context context;
    private RelativeLayout betMainLayout;
    private RelativeLayout parentWindowLayout;
    /**
     * Target of the scale animations in animateHide and animateShow; a click on it closes the
     * popup and notifies the listener.
     */
    RelativeLayout roateLayout;
    private LinearLayout roateMainLayout;
    private TextView closeBtn;
    private InstantQuessPopWindowTitle betTopView;
    /**
     * Shows the chosen stake with the 金豆 suffix; validateBet and onUnlockSuccess strip that suffix
     * to read the number back.
     */
    TextView betAmountEdit;
    private TextView quickBetOne, quickBetTwo, quickBetThree, quickBetFour;
    private TextView canGetMoney, betAmountView;
    CheckBox acceptCheckBox;
    SlideBar slideBar;
    private TextView betLimitMoney;
    private LinearLayout userServiceLayout;

    private InstantQuessPopWindowTitle orderTopView;
    ShapeBackGroundView orderDetailLayout;
    private ImageView acceptionStateView;
    private TextView orderIdView;
    private TextView canGetAmountView;
    private ShapeTextView checkOrderDetailView;
    private TextView successBetAmountView;
    private TextView acceptionStateTextView;
    ShapeBackGroundView betDialogLayout;
    /**
     * Null until show runs; dismiss and isPopupShowing check it, so before the first show they do
     * nothing or return false.
     */
    private PopupWindow popupWindow = null;
    private int popupDuration = 300;

    private int betStatus = 0;
    /**
     * 点击菜单以外再次回到当前的窗口
     */
    private boolean outsideTouchable = true;

    /**
     * Used only by the overload of updateData that takes no play bean, and read by the selector
     * methods for team names.
     */
    private InstantQuessBean quessBean;
    private InstantQuessPlayBean playBean;
    /**
     * Source of every quota and odds string that the update* selector methods read.
     */
    private OddsBean odds;

    /**
     * Raw quota string chosen by the selector branch; normalizeQuota turns it into the displayed
     * amount.
     */
    String quota;
    /**
     * Stake in beans, 0 until a quick-bet button sets it in selectQuickBet; validateBet rejects
     * values under 20.
     */
    double betAmount = 0;
    boolean isLoading = false;
    boolean isSubmitting = false;
    /**
     * Chooses both the selector branch in updateSelector and the payout formula in updateProfit.
     */
    private String playCode;
    /**
     * Selection code compared as a string in each selector branch, for example "3", "1", "0" or
     * "31".
     */
    private String selectType;
    /**
     * Read by profitHalfHandicap and profitQuarterHandicap through substring checks on its decimal
     * part.
     */
    private String handicap;
    /**
     * Parsed as a double by the profit methods; when it is empty, showDefaultProfit prints --
     * instead of a range.
     */
    private String selectedOdds;
    /**
     * Copied onto the order card by fillOrderSummary.
     */
    private String orderId;

    BetDialogListener listener;

    View anchorView;

    public void setListener(BetDialogListener listener) {
        this.listener = listener;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
    }

    /**
     * Inflates a fresh layout on every call and returns the new PopupWindow; the anchor view only
     * gives showAtLocation a window token.
     */
    public PopupWindow show(View parent, Context context) {
        anchorView = parent;
        this.context = context;
        // An earlier popup still on screen is dismissed first, so calling show again does not
        // stack two popups.
        dismissExisting();
        LayoutInflater mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout popView = (RelativeLayout) mLayoutInflater.inflate(
                R.layout.instant_quess_bet_dialog_layout, null);
        betDialogLayout = (ShapeBackGroundView) popView.findViewById(R.id.betDialogLayout);
        orderDetailLayout = (ShapeBackGroundView) popView.findViewById(R.id.orderDetailLayout);

        closeBtn = (TextView) popView.findViewById(R.id.closeBtn);
        parentWindowLayout = (RelativeLayout) popView.findViewById(com.briderel.R.id.parentWindowLayout);
        roateLayout = (RelativeLayout) popView.findViewById(R.id.roateLayout);
        roateMainLayout = (LinearLayout) popView.findViewById(R.id.roateMainLayout);

        betMainLayout = (RelativeLayout) popView.findViewById(R.id.betMainLayout);

        // Views must be bound before bindClickListeners, which calls methods on them.
        initBetViews(popView);
        initOrderViews(popView);
        bindClickListeners();

        // MATCH_PARENT in both directions makes the popup cover the whole window.
        int width = RelativeLayout.LayoutParams.MATCH_PARENT;
        int height = RelativeLayout.LayoutParams.MATCH_PARENT;
        popupWindow = new PopupWindow(popView, width, height);

        // Read from the field at build time, so setOutsideTouchable affects only later show calls.
        popupWindow.setOutsideTouchable(outsideTouchable);
        popupWindow.update();

        // PopupWindow needs a background drawable to react to outside touches and the back key on
        // older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.showAtLocation(parent, Gravity.CENTER, -1,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Focusable is set after the popup is shown, so the following update() call is needed for
        // it to take effect.
        popupWindow.setFocusable(true);
        popupWindow.update();
        // The dismiss listener receives this dialog instance.
        popupWindow.setOnDismissListener(new PopupOwnerDismissListener(this));
        return popupWindow;
    }

    private void initBetViews(View popView) {
        betTopView = (InstantQuessPopWindowTitle) popView
                .findViewById(R.id.betTopView);
        betAmountEdit = (TextView) popView.findViewById(R.id.betAmountEdit);
        quickBetOne = (TextView) popView.findViewById(R.id.quickBetOne);
        quickBetTwo = (TextView) popView.findViewById(R.id.quickBetTwo);
        quickBetThree = (TextView) popView.findViewById(R.id.quickBetThree);
        quickBetFour = (TextView) popView.findViewById(R.id.quickBetFor);
        canGetMoney = (TextView) popView.findViewById(R.id.canGetMoney);
        betAmountView = (TextView) popView.findViewById(R.id.betAmountView);
        acceptCheckBox = (CheckBox) popView.findViewById(R.id.acceptBtn);
        slideBar = (SlideBar) popView.findViewById(R.id.slideBar);
        betLimitMoney = (TextView) popView.findViewById(R.id.betLimitMoney);
        userServiceLayout = (LinearLayout) popView
                .findViewById(R.id.userServicrLayout);
    }

    private void initOrderViews(View popView) {
        orderTopView = (InstantQuessPopWindowTitle) popView.findViewById(R.id.orderTopView);

        canGetAmountView = (TextView) popView.findViewById(R.id.canGetAmountView);
        orderIdView = (TextView) popView.findViewById(R.id.orderIdView);
        acceptionStateView = (ImageView) popView.findViewById(R.id.acceptionStateView);
        checkOrderDetailView = (ShapeTextView) popView.findViewById(R.id.checkOrderDetail);
        successBetAmountView = (TextView) popView.findViewById(R.id.successBetAmountView);
        acceptionStateTextView = (TextView) popView.findViewById(R.id.acceptionStateTextView);
    }

    private void bindClickListeners() {
        closeBtn.setOnClickListener(this);
        // parentWindowLayout, roateMainLayout and betMainLayout have no case in onClick, so their
        // clicks are taken with no action.
        parentWindowLayout.setOnClickListener(this);

        quickBetOne.setOnClickListener(this);
        quickBetTwo.setOnClickListener(this);
        quickBetThree.setOnClickListener(this);
        quickBetFour.setOnClickListener(this);

        roateLayout.setOnClickListener(this);
        roateMainLayout.setOnClickListener(this);
        slideBar.setOnTriggerListener(this);
        checkOrderDetailView.setOnClickListener(this);
        betMainLayout.setOnClickListener(this);
        userServiceLayout.setOnClickListener(this);

        bindBetAmountClick();
        bindAcceptListener();
    }

    /**
     * Substitutes "-" for null or empty text so the title bars never show a blank.
     */
    private String orDash(String text) {
        return TextUtils.isEmpty(text) ? "-" : text;
    }

    /**
     * The first update path, for when no play bean is given. It does not set playCode, so
     * setPlayCode must run first. Any exception is printed and the rest of the refresh chain is
     * skipped.
     */
    public void updateData(InstantQuessBean quessBean, String selectType) {
        try {
            this.selectType = selectType;
            this.quessBean = quessBean;
            // Here the odds come from the match bean, while the other overload takes them as a
            // parameter.
            odds = quessBean.getOdds();
            betTopView.setTopTeamInfo(
                    orDash(quessBean.getLeague()), orDash(quessBean.getHomeTeam()), orDash(quessBean.getGuestTeam()));
            orderTopView.setTopTeamInfo(
                    orDash(quessBean.getLeague()), orDash(quessBean.getHomeTeam()), orDash(quessBean.getGuestTeam()));
            // updateSelector must run before showAmount and updateProfit because it sets quota,
            // selectedOdds and handicap, which both read.
            updateSelector();
            updateScore(quessBean);
            showAmount();
            updateProfit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateScore(InstantQuessBean quessBean) {
        betTopView.setTeamScoreState(quessBean.getState(), quessBean.getScore(), quessBean.getMatchDate());
        orderTopView.setTeamScoreState(quessBean.getState(), quessBean.getScore(), quessBean.getMatchDate());
    }

    private void showAmount() {
        betAmountView.setText(normalizeQuota(quota) + "金豆");
    }

    /**
     * Dispatches on playCode to the method that fills quota and selectedOdds. An unknown or null
     * code matches no branch and leaves the previous values in place.
     */
    private void updateSelector() {
        if (("3020".equals(playCode))) {
            updateAsiaHandicap();
        } else if (("3021".equals(playCode))) {
            updateGoalOdds();
        } else if (("3022".equals(playCode))) {
            updateWinDrawLose();
        } else if (("3023".equals(playCode))) {
            updateRqHandicap();
        } else if (("3024".equals(playCode))) {
            updateRqWinDrawLose();
        } else if (("3025".equals(playCode))) {
            updateHalfTimeResult();
        } else if (("3026".equals(playCode))) {
            updateTotalScore();
        } else if (("3027".equals(playCode))) {
            updateSingleDouble();
        } else if (("3028".equals(playCode))) {
            updateBothScore();
        }

        // Runs after every branch, so an empty selectedOdds always yields "--" even when no branch
        // matched.
        showDefaultProfit();
    }

    private void showDefaultProfit() {
        if (TextUtils.isEmpty(selectedOdds))
            canGetMoney.setText("--");
    }

    // 3020 3 0
    private void updateAsiaHandicap() {
        // selectType "3" reads the home quota and odds and labels the pick with the handicap plus
        // 胜. "0" reads the away fields with 负. Any other value leaves quota and selectedOdds
        // unchanged.
        handicap = odds.getHandicap();
        if ("3".equals(selectType)) {
            quota = odds.getHomeQuota();
            selectedOdds = odds.getHomeOdds();
            betTopView.setSelectorTeamINfo(
                    orDash(quessBean.getHomeTeam()),
                    handicap + " 胜",
                    orDash(selectedOdds));
            orderTopView.setSelectorTeamINfo(
                    orDash(quessBean.getHomeTeam()),
                    handicap + " 胜",
                    orDash(selectedOdds));
            // Only the bet card title gets the lift flag; the order card title gets team and odds
            // but no flag, here and in every selector method.
            betTopView.setPlayLiftFlag(odds.getHud());
        } else if ("0".equals(selectType)) {
            quota = odds.getAwayQuota();
            selectedOdds = odds.getAwayOdds();
            betTopView.setSelectorTeamINfo(
                    orDash(quessBean.getHomeTeam()),
                    handicap + " 负",
                    orDash(selectedOdds));
            orderTopView.setSelectorTeamINfo(
                    orDash(quessBean.getHomeTeam()),
                    handicap + " 负",
                    orDash(selectedOdds));
            betTopView.setPlayLiftFlag(odds.getAud());
        }
    }

    private void updateGoalHandicap() {
        handicap = odds.getHandicap();
        if ("1".equals(selectType)) {
            quota = odds.getdQuota();
            selectedOdds = odds.getDodds();
            betTopView.setSelectorTeamINfo(handicap + "角球", "大球", orDash(selectedOdds));
            orderTopView.setSelectorTeamINfo(handicap + "角球", "大球", orDash(selectedOdds));
            betTopView.setPlayLiftFlag(odds.getDud());
        } else if ("2".equals(selectType)) {
            quota = odds.getxQuota();
            selectedOdds = odds.getXodds();
            betTopView.setSelectorTeamINfo(handicap + "角球", "小球", orDash(selectedOdds));
            orderTopView.setSelectorTeamINfo(handicap + "角球", "小球", orDash(selectedOdds));
            betTopView.setPlayLiftFlag(odds.getXud());
        }
    }

    // 3021 1 2
    private void updateGoalOdds() {
        // selectType "1" reads the d-prefixed quota and odds with the label 大球, and "2" reads the
        // x-prefixed ones with 小球. The first label is the handicap followed by 球.
        handicap = odds.getHandicap();
        if ("1".equals(selectType)) {
            quota = odds.getdQuota();
            selectedOdds = odds.getDodds();
            betTopView.setSelectorTeamINfo(handicap + "球", "大球", orDash(selectedOdds));
            orderTopView.setSelectorTeamINfo(handicap + "球", "大球", orDash(selectedOdds));
            betTopView.setPlayLiftFlag(odds.getDud());
        } else if ("2".equals(selectType)) {
            quota = odds.getxQuota();
            selectedOdds = odds.getXodds();
            betTopView.setSelectorTeamINfo(handicap + "球", "小球", orDash(selectedOdds));
            orderTopView.setSelectorTeamINfo(handicap + "球", "小球", orDash(selectedOdds));
            betTopView.setPlayLiftFlag(odds.getXud());
        }
    }

    // 3022 3 1 0
    private void updateWinDrawLose() {
        // This three-way choice maps "3", "1" and "0" to the s, p and f fields. It does not
        // refresh handicap, which the default branch of updateProfit never reads.
        if ("3".equals(selectType)) {
            quota = odds.getsQuota();
            selectedOdds = odds.getS();
            betTopView.setSelectorTeamINfo(orDash(quessBean.getHomeTeam()),
                    "胜",
                    orDash(selectedOdds));
            orderTopView.setSelectorTeamINfo(orDash(quessBean.getHomeTeam()),
                    "胜",
                    orDash(selectedOdds));
            betTopView.setPlayLiftFlag(odds.getSud());
        } else if ("1".equals(selectType)) {
            quota = odds.getpQuota();
            selectedOdds = odds.getP();
            betTopView.setSelectorTeamINfo(orDash(quessBean.getHomeTeam()),
                    "平",
                    orDash(selectedOdds));
            orderTopView.setSelectorTeamINfo(orDash(quessBean.getHomeTeam()),
                    "平",
                    orDash(selectedOdds));
            betTopView.setPlayLiftFlag(odds.getPud());
        } else if ("0".equals(selectType)) {
            quota = odds.getfQuota();
            selectedOdds = odds.getF();
            betTopView.setSelectorTeamINfo(orDash(quessBean.getHomeTeam()),
                    "负",
                    orDash(selectedOdds));
            orderTopView.setSelectorTeamINfo(orDash(quessBean.getHomeTeam()),
                    "负",
                    orDash(selectedOdds));
            betTopView.setPlayLiftFlag(odds.getFud());
        }
    }

    // 3023 3 1 0
    private void updateRqHandicap() {
        // Same three selections as updateWinDrawLose, but it reads the r-prefixed fields and puts
        // the handicap before each label.
        handicap = odds.getHandicap();
        if ("3".equals(selectType)) {
            quota = odds.getRsQuota();
            selectedOdds = odds.getRs();
            betTopView.setSelectorTeamINfo(orDash(quessBean.getHomeTeam()),
                    handicap + " 胜",
                    orDash(selectedOdds));
            orderTopView.setSelectorTeamINfo(orDash(quessBean.getHomeTeam()),
                    handicap + " 胜",
                    orDash(selectedOdds));
            betTopView.setPlayLiftFlag(odds.getRsud());
        } else if ("1".equals(selectType)) {
            quota = odds.getRpQuota();
            selectedOdds = odds.getRp();
            betTopView.setSelectorTeamINfo(orDash(quessBean.getHomeTeam()),
                    handicap + " 平",
                    orDash(selectedOdds));
            orderTopView.setSelectorTeamINfo(orDash(quessBean.getHomeTeam()),
                    handicap + " 平",
                    orDash(selectedOdds));
            betTopView.setPlayLiftFlag(odds.getRpud());
        } else if ("0".equals(selectType)) {
            quota = odds.getRfQuota();
            selectedOdds = odds.getRf();
            betTopView.setSelectorTeamINfo(orDash(quessBean.getHomeTeam()),
                    handicap + " 负",
                    orDash(selectedOdds));
            orderTopView.setSelectorTeamINfo(orDash(quessBean.getHomeTeam()),
                    handicap + " 负",
                    orDash(selectedOdds));
            betTopView.setPlayLiftFlag(odds.getRfud());
        }
    }

    // 3024 3 0
    private void updateRqWinDrawLose() {
        // Reads the same s and f fields as updateWinDrawLose, with no draw option. updateProfit
        // gives this play code a range that starts at the stake.
        if ("3".equals(selectType)) {
            quota = odds.getsQuota();
            selectedOdds = odds.getS();
            betTopView.setSelectorTeamINfo(orDash(quessBean.getHomeTeam()), "胜",
                    orDash(selectedOdds));
            orderTopView.setSelectorTeamINfo(orDash(quessBean.getHomeTeam()), "胜",
                    orDash(selectedOdds));
            betTopView.setPlayLiftFlag(odds.getSud());
        } else if ("0".equals(selectType)) {
            quota = odds.getfQuota();
            selectedOdds = odds.getF();
            betTopView.setSelectorTeamINfo(orDash(quessBean.getHomeTeam()), "负",
                    orDash(selectedOdds));
            orderTopView.setSelectorTeamINfo(orDash(quessBean.getHomeTeam()), "负",
                    orDash(selectedOdds));
            betTopView.setPlayLiftFlag(odds.getFud());
        }
    }

    // 3025 31 30 10
    private void updateHalfTimeResult() {
        // Two-character selectTypes map to paired fields: "31" to sp, "30" to sf and "10" to pf.
        if ("31".equals(selectType)) {
            quota = odds.getSpQuota();
            selectedOdds = odds.getSp();
            betTopView.setSelectorTeamINfo(orDash(quessBean.getHomeTeam()),
                    "胜平",
                    orDash(selectedOdds));
            orderTopView.setSelectorTeamINfo(orDash(quessBean.getHomeTeam()),
                    "胜平",
                    orDash(selectedOdds));
            betTopView.setPlayLiftFlag(odds.getSpud());
        } else if ("30".equals(selectType)) {
            quota = odds.getSfQuota();
            selectedOdds = odds.getSf();
            betTopView.setSelectorTeamINfo(orDash(quessBean.getHomeTeam()),
                    "胜负",
                    orDash(selectedOdds));
            orderTopView.setSelectorTeamINfo(orDash(quessBean.getHomeTeam()),
                    "胜负",
                    orDash(selectedOdds));
            betTopView.setPlayLiftFlag(odds.getSfud());
        } else if ("10".equals(selectType)) {
            quota = odds.getPfQuota();
            selectedOdds = odds.getPf();
            betTopView.setSelectorTeamINfo(orDash(quessBean.getHomeTeam()),
                    "平负",
                    orDash(selectedOdds));
            orderTopView.setSelectorTeamINfo(orDash(quessBean.getHomeTeam()),
                    "平负",
                    orDash(selectedOdds));
            betTopView.setPlayLiftFlag(odds.getPfud());
        }
    }

    // 3026
    private void updateTotalScore() {
        // Ignores selectType; the single score comes from odds.getScore() and is shown as the
        // middle label.
        quota = odds.getQuota();
        selectedOdds = odds.getOdds();
        betTopView.setSelectorTeamINfo("全场比分", odds.getScore(), orDash(selectedOdds));
        orderTopView.setSelectorTeamINfo("全场比分", odds.getScore(), orDash(selectedOdds));
        betTopView.setPlayLiftFlag(odds.getUd());
    }

    // 全场单双 2 1
    private void updateSingleDouble() {
        // "1" reads the d fields with the label 单, and "2" reads the s fields with 双.
        if ("1".equals(selectType)) {
            quota = odds.getdQuota();
            selectedOdds = odds.getD();
            betTopView.setSelectorTeamINfo("全场单双", "单",
                    orDash(selectedOdds));
            orderTopView.setSelectorTeamINfo("全场单双", "单",
                    orDash(selectedOdds));
            betTopView.setPlayLiftFlag(odds.getDud());
        } else if ("2".equals(selectType)) {
            quota = odds.getsQuota();
            selectedOdds = odds.getS();
            betTopView.setSelectorTeamINfo("全场单双", "双",
                    orDash(selectedOdds));
            orderTopView.setSelectorTeamINfo("全场单双", "双",
                    orDash(selectedOdds));
            betTopView.setPlayLiftFlag(odds.getSud());
        }
    }

    // 两队进球 1 0
    private void updateBothScore() {
        // "1" reads the y fields with the label 是, and "0" reads the n fields with 否.
        if ("1".equals(selectType)) {
            quota = odds.getyQuota();
            selectedOdds = odds.getY();
            betTopView.setSelectorTeamINfo("两队进球", "是", orDash(selectedOdds));
            orderTopView.setSelectorTeamINfo("两队进球", "是", orDash(selectedOdds));
            betTopView.setPlayLiftFlag(odds.getYud());
        } else if ("0".equals(selectType)) {
            quota = odds.getnQuota();
            selectedOdds = odds.getN();
            betTopView.setSelectorTeamINfo("两队进球", "否", orDash(selectedOdds));
            orderTopView.setSelectorTeamINfo("两队进球", "否", orDash(selectedOdds));
            betTopView.setPlayLiftFlag(odds.getNud());
        }
    }

    /**
     * Stores all five values, including playCode and the odds object. It fills both title bars
     * from playBean instead of quessBean, then runs the same refresh chain as the other overload.
     * An exception is printed and skips the remaining steps.
     */
    public void updateData(InstantQuessBean quessBean, InstantQuessPlayBean playBean, String playCode, OddsBean odds, String selectType) {
        try {
            this.selectType = selectType;
            this.quessBean = quessBean;
            this.playBean = playBean;
            this.playCode = playCode;
            this.odds = odds;
            betTopView.setTopTeamInfo(
                    orDash(playBean.getLeague()), orDash(playBean.getHomeTeam()), orDash(playBean.getGuestTeam()));
            orderTopView.setTopTeamInfo(
                    orDash(playBean.getLeague()), orDash(playBean.getHomeTeam()), orDash(playBean.getGuestTeam()));
            updateSelector();
            updateScore(playBean);
            showAmount();
            updateProfit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateScore(InstantQuessPlayBean playBean) {
        betTopView.setTeamScoreState(playBean.getState(), playBean.getScore(), playBean.getMatchDate());
        orderTopView.setTeamScoreState(playBean.getState(), playBean.getScore(), playBean.getMatchDate());
    }

    /**
     * Copies the displayed stake text, the payout range and orderId onto the order card, so
     * setOrderId must run first. It also hides the countdown on the order title.
     */
    private void fillOrderSummary() {
        successBetAmountView.setText(betAmountEdit.getText().toString());
        orderIdView.setText(orderId);
        canGetAmountView.setText(canGetMoney.getText().toString());
        orderTopView.setCountTimeShow(false, "");
        updateAcceptState();
    }

    private void updateAcceptState() {
        // Checked shows the state icon and the text 接受赔率变化. Unchecked removes the icon's
        // background, hides it and shows 不接受赔率变化.
        if (acceptCheckBox.isChecked()) {
            acceptionStateView.setBackgroundResource(com.briderel.R.drawable.setting_shake_radio_btn_unclick);
            acceptionStateView.setVisibility(View.VISIBLE);
            acceptionStateTextView.setText("接受赔率变化");
        } else {
            acceptionStateView.setBackgroundResource(0);
            acceptionStateView.setVisibility(View.GONE);
            acceptionStateTextView.setText("不接受赔率变化");
        }
    }

    /**
     * Writes the range as low金豆~high金豆 with two decimals, and only when betAmountEdit has text.
     * The high end is always betAmount times selectedOdds. For example, with stake 100 and odds
     * "1.85" the profit is 185, so "3024" shows 100.00金豆~185.00金豆 and the default branch shows
     * 185.00金豆~185.00金豆.
     */
    final void updateProfit() {
        if (!TextUtils.isEmpty(betAmountEdit.getText().toString())) {
            DecimalFormat df = new DecimalFormat("0.00");
            if ("3024".equals(playCode)) {
                // Double.valueOf throws on null or non-numeric odds; the caller's catch then
                // leaves canGetMoney as it was.
                double profit = betAmount * Double.valueOf(selectedOdds);
                canGetMoney.setText(df.format(betAmount) + "金豆~" + df.format(profit) + "金豆");
            } else if ("3021".equals(playCode)) { // 大小球
                profitQuarterHandicap();
            } else if ("3020".equals(playCode)) {
                profitHalfHandicap();
            } else {
                double profit = betAmount * Double.valueOf(selectedOdds);
                canGetMoney.setText(df.format(profit) + "金豆~" + df.format(profit) + "金豆");
            }
        }
    }

    /**
     * Used for "3020". If handicap contains ".5", low equals high; otherwise the low end is the
     * stake. With stake 100 and odds 1.9, "0.5" gives 190.00~190.00 and "1" gives 100.00~190.00. A
     * null handicap throws inside contains.
     */
    private void profitHalfHandicap() {
        DecimalFormat df = new DecimalFormat("0.00");
        double profit = betAmount * Double.valueOf(selectedOdds);
        if (handicap.contains(".5")) {
            canGetMoney.setText(df.format(profit) + "金豆~"
                    + df.format(profit) + "金豆");
        } else {
            canGetMoney.setText(df.format(betAmount) + "金豆~"
                    + df.format(profit) + "金豆");
        }
    }

    /**
     * Used for "3021". For quarter lines the low end depends on the side. With stake 100 and odds
     * 1.85 (profit 185), ".25" with selectType "1" gives 50.00~185.00, and with any other
     * selectType gives 50 + 92.5 = 142.50~185.00. ".75" swaps these two lows.
     */
    private void profitQuarterHandicap() {
        DecimalFormat df = new DecimalFormat("0.00");
        double profit = betAmount * Double.valueOf(selectedOdds);
        // ".25" and ".75" do not contain ".5" as a substring, so only handicaps such as "2.5"
        // reach the ".5" branch. Whole numbers fall through to a low end equal to the stake.
        if (handicap.contains(".25")) {
            if ("1".equals(selectType)) {
                canGetMoney.setText(df.format(betAmount / 2) + "金豆~"
                        + df.format(profit) + "金豆");
            } else {
                canGetMoney.setText(df.format(betAmount / 2 + profit / 2)
                        + "金豆~" + df.format(profit) + "金豆");
            }
        } else if (handicap.contains(".75")) {
            if ("1".equals(selectType)) {
                canGetMoney.setText(df.format(betAmount / 2 + profit / 2)
                        + "金豆~" + df.format(profit) + "金豆");
            } else {
                canGetMoney.setText(df.format(betAmount / 2) + "金豆~"
                        + df.format(profit) + "金豆");
            }
        } else if (handicap.contains(".5")) {
            canGetMoney.setText(df.format(profit) + "金豆~"
                    + df.format(profit) + "金豆");
        } else {
            canGetMoney.setText(df.format(betAmount) + "金豆~"
                    + df.format(profit) + "金豆");
        }

    }

    /**
     * Installs a new CheckBoxSyncListener that holds this dialog; onSlideReset calls this again
     * and replaces the earlier listener.
     */
    private void bindAcceptListener() {
        acceptCheckBox.setOnCheckedChangeListener(new CheckBoxSyncListener(this));
    }

    /**
     * A null or empty quota becomes "50000", and a decimal string keeps only its integer part, so
     * "1234.56" becomes "1234". Other strings pass through unchanged.
     */
    final String normalizeQuota(String quota) {
        try {
            if (TextUtils.isEmpty(quota)) {
                quota = "50000";
            } else if (quota.contains(".")) {
                quota = quota.split("\\.")[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return quota;
    }

    private void bindBetAmountClick() {
        try {
            // Taps on the stake field go to this BetSubmitClickListener, not to onClick.
            betAmountEdit.setOnClickListener(new BetSubmitClickListener(
                    this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the raw millisecond count on the bet title only. The concatenated string is never
     * empty, so orDash never puts in a dash.
     */
    public void updateCountdown(long millis) {
        betTopView.setCountTimeShow(true, orDash("" + millis));
    }

    private void dismissExisting() {
        try {
            if (isPopupShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Safe to call when no popup exists or it is already hidden; in those cases it does nothing.
     */
    public void dismiss() {
        try {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One switch handles every click view registered in bindClickListeners. Exceptions are printed
     * so a failing handler does not crash the host.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                // Closes without notifying the listener, unlike the roateLayout case.
                case R.id.closeBtn:
                    dismiss();
                    break;
                case R.id.roateLayout:
                    dismiss();
                    if (listener != null) {
                        listener.onDialogClose();
                    }
                    break;
                case R.id.quickBetOne:
                    // While slideBar.isSelector() is true the stake stays fixed. Otherwise 50,
                    // 100, 500 or 1000 becomes the stake and the range is recomputed.
                    if (!slideBar.isSelector()) {
                        selectQuickBet(quickBetOne, 50);
                    }
                    break;
                case R.id.quickBetTwo:
                    if (!slideBar.isSelector()) {
                        selectQuickBet(quickBetTwo, 100);
                    }
                    break;
                case R.id.quickBetThree:
                    if (!slideBar.isSelector()) {
                        selectQuickBet(quickBetThree, 500);
                    }
                    break;
                case R.id.quickBetFor:
                    if (!slideBar.isSelector()) {
                        selectQuickBet(quickBetFour, 1000);
                    }
                    break;
                case R.id.userServicrLayout:
                    // Taps on the service row act on the checkbox, so the row and the box share
                    // one state.
                    toggleAccept();
                    break;
                case R.id.checkOrderDetail:
                    // Dismisses only when a listener exists to handle the order detail request.
                    if (listener != null) {
                        listener.onOrderDetailClick();
                        dismiss();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接受赔率变化点击事件处理
     */
    private void toggleAccept() {
        // setChecked fires the change listener installed by bindAcceptListener, just as a tap on
        // the box would.
        if (acceptCheckBox.isChecked()) {
            acceptCheckBox.setChecked(false);
        } else {
            acceptCheckBox.setChecked(true);
        }
    }

    /**
     * 重新设置投注按钮
     */
    public void resetSlideBar() {
        // Locks the slide bar again and returns its controls to the start, so the user must slide
        // once more to submit.
        slideBar.setUnLoack(false);
        slideBar.resetControls();
    }

    /**
     * 验证表单
     */
    private boolean validateBet() {
        // Returns true when the bet is invalid. The stake text must be non-empty once 金豆 is
        // removed, and betAmount must be at least 20. Either failure shows a toast and resets the
        // slide bar.
        boolean isInvalidate = true;
        if (TextUtils.isEmpty(betAmountEdit.getText().toString().replace("金豆", ""))) {
            ToastUtil.showToast(context, "请输入竞猜金额", Toast.LENGTH_SHORT);
            resetSlideBar();
        } else if (betAmount < 20) {
            ToastUtil.showToast(context, "最低竞猜20金豆", Toast.LENGTH_SHORT);
            resetSlideBar();
        } else {
            isInvalidate = false;
        }
        return isInvalidate;
    }

    private void selectQuickBet(TextView selectView, int amount) {
        // For example, 500 sets betAmount to 500, shows 500金豆, recomputes the range and highlights
        // only that button.
        betAmount = amount;
        betAmountEdit.setText(amount + "金豆");
        updateProfit();
        highlightButton(selectView);
    }

    private void highlightButton(TextView selectView) {
        // Resets all four buttons first, so only the tapped button keeps the highlight.
        resetQuickButtons();
        selectView.setTextColor(context.getResources().getColor(
                com.briderel.R.color.white));
        selectView.setBackgroundResource(com.briderel.R.drawable.instant_quess_btn_click);
    }

    /**
     * Puts every quick-bet button back to the normal background and team text colour.
     */
    final void resetQuickButtons() {
        quickBetOne.setBackgroundResource(com.briderel.R.drawable.instant_quess_btn_normal);
        quickBetOne.setTextColor(context.getResources().getColor(
                com.briderel.R.color.instant_quess_dialog_team_color));
        quickBetTwo.setBackgroundResource(com.briderel.R.drawable.instant_quess_btn_normal);
        quickBetTwo.setTextColor(context.getResources().getColor(
                com.briderel.R.color.instant_quess_dialog_team_color));
        quickBetThree
                .setBackgroundResource(com.briderel.R.drawable.instant_quess_btn_normal);
        quickBetThree.setTextColor(context.getResources().getColor(
                com.briderel.R.color.instant_quess_dialog_team_color));
        quickBetFour.setBackgroundResource(com.briderel.R.drawable.instant_quess_btn_normal);
        quickBetFour.setTextColor(context.getResources().getColor(
                com.briderel.R.color.instant_quess_dialog_team_color));
    }

    public void showOrderSuccess() {
        try {
            // Must follow setOrderId and the last updateProfit, because the summary copies their
            // current output before the bet card animates away.
            fillOrderSummary();
            animateHide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void animateHide() {
        // Scales roateLayout horizontally from full width to zero about its centre over 500 ms,
        // and fillAfter keeps it collapsed. Completion is handled by a BetCardHideListener that
        // holds this dialog.
        Animation animation = new ScaleAnimation(1.0f, 0f, 1.0f,
                1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500L);
        animation.setFillAfter(true);
        roateLayout.startAnimation(animation);
        animation.setAnimationListener(new BetCardHideListener(this));
    }

    final void animateShow() {
        // Reverse of animateHide: scales roateLayout horizontally from zero to full width about
        // its centre over 500 ms. An OrderCardShowListener holds this dialog.
        Animation animation = new ScaleAnimation(0f, 1.0f, 1.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500L);
        animation.setFillAfter(true);
        roateLayout.startAnimation(animation);
        animation.setAnimationListener(new OrderCardShowListener(this));
    }

    @Override
    public void onUnlockSuccess() {
        try {
            // Marks the bar unlocked first. When no listener is set, the && stops before
            // validateBet, so no toast or reset happens.
            slideBar.setUnLoack(true);
            if (listener != null && !validateBet()) {
                // Sends the stake as text without the 金豆 suffix, the payout as the displayed range
                // string, and the checkbox state as acceptChange.
                listener.onSubmitBet(odds, selectedOdds, betAmountEdit.getText().toString().replace("金豆", ""), canGetMoney.getText().toString(), selectType, acceptCheckBox.isChecked());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSlideProgress() {
        // Disabling the checkbox during a slide keeps the value that onUnlockSuccess reads from
        // changing mid-gesture.
        acceptCheckBox.setEnabled(false);
    }

    @Override
    public void onSlideReset() {
        try {
            // Installs the checkbox listener again before re-enabling the box.
            bindAcceptListener();
            acceptCheckBox.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks to the owner: onSubmitBet after a slide that passes validation, onDialogClose
     * after a tap on roateLayout, and onOrderDetailClick from the order card's detail button.
     */
    public interface BetDialogListener {
        void onSubmitBet(OddsBean odds,
                         String selectedOdds, String betAmount,
                         String canGetMoney, String selectType,
                         boolean acceptChange);

        void onDialogClose();

        void onOrderDetailClick();
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public boolean isPopupShowing() {
        // False before the first show, since popupWindow is still null then.
        return popupWindow == null ? false : popupWindow.isShowing();
    }

    public void setPlayCode(String playCode) {
        // Must be called before updateData(InstantQuessBean, String), which reads playCode but
        // does not set it.
        this.playCode = playCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        // fillOrderSummary copies this value, so set it before calling showOrderSuccess.
        this.orderId = orderId;
    }
}
