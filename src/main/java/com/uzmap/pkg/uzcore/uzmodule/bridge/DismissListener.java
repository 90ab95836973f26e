/*
 * Clears owner.pendingCallback whenever the dialog this listener is attached to is dismissed, for
 * whatever reason.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {

	final ScoreWebViewClient owner;

	DismissListener(ScoreWebViewClient owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		owner.pendingCallback = null;
	}

}
