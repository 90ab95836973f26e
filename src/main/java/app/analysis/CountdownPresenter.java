/*
 * Runs a per-second countdown over the shared delta field, which CountdownTask decrements, and
 * forwards each tick to every TimeListener.
 */
package app.analysis;

import app.callback2.TimeListener;

public class CountdownPresenter extends BasePresenter<TimeListener> {

	long delta = 0l;
	boolean canRefresh = true;

	public void setTickEnabled(boolean enabled) {
		this.canRefresh = enabled;
	}

	public void startCountdown(long second, final String hoid) {
		// Earlier countdowns are flagged to stop before delta is reset.
		stopAllTasks();
		delta = second;
		execute(new Thread(new CountdownTask(this, hoid)));
	}

	public void notifyTick(long time,final  String hoid) {
		for (TimeListener listener : listeners) {
			listener.onTimeUpdate(time,hoid);
		}
	}
}
