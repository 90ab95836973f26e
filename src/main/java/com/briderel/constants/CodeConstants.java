package com.briderel.constants;

/**
 * 统计事件代码
 */
public class CodeConstants {

    /** 启动事件 */
    public static String defaultCode = "startUp";

}
