/*
 * Builds and drives a pass-type selection panel for a multi-match bet. It reads the teams that
 * have picks, lays out free-pass toggle buttons and mixed-combination buttons three per row, and
 * keeps a running bet count and prize range in step with the selection. setup must run first: it
 * stores the context, team list, formatter and output TextViews, loads per-team data into the
 * parallel danFlags and teamCountStrings lists, and seeds the totals. getView or refreshView then
 * inflates the buttons. onButtonClick handles a free-button toggle, while selectMixedButton and
 * restoreButton apply a mixed option; each ends in updateSummary, which writes the summary and
 * prize views through updateDisplay. freeMode records which button set was used last and decides
 * where getSelectedNames, getSelectionText and getSelectionCode read from.
 */
package com.briderel.component;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.briderel.R;
import app.lottery.adapter.LqBetBaseAdapter;
import com.briderel.model.LqTeamsInfo;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;
import com.briderel.util.lottery.PrizeCalculator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * setup is the only method that assigns the context, formatter and views, so every method that
 * builds buttons or writes text depends on it having run.
 */
public class BetOptionPanel {
    private final int groupSize = 3;
    public List<RadioButton> radioButtons = new ArrayList();
    /**
     * Mixed options in blocks by the match count countSelectedBets assigns them: 2 entries for 3
     * matches, 4 for 4, 6 for 5, 9 for 6, 5 for 7 and 6 for 8. The running totals 2, 6, 12, 21, 26
     * and 32 are exactly what getOptionCount returns for mixed buttons. A mixed button's id is its
     * index here and also its index into mixedMessages.
     */
    private int[] radioTextIds = new int[]{
            R.string.jc_touzhu_radio3_3,
            R.string.jc_touzhu_radio3_4,
            R.string.jc_touzhu_radio4_4,
            R.string.jc_touzhu_radio4_5,
            R.string.jc_touzhu_radio4_6,
            R.string.jc_touzhu_radio4_11,
            R.string.jc_touzhu_radio5_5,
            R.string.jc_touzhu_radio5_6,
            R.string.jc_touzhu_radio5_10,
            R.string.jc_touzhu_radio5_16,
            R.string.jc_touzhu_radio5_20,
            R.string.jc_touzhu_radio5_26,
            R.string.jc_touzhu_radio6_6,
            R.string.jc_touzhu_radio6_7,
            R.string.jc_touzhu_radio6_15,
            R.string.jc_touzhu_radio6_20,
            R.string.jc_touzhu_radio6_22,
            R.string.jc_touzhu_radio6_35,
            R.string.jc_touzhu_radio6_42,
            R.string.jc_touzhu_radio6_50,
            R.string.jc_touzhu_radio6_57,
            R.string.jc_touzhu_radio7_7,
            R.string.jc_touzhu_radio7_8,
            R.string.jc_touzhu_radio7_21,
            R.string.jc_touzhu_radio7_35,
            R.string.jc_touzhu_radio7_120,
            R.string.jc_touzhu_radio8_8,
            R.string.jc_touzhu_radio8_9,
            R.string.jc_touzhu_radio8_28,
            R.string.jc_touzhu_radio8_56,
            R.string.jc_touzhu_radio8_70,
            R.string.jc_touzhu_radio8_247
    };
    /**
     * Free-pass labels; the button at index i stands for combinations of i + 2 matches, which is
     * why updateSelection adds 2 to a button id. Seven entries cover 2 to 8 matches.
     */
    private int[] checkTextIds = new int[]{
            R.string.jc_touzhu_check1,
            R.string.jc_touzhu_check2,
            R.string.jc_touzhu_check3,
            R.string.jc_touzhu_check4,
            R.string.jc_touzhu_check5,
            R.string.jc_touzhu_check6,
            R.string.jc_touzhu_check7
    };
    /**
     * Normal and pressed backgrounds, handed to MyButton.initBg for every button that createButton
     * makes.
     */
    private int[] buttonBgIds = new int[]{
            R.drawable.common_btn_normal,
            R.drawable.common_btn_click
    };
    /**
     * Filled in setup from two color resources and handed to each button created afterwards.
     */
    private int[] paintColors = new int[2]; // 按钮文字颜色
    private int defaultCount = 2;
    /**
     * Caps the team count used to size both button sets and, through isDisabled, decides whether
     * the extra dan-related graying applies.
     */
    private int maxSelect = 8; // 最多可选场数
    /**
     * Recomputed by loadTeamData as the number of teams whose selectedStateMap is non-empty;
     * inflateLayout builds no buttons when it is below the thresholds checked there.
     */
    private int selectedTeamCount = 0; // 已选球队场数
    MyButton[] cachedButtons = new MyButton[7];
    private int selectedIndex = 0;
    /**
     * Set true by free-button actions and false by selectMixedButton; getSelectedNames,
     * getSelectionText and getSelectionCode read the set it points to.
     */
    boolean freeMode = true; // 是否自由过关模式
    /**
     * Stays true until a non-default button is clicked or the pre-selected default is toggled
     * once; while it is true, toggling the default zeroes the totals instead of subtracting from
     * them.
     */
    private boolean firstDefaultPending = true; // 是否等待第一次自动选中
    private int buttonMarginPx = 0; // 按钮边距（像素）
    private int buttonWidthPx = 0; // 按钮宽度（像素）
    private int buttonHeightPx = 0; // 按钮高度（像素）
    private int buttonTextYPx = 0; // 按钮文字 Y 偏移（像素）
    /**
     * The value "3005" switches to separate prize helpers and hides the mixed-button area.
     */
    private String playType = ""; // 当前玩法类型
    /**
     * Parallel to teamCountStrings: one entry per team that has picks, in teamList order, rebuilt
     * by loadTeamData and counted by countDanTeams.
     */
    private List<Boolean> danFlags = new ArrayList(); // 每场比赛是否设胆的列表
    /**
     * Each entry is the size of one team's selectedStateMap as a string, e.g. "2"; these feed
     * every combination-count and prize call.
     */
    private List<String> teamCountStrings = new ArrayList(); // 每场比赛选项数量的字符串列表
    /**
     * Per-unit totals for the current selection; formatPrizeRange multiplies them by the multiple,
     * and getTotalPrize uses betCount.
     */
    public double minPrize = 0;
    public double maxPrize = 0;
    public long betCount = 0; // 投注注数
    private String prizeText = ""; // 展示文案
    private boolean isCombination = false;
    /**
     * Cleared by refreshTeams so that buttons built afterwards are not auto-selected again; setup
     * sets it back to true.
     */
    private boolean defaultSelectEnabled = true;
    private boolean useHtmlSummary = true; // 是否使用 HTML 文案
    /**
     * Read only in onButtonClick, which zeroes the totals once and then clears the flag.
     */
    boolean pendingClear = false; // 是否需要清空金额
    private String currencyUnit = "元"; // 货币单位
    /**
     * Match count of the last mixed option applied, set by countSelectedBets; 0 means none.
     * createButton and selectDefaultMixed branch on it.
     */
    private int selectedOptionSize = 0;
    /**
     * Id of the mixed button that selectDefaultMixed tries to restore; -1 when none applies or the
     * fallback was taken.
     */
    int selectedOptionId = -1;
    /**
     * Ids of free buttons that are on, kept across rebuilds so a read-only, non-combination panel
     * can restore them. Being a ConcurrentHashMap, selectDefaultFree can remove keys while
     * iterating its keySet without a ConcurrentModificationException.
     */
    Map<Integer, Boolean> selectedIds = new ConcurrentHashMap<Integer, Boolean>();
    /**
     * Ids of every free button built in the latest addFreeButtons pass, grayed or not; used to
     * drop remembered ids whose buttons no longer exist.
     */
    private Map<Integer, Boolean> enabledIds = new HashMap<Integer, Boolean>();
    boolean isReadOnly = false;

