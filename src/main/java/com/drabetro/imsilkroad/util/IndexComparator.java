/*
 * Orders strings by their PinyinUtil.toPinyin form, putting the key "#" ahead of all others and
 * "@" behind all others, with plain string order in between.
 */
package com.drabetro.imsilkroad.util;

import java.util.Comparator;

/**
 * 按拼音排序, "@" 排在最后, "#" 排在最前
 */
public class IndexComparator implements Comparator<String> {
    @Override
    public int compare(String o1, String o2) {
        String a=PinyinUtil.toPinyin(o1);
        String b=PinyinUtil.toPinyin(o2);
        if (a.equals(b)) {
            return 0;
        } else if (a.equals("@") || b.equals("#")) {
            return 1;
        } else if (a.equals("#") || b.equals("@")) {
            return -1;
        } else {
            return a.compareTo(b);
        }
    }
}
