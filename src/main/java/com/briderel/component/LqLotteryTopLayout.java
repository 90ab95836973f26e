/*
 * Provides the title bar of a lottery betting screen. It inflates a shared title layout and routes
 * taps on the back, title, help, filter and bonus-badge views to one click handler, which passes
 * back and filter taps to a registered CommonTopViewClickListener. Tapping the title opens the
 * shared PlayMethodSelectorWindow at the current SlidingView page, and this view is registered so
 * the arrow resets when the window closes. The bonus badge is set by setBetAddAwardState, or by
 * the ValreDexManager lookups when that mode is on. The setters store fields that are read at tap
 * time, so they take effect only if called before the related tap.
 */
package com.briderel.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briderel.R;
import com.briderel.constants.AppConfig;
import com.briderel.constants.ValreDexManager;
import com.briderel.constants.LotteryManager;
import com.briderel.model.ValreDexBean;
import com.briderel.util.EventTracker;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;

public class LqLotteryTopLayout extends LinearLayout implements View.OnClickListener,PlayMethodSelectorWindow.PlayMethodDismissCallback {

    private PlayMethodSelectorWindow changeWindow;
    public int playMethodTag = 1; // 当前玩法
    private ImageView jcEventFilterIcon;
    private Button backFinishBtn;
    private RelativeLayout topTitleLayout;
    TextView topTitleText;
    private ImageView imageArrowUp;
    private TextView helpBtn;
    private LotteryManager lotteryManager;
    private View parentLayout;
    /**
     * True until the play-method window is first opened from this view, which triggers a one-time
     * resetDefaults on the shared window; setFirst(true) rearms it.
     */
    private boolean isFirst = true;
    private ImageView addAwardImageView;
    private int betAddAwardState;
    private String betAddAwardUrl;
    private ValreDexManager valreDexManager;
    private boolean isValreDex;//是否是竞技宝投注
    private boolean isLotteryMoneyBuy;

    private TextView textView2016;
    private SlidingView slidingView;
    String[] heMaiSearch = {"3001", "3002", "3003", "3004"};

    // 彩种标识
    String lotNo = "";
    // 单关标识
    private boolean isDanGuan = false;
    private String jiXuanFlag = "";
    private String shoeMissFlag = "";

    /**
     * Title strings; the first entry is shown when the view is built, and setPlayMessage only
     * replaces the array without changing the shown title.
     */
    private String[] playMessage;

    public int getBetAddAwardState() {
        return betAddAwardState;
    }

