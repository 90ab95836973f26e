/*
 * Turns millisecond timestamps into date or date-time strings.
 */
package datetime;

import com.briderel.util.CommonUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间戳格式化
 */
public class DateUtil {

    /**
     * 毫秒时间戳格式化为 yyyy-MM-dd
     */
    public static String formatDate(long timeMillis) {
        // A fresh SimpleDateFormat per call avoids sharing one across threads, since the class is
        // not thread-safe. It formats in the JVM's default time zone, so the same timestamp can
        // give different days on different devices.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(timeMillis));
    }

    /**
     * 毫秒时间戳格式化为 yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTime(long timeMillis) {
        return CommonUtil.formatDateTime(new Date(timeMillis));
    }
}
