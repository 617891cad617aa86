/*
 * Cleans up text fields from server replies: lenient integer parsing and turning XML character
 * references back into characters.
 */
package com.tencent.qqmusiclocalplayer.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

//返回字段的处理
public class ResponseFieldUtil {
    /**
     * Group 1 holds the reference name or "#digits"; group 2 holds the digits of a numeric
     * reference and is null for named ones.
     */
    private static final Pattern REFERENCE = Pattern.compile("&(#(\\d{1,6})|amp|lt|gt|quot|apos);");

    //文本中的数字，不是数字时返回默认值
    public static int parseInt(String text, int defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            // Surrounding spaces are trimmed, so " 42 " gives 42, while "4.2" or "" give the
            // default.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    //显示用文本：还原字符引用，null仍为null
    public static String unescape(String text) {
        if (text == null) {
            return null;
        }
        // One pass only: "&amp;lt;" becomes "&lt;", not "<".
        Matcher matcher = REFERENCE.matcher(text);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String name = matcher.group(1);
            String value;
            if (matcher.group(2) != null) {
                // Numeric references are decimal code points; "&#65;" becomes "A".
                value = new String(Character.toChars(Integer.parseInt(matcher.group(2))));
            } else if (name.equals("amp")) {
                value = "&";
            } else if (name.equals("lt")) {
                value = "<";
            } else if (name.equals("gt")) {
                value = ">";
            } else if (name.equals("quot")) {
                value = "\"";
            } else {
                value = "'";
            }
            // quoteReplacement is needed because a value of "$" or "\\" would otherwise be read as
            // a group reference or an escape by appendReplacement.
            matcher.appendReplacement(result, Matcher.quoteReplacement(value));
        }
        matcher.appendTail(result);
        return result.toString();
    }
}
