/*
 * Handles clicks on a track row's minus button. It lowers that row's multiplier by one, never
 * below 1, writes the result to the row's text and to its TrackNumberBean, then calls the hosting
 * IntelligentTrackingNumber to refresh from that row.
 */
package com.briderel.adapter;

import android.view.View;

import com.briderel.activity.buy.high.IntelligentTrackingNumber;

class DecreaseMultiplierListener implements View.OnClickListener {
	final TrackNumberAdapter.ItemHolder holder;
	final TrackNumberAdapter adapter;
	
	DecreaseMultiplierListener(TrackNumberAdapter.ItemHolder holder, TrackNumberAdapter adapter) {
		this.holder = holder;
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		int newValue = 0;
		// holder.index is read at click time, so a recycled row acts on the record it currently
		// shows. A non-integer multiplier string throws NumberFormatException.
		int lotMultiplie = Integer.valueOf(adapter.trackNumbers.get(holder.index).getLotMulti());
		// Any value of 1 or less, including 0 or a negative number, becomes 1.
		if (lotMultiplie <= 1) {
			newValue = 1;
		} else {
			newValue = lotMultiplie - 1;
		}
		holder.multiplierText.setText(newValue + "");
		adapter.trackNumbers.get(holder.index).setLotMulti(newValue + "");
		
		((IntelligentTrackingNumber) adapter.context).onDataRefresh(newValue, holder.index);
	}
}
