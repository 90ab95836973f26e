/*
 * Turns the correct-score picks stored on each JCAgainstDataBean into one ticket string, with or
 * without the odds of every pick, and collects per-match odds as doubles. The keys of each bean's
 * selectedStateMap are indices into scoreCodes. Both odds readers split that range the same way: 0
 * to 12 read bfWinOdds[index], 13 to 17 read bfLevelOdds[index - 13], and 18 to 30 read
 * bfFailOdds[index - 18]. The two ticket builders share one layout: playId, a type digit, the
 * PlayTypeMap code for the play name, a dash, the dan groups closed by '#', then the other groups
 * closed by '^'.
 */
package com.briderel.activity.lottery.code.jc.zq;

import android.content.Context;

import com.briderel.model.JCAgainstDataBean;
import com.briderel.util.LotteryHelper;
import app.lottery.playmap.PlayTypeMap;

import java.util.ArrayList;
import java.util.List;

public class CorrectScoreCodeBuilder {

    /**
     * Each code is the two digits of its paired scoreLabels entry in order, so "21" sits at the
     * same index as "2:1". "90", "99" and "09" pair with the three labels ending in 其它.
     */
    private static final String SCORE_02 = "02";
    private static final String SCORE_12 = "12";
    private static final String SCORE_03 = "03";
    private static final String SCORE_13 = "13";
    private static final String SCORE_23 = "23";
    private static final String SCORE_04 = "04";
    private static final String SCORE_14 = "14";
    private static final String SCORE_24 = "24";
    private static final String SCORE_05 = "05";
    private static final String SCORE_15 = "15";
    private static final String SCORE_25 = "25";
    private static final String SCORE_90 = "90";
    private static final String SCORE_10 = "10";
    private static final String SCORE_20 = "20";
    private static final String SCORE_21 = "21";
    private static final String SCORE_30 = "30";
    private static final String SCORE_31 = "31";
    private static final String SCORE_32 = "32";
    private static final String SCORE_40 = "40";
    private static final String SCORE_41 = "41";
    private static final String SCORE_42 = "42";
    private static final String SCORE_50 = "50";
    private static final String SCORE_51 = "51";
    private static final String SCORE_52 = "52";
    private static final String SCORE_99 = "99";
    private static final String SCORE_00 = "00";
    private static final String SCORE_11 = "11";
    private static final String SCORE_22 = "22";
    private static final String SCORE_33 = "33";
    private static final String SCORE_09 = "09";
    private static final String SCORE_01 = "01";

    /**
     * Parallel to scoreLabels, with 31 entries. Positions 0 to 12 follow winScoreLabels, 13 to 17
     * follow drawScoreLabels and 18 to 30 follow loseScoreLabels. The odds lookups below rely on
     * this split, so reordering entries changes which odds array an index reads.
     */
    public static String[] scoreCodes = {SCORE_10, SCORE_20,
            SCORE_21, SCORE_30, SCORE_31,
            SCORE_32, SCORE_40, SCORE_41, SCORE_42,
            SCORE_50, SCORE_51, SCORE_52, SCORE_90, SCORE_00,
            SCORE_11, SCORE_22, SCORE_33, SCORE_99, SCORE_01,
            SCORE_02, SCORE_12, SCORE_03, SCORE_13, SCORE_23,
            SCORE_04, SCORE_14, SCORE_24, SCORE_05, SCORE_15,
            SCORE_25, SCORE_09};

    /**
     * Same order as scoreCodes; it is the three shorter label arrays below laid end to end.
     */
    public static String[] scoreLabels = {"1:0", "2:0",
            "2:1", "3:0", "3:1",
            "3:2", "4:0", "4:1", "4:2",
            "5:0", "5:1", "5:2", "胜其它", "0:0",
            "1:1", "2:2", "3:3", "平其它", "0:1",
            "0:2", "1:2", "0:3", "1:3", "2:3",
            "0:4", "1:4", "2:4", "0:5", "1:5",
            "2:5", "负其它"};

