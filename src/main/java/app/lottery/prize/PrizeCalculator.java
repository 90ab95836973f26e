/*
 * Estimates lottery-style payouts from per-match odds arrays, where each double[] holds the odds
 * selected for one match. Results are products of odds times a stake of 2, sometimes times 0.65,
 * rounded to cents by roundMoney and passed to RecommendUtil.capAmountByType or capAmountMax. The
 * public entry points reduce each match to its lowest or highest odd, build index selections with
 * RecommendUtil.generateCombinations or the recursive enumerateProducts pair, and filter them by
 * banker (dan) counts. They then sum the per-selection bonuses or take their minimum. Many methods
 * sort the caller's odds arrays in place, and the format methods turn similar totals into strings
 * ending in 元.
 */
package app.lottery.prize;

import com.velrevel.model.JdJCAgainstDataBean;
import com.velrevel.model.JdJCPrizeSelectTeamBean;

import app.util2.RecommendUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PrizeCalculator {


    /**
     * 某一场比赛中最高奖金
     * @param matches
     * @return
     */
    private static double[] rowMaxima(List<double[]> matches) {
        double[] res = new double[matches.size()];
        for (int i = 0; i < matches.size(); i++) {
            double[] a = matches.get(i);
            // Arrays.sort reorders the caller's array in place, so every entry of matches is left
            // ascending; an empty array would throw on a[a.length - 1].
            Arrays.sort(a);// 升序排列
            res[i] = a[a.length - 1];// 升序之后最后一个是最大
        }
        return res;
    }
    
    /**
    * 胜平负奖金计算，有胆
    *
    * @param matches
    * @param len
    *            玩法串长
    * @param dans
    *            长度必须等于matches长度（是否胆）
    * @param danLen
    *            胆场数
    * @return
    */
   public static double calcWinBonus(List<double[] > matches, int len, List<Boolean> dans, int danLen)
           {
       // Works from each match's lowest odd: banker minima are always multiplied in, then the
       // zhenLen smallest non-banker minima, then the stake of 2. Example: minima 1.5 (banker),
       // 2.0 and 1.8 with len 2 and danLen 1 give 1.5 × 1.8 × 2 = 5.4.
       double totalBonus = 1d;
       int zhenLen=len-danLen;
       double[] thanData = new double[matches.size()];
       // Precondition: dans holds exactly danLen true entries; with more false entries, m runs
       // past this array and throws ArrayIndexOutOfBoundsException.
       double[] zhenData = new double[matches.size()-danLen];
       for(int i=0;i<matches.size();i++){
           double[] a = matches.get(i);
           Arrays.sort(a);//升序排列
           thanData[i]=a[0];
       }
       int m=0;
       for(int i=0;i<matches.size();i++){
           if(dans.get(i)){
               // The running product goes back to double after every factor, so each step starts
               // again from that double's decimal string.
               totalBonus=new BigDecimal(String.valueOf(totalBonus)).multiply(new BigDecimal(String.valueOf(thanData[i]))).doubleValue();
           }else{
               zhenData[m]=thanData[i];
               m++;
           }
       }
       // Ascending order puts the smallest minima first, so the loop below uses the zhenLen
       // lowest; zhenLen must not exceed the number of non-bankers.
       Arrays.sort(zhenData);

       for (int j = 0; j < zhenLen; j++) {
           totalBonus=new BigDecimal(String.valueOf(totalBonus)).multiply(new BigDecimal(String.valueOf(zhenData[j]))).doubleValue();
       }
       totalBonus=new BigDecimal(String.valueOf(totalBonus)).multiply(new BigDecimal(2)).doubleValue();
       // BigDecimal参数必须得是String，否则在Double类型时精度丢失
       totalBonus = roundMoney(totalBonus);
       // The rounded amount and the chain length len go to RecommendUtil.capAmountByType, and its
       // result is returned.
       return RecommendUtil.capAmountByType(len, totalBonus);
    }
   /**
    *
    * @param matches 各场赔率
    * @param len 玩法串长
    * @param dans 是否胆
    * @param danLen 胆数
    * @return
    */
   public static double calcWinBonusMinusOne(List<double[] > matches, int len, List<Boolean> dans, int danLen)
   {
       // Handles bankers and minima as calcWinBonus does, but multiplies only zhenLen-1 non-banker
       // minima and uses a factor of 2 × 0.65 = 1.3. With the 1.5 banker, minima 2.0 and 1.8, len
       // 2 and danLen 1, no non-banker factor is used and the amount before rounding is 1.5 × 1.3
       // = 1.95.
       double totalBonus = 1d;
       int zhenLen=len-danLen;
       double[] thanData = new double[matches.size()];
       double[] zhenData = new double[matches.size()-danLen];
       for(int i=0;i<matches.size();i++){//最低奖金
           double[] a = matches.get(i);
           Arrays.sort(a);//升序排列
           thanData[i]=a[0];
       }
       int m=0;
       for(int i=0;i<matches.size();i++){
           if(dans.get(i)){
               totalBonus=new BigDecimal(String.valueOf(totalBonus)).multiply(new BigDecimal(String.valueOf(thanData[i]))).doubleValue();

           }else{
               zhenData[m]=thanData[i];
               m++;
           }
       }
       Arrays.sort(zhenData);

       for (int j = 0; j < zhenLen-1; j++) {
           totalBonus=new BigDecimal(String.valueOf(totalBonus)).multiply(new BigDecimal(String.valueOf(zhenData[j]))).doubleValue();
       }
       totalBonus=new BigDecimal(String.valueOf(totalBonus)).multiply(new BigDecimal(2).multiply(new BigDecimal(String.valueOf(0.65)))).doubleValue();
       totalBonus = roundMoney(totalBonus);
       // Passed to capAmountMax, not capAmountByType as in calcWinBonus.
       return RecommendUtil.capAmountMax(len, totalBonus);
   }
   /**
   *
   * @param winDans 所选比赛的赔率
   * @param len 选择场次
   * @param maxDans 是否胆
   * @param needDan    几串几
   * @param winLen 胆数
   * @return
   */
   public static double calcMultiBonus(int len, List<double[] >winDans, int needDan, List<Boolean> maxDans, int winLen)
   {

       // Uses plain double multiplication, unlike the BigDecimal steps of calcWinBonus, so the
       // product can carry floating-point noise until roundMoney.
       double totalBonus = 1d;
       int zhenLen=needDan-winLen;
       double[] thanData = new double[winDans.size()];
       for(int i=0;i<winDans.size();i++){//最低奖金
           double[] a = winDans.get(i);
           Arrays.sort(a);
           thanData[i]=a[0];
       }
       // Sized for every match, then cut to the m non-banker minima actually filled before it is
       // sorted.
       double[] zhenData = new double[winDans.size()];
       int m=0;
       for(int i=0;i<winDans.size();i++){
           if(maxDans.get(i)){
               totalBonus*=thanData[i];
           }else{
               zhenData[m++]=thanData[i];
           }
       }
       // The zhenLen smallest minima are taken from the non-banker matches only.
       Arrays.sort(thanData);
       zhenData=Arrays.copyOf(zhenData,m);
       Arrays.sort(zhenData);
       // x holds the indices 0..needDan-1. countMatchingSubsets compares combination indices with
       // these values and reads thanData only for its length, so the sort above does not change
       // the count.
       double x[]=new double[needDan];
       for(int i=0;i<needDan;i++){
           x[i]=i;
       }
       for(int j=0;j<zhenLen;j++){
           totalBonus*= zhenData[j];
       }
       totalBonus*=2;
       totalBonus = RecommendUtil.capAmountByType(needDan, roundMoney(totalBonus));
       // For an index array {0,1,2} and x = {0,1}, both values match and the array is counted;
       // {0,2,3} matches only 0 and is not counted. The bonus after capAmountByType is multiplied
       // by this count, truncated to int.
       int num=(int)countMatchingSubsets(len, thanData, x);
       totalBonus=num*totalBonus;
       return totalBonus;
   }
   /**
     * 奖金极差
     *
     * @param XDans
     * @param total
     * @param ZDans
     * @param needDan
     * @return
     */
    public static double calcBestCombination(List<double[]> XDans,
            List<String> ZDans, 
            List<Boolean> ddDans, int needDan,
            int total,
            int zhenTotal) {
        // len ends up holding the count from countMatchingSubsets, not a chain length.
        int len=0;
        try {// 选项的位置下标生成数组(0,1,2,3,4)
            int[] a=new int[ZDans.size()];
            for(int i=0;i<a.length;i++){
                a[i]=i;
            }
        
            int n = a.length;
            int[] temp = new int[needDan];// 里面包含下标的组合
            List<int[]> list = new ArrayList<int[]>();
            // list receives index arrays of size needDan over the ZDans positions; XDans and
            // ddDans are read with the same indices, so they must be at least as long.
            RecommendUtil.generateCombinations(a, n, needDan, temp, needDan, list);// 获取包含所有下标的组合，可能的注数（所有的）
         
            List<Double> finalXDans = new ArrayList<Double>();
            for (int[] xi2 : list) {
                List<String> after = new ArrayList<String>();
                int anti = 0;
                List<double[]> XDanGroup = new ArrayList<double[]>();
                for (int s_i : xi2) {
                    after.add(ZDans.get(s_i)) ;
                    // Bankers are counted only when zhenTotal is positive; a group whose banker
                    // count differs from a non-zero zhenTotal is skipped.
                    if(zhenTotal>0&&ddDans.get(s_i)){
                        anti ++;
                    }
                    XDanGroup.add(XDans.get(s_i));
                }
                if(zhenTotal !=0 && anti != zhenTotal){
                    continue;
                }
                // anti1 is 0 here, so calcBestProduct applies no banker filter of its own and
                // returns the lowest product over the total-sized sub-selections of this group's
                // minimum odds.
                finalXDans.add(calcBestProduct(XDanGroup, after,total, 
                        ddDans,0));
            }
            // If every group was skipped, get(0) throws and the catch below makes the method
            // return 0.
            double min = finalXDans.get(0);
            for(double x : finalXDans){
                min =  min > x ? x : min;
            }
            // Only the length of a0 reaches countMatchingSubsets, so neither the minima nor the
            // sort affect the count.
            double[] a0 = new double[XDans.size()];
            for(int i = 0 ;i<XDans.size();i++){
                double[] a2 = XDans.get(i);
                Arrays.sort(a2);//升序排列
                a0[i]=a2[0];
            }
            Arrays.sort(a0);
            double[] x0=new double[total];
            for(int i=0;i<total;i++){
                x0[i]=i;
            }
            // Doubles the minimum product for the stake, rounds it, caps it by total, and then
            // multiplies by the number of combinations that contain indices 0..total-1.
            min = RecommendUtil.capAmountByType(total, roundMoney(2 * min));
            len = (int) countMatchingSubsets(needDan, a0, x0);
            min = len * min;
            return min;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
    *
    * @param XDan 所选比赛的赔率
    * @param ZDans 选择场次
    * @param total 几串几
    * @param ddDans 是否胆
    * @param anti1 胆场次
    * @return 各组合最低赔率乘积中的最小值
     */
    public static double calcBestProduct(List<double[]> XDan,
            List<String> ZDans, int total,
            List<Boolean> ddDans, int anti1) {

        // Positions come from ZDans, but odds are read from XDan by the same index, so XDan needs
        // at least as many entries as ZDans.
        int[] a=new int[ZDans.size()];
        for(int i=0;i<a.length;i++){
            a[i]=i;
        }
        int n = a.length;
        int[] temp = new int[total];// 里面包含下标的组合
        List<int[]> list = new ArrayList<int[]>();
        RecommendUtil.generateCombinations(a, n, total, temp, total, list);
        List<Double> beforerHaved=new ArrayList<Double>();

        for (int[] x : list) {
            double credit = 1d;// 该组合中各场最低赔率之积
            int anti = 0;
            for (int s_i : x) {
              
                double[] thanData = XDan.get(s_i);
                // Sorting in place leaves thanData[0] as the match's lowest odd and reorders the
                // caller's array.
                Arrays.sort(thanData);//升序排列
                credit *= thanData[0];
                if(anti1>0&&ddDans.get(s_i)){
                    anti ++;// 胆中的默认是跟数的
                }
            }
            // With a non-zero anti1, only selections holding exactly anti1 bankers are kept; with
            // anti1 0 every selection counts.
            if(anti1 !=0 && anti != anti1){
                continue;
            }
            beforerHaved.add(credit);
        }

        // An empty beforerHaved, for example when no selection passes the banker filter, throws
        // IndexOutOfBoundsException here.
        double credit = beforerHaved.get(0);
        for(double x : beforerHaved){
            credit =  credit > x ? x : credit;
        }

       return credit;
    }

    /**
    * 获取奖金范围字串
    * @param morePrize
    * @param len
    * @return
    */
   public static String formatRangePrize(List<double[]> morePrize, int len){
       // The minimum is the single lowest odd across all matches and the maximum is the sum of
       // each match's highest odd, both times len and the stake 2. Example: [[1.5, 2.0], [1.8,
       // 3.1]] with len 1 gives 3.0 and (2.0 + 3.1) × 2 = 10.2 before formatDecimal. An empty list
       // throws on a2[0].
       double[] a2 = new double[morePrize.size()];
       double maxResult = 0;
       for(int i = 0 ;i<morePrize.size();i++){
           double[] a = morePrize.get(i);
           Arrays.sort(a);//升序排列
           a2[i]=a[0];
           maxResult +=a[a.length - 1];
       }
       Arrays.sort(a2);
       StringBuffer sb = new StringBuffer();
       String max = RecommendUtil.formatDecimal(maxResult * len * 2);
       String min =  RecommendUtil.formatDecimal(a2[0] * len * 2);
       sb.append(min).append("元")
           .append("~").append(max).append("元");
       return sb + "";
   }
   /**
    * 获取最小奖金字串
    * @param morePrize
    * @param len
    * @return
    */
   public static String formatMinPrize(List<double[]> morePrize, int len){
       // An empty list throws on a[0]; otherwise the smallest odd over all matches times len times
       // 2 is formatted.
       double[] a = new double[morePrize.size()];
       for(int i = 0 ;i<morePrize.size();i++){
           double[] a2 = morePrize.get(i);
           Arrays.sort(a2);//升序排列
           a[i]=a2[0];
       }
       Arrays.sort(a);//升序排列
       StringBuffer sb = new StringBuffer();
       String min = RecommendUtil.formatDecimal(a[0] * len * 2);
       sb.append(min).append("元");
       return sb + "";
   }
   /**
    * 获取统计的奖金字串
    * @param morePrize
    * @param len
    * @return
    */
   public static String formatTotalPrize(List<double[]> morePrize, int len){
       // Adds every odd of every match, not only the highest; [[1.5, 2.0]] with len 1 gives (1.5 +
       // 2.0) × 2 = 7.0.
       double maxResult = 0;
       for(int i = 0 ;i<morePrize.size();i++){
           double[] a = morePrize.get(i);
           Arrays.sort(a);//升序排列
           for(int x = 0; x < a.length; x ++){
               maxResult += a[x];
           }
       }
       StringBuffer sb = new StringBuffer();
       String max = RecommendUtil.formatDecimal(maxResult * len * 2);
       sb.append(max).append("元");
       return sb + "";
   }
   
   public static String formatPrizeSum(List<JdJCAgainstDataBean> againstDatas, int channels){
       // Null or empty input gives an empty string instead of an amount.
       if(againstDatas == null || againstDatas.size() == 0){
           return "";
       }
       
       ArrayList<List<JdJCPrizeSelectTeamBean>> homeMaxandMinPrize = new ArrayList<List<JdJCPrizeSelectTeamBean>>();
       ArrayList<List<JdJCPrizeSelectTeamBean>> awayMaxandMinPrize = new ArrayList<List<JdJCPrizeSelectTeamBean>>();
       
       double maxResult = 0;
       for(int i = 0; i < againstDatas.size(); i++){
           JdJCAgainstDataBean data = againstDatas.get(i);
           // Null entries are skipped; each other entry adds its getMaxprize once, and the sum is
           // multiplied by channels and the stake 2.
           if(data == null){
               continue;
           }
           
           JcPrizeCalculator.calculatePrizeGroups(data, homeMaxandMinPrize, awayMaxandMinPrize);
           maxResult += againstDatas.get(i).getMaxprize();
       }
       
       String max = RecommendUtil.formatDecimal(maxResult * channels * 2) + "元";
       return max;
   }


    /**
     * 胜平负奖金计算，有胆
     *
     * @param matches
     * @param len
     *            玩法串长
     * @param dans
     *            长度必须等于matches长度（是否胆）
     * @param danLen
     *            胆场数
     * @return
     */
    public static double calcWinBonusWrapped(List<double[]> matches, int len,
                                      List<Boolean> dans, int danLen) {
        // Unlike calcWinBonus, this path reduces each match to its highest odd through rowMaxima.
        // It then sums the bonus of every len-sized selection that meets the banker count, each
        // passed to capAmountByType.
        return sumBonusRecursive3(rowMaxima(matches), len, dans, danLen);
    }

    /**
     *
     * @param matches 各场赔率
     * @param len 玩法串长
     * @param dans 是否胆
     * @param danLen 胆数
     * @return
     */
    public static double calcWinBonusMinusOneWrapped(List<double[]> matches, int len,
                               List<Boolean> dans, int danLen) {
        // Also uses highest odds, summed through sumBonusRecursiveLow with the 2 × 0.65 factor and
        // capAmountMax.
        return sumBonusRecursiveLow(rowMaxima(matches), len, dans, danLen);
    }

    /**
     *
     * @param winDans 所选比赛的赔率
     * @param len 选择场次
     * @param maxDans 是否胆
     * @param needDan    几串几
     * @param winLen 胆数
     * @return
     */
    public static double calcMultiBonusWrapped(int len, List<double[]> winDans,
                                        int needDan, List<Boolean> maxDans, int winLen) {
        // len is the selection size given to sumCombosLow and needDan the sub-chain size: each
        // len-sized selection is filtered by winLen bankers, then its needDan-sized products are
        // summed.
        return sumCombosLow(len, rowMaxima(winDans), needDan, maxDans, winLen);

    }

    /**
     *
     * @param XDan 所选比赛的赔率
     * @param len 串关类型
     * @param ZDans 是否胆
     * @param needDan 胆数
     * @return
     */
    public static double calcFlatBonus(List<double[]> XDan, int len,
                                        List<Boolean> ZDans, int needDan) {
        try {
            // Treats every option of every match as a separate item; sizes records how many
            // consecutive flat items belong to each match, so selections with two options from one
            // match can be rejected.
            double[] flat = flatten(XDan);
            int[] sizes = new int[XDan.size()];
            for (int i = 0; i < XDan.size(); i++) {
                sizes[i] = XDan.get(i).length;
            }
            return sumSubsetBonus(flat, len, sizes);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    private static double[] flatten(List<double[]> data) {
        // Items keep list order, so match i fills one contiguous block whose length is
        // XDan.get(i).length.
        double[] arr = new double[countElements(data)];
        int p = 0;
        for (int i = 0; i < data.size(); i++) {
            double[] cur = data.get(i);
            for (int j = 0; j < cur.length; j++, p++) {
                arr[p] = cur[j];
            }
        }
        return arr;
    }

    private static int countElements(List<double[]> data) {
        int c = 0;
        for (int i = 0; i < data.size(); i++) {
            c += data.get(i).length;
        }
        return c;
    }

    /**
     * 遍历把各个选项按拆注原理,拆成单注,计算每一单注的奖金,注数奖金全加起来.
     * @param items 所有展开奖金
     * @param len 串关类型
     * @param groupSizes 各组竞猜选项个数
     * @return
     */
    private static double sumSubsetBonus(double[] items, int len,
                                         int[] groupSizes) {
        // Each len-sized index set over the flat items is a candidate single ticket, and only
        // those passing isValidSplit add to the total.
        int[] items2 = new int[items.length];
        for (int i = 0; i < items2.length; i++) {
            items2[i] = i;
        }
        int[] temp = new int[len];
        List<int[]> list = new ArrayList<int[]>();
        RecommendUtil.generateCombinations(items2, items2.length, len, temp, len, list);
        double total = 0;
        for (int[] indices : list) {
            double bonus = 1d;
            if (!isValidSplit(groupSizes, indices)) {
                continue;
            }
            for (int i : indices) {
                bonus = new BigDecimal(String.valueOf(bonus)).multiply(
                        new BigDecimal(String.valueOf(items[i]))).doubleValue();
            }
            // Each ticket's product is doubled for the stake, rounded to cents and passed to
            // capAmountByType before it is added, so that call applies to each ticket, not to the
            // total.
            bonus = new BigDecimal(String.valueOf(bonus)).multiply(new BigDecimal(2)).doubleValue();
            bonus = roundMoney(bonus);
            bonus = RecommendUtil.capAmountByType(len, bonus);
            total += bonus;
        }
        return total;
    }

    /**
     * 把投注项都拆成单点单注之后,同一个组在一注中不能出现2个点
     * @param groupSizes
     * @param indices
     * @return
     */
    private static boolean isValidSplit(int[] groupSizes, int[] indices) {
        // Group g covers flat indices [start, start + size). Example: sizes {2, 1} make indices 0
        // and 1 one group and 2 another, so {0, 2} and {1, 2} pass while {0, 1} fails.
        int start = 0;
        for (int size : groupSizes) {
            int end = start + size;
            int count = 0;
            for (int i : indices) {
                if (i < end && i >= start) {// 该组中指定的坐标是否与该组竞猜选项位置重合有一个命中就意味着是1个点，>=2意味着不是单注
                    count++;
                }
            }
            if (count >= 2) {
                return false;
            }
            start = end;
        }
        return true;
    }

    /**
     * 胜平负奖金计算
     *
     * @param len
     *            玩法串长
     * @return
     */
    public static double calcComboBonus(int len, List<double[]> matches, int totalLengthCanHaveAnts,
                            List<Boolean> dans, int danLen) {
        // Reduces each match to its highest odd, then lets sumCombos add up the doubled, rounded
        // sub-products.
        return sumCombos(len, rowMaxima(matches), totalLengthCanHaveAnts,
                dans, danLen);
    }

    /**
     * 遍历所有组合，可能有多个1连或者多个2连
     *
     * @param sum
     * @return
     */
    public static double sumCombos(int len, double[] items, int sum,
                                   List<Boolean> dans, int danLen) {
        // Index selections of size len are built over items; when danLen is positive, dans must
        // cover every item index.
        int[] items2 = new int[items.length];
        for (int i = 0; i < items2.length; i++) {
            items2[i] = i;
        }
        int[] temp = new int[len];
        List<int[]> list = new ArrayList<int[]>();
        RecommendUtil.generateCombinations(items2, items2.length, len, temp, len, list);
        double total = 0;
        for (int[] indices : list) {
            double[] x = new double[indices.length];
            int danCount = 0;
            for (int i = 0; i < indices.length; i++) {
                x[i] = items[indices[i]];
                if (danLen > 0) {
                    if (dans.get(indices[i])) {
                        danCount++;
                    }
                }
            }
            // A selection counts only when it holds exactly danLen bankers; a danLen of 0 turns
            // the filter off.
            if (danLen != 0 && danCount != danLen) {
                continue;
            }
            // Within the chosen selection, every sum-sized sub-product is evaluated with no
            // further banker check, since null and 0 are passed.
            double bonusCurrentCombo = sumBonusRecursive2(x, sum, null, 0);
            total += bonusCurrentCombo;
        }
        return total;
    }

    /**
     * 与上面的方法几乎一样，只是每个组合的奖金计算方式不一样。
     * 1连关或者求极差双关，极差奖
     *
     * @param sum
     * @return
     */
    public static double sumCombosLow(int len, double[] items, int sum,
                                      List<Boolean> dans, int danLen) {
        int[] items2 = new int[items.length];
        for (int i = 0; i < items2.length; i++) {
            items2[i] = i;
        }
        int[] temp = new int[len];
        List<int[]> list = new ArrayList<int[]>();
        RecommendUtil.generateCombinations(items2, items2.length, len, temp, len, list);
        double total = 0;
        for (int[] indices : list) {
            double[] x = new double[indices.length];
            int danCount = 0;
            for (int i = 0; i < indices.length; i++) {
                x[i] = items[indices[i]];
                if (danLen > 0) {
                    if (dans.get(indices[i])) {
                        danCount++;
                    }
                }
            }
            if (danLen != 0 && danCount != danLen) {
                continue;
            }
            // sumBonusRecursive applies 2 × 0.65 without rounding and uses capAmountMax; this is
            // the only difference from sumCombos.
            double bonusCurrentCombo = sumBonusRecursive(x, sum, null, 0);
            total += bonusCurrentCombo;
        }
        return total;
    }


    // 求交集个数
    public static double countMatchingSubsets(int len, double[] matches, double[] items) {
        // Only matches.length is used: combinations are built from the indices
        // 0..matches.length-1, and those indices are compared with items.
        int[] a=new int[matches.length];
        for(int i=0;i<a.length;i++){
            a[i]=i;
        }
        int n = a.length;
        int[] temp = new int[len];// 里面包含下标的组合
        List<int[]> list = new ArrayList<int[]>();
        RecommendUtil.generateCombinations(a, n, len, temp, len, list);

        int matched = 0;
        for (int[] currentCombination : list) {
            int matchedSubsets = 0;
            for (int i = 0; i < currentCombination.length; i++) {
                int currentSubset = currentCombination[i];
                for (int ii = 0, iiLen = items.length; ii < iiLen; ii++) {
                    // Compares an int index with a double; items holds whole numbers such as 0.0
                    // and 1.0, so exact equality works.
                    if (currentSubset == items[ii]) {
                        matchedSubsets++;
                        break;
                    }
                }
            }
            // Each index found in items adds one, so with distinct indices a combination counts
            // only if it contains every value in items. Example: {0,1,2} against items {0,1}
            // counts; {0,2,3} does not.
            if (matchedSubsets == items.length) {
                matched++;
            }
        }

        return matched;
    }
    /**
     * 四舍五入保留小数点后两位
     * @param x
     * @return
     */
    public static double roundMoney(double x) {
          // DecimalFormat first rounds to three decimals (HALF_EVEN by default); toFen then
          // applies its own rule to the third digit and returns cents, which are divided by 100.
          // Example: 5.4049 formats as 5.405, whose third digit 5 follows an even 0, so it becomes
          // 540 cents and 5.4.
          return (double)(toFen(new DecimalFormat("###0.000").format(x)))/100;
      }

    /**
     * bankers rounding 银行家舍入，换算成分
     * 1.第三位小数小于5【舍去】
     * 2.第三位小数大于5【进1】
     * 3.第三位小数为5：【第二位小数为偶数 - 舍去】 【第二位小数为奇数 - 进1】
     *
     * @param s
     * @return
     */
    private static long toFen(String s) {
        // Works on decimal text, so no binary rounding enters. Example: "12.345" keeps 12.34
        // because 4 is even and gives 1234, "12.355" rounds up to 1236, and "12.346" gives 1235.
        long tempval = 0;
        if (s.indexOf(".")==-1) {//整数部分存入
            tempval = Long.valueOf(s)*100;
        } else {
            // Only the first three decimals are read; the substring up to indexOf(".") + 4 cuts
            // off any further digits.
            if(s.substring(s.indexOf(".")+1).length()>=3){
                String t = s.substring(0,s.indexOf(".")+4);
                String t_s = t.substring(t.indexOf(".")+1);
                int lastNum = Integer.parseInt(t_s.substring(2,3));
                if(lastNum<5){
                    tempval = new BigDecimal(t.substring(0, t.indexOf(".") + 3)).multiply(new BigDecimal(100)).longValue();
                }else if(lastNum>5){
                    tempval = new BigDecimal(t.substring(0, t.indexOf(".") + 3)).multiply(new BigDecimal(100)).add(BigDecimal.ONE).longValue();
                }else{
                 //end=5
                    int lastIsDifParity = Integer.parseInt(t_s.substring(1,2))%2;
                    if(0==lastIsDifParity){
                        tempval = new BigDecimal(t.substring(0, t.indexOf(".") + 3)).multiply(new BigDecimal(100)).longValue();
                    }else{
                        tempval = new BigDecimal(t.substring(0, t.indexOf(".") + 3)).multiply(new BigDecimal(100)).add(BigDecimal.ONE).longValue();
                    }
                }
            }else{
                // Fewer than three decimals are converted directly, e.g. "3.5" becomes 350.
                tempval = new BigDecimal(s).multiply(new BigDecimal(100)).longValue();
            }
        }
        return tempval;
    }
    /**
     * 递归枚举各个比分、赛果，并取出奖金做累加求和
     *
     * 获取最大奖金
     *
     * @param morePrize
     *            各比分的最大赔率
     * @param needCombination
     *            需要组合多少种比分（如让球胜平负就只需判断2种：只考虑所选的胜负平中中奖，不考虑未选的平负或胜平或胜负）
     * @param winDans
     *            赛果是否胆
     * @param danOccurance
     *            赛果中若要出现几个胆
     * @return
     */
    private static double sumBonusRecursive(double[] morePrize, int needCombination, List<Boolean> winDans,
                                     int danOccurance) {
        // current and isDans are scratch arrays that the recursion overwrites slot by slot; with a
        // null winDans and a danOccurance of 0, every product is kept.
        double[] current = new double[needCombination];
        boolean[] isDans = new boolean[needCombination];
        List<Double> a = enumerateProducts(0, 1, current, needCombination, morePrize,
                new ArrayList<Double>(), winDans, danOccurance, isDans);
        double total = 0;
        for (int i = 0; i < a.size(); i++) {
            // Each product is multiplied by 2 and 0.65 in double arithmetic and passed to
            // capAmountMax without roundMoney, unlike sumBonusRecursiveLow.
            total += RecommendUtil.capAmountMax(needCombination, a.get(i) * 2 * 0.65);
        }
        return total;
    }
    /**
     * 递归枚举各个比分、赛果，并取出奖金做累加求和
     *
     * 极差奖
     *
     * @param morePrize
     *            各比分的最大赔率
     * @param needCombination
     *            需要组合多少种比分（如让球胜平负就只需判断2种：只考虑所选的胜负平中中奖，不考虑未选的平负或胜平或胜负）
     * @param winDans
     *            赛果是否胆
     * @param danOccurance
     *            赛果中若要出现几个胆
     * @return
     */
    private static double sumBonusRecursiveLow(double[] morePrize, int needCombination,
                                        List<Boolean> winDans, int danOccurance) {
        double[] current = new double[needCombination];
        boolean[] isDans = new boolean[needCombination];
        List<Double> a = enumerateProductsRounded(0, 1, current, needCombination, morePrize, new ArrayList<Double>(), winDans,
                danOccurance, isDans);
        double total = 0;
        for (int i = 0; i < a.size(); i++) {
            // Uses the same enumeration through the BigDecimal variant, then multiplies by 1.3,
            // rounds to cents and calls capAmountMax.
            total += RecommendUtil.capAmountMax(needCombination, roundMoney(new BigDecimal(String.valueOf(a.get(i)))
                    .multiply(new BigDecimal("2").multiply(new BigDecimal("0.65"))).doubleValue()));
        }
        return total;
    }
    /**
     * 递归枚举各个比分、赛果，并取出奖金做累加求和
     *
     * 获取最大奖金
     *
     * @param morePrize
     *            各比分的最大赔率
     * @param needCombination
     *            需要组合多少种比分（如让球胜平负就只需判断2种：只考虑所选的胜负平中中奖，不考虑未选的平负或胜平或胜负）
     * @param winDans
     *            赛果是否胆
     * @param danOccurance
     *            赛果中若要出现几个胆
     * @return
     */
    private static double sumBonusRecursive2(double[] morePrize, int needCombination, List<Boolean> winDans,
                                     int danOccurance) {
        double[] current = new double[needCombination];
        boolean[] isDans = new boolean[needCombination];
        List<Double> a = enumerateProducts(0, 1, current, needCombination, morePrize,
                new ArrayList<Double>(), winDans, danOccurance, isDans);
        double total = 0;
        for (int i = 0; i < a.size(); i++) {
            // Doubled in double arithmetic, rounded, then passed to capAmountByType;
            // sumBonusRecursive3 does the same with BigDecimal products and stake.
            total += RecommendUtil.capAmountByType(needCombination, roundMoney(a.get(i) * 2));
        }
        return total;
    }
    /**
     * 递归枚举各个比分、赛果，并取出奖金做累加求和
     *
     * 极差奖
     *
     * @param morePrize
     *            各比分的最大赔率
     * @param needCombination
     *            需要组合多少种比分（如让球胜平负就只需判断2种：只考虑所选的胜负平中中奖，不考虑未选的平负或胜平或胜负）
     * @param winDans
     *            赛果是否胆
     * @param danOccurance
     *            赛果中若要出现几个胆
     * @return
     */
    private static double sumBonusRecursive3(double[] morePrize, int needCombination,
                                               List<Boolean> winDans, int danOccurance) {
        double[] current = new double[needCombination];
        boolean[] isDans = new boolean[needCombination];
        List<Double> a = enumerateProductsRounded(0, 1, current, needCombination, morePrize, new ArrayList<Double>(), winDans,
                danOccurance, isDans);
        double total = 0;
        for (int i = 0; i < a.size(); i++) {
            total += RecommendUtil.capAmountByType(needCombination, roundMoney(new BigDecimal(String.valueOf(a.get(i))).multiply(new BigDecimal("2")).doubleValue()));
        }
        return total;
    }
    /**
     * 只算其中一个组合，里面包含各赛场的赔率的乘积
     *
     * @param start
     *            乘积起点坐标
     * @param depth
     *            递归深度，也相当于乘积中所包含的数的个数
     * @param current
     *            当前一个组合所含的赔率
     * @param max
     *            玩法串长
     * @param morePrize
     *            各场赔率
     * @return
     */
    private static List<Double> enumerateProducts(int start, int depth, double[] current, int max,
                                                   double[] morePrize, List<Double> allCombinationProducs, List<Boolean> winDans,
                                                   int danOccurance, boolean[] isDans) {
        // The bound leaves room for the slots still to fill. With 4 odds and max 2, depth 1 tries
        // starts 0..2, and depth 2 continues from the next index up to 3, which gives the 6
        // products of two distinct odds.
        for (; start < morePrize.length + depth - max; ++start) {
            if(depth<max){
                current[depth - 1] = morePrize[start];
                if(null!=winDans){
                    // winDans must be indexed like morePrize; banker flags are recorded only when
                    // it is non-null.
                    isDans[depth - 1] = winDans.get(start);
                }
                enumerateProducts(start + 1, depth + 1, current, max, morePrize, allCombinationProducs, winDans,
                        danOccurance, isDans);
            }else if(depth==max){
                double tempCombinationValue = 1;// 该组合中各赔率之积
                int thisCombinationIncludeAndOccurenci = 0;
                current[depth - 1] = morePrize[start];
                if(null!=winDans){
                    isDans[depth - 1] = winDans.get(start);
                }
                // Bankers are counted over the whole current selection only when danOccurance is
                // positive.
                if(danOccurance>0){
                    for (int i = 0; i < isDans.length; i++) {
                        if (isDans[i]) {
                            thisCombinationIncludeAndOccurenci++;// 胆中的默认是跟数的
                        }
                    }
                }

                // 没有胆或者胆场次正好对上才计入
                if(danOccurance==0||(danOccurance!=0&&thisCombinationIncludeAndOccurenci==danOccurance)){
                    for (int i = 0; i < current.length; i++) {
                        // The product uses every slot of current, so current must hold exactly max
                        // elements.
                        tempCombinationValue *= current[i];
                    }
                    allCombinationProducs.add(tempCombinationValue);
                }

                enumerateProducts(start + 1, depth + 1, current, max, morePrize, allCombinationProducs, winDans,
                        danOccurance, isDans);
            }
        }

        // The same list object is passed down every level, so nested calls add to it, and each
        // level returns it.
        return allCombinationProducs;

    }
    /**
     * 只算其中一个组合，里面包含各赛场的赔率的乘积
     *
     * @param start
     *            乘积起点坐标
     * @param depth
     *            递归深度，也相当于乘积中所包含的数的个数
     * @param current
     *            当前一个组合所含的赔率
     * @param max
     *            玩法串长
     * @param morePrize
     *            各场赔率
     * @return
     */
    private static List<Double> enumerateProductsRounded(int start, int depth, double[] current, int max,
                                                  double[] morePrize, List<Double> allCombinationProducs, List<Boolean> winDans,
                                                  int danOccurance, boolean[] isDans) {
        for (; start < morePrize.length + depth - max; ++start) {
            if(depth<max){
                current[depth - 1] = morePrize[start];
                if(null!=winDans){
                    isDans[depth - 1] = winDans.get(start);
                }
                // Deeper levels also go through this method, so every product uses the BigDecimal
                // multiplication below.
                enumerateProductsRounded(start + 1, depth + 1, current, max, morePrize, allCombinationProducs, winDans,
                        danOccurance, isDans);
            }else if(depth==max){
                double tempCombinationValue = 1;// 该组合中各赔率之积
                int thisCombinationIncludeAndOccurenci = 0;
                current[depth - 1] = morePrize[start];
                if(null!=winDans){
                    isDans[depth - 1] = winDans.get(start);
                }
                if(danOccurance>0){
                    for (int i = 0; i < isDans.length; i++) {
                        if (isDans[i]) {
                            thisCombinationIncludeAndOccurenci++;// 胆中的默认是跟数的
                        }
                    }
                }

                // 没有胆或者胆场次正好对上才计入
                if(danOccurance==0||(danOccurance!=0&&thisCombinationIncludeAndOccurenci==danOccurance)){
                    for (int i = 0; i < current.length; i++) {
                        // Each factor passes through its decimal string into BigDecimal, so this
                        // product can differ in its last digits from the one enumerateProducts
                        // computes.
                        tempCombinationValue = new BigDecimal(String.valueOf(tempCombinationValue)).multiply(new BigDecimal(String.valueOf(current[i]))).doubleValue();
                    }
                    allCombinationProducs.add(tempCombinationValue);
                }

                enumerateProducts(start + 1, depth + 1, current, max, morePrize, allCombinationProducs, winDans,
                        danOccurance, isDans);
            }
        }

        return allCombinationProducs;
    }


}
