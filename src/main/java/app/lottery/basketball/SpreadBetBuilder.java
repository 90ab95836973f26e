/*
 * Builds the order text and the odds list for a two-option basketball bet, with selection keys 0
 * and 1 indexing the options array. buildBetString writes each match as its day and team id
 * followed by the chosen codes in brackets, and puts dan matches in a separate section ahead of
 * the rest. buildOddsList packs, per match, the selected odds returned by
 * JcPrizeCalculator.getLqTeamField.
 */
package app.lottery.basketball;

import android.content.Context;

import com.velrevel.activity.lottery.code.jingcai.OrderTextEncoder;
import com.velrevel.model.JdLqTeamsInfo;

import app.lottery.prize.JcPrizeCalculator;

import app.util2.RecommendUtil;

import java.util.ArrayList;
import java.util.List;

public class SpreadBetBuilder {

    private String[] options = new String[] { "1", "2" };

    OrderTextEncoder helper;

    public SpreadBetBuilder(Context context) {
        super();
        helper = new OrderTextEncoder(context);
    }

    public String buildBetString(String type, List<JdLqTeamsInfo> betList, String prefix) {
        String method = helper.getCode(type);

        String field33 = "";
        String dan = "";
        int danCount = 0;
        for (int i = 0; i < betList.size(); i++) {
            JdLqTeamsInfo bean = betList.get(i);

            if (bean.selectedStateMap.size() > 0) {
                String option = bean.getDay() + bean.getTeamId() + "(";
                for (Integer m : bean.selectedStateMap.keySet()) {
                    // Options present in the map but set to false are skipped; if none are true,
                    // the match is left out of the order text.
                    if (bean.selectedStateMap.get(m))
                        option += options[m] + ",";
                }
                if (option.endsWith("(")) {
                    continue;
                }

                option = option.substring(0, option.length() - 1) + ")";

                if (bean.isDan()) {
                    danCount++;
                    dan += option + "|";
                } else {
                    field33 += option + "|";
                }
            }
        }
        // Needs at least one non-dan match with a true option, since the last "|" is replaced by
        // position.
        field33 = field33.substring(0, field33.length() - 1) + "^";

        String gid = "1";
        // Any dan match switches gid to "2" and closes the dan section with "#". Example: dan
        // match B with key 1 and plain match A with key 0 give prefix + "2" + method +
        // "-B(2)#A(1)^".
        if (danCount > 0) {
            gid = "2";
            dan = dan.substring(0, dan.length() - 1) + "#";
        }

        return prefix + gid + method + "-" + dan + field33;
    }

    /**
     * 构建赔率列表
     */
    public List<double[]> buildOddsList(List<JdLqTeamsInfo> list) {
        List<double[]> oddsList = new ArrayList<double[]>();
        for (int i = 0; i < list.size(); i++) {
            JdLqTeamsInfo bean = list.get(i);
            if (bean.selectedStateMap.size() > 0) {
                try {
                    // Odds are packed in selection order rather than by key, so a match with one
                    // selection leaves the second slot at zero.
                    double[] odds = new double[2];
                    int pos = 0;
                    for (Integer key : bean.selectedStateMap.keySet()) {
                        if (!bean.selectedStateMap.get(key)) {
                            continue;
                        }
                        String jcBetOdds = JcPrizeCalculator.getLqTeamField(key, bean);
                        odds[pos++] = Double.parseDouble(jcBetOdds);
                    }
                    if (pos == 0) {
                        // A match with no true option adds no entry at all, unlike a parse
                        // failure, which adds {1.0}.
                        continue;
                    }
                    odds = RecommendUtil.removeLeadingZeros(odds);
                    oddsList.add(odds);
                } catch (NumberFormatException e) {
                    oddsList.add(new double[] { 1.0d });
                }
            }
        }
        return oddsList;
    }

}
