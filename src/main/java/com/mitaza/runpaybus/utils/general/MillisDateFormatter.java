/*
 * Formats epoch millis with the given pattern, using the default locale and time zone. A new
 * formatter per call keeps it usable from any thread. An invalid pattern throws
 * IllegalArgumentException.
 */
package com.mitaza.runpaybus.utils.general;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MillisDateFormatter {
    public static String formatTimestamp(long millis, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        String dateString = sdf.format(new Date(millis));
        return dateString;
    }
}
