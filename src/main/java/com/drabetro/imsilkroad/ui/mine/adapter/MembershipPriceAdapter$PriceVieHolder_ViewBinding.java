/*
 * Wires the six views of a price option row holder to views found by id, and clears them on
 * unbind. These are the content layout, the month, label, current and old price texts, and the old
 * price container. Lookups run once in the constructor, and a second unbind throws because the
 * stored holder is already null.
 */
package com.drabetro.imsilkroad.ui.mine.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;

public class MembershipPriceAdapter$PriceVieHolder_ViewBinding implements Unbinder {
    private MembershipPriceAdapter.PriceVieHolder target;

    public MembershipPriceAdapter$PriceVieHolder_ViewBinding(MembershipPriceAdapter.PriceVieHolder target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if its id is missing or the view has a
        // different type. The row layout must therefore provide all six.
        target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
        target.txt_month = Utils.findRequiredViewAsType(source, R.id.txt_month, "field 'txt_month'", TextView.class);
        target.txt_is_renewal = Utils.findRequiredViewAsType(source, R.id.txt_is_renewal, "field 'txt_is_renewal'", TextView.class);
        target.txt_money = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txt_money'", TextView.class);
        target.txt_old_price = Utils.findRequiredViewAsType(source, R.id.txt_old_price, "field 'txt_old_price'", TextView.class);
        target.rl_old_price = Utils.findRequiredViewAsType(source, R.id.rl_old_price, "field 'rl_old_price'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MembershipPriceAdapter.PriceVieHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_content = null;
        target.txt_month = null;
        target.txt_is_renewal = null;
        target.txt_money = null;
        target.txt_old_price = null;
        target.rl_old_price = null;
    }
}
