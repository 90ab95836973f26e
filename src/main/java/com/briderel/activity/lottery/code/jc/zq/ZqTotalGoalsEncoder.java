/*
 * Builds the bet strings for the football total-goals play, under the fixed prefix 3008, and the
 * per-match odds arrays for it. The encoders and toOddsArrays skip matches with no true entry in
 * selectedStateMap. For each true entry the encoders write the option index itself, 0 to 7, as the
 * goal code. Dan groups are gathered ahead of the rest and end with "#", and the last group ends
 * with "^", after the prefix, a dan flag digit and the issue code. getGoalOdds maps each index to
 * its goal odds getter and serves both encodeWithScores and toOddsArrays.
 */
package com.briderel.activity.lottery.code.jc.zq;

import android.content.Context;

import com.briderel.model.JCAgainstDataBean;
import com.briderel.util.LotteryHelper;
import app.lottery.playmap.PlayTypeMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 足球 总进球数 玩法
 */
public class ZqTotalGoalsEncoder {

    /**
     * 选项索引到 进球数的映射关系
     */
    public static String[] goalOptions = {"0", "1", "2", "3", "4", "5", "6", "7+"};

    /**
     * 足球 彩种玩法
     */
    private String playTypeCode = "3008";

    /**
     * Turns the issue argument into the code placed after the dan flag digit.
     */
    PlayTypeMap issueCoder;

    public ZqTotalGoalsEncoder(Context applicationContext) {
        this.issueCoder = new PlayTypeMap(applicationContext);
    }

    /**
     * 单玩法 总进球数
     *
     * @param issue 期号
     * @param selectedList 所有选中的比赛
     * @return 投注号码
     */
    public String encodeSingle(String issue, List<JCAgainstDataBean> selectedList) {
        // Example: dan match A with indices 0 and 3 and non-dan match B with index 7 give 3008 +
        // "2" + code + "-A(0,3)#B(7)^"; the codes are the indices, not the goalOptions labels.
        String playTypeCode1 = issueCoder.codeForName(issue);
        String availablePlayTypeCode = "";
        String danExpression = "";
        int danCount = 0;
        // 所有选中的赛事
        for (int i = 0; i < selectedList.size(); i++) {
            JCAgainstDataBean jczqEntity = selectedList.get(i);
            // containsValue(true) also skips maps holding only false values, so every group that
            // reaches the trim below has at least one code.
            if (!jczqEntity.selectedStateMap.containsValue(true)) {
                continue;
            }
            // 简短显示内容
            String showExpression = jczqEntity.getDay() + jczqEntity.getTeamId() + "(";
            // 玩法选中的内容
            for (Integer id : jczqEntity.selectedStateMap.keySet()) {
                Boolean selected = jczqEntity.selectedStateMap.get(id);
                if (selected) {
                    showExpression += id + ",";
                }
            }
            // 将最后的多余的,删除，并拼成一个赛事投注
            showExpression = showExpression.substring(0, showExpression.length() - 1) + ")";
            if (jczqEntity.isDan()) {
                danCount++;
                danExpression += showExpression + "|";
            } else {
                availablePlayTypeCode += showExpression + "|";
            }
        }

        // Expects at least one non-dan group, whose last "|" becomes "^"; the dan part, if any,
        // ends in "#".
        availablePlayTypeCode = availablePlayTypeCode.substring(0, availablePlayTypeCode.length() - 1) + "^";
        if (danCount > 0) {
            // 有胆
            danExpression = danExpression.substring(0, danExpression.length() - 1) + "#";
        }

        return playTypeCode + (danCount > 0 ? "2" : "1") + playTypeCode1 + "-" + danExpression + availablePlayTypeCode;
    }

