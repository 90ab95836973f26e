/*
 * Applies the value confirmed in the multiplier keyboard to the row that opened it. The stop flags
 * go to the adapter and are shared by all rows. The bet count goes into the row's TrackNumberBean,
 * and then the activity is asked to refresh.
 */
package com.briderel.adapter;

import com.briderel.activity.buy.high.IntelligentTrackingNumber;
import com.briderel.component.MultipleKeyboard;

class MultiplierInputCallback implements MultipleKeyboard.OnConfirmListener {
	final MultiplierEditClickListener clickListener;

	MultiplierInputCallback(MultiplierEditClickListener listener) {
		clickListener = listener;
	}

	@Override
	public void onConfirm(String betNum, boolean stopWin, boolean stopProf) {
		try {
			clickListener.adapter.stopOnWin = stopWin;
			clickListener.adapter.stopOnProfit = stopProf;
			// The string is stored before it is parsed. A non-numeric betNum therefore stays in
			// the bean while the refresh is skipped, and the catch only logs the error.
			clickListener.adapter.trackNumbers
					.get(clickListener.holder.index).setLotMulti(betNum);
			((IntelligentTrackingNumber) clickListener.adapter.context).onDataRefresh(Integer.valueOf(betNum).intValue(),
					clickListener.holder.index);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
