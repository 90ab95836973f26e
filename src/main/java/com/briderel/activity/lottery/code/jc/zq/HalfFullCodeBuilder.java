/*
 * Builds ticket strings for the nine two-digit picks in halfFullCodes, with or without odds, and
 * collects per-match odds as doubles, following the same layout as CorrectScoreCodeBuilder. Each
 * key of a bean's selectedStateMap is an index into halfFullCodes. getHalfOdds maps that same
 * index to the bean's matching getter, so the codes and the odds stay aligned only while both
 * orders match. Unlike the score builder, only keys whose value is true are written or counted.
 */
package com.briderel.activity.lottery.code.jc.zq;

import android.content.Context;

import com.briderel.model.JCAgainstDataBean;
import com.briderel.util.LotteryHelper;
import app.lottery.playmap.PlayTypeMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HalfFullCodeBuilder {

    private static final String CODE_33 = "33";
    private static final String CODE_31 = "31";
    private static final String CODE_30 = "30";
    private static final String CODE_13 = "13";
    private static final String CODE_11 = "11";
    private static final String CODE_10 = "10";
    private static final String CODE_03 = "03";
    private static final String CODE_01 = "01";
    private static final String CODE_00 = "00";

    /**
     * Index i pairs with halfFullLabels[i] and with case i of getHalfOdds. For example, index 0 is
     * "33", is labelled "胜胜" and reads getHalf_v33.
     */
    public static String[] halfFullCodes = {CODE_33, CODE_31,
            CODE_30, CODE_13, CODE_11, CODE_10, CODE_03, CODE_01, CODE_00};
    public static String[] halfFullLabels = {"胜胜", "胜平", "胜负",
            "平胜", "平平", "平负", "负胜", "负平", "负负"};
    /**
     * JCPrizeGroupCode.getPlayMap returns its bqc table for this value.
     */
    private String playId = "3009";

    PlayTypeMap dayFormatter;

    public HalfFullCodeBuilder(Context context) {
        dayFormatter = new PlayTypeMap(context);
    }

    /**
     * Builds the ticket without odds; keys mapped to false are skipped. Example: a bean with keys
     * 0 and 4 where only 4 is true writes "(11)" after its day and team id.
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
                    if (dataBean.selectedStateMap.get(index)) {
                        ticket += halfFullCodes[index] + ",";
                    }
                }
                // Removes the last comma; containsValue(true) above ensures at least one code was
                // added.
                ticket = ticket.substring(0, ticket.length() - 1) + ")";
                if (dataBean.isDan()) {
                    danNum++;
                    danTickets = danTickets + ticket + "|";
                } else {
                    sigleTickets = sigleTickets + ticket + "|";
                }
            }
        }

        // Needs at least one selected non-dan bean; otherwise substring(0, -1) on the empty string
        // throws StringIndexOutOfBoundsException.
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
     * Like buildTicket, but each true key is written as code_odds using the string from
     * getHalfOdds. Example: key 2 writes "30_" followed by getHalf_v30().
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
                String ticket = dataBean.getDay()+ dataBean.getTeamId() + "(";
                String[] scores = new String[dataBean.selectedStateMap.size()];
                int j = 0;
                for (Integer index : dataBean.selectedStateMap.keySet()) {
                    if (dataBean.selectedStateMap.get(index)) {
                        scores[j] = getHalfOdds(index, dataBean);
                        ticket += halfFullCodes[index] + "_" + scores[j] + ",";
                        j++;
                    }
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
     * Adds one array per bean with at least one true key. The array is sized to the whole map,
     * then cut to the j filled slots by Arrays.copyOf before removeLeadingZeros, so false keys
     * leave no 0.0 behind. Example: keys 0 and 1 with only 1 true give a one-element array.
     */
    public List<double[]> getOddsList(List<JCAgainstDataBean> itemList) {
        List<double[]> oddsList = new ArrayList<>();
        for (int i = 0; i < itemList.size(); i++) {
            JCAgainstDataBean dataBean = itemList.get(i);
            if (dataBean.selectedStateMap.containsValue(true)) {
                try {
                    double[] oddsArray = new double[dataBean.selectedStateMap.size()];
                    int j = 0;
                    for (Integer index : dataBean.selectedStateMap.keySet()) {
                        if (dataBean.selectedStateMap.get(index)) {
                            oddsArray[j] = Double.parseDouble(getHalfOdds(index, dataBean));
                            j++;
                        }
                    }
                    oddsList.add(LotteryHelper.removeLeadingZeros(Arrays.copyOf(oddsArray, j)));
                } catch (NumberFormatException e) {
                    // An odds string that does not parse replaces the bean's array with {1.0}.
                    // This includes the empty string getHalfOdds returns for an index outside 0 to
                    // 8.
                    oddsList.add(new double[]{1.00f});
                }
            }
        }
        return oddsList;
    }

    /**
     * Maps a halfFullCodes index to the bean's odds string for that code, so the case order must
     * follow halfFullCodes. Any other index falls to default and returns the empty string.
     */
    public static String getHalfOdds(int halfCode, JCAgainstDataBean dataBean) {
        String odds = "";
        switch (halfCode) {
            case 0:
                odds = dataBean.getHalf_v33();
                break;
            case 1:
                odds = dataBean.getHalf_v31();
                break;
            case 2:
                odds = dataBean.getHalf_v30();
                break;
            case 3:
                odds = dataBean.getHalf_v13();
                break;
            case 4:
                odds = dataBean.getHalf_v11();
                break;
            case 5:
                odds = dataBean.getHalf_v10();
                break;
            case 6:
                odds = dataBean.getHalf_v03();
                break;
            case 7:
                odds = dataBean.getHalf_v01();
                break;
            case 8:
                odds = dataBean.getHalf_v00();
                break;
            default:
                break;
        }
        return odds;
    }
}
