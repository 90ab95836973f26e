/*
 * Derives odds for one match and works out its highest and lowest prize across several bet types,
 * each identified by a lotno string such as "3006" to "3010". Selected outcomes sit in the bean's
 * selectedStateMap under one global index space (0-2, 3-5, 6-14, 15-22, 23-53), which
 * lotnoForIndex and getOddsForIndex turn into a lotno and odds. buildPrizeGroup sorts the
 * selections into win, level and lose lists grouped by lotno. calculatePrize then runs
 * computePrizeRange, which for each list enumerates cross-lotno combinations through
 * computeGroupPrize, enumerateCombinations and sumCombinationOdds, and searches for the minimum
 * through pickBestCombination and matchesOutcome. The maximum and minimum are written back to the
 * bean, and the winning combinations are appended to the caller's lists; the let-point helpers at
 * the top and sumCartesianPrizes are separate entry points.
 */
package app.lottery.prize;

import android.text.TextUtils;

import com.briderel.activity.lottery.jcPrize.JcPrizeMatchRules;
import com.velrevel.activity.lottery.code.jingcai.GoalCountCodeBuilder;
import com.velrevel.activity.lottery.code.jingcai.JcBqcTicketBuilder;
import com.velrevel.activity.lottery.code.jingcai.JcTicketBuilder;
import com.velrevel.activity.lottery.code.jingcai.MixCodeBuilder;
import com.velrevel.activity.lottery.code.jingcai.WinDrawLoseCodeBuilder;
import com.velrevel.model.JdJCAgainstDataBean;
import com.velrevel.model.JdJCFillterItemBean;
import com.velrevel.model.JdJCPrizeItemGroupBean;
import com.velrevel.model.JdJCPrizeSelectTeamBean;
import com.velrevel.model.JdLqTeamsInfo;

import app.util2.RecommendUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Service class for JC prize (預計獎金) calculation logic.
 */
public class JcPrizeCalculator {

    /** compute let-point odds adjustments */
    public static void computeLetOdds(Map<Integer, Map<Integer, Double>> oddsMap, double[] oddsPair, JdJCAgainstDataBean bean, boolean isAsc) {
        // Slots 0 and 1 of these arrays are filled from oddsMap keys 0 and 1, so oddsMap may only
        // use those keys as array positions. A slot keeps -1 when its key is absent or its inner
        // map is empty, and getIndexVer then reports the default case.
        int[] locationIdx = {-1, -1};

        double [] oriDou = new double[2];
        // Runs only when the let point is not the empty string; otherwise oddsPair is left
        // untouched. A null let point passes this test and is then turned into the default case by
        // getIndexVer.
        if(!"".equals(bean.getLetVs_letPoint())){
            for (Integer index : oddsMap.keySet()) {
                // When an inner map has several entries, the last one visited overwrites the
                // earlier ones, so each side ends with exactly one outcome index and its odds.
                for (Integer key : oddsMap.get(index).keySet()) {
                    locationIdx[index] = key;
                    oriDou[index] = oddsMap.get(index).get(key);
                }
            }
            boolean pairReversed = false;

            // pairReversed is true when slot 0 holds the larger odds in ascending mode, or the smaller in
            // descending mode.
            if(oriDou[0] > oriDou[1] && isAsc || oriDou[0] < oriDou[1] && !isAsc){
                pairReversed = true;
            }

            int[] outIndex = new int[2];
            // getIndexVer returns true when no handicap mapping applies. Only a mapped pair
            // (false) leads to one side of oriDou being replaced and copied out.
            boolean isDefault = getIndexVer(locationIdx, oriDou, outIndex, bean, pairReversed);
            if (!isDefault) {

                // Replaces the side named by pairReversed with odds of the mapped counterparts; -1
                // in outLocIdx[1] means there is only one counterpart.
                computeUnusualIdxLet(oriDou, bean, outIndex, pairReversed, isAsc);
                // Both slots are copied, but computeUnusualIdxLet changes only one of them; the
                // other keeps the odds read from oddsMap.
                oddsPair[0] = oriDou[0];
                oddsPair[1] = oriDou[1];
            }

        }

    }

    /**
     * Compute indices for two-sided outcomes under handicap (let-point).
     * Reads locationIdx and writes the mapped indices into outLocIdx, based on the handicap value from bean.
     * @return false if the pair was mapped to handicap indices, true otherwise.
     */
    public static boolean getIndexVer(int[] locationIdx, double[] oriOddsPair, int[] outLocIdx, JdJCAgainstDataBean bean, boolean pairReversed) {
        // letIndex becomes the return value. True means default, and outLocIdx is then left as the
        // caller passed it.
        boolean letIndex = false;
        String letPoint = bean.getLetVs_letPoint();
        // A pair with either side missing (-1) cannot be mapped.
        if (locationIdx[0] == -1 || locationIdx[1] == -1) {
            letIndex =true;
        } else {
            //handicap default value
            if(!"".equals(letPoint) && letPoint!=null) {
                // The "+" sign is dropped before parsing, so "+1" reads as 1. The rest must be
                // integer text, or Integer.valueOf throws NumberFormatException to the caller.
                int cc = Integer.valueOf(letPoint.replace("+", ""));
                if (cc < 0) {
                    // With a let point of -1 every pair is mapped: the pair (0,5) becomes two
                    // counterparts, (3,4) or (1,2), and any other pair becomes a single index, 5
                    // or 0, with -1 in the second slot.
                    if (cc == -1) {
                        if (locationIdx[0] == 0 && locationIdx[1] == 5) {
                            if (pairReversed) {
                                outLocIdx[0] = 3;
                                outLocIdx[1] = 4;

                            } else {
                                outLocIdx[0] = 1;
                                outLocIdx[1] = 2;

                            }
                        } else {
                            if (pairReversed) {
                                outLocIdx[0] = 5;
                                outLocIdx[1] = -1;
                            } else {
                                outLocIdx[0] = 0;
                                outLocIdx[1] = -1;
                            }
                        }
                    } else if ((locationIdx[0] == 1 || locationIdx[0] == 2) && (locationIdx[1] == 3 || locationIdx[1] == 4)) {
                        if (pairReversed) {
                            outLocIdx[0] = 5;
                             outLocIdx[1] = -1;
                        } else {
                            outLocIdx[0] = 0;
                            outLocIdx[1] = -1;
                        }
                    } else {
                        letIndex = true;
                    }
                } else if (cc == 1) {
                    if ((locationIdx[0] == 0 || locationIdx[0] == 1) && (locationIdx[1] == 4 || locationIdx[1] == 5)) {
                        if (pairReversed) {
                            outLocIdx[0] = 3;
                            outLocIdx[1] = -1;
                        } else {
                            outLocIdx[0] = 2;
                             outLocIdx[1] = -1;
                        }
                    } else if (locationIdx[0] == 2 && locationIdx[1] == 3) {
                        if (pairReversed) {
                            outLocIdx[0] = 4;
                            outLocIdx[1] = 5;
                        } else {
                            outLocIdx[0] = 0;
                            outLocIdx[1] = 1;
                        }
                    } else {
                        letIndex = true;
                    }
                } else {
                    // Reached for a let point of 0 or of 2 and above. Only a first index of 0 or 1
                    // with a second index of 4 or 5 is mapped, to 3 or 2.
                    if ((locationIdx[0] == 0 || locationIdx[0] == 1) && (locationIdx[1] == 4 || locationIdx[1] == 5)) {
                        if (pairReversed) {
                            outLocIdx[0] = 3;
                            outLocIdx[1] = -1;
                        } else {
                            outLocIdx[0] = 2;
                            outLocIdx[1] = -1;
                        }
                    } else {
                        letIndex = true;
                    }
                }
            }else{
                letIndex =true;
            }
        }
        return letIndex;
    }

    /** let odds with unusual index */
    public static void computeUnusualIdxLet(double[] oriOddsPair, JdJCAgainstDataBean bean, int[] outLocIdx, boolean pairReversed, boolean isAsc) {

        // Membership is tested with containsKey, so an outcome counts as selected whatever Boolean
        // it maps to. An index of -1 from getIndexVer is looked up like any other key.
        Map<Integer,Boolean> selectedStateMap = bean.selectedStateMap;
        // Only selected outcomes contribute odds. With neither counterpart selected, the side
        // named by pairReversed is set to 0.
        if(selectedStateMap.containsKey(outLocIdx[0])){
            if(selectedStateMap.containsKey(outLocIdx[1])){
                double max=0;
                double min=0;
                // from original data
                double[] pairOdd = new double[2];
                // Odds text is read through getOutcomeValue, which gives the empty string for
                // indices outside 0-5, and is converted by RecommendUtil.parseDoubleOrZero.
                pairOdd[0] = RecommendUtil.parseDoubleOrZero(getOutcomeValue(outLocIdx[0], bean));
                pairOdd[1] = RecommendUtil.parseDoubleOrZero(getOutcomeValue(outLocIdx[1], bean));
                // After sorting, pairOdd[0] holds the smaller value. Example: "2.10" and "1.85"
                // give min 1.85 and max 2.10. With isAsc true and pairReversed false, slot 0
                // becomes 2.10; with isAsc false it becomes 1.85.
                Arrays.sort(pairOdd);
                min =pairOdd[0];
                max = pairOdd[1];

                if(max >min && isAsc|| max<min && !isAsc){
                    // pairReversed picks the slot that is written, here and in each branch below:
                    // slot 1 when true, slot 0 when false.
                    if(pairReversed){
                        oriOddsPair[1] = max;
                    }else{
                        oriOddsPair[0] = max;
                    }
                }else{
                    if(pairReversed){
                        oriOddsPair[1] = min;
                    }else{
                        oriOddsPair[0] = min;
                    }
                }
            }else{
                // Only the first counterpart is selected, so its odds are used as they are.
                if(pairReversed){
                    oriOddsPair[1] = RecommendUtil.parseDoubleOrZero(getOutcomeValue(outLocIdx[0], bean));
                }else{
                    oriOddsPair[0] = RecommendUtil.parseDoubleOrZero(getOutcomeValue(outLocIdx[0], bean));
                }
            }
        }else{
            if(selectedStateMap.containsKey(outLocIdx[1])){
                double a;
                a = RecommendUtil.parseDoubleOrZero(getOutcomeValue(outLocIdx[1], bean));
                if(pairReversed){
                    oriOddsPair[1] = a;
                }else{
                    oriOddsPair[0] = a;
                }

            }else{
                if(pairReversed){
                    oriOddsPair[1] = 0;
                }else{
                    oriOddsPair[0] = 0;
                }
            }
        }
    }

