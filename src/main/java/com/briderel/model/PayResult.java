package com.briderel.model;

public class PayResult extends BaseBean {

    private String resultStatus = "";

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }
}
