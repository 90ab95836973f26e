/*
 * Builds the order text and the odds list for a two-option basketball bet in which keys 0 and 1
 * map to the codes "0" and "3". buildBetString writes each match as "day team(codes)", collects
 * dan matches ahead of the rest behind "#", and uses gid "2" when any dan match is present.
 * buildOddsList reads each selected odd through JcPrizeCalculator.getLqOutcomeValue with the
 * caller's outcomeType.
 */
package app.lottery.basketball;

import android.content.Context;

import com.velrevel.activity.lottery.code.jingcai.OrderTextEncoder;
import com.velrevel.model.JdLqTeamsInfo;

import app.lottery.prize.JcPrizeCalculator;

import app.util2.RecommendUtil;

import java.util.ArrayList;
import java.util.List;

public class WinLoseBetBuilder {

    private String[] options = new String[] { "0", "3" };

    OrderTextEncoder helper;

    public WinLoseBetBuilder(Context context) {
        super();
        helper = new OrderTextEncoder(context);
    }
    
    public String buildBetString(String type, List<JdLqTeamsInfo> betList, String prefix){
        String method = helper.getCode(type);

        String field33 = "";
        String dan = "";
        int danCount = 0;
        for (int i = 0; i < betList.size(); i++) {
            JdLqTeamsInfo bean = betList.get(i);

            if (bean.selectedStateMap.size() > 0) {
                // Example: day D, team T and keys {0:false, 1:true} give "DT(3)".
                String option = bean.getDay() + bean.getTeamId() + "(";
                for (Integer m : bean.selectedStateMap.keySet()) {
                    // Only options set to true are written; a match with none true is skipped.
                    if (bean.selectedStateMap.get(m))
                        option += options[m] + ",";
                }
                if (option.endsWith("(")) {
                    continue;
                }

                option = option.substring(0, option.length() - 1) + ")";
                
                if (bean.isDan()) {
                    danCount ++ ;
                    dan += option + "|";
                } else {
                    field33 += option + "|";
                }
            }
        }
        // The last plain match's "|" becomes "^", which needs at least one non-dan match with a
        // true option.
        field33 = field33.substring(0, field33.length() - 1) + "^";

        String gid = "1";
        if (danCount > 0) {
            gid = "2";
            // Dan matches are joined by "|" and the last one is closed with "#", so the text reads
            // prefix, gid, method, "-", the dan section, then the plain section.
            dan = dan.substring(0, dan.length() - 1) + "#";
        }
        
        return prefix + gid + method + "-" + dan + field33;
    }
    
    /**
     * 构建赔率列表
     */
    public List<double[]> buildOddsList(List<JdLqTeamsInfo> list, String outcomeType) {
        List<double[]> oddsList = new ArrayList<double[]>();
        try {
            for (int i = 0; i < list.size(); i++) {
                JdLqTeamsInfo bean = list.get(i);
                if (bean.selectedStateMap.size() > 0) {
                    try {
                        // Selected odds fill slots in iteration order, not by key, so each kept
                        // match yields one or two values.
                        double[] odds = new double[2];
                        int pos = 0;
                        for (Integer key : bean.selectedStateMap.keySet()) {
                            if (!bean.selectedStateMap.get(key)) {
                                continue;
                            }
                            String jcBetOdds = JcPrizeCalculator.getLqOutcomeValue(key, bean, outcomeType);
                            odds[pos++] = Double.parseDouble(jcBetOdds);
                        }
                        if (pos == 0) {
                            continue;
                        }
                        odds = RecommendUtil.removeLeadingZeros(odds);
                        oddsList.add(odds);
                    } catch (NumberFormatException e) {
                        // A parse failure adds a single 1.0 for that match, and the loop moves on
                        // to the next match.
                        oddsList.add(new double[] { 1.0d });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return oddsList;
    }

}
