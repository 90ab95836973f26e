/*
 * Passes the popup window's dismissal on to the callback that ConfirmPopup holds at the moment of
 * dismissal.
 */
package com.briderel.component;

import android.widget.PopupWindow;

class ConfirmDismissListener implements PopupWindow.OnDismissListener{
	ConfirmPopup popup;
	ConfirmDismissListener(ConfirmPopup popup){
		this.popup = popup;
	}
	@Override
	public void onDismiss() {
		popup.callback.OnDismiss();
	}
}
