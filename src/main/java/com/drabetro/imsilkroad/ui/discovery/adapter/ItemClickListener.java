/*
 * Callback that RvHolder invokes with the clicked view's id and adapter position.
 */
package com.drabetro.imsilkroad.ui.discovery.adapter;

/**
 * 标签点击接口
 */
public interface ItemClickListener {

    void onItemClick(int id, int position);

}
