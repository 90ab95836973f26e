/*
 * Shows a full-screen drop-down popup of play-method buttons: a six-button set in mode 2, or a
 * ten-button set in any other mode. The choice saved from earlier use is highlighted. The shared
 * instance from getInstance keeps the two saved selections across calls to show, which inflates a
 * fresh layout, rebinds both button lists and creates a new window each time. A button click
 * records its position in selections, reports an index and the button text to the select listener,
 * then dismisses the popup, and the dismissal is forwarded to the dismiss listener.
 * getSelectedText needs show to have run first, since it uses the context stored there.
 */
package com.velrevel.componet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.util2.ResourceHelper;

import java.util.Vector;

public class PlayMethodPopup implements View.OnClickListener {

	public interface PlayMethodSelectListener {
		public void onSelect(int index, String selectedText);
	}
	/**
	 * Read by PopupDismissForwarder when the window closes; if it stays null, dismissal is simply
	 * not reported.
	 */
	PlayMethodDismissListener dismissListener;
	public void setDismissListener (PlayMethodDismissListener dismissListener) {
		this.dismissListener = dismissListener;
	}
	public interface PlayMethodDismissListener {
		public void onDismiss();
	}
	
	/**
	 * Replaced by a new window on each show; DismissOnClickListener and onClick dismiss through
	 * this field, so they always act on the most recent window.
	 */
	DropDownPopupWindow popup = null;
	/**
	 * Set from selections only inside show, so it holds the saved choice as of the last show, not
	 * clicks made since; getSelectedText reads it.
	 */
	public int selectedIndex = 0;
	/**
	 * 2 selects the six-button set and selections[1]; every other value selects the ten-button set
	 * and selections[0].
	 */
	private int mode;
	
	// 自定义静态单例对象
	private static PlayMethodPopup instance = null;

	/**
	 * Creates the instance on the first call and returns that same one afterwards, which is what
	 * lets selections persist between popups.
	 */
	public static PlayMethodPopup getInstance() {
		if (instance == null) {
			instance = new PlayMethodPopup();
		} 
		return instance;
	}
	
	PlayMethodSelectListener selectListener;
	public void setSelectListener(PlayMethodSelectListener selectListener) {
		this.selectListener = selectListener;
	}
	/**
	 * Refilled from string-array resources on each getSelectedText call; row 0 serves modes other
	 * than 2, row 1 serves mode 2.
	 */
	private String[][] playNames = new String[2][];
	// [0]: 投注界面的选中项, [1]: 合买界面的选中项 (mode == 2)
	private int[] selections = new int[]{0, 5};
	
	/**
	 * Stored by show and used for every resource lookup, so onClick, updateButtons and
	 * getSelectedText all rely on show having run.
	 */
	Context context;
	/**
	 * Holds the six buttons highlighted in mode 2, in the add order from show, which the positions
	 * saved to selections[1] in onClick must match.
	 */
	private Vector<Button> touzhuButtons = new Vector<Button>();
	/**
	 * Holds the ten buttons used outside mode 2, in the add order from show, which the positions
	 * saved to selections[0] in onClick must match.
	 */
	private Vector<Button> guoguanButtons = new Vector<Button>();
	
	/**
	 * Sets the saved choices to position 4 of the ten-button set and position 5 of the six-button
	 * set; they take effect at the next show.
	 */
	public void resetSelections () {
		selections[0] = 4;
		selections[1] = 5;
	}
	
	/**
	 * Stores a position in the ten-button set for the next show outside mode 2; a value outside 0
	 * to 9 leaves no button highlighted.
	 */
	public void setFirstSelection(int index) {
		selections[0] = index;
	}
	
