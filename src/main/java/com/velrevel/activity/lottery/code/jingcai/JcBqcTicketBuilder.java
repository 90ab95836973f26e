/*
 * Turns the half/full-time selections of chosen football matches into a ticket code string, and
 * gathers the odds of each selected option per match. Option indices in a match's selectedStateMap
 * run 0 to 8 and line up across halfCodes, halfLabels and the cases of pickHalfOdds; for example,
 * index 0 is code "33", label 胜胜 and getHalf_v33. The multiplier text is converted through the
 * OrderTextEncoder created with the builder.
 */
package com.velrevel.activity.lottery.code.jingcai;

import android.content.Context;

import app.util2.RecommendUtil;
import com.velrevel.model.JdJCAgainstDataBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 竞彩足球半全场玩法选票构建辅助对象。
 * <p>
 * Helper responsible for converting selected half/full-time statistics into
 * the code format required by purchase APIs.
 */
public class JcBqcTicketBuilder {
	private static final String HALF_LOSE_LOSE = "00";
	private static final String HALF_LOSE_DRAW = "01";
	private static final String HALF_LOSE_WIN = "03";
	private static final String HALF_DRAW_LOSE = "10";
	private static final String HALF_DRAW_DRAW = "11";
	private static final String HALF_DRAW_WIN = "13";
	private static final String HALF_WIN_LOSE = "30";
	private static final String HALF_WIN_DRAW = "31";
	private static final String HALF_WIN_WIN = "33";
	// 与页面选中状态 selectedStateMap 的下标一一对应
	public static String[] halfCodes = {HALF_WIN_WIN, HALF_WIN_DRAW, HALF_WIN_LOSE,
			HALF_DRAW_WIN, HALF_DRAW_DRAW, HALF_DRAW_LOSE, HALF_LOSE_WIN, HALF_LOSE_DRAW,
			HALF_LOSE_LOSE};
	/**
	 * Display labels in the same index order as halfCodes.
	 */
	public static String[] halfLabels = {"胜胜", "胜平", "胜负",
			"平胜", "平平", "平负", "负胜", "负平", "负负"};
	private String playTypeCode = "3009";

	OrderTextEncoder encoder;
	public JcBqcTicketBuilder(Context context) {
		encoder = new OrderTextEncoder(context);
	}

	public String buildTicketCode(String multiplyUnit, List<JdJCAgainstDataBean> allSelectedBeans) {
		String multiply = encoder.getCode(multiplyUnit);
		String allBetString = "";
		String danAllBetString = "";
		int normalCount = 0;

		for (int i = 0; i < allSelectedBeans.size(); i++) {
			JdJCAgainstDataBean jdJCAgainstDataBean = allSelectedBeans.get(i);

			// Matches without a true value are skipped entirely, which also guarantees that the
			// trailing comma removed below exists.
			if (jdJCAgainstDataBean.selectedStateMap.containsValue(true)) {
				String eachBet = jdJCAgainstDataBean.getDay()
						+ jdJCAgainstDataBean.getTeamId() + "(";
				Iterator<Integer> it = jdJCAgainstDataBean.selectedStateMap.keySet().iterator();

				for (; it.hasNext();) {
					Integer key = it.next();
					if (jdJCAgainstDataBean.selectedStateMap.get(key)) {
						eachBet += halfCodes[key] + ",";
					}
				}
				// Drops the last comma and closes the bracket, e.g. "X001(33,11," becomes
				// "X001(33,11)".
				eachBet = eachBet.substring(0, eachBet.length() - 1) + ")";

				if (jdJCAgainstDataBean.isDan()) {
					// Counts matches marked dan; any non-zero count switches the flag to "2"
					// below.
					normalCount++;
					danAllBetString += eachBet + "|";
				} else {
					allBetString += eachBet + "|";
				}
			}
		}
		// Requires at least one selected non-dan match: with none, allBetString is empty and
		// substring(0, -1) throws StringIndexOutOfBoundsException.
		allBetString = allBetString.substring(0, allBetString.length() - 1)
				+ "^";

		String danFlag = "1";
		if (normalCount > 0) {
			danFlag = "2";
			danAllBetString = danAllBetString.substring(0, danAllBetString.length() - 1)
					+ "#";
		}

		// Example: with multiplier code M, a non-dan match X001 picking indices 0 then 4, and a
		// dan match X002 picking 8, the result is "30092M-X002(00)#X001(33,11)^".
		String fullBetString = playTypeCode + danFlag + multiply + "-" + danAllBetString
				+ allBetString;
		return fullBetString;
	}

	public List<double[]> calcOddsProducts(List<JdJCAgainstDataBean> allSelectedBeans) {
		List<double[]> listGdDouble = new ArrayList<double[]>();
		for (int i = 0; i < allSelectedBeans.size(); i++) {
			JdJCAgainstDataBean jdJCAgainstDataBean = allSelectedBeans.get(i);
			if (jdJCAgainstDataBean.selectedStateMap.containsValue(true)) {
				try {
					// Sized by the number of true entries, so each selected option fills exactly
					// one slot.
					double[] gdArr = new double[Collections.frequency(
							jdJCAgainstDataBean.selectedStateMap.values(), true)];
					Iterator<Integer> it = jdJCAgainstDataBean.selectedStateMap.keySet().iterator();
					int gdIndex = 0;
					for (; it.hasNext();) {
						Integer key = it.next();
						if (jdJCAgainstDataBean.selectedStateMap.get(key)) {
							// An option whose odds string is empty fails to parse and is handled
							// by the catch below.
							gdArr[gdIndex++] = Double.parseDouble(pickHalfOdds(key, jdJCAgainstDataBean));
						}
					}
					gdArr = RecommendUtil.removeLeadingZeros(gdArr);
					listGdDouble.add(gdArr);
				} catch (NumberFormatException e) {
					// A single unparsable value replaces the whole match's entry with {1}.
					listGdDouble.add(new double[]{1});
				}
			}
		}
		return listGdDouble;
	}

	// 根据玩法索引提取相应的赔率值。
	public static String pickHalfOdds(int playIndex, JdJCAgainstDataBean jdJCAgainstDataBean) {
		String str = "";
		// Each case reads the odds whose suffix equals halfCodes at that index; any other index
		// returns an empty string.
		switch (playIndex) {
			case 0 :
				str = jdJCAgainstDataBean.getHalf_v33();
				break;
			case 1 :
				str = jdJCAgainstDataBean.getHalf_v31();
				break;
			case 2 :
				str = jdJCAgainstDataBean.getHalf_v30();
				break;
			case 3 :
				str = jdJCAgainstDataBean.getHalf_v13();
				break;
			case 4 :
				str = jdJCAgainstDataBean.getHalf_v11();
				break;
			case 5 :
				str = jdJCAgainstDataBean.getHalf_v10();
				break;
			case 6 :
				str = jdJCAgainstDataBean.getHalf_v03();
				break;
			case 7 :
				str = jdJCAgainstDataBean.getHalf_v01();
				break;
			case 8 :
				str = jdJCAgainstDataBean.getHalf_v00();
				break;
			default :
				break;
		}
		return str;
	}
}
