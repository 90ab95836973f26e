/*
 * Maps the display names of pass-type bet choices to numeric string codes. The constructor pairs
 * each code in codes with the string resource at the same index in resourceIds and resolves those
 * resources through the given Context. It stores name-to-code pairs in codeMap, so lookups match
 * the strings for the locale in effect when the map was built. codeForName does the lookup, and
 * getLimit returns a fixed value.
 */
package app.lottery.playmap;

import android.content.Context;

import com.briderel.R;

import java.util.HashMap;
import java.util.Map;

public class PlayTypeMap {

    // 单关
    private static final String ID_1001 = "1001";

    // 双关
    private static final String ID_2001 = "2001";

    // 三关
    private static final String ID_3001 = "3001";
    // 3串3
    private static final String ID_3003 = "3003";
    // 3串4
    private static final String ID_3004 = "3004";

    // 四关
    private static final String ID_4001 = "4001";
    // 4串4
    private static final String ID_4004 = "4004";
    // 4串5
    private static final String ID_4005 = "4005";
    // 4串6
    private static final String ID_4006 = "4006";
    // 4串11
    private static final String ID_4011 = "4011";

    // 五关
    private static final String ID_5001 = "5001";
    // 5串5
    private static final String ID_5005 = "5005";
    // 5串6
    private static final String ID_5006 = "5006";
    // 5串10
    private static final String ID_5010 = "5010";
    // 5串16
    private static final String ID_5016 = "5016";
    // 5串20
    private static final String ID_5020 = "5020";
    // 5串26
    private static final String ID_5026 = "5026";

    // 六关
    private static final String ID_6001 = "6001";
    // 6串6
    private static final String ID_6006 = "6006";
    // 6串7
    private static final String ID_6007 = "6007";
    // 6串15
    private static final String ID_6015 = "6015";
    // 6串20
    private static final String ID_6020 = "6020";
    // 6串22
    private static final String ID_6022 = "6022";
    // 6串35
    private static final String ID_6035 = "6035";
    // 6串42
    private static final String ID_6042 = "6042";
    // 6串50
    private static final String ID_6050 = "6050";
    // 6串57
    private static final String ID_6057 = "6057";

    // 七关
    private static final String ID_7001 = "7001";
    // 7串7
    private static final String ID_7007 = "7007";
    // 7串8
    private static final String ID_7008 = "7008";
    // 7串21
    private static final String ID_7021 = "7021";
    // 7串35
    private static final String ID_7035 = "7035";
    // 7串120
    private static final String ID_7120 = "7120";

    // 八关
    private static final String ID_8001 = "8001";
    // 8串8
    private static final String ID_8008 = "8008";
    // 8串9
    private static final String ID_8009 = "8009";
    // 8串28
    private static final String ID_8028 = "8028";
    // 8串56
    private static final String ID_8056 = "8056";
    // 8串70
    private static final String ID_8070 = "8070";
    // 8串247
    private static final String ID_8247 = "8247";

    /**
     * codes and resourceIds are parallel arrays of 40 entries each. The constructor loop runs over
     * codes.length and indexes resourceIds, so an entry added to one must go into the other at the
     * same position.
     */
    private String[] codes;
    private int[] resourceIds;
    /**
     * Set to 100 in the constructor and only read by getLimit.
     */
    private final int limit;
    /**
     * Package-private and keyed by the resolved display string, with the code as value; values are
     * typed Object, so codeForName casts back to String.
     */
    Map<String, Object> codeMap;

    public PlayTypeMap(Context context) {
        // Codes 1001 to 8001 come first, then the combination codes in ascending order;
        // resourceIds must follow the same order.
        codes = new String[]{ID_1001, ID_2001, ID_3001, ID_4001, ID_5001, ID_6001, ID_7001, ID_8001, ID_3003, ID_3004, ID_4004, ID_4005, ID_4006, ID_4011, ID_5005, ID_5006, ID_5010, ID_5016, ID_5020, ID_5026, ID_6006, ID_6007, ID_6015, ID_6020, ID_6022, ID_6035, ID_6042, ID_6050, ID_6057, ID_7007, ID_7008, ID_7021, ID_7035, ID_7120, ID_8008, ID_8009, ID_8028, ID_8056, ID_8070, ID_8247};
        resourceIds = new int[]{R.string.jc_touzhu_DAN, R.string.jc_touzhu_check1, R.string.jc_touzhu_check2, R.string.jc_touzhu_check3, R.string.jc_touzhu_check4, R.string.jc_touzhu_check5, R.string.jc_touzhu_check6, R.string.jc_touzhu_check7, R.string.jc_touzhu_radio3_3, R.string.jc_touzhu_radio3_4, R.string.jc_touzhu_radio4_4, R.string.jc_touzhu_radio4_5, R.string.jc_touzhu_radio4_6, R.string.jc_touzhu_radio4_11, R.string.jc_touzhu_radio5_5, R.string.jc_touzhu_radio5_6, R.string.jc_touzhu_radio5_10, R.string.jc_touzhu_radio5_16, R.string.jc_touzhu_radio5_20, R.string.jc_touzhu_radio5_26, R.string.jc_touzhu_radio6_6, R.string.jc_touzhu_radio6_7, R.string.jc_touzhu_radio6_15, R.string.jc_touzhu_radio6_20, R.string.jc_touzhu_radio6_22, R.string.jc_touzhu_radio6_35, R.string.jc_touzhu_radio6_42, R.string.jc_touzhu_radio6_50, R.string.jc_touzhu_radio6_57, R.string.jc_touzhu_radio7_7, R.string.jc_touzhu_radio7_8, R.string.jc_touzhu_radio7_21, R.string.jc_touzhu_radio7_35, R.string.jc_touzhu_radio7_120, R.string.jc_touzhu_radio8_8, R.string.jc_touzhu_radio8_9, R.string.jc_touzhu_radio8_28, R.string.jc_touzhu_radio8_56, R.string.jc_touzhu_radio8_70, R.string.jc_touzhu_radio8_247};
        limit = 100;
        codeMap = new HashMap<>();
        for (int i = 0; i < codes.length; i++) {
            // If two resources resolve to the same text, the later put replaces the earlier code
            // for that name.
            codeMap.put(context.getString(resourceIds[i]), codes[i]);
        }
    }

    public String codeForName(String name) {
        // Returns null for any name not in the map, null included.
        return (String) codeMap.get(name);
    }

    public int getLimit() {
        return limit;
    }

}
