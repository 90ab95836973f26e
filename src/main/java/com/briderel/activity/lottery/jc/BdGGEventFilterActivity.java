/*
 * Lets the user choose which leagues, and for single football which match types, to filter by.
 * onCreate reads lotNo and type from the intent and picks the calling screen's selection lists by
 * lottery type. It then parses the JSON league data into type and event names and lays them out as
 * three-column grids of toggle buttons, pre-set from those lists. Confirm rewrites the lists in
 * place from the button states and may return the tab index with RESULT_OK; cancel just finishes.
 * The lists are static fields of other activities, so edits made here are seen there directly.
 */
package com.briderel.activity.lottery.jc;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.briderel.R;
import com.briderel.activity.QmcBaseActivity;
import com.briderel.activity.lottery.basketball.BasketBallActivity;
import com.briderel.activity.lottery.single.FootBallSingleActivity;
import com.briderel.activity.notice.NoticeZqMainActivity;
import com.briderel.application.ActivityTracker;
import com.briderel.component.MyButton;
import com.briderel.model.TypeLeageBean;
import com.briderel.util.JsonUtils;
import com.briderel.util.LotteryHelper;
import com.briderel.util.LotteryTypeUtil;
import com.umeng.analytics.MobclickAgent;
import app.toast.ToastUtil;

import java.util.List;
import java.util.Map;

import roboguice.inject.InjectView;

public class BdGGEventFilterActivity extends QmcBaseActivity implements View.OnClickListener {

	/**
	 * League entries parsed from the intent, kept in the same order as eventNames and
	 * eventButtons; null when no league extra was passed.
	 */
	List<TypeLeageBean> typeLeagues;

	@InjectView(com.nibbana.classroom.R.id.text_click_confirm)
	private TextView confirmButton;
	@InjectView(com.nibbana.classroom.R.id.text_click_cancle)
	private TextView cancelButton;
	@InjectView(com.nibbana.classroom.R.id.typeFilter)
	private LinearLayout typeFilterLayout;
	@InjectView(com.nibbana.classroom.R.id.typeScrollView)
	private ScrollView typeScrollView;
	@InjectView(com.nibbana.classroom.R.id.eventScrollView)
	private ScrollView eventScrollView;
	@InjectView(com.nibbana.classroom.R.id.buy_bd_type_filter_layout)
	private LinearLayout typeButtonContainer;
	@InjectView(com.nibbana.classroom.R.id.buy_bd_event_filter_layout)
	private LinearLayout eventButtonContainer;


	@Inject
	private LotteryHelper publicMethod;
	@Inject
	private ActivityTracker qmcActivityManager;

	/**
	 * Points at another activity's static list, not a copy, so clear and add here change that
	 * activity's filter.
	 */
	private List<String> selectedEvents;
	/**
	 * Stays null unless the lottery is single football, which turns off type pre-selection and
	 * type saving.
	 */
	private List<String> selectedTypes;
	/** 所有的赛事按钮 */
	private MyButton[] eventButtons;
	private MyButton[] typeButtons;
	private LayoutInflater inflater;
	private String[] eventNames = new String[0];
	private String[] typeNames = new String[0];
	private int screenWidth = 0;
	private int buttonWidth = 0;
	private int buttonHeight = 0;
	private int buttonMarginH = 0;
	private int buttonMarginTop = 0;
	private int buttonMarginBottom = 0;
	private int textSize = 14;
	private int[] buttonBackgrounds = { R.drawable.common_btn_normal, R.drawable.common_btn_click };

	private TextView[] tabViews = new TextView[3];
	private View[] tabIndicators = new View[3];

	private int selectedTabIndex = 0;
	/**是否选中一个赛事**/
	boolean hasSelection = true;

	private int unselectedColor = 0;
	private int[] textColors = new int[2];

	private String lotteryNo;

	private String matchType;

	/**
	 * When false, type buttons are not pre-set from selectedTypes; loadSelection copies it from
	 * the source activity.
	 */
	private boolean typeFilterEnabled = true;

