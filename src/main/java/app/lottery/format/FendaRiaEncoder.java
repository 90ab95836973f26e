/*
 * Builds bet code strings, labels and amount figures from a play type, a multiple and the selected
 * numbers. Almost every method is static and branches on playType through chains of string
 * comparisons. resolveIndex turns a play type, plus the value 2 in its second argument for some
 * types, into a table index. lookupLabel, buildPairCode, buildComplexCode, buildMultiCode and
 * lookupWeight all use that index. buildFendaRia is the entry for amount strings: pool bet type 1
 * goes through buildSingleCode to buildComplexCode or buildPairCode, and any other pool bet type
 * goes to buildMultiCode, with buildComplexCode and buildMultiCode finishing through formatAmount
 * or formatPair. Number-list codes come from buildCountCode, which uses joinDigits, and from
 * buildJoinedCode, which uses joinNumbers, toDigitString and filterChar, while computeCount
 * derives a bet count through scaledProduct and lookupWeight.
 */
package app.lottery.format;

import android.content.Context;

import com.briderel.component.pojo.BallRowHolder;
import com.briderel.util.LotteryHelper;
import com.briderel.util.UiUtils;

import app.util.text.BaseTextFormatter;

import java.util.List;

public class FendaRiaEncoder extends BaseTextFormatter {

    /**
     * Shared by buildPairCode and buildComplexCode, which index it with whatever resolveIndex
     * returns, so it needs an entry for each index from 0 to 11 that those calls can produce.
     */
    private static int[] lookupTable = {};

    @Override
    public String buildSummary(BallRowHolder[] rows, int count, int index) {
        return null;
    }

    /**
     * Reads only rows[0]. Each play-type branch picks a prefix by whether the count of selected
     * numbers equals multiple, then appends the numbers through joinDigits, and every path ends in
     * "^". For a play type matching no branch literal, selected numbers {4, 11} and multiple 2,
     * the result is "200902-04,11^".
     */
    public static String buildCountCode(BallRowHolder[] rows, String playType, int multiple) {
        String code = "";
        if (playType.equals("")) {
            // rows must hold at least one holder, because an empty array throws
            // ArrayIndexOutOfBoundsException on this index.
            int[] values = rows[0].controller.getSelectedNumbers();
            if (values.length == multiple) {
                code += "" + "";
            } else {
                code += "" + "";
            }
            code += joinDigits(values);
        } else if (playType.equals("")) {
            int[] values = rows[0].controller.getSelectedNumbers();
            if (values.length == multiple) {
                code += "" + "";
            } else {
                code += "" + "";
            }
            code += joinDigits(values);
        } else if (playType.equals("")) {
            int[] values = rows[0].controller.getSelectedNumbers();
            if (values.length == multiple) {
                code += "" + "";
            } else {
                code += "" + "";
            }
            code += joinDigits(values);
        } else if (playType.equals("")) {
            int[] values = rows[0].controller.getSelectedNumbers();
            if (values.length == multiple) {
                code += "" + "";
            } else {
                code += "" + "";
            }
            code += joinDigits(values);
        } else if (playType.equals("")) {
            int[] values = rows[0].controller.getSelectedNumbers();
            if (values.length == multiple) {
                code += "" + "";
            } else {
                code += "" + "";
            }
            code += joinDigits(values);
        } else {
            int[] values = rows[0].controller.getSelectedNumbers();
            // In the fallback branch multiple itself becomes part of the prefix, and the "-" after
            // it is added only when the selection size equals multiple.
            if (values.length == multiple) {
                code += "20090" + multiple + "-";
            } else {
                code += "" + multiple + "";
            }
            code += joinDigits(values);
        }
        return (code += "^");
    }

    /**
     * Returns the literal of the first play-type branch that matches, and with no match it returns
     * the value it was initialised with.
     */
    public static String buildSimpleCode(BallRowHolder[] rows, String playType) {
        String code = "";
        if (playType.equals("")) {
            code += "" + "";
        } else if (playType.equals("")) {
            code += "" + "";
        } else if (playType.equals("")) {
            code += "" + "";
        } else if (playType.equals("")) {
            code += "" + "";
        } else if (playType.equals("")) {
            code += "" + "";
        }
        return code;
    }

