/*
 * Builds ticket code strings from selected numbers. Each code is a prefix literal, the period
 * number and "-", then zero-padded numbers joined by commas, closed by "^". buildTicketCode
 * formats two ball rows through joinDigitsPadded with "#" between them, buildRangeCode formats a
 * space-separated number string through UiUtils.padZero, and mapPlayType turns a play type into a
 * code from 1 to 6.
 */
package app.lottery.format;

import com.briderel.component.pojo.BallRowHolder;
import com.briderel.util.UiUtils;

import app.util.text.BaseTextFormatter;

public class SchemeCodeEncoder extends BaseTextFormatter {
    @Override
    public String buildSummary(BallRowHolder[] rows, int count, int index) {
        return null;
    }

    /**
     * Needs at least two holders and reads only the first two. Rows {1, 15} and {8} in period 3
     * give "200923-01,15#08^".
     */
    public static String buildTicketCode(BallRowHolder[] ballRowHolders, String playType, int currentPeriod) {
        int controllers[] = ballRowHolders[0].controller.getSelectedNumbers();
        int controllers1[] = ballRowHolders[1].controller.getSelectedNumbers();
        String code = "";
        code += "20092" + currentPeriod + "-";
        code += joinDigitsPadded(controllers);
        code += "#";
        code += joinDigitsPadded(controllers1);
        code += "^";
        return code;
    }

    /**
     * Every space-separated token must parse as an integer, since Integer.valueOf throws
     * NumberFormatException on anything else and nothing here catches it.
     */
    public static String buildRangeCode(String numbers, String playType, int currentPeriod) {
        String[] temp = numbers.split(" ");
        String rangeCode = "";
        rangeCode += "20090" + currentPeriod + "-";
        for (int k = 0; k < temp.length; k++) {
            rangeCode += UiUtils.padZero(Integer.valueOf(temp[k]));
            if (k != temp.length - 1) {
                rangeCode += ",";
            }
        }
        rangeCode += "^";
        return rangeCode;
    }


    /**
     * The first matching literal wins, and a play type matching none keeps the default 1, the same
     * code as the first literal.
     */
    public static int mapPlayType(String playType) {
        int code = 1;
        if (playType.equals("")) {
            code = 1;
        } else if (playType.equals("")) {
            code = 2;
        } else if (playType.equals("")) {
            code = 3;
        } else if (playType.equals("")) {
            code = 4;
        } else if (playType.equals("")) {
            code = 5;
        } else if (playType.equals("")) {
            code = 6;
        }
        return code;
    }

    /**
     * Values under 10 get a leading zero and commas go only between values, so {5, 23} gives
     * "05,23".
     */
    public static String joinDigitsPadded(int[] values) {
        String code = "";
        for (int i = 0; i < values.length; i++) {
            if (i == values.length - 1) {
                if (values[i] < 10) {
                    code += "0" + values[i];
                } else {
                    code += values[i];
                }
            } else {
                if (values[i] < 10) {
                    code += "0" + values[i] + ",";
                } else {
                    code += values[i] + ",";
                }
            }
        }
        return code;
    }
}
