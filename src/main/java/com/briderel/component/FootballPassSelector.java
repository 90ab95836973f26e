/*
 * Builds and drives a pass-type selector made of two grids of MyButton toggles. The free grid
 * allows several buttons on at once; the mixed grid allows one. Both grids are sized from the
 * matches that currently have selections. init must run first: it stores the matches, the odds
 * adapter and the target TextViews, then derives the per-match statistics (selectionCounts,
 * danFlags) that every count and prize calculation reads. createView or refreshView then inflates
 * the grids. A free click adds or subtracts that button's share of minBonus and betCount, while a
 * mixed click replaces them, and needsReset bridges the two. selectedFreeIds, selectedPassCount
 * and lastSelectedMixedId carry the choice across rebuilds, and callers read it back through
 * getSelectionText, getSelectionCodes and getSelectedText.
 */
package com.briderel.component;

import betting.football.ticket.BaseSingleBetAdapter;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.briderel.R;
import com.briderel.model.single.FootBallSingleInfoBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;
import com.briderel.util.lottery.PrizeCalculator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds no view until inflateView runs, and keeps all selection state in fields, so one instance
 * can rebuild its grids repeatedly and restore the previous choice.
 */
public class FootballPassSelector {
    /**
     * Supplies the dan count that shapes the grids (countDanMatches), the odds fed to
     * PrizeCalculator (buildOdds) and the code strings returned to callers (buildCode,
     * buildCodeWithOdds).
     */
    private BaseSingleBetAdapter oddsProvider;
    /**
     * Looked up again on every inflate, so a message set before createView or refreshView is lost;
     * its texts are indexed by button id into freePassMessages or mixedPassMessages.
     */
    TextView passMessageView;
    private Context context;
    private int screenWidth;
    private final int columnCount = 3;// 三列
    public List<RadioButton> radioButtons = new ArrayList<>();
    /**
     * Labels for mixed buttons, indexed by button id. countForPassName gives the first entry
     * selectedPassCount 2, the next two 3, then three entries 4, four entries 5 and five entries
     * 6. The prefix lengths 1, 3, 6, 10 and 15 are exactly what mapPassIndex(n, true) returns, so
     * a grid built for n matches holds only passes of size n or less.
     */
    private int[] mixedRadioTextIds = new int[]{
            R.string.jc_touzhu_radio2_3,
            R.string.jc_touzhu_radio3_4,
            R.string.jc_touzhu_radio3_7,
            R.string.jc_touzhu_radio4_5,
            R.string.jc_touzhu_radio4_11,
            R.string.jc_touzhu_radio4_15,
            R.string.jc_touzhu_radio5_6,
            R.string.jc_touzhu_radio5_16,
            R.string.jc_touzhu_radio5_26,
            R.string.jc_touzhu_radio5_31,
            R.string.jc_touzhu_radio6_7,
            R.string.jc_touzhu_radio6_22,
            R.string.jc_touzhu_radio6_42,
            R.string.jc_touzhu_radio6_57,
            R.string.jc_touzhu_radio6_63
    };
    /**
     * Free-grid labels for every playType except "5006": position p shows entry p, so position 0
     * carries the DAN label and position p ≥ 1 carries check p.
     */
    private int[] checkTextIds = new int[]{
            R.string.jc_touzhu_DAN,
            R.string.jc_touzhu_check1,
            R.string.jc_touzhu_check2,
            R.string.jc_touzhu_check3,
            R.string.jc_touzhu_check4,
            R.string.jc_touzhu_check5,
            R.string.jc_touzhu_check6,
            R.string.jc_touzhu_check7,
            R.string.jc_touzhu_check8,
            R.string.jc_touzhu_check9,
            R.string.jc_touzhu_check10,
            R.string.jc_touzhu_check11,
            R.string.jc_touzhu_check12,
            R.string.jc_touzhu_check13,
            R.string.jc_touzhu_check14
    };

    /**
     * Free-grid labels for "5006". They start two entries later, so position p shows check(p+2);
     * this is why the message lookups and updateTotals add 2 to the id for this playType.
     */
    private int[] freeCheckTextIds = new int[]{
            R.string.jc_touzhu_check2,
            R.string.jc_touzhu_check3,
            R.string.jc_touzhu_check4,
            R.string.jc_touzhu_check5,
            R.string.jc_touzhu_check6,
            R.string.jc_touzhu_check7,
            R.string.jc_touzhu_check8,
            R.string.jc_touzhu_check9,
            R.string.jc_touzhu_check10,
            R.string.jc_touzhu_check11,
            R.string.jc_touzhu_check12,
            R.string.jc_touzhu_check13,
            R.string.jc_touzhu_check14
    };


    private int[] buttonBackgrounds = new int[]{R.drawable.common_btn_normal, R.drawable.common_btn_click};//按钮背景图片 0 -- 未选中 ，1 --选中
    /**
     * Filled in init after the views are stored; buttons only pick it up in createButton, so init
     * must have completed before createView.
     */
    private int[] textColors = new int[2];
    /**
     * Caps the number of matches used to size both grids (values above it are clamped) and gates
     * restoreMixedSelection; it is unrelated to the multiplier that getMultiple reads from
     * multipleInput.
     */
    private int multiple = 15;

    private int buttonWidth, buttonHeight;

    /**
     * The value "5006" changes four things: the label set, a fixed pass message, the mixed grid
     * being hidden, and a +2 shift between button id and pass size.
     */
    private String playType = "";

    /**
     * Decides which grid getSelectionText, getSelectionCodes and getSelectedText read; a mixed
     * selection sets it false and any free click sets it true.
     */
    boolean freeMode = true;
    private List<FootBallSingleInfoBean> matches;
    private int selectedMatchCount = 0;// 选了几场
    /**
     * danFlags and selectionCounts are parallel lists with one entry per match whose
     * selectedStateMap is non-empty; selectionCounts stores that map's size as a string.
     */
    private List<Boolean> danFlags = new ArrayList<Boolean>();
    private List<String> selectionCounts = new ArrayList<String>();
    private String prizeText = "";
    /**
     * Running totals. In free mode they accumulate across the selected buttons; in mixed mode each
     * selection overwrites them.
     */
    public double minBonus = 0;
    public double maxBonus = 0;
    public long betCount = 0L;
    private TextView summaryView;
    private TextView prizeView;
    private TextView multipleInput;
    private boolean autoSelectDefault = true;// 是否自动选中最后一个按钮
    private int gapMargin = 0;
    private int textOffsetY = 0;
    private boolean htmlSummary = true;

    // 混合过关
    private TextView mixedPassView;
    /**
     * Set after a mixed click so the next free click first zeroes the totals the mixed pass wrote,
     * instead of adding to them.
     */
    boolean needsReset = false;
    /**
     * Id of the mixed button last clicked, or -1 for none; restoreMixedSelection uses it to
     * reselect the same pass after a rebuild.
     */
    int lastSelectedMixedId = -1;
    /**
     * Pass size of the current mixed choice (2 to 6), set by countForPassName; 0 means no mixed
     * pass is chosen, which also allows the free default button to be auto-selected.
     */
    private int selectedPassCount = 0;
    /**
     * Ids of free buttons the user turned on, kept across rebuilds. A ConcurrentHashMap is used
     * because restoreDanSelection removes keys while iterating keySet, which this map allows
     * without ConcurrentModificationException.
     */
    Map<Integer, Boolean> selectedFreeIds = new ConcurrentHashMap<>();
    private String[] freePassMessages;
    /**
     * Positions created in the current free grid; cleared at the start of each buildFreeButtons so
     * stale ids from a larger grid are not restored.
     */
    private Map<Integer, Boolean> createdFreeIds = new HashMap<>();
    /**
     * When true, init does not seed totals, no free button is auto-selected, and
     * restoreDanSelection re-selects saved free ids.
     */
    boolean mixedMode = false;
    String[] mixedPassMessages;
    MyButton[] pendingButtons = new MyButton[7];
    public FootballPassSelector() {
    }

