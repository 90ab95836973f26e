/*
 * Builds win/draw/lose and handicap bet code strings and per-match odds arrays for prize
 * estimates. Keys 0–2 are win/draw/lose and 3–5 handicap, and resultLabels maps both halves to
 * "3", "1", "0". encodeSingle writes matches in list order with a per-match "#" or "|" mark,
 * encodeCompound puts dan matches ahead of ordinary ones, and encodeMixed splits each match into
 * one segment per play. Each odds builder turns every match with selections into one double array,
 * falling back to {1.0} on a parse failure; the max and min variants keep one slot per play and
 * pass which key gave each extreme to JcPrizeCalculator.computeLetOdds.
 */
package com.velrevel.activity.lottery.code.jingcai;

import android.content.Context;

import com.velrevel.model.JdJCAgainstDataBean;
import app.lottery.prize.JcPrizeCalculator;
import app.util2.RecommendUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 胜平负这种彩种的逻辑 */
public class WinDrawLoseCodeBuilder {
	/**
	 * Indexed by key 0 to 5; a key above 5 throws ArrayIndexOutOfBoundsException in the encoders.
	 */
	public static String[] resultLabels = new String[] { "3", "1", "0", "3", "1", "0" };
	
	/**
	 * Used only by encodeMixed; encodeSingle and encodeCompound take a prefixCode argument that
	 * shadows this field.
	 */
	private String prefixCode = "3011";
	OrderTextEncoder encoder;

	public WinDrawLoseCodeBuilder(Context activity) {
		this.encoder = new OrderTextEncoder(activity);
	}

	/** 胜平负：单注 */
	public String encodeSingle(String prefixCode, String num, List<JdJCAgainstDataBean> games) {
		String betMultiple = encoder.getCode(num);
		String oddCodes = "";
		int danCount = 0;
		for (int i = 0; i < games.size(); i++) {
			JdJCAgainstDataBean card = games.get(i);
			if (card.selectedStateMap.size() > 0) {
				oddCodes = oddCodes + card.getDay() + card.getTeamId() + "(";
				// Only keys mapped to true are written, as labels: keys 0 and 2 give
				// "<day><teamId>(3,0)".
				for (Integer key : card.selectedStateMap.keySet()) {
					if (card.selectedStateMap.get(key)) {
						oddCodes += resultLabels[key] + ",";
					}
				}
				oddCodes = oddCodes.substring(0, oddCodes.length() - 1) + ")";
				// Dan and ordinary matches stay interleaved in list order, each closed by "#" or
				// "|".
				if (card.isDan()) {
					danCount++;
					oddCodes += "#";
				} else {
					oddCodes += "|";// 普通数组后面都加
				}
			}
		}
		// Replaces the last match's mark, whether "#" or "|", with "^"; needs at least one match
		// with selections.
		oddCodes = oddCodes.substring(0, oddCodes.length() - 1) + "^";
		String code = "";
		if (danCount > 0) {// 单、双
			code += "2";
		} else {
			code += "1";
		}
		oddCodes = prefixCode + code + betMultiple + "-" + oddCodes;
		return oddCodes;
	}

	/** 胜平负：胆场次和普通场次分开拼接 */
	public String encodeCompound(String prefixCode, String num, List<JdJCAgainstDataBean> games) {
		String betMultiple = encoder.getCode(num);
		String normalCode = "";
		String danCode = "";
		int danCount = 0;
		for (int i = 0; i < games.size(); i++) {
			JdJCAgainstDataBean card = games.get(i);
			// Tests only for a non-empty map, while the loop below writes only keys mapped to
			// true.
			if (card.selectedStateMap.size() > 0) {
				String cardCode = "";
				cardCode += card.getDay() + card.getTeamId() + "(";
				for (Integer key : card.selectedStateMap.keySet()) {
					if (card.selectedStateMap.get(key)) {
						cardCode += resultLabels[key] + ",";
					}
				}
				cardCode = cardCode.substring(0, cardCode.length() - 1) + ")";
				cardCode += "|";// 普通数组后面都加|,最后一个要把|去掉
				if (card.isDan()) {
					danCount++;
					danCode += cardCode;
				} else {
					normalCode += cardCode;
				}
			}
		}
		// The ordinary run must be non-empty or substring(0, -1) throws; the result is header, dan
		// run ending "#" when present, then ordinary run ending "^".
		normalCode = normalCode.substring(0, normalCode.length() - 1) + "^";
		String code = "";
		if (danCount > 0) {// 单、双
			code += "2";
			danCode = danCode.substring(0, danCode.length() - 1) + "#";
		} else {
			code += "1";
		}
		danCode = prefixCode + code + betMultiple + "-" + danCode;
		return danCode + normalCode;
	}

