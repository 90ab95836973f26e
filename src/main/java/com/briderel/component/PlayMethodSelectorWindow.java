/*
 * Shows a full-screen popup of play method buttons, reports the tapped one through
 * PlayMethodSelectCallback, and then closes. The type passed to showPlayMethodWindow picks the
 * group: type 2 shows six top buttons and any other type shows ten bottom buttons. selectedIndices
 * remembers the last pick for each group, with slot 1 for the top group and slot 0 for the bottom
 * group. The matching slot becomes selectedIndex and the highlighted button on the next show.
 * getPlayMethodName reads that index back as a label, so it needs an earlier showPlayMethodWindow
 * to have set context and type.
 */
package com.briderel.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.briderel.R;
import com.briderel.util.EventTracker;
import com.briderel.util.StatisticsHelper;

import java.util.Vector;

public class PlayMethodSelectorWindow implements View.OnClickListener {

	/**
	 * Created by getInstance on the first call, without synchronization.
	 */
	private static PlayMethodSelectorWindow instance;
	private Context context;
	private int type;
	public int selectedIndex = 0;
	private PlayMethodSelectCallback selectCallback;
	/**
	 * Read by PlayMethodSelectorDismissListener when the popup closes; it may be null.
	 */
	PlayMethodDismissCallback dismissCallback;
	/**
	 * Also used by PlayMethodClickListener to close the popup; it is null until the first show.
	 */
	MenuPopupWindow popupWindow = null;
	private String[][] playMethodNames = new String[2][];
	/**
	 * Remembered pick for each group: slot 0 is the bottom group (0 to 9) and slot 1 is the top
	 * group (0 to 5). They start at 0 and 5.
	 */
	private int[] selectedIndices = { 0, 5 };
	private boolean jbpEnabled = false;

	/**
	 * When enabled, each statistics key sent from onClick is prefixed with "jbp".
	 */
	public void setJbpEnabled(boolean enable) {
		jbpEnabled = enable;
	}

	public static PlayMethodSelectorWindow getInstance() {
		if (instance == null) {
			instance = new PlayMethodSelectorWindow();
		}
		return instance;
	}

	public interface PlayMethodSelectCallback {
		void onItemSelected(int index, String desc);
	}

	public interface PlayMethodDismissCallback {
		void onDismiss();
	}

	public void setSelectCallback(PlayMethodSelectCallback selectCallback) {
		this.selectCallback = selectCallback;
	}

	/**
	 * Sets the bottom group back to index 4 (hunheguoguantouzhu) and the top group back to index 5
	 * (quanbuhemai).
	 */
	public void resetDefaults() {
		selectedIndices[0] = 4;
		selectedIndices[1] = 5;
	}

	/**
	 * Sets only the bottom group's slot and does no range check; a value outside 0 to 9 leaves
	 * every bottom button unhighlighted on the next show.
	 */
	public void selectGroup(int selectedGroup) {
		selectedIndices[0] = selectedGroup;
	}

	/**
	 * Both string arrays are reloaded on every call. For type 2, index 4 and index 5 give fixed
	 * texts and other indices read lq_hemai_wanfa; for any other type, lq_touzhu_wanfa is read.
	 * For example, type 2 with selectedIndex 1 returns lq_hemai_wanfa[1].
	 */
	public String getPlayMethodName() {
		playMethodNames[0] = context.getResources().getStringArray(R.array.lq_touzhu_wanfa);
		playMethodNames[1] = context.getResources().getStringArray(R.array.lq_hemai_wanfa);
		return type == 2 && selectedIndex == 4 ? "混合投注" : (type == 2 && selectedIndex == 5 ? "全部合买"
				: (type == 2 ? playMethodNames[1][selectedIndex] : playMethodNames[0][selectedIndex]));
	}

	/**
	 * Buttons of the current popup in the index order used by selectedIndices and
	 * highlightSelection; both lists are cleared and refilled on each show.
	 */
	private Vector<TextView> topTextViews = new Vector<TextView>();
	private Vector<TextView> bottomTextViews = new Vector<TextView>();