	private Map<String,String> leagueNames;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.nibbana.classroom.R.layout.buy_bd_event_filter_layout);

		inflater = LayoutInflater.from(this);

		Intent i = getIntent();
		// Must run before loadSelection, which chooses its lists by lotteryNo and matchType.
		readIntentExtras();
		String leagues = i.getStringExtra(JCBaseActivity.leagueKey);
		selectedTabIndex = i.getIntExtra("selectedEventIndex", 0);
		loadSelection();


		// Sizes and colors must be ready before addButtonRows, which reads them for every button.
		initSizes();
		initColors();

		// With no league extra, no buttons are built and eventButtons and typeButtons stay null.
		if(!TextUtils.isEmpty(leagues)){


			// Element 0 holds the type names and element 1 the TypeLeageBean list.
			List list = JsonUtils.parseKeyValueLists(leagues);
			typeNames = (String[]) ((List) list.get(0)).toArray(new String[((List) list.get(0)).size()]);
			typeLeagues = (List) list.get(1);
			eventNames = new String[typeLeagues.size()];
			// When two entries share a value, both get the first character of their key in
			// brackets: value "Cup" with keys "A1" and "B2" gives "Cup(A)" and "Cup(B)". Entries
			// with a unique value keep their final value as parsed. An empty key would throw here.
			for(int t = 0 ;t <typeLeagues.size();t ++){
				TypeLeageBean typeLeagueBean = typeLeagues.get(t);
				for(int a2 = t+1;a2 <typeLeagues.size();a2 ++){
					if(typeLeagues.get(t).getValue().equals(typeLeagues.get(a2).getValue())){
						typeLeagues.get(t).setFinalValue(typeLeagues.get(t).getValue()+"("+typeLeagues.get(t).getKey().substring(0,1)+")");
						typeLeagues.get(a2).setFinalValue(typeLeagues.get(a2).getValue()+"("+typeLeagues.get(a2).getKey().substring(0,1)+")");
					}
				}
				eventNames[t] = typeLeagues.get(t).getFinalValue();
			}

			// 创建盘口过滤按钮
			typeButtons = new MyButton[typeNames.length];
			addButtonRows(typeButtonContainer, typeButtons, typeNames, true);
			// More than three type names means more than one row, so the type area is given weight
			// 1 and fills its parent.
			if (typeNames.length > 3) {
				LinearLayout.LayoutParams sl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1);
				typeFilterLayout.setLayoutParams(sl);
			}
			// Five or fewer type names fit in at most two rows, so touches on the type scroll view
			// go to TouchBlockListener.
			if (typeNames.length < 6) {
				typeScrollView.setOnTouchListener(new TouchBlockListener(this));
			}
			// 创建赛事过滤按钮
			eventButtons = new MyButton[eventNames.length];
			addButtonRows(eventButtonContainer, eventButtons, eventNames, false);
		}
		bindClickListeners();
		qmcActivityManager.pushActivity(this);
	}

	private void bindClickListeners() {
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	/**
	 * 读取事件过滤集合
	 */
	private void loadSelection() {
		// The lists come from whichever screen opened this filter; basketball and the default path
		// set only selectedEvents.
		if (LotteryTypeUtil.isBasketball(lotteryNo)) {
			selectedEvents = BasketBallActivity.selectedLeagues;
		} else if (LotteryTypeUtil.isFootballSingle(lotteryNo)) {
			//部分足球投注也会有公告 所以区分开 是从公告页面的入口还是投注页面的入口。
			if ("notice".equals(matchType)) {
				selectedEvents = NoticeZqMainActivity.eventFilterList;
				selectedTypes = NoticeZqMainActivity.matchTypeFilterList;
				typeFilterEnabled = NoticeZqMainActivity.filterEnabled;
			} else{
				selectedEvents = FootBallSingleActivity.selectedLeagues;
				selectedTypes = FootBallSingleActivity.selectedMatchTypes;
				typeFilterEnabled = FootBallSingleActivity.needRefresh;
			}
		} else {
			selectedEvents = JCBaseActivity.selectedLeagues;
		}
	}

	private void readIntentExtras() {
		lotteryNo = getIntent().getStringExtra("lotNo");
		matchType =getIntent().getStringExtra("type");
	}

	/**
	 * Each button gets a third of the screen width less 76dp: if dpToPx(76) returns 228 on a
	 * 1080-pixel screen, each button is 284 pixels wide.
	 */
	private void initSizes() {
		screenWidth = publicMethod.getScreenWidth();
		buttonWidth = (screenWidth - publicMethod.dpToPx(76)) / 3;
		buttonMarginH = publicMethod.dpToPx(8);
		buttonMarginTop = publicMethod.dpToPx(3);
		buttonMarginBottom = publicMethod.dpToPx(8);
		buttonHeight = publicMethod.dpToPx(45);
		textSize = publicMethod.dpToPx(14);
	}

	private void initColors() {
		unselectedColor = getResources().getColor(R.color.jc_item_text_bg);
		textColors[0] = unselectedColor;
		textColors[1] = getResources().getColor(R.color.popwindow_filter_text_color);
	}

	/**
	 * Splits names into rows of three. For example, seven names give two full rows and then a row
	 * of one. Fewer than three names, including none or null, give a single short row, which may
	 * be empty.
	 */
	private void addButtonRows(LinearLayout parent, MyButton[] buttons, String[] names, boolean has) {
		int len = names != null ? names.length : 0;
		int lastLineLen = len % 3;
		int BUTTON_COLUMN_COUNT = 3;
		if (len >= BUTTON_COLUMN_COUNT) {
			int n = len / BUTTON_COLUMN_COUNT;
			for (int i = 0; i < n; i++) {
				parent.addView(createButtonRow(BUTTON_COLUMN_COUNT, i, buttons, BUTTON_COLUMN_COUNT, names, has));
			}
			if (lastLineLen > 0) {
				parent.addView(createButtonRow(lastLineLen, n, buttons, BUTTON_COLUMN_COUNT, names, has));
			}
		} else {
			parent.addView(createButtonRow(len, 0, buttons, BUTTON_COLUMN_COUNT, names, has));
		}
	}

	/**
	 * 动态添加赛事按钮
	 */
	private LinearLayout createButtonRow(int lineBtnCount, int line, MyButton[] buttons, int BUTTON_COLUMN_COUNT, String[] names,
			boolean has) {
		// Button i of row `line` fills slot line*3+i of both buttons and names. Only the first row
		// gets a top margin, and every button after the first in a row gets a left margin.
		LinearLayout buttonRow = new LinearLayout(this);

		for (int i = 0; i < lineBtnCount; i++) {
			MyButton btn = (MyButton) inflater.inflate(com.nibbana.classroom.R.layout.buy_jc_event_filter_btn_layout, null);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
			if (line == 0) {
				if (i == 0) {
					lp.setMargins(0, buttonMarginTop, 0, buttonMarginBottom);
				} else {
					lp.setMargins(buttonMarginH, buttonMarginTop, 0, buttonMarginBottom);
				}
			} else {
				if (i == 0) {
					lp.setMargins(0, 0, 0, buttonMarginBottom);
				} else {
					lp.setMargins(buttonMarginH, 0, 0, buttonMarginBottom);
				}
			}
			btn.setLayoutParams(lp);
			buttons[line * BUTTON_COLUMN_COUNT + i] = btn;
			// 去空格
			String text = names[line * BUTTON_COLUMN_COUNT + i];
			btn.setBtnText(text.replace(" ",""));
			btn.setTextSize(textSize);
			btn.setPaintColorArray(textColors);
			btn.initBg(buttonBackgrounds);
			// For either grid, an empty selection list calls onAction; otherwise the button is
			// marked clicked when its name is listed, and switchBg is then applied.
			if (has) {
				if (selectedTypes != null && typeFilterEnabled) {
					if (selectedTypes.size() == 0) {
						btn.onAction();
					} else {
						if (selectedTypes.contains(text)) {
							btn.setOnClick(true);
						}
						btn.switchBg();
					}
				}
			} else {
				if (selectedEvents != null) {
					if (selectedEvents.size() == 0) {
						btn.onAction();
					} else {
						if (selectedEvents.contains(text)) {
							btn.setOnClick(true);
						}
						btn.switchBg();
					}
				}
			}
			btn.setOnClickListener(new FilterOnClickListener(this, btn, has));
			buttonRow.addView(btn);
		}
		return buttonRow;
	}

	/**
	 * 动态的赛事按钮点击事件
	 * 
	 * @param button
	 */
	final void onEventButtonClicked(MyButton button) {
			// Finds the league whose key equals the clicked button's text and sets the event
			// button at that index to the clicked state.
			for(int i = 0 ;i < eventButtons.length;i ++){
				if(button.getBtnText().equals(typeLeagues.get(i).getKey())){
					setButtonChecked(eventButtons[i],button.isOnClick());
				}
			}
			updateSelectionFlag();
	}

	/**
	 * Sets hasSelection to true if any event button is clicked and otherwise leaves it as it was,
	 * then restyles the confirm button.
	 */
	final void updateSelectionFlag() {
		for (MyButton button : eventButtons) {
			if (button.isOnClick()) {
				hasSelection = true;
				break;
			}
		}
		updateConfirmButton();
	}

	private void setButtonChecked(MyButton btn, boolean checkd) {
		if (checkd) {
			btn.setOnClick(true);
			hasSelection = true;
		} else {
			btn.setOnClick(false);
		}
		btn.switchBg();
	}

	/**
	 * 确定按钮状态
	 */
	private void updateConfirmButton() {
		// Enabled look is white text on the dialog button selector; otherwise there is a
		// grey-style text color on a transparent background.
		if (hasSelection) {
			confirmButton.setTextColor(0xFFFFFFFF);
			confirmButton.setBackgroundResource(com.nibbana.classroom.R.drawable.dialog_ok_btn_selector);
		} else {
			confirmButton.setTextColor(getResources().getColor(R.color.jc_xi_data_text));
			confirmButton.setBackgroundResource(R.color.transparent);
		}
	}

	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			// If building the lists throws, the exception is printed and the hasSelection check
			// below still runs.
			case com.nibbana.classroom.R.id.text_click_confirm:
				try {
					// The shared lists are cleared and rebuilt from the button states, in button
					// order, using the unstripped names, only when a selection is recorded.
					if (selectedTypes != null && hasSelection) {
						selectedTypes.clear();
						for (int i = 0; i < typeButtons.length; i++) {
							if (typeButtons[i].isOnClick()) {
								selectedTypes.add(typeNames[i]);
							}
						}
					}
					if (selectedEvents != null && hasSelection) {
						selectedEvents.clear();
						for (int i = 0; i < eventButtons.length; i++) {
							if (eventButtons[i].isOnClick()) {
								selectedEvents.add(eventNames[i]);
							}
						}
						// The tab index is returned only when at least one event is chosen;
						// otherwise the result stays RESULT_CANCELED unless it was set elsewhere.
						if(selectedEvents.size()>0){
							//如果赛事集合不为空 重新设置赛事
							Intent intent = new Intent();
							intent.putExtra("selectedEventIndex", selectedTabIndex);
							setResult(RESULT_OK, intent);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				if(hasSelection){
					finish();
				}else{
					ToastUtil.showToastMessage(this,R.string.jc_event_filter);
				}
				break;
			case com.nibbana.classroom.R.id.text_click_cancle:
				finish();
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 更新标签样式
	 */
	private void updateTabs() {
		// The tab at selectedTabIndex shows its indicator in orange text; the others hide it and
		// use unselectedColor.
		for (int i = 0; i < tabViews.length; i++) {
			if (i == selectedTabIndex) {
				tabIndicators[i].setVisibility(View.VISIBLE);
				tabViews[i].setTextColor(getResources().getColor(R.color.text_orange));
			} else {
				tabIndicators[i].setVisibility(View.INVISIBLE);
				tabViews[i].setTextColor(unselectedColor);
			}
		}
	}



	/**
	 * 友盟统计
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// Paired with MobclickAgent.onResume so analytics can time the page.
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
		// Undoes the pushActivity call made at the end of onCreate.
		qmcActivityManager.removeActivity(this);
	}
}
