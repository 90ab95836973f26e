/*
 * Turns the score selections on a list of matches into ticket strings, with or without odds, and
 * into per-match arrays of odds. Each match's selectedStateMap keys are indexes into SCORE_CODES,
 * and the same key also chooses which odds array of the bean to read. Dan matches and plain
 * matches are built into separate segments, and both segments are joined behind a fixed prefix and
 * the encoded term.
 */
package betting.football.ticket;

import android.content.Context;

import com.briderel.activity.lottery.single.SelectionTracker;
import com.briderel.model.single.FootBallSingleInfoBean;
import app.lottery.playmap.PlayTypeMap;

import java.util.ArrayList;
import java.util.List;

/**
 * 比分玩法的单关投注适配器
 */
public class CorrectScoreBetAdapter extends BaseSingleBetAdapter implements SelectionTracker.SelectionListener {

	/**
	 * The selection type is the index into this array, so there are 25 types, numbered 0 to 24.
	 * Types 0 to 9 read their odds from bfWinOdds, types 10 to 14 from bfLevelOdds, and types 15
	 * to 24 from bfFailOdds. Example: type 12 writes "22" and reads bfLevelOdds[2].
	 */
	public static String[] SCORE_CODES = {"10", "20", "21", "30", "31", "32", "40", "41", "42", "90", "00", "11", "22", "33", "99", "01", "02", "12", "03", "13", "23", "04", "14", "24", "09"};

	private static final String SCORE_4_2 = "42";
	private static final String SCORE_9_9 = "99";

	private static final String SCORE_0_0 = "00";
	private static final String SCORE_1_1 = "11";
	private static final String SCORE_2_2 = "22";
	private static final String SCORE_3_3 = "33";

	private static final String SCORE_0_9 = "09";

	private static final String SCORE_0_1 = "01";
	private static final String SCORE_0_2 = "02";
	private static final String SCORE_1_2 = "12";
	private static final String SCORE_0_3 = "03";
	private static final String SCORE_1_3 = "13";
	private static final String SCORE_2_3 = "23";
	private static final String SCORE_0_4 = "04";
	private static final String SCORE_1_4 = "14";
	private static final String SCORE_2_4 = "24";

	private static final String SCORE_9_0 = "90";
	private static final String SCORE_1_0 = "10";
	private static final String SCORE_2_0 = "20";
	private static final String SCORE_2_1 = "21";
	private static final String SCORE_3_0 = "30";
	private static final String SCORE_3_1 = "31";
	private static final String SCORE_3_2 = "32";
	private static final String SCORE_4_0 = "40";
	private static final String SCORE_4_1 = "41";
	/**
	 * Turns the term name into the code that is placed after the dan-type digit.
	 */
	private PlayTypeMap codeEncoder;


	public CorrectScoreBetAdapter(Context context, List<FootBallSingleInfoBean> matches, boolean danEnabled, String gameCode) {
		super(context, matches, danEnabled, gameCode);
		codeEncoder = new PlayTypeMap(context);
		// Overrides the base default of 4, so at most 2 matches can be set as dan.
		maxSelectionLimit = 2;
	}

	@Override
	public String buildCode(String term, List<FootBallSingleInfoBean> matches) {
		String encodedTerm = codeEncoder.codeForName(term);
		String plainCode = "";
		String danCode = "";
		int danCount = 0;
		for (int i = 0; i < matches.size(); i++) {
			FootBallSingleInfoBean match = matches.get(i);
			// Only matches with a true entry are encoded, and only their true keys are written out.
			if (match.selectedStateMap.containsValue(true)) {
				String subCode = match.getTeamId() + "(";
				for (Integer type : match.selectedStateMap.keySet()) {
					// Boolean.TRUE.equals skips both false values and null values.
					if (!Boolean.TRUE.equals(match.selectedStateMap.get(type))) {
						continue;
					}
					subCode += SCORE_CODES[type] + ",";
				}
				// Drops the trailing comma and closes the match's bracket.
				subCode = subCode.substring(0, subCode.length() - 1) + ")";
				if (match.isDan()) {
					danCount++;
					danCode += subCode + "|";
				} else {
					plainCode += subCode + "|";
				}
			}
		}

		// Expects at least one selected match without the dan flag, because this line cuts the
		// last character from plainCode.
		plainCode = plainCode.substring(0, plainCode.length() - 1) + "^";

		String danTypeCode = "1";
		if (danCount > 0) {
			danTypeCode = "2";
			danCode = danCode.substring(0, danCode.length() - 1) + "#";
		}

		return "5005" + danTypeCode + encodedTerm + "-" + danCode + plainCode;
	}

