/*
 * Builds bet lists from the selected matches and then sets how many stakes each bet gets.
 * createSingleBets makes one bet per selected outcome. createMultiBets takes match-index
 * combinations from combinationIndexes, and buildCombinationBets expands each one into a bet per
 * pick of outcomes. adjustStakesForCap and distributeStakes then rewrite stake counts and prizes
 * in place on the same bean objects, and distributeStakes hands its rounding leftovers to
 * balanceStakes. Every prize is LotteryHelper.capAmount(select, odds) times the stake count,
 * formatted to two decimals.
 */
package com.briderel.util.lottery;

import com.briderel.model.JCAgainstDataBean;
import com.briderel.model.JCPrizeOptimizationBean;
import com.briderel.util.LotteryHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class PrizeOptimizer {


    /**
     * Returns one bet per selected outcome key of each match, in list order. Matches with an empty
     * selectedStateMap add nothing.
     */
    public static List<JCPrizeOptimizationBean> createSingleBets(List<JCAgainstDataBean> selectAgainstList, String lotno) {
        List<JCPrizeOptimizationBean> prizeList = new ArrayList<JCPrizeOptimizationBean>();
        for (int j = 0; j < selectAgainstList.size(); j++) {
            JCAgainstDataBean againstDataBean = selectAgainstList.get(j);
            if (againstDataBean.selectedStateMap.size() > 0) {
                for (Integer key : againstDataBean.selectedStateMap.keySet()) {
                    StringBuffer teamName = new StringBuffer();
                    JCPrizeOptimizationBean prizeBean = new JCPrizeOptimizationBean();

                    double odds = JcPrizeCalculator.getOddsByType(key, againstDataBean, lotno);

                    teamName.append(againstDataBean.getHomeTeam()).append("(").append(JcPrizeCalculator.getOddsKeyByType(key, lotno)).append(" ").append(odds).append(")");
                    prizeBean.setTeamName(teamName.toString());
                    // The stored odds are twice the outcome odds, which matches
                    // buildCombinationBets, where the product of the odds is doubled. The display
                    // name keeps the raw value.
                    prizeBean.setOdds(2 * odds);

                    StringBuffer code = new StringBuffer();
                    code.append(againstDataBean.getDay());
                    code.append(againstDataBean.getTeamId());

                    // Only lotno "3011" puts "*" and the key's getLotnoByIndex value between the
                    // team id and the label.
                    if ("3011".equals(lotno)) {
                        code.append("*");
                        code.append(JcPrizeCalculator.getLotnoByIndex(key));
                    }

                    code.append("(").append(JcPrizeCalculator.getOddsLabelByType(key, lotno)).append(")");
                    prizeBean.setCode(code.toString());
                    // 1为单关
                    prizeBean.setStringOff("1" + "001");

                    // Each bet starts at one stake. Its prize is capAmount(select, odds) formatted
                    // to two decimals and parsed back to a Double.
                    prizeBean.setZhuShu(1l);
                    prizeBean.setPrize(Double.valueOf(LotteryHelper.formatMoney2Decimal(LotteryHelper.capAmount(prizeBean.getSelect(), prizeBean.getOdds()))));
                    prizeList.add(prizeBean);
                }
            }
        }
        return prizeList;
    }


    /**
     * For each index combination, this collects the selected keys of the matches that have any.
     * buildCombinationBets then appends every pick to one shared list.
     */
    public static List<JCPrizeOptimizationBean> createMultiBets(List<JCAgainstDataBean> selectAgainstList, ArrayList<Integer> againstList,
                                                                String lotno, boolean isDanChang) {

        List<int[]> combineList = combinationIndexes(selectAgainstList, againstList, isDanChang);

        ArrayList<JCPrizeOptimizationBean> prizeList = new ArrayList<JCPrizeOptimizationBean>();
        for (int m = 0; m < combineList.size(); m++) {
            // 比赛key为选择场次索引，比赛值为选择的赔率
            LinkedHashMap<Integer, List<Integer>> teamMap = new LinkedHashMap<Integer, List<Integer>>();
            // 比赛索引列表
            List<Integer> indexList = new ArrayList<Integer>();

            int[] comb = combineList.get(m);

            for (int i = 0; i < comb.length; i++) {
                JCAgainstDataBean againstDataBean = selectAgainstList.get(comb[i]);

                if (againstDataBean.selectedStateMap.size() > 0) {

                    List<Integer> stateList = new ArrayList<Integer>();
                    for (Integer key : againstDataBean.selectedStateMap.keySet()) {
                        stateList.add(key);
                    }

                    // teamMap and indexList receive the same indices in the same order, and
                    // buildCombinationBets relies on that pairing. If every match in a combination
                    // lacks selections, both stay empty and buildCombinationBets throws on its
                    // first element.
                    teamMap.put(comb[i], stateList);
                    indexList.add(comb[i]);

                }
            }

            buildCombinationBets(indexList, teamMap, selectAgainstList, lotno, prizeList);
        }

        return prizeList;
    }


    /**
     * 场数组合
     */
    public static List<int[]> combinationIndexes(List<JCAgainstDataBean> selectAgainstList,
                                                 ArrayList<Integer> againstList,
                                                 boolean isDanChang) {
        // 组合列表
        List<int[]> combineList = new ArrayList<int[]>();

        if (againstList == null || selectAgainstList == null) {
            return combineList;
        }

        // Each entry m asks for groups of m + 2 matches, or m + 1 when isDanChang is set. For
        // example, againstList [0, 1] without isDanChang adds what LotteryHelper.combinations
        // returns for size 2 and then for size 3.
        for (Integer m : againstList) {
            combineList.addAll(LotteryHelper.combinations(selectAgainstList.size(), m + (isDanChang ? 1 : 2)));
        }
        return combineList;
    }

    /**
     * Enumerates the cartesian product of teamMap's outcome lists like an odometer, with index[k]
     * as the position in the k-th list and the last list turning fastest. For lists of 2 and 3
     * outcomes it emits 6 bets: (0,0), (0,1), (0,2), (1,0), (1,1), (1,2). It needs a non-empty
     * teamMap with non-empty lists whose key order matches indexList.
     */
    public static void buildCombinationBets(List<Integer> indexList, LinkedHashMap<Integer, List<Integer>> teamMap,
                                            List<JCAgainstDataBean> selectAgainstList,
                                            String lotno,
                                            List<JCPrizeOptimizationBean> prizeList) {
        int j = teamMap.size();
        int[] index = new int[j];
        Arrays.fill(index, 0);

        while (index[0] != teamMap.get(indexList.get(0)).size()) {
            StringBuffer teamName = new StringBuffer();
            StringBuffer code = new StringBuffer();
            JCPrizeOptimizationBean jcPrizeOptimizationBean = new JCPrizeOptimizationBean();

            int k = 0;
            double bonus = 1;
            // k follows teamMap's insertion order, so the k-th key pairs with index[k].
            for (Integer key : teamMap.keySet()) {

                JCAgainstDataBean againstDataBean = selectAgainstList.get(key);

                int stateType = teamMap.get(key).get(index[k]);
                k++;

                double odds = JcPrizeCalculator.getOddsByType(stateType, againstDataBean, lotno);

                teamName.append(againstDataBean.getHomeTeam());
                teamName.append("(").append(JcPrizeCalculator.getOddsKeyByType(stateType, lotno)).append(" ").append(odds).append(")");
                teamName.append("\n");

                // Multiplying BigDecimals built from the decimal strings keeps products such as
                // 1.1 × 2.3 = 2.53 free of double rounding error.
                bonus = new BigDecimal(String.valueOf(bonus)).multiply(new BigDecimal(String.valueOf(odds))).doubleValue();

                code.append(againstDataBean.getDay());

                code.append(againstDataBean.getTeamId());

                if ("3011".equals(lotno)) {
                    code.append("*");
                    code.append(JcPrizeCalculator.getLotnoByIndex(stateType));
                }

                code.append("(").append(JcPrizeCalculator.getOddsLabelByType(stateType, lotno)).append(")");

                // Each match appends a trailing '|' here and a '\n' to the name. The substrings
                // after the loop drop the final separator of each.
                code.append("|");

            }
            jcPrizeOptimizationBean.setTeamName(teamName.substring(0, teamName.length() - 1));
            jcPrizeOptimizationBean.setCode(code.substring(0, code.length() - 1));
            jcPrizeOptimizationBean.setSelect(teamMap.size());
            jcPrizeOptimizationBean.setStringOff(teamMap.size() + "001");
            // The bet's odds are twice the product of the outcome odds, rounded to cents; for
            // example, odds 1.5 and 2.0 give 6.0.
            jcPrizeOptimizationBean.setOdds(PrizeCalculator.roundToCent(new BigDecimal(String.valueOf(bonus)).multiply(new BigDecimal("2")).doubleValue()));
            jcPrizeOptimizationBean.setZhuShu(1L);
            jcPrizeOptimizationBean.setTeamId("");

            jcPrizeOptimizationBean.setPrize(Double.valueOf(LotteryHelper.formatMoney2Decimal(LotteryHelper.capAmount(jcPrizeOptimizationBean.getSelect(), jcPrizeOptimizationBean.getOdds()))));

            prizeList.add(jcPrizeOptimizationBean);

            // Advances the odometer: bump the last position, and when it reaches its list size,
            // reset it to 0 and carry one place left. index[0] is never reset, so when it reaches
            // its list size the outer loop ends.
            int i = teamMap.size() - 1;

            while (true) {
                index[i]++;
                if (index[i] != teamMap.get(indexList.get(i)).size() || i == 0) {
                    break;
                }
                index[i] = 0;
                i--;
            }
        }
    }


    /**
     * 根据总奖金上限调整不同注金额
     */
    public static void adjustStakesForCap(long totalBonusLimit, int capAmount, List<JCPrizeOptimizationBean> prizeList, boolean asc) {

        // Resets every bet to one stake and its single-stake prize, so the extra stakes below are
        // added from a clean base.
        for (int i = 0; i < prizeList.size(); i++) {
            JCPrizeOptimizationBean prizeBean = prizeList.get(i);
            prizeBean.setZhuShu(1L);
            prizeBean.setPrize(Double.valueOf(LotteryHelper.formatMoney2Decimal(LotteryHelper.capAmount(prizeBean.getSelect(), prizeBean.getOdds()))));
        }

        // The copy holds the same bean objects, so sorting it leaves prizeList's order alone while
        // stake changes still show in prizeList.
        List<JCPrizeOptimizationBean> prizeCopyList = new ArrayList<JCPrizeOptimizationBean>();
        Collections
                .addAll(prizeCopyList, new JCPrizeOptimizationBean[prizeList.size()]);
        Collections.copy(prizeCopyList, prizeList);

        if (asc) {
            Collections.sort(prizeCopyList, new OddsAscComparator());
        } else {
            Collections.sort(prizeCopyList, new OddsDescComparator());
        }

        // The extra stakes to hand out are half the bonus limit minus capAmount. If that half does
        // not exceed capAmount, every bet keeps one stake.
        long restCapAmount = totalBonusLimit / 2;
        if (restCapAmount > capAmount) {
            long deviationMoney = restCapAmount - capAmount;

            for (int i = 0; i < prizeCopyList.size(); i++) {
                double oddTemp = prizeCopyList.get(i).getOdds();
                oddTemp = oddTemp == 0 ? 1 : oddTemp;
                // m is the most extra stakes this bet may take: the limit divided by its odds,
                // truncated, with zero odds treated as 1. With limit 100 and capAmount 20 there
                // are 30 extras. A bet at odds 5 takes m = 20 (21 stakes), leaving 10. The next
                // bet, at odds 4, has m = 25, so it takes all 10 (11 stakes) and the loop stops.
                // The last bet absorbs any rest, even beyond its m.
                long m = (long) (totalBonusLimit / oddTemp);
                JCPrizeOptimizationBean prizeBean = prizeCopyList.get(i);
                if (i == prizeCopyList.size() - 1) {
                    prizeBean.setZhuShu(1 + deviationMoney);
                    prizeBean.setPrize(Double.valueOf(LotteryHelper.formatMoney2Decimal(prizeBean.getZhuShu() * LotteryHelper.capAmount(prizeBean.getSelect(), prizeBean.getOdds()))));
                } else if (deviationMoney <= m) {
                    prizeBean.setZhuShu(1 + deviationMoney);
                    prizeBean.setPrize(Double.valueOf(LotteryHelper.formatMoney2Decimal(prizeBean.getZhuShu() * LotteryHelper.capAmount(prizeBean.getSelect(), prizeBean.getOdds()))));
                    break;
                } else {
                    prizeBean.setZhuShu(1 + m);

                    deviationMoney -= m;
                    prizeBean.setPrize(Double.valueOf(LotteryHelper.formatMoney2Decimal(prizeBean.getZhuShu() * LotteryHelper.capAmount(prizeBean.getSelect(), prizeBean.getOdds()))));
                }
            }
        }
    }

    /**
     * 根据总金额及上限分配不同的注金额
     */
    public static void distributeStakes(long totalAmount, List<JCPrizeOptimizationBean> prizeList) {

        int n = prizeList.size();

        long[] zhuShuTemp = new long[n];
        // 原始注数总额
        long originTotalZhuShu = 0;

        // Raw stakes are inversely proportional to odds, so stake times odds is about equal across
        // bets. For example, amount 10 with odds 2 and 4 gives sums 1.5 and 3, stakes 6 and 3, and
        // a raw total of 9.
        for (int i = 0; i < n; i++) {
            double oddTemp = prizeList.get(i).getOdds();
            double sum = 0;

            for (int j = 0; j < n; j++) {
                sum += oddTemp / prizeList.get(j).getOdds();
            }
            zhuShuTemp[i] = (long) (totalAmount / sum);
            originTotalZhuShu += zhuShuTemp[i];
        }

        long[] newZhuShu = new long[zhuShuTemp.length];

        for (int i = 0; i < zhuShuTemp.length; i++) {
            // k is how many whole times the raw total exceeds totalAmount, with a minimum of 1. A
            // raw total of 25 for amount 10 gives k = 2, which halves every stake. With any bets
            // present, a totalAmount of 0 makes this division throw ArithmeticException.
            long k = originTotalZhuShu / totalAmount;
            k = (k == 0) ? 1 : k;

            newZhuShu[i] = zhuShuTemp[i] / k;
            // Each bet keeps at least one stake, so the total can end up above totalAmount as well
            // as below it.
            if (newZhuShu[i] == 0) {
                newZhuShu[i] = 1;
            }

            JCPrizeOptimizationBean prizeBean = prizeList.get(i);

            prizeBean.setPrize(Double.valueOf(LotteryHelper.formatMoney2Decimal(LotteryHelper.capAmount(prizeBean.getSelect(), prizeBean.getOdds()) * newZhuShu[i])));
            prizeBean.setZhuShu(newZhuShu[i]);
        }

        balanceStakes(totalAmount, prizeList, totalStakes(prizeList));
    }

    /**
     * 微调注数
     */
    private static void balanceStakes(long totalAmount, List<JCPrizeOptimizationBean> prizeList, long totalZhuShu) {

        int n = prizeList.size();

        List<JCPrizeOptimizationBean> prizeCopyList = new ArrayList<JCPrizeOptimizationBean>();

        // Too many stakes: the copy shares the beans. Because Collections.sort is stable and the
        // prize sort runs first, the result is ordered by stake count with prize breaking ties.
        if (totalZhuShu > totalAmount) {
            Collections
                    .addAll(prizeCopyList, new JCPrizeOptimizationBean[prizeList.size()]);
            Collections.copy(prizeCopyList, prizeList);

            Collections.sort(prizeCopyList, new PrizeComparator());
            Collections.sort(prizeCopyList, new ZhuShuCountComparator());

            long deviationMoney = totalZhuShu - totalAmount;

            // Removes excess / n full rounds of one stake from every bet above one, then the
            // remainder from the tail, where the largest counts sit. For example, n = 3 and an
            // excess of 7 give 2 rounds plus one stake from index 2. Bets already at one stake are
            // skipped.
            if (deviationMoney > n) {
                long deviationNum1 = deviationMoney / n;

                for (int i = 0; i < deviationNum1; i++) {
                    for (int j = 0; j < n; j++) {
                        if (prizeCopyList.get(j).getZhuShu() > 1) {
                            adjustStake(prizeCopyList, j, false);

                        }
                    }
                }

                // 余数调整
                for (int i = n - 1; i > n - (deviationMoney % n) - 1; i--) {
                    if (prizeCopyList.get(i).getZhuShu() > 1) {
                        adjustStake(prizeCopyList, i, false);
                    }
                }

            } else {
                for (int i = n - 1; i > n - deviationMoney - 1; i--) {
                    if (prizeCopyList.get(i).getZhuShu() > 1) {
                        adjustStake(prizeCopyList, i, false);
                    }
                }
            }

            // 调整后合法验证
            long totalZhuShuNow = totalStakes(prizeList);
            // Recurses only while the total is still above target and this pass removed something.
            // A pass that removes nothing, such as when every bet is at one stake, ends the
            // recursion.
            if (totalZhuShuNow > totalAmount && totalZhuShuNow < totalZhuShu) {
                balanceStakes(totalAmount, prizeCopyList, totalZhuShuNow);
            }
        } else if (totalZhuShu < totalAmount) {
            Collections
                    .addAll(prizeCopyList, new JCPrizeOptimizationBean[prizeList.size()]);
            Collections.copy(prizeCopyList, prizeList);

            // After these stable sorts, bets run by ascending prize, with the smaller stake count
            // first among equal prizes.
            Collections.sort(prizeCopyList, new ZhuShuCountAscComparator());
            Collections.sort(prizeCopyList, new PrizeSecondaryComparator());

            long deviationMoney = totalAmount - totalZhuShu;

            if (deviationMoney > n) {
                // Whole rounds add one stake to every bet; the remainder goes to the first bets.
                long deviationNum1 = deviationMoney / n;

                for (int i = 0; i < deviationNum1; i++) {
                    for (int j = 0; j < n; j++) {
                        adjustStake(prizeCopyList, j, true);
                    }
                }

                for (int i = 0; i < deviationMoney % n; i++) {
                    adjustStake(prizeCopyList, i, true);
                }

            } else {

                // When the shortfall is no larger than the bet count, the first shortfall bets in
                // that order get one stake each.
                for (int i = 0; i < deviationMoney; i++) {
                    adjustStake(prizeCopyList, i, true);
                }
            }
        }
    }


    private static long totalStakes(List<JCPrizeOptimizationBean> prizeList) {
        long totalZhuShuNow = 0;
        for (int j = 0; j < prizeList.size(); j++) {
            totalZhuShuNow += prizeList.get(j).getZhuShu();
        }
        return totalZhuShuNow;
    }


    /**
     * Moves one bet's stake count by one and recomputes its prize as capAmount(select, odds) times
     * the new count. Callers check for more than one stake before decreasing.
     */
    private static void adjustStake(List<JCPrizeOptimizationBean> info, int j, boolean inc) {

        JCPrizeOptimizationBean jcBean = info.get(j);

        if (inc) {
            jcBean.setZhuShu(jcBean.getZhuShu() + 1);
        } else {
            jcBean.setZhuShu(jcBean.getZhuShu() - 1);
        }

        jcBean.setPrize(Double.valueOf(LotteryHelper.formatMoney2Decimal(LotteryHelper.capAmount(jcBean.getSelect(), jcBean.getOdds()) * jcBean.getZhuShu())));
    }
}
