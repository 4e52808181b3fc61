/*
 * A banner page holding one center-cropped ImageView, into which StringUtils.loadImage loads the
 * given URL.
 */
package com.drabetro.imsilkroad.widgets;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.drabetro.imsilkroad.util.StringUtils;

import java.util.List;

// Banner page showing an image URL.
public class BannerViewHolder implements Holder<String> {
    private ImageView imageView;

    /**
     * Neither argument is kept; the URL arrives per page in UpdateUI.
     */
    public BannerViewHolder(Context context, List<String> urls) {
    }

    @Override
    public View createView(Context context) {
        // UpdateUI draws into the view made here, so it must follow createView; one holder
        // instance serves one page view.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String url) {
        StringUtils.loadImage(context, url, imageView);
    }
}
