// Stand-in for Glide 4.x (com.bumptech.glide): DrawableImageViewTarget under its short name; g = onLoadStarted, d = onLoadFailed, c = onResourceReady, each shows its drawable.
package com.bumptech.glide.q.i;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.q.j.d_2;

public class c_2 {
    protected final ImageView view;

    public c_2(ImageView view) {
        this.view = view;
    }

    public ImageView getView() {
        return view;
    }

    public void g(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    public void d(Drawable errorDrawable) {
        view.setImageDrawable(errorDrawable);
    }

    public void c(Drawable resource, d_2<? super Drawable> transition) {
        view.setImageDrawable(resource);
    }
}
