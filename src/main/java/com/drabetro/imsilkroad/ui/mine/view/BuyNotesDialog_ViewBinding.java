/*
 * Wires BuyNotesDialog to its layout. notesContentView is assigned from the source view through
 * b_2.c, and the cancel and confirm views both get listeners that forward the click to the
 * dialog's onClick, which tells them apart by view id. a() undoes all of this.
 */
package com.drabetro.imsilkroad.ui.mine.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.drabetro.imsilkroad.R;

public class BuyNotesDialog_ViewBinding implements Unbinder {
    private BuyNotesDialog target;

    /**
     * Kept so that a() can remove the listeners installed here.
     */
    private View cancelButton;
    private View confirmButton;

    public BuyNotesDialog_ViewBinding(final BuyNotesDialog target, View source) {
        this.target = target;

        target.notesContentView = b_2.c(source, R.id.notes_content_view, "field 'notesContentView'", TextView.class);
        cancelButton = b_2.b(source, R.id.btn_cancel, "method 'onClick'");
        cancelButton.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
        confirmButton = b_2.b(source, R.id.btn_confirm, "method 'onClick'");
        confirmButton.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void a() {
        BuyNotesDialog target = this.target;
        // Nulling target first makes a repeated a() call throw rather than touch views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notesContentView = null;

        cancelButton.setOnClickListener(null);
        cancelButton = null;
        confirmButton.setOnClickListener(null);
        confirmButton = null;
    }
}
