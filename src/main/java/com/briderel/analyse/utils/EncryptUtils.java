/*
 * Hashes text with MD5 over its UTF-8 bytes and returns 32 lowercase hex digits, or an empty
 * string when hashing fails, null text included.
 */
package com.briderel.analyse.utils;

import java.security.MessageDigest;

/**
 * 统计上报用的摘要：MD5，32 位小写十六进制。
 */
public class EncryptUtils {

    public static String encrypt(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // The & 0xff turns a negative byte into 0-255 and %02x pads to two digits, so 0x0a
                // gives "0a" and -1 gives "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
