/*
 * Drop-down menu for choosing between two play types, shared through one lazily created instance.
 * show builds a fresh view tree on each call, registers the two options, highlights the one that
 * matches playType and opens the window below the anchor. Choosing an option reports its index and
 * label to the ItemSelectListener and dismisses the window. Tapping elsewhere on the layout also
 * dismisses it, and every dismissal is forwarded to the DismissListener. Because the instance is
 * shared, listeners and the last context stay set across uses until replaced.
 */
package com.briderel.activity.lottery.worldcup.buy;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.component.MenuPopupWindow;

import java.util.Vector;

public class PlayMethodPopup implements View.OnClickListener {
	/**
	 * Created anew by each show call; PopupClickListener and onClick dismiss it, so show must have
	 * run first.
	 */
	MenuPopupWindow popupWindow = null;
	DismissListener dismissListener;
	/**
	 * Index of the highlighted option, taken from indexes in show.
	 */
	public int selectedIndex = 0;
	/**
	 * Created on the first getInstance call, without synchronization.
	 */
	private static PlayMethodPopup instance;
	private Vector<TextView> textViews = new Vector<TextView>();
	private ItemSelectListener itemListener;
	private Context context;
	private String[] titles = new String[] { "冠军竞猜", "冠亚军竞猜" };
	/**
	 * Maps play type to the highlighted option: entry 1 is read when playType is 1, and entry 0
	 * for every other value.
	 */
	private int[] indexes = new int[]{0, 1};
	/**
	 * Set by show. getCurrentTitle indexes titles with it, so any value other than 0 or 1 throws
	 * ArrayIndexOutOfBoundsException there.
	 */
	private int playType;

	public static PlayMethodPopup getInstance() {
		if (instance == null) {
			instance = new PlayMethodPopup();
		}
		return instance;
	}

	public void setItemListener(ItemSelectListener listener) {
		itemListener = listener;
	}
	
	/**
	 * Restores the default mapping: play type 0 to the first option and 1 to the second.
	 */
	public void resetIndexes(){
		indexes[0] = 0;
		indexes[1] = 1;
	}

	public String getCurrentTitle(){
		// Before any show call playType is 0, which gives the first title.
		return titles[playType];
	}
	
	/**
	 * 显示对话框
	 * 
	 * @param context
	 * @param anchor
	 * @param bottom
	 * @param playType
	 * @return
	 */
	public PopupWindow show(Context context, View anchor, View bottom, int playType) {
		this.context = context;
		// Drops the previous call's views so positions 0 and 1 again match the two options just
		// inflated.
		textViews.removeAllElements();
		this.playType = playType;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.world_cup_playmethod_screen_window, null);

		LinearLayout worldCupLayout = (LinearLayout) layout.findViewById(R.id.worldCupLayout);
		TextView guanjun = (TextView) layout.findViewById(R.id.guanjun);
		TextView guanyajun = (TextView) layout.findViewById(R.id.guanyajun);

		textViews.add(guanjun);
		textViews.add(guanyajun);

		for (int i = 0; i < textViews.size(); i++) {
			textViews.get(i).setOnClickListener(this);
		}

		// Example: with the default indexes and playType 1, selectedIndex becomes 1 and the second
		// option is highlighted.
		if (this.playType == 1){
			selectedIndex = indexes[1];
		} else {
			selectedIndex = indexes[0];
		}

		updateSelection(selectedIndex, textViews);

		popupWindow = new MenuPopupWindow(layout, android.widget.LinearLayout.LayoutParams.FILL_PARENT,
				android.widget.LinearLayout.LayoutParams.FILL_PARENT);

		popupWindow.setFocusable(true);
		// 设置允许在外点击消失
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		popupWindow.showAsDropDown(anchor);
		popupWindow.setOnDismissListener(new PopupDismissListener(this));
		layout.setOnClickListener(new PopupClickListener(this));
		return popupWindow;
	}

	/**
	 * Gives the option at index the pressed background and highlight color, and every other option
	 * the normal background and gray. It reads the context stored by show, so it must run after
	 * that assignment.
	 */
	private void updateSelection(int index, Vector<TextView> textViews) {
		for (int i = 0; i < textViews.size(); i++) {
			if (i == index) {
				textViews.get(i).setBackgroundResource(com.briderel.R.drawable.common_btn_click);
				textViews.get(i).setTextColor(context.getResources().getColor(com.briderel.R.color.pull_play_text_color));
			} else {
				textViews.get(i).setBackgroundResource(com.briderel.R.drawable.common_btn_normal);
				textViews.get(i).setTextColor(context.getResources().getColor(com.briderel.R.color.gray2));
			}
		}
	}

	@Override
	public void onClick(View view) {
		// With no ItemSelectListener set, clicks do nothing and the window stays open.
		if (itemListener != null) {
			switch (view.getId()) {
			case R.id.guanjun:
				// Records the choice in the entry that show reads whenever playType is not 1.
				indexes[0] = 0;

				highlight(textViews.get(0));
				itemListener.onItemSelected(0, textViews.get(0).getText().toString());

				break;
			case R.id.guanyajun:
				indexes[0] = 1;
				highlight(textViews.get(1));
				itemListener.onItemSelected(1, textViews.get(1).getText().toString());

				break;
			default:
				break;
			}
			// Runs for any clicked view once a listener is set, including ids outside the two
			// options.
			popupWindow.dismiss();
		}

	}

	private void highlight(TextView view) {

	}

	public void setDismissListener(DismissListener listener) {
		dismissListener = listener;
	}

	public interface DismissListener {
		/**
		 * window取消
		 */
		void onDismiss();
	}

	public interface ItemSelectListener {
		/**
		 * 菜单项选中
		 * 
		 * @param index
		 * @param title
		 */
		void onItemSelected(int index, String title);
	}

}
