/*
 * Shows a full-screen drop-down popup with a grid of choices below an anchor view, and reports the
 * picked item and the dismissal through a SelectCallback. The selector keeps the last chosen index
 * and hands it to the adapter as the highlight the next time it is shown. The inner adapter
 * listener closes the popup, stores the new index and calls the callback. Closing the popup by any
 * route reaches onSelectorDismissed through the dismiss listener. Both the pick path and the
 * dismiss path call the callback without a null check, so setSelectCallback must come first.
 */
package com.briderel.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.briderel.R;
import com.briderel.adapter.LotterySelectAdapter;

import java.util.List;

@Singleton
public class LotterySelectorWindow {

	private LotterySelectAdapter adapter;
	@Inject
	private Context context;
	/**
	 * Index highlighted the next time the grid is shown; it is updated on each pick and by
	 * setSelectedIndex.
	 */
	public int selectedIndex = 0;
	SelectCallback selectCallback;
	MenuPopupWindow popupWindow = null;
	private int windowBgRes = R.drawable.common_lottery_play_method_window_bg;
	/**
	 * Normal and clicked backgrounds handed to the adapter; setButtonDrawables must be called
	 * before showSelector for a change to take effect.
	 */
	private int[] buttonDrawables = new int[] { R.drawable.common_btn_normal, R.drawable.common_btn_click };
	private int padding = 0;

	public void setButtonDrawables(int[] buttonDrawables) {
		this.buttonDrawables = buttonDrawables;
	}

	public void setPadding2(int padding) {
		this.padding = padding;
	}

	public void setWindowBgRes(int windowBgRes) {
		this.windowBgRes = windowBgRes;
	}

	public interface SelectCallback {
		void onItemSelected(int index, String desc);

		void onSelectorDismissed();
	}

	public void setSelectCallback(SelectCallback selectCallback) {
		this.selectCallback = selectCallback;
	}

	public void setSelectedIndex(int index) {
		this.selectedIndex = index;
	}

	/**
	 * 显示投注方式选择器
	 */
	public PopupWindow showSelector(Context context, View anchor, List<String> items, View tag) {
		// Closes a popup left open by an earlier call, so only one is on screen; any error while
		// closing is printed and ignored.
		dismissIfShowing();

		// 引入窗口配置文件 填充窗口布局
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(com.nibbana.classroom.R.layout.common_lottery_selector_window, null);

		GridView gridView = (GridView) layout.findViewById(com.nibbana.classroom.R.id.lotteryGridView);
		LinearLayout bg = (LinearLayout) layout.findViewById(com.nibbana.classroom.R.id.popupWindowBgLayout);
		// Padding goes on the sides and bottom only; the top stays zero.
		bg.setPadding(padding, 0, padding, padding);

		adapter = new LotterySelectAdapter(context, items, new AdapterSelectListener());
		adapter.setBackgrounds(buttonDrawables);
		// Span mode turns on only when the tag view carries exactly the tag string compared below;
		// a null tag view skips the check.
		if(tag != null) {
			String title = (String) tag.getTag();
			if("FootBallMainActivity".equals(title))
				adapter.setSpanEnabled(true);
		}
		gridView.setAdapter(adapter);
		
		// 创建一个PopupWindow
		popupWindow = new MenuPopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
		// 设置PopupWindow的背景
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// 设置PopupWindow显示的位置，参照是anchor
		popupWindow.showAsDropDown(anchor);
		// The highlight comes from the stored selectedIndex and is applied after the popup is
		// shown.
		adapter.setSelectedIndex(selectedIndex);
		adapter.notifyDataSetChanged();
		popupWindow.setOnDismissListener(new SelectorDismissListener(this));

		// A tap on the background layout around the grid closes the popup through
		// SelectorClickListener.
		layout.setOnClickListener(new SelectorClickListener(this));
		return popupWindow;
	}

	public boolean isShowing() {
		return popupWindow == null ? false : popupWindow.isShowing();
	}

	private void dismissIfShowing() {
		try {
			if (isShowing()) {
				dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void dismiss() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	/**
	 * 彩种投注方式选择监听器
	 */
	public class AdapterSelectListener implements LotterySelectAdapter.LotterySelectListener {

		@Override
		public void onItemClick(View view, int position, String desc) {
			dismiss();
			// The index is stored so that the next showSelector highlights this pick.
			selectedIndex = position;
			selectCallback.onItemSelected(position, desc);
			adapter.setSelectedIndex(position);
			adapter.notifyDataSetInvalidated();
		}
	}


}
