/*
 * Aggregates the data for one match analysis: team identity, ranks, recent, future and
 * head-to-head match lists, injury and lineup player lists, win/draw/loss tallies and percentages,
 * and nested chart and formation objects. It is a passive holder in which every field has a getter
 * and setter and nothing is computed. As a result, tallies such as homeRecentWin stay strings and
 * are never checked against the matching lists. The 39 string fields start empty while the 15 list
 * and object fields start null, so callers must null-check those.
 */
package com.briderel.model.analysis;

import com.briderel.model.BaseBean;
import java.util.List;

public class AgainstDataBean extends BaseBean {

    /**
     * awayAwayRank and awayRank are separate strings, as are homeHomeRank and homeRank, and this
     * class never derives one from the other.
     */
    private String awayAwayRank = "";
    /**
     * The list fields have no initializer, so each is null rather than empty until its setter
     * runs. Callers must null-check before iterating.
     */
    private List<MatchRecordBean> awayFuture;
    private String awayId = "";
    /**
     * Injury and lineup lists are set independently, so nothing stops the same Player from
     * appearing in both.
     */
    private List<Player> awayInjurys;
    private List<Player> awayLineup;
    private String awayLogo = "";
    private String awayName = "";
    private String awayRank = "";
    private List<MatchRecordBean> awayRecent;
    /**
     * Recent win, draw and loss tallies are text and are not recomputed from awayRecent, so the
     * two can disagree if they are set from different sources.
     */
    private String awayRecentDraw = "";
    private String awayRecentLoss = "";
    private String awayRecentWin = "";
    /**
     * Object fields such as this one also start null, unlike the string fields beside them.
     */
    private PlayerAveInfo diffTypePlayerAveInfo;
    /**
     * Percentages with and without the Rq suffix are independent strings. No sum or range is
     * enforced, so the win, draw and lose values are not required to total 100.
     */
    private String drawPer = "";
    private String drawPerRq = "";
    private String focus = "";
    /**
     * Formation data lives in its own object, separate from the lineup Player lists and from
     * lineUpInfo, and the three are never reconciled here.
     */
    private FormationBean formationMessage;
    private String group = "";
    private String guestWinAvg = "";
    /**
     * Head-to-head records. The hisClashDraw, hisClashLoss and hisClashWin strings that follow are
     * stored beside this list, not counted from it.
     */
    private List<MatchRecordBean> hisClash;
    private String hisClashDraw = "";
    private String hisClashLoss = "";
    private String hisClashWin = "";
    /**
     * Typed as AnalysisChartBean, so a subclass such as BigBallChart may be stored here, and code
     * that needs the subtype must test for it.
     */
    private AnalysisChartBean homeAway;
    private List<MatchRecordBean> homeFuture;
    private String homeHomeRank = "";
    private String homeId = "";
    private List<Player> homeInjurys;
    private List<Player> homeLineup;
    private String homeLogo = "";
    private String homeName = "";
    /**
     * homeNegatePer and homeSurePer are unrelated strings as far as this class goes, and setting
     * one leaves the other untouched.
     */
    private String homeNegatePer = "";
    private String homeRank = "";
    private List<MatchRecordBean> homeRecent;
    private String homeRecentDraw = "";
    private String homeRecentLoss = "";
    private String homeRecentWin = "";
    private String homeSurePer = "";
    private String homeWinAvg = "";
    private String leagueName = "";
    private LineUpInfo lineUpInfo;
    private String losePer = "";
    private String losePerRq = "";
    /**
     * matchTime and progressedTime are raw strings with no parsing, so an empty default reaches
     * callers unchanged.
     */
    private String matchTime = "";
    private String progressedTime = "";
    private AnalysisChartBean recentResult;
    private RecentTechChart recentTech;
    private String round = "";
    /**
     * The score is text, so splitting it into home and away goals is left to the caller.
     */
    private String score = "";
    private String season = "";
    private String standoffAvg = "";
    private String state = "";
    private String winPer = "";
    private String winPerRq = "";

    public String getAwayAwayRank() {
        return awayAwayRank;
    }

    public void setAwayAwayRank(String awayAwayRank) {
        this.awayAwayRank = awayAwayRank;
    }

