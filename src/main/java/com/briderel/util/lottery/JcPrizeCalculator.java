/*
 * Estimates the prize range of one football match with several plays selected, with helpers for
 * option odds and single-match bet checks. computePrizeForBean drives the path: buildPrizeGroup
 * files each selected position into per-play groups under win (3), level (1) and lose (0) lists,
 * and calculatePrizeRange scores each list and stores the largest maximum and smallest minimum on
 * the bean. Per list, collectPrizeSums picks one selection per play, calcCombinationOdds sums the
 * odds of selections that can hit together (0 if not), and findMinMaxPrize derives the minimum via
 * JcPrizeMatchRules. Positions 0–2, 3–5, 6–14, 15–22 and 23–53 map to plays 3010, 3006, 3009, 3008
 * and 3007.
 */
package com.briderel.util.lottery;

import android.text.TextUtils;

import com.briderel.activity.lottery.code.jc.zq.HalfFullCodeBuilder;
import com.briderel.activity.lottery.code.jc.zq.FootballMixBetBuilder;
import com.briderel.activity.lottery.code.jc.zq.CorrectScoreCodeBuilder;
import com.briderel.activity.lottery.code.jc.zq.ZqMatchResultEncoder;
import com.briderel.activity.lottery.code.jc.zq.ZqTotalGoalsEncoder;
import com.briderel.activity.lottery.jcPrize.JcPrizeMatchRules;
import com.briderel.model.JCAgainstDataBean;
import com.briderel.model.LqTeamsInfo;
import com.briderel.model.jcprize.JCFillterItemBean;
import com.briderel.model.jcprize.JCPrizeItemGroupBean;
import com.briderel.model.jcprize.JCPrizeSelectTeamBean;
import com.briderel.util.LogUtils;
import com.briderel.util.LotteryHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields; every method works only on its arguments and the beans they reference.
 */
public class JcPrizeCalculator {
	/**
	 * The oddsMap keys must be 0 and 1, since they index the two-slot arrays; for each key the
	 * last inner entry iterated supplies the option position and its odds. result is written only
	 * when the letPoint is non-empty and resolveHandicapPair finds a promotion, and otherwise
	 * keeps its incoming values.
	 */
	public static void fillHandicapOdds(Map<Integer, Map<Integer, Double>> oddsMap, double[] result,
			JCAgainstDataBean dataBean, boolean flag) {
		// A -1 marks a slot that oddsMap did not fill, and resolveHandicapPair skips the pair in
		// that case.
		int[] oneOffsets = new int[] { -1, -1 };
		double[] nowOddsTemp = new double[] { 0, 0 };
		if (!"".equals(dataBean.getLetVs_letPoint())) {
			for (int z : oddsMap.keySet()) {
				for (int o : oddsMap.get(z).keySet()) {
					oneOffsets[z] = o;
					nowOddsTemp[z] = oddsMap.get(z).get(o);
				}
			}
			// toChange tells fillOddsForPair to replace slot 1 instead of slot 0. Example: odds
			// {2.1, 3.4} with flag false give toChange true, since slot 0 is the smaller one.
			boolean toChange = (nowOddsTemp[0] > nowOddsTemp[1] && flag) || (nowOddsTemp[0] < nowOddsTemp[1] && !flag);
			int[] targetOffsets = new int[2];
			boolean skipPromotion = resolveHandicapPair(oneOffsets, nowOddsTemp, targetOffsets,
					dataBean, toChange);
			// On a skip neither nowOddsTemp nor result is touched, so the caller's earlier values
			// stand.
			if (skipPromotion) {
				return;
			}
			fillOddsForPair(nowOddsTemp, dataBean, targetOffsets, toChange, flag);
			result[0] = nowOddsTemp[0];
			result[1] = nowOddsTemp[1];
		}
	}

	/**
	 * Maps the pair of option positions in oddsOffset (as read by getSpfValue: 0–2 plain, 3–5
	 * handicap) to up to two target positions whose odds may replace one slot, and returns true
	 * when no mapping applies. The targets depend on the parsed handicap and on toChange; a target
	 * of -1 means there is only one candidate. nowOddsTemp is not read here.
	 */
	public static boolean resolveHandicapPair(int[] oddsOffset, double[] nowOddsTemp, int[] targetOffsets,
			JCAgainstDataBean dataBean, boolean toChange) {
		boolean skipPromotion = false;
		int letPoint;
		String letVs_letPoint = dataBean.getLetVs_letPoint();
		if (oddsOffset[0] == -1 || oddsOffset[1] == -1) {
			skipPromotion = true;
		} else if ("".equals(letVs_letPoint) || letVs_letPoint == null) {
			skipPromotion = true;
		} else {
			// The letPoint must be an integer once any '+' is removed; a value such as "1.5" makes
			// Integer.valueOf throw NumberFormatException, which is not caught here.
			letPoint = Integer.valueOf(letVs_letPoint.replace("+", ""));

			if (letPoint < 0) {

				// With a handicap of exactly -1, the pair (0,5) maps to (3,4) or (1,2), and any
				// other pair still gets the single target 5 or 0 instead of being skipped.
				if (letPoint == -1) {
					if (oddsOffset[0] == 0 && oddsOffset[1] == 5) {
						if (toChange) {
							targetOffsets[0] = 3;
							targetOffsets[1] = 4;
						} else {
							targetOffsets[0] = 1;
							targetOffsets[1] = 2;
						}
					} else {
						if (toChange) {
							targetOffsets[0] = 5;
							targetOffsets[1] = -1;
						} else {
							targetOffsets[0] = 0;
							targetOffsets[1] = -1;
						}
					}

				} else if ((oddsOffset[0] == 1 || oddsOffset[0] == 2) && (oddsOffset[1] == 3 || oddsOffset[1] == 4)) {
					// Handicaps of -2 or lower promote only when slot 0 holds position 1 or 2 and
					// slot 1 holds 3 or 4.
					if (toChange) {
						targetOffsets[0] = 5;
						targetOffsets[1] = -1;
					} else {
						targetOffsets[0] = 0;
						targetOffsets[1] = -1;
					}
				} else {
					skipPromotion = true;
				}


			}
			else if (letPoint == 1) {

				// For a handicap of +1 two pair shapes promote: slot 0 in {0,1} with slot 1 in
				// {4,5} gives one target, and (2,3) gives the pair (4,5) or (0,1).
				if ((oddsOffset[0] == 0 || oddsOffset[0] == 1) && (oddsOffset[1] == 4 || oddsOffset[1] == 5)) {

					if (toChange) {
						targetOffsets[0] = 3;
						targetOffsets[1] = -1;
					} else {
						targetOffsets[0] = 2;
						targetOffsets[1] = -1;
					}
				} else if (oddsOffset[0] == 2 && oddsOffset[1] == 3) {
					if (toChange) {
						targetOffsets[0] = 4;
						targetOffsets[1] = 5;
					} else {
						targetOffsets[0] = 0;
						targetOffsets[1] = 1;
					}

				} else {
					skipPromotion = true;
				}

			} else {

				// Reached for a handicap of 0 or of +2 and above; only the {0,1}/{4,5} shape
				// promotes, to 3 or 2.
				if ((oddsOffset[0] == 0 || oddsOffset[0] == 1)
						&& (oddsOffset[1] == 4 || oddsOffset[1] == 5)) {
					if (toChange) {
						targetOffsets[0] = 3;
						targetOffsets[1] = -1;
					} else {
						targetOffsets[0] = 2;
						targetOffsets[1] = -1;
					}

				} else {
					skipPromotion = true;
				}
			}

		}
		return skipPromotion;
	}

	/**
	 * Replaces one slot of nowOddsTemp, slot 1 when toChange and slot 0 otherwise, using only
	 * targets present as keys in dataBean.selectedStateMap. With both targets selected it keeps
	 * the larger odds when flag is true and the smaller when false; with one selected it takes
	 * that one, and with none it writes 0. A target of -1 counts as selected only if the map holds
	 * a -1 key.
	 */
	public static void fillOddsForPair(double[] nowOddsTemp, JCAgainstDataBean dataBean,
			int[] targetOffsets, boolean toChange, boolean flag) {
		Map<Integer, Boolean> selectedMap = dataBean.selectedStateMap;
		if (selectedMap.containsKey(targetOffsets[0])) {
			if (selectedMap.containsKey(targetOffsets[1])) {
				double doubleValue1 = LotteryHelper.parseDoubleSafe(getSpfValue(targetOffsets[0], dataBean));
				double doubleValue2 = LotteryHelper.parseDoubleSafe(getSpfValue(targetOffsets[1], dataBean));
				// Example: targets with odds 1.8 and 2.6 and flag true keep 2.6; equal odds fall
				// to the second value, which is the same number.
				if ((doubleValue1 > doubleValue2 && flag)
						|| (doubleValue1 < doubleValue2 && !flag)) {
					if(toChange) {
						nowOddsTemp[1] = doubleValue1;
					}else {
						nowOddsTemp[0] = doubleValue1;
					}

				} else {
					if(toChange) {
						nowOddsTemp[1] = doubleValue2;
					}else {
						nowOddsTemp[0] = doubleValue2;
					}
				}
			} else {
				if(toChange) {
					nowOddsTemp[1] = LotteryHelper.parseDoubleSafe(getSpfValue(targetOffsets[0], dataBean));
				}else {
					nowOddsTemp[0] = LotteryHelper.parseDoubleSafe(getSpfValue(targetOffsets[0], dataBean));
				}
			}
		} else if (selectedMap.containsKey(targetOffsets[1])) {
			double doubleValue2 = LotteryHelper.parseDoubleSafe(getSpfValue(targetOffsets[1], dataBean));
			if(toChange) {
				nowOddsTemp[1] = doubleValue2;
			}else {
				nowOddsTemp[0] = doubleValue2;
			}
		} else {
			if(toChange) {
				nowOddsTemp[1] = 0;
			}else {
				nowOddsTemp[0] = 0;
			}

		}
	}

