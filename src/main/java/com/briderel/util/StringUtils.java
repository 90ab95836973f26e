/*
 * Null-safe emptiness checks: null and zero-length sequences are empty, whitespace is not.
 */
package com.briderel.util;

/**
 * 字符串判空工具
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }
}
