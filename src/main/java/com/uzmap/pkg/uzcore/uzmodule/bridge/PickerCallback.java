/*
 * Receives a picked date and time and sends them to the module callback as one JSON object with
 * the keys year, month, day, hour and minute, then releases the owner's pending callback.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.external.JsonBuilder;
import com.uzmap.pkg.uzcore.external.PickerCallbackHost;
import com.uzmap.pkg.uzcore.uzmodule.core.ModuleCallback;

class PickerCallback implements PickerCallbackHost.PickerListener {

	final ScoreWebViewClient owner;
	private final ModuleCallback callback;

	PickerCallback(ScoreWebViewClient owner, ModuleCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onPicked(int year, int month, int day, int hour, int min) {
		JsonBuilder jo = new JsonBuilder();
		jo.put("year", year);
		jo.put("month", month);
		jo.put("day", day);
		jo.put("hour", hour);
		jo.put("minute", min);
		this.callback.success(jo.build(), true);
		// Cleared only after success is sent. If the dialog is dismissed instead, DismissListener
		// clears it.
		owner.pendingCallback = null;
	}

}
