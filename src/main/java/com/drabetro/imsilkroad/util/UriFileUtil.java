/*
 * Turns a picked Uri into a File. A Uri without a scheme, or with the file scheme, maps straight
 * to its path; any other is streamed through the content resolver into a new file in the app cache
 * dir.
 */
package com.drabetro.imsilkroad.util;

import android.content.Context;
import android.net.Uri;

import com.drabetro.imsilkroad.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class UriFileUtil {

    // A file path or file:// URI as it is; a content:// URI copied into the cache dir.
    public static File getFileFromUri(Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        Context context = BaseApplication.getInstance();
        // Copies are not deleted here and stay in the cache dir.
        File file = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis());
        // try-with-resources closes both streams even when the copy fails.
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buf = new byte[8192];
            // read returns -1 at end of stream and never 0 for a non-empty buffer, so the loop
            // ends only at the end.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return file;
    }
}