	@Override
	public String buildCodeWithOdds(String term, List<FootBallSingleInfoBean> matches) {
		String encodedTerm = codeEncoder.codeForName(term);
		String plainCode = "";
		String danCode = "";
		int danCount = 0;
		for (int i = 0; i < matches.size(); i++) {
			FootBallSingleInfoBean match = matches.get(i);
			if (match.selectedStateMap.containsValue(true)) {
				String subCode = match.getTeamId() + "(";
				// The array is sized to all map entries, not just the true ones. Only the first j
				// slots are filled.
				String[] odds = new String[match.selectedStateMap.size()];
				int j = 0;
				for (Integer type : match.selectedStateMap.keySet()) {
					if (!Boolean.TRUE.equals(match.selectedStateMap.get(type))) {
						continue;
					}
					// If the matching odds array is null, odds[j] stays null and is written into
					// the code as "null".
					if (type >= 0 && type <= 9) {
						if (match.bfWinOdds != null) {
							odds[j] = match.bfWinOdds[type];
						}
					} else if (type >= 10 && type <= 14) {
						if (match.bfLevelOdds != null) {
							odds[j] = match.bfLevelOdds[type - 10];
						}
					} else if (type >= 15 && type <= 24) {
						if (match.bfFailOdds != null) {
							odds[j] = match.bfFailOdds[type - 15];
						}
					}
					// Each option is written as its code, an underscore and its odds. Example:
					// type 12 with level odds "6.50" writes "22_6.50".
					subCode += SCORE_CODES[type] + "_" + odds[j] + ",";
					j++;
				}

				subCode = subCode.substring(0, subCode.length() - 1) + ")";

				if (match.isDan()) {
					danCount++;
					danCode += subCode + "|";
				} else {
					plainCode += subCode + "|";
				}
			}
		}

		plainCode = plainCode.substring(0, plainCode.length() - 1) + "^";

		String danTypeCode = "1";
		if (danCount > 0) {
			danTypeCode = "2";
			danCode = danCode.substring(0, danCode.length() - 1) + "#";
		}

		return "5005" + danTypeCode + encodedTerm + "-" + danCode + plainCode;
	}

	@Override
	public List<double[]> buildOdds(List<FootBallSingleInfoBean> matches) {
		// Delegates to parseOddsList, using this adapter's own match list.
		return parseOddsList(this.matches);
	}

	public List<double[]> parseOddsList(List<FootBallSingleInfoBean> matches) {

		List<double[]> oddsList = new ArrayList<double[]>();
		for (int i = 0; i < matches.size(); i++) {
			FootBallSingleInfoBean match = matches.get(i);

			if (match.selectedStateMap.containsValue(true)) {
				// The try wraps each match on its own, so one match whose odds text cannot be
				// parsed does not affect the others.
				try {
					// The first pass counts the true entries so that the array is sized exactly.
					// The second pass fills the array in the map's key order.
					int count = 0;
					for (Integer type : match.selectedStateMap.keySet()) {
						if (Boolean.TRUE.equals(match.selectedStateMap.get(type))) {
							count++;
						}
					}
					double[] odds = new double[count];
					int j = 0;
					for (Integer type : match.selectedStateMap.keySet()) {
						if (!Boolean.TRUE.equals(match.selectedStateMap.get(type))) {
							continue;
						}
						if (type >= 0 && type <= 9) {
							if (match.bfWinOdds != null) {
								// If the odds array is null, j does not advance, and that slot is
								// left at 0.0.
								odds[j++] = Double.parseDouble(match.bfWinOdds[type]);
							}
						} else if (type >= 10 && type <= 14) {
							if (match.bfLevelOdds != null) {
								odds[j++] = Double.parseDouble(match.bfLevelOdds[type - 10]);
							}
						} else if (type >= 15 && type <= 24) {
							if (match.bfFailOdds != null) {
								odds[j++] = Double.parseDouble(match.bfFailOdds[type - 15]);
							}
						}
					}
					oddsList.add(odds);
				} catch (NumberFormatException e) {
					// If any odds text fails to parse, the whole match is replaced by the single
					// value 1.0.
					oddsList.add(new double[]{1.0});
				}
			}
		}
		return oddsList;
	}


	@Override
	public int getPlayTypeId() {
		// Returns the fixed play id for this adapter.
		return 3;
	}
}
