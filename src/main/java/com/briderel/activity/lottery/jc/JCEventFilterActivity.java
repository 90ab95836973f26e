/*
 * Shows a screen where the user picks which leagues to keep, from a comma-separated league extra,
 * and can also pick a sort order. onCreate reads the extras and binds the selected-league list to
 * a static list owned by the basketball, single-match or JC activity. It then sizes and builds a
 * grid of three buttons per row, and sets up the tabs, the sort radios and the layout height. The
 * tabs (select all, league presets, invert) and each button's listener change button states and
 * the hasSelection flag, which drives the look of the OK button. OK writes the chosen names back
 * into the shared list, returns the tab index as a result and saves the sort order.
 */
package com.briderel.activity.lottery.jc;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.briderel.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.lottery.basketball.BasketBallActivity;
import com.briderel.activity.lottery.single.FootBallSingleActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.component.MyButton;
import com.briderel.util.LotteryHelper;
import com.briderel.util.LotteryTypeUtil;
import com.briderel.util.UiUtils;
import com.umeng.analytics.MobclickAgent;

import app.toast.ToastUtil;
import storage.PreferenceStore;

import java.util.List;

import roboguice.inject.InjectView;

/**
 * 竞彩赛事过滤界面
 */
public class JCEventFilterActivity extends QmcBaseActivity implements OnClickListener {

	@InjectView(com.nibbana.classroom.R.id.buy_jc_event_filter_ok)
	private Button okButton;
	@InjectView(com.nibbana.classroom.R.id.cancelButton)
	private Button cancelButton;
	@InjectView(com.nibbana.classroom.R.id.jc_event_selected_all)
	private TextView selectAllText;
	@InjectView(com.nibbana.classroom.R.id.jc_event_league)
	private TextView leagueText;
	@InjectView(com.nibbana.classroom.R.id.jc_event_selected_cancel)
	private TextView selectCancelText;

	@InjectView(com.nibbana.classroom.R.id.jc_event_selected_all_line)
	private View selectAllLine;
	@InjectView(com.nibbana.classroom.R.id.jc_event_selected_cancel_line)
	private View selectCancelLine;
	@InjectView(com.nibbana.classroom.R.id.jc_event_league_line)
	private View leagueLine;

	@InjectView(com.nibbana.classroom.R.id.buy_jc_event_filter_layout)
	private LinearLayout buyFilterLayout;

	// 默认已选中的联赛列表
	private List<String> selectedEvents;
	// 所有联赛名称列表
	private String[] eventNames = new String[0];
	/**
	 * Parallel to eventNames: the button at index i shows eventNames[i], and the OK handler relies
	 * on that match.
	 */
	private MyButton[] eventButtons = new MyButton[0];

	private LayoutInflater inflater;
	private String lotNo;
	@InjectView(com.nibbana.classroom.R.id.filterRadioGroup)
	private RadioGroup filterRadioGroup;
	@InjectView(com.nibbana.classroom.R.id.defaultSortBtn)
	private RadioButton defaultSortBtn;

	@InjectView(com.nibbana.classroom.R.id.hotSortBtn)
	private RadioButton hotSortBtn;

	@InjectView(com.nibbana.classroom.R.id.filterLayout)
	private RelativeLayout filterLayout;



	@Inject
	private LotteryHelper publicMethod;
	@Inject
	private PreferenceStore shellRW;
	@Inject
	private ActivityTracker qmcActivityManager;

	private int screenWidth = 0;
	// 按钮宽度，高度，水平边距，顶部边距
	private int buttonWidth = 0;
	private int buttonHeight = 0;
	private int marginHorizontal = 0;
	private int marginTop = 0;
	private int marginBottom = 0;
	private int buttonTextSize = 14;

	// 背景图片资源ID
	private int[] buttonBgResIds = { R.drawable.common_btn_normal, R.drawable.common_btn_click };

