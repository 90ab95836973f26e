/*
 * Static validators for form input: regexes are compiled once, lengths are measured on trimmed
 * strings, and the ID-card check returns "YES" or an error message. checkLength trims but
 * checkPassword and checkUserName match the untrimmed string, so " abc123" passes the length test
 * and fails the pattern. Most public methods are aliases of a few checks.
 */
package com.briderel.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 用户输入校验：手机号、密码、用户名、真实姓名、身份证号
 */
public class ValidationUtils {

    /**
     * A 1 followed by exactly ten digits, eleven digits in all.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern CHINESE = Pattern.compile("^[\\u4e00-\\u9fa5·]+$");
    private static final Pattern REAL_NAME = Pattern.compile("^[\\u4e00-\\u9fa5a-zA-Z·]+$");
    private static final Pattern USER_NAME = Pattern.compile("^[\\u4e00-\\u9fa5a-zA-Z0-9]+$");
    /**
     * The lookaheads need at least one letter and one digit: "abc123" matches, "abcdef" and
     * "123456" do not.
     */
    private static final Pattern LETTERS_AND_DIGITS = Pattern.compile("^(?=.*[a-zA-Z])(?=.*\\d)[a-zA-Z0-9]+$");

    /** 身份证号前17位的加权因子 */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** 加权和除以11的余数对应的校验码 */
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 11位、以1开头的手机号
     */
    public static boolean isPhoneNumber(String phone) {
        // Trims first, so " 13800000000 " is accepted.
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    public static boolean isMobileNumber(String phone) {
        return isPhoneNumber(phone);
    }

    public static boolean isValidPhone(String phone) {
        return isPhoneNumber(phone);
    }

    public static boolean isValidMobile(String phone) {
        return isPhoneNumber(phone);
    }

    /**
     * 去掉首尾空格后的长度在 min 到 max 之间
     */
    public static boolean checkLength(String str, int min, int max) {
        if (str == null) {
            return false;
        }
        // Length after trimming: "  ab  " counts as 2.
        int length = str.trim().length();
        return length >= min && length <= max;
    }

    public static boolean isValidLength(String str, int min, int max) {
        return checkLength(str, min, max);
    }

    public static boolean isValidPayPassword(String password, int min, int max) {
        return checkLength(password, min, max);
    }

    /**
     * 按字节计算的长度（一个汉字算两个）在 min 到 max 之间
     */
    public static boolean isLengthInRange(String str, int min, int max) {
        if (str == null) {
            return false;
        }
        int length = 0;
        for (char c : str.toCharArray()) {
            // Characters in 0x4e00–0x9fa5 count 2 and everything else 1; "ab中" gives 4.
            length += (c >= 0x4e00 && c <= 0x9fa5) ? 2 : 1;
        }
        return length >= min && length <= max;
    }

    /**
     * 密码为 min 到 max 位字母和数字的组合
     */
    public static boolean checkPassword(String password, int min, int max) {
        // && stops on a null password before the pattern is used.
        return checkLength(password, min, max) && LETTERS_AND_DIGITS.matcher(password).matches();
    }

    public static boolean isValidPassword(String password, int min, int max) {
        return checkPassword(password, min, max);
    }

    public static boolean isPasswordValid(String password, int min, int max) {
        return checkPassword(password, min, max);
    }

    public static boolean isValidMixedPassword(String password, int min, int max) {
        return checkPassword(password, min, max);
    }

    /**
     * 用户名为 min 到 max 位字母、数字或汉字
     */
    public static boolean checkUserName(String userName, int min, int max) {
        // The pattern requires at least one character and no spaces or symbols.
        return checkLength(userName, min, max) && USER_NAME.matcher(userName).matches();
    }

    public static boolean isChinese(String str) {
        // The middle dot · is allowed; an empty string fails because of +.
        return str != null && CHINESE.matcher(str).matches();
    }

    /**
     * 真实姓名只能是汉字、字母和间隔号
     */
    public static boolean isValidRealName(String realName) {
        return realName != null && REAL_NAME.matcher(realName).matches();
    }

    /**
     * 校验18位身份证号，通过时返回 "YES"，否则返回错误提示
     */
    public static String checkIdCard(String idCard) {
        // Checked first so the substrings below cannot go out of range.
        if (TextUtils.isEmpty(idCard) || idCard.length() != 18) {
            return "身份证号码长度应该为18位";
        }
        // Upper-casing lets a lower-case x check digit match 'X'.
        String upper = idCard.toUpperCase();
        String body = upper.substring(0, 17);
        if (!body.matches("\\d{17}")) {
            return "身份证号码除最后一位外都应为数字";
        }
        try {
            // Non-lenient parsing rejects impossible dates such as 19990230 with a ParseException,
            // caught below; characters 6–13 are the birth date.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            format.setLenient(false);
            Date birthday = format.parse(body.substring(6, 14));
            // A future date or a year before 1900 is rejected.
            if (birthday.after(new Date()) || Integer.parseInt(body.substring(6, 10)) < 1900) {
                return "身份证出生日期无效";
            }
        } catch (Exception e) {
            return "身份证出生日期无效";
        }
        int sum = 0;
        // Weighted sum of the first 17 digits; sum % 11 indexes the check codes, e.g. a sum of 100
        // gives 1 and the expected last character '0'.
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        if (upper.charAt(17) != ID_CHECK_CODES[sum % 11]) {
            return "身份证无效，不是合法的身份证号码";
        }
        // Callers must compare the result with "YES", since failures return message text.
        return "YES";
    }
}
