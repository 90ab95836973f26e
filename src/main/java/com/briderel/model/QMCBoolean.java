/*
 * Couples a run flag that starts true with a thread id fixed at construction. Only setIsRun
 * changes state, and threadId has no setter.
 */
package com.briderel.model;

/**
 * 倒计时线程的运行标记，按线程 id 停止
 */
public class QMCBoolean {

    private boolean isRun = true;
    private String threadId;

    public QMCBoolean(String threadId) {
        this.threadId = threadId;
    }

    public boolean getIsRun() {
        return isRun;
    }

    public void setIsRun(boolean isRun) {
        this.isRun = isRun;
    }

    public String getThreadId() {
        return threadId;
    }
}
