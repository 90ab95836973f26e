/*
 * Holds one side's match technical statistics as eight string values with plain getters and
 * setters. Nothing is computed or checked, so any comparison or chart built from two of these must
 * parse the text itself.
 */
package com.briderel.model.score;

import com.briderel.model.BaseBean;

/**
 * Values are independent strings, so hitCount is not checked against shootCount: "9" shots on
 * target with "5" shots is stored as given. A view comparing sides, such as shootCount "12"
 * against "8", must convert each value and handle null or non-numeric text.
 */
public class TechnicCountBean extends BaseBean {

    /**
     * trapTime is text like the counts, and no unit or format is applied to it here.
     */
    private String trapTime;//控场时间
    private String shootCount;//射门
    private String hitCount;//射正
    private String offsideCount;//越位
    private String cornerkickCount;//角球
    private String foulCount;//犯规
    /**
     * Yellow and red card counts are kept apart, and neither is derived from the other or from
     * foulCount.
     */
    private String yellowcardCount;//黄牌
    private String redcardCount;//红牌

    public String getTrapTime() {
        return trapTime;
    }

    public void setTrapTime(String trapTime) {
        this.trapTime = trapTime;
    }

    public String getShootCount() {
        return shootCount;
    }

    public void setShootCount(String shootCount) {
        this.shootCount = shootCount;
    }

    public String getHitCount() {
        return hitCount;
    }

    public void setHitCount(String hitCount) {
        this.hitCount = hitCount;
    }

    public String getOffsideCount() {
        return offsideCount;
    }

    public void setOffsideCount(String offsideCount) {
        this.offsideCount = offsideCount;
    }

    public String getCornerkickCount() {
        return cornerkickCount;
    }

    public void setCornerkickCount(String cornerkickCount) {
        this.cornerkickCount = cornerkickCount;
    }

    public String getFoulCount() {
        return foulCount;
    }

    public void setFoulCount(String foulCount) {
        this.foulCount = foulCount;
    }

    public String getYellowcardCount() {
        return yellowcardCount;
    }

    public void setYellowcardCount(String yellowcardCount) {
        this.yellowcardCount = yellowcardCount;
    }

    public String getRedcardCount() {
        return redcardCount;
    }

    public void setRedcardCount(String redcardCount) {
        this.redcardCount = redcardCount;
    }
}
