package com.talrevex.huiyun.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * Whether the "yyyy-MM-dd" date is today on this device.
     */
    public static boolean IsToday(String day) throws ParseException {
        Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(day);
        Calendar pre = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.YEAR) == pre.get(Calendar.YEAR)
                && cal.get(Calendar.DAY_OF_YEAR) == pre.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 倒计时文字 "HH:mm:ss"; the hours are the whole remaining hours, so 26 h 5 min 3 s gives
     * "26:05:03".
     */
    public static String getCountTimeByLong(long finishTime) {
        long totalSeconds = finishTime / 1000;
        long hour = totalSeconds / 3600;
        long minute = totalSeconds % 3600 / 60;
        long second = totalSeconds % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
    }
}
