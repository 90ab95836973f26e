/*
 * Builds and drives the pass selector of a match-betting screen: a grid of single-pass buttons,
 * one per pass size, and a grid of mixed-pass buttons, along with the bet count, cost and
 * simulated prize shown beside them. init stores the matches and views, counts the selected
 * matches through loadMatches and seeds the totals. createView or refreshView then inflates the
 * layout and fills the single grid, and fillMixedButtons fills the mixed grid. Each button gets a
 * ReplaySelectionClickListener that holds this object, and the package-level methods
 * onButtonClick, onSelectionChanged and applyButtonBet add to or replace the shared totals.
 * selectedCounts and danFlags are rebuilt from the matches and feed every count and prize helper;
 * updateAmountText and refreshDisplay then write the results into the text views.
 */
package com.briderel.activity.lottery.jc.replay;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.briderel.R;
import com.briderel.component.MyButton;
import com.briderel.model.JCAgainstDataBean;
import com.briderel.model.jcprize.JCPrizeSelectTeamBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;
import com.briderel.util.lottery.JcPrizeCalculator;
import com.briderel.util.lottery.PrizeCalculator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 竞彩投注过关方式模块：自由过关/组合过关按钮、注数与奖金的计算及显示
 */
public class JcReplayBetView {

    /**
     * Used two ways: as the number of buttons in each row, and as the offset in
     * getSelectedGroupSize, where button index i stands for a pass over i + groupSize - 1 matches
     * (index 0 is 2 matches).
     */
    private final int groupSize = 3; // 每组3个
    public List<RadioButton> radioButtons = new ArrayList<RadioButton>();
    /**
     * Labels for the 32 mixed-pass buttons, grouped by match count: 2 labels for 3 matches, then
     * 4, 6, 9, 5 and 6 more. The running totals 2, 6, 12, 21, 26 and 32 are exactly what
     * getCombinationCount(n, true) returns for 3 to 8 matches, so the mixed grid for n matches is
     * always a prefix of this array.
     */
    private int[] radioTextIds = new int[]{R.string.jc_touzhu_radio3_3,
            R.string.jc_touzhu_radio3_4, R.string.jc_touzhu_radio4_4,
            R.string.jc_touzhu_radio4_5, R.string.jc_touzhu_radio4_6,
            R.string.jc_touzhu_radio4_11, R.string.jc_touzhu_radio5_5,
            R.string.jc_touzhu_radio5_6, R.string.jc_touzhu_radio5_10,
            R.string.jc_touzhu_radio5_16, R.string.jc_touzhu_radio5_20,
            R.string.jc_touzhu_radio5_26, R.string.jc_touzhu_radio6_6,
            R.string.jc_touzhu_radio6_7, R.string.jc_touzhu_radio6_15,
            R.string.jc_touzhu_radio6_20, R.string.jc_touzhu_radio6_22,
            R.string.jc_touzhu_radio6_35, R.string.jc_touzhu_radio6_42,
            R.string.jc_touzhu_radio6_50, R.string.jc_touzhu_radio6_57,
            R.string.jc_touzhu_radio7_7, R.string.jc_touzhu_radio7_8,
            R.string.jc_touzhu_radio7_21, R.string.jc_touzhu_radio7_35,
            R.string.jc_touzhu_radio7_120, R.string.jc_touzhu_radio8_8,
            R.string.jc_touzhu_radio8_9, R.string.jc_touzhu_radio8_28,
            R.string.jc_touzhu_radio8_56, R.string.jc_touzhu_radio8_70,
            R.string.jc_touzhu_radio8_247};
    /**
     * Labels for the 7 single-pass buttons. Button id i uses entry i, so the grid for n matches (n
     * - 1 buttons) reads entries 0 to n - 2.
     */
    private int[] checkTextIds = new int[]{R.string.jc_touzhu_check1,
            R.string.jc_touzhu_check2, R.string.jc_touzhu_check3,
            R.string.jc_touzhu_check4, R.string.jc_touzhu_check5,
            R.string.jc_touzhu_check6, R.string.jc_touzhu_check7,};
    /**
     * Passed to MyButton.initBg for every button: index 0 is the normal background and index 1 is
     * the pressed one.
     */
    private int[] buttonDrawables = new int[]{R.drawable.common_btn_normal,
            R.drawable.common_btn_click};

    private Context context;
    /**
     * Filled in init (black, then the selected colour) and shared by every button through
     * setPaintColorArray, so init must run before any grid is built.
     */
    private int[] buttonPaintColors = new int[2];
    private int maxSelect = 8; // 最多选择比赛场数
    /**
     * Number of matches with at least one chosen option, counted in loadMatches; it decides
     * whether inflateView builds the single grid at all.
     */
    private int selectedMatchCount = 0;
    private int screenWidth;
    MyButton[] checkButtons = new MyButton[checkTextIds.length];
    MyButton[] singleButtons;
    MyButton[] mixedButtons;
    /**
     * Set true by onButtonClick and restoreSelections and false by selectMixedButton; getBetText,
     * getSelectedText and getSelectedBetCodes read it to choose between singleButtons and
     * mixedButtons.
     */
    boolean singleMode = true; // 是否选择单式玩法
    String[] mixedMessages;
    private String[] freeMessages;
    private EditText multipleEdit; // 投注倍数

    /**
     * 注数文本、模拟奖金文本
     */
    private TextView amountText, detailText;
    TextView messageText;
    private TextView mixedGuoguanView;
    /**
     * True until the first click after init; it lets a first click on the pre-selected default
     * button zero the totals that init precomputed for it, instead of subtracting them.
     */
    private boolean defaultPending = true;
    private JcReplayAdapter.BaseReplayAdapter betInfoProvider;
    private int itemMargin = 0;
    private int itemWidth = 0;
    private int itemHeight = 0;
    private int textY = 0;
    private List<JCAgainstDataBean> matchList;
    private String playType = "";
    /**
     * Rebuilt by collectSelectedTeams from matchList for play type "3011" or the isSpecialDan
     * case; computeDanPrize reads selectedTeams and computeMaxDanPrize reads selectedDanTeams.
     */
    private List<List<JCPrizeSelectTeamBean>> selectedTeams = null;
    private List<List<JCPrizeSelectTeamBean>> selectedDanTeams = null;
    /**
     * danFlags and selectedCounts are appended together in loadMatches, one entry per match with a
     * selection, so index k in both lists refers to the same match.
     */
    private List<Boolean> danFlags = new ArrayList<Boolean>();
    private List<String> selectedCounts = new ArrayList<String>();
    // 理论最小奖金、理论最大奖金、投注注数
    public double minPrize = 0, maxPrize = 0;
    /**
     * Number of bets (not money); computeTotalAmount turns it into a cost.
     */
    public long totalAmount = 0;
    /**
     * Last formatted prize range; buildSimulatedPrizeText rewrites any 元 in it to currencyUnit.
     */
    String prizeText = "";
    private boolean isFreeMode = false;// 是否自由过关模式
    /**
     * Lets createButton pre-select the full-pass single button; clearAllSelections turns it off so
     * later rebuilds show no default.
     */
    private boolean defaultSelected = true;
    private boolean showSummary = true;

    /**
     * When true, the next single-button click zeroes the totals before adding its own pass, then
     * clears the flag.
     */
    boolean pendingReset = false;
    /**
     * Match count of the chosen mixed pass, set by countByOption; 0 means no mixed pass is chosen,
     * which createButton, restoreSelections and restoreMixedSelection check.
     */
    int selectedGroupSize = 0;
    /**
     * Id of the mixed button that restoreMixedSelection tries to reselect; -1 makes it fall back
     * to the last mixed button.
     */
    int lastSelectedId = -1;
    /**
     * Ids of the single buttons that are on, kept across rebuilds so a replay can restore them.
     * restoreSelections removes keys from this map while iterating over its key set, which a
     * ConcurrentHashMap allows without throwing ConcurrentModificationException.
     */
    Map<Integer, Boolean> selectedIds = new ConcurrentHashMap<Integer, Boolean>();

