/*
 * Counts the presenter's delta down once per second. It sends each value and finally -1, and stops
 * when delta reaches zero or its run flag is cleared.
 */
package app.analysis;

import com.velrevel.model.JdQMCBoolean;

class CountdownTask implements Runnable {
	final CountdownPresenter presenter;
	JdQMCBoolean isRun;
	final String hoid;

	CountdownTask(CountdownPresenter presenter, String hoid) {
		this.presenter = presenter;
		this.hoid = hoid;
		isRun = new JdQMCBoolean(hoid);
	}

	@Override
	public void run() {
		try {
			presenter.runningTasks.add(isRun);
			while (isRun != null && presenter.delta > 0 && isRun.getIsRun()) {
				if (presenter.canRefresh) {
					presenter.notifyTick(presenter.delta,hoid);
				}
				Thread.sleep(1000L);
				// Example: with delta 3 it sends 3, 2, 1 and then -1. If the flag is cleared
				// during the sleep, delta stays unchanged.
				if (isRun.getIsRun()) {
					presenter.delta--;
				}
			}
			presenter.notifyTick(-1L,hoid);
		} catch (Exception e) {
		}
	}
}
