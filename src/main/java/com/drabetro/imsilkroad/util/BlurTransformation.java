/*
 * A Glide bitmap transformation that hands each decoded bitmap, with the requested output size and
 * a fixed value of 25, to BlurHelper and returns that result.
 */
package com.drabetro.imsilkroad.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * blur 效果
 */
public class BlurTransformation extends BitmapTransformation {

    /**
     * Kept for the transformation's lifetime and passed to every blur call.
     */
    private Context context;

    public BlurTransformation(Context context) {
        this.context=context;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return BlurHelper.getInstance().blur(context, toTransform, 25, outWidth,  outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
