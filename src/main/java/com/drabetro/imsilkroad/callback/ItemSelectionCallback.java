package com.drabetro.imsilkroad.callback;

public interface ItemSelectionCallback {
    void onItemSelected(int position);
}
