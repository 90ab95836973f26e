/*
 * Holds lottery codes as string constants. Several names share one value: MODE_ONE, MODE_ONE_ALT,
 * DIGIT_ONE, DIGIT_ONE_ALT and TYPE_ONE are all "1", so a comparison by value cannot tell those
 * names apart.
 */
package app.lottery.constants;

public class LotteryCodes {
    public static final String CODE_31 = "31";
    public static final String CODE_30 = "30";
    public static final String CODE_10 = "10";
    public static final String MODE_ZERO = "0";
    public static final String MODE_ONE = "1";
    public static final String MODE_TWO = "2";
    public static final String MODE_ONE_ALT = "1";
    public static final String DIGIT_ZERO = "0";
    public static final String DIGIT_ONE_ALT = "1";
    public static final String DIGIT_ONE = "1";
    public static final String DIGIT_TWO = "2";
    public static final String DIGIT_THREE = "3";
    public static final String TYPE_ONE = "1";
    public static final String TYPE_TWO = "2";
}
