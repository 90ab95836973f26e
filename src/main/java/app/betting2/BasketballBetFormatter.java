/*
 * Encodes a list of basketball team selections into a bet string, either plain or with a value per
 * option, and gathers each selected team's values as numeric arrays. Each team contributes its day
 * and team id, followed by the codes of its true keys in parentheses. Dan teams are collected
 * apart from the rest and placed before them, ended by '#'. A PlayTypeMap built in the constructor
 * turns the play name into the code that follows the bet type.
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

public class BasketballBetFormatter {
    PlayTypeMap encoder;

    public BasketballBetFormatter(Context context) {
        encoder = new PlayTypeMap(context);
    }

    /**
     * Indexed by selection key, so every key in a team's selectedStateMap must be 0 or 1; key 0
     * writes "1" and key 1 writes "2".
     */
    private String[] codes = {"1","2"};

    /**
     * Builds separator + type + play code + "-" + dan part + other teams + "^". With separator
     * "S", play code "P", a plain team D001 with keys 0 and 1 true and a dan team D002 with key 1
     * true, the result is "S2P-D002(2)#D001(1,2)^". Without the dan team it is "S1P-D001(1,2)^".
     */
    public String formatBet(String playName, List<LqTeamsInfo> teams, String separator) {
        String playTypeStr = encoder.codeForName(playName);

        String dataStr = "";
        String danStr = "";
        int dan_count = 0;
        for (int i = 0; i < teams.size(); i++) {
            LqTeamsInfo corp = teams.get(i);
            if (corp.selectedStateMap.size() > 0) {
                String buy_teams_str = corp.getDay()+corp.getTeamId() +  "(";

                for (Integer key : corp.selectedStateMap.keySet()) {
                    // Keys mapped to false add nothing; a team with none of them is skipped.
                    buy_teams_str +=corp.selectedStateMap.get(key)? codes[key] +",":"";
                }
                if (!buy_teams_str.endsWith(",")) {
                    continue;
                }
                // Replaces the trailing comma with the closing parenthesis, so "D001(1,2," becomes
                // "D001(1,2)".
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

        // Type "2" marks a bet with at least one dan team; its block ends in '#' so it stays apart
        // from the other teams.
        if (dan_count > 0) {
            // 胆
            typeStr = "2";
            // 去掉最后一个'|'
            danStr = danStr.substring(0, danStr.length() - 1) + "#";

        } else {

            typeStr = "1";
            // Without dan teams the dan part is empty and the type is "1", so the string runs
            // straight from "-" to the other teams.
            danStr = "";
        }


        resultStr = separator + typeStr + playTypeStr + "-" + danStr + dataStr;

        return resultStr;
    }

    /**
     * Same layout as formatBet, but each true key is written as code_value, with the value taken
     * from JcPrizeCalculator.getLqSideName for that key and team, e.g. "D001(1_1.85,2_1.95)".
     */
    public String formatBetWithOdds(String playName, List<LqTeamsInfo> teams, String separator) {
        String playTypeStr = encoder.codeForName(playName);
        String dataStr = "";
        String danStr = "";
        int dan_count = 0;
        for (int i = 0; i < teams.size(); i++) {
            LqTeamsInfo corp = teams.get(i);
            if (corp.selectedStateMap.size() > 0) {
                String buy_teams_str = corp.getDay()+corp.getTeamId() +  "(";

                String[] mOdds = new String[corp.selectedStateMap.size()];
                int j =0;
                for (Integer key : corp.selectedStateMap.keySet()) {
                    if(corp.selectedStateMap.get(key)){
                        mOdds[j] = JcPrizeCalculator.getLqSideName(key, corp);
                        buy_teams_str +=codes[key] +"_"+mOdds[j]+",";
                        j++;
                    }
                }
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
     * Returns one array per team with a non-empty map, in list order. The true keys' getLqSideName
     * values are parsed in map iteration order and passed through
     * LotteryHelper.removeLeadingZeros. If a value is not a number, that team gets {1} instead.
     */
    public List<double[]> collectOdds(List<LqTeamsInfo> teams) {

        List<double[]> oddsList = new ArrayList<double[]>();
        for (int i = 0; i < teams.size(); i++) {
            LqTeamsInfo corp = teams.get(i);
            if (corp.selectedStateMap.size() > 0) {

                try {
                    // Fixed at two slots, so a team with more than two keys would overflow.
                    // Only selected keys are parsed.
                    double[] odds = new double[2];
                    Set<Integer> keys = corp.selectedStateMap.keySet();
                    int j = 0;
                    for (Integer key : keys) {
                        if (corp.selectedStateMap.get(key)) {
                            odds[j] = Double.parseDouble(JcPrizeCalculator.getLqSideName(key, corp));
                            j++;
                        }
                    }
                    oddsList.add(LotteryHelper.removeLeadingZeros(odds));
                } catch (NumberFormatException e) {
                    oddsList.add(new double[]{1});
                }

            }
        }
        return oddsList;

    }

}
