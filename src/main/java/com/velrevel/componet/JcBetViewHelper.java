/*
 * Builds and runs the pass-mode panel of a bet slip. From the teams that have picks, it lays out
 * rows of three "N串1" buttons and a grid of combination buttons, and greys out the ones the
 * selected counts rule out. It also keeps running totals for notes, amount range and cost. setup
 * must run first: it stores the views, adapter and teams, loads the per-team pick counts and dan
 * flags, and seeds the totals. createView or refreshView then inflate the layout. Clicks come back
 * through onButtonClick, which updates totalAmount, noteCount and maxPrize through PrizeCalculator
 * and RecommendUtil and finishes in refreshSummary, which writes the summary TextViews.
 */
package com.velrevel.componet;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.lottery.adapter4.LqOrderListAdapter;
import app.lottery.prize.PrizeCalculator;
import com.briderel.util.DensityUtil;
import app.util2.RecommendUtil;
import app.util2.ResourceHelper;

import com.velrevel.model.JdLqTeamsInfo;

import java.util.ArrayList;
import java.util.List;

public class JcBetViewHelper {
    /**
     * True until a non-default button is clicked or the preselected default button is clicked for
     * the first time. onButtonClick uses it so that only that first touch of the default button
     * zeroes the totals instead of subtracting from them.
     */
    boolean defaultPending = true;
    private TextView summaryText;
    private Context context;
    private int screenWidth;
    /**
     * Pixel sizes filled in by initDimensions. They stay 0 until setup has run, so buttons created
     * before that get zero-sized layout params.
     */
    private int buttonMargin = 0;
    private int buttonWidth = 0;
    private int buttonHeight = 0;
    private int textY = 0;
    /**
     * Buttons per row. initDimensions divides the width by it and addComboButtons splits counts by
     * it. addSingleButtons and its addRow calls use the literal 3 instead of this field.
     */
    private final int groupSize = 3;
    private List<JdLqTeamsInfo> teams;

    /**
     * When true, the next click that is not the first default click zeroes the totals before
     * applying its own change, then clears this flag.
     */
    boolean pendingReset = false;
    /**
     * When true, createButton preselects the last single button as the default. resetSelections
     * turns it off in non-mixed mode, and setup turns it back on.
     */
    private boolean autoSelectDefault = true;
    /**
     * Compared with "3005" in several places to switch the odds source, the amount formula and
     * whether the combo group is shown.
     */
    private String playCode = "";

    private LqOrderListAdapter dataProvider;
    /**
     * Hint texts indexed by single-button id, with 0 for "2串1". They are loaded from an array
     * resource at the end of setup.
     */
    private String[] freeMessages;
    String[] mixedMessages;
    private EditText multipleInput;
    public List<RadioButton> radioButtons = new ArrayList<RadioButton>();
    /**
     * Mixed mode shows buttons for a single selected match, sets noteCount to the plain sum of
     * pick counts, and formats prizeText from odds ranges instead of from the totals.
     */
    private boolean mixedMode = false;
    private boolean useHtmlSummary = true;
    private TextView detailText;
    /**
     * Rebuilt by each buildLayout that has enough selected matches. The array index equals the id
     * set in createButton, so a single button's id + 2 is its match count.
     */
    JdMyButton[] singleButtons;
    JdMyButton[] comboButtons;
    /**
     * Two drawable resource ids, normal then clicked, handed to every button's initBg.
     */
    private int[] btnColors;
    /**
     * Text colours per button state: black and the text_orange resource, filled in by setup.
     */
    private int[] textColors = new int[2];
    private TextView comboTitleText;
    private int minMultiple = 2;
    /**
     * Upper bound on the match count any button may cover. addSingleButtons and addComboButtons
     * clamp larger counts to it, and isDisabled compares against it.
     */
    private int maxSelect = 8;

    /**
     * Parallel data from loadTeamSelections, with one entry per team that has at least one pick,
     * in team-list order. selectedCounts holds the pick count as a decimal string, danFlags
     * whether that team is a dan, and selectedMatchCount their length.
     */
    private int selectedMatchCount = 0;
    private List<Boolean> danFlags = new ArrayList<Boolean>();
    private List<String> selectedCounts = new ArrayList<String>();
    /**
     * Running totals behind the summary. Deselecting subtracts values recomputed from the current
     * lists, so they only balance if teams and danFlags are unchanged between selecting and
     * deselecting. reset zeroes all three; clearLists zeroes only the two doubles.
     */
    public double totalAmount;
    public double maxPrize;
    public long noteCount;
    private String prizeText = "";
    private int playType = 0;

    /**
     * Chooses which button array getSelectedButtonText and getSelectedText read. onButtonClick and
     * reset set it to true.
     */
    boolean useSingleButtons = true;
    TextView messageText;
    JdMyButton[] fixedButtons = new JdMyButton[7];
    /**
     * Grouped by match count from 3 to 8, so maxButtonsFor(n, true) is the number of leading
     * entries usable with n matches: 2, 6, 12, 21, 26 or 32.
     */
    private String[] comboNames = {"3串3", "3串4", "4串4", "4串5", "4串6", "4串11", "5串5", "5串6", "5串10", "5串16",
            "5串20", "5串26", "6串6", "6串7", "6串15", "6串20", "6串22", "6串35", "6串42", "6串50", "6串57", "7串7",
            "7串8", "7串21", "7串35", "7串120", "8串8", "8串9", "8串28", "8串56", "8串70", "8串247",};
    /**
     * Entry i covers i + 2 matches. onButtonSelectionChanged relies on this when it passes id + 2.
     */
    private String[] singleNames = {"2串1", "3串1", "4串1", "5串1", "6串1", "7串1", "8串1"};
    private String currencyUnit = "元";

