package com.briderel.model;

public class QMCBoolean extends BaseBean {

    private boolean isRun;
    private String threadId = "";

    public boolean getIsRun() {
        return isRun;
    }

    public void setIsRun(boolean isRun) {
        this.isRun = isRun;
    }

    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }
}
