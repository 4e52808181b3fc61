/*
 * Assigns the card view's txt_card_label field from the source view through b_2.c; a() sets it
 * back to null.
 */
package com.drabetro.imsilkroad.ui.mine.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.drabetro.imsilkroad.R;

public class MembershipCustomModuleView_ViewBinding implements Unbinder {
    private MembershipCustomModuleView target;

    public MembershipCustomModuleView_ViewBinding(MembershipCustomModuleView target, View source) {
        this.target = target;

        target.txt_card_label = b_2.c(source, R.id.txt_card_label, "field 'txt_card_label'", TextView.class);
    }

    @Override
    public void a() {
        MembershipCustomModuleView target = this.target;
        // target is cleared first, so a second call to a() throws instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_card_label = null;
    }
}
