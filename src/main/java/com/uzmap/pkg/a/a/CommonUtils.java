/*
 * Static helpers for input checks and widget folder lookups under the load path from UZFileSystem.
 */
package com.uzmap.pkg.a.a;

import android.text.TextUtils;

import com.uzmap.pkg.uzapp.UZFileSystem;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {
	public static boolean isValidIp(String ip) {
		if (isEmpty(ip)) {
			return false;
		}
		
		Pattern p = Pattern.compile("^((\\d|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5]|[*])\\.){3}(\\d|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5]|[*])$");
		Matcher m = p.matcher(ip);
		if(m.matches()){
			return true;
		}
		return false;
	}
	
	public static boolean isDigits(String s) {
		// Needed because isDigitsOnly returns true for an empty string.
		if (isEmpty(s)) {
			return false;
		}
		return TextUtils.isDigitsOnly(s);
	}
	
	public static boolean isEmpty(CharSequence cs) {
		if (cs == null || cs.length() == 0) {
			return true;
		}
		return false;
	}
	
	public static boolean widgetFileExists(String wgtId) {
		String filePath = UZFileSystem.get().getWidgetLoadPath() + wgtId;
		
		File file = new File(filePath);
		String[] children = file.list();
		// True only for a non-empty directory; list() returns null for a plain file or missing
		// path.
		if(!file.exists() || children == null || children.length == 0){
			return false;
		}
		
		return true;
	}
	
	public static String getWidgetPath(String wgtId) {
		return UZFileSystem.get().getWidgetLoadPath() + wgtId;
	}
	
	public static void logInfo(String msg) {
	}
	
	public static void logDebug(String msg) {
	}
	
	public static void logException(Throwable t) {
	}
}
