/*
 * Builds and reads back the text of ordinary bets for play types named by strings such as
 * "one_star_zhi". formatTicket takes the selected numbers from row controllers, and
 * formatSelection takes space-separated strings. Both append the caller's content, a two-digit
 * code chosen by the type, the joined numbers and a closing "^". decodePlayType and mapCodeToType
 * turn those codes back into type strings. getPlayTypeIndex ties each type to one slot in both the
 * string-array resource and prizeTable. countBets and the prize methods parse the number part,
 * with ";" between rows and "," between the numbers of a row.
 */
package lottery.betformat;

import android.content.Context;

import com.briderel.R;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.util.UiUtils;

import app.util.text.BaseTextFormatter;

import java.util.List;

/**
 * 号码写入格式转换(普通投注内容组装)
 */
public class BetFormatter extends BaseTextFormatter {

	/**
	 * Indexed by getPlayTypeIndex, so its nine entries line up with indices 0 to 8, and any
	 * unknown type reads entry 0. buildPrizeText uses the entry directly for every type except
	 * five_star_tong, whose prize is computed from the selection.
	 */
	private static int[] prizeTable = {10, 100, 50, 1000, 320, 160, 100000, 20440, 4};

	@Override
	public String buildSummary(BallRowHolder[] ballHolders, int betCount,
			int betMultiple) {
		return null;
	}

