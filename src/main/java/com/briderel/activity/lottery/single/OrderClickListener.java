/*
 * Opens a MultipleKeyboard to edit the bet multiple on SingleOrderActivity. The keyboard is seeded
 * from the activity's current text, bet count and flags, and its confirm and value callbacks are
 * wired back to the activity.
 */
package com.briderel.activity.lottery.single;

import android.view.View;

import com.briderel.component.MultipleKeyboard;

class OrderClickListener implements View.OnClickListener {
	
	final SingleOrderActivity activity;
	final String mIconMode;

	OrderClickListener(SingleOrderActivity outerInstance, String iconMode) {
		this.activity = outerInstance;
		this.mIconMode = iconMode;
	}

	@Override
	public void onClick(View v) {
		MultipleKeyboard keyBoard = new MultipleKeyboard(activity.mContext);
		// The last argument is the bet count times two as a long, so a count of 3 passes 6.
		keyBoard.setup(activity.lotNo, mIconMode, activity.multipleEdit.getText().toString(), String.valueOf(activity.betCalculator.getBetCount()), activity.isSubmitting, activity.isLoading, activity.betCalculator.getBetCount() * 2L);
		keyBoard.setUnitBeans(activity.betPojo.isValreDex());
		keyBoard.setMultipleMode(activity.betCalculator.getFirstSelectedIndex());
		keyBoard.show(activity.mContext, activity.mainLayout);
		keyBoard.setMaxBet("99999");

		// Both callbacks reach the activity through this listener's activity field.
		keyBoard.setConfirmListener(new OrderResultCallback(this));
		keyBoard.setValueListener(new OrderTextCallback(this, keyBoard));
	}
}
