package com.drabetro.imsilkroad.util;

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
        f.a.a.e.b_2 defaultFormat = new f.a.a.e.b_2();
        defaultFormat.e(f.a.a.e.a_2.b);
        defaultFormat.f(f.a.a.e.c_2.b);
        defaultFormat.g(f.a.a.e.d_2.b);
        try {
            for (char c : newChar) {
                if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {
                    // 如果字符是中文,则将中文转为汉语拼音
                    pinyinStr += f.a.a.c_2.c(c, defaultFormat)[0];   //此处只返回第一个
                } else {
                    // 如果字符不是中文,则不转换
                    pinyinStr += c;
                }
            }
        } catch (f.a.a.e.e.a_2 e) {
            e.printStackTrace();
        }
        return pinyinStr;
    }

}
