/*
 * Builds a RelativeLayout that inflates the custom membership card layout into itself when
 * constructed and shows a membership's name in its card label.
 */
package com.drabetro.imsilkroad.ui.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.mine.bean.MembershipBean;

/**
 *自定义（非系统生成）的卡片样式View
 *
 */

public class MembershipCustomModuleView extends RelativeLayout {

    @BindView(R.id.txt_card_label)
    protected TextView txt_card_label;

    public MembershipCustomModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the parent attaches the layout's views directly to this
        // RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.include_membership_view_custom, this);
        ButterKnife.c(this);
    }

    public void bindMembership(MembershipBean membershipBean) {
        // A null bean leaves the label unchanged.
        if (membershipBean == null) return;
        txt_card_label.setText(membershipBean.getName());
    }
}
