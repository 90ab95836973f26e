package config;

/**
 * 运行时状态标记
 */
public class AppState {

	/** 用户已退出登录 */
	public static boolean userLoggedOut = false;

}
