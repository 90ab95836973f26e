/*
 * On any click, switches the activity's shared static tabHost to the tab at index 2, whichever
 * view was clicked.
 */
package com.briderel.activity.pass.local;

import android.view.View;

class LocalPassTabClickListener implements View.OnClickListener {

	final LocalPassActivity activity;
	
	LocalPassTabClickListener(LocalPassActivity activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onClick(View view) {
		LocalPassActivity.tabHost.setCurrentTab(2);
	}

}
