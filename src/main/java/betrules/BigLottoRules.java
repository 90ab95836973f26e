package betrules;

import app.util.text.BaseTextFormatter;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.util.UiUtils;

import java.util.List;

/**
 * 大乐透号码格式化工具
 * 将手动选号中的号码按投注格式整理，并计算注数
 */
public class BigLottoRules extends BaseTextFormatter {

    // 格式化大乐透投注号码：生成 200101-01,02,...|03,04^ 格式
    public static String getFendaRia(BallRowHolder[] ballRowHolders) {
        // m and n are the selected front and back counts. Exactly 5 front with 2 back is a single
        // bet (200101), more of either is compound (200102).
        int m = ballRowHolders[0].controller.getSelectedCount();
        int n = ballRowHolders[1].controller.getSelectedCount();
        int[] frontBall = ballRowHolders[0].controller.getSelectedNumbers();
        int[] backBall = ballRowHolders[1].controller.getSelectedNumbers();
        StringBuffer code = new StringBuffer();
        //添加玩法前缀：单式或复式
        if (m == 5 && n == 2) {
            code.append("200101" + "-");
        } else if (m > 5 || n > 2) {
            code.append("200102" + "-");
        }
        appendNumbers(code, frontBall);
        code.append("|");
        appendNumbers(code, backBall);
        code.append("^");
        return code.toString();
    }

    // 每个号码补足两位，以逗号分隔
    static void appendNumbers(StringBuffer code, int[] numbers) {
        for (int i = 0; i < numbers.length; i++) {
            if (numbers[i] < 10) {
                code.append("0");
            }
            code.append(numbers[i]);
            if (i != numbers.length - 1) {
                code.append(",");
            }
        }
    }

    @Override
    public String buildSummary(BallRowHolder[] ballRowHolders, int playType, int multiple) {
        return null;
    }

    /**
     * Machine picks are single bets, so the prefix is always 200101.
     */
    public static String buildCodeFromList(List<String> codeList) {
        StringBuffer strBuffer = new StringBuffer();
        strBuffer.append("200101" + "-");
        strBuffer.append(joinSpacedGroups(codeList));
        strBuffer.append("^");
        return strBuffer.toString();
    }

    public static String getCodePrefix(String str) {
        return "";
    }

    public static String getLotteryName(String str) {
        return "大乐透";
    }

    /**
     * Only "03" (dan/tuo) counts as 2. Any other value, null included, counts as 1.
     */
    public static int getBetTypeCount(String str) {
        return "03".equals(str) ? 2 : 1;
    }

    /**
     * "03" maps to dantuo and anything else, null included, to zhixuan.
     */
    public static String getPlayMode(String str) {
        return "03".equals(str) ? "dantuo" : "zhixuan";
    }

    /**
     * Only play type 1 is zhixuan. Every other value gives dantuo.
     */
    public static String getPlayModeName(int nPlayType, String strChoiceNumber) {
        return nPlayType == 1 ? "zhixuan" : "dantuo";
    }

    /**
     * Play type 1 reads a "front|back" code. Any other type reads a
     * "frontDan#frontTuo|backDan#backTuo" code.
     */
    public static int countBets(int nPlayType, String strCode) {
        int nCount = 0;
        try {
            // A null or malformed code throws here; the trace is printed and 0 is returned.
            String[] areas = strCode.split("\\|");
            if (nPlayType == 1) {
                nCount = (int) (UiUtils.permutationCount(5, areas[0].split(",").length)
                        * UiUtils.permutationCount(2, areas[1].split(",").length));
            } else {
                nCount = DantuoRules.countDantuo(areas[0].split("#"), areas[1].split("#"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nCount;
    }
}
