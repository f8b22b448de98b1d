/*
 * Checks that a string is an 11-digit number starting with 1.
 */
package com.mitaza.runpaybus.utils.general;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneUtils {

    /**
     * 验证是否为手机号码
     */
    public static boolean isPhoneNumber(String phoneNumber) {
        boolean isValid = false;
        if (TextUtils.isEmpty(phoneNumber)) {
            return isValid;
        }
        // Null or empty input has already returned false; the anchored pattern also rejects
        // spaces, a plus sign or a country prefix, e.g. a 12-digit string fails.
        String expression = "^1\\d{10}$";
        CharSequence inputStr = phoneNumber;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;

    }
}
