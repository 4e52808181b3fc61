// Stand-in for PictureSelector 2.x (com.luck.picture.lib): its cache of cropped/compressed pictures, which the stand-in never fills.
package com.luck.picture.lib.tools;

import android.content.Context;

public final class PictureFileUtils {
    /** deleteCacheDirFile(context): nothing is cached. */
    public static void f(Context context) {
    }
}
