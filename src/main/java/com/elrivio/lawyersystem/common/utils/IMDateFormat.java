/*
 * Formats chat timestamps in the default time zone, using a shorter form the closer the time is to
 * today. getNewChatTime compares year, month, day and week with the current calendar, picks a
 * form, and hands the formatting to small SimpleDateFormat helpers. The other methods return the
 * current time in seconds, format a Date with an optional pattern, and test whether two times are
 * within 15 seconds.
 */
package com.elrivio.lawyersystem.common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class IMDateFormat {
    public static long getSystemMillis() {
        // Returns seconds, whereas the formatters below take milliseconds.
        return (System.currentTimeMillis() / 1000);
    }

    /**
     * Indexed by DAY_OF_WEEK minus 1, because Calendar numbers Sunday as 1 through Saturday as 7.
     */
    private static String dayNames[] = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String getNewChatTime(long timesamp) {
        String result = "";
        Calendar todayCal = Calendar.getInstance();

        Calendar otherCal = Calendar.getInstance();
        // timesamp is in milliseconds.
        otherCal.setTimeInMillis(timesamp);

        String am_pm = "";
        // The period label sits before HH:mm in the longer patterns: 0–5 early morning, 6–11
        // morning, 12 only noon, 13–17 afternoon, 18–23 evening.
        int hour = otherCal.get(Calendar.HOUR_OF_DAY);
        if (hour >= 0 && hour < 6) {
            am_pm = "凌晨";
        } else if (hour >= 6 && hour < 12) {
            am_pm = "早上";
        } else if (hour == 12) {
            am_pm = "中午";
        } else if (hour > 12 && hour < 18) {
            am_pm = "下午";
        } else if (hour >= 18) {
            am_pm = "晚上";
        }
        String timeformat = "M月d日 " + am_pm + "HH:mm";
        String yearTimeFormat = "yyyy年M月d日 " + am_pm + "HH:mm";


        boolean isSameYear = (todayCal.get(Calendar.YEAR) == otherCal
                .get(Calendar.YEAR));
        if (isSameYear) {
            boolean isSameMonth = isSameYear
                    && (todayCal.get(Calendar.MONTH) == otherCal
                    .get(Calendar.MONTH));
            if (isSameMonth) {

                // This is a plain day-of-month difference, reached only within the same month; a
                // later date in the month gives a negative number and falls to default.
                int dayOfMonth = todayCal.get(Calendar.DATE) - otherCal.get(Calendar.DATE);
                switch (dayOfMonth) {
                    // The same day shows only HH:mm, and one day back adds the word for
                    // "yesterday" in front.
                    case 0:
                        result = getHourAndMin(timesamp);
                        break;
                    case 1:
                        result = "昨天 " + getHourAndMin(timesamp);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // For 2 to 6 days back, the weekday name is shown only when both dates
                        // fall in the same WEEK_OF_MONTH, and a Sunday gets the month-day form
                        // instead.
                        int dayOfWeek = otherCal.get(Calendar.WEEK_OF_MONTH);
                        int todayOfWeek = todayCal.get(Calendar.WEEK_OF_MONTH);
                        if (dayOfWeek == todayOfWeek) {
                            if (otherCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                result = getTime(timesamp, timeformat);
                            } else {
                                // The weekday name and the time are joined with no space, for
                                // example "周二14:30".
                                result = dayNames[otherCal.get(Calendar.DAY_OF_WEEK) - 1] + getHourAndMin(timesamp);
                            }
                        } else {
                            result = getTime(timesamp, timeformat);
                        }
                        break;
                    default:
                        result = getTime(timesamp, timeformat);
                        break;
                }
            } else {
                result = getTime(timesamp, timeformat);
            }
        } else {
            // A different year adds the year to the month-day form.
            result = getYearTime(timesamp, yearTimeFormat);
        }
        return result;
    }

    public static String getHourAndMin(long time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(new Date(time));
    }

    public static String getTime(long time, String timeformat) {
        SimpleDateFormat format = new SimpleDateFormat(timeformat);
        return format.format(new Date(time));
    }

    public static String getYearTime(long time, String timeformat) {
        SimpleDateFormat format = new SimpleDateFormat(timeformat);
        return format.format(new Date(time));
    }

    public static String getDateStr(Date date, String format) {
        SimpleDateFormat df = null;
        // A null or empty format falls back to "yyyy-MM-dd HH:mm:ss".
        if (null == format || format.isEmpty()) {
            df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        } else {
            df = new SimpleDateFormat(format);
        }
        return df.format(date);
    }

    // 判断两个时间的差是否小于15秒
    public static boolean isCloseEnough(long time1, long time2) {
        // Takes times in milliseconds and compares their absolute difference: 10000 and 24999
        // differ by 14999, so the result is true, while a difference of 15000 gives false.
        long diff = time1 - time2;
        if (diff < 0L) {
            diff = -diff;
        }

        return diff < 15000L;
    }
}
