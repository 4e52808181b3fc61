/*
 * Wires MemberJoinActivity's back and join buttons to its onClick through debouncing listeners,
 * and assigns no fields. unbind detaches both listeners once and throws if called again.
 */
package com.drabetro.imsilkroad.ui.consult.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;

public class MemberJoinActivity_ViewBinding implements Unbinder {
    private MemberJoinActivity target;

    private View backView;

    /**
     * Held so unbind can detach the join listener.
     */
    private View joinView;

    public MemberJoinActivity_ViewBinding(final MemberJoinActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
        // The view local is reused for the second button; each listener forwards the clicked view,
        // so onClick tells the buttons apart by id.
        view = Utils.findRequiredView(source, R.id.btn_join, "method 'onClick'");
        joinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // No field is cleared here because the activity has no bound views.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        backView.setOnClickListener(null);
        backView = null;
        joinView.setOnClickListener(null);
        joinView = null;
    }
}
