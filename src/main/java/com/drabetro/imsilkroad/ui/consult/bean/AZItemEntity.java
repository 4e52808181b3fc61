/*
 * Pairs a display value of any type with the sort-letter string used to group it. Both fields
 * start null until their setters are called.
 */
package com.drabetro.imsilkroad.ui.consult.bean;

public class AZItemEntity<T> {
    //展示数据
    private  T mValue;
    //排序字母
    private String mSortLetters;

    public String getSortLetters() {
        return mSortLetters;
    }

    public T getValue() {
        return mValue;
    }

    public void setSortLetters(String mSortLetters) {
        this.mSortLetters = mSortLetters;
    }

    public void setValue(T mValue) {
        this.mValue = mValue;
    }
}
