/*
 * Holds one match row's team, league, rank and related strings together with the user's pick
 * state. That state is the outcome flags win, level and fail, a dan flag, a click counter, and an
 * attached analysis bean with a flag for showing its layout. isSelected and getSelectedTeamString
 * read only the three outcome flags. reSet clears those flags, dan and the counter together, while
 * clearDanState drops only dan.
 */
package com.briderel.model;

public class TeamInfo extends BaseBean {

    private String awayRank = "";
    private String guestTeam = "";
    private String guestWinAvgOuPei = "";
    private String homeRank = "";
    private String homeTeam = "";
    private String homeWinAvgOuPei = "";
    private String leagueId = "";
    private String leagueName = "";
    private String matchTime = "";
    private String seasonId = "";
    private String standoffAvgOuPei = "";
    private String teamId = "";
    /**
     * dan, fail, level and win default to false, and each has a plain getter and setter, so any
     * combination of the three outcome flags can be set at once.
     */
    private boolean dan;
    private boolean fail;
    private boolean level;
    private boolean win;
    /**
     * analysisInfo, isShowAnalysisLayout and onClickNum are public and are read or written
     * directly, with no accessors or checks.
     */
    public JCAnalysisBaseDataBean analysisInfo;
    public boolean isShowAnalysisLayout;
    public int onClickNum;

    public String getAwayRank() {
        return awayRank;
    }

    public void setAwayRank(String awayRank) {
        this.awayRank = awayRank;
    }

    public String getGuestTeam() {
        return guestTeam;
    }

    public void setGuestTeam(String guestTeam) {
        this.guestTeam = guestTeam;
    }

    public String getGuestWinAvgOuPei() {
        return guestWinAvgOuPei;
    }

    public void setGuestWinAvgOuPei(String guestWinAvgOuPei) {
        this.guestWinAvgOuPei = guestWinAvgOuPei;
    }

    public String getHomeRank() {
        return homeRank;
    }

    public void setHomeRank(String homeRank) {
        this.homeRank = homeRank;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public String getHomeWinAvgOuPei() {
        return homeWinAvgOuPei;
    }

    public void setHomeWinAvgOuPei(String homeWinAvgOuPei) {
        this.homeWinAvgOuPei = homeWinAvgOuPei;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public String getStandoffAvgOuPei() {
        return standoffAvgOuPei;
    }

    public void setStandoffAvgOuPei(String standoffAvgOuPei) {
        this.standoffAvgOuPei = standoffAvgOuPei;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public boolean isDan() {
        return dan;
    }

    public void setDan(boolean dan) {
        this.dan = dan;
    }

    public boolean isFail() {
        return fail;
    }

    public void setFail(boolean fail) {
        this.fail = fail;
    }

    public boolean isLevel() {
        return level;
    }

    public void setLevel(boolean level) {
        this.level = level;
    }

    public boolean isWin() {
        return win;
    }

    public void setWin(boolean win) {
        this.win = win;
    }

    /**
     * 选了胜、平、负中的任一项
     */
    public boolean isSelected() {
        // dan is not consulted, so a row with dan set but no outcome chosen still returns false.
        return win || level || fail;
    }

    /**
     * 所选结果的投注串：胜 3、平 1、负 0
     */
    public String getSelectedTeamString() {
        // Digits are appended in the fixed order 3, 1, 0, whatever order the flags were set in.
        // Win and fail give "30", all three give "310", and none gives an empty string.
        StringBuffer code = new StringBuffer();
        if (win) {
            code.append("3");
        }
        if (level) {
            code.append("1");
        }
        if (fail) {
            code.append("0");
        }
        return code.toString();
    }

    /**
     * 复位选项与胆
     */
    public void reSet() {
        win = false;
        level = false;
        fail = false;
        dan = false;
        // analysisInfo and isShowAnalysisLayout are left untouched, so an open analysis layout
        // stays as it was after a reset.
        onClickNum = 0;
    }

    /**
     * Clears only dan, leaving win, level, fail and onClickNum as they were, unlike reSet.
     */
    public void clearDanState() {
        dan = false;
    }
}
