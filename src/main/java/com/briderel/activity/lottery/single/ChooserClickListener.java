/*
 * Opens a BetSitesPopup over the activity's betSitesView, filled with the given list, with the
 * activity as the popup's listener.
 */
package com.briderel.activity.lottery.single;

import android.view.View;

import java.util.List;

import app.toast.BetSitesPopup;

class ChooserClickListener implements View.OnClickListener {
		ChooserClickListener(SingleOrderActivity outer, List list) {
			this.activity = outer;
			this.dataList = list;
		}

		private final SingleOrderActivity activity;
		private final List dataList;

		@Override
		public void onClick(View v) {
			// Stored in the activity's pendingDialog field, so each click replaces the popup
			// reference held there.
			activity.pendingDialog = new BetSitesPopup();
			activity.pendingDialog.setListener(activity);
			activity.pendingDialog.show(activity, activity.betSitesView, dataList);
		}
	}
