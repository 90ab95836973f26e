/*
 * Builds two-option football bet codes for a chosen pass type, and works out the highest and
 * lowest odds for each match. buildCode and buildCodeWithOdds walk the match list and append a
 * segment for each match that has selections. They then drop the last character and put chuan and
 * the pass-type code from jczq_playTypeMap in front. getMaxOddsList and getMinOddsList read the
 * same two option states through JcPrizeCalculator.getSpfValue and keep one value per state in a
 * two-slot array. They pass that array to fillHandicapOdds and store what removeLeadingZeros
 * returns. The PlayTypeMap is built once in the constructor and shared by both code builders.
 */
package com.briderel.activity.lottery.code.jc.zq;

import android.content.Context;

import app.lottery.playmap.PlayTypeMap;
import com.briderel.model.JCAgainstDataBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.lottery.JcPrizeCalculator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 竞彩足球两选项投注码及赔率计算
 */
public class DualOutcomeBetBuilder {

	/**
	 * Turns pass-type names into codes; it is set in the constructor, so every builder method can
	 * use it.
	 */
	PlayTypeMap jczq_playTypeMap = null;
	/**
	 * 选项1、选项0对应的编码
	 */
	private String ping = "", fu = "";

	/**
	 * 投注码前缀
	 */
	private String chuan = "";
	
	/**
	 * The Context is used only to build the PlayTypeMap that both code builders query.
	 */
	public DualOutcomeBetBuilder(Context context){
		jczq_playTypeMap = new PlayTypeMap(context);
	}

	/**
	 * 根据所选场次组装投注码
	 * 
	 * @param playTypePrefix
	 * ：过关方式名称
	 * @param jingcaiList
	 * :要投注的数据
	 */
	public String buildCode(String playTypePrefix, List<JCAgainstDataBean> jingcaiList) {
		// The pass-type code is looked up once and placed between chuan and the match segments.
		String playTypeCode = jczq_playTypeMap.codeForName(playTypePrefix);
		String code = "";
		for (int index = 0; index < jingcaiList.size(); index++) {
			JCAgainstDataBean bean = jingcaiList.get(index);
			String letPoint = bean.getLetVs_letPoint();
			// A match with an empty selectedStateMap adds nothing to the code.
			if (bean.selectedStateMap.size() > 0) {
				// The handicap flag passed on is true when letPoint is the empty string.
				if ("".equals(letPoint)) {
					code += buildSelectionCode(bean, true);
				} else if ("".equals(letPoint)) {
					code += buildSelectionCode(bean, false);
				}
			}
		}
		// Drops the final character of the joined segments; at least one segment must have been
		// appended, because with an empty code substring(0, -1) throws
		// StringIndexOutOfBoundsException.
		code = code.substring(0, code.length() - 1) + "";
		return chuan + "" + playTypeCode + "" + code;
	}

	/**
	 * 构建单场的投注码
	 * 
	 * @param bean
	 * @param isLetvs
	 * @return
	 */
	private String buildSelectionCode(JCAgainstDataBean bean, boolean isLetvs) {
		String playTypeCode = "";
		// head joins getDay() and getTeamId() and is repeated in front of each selected option's
		// code.
		String head = bean.getDay() + bean.getTeamId() + "";
		// Only keys 0 and 1 whose value is true add a segment, 0 with fu and 1 with ping; other
		// keys and false values add nothing.
		for (Integer state : bean.selectedStateMap.keySet()) {
			if (bean.selectedStateMap.get(state)) {
				if (state == 0) {
					if (isLetvs) {
						playTypeCode += head + fu + "";
					} else {
						playTypeCode += head + fu + "";
					}
				} else if (state == 1) {
					if (isLetvs) {
						playTypeCode += head + ping + "";
					} else {
						playTypeCode += head + ping + "";
					}
				}
			}
			playTypeCode = playTypeCode.substring(0, playTypeCode.length()) + "";
		}
		return playTypeCode;
	}


