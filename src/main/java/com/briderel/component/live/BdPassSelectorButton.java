/*
 * Shows a full-screen popup filter with two grids of MyButton toggles built from a string map: the
 * top grid holds the map's keys and the lower grid holds every comma-separated name found in its
 * values. Callers set the leagues string, the parent view and optionally an existing filter list,
 * then call setMiddleBigLayout, which inflates the layout, builds the grids through
 * initLeaguesLayout, addLayout and addLine, and shows the popup. checkLeague(MyButton) gives the
 * lower buttons named under a key that key button's clicked state and restyles the confirm button.
 * Confirm copies the selected keys and names into the two filter lists and passes them to
 * onConfirm, while cancel dismisses the popup.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.briderel.R;
import com.briderel.component.MyButton;
import com.briderel.util.JsonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import roboguice.inject.InjectView;

/**
 * Acts as the click listener for the popup's confirm and cancel texts, so onClick dispatches on
 * view id.
 */
public class BdPassSelectorButton extends RelativeLayout implements View.OnClickListener {

	private Context mContext;
	/**
	 * Created anew by each setMiddleBigLayout call; closePopWindow checks for null, so cancel
	 * before any popup exists does nothing.
	 */
	private PopupWindow popupWindow;
	private boolean bigBgLayout = false;

	/**
	 * initViewValue is empty, so these sizes keep their initial values; addLine reads them for
	 * each button's size and margins.
	 */
	private int mScreenWidth = 0;
	private int mViewWidth = 0;
	private int mViewHight = 0;
	private int mMarginsLeft = 0;
	private int mMarginsTop = 0;
	private int mMarginsBottom = 0;
	private int mViewTextSize = 14;
	/**
	 * Never changed in the shown code and passed as the index argument of onConfirm.
	 */
	private int mSelectedIndex = 0;

	private View parentView;
	private TextView mOk;
	private LayoutInflater mInflater;
	/**
	 * Handed to every button through initBg as its pair of background drawables.
	 */
	private int[] mBgId = { R.drawable.common_btn_normal, R.drawable.common_btn_click };

	/**
	 * Parallel to mLeagues, as myLeagueKeyBtns is to mLeagueskeys: button i shows name i, which
	 * onClick relies on when copying selections back out.
	 */
	private MyButton[] myLeagueBtns;
	private MyButton[] myLeagueKeyBtns;

	@InjectView(com.nibbana.classroom.R.id.buy_bd_event_filter_layout)
	private LinearLayout buy_bd_event_filter_layout;
	private LinearLayout buy_bd_type_filter_layout;

	public SelectorButtonClickListener selectorButtonClickListener;
	/* 绘制字体颜色 */
	private int textColor = 0;
	/**
	 * Filled by initColor with the item text colour at index 0 and the filter text colour at index
	 * 1; the same array is shared by every button.
	 */
	private int[] textColorArray = new int[2];
	boolean mIsShowOkBtn = true;
	private TextView text_click_cancle;
	/**
	 * Supplied by the caller. When null, lower buttons get no initial state and confirm neither
	 * fills it nor calls the listener; confirm clears and refills this same list object, so the
	 * caller's reference sees the result.
	 */
	private List<String> eventFilterList;
	/**
	 * Created on the first confirm and kept, so rebuilding the popup restores the last confirmed
	 * key selection.
	 */
	private List<String> typeEventFilterList;
	private LinearLayout typeFilter;
	private ScrollView typeScrollView;

	/**
	 * Parsed by JsonUtils.parseStringMap into eventMap; each value is a comma-separated list of
	 * names under its key.
	 */
	private String leagues;
	private Map<String, String> eventMap;

	private String[] mLeagues = new String[] {};
	private String[] mLeagueskeys = new String[] {};

