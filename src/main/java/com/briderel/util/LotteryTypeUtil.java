/*
 * Sorts lottery code strings into categories by exact, case-sensitive lookup in fixed code sets,
 * which are built once when the class loads, plus two single-code constants for the poker game and
 * in-play guessing. Each public predicate does one of three things: it tests one set through the
 * null-guarded in() helper, compares against literal codes, or delegates to another predicate. So
 * many differently named checks share one underlying set, and editing a set changes all of them
 * together. Composite checks chain these: isHighFrequencyLottery joins K3 with isQuickLottery, and
 * several countdown and chase checks reuse that union. The sets are only read after
 * initialization, so calls need no particular order.
 */
package com.briderel.util;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 按彩种编号判断彩种类别
 */
public class LotteryTypeUtil {

    /** 竞彩足球 */
    private static final Set<String> JCZQ = codes("jczq", "3006", "3007", "3008", "3009", "3010", "3011", "3014");
    /** 竞彩篮球 */
    private static final Set<String> JCLQ = codes("jclq", "3001", "3002", "3003", "3004", "3005");
    /** 北京单场 */
    private static final Set<String> BJDC = codes("bjdc", "5001", "5002", "5003", "5004", "5005", "5006");
    /** 足彩胜负彩、任选九 */
    private static final Set<String> ZC = codes("4001", "4002");
    /** 快三 */
    private static final Set<String> K3 = codes("1008", "1009", "1010", "1011", "1012", "1015", "1016");
    /** 十一选五 */
    private static final Set<String> SYXW = codes("2006", "2007", "2800", "2801", "2802", "2803", "2804", "2805", "2806");
    /** 时时彩 */
    private static final Set<String> SSC = codes("1007", "1013", "1014");
    /** 快乐十分 */
    private static final Set<String> KL10 = codes("1804", "1805", "1806", "1807");
    /** 低频数字彩：双色球、大乐透、福彩3D、排列三、排列五、七星彩、七乐彩 */
    private static final Set<String> DIGITAL = codes("1001", "2001", "1002", "2002", "2003", "2004", "1003");
    /** 快乐扑克 */
    private static final String POKER = "2009";
    /** 即时竞猜（滚球） */
    private static final String GUNQIU = "gq";

    /**
     * Collects the given codes into a hash set for constant-time lookup; a repeated code collapses
     * into one entry, and a call with no codes gives a set that matches nothing.
     */
    private static Set<String> codes(String... lotNos) {
        return new HashSet<String>(Arrays.asList(lotNos));
    }

    private static boolean in(Set<String> set, String lotNo) {
        // A null code returns false before any lookup, so every set-based predicate here answers
        // false for null; matching is exact, so "JCZQ" or "3006 " with a trailing space do not
        // match "jczq" or "3006".
        return lotNo != null && set.contains(lotNo);
    }

    public static boolean isJczq(String lotNo) {
        return in(JCZQ, lotNo);
    }

    public static boolean isJclq(String lotNo) {
        return in(JCLQ, lotNo);
    }

    public static boolean isBjdc(String lotNo) {
        return in(BJDC, lotNo);
    }

    public static boolean isK3(String lotNo) {
        return in(K3, lotNo);
    }

    public static boolean isElevenSelectFive(String lotNo) {
        return in(SYXW, lotNo);
    }

    public static boolean isSsc(String lotNo) {
        return in(SSC, lotNo);
    }

    public static boolean isKl10(String lotNo) {
        return in(KL10, lotNo);
    }

    public static boolean isDigitalLottery(String lotNo) {
        return in(DIGITAL, lotNo);
    }

    /**
     * Reads the ZC set, the same set isJczh checks, so both give the same answer for any code.
     */
    public static boolean isSportsLottery(String lotNo) {
        return in(ZC, lotNo);
    }

    public static boolean isInstantGuess(String lotNo) {
        // Calling equals on the constant rather than on lotNo makes a null code give false instead
        // of throwing.
        return GUNQIU.equals(lotNo);
    }

    /** 快三、十一选五、时时彩、快乐十分和快乐扑克这些高频彩 */
    public static boolean isHighFrequencyLottery(String lotNo) {
        // Checks K3 first and stops on a match, otherwise falls through to isQuickLottery. For
        // example, "1010" is in K3 and returns true at once. "2009" misses K3 and every quick set
        // but equals POKER, so it returns true. "1001" is only in DIGITAL, so it returns false.
        return isK3(lotNo) || isQuickLottery(lotNo);
    }

