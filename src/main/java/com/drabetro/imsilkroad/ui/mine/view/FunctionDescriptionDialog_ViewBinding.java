/*
 * Assigns titleView and descView from the source view through b_2.c and forwards clicks on the
 * close view to the dialog's onClick. a() nulls both fields and removes that listener.
 */
package com.drabetro.imsilkroad.ui.mine.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.drabetro.imsilkroad.R;

public class FunctionDescriptionDialog_ViewBinding implements Unbinder {
    private FunctionDescriptionDialog target;

    /**
     * Kept only so that a() can detach its listener.
     */
    private View closeButton;

    public FunctionDescriptionDialog_ViewBinding(final FunctionDescriptionDialog target, View source) {
        this.target = target;

        target.titleView = b_2.c(source, R.id.title_view, "field 'titleView'", TextView.class);
        target.descView = b_2.c(source, R.id.desc_view, "field 'descView'", TextView.class);
        closeButton = b_2.b(source, R.id.btn_close, "method 'onClick'");
        closeButton.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void a() {
        FunctionDescriptionDialog target = this.target;
        // Clearing target first means a second call to a() throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.descView = null;

        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
