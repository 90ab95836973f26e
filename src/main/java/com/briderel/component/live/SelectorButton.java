/*
 * A title view that opens one of two popups when tapped. In the small layout it opens a dropdown
 * list of selectorMessage entries; picking one sets the title and itemId and reports
 * onItemSelected. In the big layout it opens a full-screen grid of league buttons built from the
 * comma-separated leagues string, with three quick tabs for all, preset leagues and invert. Button
 * taps and tabs keep mIsShowOkBtn in step with whether any league is selected, and that flag gates
 * confirm. Confirm rewrites eventFilterList in place and reports onFilterChanged. Callers must set
 * leagues, lotNo, eventFilterList and, for the big layout, parentView before the title is tapped.
 */
package com.briderel.component.live;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briderel.R;
import com.briderel.component.MyButton;
import com.briderel.util.EventTracker;
import com.briderel.util.LotteryHelper;
import com.briderel.util.LotteryTypeUtil;
import com.briderel.util.NetworkUtils;
import com.briderel.util.UiUtils;

import app.menu.TextSelectorAdapter;
import app.toast.ToastUtil;

import java.util.Arrays;
import java.util.List;

public class SelectorButton extends RelativeLayout implements View.OnClickListener {


    /**
     * Optional receiver of the selection, filter and no-network callbacks; every call site checks
     * it for null first.
     */
    public SelectorButtonClickListener selectorButtonClickListener;
    private View parentView;
    private LinearLayout mMainLayout;
    private TextView mLeague;
    private TextView mSelectedAll;
    private TextView mSelectedCancel;
    private View mCancelLine;
    private View mAllLine;
    private View mLeagueLine;
    private LayoutInflater mInflater;
    private RelativeLayout selectorLayout;
    private ImageView topImageViewUp;
    /**
     * Package-private so the dismiss listeners can reset its colour when a popup closes.
     */
    TextView selectorTitleText;
    private TextSelectorAdapter menuAdapter;
    private PopupWindow popupWindow;
    /**
     * 弹出层背景色
     */
    private int[] popupWindowItemClckBackGroud = new int[2];

    /**
     * Text colours handed to the list adapter: index 0 comes from a resource, index 1 is white.
     */
    private int[] playMethodTextColor = new int[2];
    /**
     * Becomes null after setSelectorMessage(null); while it is null, tapping the title opens
     * nothing.
     */
    private String[] selectorMessage = new String[0];
    /**
     * Index into selectorMessage of the current entry; setItemId does not range-check it.
     */
    private int itemId = 0;
    /**
     * 布局等级，true为大布局，false为小布局 false--显示期号 true--显示联赛或shaix赛事
     */
    private boolean bigBgLayout = false;
    /**
     * Comma-separated league names, split into mLeagues each time the filter popup is built.
     */
    private String leagues;
    private String[] mLeagues = new String[0];

    /**
     * Active quick tab: 0 all, 1 preset leagues, 2 invert, matching the order of mLeagueTV and
     * mViewLine in setViewShowState.
     */
    private int selectedEventIndex;
    /**
     * The caller's own list: confirmBtn clears and refills this same instance. When it is null,
     * buttons start unselected and confirm records nothing; when it is empty, onAction is called
     * on every button as it is built.
     */
    private List<String> eventFilterList;

    private int mScreenWidth = 0;
    private int mViewWidth = 0;
    private int mViewHight = 0;
    private int mMarginsLeft = 0;
    private int mMarginsTop = 0;
    private int mMarginsBottom = 0;
    private int mViewTextSize = 14;
    /**
     * Normal and pressed backgrounds passed to each league button's initBg.
     */
    private int[] mBgId = { R.drawable.common_btn_normal, R.drawable.common_btn_click };
    /**
     * One button per entry of mLeagues at the same index; confirmBtn relies on this to map a
     * selected button back to its name.
     */
    private MyButton[] myLeagueBtns;
    private TextView[] mLeagueTV = new TextView[3];
    private View[] mViewLine = new View[3];
    private int textColor = 0;
    private int[] textColorArray = new int[2];
    private Button selectorCancel;
    private Button selectorConfirm;
    /**
     * True while at least one league button counts as selected; confirm only applies the filter
     * when it is set.
     */
    boolean mIsShowOkBtn = true;


    private int slidingIndex = 0;
    /**
     * Decides whether the preset tab matches NBA or European leagues and whether that tab is
     * labelled "NBA".
     */
    private String lotNo = "";

