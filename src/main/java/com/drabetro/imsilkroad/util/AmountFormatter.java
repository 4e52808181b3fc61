/*
 * Turns a money value into a display string with two decimals, switching to units of 万 (1e4) above
 * one million and 亿 (1e8) above one hundred million. formatAmount picks the unit, scales the
 * value, cuts it to two places with roundScale, and prints it through formatTwoDecimals.
 */
package com.drabetro.imsilkroad.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/** 描述: 金额格式化,保留两位小数点 */
public class AmountFormatter {

    private static final Double TEN_THOUSAND = 1e4;
    private static final Double ONE_MILLION = 1e6;
    private static final Double ONE_HUNDRED_MILLION = 1e8;

    /**
     * 保留两位小数点,超过一百万时以万或亿为单位
     */
    public static String formatAmount(double money) {
        String input = String.valueOf(money);
        // Both bounds are strict, so exactly 1e6 and exactly 1e8 fall to the plain branch, and 1e8
        // prints as 100000000.00.
        if (money > ONE_MILLION && money < ONE_HUNDRED_MILLION) {    //  100W～1亿
            Double t = TEN_THOUSAND;
            double d = money / t;
            double mod = money % t;
            // Rounds half-up only when the remainder below one 万 is at least half a 万, otherwise
            // truncates. For example, 1234567 gives d=123.4567 and mod=4567, so 123.45万, while
            // 99999999 gives mod=9999 and rounds up to 10000.00.
            if (mod < t / 2) {
                d = roundScale(d, 2, false);
            } else {
                d = roundScale(d, 2, true);
            }
            if (d == TEN_THOUSAND) {
                //进位到一万万时显示为 1.00亿
                return formatTwoDecimals(d / TEN_THOUSAND) + "亿";
            } else {
                return formatTwoDecimals(d) + "万";
            }

        } else if (money > ONE_HUNDRED_MILLION) { //  1亿以上
            Double t = ONE_HUNDRED_MILLION;
            double d = money / t;
            double mod = money % t;
            if (mod < t / 2) {
                d = roundScale(d, 2, false);
            } else {
                d = roundScale(d, 2, true);
            }
            return formatTwoDecimals(d) + "亿";
        } else {
            return formatTwoDecimals(money);
        }

    }

    /**
     * 保留两位小数点
     */
    public static String formatTwoDecimals(double money) {
        String nf = "#0.00";
        DecimalFormat decimalFormat = new DecimalFormat(nf);
        return decimalFormat.format(money);
    }

    // 保留指定位数小数: roundHalfUp 为 true 时四舍五入, 否则直接舍去
    public static Double roundScale(double value, int scale, boolean roundHalfUp) {
        BigDecimal decimal = new BigDecimal(value);
        if (roundHalfUp) {
            return decimal.setScale(scale, RoundingMode.HALF_UP).doubleValue();
        }
        return decimal.setScale(scale, RoundingMode.DOWN).doubleValue();
    }
}
