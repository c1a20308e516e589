/*
 * Formats a count of seconds as text, either with Chinese hour, minute and second units or as
 * colon-separated clock strings. It uses a lazily created singleton whose methods hold no state.
 * Every method splits the input the same way: hours by dividing by 3600, minutes from the
 * remainder divided by 60, and seconds from what is left.
 */
package com.selsano.www.utils;

import java.util.Locale;

/**
 * 时间工具类
 *
 */
@SuppressWarnings({"unused"})
public class Time2Utils {

    /** format: mm:ss */
    public static final int FORMAT_1 = 1;

    /** format: HH:mm:ss or mm:ss */
    public static final int FORMAT_2 = 2;

    /** format: H:mm:ss or mm:ss */
    public static final int FORMAT_3 = 3;

    public static Time2Utils getInstance() {
        // The holder class loads on the first call, so class initialization creates the instance
        // lazily and only once.
        return SingletonInner.INSTANCE;
    }

    private static class SingletonInner {
        private static final Time2Utils INSTANCE = new Time2Utils();
    }

    /*
     * 格式化时间
     */
    public String getSecondToString(int time) {
        // All three units are always printed: 3725 gives "1小时2分5秒" and 59 gives "0小时0分59秒".
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 3600 % 60;

        StringBuilder sb = new StringBuilder();
        sb.append(hour).append("小时").append(minute).append("分").append(second).append("秒");
        return sb.toString();
    }

    /**
     * 默认格式 HH:mm:ss
     * 
     * @param seconds s
     * @return second to Time String
     */
    public String secondToTimeString(long seconds) {
        // Format 0 matches no constant and falls through to the HH:mm:ss branch, so 125 gives
        // "00:02:05".
        return secondToTimeString(seconds, 0);
    }

    /**
     * 秒转时间字符串
     *
     * @param seconds s
     * @param format 时间格式
     * @return second to Time String
     */
    public String secondToTimeString(long seconds, int format) {
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 3600 % 60;

        if (format == FORMAT_1) {
            // Hours are not shown, so 3725 gives "02:05"; the minutes here never exceed 59.
            return String.format(Locale.getDefault(), "%02d:%02d", minute, second);
        }

        if (format == FORMAT_2) {
            if (hour > 0) {
                // Hours are zero-padded: 3725 gives "01:02:05", while 125 gives "02:05".
                return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
            } else {
                return String.format(Locale.getDefault(), "%02d:%02d", minute, second);
            }
        }

        if (format == FORMAT_3) {
            if (hour > 0) {
                // Hours are not padded: 3725 gives "1:02:05".
                return String.format(Locale.getDefault(), "%d:%02d:%02d", hour, minute, second);
            } else {
                return String.format(Locale.getDefault(), "%02d:%02d", minute, second);
            }
        }

        // Used for 0 and for any unrecognised format; an hour count above 99 simply takes more
        // digits.
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
    }

    public String getSecondToStringFormat(int time) {
        // Leading zero units are left out: 45 gives "45秒", 125 gives "2分5秒" and 3725 gives
        // "1小时2分5秒". A negative input takes this first branch, for example "-5秒".
        if (time < 60) {
            StringBuilder sb = new StringBuilder();
            sb.append(time).append("秒");

            return sb.toString();
        } else if (time >= 60 && time < 3600) {
            int minute = time / 60;
            int second = time % 60;

            StringBuilder sb = new StringBuilder();
            sb.append(minute).append("分").append(second).append("秒");

            return sb.toString();
        } else {
            int hour = time / 3600;
            int minute = time % 3600 / 60;
            int second = time % 3600 % 60;

            StringBuilder sb = new StringBuilder();
            sb.append(hour).append("小时").append(minute).append("分").append(second).append("秒");

            return sb.toString();
        }

    }

}
