/*
 * Holds a basketball match summary: team names and logos, the total score, per-quarter and
 * overtime scores for each side, the time remaining, a state text and each side's ranking. All
 * values are strings copied in and out through setters and getters, and no value is computed from
 * another.
 */
package com.briderel.model.score;

import com.briderel.model.BaseBean;

public class BasketBallScoreDetailBean extends BaseBean {

    /**
     * Team names and logo values are stored as given, with no check that a home/guest pair
     * describes the same match.
     */
    private String homeTeam;
    private String guestTeam;
    /**
     * Logo fields are kept apart from the team names, so setting a team does not clear or update
     * its logo.
     */
    private String homeLogo;
    private String guestLogo;
    // 主队总比分
    private String homeScore;
    // 客队总比分
    private String guestScore;
    // 主队第一节比分
    private String homeScore1;
    // 客队第一节比分
    private String guestScore1;
    // 主队第二节比分
    private String homeScore2;
    // 客队第二节比分
    private String guestScore2;
    // 主队第三节比分
    private String homeScore3;
    // 客队第三节比分
    private String guestScore3;
    // 主队第四节比分
    private String homeScore4;
    // 客队第四节比分
    private String guestScore4;
    // 主队加时比分
    private String homeOtScore;
    // 客队加时比分
    private String guestOtScore;
    // 剩余比赛时间
    private String remainTime;
    // 比赛状态(未开、进行中、结束）
    private String stateMemo;
    //主队排名
    private String homeRanking;
    //客队排名
    private String guestRanking;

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

    public String getHomeLogo() {
        return homeLogo;
    }

    public void setHomeLogo(String homeLogo) {
        this.homeLogo = homeLogo;
    }

    public String getGuestLogo() {
        return guestLogo;
    }

    public void setGuestLogo(String guestLogo) {
        this.guestLogo = guestLogo;
    }

    /**
     * The total is stored on its own, not summed from the quarter fields. If the quarters are 20,
     * 25, 22, 30 and overtime is 8, nothing here sets homeScore to "105" or checks that it
     * matches.
     */
    public String getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(String homeScore) {
        this.homeScore = homeScore;
    }

    public String getGuestScore() {
        return guestScore;
    }

    public void setGuestScore(String guestScore) {
        this.guestScore = guestScore;
    }

    /**
     * Quarter scores are separate per side and per quarter, so a display that walks quarters 1 to
     * 4 must read both the home and the guest field for each.
     */
    public String getHomeScore1() {
        return homeScore1;
    }

    public void setHomeScore1(String homeScore1) {
        this.homeScore1 = homeScore1;
    }

    public String getGuestScore1() {
        return guestScore1;
    }

    public void setGuestScore1(String guestScore1) {
        this.guestScore1 = guestScore1;
    }

    public String getHomeScore2() {
        return homeScore2;
    }

    public void setHomeScore2(String homeScore2) {
        this.homeScore2 = homeScore2;
    }

    public String getGuestScore2() {
        return guestScore2;
    }

    public void setGuestScore2(String guestScore2) {
        this.guestScore2 = guestScore2;
    }

    public String getHomeScore3() {
        return homeScore3;
    }

    public void setHomeScore3(String homeScore3) {
        this.homeScore3 = homeScore3;
    }

    public String getGuestScore3() {
        return guestScore3;
    }

    public void setGuestScore3(String guestScore3) {
        this.guestScore3 = guestScore3;
    }

    public String getHomeScore4() {
        return homeScore4;
    }

    public void setHomeScore4(String homeScore4) {
        this.homeScore4 = homeScore4;
    }

    public String getGuestScore4() {
        return guestScore4;
    }

    public void setGuestScore4(String guestScore4) {
        this.guestScore4 = guestScore4;
    }

    /**
     * Overtime scores are plain strings like the quarters, and nothing here marks whether overtime
     * was played.
     */
    public String getHomeOtScore() {
        return homeOtScore;
    }

    public void setHomeOtScore(String homeOtScore) {
        this.homeOtScore = homeOtScore;
    }

    public String getGuestOtScore() {
        return guestOtScore;
    }

    public void setGuestOtScore(String guestOtScore) {
        this.guestOtScore = guestOtScore;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }

    /**
     * stateMemo is free text, so code that branches on the match state must compare strings
     * itself.
     */
    public String getStateMemo() {
        return stateMemo;
    }

    public void setStateMemo(String stateMemo) {
        this.stateMemo = stateMemo;
    }

    /**
     * Rankings are strings that are stored and returned unchanged, with no numeric ordering
     * applied.
     */
    public String getHomeRanking() {
        return homeRanking;
    }

    public void setHomeRanking(String homeRanking) {
        this.homeRanking = homeRanking;
    }

    public String getGuestRanking() {
        return guestRanking;
    }

    public void setGuestRanking(String guestRanking) {
        this.guestRanking = guestRanking;
    }
}
