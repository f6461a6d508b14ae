/*
 * Helpers that format, parse and shift dates with SimpleDateFormat in the default time zone, plus
 * a greeting chosen from the current hour. Each method builds its own formatter, so no state is
 * shared between calls.
 */
package com.elrivio.lawyersystem.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    //将YYYY-MM-DD HH:mm:ss转换为YYYY-MM-DD
    public static String ymdFormat(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // If parsing fails, the input string is returned unchanged.
            date = format.parse(dateStr);
            format = new SimpleDateFormat("yyyy-MM-dd");
            return format.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    /**
     * 将单个数字转成双位数
     *
     * @param str
     * @return
     */
    public static String format2(String str) {
        // Pads only single-character strings: "7" becomes "07", "12" is returned as is, and an
        // empty string becomes "0".
        return str.length() > 1 ? str : "0" + str;
    }

    /**
     * millis 毫秒时间戳
     * pattern 格式化输出模式
     */
    public static String timeStamp2Date(long millis, String pattern) {
        // A null or empty pattern falls back to the full date-time form.
        String datePattern = (pattern == null || pattern.isEmpty()) ? "yyyy-MM-dd HH:mm:ss" : pattern;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(datePattern);
        return simpleDateFormat.format(new Date(millis));
    }

    /**
     * 日期转时间戳(秒)
     *
     * @param date
     * @return
     */
    public static long date2Timestamp(String date, String pattern) {
        long ts = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            Date d = sdf.parse(date);
            // The result is in seconds, not milliseconds. Any exception, such as unparseable text,
            // leaves the result at 0.
            ts = d.getTime() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ts;
    }

    public static String getFormatHMS(long timeStamp) {

        // The input is in milliseconds: 3725000 becomes 3725 s, which gives 1 hour, 2 minutes and
        // 5 seconds, printed as "01:02:05".
        timeStamp = timeStamp / 1000;

        // Hours are taken modulo 60, so 61 hours prints as "01".
        int hours = (int) (timeStamp / 3600) % 60;
        int minutes = (int) (timeStamp / 60) % 60;
        int second = (int) (timeStamp % 60);

        return String.format("%s:%s:%s", format2(hours + ""), format2(minutes + ""), format2(second + ""));
    }

    public static String getCurDate() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(Calendar.getInstance().getTime());
    }

    /**
     * A negative day moves back in time; nextDay(1) gives tomorrow and nextDay(-1) gives
     * yesterday.
     */
    public static String nextDay(int day) {

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, day);
        return df.format(calendar.getTime());
    }

    /**
     * Does the same computation as nextDay.
     */
    public static String proDay(int day) {
        // 创建一个日期格式化对象
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        // 创建一个Calendar对象，表示当前日期
        Calendar calendar = Calendar.getInstance();

        // 在当前日期上加上指定天数
        calendar.add(Calendar.DATE, day);

        // 格式化日期为"yyyy-MM-dd"
        return df.format(calendar.getTime());
    }

    public static String getCurZZXW() {
        Date date = new Date();
        // Uses the local hour from 0 to 23: before 11 it returns "good morning", before 13 "good
        // noon", before 18 "good afternoon", and otherwise "good evening".
        return date.getHours() < 11 ? "早上好" : //11点前
                date.getHours() < 13 ? "中午好" : //13点前
                        date.getHours() < 18 ? "下午好" : //18点前
                                date.getHours() < 24 ? "晚上好" : ""; //24点前
    }
}
