// Stand-in for Glide 4.x (com.bumptech.glide): a request's placeholder, disk cache strategy and transformation.
package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.n.o.i_2;

public class RequestOptions {
    protected int placeholderId;
    protected i_2 diskCacheStrategy;
    protected BitmapTransformation transformation;

    public static RequestOptions bitmapTransform(BitmapTransformation transformation) {
        RequestOptions options = new RequestOptions();
        options.transformation = transformation;
        return options;
    }

    public int getPlaceholderId() {
        return placeholderId;
    }
}
