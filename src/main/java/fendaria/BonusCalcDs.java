/*
 * Turns 快三 selections into bet code strings and computes bet counts and prize ranges for them. A
 * play's position in the PLAY_ tables links its key, two-digit code, name and fixed prize.
 * indexOfKey finds that position from a key and indexOfCode from a code, and both fall back to
 * position 0. Manual picks arrive as BallRowHolder rows through joinRow, and machine picks arrive
 * as whitespace-separated strings.
 */
package fendaria;

import android.content.Context;
import android.text.TextUtils;

import app.util.text.BaseTextFormatter;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.util.UiUtils;

import java.util.List;

/**
 * 快三投注号码格式化及注数、奖金计算
 * Bet codes are lotNo + two-digit play code + "-" + numbers + "^". Play keys: PT_HZ 和值,
 * PT_3T 三同号单选, PT_2T 二同号单选, PT_3BT 三不同号, PT_2BT 二不同号, DT_3BT and DT_2BT
 * their dan/tuo forms.
 */
public class BonusCalcDs extends BaseTextFormatter {

    /**
     * PLAY_KEYS, PLAY_CODES, PLAY_NAMES and PLAY_PRIZES are parallel arrays, so adding or moving a
     * play means editing all four in the same order.
     */
    static final String[] PLAY_KEYS = {"PT_HZ", "PT_3T", "PT_3TTX", "PT_2T", "PT_2TFX", "PT_3BT", "PT_3LTX", "PT_2BT", "DT_3BT", "DT_2BT"};
    static final String[] PLAY_CODES = {"10", "20", "21", "30", "31", "40", "41", "50", "42", "51"};
    static final String[] PLAY_NAMES = {"和值", "三同号单选", "三同号通选", "二同号单选", "二同号复选", "三不同号", "三连号通选", "二不同号", "三不同号胆拖", "二不同号胆拖"};
    /**
     * Fixed prizes per play in yuan; 和值 uses SUM_PRIZES instead.
     */
    static final int[] PLAY_PRIZES = {0, 240, 40, 80, 15, 40, 10, 8, 40, 8};
    /**
     * Prize of each sum from 3 to 18.
     */
    static final int[] SUM_PRIZES = {240, 80, 40, 25, 16, 12, 10, 9, 9, 10, 12, 16, 25, 40, 80, 240};

    @Override
    public String buildSummary(BallRowHolder[] rows, int count, int index) {
        return null;
    }

    static int indexOfKey(String key) {
        for (int i = 0; i < PLAY_KEYS.length; i++) {
            if (PLAY_KEYS[i].equals(key)) {
                return i;
            }
        }
        // An unknown key falls back to index 0. It silently gets the 和值 code "10" and name, and a
        // fixed prize of 0 in calculateBonus.
        return 0;
    }