    /**
     * Each branch prepends a play-type literal and appends joinNumbers' rendering of betList. Two
     * of the branches first pass the list through removeEmptyElements. When no play type matches,
     * nothing from betList is appended and only the closing literal is added.
     */
    public static String buildJoinedCode(List<String> betList, String playType, String step) {
        String code = "";
        if ("".equals(playType)) {
            code += "" + "";
            code += joinNumbers(playType, betList);
        } else if ("".equals(playType)) {
            code += "" + "";
            code += joinNumbers(playType, betList);
        } else if ("".equals(playType)) {
            code += "" + "";
            code += joinNumbers(playType, betList);
        } else if ("".equals(playType)) {
            code += "" + "";
            code += joinNumbers(playType, betList);
        } else if ("".equals(playType)) {
            code += "" + "";
            code += joinNumbers(playType, betList);
        } else if ("".equals(playType)) {
            code += "" + "";
            code += joinNumbers(playType, betList);
        } else if ("".equals(playType)) {
            code += "" + "";
            code += joinNumbers(playType, betList);
        } else if ("".equals(playType)) {
            code += "" + "";
            code += joinNumbers(playType, betList);
        } else if ("".equals(playType)) {
            code += "" + "";
            // Elements are overwritten inside betList itself, so the caller's list holds the
            // rewritten values after this method returns.
            betList = removeEmptyElements(betList);
            code += joinNumbers(playType, betList);
        } else if ("".equals(playType)) {
            code += "" + "";
            code += joinNumbers(playType, betList);
        } else if ("".equals(playType)) {
            code += "" + "";
            betList = removeEmptyElements(betList);
            code += joinNumbers(playType, betList);
        }
        return (code += "");
    }

