/*
 * Holds one odds row keyed by cid and companyName, with every figure stored as a String: first...
 * and plain variants of each odds value, ...Updown markers, kelly_ and prob_ figures, a yield and
 * a boolean check. Every String starts as "" and check starts false, so an unset bean never reads
 * null; setters store whatever they are given, null included. writeToParcel writes only the six
 * identity fields, cid, companyName, type, bsort, selected and marked, in that fixed order, and
 * CREATOR supplies the object that rebuilds instances from a Parcel.
 */
package com.briderel.model.analysis;

import android.os.Parcel;
import android.os.Parcelable;
import com.briderel.model.BaseBean;

public class OddsKellyBean extends BaseBean {

    /**
     * These six have no access modifier, so any class in com.briderel.model.analysis can read or
     * assign them directly, bypassing the setters; they are also the only fields writeToParcel
     * writes.
     */
    String cid = "";
    String companyName = "";
    String type = "";
    String bsort = "";
    String selected = "";
    String marked = "";
    /**
     * Seven values, downOdds, upOdds, homeWin, standoff, guestWin, sp and xp, each have both a
     * first... and an ...Updown partner; pk and goalName have only a first... partner. Nothing
     * here derives any of them from the others, so whoever fills the bean must set each group
     * together.
     */
    private String downOdds = "";
    private String downOddsUpdown = "";
    private String firstDownOdds = "";
    private String firstGoalName = "";
    private String firstGuestWin = "";
    private String firstHomeWin = "";
    private String firstStandoff = "";
    private String firstUpOdds = "";
    /**
     * These three join with a lower-case letter, firstpk, firstsp and firstxp, unlike
     * firstDownOdds, so their accessors are getFirstpk and similar; search both spellings when
     * renaming.
     */
    private String firstpk = "";
    private String firstsp = "";
    private String firstxp = "";
    private String goalName = "";
    private String guestWin = "";
    private String guestWinUpdown = "";
    private String homeWin = "";
    private String homeWinUpdown = "";
    /**
     * The five kelly_ suffixes f, p, s, sp and xp match the five prob_ fields one to one, so code
     * building a row for suffix s reads kelly_s and prob_s together. Float.parseFloat on the ""
     * default throws NumberFormatException, so guard before any arithmetic.
     */
    private String kelly_f = "";
    private String kelly_p = "";
    private String kelly_s = "";
    private String kelly_sp = "";
    private String kelly_xp = "";
    private String pk = "";
    private String prob_f = "";
    private String prob_p = "";
    private String prob_s = "";
    private String prob_sp = "";
    private String prob_xp = "";
    private String sp = "";
    private String spUpdown = "";
    private String standoff = "";
    private String standoffUpdown = "";
    private String upOdds = "";
    private String upOddsUpdown = "";
    private String xp = "";
    private String xpUpdown = "";
    /**
     * Stored as text like the other figures; nothing here computes it from the odds fields.
     */
    private String yield = "";
    /**
     * A boolean kept apart from the selected String above; it starts false, and writeToParcel does
     * not write it, so it is not carried in the parcel written here.
     */
    private boolean check;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBsort() {
        return bsort;
    }

