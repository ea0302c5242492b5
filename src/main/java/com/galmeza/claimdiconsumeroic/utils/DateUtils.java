package com.galmeza.claimdiconsumeroic.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts: the date pickers show DISPLAY_FORMAT, the API takes API_FORMAT, and a picture's
 * date taken is DATE_TIME_FORMAT.
 */
public class DateUtils {
    public static final String DISPLAY_FORMAT = "dd/MM/yyyy";
    public static final String API_FORMAT = "yyyy-MM-dd";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static String getDateTimeNow() {
        return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US).format(new Date());
    }

    /**
     * Turns a picked date (DISPLAY_FORMAT) into the API's form. Any other text, such as a date the
     * API sent back unchanged or an empty field, is returned as it is.
     */
    public static String parseDate(String text) {
        Date date = toDate(text, DISPLAY_FORMAT);
        return date == null ? text : new SimpleDateFormat(API_FORMAT, Locale.US).format(date);
    }

    /**
     * The date in either the display or the API form, or null when the text is neither.
     */
    public static Date toDate(String text) {
        Date date = toDate(text, DISPLAY_FORMAT);
        return date != null ? date : toDate(text, API_FORMAT);
    }

    public static String formatDisplay(Date date) {
        return new SimpleDateFormat(DISPLAY_FORMAT, Locale.US).format(date);
    }

    private static Date toDate(String text, String pattern) {
        if (text == null || text.isEmpty()) return null;
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