    /**
     * Stores the collaborators, resets the default-selection flags, then runs initDimensions,
     * refreshSelection and applySelection before loading colours and message arrays.
     * applySelection already ends in updateDisplay, which writes to summaryText, and in HTML mode
     * also to detailText. If those views are null, the exception is printed and textColors and the
     * message arrays stay unloaded. createButton reads both, so setup must finish before
     * createView or refreshView.
     */
    public void setup(Context context, List<JdLqTeamsInfo> teams, int maxSelection, String playCode, boolean useHtml,
                      LqOrderListAdapter adapter, TextView summaryView, TextView detailView,
                      EditText multipleEdit, boolean isMixed) {
        try {
            this.context = context;
            this.maxSelect = maxSelection;
            this.playCode = playCode;

            this.useHtmlSummary = useHtml;
            this.teams = teams;
            this.dataProvider = adapter;
            this.summaryText = summaryView;
            this.detailText = detailView;
            this.multipleInput = multipleEdit;
            this.mixedMode = isMixed;
            this.btnColors = new int[]{
                    ResourceHelper.getInstance(context).getDrawableResId("common_btn_normal"),
                    ResourceHelper.getInstance(context).getDrawableResId("common_btn_click")
            };
            // Resetting these here lets a reused helper start a new slip with the default button
            // preselected again.
            this.autoSelectDefault = true;
            this.pendingReset = false;
            this.defaultPending = true;

            initHook();
            initDimensions();
            refreshSelection();
            // Seeds totalAmount, noteCount and maxPrize for maxSelection matches before any button
            // exists. The first click on the preselected default button later discards these
            // through resetTotals.
            applySelection(maxSelection);
            textColors[0] = Color.BLACK;
            textColors[1] = context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("text_orange"));
            freeMessages = context.getResources().getStringArray(ResourceHelper.getInstance(context).getArrayResId("recommend_zq_free_guoguan_select_message_show"));
            mixedMessages = context.getResources().getStringArray(ResourceHelper.getInstance(context).getArrayResId("recommend_zq_hunhe_guoguan_select_message_show"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPlayType(int playType){
        this.playType = playType;
    }

    public void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    /**
     * Only affects clamping and buttons built after this call; buttons already on screen keep
     * their state.
     */
    public void setMaxSelect(int maxSelect){
        this.maxSelect = maxSelect;
    }
    private void initHook() {
    }
    private void initDimensions() {
        this.screenWidth = DensityUtil.getScreenWidthPixels(this.context);
        this.buttonMargin = DensityUtil.dpToPx(5.0f, this.context);
        // The width left after subtracting 35 dp is split into three. For example, on a 1080 px
        // screen where 35 dp comes to 105 px, each button is 325 px wide.
        this.buttonWidth = (this.screenWidth - DensityUtil.dpToPx(35.0f, this.context)) / this.groupSize;
        this.buttonHeight = DensityUtil.dpToPx(42.0f, this.context);
        this.textY = DensityUtil.dpToPx(25.0f, this.context);
    }
    /**
     * Builds the panel from the lists already loaded, without reloading them. Returns null if
     * building throws.
     */
    public View createView() {
        try {
            return this.buildLayout();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Reloads the team selections, which also zeroes the totals through reset, then rebuilds. It
     * does not reseed totals as setup does.
     */
    public View refreshView() {
        try {
            this.refreshSelection();
            return this.buildLayout();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    private View buildLayout() {
        LinearLayout container = (LinearLayout) LayoutInflater.from(this.context).inflate(ResourceHelper.getInstance(this.context).getLayoutResId("recommend_buy_jc_myolder_guoguan_layout"), null);
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout singleGroup = (LinearLayout)container.findViewById(ResourceHelper.getInstance(this.context).getIdResId("buy_jc_older_ziyouguoguan_layout"));
        LinearLayout comboGroup = (LinearLayout)container.findViewById(ResourceHelper.getInstance(this.context).getIdResId("buy_jc_older_zuheguoguan_layout"));
        this.comboTitleText = (TextView)container.findViewById(ResourceHelper.getInstance(this.context).getIdResId("jczqzuheguoguan"));
        this.messageText = (TextView)container.findViewById(ResourceHelper.getInstance(this.context).getIdResId("jczqGuoGuanMessage"));
        // Mixed mode shows buttons once one match is picked; otherwise at least two are needed.
        // When neither holds, the groups stay empty and the previous button arrays are kept.
        // Singles are added first because createButton reads singleButtons.length.
        if (this.mixedMode && this.selectedMatchCount > 0) {
            addSingleButtons(singleGroup, this.selectedMatchCount);
            addComboButtons(comboGroup, this.selectedMatchCount);
        } else if(this.selectedMatchCount > 1){
            addSingleButtons(singleGroup, this.selectedMatchCount);
            addComboButtons(comboGroup, this.selectedMatchCount);
        }

        return container;
    }

    /**
     * Creates buttonCount single buttons for one row. The global index rowIndex * rowSize + i
     * picks the name from singleNames and the slot in buttons. For example, rowIndex 1, rowSize 3
     * and i 0 give index 3, "5串1". Buttons whose global index is below disabledIndex are greyed
     * with the common_btn_unclick drawable.
     */
    private LinearLayout addRow(LinearLayout container, int buttonCount, int rowIndex, JdMyButton[] buttons, int rowSize, int disabledIndex) {
        LinearLayout rowLayout = new LinearLayout(this.context);
        for (int i = 0; i < buttonCount; ++i) {
            JdMyButton btn = this.createButton(i, rowIndex * rowSize + i, this.singleNames[rowIndex * rowSize + i], true);
            buttons[rowIndex * rowSize + i] = btn;
            if (rowIndex * rowSize + i < disabledIndex) {
                btn.setEnable(-7829368, ResourceHelper.getInstance(this.context).getDrawableResId("common_btn_unclick"));
            }
            rowLayout.addView(btn);
        }
        container.addView(rowLayout);
        return container;
    }

    public void addComboButtons(LinearLayout layout, int maxCount) {
        // "3005" hides the title and the group, but the buttons are still created, so comboButtons
        // stays filled.
        if ("3005".equals(this.playCode)) {
            this.comboTitleText.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
        }
        // Clamps to maxSelect, then maps to the number of leading comboNames that apply. Five
        // matches give 12, that is 4 rows of 3; seven give 26, that is 8 full rows and a row of 2.
        // Two matches give 0, which leads to one empty row in the else branch.
        int count = this.maxButtonsFor(maxCount > this.maxSelect ? this.maxSelect : maxCount, true);
        int selectedRadio = this.dataProvider.countDanSelected();
        int disabledIndex = this.mapIndex(selectedRadio, true);
        this.comboButtons = new JdMyButton[count];
        // The test is > rather than >=, so exactly 3 combos take the else branch, which produces
        // the same single row.
        if (count > this.groupSize) {
            int leftover = count % this.groupSize;
            int rowCount = count / this.groupSize;
            for (int i = 0; i < rowCount; ++i) {
                this.addComboRow(layout, i, this.groupSize, disabledIndex, selectedRadio, maxCount);
            }
            if (leftover != 0) {
                this.addComboRow(layout, rowCount, leftover, disabledIndex, selectedRadio, maxCount);
            }
        } else {
            this.addComboRow(layout, 0, count, disabledIndex, selectedRadio, maxCount);
        }
    }

    private void addSingleButtons(LinearLayout layout, int maxCount) {
        // With 5 matches and maxSelect 8, maxIndex is 5 and count is 4. That makes one row of
        // "2串1" to "4串1" and a second row holding only "5串1".
        int maxIndex = maxCount > this.maxSelect ? this.maxSelect : maxCount;
        int count = this.maxButtonsFor(maxIndex, false);
        int selectedRadio = this.dataProvider.countDanSelected();
        // mapIndex turns the count into a prefix to grey out. A count of 3 gives 2, so "2串1" and
        // "3串1" are disabled.
        int disabledIndex = this.mapIndex(selectedRadio, false);
        this.singleButtons = new JdMyButton[count];
        int leftover = count % 3;
        if (count >= this.groupSize) {
            int rowCount = count / this.groupSize;
            for (int i = 0; i < rowCount; ++i) {
                this.addRow(layout, 3, i, this.singleButtons, 3, disabledIndex);
            }
            if (leftover > 0) {
                this.addRow(layout, leftover, rowCount, this.singleButtons, 3, disabledIndex);
            }
        } else {
            this.addRow(layout, count, 0, this.singleButtons, 3, disabledIndex);
        }


        // isDisabled returns false only when the countDanSelected result is positive and maxCount
        // is within maxSelect. In that case the last single button, the one covering all shown
        // matches, is greyed as well.
        if (!this.isDisabled(maxCount, selectedRadio)) {
            this.singleButtons[count - 1].setEnable(-7829368, ResourceHelper.getInstance(this.context).getDrawableResId("common_btn_unclick"));
        }
    }
    /**
     * maxComboCount is the combo count for one match fewer. For example, maxCount 6 gives
     * maxButtonsFor(5, true) = 12, so when isDisabled is false, every combo from index 12 on, the
     * six-match labels, is greyed. That second test only applies to buttons that passed the
     * disabledIndex test.
     */
    private void addComboRow(LinearLayout container, int rowIndex, int count, int disabledIndex, int selectedRadio, int maxCount) {
        LinearLayout rowLayout = new LinearLayout(this.context);
        int maxComboCount = maxButtonsFor(maxCount - 1, true);
        boolean isDisabled = this.isDisabled(maxCount, selectedRadio);
        for (int i = 0; i < count; ++i) {
            // The global index uses groupSize as the row width, matching how addComboButtons split
            // count, and selects both the name and the array slot.
            JdMyButton btn = this.createButton(i, rowIndex * this.groupSize + i, this.comboNames[rowIndex * this.groupSize + i], false);
            this.comboButtons[rowIndex * this.groupSize + i] = btn;
            if (rowIndex * this.groupSize + i < disabledIndex) {
                btn.setEnable(-7829368, ResourceHelper.getInstance(this.context).getDrawableResId("common_btn_unclick"));
            } else if (!isDisabled && rowIndex * this.groupSize + i >= maxComboCount) {
                btn.setEnable(-7829368, ResourceHelper.getInstance(this.context).getDrawableResId("common_btn_unclick"));
            }
            rowLayout.addView(btn);
        }
        container.addView(rowLayout);
    }
    private JdMyButton createButton(int position, int index, String text, boolean isSingle) {
        JdMyButton btn = new JdMyButton(this.context);
        try {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.buttonWidth, this.buttonHeight);
            // The first button in a row gets no left margin, so three buttons and two 5 dp gaps
            // fit in the width left by initDimensions.
            if (position == 0) {
                params.setMargins(0, this.buttonMargin, 0, 0);
            } else {
                params.setMargins(this.buttonMargin, this.buttonMargin, 0, 0);
            }
            btn.setLayoutParams(params);
            btn.setBtnText(text);
            btn.initBg(this.btnColors);
            btn.setPaintColorArray(this.textColors);
            btn.setTextY(this.textY);
            // The id is the index within the button's own array, so single and combo buttons share
            // ids 0, 1, 2 and so on. The isSingle flag passed to ActionButtonClickListener is what
            // separates them.
            btn.setId(index);
            // Preselects the last single button, the one covering the most matches, and shows its
            // hint. singleButtons must already be assigned, which addSingleButtons does before
            // adding any row. Combo buttons also evaluate singleButtons.length before isSingle is
            // checked.
            if (index == this.singleButtons.length - 1 && isSingle && this.autoSelectDefault) {
                btn.setOnClick(true);
                btn.setDefaultBtn(true);
                this.messageText.setText(this.freeMessages[btn.getId()]);
            }
            // Called after the state flags are set, so the background matches a preselected state.
            btn.switchBg();
            btn.setOnClickListener(new ActionButtonClickListener(JcBetViewHelper.this, isSingle, btn));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return btn;
    }
    void onButtonClick(JdMyButton button) {
        // After onAction, the button's isOnClick value decides both the hint text and whether the
        // amounts are added or subtracted below.
        button.onAction();
        if (button.isOnClick()) {
            this.messageText.setText(this.freeMessages[button.getId()]);
        } else {
            // When the button ends up unselected, the hint falls back to the highest-index
            // selected single, since later matches overwrite earlier ones in the loop. With none
            // selected, the hint is cleared.
            boolean noneSelected = true;
            for (int i = 0; i < this.singleButtons.length; ++i) {
                if (this.singleButtons[i].isOnClick()) {
                    this.messageText.setText(this.freeMessages[i]);
                    noneSelected = false;
                }
            }
            if (noneSelected) {
                this.messageText.setText("");
            }
        }

        // Any click on a non-default button ends the default phase, so a later click on the
        // default button is handled as an ordinary toggle.
        if(!button.isDefaultBtn()){
            this.defaultPending = false;
        }
        // First click on the preselected default button: the totals seeded by applySelection are
        // zeroed instead of recomputed, and the button loses its default mark.
        if(button.isDefaultBtn() && this.defaultPending){
            button.setDefaultBtn(false);
            this.defaultPending = false;
            resetTotals();
        } else{
            if(this.pendingReset){
                this.resetTotals();
                this.pendingReset = false;
            }
            // Clears every enabled combo button, so after a single-button click no enabled combo
            // stays selected and the single array is the one read for output.
            if (this.comboButtons != null) {
                for (JdMyButton jdMyButton : this.comboButtons) {
                    deselectButton(jdMyButton);
                }
            }
            useSingleButtons = true;

            this.onButtonSelectionChanged(button);
        }
    }

    /**
     * Disabled buttons keep their state. Clearing the default mark stops a later click on this
     * button from being taken as the first default click.
     */
    void deselectButton(JdMyButton button) {
        if (button.isEnabled()) {
            button.setOnClick(false);
            button.switchBg();
            button.setDefaultBtn(false);
        }

    }
    final void resetTotals() {
        totalAmount = 0.0;
        maxPrize = 0.0;
        noteCount = 0;
        this.refreshSummary();
    }

    /**
     * The button id + 2 is the match count, so id 0 ("2串1") passes 2. Selecting adds calcAmount
     * and countNotes for that count; deselecting subtracts them. maxPrize is then rebuilt from the
     * lowest selected single. For example, with "3串1" and "5串1" selected, firstSelectedCode gives
     * 3, so calcPrize(3) is used.
     */
    void onButtonSelectionChanged(JdMyButton button) {
        double betAmount;
        int selectedIndex = button.getId();
        if (button.isOnClick()) {
            if (this.isSelectable()) {
                betAmount = this.calcAmount(selectedIndex + 2);
                this.totalAmount += betAmount;
                this.noteCount += (long)this.countNotes(selectedIndex + 2);
            } else {
                button.setOnClick(false);
            }
        } else {
            betAmount = this.calcAmount(selectedIndex + 2);
            this.totalAmount -= betAmount;
            this.noteCount -= (long)this.countNotes(selectedIndex + 2);
        }
        int choiceCount = this.firstSelectedCode();
        if (choiceCount == 0) {
            this.maxPrize = 0.0;
        } else {
            this.maxPrize = this.calcPrize(choiceCount);
        }

        this.refreshSummary();
    }

    private void applySelection(int selection) {
        // totalAmount is added to rather than set, so this relies on reset in refreshSelection
        // having zeroed it first.
        this.totalAmount += this.calcAmount(selection);
        // In mixed mode, noteCount is replaced by the sum of pick counts, so ["2","1"] gives 3.
        // Otherwise countNotes for the selection is added.
        if (this.mixedMode) {
            this.noteCount = RecommendUtil.sumIntegers(selectedCounts);
        } else {
            this.noteCount += (long)this.countNotes(selection);
        }

        this.maxPrize = this.calcPrize(selection);

        this.refreshSummary();
    }

    /**
     * Sets noteCount from the combination label, then, if selectable, recomputes totalAmount and
     * maxPrize for that label. An unrecognised label gives 0 notes and leaves the amounts
     * unchanged.
     */
    private void onDefaultClick(JdMyButton button) {
        this.noteCount = (long)this.countForLabel(button.getBtnText());
        if (!this.isSelectable()) {
            button.setOnClick(false);
        } else {
            this.updateForPlayType(button.getBtnText());
            this.refreshSummary();
        }

    }

    /**
     * Returns the texts of the selected buttons, each followed by a space, from the singles or the
     * combos depending on useSingleButtons. A null array or no selection gives an empty string.
     */
    public String getSelectedButtonText() {
        StringBuffer buffer = new StringBuffer();

        try {
            if (this.useSingleButtons) {
                if (this.singleButtons != null) {
                    JdMyButton[] buttons = this.singleButtons;
                    int length = buttons.length;

                    for(int i = 0; i < length; ++i) {
                        JdMyButton button = buttons[i];
                        if (button.isOnClick()) {
                            buffer.append(button.getBtnText()).append(" ");
                        }
                    }
                }
            } else if (this.comboButtons != null) {
                JdMyButton[] buttons = this.comboButtons;
                int length = buttons.length;

                for(int i = 0; i < length; ++i) {
                    JdMyButton button = buttons[i];
                    if (button.isOnClick()) {
                        buffer.append(button.getBtnText()).append(" ");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return buffer.toString();
    }
    /**
     * Returns true when danCount is 0 or less, or when selected exceeds maxSelect. Callers grey
     * extra buttons only when it returns false.
     */
    public boolean isDisabled(int selected, int danCount) {
        return danCount <= 0 || selected > this.maxSelect;
    }
    /**
     * Returns 2 plus the index of the lowest selected single, or 0 if none is selected; "4串1"
     * alone gives 4. singleButtons must have been built.
     */
    public int firstSelectedCode() {
        int code = 0;
        for (int i = 0; i < this.singleButtons.length; ++i) {
            if (!this.singleButtons[i].isOnClick()) continue;
            code = i + 2;
            break;
        }
        return code;
    }
    /**
     * For singles the result is n - 1 buttons for n matches, covering "2串1" to "n串1". For combos
     * it is the running count of comboNames for 3 to n matches: 3 gives 2, 4 adds four for 6, 5
     * adds six for 12, 6 adds nine for 21, 7 adds five for 26, and 8 adds six for 32. Values
     * outside 2 to 8 fall back to the full 32 or 7.
     */
    private int maxButtonsFor(int soloChoice, boolean logicalSplit) {
        switch (soloChoice) {
            case 3: {
                return 2;
            }
            case 4: {
                return logicalSplit ? 6 : 3;
            }
            case 5: {
                return logicalSplit ? 12 : 4;
            }
            case 6: {
                return logicalSplit ? 21 : 5;
            }
            case 7: {
                return logicalSplit ? 26 : 6;
            }
            case 8: {
                return logicalSplit ? 32 : 7;
            }
            case 2: {
                return logicalSplit ? 0 : 1;
            }
        }
        return logicalSplit ? 32 : 7;
    }



    // Buttons below the returned index are disabled; any dan selection disables all combo buttons.
    public int mapIndex(int selectedIndex, boolean isCombo) {
        // Single results are k - 1 for k from 1 to 7 and 7 for 8 or 9, so 4 greys "2串1" to "4串1".
        // Zero, negative values and values above 9 return 0 and grey nothing.
        switch (selectedIndex) {
            case 1: {
                return isCombo ? 32 : 0;
            }
            case 2: {
                return isCombo ? 32 : 1;
            }
            case 3: {
                return isCombo ? 32 : 2;
            }
            case 4: {
                return isCombo ? 32 : 3;
            }
            case 5: {
                return isCombo ? 32 : 4;
            }
            case 6: {
                return isCombo ? 32 : 5;
            }
            case 7: {
                return isCombo ? 32 : 6;
            }
            case 8:
            case 9: {
                return isCombo ? 32 : 7;
            }
        }
        return 0;
    }
    public String getSelectedText() {
        if (this.useSingleButtons) {
            return this.buildSingleText();
        }
        return this.buildComboText();
    }
    /**
     * Unlike clearLists, it also clears noteCount, prizeText and the single/combo choice. Button
     * arrays and views are left alone.
     */
    public void reset() {
        this.clearLists();
        this.totalAmount = 0.0;
        this.maxPrize = 0.0;
        this.prizeText = "";
        this.noteCount = 0;
        this.useSingleButtons = true;
    }
    private void clearLists() {
        this.danFlags.clear();
        this.selectedCounts.clear();
        this.selectedMatchCount = 0;
        this.totalAmount = 0.0;
        this.maxPrize = 0.0;
    }
    /**
     * Joins the adapter's bet content for every selected single with "!" and strips the trailing
     * one. Nothing selected, or an exception inside the loop, gives an empty string.
     */
    private String buildSingleText() {
        StringBuffer buffer = new StringBuffer();
        String result = "";
        try {
            for (int i = 0; i < this.singleButtons.length; ++i) {
                JdMyButton button = this.singleButtons[i];
                if (!button.isOnClick()) continue;
                buffer.append(this.dataProvider.buildBetContent(button.getBtnText(), this.teams, this.playCode) + "!");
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
     * Produces bet content labelled with the recommend_jc_touzhu_DAN string, but only when
     * noteCount is positive; otherwise the result is empty.
     */
    public String buildSingleStakeText() {
        StringBuffer buffer = new StringBuffer();

        try{
            if(this.noteCount > 0){
                String danLabel = this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_DAN"));
                buffer.append(this.dataProvider.buildBetContent(danLabel, this.teams, this.playCode));
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        return buffer.toString();
    }
    /**
     * Same joining as buildSingleText, but over comboButtons. The check after the try returns an
     * empty string when nothing was appended.
     */
    private String buildComboText() {
        String result = "";
        StringBuffer buffer = new StringBuffer();
        try {
            for (int i = 0; i < this.comboButtons.length; ++i) {
                JdMyButton button = this.comboButtons[i];
                if (!button.isOnClick()) continue;
                buffer.append(this.dataProvider.buildBetContent(button.getBtnText(), this.teams, this.playCode) + "!");
            }
            if (buffer.length() != 0) {
                result = buffer.substring(0, buffer.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (buffer == null || "".equals(buffer) || buffer.length() == 0) {
            return "";
        }
        return result;
    }
    // Number of notes for a combination label such as "4串11".
    private int countForLabel(String label) {
        // Labels are compared with string resources, not with comboNames, so a button text matches
        // only if a resource holds the same text. Each label sums countNotesCombo over the
        // combination sizes it covers: radio4_11 adds sizes 2, 3 and 4, while radio4_6 uses only
        // size 2. A label matching no resource gives 0.
        if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio3_3")))) {
            return this.countNotesCombo(3, 2);
        }
        if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio3_4")))) {
            return this.countNotesCombo(3, 2) + this.countNotesCombo(3, 3);
        }
        if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio4_4")))) {
            return this.countNotesCombo(4, 3);
        }
        if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio4_5")))) {
            return this.countNotesCombo(4, 3) + this.countNotesCombo(4, 4);
        }
        if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio4_6")))) {
            return this.countNotesCombo(4, 2);
        }
        if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio4_11")))) {
            return this.countNotesCombo(4, 2) + this.countNotesCombo(4, 3) + this.countNotesCombo(4, 4);
        }
        if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio5_5")))) {
            return this.countNotesCombo(5, 4);
        }
        if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio5_6")))) {
            return this.countNotesCombo(5, 4) + this.countNotesCombo(5, 5);
        }
        if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio5_10")))) {
            return this.countNotesCombo(5, 2);
        }
        if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio5_16")))) {
            return this.countNotesCombo(5, 3) + this.countNotesCombo(5, 4) + this.countNotesCombo(5, 5);
        }
        if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio5_20")))) {
            return this.countNotesCombo(5, 2) + this.countNotesCombo(5, 3);
        }
        if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio5_26")))) {
            return this.countNotesCombo(5, 2) + this.countNotesCombo(5, 3) + this.countNotesCombo(5, 4) + this.countNotesCombo(5, 5);
        }
        if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio6_6")))) {
            return this.countNotesCombo(6, 5);
        }
        if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio6_7")))) {
            return this.countNotesCombo(6, 5) + this.countNotesCombo(6, 6);
        }
        if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio6_15")))) {
            return this.countNotesCombo(6, 2);
        }
        if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio6_20")))) {
            return this.countNotesCombo(6, 3);
        }
        if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio6_22")))) {
            return this.countNotesCombo(6, 4) + this.countNotesCombo(6, 5) + this.countNotesCombo(6, 6);
        }
        if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio6_35")))) {
            return this.countNotesCombo(6, 2) + this.countNotesCombo(6, 3);
        }
        if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio6_42")))) {
            return this.countNotesCombo(6, 3) + this.countNotesCombo(6, 4) + this.countNotesCombo(6, 5) + this.countNotesCombo(6, 6);
        }
        if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio6_50")))) {
            return this.countNotesCombo(6, 2) + this.countNotesCombo(6, 3) + this.countNotesCombo(6, 4);
        }
        if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio6_57")))) {
            return this.countNotesCombo(6, 2) + this.countNotesCombo(6, 3) + this.countNotesCombo(6, 4) + this.countNotesCombo(6, 5) + this.countNotesCombo(6, 6);
        }
        if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio7_7")))) {
            return this.countNotesCombo(7, 6);
        }
        if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio7_8")))) {
            return this.countNotesCombo(7, 6) + this.countNotesCombo(7, 7);
        }
        if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio7_21")))) {
            return this.countNotesCombo(7, 5);
        }
        if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio7_35")))) {
            return this.countNotesCombo(7, 4);
        }
        if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio7_120")))) {
            return this.countNotesCombo(7, 2) + this.countNotesCombo(7, 3) + this.countNotesCombo(7, 4) + this.countNotesCombo(7, 5) + this.countNotesCombo(7, 6) + this.countNotesCombo(7, 7);
        }
        if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio8_8")))) {
            return this.countNotesCombo(8, 7);
        }
        if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio8_9")))) {
            return this.countNotesCombo(8, 7) + this.countNotesCombo(8, 8);
        }
        if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio8_28")))) {
            return this.countNotesCombo(8, 6);
        }
        if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio8_56")))) {
            return this.countNotesCombo(8, 5);
        }
        if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio8_70")))) {
            return this.countNotesCombo(8, 4);
        }
        if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio8_247")))) {
            return this.countNotesCombo(8, 2) + this.countNotesCombo(8, 3) + this.countNotesCombo(8, 4) + this.countNotesCombo(8, 5) + this.countNotesCombo(8, 6) + this.countNotesCombo(8, 7) + this.countNotesCombo(8, 8);
        }
        return 0;
    }

    /**
     * Passes k, the pick counts, the combination size, the dan flags and the dan count to
     * RecommendUtil.sumCombinationOdds. selectedCounts and danFlags must have been loaded together
     * so their positions line up.
     */
    private int countNotesCombo(int k, int comboSize) {
        return RecommendUtil.sumCombinationOdds(k, this.selectedCounts, comboSize, this.danFlags, this.countDan());
    }

    /**
     * reset runs first so the totals are zeroed before the lists are refilled.
     */
    private void refreshSelection() {
        this.reset();
        this.loadTeamSelections();
    }
    /**
     * Refills the parallel lists. For example, teams A (2 picks, dan), B (no picks) and C (1 pick)
     * give selectedCounts ["2","1"], danFlags [true,false] and selectedMatchCount 2.
     */
    public void loadTeamSelections() {
        this.clearLists();
        if (this.teams != null && this.teams.size() > 0) {
            for (JdLqTeamsInfo team : this.teams) {
                // Teams without picks are skipped, so list positions refer to selected teams only,
                // in team-list order.
                if (team.selectedStateMap.size() <= 0) continue;
                this.selectedCounts.add("" + team.selectedStateMap.size());
                ++this.selectedMatchCount;
                if (team.isDan()) {
                    this.danFlags.add(true);
                    continue;
                }
                this.danFlags.add(false);
            }
        }
    }
    /**
     * totalAmount becomes the sum of oddsForCombo over the label's combination sizes, and maxPrize
     * becomes prizeForCombo for the smallest of those sizes. For example, radio5_16 sums sizes 3,
     * 4 and 5 and takes the prize at size 3. An unmatched label keeps both totals but still
     * refreshes the summary.
     */
    private void updateForPlayType(String label) {
        if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio3_3")))) {
            this.totalAmount = this.oddsForCombo(3, 2);
            this.maxPrize = this.prizeForCombo(3, 2);
        }
        else if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio3_4")))) {
            this.totalAmount = this.oddsForCombo(3, 2) + this.oddsForCombo(3, 3);
            this.maxPrize = this.prizeForCombo(3, 2);
        }
        else if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio4_4")))) {
            this.totalAmount = this.oddsForCombo(4, 3);
            this.maxPrize = this.prizeForCombo(4, 3);
        }
        else if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio4_5")))) {
            this.totalAmount = this.oddsForCombo(4, 3) + this.oddsForCombo(4, 4);
            this.maxPrize = this.prizeForCombo(4, 3);
        }
        else if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio4_6")))) {

            this.totalAmount = this.oddsForCombo(4, 2);

            this.maxPrize = this.prizeForCombo(4, 2);
        }
        else if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio4_11")))) {
            this.totalAmount = this.oddsForCombo(4, 2) + this.oddsForCombo(4, 3) + this.oddsForCombo(4, 4);
            this.maxPrize = this.prizeForCombo(4, 2);
        }
        else if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio5_5")))) {
            this.totalAmount = this.oddsForCombo(5, 4);
            this.maxPrize = this.prizeForCombo(5, 4);
        }
        else if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio5_6")))) {
            this.totalAmount = this.oddsForCombo(5, 4) + this.oddsForCombo(5, 5);
            this.maxPrize = this.prizeForCombo(5, 4);
        }
        else if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio5_10")))) {

            this.totalAmount = this.oddsForCombo(5, 2);

            this.maxPrize = this.prizeForCombo(5, 2);
        }
        else if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio5_16")))) {
            this.totalAmount = this.oddsForCombo(5, 3) + this.oddsForCombo(5, 4) + this.oddsForCombo(5, 5);
            this.maxPrize = this.prizeForCombo(5, 3);
        }
        else if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio5_20")))) {
            this.totalAmount = this.oddsForCombo(5, 2) + this.oddsForCombo(5, 3);
            this.maxPrize = this.prizeForCombo(5, 2);
        }
        else if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio5_26")))) {
            this.totalAmount = this.oddsForCombo(5, 2) + this.oddsForCombo(5, 3) + this.oddsForCombo(5, 4) + this.oddsForCombo(5, 5);
            this.maxPrize = this.prizeForCombo(5, 2);
        }
        else if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio6_6")))) {
            this.totalAmount = this.oddsForCombo(6, 5);
            this.maxPrize = this.prizeForCombo(6, 5);
        }
        else if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio6_7")))) {
            this.totalAmount = this.oddsForCombo(6, 5) + this.oddsForCombo(6, 6);
            this.maxPrize = this.prizeForCombo(6, 5);
        }
        else if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio6_15")))) {

            this.totalAmount = this.oddsForCombo(6, 2);

            this.maxPrize = this.prizeForCombo(6, 2);
        }
        else if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio6_20")))) {

            this.totalAmount = this.oddsForCombo(6, 3);

            this.maxPrize = this.prizeForCombo(6, 3);
        }
        else if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio6_22")))) {
            this.totalAmount = this.oddsForCombo(6, 4) + this.oddsForCombo(6, 5) + this.oddsForCombo(6, 6);
            this.maxPrize = this.prizeForCombo(6, 4);
        }
        else if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio6_35")))) {

            this.totalAmount = this.oddsForCombo(6, 2) + this.oddsForCombo(6, 3);
            this.maxPrize = this.prizeForCombo(6, 2);
        }
        else if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio6_42")))) {

            this.totalAmount = this.oddsForCombo(6, 3) + this.oddsForCombo(6, 4) + this.oddsForCombo(6, 5) + this.oddsForCombo(6, 6);

            this.maxPrize = this.prizeForCombo(6, 3);
        }
        else if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio6_50")))) {

            this.totalAmount = this.oddsForCombo(6, 2) + this.oddsForCombo(6, 3) + this.oddsForCombo(6, 4);
            this.maxPrize = this.prizeForCombo(6, 2);
        }
        else if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio6_57")))) {

            this.totalAmount = this.oddsForCombo(6, 2) + this.oddsForCombo(6, 3) + this.oddsForCombo(6, 4) + this.oddsForCombo(6, 5) + this.oddsForCombo(6, 6);

            this.maxPrize = this.prizeForCombo(6, 2);
        }
        else if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio7_7")))) {
            this.totalAmount = this.oddsForCombo(7, 6);
            this.maxPrize = this.prizeForCombo(7, 6);
        }
        else if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio7_8")))) {

            this.totalAmount = this.oddsForCombo(7, 6) + this.oddsForCombo(7, 7);
            this.maxPrize = this.prizeForCombo(7, 6);
        }
        else if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio7_21")))) {
            this.totalAmount = this.oddsForCombo(7, 5);
            this.maxPrize = this.prizeForCombo(7, 5);
        }
        else if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio7_35")))) {
            this.totalAmount = this.oddsForCombo(7, 4);
            this.maxPrize = this.prizeForCombo(7, 4);
        }
        else if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio7_120")))) {

            this.totalAmount = this.oddsForCombo(7, 2) + this.oddsForCombo(7, 3) + this.oddsForCombo(7, 4) + this.oddsForCombo(7, 5) + this.oddsForCombo(7, 6) + this.oddsForCombo(7, 7);

            this.maxPrize = this.prizeForCombo(7, 2);
        }
        else if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio8_8")))) {
            this.totalAmount = this.oddsForCombo(8, 7);
            this.maxPrize = this.prizeForCombo(8, 7);
        }
        else if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio8_9")))) {
            this.totalAmount = this.oddsForCombo(8, 7) + this.oddsForCombo(8, 8);
            this.maxPrize = this.prizeForCombo(8, 7);
        }
        else if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio8_28")))) {
            this.totalAmount = this.oddsForCombo(8, 6);
            this.maxPrize = this.prizeForCombo(8, 6);
        }
        else if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio8_56")))) {
            this.totalAmount = this.oddsForCombo(8, 5);
            this.maxPrize = this.prizeForCombo(8, 5);
        }
        else if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio8_70")))) {
            this.totalAmount = this.oddsForCombo(8, 4);
            this.maxPrize = this.prizeForCombo(8, 4);
        }
        else if (label.equals(this.getString(ResourceHelper.getInstance(this.context).getStringResId("recommend_jc_touzhu_radio8_247")))) {
            this.totalAmount = this.oddsForCombo(8, 2) + this.oddsForCombo(8, 3) + this.oddsForCombo(8, 4) + this.oddsForCombo(8, 5) + this.oddsForCombo(8, 6) + this.oddsForCombo(8, 7) + this.oddsForCombo(8, 8);
            this.maxPrize = this.prizeForCombo(8, 2);
        }
        this.refreshSummary();
    }
    private String getString(int resId) {
        return this.context.getString(resId);
    }
    private boolean isSelectable() {
        return true;
    }
    /**
     * "3005" uses the flat formula through calcSingleAmount; every other play code uses
     * calcWinBonusWrapped. Both take the adapter's odds arrays for all teams plus the dan flags
     * and count.
     */
    private double calcAmount(int selection) {

        if("3005".equals(this.playCode)){
            return this.calcSingleAmount(selection);
        }

        return PrizeCalculator.calcWinBonusWrapped(this.dataProvider.buildOddsArrays(this.teams, this.playCode), selection, this.danFlags, this.countDan());
    }


    private double calcSingleAmount(int selection){
        return PrizeCalculator.calcFlatBonus(this.dataProvider.buildOddsArrays(this.teams, this.playCode), selection, this.danFlags, this.countDan());
    }

    private double oddsForCombo(int s, int combo) {
        return PrizeCalculator.calcMultiBonusWrapped(s, this.dataProvider.buildOddsArrays(this.teams, this.playCode), combo, this.danFlags, this.countDan());
    }
    /**
     * When there are more dan teams than the combination size, calcBestCombination is used with
     * the pick counts; otherwise calcMultiBonus. For example, 3 dans with combo 2 take the first
     * path, and 2 dans with combo 2 take the second.
     */
    private double prizeForCombo(int s, int combo) {
        int danCount = this.countDan();
        if (danCount > combo) {
            return PrizeCalculator.calcBestCombination(this.dataProvider.buildOddsArrays(this.teams, this.playCode), this.selectedCounts, this.danFlags, s, combo, danCount);
        }
        return PrizeCalculator.calcMultiBonus(s, this.dataProvider.buildOddsArrays(this.teams, this.playCode), combo, this.danFlags, danCount);
    }
    /**
     * "3005" reads buildHhOdds and other codes read buildOddsArrays. An exception gives 0.0
     * instead of propagating, so the summary then shows zero.
     */
    private double calcPrize(int selection) {
        double d;

        try {
            d = "3005".equals(this.playCode) ? PrizeCalculator.calcWinBonus(this.dataProvider.buildHhOdds(this.teams), selection, this.danFlags, this.countDan())
                    : PrizeCalculator.calcWinBonus(this.dataProvider.buildOddsArrays(this.teams, this.playCode), selection, this.danFlags, this.countDan());

        } catch (Exception e) {
            e.printStackTrace();
            d = 0.0;
        }
        return d;
    }
    /**
     * Scans danFlags on every call; the calculation methods call it once or more per computation.
     */
    private int countDan() {
        int count = 0;
        for (int i = 0; i < this.danFlags.size(); ++i) {
            if (!this.danFlags.get(i).booleanValue()) continue;
            ++count;
        }
        return count;
    }

    /**
     * Note count for a given match count, derived from the pick counts and dan flags through
     * RecommendUtil.productCombinationSum.
     */
    public int countNotes(int selection) {

        return RecommendUtil.productCombinationSum(this.selectedCounts, selection, this.danFlags, this.countDan());
    }
    /**
     * Reads the trimmed multiple field through RecommendUtil.defaultToOne and parses it. If
     * parsing throws, it returns 0, so every amount multiplied by it shows zero.
     */
    private int parseMultiple() {
        int multiple = 0;
        try {
            multiple = Integer.valueOf(RecommendUtil.defaultToOne(this.multipleInput.getText().toString().trim()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return multiple;
    }
    public void refreshSummary() {
        int multiple = this.parseMultiple();
        if (this.mixedMode) {

            List<JdLqTeamsInfo> selected = this.filterSelected(this.teams);
            if (selected.size() > 0) {

                if("3005".equals(this.playCode)){

                    // The lower end comes from formatMinPrize. The upper end sums every odds value
                    // of every array, doubles it and multiplies by the multiple. For example,
                    // arrays [1.5, 2.0] and [3.0] with multiple 3 give 6.5 × 2 × 3 = 39, which
                    // formatDecimal then formats before the unit is added.
                    String value = PrizeCalculator.formatMinPrize(this.dataProvider.buildHhOdds(this.teams), multiple);
                    List<double[]> result = this.dataProvider.buildOddsArrays(this.teams, this.playCode);
                    double temp = 0;
                    for(int i = 0; i < result.size(); i++){
                        for(int j = 0; j < result.get(i).length; j++){
                            temp += result.get(i)[j];
                        }
                    }
                    temp *= 2;
                    temp *= multiple;
                    this.prizeText = value + "~" + RecommendUtil.formatDecimal(temp) + this.currencyUnit;

                } else {
                    this.prizeText = PrizeCalculator.formatRangePrize(this.dataProvider.buildOddsArrays(this.teams, this.playCode), multiple);
                }
            } else {
                // With no team picked, the range is fixed at zero in the current unit.
                this.prizeText = "0.00" + this.currencyUnit + "~0.00" + this.currencyUnit;
            }
        } else {
            // Outside mixed mode, the range comes from the running totals scaled by the multiple.
            this.prizeText = this.formatAmounts(multiple);
        }

        this.updateDisplay();
    }

    /**
     * Uses the same has-picks test as loadTeamSelections; a null list gives an empty list.
     */
    private List<JdLqTeamsInfo> filterSelected(List<JdLqTeamsInfo> source) {
        ArrayList<JdLqTeamsInfo> result = new ArrayList<JdLqTeamsInfo>();
        if (source != null) {
            for (JdLqTeamsInfo info : source) {
                if (info.selectedStateMap.size() <= 0) continue;
                result.add(info);
            }
        }
        return result;
    }

    /**
     * Reloads the lists from teams. Mixed mode sets noteCount to the total pick count and
     * refreshes. Otherwise it turns off default preselection for later builds, zeroes noteCount
     * and writes prizeText for multiple 0; clearLists has already zeroed the totals. It then
     * unselects every button, disabled ones included, and redraws the summary.
     */
    public void resetSelections() {

        this.loadTeamSelections();
        if (this.mixedMode) {
            this.noteCount = RecommendUtil.sumIntegers(this.selectedCounts);
            this.refreshSummary();
        } else {
            this.autoSelectDefault = false;
            this.noteCount = 0;
            this.prizeText = formatAmounts(0);
            if (this.singleButtons != null) {
                for (JdMyButton button : this.singleButtons) {
                    button.setOnClick(false);
                    button.setDefaultBtn(false);
                    button.switchBg();
                }
            }
            if (this.comboButtons != null) {
                for (JdMyButton button : this.comboButtons) {
                    button.setOnClick(false);
                    button.setDefaultBtn(false);
                    button.switchBg();
                }
            }

            this.updateDisplay();
        }
    }

    public String buildPrizeText() {
        StringBuffer buffer = new StringBuffer();
        // Rewrites the stored prizeText itself, replacing the literal "元" with currencyUnit,
        // before prefixing the label.
        this.prizeText = this.prizeText.replace("元", currencyUnit);
        return buffer.append("理论奖金:").append(this.prizeText).toString();
    }

    public String buildPlainSummary() {
        int multiple = this.parseMultiple();
        StringBuffer buffer = new StringBuffer();
        // The first line shows notes and multiple. The second shows two fixed 0 amounts and the
        // cost from calcTotalPrize, each followed by the currency unit.
        buffer.append(this.noteCount).append("注   ").append(multiple).append("倍\n").append("认购").append(0).append(this.currencyUnit + "   ").append("保底").append(0).append(this.currencyUnit + "    ").append("共").append(this.calcTotalPrize()).append(this.currencyUnit);
        return buffer.toString();
    }

    /**
     * In plain mode only summaryText is written, and detailText keeps whatever it showed before.
     */
    public void updateDisplay() {
        if (this.useHtmlSummary) {
            this.summaryText.setText(Html.fromHtml(this.buildHtmlSummary()));
            this.detailText.setText(this.buildPrizeText());
        } else {
            this.summaryText.setText(this.buildPlainSummary());
        }
    }
    public String buildHtmlSummary() {
        int multiple = this.parseMultiple();
        StringBuffer buffer = new StringBuffer();
        // Only the total part is coloured, through wrapFontColor; the notes and multiple stay
        // plain text for Html.fromHtml.
        buffer.append(this.noteCount).append("注").append(multiple).append("倍").append("  ").append(RecommendUtil.wrapFontColor("共" + this.calcTotalPrize() + this.currencyUnit, "#f0af15"));
        return buffer.toString();
    }

    /**
     * Cost is notes × multiple × 2, so 12 notes at multiple 3 give 72. The product is computed in
     * long because noteCount is long.
     */
    public long calcTotalPrize() {
        long value = 0;
        try {
            value = this.noteCount * this.parseMultiple() * 2L;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
    public String getPrizeText() {
        return this.prizeText;
    }
    /**
     * Writes maxPrize × multiple first and totalAmount × multiple second, each followed by
     * currencyUnit, with a trailing space. For example, maxPrize 3.2 and totalAmount 10.5 at
     * multiple 2 give 6.4 and 21 before formatting, and multiple 0 gives zero for both.
     */
    public String formatAmounts(int multiple) {
        double minPrize = this.totalAmount * (double)multiple;
        double maxPrize = this.maxPrize * (double)multiple;
        StringBuffer buffer = new StringBuffer();
        buffer.append(RecommendUtil.formatDecimal(maxPrize)).append(this.currencyUnit + "~").append(RecommendUtil.formatDecimal(minPrize)).append(this.currencyUnit + " ");

        return buffer.toString();
    }

    /**
     * Returns the name of the last single button for a match count. 5 gives index 3, "5串1"; 2
     * gives "2串1"; a value outside 2 to 8 gives "8串1".
     */
    public String getLabel(int selection) {
        return this.singleNames[this.maxButtonsFor(selection, false) - 1];
    }

    public long getNoteCount() {
        return this.noteCount;
    }
}
