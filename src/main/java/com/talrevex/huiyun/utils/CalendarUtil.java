/*
 * Reads the current year, month and second from a new Calendar on each call, and parses date text
 * with a given pattern.
 */
package com.talrevex.huiyun.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 当前时间与日期解析
 */
public class CalendarUtil {

    public static int getCurrentTimeYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 当前月份，1-12
     */
    public static int getCurrentTimeMonth() {
        // Calendar.MONTH counts from 0, so January reads 0 and the +1 turns it into 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentTimeSecond() {
        return Calendar.getInstance().get(Calendar.SECOND);
    }

    /**
     * Parses text with the pattern, e.g. ("yyyy-MM-dd HH:mm:ss", "2021-05-01 08:00:00").
     * Text that does not match gives null.
     */
    public static Date formatDateStr(String pattern, String dateStr) {
        // A new SimpleDateFormat is made per call because one instance must not be used by several
        // threads at once. Parsing is lenient by default, so "2021-13-01" rolls over into January
        // 2022.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            return format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
}