    /** 除快三以外的高频彩 */
    public static boolean isQuickLottery(String lotNo) {
        // POKER is a single code rather than a set, so it is compared with equals, which also
        // keeps a null code false.
        return isElevenSelectFive(lotNo) || isSsc(lotNo) || isKl10(lotNo) || POKER.equals(lotNo);
    }

    public static boolean isJczqLottery(String lotNo) {
        return isJczq(lotNo);
    }

    public static boolean isJcLottery(String lotNo) {
        return isJczq(lotNo);
    }

    public static boolean isFootballLottery(String lotNo) {
        return isJczq(lotNo);
    }

    public static boolean isFootball(String lotNo) {
        return isJczq(lotNo);
    }

    public static boolean isZqLottery(String lotNo) {
        return isJczq(lotNo);
    }

    public static boolean isJcType(String lotNo) {
        return isJczq(lotNo);
    }

    public static boolean isZqAgainstType(String lotNo) {
        return isJczq(lotNo);
    }

    public static boolean isLqAgainstType(String lotNo) {
        return isJczq(lotNo);
    }

    public static boolean isDateBasedLottery(String lotNo) {
        return isJczq(lotNo);
    }

    public static boolean isPrizeOptimizable(String lotNo) {
        // True for codes in either the JCZQ or the JCLQ set, and false for BJDC codes.
        return isJczq(lotNo) || isJclq(lotNo);
    }

    public static boolean needStatistics(String lotNo) {
        return isJczq(lotNo);
    }

    public static boolean hidesPayOption(String lotNo) {
        return isJczq(lotNo);
    }

    public static boolean isTransferable(String lotNo) {
        return isJczq(lotNo);
    }

    public static boolean isReplayable(String lotNo) {
        return isJczq(lotNo);
    }

    /** 动画直播只支持竞彩足球 */
    public static boolean supportsLiveAnimation(String lotNo) {
        return isJczq(lotNo);
    }

    public static boolean isSupportedLotNo(String lotNo) {
        // Goes through supportsLiveAnimation rather than isJczq directly, so changing which codes
        // support animation changes this answer and isSupportedLottery as well.
        return supportsLiveAnimation(lotNo);
    }

    public static boolean isSupportedLottery(String lotNo) {
        return supportsLiveAnimation(lotNo);
    }

    public static boolean isBasketball(String lotNo) {
        return isJclq(lotNo);
    }

    public static boolean isBasketballLottery(String lotNo) {
        return isJclq(lotNo);
    }

    public static boolean isLqLottery(String lotNo) {
        return isJclq(lotNo);
    }

    public static boolean isJclqLottery(String lotNo) {
        return isJclq(lotNo);
    }

    public static boolean isJcLqLottery(String lotNo) {
        return isJclq(lotNo);
    }

    public static boolean isNbaLottery(String lotNo) {
        return isJclq(lotNo);
    }

    /** 竞彩篮球不分期号 */
    public static boolean isWithoutBatchcode(String lotNo) {
        return isJclq(lotNo);
    }

    public static boolean isBeidan(String lotNo) {
        return isBjdc(lotNo);
    }

    public static boolean isBdLottery(String lotNo) {
        return isBjdc(lotNo);
    }

    public static boolean isBeiDanLottery(String lotNo) {
        return isBjdc(lotNo);
    }

    public static boolean isBeijingSingle(String lotNo) {
        return isBjdc(lotNo);
    }

    public static boolean isFootballSingle(String lotNo) {
        return isBjdc(lotNo);
    }

    public static boolean isPhaseBasedLottery(String lotNo) {
        return isBjdc(lotNo);
    }

    public static boolean isSingleMatchLottery(String lotNo) {
        return isBjdc(lotNo);
    }

    public static boolean isOtherJcLottery(String lotNo) {
        return isBjdc(lotNo);
    }

    /** 北单按期号开奖 */
    public static boolean isIssueLottery(String lotNo) {
        return isBjdc(lotNo);
    }

    /** 北单中除胜负过关以外的玩法 */
    public static boolean is5001Type(String lotNo) {
        // Takes every BJDC code and drops "5006": "5003" gives true, "5006" gives false though it
        // is in BJDC, and "3006" gives false because it is not in BJDC at all.
        return isBjdc(lotNo) && !"5006".equals(lotNo);
    }

    public static boolean isJczh(String lotNo) {
        return in(ZC, lotNo);
    }

    public static boolean isKuaiSan(String lotNo) {
        return isK3(lotNo);
    }

    public static boolean isKuai3Type(String lotNo) {
        return isK3(lotNo);
    }

    public static boolean isK3Lottery(String lotNo) {
        return isK3(lotNo);
    }

    public static boolean isDiceLottery(String lotNo) {
        return isK3(lotNo);
    }

