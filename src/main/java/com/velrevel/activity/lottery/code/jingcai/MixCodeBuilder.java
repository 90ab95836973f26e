/*
 * Builds the mixed-play football bet code from the selected matches and computes per-match odds
 * arrays for prize estimates. Each match's selection keys form one index space split by play: 0–2
 * win/draw/lose, 3–5 handicap, 6–14 half/full time, 15–22 goal count and 23–53 score, and both the
 * encoder and the odds builders decode keys by these ranges. buildOddsVectors fills each bean's
 * spfOdds through fillSpfOdds, while buildMaxOddsVectors only reads it, so unless spfOdds was
 * already set, buildOddsVectors must run first on the same beans or slots 3 and 4 of the max
 * arrays stay 0.
 */
package com.velrevel.activity.lottery.code.jingcai;

import android.content.Context;

import com.briderel.activity.lottery.code.jc.zq.FootballMixBetBuilder;
import com.velrevel.model.JdJCAgainstDataBean;
import app.util2.RecommendUtil;

import java.util.ArrayList;
import java.util.List;

/** 竞彩混合投注的注码拼接和赔率计算 */
public class MixCodeBuilder {
	/** 赛果名称(每个选项的名称)，下标即选项编号：与主程序足球混合投注的编码表相同 */
	public static String[] selectionLabels = FootballMixBetBuilder.PLAY_CODES;
	/** 选项编码表 */
	public static String[] extraLabels = FootballMixBetBuilder.OPTION_LABELS;
	/**
	 * Play codes that head each encodeRange segment; encodeMix pairs each with one key range.
	 */
	private static final String SPF_PLAY_CODE = "3010";
	private static final String RQ_PLAY_CODE = "3006";
	private static final String BQC_PLAY_CODE = "3009";
	private static final String JQS_PLAY_CODE = "3008";
	private static final String BF_PLAY_CODE = "3007";
	private static final String SINGLE_FLAG = "1";
	private static final String DAN_FLAG = "2";
	private static final String DAN_END = "#";
	private static final String CODE_END = "^";
	private static final String MULTIPLE_SEPARATOR = "-";
	private static final String PLAY_SEPARATOR = "*";
	private static final String OPTION_OPEN = "(";
	private static final String OPTION_SEPARATOR = ",";
	private static final String OPTION_CLOSE = ")|";
	private static final String EMPTY_CODE = "";
	private String prefix = "3011";
	OrderTextEncoder encoder;

	public MixCodeBuilder(Context activity) {
		this.encoder = new OrderTextEncoder(activity);
	}

	/** 混合投注注码：胆场次和普通场次分开拼接 */
	public String encodeMix(String num, List<JdJCAgainstDataBean> games) {
		String multiple = encoder.getCode(num);
		String dan = "";
		int danCount = 0;// 胆的个数
		String singleCode = "";
		for (int j = 0; j < games.size(); j++) {
			JdJCAgainstDataBean game = games.get(j);
			String code = "";
			// Each play whose range holds a key adds one segment; a match with an empty map adds
			// nothing but, if dan, still raises danCount.
			if (game.selectedStateMap.size() > 0) {
				code += encodeRange(game, SPF_PLAY_CODE, 0, 2);
				code += encodeRange(game, RQ_PLAY_CODE, 3, 5);
				code += encodeRange(game, BQC_PLAY_CODE, 6, 14);
				code += encodeRange(game, JQS_PLAY_CODE, 15, 22);
				code += encodeRange(game, BF_PLAY_CODE, 23, 53);
			}
			if (game.isDan()) {
				danCount++;
				dan += code;
			} else {
				singleCode += code;
			}
		}
		String code = SINGLE_FLAG;
		// With any dan match the flag becomes "2" and the dan run's last "|" becomes "#"; if the
		// dan run is empty, substring(0, -1) throws, and the same holds for singleCode before the
		// "^" trim.
		if (danCount > 0) {
			code = DAN_FLAG;
			dan = dan.substring(0, dan.length() - 1) + DAN_END;
		}
		singleCode = singleCode.substring(0, singleCode.length() - 1) + CODE_END;
		return prefix + code + multiple + MULTIPLE_SEPARATOR + dan + singleCode;
	}

