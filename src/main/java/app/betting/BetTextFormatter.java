/*
 * Turns bet selections for a numbered-ball game into text, and works out bet counts and prize text
 * from a play-type name. formatSelection and formatListSelection build the selection strings.
 * indexOfType maps typeName to an index into string-array resources and the static tables.
 * indexOfLevel maps it to the size passed to UiUtils.permutationCount in computeBetCount.
 * buildMoneyText chooses a money resource array, parses the entry for the type and hands it to
 * buildDetailText. That method also reads the shared static arrays danTuoFactors and puTongFactors
 * by type index, so both must hold an entry for every such index before the money paths run.
 */
package app.betting;

import android.content.Context;

import app.util.text.BaseTextFormatter;
import com.briderel.R;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.util.LogUtils;
import com.briderel.util.UiUtils;

import java.util.List;

public class BetTextFormatter extends BaseTextFormatter {
    /**
     * Read by buildDetailText at indexOfType(typeName). It starts empty, so a read before it is
     * reassigned throws ArrayIndexOutOfBoundsException.
     */
    public static int[] danTuoFactors = new int[0];
    /**
     * Read by buildDetailText at indexOfType(typeName). Like danTuoFactors, it starts empty and
     * must be filled before the money paths that use it run.
     */
    public static int[] puTongFactors = new int[0];
    /**
     * Indexed by indexOfType in the two-group branch of buildDetailText. Its eight entries cover
     * indexes 0 through 7 only.
     */
    public static int[] bitCounts = new int[]{2, 3, 4, 5, 2, 2, 3, 3};

    @Override
    public String buildSummary(BallRowHolder[] rows, int mode, int count) {
        return null;
    }

    /**
     * Returns from the first branch whose literal equals typeName. Most branches read only row[0].
     * The last branch reads row[0] as picks and row[1] as draws, so it needs two rows. The length
     * checks (fewer than 2, 3, 4, 5 or 6 numbers) choose between two return forms. An unmatched
     * name returns only the initial text plus the trailing literal and never reads row.
     */
    public static String formatSelection(BallRowHolder[] row, String typeName, String expr) {
        String str = "";
        if ("".equals(typeName)) {
            int[] nums = row[0].controller.getSelectedNumbers();
            if (nums.length < 2) return expr + "" + joinNumbers(nums) + "";
            return expr + "" + joinNumbers(nums) + "";
        }
        if ("".equals(typeName)) {
            int[] nums = row[0].controller.getSelectedNumbers();
            return expr + "" + joinNumbers(nums) + "";
        }
        if ("".equals(typeName)) {
            int[] nums = row[0].controller.getSelectedNumbers();
            if (nums.length < 3) return expr + "" + joinNumbers(nums) + "";
            return expr + "" + joinNumbers(nums) + "";
        }
        if ("".equals(typeName)) {
            int[] nums = row[0].controller.getSelectedNumbers();
            if (nums.length < 4) return expr + "" + joinNumbers(nums) + "";
            return expr + "" + joinNumbers(nums) + "";
        }
        if ("".equals(typeName)) {
            int[] nums = row[0].controller.getSelectedNumbers();
            if (nums.length < 5) return expr + "" + joinNumbers(nums) + "";
            return expr + "" + joinNumbers(nums) + "";
        }
        if ("".equals(typeName)) {
            int[] nums = row[0].controller.getSelectedNumbers();
            if (nums.length < 6) return expr + "" + joinNumbers(nums) + "";
            return expr + "" + joinNumbers(nums) + "";
        }
        if ("".equals(typeName)) {
            int[] nums = row[0].controller.getSelectedNumbers();
            if (nums.length < 3) return expr + "" + joinNumbers(nums) + "";
            return expr + "" + joinNumbers(nums) + "";
        }
        // Both rows holding exactly one number selects the first form. Any other sizes select the
        // second.
        if ("".equals(typeName)) {
            int[] pick = row[0].controller.getSelectedNumbers();
            int[] draw = row[1].controller.getSelectedNumbers();
            if (pick.length == 1 && draw.length == 1) {
                return expr + "" + joinNumbers(pick) + "" + joinNumbers(draw) + "";
            }
            return expr + "" + joinNumbers(pick) + "" + joinNumbers(draw) + "";
        }
        return str + "";
    }

