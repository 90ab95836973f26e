/*
 * Builds the order text and the odds lists for a basketball mixed bet across several option
 * groups. Each match's selectedStateMap keys are indexes 0–17 into OPTION_CODES, split into four
 * groups (0–1, 2–3, 4–5, 6–17) that buildGroup tags 3001, 3002, 3004 and 3003. buildGroupMaxOdds
 * and updateGroupMax use the same split to keep one maximum per group. Odds are read from
 * getHeOdds() at the same index as the selection key, so that array must line up with
 * OPTION_CODES.
 */
package app.lottery.basketball;

import android.content.Context;

import com.velrevel.activity.lottery.code.jingcai.OrderTextEncoder;
import com.velrevel.model.JdLqTeamsInfo;

import app.util2.RecommendUtil;

import java.util.ArrayList;
import java.util.List;

public class MixedBetBuilder {
    private static final String CODE_0 = "0";
    private static final String CODE_1 = "1";
    private static final String CODE_2 = "2";
    private static final String CODE_3 = "3";
    private static final String CODE_01 = "01";
    private static final String CODE_02 = "02";
    private static final String CODE_03 = "03";
    private static final String CODE_04 = "04";
    private static final String CODE_05 = "05";
    private static final String CODE_06 = "06";
    private static final String CODE_11 = "11";
    private static final String CODE_12 = "12";
    private static final String CODE_13 = "13";
    private static final String CODE_14 = "14";
    private static final String CODE_15 = "15";
    private static final String CODE_16 = "16";

    /**
     * Indexed by selection key; the same code appears in more than one group ("0" and "3" each
     * occur twice), so only the group tag tells them apart.
     */
    public static String[] OPTION_CODES = new String[] { CODE_0, CODE_3,
            CODE_0, CODE_3, CODE_1, CODE_2, CODE_01, CODE_02, CODE_03,
            CODE_04, CODE_05, CODE_06, CODE_11, CODE_12, CODE_13, CODE_14,
            CODE_15, CODE_16 };
    // 各选项的显示文字
    public static String[] options = new String[] { "客胜", "主胜", "客胜", "", "主胜",
            "大", "", "小", "主胜1-5分", "主胜6-10分", "主胜11-15分", "主胜16-20分", "主胜21-25分",
            "主胜26分以上", "主负1-5分", "主负6-10分", "主负11-15分", "主负16-20分", "主负21-25分",
            "主负26分以上" };

    OrderTextEncoder helper;

    public MixedBetBuilder(Context context) {
        super();
        helper = new OrderTextEncoder(context);
    }

    public String buildBetString(String type, List<JdLqTeamsInfo> betList,
            String prefix) {
        String method = helper.getCode(type);

        String field33 = "";
        for (int i = 0; i < betList.size(); i++) {
            JdLqTeamsInfo bean = betList.get(i);

            // A match adds at most four group pieces, each ending in "|", and a group with no true
            // option adds nothing.
            if (bean.selectedStateMap.size() > 0) {
                field33 += buildGroup(bean, "3001", 0, 1);
                field33 += buildGroup(bean, "3002", 2, 3);
                field33 += buildGroup(bean, "3004", 4, 5);
                field33 += buildGroup(bean, "3003", 6, 17);
            }
        }
        // The last "|" is cut by position, so betList needs at least one true option overall.
        field33 = field33.substring(0, field33.length() - 1) + "^";

        // No dan section is written here, so gid is fixed at "1".
        String gid = "1";// 1串1不包含胆码,2是包含胆码

        return prefix + gid + method + "-" + field33;
    }

    /**
     * Example: for keys {1:true, 5:true} with day D and team T, group 3001 scans 0–1 and gives
     * "DT*3001(3)|", group 3004 scans 4–5 and gives "DT*3004(2)|", and groups 3002 and 3003 return
     * empty strings.
     */
    private String buildGroup(JdLqTeamsInfo bean, String value, int begin,
            int end) {
        String option = bean.getDay() + bean.getTeamId() + "*" + value + "(";
        boolean b = false;
        for (int m = begin; m < end + 1; m++) {
            // Only keys mapped to true are included, as in buildOddsList.
            if (Boolean.TRUE.equals(bean.selectedStateMap.get(m))) {
                b = true;
                option += OPTION_CODES[m] + ",";
            }
        }

        // Drops the trailing comma and closes the group; when nothing matched, the whole prefix is
        // discarded.
        option = b ? option.substring(0, option.length() - 1) + ")|" : "";
        return option;
    }

    /**
     * 构建赔率列表
     */
    public List<double[]> buildOddsList(List<JdLqTeamsInfo> list) {
        List<double[]> oddsList = new ArrayList<double[]>();
        for (int i = 0; i < list.size(); i++) {
            JdLqTeamsInfo bean = list.get(i);
            if (bean.selectedStateMap.size() > 0) {
                try {
                    // Sized to OPTION_CODES so each odd sits at its selection index, with zeros
                    // left for unselected options.
                    double[] odds = new double[OPTION_CODES.length];
                    for (Integer key : bean.selectedStateMap.keySet()) {
                        if (bean.getHeOdds()[key] != null && bean.selectedStateMap.get(key))
                            odds[key] = Double
                                    .parseDouble(bean.getHeOdds()[key]);
                    }
                    odds = RecommendUtil.removeLeadingZeros(odds);
                    oddsList.add(odds);
                } catch (NumberFormatException e) {
                    // Any unparsable odd replaces the whole match with a single 1.0 entry, so
                    // there is still one list entry per match with a non-empty map.
                    oddsList.add(new double[] { 1.0d });
                }
            }
        }
        return oddsList;
    }
    
    /**
     * 构建各个组的最大赔率
     */
    public List<double[]> buildGroupMaxOdds(List<JdLqTeamsInfo> list){
        List<double[]> oddsList = new ArrayList<double[]>();
        for (int i = 0; i < list.size(); i++) {
            JdLqTeamsInfo bean = list.get(i);
            if (bean.selectedStateMap.size() > 0) {
                try {
                    // Slots follow the index ranges 0–1, 2–3, 4–5 and 6–17. For example, key 0 at
                    // 1.8, key 1 at 2.0 and key 7 at 15.0 give [2.0, 0, 0, 15.0] before
                    // removeLeadingZeros.
                    double[] maxOdds = new double[4];
                    
                    for (Integer key : bean.selectedStateMap.keySet()) {
                        if (bean.getHeOdds()[key] != null && bean.selectedStateMap.get(key))
                            updateGroupMax(key, Double.parseDouble(bean.getHeOdds()[key]), maxOdds);
                    }
                    maxOdds = RecommendUtil.removeLeadingZeros(maxOdds);
                    oddsList.add(maxOdds);
                } catch (NumberFormatException e) {
                    oddsList.add(new double[] { 1.0d });
                }
            }
        }
        return oddsList;
    }
    
    /**
     * A strict comparison against a start of zero means only positive odds are recorded and an
     * equal value leaves the slot unchanged; indexes outside 0–17 are ignored.
     */
    private void updateGroupMax (int index, double maxValue, double[] maxOdds) {
        if (0 <= index && index <= 1) {
            if (maxOdds[0] < maxValue)
                maxOdds[0] = maxValue;
        } else if (2 <= index && index <= 3) {
            if (maxOdds[1] < maxValue)
                maxOdds[1] = maxValue;
        } else if (4 <= index && index <= 5) {
            if (maxOdds[2] < maxValue)
                maxOdds[2] = maxValue;
        } else if (6 <= index && index <= 17) {
            if (maxOdds[3] < maxValue)
                maxOdds[3] = maxValue;
        }
    }
}