    public static String[] winScoreLabels = {"1:0", "2:0",
            "2:1", "3:0", "3:1",
            "3:2", "4:0", "4:1", "4:2",
            "5:0", "5:1", "5:2", "胜其它"};
    public static String[] drawScoreLabels = {"0:0",
            "1:1", "2:2", "3:3", "平其它"};

    public static String[] loseScoreLabels = {"0:1",
            "0:2", "1:2", "0:3", "1:3", "2:3",
            "0:4", "1:4", "2:4", "0:5", "1:5",
            "2:5", "负其它"};

    /**
     * Prefix of every ticket this class builds; JCPrizeGroupCode.getPlayMap returns its bf table
     * for this same value.
     */
    private String playId = "3007";

    /**
     * Built from the Context in the constructor. Its codeForName result becomes the segment
     * between the type digit and the dash.
     */
    PlayTypeMap dayFormatter;

    public CorrectScoreCodeBuilder(Context context) {
        dayFormatter = new PlayTypeMap(context);
    }

    /**
     * Builds the ticket without odds. Beans with no true value in selectedStateMap are skipped.
     * For the others, every key of the map is written as its scoreCodes entry inside
     * "<day><teamId>(...)", whatever the key's value. Example: one non-dan bean with keys 0 and 2
     * gives the group "(10,21)" after its day and team id. With no dan bean the result is "30071"
     * + playCodeStr + "-" + that group + "^".
     */
    public String buildTicket(String playCode, List<JCAgainstDataBean> itemList) {
        String playCodeStr = dayFormatter.codeForName(playCode);
        int danNum = 0;
        String tickets = "";
        String sigleTickets = "";
        String danTickets = "";

        for (int i = 0; i < itemList.size(); i++) {
            JCAgainstDataBean dataBean = itemList.get(i);
            if (dataBean.selectedStateMap.containsValue(true)) {
                String ticket = dataBean.getDay() + dataBean.getTeamId() + "(";
                for (Integer index : dataBean.selectedStateMap.keySet()) {
                    ticket += scoreCodes[index] + ",";
                }
                // Drops the trailing comma left by the loop; the containsValue(true) check
                // guarantees at least one key, so there is always a comma to drop.
                ticket = ticket.substring(0, ticket.length() - 1) + ")";
                if (dataBean.isDan()) {
                    danNum++;
                    danTickets = danTickets + ticket + "|";
                } else {
                    sigleTickets = sigleTickets + ticket + "|";
                }
            }
        }

        // Replaces the last '|' with '^'. At least one selected non-dan bean is needed: with none,
        // sigleTickets is empty and substring(0, -1) throws StringIndexOutOfBoundsException.
        sigleTickets = sigleTickets.substring(0, sigleTickets.length() - 1) + "^";
        // The type digit is "1" when no dan bean was seen and "2" otherwise. Only in the second
        // case is danTickets non-empty, and its last '|' is then swapped for '#'.
        String type = "1";
        if (danNum > 0) {
            type = "2";
            danTickets = danTickets.substring(0, danTickets.length() - 1) + "#";
        }
        // With no dan bean, danTickets is still empty, so the single groups follow the dash
        // directly.
        tickets = playId + type + playCodeStr + "-" + danTickets + sigleTickets;
        return tickets;
    }