	/** 胜平负和让球胜平负：普通+胆拖 */
	public String encodeMixed(String num, List<JdJCAgainstDataBean> games) {
		String betMultiple = encoder.getCode(num);
		String normalCode = "";
		String danCode = "";
		int danCount = 0;
		for (int i = 0; i < games.size(); i++) {
			JdJCAgainstDataBean card = games.get(i);
			String cardCode = "";
			// Keys 1 and 5 give "<id>*3010(1)|<id>*3006(0)|". A dan match without selections still
			// raises danCount.
			if (card.selectedStateMap.size() > 0) {
				cardCode += encodeRange(card, "3010", 0, 2);
				cardCode += encodeRange(card, "3006", 3, 5);
			}
			if (card.isDan()) {
				danCount++;
				danCode += cardCode;
			} else {
				normalCode += cardCode;
			}
		}
		normalCode = normalCode.substring(0, normalCode.length() - 1) + "^";
		String code = "";
		if (danCount > 0) {// 单、双
			code += "2";
			danCode = danCode.substring(0, danCode.length() - 1) + "#";
		} else {
			code += "1";
		}
		danCode = prefixCode + code + betMultiple + "-" + danCode;
		return danCode + normalCode;
	}

	/**
	 * Tests keys with containsKey, so unlike encodeSingle and encodeCompound a key mapped to false
	 * is still written; returns "" when no key falls in the inclusive range.
	 */
	private String encodeRange(JdJCAgainstDataBean card, String wanfa, int startIndex, int endIndex) {
		String code = card.getDay() + card.getTeamId() + "*" + wanfa + "(";
		boolean hasItem = false;
		for (int i = startIndex; i < endIndex + 1; i++) {
			if (card.selectedStateMap.containsKey(i)) {
				hasItem = true;
				code += resultLabels[i] + ",";
			}
		}
		if (hasItem) {
			code = code.substring(0, code.length() - 1) + ")|";
		} else {
			code = "";
		}
		return code;
	}

	/** 所有选中的赔率，用于计算预计奖金 */
	public List<double[]> buildOddsVectors(List<JdJCAgainstDataBean> list) {
		List<double[]> oddsBetList = new ArrayList<double[]>();
		for (int i = 0; i < list.size(); i++) {
			JdJCAgainstDataBean card = list.get(i);
			if (card.selectedStateMap.size() > 0) {
				try {
					// Fixed at three slots: more than three keys throws
					// ArrayIndexOutOfBoundsException, which the NumberFormatException handler does
					// not catch; fewer keys leave 0 slots.
					double[] oddsVector = new double[3];
					int k = 0;
					for (Integer selectionState : card.selectedStateMap.keySet()) {
						oddsVector[k] = Double.parseDouble(JcPrizeCalculator.getOutcomeValue(selectionState, card));
						k++;
					}
					oddsBetList.add(RecommendUtil.removeLeadingZeros(oddsVector));
				} catch (NumberFormatException e) {
					oddsBetList.add(new double[] { 1.0d });
				}
			}
		}
		return oddsBetList;
	}