	/**
	 * 根据所选场次组装带赔率的投注码
	 * 
	 * @param playTypePrefix
	 * ：过关方式名称
	 * @param jingcaiList
	 * :要投注的数据
	 * @return 投注码
	 */

	public String buildCodeWithOdds(String playTypePrefix,
			List<JCAgainstDataBean> jingcaiList) {
		String playTypeCode = jczq_playTypeMap.codeForName(playTypePrefix);
		String code = "";
		// Walks the matches the same way as buildCode, but each segment also carries the odds
		// string for the chosen option.
		for (int index = 0; index < jingcaiList.size(); index++) {
			JCAgainstDataBean bean = jingcaiList.get(index);
			String letPoint = bean.getLetVs_letPoint();
			if (bean.selectedStateMap.size() > 0) {
				if ("".equals(letPoint)) {
					code += buildSelectionCodeWithOdds(bean, true);
				} else if ("".equals(letPoint)) {
					code += buildSelectionCodeWithOdds(bean, false);
				}
			}
		}
		// Same trimming rule as buildCode: an empty code makes substring(0, -1) throw.
		code = code.substring(0, code.length() - 1) + "";
		return chuan + "" + playTypeCode + "" + code;
	}

	/**
	 * Appends the getSpfValue string right after fu or ping; state 0 reads index 2 when isLetvs is
	 * set and index 0 otherwise, and state 1 reads index 3 or 5.
	 */
	private String buildSelectionCodeWithOdds(JCAgainstDataBean bean,
			boolean isLetvs) {
		String playTypeCode = "";
		String head = bean.getDay() + bean.getTeamId() + "";
		for (Integer state : bean.selectedStateMap.keySet()) {
			if (bean.selectedStateMap.get(state)) {
				if (state == 0) {
					if (isLetvs) {
						playTypeCode += head + fu + ""
								+ JcPrizeCalculator.getSpfValue(2, bean);
					} else {
						playTypeCode += head + fu + ""
								+ JcPrizeCalculator.getSpfValue(0, bean);
					}
				} else if (state == 1) {
					if (isLetvs) {
						playTypeCode += head + ping + ""
								+ JcPrizeCalculator.getSpfValue(3, bean);
					} else {
						playTypeCode += head + ping + ""
								+ JcPrizeCalculator.getSpfValue(5, bean);
					}
				}
			}
			playTypeCode = playTypeCode.substring(0, playTypeCode.length())
					+ "";
		}
		return playTypeCode;
	}

