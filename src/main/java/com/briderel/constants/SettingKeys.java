package com.briderel.constants;

/**
 * 设置信息的Key值，以static String 定义
 */
public class SettingKeys {
    //用户登录的信息
    public static String userLoginKey = "userlogin";
    //网络诊断功能选项key值
    public static String netDiagnosisKey="netDiagnosis";
}
