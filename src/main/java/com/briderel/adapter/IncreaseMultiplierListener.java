/*
 * Handles clicks on a track row's plus button. It raises that row's multiplier by one, capped at
 * 99999, updates the row's text and its TrackNumberBean, then asks the IntelligentTrackingNumber
 * context to refresh.
 */
package com.briderel.adapter;

import android.view.View;

import com.briderel.activity.buy.high.IntelligentTrackingNumber;

class IncreaseMultiplierListener implements View.OnClickListener {
	final TrackNumberAdapter.ItemHolder holder;
	final TrackNumberAdapter adapter;
	
	IncreaseMultiplierListener(TrackNumberAdapter.ItemHolder holder, TrackNumberAdapter adapter) {
		this.holder = holder;
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		int newValue = 0;
		int lotMultiplie = Integer.valueOf(adapter.trackNumbers.get(holder.index).getLotMulti());
		// For example, "5" becomes 6, while "99999" or anything above it becomes 99999.
		if (lotMultiplie >= 99999) {
			newValue = 99999;
		} else {
			newValue = lotMultiplie + 1;
		}
		holder.multiplierText.setText(newValue + "");
		adapter.trackNumbers.get(holder.index).setLotMulti(newValue + "");
		
		((IntelligentTrackingNumber) adapter.context).onDataRefresh(newValue, holder.index);
	}
}
