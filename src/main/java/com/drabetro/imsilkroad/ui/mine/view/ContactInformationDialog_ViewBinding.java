/*
 * Hooks ContactInformationDialog's cancel and confirm views up to its onClick through forwarding
 * listeners. There are no field bindings, only these two click hooks, and a() removes them.
 */
package com.drabetro.imsilkroad.ui.mine.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.drabetro.imsilkroad.R;

public class ContactInformationDialog_ViewBinding implements Unbinder {
    private ContactInformationDialog target;

    private View cancelButton;
    /**
     * Holds the btn_confirm view, which the dialog's onClick treats as the feedback action.
     */
    private View feedbackButton;

    public ContactInformationDialog_ViewBinding(final ContactInformationDialog target, View source) {
        this.target = target;

        cancelButton = b_2.b(source, R.id.btn_cancel, "method 'onClick'");
        cancelButton.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
        feedbackButton = b_2.b(source, R.id.btn_confirm, "method 'onClick'");
        feedbackButton.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void a() {
        ContactInformationDialog target = this.target;
        // target is nulled before the listeners are removed, so calling a() twice throws instead
        // of reaching views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        cancelButton.setOnClickListener(null);
        cancelButton = null;
        feedbackButton.setOnClickListener(null);
        feedbackButton = null;
    }
}
