// Stand-in for PictureSelector 2.x (com.luck.picture.lib): media kinds.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    /** ofImage() */
    public static int n() {
        return 1;
    }
}
