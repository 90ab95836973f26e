/*
 * Carries one row of odds and table data as sixty-five strings and flattens them into an Android
 * Parcel. Twenty-nine fields are package-private and thirty-six private, but every one is written,
 * so access level has no bearing on what crosses the parcel. Many fields come in families that
 * share a stem: pairs such as firstHomeWin and homeWin, and for eleven values a companion ending
 * in Updown. Every field except goalDifference has a getter and setter. writeToParcel walks all
 * sixty-five in declaration order for the CREATOR side to read back.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OuYaDataBean extends BaseBean {

    /**
     * Every field starts as an empty string, so unset values are parceled as empty text rather
     * than null. Any caller turning one into a number must handle that empty case, since Java's
     * number parsers reject an empty string.
     */
    String companyName = "";
    /**
     * Each first-prefixed field, in this block and in the private block below, has a counterpart
     * without the prefix, for example firstHomeWin with homeWin and firstpk with pk. The class
     * keeps no link between the two, so a setter on one never changes the other.
     */
    String firstHomeWin = "";
    String firstStandoff = "";
    String firstGuestWin = "";
    String homeWin = "";
    String guestWin = "";
    /**
     * The nine fields from ranking through integral, teamId and teamName among them, sit between
     * the win fields and the odds fields. goalDifference in this group is the one field of the
     * class with no accessor, so only code in this package can read or set it.
     */
    String ranking = "";
    String teamId = "";
    String teamName = "";
    String matchCount = "";
    String win = "";
    String standoff = "";
    String lose = "";
    String goalDifference = "";
    String integral = "";
    /**
     * firstUpOdds, firstGoalName and firstDownOdds mirror upOdds, goalName and downOdds on the
     * next three lines. All six are written in this same order, the first-prefixed three ahead of
     * the other three.
     */
    String firstUpOdds = "";
    String firstGoalName = "";
    String firstDownOdds = "";
    String upOdds = "";
    String goalName = "";
    String downOdds = "";
    /**
     * goalBall and lossBall have no first-prefixed or Updown companions.
     */
    String goalBall = "";
    String lossBall = "";
    /**
     * These five Updown fields pair by stem with homeWin, standoff, guestWin, upOdds and downOdds.
     * They are plain strings, so nothing here ties a value to its Updown companion, and a caller
     * that updates one must set the other itself.
     */
    String homeWinUpdown = "";
    String standoffUpdown = "";
    String guestWinUpdown = "";
    String upOddsUpdown = "";
    String downOddsUpdown = "";
    /**
     * cid is the last package-private field and the last entry of the first run in the parcel.
     * Everything after it is private but is still written, continuing in the same order.
     */
    String cid = "";
    /**
     * From here fields are private and declared in case-sensitive alphabetical order, which is why
     * firstSmall precedes firstpk. The parcel order is fixed by the explicit list in
     * writeToParcel, not by declaration, so re-sorting these lines alone does not change the
     * stream.
     */
    private String big = "";
    private String bigUpdown = "";
    private String firstBig = "";
    private String firstGoal = "";
    private String firstGuestOdds = "";
    private String firstHomeOdds = "";
    private String firstLetscore = "";
    private String firstSmall = "";
    /**
     * firstpk, firstsp and firstxp use lower-case stems and match pk, sp and xp below. sp and xp
     * also have Updown companions and share their suffixes with the kelly_ and prob_ fields.
     */
    private String firstpk = "";
    private String firstsp = "";
    private String firstxp = "";
    private String goal = "";
    private String guestOdds = "";
    private String guestOddsUpdown = "";
    private String homeOdds = "";
    private String homeOddsUpdown = "";
    /**
     * kelly_f through kelly_xp and prob_f through prob_xp form two parallel sets of five with the
     * suffixes f, p, s, sp and xp in the same order. letscore and pk sit between the two sets.
     */
    private String kelly_f = "";
    private String kelly_p = "";
    private String kelly_s = "";
    private String kelly_sp = "";
    private String kelly_xp = "";
    private String letscore = "";
    private String pk = "";
    private String prob_f = "";
    private String prob_p = "";
    private String prob_s = "";
    private String prob_sp = "";
    private String prob_xp = "";
    private String small = "";
    private String smallUpdown = "";
    private String sp = "";
    private String spUpdown = "";
    /**
     * updateTime is a plain string like every other field, and no date parsing or formatting
     * happens in this class.
     */
    private String updateTime = "";
    private String xp = "";
    private String xpUpdown = "";
    /**
     * yield is the last field declared and the last string written. A new field appended here
     * needs a matching writeString after dest.writeString(yield) and a matching read at the same
     * position on the CREATOR side.
     */
    private String yield = "";

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public String getFirstGuestWin() {
        return firstGuestWin;
    }

    public void setFirstGuestWin(String firstGuestWin) {
        this.firstGuestWin = firstGuestWin;
    }

    public String getHomeWin() {
        return homeWin;
    }

    public void setHomeWin(String homeWin) {
        this.homeWin = homeWin;
    }

    public String getGuestWin() {
        return guestWin;
    }

    public void setGuestWin(String guestWin) {
        this.guestWin = guestWin;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getMatchCount() {
        return matchCount;
    }

    public void setMatchCount(String matchCount) {
        this.matchCount = matchCount;
    }

    public String getWin() {
        return win;
    }

    public void setWin(String win) {
        this.win = win;
    }

    public String getStandoff() {
        return standoff;
    }

    public void setStandoff(String standoff) {
        this.standoff = standoff;
    }

    public String getLose() {
        return lose;
    }

    public void setLose(String lose) {
        this.lose = lose;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getFirstUpOdds() {
        return firstUpOdds;
    }

    public void setFirstUpOdds(String firstUpOdds) {
        this.firstUpOdds = firstUpOdds;
    }

    public String getFirstGoalName() {
        return firstGoalName;
    }

    public void setFirstGoalName(String firstGoalName) {
        this.firstGoalName = firstGoalName;
    }

    public String getFirstDownOdds() {
        return firstDownOdds;
    }

    public void setFirstDownOdds(String firstDownOdds) {
        this.firstDownOdds = firstDownOdds;
    }

    public String getUpOdds() {
        return upOdds;
    }

    public void setUpOdds(String upOdds) {
        this.upOdds = upOdds;
    }

    public String getGoalName() {
        return goalName;
    }

    public void setGoalName(String goalName) {
        this.goalName = goalName;
    }

    public String getDownOdds() {
        return downOdds;
    }

    public void setDownOdds(String downOdds) {
        this.downOdds = downOdds;
    }

    public String getGoalBall() {
        return goalBall;
    }

    public void setGoalBall(String goalBall) {
        this.goalBall = goalBall;
    }

    public String getLossBall() {
        return lossBall;
    }

    public void setLossBall(String lossBall) {
        this.lossBall = lossBall;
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

    public String getUpOddsUpdown() {
        return upOddsUpdown;
    }

    public void setUpOddsUpdown(String upOddsUpdown) {
        this.upOddsUpdown = upOddsUpdown;
    }

    public String getDownOddsUpdown() {
        return downOddsUpdown;
    }

    public void setDownOddsUpdown(String downOddsUpdown) {
        this.downOddsUpdown = downOddsUpdown;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * The accessors from here on cover the private block in the same alphabetical order. Each
     * returns the stored reference as is, so a value set to null comes back null.
     */
    public String getBig() {
        return big;
    }

    public void setBig(String big) {
        this.big = big;
    }

    public String getBigUpdown() {
        return bigUpdown;
    }

    public void setBigUpdown(String bigUpdown) {
        this.bigUpdown = bigUpdown;
    }

    public String getFirstBig() {
        return firstBig;
    }

    public void setFirstBig(String firstBig) {
        this.firstBig = firstBig;
    }

    public String getFirstGoal() {
        return firstGoal;
    }

    public void setFirstGoal(String firstGoal) {
        this.firstGoal = firstGoal;
    }

    public String getFirstGuestOdds() {
        return firstGuestOdds;
    }

    public void setFirstGuestOdds(String firstGuestOdds) {
        this.firstGuestOdds = firstGuestOdds;
    }

    public String getFirstHomeOdds() {
        return firstHomeOdds;
    }

    public void setFirstHomeOdds(String firstHomeOdds) {
        this.firstHomeOdds = firstHomeOdds;
    }

    public String getFirstLetscore() {
        return firstLetscore;
    }

    public void setFirstLetscore(String firstLetscore) {
        this.firstLetscore = firstLetscore;
    }

    public String getFirstSmall() {
        return firstSmall;
    }

    public void setFirstSmall(String firstSmall) {
        this.firstSmall = firstSmall;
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

    public String getGoal() {
        return goal;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public String getGuestOdds() {
        return guestOdds;
    }

    public void setGuestOdds(String guestOdds) {
        this.guestOdds = guestOdds;
    }

    public String getGuestOddsUpdown() {
        return guestOddsUpdown;
    }

    public void setGuestOddsUpdown(String guestOddsUpdown) {
        this.guestOddsUpdown = guestOddsUpdown;
    }

    public String getHomeOdds() {
        return homeOdds;
    }

    public void setHomeOdds(String homeOdds) {
        this.homeOdds = homeOdds;
    }

    public String getHomeOddsUpdown() {
        return homeOddsUpdown;
    }

    public void setHomeOddsUpdown(String homeOddsUpdown) {
        this.homeOddsUpdown = homeOddsUpdown;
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

    public String getLetscore() {
        return letscore;
    }

    public void setLetscore(String letscore) {
        this.letscore = letscore;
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

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public String getSmallUpdown() {
        return smallUpdown;
    }

    public void setSmallUpdown(String smallUpdown) {
        this.smallUpdown = smallUpdown;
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

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // companyName through cid are the twenty-nine package-private fields, in the order they
        // are declared.
        dest.writeString(companyName);
        dest.writeString(firstHomeWin);
        dest.writeString(firstStandoff);
        dest.writeString(firstGuestWin);
        dest.writeString(homeWin);
        dest.writeString(guestWin);
        dest.writeString(ranking);
        dest.writeString(teamId);
        dest.writeString(teamName);
        dest.writeString(matchCount);
        dest.writeString(win);
        dest.writeString(standoff);
        dest.writeString(lose);
        // goalDifference is parceled even though the class gives it no accessor, so it carries
        // whatever package code put there.
        dest.writeString(goalDifference);
        dest.writeString(integral);
        dest.writeString(firstUpOdds);
        dest.writeString(firstGoalName);
        dest.writeString(firstDownOdds);
        dest.writeString(upOdds);
        dest.writeString(goalName);
        dest.writeString(downOdds);
        dest.writeString(goalBall);
        dest.writeString(lossBall);
        dest.writeString(homeWinUpdown);
        dest.writeString(standoffUpdown);
        dest.writeString(guestWinUpdown);
        dest.writeString(upOddsUpdown);
        dest.writeString(downOddsUpdown);
        // cid closes the package-private run, and the private fields follow with no marker between
        // the two.
        dest.writeString(cid);
        // big through yield are the thirty-six private fields, in their alphabetical declaration
        // order.
        dest.writeString(big);
        dest.writeString(bigUpdown);
        dest.writeString(firstBig);
        dest.writeString(firstGoal);
        dest.writeString(firstGuestOdds);
        dest.writeString(firstHomeOdds);
        dest.writeString(firstLetscore);
        dest.writeString(firstSmall);
        dest.writeString(firstpk);
        dest.writeString(firstsp);
        dest.writeString(firstxp);
        dest.writeString(goal);
        dest.writeString(guestOdds);
        dest.writeString(guestOddsUpdown);
        dest.writeString(homeOdds);
        dest.writeString(homeOddsUpdown);
        // The kelly_ run and, after letscore and pk, the prob_ run keep the f, p, s, sp, xp suffix
        // order of their declarations.
        dest.writeString(kelly_f);
        dest.writeString(kelly_p);
        dest.writeString(kelly_s);
        dest.writeString(kelly_sp);
        dest.writeString(kelly_xp);
        dest.writeString(letscore);
        dest.writeString(pk);
        dest.writeString(prob_f);
        dest.writeString(prob_p);
        dest.writeString(prob_s);
        dest.writeString(prob_sp);
        dest.writeString(prob_xp);
        dest.writeString(small);
        dest.writeString(smallUpdown);
        dest.writeString(sp);
        dest.writeString(spUpdown);
        dest.writeString(updateTime);
        dest.writeString(xp);
        dest.writeString(xpUpdown);
        // As with every line above, a null value is accepted by Parcel.writeString and is read
        // back as null, not as the empty default.
        dest.writeString(yield);
    }

    /**
     * Android finds this field by the name CREATOR when rebuilding an OuYaDataBean, so it must
     * remain public and static under that exact name.
     */
    public static final Parcelable.Creator<OuYaDataBean> CREATOR = new OuYaDataBeanCreator();
}
