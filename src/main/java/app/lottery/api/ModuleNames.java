/*
 * Holds string identifiers for feature modules as public static fields; none are final, so any
 * code can reassign them and later readers see the new value.
 */
package app.lottery.api;

public class ModuleNames {
    public static String marketingCategory = "marketing";// 营销活动模块
    public static String userCategory = "user";// 用户模块
    public static String loginCategory = "login";// 登录模块
    public static String registerCategory = "register";// 注册模块
    public static String passwordCategory = "password";// 密码模块
    public static String betCategory = "bet";
    public static String analysisCategory = "analysis";
    public static String analysisJzCategory = "analysisJz";
    public static String analysisJlCategory = "analysisJl";
    public static String analysisPmCategory = "analysisPm";
}