	/**
	 * 组装数字
	 * 
	 * @param ballHolders
	 *            各行选号
	 * @param type
	 *            玩法类型
	 */
	public static String formatTicket(BallRowHolder[] ballHolders, String type, String content) {
		// Each branch reads as many rows, by position, as getPositionCount returns for that type.
		// If the type matches no filled branch, nothing is appended, not even content, and the
		// result is just "^".
		StringBuilder ball = new StringBuilder();
		int[] wan, qian, tou, ge, shi;
		if ("one_star_zhi".equals(type)) {
			wan = ballHolders[0].controller.getSelectedNumbers();
			// Zero or one selected number takes code "01"; two or more take "11". An empty row
			// therefore still gets the single code.
			if(wan.length <= 1){
				ball.append(content)
				.append("01-")
				.append(joinInts(wan));
			}else{
				ball.append(content)
				.append("11-");
				ball.append(joinInts(wan));
			}
		} else if ("two_star_zhi".equals(type)) {
			qian = ballHolders[0].controller.getSelectedNumbers();
			shi = ballHolders[1].controller.getSelectedNumbers();
			// The single code "02" with "," between rows is used only when both rows hold exactly
			// one number. Otherwise code "12" is used with ";" between rows, which is the form
			// countBets multiplies row by row.
			if(shi.length == 1 && qian.length == 1){
				ball.append(content)
				.append("02-")
				.append(joinInts(qian))
				.append(",")
				.append(joinInts(shi));
			}else{
				ball.append(content)
				.append("12-")
				.append(joinInts(qian))
				.append(";")
				.append(joinInts(shi));
			}
		} else if ("two_star_zu".equals(type)) {
			qian = ballHolders[0].controller.getSelectedNumbers();
			ball.append(content)
			.append("23-");
			ball.append(joinInts(qian));	
		} else if ("three_star_zhi".equals(type)) {
			qian = ballHolders[0].controller.getSelectedNumbers();
			shi = ballHolders[1].controller.getSelectedNumbers();
			ge = ballHolders[2].controller.getSelectedNumbers();
			// Same rule for three rows: all three single gives "03" with commas, and any row with
			// zero or several numbers gives "13" with semicolons.
			if(ge.length == 1 && shi.length == 1 && qian.length == 1){
				ball.append(content)
				.append("03-")
				.append(joinInts(qian))
				.append(",")
				.append(joinInts(shi))
				.append(",")
				.append(joinInts(ge));
			}else{
			ball.append(content)
					.append("13-")
					.append(joinInts(qian))
					.append(";")
					.append(joinInts(shi))
					.append(";")
					.append(joinInts(ge));
			}
		} else if ("three_star_zu_dan".equals(type)) {
			// The first row's text is written twice before the second row, so a first row of 4 and
			// a second row of 7 give the layout "06-4,4,7". joinNumbers builds the same doubled
			// form for this type.
			tou = ballHolders[0].controller.getSelectedNumbers();
			ge = ballHolders[1].controller.getSelectedNumbers();
			ball.append(content)
				.append("06-")
				.append(joinInts(tou))
				.append(",")
				.append(joinInts(tou))
				.append(",")
				.append(joinInts(ge));
		} else if ("three_star_zu_fu".equals(type)) {
			
		} else if ("three_star_zu_liu".equals(type)) {
			ge = ballHolders[0].controller.getSelectedNumbers();
			ball.append(content)
			.append("07-");
			ball.append(joinInts(ge));
		}
		else if ("four_star_zhi".equals(type)) {
		} else if ("five_star_zhi".equals(type)) {
			wan = ballHolders[0].controller.getSelectedNumbers();
			qian = ballHolders[1].controller.getSelectedNumbers();
			tou = ballHolders[2].controller.getSelectedNumbers();
			shi = ballHolders[3].controller.getSelectedNumbers();
			ge = ballHolders[4].controller.getSelectedNumbers();
			// Code "05" with commas is used only when all five rows hold exactly one number.
			// Otherwise code "15" is used with semicolons.
			if( ge.length == 1 && shi.length == 1 && tou.length == 1 && qian.length == 1&& wan.length == 1){
				ball.append(content)
				.append("05-")
				.append(joinInts(wan))
				.append(",")
				.append(joinInts(qian))
				.append(",")
				.append(joinInts(tou))
				.append(",")
				.append(joinInts(shi))
				.append(",")
				.append(joinInts(ge));
			}else{
				ball.append(content)
				.append("15-")
				.append(joinInts(wan))
				.append(";")
				.append(joinInts(qian))
				.append(";")
				.append(joinInts(tou))
				.append(";")
				.append(joinInts(shi))
				.append(";")
				.append(joinInts(ge));
			}
		} else if ("five_star_tong".equals(type)) {
			// Unlike five_star_zhi, this type always uses ";" between its five rows, whatever the
			// counts. calcMinPrize and calcMaxPrize depend on that, because they split on ";" into
			// exactly five parts.
			wan = ballHolders[0].controller.getSelectedNumbers();
			qian = ballHolders[1].controller.getSelectedNumbers();
			tou = ballHolders[2].controller.getSelectedNumbers();
			shi = ballHolders[3].controller.getSelectedNumbers();
			ge = ballHolders[4].controller.getSelectedNumbers();
			ball.append(content)
			.append("27-")
			.append(joinInts(wan))
			.append(";")
			.append(joinInts(qian))
			.append(";")
			.append(joinInts(tou))
			.append(";")
			.append(joinInts(shi))
			.append(";")
			.append(joinInts(ge));
		} else if ("big_small_dan_shaung".equals(type)) {
			// Two rows always separated by ";" under code "26", so countBets always takes the
			// multiplying path for this type.
			tou = ballHolders[0].controller.getSelectedNumbers();
			shi = ballHolders[1].controller.getSelectedNumbers();
			ball.append(content)
			.append("26-")
			.append(joinInts(tou))
			.append(";")
			.append(joinInts(shi));
		} 
		else if ("".equals(type)) {
			
		} else if ("".equals(type)) {
		}

		// The "^" terminator is added on every path, including unmatched types.
		return ball.append("^").toString();
	}

