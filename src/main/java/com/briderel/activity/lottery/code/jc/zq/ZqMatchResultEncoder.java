/*
 * Builds the bet strings for football win/draw/loss and handicap win/draw/loss selections, and the
 * per-match odds arrays that go with them. Each encode method walks the match list and reads every
 * match's selectedStateMap, which maps an option index to a selected flag. It maps indices 0–5
 * through OPTION_CODES and joins the matches into prefix + dan flag digit + name code + "-" +
 * groups, with "^" closing the last group. In the compact forms, indices 0–2 are written under
 * block code 3010 and indices 3–5 under 3006. The odds methods read each option's value through
 * JcPrizeCalculator.getSpfValue and add one array per match. A value that fails to parse is
 * replaced by {1}.
 */
package com.briderel.activity.lottery.code.jc.zq;

import android.content.Context;

import com.briderel.model.JCAgainstDataBean;
import com.briderel.util.LotteryHelper;
import com.briderel.util.lottery.JcPrizeCalculator;
import app.lottery.playmap.PlayTypeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 足球玩法：胜平负、让球胜平负 投注编码
 */
public class ZqMatchResultEncoder {

    /**
     * 选项索引到 投注编码的映射关系
     */
    public static String[] OPTION_CODES = {"3","1","0","3","1","0"};

    /**
     * 足球 彩种玩法
     */
    private String playTypeCode = "3011";

    /**
     * Turns the name or issue argument of each encode method into the code placed right after the
     * dan flag digit; it is built from the Context given to the constructor.
     */
    PlayTypeMap issueCoder;

    public ZqMatchResultEncoder(Context applicationContext) {
        this.issueCoder = new PlayTypeMap(applicationContext);
    }


    /**
     * 编码单个玩法
     * @param playType 玩法编码前缀
     * @param playName 玩法名称
     * @param list 赛事
     * @return 投注号码
     */
    public String encodeSingleOptions(String playType, String playName, List<JCAgainstDataBean> list) {
        // Example: non-dan match A with option 0 selected and dan match B with options 1 and 2
        // selected give "A(3)|B(1,0)#" before the final step, then playType + "2" + code +
        // "-A(3)|B(1,0)^".
        String playName1 = issueCoder.codeForName(playName);
        String availablePlayTypeCode = "";
        int danCount = 0;

        // Dan and non-dan matches stay in list order here, and a dan match is marked only by the
        // "#" that follows it; encodeWithDan instead moves dan groups to the front.
        for (int matchIndex = 0; matchIndex < list.size(); matchIndex++) {
            JCAgainstDataBean jcAgainstDataBean = list.get(matchIndex);
            // An empty map skips the match; a map holding only false values gets past this check
            // and is dropped at the endsWith("(") check below.
            if (jcAgainstDataBean.selectedStateMap.size() <= 0) {
                continue;
            }
            // 接在已拼好的赛事后面
            String showExpression = availablePlayTypeCode + jcAgainstDataBean.getDay() + jcAgainstDataBean.getTeamId() + "(";

            for (Integer optionIndex : jcAgainstDataBean.selectedStateMap.keySet()) {
                Boolean selected = jcAgainstDataBean.selectedStateMap.get(optionIndex);
                if (selected) {
                    showExpression += OPTION_CODES[optionIndex] + ",";
                }
            }
            // No option was true, so nothing from this match is kept and availablePlayTypeCode
            // keeps its previous value.
            if (showExpression.endsWith("(")) {
                continue;
            }
            // 去掉最后一个逗号
            showExpression = showExpression.substring(0, showExpression.length() - 1) + ")";
            if (jcAgainstDataBean.isDan()) {
                danCount++;
                availablePlayTypeCode = showExpression + "#";
            } else {
                availablePlayTypeCode = showExpression + "|";
            }
        }

        // Replaces the last separator, whether "|" or "#", with "^"; at least one match must have
        // produced a group, otherwise substring throws StringIndexOutOfBoundsException on the
        // empty string.
        availablePlayTypeCode = availablePlayTypeCode.substring(0, availablePlayTypeCode.length() - 1) + "^";

        return playType + (danCount > 0 ? "2" : "1") + playName1 + "-" + availablePlayTypeCode;
    }

