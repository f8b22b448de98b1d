/*
 * Builds the label for the day afterDays from today. It returns a two-element array of month-day
 * text, such as "MM月dd日", and the weekday in parentheses.
 */
package com.mitaza.runpaybus.utils.general;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateLabelUtils {

    public static String[] getDateWithWeekday(int afterDays) {
        Calendar cCalendar = Calendar.getInstance();
        int date = cCalendar.get(Calendar.DAY_OF_YEAR);
        // The Calendar is lenient, so a day of year past the end of the year rolls into the next
        // year. In a 365-day year, day 364 plus 3 becomes day 2. A negative afterDays goes back in
        // time.
        cCalendar.set(Calendar.DAY_OF_YEAR, date + afterDays);
        Date targetDate = cCalendar.getTime();
        SimpleDateFormat f = new SimpleDateFormat("MM月dd日");
        String time = f.format(targetDate);
        // This is read after the set, so it is the weekday of the target day. Values run from 1
        // for Sunday to 7 for Saturday.
        int week_of_date = cCalendar.get(Calendar.DAY_OF_WEEK);
        String strWeek = "";
        if (week_of_date == 1) {
            strWeek = "(星期日)";
        } else if (week_of_date == 2) {
            strWeek = "(星期一)";
        } else if (week_of_date == 3) {
            strWeek = "(星期二)";
        } else if (week_of_date == 4) {
            strWeek = "(星期三)";
        } else if (week_of_date == 5) {
            strWeek = "(星期四)";
        } else if (week_of_date == 6) {
            strWeek = "(星期五)";
        } else if (week_of_date == 7) {
            strWeek = "(星期六)";
        }
        return new String[]{time, strWeek};
    }
}
