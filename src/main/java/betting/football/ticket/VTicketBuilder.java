/*
 * Builds the ticket string headed by "5001" for one football play from the user's per-match picks,
 * with or without odds, and extracts those picks' odds as number arrays. buildCode and
 * buildCodeWithOdds pass the prefix to two builders. Both walk every match with a non-empty
 * selectedStateMap, write each true key as its optionCodes digit and split matches into dan and
 * single parts by isDan(). getVValue supplies the odds to both the odds builder and parseOdds.
 */
package betting.football.ticket;

import android.content.Context;

import com.briderel.activity.lottery.single.SelectionTracker;
import com.briderel.model.single.FootBallSingleInfoBean;

import app.lottery.playmap.PlayTypeMap;

import java.util.ArrayList;
import java.util.List;

public class VTicketBuilder extends BaseSingleBetAdapter implements SelectionTracker.SelectionListener {
    private PlayTypeMap encoder;
    /**
     * Written on the ticket in place of the pick key: key 0 becomes "3", key 1 becomes "1" and key
     * 2 becomes "0". A key outside 0 to 2 throws ArrayIndexOutOfBoundsException when encoded.
     */
    public String[] optionCodes = new String[]{"3", "1", "0"};

    public VTicketBuilder(Context context, List<FootBallSingleInfoBean> list, boolean isFlingEnd, String typeId) {
        super(context, list, isFlingEnd, typeId);
        this.encoder = new PlayTypeMap(context);
        this.maxBetCount = 14;
    }

    @Override
    public String buildCode(String openNo, List<FootBallSingleInfoBean> matchList) {
        return buildTicketWithPrefix("5001", openNo, matchList);
    }

    @Override
    public String buildCodeWithOdds(String openNo, List<FootBallSingleInfoBean> matchList) {
        return buildTicketWithOddsPrefix("5001", openNo, matchList);
    }

    @Override
    public List<double[]> buildOdds(List<FootBallSingleInfoBean> matchList) {
        return parseOdds(this.matches);
    }

    @Override
    public int getPlayTypeId() {
        // Returns the same id, 15, as SfTicketBuilder.
        return 15;
    }

    /**
     * Writes lotteryType first, then the range digit, the openNo code from encoder, a '-', the dan
     * part and the single part.
     */
    public String buildTicketWithPrefix(String lotteryType, String openNo, List<FootBallSingleInfoBean> matchList) {
        String openNumber = this.encoder.codeForName(openNo);
        String singleCode = "";
        String danCode = "";
        int danCount = 0;
        for (int i = 0; i < matchList.size(); i++) {
            FootBallSingleInfoBean oneMatch = matchList.get(i);
            // Any map entry admits the match, but only entries set to true are written.
            if (oneMatch.selectedStateMap.size() > 0) {
                String oneCodeStr = oneMatch.getTeamId() + "(";
                for (Integer cipType : oneMatch.selectedStateMap.keySet()) {
                    if (oneMatch.selectedStateMap.get(cipType).booleanValue()) {
                        // Team 3 with keys 0 and 1 selected gives "3(3,1)" after the trailing
                        // comma is swapped for ')', assuming that iteration order.
                        oneCodeStr = oneCodeStr + this.optionCodes[cipType.intValue()] + ",";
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
        // Assumes at least one selected match is not dan; the single part must exist to end in
        // '^'.
        singleCode = singleCode.substring(0, singleCode.length() - 1) + "^";
        // "2" marks a ticket that carries dan selections, "1" one without
        String range = "1";
        if (danCount > 0) {
            range = "2";
            // Dan matches produce range "2" and a part ending in '#'. Dan team 8 on key 2 plus
            // single team 3 on keys 0 and 1 gives "50012" + openNumber + "-8(0)#3(3,1)^".
            danCode = danCode.substring(0, danCode.length() - 1) + "#";
        }
        return lotteryType + range + openNumber + "-" + danCode + singleCode;
    }

    /**
     * Uses the same layout as buildTicketWithPrefix, but each digit is followed by "_" and the
     * value from getVValue, as in "3_1.85".
     */
    private String buildTicketWithOddsPrefix(String lotteryType, String openNo, List<FootBallSingleInfoBean> matchList) {
        String openNumber = this.encoder.codeForName(openNo);
        String singleCode = "";
        String danCode = "";
        int danCount = 0;
        int k = 0;
        for (int i = 0; i < matchList.size(); i++) {
            FootBallSingleInfoBean oneMatch = matchList.get(i);
            if (oneMatch.selectedStateMap.size() > 0) {
                String oneCodeStr = oneMatch.getTeamId() + "(";
                // Has one slot per map key; k restarts for each match and fills only as many slots
                // as there are true keys.
                String[] sp = new String[oneMatch.selectedStateMap.size()];
                k = 0;
                for (Integer cipType : oneMatch.selectedStateMap.keySet()) {
                    if (oneMatch.selectedStateMap.get(cipType).booleanValue()) {
                        // Reads the odds for the key before the digit is written, so the value and
                        // its digit always come from the same key.
                        sp[k] = getVValue(cipType.intValue(), oneMatch);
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
        return lotteryType + range + openNumber + "-" + danCode + singleCode;
    }

    /**
     * Each match with map entries yields one array of parsed odds, one per key in iteration order,
     * whether or not the key is selected.
     */
    public List<double[]> parseOdds(List<FootBallSingleInfoBean> matchList) {
        List<double[]> oddsList = new ArrayList();
        for (int i = 0; i < matchList.size(); i++) {
            FootBallSingleInfoBean oneMatch = matchList.get(i);
            if (oneMatch.selectedStateMap.size() > 0) {
                try {
                    double[] odds = new double[oneMatch.selectedStateMap.size()];
                    int k = 0;
                    for (Integer cipType : oneMatch.selectedStateMap.keySet()) {
                        odds[k] = Double.parseDouble(getVValue(cipType.intValue(), oneMatch));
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

    /**
     * Each key reads the getter that matches the digit optionCodes writes for it: 0 reads getV3, 1
     * reads getV1 and 2 reads getV0. Any other key yields the empty string.
     */
    public static String getVValue(int cipType, FootBallSingleInfoBean item) {
        String odds = "";
        switch (cipType) {
            case 0:
                return item.getV3();
            case 1:
                return item.getV1();
            case 2:
                return item.getV0();
            default:
                return odds;
        }
    }
}
