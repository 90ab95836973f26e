/*
 * Opens the odds detail screen for a tapped company row on the explain screen. It passes the
 * activity's whole odds list, the row's bid, the match id, the current dataType and the tapped
 * position.
 */
package com.velrevel.activity.lottery.lq;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class OddsItemClickListener implements AdapterView.OnItemClickListener {

	final JdLqExplainActivity activity;

	OddsItemClickListener(JdLqExplainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			Intent mIntent = new Intent(activity,
					JdLqOddsDetailActivity.class);
			// Stores the list on the activity before sending it, so the activity and the launched
			// screen get the same list.
			activity.oddsDetailList = activity.ouOddsBean.getResult().getOddsSimple();
			mIntent.putParcelableArrayListExtra("list",
					activity.oddsDetailList);
			String bid = activity.ouOddsBean.getResult().getOddsSimple()
					.get(position).getBid();
			String matchId = activity.ouOddsBean.getResult().getMatchId();
			// Navigation happens only when the row has a bid. Any exception, such as a missing
			// result or an out-of-range position, is printed and nothing opens.
			if (!TextUtils.isEmpty(bid)) {
				mIntent.putExtra("bid", bid);
				mIntent.putExtra("matchId", matchId);
				mIntent.putExtra("dataType", activity.dataType);
				mIntent.putExtra("position", position);
				activity.startActivity(mIntent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
