/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, keyed from the key
 * string's default-charset bytes. encrypt returns uppercase hex of the ciphertext and decrypt
 * takes that hex back. A failure yields null from encrypt and the unchanged source from decrypt.
 * The Base64 helpers work independently of the cipher.
 */
package com.briderel.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCrypto {
	public static final String CIPHER_ALGORITHM = "DES/CBC/PKCS5Padding";

	/**
	 * 加密，先加密后转16进制
	 *
	 * @param key
	 * @param source
	 * @return
	 */
	public static String encrypt(String key, String source) {
		if (source == null) {
			return null;
		}
		String result = null;
		try {
			// DESKeySpec uses the first 8 key bytes and throws InvalidKeyException for fewer,
			// which the catch turns into a null result.
			DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
			Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
			IvParameterSpec iv = new IvParameterSpec("".getBytes());
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
			result = bytesToHex(cipher.doFinal(source.getBytes()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 解密，先16进制转字节后解密
	 *
	 * @param key
	 * @param source
	 * @return
	 */
	public static String decrypt(String key, String source) {
		if (source == null) {
			return null;
		}
		String result = source;
		try {
			DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
			Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
			IvParameterSpec iv = new IvParameterSpec("".getBytes());
			cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
			result = new String(cipher.doFinal(hexToBytes(source.getBytes())));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	private static String bytesToHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; bytes != null && i < bytes.length; i++) {
			// Masking with 0xFF avoids sign extension, so byte -1 becomes "ff" rather than
			// "ffffffff"; a single digit gets a leading zero, so 5 becomes "05".
			String hex = Integer.toHexString(bytes[i] & 0xFF);
			if (hex.length() == 1) {
				sb.append('0');
			}
			sb.append(hex);
		}
		return sb.toString().toUpperCase();
	}

	// 16进制转byte[]
	private static byte[] hexToBytes(byte[] src) {
		// Odd length throws IllegalArgumentException, which decrypt catches before returning the
		// source unchanged; pairs parse base 16 in either letter case.
		if (src.length % 2 != 0) {
			throw new IllegalArgumentException();
		}
		byte[] des = new byte[src.length / 2];
		for (int of = 0; of < src.length; of += 2) {
			String s1 = new String(src, of, 2);
			des[of / 2] = (byte) Integer.parseInt(s1, 16);
		}
		return des;
	}

	public static String encodeBase64(String source) {
		// Encodes with the standard alphabet and no line breaks, while decodeBase64 decodes with
		// the URL-safe alphabet.
		return new String(Base64.encode(source.getBytes(), Base64.NO_WRAP));
	}

	public static String decodeBase64(String target) {
		return new String(Base64.decode(target, Base64.URL_SAFE));
	}
}
