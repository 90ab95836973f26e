/*
 * Builds a lottery page title bar from an inflated layout; clicks on the bar and on its menu
 * options all go through one onClick switch keyed by view id. Tapping the title opens a full-size
 * drop-down menu with two play options. Choosing one updates the title text, playMethodTag and the
 * option highlight, reports the choice to the registered CommonTopViewClickListener and closes the
 * menu. The help button sets up and shows a LotteryDropDownPopup from the lot number, flags and
 * batch code held in fields. The award badge opens a link taken either from the ValreDexManager
 * bean for lotNo or from betAddAwardUrl, so the setters must run before the clicks or mode
 * switches that read this state.
 */
package com.briderel.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briderel.R;
import com.briderel.constants.ValreDexManager;
import com.briderel.constants.LotteryManager;
import com.briderel.data.net.newtransaction.BetAndGiftPojo;
import com.briderel.model.ValreDexBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import storage.PreferenceStore;

/**
 * Title bar for digital lottery pages: back button, play-method switcher, help popup and an award
 * badge. Call setLotNo before setValreDex or clicks, since both compare against lotNo, which
 * starts empty.
 */
public class CommonDigitalLotteryTopLayout extends LinearLayout implements View.OnClickListener {

    private RelativeLayout lotteryTimeLayout;
    private TextView lotteryTime;
    private Button backFinishBtn;
    RelativeLayout topTitleLayout;
    private TextView topTitleText;
    ImageView imageArrowUp;

    private TextView puTongPlay;
    private TextView danTuoPlay;


    /**
     * Current play option: 1 for the first menu entry, 2 for the second. setValreDex resets it to
     * 1.
     */
    public int playMethodTag = 1;

    private TextView helpBtn;
    /**
     * Null until the title is first tapped. Each tap builds a new popup, and the option handlers
     * dismiss the latest one.
     */
    MenuPopupWindow popupWindow = null;
    private CommonTopViewClickListener commonTopViewClickListener;

    private FrameLayout parentLayout;

    private String lotNo = "";
    /**
     * Passed unchanged to the help popup as its batch code.
     */
    private String currentBatchCode;
    /**
     * Title texts indexed by play option: entry 0 for tag 1 and entry 1 for tag 2. They are loaded
     * from resources in init and can be replaced through setPlayMessage.
     */
    private String[] playMessage;
    /**
     * Passed to the help popup as its hide-records flag. It is separate from
     * betAndGift.isLotteryMoneyBuy(), which the menu uses for its cache key.
     */
    private boolean isLotteryMoneyBuy = false;

    /**
     * Passed to the help popup through setYaoYiYaoKey.
     */
    private String jiXuanFlag = "";

    //遗漏字符串
    private String shoeMissFlag = "";

    Context context;
    /**
     * Set only by setValreDex, and read by the badge click, the menu cache key and the help popup.
     */
    private boolean isValreDex = false;

    private ValreDexManager valreDexManager;
    private BetAndGiftPojo betAndGift;

    private PreferenceStore rwSharedPreferences;