	/**
	 * 显示投注方式选择器
	 */
	public PopupWindow showPlayMethodWindow(Context context, View anchor, View info3, int type) {
		this.context = context;

		// Views from an earlier popup are dropped so the list positions match the buttons of the
		// new layout.
		topTextViews.removeAllElements();
		bottomTextViews.removeAllElements();
		this.type = type;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(com.nibbana.classroom.R.layout.lq_playmethod_screen_window_new, null);
		LinearLayout heMaiLayout = (LinearLayout) layout.findViewById(com.nibbana.classroom.R.id.heMaiLayout);
		LinearLayout touzhuLayout = (LinearLayout) layout.findViewById(com.nibbana.classroom.R.id.touzhuLayout);

		TextView shengpingfu = (TextView) layout.findViewById(com.nibbana.classroom.R.id.shengpingfu);
		TextView bifen = (TextView) layout.findViewById(com.nibbana.classroom.R.id.bifen);
		TextView banquanchang = (TextView) layout.findViewById(com.nibbana.classroom.R.id.banquanchang);
		TextView jinqiushu = (TextView) layout.findViewById(com.nibbana.classroom.R.id.jinqiushu);
		TextView hunheguoguan = (TextView) layout.findViewById(com.nibbana.classroom.R.id.hunheguoguan);
		TextView quanbuhemai = (TextView) layout.findViewById(com.nibbana.classroom.R.id.quanbuhemai);
		topTextViews.add(shengpingfu);
		topTextViews.add(bifen);
		topTextViews.add(banquanchang);
		topTextViews.add(jinqiushu);
		topTextViews.add(hunheguoguan);
		topTextViews.add(quanbuhemai);
		// This window is the click listener of every button; onClick maps each view id back to its
		// index.
		for (int i = 0; i < topTextViews.size(); i++) {
			topTextViews.get(i).setOnClickListener(this);
		}

		// The indices come from the order of the adds below: the four guoguan buttons and
		// hunheguoguantouzhu take 0 to 4, and the four danguan buttons and hunhedanguantouzhu take
		// 5 to 9.
		TextView shengpingfuguoguan = (TextView) layout.findViewById(com.nibbana.classroom.R.id.shengpingfuguoguan);

		TextView jinqiushuguoguan = (TextView) layout.findViewById(com.nibbana.classroom.R.id.jinqiushuguoguan);
		TextView bifenguoguan = (TextView) layout.findViewById(com.nibbana.classroom.R.id.bifenguoguan);

		TextView banquanchangguoguan = (TextView) layout.findViewById(com.nibbana.classroom.R.id.banquanchangguoguan);
		TextView shengpingfudanguan = (TextView) layout.findViewById(com.nibbana.classroom.R.id.shengpingfudanguan);
		TextView jinqiushudanguan = (TextView) layout.findViewById(com.nibbana.classroom.R.id.jinqiushudanguan);
		TextView bifendanguan = (TextView) layout.findViewById(com.nibbana.classroom.R.id.bifendanguan);
		TextView banquanchangdanguan = (TextView) layout.findViewById(com.nibbana.classroom.R.id.banquanchangdanguan);
		TextView hunheguoguantouzhu = (TextView) layout.findViewById(com.nibbana.classroom.R.id.hunheguoguantouzhu);
		TextView hunhedanguantouzhu = (TextView) layout.findViewById(com.nibbana.classroom.R.id.hunhedanguantouzhu);
		bottomTextViews.add(shengpingfuguoguan);
		bottomTextViews.add(jinqiushuguoguan);
		bottomTextViews.add(bifenguoguan);
		bottomTextViews.add(banquanchangguoguan);
		bottomTextViews.add(hunheguoguantouzhu);
		bottomTextViews.add(shengpingfudanguan);
		bottomTextViews.add(jinqiushudanguan);
		bottomTextViews.add(bifendanguan);
		bottomTextViews.add(banquanchangdanguan);
		bottomTextViews.add(hunhedanguantouzhu);
		for (int i = 0; i < bottomTextViews.size(); i++) {
			bottomTextViews.get(i).setOnClickListener(this);
		}

		// Type 2 restores the top group's remembered pick; any other type restores the bottom
		// group's.
		if (this.type == 2) {
			selectedIndex = selectedIndices[1];
		} else
			selectedIndex = selectedIndices[0];
		if (type == 2) {
			heMaiLayout.setVisibility(View.VISIBLE);
			touzhuLayout.setVisibility(View.GONE);
			highlightSelection(selectedIndex, topTextViews);
		} else {
			heMaiLayout.setVisibility(View.GONE);
			touzhuLayout.setVisibility(View.VISIBLE);
			highlightSelection(selectedIndex, bottomTextViews);
		}

		// The popup fills the screen, so taps on the layout around the buttons reach the
		// PlayMethodClickListener set below and close it.
		popupWindow = new MenuPopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// 设置PopupWindow显示的位置，参照是anchor
		popupWindow.showAsDropDown(anchor);

		popupWindow.setOnDismissListener(new PlayMethodSelectorDismissListener(this));

		layout.setOnClickListener(new PlayMethodClickListener(this));
		return popupWindow;
	}

