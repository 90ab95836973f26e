/*
 * Base for the data services. It keeps a list of listeners of type T, one optional error callback,
 * and the run flags that countdown tasks register so they can be stopped. Subclasses pass their
 * tasks to execute. Those tasks report failures through handleResult or the notify methods, which
 * reach the error callback only when one is set.
 */
package com.briderel.controller.service;

import com.briderel.model.QMCBoolean;
import com.briderel.model.ReturnBean;
import callback.ErrorCallback;

import java.util.ArrayList;
import java.util.List;

public class BaseDataService<T> {

    /**
     * notifyDefaultError gives this tag to the error callback, so errors from handleResult and
     * notifyNetworkError carry it instead of the caller's tag.
     */
    public static final String DEFAULT_TAG = "default";

    protected String defaultErrorCode = "9998";
    private ErrorCallback errorListener;
    protected List<T> listeners = new ArrayList<>();
    /**
     * Countdown tasks add their flags here when they start. Each task loops only while its flag
     * reads true, so setting a flag false stops that task once its current sleep ends.
     */
    protected List<QMCBoolean> runFlags = new ArrayList<>();

    public List<QMCBoolean> getRunFlags() {
        return runFlags;
    }

    public void setRunFlags(List<QMCBoolean> runFlags) {
        this.runFlags = runFlags;
    }

    /**
     * Every non-null flag is set false and then the list is emptied. A task that is already
     * sleeping notices only on its next check.
     */
    public void stopAllRunFlags() {
        try {
            for (int i = 0; i < runFlags.size(); i++) {
                QMCBoolean runFlag = runFlags.get(i);

                com.briderel.util.LogUtils.logInvocation("=========", "=========for");

                if (runFlag != null) {
                    com.briderel.util.LogUtils.logInvocation("=========", "=========false" + runFlag.getIsRun());

                    runFlag.setIsRun(false);
                }
            }
        } catch (Exception ex) {
        }
        runFlags.clear();
    }

    public void stopRunFlagByThreadId(String threadId) {
        try {
            for (QMCBoolean runFlag : runFlags) {
                if (runFlag.getThreadId().equals(threadId)) {
                    runFlag.setIsRun(false);
                    runFlags.remove(runFlag);
                }
            }
        } catch (Exception ex) {
        }
    }

    public void addListener(T listener) {
        // Adding the same listener twice keeps one entry, so it is notified once per event.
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

    /**
     * Errors thrown while handing the task over are printed and dropped, so no result or error
     * callback follows for that request.
     */
    protected void execute(Runnable runnable) {
        try {
            AsyncTaskExecutor.getInstance().execute(runnable);
        } catch (OutOfMemoryError le) {
            le.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setErrorListener(ErrorCallback listener) {
        this.errorListener = listener;
    }

    public void clearErrorListener() {
        this.errorListener = null;
    }

    /** Drops the error callback only when it is this one, so a screen that set its own since keeps it. */
    public void removeErrorCallback(ErrorCallback listener) {
        if (this.errorListener == listener) {
            this.errorListener = null;
        }
    }

    protected void notifyDefaultError(String type, String errorCode, String message) {
        if (errorListener != null) {
            errorListener.errorCallBack(type, errorCode, message, DEFAULT_TAG);
        }
    }

    protected void notifyError(String type, String errorCode, String message, String tag) {
        if (errorListener != null) {
            errorListener.errorCallBack(type, errorCode, message, tag);
        }
    }

    /**
     * Returns true when the caller must stop. A null bean is reported through notifyNetworkError,
     * and a code other than "0000" is reported with the bean's own code and message. Only "0000"
     * returns false, and then callers notify their listeners.
     */
    public boolean handleResult(ReturnBean returnBean) {
        boolean errorFlag = true;
        if (returnBean == null) {
            notifyNetworkError();
        } else if (returnBean != null && !"0000".equals(returnBean.getErrorCode())) {
            notifyDefaultError(defaultErrorCode, returnBean.getErrorCode(), returnBean.getMessage());
        } else {
            errorFlag = false;
        }
        return errorFlag;
    }

    public boolean handleResultWithTag(ReturnBean returnBean, String tag) {
        boolean errorFlag = true;
        if (returnBean == null) {
            notifyNetworkError();
        } else if (returnBean != null && !"0000".equals(returnBean.getErrorCode())) {
            notifyError(defaultErrorCode, returnBean.getErrorCode(), returnBean.getMessage(), tag);
        } else {
            errorFlag = false;
        }
        return errorFlag;
    }

    public void notifyNetworkError() {
        notifyDefaultError(defaultErrorCode, "9999", "网络异常");
    }
}