    /**
     * Maps indices 0-5 onto the V3, V1, V0, LetVs V3, LetVs V1 and LetVs V0 odds texts, in that
     * order; any other index yields the empty string.
     */
    public static String getOutcomeValue(int outcomeIndex, JdJCAgainstDataBean bean) {
        String value = "";
        switch (outcomeIndex) {
            case 0: value = bean.getV3(); break;
            case 1: value = bean.getV1(); break;
            case 2: value = bean.getV0(); break;
            case 3: value = bean.getLetVs_v3(); break;
            case 4: value = bean.getLetVs_v1(); break;
            case 5: value = bean.getLetVs_v0(); break;
        }
        return value;
    }

    /**
     * Indices 0 and 1 read the V0 and V3 fields, switching to their LetVs variants when type is
     * "3002"; other indices give the empty string.
     */
    public static String getLqOutcomeValue(int outcomeIndex, JdLqTeamsInfo data, String type) {
        String value = "";
        switch (outcomeIndex) {
            case 0: value = "3002".equals(type) ? data.getLetVs_v0():data.getV0(); break;
            case 1: value = "3002".equals(type) ? data.getLetVs_v3():data.getV3(); break;
        }
        return value;
    }

    /**
     * Side 0 returns G and side 1 returns L; any other side gives the empty string.
     */
    public static String getLqTeamField(int side, JdLqTeamsInfo data) {
        String value = "";
        switch (side) {
            case 0: value = data.getG(); break;
            case 1: value = data.getL(); break;
        }
        return value;
    }

    /**
     * Gets odds for an index local to one lotno. Values are parsed with Double.parseDouble, so an
     * empty or non-numeric odds text throws NumberFormatException. An unrecognised lotno returns
     * 1.
     */
    public static double getOddsByLotno(int outcomeIndex, JdJCAgainstDataBean bean, String lotno) {
        if ("3010".equals(lotno) || "3006".equals(lotno)) {
            // "3006" shifts the index by three onto the LetVs fields, so index 0 reads
            // getLetVs_v3; "3010" reads getV3 directly.
            return Double.parseDouble(getOutcomeValue("3006".equals(lotno) ? outcomeIndex + 3 : outcomeIndex, bean));
        }
        if ("3007".equals(lotno)) {
            return getBfOdds(outcomeIndex, bean);
        }
        if ("3009".equals(lotno)) {
            return Double.parseDouble(JcBqcTicketBuilder.pickHalfOdds(outcomeIndex, bean));
        }
        if ("3008".equals(lotno)) {
            return Double.parseDouble(GoalCountCodeBuilder.oddsForGoal(outcomeIndex, bean));
        }
        // "3011" falls back to the plain 0-5 fields when spfOdds is absent; otherwise the index is
        // treated as a global index through getOddsForIndex.
        if ("3011".equals(lotno)) {
            if (bean.spfOdds == null) {
                return Double.parseDouble(getOutcomeValue(outcomeIndex, bean));
            }
            return getOddsForIndex(outcomeIndex, bean);
        }
        return 1;
    }

    /**
     * Each lookup indexes an array held by a builder class, so outcomeIndex must lie within the
     * array chosen for the lotno. Lotnos other than "3007", "3009" and "3008" use
     * MixCodeBuilder.extraLabels.
     */
    public static String getOddsLabel(int outcomeIndex, String lotno) {
        if ("3007".equals(lotno)) return JcTicketBuilder.scoreLabels[outcomeIndex];
        if ("3009".equals(lotno)) return JcBqcTicketBuilder.halfLabels[outcomeIndex];
        if ("3008".equals(lotno)) return GoalCountCodeBuilder.goalLabels[outcomeIndex];
        return MixCodeBuilder.extraLabels[outcomeIndex];
    }

    public static String getOddsName(int outcomeIndex, String lotno) {
        if ("3007".equals(lotno)) return JcTicketBuilder.scoreCodes[outcomeIndex];
        if ("3009".equals(lotno)) return JcBqcTicketBuilder.halfCodes[outcomeIndex];
        // "3008" names are the index itself as text; for example, 3 gives "3".
        if ("3008".equals(lotno)) return outcomeIndex + "";
        if ("3010".equals(lotno) || "3006".equals(lotno)) return WinDrawLoseCodeBuilder.resultLabels[outcomeIndex];
        return MixCodeBuilder.selectionLabels[outcomeIndex];
    }

    /**
     * Indices 0-12 read bfWinOdds, 13-17 read bfLevelOdds and 18-30 read bfFailOdds, each rebased
     * to start at zero. A missing array or an index outside 0-30 leaves the default of 1. Example:
     * index 15 reads bfLevelOdds[2].
     */
    public static double getBfOdds(int outcomeIndex, JdJCAgainstDataBean bean) {
        double odds = 1;
        if (outcomeIndex >= 0 && outcomeIndex <= 12) {
            if (bean.bfWinOdds != null) odds = Double.parseDouble(bean.bfWinOdds[outcomeIndex]);
        } else if (outcomeIndex >= 13 && outcomeIndex <= 17) {
            if (bean.bfLevelOdds != null) odds = Double.parseDouble(bean.bfLevelOdds[outcomeIndex - 13]);
        } else if (outcomeIndex >= 18 && outcomeIndex <= 30) {
            if (bean.bfFailOdds != null) odds = Double.parseDouble(bean.bfFailOdds[outcomeIndex - 18]);
        }
        return odds;
    }

    /**
     * Uses the global index layout shared with lotnoForIndex and getActiveLotnos: 0-2 and 3-5 from
     * spfOdds or the plain fields, 6-14 from bqcOdds, 15-22 from jqsOdds and 23-53 from the three
     * bf arrays. Unknown indices and missing arrays give 1.
     */
    public static double getOddsForIndex(int outcomeIndex, JdJCAgainstDataBean bean) {
        double odds = 1;
        if (6 <= outcomeIndex && outcomeIndex <= 14) {
            if (bean.bqcOdds != null) odds = Double.parseDouble(bean.bqcOdds[outcomeIndex - 6]);
        } else if (23 <= outcomeIndex && outcomeIndex <= 53) {
            // The 23-53 range is the 0-30 layout of getBfOdds shifted by 23: 23-35 read bfWinOdds,
            // 36-40 read bfLevelOdds and 41-53 read bfFailOdds. Example: 38 reads bfLevelOdds[2].
            if (23 <= outcomeIndex && outcomeIndex <= 35) {
                if (bean.bfWinOdds != null) odds = Double.parseDouble(bean.bfWinOdds[outcomeIndex - 23]);
            } else if (36 <= outcomeIndex && outcomeIndex <= 40) {
                if (bean.bfLevelOdds != null) odds = Double.parseDouble(bean.bfLevelOdds[outcomeIndex - 36]);
            } else if (41 <= outcomeIndex && outcomeIndex <= 53) {
                if (bean.bfFailOdds != null) odds = Double.parseDouble(bean.bfFailOdds[outcomeIndex - 41]);
            }
        } else if (15 <= outcomeIndex && outcomeIndex <= 22) {
            if (bean.jqsOdds != null) odds = Double.parseDouble(bean.jqsOdds[outcomeIndex - 15]);
        } else if (3 <= outcomeIndex && outcomeIndex <= 5) {
            // Unlike the other ranges, 3-5 index spfOdds without rebasing, so index 4 reads
            // spfOdds[4]. Without spfOdds, getOutcomeValue supplies the LetVs field for that
            // index.
            if (bean.spfOdds != null) odds = Double.parseDouble(bean.spfOdds[outcomeIndex]);
            else odds = Double.parseDouble(getOutcomeValue(outcomeIndex, bean));
        } else if (outcomeIndex >= 0 && outcomeIndex <= 2) {
            if (bean.spfOdds != null) odds = Double.parseDouble(bean.spfOdds[outcomeIndex]);
            else odds = Double.parseDouble(getOutcomeValue(outcomeIndex, bean));
        }
        return odds;
    }

    /**
     * Checks the ranges in the same order and with the same bounds as getOddsForIndex. An index
     * outside 0-53 returns the empty string.
     */
    public static String lotnoForIndex(int outcomeIndex) {
        if (6 <= outcomeIndex && outcomeIndex <= 14) return "3009";
        if (23 <= outcomeIndex && outcomeIndex <= 53) return "3007";
        if (15 <= outcomeIndex && outcomeIndex <= 22) return "3008";
        if (3 <= outcomeIndex && outcomeIndex <= 5) return "3006";
        if (outcomeIndex >= 0 && outcomeIndex <= 2) return "3010";
        return "";
    }

    // ===========================================
    // Prize calculation logic
    // ===========================================

