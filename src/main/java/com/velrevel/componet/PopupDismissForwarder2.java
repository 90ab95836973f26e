package com.velrevel.componet;

import android.widget.PopupWindow;

/**
 * Passes the popup's dismiss to the owner's DismissListener. Does nothing when none is set.
 */
class PopupDismissForwarder2 implements PopupWindow.OnDismissListener {
	final LotteryTopBase owner;

	PopupDismissForwarder2(LotteryTopBase owner) {
		this.owner = owner;
	}
	
	@Override
	public void onDismiss() {
		if(owner.dismissListener != null){
			owner.dismissListener.onDismiss();
		}
	}
}
