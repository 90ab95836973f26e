/*
 * Decodes a Base64 string to bytes with Android's default flags.
 */
package app.util2;

import android.util.Base64;

/**
 * Base64 解码
 */
public class Codec {

	public static byte[] decode(String data) {
		return Base64.decode(data, Base64.DEFAULT);
	}
}
