/*
 * Shows message as a long toast using the context of owner's web view. Android requires Toast
 * creation on a thread with a Looper, such as the UI thread.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import android.widget.Toast;

class ShowToast implements Runnable {

	final ScoreWebViewClient owner;
	private final String message;

	ShowToast(ScoreWebViewClient owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(owner.webView.getContext(), message, Toast.LENGTH_LONG).show();
	}

}
