/*
 * Builds text codes for seven-position lottery bets. buildFendaRia reads one ball row per
 * position, zero-pads each pick with joinNumbers and chooses a single or a multiple prefix.
 * buildListFendaRia joins caller-supplied, space-separated selections after purchaseTag and "01-".
 * Only the ZX play type yields numbers from buildFendaRia, and the label index is 0 for every play
 * type. The code-building methods are static and keep no state.
 */
package fendaria.qxc;

import android.content.Context;

import app.util.text.BaseTextFormatter;

import com.briderel.R;
import com.briderel.component.pojo.BallRowHolder;

import java.util.List;

/**
 * 七星彩投注码构造工具。
 */
public class QxcBetCodes extends BaseTextFormatter {

    @Override
    public String buildSummary(BallRowHolder[] ballRowHolders, int start, int end) {
        return null;
    }

    /**
     * 按玩法拼接投注码:200401-、200402-,末尾加上"^"  <br/>
     */
    public static String buildFendaRia(BallRowHolder[] ballRowHolders, String playType, String purchaseTag) {

        String code = "";

        // ZX reads seven rows in position order, so fewer than seven throw
        // ArrayIndexOutOfBoundsException. Other or null play types return "^".
        if ("ZX".equals(playType)) {
            //直选
            int[] firstNum = ballRowHolders[0].controller.getSelectedNumbers();
            int[] secondNum = ballRowHolders[1].controller.getSelectedNumbers();
            int[] thirdNum = ballRowHolders[2].controller.getSelectedNumbers();
            int[] fourNum = ballRowHolders[3].controller.getSelectedNumbers();
            int[] fiveNum = ballRowHolders[4].controller.getSelectedNumbers();
            int[] sixNum = ballRowHolders[5].controller.getSelectedNumbers();
            int[] sevenNum = ballRowHolders[6].controller.getSelectedNumbers();

            // One pick in each of the seven positions gives a single bet, e.g. 1 to 7 gives
            // "200401-01,02,03,04,05,06,07^". If any position has two or more picks, the code
            // switches to 200402, where "|" separates positions and "," separates the picks within
            // one.
            if (firstNum.length == 1 && secondNum.length == 1 && thirdNum.length == 1 &&
                    fourNum.length == 1 && fiveNum.length == 1 && sixNum.length == 1 && sevenNum.length == 1) {
                code += "200401-";
                code += (joinNumbers(firstNum) + "," + joinNumbers(secondNum) + "," + joinNumbers(thirdNum) + ","
                                             + joinNumbers(fourNum) + "," + joinNumbers(fiveNum) + "," + joinNumbers(sixNum) + "," + joinNumbers(sevenNum));
            } else {
                code += "200402-";
                code += (joinNumbers(firstNum) + "|" + joinNumbers(secondNum) + "|" + joinNumbers(thirdNum) + "|"
                                             + joinNumbers(fourNum) + "|" + joinNumbers(fiveNum) + "|" + joinNumbers(sixNum) + "|" + joinNumbers(sevenNum));
            }
        }
        return code + "^";
    }

    /**
     * [1,3,8] --&gt; "01,03,08".
     */
    public static String joinNumbers(int[] selectNum) {
        // Values under 10 get a leading "0": [4,11] gives "04,11", and an empty array gives "".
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
     * 拼接列表投注码,前缀为purchaseTag加"01-",末尾加上"^"。
     */
    public static String buildListFendaRia(List<String> selectedCodes, String playType, String purchaseTag) {

        String code = "";
        // The prefix does not depend on playType: ["1 2 3 4 5 6 7"] gives purchaseTag +
        // "01-1,2,3,4,5,6,7^".
        code += purchaseTag;
        code += "01-";
        code += joinSelections(selectedCodes);

        return code + "^";
    }

    protected static String joinSelections(List<String> selectedCodes) {
        // Tokens from all entries are flattened into one comma list with no padding, so ["1
        // 2","3"] gives "1,2,3". Splitting is on single spaces, so "1  2" yields an empty token
        // and gives "1,,2".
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

    public static String pickOption(int position, String optionTag) {

        return optionTag;
    }

    public static String getChooseTypeLabel(Context context, String playType){
        // getChooseTypeIndex maps ZX and every other value to 0, so only the first entry of
        // qxc_choose_type is read.
        return context.getResources().getStringArray(R.array.qxc_choose_type)[getChooseTypeIndex(playType)];
    }

    private static int getChooseTypeIndex(String playType){
        int mChooseTypeIndex = 0;
        if ("ZX".equals(playType)) {
            mChooseTypeIndex = 0;
        }
        return mChooseTypeIndex;
    }

}
