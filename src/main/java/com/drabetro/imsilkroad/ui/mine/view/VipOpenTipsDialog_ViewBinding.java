/*
 * Wires VipOpenTipsDialog's action_open and action_cancel views to its onClick, and keeps both
 * views so that unbind can remove their listeners and drop every reference.
 */
package com.drabetro.imsilkroad.ui.mine.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.drabetro.imsilkroad.R;

public class VipOpenTipsDialog_ViewBinding implements Unbinder {
    private VipOpenTipsDialog target;
    /**
     * Kept only so that unbind can detach the listeners installed in the constructor.
     */
    private View viewOpen;
    private View viewCancel;

    public VipOpenTipsDialog_ViewBinding(final VipOpenTipsDialog target, View source) {
        this.target = target;

        // Both lookups reuse one local variable, so the field copies keep each view reachable
        // after the local is reassigned.
        View view;
        view = b_2.b(source, R.id.action_open, "method 'onClick'");
        viewOpen = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View clickedView) {
                // The clicked view is forwarded unchanged, so onClick can tell the two buttons
                // apart by id.
                target.onClick(clickedView);
            }
        });
        view = b_2.b(source, R.id.action_cancel, "method 'onClick'");
        viewCancel = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Throws on a second unbind; after a successful one, clicks on either view do nothing
        // because their listeners are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewOpen.setOnClickListener(null);
        viewOpen = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
