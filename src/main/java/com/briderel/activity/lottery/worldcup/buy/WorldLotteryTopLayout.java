/*
 * Title bar view for the lottery page. init inflates the shared title layout, hides the title area
 * and routes clicks on the back button, help button and award icon to onClick. Back is passed to
 * the registered CommonTopViewClickListener. Help opens the shared drop-down popup and records a
 * statistics event, and the award icon opens betAddAwardUrl. The popup and the link read the
 * fields at click time, so setLotNo, setLotteryManager and the flag setters must be called before
 * the user taps.
 */
package com.briderel.activity.lottery.worldcup.buy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briderel.R;
import com.briderel.component.LotteryDropDownPopup;
import com.briderel.constants.AppConfig;
import com.briderel.constants.LotteryManager;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.UiUtils;

/**
 * 自定义title公共控件
 */
public class WorldLotteryTopLayout extends LinearLayout implements View.OnClickListener, PlayMethodPopup.DismissListener {

    private boolean isFirst = true;

    private String lotNo = "";
    private String jiXuanFlag = "";
    private String shoeMissFlag = "";
    private RelativeLayout topTitleLayout;
    private ImageView imageArrowUp;
    private Button backFinishBtn;
    private TextView textView2016, helpBtn;
    private ImageView addAwardImageView;
    private boolean isValreDex = false;
    private boolean isLotteryMoneyBuy = false;
    private int betAddAwardState;//1-加奖 2-惊喜 3-优惠 其他-不显示

    private View parentLayout;
    private PlayMethodPopup changeWindow;
    private Context context;
    private LotteryManager lotteryManager;
    private String betAddAwardUrl;
    private CommonTopViewClickListener commonTopViewClickListener;

    public int getBetAddAwardState() {
        return betAddAwardState;
    }

    /**
     * Any value outside 1 to 3 hides the icon; for example, 2 shows it with the new_surprise
     * image. The title margins are adjusted only when the icon is shown.
     */
    public void setBetAddAwardState(int betAddAwardState) {
        this.betAddAwardState = betAddAwardState;
        if (betAddAwardState == 1 || betAddAwardState == 2 || betAddAwardState == 3) {
            addAwardImageView.setVisibility(VISIBLE);
            setLayoutParamsForTitle();
            if (betAddAwardState == 1) {
                addAwardImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.jiajiang));
            } else if (betAddAwardState == 2) {
                addAwardImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.new_surprise));
            } else if (betAddAwardState == 3) {
                addAwardImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.new_preference));
            }
        } else {
            addAwardImageView.setVisibility(GONE);
        }
    }

    /**
     * 屏幕宽度不超过480时，调整title的左边距和下边距。
     */
    private void setLayoutParamsForTitle() {
        try {
            // Uses the width stored in Constants.screenWidth, not a fresh measurement.
            if (com.briderel.constants.Constants.screenWidth <= 480) {
                // The cast assumes topTitleLayout sits in a RelativeLayout. Any failure is printed
                // and the margins are left as they were.
                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) topTitleLayout.getLayoutParams();
                // Sets a left margin of 20 dp and a bottom margin of 2 dp, and resets top and
                // right to zero.
                relativeParams.setMargins(UiUtils.dpToPx(20.0F, context),0,0, UiUtils.dpToPx(2.0F, context));
                topTitleLayout.setLayoutParams(relativeParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBetAddAwardUrl(String betAddAwardUrl) {
        this.betAddAwardUrl = betAddAwardUrl;
    }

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

    /**
     * This is the only constructor, the one used when inflating from XML.
     */
    public WorldLotteryTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();

    }

    private void init() {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with this view as root, so the findViewById calls below see the title's
        // children.
        inflater.inflate(com.nibbana.classroom.R.layout.common_lottery_title_layout, this);

        backFinishBtn = (Button) findViewById(com.nibbana.classroom.R.id.backFinishBtn);

        topTitleLayout = (RelativeLayout) findViewById(com.nibbana.classroom.R.id.topTitleLayout);
        imageArrowUp = (ImageView) findViewById(com.nibbana.classroom.R.id.imageArrowUp);

        helpBtn = (TextView) findViewById(com.nibbana.classroom.R.id.helpBtn);

        addAwardImageView = (ImageView) findViewById(com.nibbana.classroom.R.id.addAwardImageView);

        textView2016 = (TextView) findViewById(com.nibbana.classroom.R.id.textView2016);
        textView2016.setVisibility(VISIBLE);

        backFinishBtn.setOnClickListener(this);

        // The title area starts hidden.
        topTitleLayout.setVisibility(GONE);
        topTitleLayout.setOnClickListener(this);
        helpBtn.setOnClickListener(this);
        helpBtn.setOnClickListener(this);
        addAwardImageView.setOnClickListener(this);


    }

    /**
     * Keeps a single listener; a later call replaces the earlier one.
     */
    public void addCommonTopViewClickListener(CommonTopViewClickListener commonTopViewClickListener) {
        this.commonTopViewClickListener = commonTopViewClickListener;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public void setParentLayout(View parentLayout) {
        this.parentLayout = parentLayout;
    }

    @Override
    public void onClick(View view) {

        try {
            // Any id without a case, topTitleLayout's included, is ignored. Exceptions from the
            // handlers are printed rather than thrown.
            switch (view.getId()) {

                case com.nibbana.classroom.R.id.backFinishBtn:
                    // With no listener registered, a back press does nothing.
                    if (commonTopViewClickListener != null) {
                        commonTopViewClickListener.onBackClicked();
                    }
                    break;
                case com.nibbana.classroom.R.id.helpBtn:
                    showHelpDialog();
                    StatisticsHelper.trackEventIfValid(context, "sjbjc_zs");
                    break;
                case com.nibbana.classroom.R.id.addAwardImageView:
                    // Opens whatever betAddAwardUrl holds at click time. It is null until
                    // setBetAddAwardUrl runs.
                    LotteryHelper.openActivityLink(context, betAddAwardUrl);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Implemented by the page to receive title actions. Within this class only onBackClicked is
     * called.
     */
    public interface CommonTopViewClickListener {
        public void onBackClicked();

        public void onBetChanged(int amount, int position, String lotNo, String playType);

        public void onReset();
    }


    private void showHelpDialog() {
        // The popup is a shared instance, so each field is set again on every show to overwrite
        // whatever an earlier caller left.
        LotteryDropDownPopup popup = LotteryDropDownPopup.getInstance();
        popup.setLotNo(lotNo);
        // The override lot number is cleared so that lotNo applies.
        popup.setOverrideLotNo("");
        popup.setYaoYiYaoKey(jiXuanFlag);
        popup.setMissKey(shoeMissFlag);
        popup.setValreDex(isValreDex);
        popup.setHideRecords(isLotteryMoneyBuy);
        popup.showPopup(context, helpBtn, lotNo, lotteryManager);
    }

    @Override
    public void onDismiss() {
        imageArrowUp.setBackgroundResource(R.drawable.comm_arrow_down);
        topTitleLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setIsLotteryMoneyBuy(boolean isLotteryMoneyBuy) {
        this.isLotteryMoneyBuy = isLotteryMoneyBuy;
    }

}
