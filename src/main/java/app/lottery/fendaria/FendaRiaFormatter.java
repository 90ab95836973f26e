/*
 * Turns three-digit lottery selections into bet code strings, and maps two-digit play codes back
 * to play types, names and bet counts. A play type is a string such as "ZX", "ZU_3D" or "ZU_6H".
 * Methods that take a type compare it with equals, so an unknown or null type gets a default
 * result instead of an exception. buildFendaRia reads picked numbers from ball rows and zero-pads
 * them, while buildTicketCode joins string lists behind a prefix the caller gives. countBets
 * parses a joined number string back into a bet count.
 */
package app.lottery.fendaria;

import android.content.Context;

import com.briderel.R;
import com.briderel.activity.lottery.fc3d.FuCai3D;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.util.UiUtils;
import app.util.text.BaseTextFormatter;

import java.util.List;

public class FendaRiaFormatter extends BaseTextFormatter {

    @Override
    public String buildSummary(BallRowHolder[] rows, int count, int amount) {
        return null;
    }

    /**
     * ZX reads rows 0 to 2 and ZU_3D reads rows 0 and 1, so fewer rows throws
     * ArrayIndexOutOfBoundsException; every other type reads only row 0. An unmatched type yields
     * just "^".
     */
    public static String buildFendaRia(BallRowHolder[] rows, String type, String separator) {
        String code = "";
        if ("ZX".equals(type)) {
            int[] hundred = rows[0].controller.getSelectedNumbers();
            int[] tens = rows[1].controller.getSelectedNumbers();
            int[] ones = rows[2].controller.getSelectedNumbers();

            // Exactly one number in each position picks the "100201-" prefix with commas between
            // positions; otherwise "100211-" is used with "|" between positions. Example: rows
            // [1],[2],[3] give "100201-01,02,03^", while [1,4],[2],[3] give "100211-01,04|02|03^".
            if (hundred.length == 1 && tens.length == 1 && ones.length == 1) {
                code += "100201-";
                code += joinNumbers(hundred) + "," + joinNumbers(tens) + "," + joinNumbers(ones);
            } else {
                code += "100211-";
                code += joinNumbers(hundred) + "|" + joinNumbers(tens) + "|" + joinNumbers(ones);
            }
        } else if ("ZU_3D".equals(type)) {
            code += "100202-";
            int[] group = rows[0].controller.getSelectedNumbers();
            int[] single = rows[1].controller.getSelectedNumbers();
            // The first row is written twice, so group [4] and single [7] give "100202-04,04,07^".
            code += joinNumbers(group) + "," + joinNumbers(group) + "," + joinNumbers(single);
        } else if ("ZU_3F".equals(type)) {
            code += "100212-";
            int[] numbers = rows[0].controller.getSelectedNumbers();
            code += joinNumbers(numbers);
        } else if ("ZU_6".equals(type)) {
            int[] numbers = rows[0].controller.getSelectedNumbers();
            // Four or more numbers use "100213-"; three or fewer use "100203-".
            if (numbers.length > 3) {
                code += "100213-";
            } else {
                code += "100203-";
            }
            code += joinNumbers(numbers);
        } else if ("ZX_HE".equals(type)) {
            code += "100221-";
            int[] numbers = rows[0].controller.getSelectedNumbers();
            code += joinNumbers(numbers);
        } else if ("ZU_3H".equals(type)) {
            code += "100222-";
            int[] numbers = rows[0].controller.getSelectedNumbers();
            code += joinNumbers(numbers);
        } else if ("ZU_6H".equals(type)) {
            code += "100223-";
            int[] numbers = rows[0].controller.getSelectedNumbers();
            code += joinNumbers(numbers);
        }

        // The trailing "^" is added on every path, including an unmatched type.
        return code + "^";
    }

    /**
     * Pads values below 10 with a leading zero and separates them with commas, with no trailing
     * comma. For example, [3,12] gives "03,12", and an empty array gives an empty string.
     */
    public static String joinNumbers(int[] values) {
        String result = "";
        for (int i = 0; i < values.length; i++) {
            if (i != values.length - 1) {
                if (values[i] < 10) {
                    result += "0" + values[i] + ",";
                } else {
                    result += values[i] + ",";
                }
            } else {
                if (values[i] < 10) {
                    result += "0" + values[i];
                } else {
                    result += values[i];
                }
            }
        }
        return result;
    }

