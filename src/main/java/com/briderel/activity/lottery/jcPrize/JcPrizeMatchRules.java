/*
 * Builds a fixed set of lookup tables and answers small lookups over them. selectCodeMap returns
 * one of the String-to-String code maps, chosen by a play id ("3010", "3006", "3009", "3008",
 * "3007") and, for "3006", by the sign and size of a let-point string; lookupCode gets its map
 * from JCPrizeGroupCode instead. The int methods turn an outcome string "3", "1" or "0" into a
 * column through outcomeIndex and turn a key or integer into a row of a table local to the method,
 * then return that cell. All maps are public mutable instance fields, filled by double-brace
 * initializers on each construction, and selectCodeMap hands back those same instances, so a
 * caller's change to a returned map is seen by later calls on the same object. No call order is
 * needed; all methods except getOutcomeFlag catch any exception and fall back to 0, "" or an empty
 * map.
 */
package com.briderel.activity.lottery.jcPrize;

import android.text.TextUtils;

import com.briderel.activity.lottery.code.jc.zq.JCPrizeGroupCode;

import java.util.HashMap;

public class JcPrizeMatchRules {

	/**
	 * Returned by selectCodeMap for play id "3010". Each of its 26 four-digit keys maps to "0",
	 * "1" or "2"; the five rqspf maps below use exactly this key set and differ only in their
	 * values.
	 */
	public HashMap<String, String> spfCodeMap = new HashMap<String, String>(){
		{
			put("3100", "0");
			put("3101", "0");
			put("3102", "1");
			put("3103", "2");
			put("3200", "0");
			put("3201", "0");
			put("3202", "1");
			put("3203", "2");
			put("3301", "0");
			put("3300", "1");
			put("3302", "2");
			put("3401", "0");
			put("3400", "1");
			put("3402", "2");
			put("3501", "0");
			put("3500", "1");
			put("3502", "2");
			put("3601", "0");
			put("3600", "1");
			put("3602", "2");
			put("3701", "0");
			put("3702", "1");
			put("3703", "2");
			put("3801", "0");
			put("3802", "1");
			put("3803", "2");
		}
	};
	/**
	 * Chosen by selectCodeMap when letPoint parses to -1. Against spfCodeMap, keys 3401, 3501,
	 * 3601, 3701 and 3801 move from "0" to "1", and 3302 moves from "2" to "1"; all other values
	 * match.
	 */
	public HashMap<String, String> rqspfMinusOneMap = new HashMap<String, String>(){
		{
			put("3100", "0");
			put("3101", "0");
			put("3102", "1");
			put("3103", "2");
			put("3200", "0");
			put("3201", "0");
			put("3202", "1");
			put("3203", "2");
			put("3301", "0");
			put("3300", "1");
			put("3302", "1");
			put("3401", "1");
			put("3400", "1");
			put("3402", "2");
			put("3501", "1");
			put("3500", "1");
			put("3502", "2");
			put("3601", "1");
			put("3600", "1");
			put("3602", "2");
			put("3701", "1");
			put("3702", "1");
			put("3703", "2");
			put("3801", "1");
			put("3802", "1");
			put("3803", "2");
		}
	};
	/**
	 * Chosen when letPoint parses below -1, e.g. "-2". Only the 31xx and 32xx keys keep the "0",
	 * "1", "2" spread; every key from 3300 onward maps to "1".
	 */
	public HashMap<String, String> rqspfMinusManyMap = new HashMap<String, String>(){
		{
			put("3100", "0");
			put("3101", "0");
			put("3102", "1");
			put("3103", "2");
			put("3200", "0");
			put("3201", "0");
			put("3202", "1");
			put("3203", "2");
			put("3301", "1");
			put("3300", "1");
			put("3302", "1");
			put("3401", "1");
			put("3400", "1");
			put("3402", "1");
			put("3501", "1");
			put("3500", "1");
			put("3502", "1");
			put("3601", "1");
			put("3600", "1");
			put("3602", "1");
			put("3701", "1");
			put("3702", "1");
			put("3703", "1");
			put("3801", "1");
			put("3802", "1");
			put("3803", "1");
		}
	};
	/**
	 * Chosen when letPoint parses to 1; "+1" and "1" both qualify because selectCodeMap strips the
	 * plus sign before parsing. Against spfCodeMap, 3501, 3601, 3701 and 3801 become "1", and 3703
	 * and 3803 drop from "2" to "1".
	 */
	public HashMap<String, String> rqspfPlusOneMap = new HashMap<String, String>(){
		{
			put("3100", "0");
			put("3101", "0");
			put("3102", "1");
			put("3103", "2");
			put("3200", "0");
			put("3201", "0");
			put("3202", "1");
			put("3203", "2");
			put("3301", "0");
			put("3300", "1");
			put("3302", "2");
			put("3401", "0");
			put("3400", "1");
			put("3402", "2");
			put("3501", "1");
			put("3500", "1");
			put("3502", "2");
			put("3601", "1");
			put("3600", "1");
			put("3602", "2");
			put("3701", "1");
			put("3702", "1");
			put("3703", "1");
			put("3801", "1");
			put("3802", "1");
			put("3803", "1");
		}
	};
	/**
	 * Chosen when letPoint parses above 1, e.g. "+2". Keys 3100 to 3502 match spfCodeMap, and
	 * every 36xx, 37xx and 38xx key maps to "1".
	 */
	public HashMap<String, String> rqspfPlusManyMap = new HashMap<String, String>(){
		{
			put("3100", "0");
			put("3101", "0");
			put("3102", "1");
			put("3103", "2");
			put("3200", "0");
			put("3201", "0");
			put("3202", "1");
			put("3203", "2");
			put("3301", "0");
			put("3300", "1");
			put("3302", "2");
			put("3401", "0");
			put("3400", "1");
			put("3402", "2");
			put("3501", "0");
			put("3500", "1");
			put("3502", "2");
			put("3601", "1");
			put("3600", "1");
			put("3602", "1");
			put("3701", "1");
			put("3702", "1");
			put("3703", "1");
			put("3801", "1");
			put("3802", "1");
			put("3803", "1");
		}
	};
	/**
	 * Chosen when letPoint is null, empty, "0", or any text that parses to 0 such as "+0". It is
	 * also what an integer-valued letPoint of zero lands on, because spfInt starts at 0.
	 */
	public HashMap<String, String> rqspfZeroMap = new HashMap<String, String>(){
		{
			put("3100", "0");
			put("3101", "0");
			put("3102", "1");
			put("3103", "2");
			put("3200", "0");
			put("3201", "0");
			put("3202", "1");
			put("3203", "2");
			put("3301", "0");
			put("3300", "1");
			put("3302", "1");
			put("3401", "0");
			put("3400", "1");
			put("3402", "1");
			put("3501", "0");
			put("3500", "1");
			put("3502", "1");
			put("3601", "0");
			put("3600", "1");
			put("3602", "1");
			put("3701", "1");
			put("3702", "1");
			put("3703", "1");
			put("3801", "1");
			put("3802", "1");
			put("3803", "1"); 
		}
	};
	/**
	 * Returned for play id "3009"; its eight keys map to "0" through "6", then "7+" for 3203.
	 */
	public HashMap<String, String> totalGoalsMap = new HashMap<String, String>(){
		{
			put("3100", "0");
			put("3101", "1");
			put("3102", "2");
			put("3103", "3");
			put("3200", "4");
			put("3201", "5");
			put("3202", "6");
			put("3203", "7+");
		}
	};
	/**
	 * Returned for play id "3008". Each value is its key without the leading "3", e.g. "3402"
	 * gives "402".
	 */
	public HashMap<String, String> halfFullMap = new HashMap<String, String>(){
		{
			put("3100", "100");
			put("3101", "101");
			put("3102", "102");
			put("3103", "103");
			put("3200", "200");
			put("3201", "201");
			put("3202", "202");
			put("3203", "203");
			put("3300", "300");
			put("3301", "301");
			put("3302", "302");
			put("3400", "400");
			put("3401", "401");
			put("3402", "402");
			put("3500", "500");
			put("3501", "501");
			put("3502", "502");
			put("3600", "600");
			put("3601", "601");
			put("3602", "602");
			put("3700", "700");
			put("3701", "701");
			put("3702", "702");
			put("3703", "703");
			put("3800", "800");
			put("3801", "801");
			put("3802", "802");
			put("3803", "803");
		}
	};
	/**
	 * Returned for play id "3007". Keys 3100 to 3111 map to two-digit strings from "10" to "52";
	 * keys 3200 to 3211 map to "0" through "9", followed by "90" and "99".
	 */
	public HashMap<String, String> correctScoreMap = new HashMap<String, String>(){
		{
			put("3100", "10");
			put("3101", "20");
			put("3102", "21");
			put("3103", "30");
			put("3104", "31");
			put("3105", "32");
			put("3106", "40");
			put("3107", "41");
			put("3108", "42");
			put("3109", "50");
			put("3110", "51");
			put("3111", "52");
			put("3200", "0");
			put("3201", "1");
			put("3202", "2");
			put("3203", "3");
			put("3204", "4");
			put("3205", "5");
			put("3206", "6");
			put("3207", "7");
			put("3208", "8");
			put("3209", "9");
			put("3210", "90");
			put("3211", "99");
		}
	};
	/**
	 * Same keys and values as spfCodeMap, except that 3100 and 3200 map to "3" instead of "0".
	 */
	public HashMap<String, String> spfCodeMapAlt = new HashMap<String, String>(){
		{
			put("3100", "3");
			put("3101", "0");
			put("3102", "1");
			put("3103", "2");
			put("3200", "3");
			put("3201", "0");
			put("3202", "1");
			put("3203", "2");
			put("3301", "0");
			put("3300", "1");
			put("3302", "2");
			put("3401", "0");
			put("3400", "1");
			put("3402", "2");
			put("3501", "0");
			put("3500", "1");
			put("3502", "2");
			put("3601", "0");
			put("3600", "1");
			put("3602", "2");
			put("3701", "0");
			put("3702", "1");
			put("3703", "2");
			put("3801", "0");
			put("3802", "1");
			put("3803", "2");
		}
	};
	/**
	 * Values range from "0" to "3" over the same 26 keys: 36xx keys map to "3", while 35xx, 37xx
	 * and 38xx map to "2". rqspfCodeMapExtra holds the same pairs.
	 */
	public HashMap<String, String> rqspfCodeMapAlt = new HashMap<String, String>(){
		{
			put("3100", "0");
			put("3101", "0");
			put("3102", "1");
			put("3103", "2");
			put("3200", "0");
			put("3201", "0");
			put("3202", "1");
			put("3203", "2");
			put("3301", "0");
			put("3300", "1");
			put("3302", "1");
			put("3401", "1");
			put("3400", "1");
			put("3402", "2");
			put("3501", "2");
			put("3500", "2");
			put("3502", "2");
			put("3601", "3");
			put("3600", "3");
			put("3602", "3");
			put("3701", "2");
			put("3702", "2");
			put("3703", "2");
			put("3801", "2");
			put("3802", "2");
			put("3803", "2");
		}
	};
	/**
	 * Matches totalGoalsMap, except that 3203 maps to "7" rather than "7+".
	 */
	public HashMap<String, String> totalGoalsMapAlt = new HashMap<String, String>(){
		{
			put("3100", "0");
			put("3101", "1");
			put("3102", "2");
			put("3103", "3");
			put("3200", "4");
			put("3201", "5");
			put("3202", "6");
			put("3203", "7");
		}
	};
	/**
	 * Numbers the 28 keys consecutively in key order, from "3100" as "0" to "3803" as "27".
	 */
	public HashMap<String, String> halfFullMapAlt = new HashMap<String, String>(){
		{
			put("3100", "0");
			put("3101", "1");
			put("3102", "2");
			put("3103", "3");
			put("3200", "4");
			put("3201", "5");
			put("3202", "6");
			put("3203", "7");
			put("3300", "8");
			put("3301", "9");
			put("3302", "10");
			put("3400", "11");
			put("3401", "12");
			put("3402", "13");
			put("3500", "14");
			put("3501", "15");
			put("3502", "16");
			put("3600", "17");
			put("3601", "18");
			put("3602", "19");
			put("3700", "20");
			put("3701", "21");
			put("3702", "22");
			put("3703", "23");
			put("3800", "24");
			put("3801", "25");
			put("3802", "26");
			put("3803", "27");
		}
	};
	/**
	 * Numbers 28 keys consecutively: 3100 to 3111 become "0" to "11", and 3200 to 3215 become "12"
	 * to "27".
	 */
	public HashMap<String, String> correctScoreMapAlt = new HashMap<String, String>(){
		{
			put("3100", "0");
			put("3101", "1");
			put("3102", "2");
			put("3103", "3");
			put("3104", "4");
			put("3105", "5");
			put("3106", "6");
			put("3107", "7");
			put("3108", "8");
			put("3109", "9");
			put("3110", "10");
			put("3111", "11");
			put("3200", "12");
			put("3201", "13");
			put("3202", "14");
			put("3203", "15");
			put("3204", "16");
			put("3205", "17");
			put("3206", "18");
			put("3207", "19");
			put("3208", "20");
			put("3209", "21");
			put("3210", "22");
			put("3211", "23");
			put("3212", "24");
			put("3213", "25");
			put("3214", "26");
			put("3215", "27");
		}
	};
	/**
	 * Holds the same 26 key-value pairs as spfCodeMap, in a separate instance.
	 */
	public HashMap<String, String> spfCodeMapExtra = new HashMap<String, String>(){
		{
			put("3100", "0");
			put("3101", "0");
			put("3102", "1");
			put("3103", "2");
			put("3200", "0");
			put("3201", "0");
			put("3202", "1");
			put("3203", "2");
			put("3301", "0");
			put("3300", "1");
			put("3302", "2");
			put("3401", "0");
			put("3400", "1");
			put("3402", "2");
			put("3501", "0");
			put("3500", "1");
			put("3502", "2");
			put("3601", "0");
			put("3600", "1");
			put("3602", "2");
			put("3701", "0");
			put("3702", "1");
			put("3703", "2");
			put("3801", "0");
			put("3802", "1");
			put("3803", "2");
		}
	};
	public HashMap<String, String> rqspfCodeMapExtra = new HashMap<String, String>(){
		{
			put("3100", "0");
			put("3101", "0");
			put("3102", "1");
			put("3103", "2");
			put("3200", "0");
			put("3201", "0");
			put("3202", "1");
			put("3203", "2");
			put("3301", "0");
			put("3300", "1");
			put("3302", "1");
			put("3401", "1");
			put("3400", "1");
			put("3402", "2");
			put("3501", "2");
			put("3500", "2");
			put("3502", "2");
			put("3601", "3");
			put("3600", "3");
			put("3602", "3");
			put("3701", "2");
			put("3702", "2");
			put("3703", "2");
			put("3801", "2");
			put("3802", "2");
			put("3803", "2");
		}
	};
	/**
	 * Matches totalGoalsMap for 3100 to 3202, but maps 3203 to "0".
	 */
	public HashMap<String, String> totalGoalsMapExtra = new HashMap<String, String>(){
		{
			put("3100", "0");
			put("3101", "1");
			put("3102", "2");
			put("3103", "3");
			put("3200", "4");
			put("3201", "5");
			put("3202", "6");
			put("3203", "0");
		}
	};
	
