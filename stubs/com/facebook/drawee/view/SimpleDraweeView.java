// Stand-in for Fresco 1.x (com.facebook.drawee): an ImageView that keeps the image URI it is given and shows resources it is given.
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SimpleDraweeView extends ImageView {
    private Uri uri;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The image is fetched by the pipeline; here the URI is kept. */
    @Override
    public void setImageURI(Uri uri) {
        this.uri = uri;
    }

    public void setActualImageResource(int resourceId) {
        uri = Uri.parse("res:///" + resourceId);
        setImageResource(resourceId);
    }
}
