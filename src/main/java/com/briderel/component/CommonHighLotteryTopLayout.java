/*
 * Builds the top title bar for high-frequency lottery screens: it inflates its own layout, routes
 * back, title, help and bonus-icon taps through one inner click listener, and reports play-method
 * choices to a TopViewClickListener. Callers feed it play names, prize texts, colors, lotNo and
 * the two managers through setters, then call initPopWindow to fix the current selection and
 * title. Each tap on the title builds a fresh popup with a grid of normal plays and, when names
 * exist, a grid of dantuo plays. The fields playMethodTag and itemId are shared by initPopWindow,
 * showPlayMethodMenuDialog and both item listeners, which keeps the title text and the highlighted
 * cell in step.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.inject.Singleton;
import com.briderel.R;
import com.briderel.constants.ValreDexManager;
import com.briderel.constants.LotteryManager;
import com.briderel.model.ValreDexBean;
import com.briderel.util.LotteryHelper;

import java.util.Arrays;
import java.util.List;

import app.menu.SelectorAdapter;

//高频玩法顶部标题栏
@Singleton
public class CommonHighLotteryTopLayout extends LinearLayout {

    ImageView imageArrowUp;
    MenuPopupWindow popupWindow;
    /**
     * Read by setTitle and by the selection step at the end of showPlayMethodMenuDialog; any value
     * other than 1 or 2 leaves the title text unchanged and skips that selection step.
     */
    public int playMethodTag = 1;// 1为普通玩法标志，2为胆拖玩法标志
    private View parentLayout;
    /**
     * Index into puTongPlayMessage or danTuoPlayMessage, depending on playMethodTag; initPopWindow
     * uses it directly as an array index, so it must be below that array's length.
     */
    public int itemId = 6;
    private SelectorAdapter showPtMenuAdapter;// 普通玩法
    private SelectorAdapter showDtMenuAdapter;// 胆拖玩法
    private TopViewClickListener commonTopViewClickListener;

    RelativeLayout topTitleLayout;
    private Button backFinishBtn;
    private TextView topTitleText;
    private TextView helpBtn;
    private TextView lotteryTime;

    private RelativeLayout commonTitleLayout;

    private RelativeLayout lotteryTimeLayout;

    private ImageView addAwardImageView;
    Context context;
    private QmcGridView pTGridView;
    private QmcGridView dTGridView;
    private int betAddAwardState; // 加奖图标状态 1原始加奖,2惊喜加奖,3优化加奖,其他无图标
    private String betAddAwardUrl;

    public int getBetAddAwardState() {
        return betAddAwardState;
    }

    /**
     * States 1, 2 and 3 each show the icon with their own drawable, for example 2 shows
     * new_surprise; any other value hides it. The constructor must already have run so that
     * addAwardImageView is set.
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
     * Handed to both grid adapters through setBackgroundRes; replacing it through the setter only
     * affects menus built afterwards.
     */
    private int[] popupWindowItemClckBackGroud = new int[]{R.drawable.common_btn_normal,
            R.drawable.common_btn_click};

    /**
     * Field initializers run after the super constructor returns, so getResources already works
     * here.
     */
    private int playDescribeTextColor = getResources().getColor(R.color.black);
    private int[] playMethodTextColor = new int[]{Color.BLACK, Color.BLACK};
    private String lotNo = "";
    private String jiXuanFlag = "";
    private String shoeMissFlag = "";


    private boolean isValreDex = false;
    private boolean isLotteryMoneyBuy = false;
    private ValreDexManager valreDexManager;
    private LotteryManager lotteryManager;
    private String[] danTuoPlayPrize;
    private String[] puTongPlayPrize;
    private String[] danTuoPlayMessage;
    private String[] puTongPlayMessage;
    /**
     * Holds a color resource id; -1 is a marker meaning "use popuWindowColor as a raw color
     * instead", checked in showPlayMethodMenuDialog.
     */
    private int popuWindowBg = R.color.lottery_puker_select_layout_bg;
    private int popuWindowColor = -1;
    /**
     * Column count used for both grids in the menu.
     */
    private int rowItemNum = 3;
    /**
     * When true, both header rows of the menu (show_allBtn and show_allBtn1) are hidden.
     */
    private boolean isHideTitle = false;

    public void setHideTitle(boolean hideTitle) {
        isHideTitle = hideTitle;
    }

    public void setRowItemNum(int rowItemNum) {
        this.rowItemNum = rowItemNum;
    }

    public void setPopuWindowBg(int popuWindowBg) {
        this.popuWindowBg = popuWindowBg;
    }

    public void setPopuWindowColor(int popuWindowColor) {
        // Switches to raw-color mode; a later setPopuWindowBg call puts it back into resource
        // mode.
        this.popuWindowBg = -1;
        this.popuWindowColor = popuWindowColor;
    }


    public void setValreDexManager(ValreDexManager valreDexManager) {
        this.valreDexManager = valreDexManager;
    }

    public void setLotteryManager(LotteryManager lotteryManager) {
        this.lotteryManager = lotteryManager;
    }

    /**
     * Needs setValreDexManager and setLotNo called first, since the bean is looked up by lotNo.
     * When true the icon is hidden, then shown again only if the bean exists, has status "1", a
     * non-empty img, and that img maps to a drawable in lotteryLimitMap; passing false leaves the
     * icon as it was.
     */
    public void setValreDex(boolean isValreDex) {
        this.isValreDex = isValreDex;
        if (isValreDex) {
            addAwardImageView.setVisibility(View.GONE);
            ValreDexBean bean = valreDexManager.lotteryBeans.get(lotNo);
            if (bean != null && "1".equals(bean.getStatus()) && !TextUtils.isEmpty(bean.getImg()) && valreDexManager.lotteryLimitMap.get(bean.getImg()) != null) {
                int res = valreDexManager.lotteryLimitMap.get(bean.getImg());
                addAwardImageView.setImageDrawable(context.getResources().getDrawable(res));
                addAwardImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setIsLotteryMoneyBuy(boolean isLotteryMoneyBuy) {
        this.isLotteryMoneyBuy = isLotteryMoneyBuy;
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
     * Constructor used for XML inflation; the layout is inflated straight into this LinearLayout,
     * so findViewById works right after.
     */
    public CommonHighLotteryTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(com.nibbana.classroom.R.layout.common_lottery_top_layout, this);

        backFinishBtn = (Button) findViewById(com.nibbana.classroom.R.id.backFinishBtn);
        topTitleLayout = (RelativeLayout) findViewById(com.nibbana.classroom.R.id.topTitleLayout);
        topTitleText = (TextView) findViewById(com.nibbana.classroom.R.id.topTitleText);
        imageArrowUp = (ImageView) findViewById(com.nibbana.classroom.R.id.imageArrowUp);
        helpBtn = (TextView) findViewById(com.nibbana.classroom.R.id.helpBtn);
        lotteryTime = (TextView) findViewById(com.nibbana.classroom.R.id.lotteryTime);
        commonTitleLayout = (RelativeLayout) findViewById(com.nibbana.classroom.R.id.titlelayout);

        lotteryTimeLayout = (RelativeLayout) findViewById(com.nibbana.classroom.R.id.lotteryTimeLayout);

        // Each clickable view gets its own TopBarClickListener instance; they all dispatch on the
        // view id.
        backFinishBtn.setOnClickListener(new TopBarClickListener());
        topTitleLayout.setOnClickListener(new TopBarClickListener());
        helpBtn.setOnClickListener(new TopBarClickListener());

        addAwardImageView = (ImageView) findViewById(com.nibbana.classroom.R.id.addAwardImageView);
        addAwardImageView.setOnClickListener(new TopBarClickListener());

        // Kept for the popup, the drawables and the adapters built later.
        this.context = context;
        // Default play names; setDanTuoPlayMessage and setPuTongPlayMessage replace them, and must
        // do so before initPopWindow indexes into them.
        danTuoPlayMessage = getResources().getStringArray(R.array.klpk_dan_tuo_choose_type);

        puTongPlayMessage = getResources().getStringArray(R.array.klpk_pu_tong_choose_type);
    }

    public void addCommonTopViewClickListener(TopViewClickListener commonTopViewClickListener) {
        this.commonTopViewClickListener = commonTopViewClickListener;
    }

    public int getPlayDescribeTextColor() {
        return playDescribeTextColor;
    }

    public void setPlayMethodTextColor(int[] playMethodTextColor) {
        this.playMethodTextColor = playMethodTextColor;
    }

    public void setPlayDescribeTextColor(int playDescribeTextColor) {
        this.playDescribeTextColor = playDescribeTextColor;
    }

    public void setPuTongPlayPrize(String[] puTongPlayPrize) {
        this.puTongPlayPrize = puTongPlayPrize;
    }


    public void setDanTuoPlayPrize(String[] danTuoPlayPrize) {
        this.danTuoPlayPrize = danTuoPlayPrize;
    }


    public void setPopupWindowItemClckBackGroud(int[] popupWindowItemClckBackGroud) {
        this.popupWindowItemClckBackGroud = popupWindowItemClckBackGroud;
    }

    class TopBarClickListener implements OnClickListener {
        final CommonHighLotteryTopLayout layout = CommonHighLotteryTopLayout.this;

        @Override
        public void onClick(View v) {
            // The ids come from the classroom R class, so these cases match the views found in the
            // constructor.
            switch (v.getId()) {
                case com.nibbana.classroom.R.id.backFinishBtn:
                    if (commonTopViewClickListener != null) {
                        commonTopViewClickListener.onBackFinish();
                    }
                    break;
                case com.nibbana.classroom.R.id.topTitleLayout:
                    // The arrow is switched before the menu is built.
                    imageArrowUp.setBackgroundResource(R.drawable.comm_arrow_up);
                    showPlayMethodMenuDialog();
                    break;
                case com.nibbana.classroom.R.id.helpBtn:
                    // The popup comes from getInstance, so every field it uses is set again on
                    // each tap rather than relying on earlier values; the override lotNo is
                    // cleared each time.
                    final LotteryDropDownPopup popup = LotteryDropDownPopup.getInstance();
                    popup.setLotNo(lotNo);
                    popup.setOverrideLotNo("");
                    popup.setYaoYiYaoKey(jiXuanFlag);
                    popup.setMissKey(shoeMissFlag);
                    popup.setValreDex(isValreDex);
                    popup.setHideRecords(isLotteryMoneyBuy);
                    popup.showPopup(context, helpBtn, lotNo, lotteryManager);
                    popup.setMissToggleListener(new HighTopSelectListener(this));
                    break;
                case com.nibbana.classroom.R.id.addAwardImageView:
                    // Same flag that setValreDex sets: in that mode the link comes from the
                    // activity bean for lotNo, otherwise from betAddAwardUrl.
                    if (isValreDex) {
                        //活动
                        String url = valreDexManager.lotteryBeans.get(lotNo).getUrl();
                        LotteryHelper.openActivityLink(context, url);
                    } else {
                        LotteryHelper.openActivityLink(context, betAddAwardUrl);
                    }
                    break;

                default:
                    break;
            }

        }

    }

    public void setCommonTitleBg(int bg) {
        commonTitleLayout.setBackgroundResource(bg);
    }

    public void setBackFinishBtnBg(int bg) {
        backFinishBtn.setBackgroundResource(bg);
    }

    /**
     * GONE rather than INVISIBLE, so the row also gives up its space.
     */
    public void removeLotteryTimeLayout() {
        this.lotteryTimeLayout.setVisibility(View.GONE);
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public void setDanTuoPlayMessage(String[] danTuoPlayMessage) {
        this.danTuoPlayMessage = danTuoPlayMessage;
    }

    public void setPuTongPlayMessage(String[] puTongPlayMessage) {
        this.puTongPlayMessage = puTongPlayMessage;
    }

    /**
     * Stores the selection, then picks the title from the matching array. Example: playMethodTag 2
     * and itemId 0 take danTuoPlayMessage[0], and setTitle then appends "-胆拖".
     */
    public void initPopWindow(int itemId, int playMethodTag, View parentLayout) {
        this.itemId = itemId;
        this.playMethodTag = playMethodTag;
        this.parentLayout = parentLayout;
        String title = "";
        if (playMethodTag == 1) {
            title = puTongPlayMessage[this.itemId];
        } else {
            title = danTuoPlayMessage[this.itemId];
        }
        setTitle(title);
    }

    public void setLotteryTime(String lotteryTimeString) {
        this.lotteryTime.setText(lotteryTimeString);
    }

    // 显示玩法选择菜单dialog
    public void showPlayMethodMenuDialog() {
        // Inflated anew on every call, and new adapters are made each time, so changes to names,
        // prizes or colors show up the next time the menu opens.
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(com.nibbana.classroom.R.layout.common_top_high_play_method_window, null);

        ScrollView mParentBgLayout = (ScrollView) layout.findViewById(com.nibbana.classroom.R.id.popuWindowBgLayout);
        LinearLayout showAllBtn1 = (LinearLayout) layout.findViewById(com.nibbana.classroom.R.id.show_allBtn1);
        LinearLayout showAllBtn = (LinearLayout) layout.findViewById(com.nibbana.classroom.R.id.show_allBtn);

        // -1 means setPopuWindowColor was the last call, so the raw color is used instead of a
        // resource lookup.
        if (popuWindowBg == -1) {
            mParentBgLayout.setBackgroundColor(popuWindowColor);
        } else {
            mParentBgLayout.setBackgroundColor(context.getResources().getColor(popuWindowBg));
        }


        pTGridView = (QmcGridView) layout.findViewById(com.nibbana.classroom.R.id.chooseviewfirst);
        List<String> ptItems = Arrays.asList(puTongPlayMessage);

        showPtMenuAdapter = new SelectorAdapter(context, new PuTongItemListener(), ptItems, lotteryManager, lotNo);
        showPtMenuAdapter.setBackgroundRes(popupWindowItemClckBackGroud);


        // Prize lines are attached only when at least one exists; setShowDetail follows the
        // isValreDex flag.
        if (!(puTongPlayPrize == null || puTongPlayPrize.length == 0)) {
            List<String> ptPrizes = Arrays.asList(puTongPlayPrize);
            showPtMenuAdapter.setDescriptions(ptPrizes);
            showPtMenuAdapter.setTextColor(playDescribeTextColor);
            showPtMenuAdapter.setShowDetail(isValreDex);
        }
        pTGridView.setNumColumns(rowItemNum);
        showPtMenuAdapter.setTextColors(playMethodTextColor);
        pTGridView.setAdapter(showPtMenuAdapter);

        dTGridView = (QmcGridView) layout.findViewById(com.nibbana.classroom.R.id.chooseviewsecond);
        // With no dantuo names the second grid and its header are hidden and no dantuo adapter is
        // created in this call, which is why setDtAdapter checks for null.
        if (danTuoPlayMessage == null || danTuoPlayMessage.length == 0) {
            dTGridView.setVisibility(View.GONE);
            showAllBtn1.setVisibility(View.GONE);
        } else {
            List<String> dtItems = Arrays.asList(danTuoPlayMessage);
            showDtMenuAdapter = new SelectorAdapter(context, new DanTuoItemListener(), dtItems, lotteryManager, lotNo);
            showDtMenuAdapter.setBackgroundRes(popupWindowItemClckBackGroud);

            if (!(danTuoPlayPrize == null || danTuoPlayPrize.length == 0)) {
                List<String> dtPrizes = Arrays.asList(danTuoPlayPrize);
                showDtMenuAdapter.setDescriptions(dtPrizes);
                showDtMenuAdapter.setTextColor(playDescribeTextColor);
                showDtMenuAdapter.setShowDetail(isValreDex);
            }
            dTGridView.setNumColumns(rowItemNum);
            showDtMenuAdapter.setTextColors(playMethodTextColor);
            dTGridView.setAdapter(showDtMenuAdapter);
        }

        if (isHideTitle) {
            showAllBtn1.setVisibility(View.GONE);
            showAllBtn.setVisibility(View.GONE);
        }


        // Fills the screen and is focusable and outside-touchable; an empty BitmapDrawable
        // background is the usual way to let a PopupWindow close on outside touches and the back
        // key.
        popupWindow = new MenuPopupWindow(layout, ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(topTitleLayout);
        popupWindow.setOnDismissListener(new HighTopDismissListener(this));
        // Taps on the layout itself, outside the grid cells, go to HighTopCloseListener.
        layout.setOnClickListener(new HighTopCloseListener(this));

        // 更新选中项
        if (playMethodTag == 1) {
            // Runs after both adapters exist: the current item is highlighted in its own grid and
            // -1 clears the highlight in the other.
            setPtAdapter(itemId);
            setDtAdapter(-1);
        } else if (playMethodTag == 2) {
            setPtAdapter(-1);
            setDtAdapter(itemId);
        }

    }

    /**
     * Sets playMethodTag before setTitle so no suffix is added, updates the highlight, closes the
     * menu, then reports the choice.
     */
    public class PuTongItemListener implements SelectorAdapter.OnItemClickListener {

        @Override
        public void onItemClick(View v, int position, String tag) {
            playMethodTag = 1;
            setTitle(tag);
            itemId = position;

            setPtAdapter(itemId);
            setDtAdapter(-1);

            popupWindow.dismiss();
            if (commonTopViewClickListener != null) {
                commonTopViewClickListener.onPuTongPlayChosen(position, tag);
            }
        }
    }

    /**
     * Sets playMethodTag to 2 first, so setTitle appends the dantuo suffix to the chosen name.
     */
    public class DanTuoItemListener implements SelectorAdapter.OnItemClickListener {

        @Override
        public void onItemClick(View v, int position, String tag) {
            playMethodTag = 2;
            setTitle(tag);
            itemId = position;

            setPtAdapter(-1);
            setDtAdapter(itemId);

            popupWindow.dismiss();
            if (commonTopViewClickListener != null) {
                commonTopViewClickListener.onDanTuoPlayChosen(position, tag);
            }
        }
    }

    /**
     * Expects showPtMenuAdapter to exist; all shown callers run only after
     * showPlayMethodMenuDialog has created it.
     */
    private void setPtAdapter(int itemId) {
        showPtMenuAdapter.setSelectedPosition(itemId);
        showPtMenuAdapter.notifyDataSetInvalidated();
    }

    private void setDtAdapter(int itemId) {
        if (showDtMenuAdapter != null) {
            showDtMenuAdapter.setSelectedPosition(itemId);
            showDtMenuAdapter.notifyDataSetInvalidated();
        }
    }

    /**
     * Example: name "x" with playMethodTag 2 gives "x-胆拖"; any tag other than 1 or 2 leaves the
     * text untouched.
     */
    private void setTitle(String name) {
        if (playMethodTag == 1) {
            topTitleText.setText(name);
        } else if (playMethodTag == 2) {
            topTitleText.setText(name + "-胆拖");
        }
    }

    /**
     * Implemented by the host screen and attached with addCommonTopViewClickListener; every call
     * site checks for null, so leaving it unset only drops the events.
     */
    public interface TopViewClickListener {
        public void onBackFinish();// 结束

        public void onPuTongPlayChosen(int itemId, String name);// 选择普通玩法

        public void onDanTuoPlayChosen(int itemId, String name);// 选择胆拖玩法
    }
}
