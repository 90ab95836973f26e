/*
 * Encodes the user's picks for one football play into a ticket string headed by "5006", with or
 * without odds, and extracts the odds of those picks as number arrays. buildCode and
 * buildCodeWithOdds delegate to builders that take the header prefix as a parameter. Both builders
 * walk every match with a non-empty selectedStateMap and translate each true key through
 * optionCodes. They split the matches into a dan part and a single part by isDan(). getSfValue
 * feeds the odds to both buildTicketWithOddsPrefix and parseOdds.
 */
package betting.football.ticket;

import android.content.Context;

import com.briderel.activity.lottery.single.SelectionTracker;
import com.briderel.model.single.FootBallSingleInfoBean;

import app.lottery.playmap.PlayTypeMap;

import java.util.ArrayList;
import java.util.List;

public class SfTicketBuilder extends BaseSingleBetAdapter implements SelectionTracker.SelectionListener {
    private PlayTypeMap encoder;
    /**
     * Translates a pick key into the digit written on the ticket: key 0 becomes "3", key 1 becomes
     * "1" and key 2 becomes "0". Keys outside 0 to 2 throw ArrayIndexOutOfBoundsException when
     * encoded.
     */
    public String[] optionCodes = new String[]{"3", "1", "0"};

    public SfTicketBuilder(Context context, List<FootBallSingleInfoBean> list, boolean isFlingEnd, String typeId) {
        super(context, list, isFlingEnd, typeId);
        this.encoder = new PlayTypeMap(context);
        this.maxBetCount = 14;
    }

    @Override
    public String buildCode(String openNo, List<FootBallSingleInfoBean> matchList) {
        return buildTicketWithPrefix("5006", openNo, matchList);
    }

    @Override
    public String buildCodeWithOdds(String openNo, List<FootBallSingleInfoBean> matchList) {
        return buildTicketWithOddsPrefix("5006", openNo, matchList);
    }

    @Override
    public List<double[]> buildOdds(List<FootBallSingleInfoBean> matchList) {
        return parseOdds(this.matches);
    }

    @Override
    public int getPlayTypeId() {
        // Returns the same id, 15, as VTicketBuilder.
        return 15;
    }

    /**
     * The prefix is written first, followed by the range digit, the openNo code from encoder and a
     * '-', and then the dan and single parts.
     */
    public String buildTicketWithPrefix(String lotteryType, String openNo, List<FootBallSingleInfoBean> matchList) {
        String openNumber = this.encoder.codeForName(openNo);
        String singleCode = "";
        String danCode = "";
        int danCount = 0;
        for (int i = 0; i < matchList.size(); i++) {
            FootBallSingleInfoBean oneMatch = matchList.get(i);
            // A match is admitted as soon as its map has any entry, but only its true entries are
            // written.
            if (oneMatch.selectedStateMap.size() > 0) {
                String oneCodeStr = oneMatch.getTeamId() + "(";
                for (Integer cipType : oneMatch.selectedStateMap.keySet()) {
                    if (oneMatch.selectedStateMap.get(cipType).booleanValue()) {
                        // The ticket carries the mapped digit, not the key: keys 0 and 2 on team 7
                        // give "7(3,0)", assuming that iteration order.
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
        // Assumes at least one selected match is not dan; its final '|' is replaced by the '^'
        // that ends the ticket.
        singleCode = singleCode.substring(0, singleCode.length() - 1) + "^";
        // "2" marks a ticket that carries dan selections, "1" one without
        String range = "1";
        if (danCount > 0) {
            range = "2";
            // Dan team 5 with key 1 plus single team 7 with keys 0 and 2 yields "5006" + "2" +
            // openNumber + "-5(1)#7(3,0)^".
            danCode = danCode.substring(0, danCode.length() - 1) + "#";
        }
        return lotteryType + range + openNumber + "-" + danCode + singleCode;
    }

    /**
     * Follows the same steps as buildTicketWithPrefix but appends "_" and the odds from getSfValue
     * to each digit, for example "3_2.10".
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
                // Has one slot per map key; k restarts for each match and advances only on true
                // keys.
                String[] sp = new String[oneMatch.selectedStateMap.size()];
                k = 0;
                for (Integer cipType : oneMatch.selectedStateMap.keySet()) {
                    if (oneMatch.selectedStateMap.get(cipType).booleanValue()) {
                        // A selected key 1 receives the empty string from getSfValue, so it is
                        // written as "1_".
                        sp[k] = getSfValue(cipType.intValue(), oneMatch);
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
     * Produces one array per match that has map entries, holding one parsed odds value per key,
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
                        odds[k] = Double.parseDouble(getSfValue(cipType.intValue(), oneMatch));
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
     * Key 0 reads getSf_v3 and key 2 reads getSf_v0, matching the digits optionCodes writes for
     * them. Key 1 shares the default branch and, like any unknown key, yields the empty string.
     */
    public static String getSfValue(int cipType, FootBallSingleInfoBean item) {
        String odds = "";
        switch (cipType) {
            case 0:
                return item.getSf_v3();
            case 1:
            default:
                return odds;
            case 2:
                return item.getSf_v0();
        }
    }
}
