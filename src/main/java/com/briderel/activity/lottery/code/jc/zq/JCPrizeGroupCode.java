/*
 * Holds lookup tables keyed by the selection codes of each play and returns one chosen by play
 * code and handicap. The bf, bqc and zjq keys are the same codes the two builders write into
 * tickets. Every value in a non-must table is a string made of the digits 3, 1 and 0. Each
 * must-prefixed table is keyed by those three digits and holds how many keys of its paired table
 * have a value containing that digit, so changing one table means changing its partner too.
 */
package com.briderel.activity.lottery.code.jc.zq;

import android.text.TextUtils;

import com.briderel.model.BaseBean;

import java.util.HashMap;

/**
 * Each table is an instance field built by an anonymous HashMap subclass, so every
 * JCPrizeGroupCode has its own mutable maps, and getPlayMap returns the field itself.
 */
public class JCPrizeGroupCode extends BaseBean {

    //胜平负
    public HashMap<String, String> spf = new HashMap<String, String>() {
        {
            // Each digit maps to itself; rfspf below holds the same three entries.
            put("3", "3");
            put("1", "1");
            put("0", "0");
        }
    };
    //让球胜平负   让球-1
    public HashMap<String, String> rfspf_1 = new HashMap<String, String>() {
        {
            // Returned for a handicap of exactly -1. Here "0" maps to "10", so one value can carry
            // two digits.
            put("3", "3");
            put("1", "3");
            put("0", "10");
        }
    };
    //让球胜平负   让球小于-1
    public HashMap<String, String> rfspfless1 = new HashMap<String, String>() {
        {
            // Returned for any handicap below -1, for example rang "-2".
            put("3", "3");
            put("1", "3");
            put("0", "310");
        }
    };

    //让球胜平负  让球 1
    public HashMap<String, String> rfspf1 = new HashMap<String, String>() {
        {
            // Returned for a handicap of exactly 1, whether rang is "1" or "+1", since the plus
            // sign is stripped first.
            put("3", "31");
            put("1", "0");
            put("0", "0");
        }
    };

    //让球胜平负  让球 大于1
    public HashMap<String, String> rfspfMore1 = new HashMap<String, String>() {
        {
            // Returned for any handicap above 1, such as rang "+2".
            put("3", "310");
            put("1", "0");
            put("0", "0");
        }
    };


    //胜平负
    public HashMap<String, String> rfspf = new HashMap<String, String>() {
        {
            // Returned when rang is null, empty or "0", or parses to 0, as "+0" does.
            put("3", "3");
            put("1", "1");
            put("0", "0");
        }
    };
    //半全场胜平负
    public HashMap<String, String> bqc = new HashMap<String, String>() {
        {
            // Each value is the second digit of its key: "13" maps to "3" and "01" maps to "1".
            put("33", "3");
            put("31", "1");
            put("30", "0");

            put("13", "3");
            put("11", "1");
            put("10", "0");

            put("03", "3");
            put("01", "1");
            put("00", "0");

        }
    };

    //总进球
    public HashMap<String, String> zjq = new HashMap<String, String>() {
        {
            // Keys "0" to "7" map to one to three digits; mustzjq counts them. For example, "3"
            // appears in the values of keys "1" to "7", giving 7.
            put("0", "1");
            put("1", "30");
            put("2", "310");
            put("3", "30");
            put("4", "310");
            put("5", "30");
            put("6", "310");
            put("7", "310");
        }
    };
    //比分
    public HashMap<String, String> bf = new HashMap<String, String>() {
        {
            // Every code in CorrectScoreCodeBuilder.scoreCodes appears once. Its 13 win-group
            // codes map to "3", its 5 draw-group codes to "1" and its 13 lose-group codes to "0",
            // matching the index split used there for odds.
            put("10", "3");
            put("20", "3");
            put("21", "3");
            put("30", "3");
            put("31", "3");
            put("32", "3");

            put("40", "3");
            put("41", "3");
            put("42", "3");

            put("50", "3");
            put("51", "3");
            put("52", "3");

            put("90", "3");

            put("00", "1");
            put("11", "1");
            put("22", "1");
            put("33", "1");

            put("99", "1");

            put("01", "0");
            put("02", "0");
            put("12", "0");

            put("03", "0");
            put("13", "0");
            put("23", "0");

            put("04", "0");
            put("14", "0");
            put("24", "0");

            put("05", "0");
            put("15", "0");
            put("25", "0");

            put("09", "0");
        }
    };