	/**
	 * Supplies the row index for getHalfFullValue; its 13 keys map to 0 through 12 in insertion
	 * order.
	 */
	public HashMap<String, Integer> matchIdIndex = new HashMap<String, Integer>(){
		{
			put("", 0);
			put("00", 1);
			put("01", 2);
			put("02", 3);
			put("03", 4);
			put("04", 5);
			put("05", 6);
			put("10", 7);
			put("11", 8);
			put("12", 9);
			put("13", 10);
			put("14", 11);
			put("15", 12);
		}
	};
	
	/**
	 * Column selector for the int methods: "3" gives 0, "1" gives 1 and "0" gives 2. Any other
	 * string, null included, yields null, and unboxing that null into an int throws
	 * NullPointerException.
	 */
	public HashMap<String, Integer> outcomeIndex = new HashMap<String, Integer>(){
		{
			put("3", 0);
			put("1", 1);
			put("0", 2);
		}
	};
	
	/**
	 * Row selector for getHalfFullValueAlt; its 12 keys map to 0 through 11.
	 */
	public HashMap<String, Integer> groupIndex = new HashMap<String, Integer>(){
		{
			put("00", 0);
			put("03", 1);
			put("06", 2);
			put("09", 3);
			put("12", 4);
			put("15", 5);
			put("20", 6);
			put("25", 7);
			put("30", 8);
			put("35", 9);
			put("40", 10);
			put("45", 11);
		}
	};
	
