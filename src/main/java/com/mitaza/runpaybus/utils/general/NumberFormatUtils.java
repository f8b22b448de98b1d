/*
 * Formats doubles with DecimalFormat, whose default rounding is HALF_EVEN. For example, 0.125
 * gives "0.12" and 2.5 gives "2". The "#0" prefix keeps a leading zero, so 0.5 gives "0.50".
 */
package com.mitaza.runpaybus.utils.general;

import java.text.DecimalFormat;

public class NumberFormatUtils {
    public static String formatTwoDecimals(double value) {
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(value);
    }

    public static String formatInteger(double value) {
        DecimalFormat df = new DecimalFormat("#0");
        return df.format(value);
    }

    public static String formatOneDecimal(double value) {
        DecimalFormat df = new DecimalFormat("#0.0");
        return df.format(value);
    }
}
