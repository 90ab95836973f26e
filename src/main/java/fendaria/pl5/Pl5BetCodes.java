/*
 * Builds text codes for five-position lottery bets. buildFendaRia reads one ball row per position,
 * zero-pads each pick with joinNumbers and adds a six-digit prefix and a trailing "^".
 * buildListFendaRia joins caller-supplied, space-separated selections after purchaseTag and "01-".
 * Only the ZX play type yields numbers from buildFendaRia. getChooseTypeLabel maps any play type
 * to an entry of a string-array resource. The code-building methods are static and share no state.
 */
package fendaria.pl5;

import android.content.Context;

import app.util.text.BaseTextFormatter;

import com.briderel.R;
import com.briderel.component.pojo.BallRowHolder;

import java.util.List;

/**
 * 排列五投注码构造工具。
 */
public class Pl5BetCodes extends BaseTextFormatter {

    @Override
    public String buildSummary(BallRowHolder[] ballRowHolders, int start, int end) {
        return null;
    }

    /**
     * 按玩法拼接投注码:200301-、200302-,末尾加上"^"。
     */
    public static String buildFendaRia(BallRowHolder[] ballRowHolders, String playType, String purchaseTag) {

        String code = "";

        // ZX reads five rows in position order. Any other or null playType skips the branch and
        // returns "^".
        if ("ZX".equals(playType)) {
            //直选
            int[] tenThousandNum = ballRowHolders[0].controller.getSelectedNumbers();
            int[] thousandsNum = ballRowHolders[1].controller.getSelectedNumbers();
            int[] hundredsNum = ballRowHolders[2].controller.getSelectedNumbers();
            int[] tensNum = ballRowHolders[3].controller.getSelectedNumbers();
            int[] singleNum = ballRowHolders[4].controller.getSelectedNumbers();

            // One pick per position is a single bet, e.g. 1,2,3,4,5 gives
            // "200301-01,02,03,04,05^". Extra picks in any position switch the code to 200302,
            // with "|" between positions. For example, a second pick 8 in the last row gives
            // "200302-01|02|03|04|05,08^".
            if (tenThousandNum.length == 1 && thousandsNum.length == 1 && hundredsNum.length == 1 &&
                    tensNum.length == 1 && singleNum.length == 1) {
                code += "200301-";
                code += (joinNumbers(tenThousandNum) + "," + joinNumbers(thousandsNum) + "," + joinNumbers(hundredsNum) + ","
                                             + joinNumbers(tensNum) + "," + joinNumbers(singleNum));
            } else {
                code += "200302-";
                code += (joinNumbers(tenThousandNum) + "|" + joinNumbers(thousandsNum) + "|" + joinNumbers(hundredsNum) + "|"
                                             + joinNumbers(tensNum) + "|" + joinNumbers(singleNum));
            }
        }
        return code + "^";
    }

    /**
     * [1,3,8] --&gt; "01,03,08".
     */
    public static String joinNumbers(int[] selectNum) {
        // Values under 10 get a leading "0", and separators go only between values: [0,9,10] gives
        // "00,09,10", and an empty array gives "".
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

    protected static String joinSelections(List<String> selectedCodes) {
        // Splits each entry on single spaces and flattens all tokens into one comma list without
        // padding: ["1 2","3 4"] gives "1,2,3,4".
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
     * 拼接列表投注码,前缀为purchaseTag加"01-",末尾加上"^"。
     */
    public static String buildListFendaRia(List<String> selectedCodes, String playType, String purchaseTag) {

        // The prefix is the same for every playType, so ["1 2 3 4 5"] always gives purchaseTag +
        // "01-1,2,3,4,5^".
        String code = "";
        code += purchaseTag;
        code += "01-";
        code += joinSelections(selectedCodes);

        return code + "^";
    }

    public static String pickOption(int position, String optionTag) {

        return optionTag;
    }

    public static String getChooseTypeLabel(Context context, String playType){
        // getChooseTypeIndex returns 0 for ZX and for every other value, so only the first entry
        // of pl5_choose_type is ever read.
        return context.getResources().getStringArray(R.array.pl5_choose_type)[getChooseTypeIndex(playType)];
    }

    private static int getChooseTypeIndex(String playType){
        int mChooseTypeIndex = 0;
        if ("ZX".equals(playType)) {
            mChooseTypeIndex = 0;
        }
        return mChooseTypeIndex;
    }

}