    /**
     * 拼接投注号码
     */
    public static String buildTicketCode(List<String> numberList, String type, String qiuCode) {
        // The suffix after qiuCode is 01, 02, 12, 03, 21, 22 or 23 by type, the same ids
        // codeToType maps back. An unmatched type returns only "^", without qiuCode. Example:
        // qiuCode "1002", type ZX and ["1 2","3"] give "100201-1,2,3^".
        String result = "";
        if ("ZX".equals(type)) {
            result += qiuCode + "01-";
            result += joinSelected(numberList);
        } else if ("ZU_3D".equals(type)) {
            result += qiuCode + "02-";
            // joinDuplicated makes the leading group value appear twice, the same layout
            // buildFendaRia writes for ZU_3D.
            result += joinDuplicated(numberList);
        } else if ("ZU_3F".equals(type)) {
            result += qiuCode + "12-";
            result += joinSpacedGroups(numberList);
        } else if ("ZU_6".equals(type)) {
            result += qiuCode + "03-";
            result += joinSpacedGroups(numberList);
        } else if ("ZX_HE".equals(type)) {
            result += qiuCode + "21-";
            result += joinSpacedGroups(numberList);
        } else if ("ZU_3H".equals(type)) {
            result += qiuCode + "22-";
            result += joinSpacedGroups(numberList);
        } else if ("ZU_6H".equals(type)) {
            result += qiuCode + "23-";
            result += joinSpacedGroups(numberList);
        }

        return result + "^";
    }

    public static String typeDigit(String type) {
        // Only ZU_3F gives "2" and ZU_6 gives "3"; ZX, the sum types, unknown types and null all
        // keep "1".
        String result = "1";
        if ("ZU_3F".equals(type)) {
            result = "2";
        } else if ("ZU_6".equals(type)) {
            result = "3";
        }
        return result;
    }

