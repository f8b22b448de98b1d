/*
 * Formats epoch millis, or normalizes a date string, with SimpleDateFormat. Each method builds its
 * own formatter per call. Any exception is printed and gives null.
 */
package com.mitaza.runpaybus.utils.general;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateFormatUtils {

    /**
     * SimpleDateFormat is not thread-safe, so a ThreadLocal gives each thread its own instance.
     */
    private static ThreadLocal<SimpleDateFormat> sdf = new ThreadLocal<SimpleDateFormat>() {
        @SuppressLint("SimpleDateFormat")
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };
    private static ThreadLocal<SimpleDateFormat> dayFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    /**
     * Both this pattern and minutePattern hold the same minute-precision string.
     */
    public static String dateTimePattern = "yyyy-MM-dd HH:mm";
    public static String minutePattern = "yyyy-MM-dd HH:mm";
    public static String shortDatePattern = "MM/dd";
    public static String monthDayTimePattern = "MM-dd HH:mm";


    /**
     * SimpleDateFormat.format accepts a Long as epoch millis. An invalid pattern throws
     * IllegalArgumentException, which is caught here and gives null.
     */
    public static String formatMillis(long millis, String pattern) {
        String dateTime = null;

        try {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            dateTime = formatter.format(millis);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dateTime;
    }

    /**
     * The string is parsed and formatted again with the same pattern, which normalizes it. For
     * example, with "MM/dd" the input "1/5" becomes "01/05". Text that can't be parsed gives null.
     */
    public static String reformatDate(String original, String pattern) {
        String dateTime = null;

        try {
            Calendar cal = new GregorianCalendar();
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            cal.setTime(formatter.parse(original));// Date 转 Calendar
            formatter = new SimpleDateFormat(pattern);
            dateTime = formatter.format(cal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dateTime;
    }

}
