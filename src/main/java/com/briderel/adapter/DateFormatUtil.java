package com.briderel.adapter;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date formatting for list rows.
 */
public class DateFormatUtil {

    public static class DateFormatter {

        /**
         * Formats a time in milliseconds as "yyyy-MM-dd HH:mm:ss" in the device time zone.
         */
        public static String formatDate(long millis) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
        }
    }
}
