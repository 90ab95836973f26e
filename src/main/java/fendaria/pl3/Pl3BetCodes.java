/*
 * Builds the text codes for three-digit lottery bets and gives the per-play-type data a selection
 * screen needs. buildFendaRia reads the picked numbers from ball rows, zero-pads them through
 * joinNumbers and writes them after a fixed six-digit prefix with a trailing "^".
 * buildListFendaRia starts from caller-supplied, space-separated selections and puts purchaseTag
 * before a two-digit suffix. Both branch on the same play-type strings. For each type,
 * getSelectCount returns counts that match the rows buildFendaRia reads, and getNumberOptions and
 * getChooseTypeIndex give the pickable values and the label index. The code-building methods are
 * static and share no state, so they can be called in any order.
 */
package fendaria.pl3;

import android.content.Context;

import app.util.text.BaseTextFormatter;

import com.briderel.R;
import com.briderel.component.pojo.BallRowHolder;

import java.util.List;

/**
 * 排列三投注码构造工具。
 */
public class Pl3BetCodes extends BaseTextFormatter {

    @Override
    public String buildSummary(BallRowHolder[] ballRowHolders, int start, int end) {
        return null;
    }

    /**
     * 按玩法拼接投注码:200201-、200211-等,末尾加上"^"。
     */
    public static String buildFendaRia(BallRowHolder[] ballRowHolders, String playType, String purchaseTag) {

        String code = "";

        // Play types are compared constant-first, so a null or unknown playType matches no branch
        // and the method returns just "^". ZX_3 reads three rows, ZU_3D two and every other type
        // one; a shorter ballRowHolders array throws ArrayIndexOutOfBoundsException.
        if ("ZX_3".equals(playType)) {
            //直选
            int[] hundredsNum = ballRowHolders[0].controller.getSelectedNumbers();
            int[] tensNum = ballRowHolders[1].controller.getSelectedNumbers();
            int[] singleNum = ballRowHolders[2].controller.getSelectedNumbers();

            // A single pick in every position is a plain bet: hundreds [1], tens [2], singles [9]
            // gives "200201-01,02,09^". If any position has more picks, the code uses the multiple
            // form, where "|" splits positions and "," splits picks within one: tens [2,5] gives
            // "200211-01|02,05|09^".
            if (hundredsNum.length == 1 && tensNum.length == 1 && singleNum.length == 1) {
                code += "200201-";
                code += joinNumbers(hundredsNum) + "," + joinNumbers(tensNum) + "," + joinNumbers(singleNum);
            } else {
                code += "200211-";
                code += (joinNumbers(hundredsNum) + "|" + joinNumbers(tensNum) + "|" + joinNumbers(singleNum));
            }
        } else if ("ZU_3D".equals(playType)) {
            //组三
            int[] hundredsNum = ballRowHolders[0].controller.getSelectedNumbers();
            int[] tensNum = ballRowHolders[1].controller.getSelectedNumbers();

            code += "200202-";
            // The hundreds row holds the repeated digit, so its list is written twice before the
            // tens row: hundreds [4], tens [7] gives "200202-04,04,07^".
            code += (joinNumbers(hundredsNum) + "," + joinNumbers(hundredsNum) + "," + joinNumbers(tensNum));

        } else if ("ZU_3F".equals(playType)) {
            //组三复式
            int[] numbers = ballRowHolders[0].controller.getSelectedNumbers();
            code += "200212-";
            code += joinNumbers(numbers);
        } else if ("ZU_6".equals(playType)) {
            //组六
            int[] numbers = ballRowHolders[0].controller.getSelectedNumbers();
            // Up to three picks use 200203; four or more use 200213, e.g. [1,2,3,4] gives
            // "200213-01,02,03,04^".
            if (numbers.length > 3) {
                code += "200213-";
                code += joinNumbers(numbers);
            } else {
                code += "200203-";
                code += joinNumbers(numbers);
            }
        } else if ("ZX_3H".equals(playType)) {
            //和值
            int[] numbers = ballRowHolders[0].controller.getSelectedNumbers();
            // The sum play types write the chosen totals with the same zero padding, e.g. [5,15]
            // gives "200221-05,15^".
            code += "200221-";
            code += joinNumbers(numbers);
        } else if ("ZU_3H".equals(playType)) {
            //组三和值
            int[] numbers = ballRowHolders[0].controller.getSelectedNumbers();
            code += "200222-";
            code += joinNumbers(numbers);
        } else if ("ZU_6H".equals(playType)) {
            //组六和值
            int[] numbers = ballRowHolders[0].controller.getSelectedNumbers();
            code += "200223-";
            code += joinNumbers(numbers);
        }
        return code + "^";
    }

