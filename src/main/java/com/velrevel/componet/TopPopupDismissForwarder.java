/*
 * Passes the popup's dismiss event on to the owner's DismissListener, and does nothing when none
 * is set.
 */
package com.velrevel.componet;

import android.widget.PopupWindow;

class TopPopupDismissForwarder implements PopupWindow.OnDismissListener {
	final LotteryTopBase owner;

	TopPopupDismissForwarder(LotteryTopBase owner) {
		this.owner = owner;
	}
	
	@Override
	public void onDismiss() {
		if(owner.dismissListener != null){
			owner.dismissListener.onDismiss();
		}
	}
}
