/*
 * A single callback that passes organization results to the implementing view as a string.
 */
package com.drabetro.imsilkroad.ui.consult.view;

import com.drabetro.imsilkroad.base.mvp.MvpView;

public interface OrganizationView extends MvpView {
    void showOrganization(String result);
}
