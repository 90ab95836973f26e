/*
 * Builds a lottery screen's title bar with a back button, a title that opens a play-method menu, a
 * help button and an award badge. The constructor inflates the header, routes all four clicks
 * through one handler and loads the default play-method names. A host configures the bar through
 * setters (lottery number, managers, flags) and then calls initPopWindow to pick the current
 * method and set the title. Tapping the title opens a popup grid of ordinary and dan-tuo methods.
 * Choosing an item updates playMethodTag, itemId, the title and the highlighted cell, closes the
 * popup and reports the pick to the TopViewClickListener, which must be registered before any
 * click arrives.
 */
package com.briderel.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Singleton;
import com.briderel.R;
import com.briderel.activity.lottery.Pl5.PaiLie5;
import com.briderel.activity.lottery.qxc.SevenStar;
import com.briderel.adapter.DanTuoPlayMethodAdapter;
import com.briderel.adapter.PlayMethodDescAdapter;
import com.briderel.constants.ValreDexManager;
import com.briderel.constants.LotteryManager;
import com.briderel.model.ValreDexBean;
import com.briderel.model.chatbet.HistoryPassValuesBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@Singleton
public class CommonLotteryTopLayout extends LinearLayout {

    /**
     * Tells which list the current selection belongs to: 1 for the ordinary list, 2 for dan-tuo.
     * setTitle and showPlayMethodMenuDialog branch on these two values only, so any other value
     * leaves the title and highlight untouched.
     */
    public int playMethodTag = 1;
    /**
     * Index into puTongPlayMessage or danTuoPlayMessage, with playMethodTag choosing the array; it
     * must be within that array's bounds when initPopWindow runs.
     */
    public int itemId = 3;
    /**
     * Background pair handed to both menu adapters for their cells.
     */
    private int[] popupWindowItemClckBackGroud = new int[]{R.drawable.common_btn_normal, R.drawable.common_btn_click};
    private int colorId = getResources().getColor(R.color.black);
    /**
     * Default lottery number used for the gold-coin lookup, the help popup and statistics until
     * setLotNo replaces it.
     */
    private String lotNo = "1001";
    private String jiXuanFlag = "";
    private String shoeMissFlag = "";
    private boolean isValreDex = false;
    private boolean isLotteryMoneyBuy = false;
    private String betAddAwardUrl;
    /**
     * Selects the award badge in initPopWindow: 1, 2 and 3 each show a distinct image; any other
     * value, including the default 0, hides it.
     */
    private int betAddAwardState;
    private RelativeLayout commonTitleLayout, lotteryTimeLayout;
    private TextView helpBtn, topTitleText, lotteryTime;
    private Button backFinishBtn;
    private TopViewClickListener commonTopViewClickListener;
    private PassValuesListener commonLotteryTopPassValuesLisenter;
    private PlayMethodDescAdapter showPtMenuAdapter;
    private DanTuoPlayMethodAdapter showDtMenuAdapter;
    ImageView imageArrowUp;
    RelativeLayout topTitleLayout;
    private ImageView addAwardImageView;
    Context context;
    private View parentLayout;
    private String[] danTuoPlayMessage;
    private String[] puTongPlayMessage;
    private QmcGridView pTGridView, dTGridView;
    private LotteryManager lotteryManager;
    private ValreDexManager valreDexManager;
    private HistoryPassValuesBean historyPassValuesBean = null;
    /**
     * Maps lottery numbers to a statistics series id; numbers missing from the map send an empty
     * event name when help is tapped.
     */
    private HashMap<String, String> zhuShouQmcAnalysMap;
    /**
     * Text colour pair handed to both menu adapters.
     */
    private int[] playMethodTextColor;

