/*
 * Shared string, keyboard and image helpers. isEmpty treats null, "" and the literal text "null"
 * as empty, and formatScale, ToastUtils and the placeholder image loader build on it. One unescape
 * routine backs both decode and unescape. The loadImage overloads chain down to a single Glide
 * call, which is skipped for a finishing Activity.
 */
package com.drabetro.imsilkroad.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.drabetro.imsilkroad.widgets.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        // The literal text "null" also counts as empty, so a missing value rendered as text is not
        // shown.
        return s == null || s.length() == 0 || "null".contentEquals(s);
    }

    // \\uXXXX escapes only, so JSON text stays JSON.
    public static String decode(String s) {
        return unescape(s, false);
    }

    // All backslash escapes of a JavaScript/JSON string body.
    public static String unescape(String s) {
        return unescape(s, true);
    }

    /**
     * Walks the string once; a backslash that is the last char is copied as is.
     */
    private static String unescape(String s, boolean all) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\\' || i + 1 >= s.length()) {
                sb.append(c);
                continue;
            }
            char n = s.charAt(i + 1);
            if (n == 'u' && i + 5 < s.length()) {
                try {
                    sb.append((char) Integer.parseInt(s.substring(i + 2, i + 6), 16));
                    i += 5;
                    continue;
                } catch (NumberFormatException ignored) {
                }
            }
            // In decode mode any other backslash is kept, and the next char is handled on its own
            // pass, so \n stays two chars.
            if (!all) {
                sb.append(c);
                continue;
            }
            // Skips past the escaped char. An unknown escape keeps just that char, so \" gives "
            // and \\ gives one backslash.
            i++;
            switch (n) {
                case 'n': sb.append('\n'); break;
                case 't': sb.append('\t'); break;
                case 'r': sb.append('\r'); break;
                default: sb.append(n);
            }
        }
        return sb.toString();
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Nothing happens without a view, since its window token is needed.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Context context, View view) {
        hideKeyboard(context, view);
    }

    public static Typeface getTypeface(Context context) {
        return Typeface.DEFAULT_BOLD;
    }

    // Investment scale: none given means "to be negotiated".
    public static String formatScale(String scale) {
        // formatScale sends text that is empty by isEmpty straight to the negotiable text.
        if (isEmpty(scale)) {
            return "待商议";
        }
        try {
            double v = Double.parseDouble(scale.trim());
            // Zero or negative counts as not given: " -5 " trims, parses to -5.0 and gets the same
            // text as empty input.
            return v <= 0 ? "待商议" : AmountFormatter.formatAmount(v);
        } catch (NumberFormatException e) {
            // Text that is not a number is shown as it is.
            return scale;
        }
    }

    public static String formatText(String scale) {
        return formatScale(scale);
    }

    public static String toDisplayString(String scale) {
        return formatScale(scale);
    }

    public static String formatFloat(float value) {
        return AmountFormatter.formatTwoDecimals(value);
    }

    public static String formatDate(Date date) {
        // A new formatter is made per call, since SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    public static void loadImage(Context context, String url, ImageView view) {
        // A finishing Activity gets no load; Glide refuses loads for destroyed Activities.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Glide.with(context).load(url).into(view);
    }

    public static void loadImage(Context context, String url, ImageView view, int placeholder) {
        // The placeholder is set first and stays when the url is null, empty or "null".
        view.setImageResource(placeholder);
        if (!isEmpty(url)) {
            loadImage(context, url, view);
        }
    }

    public static void loadImage(Context context, String url, ImageView view, boolean round) {
        if (round) {
            // Round clipping goes through the view outline, so it works on any ImageView.
            CircleImageView.clipRound(view);
        }
        loadImage(context, url, view);
    }

    public static void loadImageWithPlaceholder(Context context, String url, ImageView view, boolean round, int placeholder) {
        if (round) {
            CircleImageView.clipRound(view);
        }
        loadImage(context, url, view, placeholder);
    }

    public static void displayImage(Context context, String url, ImageView view, int placeholder) {
        loadImage(context, url, view, placeholder);
    }
}
