/*
 * Holds one odds snapshot for a match as strings: an update time, dt, the home win, draw and guest
 * win odds, the over and under odds with a goal label, and sp, xp and pk. Seven of these values
 * have a companion Updown string with its own setter, and setting a value never touches its
 * companion. Nothing is parsed, checked or defaulted, and unset fields read as null.
 */
package com.briderel.model.analysis;

import com.briderel.model.BaseBean;

public class OddsDetailBean extends BaseBean {

    private String updateTime;//赔率更新时间
    private String dt;//模拟选号期次
    /**
     * The three odds for home win, draw and guest win are separate fields, with no check that all
     * three are present together.
     */
    private String homeWin;//主胜赔率
    private String standOff;// 平赔率
    private String guestWin;// 主负赔率
    /**
     * upOdds and downOdds form a pair, and goalName holds the text shown for that line; each is
     * set separately.
     */
    private String upOdds; // 大球比分
    private String downOdds; //小球比分
    private String goalName;//进球数显示内容
    private String sp;// 胜平负结果
    private String xp; // 让球胜平负结果
    private String pk;//比分结果

    /**
     * Each Updown field pairs with the value of the same stem: standoffUpdown goes with standOff
     * despite the different capital letter. The text is kept as given, so any sign or arrow
     * convention belongs to whoever fills it.
     */
    private String homeWinUpdown; //主胜赔率变化
    private String standoffUpdown;//平赔率变化
    private String guestWinUpdown;//主负赔率变化
    private String upOddsUpdown;//大球进球数赔率变化
    private String downOddsUpdown;//小球进球数赔率变化

    /**
     * These two follow sp and xp, while pk has no companion change field.
     */
    private String spUpdown;//胜平负赔率变化
    private String xpUpdown;// 让球胜平负赔率变化

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public String getHomeWin() {
        return homeWin;
    }

    public void setHomeWin(String homeWin) {
        this.homeWin = homeWin;
    }

    public String getStandOff() {
        return standOff;
    }

    public void setStandOff(String standOff) {
        this.standOff = standOff;
    }

    public String getGuestWin() {
        return guestWin;
    }

    public void setGuestWin(String guestWin) {
        this.guestWin = guestWin;
    }

    public String getHomeWinUpdown() {
        return homeWinUpdown;
    }

    public void setHomeWinUpdown(String homeWinUpdown) {
        this.homeWinUpdown = homeWinUpdown;
    }

    public String getStandoffUpdown() {
        return standoffUpdown;
    }

    public void setStandoffUpdown(String standoffUpdown) {
        this.standoffUpdown = standoffUpdown;
    }

    public String getGuestWinUpdown() {
        return guestWinUpdown;
    }

    public void setGuestWinUpdown(String guestWinUpdown) {
        this.guestWinUpdown = guestWinUpdown;
    }

    public String getUpOdds() {
        return upOdds;
    }

    public void setUpOdds(String upOdds) {
        this.upOdds = upOdds;
    }

    public String getDownOdds() {
        return downOdds;
    }

    public void setDownOdds(String downOdds) {
        this.downOdds = downOdds;
    }

    public String getUpOddsUpdown() {
        return upOddsUpdown;
    }

    public void setUpOddsUpdown(String upOddsUpdown) {
        this.upOddsUpdown = upOddsUpdown;
    }

    public String getGoalName() {
        return goalName;
    }

    public void setGoalName(String goalName) {
        this.goalName = goalName;
    }

    public String getDownOddsUpdown() {
        return downOddsUpdown;
    }

    public void setDownOddsUpdown(String downOddsUpdown) {
        this.downOddsUpdown = downOddsUpdown;
    }

    public String getSp() {
        return sp;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    public String getXp() {
        return xp;
    }

    public void setXp(String xp) {
        this.xp = xp;
    }

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public String getSpUpdown() {
        return spUpdown;
    }

    public void setSpUpdown(String spUpdown) {
        this.spUpdown = spUpdown;
    }

    public String getXpUpdown() {
        return xpUpdown;
    }

    public void setXpUpdown(String xpUpdown) {
        this.xpUpdown = xpUpdown;
    }
}
