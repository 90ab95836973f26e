package com.obtador.constants;

/**
 * 设备与渠道信息，由 PublicMethod.getMachineInfo 读取后保存
 */
public class Constants {

    /** 网卡地址 */
    public static String MAC = "";

    /** 手机的唯一标识串 */
    public static String IMEI = "";

    /** SIM 卡标识 */
    public static String IMSI = "";

    /** 手机型号 */
    public static String MACHINE_ID = "";

    /** SIM 卡上的手机号码 */
    public static String PHONE_SIM = "";

    /** 渠道号 */
    public static String COOP_ID = "";
}
