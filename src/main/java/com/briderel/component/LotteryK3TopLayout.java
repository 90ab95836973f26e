/*
 * A custom title bar for K3 lottery pages. It inflates a bar with back, title, help and draw-time
 * views and an award icon, and passes taps to a LotteryK3TopViewClickListener. Tapping the title
 * opens a drop-down of seven play-method rows. The chosen index itemId (0–6) and playMethodTag (1
 * or 2) set the row highlight, the title text and which callback fires. The help button sets up a
 * LotteryDropDownPopup from lotNo and the gold-page and money-buy flags. The award icon comes from
 * setBetAddAwardState or, on gold pages, from the ValreDexManager bean for lotNo.
 */
package com.briderel.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.constants.ValreDexManager;
import com.briderel.constants.LotteryManager;
import com.briderel.model.ValreDexBean;
import com.briderel.util.LotteryHelper;

import java.util.Vector;

/**
 * 顶部导航栏控件
 */
public class LotteryK3TopLayout extends LinearLayout implements View.OnClickListener {

    private Button backFinishBtn;
    /**
     * Package-private so the nested click listener and same-package code can reach it; it is also
     * the anchor the play-method popup drops down from.
     */
    RelativeLayout topTitleLayout;
    private TextView topTitleText;
    /**
     * The title tap switches this arrow to the up image just before the menu opens; this class
     * never sets it back.
     */
    ImageView imageArrowUp;
    private TextView helpBtn;
    private TextView lotteryTime;
    private RelativeLayout commonTitleLayout;
    private RelativeLayout lotteryTimeLayout;
    private ImageView addAwardImageView;
    /**
     * Only stored through setParentLayout; nothing in this class reads it.
     */
    @SuppressWarnings("unused")
    private FrameLayout parentLayout;
    /**
     * Kept from the constructor and used to load resources, inflate the menu layout and open links
     * and popups.
     */
    Context context;

    /**
     * The single receiver of bar events, held until replaced. Every call site checks it for null,
     * so a bar with no listener just ignores back taps and menu choices.
     */
    private LotteryK3TopViewClickListener lotteryK3TopViewClickListener;

    /**
     * Callbacks for the host screen: back pressed, and a menu row chosen, split by whether the row
     * belongs to playMethodTag 1 or 2.
     */
    public interface LotteryK3TopViewClickListener {
        public void onBackFinish();

        /**
         * itemId is 0–4, matching the rows from 和值 to 二不同号; name is the text shown on the chosen
         * row.
         */
        public void onPlayMethodSelected(int itemId, String name);

        /**
         * itemId is 5 or 6, the two rows that set playMethodTag to 2; it is the absolute index,
         * not 0 or 1.
         */
        public void onDanMethodSelected(int itemId, String name);
    }

    /**
     * Used when the view is inflated from XML, so attrs comes from the layout tag; no code-only
     * constructor is declared.
     */
    public LotteryK3TopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        //加载首页布局
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated children to this LinearLayout, so the
        // findViewById calls below can find them.
        inflater.inflate(R.layout.common_lottery_top_layout, this);

        backFinishBtn = (Button)findViewById(R.id.backFinishBtn);
        topTitleLayout = (RelativeLayout) findViewById(R.id.topTitleLayout);
        topTitleText = (TextView) findViewById(R.id.topTitleText);
        imageArrowUp = (ImageView) findViewById(R.id.imageArrowUp);
        helpBtn = (TextView)findViewById(R.id.helpBtn);
        lotteryTime = (TextView)findViewById(R.id.lotteryTime);
        commonTitleLayout = (RelativeLayout)findViewById(R.id.titlelayout);
        lotteryTimeLayout = (RelativeLayout)findViewById(R.id.lotteryTimeLayout);
        addAwardImageView = (ImageView)findViewById(R.id.addAwardImageView);

