/*
 * Holds a prize alert as three String fields, each defaulting to "" and read or replaced only
 * through its plain accessors.
 */
package com.briderel.model;

public class AlertPrizeMsgBean extends BaseBean {

    private String content = "";
    private String hasread = "";
    /**
     * Stored as text, so any arithmetic on it needs parsing by the caller.
     */
    private String prizeTotal = "";

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHasread() {
        return hasread;
    }

    public void setHasread(String hasread) {
        this.hasread = hasread;
    }

    public String getPrizeTotal() {
        return prizeTotal;
    }

    public void setPrizeTotal(String prizeTotal) {
        this.prizeTotal = prizeTotal;
    }
}
