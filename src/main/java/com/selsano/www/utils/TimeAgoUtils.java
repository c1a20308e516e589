/*
 * Turns an epoch-millisecond timestamp into a chat-style label by comparing its calendar year,
 * month and day with the current ones in the default time zone. An input of zero or less returns
 * an empty string.
 */
package com.selsano.www.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeAgoUtils {

    public static String getFormatTime(long timeMillis){
        String time = "";
        if (timeMillis > 0){

            Calendar nowTime = Calendar.getInstance();
            Calendar calendar = Calendar.getInstance();

            calendar.setTimeInMillis(timeMillis);

            SimpleDateFormat timeSdf = new SimpleDateFormat("HH:mm");
            SimpleDateFormat dateSdf = new SimpleDateFormat("MM月dd日 HH:mm");
            SimpleDateFormat yearSdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

            // Labels follow calendar fields, not elapsed hours, so a message at 23:59 already
            // reads "昨天" one minute later.
            if (nowTime.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)){

                int nowMonth = nowTime.get(Calendar.MONTH);
                int messageMonth = calendar.get(Calendar.MONTH);

                if (nowMonth == messageMonth){

                    int nowDay = nowTime.get(Calendar.DAY_OF_MONTH);
                    int messageDay = calendar.get(Calendar.DAY_OF_MONTH);

                    // The day difference is used only within the same month. If now is March 1 and
                    // the timestamp is February 28, the months differ, so the label is "02月28日
                    // HH:mm", not "昨天".
                    int day = nowDay - messageDay;

                    switch (day){
                        case 0:
                            time = timeSdf.format(new Date(timeMillis));
                            break;
                        case 1:
                            time = "昨天 "+timeSdf.format(new Date(timeMillis));
                            break;
                        case 2:
                            time = "前天 "+timeSdf.format(new Date(timeMillis));
                            break;
                        // Differences of three or more days, and negative differences from later
                        // days in the current month, show the month and day.
                        default:
                            time = dateSdf.format(new Date(timeMillis));
                            break;
                    }
                } else {
                    time = dateSdf.format(new Date(timeMillis));
                }

            } else {
                // Any other year, past or future, includes the year.
                time = yearSdf.format(new Date(timeMillis));
            }
        }
        return time;
    }
}
