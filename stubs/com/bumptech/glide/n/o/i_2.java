// Stand-in for Glide 4.x (com.bumptech.glide): DiskCacheStrategy under its short name; a = ALL.
package com.bumptech.glide.n.o;

public final class i_2 {
    /**
     * A bare marker here, unlike Glide's ALL, which decides what the disk cache keeps.
     */
    public static final i_2 a = new i_2();
}
