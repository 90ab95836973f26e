package betrules;

import app.util.text.BaseTextFormatter;
import com.briderel.component.pojo.BallRowHolder;
import com.briderel.util.UiUtils;

/**
 * 大乐透胆拖号码格式化工具
 */
public class DantuoRules extends BaseTextFormatter {

    // 格式化大乐透胆拖号码：生成 200103-01,02#03,04,...|05#06,07^ 格式
    public static String getFendaRia(BallRowHolder[] ballRowHolders) {
        // Rows: 0 front dan, 1 back dan, 2 front tuo, 3 back tuo.
        StringBuffer code = new StringBuffer();
        code.append("200103" + "-");
        BigLottoRules.appendNumbers(code, ballRowHolders[0].controller.getSelectedNumbers());
        code.append("#");
        BigLottoRules.appendNumbers(code, ballRowHolders[2].controller.getSelectedNumbers());
        code.append("|");
        // Without back dan balls the back area is written as its tuo balls alone.
        int[] backDan = ballRowHolders[1].controller.getSelectedNumbers();
        if (backDan.length > 0) {
            BigLottoRules.appendNumbers(code, backDan);
            code.append("#");
        }
        BigLottoRules.appendNumbers(code, ballRowHolders[3].controller.getSelectedNumbers());
        code.append("^");
        return code.toString();
    }

    /**
     * front and back are each "dan#tuo" or just "tuo" split on "#". The dan balls are fixed, so
     * the tuo balls fill the remaining 5 front and 2 back places.
     */
    static int countDantuo(String[] front, String[] back) {
        int frontDan = front.length > 1 ? front[0].split(",").length : 0;
        int frontTuo = front[front.length - 1].split(",").length;
        int backDan = back.length > 1 ? back[0].split(",").length : 0;
        int backTuo = back[back.length - 1].split(",").length;
        return (int) (UiUtils.permutationCount(5 - frontDan, frontTuo)
                * UiUtils.permutationCount(2 - backDan, backTuo));
    }

    @Override
    public String buildSummary(BallRowHolder[] ballRowHolders, int playType, int multiple) {
        return null;
    }
}
