package com.selsano.www.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    /**
     * A zero time is never today; otherwise the same year, month and day as now.
     */
    public static boolean isToday(long time) {
        if (time == 0) {
            return false;
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }

    public static String getFormatTime(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /**
     * Today's messages show HH:mm, older ones MM-dd HH:mm.
     */
    public static String getMessageTimeInChat(long time) {
        return getFormatTime(time, isToday(time) ? "HH:mm" : "MM-dd HH:mm");
    }

    /**
     * A duration in seconds as mm:ss, or HH:mm:ss from one hour on.
     */
    public static String getTimeString(long seconds) {
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format("%02d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s);
    }

    /**
     * How long ago a time was, as the lists show it.
     */
    public static String getTimeDes(long time) {
        return TimeAgoUtils.getFormatTime(time);
    }
}
