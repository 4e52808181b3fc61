/*
 * Builds view intents that hand a local file to another app. Each intent carries a content URI
 * from the app's FileProvider, whose authority is the package name plus ".provider", grants read
 * access, and uses the MIME type fixed by the calling helper.
 */
package com.drabetro.imsilkroad.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.FileProvider;

import java.io.File;

public final class FileOpenUtils {

    private static Intent open(Context context, File file, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-Activity context start the intent, and the grant flag lets the
        // receiving app read the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority.
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file), mimeType);
        return intent;
    }

    public static Intent openWord(Context context, File file) {
        return open(context, file, "application/msword");
    }

    public static Intent openExcel(Context context, File file) {
        return open(context, file, "application/vnd.ms-excel");
    }

    public static Intent openImage(Context context, File file) {
        return open(context, file, "image/*");
    }
}
