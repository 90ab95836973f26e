/*
 * Decides whether a context may still open a new screen: null gives false, a finishing Activity
 * gives false, and every other context gives true.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

/**
 * 判断当前环境能否打开新界面
 */
public class ActivityAvailability {

	/**
	 * 界面已经在结束中时不再打开新界面；非界面的 context（如推送下载）总是可以
	 */
	public static boolean isAvailable(Context context) {
		if (context == null) {
			return false;
		}
		if (context instanceof Activity) {
			return !((Activity) context).isFinishing();
		}
		return true;
	}
}
