/*
 * AES helpers using ECB mode with PKCS5 padding, in two pairs. The string pair derives key bytes
 * from the key's GBK encoding and carries ciphertext as hex text through hexToBytes and
 * bytesToHex. The byte pair derives key bytes from UTF-8 and works on raw arrays. Both decrypt
 * methods and encryptBytes catch failures and return null, while encryptHex lets exceptions reach
 * the caller.
 */
package app.util2;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

	/**
	 * AES解密（十六进制密文），失败时返回null
	 */
	public static String decryptHex(String value, String key) throws Exception {
		try {
			// The encoded key must have a valid AES length such as 16 bytes; any other length
			// makes init throw, which is caught below and yields null.
			byte[] raw = key.getBytes("GBK");
			SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);
			// The ciphertext text is read two hex characters per byte; an odd length throws and
			// ends in null.
			byte[] clear = AesUtil.hexToBytes(value.getBytes());
			byte[] decrypted = cipher.doFinal(clear);
			// Decodes with the platform default charset, the same one encryptHex uses to encode.
			return new String(decrypted);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * AES加密，结果为小写十六进制字符串
	 */
	public static String encryptHex(String value, String key) throws Exception {
		byte[] raw = key.getBytes("GBK");
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
		// Padding rounds the output up to a multiple of 16 bytes; a 5-byte input gives 16 bytes,
		// which is 32 hex characters.
		byte[] encrypted = cipher.doFinal(value.getBytes());
		// bytesToHex returns uppercase, so the result is lowercased here; hexToBytes accepts
		// either case.
		return AesUtil.bytesToHex(encrypted).toLowerCase();
	}

	public static byte[] hexToBytes(byte[] src) {
		if (src.length % 2 != 0)
			throw new IllegalArgumentException("不规范字节");
		byte[] results = new byte[src.length / 2];
		String itemBegin = "";
		for (int i = 0; i < src.length; i += 2) {
			itemBegin = new String(src, i, 2);
			// parseInt yields 0 to 255 and the cast wraps values above 127, so "ff" becomes 255
			// and then -1.
			byte item = (byte) Integer.parseInt(itemBegin, 16);
			results[i / 2] = item;
		}
		return results;
	}

	public static String bytesToHex(byte[] data) {
		String results = "";
		for (int i = 0; i < data.length; i++) {
			// Masking undoes sign extension: byte -1 becomes 255, giving "ff" rather than
			// "ffffffff".
			String itemString = Integer.toHexString(data[i] & 0xFF);
			// Pads single digits so every byte takes two characters; 10 gives "a", stored as "0a".
			if (itemString.length() == 1) {
				results += "0" + itemString;
			} else
				results += itemString;
		}
		return results.toUpperCase();
	}

	// 加密
	public static byte[] encryptBytes(byte[] content, String password) {
		try {
			// Same key-length rule as the hex pair, but measured on the UTF-8 encoding.
			byte[] raw = password.getBytes("UTF-8");
			SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
			byte[] result = cipher.doFinal(content);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 解密
	public static byte[] decryptBytes(byte[] content, String password)
			throws Exception {
		try {
			byte[] raw = password.getBytes("UTF-8");
			SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);
			byte[] result = cipher.doFinal(content);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Prints each byte of a fixed string in the platform default charset, one per line; args is
	 * ignored.
	 */
	public static void printUtf8Bytes(String[] args) {
		byte[] bytes = new String("你好").getBytes();
		for (int i = 0; i < bytes.length; i++) {
			System.out.println(bytes[i]);
		}
	}
}
