/*
 * Supplies the default layout ids for the content, loading, empty and error states.
 */
package com.drabetro.imsilkroad.widgets.loadingview;

import android.view.View;

import com.drabetro.imsilkroad.R;

// Layouts XLoadingView inflates when its attributes name none.
public class LoadingDefaults {

    public int getContentLayoutId() {
        // NO_ID means no content layout of its own is supplied.
        return View.NO_ID;
    }

    public int getLoadingLayoutId() {
        return R.layout.loading_layout;
    }

    public int getEmptyLayoutId() {
        return R.layout.xloading_empty_layout;
    }

    public int getErrorLayoutId() {
        return R.layout.empty_view;
    }
}