    /**
     * The only constructor takes an AttributeSet, the form used when the view is inflated from
     * XML. context is stored before init runs because init fetches the inflater through it.
     */
    public CommonDigitalLotteryTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        rwSharedPreferences = new PreferenceStore();
        rwSharedPreferences.init(context);
    }

    public void setCurrentBatchCode(String currentBatchCode) {
        this.currentBatchCode = currentBatchCode;
    }

    public void setBetAndGift(BetAndGiftPojo betAndGift) {
        this.betAndGift = betAndGift;
    }

    private boolean isGoldBuy;

    public void setIsGoldBuy(boolean isGoldBuy) {
        this.isGoldBuy = isGoldBuy;
    }

    public void setValreDexManager(ValreDexManager valreDexManager) {
        this.valreDexManager = valreDexManager;
    }

    private LotteryManager lotteryManager;

    public void setLotteryManager(LotteryManager lotteryManager) {
        this.lotteryManager = lotteryManager;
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

    private int betAddAwardState;
    private String betAddAwardUrl;
    private ImageView addAwardImageView;

    public int getBetAddAwardState() {
        return betAddAwardState;
    }

    /**
     * Values 1, 2 and 3 each pick one badge drawable and show it; any other value, 0 included,
     * hides the badge. A later setValreDex(true) call hides it again unless a bean supplies its
     * own image.
     */
    public void setBetAddAwardState(int betAddAwardState) {
        this.betAddAwardState = betAddAwardState;
        if (betAddAwardState == 1 || betAddAwardState == 2 || betAddAwardState == 3) {
            addAwardImageView.setVisibility(View.VISIBLE);
            if (betAddAwardState == 1) {
                addAwardImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.jiajiang));
            } else if (betAddAwardState == 2) {
                addAwardImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.new_surprise));
            } else if (betAddAwardState == 3) {
                addAwardImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.new_preference));
            }
        } else {
            addAwardImageView.setVisibility(View.GONE);
        }
    }

    public String getBetAddAwardUrl() {
        return betAddAwardUrl;
    }

    public void setBetAddAwardUrl(String betAddAwardUrl) {
        this.betAddAwardUrl = betAddAwardUrl;
    }

    /**
     * Inflates the title layout into this view and finds its parts. Every click listener points at
     * this object, so onClick needs a case for each of these ids. The title starts at
     * playMessage[0].
     */
    private void init() {
        playMessage = getResources().getStringArray(R.array.digital_lottery_play);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(com.nibbana.classroom.R.layout.common_lottery_title_layout, this);

        lotteryTimeLayout = (RelativeLayout) findViewById(com.nibbana.classroom.R.id.lotteryTimeLayout);
        lotteryTime = (TextView) findViewById(com.nibbana.classroom.R.id.lotteryTime);
        backFinishBtn = (Button) findViewById(com.nibbana.classroom.R.id.backFinishBtn);
        topTitleLayout = (RelativeLayout) findViewById(com.nibbana.classroom.R.id.topTitleLayout);
        topTitleText = (TextView) findViewById(com.nibbana.classroom.R.id.topTitleText);
        imageArrowUp = (ImageView) findViewById(com.nibbana.classroom.R.id.imageArrowUp);
        helpBtn = (TextView) findViewById(com.nibbana.classroom.R.id.helpBtn);
        addAwardImageView = (ImageView) findViewById(com.nibbana.classroom.R.id.addAwardImageView);

        topTitleText.setText(playMessage[0]);
        backFinishBtn.setOnClickListener(this);
        topTitleLayout.setOnClickListener(this);
        helpBtn.setOnClickListener(this);
        addAwardImageView.setOnClickListener(this);
    }

    /**
     * Only shows the time row; passing false leaves its current visibility unchanged.
     */
    public void setLotteryTime(boolean lotteryTimeVisible) {
        if (lotteryTimeVisible) {
            lotteryTimeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches the bar between the normal mode and the ValreDex mode, and resets the play option
     * to 1 on each call. For lot "1001" in ValreDex mode the title layout is disabled, so taps on
     * it no longer reach onClick and the menu cannot open.
     */
    public void setValreDex(boolean isValreDex) {
        this.isValreDex = isValreDex;
        playMethodTag = 1;
        setTitle(playMessage[0]);
        if (isValreDex && lotNo.equals("1001")) {
            topTitleText.setText("我的金豆双色球");
            topTitleLayout.setEnabled(false);
            imageArrowUp.setVisibility(View.GONE);
        } else {
            topTitleText.setText("普通投注");
            topTitleLayout.setEnabled(true);
            imageArrowUp.setVisibility(View.VISIBLE);
        }
        if (isValreDex) {
            // The badge is hidden first, so any badge set through setBetAddAwardState is cleared.
            // It comes back only if the bean checks below pass.
            addAwardImageView.setVisibility(GONE);
            // For "1001" the gold badge appears only when isGoldBuy is set; other lots show it
            // whenever the bean allows, so setIsGoldBuy and setValreDexManager must come before
            // this call.
            if (!lotNo.equals("1001") || isGoldBuy) {
                ValreDexBean valreDexBean = valreDexManager.lotteryBeans.get(lotNo);
                if (valreDexBean != null) {
                    // The badge needs status "1" and a non-empty image name; the name is then
                    // looked up in lotteryLimitMap, and a missing entry leaves the badge hidden.
                    if ("1".equals(valreDexBean.getStatus()) && !TextUtils.isEmpty(valreDexBean.getImg())) {
                        String resourceName = valreDexBean.getImg();
                        Integer drawableId = valreDexManager.lotteryLimitMap.get(resourceName);
                        if (drawableId != null) {
                            addAwardImageView.setImageDrawable(context.getResources().getDrawable(drawableId));
                            addAwardImageView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }


    public void addCommonTopViewClickListener(CommonTopViewClickListener commonTopViewClickListener) {
        this.commonTopViewClickListener = commonTopViewClickListener;
    }

    public void setParentLayout(FrameLayout layout) {
        this.parentLayout = layout;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    /**
     * Replaces the titles used by setTitle(int) and the menu options. The title already on screen
     * is not refreshed.
     */
    public void setPlayMessage(String[] playMessage) {
        this.playMessage = playMessage;
    }

    public interface CommonTopViewClickListener {
        void onBackClick();

        /**
         * This class always passes an empty keyWord and a tag of 1 or 2.
         */
        void onPlayMethodSelected(int playMethodTag, String keyWord);

    }

    /**
     * Builds a fresh menu popup on every call, wires its two options back to onClick and shows it
     * full size just below the title layout.
     */
    private void showPlayMethodMenuDialog() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(com.nibbana.classroom.R.layout.common_lottery_digital_top_layout, null);
        puTongPlay = (TextView) layout.findViewById(com.nibbana.classroom.R.id.lotteryCommonPlay);
        danTuoPlay = (TextView) layout.findViewById(com.nibbana.classroom.R.id.lotteryDanTuoPlay);

        puTongPlay.setOnClickListener(this);
        danTuoPlay.setOnClickListener(this);

        popupWindow = new MenuPopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // An empty BitmapDrawable is set as the background; PopupWindow relies on a background to
        // handle dismissal by outside touches.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(topTitleLayout);
        // The highlighted option comes from the preference store, keyed by the string
        // concatenation of lotNo, isValreDex and betAndGift.isLotteryMoneyBuy(). For example, lot
        // "1001" in ValreDex mode without money buy gives the key "1001truefalse". The value 1 is
        // passed as the last argument.
        int key = rwSharedPreferences.getInt2("lottery_play_cache", lotNo + isValreDex + betAndGift.isLotteryMoneyBuy(), 1);
        // A stored 1 highlights the first option; any other value highlights the second.
        setPlayBgShow(key);
        popupWindow.setOnDismissListener(new DigitalTopDismissListener(this));
        layout.setOnClickListener(new DigitalTopCloseListener(this));
    }


    private void setTitle(String title) {
        topTitleText.setText(title);
    }

    /**
     * tabPosition indexes playMessage directly, so it must be at least 0 and less than the array
     * length.
     */
    public void setTitle(int tabPosition) {
        topTitleText.setText(playMessage[tabPosition]);
    }


    /**
     * Hands the text, together with the lotteryTime view, to LotteryHelper.setTimeColor.
     */
    public void setLotteryTime(String time) {
        LotteryHelper.setTimeColor(time, lotteryTime, context);
    }

    @Override
    public void onClick(View view) {
        // Any exception from a handler is caught and printed here, so it never leaves onClick.
        // Steps that ran before the exception stay applied.
        try {
            switch (view.getId()) {
                case com.nibbana.classroom.R.id.backFinishBtn:
                    if (commonTopViewClickListener != null) {
                        commonTopViewClickListener.onBackClick();
                    }
                    break;
                case com.nibbana.classroom.R.id.helpBtn:
                    showHelpDialog();
                    // For lot "1001", each help, menu and badge tap also records a statistics
                    // event.
                    if ("1001".equals(lotNo)) {
                        StatisticsHelper.trackEventIfValid(context, "ssq_zs");
                    }
                    break;
                case com.nibbana.classroom.R.id.topTitleLayout:
                    // The arrow switches to the up image before the menu opens.
                    imageArrowUp.setBackgroundResource(R.drawable.comm_arrow_up);
                    showPlayMethodMenuDialog();
                    if ("1001".equals(lotNo)) {
                        StatisticsHelper.trackEventIfValid(context, "ssq_wfxz");
                    }
                    break;

                case com.nibbana.classroom.R.id.lotteryCommonPlay:
                    // Both option cases run in the same order: title, tag, listener callback,
                    // highlight, then dismiss. The callback needs a listener set through
                    // addCommonTopViewClickListener.
                    setTitle(playMessage[0]);
                    playMethodTag = 1;
                    commonTopViewClickListener.onPlayMethodSelected(playMethodTag, "");
                    setPlayBgShow(playMethodTag);
                    popupWindow.dismiss();
                    break;

                case com.nibbana.classroom.R.id.lotteryDanTuoPlay:
                    setTitle(playMessage[1]);
                    playMethodTag = 2;
                    commonTopViewClickListener.onPlayMethodSelected(playMethodTag, "");
                    setPlayBgShow(playMethodTag);
                    popupWindow.dismiss();
                    break;
                case com.nibbana.classroom.R.id.addAwardImageView:
                    // In ValreDex mode the link comes from the bean stored for lotNo; otherwise it
                    // comes from betAddAwardUrl, set by the page.
                    if (isValreDex) {
                        String url = valreDexManager.lotteryBeans.get(lotNo).getUrl();
                        LotteryHelper.openActivityLink(context, url);
                    } else {
                        LotteryHelper.openActivityLink(context, betAddAwardUrl);
                    }
                    if ("1001".equals(lotNo)) {
                        StatisticsHelper.trackEventIfValid(context, "ssq_jjtb");
                    }
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tag 1 highlights the first option, and any other value highlights the second. Both option
     * views are found only in showPlayMethodMenuDialog, so this method must run after the menu has
     * been built at least once.
     */
    public void setPlayBgShow(int tag) {
        if (tag == 1) {
            puTongPlay.setBackgroundResource(R.drawable.common_btn_click);
            danTuoPlay.setBackgroundResource(R.drawable.common_btn_normal);
            puTongPlay.setTextColor(context.getResources().getColor(R.color.pull_play_text_color));
            danTuoPlay.setTextColor(context.getResources().getColor(R.color.gray2));
        } else {
            puTongPlay.setBackgroundResource(R.drawable.common_btn_normal);
            danTuoPlay.setBackgroundResource(R.drawable.common_btn_click);
            puTongPlay.setTextColor(context.getResources().getColor(R.color.gray2));
            danTuoPlay.setTextColor(context.getResources().getColor(R.color.pull_play_text_color));
        }
    }

    /**
     * On each open, every setting of the popup from getInstance is written again, including an
     * empty override lot number, before the popup is shown at the help button. The toggle listener
     * is attached after showPopup.
     */
    private void showHelpDialog() {
        LotteryDropDownPopup downPopup = LotteryDropDownPopup.getInstance();
        downPopup.setLotNo(lotNo);
        downPopup.setOverrideLotNo("");
        downPopup.setYaoYiYaoKey(jiXuanFlag);
        downPopup.setMissKey(shoeMissFlag);
        downPopup.setValreDex(isValreDex);
        downPopup.setHideRecords(isLotteryMoneyBuy);
        downPopup.setBatchCode(currentBatchCode);
        downPopup.showPopup(context, helpBtn,lotNo,lotteryManager);
        downPopup.setMissToggleListener(new DigitalTopSelectListener(this));
    }

    public void setIsLotteryMoneyBuy(boolean isLotteryMoneyBuy) {
        this.isLotteryMoneyBuy = isLotteryMoneyBuy;
    }

    /**
     * Returns the view that showHelpDialog uses as the popup's anchor.
     */
    public TextView getHelpBtn() {
        return helpBtn;
    }


}
