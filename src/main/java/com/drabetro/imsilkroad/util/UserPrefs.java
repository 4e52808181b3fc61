/*
 * Static wrappers over PreferenceHelper for two values: IS_AGREE, which defaults to false when
 * never set, and MEMBER_EXPIRE_TIME, which defaults to 0. Each getter reads the same key its
 * setter writes, using the given Context.
 */
package com.drabetro.imsilkroad.util;

import android.content.Context;

public class UserPrefs {

    public static boolean isAgree(Context context) {
        return PreferenceHelper.getInstance(context).getBoolean("IS_AGREE", false);
    }

    public static long getMemberExpireTime(Context context) {
        return PreferenceHelper.getInstance(context).getLong("MEMBER_EXPIRE_TIME", 0L);
    }

    public static void setAgree(Context context, boolean is_agree) {
        PreferenceHelper.getInstance(context).putBoolean("IS_AGREE", is_agree);
    }

    public static void setMemberExpireTime(Context context, long expire_time) {
        PreferenceHelper.getInstance(context).putLong("MEMBER_EXPIRE_TIME", expire_time);
    }
}