	/**
	 * Filled in bindListeners in the same order as selectedIndex, so updateTabIndicator can style
	 * each tab by its index.
	 */
	private TextView[] tabTextViews = new TextView[3];
	private View[] tabLineViews = new View[3];
	// 选中的tab索引，0：全选，1：联赛，2：反选
	private int selectedIndex = 0;
	// 标记是否选中
	boolean hasSelection = true;
	private int textColorNormal = 0;
	private int[] textColors = new int[2];

	/**
	 * Holds either "jczqdef" or "jczqhot" as read by initSortRadio; it is written back only when
	 * OK closes the screen.
	 */
	String sortType = "jczqdef";//排序类别

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.nibbana.classroom.R.layout.buy_jc_event_filter_layout);
		inflater = LayoutInflater.from(this);

		Intent intent = getIntent();
		// Must run before initSelectedEvents because it fills lotNo, which picks the shared league
		// list and later the layout height.
		initLotteryTitle();
		String league = intent.getStringExtra(JCBaseActivity.leagueKey);
		// Sent back in the OK result under the same key, so the caller can reopen the screen on
		// the last chosen tab.
		selectedIndex = intent.getIntExtra("selectedEventIndex", 0);

		initSelectedEvents();
		// Dimensions and colors are set before addButtonRows because each button takes its size
		// and text colors from these fields.
		initDimensions();
		initColors();

		if (!TextUtils.isEmpty(league)){
			// For "A,B,C,D" this yields four names and four button slots; names keep any spaces
			// here.
			eventNames = league.split(",");
			// 初始化按钮并添加到布局
			eventButtons = new MyButton[eventNames.length];

			// With no league extra, eventButtons stays empty and no buttons are built.
			addButtonRows(buyFilterLayout, eventButtons);
		}

		// Also fills the tab arrays and styles the tab for the selectedIndex read above.
		bindListeners();
		initSortRadio();
		adjustLayoutHeight();

		// Paired with removeActivity in onDestroy.
		qmcActivityManager.pushActivity(this);
	}

	/**
	 * 初始化已选中的赛事列表
	 */
	private void initSelectedEvents() {
		// Java assigns the list reference, so clearing and refilling selectedEvents in the OK
		// handler changes the chosen activity's static list. When lotNo matches neither check, the
		// JC list is used.
		if (LotteryTypeUtil.isBasketball(lotNo)) {
			// 篮球
			this.selectedEvents = BasketBallActivity.selectedLeagues;
		} else if (LotteryTypeUtil.isFootballSingle(lotNo)) {
			// 足球单场
			this.selectedEvents = FootBallSingleActivity.selectedLeagues;
		} else {
			// 竞彩
			this.selectedEvents = JCBaseActivity.selectedLeagues;
		}
	}

	/**
	 * 设置赛事对应的tab名称
	 */
	private void initLotteryTitle(){
		lotNo = getIntent().getStringExtra("lotNo");
		if (LotteryTypeUtil.isBasketball(lotNo)) {
			leagueText.setText("NBA");
		}
	}

	/**
	 * 调整布局高度：显示排序单选按钮时为410dp，否则为360dp
	 */
	private void  adjustLayoutHeight(){
		try {
			// The cast assumes filterLayout sits in a LinearLayout; any failure is caught and
			// printed, leaving the height as inflated.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)filterLayout.getLayoutParams();
			if (LotteryTypeUtil.isJczq(lotNo)){
				filterRadioGroup.setVisibility(View.VISIBLE);
				params.height = UiUtils.dpToPx(410.0F, this);
			}else {
				filterRadioGroup.setVisibility(View.GONE);
				params.height = UiUtils.dpToPx(360.0F, this);
			}
			filterLayout.setLayoutParams(params);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 初始化颜色数组 0: 默认字体颜色 1: 选中字体颜色
	 * */
	private void initColors() {
		// 字体颜色设置
		textColorNormal = getResources().getColor(R.color.jc_item_text_bg);
		textColors[0] = textColorNormal;
		textColors[1] = getResources().getColor(R.color.popwindow_filter_text_color);
	}

	private void bindListeners() {
		okButton.setOnClickListener(this);
		selectAllText.setOnClickListener(this);
		selectCancelText.setOnClickListener(this);
		leagueText.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		// 将TextView和下划线View加入数组，方便处理
		this.tabTextViews[0] = selectAllText;
		this.tabTextViews[1] = leagueText;
		this.tabTextViews[2] = selectCancelText;
		this.tabLineViews[0] = selectAllLine;
		this.tabLineViews[1] = leagueLine;
		this.tabLineViews[2] = selectCancelLine;
		updateTabIndicator();

	}

	/**
	 * 计算布局尺寸相关参数
	 */
	private void initDimensions() {
		screenWidth = publicMethod.getScreenWidth();
		// Three buttons share the width left after 62dp. For example, if dpToPx(62) gives 186 on a
		// 1080px screen, each button is (1080-186)/3 = 298px, and integer division drops any
		// remainder.
		buttonWidth = (screenWidth - publicMethod.dpToPx(62.0F))/3;
		marginHorizontal = publicMethod.dpToPx(8.0F);
		marginTop = publicMethod.dpToPx(3.0F);
		marginBottom = publicMethod.dpToPx(8.0F);
		buttonHeight = publicMethod.dpToPx(45.0F);
		// A pixel value from dpToPx, passed unchanged to MyButton.setTextSize.
		buttonTextSize = publicMethod.dpToPx(14.0F);

	}

	/**
	 * 向布局中动态添加按钮行
	 */
	private void addButtonRows(LinearLayout linearLayout, MyButton[] eventButtons) {
		// 每行显示的按钮数
		int btnCountPerRow = 3;
		int totalButtons = eventNames != null ? eventNames.length : 0;
		// For 7 names: remainingButtons is 1 and fullRows is 2, so the rows hold indices 0-2, 3-5
		// and 6. For 2 names the else branch builds one row of 2; for 0 names it adds an empty
		// row.
		int remainingButtons = totalButtons % btnCountPerRow;

		if (totalButtons >= btnCountPerRow) {
			int fullRows = totalButtons / btnCountPerRow;
			for (int i = 0; i < fullRows; i++) {
				linearLayout.addView(createButtonRow(btnCountPerRow, i, eventButtons, btnCountPerRow));
			}
			if (remainingButtons > 0) {
				linearLayout.addView(createButtonRow(remainingButtons, fullRows, eventButtons, btnCountPerRow));
			}
		} else {
			// 按钮数量不足一行的情况
			linearLayout.addView(createButtonRow(totalButtons, 0, eventButtons, btnCountPerRow));
		}
	}

	/**
	 * 创建包含按钮的LinearLayout行
	 *
	 * @param buttonsInRow
	 *            当前行应有的按钮数量
	 * @param rowIndex
	 *            当前是第几行（从0开始）
	 * @param eventButtons
	 *            处理的按钮数组
	 * @param btnCountPerRow
	 *            每行最大按钮数
	 * @return 配置好的LinearLayout
	 */
	private LinearLayout createButtonRow(int buttonsInRow, int rowIndex, MyButton[] eventButtons, int btnCountPerRow) {
		LinearLayout rowLayout = new LinearLayout(this);
		for (int i = 0; i < buttonsInRow; i++) {
			MyButton eventButton = (MyButton) inflater.inflate(com.nibbana.classroom.R.layout.buy_jc_event_filter_btn_layout, null);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);

			// Only the first row gets a top margin, and only buttons after the first in a row get
			// a left margin, so each row starts flush with the layout edge.
			if (rowIndex == 0) {
				if (i == 0) {
					params.setMargins(0, marginTop, 0, marginBottom);
				} else {
					params.setMargins(marginHorizontal, marginTop, 0, marginBottom);
				}
			} else {
				if (i == 0) {
					params.setMargins(0, 0, 0, marginBottom);
				} else {
					params.setMargins(marginHorizontal, 0, 0, marginBottom);
				}
			}

			eventButton.setLayoutParams(params);
			// The flat index is right because every row before the last is full; for example, row
			// 2, position 0 maps to index 6.
			eventButtons[rowIndex * btnCountPerRow + i] = eventButton;

			String name = eventNames[rowIndex * btnCountPerRow + i];
			// Only the shown text drops spaces; the membership check below and the OK handler use
			// the original name.
			eventButton.setBtnText(name.replace(" ", ""));
			eventButton.setTextSize(buttonTextSize);
			eventButton.setPaintColorArray(textColors);
			eventButton.initBg(buttonBgResIds);

			// 设置初始选中状态
			if ( selectedEvents != null) {
				// With a non-empty saved list, listed buttons are turned on and every button
				// repaints. An empty list calls onAction instead, and a null list leaves the
				// button as inflated.
				if (!selectedEvents.isEmpty()) {
					if (selectedEvents.contains(name)) {
						eventButton.setOnClick(true);
					}
					eventButton.switchBg();
				} else {
					eventButton.onAction();
				}
			}

			// Each button gets its own listener holding this activity, which can call the
			// package-level refreshHasSelection.
			eventButton.setOnClickListener(new JCFilterButtonClickListener(this, eventButton));

			rowLayout.addView(eventButton);
		}
		return rowLayout;
	}

	/**
	 * 检查并标记是否存在选中项
	 */
	final void refreshHasSelection() {
		// Stops at the first button that is on; the flag is only raised here, and the OK button is
		// repainted either way.
		for (MyButton button : eventButtons) {
			if (button.isOnClick()) {
				hasSelection = true;
				break;
			}
		}
		updateOkButton();
	}

	/**
	 * 更新确定按钮状态
	 */
	private void updateOkButton() {
		// Only changes the look; the OK handler checks hasSelection itself, so a grey button still
		// takes clicks and shows a toast.
		if (hasSelection) {
			// 有选中时，确定按钮可用
			okButton.setTextColor(Color.WHITE);
			okButton.setBackgroundResource(com.nibbana.classroom.R.drawable.dialog_ok_btn_selector);
		} else {
			// 无选中时，确定按钮不可用
			okButton.setTextColor(getResources().getColor(R.color.gray2));
			okButton.setBackgroundResource(R.color.transparent);
		}
	}

	@Override
	public void onClick(View view) {

		try {
			// 点击tab后，更新selectedIndex，然后更新下划线显示
			switch (view.getId()) {
				case com.nibbana.classroom.R.id.buy_jc_event_filter_ok:
					// 将选中的赛事添加到selectedEvents
					try {
						// The shared list is cleared and refilled only when a selection is
						// recorded. A result is set only when at least one league survives, so the
						// caller otherwise gets no RESULT_OK.
						if (null != selectedEvents && hasSelection && eventButtons.length > 0) {
							selectedEvents.clear();
							for (int i = 0; i < eventButtons.length; i++) {
								if (eventButtons[i].isOnClick()) {
										// eventButtons and eventNames share indexes, so the list
										// gets the unstripped names, which matches how
										// createButtonRow checks membership.
										selectedEvents.add(eventNames[i]);
								}
							}

							if (selectedEvents.size() > 0) {
								Intent intent = new Intent();
								intent.putExtra("selectedEventIndex", selectedIndex);
								this.setResult(RESULT_OK, intent);
							}
						}
					}catch (Exception e){
						e.printStackTrace();
					}

					// Without a selection the screen stays open and a toast is shown; the sort
					// type is saved only on a successful close.
					if (hasSelection) {
						saveSortType();
						finish();
					}else {
						ToastUtil.showToastMessage(JCEventFilterActivity.this, R.string.jc_event_filter);
					}

					break;
				case com.nibbana.classroom.R.id.jc_event_selected_all:
					selectedIndex = 0;
					hasSelection = true;
					// 全选所有按钮
					for (MyButton button : eventButtons) {
						button.setOnClick(true);
						button.switchBg();
					}
					updateOkButton();
					break;
				case com.nibbana.classroom.R.id.jc_event_selected_cancel:
					selectedIndex = 2;
					// Reset first because setButtonChecked only raises the flag. For example, if
					// all three buttons are on, inverting turns them all off and the flag stays
					// false, greying OK.
					hasSelection = false;
					// 反选按钮
					for (MyButton button : eventButtons) {
						setButtonChecked(button, !button.isOnClick());
					}
					updateOkButton();
					break;
				case com.nibbana.classroom.R.id.jc_event_league:
					selectedIndex = 1;
					hasSelection = false;
				// 根据彩种选择默认联赛
				for (MyButton button : eventButtons) {
					// The preset is matched on the space-stripped button text, using the NBA check
					// for basketball and the European check otherwise.
					boolean checked = LotteryTypeUtil.isBasketball(lotNo)
							? LotteryHelper.containsNbaLeague(button.getBtnText())
							: LotteryHelper.containsEuropeanLeague(button.getBtnText());
					setButtonChecked(button, checked);
				}
				updateOkButton();
				break;
			case com.nibbana.classroom.R.id.cancelButton:
				// Closes without setResult, and the shared list and stored sort type stay as they
				// were.
				finish();
				break;
		}
		// Runs after every handled click, including OK and cancel, so the tab styling follows
		// selectedIndex.
		updateTabIndicator();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	private void updateTabIndicator() {
		for (int i = 0; i < tabTextViews.length; i++) {
			if (i == selectedIndex) {
				// The cast needs each underline view to sit in a RelativeLayout. The active tab
				// gets a 2dp highlighted line, the others a 1dp grey line.
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabLineViews[i].getLayoutParams();
				params.height = publicMethod.dpToPx(2.0F);
				tabLineViews[i].setLayoutParams(params);
				tabLineViews[i].setBackgroundResource(R.color.popwindow_filter_text_color);
				tabTextViews[i].setTextColor(getResources().getColor(R.color.popwindow_filter_text_color));
			} else {
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabLineViews[i].getLayoutParams();
				params.height = publicMethod.dpToPx(1.0F);
				tabLineViews[i].setLayoutParams(params);
				tabLineViews[i].setBackgroundResource(R.color.qiu_gray);
				tabTextViews[i].setTextColor(textColorNormal);
			}
		}
	}

	/**
	 *
	 * @param button
	 *            目标按钮
	 * @param checked
	 *            是否选中
	 */
	private void setButtonChecked(MyButton button, boolean checked) {
		// Only raises hasSelection; callers that need it to match the result reset it to false
		// before their loop.
		if (checked) {
			button.setOnClick(true);
			hasSelection = true;
		} else {
			button.setOnClick(false);
		}
		button.switchBg();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Umeng session tracking, paired with the call in onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		qmcActivityManager.removeActivity(this);
	}

	/**
	 * 初始化排序按钮
	 */
	private void initSortRadio() {
		try {
			// The listener is set before a radio is checked, so it is notified when the restored
			// choice changes the checked button.
			this.filterRadioGroup.setOnCheckedChangeListener(new JCSortRadioListener(this));
			// A missing stored value falls back to "jczqdef"; any value other than "jczqhot"
			// checks the default button.
			sortType = shellRW.getString("lottery_play_cache", "jczqsort", "jczqdef");
			if  ("jczqhot".equals(sortType)){
				hotSortBtn.setChecked(true);
			}else {
				defaultSortBtn.setChecked(true);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 保存排序类别
	 */
	private void saveSortType(){
		try {
			// Same store and key that initSortRadio reads, so the next opening restores this
			// choice.
			shellRW.putString("lottery_play_cache", "jczqsort",sortType);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

}
