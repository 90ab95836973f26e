/*
 * Holds the two constant strings that name a request's channel and version.
 */
package api;

/**
 * 荐单模块竞彩足球基础分析请求的命令与请求类型
 */
public class ApiConfig {

    public static final String requestChannel = "analysisJz";
    public static final String requestVersion = "jzData";

}