    /**
     * Stores everything later builds need and computes pixel sizes. It then recounts selections
     * from singleList. In free mode it seeds totals for the default last button, and it loads
     * colors and message arrays. Any exception is printed and leaves the object partly
     * initialised.
     */
    public void init(Context mContext,
                     List<FootBallSingleInfoBean> singleList,
                     int multipleDefault,
                     String gameType,
                     boolean htmlSummary,
                     BaseSingleBetAdapter oddsProvider,
                     TextView summaryView,
                     TextView prizeView,
                     TextView multipleInput,
                     boolean mixedMode) {
        try {
            context = mContext;
            this.multiple = multipleDefault;
            this.playType = gameType;
            this.htmlSummary = htmlSummary;
            this.matches = singleList;
            this.oddsProvider = oddsProvider;
            this.summaryView = summaryView;
            this.prizeView = prizeView;
            this.multipleInput = multipleInput;
            this.mixedMode = mixedMode;
            // Reset so the next free grid auto-selects its last button again, even after an
            // earlier resetSelections disabled that.
            autoSelectDefault = true;//默认勾上最后一个按钮
            needsReset = false;
            defaultPending = true;
            // resetAndRefresh fills selectedMatchCount and the parallel lists; addTotals below
            // reads them, so this call must come first.
            computeSizes();
            // resetAndRefresh() 已经通过 clearSelection() 调用重置方法
            resetAndRefresh();
            // In free mode the totals are seeded once for the default button's pass size. In mixed
            // mode they are only set when a mixed button is selected.
            if (!mixedMode) {
                // Seeds the same amounts updateTotals would add for the last free button. Example:
                // 4 selected matches, cap 15: addTotals(4) uses sumCostAt(4) and
                // getPassBetCount(4), which equals updateTotals for id 3 (3 + 1). That match is
                // what lets a later click on the default button subtract cleanly.
                this.addTotals(selectedMatchCount > multipleDefault ? multipleDefault : selectedMatchCount);
            }
            textColors[0] = context.getResources().getColor(R.color.optimization_order_detail_textcolor);
            textColors[1] = context.getResources().getColor(R.color.popwindow_filter_text_color);

            freePassMessages = context.getResources().getStringArray(R.array.bd_free_guoguan_select_message_show);
            mixedPassMessages = context.getResources().getStringArray(R.array.bd_hunhe_guoguan_select_message_show);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the saved selection and totals but touches neither buttons nor views; call
     * refreshView or updateViews afterwards to show the change.
     */
    public void reset() {
        if (selectedFreeIds != null) {
            selectedFreeIds.clear();
        }
        resetLastSelection();
        // 清除最小/最大奖金值
        minBonus = 0;
        maxBonus = 0;
        prizeText = "";
        betCount = 0L;
    }

    private void resetLastSelection() {
        selectedPassCount = 0;
        lastSelectedMixedId = -1;
    }

    /**
     * Reads the mixed grid from the previous build, because buildFreeButtons calls this through
     * restoreDanSelection before buildMixedButtons replaces the array.
     */
    private boolean hasSelectedMixed() {
        if (mixedButtons != null) {
            for (MyButton btn : mixedButtons) {
                if (btn != null && btn.isOnClick()) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Only changes the cap for the next build; the current grids and totals stay as they are until
     * refreshView runs.
     */
    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    /**
     * Sizes three buttons per row. Example: a 1080 px screen at 3 px per dp gives (1080 - 105) / 3
     * = 325 px per button; each later column also gets a 5 dp left margin from createButton.
     */
    private void computeSizes() {
        screenWidth = UiUtils.getScreenWidth(context);
        gapMargin = UiUtils.dpToPx(5.0f, context);
        buttonWidth = (screenWidth - UiUtils.dpToPx(35.0f, context)) / 3;
        buttonHeight = UiUtils.dpToPx(42.0f, context);
        textOffsetY = UiUtils.dpToPx(25.0f, context);
    }

    /**
     * Returns null when inflation fails, so callers must check before adding the view.
     */
    public View createView() {
        try {
            return inflateView();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Rebuilds from scratch. resetAndRefresh zeroes the totals and recounts matches, and
     * inflateView recreates the grids and restores saved selections. If the free grid came back
     * with its auto-selected default button, the totals are seeded again, because createButton
     * marks that button on without adding anything.
     */
    public View refreshView() {
        try {
            resetAndRefresh();
            View view = inflateView();
            if (!mixedMode && selectedMatchCount > 0 && freeButtons != null && freeButtons.length > 0
                    && freeButtons[freeButtons.length - 1].isDefaultBtn()) {
                addTotals(selectedMatchCount > multiple ? multiple : selectedMatchCount);
            }
            return view;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    MyButton[] freeButtons;
    MyButton[] mixedButtons;
    /**
     * Builds the free grid before the mixed grid; createButton reads freeButtons.length for the
     * default check, so this order is required. With no selected matches no grid is built and both
     * arrays keep their previous contents.
     */
    private View inflateView() {
        LinearLayout inflated = (LinearLayout) LayoutInflater.from(context).inflate(com.nibbana.classroom.R.layout.buy_jc_myolder_guoguan_layout, null);
        inflated.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout freeLayout = inflated.findViewById(com.nibbana.classroom.R.id.buy_jc_older_ziyouguoguan_layout);
        LinearLayout mixedLayout = inflated.findViewById(com.nibbana.classroom.R.id.buy_jc_older_zuheguoguan_layout);
        mixedPassView = inflated.findViewById(com.nibbana.classroom.R.id.jczqzuheguoguan);
        passMessageView = inflated.findViewById(com.nibbana.classroom.R.id.jczqGuoGuanMessage);

        // For "5006" the message gets a fixed text here, and the mixed grid is hidden below, so
        // only free passes are offered.
        if ("5006".equals(playType)) {
            passMessageView.setText("3串1：至少猜中三场比赛");
        }
        if (selectedMatchCount > 0) {
            buildFreeButtons(freeLayout, selectedMatchCount);
            //判断是否是3串1
            if ("5006".equals(playType)) {
                mixedPassView.setVisibility(View.GONE);
            } else {
                buildMixedButtons(mixedLayout, selectedMatchCount);
            }
        }
        return inflated;
    }

    /**
     * Sizes the grid from min(selectedCount, multiple): for "5006" two fewer buttons, clamped at
     * 0. Example: 5 matches give 5 buttons (DAN, check1 to check4) normally and 3 buttons (check2
     * to check4) for "5006". Rows hold three buttons, with any remainder in a final row.
     */
    private void buildFreeButtons(LinearLayout container, int selectedCount) {
        int total = Math.max(0, mapPassIndex(selectedCount > multiple ? multiple : selectedCount, false));
        int danCount = oddsProvider.countDanMatches();
        // For 2 to 13 dans this equals the dan count, so positions below it are disabled in
        // addFreeRow; 0, 1 or more than 13 dans disable nothing here.
        int minEnabled = countPassCombos(danCount, false);
        // Assigned before the rows are filled because createButton compares ids against
        // freeButtons.length to find the default button.
        freeButtons = new MyButton[total];
        int remainder = total % 3;
        createdFreeIds.clear();
        if (total >= 3) {
            int rows = total / 3;
            for (int row = 0; row < rows; row++) {
                addFreeRow(container, 3, row,freeButtons, 3, minEnabled);
            }
            if (remainder > 0) {
                addFreeRow(container,remainder, rows, freeButtons, 3, minEnabled);
            }
        } else {
            // Covers 0 to 2 buttons; with 0 an empty row is still added.
            addFreeRow(container, total, 0,freeButtons, 3, minEnabled);
        }
        // Runs after every button exists, since it may re-select saved ids by searching
        // freeButtons, and before the dan-driven disabling below.
        restoreDanSelection();
        // Any dan disables position 0 regardless of minEnabled, so even a single dan, for which
        // countPassCombos returns 0, excludes that first pass.
        if (danCount > 0 && total > 0) {
            int disableColor = context.getResources().getColor(R.color.common_edit_text_gray_color);
            freeButtons[0].setEnable(disableColor, R.drawable.common_btn_unclick);
        }
        // When there are dans and the match count is within the cap, the last button, which covers
        // every selected match, is disabled as well.
        if (total > 0 && !isFreeSelectionLocked(selectedCount, danCount)) {
            MyButton lastFree = freeButtons[total - 1];
            int disableColor = context.getResources().getColor(R.color.common_edit_text_gray_color);
            lastFree.setEnable(disableColor, R.drawable.common_btn_unclick);
        }
    }

    /**
     * Restores free selection after a rebuild, but only when no match in the list is a dan. The
     * loop skips null entries and returns at the first dan it meets, so neither the saved ids nor
     * freeMode are touched then.
     */
    private void restoreDanSelection() {
        try {
            // A mixed pass that is still selected is kept for restoreMixedSelection.
            if (!mixedMode || countDan() > 0 || !hasSelectedMixed()) {
                resetLastSelection();
            }
            Iterator<FootBallSingleInfoBean> iterator = this.matches.iterator();

            while (true) {
                FootBallSingleInfoBean match;
                do {
                    if (!iterator.hasNext()) {
                        // 未选择混合过关时
                        if (selectedPassCount == 0) {
                            if (mixedMode) {
                                // Saved ids that still exist are re-selected. Ids beyond the new,
                                // smaller grid are dropped, and once none remain the last button
                                // is chosen instead. Example: saved {1, 4} with a 3-button grid
                                // re-selects 1 and drops 4.
                                if (selectedFreeIds != null && selectedFreeIds.size() > 0) {
                                    for (int passId : selectedFreeIds.keySet()) {
                                        if (createdFreeIds.containsKey(passId)) {
                                            selectFreeById(passId);//用于恢复选中的状态
                                        } else {
                                            selectedFreeIds.remove(passId);
                                            if (selectedFreeIds.size() == 0) {
                                                // With an empty grid this asks for id -1, which
                                                // matches no button, so nothing is selected.
                                                selectFreeById(this.freeButtons.length - 1);
                                            }
                                        }
                                    }
                                } else {
                                    selectFreeById(this.freeButtons.length - 1);
                                }
                            }
                            // In free mode nothing is re-selected here, because createButton
                            // already marked the default button; only the active grid is reset to
                            // free.
                            this.freeMode = true;
                        }
                        return;
                    }

                    match = iterator.next();
                } while (match == null);

                if (match.isDan()) {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //用于恢复选中的状态
    private void selectFreeById(int passId) {
        try {
            for (MyButton btn : this.freeButtons) {
                if (btn != null && btn.getId() == passId) {
                    btn.setOnClick(true);
                    btn.switchBg();
                    this.updateTotals(btn);
                    passMessageView.setText(freePassMessages["5006".equals(playType) ? btn.getId() + 2 : btn.getId()]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reapplies the mixed choice after buildMixedButtons. A cap below 3 drops it and falls back to
     * free restoration. A saved pass larger than the cap is replaced by the last button; otherwise
     * the button with lastSelectedMixedId is chosen, or the last button if that id no longer
     * exists.
     */
    private void restoreMixedSelection() {
        try {
            // With a cap of 2 the mixed grid has one button and with 1 it has none (mapPassIndex
            // gives 1 and 0), so a previous mixed choice is discarded and the totals are zeroed
            // before free selection is restored.
            if (multiple < 3 && selectedPassCount != 0) {
                resetLastSelection();
                minBonus = 0;
                maxBonus = 0;
                prizeText = "";
                betCount = 0L;
                restoreDanSelection();
            } else if (mixedMode) {
                // Example: a saved 5-match pass with the cap lowered to 4 selects the last button
                // of a 6-button grid (id 5).
                if (selectedPassCount != 0 && multiple < selectedPassCount) {
                    if (mixedButtons != null && mixedButtons.length > 0) {
                        MyButton lastButton = mixedButtons[mixedButtons.length - 1];
                        lastSelectedMixedId = -1;
                        selectMixedButton(lastButton);
                    }
                } else if (selectedPassCount != 0 && mixedButtons != null && mixedButtons.length > 0) {
                    boolean found = false;
                    for (MyButton btn : mixedButtons) {
                        if (btn != null && btn.getId() == lastSelectedMixedId) {
                            selectMixedButton(btn);
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        //找不到之前选中的，选最后一个
                        MyButton lastButton = mixedButtons[mixedButtons.length - 1];
                        selectMixedButton(lastButton);
                        lastSelectedMixedId = -1;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Applies a mixed pass without clearing free buttons; callers are rebuild paths where the free
     * grid was not restored. onMixedSelect replaces betCount and the bonuses and records
     * selectedPassCount.
     */
    private void selectMixedButton(MyButton button) {
        button.setOnClick(true);
        button.switchBg();

        onMixedSelect(button);
        freeMode = false;

        passMessageView.setText(mixedPassMessages[button.getId()]);

    }

    /**
     * True until a non-default free button is clicked or the default button is clicked once; it
     * decides whether clicking the default button drops the seeded totals or subtracts them.
     */
    private boolean defaultPending = true;

    /**
     * Fills one row. The button id is its grid position (rowIndex * columns + col), which is also
     * the index into the label array. Positions below disableFrom are disabled; every created
     * position is recorded in createdFreeIds for restoreDanSelection.
     */
    private LinearLayout addFreeRow(LinearLayout container, int count, int rowIndex, MyButton[] buttons, int columns, int disableFrom) {
        LinearLayout rowLayout = new LinearLayout(context);
        for (int col = 0; col < count; col++) {
            int position = rowIndex * columns + col;
            if ("5006".equals(playType)) {
                MyButton button = createButton(col,position, context.getResources().getString(freeCheckTextIds[position]), true);

                buttons[position] = button;
                if (position < disableFrom) {
                    button.setEnable(context.getResources().getColor(R.color.common_edit_text_gray_color), R.drawable.common_btn_unclick);
                }
                rowLayout.addView(button);
            } else {
                MyButton button = createButton(col,position, context.getResources().getString(checkTextIds[position]), true);
                buttons[position] = button;
                if (position < disableFrom) {
                    button.setEnable(context.getResources().getColor(R.color.common_edit_text_gray_color), R.drawable.common_btn_unclick);
                }
                rowLayout.addView(button);
            }
            createdFreeIds.put(position, true);
        }
        container.addView(rowLayout);
        return container;
    }

    /**
     * Fills one mixed row. Ids restart at 0, the same as the free ids, so lookups always go
     * through the arrays rather than by view id.
     */
    private void addMixedRow(LinearLayout container, int rowIndex, int count, int disableFrom, int danCount, int select) {
        LinearLayout rowLayout = new LinearLayout(context);
        // Index where passes covering all select matches begin. Example: select 4 gives
        // mapPassIndex(3, true) = 3, so positions 3 and up are the passes countForPassName sizes
        // at 4.
        int start = this.mapPassIndex(select - 1, true);
        boolean locked = isFreeSelectionLocked(select, danCount);

        for (int col = 0; col < count; col++) {
            int position = rowIndex * 3 + col;
            MyButton button = this.createButton(col,position, context.getResources().getString(this.mixedRadioTextIds[position]), false);
            this.mixedButtons[position] = button;
            // With no dans, minEnabled is 0 and the grid is locked, so nothing is disabled. With 1
            // to 13 dans, countPassCombos returns 15, and every position (at most 14) falls below
            // it and is disabled.
            if (position < disableFrom) {
                button.setEnable(context.getResources().getColor(R.color.common_edit_text_gray_color), R.drawable.common_btn_unclick);
            } else {
                if (!locked && position >= start) {
                    button.setEnable(context.getResources().getColor(R.color.common_edit_text_gray_color), R.drawable.common_btn_unclick);
                }
            }
            rowLayout.addView(button);
        }
        container.addView(rowLayout);
    }

    /**
     * Sizes the mixed grid from min(selectedCount, multiple) through the cumulative counts of
     * mapPassIndex, then restores the previous mixed choice. Example: 4 matches give 6 buttons in
     * two full rows.
     */
    public void buildMixedButtons(LinearLayout container, int selectedCount) {
        int total = this.mapPassIndex(selectedCount > multiple ? multiple : selectedCount, true);
        int danCount = this.oddsProvider.countDanMatches();
        int minEnabled = this.countPassCombos(danCount, true);
        this.mixedButtons = new MyButton[total];
        // Unlike the free grid, exactly 3 buttons take this branch's else path; both paths produce
        // one row of three.
        if (total > 3) {
            int remainder = total % 3;
            int rows = total / 3;
            for (int row = 0; row < rows; ++row) {
                this.addMixedRow(container, row, 3, minEnabled, danCount, selectedCount);
            }
            if (remainder != 0) {
                this.addMixedRow(container, rows, remainder, minEnabled, danCount, selectedCount);
            }
        } else {
            this.addMixedRow(container, 0, total, minEnabled, danCount, selectedCount);
        }
        this.restoreMixedSelection();
    }

    /**
     * Creates one sized, labelled button with id equal to its position. defaultCandidate marks
     * free buttons: it enables auto-selection of the last free button and routes clicks to
     * onFreeButtonClick. Mixed buttons instead get single-choice handling inline.
     */
    private MyButton createButton(int col,int id, String text, boolean defaultCandidate) {
        MyButton button = new MyButton(context);
        try {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.buttonWidth, buttonHeight);
            // The first column has no left margin so three buttons and two gaps fit the width from
            // computeSizes.
            if (col == 0) {
                params.setMargins(0, gapMargin, 0, 0);
            } else {
                params.setMargins(gapMargin, gapMargin, 0, 0);
            }
            button.setLayoutParams(params);
            button.setBtnText(text);
            button.initBg(this.buttonBackgrounds);
            button.setPaintColorArray(this.textColors);
            button.setTextY(textOffsetY);
            button.setId(id);
            // 自由过关默认选中最后一个按钮
            if (this.selectedPassCount == 0 && !mixedMode && id == this.freeButtons.length - 1
                    && defaultCandidate && this.autoSelectDefault) {
                button.setOnClick(true);
                button.setDefaultBtn(true);
                if ("5006".equals(playType)) {
                    passMessageView.setText(freePassMessages[button.getId() + 2]);
                } else {
                    passMessageView.setText(freePassMessages[button.getId()]);
                }
            }
            // Called unconditionally so the background matches the state set just above, on or
            // off.
            button.switchBg();

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (defaultCandidate) {
                        onFreeButtonClick(button);
                    } else {
                        // A mixed click clears every enabled button in both grids, then turns this
                        // one on, so exactly one mixed pass is active and no free pass is.
                        // selectedFreeIds is left as it was.
                        if (freeButtons != null) {
                            for (MyButton freeButton : freeButtons) {
                                deselectButton(freeButton);
                            }
                        }
                        if (mixedButtons != null) {
                            for (MyButton mixedButton : mixedButtons) {
                                deselectButton(mixedButton);
                            }
                        }
                        button.setOnClick(true);
                        button.switchBg();
                        freeMode = false;
                        // Marks that the totals now come from a mixed pass, so the next free click
                        // zeroes them before adding its own share.
                        needsReset = true;
                        lastSelectedMixedId = button.getId();
                        passMessageView.setText(mixedPassMessages[button.getId()]);
                        onMixedSelect(button);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return button;
    }

    /**
     * Toggles a free button through onAction, then refreshes the message and selectedFreeIds and
     * updates the totals. Other free buttons stay as they are, so several passes may be on at
     * once.
     */
    private void onFreeButtonClick(MyButton button) {
        button.onAction();
        if (button.isOnClick()) {
            if ("5006".equals(playType)) {
                passMessageView.setText(freePassMessages[(button.getId() + 2)]);
            } else {
                passMessageView.setText(freePassMessages[button.getId()]);
            }
            for (MyButton mainButton : this.freeButtons) {
                if (mainButton.isOnClick()) {
                    selectedFreeIds.put(mainButton.getId(), true);
                }
            }
        } else {
            // After a button turns off, the message shows the highest-index button still on, since
            // each later match overwrites the text; it is cleared when none remain.
            boolean allUnselected = true;
            for (int i = 0; i < this.freeButtons.length; i++) {
                if (this.freeButtons[i].isOnClick()) {
                    allUnselected = false;
                    if ("5006".equals(playType)) {
                        passMessageView.setText(freePassMessages[i + 2]);
                    } else {
                        passMessageView.setText(freePassMessages[i]);
                    }
                }
            }
            if (allUnselected) {
                passMessageView.setText("");
            }
            if (selectedFreeIds.containsKey(button.getId())) {
                selectedFreeIds.remove(button.getId());
            }

        }
        if (!button.isDefaultBtn()) {
            defaultPending = false;
        }
        // The default button's share came from addTotals, not updateTotals, so its first click
        // zeroes all totals instead of subtracting. Once another button has been clicked, the else
        // branch subtracts the same amounts, because addTotals(n) and updateTotals for id n - 1
        // use the same arguments.
        if (button.isDefaultBtn() && defaultPending) {
            button.setDefaultBtn(false);
            defaultPending = false;  // 重置标志
            this.resetTotals();
        } else {
            // Drops totals a mixed pass overwrote, since free totals are accumulated and would
            // otherwise start from the mixed values.
            if (this.needsReset) {
                this.resetTotals();
                this.needsReset = false;
            }

            if (this.mixedButtons != null) {
                for (MyButton mixedButton : this.mixedButtons) {
                    this.deselectButton(mixedButton);
                }
            }
            this.freeMode = true;
            this.updateTotals(button);
        }
    }

    public boolean isFreeMode() {
        return this.freeMode;
    }

    /**
     * Lists on free buttons only, whatever freeMode says; freeButtons must already be built.
     */
    public ArrayList<Integer> getSelectedIds() {
        ArrayList<Integer> result = new ArrayList<>();
        for (MyButton freeButton : this.freeButtons) {
            if (freeButton != null && freeButton.isOnClick()) {
                result.add(freeButton.getId());
            }
        }
        return result;
    }


    /**
     * Only enabled buttons are cleared, so the deselect loops skip buttons that report not
     * enabled.
     */
    private void deselectButton(MyButton button) {
        if (button.isEnabled()) {
            button.setOnClick(false);
            button.switchBg();
            button.setDefaultBtn(false);
        }
    }

    /**
     * Zeroes amounts and count but leaves prizeText to refreshSummary, which rebuilds it from the
     * zeroed values.
     */
    final void resetTotals() {
        this.minBonus = 0.0;
        this.maxBonus = 0.0;
        this.betCount = 0L;
        this.refreshSummary();
    }


    /**
     * Adds or subtracts one free button's share. The pass size is id + 1, or id + 3 for "5006".
     * Example: id 2 normally, or id 0 for "5006", both use sumCostAt(3) and getPassBetCount(3).
     * maxBonus is then recomputed from the lowest button still on, not accumulated.
     */
    private void updateTotals(MyButton button) {
        int selectedCount = 0;
        if ("5006".equals(playType)) {
            selectedCount = button.getId() + 2;
        } else {
            selectedCount = button.getId();
        }
        if (button.isOnClick()) {
            if (this.canSelect()) {
                this.minBonus += this.sumCostAt(selectedCount + 1);
                this.betCount += (long) this.getPassBetCount(selectedCount + 1);
            } else {
                button.setOnClick(false);
            }
        } else {
            this.minBonus -= this.sumCostAt(selectedCount + 1);
            this.betCount -= this.getPassBetCount(selectedCount + 1);
        }

        // getFirstSelectedIndex returns index + 2, so 0 only means no free button is on. Example:
        // lowest on button at index 1 gives calcPrizeFor(3), or calcPrizeFor(5) for "5006".
        int firstSelectedIndex = getFirstSelectedIndex();
        if (firstSelectedIndex == 0) {
            this.maxBonus = 0;
        } else {
            if ("5006".equals(playType)) {
                firstSelectedIndex += 2;
                this.maxBonus = this.calcPrizeFor(firstSelectedIndex);
            } else {
                this.maxBonus = this.calcPrizeFor(firstSelectedIndex);
            }
        }

        this.refreshSummary();
    }

    /**
     * Seeds totals for a pass size directly, without a button; used by init and refreshView for
     * the auto-selected default.
     */
    private void addTotals(int selectCount) {
        this.minBonus += this.sumCostAt(selectCount);
        this.betCount += (long) this.getPassBetCount(selectCount);

        this.maxBonus = this.calcPrizeFor(selectCount + 1);
        this.refreshSummary();
    }

    /**
     * Replaces rather than adds: betCount is overwritten by countForPassName, which also sets
     * selectedPassCount, and updateForPassName overwrites both bonuses.
     */
    private void onMixedSelect(MyButton button) {
        this.betCount = (long) this.countForPassName(button.getBtnText());
        if (!this.canSelect()) {
            button.setOnClick(false);
        } else {
            this.updateForPassName(button.getBtnText());
            this.refreshSummary();
        }
    }

    /**
     * Returns the labels of the on buttons in the active grid, each followed by one space, so a
     * non-empty result ends with a space; a missing grid yields "".
     */
    public String getSelectedText() {
        StringBuffer buffer = new StringBuffer();
        try {
            MyButton[] targetButtons;
            if (this.freeMode) {
                if (this.freeButtons == null) {
                    return buffer.toString();
                }
                targetButtons = this.freeButtons;
            } else {
                if (this.mixedButtons == null) {
                    return buffer.toString();
                }
                targetButtons = this.mixedButtons;
            }

            MyButton[] buttons = targetButtons;
            int length = targetButtons.length;

            for (int index = 0; index < length; ++index) {
                MyButton btn = buttons[index];
                if (btn.isOnClick()) {
                    buffer.append(btn.getBtnText());
                    buffer.append(" ");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return buffer.toString();
    }

    /**
     * True when there are no dans or the match count exceeds the cap; the grid builders disable
     * the all-match passes only when this is false.
     */
    public boolean isFreeSelectionLocked(int selectCount, int danCount) {
        return danCount <= 0 || selectCount > this.multiple;
    }

    /**
     * Returns the first on index plus 2, so a result of 2 or more always means a selection and 0
     * means none.
     */
    public int getFirstSelectedIndex() {
        for (int i = 0; i < freeButtons.length; i++) {
            if (freeButtons[i].isOnClick()) {
                return i + 2;
            }
        }
        return 0;
    }

    /**
     * Free grids: the button count equals raw, or raw - 2 for "5006". Mixed grids: raw is mapped
     * to the cumulative number of passes, 1→0, 2→1, 3→3, 4→6, 5→10. Any other raw value, including
     * 0, negatives and 6 or more, gives 15.
     */
    private int mapPassIndex(int raw, boolean mixed) {
        if (!mixed) {
            return "5006".equals(this.playType) ? raw - 2 : raw;
        } else {
            switch (raw) {
                case 1:
                    return 0;
                case 2:
                    return 1;
                case 3:
                    return 3;
                case 4:
                    return 6;
                case 5:
                    return 10;
                default:
                    return 15;
            }
        }
    }

    /**
     * Mixed: any count from 1 to 13 returns 15, which disables a whole mixed grid. Free: 2 to 13
     * return themselves; everything else, including 1, returns 0.
     */
    public int countPassCombos(int passCount, boolean mixed) {
        if (mixed) {
            switch (passCount) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                    return 15;
                default:
                    return 0;
            }
        } else {
            switch (passCount) {
                case 2:
                    return 2;
                case 3:
                    return 3;
                case 4:
                    return 4;
                case 5:
                    return 5;
                case 6:
                    return 6;
                case 7:
                    return 7;
                case 8:
                    return 8;
                case 9:
                    return 9;
                case 10:
                    return 10;
                case 11:
                    return 11;
                case 12:
                    return 12;
                case 13:
                    return 13;
                default:
                    return 0;
            }
        }
    }

    public String getSelectionText() {
        return this.freeMode ? this.buildFreeSelectionText() : this.buildMixedSelectionText();
    }

    public String getSelectionCodes() {
        return this.freeMode ? this.buildFreeSelectionCodes() : this.buildMixedSelectionCodes();
    }

    /**
     * Resets statistics and totals and makes the free grid active, but leaves buttons,
     * selectedPassCount and selectedFreeIds alone, so a rebuild can still restore the previous
     * choice.
     */
    public void clearSelection() {
        this.clearAll();
        this.minBonus = 0.0;
        this.maxBonus = 0.0;
        this.prizeText = "";
        this.betCount = 0L;
        this.freeMode = true;
    }

    private void clearAll() {
        this.danFlags.clear();
        this.selectionCounts.clear();
        this.selectedMatchCount = 0;
        this.minBonus = 0.0;
        this.maxBonus = 0.0;
    }

    /**
     * Joins buildCode output for each on free button with "!" and trims the final separator.
     * Example: two on buttons give "codeA!codeB"; none give "".
     */
    private String buildFreeSelectionText() {
        StringBuffer text = new StringBuffer();
        String result = "";
        try {
            MyButton[] buttons = this.freeButtons;
            int length = this.freeButtons.length;
            for (int index = 0; index < length; ++index) {
                MyButton btn = buttons[index];
                if (btn.isOnClick()) {
                    text.append(oddsProvider.buildCode(btn.getBtnText(), this.matches) + "!");
                }
            }
            if (text.length() != 0) {
                result = text.substring(0, text.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Uses the DAN label as the pass name for buildCode, and only once betCount is positive, so it
     * returns "" before any bet is counted.
     */
    public String getDanText() {
        StringBuffer danText = new StringBuffer();
        try {
            if (this.betCount > 0L) {
                String danChText = context.getString(R.string.jc_touzhu_DAN);
                danText.append(this.oddsProvider.buildCode(danChText, this.matches));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return danText.toString();
    }

    /**
     * Same joining as the free version but over mixedButtons; the grid must already be built, or
     * the exception is printed and "" is returned.
     */
    private String buildMixedSelectionText() {
        String result = "";
        StringBuffer text = new StringBuffer();

        try {
            MyButton[] buttons = this.mixedButtons;
            int length = this.mixedButtons.length;

            for (int index = 0; index < length; ++index) {
                MyButton btn = buttons[index];
                if (btn.isOnClick()) {
                    text.append(oddsProvider.buildCode(btn.getBtnText(), this.matches) + "!");
                }
            }

            if (text.length() != 0) {
                result = text.substring(0, text.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return text != null && !"".equals(text) && text.length() != 0 ? result : "";
    }

    /**
     * Like buildFreeSelectionText but uses buildCodeWithOdds, so each joined part includes what
     * the adapter adds for odds.
     */
    private String buildFreeSelectionCodes() {
        StringBuffer text = new StringBuffer();
        String result = "";
        try {
            MyButton[] buttons = this.freeButtons;
            int length = this.freeButtons.length;
            for (int index = 0; index < length; ++index) {
                MyButton btn = buttons[index];
                if (btn.isOnClick()) {
                    text.append(oddsProvider.buildCodeWithOdds(btn.getBtnText(), this.matches) + "!");
                }
            }
            if (text.length() != 0) {
                result = text.substring(0, text.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private String buildMixedSelectionCodes() {
        String result = "";
        StringBuffer text = new StringBuffer();
        try {
            for (MyButton btn : this.mixedButtons) {
                if (btn.isOnClick()) {
                    text.append(this.oddsProvider.buildCodeWithOdds(btn.getBtnText(), this.matches) + "!");
                }
            }
            if (text.length() != 0) {
                result = text.substring(0, text.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text == null || "".equals(text) || text.length() == 0 ? "" : result;
    }

    /**
     * Sums sumCombos(m, k) over a run of k ending at m and records m as selectedPassCount.
     * Example: the radio3_4 label sums k = 2 and 3 with m = 3. A label matching no resource
     * returns 0 and leaves selectedPassCount unchanged.
     */
    private int countForPassName(String passName) {
        int count = 0;
        if (passName.equals(this.getStringById(R.string.jc_touzhu_radio2_3))) {
            count += this.sumCombos(2, 1);
            count += this.sumCombos(2, 2);
            this.selectedPassCount = 2;
        } else if (passName.equals(this.getStringById(R.string.jc_touzhu_radio3_4))) {
            count += this.sumCombos(3, 2);
            count += this.sumCombos(3, 3);
            this.selectedPassCount = 3;
        } else if (passName.equals(this.getStringById(R.string.jc_touzhu_radio3_7))) {
            count += this.sumCombos(3, 1);
            count += this.sumCombos(3, 2);
            count += this.sumCombos(3, 3);
            this.selectedPassCount = 3;
        } else if (passName.equals(this.getStringById(R.string.jc_touzhu_radio4_5))) {
            count += this.sumCombos(4, 3);
            count += this.sumCombos(4, 4);
            this.selectedPassCount = 4;
        } else if (passName.equals(this.getStringById(R.string.jc_touzhu_radio4_11))) {
            count += this.sumCombos(4, 2);
            count += this.sumCombos(4, 3);
            count += this.sumCombos(4, 4);
            this.selectedPassCount = 4;
        } else if (passName.equals(this.getStringById(R.string.jc_touzhu_radio4_15))) {
            count += this.sumCombos(4, 1);
            count += this.sumCombos(4, 2);
            count += this.sumCombos(4, 3);
            count += this.sumCombos(4, 4);
            this.selectedPassCount = 4;
        } else if (passName.equals(this.getStringById(R.string.jc_touzhu_radio5_6))) {
            count += this.sumCombos(5, 4);
            count += this.sumCombos(5, 5);
            this.selectedPassCount = 5;
        } else if (passName.equals(this.getStringById(R.string.jc_touzhu_radio5_16))) {
            count += this.sumCombos(5, 3);
            count += this.sumCombos(5, 4);
            count += this.sumCombos(5, 5);
            this.selectedPassCount = 5;
        } else if (passName.equals(this.getStringById(R.string.jc_touzhu_radio5_26))) {
            count += this.sumCombos(5, 2);
            count += this.sumCombos(5, 3);
            count += this.sumCombos(5, 4);
            count += this.sumCombos(5, 5);
            this.selectedPassCount = 5;
        } else if (passName.equals(this.getStringById(R.string.jc_touzhu_radio5_31))) {
            count += this.sumCombos(5, 1);
            count += this.sumCombos(5, 2);
            count += this.sumCombos(5, 3);
            count += this.sumCombos(5, 4);
            count += this.sumCombos(5, 5);
            this.selectedPassCount = 5;
        } else if (passName.equals(this.getStringById(R.string.jc_touzhu_radio6_7))) {
            count += this.sumCombos(6, 5);
            count += this.sumCombos(6, 6);
            this.selectedPassCount = 6;
        } else if (passName.equals(this.getStringById(R.string.jc_touzhu_radio6_22))) {
            count += this.sumCombos(6, 4);
            count += this.sumCombos(6, 5);
            count += this.sumCombos(6, 6);
            this.selectedPassCount = 6;
        } else if (passName.equals(this.getStringById(R.string.jc_touzhu_radio6_42))) {
            count += this.sumCombos(6, 3);
            count += this.sumCombos(6, 4);
            count += this.sumCombos(6, 5);
            count += this.sumCombos(6, 6);
            this.selectedPassCount = 6;
        } else if (passName.equals(this.getStringById(R.string.jc_touzhu_radio6_57))) {
            count += this.sumCombos(6, 2);
            count += this.sumCombos(6, 3);
            count += this.sumCombos(6, 4);
            count += this.sumCombos(6, 5);
            count += this.sumCombos(6, 6);
            this.selectedPassCount = 6;
        } else if (passName.equals(this.getStringById(R.string.jc_touzhu_radio6_63))) {
            count += this.sumCombos(6, 1);
            count += this.sumCombos(6, 2);
            count += this.sumCombos(6, 3);
            count += this.sumCombos(6, 4);
            count += this.sumCombos(6, 5);
            count += this.sumCombos(6, 6);
            this.selectedPassCount = 6;
        }

        return count;
    }

    /**
     * Passes the per-match selection counts and dan flags from collectSelectionStats, so those
     * lists must be current before any count is taken.
     */
    private int sumCombos(int matchCount, int danCount) {
        return LotteryHelper.calcCombinationTotal(matchCount, this.selectionCounts, danCount, this.danFlags, this.countDan());
    }

    /**
     * Must run before building buttons, since the grid sizes come from selectedMatchCount, which
     * this recomputes.
     */
    private void resetAndRefresh() {
        this.clearSelection();
        this.collectSelectionStats();
    }

    /**
     * Rebuilds the parallel lists from scratch in list order. Matches with an empty
     * selectedStateMap are skipped; null entries are not checked here, unlike restoreDanSelection.
     */
    public void collectSelectionStats() {
        this.clearAll();
        if (this.matches != null && this.matches.size() > 0) {
            Iterator<FootBallSingleInfoBean> iterator = this.matches.iterator();

            while (iterator.hasNext()) {
                FootBallSingleInfoBean match = iterator.next();
                if (match.selectedStateMap.size() > 0) {
                    ++this.selectedMatchCount;
                    this.selectionCounts.add("" + match.selectedStateMap.size());
                    if (match.isDan()) {
                        this.danFlags.add(true);
                    } else {
                        this.danFlags.add(false);
                    }
                }
            }
        }
    }

    /**
     * Uses the same k runs as countForPassName: minBonus is the sum of computeMinBonus(m, k) over
     * the run, and maxBonus is computeMaxBonus(m, k) for the smallest k. Example: the radio4_11
     * label gives computeMinBonus(4,2)+(4,3)+(4,4) and computeMaxBonus(4,2).
     */
    private void updateForPassName(String passName) {
        if (passName.equals(this.getStringById(R.string.jc_touzhu_radio2_3))) {
            this.minBonus = this.computeMinBonus(2, 1) + this.computeMinBonus(2, 2);
            this.maxBonus = this.computeMaxBonus(2, 1);
        } else if (passName.equals(this.getStringById(R.string.jc_touzhu_radio3_4))) {
            this.minBonus = this.computeMinBonus(3, 2) + this.computeMinBonus(3, 3);
            this.maxBonus = this.computeMaxBonus(3, 2);
        } else if (passName.equals(this.getStringById(R.string.jc_touzhu_radio3_7))) {
            this.minBonus = this.computeMinBonus(3, 1) + this.computeMinBonus(3, 2) + this.computeMinBonus(3, 3);
            this.maxBonus = this.computeMaxBonus(3, 1);
        } else if (passName.equals(this.getStringById(R.string.jc_touzhu_radio4_5))) {
            this.minBonus = this.computeMinBonus(4, 3) + this.computeMinBonus(4, 4);
            this.maxBonus = this.computeMaxBonus(4, 3);
        } else if (passName.equals(this.getStringById(R.string.jc_touzhu_radio4_11))) {
            this.minBonus = this.computeMinBonus(4, 2) + this.computeMinBonus(4, 3) + this.computeMinBonus(4, 4);
            this.maxBonus = this.computeMaxBonus(4, 2);
        } else if (passName.equals(this.getStringById(R.string.jc_touzhu_radio4_15))) {
            this.minBonus = this.computeMinBonus(4, 1) + this.computeMinBonus(4, 2) + this.computeMinBonus(4, 3) + this.computeMinBonus(4, 4);
            this.maxBonus = this.computeMaxBonus(4, 1);
        } else if (passName.equals(this.getStringById(R.string.jc_touzhu_radio5_6))) {
            this.minBonus = this.computeMinBonus(5, 4) + this.computeMinBonus(5, 5);
            this.maxBonus = this.computeMaxBonus(5, 4);
        } else if (passName.equals(this.getStringById(R.string.jc_touzhu_radio5_16))) {
            this.minBonus = this.computeMinBonus(5, 3) + this.computeMinBonus(5, 4) + this.computeMinBonus(5, 5);
            this.maxBonus = this.computeMaxBonus(5, 3);
        } else if (passName.equals(this.getStringById(R.string.jc_touzhu_radio5_26))) {
            this.minBonus = this.computeMinBonus(5, 2) + this.computeMinBonus(5, 3) + this.computeMinBonus(5, 4) + this.computeMinBonus(5, 5);
            this.maxBonus = this.computeMaxBonus(5, 2);
        } else if (passName.equals(this.getStringById(R.string.jc_touzhu_radio5_31))) {
            this.minBonus = this.computeMinBonus(5, 1) + this.computeMinBonus(5, 2) + this.computeMinBonus(5, 3) + this.computeMinBonus(5, 4) + this.computeMinBonus(5, 5);
            this.maxBonus = this.computeMaxBonus(5, 1);
        } else if (passName.equals(this.getStringById(R.string.jc_touzhu_radio6_7))) {
            this.minBonus = this.computeMinBonus(6, 5) + this.computeMinBonus(6, 6);
            this.maxBonus = this.computeMaxBonus(6, 5);
        } else if (passName.equals(this.getStringById(R.string.jc_touzhu_radio6_22))) {
            this.minBonus = this.computeMinBonus(6, 4) + this.computeMinBonus(6, 5) + this.computeMinBonus(6, 6);
            this.maxBonus = this.computeMaxBonus(6, 4);
        } else if (passName.equals(this.getStringById(R.string.jc_touzhu_radio6_42))) {
            this.minBonus = this.computeMinBonus(6, 3) + this.computeMinBonus(6, 4) + this.computeMinBonus(6, 5) + this.computeMinBonus(6, 6);
            this.maxBonus = this.computeMaxBonus(6, 3);
        } else if (passName.equals(this.getStringById(R.string.jc_touzhu_radio6_57))) {
            this.minBonus = this.computeMinBonus(6, 2) + this.computeMinBonus(6, 3) + this.computeMinBonus(6, 4) + this.computeMinBonus(6, 5) + this.computeMinBonus(6, 6);
            this.maxBonus = this.computeMaxBonus(6, 2);
        } else if (passName.equals(this.getStringById(R.string.jc_touzhu_radio6_63))) {
            this.minBonus = this.computeMinBonus(6, 1) + this.computeMinBonus(6, 2) + this.computeMinBonus(6, 3) + this.computeMinBonus(6, 4) + this.computeMinBonus(6, 5) + this.computeMinBonus(6, 6);
            this.maxBonus = this.computeMaxBonus(6, 1);
        }

        this.refreshSummary();
    }

    private String getStringById(int resId) {
        return this.context.getString(resId);
    }

    private boolean canSelect() {
        return true;
    }

    /**
     * Passes odds built from every match, with the dan flags and count taken from the selected
     * matches only.
     */
    private double sumCostAt(int passCount) {
        return PrizeCalculator.calcMinPrizeDiscountedOfRows(this.oddsProvider.buildOdds(this.matches), passCount, this.danFlags, this.countDan());
    }

    /**
     * Sums calcPrize over every passCount-sized combination of all matches, or a single product
     * when passCount equals the list size. Example: 3 matches and passCount 2 give 3 combinations,
     * each read from the int[] index arrays of LotteryHelper.combinations.
     */
    private double calcPrizeForCount(int passCount) {
        double total = 0.0;
        if (this.matches.size() == passCount) {
            total = this.calcPrize(this.matches);
        } else {
            List combos = LotteryHelper.combinations(this.matches.size(), passCount);
            for (int comboIndex = 0; comboIndex < combos.size(); ++comboIndex) {
                int[] indexes = (int[]) combos.get(comboIndex);
                List comboMatches = new ArrayList();
                for (int i = 0; i < indexes.length; ++i) {
                    comboMatches.add(this.matches.get(indexes[i]));
                }
                total += this.calcPrize(comboMatches);
            }
        }

        return total;
    }

    /**
     * Returns 2 × the product of each match's getMaxprize, or 0 for null or empty input. Example:
     * 1.5 and 2.0 give 2 × 3.0 = 6.0.
     */
    private double calcPrize(List<FootBallSingleInfoBean> matches) {
        double prize = 0.0;
        if (matches != null && matches.size() != 0) {
            double product = 1.0;
            for (int i = 0; i < matches.size(); i++) {
                FootBallSingleInfoBean match = matches.get(i);
                product *= match.getMaxprize();
            }

            prize += 2.0 * product;
        }

        return prize;
    }

    private double computeMinBonus(int costParam, int selectCount) {
        return PrizeCalculator.calcMinPrizeDiscountedByRows(costParam, this.oddsProvider.buildOdds(this.matches), selectCount, this.danFlags, this.countDan());
    }

    private double computeMaxBonus(int costParam, int selectCount) {
        return PrizeCalculator.calcMinPrizeCombo(costParam, this.oddsProvider.buildOdds(this.matches), selectCount, this.danFlags, this.countDan());
    }

    /**
     * An exception from the calculator is printed and yields 0, so maxBonus silently drops to 0 in
     * that case.
     */
    private double calcPrizeFor(int selectCount) {
        double prize = 0.0;
        try {
            prize = PrizeCalculator.calcMinPrizeDiscounted(this.oddsProvider.buildOdds(this.matches), selectCount, this.danFlags, this.countDan());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return prize;
    }

    /**
     * Counts dans among selected matches only; the grid builders instead use
     * oddsProvider.countDanMatches, which may count differently.
     */
    private int countDan() {
        int count = 0;
        for (int i = 0; i < this.danFlags.size(); i++) {
            if (this.danFlags.get(i)) {
                ++count;
            }
        }
        return count;
    }

    public int getPassBetCount(int passCount) {
        return LotteryHelper.calcProductTotal(this.selectionCounts, passCount, this.danFlags, this.countDan());
    }


    /**
     * Reads the multiplier from multipleInput, not the cap field of the same name. The text is
     * trimmed and defaulted through defaultIfEmpty before parsing; any parse failure is printed
     * and returns 0, which zeroes every shown amount.
     */
    private int getMultiple() {
        int multiple = 0;
        try {
            multiple = Integer.valueOf(LotteryHelper.defaultIfEmpty(multipleInput.getText().toString().trim()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return multiple;
    }

    /**
     * Recomputes prizeText from the current bonuses scaled by the input multiplier, then pushes
     * all texts to the views.
     */
    public void refreshSummary() {
        int multiple = this.getMultiple();
        this.prizeText = formatBonusRange(multiple);
        this.updateViews();
    }

    /**
     * Keeps items whose selectedStateMap is non-empty, in order; null input gives an empty list.
     */
    private List<FootBallSingleInfoBean> filterSelected(List<FootBallSingleInfoBean> items) {
        List<FootBallSingleInfoBean> selectedList = new ArrayList<>();
        if (items != null) {
            Iterator<FootBallSingleInfoBean> iterator = items.iterator();
            while (iterator.hasNext()) {
                FootBallSingleInfoBean item = iterator.next();
                if (item.selectedStateMap.size()>0) {
                    selectedList.add(item);
                }
            }
        }
        return selectedList;
    }

    /**
     * Clears every button in both grids and disables auto-selection of the default for later
     * builds, then shows zero totals. formatBonusRange(0) scales both bonuses to 0;
     * collectSelectionStats has already zeroed them. selectedFreeIds and selectedPassCount are
     * left as they were.
     */
    public void resetSelections() {
        this.collectSelectionStats();
        autoSelectDefault = false;
        this.betCount = 0L;
        this.prizeText = this.formatBonusRange(0);
        if (this.freeButtons != null) {
            MyButton[] buttons = this.freeButtons;
            for (MyButton button : buttons) {
                button.setOnClick(false);
                button.setDefaultBtn(false);
                button.switchBg();
            }
        }

        if (this.mixedButtons != null) {
            for (MyButton mixedButton : this.mixedButtons) {
                mixedButton.setOnClick(false);
                mixedButton.setDefaultBtn(false);
                mixedButton.switchBg();
            }
        }
        this.updateViews();
    }


    /**
     * In HTML mode both summary and prize views are written; in plain mode only summaryView
     * changes, so prizeView keeps its old text.
     */
    public void updateViews() {
        if (this.htmlSummary) {
            this.summaryView.setText(Html.fromHtml(this.buildSummaryHtml()));
            this.prizeView.setText(this.buildPrizeText());
        } else {
            this.summaryView.setText(this.buildSummaryText());
        }
    }


    /**
     * Produces "<count>注  <multiplier>倍  " followed by the total wrapped in the #f0af15 font color
     * by LotteryHelper.wrapFontColor.
     */
    public String buildSummaryHtml() {
        int multiple = this.getMultiple();
        return new StringBuffer()
                .append(this.betCount + "注")
                .append("  ")
                .append(multiple + "倍")
                .append("  ")
                .append(LotteryHelper.wrapFontColor("共" + this.calcTotalPrize() + "元", "#f0af15"))
                .toString();
    }

    public String buildPrizeText() {
        return (new StringBuffer()).append("理论奖金:")
                .append(this.prizeText)
                .toString();
    }

    /**
     * 获取注码文字
     */
    public String buildSummaryText() {
        // The subscription and guarantee amounts are written as fixed zeros; only the bet count,
        // multiplier and total vary.
        int multiple = this.getMultiple();
        return (new StringBuffer())
                .append(this.betCount + "注   ")
                .append(multiple + "倍\n")
                .append("认购" + 0 + "元   ")
                .append("保底" + (0) + "元    ")
                .append("共" + this.calcTotalPrize() + "元")
                .toString();
    }

    /**
     * Total equals multiplier × betCount × 2. Example: 6 bets at multiplier 3 give 36. The long
     * multiplication avoids int overflow for large counts.
     */
    public long calcTotalPrize() {
        long total = 0L;

        try {
            total = (long) this.getMultiple() * this.betCount * 2L;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return total;
    }

    public String getPrizeText() {
        return prizeText;
    }

    /**
     * Scales both bonuses by the multiplier and prints the max value first, then the min, with a
     * trailing space. Minus signs are stripped, so a total pushed below zero by subtraction shows
     * as positive. Example: multiplier 2, maxBonus 10.5, minBonus 3.0 format 21.0 and 6.0.
     */
    public String formatBonusRange(int multiple) {
        double minResult = (double) multiple * this.minBonus;
        StringBuffer range = new StringBuffer();

        double maxResult = (double) multiple * this.maxBonus;
        String maxPrizeStr = LotteryHelper.formatMoney2Decimal(maxResult);
        if (!TextUtils.isEmpty(maxPrizeStr) && maxPrizeStr.contains("-")) {
            maxPrizeStr = maxPrizeStr.replace("-", "");
        }
        String minPrizeStr = LotteryHelper.formatMoney2Decimal(minResult);
        if (!TextUtils.isEmpty(minPrizeStr) && minPrizeStr.contains("-")) {
            minPrizeStr = minPrizeStr.replace("-", "");
        }
        range.append(maxPrizeStr + "元" + "~" + minPrizeStr + "元" + " ");

        return range.toString();
    }

    /**
     * Maps a pass size back to its free label resource. Example: passCount 3 gives
     * checkTextIds[2], or freeCheckTextIds[0] for "5006", both check2. For "5006" passCount must
     * be at least 3, and otherwise at least 1, or the index is negative.
     */
    public int getCheckTextId(int passCount) {
        if ("5006".equals(this.playType)) {
            return this.freeCheckTextIds[mapPassIndex(passCount,false) - 1];
        } else {
            return this.checkTextIds[mapPassIndex(passCount,false) - 1];
        }
    }

    public long getBetCount() {
        return this.betCount;
    }

}
