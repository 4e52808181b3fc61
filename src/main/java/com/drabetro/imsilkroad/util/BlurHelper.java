/*
 * Shared singleton that blurs a bitmap in software: it rescales the source, then runs a separable
 * box blur over the ARGB pixel array, first along rows and then along columns, and writes the
 * result into a mutable bitmap.
 */
package com.drabetro.imsilkroad.util;

import android.content.Context;
import android.graphics.Bitmap;

public class BlurHelper {
    private static final BlurHelper INSTANCE = new BlurHelper();

    public static BlurHelper getInstance() {
        return INSTANCE;
    }

    // Scales src to the output size and box-blurs it (horizontal then vertical pass).
    public Bitmap blur(Context context, Bitmap src, int radius, int outWidth, int outHeight) {
        // Sizes below 1 are raised to 1, so a 0 x 0 request still yields a one-pixel bitmap.
        Bitmap bitmap = Bitmap.createScaledBitmap(src, Math.max(1, outWidth), Math.max(1, outHeight), true);
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        boxPass(pixels, tmp, w, h, radius, 1, w);
        // The second pass swaps roles: lines are columns (lineStep 1), their pixels lie w apart,
        // and it reads tmp back into pixels.
        boxPass(tmp, pixels, h, w, radius, w, 1);
        Bitmap out = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    // Averages each line of len pixels (step apart) over the window [i - r, i + r].
    private static void boxPass(int[] in, int[] out, int len, int lines, int r, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, so n shrinks there: with r = 2 the first
                // pixel averages indices 0 to 2 (3 samples) and a middle one averages 5; r = 0
                // copies each pixel unchanged.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = in[base + k * step];
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                // Channels use integer division, so averages round down; alpha is read with >>> so
                // it stays in 0..255.
                out[base + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | b / n;
            }
        }
    }
}