	/**
	 * Row selector for getGoalsValue and getGoalsValueAlt. "0" to "7" map to their own digit and
	 * "+" maps to 8, matching the nine rows of those tables.
	 */
	public HashMap<String, Integer> goalsIndex = new HashMap<String, Integer>(){
		{
			put("0", 0);
			put("1", 1);
			put("2", 2);
			put("3", 3);
			put("4", 4);
			put("5", 5);
			put("6", 6);
			put("7", 7);
			put("+", 8);
		}
	};
	
	/**
	 * Maps each string "0" to "12" to the int of the same value.
	 */
	public HashMap<String, Integer> halfFullIndex = new HashMap<String, Integer>(){
		{
			put("0", 0);
			put("1", 1);
			put("2", 2);
			put("3", 3);
			put("4", 4);
			put("5", 5);
			put("6", 6);
			put("7", 7);
			put("8", 8);
			put("9", 9);
			put("10", 10);
			put("11", 11);
			put("12", 12);
		}
	};
	
	/**
	 * Same three entries as outcomeIndex.
	 */
	public HashMap<String, Integer> rqspfIndex = new HashMap<String, Integer>(){
		{
			put("3", 0);
			put("1", 1);
			put("0", 2);
		}
	};
	
	/**
	 * Same three entries as outcomeIndex and rqspfIndex.
	 */
	public HashMap<String, Integer> spfIndex = new HashMap<String, Integer>(){
		{
			put("3", 0);
			put("1", 1);
			put("0", 2);
		}
	};
	
