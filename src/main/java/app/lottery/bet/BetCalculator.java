/*
 * Builds display text and bet counts for a list of bets. The lookup methods compare a key against
 * a chain of string literals, and the first match wins. Counting starts in countBetUnits, which
 * splits the bet content and passes piece counts to computeWinningUnits, countMismatches,
 * countTripleMismatches or UiUtils.permutationCount, scaled by getPlayLevel. Amount text starts in
 * buildStakeText, which reads a per-row stake from string-array resources indexed by getRowIndex
 * and hands it to buildOddLine, buildBonusLine or buildStakeLine, each with its own coefficient.
 * No field holds state, so calls may come in any order.
 */
package app.lottery.bet;

import android.content.Context;

import com.briderel.R;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.util.UiUtils;

import java.util.List;

import app.util.text.BaseTextFormatter;

/**
 * joinSpacedGroups comes from BaseTextFormatter; every member here except buildSummary is static
 * and the class keeps no fields.
 */
public class BetCalculator extends BaseTextFormatter {

    @Override
    public String buildSummary(BallRowHolder[] ballValues, int from, int to) {
        // Returns null for every input, so callers of this override must handle a null summary.
        return null;
    }

    /**
     * 按玩法拼接各行所选号码
     */
    public static String formatBetByPlayType(BallRowHolder[] ballValues, String type, String content) {
        // type is dereferenced directly, so a null type throws NullPointerException here, while
        // the other lookups in this class call equals on the literal and tolerate null. Branches
        // are tried top to bottom and only the first literal equal to type runs.
        if (type.equals("")) {
            // Single-row branches read only row 0. Its selected count is compared with a threshold
            // that rises by one per branch, from 1 up to 8, to choose which prefix literal goes
            // before the joined digits.
            int[] a = ballValues[0].controller.getSelectedNumbers();// 第一个球的号码
            if (a.length > 1) {
                content += "";
                content += joinDigits(a);
            } else {
                content += "";
                content += joinDigits(a);
            }
        } else if (type.equals("")) {
            int[] a = ballValues[0].controller.getSelectedNumbers(); // 第一个球的号码
            if (a.length > 2) {
                content += "";
                content += joinDigits(a);
            } else {
                content += "";
                content += joinDigits(a);
            }
        } else if (type.equals("")) {
            int[] a = ballValues[0].controller.getSelectedNumbers(); // 第一个球的号码
            if (a.length > 3) {
                content += "";
                content += joinDigits(a);
            } else {
                content += "";
                content += joinDigits(a);
            }
        } else if (type.equals("")) {
            int[] a = ballValues[0].controller.getSelectedNumbers(); // 第一个球的号码
            if (a.length > 4) {
                content += "";
                content += joinDigits(a);
            } else {
                content += "";
                content += joinDigits(a);
            }
        } else if (type.equals("")) {
            int[] a = ballValues[0].controller.getSelectedNumbers(); // 第一个球的号码
            if (a.length > 5) {
                content += "";
                content += joinDigits(a);
            } else {
                content += "";
                content += joinDigits(a);
            }
        } else if (type.equals("")) {
            int[] a = ballValues[0].controller.getSelectedNumbers(); // 第一个球的号码
            if (a.length > 6) {
                content += "";
                content += joinDigits(a);
            } else {
                content += "";
                content += joinDigits(a);
            }
        } else if (type.equals("")) {
            int[] a = ballValues[0].controller.getSelectedNumbers(); // 第一个球的号码
            if (a.length > 7) {
                content += "";
                content += joinDigits(a);
            } else {
                content += "";
                content += joinDigits(a);
            }
        } else if (type.equals("")) {
            int[] a = ballValues[0].controller.getSelectedNumbers(); // 第一个球的号码
            if (a.length > 8) {
                content += "";
                content += joinDigits(a);
            } else {
                content += "";
                content += joinDigits(a);
            }
        } else if (type.equals("")) {
            // Two-row branches need ballValues to hold at least two rows, else
            // ArrayIndexOutOfBoundsException. The prefix depends on whether both rows have exactly
            // one number, and a separator literal sits between the two rows' digit strings.
            int[] a = ballValues[0].controller.getSelectedNumbers();// 第一个球的号码
            int[] b = ballValues[1].controller.getSelectedNumbers(); // 第二个球的号码
            if (a.length == 1 && b.length == 1) {
                content += "";
                content += joinDigits(a) + "" + joinDigits(b);
            } else {
                content += "";
                content += joinDigits(a) + "" + joinDigits(b);
            }
        } else if (type.equals("")) {
            int[] a = ballValues[0].controller.getSelectedNumbers();// 第一个球的号码
            int[] b = ballValues[1].controller.getSelectedNumbers(); // 第二个球的号码
            // Three-row branches need rows 0 to 2. For example, one number in each row takes the
            // first prefix, while two numbers in row 1 take the second.
            int[] c = ballValues[2].controller.getSelectedNumbers(); // 第三个球的号码
            if (a.length == 1 && b.length == 1 && c.length == 1) {
                content += "";
                content += joinDigits(a) + "" + joinDigits(b) + "" + joinDigits(c);
            } else {
                content += "";
                content += joinDigits(a) + "" + joinDigits(b) + "" + joinDigits(c);
            }
        } else if (type.equals("")) {
            // These later single-row branches reuse the same count-threshold scheme, with
            // thresholds 2 to 5, for a second set of play-type literals.
            int[] a = ballValues[0].controller.getSelectedNumbers();// 第一个球的号码
            if (a.length > 2) {
                content += "";
                content += joinDigits(a);
            } else {
                content += "";
                content += joinDigits(a);
            }
        } else if (type.equals("")) {
            int[] a = ballValues[0].controller.getSelectedNumbers();// 第一个球的号码
            if (a.length > 3) {
                content += "";
                content += joinDigits(a);
            } else {
                content += "";
                content += joinDigits(a);
            }
        } else if (type.equals("")) {
            int[] a = ballValues[0].controller.getSelectedNumbers();// 第一个球的号码
            int[] b = ballValues[1].controller.getSelectedNumbers(); // 第二个球的号码
            if (a.length == 1 && b.length == 1) {
                content += "";
                content += joinDigits(a) + "" + joinDigits(b);
            } else {
                content += "";
                content += joinDigits(a) + "" + joinDigits(b);
            }
        } else if (type.equals("")) {
            int[] a = ballValues[0].controller.getSelectedNumbers();// 第一个球的号码
            int[] b = ballValues[1].controller.getSelectedNumbers(); // 第二个球的号码
            int[] c = ballValues[2].controller.getSelectedNumbers(); // 第三个球的号码
            if (a.length == 1 && b.length == 1 && c.length == 1) {
                content += "";
                content += joinDigits(a) + "" + joinDigits(b) + "" + joinDigits(c);
            } else {
                content += "";
                content += joinDigits(a) + "" + joinDigits(b) + "" + joinDigits(c);
            }
        } else if (type.equals("")) {
            int[] a = ballValues[0].controller.getSelectedNumbers();// 第一个球的号码
            if (a.length > 4) {
                content += "";
                content += joinDigits(a);
            } else {
                content += "";
                content += joinDigits(a);

            }
        } else if (type.equals("")) {
            int[] a = ballValues[0].controller.getSelectedNumbers();// 第一个球的号码
            if (a.length > 5) {
                content += "";
                content += joinDigits(a);
            } else {
                content += "";
                content += joinDigits(a);
            }
        } else {
            // An unmatched type replaces the incoming content instead of appending to it, so the
            // caller's prefix is lost.
            content = ""; // 未匹配到玩法时返回空串
        }
        // Every path, including the unmatched one, gets the same trailing literal appended before
        // returning.
        return content + "";
    }

