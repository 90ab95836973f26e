/*
 * Builds mixed-pass football ticket codes and per-match odds lists from selection indexes 0–53,
 * which are stored as keys in each match's selectedStateMap. Index ranges map to play codes: 0–2
 * to 3010, 3–5 to 3006, 6–14 to 3009, 15–22 to 3008 and 23–53 to 3007, and PLAY_CODES gives the
 * option code at each index. The odds methods read the same ranges from spfOdds, bqcOdds, jqsOdds,
 * bfWinOdds, bfLevelOdds and bfFailOdds. fillSpfOdds fills spfOdds from the bean's getters when it
 * is null; buildTicketCodeWithOdds and getSelectedOdds call it first. The PlayTypeMap built in the
 * constructor supplies the pass-type code placed after the play prefix and the format digit.
 */
package com.briderel.activity.lottery.code.jc.zq;

import android.content.Context;

import app.lottery.playmap.PlayTypeMap;
import com.briderel.model.JCAgainstDataBean;
import com.briderel.util.LogUtils;
import com.briderel.util.LotteryHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 足球混合投注代码生成
 */
public class FootballMixBetBuilder {
	/**
	 * 比分、半全场等选项编码
	 */
	private static final String CODE_32 = "32";
	private static final String CODE_40 = "40";
	private static final String CODE_41 = "41";
	private static final String CODE_42 = "42";
	private static final String CODE_50 = "50";
	private static final String CODE_51 = "51";
	private static final String CODE_52 = "52";
	private static final String CODE_99 = "99";
	private static final String CODE_00 = "00";
	private static final String CODE_11 = "11";
	private static final String CODE_22 = "22";
	private static final String CODE_33 = "33";
	private static final String CODE_09 = "09";
	private static final String CODE_01 = "01";
	private static final String CODE_02 = "02";
	private static final String CODE_12 = "12";
	private static final String CODE_03 = "03";
	private static final String CODE_13 = "13";
	private static final String CODE_23 = "23";
	private static final String CODE_04 = "04";
	private static final String CODE_14 = "14";
	private static final String CODE_24 = "24";
	private static final String CODE_05 = "05";
	private static final String CODE_15 = "15";
	private static final String CODE_25 = "25";
	private static final String CODE_00_ALT = "00";
	private static final String CODE_01_ALT = "01";
	private static final String CODE_03_ALT = "03";
	private static final String CODE_10 = "10";
	private static final String CODE_11_ALT = "11";
	private static final String CODE_13_ALT = "13";
	private static final String CODE_30 = "30";
	private static final String CODE_31 = "31";
	private static final String CODE_33_ALT = "33";
	/**
	 * 总进球数编码
	 * */
	private static final String DIGIT_0 = "0";
	private static final String DIGIT_1 = "1";
	private static final String DIGIT_2 = "2";
	private static final String DIGIT_3 = "3";
	private static final String DIGIT_4 = "4";
	private static final String DIGIT_5 = "5";
	private static final String DIGIT_6 = "6";
	private static final String DIGIT_7 = "7";
	private static final String SCORE_90 = "90";
	private static final String SCORE_10 = "10";
	private static final String SCORE_20 = "20";
	private static final String SCORE_21 = "21";
	private static final String SCORE_30 = "30";
	private static final String SCORE_31 = "31";
	/**
	 * Indexed by selection key and lined up with OPTION_LABELS. Index 23 pairs "10" with "1:0",
	 * index 15 pairs "0" with "0", and index 36 pairs "00" with "0:0". Keys 23–35 are the
	 * bfWinOdds entries, 36–40 the bfLevelOdds entries and 41–53 the bfFailOdds entries.
	 */
	public static String[] PLAY_CODES = new String[] {
			"3", "1", "0",
			"3", "1", "0",
			"33", "31", "30",
			"13", "11", "10",
			"03", "01", "00",
			"0", "1", "2", "3", "4", "5", "6", "7",
			"10", "20", "21",
			"30", "31", "32",
			"40", "41", "42",
			"50", "51", "52",
			"90",
			"00", "11", "22", "33", "99",
			"01", "02", "12",
			"03", "13", "23",
			"04", "14", "24",
			"05", "15", "25",
			"09", };

