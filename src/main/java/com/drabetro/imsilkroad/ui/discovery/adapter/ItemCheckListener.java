/*
 * Callback contract taking an item position and its new checked state.
 */
package com.drabetro.imsilkroad.ui.discovery.adapter;

/**
 * 标签选择接口
 */
public interface ItemCheckListener {

    void onItemChanged(int position, boolean isChecked);

}
