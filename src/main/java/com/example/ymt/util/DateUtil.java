/*
 * Converts yyyyMMdd strings and epoch seconds to display dates, and counts calendar days between
 * two instants. Parsing and formatting use the default time zone and locale.
 */
package com.example.ymt.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * A parse failure prints the stack trace and returns an empty string.
     */
    public static String formatDateToMD(String date) {
        String formatStr = "";
        SimpleDateFormat sdf, sdf1;
        sdf = new SimpleDateFormat("yyyyMMdd");
        sdf1 = new SimpleDateFormat("MM-dd");
        try {
            Date date1 = sdf.parse(date);
            formatStr = sdf1.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
            return formatStr;
        }
        return formatStr;
    }
    public static String formatDateToYMD(String date) {
        String formatStr = "";
        SimpleDateFormat sdf, sdf1;
        sdf = new SimpleDateFormat("yyyyMMdd");
        sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = sdf.parse(date);
            formatStr = sdf1.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
            return formatStr;
        }
        return formatStr;
    }

    /**
     * The 1000L literal widens to long before multiplying, so large second counts do not overflow
     * int.
     */
    public static String getData(int seconds) { //传入的是秒，需要*1000
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000L));
    }

    /**
     * An int argument selects the overload above, which drops the time; a long is needed to get
     * hours, minutes and seconds.
     */
    public static String getData(long seconds) { //传入的是秒，需要*1000
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000L));
    }

    /**
     * Returns start's day minus end's day in calendar days, so it is positive when start is later.
     * Across years it adds or subtracts the full lengths of the years in between: start on day 2
     * of a year and end on day 365 of the previous non-leap year gives 2 - 365 + 365 = 2.
     */
    public static int getOffsetDay(long startMs, long endMs) {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(startMs);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(endMs);

        int startYear = startCalendar.get(Calendar.YEAR);
        int endYear = endCalendar.get(Calendar.YEAR);

        int startDay = startCalendar.get(Calendar.DAY_OF_YEAR);
        int endDay = endCalendar.get(Calendar.DAY_OF_YEAR);

        if (startYear - endYear > 0) {
            return startDay - endDay + daysInYears(endCalendar, endYear, startYear);
        } else if (startYear - endYear < 0) {
            return startDay - endDay - daysInYears(startCalendar, startYear, endYear);
        } else {
            return startDay - endDay;
        }
    }

    /**
     * Sums the real length, 365 or 366, of each year from fromYear up to but not including toYear,
     * working on a clone so base stays unchanged.
     */
    private static int daysInYears(Calendar base, int fromYear, int toYear) {
        Calendar c = (Calendar) base.clone();
        int days = 0;
        for (int y = fromYear; y < toYear; y++) {
            c.set(y, Calendar.JANUARY, 1);
            days += c.getActualMaximum(Calendar.DAY_OF_YEAR);
        }
        return days;
    }

}