	/**
	 * Writes one segment for one play: match id, "*", play code, then the labels of keys in
	 * startIndex..endIndex inclusive, comma-separated and closed with ")|". Keys are tested with
	 * containsKey, so a key mapped to false is still written. For example keys 1 and 16 produce a
	 * 3010 segment with selectionLabels[1] and a 3008 segment with selectionLabels[16]; a range
	 * without keys yields "".
	 */
	private String encodeRange(JdJCAgainstDataBean game, String type, int startIndex, int endIndex) {
		String code = game.getDay() + game.getTeamId() + PLAY_SEPARATOR + type + OPTION_OPEN;
		boolean hasItem = false;
		for (int i = startIndex; i < endIndex + 1; i++) {
			if (game.selectedStateMap.containsKey(i)) {
				hasItem = true;
				code += selectionLabels[i] + OPTION_SEPARATOR;
			}
		}
		if (hasItem) {
			code = code.substring(0, code.length() - 1) + OPTION_CLOSE;
		} else {
			code = EMPTY_CODE;
		}
		return code;
	}

	/** 把胜平负和让球胜平负的赔率填入spfOdds，用于计算预计奖金 */
	private void fillSpfOdds(JdJCAgainstDataBean game) {
		// Fills only once per bean, so later calls keep the first strings. Slots 0–2 take getV3,
		// getV1, getV0 and 3–5 the matching getLetVs_ values, so a key in 0–5 indexes spfOdds
		// directly.
		if (game.spfOdds == null) {
			game.spfOdds = new String[6];
			// 胜平负的赔率
			game.spfOdds[0] = game.getV3();
			game.spfOdds[1] = game.getV1();
			game.spfOdds[2] = game.getV0();
			game.spfOdds[3] = game.getLetVs_v3();
			game.spfOdds[4] = game.getLetVs_v1();
			game.spfOdds[5] = game.getLetVs_v0();
		}
	}

	/** 所有选中项的赔率，用于计算预计奖金 */
	public List<double[]> buildOddsVectors(List<JdJCAgainstDataBean> list) {
		List<double[]> response = new ArrayList<double[]>();
		for (int i = 0; i < list.size(); i++) {
			JdJCAgainstDataBean game = list.get(i);
			fillSpfOdds(game);
			if (game.selectedStateMap.size() > 0) {
				try {
					double[] oddsVector = new double[game.selectedStateMap.size()];
					// 所有选中赔率的一维数据
					int k = 0;
					// Each key is offset into its play's array: key 40 reads bfLevelOdds[4], key
					// 41 reads bfFailOdds[0]. Every array whose range holds a key must be
					// non-null. A key above 53 is skipped, leaving a 0.0 slot.
					for (Integer selectionState : game.selectedStateMap.keySet()) {
						if (0 <= selectionState && selectionState < 3) {// 胜平负
							oddsVector[k] = Double.parseDouble(game.spfOdds[selectionState]);
							k++;
						} else if (3 <= selectionState && selectionState < 6) {// 让球
							oddsVector[k] = Double.parseDouble(game.spfOdds[selectionState]);
							k++;
						} else if (6 <= selectionState && selectionState < 15) {// 半全场
							// 按位置查找
							oddsVector[k] = Double.parseDouble(game.bqcOdds[selectionState - 6]);
							k++;
						} else if (15 <= selectionState && selectionState < 23) {// 进球
							// 按位置查找
							oddsVector[k] = Double.parseDouble(game.jqsOdds[selectionState - 15]);
							k++;
						} else if (23 <= selectionState && selectionState < 36) {// 比分-胜
							// 按位置查找
							oddsVector[k] = Double.parseDouble(game.bfWinOdds[selectionState - 23]);
							k++;
						} else if (36 <= selectionState && selectionState < 41) {// 比分-平
							// 按位置查找
							oddsVector[k] = Double.parseDouble(game.bfLevelOdds[selectionState - 36]);
							k++;
						} else if (41 <= selectionState && selectionState < 54) {// 比分-负
							// 按位置查找
							oddsVector[k] = Double.parseDouble(game.bfFailOdds[selectionState - 41]);
							k++;
						}
					}
					response.add(RecommendUtil.removeLeadingZeros(oddsVector));
				} catch (NumberFormatException e) {
					response.add(new double[] { 1 });
				}
			}
		}
		return response;
	}