	/**
	 * 组装数字
	 * 
	 * @param numPairs
	 * @param type
	 * @return
	 */
	public static String formatSelection(List<String> numPairs, String type, String typeContent) {
		// Each list entry is one row of space-separated numbers. Unlike formatTicket, this method
		// only ever emits the single codes "01", "02", "03" and "05", never the "1x" codes.
		// Multi-row types go through joinNumbers, and unmatched types return "^" alone.
		String ball = "";
			if ("one_star_zhi".equals(type)) {
				String prefix = typeContent;
				typeContent = prefix + "01-";
				ball = typeContent + joinSpacedGroupsInt(numPairs);

			} else if ("two_star_zhi".equals(type)) {
				String prefix = typeContent;
				typeContent = prefix + "02-";
				ball = typeContent + joinNumbers(type, numPairs);
				
			} else if ("two_star_zu".equals(type)) {
				String prefix = typeContent;
				typeContent = prefix + "23-";
				ball = typeContent + joinSpacedGroupsInt(numPairs);
				
			} else if ("three_star_zhi".equals(type)) {
				String prefix = typeContent;
				typeContent = prefix + "03-";
				ball = typeContent + joinNumbers(type, numPairs);
			} else if ("three_star_zu_dan".equals(type)) {
				String prefix = typeContent;
				typeContent = prefix + "06-";
				ball = typeContent + joinNumbers(type, numPairs);
			} else if ("three_star_zu_fu".equals(type)) {
			} else if ("three_star_zu_liu".equals(type)) {
				String prefix = typeContent;
				typeContent = prefix + "07-";
				ball = typeContent + joinSpacedGroupsInt(numPairs);
			} else if ("four_star_zhi".equals(type)) {
			} else if ("five_star_zhi".equals(type)) {
				String prefix = typeContent;
				typeContent = prefix + "05-";
				ball = typeContent + joinNumbers(type, numPairs);
			} else if ("five_star_tong".equals(type)) {
				String prefix = typeContent;
				typeContent = prefix + "27-";
				ball = typeContent + joinNumbers(type, numPairs);
				
			} else if ("big_small_dan_shaung".equals(type)) {
				String prefix = typeContent;
				typeContent = prefix + "26-";
				// normalizeItems rewrites the caller's list before it is joined, so the list
				// passed in for this type is changed.
				ball = typeContent + joinNumbers(type, normalizeItems(numPairs));
			}

		return ball + "^";
	}

	/**
	 * 逐项转换号码文字
	 * 
	 * @param numPairs
	 * @return
	 */
	private static List<String> normalizeItems(List<String> numPairs) {
		// Entries are replaced with set on the same list, and that list is returned. The argument
		// must be mutable, and callers see the change.
		for (int i = 0; i < numPairs.size(); i++) {
			String data = numPairs.get(i);
			if ("".equals(data)) {
				data = "";
			} else if (("").contains(data)) {
				data = "";
			} else if (("").contains(data)) {
				data = "";
			} else if (("").contains(data)) {
				data = "";
			}
			numPairs.set(i, data);
		}
		return numPairs;
	}

	public static String getPlayGroup(String type) {
		// Unknown types keep the default "1". Only two_star_zu ("2") and three_star_zu_liu ("3")
		// differ from it.
		String result = "1";
		if ("one_star_zhi".equals(type)) {
			result = "1";
		} else if ("two_star_zhi".equals(type)) {
			result = "1";
		} else if ("two_star_zu".equals(type)) {
			result = "2";
		} else if ("three_star_zhi".equals(type)) {
			result = "1";
		} else if ("three_star_zu_dan".equals(type)) {
			result = "1";
		} else if ("three_star_zu_liu".equals(type)) {
			result = "3";
		} else if ("five_star_zhi".equals(type)) {
			result = "1";
		} else if ("five_star_tong".equals(type)) {
			result = "1";
		} else if ("big_small_dan_shaung".equals(type)) {
			result = "1";
		}

		return result;
	}

	public static String[] getDigitOptions(String type) {
		// The ten digit strings are the default for every type. Only big_small_dan_shaung gets a
		// different four-entry array.
		String[] options = new String[] { "0", "1", "2", "3", "4", "5", "6",
				"7", "8", "9" };
		if ("big_small_dan_shaung".equals(type)) {
			options = new String[] { "", "", "", "" };
		}
		return options;
	}

	public static int getPositionCount(String type) {
		// Gives the number of selection rows for each type, matching how many rows formatTicket
		// reads. Unknown types count as one row.
		int result = 1;
		if ("two_star_zhi".equals(type)) {
			result = 2;
		} else if ("two_star_zu".equals(type)) {
			result = 1;
		} else if ("three_star_zhi".equals(type)) {
			result = 3;
		} else if ("three_star_zu_dan".equals(type)) {
			result = 2;
		} else if ("three_star_zu_fu".equals(type)) {
			result = 1;
		} else if ("three_star_zu_liu".equals(type)) {
			result = 1;
		} else if ("five_star_zhi".equals(type)) {
			result = 5;
		} else if ("five_star_tong".equals(type)) {
			result = 5;
		} else if ("big_small_dan_shaung".equals(type)) {
			result = 2;
		}

		return result;
	}