    /**
     * Dan groups are collected apart and placed in front; e.g. dan match A with option 0 and
     * non-dan match B with option 5 give playType + "2" + code + "-A(3)#B(0)^".
     */
    public String encodeWithDan(String playType, String playName, List<JCAgainstDataBean> list) {
        String playName1 = issueCoder.codeForName(playName);
        String availablePlayTypeCode = "";
        String danExpression = "";
        int danCount = 0;

        // 所有选中的赛事
        for (int i = 0; i < list.size(); i++) {
            JCAgainstDataBean JczqList = list.get(i);
            if (JczqList.selectedStateMap.size() <= 0) {
                continue;
            }
            // 简短显示内容
            String showExpression = JczqList.getDay() + JczqList.getTeamId() + "(";
            // 玩法选中的内容
            for (Integer id : JczqList.selectedStateMap.keySet()) {
                Boolean selected = JczqList.selectedStateMap.get(id);
                if (selected) {
                    showExpression += OPTION_CODES[id] + ",";
                }
            }
            // 将最后的多余的,删除，并拼成一个赛事投注
            showExpression = showExpression.substring(0, showExpression.length() - 1) + ")";
            if (JczqList.isDan()) {
                danCount++;
                danExpression += showExpression + "|";
            } else {
                availablePlayTypeCode += showExpression + "|";
            }
        }

        // Expects at least one non-dan group, whose trailing "|" becomes "^".
        availablePlayTypeCode = availablePlayTypeCode.substring(0, availablePlayTypeCode.length() - 1) + "^";
        // With no dan match the dan part stays "", so nothing sits between "-" and the non-dan
        // groups.
        if (danCount > 0) {
            // 有胆
            danExpression = danExpression.substring(0, danExpression.length() - 1) + "#";
        }

        return playType + (danCount > 0 ? "2" : "1") + playName1 + "-" + danExpression + availablePlayTypeCode;

    }

    /**
     * 多玩法 足球
     * @param issue 期号
     * @param list 赛事
     * @return 投注号码
     */
    public String encodeCompact(String issue,List<JCAgainstDataBean> list){
        // The issue argument goes through the same name-to-code lookup that the playName arguments
        // of the other encoders use.
        String playName = issueCoder.codeForName(issue);
        String danMatches = "";
        String selectedMatches="";

        int danCount =0;

        //遍历赛事,拆分成 胜平负，让球胜平负
        for(int i = 0;i<list.size();i++){
            JCAgainstDataBean jcAgainst = list.get(i);
            StringBuilder code = new StringBuilder();
            String mixCode;
            //获取胜平负投注
            if(jcAgainst.selectedStateMap.size()>0){
                //胜平负
                mixCode = buildCompactSegment(jcAgainst, "3010", 0, 2);

                //让球胜平负
                code.append(mixCode).append(buildCompactSegment(jcAgainst, "3006", 3, 5));
            }

            // Blocks are appended with no separator of their own because each one from
            // buildCompactSegment already ends in "|".
            if(jcAgainst.isDan()){
                danCount++;
                //胆
                danMatches += code.toString();
            }else{
                selectedMatches += code.toString();
            }
        }
        String dan = "";
        if (danCount > 0) {
            // 有胆
            dan = "2";
            // The last "|" of the dan part becomes "#" here, and below the last "|" of the other
            // part becomes "^"; the non-dan part must be non-empty for that trim.
            danMatches = danMatches.substring(0, danMatches.length() - 1) + "#";
        } else {
            dan = "1";
        }

        selectedMatches= selectedMatches.substring(0,selectedMatches.length() - 1) + "^";
        // Uses the fixed playTypeCode field as the prefix rather than a caller-supplied one as in
        // encodeWithDan.
        return playTypeCode + dan + playName + "-" + danMatches +selectedMatches;

    }