    /**
     * Every branch except the last joins choices with joinSpacedGroups. The last uses joinWords,
     * which splits each entry on spaces. An unmatched name returns the fallback text without
     * reading choices.
     */
    public static String formatListSelection(List<String> choices, String typeName, String expr) {
        String str = "";
        if ("".equals(typeName)) return expr + "" + joinSpacedGroups(choices) + "";
        if ("".equals(typeName)) return expr + "" + joinSpacedGroups(choices) + "";
        if ("".equals(typeName)) return expr + "" + joinSpacedGroups(choices) + "";
        if ("".equals(typeName)) return expr + "" + joinSpacedGroups(choices) + "";
        if ("".equals(typeName)) return expr + "" + joinSpacedGroups(choices) + "";
        if ("".equals(typeName)) return expr + "" + joinSpacedGroups(choices) + "";
        if ("".equals(typeName)) return expr + "" + joinSpacedGroups(choices) + "";
        if ("".equals(typeName)) return expr + "" + joinWords(choices) + "";
        return str + "";
    }

    /**
     * A description is chosen only when typeName passes both nested exclusion tests. The outer
     * test excludes three literals and the inner one excludes two. A name failing either test gets
     * that level's fixed text. A name passing both but matching none of the three final literals
     * keeps the initial value.
     */
    public static String describeRule(String typeName) {
        String desc = "";
        if (!"".equals(typeName) && !"".equals(typeName) && !"".equals(typeName)) {
            if (!"".equals(typeName) && !"".equals(typeName)) {
                if ("".equals(typeName)) {
                    desc = "";
                } else if ("".equals(typeName)) {
                    desc = "";
                } else if ("".equals(typeName)) {
                    desc = "";
                }
            } else {
                desc = "";
            }
        } else {
            desc = "";
        }
        return desc;
    }

    /**
     * The default array is replaced on every path. The array length differs by branch, so callers
     * should read labels.length rather than assume a size.
     */
    public static String[] getOptionsFor(String typeName) {
        String[] labels = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        if ("".equals(typeName)) {
            labels = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        } else if ("".equals(typeName)) {
            labels = new String[]{"", ""};
        } else {
            labels = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        }
        return labels;
    }

    /**
     * Splits each group on spaces and rejoins the parts with a literal between neighbours. For
     * example, ["1 2", "3"] gives 1, part literal, 2, group literal, 3. An empty list returns the
     * initial text.
     */
    protected static String joinWords(List<String> groups) {
        String str = "";
        for (int i = 0; i < groups.size(); i++) {
            String[] parts = groups.get(i).split(" ");
            // The group literal is added before every group but the first, so it never leads the
            // result.
            str = i > 0 ? str + "" : str;
            for (int j = 0; j < parts.length; j++) {
                str = str + parts[j];
                if (j != parts.length - 1) {
                    str = str + "";
                }
            }
        }
        return str;
    }

    /**
     * Follows the same steps as BetPairTextBuilder.joinDigits: a prefix literal before numbers
     * below 10, and a trailing literal after every number except the last. An empty array returns
     * the initial text.
     */
    public static String joinNumbers(int[] nums) {
        String str = "";
        for (int i = 0; i < nums.length; i++) {
            if (i != nums.length - 1) {
                if (nums[i] < 10) {
                    str = str + "" + nums[i] + "";
                } else {
                    str = str + nums[i] + "";
                }
            } else if (nums[i] < 10) {
                str = str + "" + nums[i];
            } else {
                str = str + nums[i];
            }
        }
        return str;
    }

    /**
     * Only slot 1 yields the first label; any other slot yields the second. typeName is not
     * consulted.
     */
    public static String selectLabel(int slot, String typeName) {
        return slot == 1 ? "" : "";
    }

    /**
     * Uses indexOfType to pick an entry from the jc10f_pu_tong_choose_type array. That index can
     * be anything from 0 to 9, so the resource array needs an entry at each index or the lookup
     * throws.
     */
    public static String getChooseTypeName(Context context, String typeName) {
        String[] names = context.getResources().getStringArray(R.array.jc10f_pu_tong_choose_type);
        return names[indexOfType(typeName)];
    }

    /**
     * Each nesting level excludes two literals, and a name matching one of them leaves through
     * that level's result. A match at the outermost level keeps 0, since that if has no else.
     * Matches at the second through eighth levels give 1 through 7, and the two innermost literals
     * give 8 and 9. A name matching none of these also returns 0.
     */
    private static int indexOfType(String typeName) {
        int idx = 0;
        if (!"".equals(typeName) && !"".equals(typeName)) {
            if (!"".equals(typeName) && !"".equals(typeName)) {
                if (!"".equals(typeName) && !"".equals(typeName)) {
                    if (!"".equals(typeName) && !"".equals(typeName)) {
                        if (!"".equals(typeName) && !"".equals(typeName)) {
                            if (!"".equals(typeName) && !"".equals(typeName)) {
                                if (!"".equals(typeName) && !"".equals(typeName)) {
                                    if (!"".equals(typeName) && !"".equals(typeName)) {
                                        if ("".equals(typeName)) {
                                            idx = 8;
                                        } else if ("".equals(typeName)) {
                                            idx = 9;
                                        }
                                    } else {
                                        idx = 7;
                                    }
                                } else {
                                    idx = 6;
                                }
                            } else {
                                idx = 5;
                            }
                        } else {
                            idx = 4;
                        }
                    } else {
                        idx = 3;
                    }
                } else {
                    idx = 2;
                }
            } else {
                idx = 1;
            }
        }
        return idx;
    }