    //必玩胜平负
    public HashMap<String, String> mustspf = new HashMap<String, String>() {
        {
            // Each count is 1, because each digit appears in exactly one spf value.
            put("3", "1");
            put("1", "1");
            put("0", "1");
        }
    };
    //必玩让球胜平负  让球-1
    public HashMap<String, String> mustrfspf_1 = new HashMap<String, String>() {
        {
            // Counts for rfspf_1: "3" is in the values of keys "3" and "1", giving 2, while "1"
            // and "0" appear only in "10".
            put("3", "2");
            put("1", "1");
            put("0", "1");
        }
    };

    //必玩让球胜平负   让球小于-1
    public HashMap<String, String> mustrfspfless1 = new HashMap<String, String>() {
        {
            // Counts for rfspfless1: "3" is in all three values, while "1" and "0" appear only in
            // "310".
            put("3", "3");
            put("1", "1");
            put("0", "1");
        }
    };
    //必玩让球胜平负  让球 1
    public HashMap<String, String> mustrfspf1 = new HashMap<String, String>() {
        {
            // Counts for rfspf1: "0" is the value of two keys, while "3" and "1" appear only in
            // "31".
            put("3", "1");
            put("1", "1");
            put("0", "2");
        }
    };

    //必玩让球胜平负  让球 大于1
    public HashMap<String, String> mustrfspfMore1 = new HashMap<String, String>() {
        {
            // Counts for rfspfMore1: "0" is in all three values, while "3" and "1" appear only in
            // "310".
            put("3", "1");
            put("1", "1");
            put("0", "3");
        }
    };


    /**
     * Counts for zjq: "3" and "0" each appear in seven of its eight values, and "1" appears in
     * five (keys "0", "2", "4", "6" and "7").
     */
    public HashMap<String, String> mustzjq = new HashMap<String, String>() {
        {
            put("3", "7");
            put("1", "5");
            put("0", "7");
        }
    };

    /**
     * Counts for bf: 13 keys map to "3", 5 to "1" and 13 to "0", the sizes of the win, draw and
     * lose label arrays in CorrectScoreCodeBuilder.
     */
    public HashMap<String, String> mustbf = new HashMap<String, String>() {
        {
            put("3", "13");
            put("1", "5");
            put("0", "13");
        }
    };

    /**
     * Counts for bqc: each digit is the value of three keys, one for each first digit.
     */
    public HashMap<String, String> mustbqc = new HashMap<String, String>() {
        {
            put("3", "3");
            put("1", "3");
            put("0", "3");
        }
    };


    /**
     * Returns the table for playCode, or null when it matches none of the five codes handled. For
     * "3006", rang is parsed after removing '+': "+2" gives 2 and rfspfMore1, and "-1" gives
     * rfspf_1. A rang that is not an integer makes Integer.valueOf throw NumberFormatException,
     * which is caught and printed, and the method then returns null.
     */
    public HashMap<String, String> getPlayMap(String playCode, String rang) {
        try {
            if ("3010".equals(playCode)) {
                return spf;
            } else if ("3006".equals(playCode)) {
                int handicapNumber = 0;
                if (!TextUtils.isEmpty(rang) && !"0".equals(rang)) {
                    handicapNumber = (Integer.valueOf(rang.replace("+", "")));
                }
                if (handicapNumber == 0) {
                    return rfspf;
                } else if (handicapNumber == 1) {
                    return rfspf1;
                } else if (handicapNumber == -1) {
                    return rfspf_1;
                } else if (handicapNumber > 1) {
                    return rfspfMore1;
                } else if (handicapNumber < -1) {
                    return rfspfless1;
                }
            } else if ("3009".equals(playCode)) {
                return bqc;
            } else if ("3008".equals(playCode)) {
                return zjq;
            } else if ("3007".equals(playCode)) {
                return bf;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
