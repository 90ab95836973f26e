package com.briderel.constants;

/**
 * 定义数据缓存的文件名
 * 
 */
public class DataCacheNames {
	/** 文件分开存放 **/
	public final static String filesPath = "/files/";
	/** 彩种开奖缓存文件名 **/
	public static final String lotteryNewsCacheName = "cache_name_lottery_news";
	/** 彩种游戏数据缓存文件名 **/
	public static final String lotteryGameDataCacheName = "lottery_game_data";
	/**充值类型数据缓存名**/
	public static final String  rechargeTypeDataCacheName="recharge_type_data";
	/**体彩PK功能缓存名**/
	public static final String arenaFunctionDataCacheName = "arena_function_data";
	/**金彩功能缓存名**/
	public static final String  jcgcFunctionDataCacheName = "jcgc_function_data";
}