	/** 每场取胜平负、让球胜平负选中项的最高赔率，用于计算最高预计奖金 */
	public List<double[]> buildMaxOddsVectors(List<JdJCAgainstDataBean> list) {
		List<double[]> oddsBetList = new ArrayList<double[]>();
		for (int i = 0; i < list.size(); i++) {
			JdJCAgainstDataBean card = list.get(i);
			if (card.selectedStateMap.size() > 0) {
				try {
					// updateMaxOdds writes only slots 0 and 1, so slot 2 stays 0.
					double[] oddsVector = new double[3];
					for (Integer selectionState : card.selectedStateMap.keySet()) {
						double bet = Double.parseDouble(JcPrizeCalculator.getOutcomeValue(selectionState, card));
						updateMaxOdds(selectionState, oddsVector, bet);
					}
					oddsBetList.add(RecommendUtil.removeLeadingZeros(oddsVector));
				} catch (NumberFormatException e) {
					oddsBetList.add(new double[] { 1.0d });
				}
			}
		}
		return oddsBetList;
	}

	/** 所有选中的赔率，用于计算预计奖金：逐场记录投注项和赔率的映射关系，再在场次里寻找最高的赔率 */
	public List<double[]> buildMaxOddsWithMap(List<JdJCAgainstDataBean> list) {
		List<double[]> oddsBetList = new ArrayList<double[]>();
		for (int i = 0; i < list.size(); i++) {
			JdJCAgainstDataBean card = list.get(i);
			if (card.selectedStateMap.size() > 0) {
				try {
					double[] oddsVector = new double[3];
					HashMap<Integer, Map<Integer, Double>> positionBetMap = new HashMap<Integer, Map<Integer, Double>>();
					for (Integer selectionState : card.selectedStateMap.keySet()) {
						double bet = RecommendUtil.parseDoubleOrZero(JcPrizeCalculator.getOutcomeValue(selectionState, card));
						trackMaxOdds(selectionState, positionBetMap, bet, oddsVector);
					}
					// Runs after every key has been tracked, with true here and false from
					// buildMinOddsWithMap.
					JcPrizeCalculator.computeLetOdds(positionBetMap, oddsVector, card, true);
					oddsBetList.add(RecommendUtil.removeLeadingZeros(oddsVector));
				} catch (NumberFormatException e) {
					oddsBetList.add(new double[] { 1.0d });
				}
			}
		}
		return oddsBetList;
	}

	/**
	 * 记录最大赔率，放入map：胜平负跟oddsMax的第一个位置比较，让球胜平负跟第二个位置比较
	 * 
	 * @param oddsMax
	 *            预测中奖赔率
	 * @param positionOddsMap
	 *            用来记录来自哪个位置的映射，[0]保存胜平负，[1]保存让球胜平负
	 * */
	private void trackMaxOdds(int selectionState, Map<Integer, Map<Integer, Double>> positionOddsMap, double odds,
			double[] oddsMax) {
		// Strict comparison, so on ties the first key iterated keeps the slot; each new maximum
		// replaces the play's entry with a one-entry map of key to odds. Keys 0 "2.0", 1 "3.2" and
		// 4 "1.8" give oddsMax [3.2, 1.8, 0] and map {0={1=3.2}, 1={4=1.8}}.
		if (0 <= selectionState && selectionState <= 2) {// 胜平负，直接跟第一个值比较
			if (oddsMax[0] < odds) {
				oddsMax[0] = odds;
				// 记录最高赔率来自哪个选项
				Map<Integer, Double> targetMap = new HashMap<Integer, Double>();
				targetMap.put(selectionState, odds);
				positionOddsMap.put(0, targetMap);
			}
		} else if (3 <= selectionState && selectionState <= 5) {// 让球胜平负，跟第二个值比较
			if (oddsMax[1] < odds) {
				oddsMax[1] = odds;
				// 记录最高赔率来自哪个选项
				Map<Integer, Double> targetMap = new HashMap<Integer, Double>();
				targetMap.put(selectionState, odds);
				positionOddsMap.put(1, targetMap);
			}
		}
	}