    Context context;

    private LqBetBaseAdapter formatter;

    /**
     * Both arrays are replaced on each inflate, with index equal to button id; several methods
     * iterate them assuming every slot is filled.
     */
    MyButton[] freeButtons;
    MyButton[] mixedButtons;
    private TextView summaryView;
    private TextView prizeView;
    private TextView amountView;
    TextView messageView;
    private TextView mixedCountView;
    private int screenWidth;
    /**
     * Indexed by free button id, so it needs an entry for each of the seven free options.
     */
    private String[] freeMessages;
    /**
     * Indexed by mixed button id, up to 31.
     */
    String[] mixedMessages;
    private List<LqTeamsInfo> teamList;


    public BetOptionPanel() {
    }

    /**
     * Stores every argument, then derives layout sizes and team data before seeding totals. Any
     * exception is printed and swallowed, leaving whatever fields were assigned by then.
     */
    public void setup(Context context, List<LqTeamsInfo> dataList, int max, String playCode,
                      boolean useHtml, LqBetBaseAdapter fmt,
                      TextView summary, TextView prize, TextView amount, boolean combo, boolean readOnly) {
        try {
            this.context = context;
            this.maxSelect = max;
            this.playType = playCode;
            this.useHtmlSummary = useHtml;
            this.teamList = dataList;
            this.formatter = fmt;
            this.summaryView = summary;
            this.prizeView = prize;
            this.amountView = amount;
            this.isCombination = combo;
            this.isReadOnly = readOnly;
            this.defaultSelectEnabled = true;
            this.pendingClear = false;
            this.firstDefaultPending = true;
            onInit();
            computeLayoutSizes();
            // Must come before updateForCount: it zeroes the totals that updateForCount adds to
            // and fills the per-team lists that updateForCount reads.
            resetState();
            // Seeds the totals for combinations of max matches. createButton later marks the last
            // free button on without adding to the totals, so this call is the only source of
            // totals for that default; read-only panels start from zero and restore selections
            // instead.
            if (!readOnly) {
                updateForCount(max);
            }
            // Colors and message arrays are loaded after the totals; nothing reads them until
            // buttons are built.
            this.paintColors[0] = context.getResources().getColor(R.color.optimization_order_detail_textcolor); // 字体默认颜色
            this.paintColors[1] = context.getResources().getColor(R.color.text_orange);
            this.freeMessages = context.getResources().getStringArray(R.array.zq_free_guoguan_select_message_show);
            this.mixedMessages = context.getResources().getStringArray(R.array.zq_hunhe_guoguan_select_message_show);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setCurrencyUnit(String unit) {
        this.currencyUnit = unit;
    }

    /**
     * Forgets remembered free ids and the mixed option and zeroes the totals; buttons, per-team
     * lists and the views are left as they are.
     */
    public void reset() {
        if(selectedIds != null) {
            selectedIds.clear();
        }
        resetSelectedOption();
        this.minPrize = 0;
        this.maxPrize = 0;
        this.prizeText = "";
        this.betCount = 0;
    }

    private void resetSelectedOption() {
        this.selectedOptionSize = 0;
        this.selectedOptionId = -1;
    }

    public void setMaxSelect(int max) {
        this.maxSelect = max;
    }

    private void onInit() {
    }

    /**
     * Fits three buttons per row by removing 35dp from the screen width and splitting the rest
     * three ways. Example: a 1080px screen at density 3 loses about 105px, giving (1080 - 105) / 3
     * = 325px per button.
     */
    private void computeLayoutSizes() {
        this.screenWidth = UiUtils.getScreenWidth(this.context);
        this.buttonMarginPx = UiUtils.dpToPx(5.0F, this.context);
        this.buttonWidthPx = (this.screenWidth - UiUtils.dpToPx(35.0F, this.context)) / 3;
        this.buttonHeightPx = UiUtils.dpToPx(42.0F, this.context);
        this.buttonTextYPx = UiUtils.dpToPx(25.0F, this.context);
    }

    /**
     * Builds a fresh layout from the team data that setup or the last refresh loaded; returns null
     * on any exception.
     */
    public View getView() {
        try {
            return inflateLayout();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike getView, reloads team data and zeroes the totals before inflating.
     */
    public View refreshView() {
        try {
            resetState();
            return inflateLayout();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Free buttons are always built before mixed ones, because createButton reads
     * freeButtons.length for both kinds. A combination panel needs one team with picks and any
     * other panel needs two; below that both layouts stay empty and the button arrays keep their
     * previous contents.
     */
    private View inflateLayout() {
        LinearLayout root = (LinearLayout) LayoutInflater.from(this.context)
                .inflate(com.nibbana.classroom.R.layout.buy_jc_myolder_guoguan_layout, null);
        root.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout freeLayout = (LinearLayout) root.findViewById(com.nibbana.classroom.R.id.buy_jc_older_ziyouguoguan_layout);
        LinearLayout mixedLayout = (LinearLayout) root.findViewById(com.nibbana.classroom.R.id.buy_jc_older_zuheguoguan_layout);
        this.mixedCountView = (TextView) root.findViewById(com.nibbana.classroom.R.id.jczqzuheguoguan);
        this.messageView = (TextView) root.findViewById(com.nibbana.classroom.R.id.jczqGuoGuanMessage);
        if (this.isCombination && this.selectedTeamCount > 0) {
            addFreeButtons(freeLayout, this.selectedTeamCount);
            buildMixedButtons(mixedLayout, this.selectedTeamCount);
        } else if (this.selectedTeamCount > 1) {
            addFreeButtons(freeLayout, this.selectedTeamCount);
            buildMixedButtons(mixedLayout, this.selectedTeamCount);
        }
        return root;
    }

    /**
     * Example: 5 teams, maxSelect 8 and 2 dan picks give adjustedCount 5 and 4 buttons, ids 0-3
     * for 2-5 matches. getRowIndex(2, false) is 1, so button 0 is grayed, and because dan picks
     * exist and 5 does not exceed 8, the last button is grayed as well.
     */
    private void addFreeButtons(LinearLayout linearLayout, int teamCount) {
        // 如果场数大于最大可选数，按最大可选数处理
        int adjustedCount = teamCount > this.maxSelect ? this.maxSelect : teamCount;
        int optionCount = getOptionCount(adjustedCount, false);
        int danCount = this.formatter.countDanSelected();
        int disableIndex = getRowIndex(danCount, false);

        this.freeButtons = new MyButton[optionCount];
        // Buttons left over for a short last row; e.g. 7 options give two rows of 3 and one row of
        // 1.
        int remaining = optionCount % 3;

        // Cleared before the rows add their ids, so it reflects only this pass.
        this.enabledIds.clear();
        // Fewer than three options all go into a single row.
        if (optionCount >= 3) {
            int rowCount = optionCount / 3;
            int rowIndex = 0;
            for (; rowIndex < rowCount; rowIndex++) {
                addFreeRow(linearLayout, 3, rowIndex, this.freeButtons, 3, disableIndex);
            }
            if (remaining > 0) {
                addFreeRow(linearLayout, remaining, rowCount, this.freeButtons, 3, disableIndex);
            }
        } else {
            addFreeRow(linearLayout, optionCount, 0, this.freeButtons, 3, disableIndex);
        }

        // Runs once every button exists, because the default selection looks buttons up by id.
        selectDefaultFree();

        // isDisabled is false only when dan picks exist and the team count is within maxSelect;
        // only then is the option with the most matches grayed.
        if (!isDisabled(teamCount, danCount)) {
            this.freeButtons[optionCount - 1].setEnable(
                    this.context.getResources().getColor(R.color.common_edit_text_gray_color),
                    R.drawable.common_btn_unclick
            );
        }
    }

    /**
     * Picks a starting free option for read-only, non-combination panels, restoring remembered ids
     * where their buttons still exist. A dan pick on any team in teamList cancels all of this,
     * leaving freeMode unchanged.
     */
    private void selectDefaultFree() {
        try {
            resetSelectedOption();
            boolean hasDan = false;

            for (LqTeamsInfo team : this.teamList) {
                if (team != null && team.isDan()) {
                    hasDan = true;
                    break;
                }
            }
            // 有设胆的比赛时不做默认选中
            if (hasDan) {
                return;
            }
            if (this.selectedOptionSize == 0) {
                if (!this.isCombination && this.isReadOnly) {
                    if(selectedIds != null&&selectedIds.size()>0){
                        // An id missing from enabledIds belongs to a button not rebuilt this time,
                        // so it is dropped, and if that empties the map the last button is chosen
                        // instead. Example: with id 4 remembered and only ids 0-2 built, 4 is
                        // removed, the map is empty, and id 2 is selected.
                        for(Integer id: selectedIds.keySet()){
                            if(!enabledIds.containsKey(id)){
                                selectedIds.remove(id);
                                if(selectedIds.size() == 0){
                                    selectButtonById(freeButtons.length - 1);
                                }
                                continue;
                            }
                            selectButtonById(id);
                        }
                    } else {
                        // With nothing remembered, the option with the most matches is chosen.
                        selectButtonById(freeButtons.length - 1);
                    }
                }
                // Set for editable panels too, where createButton has already marked the default.
                this.freeMode = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns on the free button with this id, adds its combination to the totals through
     * updateSelection and shows its message; an id with no button changes nothing.
     */
    private void selectButtonById(int id){
        try {
            for(MyButton button : this.freeButtons) {
                if(button != null && button.getId() == id ) {
                    button.setOnClick(true);
                    button.switchBg();
                    updateSelection(button);
                    this.messageView.setText(this.freeMessages[button.getId()]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-applies a mixed option after a rebuild. When maxSelect is below 3 and a mixed option was
     * recorded, the totals are zeroed and the free defaults run instead. For read-only,
     * non-combination panels, the button matching selectedOptionId is restored while
     * selectedOptionSize fits within maxSelect, falling back to the last button; when it no longer
     * fits, the last button is chosen outright. selectedOptionId becomes -1 whenever a fallback is
     * taken.
     */
    private void selectDefaultMixed() {
        try {
            boolean matchSelected = false;

            if (this.maxSelect < 3 && this.selectedOptionSize != 0) {
                resetSelectedOption();
                this.minPrize = 0;
                this.maxPrize = 0;
                this.prizeText = "";
                this.betCount = 0;
                selectDefaultFree();
            } else if (!this.isCombination && this.isReadOnly) {
                if (this.selectedOptionSize == 0 || this.maxSelect >= this.selectedOptionSize) {
                    if (this.selectedOptionSize != 0 && this.mixedButtons != null && this.mixedButtons.length > 0) {
                        for(MyButton button : this.mixedButtons) {
                            if(button != null && button.getId() == selectedOptionId) {
                                selectMixedButton(button);
                                matchSelected = true;
                                break;
                            }
                        }
                        if (!matchSelected) {
                            selectMixedButton(this.mixedButtons[this.mixedButtons.length - 1]);
                            this.selectedOptionId = -1;
                        }
                    }
                } else if (this.mixedButtons != null && this.mixedButtons.length > 0) {
                    MyButton lastButton = this.mixedButtons[this.mixedButtons.length - 1];
                    this.selectedOptionId = -1;
                    selectMixedButton(lastButton);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * restoreButton replaces the totals rather than adding to them, so only one mixed option
     * counts at a time; clearing freeMode sends later name, text and code requests to
     * mixedButtons.
     */
    private void selectMixedButton(MyButton button) {
        button.setOnClick(true);
        button.switchBg();
        restoreButton(button);
        this.freeMode = false;
        this.messageView.setText(this.mixedMessages[button.getId()]);
    }

    /**
     * Ids run on across rows: row 1 with groupSize 3 starts at id 3. Every created id goes into
     * enabledIds whether grayed or not, and the parent passed in is returned.
     */
    private LinearLayout addFreeRow(LinearLayout parent, int count, int rowIndex,
                                    MyButton[] buttonArray, int groupSize, int disableIndex) {
        LinearLayout rowLayout = new LinearLayout(this.context);
        for (int i = 0; i < count; i++) {
            int index = rowIndex * groupSize + i;
            MyButton btn = createButton(i, index, this.context.getResources().getString(this.checkTextIds[index]), true);
            buttonArray[index] = btn;
            if (index < disableIndex) {
                btn.setEnable(this.context.getResources().getColor(R.color.common_edit_text_gray_color), R.drawable.common_btn_unclick);
            }
            rowLayout.addView(btn);
            this.enabledIds.put(index, true);
        }
        parent.addView(rowLayout);
        return parent;
    }

    /**
     * Grays a mixed button when its id is below disableIndex. It also grays one when dan picks
     * exist and teamCount is within maxSelect and the id is at or past optionUpper, the option
     * count for one match fewer. Example: teamCount 5 gives optionUpper = getOptionCount(4, true)
     * = 6, so ids 6 onward, the 5-match options, are grayed. With 1 to 9 dan picks, getRowIndex
     * already returns 32 and the first rule grays every button. Here groupSize is only this row's
     * length; ids always step in threes.
     */
    private void addMixedRow(LinearLayout parent, int rowIndex, int groupSize, int disableIndex,
                             int selectedCount, int teamCount) {
        LinearLayout rowLayout = new LinearLayout(this.context);
        int optionUpper = getOptionCount(teamCount - 1, true);
        boolean disabled = isDisabled(teamCount, selectedCount);

        for (int i = 0; i < groupSize; i++) {
            int index = rowIndex * 3 + i;
            MyButton btn = createButton(i, index, this.context.getResources().getString(this.radioTextIds[index]), false);
            this.mixedButtons[index] = btn;
            if (index < disableIndex) {
                btn.setEnable(this.context.getResources().getColor(R.color.common_edit_text_gray_color), R.drawable.common_btn_unclick);
            } else if (!disabled && index >= optionUpper) {
                btn.setEnable(this.context.getResources().getColor(R.color.common_edit_text_gray_color), R.drawable.common_btn_unclick);
            }
            rowLayout.addView(btn);
        }
        parent.addView(rowLayout);
    }

    /**
     * Public, but it needs mixedCountView, messageView and freeButtons from inflateLayout. For
     * play type "3005" the area is hidden, yet the buttons are still built and defaults applied.
     */
    public void buildMixedButtons(LinearLayout layout, int teamCount) {
        if ("3005".equals(this.playType)) {
            this.mixedCountView.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
        }
        // Same clamping and dan lookup as addFreeButtons, but with the mixed tables.
        int adjustedCount = teamCount > this.maxSelect ? this.maxSelect : teamCount;
        int optionCount = getOptionCount(adjustedCount, true);
        int danCount = this.formatter.countDanSelected();
        int disableIndex = getRowIndex(danCount, true);

        this.mixedButtons = new MyButton[optionCount];
        int remaining = optionCount % 3;

        // Rows split only above 3 options, so exactly 3 goes into one row either way; with 0
        // options an empty row is still added.
        if (optionCount > 3) {
            int rowCount = optionCount / 3;
            for (int i = 0; i < rowCount; i++) {
                addMixedRow(layout, i, 3, disableIndex, danCount, teamCount);
            }
            if (remaining != 0) {
                addMixedRow(layout, rowCount, remaining, disableIndex, danCount, teamCount);
            }
        } else {
            addMixedRow(layout, 0, optionCount, disableIndex, danCount, teamCount);
        }

        selectDefaultMixed();
    }

    /**
     * The first column gets no left margin, so three buttons and two 5dp gaps line up with the
     * width from computeLayoutSizes. Any exception is printed and the button is returned as
     * configured so far.
     */
    private MyButton createButton(int column, int id, String text, final boolean isFree) {
        MyButton button = new MyButton(this.context);
        try {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    this.buttonWidthPx, this.buttonHeightPx
            );
            if (column == 0) {
                params.setMargins(0, this.buttonMarginPx, 0, 0);
            } else {
                params.setMargins(this.buttonMarginPx, this.buttonMarginPx, 0, 0);
            }
            button.setLayoutParams(params);
            button.setBtnText(text);
            button.initBg(this.buttonBgIds);
            button.setPaintColorArray(this.paintColors);
            button.setTextY(this.buttonTextYPx);
            button.setId(id);
            // In an editable panel with no mixed option recorded, the free button with the highest
            // id is marked on and flagged as default, without touching the totals. freeButtons
            // must already be assigned even for mixed buttons, because its length is read before
            // isFree is checked.
            if (this.selectedOptionSize == 0 && !this.isReadOnly
                    && id == (this.freeButtons.length - 1) && isFree && this.defaultSelectEnabled) {
                button.setOnClick(true);
                button.setDefaultBtn(true);
                this.messageView.setText(this.freeMessages[button
                        .getId()]);
            }
            button.switchBg();
            final MyButton finalButton = button;
            button.setOnClickListener(new MatchFilterClickListener(this, isFree, finalButton));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return button;
    }

    /**
     * Handles a free-button toggle once button.onAction() has run, keeping selectedIds, the
     * message line and the totals in step with the new state.
     */
    void onButtonClick(MyButton button) {
        button.onAction();
        if (button.isOnClick()) {
            this.messageView.setText(this.freeMessages[button.getId()]);
            // Records every free button that is on, not only the clicked one.
            for (MyButton btn : this.freeButtons) {
                if (btn.isOnClick()) {
                    this.selectedIds.put(btn.getId(), true);
                }
            }
        } else {
            // hasSelection ends true only when no free button is on; otherwise the message is that
            // of the highest on button, since later ones overwrite earlier ones.
            boolean hasSelection = true;
            for (int i = 0; i < this.freeButtons.length; i++) {
                if (this.freeButtons[i].isOnClick()) {
                    this.messageView.setText(this.freeMessages[i]);
                    hasSelection = false;
                }
            }
            if (hasSelection) {
                this.messageView.setText("");
            }
            if (this.selectedIds.containsKey(button.getId())) {
                this.selectedIds.remove(button.getId());
            }
        }
        if (!button.isDefaultBtn()) {
            this.firstDefaultPending = false;
        }
        // Normal path: free and mixed choices are exclusive, so any mixed option is cleared, then
        // this button's combination is added or removed.
        if (!button.isDefaultBtn() || !this.firstDefaultPending) {
            if (this.pendingClear) {
                resetAmounts();
                this.pendingClear = false;
            }
            if (this.mixedButtons != null) {
                for (MyButton btn : this.mixedButtons) {
                    deselectButton(btn);
                }
            }
            this.freeMode = true;
            updateSelection(button);
        } else {
            button.setDefaultBtn(false);
            this.firstDefaultPending = false;
            resetAmounts();
        }
    }

    /**
     * Grayed buttons keep their state and default flag.
     */
    void deselectButton(MyButton button) {
        if (button.isEnabled()) {
            button.setOnClick(false);
            button.switchBg();
            button.setDefaultBtn(false);
        }
    }

    final void resetAmounts() {
        this.minPrize = 0.0D;
        this.maxPrize = 0.0D;
        this.betCount = 0L;
        updateSummary();
    }

    /**
     * id + 2 is the option's match count, so id 0 means 2 matches. Turning on adds that
     * combination's minimum prize and bet count, and turning off subtracts the same amounts, so
     * both must be computed from the same per-team data. maxPrize is then recomputed from the
     * smallest selected match count; e.g. buttons 0 and 2 on give getMaxPrize(2).
     */
    private void updateSelection(MyButton button) {
        int optionIndex = button.getId();
        if (button.isOnClick()) {
            if (canAddBet()) {
                this.minPrize += getMinPrize(optionIndex + 2);
                this.betCount += getCombinationCount(optionIndex + 2);
            } else {
                button.setOnClick(false);
            }
        } else {
            this.minPrize -= getMinPrize(optionIndex + 2);
            this.betCount -= getCombinationCount(optionIndex + 2);
        }

        int selectedSize = getSelectedOption();
        if (selectedSize == 0) {
            this.maxPrize = 0.0D;
        } else {
            this.maxPrize = getMaxPrize(selectedSize);
        }
        updateSummary();
    }

    /**
     * Adds to minPrize but overwrites maxPrize; combination panels take the bet count as the sum
     * of the per-team pick counts rather than a combination count.
     */
    private void updateForCount(int count) {
        this.minPrize += getMinPrize(count);
        if (this.isCombination) {
            this.betCount = LotteryHelper.sumStrings(this.teamCountStrings);
        } else {
            this.betCount += getCombinationCount(count);
        }
        this.maxPrize = getMaxPrize(count);
        updateSummary();
    }

    /**
     * Sets betCount, selectedOptionSize, minPrize and maxPrize entirely from the button's label,
     * so earlier free or mixed totals are replaced.
     */
    void restoreButton(MyButton button) {
        this.betCount = countSelectedBets(button.getBtnText());
        if (!canAddBet()) {
            button.setOnClick(false);
        } else {
            updatePrizeRange(button.getBtnText());
            updateSummary();
        }
    }

    /**
     * Labels of the selected buttons in the active set, each followed by a space, e.g. "A B ";
     * empty when nothing is on.
     */
    public String getSelectedNames() {
        StringBuffer fendaRia = new StringBuffer();
        try {

            if (this.freeMode) {
                if (this.freeButtons != null) {
                    for(MyButton button : this.freeButtons) {
                        if (button.isOnClick()) {
                            fendaRia.append(button.getBtnText());
                            fendaRia.append(" ");
                        }
                    }
                }
            } else if (this.mixedButtons != null) {
                for(MyButton button : this.mixedButtons) {
                    if (button.isOnClick()) {
                        fendaRia.append(button.getBtnText());
                        fendaRia.append(" ");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fendaRia.toString();
    }

    /**
     * True when there are no dan picks or teamCount exceeds maxSelect; callers apply their extra
     * graying only when it returns false.
     */
    public boolean isDisabled(int teamCount, int selectedCount) {
        return selectedCount <= 0 || teamCount > this.maxSelect;
    }

    /**
     * Smallest match count among the selected free buttons (the first on id + 2), or 0 when none
     * is on; freeButtons must be built.
     */
    public int getSelectedOption() {
        int optionSize = 0;

        for (int i = 0; i < freeButtons.length; i++) {
            if (this.freeButtons[i].isOnClick()) {
                optionSize = i + 2;
                break;
            }
        }
        return optionSize;
    }

    /**
     * Free counts are teamCount - 1, one option per size from 2 up. Mixed counts are the running
     * totals of the radioTextIds blocks. Any value outside 2 to 8, including 0 and 1, falls to the
     * default of 7 or 32, the full sets.
     */
    private int getOptionCount(int teamCount, boolean isMixed) {
        int radioCount = 2;
        switch (teamCount) {
            case 2:
                radioCount = isMixed ? 0 : 1;
                break;
            case 3:
                radioCount = 2;
                break;
            case 4:
                radioCount = isMixed ? 6 : 3;
                break;
            case 5:
                radioCount = isMixed ? 12 : 4;
                break;
            case 6:
                radioCount = isMixed ? 21 : 5;
                break;
            case 7:
                radioCount = isMixed ? 26 : 6;
                break;
            case 8:
                radioCount = isMixed ? 32 : 7;
                break;
            default:
                radioCount = isMixed ? 32 : 7;
        }

        return radioCount;
    }

    /**
     * Number of leading buttons to gray for a dan count. For free buttons, d dan picks gray d - 1
     * buttons, i.e. the options of d matches or fewer, and 8 or 9 gray all 7. For mixed buttons,
     * any count from 1 to 9 grays all 32. Zero, and anything above 9, grays none.
     */
    public int getRowIndex(int selectedCount, boolean isMixed) {
        int index = 0;
        switch (selectedCount) {
            case 0:
                index = isMixed ? 0 : 0;
                break;
            case 1:
                index = isMixed ? 32 : 0;
                break;
            case 2:
                index = isMixed ? 32 : 1;
                break;
            case 3:
                index = isMixed ? 32 : 2;
                break;
            case 4:
                index = isMixed ? 32 : 3;
                break;
            case 5:
                index = isMixed ? 32 : 4;
                break;
            case 6:
                index = isMixed ? 32 : 5;
                break;
            case 7:
                index = isMixed ? 32 : 6;
                break;
            case 8:
            case 9:
                index = isMixed ? 32 : 7;
        }

        return index;
    }

    /**
     * Ticket text comes from formatter.buildTicketText, while getSelectionCode uses
     * buildSummaryText.
     */
    public String getSelectionText() {
        return this.freeMode ? formatFreeSelection() : formatMixedSelection();
    }

    public String getSelectionCode() {
        return this.freeMode ? formatFreeCode() : formatMixedCode();
    }

    /**
     * Also puts freeMode back to true; the buttons themselves are untouched.
     */
    public void clearAll() {
        clearTeamData();
        this.minPrize = 0;
        this.maxPrize = 0;
        this.prizeText = "";
        this.betCount = 0;
        this.freeMode = true;
    }

    /**
     * Empties the per-team lists first, so repeated loads do not append duplicates.
     */
    private void clearTeamData() {
        this.danFlags.clear();
        this.teamCountStrings.clear();
        this.selectedTeamCount = 0;
        this.minPrize = 0.0D;
        this.maxPrize = 0.0D;
    }

    /**
     * Turns each selected free option into ticket text through the formatter and joins the results
     * with "!", with the trailing separator stripped; two selections give "X!Y". Returns "" when
     * nothing is on or when the formatter throws inside the loop.
     */
    private String formatFreeSelection() {
        StringBuffer buffer = new StringBuffer();
        String result = "";
        try {
            for (int i = 0; i < this.freeButtons.length; i++) {
                MyButton b = this.freeButtons[i];
                if (b.isOnClick()) {
                    buffer.append(this.formatter.buildTicketText(b.getBtnText(), this.teamList, this.playType) + "!");
                }
            }

            if (buffer.length() != 0) {
                result = buffer.substring(0, buffer.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Empty unless at least one bet is counted; otherwise the dan label is formatted like a
     * selection.
     */
    public String getDanText() {
        StringBuffer buffer = new StringBuffer();
        try {
            if (this.betCount > 0L) {
                buffer.append(this.formatter.buildTicketText(this.context.getString(R.string.jc_touzhu_DAN), this.teamList, this.playType));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return buffer.toString();
    }

    /**
     * Same joining as formatFreeSelection, over mixedButtons.
     */
    private String formatMixedSelection() {
        String str = "";

        StringBuffer buffer = new StringBuffer();
        try {
            for (int i = 0; i < this.mixedButtons.length; i++) {
                MyButton b = this.mixedButtons[i];
                if (b.isOnClick()) {
                    buffer.append(this.formatter.buildTicketText(b.getBtnText(), this.teamList, this.playType) + "!");
                }
            }
            if (buffer.length() != 0) {
                str = buffer.substring(0, buffer.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (buffer == null || "".equals(buffer) || buffer.length() == 0) {
            return "";
        }
        return str;
    }

    /**
     * Code-form counterpart of getDanText, using buildSummaryText.
     */
    public String getDanCode() {
        StringBuffer buffer = new StringBuffer();
        try {

            if (this.betCount > 0L) {
                buffer.append(this.formatter.buildSummaryText(this.context.getString(R.string.jc_touzhu_DAN), this.teamList, this.playType));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return buffer.toString();
    }

    /**
     * Code-form counterpart of formatFreeSelection, using buildSummaryText.
     */
    private String formatFreeCode() {
        StringBuffer buffer = new StringBuffer();
        String str = "";
        try {
            for (int i = 0; i < this.freeButtons.length; i++) {
                MyButton b = this.freeButtons[i];
                if (b.isOnClick()) {
                    buffer.append(this.formatter.buildSummaryText(b.getBtnText(), this.teamList, this.playType) + "!");
                }
            }
            if (buffer.length() != 0) {
                str = buffer.substring(0, buffer.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }

    /**
     * Code-form counterpart of formatMixedSelection.
     */
    private String formatMixedCode() {
        String str = "";
        StringBuffer buffer = new StringBuffer();
        try {
            for (int i = 0; i < this.mixedButtons.length; i++) {
                MyButton b = this.mixedButtons[i];
                if (b.isOnClick()) {
                    buffer.append(this.formatter.buildSummaryText(b.getBtnText(), this.teamList, this.playType) + "!");
                }
            }
            if (buffer.length() != 0) {
                str = buffer.substring(0, buffer.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (buffer == null || "".equals(buffer) || buffer.length() == 0) {
            return "";
        }
        return str;
    }

    /**
     * Maps a mixed label to a bet count by summing countCombinations over the group sizes that
     * option covers, and records its match count in selectedOptionSize. Example: the radio4_11
     * label sums group sizes 2, 3 and 4 out of 4. An unknown label returns 0 and leaves
     * selectedOptionSize unchanged. Labels are compared as resolved strings, so equal resource
     * texts would hit the earlier branch.
     */
    private int countSelectedBets(String text) {
        int result = 0;
        if (text.equals(getStringById(R.string.jc_touzhu_radio3_3))) {
            result = countCombinations(3, 2);
            this.selectedOptionSize = 3;
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio3_4))) {
            result = countCombinations(3, 2) + countCombinations(3, 3);
            this.selectedOptionSize = 3;
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio4_4))) {
            result = countCombinations(4, 3);
            this.selectedOptionSize = 4;
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio4_5))) {
            result = countCombinations(4, 3) + countCombinations(4, 4);
            this.selectedOptionSize = 4;
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio4_6))) {
            result = countCombinations(4, 2);
            this.selectedOptionSize = 4;
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio4_11))) {
            result = countCombinations(4, 2) + countCombinations(4, 3) + countCombinations(4, 4);
            this.selectedOptionSize = 4;
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio5_5))) {
            result = countCombinations(5, 4);
            this.selectedOptionSize = 5;
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio5_6))) {
            result = countCombinations(5, 4) + countCombinations(5, 5);
            this.selectedOptionSize = 5;
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio5_10))) {
            result = countCombinations(5, 2);
            this.selectedOptionSize = 5;
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio5_16))) {
            result = countCombinations(5, 3) + countCombinations(5, 4) + countCombinations(5, 5);
            this.selectedOptionSize = 5;
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio5_20))) {
            result = countCombinations(5, 2) + countCombinations(5, 3);
            this.selectedOptionSize = 5;
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio5_26))) {
            result = countCombinations(5, 2) + countCombinations(5, 3) + countCombinations(5, 4) + countCombinations(5, 5);
            this.selectedOptionSize = 5;
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio6_6))) {
            result = countCombinations(6, 5);
            this.selectedOptionSize = 6;
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio6_7))) {
            result = countCombinations(6, 5) + countCombinations(6, 6);
            this.selectedOptionSize = 6;
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio6_15))) {
            result = countCombinations(6, 2);
            this.selectedOptionSize = 6;
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio6_20))) {
            result = countCombinations(6, 3);
            this.selectedOptionSize = 6;
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio6_22))) {
            result = countCombinations(6, 4) + countCombinations(6, 5) + countCombinations(6, 6);
            this.selectedOptionSize = 6;
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio6_35))) {
            result = countCombinations(6, 2) + countCombinations(6, 3);
            this.selectedOptionSize = 6;
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio6_42))) {
            result = countCombinations(6, 3) + countCombinations(6, 4) + countCombinations(6, 5) + countCombinations(6, 6);
            this.selectedOptionSize = 6;
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio6_50))) {
            result = countCombinations(6, 2) + countCombinations(6, 3) + countCombinations(6, 4);
            this.selectedOptionSize = 6;
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio6_57))) {
            result = countCombinations(6, 2) + countCombinations(6, 3) + countCombinations(6, 4) + countCombinations(6, 5) + countCombinations(6, 6);
            this.selectedOptionSize = 6;
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio7_7))) {
            result = countCombinations(7, 6);
            this.selectedOptionSize = 7;
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio7_8))) {
            result = countCombinations(7, 6) + countCombinations(7, 7);
            this.selectedOptionSize = 7;
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio7_21))) {
            result = countCombinations(7, 5);
            this.selectedOptionSize = 7;
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio7_35))) {
            result = countCombinations(7, 4);
            this.selectedOptionSize = 7;
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio7_120))) {
            result = countCombinations(7, 2) + countCombinations(7, 3) + countCombinations(7, 4) + countCombinations(7, 5) + countCombinations(7, 6) + countCombinations(7, 7);
            this.selectedOptionSize = 7;
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio8_8))) {
            result = countCombinations(8, 7);
            this.selectedOptionSize = 8;
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio8_9))) {
            result = countCombinations(8, 7) + countCombinations(8, 8);
            this.selectedOptionSize = 8;
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio8_28))) {
            result = countCombinations(8, 6);
            this.selectedOptionSize = 8;
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio8_56))) {
            result = countCombinations(8, 5);
            this.selectedOptionSize = 8;
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio8_70))) {
            result = countCombinations(8, 4);
            this.selectedOptionSize = 8;
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio8_247))) {
            result = countCombinations(8, 2) + countCombinations(8, 3) + countCombinations(8, 4) + countCombinations(8, 5) + countCombinations(8, 6) + countCombinations(8, 7) + countCombinations(8, 8);
            this.selectedOptionSize = 8;
        }
        return result;
    }

    /**
     * Delegates to LotteryHelper with the per-team pick counts, dan flags and dan count, so the
     * result depends on the last loadTeamData.
     */
    private int countCombinations(int totalSelected, int groupSize) {
        return LotteryHelper.calcCombinationTotal(totalSelected, this.teamCountStrings, groupSize, this.danFlags, countDanTeams());
    }

    /**
     * Totals are cleared before team data is reloaded.
     */
    private void resetState() {
        clearAll();
        loadTeamData();
    }

    /**
     * Only teams with at least one pick contribute, so positions in danFlags and teamCountStrings
     * differ from teamList positions when some teams have none.
     */
    public void loadTeamData() {
        clearTeamData();
        if (this.teamList != null && this.teamList.size() > 0) {
            for (LqTeamsInfo info : this.teamList) {
                if (info.selectedStateMap.size() > 0) {
                    this.teamCountStrings.add("" + info.selectedStateMap.size());
                    this.selectedTeamCount += 1;
                    if (info.isDan()) {
                        this.danFlags.add(Boolean.valueOf(true));
                    } else {
                        this.danFlags.add(Boolean.valueOf(false));
                    }
                }
            }
        }
    }

    /**
     * minPrize sums the minimum over every group size the option covers, while maxPrize uses only
     * the smallest size. Example: radio5_20 gives minPrize = getMinPrizeForCombo(5, 2) +
     * getMinPrizeForCombo(5, 3) and maxPrize = getMaxPrizeForCombo(5, 2). An unknown label leaves
     * both unchanged, but the summary is still refreshed.
     */
    private void updatePrizeRange(String text) {
        if (text.equals(getStringById(R.string.jc_touzhu_radio3_3))) {
            this.minPrize = getMinPrizeForCombo(3, 2);
            this.maxPrize = getMaxPrizeForCombo(3, 2);
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio3_4))) {
            this.minPrize = (getMinPrizeForCombo(3, 2) + getMinPrizeForCombo(3, 3));
            this.maxPrize = getMaxPrizeForCombo(3, 2);
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio4_4))) {
            this.minPrize = getMinPrizeForCombo(4, 3);
            this.maxPrize = getMaxPrizeForCombo(4, 3);
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio4_5))) {
            this.minPrize = (getMinPrizeForCombo(4, 3) + getMinPrizeForCombo(4, 4));
            this.maxPrize = getMaxPrizeForCombo(4, 3);
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio4_6))) {
            this.minPrize = getMinPrizeForCombo(4, 2);
            this.maxPrize = getMaxPrizeForCombo(4, 2);
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio4_11))) {
            this.minPrize = (getMinPrizeForCombo(4, 2) + getMinPrizeForCombo(4, 3) + getMinPrizeForCombo(4, 4));
            this.maxPrize = getMaxPrizeForCombo(4, 2);
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio5_5))) {
            this.minPrize = getMinPrizeForCombo(5, 4);
            this.maxPrize = getMaxPrizeForCombo(5, 4);
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio5_6))) {
            this.minPrize = (getMinPrizeForCombo(5, 4) + getMinPrizeForCombo(5, 5));
            this.maxPrize = getMaxPrizeForCombo(5, 4);
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio5_10))) {
            this.minPrize = getMinPrizeForCombo(5, 2);
            this.maxPrize = getMaxPrizeForCombo(5, 2);
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio5_16))) {
            this.minPrize = (getMinPrizeForCombo(5, 3) + getMinPrizeForCombo(5, 4) + getMinPrizeForCombo(5, 5));
            this.maxPrize = getMaxPrizeForCombo(5, 3);
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio5_20))) {
            this.minPrize = (getMinPrizeForCombo(5, 2) + getMinPrizeForCombo(5, 3));
            this.maxPrize = getMaxPrizeForCombo(5, 2);
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio5_26))) {
            this.minPrize = (getMinPrizeForCombo(5, 2) + getMinPrizeForCombo(5, 3) + getMinPrizeForCombo(5, 4) + getMinPrizeForCombo(5, 5));
            this.maxPrize = getMaxPrizeForCombo(5, 2);
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio6_6))) {
            this.minPrize = getMinPrizeForCombo(6, 5);
            this.maxPrize = getMaxPrizeForCombo(6, 5);
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio6_7))) {
            this.minPrize = (getMinPrizeForCombo(6, 5) + getMinPrizeForCombo(6, 6));
            this.maxPrize = getMaxPrizeForCombo(6, 5);
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio6_15))) {
            this.minPrize = getMinPrizeForCombo(6, 2);
            this.maxPrize = getMaxPrizeForCombo(6, 2);
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio6_20))) {
            this.minPrize = getMinPrizeForCombo(6, 3);
            this.maxPrize = getMaxPrizeForCombo(6, 3);
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio6_22))) {
            this.minPrize = (getMinPrizeForCombo(6, 4) + getMinPrizeForCombo(6, 5) + getMinPrizeForCombo(6, 6));
            this.maxPrize = getMaxPrizeForCombo(6, 4);
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio6_35))) {
            this.minPrize = (getMinPrizeForCombo(6, 2) + getMinPrizeForCombo(6, 3));
            this.maxPrize = getMaxPrizeForCombo(6, 2);
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio6_42))) {
            this.minPrize = (getMinPrizeForCombo(6, 3) + getMinPrizeForCombo(6, 4) + getMinPrizeForCombo(6, 5) + getMinPrizeForCombo(6, 6));
            this.maxPrize = getMaxPrizeForCombo(6, 3);
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio6_50))) {
            this.minPrize = (getMinPrizeForCombo(6, 2) + getMinPrizeForCombo(6, 3) + getMinPrizeForCombo(6, 4));
            this.maxPrize = getMaxPrizeForCombo(6, 2);
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio6_57))) {
            this.minPrize = (getMinPrizeForCombo(6, 2) + getMinPrizeForCombo(6, 3) + getMinPrizeForCombo(6, 4) + getMinPrizeForCombo(6, 5) + getMinPrizeForCombo(6, 6));
            this.maxPrize = getMaxPrizeForCombo(6, 2);
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio7_7))) {
            this.minPrize = getMinPrizeForCombo(7, 6);
            this.maxPrize = getMaxPrizeForCombo(7, 6);
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio7_8))) {
            this.minPrize = (getMinPrizeForCombo(7, 6) + getMinPrizeForCombo(7, 7));
            this.maxPrize = getMaxPrizeForCombo(7, 6);
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio7_21))) {
            this.minPrize = getMinPrizeForCombo(7, 5);
            this.maxPrize = getMaxPrizeForCombo(7, 5);
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio7_35))) {
            this.minPrize = getMinPrizeForCombo(7, 4);
            this.maxPrize = getMaxPrizeForCombo(7, 4);
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio7_120))) {
            this.minPrize = (getMinPrizeForCombo(7, 2) + getMinPrizeForCombo(7, 3) + getMinPrizeForCombo(7, 4) + getMinPrizeForCombo(7, 5) + getMinPrizeForCombo(7, 6) + getMinPrizeForCombo(7, 7));
            this.maxPrize = getMaxPrizeForCombo(7, 2);
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio8_8))) {
            this.minPrize = getMinPrizeForCombo(8, 7);
            this.maxPrize = getMaxPrizeForCombo(8, 7);
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio8_9))) {
            this.minPrize = (getMinPrizeForCombo(8, 7) + getMinPrizeForCombo(8, 8));
            this.maxPrize = getMaxPrizeForCombo(8, 7);
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio8_28))) {
            this.minPrize = getMinPrizeForCombo(8, 6);
            this.maxPrize = getMaxPrizeForCombo(8, 6);
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio8_56))) {
            this.minPrize = getMinPrizeForCombo(8, 5);
            this.maxPrize = getMaxPrizeForCombo(8, 5);
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio8_70))) {
            this.minPrize = getMinPrizeForCombo(8, 4);
            this.maxPrize = getMaxPrizeForCombo(8, 4);
        } else if (text.equals(getStringById(R.string.jc_touzhu_radio8_247))) {
            this.minPrize = (getMinPrizeForCombo(8, 2) + getMinPrizeForCombo(8, 3) + getMinPrizeForCombo(8, 4) + getMinPrizeForCombo(8, 5) + getMinPrizeForCombo(8, 6) + getMinPrizeForCombo(8, 7) + getMinPrizeForCombo(8, 8));
            this.maxPrize = getMaxPrizeForCombo(8, 2);
        }

        updateSummary();
    }

    private String getStringById(int id) {
        return this.context.getString(id);
    }

    /**
     * Always true, so every selection is accepted.
     */
    private boolean canAddBet() {
        return true;
    }

    /**
     * count is the number of matches per combination; "3005" uses calcPrizeWithAllCombos and other
     * play types use calcMinPrizeOfRows, both fed this panel's odds, dan flags and dan count.
     */
    private double getMinPrize(int count) {
        return "3005".equals(this.playType) ? getMinPrizeSpecial(count) : PrizeCalculator.calcMinPrizeOfRows(
                this.formatter.getOddsList(this.teamList, this.playType), count, this.danFlags, countDanTeams()
        );
    }

    private double getMinPrizeSpecial(int count) {
        return PrizeCalculator.calcPrizeWithAllCombos(this.formatter.getOddsList(this.teamList, this.playType), count, this.danFlags, countDanTeams());
    }

    /**
     * groupCount is the option's match count and groupSize the combination size being summed.
     */
    private double getMinPrizeForCombo(int groupCount, int groupSize) {
        return PrizeCalculator.calcMinPrizeByRows(groupCount, this.formatter.getOddsList(this.teamList, this.playType), groupSize, this.danFlags, countDanTeams());
    }

    /**
     * When dan picks outnumber the group size, calcMaxPrizeInGroups is used with the per-team pick
     * counts as well; otherwise calcPrizeByCombination is used.
     */
    private double getMaxPrizeForCombo(int groupCount, int groupSize) {
        int danCount = countDanTeams();
        return danCount > groupSize ? PrizeCalculator.calcMaxPrizeInGroups(this.formatter.getOddsList(this.teamList, this.playType), this.teamCountStrings, this.danFlags, groupCount, groupSize, danCount) : PrizeCalculator.calcPrizeByCombination(groupCount, this.formatter.getOddsList(this.teamList, this.playType), groupSize, this.danFlags, danCount);
    }

    /**
     * Both branches call PrizeCalculator.calcMinPrize, and "3005" takes its odds from
     * getSfcOddsList; any failure yields 0.
     */
    private double getMaxPrize(int count) {
        double result = 0.0D;
        try {
            result = "3005".equals(this.playType) ? PrizeCalculator.calcMinPrize(
                    this.formatter.getSfcOddsList(this.teamList), count, this.danFlags, countDanTeams()
            ) : PrizeCalculator.calcMinPrize(
                    this.formatter.getOddsList(this.teamList, this.playType), count, this.danFlags, countDanTeams()
            );
        } catch (Exception e) {
            result = 0.0D;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Counts dan picks among teams with selections, as loaded into danFlags; graying uses
     * formatter.countDanSelected instead.
     */
    private int countDanTeams() {
        int count = 0;
        for (int i = 0; i < this.danFlags.size(); i++) {
            if (this.danFlags.get(i)) {
                count++;
            }
        }
        return count;
    }

    /**
     * bits is the match count per combination, passed with the per-team pick counts to
     * LotteryHelper.calcProductTotal.
     */
    public int getCombinationCount(int bits) {
        return LotteryHelper.calcProductTotal(this.teamCountStrings, bits, this.danFlags, countDanTeams());
    }

    /**
     * Reads the multiple typed into amountView; empty text goes through
     * LotteryHelper.defaultIfEmpty, and anything that still fails to parse gives 0.
     */
    private int parseAmount() {
        int value = 0;
        try {
            value = (Integer.valueOf(LotteryHelper.defaultIfEmpty(this.amountView.getText().toString().trim()))).intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Rebuilds prizeText and then redraws. Combination panels with picks use PrizeCalculator
     * ranges directly, and panels without picks show zero to zero in the current unit. Other
     * panels scale this panel's own totals through formatPrizeRange.
     */
    public void updateSummary() {
        if (this.isCombination) {
            if (filterSelectedTeams(this.teamList).size() > 0) {
                if ("3005".equals(this.playType)) {
                    String prizeRange = PrizeCalculator.formatMinPrize(
                            this.formatter.getSfcOddsList(this.teamList),
                            parseAmount()
                    );
                    // For "3005" the upper figure is 2 × the sum of every odd × the multiple; e.g.
                    // odds arrays {1.5, 2.0} and {3.0} sum to 6.5, and multiple 2 gives 26. Each
                    // list element must be a double[].
                    List oddsList = this.formatter.getOddsList(this.teamList, this.playType);
                    double sum = 0d;
                    for (int index = 0; index < oddsList.size(); index++) {
                        for (int j = 0; j < ((double[]) oddsList.get(index)).length; j++) {
                            sum += ((double[]) oddsList.get(index))[j];
                        }
                    }
                    this.prizeText = prizeRange + "~" + LotteryHelper.formatMoney2Decimal(2 * sum * parseAmount()) + this.currencyUnit;
                } else {
                    this.prizeText = PrizeCalculator.formatPrizeRange(
                            this.formatter.getOddsList(this.teamList, this.playType),
                            parseAmount()
                    );
                }
            } else {
                this.prizeText = "0.00" + this.currencyUnit + "~0.00" + this.currencyUnit;
            }
        } else {
            this.prizeText = formatPrizeRange(parseAmount());
        }
        updateDisplay();
    }

    /**
     * Keeps teams whose selectedStateMap is non-empty; a null list gives an empty result.
     */
    private List<LqTeamsInfo> filterSelectedTeams(List<LqTeamsInfo> list) {
        List selectedList = new ArrayList();
        if (list != null) {

            for (LqTeamsInfo info : list) {
                if (info.selectedStateMap.size() > 0) {
                    selectedList.add(info);
                }
            }
        }
        return selectedList;
    }

    /**
     * Reloads team data, which also zeroes minPrize and maxPrize. Combination panels recount bets
     * and redraw. Other panels zero the bet count, turn every button off, clear default flags and
     * block the next automatic default before redrawing.
     */
    public void refreshTeams() {
        loadTeamData();
        if (this.isCombination) {
            this.betCount = LotteryHelper.sumStrings(this.teamCountStrings);
            updateSummary();
        } else {
            this.defaultSelectEnabled = false;
            this.betCount = 0L;
            this.prizeText = formatPrizeRange(0);
            if (this.freeButtons != null) {
                for (MyButton btn : this.freeButtons) {
                    btn.setOnClick(false);
                    btn.setDefaultBtn(false);
                    btn.switchBg();
                }
            }
            if (this.mixedButtons != null) {
                for (MyButton btn : this.mixedButtons) {
                    btn.setOnClick(false);
                    btn.setDefaultBtn(false);
                    btn.switchBg();
                }
            }
            updateDisplay();
        }
    }

    /**
     * In plain mode only summaryView is written; prizeView keeps its old text.
     */
    public void updateDisplay() {
        if (this.useHtmlSummary) {
            this.summaryView.setText(Html.fromHtml(buildSummaryHtml()));
            this.prizeView.setText(buildPrizeText());
        } else {
            this.summaryView.setText(buildPlainSummary());
        }
    }

    /**
     * Example: 3 bets at multiple 2 read "3注2倍" followed by the colored total of 12 in the current
     * unit.
     */
    public String buildSummaryHtml() {
        int amount = parseAmount();
        return new StringBuffer()
                .append(this.betCount)
                .append("注")
                .append(amount)
                .append("倍").append("  ")
                .append(LotteryHelper.wrapFontColor("共" + getTotalPrize() + this.currencyUnit, "#f0af15"))
                .toString();
    }

    /**
     * Replaces "元" inside prizeText itself, so the stored text keeps the configured unit
     * afterwards.
     */
    public String buildPrizeText() {
        StringBuffer buffer = new StringBuffer();
        this.prizeText = this.prizeText.replace("元", this.currencyUnit);
        return buffer.append("理论奖金:")
                .append(this.prizeText)
                .toString();
    }

    /**
     * The two middle figures are written as fixed zeros; the total comes from getTotalPrize.
     */
    public String buildPlainSummary() {
        int amount = parseAmount();
        return new StringBuffer()
                .append(this.betCount)
                .append("注   ")
                .append(amount)
                .append("倍\n")
                .append("认购")
                .append(0)
                .append(this.currencyUnit + "   ")
                .append("保底")
                .append(0)
                .append(this.currencyUnit + "    ")
                .append("共").append(getTotalPrize()).append(this.currencyUnit)
                .toString();
    }

    /**
     * Computed as betCount × multiple × 2 in long arithmetic; e.g. 3 bets at multiple 2 give 12.
     */
    public long getTotalPrize() {
        long totalPrize = 0L;
        try {
            totalPrize = this.betCount * parseAmount() * 2;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalPrize;
    }

    public String getPrizeText() {
        return this.prizeText;
    }

    public long getBetCount() {
        return this.betCount;
    }

    /**
     * Label of the free option with the most matches for teamCount; e.g. 5 teams give 4 options
     * and checkTextIds[3]. Counts outside 2 to 8 give the seventh label.
     */
    public int getCheckTextId(int teamCount) {
        int optionCount = getOptionCount(teamCount, false);
        return this.checkTextIds[optionCount - 1];
    }

    /**
     * Scales both totals by count and prints the maxPrize figure first and the minPrize figure
     * second, each followed by the unit, with a trailing space; the local variables carry the
     * opposite field's name. Example: minPrize 10, maxPrize 3 and count 2 print 6 first, then 20.
     */
    public String formatPrizeRange(int count) {
        double maxPrize = this.minPrize * count;
        double minPrize = this.maxPrize * count;
        StringBuffer buffer = new StringBuffer();
        buffer.append(LotteryHelper.formatMoney2Decimal(minPrize))
                .append(this.currencyUnit + "~")
                .append(LotteryHelper.formatMoney2Decimal(maxPrize))
                .append(this.currencyUnit + " ");

        return buffer.toString();
    }


}
