/*
 * Callbacks that pass reporter results and a hint to the implementing view as strings.
 */
package com.drabetro.imsilkroad.ui.consult.view;

import com.drabetro.imsilkroad.base.mvp.MvpView;

public interface ReporterView extends MvpView {
    void showReporter(String result);

    void showHint(String result);
}
