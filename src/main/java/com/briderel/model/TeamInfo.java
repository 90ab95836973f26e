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
    private String selectedTeamString = "";
    private String standoffAvgOuPei = "";
    private String teamId = "";
    private boolean dan;
    private boolean fail;
    private boolean level;
    private boolean selected;
    private boolean win;
    public String analysisInfo = "";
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

    public String getSelectedTeamString() {
        return selectedTeamString;
    }

    public void setSelectedTeamString(String selectedTeamString) {
        this.selectedTeamString = selectedTeamString;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isWin() {
        return win;
    }

    public void setWin(boolean win) {
        this.win = win;
    }
}
