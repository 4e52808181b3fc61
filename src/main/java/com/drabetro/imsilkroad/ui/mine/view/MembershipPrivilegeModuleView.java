/*
 * Shows a membership's card label and a three-column grid of privileges, and opens a
 * FunctionDescriptionDialog with the title and description of whichever privilege is tapped.
 * setData must run before any click, because it builds the adapter that onItemClick reads. It
 * turns the bean's functions value into FunctionEntity objects for that adapter.
 */
package com.drabetro.imsilkroad.ui.mine.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.listener.OnItemClickListener;
import com.drabetro.imsilkroad.ui.mine.adapter.MembershipPrivilegeAdapter;
import com.drabetro.imsilkroad.ui.mine.bean.MembershipBean;
import com.drabetro.imsilkroad.util.JsonUtils;

import java.util.List;

public class MembershipPrivilegeModuleView extends RelativeLayout implements OnItemClickListener {
    @BindView(R.id.txt_card_label)
    protected TextView txt_card_label;
    @BindView(R.id.privilege_recycler_view)
    protected RecyclerView privilege_recycler_view;
    /**
     * Null until setData runs with a non-null membership.
     */
    private MembershipPrivilegeAdapter adapter;
    private Context context;

    public MembershipPrivilegeModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_membership_privilege, this);
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(int position, View view) {
        // position indexes the adapter's function list directly, so it must come from this
        // adapter's own click callback.
        MembershipBean.FunctionEntity functionEntity = (MembershipBean.FunctionEntity) adapter.getFunctions().get(position);
        FunctionDescriptionDialog dialog = new FunctionDescriptionDialog(getContext(), functionEntity.getTitle(), functionEntity.getDescription());
        dialog.show();
    }

    public void setData(MembershipBean membership) {
        // A null membership leaves both the label and the grid untouched.
        if (membership == null) {
            return;
        }
        String label = context.getString(R.string.membership_card_label);
        // The label string resource is used as a format pattern into which the membership name is
        // substituted.
        txt_card_label.setText(String.format(label, membership.getName()));

        // JsonUtils.fromJsonArray builds the entity list, and each setData call creates a new
        // list, layout manager and adapter.
        List<MembershipBean.FunctionEntity> functions = (List<MembershipBean.FunctionEntity>) JsonUtils.fromJsonArray(membership.getFunctions(), MembershipBean.FunctionEntity.class);
        privilege_recycler_view.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new MembershipPrivilegeAdapter(getContext(), functions);
        adapter.setOnItemClickListener(this);
        privilege_recycler_view.setAdapter(adapter);
    }
}
