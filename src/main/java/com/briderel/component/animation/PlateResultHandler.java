/*
 * Receives the stop message sent by PlateSpinRunnable and passes the plate's current rotate angle
 * to pointerSelected.
 */
package com.briderel.component.animation;

import android.os.Handler;
import android.os.Message;

class PlateResultHandler extends Handler {

	final LuckyPlateView plate;

	PlateResultHandler(LuckyPlateView plate) {
		this.plate = plate;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			plate.pointerSelected(plate.rotate);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
