/*
 * Wires the three module views of a membership row holder to views found by id in the row, and
 * clears those fields again on unbind. The constructor fills the holder's fields at once. Unbind
 * works only once: it nulls the stored holder first, so a second call throws.
 */
package com.drabetro.imsilkroad.ui.mine.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.mine.view.MembershipCustomModuleView;
import com.drabetro.imsilkroad.ui.mine.view.MembershipPriceModuleView;
import com.drabetro.imsilkroad.ui.mine.view.MembershipPrivilegeModuleView;

public class MembershipAdapter$MembershipViewHolder_ViewBinding implements Unbinder {
    private MembershipAdapter.MembershipViewHolder target;

    public MembershipAdapter$MembershipViewHolder_ViewBinding(MembershipAdapter.MembershipViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from the row or the view has another type, and
        // the message names the field. The row layout must therefore contain all three ids.
        target.membershipPriceModuleView = Utils.findRequiredViewAsType(source, R.id.membership_price_content_view, "field 'membershipPriceModuleView'", MembershipPriceModuleView.class);
        target.membershipPrivilegeModuleView = Utils.findRequiredViewAsType(source, R.id.membership_privilege_content_view, "field 'membershipPrivilegeModuleView'", MembershipPrivilegeModuleView.class);
        target.membershipCustomModuleView = Utils.findRequiredViewAsType(source, R.id.membership_custom_modul_view, "field 'membershipCustomModuleView'", MembershipCustomModuleView.class);
    }

    @Override
    public void unbind() {
        MembershipAdapter.MembershipViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.membershipPriceModuleView = null;
        target.membershipPrivilegeModuleView = null;
        target.membershipCustomModuleView = null;
    }
}
