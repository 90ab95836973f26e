/*
 * Reacts to a tap on the company list of LqOddsDetailActivity by recording the tapped position,
 * highlighting and scrolling to that row, then loading odds for that row's bid.
 */
package com.briderel.activity.lottery.basketball;

import android.view.View;
import android.widget.AdapterView;

import com.briderel.model.LqOuOddsDetailBean;
import com.briderel.util.LogUtils;

class OddsItemClickListener implements AdapterView.OnItemClickListener {

	private final LqOddsDetailActivity activity;

	OddsItemClickListener(LqOddsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		activity.count = arg2;
		activity.companyAdapter.setSelectedPosition(arg2);
		activity.companyAdapter.notifyDataSetChanged();
		activity.companyListView.setSelection(arg2);
		// The tapped position indexes oddsList directly, so the list rows must keep the same order
		// as oddsList.
		LqOuOddsDetailBean ouOddBean = activity.oddsList.get(arg2);
		activity.bid = ouOddBean.getBid();
		LogUtils.logInvocation("TAG", "BID = " + activity.bid);
		activity.loadOdds(activity.bid);
	}
}
