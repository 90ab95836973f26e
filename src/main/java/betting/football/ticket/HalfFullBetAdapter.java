/*
 * Turns the half-full selections on a list of matches into ticket strings, with or without odds,
 * and into per-match arrays of odds. Each key in selectedStateMap indexes HALF_FULL_CODES for the
 * code text, and the same key goes to getOddsForOption for the odds. Dan matches and plain matches
 * are built into separate segments, and both segments are joined behind a fixed prefix and the
 * encoded term.
 */
package betting.football.ticket;

import android.content.Context;

import com.briderel.activity.lottery.single.SelectionTracker;
import com.briderel.model.single.FootBallSingleInfoBean;
import app.lottery.playmap.PlayTypeMap;

import java.util.ArrayList;
import java.util.List;

/**
 * 半全场玩法的单关投注适配器
 */
public class HalfFullBetAdapter extends BaseSingleBetAdapter implements SelectionTracker.SelectionListener {

	/**
	 * Index order must match the cases in getOddsForOption. Example: type 4 writes "11" and reads
	 * getHalf_v11.
	 */
	public static String[] HALF_FULL_CODES = {"33", "31", "30", "13", "11", "10", "03", "01", "00"};

	private static final String HALF_FULL_33 = "33";
	private static final String HALF_FULL_00 = "00";
	private static final String HALF_FULL_01 = "01";
	private static final String HALF_FULL_03 = "03";
	private static final String HALF_FULL_10 = "10";
	private static final String HALF_FULL_11 = "11";
	private static final String HALF_FULL_13 = "13";
	private static final String HALF_FULL_30 = "30";
	private static final String HALF_FULL_31 = "31";
	private PlayTypeMap codeEncoder;


	public HalfFullBetAdapter(Context context, List<FootBallSingleInfoBean> matches, boolean danEnabled, String gameCode) {
		super(context, matches, danEnabled, gameCode);
		codeEncoder = new PlayTypeMap(context);
		// Overrides the base default of 4, so at most 5 matches can be set as dan.
		maxSelectionLimit = 5;
	}

	@Override
	public String buildCode(String term, List<FootBallSingleInfoBean> matches) {
		String encodedTerm = codeEncoder.codeForName(term);
		String plainCode = "";
		String danCode = "";
		int danCount = 0;
		for (int i = 0; i < matches.size(); i++) {
			FootBallSingleInfoBean match = matches.get(i);
			if (match.selectedStateMap.containsValue(true)) {
				String subCode = match.getTeamId() + "(";
				for (Integer type : match.selectedStateMap.keySet()) {
					// Unboxes each stored Boolean, so every value in the map must be non-null.
					// False entries add nothing to the code.
					subCode += (match.selectedStateMap.get(type)) ? (HALF_FULL_CODES[type] + ",") : "";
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

		// Uses the same layout as the score ticket, apart from the fixed prefix. Example: a plain
		// match T1 with type 0 gives "50031" + term + "-T1(33)^".
		return "5003" + danTypeCode + encodedTerm + "-" + danCode + plainCode;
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
				// Sized to all map entries; only the selected ones are filled.
				String[] odds = new String[match.selectedStateMap.size()];
				int j = 0;
				for (Integer type : match.selectedStateMap.keySet()) {
					if (match.selectedStateMap.get(type)) {
						// The odds text is written after an underscore. Example: type 8 with odds
						// "4.20" writes "00_4.20".
						odds[j] = getOddsForOption(type, match);
						subCode += HALF_FULL_CODES[type] + "_" + odds[j] + ",";
						j++;
					}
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

		return "5003" + danTypeCode + encodedTerm + "-" + danCode + plainCode;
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
				try {
					int selectedCount = 0;
					// Counts the true values first, so that the array has exactly one slot for
					// each selected option.
					for (Boolean selected : match.selectedStateMap.values()) {
						if (selected) {
							selectedCount++;
						}
					}
					double[] odds = new double[selectedCount];
					int j = 0;
					// As in buildCodeWithOdds, only options whose value is true are included, so
					// the odds count follows the number of selected options.
					for (Integer type : match.selectedStateMap.keySet()) {
						if (match.selectedStateMap.get(type)) {
							// A type outside 0 to 8 returns "" from getOddsForOption.
							// Double.parseDouble("") throws NumberFormatException, and the match
							// then falls back to the value 1.0.
							odds[j++] = Double.parseDouble(getOddsForOption(type, match));
						}
					}
					oddsList.add(odds);
				} catch (NumberFormatException e) {
					oddsList.add(new double[]{1.0});
				}
			}
		}
		return oddsList;
	}


	/**
	 * Returns the odds text from the bean getter that matches the type index. Any other type gives
	 * "".
	 */
	public static String getOddsForOption(int type, FootBallSingleInfoBean match) {
		String odds = "";
		switch (type) {
			case 0:
				odds = match.getHalf_v33();
				break;
			case 1:
				odds = match.getHalf_v31();
				break;
			case 2:
				odds = match.getHalf_v30();
				break;
			case 3:
				odds = match.getHalf_v13();
				break;
			case 4:
				odds = match.getHalf_v11();
				break;
			case 5:
				odds = match.getHalf_v10();
				break;
			case 6:
				odds = match.getHalf_v03();
				break;
			case 7:
				odds = match.getHalf_v01();
				break;
			case 8:
				odds = match.getHalf_v00();
				break;
			default:
				break;
		}
		return odds;
	}

	@Override
	public int getPlayTypeId() {
		// Returns the fixed play id for this adapter.
		return 6;
	}

}
