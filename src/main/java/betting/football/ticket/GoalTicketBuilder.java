/*
 * Turns the user's per-match picks for one football play into a ticket string, with or without
 * odds, and turns those picks' odds into number arrays. buildCode and buildCodeWithOdds walk the
 * match list the same way. Each match with a true entry in selectedStateMap becomes "teamId(keys)"
 * and goes to the dan part or the single part, depending on isDan(). The two parts are joined
 * behind a fixed prefix, a range digit and the encoded openNo. getGoalValue supplies the odds both
 * for buildCodeWithOdds and for parseOdds.
 */
package betting.football.ticket;

import android.content.Context;

import com.briderel.activity.lottery.single.SelectionTracker;
import com.briderel.model.single.FootBallSingleInfoBean;

import app.lottery.playmap.PlayTypeMap;

import java.util.ArrayList;
import java.util.List;

public class GoalTicketBuilder extends BaseSingleBetAdapter implements SelectionTracker.SelectionListener {
    /**
     * Translates openNo into the code that every ticket places between the range digit and the
     * '-'.
     */
    private PlayTypeMap encoder;

    public GoalTicketBuilder(Context context, List<FootBallSingleInfoBean> list, boolean isFlingEnd, String typeid) {
        super(context, list, isFlingEnd, typeid);
        this.encoder = new PlayTypeMap(context);
        this.maxBetCount = 5;
    }

    @Override
    public String buildCode(String openNo, List<FootBallSingleInfoBean> matchList) {
        String openNumber = this.encoder.codeForName(openNo);
        String singleCode = "";
        String danCode = "";
        int danCount = 0;
        for (int i = 0; i < matchList.size(); i++) {
            FootBallSingleInfoBean oneMatch = matchList.get(i);
            // Only matches holding at least one true pick are encoded, and the raw map key itself
            // is written as the option, with no remapping.
            if (oneMatch.selectedStateMap.containsValue(Boolean.valueOf(true))) {
                String oneCodeStr = oneMatch.getTeamId() + "(";
                for (Integer cipType : oneMatch.selectedStateMap.keySet()) {
                    if (oneMatch.selectedStateMap.get(cipType).booleanValue()) {
                        oneCodeStr = oneCodeStr + cipType + ",";
                    }
                }
                // Drops the trailing comma, so team id 101 with keys 0 and 3 selected gives
                // "101(0,3)", assuming the map yields 0 before 3.
                oneCodeStr = oneCodeStr.substring(0, oneCodeStr.length() - 1) + ")";
                if (oneMatch.isDan()) {
                    danCount++;
                    danCode = danCode + oneCodeStr + "|";
                } else {
                    singleCode = singleCode + oneCodeStr + "|";
                }
            }
        }
        // Assumes at least one selected match is not dan; its last '|' becomes '^', which closes
        // the single part.
        singleCode = singleCode.substring(0, singleCode.length() - 1) + "^";
        // "2" marks a ticket that carries dan selections, "1" one without
        String range = "1";
        if (danCount > 0) {
            range = "2";
            // The dan part trades its last '|' for '#' and stays empty when no match is dan. Dan
            // team 102 with key 2 plus single team 101 with keys 0 and 3 gives "50022" +
            // openNumber + "-102(2)#101(0,3)^".
            danCode = danCode.substring(0, danCode.length() - 1) + "#";
        }
        return "5002" + range + openNumber + "-" + danCode + singleCode;
    }

    @Override
    public String buildCodeWithOdds(String openNo, List<FootBallSingleInfoBean> matchList) {
        String openNumber = this.encoder.codeForName(openNo);
        String singleCode = "";
        String danCode = "";
        int danCount = 0;
        int k = 0;
        for (int i = 0; i < matchList.size(); i++) {
            FootBallSingleInfoBean oneMatch = matchList.get(i);
            if (oneMatch.selectedStateMap.containsValue(Boolean.valueOf(true))) {
                String oneCodeStr = oneMatch.getTeamId() + "(";
                // Sized to every key in the map, while k counts only the true ones, so only the
                // first k slots get filled.
                String[] sp = new String[oneMatch.selectedStateMap.size()];
                k = 0;
                for (Integer cipType : oneMatch.selectedStateMap.keySet()) {
                    if (oneMatch.selectedStateMap.get(cipType).booleanValue()) {
                        // Each pick now carries its odds after an underscore: key 3 with odds 3.50
                        // adds "3_3.50,".
                        sp[k] = getGoalValue(cipType.intValue(), oneMatch);
                        oneCodeStr = oneCodeStr + cipType + "_" + sp[k] + ",";
                        k++;
                    }
                }
                oneCodeStr = oneCodeStr.substring(0, oneCodeStr.length() - 1) + ")";
                if (oneMatch.isDan()) {
                    danCount++;
                    danCode = danCode + oneCodeStr + "|";
                } else {
                    singleCode = singleCode + oneCodeStr + "|";
                }
            }
        }
        singleCode = singleCode.substring(0, singleCode.length() - 1) + "^";
        String range = "1";
        if (danCount > 0) {
            range = "2";
            danCode = danCode.substring(0, danCode.length() - 1) + "#";
        }
        return "5002" + range + openNumber + "-" + danCode + singleCode;
    }

    @Override
    public List<double[]> buildOdds(List<FootBallSingleInfoBean> matchList) {
        // Delegates to parseOdds with the inherited matches list.
        return parseOdds(this.matches);
    }

    public List<double[]> parseOdds(List<FootBallSingleInfoBean> matchList) {
        List<double[]> oddsList = new ArrayList();
        for (int i = 0; i < matchList.size(); i++) {
            FootBallSingleInfoBean oneMatch = matchList.get(i);
            // Any match with an entry in its map, true or false, yields one array holding one odds
            // value per key, in map iteration order.
            if (oneMatch.selectedStateMap.size() > 0) {
                try {
                    double[] odds = new double[oneMatch.selectedStateMap.size()];
                    int k = 0;
                    for (Integer cipType : oneMatch.selectedStateMap.keySet()) {
                        odds[k] = Double.parseDouble(getGoalValue(cipType.intValue(), oneMatch));
                        k++;
                    }
                    oddsList.add(odds);
                } catch (NumberFormatException e) {
                    oddsList.add(new double[]{1.0});
                }
            }
        }
        return oddsList;
    }

    @Override
    public int getPlayTypeId() {
        return 6;
    }

    /**
     * Key n from 0 to 7 reads getGoal_vn from the bean; any other key falls to the default branch
     * and yields the empty string.
     */
    public static String getGoalValue(int cipType, FootBallSingleInfoBean item) {
        String odds = "";
        switch (cipType) {
            case 0:
                return item.getGoal_v0();
            case 1:
                return item.getGoal_v1();
            case 2:
                return item.getGoal_v2();
            case 3:
                return item.getGoal_v3();
            case 4:
                return item.getGoal_v4();
            case 5:
                return item.getGoal_v5();
            case 6:
                return item.getGoal_v6();
            case 7:
                return item.getGoal_v7();
            default:
                return odds;
        }
    }
}