	public String getSelectedText () {
		// Both arrays are reloaded on every call through the context from show, so calling this
		// before any show throws a NullPointerException.
		playNames[0] = 	context.getResources().getStringArray(ResourceHelper.getInstance(context).getArrayResId("recommend_lq_touzhu_wanfa"));
		playNames[1] = 	context.getResources().getStringArray(ResourceHelper.getInstance(context).getArrayResId("recommend_lq_hemai_wanfa"));
		String text = "";
		// In mode 2, positions 4 and 5 return fixed text instead of array entries; for example,
		// mode 2 with selectedIndex 1 returns playNames[1][1], and mode 0 with selectedIndex 7
		// returns playNames[0][7].
		if (mode==2 && selectedIndex ==4)
			text = "混合投注";
		else if (mode==2 && selectedIndex ==5)
			text = "全部合买";
		else if (mode==2)
			text = playNames[1][selectedIndex];
		else
			text = playNames[0][selectedIndex];
		
		return text;
	}
	public PopupWindow show(Context context, View anchor, View anchorEdge, int mode) {
		// 顺序判断参数是生成“投注”内容还是生成“合买”内容
		this.context = context;
		// Each show inflates a new layout, so the lists are emptied first; otherwise the old
		// buttons would keep positions 0 onward and the new ones would be appended after them,
		// breaking the fixed positions used in onClick.
		touzhuButtons.removeAllElements();
		guoguanButtons.removeAllElements();
		this.mode=mode;
		
		LayoutInflater layoutInflater = (LayoutInflater) context.
        		getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout)layoutInflater.inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_lq_playmethod_screen_window_new"), null);
        // 两个容器
        LinearLayout heMaiLayout = (LinearLayout)layout.findViewById(ResourceHelper.getInstance(context).getIdResId("heMaiLayout"));
        LinearLayout touzhuLayout = (LinearLayout)layout.findViewById(ResourceHelper.getInstance(context).getIdResId("touzhuLayout"));
        // 合买
		Button shengpingfu=(Button)layout.findViewById(ResourceHelper.getInstance(context).getIdResId("shengpingfu"));
		Button bifen=(Button)layout.findViewById(ResourceHelper.getInstance(context).getIdResId("bifen"));
		Button banquanchang=(Button)layout.findViewById(ResourceHelper.getInstance(context).getIdResId("banquanchang"));
		Button jinqiushu=(Button)layout.findViewById(ResourceHelper.getInstance(context).getIdResId("jinqiushu"));
		Button hunheguoguan=(Button)layout.findViewById(ResourceHelper.getInstance(context).getIdResId("hunheguoguan"));
		Button quanbuhemai=(Button)layout.findViewById(ResourceHelper.getInstance(context).getIdResId("quanbuhemai"));
		// The add order fixes each button's position: shengpingfu 0 through quanbuhemai 5.
		touzhuButtons.add(shengpingfu); touzhuButtons.add(bifen); touzhuButtons.add(banquanchang); touzhuButtons.add(jinqiushu); touzhuButtons.add(hunheguoguan); touzhuButtons.add(quanbuhemai);
		// Both sets get this object as click listener, even though only one container is made
		// visible below.
		for (int i=0; i<touzhuButtons.size();i++) {
			touzhuButtons.get(i).setOnClickListener(this);
		}
		