	public static String[] OPTION_LABELS = new String[] { "", "", "", "", "", "",
		"胜胜", "", "", "", "平平", "",
		"", "", "负负", "0", "1",
		"2", "3", "4",
		"5", "6", "7+", "1:0",
		"2:0", "2:1", "3:0",
		"3:1", "3:2", "4:0",
		"4:1", "4:2", "5:0",
		"5:1", "5:2", "",
		"0:0", "1:1", "2:2", "3:3", "",
		"0:1", "0:2", "1:2", "0:3", "1:3",
		"2:3", "0:4", "1:4", "2:4",
		"0:5", "1:5", "2:5", "", };

	/**
	 * 这里代码为足球的玩法编码，表示玩法
	 */
	private String playTypeCode = "3011";

	/**
	 * Turns pass-type names into codes; it is set in the constructor.
	 */
	PlayTypeMap encoder = null;
	
	public FootballMixBetBuilder(Context context) {
		encoder = new PlayTypeMap(context);
	}
	
	/**
	 * 组装混合过关投注码，设胆的场次放在“#”之前
	 */
	public String buildTicketCode(String playTypePrefix,
			List<JCAgainstDataBean> jingcaiList) {
		String tp = encoder.codeForName(playTypePrefix);
		// 非胆场次
		String code = "";
		// 胆
		String danCode = "";
		// Counts banker matches (isDan); any count above 0 switches the format digit from 1 to 2
		// and adds the "#" separator.
		int danCount = 0;
		for (int i = 0; i < jingcaiList.size(); i++) {
			JCAgainstDataBean bean = jingcaiList.get(i);
			// 本场投注串
			String code4d = "";
			// A match with no selections adds an empty string, but it is still counted as a banker
			// if isDan() is true.
			if (bean.selectedStateMap.size() > 0) {
				// Each call covers one index range and returns "" when none of its indexes is
				// selected; the order of the calls fixes the segment order within a match.
				code4d += buildPlayPart(bean, "3010", 0, 2);
				code4d += buildPlayPart(bean, "3006", 3, 5);
				code4d += buildPlayPart(bean, "3009", 6, 14);
				code4d += buildPlayPart(bean, "3008", 15, 22);
				code4d += buildPlayPart(bean, "3007", 23, 53);
			}
			if (bean.isDan()) {
				danCount++;
				danCode += code4d;
			} else {
				code += code4d;
			}
		}
		String ge = "1";
		if (danCount > 0)// 有胆
		{
			ge = "2";
			// Every segment ends in "|"; the last one in the banker part is replaced by "#".
			danCode = danCode.substring(0, danCode.length() - 1) + "#";
		}
		// The last "|" of the non-banker part becomes "^"; with no non-banker segment, code is
		// empty and substring(0, -1) throws StringIndexOutOfBoundsException.
		code = code.substring(0, code.length() - 1) + "^";
		// Example: no banker, pass code T, and one match with prefix D and keys 0 and 2 give
		// 30111T-D*3010(3,0)^.
		return this.playTypeCode + ge + tp + "-" + danCode + code;
	}

	/**
	 * 拼接每场的投注串
	 * 
	 * @param bean
	 * @param playCode
	 * @param startIndex
	 * @param endIndex
	 * @return
	 */
	private String buildPlayPart(JCAgainstDataBean bean, String playCode,
			int startIndex, int endIndex) {
		// Only key presence is tested; the Boolean value stored for the key is not read.
		String code = bean.getDay() + bean.getTeamId() + "*" + playCode + "(";
		boolean hasWin = false;
		for (int index = startIndex; index < endIndex + 1; index++) {
			if (bean.selectedStateMap.containsKey(index)) {
				hasWin = true;
				code += FootballMixBetBuilder.PLAY_CODES[index] + ",";
			}
		}
		if (hasWin) {
			// Drops the trailing comma and closes the segment with ")|".
			return code.substring(0, code.length() - 1) + ")|";
		}
		return "";
	}