    /**
     * Same layout as buildTicket, but each pick is written as code_odds, with the odds string
     * taken from the bean array chosen by the index range. Example: key 14 reads bfLevelOdds[1]
     * and writes "11_" followed by that string.
     */
    public String buildTicketWithOdds(String playCode, List<JCAgainstDataBean> itemList) {
        String playCodeStr = dayFormatter.codeForName(playCode);
        int danNum = 0;
        String tickets = "";
        String sigleTickets = "";
        String danTickets = "";

        for (int i = 0; i < itemList.size(); i++) {
            JCAgainstDataBean dataBean = itemList.get(i);
            if (dataBean.selectedStateMap.containsValue(true)) {
                String ticket = dataBean.getDay() + dataBean.getTeamId() + "(";
                String[] scores = new String[dataBean.selectedStateMap.size()];
                int j = 0;
                for (Integer index : dataBean.selectedStateMap.keySet()) {
                    if (index >= 0 && index <= 12) {
                        if (dataBean.bfWinOdds != null) {
                            scores[j] = dataBean.bfWinOdds[index];
                        }
                    } else if (index >= 13 && index <= 17) {
                        if (dataBean.bfLevelOdds != null) {
                            scores[j] = dataBean.bfLevelOdds[index - 13];
                        }

                    } else if (index >= 18 && index <= 30) {
                        if (dataBean.bfFailOdds != null) {
                            scores[j] = dataBean.bfFailOdds[index - 18];
                        }
                    }

                    // If the chosen odds array is null, scores[j] is still null here and
                    // concatenation writes the text "null". A key outside 0 to 30 matches no
                    // branch and then throws on scoreCodes[index].
                    ticket += scoreCodes[index] + "_" + scores[j] + ",";
                    j++;
                }
                ticket = ticket.substring(0, ticket.length() - 1) + ")";
                if (dataBean.isDan()) {
                    danNum++;
                    danTickets = danTickets + ticket + "|";
                } else {
                    sigleTickets = sigleTickets + ticket + "|";
                }
            }
        }

        // Same closing steps as buildTicket, with the same need for at least one selected non-dan
        // bean.
        sigleTickets = sigleTickets.substring(0, sigleTickets.length() - 1) + "^";
        String type = "1";
        if (danNum > 0) {
            type = "2";
            danTickets = danTickets.substring(0, danTickets.length() - 1) + "#";
        }
        tickets = playId + type + playCodeStr + "-" + danTickets + sigleTickets;
        return tickets;
    }

    /**
     * Adds one array per bean whose map is non-empty, in itemList order; unlike the ticket
     * builders, it does not look for a true value. Each array holds the parsed odds of the bean's
     * keys in map key order and is passed through LotteryHelper.removeLeadingZeros before being
     * added.
     */
    public List<double[]> getOddsList(List<JCAgainstDataBean> itemList) {
        List<double[]> oddsList = new ArrayList<>();
        for (int i = 0; i < itemList.size(); i++) {
            JCAgainstDataBean dataBean = itemList.get(i);
            if (dataBean.selectedStateMap.size() > 0) {
                try {
                    // Sized to the whole map, but j advances only when the chosen odds array is
                    // non-null. Keys with a null array, or outside 0 to 30, therefore leave 0.0
                    // slots at the end of the array.
                    double[] oddsArray = new double[dataBean.selectedStateMap.size()];
                    int j = 0;
                    for (Integer index : dataBean.selectedStateMap.keySet()) {
                        if (index >= 0 && index <= 12) {
                            if (dataBean.bfWinOdds != null) {
                                oddsArray[j] = Double.parseDouble(dataBean.bfWinOdds[index]);
                                j++;
                             }
                        } else if (index >= 13 && index <= 17) {
                            if (dataBean.bfLevelOdds != null) {
                                oddsArray[j] = Double.parseDouble(dataBean.bfLevelOdds[index - 13]);
                                j++;
                            }

                        } else if (index >= 18 && index <= 30) {
                            if (dataBean.bfFailOdds != null) {
                                oddsArray[j] = Double.parseDouble(dataBean.bfFailOdds[index - 18]);
                                j++;
                            }
                        }

                    }
                    oddsList.add(LotteryHelper.removeLeadingZeros(oddsArray));
                } catch (NumberFormatException e) {
                    // Any odds string that does not parse replaces the bean's whole array with the
                    // single value 1.0 (the float literal widens exactly), so each counted bean
                    // still gets one entry.
                    oddsList.add(new double[]{1.00f});
                }
            }
        }
        return oddsList;
    }
}
