/*
 * trim removes only characters up to U+0020, so a string of full-width spaces is not blank.
 */
package com.mitaza.runpaybus.utils.general;

public class StringUtils {
    /* 判断字符串是否为纯空白字符 */
    public static boolean isBlank(String str) {
        return null == str || str.trim().length() == 0;
    }
}
