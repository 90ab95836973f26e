/*
 * A process-wide cached thread pool that every presenter submits its work to; it creates threads
 * as needed and reuses idle ones.
 */
package app.analysis;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
	private static TaskExecutor instance;

	protected ExecutorService executor;

	public TaskExecutor() {
		executor = Executors.newCachedThreadPool();
	}

	public static TaskExecutor getInstance() {
		if (null == instance) {
			synchronized (TaskExecutor.class) {
				if (null == instance) {
					instance = new TaskExecutor();
				}
			}
		}
		return instance;
	}

	public void execute(Runnable task) {
		try {
			// A Thread passed in is only run as a Runnable on a pool thread and is never started
			// itself. Submission errors are printed, not rethrown.
			executor.execute(task);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
