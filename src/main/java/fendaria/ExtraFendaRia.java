/*
 * Builds the bet code for the three extra options. Each method returns "" when the row it checks
 * has nothing selected. Otherwise it joins lotNo, the play code that BonusCalcDs looks up by key,
 * "-", the numbers and a closing "^".
 */
package fendaria;

import com.briderel.component.pojo.BallRowHolder;

/**
 * 快三附加选项的投注码：三同号通选、二同号复选、三连号通选。Each returns "" when its row has no
 * selection.
 */
public class ExtraFendaRia {

    /**
     * 三同号通选，ballRows[1] 为通选行
     */
    public static String buildCode(BallRowHolder[] ballRows, String playName, String lotNo) {
        if (ballRows[1].controller.getSelectedCount() == 0) {
            return "";
        }
        // The numbers are fixed, so the row only has to be non-empty. With lotNo "X" and play code
        // "P" the result is "XP-111,222,333,444,555,666^".
        return lotNo + BonusCalcDs.PLAY_CODES[BonusCalcDs.indexOfKey("PT_3TTX")] + "-111,222,333,444,555,666^";
    }

    /**
     * 二同号复选，ballRows[2] 为复选行，例如选 11*、33* 为 "11*,33*"
     */
    public static String buildPairCode(BallRowHolder[] ballRows, String playName, String lotNo) {
        if (ballRows[2].controller.getSelectedCount() == 0) {
            return "";
        }
        // The numbers come from the row's own selection, comma-joined in getNums order: "11*" and
        // "33*" give "...-11*,33*^".
        return lotNo + BonusCalcDs.PLAY_CODES[BonusCalcDs.indexOfKey("PT_2TFX")] + "-" + String.join(",", ballRows[2].controller.getNums()) + "^";
    }

    /**
     * 三连号通选，ballRows[1] 为通选行
     */
    public static String buildMixedCode(BallRowHolder[] ballRows, String playName, String lotNo) {
        // This checks the same row, ballRows[1], as buildCode.
        if (ballRows[1].controller.getSelectedCount() == 0) {
            return "";
        }
        return lotNo + BonusCalcDs.PLAY_CODES[BonusCalcDs.indexOfKey("PT_3LTX")] + "-123,234,345,456^";
    }
}
