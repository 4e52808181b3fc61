/*
 * Wires the privilege tile's title text, icon and content layout to views found by id in the row,
 * and clears them on unbind. Lookups happen once in the constructor. Unbind nulls the stored
 * holder first, so calling it twice throws.
 */
package com.drabetro.imsilkroad.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;

public class MembershipPrivilegeAdapter$PrivilegeViewHolder_ViewBinding implements Unbinder {
    private MembershipPrivilegeAdapter.PrivilegeViewHolder target;

    public MembershipPrivilegeAdapter$PrivilegeViewHolder_ViewBinding(MembershipPrivilegeAdapter.PrivilegeViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes the lookup throw with the field name, so
        // all three ids must exist in the row layout.
        target.privilege_view = Utils.findRequiredViewAsType(source, R.id.privilege_view, "field 'privilege_view'", TextView.class);
        target.privilege_icon = Utils.findRequiredViewAsType(source, R.id.privilege_icon, "field 'privilege_icon'", ImageView.class);
        target.rl_item_content = Utils.findRequiredViewAsType(source, R.id.rl_item_content, "field 'rl_item_content'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MembershipPrivilegeAdapter.PrivilegeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.privilege_view = null;
        target.privilege_icon = null;
        target.rl_item_content = null;
    }
}
