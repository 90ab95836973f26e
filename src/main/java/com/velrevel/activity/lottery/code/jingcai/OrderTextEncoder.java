/*
 * Maps each of the 40 display names in prizeNames to the four-digit string at the same position in
 * prizeCodes, filling the map once in the constructor. getCode then reads that map to answer a
 * name with its code. In the arrays, "a串b" becomes the digit a followed by b padded to three
 * digits, so "4串11" gives "4011", and "单关" gives "1001".
 */
package com.velrevel.activity.lottery.code.jingcai;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class OrderTextEncoder {
    /**
     * Each CODE_ constant repeats a string found in prizeCodes; the lookup is built from the
     * arrays, not from these constants.
     */
    private static final String CODE_6035 = "6035";
    private static final String CODE_6042 = "6042";
    private static final String CODE_6050 = "6050";
    private static final String CODE_6057 = "6057";
    private static final String CODE_7007 = "7007";
    private static final String CODE_7008 = "7008";
    private static final String CODE_7021 = "7021";
    private static final String CODE_7035 = "7035";
    private static final String CODE_7120 = "7120";
    private static final String CODE_8008 = "8008";
    private static final String CODE_8009 = "8009";
    private static final String CODE_8028 = "8028";
    private static final String CODE_8056 = "8056";
    private static final String CODE_8070 = "8070";
    private static final String CODE_8247 = "8247";
    private static final String CODE_1001 = "1001";//单关
    private static final String CODE_2001 = "2001";//2串1
    private static final String CODE_3001 = "3001";//3串1
    private static final String CODE_4001 = "4001";//4串1
    private static final String CODE_5001 = "5001";//5串1
    private static final String CODE_6001 = "6001";//6串1
    private static final String CODE_7001 = "7001";//7串1
    private static final String CODE_8001 = "8001";//8串1
    private static final String CODE_3003 = "3003";//三串三
    private static final String CODE_3004 = "3004";
    private static final String CODE_4004 = "4004";//四串四
    private static final String CODE_4005 = "4005";//四串五
    private static final String CODE_4006 = "4006";//四串六
    private static final String CODE_4011 = "4011";
    private static final String CODE_5005 = "5005";//5串5
    private static final String CODE_5006 = "5006";//5串6
    private static final String CODE_5010 = "5010";
    private static final String CODE_5016 = "5016";
    private static final String CODE_5020 = "5020";
    private static final String CODE_5026 = "5026";
    private static final String CODE_6006 = "6006";//六串6
    private static final String CODE_6007 = "6007";//6串7
    private static final String CODE_6015 = "6015";
    private static final String CODE_6020 = "6020";
    private static final String CODE_6022 = "6022";
    /**
     * prizeNames and prizeCodes are parallel, each with 40 entries. Entry i of one belongs with
     * entry i of the other, so adding or removing a value in only one array shifts every later
     * pairing.
     */
    private String[] prizeNames = new String[]{"单关", "2串1", "3串1", "4串1", "5串1", "6串1", "7串1", "8串1", "3串3", "3串4", "4串4", "4串5", "4串6", "4串11", "5串5", "5串6", "5串10", "5串16", "5串20", "5串26", "6串6", "6串7", "6串15", "6串20", "6串22", "6串35", "6串42", "6串50", "6串57", "7串7", "7串8", "7串21", "7串35", "7串120", "8串8", "8串9", "8串28", "8串56", "8串70", "8串247"};
    private String[] prizeCodes = new String[]{"1001", "2001", "3001", "4001", "5001", "6001", "7001", "8001", "3003", "3004", "4004", "4005", "4006", "4011", "5005", "5006", "5010", "5016", "5020", "5026", "6006", "6007", "6015", "6020", "6022", "6035", "6042", "6050", "6057", "7007", "7008", "7021", "7035", "7120", "8008", "8009", "8028", "8056", "8070", "8247"};
    private final int maxValue = 100;
    /**
     * The values are typed as Object, and getCode casts them back to String. Any non-String value
     * stored here would fail there with ClassCastException.
     */
    Map<String, Object> nameToCode = new HashMap();

    /**
     * context is not read. The loop runs to prizeCodes.length, so extra names in a longer
     * prizeNames stay unmapped, and a shorter prizeNames throws ArrayIndexOutOfBoundsException.
     */
    public OrderTextEncoder(Context context) {
        for (int i = 0; i < this.prizeCodes.length; i++) {
            this.nameToCode.put(this.prizeNames[i], this.prizeCodes[i]);
        }
    }

    /**
     * The name must match exactly, including case. An unknown or null name returns null rather
     * than throwing.
     */
    public String getCode(String str) {
        return (String) this.nameToCode.get(str);
    }

    /**
     * Returns the literal 100 instead of reading maxValue, so changing the field alone does not
     * change this result.
     */
    public int getMaxValue() {
        return 100;
    }
}
