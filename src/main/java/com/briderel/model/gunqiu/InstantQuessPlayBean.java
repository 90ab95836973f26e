/*
 * Holds a lighter variant of an in-play match entry: support, an int state, score, league, an odds
 * string, team id, duration, date, day, match number, home and guest names and week. Every string
 * defaults to "". writeToParcel writes requestCode and then each field in a fixed order, which the
 * CREATOR factory must read back in the same sequence.
 */
package com.briderel.model.gunqiu;

import android.os.Parcel;
import android.os.Parcelable;
import com.briderel.model.BaseBean;

public class InstantQuessPlayBean extends BaseBean {

    String support = "";
    /**
     * The int state defaults to 0 when unset, and all the other fields are strings.
     */
    int state;
    String score = "";
    String league = "";
    /**
     * Here odds is a plain string, whereas InstantQuessBean keeps its odds as a nested OddsBean
     * object. The two types are not interchangeable when the data is copied between them.
     */
    String odds = "";
    String teamId = "";
    String duration = "";
    String matchDate = "";
    String day = "";
    String matchNum = "";
    String homeTeam = "";
    String week = "";
    String guestTeam = "";

    public String getSupport() {
        return support;
    }

    public void setSupport(String support) {
        this.support = support;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public String getGuestTeam() {
        return guestTeam;
    }

    public void setGuestTeam(String guestTeam) {
        this.guestTeam = guestTeam;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is requestCode, support, the int state, then eleven strings ending with
        // guestTeam. Because state is the second value after requestCode, a reader that treats it
        // as a string misaligns every value that follows.
        dest.writeString(requestCode);
        dest.writeString(support);
        dest.writeInt(state);
        dest.writeString(score);
        dest.writeString(league);
        dest.writeString(odds);
        dest.writeString(teamId);
        dest.writeString(duration);
        dest.writeString(matchDate);
        dest.writeString(day);
        dest.writeString(matchNum);
        dest.writeString(homeTeam);
        dest.writeString(week);
        dest.writeString(guestTeam);
    }

    public static final Parcelable.Creator<InstantQuessPlayBean> CREATOR = new InstantQuessPlayBeanCreator();
}