	/**
	 * 拼接数字 数字间","分隔 每组数字以","或";"分隔
	 * 
	 * @param type 玩法类型
	 * @param numPairs
	 * @return
	 */
	protected static String joinNumbers(String type, List<String> numPairs) {
		// Rows are joined with ";" for five_star_tong and big_small_dan_shaung, and with "," for
		// every other type. Each row is split on single spaces, and each token goes through
		// Integer.valueOf, so "07" becomes "7". For three_star_zu_dan, each number of the first
		// row is written twice. For example, rows ["4", "7"] trace to "4,4" after row 0 and then
		// ",7", which gives "4,4,7". For three_star_zhi, rows ["1 2", "3", "4"] give "1,2,3,4".
		String joinedNumbers = "";
		try {
			int length = numPairs.size();
			for (int j = 0; j < length; j++) {
				String[] eachLineArry = numPairs.get(j).split(" ");
				if (j > 0) {
					if ("five_star_tong".equals(type) || "big_small_dan_shaung".equals(type)) {
						joinedNumbers = joinedNumbers + ";";
					} else {
						joinedNumbers = joinedNumbers + ",";
					}
				}
				int eachNumberLen = eachLineArry.length;
				for (int i = 0; i < eachNumberLen; i++) {
					joinedNumbers = joinedNumbers
							+ Integer.valueOf(eachLineArry[i]);
					if (j == 0 && "three_star_zu_dan".equals(type)) {
						joinedNumbers = joinedNumbers + ","
								+ Integer.valueOf(eachLineArry[i]);
					}
					if (i != eachNumberLen - 1) {
						joinedNumbers = joinedNumbers + ",";
					}
				}
			}
		} catch (Exception e) {
			// A non-numeric token, or an empty one from doubled spaces, throws here. The stack
			// trace is printed and whatever was joined before the failure is returned.
			e.printStackTrace();
		}
		return joinedNumbers;
	}

	/**
	 * 不做格式转换
	 * 
	 * @param index
	 * @param value
	 * @return
	 */
	public static String passThrough(int index, String value) {
		// The index is ignored and the value is returned unchanged.
		return value;
	}

	public static String getPlayTypeName(Context context, String type) {
		// The resource array must have at least nine entries, because getPlayTypeIndex can return
		// up to 8. Unknown types show entry 0.
		return context.getResources().getStringArray(
				R.array.ssc_pu_tong_choose_type)[getPlayTypeIndex(type)];
	}

	/**
	 * 玩法类型索引
	 * 
	 * @param type
	 * @return
	 */
	private static int getPlayTypeIndex(String type) {
		// The order here is the same as prizeTable and the resource array. Types with no branch,
		// including three_star_zu_fu and four_star_zhi, fall to index 0.
		int index = 0;
		if ("one_star_zhi".equals(type)) {
			index = 0;
		} else if ("two_star_zhi".equals(type)) {
			index = 1;
		} else if ("two_star_zu".equals(type)) {
			index = 2;
		} else if ("three_star_zhi".equals(type)) {
			index = 3;
		} else if ("three_star_zu_dan".equals(type)) {
			index = 4;
		} else if ("three_star_zu_liu".equals(type)) {
			index = 5;
		} else if ("five_star_zhi".equals(type)) {
			index = 6;
		} else if ("five_star_tong".equals(type)) {
			index = 7;
		} else if ("big_small_dan_shaung".equals(type)) {
			index = 8;
		}
		return index;
	}

	public static String buildPrizeText(int betMultiple, String type,
			String ballContent) {
		int minPrize = prizeTable[getPlayTypeIndex(type)];
		String result;
		if ("five_star_tong".equals(type)) {
			result = buildFiveStarPrize(betMultiple, ballContent);
		} else {
			// The result is the table prize, then ";", then that prize less twice the multiple.
			// For example, two_star_zhi has prize 100, and a multiple of 3 gives "100;94".
			result = minPrize + ";" + (minPrize - betMultiple * 2);
		}
		return result;
	}

