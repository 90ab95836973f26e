/*
 * Holds one match for the JC play screens: match time and league data, the score_, goal_ and half_
 * value strings, the odds arrays, the unsupport text and the user's current selection state.
 * isSupport reads unsupport to decide, per play code and per single (danGuan) or pass betting,
 * whether a play is offered; isShowData, isHideHunItem and the flag methods all build on it.
 * Selections live in selectedStateMap keyed by item index. initSelectInfo turns those keys into
 * five per-play flags, and clearSelectedState resets them. writeToParcel flattens almost every
 * field, starting with requestCode, for the paired CREATOR.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.HashMap;
import java.util.Map;

public class JCAgainstDataBean extends BaseBean {

    /**
     * matchTime and letPoint have no accessors; they are set by package access and carried only
     * through the parcel.
     */
    String matchTime = "";
    String letPoint = "";
    /**
     * The 31 score_ strings, the 8 goal_ strings and the 9 half_ strings each hold one value keyed
     * by the suffix in the field name. Their order here matches their order in writeToParcel.
     */
    String score_v00 = "";
    String score_v01 = "";
    String score_v02 = "";
    String score_v03 = "";
    String score_v04 = "";
    String score_v05 = "";
    String score_v09 = "";
    String score_v10 = "";
    String score_v11 = "";
    String score_v12 = "";
    String score_v13 = "";
    String score_v14 = "";
    String score_v15 = "";
    String score_v20 = "";
    String score_v21 = "";
    String score_v22 = "";
    String score_v23 = "";
    String score_v24 = "";
    String score_v25 = "";
    String score_v30 = "";
    String score_v31 = "";
    String score_v32 = "";
    String score_v33 = "";
    String score_v40 = "";
    String score_v41 = "";
    String score_v42 = "";
    String score_v50 = "";
    String score_v51 = "";
    String score_v52 = "";
    String score_v90 = "";
    String score_v99 = "";
    String goal_v0 = "";
    String goal_v1 = "";
    String goal_v2 = "";
    String goal_v3 = "";
    String goal_v4 = "";
    String goal_v5 = "";
    String goal_v6 = "";
    String goal_v7 = "";
    String half_v00 = "";
    String half_v01 = "";
    String half_v03 = "";
    String half_v10 = "";
    String half_v11 = "";
    String half_v13 = "";
    String half_v30 = "";
    String half_v31 = "";
    String half_v33 = "";
    /**
     * dayForamt and weekId have no accessors but are parceled between half_v33 and league.
     */
    String dayForamt = "";
    String week = "";
    String day = "";
    String weekId = "";
    String league = "";
    String endTime = "";
    String teamId = "";
    /**
     * v3, v1 and v0 and their letVs_ counterparts are kept as strings; no arithmetic is done on
     * them in this class.
     */
    String v3 = "";
    String v1 = "";
    String v0 = "";
    String homeTeam = "";
    String guestTeam = "";
    /**
     * Free text searched by isSupport for "<code>_01" and "<code>_02" markers. An empty string
     * marks every play supported, and so does null, because isSupport checks for null first.
     */
    String unsupport = "";
    String letVs_letPoint = "";
    String letVs_v0 = "";
    String letVs_v1 = "";
    String letVs_v3 = "";
    /**
     * time_remaining has no accessor; it is written to the parcel right after letVs_v3.
     */
    String time_remaining = "";
    String leagueId = "";
    String seasonId = "";
    String leagueColor = "";
    /**
     * isDan is reset to false by clearSelectedState and parceled as a single byte.
     */
    boolean isDan;
    String homeRank = "";
    String awayRank = "";
    /**
     * Created with the object, so it is non-null unless setSelectedStateMap(null) is called. Keys
     * are bet-item indices read by initSelectInfo; values are not consulted there.
     */
    public HashMap<Integer, Boolean> selectedStateMap = new HashMap<Integer, Boolean>();
    /**
     * Public UI flags that clearSelectedState does not reset, so they survive a selection clear.
     */
    public boolean isShowAnalysisLayout;
    boolean isSelectedBqc;
    public String detailBtnText = "";
    /**
     * minPrize and maxprize are doubles defaulting to 0.0; minPrize has a setter but no getter.
     */
    double minPrize;
    double maxprize;
    String sortFlag = "";
    /**
     * Raw Map types. The getters below expose them as Map<String, Boolean> through an unchecked
     * conversion, and both stay null until set.
     */
    Map userSelectedFlagMap;
    Map resultsFlagMap;
    boolean isUserSelector;
    String dgEndTime = "";
    String ggEndTime = "";
    String videoLink = "";
    String supportAwards = "";
    /**
     * Five per-play flags that initSelectInfo recomputes from selectedStateMap. A value set
     * directly through a setter is overwritten on the next initSelectInfo call.
     */
    boolean isSpfSelector;
    boolean isRqSpfSelector;
    boolean isBqcSelector;
    boolean isJqsSelector;
    boolean isBfSelector;
    boolean isDialogShowing;
    /**
     * Public odds arrays that stay null until assigned. writeOdds writes a null array and an empty
     * one identically, as a length of 0.
     */
    public String[] bfWinOdds;
    public String[] bfLevelOdds;
    public String[] bfFailOdds;
    public String[] bqcOdds;
    public String[] jqsOdds;
    public String[] spfOdds;
    private String ishot = "";
    /**
     * Public reference to the analysis data, parceled with writeValue; it may be null.
     */
    public JCAnalysisBaseDataBean analysisInfo;

    public String getScore_v00() {
        return score_v00;
    }

    public void setScore_v00(String score_v00) {
        this.score_v00 = score_v00;
    }

    public String getScore_v01() {
        return score_v01;
    }

    public void setScore_v01(String score_v01) {
        this.score_v01 = score_v01;
    }

    public String getScore_v02() {
        return score_v02;
    }

    public void setScore_v02(String score_v02) {
        this.score_v02 = score_v02;
    }

    public String getScore_v03() {
        return score_v03;
    }

    public void setScore_v03(String score_v03) {
        this.score_v03 = score_v03;
    }

    public String getScore_v04() {
        return score_v04;
    }

    public void setScore_v04(String score_v04) {
        this.score_v04 = score_v04;
    }

    public String getScore_v05() {
        return score_v05;
    }

    public void setScore_v05(String score_v05) {
        this.score_v05 = score_v05;
    }

    public String getScore_v09() {
        return score_v09;
    }

    public void setScore_v09(String score_v09) {
        this.score_v09 = score_v09;
    }

    public String getScore_v10() {
        return score_v10;
    }

    public void setScore_v10(String score_v10) {
        this.score_v10 = score_v10;
    }

    public String getScore_v11() {
        return score_v11;
    }

    public void setScore_v11(String score_v11) {
        this.score_v11 = score_v11;
    }

    public String getScore_v12() {
        return score_v12;
    }

    public void setScore_v12(String score_v12) {
        this.score_v12 = score_v12;
    }

    public String getScore_v13() {
        return score_v13;
    }

    public void setScore_v13(String score_v13) {
        this.score_v13 = score_v13;
    }

    public String getScore_v14() {
        return score_v14;
    }

    public void setScore_v14(String score_v14) {
        this.score_v14 = score_v14;
    }

    public String getScore_v15() {
        return score_v15;
    }

    public void setScore_v15(String score_v15) {
        this.score_v15 = score_v15;
    }

    public String getScore_v20() {
        return score_v20;
    }

    public void setScore_v20(String score_v20) {
        this.score_v20 = score_v20;
    }

    public String getScore_v21() {
        return score_v21;
    }

    public void setScore_v21(String score_v21) {
        this.score_v21 = score_v21;
    }

    public String getScore_v22() {
        return score_v22;
    }

    public void setScore_v22(String score_v22) {
        this.score_v22 = score_v22;
    }

    public String getScore_v23() {
        return score_v23;
    }

    public void setScore_v23(String score_v23) {
        this.score_v23 = score_v23;
    }

    public String getScore_v24() {
        return score_v24;
    }

    public void setScore_v24(String score_v24) {
        this.score_v24 = score_v24;
    }

    public String getScore_v25() {
        return score_v25;
    }

    public void setScore_v25(String score_v25) {
        this.score_v25 = score_v25;
    }

    public String getScore_v30() {
        return score_v30;
    }

    public void setScore_v30(String score_v30) {
        this.score_v30 = score_v30;
    }

    public String getScore_v31() {
        return score_v31;
    }

    public void setScore_v31(String score_v31) {
        this.score_v31 = score_v31;
    }

    public String getScore_v32() {
        return score_v32;
    }

    public void setScore_v32(String score_v32) {
        this.score_v32 = score_v32;
    }

    public String getScore_v33() {
        return score_v33;
    }

    public void setScore_v33(String score_v33) {
        this.score_v33 = score_v33;
    }

    public String getScore_v40() {
        return score_v40;
    }

    public void setScore_v40(String score_v40) {
        this.score_v40 = score_v40;
    }

    public String getScore_v41() {
        return score_v41;
    }

    public void setScore_v41(String score_v41) {
        this.score_v41 = score_v41;
    }

    public String getScore_v42() {
        return score_v42;
    }

    public void setScore_v42(String score_v42) {
        this.score_v42 = score_v42;
    }

    public String getScore_v50() {
        return score_v50;
    }

    public void setScore_v50(String score_v50) {
        this.score_v50 = score_v50;
    }

    public String getScore_v51() {
        return score_v51;
    }

    public void setScore_v51(String score_v51) {
        this.score_v51 = score_v51;
    }

    public String getScore_v52() {
        return score_v52;
    }

    public void setScore_v52(String score_v52) {
        this.score_v52 = score_v52;
    }

    public String getScore_v90() {
        return score_v90;
    }

    public void setScore_v90(String score_v90) {
        this.score_v90 = score_v90;
    }

    public String getScore_v99() {
        return score_v99;
    }

    public void setScore_v99(String score_v99) {
        this.score_v99 = score_v99;
    }

    public String getGoal_v0() {
        return goal_v0;
    }

    public void setGoal_v0(String goal_v0) {
        this.goal_v0 = goal_v0;
    }

    public String getGoal_v1() {
        return goal_v1;
    }

    public void setGoal_v1(String goal_v1) {
        this.goal_v1 = goal_v1;
    }

    public String getGoal_v2() {
        return goal_v2;
    }

    public void setGoal_v2(String goal_v2) {
        this.goal_v2 = goal_v2;
    }

    public String getGoal_v3() {
        return goal_v3;
    }

    public void setGoal_v3(String goal_v3) {
        this.goal_v3 = goal_v3;
    }

    public String getGoal_v4() {
        return goal_v4;
    }

    public void setGoal_v4(String goal_v4) {
        this.goal_v4 = goal_v4;
    }

    public String getGoal_v5() {
        return goal_v5;
    }

    public void setGoal_v5(String goal_v5) {
        this.goal_v5 = goal_v5;
    }

    public String getGoal_v6() {
        return goal_v6;
    }

    public void setGoal_v6(String goal_v6) {
        this.goal_v6 = goal_v6;
    }

    public String getGoal_v7() {
        return goal_v7;
    }

    public void setGoal_v7(String goal_v7) {
        this.goal_v7 = goal_v7;
    }

    public String getHalf_v00() {
        return half_v00;
    }

    public void setHalf_v00(String half_v00) {
        this.half_v00 = half_v00;
    }

    public String getHalf_v01() {
        return half_v01;
    }

    public void setHalf_v01(String half_v01) {
        this.half_v01 = half_v01;
    }

    public String getHalf_v03() {
        return half_v03;
    }

    public void setHalf_v03(String half_v03) {
        this.half_v03 = half_v03;
    }

    public String getHalf_v10() {
        return half_v10;
    }

    public void setHalf_v10(String half_v10) {
        this.half_v10 = half_v10;
    }

    public String getHalf_v11() {
        return half_v11;
    }

    public void setHalf_v11(String half_v11) {
        this.half_v11 = half_v11;
    }

    public String getHalf_v13() {
        return half_v13;
    }

    public void setHalf_v13(String half_v13) {
        this.half_v13 = half_v13;
    }

    public String getHalf_v30() {
        return half_v30;
    }

    public void setHalf_v30(String half_v30) {
        this.half_v30 = half_v30;
    }

    public String getHalf_v31() {
        return half_v31;
    }

    public void setHalf_v31(String half_v31) {
        this.half_v31 = half_v31;
    }

    public String getHalf_v33() {
        return half_v33;
    }

    public void setHalf_v33(String half_v33) {
        this.half_v33 = half_v33;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getV3() {
        return v3;
    }

    public void setV3(String v3) {
        this.v3 = v3;
    }

    public String getV1() {
        return v1;
    }

    public void setV1(String v1) {
        this.v1 = v1;
    }

    public String getV0() {
        return v0;
    }

    public void setV0(String v0) {
        this.v0 = v0;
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

    public String getUnsupport() {
        return unsupport;
    }

    public void setUnsupport(String unsupport) {
        this.unsupport = unsupport;
    }

    public String getLetVs_letPoint() {
        return letVs_letPoint;
    }

    public void setLetVs_letPoint(String letVs_letPoint) {
        this.letVs_letPoint = letVs_letPoint;
    }

    public String getLetVs_v0() {
        return letVs_v0;
    }

    public void setLetVs_v0(String letVs_v0) {
        this.letVs_v0 = letVs_v0;
    }

    public String getLetVs_v1() {
        return letVs_v1;
    }

    public void setLetVs_v1(String letVs_v1) {
        this.letVs_v1 = letVs_v1;
    }

    public String getLetVs_v3() {
        return letVs_v3;
    }

    public void setLetVs_v3(String letVs_v3) {
        this.letVs_v3 = letVs_v3;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public String getLeagueColor() {
        return leagueColor;
    }

    public void setLeagueColor(String leagueColor) {
        this.leagueColor = leagueColor;
    }

    public boolean isDan() {
        return isDan;
    }

    public void setDan(boolean isDan) {
        this.isDan = isDan;
    }

    public String getHomeRank() {
        return homeRank;
    }

    public void setHomeRank(String homeRank) {
        this.homeRank = homeRank;
    }

    public String getAwayRank() {
        return awayRank;
    }

    public void setAwayRank(String awayRank) {
        this.awayRank = awayRank;
    }

    /**
     * Returns the live map, not a copy, so putting or removing keys through it changes what
     * initSelectInfo and writeToParcel see.
     */
    public HashMap<Integer, Boolean> getSelectedStateMap() {
        return selectedStateMap;
    }

    /**
     * Replaces the map outright. Passing null makes a later initSelectInfo or clearSelectedState
     * throw NullPointerException on keySet or clear.
     */
    public void setSelectedStateMap(HashMap<Integer, Boolean> selectedStateMap) {
        this.selectedStateMap = selectedStateMap;
    }

    public boolean isShowAnalysisLayout() {
        return isShowAnalysisLayout;
    }

    public void setShowAnalysisLayout(boolean isShowAnalysisLayout) {
        this.isShowAnalysisLayout = isShowAnalysisLayout;
    }

    public boolean isSelectedBqc() {
        return isSelectedBqc;
    }

    public void setSelectedBqc(boolean isSelectedBqc) {
        this.isSelectedBqc = isSelectedBqc;
    }

    public String getDetailBtnText() {
        return detailBtnText;
    }

    public void setDetailBtnText(String detailBtnText) {
        this.detailBtnText = detailBtnText;
    }

    /**
     * There is no matching getter; the value leaves the object through the parcel, where it is
     * written just before maxprize.
     */
    public void setMinPrize(double minPrize) {
        this.minPrize = minPrize;
    }

    public double getMaxprize() {
        return maxprize;
    }

    public void setMaxprize(double maxprize) {
        this.maxprize = maxprize;
    }

    public String getSortFlag() {
        return sortFlag;
    }

    public void setSortFlag(String sortFlag) {
        this.sortFlag = sortFlag;
    }

    /**
     * The compiler accepts the raw-to-generic return with an unchecked warning. A non-Boolean
     * value fails with ClassCastException only when a caller reads it as Boolean.
     */
    public Map<String, Boolean> getUserSelectedFlagMap() {
        return userSelectedFlagMap;
    }

    public void setUserSelectedFlagMap(Map userSelectedFlagMap) {
        this.userSelectedFlagMap = userSelectedFlagMap;
    }

    /**
     * Same unchecked conversion as getUserSelectedFlagMap; null until setResultsFlagMap runs.
     */
    public Map<String, Boolean> getResultsFlagMap() {
        return resultsFlagMap;
    }

    public void setResultsFlagMap(Map resultsFlagMap) {
        this.resultsFlagMap = resultsFlagMap;
    }

    public boolean isUserSelector() {
        return isUserSelector;
    }

    public void setIsUserSelector(boolean isUserSelector) {
        this.isUserSelector = isUserSelector;
    }

    public String getDgEndTime() {
        return dgEndTime;
    }

    public void setDgEndTime(String dgEndTime) {
        this.dgEndTime = dgEndTime;
    }

    public String getGgEndTime() {
        return ggEndTime;
    }

    public void setGgEndTime(String ggEndTime) {
        this.ggEndTime = ggEndTime;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public String getSupportAwards() {
        return supportAwards;
    }

    public void setSupportAwards(String supportAwards) {
        this.supportAwards = supportAwards;
    }

    public boolean isSpfSelector() {
        return isSpfSelector;
    }

    public void setSpfSelector(boolean isSpfSelector) {
        this.isSpfSelector = isSpfSelector;
    }

    public boolean isRqSpfSelector() {
        return isRqSpfSelector;
    }

    public void setRqSpfSelector(boolean isRqSpfSelector) {
        this.isRqSpfSelector = isRqSpfSelector;
    }

    public boolean isBqcSelector() {
        return isBqcSelector;
    }

    public void setBqcSelector(boolean isBqcSelector) {
        this.isBqcSelector = isBqcSelector;
    }

    public boolean isJqsSelector() {
        return isJqsSelector;
    }

    public void setJqsSelector(boolean isJqsSelector) {
        this.isJqsSelector = isJqsSelector;
    }

    public boolean isBfSelector() {
        return isBfSelector;
    }

    public void setBfSelector(boolean isBfSelector) {
        this.isBfSelector = isBfSelector;
    }

    public boolean isDialogShowing() {
        return isDialogShowing;
    }

    public void setDialogShowing(boolean isDialogShowing) {
        this.isDialogShowing = isDialogShowing;
    }

    public String getIshot() {
        return ishot;
    }

    public void setIshot(String ishot) {
        this.ishot = ishot;
    }

    /**
     * 玩法代码：过关与单关玩法序号 0-3、4-7 依次为 胜平负、总进球、比分、半全场，8、9 为混合
     */
    private static final String[] PLAY_CODES = {"3010", "3008", "3007", "3009"};
    /**
     * PLAY_CODES above is indexed by playIndex % 4 in isShowData, so its order must follow the
     * play sequence its comment lists. MIX_CODES holds those four codes plus "3006". isHideHunItem
     * walks it in order and stops at the first supported code, so the order affects only how soon
     * it returns.
     */
    private static final String[] MIX_CODES = {"3010", "3006", "3008", "3007", "3009"};

    /**
     * unsupport 中 "玩法_01" 表示该玩法不支持单关，"玩法_02" 表示不支持过关
     */
    private boolean isSupport(String lotNo, boolean danGuan) {
        // Worked example: with unsupport "3010_02 3007_01", isSupport("3010", false) finds
        // "3010_02" and returns false, while isSupport("3010", true) looks for "3010_01", misses,
        // and returns true. The match is a plain substring search, so separators between markers
        // do not matter.
        return unsupport == null || !unsupport.contains(lotNo + (danGuan ? "_01" : "_02"));
    }

    /**
     * 该场比赛在当前玩法下是否展示；胜平负玩法 type 0 为胜平负，1 为让球胜平负，其它玩法 type 为 -1
     */
    public boolean isShowData(int playIndex, int type) {
        // Indexes 4 and above count as single. Indexes 8 and 9 are diverted to the mixed check
        // below before this flag is used.
        boolean danGuan = playIndex >= 4;
        // Indexes 0 and 4 pick their code from type: type 1 checks "3006", any other type (0 or
        // -1) checks "3010". For example, (4, 1) tests "3006_01" and (0, 0) tests "3010_02".
        if (playIndex == 0 || playIndex == 4) {
            return isSupport(type == 1 ? "3006" : "3010", danGuan);
        }
        // For mixed play, the match is shown unless isHideHunItem finds every mixed code
        // unsupported.
        if (playIndex == 8 || playIndex == 9) {
            return !isHideHunItem(playIndex);
        }
        // Indexes 1–3 and 5–7 land here; for example, 5 gives 5 % 4 = 1, so it tests "3008" with
        // "_01". An index above 9 wraps with danGuan true, and a negative index gives a negative
        // remainder and throws ArrayIndexOutOfBoundsException.
        return isSupport(PLAY_CODES[playIndex % 4], danGuan);
    }

    /**
     * 混合玩法下所有玩法都不支持时隐藏该场比赛
     */
    public boolean isHideHunItem(int playIndex) {
        // Only 9 checks the "_01" single markers; 8 and any other value check the "_02" pass
        // markers.
        boolean danGuan = playIndex == 9;
        // Returns false at the first supported code, so one offered play is enough to keep the
        // match visible.
        for (String code : MIX_CODES) {
            if (isSupport(code, danGuan)) {
                return false;
            }
        }
        // Reached only when all five codes are marked. For example, unsupport containing
        // "3010_02", "3006_02", "3008_02", "3007_02" and "3009_02" hides the match for index 8.
        return true;
    }

    /**
     * 过关投注时，该玩法同时支持单关则显示单关标识
     */
    public boolean isShowDanGuanFlag(String lotNo) {
        // Checks the "_01" marker for the given code, so this returns true whenever that code is
        // not marked as unsupported for single.
        return isSupport(lotNo, true);
    }

    /**
     * 过关：胜平负与让球胜平负都不支持，只能选其它玩法
     */
    public boolean isOnlyHasSfcPlay() {
        // True only when both "3010_02" and "3006_02" appear in unsupport; if either is absent the
        // result is false.
        return !isSupport("3010", false) && !isSupport("3006", false);
    }

    /**
     * 单关：胜平负与让球胜平负都不支持单关
     */
    public boolean isHDOnlyHasSfcPlay() {
        // Same test as isOnlyHasSfcPlay, but against the single markers "3010_01" and "3006_01".
        return !isSupport("3010", true) && !isSupport("3006", true);
    }

    /**
     * 按选中的投注项记录所选玩法；混合玩法的投注项序号 0-2 胜平负、3-5 让球、6-14 半全场、15-22 总进球、23 起比分
     */
    public void initSelectInfo(String lotNo) {
        // All five flags start false so stale choices from an earlier call do not survive. With an
        // empty map they all stay false.
        isSpfSelector = false;
        isRqSpfSelector = false;
        isBqcSelector = false;
        isJqsSelector = false;
        isBfSelector = false;
        // Every key present counts, whatever its Boolean value, so deselecting an item has to
        // remove the key rather than store false.
        for (Integer key : selectedStateMap.keySet()) {
            // For these three codes every key sets the same flag, and the key's value is ignored.
            // A null lotNo falls through to the index ranges, since "3008".equals(null) is false.
            if ("3008".equals(lotNo)) {
                isJqsSelector = true;
            } else if ("3007".equals(lotNo)) {
                isBfSelector = true;
            } else if ("3009".equals(lotNo)) {
                isBqcSelector = true;
            } else if (key < 3) {
                isSpfSelector = true;
            } else if (key < 6) {
                isRqSpfSelector = true;
            } else if (key < 15) {
                isBqcSelector = true;
            } else if (key < 23) {
                isJqsSelector = true;
            } else {
                isBfSelector = true;
            }
        }
    }

    /**
     * 清除选号状态
     */
    public void clearSelectedState() {
        // Resets only the map, isDan and the five selector flags. isSelectedBqc, isUserSelector,
        // isShowAnalysisLayout and both flag maps keep their values.
        selectedStateMap.clear();
        isDan = false;
        isSpfSelector = false;
        isRqSpfSelector = false;
        isBqcSelector = false;
        isJqsSelector = false;
        isBfSelector = false;
    }

    private static void writeOdds(Parcel dest, String[] odds) {
        // A null array and an empty one are both written as 0 with nothing after it, so the reader
        // cannot tell them apart. It reads the count, then reads an array only when the count is
        // positive.
        int len = odds == null ? 0 : odds.length;
        dest.writeInt(len);
        if (len > 0) {
            // For {"1.5", "3.2"} the parcel gets the int 2 from writeOdds, then writeStringArray's
            // own length 2, then the two strings. The count therefore appears twice, and the
            // reader must consume both.
            dest.writeStringArray(odds);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // requestCode goes first, ahead of every field of this class, so the reader must take it
        // before matchTime.
        dest.writeString(requestCode);
        dest.writeString(matchTime);
        dest.writeString(letPoint);
        // The 31 score_ strings follow in the same order as their declarations; inserting one
        // mid-block shifts every later read.
        dest.writeString(score_v00);
        dest.writeString(score_v01);
        dest.writeString(score_v02);
        dest.writeString(score_v03);
        dest.writeString(score_v04);
        dest.writeString(score_v05);
        dest.writeString(score_v09);
        dest.writeString(score_v10);
        dest.writeString(score_v11);
        dest.writeString(score_v12);
        dest.writeString(score_v13);
        dest.writeString(score_v14);
        dest.writeString(score_v15);
        dest.writeString(score_v20);
        dest.writeString(score_v21);
        dest.writeString(score_v22);
        dest.writeString(score_v23);
        dest.writeString(score_v24);
        dest.writeString(score_v25);
        dest.writeString(score_v30);
        dest.writeString(score_v31);
        dest.writeString(score_v32);
        dest.writeString(score_v33);
        dest.writeString(score_v40);
        dest.writeString(score_v41);
        dest.writeString(score_v42);
        dest.writeString(score_v50);
        dest.writeString(score_v51);
        dest.writeString(score_v52);
        dest.writeString(score_v90);
        dest.writeString(score_v99);
        // The 8 goal_ strings, then the 9 half_ strings, keep declaration order.
        dest.writeString(goal_v0);
        dest.writeString(goal_v1);
        dest.writeString(goal_v2);
        dest.writeString(goal_v3);
        dest.writeString(goal_v4);
        dest.writeString(goal_v5);
        dest.writeString(goal_v6);
        dest.writeString(goal_v7);
        dest.writeString(half_v00);
        dest.writeString(half_v01);
        dest.writeString(half_v03);
        dest.writeString(half_v10);
        dest.writeString(half_v11);
        dest.writeString(half_v13);
        dest.writeString(half_v30);
        dest.writeString(half_v31);
        dest.writeString(half_v33);
        dest.writeString(dayForamt);
        dest.writeString(week);
        dest.writeString(day);
        dest.writeString(weekId);
        dest.writeString(league);
        dest.writeString(endTime);
        dest.writeString(teamId);
        dest.writeString(v3);
        dest.writeString(v1);
        dest.writeString(v0);
        dest.writeString(homeTeam);
        dest.writeString(guestTeam);
        dest.writeString(unsupport);
        dest.writeString(letVs_letPoint);
        dest.writeString(letVs_v0);
        dest.writeString(letVs_v1);
        dest.writeString(letVs_v3);
        dest.writeString(time_remaining);
        dest.writeString(leagueId);
        dest.writeString(seasonId);
        dest.writeString(leagueColor);
        // Booleans go out as one byte each, 1 for true and 0 for false, and must be read back with
        // readByte at the same position.
        dest.writeByte((byte) (isDan ? 1 : 0));
        dest.writeString(homeRank);
        dest.writeString(awayRank);
        // The six odds arrays are written in a fixed order: bfWin, bfLevel, bfFail, bqc, jqs, spf.
        // Each is a count, optionally followed by the array.
        writeOdds(dest, bfWinOdds);
        writeOdds(dest, bfLevelOdds);
        writeOdds(dest, bfFailOdds);
        writeOdds(dest, bqcOdds);
        writeOdds(dest, jqsOdds);
        writeOdds(dest, spfOdds);
        // writeMap writes each key and value with writeValue; the Integer keys and Boolean values
        // used here are types it supports.
        dest.writeMap(selectedStateMap);
        // writeValue tags the value's kind before writing it, and a null analysisInfo is written
        // as a null tag.
        dest.writeValue(analysisInfo);
        dest.writeByte((byte) (isShowAnalysisLayout ? 1 : 0));
        dest.writeByte((byte) (isSelectedBqc ? 1 : 0));
        dest.writeString(detailBtnText);
        // minPrize, then maxprize, as two doubles in that order.
        dest.writeDouble(minPrize);
        dest.writeDouble(maxprize);
        dest.writeString(sortFlag);
        // These raw maps may be null. writeMap then writes a null marker instead of entries, so
        // the reader must accept a null map here.
        dest.writeMap(userSelectedFlagMap);
        dest.writeMap(resultsFlagMap);
        dest.writeByte((byte) (isUserSelector ? 1 : 0));
        dest.writeString(dgEndTime);
        dest.writeString(ggEndTime);
        dest.writeString(videoLink);
        dest.writeString(supportAwards);
        // The five selector flags are written as stored. They are not recomputed from
        // selectedStateMap first, so the parcel reflects the last initSelectInfo, setter or
        // clearSelectedState call.
        dest.writeByte((byte) (isSpfSelector ? 1 : 0));
        dest.writeByte((byte) (isRqSpfSelector ? 1 : 0));
        dest.writeByte((byte) (isBqcSelector ? 1 : 0));
        dest.writeByte((byte) (isJqsSelector ? 1 : 0));
        dest.writeByte((byte) (isBfSelector ? 1 : 0));
        dest.writeByte((byte) (isDialogShowing ? 1 : 0));
    }

    /**
     * Reader paired with writeToParcel; it must consume requestCode, every string, byte, odds
     * count, map, value and double in exactly the order written above.
     */
    public static final Parcelable.Creator<JCAgainstDataBean> CREATOR = new JCAgainstDataBeanCreator();
}
