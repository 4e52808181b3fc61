package com.drabetro.imsilkroad.util;

import android.content.Context;

// The controller of the feed's second video item type.
public class StandardVideoController2 extends StandardVideoController1 {
    public StandardVideoController2(Context context) {
        super(context);
    }
}
