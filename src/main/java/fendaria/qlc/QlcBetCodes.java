/*
 * Builds the text code for a two-group lottery bet. The picks of the first and second ball rows
 * are each zero-padded by joinNumbers and joined with "#" after the fixed prefix 100303-.
 * buildFendaRia needs at least two rows and does not branch on playType.
 */
package fendaria.qlc;

import app.util.text.BaseTextFormatter;

import com.briderel.component.pojo.BallRowHolder;

/**
 * 七乐彩投注码构造工具。
 */
public class QlcBetCodes extends BaseTextFormatter {

    @Override
    public String buildSummary(BallRowHolder[] ballRowHolders, int start, int end) {
        return null;
    }

    /**
     * 拼接投注码:100303-,两组号码以"#"分隔,加上"^"
     */
    public static String buildFendaRia(BallRowHolder[] ballRowHolders, String playType, String purchaseTag) {

        String code = "";

        code += "100303-";
        int[] base = ballRowHolders[0].controller.getSelectedNumbers();
        int[] special = ballRowHolders[1].controller.getSelectedNumbers();

        // Base [1,5] and special [9] give "100303-01,05#09^". An empty group leaves its side of
        // "#" empty.
        code += (joinNumbers(base) + "#" + joinNumbers(special));

        return code + "^";
    }

    /**
     * [1,3,8] --&gt; "01,03,08".
     */
    public static String joinNumbers(int[] selectNum) {
        // Values under 10 get a leading "0", and "," goes only between values: [7,30] gives
        // "07,30".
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
}