	/**
	 * 获取足彩全场胜平负赔率
	 */
	public static String getSpfValue(int positon, JCAgainstDataBean dataBean) {
		// Positions 0–2 read the plain v3, v1 and v0 odds and 3–5 the letVs handicap odds; any
		// other position returns an empty string, which Double.parseDouble rejects with
		// NumberFormatException.
		String value = "";
		switch (positon) {
			case 0:
				value = dataBean.getV3();
				break;
			case 1:
				value = dataBean.getV1();
				break;
			case 2:
				value = dataBean.getV0();
				break;
			case 3:
				value = dataBean.getLetVs_v3();
				break;
			case 4:
				value = dataBean.getLetVs_v1();
				break;
			case 5:
				value = dataBean.getLetVs_v0();
				break;
		}

		return value;
	}

	/**
	 * 获取篮球指定玩法的赔率.
	 *
	 * @param isRf 类型是否为让分胜负
	 */
	public static String getLqValue(int position, LqTeamsInfo dataBean,
			String isRf) {
		// Only positions 0 and 1 are mapped, to the v0 and v3 odds; an isRf of "3002" switches to
		// the letVs handicap odds, and other positions return an empty string.
		String value = "";
		switch (position) {
			case 0:
				value = "3002".equals(isRf) ? dataBean.getLetVs_v0() : dataBean.getV0();
				break;
			case 1:
				value = "3002".equals(isRf) ? dataBean.getLetVs_v3() : dataBean.getV3();
				break;
		}
		return value;

	}

	/**
	 * @param type 0取g,1取l
	 */
	public static String getLqSideName(int type, LqTeamsInfo dataBean) {
		// Type 0 returns getG() and 1 returns getL(); any other type returns an empty string.
		String name = "";
		switch (type) {
			case 0:
				name = dataBean.getG();
				break;
			case 1:
				name = dataBean.getL();
				break;
		}
		return name;
	}

	/**
	 * @return 计算赔率
	 */
	public static double getOddsByType(int position, JCAgainstDataBean jcagainstDataBean, String lotno) {
		// Starts at 1, so an unrecognised lotno returns 1. For 3010 and 3006 the position goes
		// straight to getSpfValue and must be 0–5, or parsing the empty result throws. Play 3011
		// uses the mixed layout of getOddsBySelection when spfOdds is non-null and getSpfValue
		// otherwise.
		double nowOdds = 1;
		if ("3010".equals(lotno) || "3006".equals(lotno)) {
			nowOdds = Double.parseDouble(getSpfValue(position, jcagainstDataBean));
		} else if ("3007".equals(lotno)) {
			nowOdds = getScoreOdds(position, jcagainstDataBean);
		} else if ("3009".equals(lotno)) {
			nowOdds = Double.parseDouble(HalfFullCodeBuilder.getHalfOdds(position, jcagainstDataBean));
		} else if ("3008".equals(lotno)) {
			nowOdds = Double.parseDouble(ZqTotalGoalsEncoder.getGoalOdds(position, jcagainstDataBean));
		} else if ("3011".equals(lotno)) {
			if (jcagainstDataBean.spfOdds == null) {
				nowOdds = Double.parseDouble(getSpfValue(position, jcagainstDataBean));
			} else {
				nowOdds = getOddsBySelection(position, jcagainstDataBean);
			}
		}
		return nowOdds;
	}

	public static String getOddsKeyByType(int position, String lotno) {
		// Any lotno other than 3007, 3009 and 3008 falls back to
		// FootballMixBetBuilder.OPTION_LABELS, so position must fit whichever label array is
		// chosen.
		String winKey = "";
		if ("3007".equals(lotno)) {
			winKey = CorrectScoreCodeBuilder.scoreLabels[position];
		} else if ("3009".equals(lotno)) {
			winKey = HalfFullCodeBuilder.halfFullLabels[position];
		} else if ("3008".equals(lotno)) {
			winKey = ZqTotalGoalsEncoder.goalOptions[position];
		} else {
			winKey = FootballMixBetBuilder.OPTION_LABELS[position];
		}
		return winKey;
	}

	/**
	 * 根据玩法+赔率的位置返回选择项的code
	 */
	public static String getOddsLabelByType(int position, String mLotNo) {
		// For 3008 the code is the position itself as text, e.g. position 4 gives "4"; unmatched
		// lotnos use the mixed-play codes.
		String oddsCode = "";
		if ("3007".equals(mLotNo)) {
			oddsCode = CorrectScoreCodeBuilder.scoreCodes[position];
		} else if ("3009".equals(mLotNo)) {
			oddsCode = HalfFullCodeBuilder.halfFullCodes[position];
		} else if ("3008".equals(mLotNo)) {
			oddsCode = position + "";
		} else if ("3010".equals(mLotNo) || "3006".equals(mLotNo)) {
			oddsCode = ZqMatchResultEncoder.OPTION_CODES[position];
		} else {
			oddsCode = FootballMixBetBuilder.PLAY_CODES[position];
		}
		return oddsCode;
	}

	/**
	 * 比分的赔率
	 */
	public static double getScoreOdds(int position, JCAgainstDataBean jcagainst) {
		// The 31 score positions are split over three arrays: 0–12 index bfWinOdds, 13–17
		// bfLevelOdds from 0, and 18–30 bfFailOdds from 0, so position 20 reads bfFailOdds[2]. A
		// null array or a position outside 0–30 leaves the default 1.
		double nowOdds = 1;
		if (position >= 0 && position <= 12) {
			if (jcagainst.bfWinOdds != null) {
				nowOdds = Double.parseDouble(jcagainst.bfWinOdds[position]);
			}
		} else if (position >= 13 && position <= 17) {
			if (jcagainst.bfLevelOdds != null) {
				nowOdds = Double.parseDouble(jcagainst.bfLevelOdds[position - 13]);
			}
		} else if (position >= 18 && position <= 30) {
			if (jcagainst.bfFailOdds != null) {
				nowOdds = Double.parseDouble(jcagainst.bfFailOdds[position - 18]);
			}
		}
		return nowOdds;
	}

	/**
	 * 获取某个选项的赔率
	 *
	 * @param position 选项序号
	 */
	public static double getOddsBySelection(int position,
			JCAgainstDataBean jcagainstDataBean) {
		// Uses the mixed layout: 0–2 plain and 3–5 handicap outcome, 6–14 bqcOdds, 15–22 jqsOdds,
		// 23–53 the score arrays. Each range is rebased before indexing, e.g. position 38 reads
		// bfLevelOdds[38 - 36] = bfLevelOdds[2]. Missing arrays and positions outside 0–53 return
		// 1.
		double odds = 1;
		if (6 <= position && position <= 14) {// 半全场
			if (jcagainstDataBean.bqcOdds != null) {
				odds = Double.parseDouble(jcagainstDataBean.bqcOdds[position - 6]);
			}

		} else if (23 <= position && position <= 53) {// 比分
			if (23 <= position && position <= 35) {
				if (jcagainstDataBean.bfWinOdds != null) {
					odds = Double.parseDouble(jcagainstDataBean.bfWinOdds[position - 23]);
				}

			} else if (36 <= position && position <= 40) {
				if (jcagainstDataBean.bfLevelOdds != null) {
					odds = Double.parseDouble(jcagainstDataBean.bfLevelOdds[position - 36]);
				}

			} else if (41 <= position && position <= 53) {
				if (jcagainstDataBean.bfFailOdds != null) {
					odds = Double.parseDouble(jcagainstDataBean.bfFailOdds[position - 41]);
				}

			}

		} else if (15 <= position && position <= 22) {// 总进球
			if (jcagainstDataBean.jqsOdds != null) {
				odds = Double.parseDouble(jcagainstDataBean.jqsOdds[position - 15]);
			}

		} else if (3 <= position && position <= 5) {// 让球胜平负
			// spfOdds is indexed by the raw position here, so when present it must hold all six
			// plain and handicap odds.
			if (jcagainstDataBean.spfOdds != null) {
				odds = Double.parseDouble(jcagainstDataBean.spfOdds[position]);
			} else {
				odds = Double.parseDouble(getSpfValue(position, jcagainstDataBean));
			}
		} else if (0 <= position && position <= 2) {// 胜平负
			if (jcagainstDataBean.spfOdds != null) {
				odds = Double.parseDouble(jcagainstDataBean.spfOdds[position]);
			} else {
				odds = Double.parseDouble(getSpfValue(position, jcagainstDataBean));
			}
		}
		return odds;
	}

	/**
	 * 根据赔率的position返回玩法的type
	 */
	public static String getLotnoByIndex(int indexTemp) {
		// Mirrors the ranges of getOddsBySelection; a position outside 0–53 returns an empty
		// string.
		String mLotNo = "";
		if (6 <= indexTemp && indexTemp <= 14) {// 半全场
			mLotNo = "3009";
		} else if (23 <= indexTemp && indexTemp <= 53) {// 比分
			mLotNo = "3007";
		} else if (15 <= indexTemp && indexTemp <= 22) {// 总进球
			mLotNo = "3008";
		} else if (3 <= indexTemp && indexTemp <= 5) {// 让球胜平负
			mLotNo = "3006";
		} else if (0 <= indexTemp && indexTemp <= 2) {// 胜平负
			mLotNo = "3010";
		}
		return mLotNo;
	}

