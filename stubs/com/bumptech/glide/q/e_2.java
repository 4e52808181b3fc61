// Stand-in for Glide 4.x (com.bumptech.glide): RequestOptions under its short name (m = placeholder, j = diskCacheStrategy).
package com.bumptech.glide.q;

import com.bumptech.glide.n.o.i_2;
import com.bumptech.glide.request.RequestOptions;

public class e_2 extends RequestOptions {
    public e_2 m(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public e_2 j(i_2 strategy) {
        diskCacheStrategy = strategy;
        return this;
    }
}