    /**
     * Walks the same kind of nested exclusions. A name matching the literals excluded at a level
     * gets that level's label. A name passing every test picks one of five inner labels, and one
     * matching none of them keeps the initial text.
     */
    public static String getPlayLabel(String typeName) {
        String str = "";
        if (!"".equals(typeName) && !"".equals(typeName)) {
            if ("".equals(typeName)) {
                str = "";
            } else if (!"".equals(typeName) && !"".equals(typeName)) {
                if (!"".equals(typeName) && !"".equals(typeName)) {
                    if (!"".equals(typeName) && !"".equals(typeName)) {
                        if (!"".equals(typeName) && !"".equals(typeName)) {
                            if (!"".equals(typeName) && !"".equals(typeName)) {
                                if (!"".equals(typeName) && !"".equals(typeName)) {
                                    if ("".equals(typeName)) {
                                        str = "";
                                    } else if ("".equals(typeName)) {
                                        str = "";
                                    } else if ("".equals(typeName)) {
                                        str = "";
                                    } else if ("".equals(typeName)) {
                                        str = "";
                                    } else if ("".equals(typeName)) {
                                        str = "";
                                    }
                                } else {
                                    str = "";
                                }
                            } else {
                                str = "";
                            }
                        } else {
                            str = "";
                        }
                    } else {
                        str = "";
                    }
                } else {
                    str = "";
                }
            } else {
                str = "";
            }
        } else {
            str = "";
        }
        return str;
    }

    /**
     * Returns 2 when typeName equals any of the five literals, and 1 otherwise.
     */
    public static int getMinCount(String typeName) {
        return ("".equals(typeName) || "".equals(typeName) || "".equals(typeName) || "".equals(typeName) || "".equals(typeName)) ? 2 : 1;
    }

    /**
     * Logs the call first. In mode 2, bets is split into two groups and each group's element count
     * goes to combinationCount. One matched type instead multiplies the two group sizes, so 3 and
     * 4 give 12. Any other type takes n from indexOfLevel and r from the number of split parts.
     * With no branch taken the count stays 1. Any exception, such as a missing second group,
     * resets it to 0.
     */
    public static int computeBetCount(String bets, int mode, String extra, String typeName) {
        int count = 1;
        LogUtils.logInvocation("", "" + bets + "" + typeName + mode);
        try {
            if (mode == 2) {
                count = (int) combinationCount(bets.split("")[0].split("").length, bets.split("")[1].split("").length, 1, typeName);
            } else if ("".equals(typeName)) {
                if (bets.contains("")) {
                    count = bets.split("")[0].split("").length * bets.split("")[1].split("").length * 1;
                }
            } else if (!"".equals(typeName)) {
                int numsPicked = indexOfLevel(typeName);
                int extraPlays = bets.split("").length;
                // The long from permutationCount is narrowed to int, so values above
                // Integer.MAX_VALUE wrap.
                count = (int) UiUtils.permutationCount(numsPicked, extraPlays);
            }
        } catch (Exception e) {
            e.printStackTrace();
            count = 0;
        }
        return count;
    }

    /**
     * Returns 0 when either count is zero or negative. Otherwise n is indexOfLevel(typeName) minus
     * numsPicked. For example, level 3 with numsPicked 1 gives permutationCount(2, extraPlays)
     * times baseMultiplier. An unmatched name has level 0, which makes n negative.
     */
    protected static long combinationCount(int numsPicked, int extraPlays, int baseMultiplier, String typeName) {
        int n;
        long product = 0;
        if (numsPicked <= 0 || extraPlays <= 0) return product;
        int minNums = indexOfLevel(typeName);
        n = minNums - numsPicked;
        product = product + UiUtils.permutationCount(n, extraPlays) * baseMultiplier;
        return product;
    }

