/*
 * Static analytics settings: three endpoint URLs plus client values taken from AppConfig.
 */
package config;

import com.briderel.constants.AppConfig;

/**
 * 统计配置：上报地址取自应用的服务器设置
 */
public class AnalyticsConfig {

	public static final String LOG_TAG = "analyse";

	/**
	 * These values are read from AppConfig once, when this class initialises, so a later change to
	 * AppConfig.SERVER does not reach them. Being non-final, they can still be reassigned
	 * directly.
	 */
	public static String REQUEST_URL = AppConfig.SERVER + "/analytics/event";
	public static String APP_LIST_URL = AppConfig.SERVER + "/analytics/appList";
	public static String USER_URL = AppConfig.SERVER + "/analytics/user";

	public static String PLATFORM = AppConfig.platformName;
	public static String IS_COMPRESS = AppConfig.defaultFlag;

	public static String appVersion = AppConfig.appVersion;

}
