/*
 * Holds app-wide static state: device and screen values that stay null or 0 until some caller
 * assigns them, plus keys and URLs, most of them copied from AppConfig once when the class
 * initialises.
 */
package com.briderel.constants;

/**
 * 设备信息、屏幕尺寸与常用地址
 */
public class Constants {

    // 设备信息，启动时采集
    public static String imei;
    public static String imsi;
    public static String macAddress;
    public static String bssid;
    public static String phoneModel;
    public static String phoneNumber;

    // 屏幕分辨率与选号球大小
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    public static int ballSize = 0;

    /** 推送消息 id */
    public static String msgId;

    /**
     * The value is copied when the class initialises, so assigning AppConfig.appVersion afterwards
     * does not change this field.
     */
    public static String versionName = AppConfig.appVersion;
    public static boolean useH5Container = AppConfig.useH5Container;

    public static final String linkUrlKey = "linkUrl";
    public static String alertMsgKey = AppConfig.talertMsgListKey;
    public static String alertPrizeMsgKey = "alertPrizeMsgList";
    /** 弹窗地址为该值时打开通知设置 */
    public static String notificationUrl = "notification";

    public static String h5BaseUrl = AppConfig.yingcBaseUrl;
    public static String couponUrl = AppConfig.myCouponUrl;
    public static String signUrl = AppConfig.signInUrl;
    /**
     * Callers append the type value; for example, a type of 1 gives the base URL followed by
     * "cpkt?type=1".
     */
    public static String cpktBaseUrl = AppConfig.yingcBaseUrl + "cpkt?type=";
    public static String animLiveBaseUrl = AppConfig.yingcBaseUrl + "animLive?event=";

}
