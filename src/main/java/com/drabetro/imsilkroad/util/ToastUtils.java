/*
 * Shows short toasts, skipping a null context or an empty message by StringUtils.isEmpty, which
 * includes the text "null"; showToast is the same call.
 */
package com.drabetro.imsilkroad.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {

    public static void show(Context context, String message) {
        if (context != null && !StringUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }
}