    /**
     * 位置投注
     */
    public static String formatListBet(List<String> allLocationBall, String type, String content) {

        // Same first-match chain as formatBetByPlayType, but each branch appends a prefix literal
        // and then joinSpacedGroups of the whole list. The list is never indexed here, so its
        // length is not checked.
        if ("".equals(type)) {
            content += "";
            content += joinSpacedGroups(allLocationBall);
        } else if ("".equals(type)) {
            content += "";
            content += joinSpacedGroups(allLocationBall);
        } else if ("".equals(type)) {
            content += "";
            content += joinSpacedGroups(allLocationBall);
        } else if ("".equals(type)) {
            content += "";
            content += joinSpacedGroups(allLocationBall);
        } else if ("".equals(type)) {
            content += "";
            content += joinSpacedGroups(allLocationBall);
        } else if ("".equals(type)) {
            content += "";
            content += joinSpacedGroups(allLocationBall);
        } else if ("".equals(type)) {
            content += "";
            content += joinSpacedGroups(allLocationBall);
        } else if ("".equals(type)) {
            content += "";
            content += joinSpacedGroups(allLocationBall);
        } else if ("".equals(type)) {
            content += "";
            content += joinSpacedGroups(allLocationBall);
        } else if ("".equals(type)) {
            content += "";
            content += joinSpacedGroups(allLocationBall);
        } else if ("".equals(type)) {
            content += "";
            content += joinSpacedGroups(allLocationBall);
        } else if ("".equals(type)) {
            content += "";
            content += joinSpacedGroups(allLocationBall);
        } else if ("".equals(type)) {
            content += "";
            content += joinSpacedGroups(allLocationBall);
        } else if ("".equals(type)) {
            content += "";
            content += joinSpacedGroups(allLocationBall);
        } else if ("".equals(type)) {
            content += "";
            content += joinSpacedGroups(allLocationBall);
        } else if ("".equals(type)) {
            content += "";
            content += joinSpacedGroups(allLocationBall);
        } else {
            // As in formatBetByPlayType, an unmatched type drops the caller's content.
            content = ""; // 未匹配到玩法时返回空串
        }

        return content + "";
    }

