/*
 * Converts a string to pinyin one character at a time. Characters in the basic CJK ideograph range
 * become lowercase, toneless pinyin with ü written as v, and only the first reading is kept for
 * characters with several. Every other character is copied unchanged, e.g. "中a" becomes "zhonga".
 * Leading and trailing whitespace is trimmed first, and a null argument throws from trim.
 */
package com.drabetro.imsilkroad.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * @describe：汉字转拼音工具类
 */

public class PinyinUtil {

    /**
     * @param chinese    汉字
     * @return pinyin    拼音
     */
    public static String toPinyin(String chinese) {
        String pinyinStr = "";
        char[] newChar = chinese.trim().toCharArray();  //转为单个字符
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        // These three settings fix the output format: lowercase, no tone digits, and v in place of
        // ü.
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        defaultFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
        try {
            for (char c : newChar) {
                // The test is per character against U+4E00 to U+9FA5, so characters outside that
                // block are never converted.
                if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {
                    // 如果字符是中文,则将中文转为汉语拼音
                    pinyinStr += PinyinHelper.toHanyuPinyinStringArray(c, defaultFormat)[0];   //此处只返回第一个
                } else {
                    // 如果字符不是中文,则不转换
                    pinyinStr += c;
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // If the format is rejected, the pinyin built so far is returned instead of an
            // exception.
            e.printStackTrace();
        }
        return pinyinStr;
    }

}
