/*
 * Spin loop for LuckyPlateView. While threadStart is set, it adds 10 degrees every 200 ms and
 * wraps to 0 at 360. Once threadStart is cleared, it takes up to startFast more steps at 50 ms
 * each, then posts the stop message unless the plate is recycled.
 */
package com.briderel.component.animation;

class PlateSpinRunnable implements Runnable {

	final LuckyPlateView plate;

	PlateSpinRunnable(LuckyPlateView plate) {
		this.plate = plate;
	}

	@Override
	public void run() {

		try {
			while (plate.threadStart) {
				if (plate.rotate >= 360) {
					plate.rotate = 0;
				}
				plate.rotate += 10;
				Thread.sleep(200);
				plate.postInvalidate();
			}


			while (plate.startFast > 0 && !plate.threadStart) {
				plate.startFast--;
				if (plate.rotate >= 360) {
					plate.rotate = 0;
				}
				plate.rotate += 10;
				Thread.sleep(50);
				plate.postInvalidate();
			}
			if (!plate.threadStart && !plate.isRecycle) {
				// 发送停止信号，并且显示结果
				plate.handler.obtainMessage().sendToTarget();
				plate.threadStart = true;
				plate.setDrawThread();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