    /**
     * 如果有选中的投注的话，就拼成这个标准的投注号码
     * @param jcAgainstData 投注参数
     * @param mixCode 混合投注编码
     * @param startIndex 开始索引
     * @param endIndex 截止索引
     * @return 投注号码
     */
    private String buildCompactSegment(JCAgainstDataBean jcAgainstData, String mixCode, int startIndex, int endIndex) {
        // The "*" followed by mixCode tags the group with the block code passed in, 3010 or 3006
        // from encodeCompact.
        String code = jcAgainstData.getDay() + jcAgainstData.getTeamId() + "*" + mixCode + "(";
        boolean hasSelected = false;
        // The end index is inclusive, so (0, 2) reads options 0, 1 and 2, in index order rather
        // than map order.
        for (int i = startIndex; i < endIndex+1; i++) {
            // Only options whose stored value is true are written, as in the encode methods above.
            if(Boolean.TRUE.equals(jcAgainstData.selectedStateMap.get(i))){
                hasSelected = true;
                code += OPTION_CODES[i] + ",";
            }
        }
        // Returns "" when no selected option falls in [startIndex, endIndex], so that block leaves
        // no trace in the output.
        if(!hasSelected){
            return "";
        }else{
            // Drops the trailing comma and ends with ")|", leaving the "|" for the caller to trim
            // or replace.
            return code.substring(0,code.length()-1) + ")|";
        }
    }

    /**
     * 编码玩法，每个选项附带赔率
     * @param playType 玩法编码前缀
     * @param playName 玩法名称
     * @param list 赛事
     * @return 投注玩法编码
     */
    public String encodeWithScores(String playType, String playName, List<JCAgainstDataBean> list) {
        // Same layout as encodeWithDan, but each option is written as code_odds, e.g. option 0
        // with odds 2.10 gives "3_2.10"; the odds string from JcPrizeCalculator.getSpfValue is
        // inserted unchanged.
        String playName1 = issueCoder.codeForName(playName);
        String availablePlayTypeCode = "";
        String danExpression = "";

        int danCount = 0;
        for (int i = 0; i < list.size(); i++) {
            JCAgainstDataBean jcAgainstDataBean = list.get(i);
            if (jcAgainstDataBean.selectedStateMap.size() <= 0) {
                continue;
            }
            String showExpression = jcAgainstDataBean.getDay() + jcAgainstDataBean.getTeamId() + "(";
            // Sized to the whole map, which is at least the number of true entries, so index never
            // runs past its end.
            String[]rateArray = new String[jcAgainstDataBean.selectedStateMap.size()];
            int index = 0;
            for (Integer optionIndex : jcAgainstDataBean.selectedStateMap.keySet()) {
                Boolean ifsuppotDan = jcAgainstDataBean.selectedStateMap.get(optionIndex);
                if (ifsuppotDan) {
                    rateArray[index] = JcPrizeCalculator.getSpfValue(optionIndex,jcAgainstDataBean);
                    showExpression += OPTION_CODES[optionIndex] + "_" + rateArray[index] + ",";
                    index++;
                }
            }
            showExpression = showExpression.substring(0, showExpression.length() - 1) + ")";
            if (jcAgainstDataBean.isDan()) {
                danCount++;
                danExpression += showExpression + "|";
            } else {
                availablePlayTypeCode += showExpression + "|";
            }
        }
        // As in encodeWithDan, at least one non-dan group is expected, and the dan part stays ""
        // when there are no dan matches.
        availablePlayTypeCode = availablePlayTypeCode.substring(0, availablePlayTypeCode.length() - 1) + "^";
        if (danCount > 0) {
            danExpression = danExpression.substring(0, danExpression.length() - 1) + "#";
        }

        return playType + (danCount > 0 ? "2" : "1") + playName1 + "-" + danExpression + availablePlayTypeCode;
    }


