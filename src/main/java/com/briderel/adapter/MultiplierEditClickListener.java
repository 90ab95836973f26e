/*
 * Handles clicks on a track row's multiplier text. It presets the adapter's shared
 * MultipleKeyboard with the lottery code, the multiplier captured when the holder was built, the
 * row's current multiplier and the adapter's two stop flags, then shows it. It also installs a
 * MultiplierInputCallback that writes the confirmed value back to this row.
 */
package com.briderel.adapter;

import android.view.View;

class MultiplierEditClickListener implements View.OnClickListener {
	final TrackNumberAdapter.ItemHolder holder;
	final TrackNumberAdapter adapter;
	/**
	 * Captured once, when the holder is created, unlike lotMulti, which is read again on each
	 * click.
	 */
	final String initialMultiplier;

	MultiplierEditClickListener(TrackNumberAdapter.ItemHolder holder, TrackNumberAdapter adapter, String initialMultiplier) {
		this.holder = holder;
		this.adapter = adapter;
		this.initialMultiplier = initialMultiplier;
	}

	@Override
	public void onClick(View v) {
		String lotMulti = adapter.trackNumbers.get(holder.index).getLotMulti();
		adapter.multiplierDialog.setup(adapter.lotteryCode, initialMultiplier, lotMulti,
				"", adapter.stopOnWin, adapter.stopOnProfit, 1L);

		adapter.multiplierDialog.setMultipleStyle(true);
		adapter.multiplierDialog.setInputStarted(false);
		adapter.multiplierDialog.setUnitBeans(adapter.enabled);
		// anchorLayout comes from setParentView and is null until that has been called.
		adapter.multiplierDialog.show(adapter.context, adapter.anchorLayout);
		adapter.multiplierDialog.setMaxBet("99999");
		// A new callback replaces the previous one on every click, so only the row clicked last
		// receives the confirmed value.
		adapter.multiplierDialog
				.setConfirmListener(new MultiplierInputCallback(this));
	}
}