	private static String buildFiveStarPrize(int betMultiple, String ballContent) {
		int minPrize = calcMinPrize(ballContent);
		int maxPrize = calcMaxPrize(ballContent);
		// A multiple of exactly 100000 returns an empty string. Any other multiple gives
		// "min,max;min-2m,max-2m", where m is the multiple.
		if (betMultiple == 100000) {
			return "";
		} else {
			return minPrize + "," + maxPrize + ";" + (minPrize - betMultiple * 2) + ","
					+ (maxPrize - betMultiple * 2);
		}
	}

	/**
	 * 计算五星通选最小奖金
	 * 
	 * @param ballText
	 * @return
	 */
	private static int calcMinPrize(String ballText) {
		// Each count is the number of comma entries in one of the five ";" parts. Text with fewer
		// than five parts throws ArrayIndexOutOfBoundsException, and nothing here catches it.
		int wan = ballText.split(";")[0].split(",").length;
		int qian = ballText.split(";")[1].split(",").length;
		int bai = ballText.split(";")[2].split(",").length;
		int shi = ballText.split(";")[3].split(",").length;
		int ge = ballText.split(";")[4].split(",").length;
		int min = 0;
		int comb = 0;
		// comb is the smaller of the product of the first two rows and the product of the last
		// two. For example, counts 1,1,10,2,2 give comb 1, and since the middle row is 10 the
		// result is 1*220 + 9*1*20 = 400. Counts of all 1 give 1*1*20 = 20.
		if (wan * qian < shi * ge) {
			comb = wan * qian;
		} else {
			comb = shi * ge;
		}
		if (bai == 10) {
			min = comb * 220 + (bai - 1) * comb * 20;
		} else {
			min = comb * bai * 20;
		}
		return min;
	}

	/**
	 * 计算五星通选最大奖金
	 * 
	 * @param ballText
	 * @return
	 */
	private static int calcMaxPrize(String ballText) {
		int wan = ballText.split(";")[0].split(",").length;
		int qian = ballText.split(";")[1].split(",").length;
		int bai = ballText.split(";")[2].split(",").length;
		int shi = ballText.split(";")[3].split(",").length;
		int ge = ballText.split(";")[4].split(",").length;

		// The maximum adds four count-based terms to a constant of 20440. With every row holding
		// one number, all four terms are 0, so the maximum is 20440, which equals prizeTable's
		// entry for five_star_tong.
		int wanMax = wan * (bai - 1) * qian * 20;
		int qianMax = shi * ((bai - 1) * 20) * ge;
		int baiMax = (wan * qian - 1) * 220;
		int shiGeMax = (shi * ge - 1) * 220;
		int qianWanMax = 20440;

		return wanMax + qianMax + baiMax + shiGeMax + qianWanMax;
	}

	/**
	 * 解析对应的普通投注playType
	 * 
	 * @param type
	 * @return
	 */
	public static String decodePlayType(String type) {
		String str = "";

		// Single and multiple codes map to the same type, for example "01" and "11" both give
		// one_star_zhi. Unknown codes keep the initial "" value.
		if ("01".equals(type) || "11".equals(type)) {
			str = "one_star_zhi";
		} else if ("02".equals(type) || "12".equals(type)) {
			str = "two_star_zhi";
		} else if ("23".equals(type)) {
			str = "two_star_zu";
		} else if ("03".equals(type) || "13".equals(type)) {
			str = "three_star_zhi";
		} else if ("06".equals(type)) {
			str = "three_star_zu_dan";
		} else if ("07".equals(type)) {
			str = "three_star_zu_liu";
		}
		else if ("05".equals(type) || "15".equals(type)) {
			str = "five_star_zhi";
		} else if ("27".equals(type)) {
			str = "five_star_tong";
		} else if ("26".equals(type)) {
			str = "big_small_dan_shaung";
		}

		return str;
	}