    /**
     * Compact form with odds in which isDan is never read: the flag digit is always "1" and all
     * blocks go into one part, e.g. "T*3010(3_1.85)|T*3006(1_3.40)|" before the final "|" becomes
     * "^".
     */
    public String encodeCompactNoDan(String issue, List<JCAgainstDataBean> list){

        String playName = issueCoder.codeForName(issue);
        String availablePlayTypeCode = "";

        for (int matchIndex = 0; matchIndex < list.size(); matchIndex++) {
            JCAgainstDataBean jcAgainstDataBean = list.get(matchIndex);
            if (jcAgainstDataBean.selectedStateMap.size() <= 0) {
                continue;
            }

            //获取胜平负投注
            String mixCode = buildScoreSegment(jcAgainstDataBean, "3010", 0, 2);
            availablePlayTypeCode += mixCode;

            //让球胜平负
            mixCode = buildScoreSegment(jcAgainstDataBean, "3006", 3, 5);
            availablePlayTypeCode += mixCode;

        }

        availablePlayTypeCode = availablePlayTypeCode.substring(0, availablePlayTypeCode.length() - 1) + "^";

        return playTypeCode + "1" + playName + "-" + availablePlayTypeCode;
    }

    /**
     * Works like buildCompactSegment but writes each code as code_odds; it returns "" when no
     * option in [start, end] is true, so that market leaves no trace.
     */
    private String buildScoreSegment(JCAgainstDataBean jcAgainstData,String mixCodeCode,int start,int end){
        String showExpression = jcAgainstData.getDay() + jcAgainstData.getTeamId() + "*" + mixCodeCode + "(";
        //创建一个rate数组  保存赔率值
        String[] rateArray = new String[jcAgainstData.selectedStateMap.size()];
        int optionIndex = 0;
        boolean hasSelected = false;
        for (int index = start; index < end+1;index++) {
            // As in buildCompactSegment, only options whose stored value is true are included.
            if(Boolean.TRUE.equals(jcAgainstData.selectedStateMap.get(index))){
                hasSelected=true;
                rateArray[optionIndex] = JcPrizeCalculator.getSpfValue(index, jcAgainstData);
                showExpression += OPTION_CODES[index] + "_" + rateArray[optionIndex] + ",";
                optionIndex++;
            }

        }

        if(!hasSelected){
            return "";
        }else{
            return showExpression.substring(0,showExpression.length()-1) +")|";
        }
    }

    /**
     * 获取胜平负投注的 赔率
     *
     * @param jcAgainstDataBeans
     *            投注数据
     * @return 赔率集合
     */
    public List<double[]> toOddsArrays(List<JCAgainstDataBean> jcAgainstDataBeans) {
        // Reads the odds of each key in selectedStateMap into a three-slot array in keySet order;
        // any slot left unused stays 0 when the array is passed to
        // LotteryHelper.removeLeadingZeros.
        List<double[]> listOdds = new ArrayList<>();
        for (int i = 0; i < jcAgainstDataBeans.size(); i++) {
            JCAgainstDataBean jczqList = jcAgainstDataBeans.get(i);
            if (jczqList.selectedStateMap.size() <= 0) {
                continue;
            }
            try {
                double oddsArray[] = new double[3];
                int index = 0;
                for (Integer optionIndex : jczqList.selectedStateMap.keySet()) {
                    oddsArray[index] = Double.parseDouble(JcPrizeCalculator.getSpfValue(optionIndex, jczqList));
                    index++;
                }
                double[] copyofOddsArray = LotteryHelper.removeLeadingZeros(oddsArray);
                listOdds.add(copyofOddsArray);
            } catch (NumberFormatException e) {
                listOdds.add(new double[]{1});
            }
        }
        return listOdds;
    }

    /**
     * 获取胜平负、让球胜平负各自的最大赔率
     * @param jcAgainstDataBeans 投注数据
     * @return 赔率集合
     */
    public List<double[]> toMaxOddsArrays(List<JCAgainstDataBean> jcAgainstDataBeans){
        // Slot 0 takes the highest odds among keys 0–2 and slot 1 the highest among keys 3–5,
        // while slot 2 is never written; e.g. odds 1.80 and 3.20 at keys 0 and 1 and 2.50 at key 4
        // give [3.20, 2.50, 0] before removeLeadingZeros.
        List<double[]> listOdds = new ArrayList<>();
        for (int i = 0; i < jcAgainstDataBeans.size(); i++) {
            JCAgainstDataBean jczqList = jcAgainstDataBeans.get(i);
            if (jczqList.selectedStateMap.size() <= 0) {
                continue;
            }
            try {
                //[胜平负最大赔率，让球胜平负最大赔率]
                double oddsArray[] = new double[3];
                for (Integer optionIndex : jczqList.selectedStateMap.keySet()) {
                    double oddsValue = Double.parseDouble(JcPrizeCalculator.getSpfValue(optionIndex,jczqList));
                    updateMaxOdds(optionIndex, oddsArray, oddsValue);
                }
                double[] copyofOddsArray = LotteryHelper.removeLeadingZeros(oddsArray);
                listOdds.add(copyofOddsArray);
            } catch (NumberFormatException e) {
                listOdds.add(new double[]{1});
            }
        }
        return listOdds;
    }

