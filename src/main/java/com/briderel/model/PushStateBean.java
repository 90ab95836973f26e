/*
 * Holds three strings, lotteryName, pushType and status, each defaulting to empty. status is kept
 * as text, so callers compare strings rather than reading a boolean from this class.
 */
package com.briderel.model;

public class PushStateBean extends BaseBean {

    private String lotteryName = "";
    private String pushType = "";
    private String status = "";

    public String getLotteryName() {
        return lotteryName;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
