/*
 * Encodes selections over keys 0 to 11 into a bet string, with or without per-option odds, and
 * collects the selected odds as twelve-slot numeric arrays. Each key is written as a two-digit
 * code from codes. A team enters the string only when at least one key is true. Dan teams go
 * before a '#', the others after, and the whole ends with '^' behind separator, bet type and play
 * code. Odds come from getSfcOdds() at the key's index, and a PlayTypeMap built in the constructor
 * maps the play name to its code.
 */
package app.betting2;

import android.content.Context;

import app.lottery.playmap.PlayTypeMap;
import com.briderel.model.LqTeamsInfo;
import com.briderel.util.LotteryHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FootballBetFormatter {

    PlayTypeMap encoder;
    public FootballBetFormatter(Context context) {
        encoder =  new PlayTypeMap(context);

    }
    /**
     * Indexed by selection key, so keys must lie in 0 to 11; keys 0-5 give "01" to "06" and keys
     * 6-11 give "11" to "16".
     */
    public static String[] codes = {"01","02","03","04","05","06","11","12","13","14","15","16"};
    private final static String CODE_01 = "01";
    private final static String CODE_02 = "02";
    private final static String CODE_03 = "03";
    private final static String CODE_04 = "04";
    private final static String CODE_05 = "05";
    private final static String CODE_06 = "06";

    private final static String CODE_11 = "11";
    private final static String CODE_12 = "12";
    private final static String CODE_13 = "13";
    private final static String CODE_14 = "14";
    private final static String CODE_15 = "15";
    private final static String CODE_16 = "16";

    /**
     * Twelve entries, the same count as codes.
     */
    public static String[] outcomeNames = {
            "主胜1-5分","主胜6-10分","主胜11-15分","主胜16-20分","主胜21-25分","主胜26分以上",
            "主负1-5分","主负6-10分","主负11-15分","主负16-20分","主负21-25分","主负26分以上"};
    /**
     * With separator "S", play code "P" and team D001 with keys 0 and 7 true, the result is
     * "S1P-D001(01,12)^". Marking D001 as dan instead gives "S2P-D001(01,12)#^", since dataStr is
     * then empty.
     */
    public String formatBet(String playName,List<LqTeamsInfo> teams,String separator) {
        String playTypeStr = encoder.codeForName(playName);
        String dataStr = "";
        String danStr = "";
        int dan_count = 0;
        for (int i = 0; i < teams.size(); i++) {
            LqTeamsInfo corp = teams.get(i);
            // A team is included if any key is true, and only the true keys are then
            // encoded.
            if (corp.selectedStateMap.containsValue(true) ) {
                String buy_teams_str = corp.getDay()+corp.getTeamId()  + "(";
                for (Integer key : corp.selectedStateMap.keySet()) {
                    if (Boolean.TRUE.equals(corp.selectedStateMap.get(key))) {
                        buy_teams_str+=codes[key] + ",";
                    }
                }
                // The team passed the containsValue check, so there is always a trailing comma to
                // replace with ')'.
                buy_teams_str =  buy_teams_str.substring(0, buy_teams_str.length() - 1) + ")";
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
        // Type "2" marks at least one dan team, whose block ends in '#' after its last '|' is
        // dropped; otherwise the type is "1" with no dan block.
        if (dan_count > 0) {
            typeStr = "2";
            danStr = danStr.substring(0, danStr.length() - 1) + "#";
        } else {
            typeStr = "1";
            danStr = "";
        }
        resultStr = separator + typeStr + playTypeStr + "-" + danStr + dataStr;
        return resultStr;

    }

    /**
     * Same layout as formatBet, but each true key is written as code_odds from getSfcOdds(), e.g.
     * "D001(01_3.40,12_5.10)".
     */
    public String formatBetWithOdds(String playName,List<LqTeamsInfo> teams,String separator){
        String playTypeStr = encoder.codeForName(playName);
        String dataStr ="";
        String danStr ="";
        int dan_count =0;
        for(int i=0;i<teams.size();i++){
            LqTeamsInfo corp =teams.get(i);
            if(corp.selectedStateMap.containsValue(true)){
                String buy_teams_str =corp.getDay()+corp.getTeamId()+"(";
                String[] mOdds = new String[corp.selectedStateMap.size()];
                int j =0;
                for(Integer key:corp.selectedStateMap.keySet()){
                    // Reads getSfcOdds() for every selected key, so the array must cover every
                    // selected key in the map; unselected keys are skipped.
                    if(!Boolean.TRUE.equals(corp.selectedStateMap.get(key))){
                        continue;
                    }
                    mOdds[j]=corp.getSfcOdds()[key];
                    buy_teams_str += codes[key] +"_"+mOdds[j]+",";
                    j++;
                }
                // Replaces the comma after the final code_odds with ')'.
                buy_teams_str = buy_teams_str.substring(0,buy_teams_str.length()-1)+")";
                if(corp.isDan()){
                    danStr += buy_teams_str+"|";
                    dan_count ++;
                }else{
                    dataStr +=buy_teams_str+"|";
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
     * Returns one twelve-slot array per team with a non-empty map. Slot k holds the parsed
     * getSfcOdds()[k] when key k is true and its odds are non-null; other slots stay 0. Each array
     * is passed through removeLeadingZeros. Unlike the format methods, a team with only false keys
     * still adds an array. A non-number gives that team {1}.
     */
    public List<double[]> collectOdds(List<LqTeamsInfo> teams){

        List<double[]> oddsList = new ArrayList<double[]>();
        for(int i=0;i<teams.size();i++){

            LqTeamsInfo corp = teams.get(i);
            if(corp.selectedStateMap.size()>0){
                try {
                    double[] odds = new double[12];
                    Set<Integer> keys = corp.selectedStateMap.keySet();
                    for (Integer key : keys) {
                        // Keys must be below both 12 and the getSfcOdds() length, since both
                        // arrays are indexed directly by the key.
                        if(corp.getSfcOdds()[key] != null){
                            if(corp.selectedStateMap.get(key)){
                                odds[key]= Double.parseDouble(corp.getSfcOdds()[key]);
                            }
                        }

                    }
                    oddsList.add(LotteryHelper.removeLeadingZeros(odds));
                }catch(NumberFormatException e){
                    oddsList.add(new double[]{1});
                }
                }
            }return oddsList;
    }
}
