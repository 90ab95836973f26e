/*
 * Computes a file's MD5 as lowercase hex by streaming it through MessageDigest in 8 KB blocks.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * 文件摘要工具，用于校验下载的安装包
 */
public class Md5Util {

	/**
	 * 文件内容的 MD5 十六进制值（32位，不足前补0）；读取失败返回空串
	 */
	public static String getFileMd5(File file) {
		FileInputStream in = null;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			in = new FileInputStream(file);
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				digest.update(buffer, 0, len);
			}
			// Signum 1 makes the digest read as a positive number, but toString(16) drops leading
			// zero digits, so a digest starting 0x0f comes out with 31 characters until the loop
			// pads it to 32.
			String result = new BigInteger(1, digest.digest()).toString(16);
			while (result.length() < 32) {
				result = "0" + result;
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The stream is closed on success and on failure; an error while closing is only
			// printed and does not change the returned value.
			try {
				if (in != null) {
					in.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return "";
	}
}
