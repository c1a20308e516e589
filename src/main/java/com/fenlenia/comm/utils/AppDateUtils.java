package com.fenlenia.comm.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppDateUtils {

    /**
     * The time in the given pattern, e.g. "yyyy-MM-dd".
     */
    public static String getTime(long millis, String pattern) {
        return getTime(new Date(millis), pattern);
    }

    public static String getTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
