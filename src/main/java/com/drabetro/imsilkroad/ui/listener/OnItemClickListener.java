/*
 * Callback reporting a click on the item at a given position, along with its view.
 */
package com.drabetro.imsilkroad.ui.listener;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(int position, View view);

}