	/**
	 * Maps each string "0" to "7" to the int of the same value.
	 */
	public HashMap<String, Integer> totalIndex = new HashMap<String, Integer>(){
		{
			put("0", 0);
			put("1", 1);
			put("2", 2);
			put("3", 3);
			put("4", 4);
			put("5", 5);
			put("6", 6);
			put("7", 7);
		}
	};
	
	/**
	 * Row selector for getScoreValue; its 31 keys map to 0 through 30, one per table row. Rows 0
	 * to 12, 13 to 17 and 18 to 30 form three blocks whose only non-zero cell sits in column 0, 1
	 * and 2 respectively.
	 */
	public HashMap<String, Integer> scoreIndex = new HashMap<String, Integer>(){
		{
			put("10", 0);
			put("20", 1);
			put("21", 2);
			put("30", 3);
			put("31", 4);
			put("32", 5);
			put("40", 6);
			put("41", 7);
			put("42", 8);
			put("50", 9);
			put("51", 10);
			put("52", 11);
			put("90", 12);
			put("00", 13);
			put("11", 14);
			put("22", 15);
			put("33", 16);
			put("99", 17);
			put("01", 18);
			put("02", 19);
			put("12", 20);
			put("03", 21);
			put("13", 22);
			put("23", 23);
			put("04", 24);
			put("14", 25);
			put("24", 26);
			put("05", 27);
			put("15", 28);
			put("25", 29);
			put("09", 30);
		}
	};
	