    /**
     * A name that fails the outermost exclusion test gives 1. Failing the five-literal test gives
     * 2, and the next two pairwise tests give 3 and 4. One of the two innermost literals gives 5.
     * Any other name returns 0.
     */
    private static int indexOfLevel(String typeName) {
        int idx = 0;
        if (!"".equals(typeName) && !"".equals(typeName)) {
            if (!"".equals(typeName) && !"".equals(typeName) && !"".equals(typeName) && !"".equals(typeName) && !"".equals(typeName)) {
                if (!"".equals(typeName) && !"".equals(typeName)) {
                    if (!"".equals(typeName) && !"".equals(typeName)) {
                        if ("".equals(typeName) || "".equals(typeName)) {
                            idx = 5;
                        }
                    } else {
                        idx = 4;
                    }
                } else {
                    idx = 3;
                }
            } else {
                idx = 2;
            }
        } else {
            idx = 1;
        }
        return idx;
    }

    /**
     * Mode 1 goes to buildSingleMoney. Every other mode is passed on as baseSize.
     */
    public static String buildMoneyText(Context context, int mode, int count, String typeName, String bets) {
        if (mode == 1) {
            return buildSingleMoney(count, context, typeName, bets);
        }
        return buildMoneyForMode(mode, count, context, typeName, bets);
    }

    /**
     * A count of 1 reads the pu_tong money array, and any other count reads the dan_tuo array. The
     * entry at indexOfType is parsed with Integer.valueOf, which throws NumberFormatException for
     * non-numeric text. The result shows the amount and the amount minus 2, so 10 gives 10 and 8.
     */
    private static String buildSingleMoney(int count, Context context, String typeName, String bets) {
        String[] jc10f_pu_tong_money;
        if (count == 1) {
            jc10f_pu_tong_money = context.getResources().getStringArray(R.array.jc10f_pu_tong_money);
        } else {
            jc10f_pu_tong_money = context.getResources().getStringArray(R.array.jc10f_dan_tuo_money);
        }
        int defaultMoney = Integer.valueOf(jc10f_pu_tong_money[indexOfType(typeName)]);
        return defaultMoney + "" + (defaultMoney - 2);
    }

    /**
     * Chooses the money array by total in the same way as buildSingleMoney, then hands the parsed
     * amount to buildDetailText.
     */
    private static String buildMoneyForMode(int baseSize, int total, Context context, String typeName, String bets) {
        String[] jc10f_pu_tong_money;
        if (total == 1) {
            jc10f_pu_tong_money = context.getResources().getStringArray(R.array.jc10f_pu_tong_money);
        } else {
            jc10f_pu_tong_money = context.getResources().getStringArray(R.array.jc10f_dan_tuo_money);
        }
        int defaultMoney = Integer.valueOf(jc10f_pu_tong_money[indexOfType(typeName)]);
        return buildDetailText(defaultMoney, baseSize, total, context, typeName, bets);
    }

