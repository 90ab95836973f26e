package com.briderel.model;

public class LqOuOddsBean extends BaseBean {

    private String result = "";

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