	/**
	 * Maps a selection code (FootballMixBetBuilder.PLAY_CODES) to the results it wins on, from the
	 * play's table in JCPrizeGroupCode chosen by playId and letPoint. Returns "" only when the map
	 * selection throws.
	 */
	public String lookupCode(String codeKey, String playId, String letPoint) {
		// A key absent from the chosen map makes get yield null, so in that case null, not "", is
		// returned.
		String fendaRia = "";
		try {

			// A new JCPrizeGroupCode is created on each call, and the map choice is left entirely
			// to its getPlayMap.
			HashMap<String, String> codeMap = new JCPrizeGroupCode().getPlayMap(playId, letPoint);
			fendaRia = codeMap.get(codeKey);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return fendaRia;
	}
	
	/**
	 * For known play ids, returns the shared field instance rather than a copy. For any other id,
	 * or when letPoint cannot be parsed, returns a new empty map. Example: playId "3006" with
	 * letPoint "+2" strips to "2", parses to 2 and yields rqspfPlusManyMap; letPoint "-1" yields
	 * rqspfMinusOneMap.
	 */
	public HashMap<String, String> selectCodeMap(String playId, String letPoint) {
		HashMap<String, String> codeMap = new HashMap<String, String>();
		try {

			// playId is compared by calling equals on each literal, so a null playId matches no
			// branch and returns the empty map without throwing.
			if ("3010".equals(playId)) {
				codeMap = spfCodeMap;
			} else if ("3006".equals(playId)) {
				int spfInt = 0;
				// Null, empty and "0" skip parsing, so spfInt keeps 0 and Integer.valueOf never
				// sees those inputs.
				if (!TextUtils.isEmpty(letPoint) && !"0".equals(letPoint)) {
					// Only "+" is removed, so input such as "1.5" or " 1" throws
					// NumberFormatException. It is caught below, and the empty map created at the
					// start is returned.
					spfInt = Integer.valueOf(letPoint.replace("+", ""));
				}
				// The five tests cover every int value (0, 1, -1, above 1, below -1), so a
				// successfully parsed letPoint always selects one of the five rqspf maps.
				if (spfInt == 0) {
					codeMap = rqspfZeroMap;
				} else if (spfInt == 1) {
					codeMap = rqspfPlusOneMap;
				} else if (spfInt == -1) {
					codeMap = rqspfMinusOneMap;
				} else if (spfInt > 1) {
					codeMap = rqspfPlusManyMap;
				} else if (spfInt < -1) {
					codeMap = rqspfMinusManyMap;
				}
			} else if ("3009".equals(playId)) {
				codeMap = totalGoalsMap;
			} else if ("3008".equals(playId)) {
				codeMap = halfFullMap;
			} else if ("3007".equals(playId)) {
				codeMap = correctScoreMap;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return codeMap;
	}

	/**
	 * There is no try block here, so an outcome other than "3", "1" or "0" throws
	 * NullPointerException for any of the five listed play ids. Unlisted ids, and "3006" with
	 * rqspf 0, return 0. Example: "3008" with outcome "1" gives 5; "3006" with rqspf -1 and
	 * outcome "3" gives 2.
	 */
	public int getOutcomeFlag(String playId, String outcome, int rqspf) {
		int flag = 0;
		if ("3010".equals(playId)) { // 胜平负
			int index = outcomeIndex.get(outcome);
			flag = new int[] { 1, 1, 1 }[index];
		} else if ("3008".equals(playId)) { // 半全场
			int index = outcomeIndex.get(outcome);
			flag = new int[] { 7, 5, 7 }[index];
		} else if ("3007".equals(playId)) { // 比分
			int index = outcomeIndex.get(outcome);
			flag = new int[] { 13, 5, 13 }[index];
		} else if ("3009".equals(playId)) { // 总进球
			int index = outcomeIndex.get(outcome);
			flag = new int[] { 3, 3, 3 }[index];
		} else if ("3006".equals(playId)) { // 让球
			// The four arrays mirror each other. A positive rqspf puts the larger number on
			// outcome "0", a negative one puts it on "3", and that number is 3 instead of 2 once
			// the magnitude exceeds 1.
			if (rqspf == 1) {
				int index = outcomeIndex.get(outcome);
				flag = new int[] { 1, 1, 2 }[index];
			} else if (rqspf == -1) {
				int index = outcomeIndex.get(outcome);
				flag = new int[] { 2, 1, 1 }[index];
			} else if (rqspf < -1) {
				int index = outcomeIndex.get(outcome);
				flag = new int[] { 3, 1, 1 }[index];
			} else if (rqspf > 1) {
				int index = outcomeIndex.get(outcome);
				flag = new int[] { 1, 1, 3 }[index];
			}
		}
		return flag;
	}
	
	/**
	 * Reads values[matchIdIndex(matchId)][outcomeIndex(outcome1)][outcomeIndex(outcome2)]. An
	 * unknown key, or an index outside the table, is caught and gives 0. Example: matchId "00" is
	 * row 1, outcome1 "0" is 2 and outcome2 "1" is 1, so values[1][2][1] gives 5.
	 */
	public int getHalfFullValue(String matchId, String outcome1, String outcome2) {
		int value = 0;
		try {

			// [index1][index2][index3]
			int[][][] values = {
					{ // matchIndex 0
					{ 10, 0, 0 },
							{ 4, 0, 0 }
							, { 0, 5, 13 }
					},
					{ // matchIndex 1
					{ 7, 0, 0 },
							{ 4, 0, 0 }, { 3, 5, 13 }, },
					{ // matchIndex 2
					{ 4, 0, 0 }, { 4, 0, 0 }, { 6, 5, 13 }, },
					{ // matchIndex 3
					{ 2, 0, 0 }, { 3, 0, 0 }, { 9, 5, 13 }, },
					{ // matchIndex 4
					{ 1, 0, 0 }, { 2, 0, 0 }, { 12, 5, 13 }, },
					{ // matchIndex 5
					{ 1, 0, 0 }, { 1, 0, 0 }, { 13, 5, 13 }, },
					{ // matchIndex 6
					{ 13, 5, 0 }, { 0, 0, 4 }, { 0, 0, 10 }, },
					{ // matchIndex 7
					{ 13, 5, 3 }, { 0, 0, 4 }, { 0, 0, 7 }, },
					{ // matchIndex 8
					{ 13, 5, 6 }, { 0, 0, 4 }, { 0, 0, 4 }, },
					{ // matchIndex 9
					{ 13, 5, 9 }, { 0, 0, 3 }, { 0, 0, 2 }, },
					{ // matchIndex 10
					{ 13, 5, 12 }, { 0, 0, 2 }, { 0, 0, 1 }, },
					{ // matchIndex 11
					{ 13, 5, 13 }, { 0, 0, 1 }, { 0, 0, 1 }, }, };

			int matchIndex = matchIdIndex.get(matchId);

			int index1 = outcomeIndex.get(outcome1);
			int index2 = outcomeIndex.get(outcome2);

			value = values[matchIndex][index1][index2];

		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}
	
	/**
	 * Uses the same three-level lookup as getHalfFullValue, but takes the row from groupIndex.
	 * Example: matchId "20" is row 6, outcome1 "1" is 1 and outcome2 "0" is 2, so values[6][1][2]
	 * gives 1. Any failed lookup returns 0.
	 */
	public int getHalfFullValueAlt(String matchId, String outcome1, String outcome2) {
		int value = 0;
		try {

			// [index1][index2][index3]
			int[][][] values = {
					{ // matchIndex 0
					{ 7, 5, 0 },
							{ 0, 0, 4 }
							, { 0, 0, 6 }
					},
					{ // matchIndex 1
					{ 7, 5, 4 }, { 0, 0, 4 }, { 0, 0, 5 }, },
					{ // matchIndex 2
					{ 7, 5, 7 }, { 0, 0, 3 }, { 0, 0, 4 }, },
					{ // matchIndex 3
					{ 7, 5, 7 }, { 0, 0, 3 }, { 0, 0, 3 }, },
					{ // matchIndex 4
					{ 7, 5, 7 }, { 0, 0, 2 }, { 0, 0, 2 }, },
					{ // matchIndex 5
					{ 7, 5, 7 }, { 0, 0, 2 }, { 0, 0, 1 }, },
					{ // matchIndex 6
					{ 7, 5, 7 }, { 0, 0, 1 }, { 0, 0, 1 }, },
					{ // matchIndex 7
					{ 6, 0, 0 }, { 4, 0, 0 }, { 0, 5, 7 }, },
					{ // matchIndex 8
					{ 5, 0, 0 }, { 4, 0, 0 }, { 4, 5, 7 }, },
					{ // matchIndex 9
					{ 4, 0, 0 }, { 3, 0, 0 }, { 7, 5, 7 }, },
					{ // matchIndex 10
					{ 3, 0, 0 }, { 3, 0, 0 }, { 7, 5, 7 }, },
					{ // matchIndex 11
					{ 2, 0, 0 }, { 2, 0, 0 }, { 7, 5, 7 }, },
					{ // matchIndex 12
					{ 1, 0, 0 }, { 2, 0, 0 }, { 7, 5, 7 }, },
					{ // matchIndex 13
					{ 1, 0, 0 }, { 1, 0, 0 }, { 7, 5, 7 }, }, };

			int matchIndex = groupIndex.get(matchId);

			int index1 = outcomeIndex.get(outcome1);
			int index2 = outcomeIndex.get(outcome2);

			value = values[matchIndex][index1][index2];

		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * Reads values[goalsIndex(matchId)][outcomeIndex(outcome)]. Each row has a single non-zero
	 * column, so every other outcome returns 0. Example: matchId "4" with outcome "1" gives 5, and
	 * "+" with outcome "0" gives 13. Unknown keys are caught and return 0.
	 */
	public int getGoalsValue(String matchId, String outcome) {
		int value = 0;
		try {

			// [index1][index2]
			int[][] values = {
					{ // matchIndex 0
					13, 0, 0 },
					{ // matchIndex 1
					13, 0, 0 },
					{ // matchIndex 2
					8, 0, 0 },

					{ // matchIndex 3
					0, 4, 0 },

					{ // matchIndex 4
					0, 5, 0 },

					{ // matchIndex 5
					0, 4, 0 },

					{ // matchIndex 6
					0, 0, 8 },

					{ // matchIndex 7
					0, 0, 13 },

					{ // matchIndex 8
					0, 0, 13 } };

			int matchIndex = goalsIndex.get(matchId);

			int index2 = outcomeIndex.get(outcome);

			value = values[matchIndex][index2];

		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}
	
	/**
	 * Same shape and non-zero positions as getGoalsValue, with 7 in place of 13 and 5 in place of
	 * 8. For example, matchId "7" with outcome "0" gives 7.
	 */
	public int getGoalsValueAlt(String matchId, String outcome) {
		int value = 0;
		try {

			// [index1][index2]
			int[][] values = {
					{ // matchIndex 0
					7, 0, 0 },
					{ // matchIndex 1
					7, 0, 0 },
					{ // matchIndex 2
					5, 0, 0 },

					{ // matchIndex 3
					0, 4, 0 },

					{ // matchIndex 4
					0, 5, 0 },

					{ // matchIndex 5
					0, 4, 0 },

					{ // matchIndex 6
					0, 0, 5 },

					{ // matchIndex 7
					0, 0, 7 },

					{ // matchIndex 8
					0, 0, 7 } };

			int matchIndex = goalsIndex.get(matchId);

			int index = outcomeIndex.get(outcome);

			value = values[matchIndex][index];

		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * Example: matchId "90" is row 12, {3, 0, 0}, so outcome "3" gives 3 and any other outcome
	 * gives 0. "00" is row 13, {0, 1, 0}, so outcome "1" gives 1. An unknown score key or outcome
	 * is caught and returns 0.
	 */
	public int getScoreValue(String matchId, String outcome) {
		int value = 0;
		try {

			// [index1][index2]
			int[][] values = {
					{ // matchIndex
					2, 0, 0

					}, { // matchIndex
					2, 0, 0

					}, { // matchIndex
					3, 0, 0

					}, { // matchIndex
					2, 0, 0

					}, { // matchIndex
					3, 0, 0

					}, { // matchIndex
					3, 0, 0

					}, { // matchIndex
					2, 0, 0

					}, { // matchIndex
					3, 0, 0

					}, { // matchIndex
					3, 0, 0

					}, { // matchIndex
					2, 0, 0

					}, { // matchIndex
					3, 0, 0

					}, { // matchIndex
					3, 0, 0

					}, { // matchIndex
					3, 0, 0

					}, { // matchIndex
					0, 1, 0

					}, { // matchIndex
					0, 3, 0

					}, { // matchIndex
					0, 3, 0

					}, { // matchIndex
					0, 3, 0

					}, { // matchIndex
					0, 3, 0

					}, { // matchIndex
					0, 0, 2

					}, { // matchIndex
					0, 0, 2

					}, { // matchIndex
					0, 0, 3

					}, { // matchIndex
					0, 0, 2

					}, { // matchIndex
					0, 0, 3

					}, { // matchIndex
					0, 0, 3

					}, { // matchIndex
					0, 0, 2

					}, { // matchIndex
					0, 0, 3

					}, { // matchIndex
					0, 0, 3

					}, { // matchIndex
					0, 0, 2

					}, { // matchIndex
					0, 0, 3

					}, { // matchIndex
					0, 0, 3

					}, { // matchIndex
					0, 0, 3

					}, };

			// scoreIndex follows the score codes of FootballMixBetBuilder.PLAY_CODES, so each score
			// selects its own row.
			int matchIndex = scoreIndex.get(matchId);

			int index1 = outcomeIndex.get(outcome);

			value = values[matchIndex][index1];

		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * Indexes the table directly by rqspf, so only 0 to 7 are valid rows. A negative or larger
	 * rqspf throws ArrayIndexOutOfBoundsException, which is caught and gives 0. Example: rqspf 1
	 * with outcome "1" reads values[1][1] = 0, while rqspf 0 with outcome "1" gives 1.
	 */
	public int getSpfValue(int rqspf, String outcome) {
		int value = 0;
		try {

			// [index1][index2]
			int[][] values = { { 0, 1, 0 }, { 1, 0, 1 }, { 1, 1, 1 },

			{ 1, 0, 1 }, { 1, 1, 1 }, { 1, 0, 1 },

			{ 1, 1, 1 }, { 1, 1, 1 }, };

			int index1 = rqspf;

			int index2 = outcomeIndex.get(outcome);

			value = values[index1][index2];

		} catch (Exception e) {

			e.printStackTrace();
		}
		return value;
	}

	/**
	 * Same row-by-rqspf lookup as getSpfValue. Row 0 is unchanged, and the other non-zero cells
	 * become 2 or 3. Example: rqspf 2 with outcome "1" reads values[2][1] = 3.
	 */
	public int getRqspfValue(int rqspf, String outcome) {
		int value = 0;
		try {

			// [index1][index2]
			int[][] values = { { 0, 1, 0 }, { 2, 0, 2 }, { 2, 3, 2 },

			{ 3, 0, 3 }, { 3, 3, 3 }, { 3, 0, 3 },

			{ 3, 3, 3 }, { 3, 3, 3 }, };

			int index1 = rqspf;

			int index2 = outcomeIndex.get(outcome);

			value = values[index1][index2];

		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}
	
	/**
	 * Same row-by-rqspf lookup over a third table. Example: rqspf 5 with outcome "3" reads
	 * values[5][0] = 3; any rqspf outside 0 to 7 returns 0.
	 */
	public int getRqspfValueAlt(int rqspf, String outcome) {
		int value = 0;
		try {

			// [index1][index2]
			int[][] values = { { 0, 1, 0 }, { 1, 0, 1 }, { 1, 1, 1 },

					{ 2, 0, 2 }, { 2, 1, 2 }, { 3, 0, 3 },

					{ 2, 1, 2 }, { 2, 1, 2 }, };

			int index1 = rqspf;

			int index2 = outcomeIndex.get(outcome);

			value = values[index1][index2];

		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}
	
	// Returns 0 when no branch matches (e.g. rqspf == 0 with a non-zero letPoint) or on error.
	public int getPrizeFlag(int rqspf, String outcome, int letPoint) {
		int flag = 0;
		try {
			
			int absRqspf = Math.abs(rqspf);
			
			// Branches are tried in order: letPoint 0, then 7, then below, equal to or above
			// |rqspf|. The 7 test must come first. For example, rqspf 9 with letPoint 7 would
			// otherwise satisfy letPoint < |rqspf| and return 1; here it picks from {1, 1, 3} by
			// outcome.
			if (letPoint == 0) {
				flag = 1;
				
			} else if (letPoint == 7) {
				if (rqspf == 1) { //+1
					int index = outcomeIndex.get(outcome);
					flag = new int[] { 1, 1, 2 }[index];
					
				} else if (rqspf == -1) { //-1
					int index = outcomeIndex.get(outcome);
					flag = new int[] { 2, 1, 1 }[index];
					
				} else if (rqspf > 1) { //>+1
					int index = outcomeIndex.get(outcome);
					flag = new int[] { 1, 1, 3 }[index];
					
				} else if (rqspf < -1) { //<-1
					int index = outcomeIndex.get(outcome);
					flag = new int[] { 3, 1, 1 }[index];
					
				}
				
			} else if (letPoint < absRqspf) {
				// Returns 1 without reading outcomeIndex, as the letPoint 0 branch also does, so
				// an unknown outcome still yields 1. Example: rqspf -4 with letPoint 2. A negative
				// letPoint with rqspf 0 also lands here, since it is below |0|.
				flag = 1;
				
			} else if (letPoint == absRqspf) {
				// rqspf values 1, -1, 2 and -2 fall through to the all-ones array. Example: rqspf
				// -3 with letPoint 3 and outcome "3" gives 2.
				if (rqspf > 2) { //>+2
					int index = outcomeIndex.get(outcome);
					flag = new int[] { 1, 1, 2 }[index];
				} else if (rqspf < -2) { //<-2
					int index = outcomeIndex.get(outcome);
					flag = new int[] { 2, 1, 1 }[index];
				} else {
					int index = outcomeIndex.get(outcome);
					flag = new int[] { 1, 1, 1 }[index];
				}
				
			} else if (letPoint > absRqspf) {
				// The sum has the same parity as letPoint minus |rqspf|, so only its remainder mod
				// 2 matters. Example: rqspf 2 with letPoint 4 sums to 6, and outcome "0" gives 3;
				// letPoint 3 sums to 5 and gives 2.
				int diff = absRqspf + letPoint;
				if (diff % 2 == 0) { // letPoint and |rqspf| have the same parity
					if (rqspf == 1) { //+1
						int index = outcomeIndex.get(outcome);
						flag = new int[] { 1, 1, 2 }[index];
					} else if (rqspf == -1) { //-1
						int index = outcomeIndex.get(outcome);
						flag = new int[] { 2, 1, 1 }[index];
					} else if (rqspf > 1) { //>+1
						int index = outcomeIndex.get(outcome);
						flag = new int[] { 1, 1, 3 }[index];
					} else if (rqspf < -1) { //<-1
						int index = outcomeIndex.get(outcome);
						flag = new int[] { 3, 1, 1 }[index];
					}
					
				} else { // letPoint and |rqspf| have different parity
					// When the parities differ, rqspf 1 and -1 give 1 for every outcome, and
					// larger magnitudes use 2 where the even case uses 3.
					if (rqspf == 1) { //+1
						int index = outcomeIndex.get(outcome);
						flag = new int[] { 1, 1, 1 }[index];
					} else if (rqspf == -1) { //-1
						int index = outcomeIndex.get(outcome);
						flag = new int[] { 1, 1, 1 }[index];
					} else if (rqspf > 1) { //>+1
						int index = outcomeIndex.get(outcome);
						flag = new int[] { 1, 1, 2 }[index];
					} else if (rqspf < -1) { //<-1
						int index = outcomeIndex.get(outcome);
						flag = new int[] { 2, 1, 1 }[index];
					}
				}

			}
		} catch (Exception e) {
			// The only exception these branches can raise is the NullPointerException from an
			// outcome outside "3", "1" and "0", which leaves the flag at 0.
			e.printStackTrace();
		}
		return flag;
	}

}
