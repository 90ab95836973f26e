package com.obtador.constants;

/**
 * 设备信息与渠道号，读取设备信息时填入
 */
public class Constants {

    public static String MAC;
    public static String IMEI;
    public static String IMSI;
    public static String MACHINE_ID;
    public static String PHONE_SIM;
    public static String COOP_ID;

}