	/** 每场按玩法取选中项的最高赔率，用于计算最高预计奖金 */
	public List<double[]> buildMaxOddsVectors(List<JdJCAgainstDataBean> list) {
		List<double[]> maxVector = new ArrayList<double[]>();
		for (int i = 0; i < list.size(); i++) {
			JdJCAgainstDataBean game = list.get(i);
			if (game.selectedStateMap.size() > 0) {
				try {
					// Highest odds per play in the slot order updateMaxOdds uses: 0 half/full
					// time, 1 score, 2 goal count, 3 win/draw/lose, 4 handicap; plays without a
					// key stay 0.
					double[] item = new double[5];// 每个投注-半全场,比分,进球数,胜平负,让球胜平负
					for (Integer selectionState : game.selectedStateMap.keySet()) {
						updateMaxOdds(selectionState, item, game);
					}
					maxVector.add(RecommendUtil.removeLeadingZeros(item));
				} catch (NumberFormatException e) {
					maxVector.add(new double[] { 1 });
				}
			}
		}
		return maxVector;
	}

	/**
	 * Raises the play's slot when this key's odds are larger; a null odds array counts as 0. Keys
	 * 0 and 2 with spfOdds "1.50" and "2.10" leave item[3] at 2.10.
	 */
	private void updateMaxOdds(int selectionState, double[] item, JdJCAgainstDataBean game) {
		if (6 <= selectionState && selectionState <= 14) {// 半全场
			// 获取每个投注项的下标来对应
			double value = 0;
			if (game.bqcOdds != null) {
				value = Double.parseDouble(game.bqcOdds[selectionState - 6]);
			}
			if (item[0] < value) {
				item[0] = value;
			}
		} else if (23 <= selectionState && selectionState <= 53) {// 比分
			double bf = 0;
			if (23 <= selectionState && selectionState <= 35) {// 比分胜
				if (game.bfWinOdds != null) {
					bf = Double.parseDouble(game.bfWinOdds[selectionState - 23]);
				}
			} else if (36 <= selectionState && selectionState <= 40) {// 比分平
				if (game.bfLevelOdds != null) {
					bf = Double.parseDouble(game.bfLevelOdds[selectionState - 36]);
				}
			} else if (41 <= selectionState && selectionState <= 53) {// 比分负
				if (game.bfFailOdds != null) {
					bf = Double.parseDouble(game.bfFailOdds[selectionState - 41]);
				}
			}
			if (item[1] < bf) {
				item[1] = bf;
			}
		} else if (15 <= selectionState && selectionState <= 22) {// 进球数
			double jq = 0;
			if (game.jqsOdds != null) {
				jq = Double.parseDouble(game.jqsOdds[selectionState - 15]);
			}
			if (item[2] < jq) {
				item[2] = jq;
			}
		} else if (3 <= selectionState && selectionState <= 5) {// 胜平负-让球
			double rq = 0;
			if (game.spfOdds != null) {
				rq = Double.parseDouble(game.spfOdds[selectionState]);
			}
			if (item[4] < rq) {
				item[4] = rq;
			}
		} else if (0 <= selectionState && selectionState <= 2) {// 胜平负
			double spf = 0;
			if (game.spfOdds != null) {
				spf = Double.parseDouble(game.spfOdds[selectionState]);
			}
			if (item[3] < spf) {
				item[3] = spf;
			}
		}
	}
}
