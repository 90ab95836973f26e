/*
 * Builds the ticket string headed by "5004" for one football play from the user's per-match picks,
 * and extracts the odds of those picks as number arrays. buildCode writes only the option digits.
 * buildCodeWithOdds writes each digit followed by "_" and its odds. Both translate each true key
 * in selectedStateMap through optionCodes and sort matches into a dan part and a single part by
 * isDan(). getSxdsValue is the single source of odds for buildCodeWithOdds and parseOdds.
 */
package betting.football.ticket;

import android.content.Context;

import com.briderel.activity.lottery.single.SelectionTracker;
import com.briderel.model.single.FootBallSingleInfoBean;

import app.lottery.playmap.PlayTypeMap;

import java.util.ArrayList;
import java.util.List;

public class SxdsTicketBuilder extends BaseSingleBetAdapter implements SelectionTracker.SelectionListener {
    private PlayTypeMap encoder;
    /**
     * Shifts each pick key up by one on the ticket, so key 0 is written "1" and key 3 "4". A key
     * above 3 throws ArrayIndexOutOfBoundsException when encoded.
     */
    public String[] optionCodes = new String[]{"1", "2", "3", "4"};

    public SxdsTicketBuilder(Context context, List<FootBallSingleInfoBean> list, boolean isFlingEnd, String typeid) {
        super(context, list, isFlingEnd, typeid);
        this.encoder = new PlayTypeMap(context);
        this.maxBetCount = 5;
    }

    @Override
    public String buildCode(String openNo, List<FootBallSingleInfoBean> matchList) {
        // The code that encoder derives from openNo sits between the range digit and the '-' of
        // the result.
        String openNumber = this.encoder.codeForName(openNo);
        String singleCode = "";
        String danCode = "";
        int danCount = 0;
        for (int i = 0; i < matchList.size(); i++) {
            FootBallSingleInfoBean oneMatch = matchList.get(i);
            // A match enters the ticket once its map holds any entry; only its true entries are
            // written.
            if (oneMatch.selectedStateMap.size() > 0) {
                String oneCodeStr = oneMatch.getTeamId() + "(";
                for (Integer cipType : oneMatch.selectedStateMap.keySet()) {
                    if (oneMatch.selectedStateMap.get(cipType).booleanValue()) {
                        oneCodeStr = oneCodeStr + this.optionCodes[cipType.intValue()] + ",";
                    }
                }
                // Replaces the trailing comma with ')', so keys 1 and 2 on team 9 give "9(2,3)",
                // assuming that iteration order.
                oneCodeStr = oneCodeStr.substring(0, oneCodeStr.length() - 1) + ")";
                if (oneMatch.isDan()) {
                    danCount++;
                    danCode = danCode + oneCodeStr + "|";
                } else {
                    singleCode = singleCode + oneCodeStr + "|";
                }
            }
        }
        // Assumes at least one selected match is not dan; its last '|' turns into the '^' that
        // ends the ticket.
        singleCode = singleCode.substring(0, singleCode.length() - 1) + "^";
        // "2" marks a ticket that carries dan selections, "1" one without
        String range = "1";
        if (danCount > 0) {
            range = "2";
            // With dan team 4 on key 0 and single team 9 on keys 1 and 2, the result is "50042" +
            // openNumber + "-4(1)#9(2,3)^".
            danCode = danCode.substring(0, danCode.length() - 1) + "#";
        }
        return "5004" + range + openNumber + "-" + danCode + singleCode;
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
            if (oneMatch.selectedStateMap.size() > 0) {
                String oneCodeStr = oneMatch.getTeamId() + "(";
                // Has one slot per map key, while k counts only the true keys.
                String[] sp = new String[oneMatch.selectedStateMap.size()];
                k = 0;
                for (Integer cipType : oneMatch.selectedStateMap.keySet()) {
                    if (oneMatch.selectedStateMap.get(cipType).booleanValue()) {
                        // Odds come from the bean field that carries the same number as the
                        // written digit, for example key 2 reads getSxds_v3 and is written "3_"
                        // followed by that value.
                        sp[k] = getSxdsValue(cipType.intValue(), oneMatch);
                        oneCodeStr = oneCodeStr + this.optionCodes[cipType.intValue()] + "_" + sp[k] + ",";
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
        return "5004" + range + openNumber + "-" + danCode + singleCode;
    }

    public List<double[]> parseOdds(List<FootBallSingleInfoBean> matchList) {
        List<double[]> oddsList = new ArrayList();
        for (int i = 0; i < matchList.size(); i++) {
            FootBallSingleInfoBean oneMatch = matchList.get(i);
            // Each match with map entries yields an array holding one odds value per key in
            // iteration order, unselected keys included.
            if (oneMatch.selectedStateMap.size() > 0) {
                try {
                    double[] odds = new double[oneMatch.selectedStateMap.size()];
                    int k = 0;
                    for (Integer cipType : oneMatch.selectedStateMap.keySet()) {
                        odds[k] = Double.parseDouble(getSxdsValue(cipType.intValue(), oneMatch));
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
    public List<double[]> buildOdds(List<FootBallSingleInfoBean> matchList) {
        // Delegates to parseOdds with the inherited matches list.
        return parseOdds(this.matches);
    }

    @Override
    public int getPlayTypeId() {
        // Returns the same id, 6, as GoalTicketBuilder.
        return 6;
    }

    /**
     * Key k from 0 to 3 reads getSxds_v(k+1); any other key yields the empty string, which
     * parseOdds turns into {1.0}.
     */
    public static String getSxdsValue(int cipType, FootBallSingleInfoBean item) {
        String odds = "";
        switch (cipType) {
            case 0:
                return item.getSxds_v1();
            case 1:
                return item.getSxds_v2();
            case 2:
                return item.getSxds_v3();
            case 3:
                return item.getSxds_v4();
            default:
                return odds;
        }
    }
}