    private int buttonWidth = 0;

    /**
     * 构建一个弹出交互事件的按钮
     */
    public SelectorButton(Context context, AttributeSet attrs) {
        // Fills the item background and text colors; the one-argument constructor comes here too.
        super(context, attrs);
        // Inflating with this as root attaches the layout's children directly to this view.
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(com.nibbana.classroom.R.layout.selector_button_layout, this);
        topImageViewUp = (ImageView) findViewById(com.nibbana.classroom.R.id.topImageViewUp);
        selectorLayout = (RelativeLayout) findViewById(com.nibbana.classroom.R.id.selectorLayout);
        selectorTitleText = (TextView) findViewById(com.nibbana.classroom.R.id.selectorTitleText);
        selectorLayout.setOnClickListener(this);
        // mContext must be set before the colour lookups below and is read later by every popup
        // builder.
        this.mContext = context;

        // Item backgrounds for the dropdown list: index 0 transparent, index 1 orange4.
        int[] color = popupWindowItemClckBackGroud;
        color[0] = this.mContext.getResources().getColor(R.color.transparent);
        color[1] = this.mContext.getResources().getColor(R.color.orange4);

        int[] playTextcolor = playMethodTextColor;
        playTextcolor[0] = this.mContext.getResources().getColor(R.color.lottery_help_window_textcolor);
        playTextcolor[1] = Color.WHITE;
    }

    Context mContext;

    public SelectorButton(Context context) {
        this(context, null);
    }

    /**
     * 设置点击事件
     *
     * @param listener
     */
    public void SetOnButtonClickListener(SelectorButtonClickListener listener) {
        this.selectorButtonClickListener = listener;
    }

    /**
     * 获取彩种
     *
     * @return
     */
    public String getLotNo() {
        return lotNo;
    }