	/**
	 * 计算组合的最大赔率
	 * 
	 * @param jingcaiList
	 * @return
	 */
	public List<double[]> getMaxOddsList(List<JCAgainstDataBean> jingcaiList) {
		// Holds one entry per match with selections; matches without selections are skipped, so
		// the list can be shorter than jingcaiList.
		List<double[]> oddsList = new ArrayList<double[]>();
		for (int index = 0; index < jingcaiList.size(); index++) {
			double[] odds;
			JCAgainstDataBean bean = jingcaiList.get(index);
			String letPoint = bean.getLetVs_letPoint();
			if (bean.selectedStateMap.size() > 0) {
				try {
					// Slot 0 is for state 0 and slot 1 is for state 1; both start at 0, so any
					// positive parsed value replaces them.
					odds = new double[2];
					// Records, for each state, the value that last raised its slot;
					// fillHandicapOdds receives it together with odds.
					HashMap<Integer, Map<Integer, Double>> maxBeans = new HashMap<Integer, Map<Integer, Double>>();
					for (Integer state : bean.selectedStateMap.keySet()) {
						double value = 0;
						if (state == 0) {
							// Uses the same index choice as buildSelectionCodeWithOdds: an empty
							// letPoint reads index 2 or 3, otherwise index 0 or 5.
							if ("".equals(letPoint)) {
								value = Double
										.parseDouble(JcPrizeCalculator.getSpfValue(
												2, bean));
							} else {
								value = Double
										.parseDouble(JcPrizeCalculator.getSpfValue(
												0, bean));
							}
						} else if (state == 1) {
							if ("".equals(letPoint)) {
								value = Double
										.parseDouble(JcPrizeCalculator.getSpfValue(
												3, bean));
							} else {
								value = Double
										.parseDouble(JcPrizeCalculator.getSpfValue(
												5, bean));
							}
						}
						updateMaxOdds(state, maxBeans, value, odds);
					}
					JcPrizeCalculator.fillHandicapOdds(maxBeans, odds, bean, true);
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
	 * 计算组合的最小赔率
	 * 
	 * @param jingcaiList
	 * @return
	 */
	public List<double[]> getMinOddsList(List<JCAgainstDataBean> jingcaiList) {
		List<double[]> oddsList = new ArrayList<double[]>();
		for (int index = 0; index < jingcaiList.size(); index++) {
			double[] odds;
			JCAgainstDataBean bean = jingcaiList.get(index);
			String letPoint = bean.getLetVs_letPoint();
			if (bean.selectedStateMap.size() > 0) {
				try {
					// Both slots start at 0, and updateMinOdds treats 0 as unset, so the first
					// parsed value for a state is kept and after that only smaller ones replace
					// it.
					odds = new double[2];
					HashMap<Integer, Map<Integer, Double>> minBeans = new HashMap<Integer, Map<Integer, Double>>();
					for (Integer state : bean.selectedStateMap.keySet()) {
						double value = 0;
						if (state == 0) {
							if ("".equals(letPoint)) {
								value = Double
										.parseDouble(JcPrizeCalculator.getSpfValue(
												2, bean));
							} else {
								value = Double
										.parseDouble(JcPrizeCalculator.getSpfValue(
												0, bean));
							}
						} else if (state == 1) {
							if ("".equals(letPoint)) {
								value = Double
										.parseDouble(JcPrizeCalculator.getSpfValue(
												3, bean));
							} else {
								value = Double
										.parseDouble(JcPrizeCalculator.getSpfValue(
												5, bean));
							}
						}
						updateMinOdds(state, minBeans, value, odds);
					}
					// false marks this as the minimum pass for fillHandicapOdds; getMaxOddsList
					// passes true.
					JcPrizeCalculator.fillHandicapOdds(minBeans, odds, bean, false);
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
	 * Raises odds[state] when value is larger and replaces the maxBeans entry for that state with
	 * a new map {state: value}; states other than 0 and 1 are ignored. Example: 1.8 then 2.4 for
	 * state 0 leave odds[0] = 2.4 and maxBeans {0: {0: 2.4}}.
	 */
	private void updateMaxOdds(int state,
			Map<Integer, Map<Integer, Double>> maxBeans, double value,
			double[] odds) {
		if (state == 0) {
			if (odds[0] < value) {
				odds[0] = value;
				Map<Integer, Double> mapBean = new HashMap<Integer, Double>();
				mapBean.put(state, value);
				maxBeans.put(state, mapBean);
			}
		} else if (state == 1) {
			if (odds[1] < value) {
				odds[1] = value;
				Map<Integer, Double> mapBean = new HashMap<Integer, Double>();
				mapBean.put(state, value);
				maxBeans.put(state, mapBean);
			}
		}
	}

	/**
	 * A slot equal to 0 counts as empty and takes the incoming value; after that only a smaller
	 * value wins. Example: 2.4 then 1.8 leave 1.8. A parsed value of 0 keeps the slot looking
	 * empty, so the next value overwrites it.
	 */
	private void updateMinOdds(int state,
			Map<Integer, Map<Integer, Double>> minBeans, double value,
			double[] odds) {
		if (state == 0) {
			if (odds[0] == 0 || odds[0] > value) {
				odds[0] = value;
				Map<Integer, Double> mapBean = new HashMap<Integer, Double>();
				mapBean.put(state, value);
				minBeans.put(state, mapBean);
			}
		} else if (state == 1) {
			if (odds[1] == 0 || odds[1] > value) {
				odds[1] = value;
				Map<Integer, Double> mapBean = new HashMap<Integer, Double>();
				mapBean.put(state, value);
				minBeans.put(state, mapBean);
			}
		}

	}
}