        // One shared listener for the four bar controls. The menu rows use this class's own
        // onClick, so the two kinds of tap are handled apart.
        TopLayoutClickListener clickListener = new TopLayoutClickListener();
        backFinishBtn.setOnClickListener(clickListener);
        topTitleLayout.setOnClickListener(clickListener);
        helpBtn.setOnClickListener(clickListener);
        addAwardImageView.setOnClickListener(clickListener);
        this.context = context;
        // Read by initWindow by index 0–4, so the array must hold at least five entries. It is
        // loaded once and reused each time the menu opens.
        prizeDescribe = getResources().getStringArray(com.briderel.R.array.oldk3_money_describe);
    }

    /**
     * Dispatches by view id. An id not in the switch does nothing.
     */
    class TopLayoutClickListener implements OnClickListener{
        /**
         * Gives access to the outer bar from inside this listener; within onClick, a bare this
         * refers to the listener itself.
         */
        final LotteryK3TopLayout topLayout = LotteryK3TopLayout.this;

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.backFinishBtn:
                    if(lotteryK3TopViewClickListener != null){
                        lotteryK3TopViewClickListener.onBackFinish();
                    }
                    break;
                case R.id.topTitleLayout:
                    // Arrow first, then the menu, so the up image shows while the drop-down is
                    // open.
                    imageArrowUp.setBackgroundResource(com.briderel.R.drawable.comm_arrow_up);
                    showK3PlayMethodMenuDialog();
                    break;
                case R.id.helpBtn:
                    // The popup is configured in full on every help tap, and only then shown, so
                    // nothing left by earlier use carries into this one.
                    LotteryDropDownPopup dropDownPopup = LotteryDropDownPopup.getInstance();
                    dropDownPopup.setLotNo(lotNo);
                    dropDownPopup.setOverrideLotNo("");
                    // Both keys are built from lotNo. With the default "1001" they become
                    // "1001isCloseFlag" and "1001isShowMiss", so each lottery keeps its own
                    // toggles.
                    dropDownPopup.setYaoYiYaoKey(lotNo + "isCloseFlag");
                    dropDownPopup.setMissKey(lotNo + "isShowMiss");
                    dropDownPopup.setValreDex(isValreDex);
                    // Records are hidden exactly when the page is in money-buy mode.
                    dropDownPopup.setHideRecords(isLotteryMoneyBuy);
                    // helpBtn is the anchor view. lotteryManager is passed as held, so
                    // setLotteryManager should come before this tap.
                    dropDownPopup.showPopup(context, helpBtn, lotNo, lotteryManager);
                    // Set after showPopup. Here this is the TopLayoutClickListener, not the bar.
                    dropDownPopup.setMissToggleListener(new K3ZixuanListener(this));
                    break;
                case R.id.addAwardImageView:
                    // Gold pages take the link from the bean for the current lotNo. This needs
                    // setValreDexManager to have been called first.
                    if (isValreDex) {
                        ValreDexBean bean = valreDexManager.lotteryBeans.get(lotNo);
                        String url = bean.getUrl();
                        LotteryHelper.openActivityLink(context, url); //加奖获得链接 金彩获得链接 ：返回url
                    } else {
                        //有加奖 加奖返回url 有惊喜、加奖等服务器返回url
                        LotteryHelper.openActivityLink(context, betAddAwardUrl);
                    }
                    break;
            }
        }
    }

    /**
     * 1 for the rows at index 0–4 and 2 for the rows at 5–6. setTitle appends the "-胆拖" suffix
     * only for 2 and leaves the title unchanged for any other value.
     */
    public int playMethodTag = 1;
    /**
     * When true, the help popup is told to hide records.
     */
    private boolean isLotteryMoneyBuy = false;
    /**
     * Supplies the currency unit for the menu descriptions and is passed to the help popup. Both
     * need it set before the first tap.
     */
    private LotteryManager lotteryManager;
    private int betAddAwardState;//有加奖投注状态 0 没奖 1 加奖 2 惊喜 3加惠
    private String betAddAwardUrl;
    /**
     * Source of per-lotNo beans and of the map from image name to drawable resource id. It is read
     * only when isValreDex is true.
     */
    private ValreDexManager valreDexManager;

    public int getBetAddAwardState() {
        return betAddAwardState;
    }

    /***
     * 根据状态显示图标
     */
    public void setBetAddAwardState(int betAddAwardState) {
        this.betAddAwardState = betAddAwardState;
        // Only 1, 2 and 3 show the icon, each with its own drawable. Any other value, such as 0 or
        // 4, hides it. Whichever of this and setValreDex runs last decides the icon.
        if (betAddAwardState == 1 || betAddAwardState == 2 || betAddAwardState == 3) {
            addAwardImageView.setVisibility(View.VISIBLE);
            if (betAddAwardState == 1) {
                addAwardImageView.setImageDrawable(context.getResources().getDrawable(com.briderel.R.drawable.jiajiang));
            } else if (betAddAwardState == 2) {
                addAwardImageView.setImageDrawable(context.getResources().getDrawable(com.briderel.R.drawable.new_surprise));
            } else if (betAddAwardState == 3) {
                addAwardImageView.setImageDrawable(context.getResources().getDrawable(com.briderel.R.drawable.new_preference));
            }
        } else {
            // GONE rather than INVISIBLE, so the icon takes no space in the bar.
            addAwardImageView.setVisibility(View.GONE);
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

    public void setParentLayout(FrameLayout parentLayout) {
        this.parentLayout = parentLayout;
    }

    public void setLotteryManager(LotteryManager lotteryManager) {
        this.lotteryManager = lotteryManager;
    }

    /**
     * Call this after setValreDexManager and setLotNo, because it looks up the bean by the
     * current lotNo. For a gold page the icon stays hidden unless the bean has status "1" and a
     * non-empty image.
     */
    public void setValreDex(boolean isValreDex) {
        // The flag is stored even when false. On false the icon is left as it is, and gold mode
        // also changes the award click target and the currency unit.
        this.isValreDex = isValreDex;
        if (isValreDex) {
            // Hidden first, so the icon appears only if every check below passes.
            addAwardImageView.setVisibility(View.GONE);
            ValreDexBean bean = valreDexManager.lotteryBeans.get(lotNo);
            // The map check comes before the unboxing on the next line, so a missing key hides the
            // icon instead of failing. Example: status "1" with an image name that is not in
            // lotteryLimitMap leaves the icon hidden.
            if (bean != null && "1".equals(bean.getStatus()) && !TextUtils.isEmpty(bean.getImg()) && valreDexManager.lotteryLimitMap.get(bean.getImg()) != null) {
                int resID = valreDexManager.lotteryLimitMap.get(bean.getImg());
                addAwardImageView.setImageDrawable(context.getResources().getDrawable(resID));
                addAwardImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Despite the add prefix, this replaces any earlier listener; only one is held.
     */
    public void addLotteryK3TopViewClickListener(LotteryK3TopViewClickListener lotteryK3TopViewClickListener) {
        this.lotteryK3TopViewClickListener = lotteryK3TopViewClickListener;
    }

    public void setIsLotteryMoneyBuy(boolean isLotteryMoneyBuy) {
        this.isLotteryMoneyBuy = isLotteryMoneyBuy;
    }

    public void setCommonTitleBg(int resId) {
        commonTitleLayout.setBackgroundResource(resId);
    }

    public void setBackFinishBtnBg(int resId) {
        backFinishBtn.setBackgroundResource(resId);
    }

    /**
     * Hides the draw-time row for good; nothing here shows it again.
     */
    public void removeLotteryTimeLayout() {
        lotteryTimeLayout.setVisibility(View.GONE);
    }

    /**
     * The default key for popups and bean lookups until setLotNo is called.
     */
    private String lotNo = "1001";

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    /**
     * Only sets the text; hiding the row is done by removeLotteryTimeLayout.
     */
    public void setLotteryTime(String lotteryTimeStr) {
        lotteryTime.setText(lotteryTimeStr);
    }

    //-----------------------下面代码是快三玩法选择列表-----------------------------------------------------//

    private LinearLayout heZhiLayout;
    private LinearLayout threeSameLayout;
    private LinearLayout twoSameLayout;
    private LinearLayout threeDiffLayout;
    private LinearLayout twoDiffLayout;
    private LinearLayout threeDiffDanLayout;
    private LinearLayout twoDiffDanLayout;
    private TextView heZhiText;
    private TextView threeSameText;
    private TextView twoSameText;
    private TextView threeDiffText;
    private TextView twoDiffText;
    private TextView threeDiffDanText;
    private TextView twoDiffDanText;
    private TextView heZhiDescribe;
    private TextView threeSameDescribe;
    private TextView twoSameDescribe;
    private TextView threeDiffDescribe;
    private TextView twoDiffDescribe;

    /**
     * An absolute row index 0–6 shared by playName, layoutVector and textVector, and for 0–4 by
     * describeVector.
     */
    private int itemId = 0;    //记录当前选中的选项
    /**
     * Rebuilt on each menu open, so the index of each entry matches itemId.
     */
    private Vector<LinearLayout> layoutVector = new Vector<LinearLayout>();
    private Vector<TextView> textVector = new Vector<TextView>();
    /**
     * Holds five entries only, since the last two rows have no description view.
     */
    private Vector<TextView> describeVector = new Vector<TextView>();

    /**
     * Gold-page flag. It decides where the award icon links, whether setValreDex loads a bean
     * icon, and the currency unit in the menu.
     */
    private boolean isValreDex = false;//用于判断是否为金彩投注页面

    /**
     * 显示玩法选择的对话框
     */
    public void showK3PlayMethodMenuDialog() {
        //加载快3顶部下拉列表布局
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated fresh, with no parent, each time the menu opens. The row fields below are
        // reassigned to the new views, so older views are no longer referenced.
        View k3Layout = (LinearLayout) inflater.inflate(R.layout.k3_top_play_method_window, null);
        //初始化游戏选择列表
        heZhiLayout = (LinearLayout) k3Layout.findViewById(R.id.heZhiLayout);
        threeSameLayout = (LinearLayout) k3Layout.findViewById(R.id.threeSameLayout);
        twoSameLayout = (LinearLayout) k3Layout.findViewById(R.id.twoSameLayout);
        threeDiffLayout = (LinearLayout) k3Layout.findViewById(R.id.threeDiffLayout);
        twoDiffLayout = (LinearLayout) k3Layout.findViewById(R.id.twoDiffLayout);
        threeDiffDanLayout = (LinearLayout) k3Layout.findViewById(R.id.threeDiffDanLayout);
        twoDiffDanLayout = (LinearLayout) k3Layout.findViewById(R.id.twoDiffDanLayout);
        //初始化文本
        heZhiText = (TextView) k3Layout.findViewById(R.id.heZhiText);
        threeSameText = (TextView) k3Layout.findViewById(R.id.threeSameText);
        twoSameText = (TextView) k3Layout.findViewById(R.id.twoSameText);
        threeDiffText = (TextView) k3Layout.findViewById(R.id.threeDiffText);
        twoDiffText = (TextView) k3Layout.findViewById(R.id.twoDiffText);
        threeDiffDanText = (TextView) k3Layout.findViewById(R.id.threeDiffDanText);
        twoDiffDanText = (TextView) k3Layout.findViewById(R.id.twoDiffDanText);
        //初始化文字介绍
        heZhiDescribe = (TextView) k3Layout.findViewById(R.id.heZhiDescribe);
        threeSameDescribe = (TextView) k3Layout.findViewById(R.id.threeSameDescribe);
        twoSameDescribe = (TextView) k3Layout.findViewById(R.id.twoSameDescribe);
        threeDiffDescribe = (TextView) k3Layout.findViewById(R.id.threeDiffDescribe);
        twoDiffDescribe = (TextView) k3Layout.findViewById(R.id.twoDiffDescribe);

        // Rows report to this class's own onClick, not to TopLayoutClickListener.
        heZhiLayout.setOnClickListener(this);
        threeSameLayout.setOnClickListener(this);
        twoSameLayout.setOnClickListener(this);
        threeDiffLayout.setOnClickListener(this);
        twoDiffLayout.setOnClickListener(this);
        threeDiffDanLayout.setOnClickListener(this);
        twoDiffDanLayout.setOnClickListener(this);

        // Cleared before refilling. Otherwise each open would append seven more views and index i
        // would no longer match itemId.
        layoutVector.removeAllElements();
        layoutVector.add(heZhiLayout);
        layoutVector.add(threeSameLayout);
        layoutVector.add(twoSameLayout);
        layoutVector.add(threeDiffLayout);
        layoutVector.add(twoDiffLayout);
        layoutVector.add(threeDiffDanLayout);
        layoutVector.add(twoDiffDanLayout);

        textVector.removeAllElements();
        textVector.add(heZhiText);
        textVector.add(threeSameText);
        textVector.add(twoSameText);
        textVector.add(threeDiffText);
        textVector.add(twoDiffText);
        textVector.add(threeDiffDanText);
        textVector.add(twoDiffDanText);

        // Filled in the same order as prizeDescribe, so describeVector entry i shows
        // prizeDescribe[i] plus the currency unit.
        describeVector.removeAllElements();
        describeVector.add(heZhiDescribe);
        describeVector.add(threeSameDescribe);
        describeVector.add(twoSameDescribe);
        describeVector.add(threeDiffDescribe);
        describeVector.add(twoDiffDescribe);

        //初始化窗口，进行样式改变
        initWindow();

        // Kept in a field so onClick can dismiss it after a row is chosen.
        popupWindow = new MenuPopupWindow(k3Layout, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Styling is applied by initWindow before showing, so the current itemId row opens already
        // highlighted.
        popupWindow.showAsDropDown(topTitleLayout);
        popupWindow.setOnDismissListener(new K3TopDismissListener(this));
        k3Layout.setOnClickListener(new K3TopArrowClickListener(this));
    }

    /**
     * Null until the first menu open. onClick dismisses it, so rows can only be clicked after it
     * exists.
     */
    MenuPopupWindow popupWindow;

    /**
     * 初始化窗口标题
     */
    public void initWindowTitle(int playMethodTag,int itemId) {
        // Lets the host restore its state. itemId is relative to the group: 0–4 for tag 1 and 0–1
        // otherwise.
        this.playMethodTag = playMethodTag;
        if (playMethodTag == 1) {
            this.itemId = itemId; //为0时显示和值 为1是三同号 2是二同号  3 是三不同号 4 是二不同号
        } else {
            // Turns a group index into the absolute index. Example: tag 2 with itemId 1 gives 6,
            // so the title becomes playName[6] plus "-胆拖".
            this.itemId = itemId + 5;
        }
        // Any tag other than 1 uses the +5 path, so the group index must stay small enough to
        // index the seven-entry playName.
        setTitle(playName[this.itemId]);
    }



    /**
     * Titles by absolute itemId. Entries 3/5 and 4/6 share a name and differ only in the suffix
     * setTitle adds.
     */
    private String[] playName = {"和值", "三同号", "二同号", "三不同号", "二不同号", "三不同号", "二不同号 "};
    /**
     * Per-row description texts from a string array resource, indexed 0–4.
     */
    private String[] prizeDescribe;

    /**
     * Does nothing unless playMethodTag is 1 or 2, so the tag must be set before this is called.
     */
    private void setTitle(String name) {
        if (playMethodTag == 1) {
            topTitleText.setText(name);
        } else if (playMethodTag == 2) {
            topTitleText.setText(name + "-胆拖");
        }
    }


    /**
     * Restyles every row from the current itemId: the selected row gets the click background and
     * colors, and the others get normal styling.
     */
    private void initWindow() {
        try {
            //显示当前存在的项
            for (int i = 0; i < layoutVector.size(); i++) {
                // Only rows whose index equals itemId get the click background. An itemId of 5 or
                // 6 gets no description highlight, since describeVector stops at 4.
                if (itemId == i) {
                    layoutVector.get(i).setBackgroundResource(com.briderel.R.drawable.lottery_k3_play_method_click);
                } else {
                    layoutVector.get(i).setBackgroundResource(com.briderel.R.drawable.lottery_k3_play_method_normal);
                }
                // Padding is set again after each background change, since a new background
                // drawable can replace it.
                layoutVector.get(i).setPadding(5, 10, 5, 10);
            }
            for (int i = 0; i < textVector.size(); i++) {
                if (itemId == i) {
                    textVector.get(i).setTextColor(context.getResources().getColor(com.briderel.R.color.k3_window_text_click_color));
                } else {
                    textVector.get(i).setTextColor(Color.WHITE);
                }
            }

            // Read once before the loop. If it throws, the catch below also skips the description
            // texts.
            String currencyUnit = lotteryManager.getCurrencyUnit(isValreDex);
            for (int i = 0; i < describeVector.size(); i++) {
                // Example: if prizeDescribe[0] is "X" and the unit is "Y", the first row shows
                // "XY".
                describeVector.get(i).setText(prizeDescribe[i] + currencyUnit);
                if (itemId == i) {
                    describeVector.get(i).setTextColor(Color.WHITE);
                } else {
                    describeVector.get(i).setTextColor(context.getResources().getColor(com.briderel.R.color.k3_window_text_normal_color));
                }
            }
        } catch (Exception e) {
            // Any failure while styling is printed and skipped, so the menu still opens, possibly
            // partly styled.
            e.printStackTrace();
        }
    }

    /**
     * Handles the menu rows. It restyles from the old itemId, marks the tapped row, fires the
     * callback for its group and closes the popup.
     */
    @Override
    public void onClick(View v) {
        // Runs with the previous itemId, since the switch below updates itemId only after this
        // call.
        initWindow();
        // Stays empty for an unmatched view, in which case setTitle below sets an empty title.
        String playName = "";
        switch (v.getId()) {
            case R.id.heZhiLayout:
                itemId = 0;
                heZhiLayout.setBackgroundResource(com.briderel.R.drawable.lottery_k3_play_method_click);
                heZhiText.setTextColor(context.getResources().getColor(com.briderel.R.color.k3_window_text_select_color));
                heZhiDescribe.setTextColor(Color.WHITE);
                playName = heZhiText.getText().toString();
                heZhiLayout.setPadding(5, 10, 5, 10);
                playMethodTag = 1;
                if (lotteryK3TopViewClickListener != null) {
                    lotteryK3TopViewClickListener.onPlayMethodSelected(itemId, playName);
                }
                break;
            case R.id.threeSameLayout:
                itemId = 1;
                threeSameLayout.setBackgroundResource(com.briderel.R.drawable.lottery_k3_play_method_click);
                threeSameText.setTextColor(context.getResources().getColor(com.briderel.R.color.k3_window_text_select_color));
                threeSameDescribe.setTextColor(Color.WHITE);
                playName = threeSameText.getText().toString();
                threeSameLayout.setPadding(5, 10, 5, 10);
                playMethodTag = 1;
                if (lotteryK3TopViewClickListener != null) {
                    lotteryK3TopViewClickListener.onPlayMethodSelected(itemId, playName);
                }
                break;
            case R.id.twoSameLayout:
                itemId = 2;
                twoSameLayout.setBackgroundResource(com.briderel.R.drawable.lottery_k3_play_method_click);
                twoSameText.setTextColor(context.getResources().getColor(com.briderel.R.color.k3_window_text_select_color));
                twoSameDescribe.setTextColor(Color.WHITE);
                playName = twoSameText.getText().toString();
                twoSameLayout.setPadding(5, 10, 5, 10);
                playMethodTag = 1;
                if (lotteryK3TopViewClickListener != null) {
                    lotteryK3TopViewClickListener.onPlayMethodSelected(itemId, playName);
                }
                break;
            case R.id.threeDiffLayout:
                itemId = 3;
                threeDiffLayout.setBackgroundResource(com.briderel.R.drawable.lottery_k3_play_method_click);
                threeDiffText.setTextColor(context.getResources().getColor(com.briderel.R.color.k3_window_text_select_color));
                threeDiffDescribe.setTextColor(Color.WHITE);
                playName = threeDiffText.getText().toString();
                threeDiffLayout.setPadding(5, 10, 5, 10);
                playMethodTag = 1;
                if (lotteryK3TopViewClickListener != null) {
                    lotteryK3TopViewClickListener.onPlayMethodSelected(itemId, playName);
                }
                break;
            case R.id.twoDiffLayout:
                itemId = 4;
                twoDiffLayout.setBackgroundResource(com.briderel.R.drawable.lottery_k3_play_method_click);
                twoDiffLayout.setPadding(5, 10, 5, 10);
                playMethodTag = 1;
                twoDiffText.setTextColor(context.getResources().getColor(com.briderel.R.color.k3_window_text_select_color));
                twoDiffDescribe.setTextColor(Color.WHITE);
                playName = twoDiffText.getText().toString();
                if (lotteryK3TopViewClickListener != null) {
                    lotteryK3TopViewClickListener.onPlayMethodSelected(itemId, playName);
                }
                break;
            // This row and the next set playMethodTag to 2 and call onDanMethodSelected. They have
            // no description view, so no white description color is set here.
            case R.id.threeDiffDanLayout:
                itemId = 5;
                threeDiffDanLayout.setBackgroundResource(com.briderel.R.drawable.lottery_k3_play_method_click);
                threeDiffDanText.setTextColor(context.getResources().getColor(com.briderel.R.color.k3_window_text_select_color));
                playName = threeDiffDanText.getText().toString();
                threeDiffDanLayout.setPadding(5, 10, 5, 10);
                playMethodTag = 2;
                if (lotteryK3TopViewClickListener != null) {
                    lotteryK3TopViewClickListener.onDanMethodSelected(itemId, playName);
                }
                break;
            case R.id.twoDiffDanLayout:
                itemId = 6;
                twoDiffDanLayout.setBackgroundResource(com.briderel.R.drawable.lottery_k3_play_method_click);
                twoDiffDanText.setTextColor(context.getResources().getColor(com.briderel.R.color.k3_window_text_select_color));
                playName = twoDiffDanText.getText().toString();
                twoDiffDanLayout.setPadding(5, 10, 5, 10);
                playMethodTag = 2;
                if (lotteryK3TopViewClickListener != null) {
                    lotteryK3TopViewClickListener.onDanMethodSelected(itemId, playName);
                }
                break;
        }
        // Uses the text on the tapped row rather than the playName array, with the suffix setTitle
        // adds for tag 2.
        setTitle(playName);
        // Closes the menu after every tap handled here, including an id that no case matched.
        popupWindow.dismiss();
    }

}
