/*
 * Static helpers: a null-or-empty check, Base64 decoding of bytes and strings without line
 * wrapping, JSON-style string escaping, and queries for external storage state and a crash log
 * directory under its root. The string decoder builds on the byte decoder, and escaping uses the
 * empty check to pass short input straight through.
 */
package com.uzmap.pkg.uzkit.a;

import android.os.Environment;
import android.util.Base64;

import java.io.File;

public class LogUtils {

    public static final void logInfo(String msg) {
    }

    public static final void logError(String msg) {
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static byte[] decodeBase64(byte[] clientBuffer) {
        // A null array fails here with a NullPointerException before Base64.decode is called;
        // malformed Base64 makes Base64.decode throw IllegalArgumentException instead.
        if (clientBuffer == null) {
            throw new NullPointerException("decode byte can not be null");
        }
        return Base64.decode(clientBuffer, Base64.NO_WRAP);
    }

    /**
     * Base64 解码字符串，null 视为空字符串
     */
    public static String decodeBase64String(String s) {
        // Mapping null to an empty string means a null argument never reaches the
        // NullPointerException in decodeBase64.
        String str = s == null ? "" : s;
        // Both getBytes and new String use the platform default charset, so decoded text reads
        // correctly only if it was encoded in that charset.
        return new String(decodeBase64(str.getBytes()));
    }

    /**
     * 方法描述：转义Json字符串，java 代码
     */
    public static synchronized String escapeJson(String s) {
        // Null or empty input is returned as given, so null stays null rather than becoming an
        // empty string.
        String out = s;
        if (!isEmpty(s)) {
            StringBuilder buf = new StringBuilder();
            int len = s.length();
            for (int i = 0; i < len; i++) {
                char ch = s.charAt(i);
                switch (ch) {
                    case '"':
                    case '\'':
                    case '/':
                    case '\\':
                        // Single quote and forward slash are escaped as well, so a/b becomes a\/b.
                        buf.append('\\').append(ch);
                        break;
                    case '\b':
                        buf.append("\\b");
                        break;
                    case '\f':
                        buf.append("\\f");
                        break;
                    case '\n':
                        buf.append("\\n");
                        break;
                    case '\r':
                        buf.append("\\r");
                        break;
                    case '\t':
                        buf.append("\\t");
                        break;
                    default:
                        // Any other control character below 0x20 becomes a four-digit hex escape,
                        // e.g. char 0x01 becomes a backslash, u, then 0001; everything else,
                        // non-ASCII included, is copied unchanged.
                        if (ch <= 0x1F) {
                            buf.append(String.format("\\u%04x", (int) ch));
                        } else {
                            buf.append(ch);
                        }
                        break;
                }
            }

            out = buf.toString();
        }
        return out;
    }

    /**
     * 方法描述：获取崩溃日志路径
     *
     * @return String 崩溃日志路径
     */
    public static String getCrashLogDir() {
        // The trailing slash lets callers append a file name directly; no mount check is made
        // here, since isExternalStorageMounted reports that separately.
        return Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator+ "UZMap/log/crash/";
    }

    /**
     * 方法描述：查看sdcard是否可用
     *
     * @return true sdcard可用
     */
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts, so a read-only mount returns false.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

}
