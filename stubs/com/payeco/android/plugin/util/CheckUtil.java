// Stand-in for the PayEco plugin check helper (com.payeco.android.plugin.util.CheckUtil).
package com.payeco.android.plugin.util;

import java.util.Map;

public class CheckUtil {

    public static boolean isEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
