/*
 * Pull-to-refresh listener that reloads the activity's match data with loadAgainstData(false),
 * whichever view fired it.
 */
package com.briderel.activity.lottery.jc;

import com.briderel.component.refeshlistview.PullToRefreshView;

class RefreshListener implements PullToRefreshView.OnRefreshListener {

	final JCBaseActivity activity;

	RefreshListener(JCBaseActivity jcBaseActivity){
		this.activity = jcBaseActivity;
	}

	@Override
	public void onRefresh(PullToRefreshView view) {
		activity.loadAgainstData(false);
	}

}
