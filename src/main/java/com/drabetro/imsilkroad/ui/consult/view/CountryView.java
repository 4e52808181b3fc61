/*
 * Callbacks through which an implementing view receives country, category, description and title
 * results as strings.
 */
package com.drabetro.imsilkroad.ui.consult.view;

import com.drabetro.imsilkroad.base.mvp.MvpView;

public interface CountryView extends MvpView {
    void showCountry(String result);

    void showCategory(String result);

    void showDescription(String result);

    void showTitle(String result);
}
