/*
 * ButterKnife binding for MessageActivity. It assigns the title, tab strip and pager fields from
 * the layout, and routes iv_left clicks through a debounced listener to the activity's onClick.
 * unbind clears those fields and detaches the listener, and it throws if called a second time.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity activity;
    private View onClickView;

    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        this.activity = target;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_message, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_message, "field 'viewPager'", ViewPager.class);
        // iv_left is bound only for its click, so the view is kept here for unbind to detach the
        // listener.
        View view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
        this.onClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MessageActivity target = this.activity;
        // Null means an earlier unbind already cleared this binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.txtTitle = null;
            target.tabLayout = null;
            target.viewPager = null;
            this.onClickView.setOnClickListener(null);
            this.onClickView = null;
        }
    }
}
