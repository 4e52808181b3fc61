// Stand-in for Glide 4.x (com.bumptech.glide): a request shows a resource id or a local file at once; for a URL it keeps the URL as the view's tag and shows the placeholder.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class RequestBuilder<T> {
    protected final Context context;
    protected final Object model;
    protected RequestOptions options = new RequestOptions();
    protected float thumbnail;

    RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    public RequestBuilder<T> apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public RequestBuilder<T> thumbnail(float sizeMultiplier) {
        thumbnail = sizeMultiplier;
        return this;
    }

    public void into(ImageView view) {
        Drawable drawable = resolve();
        if (drawable == null) {
            view.setTag(model);
            drawable = placeholder();
        }
        view.setImageDrawable(drawable);
    }

    /** Into a target: loading starts with the placeholder, then the resource (a blank bitmap for a URL) is ready; no model fails. */
    public void into(com.bumptech.glide.q.i.c_2 target) {
        target.g(placeholder());
        if (model == null || "".equals(model)) {
            target.d(placeholder());
            return;
        }
        Drawable drawable = resolve();
        if (drawable == null) {
            target.getView().setTag(model);
            drawable = new BitmapDrawable(context.getResources(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        }
        target.c(drawable, null);
    }

    private Drawable placeholder() {
        return options.getPlaceholderId() == 0 ? null : context.getDrawable(options.getPlaceholderId());
    }

    private Drawable resolve() {
        if (model instanceof Integer) return context.getDrawable((Integer) model);
        if (model instanceof String && !((String) model).startsWith("http") && new File((String) model).isFile()) {
            Bitmap bitmap = BitmapFactory.decodeFile((String) model);
            return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
        }
        return null;
    }
}
