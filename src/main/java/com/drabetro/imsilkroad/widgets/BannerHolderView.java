/*
 * A ConvenientBanner page for news banners. It passes each bean's thumb URL to a single
 * BannerViewHolder, which creates and fills the image.
 */
package com.drabetro.imsilkroad.widgets;

import android.content.Context;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.drabetro.imsilkroad.ui.information.bean.BannerBean;

import java.util.List;

// News banner page: the banner's thumb image.
public class BannerHolderView implements Holder<BannerBean> {
    private final BannerViewHolder image;

    /**
     * The list is not kept; each page's bean arrives through UpdateUI.
     */
    public BannerHolderView(Context context, List<BannerBean> banners) {
        image = new BannerViewHolder(context, null);
    }

    @Override
    public View createView(Context context) {
        return image.createView(context);
    }

    @Override
    public void UpdateUI(Context context, int position, BannerBean data) {
        image.UpdateUI(context, position, data.getThumb());
    }
}
