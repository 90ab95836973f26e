/*
 * Carries one match for a play-selection list: team, time and odds strings, the user's picks, and
 * the flags that drive the row. isShowData, isHideHunItem and the two only-margin checks all read
 * unsupport through isSupport, which pairs a play code with _01 for single mode or _02 for parlay
 * mode. Picks live in selectedStateMap, keyed by option index. initSelectInfo turns these picks
 * into four per-play flags, and clearSelectedState resets the map, the dan flag and those flags
 * together. writeToParcel flattens the rest of the fields in a fixed order.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.HashMap;

public class LqTeamsInfo extends BaseBean {

    String day = "";
    String week = "";
    String weekId = "";
    String teamId = "";
    String league = "";
    String homeTeam = "";
    String guestTeam = "";
    /**
     * Read only through isSupport. A play code followed by _01 marks that play unavailable as a
     * single, and a code followed by _02 marks it unavailable in a parlay; a null value means
     * every play is available.
     */
    String unsupport = "";
    String endTime = "";
    String v0 = "";
    String v3 = "";
    String letVs_v0 = "";
    String letVs_v3 = "";
    String letPoint = "";
    String g = "";
    String l = "";
    String basePoint = "";
    String v01 = "";
    String v02 = "";
    String v03 = "";
    String v04 = "";
    String v05 = "";
    String v06 = "";
    String v11 = "";
    String v12 = "";
    String v13 = "";
    String v14 = "";
    String v15 = "";
    String v16 = "";
    int onclikNum;
    String big = "";
    String small = "";
    boolean isBig;
    boolean isSmall;
    int MAX;
    String btnStr = "";
    boolean isHunheZQ;
    boolean isExpanded;
    /**
     * The keys are the option indexes of the picked bets. initSelectInfo reads only the keys, and
     * clearSelectedState empties the map in place. The map must stay non-null, because both
     * methods dereference it and the setter accepts any reference.
     */
    public HashMap<Integer, Boolean> selectedStateMap = new HashMap<Integer, Boolean>();
    public String detailBtnText = "";
    boolean isSelectedSfc;
    boolean isDan;
    public boolean isShowAnalysisLayout;
    String leagueId = "";
    String seasonId = "";
    String supportAwards = "";
    boolean isDialogShowing;
    /**
     * This field has no accessor here, but it is parcelled through writeOdds right after
     * isHunheZQ.
     */
    String[] unsupportPlay;
    /**
     * Both odds arrays may be null, since writeOdds turns null into a plain length of 0.
     */
    public String[] sfcOdds;
    public String[] heOdds;
    /**
     * These are derived flags, one per play. initSelectInfo rebuilds them from selectedStateMap
     * and clearSelector resets them. writeToParcel skips all four, so they are not carried through
     * a Parcel.
     */
    private boolean dxfSelector;
    private boolean rfSfSelector;
    private boolean sfSelector;
    private boolean sfcSelector;
    public JCAnalysisBaseDataBean analysisInfo;
    public LqJCAnalysisBean lqAnalysisInfo;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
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

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getV0() {
        return v0;
    }

    public void setV0(String v0) {
        this.v0 = v0;
    }

    public String getV3() {
        return v3;
    }

    public void setV3(String v3) {
        this.v3 = v3;
    }

    public String getLetVs_v0() {
        return letVs_v0;
    }

    public void setLetVs_v0(String letVs_v0) {
        this.letVs_v0 = letVs_v0;
    }

    public String getLetVs_v3() {
        return letVs_v3;
    }

    public void setLetVs_v3(String letVs_v3) {
        this.letVs_v3 = letVs_v3;
    }

    public String getLetPoint() {
        return letPoint;
    }

    public void setLetPoint(String letPoint) {
        this.letPoint = letPoint;
    }

    public String getG() {
        return g;
    }

    public void setG(String g) {
        this.g = g;
    }

    public String getL() {
        return l;
    }

    public void setL(String l) {
        this.l = l;
    }

    public String getBasePoint() {
        return basePoint;
    }

    public void setBasePoint(String basePoint) {
        this.basePoint = basePoint;
    }

    public String getV01() {
        return v01;
    }

    public void setV01(String v01) {
        this.v01 = v01;
    }

    public String getV02() {
        return v02;
    }

    public void setV02(String v02) {
        this.v02 = v02;
    }

    public String getV03() {
        return v03;
    }

    public void setV03(String v03) {
        this.v03 = v03;
    }

    public String getV04() {
        return v04;
    }

    public void setV04(String v04) {
        this.v04 = v04;
    }

    public String getV05() {
        return v05;
    }

    public void setV05(String v05) {
        this.v05 = v05;
    }

    public String getV06() {
        return v06;
    }

    public void setV06(String v06) {
        this.v06 = v06;
    }

    public String getV11() {
        return v11;
    }

    public void setV11(String v11) {
        this.v11 = v11;
    }

    public String getV12() {
        return v12;
    }

    public void setV12(String v12) {
        this.v12 = v12;
    }

    public String getV13() {
        return v13;
    }

    public void setV13(String v13) {
        this.v13 = v13;
    }

    public String getV14() {
        return v14;
    }

    public void setV14(String v14) {
        this.v14 = v14;
    }

    public String getV15() {
        return v15;
    }

    public void setV15(String v15) {
        this.v15 = v15;
    }

    public String getV16() {
        return v16;
    }

    public void setV16(String v16) {
        this.v16 = v16;
    }

    public HashMap<Integer, Boolean> getSelectedStateMap() {
        return selectedStateMap;
    }

    public void setSelectedStateMap(HashMap<Integer, Boolean> selectedStateMap) {
        this.selectedStateMap = selectedStateMap;
    }

    public String getDetailBtnText() {
        return detailBtnText;
    }

    public void setDetailBtnText(String detailBtnText) {
        this.detailBtnText = detailBtnText;
    }

    public boolean isSelectedSfc() {
        return isSelectedSfc;
    }

    public void setSelectedSfc(boolean isSelectedSfc) {
        this.isSelectedSfc = isSelectedSfc;
    }

    public boolean isDan() {
        return isDan;
    }

    public void setDan(boolean isDan) {
        this.isDan = isDan;
    }

    public boolean isShowAnalysisLayout() {
        return isShowAnalysisLayout;
    }

    public void setShowAnalysisLayout(boolean isShowAnalysisLayout) {
        this.isShowAnalysisLayout = isShowAnalysisLayout;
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

    public String getSupportAwards() {
        return supportAwards;
    }

    public void setSupportAwards(String supportAwards) {
        this.supportAwards = supportAwards;
    }

    public boolean isDialogShowing() {
        return isDialogShowing;
    }

    public void setDialogShowing(boolean isDialogShowing) {
        this.isDialogShowing = isDialogShowing;
    }

    public String[] getSfcOdds() {
        return sfcOdds;
    }

    public void setSfcOdds(String[] sfcOdds) {
        this.sfcOdds = sfcOdds;
    }

    public String[] getHeOdds() {
        return heOdds;
    }

    public void setHeOdds(String[] heOdds) {
        this.heOdds = heOdds;
    }

    public boolean isDxfSelector() {
        return dxfSelector;
    }

    public void setDxfSelector(boolean dxfSelector) {
        this.dxfSelector = dxfSelector;
    }

    public boolean isRfSfSelector() {
        return rfSfSelector;
    }

    public void setRfSfSelector(boolean rfSfSelector) {
        this.rfSfSelector = rfSfSelector;
    }

    public boolean isSfSelector() {
        return sfSelector;
    }

    public void setSfSelector(boolean sfSelector) {
        this.sfSelector = sfSelector;
    }

    public boolean isSfcSelector() {
        return sfcSelector;
    }

    public void setSfcSelector(boolean sfcSelector) {
        this.sfcSelector = sfcSelector;
    }

    /**
     * 玩法序号 0-4、5-9 依次为过关、单关的 胜负、让分胜负、胜分差、大小分、混合
     */
    private static final String[] PLAY_CODES = {"3001", "3002", "3003", "3004"};

    /**
     * unsupport 中 "玩法_01" 表示该玩法不支持单关，"玩法_02" 表示不支持过关
     */
    private boolean isSupport(String lotNo, boolean danGuan) {
        // Builds the lookup key from the code and the mode and tests it as a substring. For
        // example, with unsupport "3003_01", code 3003 in single mode gives false, while the same
        // code in parlay mode looks for "3003_02" and gives true. A null unsupport counts as
        // supported.
        return unsupport == null || !unsupport.contains(lotNo + (danGuan ? "_01" : "_02"));
    }

    /**
     * 该场比赛在当前玩法下是否展示；混合玩法 type 0 为胜负与让分胜负，1 为大小分，2 为胜分差，其它玩法 type 为 -1
     */
    public boolean isShowData(int playIndex, int type) {
        // Index 5 and up means single mode. For example, index 7 is single and 7 % 5 = 2, so it
        // checks PLAY_CODES[2], which is 3003. The method expects 0 to 9, because a negative index
        // reaches the array at a negative position and throws.
        boolean danGuan = playIndex >= 5;
        // Remainder 4 is the mixed play, which has no entry in PLAY_CODES, so it is resolved here
        // by type before the array lookup below.
        if (playIndex % 5 == 4) {
            if (type == 0) {
                // Type 0 shows the row if either the plain win-lose play or the handicap win-lose
                // play is open.
                return isSupport("3001", danGuan) || isSupport("3002", danGuan);
            } else if (type == 1) {
                return isSupport("3004", danGuan);
            } else if (type == 2) {
                return isSupport("3003", danGuan);
            }
            // In mixed mode, any other type shows the row unless all four plays are closed for
            // that mode.
            return !isHideHunItem(playIndex);
        }
        // Outside mixed mode the type is ignored, and only the one play for this index is checked.
        return isSupport(PLAY_CODES[playIndex % 5], danGuan);
    }

    /**
     * 混合玩法下所有玩法都不支持时隐藏该场比赛
     */
    public boolean isHideHunItem(int playIndex) {
        // Uses the same index-to-mode rule as isShowData. The loop stops at the first open play,
        // so with a null unsupport the answer is false at once.
        boolean danGuan = playIndex >= 5;
        for (String code : PLAY_CODES) {
            if (isSupport(code, danGuan)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 过关：只剩胜分差玩法
     */
    public boolean isOnlyHasSfcPlay() {
        // In parlay mode this is true when 3001, 3002 and 3004 are all closed; 3003 itself is not
        // tested.
        return !isSupport("3001", false) && !isSupport("3002", false) && !isSupport("3004", false);
    }

    /**
     * 单关：只剩胜分差玩法
     */
    public boolean isHDOnlyHasSfcPlay() {
        // This is the single-mode twin of isOnlyHasSfcPlay and tests the _01 keys instead of _02.
        return !isSupport("3001", true) && !isSupport("3002", true) && !isSupport("3004", true);
    }

    /**
     * 过关投注时，该玩法同时支持单关则显示单关标识
     */
    public boolean isShowDanGuanFlag(String lotNo) {
        // Uses the single-mode key, so the flag shows whenever unsupport lacks the code followed
        // by _01.
        return isSupport(lotNo, true);
    }

    /**
     * 按选中的投注项记录所选玩法；混合玩法的投注项序号 0-1 胜负、2-3 让分胜负、4-5 大小分、6 起胜分差
     */
    public void initSelectInfo(String lotNo) {
        // The flags are cleared first so that a play whose options were all deselected stops
        // showing as chosen; an empty map leaves all four false.
        clearSelector();
        // Only the keys are read, so the presence of an entry marks its option as picked, whatever
        // Boolean it maps to.
        for (Integer key : selectedStateMap.keySet()) {
            // A single-play lotNo sets that play's flag for any key, and the key ranges below
            // apply only to other codes, such as mixed. For example, keys 1, 4 and 7 under a mixed
            // code set the win-lose, total-points and margin flags.
            if ("3001".equals(lotNo)) {
                sfSelector = true;
            } else if ("3002".equals(lotNo)) {
                rfSfSelector = true;
            } else if ("3003".equals(lotNo)) {
                sfcSelector = true;
            } else if ("3004".equals(lotNo)) {
                dxfSelector = true;
            } else if (key < 2) {
                sfSelector = true;
            } else if (key < 4) {
                rfSfSelector = true;
            } else if (key < 6) {
                dxfSelector = true;
            } else {
                sfcSelector = true;
            }
        }
    }

    /**
     * Shared by initSelectInfo and clearSelectedState so that both reset the same four flags.
     */
    private void clearSelector() {
        sfSelector = false;
        rfSfSelector = false;
        sfcSelector = false;
        dxfSelector = false;
    }

    /**
     * 清除选号状态
     */
    public void clearSelectedState() {
        // Clears the map in place, so any other holder of this map reference sees it emptied too.
        selectedStateMap.clear();
        // The dan flag and the four play flags are reset along with the map, while isSelectedSfc
        // and isExpanded keep their values.
        setDan(false);
        clearSelector();
    }

    private static void writeOdds(Parcel dest, String[] odds) {
        // Writes a length first and writes the array only when that length is positive. Null and
        // empty arrays both produce just 0, so the reader must read this int and skip the array
        // when it is 0.
        int len = odds == null ? 0 : odds.length;
        dest.writeInt(len);
        if (len > 0) {
            dest.writeStringArray(odds);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the creator, which must read the values in the same
        // sequence. requestCode comes from BaseBean and is written first.
        dest.writeString(requestCode);
        dest.writeString(day);
        dest.writeString(week);
        dest.writeString(weekId);
        dest.writeString(teamId);
        dest.writeString(league);
        dest.writeString(homeTeam);
        dest.writeString(guestTeam);
        dest.writeString(unsupport);
        dest.writeString(endTime);
        dest.writeString(v0);
        dest.writeString(v3);
        dest.writeString(letVs_v0);
        dest.writeString(letVs_v3);
        dest.writeString(letPoint);
        dest.writeString(g);
        dest.writeString(l);
        dest.writeString(basePoint);
        dest.writeString(v01);
        dest.writeString(v02);
        dest.writeString(v03);
        dest.writeString(v04);
        dest.writeString(v05);
        dest.writeString(v06);
        dest.writeString(v11);
        dest.writeString(v12);
        dest.writeString(v13);
        dest.writeString(v14);
        dest.writeString(v15);
        dest.writeString(v16);
        // The ints and booleans follow the odds strings, and each boolean is stored as one byte, 1
        // for true and 0 for false.
        dest.writeInt(onclikNum);
        dest.writeString(big);
        dest.writeString(small);
        dest.writeByte((byte) (isBig ? 1 : 0));
        dest.writeByte((byte) (isSmall ? 1 : 0));
        dest.writeInt(MAX);
        dest.writeString(btnStr);
        dest.writeByte((byte) (isHunheZQ ? 1 : 0));
        writeOdds(dest, unsupportPlay);
        dest.writeByte((byte) (isExpanded ? 1 : 0));
        // writeMap stores the Integer keys and Boolean values, so the picks survive the parcel.
        dest.writeMap(selectedStateMap);
        dest.writeString(detailBtnText);
        dest.writeByte((byte) (isSelectedSfc ? 1 : 0));
        dest.writeByte((byte) (isDan ? 1 : 0));
        writeOdds(dest, sfcOdds);
        writeOdds(dest, heOdds);
        // writeValue writes a type tag first and accepts null, so either analysis object may be
        // absent.
        dest.writeValue(analysisInfo);
        dest.writeValue(lqAnalysisInfo);
        dest.writeByte((byte) (isShowAnalysisLayout ? 1 : 0));
        dest.writeString(leagueId);
        dest.writeString(seasonId);
        dest.writeString(supportAwards);
        dest.writeByte((byte) (isDialogShowing ? 1 : 0));
    }

    public static final Parcelable.Creator<LqTeamsInfo> CREATOR = new LqTeamsInfoCreator();
}