    /**
     * Calculate prize (獎金) for a jingcai bet.
     * Results written into JdJCAgainstDataBean: maxPrize, minPrize.
     *
     * @param prizeItemGroup             the prepared prize items
     * @param jcAgainstDataBean          current match data
     * @param valreDexManager         lookup service instance
     * @param prizeValueList             OUT: highest prize combination(s)
     * @param prizeValueCombList         OUT: lowest prize combination(s)
     */
    public static void calculatePrize(JdJCPrizeItemGroupBean prizeItemGroup, JdJCAgainstDataBean jcAgainstDataBean,
                                      JcPrizeMatchRules valreDexManager,
                                      List<List<JdJCPrizeSelectTeamBean>> prizeValueList,
                                      List<List<JdJCPrizeSelectTeamBean>> prizeValueCombList) {
        // mdouble[0] receives the maximum and mdouble[1] the minimum; both stay 0 when no list
        // yields a prize.
        double[] mdouble = new double[2];
        // The combination lists are appended to and never cleared, so callers pass empty lists to
        // get only this call's result.
        computePrizeRange(
                prizeItemGroup,
                mdouble, jcAgainstDataBean, valreDexManager,
                prizeValueList, prizeValueCombList);
        // 最大獎金
        jcAgainstDataBean.setMaxprize(mdouble[0]);

        // 最小獎金
        jcAgainstDataBean.setMinPrize(mdouble[1]);
    }

    /**
     * Build prize item group from match selection data.
     */
    public static JdJCPrizeItemGroupBean buildPrizeGroup(JdJCAgainstDataBean jcAgainstDataBean,
                                                          JcPrizeMatchRules valreDexManager) {
        // Every selected global index becomes one JdJCPrizeSelectTeamBean, and the same bean
        // instance may be added to more than one of the win, level and lose lists.
        JdJCPrizeItemGroupBean jdJCPrizeItemGroupBean = new JdJCPrizeItemGroupBean();
        for (Integer mStr : jcAgainstDataBean.selectedStateMap.keySet()) {
            String lotno = lotnoForIndex(mStr);
            // MixCodeBuilder.selectionLabels is indexed by the global index, so it must have an
            // entry for every selectable index. The label becomes the option code that
            // sumCombinationOdds and matchesOutcome compare.
            String serv = MixCodeBuilder.selectionLabels[mStr];
            // winCode decides which result lists receive the option: each of the characters 3, 1
            // and 0 it contains adds the option to the win, level or lose list. An empty or null
            // code adds it nowhere.
            String winCode = valreDexManager.lookupCode(serv, lotno, jcAgainstDataBean.getLetVs_letPoint());

            JdJCPrizeSelectTeamBean jdJCPrizeSelectTeamBean = new JdJCPrizeSelectTeamBean();
            // getLetVs_letPoint must be non-null here, because contains is called on it directly.
            // The stored let point has any "+" removed, so "+1" becomes "1" for later integer
            // parsing.
            if(jcAgainstDataBean.getLetVs_letPoint().contains("+")) {
                jdJCPrizeSelectTeamBean.setLetPoint(jcAgainstDataBean.getLetVs_letPoint().replace("+", ""));
            } else{
                jdJCPrizeSelectTeamBean.setLetPoint(jcAgainstDataBean.getLetVs_letPoint());
            }
            jdJCPrizeSelectTeamBean.setCode(serv);

            // The match code is the day and the team id joined as text.
            jdJCPrizeSelectTeamBean.setMatchCode(jcAgainstDataBean.getDay()+jcAgainstDataBean.getTeamId());

            jdJCPrizeSelectTeamBean.setOdds(getOddsForIndex(mStr, jcAgainstDataBean));
            // sum starts equal to the option's own odds.
            jdJCPrizeSelectTeamBean.setSum(jdJCPrizeSelectTeamBean.getOdds());
            jdJCPrizeSelectTeamBean.setLotno(lotno);

            if (!TextUtils.isEmpty(winCode)) {
                // Example: a winCode of "31" puts the option in both the win list and the level
                // list.
                if (winCode.contains("3")) {
                    addToGroup(lotno,
                            jdJCPrizeSelectTeamBean, jdJCPrizeItemGroupBean.getWinList());
                }
                if (winCode.contains("1")) {
                    addToGroup(lotno,
                            jdJCPrizeSelectTeamBean, jdJCPrizeItemGroupBean.getLevelList());
                }
                if (winCode.contains("0")) {
                    addToGroup(lotno,
                            jdJCPrizeSelectTeamBean, jdJCPrizeItemGroupBean.getLoseList());
                }
            }
        }
        return jdJCPrizeItemGroupBean;
    }

    /**
     * Keeps one inner list per lotno inside bigList. The option is appended to the list whose
     * first element shares its lotno; otherwise a new single-item list is added. Every inner list
     * is therefore non-empty and holds one lotno.
     */
    private static void addToGroup(String lotno,
                                    JdJCPrizeSelectTeamBean item,
                                    List<List<JdJCPrizeSelectTeamBean>> bigList) {
        boolean isNotExist = true;
        if (bigList.size() != 0) {
            for (int j = 0; j < bigList.size(); j++) {
                // get(0) relies on every inner list having at least one element, which addNewGroup
                // guarantees.
                if (lotno.equals(bigList.get(j).get(0).getLotno())) {
                    bigList.get(j).add(item);
                    isNotExist = false;
                    break;
                }
            }
            if (isNotExist) {
                addNewGroup(bigList, item);
            }
        } else {
            addNewGroup(bigList, item);
        }
    }

    /**
     * Creates the single-item list for a lotno not yet present in bigList.
     */
    private static void addNewGroup(List<List<JdJCPrizeSelectTeamBean>> bigList,
                                     JdJCPrizeSelectTeamBean item) {
        List<JdJCPrizeSelectTeamBean> prizeSelectTeamList = new ArrayList<>();
        prizeSelectTeamList.add(item);
        bigList.add(prizeSelectTeamList);
    }

    /**
     * Convenience method: builds prize group from scratch and calculates it.
     * Combines buildPrizeGroup + calculatePrize for callers that don't need
     * to modify the group before calculation.
     */
    public static void calculatePrizeGroups(JdJCAgainstDataBean jcAgainstDataBean,
                                             List<List<JdJCPrizeSelectTeamBean>> prizeValueList,
                                             List<List<JdJCPrizeSelectTeamBean>> prizeValueCombList) {
        // A new JcPrizeMatchRules is created per call.
        JcPrizeMatchRules glm = new JcPrizeMatchRules();
        // The same rules instance serves both the code lookup in buildPrizeGroup and the outcome
        // matching during the prize calculation.
        JdJCPrizeItemGroupBean g = buildPrizeGroup(jcAgainstDataBean, glm);
        calculatePrize(g, jcAgainstDataBean, glm, prizeValueList, prizeValueCombList);
    }

