/*
 * View callbacks for a discovery detail screen, each receiving a raw string for its title,
 * content, image or date.
 */
package com.drabetro.imsilkroad.ui.discovery.view;

import com.drabetro.imsilkroad.base.mvp.MvpView;

public interface DiscoveryDetailView extends MvpView {
    void showTitle(String result);

    void showContent(String result);

    void showImage(String result);

    void showDate(String result);

}