    /**
     * 总进球数 每个选项附带赔率
     * @param issue 期号
     * @param list 所有选中的比赛
     * @return 投注号码
     */
    public String encodeWithScores(String issue, List<JCAgainstDataBean> list) {
        // Same layout as encodeSingle, with each code written as index_odds, e.g. index 2 with
        // goal odds 3.25 gives "2_3.25".
        String playTypeCode1 = issueCoder.codeForName(issue);
        String availablePlayTypeCode = "";
        String danExpression = "";

        int danCount = 0;
        for (int i = 0; i < list.size(); i++) {
            JCAgainstDataBean jczqList = list.get(i);
            if (!jczqList.selectedStateMap.containsValue(true)) {
                continue;
            }
            // 简短显示内容
            String showExpression = jczqList.getDay() + jczqList.getTeamId() + "(";
            String[]rateArray = new String[jczqList.selectedStateMap.size()];
            // 玩法选中的内容
            int index = 0;
            for (Integer id : jczqList.selectedStateMap.keySet()) {
                Boolean selected = jczqList.selectedStateMap.get(id);
                if (selected) {
                    rateArray[index] = getGoalOdds(id,jczqList);
                    showExpression += id + "_" + rateArray[index] + ",";
                    index++;
                }
            }
            // 将最后的多余的,删除，并拼成一个赛事投注
            showExpression = showExpression.substring(0, showExpression.length() - 1) + ")";
            if (jczqList.isDan()) {
                danCount++;
                danExpression += showExpression+ "|";
            } else {
                availablePlayTypeCode += showExpression + "|";
            }
        }
        availablePlayTypeCode = availablePlayTypeCode.substring(0, availablePlayTypeCode.length() - 1) + "^";
        if (danCount > 0) {
            danExpression = danExpression.substring(0, danExpression.length() - 1) + "#";
        }
        return playTypeCode + (danCount > 0 ? "2" : "1") + playTypeCode1 + "-" + danExpression + availablePlayTypeCode;

    }

    /**
     * Like the encode methods, this skips matches with no true entry and options mapped to
     * false.
     */
    public List<double[]> toOddsArrays(List<JCAgainstDataBean> list) {
        List<double[]> listOdds = new ArrayList<>();
        // 所有选中的赛事
        for (int i = 0; i < list.size(); i++) {
            JCAgainstDataBean jczqList = list.get(i);
            if (!jczqList.selectedStateMap.containsValue(true)) {
                continue;
            }
            try {
                // Sized to the count of true values, so each selected option fills exactly one
                // slot and none is left at 0.
                double oddsArray[] = new double[Collections.frequency(jczqList.selectedStateMap.values(), true)];
                int index = 0;
                for (Integer optionIndex : jczqList.selectedStateMap.keySet()) {
                    Boolean selected = jczqList.selectedStateMap.get(optionIndex);
                    if (!selected) {
                        continue;
                    }
                    oddsArray[index] = Double.parseDouble(getGoalOdds(optionIndex, jczqList));
                    index++;
                }
                double[] copyofOddsArray = LotteryHelper.removeLeadingZeros(oddsArray);
                listOdds.add(copyofOddsArray);
            } catch (NumberFormatException e) {
                // One unparsable odds value turns the whole match into {1}, keeping one list entry
                // per counted match.
                listOdds.add(new double[]{1});
            }
        }
        return listOdds;
    }

    public static String getGoalOdds(int goalIndex, JCAgainstDataBean jcAgainstDataBean) {
        // An index outside 0–7 matches no case, so goalOdds is returned as it was set here.
        String goalOdds = "";
        switch (goalIndex) {
            case 0:
                goalOdds = jcAgainstDataBean.getGoal_v0();
                break;
            case 1:
                goalOdds = jcAgainstDataBean.getGoal_v1();
                break;
            case 2:
                goalOdds = jcAgainstDataBean.getGoal_v2();
                break;
            case 3:
                goalOdds = jcAgainstDataBean.getGoal_v3();
                break;
            case 4:
                goalOdds = jcAgainstDataBean.getGoal_v4();
                break;
            case 5:
                goalOdds = jcAgainstDataBean.getGoal_v5();
                break;
            case 6:
                goalOdds = jcAgainstDataBean.getGoal_v6();
                break;
            case 7:
                goalOdds = jcAgainstDataBean.getGoal_v7();
                break;
        }
        return goalOdds;
    }


}
