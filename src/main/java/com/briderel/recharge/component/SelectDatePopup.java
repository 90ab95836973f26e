/*
 * Builds and shows a full-screen popup that lists expiry-date choices for a card: twelve two-digit
 * months or twenty years, depending on the cardTp string. showDatePopup inflates the layout and
 * fills a list of maps through fillDateItems. It hands that list to a DateSelectAdapter and shows
 * the window centred on the anchor. dismissPopup and isPopupShowing act on the most recently
 * created window, which popupWindow holds.
 */
package com.briderel.recharge.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briderel.recharge.R;

import recharge.adapters.DateSelectAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectDatePopup {

	private DateSelectAdapter adapter;
	private DateSelectListener listener;
	private PopupWindow popupWindow = null;

	public void setListener(DateSelectListener listener) {

		this.listener = listener;

	}

	public void showDatePopup(View anchor, Context context, String cardTp) {

		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout layout = (RelativeLayout) layoutInflater.inflate(R.layout.select_card_date_window_layout, null);

		ListView listView = (ListView) layout.findViewById(R.id.selectDateView);
		TextView titleLayoutTextView = (TextView) layout.findViewById(R.id.dateLayoutTitle);
		titleLayoutTextView.setText("有效期-" + cardTp);

		// Any cardTp other than "月" or "年" leaves this list empty, so the popup shows only its
		// title.
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		fillDateItems(cardTp, data);
		adapter = new DateSelectAdapter(context, data, cardTp);
		listView.setAdapter(adapter);

		popupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();

		// A background drawable lets outside touches and the back key close a focusable
		// PopupWindow on older platform versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);

	}

	/**
	 * Each item map holds a "title" string and a "rechargeType" flag. The flag is true only for
	 * the first entry, "01" or "2015", and false for the rest.
	 */
	private void fillDateItems(String cardTp, List<Map<String, Object>> data) {

		if ("月".equals(cardTp)) {

			String[] months = new String[] { "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12" };

			for (int i = 0; i < months.length; i++) {

				Map<String, Object> map = new HashMap<String, Object>();
				map.put("title", months[i]);
				if (i == 0) {

					map.put("rechargeType", true);
				} else {

					map.put("rechargeType", false);
				}
				data.add(map);
			}
		} else if ("年".equals(cardTp)) {


			// Years run from 2015 to 2034: i = 0 gives "2015" and i = 19 gives "2034".
			for (int i = 0; i < 20; i++) {

				Map<String, Object> map = new HashMap<String, Object>();
				map.put("title", (i + 2015) + "");
				if (i == 0) {

					map.put("rechargeType", true);
				} else {

					map.put("rechargeType", false);
				}
				data.add(map);
			}
		}

	}

	public interface DateSelectListener {

		public void onDateSelected(Map<String, Object> map);
	}

	/**
	 * Does nothing before showDatePopup has run, since popupWindow is still null.
	 */
	public void dismissPopup() {

		if (popupWindow != null && popupWindow.isShowing()) {

			popupWindow.dismiss();
		}

	}

	public boolean isPopupShowing() {

		if (popupWindow == null) {

			return false;
		}

		return popupWindow.isShowing() ? true : false;
	}

}
