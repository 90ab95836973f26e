/*
 * Handles a tap on a company row in the odds detail list: highlights and scrolls to that row, then
 * loads the odds for the row's bid.
 */
package com.velrevel.activity.lottery.lq;

import android.view.View;
import android.widget.AdapterView;

import com.velrevel.model.JdLqOuOddsDetailBean;

class OddsDetailItemClickListener implements AdapterView.OnItemClickListener {

	final JdLqOddsDetailActivity activity;

	OddsDetailItemClickListener(JdLqOddsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The stored position, the highlighted adapter row and detailList all use the same index,
		// so the tapped row and the bid that is requested always match.
		activity.position = position;
		activity.companyAdapter.setSelectedIndex(position);
		activity.companyAdapter.notifyDataSetChanged();
		activity.companyListView.setSelection(position);
		JdLqOuOddsDetailBean detailBean = activity.detailList.get(position);
		activity.bid = detailBean.getBid();
		activity.requestOdds(activity.bid);
	}

}
