package com.briderel.constants;

/**
 * 序列化对象及对应的序列化文件
 * 
 */
public class SerializationFiles {

	/** 保存至本地的应用缓存 **/
	public final static String serializationPath = "/serialization/";
	/** 系统时间记录相关类 **/
	public final static String timeSetFileName = "timeSet.bin";
	/** 个人中心内容显示文件 **/
	public static String personConfigFileName = "personconfig.bin";
	/** 用户登录信息文件 **/
	public static String userFileName = "user.bin";
}
