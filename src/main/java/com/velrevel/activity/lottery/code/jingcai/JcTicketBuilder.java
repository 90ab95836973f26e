/*
 * Builds the correct-score ticket code for chosen football matches and collects the odds of each
 * selected score. A match's selectedStateMap uses indices 0 to 30 that line up with scoreCodes and
 * scoreLabels. Indices 0 to 12 are win scores, 13 to 17 draws and 18 to 30 lose scores, matching
 * winScoreLabels, drawScoreLabels and loseScoreLabels and the three odds arrays read in
 * calcOddsProducts. Ticket assembly follows the same layout as the half/full-time builder, with
 * its own play code and option codes.
 */
package com.velrevel.activity.lottery.code.jingcai;

import android.content.Context;

import app.util2.RecommendUtil;
import com.velrevel.model.JdJCAgainstDataBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 竞彩足球比分玩法选票构建辅助对象.
 * <p>
 * Helper responsible for converting selected score-prediction entries into the
 * code string required by ticket purchase.
 */
public class JcTicketBuilder {
	private static final String SCORE_0_2 = "02";
	private static final String SCORE_1_2 = "12";
	private static final String SCORE_0_3 = "03";
	private static final String SCORE_1_3 = "13";
	private static final String SCORE_2_3 = "23";
	private static final String SCORE_0_4 = "04";
	private static final String SCORE_1_4 = "14";
	private static final String SCORE_2_4 = "24";
	private static final String SCORE_0_5 = "05";
	private static final String SCORE_1_5 = "15";
	private static final String SCORE_2_5 = "25";
	private static final String SCORE_WIN_OTHER = "90";
	private static final String SCORE_1_0 = "10";
	private static final String SCORE_2_0 = "20";
	private static final String SCORE_2_1 = "21";
	private static final String SCORE_3_0 = "30";
	private static final String SCORE_3_1 = "31";
	private static final String SCORE_3_2 = "32";
	private static final String SCORE_4_0 = "40";
	private static final String SCORE_4_1 = "41";
	private static final String SCORE_4_2 = "42";
	private static final String SCORE_5_0 = "50";
	private static final String SCORE_5_1 = "51";
	private static final String SCORE_5_2 = "52";
	private static final String SCORE_DRAW_OTHER = "99";
	private static final String SCORE_0_0 = "00";
	private static final String SCORE_1_1 = "11";
	private static final String SCORE_2_2 = "22";
	private static final String SCORE_3_3 = "33";
	private static final String SCORE_LOSE_OTHER = "09";
	private static final String SCORE_0_1 = "01";
	// 竞彩比分票面上使用的比分编码表，与页面上 selectedStateMap 中的下标一一对应（0..30）
	public static String[] scoreCodes = {"10", "20", "21", "30",
			"31", "32", "40", "41", "42", "50", "51", "52", "90", "00", "11",
			"22", "33", "99", "01", "02", "12", "03", "13", "23", "04", "14",
			"24", "05", "15", "25", "09"};
	/**
	 * Same index order as scoreCodes: index 12 "胜其它" goes with code "90", 17 "平其它" with "99" and
	 * 30 "负其它" with "09".
	 */
	public static String[] scoreLabels = {"1:0", "2:0", "2:1",
			"3:0", "3:1", "3:2", "4:0", "4:1", "4:2", "5:0", "5:1",
			"5:2", "胜其它", "0:0", "1:1", "2:2", "3:3", "平其它", "0:1",
			"0:2", "1:2", "0:3", "1:3", "2:3", "0:4", "1:4", "2:4", "0:5",
			"1:5", "2:5", "负其它"};
	/**
	 * Equal to scoreLabels 0 to 12; the draw list equals 13 to 17 and the lose list equals 18 to
	 * 30.
	 */
	public static String[] winScoreLabels = {"1:0", "2:0", "2:1",
			"3:0", "3:1", "3:2", "4:0", "4:1", "4:2", "5:0", "5:1",
			"5:2", "胜其它"};
	public static String[] drawScoreLabels = {"0:0", "1:1", "2:2",
			"3:3", "平其它"};
	public static String[] loseScoreLabels = {"0:1", "0:2", "1:2",
			"0:3", "1:3", "2:3", "0:4", "1:4", "2:4", "0:5", "1:5",
			"2:5", "负其它"};
	/**
	 * Play-type prefix written at the start of every ticket code.
	 */
	private String playTypeCode = "3007";

	OrderTextEncoder encoder;
	public JcTicketBuilder(Context context) {
		encoder = new OrderTextEncoder(context);
	}

