/*
 * Builds and reads bet codes for a ball game in which a single bet is six numbers from one row and
 * one from another. formatPlayCode turns the selections in two BallRowHolder rows into a code
 * string, and formatNumbers draws random sorted numbers. countBets splits an existing code on "|",
 * "#" and "," and computes bets from the group sizes through UiUtils.permutationCount. The
 * remaining static methods map a short code string or a play type to fixed labels.
 */
package ticket.format;

import app.util.text.BaseTextFormatter;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.util.UiUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 双色球号码格式化工具
 * 将手动选号中的号码按投注格式整理
 */
public class PlayCodeFormatter extends BaseTextFormatter {

    // 格式化双色球投注号码：生成 100101-01,02,...|03^ 格式
    public static String formatPlayCode(BallRowHolder[] ballRowHolders, int playType) {
        int redBallIndex = 0;
        int blackBallIndex = 1;

        // m and n are the selection counts reported by each row's controller and only choose the
        // prefix; the numbers written come from the arrays below.
        int m = ballRowHolders[redBallIndex].controller.getSelectedCount();
        int n = ballRowHolders[blackBallIndex].controller.getSelectedCount();
        int[] redBall = ballRowHolders[redBallIndex].controller.getSelectedNumbers();
        int[] blackBall = ballRowHolders[blackBallIndex].controller.getSelectedNumbers();
        StringBuffer blackCode = new StringBuffer();
        //添加玩法前缀：单式或复式
        if (m == 6 && n == 1) {
            blackCode.append("100101" + "-");
        } else if (m > 6 || n > 1) {
            blackCode.append("100102" + "-");
        }

        // Values under 10 get a leading zero. E.g. [1, 5, 12, 20, 28, 33] and [7] with counts 6
        // and 1 give "100101-01,05,12,20,28,33|07^".
        for (int i = 0; i < redBall.length; i++) {
            if (redBall[i] < 10) {
                blackCode.append("0");
            }
            blackCode.append(redBall[i]);
            if (i != redBall.length - 1) {
                blackCode.append(",");
            }
        }
        blackCode.append("|");

        for (int i = 0; i < blackBall.length; i++) {
            if (blackBall[i] < 10) {
                blackCode.append("0");
            }
            blackCode.append(blackBall[i]);
            if (i != blackBall.length - 1) {
                blackCode.append(",");
            }
        }
        blackCode.append("^");
        return blackCode.toString();
    }

    @Override
    public String buildSummary(BallRowHolder[] ballRowHolders, int playType, int multiple) {
        return null;
    }


    //拼出随机号码串，但结果不被使用，始终返回空串
    public static String buildPreviewCode() {
        String str = "";
        StringBuffer strBufferPreviewCode = new StringBuffer();
        //添加单式前缀
        strBufferPreviewCode.append("100101" + "-");

        Arrays.sort(UiUtils.randomDistinctNumbers(6, 1, 33));
        str = formatNumbers(6, 1, 33);
        strBufferPreviewCode.append(str);
        strBufferPreviewCode.append("|");

        str = formatNumbers(1, 1, 16);
        strBufferPreviewCode.append(str);
        strBufferPreviewCode.append("^");
        return "";
    }


    /**
     * Gets count distinct random numbers for the start to end range from
     * UiUtils.randomDistinctNumbers, sorts them ascending, pads each with UiUtils.padZero and
     * joins them with commas.
     */
    private static String formatNumbers(int count, int start, int end) {
        StringBuffer strBuffer = new StringBuffer();
        int[] numberCodes = UiUtils.randomDistinctNumbers(count, start, end);
        Arrays.sort(numberCodes);
        for (int i = 0; i < numberCodes.length; i++) {
            strBuffer.append(UiUtils.padZero(numberCodes[i]));
            if (i != numberCodes.length - 1) {
                strBuffer.append(",");
            }
        }
        return strBuffer.toString();
    }

    public static String getCodePrefix(String str) {
        String strCode = "";

        return strCode;
    }

    public static String getLotteryName(String str) {
        String strLottery = "";

        strLottery = "双色球";

        return strLottery;
    }