	/**
	 * 组装带赔率的混合过关投注码，每个选项后附“_赔率”
	 */
	public String buildTicketCodeWithOdds(String playTypePrefix,
			List<JCAgainstDataBean> jingcaiList) {
		String tp = encoder.codeForName(playTypePrefix);
		// 各场投注串
		String code = "";
		for (int i = 0; i < jingcaiList.size(); i++) {
			JCAgainstDataBean bean = jingcaiList.get(i);
			// spfOdds must be filled before buildPlayPartWithOdds reads indexes 0–5 from it.
			this.fillSpfOdds(bean);
			if (bean.selectedStateMap.size() > 0) {
				code += buildPlayPartWithOdds(bean, "3010", 0, 2);
				code += buildPlayPartWithOdds(bean, "3006", 3, 5);
				code += buildPlayPartWithOdds(bean, "3009", 6, 14);
				code += buildPlayPartWithOdds(bean, "3008", 15, 22);
				code += buildPlayPartWithOdds(bean, "3007", 23, 53);
			}
		}
		code = code.substring(0, code.length() - 1) + "^";
		// The format digit is fixed at 1 and isDan is not checked, so banker matches are not split
		// off here.
		return this.playTypeCode + "1" + tp + "-" + code;
	}

	/**
	 * Builds the same segment as buildPlayPart, but each option is written as code_odds. Example:
	 * index 2 with spfOdds[2] = "3.10" adds 0_3.10. If reading the odds throws, for example on a
	 * null array, the error is printed and that option is left out, while hasWin stays true.
	 */
	private String buildPlayPartWithOdds(JCAgainstDataBean bean,
			String playCode, int startIndex, int endIndex) {
		String code = bean.getDay() + bean.getTeamId() + "*" + playCode + "(";
		boolean hasWin = false;
		for (int index = startIndex; index < endIndex + 1; index++) {
			if (bean.selectedStateMap.containsKey(index)) {
				hasWin = true;
				int optionsLen = bean.selectedStateMap.size();
				String[] options = null;
				try {
					if (optionsLen > 0) {
						int i = 0;
						options = new String[bean.selectedStateMap.size()];
						// 可以在这里得出竞猜的项
						if (bean.selectedStateMap.containsKey(index)) {
							if (index >= 0 && index < 3) {
								options[i] = bean.spfOdds[index];
							} else if (index >= 3 && index < 6) {
								options[i] = bean.spfOdds[index];
							} else if (index >= 6 && index < 15) {
								options[i] = bean.bqcOdds[index - 6];
							} else if (index >= 15 && index < 23) {
								options[i] = bean.jqsOdds[index - 15];
							} else if (index >= 23 && index < 36) {
								options[i] = bean.bfWinOdds[index - 23];
							} else if (index >= 36 && index < 41) {
								options[i] = bean.bfLevelOdds[index - 36];
							} else if (index >= 41 && index < 54) {
								options[i] = bean.bfFailOdds[index - 41];
							}
							code += FootballMixBetBuilder.PLAY_CODES[index] + "_" + options[i] + ",";
							i++;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		if (hasWin) {
			return code.substring(0, code.length() - 1) + ")|";
		}
		return "";
	}

	/**
	 * Slots 0–2 take getV3, getV1 and getV0, and slots 3–5 take the letVs versions, matching the
	 * 3/1/0 codes of both ranges; an existing array is kept as it is.
	 */
	private void fillSpfOdds(JCAgainstDataBean bean) {
		if (bean.spfOdds == null) {
			bean.spfOdds = new String[6];
			bean.spfOdds[0] = (bean.getV3());
			bean.spfOdds[1] = (bean.getV1());
			bean.spfOdds[2] = (bean.getV0());
			bean.spfOdds[3] = (bean.getLetVs_v3());
			bean.spfOdds[4] = (bean.getLetVs_v1());
			bean.spfOdds[5] = (bean.getLetVs_v0());
		}
	}

	/**
	 * 获取每场所选项的赔率
	 * 
	 * @param jingcaiList
	 * @return
	 */
	public List<double[]> getSelectedOdds(List<JCAgainstDataBean> jingcaiList) {
		List<double[]> oddsList = new ArrayList<double[]>();
		for (int i = 0; i < jingcaiList.size(); i++) {
			double[] odds = null;
			JCAgainstDataBean bean = jingcaiList.get(i);
			this.fillSpfOdds(bean);
			if (bean.selectedStateMap.size() > 0) {
				try {
					int j = 0;
					// One slot per selected key; a key outside 0–53 fills no slot and leaves a
					// trailing 0 in the array given to removeLeadingZeros.
					odds = new double[bean.selectedStateMap.size()];
					for (Integer key : bean.selectedStateMap.keySet()) {
						if (key >= 0 && key < 3) {
							odds[j] = Double.parseDouble(bean.spfOdds[key]);
							j++;
						} else if (key >= 3 && key < 6) {
							odds[j] = Double.parseDouble(bean.spfOdds[key]);
							j++;
						} else if (key >= 6 && key < 15) {
							odds[j] = Double.parseDouble(bean.bqcOdds[key - 6]);
							j++;
						} else if (key >= 15 && key < 23) {
							odds[j] = Double.parseDouble(bean.jqsOdds[key - 15]);
							j++;
						} else if (key >= 23 && key < 36) {
							odds[j] = Double.parseDouble(bean.bfWinOdds[key - 23]);
							j++;
						} else if (key >= 36 && key < 41) {
							odds[j] = Double
									.parseDouble(bean.bfLevelOdds[key - 36]);
							j++;
						} else if (key >= 41 && key < 54) {
							odds[j] = Double.parseDouble(bean.bfFailOdds[key - 41]);
							j++;
						}
					}
					oddsList.add(LotteryHelper.removeLeadingZeros(odds));
				} catch (NumberFormatException e) {
					// If any odds string fails to parse, the whole match's entry becomes the
					// one-element array {1}.
					odds = new double[1];
					odds[0] = 1;
					oddsList.add(odds);
				}
			}
		}
		return oddsList;
	}

	/**
	 * 计算每场的最大赔率
	 * 
	 * @param jingcaiList
	 * @return
	 */
	public List<double[]> getMaxOddsPerGroup(List<JCAgainstDataBean> jingcaiList) {
		List<double[]> oddsList = new ArrayList<double[]>();
		for (int i = 0; i < jingcaiList.size(); i++) {
			double[] odds = null;
			JCAgainstDataBean bean = jingcaiList.get(i);
			if (bean.selectedStateMap.size() > 0) {
				try {
					// Five group slots: 0 half/full (6–14), 1 correct score (23–53), 2 total goals
					// (15–22), 3 non-handicap (0–2) and 4 handicap (3–5); each keeps the largest
					// odds among the selected keys in its group.
					odds = new double[5];
					for (Integer key : bean.selectedStateMap.keySet()) {
						this.updateGroupMax(key, odds, bean);
					}
					oddsList.add(LotteryHelper.removeLeadingZeros(odds));
				} catch (NumberFormatException e) {
					odds = new double[1];
					odds[0] = 1;
					oddsList.add(odds);
				}
			}
		}
		return oddsList;
	}

	/**
	 * A null odds array leaves temp at 0, which never raises a slot. spfOdds is only read here, so
	 * unless fillSpfOdds has run, groups 3 and 4 stay 0. Example: keys 24 and 37 with bfWinOdds[1]
	 * = "7.5" and bfLevelOdds[1] = "6.0" give odds[1] = 7.5.
	 */
	private void updateGroupMax(int key, double[] odds, JCAgainstDataBean bean) {
		double temp = 0;
		if (6 <= key && key <= 14) {
			if (bean.bqcOdds != null) {
				temp = Double.parseDouble(bean.bqcOdds[key - 6]);
			}
			// 半全
			if (odds[0] < temp) {
				odds[0] = temp;
			}
		} else if (23 <= key && key <= 53) {
			if (23 <= key && key <= 35) {
				if (bean.bfWinOdds != null) {
					temp = Double.parseDouble(bean.bfWinOdds[key - 23]);
				}
			} else if (36 <= key && key <= 40) {
				if (bean.bfLevelOdds != null) {
					temp = Double.parseDouble(bean.bfLevelOdds[key - 36]);
				}
			} else if (41 <= key && key <= 53) {
				if (bean.bfFailOdds != null) {
					temp = Double.parseDouble(bean.bfFailOdds[key - 41]);
				}
			}
			// 比分
			if (odds[1] < temp) {
				odds[1] = temp;
			}
		} else if (15 <= key && key <= 22) {
			if (bean.jqsOdds != null) {
				temp = Double.parseDouble(bean.jqsOdds[key - 15]);
			}
			// 进球
			if (odds[2] < temp) {
				odds[2] = temp;
			}
		} else if (3 <= key && key <= 5) {
			if (bean.spfOdds != null) {

				temp = Double.parseDouble(bean.spfOdds[key]);
			}
			// 让球
			if (odds[4] < temp) {
				odds[4] = temp;
			}
		} else if (key >= 0 && key <= 2) {
			if (bean.spfOdds != null) {
				temp = Double.parseDouble(bean.spfOdds[key]);
			}

			// 非让
			if (odds[3] < temp) {
				odds[3] = temp;
			}
		}
	}

	/**
	 * 获取第一个有选项的场次的赔率信息
	 * 
	 * @param jingcaiList
	 * @return
	 */
	public String getBetOddsInfo(List<JCAgainstDataBean> jingcaiList) {
		// Returns as soon as a match with selections is found, so later matches are not reported;
		// if no match has selections, the result is "".
		for (int i = 0; i < jingcaiList.size(); i++) {
			JCAgainstDataBean bean = jingcaiList.get(i);
			StringBuffer betOddsInfo = new StringBuffer();
			betOddsInfo.append(bean.getTeamId());
			betOddsInfo.append("_");
			if (bean.selectedStateMap.size() > 0) {
				try {
					for (Integer key : bean.selectedStateMap.keySet()) {
						// Each key is followed directly by its odds string, with no separator, in
						// the map's iteration order. Example: team T with key 0 at "2.10" and then
						// key 16 at "3.5" gives T_02.10163.5.
						betOddsInfo.append(key);
						if (6 <= key && key <= 14) {
							if (bean.bqcOdds != null) {
								betOddsInfo.append(bean.bqcOdds[key - 6]);

							}
							continue;

						} else if (23 <= key && key <= 53) {

							if (23 <= key && key <= 35) {
								if (bean.bfWinOdds != null) {
									betOddsInfo.append(bean.bfWinOdds[key - 23]);
								}
								continue;

							} else if (36 <= key && key <= 40) {
								if (bean.bfLevelOdds != null) {
									betOddsInfo.append(bean.bfLevelOdds[key - 36]);
								}
								continue;

							} else if (41 <= key && key <= 53) {
								if (bean.bfFailOdds != null) {
									betOddsInfo.append(bean.bfFailOdds[key - 41]);
								}
								continue;

							}

						} else if (15 <= key && key <= 22) {
							if (bean.jqsOdds != null) {
								betOddsInfo.append(bean.jqsOdds[key - 15]);
							}
							continue;
						} else if (3 <= key && key <= 5) {
							if (bean.spfOdds != null) {

								betOddsInfo.append(bean.spfOdds[key]);
							}
							continue;

						} else if (key >= 0 && key <= 2) {
							if (bean.spfOdds != null) {
								betOddsInfo.append(bean.spfOdds[key]);
							}

						}

					}
					// Logs the built string through LogUtils before returning it.
					LogUtils.logInvocation("yyy", "====betOddsInfo.toString()="
							+ betOddsInfo.toString());
					return betOddsInfo.toString();
				} catch (Exception e) {
					// On an exception the partial string is dropped and the loop moves on to the
					// next match.
					e.printStackTrace();
				}

			}
		}
		return "";
	}

}
