/*
 * Builds the goal-count bet code string from the selected matches and collects each match's
 * selected goal-count odds as double arrays for prize estimates. encodeGoals writes dan matches
 * and ordinary matches into separate runs, then joins them behind a header of prefixCode, a dan
 * flag and the encoded multiple. buildOddsVectors reads each key's odds string through
 * oddsForGoal, which maps keys 0 to 7 onto the card's goal odds getters.
 */
package com.velrevel.activity.lottery.code.jingcai;

import android.content.Context;

import com.velrevel.model.JdJCAgainstDataBean;
import app.util2.RecommendUtil;

import java.util.ArrayList;
import java.util.List;

/** 进球数玩法的注码拼接和赔率计算 */
public class GoalCountCodeBuilder {
	public static String[] goalLabels = new String[] { "0", "1", "2", "3", "4", "5", "6", "7+" };
	private String prefixCode = "3008";
	OrderTextEncoder encoder;

	public GoalCountCodeBuilder(Context activity) {
		this.encoder = new OrderTextEncoder(activity);
	}

	/** 进球数：胆场次和普通场次分开拼接 */
	public String encodeGoals(String num, List<JdJCAgainstDataBean> games) {
		String multiple = encoder.getCode(num);
		String normalCode = "";
		String danCode = "";
		int danCount = 0;
		for (int i = 0; i < games.size(); i++) {
			JdJCAgainstDataBean card = games.get(i);
			// Only matches with at least one key set to true are written; a match whose keys are
			// all false is skipped.
			if (card.selectedStateMap.containsValue(true)) {
				String cardCode = "";
				cardCode += card.getDay() + card.getTeamId() + "(";
				// The raw integer keys are written, not goalLabels, so keys 0 and 2 selected give
				// "<day><teamId>(0,2)|", in the map's own iteration order.
				for (Integer key : card.selectedStateMap.keySet()) {
					if (card.selectedStateMap.get(key)) {
						cardCode += key + ",";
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
		// At least one selected non-dan match is needed, otherwise normalCode is empty and
		// substring(0, -1) throws StringIndexOutOfBoundsException.
		normalCode = normalCode.substring(0, normalCode.length() - 1) + "^";
		String code = "";
		if (danCount > 0) {// 单、双
			code += "2";
			danCode = danCode.substring(0, danCode.length() - 1) + "#";
		} else {
			code += "1";
		}
		danCode = prefixCode + code + multiple + "-" + danCode;
		return danCode + normalCode;
	}

	/** 所有选中的赔率，用于计算预计奖金 */
	public List<double[]> buildOddsVectors(List<JdJCAgainstDataBean> list) {
		List<double[]> oddsBetList = new ArrayList<double[]>();
		for (int i = 0; i < list.size(); i++) {
			JdJCAgainstDataBean card = list.get(i);
			if (card.selectedStateMap.size() > 0) {
				try {
					double[] oddsVector = new double[card.selectedStateMap.size()];
					int k = 0;
					for (Integer selectionState : card.selectedStateMap.keySet()) {
						oddsVector[k] = Double.parseDouble(oddsForGoal(selectionState, card));
						k++;
					}
					oddsBetList.add(RecommendUtil.removeLeadingZeros(oddsVector));
				} catch (NumberFormatException e) {
					// One unparsable value, such as the empty string oddsForGoal returns for a key
					// outside 0 to 7, makes the whole match's array {1.0}.
					oddsBetList.add(new double[] { 1.0d });
				}
			}
		}
		return oddsBetList;
	}

	/** 获取进球数的赔率字符串 */
	public static String oddsForGoal(int selectionState, JdJCAgainstDataBean card) {
		String strOdds = "";
		switch (selectionState) {
		case 0:
			strOdds = card.getGoal_v0();
			break;
		case 1:
			strOdds = card.getGoal_v1();
			break;
		case 2:
			strOdds = card.getGoal_v2();
			break;
		case 3:
			strOdds = card.getGoal_v3();
			break;
		case 4:
			strOdds = card.getGoal_v4();
			break;
		case 5:
			strOdds = card.getGoal_v5();
			break;
		case 6:
			strOdds = card.getGoal_v6();
			break;
		case 7:
			strOdds = card.getGoal_v7();
			break;
		}
		return strOdds;
	}
}
