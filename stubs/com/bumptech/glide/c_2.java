// Stand-in for Glide 4.x (com.bumptech.glide): Glide under its short name, u(..) = with(..).
package com.bumptech.glide;

import android.content.Context;

public class c_2 {
    public static RequestManager u(Context context) {
        return Glide.with(context);
    }
}
