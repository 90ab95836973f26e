/*
 * Shows a wrap-content drop-down list of time choices under an anchor and reports the pick and the
 * dismissal through a TimeSelectCallback. The chosen index is kept in selectedIndex and passed to
 * the adapter as the highlight the next time the list is shown. showTimeSelector does not close a
 * popup from an earlier call; it only replaces the popupWindow reference with the new window.
 * Picking a row closes the popup, stores the index and calls onItemSelected, and any closing calls
 * onSelectorDismissed.
 */
package com.briderel.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.nibbana.classroom.R;
import com.briderel.adapter.LotteryTimeSelectAdapter;

import java.util.List;

@Singleton
public class LotteryTimeSelectorWindow {

	private LotteryTimeSelectAdapter adapter;
	@Inject
	private Context context;
	/**
	 * Highlighted row index, updated on each pick and through setSelectedIndex.
	 */
	public int selectedIndex = 0;
	TimeSelectCallback selectCallback;
	private PopupWindow popupWindow = null;


	public interface TimeSelectCallback {
		void onItemSelected(int index, String desc);

		void onSelectorDismissed();
	}

	public void setSelectCallback(TimeSelectCallback selectCallback) {
		this.selectCallback = selectCallback;
	}

	public void setSelectedIndex(int index) {
		this.selectedIndex = index;
	}

	public PopupWindow showTimeSelector(Context context, View anchor, List<String> items) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.lottery_time_selector_window, null);

        ListView gridView = (ListView) layout.findViewById(R.id.lotteryGridView);
        adapter = new LotteryTimeSelectAdapter(context, items, new TimeSelectListener());
        gridView.setAdapter(adapter);

        // 创建一个PopupWindow
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // 设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置PopupWindow显示的位置，参照是anchor
        popupWindow.showAsDropDown(anchor,0,-15);

        // The highlight is applied after showing, from the index stored by the last pick or by
        // setSelectedIndex.
        adapter.setSelectedIndex(selectedIndex);
		adapter.notifyDataSetChanged();

		popupWindow.setOnDismissListener(new TimeSelectorDismissListener(this));

		return popupWindow;
	}

	private void dismiss() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	/**
	 * 彩种投注方式选择监听器
	 */
	public class TimeSelectListener implements LotteryTimeSelectAdapter.LotteryTimeListener {

		@Override
		public void onItemClick(View view, int position, String date) {
			dismiss();
			selectedIndex = position;
			// selectCallback is called with no null check, so it must be set before the list is
			// shown.
			selectCallback.onItemSelected(position, date);
			adapter.setSelectedIndex(position);
			adapter.notifyDataSetInvalidated();
		}
	}
}