    /**
     * [1,3,8] --&gt; "01,03,08".
     */
    public static String joinNumbers(int[] selectNum) {
        // Values below 10 get a leading "0", and every value except the last is followed by ",".
        // So [2,10,27] gives "02,10,27" and an empty array gives "".
        String num = "";
        for (int i = 0; i < selectNum.length; i++) {
            if (i != selectNum.length - 1) {
                if (selectNum[i] < 10) {
                    num = num + "0" + selectNum[i] + ",";
                } else {
                    num = num + selectNum[i] + ",";
                }
            } else {
                if (selectNum[i] < 10) {
                    num = num + "0" + selectNum[i];
                } else {
                    num = num + selectNum[i];
                }
            }
        }
        return num;
    }

    /**
     * 按玩法拼接列表投注码,前缀为purchaseTag,末尾加上"^"。
     */
    public static String buildListFendaRia(List<String> selectedCodes, String playType, String purchaseTag) {

        // Unlike buildFendaRia, these prefixes are only the suffix after purchaseTag. An unknown
        // play type still returns "^" with no tag.
        String code = "";

        // Each branch writes purchaseTag, a two-digit suffix and the joined selections. Tokens are
        // copied as given, without the zero padding that buildFendaRia applies. For example, ZX_3
        // with ["1 2 3"] gives purchaseTag + "01-1,2,3^".
        if ("ZX_3".equals(playType)) {
            //直选
            code += purchaseTag;
            code += "01-";
            code += joinSelections(selectedCodes);

        } else if ("ZU_3D".equals(playType)) {
            //组三

            code += purchaseTag;
            code += "02-";

            // Only the first token of the first entry is doubled, so ["4 7"] gives purchaseTag +
            // "02-4,4,7^".
            code += joinSelectionsWithRepeat(selectedCodes);

        } else if ("ZU_3F".equals(playType)) {
            //组三复式
            code += purchaseTag;
            code += "12-";

            // The last five play types all go through joinSpacedGroups and differ only in their
            // suffix.
            code += joinSpacedGroups(selectedCodes);

        } else if ("ZU_6".equals(playType)) {
            //组六
            code += purchaseTag;
            code += "03-";

            code += joinSpacedGroups(selectedCodes);

        } else if ("ZX_3H".equals(playType)) {
            //和值
            code += purchaseTag;
            code += "21-";

            code += joinSpacedGroups(selectedCodes);

        } else if ("ZU_3H".equals(playType)) {
            //组三和值
            code += purchaseTag;
            code += "22-";

            code += joinSpacedGroups(selectedCodes);

        } else if ("ZU_6H".equals(playType)) {
            //组六和值
            code += purchaseTag;
            code += "23-";

            code += joinSpacedGroups(selectedCodes);
        }

        return code + "^";
    }

    /**
     * 获取玩法编码。
     * @param playType playType
     * @return 玩法编码,默认为"1"
     */
    public static String getPlayTypeCode(String playType) {
        // Only ZU_3F ("2") and ZU_6 ("3") change the default. ZX_3, ZU_3D, the sum types, null and
        // unknown types all return "1".
        String playTypeCode = "1";
        if ("ZX_3".equals(playType)) {
            playTypeCode = "1";
        } else if ("ZU_3D".equals(playType)) {
            playTypeCode = "1";
        } else if ("ZU_3F".equals(playType)) {
            playTypeCode = "2";
        } else if ("ZU_6".equals(playType)) {
            playTypeCode = "3";
        }
        return playTypeCode;
    }

