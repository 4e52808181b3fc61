// Stand-in for Umeng Share (com.umeng.socialize.media): an image (URL or drawable id), kept as given.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final Object source;

    public UMImage(Context context, String url) {
        source = url;
    }

    public UMImage(Context context, int resId) {
        source = resId;
    }
}
