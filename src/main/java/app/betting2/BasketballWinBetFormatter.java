/*
 * Encodes basketball selections into a bet string, with keys 0 and 1 written as "0" and "3", and
 * collects the selected values as numbers. Each team gives its day and team id with the selected
 * codes in parentheses. Dan teams go before a '#' and the rest after, the whole ended with '^' and
 * prefixed by separator, bet type and play code. Values per key come from
 * JcPrizeCalculator.getLqValue, which takes a play id besides the key and team. The PlayTypeMap
 * built in the constructor supplies the play code.
 */
package app.betting2;

import android.content.Context;

import app.lottery.playmap.PlayTypeMap;
import com.briderel.model.LqTeamsInfo;
import com.briderel.util.LotteryHelper;
import com.briderel.util.lottery.JcPrizeCalculator;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BasketballWinBetFormatter {

    PlayTypeMap encoder;
    public BasketballWinBetFormatter(Context context) {
        encoder = new PlayTypeMap(context);
    }

    /**
     * Indexed by selection key, so keys must be 0 or 1: key 0 writes "0" and key 1 writes "3".
     */
    private String[] codes = {"0","3"};

    /**
     * With separator "S", play code "P", a plain team D001 with both keys true and a dan team D002
     * with key 0 true, the result is "S2P-D002(0)#D001(0,3)^". With no dan team it is
     * "S1P-D001(0,3)^".
     */
    public String formatBet(String playName, List<LqTeamsInfo> teams, String separator){
        String playTypeStr = encoder.codeForName(playName);

        String dataStr = "";
        String danStr = "";
        int dan_count = 0;
        for (int i = 0; i < teams.size(); i++) {
            LqTeamsInfo corp = teams.get(i);
            if (corp.selectedStateMap.size() > 0) {
                String buy_teams_str = corp.getDay()+corp.getTeamId()  + "(";
                for (Integer key : corp.selectedStateMap.keySet()) {
                    // Only keys mapped to true are written; a team with none of them is skipped.
                    buy_teams_str +=corp.selectedStateMap.get(key)? codes[key] + ","  :"";
                }
                if (!buy_teams_str.endsWith(",")) {
                    continue;
                }
                // Turns "D001(0,3," into "D001(0,3)".
                buy_teams_str = buy_teams_str.substring(0, buy_teams_str.length() - 1) + ")";
                if (corp.isDan()) {
                    danStr += buy_teams_str + "|";
                    dan_count++;
                } else {
                    dataStr += buy_teams_str + "|";
                }
            }
        }

        // A bet made only of dan teams leaves dataStr empty.
        dataStr = (dataStr.length() > 0 ? dataStr.substring(0, dataStr.length() - 1) : "") + "^";
        String resultStr = "";
        String typeStr = "";

        // Type "2" marks at least one dan team, whose block ends in '#'; otherwise the type is "1"
        // and the dan block is empty.
        if (dan_count > 0) {
            // 胆
            typeStr = "2";
            // 去掉最后一个'|'
            danStr = danStr.substring(0, danStr.length() - 1) + "#";

        } else {

            typeStr = "1";
            danStr = "";
        }

        resultStr = separator + typeStr + playTypeStr + "-" + danStr + dataStr;

        return resultStr;
    }

    /**
     * Same layout as formatBet, but each true key is written as code_value, e.g.
     * "D001(0_1.65,3_2.20)". separator is both passed to getLqValue and written at the head of the
     * result.
     */
    public String formatBetWithOdds(String playName, List<LqTeamsInfo> teams, String separator) {
        String playTypeStr = encoder.codeForName(playName);
        String dataStr = "";
        String danStr = "";
        int dan_count = 0;
        for (int i = 0; i < teams.size(); i++) {
            LqTeamsInfo corp = teams.get(i);
            if (corp.selectedStateMap.size() > 0) {
                String buy_teams_str = corp.getDay()+corp.getTeamId()  + "(";
                String[] mOdds = new String[corp.selectedStateMap.size()];
                int j =0;
                for (Integer key : corp.selectedStateMap.keySet()) {
                    if(corp.selectedStateMap.get(key)){
                        // The caller passes the play id as separator, the value collectOdds
                        // gets as playName.
                        mOdds[j] = JcPrizeCalculator.getLqValue(key,corp,separator);
                        buy_teams_str +=codes[key] +"_"+mOdds[j]+",";
                        j++;
                    }
                }
                // Replaces the comma after the last code_value with ')'.
                buy_teams_str = buy_teams_str.substring(0, buy_teams_str.length() - 1) + ")";
                if (corp.isDan()) {
                    danStr += buy_teams_str + "|";
                    dan_count++;
                } else {
                    dataStr += buy_teams_str + "|";
                }
            }
        }

        dataStr = (dataStr.length() > 0 ? dataStr.substring(0, dataStr.length() - 1) : "") + "^";

        String resultStr = "";
        String typeStr = "";

        if (dan_count > 0) {
            // 胆
            typeStr = "2";
            // 去掉最后一个'|'
            danStr = danStr.substring(0, danStr.length() - 1) + "#";

        } else {

            typeStr = "1";
            danStr = "";
        }



        resultStr = separator + typeStr + playTypeStr + "-" + danStr + dataStr;

        return resultStr;
    }

    /**
     * Returns one array per team with a non-empty map, in list order. The true keys' getLqValue
     * results for playName are parsed as doubles and passed through removeLeadingZeros. A
     * non-number gives that team {1}. Any other exception ends the walk and returns the arrays
     * built so far.
     */
    public List<double[]> collectOdds(List<LqTeamsInfo> teams,String playName) {

        List<double[]> oddsList = new ArrayList<double[]>();
        try{
            for (int i = 0; i < teams.size(); i++) {
                LqTeamsInfo corp = teams.get(i);
                if (corp.selectedStateMap.size() > 0) {

                    try {
                        // Holds two slots and parses every selected key; more than
                        // two keys throws ArrayIndexOutOfBoundsException, which the outer catch
                        // handles.
                        double[] odds = new double[2];
                        Set<Integer> keys = corp.selectedStateMap.keySet();
                        int j = 0;
                        for (Integer key : keys) {
                            if (!corp.selectedStateMap.get(key)) {
                                continue;
                            }
                            odds[j] = Double.parseDouble(JcPrizeCalculator.getLqValue(key,corp,playName));
                            j++;
                        }
                        oddsList.add(LotteryHelper.removeLeadingZeros(odds));
                    } catch (NumberFormatException e) {
                        oddsList.add(new double[]{1});
                    }

                }
            }

        }catch(Exception e){
            // Prints the failure and falls through to return the partial list instead of
            // propagating it.
            e.printStackTrace();
        }

        return oddsList;

    }
}
