// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary): the same ImmersionBar under its obfuscated name.
package com.gyf.barlibrary;

import android.app.Activity;

public class e_2 extends ImmersionBar {
    private e_2(Activity activity) {
        super(activity);
    }

    public static e_2 J(Activity activity) {
        return new e_2(activity);
    }
}
