/*
 * Decodes a byte array as UTF-8 text. It returns an empty string for null or empty input, and also
 * when the charset lookup throws.
 */
package com.elrivio.lawyersystem.common.utils;

import java.io.UnsupportedEncodingException;

public class DataUtil {
    public static String byteToString(byte[] body) {
        String content = "";
        if (body == null || body.length == 0) {
            return content;
        }
        try {
            content = new String(body, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return content;
    }
}
