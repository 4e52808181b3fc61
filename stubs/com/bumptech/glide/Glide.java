// Stand-in for Glide 4.x (com.bumptech.glide): starts a request for a context.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