	public static int getDefaultUnit() {
		// Always returns 1, for every caller.
		return 1;
	}

	/**
	 * 获取中文type
	 * 
	 * @param type
	 * @return
	 */
	public static String getPlayTypeLabel(String type) {
		String str = "";
		// Uses the same code keys as decodePlayType, and unknown codes keep the initial value.
		if ("01".equals(type) || "11".equals(type)) {
			str = "";
		} else if ("02".equals(type) || "12".equals(type)) {
			str = "";
		} else if ("23".equals(type)) {
			str = "";
		} else if ("03".equals(type) || "13".equals(type)) {
			str = "";
		} else if ("06".equals(type)) {
			str = "三星组三单式";
		} else if ("07".equals(type)) {
			str = "三星组六单式";
		} else if ("05".equals(type) || "15".equals(type)) {
			str = "";
		} else if ("27".equals(type)) {
			str = "";
		} else if ("26".equals(type)) {
			str = "";
		}
		return str;
	}

	/**
	 * 将code转换成普通投注playType
	 * 
	 * @param type
	 * @return
	 */
	public static String mapCodeToType(String type) {
		String str = "";

		// The mapping is the same, branch for branch, as decodePlayType.
		if ("01".equals(type) || "11".equals(type)) {
			str = "one_star_zhi";
		} else if ("02".equals(type) || "12".equals(type)) {
			str = "two_star_zhi";
		} else if ("23".equals(type)) {
			str = "two_star_zu";
		} else if ("03".equals(type) || "13".equals(type)) {
			str = "three_star_zhi";
		} else if ("06".equals(type)) {
			str = "three_star_zu_dan";
		} else if ("07".equals(type)) {
			str = "three_star_zu_liu";
		}
		else if ("05".equals(type) || "15".equals(type)) {
			str = "five_star_zhi";
		} else if ("27".equals(type)) {
			str = "five_star_tong";
		} else if ("26".equals(type)) {
			str = "big_small_dan_shaung";
		}

		return str;
	}

	/**
	 * 计算投注注数
	 * 
	 * @param ballText
	 * @param playType
	 * @return
	 */
	public static int countBets(String ballText, String playType) {
		// ballText is the number part only. Types not listed, and any exception, give 0. The
		// single forms built by formatTicket, such as "3,5" for two_star_zhi or "4,4,7" for
		// three_star_zu_dan, contain no ";", so they count as 1.
		try {
			int count = 0;
			if ("one_star_zhi".equals(playType)) {
				count = ballText.split(",").length;
			} else if ("two_star_zhi".equals(playType)
					|| "three_star_zu_dan".equals(playType)
					|| "big_small_dan_shaung".equals(playType)) {
				count = 1;
				if (ballText.contains(";")) {
					// The count is the product of the entry counts of the rows. For example,
					// "1,2;3,4,5" gives 2*3 = 6. Text containing ";" but with too few parts
					// throws, which the catch turns into 0.
					count = ballText.split(";")[0].split(",").length
							* ballText.split(";")[1].split(",").length;
				}
			} else if ("two_star_zu".equals(playType)) {
				// The number of comma entries is passed to UiUtils.permutationCount along with 2.
				// The same is done with 3 for three_star_zu_liu.
				count = (int) UiUtils.permutationCount(2, ballText.split(",")
						.length);
			} else if ("three_star_zhi".equals(playType)) {
				count = 1;
				if (ballText.contains(";")) {
					count = ballText.split(";")[0].split(",").length
							* ballText.split(";")[1].split(",").length
							* ballText.split(";")[2].split(",").length;
				}
			} else if ("three_star_zu_liu".equals(playType)) {
				count = (int) UiUtils.permutationCount(3, ballText.split(",")
						.length);
			} else if ("five_star_zhi".equals(playType)
					|| "five_star_tong".equals(playType)) {
				count = 1;
				if (ballText.contains(";")) {
					count = ballText.split(";")[0].split(",").length
							* ballText.split(";")[1].split(",").length
							* ballText.split(";")[2].split(",").length
							* ballText.split(";")[3].split(",").length
							* ballText.split(";")[4].split(",").length;
				}
			}
			return count;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

}
