/*
 * String helpers for scaled, truncated number formatting and for a non-empty check.
 */
package app.util2;

import java.text.NumberFormat;

public class NumberUtil {



	/**
	 * 将数值乘以1000后格式化，截取前length位以字符串形式返回，出错时返回空串
	 */
	public static String formatTruncated(String value, int length) {
		String result = "";
		try {
			Double d = Double.valueOf(value) * 1000;
			NumberFormat nf = NumberFormat.getInstance();
			nf.setGroupingUsed(false);
			// "1.2345" becomes 1234.5, which the default format renders as "1234.5"; a length of 4
			// gives "1234", and a length longer than the text throws, so the result stays "".
			result = nf.format(d).toString().substring(0, length);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 判断字符串是否非空
	 */
	public static boolean isNotEmpty(String s) {
		return s != null && !"".equals(s);
	}
}