    /**
     * 获取可选号码列表.
     * @return 可选号码
     */
    public static String[] getNumberOptions(String playType) {
        // Digit play types offer 0 to 9, and a new array is built on each call. Sum types offer
        // each total three digits can reach. ZX_3H runs from 0 to 27, which is 28 values up to
        // 9+9+9. ZU_3H runs from 1 to 26, the range of a repeated digit plus one other (0+0+1 to
        // 9+9+8). ZU_6H runs from 3 to 24, the range of three different digits (0+1+2 to 7+8+9).
        String[] numbers = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        if ("ZX_3H".equals(playType)) {
            numbers = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
                    "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21",
                    "22", "23", "24", "25", "26", "27"};
        } else if ("ZU_3H".equals(playType)) {
            numbers = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15",
                    "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26"};
        } else if ("ZU_6H".equals(playType)) {
            numbers = new String[]{"3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18",
                    "19", "20", "21", "22", "23", "24"};
        }
        return numbers;
    }

    /**
     * Gives 3 for ZX_3 and 2 for ZU_3D, the number of ball rows buildFendaRia reads for those
     * types. Every other type, including null, gives 1.
     */
    public static int getSelectCount(String playType) {
        int selectCount = 1;
        if ("ZU_3D".equals(playType)) {
            selectCount = 2;
        }else if("ZX_3".equals(playType)){
            selectCount = 3;
        }
        return selectCount;
    }

    /**
     * Each entry is split on single spaces, and all tokens are joined with "," into one flat list,
     * so group boundaries are lost: ["1 2 3","4 5 6"] gives "1,2,3,4,5,6". An empty list gives "".
     */
    protected static String joinSelections(List<String> selectedCodes) {
        String code = "";
        for (int i = 0; i < selectedCodes.size(); i++) {
            String[] curNode = selectedCodes.get(i).split(" ");
            if (i > 0) {
                code = code + ",";
            }
            for (int j = 0; j < curNode.length; j++) {
                code = code + curNode[j];
                if (j != curNode.length - 1) {
                    code = code + ",";
                }
            }
        }
        return code;
    }

    /**
     * Works like joinSelections, except that the very first token is written twice: ["4 7","5 8"]
     * gives "4,4,7,5,8". Later entries are never doubled.
     */
    protected static String joinSelectionsWithRepeat(List<String> selectedCodes) {
        String code = "";
        for (int i = 0; i < selectedCodes.size(); i++) {
            String[] curNode = selectedCodes.get(i).split(" ");
            if (i > 0) {
                code = code + ",";
            }
            for (int j = 0; j < curNode.length; j++) {
                //第一个选择框,选中的值需重复两次
                if (j == 0 && i == 0) {
                    code = code + curNode[j] + "," + curNode[j];
                } else {
                    code = code + curNode[j];
                }
                if (j != curNode.length - 1) {
                    code = code + ",";
                }
            }
        }
        return code;
    }

    public static String pickOption(int position, String optionTag) {

        return optionTag;
    }

    /**
     * The label comes from pl3_choose_type by index, so that array needs at least five entries for
     * ZX_3H (index 4) to resolve. A shorter array throws ArrayIndexOutOfBoundsException.
     */
    public static String getChooseTypeLabel(Context context, String playType){
        return context.getResources().getStringArray(R.array.pl3_choose_type)[getChooseTypeIndex(playType)];
    }

    private static int getChooseTypeIndex(String playType){
        // ZX_3 through ZX_3H map to 0 to 4 in branch order. ZU_3H, ZU_6H, null and unknown types
        // fall back to 0.
        int mChooseTypeIndex = 0;
        if ("ZX_3".equals(playType)) {
            mChooseTypeIndex = 0;
        } else if ("ZU_3D".equals(playType)) {
            mChooseTypeIndex = 1;
        } else if ("ZU_3F".equals(playType)) {
            mChooseTypeIndex = 2;
        } else if ("ZU_6".equals(playType)) {
            mChooseTypeIndex = 3;
        } else if ("ZX_3H".equals(playType)) {
            mChooseTypeIndex = 4;
        }
        return mChooseTypeIndex;
    }

}
