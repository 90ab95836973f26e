/*
 * Turns the selections in three BallRowHolder rows into a dan-tuo bet code. Row 0 supplies the
 * numbers before "#", row 1 those between "#" and "|", and row 2 those after "|". The array needs
 * at least three holders, since blackBallIndex + 1 reads index 2.
 */
package ticket.format;

import app.util.text.BaseTextFormatter;
import com.briderel.component.pojo.BallRowHolder;

/**
 * 双色球号码格式化工具
 */
public class TripleCodeFormatter extends BaseTextFormatter {

    // 格式化双色球胆拖号码：生成 100103-01,02,...#03,04,...|01^ 格式
    public static String formatTripleCode(BallRowHolder[] ballRowHolders, int playType) {
        int redBallIndex = 0;
        int blackBallIndex = 1;
        int[] redBall = ballRowHolders[redBallIndex].controller.getSelectedNumbers();
        int[] sostenutoBall = ballRowHolders[redBallIndex + 1].controller.getSelectedNumbers(); //托码
        int[] blackBall = ballRowHolders[blackBallIndex + 1].controller.getSelectedNumbers(); //蓝码
        StringBuffer tripleCode = new StringBuffer();

        tripleCode.append("100103" + "-");
        // Every number under 10 gets a leading zero in all three groups. E.g. rows [3], [5, 11,
        // 20, 27, 31] and [8] give "100103-03#05,11,20,27,31|08^".
        for (int i = 0; i < redBall.length; i++) {
            if (redBall[i] < 10) {
                tripleCode.append("0");
            }
            tripleCode.append(redBall[i]);
            if (i != redBall.length - 1) {
                tripleCode.append(",");
            }
        }

        tripleCode.append("#");
        for (int i = 0; i < sostenutoBall.length; i++) {
            if (sostenutoBall[i] < 10) {
                tripleCode.append("0");
            }
            tripleCode.append(sostenutoBall[i]);
            if (i != sostenutoBall.length - 1) {
                tripleCode.append(",");
            }
        }
        tripleCode.append("|");


        for (int i = 0; i < blackBall.length; i++) {
            if (blackBall[i] < 10) {
                tripleCode.append("0");
            }
            tripleCode.append(blackBall[i]);
            if (i != blackBall.length - 1) {
                tripleCode.append(",");
            }
        }
        tripleCode.append("^");
        return tripleCode.toString();
    }

    @Override
    public String buildSummary(BallRowHolder[] ballRowHolders, int playType, int multiple) {
        return null;
    }
}
