/*
 * Shared base for presenters. It keeps the listener list, the error callback and a list of run
 * flags that background tasks register so they can be told to stop. Subclasses submit work through
 * execute and report failures through reportError or checkResult. Each reportError does nothing
 * until setCallback has been called.
 */
package app.analysis;

import app.callback2.ErrorListener;
import app.util2.RecommendUtil;
import com.velrevel.model.JdQMCBoolean;
import com.velrevel.model.JdReturnBean;

import java.util.ArrayList;
import java.util.List;

public class BasePresenter<T> {

	/**
	 * Error type used by checkResult and reportNullResult; subclasses can replace it.
	 */
	protected String errorType = "9998";

	protected List<T> listeners = new ArrayList<>();

	private ErrorListener callback;

	public static final String DEFAULT_CALLBACK_TYPE = "default";

	/**
	 * Tasks add their own flags. Stopping only flips a flag, so a task ends the next time its loop
	 * reads it.
	 */
	protected List<JdQMCBoolean> runningTasks = new ArrayList<>();

	public List<JdQMCBoolean> getRunningTasks() {
		return runningTasks;
	}

	public void setRunningTasks(List<JdQMCBoolean> runningTasks) {
		this.runningTasks = runningTasks;
	}

	public BasePresenter() {
	}

	public void stopAllTasks() {
		try {
			for (JdQMCBoolean running : runningTasks) {
				RecommendUtil.logDebug("=========", "=========for");
				if (running != null) {
					RecommendUtil.logDebug("=========", "=========false"
							+ running.getIsRun());
					running.setIsRun(false);
				}
			}
		} catch (Exception e) {

		}
		// The list is cleared after every flag is set to false, so later stopTask calls find
		// nothing.
		runningTasks.clear();
	}

	public void stopTask(String threadId) {
		try {
			for (JdQMCBoolean running : runningTasks) {
				if (running != null && running.getThreadId().equals(threadId)) {
					running.setIsRun(false);
					// The break is needed because continuing the for-each after remove would throw
					// ConcurrentModificationException. A flag with a null thread id throws on
					// equals and ends the search through the catch.
					runningTasks.remove(running);
					break;
				}
			}
		} catch (Exception e) {

		}
	}

	public void addListener(T listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeListener(T listener) {
		if (listeners.contains(listener)) {
			listeners.remove(listener);
		}
	}

	public void clearListeners() {
		listeners.clear();
	}

	protected void execute(Runnable task) {
		try {
			TaskExecutor.getInstance().execute(task);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置异常处理主体
	 */
	public void setCallback(ErrorListener callback) {
		this.callback = callback;
	}

	public void clearCallback() {
		this.callback = null;
	}

	protected void reportError(String errorType, String errorCode,
			String message) {
		if (callback != null) {
			callback.errorCallBack(errorType, errorCode, message,
					DEFAULT_CALLBACK_TYPE);
		}
	}

	/**
	 * Returns true when there is an error, so callers proceed on false. Example: code 0000 gives
	 * false; a null bean reports 9999 with errorType and gives true.
	 */
	protected boolean checkResult(JdReturnBean os) {
		boolean hasError = true;
		if (os == null) {
			reportNullResult();
		} else if (os != null && !"0000".equals(os.getErrorCode())) {
			reportError(errorType, os.getErrorCode(), os.getMessage());
		} else {
			hasError = false;
		}
		return hasError;
	}

	protected boolean checkResult(JdReturnBean os, String callBackTag) {
		boolean hasError = true;
		if (os == null) {
			reportNullResult();
		} else if (os != null && !"0000".equals(os.getErrorCode())) {
			reportError(errorType, os.getErrorCode(), os.getMessage(),
					callBackTag);
		} else {
			hasError = false;
		}
		return hasError;
	}

	protected void reportError(String errorType, String errorCode,
			String message, String callbackType) {
		if (callback != null) {
			callback.errorCallBack(errorType, errorCode, message, callbackType);
		}
	}

	protected void reportNullResult() {
		reportError(errorType, "9999", "");
	}

}
