package com.drabetro.imsilkroad.callback;

public interface ActionCallback {
    void onAction();
}