    /**
     * Maps a play-type code to a play type through sixteen ordered comparisons. Equals is called
     * on the literal, so a null code falls through every check and returns the initial literal, as
     * any unmatched code does.
     */
    public static String mapPlayCode(String playTypeCode) {
        String playType = "";
        if ("".equals(playTypeCode)) {
            playType = "";
        } else if ("".equals(playTypeCode)) {
            playType = "";
        } else if ("".equals(playTypeCode)) {
            playType = "";
        } else if ("".equals(playTypeCode)) {
            playType = "";
        } else if ("".equals(playTypeCode)) {
            playType = "";
        } else if ("".equals(playTypeCode)) {
            playType = "";
        } else if ("".equals(playTypeCode)) {
            playType = "";
        } else if ("".equals(playTypeCode)) {
            playType = "";
        } else if ("".equals(playTypeCode)) {
            playType = "";
        } else if ("".equals(playTypeCode)) {
            playType = "";
        } else if ("".equals(playTypeCode)) {
            playType = "";
        } else if ("".equals(playTypeCode)) {
            playType = "";
        } else if ("".equals(playTypeCode)) {
            playType = "";
        } else if ("".equals(playTypeCode)) {
            playType = "";
        } else if ("".equals(playTypeCode)) {
            playType = "";
        } else if ("".equals(playTypeCode)) {
            playType = "";
        }
        return playType;
    }

    /**
     * Several branches accept either of two keys, so distinct keys can share one resulting code.
     * The first matching branch wins, and null or unmatched keys keep the initial literal.
     */
    public static String resolveOptionCode(String key) {
        String method = "";
        if ("".equals(key) || "".equals(key)) {
            method = "";
        } else if ("".equals(key) || "".equals(key)) {
            method = "";
        } else if ("".equals(key) || "".equals(key)) {
            method = "";
        } else if ("".equals(key) || "".equals(key)) {
            method = "";
        } else if ("".equals(key) || "".equals(key)) {
            method = "";
        } else if ("".equals(key) || "".equals(key)) {
            method = "";
        } else if ("".equals(key) || "".equals(key)) {
            method = "";
        } else if ("".equals(key) || "".equals(key)) {
            method = "";
        } else if ("".equals(key) || "".equals(key)) {
            method = "";
        } else if ("".equals(key) || "".equals(key)) {
            method = "";
        } else if ("".equals(key) || "".equals(key)) {
            method = "";
        } else if ("".equals(key) || "".equals(key)) {
            method = "";
        } else if ("".equals(key)) {
            method = "";
        } else if ("".equals(key)) {
            method = "";
        } else if ("".equals(key)) {
            method = "";
        } else if ("".equals(key)) {
            method = "";
        } else if ("".equals(key)) {
            method = "";
        } else if ("".equals(key)) {
            method = "";
        } else if ("".equals(key)) {
            method = "";
        } else if ("".equals(key)) {
            method = "";
        } else if ("".equals(key)) {
            method = "";
        } else if ("".equals(key) || "".equals(key)) {
            method = "";
        } else if ("".equals(key) || "".equals(key)) {
            method = "";
        } else if ("".equals(key) || "".equals(key)) {
            method = "";
        } else if ("".equals(key) || "".equals(key)) {
            method = "";
        }
        return method;
    }

    /**
     * Works like resolveOptionCode, but some branches accept any of three keys. The branch order
     * decides the result whenever a key appears in more than one condition.
     */
    public static String resolveGroupCode(String key) {
        String method = "";
        if ("".equals(key) || "".equals(key)) {
            method = "";
        } else if ("".equals(key) || "".equals(key)) {
            method = "";
        } else if ("".equals(key) || "".equals(key)) {
            method = "";
        } else if ("".equals(key) || "".equals(key) || "".equals(key)) {
            method = "";
        } else if ("".equals(key) || "".equals(key) || "".equals(key)) {
            method = "";
        } else if ("".equals(key) || "".equals(key) || "".equals(key)) {
            method = "";
        } else if ("".equals(key) || "".equals(key) || "".equals(key)) {
            method = "";
        } else if ("".equals(key) || "".equals(key) || "".equals(key)) {
            method = "";
        } else if ("".equals(key) || "".equals(key) || "".equals(key)) {
            method = "";
        } else if ("".equals(key) || "".equals(key) || "".equals(key)) {
            method = "";
        } else if ("".equals(key) || "".equals(key) || "".equals(key)) {
            method = "";
        } else if ("".equals(key) || "".equals(key) || "".equals(key)) {
            method = "";
        } else if ("".equals(key) || "".equals(key)) {
            method = "";
        } else if ("".equals(key) || "".equals(key)) {
            method = "";
        } else if ("".equals(key) || "".equals(key)) {
            method = "";
        } else if ("".equals(key) || "".equals(key)) {
            method = "";
        }


        return method;
    }

