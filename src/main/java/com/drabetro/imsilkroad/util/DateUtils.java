/*
 * Date parsing and formatting: parseTime accepts Unix seconds or three dash-based patterns, and
 * the format and relative-time helpers render dates, with several methods only returning another's
 * result. Each format call builds its own SimpleDateFormat with Locale.CHINA.
 */
package com.drabetro.imsilkroad.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    /**
     * A new formatter per call, since SimpleDateFormat keeps mutable state and is not thread-safe.
     */
    private static String pattern(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static Date fromMillis(long millis) {
        return new Date(millis);
    }

    public static Date formatMillis(long millis) {
        return fromMillis(millis);
    }

    public static Date toDate(long millis) {
        return fromMillis(millis);
    }

    public static Date fromTimestamp(Long seconds) {
        // Seconds become milliseconds; a null seconds throws on unboxing.
        return new Date(seconds * 1000L);
    }

    // Unix seconds ("1589000000") or "yyyy-MM-dd[ HH:mm[:ss]]".
    public static Date parseTime(String s) {
        if (s == null || s.trim().isEmpty()) {
            return null;
        }
        s = s.trim();
        // All-digit text is read as seconds: "1589000000" becomes 1589000000000 ms.
        if (s.matches("\\d+")) {
            return fromTimestamp(Long.valueOf(s));
        }
        // Longest pattern first: parse stops where a pattern ends and ignores the rest, so trying
        // "yyyy-MM-dd" first would silently drop the time.
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(p, Locale.CHINA).parse(s);
            } catch (ParseException ignored) {
            }
        }
        // Text matching none of the patterns gives null.
        return null;
    }

    public static Date parseDateTime(String s) {
        return parseTime(s);
    }

    public static String getCurrentDate(boolean withTime) {
        return pattern(new Date(), withTime ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
    }

    public static String formatTime(Date date) {
        return date == null ? "" : pattern(date, "yyyy-MM-dd HH:mm");
    }

    public static String formatTime(String time) {
        Date date = parseTime(time);
        // Unparseable text is returned as given, and null as "".
        return date == null ? (time == null ? "" : time) : formatTime(date);
    }

    public static String format(Date date) {
        return formatTime(date);
    }

    // "刚刚", "5分钟前", "3小时前", "2天前", then the date.
    public static String toRelativeTime(Date date) {
        // Whole seconds since date; a future date gives a negative diff and lands in the first
        // branch. 150 s gives 2 minutes, and 7 days or more shows the date.
        long diff = (System.currentTimeMillis() - date.getTime()) / 1000;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return diff / 60 + "分钟前";
        } else if (diff < 86400) {
            return diff / 3600 + "小时前";
        } else if (diff < 86400 * 7) {
            return diff / 86400 + "天前";
        }
        return pattern(date, "yyyy-MM-dd");
    }

    public static String toDisplayText(Date date) {
        return toRelativeTime(date);
    }

    public static String toDisplayTime(Date date) {
        return toRelativeTime(date);
    }

    public static String toFriendlyTime(Date date) {
        return toRelativeTime(date);
    }

    // Seconds ("125") to "02:05" / "1:02:05"; other text as it is.
    public static String formatDuration(String s) {
        if (s == null || !s.trim().matches("\\d+")) {
            return s;
        }
        long t = Long.parseLong(s.trim());
        // 125 gives "02:05" and 3725 gives "1:02:05"; non-digit text or null comes back unchanged
        // from the check above.
        return t >= 3600 ? String.format(Locale.CHINA, "%d:%02d:%02d", t / 3600, t / 60 % 60, t % 60)
                : String.format(Locale.CHINA, "%02d:%02d", t / 60, t % 60);
    }
}