    /**
     * Values 1, 2 and 3 each show the badge with their own drawable and apply the small-screen
     * title margin; any other value, such as 0, hides the badge.
     */
    public void setBetAddAwardState(int betAddAwardState) {
        this.betAddAwardState = betAddAwardState;
        if (betAddAwardState == 1 || betAddAwardState == 2 || betAddAwardState == 3) {
            addAwardImageView.setVisibility(View.VISIBLE);
            setLayoutParamsForTitle();
            if(betAddAwardState == 1){
                addAwardImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.jiajiang));
            }else if(betAddAwardState == 2){
                addAwardImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.new_surprise));
            }else if(betAddAwardState == 3){
                addAwardImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.new_preference));
            }
        } else {
            addAwardImageView.setVisibility(View.GONE);
        }
    }

    /**
     * 解决小屏手机加奖图标遮住 title栏文字的问题, 小于等于 480 的, 左边距设置为20dp
     */
    private void setLayoutParamsForTitle() {
        try {
            // Only screens whose width is 480 or less get the 20dp left margin, so the badge
            // does not cover the title text.
            if (com.briderel.constants.Constants.screenWidth <= 480) {
                // Relies on the title layout sitting in a RelativeLayout; a different parent type
                // raises ClassCastException, which the catch below prints and swallows.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topTitleLayout.getLayoutParams();
                // Sets a 20dp left and 2dp bottom margin, and zero top and right margins.
                layoutParams.setMargins(UiUtils.dpToPx(20f, context), 0, 0,
                        UiUtils.dpToPx(2f, context));
                topTitleLayout.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getBetAddAwardUrl() {
        return betAddAwardUrl;
    }

    public void setBetAddAwardUrl(String betAddAwardUrl) {
        this.betAddAwardUrl = betAddAwardUrl;
    }

    public void setValreDexManager(ValreDexManager valreDexManager) {
        this.valreDexManager = valreDexManager;
    }

    public void setValreDex(boolean isValreDex, int playTag) {
        this.isValreDex = isValreDex;
        // When the mode is switched on, the badge is hidden first and shown again only if
        // getValreDexAddAward finds an active entry; switching it off leaves the badge as it was.
        if (isValreDex) {
            //竞技宝号码 玩法（包含让分胜负、胜负、胜分差、大小分、混合投注玩法） 时判断是否需要显示+
            addAwardImageView.setVisibility(View.GONE);
            getValreDexAddAward(playTag);
        }
    }

    public void getValreDexAddAward(int playTag) {
        //竞技宝号码 玩法（包含让分胜负、胜负、胜分差、大小分、混合投注玩法） 时判断是否需要显示+
        if(isValreDex){
            addAwardImageView.setVisibility(View.GONE);
            // Play tags 0 through 4 look up the "jclq" entry; every other tag, negatives included,
            // uses "jldg".
            if (playTag == 0 || playTag == 1 || playTag == 2 || playTag == 3 || playTag == 4) {
                ValreDexBean valreDexBean = valreDexManager.lotteryBeans.get("jclq");
                if (valreDexBean != null) {
                    // The badge is shown only when the status is "1", the image key is non-empty
                    // and lotteryLimitMap maps that key to a drawable id; otherwise it stays
                    // hidden and betAddAwardUrl keeps its previous value.
                    if ("1".equals(valreDexBean.getStatus()) && !TextUtils.isEmpty(valreDexBean.getImg()) && valreDexManager.lotteryLimitMap.get(valreDexBean.getImg()) != null) {
                        this.betAddAwardUrl = valreDexBean.getUrl();
                        int addAwardImgId = valreDexManager.lotteryLimitMap.get(valreDexBean.getImg());
                        addAwardImageView.setImageDrawable(context.getResources().getDrawable(addAwardImgId));
                        addAwardImageView.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                ValreDexBean valreDexBean = valreDexManager.lotteryBeans.get("jldg");
                if (valreDexBean != null) {
                    if ("1".equals(valreDexBean.getStatus()) && !TextUtils.isEmpty(valreDexBean.getImg()) && valreDexManager.lotteryLimitMap.get(valreDexBean.getImg()) != null) {
                        this.betAddAwardUrl = valreDexBean.getUrl();
                        int addAwardImgId = valreDexManager.lotteryLimitMap.get(valreDexBean.getImg());
                        addAwardImageView.setImageDrawable(context.getResources().getDrawable(addAwardImgId));
                        addAwardImageView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public void setLotteryManager(LotteryManager lotteryManager) {
        this.lotteryManager = lotteryManager;
    }

    public void setSlidingView(SlidingView slidingView) {
        this.slidingView = slidingView;
    }

    public void setShoeMissFlag(String shoeMissFlag) {
        this.shoeMissFlag = shoeMissFlag;
    }

    public String getJiXuanFlag() {
        return jiXuanFlag;
    }

    public void setJiXuanFlag(String jiXuanFlag) {
        this.jiXuanFlag = jiXuanFlag;
    }

    private Context context;

    /**
     * The only constructor takes an AttributeSet, as layout inflation supplies; init runs at once
     * and needs the string array to have at least one entry.
     */
    public LqLotteryTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {

        // Titles are loaded before inflation so topTitleText can show the first entry right away.
        playMessage = getResources().getStringArray(R.array.zq_touzhu_wanfa);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates with this LinearLayout as the root, so the views found below are its children.
        inflater.inflate(com.nibbana.classroom.R.layout.common_lottery_title_layout, this);

        jcEventFilterIcon = findViewById(com.nibbana.classroom.R.id.jcEventFilterIcon);
        backFinishBtn = findViewById(com.nibbana.classroom.R.id.backFinishBtn);
        topTitleLayout = findViewById(com.nibbana.classroom.R.id.topTitleLayout);
        topTitleText = findViewById(com.nibbana.classroom.R.id.topTitleText);
        imageArrowUp = findViewById(com.nibbana.classroom.R.id.imageArrowUp);
        helpBtn = findViewById(com.nibbana.classroom.R.id.helpBtn);
        addAwardImageView = findViewById(com.nibbana.classroom.R.id.addAwardImageView);
        textView2016 = findViewById(com.nibbana.classroom.R.id.textView2016);

        // The filter icon is visible by default; EuroCupGuanYaJun and setEventFilterIconState can
        // hide it.
        jcEventFilterIcon.setVisibility(View.VISIBLE);

        topTitleText.setText(playMessage[0]);

        backFinishBtn.setOnClickListener(this);
        topTitleLayout.setOnClickListener(this);
        helpBtn.setOnClickListener(this);
        jcEventFilterIcon.setOnClickListener(this);
        // All five views share onClick, which dispatches on view id.
        addAwardImageView.setOnClickListener(this);

    }

    CommonTopViewClickListener commonTopViewClickListener;

    public void addCommonTopViewClickListener(CommonTopViewClickListener commonTopViewClickListener) {
        this.commonTopViewClickListener = commonTopViewClickListener;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public void setDanGuan(Boolean isDanGuan) {
        this.isDanGuan = isDanGuan;
    }

    /**
     * Switches to a fixed title with no play-method arrow and no filter icon; the title layout
     * itself stays clickable.
     */
    public void EuroCupGuanYaJun() {
        imageArrowUp.setVisibility(View.GONE);
        topTitleText.setText("2016欧洲杯");
        jcEventFilterIcon.setVisibility(View.GONE);
    }

    public void setPlayMessage(String[] playMessage) {
        this.playMessage = playMessage;
    }

    private void showPlayMethodMenuDialog() {
        // The window is a shared instance, so this view's callback, mode and group are pushed onto
        // it on every open.
        changeWindow = PlayMethodSelectorWindow.getInstance();
        if (isFirst) {
            isFirst = false;
            changeWindow.resetDefaults();
        }
        changeWindow.setDismissCallback(this);
        changeWindow.setJbpEnabled(isValreDex);
        int position = 0;
        // Without a SlidingView the window opens at page 0.
        if (slidingView != null) {
            position = slidingView.getCurrentPage();
        }
        // The flag is consumed: only the first open after setDanGuan(true) preselects group 9, and
        // later opens keep the window's own selection.
        if (isDanGuan) {
            isDanGuan = false;
            changeWindow.selectGroup(9);
        }
        changeWindow.showPlayMethodWindow(context, topTitleText, parentLayout, position);
        // The title is refreshed from the window's current name right after it is shown.
        topTitleText.setText(changeWindow.getPlayMethodName());

        // The selection callback is set after showing and carries the page position captured at
        // this open.
        changeWindow.setSelectCallback(new LqTopSelectListener(this,position));
    }

    public void setTitle(String titleStr) {
        topTitleText.setText(titleStr);
    }

    public void setParentLayout(View parentLayout) {
        this.parentLayout = parentLayout;
    }

    public String getTitle() {
        return topTitleText.getText().toString();
    }

    @Override
    public void onClick(View v) {
        // An exception from any branch is printed and swallowed, so a failing handler does not
        // propagate out of the click.
        try {
            switch (v.getId()) {
                case com.nibbana.classroom.R.id.backFinishBtn:
                    if (commonTopViewClickListener != null) {
                        commonTopViewClickListener.onBackClicked();
                    }
                    break;
                case com.nibbana.classroom.R.id.helpBtn:
                    showHelpDialog();
                    break;
                case com.nibbana.classroom.R.id.topTitleLayout:
                    // Turns the arrow up before opening; onDismiss turns it back down.
                    imageArrowUp.setBackgroundResource(R.drawable.comm_arrow_up);
                    showPlayMethodMenuDialog();
                    break;
                case com.nibbana.classroom.R.id.jcEventFilterIcon:
                    if (commonTopViewClickListener != null) {
                        commonTopViewClickListener.onFilterClicked();
                    }
                    // The event is tracked even when no listener is registered.
                    EventTracker.trackEvent(context, "Screening");
                    break;
                case com.nibbana.classroom.R.id.addAwardImageView:
                    LotteryHelper.openUrl(context, betAddAwardUrl);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showHelpDialog() {
        // The popup is shared, so each open clears the override lot number and reapplies the lot
        // number, flags and mode before it is shown anchored to the help button.
        LotteryDropDownPopup lotteryDropDownPopup = LotteryDropDownPopup.getInstance();
        lotteryDropDownPopup.setLotNo(lotNo);
        lotteryDropDownPopup.setOverrideLotNo("");
        lotteryDropDownPopup.setYaoYiYaoKey(jiXuanFlag);
        lotteryDropDownPopup.setMissKey(shoeMissFlag);
        lotteryDropDownPopup.setValreDex(isValreDex);
        lotteryDropDownPopup.setHideRecords(isLotteryMoneyBuy);
        lotteryDropDownPopup.showPopup(context, helpBtn, lotNo, lotteryManager);
    }

    /**
     * Back and filter taps reach onBackClicked and onFilterClicked; onItemSelected takes the main
     * and sub group, lot number and name of a play method.
     */
    public interface CommonTopViewClickListener {
        void onItemSelected(int playMethodMainGroup, int playMethodSubGroup, String lotno, String playMethodName);

        void onFilterClicked();

        void onBackClicked();
    }

    @Override
    public void onDismiss() {
        imageArrowUp.setBackgroundResource(R.drawable.comm_arrow_down);
        topTitleLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setEventFilterIconState(int visable) {
        jcEventFilterIcon.setVisibility(visable);
    }

    public void setIsLotteryMoneyBuy(boolean lotteryMoneyBuy) {
        isLotteryMoneyBuy = lotteryMoneyBuy;
    }

}