    /**
     * The code "03" maps to 2; any other value, including null, maps to 1.
     */
    public static int getBetTypeCount(String str) {
        int nGoodsType = 1;
        if ("03".equals(str)) {
            nGoodsType = 2;
        } else {
            nGoodsType = 1;
        }
        return nGoodsType;
    }

    /**
     * Uses the same test as getBetTypeCount: "03" gives "dantuo", and any other value gives
     * "zhixuan".
     */
    public static String getPlayMode(String str) {
        String strPlayMode = "";
        strPlayMode = "zhixuan";
        if ("03".equals(str)) {
            strPlayMode = "dantuo";
        } else {
            strPlayMode = "zhixuan";
        }
        return strPlayMode;
    }

    /**
     * Only play type 1 gives "zhixuan"; every other value gives "dantuo".
     */
    public static String getPlayModeName(int nPlayType, String strChoiceNumber) {
        String str = "";

        switch (nPlayType) {
            case 1:
                str = "zhixuan";
                break;
            default:
                str = "dantuo";
                break;
        }
        return str;
    }

    /**
     * Always uses the single-bet prefix whatever the list holds; the body comes from
     * joinSpacedGroups in BaseTextFormatter.
     */
    public static String buildCodeFromList(List<String> codeList) {
        String str = "";

        StringBuffer strBuffer = new StringBuffer();

        str = "100101" + "-";
        strBuffer.append(str);
        strBuffer.append(joinSpacedGroups(codeList));

        strBuffer.append("^");
        str = strBuffer.toString();
        return str;
    }

    /**
     * Play type 1 is read as an "a|b" code; any other type is read as an "a#b|c" code.
     */
    public static int countBets(int nPlayType, String strCode) {
        int nCount = 0;
        if (nPlayType == 1) {
            nCount = countSingleBets(strCode);
        } else {
            nCount = countCompoundBets(strCode);
        }
        return nCount;
    }

    private static int countSingleBets(String strCode) {
        int nCount = 0;

        try {
            // A code without "|" makes strCodes[1] throw, and the exception is printed and 0
            // returned. E.g. "01,02,03,04,05,06,07|01,02" gives group sizes 7 and 2.
            String strCodes[] = strCode.split("\\|");
            String strRed[] = strCodes[0].split(",");
            String strBlack[] = strCodes[1].split(",");
            nCount = combineCount2(strRed.length, strBlack.length, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return nCount;
    }

    private static int countCompoundBets(String strCode) {
        int nCount = 0;

        String strTemp = "";
        try {
            // Turning "#" into "|" lets a single split yield three groups: dan, tuo and the
            // second-row numbers. E.g. "01,02#03,04,05,06,07|09" gives sizes 2, 5 and 1; fewer
            // than three groups throws and 0 is returned.
            strTemp = strCode.replaceAll("#", "|");
            String strCodes[] = strTemp.split("\\|");
            String strRed[] = strCodes[0].split(",");
            String strSosstenuto[] = strCodes[1].split(",");
            String strBlack[] = strCodes[2].split(",");
            nCount = combineCount3(strRed.length, strSosstenuto.length, strBlack.length, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nCount;
    }

    private static int combineCount2(int nRedRow, int nBlackRow, int nReplyTime) {
        int nCount2 = 0;

        if (nRedRow <= 0 || nBlackRow <= 0) {
            nCount2 = 0;
        } else {
            // Multiplies permutationCount(6, first-group size), permutationCount(1, second-group
            // size) and the multiplier.
            nCount2 += UiUtils.permutationCount(6, nRedRow) * UiUtils.permutationCount(1, nBlackRow) * nReplyTime;
        }
        return nCount2;
    }

    private static int combineCount3(int nRedRow, int nSosstenuto, int nBlackRow, int nReplyTime) {
        int nCount3 = 0;

        if (nRedRow <= 0 || nSosstenuto <= 0 || nBlackRow <= 0) {
            nCount3 = 0;
        } else {
            // The dan numbers are taken out of the six first-row slots before the tuo group is
            // counted: e.g. 2 dan and 5 tuo give permutationCount(4, 5), multiplied by
            // permutationCount(1, second-group size) and the multiplier.
            nCount3 += UiUtils.permutationCount(6 - nRedRow, nSosstenuto) * UiUtils.permutationCount(1, nBlackRow) * nReplyTime;
        }
        return nCount3;
    }
}
