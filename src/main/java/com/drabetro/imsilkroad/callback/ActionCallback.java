package com.drabetro.imsilkroad.callback;

public interface ActionCallback {
    default void onAction() {}

    // ShareListener calls onShareSuccess(); each screen implements it under its own name.
    default void onShareSuccess() { loadShareCount(); onShareRecorded(); recordShare(); reportShare(); }

    /**
     * onShareSuccess runs these in this order. An implementation overrides whichever it uses, and
     * the rest stay no-ops.
     */
    default void loadShareCount() {}

    default void onShareRecorded() {}

    default void recordShare() {}

    default void reportShare() {}
}
