/*
 * Turns a stored bet string into per-match option lists and checks them against drawn results, so
 * a replay screen can show which options were picked and which won. setReplayData parses the
 * string into OrderFendaRiaBean entries, and buildResultBeans turns order details into
 * OrderGameResultsBean entries. refreshStates or refreshSelectedStates then build two maps keyed
 * by event and mark them; each inner map holds every prefixed play code with a flag. The maps are
 * built only while empty and marks are only ever set to true, so clear or replace a map before
 * refreshing it for a new bet.
 */
package com.briderel.activity.lottery.jc.replay;

import android.content.Context;

import com.briderel.activity.lottery.code.jc.zq.FootballMixBetBuilder;
import com.briderel.model.JcOrderDetatilBean;
import com.briderel.model.replay.OrderFendaRiaBean;
import com.briderel.model.replay.OrderGameResultsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameReplayManager {

    private Context context;//上下文
    private String betString;//投注Str
    private String replayGroup;//投注str分组标示
    private String[] matchIds;//比赛ID
    private String[] betContents;//单场投注内容
    private String[] betPartsTemp;//单场投注拆分结果
    /**
     * Holds one entry per option group parsed from betString, each with its event, four-character
     * prefix and chosen options; every parser clears it before filling it.
     */
    private List<OrderFendaRiaBean> fendaRiaBeans = new ArrayList<OrderFendaRiaBean>();//投注数据
    private List<OrderGameResultsBean> resultBeans = new ArrayList<OrderGameResultsBean>();//开奖结果
    /**
     * Maps each event to a map from every prefixed play code, plus the extra key userSelectNotSpf,
     * to whether the bet picked that code.
     */
    private Map<String, Map<String, Boolean>> selectedStateMap = new HashMap<String, Map<String, Boolean>>();
    /**
     * Maps each event to a map from every prefixed play code to whether it equals a drawn result
     * value; the key set is the same as the selection maps but without userSelectNotSpf.
     */
    private Map<String, Map<String, Boolean>> resultStateMap = new HashMap<String, Map<String, Boolean>>();

    /**
     * Shared by all instances and filled on the first lookupCode call; keys are OPTION_LABELS
     * entries and values are the prefixed PLAY_CODES entry at the same index.
     */
    private static Map<String, String> codeMap = new HashMap<String, String>();// 编号与号码的对照表

    /**
     * 初始化编号码的对照表
     */
    private static void initCodeMap() {
        // The index picks the prefix: 0-2 get 3010, 3-5 get 3006, 6-14 get 3009, 15-22 get 3008
        // and every later index gets 3007. buildSelectedStates, buildResultStates and
        // ReplayOddsLoader.buildLotnoMap repeat this split, so any change must be made in all of
        // them. For example, index 4 maps OPTION_LABELS[4] to "3006" + PLAY_CODES[4].
        for (int i = 0; i < FootballMixBetBuilder.PLAY_CODES.length; i++) {
            if (i <= 2) {//spf
                codeMap.put(FootballMixBetBuilder.OPTION_LABELS[i], "3010" + FootballMixBetBuilder.PLAY_CODES[i]);
            } else if (i <= 5) {//rqspf
                codeMap.put(FootballMixBetBuilder.OPTION_LABELS[i], "3006" + FootballMixBetBuilder.PLAY_CODES[i]);
            } else if (i <= 14) {//bqc
                codeMap.put(FootballMixBetBuilder.OPTION_LABELS[i], "3009" + FootballMixBetBuilder.PLAY_CODES[i]);
            } else if (i <= 22) {//jqs
                codeMap.put(FootballMixBetBuilder.OPTION_LABELS[i], "3008" + FootballMixBetBuilder.PLAY_CODES[i]);
            } else {//bf
                codeMap.put(FootballMixBetBuilder.OPTION_LABELS[i], "3007" + FootballMixBetBuilder.PLAY_CODES[i]);
            }
        }
    }

    /**
     * 根据数字传入
     *
     * @param radioWord 位置标记
     * @return 号码
     */
    public static String lookupCode(String radioWord) {
        // A label that is not in the table gives the empty string, never null.
        String ret = "";
        // 首次执行，先初始化码表
        if (codeMap.size() == 0) {
            // The size check stands in for an initialised flag, so the table is filled once and
            // then reused.
            initCodeMap();
        }

        if (codeMap.containsKey(radioWord)) {
            ret = codeMap.get(radioWord);
        }
        return ret;
    }


    /**
     * 设置投注数据
     */
    public void setReplayData(Context context, String replayGroup, String betString) {
        // A parse failure, such as a match with no '-' part, is printed and swallowed, and
        // fendaRiaBeans keeps whatever the failing parser had put in it.
        try {
            this.context = context;
            this.replayGroup = replayGroup;
            this.betString = betString;
            //解析投注数据
            parseBetString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置开奖数据
     */
    public void buildResultBeans(List<JcOrderDetatilBean> dataBeans) {
        // Replaces the result list; the event is day plus team id, the same string
        // ReplayOddsLoader compares with selection keys, so bets and results line up by it.
        try {
            resultBeans.clear();
            // Each result field gets the same prefix initCodeMap uses for its play type, so a
            // result value equals a state-map key whenever it names a known option.
            for (int i = 0; i < dataBeans.size(); i++) {
                OrderGameResultsBean resultsBean = new OrderGameResultsBean();
                resultsBean.setEvent(dataBeans.get(i).getDay() + dataBeans.get(i).getTeamId());
                // 无开奖结果时跳过该场
                if (dataBeans.get(i).getMatchResultFlag() == null) {
                    // Skips a match without a result; later matches with a result are still
                    // added.
                    continue;
                }
                // With the prefix in place, markResultHits can look each value up directly in the
                // result state map.
                resultsBean.setBf("3007" + dataBeans.get(i).getMatchResultFlag().getBf());
                resultsBean.setBqc("3009" + dataBeans.get(i).getMatchResultFlag().getBqc());
                resultsBean.setJqs("3008" + dataBeans.get(i).getMatchResultFlag().getJqs());
                resultsBean.setRqSpf("3006" + dataBeans.get(i).getMatchResultFlag().getRqSpf());
                resultsBean.setSpf("3010" + dataBeans.get(i).getMatchResultFlag().getSpf());
                resultBeans.add(resultsBean);
            }

        } catch (Exception e) {
            // An exception ends the loop, and the results added before it stay in the list.
            e.printStackTrace();
        }
    }


    /**
     * 解析投注数据
     */
    private void parseBetString() {
        //根据比赛分组
        String[] betMatchs = betString.split("!");
        // Matches are separated by '!' and each match is "<id>-<content>"; part 0 goes to
        // matchIds, part 1 goes to betContents, and any text after a second '-' is dropped. For
        // example, "A-x!B-y" gives matchIds {A, B} and betContents {x, y}.
        matchIds = new String[betMatchs.length];
        betContents = new String[betMatchs.length];
        for (int i = 0; i < betMatchs.length; i++) {
            matchIds[i] = betMatchs[i].split("-")[0];
            betContents[i] = betMatchs[i].split("-")[1];
        }
        //投注内容
        String strBetExpand = betContents[0].substring(0, betContents[0].length() - 1);
        // 含 "_" 时按追号处理
        boolean additionFlag = false;
        // The '_' test runs on the whole bet string, so one '_' in any match sends every match
        // through the addition parsers.
        if (betString.contains("_")) {
            additionFlag = true;
        }
        // 非追號處理
        if (!additionFlag) {
            // Outside the addition path only the first match's content is parsed, with its last
            // character removed; '#' is turned into '|' so both characters act as part separators.
            if (strBetExpand.contains("#")) {
                betPartsTemp = strBetExpand.replace("#", "|").split("\\|");
                // The first four characters of the first match id choose the parser: 3011 means
                // each part carries its own prefix, and any other value becomes the prefix of
                // every part.
                if ("3011".equals(matchIds[0].substring(0, 4))) {
                    parseSingleBets(betPartsTemp);
                } else {
                    parseBetsWithLotno(betPartsTemp, matchIds[0].substring(0, 4));
                }
            } else if (strBetExpand.contains("*")) {
                // A '*' means every part names its own prefix, so the three-piece single parser is
                // used.
                betPartsTemp = strBetExpand.split("\\|");
                parseSingleBets(betPartsTemp);
            } else {
                // 投注列表只有一个彩种
                betPartsTemp = strBetExpand.split("\\|");
                // With neither '#' nor '*', every part shares the prefix taken from the first
                // match id.
                parseBetsWithLotno(betPartsTemp, matchIds[0].substring(0, 4));
            }
        } else {
            //追号
            // 存在*号，为混投投注
            if (strBetExpand.contains("*")) {
                // 投注按|和*号复杂切割
                parseUnderscoreBets(betContents);
            } else {
                // 一个*号 都不存时，投注按_和|切割
                parseMultiLotnoBets(matchIds, betContents);
            }
        }
    }


    /**
     * 混投和追号的投注解析，lotno不一致
     */
    private void parseMultiLotnoBets(String[] betMatchs, String[] betContents) {
        // Unlike the non-addition path, this parses every match, and each match takes its prefix
        // from its own match id.
        fendaRiaBeans.clear();
        for (int j = 0; j < betContents.length; j++) {
            String fendaRiaLotno = betMatchs[j].substring(0, 4);
            // Text after the first '_' in a content is dropped before the rest is split on '|'.
            betPartsTemp = betContents[j].split("_")[0].split("\\|");
            for (int i = 0; i < betPartsTemp.length; i++) {
                // 格式：赛事(号码) 或 赛事*号码
                String[] temp = betPartsTemp[i].replaceAll("\\(", "*").replaceAll("\\)", "").split("\\*");
                OrderFendaRiaBean fendaRiaBean = new OrderFendaRiaBean();
                for (int k = 0; k < temp.length; k++) {
                    fendaRiaBean.setEvent(temp[0]);
                    fendaRiaBean.setBetLotno(fendaRiaLotno);
                    fendaRiaBean.setFendaRia(temp[1].split(","));
                }
                fendaRiaBeans.add(fendaRiaBean);
            }
        }
    }


    /**
     * 混投，追号的投注解析
     */
    private void parseUnderscoreBets(String[] betMatchs) {
        // Each match's content up to its first '_' is split on '|', and every part names its own
        // prefix.
        fendaRiaBeans.clear();
        for (int j = 0; j < betMatchs.length; j++) {
            betPartsTemp = betMatchs[j].split("_")[0].split("\\|");
            for (int i = 0; i < betPartsTemp.length; i++) {
                // 格式：赛事*lotno(号码)
                String[] temp = betPartsTemp[i].replaceAll("\\(", "*").replaceAll("\\)", "").split("\\*");
                OrderFendaRiaBean fendaRiaBean = new OrderFendaRiaBean();
                for (int k = 0; k < temp.length; k++) {
                    fendaRiaBean.setEvent(temp[0]);
                    fendaRiaBean.setBetLotno(temp[1]);
                    fendaRiaBean.setFendaRia(temp[2].split(","));
                }
                fendaRiaBeans.add(fendaRiaBean);
            }
        }
    }


    /**
     * 单关投注解析
     */
    private void parseSingleBets(String[] betPartsTemp) {
        // Uses the same three-piece format as parseUnderscoreBets, but on parts the caller has
        // already split.
        fendaRiaBeans.clear();
        for (int i = 0; i < betPartsTemp.length; i++) {
            // 格式：赛事*lotno(号码)
            String[] temp = betPartsTemp[i].replaceAll("\\(", "*").replaceAll("\\)", "").split("\\*");
            OrderFendaRiaBean fendaRiaBean = new OrderFendaRiaBean();
            fendaRiaBean.setEvent(temp[0]);
            fendaRiaBean.setBetLotno(temp[1]);
            fendaRiaBean.setFendaRia(temp[2].split(","));
            fendaRiaBeans.add(fendaRiaBean);
        }
    }


    /**
     * 过关投注解析
     */
    private void parseBetsWithLotno(String[] betPartsTemp, String lotno) {
        // Every part gets the prefix passed in, so a part only needs an event and its options, for
        // example "A(1,3)".
        fendaRiaBeans.clear();
        for (int i = 0; i < betPartsTemp.length; i++) {
            // 格式：赛事(号码)
            String[] temp = betPartsTemp[i].replaceAll("\\(", "*").replaceAll("\\)", "").split("\\*");
            OrderFendaRiaBean fendaRiaBean = new OrderFendaRiaBean();
            for (int j = 0; j < temp.length; j++) {
                fendaRiaBean.setEvent(temp[0]);
                fendaRiaBean.setBetLotno(lotno);
                fendaRiaBean.setFendaRia(temp[1].split(","));
            }
            fendaRiaBeans.add(fendaRiaBean);
        }
    }


    /**
     * 清空所有选中状态
     */
    public void clearSelectedStates() {
        // Only the selection maps are emptied; the next refresh rebuilds them from the current
        // fendaRiaBeans with every flag false.
        selectedStateMap.clear();
    }

    /**
     * 根据初始构造已选投注数据
     */
    private void buildSelectedStates() {
        // Builds one map per parsed entry; when two entries share an event, the later put replaces
        // the earlier map with an equal all-false one, and marking then sets both entries' picks
        // on that map.
        selectedStateMap.clear();
        for (int i = 0; i < fendaRiaBeans.size(); i++) {
            OrderFendaRiaBean betbean = fendaRiaBeans.get(i);
            Map<String, Boolean> stateMap = new HashMap<String, Boolean>();
            for (int j = 0; j < FootballMixBetBuilder.PLAY_CODES.length; j++) {
                if (j <= 2) {
                    stateMap.put("3010" + FootballMixBetBuilder.PLAY_CODES[j], false);
                } else if (j <= 5) {
                    stateMap.put("3006" + FootballMixBetBuilder.PLAY_CODES[j], false);
                } else if (j <= 14) {
                    stateMap.put("3009" + FootballMixBetBuilder.PLAY_CODES[j], false);
                } else if (j <= 22) {
                    stateMap.put("3008" + FootballMixBetBuilder.PLAY_CODES[j], false);
                } else {
                    stateMap.put("3007" + FootballMixBetBuilder.PLAY_CODES[j], false);
                }
            }
            // This extra flag is not a play code; markSelectedBets sets it, ReplayOddsLoader reads
            // it for setSelectedBqc, and toSelectedStateMap skips it because it has no position.
            stateMap.put("userSelectNotSpf", false);
            selectedStateMap.put(betbean.getEvent(), stateMap);
        }
    }

    /**
     * 根据初始构造已更新开奖结果数据
     */
    private void buildResultStates() {
        // Built from resultBeans, so buildResultBeans has to run first; otherwise the map stays
        // empty and is built again on the next refresh.
        resultStateMap.clear();
        for (int i = 0; i < resultBeans.size(); i++) {
            OrderGameResultsBean betbean = resultBeans.get(i);
            Map<String, Boolean> stateMap = new HashMap<String, Boolean>();
            for (int j = 0; j < FootballMixBetBuilder.PLAY_CODES.length; j++) {
                if (j <= 2) {
                    stateMap.put("3010" + FootballMixBetBuilder.PLAY_CODES[j], false);
                } else if (j <= 5) {
                    stateMap.put("3006" + FootballMixBetBuilder.PLAY_CODES[j], false);
                } else if (j <= 14) {
                    stateMap.put("3009" + FootballMixBetBuilder.PLAY_CODES[j], false);
                } else if (j <= 22) {
                    stateMap.put("3008" + FootballMixBetBuilder.PLAY_CODES[j], false);
                } else {
                    stateMap.put("3007" + FootballMixBetBuilder.PLAY_CODES[j], false);
                }
            }
            // Results that share an event share one key, so the last result's map is the one kept.
            resultStateMap.put(betbean.getEvent(), stateMap);
        }
    }

    /**
     * 更新投注数据的状态
     */
    public void refreshStates() {
        // 列表选中状态设置
        if (selectedStateMap.size() == 0) {
            // Building only when the map is empty keeps the marks from earlier calls, so the old
            // ones stay until the map is cleared.
            buildSelectedStates();
        }
        // 开奖结果状态设置
        if (resultStateMap.size() == 0) {
            buildResultStates();
        }
        // Each event in fendaRiaBeans and resultBeans must have a map at this point; that holds
        // when the maps were built from the current lists.
        markSelectedBets();
        markResultHits();
    }

    //只更新投注数据的状态
    public void refreshSelectedStates() {
        //选中状态设置
        if (selectedStateMap.size() == 0) {
            // After clearSelectedStates, this rebuilds the map from the current parse before
            // marking.
            buildSelectedStates();
        }
        markSelectedBets();
    }


    /**
     * 对已选作标记
     */
    private void markSelectedBets() {
        for (int i = 0; i < fendaRiaBeans.size(); i++) {
            OrderFendaRiaBean betbean = fendaRiaBeans.get(i);
            String event = betbean.getEvent();
            Map<String, Boolean> stateMap = selectedStateMap.get(event);
            for (int j = 0; j < betbean.getFendaRia().length; j++) {
                // The key is prefix plus option, so prefix 3010 with option X looks up "3010X"; an
                // option that names no known play code is skipped.
                if (stateMap.containsKey(betbean.getBetLotno() + betbean.getFendaRia()[j])) {
                    stateMap.put(betbean.getBetLotno() + betbean.getFendaRia()[j], true);
                    // 用户是否选择非，特殊处理
                    if (betbean.getBetLotno().contains("3009")
                            || betbean.getBetLotno().contains("3008")
                            || betbean.getBetLotno().contains("3007")) {
                        // The flag is set by any prefix that contains one of the three values
                        // checked above; picks under 3010 or 3006 alone leave it false.
                        stateMap.put("userSelectNotSpf", true);
                    }
                }
            }
        }
    }

    /**
     * 对开奖更新,标记开奖结果命中的选项
     */
    private void markResultHits() {

        // Each of the five result values marks at most one key, and only when that value is a
        // known play code.
        for (int i = 0; i < resultBeans.size(); i++) {
            OrderGameResultsBean betbean = resultBeans.get(i);
            String event = betbean.getEvent();
            Map<String, Boolean> stateMap = resultStateMap.get(event);
            if (stateMap.containsKey(betbean.getBf())) {
                stateMap.put(betbean.getBf(), true);
            }
            if (stateMap.containsKey(betbean.getBqc())) {
                stateMap.put(betbean.getBqc(), true);
            }
            if (stateMap.containsKey(betbean.getJqs())) {
                stateMap.put(betbean.getJqs(), true);
            }
            if (stateMap.containsKey(betbean.getRqSpf())) {
                stateMap.put(betbean.getRqSpf(), true);
            }
            if (stateMap.containsKey(betbean.getSpf())) {
                stateMap.put(betbean.getSpf(), true);
            }
        }
    }

    /**
     * Returns the list itself, so changes the caller makes affect what the next refresh marks.
     */
    public List<OrderFendaRiaBean> getFendaRiaBeans() {
        return fendaRiaBeans;
    }

    /**
     * Replacing the list does not rebuild the selection maps; clear them so the next refresh uses
     * the new entries.
     */
    public void setFendaRiaBeans(List<OrderFendaRiaBean> fendaRiaBeans) {
        this.fendaRiaBeans = fendaRiaBeans;
    }

    public List<OrderGameResultsBean> getResultBeans() {
        return resultBeans;
    }

    public void setResultBeans(List<OrderGameResultsBean> resultBeans) {
        this.resultBeans = resultBeans;
    }

    /**
     * Returns the live map, which ReplayOddsLoader reads directly.
     */
    public Map<String, Map<String, Boolean>> getSelectedStateMap() {
        return selectedStateMap;
    }

    public void setSelectedStateMap(Map<String, Map<String, Boolean>> selectedStateMap) {
        this.selectedStateMap = selectedStateMap;
    }

    public Map<String, Map<String, Boolean>> getResultStateMap() {
        return resultStateMap;
    }

    public void setResultStateMap(Map<String, Map<String, Boolean>> resultStateMap) {
        this.resultStateMap = resultStateMap;
    }

}
