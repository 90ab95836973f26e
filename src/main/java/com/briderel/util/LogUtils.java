package com.briderel.util;

import android.util.Log;

import com.briderel.constants.AppConfig;

/**
 * 在本项目下做有关调试方面的工作
 */
public class LogUtils {

	private static String classLabel = "cllotteryManagerassName";
	private static String methodLabel = "method" + "Name";

	/**
	 * 打印代码调用信息
	 *
	 * @param className 类的名称
	 * @param methodName 调用的方法名称
	 */
	public static void logCall(String className, String methodName) {
		logInvocation(className, methodName);
	}

	/**
	 * 打印代码调用信息
	 * 
	 * @param className 类的名称
	 * @param methodName 调用的方法名称
	 */
	public static void logInvocation(String className, String methodName) {
		// Output only appears when AppConfig.betaEnabled is set. It is logged at error level so it
		// stands out under the app's tag.
		if (AppConfig.betaEnabled)
			Log.e(AppConfig.appCode, classLabel + " = " + className + "; " + methodLabel + " = " + methodName);
	}

	/**
	 * 打印代码调用信息
	 * 
	 * @param obj 调用方对象，取其类名
	 * @param methodName 调用的方法名称
	 */
	public static void logObjectCall(Object obj, String methodName) {
		// obj must not be null, or getClass throws even though it only feeds the log line.
		if (AppConfig.betaEnabled)
			Log.e(AppConfig.appCode, classLabel + " = " + obj.getClass().getSimpleName() + "; " + methodLabel + " = " + methodName);

	}

	/**
	 * 打印调试信息
	 *
	 * @param tag 标签
	 * @param msg 信息
	 */
	public static void debug(String tag, String msg) {
		if (AppConfig.betaEnabled)
			Log.d(tag, msg);
	}

}
