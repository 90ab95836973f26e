/*
 * A single shared instance shows a list of question texts in a focusable PopupWindow below an
 * anchor view. A row tap passes its text to the stored callback and dismisses the popup. When the
 * anchor leaves the window the popup is dismissed and, if no newer show has happened, the popup
 * and callback references are cleared.
 */
package com.velrevel.componet;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * Drop-down list under a view to pick one of the security questions; the picked text goes to the
 * callback and the list closes.
 */
public class QuestionPicker {

	public interface OnSelectListener {
		void onSelect(String text);
	}

	private static QuestionPicker instance = null;
	private PopupWindow popup = null;
	private OnSelectListener callback;

	/**
	 * synchronized so concurrent first calls create only one instance.
	 */
	public static synchronized QuestionPicker getInstance() {
		if (instance == null) {
			instance = new QuestionPicker();
		}
		return instance;
	}

	public void setCallback(OnSelectListener callback) {
		this.callback = callback;
	}

	public void show(View anchor, final List<String> questions) {
		ListView listView = new ListView(anchor.getContext());
		listView.setBackgroundColor(0xffffffff);
		listView.setAdapter(new ArrayAdapter<String>(anchor.getContext(), android.R.layout.simple_list_item_1, questions));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (callback != null) {
					callback.onSelect(questions.get(position));
				}
				popup.dismiss();
			}
		});
		// The popup takes the anchor's width once the anchor has been laid out; otherwise it wraps
		// its content.
		popup = new PopupWindow(listView, anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		// A background drawable is set so that touches outside the popup reach it and dismiss it.
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.showAsDropDown(anchor);
		// Captured so the detach listener deals with this popup even after a later show replaces
		// the field.
		final PopupWindow shownPopup = popup;
		anchor.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {
			}

			@Override
			public void onViewDetachedFromWindow(View v) {
				// Removed on the first detach, so each show leaves no listener behind on the
				// anchor.
				v.removeOnAttachStateChangeListener(this);
				if (shownPopup.isShowing()) {
					shownPopup.dismiss();
				}
				// The callback is set right after show, so it belongs to this popup unless another
				// show has come since.
				if (popup == shownPopup) {
					popup = null;
					callback = null;
				}
			}
		});
	}
}
