/*
 * Holds two strings, display and memo, each starting empty and passed through unchanged by its
 * getter and setter.
 */
package com.briderel.model;

public class PersonalCouponsBean extends BaseBean {

    private String display = "";
    private String memo = "";

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