    public CommonLotteryTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(com.nibbana.classroom.R.layout.common_lottery_top_layout, this);
        backFinishBtn = (Button) findViewById(com.nibbana.classroom.R.id.backFinishBtn);
        topTitleLayout = (RelativeLayout) findViewById(com.nibbana.classroom.R.id.topTitleLayout);
        topTitleText = (TextView) findViewById(com.nibbana.classroom.R.id.topTitleText);
        imageArrowUp = (ImageView) findViewById(com.nibbana.classroom.R.id.imageArrowUp);
        helpBtn = (TextView) findViewById(com.nibbana.classroom.R.id.helpBtn);
        lotteryTime = (TextView) findViewById(com.nibbana.classroom.R.id.lotteryTime);
        commonTitleLayout = (RelativeLayout) findViewById(com.nibbana.classroom.R.id.titlelayout);
        lotteryTimeLayout = (RelativeLayout) findViewById(com.nibbana.classroom.R.id.lotteryTimeLayout);
        addAwardImageView = (ImageView) findViewById(com.nibbana.classroom.R.id.addAwardImageView);
        TopLayoutClickHandler topLayoutClickHandler = new TopLayoutClickHandler();
        backFinishBtn.setOnClickListener(topLayoutClickHandler);
        topTitleLayout.setOnClickListener(topLayoutClickHandler);
        helpBtn.setOnClickListener(topLayoutClickHandler);
        addAwardImageView.setOnClickListener(topLayoutClickHandler);

        // Anonymous subclass whose instance initializer fills the map once per bar at
        // construction.
        zhuShouQmcAnalysMap = new HashMap<String, String>() {
            {
                put("2007", "syxw_zs");
                put("2006", "syxw_zs");
                put("2802", "syxw_zs");
                put("2800", "syxw_zs");
                put("2801", "syxw_zs");
                put("2803", "syxw_zs");
                put("2804", "syxw_zs");
                put("2806", "syxw_zs");
                put("2805", "syxw_zs");
            }
        };
        this.context = context;
        // Defaults from resources. setDanTuoPlayMessage can replace them, and a null array hides
        // the dan-tuo section of the menu.
        danTuoPlayMessage = getResources().getStringArray(R.array.dan_tuo_choose_type);
        puTongPlayMessage = getResources().getStringArray(R.array.pu_tong_choose_type);
        playMethodTextColor = new int[]{context.getResources().getColor(R.color.gray2), context.getResources().getColor(R.color.pull_play_text_color)};

