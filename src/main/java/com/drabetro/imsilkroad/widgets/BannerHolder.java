/*
 * A ConvenientBanner page for Discover banners. It hands each bean's thumb URL to a single
 * BannerViewHolder, which creates and fills the image.
 */
package com.drabetro.imsilkroad.widgets;

import android.content.Context;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.drabetro.imsilkroad.ui.discovery.bean.DiscoveryBannerBean;

import java.util.List;

// Discover banner page: the banner's thumb image.
public class BannerHolder implements Holder<DiscoveryBannerBean> {
    private final BannerViewHolder image;

    /**
     * The banner list is not kept; each page gets its bean through UpdateUI.
     */
    public BannerHolder(Context context, List<DiscoveryBannerBean> banners) {
        image = new BannerViewHolder(context, null);
    }

    @Override
    public View createView(Context context) {
        return image.createView(context);
    }

    @Override
    public void UpdateUI(Context context, int position, DiscoveryBannerBean data) {
        image.UpdateUI(context, position, data.getThumb());
    }
}
