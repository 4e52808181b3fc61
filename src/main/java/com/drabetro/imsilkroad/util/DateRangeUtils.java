/*
 * Holds a float parser that falls back to 0 and a check that the current time lies between two
 * timestamp strings.
 */
package com.drabetro.imsilkroad.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间范围工具
 */
public class DateRangeUtils {
    public static float parseFloatOrZero(String text){
        float data=0;

        try {
            // Bad text returns 0 after printing the trace; null text throws from trim, which is
            // outside the catch.
            data=Float.parseFloat(text.trim());
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return  data;
    }

    public static boolean isNowWithin(String start,String end){
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end))
            return false;
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date nowDate=new Date();
        Date startDate=null;
        Date endDate=null;
        try {
            startDate=dateFormat.parse(start);
            endDate=dateFormat.parse(end);
        }catch (ParseException e){
            e.printStackTrace();
        }
        // Both bounds are inclusive and are parsed in the default time zone; if either string
        // fails to parse, a date stays null and the result is false.
        if (startDate!=null && endDate!=null
                && endDate.getTime()>=nowDate.getTime() && startDate.getTime()<=nowDate.getTime())
            return true;
        return false;
    }

}
