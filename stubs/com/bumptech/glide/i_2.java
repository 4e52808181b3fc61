// Stand-in for Glide 4.x (com.bumptech.glide): RequestBuilder under its short name (a = apply, s = thumbnail, h/k = into).
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.q.e_2;

public class i_2<T> extends RequestBuilder<T> {
    i_2(Context context, Object model) {
        super(context, model);
    }

    public i_2<T> a(e_2 options) {
        apply(options);
        return this;
    }

    public i_2<T> s(float sizeMultiplier) {
        thumbnail(sizeMultiplier);
        return this;
    }

    public void h(com.bumptech.glide.q.i.c_2 target) {
        into(target);
    }

    public void k(ImageView view) {
        into(view);
    }
}
