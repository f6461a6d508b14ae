/*
 * Stateless string helpers for form input and display. They mask card and phone numbers, check
 * email, length and a Luhn check digit, format byte sizes and counts, cut text between markers,
 * and strike through a TextView. isBankCard relies on getBankCardCheckCode, and formatSize relies
 * on byteToMB and byteToKB.
 */
package com.elrivio.lawyersystem.common.utils;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {
    /**
     * Masks every character except the last four, e.g. "6222021234" becomes "******1234". Four or
     * fewer characters come back unchanged, and null or empty gives "".
     */
    public static String bankCardNumberFormat(String bankCard) {
        StringBuilder sb = new StringBuilder("");
        if (TextUtils.isEmpty(bankCard)) {
            return sb.toString();
        }
        for (int i = 0; i < bankCard.length(); i++) {
            char c = bankCard.charAt(i);
            if (i < bankCard.length() - 4) {
                sb.append('*');
            } else {
                sb.append(c);
            }
        }
        return sb.toString();

    }

    /**
     * Only the length is checked, so any 11 characters pass; null throws.
     */
    public static boolean isMobileNO(String mobileNO) {
        return mobileNO.length() == 11;
    }

    public static boolean isEmail(String email) {
        if (email == null) {
            return false;
        }
        Pattern p = Pattern
                .compile("[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?");
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * Replaces the middle four of each 11-digit run, e.g. "13812345678" becomes "138****5678".
     * Input without such a run is returned unchanged; null throws.
     */
    public static String mobileHide(String mobile) {
        return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * Both bounds are inclusive, and null or empty is rejected even when min is 0.
     */
    public static boolean isLengthRange(String cs, int min, int maxIncludeLength) {
        return !TextUtils.isEmpty(cs) && cs.length() >= min && cs.length() <= maxIncludeLength;
    }

    /**
     * The last character must equal the Luhn digit computed from the rest. A non-digit body gives
     * 'N' and is rejected, and so is an empty string.
     */
    public static boolean isBankCard(String bankCard) {
        int len = bankCard.length();
        if (len == 0) {
            return false;
        }
        char checkCode = getBankCardCheckCode(bankCard.substring(0, len - 1));
        if (checkCode == 'N') {
            return false;
        }
        return bankCard.charAt(bankCard.length() - 1) == checkCode;
    }

    /**
     * Luhn digit for a body without its check digit. Walking from the rightmost digit, offsets 0,
     * 2, 4… are doubled, because once the check digit is appended those digits sit at the doubled
     * positions. Body "7992739871" gives '3', matching the valid number 79927398713. Null, blank
     * or non-digit input gives 'N'.
     */
    public static char getBankCardCheckCode(String nonCheckCodeBankCard) {
        if (nonCheckCodeBankCard == null || nonCheckCodeBankCard.trim().length() == 0
                || !nonCheckCodeBankCard.matches("\\d+")) {
            return 'N';
        }
        char[] chs = nonCheckCodeBankCard.trim().toCharArray();
        int luhmSum = 0;
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            if (j % 2 == 0) {
                k *= 2;
                // A two-digit product is folded to its digit sum, e.g. 8*2=16 becomes 1+6=7.
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        // Picks the digit that lifts the sum to a multiple of ten: a sum of 67 gives '3', and a
        // sum of 70 gives '0'.
        return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
    }

    /**
     * Thresholds are binary: 1572864 gives "1.5M". For 1536, byteToKB divides in whole numbers
     * before rounding, so the result is "1k"; 500 gives "500b".
     */
    public static String formatSize(long size) {
        if (size >= 1024 * 1024) {
            return byteToMB(size) + "M";
        } else if (size >= 1024) {
            return byteToKB(size) + "k";
        } else {
            return size + "b";
        }
    }

    public static float byteToMB(long size) {
        long kb = 1024;
        long mb = kb * 1024;
        // Scales to two decimals before rounding, e.g. 1572864 / 1048576 = 1.5, *100 = 150, /100 =
        // 1.5.
        return Math.round((float) size / mb * 100) / (float) 100;
    }

    public static int byteToKB(long size) {
        long kb = 1024;
        return Math.round(size / kb);
    }

    /**
     * startTag:开始的标记位；如果为空或未找到，则从头开始提取
     * endTag:结束的标记位；如果为空或未找到，则提取到末尾
     */
    public static String getSubString(String str, String startTag, String endTag) {
        // The cut starts just after the first startTag and the end tag is searched from that
        // point, so "a[b]c" with "[" and "]" gives "b"; str must not be null.
        int s = 0;
        if (startTag != null && !startTag.isEmpty()) {
            s = str.indexOf(startTag);
            if (s > -1) {
                s += startTag.length();
            } else {
                s = 0;
            }
        }

        int e = endTag == null ? -1 : str.indexOf(endTag, s);
        if (e < 0 || endTag == null || endTag.isEmpty()) {
            e = str.length();
        }

        return str.substring(s, e);
    }

    /**
     * The second setFlags replaces the whole flag set, so any paint flags set earlier are dropped
     * and only strike-through and anti-alias remain.
     */
    public static void centerLine(TextView tv) {
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        /*去除锯齿*/
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * 1000 and above all show as "999+".
     */
    public static String countFormat(int count) {
        if (count < 1000) {
            return count + "";
        } else {
            return "999+";
        }
    }
}
