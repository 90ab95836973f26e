/*
 * Passes the start of a refresh on the buy screen to LocalPassBuyActivity.refreshData(), ignoring
 * the all flag.
 */
package com.briderel.activity.pass.local;

import com.briderel.component.refreshlayout.SimpleRefreshCompleteListener;

class LocalPassRefreshListener extends SimpleRefreshCompleteListener {

	final LocalPassBuyActivity activity;
	
	LocalPassRefreshListener(LocalPassBuyActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onRefreshBegin(boolean all) {
		activity.refreshData();
    }
}
