/*
 * Carries one in-play match entry: team id, home and guest names and icons, league, day, week,
 * date, a live link, score, duration, a support value, an int state, match id and number, a
 * lotType string, a guanZhu flag and a nested OddsBean. The accessors fill the fields, and
 * writeToParcel then flattens them into an Android Parcel after the inherited requestCode. The
 * write order mixes strings, an int, a typed value and a byte, so any field added, removed or
 * moved must change the matching read sequence in the CREATOR factory at the same time, or later
 * values land in the wrong fields.
 */
package com.briderel.model.gunqiu;

import android.os.Parcel;
import android.os.Parcelable;
import com.briderel.model.BaseBean;

public class InstantQuessBean extends BaseBean {

    String teamId = "";
    String day = "";
    String homeTeam = "";
    String guestTeam = "";
    String matchDate = "";
    String league = "";
    String homeIcon = "";
    String guestIcon = "";
    String liveLink = "";
    String score = "";
    String duration = "";
    String support = "";
    /**
     * Stored as an int defaulting to 0, while the similarly named state in ZqLiveBean is a string.
     * The two cannot be compared directly.
     */
    int state;
    String week = "";
    String matchId = "";
    String matchNum = "";
    String lotType = "";
    boolean guanZhu;
    /**
     * The nested odds object defaults to null, so callers must check it before reading values
     * through getOdds.
     */
    OddsBean odds;

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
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

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public String getHomeIcon() {
        return homeIcon;
    }

    public void setHomeIcon(String homeIcon) {
        this.homeIcon = homeIcon;
    }

    public String getGuestIcon() {
        return guestIcon;
    }

    public void setGuestIcon(String guestIcon) {
        this.guestIcon = guestIcon;
    }

    public String getLiveLink() {
        return liveLink;
    }

    public void setLiveLink(String liveLink) {
        this.liveLink = liveLink;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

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

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getMatchNum() {
        return matchNum;
    }

    public void setMatchNum(String matchNum) {
        this.matchNum = matchNum;
    }

    public boolean isGuanZhu() {
        return guanZhu;
    }

    public void setGuanZhu(boolean guanZhu) {
        this.guanZhu = guanZhu;
    }

    public OddsBean getOdds() {
        return odds;
    }

    public void setOdds(OddsBean odds) {
        this.odds = odds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // requestCode comes from the base type and is written first, ahead of all of this class's
        // own fields.
        dest.writeString(requestCode);
        dest.writeString(teamId);
        dest.writeString(day);
        dest.writeString(homeTeam);
        dest.writeString(guestTeam);
        dest.writeString(matchDate);
        dest.writeString(league);
        dest.writeString(homeIcon);
        dest.writeString(guestIcon);
        dest.writeString(liveLink);
        dest.writeString(score);
        dest.writeString(duration);
        dest.writeString(support);
        // This is the only int among the leading strings. The reader must call readInt at exactly
        // this position after twelve readString calls.
        dest.writeInt(state);
        dest.writeString(week);
        // Parcel.writeValue stores a type tag with the value, so a null odds is also written. The
        // reader has to use readValue with a suitable class loader at this slot, between week and
        // matchId.
        dest.writeValue(odds);
        dest.writeString(matchId);
        dest.writeString(matchNum);
        dest.writeString(lotType);
        // The boolean goes out as a single byte, 1 for true and 0 for false. The reader restores
        // it with a nonzero test on readByte, so false round-trips as 0 and true as 1.
        dest.writeByte((byte) (guanZhu ? 1 : 0));
    }

    public static final Parcelable.Creator<InstantQuessBean> CREATOR = new InstantQuessBeanCreator();
}
