/*
 * Binds recyclerView of CollectionCasesFragment from the source view by its id and clears it again
 * in unbind.
 */
package com.drabetro.imsilkroad.ui.mine.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;

public class CollectionCasesFragment_ViewBinding implements Unbinder {
    private CollectionCasesFragment target;

    @UiThread
    public CollectionCasesFragment_ViewBinding(CollectionCasesFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.c(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * A second call throws IllegalStateException, because the first call nulls target before
     * clearing the field.
     */
    @Override
    public void unbind() {
        CollectionCasesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