    /**
     * Returns the stored list itself, or null if none was set. Edits made through the result
     * change this bean's data.
     */
    public List<MatchRecordBean> getAwayFuture() {
        return awayFuture;
    }

    /**
     * Keeps the caller's list reference without copying, as every list setter here does, so later
     * changes to that list show through the getter.
     */
    public void setAwayFuture(List<MatchRecordBean> awayFuture) {
        this.awayFuture = awayFuture;
    }

    public String getAwayId() {
        return awayId;
    }

    public void setAwayId(String awayId) {
        this.awayId = awayId;
    }

    public List<Player> getAwayInjurys() {
        return awayInjurys;
    }

    public void setAwayInjurys(List<Player> awayInjurys) {
        this.awayInjurys = awayInjurys;
    }

    public List<Player> getAwayLineup() {
        return awayLineup;
    }

    public void setAwayLineup(List<Player> awayLineup) {
        this.awayLineup = awayLineup;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public String getAwayRank() {
        return awayRank;
    }

    public void setAwayRank(String awayRank) {
        this.awayRank = awayRank;
    }

    public List<MatchRecordBean> getAwayRecent() {
        return awayRecent;
    }

    public void setAwayRecent(List<MatchRecordBean> awayRecent) {
        this.awayRecent = awayRecent;
    }

    public String getAwayRecentDraw() {
        return awayRecentDraw;
    }

    public void setAwayRecentDraw(String awayRecentDraw) {
        this.awayRecentDraw = awayRecentDraw;
    }

    public String getAwayRecentLoss() {
        return awayRecentLoss;
    }

    public void setAwayRecentLoss(String awayRecentLoss) {
        this.awayRecentLoss = awayRecentLoss;
    }

    public String getAwayRecentWin() {
        return awayRecentWin;
    }

    public void setAwayRecentWin(String awayRecentWin) {
        this.awayRecentWin = awayRecentWin;
    }

    /**
     * Returns null until setDiffTypePlayerAveInfo is called with an object.
     */
    public PlayerAveInfo getDiffTypePlayerAveInfo() {
        return diffTypePlayerAveInfo;
    }

    /**
     * Passing null clears the stored object, after which the getter returns null again.
     */
    public void setDiffTypePlayerAveInfo(PlayerAveInfo diffTypePlayerAveInfo) {
        this.diffTypePlayerAveInfo = diffTypePlayerAveInfo;
    }

    public String getDrawPer() {
        return drawPer;
    }

    public void setDrawPer(String drawPer) {
        this.drawPer = drawPer;
    }

    public String getDrawPerRq() {
        return drawPerRq;
    }

    public void setDrawPerRq(String drawPerRq) {
        this.drawPerRq = drawPerRq;
    }

    public String getFocus() {
        return focus;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }

    public FormationBean getFormationMessage() {
        return formationMessage;
    }

    public void setFormationMessage(FormationBean formationMessage) {
        this.formationMessage = formationMessage;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getGuestWinAvg() {
        return guestWinAvg;
    }

    public void setGuestWinAvg(String guestWinAvg) {
        this.guestWinAvg = guestWinAvg;
    }

    public List<MatchRecordBean> getHisClash() {
        return hisClash;
    }

    public void setHisClash(List<MatchRecordBean> hisClash) {
        this.hisClash = hisClash;
    }

    public String getHisClashDraw() {
        return hisClashDraw;
    }

    public void setHisClashDraw(String hisClashDraw) {
        this.hisClashDraw = hisClashDraw;
    }

    public String getHisClashLoss() {
        return hisClashLoss;
    }

    public void setHisClashLoss(String hisClashLoss) {
        this.hisClashLoss = hisClashLoss;
    }

    public String getHisClashWin() {
        return hisClashWin;
    }

    public void setHisClashWin(String hisClashWin) {
        this.hisClashWin = hisClashWin;
    }

    /**
     * May return a BigBallChart or another AnalysisChartBean subtype, depending on what was set.
     */
    public AnalysisChartBean getHomeAway() {
        return homeAway;
    }

    public void setHomeAway(AnalysisChartBean homeAway) {
        this.homeAway = homeAway;
    }

    public List<MatchRecordBean> getHomeFuture() {
        return homeFuture;
    }

    public void setHomeFuture(List<MatchRecordBean> homeFuture) {
        this.homeFuture = homeFuture;
    }

    public String getHomeHomeRank() {
        return homeHomeRank;
    }

    public void setHomeHomeRank(String homeHomeRank) {
        this.homeHomeRank = homeHomeRank;
    }

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public List<Player> getHomeInjurys() {
        return homeInjurys;
    }

    public void setHomeInjurys(List<Player> homeInjurys) {
        this.homeInjurys = homeInjurys;
    }

    public List<Player> getHomeLineup() {
        return homeLineup;
    }

    public void setHomeLineup(List<Player> homeLineup) {
        this.homeLineup = homeLineup;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public void setHomeLogo(String homeLogo) {
        this.homeLogo = homeLogo;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getHomeNegatePer() {
        return homeNegatePer;
    }

    public void setHomeNegatePer(String homeNegatePer) {
        this.homeNegatePer = homeNegatePer;
    }

    public String getHomeRank() {
        return homeRank;
    }

    public void setHomeRank(String homeRank) {
        this.homeRank = homeRank;
    }

    public List<MatchRecordBean> getHomeRecent() {
        return homeRecent;
    }

    public void setHomeRecent(List<MatchRecordBean> homeRecent) {
        this.homeRecent = homeRecent;
    }

    public String getHomeRecentDraw() {
        return homeRecentDraw;
    }

    public void setHomeRecentDraw(String homeRecentDraw) {
        this.homeRecentDraw = homeRecentDraw;
    }

    public String getHomeRecentLoss() {
        return homeRecentLoss;
    }

    public void setHomeRecentLoss(String homeRecentLoss) {
        this.homeRecentLoss = homeRecentLoss;
    }

    public String getHomeRecentWin() {
        return homeRecentWin;
    }

    public void setHomeRecentWin(String homeRecentWin) {
        this.homeRecentWin = homeRecentWin;
    }

    public String getHomeSurePer() {
        return homeSurePer;
    }

    public void setHomeSurePer(String homeSurePer) {
        this.homeSurePer = homeSurePer;
    }

    public String getHomeWinAvg() {
        return homeWinAvg;
    }

    public void setHomeWinAvg(String homeWinAvg) {
        this.homeWinAvg = homeWinAvg;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    /**
     * Null by default, like the other object getters, so callers should not assume a lineup is
     * present.
     */
    public LineUpInfo getLineUpInfo() {
        return lineUpInfo;
    }

    public void setLineUpInfo(LineUpInfo lineUpInfo) {
        this.lineUpInfo = lineUpInfo;
    }

    public String getLosePer() {
        return losePer;
    }

    public void setLosePer(String losePer) {
        this.losePer = losePer;
    }

    public String getLosePerRq() {
        return losePerRq;
    }

    public void setLosePerRq(String losePerRq) {
        this.losePerRq = losePerRq;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getProgressedTime() {
        return progressedTime;
    }

    public void setProgressedTime(String progressedTime) {
        this.progressedTime = progressedTime;
    }

    public AnalysisChartBean getRecentResult() {
        return recentResult;
    }

    public void setRecentResult(AnalysisChartBean recentResult) {
        this.recentResult = recentResult;
    }

    /**
     * Returns the stored RecentTechChart or null, and no empty instance is created on demand.
     */
    public RecentTechChart getRecentTech() {
        return recentTech;
    }

    public void setRecentTech(RecentTechChart recentTech) {
        this.recentTech = recentTech;
    }

    public String getRound() {
        return round;
    }

    /**
     * Every string setter stores its argument as given, so an empty default can be replaced by
     * null and later returned by the getter.
     */
    public void setRound(String round) {
        this.round = round;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getStandoffAvg() {
        return standoffAvg;
    }

    public void setStandoffAvg(String standoffAvg) {
        this.standoffAvg = standoffAvg;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getWinPer() {
        return winPer;
    }

    public void setWinPer(String winPer) {
        this.winPer = winPer;
    }

    public String getWinPerRq() {
        return winPerRq;
    }

    /**
     * The last setter follows the same rule: no copying, no validation and no null check.
     */
    public void setWinPerRq(String winPerRq) {
        this.winPerRq = winPerRq;
    }
}