    /**
     * 获取系数
     */
    public static int getStakeMultiplier(String key) {
        // The multiplier is 2 when key equals any of the nine literals and 1 otherwise; a null key
        // also yields 1.
        int betMultiple = 1;
        if ("".equals(key) || "".equals(key) || "".equals(key) || "".equals(key) || "".equals(key)
                || "".equals(key) || "".equals(key) || "".equals(key) || "".equals(key)) {
            betMultiple = 2;
        }
        return betMultiple;
    }

    public static String getDisplayLabel(String key) {
        // The same nine-way test as getStakeMultiplier, returning one of two label literals.
        return "".equals(key) || "".equals(key) || "".equals(key) || "".equals(key) || "".equals(key)
                || "".equals(key) || "".equals(key) || "".equals(key) || "".equals(key) ? "" : "";
    }

    /**
     * 统计投注单位、固定金额选择的倍数
     */
    public static int countBetUnits(String betContent, int betType, String key, String playType) {
        // Returns the number of bet units for a content string, or 0 when parsing fails before an
        // assignment. The path is chosen first by betType and then by playType.
        int constMultiplier = 0; // 初始为0
        // Any exception, such as content with fewer separator groups than a branch indexes, is
        // caught and printed, and the method then returns constMultiplier as it stood.
        try {
            if (betType == 2) { // 胆拖
                // For betType 2, content must split into at least two groups. The piece counts of
                // group 0 and group 1 go to computeWinningUnits, and the result is narrowed to int
                // by the cast.
                int selectedDanBall = betContent.split("")[0].split("").length;// 第一组号码个数
                int selectedTuoBall = betContent.split("")[1].split("").length;// 第二组号码个数
                if ("".equals(key) || "".equals(key) || "".equals(key) || "".equals(key) || "".equals(key)
                        || "".equals(key) || "".equals(key) || "".equals(key)) {
                    constMultiplier = (int) computeWinningUnits(selectedDanBall, selectedTuoBall, 1, key, playType);

                } else {
                    constMultiplier = (int) computeWinningUnits(selectedDanBall, selectedTuoBall, 1, key, playType);
                }
            } else {
                // Two-position play types use countMismatches on the two position groups when the
                // content holds the position separator. Without it, both arrays are empty and the
                // count is 0.
                if ("".equals(playType) || "".equals(playType)) {
                    if (betContent.contains("")) {
                        // 位置球
                        String betTen = betContent.split("")[0];
                        String betUnit = betContent.split("")[1];
                        String[] tmpTens = betTen.split("");
                        String[] tmpUnits = betUnit.split("");
                        // 计算注数
                        constMultiplier = countMismatches(tmpTens, tmpUnits);
                    } else {
                        constMultiplier = countMismatches(new String[]{}, new String[]{});
                    }
                } else if ("".equals(playType) || "".equals(playType)) {
                    // Three-position play types do the same with three groups and
                    // countTripleMismatches. Content that has the separator but fewer than three
                    // groups throws, is caught, and yields 0.
                    if (betContent.contains("")) {
                        // 位置球
                        String betHundred = betContent.split("")[0];
                        String betTen = betContent.split("")[1];
                        String betUnit = betContent.split("")[2];
                        String[] tmpHundreds = betHundred.split(""); // 百位
                        String[] tmpTens = betTen.split(""); // 十位
                        String[] tmpUnits = betUnit.split(""); // 个位
                        // 计算注数
                        constMultiplier = countTripleMismatches(tmpHundreds, tmpTens, tmpUnits);
                    } else {
                        constMultiplier = countTripleMismatches(new String[]{}, new String[]{}, new String[]{});
                    }
                } else {
                    // Every other play type counts the pieces of the whole content and passes that
                    // count, with getPlayLevel(playType), to UiUtils.permutationCount.
                    int waterBalls = betContent.split("").length; // 球的长度
                    constMultiplier = (int) UiUtils.permutationCount(getPlayLevel(playType), waterBalls); // 固定金额选择的倍数
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return constMultiplier;

    }

    /**
     * 胆拖获取注数
     */
    private static long computeWinningUnits(int selectedDanBall, int selectedTuoBall, int n, String key, String playType) {
        // Returns 0 unless both counts are positive. Otherwise it makes one permutationCount call
        // with getPlayLevel(playType) minus the first count, and the second count. For example,
        // level 5 with counts 2 and 4 gives permutationCount(3, 4).
        long totalB = 0;
        if (selectedDanBall > 0 && selectedTuoBall > 0) {
            if ("".equals(key) || "".equals(key) || "".equals(key) || "".equals(key) || "".equals(key)
                    || "".equals(key) || "".equals(key) || "".equals(key)) {
                totalB += UiUtils.permutationCount((getPlayLevel(playType) - selectedDanBall), selectedTuoBall);
            } else {
                totalB += UiUtils.permutationCount((getPlayLevel(playType) - selectedDanBall), selectedTuoBall);
            }
        }

        return totalB;
    }

    /**
     * 求两个数组中两两不相同的组合个数
     */
    public static int countMismatches(String[] s, String[] y) {
        // Counts ordered pairs (i, j) where s[i] differs from y[j], that is, the product of the
        // lengths minus the equal pairs. For s = {1, 2} and y = {2, 3}, the pairs (1,2), (1,3) and
        // (2,3) differ and (2,2) does not, giving 3.
        int mismatchCounter = 0; // 统计位置球在最终计算中所拥有的注数,初始化为0
        try {
            int unusedLengthHundred = s.length;
            int unusedLengthTen = y.length;
            /** 百内遍历 */
            for (int i = 0; i < unusedLengthHundred; i++) {
                for (int j = 0; j < unusedLengthTen; j++) {
                    // A null element in s throws NullPointerException, which the catch absorbs, so
                    // the count reached so far is returned.
                    if (!s[i].equals(y[j])) // 十球与对应的百球位置不等使注数加一
                        mismatchCounter++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mismatchCounter;
    }

    /**
     * 求三个数组中两两不相同的组合个数
     */
    public static int countTripleMismatches(String[] hundreds, String[] tens, String[] units) {
        // Counts triples where the three chosen values are pairwise different. For hundreds = {1},
        // tens = {2} and units = {1, 3}, the pair (1, 2) passes, unit 1 equals the hundreds value
        // and is skipped, and unit 3 counts, giving 1.
        int mismatchCounter = 0; // 统计位置球在最终计算中所拥有的注数,初始化为0
        try {
            int unusedLengthHundred = hundreds.length;
            int unusedLengthTen = tens.length;
            int unusedLengthUnit = units.length;
            /** 百内遍历 */
            for (int i = 0; i < unusedLengthHundred; i++) {
                for (int j = 0; j < unusedLengthTen; j++) {
                    // The units loop runs only for differing hundreds/tens pairs, so equal pairs
                    // add nothing no matter how many units there are.
                    if (!hundreds[i].equals(tens[j])) { // 十球与对应的百球位置不等
                        for (int k = 0; k < unusedLengthUnit; k++) {
                            if (!units[k].equals(tens[j]) && !units[k].equals(hundreds[i])) { // 个球与对应的百球、十球位置不等使注数加一
                                mismatchCounter++;
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mismatchCounter;
    }

    /**
     * Maps a play type to a level from 1 to 8 by groups of literals. Unmatched or null keys return
     * 0, which callers still pass on to permutationCount.
     */
    private static int getPlayLevel(String key) {
        int method = 0;
        if ("".equals(key)) {
            method = 1;
        } else if ("".equals(key) ||
                "".equals(key) ||
                "".equals(key) ||
                "".equals(key) ||
                "".equals(key)) {
            method = 2;
        } else if ("".equals(key) ||
                "".equals(key) ||
                "".equals(key) ||
                "".equals(key) ||
                "".equals(key)) {
            method = 3;
        } else if ("".equals(key) ||
                "".equals(key) ||
                "".equals(key)) {
            method = 4;
        } else if ("".equals(key) ||
                "".equals(key) ||
                "".equals(key)) {
            method = 5;
        } else if ("".equals(key) ||
                "".equals(key)) {
            method = 6;
        } else if ("".equals(key) ||
                "".equals(key)) {
            method = 7;
        } else if ("".equals(key) ||
                "".equals(key)) {
            method = 8;
        }
        return method;
    }

    /**
     * Joins numbers in array order. Each value below 10 gets a prefix literal, and every value
     * except the last gets a trailing separator literal. For {3, 12}, 3 takes the prefix and the
     * separator, while 12 is appended bare. An empty array returns the initial src.
     */
    public static String joinDigits(int[] digits) {
        String src = "";
        for (int j = 0; j < digits.length; j++) {
            if (j != digits.length - 1) {
                if (digits[j] < 10) {
                    src += "" + digits[j] + "";
                } else {
                    src += digits[j] + "";
                }
            } else {
                if (digits[j] < 10) {
                    src += "" + digits[j];
                } else {
                    src += digits[j];
                }
            }
        }
        return src;

    }


    /**
     * 显示投注列表每一行的投注金额情况
     *
     * @param betNumbers 投注注数
     * @param betType    普通投注/胆拖
     */
    public static String buildStakeText(Context context, int betNumbers, int betType, String betName, String playType) {
        // Exactly one bet takes the single-amount path and more than one takes the multiple path.
        // Zero or negative counts return the initial literal without reading resources.
        String matchResult = "";
        if (betNumbers == 1) {//单注
            matchResult = buildSingleAmount(betType, betNumbers, context, betName, playType);
        } else if (betNumbers > 1) {//复式
            matchResult = buildMultipleAmount(betType, betNumbers, context, betName, playType);
        }
        return matchResult;
    }

    /**
     * 单个选项金额、注数
     *
     * @param betType    普通投注/胆拖
     * @param betNumbers 投注注数
     */
    private static String buildSingleAmount(int betType, int betNumbers, Context context, String betName, String playType) {
        // betType 1 reads the normal stake array and any other value reads the dan-tuo array. The
        // row comes from getRowIndex(betName), so the array must have at least as many entries as
        // the index used.
        String amountNumbersStr = "";
        String singleStakeStr = "";

        if (betType == 1) {// 普通投注
            amountNumbersStr = context.getResources().getStringArray(R.array.pu_tong_money)[getRowIndex(betName)];
            singleStakeStr += amountNumbersStr;
        } else {// 胆拖
            amountNumbersStr = context.getResources().getStringArray(R.array.dan_tuo_money)[getRowIndex(betName)];
            singleStakeStr += amountNumbersStr;
        }
        // Integer.valueOf throws NumberFormatException for a non-numeric resource entry, and
        // nothing here catches it.
        int singleStake = Integer.valueOf(singleStakeStr);
        return buildOddLine(singleStake, betNumbers, betName, playType);
    }

    /**
     * Maps a bet name to a row from 0 to 11. Rows 0 to 7 each accept two names and rows 8 to 11
     * one name each. Unmatched or null names also give 0, so they read the same row as the first
     * group.
     */
    private static int getRowIndex(String key) {
        int code = 0;
        if ("".equals(key) || "".equals(key)) {
            code = 0;
        } else if ("".equals(key) || "".equals(key)) {
            code = 1;
        } else if ("".equals(key) || "".equals(key)) {
            code = 2;
        } else if ("".equals(key) || "".equals(key)) {
            code = 3;
        } else if ("".equals(key) || "".equals(key)) {
            code = 4;
        } else if ("".equals(key) || "".equals(key)) {
            code = 5;
        } else if ("".equals(key) || "".equals(key)) {
            code = 6;
        } else if ("".equals(key) || "".equals(key)) {
            code = 7;
        } else if ("".equals(key)) {
            code = 8;
        } else if ("".equals(key)) {
            code = 9;
        } else if ("".equals(key)) {
            code = 10;
        } else if ("".equals(key)) {
            code = 11;
        }
        return code;
    }


    /**
     * 复式注数金额计算
     *
     * @param betType    普通投注/胆拖
     * @param betNumbers 投注注数
     */
    private static String buildMultipleAmount(int betType, int betNumbers, Context context, String betName, String playType) {
        // For normal bets, three bet names go to buildBonusLine and the rest to buildOddLine. For
        // dan-tuo bets, five names go to buildStakeLine and the rest to buildOddLine. Each path
        // parses the stake from the resource row of getRowIndex(betName).
        String resultStr = "";
        String singleStakeStr = "";
        int singleStake = 0;
        if (betType == 1) {// 普通投注

            if ("".equals(betName) || "".equals(betName) || "".equals(betName)) {
                singleStakeStr += context.getResources().getStringArray(R.array.pu_tong_money)[getRowIndex(betName)];
                singleStake = Integer.valueOf(singleStakeStr);
                resultStr = buildBonusLine(singleStake, betNumbers, betName, playType);

            } else {
                singleStakeStr += context.getResources().getStringArray(R.array.pu_tong_money)[getRowIndex(betName)];
                singleStake = Integer.valueOf(singleStakeStr);
                resultStr = buildOddLine(singleStake, betNumbers, betName, playType);
            }

        } else {// 胆拖
            if ("".equals(betName) || "".equals(betName) || "".equals(betName) || "".equals(betName) || "".equals(betName)) {
                singleStakeStr += context.getResources().getStringArray(R.array.dan_tuo_money)[getRowIndex(betName)];
                singleStake = Integer.valueOf(singleStakeStr);
                resultStr = buildStakeLine(singleStake, betNumbers, betName, playType);
            } else {
                singleStakeStr += context.getResources().getStringArray(R.array.dan_tuo_money)[getRowIndex(betName)];
                singleStake = Integer.valueOf(singleStakeStr);
                resultStr = buildOddLine(singleStake, betNumbers, betName, playType);
            }
        }

        return resultStr;
    }


    /**
     * 显示投注列表的金额明细
     */
    private static String buildStakeLine(int singleStake, int betNumbers, String betName, String playType) {
        String stakeAmountStr = "";
        // playType must split into at least two groups. digitWide is the piece count of group 0
        // and selectedRowLength is the piece count of group 1.
        String[] lg = playType.split("");
        int digitWide = lg[0].split("").length;
        int selectedRowLength = lg[1].split("").length;
        long temNumbers; // 实际注数
        long stakeAmount = singleStake * betNumbers; // 初始投注总额
        /** 注数不大于每列最大数 */
        if ("".equals(betName)) {
            temNumbers = UiUtils.permutationCount(2, selectedRowLength - (5 - digitWide));
            if (temNumbers <= 0) temNumbers = 1;
        } else if ("".equals(betName)) {
            temNumbers = UiUtils.permutationCount(1, selectedRowLength - (5 - digitWide));
        } else {
            temNumbers = UiUtils.permutationCount(getRowIndex(betName) + 1 - (digitWide - 1), 5 - digitWide);
        }
        // Caps the total at the unit limit. For example, singleStake 6, betNumbers 10 and
        // temNumbers 4 give 24 instead of 60.
        if (betNumbers >= temNumbers)
            stakeAmount = temNumbers * singleStake;
        /** 计算奖金 */
        long stdNumber = computeBonusLimit(betName, playType); // 系数
        // When the coefficient-based amount equals the total, the line has two parts: the amount,
        // and the total minus twice betNumbers.
        if (singleStake * stdNumber == stakeAmount) {
            stakeAmountStr += stdNumber * singleStake + "" + (stakeAmount - betNumbers * 2);
        } else {
            /** 投注总额，注数 */
            long stakeAmount_0 = singleStake * stdNumber - betNumbers * 2;
            long stakeAmount_1 = stakeAmount - betNumbers * 2;
            // Both differences are computed and emitted in order. They swap only when both are
            // negative and the first is larger in magnitude. For example, singleStake 1, stdNumber
            // 2, betNumbers 10 and a total of 10 give -18 and -10, so -10 is emitted first.
            if (stakeAmount_0 < 0 && stakeAmount_1 < 0 && (Math.abs(stakeAmount_0) > Math.abs(stakeAmount_1))) {// 都小于0时,绝对值小的放在前面
                stakeAmountStr += stdNumber * singleStake + "" + stakeAmount + "" + stakeAmount_1 + "" + stakeAmount_0;
            } else {
                stakeAmountStr += stdNumber * singleStake + "" + stakeAmount + "" + stakeAmount_0 + "" + stakeAmount_1;
            }
        }
        return stakeAmountStr;
    }


    /**
     * @param singleStake 单注金额
     * @param betNumbers  投注注数
     */
    private static String buildOddLine(int singleStake, int betNumbers, String key, String playType) {
        String alertMsgStr = "";
        // Keys outside the three literals use the stake itself. For example, singleStake 10 and
        // betNumbers 3 emit 10 and 4. Only those three keys scale the stake by computeUnitCount.
        if (!"".equals(key) && !"".equals(key) && !"".equals(key)) {
            alertMsgStr += singleStake + "" + (singleStake - betNumbers * 2);
        } else {
            /** 计算奖金 */
            long stdNumber = computeUnitCount(key, playType); // 系数
            alertMsgStr += singleStake * stdNumber + "" + (stdNumber * singleStake - betNumbers * 2);
        }
        return alertMsgStr;
    }


    /**
     * 计算注数系数
     */
    private static long computeUnitCount(String betName, String playType) {
        long stdNumber = 0; // 初始为0
        // level is the number of pieces playType splits into. For 7 pieces and row index 0, the
        // call is permutationCount(5, 2). A zero result becomes 1, so the coefficient never
        // multiplies a stake down to zero.
        int level = playType.split("").length;
        if (UiUtils.permutationCount(level - getRowIndex(betName) - 2, level - 5) == 0) {
            stdNumber = 1;
        } else {
            stdNumber = UiUtils.permutationCount(level - getRowIndex(betName) - 2, level - 5);
        }
        return stdNumber;
    }

    /**
     * 显示投注列表的金额明细
     */
    private static String buildBonusLine(int singleStake, int betNumbers, String key, String playType) {
        String alertMsgStr = "";
        long stakeAmount = singleStake * betNumbers; // 初始投注总额
        // Caps the total at singleStake times permutationCount(row index + 2, 5) whenever
        // betNumbers exceeds that count. The cap is computed once for the test and again for the
        // product.
        if (betNumbers > UiUtils.permutationCount(getRowIndex(key) + 2, 5)) {
            stakeAmount = singleStake * UiUtils.permutationCount(getRowIndex(key) + 2, 5);
        }
        long stdNumber = computeBonusUnits(key, playType); // 系数
        // The output format and the ordering of the differences follow buildStakeLine. Only the
        // coefficient comes from computeBonusUnits.
        if (singleStake * stdNumber == stakeAmount) {
            alertMsgStr += stdNumber * singleStake + "" + (stakeAmount - betNumbers * 2);
        } else {
            /** 投注总额，注数 */
            long stakeAmountStr_0 = singleStake * stdNumber - betNumbers * 2;
            long stakeAmountStr_1 = stakeAmount - betNumbers * 2;
            if (stakeAmountStr_0 < 0 && stakeAmountStr_1 < 0 && (Math.abs(stakeAmountStr_0) > Math.abs(stakeAmountStr_1))) {
                // 都小于0时,绝对值小的放在前面
                alertMsgStr += stdNumber * singleStake + "" + stakeAmount + "" + stakeAmountStr_1 + "" + stakeAmountStr_0;
            } else {
                alertMsgStr += stdNumber * singleStake + "" + stakeAmount + "" + stakeAmountStr_0 + "" + stakeAmountStr_1;
            }
        }
        return alertMsgStr;
    }


    /**
     * 按所选号码个数计算注数系数
     */
    private static long computeBonusUnits(String fendaRia, String playType) {
        long stdNumber = 0; // 初始为0
        // level is 11 minus the piece count of playType, so the permutation path runs only when
        // playType splits into more than 6 pieces. For example, 8 pieces give level 3 and
        // permutationCount(row index + 2, 2). Otherwise the coefficient is 1.
        int level = 11 - playType.split("").length;
        if (level < 5) {
            stdNumber = UiUtils.permutationCount(getRowIndex(fendaRia) + 2, 5 - level);
            if (stdNumber == 0)
                stdNumber = 1;
        } else {
            stdNumber = 1;
        }
        return stdNumber;
    }


    /**
     * 按胆码、拖码个数计算注数系数
     */
    private static long computeBonusLimit(String key, String playType) {
        long stdNumber = 1;
        long stdNumber_ = 1;
        // Holds a per-row value read with getRowIndex(key). It has eight entries, so key must map
        // to rows 0 to 7; rows 8 to 11 would throw ArrayIndexOutOfBoundsException.
        int[] TUOTAILEN = {2, 3, 4, 5, 6, 7, 2, 3};
        String[] selectedStr = playType.split("");
        int selectHeadLength = selectedStr[0].split("").length;
        int selectedRowLength = selectedStr[1].split("").length;
        // level is 11 minus the piece count of group 1 of playType, so 5 - level is that count
        // minus 6. For example, 8 pieces give 2, and a row-0 key with table value 2 passes the
        // test and computes permutationCount(2 - head count, 2).
        int level = 11 - selectedRowLength;
        if (5 - level >= TUOTAILEN[getRowIndex(key)]) {
            stdNumber = UiUtils.permutationCount(TUOTAILEN[getRowIndex(key)] - selectHeadLength, 5 - level);
            if (stdNumber == 0)
                stdNumber = 1;
        }
        // For this key, a head group of exactly one piece replaces the coefficient with
        // permutationCount(1, piece count - 5) when that count is non-zero. Other head sizes keep
        // the earlier value.
        if ("".equals(key)) {

            if (selectHeadLength == 1) {
                stdNumber_ = UiUtils.permutationCount(1, selectedRowLength - 5);
            }
            if (stdNumber_ != 0)
                stdNumber = stdNumber_;

        } else if (selectHeadLength != 1) {
            // For other keys with more than one head piece, fewer than 6 pieces in group 1 return
            // 1 and discard the coefficient computed above.
            if (5 - level < 0) {
                return stdNumber_;
            }
            // This repeats the earlier formula without the threshold test, and only a positive
            // result replaces the coefficient.
            long headCount = UiUtils.permutationCount(TUOTAILEN[getRowIndex(key)] - selectHeadLength, 5 - level);
            if (headCount > 0)
                stdNumber_ = headCount;
            if (stdNumber_ != 0)
                stdNumber = stdNumber_;
        }
        return stdNumber;
    }


    public static String formatByCount(int betNum, String playType) {
        // Chooses between two literals only by whether betNum is exactly 1.
        return betNum == 1 ? "" : "";
    }

    public static String getPlayLabel(String playType) {
        // A first-match chain of play types, some sharing one description. Null or unmatched play
        // types return the initial literal.
        String desc = "";
        if ("".equals(playType) || "".equals(playType)) {
            desc = "";
        } else if ("".equals(playType) || "".equals(playType)) {
            desc = "";
        } else if ("".equals(playType) || "".equals(playType)) {
            desc = "";
        } else if ("".equals(playType) || "".equals(playType)) {
            desc = "";
        } else if ("".equals(playType) || "".equals(playType)) {
            desc = "";
        } else if ("".equals(playType) || "".equals(playType)) {
            desc = "";
        } else if ("".equals(playType)) {
            desc = "";
        } else if ("".equals(playType)) {
            desc = "";
        } else if ("".equals(playType)) {
            desc = "";
        } else if ("".equals(playType)) {
            desc = "";
        } else if ("".equals(playType) || "".equals(playType)) {
            desc = "";
        } else if ("".equals(playType) || "".equals(playType)) {
            desc = "";
        } else if ("".equals(playType)) {
            desc = "";
        } else if ("".equals(playType)) {
            desc = "";
        } else if ("".equals(playType)) {
            desc = "";
        } else if ("".equals(playType)) {
            desc = "";
        }
        return desc;
    }

    public static String getStakeLabel(Context context, String playType) {
        // Delegates to getPlayLabel, so the result depends only on playType.
        return getPlayLabel(playType);
    }

}
