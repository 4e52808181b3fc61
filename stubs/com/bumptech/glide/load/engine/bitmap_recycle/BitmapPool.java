// Stand-in for Glide 4.x (com.bumptech.glide): the pool of reusable bitmaps a transformation may draw from.
package com.bumptech.glide.load.engine.bitmap_recycle;

public interface BitmapPool {
}