        // For these two activity types the title never opens the menu, so the arrow hint is hidden
        // from the start.
        if((context instanceof PaiLie5)||(context instanceof SevenStar)){
            imageArrowUp.setVisibility(View.INVISIBLE);
        }

    }

    public int getBetAddAwardState() {
        return betAddAwardState;
    }

    public void setBetAddAwardState(int betAddAwardState) {
        this.betAddAwardState = betAddAwardState;
    }

    public String getBetAddAwardUrl() {
        return betAddAwardUrl;
    }

    public void setBetAddAwardUrl(String betAddAwardUrl) {
        this.betAddAwardUrl = betAddAwardUrl;
    }

    public void setHistoryPassValuesBean(HistoryPassValuesBean historyPassValuesBean) {
        this.historyPassValuesBean = historyPassValuesBean;
    }


    public void setLotteryManager(LotteryManager lotteryManager) {
        this.lotteryManager = lotteryManager;
    }

    /**
     * 设置是否为金币彩的标志
     *
     * @param valreDex true为金币彩，false为普通彩
     */
    public void setValreDex(boolean valreDex) {
        this.isValreDex = valreDex;
        if(valreDex) {
            addAwardImageView.setVisibility(View.GONE);
            // Requires setValreDexManager and setLotNo to have been called first, because the
            // bean is looked up by the current lotNo.
            ValreDexBean valreDexBean = valreDexManager.lotteryBeans.get(lotNo);
            // The badge shows only when the bean exists, its status is "1", it has an image key
            // and that key maps to a drawable in lotteryLimitMap; otherwise it stays GONE as set
            // above.
            if (valreDexBean!=null && "1".equals(valreDexBean.getStatus()) && !TextUtils.isEmpty(valreDexBean.getImg()) && valreDexManager.lotteryLimitMap.get(valreDexBean.getImg()) != null){
                int drawableId = valreDexManager.lotteryLimitMap.get(valreDexBean.getImg());
                addAwardImageView.setImageDrawable(context.getResources().getDrawable(drawableId));
                addAwardImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setValreDexManager(ValreDexManager valreDexManager) {
        this.valreDexManager = valreDexManager;
    }

    public void setIsLotteryMoneyBuy(boolean isLotteryMoneyBuy) {
        this.isLotteryMoneyBuy = isLotteryMoneyBuy;
    }

    public void setShoeMissFlag(String shoeMissFlag) {
        this.shoeMissFlag = shoeMissFlag;
    }

    public void setQiHaoFlag(boolean qiHaoFlag) {
        lotteryTimeLayout.setVisibility(qiHaoFlag ? View.VISIBLE : View.GONE);
    }

    public String getJiXuanFlag() {
        return jiXuanFlag;
    }

    public void setJiXuanFlag(String jiXuanFlag) {
        this.jiXuanFlag = jiXuanFlag;
    }


    public void addCommonTopViewClickListener(TopViewClickListener lister) {
        commonTopViewClickListener = lister;
    }

    public void setCommonTitleBg(int bgRes) {
        commonTitleLayout.setBackgroundResource(bgRes);
    }

    public void setBackFinishBtnBg(int backFinishBtnSource) {
        backFinishBtn.setBackgroundResource(backFinishBtnSource);
    }

    public void removeLotteryTimeLayout() {
        lotteryTimeLayout.setVisibility(View.GONE);
    }

    public void hideTitleContentLayout() {
        topTitleLayout.setVisibility(View.GONE);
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
     * Records the selection and parent layout, refreshes the award badge from betAddAwardState,
     * then titles the bar from the chosen list. Example: itemId 2 with tag 2 shows
     * danTuoPlayMessage[2] followed by the dan-tuo suffix. Any tag other than 1 reads the dan-tuo
     * array, which must not be null then.
     */
    public void initPopWindow(int itemId, int tag, View parentLayout) {//tag，1表示普通 ，2表示胆拖
        this.itemId = itemId;
        this.playMethodTag = tag;
        this.parentLayout = parentLayout;
        // The call order matters: if initPopWindow runs after setValreDex with a state outside
        // 1–3, it hides a badge that setValreDex made visible.
        if ((betAddAwardState == 1) || (betAddAwardState == 2) || (betAddAwardState == 3)) {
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
        if (tag == 1) {
            setTitle(puTongPlayMessage[itemId]);
        } else {
            setTitle(danTuoPlayMessage[itemId]);
        }
    }

    public void setLotteryTime(String qiHao) {
        LotteryHelper.setTimeColor(qiHao, lotteryTime, context);
    }


    /**
     * Builds a new menu view, grids and adapters on each opening, so the menu always reflects the
     * current name arrays and selection.
     */
    public void showPlayMethodMenuDialog() {
        LayoutInflater customizeLayout = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout menuLayout = (LinearLayout) customizeLayout.inflate(com.nibbana.classroom.R.layout.common_top_play_method_window, null);

        pTGridView = (QmcGridView) menuLayout.findViewById(com.nibbana.classroom.R.id.chooseviewfirst);
        // Arrays.asList wraps the array without copying, so the adapter shows exactly the current
        // ordinary names.
        List<String> list = Arrays.asList(puTongPlayMessage);
        showPtMenuAdapter = new PlayMethodDescAdapter(context, new PtMenuItemListener(), list);
        showPtMenuAdapter.setBgColors(popupWindowItemClckBackGroud);
        showPtMenuAdapter.setDescribeColor(colorId);
        showPtMenuAdapter.setTextColors(playMethodTextColor);
        pTGridView.setAdapter(showPtMenuAdapter);

        dTGridView = (QmcGridView) menuLayout.findViewById(com.nibbana.classroom.R.id.chooseviewsecond);
        // A null dan-tuo array means this lottery has no dan-tuo play. In that case no dan-tuo
        // adapter is built, and the second grid, its headers and both show-all buttons are hidden.
        if (danTuoPlayMessage != null) {
            List<String> danTuoPlays = Arrays.asList(danTuoPlayMessage);
            showDtMenuAdapter = new DanTuoPlayMethodAdapter(context, new DtMenuItemListener(), danTuoPlays);
            showDtMenuAdapter.setBgColors(popupWindowItemClckBackGroud);
            showDtMenuAdapter.setDescribeColor(colorId);
            showDtMenuAdapter.setTextColors(playMethodTextColor);
            // Screens 480 px wide or narrower get three dan-tuo columns.
            if (LotteryHelper.getCachedScreenWidth(context) <= 480) {
                dTGridView.setNumColumns(3);
            }
            dTGridView.setAdapter(showDtMenuAdapter);
        } else {
            TextView showAllPlayMethodBtn1 = (TextView) menuLayout.findViewById(com.nibbana.classroom.R.id.show_allBtn1);
            TextView showAllPlayMethodBtn = (TextView) menuLayout.findViewById(com.nibbana.classroom.R.id.show_allBtn);

            LinearLayout playMothodTop = (LinearLayout) menuLayout.findViewById(com.nibbana.classroom.R.id.playMethod_top);
            LinearLayout playMethodTop1 = (LinearLayout) menuLayout.findViewById(com.nibbana.classroom.R.id.playMethod_dan_top);
            playMothodTop.setVisibility(GONE);
            playMethodTop1.setVisibility(GONE);

            showAllPlayMethodBtn1.setVisibility(View.GONE);
            dTGridView.setVisibility(View.GONE);
            showAllPlayMethodBtn.setVisibility(View.GONE);

        }

        popupWindow = new MenuPopupWindow(menuLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true); // 设置popupwindow外部可点击
        popupWindow.update();
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(topTitleLayout);
        popupWindow.setOnDismissListener(new LotteryTopDismissListener(this));
        menuLayout.setOnClickListener(new LotteryTopCloseListener(this));
        // Highlights the current item in its own grid and clears the other with -1. For example,
        // tag 2 with itemId 1 leaves no ordinary cell selected and marks dan-tuo cell 1.
        if (playMethodTag == 1) {
            setPtAdapter(itemId);
            setDtAdapter(-1);
        } else if (playMethodTag == 2) {
            setPtAdapter(-1);
            setDtAdapter(itemId);
        }
        menuLayout.setOnClickListener(new LotteryTopPopupListener(this));
    }


    /**
     * Assigned on each showPlayMethodMenuDialog; it stays null until the menu first opens, which
     * dissmiss checks.
     */
    MenuPopupWindow popupWindow;

    /**
     * Index -1 clears the highlight; notifyDataSetInvalidated makes the grid rebind its cells so
     * the change shows.
     */
    private void setPtAdapter(int itemId) {
        showPtMenuAdapter.setSelectedIndex(itemId);
        showPtMenuAdapter.notifyDataSetInvalidated();
    }

    private void setDtAdapter(int itemId) {
        // The adapter is null when the menu has not opened yet or was built without dan-tuo names.
        if (showDtMenuAdapter != null) {
            showDtMenuAdapter.setSelectedIndex(itemId);
            showDtMenuAdapter.notifyDataSetInvalidated();
        }
    }

    /**
     * Appends the dan-tuo suffix only when playMethodTag is 2, so callers must update the tag
     * first, as both item listeners do.
     */
    private void setTitle(String name) {
        if (playMethodTag == 1) {
            topTitleText.setText(name);
            return;
        }
        if (playMethodTag == 2) {
            topTitleText.setText(name + "-胆拖");
        }
    }

    public void addcommonLotteryTopPassValuesLisenter(PassValuesListener lister) {
        commonLotteryTopPassValuesLisenter = lister;
    }

    public void showTopTitleLayout() {
        topTitleLayout.setVisibility(View.VISIBLE);
    }

    public void hideTopTitleLayout() {
        topTitleLayout.setVisibility(View.GONE);
    }

    /**
     * Closes the menu only if it was created and is showing; any exception from dismissing is
     * printed and swallowed.
     */
    public void dissmiss() {
        try {
            if (null != popupWindow && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TextView getHelpBtn() {
        return helpBtn;
    }

    public interface PassValuesListener {
        void onPassValuesReady();
    }

    public interface TopViewClickListener {
        void onBackClicked();

        void onPtItemSelected(int position, String name);

        void onDtItemSelected(int position, String name);
    }

    /**
     * Runs only from a cell of the open menu, so popupWindow is set; commonTopViewClickListener
     * must already be registered for the final call.
     */
    public class PtMenuItemListener implements PlayMethodDescAdapter.PlayMethodDescClickCallback {
        @Override
        public void onItemClick(View parent, int position, String clickString) {
            // The tag is set before setTitle so the title gets no dan-tuo suffix.
            playMethodTag = 1;
            setTitle(clickString);
            itemId = position;
            setPtAdapter(itemId);
            setDtAdapter(-1);
            popupWindow.dismiss();
            commonTopViewClickListener.onPtItemSelected(position, clickString);
        }
    }

    public class DtMenuItemListener implements DanTuoPlayMethodAdapter.PlayMethodClickCallback {
        @Override
        public void onItemClick(View parent, int position, String clickString) {
            // The tag is set to 2 first so setTitle adds the dan-tuo suffix.
            playMethodTag = 2;
            setTitle(clickString);
            itemId = position;
            setPtAdapter(-1);
            setDtAdapter(itemId);
            popupWindow.dismiss();
            commonTopViewClickListener.onDtItemSelected(position, clickString);
        }
    }

    class TopLayoutClickHandler implements View.OnClickListener {
        final CommonLotteryTopLayout layout = CommonLotteryTopLayout.this;

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case com.nibbana.classroom.R.id.backFinishBtn:
                    commonTopViewClickListener.onBackClicked();
                    break;
                case com.nibbana.classroom.R.id.topTitleLayout:
                    // These activity types only hide the arrow and get no menu, but the statistics
                    // event below is still sent.
                    if ((context instanceof PaiLie5)||(context instanceof SevenStar)) {
                        imageArrowUp.setVisibility(View.INVISIBLE);
                    } else {
                        imageArrowUp.setBackgroundResource(R.drawable.comm_arrow_up);
                        showPlayMethodMenuDialog();

                    }
                    StatisticsHelper.trackEventIfValid(context, isValreDex? "jbpsyxw_wfxz" : "syxw_wfxz");

                    break;
                case com.nibbana.classroom.R.id.helpBtn:
                    // The help popup is a shared instance, so this bar reapplies every setting
                    // from its own state before each show.
                    LotteryDropDownPopup lotterypopup = LotteryDropDownPopup.getInstance();
                    lotterypopup.setLotNo(lotNo);
                    lotterypopup.setOverrideLotNo("");
                    lotterypopup.setYaoYiYaoKey(jiXuanFlag);
                    lotterypopup.setMissKey(shoeMissFlag);
                    lotterypopup.setValreDex(isValreDex);
                    lotterypopup.setHideRecords(isLotteryMoneyBuy);
                    lotterypopup.showPopup(context, helpBtn, lotNo, lotteryManager);
                    lotterypopup.setMissToggleListener(new LotteryTopSelectListener(this));
                    String jbjc = isValreDex ? "jbp" : "";
                    // A lottery number absent from the map sends an empty event name; otherwise
                    // the series id is sent, with the gold-coin prefix when isValreDex is set.
                    String qmcSeriesId = zhuShouQmcAnalysMap.get(lotNo);
                    StatisticsHelper.trackEventIfValid(context, TextUtils.isEmpty(qmcSeriesId)? "":jbjc+qmcSeriesId);

                    break;
                case com.nibbana.classroom.R.id.addAwardImageView:
                    // In gold-coin mode the link comes from the bean for the current lotNo, which
                    // must exist in lotteryBeans; otherwise the betAddAwardUrl set by the host is
                    // opened.
                    if (isValreDex){
                        String url = valreDexManager.lotteryBeans.get(lotNo).getUrl() ;
                        LotteryHelper.openActivityLink(context, url);
                    } else {
                        LotteryHelper.openActivityLink(context, betAddAwardUrl);
                    }
                    StatisticsHelper.trackEventIfValid(context, isValreDex ? "jbpsyxw_jjtb":"syxw_jjtb");
                    break;
                default:
                    break;
            }
        }
    }
}
