/*
 * Selections go to scrollToGroup by default, so that is the only method implementers must write.
 */
package com.drabetro.imsilkroad.callback;

public interface ItemSelectionCallback {
    default void onItemSelected(int position) { scrollToGroup(position); }

    void scrollToGroup(int position);
}