	/**
	 * 设置某个单一选项的奖金范围
	 */
	public static void calculatePrizeRange(
			JCPrizeItemGroupBean jcPrizeItemGroupBean,
			JCAgainstDataBean jcagainstDataBean,
			JcPrizeMatchRules jcPrizeCalculator,
			List<List<JCPrizeSelectTeamBean>> maxList,
			List<List<JCPrizeSelectTeamBean>> minList) {
		// oddSum[0] ends as the largest and oddSum[1] as the smallest combined odds over the
		// group's win, level and lose lists; both are copied onto jcagainstDataBean, while maxList
		// and minList receive the selections behind them.
		double[] oddSum = new double[2];
		calculatePrizeRangeInternal(jcPrizeItemGroupBean, oddSum, jcagainstDataBean, jcPrizeCalculator,
				maxList, minList);
		jcagainstDataBean.setMaxprize(oddSum[0]);
		jcagainstDataBean.setMinPrize(oddSum[1]);
	}

	/**
	 * The win list (oddsType 3) is scored straight into oddSum, then the level (1) and lose (0)
	 * lists into their own arrays and merged in that order. A maximum replaces the current one
	 * only when strictly larger, so ties keep the earlier outcome. For minima 0 means no value: a
	 * later minimum is taken only when non-zero and either oddSum[1] is still 0 or it is strictly
	 * smaller.
	 */
	private static void calculatePrizeRangeInternal(
			JCPrizeItemGroupBean jcPrizeItemGroupBean, double[] oddSum,
			JCAgainstDataBean jcagainstDataBean,
			JcPrizeMatchRules jcPrizeCalculator,
			List<List<JCPrizeSelectTeamBean>> maxList,// 最大
			List<List<JCPrizeSelectTeamBean>> minList) {// 最小
		double[] levelOddSum = new double[2];
		double[] loseOddSum = new double[2];
		List<List<JCPrizeSelectTeamBean>> winMaxList = new ArrayList<List<JCPrizeSelectTeamBean>>();
		List<List<JCPrizeSelectTeamBean>> winMinList = new ArrayList<List<JCPrizeSelectTeamBean>>();
		collectPrizeSums(jcPrizeItemGroupBean.getWinList(), 3, oddSum,
				jcagainstDataBean, jcPrizeCalculator, winMaxList, winMinList);

		List<List<JCPrizeSelectTeamBean>> levelMaxList = new ArrayList<List<JCPrizeSelectTeamBean>>();
		List<List<JCPrizeSelectTeamBean>> levelMinList = new ArrayList<List<JCPrizeSelectTeamBean>>();
		collectPrizeSums(jcPrizeItemGroupBean.getLevelList(), 1, levelOddSum,
				jcagainstDataBean, jcPrizeCalculator, levelMaxList, levelMinList);
		//循环比较最大奖金
		if(levelOddSum[0] > oddSum[0]){
			oddSum[0] = levelOddSum[0];
		}else{
			// The list variables are chained: levelMaxList now carries the best list so far,
			// loseMaxList inherits it at the next comparison, and maxList receives only the
			// winner's combination.
			levelMaxList = winMaxList;
		}
		//在这里levelOddSum[1]是取最小值。
		if(levelOddSum[1] == 0 || (oddSum[1] != 0 && levelOddSum[1] >= oddSum[1])){
			// Example: a win minimum of 1.9 with a level minimum of 0 keeps 1.9 and carries
			// winMinList; a level minimum of 1.6 would instead replace it.
			levelMinList = winMinList;
		}else{
			oddSum[1] = levelOddSum[1];
		}
		List<List<JCPrizeSelectTeamBean>> loseMaxList = new ArrayList<List<JCPrizeSelectTeamBean>>();
		List<List<JCPrizeSelectTeamBean>> loseMinList = new ArrayList<List<JCPrizeSelectTeamBean>>();
		collectPrizeSums(jcPrizeItemGroupBean.getLoseList(), 0, loseOddSum,
				jcagainstDataBean, jcPrizeCalculator, loseMaxList, loseMinList);
		//判断最大奖金
		if(loseOddSum[0] > oddSum[0]){
			oddSum[0] = loseOddSum[0];
		}else{
			loseMaxList = levelMaxList;
		}
		maxList.addAll(loseMaxList);
		//判断最小奖金
		if(loseOddSum[1] == 0 || (oddSum[1] != 0 && loseOddSum[1] >= oddSum[1])){
			loseMinList = levelMinList;
		}else{
			oddSum[1] = loseOddSum[1];
		}
		minList.addAll(loseMinList);
		LogUtils.logInvocation("TDDDDDDDDDDDDD","maxSum= " + oddSum[0] + "    minSum=" + oddSum[1]);
	}

