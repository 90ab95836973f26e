/*
 * Builds and drives a panel of pass-type buttons for a betting slip: free passes labelled "2串1" to
 * "8串1" and combination passes such as "3串4". It keeps the bet count, the maximum and minimum odds
 * sums and the prize-range text in step with whichever buttons are selected. bind must run first:
 * it stores the matches, adapter, text views and flags, counts selected matches and bankers, and
 * pre-computes totals for the default pass. createView then inflates the layout and builds both
 * button sets, each with a ToggleButtonClickListener that receives this view. Every total change
 * ends in refreshPrize, which formats prizeText and writes the text views through updateDisplay.
 */
package com.velrevel.componet;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.lottery.adapter3.SelectedAgainstListAdapter;
import app.lottery.prize.JcPrizeCalculator;
import app.lottery.prize.PrizeCalculator;
import com.briderel.util.DensityUtil;
import app.util2.RecommendUtil;
import app.util2.ResourceHelper;

import com.velrevel.model.JdJCAgainstDataBean;
import com.velrevel.model.JdJCPrizeSelectTeamBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 投注选择选项视图管理类
 */
public class BetSelectView {

	/**
	 * Used for resource lookups, layout inflation and dp-to-pixel sizing; set only in bind.
	 */
	private Context context;
	/**
	 * All matches shown on the slip; only entries whose selectedStateMap is non-empty count as
	 * selected in refreshDanFlags, collectSelected and filterSelected.
	 */
	private List<JdJCAgainstDataBean> matches;// 对阵
	/**
	 * Supplies the banker count used to grey out buttons, the odds matrices for the prize
	 * calculators and the code string built for each selected pass.
	 */
	private SelectedAgainstListAdapter dataSource;// 数据源

	private TextView amountText;// 注数
	private TextView bonusText;// 理论奖金
	private EditText multipleInput;// 选择倍数

	/**
	 * Indexed by button id; the button with id n is the pass over n+2 matches, which is why
	 * updateTotals and getFirstSelectedIndex add 2 to an id.
	 */
	JdMyButton[] freeButtons;// 自由过关选择按钮集合
	/**
	 * Indexed by button id, which is also the index into comboLabels and comboMessages.
	 */
	JdMyButton[] comboButtons;// 混合过关（组合过关）选择按钮集合
	/**
	 * Two drawable ids, normal first and clicked second, passed to every button's initBg.
	 */
	private int[] bgColors;// 按钮背景资源集合

	/**
	 * Index 0 is black and index 1 the "text_orange" colour; both are filled in bind.
	 */
	private int[] textColors = new int[2];// 按钮文字状态颜色集合
	private final int rowSize = 3;// 每行按钮数
	public List<RadioButton> radioButtons = new ArrayList<RadioButton>();

	/**
	 * Shows the message for the current pass, picked from selectMessages or comboMessages by
	 * button id.
	 */
	TextView messageText;// 过关提示信息

	private TextView titleText;

	/**
	 * Array order matters: a button's id is its index here, and getFreeCount(n, true) gives how
	 * many leading labels apply to n matches (2 for three, 6 for four, 12 for five, 21 for six, 26
	 * for seven, 32 for eight), matching the count of labels that start with each digit.
	 */
	private String[] comboLabels = { "3串3", "3串4", "4串4", "4串5", "4串6", "4串11",
			"5串5", "5串6", "5串10", "5串16", "5串20", "5串26", "6串6", "6串7",
			"6串15", "6串20", "6串22", "6串35", "6串42", "6串50", "6串57", "7串7",
			"7串8", "7串21", "7串35", "7串120", "8串8", "8串9", "8串28", "8串56",
			"8串70", "8串247" };// 混合投注按钮名称集合
	/**
	 * Index n holds the label of the pass over n+2 matches; n matches get n-1 of these buttons, at
	 * most 7.
	 */
	private String[] freeLabels = { "2串1", "3串1", "4串1", "5串1", "6串1", "7串1",
			"8串1" };// 自由过关投注按钮名称集合

	/**
	 * Indexed by free-button id; loaded from a string array in bind.
	 */
	private String[] selectMessages;// 提示语(自由过关)
	String[] comboMessages;// 提示语(混合过关)

	private int screenWidth;// 屏幕宽度
	/**
	 * Upper limit on matches per pass; caps how many buttons are built and is compared against
	 * selectedGroup when combo buttons are refreshed.
	 */
	private int maxSelect = 8;// 可选过关数量

	/**
	 * Number of matches with at least one selection; recounted by refreshDanFlags.
	 */
	private int selectedCount = 0;// 选择场次
	private int buttonWidth;// 按钮宽度
	private int buttonHeight;// 按钮高度
	private int marginPx;// 外界边距
	/**
	 * Vertical text offset handed to each button's setTextY.
	 */
	private int textY;
	JdMyButton[] pickButtons = new JdMyButton[7];
	/**
	 * Chooses which button set getSelectedText and getSelectedDisplay read; selectComboButton
	 * clears it and a free-button click sets it again.
	 */
	boolean useFreeButtons = true;
	private String playType = "";
	/**
	 * Stays true until a non-default button is clicked or the preselected default is clicked once;
	 * onButtonClick uses it to treat that first click specially.
	 */
	private boolean firstDefault = true;
	/**
	 * One flag per selected match, in the same order as selectedCounts, so position i in both
	 * lists describes the same match.
	 */
	private List<Boolean> danFlags = new ArrayList<Boolean>();;// 每场是否设胆
	/**
	 * Per selected match, the number of options chosen, stored as text and appended by
	 * refreshDanFlags.
	 */
	private List<String> selectedCounts = new ArrayList<String>();// 每场已选项数
	/**
	 * Running sums adjusted by updateTotals and calcSingleAmount or overwritten by setOddsByLabel;
	 * formatRange multiplies them by the multiple.
	 */
	public double maxOddsSum = 0D;// 奖金数
	public double minOddsSum = 0D;// 奖金数
	/**
	 * Holds the bet count; getTotalBonus turns it into money as count times multiple times 2.
	 */
	public long bonusPerUnit = 0L;// 注数
	/**
	 * Prize range shown after "理论奖金:"; rebuilt on every refreshPrize.
	 */
	String prizeText = "";// 奖金范围
	private boolean isSingle = false;// 是否是单关
	/**
	 * When false, createButton no longer preselects the widest free pass; reload clears it before
	 * buttons are rebuilt.
	 */
	private boolean autoSelect = true;// 是否默认选中自由过关按钮
	private boolean showHtml = true;// 是否显示html内容
	/**
	 * When set, the next non-default free click zeroes all totals before adding its own.
	 */
	boolean needReset = false;// 重置奖金和赔率开关

	/**
	 * Written by getComboCountByLabel with the match count of the chosen combination;
	 * refreshComboState compares it with maxSelect.
	 */
	int selectedGroup = 0;// 选中的组合过关场次数，0表示未选组合过关
	/**
	 * Id of the combo button refreshComboState tries to reselect; -1 means none.
	 */
	int pendingIndex = -1;
	/**
	 * A ConcurrentHashMap so refreshDanState can remove keys while iterating its keySet without a
	 * ConcurrentModificationException.
	 */
	Map<Integer, Boolean> clickedIds = new ConcurrentHashMap<Integer, Boolean>();// 已选自由过关按钮ID记录
	boolean isCombo = false;// 是否是混合投注
	/**
	 * Ids of the free buttons placed in the current layout; refreshDanState drops remembered ids
	 * that are not among them.
	 */
	private Map<Integer, Boolean> addedIds = new HashMap<Integer, Boolean>();// 已经添加到界面上的ID

	/**
	 * Both lists are created lazily by resetTeamGroups and filled per match by
	 * JcPrizeCalculator.calculatePrizeGroups; the first feeds the maximum in sumSelectedOdds and
	 * the second the minimum in getMinOdds.
	 */
	private List<List<JdJCPrizeSelectTeamBean>> selectedTeamGroups = null;
	private List<List<JdJCPrizeSelectTeamBean>> teamGroups = null;
	/**
	 * Rebuilt by collectSelected inside sumOdds; getMinOdds reads it without refreshing, so it
	 * reflects the last sumOdds call.
	 */
	private List<JdJCAgainstDataBean> selectedMatches = new ArrayList<JdJCAgainstDataBean>(); // 选中的比赛