    /**
     * Walks betList in order and splits each bet on single spaces. A separator literal goes
     * between bets and another goes between the pieces of one bet. Each piece is converted by
     * toDigitString, after filterChar when isAllowedType is false. Any exception, such as a
     * NumberFormatException from a non-numeric piece, is printed and the text built up to that
     * point is returned.
     */
    protected static String joinNumbers(String playType, List<String> betList) {
        String code = "";
        try {
            for (int i = 0; i < betList.size(); i++) {
                String[] values = betList.get(i).split(" ");
                if (i > 0) {
                    code += "";
                }
                for (int r = 0; r < values.length; r++) {
                    // isAllowedType is called again for every piece although playType does not
                    // change inside the loop.
                    if (isAllowedType(playType)) {
                        code += toDigitString(values[r]);
                    } else {
                        code += toDigitString(filterChar(playType, values[r]));
                    }
                    // The piece separator is skipped after the last piece, so a bet never ends
                    // with it.
                    if (r != values.length - 1) {
                        code += "";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Only the three play types in the outer test are changed. For them, data matching one of
     * three literals is replaced by a literal, and anything else is cut to its first character, so
     * "37" becomes "3". Every other play type gets data back unchanged.
     */
    private static String filterChar(String playType, String data) {
        if ("".equals(playType) || "".equals(playType) || "".equals(playType)) {
            if ("".equals(data) || "".equals(data) || "".equals(data)) {
                data = "";
            } else {
                data = String.valueOf(data.charAt(0));
            }
        }
        return data;
    }

    /**
     * Four specific inputs are swapped for replacement literals before parsing. After that the
     * value must be a decimal integer, because Integer.valueOf throws NumberFormatException
     * otherwise, and a null value fails the same way. joinNumbers catches that exception.
     */
    public static String toDigitString(String value) {
        if ("".equals(value)) {
            value = "";
        } else if ("".equals(value)) {
            value = "";
        } else if ("".equals(value)) {
            value = "";
        } else if ("".equals(value)) {
            value = "";
        }
        // The parsed int is handed to LotteryHelper.padTwoDigits, and its result is returned as
        // is.
        return LotteryHelper.padTwoDigits(Integer.valueOf(value));
    }

    /**
     * The ternary is an inverted OR: the result is true when playType equals any of the six
     * literals and false when it equals none. A null playType matches none, so it gives false.
     */
    public static Boolean isAllowedType(String playType) {
        return !"".equals(playType) && !"".equals(playType)
                && !"".equals(playType) && !"".equals(playType)
                && !"".equals(playType) && !"".equals(playType) ? false : true;
    }

    /**
     * Mutates the given list and returns the same list. Each element matching either literal of a
     * branch's pair is overwritten with that branch's replacement, and other elements are written
     * back unchanged, null included. The list must support set, so an unmodifiable list throws
     * UnsupportedOperationException.
     */
    private static List<String> removeEmptyElements(List<String> betList) {
        for (int i = 0; i < betList.size(); i++) {
            String temp = betList.get(i);
            if ("".equals(betList.get(i)) || "".equals(betList.get(i))) {
                temp = "";
            } else if ("".equals(betList.get(i)) || "".equals(betList.get(i))) {
                temp = "";
            } else if ("".equals(betList.get(i)) || "".equals(betList.get(i))) {
                temp = "";
            } else if ("".equals(betList.get(i)) || "".equals(betList.get(i))) {
                temp = "";
            }
            betList.set(i, temp);
        }
        return betList;
    }

    /**
     * The six play types in the first test share one name, each later branch gives one play type
     * its own name, and an unmatched play type keeps the initial value.
     */
    public static String mapCodeName(String playType) {
        String name = "";
        if ("".equals(playType) || "".equals(playType)
                || "".equals(playType) || "".equals(playType)
                || "".equals(playType) || "".equals(playType)) {
            name = "";
        } else if ("".equals(playType)) {
            name = "";
        } else if ("".equals(playType)) {
            name = "";
        } else if ("".equals(playType)) {
            name = "";
        } else if ("".equals(playType)) {
            name = "";
        } else if ("".equals(playType)) {
            name = "";
        }
        return name;
    }

    /**
     * The default array holds 13 labels and is kept when no branch matches. The branches replace
     * it with arrays of 13, 13, 13, 4, 12 and 4 entries, so callers must size loops by the
     * returned length rather than assume 13.
     */
    public static String[] getSlotLabels(String playType) {
        String names[] = {"", "", "", "", "",
                "", "", "", "", "", "", "",
                ""};
        if ("".equals(playType) || "".equals(playType)
                || "".equals(playType) || "".equals(playType)
                || "".equals(playType) || "".equals(playType)) {
            names = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", ""};
        } else if ("".equals(playType)) {
            names = new String[]{"", "", "", "", "",
                    "", "", "", "", "", "", "",
                    ""};
        } else if ("".equals(playType)) {
            names = new String[]{"", "", "", "", "",
                    "", "", "", "", "", "", "",
                    ""};
        } else if ("".equals(playType)) {
            names = new String[]{"", "", "",
                    ""};
        } else if ("".equals(playType)) {
            names = new String[]{"", "", "", "", "",
                    "", "", "", "", "", "", ""};
        } else if ("".equals(playType)) {
            names = new String[]{"", "", "",
                    ""};
        }
        return names;
    }

    /**
     * Values below 10 get a leading zero, and commas go between values but not after the last, so
     * {3, 12, 7} gives "03,12,07".
     */
    public static String joinDigits(int[] values) {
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

    /**
     * Chooses a label from playType alone through chained ternaries, and the last literal is the
     * result when no play type matches.
     */
    public static String labelFor(int index, String playType) {
        return "".equals(playType) ? ""
                : "".equals(playType) ? ""
                : "".equals(playType) ? ""
                : "".equals(playType) ? ""
                : "".equals(playType) ? ""
                : "";
    }

    /**
     * With multiple 1 the label comes from the 12-entry single array, whose positions line up with
     * resolveIndex results 0 to 11. Any other multiple reads the 5-entry multi array and appends a
     * suffix literal.
     */
    public static String lookupLabel(Context context, String playType, int multiple) {
        String label = "";
        String singleLabelArray[] = {"", "", "", "",
                "", "", "", "", "",
                "", "", ""};
        String multiLabelArray[] = {"", "", "", "",
                ""};
        if (multiple == 1) {
            label = singleLabelArray[resolveIndex(playType, multiple)];
        } else {
            label = multiLabelArray[resolveIndex(playType, multiple)] + "";
        }
        return label;
    }

    /**
     * The first matching test wins. The first five tests also accept a second play type when
     * multiple is 2, so each of those pairs shares an index, while from index 5 on only a direct
     * match counts. A play type matching nothing returns 0, the same index as the first play type.
     */
    private static int resolveIndex(String playType, int multiple) {
        if ("".equals(playType) || ("".equals(playType) && 2 == multiple)) {
            return 0;
        } else if ("".equals(playType) || ("".equals(playType) && 2 == multiple)) {
            return 1;
        } else if ("".equals(playType) || ("".equals(playType) && 2 == multiple)) {
            return 2;
        } else if ("".equals(playType) || ("".equals(playType) && 2 == multiple)) {
            return 3;
        } else if ("".equals(playType) || ("".equals(playType) && 2 == multiple)) {
            return 4;
        } else if ("".equals(playType)) {
            return 5;
        } else if ("".equals(playType)) {
            return 6;
        } else if ("".equals(playType)) {
            return 7;
        } else if ("".equals(playType)) {
            return 8;
        } else if ("".equals(playType)) {
            return 9;
        } else if ("".equals(playType)) {
            return 10;
        } else if ("".equals(playType)) {
            return 11;
        }
        return 0;
    }


    /**
     * Pool bet type 1 goes to buildSingleCode with both number strings, and every other value goes
     * to buildMultiCode with leftNumber only. buildMultiCode takes poolBetType as its last
     * argument, while buildSingleCode takes it third, so keep the order straight when editing
     * calls.
     */
    public static String buildFendaRia(Context context, int multiple, int poolBetType, String playType, String leftNumber, String rightNumber) {
        String code;
        if (poolBetType == 1) {
            code = buildSingleCode(multiple, playType, poolBetType, leftNumber, rightNumber);
        } else {
            code = buildMultiCode(multiple, playType, leftNumber, poolBetType);
        }
        return code;
    }

    /**
     * Play types matching none of the five literals are priced from leftNumber through
     * buildComplexCode, and those matching any of them are priced from rightNumber through
     * buildPairCode.
     */
    private static String buildSingleCode(int multiple, String playType, int poolBetType, String leftNumber, String rightNumber) {
        String singleCode = "";
        if (!"".equals(playType) && !"".equals(playType) && !"".equals(playType) && !"".equals(playType) && !"".equals(playType)) {
            singleCode = buildComplexCode(multiple, playType, poolBetType, leftNumber);
        } else {
            singleCode = buildPairCode(multiple, playType, poolBetType, rightNumber);
        }
        return singleCode;
    }

    /**
     * Expects leftNumber to hold two groups joined by a separator literal. Each group is split
     * again, and its piece count becomes digit1 or digit2. If fewer than two groups come out,
     * reading temp1[1] throws ArrayIndexOutOfBoundsException, which this method does not catch.
     */
    private static String buildMultiCode(int multiple, String playType, String leftNumber, int poolBetType) {
        int[] poolArray = {};
        String multiCode = "";
        String temp1[] = leftNumber.split("");
        String numberArrays1 = temp1[0]; // 存放左边号码
        String numberArrays2 = temp1[1]; // 存放右边号码
        String arrays1[] = numberArrays1.split(""); // 左边号码数量
        String arrays2[] = numberArrays2.split(""); // 右边号码数量
        int digit1 = arrays1.length;
        int digit2 = arrays2.length;
        // poolBetType is passed in resolveIndex's multiple slot, so the multiple-2 alternatives
        // there apply when poolBetType is 2.
        int index = resolveIndex(playType, poolBetType);
        int item = poolArray[index];
        long temp = item;
        // money, the base figure times multiple, is the second figure on every path except the
        // first branch, which pairs temp with item * 2 instead.
        long money = multiple * item;
        if ("".equals(playType)) {
            multiCode = formatPair(temp, item * 2, multiple);
        } else if (!"".equals(playType) && !"".equals(playType)) {
            if (digit1 >= 3) {
                multiCode = formatPair(temp, money, multiple);
            } else {
                int index1 = resolveIndex(playType, poolBetType);
                int poolValue = poolArray[index1];
                // With fewer than three left pieces, digit1 is raised by 3 before being subtracted
                // from the pool value. Two left pieces therefore give poolValue - 5 as the first
                // permutationCount argument, with digit2 - 3 as the second.
                digit1 += 3;
                long item1 = item * UiUtils.permutationCount(poolValue - digit1, digit2 - 3);
                multiCode = formatPair(item1, money, multiple);
            }
        } else {
            multiCode = formatPair(temp, money, multiple);
        }
        return multiCode;
    }

    /**
     * Returns a base figure, a separator literal, and the base minus multiple * 2. The base comes
     * from singlearray when rightNumber matches the literal and from lookupTable otherwise. A base
     * of 10 with multiple 3 gives 10 and then 4.
     */
    private static String buildPairCode(int multiple, String playType, int poolBetType, String rightNumber) {

        int[] singlearray = {};
        int index = resolveIndex(playType, poolBetType);
        String singleCode = "";
        // lookupTable is read before the rightNumber test, so it is indexed on both paths.
        int temp = lookupTable[index];
        if ("".equals(rightNumber)) {
            // Adding -multiple * 2 is the same subtraction the other branch writes as temp -
            // multiple * 2.
            singleCode = singlearray[index] + "" + (singlearray[index] + -multiple * 2);
        } else {
            singleCode = temp + "" + (temp - multiple * 2);
        }
        return singleCode;
    }

    /**
     * digit is the number of pieces leftNumber splits into, and item is the lookupTable figure at
     * the resolveIndex position. With multiple 1, both play-type groups return formatAmount of
     * that figure.
     */
    private static String buildComplexCode(int multiple, String playType, int poolBetType, String leftNumber) {
        int[] singleArray = {};
        int index = resolveIndex(playType, poolBetType);
        String complexCode = "";
        int digit = leftNumber.split("").length;
        int item = lookupTable[index];
        long item1 = item;
        long item2;
        if (!"".equals(playType) && !"".equals(playType)) {
            if (multiple == 1) {
                complexCode = formatAmount(multiple, item1);
            } else {
                // In this group both figures scale item: the first by permutationCount(n - 3,
                // digit - 3), and the second by permutationCount(n, digit) minus
                // permutationCount(n, digit - 1), where n is singleArray at the index.
                item1 = UiUtils.permutationCount(singleArray[index] - 3, digit - 3) * item;
                item2 = (UiUtils.permutationCount(singleArray[index], digit) - UiUtils.permutationCount(singleArray[index], digit - 1)) * item;
                complexCode = formatPair(item1, item2, multiple);
            }
        } else {
            if (multiple == 1) {
                complexCode = formatAmount(multiple, item1);
            } else {
                // In this group item1 stays the plain table figure. It is paired with item * 3
                // once multiple exceeds 3, and with permutationCount(n, digit) * item for
                // multiples 2 and 3.
                if (multiple > 3) {
                    complexCode = formatPair(item1, item * 3, multiple);
                } else {
                    complexCode = formatPair(item1, UiUtils.permutationCount(singleArray[index], digit) * item, multiple);
                }
            }
        }
        return complexCode;
    }


    /**
     * Returns the total, a separator literal, then the total minus multiple * 2, so 20 with
     * multiple 1 gives 20 then 18.
     */
    private static String formatAmount(int multiple, long totalmoney) {
        return totalmoney + "" + (totalmoney - multiple * 2);
    }

    /**
     * Writes item1 and item2 and then each of them minus multiple * 2, with separator literals
     * between all four. For item1 12, item2 30 and multiple 2, the figures are 12, 30, 8 and 26.
     */
    private static String formatPair(long item1, long item2, int multiple) {
        if (item1 - multiple * 2 < 0 && item2 - multiple * 2 < 0) {
            return item1 + "" + item2 + "" + (item1 - multiple * 2) + "" + (item2 - multiple * 2);
        }
        return item1 + "" + item2 + "" + (item1 - multiple * 2) + "" + (item2 - multiple * 2);
    }

    /**
     * Each nested level requires playType to be none of a few literals, and the first level that
     * fails returns its own literal, so the order of levels decides a play type's result. Only
     * when every level passes and playType matches the innermost literal does beforeFendaRia
     * choose among five results. A play type that passes every level but misses the innermost one
     * keeps the initial value.
     */
    public static String normalizeCode(String playType, String beforeFendaRia) {
        String code = "";
        if (!"".equals(playType) && !"".equals(playType)) {
            if (!"".equals(playType) && !"".equals(playType) && !"".equals(playType)) {
                if (!"".equals(playType) && !"".equals(playType) && !"".equals(playType)) {
                    if (!"".equals(playType) && !"".equals(playType) && !"".equals(playType)) {
                        if (!"".equals(playType) && !"".equals(playType) && !"".equals(playType)) {
                            if (!"".equals(playType) && !"".equals(playType) && !"".equals(playType)) {
                                if (!"".equals(playType) && !"".equals(playType)) {
                                    if (!"".equals(playType) && !"".equals(playType)) {
                                        if (!"".equals(playType) && !"".equals(playType)) {
                                            if (!"".equals(playType) && !"".equals(playType)) {
                                                if (!"".equals(playType) && !"".equals(playType)) {
                                                    if ("".equals(playType)) {
                                                        if ("".equals(beforeFendaRia)) {
                                                            code = "";
                                                        } else if ("".equals(beforeFendaRia)) {
                                                            code = "";
                                                        } else if ("".equals(beforeFendaRia)) {
                                                            code = "";
                                                        } else if ("".equals(beforeFendaRia)) {
                                                            code = "";
                                                        } else if ("".equals(beforeFendaRia)) {
                                                            code = "";
                                                        }
                                                    }
                                                } else {
                                                    code = "";
                                                }
                                            } else {
                                                code = "";
                                            }
                                        } else {
                                            code = "";
                                        }
                                    } else {
                                        code = "";
                                    }
                                } else {
                                    code = "";
                                }
                            } else {
                                code = "";
                            }
                        } else {
                            code = "";
                        }
                    } else {
                        code = "";
                    }
                } else {
                    code = "";
                }
            } else {
                code = "";
            }
        } else {
            code = "";
        }
        return code;
    }

    /**
     * Returns 2 when code equals any of the five literals, and 1 for every other code, null
     * included.
     */
    public static int countSegments(String code) {
        if ("".equals(code) || "".equals(code) || "".equals(code) || "".equals(code) || "".equals(code)) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Follows the same guard order as normalizeCode: the first failing level fixes the result, and
     * the innermost play type is resolved by beforeFendaRia. Each level and each of the five cases
     * carries its own result literal.
     */
    public static String cleanCode(String playType, String beforeFendaRia) {
        String code = "";
        if (!"".equals(playType) && !"".equals(playType)) {
            if (!"".equals(playType) && !"".equals(playType) && !"".equals(playType)) {
                if (!"".equals(playType) && !"".equals(playType) && !"".equals(playType)) {
                    if (!"".equals(playType) && !"".equals(playType) && !"".equals(playType)) {
                        if (!"".equals(playType) && !"".equals(playType) && !"".equals(playType)) {
                            if (!"".equals(playType) && !"".equals(playType) && !"".equals(playType)) {
                                if (!"".equals(playType) && !"".equals(playType)) {
                                    if (!"".equals(playType) && !"".equals(playType)) {
                                        if (!"".equals(playType) && !"".equals(playType)) {
                                            if (!"".equals(playType) && !"".equals(playType)) {
                                                if (!"".equals(playType) && !"".equals(playType)) {
                                                    if ("".equals(playType)) {
                                                        if ("".equals(beforeFendaRia)) {
                                                            code = "";
                                                        } else if ("".equals(beforeFendaRia)) {
                                                            code = "";
                                                        } else if ("".equals(beforeFendaRia)) {
                                                            code = "";
                                                        } else if ("".equals(beforeFendaRia)) {
                                                            code = "";
                                                        } else if ("".equals(beforeFendaRia)) {
                                                            code = "";
                                                        }
                                                    }
                                                } else {
                                                    code = "";
                                                }
                                            } else {
                                                code = "";
                                            }
                                        } else {
                                            code = "";
                                        }
                                    } else {
                                        code = "";
                                    }
                                } else {
                                    code = "";
                                }
                            } else {
                                code = "";
                            }
                        } else {
                            code = "";
                        }
                    } else {
                        code = "";
                    }
                } else {
                    code = "";
                }
            } else {
                code = "";
            }
        } else {
            code = "";
        }
        return code;
    }


    /**
     * Uses five guard levels, and the first failing level gives the result. At the innermost
     * level, the play type matching its literal is resolved by beforeFendaRia, and any other play
     * type by whether multiple is 1.
     */
    public static String pickLabel(String playType, int multiple, String beforeFendaRia) {
        String code = "";
        if (!"".equals(playType) && !"".equals(playType)) {
            if (!"".equals(playType) && !"".equals(playType)) {
                if (!"".equals(playType) && !"".equals(playType)) {
                    if (!"".equals(playType) && !"".equals(playType)) {
                        if (!"".equals(playType) && !"".equals(playType)) {
                            if ("".equals(playType)) {
                                if ("".equals(beforeFendaRia)) {
                                    code = "";
                                } else if ("".equals(beforeFendaRia)) {
                                    code = "";
                                } else if ("".equals(beforeFendaRia)) {
                                    code = "";
                                } else if ("".equals(beforeFendaRia)) {
                                    code = "";
                                } else if ("".equals(beforeFendaRia)) {
                                    code = "";
                                }
                            } else {
                                if (multiple == 1) {
                                    code = "";
                                } else {
                                    code = "";
                                }
                            }
                        } else {
                            code = "";
                        }
                    } else {
                        code = "";
                    }
                } else {
                    code = "";
                }
            } else {
                code = "";
            }
        } else {
            code = "";
        }
        return code;
    }

    /**
     * With multiple 2, code must hold left and right groups split by a separator literal, and
     * their piece counts go to scaledProduct with times 1 and tempCode as the play type.
     * Otherwise, a tempCode outside the five literals gives
     * permutationCount(lookupWeight(multiple, tempCode), pieces), and one inside them gives 1 or
     * the piece count, depending on beforeFendaRia. Each assignment to number is the last step of
     * its branch, so any exception is printed and 0 is returned.
     */
    public static int computeCount(String code, int multiple, String playType, String tempCode, String beforeFendaRia) {
        int number = 0;
        try {
            if (multiple == 2) {
                String temps[] = code.split("");
                String numberArrays1 = temps[0]; //存储左边号码
                String numberArrays2 = temps[1]; //存储右边号码
                String arraysArrays1[] = numberArrays1.split("");
                String arraysArrays2[] = numberArrays2.split("");
                int Arrays1count = arraysArrays1.length;
                int Arrays2count = arraysArrays2.length;
                // The long result is narrowed to int by the cast.
                number = (int) scaledProduct(Arrays1count, Arrays2count, 1, multiple, tempCode);
            } else {
                if (!tempCode.equals("") && !tempCode.equals("") && !tempCode.equals("") && !tempCode.equals("") && !tempCode.equals("")) {
                    String codes[] = code.split("");
                    int datacount = codes.length;
                    // A zero piece count skips the call and leaves number at 0.
                    if (datacount != 0) {
                        number = (int) UiUtils.permutationCount(lookupWeight(multiple, tempCode), datacount) * 1;
                    }
                } else {
                    number = "".equals(beforeFendaRia) ? 1 : code.split("").length;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return number;
    }

    /**
     * Returns 0 unless both counts are positive. Otherwise it returns permutationCount(weight -
     * arrays1, arrays2) * times, with the weight taken from lookupWeight. A weight of 3 with
     * counts 1 and 2 and times 1 gives permutationCount(2, 2).
     */
    private static long scaledProduct(int arrays1, int arrays2, int times, int multiple, String odds) {
        long tempCount = 0;
        if (arrays1 > 0 && arrays2 > 0) {
            tempCount += UiUtils.permutationCount(lookupWeight(multiple, odds) - arrays1, arrays2) * times;
        }
        return tempCount;
    }

    /**
     * multiple 1 reads the 12-entry multiArray at the resolveIndex position: indexes 0 to 6 give
     * 1, and 7 to 11 give 2 to 6, so index 8 gives 3. Any other multiple reads singleArray at the
     * index resolveIndex returns for that multiple.
     */
    private static int lookupWeight(int multiple, String odds) {
        int singleArray[] = {};
        int multiArray[] = {1, 1, 1, 1, 1, 1, 1,
                2, 3, 4, 5, 6};
        return multiple == 1 ? multiArray[resolveIndex(odds, multiple)] : singleArray[resolveIndex(odds, multiple)];
    }
}