	/**
	 * 所有选中的赔率，用于计算预计奖金：逐场记录投注项和赔率的映射关系，
	 * 再在场次里寻找最小的赔率
	 * */
	public List<double[]> buildMinOddsWithMap(List<JdJCAgainstDataBean> list) {
		List<double[]> oddsBetList = new ArrayList<double[]>();
		for (int i = 0; i < list.size(); i++) {
			JdJCAgainstDataBean card = list.get(i);
			if (card.selectedStateMap.size() > 0) {
				try {
					// A play with no selected key keeps 0 in its slot.
					double[] oddsVector = new double[2];// 保存胜平负、让球胜平负
					HashMap<Integer, Map<Integer, Double>> positionBetMap = new HashMap<Integer, Map<Integer, Double>>();
					for (Integer selectionState : card.selectedStateMap.keySet()) {
						double bet = Double.parseDouble(JcPrizeCalculator.getOutcomeValue(selectionState, card));
						trackMinOdds(selectionState, positionBetMap, bet, oddsVector);
					}
					JcPrizeCalculator.computeLetOdds(positionBetMap, oddsVector, card, false);
					oddsBetList.add(RecommendUtil.removeLeadingZeros(oddsVector));
				} catch (NumberFormatException e) {
					oddsBetList.add(new double[] { 1.0d });
				}
			}
		}
		return oddsBetList;
	}

	/**
	 * 记录最小赔率，放入map：胜平负跟oddsMin的第一个位置比较，让球胜平负跟第二个位置比较
	 * 
	 * @param oddsMin
	 *            预测中奖赔率
	 * @param positionOddsMap
	 *            用来记录来自哪个位置的映射，[0]保存胜平负，[1]保存让球胜平负
	 * */
	private void trackMinOdds(int selectionState, Map<Integer, Map<Integer, Double>> positionOddsMap, double odds,
			double[] oddsMin) {
		if (0 <= selectionState && selectionState <= 2) {// 胜平负，直接跟第一个值比较
			// 0 marks an unset slot: the first odds seen are taken, later ones only if strictly
			// smaller, so "2.5" then "1.9" leaves 1.9; a real value of 0 is also treated as unset.
			if (oddsMin[0] == 0 || oddsMin[0] > odds) {
				oddsMin[0] = odds;
				// 记录乘数来自那个位置
				Map<Integer, Double> targetMap = new HashMap<Integer, Double>();
				targetMap.put(selectionState, odds);
				positionOddsMap.put(0, targetMap);
			}
		} else if (3 <= selectionState && selectionState <= 5) {// 让球胜平负，跟第二个值比较
			if (oddsMin[1] == 0 || oddsMin[1] > odds) {
				oddsMin[1] = odds;
				// 记录乘数来自那个位置
				Map<Integer, Double> targetMap = new HashMap<Integer, Double>();
				targetMap.put(selectionState, odds);
				positionOddsMap.put(1, targetMap);
			}
		}
	}

	/** 所有选中的赔率转为数组，用于计算预计奖金 */
	public List<double[]> buildOddsByIndex(List<JdJCAgainstDataBean> list) {
		List<double[]> oddsBetList = new ArrayList<double[]>();
		for (int i = 0; i < list.size(); i++) {
			JdJCAgainstDataBean card = list.get(i);
			if (card.selectedStateMap.size() > 0) {
				try {
					// Differs from buildOddsVectors only in sizing the vector to the key count, so
					// any number of keys fits.
					double[] oddsVector = new double[card.selectedStateMap.size()];
					int k = 0;
					for (Integer selectionState : card.selectedStateMap.keySet()) {
						oddsVector[k] = Double.parseDouble(JcPrizeCalculator.getOutcomeValue(selectionState, card));
						k++;
					}
					oddsBetList.add(RecommendUtil.removeLeadingZeros(oddsVector));
				} catch (NumberFormatException e) {
					oddsBetList.add(new double[] { 1.0d });
				}
			}
		}
		return oddsBetList;
	}

	/** 记录最大赔率：胜平负跟oddsMax的第一个位置比较，让球胜平负跟第二个位置比较 */
	private void updateMaxOdds(int selectionState, double[] oddsMax, double bet) {
		// Keys outside 0–5 leave oddsMax unchanged.
		if (0 <= selectionState && selectionState <= 2) {// 胜平负，直接跟第一个值比较
			if (oddsMax[0] < bet) {
				oddsMax[0] = bet;
			}
		} else if (3 <= selectionState && selectionState <= 5) {// 让球胜平负，跟第二个值比较
			if (oddsMax[1] < bet) {
				oddsMax[1] = bet;
			}
		}
	}
}
