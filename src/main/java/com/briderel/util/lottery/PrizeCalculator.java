/*
 * Computes lottery prize amounts from per-match odds, where each element of the sps list is one
 * match's array of option odds. Most entry points first sort every row in place, which leaves the
 * caller's arrays ascending, and then pick each row's lowest or highest odds. They multiply those
 * odds across matches, or across index combinations built by LotteryHelper.generateCombos, and
 * price the product as product × 2 (or × 2 × 0.65), rounded to cents by roundToCent and capped by
 * LotteryHelper.capAmount or capAmountMax. In the combination methods a per-match Boolean flag
 * list plus selectedTeamCount act as a filter: a combination counts only when exactly that many of
 * its matches are flagged, and 0 turns the filter off. The format methods return 元 strings, and
 * countCoveredCombinations scales a single group's prize by how many groups contain the cheapest
 * matches.
 */
package com.briderel.util.lottery;

import com.briderel.model.JCAgainstDataBean;
import com.briderel.model.jcprize.JCPrizeSelectTeamBean;
import com.briderel.util.LotteryHelper;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class PrizeCalculator {
    /**
     * 提取每组投注中的最大赔率
     *
     * @param sps 每组投注中的赔率列表
     * @return 最大赔率
     */
    private static double[] getRowMaxes(List<double[]> sps) {
        // Sorting each caller-owned row ascending in place puts its highest odds last; an empty
        // row makes sp.length - 1 equal -1 and throws. Example: {2.1, 1.5, 3.0} becomes {1.5, 2.1,
        // 3.0} and yields 3.0.
        double[] rowMaxes = new double[sps.size()];
        for (int i = 0; i < sps.size(); i++) {
            double[] sp = sps.get(i);
            // 排序
            Arrays.sort(sp);
            rowMaxes[i] = sp[sp.length - 1];
        }

        return rowMaxes;
    }

    /**
     * 计算最小奖金（金额）
     *
     * @param sps                 sp列表
     * @param passNum             过关方式（串1、串2、串3、串4）
     * @param haveSelectedTeamMap 是否已经选择了一些比赛
     * @param selectedTeamCount   己选择的比赛的场次
     * @return 最小奖金（金额）
     */
    public static double calcMinPrize(List<double[]> sps, int passNum, List<Boolean> haveSelectedTeamMap,
                                      int selectedTeamCount) {
        // sizeOfMin accumulates the product: first every flagged match's lowest odds, then the
        // lowest odds of closesMatch unflagged matches. selectedTeamCount must equal the number of
        // true flags, because sp3 is sized by it: more trues overflow sp3, and fewer leave zero
        // slots that sort to the front.
        double sizeOfMin = 1;
        int closesMatch = passNum - selectedTeamCount;

        double[] sp2 = new double[sps.size()];
        double[] sp3 = new double[sps.size() - selectedTeamCount];

        for (int i = 0; i < sps.size(); i++) {
            double[] sp = sps.get(i);
            // 排序
            Arrays.sort(sp);
            sp2[i] = sp[0];
        }

        int index = 0;
        for (int i = 0; i < sps.size(); i++) {
            if (haveSelectedTeamMap.get(i)) {
                // Multiplying through BigDecimal built from String.valueOf works on each double's
                // decimal form, so 1.1 × 1.2 gives exactly 1.32 before converting back to double.
                BigDecimal big = new BigDecimal(String.valueOf(sizeOfMin));
                BigDecimal big2 = new BigDecimal(String.valueOf(sp2[i]));
                sizeOfMin = big.multiply(big2).doubleValue();
            } else {
                sp3[index++] = sp2[i];
            }
        }

        // 从小到大排序
        Arrays.sort(sp3);
        // After the ascending sort the loop takes the cheapest unflagged matches. Example: lowest
        // odds 1.5, 1.8 and 1.2, no flags, passNum 2 give 1.2 × 1.5 = 1.8.
        for (int i = 0; i < closesMatch; i++) {
            BigDecimal big = new BigDecimal(String.valueOf(sizeOfMin));
            BigDecimal big2 = new BigDecimal(String.valueOf(sp3[i]));
            sizeOfMin = big.multiply(big2).doubleValue();
        }
        // Each bet costs 2, so 1.8 becomes 3.6; roundToCent keeps 3.6, and capAmount then applies
        // the limit for passNum.
        sizeOfMin = roundToCent(new BigDecimal(String.valueOf(sizeOfMin)).multiply(new BigDecimal("2")).doubleValue());
        sizeOfMin = LotteryHelper.capAmount(passNum, sizeOfMin);
        return sizeOfMin;
    }

    /**
     * 对阵计算最小奖金 防止多选项
     */
    public static double calcMinPrizeDiscounted(List<double[]> sps,
                                                int passNum, List<Boolean> haveSelectedTeamMap,
                                                int selectedTeamCount) {
        double sizeOfMin = 1;
        // As in calcMinPrize, selectedTeamCount must equal the number of true flags, because it
        // sizes sp3.
        int closesMacth = passNum - selectedTeamCount;

        double[] sp2 = new double[sps.size()];
        double[] sp3 = new double[sps.size() - selectedTeamCount];

        // 取出对阵明细中最小的那个赔率
        for (int i = 0; i < sps.size(); i++) {
            double[] sp = sps.get(i);
            // 排序
            Arrays.sort(sp);
            sp2[i] = sp[0];
        }

        int index = 0;
        for (int i = 0; i < sps.size(); i++) {
            if (haveSelectedTeamMap.get(i)) {
                BigDecimal big = new BigDecimal(String.valueOf(sizeOfMin));
                BigDecimal big2 = new BigDecimal(String.valueOf(sp2[i]));
                sizeOfMin = big.multiply(big2).doubleValue();
            } else {
                sp3[index++] = sp2[i];
            }
        }

        // 从小到大排序
        Arrays.sort(sp3);
        // The loop stops one short of closesMacth. With no flags, passNum 2 and the odds 1.2, 1.5
        // and 1.8, only 1.2 enters the product.
        for (int i = 0; i < closesMacth - 1; i++) {
            BigDecimal big = new BigDecimal(String.valueOf(sizeOfMin));
            BigDecimal big2 = new BigDecimal(String.valueOf(sp3[i]));
            sizeOfMin = big.multiply(big2).doubleValue();
        }

        // The bet factor is 2 × 0.65 = 1.3, computed in BigDecimal, so 1.2 × 1.3 = 1.56. The
        // result is then rounded and capped by capAmountMax rather than capAmount.
        sizeOfMin = roundToCent(new BigDecimal(String.valueOf(sizeOfMin))
                .multiply(new BigDecimal("2").multiply(new BigDecimal("0.65"))).doubleValue());
        sizeOfMin = LotteryHelper.capAmountMax(passNum, sizeOfMin);
        return sizeOfMin;
    }

    /**
     * 按组合来计算奖金（按最小赔率来计算）
     *
     * @param matchCount          每组组合的场次数
     * @param sps                 赔率列表
     * @param passNum             几串几（串1，串2，串3，串4）
     * @param haveSelectedTeamMap 与已选择比赛的对应情况
     * @param selectedTeamCount   已选择比赛的场次
     * @return 奖金
     */
    public static double calcPrizeByCombination(int matchCount, List<double[]> sps, int passNum,
                                                List<Boolean> haveSelectedTeamMap, int selectedTeamCount) {
        // Flagged odds are multiplied here with plain doubles. sp2 is sorted only after that
        // product is taken, so the cheapest closesMatch values are drawn from all matches' lowest
        // odds.
        double sizeOfMin = 1;
        int closesMatch = passNum - selectedTeamCount;

        double[] sp2 = new double[sps.size()];

        // 取出对阵明细中最小的那个赔率
        for (int i = 0; i < sps.size(); i++) {
            double[] sp = sps.get(i);
            // 排序
            Arrays.sort(sp);
            sp2[i] = sp[0];
        }

        for (int i = 0; i < sps.size(); i++) {
            if (haveSelectedTeamMap.get(i)) {
                sizeOfMin = sizeOfMin * sp2[i];
            }
        }

        // 从小到大排序
        Arrays.sort(sp2);

        // indexComb holds 0..passNum-1 as doubles. After the ascending sort these positions are
        // the passNum cheapest matches, and countCoveredCombinations counts the matchCount-sized
        // groups that contain all of them.
        double[] indexComb = new double[passNum];
        // 取所有比赛的最小赔率来组合
        for (int j = 0; j < passNum; j++) {
            indexComb[j] = j;
        }

        for (int i = 0; i < closesMatch; i++) {
            sizeOfMin = sizeOfMin * sp2[i];
        }

        // 计算最小奖金
        sizeOfMin = LotteryHelper.capAmount(passNum, roundToCent(2 * sizeOfMin));

        // 计算最小奖金有多少组
        double total = countCoveredCombinations(matchCount, sp2, indexComb);

        // The capped single-group prize is multiplied by the group count. Example: with 4 matches,
        // matchCount 3 and passNum 2, when the groups are {0,1,2}, {0,1,3}, {0,2,3} and {1,2,3},
        // two of them contain 0 and 1, which doubles the prize.
        sizeOfMin = sizeOfMin * total;

        return sizeOfMin;
    }

    /**
     * 按各组合中最小的赔率乘积来计算奖金
     *
     * @param sps               赔率列表
     * @param playTpye          场次列表
     * @param haveSelectTeamMap 与已选择比赛的对应情况
     * @param passNum           每组组合的场次数
     * @param playTpye2         几串几（串1，串2，串3，串4）
     * @param selectedTeamCount 已选择比赛的场次
     * @return 奖金
     */
    public static double calcMaxPrizeInGroups(List<double[]> sps, List<String> playTpye, List<Boolean> haveSelectTeamMap, int passNum,
                                              int playTpye2, int selectedTeamCount) {
        // Any exception is printed and the method returns 0. This includes the
        // IndexOutOfBoundsException from total.get(0) when no group passes the selection filter.
        try {

            // Match indices are taken from playTpye's size, so sps and haveSelectTeamMap must have
            // at least that many entries at the same positions.
            int[] passMap = new int[playTpye.size()];
            for (int i = 0; i < passMap.length; i++) {
                passMap[i] = i;
            }

            int[] pass = new int[passNum];
            List<int[]> combos = new ArrayList<int[]>();
            LotteryHelper.generateCombos(passMap, passMap.length, passNum, pass, passNum, combos);

            List<Double> total = new ArrayList<Double>();
            for (int[] is : combos) {
                List<String> arithList1 = new ArrayList<String>();
                List<double[]> sps2 = new ArrayList<double[]>();
                int count = 0;

                for (int num : is) {
                    arithList1.add(playTpye.get(num));

                    if (selectedTeamCount > 0 && haveSelectTeamMap.get(num)) {
                        count++;
                    }
                    sps2.add(sps.get(num));
                }

                // A passNum-sized group is kept only when no selection is in force or when it
                // contains exactly selectedTeamCount flagged matches.
                if (selectedTeamCount == 0 || count == selectedTeamCount) {
                    // Passing 0 turns off calcMaxGroupProduct's own flag filter. It then returns
                    // the lowest product of playTpye2 rows within this group without reading
                    // haveSelectTeamMap.
                    double min1 = calcMaxGroupProduct(sps2, arithList1, playTpye2, haveSelectTeamMap, 0);
                    total.add(min1);
                }
            }

            // 取最小值
            double max1 = total.get(0);
            // The ternary keeps the smaller value, so max1 ends as the lowest product among all
            // kept groups.
            for (Double double1 : total) {
                max1 = max1 > double1 ? double1 : max1;
            }
            double[] sp2 = new double[sps.size()];

            // 取出对阵明细中最小的那个赔率
            for (int i = 0; i < sps.size(); i++) {
                double[] sp = sps.get(i);
                // 排序
                Arrays.sort(sp);
                sp2[i] = sp[0];
            }

            // Only sp2's length is read by countCoveredCombinations, so its order does not affect
            // the count.
            Arrays.sort(sp2);
            double[] comm = new double[playTpye2];
            for (int i = 0; i < playTpye2; i++) {
                comm[i] = i;
            }

            // The lowest product becomes one bet's rounded, capped prize. It is then multiplied by
            // the number of passNum-sized groups over all matches that contain indices
            // 0..playTpye2-1.
            double sizeOfMin1 = LotteryHelper.capAmount(playTpye2, roundToCent(max1 * 2));
            double total2 = countCoveredCombinations(passNum, sp2, comm);

            return sizeOfMin1 * total2;
        } catch (Exception e) {
            e.printStackTrace();


            return 0;
        }
    }

    /**
     * 取各组合中最小的赔率乘积
     *
     * @param sps  赔率列表
     * @param pass 每组组合的场次数
     * @return 最小的赔率乘积
     */
    public static double calcMaxGroupProduct(List<double[]> sps, List<String> playTpye2, int pass, List<Boolean> haveSelectTeamMap,
                                             int selectedTeamCount) {
        // Indices come from playTpye2's size, so sps must have at least that many rows.
        int[] playTpye1 = new int[playTpye2.size()];
        for (int i = 0; i < playTpye1.length; i++) {
            playTpye1[i] = i;
        }

        int[] passNum = new int[pass];
        List<int[]> combos = new ArrayList<int[]>();
        LotteryHelper.generateCombos(playTpye1, playTpye1.length, pass, passNum, pass, combos);

        List<Double> total = new ArrayList<Double>();
        // Each combo's product uses each row's lowest odds after an in-place sort. With
        // selectedTeamCount above 0, only combos holding exactly that many flagged rows are kept.
        for (int[] is : combos) {
            double min = 1;
            int count = 0;
            for (int num : is) {
                double[] sp = sps.get(num);
                Arrays.sort(sp);
                min = min * sp[0];

                if (selectedTeamCount > 0 && haveSelectTeamMap.get(num)) {
                    count++;
                }
            }

            if (selectedTeamCount == 0 || count == selectedTeamCount) {
                total.add(min);
            }
        }

        // The loop returns the smallest kept product, e.g. products 2.7, 3.24 and 1.8 give 1.8. If
        // no combo is kept, get(0) throws IndexOutOfBoundsException.
        double max = total.get(0);
        for (Double double1 : total) {
            max = max > double1 ? double1 : max;
        }

        return max;
    }

    /**
     * 计算最小奖金（金额）
     *
     * @param matchCount          每组组合的场次数
     * @param sps                 sp列表
     * @param passNum             过关方式（串1、串2、串3、串4）
     * @param haveSelectedTeamMap 是否已经选择了一些比赛
     * @param selectedTeamCount   己选择的比赛的场次
     * @return 最小奖金（金额）
     */
    public static double calcMinPrizeCombo(int matchCount, List<double[]> sps, int passNum,
                                           List<Boolean> haveSelectedTeamMap, int selectedTeamCount) {
        // Follows calcPrizeByCombination up to the product. It then multiplies by 2 × 0.65 in
        // plain double arithmetic without roundToCent, caps with capAmountMax and multiplies by
        // the covering group count.
        double sizeOfMin = 1;
        int closesMacth = passNum - selectedTeamCount;

        double[] sp2 = new double[sps.size()];

        // 取出对阵明细中最小的那个赔率
        for (int i = 0; i < sps.size(); i++) {
            double[] sp = sps.get(i);
            // 排序
            Arrays.sort(sp);
            sp2[i] = sp[0];
        }

        for (int i = 0; i < sps.size(); i++) {
            if (haveSelectedTeamMap.get(i)) {
                sizeOfMin = sizeOfMin * sp2[i];
            }
        }

        // 从小到大排序
        Arrays.sort(sp2);

        double[] indexComb = new double[passNum];
        // 由比赛的最小赔率来组合
        for (int j = 0; j < passNum; j++) {
            indexComb[j] = j;
        }

        for (int i = 0; i < closesMacth; i++) {
            sizeOfMin = sizeOfMin * sp2[i];
        }

        // 计算最小奖金
        sizeOfMin = LotteryHelper.capAmountMax(passNum, sizeOfMin * 2 * 0.65);
        // 计算最小奖金有多少组
        double total = countCoveredCombinations(matchCount, sp2, indexComb);
        return sizeOfMin * total;
    }


    /**
     * 计算最小奖金里有多少组可以中奖
     *
     * @param playTpye2 每组组合的场次数
     * @param playTpye1 场次列表（只用到其长度）
     * @param indexComb 最小奖金组合的索引
     * @return 最小奖金里有多少组可以中奖
     */
    public static double countCoveredCombinations(int playTpye2, double[] playTpye1, double[] indexComb) {
        // Only playTpye1's length is read: it sets the index range 0..length-1 that generateCombos
        // chooses from.
        int[] playTpye = new int[playTpye1.length];
        for (int i = 0; i < playTpye.length; i++) {
            playTpye[i] = i;
        }

        int[] pass = new int[playTpye2];
        List<int[]> combos = new ArrayList<int[]>();
        LotteryHelper.generateCombos(playTpye, playTpye.length, playTpye2, pass, playTpye2, combos);

        // 计算有多少组可以覆盖最小奖金组合
        int total = 0;
        // Each group index that equals an indexComb value adds one, and the group counts when the
        // score reaches indexComb.length. Example: with indexComb {0, 1}, the group {0, 1, 3}
        // scores 2 and counts, while {0, 2, 3} scores 1 and does not.
        for (int[] is : combos) {
            int count = 0;
            for (int i = 0; i < is.length; i++) {
                int num = is[i];
                // 计算spIndex是否在最小奖金组合的范围内
                for (double aIndexComb : indexComb) {
                    // num is widened to double for the comparison; indexComb holds whole numbers,
                    // so the equality is exact.
                    if (num == aIndexComb) {
                        count++;
                        break;
                    }
                }

            }

            if (count == indexComb.length) {
                total = total + 1;
            }
        }
        // Returned as a double so callers can multiply prizes by it directly; it is 0 when no
        // group covers indexComb.
        return total;
    }

    /**
     * 得出奖金范围
     *
     * @return 最小奖金~最大奖金
     */
    public static String formatPrizeRange(List<double[]> sps, int passNum) {
        // sizeOfMin_3 sums every match's highest odds to form the upper bound, while the lower
        // bound uses only the single lowest odds over all matches. Example: rows {1.5, 2.1} and
        // {1.8, 3.0} with passNum 1 give 1.5 × 2 = 3.0 and (2.1 + 3.0) × 2 = 10.2 before
        // formatting.
        double sizeOfMin_3 = 0;
        double[] sp2 = new double[sps.size()];

        // 取出对阵明细中最小的那个赔率
        for (int i = 0; i < sps.size(); i++) {
            double[] sp = sps.get(i);
            // 排序
            Arrays.sort(sp);
            sp2[i] = sp[0];
            sizeOfMin_3 = sizeOfMin_3 + sp[sp.length - 1];
        }

        Arrays.sort(sp2);

        StringBuffer str = new StringBuffer();
        // sps must be non-empty, otherwise sp2[0] throws. passNum acts as a multiplier on both
        // bounds.
        String first = LotteryHelper.formatMoney2Decimal(sp2[0] * passNum * 2);
        String last = LotteryHelper.formatMoney2Decimal(passNum * sizeOfMin_3 * 2);
        str.append(first).append("元").append("~").append(last).append("元");
        return str.toString();
    }

    /**
     * 获取最小奖金
     *
     * @param sps     赔率
     * @param passNum 倍数
     */
    public static String formatMinPrize(List<double[]> sps, int passNum) {
        // Computes only the lower bound of formatPrizeRange: the lowest odds across all matches ×
        // passNum × 2, followed by 元. An empty list makes sp2[0] throw.
        double[] sp2 = new double[sps.size()];

        // 取出对阵明细中最小的那个赔率
        for (int i = 0; i < sps.size(); i++) {
            double[] sp = sps.get(i);
            // 排序
            Arrays.sort(sp);
            sp2[i] = sp[0];
        }

        Arrays.sort(sp2);

        StringBuffer str = new StringBuffer();
        String first = LotteryHelper.formatMoney2Decimal(sp2[0] * passNum * 2);
        str.append(first).append("元");

        return str.toString();
    }

    /**
     * 格式化总金额：所有赔率之和 * 2 * 倍数
     *
     * @param sps     赔率
     * @param passNum 倍数
     */
    public static String formatTotalPrize(List<double[]> sps, int passNum) {
        // Adds every option of every match. The in-place sort leaves the callers' rows ascending
        // but does not change the sum. Example: {1.5, 2.1} and {3.0} with passNum 2 give 6.6 × 2 ×
        // 2 = 26.4.
        double total = 0;

        for (int i = 0; i < sps.size(); i++) {
            double[] sp = sps.get(i);
            // 排序
            Arrays.sort(sp);

            // 累加所有的赔率
            for (int j = 0; j < sp.length; j++) {
                total = total + sp[j];
            }
        }

        StringBuffer str = new StringBuffer();

        str.append(LotteryHelper.formatMoney2Decimal(total * passNum * 2)).append("元");
        return str.toString();
    }

    /**
     * 各对阵最大奖金之和 * 2 * 倍数
     *
     * @param beans    对阵列表
     * @param multiple 倍数
     * @return 为空时返回空串
     */
    public static String formatMaxPrizeTotal(List<JCAgainstDataBean> beans, int multiple) {
        String result = "";
        double sizeOfMax = 0D;
        // Null or empty input returns the empty string, and null beans are skipped. Example: max
        // prizes 3.5 and 4.0 with multiple 2 give 7.5 × 2 × 2 = 30.
        if (beans != null && beans.size() != 0) {
            // Both lists are shared by every computePrizeForBean call and are not read after the
            // loop here.
            List<List<JCPrizeSelectTeamBean>> listSpf = new ArrayList<>();
            List<List<JCPrizeSelectTeamBean>> listRqspf = new ArrayList<>();

            for (int i = 0; i < beans.size(); i++) {
                JCAgainstDataBean bean = beans.get(i);
                if (null == bean) {
                    continue;
                }
                JcPrizeCalculator.computePrizeForBean(bean, listSpf, listRqspf);
                // getMaxprize is read only after computePrizeForBean has run on the same bean,
                // since beans.get(i) is that bean.
                sizeOfMax += beans.get(i).getMaxprize();

            }

            result = LotteryHelper.formatMoney2Decimal(sizeOfMax * multiple * 2) + "元";
        }
        return result;
    }


    /**
     * 按每场最大赔率计算奖金
     *
     * @param sps                 赔率列表
     * @param danma               串关场次数
     * @param haveSelectedTeamMap 选中比赛项数据
     * @param selectedTeamCount   己选择的比赛的场次
     */
    public static double calcMinPrizeOfRows(List<double[]> sps, int danma, List<Boolean> haveSelectedTeamMap, int selectedTeamCount) {
        // Uses each match's highest odds and sums the capped × 2 prizes of every danma-sized pick
        // of them. With selectedTeamCount above 0, only picks holding exactly that many flagged
        // matches count. If danma exceeds the match count, no pick exists and the result is 0.
        double[] path = getRowMaxes(sps);
        return sumScaledProductPrizes(path, danma, haveSelectedTeamMap, selectedTeamCount);
    }

    /**
     * 按每场最大赔率计算奖金，每注按 2 * 0.65 计算
     *
     * @param sps                 sp列表
     * @param danma               串关场次数
     * @param haveSelectedTeamMap 是否已经选择了一些比赛
     * @param selectedTeamCount   己选择的比赛的场次
     * @return 奖金（金额）
     */
    public static double calcMinPrizeDiscountedOfRows(List<double[]> sps, int danma, List<Boolean> haveSelectedTeamMap, int selectedTeamCount) {
        // Same as calcMinPrizeOfRows, except each pick's product is scaled by 1.3, rounded and
        // capped by capAmountMax.
        double[] path = getRowMaxes(sps);
        return sumBankerPrizes(path, danma, haveSelectedTeamMap, selectedTeamCount);
    }

    /**
     * 计算所有的（全部）组合奖金，每场最多选一项
     *
     * @param sps           赔率列表
     * @param selectedCount 每组组合的选项数
     * @return 全部组合奖金
     */
    public static double calcPrizeWithAllCombos(List<double[]> sps, int selectedCount,
                                                List<Boolean> haveSelectedTeamMap, int selectedTeamCount) {
        double result = 0;

        try {

            // Flattening puts match i's options in one contiguous block whose length is stored in
            // rows. That is how isValidCombination maps a flat index back to its match.
            double[] path = flattenRows(sps);
            int[] rows = new int[sps.size()];

            for (int i = 0; i < sps.size(); i++) {
                double[] sp = sps.get(i);
                rows[i] = sp.length;
            }

            result = sumCombinationPrizes(path, selectedCount, rows);

        } catch (Exception e) {
            // Any exception is printed and leaves result at 0.
            e.printStackTrace();

        }

        return result;
    }

    /**
     * Concatenates the rows in list order without sorting, e.g. {1.5, 2.1} and {3.0} become {1.5,
     * 2.1, 3.0}.
     */
    private static double[] flattenRows(List<double[]> sps) {
        double[] path = new double[countElements(sps)];
        int index = 0;

        for (int i = 0; i < sps.size(); i++) {
            double[] sp = sps.get(i);

            for (int j = 0; j < sp.length; j++) {
                path[index++] = sp[j];
            }
        }

        return path;
    }

    /**
     * Counts all options, which gives the flattened array's length.
     */
    private static int countElements(List<double[]> sps) {
        int elements = 0;

        for (int i = 0; i < sps.size(); i++) {
            elements += sps.get(i).length;
        }

        return elements;
    }

    /**
     * Enumerates selectedCount-sized sets of flat indices and drops any set with two options from
     * one match. Each kept set adds its BigDecimal product × 2, rounded and capped for
     * selectedCount. Example: rows {1.5, 2.1} and {3.0} with selectedCount 2 keep only {1.5, 3.0}
     * and {2.1, 3.0}, giving 9.0 + 12.6 = 21.6 before caps.
     */
    private static double sumCombinationPrizes(double[] path, int selectedCount, int[] rows) {
        int[] indexList = new int[path.length];
        for (int i = 0; i < indexList.length; i++) {
            indexList[i] = i;
        }

        int[] ints = new int[selectedCount];
        List<int[]> combos = new ArrayList<int[]>();
        LotteryHelper.generateCombos(indexList, indexList.length, selectedCount, ints,
                selectedCount, combos);

        double result = 0.0D;
        Iterator<int[]> iter = combos.iterator();

        while (iter.hasNext()) {
            int[] combo = iter.next();
            double curResult = 1.0D;
            boolean isValid = isValidCombination(rows, combo);

            if (!isValid) {
                continue;
            }

            for (int j = 0; j < combo.length; j++) {
                BigDecimal curBig = new BigDecimal(String.valueOf(curResult));
                BigDecimal cur = new BigDecimal(String.valueOf(path[combo[j]]));
                curResult = curBig.multiply(cur).doubleValue();
            }

            curResult = LotteryHelper.capAmount(selectedCount, roundToCent(new BigDecimal(
                    String.valueOf(curResult)).multiply(new BigDecimal("2")).doubleValue()));
            result += curResult;
        }

        return result;
    }

    /**
     * 校验有效组合：同一场次中最多选一项
     */
    private static boolean isValidCombination(int[] rows, int[] combo) {
        // offset marks the end of each match's block, so block i covers flat indices offset -
        // rows[i] through offset - 1. Example: rows {2, 3} give blocks 0–1 and 2–4, so combo {0,
        // 1} is rejected and {1, 3} passes.
        int offset = 0;

        for (int i = 0; i < rows.length; i++) {
            int matchCount = 0;
            offset +=  rows[i];

            for (int j = 0; j < combo.length; j++) {
                if ((combo[j] < offset) && (combo[j] >= offset -  rows[i])) {
                    matchCount++;
                }
            }

            if (matchCount >= 2) {
                return false;
            }
        }

        return true;
    }

    /**
     * 计算组合的奖金（按每场最大赔率）
     *
     * @param matchCount          每组组合的场次数
     * @param sps                 赔率列表
     * @param comboStr            串关场次数
     * @param haveSelectedTeamMap 选中比赛项数据
     * @param selectedTeamCount   己选择的比赛的场次
     */
    public static double calcMinPrizeByRows(int matchCount, List<double[]> sps, int comboStr, List<Boolean> haveSelectedTeamMap, int selectedTeamCount) {
        // Takes each match's highest odds. Then, for every matchCount-sized set of matches, it
        // sums the capped × 2 prizes of that set's comboStr-sized picks.
        double[] path = getRowMaxes(sps);
        return sumCombinationMinPrizes(matchCount, path, comboStr, haveSelectedTeamMap, selectedTeamCount);
    }

    /**
     * 计算组合的奖金（按每场最大赔率，每注按 2 * 0.65 计算）
     *
     * @param matchCount          每组组合的场次数
     * @param sps                 赔率列表
     * @param comboStr            串关场次数
     * @param haveSelectedTeamMap 选中比赛项数据
     * @param selectedTeamCount   己选择的比赛的场次
     */
    public static double calcMinPrizeDiscountedByRows(int matchCount, List<double[]> sps, int comboStr, List<Boolean> haveSelectedTeamMap, int selectedTeamCount) {
        // Same as calcMinPrizeByRows, but each bet is priced at 2 × 0.65 and capped by
        // capAmountMax.
        double[] path = getRowMaxes(sps);
        return sumCombinationDiscountedPrizes(matchCount, path, comboStr, haveSelectedTeamMap, selectedTeamCount);
    }

    /**
     * 计算组合的奖金
     *
     * @param matchCount          每组组合的场次数
     * @param path                每个场次的赔率列表
     * @param matchStr            串关场次数
     * @param haveSelectedTeamMap 选中比赛项数据
     * @param selectedTeamCount   己选择的比赛的场次
     */
    public static double sumCombinationMinPrizes(int matchCount, double[] path, int matchStr, List<Boolean> haveSelectedTeamMap, int selectedTeamCount) {
        // path holds one odds value per match, so combo indices are match indices and also index
        // haveSelectedTeamMap.
        int[] indexList = new int[path.length];
        for (int i = 0; i < indexList.length; i++) {
            indexList[i] = i;
        }

        int[] ints = new int[matchCount];
        List<int[]> combos = new ArrayList<int[]>();
        LotteryHelper.generateCombos(indexList, indexList.length, matchCount, ints, matchCount, combos);

        double result = 0.0D;
        Iterator<int[]> iter = combos.iterator();

        while (iter.hasNext()) {
            //筛选出一种组合
            int[] combo = iter.next();

            double[] array = new double[combo.length];
            int selectCount = 0;
            for (int j = 0; j < combo.length; j++) {
                array[j] = path[combo[j]];

                if (selectedTeamCount > 0 && haveSelectedTeamMap.get(combo[j])) {
                    selectCount++;
                }
            }

            // With a selection in force, only match sets containing exactly selectedTeamCount
            // flagged matches contribute.
            if (selectedTeamCount != 0 && selectCount != selectedTeamCount) {
                continue;
            }

            // The selection was already applied to the whole set, so the inner split into
            // matchStr-sized picks runs unfiltered. Example: set odds {2, 3, 4} with matchStr 2
            // yield products 6, 8 and 12, and prizes 12 + 16 + 24 = 52 before caps.
            double curResult = sumProductPrizes(array, matchStr, null, 0);
            result += curResult;
        }

        return result;
    }

    /**
     * 计算组合的奖金（每注按 2 * 0.65 计算）
     *
     * @param matchCount          每组组合的场次数
     * @param path                每个场次的赔率列表
     * @param matchStr            串关场次数
     * @param haveSelectedTeamMap 选中比赛项数据
     * @param selectedTeamCount   己选择的比赛的场次
     */
    public static double sumCombinationDiscountedPrizes(int matchCount, double[] path, int matchStr, List<Boolean> haveSelectedTeamMap, int selectedTeamCount) {
        // Mirrors sumCombinationMinPrizes, except that each kept set is priced by
        // sumDiscountedPrizes.
        int[] indexList = new int[path.length];
        for (int i = 0; i < indexList.length; i++) {
            indexList[i] = i;
        }

        int[] ints = new int[matchCount];
        List<int[]> combos = new ArrayList<int[]>();
        LotteryHelper.generateCombos(indexList, indexList.length, matchCount, ints, matchCount, combos);

        double result = 0.0D;
        Iterator<int[]> iter = combos.iterator();

        while (iter.hasNext()) {
            //筛选出一种组合
            int[] combo = iter.next();

            double[] array = new double[combo.length];
            int selectCount = 0;
            for (int j = 0; j < combo.length; j++) {
                array[j] = path[combo[j]];

                if (selectedTeamCount > 0 && haveSelectedTeamMap.get(combo[j])) {
                    selectCount++;
                }
            }

            if (selectedTeamCount != 0 && selectCount != selectedTeamCount) {
                continue;
            }

            // Example: set odds {2, 3, 4} with matchStr 2 give products 6, 8 and 12; scaled by 1.3
            // they give 7.8 + 10.4 + 15.6 = 33.8 before caps.
            double curResult = sumDiscountedPrizes(array, matchStr, null, 0);
            result += curResult;
        }

        return result;
    }


    /**
     * 计算一种组合（预先按组合选出相应元素）的全部奖金
     *
     * @param sps                 sp列表
     * @param matchStr            串关场次数
     * @param haveSelectedTeamMap 选中比赛项数据
     * @return 奖金（金额）
     */
    private static double sumDiscountedPrizes(double[] sps, int matchStr,
                                              List<Boolean> haveSelectedTeamMap, int selectedTeamCount) {
        // ps holds the current pick and flags holds its selection marks; both are shared down the
        // recursion and overwritten level by level.
        int k = matchStr;
        double[] ps = new double[k];
        boolean[] flags = new boolean[k];
        List<Double> result = collectProducts(0, 1, ps, k, sps, new ArrayList<Double>(), haveSelectedTeamMap,
                selectedTeamCount, flags);
        double bigResult = 0D;

        for (int i = 0; i < result.size(); i++) {
            // Scaling by 2 × 0.65 uses plain doubles and skips roundToCent, so a prize can reach
            // capAmountMax with more than two decimals.
            bigResult += LotteryHelper.capAmountMax(matchStr, result.get(i) * 2 * 0.65);
        }

        return bigResult;
    }

    /**
     * 计算全部组合的奖金，每注按 2 * 0.65 计算
     *
     * @param sps                 赔率
     * @param matchStr            串关场次数
     * @param haveSelectedTeamMap 已选中数据
     * @param selectedTeamCount   已选中数据个数
     */
    private static double sumBankerPrizes(double[] sps, int matchStr,
                                          List<Boolean> haveSelectedTeamMap, int selectedTeamCount) {
        // Uses collectDiscountedProducts and, unlike sumDiscountedPrizes, rounds each 1.3-scaled
        // product to cents before capAmountMax.
        int k = matchStr;
        double[] ps = new double[k];
        boolean[] flags = new boolean[k];
        List<Double> result = collectDiscountedProducts(0, 1, ps, k, sps, new ArrayList<Double>(), haveSelectedTeamMap,
                selectedTeamCount, flags);
        double bigResult = 0D;
        for (int i = 0; i < result.size(); i++) {
            BigDecimal big = new BigDecimal(String.valueOf(result.get(i)));
            bigResult += LotteryHelper.capAmountMax(matchStr, roundToCent(
                    big.multiply(new BigDecimal("2").multiply(new BigDecimal("0.65"))).doubleValue()));
        }

        return bigResult;
    }

    /**
     * Each matchStr-sized product × 2 is rounded to cents, capped by capAmount for matchStr and
     * summed. A matchStr larger than sps.length yields no products and a result of 0.
     */
    private static double sumProductPrizes(double[] sps, int matchStr,
                                           List<Boolean> haveSelectedTeamMap, int selectedTeamCount) {
        int k = matchStr;
        double[] ps = new double[k];
        boolean[] flags = new boolean[k];
        List<Double> result = collectProducts(0, 1, ps, k, sps, new ArrayList<Double>(), haveSelectedTeamMap,
                selectedTeamCount, flags);
        double bigResult = 0D;
        for (int i = 0; i < result.size(); i++) {
            bigResult += LotteryHelper.capAmount(matchStr, roundToCent(result.get(i) * 2));
        }

        return bigResult;
    }

    /**
     * Like sumProductPrizes, but the products come from collectDiscountedProducts and the × 2 is
     * done in BigDecimal.
     */
    private static double sumScaledProductPrizes(double[] sps, int matchStr,
                                                 List<Boolean> haveSelectedTeamMap, int selectedTeamCount) {
        int k = matchStr;
        double[] ps = new double[k];
        boolean[] flags = new boolean[k];
        List<Double> result = collectDiscountedProducts(0, 1, ps, k, sps, new ArrayList<Double>(),
                haveSelectedTeamMap, selectedTeamCount, flags);
        double bigResult = 0D;
        for (int i = 0; i < result.size(); i++) {
            BigDecimal big = new BigDecimal(String.valueOf(result.get(i)));
            bigResult += LotteryHelper.capAmount(matchStr, roundToCent(big.multiply(new BigDecimal(
                    "2")).doubleValue()));
        }

        return bigResult;
    }

    /**
     * Recursively picks n values of sps in increasing index order. width is the 1-based slot being
     * filled, and the bound sps.length + width - n leaves enough later values for the remaining
     * slots. Example: sps {2, 3, 4} with n 2 yields the products 6, 8 and 12 in that order.
     */
    private static List<Double> collectProducts(int from, int width, double[] ps, int n, double[] sps,
                                                List<Double> result, List<Boolean> haveSelectedTeamMaps, int selectedTeamCounts,
                                                boolean[] flags) {
        for (int i = from; i < sps.length + width - n; i++) {
            if (width < n) {
                ps[width - 1] = sps[i];

                if (haveSelectedTeamMaps != null) {
                    // When a flag list is given, flags mirrors ps slot by slot;
                    // haveSelectedTeamMaps is indexed by position in sps.
                    flags[width - 1] = haveSelectedTeamMaps.get(i);
                }

                collectProducts(i + 1, width + 1, ps, n, sps, result, haveSelectedTeamMaps, selectedTeamCounts, flags);
            } else if (width == n) {
                double multiply = 1D;
                int selectedTeamCounts1 = 0;
                ps[width - 1] = sps[i];

                if (haveSelectedTeamMaps != null) {
                    flags[width - 1] = haveSelectedTeamMaps.get(i);
                }

                // 选中的数据个数
                if (selectedTeamCounts > 0) {
                    for (int j = 0; j < flags.length; j++) {
                        if (flags[j]) {
                            selectedTeamCounts1 = selectedTeamCounts1 + 1;
                        }
                    }
                }

                // A complete pick is kept when no selection is in force or when it holds exactly
                // selectedTeamCounts flagged values. With a null flag list, flags stays all false,
                // so a positive count keeps nothing.
                if (selectedTeamCounts == 0 || selectedTeamCounts1 == selectedTeamCounts) {
                    for (int j = 0; j < ps.length; j++) {
                        multiply = multiply * ps[j];
                    }

                    result.add(multiply);
                }

                // Called at width n, this starts at width n + 1, where neither branch runs, so it
                // adds no products.
                collectProducts(i + 1, width + 1, ps, n, sps, result, haveSelectedTeamMaps, selectedTeamCounts, flags);
            }
        }

        return result;
    }

    /**
     * Enumerates picks the same way as collectProducts. Only a top-level width == n, which means n
     * is 1, multiplies in BigDecimal; for larger n each deeper level is handed to collectProducts,
     * which multiplies plain doubles.
     */
    private static List<Double> collectDiscountedProducts(int from, int width, double[] ps, int n,
                                                          double[] sps, List<Double> result, List<Boolean> haveSelectedTeamMaps, int selectedTeamCounts,
                                                          boolean[] flags) {
        for (int i = from; i < sps.length + width - n; i++) {
            if (width < n) {
                ps[width - 1] = sps[i];

                if (haveSelectedTeamMaps != null) {
                    flags[width - 1] = haveSelectedTeamMaps.get(i);
                }

                collectProducts(i + 1, width + 1, ps, n, sps, result, haveSelectedTeamMaps,
                        selectedTeamCounts, flags);
            } else if (width == n) {
                double multiply = 1D;
                int selectedTeamCounts1 = 0;
                ps[width - 1] = sps[i];

                if (haveSelectedTeamMaps != null) {
                    flags[width - 1] = haveSelectedTeamMaps.get(i);
                }

                // 选中的数据个数
                if (selectedTeamCounts > 0) {
                    for (int j = 0; j < flags.length; j++) {
                        if (flags[j] == true) {
                            selectedTeamCounts1 = selectedTeamCounts1 + 1;
                        }
                    }
                }


                if (selectedTeamCounts == 0 || selectedTeamCounts1 == selectedTeamCounts) {
                    for (int j = 0; j < ps.length; j++) {
                        BigDecimal big = new BigDecimal(String.valueOf(multiply));
                        BigDecimal big2 = new BigDecimal(String.valueOf(ps[j]));
                        multiply = big.multiply(big2).doubleValue();
                    }

                    result.add(multiply);
                }

                collectProducts(i + 1, width + 1, ps, n, sps, result, haveSelectedTeamMaps,
                        selectedTeamCounts, flags);
            }
        }

        return result;
    }

    /**
     * 四舍六入五成双
     */
    public static double roundToCent(double value) {
        // DecimalFormat rounds half-even to four decimals, and parseCentsRounded then sets the
        // cents from the third decimal: below 5 it truncates, above 5 it adds a cent, and exactly
        // 5 rounds to an even second decimal, ignoring the fourth. Examples: 12.3449 → 12.34,
        // 12.3461 → 12.35, 12.3450 → 12.34, 12.3550 → 12.36.
        DecimalFormat df = new DecimalFormat("###0.0000");
        String temp = df.format(value);
        long result = parseCentsRounded(temp);

        // Divides the cents back into a double, e.g. 1235 → 12.35.
        return (double) result / 100.0D;
    }

    private static long parseCentsRounded(String temp) {
        // A string without a decimal point is a whole number and is scaled straight to cents.
        if (temp.indexOf(".") == -1) {
            return Long.valueOf(temp).longValue() * 100L;
        } else if (temp.substring(temp.indexOf(".") + 1).length() >= 3) {
            // Keeps exactly three decimals; the third one decides how the first two are rounded.
            String truncated = temp.substring(0, temp.indexOf(".") + 4);
            String decimals = truncated.substring(truncated.indexOf(".") + 1);

            int thirdDecimal = Integer.parseInt(decimals.substring(2, 3));

            if (thirdDecimal < 5) {
                return new BigDecimal(truncated.substring(0, truncated.indexOf(".") + 3)).multiply(new BigDecimal(100)).longValue();
            }

            if (thirdDecimal > 5) {
                return new BigDecimal(truncated.substring(0, truncated.indexOf(".") + 3)).multiply(new BigDecimal(100)).add(
                        BigDecimal.ONE).longValue();
            }

            // In the tie case, an even second decimal truncates and an odd one adds a cent, e.g.
            // 12.355 → 1236.
            return (Integer.parseInt(decimals.substring(1, 2)) % 2 == 0)
                    ? new BigDecimal(truncated.substring(0, truncated.indexOf(".") + 3)).multiply(new BigDecimal(100)).longValue()
                    : new BigDecimal(truncated.substring(0, truncated.indexOf(".") + 3)).multiply(new BigDecimal(100)).add(BigDecimal.ONE).longValue();
        } else {
            // With one or two decimals, scaling by 100 already gives whole cents, e.g. 12.3 →
            // 1230.
            return new BigDecimal(temp).multiply(new BigDecimal(100)).longValue();
        }

    }
}