    public static String[] numberRange(String type) {
        // A new array is built on each call, so a caller may change the one it gets. The default
        // is the ten digits 0 to 9. ZX_HE lists the 28 sums 0 to 27, ZU_3H the 26 sums 1 to 26,
        // and ZU_6H the 22 sums 3 to 24.
        String[] values = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        if ("ZX_HE".equals(type)) {
            values = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13",
                    "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27"};
        } else if ("ZU_3H".equals(type)) {
            values = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13",
                    "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26"};
        } else if ("ZU_6H".equals(type)) {
            values = new String[]{"3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15",
                    "16", "17", "18", "19", "20", "21", "22", "23", "24"};
        }
        return values;
    }

    public static int pickCount(String type) {
        // ZU_3D gives 2, ZX gives 3, and every other type, null included, gives 1. The inner ZU_3D
        // test always holds once the outer one has passed.
        int result = 2; // 默认组三  默认
        if (!"ZU_3D".equals(type)) {
            if ("ZX".equals(type)) {
                result = 3; // 直选
            } else if (!"ZU_3D".equals(type)) {
                result = 1;
            }
        }
        return result;
    }

    /**
     * Splits each entry on single spaces and joins all pieces with commas, with a comma between
     * entries too, so ["1 2","3"] gives "1,2,3". Unlike joinNumbers it adds no zero padding, and
     * an empty list gives an empty string.
     */
    protected static String joinSelected(List<String> numberList) {
        String result = "";
        for (int i = 0; i < numberList.size(); i++) {
            String[] parts = numberList.get(i).split(" ");
            result = (i > 0) ? (result + ",") : (result);
            for (int j = 0; j < parts.length; j++) {
                result += parts[j];
                if (j != parts.length - 1) {
                    result += ",";
                }
            }
        }
        return result;
    }

    /**
     * Same flattening as joinSelected, except the first value of the first entry is written twice.
     * For example ["4","7"] gives "4,4,7", which matches the group-pair layout in buildFendaRia.
     */
    protected static String joinDuplicated(List<String> numberList) {
        String result = "";
        for (int i = 0; i < numberList.size(); i++) {
            String[] values = numberList.get(i).split(" ");
            result = i > 0 ? result + "," : result;
            for (int j = 0; j < values.length; j++) {
                if (j == 0 && i == 0) {
                    result += values[j] + "," + values[j];
                } else {
                    result += values[j];
                }

                if (j != values.length - 1) {
                    result += ",";
                }
            }
        }
        return result;
    }


    /**
     * 只是在此简单定义出而已，功效是不存在的;
     */
    public static String pickValue(int index, String pick) {
        return pick;
    }

    /**
     * Takes the entry at typeIndex from the fc3d_choose_type string array. That array therefore
     * needs at least seven entries in typeIndex order, and an unknown type returns entry 0, the
     * same as ZX.
     */
    public static String getTypeName(Context context, String type) {
        return context.getResources().getStringArray(R.array.fc3d_choose_type)[typeIndex(type)];
    }

    /**
     * ZX, ZU_3D, ZU_3F, ZU_6, ZX_HE, ZU_3H and ZU_6H map to 0 through 6 in that order; any other
     * value, null included, stays 0.
     */
    private static int typeIndex(String type) {
        int i = 0;
        if ("ZX".equals(type)) {
            i = 0;
        } else if ("ZU_3D".equals(type)) {
            i = 1;
        } else if ("ZU_3F".equals(type)) {
            i = 2;
        } else if ("ZU_6".equals(type)) {
            i = 3;
        } else if ("ZX_HE".equals(type)) {
            i = 4;
        } else if ("ZU_3H".equals(type)) {
            i = 5;
        } else if ("ZU_6H".equals(type)) {
            i = 6;
        }
        return i;
    }

    /**
     * 根据传过来的序号id转换成对应的名称
     *
     * @return String
     */

    public static String codeToType(String id) {
        // "01" and "11" both map to ZX, and "03" and "13" both map to ZU_6. "11" and "13" are the
        // last two digits of the prefixes buildFendaRia writes for multi-number ZX and for ZU_6
        // with four or more numbers. Unknown ids return an empty string.
        String result = "";
        if ("01".equals(id) || "11".equals(id)) {
            result = "ZX";
        } else if ("02".equals(id)) {
            result = "ZU_3D";
        } else if ("12".equals(id)) {
            result = "ZU_3F";
        } else if ("03".equals(id) || "13".equals(id)) {
            result = "ZU_6";
        } else if ("21".equals(id)) {
            result = "ZX_HE";
        } else if ("22".equals(id)) {
            result = "ZU_3H";
        } else if ("23".equals(id)) {
            result = "ZU_6H";
        }
        return result;
    }

    public static String codeToName(String code) {
        // Uses the same id groups as codeToType and returns a Chinese display name for each;
        // unknown codes return an empty string.
        String name = "";
        if ("01".equals(code) || "11".equals(code)) {
            name = "直选";
        } else if ("02".equals(code)) {
            name = "组三单式";
        } else if ("12".equals(code)) {
            name = "组三复式";
        } else if ("03".equals(code) || "13".equals(code)) {
            name = "组六";
        } else if ("21".equals(code)) {
            name = "直选和值";
        } else if ("22".equals(code)) {
            name = "组三和值";
        } else if ("23".equals(code)) {
            name = "组六和值";
        }
        return name;
    }

    public static int defaultLevel(String code) {
        // Returns 1 for any code.
        return 1;

    }

    public static String playTypeKey(String code) {
        // Returns "zhixuan" for any code.
        return "zhixuan";
    }

    public static int countBets(String selectNumber, String hint, String currentFuCai3dPlayType, String stake) {
        // Any exception is caught and printed, such as a missing "|" part, a non-numeric sum or a
        // null selectNumber. The count reached so far is then returned, so a bad sum list can give
        // a partial total, and an unknown type gives 0.
        int count = 0;
        try {
            if ("ZX".equals(currentFuCai3dPlayType)) {
                // With "|", the three positions are split and their value counts multiplied:
                // "1,2|3|4,5" gives 2*1*2 = 4. Fewer than three parts throws before count is set,
                // so the result is 0. Without "|", the string counts as one bet.
                if (selectNumber.contains("|")) {
                    int odds = selectNumber.split("\\|")[0].split(",").length
                            * selectNumber.split("\\|")[1].split(",").length;
                    count = selectNumber.split("\\|")[2].split(",").length * odds;
                } else {
                    count = 1;
                }
            } else if ("ZU_3D".equals(currentFuCai3dPlayType)) {
                // Counts 1 only for exactly three comma-separated parts, such as "4,4,7"; anything
                // else stays 0.
                if (selectNumber.contains(",") && selectNumber.split(",").length == 3) {
                    count = 1;
                }
            } else if ("ZU_3F".equals(currentFuCai3dPlayType)) {
                // Only the text before the first "|" is used. Its number of comma-separated values
                // goes into UiUtils.permutationCount with 2, and that result is doubled.
                count = (int) UiUtils.permutationCount(2, selectNumber.split("\\|")[0].split(",").length);
                count = count * 2;
            } else if ("ZU_6".equals(currentFuCai3dPlayType)) {
                // Same as ZU_3F but with 3 passed to permutationCount and no doubling.
                count = (int) UiUtils.permutationCount(3, selectNumber.split("\\|")[0].split(",").length);
            } else if ("ZX_HE".equals(currentFuCai3dPlayType)) {
                String[] items = selectNumber.split(",");
                if (items.length > 0) {
                    for (int index = 0; index < items.length; index++) {
                        // Each comma-separated sum is parsed and FuCai3D.countTripleSum's count
                        // for it is added, so "0,27" adds the counts for sums 0 and 27.
                        count += FuCai3D.countTripleSum(Integer.parseInt(items[index]));
                    }
                }
            } else if ("ZU_3H".equals(currentFuCai3dPlayType)) {
                String[] items = selectNumber.split(",");
                if (items.length > 0) {
                    for (int index = 0; index < items.length; index++) {
                        // Same running total as ZX_HE, but each sum is counted with
                        // FuCai3D.countPairSum.
                        count += FuCai3D.countPairSum(Integer.parseInt(items[index]));
                    }
                }

            } else if ("ZU_6H".equals(currentFuCai3dPlayType)) {
                String[] items = selectNumber.split(",");
                if (items.length > 0) {
                    for (int index = 0; index < items.length; index++) {
                        // Same running total, with each sum counted by FuCai3D.countDistinctSum.
                        count += FuCai3D.countDistinctSum(Integer.parseInt(items[index]));
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return count;
    }

}