    /**
     * 设置彩种，决定赛事过滤时使用的联赛
     *
     * @param lotNo
     */
    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }


    /**
     * 获取滑动的下标
     *
     * @return
     */
    public int getSlidingIndex() {
        return slidingIndex;
    }


    /**
     * 设置滑动的下标
     *
     * @param slidingIndex
     */
    public void setSlidingIndex(int slidingIndex) {
        this.slidingIndex = slidingIndex;
    }

    /**
     * 获取联赛组
     *
     * @return
     */
    public String getLeagues() {
        return leagues;
    }


    /**
     * 设置联赛组
     *
     * @param leagues
     */
    public void setLeagues(String leagues) {
        this.leagues = leagues;
    }


    /**
     * 获取大布局的值，
     *
     * @return
     */
    public boolean isBigBgLayout() {
        return bigBgLayout;
    }

    /**
     * 设置布局的等级高低,决定父布局
     *
     * @param bigBgLayout
     */
    public void setBigBgLayout(boolean bigBgLayout, View parentView) {
        // parentView anchors the centred filter popup, so it must be non-null whenever bigBgLayout
        // is true.
        this.bigBgLayout = bigBgLayout;
        this.parentView = parentView;
    }

    /**
     * 获取弹出层展示的值
     *
     * @return
     */
    public String[] getSelectorMessage() {
        return selectorMessage;
    }

    /**
     * 设置弹出层展示的值
     */
    public void setSelectorMessage(String[] selectorMessage) {
        // A null message array resets the title to "期号" and disables the dropdown.
        if (selectorMessage == null) {
            initTopText("期号");
            this.selectorMessage = null;
        } else {
            this.selectorMessage = initMessageArray(selectorMessage);
            // Requires itemId to be within a non-empty array, else an index exception is thrown.
            if (this.selectorMessage.length > 0) {
                initTopText(this.selectorMessage[itemId]);
            }
        }
    }


    /**
     * 获取选中的下标
     *
     * @return
     */
    public int getItemId() {
        return itemId;
    }


    /**
     * 设置选中后的下标
     *
     * @param itemId
     */
    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    /**
     * If the first entry holds "-", every entry is cut to its second and third dash-separated
     * parts, e.g. "a-b-c" becomes "b-c"; each entry then needs at least two dashes. An empty array
     * is returned as is.
     */
    private String[] initMessageArray(String[] array) {

        int length = array.length;
        String[] newArray = new String[0];
        // Only the first entry is tested for a dash. For example, ["x-y-z", "p-q-r"] becomes
        // ["y-z", "q-r"].
        if (length > 0 && array[0].contains("-")) {
            newArray = new String[length];
            for (int k = 0; k < length; k++) {
                String[] split = array[k].split("-");
                newArray[k] = split[1] + "-" + split[2];
            }
            return newArray;
        } else {
            return array;
        }
    }

    private void initTopText(String title) {
        selectorTitleText.setText(title);
    }

    private void showPlayMethodMenuDialog() {
        // Recomputes buttonWidth from the current width before the popup is built.
        getViewWidth();

        View menuLayout = (LinearLayout) ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(com.nibbana.classroom.R.layout.selector_btn_popuwindow, null);

        ListView listView = (ListView) menuLayout.findViewById(com.nibbana.classroom.R.id.selectorBtnWindow);
        // The list is a fixed-size view over the selectorMessage array.
        List<String> itemList = Arrays.asList(selectorMessage);
        // Item taps go to SelectorItemClickListener, which updates the title and itemId.
        menuAdapter = new TextSelectorAdapter(mContext, new SelectorItemClickListener(), itemList);
        menuAdapter.setBackgroundRes(popupWindowItemClckBackGroud);
        menuAdapter.setTextColors(playMethodTextColor);
        listView.setAdapter(menuAdapter);
        /** 生成弹出框 **/
        popupWindow = new PopupWindow(menuLayout, getWidth() + UiUtils.dpToPx(0.5f, mContext),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable with a background drawable lets a touch outside
        // the window close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(selectorLayout, 0, 0); //显示在selectorLayout下方

        // On close, the title colour goes back to its normal value.
        popupWindow.setOnDismissListener(new SelectorTitleDismissListener(this));
        //设置适配器当前选中的条目
        setPtAdapter(itemId);

    }


    private void getViewWidth() {
        try {
            // Subtracts 98dp from the view width. For example, a 400px view at density 1 gives
            // 302; if the call throws, the width is set to 0.
            buttonWidth = getWidth() - UiUtils.dpToPx(98, mContext);
        } catch (Exception e) {
            buttonWidth = 0;
            e.printStackTrace();
        }
    }


    /**
     * 关闭弹出窗口
     */
    private void closePopWindow() {
        // The window is null until a popup has been opened once.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }


    public List<String> getEventFilterList() {
        return eventFilterList;
    }


    public void setEventFilterList(List<String> eventFilterList) {
        this.eventFilterList = eventFilterList;
    }


    public int getSelectedEventIndex() {
        return selectedEventIndex;
    }


    public void setSelectedEventIndex(int selectedEventIndex) {
        this.selectedEventIndex = selectedEventIndex;
    }

    /**
     * 大布局下弹出赛事筛选窗口
     */
    public void setMiddleBigLayout() {

        // The popup and its buttons are rebuilt on every open, so unconfirmed taps from an earlier
        // open are lost and the initial state comes again from eventFilterList.
        View menuLayout = (LinearLayout) ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(com.nibbana.classroom.R.layout.football_current_score_leagues_layout, null);

        mSelectedAll = (TextView) menuLayout.findViewById(com.nibbana.classroom.R.id.jc_event_selected_all);
        mLeague = (TextView) menuLayout.findViewById(com.nibbana.classroom.R.id.jc_event_league);
        mSelectedCancel = (TextView) menuLayout.findViewById(com.nibbana.classroom.R.id.jc_event_selected_cancel);

        mAllLine = (ImageView) menuLayout.findViewById(com.nibbana.classroom.R.id.jc_event_selected_all_line);
        mCancelLine = (ImageView) menuLayout.findViewById(com.nibbana.classroom.R.id.jc_event_selected_cancel_line);
        mLeagueLine = (ImageView) menuLayout.findViewById(com.nibbana.classroom.R.id.jc_event_league_line);
        mMainLayout = (LinearLayout) menuLayout.findViewById(com.nibbana.classroom.R.id.buy_jc_event_filter_layout);
        selectorCancel = (Button) menuLayout.findViewById(com.nibbana.classroom.R.id.selectorCancel);
        selectorConfirm = (Button) menuLayout.findViewById(com.nibbana.classroom.R.id.selectorConfirm);
        initLeaguesLayout();
        // Fills the screen and is centred on parentView from setBigBgLayout.
        popupWindow = new PopupWindow(menuLayout, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        // On close, the title colour is reset in the same way as for the dropdown.
        popupWindow.setOnDismissListener(new LeagueDismissListener(this));
    }


    private void initLeaguesLayout() {

        // Order matters: colours and sizes must be ready, and mInflater set, before addLayout
        // builds the buttons.
        initColor();

        initViewValue();

        mInflater = LayoutInflater.from(mContext);

        // With no leagues, no buttons are built and myLeagueBtns keeps its previous value.
        if (!TextUtils.isEmpty(leagues)) {
            mLeagues = leagues.split(",");
            myLeagueBtns = new MyButton[mLeagues.length];
            addLayout(mMainLayout, myLeagueBtns);
        }
        // Runs after the views are found and the buttons are built; it also applies the tab
        // highlight for selectedEventIndex.
        setClickListener();
    }

    private void initColor() {

        // textColor is used for inactive tabs; textColorArray gives the league buttons their two
        // text colours.
        textColor = mContext.getResources().getColor(R.color.gray2);

        textColorArray[0] = textColor;
        textColorArray[1] = mContext.getResources().getColor(R.color.popwindow_filter_text_color);

    }

    private void initViewValue() {

        // For NBA lottery types, the preset-leagues tab is relabelled "NBA".
        if (LotteryTypeUtil.isNbaLottery(lotNo)) {
            mLeague.setText("NBA");
        }

        mScreenWidth = UiUtils.getScreenWidth(mContext);
        // Three buttons per row share the screen width less 50dp. For example, a 1080px screen at
        // 3x density gives (1080 - 150) / 3 = 310px each.
        mViewWidth = (mScreenWidth - UiUtils.dpToPx(50, mContext)) / 3;
        mMarginsLeft = UiUtils.dpToPx(5, mContext);
        mMarginsTop = UiUtils.dpToPx(10, mContext);
        mMarginsBottom = UiUtils.dpToPx(10, mContext);
        mViewHight = UiUtils.dpToPx(48, mContext);
        // The text size is converted from dp to pixels before it is handed to each button.
        mViewTextSize = UiUtils.dpToPx(14, mContext);
    }

    private void setClickListener() {

        mSelectedAll.setOnClickListener(this);
        mLeague.setOnClickListener(this);
        mSelectedCancel.setOnClickListener(this);
        selectorCancel.setOnClickListener(this);
        selectorConfirm.setOnClickListener(this);

        // This order fixes the mapping 0 all, 1 league, 2 cancel that selectedEventIndex and
        // setViewShowState rely on.
        mLeagueTV[0] = mSelectedAll;
        mLeagueTV[1] = mLeague;
        mLeagueTV[2] = mSelectedCancel;

        mViewLine[0] = mAllLine;
        mViewLine[1] = mLeagueLine;
        mViewLine[2] = mCancelLine;

        setViewShowState();

    }

    private void addLayout(LinearLayout mainLayout, MyButton[] myLeagueBtns) {

        // Lays out rows of three. For example, 7 leagues give two full rows plus a row of 1, and 2
        // leagues give one row of 2. A string such as "," splits to no names, which adds one empty
        // row.
        int leagueNumber = mLeagues != null ? mLeagues.length : 0;
        int btnNumber = 3;
        int remainder = leagueNumber % btnNumber;
        if (leagueNumber >= btnNumber) {
            int line = leagueNumber / btnNumber;
            for (int j = 0; j < line; j++) {
                mainLayout.addView(addLine(btnNumber, j, myLeagueBtns, btnNumber));
            }
            if (remainder > 0) {
                mainLayout.addView(addLine(remainder, line, myLeagueBtns, btnNumber));
            }
        } else {
            mainLayout.addView(addLine(leagueNumber, 0, myLeagueBtns, btnNumber));
        }
    }

    /**
     * lineNumber is the number of buttons in this row and line is the row index; a button's array
     * slot is line * 3 + i, so row 1, position 2 maps to slot 5.
     */
    private LinearLayout addLine(int lineNumber, int line, MyButton[] myBtns, int btnNumber) {

        LinearLayout lineLayout = new LinearLayout(mContext);
        for (int i = 0; i < lineNumber; i++) {
            MyButton myButton = (MyButton) mInflater.inflate(com.nibbana.classroom.R.layout.buy_jc_event_filter_btn_layout, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mViewWidth, mViewHight);
            // Only the first row gets a top margin, because the rows below are spaced by the
            // bottom margin of the row above. The first button in each row gets no left margin.
            if (line == 0) {
                if (i == 0) {
                    layoutParams.setMargins(0, mMarginsTop, 0, mMarginsBottom);
                } else {
                    layoutParams.setMargins(mMarginsLeft, mMarginsTop, 0, mMarginsBottom);
                }
            } else {
                if (i == 0) {
                    layoutParams.setMargins(0, 0, 0, mMarginsBottom);
                } else {
                    layoutParams.setMargins(mMarginsLeft, 0, 0, mMarginsBottom);
                }
            }
            myButton.setLayoutParams(layoutParams);
            myBtns[line * btnNumber + i] = myButton;

            // 显示时去除联赛名称中的空格
            String leagueText = mLeagues[line * btnNumber + i];
            myButton.setBtnText(leagueText.replace(" ", ""));//设置显示在mybutton上的字
            myButton.setTextSize(mViewTextSize);
            myButton.setPaintColorArray(textColorArray);
            myButton.initBg(mBgId);
            // A non-empty list selects only the listed leagues and then refreshes the background
            // from that state.
            if (eventFilterList != null) {
                if (eventFilterList.size() == 0) {
                    myButton.onAction();
                } else {
                    if (eventFilterList.contains(leagueText)) {//如果联赛在过滤列表中
                        myButton.setOnClick(true);//设置为选中
                    }
                    myButton.switchBg();//根据选中状态切换背景
                }
            }
            // Each button's tap toggles it and then re-evaluates mIsShowOkBtn through checkLeague.
            myButton.setOnClickListener(new LeagueButtonClickListener(this, myButton));
            lineLayout.addView(myButton);
        }
        return lineLayout;
    }

    /**
     * 判断选中状态
     */
    final void checkLeague() {

        // This only ever sets the flag to true, so callers clear it first. myLeagueBtns must be
        // non-null, which holds when it is reached from a league button's listener.
        for (MyButton myButton : myLeagueBtns) {
            if (myButton.isOnClick()) {
                mIsShowOkBtn = true;
                break;
            }
        }
        setOkBtnState();

    }


    /**
     * The confirm button looks enabled or disabled to match mIsShowOkBtn; its taps are still
     * handled in onClick either way.
     */
    private void setOkBtnState() {
        if (mIsShowOkBtn) {
            selectorConfirm.setTextColor(Color.WHITE);
            selectorConfirm.setBackgroundResource(com.nibbana.classroom.R.drawable.dialog_ok_btn_selector);
        } else {
            selectorConfirm.setTextColor(this.getResources().getColor(R.color.gray2));
            selectorConfirm.setBackgroundResource(R.color.transparent);
        }
    }


    /**
     * Marks the current entry in the adapter and forces the list to redraw.
     */
    private void setPtAdapter(int i) {
        menuAdapter.setSelectedPosition(i);
        menuAdapter.notifyDataSetInvalidated();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Selects every league, so confirm becomes available even when nothing had been
            // selected.
            case com.nibbana.classroom.R.id.jc_event_selected_all:
                selectedEventIndex = 0;
                mIsShowOkBtn = true;
                if (myLeagueBtns != null) {

                    for (MyButton mBtn : myLeagueBtns) {
                        mBtn.setOnClick(true);
                        mBtn.switchBg();
                    }
                }
                setOkBtnState();
                setViewShowState();
                break;
            // Selects exactly the buttons whose displayed, space-free text the helper recognises
            // for this lottery type; confirm is enabled only if at least one matches.
            case com.nibbana.classroom.R.id.jc_event_league:
                selectedEventIndex = 1;
                mIsShowOkBtn = false;
                if (myLeagueBtns != null) {
                    for (MyButton myButton : myLeagueBtns) {
                        boolean isLeague;
                        if (LotteryTypeUtil.isNbaLottery(lotNo)) {
                            isLeague = LotteryHelper.containsNbaLeague(myButton.getBtnText());
                        } else {
                            isLeague = LotteryHelper.containsEuropeanLeague(myButton.getBtnText());
                        }
                        setMyButtonState(myButton, isLeague);

                    }

                }
                setOkBtnState();
                setViewShowState();
                break;
            // Inverts every button; confirm is enabled only if at least one button ends up
            // selected.
            case com.nibbana.classroom.R.id.jc_event_selected_cancel:
                selectedEventIndex = 2;
                mIsShowOkBtn = false;
                if (myLeagueBtns != null) {
                    for (MyButton myButton : myLeagueBtns) {
                        setMyButtonState(myButton, !myButton.isOnClick());
                    }
                }
                setOkBtnState();
                setViewShowState();
                break;
            case com.nibbana.classroom.R.id.selectorCancel:
                closePopWindow();
                break;
            // With a selection, the list is rebuilt and reported; without one, a toast is shown.
            // The popup closes in both cases.
            case com.nibbana.classroom.R.id.selectorConfirm:
                if (mIsShowOkBtn) {
                    confirmBtn();
                    if (selectorButtonClickListener != null) {
                        // Passes the same list instance that confirmBtn just filled, or null if
                        // the caller never set one.
                        selectorButtonClickListener.onFilterChanged(selectedEventIndex, eventFilterList);
                    }
                    closePopWindow();
                } else {
                    ToastUtil.showToastMessage(mContext, R.string.jc_event_filter);
                }
                closePopWindow();
                break;
            // A tap on the title opens a popup, but only when the network is available and there
            // is something to choose.
            case com.nibbana.classroom.R.id.selectorLayout:
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    // The listener, if set, is told that there is no network.
                    if (selectorButtonClickListener != null) {
                        selectorButtonClickListener.onNoNetwork();
                    }
                    return;
                }
                // Blocks when the messages are null, when the small layout has fewer than two
                // entries, or when the big layout has no leagues. For example, a small layout with
                // a single entry opens nothing.
                if (selectorMessage == null || ((selectorMessage.length == 0 | selectorMessage.length == 1)
                        && !bigBgLayout) || (bigBgLayout && TextUtils.isEmpty(leagues))) {//没有可供选择的内容时不弹出
                    return;
                }

                if (!bigBgLayout) {
                    showPlayMethodMenuDialog();
                } else {
                    setMiddleBigLayout();
                    // Records an analytics event each time the filter popup opens.
                    EventTracker.trackEvent(mContext, "Zb_shaix");
                }
                break;
            default:
                break;
        }
    }


    /**
     * Stores the original, unstripped league names of the selected buttons, using the shared index
     * between myLeagueBtns and mLeagues. A null list records nothing.
     */
    private void confirmBtn() {
        if (eventFilterList != null) {
            eventFilterList.clear();
            if (myLeagueBtns != null) {

                for (int i = 0; i < myLeagueBtns.length; i++) {
                    if (myLeagueBtns[i].isOnClick()) {
                        eventFilterList.add(mLeagues[i]);
                    }
                }
            }
        }
    }


    private void setViewShowState() {

        // Shows the underline and highlight colour only on the tab at selectedEventIndex; the
        // other tabs are greyed out and their underlines hidden.
        for (int i = 0; i < mLeagueTV.length; i++) {
            if (i == selectedEventIndex) {
                mViewLine[i].setVisibility(View.VISIBLE);
                mLeagueTV[i].setTextColor(mContext.getResources().getColor(R.color.popwindow_filter_text_color));
            } else {
                mViewLine[i].setVisibility(View.INVISIBLE);
                mLeagueTV[i].setTextColor(textColor);
            }
        }


    }


    /**
     * Only a true value touches mIsShowOkBtn, setting it; a false value never clears it, so the
     * callers reset the flag before looping.
     */
    private void setMyButtonState(MyButton myButton, boolean b) {
        if (b) {
            myButton.setOnClick(true);
            mIsShowOkBtn = true;
        } else {
            myButton.setOnClick(false);
        }
        myButton.switchBg();

    }


    /**
     * SelectorButton对外部提供的点击事件监听接口
     *
     */
    public interface SelectorButtonClickListener {
        /**
         * 赛事筛选状态改变回调
         *
         * @param eventIndex
         * @param eventFilterList
         */
        void onFilterChanged(int eventIndex, List<String> eventFilterList);

        /**
         * 弹出列表中的条目被选中回调
         *
         * @param position
         * @param message
         */
        void onItemSelected(int position, String message);

        /**
         * Called when the title is tapped without network access; no popup opens in that case.
         */
        void onNoNetwork();

    }

    /**
     * SlectorButton内显示的listview的点击事件监听
     */
    public class SelectorItemClickListener implements TextSelectorAdapter.OnItemClickListener {

        /**
         * Updates the title, itemId and highlight, then closes the popup before telling the
         * listener which position and text were chosen.
         */
        @Override
        public void onItemClick(View v, int position, String message) {

            selectorTitleText.setText(message);
            //设置当前选中的item
            itemId = position;

            setPtAdapter(itemId);
            closePopWindow();


            if (selectorButtonClickListener != null) {
                selectorButtonClickListener.onItemSelected(position, message);
            }
        }
    }
}
