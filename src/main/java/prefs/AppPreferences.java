/*
 * Opens the private preferences file "analyse_settings" that EventAgent and SessionAgent share.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 统计模块自己的偏好设置：公共参数（渠道、版本、设备信息、用户编号）
 */
public class AppPreferences {

	private static final String PREFS_NAME = "analyse_settings";

	public static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
}