    public void setBsort(String bsort) {
        this.bsort = bsort;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getMarked() {
        return marked;
    }

    public void setMarked(String marked) {
        this.marked = marked;
    }

    public String getDownOdds() {
        return downOdds;
    }

    public void setDownOdds(String downOdds) {
        this.downOdds = downOdds;
    }

    public String getDownOddsUpdown() {
        return downOddsUpdown;
    }

    public void setDownOddsUpdown(String downOddsUpdown) {
        this.downOddsUpdown = downOddsUpdown;
    }

    public String getFirstDownOdds() {
        return firstDownOdds;
    }

    public void setFirstDownOdds(String firstDownOdds) {
        this.firstDownOdds = firstDownOdds;
    }

    public String getFirstGoalName() {
        return firstGoalName;
    }

    public void setFirstGoalName(String firstGoalName) {
        this.firstGoalName = firstGoalName;
    }

    public String getFirstGuestWin() {
        return firstGuestWin;
    }

    public void setFirstGuestWin(String firstGuestWin) {
        this.firstGuestWin = firstGuestWin;
    }

    public String getFirstHomeWin() {
        return firstHomeWin;
    }

    public void setFirstHomeWin(String firstHomeWin) {
        this.firstHomeWin = firstHomeWin;
    }

    public String getFirstStandoff() {
        return firstStandoff;
    }

    public void setFirstStandoff(String firstStandoff) {
        this.firstStandoff = firstStandoff;
    }

    public String getFirstUpOdds() {
        return firstUpOdds;
    }

    public void setFirstUpOdds(String firstUpOdds) {
        this.firstUpOdds = firstUpOdds;
    }

    public String getFirstpk() {
        return firstpk;
    }

    public void setFirstpk(String firstpk) {
        this.firstpk = firstpk;
    }

    public String getFirstsp() {
        return firstsp;
    }

    public void setFirstsp(String firstsp) {
        this.firstsp = firstsp;
    }

    public String getFirstxp() {
        return firstxp;
    }

    public void setFirstxp(String firstxp) {
        this.firstxp = firstxp;
    }

    public String getGoalName() {
        return goalName;
    }

    public void setGoalName(String goalName) {
        this.goalName = goalName;
    }

    public String getGuestWin() {
        return guestWin;
    }

    public void setGuestWin(String guestWin) {
        this.guestWin = guestWin;
    }

    public String getGuestWinUpdown() {
        return guestWinUpdown;
    }

    public void setGuestWinUpdown(String guestWinUpdown) {
        this.guestWinUpdown = guestWinUpdown;
    }

    public String getHomeWin() {
        return homeWin;
    }

    public void setHomeWin(String homeWin) {
        this.homeWin = homeWin;
    }

    public String getHomeWinUpdown() {
        return homeWinUpdown;
    }

    public void setHomeWinUpdown(String homeWinUpdown) {
        this.homeWinUpdown = homeWinUpdown;
    }

    public String getKelly_f() {
        return kelly_f;
    }

    public void setKelly_f(String kelly_f) {
        this.kelly_f = kelly_f;
    }

    public String getKelly_p() {
        return kelly_p;
    }

    public void setKelly_p(String kelly_p) {
        this.kelly_p = kelly_p;
    }

    public String getKelly_s() {
        return kelly_s;
    }

    public void setKelly_s(String kelly_s) {
        this.kelly_s = kelly_s;
    }

    public String getKelly_sp() {
        return kelly_sp;
    }

    public void setKelly_sp(String kelly_sp) {
        this.kelly_sp = kelly_sp;
    }

    public String getKelly_xp() {
        return kelly_xp;
    }

    public void setKelly_xp(String kelly_xp) {
        this.kelly_xp = kelly_xp;
    }

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public String getProb_f() {
        return prob_f;
    }

    public void setProb_f(String prob_f) {
        this.prob_f = prob_f;
    }

    public String getProb_p() {
        return prob_p;
    }

    public void setProb_p(String prob_p) {
        this.prob_p = prob_p;
    }

    public String getProb_s() {
        return prob_s;
    }

    public void setProb_s(String prob_s) {
        this.prob_s = prob_s;
    }

    public String getProb_sp() {
        return prob_sp;
    }

    public void setProb_sp(String prob_sp) {
        this.prob_sp = prob_sp;
    }

    public String getProb_xp() {
        return prob_xp;
    }

    public void setProb_xp(String prob_xp) {
        this.prob_xp = prob_xp;
    }

    public String getSp() {
        return sp;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    public String getSpUpdown() {
        return spUpdown;
    }

    public void setSpUpdown(String spUpdown) {
        this.spUpdown = spUpdown;
    }

    public String getStandoff() {
        return standoff;
    }

    public void setStandoff(String standoff) {
        this.standoff = standoff;
    }

    public String getStandoffUpdown() {
        return standoffUpdown;
    }

    public void setStandoffUpdown(String standoffUpdown) {
        this.standoffUpdown = standoffUpdown;
    }

    public String getUpOdds() {
        return upOdds;
    }

    public void setUpOdds(String upOdds) {
        this.upOdds = upOdds;
    }

    public String getUpOddsUpdown() {
        return upOddsUpdown;
    }

    public void setUpOddsUpdown(String upOddsUpdown) {
        this.upOddsUpdown = upOddsUpdown;
    }

    public String getXp() {
        return xp;
    }

    public void setXp(String xp) {
        this.xp = xp;
    }

    public String getXpUpdown() {
        return xpUpdown;
    }

    public void setXpUpdown(String xpUpdown) {
        this.xpUpdown = xpUpdown;
    }

    public String getYield() {
        return yield;
    }

    public void setYield(String yield) {
        this.yield = yield;
    }

    /**
     * The is prefix is the JavaBeans form allowed for a boolean, so bean tools see a property
     * named check.
     */
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * A Parcel carries no field names, so whatever reads this parcel must read six strings in
     * exactly this order; adding a field means changing the writer and the reader together. The
     * flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cid);
        dest.writeString(companyName);
        dest.writeString(type);
        dest.writeString(bsort);
        dest.writeString(selected);
        dest.writeString(marked);
    }

    /**
     * Android looks up a public static CREATOR field to rebuild Parcelable objects from a Parcel;
     * this one is an OddsKellyBeanCreator, whose reads must mirror the write order in
     * writeToParcel.
     */
    public static final Parcelable.Creator<OddsKellyBean> CREATOR = new OddsKellyBeanCreator();
}
