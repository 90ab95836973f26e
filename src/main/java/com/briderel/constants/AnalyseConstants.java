/*
 * Shares one static, mutable string map, created empty for callers to fill.
 */
package com.briderel.constants;

import java.util.HashMap;

public class AnalyseConstants {
    public static HashMap<String, String> analyseMap = new HashMap<String, String>() {
    };
}
