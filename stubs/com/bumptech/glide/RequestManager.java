// Stand-in for Glide 4.x (com.bumptech.glide): makes a request for a model (URL or path, or a drawable resource id).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Drawable> load(String model) {
        return t(model);
    }

    public RequestBuilder<Drawable> load(Integer resourceId) {
        return s(resourceId);
    }

    public i_2<Drawable> t(String model) {
        return new i_2<>(context, model);
    }

    public i_2<Drawable> s(int resourceId) {
        return new i_2<>(context, resourceId);
    }
}
