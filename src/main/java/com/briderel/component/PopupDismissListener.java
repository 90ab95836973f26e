/*
 * Click listener that closes the given FootBallScorePopup through its package-private dismiss.
 */
package com.briderel.component;

import android.view.View;

class PopupDismissListener implements View.OnClickListener {
	final FootBallScorePopup popup;

	PopupDismissListener(FootBallScorePopup footballscorepopup) {
		super();
		this.popup = footballscorepopup;
	}

	@Override
	public void onClick(View view) {
		popup.dismiss();
	}
}