    /**
     * Compares the win, draw and lose groups and keeps the overall maximum and minimum prize.
     * @param g 基准数据
     * @param mdouble 输出数据 0是最大值，1是最小值
     * @param prizeValueCombL 最大的组成方式
     * @param prizeValueCombList 最小的组成方式
     */
    private static void computePrizeRange(
                                   JdJCPrizeItemGroupBean g, double[] mdouble,
                                   JdJCAgainstDataBean jcAgainstDataTemp,
                                   JcPrizeMatchRules gm,
                                   List<List<JdJCPrizeSelectTeamBean>> prizeValueCombL,
                                   List<List<JdJCPrizeSelectTeamBean>> prizeValueCombList) {
        // sum2 and sum3 hold the level and lose results. The win results go straight into mdouble,
        // which therefore starts as the running best.
        double[] sum2 = new double[2];
        double[] sum3 = new double[2];
        List<List<JdJCPrizeSelectTeamBean>> saveList1 = new ArrayList<>();
        List<List<JdJCPrizeSelectTeamBean>> saveList2 = new ArrayList<>();
        List<List<JdJCPrizeSelectTeamBean>> saveList3 = new ArrayList<>();
        List<List<JdJCPrizeSelectTeamBean>> saveList4 = new ArrayList<>();
        List<List<JdJCPrizeSelectTeamBean>> saveList22 = new ArrayList<>();
        List<List<JdJCPrizeSelectTeamBean>> saveList222 = new ArrayList<>();

        List<List<JdJCPrizeSelectTeamBean>> list = g.getWinList();

        // Type 3 goes with the win list, 1 with the level list and 0 with the lose list;
        // sumCombinationOdds uses the type to decide which option pairs can hold together.
        computeGroupPrize(list, 3, mdouble,
                jcAgainstDataTemp, gm, saveList1, saveList2);

        list = g.getLevelList();

        computeGroupPrize(list, 1, sum2,
                jcAgainstDataTemp, gm, saveList3, saveList4);

        // A strictly larger level maximum replaces the win maximum. Otherwise saveList3 is pointed
        // at the win combinations, so it always names the combinations of the current best
        // maximum. On a tie the win combinations are kept.
        if (sum2[0] > mdouble[0]) {
            mdouble[0] = sum2[0];
        } else {
            saveList3 = saveList1;
        }
        // A zero minimum means the group produced no prize, so it is ignored; a zero running
        // minimum is replaced by any non-zero value. Example: a win min of 0 and a level min of
        // 3.4 give 3.4 with the level combinations.
        if (sum2[1] != 0 && (mdouble[1] == 0
                || sum2[1] < mdouble[1])) {
            mdouble[1] = sum2[1];
        } else {
            saveList4 = saveList2;
        }

        list = g.getLoseList();
        computeGroupPrize(list, 0, sum3,
                jcAgainstDataTemp, gm, saveList22, saveList222);
        // The same comparison for the lose group leaves saveList22 holding the combinations of the
        // largest of the three maxima. Example: maxima of 5.2, 4.0 and 6.1 give 6.1 and the lose
        // combinations.
        if (sum3[0] > mdouble[0]) {
            mdouble[0] = sum3[0];
        } else {
            saveList22 = saveList3;
        }
        prizeValueCombL.addAll(saveList22);
        // saveList4 already holds the better of the win and level minimum combinations. It is
        // replaced only when the lose minimum is non-zero and strictly smaller.
        if (sum3[1] != 0 && (mdouble[1] == 0
                || sum3[1] < mdouble[1])) {
            mdouble[1] = sum3[1];
            saveList4 = saveList222;
        }
        prizeValueCombList.addAll(saveList4);
        // maxSum 最大值，minSum最小值
        RecommendUtil.logDebug("TDDDDDDDDDDDDD", "maxSum= " + mdouble[0] + "    minSum=" + mdouble[1]);
    }
    /**
     * 计算各组的最大和最小值,单组，双间以上的组合的奖金对比
     * @param type 结果集（3胜，1平，0负）
     * @param mdouble 输出数据 0是最大值，1是最小值
     */
    private static void computeGroupPrize(List<List<JdJCPrizeSelectTeamBean>> m, int type, double[] mdouble, JdJCAgainstDataBean jcAgainstDataBean, JcPrizeMatchRules gm, List<List<JdJCPrizeSelectTeamBean>> prizeValueListCombList, List<List<JdJCPrizeSelectTeamBean>> prizeValueCombList) {
        // dou is shared by every subset below and never reset, so dou[0] is a running maximum
        // across all subsets. prizeValueListCombList is replaced only on a new strict maximum.
        double[] dou = new double[2];


        double minSum;
        List<int[]> li = new ArrayList<>();

        for (int i = 0; i < m.size(); i++) {

            // Collects index subsets of the groups, of every size from m.size() down to 1, as
            // returned by RecommendUtil.combinations; three groups give sizes 3, 2 and 1. Each
            // subset takes at most one option per lotno.
            li.addAll(RecommendUtil.combinations(m.size(), m.size() - i));
        }
        List<List<JdJCPrizeSelectTeamBean>> fillterItemList = new ArrayList<>();
        for (int[] idx : li) {
            LinkedHashMap<Integer, List<JdJCPrizeSelectTeamBean>> maplist = new LinkedHashMap<>();

            List<Integer> sKey = new ArrayList<>();
            for (int teamIndex : idx) {
                List<JdJCPrizeSelectTeamBean> mList = m.get(teamIndex);
                // 存在组合列表
                if (mList.size() > 0) {
                    maplist.put(teamIndex, mList);
                    sKey.add(teamIndex);
                }
            }
            // Non-zero products of two or more options from every subset accumulate in
            // fillterItemList for the minimum search below.
            enumerateCombinations(sKey, maplist, type, dou, fillterItemList, prizeValueListCombList);


            if (dou[0] > mdouble[0]) {
                mdouble[0] = dou[0];
            }
        }

        try {
            // With two or more lotnos the minimum comes from pickBestCombination. Any exception
            // there, including the one from an empty candidate set, is caught and printed, and
            // mdouble[1] keeps its value.
            if (m.size() > 1) {
                minSum = pickBestCombination(fillterItemList, m, jcAgainstDataBean, gm, type, prizeValueCombList);
                mdouble[1] = minSum;
            } else if (m.size() != 0) {
                // With a single lotno each option stands alone. The recorded combination is the
                // option with the smallest non-zero odds, and mdouble[1] is the first value of the
                // sorted odds array. Example: odds of 1.6, 2.3 and 1.9 record the 1.6 option and
                // set 1.6.
                List<JdJCPrizeSelectTeamBean> firstGroup = m.get(0);
                if (firstGroup.size() != 0) {
                    double[] mm = new double[firstGroup.size()];

                    int aa = 0;
                    minSum = 0;
                    for (int r = 0; r < mm.length; r++) {
                        mm[r] = m.get(0).get(r).getOdds();
                        if (mm[r] == 0) {
                            continue;
                        }
                        if (minSum == 0 || mm[r] < minSum) {
                            aa = r;
                            minSum = mm[r];
                        }
                    }
                    List<JdJCPrizeSelectTeamBean> ll = new ArrayList<>();
                    ll.add(m.get(0).get(aa));
                    prizeValueCombList.add(ll);
                    Arrays.sort(mm);
                    mdouble[1] = mm[0];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 列出此分组的笛卡尔积，最大值和最小值
     *
     * @param mList 数据源的键
     * @param type 结果集（3胜，1平，0负）
     * @param mdouble 0是最大值，1是最小值
     * @param fillterItemList 此分组所有有奖金的组合（两项以上）
     * @param prizeValueCombList 奖金最大的组合
     */
    public static void enumerateCombinations(List<Integer> mList, LinkedHashMap<Integer, List<JdJCPrizeSelectTeamBean>> mListMap, int type, double[] mdouble, List<List<JdJCPrizeSelectTeamBean>> fillterItemList, List<List<JdJCPrizeSelectTeamBean>> prizeValueCombList) {


        // Walks the Cartesian product of the groups in mListMap like an odometer. indices[i] is
        // the current position in the i-th group in key iteration order, so mList must list the
        // same keys in the same order.
        int N = mListMap.size();

        //记录每一位的当前状态（0,..,lengths-1)，需要初始化每一位组件的初始状态
        int[] indices = new int[N];
        Arrays.fill(indices, 0);
        // The loop ends when the leftmost position runs past the first group's size, since
        // position 0 is the only one never reset. Example: groups of 2 and 3 options visit (0,0),
        // (0,1), (0,2), (1,0), (1,1) and (1,2), which is six products.
        while (indices[0] != mListMap.get(mList.get(0)).size()) {


            //输出当前状态
            JdJCFillterItemBean bt = new JdJCFillterItemBean();
            int i = 0;
            for (Integer key : mListMap.keySet()) {
                JdJCPrizeSelectTeamBean agaData = mListMap.get(key).get(indices[i]);
                i++;
                bt.getFilterItemList().add(agaData);
            }
            // A zero result means the options cannot hold together under this type. Such products
            // are left out of the list, the maximum and the minimum.
            double sumMax = sumCombinationOdds(type, bt.getFilterItemList());
            // Single-option products count towards the maximum and the minimum but are kept out of
            // fillterItemList.
            if (sumMax != 0 && bt.getFilterItemList().size() > 1) {
                fillterItemList.add(bt.getFilterItemList());
            }
            // Only one combination is kept for the maximum: a new strict maximum clears the
            // earlier one, and a tie keeps the one found first.
            if (sumMax != 0 && sumMax > mdouble[0]) {
                mdouble[0] = sumMax;
                prizeValueCombList.clear();
                prizeValueCombList.add(bt.getFilterItemList());
            }
            if (sumMax != 0 && (mdouble[1] == 0 || sumMax < mdouble[1])) {
                mdouble[1] = sumMax;
            }

            // Increments the rightmost position and carries leftwards whenever a position reaches
            // its group's size. A carry into position 0 is not reset, which ends the outer loop.
            for (int idx = N - 1; idx >= 0; ) {
                indices[idx]++;

                if (indices[idx] == mListMap.get(mList.get(idx)).size() && idx != 0) {
                    indices[idx] = 0;
                    idx--;
                } else break;
            }
        }

    }


    /**
     * 其它串法的竞彩赔率计算
     * @param type （3胜，1平，0负）
     * @param p 组合中的选项
     *
     */
    private static double sumCombinationOdds(int type, List<JdJCPrizeSelectTeamBean> p) {

        // Returns the sum of the options' odds when they can all hold under the given result type,
        // and 0 otherwise. The combined value is a sum, not a product of odds.
        double sumOdd = 0;
        JdJCPrizeSelectTeamBean spfLetCp = null;
        JdJCPrizeSelectTeamBean bqcCp = null;
        JdJCPrizeSelectTeamBean jqsCp = null;
        JdJCPrizeSelectTeamBean bfCp = null;
        JdJCPrizeSelectTeamBean let1Cp = null;
        JdJCPrizeSelectTeamBean let2Cp = null;

        double hOdds = 0;
        double fOdds = 0;
        // Options are classified by lotno, and a lotno appearing twice keeps the later option.
        // spfLetCp ends as the last option whatever its lotno, and it is used only in the
        // one-option case.
        for (int i = 0; i < p.size(); i++) {
            JdJCPrizeSelectTeamBean mCp = p.get(i);
            if ("3010".equals(mCp.getLotno())) {
                let2Cp = mCp;
            } else if ("3006".equals(mCp.getLotno())) {
                let1Cp = mCp;
            } else if ("3007".equals(mCp.getLotno())) {
                bfCp = mCp;
            } else if ("3009".equals(mCp.getLotno())) {
                bqcCp = mCp;
            } else if ("3008".equals(mCp.getLotno())) {
                jqsCp = mCp;
            }
            spfLetCp = mCp;

        }
        if(p.size()==1){
            if(spfLetCp!=null){
                sumOdd = spfLetCp.getOdds();
            }
        }else if (p.size() == 2) {
            // A "3010" option paired with anything other than a "3006" option is summed without
            // checks; for example, odds of 1.8 and 3.5 give 5.3. When both are present, the sign
            // of the let point and the result type decide which "3006" codes are accepted.
            if (let2Cp != null) {
                if (let1Cp == null) {
                    sumOdd = p.get(0).getOdds() + p.get(1).getOdds();
                } else {
                    int letNum = RecommendUtil.parseIntOrZero(let1Cp.getLetPoint());
                    // For a negative let point, type 3 accepts codes 3 and 1, and also 0 when the
                    // let point is -2 or lower; types 1 and 0 accept only code 0. Example: let
                    // point -1, type 3 and code "0" give 0.
                    if (letNum < 0) {

                        // 让球代表队，
                        if (type == 3) {
                            if (letNum <= -2) {
                                if ("3".equals(let1Cp.getCode()) || "1".equals(let1Cp.getCode()) || "0".equals(let1Cp.getCode())) {
                                    sumOdd = let2Cp.getOdds() + let1Cp.getOdds();
                                }
                            } else {
                                if ("3".equals(let1Cp.getCode()) || "1".equals(let1Cp.getCode())) {
                                    sumOdd = let2Cp.getOdds() + let1Cp.getOdds();
                                }
                            }

                        } else if (type == 1) {
                            if ("0".equals(let1Cp.getCode())) {
                                sumOdd = let2Cp.getOdds() + let1Cp.getOdds();
                            }

                        } else if (type == 0) {
                            if ("0".equals(let1Cp.getCode())) {
                                sumOdd = let2Cp.getOdds() + let1Cp.getOdds();
                            }
                        }

                        // 被让的队
                    } else {

                        // For a let point of 0 or above, types 3 and 1 accept only code 3. Type 0
                        // accepts codes 0 and 1, and also 3 when the let point is 2 or more.
                        if (type == 3) {
                            if ("3".equals(let1Cp.getCode())) {
                                sumOdd = let2Cp.getOdds() + let1Cp.getOdds();
                            }

                        } else if (type == 1) {
                            if ("3".equals(let1Cp.getCode())) {
                                sumOdd = let2Cp.getOdds() + let1Cp.getOdds();
                            }

                        } else if (type == 0) {
                            if (letNum >= 2) {
                                if ("0".equals(let1Cp.getCode()) || "1".equals(let1Cp.getCode()) || "3".equals(let1Cp.getCode())) {
                                    sumOdd = let2Cp.getOdds() + let1Cp.getOdds();
                                }
                            } else {
                                if ("0".equals(let1Cp.getCode()) || "1".equals(let1Cp.getCode())) {
                                    sumOdd = let2Cp.getOdds() + let1Cp.getOdds();
                                }
                            }

                        }
                    }
                }
            }

            // The chain below handles pairs without a "3010" option. Each branch needs two
            // specific lotnos, so for a two-option list at most one branch applies.
            if (let1Cp != null && bqcCp != null) {
                int letNum = RecommendUtil.parseIntOrZero(let1Cp.getLetPoint());
                // For the "3006" and "3009" pair with a negative let point, type 3 accepts codes 3
                // and 1, plus 0 below -1; the other types accept only 0. A let point of 0 or above
                // mirrors this: types 3 and 1 accept 3, and type 0 accepts 0 and 1, plus 3 above
                // 1.
                if (letNum < 0) {

                    // 让球代表队，
                    if (type == 3) {

                        if ("3".equals(let1Cp.getCode()) || "1".equals(let1Cp.getCode())) {
                            sumOdd = bqcCp.getOdds() + let1Cp.getOdds();
                        } else if (letNum < -1 && "0".equals(let1Cp.getCode())) {
                            sumOdd = bqcCp.getOdds() + let1Cp.getOdds();
                        }
                    } else if (type == 1) {
                        if ("0".equals(let1Cp.getCode())) {
                            sumOdd = bqcCp.getOdds() + let1Cp.getOdds();
                        }

                    } else {
                        if ("0".equals(let1Cp.getCode())) {
                            sumOdd = bqcCp.getOdds() + let1Cp.getOdds();
                        }

                    }

                    // 被让的队
                } else {

                    if (type == 3) {

                        if ("3".equals(let1Cp.getCode())) {
                            sumOdd = bqcCp.getOdds() + let1Cp.getOdds();
                        }
                    } else if (type == 1) {
                        if ("3".equals(let1Cp.getCode())) {
                            sumOdd = bqcCp.getOdds() + let1Cp.getOdds();
                        }

                    } else {

                        if ("0".equals(let1Cp.getCode()) || "1".equals(let1Cp.getCode())) {
                            sumOdd = bqcCp.getOdds() + let1Cp.getOdds();
                        } else if (letNum > 1 && "3".equals(let1Cp.getCode())) {
                            sumOdd = bqcCp.getOdds() + let1Cp.getOdds();
                        }
                    }
                }

            } else if (let1Cp != null && bfCp != null) {  // 让球和比分

                int letNum = RecommendUtil.parseIntOrZero(let1Cp.getLetPoint());
                int letPoint = Math.abs(letNum);


                // The first digit of the score code is read as leftC05 and the second as rightC05;
                // a code shorter than two characters leaves both at 0. Example: "31" gives left 3
                // and right 1.
                String bfcdCode = bfCp.getCode();
                int rightC05 = 0;
                int leftC05 = 0;
                if(!TextUtils.isEmpty(bfcdCode) && bfcdCode.length() >=2 ) {
                    rightC05 = RecommendUtil.parseIntOrZero(bfcdCode.substring(1, 2));


                    leftC05 = RecommendUtil.parseIntOrZero(bfcdCode.substring(0, 1));


                }else{
                    leftC05 = 0;
                    rightC05 = 0;
                }
                // Under type 3 with a negative let point, code 3 needs left minus right above the
                // let amount, and code 1 needs it equal. Below -1, code 0 needs a left lead
                // smaller than the let amount. The literal "90" is accepted with codes 3 and 1,
                // and with code 0 at -5 or lower. Example: let point -2 with "31" and code "1"
                // passes, since 3-1 equals 2.
                if (letNum < 0) {
                    // 让球代表队，
                    if (type == 3) {
                        if("90".equals(bfCp.getCode()) && ("3".equals(let1Cp.getCode())||"1".equals(let1Cp.getCode()))){
                            sumOdd = let1Cp.getOdds() + bfCp.getOdds();
                        }else if("90".equals(bfCp.getCode()) && ("0".equals(let1Cp.getCode())  && letNum <=-5)){
                            sumOdd = let1Cp.getOdds() + bfCp.getOdds();
                        } else if (letNum < -1 &&  "0".equals(let1Cp.getCode())  && leftC05 > rightC05 && leftC05-letPoint < rightC05) {
                            sumOdd = let1Cp.getOdds() + bfCp.getOdds();
                        }else if ("3".equals(let1Cp.getCode())  && leftC05-rightC05 > letPoint) {
                            sumOdd = let1Cp.getOdds() + bfCp.getOdds();
                        }else if ("1".equals(let1Cp.getCode())  && (leftC05-rightC05) == letPoint) {
                            sumOdd = let1Cp.getOdds() + bfCp.getOdds();
                        }

                    } else if (type == 1) {
                        // Types 1 and 0 with a negative let point accept code 0 whatever the
                        // score.
                        if ("0".equals(let1Cp.getCode())) {
                            sumOdd = let1Cp.getOdds() + bfCp.getOdds();
                        }

                    } else {
                        if ("0".equals(let1Cp.getCode())) {
                            sumOdd = let1Cp.getOdds() + bfCp.getOdds();
                        }

                    }

                    // 被让的队
                } else {

                    // A let point of 0 or above mirrors the negative case with the digits swapped.
                    // Types 3 and 1 need code 3, and type 0 checks right minus left against the
                    // let amount. The literal "09" is accepted with codes 0 and 1, and with code 3
                    // when the let point is 5 or more.
                    if (type == 3) {
                        if ("3".equals(let1Cp.getCode())) {
                            sumOdd = let1Cp.getOdds() + bfCp.getOdds();
                        }

                    } else if (type == 1) {
                        if ("3".equals(let1Cp.getCode())) {
                            sumOdd = let1Cp.getOdds() + bfCp.getOdds();
                        }

                    } else {
                        if ("09".equals(bfCp.getCode())&&("0".equals(let1Cp.getCode())||"1".equals(let1Cp.getCode()))) {
                            sumOdd = let1Cp.getOdds() + bfCp.getOdds();
                        } else if ("09".equals(bfCp.getCode())&&("3".equals(let1Cp.getCode()))&&letNum >=5) {
                            sumOdd = let1Cp.getOdds() + bfCp.getOdds();
                        } else if (letNum > 1 &&  "3".equals(let1Cp.getCode()) && rightC05 > leftC05 && rightC05-letPoint < leftC05) {
                            sumOdd = let1Cp.getOdds() + bfCp.getOdds();
                        } else if ("0".equals(let1Cp.getCode())  && (rightC05-leftC05) > letPoint) {
                            sumOdd = let1Cp.getOdds() + bfCp.getOdds();
                        } else if ("1".equals(let1Cp.getCode())  && (rightC05 - leftC05) == letPoint) {
                            sumOdd = let1Cp.getOdds() + bfCp.getOdds();
                        }
                    }
                }

            } else  if (let1Cp != null && jqsCp != null) {


                int letNum = RecommendUtil.parseIntOrZero(let1Cp.getLetPoint());
                int letPoint = Math.abs(letNum);

                // A total-goals code of "7" is accepted with any let option. Other codes are
                // parsed as integers and compared with the absolute let point.
                if ("7".equals(jqsCp.getCode())) {
                    sumOdd = let1Cp.getOdds() + jqsCp.getOdds();
                }else{

                    int jqsCode = RecommendUtil.parseIntOrZero(jqsCp.getCode());

                    // Type 3 with a negative let point: code 3 needs more goals than the let
                    // amount; code 1 needs at least that many goals with an even sum of goals and
                    // let amount; code 0 needs an odd goal count at -2, or any goal below -2.
                    // Example: let -1, 3 goals and code "1" give an even sum of 4 and 3 ≥ 1, so
                    // the odds are summed.
                    if (letNum < 0) {
                        // 让球代表队，
                        if (type == 3) {
                            if ("3".equals(let1Cp.getCode())  && jqsCode > letPoint) {
                                sumOdd = let1Cp.getOdds() + jqsCp.getOdds();
                            } else if ("1".equals(let1Cp.getCode()) && (jqsCode+letPoint)%2 ==0 &&jqsCode >=letPoint) {
                                sumOdd = let1Cp.getOdds() + jqsCp.getOdds();

                            }else if (letNum == -2 && "0".equals(let1Cp.getCode())  && jqsCode%2 >0) {
                                sumOdd = let1Cp.getOdds() + jqsCp.getOdds();
                            } else if (letNum < -2 &&  "0".equals(let1Cp.getCode())  && jqsCode>0) {
                                sumOdd = let1Cp.getOdds() + jqsCp.getOdds();

                            }

                        } else if (type == 1) {
                            // Type 1 needs an even goal count with code 0 here, or with code 3 in
                            // the non-negative branch. Type 0 with a negative let point needs only
                            // code 0.
                            if (jqsCode%2 ==0 && "0".equals(let1Cp.getCode())) {
                                sumOdd = let1Cp.getOdds() + jqsCp.getOdds();
                            }

                        } else {
                            if ("0".equals(let1Cp.getCode())) {
                                sumOdd = let1Cp.getOdds() + jqsCp.getOdds();
                            }

                        }

                        // 被让的队
                    } else {

                        // A let point of 0 or above swaps the roles. Type 3 needs code 3, and type
                        // 0 mirrors the negative type 3 rules, with codes 0 and 3 exchanged and a
                        // let point of 2 in place of -2.
                        if (type == 3) {
                            if ("3".equals(let1Cp.getCode())) {
                                sumOdd = let1Cp.getOdds() + jqsCp.getOdds();
                            }

                        } else if (type == 1) {
                            if (jqsCode%2 ==0 &&  "3".equals(let1Cp.getCode())) {
                                sumOdd = let1Cp.getOdds() + jqsCp.getOdds();
                            }

                        } else {
                            if ("0".equals(let1Cp.getCode()) && jqsCode > letPoint) {
                                sumOdd = let1Cp.getOdds() + jqsCp.getOdds();
                            }else if ("1".equals(let1Cp.getCode()) && (jqsCode+letPoint)%2 ==0 &&jqsCode >=letPoint) {
                                sumOdd = let1Cp.getOdds() + jqsCp.getOdds();

                            }else if (letNum == 2 &&  "3".equals(let1Cp.getCode())  && jqsCode%2 >0) {
                                sumOdd = let1Cp.getOdds() + jqsCp.getOdds();
                            }else if (letNum > 2 &&  "3".equals(let1Cp.getCode())  && jqsCode>0) {
                                sumOdd = let1Cp.getOdds() + jqsCp.getOdds();

                            }
                        }
                    }
                }

            } else if (bqcCp != null && bfCp != null) {

                String bfcdCode = bfCp.getCode();

                int rightC05 = 0;
                int leftC05 = 0;
                if(!TextUtils.isEmpty(bfcdCode) && bfcdCode.length() >=2 ) {
                    rightC05 = RecommendUtil.parseIntOrZero(bfcdCode.substring(1, 2));


                    leftC05 = RecommendUtil.parseIntOrZero(bfcdCode.substring(0, 1));


                }else{
                    leftC05 = 0;
                    rightC05 = 0;
                }
                // For the "3009" and "3007" pair, the literal scores "90", "09" and "99" pair with
                // any half-full code. Other scores must fit the half-full code for the type; type
                // 3, for example, accepts "33" and "13" outright and "03" only when the second
                // digit is above 0.
                if("90".equals(bfCp.getCode()) || "09".equals(bfCp.getCode()) || "99".equals(bfCp.getCode())){
                    sumOdd = bqcCp.getOdds() + bfCp.getOdds();

                }else{
                    if (type == 3) {
                        if ("03".equals(bqcCp.getCode()) &&rightC05 > 0) {
                            sumOdd = bqcCp.getOdds() + bfCp.getOdds();
                        } else if ("33".equals(bqcCp.getCode()) ||"13".equals(bqcCp.getCode())) {
                            sumOdd = bqcCp.getOdds() + bfCp.getOdds();
                        }

                    }  else if (type == 1) {
                        // Type 1 accepts "11" outright, and "31" or "01" only when both digits are
                        // above 0. Type 0 accepts "00" and "10" outright, and "30" only when the
                        // first digit is above 0.
                        if (("31".equals(bqcCp.getCode())||"01".equals(bqcCp.getCode()) )&& rightC05 >0&&leftC05 >0) {
                            sumOdd = bqcCp.getOdds() + bfCp.getOdds();
                        } else if ("11".equals(bqcCp.getCode())) {
                            sumOdd = bqcCp.getOdds() + bfCp.getOdds();
                        }

                    } else {
                        if ("30".equals(bqcCp.getCode()) && leftC05 > 0) {
                            sumOdd = bqcCp.getOdds() + bfCp.getOdds();
                        } else if ("00".equals(bqcCp.getCode()) || "10".equals(bqcCp.getCode())) {
                            sumOdd = bqcCp.getOdds() + bfCp.getOdds();
                        }

                    }
                }

            } else if (bqcCp != null && jqsCp != null) {

                // Type 3 accepts "03" with more than 2 goals, and "33" or "13" with at least one
                // goal. Type 1 accepts a goal count of 7 with any code, "11" with an even count,
                // and "31" or "01" with an even count above 0. Type 0 mirrors type 3 using "30",
                // "00" and "10".
                int jqsCode = RecommendUtil.parseIntOrZero(jqsCp.getCode());
                if (type == 3) {
                    if ("03".equals(bqcCp.getCode()) && jqsCode > 2) {
                        sumOdd = bqcCp.getOdds() + jqsCp.getOdds();
                    } else if (("33".equals(bqcCp.getCode())||"13".equals(bqcCp.getCode())) && jqsCode > 0) {
                        sumOdd = bqcCp.getOdds() + jqsCp.getOdds();
                    }

                } else if (type == 1) {
                    if (jqsCode == 7) {
                        sumOdd = bqcCp.getOdds() + jqsCp.getOdds();

                    }else if ("11".equals(bqcCp.getCode()) && jqsCode % 2 == 0) {
                        sumOdd = bqcCp.getOdds() + jqsCp.getOdds();
                    }else if (("31".equals(bqcCp.getCode())||"01".equals(bqcCp.getCode())) && jqsCode %2 == 0 &&jqsCode >0) {
                        sumOdd = bqcCp.getOdds() + jqsCp.getOdds();
                    }

                } else {
                    if ("30".equals(bqcCp.getCode()) && jqsCode > 2) {
                        sumOdd = bqcCp.getOdds() + jqsCp.getOdds();

                    } else if (("00".equals(bqcCp.getCode())||"10".equals(bqcCp.getCode()))&& jqsCode >0) {
                        sumOdd = bqcCp.getOdds() + jqsCp.getOdds();

                    }

                }
            } else if (bfCp != null && jqsCp != null) {

                int jqsCode = RecommendUtil.parseIntOrZero(jqsCp.getCode());

                String bfcdCode = bfCp.getCode();

                int rightC05 = 0;
                int leftC05 = 0;
                if(!TextUtils.isEmpty(bfcdCode) && bfcdCode.length() >=2 ) {
                    rightC05 = RecommendUtil.parseIntOrZero(bfcdCode.substring(1, 2));


                    leftC05 = RecommendUtil.parseIntOrZero(bfcdCode.substring(0, 1));

                }

                // Score and total goals pair when the two digits add up to the goal count; for
                // example, "21" goes with 3. A goal count of 7 also accepts the literals "90",
                // "99", "09", "25" and "52", and a count of 6 accepts "90" and "09".
                if (("90".equals(bfCp.getCode()) || "99".equals(bfCp.getCode()) || "09".equals(bfCp.getCode()) || "25".equals(bfCp.getCode()) || "52".equals(bfCp.getCode())) && jqsCode == 7) {
                    sumOdd = bfCp.getOdds() + jqsCp.getOdds();
                } else {
                    if (rightC05 + leftC05 == jqsCode) {
                        sumOdd = bfCp.getOdds() + jqsCp.getOdds();
                    }else if (("90".equals(bfCp.getCode()) || "09".equals(bfCp.getCode())) && jqsCode == 6) {
                        sumOdd = bfCp.getOdds() + jqsCp.getOdds();
                    }

                }
            }

        } else if (p.size() == 3) {
            // Three options hold together only if each of the three pairs does, checked
            // recursively through the two-option rules. The triple test then rejects two specific
            // half-full, goals and score combinations. Example: with all pair sums non-zero, odds
            // of 1.5, 2.0 and 3.0 give 6.5.
            if(sumCombinationOdds(type,pickPair(0, 1, p))!=0 && sumCombinationOdds(type,pickPair(0, 2, p))!=0
                    && sumCombinationOdds(type,pickPair(1, 2, p))!=0){

                boolean issppp = isSpecialTriple(bqcCp, jqsCp, bfCp);

                if(issppp){
                    sumOdd =0;
                }else {
                    hOdds = p.get(0).getOdds() + p.get(1).getOdds();
                    sumOdd = hOdds + p.get(2).getOdds();
                }
            }
        } else if (p.size() == 4) {
            // Four options need all six pairs to be non-zero and must pass the same triple test
            // before all four odds are summed.
            if(sumCombinationOdds(type,pickPair(0, 1, p))!=0 && sumCombinationOdds(type,pickPair(0, 2, p))!=0
                    && sumCombinationOdds(type,pickPair(0, 3, p))!=0 && sumCombinationOdds(type,pickPair(1, 2, p))!=0
                    && sumCombinationOdds(type,pickPair(1, 3, p))!=0 && sumCombinationOdds(type,pickPair(2, 3, p))!=0){
                boolean issppp = isSpecialTriple(bqcCp, jqsCp, bfCp);
                if(issppp){
                    sumOdd = 0;
                }else {
                    fOdds = p.get(0).getOdds() + p.get(1).getOdds() + p.get(2).getOdds();
                    sumOdd = fOdds + p.get(3).getOdds();
                }
            }
        } else if (p.size() == 5) {
            // Five options are checked as the four-option list of the "3006", "3007", "3009" and
            // "3008" options, in that order. The "3010" option's odds are added when that list
            // gives a non-zero sum. One option of each lotno is expected.
            List<JdJCPrizeSelectTeamBean> cList = new ArrayList<>();
            cList.add(let1Cp);
            cList.add(bfCp);
            cList.add(bqcCp);
            cList.add(jqsCp);
            double dou = sumCombinationOdds(type, cList);
            if(dou !=0){
                sumOdd = dou + let2Cp.getOdds();
            }
        }
        return sumOdd;
    }






    /**
     * Returns true for half-full "03" with goals "6" and score "90", or half-full "30" with goals
     * "6" and score "09". Any null option gives false.
     */
    private static boolean isSpecialTriple(JdJCPrizeSelectTeamBean bqc, JdJCPrizeSelectTeamBean jqs, JdJCPrizeSelectTeamBean bf) {
        boolean returnVal = false;
        if(bqc != null && jqs !=null && bf != null){
            try {
                if ("03".equals(bqc.getCode()) && "6".equals(jqs.getCode()) && "90".equals(bf.getCode())) {

                    returnVal = true;

                }
                // The two half-full codes differ, so at most one of these tests can match. The
                // early return is reached only for "30" with a score other than "09".
                if ("30".equals(bqc.getCode()) && "6".equals(jqs.getCode())) {
                    if(!"09".equals(bf.getCode())){
                        return false;
                    }
                    returnVal = true;

                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        return returnVal;
    }

    /**
     * Builds the two-option list from positions i and j of p for the pair checks in
     * sumCombinationOdds.
     */
    private static List<JdJCPrizeSelectTeamBean> pickPair(int i, int j, List<JdJCPrizeSelectTeamBean> p) {
        List<JdJCPrizeSelectTeamBean> listMyItems0 = new ArrayList<>();
        listMyItems0.add(p.get(i));
        listMyItems0.add(p.get(j));
        return listMyItems0;
    }


    /**
     * 多玩法之间互斥的组合对比，取得最小组合选项的值
     * @param src 可组成的组合
     * @param des 各玩法的选项
     * @param type 结果集（3胜，1平，0负）
     * @param target 输出：最小的组成方式
     * @return 最小赔率和
     */
    static public double pickBestCombination(
            List<List<JdJCPrizeSelectTeamBean>> src,
                                        List<List<JdJCPrizeSelectTeamBean>> des,
                                        JdJCAgainstDataBean jcAgainstDataBean,
                                        JcPrizeMatchRules gm,
                                        int type,
                                        List<List<JdJCPrizeSelectTeamBean>> target
                                        ) {
        // key: lotno-code
        Map<String, Map<String, Integer>> matchMap = new HashMap<>();
        Map<String, JdJCPrizeSelectTeamBean> targetMap = new HashMap<>();
        List<JdJCPrizeSelectTeamBean> cpkList = new ArrayList<>();

        // First pass: for every option key "lotno-code" in the candidate combinations, record the
        // set of other keys it ever appears with. Example: if "3010-3" appears once with "3007-a"
        // and once with "3007-b", its partner set holds both.
        for (int m = 0; m < src.size(); m++) {
            int mLen = src.get(m).size();
            for (int j = 0; j < mLen; j++) {

                String lotnoMm = src.get(m).get(j).getLotno();
                String codeMm = src.get(m).get(j).getCode();
                String cc = lotnoMm + "-" + codeMm;
                for (int x=0; x<mLen; x++) {
                    if(x != j){
                        String lotno = src.get(m).get(x).getLotno();
                        String code = src.get(m).get(x).getCode();
                        String cc2 = lotno + "-" + code;

                        if (matchMap.get(cc) != null) {
                            matchMap.get(cc).put(cc2, 1);
                        } else {
                            Map<String, Integer> mm = new HashMap<>();
                            mm.put(cc2, 1);
                            matchMap.put(cc, mm);
                        }
                    }


                }

            }
        }
        // count of partners per lotno for each option
        Map<String, Map<String, Integer>> resultMap = new HashMap<>();
        // Second pass: count the distinct partners of each option per lotno, so the example above
        // gives resultMap["3010-3"]["3007"] = 2. matchesOutcome compares these counts with
        // expected counts.
        for (String s : matchMap.keySet()) {
            for (String s1 : matchMap.get(s).keySet()) {
                String strArray[] = s1.split("-");
                String lotno = strArray[0];
                if (resultMap.get(s) != null) {
                    if (resultMap.get(s).get(lotno) != null) {
                        int i = resultMap.get(s).get(lotno) +1;
                        resultMap.get(s).put(lotno, i);
                    } else {
                        resultMap.get(s).put(lotno, 1);
                    }
                } else {
                    Map<String, Integer> mm = new HashMap<>();
                    mm.put(lotno, 1);
                    resultMap.put(s, mm);
                }
            }
        }

        // 所有选项，已匹配的会被删除
        for (int m = 0; m < des.size(); m++) {
            // targetMap starts with every selected option. An option is removed once it matches as
            // the main option of some pair, and the options left over are priced on their own
            // below.
            for (int j = 0; j < des.get(m).size(); j++) {
                JdJCPrizeSelectTeamBean targetDataBean = des.get(m).get(j);
                String lotno = targetDataBean.getLotno();
                String code = targetDataBean.getCode();
                String cc = lotno + "-" + code;
                targetMap.put(cc,targetDataBean);
            }
        }

        // Lists the lotnos whose options are all selected; a combination counts towards the
        // minimum only when its labels contain each of them.
        List<String> exceptNotLimited = getActiveLotnos(jcAgainstDataBean);
        double idxOdd = 0;
        List<String> rtnMustBeInTeam = new ArrayList<>();
        List<JdJCPrizeSelectTeamBean> rtnOddsOnly = new ArrayList<>();
        List<Double> rtnLimit = new ArrayList<>();
        double odds = 0;
        for (int m = 0; m < src.size(); m++) {
            String teamLabal = "";
            boolean idxExistFlg = true;
            boolean rightFlg = true;
            for (int j = 0; j < src.get(m).size(); j++) {
                // odds is reset for each option j and then gains the odds of every partner that
                // matches it. When every pair matched, it therefore holds the whole combination's
                // odds sum after the last j.
                odds = src.get(m).get(j).getOdds();
                teamLabal += src.get(m).get(j).getLotno() + "-" + src.get(m).get(j).getCode() +",";
                int matchCount = 0;

                for (int k=0; k<src.get(m).size(); k++) {
                    if(k != j){
                        String optionKey = src.get(m).get(j).getLotno() + "-" + src.get(m).get(j).getCode();
                        // partnerCount is the number of distinct partners that option j has in
                        // option k's lotno, taken from resultMap.
                        int partnerCount = resultMap.get(optionKey).get(src.get(m).get(k).getLotno());

                        if(matchesOutcome(
                                src.get(m).get(j),
                                src.get(m).get(k),
                                gm,
                                partnerCount,
                                type)){
                            matchCount++;
                            // A matched main option leaves targetMap even if its combination is
                            // later rejected.
                            if(targetMap.containsKey(optionKey)){
                                targetMap.remove(optionKey);
                            }
                            odds += src.get(m).get(k).getOdds();
                        }
                    }
                }
                // every other option of the combination must match
                if(matchCount != src.get(m).size() - 1){
                    rightFlg = false;
                }
            }



            if(rightFlg){
                String[] teamArr = teamLabal.split(",");

                // Skips a combination whose "lotno-code" elements all occur, by indexOf, in a
                // combination string already recorded.
                for (int i = 0; i < rtnMustBeInTeam.size(); i++) {

                    String teamJoinFd = rtnMustBeInTeam.get(i);
                    int existCount = 0;
                    for (int k = 0; k < teamArr.length; k++) {
                        if(teamJoinFd.indexOf(teamArr[k]) >= 0){
                            existCount ++;
                        }
                    }
                    if(existCount == teamArr.length){
                        idxExistFlg = false;
                        break;
                    }

                }
                if(idxExistFlg){
                    // 没有重复的组合
                    rtnMustBeInTeam.add(teamLabal.substring(0,teamLabal.length()-1));
                    // When no lotno is fully selected, this test passes for every new combination.
                    boolean isAllNchCode = true;
                    for(int i=0,isOut = exceptNotLimited.size(); i<isOut ; i++){
                        if(!teamLabal.contains(exceptNotLimited.get(i))){
                            isAllNchCode =false;
                        }
                    }
                    if(isAllNchCode){
                        rtnLimit.add(+odds);

                        // The cheapest qualifying combination is kept in rtnOddsOnly, with its sum
                        // in idxOdd.
                        if(idxOdd ==0 || odds < idxOdd) {

                            rtnOddsOnly =  src.get(m);
                            idxOdd = odds;
                        }
                    }
                }


            }



        }

        // 剩下未匹配的选项，取赔率最小的
        if(targetMap.size() > 0) {
            JdJCPrizeSelectTeamBean cpk = null;
            // Leftover options are priced alone. cpk becomes the cheapest one below the best
            // combination sum, or the cheapest of them when no combination qualified.
            for (JdJCPrizeSelectTeamBean targetDataBean : targetMap.values()) {
                rtnLimit.add(+targetDataBean.getOdds());
                if(idxOdd == 0 || targetDataBean.getOdds() < idxOdd) {
                    idxOdd = targetDataBean.getOdds();
                    cpk  = targetDataBean;
                }
            }
            if(cpk != null){
                cpkList.add(cpk);
            }
        }


        // target gets the single leftover option when one was chosen; otherwise it gets the
        // cheapest combination, which is an empty list if none qualified.
        if(cpkList != null && cpkList.size() != 0){
            target.add(cpkList);
        }else{
            target.add(rtnOddsOnly);
        }
        // The return value is the smallest of all collected sums and leftover odds. With nothing
        // collected, get(0) throws IndexOutOfBoundsException, which computeGroupPrize catches.
        Collections.sort(rtnLimit);
        return rtnLimit.get(0);
    }

    private static boolean matchesOutcome(
                                          JdJCPrizeSelectTeamBean main,
                                          JdJCPrizeSelectTeamBean sub,
                                          JcPrizeMatchRules gm,
                                          int result,
                                          int mainAsc){
        // Compares the partner count observed for main in sub's lotno with the count that gm's
        // rules expect for main's lotno, code, let point and result type. An observed count of
        // zero never matches.
        boolean matches = false;
        if(result !=0) {
            int expectedCount = 0;
            String mForeignLotno = main.getLotno();

            String foreignLotno = sub.getLotno();
            String mainCode = main.getCode();

            String jdForeginLetPoint = main.getLetPoint();

            // 让球数

            double fIntLetPoint = 0;
            try {
                // The let point must be plain integer text, as buildPrizeGroup stores it without
                // "+"; otherwise the exception is printed and 0 is used.
                fIntLetPoint = Integer.valueOf(jdForeginLetPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The result type 3, 1 or 0 is passed to the rule lookups as text.
            String mainAscStr = mainAsc + "";

            if ("3010".equals(mForeignLotno)) { // 不让球胜平负 VS x
                expectedCount = gm.getOutcomeFlag(foreignLotno, mainAscStr, (int) fIntLetPoint);

            } else if ("3006".equals(mForeignLotno)) { //让球胜平负 VS ?
                if ("3010".equals(foreignLotno)) { // vs 不让球胜平负

                    // "3006" against "3010" always expects 1, and against "3009" it always expects
                    // 3.
                    expectedCount = 1;
                } else if ("3007".equals(foreignLotno)) {
                    // sub 比分
                    if(fIntLetPoint <= -6){
                        // Let points beyond ±6 are clamped to "-6" or "6" for the score lookup, so
                        // -8 uses the "-6" rule; within range the original let point text is
                        // passed.
                        expectedCount = gm.getHalfFullValue("-6", mainCode,mainAscStr);
                    }else if(fIntLetPoint>=6){
                        expectedCount = gm.getHalfFullValue("6", mainCode,mainAscStr);
                    }else{
                        expectedCount = gm.getHalfFullValue(jdForeginLetPoint, mainCode,mainAscStr);
                    }


                } else if ("3008".equals(foreignLotno)) {
                    // sub 总进球
                    if(fIntLetPoint >= 7){
                        // The total-goals lookup clamps at ±7 instead; for example, a let point of
                        // 9 looks up "7".
                        expectedCount = gm.getHalfFullValueAlt("7", mainCode,mainAscStr);
                    }else if(fIntLetPoint<=-7){
                        expectedCount = gm.getHalfFullValueAlt("-7", mainCode,mainAscStr);
                    }else{
                        expectedCount = gm.getHalfFullValueAlt(jdForeginLetPoint, mainCode,mainAscStr);
                    }

                } else if ("3009".equals(foreignLotno)) {
                    // sub 半全场
                    expectedCount = 3;
                }
            } else if ("3009".equals(mForeignLotno)) { //半全场
                if ("3010".equals(foreignLotno)) {
                    expectedCount = 1;
                } else if ("3007".equals(foreignLotno)) {
                    expectedCount = gm.getGoalsValue(mainCode,mainAscStr);
                } else if ("3008".equals(foreignLotno)) {
                    expectedCount = gm.getGoalsValueAlt(mainCode,mainAscStr);
                } else if ("3006".equals(foreignLotno)) {
                    // The lookup table is chosen by let point: -1, 1, below -1 or above 1. A let
                    // point of 0 leaves the expected count at 0, which never matches.
                    if (fIntLetPoint == -1) {
                        expectedCount = gm.halfFullIndex.get(mainCode);
                    } else if (fIntLetPoint == 1) {
                        expectedCount = gm.rqspfIndex.get(mainCode);
                    } else if (fIntLetPoint < -1) {
                        expectedCount = gm.spfIndex.get(mainCode);
                    } else if (fIntLetPoint > 1) {
                        expectedCount = gm.totalIndex.get(mainCode);
                    }
                }
            } else if ("3007".equals(mForeignLotno)) { //比分
                // A score option expects one partner in each of the "3010", "3006" and "3008"
                // lotnos; only the "3009" count comes from gm.
                if ("3010".equals(foreignLotno)) {

                    expectedCount = 1;
                } else if ("3006".equals(foreignLotno)) {
                    expectedCount = 1;
                } else if ("3008".equals(foreignLotno)) {

                    expectedCount = 1;
                } else if ("3009".equals(foreignLotno)) {
                    expectedCount = gm.getScoreValue(mainCode,mainAscStr);

                }

            } else if ("3008".equals(mForeignLotno)) { // 总进球
                // Total-goals codes are parsed with Integer.valueOf outside any try, so a
                // non-numeric code throws to the caller.
                int intCode = Integer.valueOf(mainCode);
                if ("3010".equals(foreignLotno)) {
                    expectedCount = gm.getSpfValue(intCode,mainAscStr);

                } else if ("3006".equals(foreignLotno)) {
                    expectedCount = gm.getPrizeFlag((int) fIntLetPoint,mainAscStr, intCode);

                } else if ("3007".equals(foreignLotno)) {
                    expectedCount = gm.getRqspfValueAlt(intCode,mainAscStr);

                } else if ("3009".equals(foreignLotno)) {
                    expectedCount = gm.getRqspfValue(intCode,mainAscStr);

                }

            }
            // Lotno pairs not listed above, including an option against its own lotno, keep
            // expectedCount at 0 and so never match.
            if(expectedCount == result){
                matches = true;
            }else{
                matches = false;
            }
        }else{
            matches = false;
        }
        return matches;
    }
    /** 取得可能全包的选项 */
    private static List<String> getActiveLotnos(JdJCAgainstDataBean jdAgainstDataBean) {
        // Counts the selected global indices per lotno range and lists a lotno only when every
        // index of its range is selected: 3 for 0-2 and for 3-5, 9 for 6-14, 8 for 15-22 and 31
        // for 23-53. Example: selecting 0, 1 and 2 adds "3010".
        List<String> exceptNotLimited = new ArrayList<>();


        int g=0, l=0,h=0,f=0,m=0;
        for (Integer index : jdAgainstDataBean.selectedStateMap.keySet()) {
            if(6<= index && index <= 14){
                l++;
            } else if(23<= index && index <= 53){
                g++;
            } else if(15<= index && index <= 22){

                m++;
            } else if(3<= index && index <= 5){
                h++;

            } else if(index>=0 && index <= 2){
                f++;
            }
        }
        if(f ==3){
            exceptNotLimited.add("3010");
        }
        if(h ==3){
            exceptNotLimited.add("3006");
        }
        if(m ==8){
            exceptNotLimited.add("3008");
        }
        if(g == 31){
            exceptNotLimited.add("3007");
        }
        if(l ==9){
            exceptNotLimited.add("3009");
        }
        return exceptNotLimited;
    }


    /**
     * 计算所有场次组合的预计奖金总额.
     *
     * For each Cartesian product of selected matches:
     *   payout = product(choice odds) * 2
     *   payout = RecommendUtil.capAmountByType(count, payout)
     *   payout = PrizeCalculator.roundMoney(payout)
     *   total += payout
     */
    public static double sumCartesianPrizes(List<List<JdJCPrizeSelectTeamBean>> listList) {
        // listList holds one list of chosen options per match; every product of one option per
        // match is priced, and the payouts are added. The outer list must be non-empty, and an
        // empty first list returns 0.
        int[] idx = new int[listList.size()];
        Arrays.fill(idx, 0);
        double settleAmount = 0;

        // Uses the same odometer as enumerateCombinations: the last index advances first, and
        // position 0 is never reset, which ends the loop.
        while (idx[0] != listList.get(0).size()) {
            double odd = 1;
            for (int i = 0; i < listList.size(); i++) {
                // Each multiplication goes through BigDecimal values built from the decimal text
                // of the doubles, so 1.1 times 2.2 yields 2.42 instead of the binary double
                // product.
                BigDecimal bigDecimal = new BigDecimal(odd + "");
                bigDecimal = bigDecimal.multiply(new BigDecimal(listList.get(i).get(idx[i]).getOdds() + ""));
                odd = bigDecimal.doubleValue();
            }
            BigDecimal bigDecimal = new BigDecimal(odd + "");
            // Example: odds of 1.5 and 2.0 give 3.0, doubled to 6.0, which then passes through
            // RecommendUtil.capAmountByType with the match count and PrizeCalculator.roundMoney
            // before being added.
            bigDecimal = bigDecimal.multiply(new BigDecimal("2"));
            odd = bigDecimal.doubleValue();
            odd = RecommendUtil.capAmountByType(listList.size(), odd);
            odd = PrizeCalculator.roundMoney(odd);
            // The running total is a plain double sum, without BigDecimal.
            settleAmount += odd;

            for (int i = listList.size() - 1; i >= 0; ) {
                idx[i]++;
                if (idx[i] == listList.get(i).size() && i != 0) {
                    idx[i] = 0;
                    i--;
                } else break;
            }
        }
        return settleAmount;
    }
}