    /**
     * 获取胜平负、让球胜平负的最大赔率，并交给 fillHandicapOdds 调整
     * @param jcAgainstDataBeans 选中的投注参数
     * @return 调整后的赔率
     */
    public List<double[]> toAdjustedOdds(List<JCAgainstDataBean> jcAgainstDataBeans){
        // Like toMaxOddsArrays, but values are parsed with LotteryHelper.parseDoubleSafe, and the
        // option holding each maximum is recorded and handed with the array to
        // JcPrizeCalculator.fillHandicapOdds with true before trimming.
        List<double[]> listOdds = new ArrayList<>();
        for (int i = 0; i < jcAgainstDataBeans.size(); i++) {
            JCAgainstDataBean jczqEntity = jcAgainstDataBeans.get(i);
            //只遍历有投注的赛事
            if (jczqEntity.selectedStateMap.size() <= 0) {
                continue;
            }
            try {
                double oddsArray[] = new double[3];
                // Despite its name this holds maxima here: key 0 or 1 maps to a one-entry map of
                // the option index that currently holds that slot's maximum, and its odds.
                HashMap<Integer, Map<Integer, Double>> minRates = new HashMap<>();
                for (Integer optionIndex : jczqEntity.selectedStateMap.keySet()) {
                    double oddsValue = LotteryHelper.parseDoubleSafe(JcPrizeCalculator.getSpfValue(optionIndex,jczqEntity));
                    updateMaxEntry(optionIndex,minRates,oddsValue,oddsArray);
                }
                JcPrizeCalculator.fillHandicapOdds(minRates,oddsArray,jczqEntity,true);
                double[] copyofOddsArray = LotteryHelper.removeLeadingZeros(oddsArray);
                listOdds.add(copyofOddsArray);
            } catch (NumberFormatException e) {
                listOdds.add(new double[]{1});
            }
        }
        return listOdds;
    }

    /**
     * A slot changes only when the new value is strictly larger, so on a tie the earlier key stays
     * in minRates; each change puts a fresh one-entry map rather than adding to the old one, and
     * indices outside 0–5 are ignored.
     */
    private void updateMaxEntry(int optionIndex, Map<Integer, Map<Integer, Double>> minRates,double oddsValue, double[] oddsArray){
        if(optionIndex >=0 && optionIndex <=2){
            if (oddsArray[0] < oddsValue) {
                oddsArray[0] = oddsValue;
                Map<Integer, Double> rateIndexMap = new HashMap<>();
                rateIndexMap.put(optionIndex, oddsValue);
                minRates.put(0, rateIndexMap);
            }
        }else if(3<=optionIndex && optionIndex<=5){
            if (oddsArray[1] < oddsValue) {
                oddsArray[1] = oddsValue;
                Map<Integer, Double> rateIndexMap = new HashMap<>();
                rateIndexMap.put(optionIndex, oddsValue);
                minRates.put(1, rateIndexMap);
            }
        }
    }