		// 投注
		Button shengpingfuguoguan = (Button) layout.findViewById(ResourceHelper.getInstance(context).getIdResId("shengpingfuguoguan"));
		Button jinqiushuguoguan=(Button)layout.findViewById(ResourceHelper.getInstance(context).getIdResId("jinqiushuguoguan"));
		Button bifenguoguan=(Button)layout.findViewById(ResourceHelper.getInstance(context).getIdResId("bifenguoguan"));
		Button banquanchangguoguan=(Button)layout.findViewById(ResourceHelper.getInstance(context).getIdResId("banquanchangguoguan"));
		Button shengpingfudanguan = (Button) layout.findViewById(ResourceHelper.getInstance(context).getIdResId("shengpingfudanguan"));
		Button jinqiushudanguan=(Button)layout.findViewById(ResourceHelper.getInstance(context).getIdResId("jinqiushudanguan"));
		Button bifendanguan=(Button)layout.findViewById(ResourceHelper.getInstance(context).getIdResId("bifendanguan"));
		Button banquanchangdanguan=(Button)layout.findViewById(ResourceHelper.getInstance(context).getIdResId("banquanchangdanguan"));
		Button hunheguoguantouzhu=(Button)layout.findViewById(ResourceHelper.getInstance(context).getIdResId("hunheguoguantouzhu"));
		Button hunhedanguantouzhu=(Button)layout.findViewById(ResourceHelper.getInstance(context).getIdResId("hunhedanguantouzhu"));
		guoguanButtons.add(shengpingfuguoguan); guoguanButtons.add(jinqiushuguoguan); guoguanButtons.add(bifenguoguan); guoguanButtons.add(banquanchangguoguan); guoguanButtons.add(hunheguoguantouzhu); 
		guoguanButtons.add(shengpingfudanguan); guoguanButtons.add(jinqiushudanguan); guoguanButtons.add(bifendanguan);  guoguanButtons.add(banquanchangdanguan); guoguanButtons.add(hunhedanguantouzhu); 
		for (int i=0; i<guoguanButtons.size();i++) {
			guoguanButtons.get(i).setOnClickListener(this);
		}
		// Restores the saved position for the chosen set; for example, with selections {4, 5},
		// mode 2 yields 5 and any other mode yields 4.
		if (mode==2) {
			selectedIndex = selections[1];
		} else {
			selectedIndex = selections[0];
		}
		if (mode == 2) {
			heMaiLayout.setVisibility(View.VISIBLE);
			touzhuLayout.setVisibility(View.GONE);
			updateButtons(selectedIndex, touzhuButtons);
		} else {
			heMaiLayout.setVisibility(View.GONE);
			touzhuLayout.setVisibility(View.VISIBLE);
			updateButtons(selectedIndex, guoguanButtons);
		}
		
		// The window fills its parent in both directions, so taps that miss the buttons land on
		// layout and reach DismissOnClickListener.
		popup = new DropDownPopupWindow(layout, LinearLayout.LayoutParams.FILL_PARENT
        		, LinearLayout.LayoutParams.FILL_PARENT);
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
        popup.update();
        // An empty BitmapDrawable gives the window a background, which older Android versions need
        // before outside touches or the back key will dismiss a PopupWindow.
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.showAsDropDown(anchor);
        
        // Dismissal by any path, whether button click, backdrop tap or outside touch, reaches the
        // dismiss listener through this forwarder.
        popup.setOnDismissListener(new PopupDismissForwarder(this));
        