	/**
	 * Gives the button at selectedIndex the clicked background and color and resets all the
	 * others; an index outside the list leaves every button plain.
	 */
	private void highlightSelection(int selectedIndex, Vector<TextView> textViews) {
		for (int i = 0; i < textViews.size(); i++) {
			if (i == selectedIndex) {
				textViews.get(i).setBackgroundResource(R.drawable.common_btn_click);
				textViews.get(i).setTextColor(context.getResources().getColor(R.color.pull_play_text_color));
			} else {
				textViews.get(i).setBackgroundResource(R.drawable.common_btn_normal);
				textViews.get(i).setTextColor(context.getResources().getColor(R.color.gray2));
			}
		}
	}

	@Override
	public void onClick(View v) {
		// With no callback set, a tap does nothing and the popup stays open.
		if (selectCallback != null) {
			// Prefix for the statistics keys: "jbp" when enabled, otherwise empty.
			String stateid = jbpEnabled ? "jbp" : "";
			switch (v.getId()) {
			case com.nibbana.classroom.R.id.shengpingfu:
				selectedIndices[1] = 0;
				updateSelection(topTextViews.get(0));
				selectCallback.onItemSelected(0, topTextViews.get(0).getText().toString());
				break;
			case com.nibbana.classroom.R.id.bifen:
				selectedIndices[1] = 1;
				updateSelection(topTextViews.get(1));
				selectCallback.onItemSelected(1, topTextViews.get(1).getText().toString());
				break;
			case com.nibbana.classroom.R.id.banquanchang:
				selectedIndices[1] = 2;
				updateSelection(topTextViews.get(2));
				selectCallback.onItemSelected(2, topTextViews.get(2).getText().toString());
				break;
			case com.nibbana.classroom.R.id.jinqiushu:
				selectedIndices[1] = 3;
				updateSelection(topTextViews.get(3));
				selectCallback.onItemSelected(3, topTextViews.get(3).getText().toString());
				break;
			case com.nibbana.classroom.R.id.hunheguoguan:
				selectedIndices[1] = 4;
				updateSelection(topTextViews.get(4));
				// The callback receives 8 here while the stored slot stays 4; LqTopSelectListener
				// turns 8 into the lottery number for this choice.
				selectCallback.onItemSelected(8, topTextViews.get(4).getText().toString());
				break;
			case com.nibbana.classroom.R.id.quanbuhemai:
				selectedIndices[1] = 5;
				updateSelection(topTextViews.get(5));
				// In the same way, -1 is sent for this button while 5 is stored.
				selectCallback.onItemSelected(-1, topTextViews.get(5).getText().toString());
				break;
			case com.nibbana.classroom.R.id.shengpingfuguoguan:
				selectedIndices[0] = 0;
				updateSelection(bottomTextViews.get(0));
				selectCallback.onItemSelected(0, bottomTextViews.get(0).getText().toString());
				// Bottom-group guoguan taps send both an analytics event and a statistics key;
				// danguan taps send only the key, except the mixed danguan button, which sends
				// both.
				EventTracker.trackEvent(context, "To_WEN");
				StatisticsHelper.trackEventIfValid(context, stateid + "jlwf_sfgg");
				break;
			case com.nibbana.classroom.R.id.jinqiushuguoguan:
				selectedIndices[0] = 1;
				updateSelection(bottomTextViews.get(1));
				selectCallback.onItemSelected(1, bottomTextViews.get(1).getText().toString());
				EventTracker.trackEvent(context, "The_NOG");
				StatisticsHelper.trackEventIfValid(context, stateid + "jlwf_rfsfgg");
				break;
			case com.nibbana.classroom.R.id.bifenguoguan:
				selectedIndices[0] = 2;
				updateSelection(bottomTextViews.get(2));
				selectCallback.onItemSelected(2, bottomTextViews.get(2).getText().toString());
				EventTracker.trackEvent(context, "The_S");
				StatisticsHelper.trackEventIfValid(context, stateid + "jlwf_sfcgg");
				break;
			case com.nibbana.classroom.R.id.banquanchangguoguan:
				selectedIndices[0] = 3;
				updateSelection(bottomTextViews.get(3));
				selectCallback.onItemSelected(3, bottomTextViews.get(3).getText().toString());
				EventTracker.trackEvent(context, "Half_TA");
				StatisticsHelper.trackEventIfValid(context, stateid + "jlwf_dxfgg");
				break;
			case com.nibbana.classroom.R.id.hunheguoguantouzhu:
				selectedIndices[0] = 4;
				updateSelection(bottomTextViews.get(4));
				selectCallback.onItemSelected(4, bottomTextViews.get(4).getText().toString());
				EventTracker.trackEvent(context, "Mixed_C");
				StatisticsHelper.trackEventIfValid(context, stateid + "jlwf_hhgg");
				break;
			case com.nibbana.classroom.R.id.shengpingfudanguan:
				selectedIndices[0] = 5;
				updateSelection(bottomTextViews.get(5));
				selectCallback.onItemSelected(5, bottomTextViews.get(5).getText().toString());
				StatisticsHelper.trackEventIfValid(context, stateid + "jlwf_sfdg");
				break;
			case com.nibbana.classroom.R.id.jinqiushudanguan:
				selectedIndices[0] = 6;
				updateSelection(bottomTextViews.get(6));
				selectCallback.onItemSelected(6, bottomTextViews.get(6).getText().toString());
				StatisticsHelper.trackEventIfValid(context, stateid + "jlwf_rfsfdg");
				break;
			case com.nibbana.classroom.R.id.bifendanguan:
				selectedIndices[0] = 7;
				updateSelection(bottomTextViews.get(7));
				selectCallback.onItemSelected(7, bottomTextViews.get(7).getText().toString());
				StatisticsHelper.trackEventIfValid(context, stateid + "jlwf_sfcdg");
				break;
			case com.nibbana.classroom.R.id.banquanchangdanguan:
				selectedIndices[0] = 8;
				updateSelection(bottomTextViews.get(8));
				selectCallback.onItemSelected(8, bottomTextViews.get(8).getText().toString());
				StatisticsHelper.trackEventIfValid(context, stateid + "jlwf_dxfdg");
				break;
			case com.nibbana.classroom.R.id.hunhedanguantouzhu:
				selectedIndices[0] = 9;
				updateSelection(bottomTextViews.get(9));
				selectCallback.onItemSelected(9, bottomTextViews.get(9).getText().toString());
				EventTracker.trackEvent(context, "Mixed_D");
				StatisticsHelper.trackEventIfValid(context, stateid + "jlwf_hhdg");
				break;
			default:
				break;
			}
			// Closing here fires PlayMethodSelectorDismissListener, so the dismiss callback
			// follows every tap that reaches this point, even one that matched no case.
			popupWindow.dismiss();
		}
	}

	private void updateSelection(TextView tv) {
	}

	/**
	 * Optional; the dismiss listener checks it for null.
	 */
	public void setDismissCallback(PlayMethodDismissCallback dismissCallback) {
		this.dismissCallback = dismissCallback;
	}
}
