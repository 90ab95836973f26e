/*
 * Passes the image popup's dismissal on to the callback that ImagePopup holds when the window
 * closes.
 */
package com.briderel.component;

import android.widget.PopupWindow;

class ImagePopupDismissListener implements PopupWindow.OnDismissListener{
	ImagePopup popup;
	ImagePopupDismissListener(ImagePopup popup){
		this.popup = popup;
	}
	@Override
	public void onDismiss() {
		popup.callback.onDismiss();
	}
}