    static int indexOfCode(String code) {
        for (int i = 0; i < PLAY_CODES.length; i++) {
            if (PLAY_CODES[i].equals(code)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Joins the selected numbers of a row with commas; repeat makes "1" into "11" or "111".
     */
    static String joinRow(BallRowHolder row, int repeat) {
        // Example: selected numbers {1, 3} with repeat 2 give "11,33". With nothing selected, the
        // loop never runs and the result is "".
        String code = "";
        int[] numbers = row.controller.getSelectedNumbers();
        for (int i = 0; i < numbers.length; i++) {
            for (int r = 0; r < repeat; r++) {
                code += numbers[i];
            }
            if (i != numbers.length - 1) {
                code += ",";
            }
        }
        return code;
    }

    /**
     * 普通投注的投注码，例如和值 4、5 选中时为 "100810-4,5^"
     */
    public static String buildFendaRia(BallRowHolder[] ballRows, String playName, String lotNo) {
        String code = lotNo + PLAY_CODES[indexOfKey(playName)] + "-";
        // Only 二同号单选 uses two rows, the pair row then the single row. For example, {2,3} and {5}
        // give lotNo + "30-2,3#5^"; every other play reads row 0 alone.
        if ("PT_2T".equals(playName)) {
            code += joinRow(ballRows[0], 1) + "#" + joinRow(ballRows[1], 1);
        } else {
            code += joinRow(ballRows[0], 1);
        }
        return code + "^";
    }

    /**
     * 机选号码列表转投注码；每项为空格分隔的号码。二同号单选为两行（对子号、单号），或排好序的三个骰子（如 "1 1 5"、"5 1 1"，对子居中）
     */
    public static String buildTouZhuCode(List<String> touZhuCodeList, String playCode, String lotteryCode) {
        String code = lotteryCode + PLAY_CODES[indexOfKey(playCode)] + "-";
        // Items are joined before splitting, so one item may hold several numbers. Integer.valueOf
        // drops leading zeros, so "04" becomes 4. A non-numeric item throws NumberFormatException,
        // which is not caught here.
        String[] numbers = String.join(" ", touZhuCodeList).trim().split("\\s+");
        if ("PT_3T".equals(playCode)) {
            // Only the first number counts, tripled, so "4" becomes "444".
            int n = Integer.valueOf(numbers[0]);
            code += "" + n + n + n;
        } else if ("PT_2T".equals(playCode)) {
            // The pair is always the second-to-last number. Items "3" and "5" give "33#5". Dice "1
            // 1 5" give pair 1, and since the first two match, the single is the last, 5. Dice "5
            // 1 1" give pair 1, and as the first two differ, the single is the first, 5. Both
            // yield "11#5".
            int n = Integer.valueOf(numbers[numbers.length - 2]);
            code += "" + n + n + "#" + Integer.valueOf(numbers[numbers.length == 2 || numbers[0].equals(numbers[1]) ? numbers.length - 1 : 0]);
        } else {
            for (int i = 0; i < numbers.length; i++) {
                code += Integer.valueOf(numbers[i]) + (i != numbers.length - 1 ? "," : "");
            }
        }
        return code + "^";
    }

    /**
     * How many numbers one machine pick draws from getNumberOptions.
     */
    public static String getSelectCount(String playCode) {
        if ("PT_3BT".equals(playCode)) {
            return "3";
        } else if ("PT_2BT".equals(playCode)) {
            return "2";
        }
        return "1";
    }

    public static String[] getNumberOptions(String playCode) {
        if ("PT_HZ".equals(playCode)) {
            // Machine picks for 和值 draw only from sums 4 to 17, though SUM_PRIZES also prices 3
            // and 18.
            return new String[]{"4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17"};
        }
        return new String[]{"1", "2", "3", "4", "5", "6"};
    }

    public static String getCodeText(int ballType, String playCode) {
        // Any ballType other than 1 gives "dantuo". With ballType 1, PT_2T gives "twosamedan" and
        // every other play gives "zhixuan".
        return ballType != 1 ? "dantuo" : "PT_2T".equals(playCode) ? "twosamedan" : "zhixuan";
    }

    public static String getPlayName(Context context, String playCode, int ballType) {
        return "快三" + PLAY_NAMES[indexOfKey(playCode)];
    }

    /**
     * 投注码中的玩法编号转为玩法
     */
    public static String getStakeMultiplier(String playCode) {
        return PLAY_KEYS[indexOfCode(playCode)];
    }

    /**
     * 1 普通投注，2 胆拖
     */
    public static int getBonusLimit(String playCode) {
        // Example: "51" maps to DT_2BT and returns 2, while "50" maps to PT_2BT and returns 1.
        return PLAY_KEYS[indexOfCode(playCode)].startsWith("DT_") ? 2 : 1;
    }

    public static String getDisplayLabel(String playCode) {
        return PLAY_NAMES[indexOfCode(playCode)];
    }

    public static String computeBonusUnits(String playCode, int multiple) {
        return getBonusLimit(playCode) == 2 ? "dantuo" : "zhixuan";
    }

    /**
     * 按投注号码计算注数；胆拖号码为 "胆#拖"
     */
    public static int countBonusUnits(String displayCode, int mode, String lotoNo, String state, String playCode) {
        int count = 0;
        try {
            // Checked before mode. For example, "1,2#3,4,5" gives 2 × 3 = 6 bets.
            if ("PT_2T".equals(state)) {
                String[] parts = displayCode.split("#");
                count = parts[0].split(",").length * parts[1].split(",").length;
            } else if (mode == 2) {
                String[] parts = displayCode.split("#");
                int dan = parts[0].split(",").length;
                int tuo = parts[1].split(",").length;
                // Passes the tuo numbers still needed (3 or 2 minus the dan count) and the tuo
                // count. For example, "1#2,3,4" under DT_3BT passes 2 and 3.
                count = (int) UiUtils.permutationCount(("DT_3BT".equals(state) ? 3 : 2) - dan, tuo);
            } else if ("PT_3BT".equals(state)) {
                count = (int) UiUtils.permutationCount(3, displayCode.split(",").length);
            } else if ("PT_2BT".equals(state)) {
                count = (int) UiUtils.permutationCount(2, displayCode.split(",").length);
            } else if ("PT_3TTX".equals(state) || "PT_3LTX".equals(state)) {
                count = 1;
            } else if (!TextUtils.isEmpty(displayCode)) {
                // Reached only for a non-empty code; "".split(",") returns one empty element,
                // which would otherwise count as one bet.
                count = displayCode.split(",").length;
            }
        } catch (Exception e) {
            // A malformed code, such as a 胆拖 code without "#", throws inside the try and lands
            // here. The method then returns 0 instead of failing.
            e.printStackTrace();
        }
        return count;
    }

    /**
     * 奖金与盈利，格式为 "最低奖金,最高奖金;最低盈利,最高盈利"；fendaRia 为号码部分
     */
    public static String calculateBonus(Context context, int zhuShu, int unitCount, String playName, String fendaRia, String playCode) {
        int minPrize;
        int maxPrize;
        // 和值 takes the min and max over the chosen sums. For example, "4,5" reads SUM_PRIZES[1] =
        // 80 and SUM_PRIZES[2] = 40, giving 40 and 80. A sum outside 3 to 18 throws, uncaught.
        if ("PT_HZ".equals(playName)) {
            minPrize = Integer.MAX_VALUE;
            maxPrize = 0;
            for (String sum : fendaRia.split(",")) {
                int prize = SUM_PRIZES[Integer.valueOf(sum) - 3];
                minPrize = Math.min(minPrize, prize);
                maxPrize = Math.max(maxPrize, prize);
            }
        } else {
            minPrize = PLAY_PRIZES[indexOfKey(playName)];
            maxPrize = minPrize;
        }
        // Each bet costs 2, so profit can go negative. "4,5" with zhuShu 2 gives "40,80;36,76",
        // while PT_2BT with 6 bets gives "8,8;-4,-4".
        int cost = zhuShu * 2;
        return minPrize + "," + maxPrize + ";" + (minPrize - cost) + "," + (maxPrize - cost);
    }
}
