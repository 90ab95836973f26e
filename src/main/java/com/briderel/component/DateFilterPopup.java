/*
 * Shows a string array as a list in a focusable PopupWindow anchored below a parent view. show
 * places the window directly under the parent; showWithOffset shifts it by offsets that depend on
 * screen width and two flags. Each call builds a new window and replaces the stored one, so
 * dismiss only closes the most recent window. Tapping a row reports its index to
 * OnDateSelectedListener and then closes the popup through the package-private click classes,
 * which read listener and call dismiss directly.
 */
package com.briderel.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.nibbana.classroom.R;
import com.briderel.util.CommonUtil;

/**
 * 查询条件下拉框
 */
public class DateFilterPopup {
	/**下拉内容*/
	private String[] items = new String[] {};
	
	/**
	 * Holds the latest window shown; it is null until the first show.
	 */
	private PopupWindow popupWindow = null;
	
	private Context context;
	
	public PopupWindow show(Context context,View parent,String[] items){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.date_filter_dialog, null);
		ListView listView = (ListView) layout.findViewById(R.id.listview_date_filter);
		this.context = context;
		this.items = items;
		// WRAP_CONTENT in both directions sizes the window to the inflated list.
		popupWindow = new PopupWindow(layout,WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
		// A non-null background drawable, together with outside-touchable, lets taps outside the
		// window close it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAsDropDown(parent);
		// The adapter is attached after the window is shown, so the rows fill in when the list
		// lays out.
		listView.setAdapter(new ArrayAdapter<String>(this.context, R.layout.date_filter_dialog_item, this.items));
		listView.setOnItemClickListener(new DateFilterItemClick(this));
		return popupWindow;
	}
	
	/**
	 * Any exception during setup is only printed. The caller may then get null or a window that
	 * was never shown or filled.
	 */
	public PopupWindow showWithOffset(Context context,View parent,String[] items,boolean isWithOff,boolean isCelColumn){
		try {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.date_filter_dialog, null);
			ListView listView = (ListView) layout.findViewById(R.id.listview_date_filter);
			this.context = context;
			this.items = items;
			
			popupWindow = new PopupWindow(layout,
					WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.WRAP_CONTENT);

			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.update();
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			if (isWithOff) {
				// A screen at least 1080 px wide uses larger vertical offsets: 100 or -50 instead
				// of 65 or -35. isCelColumn selects the positive, downward offset. Every branch
				// passes the full screen width as the x offset.
				int width = CommonUtil.getScreenWidth(context);
				if (width >= 1080) {
					if (isCelColumn) {
						popupWindow.showAsDropDown(parent,
								CommonUtil.getScreenWidth(context), 100);
					} else {
						popupWindow.showAsDropDown(parent,
								CommonUtil.getScreenWidth(context), -50);
					}
				} else {
					if (isCelColumn) {
						popupWindow.showAsDropDown(parent,
								CommonUtil.getScreenWidth(context), 65);
					} else {
						popupWindow.showAsDropDown(parent,
								CommonUtil.getScreenWidth(context), -35);
					}
				}
			} else {
				// Without isWithOff the vertical offset is always -10.
				popupWindow.showAsDropDown(parent,
						CommonUtil.getScreenWidth(context), -10);
			}
			listView.setAdapter(new ArrayAdapter<String>(this.context,
					R.layout.date_filter_dialog_item, this.items));
			listView.setOnItemClickListener(new DateFilterDropClick(this));
		} catch (Exception e){
			e.printStackTrace();
		}
		return popupWindow;
	}
	
	/**
	 * 关闭下拉框
	 */
	final void dismiss() {
		// The check lets dismiss be called before any show, or called twice, without acting on a
		// missing or closed window.
		if(popupWindow != null && popupWindow.isShowing()){
			popupWindow.dismiss();
		}
	}
	
	/**
	 * Kept package-private so the click classes can read it. It has to be set before a row is
	 * tapped.
	 */
	OnDateSelectedListener listener;
	public void setOnDateSelectedListener(OnDateSelectedListener listener){
		this.listener = listener;
	}
	
	public interface OnDateSelectedListener{
		public void onDateSelected(int position);
	}
}
