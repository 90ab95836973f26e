/*
 * Switches the odds sub-tab between three odds types on the explain screen. Each branch sets
 * subTabIndex and dataType, shows the matching detail view, puts new empty adapters on both odds
 * lists, shows a loading dialog and requests that type's data without the refresh flag. The
 * dataType set here is what OddsItemClickListener later passes to the detail screen.
 */
package com.velrevel.activity.lottery.lq;

import android.widget.RadioGroup;

import app.lottery.adapter3.LqKellyAdapter;
import app.lottery.adapter3.LqOuOddsAdapter;
import app.lottery.adapter3.LqOuOddsDetailAdapter;
import app.lottery.adapter3.OuKellyGridAdapter;
import app.lottery.adapter3.OuKellyListAdapter;
import app.lottery.adapter3.OuOddsBgAdapter;
import app.util2.ResourceHelper;

class SubTabCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final JdLqExplainActivity activity;

	SubTabCheckedListener(JdLqExplainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		try {
			// Tab ids are looked up by resource name on every change, not by compiled constants.
			if (checkedId == ResourceHelper.getInstance(activity.context).getIdResId("europeTab")) {
				activity.subTabIndex = 0;
				activity.dataType = "standardDetail";
				activity.showDetailByType(activity.dataType);
				// The adapters start with null data, so old rows are cleared before the new
				// request returns.
				activity.oddsListAdapter = new LqOuOddsAdapter(activity, null);
				activity.oddsListViewOne.setAdapter(activity.oddsListAdapter);
				activity.oddsDetailAdapter = new OuKellyListAdapter(activity,
						null);
				activity.oddsListViewTwo.setAdapter(activity.oddsDetailAdapter);
				// The loading dialog is kept in mProgressDialog so the activity can close it after
				// the response.
				activity.mProgressDialog = activity.publicMethod
						.showLoadingDialog(activity);
				activity.requestOuOddsData(false);
			} else if (checkedId == ResourceHelper.getInstance(activity.context).getIdResId("asiaTab")) {
				activity.subTabIndex = 1;
				activity.dataType = "letgoalDetail";
				activity.showDetailByType(activity.dataType);
				activity.rfOddsListAdapter = new OuOddsBgAdapter(activity, null);
				activity.oddsListViewOne.setAdapter(activity.rfOddsListAdapter);
				activity.rfOddsDetailAdapter = new OuKellyGridAdapter(activity,
						null);
				activity.oddsListViewTwo
						.setAdapter(activity.rfOddsDetailAdapter);
				activity.mProgressDialog = activity.publicMethod
						.showLoadingDialog(activity);
				activity.requestRfOuOddsData(false);
			} else if (checkedId == ResourceHelper.getInstance(activity.context).getIdResId("profitLossTab")) {
				activity.subTabIndex = 2;
				activity.dataType = "sxpanDetail";
				activity.showDetailByType(activity.dataType);
				activity.dxOddsListAdapter = new LqOuOddsDetailAdapter(activity, null);
				activity.oddsListViewOne.setAdapter(activity.dxOddsListAdapter);
				activity.dxOddsDetailAdapter = new LqKellyAdapter(activity,
						null);
				activity.oddsListViewTwo.setAdapter(activity.dxOddsDetailAdapter);
				activity.mProgressDialog = activity.publicMethod
						.showLoadingDialog(activity);
				activity.requestDxOuOddsData(false);
			}
			// Saved under "subTabIndex" in threeTabIndexMap, the same map where
			// TeamTabChangeListener saves "threeTabIndex". An unmatched id saves the previous
			// value again.
			activity.threeTabIndexMap.put("subTabIndex", activity.subTabIndex);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
