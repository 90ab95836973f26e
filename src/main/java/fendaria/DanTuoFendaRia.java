/*
 * Builds 快三 胆拖 bet codes from either two selection rows or a machine-pick string, reusing
 * BonusCalcDs's code table and row joining.
 */
package fendaria;

import com.briderel.component.pojo.BallRowHolder;

/**
 * 快三胆拖投注码：lotNo + 玩法编号 + "-" + 胆码 + "#" + 拖码 + "^"
 */
public class DanTuoFendaRia {

    /**
     * ballRows[0] 为胆码行，ballRows[1] 为拖码行
     */
    public static String buildFendaRia(BallRowHolder[] ballRows, String playName, String lotNo) {
        // Example: dan row {1} and tuo row {3, 5} under DT_3BT give lotNo + "42-1#3,5^".
        return lotNo + BonusCalcDs.PLAY_CODES[BonusCalcDs.indexOfKey(playName)] + "-"
                + BonusCalcDs.joinRow(ballRows[0], 1) + "#" + BonusCalcDs.joinRow(ballRows[1], 1) + "^";
    }

    /**
     * 胆拖机选：号码以空格分隔，第一个号码作胆码，其余作拖码，例如 "01 03 05" 为 "1#3,5"
     */
    public static String formatTouZhuCode(String redCode, String betState, String lotNo) {
        String[] numbers = redCode.trim().split("\\s+");
        // A single number leaves the loop empty, so "02" gives "2#^" after the play code. A
        // non-numeric item throws NumberFormatException.
        String code = lotNo + BonusCalcDs.PLAY_CODES[BonusCalcDs.indexOfKey(betState)] + "-" + Integer.valueOf(numbers[0]) + "#";
        for (int i = 1; i < numbers.length; i++) {
            code += Integer.valueOf(numbers[i]) + (i != numbers.length - 1 ? "," : "");
        }
        return code + "^";
    }
}
