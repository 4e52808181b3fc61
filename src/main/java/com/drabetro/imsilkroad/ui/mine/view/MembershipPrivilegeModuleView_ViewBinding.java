/*
 * Binds and clears MembershipPrivilegeModuleView's two annotated views: the constructor assigns
 * privilege_recycler_view and txt_card_label from source by their layout ids, and unbind nulls
 * both fields and its own target reference.
 */
package com.drabetro.imsilkroad.ui.mine.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.drabetro.imsilkroad.R;

public class MembershipPrivilegeModuleView_ViewBinding implements Unbinder {
    private MembershipPrivilegeModuleView target;

    public MembershipPrivilegeModuleView_ViewBinding(MembershipPrivilegeModuleView target, View source) {
        this.target = target;

        target.privilege_recycler_view = b_2.c(source, R.id.privilege_recycler_view, "field 'privilege_recycler_view'", RecyclerView.class);
        target.txt_card_label = b_2.c(source, R.id.txt_card_label, "field 'txt_card_label'", TextView.class);
    }

    @Override
    public void unbind() {
        MembershipPrivilegeModuleView target = this.target;
        // Calling unbind a second time finds target already null and throws, so each binding can
        // be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.privilege_recycler_view = null;
        target.txt_card_label = null;
    }
}
