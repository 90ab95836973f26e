/*
 * Links parsed replay bets to the match list. It passes a bet string to the injected
 * GameReplayManager, maps each prefixed play code to a numeric option position, and for each
 * listed match that has a selection copies those positions, the userSelectNotSpf flag and filled
 * odds arrays onto the match bean. startReplay has to run before the collect methods, because it
 * parses the bet, marks the picks and builds the static position table that toSelectedStateMap
 * reads. Odds arrays are filled only while still null, so odds already on a bean are kept.
 */
package com.briderel.activity.lottery.jc.replay;

import android.content.Context;

import com.google.inject.Inject;
import com.briderel.activity.lottery.code.jc.zq.CorrectScoreCodeBuilder;
import com.briderel.activity.lottery.code.jc.zq.FootballMixBetBuilder;
import com.briderel.model.JCAgainstDataBean;
import com.briderel.util.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 回放：获取赔率
 */
public class ReplayOddsLoader {

    // ==================== 静态投注号码映射 ====================

    //下单号码位置
    public static int[] selectIndexes = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53};

    // 下单lotno对照表
    private static Map<String, Integer> lotnoByKey = new HashMap<String, Integer>();

    /**
     * Supplied by injection; clearReplayState, startReplay and both collect methods dereference
     * it.
     */
    @Inject
    protected GameReplayManager gameReplay;

    // ==================== 公共方法 ====================

    /**
     * 构建投注lotno映射表
     */
    public void buildLotnoMap() {
        // Uses the same index split as GameReplayManager.initCodeMap, so each key matches a
        // selection-map key; the value is selectIndexes[i], which equals i, so index 7 maps "3009"
        // + PLAY_CODES[7] to 7. Repeat calls only put the same pairs again.
        for (int i = 0; i < FootballMixBetBuilder.PLAY_CODES.length; i++) {
            if (i <= 2) {
                lotnoByKey.put("3010" + FootballMixBetBuilder.PLAY_CODES[i], selectIndexes[i]);
            } else if (i <= 5) {
                lotnoByKey.put("3006" + FootballMixBetBuilder.PLAY_CODES[i], selectIndexes[i]);
            } else if (i <= 14) {
                lotnoByKey.put("3009" + FootballMixBetBuilder.PLAY_CODES[i], selectIndexes[i]);
            } else if (i <= 22) {
                lotnoByKey.put("3008" + FootballMixBetBuilder.PLAY_CODES[i], selectIndexes[i]);
            } else {
                lotnoByKey.put("3007" + FootballMixBetBuilder.PLAY_CODES[i], selectIndexes[i]);
            }
        }
    }

    /**
     * 清理回放状态
     */
    public void clearReplayState() {
        // Emptying the selection maps makes the next startReplay rebuild them; without this step,
        // a new bet is marked on top of the old maps.
        gameReplay.clearSelectedStates();
    }

    /**
     * 初始化回放数据
     * @param bet
     * @param context
     */
    public void startReplay(String bet, Context context) {
        try {
            // The group argument is passed empty, and parse errors are caught inside
            // setReplayData.
            gameReplay.setReplayData(context, "", bet);     // 解析回放数据
            // Picks are marked before the position table exists; the table is only needed later,
            // when the collect methods convert the states.
            gameReplay.refreshSelectedStates();                 // 标记投注选中状态

            //组装号码下单时key值
            buildLotnoMap();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 收集分组列表中选中的赛事
     */
    public void collectSelectedAgainst(List<List<JCAgainstDataBean>> dataBeans,
                                       List<JCAgainstDataBean> temp) {
        try {
            // Walks every group and bean, and takes a bean when day plus team id equals a
            // selection key; map keys are unique, so each bean is added at most once for each time
            // it appears.
            for (int i = 0; i < dataBeans.size(); i++) {
                List<JCAgainstDataBean> List = dataBeans.get(i);
                for (JCAgainstDataBean dataBean : List) {
                    for (Map.Entry<String, Map<String, Boolean>> sMap : gameReplay.getSelectedStateMap().entrySet()) {
                        if (sMap.getKey().equals(dataBean.getDay() + dataBean.getTeamId())) {
                            Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();
                            // Positions come from lotnoByKey, so only picks with a known play code
                            // survive the conversion.
                            dataBean.setSelectedStateMap(toSelectedStateMap(gameReplay.getSelectedStateMap()
                                    .get(dataBean.getDay() + dataBean.getTeamId())));
                            // True when any picked option used one of the three prefixes
                            // markSelectedBets checks.
                            dataBean.setSelectedBqc(gameReplay.getSelectedStateMap().get(dataBean.getDay()
                                    + dataBean.getTeamId()).get("userSelectNotSpf"));
                            fillOddsArrays(dataBean);
                            temp.add(dataBean);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception ends the walk, and beans already added stay in temp.
            e.printStackTrace();
        }
    }

    /**
     * 收集列表中选中的赛事
     */
    public void collectSelectedMatches(List<JCAgainstDataBean> listSelect,
                                       List<JCAgainstDataBean> temp) {
        try {
            // Same matching and copying as collectSelectedAgainst, over a flat list.
            for (JCAgainstDataBean dataBean : listSelect) {
                for (Map.Entry<String, Map<String, Boolean>> sMap : gameReplay.getSelectedStateMap().entrySet()) {
                    if (sMap.getKey().equals(dataBean.getDay() + dataBean.getTeamId())) {
                        Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();
                        dataBean.setSelectedStateMap(toSelectedStateMap(gameReplay.getSelectedStateMap()
                                .get(dataBean.getDay() + dataBean.getTeamId())));
                        dataBean.setSelectedBqc(gameReplay.getSelectedStateMap().get(dataBean.getDay() + dataBean.getTeamId()).get("userSelectNotSpf"));
                        fillOddsArrays(dataBean);
                        temp.add(dataBean);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将回放选中状态转换为标记
     */
    public static HashMap<Integer, Boolean> toSelectedStateMap(Map<String, Boolean> oldMap) {
        // Keeps only true flags whose key is in lotnoByKey, so userSelectNotSpf and unknown codes
        // drop out, and the result is empty if buildLotnoMap has not run. For example,
        // {"3010"+PLAY_CODES[1]: true, userSelectNotSpf: true} gives {1: true}.
        HashMap<Integer, Boolean> hashMap = new HashMap<Integer, Boolean>();
        for (Map.Entry<String, Boolean> entry : oldMap.entrySet()) {
            if (entry.getValue()) {
                LogUtils.logInvocation("JD", "key= " + entry.getKey()
                        + " and value= " + entry.getValue());
                // Logs the code without its four-character prefix.
                LogUtils.logInvocation("JD", "key= " + entry.getKey().substring(4));
                if (lotnoByKey.get(entry.getKey()) != null) {
                    hashMap.put(lotnoByKey.get(entry.getKey()), true);
                }
            }
        }
        return hashMap;
    }

    /**
     * 赔率填充
     */
    public void fillOddsArrays(JCAgainstDataBean dataBean) {
        // Each fill runs only while its array is null, so calling this again leaves existing odds
        // unchanged.
        fillBqcOdds(dataBean);
        fillJqsOdds(dataBean);
        fillSpfOdds(dataBean);
        fillBfWinOdds(dataBean);
        fillBfLevelOdds(dataBean);
        fillBfFailOdds(dataBean);
    }

    private void fillSpfOdds(JCAgainstDataBean dataBean) {
        if (dataBean.spfOdds == null) {
            // Positions 0-2 hold the plain results in v3, v1, v0 order, and positions 3-5 hold the
            // letVs values in the same order.
            dataBean.spfOdds = new String[6];
            dataBean.spfOdds[0] = dataBean.getV3();
            dataBean.spfOdds[1] = dataBean.getV1();
            dataBean.spfOdds[2] = dataBean.getV0();
            dataBean.spfOdds[3] = dataBean.getLetVs_v3();
            dataBean.spfOdds[4] = dataBean.getLetVs_v1();
            dataBean.spfOdds[5] = dataBean.getLetVs_v0();
        }
    }

    private void fillBqcOdds(JCAgainstDataBean dataBean) {
        if (dataBean.bqcOdds == null) {
            // The nine half_v values are ordered by first digit 3, 1, 0, and within each first
            // digit by second digit 3, 1, 0.
            dataBean.bqcOdds = new String[9];
            dataBean.bqcOdds[0] = dataBean.getHalf_v33();
            dataBean.bqcOdds[1] = dataBean.getHalf_v31();
            dataBean.bqcOdds[2] = dataBean.getHalf_v30();
            dataBean.bqcOdds[3] = dataBean.getHalf_v13();
            dataBean.bqcOdds[4] = dataBean.getHalf_v11();
            dataBean.bqcOdds[5] = dataBean.getHalf_v10();
            dataBean.bqcOdds[6] = dataBean.getHalf_v03();
            dataBean.bqcOdds[7] = dataBean.getHalf_v01();
            dataBean.bqcOdds[8] = dataBean.getHalf_v00();
        }
    }

    private void fillJqsOdds(JCAgainstDataBean dataBean) {
        if (dataBean.jqsOdds == null) {
            // Position n holds goal_vn, for n from 0 to 7.
            dataBean.jqsOdds = new String[8];
            dataBean.jqsOdds[0] = dataBean.getGoal_v0();
            dataBean.jqsOdds[1] = dataBean.getGoal_v1();
            dataBean.jqsOdds[2] = dataBean.getGoal_v2();
            dataBean.jqsOdds[3] = dataBean.getGoal_v3();
            dataBean.jqsOdds[4] = dataBean.getGoal_v4();
            dataBean.jqsOdds[5] = dataBean.getGoal_v5();
            dataBean.jqsOdds[6] = dataBean.getGoal_v6();
            dataBean.jqsOdds[7] = dataBean.getGoal_v7();
        }
    }

    private void fillBfWinOdds(JCAgainstDataBean dataBean) {
        if (dataBean.bfWinOdds == null) {
            // Writes positions 0 to 12 in the order of the getters below.
            dataBean.bfWinOdds = new String[CorrectScoreCodeBuilder.loseScoreLabels.length];
            dataBean.bfWinOdds[0] = dataBean.getScore_v10();
            dataBean.bfWinOdds[1] = dataBean.getScore_v20();
            dataBean.bfWinOdds[2] = dataBean.getScore_v21();
            dataBean.bfWinOdds[3] = dataBean.getScore_v30();
            dataBean.bfWinOdds[4] = dataBean.getScore_v31();
            dataBean.bfWinOdds[5] = dataBean.getScore_v32();
            dataBean.bfWinOdds[6] = dataBean.getScore_v40();
            dataBean.bfWinOdds[7] = dataBean.getScore_v41();
            dataBean.bfWinOdds[8] = dataBean.getScore_v42();
            dataBean.bfWinOdds[9] = dataBean.getScore_v50();
            dataBean.bfWinOdds[10] = dataBean.getScore_v51();
            dataBean.bfWinOdds[11] = dataBean.getScore_v52();
            dataBean.bfWinOdds[12] = dataBean.getScore_v90();
        }
    }

    private void fillBfLevelOdds(JCAgainstDataBean dataBean) {
        if (dataBean.bfLevelOdds == null) {
            // Writes the five score entries in getter order.
            dataBean.bfLevelOdds = new String[CorrectScoreCodeBuilder.drawScoreLabels.length];
            dataBean.bfLevelOdds[0] = dataBean.getScore_v00();
            dataBean.bfLevelOdds[1] = dataBean.getScore_v11();
            dataBean.bfLevelOdds[2] = dataBean.getScore_v22();
            dataBean.bfLevelOdds[3] = dataBean.getScore_v33();
            dataBean.bfLevelOdds[4] = dataBean.getScore_v99();
        }
    }

    private void fillBfFailOdds(JCAgainstDataBean dataBean) {
        if (dataBean.bfFailOdds == null) {
            // Writes positions 0 to 12 in getter order, with the score_v09 entry last.
            dataBean.bfFailOdds = new String[CorrectScoreCodeBuilder.loseScoreLabels.length];
            dataBean.bfFailOdds[0] = dataBean.getScore_v01();
            dataBean.bfFailOdds[1] = dataBean.getScore_v02();
            dataBean.bfFailOdds[2] = dataBean.getScore_v12();
            dataBean.bfFailOdds[3] = dataBean.getScore_v03();
            dataBean.bfFailOdds[4] = dataBean.getScore_v13();
            dataBean.bfFailOdds[5] = dataBean.getScore_v23();
            dataBean.bfFailOdds[6] = dataBean.getScore_v04();
            dataBean.bfFailOdds[7] = dataBean.getScore_v14();
            dataBean.bfFailOdds[8] = dataBean.getScore_v24();
            dataBean.bfFailOdds[9] = dataBean.getScore_v05();
            dataBean.bfFailOdds[10] = dataBean.getScore_v15();
            dataBean.bfFailOdds[11] = dataBean.getScore_v25();
            dataBean.bfFailOdds[12] = dataBean.getScore_v09();
        }
    }
}