	/**
	 * Scores one outcome list whose inner lists each hold the selections of one play. oddSum[0]
	 * becomes the highest value calcCombinationOdds gives over all combinations and maxList holds
	 * that combination; oddSum[1] comes from findMinMaxPrize with two or more plays, or from the
	 * single play's own odds, and minList gets the matching selections. An empty list returns with
	 * oddSum unchanged.
	 */
	private static void collectPrizeSums(
			List<List<JCPrizeSelectTeamBean>> itemGroupList, int oddsType,
			double[] oddSum, JCAgainstDataBean jcagainstDataBean,
			JcPrizeMatchRules jcPrizeCalculator,
			List<List<JCPrizeSelectTeamBean>> maxList,// 最大
			List<List<JCPrizeSelectTeamBean>> minList) {// 最小
		double[] curOddSum = new double[2];
		List<int[]> combinationGroup = new ArrayList<int[]>();
		// For n plays this appends, for each k from n down to 1, what
		// LotteryHelper.combinations(n, k) returns; each int[] is used as a list of indexes into
		// itemGroupList.
		for (int i = 0; i < itemGroupList.size(); i++) {
			combinationGroup.addAll(LotteryHelper.combinations(
					itemGroupList.size(), itemGroupList.size() - i));
		}
		// Gathers every multi-selection combination with non-zero odds from all subsets;
		// findMinMaxPrize works through these for the minimum.
		List<List<JCPrizeSelectTeamBean>> maxCombinationList = new ArrayList<List<JCPrizeSelectTeamBean>>();
		for (int[] oneGroup : combinationGroup) {
			LinkedHashMap<Integer, List<JCPrizeSelectTeamBean>> gameListKV = new LinkedHashMap<Integer, List<JCPrizeSelectTeamBean>>();
			List<Integer> gameKeyList = new ArrayList<Integer>();
			// 获取选中的队的集合
			for (int item : oneGroup) {
				List<JCPrizeSelectTeamBean> tempList = itemGroupList.get(item);
				if (tempList.size() > 0) {
					gameListKV.put(item, tempList);
					gameKeyList.add(item);
				}
			}
			enumeratePrizeCombinations(gameKeyList, gameListKV, oddsType,
					curOddSum, maxCombinationList, maxList);
			// curOddSum is shared across every subset, so it holds the running maximum and
			// oddSum[0] only follows it upward.
			if(curOddSum[0] > oddSum[0]){
				oddSum[0] = curOddSum[0];
			}
		}
		// An exception from findMinMaxPrize, such as get(0) on an empty value list, is printed and
		// leaves oddSum[1] as it was.
		try {
			if (itemGroupList.size() > 1) {
				oddSum[1] = findMinMaxPrize(maxCombinationList, itemGroupList, jcagainstDataBean, jcPrizeCalculator, oddsType, minList);
			}else{
				// With one play the loop picks the bean with the smallest non-zero odds for
				// minList. ods is sorted only after position is found, because the sort reorders
				// the array and position must index the unsorted list.
				if(itemGroupList.size() != 0 && itemGroupList.get(0).size() != 0){
					double[] ods = new double[itemGroupList.get(0).size()];
					double minOdd =  0;
					int position = 0;
					for (int index = 0; index < ods.length; index++) {
						ods[index] = itemGroupList.get(0).get(index).getOdds();
						if(ods[index] != 0){
							if(minOdd == 0){
								minOdd = ods[index];
								position = index;
							}else if(ods[index] < minOdd){
								minOdd = ods[index];
								position = index;
							}
						}
					}
					List<JCPrizeSelectTeamBean> minBeanTemp = new ArrayList<JCPrizeSelectTeamBean>();
					minBeanTemp.add(itemGroupList.get(0).get(position));
					minList.add(minBeanTemp);
					Arrays.sort(ods);
					oddSum[1] = ods[0];
				} else {
					return;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtils.logInvocation("yyy","==oddSum[1]="+ oddSum[1]);
	}

	/**
	 * Walks every way of taking one selection from each play like an odometer: countList holds one
	 * index per play and the last index turns fastest. gameListKV must keep the same order as
	 * gameKeyList, because selections are read in key-set order while wrap-around sizes come from
	 * gameKeyList. Non-zero multi-selection results go to maxBeanList, and each new maximum in
	 * curOddSum[0] replaces the single entry in minList.
	 */
	public static void enumeratePrizeCombinations(List<Integer> gameKeyList,
			LinkedHashMap<Integer, List<JCPrizeSelectTeamBean>> gameListKV,
			int oddsType, double[] curOddSum,
			List<List<JCPrizeSelectTeamBean>> maxBeanList,
			List<List<JCPrizeSelectTeamBean>> minList) {
		int[] countList = new int[gameListKV.size()];
		Arrays.fill(countList, 0);
		// The walk ends when the first index reaches its play's size. Example: sizes 2 and 3 visit
		// (0,0), (0,1), (0,2), (1,0), (1,1), (1,2), then the carry sets countList[0] to 2.
		while (countList[0] != gameListKV.get(gameKeyList.get(0)).size()) {
			JCFillterItemBean seletedMatchBeans = new JCFillterItemBean();

			int ik = 0;
			for (int ki : gameListKV.keySet()) {
				JCPrizeSelectTeamBean matchBean = gameListKV.get(ki).get(
						countList[ik]);
				ik++;
				seletedMatchBeans.getFilterItemList().add(matchBean);
			}
			double _odd = calcCombinationOdds(oddsType, seletedMatchBeans.getFilterItemList());
			// A zero result marks selections that cannot all come true, so it is never recorded as
			// a combination or maximum.
			if(_odd != 0 && seletedMatchBeans.getFilterItemList().size() > 1)
				maxBeanList.add(seletedMatchBeans.getFilterItemList());
			if (_odd != 0 && _odd > curOddSum[0]) {
				curOddSum[0] = _odd;
				minList.clear();
				minList.add(seletedMatchBeans.getFilterItemList());
			}
			if (_odd != 0) {
				if (curOddSum[1] == 0) {
					curOddSum[1] = _odd;
				}else if(_odd < curOddSum[1]){
					curOddSum[1] = _odd;
				}
			}
			int i = countList.length - 1;
			while (true) {
				countList[i]++;
				if (countList[i] != gameListKV.get(gameKeyList.get(i)).size()) {
					break; // break while loop
				} else {
					// At index 0 the counter is left equal to its size instead of reset, which is
					// what stops the outer loop.
					if (i == 0) {
						break;
					}
					countList[i] = 0; // start over
					i--;
				}
			}
		}

	}

	/**
	 * 计算一个组合的赔率
	 */
	private static double calcCombinationOdds(int oddsType,
			List<JCPrizeSelectTeamBean> curSelectedTeamBeans) {
		// Returns the sum, not the product, of the odds of selections from different plays on this
		// match when they can all be right in outcome oddsType (3, 1 or 0, the list being scored),
		// and 0 otherwise. Members are assigned to variables by lotno, so a combination holds at
		// most one selection per play. Pairs are decided by rules keyed on the 3006 handicap and
		// codes; three or four members must pass every pair, and five reuse the four-play check
		// plus the 3010 odds.
		JCPrizeSelectTeamBean bean = null;
		JCPrizeSelectTeamBean hhadBean = null;
		JCPrizeSelectTeamBean bqcBean = null;
		JCPrizeSelectTeamBean hadBean = null;
		JCPrizeSelectTeamBean jqsBean = null;
		JCPrizeSelectTeamBean bfBean = null;
		for (int j = 0; j < curSelectedTeamBeans.size(); j++) {
			bean = curSelectedTeamBeans.get(j);
			if ("3010".equals(bean.getLotno())) {
				hhadBean = bean;
			} else if ("3006".equals(bean.getLotno())) {
				hadBean = bean;
			} else if ("3007".equals(bean.getLotno())) {
				bfBean = bean;
			} else if ("3009".equals(bean.getLotno())) {
				bqcBean = bean;
			} else if ("3008".equals(bean.getLotno())) {
				jqsBean = bean;
			}
		}
		// Pairs that match no rule, or members with another lotno, leave total at 0.
		double total = 0;
		if (curSelectedTeamBeans.size() == 1 && bean != null) {
			total = bean.getOdds();
		} else if (curSelectedTeamBeans.size() == 2) {
			// A 3010 selection pairs with any non-3006 one unconditionally; with 3006 the handicap
			// decides which codes fit. Example: handicap -2, outcome 3 and code "0" add both odds,
			// but handicap -1 with code "0" gives 0.
			if (hhadBean != null) {
				if (hadBean == null) {
					total = curSelectedTeamBeans.get(0).getOdds()
							+ curSelectedTeamBeans.get(1).getOdds();
				} else {
					int letNum = LotteryHelper.parseIntOrZero(hadBean.getLetPoint());
					if (letNum < 0) {
						if (oddsType == 3) {
							if (letNum <= -2) {
								if ("3".equals(hadBean.getCode()) || "1".equals(hadBean.getCode()) || "0".equals(hadBean.getCode())) {
									total = hhadBean.getOdds() + hadBean.getOdds();
								}
							} else {
								if ("3".equals(hadBean.getCode()) || "1".equals(hadBean.getCode())) {
									total = hhadBean.getOdds() + hadBean.getOdds();
								}
							}
						} else if (oddsType == 1) {
							if ("0".equals(hadBean.getCode())) {
								total = hhadBean.getOdds() + hadBean.getOdds();
							}

						} else if (oddsType == 0) {
							if ("0".equals(hadBean.getCode())) {
								total = hhadBean.getOdds() + hadBean.getOdds();
							}
						}
					} else {
						// A handicap of 0 or more lands here: outcomes 3 and 1 accept only code
						// "3", and outcome 0 accepts "0" and "1", plus "3" from +2 up.
						if (oddsType == 3) {
							if ("3".equals(hadBean.getCode())) {
								total = hhadBean.getOdds() + hadBean.getOdds();
							}
						} else if (oddsType == 1) {
							if ("3".equals(hadBean.getCode())) {
								total = hhadBean.getOdds() + hadBean.getOdds();
							}
						} else if (oddsType == 0) {
							if (letNum >= 2) {
								if ("0".equals(hadBean.getCode()) || "1".equals(hadBean.getCode()) || "3".equals(hadBean.getCode())) {
									total = hhadBean.getOdds() + hadBean.getOdds();
								}
							} else {
								if ("0".equals(hadBean.getCode()) || "1".equals(hadBean.getCode())) {
									total = hhadBean.getOdds() + hadBean.getOdds();
								}
							}
						}
					}
				}
			}

			// This chain is separate from the 3010 block, but in a two-member list holding 3010 no
			// branch below can match, since each needs two non-3010 members.
			if (hadBean != null && bqcBean != null) {
				int letNum = LotteryHelper.parseIntOrZero(hadBean.getLetPoint());
				if (letNum < 0) {
					if (oddsType == 3) {
						if ("3".equals(hadBean.getCode()) || "1".equals(hadBean.getCode())) {
							total = bqcBean.getOdds() + hadBean.getOdds();
						} else if (letNum < -1) {
							if ("0".equals(hadBean.getCode())) {
								total = bqcBean.getOdds() + hadBean.getOdds();
							}
						}
					} else if (oddsType == 1) {
						if ("0".equals(hadBean.getCode())) {
							total = bqcBean.getOdds() + hadBean.getOdds();
						}
					} else {
						if ("0".equals(hadBean.getCode())) {
							total = bqcBean.getOdds() + hadBean.getOdds();
						}
					}
				} else {
					if (oddsType == 3) {
						if ("3".equals(hadBean.getCode())) {
							total = bqcBean.getOdds() + hadBean.getOdds();
						}
					} else if (oddsType == 1) {
						if ("3".equals(hadBean.getCode())) {
							total = bqcBean.getOdds() + hadBean.getOdds();
						}
					} else {
						if ("0".equals(hadBean.getCode()) || "1".equals(hadBean.getCode())) {
							total = bqcBean.getOdds() + hadBean.getOdds();
						} else if (letNum > 1) {
							if ("3".equals(hadBean.getCode())) {
								total = bqcBean.getOdds() + hadBean.getOdds();
							}
						}
					}
				}

			} else if (hadBean != null && bfBean != null) {
				int letNum = LotteryHelper.parseIntOrZero(hadBean.getLetPoint());
				int letNum1 = Math.abs(letNum);
				String score = bfBean.getCode();
				// Score codes are two digits: the digit at index 1 goes to homeNum and the one at
				// index 0 to awayNum, e.g. "21" gives homeNum 1 and awayNum 2; shorter or empty
				// codes leave both at 0.
				int homeNum = 0;
				int awayNum = 0;
				if (!TextUtils.isEmpty(score) && score.length() >= 2) {
					homeNum = LotteryHelper.parseIntOrZero(score.substring(1, 2));
					awayNum = LotteryHelper.parseIntOrZero(score.substring(0, 1));
				}
				if (letNum < 0) {
					if (oddsType == 3) {
						if ("90".equals(bfBean.getCode()) && ("3".equals(hadBean.getCode()) || "1".equals(hadBean.getCode()))) {
							total = hadBean.getOdds() + bfBean.getOdds();
						} else if ("90".equals(bfBean.getCode()) && "0".equals(hadBean.getCode())
								&& letNum <= -5) {
							total = hadBean.getOdds() + bfBean.getOdds();
						} else if (letNum < -1 && "0".equals(hadBean.getCode())) {
							// Example: handicap -2, code "0" and score "21": awayNum 2 exceeds
							// homeNum 1 and 2 - 2 = 0 is below 1, so both odds are added.
							if (awayNum > homeNum) {
								if ((awayNum - letNum1) < homeNum) {
									total = hadBean.getOdds() + bfBean.getOdds();
								}
							}
						} else if ("3".equals(hadBean.getCode())) {
							// Code "3" needs the margin awayNum - homeNum to exceed the handicap
							// size and "1" to equal it: score "31" (margin 2) fits "3" with
							// handicap -1 and "1" with handicap -2.
							if ((awayNum - homeNum) > letNum1) {
								total = hadBean.getOdds() + bfBean.getOdds();
							}
						} else if ("1".equals(hadBean.getCode())) {
							if ((awayNum - homeNum) == letNum1) {
								total = hadBean.getOdds() + bfBean.getOdds();
							}
						}

					} else if (oddsType == 1) {
						if ("0".equals(hadBean.getCode())) {
							total = hadBean.getOdds() + bfBean.getOdds();
						}
					} else {
						if ("0".equals(hadBean.getCode())) {
							total = hadBean.getOdds() + bfBean.getOdds();
						}
					}

				} else {
					if (oddsType == 3) {
						if ("3".equals(hadBean.getCode())) {
							total = hadBean.getOdds() + bfBean.getOdds();
						}
					} else if (oddsType == 1) {
						if ("3".equals(hadBean.getCode())) {
							total = hadBean.getOdds() + bfBean.getOdds();
						}
					} else {
						if ("09".equals(bfBean.getCode())
								&& ("0".equals(hadBean.getCode()) || "1".equals(hadBean.getCode()))) {
							total = hadBean.getOdds() + bfBean.getOdds();
						} else if ("09".equals(bfBean.getCode()) && "3".equals(hadBean.getCode())
								&& letNum >= 5) {
							total = hadBean.getOdds() + bfBean.getOdds();
						} else if (letNum > 1 && "3".equals(hadBean.getCode())) {
							if (homeNum > awayNum) {
								if ((homeNum - letNum1) < awayNum) {
									total = hadBean.getOdds() + bfBean.getOdds();
								}
							}
						} else if ("0".equals(hadBean.getCode())) {
							if ((homeNum - awayNum) > letNum1) {
								total = hadBean.getOdds() + bfBean.getOdds();
							}
						} else if ("1".equals(hadBean.getCode())) {
							if ((homeNum - awayNum) == letNum1) {
								total = hadBean.getOdds() + bfBean.getOdds();
							}
						}
					}
				}

			} else if (hadBean != null && jqsBean != null) {
				int letNum = LotteryHelper.parseIntOrZero(hadBean.getLetPoint());
				int letNum1 = Math.abs(letNum);

				// Total-goals code "7" pairs with every 3006 code and outcome.
				if ("7".equals(jqsBean.getCode())) {
					total = hadBean.getOdds() + jqsBean.getOdds();
				} else {
					int jqsNum = LotteryHelper.parseIntOrZero(jqsBean.getCode());
					if (letNum < 0) {
						if (oddsType == 3) {
							if ("3".equals(hadBean.getCode())) {
								if (jqsNum > letNum1) {
									total = hadBean.getOdds() + jqsBean.getOdds();
								}
							} else if ("1".equals(hadBean.getCode())) {
								// Example: handicap -1, outcome 3, code "1" with 3 goals: (3 + 1)
								// % 2 is 0 and 3 ≥ 1, so the pair is kept; 2 goals give an odd sum
								// and 0.
								if ((jqsNum + letNum1) % 2 == 0) {
									if (jqsNum >= letNum1) {
										total = hadBean.getOdds() + jqsBean.getOdds();
									}
								}
							} else if (letNum == -2) {
								if ("0".equals(hadBean.getCode())) {
									if (jqsNum % 2 > 0) {
										total = hadBean.getOdds() + jqsBean.getOdds();
									}
								}
							} else if (letNum < -2) {
								if ("0".equals(hadBean.getCode())) {
									if (jqsNum > 0) {
										total = hadBean.getOdds() + jqsBean.getOdds();
									}
								}
							}
						} else if (oddsType == 1) {
							if (jqsNum % 2 == 0) {
								if ("0".equals(hadBean.getCode())) {
									total = hadBean.getOdds() + jqsBean.getOdds();
								}
							}
						} else {
							if ("0".equals(hadBean.getCode())) {
								total = hadBean.getOdds() + jqsBean.getOdds();
							}
						}
					} else {
						if (oddsType == 3) {
							if ("3".equals(hadBean.getCode())) {
								total = hadBean.getOdds() + jqsBean.getOdds();
							}
						} else if (oddsType == 1) {
							if (jqsNum % 2 == 0) {
								if ("3".equals(hadBean.getCode())) {
									total = hadBean.getOdds() + jqsBean.getOdds();
								}
							}
						} else {
							if ("0".equals(hadBean.getCode())) {
								if (jqsNum > letNum1) {
									total = hadBean.getOdds() + jqsBean.getOdds();
								}
							} else if ("1".equals(hadBean.getCode())) {
								if ((jqsNum + letNum1) % 2 == 0) {
									if (jqsNum >= letNum1) {
										total = hadBean.getOdds() + jqsBean.getOdds();
									}
								}
							} else if (letNum == 2) {
								if ("3".equals(hadBean.getCode())) {
									if (jqsNum % 2 > 0) {
										total = hadBean.getOdds() + jqsBean.getOdds();
									}
								}
							} else if (letNum > 2) {
								if ("3".equals(hadBean.getCode())) {
									if (jqsNum > 0) {
										total = hadBean.getOdds() + jqsBean.getOdds();
									}
								}
							}
						}
					}
				}

			} else if (bqcBean != null && bfBean != null) {
				int homeNum = 0;
				int awayNum = 0;
				String score = bfBean.getCode();
				if (!TextUtils.isEmpty(score) && score.length() >= 2) {
					String homeScore = score.substring(1, 2);
					String awayScore = score.substring(0, 1);
					homeNum = LotteryHelper.parseIntOrZero(homeScore);
					awayNum = LotteryHelper.parseIntOrZero(awayScore);
				}
				// Score codes "90", "09" and "99" pair with every half-full code; other scores
				// need the half-full code and goal digits to fit the outcome.
				if ("90".equals(bfBean.getCode()) || "09".equals(bfBean.getCode()) || "99".equals(bfBean.getCode())) {
					total = bqcBean.getOdds() + bfBean.getOdds();
				} else if (oddsType == 3) {
					// Example: outcome 3 with half-full "03" rejects score "10", which reads
					// homeNum 0, and keeps "01", which reads homeNum 1.
					if ("03".equals(bqcBean.getCode()) && homeNum > 0) {
						total = bqcBean.getOdds() + bfBean.getOdds();
					} else if ("33".equals(bqcBean.getCode()) || "13".equals(bqcBean.getCode())) {
						total = bqcBean.getOdds() + bfBean.getOdds();
					}

				} else if (oddsType == 1) {
					if ("11".equals(bqcBean.getCode())) {
						total = bqcBean.getOdds() + bfBean.getOdds();
					} else {
						if (("31".equals(bqcBean.getCode()) || "01".equals(bqcBean.getCode()))
								&& homeNum > 0 && awayNum > 0) {
							total = bqcBean.getOdds() + bfBean.getOdds();
						}
					}
				} else {
					if ("30".equals(bqcBean.getCode()) && awayNum > 0) {
						total = bqcBean.getOdds() + bfBean.getOdds();
					} else if ("00".equals(bqcBean.getCode())
							|| "10".equals(bqcBean.getCode())) {
						total = bqcBean.getOdds() + bfBean.getOdds();
					}
				}
			} else if (bqcBean != null && jqsBean != null) {// 判断总进球和半全场
				// Outcome 1 accepts total-goals 7 with any half-full code; "11" needs an even
				// total and "31" or "01" an even total above 0.
				int jqsNum = LotteryHelper.parseIntOrZero(jqsBean.getCode());
				if (oddsType == 3) {
					if ("03".equals(bqcBean.getCode()) && jqsNum > 2) {
						total = bqcBean.getOdds() + jqsBean.getOdds();
					} else if ("33".equals(bqcBean.getCode())
							|| "13".equals(bqcBean.getCode())) {
						if (jqsNum > 0) {
							total = bqcBean.getOdds() + jqsBean.getOdds();
						}
					}
				} else if (oddsType == 1) {
					if (jqsNum == 7) {
						total = bqcBean.getOdds() + jqsBean.getOdds();
					} else if ("11".equals(bqcBean.getCode())) {
						if (jqsNum % 2 == 0) {
							total = bqcBean.getOdds() + jqsBean.getOdds();
						}
					} else if (("31".equals(bqcBean.getCode()) || "01".equals(bqcBean.getCode()))) {
						if (jqsNum % 2 == 0) {
							if (jqsNum > 0) {
								total = bqcBean.getOdds() + jqsBean.getOdds();
							}
						}
					}
				} else {
					if ("30".equals(bqcBean.getCode())) {
						if (jqsNum > 2) {
							total = bqcBean.getOdds() + jqsBean.getOdds();
						}
					} else if ("00".equals(bqcBean.getCode())
							|| "10".equals(bqcBean.getCode())) {
						if (jqsNum > 0) {
							total = bqcBean.getOdds() + jqsBean.getOdds();
						}
					}
				}
			} else if (bfBean != null && jqsBean != null) {
				int jqsNum = LotteryHelper.parseIntOrZero(jqsBean.getCode());
				String score = bfBean.getCode();
				int homeNum = 0;
				int awayNum = 0;
				if (!TextUtils.isEmpty(score) && score.length() >= 2) {
					homeNum = LotteryHelper.parseIntOrZero(score.substring(1, 2));
					awayNum = LotteryHelper.parseIntOrZero(score.substring(0, 1));
				}
				// A score also pairs with a goal count equal to its digit sum, e.g. "21" with "3";
				// the listed codes pair with 7, and "90" or "09" with 6.
				if (("90".equals(bfBean.getCode()) || "99".equals(bfBean.getCode()) || "09".equals(bfBean.getCode()) || "25".equals(bfBean.getCode()) || "52".equals(bfBean.getCode())) && jqsNum == 7) {
					total = bfBean.getOdds() + jqsBean.getOdds();
				} else if ((homeNum + awayNum) == jqsNum) {
					total = bfBean.getOdds() + jqsBean.getOdds();
				} else if (("90".equals(bfBean.getCode()) || "09".equals(bfBean.getCode())) && jqsNum == 6) {
					total = bfBean.getOdds() + jqsBean.getOdds();
				}
			}

		} else if (curSelectedTeamBeans.size() == 3) {
			// Three members must pass all three pairwise checks before the triple check and the
			// plain sum; the four-member branch does the same over six pairs.
			List<JCPrizeSelectTeamBean> tNum1 = pickTwoItems(0, 1,
					curSelectedTeamBeans);
			if (calcCombinationOdds(oddsType, tNum1) == 0) {
				return 0;
			}
			List<JCPrizeSelectTeamBean> tNum2 = pickTwoItems(0, 2,
					curSelectedTeamBeans);
			if (calcCombinationOdds(oddsType, tNum2) == 0) {
				return 0;
			}
			List<JCPrizeSelectTeamBean> tNum3 = pickTwoItems(1, 2,
					curSelectedTeamBeans);
			if (calcCombinationOdds(oddsType, tNum3) == 0) {
				return 0;
			}

			// Rejects two fixed half-full, goals and score triples even though each of their pairs
			// passes.
			if (isSpecialTripleCombo(bqcBean, jqsBean, bfBean)) {
				return 0;
			}

			total = curSelectedTeamBeans.get(0).getOdds()
					+ curSelectedTeamBeans.get(1).getOdds();
			total += curSelectedTeamBeans.get(2).getOdds();

		} else if (curSelectedTeamBeans.size() == 4) {
			List<JCPrizeSelectTeamBean> tNum1 = pickTwoItems(0, 1,
					curSelectedTeamBeans);
			if (calcCombinationOdds(oddsType, tNum1) == 0) {
				return 0;
			}
			List<JCPrizeSelectTeamBean> tNum2 = pickTwoItems(0, 2,
					curSelectedTeamBeans);
			if (calcCombinationOdds(oddsType, tNum2) == 0) {
				return 0;
			}
			List<JCPrizeSelectTeamBean> tNum3 = pickTwoItems(0, 3,
					curSelectedTeamBeans);
			if (calcCombinationOdds(oddsType, tNum3) == 0) {
				return 0;
			}

			List<JCPrizeSelectTeamBean> tNum4 = pickTwoItems(1, 2,
					curSelectedTeamBeans);
			if (calcCombinationOdds(oddsType, tNum4) == 0) {
				return 0;
			}

			List<JCPrizeSelectTeamBean> tNum5 = pickTwoItems(1, 3,
					curSelectedTeamBeans);
			if (calcCombinationOdds(oddsType, tNum5) == 0) {
				return 0;
			}

			List<JCPrizeSelectTeamBean> tNum6 = pickTwoItems(2, 3,
					curSelectedTeamBeans);
			if (calcCombinationOdds(oddsType, tNum6) == 0) {
				return 0;
			}

			if (isSpecialTripleCombo(bqcBean, jqsBean, bfBean)) {
				return 0;
			}

			total = curSelectedTeamBeans.get(0).getOdds()
					+ curSelectedTeamBeans.get(1).getOdds();
			total += curSelectedTeamBeans.get(2).getOdds();
			total += curSelectedTeamBeans.get(3).getOdds();
		} else if (curSelectedTeamBeans.size() == 5) {
			// The five-member case checks only the four non-3010 selections together, then adds
			// the 3010 odds to their sum.
			List<JCPrizeSelectTeamBean> newtCuarList = new ArrayList<JCPrizeSelectTeamBean>();
			newtCuarList.add(hadBean);
			newtCuarList.add(bfBean);
			newtCuarList.add(bqcBean);
			newtCuarList.add(jqsBean);
			double thaA = calcCombinationOdds(oddsType, newtCuarList);
			if (thaA != 0) {
				total = thaA + hhadBean.getOdds();
			}
		}
		return total;
	}

	/***
	 * 判断半全场、总进球、比分是否为不可同时命中的特殊组合
	 */
	private static boolean isSpecialTripleCombo(JCPrizeSelectTeamBean bqcBean,
			JCPrizeSelectTeamBean jqsBean, JCPrizeSelectTeamBean bfBean) {
		// A null member means there is no triple to reject; only the two exact code triples below
		// return true.
		try {
			if (bqcBean == null || jqsBean == null || bfBean == null) {
				return false;
			}
			if (("03".equals(bqcBean.getCode()) && "6".equals(jqsBean.getCode())
					&& "90".equals(bfBean.getCode()))
					|| ("30".equals(bqcBean.getCode())
							&& "6".equals(jqsBean.getCode()) && (("09".equals(bfBean
									.getCode())))))
				return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}



	/**
	 * Builds a new two-element list of n[a] and n[t] so calcCombinationOdds can recheck one pair
	 * of a larger combination.
	 */
	private static List<JCPrizeSelectTeamBean> pickTwoItems(int a, int t, List<JCPrizeSelectTeamBean> n) {
		List<JCPrizeSelectTeamBean> tNum1 = new ArrayList<JCPrizeSelectTeamBean>();
		tNum1.add(n.get(a));
		tNum1.add(n.get(t));
		return tNum1;
	}

	/**
	 * Turns each selected position of dataBean.selectedStateMap into a JCPrizeSelectTeamBean with
	 * its play, code, odds and handicap, and files it by the characters of the key from
	 * calculator.lookupCode. A key holding several of "3", "1" and "0" puts the same bean into
	 * several lists, and an empty key leaves it out. getLetVs_letPoint must be non-null, since
	 * contains is called on it.
	 */
	public static JCPrizeItemGroupBean buildPrizeGroup(JCAgainstDataBean dataBean, JcPrizeMatchRules calculator) {
		JCPrizeItemGroupBean itemGroup = new JCPrizeItemGroupBean();
		for (Integer temp : dataBean.selectedStateMap.keySet()) {
			int indexTemp = temp;// 选中的索引
			String lotno = getLotnoByIndex(indexTemp);// 根据赔率的position返回玩法的type
			String optionCodesTemp = FootballMixBetBuilder.PLAY_CODES[indexTemp];
			String key = calculator.lookupCode(optionCodesTemp, lotno, dataBean.getLetVs_letPoint());
			JCPrizeSelectTeamBean selectBean = new JCPrizeSelectTeamBean();
			// The handicap is stored without '+', e.g. "+1" becomes "1", before later readers
			// parse it as an integer.
			if (dataBean.getLetVs_letPoint().contains("+")) {
				selectBean.setLetPoint(dataBean.getLetVs_letPoint().replace("+", ""));
			} else {
				selectBean.setLetPoint(dataBean.getLetVs_letPoint());
			}
			selectBean.setCode(optionCodesTemp);
			selectBean.setMatchCode(dataBean.getDay() + dataBean.getTeamId());
			double selectOdds = getOddsBySelection(indexTemp, dataBean);
			selectBean.setOdds(selectOdds);
			selectBean.setSum(selectBean.getOdds());
			selectBean.setLotno(lotno);
			if (!TextUtils.isEmpty(key)) {
				// Example: a key of "31" files the bean in both the win and level lists.
				if (key.contains("3")) {
					addToPrizeGroup(lotno, selectBean, itemGroup.getWinList());
				}
				if (key.contains("1")) {
					addToPrizeGroup(lotno, selectBean, itemGroup.getLevelList());
				}
				if (key.contains("0")) {
					addToPrizeGroup(lotno, selectBean, itemGroup.getLoseList());
				}
			}
		}
		return itemGroup;
	}

	/**
	 * Keeps one inner list per play within an outcome list, matched on the lotno of its first
	 * element; a new play opens a new list. This grouping is what lets enumeratePrizeCombinations
	 * take at most one selection per play.
	 */
	private static void addToPrizeGroup(String lotno, JCPrizeSelectTeamBean jcPrizeSelectTeamBean,
			List<List<JCPrizeSelectTeamBean>> groupList) {
		boolean isfound = false;
		if (groupList.size() != 0) {
			for (int m = 0; m < groupList.size(); m++) {
				if (lotno.equals(groupList.get(m).get(0).getLotno())) {
					groupList.get(m).add(jcPrizeSelectTeamBean);
					isfound = true;
					break;
				}
			}
			if (!isfound) {
				addNewPrizeGroup(groupList, jcPrizeSelectTeamBean);
			}
		} else {
			addNewPrizeGroup(groupList, jcPrizeSelectTeamBean);
		}
	}

	private static void addNewPrizeGroup(List<List<JCPrizeSelectTeamBean>> groupList, JCPrizeSelectTeamBean jcPrizeSelectTeamBean) {
		List<JCPrizeSelectTeamBean> jcPrizeSelectTeamBeans = new ArrayList<JCPrizeSelectTeamBean>();
		jcPrizeSelectTeamBeans.add(jcPrizeSelectTeamBean);
		groupList.add(jcPrizeSelectTeamBeans);
	}

	/**
	 * 计算足球
	 */
	public static void computePrizeForBean(JCAgainstDataBean dataBean, List<List<JCPrizeSelectTeamBean>> maxList, List<List<JCPrizeSelectTeamBean>> minList) {
		// One JcPrizeMatchRules instance serves both the key lookup in buildPrizeGroup and the
		// pair checks during calculatePrizeRange.
		JcPrizeMatchRules calculator = new JcPrizeMatchRules();
		JCPrizeItemGroupBean itemGroup = buildPrizeGroup(dataBean, calculator);
		calculatePrizeRange(itemGroup, dataBean, calculator, maxList, minList);
	}

	/**
	 * 计算最小奖金
	 */
	public static double findMinMaxPrize(
			List<List<JCPrizeSelectTeamBean>> maxList,
			List<List<JCPrizeSelectTeamBean>> minList,
			JCAgainstDataBean jcagainstDataBean, JcPrizeMatchRules jcPrizeCalculator, int oddsType, List<List<JCPrizeSelectTeamBean>> minMatchList) {
		// Here maxList holds every valid multi-play combination from collectPrizeSums and minList
		// the per-play groups. The method counts how many distinct options of each other play
		// every selection was combined with, accepts a combination only when checkCombinationHit
		// agrees for every member pair, and returns the smallest of the accepted sums and of the
		// odds of selections that never passed a pair. minMatchList receives the winning single
		// selection or combination.
		Map<String, Map<String, Integer>> trueList = new HashMap<String, Map<String, Integer>>();
		List<JCPrizeSelectTeamBean> curSelectedTeamBeans = new ArrayList<JCPrizeSelectTeamBean>();//在奖金计算中最小奖金的对阵集合
		List<JCPrizeSelectTeamBean> maxBeanList = new ArrayList<JCPrizeSelectTeamBean>();//最小奖金对应的组合
		// 对所有中得玩法和比赛进行本次赔率的情况进行叠加
		for (int i = 0; i < maxList.size(); i++) {
			// trueList maps each "lotno-code" key to the set of keys it appeared beside in any
			// combination; repeats collapse in the inner map.
			int selectedMatch = maxList.get(i).size();
			for (int j = 0; j < selectedMatch; j++) {
				JCPrizeSelectTeamBean trueOne = maxList.get(i).get(j);
				String test = "";
				test += trueOne.getLotno() + "-" + trueOne.getCode();
				for (int z = 0; z < selectedMatch; z++) {
					// 排除自身过关
					if (z != j) {
						String test2 = "";
						test2 += maxList.get(i).get(z).getLotno() + "-"
								+ maxList.get(i).get(z).getCode();
						if (trueList.get(test) != null) {
							trueList.get(test).put(test2, 1);
						} else {
							Map<String, Integer> temp = new HashMap<String, Integer>();// 1代表已经组合过
							temp.put(test2, 1);
							trueList.put(test, temp);
						}
					}
				}
			}
		}
		// countHad turns those sets into counts per partner play. Example: if "3010-3" appeared
		// beside "3007-10" and "3007-21", countHad holds 2 for "3010-3" and "3007".
		Map<String, Map<String, Integer>> countHad = new HashMap<String, Map<String, Integer>>();
		for (String test : trueList.keySet()) {
			for (String test2 : trueList.get(test).keySet()) {
				String lotno = test2.split("-")[0];
				if (countHad.get(test) != null) {
					if (countHad.get(test).get(lotno) != null) {// 求和
						int count = countHad.get(test).get(lotno);
						countHad.get(test).put(lotno, count + 1);
					} else {
						countHad.get(test).put(lotno, 1);
					}
				} else {
					Map<String, Integer> tem = new HashMap<String, Integer>();
					tem.put(lotno, 1);
					countHad.put(test, tem);
				}
			}
		}
		// countMin starts with every selection of every play; keys that later pass a pair check
		// are removed, leaving only single-selection candidates.
		Map<String, JCPrizeSelectTeamBean> countMin = new HashMap<String, JCPrizeSelectTeamBean>();

		for (int i = 0; i < minList.size(); i++) {
			for (int j = 0; j < minList.get(i).size(); j++) {
				JCPrizeSelectTeamBean trueOne = minList.get(i).get(j);
				String test = "";
				test += trueOne.getLotno() + "-" + trueOne.getCode();
				countMin.put(test, trueOne);
			}
		}
		List<String> playTypeSelectList = getSelectedPlayTypes(jcagainstDataBean);
		//定义返回结果中最小值
		double minOddSum = 0;
		//已计算过的组合
		List<String> middleList = new ArrayList<String>();
		List<Double> minlistValue = new ArrayList<Double>();
		// A combination is accepted only if every member passes checkCombinationHit against every
		// other member, i.e. hasFound reaches size - 1 for each member.
		for (int i = 0; i < maxList.size(); i++) {
			boolean isAdd = true;
			String theLotno = "";
			double sumnum = 0;
			for (int j = 0; j < maxList.get(i).size(); j++) {
				// sumnum restarts at each member, so the value kept is the last member's odds plus
				// the odds of partners that passed its checks.
				sumnum = maxList.get(i).get(j).getOdds();
				String test = "";
				test += maxList.get(i).get(j).getLotno() + "-"
						+ maxList.get(i).get(j).getCode();
				theLotno += test + ",";
				int hasFound = 0;
				for (int z = 0; z < maxList.get(i).size(); z++) {
					if (z != j) {
						String sure = maxList.get(i).get(j).getLotno() + "-"
								+ maxList.get(i).get(j).getCode();
						// The entry exists because this member and partner were recorded together
						// in trueList from the same combination.
						int isFoundz = countHad.get(sure).get(
								maxList.get(i).get(z).getLotno());
						boolean checkbean = checkCombinationHit(maxList.get(i)
								.get(j), maxList.get(i).get(z), jcPrizeCalculator, isFoundz, oddsType);
						if (checkbean) {
							hasFound++;
							if (countMin.containsKey(sure)) {
								countMin.remove(sure);
							}
							sumnum = sumnum + maxList.get(i).get(z).getOdds();
						}
					}
				}
				if (hasFound != maxList.get(i).size() - 1) {
					isAdd = false;
				}
			}
			if (isAdd) {
				boolean isAdd2 = true;
				// An accepted combination is dropped when an earlier recorded one contains each of
				// its keys as text, so a subset of a counted combination is not counted again.
				for (int num = 0; num < middleList.size(); num++) {
					int nlotno = 0;
					String[] split = theLotno.split(",");
					for (int s = 0; s < split.length; s++) {
						if (middleList.get(num).indexOf(split[s]) >= 0)
							nlotno++;
					}
					if (nlotno == split.length) {
						isAdd2 = false;
						break;
					}
				}
				if (isAdd2) {
					middleList.add(theLotno.substring(0,
							theLotno.length() - 1));
					boolean checked = true;
					// When a play has every option selected, only combinations whose keys mention
					// that play's lotno count toward the minimum.
					for (int n = 0; n < playTypeSelectList.size(); n++) {
						if (!theLotno.contains(playTypeSelectList.get(n))) {
							checked = false;
						}
					}
					if (checked) {
						minlistValue.add(sumnum);
						if (minOddSum == 0 || sumnum < minOddSum) {
							minOddSum = sumnum;
							maxBeanList = maxList.get(i);
						}
					}
				}
			}
		}
		// Selections never matched in a passing pair add their single odds as candidates, and the
		// smallest becomes the reported minimum selection.
		if (countMin.size() > 0) {
			JCPrizeSelectTeamBean _selectedTeamBean = null;
			// 循环剩下没计算出的单关最小值
			for (JCPrizeSelectTeamBean countMinbeanTeam : countMin.values()) {
				minlistValue.add(countMinbeanTeam.getOdds());
				if (minOddSum == 0 || countMinbeanTeam.getOdds() < minOddSum) {
					minOddSum = countMinbeanTeam.getOdds();
					_selectedTeamBean = countMinbeanTeam;
				}
			}
			if (_selectedTeamBean != null)
				curSelectedTeamBeans.add(_selectedTeamBean);
		}
		//把最小奖金对应的对阵添加到返回集合
		if(curSelectedTeamBeans != null && curSelectedTeamBeans.size() != 0){
			// A leftover single selection takes precedence over the best combination in
			// minMatchList.
			minMatchList.add(curSelectedTeamBeans);
		}else{
			minMatchList.add(maxBeanList);
		}
		// The result is the smallest entry after sorting; an empty list makes get(0) throw, which
		// collectPrizeSums catches.
		Collections.sort(minlistValue);
		minOddSum = minlistValue.get(0);//取最小值
		return minOddSum;
	}

	/**
	 * Decides whether a selection and a partner from another play count as compatible. showValue
	 * comes from a JcPrizeMatchRules lookup chosen by the pair of plays (main play first), the
	 * outcome oddsType as text and the handicap, or is fixed at 1 or 3; the check passes only when
	 * it equals isFound, the number of distinct options of the partner's play seen beside this
	 * selection. isFound 0 always fails.
	 */
	private static boolean checkCombinationHit(
			JCPrizeSelectTeamBean jcPrizeSelectTeamBean,
			JCPrizeSelectTeamBean jcPrizeSelectTeamBean2, JcPrizeMatchRules jcPrizeCalculator, int isFound, int oddsType) {
		boolean isco = false;
		if (isFound != 0) {
			String zhuLotno = jcPrizeSelectTeamBean.getLotno();
			String subLotno = jcPrizeSelectTeamBean2.getLotno();
			String code = jcPrizeSelectTeamBean.getCode();
			String letPoint = jcPrizeSelectTeamBean.getLetPoint();
			int letNum = 0;
			try {
				// A handicap that is not an integer, e.g. an empty string, is printed and read as
				// 0.
				letNum = Integer.valueOf(letPoint);
			} catch (Exception e) {
				e.printStackTrace();
			}
			int showValue = 0;
			String caiPlayType = String.valueOf(oddsType);
			// With main play 3010 the rules lookup uses only the partner's play, the outcome and
			// the handicap; the 3010 code is not passed.
			if ("3010".equals(zhuLotno)) {
				showValue = jcPrizeCalculator.getOutcomeFlag(subLotno, caiPlayType, letNum);
			} else if ("3006".equals(zhuLotno)) {
				// A 3006 selection expects exactly one 3010 partner option and exactly three 3009
				// options.
				if ("3010".equals(subLotno)) {
					showValue = 1;
				} else if ("3007".equals(subLotno)) {
					// Against 3007 the handicap passed is clamped to -6 or 6 at the extremes, and
					// against 3008 to -7 or 7; within range the stored letPoint text is passed as
					// is.
					if (letNum <= -6) {
						showValue = jcPrizeCalculator.getHalfFullValue("-6", code, caiPlayType);
					} else if (letNum >= 6) {
						showValue = jcPrizeCalculator.getHalfFullValue("6", code, caiPlayType);
					} else {
						showValue = jcPrizeCalculator.getHalfFullValue(letPoint, code, caiPlayType);
					}
				} else if ("3008".equals(subLotno)) {
					if (letNum >= 7) {
						showValue = jcPrizeCalculator.getHalfFullValueAlt("7", code, caiPlayType);
					} else if (letNum <= -7) {
						showValue = jcPrizeCalculator.getHalfFullValueAlt("-7", code, caiPlayType);
					} else {
						showValue = jcPrizeCalculator.getHalfFullValueAlt(letPoint, code, caiPlayType);
					}

				} else if ("3009".equals(subLotno)) {
					showValue = 3;
				}
			} else if ("3009".equals(zhuLotno)) {
				if ("3010".equals(subLotno)) {
					showValue = 1;
				} else if ("3007".equals(subLotno)) {
					showValue = jcPrizeCalculator.getGoalsValue(code, caiPlayType);
				} else if ("3008".equals(subLotno)) {
					showValue = jcPrizeCalculator.getGoalsValueAlt(code, caiPlayType);
				} else if ("3006".equals(subLotno)) {
					// Against 3006 the index map depends on the handicap: -1, +1, below -1 and
					// above +1 each use a different map; a handicap of 0 leaves showValue 0, which
					// never equals a positive count.
					if (letNum == -1) {
						showValue = jcPrizeCalculator.halfFullIndex.get(code);
					} else if (letNum == 1) {
						showValue = jcPrizeCalculator.rqspfIndex.get(code);
					} else if (letNum < -1) {
						showValue = jcPrizeCalculator.spfIndex.get(code);
					} else if (letNum > 1) {
						showValue = jcPrizeCalculator.totalIndex.get(code);

					}
				}
			} else if ("3007".equals(zhuLotno)) {
				// A 3007 selection accepts a 3010, 3006 or 3008 partner only when exactly one
				// option of that play appeared beside it.
				if ("3010".equals(subLotno)) {
					showValue = 1;
				} else if ("3006".equals(subLotno)) {
					showValue = 1;
				} else if ("3008".equals(subLotno)) {
					showValue = 1;
				} else if ("3009".equals(subLotno)) {// 半全场
					showValue = jcPrizeCalculator.getScoreValue(code, caiPlayType);
				}
			} else if ("3008".equals(zhuLotno)) {

				// 3008 codes are parsed as integers, so a non-numeric code throws
				// NumberFormatException out of this method.
				int isCheck = Integer.valueOf(code);
				if ("3010".equals(subLotno)) {
					showValue = jcPrizeCalculator.getSpfValue(isCheck, caiPlayType);
				} else if ("3006".equals(subLotno)) {
					showValue = jcPrizeCalculator.getPrizeFlag(letNum, caiPlayType, isCheck);
				} else if ("3007".equals(subLotno)) {
					showValue = jcPrizeCalculator.getRqspfValueAlt(isCheck, caiPlayType);
				} else if ("3009".equals(subLotno)) {// 半全场
					showValue = jcPrizeCalculator.getRqspfValue(isCheck, caiPlayType);
				}
			}
			if (showValue == isFound) {// 判断两次的值相等并且都是大于0,证明相同类型玩法，进行奖金计算
				isco = true;
			}

		}
		return isco;
	}

	/**
	 * 获取选择的玩法。
	 */
	private static List<String> getSelectedPlayTypes(JCAgainstDataBean bean) {
		// Lists the plays whose whole position range is selected: 3 of 0–2, 3 of 3–5, 8 of 15–22,
		// 31 of 23–53 or 9 of 6–14. findMinMaxPrize then requires accepted combinations to include
		// each listed play.
		List<String> list = new ArrayList<String>();
		int halfFull = 0;
		int score = 0;
		int scoreAndpx = 0;
		int play41Count = 0;
		int totalCount = 0;
		for (int position : bean.selectedStateMap.keySet()) {
			if (6 <= position && position <= 14) {// 半全场
				halfFull++;
			} else if (23 <= position && position <= 53) {// 比分
				score++;
			} else if (15 <= position && position <= 22) {// 总进球
				totalCount++;
			} else if (3 <= position && position <= 5) {// 让球胜平负
				play41Count++;
			} else if (position >= 0 && position <= 2) {// 胜平负
				scoreAndpx++;
			}
		}
		if (scoreAndpx == 3) {
			list.add("3010");
		}
		if (play41Count == 3) {
			list.add("3006");
		}
		if (totalCount == 8) {
			list.add("3008");
		}
		if (score == 31) {
			list.add("3007");
		}
		if (halfFull == 9) {
			list.add("3009");
		}
		return list;
	}

	/**
	 * 判断选了篮球单关的投注
	 *
	 * @return 有效返回true, 无效返回false
	 */
	public static boolean isLqSingleValid(List<LqTeamsInfo> schemePlus) {

		try {
			// Only a list with exactly one game is checked; any other size returns false.
			if (schemePlus.size() == 1) {
				return checkLqSelectorSupported(schemePlus);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean checkLqSelectorSupported(List<LqTeamsInfo> selectedTeams) {
		try {
			// At least one of the four selector flags must be set, and each set flag whose
			// "<play>_01" code appears in getUnsupport() makes the bet invalid, e.g. a selected
			// 3002 play with "3002_01" listed returns false.
			LqTeamsInfo dataBean = selectedTeams.get(0);
			if (dataBean == null) {
				return false;
			}
			String unsupport = dataBean.getUnsupport();
			if (dataBean.isSfSelector() || dataBean.isRfSfSelector() || dataBean.isSfcSelector() || dataBean.isDxfSelector()) {
				if (dataBean.isSfSelector() && unsupport.contains("3001_01")) {
					// 胜负单关不支持
					return false;
				}
				if (dataBean.isRfSfSelector() && unsupport.contains("3002_01")) {
					// 让分胜负单关不支持
					return false;

				}
				if (dataBean.isSfcSelector() && unsupport.contains("3003_01")) {
					// 胜分差单关不支持
					return false;
				}
				if (dataBean.isDxfSelector() && unsupport.contains("3004_01")) {
					// 大小分单关不支持
					return false;
				}

			} else {
				return false;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * 判断选了足球单关的投注
	 *
	 * @return 有效返回true, 无效返回false
	 */
	public static boolean isZqSingleValid(List<JCAgainstDataBean> schemePlus) {

		try {
			// Applies the same one-game rule as the basketball check.
			if (schemePlus.size() == 1) {
				return checkZqSelectorSupported(schemePlus);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean checkZqSelectorSupported(List<JCAgainstDataBean> selectedTeams) {
		try {
			// Same scheme over five plays, 3010, 3006, 3009, 3008 and 3007, each rejected when its
			// "_01" code appears in getUnsupport().
			JCAgainstDataBean dataBean = selectedTeams.get(0);
			if (dataBean == null) {
				return false;
			}
			String unsupport = dataBean.getUnsupport();
			if (dataBean.isSpfSelector() || dataBean.isRqSpfSelector() || dataBean.isBqcSelector() || dataBean.isJqsSelector() || dataBean.isBfSelector()) {
				if (dataBean.isSpfSelector() && unsupport.contains("3010_01")) {
					// 胜平负单关不支持
					return false;
				}
				if (dataBean.isRqSpfSelector() && unsupport.contains("3006_01")) {
					// 让球胜平负单关不支持
					return false;

				}
				if (dataBean.isBqcSelector() && unsupport.contains("3009_01")) {
					// 半全场单关不支持
					return false;
				}
				if (dataBean.isJqsSelector() && unsupport.contains("3008_01")) {
					// 总进球单关不支持
					return false;
				}
				if (dataBean.isBfSelector() && unsupport.contains("3007_01")) {
					// 比分单关不支持
					return false;
				}

			} else {
				return false;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	private void noop() {}

	/**
	 * 组合赔率相乘后累加奖金
	 */
	public static double sumCombinationOddsProduct(List<List<JCPrizeSelectTeamBean>> combinationOddsList){
		// Sums, over every way of taking one selection from each inner list, the product of the
		// chosen odds times 2, passed through LotteryHelper.capAmount with the list count and
		// rounded by PrizeCalculator.roundToCent. Example: lists {1.5, 2.0} and {3.0} give 9.0 and
		// 12.0, so 21.0 if capAmount leaves them unchanged. The outer list must be non-empty and
		// each inner list non-empty; an empty first list returns 0 at once.
		int[] countList = new int[combinationOddsList.size()];
		Arrays.fill(countList, 0);
		double oddSum = 0;
		while (true) {
			if (countList[0] != combinationOddsList.get(0).size()) {
				double oddSumTemp = 1;
				for(int i = 0 ; i < countList.length ; i++){
					// Values go through their decimal text into BigDecimal so the product is exact
					// on the printed digits, e.g. 1.1 × 3 gives 3.3 instead of 3.3000000000000003.
					oddSumTemp = (new BigDecimal(oddSumTemp+"").multiply(new BigDecimal(combinationOddsList.get(i).get(countList[i]).getOdds()+""))).doubleValue();
				}

				oddSumTemp = (new BigDecimal(oddSumTemp+"").multiply(new BigDecimal("2"))).doubleValue();

				oddSum = oddSum + PrizeCalculator.roundToCent(
						LotteryHelper.capAmount(combinationOddsList.size(),oddSumTemp));
				// Same odometer advance as enumeratePrizeCombinations; when index 0 reaches its
				// size the outer check ends the loop.
				int i = countList.length - 1;
				while (true) {
					countList[i]++;
					if (countList[i] != combinationOddsList.get(i).size()) {
						break; // break while loop
					} else {
						if (i == 0) {
							break;
						}
						countList[i] = 0; // start over
						i--;
					}
				}
			} else {
				break;
			}
		}
		return oddSum;
	}
}