    public static boolean isBonusCalcType(String lotNo) {
        return isK3(lotNo);
    }

    public static boolean isBonusCalcLottery(String lotNo) {
        return isK3(lotNo);
    }

    public static boolean isHighFrequency(String lotNo) {
        // Only the K3 set is checked here, unlike isHighFrequencyLottery, so "2009" or an SSC code
        // gives false.
        return isK3(lotNo);
    }

    public static boolean isSpecialLotNo(String lotNo) {
        return isK3(lotNo);
    }

    /** 快三投注界面底部为深色 */
    public static boolean isDarkBottomLottery(String lotNo) {
        return isK3(lotNo);
    }

    public static boolean isSyxw(String lotNo) {
        return isElevenSelectFive(lotNo);
    }

    public static boolean isSyxwLottery(String lotNo) {
        return isElevenSelectFive(lotNo);
    }

    public static boolean isElevenFive(String lotNo) {
        return isElevenSelectFive(lotNo);
    }

    public static boolean isLexuanType(String lotNo) {
        return isElevenSelectFive(lotNo);
    }

    public static boolean isBetCalcType(String lotNo) {
        return isElevenSelectFive(lotNo);
    }

    /** 十一选五的奖级中有乐选 */
    public static boolean isSpecialLottery(String lotNo) {
        return isElevenSelectFive(lotNo);
    }

    public static boolean isShiShiCai(String lotNo) {
        return isSsc(lotNo);
    }

    public static boolean isBetFormatType(String lotNo) {
        return isSsc(lotNo);
    }

    public static boolean isFastDrawType(String lotNo) {
        return isSsc(lotNo);
    }

    public static boolean isBetTextType(String lotNo) {
        return isKl10(lotNo);
    }

    public static boolean isHighFrequencyType(String lotNo) {
        // Checks only the KL10 set, so K3 or SSC codes give false here although
        // isHighFrequencyLottery accepts them.
        return isKl10(lotNo);
    }

    public static boolean isCountdownType(String lotNo) {
        // Through isHighFrequencyLottery this accepts K3, SYXW, SSC and KL10 codes plus the POKER
        // code; isEndTimeLottery, isZhuihaoLottery and isQuickNumberLottery share the same rule.
        return isHighFrequencyLottery(lotNo);
    }

    public static boolean isEndTimeLottery(String lotNo) {
        return isHighFrequencyLottery(lotNo);
    }

    public static boolean isZhuihaoLottery(String lotNo) {
        return isHighFrequencyLottery(lotNo);
    }

    public static boolean isQuickNumberLottery(String lotNo) {
        return isHighFrequencyLottery(lotNo);
    }

    public static boolean isNumberLottery(String lotNo) {
        return isDigitalLottery(lotNo);
    }

    public static boolean isInstantQuessLottery(String lotNo) {
        return isInstantGuess(lotNo);
    }

    public static boolean isInstantGuessLottery(String lotNo) {
        return isInstantGuess(lotNo);
    }

    public static boolean isInstantQuestion(String lotNo) {
        return isInstantGuess(lotNo);
    }

    public static boolean isGunqiu(String lotNo) {
        return isInstantGuess(lotNo);
    }

    /** 半全场玩法 */
    public static boolean isSpecialType1(String lotNo) {
        // Compares literal codes instead of a set, so it does not follow set edits: "3009" belongs
        // to JCZQ and "5003" to BJDC, and any other code from those sets gives false.
        return "3009".equals(lotNo) || "5003".equals(lotNo);
    }

    /** 比分、上下单双玩法 */
    public static boolean isSpecialType2(String lotNo) {
        // Uses the same literal matching as isSpecialType1, covering one JCZQ code and two BJDC
        // codes; null gives false because equals is called on the literals.
        return "3007".equals(lotNo) || "5004".equals(lotNo) || "5005".equals(lotNo);
    }

    public static boolean isLotNoEmpty(String lotNo) {
        // TextUtils.isEmpty treats null and a zero-length string as empty; a string of spaces
        // counts as non-empty because nothing is trimmed.
        return TextUtils.isEmpty(lotNo);
    }

    /** 竞彩、北单的玩法编号转为所属彩种编号 */
    public static String getLotteryTypeCode(String lotNo) {
        // The conversion itself is done by LotteryHelper.normalizeLotNo; getCouponLotno and
        // toLotteryCode route through this method, so all three return the same result for the
        // same input.
        return LotteryHelper.normalizeLotNo(lotNo);
    }

    public static String getCouponLotno(String lotNo) {
        return getLotteryTypeCode(lotNo);
    }

    public static String toLotteryCode(String lotNo) {
        return getLotteryTypeCode(lotNo);
    }
}
