package com.briderel.component;

import android.view.Gravity;
import android.view.ViewTreeObserver;

/**
 * Left-aligns the confirm popup's prompt after layout when the text will not fit on one line. That
 * happens when its measured width is greater than the view's width, or when it contains a CRLF
 * break.
 */
class ConfirmLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
	ConfirmPopup popup;
	ConfirmLayoutListener(ConfirmPopup popup){
		this.popup = popup;
	}
	@Override
	public void onGlobalLayout() {
		int width = popup.promptText.getWidth();
		int promptWidth = (int) popup.promptText.getPaint().measureText(popup.promptString);
		if(promptWidth > width || popup.promptString.contains("\r\n")){
			popup.promptText.setGravity(Gravity.LEFT);
		}
	}
}
