/*
 * The same banner page as BannerHolderView under another name, with no behavior of its own.
 */
package com.drabetro.imsilkroad.widgets;

import android.content.Context;

import com.drabetro.imsilkroad.ui.information.bean.BannerBean;

import java.util.List;

public class BannerImageHolder extends BannerHolderView {
    public BannerImageHolder(Context context, List<BannerBean> banners) {
        super(context, banners);
    }
}