    /**
     * In replay mode init keeps the existing totals, createButton pre-selects nothing, and the
     * restore methods reselect the remembered buttons instead.
     */
    boolean replayEnabled = false;
    private String currencyUnit = "元";// 前台顯示的單位，默認“元”
    // 已生成的自由过关按钮id
    private Map<Integer, Boolean> placedIds = new HashMap<Integer, Boolean>();

    /**
     * 初始化竞彩投注页面
     *
     * @param context
     * @param matchList       比赛列表
     * @param maxSelect       最大比赛选择数
     * @param playType        玩法
     * @param betInfoProvider 必要投注数据
     * @param amountText      注数
     * @param detailText      详细信息（模拟奖金等）
     * @param multipleEdit    投注倍数
     */
    public void init(Context context, List<JCAgainstDataBean> matchList,
                     int maxSelect, String playType, boolean showSummary,
                     JcReplayAdapter.BaseReplayAdapter betInfoProvider, TextView amountText,
                     TextView detailText, EditText multipleEdit, boolean isFreeMode, boolean replayEnabled) {
        // Stores every argument, then resets and reloads the match counts before using them; any
        // exception is printed and swallowed, leaving the fields assigned up to that point.
        try {
            this.context = context;
            this.maxSelect = maxSelect;
            this.playType = playType;
            this.showSummary = showSummary;
            this.matchList = matchList;
            this.betInfoProvider = betInfoProvider;
            this.amountText = amountText;
            this.detailText = detailText;
            this.multipleEdit = multipleEdit;
            this.isFreeMode = isFreeMode;
            this.replayEnabled = replayEnabled;
            this.defaultSelected = true;
            this.pendingReset = false;
            this.defaultPending = true;
            // initSizes only needs context, so it can run first; resetState has to run before
            // accumulateTotals so that selectedCounts, danFlags and selectedMatchCount reflect
            // matchList.
            this.initSizes();
            this.resetState();
            // The default pass (or, in single mode, every pick) counts from the start; a rebuild
            // for the replay keeps the totals it has.
            if (!replayEnabled) {
                // With 5 chosen matches and maxSelect 8 the option is 5, the same pass the default
                // last single button (id 3) stands for, because onSelectionChanged adds 2 to a
                // button id.
                accumulateTotals(selectedMatchCount > maxSelect ? maxSelect : selectedMatchCount);
            }
            // The colours are read when the buttons are built, so they must be set here before
            // createView or refreshView.
            buttonPaintColors[0] = Color.BLACK;
            buttonPaintColors[1] = context.getResources().getColor(
                    R.color.gamereplay_against_selected_color);
            // Both message arrays are indexed by button id: freeMessages by single ids and
            // mixedMessages by mixed ids.
            this.freeMessages = context.getResources().getStringArray(
                    R.array.zq_free_guoguan_select_message_show);
            this.mixedMessages = context.getResources().getStringArray(
                    R.array.zq_hunhe_guoguan_select_message_show);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 是否自由过关
     *
     * @return
     */
    public boolean isFreeMode() {
        // Returns singleMode, which is true while the single grid holds the active choice.
        return singleMode;
    }


    public void setUnitText(String unitText) {
        // Also used by buildSimulatedPrizeText, which replaces 元 in prizeText with this unit.
        currencyUnit = unitText;
    }

    public void setFreeMode(boolean freeMode) {
        this.isFreeMode = freeMode;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    private void initSizes() {
        // Example: if dpToPx(35) is 105 on a 1080-pixel screen, each button is (1080 - 105) / 3 =
        // 325 pixels wide, so three buttons and their margins fit in one row.
        screenWidth = UiUtils.getScreenWidth(context);
        itemMargin = UiUtils.dpToPx(5.0F, context);
        itemWidth = (screenWidth - UiUtils.dpToPx(35.0F, context)) / groupSize;
        itemHeight = UiUtils.dpToPx(42.0F, context);
        textY = UiUtils.dpToPx(25.0F, context);
    }

    public View createView() {
        View view = null;
        try {
            // Builds the layout from the current state without resetting it; refreshView resets
            // first.
            view = inflateView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * 重置已选数据并重新生成视图
     *
     * @return
     */
    public View refreshView() {
        View view = null;
        try {
            // Resets totals and reloads the match counts from matchList, then rebuilds, so a
            // selection change on the matches shows up in the new grid.
            this.resetState();
            view = inflateView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private View inflateView() {
        // Only the single-pass grid is filled here; the mixed container stays empty until
        // fillMixedButtons is called with it.
        LinearLayout guoguanLayout = (LinearLayout) LayoutInflater.from(
                context).inflate(com.nibbana.classroom.R.layout.buy_jc_myolder_guoguan_layout, null);
        guoguanLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout ziyoulayout = (LinearLayout) guoguanLayout
                .findViewById(com.nibbana.classroom.R.id.buy_jc_older_ziyouguoguan_layout);
        LinearLayout zuhelayout = (LinearLayout) guoguanLayout
                .findViewById(com.nibbana.classroom.R.id.buy_jc_older_zuheguoguan_layout);
        mixedGuoguanView = (TextView) guoguanLayout
                .findViewById(com.nibbana.classroom.R.id.jczqzuheguoguan);
        // The mixed header starts hidden.
        mixedGuoguanView.setVisibility(View.GONE);
        messageText = (TextView) guoguanLayout
                .findViewById(com.nibbana.classroom.R.id.jczqGuoGuanMessage);

        // Free mode builds the single grid from 1 chosen match, otherwise from 2; with fewer, the
        // layout is returned without buttons.
        if (isFreeMode) {
            if (selectedMatchCount > 0) {
                fillSingleButtons(ziyoulayout, selectedMatchCount);
            }
        } else {
            if (selectedMatchCount > 1) {
                fillSingleButtons(ziyoulayout, selectedMatchCount);
            }
        }
        return guoguanLayout;
    }

    /**
     * 填充按钮
     *
     * @param tableLayout LinearLayout
     * @param selectedNum 所选的比赛场次
     */
    private void fillSingleButtons(LinearLayout tableLayout, int selectedNum) {
        // 最大比赛场次
        int max = (selectedNum > maxSelect) ? maxSelect : selectedNum;

        // 种类数
        int num = getCombinationCount(max, false);
        // Number of dan matches reported by the provider. getGroupIndex turns it into the first
        // usable index: with 3 dan matches, posiIndex is 2, so the 2- and 3-match buttons (ids 0
        // and 1) are greyed out.
        int group = betInfoProvider.countDanMatches();
        // 序号小于该值的按钮不可用
        int posiIndex = getGroupIndex(group, false);
        // 单式按钮组
        singleButtons = new MyButton[num];
        // 不能整除3的剩余数
        int mod = num % groupSize;
        // Cleared so that placedIds holds only the ids built in this pass; restoreSelections drops
        // remembered ids that are no longer present.
        placedIds.clear();
        // Example: 8 matches give 7 buttons, so 2 full rows of 3 and a last row of 1; 3 matches
        // give 2 buttons in a single row.
        if (num >= groupSize) {
            int rows = num / groupSize;
            for (int i = 0; i < rows; i++) {
                addButtonRow(tableLayout, groupSize, i, singleButtons,
                        groupSize, posiIndex);
            }

            if (mod > 0) {
                addButtonRow(tableLayout, mod, rows, singleButtons, groupSize,
                        posiIndex);
            }
        } else {
            addButtonRow(tableLayout, num, 0, singleButtons, groupSize,
                    posiIndex);
        }

        // Restores the selections before the greying-out below, so the last button can be selected
        // by the restore and then greyed out.
        restoreSelections();
        // isOverLimit is false only when there is a dan match and the selection is within
        // maxSelect; in that case the full-pass button is greyed out.
        if (!isOverLimit(selectedNum, group)) {
            singleButtons[num - 1].setEnable(Color.GRAY,
                    R.drawable.common_btn_normal);
        }
    }

    private void restoreSelections() {
        try {
            // In the isSpecialDan case any remembered mixed pass is dropped first, so the
            // single-grid restore below can run.
            if (isSpecialDan()) {
                resetGroupState();
            }
            boolean turnSingle = false;
            // Any match marked dan stops the restore; the buttons then keep whatever state
            // createButton gave them.
            for (JCAgainstDataBean bean : matchList) {
                if (bean != null && bean.isDan()) {
                    turnSingle = true;
                    break;
                }
            }
            // 有设胆的比赛时不恢复选择
            if (turnSingle) {
                return;
            }
            // Runs only when no mixed pass is chosen. In replay mode (and not free mode) each
            // remembered id that still has a button is reselected; ids without a button are
            // removed, and if that empties the map the last button is selected. With nothing
            // remembered, the last button is selected.
            if (selectedGroupSize == 0) {
                if (!isFreeMode && replayEnabled) {
                    if (selectedIds != null && selectedIds.size() > 0) {
                        // Example: remembered ids {1, 5} with only ids 0 to 3 built: id 5 is
                        // removed, the map still holds 1, and button 1 is reselected.
                        for (int btnId : selectedIds.keySet()) {
                            if (!placedIds.containsKey(btnId)) {
                                selectedIds.remove(btnId);
                                if (selectedIds.size() == 0) {
                                    selectButtonById(singleButtons.length - 1);
                                }
                                continue;
                            }
                            selectButtonById(btnId);
                        }
                    } else {
                        selectButtonById(singleButtons.length - 1);
                    }
                }
                // Reached whenever no mixed pass is chosen, replay or not, so the single grid
                // becomes the active choice.
                singleMode = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearSelection() {
        // Clears the remembered single ids, the mixed choice and all totals, but does not touch
        // the buttons or the text views.
        if (selectedIds != null) {
            this.selectedIds.clear();
        }
        resetGroupState();
        minPrize = 0;
        maxPrize = 0;
        prizeText = "";
        totalAmount = 0;
    }

    private void selectButtonById(int buttonId) {
        try {
            // Rebuilds the team lists first, so computeMinPrize and computeMaxPrize inside
            // onSelectionChanged see the current matches in the dan and "3011" cases.
            collectSelectedTeams();
            for (MyButton button : singleButtons) {
                if (null == button) {
                    continue;
                }
                if (button.getId() == buttonId) {
                    // Marks the button on, repaints it and adds its pass to the totals, the same
                    // steps as a click without the toggle.
                    button.setOnClick(true);
                    button.switchBg();
                    onSelectionChanged(button);
                    messageText.setText(freeMessages[button.getId()]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void restoreMixedSelection() {
        try {
            // Mixed passes start at 3 matches, so with maxSelect below 3 a remembered mixed choice
            // is dropped, its totals are zeroed and the single grid is restored instead.
            if (maxSelect < 3) {
                if (selectedGroupSize != 0) {
                    resetGroupState();
                    minPrize = 0;
                    maxPrize = 0;
                    prizeText = "";
                    totalAmount = 0;
                    restoreSelections();
                }
            } else {
                if (!isFreeMode && replayEnabled) {
                    // When the remembered pass uses more matches than maxSelect now allows, the
                    // last mixed button is selected instead and the remembered id is forgotten.
                    if (selectedGroupSize != 0 && maxSelect < selectedGroupSize) {
                        if (mixedButtons != null && mixedButtons.length > 0) {
                            MyButton button = mixedButtons[mixedButtons.length - 1];
                            lastSelectedId = -1;
                            selectMixedButton(button);
                        }
                    } else {
                        // No mixed pass was chosen before this rebuild, so nothing is selected in
                        // the mixed grid.
                        if (selectedGroupSize == 0) {
                            return;
                        }
                        if (mixedButtons != null && mixedButtons.length > 0) {
                            boolean selected = false;
                            for (MyButton button : mixedButtons) {
                                if (null == button) {
                                    continue;
                                }
                                if (button.getId() == lastSelectedId) {
                                    selectMixedButton(button);
                                    selected = true;
                                    break;
                                }
                            }
                            // The remembered id is not among the built buttons, so the last mixed
                            // button is selected and lastSelectedId goes back to -1.
                            if (!selected) {
                                selectMixedButton(mixedButtons[mixedButtons.length - 1]);
                                lastSelectedId = -1;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void selectMixedButton(MyButton button) {
        // Unlike a single-button selection, this replaces the totals: applyButtonBet sets
        // totalAmount and updateSummary sets both prize bounds.
        button.setOnClick(true);
        button.switchBg();
        applyButtonBet(button);
        singleMode = false;
        messageText.setText(mixedMessages[button.getId()]);
    }

    final void resetGroupState() {
        // Forgets the mixed choice; the next build then treats the single grid as active.
        selectedGroupSize = 0;
        lastSelectedId = -1;
    }

    /**
     * 添加按钮行，最多由3个按钮组成
     *
     * @param tableLayout LinearLayout
     * @param rows        本行有几个按钮
     * @param index       行号
     * @param ob          存放按钮
     * @param separator   每行按钮数
     * @param limit       小于limit的id号设置为不可用
     * @return tableLayout LinearLayout
     */
    private LinearLayout addButtonRow(LinearLayout tableLayout, int rows,
                                      int index, MyButton[] ob, int separator, int limit) {
        // Button ids run across rows: with separator 3, row index 2 and position 1 give id 7. The
        // same number indexes ob, checkTextIds and placedIds, so every id stays below 7.
        LinearLayout buttonRow = new LinearLayout(context);
        for (int i = 0; i < rows; i++) {
            MyButton button = createButton(
                    i,
                    separator * index + i,
                    context.getResources().getString(
                            checkTextIds[separator * index + i]), true);
            ob[separator * index + i] = button;
            // Ids below limit (from getGroupIndex) are greyed out because a pass smaller than the
            // number of dan matches cannot be used.
            if ((separator * index + i) < limit) {
                button.setEnable(Color.GRAY, R.drawable.common_btn_normal);
            }
            buttonRow.addView(button);
            // Records the id as built, so restoreSelections can tell which remembered ids still
            // exist.
            placedIds.put(separator * index + i, true);
        }
        tableLayout.addView(buttonRow);
        return tableLayout;
    }

    private void addMixedRow(LinearLayout tableLayout, int index, int rows, int limit, int group, int selectedNum) {
        // midCount is the number of mixed buttons for one match fewer; for 5 matches it is
        // getCombinationCount(4, true) = 6, so ids 6 to 11 are the passes that use all 5 matches.
        LinearLayout buttonRow = new LinearLayout(context);
        int midCount = getCombinationCount(selectedNum - 1, true);
        // True when there is no dan match or the selection exceeds maxSelect; only then do the
        // full-size passes stay usable.
        boolean guoguandefault = isOverLimit(selectedNum, group);
        for (int i = 0; i < rows; i++) {
            MyButton button = createButton(i, groupSize * index + i,
                    context.getResources()
                            .getString(radioTextIds[groupSize * index + i]),
                    false);
            mixedButtons[groupSize * index + i] = button;
            // For the mixed grid getGroupIndex returns 32 for 1 to 9 dan matches, so any dan match
            // greys out every mixed button.
            if ((groupSize * index + i) < limit) {
                button.setEnable(Color.GRAY, R.drawable.common_btn_normal);
            } else if (!guoguandefault && (groupSize * index + i) >= midCount) {
                button.setEnable(Color.GRAY, R.drawable.common_btn_normal);
            }
            buttonRow.addView(button);
        }
        tableLayout.addView(buttonRow);
    }

    /**
     * 填充按钮组
     *
     * @param tableLayout 上级容器
     * @param num         所选的比赛场次
     */
    public void fillMixedButtons(LinearLayout tableLayout, int num) {
        // The two play-type checks only hide the header and container; the buttons below are still
        // built into the hidden container.
        if ("3011".equals(this.playType)) {
            mixedGuoguanView.setVisibility(View.GONE);
            tableLayout.setVisibility(View.GONE);
        } else if ("3010".equals(this.playType)) {
            int group = LotteryHelper.calcSelectionState(matchList);
            if (group == 0) {
                mixedGuoguanView.setVisibility(View.GONE);
                tableLayout.setVisibility(View.GONE);
            }
        }
        // The mixed grid is sized by the capped count, but the uncapped num goes to addMixedRow
        // for isOverLimit and midCount.
        int max = num > maxSelect ? maxSelect : num;
        // 种类数
        int count = getCombinationCount(max, true);
        int group = betInfoProvider.countDanMatches();
        int posiIndex = getGroupIndex(group, true);
        mixedButtons = new MyButton[count];
        // The condition is > rather than >= here; mixed counts are 0, 2, 6, 12, 21, 26 or 32,
        // never 3, so the layout result matches the single grid. Example: 12 buttons make 4 full
        // rows and no remainder row.
        if (count > groupSize) {
            int mod = count % groupSize;
            int rows = count / groupSize;
            for (int i = 0; i < rows; i++) {
                addMixedRow(tableLayout, i, groupSize, posiIndex, group, num);
            }
            if (mod != 0) {
                addMixedRow(tableLayout, rows, mod, posiIndex, group, num);
            }
        } else {
            addMixedRow(tableLayout, 0, count, posiIndex, group, num);
        }
        // Runs after every mixed button exists, because the restore looks buttons up in
        // mixedButtons.
        restoreMixedSelection();
    }

    private MyButton createButton(int index, int id, String text,
                                  boolean single) {
        MyButton button = new MyButton(context);
        try {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    itemWidth, itemHeight);

            // The first button in a row gets only a top margin, the others also a left margin,
            // giving the 3-per-row layout that initSizes measured.
            if (index == 0) {
                params.setMargins(0, itemMargin, 0, 0);
            } else {
                params.setMargins(itemMargin, itemMargin, 0, 0);
            }
            button.setLayoutParams(params);
            button.setBtnText(text);
            button.initBg(buttonDrawables);
            button.setPaintColorArray(buttonPaintColors);
            button.setTextY(textY);
            button.setId(id);
            // Outside replay, with no mixed pass chosen, the single button whose id equals
            // singleButtons.length - 1 (the pass over all counted matches) starts selected and
            // marked default; its totals were already added in init. singleButtons must be
            // allocated before any button is built, mixed buttons included.
            if (selectedGroupSize == 0 && !replayEnabled) {
                if (id == singleButtons.length - 1) {
                    if (single && defaultSelected) {
                        button.setOnClick(true);
                        button.setDefaultBtn(true);
                        messageText.setText(freeMessages[button.getId()]);
                    }
                }
            }
            button.switchBg();
            // The listener receives this object, the grid flag and the button itself.
            button.setOnClickListener(new ReplaySelectionClickListener(this, single, button));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return button;
    }

    void onButtonClick(MyButton button) {
        // Toggles the button first, so isOnClick below is the new state.
        button.onAction();
        if (button.isOnClick()) {
            messageText.setText(freeMessages[button.getId()]);
            // Records every single button that is on, not just this one, so selectedIds matches
            // the grid.
            for (MyButton b : singleButtons) {
                if (b.isOnClick()) {
                    selectedIds.put(b.getId(), true);
                }
            }
        } else {
            // After a deselect the message shows the highest-numbered button still on, or becomes
            // empty if none is.
            boolean allClear = true;
            for (int i = 0; i < singleButtons.length; i++) {
                if (singleButtons[i].isOnClick()) {
                    messageText.setText(freeMessages[i]);
                    allClear = false;
                }
            }
            if (allClear) {
                messageText.setText("");
            }
            if (selectedIds.containsKey(button.getId())) {
                selectedIds.remove(button.getId());
            }
        }
        // Any click on a non-default button ends the pending-default phase.
        if (!button.isDefaultBtn()) {
            defaultPending = false;
        }
        // First click on the pre-selected default: the toggle has just turned it off, and its
        // totals came from init rather than from onSelectionChanged, so they are zeroed here
        // instead of subtracted.
        if (button.isDefaultBtn() && defaultPending) {
            button.setDefaultBtn(false);
            defaultPending = false;
            resetTotals();
        } else {
            if (pendingReset) {
                resetTotals();
                pendingReset = false;
            }
            // Choosing a single pass clears the mixed grid; deselectButton skips greyed-out
            // buttons.
            if (this.mixedButtons != null) {
                for (MyButton b : mixedButtons) {
                    deselectButton(b);
                }
            }
            singleMode = true;
            // Refreshes the team lists before onSelectionChanged recomputes the prizes.
            collectSelectedTeams();
            onSelectionChanged(button);
        }
    }

    public boolean isSingleMode() {
        // Returns isFreeMode, the mode passed to init or setFreeMode, not the active grid.
        return isFreeMode;
    }

    public ArrayList<Integer> getSelectedIds() {
        ArrayList<Integer> ids = new ArrayList<Integer>();
        // Ids of the single buttons that are on, in grid order; null slots are skipped.
        for (MyButton b : singleButtons) {
            if (b == null) {
                continue;
            }
            if (b.isOnClick()) {
                ids.add(b.getId());
            }
        }
        return ids;
    }

    void deselectButton(MyButton button) {
        // Only enabled buttons are changed; greyed-out buttons keep their state.
        if (button.isEnabled()) {
            button.setOnClick(false);
            button.switchBg();
            button.setDefaultBtn(false);
        }
    }

    /**
     * 重置奖金和注数
     */
    final void resetTotals() {
        // updateAmountText recomputes prizeText from the zeroed values and refreshes the views.
        this.minPrize = 0;
        this.maxPrize = 0;
        this.totalAmount = 0;
        updateAmountText();
    }

    void onSelectionChanged(MyButton button) {
        int selectedId = button.getId();
        // Single button id i stands for a pass over i + 2 matches, so id 0 is priced as a 2-match
        // pass.
        int checkId = selectedId + 2;
        if (button.isOnClick()) {
            // canAddSelection always returns true here, so every selection adds its pass.
            if (canAddSelection()) {
                minPrize += computeMinPrize(checkId);
                totalAmount += countOptionBets(checkId);
            } else {
                button.setOnClick(false);
            }
        } else {
            // A deselect subtracts what the select added, so totals stay correct as long as the
            // matches have not changed in between.
            minPrize -= computeMinPrize(checkId);
            totalAmount -= countOptionBets(checkId);
        }
        // maxPrize is not summed: it is recomputed from the lowest selected button. For ids 1 and
        // 3 the first one on is 1, so computeMaxPrize(3) is used; the local groupSize shadows the
        // field.
        int groupSize = getSelectedGroupSize();
        int maxOption = groupSize;
        if (maxOption == 0) {
            maxPrize = 0;
        } else {
            maxPrize = computeMaxPrize(maxOption);
        }
        updateAmountText();
    }

    private void accumulateTotals(int option) {
        // Refreshes the team lists first, because computeMinPrize and computeMaxPrize read them in
        // the dan and "3011" cases.
        collectSelectedTeams();
        minPrize += computeMinPrize(option);
        // In free mode the bet count comes from LotteryHelper.sumStrings over selectedCounts and
        // replaces the total; otherwise this pass's bets are added.
        if (isFreeMode) {
            totalAmount = LotteryHelper.sumStrings(selectedCounts);
        } else {
            totalAmount += countOptionBets(option);
        }
        // maxPrize is overwritten rather than added.
        maxPrize = computeMaxPrize(option);
        updateAmountText();
    }

    private void collectSelectedTeams() {
        try {
            // Only play type "3011" and the isSpecialDan case rebuild the lists; otherwise they
            // keep their last content, or stay null if never built. The lists are reused and
            // cleared rather than reallocated.
            if ("3011".equals(this.playType) || isSpecialDan()) {
                if (selectedTeams == null) {
                    selectedTeams = new ArrayList<List<JCPrizeSelectTeamBean>>();
                } else {
                    selectedTeams.clear();
                }
                if (selectedDanTeams == null) {
                    selectedDanTeams = new ArrayList<List<JCPrizeSelectTeamBean>>();
                } else {
                    selectedDanTeams.clear();
                }
                for (int matchIndex = 0; matchIndex < matchList.size(); matchIndex++) {
                    JCAgainstDataBean matchData = matchList.get(matchIndex);
                    // JcPrizeCalculator.computePrizeForBean appends each match's chosen teams to
                    // the two lists.
                    JcPrizeCalculator.computePrizeForBean(matchData, selectedTeams, selectedDanTeams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按所选场次重新统计注数
     */
    public void refreshAmount() {
        // Overwrites the bet count from the option counts without touching prizes or the views.
        totalAmount = LotteryHelper.sumStrings(selectedCounts);
    }

    void applyButtonBet(MyButton button) {
        // countByOption also records the pass size in selectedGroupSize.
        totalAmount = countByOption(button.getBtnText());
        if (!canAddSelection()) {
            button.setOnClick(false);
        } else {
            // The prize bounds and the view are updated only when the selection is accepted.
            updateSummary(button.getBtnText());
            updateAmountText();
        }
    }

    /**
     * @return 选择的投注串信息
     */
    @SuppressWarnings("null")
    public String getSelectedText() {
        StringBuffer text = new StringBuffer();
        try {
            // Joins the labels of the active grid's buttons that are on, each followed by a space,
            // so a non-empty result ends with a space.
            if (singleMode) {
                if (singleButtons != null) {
                    for (MyButton button : singleButtons) {
                        if (button.isOnClick()) {
                            text.append(button.getBtnText());
                            text.append(" ");
                        }
                    }
                }
            } else {
                if (mixedButtons != null) {
                    for (MyButton button : mixedButtons) {
                        if (button.isOnClick()) {
                            text.append(button.getBtnText());
                            text.append(" ");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text.toString();
    }

    public boolean isOverLimit(int selectedNum, int group) {
        // Returns true when there is no dan match or more matches are chosen than maxSelect
        // allows; callers use false to grey out full-size passes.
        if (group <= 0 || selectedNum > maxSelect) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @return 第一个选中按钮对应的串关场数，没有选中时返回0
     */
    public int getSelectedGroupSize() {
        // Returns the pass size of the lowest-numbered selected button. Example: if ids 2 and 4
        // are on, the loop stops at 2 and returns 2 + 3 - 1 = 4. singleButtons must be built and
        // hold no null slots.
        int group = 0;
        int max = singleButtons.length;
        for (int i = 0; i < max; i++) {
            if (singleButtons[i].isOnClick()) {
                group = i + groupSize - 1;
                break;
            }

        }
        return group;

    }

    private int getCombinationCount(int groupIndex, boolean mixed) {
        // Maps a match count to the number of buttons. Single: n - 1 for 2 to 8 (5 matches give
        // 4). Mixed: 0, 2, 6, 12, 21, 26, 32 for 2 to 8. Counts above 8 are treated as 8, and 0 or
        // 1 give 0.
        int val = 0;
        switch (groupIndex) {
            case 2:
                val = mixed ? 0 : 1;
                break;
            case 3:
                val = mixed ? 2 : 2;
                break;
            case 4:
                val = mixed ? 6 : 3;
                break;
            case 5:
                val = mixed ? 12 : 4;
                break;
            case 6:
                val = mixed ? 21 : 5;
                break;
            case 7:
                val = mixed ? 26 : 6;
                break;
            case 8:
                val = mixed ? 32 : 7;
                break;
            case 0:
            case 1:
                val = 0;
                break;
            default:
                val = mixed ? 32 : 7;
                break;
        }
        return val;

    }

    /**
     * @return 序号小于返回值的按钮不可用
     */
    public int getGroupIndex(int group, boolean mixed) {
        // Single grid: group - 1 for 1 to 8 dan matches and 7 for 9. Mixed: 32 for 1 to 9. For 0
        // or above 9 it returns 0 and nothing is greyed out.
        int val = 0;
        switch (group) {
            case 1:
                val = mixed ? 32 : 0;
                break;
            case 2:
                val = mixed ? 32 : 1;
                break;
            case 3:
                val = mixed ? 32 : 2;
                break;
            case 4:
                val = mixed ? 32 : 3;
                break;
            case 5:
                val = mixed ? 32 : 4;
                break;
            case 6:
                val = mixed ? 32 : 5;
                break;
            case 7:
                val = mixed ? 32 : 6;
                break;
            case 8:
            case 9:
                val = mixed ? 32 : 7;
                break;
            default:
                val = 0;
                break;
        }
        return val;

    }

    public String getBetText() {
        // The result follows the active grid, not isFreeMode.
        return singleMode ? buildSingleBetText() : buildMixedBetText();
    }

    /**
     * 清空所有数据
     */
    public void clearBets() {
        // Clears the per-match lists and every total and makes the single grid active; the buttons
        // and the views are left alone.
        clearLists();
        this.minPrize = 0;
        this.maxPrize = 0;
        this.prizeText = "";
        this.totalAmount = 0;
        this.singleMode = true;
    }

    /**
     * 清除所有列表数据
     */
    private void clearLists() {
        // Used before each reload, so the lists never keep entries from an older matchList.
        danFlags.clear();
        selectedCounts.clear();
        selectedMatchCount = 0;
        minPrize = 0;
        maxPrize = 0;
    }

    /**
     * 单式投注是将所有选择拼接起来（以!分开）
     *
     * @return
     */
    private String buildSingleBetText() {
        // Asks the provider for the odds text of each selected pass and joins the results with !;
        // the trailing separator is cut off, so two passes give "a!b".
        String retValue = "";
        StringBuffer buffer = new StringBuffer();
        try {
            int max = singleButtons.length;
            for (int i = 0; i < max; i++) {
                MyButton button = singleButtons[i];
                if (button.isOnClick()) {
                    buffer.append((new StringBuffer()).append(betInfoProvider.getOddsText(button.getBtnText(), matchList)).append("!"));
                }
            }
            if (buffer.length() != 0) {
                retValue = buffer.substring(0, buffer.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retValue;

    }

    public String getDanText() {
        StringBuffer sb = new StringBuffer();
        try {
            // The provider is asked only when at least one bet exists; otherwise the result is
            // empty.
            if (totalAmount > 0) {
                sb.append(betInfoProvider.getOddsText(context.getString(R.string.jc_touzhu_DAN), matchList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

    /**
     * 复式投注将每个选择拼起来（以!分开）
     *
     * @return
     */
    private String buildMixedBetText() {
        // Same joining as buildSingleBetText, over the mixed buttons.
        String retValue = "";
        StringBuffer buffer = new StringBuffer();
        try {
            int max = mixedButtons.length;
            for (int i = 0; i < max; i++) {
                MyButton button = mixedButtons[i];
                if (button.isOnClick()) {
                    buffer.append((new StringBuffer()).append(betInfoProvider.getOddsText(button.getBtnText(), matchList)).append("!"));
                }
            }
            if (buffer.length() != 0) {
                retValue = buffer.substring(0, buffer.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns retValue, or an empty string when nothing was appended.
        return (buffer == null || "".equals(buffer) || buffer.length() == 0) ? ""
                : retValue;

    }

    /**
     * 根据选择的过关方式统计注数
     *
     * @param option
     * @return
     */
    private int countByOption(String option) {
        // Matches the label against each mixed resource string and sums the bet counts of the pass
        // sizes it combines. Example: the label of jc_touzhu_radio4_5 gives countCombinations(4,
        // 3) + countCombinations(4, 4), and selectedGroupSize becomes 4.
        int sum = 0;
        if (option.equals(getStringById(R.string.jc_touzhu_radio3_3))) {
            sum = countCombinations(3, 2);
            selectedGroupSize = 3;
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio3_4))) {
            sum = (countCombinations(3, 2) + countCombinations(3, 3));
            selectedGroupSize = 3;
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio4_4))) {
            sum = countCombinations(4, 3);
            selectedGroupSize = 4;
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio4_5))) {
            sum = countCombinations(4, 3) + countCombinations(4, 4);
            selectedGroupSize = 4;
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio4_6))) {
            sum = countCombinations(4, 2);
            selectedGroupSize = 4;
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio4_11))) {
            sum = (countCombinations(4, 2) + countCombinations(4, 3) + countCombinations(4, 4));
            selectedGroupSize = 4;
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio5_5))) {
            sum = countCombinations(5, 4);
            selectedGroupSize = 5;
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio5_6))) {
            sum = countCombinations(5, 4) + countCombinations(5, 5);
            selectedGroupSize = 5;
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio5_10))) {
            sum = countCombinations(5, 2);
            selectedGroupSize = 5;
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio5_16))) {
            sum = countCombinations(5, 3) + countCombinations(5, 4) + countCombinations(5, 5);
            selectedGroupSize = 5;
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio5_20))) {
            sum = countCombinations(5, 2) + countCombinations(5, 3);
            selectedGroupSize = 5;
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio5_26))) {
            sum = countCombinations(5, 2) + countCombinations(5, 3) + countCombinations(5, 4) + countCombinations(5, 5);
            selectedGroupSize = 5;
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio6_6))) {
            sum = countCombinations(6, 5);
            selectedGroupSize = 6;
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio6_7))) {
            sum = countCombinations(6, 5) + countCombinations(6, 6);
            selectedGroupSize = 6;
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio6_15))) {
            sum = countCombinations(6, 2);
            selectedGroupSize = 6;
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio6_20))) {
            sum = countCombinations(6, 3);
            selectedGroupSize = 6;
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio6_22))) {
            sum = countCombinations(6, 4) + countCombinations(6, 5) + countCombinations(6, 6);
            selectedGroupSize = 6;
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio6_35))) {
            sum = countCombinations(6, 2) + countCombinations(6, 3);
            selectedGroupSize = 6;
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio6_42))) {
            sum = countCombinations(6, 3) + countCombinations(6, 4) + countCombinations(6, 5) + countCombinations(6, 6);
            selectedGroupSize = 6;
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio6_50))) {
            sum = countCombinations(6, 2) + countCombinations(6, 3) + countCombinations(6, 4);
            selectedGroupSize = 6;
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio6_57))) {
            sum = countCombinations(6, 2) + countCombinations(6, 3) + countCombinations(6, 4) + countCombinations(6, 5) + countCombinations(6, 6);
            selectedGroupSize = 6;
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio7_7))) {
            sum = countCombinations(7, 6);
            selectedGroupSize = 7;
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio7_8))) {
            sum = countCombinations(7, 6) + countCombinations(7, 7);
            selectedGroupSize = 7;
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio7_21))) {
            sum = countCombinations(7, 5);
            selectedGroupSize = 7;
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio7_35))) {
            sum = countCombinations(7, 4);
            selectedGroupSize = 7;
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio7_120))) {
            sum = countCombinations(7, 2) + countCombinations(7, 3) + countCombinations(7, 4) + countCombinations(7, 5) + countCombinations(7, 6) + countCombinations(7, 7);
            selectedGroupSize = 7;
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio8_8))) {
            sum = countCombinations(8, 7);
            selectedGroupSize = 8;
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio8_9))) {
            sum = countCombinations(8, 7) + countCombinations(8, 8);
            selectedGroupSize = 8;
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio8_28))) {
            sum = countCombinations(8, 6);
            selectedGroupSize = 8;
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio8_56))) {
            sum = countCombinations(8, 5);
            selectedGroupSize = 8;
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio8_70))) {
            sum = countCombinations(8, 4);
            selectedGroupSize = 8;
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio8_247))) {
            sum = countCombinations(8, 2) + countCombinations(8, 3) + countCombinations(8, 4) + countCombinations(8, 5) + countCombinations(8, 6) + countCombinations(8, 7) + countCombinations(8, 8);
            selectedGroupSize = 8;
        }
        // For a label that matches no resource, 0 is returned and selectedGroupSize is unchanged.
        return sum;
    }

    private int countCombinations(int i, int j) {
        // Delegates to LotteryHelper.calcCombinationTotal with the per-match option counts, the
        // dan flags and the dan count, so the result depends on the current loadMatches state.
        return LotteryHelper.calcCombinationTotal(i, selectedCounts, j, danFlags, countDanMatches());
    }

    private void resetState() {
        // Order matters: clearBets zeroes the totals, then loadMatches rebuilds the counts from
        // matchList.
        clearBets();
        loadMatches();
    }

    public void loadMatches() {
        // For each match with a non-empty selectedStateMap, appends its option count as a string
        // and its dan flag and increments selectedMatchCount; matches with nothing chosen are
        // skipped in all three.
        clearLists();
        if (this.matchList != null && this.matchList.size() > 0) {
            for (JCAgainstDataBean bean : matchList) {
                // A null element in matchList would throw here; restoreSelections and
                // getSelectedMatches check for null, this loop does not.
                if (bean.selectedStateMap.size() > 0) {
                    selectedCounts.add(bean.selectedStateMap.size() + "");
                    selectedMatchCount++;
                    if (bean.isDan()) {
                        danFlags.add(true);
                    } else {
                        danFlags.add(false);
                    }
                }
            }
        }
    }

    private void updateSummary(String option) {
        // minPrize is the sum of computeMinCost over every pass size in the option, and maxPrize
        // is computeMaxCost for the smallest size alone. Example: for jc_touzhu_radio5_16,
        // minPrize adds sizes 3, 4 and 5 and maxPrize uses size 3.
        if (option.equals(getStringById(R.string.jc_touzhu_radio3_3))) {
            minPrize = computeMinCost(3, 2);
            maxPrize = computeMaxCost(3, 2);
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio3_4))) {
            minPrize = computeMinCost(3, 2) + computeMinCost(3, 3);
            maxPrize = computeMaxCost(3, 2);
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio4_4))) {
            minPrize = computeMinCost(4, 3);
            maxPrize = computeMaxCost(4, 3);
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio4_5))) {
            minPrize = computeMinCost(4, 3) + computeMinCost(4, 4);
            maxPrize = computeMaxCost(4, 3);
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio4_6))) {
            minPrize = computeMinCost(4, 2);
            maxPrize = computeMaxCost(4, 2);
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio4_11))) {
            minPrize = computeMinCost(4, 2) + computeMinCost(4, 3) + computeMinCost(4, 4);
            maxPrize = computeMaxCost(4, 2);
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio5_5))) {
            minPrize = computeMinCost(5, 4);
            maxPrize = computeMaxCost(5, 4);
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio5_6))) {
            minPrize = computeMinCost(5, 4) + computeMinCost(5, 5);
            maxPrize = computeMaxCost(5, 4);
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio5_10))) {
            minPrize = computeMinCost(5, 2);
            maxPrize = computeMaxCost(5, 2);
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio5_16))) {
            minPrize = computeMinCost(5, 3) + computeMinCost(5, 4) + computeMinCost(5, 5);
            maxPrize = computeMaxCost(5, 3);
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio5_20))) {
            minPrize = computeMinCost(5, 2) + computeMinCost(5, 3);
            maxPrize = computeMaxCost(5, 2);
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio5_26))) {
            minPrize = computeMinCost(5, 2) + computeMinCost(5, 3) + computeMinCost(5, 4) + computeMinCost(5, 5);
            maxPrize = computeMaxCost(5, 2);
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio6_6))) {
            minPrize = computeMinCost(6, 5);
            maxPrize = computeMaxCost(6, 5);
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio6_7))) {
            minPrize = computeMinCost(6, 5) + computeMinCost(6, 6);
            maxPrize = computeMaxCost(6, 5);
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio6_15))) {
            minPrize = computeMinCost(6, 2);
            maxPrize = computeMaxCost(6, 2);
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio6_20))) {
            minPrize = computeMinCost(6, 3);
            maxPrize = computeMaxCost(6, 3);
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio6_22))) {
            minPrize = computeMinCost(6, 4) + computeMinCost(6, 5) + computeMinCost(6, 6);
            maxPrize = computeMaxCost(6, 4);
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio6_35))) {
            minPrize = computeMinCost(6, 2) + computeMinCost(6, 3);
            maxPrize = computeMaxCost(6, 2);
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio6_42))) {
            minPrize = computeMinCost(6, 3) + computeMinCost(6, 4) + computeMinCost(6, 5) + computeMinCost(6, 6);
            maxPrize = computeMaxCost(6, 3);
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio6_50))) {
            minPrize = computeMinCost(6, 2) + computeMinCost(6, 3) + computeMinCost(6, 4);
            maxPrize = computeMaxCost(6, 2);
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio6_57))) {
            minPrize = computeMinCost(6, 2) + computeMinCost(6, 3) + computeMinCost(6, 4) + computeMinCost(6, 5) + computeMinCost(6, 6);
            maxPrize = computeMaxCost(6, 2);
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio7_7))) {
            minPrize = computeMinCost(7, 6);
            maxPrize = computeMaxCost(7, 6);
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio7_8))) {
            minPrize = computeMinCost(7, 6) + computeMinCost(7, 7);
            maxPrize = computeMaxCost(7, 6);
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio7_21))) {
            minPrize = computeMinCost(7, 5);
            maxPrize = computeMaxCost(7, 5);
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio7_35))) {
            minPrize = computeMinCost(7, 4);
            maxPrize = computeMaxCost(7, 4);
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio7_120))) {
            minPrize = computeMinCost(7, 2) + computeMinCost(7, 3) + computeMinCost(7, 4) + computeMinCost(7, 5) + computeMinCost(7, 6) + computeMinCost(7, 7);
            maxPrize = computeMaxCost(7, 2);
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio8_8))) {
            minPrize = computeMinCost(8, 7);
            maxPrize = computeMaxCost(8, 7);
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio8_9))) {
            minPrize = computeMinCost(8, 7) + computeMinCost(8, 8);
            maxPrize = computeMaxCost(8, 7);
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio8_28))) {
            minPrize = computeMinCost(8, 6);
            maxPrize = computeMaxCost(8, 6);
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio8_56))) {
            minPrize = computeMinCost(8, 5);
            maxPrize = computeMaxCost(8, 5);
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio8_70))) {
            minPrize = computeMinCost(8, 4);
            maxPrize = computeMaxCost(8, 4);
        } else if (option.equals(getStringById(R.string.jc_touzhu_radio8_247))) {
            minPrize = computeMinCost(8, 2) + computeMinCost(8, 3) + computeMinCost(8, 4) + computeMinCost(8, 5) + computeMinCost(8, 6) + computeMinCost(8, 7) + computeMinCost(8, 8);
            maxPrize = computeMaxCost(8, 2);
        }

        // Refreshes the views even when no label matched and both prizes kept their old values.
        updateAmountText();
    }

    private String getStringById(int id) {
        return context.getString(id);
    }

    /**
     * 是否能选择
     *
     * @return
     */
    private boolean canAddSelection() {
        // Always returns true, so onSelectionChanged and applyButtonBet accept every selection.
        return true;
    }

    /**
     * 获取选择的最小场下的奖金
     *
     * @param option 选择项
     * @return
     */
    private double computeMinPrize(int option) {
        // Play type "3011" and the isSpecialDan case are priced from the team lists; every other
        // case uses the provider's ratio table with the dan flags.
        if ("3011".equals(this.playType) || isSpecialDan()) {
            return computeDanPrize(option);
        } else {
            return PrizeCalculator
                    .calcMinPrizeOfRows(betInfoProvider.getRatioTable(matchList),
                            option, danFlags, countDanMatches());
        }

    }

    private double computeDanPrize(int option) {
        double sumAll = 0;
        // When the pass covers as many matches as matchList holds, the whole team list is summed
        // once. Otherwise every option-sized index combination over selectedTeams is summed; for 4
        // team rows and option 3 that is 4 combinations.
        if (matchList.size() == option) {
            double sum = JcPrizeCalculator.sumCombinationOddsProduct(selectedTeams);
            sumAll = sum;
        } else {
            @SuppressWarnings("unchecked")
            List<int[]> comb11 = LotteryHelper.combinations(selectedTeams.size(), option);
            for (int index = 0; index < comb11.size(); index++) {
                int[] itemGroup = comb11.get(index);
                // 当前注所选择选项
                List<List<JCPrizeSelectTeamBean>> curBeans = new ArrayList<List<JCPrizeSelectTeamBean>>();
                for (int i = 0; i < itemGroup.length; i++) {
                    int curRowIndex = itemGroup[i];
                    curBeans.add(selectedTeams.get(curRowIndex));
                }
                double sum = JcPrizeCalculator.sumCombinationOddsProduct(curBeans);
                sumAll += sum;

            }
        }
        return sumAll;
    }

    private double computeMaxDanPrize(int option) {
        double sumAll = 0;
        List<Double> rsList = new ArrayList<Double>();
        // Like computeDanPrize but over selectedDanTeams. Zero sums are dropped, the list is
        // sorted in ascending order and element 0, the smallest non-zero sum, is returned; with no
        // non-zero sum the result stays 0.
        if (matchList.size() == option) {
            double sum = JcPrizeCalculator.sumCombinationOddsProduct(selectedDanTeams);
            sumAll = sum;
        } else {
            @SuppressWarnings("unchecked")
            List<int[]> comb11 = LotteryHelper.combinations(selectedDanTeams.size(), option);
            for (int index = 0; index < comb11.size(); index++) {
                int[] itemGroup = comb11.get(index);
                // 当前注所选择选项
                List<List<JCPrizeSelectTeamBean>> curBeans = new ArrayList<List<JCPrizeSelectTeamBean>>();
                for (int i = 0; i < itemGroup.length; i++) {
                    int curRowIndex = itemGroup[i];
                    curBeans.add(selectedDanTeams.get(curRowIndex));
                }
                double sum = JcPrizeCalculator.sumCombinationOddsProduct(curBeans);
                if (sum != 0) {
                    rsList.add(sum);
                }

            }
            if (rsList.size() > 0) {
                Collections.sort(rsList);
                sumAll = rsList.get(0);
            }
        }

        return sumAll;
    }

    /**
     * 计算最小奖金
     *
     * @param matchCnt  比赛场次数
     * @param optionCnt 赛果选项数量
     * @return
     */
    private double computeMinCost(int matchCnt, int optionCnt) {
        // Thin wrapper that passes the ratio table, dan flags and dan count with the pass size to
        // PrizeCalculator.calcMinPrizeByRows.
        return PrizeCalculator.calcMinPrizeByRows(matchCnt, betInfoProvider.getRatioTable(matchList), optionCnt, danFlags, countDanMatches());
    }

    private double computeMaxCost(int matchCnt, int optionCnt) {

        double value = 0.0;
        int danCnt = countDanMatches();

        // When there are more dan matches than the pass size, the grouped calculation also
        // receives the per-match option counts; otherwise the combination-based one is used.
        if (danCnt > optionCnt) {
            value = PrizeCalculator.calcMaxPrizeInGroups(betInfoProvider.getRatioTable(matchList),
                    selectedCounts, danFlags, matchCnt, optionCnt, danCnt);
        } else {
            value = PrizeCalculator.calcPrizeByCombination(matchCnt, betInfoProvider.getRatioTable(matchList),
                    optionCnt, danFlags, danCnt);
        }

        return value;
    }

    private double computeMaxPrize(int option) {
        double value = 0;
        try {
            // In the dan and "3011" cases this uses computeMaxDanPrize; otherwise it calls
            // PrizeCalculator.calcMinPrize with the ratio table. Exceptions give 0.
            if ("3011".equals(this.playType) || isSpecialDan()) {
                value = computeMaxDanPrize(option);
            } else {
                value = PrizeCalculator
                        .calcMinPrize(betInfoProvider.getRatioTable(matchList),
                                option, danFlags, countDanMatches());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    private boolean isSpecialDan() {
        // True only for play type "3010" when LotteryHelper.calcSelectionState reports 0; it
        // switches pricing to the team lists and hides the mixed grid in fillMixedButtons.
        return "3010".equals(this.playType) && LotteryHelper.calcSelectionState(matchList) == 0;
    }

    /**
     * @return 胆的场次
     */
    private int countDanMatches() {
        // Counts true entries in danFlags, so it reflects the last loadMatches, not the provider's
        // countDanMatches used for greying out buttons.
        int danTuo = 0;
        for (int i = 0; i < danFlags.size(); i++) {
            if (danFlags.get(i)) {
                danTuo++;
            }
        }
        return danTuo;
    }

    /**
     * 投注注数
     *
     * @param index 串关场数，0时返回0
     * @return
     */
    public int countOptionBets(int index) {
        // Index 0 means no pass and gives 0 without calling LotteryHelper.
        return index == 0 ? 0
                : LotteryHelper.calcProductTotal(selectedCounts, index, danFlags,
                countDanMatches());
    }

    private int parseMultiple() {
        int betMultiple = 0;
        try {
            // Reads the multiple field; defaultIfEmpty handles an empty field, and a non-numeric
            // value makes Integer.valueOf throw, which is caught so the multiple becomes 0 and
            // every cost and prize shown becomes 0.
            betMultiple = Integer
                    .valueOf(LotteryHelper.defaultIfEmpty(multipleEdit.getText()
                            .toString().trim()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return betMultiple;

    }

    // **********事件响应--对外逻辑判断方法
    public void updateAmountText() {
        // Outside free mode, the range comes from minPrize and maxPrize times the multiple. In
        // free mode it is computed directly from the provider's tables for the matches with a
        // selection, and with none it shows zero in both halves.
        if (isFreeMode) {
            if (getSelectedMatches(matchList).size() > 0) {
                if (isSpecialDan() || "3011".equals(this.playType)) {
                    String minText = PrizeCalculator.formatMinPrize(betInfoProvider
                            .getProbTable(matchList), parseMultiple());
                    List<double[]> ratios = betInfoProvider
                            .getRatioTable(matchList);
                    // For "3011" the upper bound comes from the matches themselves, and for the
                    // isSpecialDan case from the ratio table.
                    String maxText = "3011".equals(this.playType) ? PrizeCalculator
                            .formatMaxPrizeTotal(matchList, parseMultiple())
                            : PrizeCalculator.formatTotalPrize(ratios,
                            parseMultiple());
                    prizeText = minText + "~" + maxText;
                } else {
                    prizeText = PrizeCalculator.formatPrizeRange(
                            betInfoProvider.getRatioTable(matchList), parseMultiple());
                }
            } else {
                prizeText = "0.00" + currencyUnit + "~0.00" + currencyUnit;
            }
        } else {
            prizeText = formatPriceRange(parseMultiple());
        }
        refreshDisplay();
    }

    private List<JCAgainstDataBean> getSelectedMatches(List<JCAgainstDataBean> matches) {
        // Returns a new list of the matches with at least one chosen option; a null input gives an
        // empty list.
        List<JCAgainstDataBean> list = new ArrayList<JCAgainstDataBean>();
        if (matches != null) {
            for (JCAgainstDataBean bean : matches) {
                if (bean.selectedStateMap.size() > 0) {
                    list.add(bean);
                }
            }
        }
        return list;
    }

    public void clearAllSelections() {
        // Reloads the counts. In free mode every chosen option still counts as a bet, so only the
        // totals are recomputed; otherwise both grids are cleared and, because defaultSelected
        // becomes false, later rebuilds pre-select nothing.
        loadMatches();
        if (isFreeMode) {
            totalAmount = LotteryHelper.sumStrings(selectedCounts);
            updateAmountText();
        } else {
            defaultSelected = false;
            totalAmount = 0;
            // formatPriceRange(0) multiplies both bounds by 0, so the range shows zero in both
            // halves while minPrize and maxPrize keep their values.
            prizeText = formatPriceRange(0);
            if (singleButtons != null) {
                for (MyButton button : singleButtons) {
                    button.setOnClick(false);
                    button.setDefaultBtn(false);
                    button.switchBg();
                }
            }
            if (mixedButtons != null) {
                for (MyButton button : mixedButtons) {
                    button.setOnClick(false);
                    button.setDefaultBtn(false);
                    button.switchBg();
                }
            }
            refreshDisplay();
        }

    }

    public void refreshDisplay() {
        // showSummary chooses between the HTML header with the separate prize line and the plain
        // two-line summary in amountText alone.
        if (showSummary) {
            amountText.setText(Html
                    .fromHtml(buildHeaderText()));
            detailText.setText(buildSimulatedPrizeText());
        } else {
            amountText.setText(buildPlainSummary());
        }
    }

    public String buildHeaderText() {
        int multiple = parseMultiple();
        StringBuffer sb = new StringBuffer();
        // Example: 6 bets at multiple 3 gives "6注3倍  " followed by the coloured total 36 plus the
        // unit.
        return sb.append(totalAmount).append("注")
                .append(multiple).append("倍")
                .append("  ")
                .append(LotteryHelper
                        .wrapFontColor("共" + computeTotalAmount() + currencyUnit,
                                "#f0af15")).toString();
    }

    public String buildSimulatedPrizeText() {
        StringBuffer buf = new StringBuffer();
        // prizeText itself is rewritten, so later callers of getPrizeText also get the converted
        // unit.
        prizeText = prizeText.replace("元", currencyUnit);
        buf.append("模拟奖金:").append(prizeText);
        return buf.toString();
    }

    public String buildPlainSummary() {
        int multiple = parseMultiple();
        StringBuffer sb = new StringBuffer();
        // The two middle amounts are always written as 0; the last is computeTotalAmount.
        return sb.append(totalAmount).append("注   ")
                .append(multiple).append("倍").append("\n")
                .append("认购").append(0).append(currencyUnit + "   ").append("保底")
                .append(0).append(currencyUnit + "    ")
                .append("共").append(computeTotalAmount()).append(currencyUnit).toString();
    }

    public long computeTotalAmount() {
        long value = 0;
        try {
            long times = totalAmount;
            // 投注倍数
            int multiple = parseMultiple();
            // Each bet is priced at 2 units per multiple: 6 bets at multiple 3 cost 2 * 6 * 3 =
            // 36. A failed multiple parse gives 0.
            value = 2 * times * multiple ;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public String getPrizeText() {
        return prizeText;
    }

    /**
     * @param betMultiple 投注倍数
     * @return 格式 maxPrize*倍数~minPrize*倍数（带单位）
     */
    public String formatPriceRange(int betMultiple) {
        // The upper bound is written first. Example: multiple 2 with minPrize 3.5 and maxPrize 10
        // formats 20 and 7 through formatMoney2Decimal, joined as "20…unit~7…unit " with a
        // trailing space.
        double minPriceT = betMultiple * minPrize;
        double maxPriceT = betMultiple * maxPrize;
        StringBuffer sb = new StringBuffer();
        String priceStr = LotteryHelper.formatMoney2Decimal(maxPriceT);
        if (!TextUtils.isEmpty(priceStr)) {
            // Minus signs are stripped, so a negative bound left by a subtraction in
            // onSelectionChanged is shown as positive.
            if (priceStr.contains("-")) {
                priceStr = priceStr.replace("-", "");
            }
        }
        String priceStr1 = LotteryHelper.formatMoney2Decimal(minPriceT);
        if (!TextUtils.isEmpty(priceStr1)) {
            if (priceStr1.contains("-")) {
                priceStr1 = priceStr1.replace("-", "");
            }
        }

        return sb
                .append(priceStr)
                .append(currencyUnit + "~")
                .append(priceStr1)
                .append(currencyUnit + " ")
                .toString();
    }

    /**
     * 根据选择的场次返回对应过关方式的文字资源id
     */
    public int getCheckTextId(int maxSelect) {
        // Example: maxSelect 5 gives 4 buttons and returns checkTextIds[3]. maxSelect must be at
        // least 2, or the index becomes -1.
        return checkTextIds[getCombinationCount(maxSelect, false) - 1];
    }

    public long getTotalCost() {
        // Returns the bet count, not the money amount from computeTotalAmount.
        return totalAmount;
    }

    /**
     * The same passes as getBetText, with the odds of each option written into the codes.
     */
    public String getSelectedBetCodes() {
        StringBuffer buffer = new StringBuffer();
        // Uses the grid that singleMode marks as active, joining the provider's buildDanTicket
        // output with ! and dropping the trailing separator.
        MyButton[] buttons = singleMode ? singleButtons : mixedButtons;
        if (buttons != null) {
            for (MyButton button : buttons) {
                if (button.isOnClick()) {
                    buffer.append(betInfoProvider.buildDanTicket(button.getBtnText(), matchList)).append("!");
                }
            }
        }
        return buffer.length() == 0 ? "" : buffer.substring(0, buffer.length() - 1);
    }

    /**
     * @return true when the amounts are in gold beans
     */
    public boolean isGoldUnit() {
        // Compares the unit set through setUnitText with the literal 金豆; the default 元 gives
        // false.
        return "金豆".equals(currencyUnit);
    }
}
