/*
 * Holds string codes for play types, digit positions, size and parity picks, and the miss filter,
 * all as static final String constants. Play-type codes carry the MV_ prefix, while position and
 * filter codes are plain words. Nothing here is computed.
 */
package com.briderel.constants;

public class PlayCodeConstants {
    /**
     * This MV_Z36 and threeDigit36Code below hold the same text, so either constant matches the
     * same play code.
     */
    public static final String MV_DD = "MV_DD";//大单
    public static final String MV_2ZX = "MV_2ZX";//二字直选
    public static final String MV_2ZXHZ = "MV_2ZXHZ";//二字直选和值
    public static final String MV_Z36 = "MV_Z36";//组三包组六
    public static final String MV_S1 = "MV_S1";//和尾
    public static final String MV_H1 = "MV_H1";//首尾
    public static final String MV_RX = "MV_RX";//任选

    /**
     * 位数
     */
    public final static String wan = "wan";
    public final static String qian = "qian";
    public final static String bai = "bai";
    public final static String shi = "shi";
    public final static String ge = "ge";
    public final static String baiwan = "baiwan";
    public final static String shiwan = "shiwan";

    /**
     * 投注位数
     */
    public final static String wanLabel = "wan";
    /**
     * The Label constants hold the same texts as the position constants above (wanLabel equals
     * wan, and so on), so a comparison with either form matches. baiwan and shiwan have no Label
     * counterpart.
     */
    public final static String qianLabel = "qian";
    public final static String baiLabel = "bai";
    public final static String shiLabel = "shi";
    public final static String geLabel = "ge";

    /**
     * Size and parity selectors are plain words without the MV_ prefix used by the play codes.
     */
    public final static String geSizeCode = "geDX";//个位大小
    public final static String shiSizeCode = "shiDX";//十位大小

    public final static String missCode = "miss";//选择遗漏

    public final static String singleCode = "dan";//单

    public final static String doubleCode = "shuang";//双

    public final static String xCode = "MV_X";//选择位code

    /**
     * groupTwoCode and groupTwoDirectCode below differ only by the ZX suffix, as do groupThreeCode
     * and groupThreeDirectCode.
     */
    public final static String groupOneCode = "MV_Q1";//群选1个位置

    public final static String groupTwoCode = "MV_Q2";//群选2个位置

    public final static String groupThreeCode = "MV_Q3";//群选3个位置

    public final static String tenCode = "MV_10";//十位

    public final static String zeroZeroCode = "MV_00";//个位十位

    public final static String zeroOneCode = "MV_01";//千位十位

    public final static String zeroTwoCode = "MV_02";//百位十位

    public final static String threeZeroCode = "MV_30";//万位千位

    public final static String fourZeroCode = "MV_40";//万位百位

    public final static String fiveZeroCode = "MV_50";//万位千位

    public final static String groupTwoDirectCode = "MV_Q2ZX";//群选2个位置

    public final static String groupThreeDirectCode = "MV_Q3ZX";//群选3个位置

    public final static String bulkCode = "MV_BX";//包选

    public final static String bzCode = "MV_BZ";//豹子

    public final static String dzCode = "MV_DZ";//对子

    public final static String hsCode = "MV_HS";//含数字

    public final static String szCode = "MV_SZ";//顺子

    public final static String thCode = "MV_TH";//同花

    public final static String threeDigit36Code = "MV_Z36";//组三组六

    public final static String threeDigit36SumCode = "MV_Z36HZ";//组三组六和值

    public final static String zxCode = "MV_ZX";//直选复式

    public final static String zxSumCode = "MV_ZXHZ";//直选和值

    public final static String threeGroupCode = "MV_Z3";//组三

    public final static String threeGroupSumCode = "MV_Z3HZ";//组三和值

    public final static String sixGroupSumCode = "MV_Z6HZ";//组六和值

    public final static String fiveDigitCode = "MV_5X";//五星

}