	public BdPassSelectorButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
	}

	public BdPassSelectorButton(Context context) {
		super(context);
		this.mContext = context;
	}

	public List<String> getEventFilterList() {
		return eventFilterList;
	}

	public void setEventFilterList(List<String> eventFilterList) {
		this.eventFilterList = eventFilterList;
	}

	public void setBigBgLayout(boolean bigLayout, View view) {
		this.bigBgLayout = bigLayout;
		this.parentView = view;
	}

	public void SetOnButtonClickListener(SelectorButtonClickListener listener) {
		this.selectorButtonClickListener = listener;
	}

	public void setLeagues(String leagues) {
		this.leagues = leagues;
	}

	/**
	 * Must run after setLeagues and setBigBgLayout, because it reads leagues and anchors the popup
	 * on parentView. All views are looked up before initLeaguesLayout, which fills them.
	 */
	public void setMiddleBigLayout() {
		LayoutInflater layoutInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View menuView = layoutInflater.inflate(
				com.nibbana.classroom.R.layout.buy_bd_event_filter_layout, null);

		mOk = (TextView) menuView.findViewById(com.nibbana.classroom.R.id.text_click_confirm);
		text_click_cancle = (TextView) menuView
				.findViewById(com.nibbana.classroom.R.id.text_click_cancle);

		typeFilter = (LinearLayout) menuView.findViewById(com.nibbana.classroom.R.id.typeFilter);
		buy_bd_type_filter_layout = (LinearLayout) menuView
				.findViewById(com.nibbana.classroom.R.id.buy_bd_type_filter_layout);
		buy_bd_event_filter_layout = (LinearLayout) menuView
				.findViewById(com.nibbana.classroom.R.id.buy_bd_event_filter_layout);

		typeScrollView = (ScrollView)menuView.findViewById(com.nibbana.classroom.R.id.typeScrollView);

		initLeaguesLayout();// 初始化联赛按钮布局
		// popwindow set
		popupWindow = new PopupWindow(menuView, FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		popupWindow.setFocusable(true); // 设置PopupWindow可获得焦点
		popupWindow.setOutsideTouchable(true); // 设置PopupWindow外部可触摸
		popupWindow.update();
		// Setting a background drawable lets the outside-touch and back-key dismissal take effect
		// on older platform versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());// 空的背景
		popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);

		popupWindow.setOnDismissListener(new SelectorDismissListener(this));
	}

	private void initLeaguesLayout() {
		getEventFilterList();
		initViewValue();
		initColor();
		mInflater = LayoutInflater.from(mContext);
		// With an empty leagues string no grid is built, but the confirm and cancel listeners are
		// still wired.
		if (!TextUtils.isEmpty(leagues)) {
			// 玩法类型
			eventMap = JsonUtils.parseStringMap(leagues);
			// Walks the keys in the map's iteration order. For example, A to "x,y" and B to "z"
			// gives keys [A, B] and a buffer of "x,y,z,".
			Set<String> set = eventMap.keySet();
			Iterator<String> iterator = set.iterator();
			int index = 0;
			String keys[] = new String[eventMap.size()];
			StringBuffer typeBuffer = new StringBuffer();
			while (iterator.hasNext()) {
				String key = iterator.next();
				String allmatch = eventMap.get(key);
				typeBuffer.append(allmatch);
				typeBuffer.append(",");
				keys[index] = key;
				index++;
			}
			if (typeBuffer.length() > 0) {
				typeBuffer.subSequence(0, typeBuffer.length() - 1);
			}
			// String.split drops trailing empty strings, so "x,y,z," becomes [x, y, z]. Names keep
			// any spaces here; only the button text has them removed.
			mLeagues = typeBuffer.toString().split(",");
			mLeagueskeys = keys;

			myLeagueKeyBtns = new MyButton[mLeagueskeys.length];
			addLayout(buy_bd_type_filter_layout, myLeagueKeyBtns, mLeagueskeys, true);

			// With more than three keys the type area is given weight 1 so it takes the remaining
			// height.
			if (eventMap.size() > 3) {
				LinearLayout.LayoutParams scrollLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
				typeFilter.setLayoutParams(scrollLayout);
			}
			if (eventMap.size() < 6) {
				typeScrollView.setOnTouchListener(new SelectorTouchListener(this));
			}

			// The lower grid is built after the key grid, into its own layout.
			myLeagueBtns = new MyButton[mLeagues.length];
			addLayout(buy_bd_event_filter_layout, myLeagueBtns, mLeagues, false);
		}
		setOnClickListener(); // 设置监听器
	}

	private void setOnClickListener() {
		mOk.setOnClickListener(BdPassSelectorButton.this);
		text_click_cancle.setOnClickListener(BdPassSelectorButton.this);
	}

	private void initViewValue() {
	}

	private void initColor() {
		textColor = getResources().getColor(R.color.jc_item_text_bg);
		textColorArray[0] = textColor;
		textColorArray[1] = getResources().getColor(R.color.popwindow_filter_text_color);
	}

	/**
	 * Lays out rows of three with the remainder on a final row. For seven names: rows 0 and 1 hold
	 * three buttons each, and row 2 holds one. Fewer than three names, including zero, produce a
	 * single row of that many buttons.
	 */
	private void addLayout(LinearLayout parentLayout, MyButton[] myButtons, String[] btnNames, boolean isTopType) {
		int num = btnNames != null ? btnNames.length : 0;
		// 每行三个按钮，余下的按钮放在最后一行
		int lastNum = num % 3;
		if (num >= 3) {
			int lineCount = num / 3;
			for (int i = 0; i < lineCount; i++) {
				LinearLayout linearLayout = addLine(3, i, myButtons, 3, btnNames, isTopType);
				parentLayout.addView(linearLayout);
			}
			if (lastNum > 0) {
				LinearLayout linearLayout = addLine(lastNum, lineCount, myButtons, 3, btnNames, isTopType);
				parentLayout.addView(linearLayout);
			}
		} else {
			LinearLayout linearLayout = addLine(num, 0, myButtons, 3, btnNames, isTopType);
			parentLayout.addView(linearLayout);
		}
	}

	/**
	 * Button j of row lineNum fills slot j + lineNum * MAX_LINE_NUM, so row 2, column 0 is slot 6.
	 * Only row 0 gets a top margin, and column 0 gets no left margin.
	 */
	private LinearLayout addLine(int btnNum, int lineNum, MyButton[] myButtons, int MAX_LINE_NUM, String[] btnNames, boolean isTopType) {
		LinearLayout linearLayout = new LinearLayout(mContext);
		for (int j = 0; j < btnNum; j++) {
			MyButton btn = (MyButton) mInflater.inflate(
					com.nibbana.classroom.R.layout.buy_jc_event_filter_btn_layout, null);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mViewWidth, mViewHight);
			if (lineNum == 0) {
				if (j == 0) {
					params.setMargins(0, mMarginsTop, 0, mMarginsBottom);
				} else {
					params.setMargins(mMarginsLeft, mMarginsTop, 0,
							mMarginsBottom);
				}
			} else {
				if (j == 0) {
					// 三列布局中 每行第一个按钮都左对齐，第2，3个按钮左边都按配置文件默认的左边距对齐
					params.setMargins(0, 0, 0, mMarginsBottom);
				} else {
					params.setMargins(mMarginsLeft, 0, 0, mMarginsBottom);
				}
			}
			btn.setLayoutParams(params);
			myButtons[j + lineNum * MAX_LINE_NUM] = btn;
			String btnName = btnNames[j + lineNum * MAX_LINE_NUM];
			// Spaces are removed only from the displayed text; btnName keeps them for the
			// filter-list lookups below.
			btn.setBtnText(btnName.replace(" ", ""));
			btn.setTextSize(mViewTextSize);
			btn.setPaintColorArray(textColorArray);
			btn.initBg(mBgId);
			// Initial state: an empty filter list means onAction on every button, a non-empty one
			// marks listed names as clicked before switchBg redraws, and a null list leaves the
			// button untouched.
			if (isTopType) {
				if (typeEventFilterList != null) {
					if (typeEventFilterList.size() == 0) {
						btn.onAction();
					} else {
						if (typeEventFilterList.contains(btnName)) {
							btn.setOnClick(true);
						}
						btn.switchBg();
					}
				}
			} else {
				if (eventFilterList != null) {
					if (eventFilterList.size() == 0) {
						btn.onAction();
					} else {
						if (eventFilterList.contains(btnName)) {
							btn.setOnClick(true);
						}
						btn.switchBg();
					}
				}
			}
			// 设置按钮监听器，点击事件
			btn.setOnClickListener(new LeagueClickListener(this, btn, isTopType));
			linearLayout.addView(btn);
		}
		return linearLayout;
	}

	/**
	 * Looks up v's text in eventMap and splits the value. A lower button whose text equals one of
	 * those names with spaces removed takes v's clicked state. The nested loop stops at the first
	 * match for each button.
	 */
	final void checkLeague(MyButton v) {
		for (MyButton myButton : myLeagueBtns) {
			String eventStr = eventMap.get(v.getBtnText());
			String[] eventAllStrs = eventStr.split(",");
			for (String eventStr1 : eventAllStrs) {
				if (myButton.getBtnText().equals(eventStr1.replace(" ", ""))) {
					setMyButtonState(myButton, v.isOnClick());
					break;
				}
			}
		}
		checkLeague();
	}

	private void setMyButtonState(MyButton myButton, boolean isOnClineState) {
		if (isOnClineState) {
			myButton.setOnClick(true);
			mIsShowOkBtn = true;
		} else {
			myButton.setOnClick(false);
		}
		myButton.switchBg();

	}

	/**
	 * Sets mIsShowOkBtn to true if any lower button is clicked, then applies the confirm button's
	 * style.
	 */
	final void checkLeague() {
		for (MyButton mb : myLeagueBtns) {
			if (mb.isOnClick()) {
				mIsShowOkBtn = true; // 是否显示确定按钮 只要有启动则都设为true
				break;
			}
		}
		setOkBtnState();
	}

	/**
	 * When the flag is set, confirm shows white text on the dialog button selector; otherwise it
	 * shows grey text on a transparent background.
	 */
	private void setOkBtnState() {

		if (mIsShowOkBtn) {
			mOk.setTextColor(Color.WHITE);
			mOk.setBackgroundResource(com.nibbana.classroom.R.drawable.dialog_ok_btn_selector);
		} else {
			mOk.setTextColor(getResources().getColor(R.color.jc_xi_data_text));
			mOk.setBackgroundResource(R.color.transparent);
		}
	}

	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case com.nibbana.classroom.R.id.text_click_confirm:
				// The key list is always rebuilt from the key buttons. Lower-grid names are
				// collected and onConfirm is called only when the caller supplied eventFilterList.
				// The popup stays open after confirm. If the button arrays were never built, the
				// exception is printed and swallowed.
				try {
					if (typeEventFilterList == null) {
						typeEventFilterList = new ArrayList<String>();
					}
					typeEventFilterList.clear();
					for (int i = 0; i < myLeagueKeyBtns.length; i++) {
						if (myLeagueKeyBtns[i].isOnClick()) {
							typeEventFilterList.add(mLeagueskeys[i]);
						}
					}
					if (eventFilterList != null) {
						eventFilterList.clear();
						for (int i = 0; i < myLeagueBtns.length; i++) {
							if (myLeagueBtns[i].isOnClick()) {
								eventFilterList.add(mLeagues[i]);
							}
						}
						if (selectorButtonClickListener != null) {
							selectorButtonClickListener.onConfirm(mSelectedIndex, eventFilterList, typeEventFilterList);
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case com.nibbana.classroom.R.id.text_click_cancle:
				closePopWindow();
				break;

			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Dismissing triggers the SelectorDismissListener registered in setMiddleBigLayout.
	 */
	private void closePopWindow() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	/**
	 * Only onConfirm is invoked within this class.
	 */
	public interface SelectorButtonClickListener {

		void onConfirm(int index, List<String> eventFilter, List<String> typeEventFilter);

		void onItemSelected(int postion, String item);

		void onCancel();
	}
}
