/*
 * Computes MD5 digests of bytes or strings and renders the string results as lowercase hex through
 * AesUtil.bytesToHex; any failure is printed and yields null.
 */
package crypto;

import app.util2.AesUtil;

import java.security.MessageDigest;

public class Md5 {
    public static byte[] md5(byte[] data) {
        byte digest[] = null;
        try {
            MessageDigest sm = MessageDigest.getInstance("MD5");
            digest = sm.digest(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return digest;
    }

    public static String md5Hex(String data) {
        String hexValue = null;
        try {
            // getBytes without an argument uses the platform default charset; md5HexWithCharset
            // takes an explicit one.
            hexValue = AesUtil.bytesToHex(md5(data.getBytes())).toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hexValue;
    }

    public static String md5HexWithCharset(String data, String charsetName) {
        String hexValue = null;
        try {
            // An unknown charsetName throws UnsupportedEncodingException, which is caught, so the
            // result is null.
            hexValue = AesUtil.bytesToHex(md5(data.getBytes(charsetName))).toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hexValue;
    }
}