        layout.setOnClickListener(new DismissOnClickListener(this));
        return popup;
	}
	
	/**
	 * Gives the button at position selected the clicked background and colour, and resets all
	 * others to the normal background with black text; a selected value outside the list's range,
	 * such as -1, highlights none.
	 */
	private void updateButtons(int selected, Vector<Button> buttons) {
		for (int i=0; i<buttons.size(); i++) {
			if (i==selected) {
				buttons.get(i).setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("common_btn_click"));
				buttons.get(i).setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("common_btn_shot_def")));
			} else {
				buttons.get(i).setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("common_btn_normal"));
				buttons.get(i).setTextColor(Color.BLACK);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// With no select listener set, button clicks save nothing and the popup stays open.
		if (selectListener!=null) {
			// Each branch looks up the resource id again and compares it, saves the matched
			// button's position, then passes the listener an index that equals that position in
			// most branches.
			if (v.getId() == ResourceHelper.getInstance(context).getIdResId("shengpingfu")) {
				selections[1] = 0;
				onSelectButton(touzhuButtons.get(0));
				selectListener.onSelect(0, touzhuButtons.get(0).getText().toString());
			} else if (v.getId() == ResourceHelper.getInstance(context).getIdResId("bifen")) {
				selections[1] = 1;
				onSelectButton(touzhuButtons.get(1));
				selectListener.onSelect(1, touzhuButtons.get(1).getText().toString());
			} else if (v.getId() == ResourceHelper.getInstance(context).getIdResId("banquanchang")) {
				selections[1] = 2;
				onSelectButton(touzhuButtons.get(2));
				selectListener.onSelect(2, touzhuButtons.get(2).getText().toString());
			} else if (v.getId() == ResourceHelper.getInstance(context).getIdResId("jinqiushu")) {
				selections[1] = 3;
				onSelectButton(touzhuButtons.get(3));
				selectListener.onSelect(3, touzhuButtons.get(3).getText().toString());
			} else if (v.getId() == ResourceHelper.getInstance(context).getIdResId("hunheguoguan")) {
				// The listener receives 8 here, not the saved position 4, and quanbuhemai below
				// reports -1 for position 5, so listeners must accept these values.
				selections[1] = 4;
				onSelectButton(touzhuButtons.get(4));
				selectListener.onSelect(8, touzhuButtons.get(4).getText().toString());
			} else if (v.getId() == ResourceHelper.getInstance(context).getIdResId("quanbuhemai")) {
				selections[1] = 5;
				onSelectButton(touzhuButtons.get(5));
				selectListener.onSelect(-1, touzhuButtons.get(5).getText().toString());
			} else if (v.getId() == ResourceHelper.getInstance(context).getIdResId("shengpingfuguoguan")) {
				selections[0] = 0;
				onSelectButton(guoguanButtons.get(0));
				selectListener.onSelect(0, guoguanButtons.get(0).getText().toString());
			} else if (v.getId() == ResourceHelper.getInstance(context).getIdResId("jinqiushuguoguan")) {
				selections[0] = 1;
				onSelectButton(guoguanButtons.get(1));
				selectListener.onSelect(1, guoguanButtons.get(1).getText().toString());
			} else if (v.getId() == ResourceHelper.getInstance(context).getIdResId("bifenguoguan")) {
				selections[0] = 2;
				onSelectButton(guoguanButtons.get(2));
				selectListener.onSelect(2, guoguanButtons.get(2).getText().toString());
			} else if (v.getId() == ResourceHelper.getInstance(context).getIdResId("banquanchangguoguan")) {
				selections[0] = 3;
				onSelectButton(guoguanButtons.get(3));
				selectListener.onSelect(3, guoguanButtons.get(3).getText().toString());
			} else if (v.getId() == ResourceHelper.getInstance(context).getIdResId("shengpingfudanguan")) {
				selections[0] = 5;
				onSelectButton(guoguanButtons.get(5));
				selectListener.onSelect(5, guoguanButtons.get(5).getText().toString());
			} else if (v.getId() == ResourceHelper.getInstance(context).getIdResId("jinqiushudanguan")) {
				selections[0] = 6;
				onSelectButton(guoguanButtons.get(6));
				selectListener.onSelect(6, guoguanButtons.get(6).getText().toString());
			} else if (v.getId() == ResourceHelper.getInstance(context).getIdResId("bifendanguan")) {
				selections[0] = 7;
				onSelectButton(guoguanButtons.get(7));
				selectListener.onSelect(7, guoguanButtons.get(7).getText().toString());
			} else if (v.getId() == ResourceHelper.getInstance(context).getIdResId("banquanchangdanguan")) {
				selections[0] = 8;
				onSelectButton(guoguanButtons.get(8));
				selectListener.onSelect(8, guoguanButtons.get(8).getText().toString());
			} else if (v.getId() == ResourceHelper.getInstance(context).getIdResId("hunheguoguantouzhu")) {
				selections[0] = 4;
				onSelectButton(guoguanButtons.get(4));
				selectListener.onSelect(4, guoguanButtons.get(4).getText().toString());
			} else if (v.getId() == ResourceHelper.getInstance(context).getIdResId("hunhedanguantouzhu")) {
				selections[0] = 9;
				onSelectButton(guoguanButtons.get(9));
				selectListener.onSelect(9, guoguanButtons.get(9).getText().toString());
			}
			// Runs even when no branch matched, and fires PopupDismissForwarder.
			popup.dismiss();
		}
	}
	
	private void onSelectButton(Button button) {
		
	}

}
