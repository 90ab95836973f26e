package app.lottery.basketball;

import android.content.Context;

import com.velrevel.activity.lottery.code.jingcai.OrderTextEncoder;
import com.velrevel.model.JdLqTeamsInfo;

import app.util2.RecommendUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the order text and odds for the basketball winning-margin bet (3003); selection keys 0-11
 * map to codes "01"-"06" (home wins by 1-5 ... 26+) and "11"-"16" (away wins by the same ranges).
 */
public class LqJczHelper {

    private String[] options = new String[] { "01", "02", "03", "04", "05", "06", "11", "12", "13", "14", "15", "16" };

    OrderTextEncoder helper;

    public LqJczHelper(Context context) {
        super();
        helper = new OrderTextEncoder(context);
    }

    /**
     * Output form is prefix + gid + method + "-" + dan + field33, the same layout as
     * SpreadBetBuilder, e.g. prefix1M-D1T1(01,12)^.
     */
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
                    if (bean.selectedStateMap.get(m))
                        option += options[m] + ",";
                }

                if (option.endsWith("("))
                    continue;
                option = option.substring(0, option.length() - 1) + ")";

                if (bean.isDan()) {
                    danCount++;
                    dan += option + "|";
                } else {
                    field33 += option + "|";
                }
            }
        }
        // At least one non-banker pick must exist, otherwise substring(0, -1) throws.
        field33 = field33.substring(0, field33.length() - 1) + "^";

        String gid = "1";
        if (danCount > 0) {
            gid = "2";
            dan = dan.substring(0, dan.length() - 1) + "#";
        }

        return prefix + gid + method + "-" + dan + field33;
    }

    /**
     * One array of 12 per match with picks; each selected odd sits at its key's index.
     */
    public List<double[]> buildOddsList(List<JdLqTeamsInfo> list) {
        List<double[]> oddsList = new ArrayList<double[]>();
        for (int i = 0; i < list.size(); i++) {
            JdLqTeamsInfo bean = list.get(i);
            if (bean.selectedStateMap.size() > 0) {
                try {
                    double[] odds = new double[12];
                    for (Integer key : bean.selectedStateMap.keySet()) {
                        if (bean.selectedStateMap.get(key) && bean.getSfcOdds()[key] != null) {
                            odds[key] = Double.parseDouble(bean.getSfcOdds()[key]);
                        }
                    }
                    oddsList.add(RecommendUtil.removeLeadingZeros(odds));
                } catch (NumberFormatException e) {
                    // Unparsable odds are replaced by a single 1.0 so the match keeps its place.
                    oddsList.add(new double[] { 1.0d });
                }
            }
        }
        return oddsList;
    }

}