    /**
     * The net amount is defaultMoney minus twice baseSize, so 20 with baseSize 3 gives 14. Names
     * excluded by the outer test get only the amount and that net.
     */
    private static String buildDetailText(int defaultMoney, int baseSize, int total, Context context, String typeName, String bets) {
        int money = defaultMoney - 2 * baseSize;
        String detailText;
        if (!"".equals(typeName) && !"".equals(typeName) && !"".equals(typeName) && !"".equals(typeName)
                && !"".equals(typeName) && !"".equals(typeName) && !"".equals(typeName) && !"".equals(typeName)) {
            if (!"".equals(typeName) && !"".equals(typeName) && !"".equals(typeName) && !"".equals(typeName)) {
                // For this type the base comes from puTongFactors. The amount switches to that
                // base only when the second group holds exactly 19 entries, because 20 - 19 == 1.
                if ("".equals(typeName)) {
                    int baseAmount = puTongFactors[indexOfType(typeName)];
                    int amount = defaultMoney;
                    if (20 - bets.split("")[1].split("").length == 1) {
                        amount = baseAmount;
                    }
                    detailText = formatPair(amount, baseAmount - 2 * baseSize, money, baseAmount);
                } else {
                    // A single group of up to 8 entries uses defaultMoney times baseSize. One type
                    // divides that by the entry count with integer division: 10, baseSize 2 and 4
                    // entries give 10 * 2 * 2 / 4 = 10.
                    int amount = bets.split("").length;
                    int totalCount = 20 - amount;
                    if (amount <= 8) {
                        int baseAmount = defaultMoney * baseSize;
                        if ("".equals(typeName)) {
                            baseAmount = defaultMoney * baseSize * 2 / amount;
                        }
                        detailText = formatPair(defaultMoney, baseAmount - 2 * baseSize, money, baseAmount);
                    } else {
                        // totalCount is below 8 only when more than 12 entries were split out. In
                        // that case defaultMoney is scaled by the permutation factor, unless the
                        // factor is 0, and one type uses 7 - totalCount as the factor instead.
                        if (totalCount < 8) {
                            int baseAmount = (int) UiUtils.permutationCount(indexOfType(typeName), 8 - totalCount);
                            if ("".equals(typeName)) {
                                baseAmount = 7 - totalCount;
                            }
                            if (baseAmount != 0) {
                                defaultMoney *= baseAmount;
                                if ("".equals(typeName)) {
                                    defaultMoney = 31;
                                }
                            }
                        }
                        if ("".equals(typeName) && amount == 20) {
                            defaultMoney = 217;
                        }
                        // Reads danTuoFactors by type index, so that array must already be filled
                        // for this type.
                        int count = danTuoFactors[indexOfType(typeName)];
                        detailText = formatPair(defaultMoney, count - 2 * baseSize, defaultMoney - 2 * baseSize, count);
                    }
                }
            } else {
                // bets hold two groups; the combination count depends on both group sizes
                int firstCount = bets.split("")[0].split("").length;
                int secondCount = bets.split("")[1].split("").length;
                // With 8 or fewer entries across both groups, the base is defaultMoney times
                // baseSize, as in the single-group path.
                if (firstCount + secondCount <= 8) {
                    int baseAmount = defaultMoney * baseSize;
                    detailText = formatPair(defaultMoney, baseAmount - 2 * baseSize, money, baseAmount);
                } else {
                    // The base defaults to the puTongFactors entry. It is replaced by a
                    // permutation over bitCounts when the first group has more than one entry. A
                    // second group of 13 or more entries makes 8 - totalCount at least 1, and a
                    // non-zero factor then scales defaultMoney and recomputes the net.
                    int totalCount = 20 - secondCount;
                    int baseAmount = puTongFactors[indexOfType(typeName)];
                    if (firstCount != 1) {
                        baseAmount = (int) UiUtils.permutationCount(bitCounts[indexOfType(typeName)] - firstCount, 8 - firstCount) * defaultMoney;
                    }
                    if (8 - totalCount >= 1) {
                        int factor = (int) UiUtils.permutationCount(bitCounts[indexOfType(typeName)] - firstCount, 8 - totalCount);
                        if (factor != 0) {
                            defaultMoney *= factor;
                            money = defaultMoney - 2 * baseSize;
                        }
                    }
                    detailText = formatPair(defaultMoney, baseAmount - 2 * baseSize, money, baseAmount);
                }
            }
        } else {
            detailText = defaultMoney + "" + (defaultMoney - 2 * baseSize);
        }
        return detailText;
    }

    /**
     * When money equals value2, only value2 and value1 are shown. Otherwise all four values appear
     * in the order money, value2, netMoney, value1. For example, (10, 6, 6, 10) shows 10 and 6.
     */
    private static String formatPair(int money, int value1, int netMoney, int value2) {
        return money == value2 ? value2 + "" + value1 : money + "" + value2 + "" + netMoney + "" + value1;
    }

    /**
     * Walks nested exclusion tests. A name matching the literals excluded at a level gets that
     * level's text. At the innermost level, two literals share one text, and any other name keeps
     * the initial value.
     */
    public static String describeSpecial(String typeName) {
        String str = "";
        if (!"".equals(typeName) && !"".equals(typeName)) {
            if ("".equals(typeName)) {
                str = "";
            } else if (!"".equals(typeName) && !"".equals(typeName) && !"".equals(typeName)) {
                if (!"".equals(typeName) && !"".equals(typeName) && !"".equals(typeName)) {
                    if (!"".equals(typeName) && !"".equals(typeName) && !"".equals(typeName)) {
                        if (!"".equals(typeName) && !"".equals(typeName) && !"".equals(typeName)) {
                            if (!"".equals(typeName) && !"".equals(typeName) && !"".equals(typeName)) {
                                if ("".equals(typeName) || "".equals(typeName)) {
                                    str = "";
                                }
                            } else {
                                str = "";
                            }
                        } else {
                            str = "";
                        }
                    } else {
                        str = "";
                    }
                } else {
                    str = "";
                }
            } else {
                str = "";
            }
        } else {
            str = "";
        }
        return str;
    }

    /**
     * Any of the five literals selects the alternate label. Every other name keeps the initial
     * value.
     */
    public static String getAlternateLabel(String typeName) {
        String s = "";
        if ("".equals(typeName) || "".equals(typeName) || "".equals(typeName) || "".equals(typeName) || "".equals(typeName)) {
            s = "";
        }
        return s;
    }
}