	/**
	 * 绑定数据源
	 * 
	 * @param activity
	 *            上下文
	 * @param data
	 *            对阵数据
	 * @param maxSelected
	 *            可选 串数
	 * @param playType
	 *            玩法类型
	 * @param isHtml
	 *            是否显示html
	 * @param adapter
	 *            适配器
	 * @param amountText
	 *            注数 text
	 * @param bonusText
	 *            奖金文字
	 * @param multiInput
	 *            倍数input
	 * @param isSingle
	 *            是否单关
	 * @param isCombo
	 *            是否混合投注
	 */
	public void bind(Context activity, List<JdJCAgainstDataBean> data,
			int maxSelected, String playType, boolean isHtml,
			SelectedAgainstListAdapter adapter, TextView amountText,
			TextView bonusText, EditText multiInput, boolean isSingle,
			boolean isCombo) {
		// Any exception is only printed, so later steps such as the colours and message arrays
		// stay unset if an earlier step fails.
		try {
			this.context = activity;
			this.maxSelect = maxSelected;
			this.playType = playType;
			this.showHtml = isHtml;
			this.matches = data;
			this.dataSource = adapter;
			this.bonusText = bonusText;
			this.amountText = amountText;
			this.multipleInput = multiInput;
			this.isSingle = isSingle;
			this.isCombo = isCombo;
			this.autoSelect = true;
			this.needReset = false;
			this.firstDefault = true;
			bgColors = new int[] {
					ResourceHelper.getInstance(activity).getDrawableResId(
							"common_btn_normal"),
					ResourceHelper.getInstance(activity).getDrawableResId(
							"common_btn_click") };
			// initState runs resetAll and refreshDanFlags, which set selectedCount before the
			// amount calculation below reads it.
			this.computeSizes();
			this.initState();
			// For non-mixed betting the widest available pass (the smaller of the match count and
			// maxSelected) is counted up front, matching the free button that createButton
			// preselects by default.
			if (!isCombo) {
				this.calcSingleAmount(selectedCount > maxSelected ? maxSelected
						: selectedCount);
			}
			// Colours and message arrays are first read when createView builds buttons, so loading
			// them after the totals are computed is enough.
			this.textColors[0] = Color.BLACK;
			this.textColors[1] = activity.getResources().getColor(
					ResourceHelper.getInstance(activity).getColorResId(
							"text_orange"));
			selectMessages = activity
					.getResources()
					.getStringArray(
							ResourceHelper
									.getInstance(activity)
									.getArrayResId(
											"recommend_zq_free_guoguan_select_message_show"));
			comboMessages = activity
					.getResources()
					.getStringArray(
							ResourceHelper
									.getInstance(activity)
									.getArrayResId(
											"recommend_zq_hunhe_guoguan_select_message_show"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	/**
	 * Only stores the new limit; buttons already built are not rebuilt here.
	 */
	public void setMaxSelect(int maxSelect2) {
		this.maxSelect = maxSelect2;
	}

	/**
	 * 计算控件尺寸
	 */
	private void computeSizes() {

		// button支持
		screenWidth = DensityUtil.getScreenWidthPixels(context);
		// Example: on a 1080 px screen where 35 dp converts to 105 px, each button is (1080 - 105)
		// / 3 = 325 px wide.
		marginPx = DensityUtil.dpToPx((float) 5, context);
		buttonWidth = (screenWidth - DensityUtil.dpToPx((float) 35, context)) / rowSize;
		buttonHeight = DensityUtil.dpToPx((float) 42, context);
		textY = DensityUtil.dpToPx((float) 25, context);
	}

	/**
	 * 创建View
	 * 
	 * @return 创建好的View
	 */
	public View createView() {
		// Returns null if building throws, since the exception is only printed.
		View view = null;
		try {
			view = buildView();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

	/**
	 * 构建View
	 * 
	 * @return 构建好的View
	 */
	private View buildView() {
		// 构建主容器
		LinearLayout layout = (LinearLayout) LayoutInflater
				.from(context)
				.inflate(
						ResourceHelper
								.getInstance(context)
								.getLayoutResId(
										"recommend_buy_jc_myolder_guoguan_layout"),
						null);
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// 构建过关方式1 ：自由过关
		LinearLayout freeLayout = (LinearLayout) layout
				.findViewById(ResourceHelper.getInstance(context)
						.getIdResId("buy_jc_older_ziyouguoguan_layout"));
		// 构建过关方式2 ：组合投注
		LinearLayout comboLayout = (LinearLayout) layout
				.findViewById(ResourceHelper.getInstance(context).getIdResId(
						"buy_jc_older_zuheguoguan_layout"));
		titleText = (TextView) layout.findViewById(ResourceHelper
				.getInstance(context).getIdResId("jczqzuheguoguan"));
		// 自由组合投注显示消息
		messageText = (TextView) layout.findViewById(ResourceHelper
				.getInstance(context).getIdResId("jczqGuoGuanMessage"));
		// Single mode shows buttons as soon as one match is selected; otherwise two are needed
		// because the narrowest pass spans two matches.
		if (isSingle) {
			if (selectedCount > 0) {
				buildFreeButtons(freeLayout, selectedCount);
				fillComboButtons(comboLayout, selectedCount);
			}
		} else {
			if (selectedCount > 1) {
				buildFreeButtons(freeLayout, selectedCount);
				fillComboButtons(comboLayout, selectedCount);
			}
		}
		return layout;
	}

	/**
	 * 构建自由过关按钮
	 * 
	 * @param layout
	 *            容器
	 * @param selectedCount
	 *            选择场次
	 */
	private void buildFreeButtons(LinearLayout layout, int selectedCount) {
		// Example: 5 selected matches with maxSelect 8 give 4 buttons, "2串1" to "5串1"; 10 selected
		// give 7.
		int freeCount = getFreeCount(
				selectedCount > maxSelect ? maxSelect : selectedCount, false);
		// The greying threshold comes from the adapter's banker count, e.g. 3 bankers make
		// getComboCount return 2, so "2串1" and "3串1" are greyed.
		int danCount = dataSource.countDan();
		int freeComboCount = getComboCount(danCount, false);
		freeButtons = new JdMyButton[freeCount];
		// 余数
		int containerCount = freeCount % rowSize;
		// Cleared before the rows are added because addButtonRow registers each id it places.
		addedIds.clear();
		if (freeCount >= rowSize) {
			int divisor = freeCount / rowSize;
			// 填满每行按钮,使其宽度一样
			for (int i = 0; i < divisor; i++) {
				addButtonRow(layout, rowSize, i, freeButtons, rowSize,
						freeComboCount);
			}
			// 最后一行按钮
			if (containerCount > 0) {
				addButtonRow(layout, containerCount, divisor, freeButtons,
						rowSize, freeComboCount);
			}
		} else {
			addButtonRow(layout, freeCount, 0, freeButtons, rowSize,
					freeComboCount);
		}
		// 刷新某些胆的自由过关按钮不能被选中
		refreshDanState();

		// isDisabled is false only when there are bankers and the selection fits the cap, e.g. 4
		// matches with 1 banker and maxSelect 8 greys the last button, "4串1".
		if (!isDisabled(selectedCount, danCount)) {
			freeButtons[freeButtons.length - 1].setEnable(Color.GRAY,
					ResourceHelper.getInstance(context).getDrawableResId(
							"common_btn_normal"));
		}
	}

	/**
	 * Restores a free-button selection after the buttons are rebuilt; it does nothing more if any
	 * match is a banker or a combination is chosen (selectedGroup not 0). In single or non-mixed
	 * mode it only marks free mode, since createButton already preselected the default; in mixed
	 * mode it reselects each remembered id still present, drops the rest and falls back to the
	 * last button when nothing remains.
	 */
	private void refreshDanState() {
		try {
			// 过滤3010非胜平负胆
			if (isRule3010()) {
				resetGroup();
			}
			// Any banker ends the method here, leaving the selection untouched.
			for (JdJCAgainstDataBean bean : matches) {
				if (bean != null && bean.isDan()) {
					return;
				}
			}
			if (selectedGroup == 0) {
				if (isSingle || !isCombo) {
					useFreeButtons = true;
					return;
				}
				// 记录当前选择
				if (clickedIds != null && clickedIds.size() > 0) {
					Set<Integer> keySet = clickedIds.keySet();
					for (int id : keySet) {
						if (!addedIds.containsKey(id)) {
							clickedIds.remove(id);
							if (clickedIds.size() == 0) {
								selectFreeById(freeButtons.length - 1);
							}
						} else {
							selectFreeById(id);
						}
					}
				} else {
					selectFreeById(freeButtons.length - 1);
				}
				useFreeButtons = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void clearSelection() {
		if (clickedIds != null) {
			clickedIds.clear();
		}
		resetGroup();
		maxOddsSum = 0D;
		minOddsSum = 0D;
		prizeText = "";
		bonusPerUnit = 0L;
	}

	/**
	 * rebuildSelectedGroups runs first so the team groups read by sumOdds and getMinOdds reflect
	 * the current selections; the id also indexes selectMessages.
	 */
	private void selectFreeById(int id) {
		try {
			rebuildSelectedGroups();
			for (JdMyButton btn : freeButtons) {
				if (btn != null && btn.getId() == id) {
					btn.setOnClick(true);
					btn.switchBg();
					updateTotals(btn);
					messageText.setText(selectMessages[btn.getId()]);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reapplies a combination selection after the combo buttons are rebuilt, adjusting it when the
	 * cap has shrunk.
	 */
	private void refreshComboState() {
		try {
			// 串关变少，改变界面状态
			if (this.maxSelect < 3 && selectedGroup != 0) {
				resetGroup();
				maxOddsSum = 0D;
				minOddsSum = 0D;
				prizeText = "";
				bonusPerUnit = 0L;
				refreshDanState();
				return;
			}
			// 单关|| 胜平负
			if (isSingle || isCombo == false) {
				return;
			}
			// With no combination chosen neither branch selects anything; otherwise the pending
			// button is reselected if present, else the last combo button.
			if (selectedGroup == 0 || maxSelect >= selectedGroup) {
				// 界面默认选择最后一项
				if (selectedGroup != 0 && comboButtons != null
						&& comboButtons.length > 0) {
					boolean contain = false;
					for (JdMyButton btn : comboButtons) {
						if (btn != null && btn.getId() == pendingIndex) {
							selectComboButton(btn);
							contain = true;
							break;
						}
					}
					if (!contain) {
						selectComboButton(comboButtons[comboButtons.length - 1]);
						pendingIndex = -1;
					}
					return;
				}
			}
			// The chosen combination needs more matches than the cap now allows, so the last combo
			// button built under the cap is selected instead.
			if (maxSelect < selectedGroup) {
				if (comboButtons != null && comboButtons.length > 0) {
					JdMyButton btn = comboButtons[comboButtons.length - 1];
					pendingIndex = -1;
					selectComboButton(btn);
				}
				return;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * applyComboButton sets the bet count, selectedGroup and odds from the label and refreshes the
	 * prize; clearing useFreeButtons afterwards makes the text getters read combo buttons.
	 */
	private void selectComboButton(JdMyButton btn) {
		btn.setOnClick(true);
		btn.switchBg();
		applyComboButton(btn);
		useFreeButtons = false;
		messageText.setText(comboMessages[btn.getId()]);
	}

	void resetGroup() {
		selectedGroup = 0;
		pendingIndex = -1;
	}

	/**
	 * 添加按钮(LinearLayout)
	 * 
	 * @param layout
	 *            容器
	 * @param containerCount
	 *            按钮数量
	 * @param row
	 *            行数
	 * @param buttons
	 *            按钮数组
	 * @param container
	 *            每行按钮数
	 * @param maxSelect
	 *            序号小于该值的按钮不可点击
	 */
	private LinearLayout addButtonRow(LinearLayout layout, int containerCount,
			int row, JdMyButton[] buttons, int container, int maxSelect) {
		// Creates one horizontal row and registers each button in buttons and addedIds; maxSelect
		// here is the greying threshold from getComboCount, not the field.
		LinearLayout addLayout = new LinearLayout(context);
		// 填满每行按钮,使其宽度一样
		for (int c = 0; c < containerCount; c++) {
			// Global index of the button, e.g. row 1, 3 per row, c 2 gives 5, the "7串1" button.
			int column = row * container + c;
			JdMyButton button = createButton(c, column, freeLabels[column],
					true);
			buttons[column] = button;
			if (column < maxSelect) {
				// 不可点击
				button.setEnable(Color.GRAY, ResourceHelper.getInstance(context)
						.getDrawableResId("common_btn_normal"));
			}
			// 将按钮添加到容器中
			addLayout.addView(button);
			addedIds.put(column, true);
		}
		layout.addView(addLayout);
		return layout;
	}

	/**
	 * 添加一行组合过关按钮
	 * 
	 * @param layout
	 *            容器
	 * @param divisor
	 *            行号
	 * @param container
	 *            本行按钮数
	 * @param maxSelect
	 *            序号小于该值的按钮不可点击
	 * @param danCount
	 *            胆的数量
	 * @param selectedCount
	 *            选择场次
	 */
	private void addComboRow(LinearLayout layout, int divisor, int container,
			int maxSelect, int danCount, int selectedCount) {
		// row is the number of combo labels for one match fewer; when isDisabled is false, buttons
		// from that index on are greyed. Example: 5 matches give getFreeCount(4, true) = 6, so ids
		// 6 and up ("5串5" onward) would be greyed.
		LinearLayout rowGroup = new LinearLayout(context);
		int row = getFreeCount(selectedCount - 1, true);
		// 判断初始化按钮是否可以点击
		boolean disabled = isDisabled(selectedCount, danCount);
		for (int c = 0; c < container; c++) {
			int column = divisor * rowSize + c;
			// 按钮名称
			String btnText = comboLabels[column];
			JdMyButton btn = createButton(c, column, btnText, false);
			comboButtons[column] = btn;
			// With getComboCount(danCount, true), any banker count from 1 to 9 yields 32, so this
			// branch greys every combo button; with no bankers it yields 0 and greys none.
			if (column < maxSelect) {
				btn.setEnable(Color.GRAY, ResourceHelper.getInstance(context)
						.getDrawableResId("common_btn_normal"));
			} else {
				if (!disabled && column >= row) {
					btn.setEnable(Color.GRAY, ResourceHelper.getInstance(
							context).getDrawableResId("common_btn_normal"));
				}
			}
			rowGroup.addView(btn);
		}
		layout.addView(rowGroup);
	}

	/**
	 * 填充组合过关投注按钮
	 * 
	 * @param layout
	 *            组合容器
	 * @param selectedCount
	 *            选择场次
	 */
	public void fillComboButtons(LinearLayout layout, int selectedCount) {

		// The title and container are hidden for play type "3011", and for "3010" when
		// classifyAgainstSelection returns 0; the buttons are still built and refreshComboState
		// still runs.
		if ("3011".equals(playType)) {
			titleText.setVisibility(View.GONE);
			layout.setVisibility(View.GONE);
		} else if ("3010".equals(playType)) {
			if (RecommendUtil.classifyAgainstSelection(matches) == 0) {
				titleText.setVisibility(View.GONE);
				layout.setVisibility(View.GONE);
			}
		}

		int count = selectedCount;
		if (selectedCount > maxSelect) {
			count = maxSelect;
		}
		// Example: 6 selected matches give 21 combo buttons laid out as 7 full rows; 4 give 6 as 2
		// rows; 3 give 2 in one row through the else branch.
		int row = getFreeCount(count, true);
		int danCount = dataSource.countDan();
		int comboCount = getComboCount(danCount, true);
		comboButtons = new JdMyButton[row];
		if (row > rowSize) {

			// 获取容器
			int container = row % rowSize;
			// 获取行数
			int divisor = row / rowSize;
			// 填满每行按钮
			for (int i = 0; i < divisor; i++) {
				addComboRow(layout, i, rowSize, comboCount, danCount,
						selectedCount);
			}
			if (container != 0) {
				addComboRow(layout, divisor, container, comboCount, danCount,
						selectedCount);
			}
		} else {
			addComboRow(layout, 0, row, comboCount, danCount, selectedCount);
		}
		// Runs after all combo buttons exist because it may select the last one.
		refreshComboState();
	}

	/**
	 * 创建按钮
	 * 
	 * @param c
	 *            位置
	 * @param column
	 *            列数
	 * @param text
	 *            文字（名称）
	 * @param isFree
	 *            是否是自由过关
	 * @return 构建好的按钮
	 */
	private JdMyButton createButton(int c, int column, String text,
			boolean isFree) {
		// Exceptions while configuring are printed and the partly set-up button is still returned.
		JdMyButton button = new JdMyButton(context);
		try {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					buttonWidth, buttonHeight);
			// The first button of a row gets no left margin so rows start flush; the others get
			// marginPx on the left and every button gets it on top.
			if (c == 0) {
				layoutParams.setMargins(0, marginPx, 0, 0);
			} else {
				layoutParams.setMargins(marginPx, marginPx, 0, 0);
			}
			button.setLayoutParams(layoutParams);
			button.setBtnText(text);
			button.initBg(bgColors);
			button.setPaintColorArray(textColors);
			button.setTextY(textY);
			// The id doubles as the index into the label and message arrays.
			button.setId(column);
			// 默认选择 多选过关中的具体过关数
			if (selectedGroup == 0 && !isCombo
					&& column == freeButtons.length - 1 && isFree
					&& autoSelect) {
				button.setOnClick(true);
				button.setDefaultBtn(true);
				messageText.setText(selectMessages[button.getId()]);
			}
			// Called after the clicked state is set so the preselected default shows the clicked
			// background.
			button.switchBg();
			button.setOnClickListener(new ToggleButtonClickListener(this,
					isFree, button));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return button;
	}

	private void onButtonClick(final JdMyButton btn) {

		// onAction runs first; everything below branches on the state the button has afterwards.
		btn.onAction();

		if (btn.isOnClick()) {
			messageText.setText(selectMessages[btn.getId()]);
			// Every currently clicked free button is remembered, not only this one.
			for (JdMyButton jdMyButton : freeButtons) {
				if (jdMyButton.isOnClick()) {
					clickedIds.put(jdMyButton.getId(), true);
				}
			}
		} else {
			// The loop does not stop at the first hit, so the message of the highest
			// still-selected id is shown; with none selected the message is cleared.
			boolean isAllNotSelect = true;
			for (int j = 0; j < freeButtons.length; j++) {
				if (freeButtons[j].isOnClick()) {
					messageText.setText(selectMessages[j]);
					isAllNotSelect = false;
				}
			}
			if (isAllNotSelect)
				messageText.setText("");
			if (clickedIds.containsKey(btn.getId())) {
				clickedIds.remove(btn.getId());
			}
		}
		// 如果不是默认的，修改默认值
		if (!btn.isDefaultBtn()) {
			this.firstDefault = false;
		}
		// The default button's totals came from calcSingleAmount in bind rather than updateTotals,
		// so on its first click they are zeroed with resetOdds instead of subtracted.
		boolean isFirstDefault = btn.isDefaultBtn() && firstDefault;
		if (isFirstDefault) {
			btn.setDefaultBtn(false);
			firstDefault = false;
			resetOdds();
		} else {
			// 当数据发生改时，清空往期数据
			if (needReset) {
				resetOdds();
				needReset = false;
			}
			// Free and combination passes are exclusive, so every enabled combo button is
			// unselected before the free totals change.
			if (comboButtons != null) {
				for (final JdMyButton btn2 : comboButtons) {
					deselectButton(btn2);
				}
			}
			useFreeButtons = true;
			// Team groups are rebuilt before updateTotals reads them through sumOdds and
			// getMinOddsFor.
			rebuildSelectedGroups();
			updateTotals(btn);
		}
	}

	public boolean isUsingFreeButtons() {
		return useFreeButtons;
	}

	/**
	 * 获取选择的设置ID
	 * 
	 * @return 选中的自由过关按钮ID
	 */
	public ArrayList<Integer> getSelectedIds() {
		// Returns the ids of all clicked free buttons in ascending order; freeButtons must already
		// be built.
		ArrayList<Integer> ids = new ArrayList<Integer>();
		for (JdMyButton btn : freeButtons) {
			if (btn != null && btn.isOnClick()) {
				ids.add(btn.getId());
			}
		}
		return ids;
	}

	void deselectButton(final JdMyButton btn2) {
		// Greyed-out buttons keep whatever state they have; only enabled ones are cleared.
		if (btn2.isEnabled()) {
			btn2.setOnClick(false);
			btn2.switchBg();
			btn2.setDefaultBtn(false);
		}
	}

	/**
	 * Zeroes both odds sums and the bet count, then refreshes the text; prizeText is rebuilt by
	 * refreshPrize.
	 */
	void resetOdds() {
		// 清空往期数据
		maxOddsSum = 0D;
		minOddsSum = 0D;
		bonusPerUnit = 0L;
		refreshPrize();
	}

	/**
	 * 更新总金额奖金等信息
	 * 
	 * @param btn
	 *            被点击的按钮
	 */
	void updateTotals(JdMyButton btn) {
		// Example: a click that selects id 1 ("3串1") adds sumOdds(3) and calcBonusFor(3);
		// deselecting it subtracts the same amounts.
		int btnId = btn.getId();
		if (btn.isOnClick()) {
			// isEnabledMode returns true, so a selected button always adds its totals.
			if (isEnabledMode()) {
				maxOddsSum += sumOdds(btnId + 2);
				bonusPerUnit += calcBonusFor(btnId + 2);
			} else {
				btn.setOnClick(false);
			}
		} else {
			maxOddsSum -= sumOdds(btnId + 2);
			bonusPerUnit -= calcBonusFor(btnId + 2);
		}
		// The minimum always comes from the narrowest selected pass, e.g. with "3串1" and "5串1"
		// selected it is getMinOddsFor(3); with nothing selected it is 0.
		int firstSelected = getFirstSelectedIndex();
		if (firstSelected == 0) {
			minOddsSum = 0;
		} else {
			minOddsSum = getMinOddsFor(firstSelected);
		}
		refreshPrize();
	}

	/**
	 * 计算注数和奖金
	 * 
	 * @param sectionSize
	 *            串数
	 */
	private void calcSingleAmount(int sectionSize) {
		// Odds are added to the current sums, which initState zeroed just before. In single mode
		// the bet count is the total number of options chosen, e.g. 2 options on one match and 3
		// on another give 5; otherwise the combination count for sectionSize is added.
		rebuildSelectedGroups();
		maxOddsSum += sumOdds(sectionSize);
		if (isSingle) {
			// 单关
			bonusPerUnit = RecommendUtil.sumIntegers(selectedCounts);
		} else {
			bonusPerUnit += calcBonusFor(sectionSize);
		}
		minOddsSum = getMinOddsFor(sectionSize);
		refreshPrize();
	}

	private boolean isEnabledMode() {
		return true;
	}

	/**
	 * Team groups are only needed for play type "3011" or the "3010" rule; other play types
	 * compute odds from the adapter's odds matrix.
	 */
	private void rebuildSelectedGroups() {
		try {
			// 新的复式选择才能使用
			if ("3011".equals(playType) || isRule3010()) {
				resetTeamGroups();
				for (int i = 0; i < matches.size(); i++) {
					JdJCAgainstDataBean matchBean = matches.get(i);
					JcPrizeCalculator.calculatePrizeGroups(matchBean,
							selectedTeamGroups, teamGroups);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates the two lists on first use and clears them afterwards, so the same list instances
	 * are reused.
	 */
	private void resetTeamGroups() {
		if (selectedTeamGroups == null) {
			selectedTeamGroups = new ArrayList<List<JdJCPrizeSelectTeamBean>>();
		} else {
			selectedTeamGroups.clear();
		}
		if (teamGroups == null) {
			teamGroups = new ArrayList<List<JdJCPrizeSelectTeamBean>>();
		} else {
			teamGroups.clear();
		}
	}

	/**
	 * 应用混投投注设置
	 * 
	 * @param btn
	 *            混投按钮
	 */
	void applyComboButton(JdMyButton btn) {
		// getComboCountByLabel also sets selectedGroup as a side effect; the bet count is
		// replaced, not added.
		bonusPerUnit = getComboCountByLabel(btn.getBtnText());
		if (!isEnabledMode()) {
			btn.setOnClick(false);
		} else {
			setOddsByLabel(btn.getBtnText());
			refreshPrize();
		}
	}

	/**
	 * Builds the labels of the selected buttons in the active set, each followed by a space, e.g.
	 * "2串1 3串1 ".
	 */
	public String getSelectedText() {
		StringBuffer selectText = new StringBuffer();
		try {
			if (useFreeButtons) {
				if (freeButtons != null) {
					for (JdMyButton btn : freeButtons) {
						if (btn.isOnClick()) {
							selectText.append(btn.getBtnText());
							selectText.append(" ");
						}
					}
				}
			} else {
				if (comboButtons != null) {
					for (JdMyButton btn : comboButtons) {
						if (btn.isOnClick()) {
							selectText.append(btn.getBtnText());
							selectText.append(" ");
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return selectText.toString();
	}

	public boolean isDisabled(int selectedCount, int danCount) {
		// 胆的数量不大于0,或者场次超出可选过关数量时返回true
		boolean isDisabled = false;
		if (danCount <= 0 || selectedCount > maxSelect) {
			isDisabled = true;
		}
		return isDisabled;
	}

	/**
	 * 获取选择的场次
	 * 
	 * @return 选择的场次
	 */
	public int getFirstSelectedIndex() {
		// Returns the match count of the narrowest selected free pass, e.g. index 1 ("3串1") gives
		// 3; 0 means nothing is selected.
		int index = 0;
		for (int i = 0; i < freeButtons.length; i++) {
			JdMyButton jBtn = freeButtons[i];
			if (jBtn.isOnClick()) {
				index = i + 2;
				break;
			}
		}
		return index;
	}

	/**
	 * 获取投注方式的个数
	 * 
	 * @param selectedCount
	 *            场次
	 * @param isCombo
	 *            是否是组合过关
	 */
	private int getFreeCount(int selectedCount, boolean isCombo) {
		// For free passes n matches give n-1 buttons (7 at most); for combinations the count is
		// how many comboLabels entries use at most n matches. Zero or one match gives 0, two
		// matches give no combination, and anything above 8 is treated as 8.
		int freeCount = 0;
		switch (selectedCount) {
		case 0:
		case 1:
			break;
		case 2:
			if (!isCombo) {
				freeCount = 1;
			}
			break;
		case 3:
			freeCount = isCombo ? 2 : 2;
			break;
		case 4:
			freeCount = isCombo ? 6 : 3;
			break;
		case 5:
			freeCount = isCombo ? 12 : 4;
			break;
		case 6:
			freeCount = isCombo ? 21 : 5;
			break;
		case 7:
			freeCount = isCombo ? 26 : 6;
			break;
		case 8:
			freeCount = isCombo ? 32 : 7;
			break;
		default:
			freeCount = isCombo ? 32 : 7;
			break;
		}
		return freeCount;
	}

	/**
	 * 计算不可点击的过关按钮数量
	 * 
	 * @param danCount
	 *            选择的胆的数量
	 * @param isCombo
	 *            是否是组合过关
	 * 
	 * @return 序号小于该值的按钮不可点击
	 **/
	public int getComboCount(int danCount, boolean isCombo) {
		// Returns the greying threshold. For free buttons, d bankers from 2 to 7 give d-1, 8 or 9
		// give 7, and 0, 1 or more than 9 give 0. For combo buttons, 1 to 9 bankers keep 32 and
		// the rest give 0. The default label sits between cases, but cases 2 to 9 still match
		// first; only case 1 reaches it by falling through.
		int comboCount = 32;
		switch (danCount) {
		case 1:
			if (isCombo) {
				break;
			}
			// 非组合过关时继续执行default
		default:
			comboCount = 0;
			break;
		case 2:
			if (!isCombo) {
				comboCount = 1;
			}
			break;
		case 3:
			if (!isCombo)
				comboCount = 2;
			break;
		case 4:
			if (!isCombo)
				comboCount = 3;
			break;
		case 5:
			if (!isCombo)
				comboCount = 4;
			break;
		case 6:
			if (!isCombo)
				comboCount = 5;
			break;
		case 7:
			if (!isCombo)
				comboCount = 6;
			break;
		case 8:
		case 9:
			if (!isCombo)
				comboCount = 7;
			break;
		}
		return comboCount;
	}

	/**
	 * 获取选择情况text
	 * 
	 * @return 选择的项的文字
	 */
	public String getSelectedDisplay() {
		// Reads whichever button set last drove the totals.
		return (useFreeButtons) ? buildFreeSelection() : buildComboSelection();
	}

	/**
	 * 重置
	 */
	public void resetAll() {
		// Unlike clearLists, also clears the prize text and bet count and returns to free mode.
		clearLists();
		maxOddsSum = 0D;
		minOddsSum = 0D;
		prizeText = "";
		bonusPerUnit = 0L;
		useFreeButtons = true;
	}

	/**
	 * Empties both per-match lists together so they stay aligned; the bet count and prize text are
	 * left as they are.
	 */
	private void clearLists() {
		danFlags.clear();// 每场是否设胆
		selectedCounts.clear();// 每场已选项数
		selectedCount = 0;
		maxOddsSum = 0.0D;
		minOddsSum = 0.0D;
	}

	/**
	 * 构建自由投注选择项
	 * 
	 * @return 选择的项的文字
	 */
	private String buildFreeSelection() {
		// Each selected label is expanded through formatCode with the matches and the pieces are
		// joined with "!", the trailing separator being cut off, e.g. "A!B".
		StringBuffer freeText = new StringBuffer();
		String freeResult = "";
		try {
			for (int i = 0; i < freeButtons.length; i++) {
				JdMyButton jButton = freeButtons[i];
				if (jButton.isOnClick()) {
					freeText.append(dataSource.formatCode(jButton.getBtnText(),
							matches) + "!");
				}
			}
			if (freeText.length() != 0) {
				freeResult = freeText.substring(0, freeText.length() - 1);
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
		return freeResult;
	}

	/**
	 * 构建混合投注选项
	 * 
	 * @return 选择的项的文字
	 */
	private String buildComboSelection() {
		String result = "";
		StringBuffer comboText = new StringBuffer();
		try {
			// Same join as buildFreeSelection but over the combo buttons.
			for (int i = 0; i < comboButtons.length; i++) {
				JdMyButton jButton = comboButtons[i];
				if (jButton.isOnClick()) {
					comboText.append(dataSource.formatCode(jButton.getBtnText(),
							matches) + "!");
				}
			}
			if (comboText.length() != 0) {
				result = comboText.substring(0, comboText.length() - 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return comboText == null || "".equals(comboText)
				|| comboText.length() == 0 ? "" : result;
	}

	/**
	 * 根据按钮名称计算注数
	 * 
	 * @param labelText
	 *            按钮名称
	 * @return 注数
	 */
	private int getComboCountByLabel(String labelText) {
		// Each label is compared with a string resource, so the texts in comboLabels must match
		// those resources or the count stays 0 and selectedGroup is unchanged. The count is the
		// sum of the group sizes each label covers; with one option per match, "4串11" gives
		// C(4,2)+C(4,3)+C(4,4) = 6+4+1 = 11.
		int amount = 0;
		if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio3_3")))) {
			// 3串3
			amount = getComboSubCount(3, 2);
			selectedGroup = 3;
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio3_4")))) {
			// 3串4
			amount = getComboSubCount(3, 2) + getComboSubCount(3, 3);
			selectedGroup = 3;
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio4_4")))) {
			// 4串4
			amount = getComboSubCount(4, 3);
			selectedGroup = 4;
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio4_5")))) {
			// 4串5
			amount = getComboSubCount(4, 3) + getComboSubCount(4, 4);
			selectedGroup = 4;
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio4_6")))) {
			// 4串6
			amount = getComboSubCount(4, 2);
			selectedGroup = 4;
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio4_11")))) {
			// 4串11
			amount = getComboSubCount(4, 2) + getComboSubCount(4, 3)
					+ getComboSubCount(4, 4);
			selectedGroup = 4;
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio5_5")))) {
			// 5串5
			amount = getComboSubCount(5, 4);
			selectedGroup = 5;
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio5_6")))) {
			// 5串6
			amount = getComboSubCount(5, 4) + getComboSubCount(5, 5);
			selectedGroup = 5;
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio5_10")))) {
			// 5串10
			amount = getComboSubCount(5, 2);
			selectedGroup = 5;
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio5_16")))) {
			// 5串16
			amount = getComboSubCount(5, 3) + getComboSubCount(5, 4)
					+ getComboSubCount(5, 5);
			selectedGroup = 5;
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio5_20")))) {
			// 5串20
			amount = getComboSubCount(5, 2) + getComboSubCount(5, 3);
			selectedGroup = 5;
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio5_26")))) {
			// 5串26
			amount = getComboSubCount(5, 2) + getComboSubCount(5, 3)
					+ getComboSubCount(5, 4) + getComboSubCount(5, 5);
			selectedGroup = 5;
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio6_6")))) {
			// 6串6
			amount = getComboSubCount(6, 5);
			selectedGroup = 6;
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio6_7")))) {
			// 6串7
			amount = getComboSubCount(6, 5) + getComboSubCount(6, 6);
			selectedGroup = 6;
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio6_15")))) {
			// 6串15
			amount = getComboSubCount(6, 2);
			selectedGroup = 6;
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio6_20")))) {
			// 6串20
			amount = getComboSubCount(6, 3);
			selectedGroup = 6;
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio6_22")))) {
			// 6串22
			amount = getComboSubCount(6, 4) + getComboSubCount(6, 5)
					+ getComboSubCount(6, 6);
			selectedGroup = 6;
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio6_35")))) {
			// 6串35
			amount = getComboSubCount(6, 2) + getComboSubCount(6, 3);
			selectedGroup = 6;
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio6_42")))) {
			// 6串42
			amount = getComboSubCount(6, 3) + getComboSubCount(6, 4)
					+ getComboSubCount(6, 5) + getComboSubCount(6, 6);
			selectedGroup = 6;
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio6_50")))) {
			// 6串50
			amount = getComboSubCount(6, 2) + getComboSubCount(6, 3)
					+ getComboSubCount(6, 4);
			selectedGroup = 6;
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio6_57")))) {
			// 6串57
			amount = getComboSubCount(6, 2) + getComboSubCount(6, 3)
					+ getComboSubCount(6, 4) + getComboSubCount(6, 5)
					+ getComboSubCount(6, 6);
			selectedGroup = 6;
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio7_7")))) {
			// 7串7
			amount = getComboSubCount(7, 6);
			selectedGroup = 7;
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio7_8")))) {
			// 7串8
			amount = getComboSubCount(7, 6) + getComboSubCount(7, 7);
			selectedGroup = 7;
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio7_21")))) {
			// 7串21
			amount = getComboSubCount(7, 5);
			selectedGroup = 7;
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio7_35")))) {
			// 7串35
			amount = getComboSubCount(7, 4);
			selectedGroup = 7;
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio7_120")))) {
			// 7串120
			amount = getComboSubCount(7, 2) + getComboSubCount(7, 3)
					+ getComboSubCount(7, 4) + getComboSubCount(7, 5)
					+ getComboSubCount(7, 6) + getComboSubCount(7, 7);
			selectedGroup = 7;
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio8_8")))) {
			// 8串8
			amount = getComboSubCount(8, 7);
			selectedGroup = 8;
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio8_9")))) {
			// 8串9
			amount = getComboSubCount(8, 7) + getComboSubCount(8, 8);
			selectedGroup = 8;
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio8_28")))) {
			// 8串28
			amount = getComboSubCount(8, 6);
			selectedGroup = 8;
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio8_56")))) {
			// 8串56
			amount = getComboSubCount(8, 5);
			selectedGroup = 8;
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio8_70")))) {
			// 8串70
			amount = getComboSubCount(8, 4);
			selectedGroup = 8;
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio8_247")))) {
			// 8串247
			amount = getComboSubCount(8, 2) + getComboSubCount(8, 3)
					+ getComboSubCount(8, 4) + getComboSubCount(8, 5)
					+ getComboSubCount(8, 6) + getComboSubCount(8, 7)
					+ getComboSubCount(8, 8);
			selectedGroup = 8;
		}
		return amount;
	}

	/**
	 * 计算混投的总注数
	 * 
	 * @param rowSize
	 *            组合的场次数
	 * @param count
	 *            每注串数
	 * @return 混投的注数
	 */
	private int getComboSubCount(int rowSize, int count) {
		// The parameter rowSize is the number of matches in the combination and shadows the field;
		// the count takes selection counts and bankers into account through RecommendUtil.
		return RecommendUtil.sumCombinationOdds(rowSize, this.selectedCounts,
				count, this.danFlags, countDan());
	}

	/**
	 * 根据按钮文字设置赔率
	 * 
	 * @param labelText
	 *            ：混投的按钮文字
	 */
	private void setOddsByLabel(String labelText) {
		// The maximum is the sum of calcOdds over every group size the label includes, and the
		// minimum uses only its smallest size, e.g. "5串16" sums sizes 3, 4 and 5 and takes the
		// minimum from size 3.
		if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio3_3")))) {
			// 3串3
			maxOddsSum = calcOdds(3, 2);
			minOddsSum = calcMinOdds(3, 2);
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio3_4")))) {
			// 3串4
			maxOddsSum = calcOdds(3, 2) + calcOdds(3, 3);
			minOddsSum = calcMinOdds(3, 2);
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio4_4")))) {
			// 4串4
			maxOddsSum = calcOdds(4, 3);
			minOddsSum = calcMinOdds(4, 3);
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio4_5")))) {
			// 4串5
			maxOddsSum = calcOdds(4, 3) + calcOdds(4, 4);
			minOddsSum = calcMinOdds(4, 3);
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio4_6")))) {
			// 4串6
			maxOddsSum = calcOdds(4, 2);
			minOddsSum = calcMinOdds(4, 2);
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio4_11")))) {
			// 4串11
			maxOddsSum = calcOdds(4, 2) + calcOdds(4, 3) + calcOdds(4, 4);
			minOddsSum = calcMinOdds(4, 2);
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio5_5")))) {
			// 5串5
			maxOddsSum = calcOdds(5, 4);
			minOddsSum = calcMinOdds(5, 4);
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio5_6")))) {
			// 5串6
			maxOddsSum = calcOdds(5, 4) + calcOdds(5, 5);
			minOddsSum = calcMinOdds(5, 4);
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio5_10")))) {
			// 5串10
			maxOddsSum = calcOdds(5, 2);
			minOddsSum = calcMinOdds(5, 2);
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio5_16")))) {
			// 5串16
			maxOddsSum = calcOdds(5, 3) + calcOdds(5, 4) + calcOdds(5, 5);
			minOddsSum = calcMinOdds(5, 3);
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio5_20")))) {
			// 5串20
			maxOddsSum = calcOdds(5, 2) + calcOdds(5, 3);
			minOddsSum = calcMinOdds(5, 2);
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio5_26")))) {
			// 5串26
			maxOddsSum = calcOdds(5, 2) + calcOdds(5, 3) + calcOdds(5, 4)
					+ calcOdds(5, 5);
			minOddsSum = calcMinOdds(5, 2);
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio6_6")))) {
			// 6串6
			maxOddsSum = calcOdds(6, 5);
			minOddsSum = calcMinOdds(6, 5);
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio6_7")))) {
			// 6串7
			maxOddsSum = calcOdds(6, 5) + calcOdds(6, 6);
			minOddsSum = calcMinOdds(6, 5);
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio6_15")))) {
			// 6串15
			maxOddsSum = calcOdds(6, 2);
			minOddsSum = calcMinOdds(6, 2);
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio6_20")))) {
			// 6串20
			maxOddsSum = calcOdds(6, 3);
			minOddsSum = calcMinOdds(6, 3);
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio6_22")))) {
			// 6串22
			maxOddsSum = calcOdds(6, 4) + calcOdds(6, 5) + calcOdds(6, 6);
			minOddsSum = calcMinOdds(6, 4);
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio6_35")))) {
			// 6串35
			maxOddsSum = calcOdds(6, 2) + calcOdds(6, 3);
			minOddsSum = calcMinOdds(6, 2);
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio6_42")))) {
			// 6串42
			maxOddsSum = calcOdds(6, 3) + calcOdds(6, 4) + calcOdds(6, 5)
					+ calcOdds(6, 6);
			minOddsSum = calcMinOdds(6, 3);
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio6_50")))) {
			// 6串50
			maxOddsSum = calcOdds(6, 2) + calcOdds(6, 3) + calcOdds(6, 4);
			minOddsSum = calcMinOdds(6, 2);
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio6_57")))) {
			// 6串57
			maxOddsSum = calcOdds(6, 2) + calcOdds(6, 3) + calcOdds(6, 4)
					+ calcOdds(6, 5) + calcOdds(6, 6);
			minOddsSum = calcMinOdds(6, 2);
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio7_7")))) {
			// 7串7
			maxOddsSum = calcOdds(7, 6);
			minOddsSum = calcMinOdds(7, 6);
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio7_8")))) {
			// 7串8
			maxOddsSum = calcOdds(7, 6) + calcOdds(7, 7);
			minOddsSum = calcMinOdds(7, 6);
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio7_21")))) {
			// 7串21
			maxOddsSum = calcOdds(7, 5);
			minOddsSum = calcMinOdds(7, 5);
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio7_35")))) {
			// 7串35
			maxOddsSum = calcOdds(7, 4);
			minOddsSum = calcMinOdds(7, 4);
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio7_120")))) {
			// 7串120
			maxOddsSum = calcOdds(7, 2) + calcOdds(7, 3) + calcOdds(7, 4)
					+ calcOdds(7, 5) + calcOdds(7, 6) + calcOdds(7, 7);
			minOddsSum = calcMinOdds(7, 2);
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio8_8")))) {
			// 8串8
			maxOddsSum = calcOdds(8, 7);
			minOddsSum = calcMinOdds(8, 7);
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio8_9")))) {
			// 8串9
			maxOddsSum = calcOdds(8, 7) + calcOdds(8, 8);
			minOddsSum = calcMinOdds(8, 7);
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio8_28")))) {
			// 8串28
			maxOddsSum = calcOdds(8, 6);
			minOddsSum = calcMinOdds(8, 6);
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio8_56")))) {
			// 8串56
			maxOddsSum = calcOdds(8, 5);
			minOddsSum = calcMinOdds(8, 5);
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio8_70")))) {
			// 8串70
			maxOddsSum = calcOdds(8, 4);
			minOddsSum = calcMinOdds(8, 4);
		} else if (labelText
				.equals(getLabel(ResourceHelper.getInstance(context)
						.getStringResId("recommend_jc_touzhu_radio8_247")))) {
			// 8串247
			maxOddsSum = calcOdds(8, 2) + calcOdds(8, 3) + calcOdds(8, 4)
					+ calcOdds(8, 5) + calcOdds(8, 6) + calcOdds(8, 7)
					+ calcOdds(8, 8);
			minOddsSum = calcMinOdds(8, 2);
		}
		// applyComboButton calls refreshPrize again right after this, so the text is written
		// twice.
		refreshPrize();
	}

	/**
	 * 根据资源id获取字符串
	 * 
	 * @param resourceId
	 *            字符串资源id
	 * @return 字符串
	 */
	private String getLabel(int resourceId) {
		return context.getString(resourceId);
	}

	private double sumOdds(int key) {
		// selectedMatches must be refreshed before sumSelectedOdds compares its size with key, and
		// getMinOdds later relies on the same list.
		collectSelected(matches);
		double odds = 0D;
		if ("3011".equals(playType) || isRule3010()) {
			odds = sumSelectedOdds(key);
		} else {
			odds = PrizeCalculator.calcWinBonusWrapped(
					dataSource.buildOddsMatrix(matches), key, this.danFlags,
					this.countDan());
		}
		return odds;
	}

	/**
	 * When key equals the number of selected matches there is only one combination, so all groups
	 * are combined at once. Otherwise each index set from combinationsWithDan picks a subset of
	 * groups, e.g. 4 matches with key 3 give subsets of 3, and their prize sums are added.
	 */
	private double sumSelectedOdds(int key) {
		double odds = 0D;
		if (selectedMatches.size() == key) {
			odds = JcPrizeCalculator.sumCartesianPrizes(selectedTeamGroups);
		} else {
			List<int[]> indexList = RecommendUtil.combinationsWithDan(
					selectedTeamGroups.size(), key, countDan(),
					selectedMatches);
			for (int index = 0; index < indexList.size(); index++) {
				int[] combies = indexList.get(index);
				// This local list shadows the field; it is filled from selectedTeamGroups.
				List<List<JdJCPrizeSelectTeamBean>> teamGroups = new ArrayList<List<JdJCPrizeSelectTeamBean>>();
				for (int i = 0; i < combies.length; i++) {
					teamGroups.add(selectedTeamGroups.get(combies[i]));
				}
				double sumAmout = JcPrizeCalculator.sumCartesianPrizes(teamGroups);
				odds += sumAmout;
			}
		}
		return odds;
	}

	/**
	 * Exceptions while collecting are printed and the list keeps whatever was added before the
	 * failure.
	 */
	private void collectSelected(List<JdJCAgainstDataBean> data) {
		try {
			selectedMatches.clear();
			for (JdJCAgainstDataBean bean : data) {
				if (bean != null && bean.selectedStateMap.size() > 0) {
					selectedMatches.add(bean);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Works like sumSelectedOdds but over the teamGroups field and keeps the smallest non-zero
	 * subset total instead of the sum; it returns 0 when every subset totals 0.
	 */
	private double getMinOdds(int key) {
		double odds = 0D;
		List<Double> choseAmoutList = new ArrayList<Double>();
		if (selectedMatches.size() == key) {
			odds = JcPrizeCalculator.sumCartesianPrizes(teamGroups);
		} else {
			List<int[]> indexList = RecommendUtil.combinationsWithDan(
					teamGroups.size(), key, countDan(), selectedMatches);
			for (int index = 0; index < indexList.size(); index++) {
				int[] combies = indexList.get(index);
				List<List<JdJCPrizeSelectTeamBean>> teamGroups = new ArrayList<List<JdJCPrizeSelectTeamBean>>();
				for (int i = 0; i < combies.length; i++) {
					// this is needed because the local list above shadows the field.
					teamGroups.add(this.teamGroups.get(combies[i]));
				}
				double sumAmout = JcPrizeCalculator
						.sumCartesianPrizes(teamGroups);
				if (sumAmout != 0) {
					choseAmoutList.add(sumAmout);
				}
			}
			if (choseAmoutList.size() > 0) {
				// 升序排列，取最小值
				Collections.sort(choseAmoutList);
				odds = choseAmoutList.get(0);
			}
		}
		return odds;
	}

	private double calcOdds(int key, int k) {
		return PrizeCalculator.calcMultiBonusWrapped(key,
				dataSource.buildOddsMatrix(matches), k, this.danFlags,
				this.countDan());
	}

	/**
	 * When bankers outnumber the group size k, the minimum comes from calcBestCombination using
	 * the per-match selection counts; otherwise from calcMultiBonus.
	 */
	private double calcMinOdds(int key, int k) {
		double amout = 0D;
		int countDan = this.countDan();
		if (countDan > k) {
			amout = PrizeCalculator.calcBestCombination(
					dataSource.buildOddsMatrix(matches), this.selectedCounts,
					this.danFlags, key, k, countDan);
		} else {
			amout = PrizeCalculator.calcMultiBonus(key,
					dataSource.buildOddsMatrix(matches), k, this.danFlags,
					countDan);
		}
		return amout;
	}

	/**
	 * Exceptions are printed and 0 is returned as the minimum.
	 */
	private double getMinOddsFor(int key) {
		double odds = 0D;
		try {
			if ("3011".equals(playType) || isRule3010()) {
				odds = getMinOdds(key);
			} else {
				odds = PrizeCalculator.calcWinBonus(
						dataSource.buildOddsMatrix(matches), key,
						this.danFlags, this.countDan());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return odds;
	}

	// 玩法为3010且对阵分类结果为0
	private boolean isRule3010() {
		// Shared condition for the "3010" play type whose selections classify as 0; this case is
		// handled like "3011".
		return "3010".equals(playType)
				&& RecommendUtil.classifyAgainstSelection(matches) == 0;
	}

	/**
	 * 胆的数量
	 * 
	 * @return 胆的数量
	 */
	private int countDan() {
		// Counts bankers from danFlags, i.e. only among selected matches; button greying uses the
		// adapter's countDan instead.
		int count = 0;
		for (int i = 0; i < danFlags.size(); i++) {
			if (danFlags.get(i)) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Empty input is turned into "1" by defaultToOne; if the text does not parse, 0 is returned,
	 * which zeroes every total.
	 */
	private int getMultiple() {
		int times = 0;
		try {
			times = Integer.valueOf(RecommendUtil.defaultToOne(multipleInput
					.getText().toString().trim()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return times;
	}

	/**
	 * Single mode takes the range from the adapter's odds for the selected matches, or
	 * "0.00元~0.00元" when none is selected; other modes scale the stored odds sums by the multiple.
	 */
	public void refreshPrize() {
		if (isSingle) {
			List<JdJCAgainstDataBean> oddsMatrix = filterSelected(matches);
			if (oddsMatrix.size() > 0) {
				if (isRule3010() || "3011".equals(playType)) {
					String minPrize = PrizeCalculator.formatMinPrize(
							dataSource.buildOddsSecond(matches), getMultiple());
					List oddsMatrix1 = dataSource.buildOddsMatrix(matches);
					String maxPrize = "3011".equals(playType)
							? PrizeCalculator.formatPrizeSum(matches,
									getMultiple())
							: PrizeCalculator.formatTotalPrize(oddsMatrix1,
									getMultiple());
					prizeText = minPrize + "~" + maxPrize;
				} else {
					prizeText = PrizeCalculator.formatRangePrize(
							dataSource.buildOddsMatrix(matches), getMultiple());
				}
			} else {
				prizeText = "0.00元~0.00元";
			}
		} else {
			prizeText = formatRange(getMultiple());
		}
		updateDisplay();
	}

	/**
	 * Returns a new list of matches with at least one selection; a null input gives an empty list.
	 */
	private List<JdJCAgainstDataBean> filterSelected(
			List<JdJCAgainstDataBean> oddsMatrix) {
		List<JdJCAgainstDataBean> matches = new ArrayList<JdJCAgainstDataBean>();
		if (oddsMatrix != null) {
			for (JdJCAgainstDataBean bean : oddsMatrix) {
				if (bean.selectedStateMap.size() > 0) {
					matches.add(bean);
				}
			}
		}
		return matches;
	}

	/**
	 * Recounts selections first. Single mode recomputes the bet count from the option counts;
	 * other modes clear every button without adjusting totals, stop the default preselection, and
	 * show a zero range because refreshDanFlags has already zeroed both odds sums.
	 */
	public void reload() {
		refreshDanFlags();
		if (isSingle) {
			// 单关
			bonusPerUnit = RecommendUtil.sumIntegers(selectedCounts);
			refreshPrize();
		} else {
			autoSelect = false;
			bonusPerUnit = 0L;
			prizeText = formatRange(0);
			if (freeButtons != null) {
				for (JdMyButton btn : freeButtons) {
					btn.setOnClick(false);
					btn.setDefaultBtn(false);
					btn.switchBg();

				}
			}
			if (comboButtons != null) {
				for (JdMyButton btn : comboButtons) {
					btn.setOnClick(false);
					btn.setDefaultBtn(false);
					btn.switchBg();
				}
			}
			updateDisplay();
		}
	}

	/**
	 * HTML mode writes count, multiple and total to amountText and the prize range to bonusText;
	 * plain mode writes only amountText.
	 */
	public void updateDisplay() {
		if (showHtml) {
			amountText.setText(Html.fromHtml(getBonusHtml()));
			bonusText.setText(getPrizeText());
		} else {
			amountText.setText(getPlainText());
		}
	}

	/**
	 * Example: 12 bets at multiple 3 give "12注3倍  " followed by the coloured "共72元".
	 */
	public String getBonusHtml() {
		int times = getMultiple();
		return new StringBuffer()
				.append(bonusPerUnit)
				.append("注")
				.append(times)
				.append("倍")
				.append("  ")
				.append(RecommendUtil.wrapFontColor(
						"共" + getTotalBonus() + "元", "#f0af15")).toString();
	}

	public String getPrizeText() {
		return new StringBuffer().append("理论奖金:").append(prizeText).toString();
	}

	/**
	 * The subscription and guarantee amounts are always written as 0.
	 */
	public String getPlainText() {
		int times = getMultiple();
		return new StringBuffer()
				.append(bonusPerUnit)
				.append("注   ")
				.append(times)
				.append("倍\n")
				.append("认购")
				.append(0)
				.append("元   ")
				.append("保底")
				.append(0)
				.append("元    ")
				.append("共")
				.append(getTotalBonus())
				.append("元")
				.toString();
	}

	/**
	 * Each bet costs 2 per multiple, e.g. 12 bets at multiple 3 give 72; the product is computed
	 * in long because bonusPerUnit is long.
	 */
	public long getTotalBonus() {
		long total = 0L;
		try {
			total = bonusPerUnit * getMultiple() * 2;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return total;
	}

	public String getPrizeString() {
		return prizeText;
	}

	/**
	 * Example: multiple 2 with sums 1.5 and 10.2 formats 3.0 and 20.4; minus signs are removed, so
	 * a negative sum shows as its magnitude.
	 */
	public String formatRange(int times) {
		double maxAmount = times * maxOddsSum;
		double minAmount = times * minOddsSum;
		StringBuffer buffer = new StringBuffer();
		String minPrizeText = RecommendUtil.formatDecimal(minAmount);
		if (!TextUtils.isEmpty(minPrizeText) && minPrizeText.contains("-")) {
			minPrizeText = minPrizeText.replace("-", "");
		}
		String maxPrizeText = RecommendUtil.formatDecimal(maxAmount);
		if (!TextUtils.isEmpty(maxPrizeText) && maxPrizeText.contains("-")) {
			maxPrizeText = maxPrizeText.replace("-", "");
		}
		buffer.append(minPrizeText).append("元").append("~")
				.append(maxPrizeText).append("元").append(" ");
		return buffer.toString();
	}

	/**
	 * Returns the widest free pass for k matches, e.g. k 5 gives index 3, "5串1"; k must be at
	 * least 2, since 0 or 1 makes the index -1.
	 */
	public String getLabelAt(int k) {
		return freeLabels[getFreeCount(k, false) - 1];
	}

	public long getBonusPerUnit() {
		return bonusPerUnit;
	}

	private void initState() {
		resetAll();
		refreshDanFlags();
	}

	/**
	 * Appends one count and one banker flag per selected match in list order, so both lists stay
	 * aligned and selectedCount equals their length.
	 */
	public void refreshDanFlags() {
		clearLists();
		if (matches != null && matches.size() > 0) {
			for (JdJCAgainstDataBean b : matches) {
				if (b.selectedStateMap.size() > 0) {
					selectedCounts.add(b.selectedStateMap.size() + "");
					selectedCount++;
					if (b.isDan()) {
						danFlags.add(true);
					} else {
						danFlags.add(false);
					}
				}
			}
		}
	}

	public String getDanDisplay() {
		StringBuffer sb = new StringBuffer();
		try {
			// The banker code is only produced when there is at least one bet.
			if (bonusPerUnit > 0) {
				sb.append(dataSource.formatCode(
						context.getString(ResourceHelper.getInstance(context)
								.getStringResId("recommend_jc_touzhu_DAN")),
						matches));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	/**
	 * Number of bets for passes over key matches, computed from the per-match option counts and
	 * bankers.
	 */
	public int calcBonusFor(int key) {
		return RecommendUtil.productCombinationSum(selectedCounts, key,
				this.danFlags, this.countDan());
	}
}
