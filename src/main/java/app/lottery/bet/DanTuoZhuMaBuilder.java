/*
 * Builds banker/drag bet strings for the 11-pick-5 plays from three parallel tables indexed by
 * play key. indexOfKey turns a play key into a slot, and that slot picks both the play code
 * written into the string and the count of numbers one bet needs. buildFendaRia reads two ball
 * rows and zero-pads their numbers, while buildTouZhuCode splits a space-separated machine pick
 * and copies its tokens as given.
 */
package app.lottery.bet;

import com.briderel.component.pojo.BallRowHolder;

/**
 * 11选5胆拖投注码：lotNo + 玩法编号 + "-" + 胆码 + "#" + 拖码 + "^"，号码补足两位，例如
 * "200722-03#01,05^"。Play keys DT_R2..DT_R7 (任选二至七) and DT_ZU2, DT_ZU3 (前二、前三组选).
 */
public class DanTuoZhuMaBuilder {

    /**
     * The three arrays are parallel: entry i of PLAY_KEYS, PLAY_CODES and SELECT_COUNTS describes
     * the same play, so a new play has to go in at the same index in all three.
     */
    static final String[] PLAY_KEYS = {"DT_R2", "DT_R3", "DT_R4", "DT_R5", "DT_R6", "DT_R7", "DT_ZU2", "DT_ZU3"};
    static final String[] PLAY_CODES = {"22", "23", "24", "25", "26", "27", "28", "29"};
    /**
     * Numbers that make one bet in each play.
     */
    static final int[] SELECT_COUNTS = {2, 3, 4, 5, 6, 7, 2, 3};

    /**
     * Linear search; an unknown or null key matches nothing and falls back to slot 0, the first
     * play.
     */
    static int indexOfKey(String key) {
        for (int i = 0; i < PLAY_KEYS.length; i++) {
            if (PLAY_KEYS[i].equals(key)) {
                return i;
            }
        }
        return 0;
    }

    public static int getSelectCount(String betState) {
        return SELECT_COUNTS[indexOfKey(betState)];
    }

    /**
     * ballRows[0] 为胆码行，ballRows[1] 为拖码行
     */
    public static String buildFendaRia(BallRowHolder[] ballRows, String playName, String lotNo) {
        // For example, lotNo "T", play DT_R3, banker row {3} and drag row {1, 5} give
        // "T23-03#01,05^".
        return lotNo + PLAY_CODES[indexOfKey(playName)] + "-" + joinPadded(ballRows[0].controller.getSelectedNumbers())
                + "#" + joinPadded(ballRows[1].controller.getSelectedNumbers()) + "^";
    }

    /**
     * 胆拖机选：号码以空格分隔，第一个号码作胆码，其余作拖码
     */
    public static String buildTouZhuCode(String redCode, String betState, String lotNo) {
        // Runs of whitespace split the pick, so "03  01 05" gives three tokens, and only the first
        // becomes the banker; a single token leaves the drag part empty, as in "T22-03#^".
        String[] numbers = redCode.trim().split("\\s+");
        String code = lotNo + PLAY_CODES[indexOfKey(betState)] + "-" + numbers[0] + "#";
        for (int i = 1; i < numbers.length; i++) {
            code += numbers[i] + (i != numbers.length - 1 ? "," : "");
        }
        return code + "^";
    }

    /**
     * Numbers below 10 get a leading zero, so {5, 11} gives "05,11"; an empty array gives "".
     */
    static String joinPadded(int[] numbers) {
        String code = "";
        for (int i = 0; i < numbers.length; i++) {
            code += (numbers[i] < 10 ? "0" : "") + numbers[i] + (i != numbers.length - 1 ? "," : "");
        }
        return code;
    }
}