	/**
	 * 构造完整投注码字符串，格式为：playTypeCode + 胆标识 + 倍数 + '-' + 胆场码段（有胆时以'#'结尾） + 普通场码段 + '^'。
	 */
	public String buildTicketCode(String multiplyUnit, List<JdJCAgainstDataBean> allSelectedBeans) {
		String multiply = encoder.getCode(multiplyUnit);
		String allBetString = "";
		String danAllBetString = "";
		int normalCount = 0;

		for (int i = 0; i < allSelectedBeans.size(); i++) {
			JdJCAgainstDataBean jdJCAgainstDataBean = allSelectedBeans.get(i);

			if (jdJCAgainstDataBean.selectedStateMap.containsValue(true)) {
				String eachBet = jdJCAgainstDataBean.getDay()
						+ jdJCAgainstDataBean.getTeamId() + "(";
				Iterator<Integer> it = jdJCAgainstDataBean.selectedStateMap.keySet().iterator();

				for (; it.hasNext();) {
					Integer key = it.next();
					// Only keys whose value is true are written; the outer check requires at least
					// one true value.
					if (!Boolean.TRUE.equals(jdJCAgainstDataBean.selectedStateMap.get(key))) {
						continue;
					}
					// An index beyond 30 has no code and would throw
					// ArrayIndexOutOfBoundsException.
					eachBet += scoreCodes[key] + ",";
				}
				// Strips the final comma; at least one code was appended because of the true check
				// above.
				eachBet = eachBet.substring(0, eachBet.length() - 1) + ")";

				// Dan matches go into the first segment and are counted; non-dan matches go into
				// the second.
				if (jdJCAgainstDataBean.isDan()) {
					normalCount++;
					danAllBetString += eachBet + "|";
				} else {
					allBetString += eachBet + "|";
				}
			}
		}
		// Precondition: at least one selected non-dan match, otherwise substring(0, -1) throws
		// StringIndexOutOfBoundsException.
		allBetString = allBetString.substring(0, allBetString.length() - 1)
				+ "^";

		String danFlag = "1";
		if (normalCount > 0) {
			danFlag = "2";
			danAllBetString = danAllBetString.substring(0, danAllBetString.length() - 1)
					+ "#";
		}

		// Example: multiplier code M, a dan match X001 with index 0, and a plain match X002 with
		// indices 13 then 30 yield "30072M-X001(10)#X002(00,09)^"; without the dan match the
		// result is "30071M-X002(00,09)^".
		String fullBetString = playTypeCode + danFlag + multiply + "-" + danAllBetString
				+ allBetString;
		return fullBetString;
	}

	// 按场次收集所选比分的赔率
	public List<double[]> calcOddsProducts(List<JdJCAgainstDataBean> allSelectedBeans) {
		List<double[]> listGdDouble = new ArrayList<double[]>();
		for (int i = 0; i < allSelectedBeans.size(); i++) {
			JdJCAgainstDataBean jdJCAgainstDataBean = allSelectedBeans.get(i);
			// A match with no selected score adds nothing, so the result may have fewer entries
			// than the input list.
			if (jdJCAgainstDataBean.selectedStateMap.containsValue(true)) {
				try {
					// 相应的gd数据
					double[] gdArr = new double[jdJCAgainstDataBean.selectedStateMap.size()];
					Iterator<Integer> it = jdJCAgainstDataBean.selectedStateMap.keySet().iterator();
					int gdIndex = 0;
					// 根据选中的位置取相应的赔率
					for (; it.hasNext();) {
						Integer key = it.next();
						if (!Boolean.TRUE.equals(jdJCAgainstDataBean.selectedStateMap.get(key))) {
							continue;
						}
						// Each range reads its own array at an offset, e.g. key 15 (2:2) reads
						// bfLevelOdds[2] and key 20 (1:2) reads bfFailOdds[2]; a null array or a
						// key outside 0 to 30 adds no value.
						if (key >= 0 && key <= 12) {
							if (jdJCAgainstDataBean.bfWinOdds != null) {
								gdArr[gdIndex] = Double.parseDouble(jdJCAgainstDataBean.bfWinOdds[key]);
								gdIndex++;
							}
						} else if (key >= 13 && key <= 17) {
							if (jdJCAgainstDataBean.bfLevelOdds != null) {
								gdArr[gdIndex] = Double.parseDouble(jdJCAgainstDataBean.bfLevelOdds[key - 13]);
								gdIndex++;
							}
						} else if (key >= 18 && key <= 30) {
							if (jdJCAgainstDataBean.bfFailOdds != null) {
								gdArr[gdIndex] = Double.parseDouble(jdJCAgainstDataBean.bfFailOdds[key - 18]);
								gdIndex++;
							}
						}
					}
					gdArr = RecommendUtil.removeLeadingZeros(gdArr);
					listGdDouble.add(gdArr);
				} catch (NumberFormatException e) {
					// Any unparsable odds string discards the match's collected values and records
					// {1} instead.
					listGdDouble.add(new double[]{1});
				}
			}
		}
		return listGdDouble;
	}
}
