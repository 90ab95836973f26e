/*
 * Encodes basketball mixed-play selections into a bet string, optionally with each option's odds,
 * and collects the selected odds as numbers, per-group maxima, text or strings. Each team's
 * selectedStateMap keys 0 to 17 fall into four play groups. formatBet and formatBetWithOdds walk
 * the teams and call a helper once per group, passing that group's play code and key range; the
 * helper returns one "day+teamId*code(...)|" segment or nothing. Odds are always read from
 * getHeOdds() at the same index as the key. The PlayTypeMap built in the constructor turns the
 * play name into the code written after the bet type.
 */
package app.betting2;

import android.content.Context;

import app.lottery.playmap.PlayTypeMap;
import com.briderel.model.LqTeamsInfo;
import com.briderel.util.LotteryHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BasketballOddsBetFormatter {

    private final static String CODE_0 = "0";
    private final static String CODE_3 = "3";
    private final static String CODE_1 = "1";
    private final static String CODE_2 = "2";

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
     * Looked up by selection key 0 to 17. Keys 0-1 and 2-3 both give "0","3", keys 4-5 give
     * "1","2", and keys 6-17 give "01" to "06" and then "11" to "16".
     */
    public static String[] codes = {CODE_0, CODE_3, CODE_0, CODE_3, CODE_1, CODE_2,CODE_01,CODE_02,CODE_03,CODE_04,CODE_05,CODE_06,
            CODE_11,CODE_12,CODE_13,CODE_14,CODE_15,CODE_16};

    public static String[] outcomeNames = {
            "客胜", "主胜", "客胜", "", "主胜", "大","","小",
            "主胜1-5分","主胜6-10分","主胜11-15分","主胜16-20分",
            "主胜21-25分","主胜26分以上","主负1-5分","主负6-10分",
            "主负11-15分","主负16-20分","主负21-25分","主负26分以上"};

    /**
     * Set once in the constructor; turns the play name into the code used in the header of both
     * format methods.
     */
    PlayTypeMap encoder;
    public BasketballOddsBetFormatter(Context context) {
        encoder = new PlayTypeMap(context);

    }
    /**
     * Writes separator + "1" + play code + "-" + segments + "^"; the type is fixed at "1" and
     * isDan is not read. Team D001 with keys 1 and 5 true gives "D001*3001(3)|D001*3004(2)|". For
     * separator "S" and play code "P" this becomes "S1P-D001*3001(3)|D001*3004(2)^".
     */
    public String formatBet(String playName, List<LqTeamsInfo> teams, String separator) {
        String playTypeCode = encoder.codeForName(playName);
        String resultStr = "";

        for (int i = 0; i < teams.size(); i++) {
            LqTeamsInfo corp = teams.get(i);
            if (corp.selectedStateMap.size() > 0) {

                // Group order is fixed, so a team's segments appear as 3001, 3002, 3004, 3003,
                // each one only when a key in its range is true.
                resultStr += appendSelections(corp,"3001",0,1);
                resultStr += appendSelections(corp,"3002",2,3);
                resultStr += appendSelections(corp,"3004",4,5);
                resultStr += appendSelections(corp,"3003",6,17);

            }
        }

        // Replaces the last '|' with '^'. At least one true key must exist across all teams;
        // otherwise the string is empty and substring throws StringIndexOutOfBoundsException.
        resultStr  =  resultStr.substring(0, resultStr.length() - 1) + "^";
        resultStr = separator + "1" + playTypeCode + "-" + resultStr;
        return resultStr;
    }

    // Builds "<day><teamId>*<playTypeCode>(codes)|" for the keys in [start, end], or "" when none is present
    private String appendSelections(LqTeamsInfo corp ,String playTypeCode,int start,int end){
        // The prefix is built before knowing whether any key in the range is true, and is
        // discarded at the end if none is.
        String buyTeamsStr = corp.getDay() + corp.getTeamId() + "*";
        boolean  hasSelected= false ;
        buyTeamsStr += playTypeCode+"(";
        for(int i = start ;i <end+1 ;i++){
            // Tests the stored value, so only keys mapped to true are encoded.
            if(Boolean.TRUE.equals(corp.selectedStateMap.get(i))){
                hasSelected = true;
                buyTeamsStr += codes[i]+",";
            }
        }
        if(hasSelected){
            // Swaps the trailing comma for ")|"; the caller trims the '|' only from the very last
            // segment.
            buyTeamsStr = buyTeamsStr.substring(0, buyTeamsStr.length() - 1) + ")|";
        }else{
            buyTeamsStr = "";
        }
        return buyTeamsStr;
    }

    /**
     * Same walk as formatBet, but each option is written as code_odds using getHeOdds() at the
     * key's index, e.g. "D001*3001(3_1.72)|".
     */
    public String formatBetWithOdds(String playName, List<LqTeamsInfo> teams, String separator) {
        String playTypeCode = encoder.codeForName(playName);
        String resultStr = "";
        for (int i = 0; i < teams.size(); i++) {
            LqTeamsInfo corp = teams.get(i);
            if (corp.selectedStateMap.size() > 0) {
                resultStr += appendOddsSelections(corp,"3001",0,1);
                resultStr += appendOddsSelections(corp,"3002",2,3);
                resultStr += appendOddsSelections(corp,"3004",4,5);
                resultStr += appendOddsSelections(corp,"3003",6,17);
            }
        }
        resultStr  =  resultStr.substring(0, resultStr.length() - 1) + "^";
        resultStr = separator + "1" + playTypeCode + "-" + resultStr;
        return resultStr;
    }

    /**
     * Like appendSelections, except each true key adds codes[i]_getHeOdds()[i]. An exception while
     * reading the odds is printed and that key's text is not added.
     */
    private String appendOddsSelections(LqTeamsInfo corp ,String playTypeCode,int start,int end){
        String buyTeamsStr = corp.getDay() + corp.getTeamId() + "*";
        boolean  hasSelected= false ;
        buyTeamsStr += playTypeCode+"(";
        int j = 0;
        for(int i = start ;i <end+1 ;i++){
            if(Boolean.TRUE.equals(corp.selectedStateMap.get(i))){
                hasSelected = true;
                if(corp.selectedStateMap.size() > 0){
                    try{
                        String[] mOdds = new String[corp.selectedStateMap.size()];
                        if(corp.selectedStateMap.containsKey(i)){
                            mOdds[j] =corp.getHeOdds()[i];
                            buyTeamsStr +=codes[i] +"_"+mOdds[j]+",";
                            j++;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if(hasSelected){
            buyTeamsStr = buyTeamsStr.substring(0, buyTeamsStr.length() - 1) + ")|";
        }else{
            buyTeamsStr = "";
        }
        return buyTeamsStr;
    }

    /**
     * Returns one 18-slot array per team with a non-empty map. Slot k holds the parsed
     * getHeOdds()[k] when key k is true and its odds are non-null; other slots stay 0. Each array
     * is passed through removeLeadingZeros. A value that is not a number replaces the team's array
     * with {1}. Every key must be below 18 and below the getHeOdds() length.
     */
    public List<double[]> collectOdds(List<LqTeamsInfo> teams) {

        List<double[]> oddsList = new ArrayList<double[]>();
        for (int i = 0; i < teams.size(); i++) {
            LqTeamsInfo corp = teams.get(i);
            if (corp.selectedStateMap.size() > 0) {

                try {
                    double[] odds = new double[18];
                    Set<Integer> keys = corp.selectedStateMap.keySet();
                    for (Integer key : keys) {
                        if(corp.getHeOdds()[key] != null){
                            if(corp.selectedStateMap.get(key)){
                                odds[key] = Double.parseDouble(corp.getHeOdds()[key]);
                            }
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
    /**
     * Like collectOdds, but keeps one slot per play group: slot 0 for keys 0-1, slot 1 for 2-3,
     * slot 2 for 4-5 and slot 3 for 6-17, each holding the highest selected odds in its group.
     * With key 0 at 1.80 and key 1 at 2.10 selected, slot 0 ends at 2.10; a group with nothing
     * selected stays 0.
     */
    public List<double[]> collectMaxOddsByGroup(List<LqTeamsInfo> teams) {

        List<double[]> oddsList = new ArrayList<double[]>();
        for (int i = 0; i < teams.size(); i++) {
            LqTeamsInfo corp = teams.get(i);
            if (corp.selectedStateMap.size() > 0) {

                try {
                    double[] odds = new double[4];
                    Set<Integer> keys = corp.selectedStateMap.keySet();
                    for (Integer key : keys) {
                        if(corp.getHeOdds()[key] != null){
                            if(corp.selectedStateMap.get(key)){
                                updateGroupMax(key,Double.parseDouble(corp.getHeOdds()[key]),odds);
                            }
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
    // Keeps the highest odd per play group: keys 0-1, 2-3, 4-5 and 6-17
    private void updateGroupMax(int key,double odd,double[] maxOdds ){
        // Slots start at 0.0, so the first positive odd in a group always replaces it, while zero
        // or negative odds never do.
        if(0 <= key && key <= 1){
            if(maxOdds[0] <odd ){
                maxOdds[0] = odd;
            }
        }
        if(2 <= key && key <= 3){
            if(maxOdds[1] <odd ){
                maxOdds[1] = odd;
            }
        }
        if(4 <= key && key <= 5){
            if(maxOdds[2] <odd ){
                maxOdds[2] = odd;
            }
        }
        if(6 <= key && key <= 17){
            if(maxOdds[3] <odd ){
                maxOdds[3] = odd;
            }
        }
    }

    /**
     * Returns the true, non-null odds of all teams as one text. Each value is parsed and written
     * back in Java's double form plus a comma, so "2" becomes "2.0," and the text ends with a
     * comma. A value that is not a number stops that team's remaining keys but keeps the text
     * already added.
     */
    public String collectOddsText (List<LqTeamsInfo> teams) {
        String oddstext="";
        List<double[]> oddsList = new ArrayList<double[]>();
        for (int i = 0; i < teams.size(); i++) {
            LqTeamsInfo corp = teams.get(i);
            if (corp.selectedStateMap.size() > 0) {

                try {
                    double[] odds = new double[corp.selectedStateMap.size()];
                    Set<Integer> keys = corp.selectedStateMap.keySet();
                    int j = 0;
                    for (Integer key : keys) {
                        if(corp.getHeOdds()[key] != null){
                            if(corp.selectedStateMap.get(key)){
                                odds[j]= Double.parseDouble(corp.getHeOdds()[key]);
                                oddstext+=odds[j]+",";
                                j++;
                            }
                        }
                    }
                } catch (NumberFormatException e) {
                    oddsList.add(new double[]{1});
                }

            }
        }
        return oddstext;
    }

    /**
     * Each team with selections grows the array by its selections, so every team's odds are
     * returned in order; null or unselected entries of the last team leave trailing nulls.
     */
    public String[] collectOddsStrings (List<LqTeamsInfo> teams) {
        // j is the next free slot across all teams, so odds of later teams follow directly after
        // those of earlier ones.
        String[] oddstext=new String[0];
        int j = 0;
        for (int i = 0; i < teams.size(); i++) {
            LqTeamsInfo corp = teams.get(i);
            if (corp.selectedStateMap.size() > 0) {

                try {
                     // Resizes from j rather than from the current length, which drops slots the
                     // previous team reserved but did not fill.
                     oddstext = java.util.Arrays.copyOf(oddstext, j + corp.selectedStateMap.size());
                    Set<Integer> keys = corp.selectedStateMap.keySet();
                    for (Integer key : keys) {
                        if(corp.getHeOdds()[key] != null){
                            if(corp.selectedStateMap.get(key)){
                                oddstext[j]=corp.getHeOdds()[key];
                                j++;
                            }
                        }
                    }
                } catch (NumberFormatException e) {
                    double[] odds = new double[1];
                    odds[0]=1;
                }

            }
        }
        return oddstext;
    }
}