    /**
     * 获取投注玩法对于的赔率数组列表
     *
     * @param jczqEntities
     *            投注参数
     * @return 赔率列表
     */
    public List<double[]> toOddsList(List<JCAgainstDataBean> jczqEntities) {
        // Only true entries are read, into an array the size of the map, so with false entries the
        // tail slots stay 0; e.g. {0:true, 1:false, 2:true} gives [odds of 0, odds of 2, 0] before
        // removeLeadingZeros.
        List<double[]> listOdds = new ArrayList<>();
        for (int i = 0; i < jczqEntities.size(); i++) {
            JCAgainstDataBean jczqList = jczqEntities.get(i);
            if (jczqList.selectedStateMap.size() <= 0) {
                continue;
            }
            try {
                double oddsArray[] = new double[jczqList.selectedStateMap.size()];
                int index = 0;
                for (Integer optionIndex : jczqList.selectedStateMap.keySet()) {
                    if (Boolean.TRUE.equals(jczqList.selectedStateMap.get(optionIndex))) {
                        oddsArray[index] = Double.parseDouble(JcPrizeCalculator.getSpfValue(optionIndex, jczqList));
                        index++;
                    }
                }
                double[] copyofOddsArray = LotteryHelper.removeLeadingZeros(oddsArray);
                listOdds.add(copyofOddsArray);
            } catch (NumberFormatException e) {
                listOdds.add(new double[]{1});
            }
        }
        return listOdds;
    }

    /**
     * 获取胜平负、让球胜平负各自的最低赔率
     *
     * @param jczqEntities
     *            投注参数
     * @return 赔率列表
     */
    public List<double[]> toMinOdds(List<JCAgainstDataBean> jczqEntities) {
        // Slot 0 gets the lowest odds among keys 0–2 and slot 1 the lowest among keys 3–5, with
        // the chosen option kept in minRates; fillHandicapOdds then receives false instead of the
        // true used in toAdjustedOdds.
        List<double[]> listOdds = new ArrayList<>();
        for (int i = 0; i < jczqEntities.size(); i++) {
            JCAgainstDataBean jczqEntity = jczqEntities.get(i);
            if (jczqEntity.selectedStateMap.size() <= 0) {
                continue;
            }
            try {
                double oddsArray[] = new double[2];
                HashMap<Integer, Map<Integer, Double>> minRates = new HashMap<>();
                for (Integer optionIndex : jczqEntity.selectedStateMap.keySet()) {
                    double oddsValue = Double.parseDouble(JcPrizeCalculator.getSpfValue(optionIndex, jczqEntity));
                    updateMinEntry(optionIndex,minRates,oddsValue,oddsArray);
                }
                JcPrizeCalculator.fillHandicapOdds(minRates, oddsArray, jczqEntity, false);
                double[] copyofOddsArray = LotteryHelper.removeLeadingZeros(oddsArray);
                listOdds.add(copyofOddsArray);
            } catch (NumberFormatException e) {
                listOdds.add(new double[]{1});
            }
        }
        return listOdds;
    }

    /**
     * A slot value of 0 means unset, so the first value always lands and later ones replace it
     * only when strictly smaller; e.g. 2.1, 1.7 and 3.0 at keys 0, 1 and 2 leave 1.7 in slot 0 and
     * {0:{1:1.7}} in minRates.
     */
    private void updateMinEntry(int optionIndex,Map<Integer, Map<Integer, Double>> minRates,double oddsValue, double[] oddsArray){
        if(optionIndex >=0 && optionIndex <=2){
            if (oddsArray[0] == 0 || oddsArray[0] > oddsValue) {
                oddsArray[0] = oddsValue;
                Map<Integer, Double> rateIndexMap = new HashMap<>();
                rateIndexMap.put(optionIndex, oddsValue);
                minRates.put(0, rateIndexMap);
            }
        }else if(3<=optionIndex && optionIndex<=5){
            if (oddsArray[1] == 0 || oddsArray[1] > oddsValue) {
                oddsArray[1] = oddsValue;
                Map<Integer, Double> rateIndexMap = new HashMap<>();
                rateIndexMap.put(optionIndex, oddsValue);
                minRates.put(1, rateIndexMap);
            }
        }
    }

    /**
     * Slots start at 0, so the first positive odds always replaces them, ties keep the existing
     * value, and indices outside 0–5 change nothing.
     */
    private void updateMaxOdds(int optionIndex, double[] oddsArray,double oddsValue){
        if(optionIndex >=0 && optionIndex <=2){
            if(oddsArray[0] < oddsValue){
                oddsArray[0] = oddsValue;
            }
        }else if(3<=optionIndex && optionIndex<=5){
            if(oddsArray[1] < oddsValue){
                oddsArray[1] = oddsValue;
            }
        }
    }



}
