/*
 * View callbacks for a discovery list, receiving raw item data or an empty-state payload.
 */
package com.drabetro.imsilkroad.ui.discovery.view;

import com.drabetro.imsilkroad.base.mvp.MvpView;

public interface DiscoveryListView extends MvpView {

    void showItems(String object);

    void showEmpty(String object);

}
