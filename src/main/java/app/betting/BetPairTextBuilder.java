/*
 * Builds display text for a two-row selection. formatPairSelection reads the selected numbers from
 * the controllers of row[0] and row[1], joins each set with joinDigits, and places both after the
 * supplied expression. buildSummary returns null here.
 */
package app.betting;

import app.util.text.BaseTextFormatter;
import com.briderel.component.pojo.BallRowHolder;

public class BetPairTextBuilder extends BaseTextFormatter {
    @Override
    public String buildSummary(BallRowHolder[] rows, int mode, int count) {
        return null;
    }

    /**
     * Matches typeName against a chain of literals and builds the text in the first matching
     * branch. Every matching branch indexes row[0] and row[1], so row must have at least two
     * entries. When nothing matches, row is never read, and only the initial text plus the
     * trailing literal comes back.
     */
    public static String formatPairSelection(BallRowHolder[] row, String typeName, String expr) {
        String str = "";
        if ("".equals(typeName)) {
            str = expr + "";
            int[] nums = row[0].controller.getSelectedNumbers();
            int[] nums2 = row[1].controller.getSelectedNumbers();
            str = str + joinDigits(nums) + "";
            str = str + joinDigits(nums2);
        } else if ("".equals(typeName)) {
            str = expr + "";
            int[] nums = row[0].controller.getSelectedNumbers();
            int[] nums2 = row[1].controller.getSelectedNumbers();
            str = str + joinDigits(nums) + "";
            str = str + joinDigits(nums2);
        } else if ("".equals(typeName)) {
            str = expr + "";
            int[] nums = row[0].controller.getSelectedNumbers();
            int[] nums2 = row[1].controller.getSelectedNumbers();
            str = str + joinDigits(nums) + "";
            str = str + joinDigits(nums2);
        } else if ("".equals(typeName)) {
            str = expr + "";
            int[] nums = row[0].controller.getSelectedNumbers();
            int[] nums2 = row[1].controller.getSelectedNumbers();
            str = str + joinDigits(nums) + "";
            str = str + joinDigits(nums2);
        } else if ("".equals(typeName)) {
            str = expr + "";
            int[] nums = row[0].controller.getSelectedNumbers();
            int[] nums2 = row[1].controller.getSelectedNumbers();
            str = str + joinDigits(nums) + "";
            str = str + joinDigits(nums2);
        }
        return str + "";
    }

    /**
     * Walks values once. A prefix literal goes before each number below 10, and a trailing literal
     * goes after every number except the last, so nothing trails the final entry. For example, {3,
     * 12} gives prefix, 3, trailing literal, then 12. An empty array returns the initial text
     * unchanged.
     */
    public static String joinDigits(int[] values) {
        String str = "";
        for (int i = 0; i < values.length; i++) {
            if (i != values.length - 1) {
                if (values[i] < 10) {
                    str = str + "" + values[i] + "";
                } else {
                    str = str + values[i] + "";
                }
            } else if (values[i] < 10) {
                str = str + "" + values[i];
            } else {
                str = str + values[i];
            }
        }
        return str;
    }
}
