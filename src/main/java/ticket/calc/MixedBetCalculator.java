/*
 * Counts bets and builds the selection code for team picks in which some teams are fixed as dan
 * and the others are tuo picks. countBetNumbers collects each team's onClickNum into a dan or tuo
 * list, fills nine slots with every dan plus each combination of tuo teams, and sums the products
 * of those numbers; generateCombinations and collectCombinations supply the combinations.
 * buildSelectionCode turns the same list into a prefixed string with one comma-separated slot per
 * team.
 */
package ticket.calc;

import com.briderel.model.TeamInfo;
import com.briderel.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MixedBetCalculator {
    /**
     * 计算胆拖投注注数
     *
     * @return 投注注数
     */
    public static int countBetNumbers(List<TeamInfo> infoList) {
        int result = 0;
        try {
            int row = infoList.size();
            List<Integer> danList = new ArrayList<Integer>();
            List<Integer> tuoList = new ArrayList<Integer>();
            for (int i = 0; i < row; i++) {
                TeamInfo info = infoList.get(i);
                // isDan is checked before isSelected, so a dan team counts as dan even if
                // isSelected is false; unselected non-dan teams are skipped.
                if (info.isDan()) {// 取得胆码的值
                    danList.add(info.onClickNum);
                } else if (info.isSelected()) {// 取得拖码的值
                    tuoList.add(info.onClickNum);
                }
            }
            // 胆码加拖码小于9不需继续计算
            if ((danList.size() + tuoList.size()) < 9) {
                return result;
            }

            int[] tempDanList = toIntArray(danList);
            // Chooses 9 minus the dan count from the tuo teams. E.g. one dan with onClickNum 2 and
            // nine tuo teams with 1 each: 8 of 9 are chosen, giving 9 combinations each worth 1,
            // so the result is 2 × 9 = 18.
            List<int[]> tempTuoList = generateCombinations(tuoList.size(), 9 - danList.size(), tuoList);
            result = countCombinedBets(tempDanList, tempTuoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.logInvocation("yyy", "=getZhuShu=betNums=" + result);
        return result;
    }


    /**
     * 注数是否为空
     * @return
     */
    public static boolean hasNoBets(List<TeamInfo> infoList) {
        return countBetNumbers(infoList) == 0;
    }

    /**
     * Builds two parallel strings with one slot per team: the dan string holds the text of
     * selected dan teams, the tuo string the text of other selected teams, and "~" fills every
     * other slot. E.g. A (selected, "3"), B (selected dan, "1") and C (unselected) give
     * "400203-~,1,~#3,~,~^". An empty list returns null.
     */
    public static String buildSelectionCode(List<TeamInfo> infoList, int nFormType) {
        String strChoiceNumber = null;

        StringBuffer strBufferDan = new StringBuffer();
        StringBuffer strBufferTuo = new StringBuffer();
        Boolean bDan = false;
        for (int i = 0; i < infoList.size(); i++) {
            TeamInfo teamInfo = infoList.get(i);
            if (teamInfo.isSelected()) {
                if (teamInfo.isDan()) {
                    bDan = true;
                    strBufferDan.append(teamInfo.getSelectedTeamString());
                    strBufferTuo.append("~");
                } else {
                    strBufferTuo.append(teamInfo.getSelectedTeamString());
                    strBufferDan.append("~");
                }
            } else {
                strBufferTuo.append("~");
                strBufferDan.append("~");
            }
            if (i < infoList.size() - 1) {
                strBufferDan.append(",");
                strBufferTuo.append(",");
            }

            // The code is rebuilt on every pass, so only the last pass counts; once a selected dan
            // team is seen, bDan stays true and the dan#tuo form is used, otherwise nFormType
            // above 1 picks the other prefix.
            if(bDan){
               strChoiceNumber = "400203" + "-" + strBufferDan.toString() + "#" + strBufferTuo.toString() +"^";
            }else{
                if(nFormType>1){
                   strChoiceNumber = "400202" + "-";
                }else{
                   strChoiceNumber = "400201" + "-";
                }

                strChoiceNumber += strBufferTuo.toString()+"^";
            }

        }
        return strChoiceNumber;
    }

    /**
     * Multiplies the dan numbers together (1 when there are none), then multiplies that by the
     * sum, over all tuo combinations, of each combination's product.
     */
    private static int countCombinedBets(int[] tempDanList, List<int[]> tempTuoList) {
        int result = 1;
        for (int j = 0; j < tempDanList.length; j++) {
            result *= tempDanList[j];
        }
        int result1 = 0;
        for (int k = 0; k < tempTuoList.size(); k++) {
            int[] temp = tempTuoList.get(k);
            int multi = 1;
            for (int l = 0; l < temp.length; l++) {
                multi *= temp[l];
            }
            result1 += multi;
        }
        return result * result1;
    }

    private static int[] toIntArray(List<Integer> danList) {
        int result[] = new int[danList.size()];
        for (int i = 0; i < danList.size(); i++) {
            result[i] = danList.get(i).intValue();
        }
        return result;
    }

    /**
     * 计算从 key 个元素中选择 k 个的所有组合
     *
     * @param key 候选元素个数
     * @param k 每个组合的元素个数
     * @param values 候选元素的值
     */
    public static List<int[]> generateCombinations(int key, int k, List<Integer> values) {
        // Combinations are formed over indexes 0 to key-1 and mapped to values only when each one
        // is stored.
        int[] key1 = new int[key];
        for (int i = 0; i < key1.length; i++) {
            key1[i] = i;
        }
        int[] result = new int[k];
        List<int[]> resultList = new ArrayList<int[]>();
        collectCombinations(key1, key1.length, k, result, k, resultList, values);
        return resultList;
    }

    /**
     * Recursively fills current from slot r-1 downward with strictly falling indexes below n. When
     * the last slot is filled, it copies the chosen values into a new array of topIndex entries,
     * because current is reused across branches. E.g. n 3 and r 2 yield index sets {1,2}, {0,2},
     * {0,1} in that order.
     */
    public static void collectCombinations(int[] arr, int n, int r, int[] current, int topIndex, List<int[]> result, List<Integer> list) {
        for (int i = n; i >= r; i--) {
            current[r - 1] = i - 1;
            if (r > 1) {
                collectCombinations(arr, i - 1, r - 1, current, topIndex, result, list);
            } else {
                int temp[] = new int[topIndex];
                for (int j = topIndex - 1; j >= 0; j--) {
                    temp[j] = list.get(arr[current[j]]);
                }
                result.add(temp);
            }
        }
    }
}
