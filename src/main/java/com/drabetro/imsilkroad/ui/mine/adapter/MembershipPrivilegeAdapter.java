/*
 * Shows the function privileges of a membership as tiles, each with an icon loaded from the
 * entry's thumb and its title. Every tile is sized on bind to a third of the screen width less two
 * 10dp paddings, with height in the ratio 112 to 96. Taps are forwarded to the OnItemClickListener
 * with the row's adapter position, read at tap time.
 */
package com.drabetro.imsilkroad.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.listener.OnItemClickListener;
import com.drabetro.imsilkroad.ui.mine.bean.MembershipBean;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.DeviceIdUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 会员详情-功能特权指引
 */
public class MembershipPrivilegeAdapter extends
        RecyclerView.Adapter {
    private List<MembershipBean.FunctionEntity> functions;
    private OnItemClickListener itemClickListener;
    private Context context;

    public MembershipPrivilegeAdapter(Context context, List<MembershipBean.FunctionEntity> functions) {
        this.functions = functions;
        this.context = context;
    }

    /**
     * 获取数据
     */
    public List<MembershipBean.FunctionEntity> getFunctions() {
        return functions;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so bindData never reads from it.
        return functions == null ? 0 : functions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The adapter is declared with a raw type, so the holder is cast back to the one type
        // onCreateViewHolder creates.
        PrivilegeViewHolder privilegeViewHolder = (PrivilegeViewHolder) holder;
        privilegeViewHolder.bindData(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Reading the position at tap time keeps it correct after items move. The
                    // tracking call below runs whether or not a listener is set.
                    itemClickListener.onItemClick(holder.getAdapterPosition(), holder.itemView);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_membership_privilege, parent, false);
        PrivilegeViewHolder privilegeViewHolder = new PrivilegeViewHolder(view);
        return privilegeViewHolder;
    }

    /**
     * 设置点击监听器
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class PrivilegeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_item_content)
        protected LinearLayout rl_item_content;

        @BindView(R.id.privilege_icon)
        protected ImageView privilege_icon;

        @BindView(R.id.privilege_view)
        protected TextView privilege_view;

        public PrivilegeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(int position) {
            int width = DeviceIdUtils.getScreenWidth(context);

            float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    10, context.getResources().getDisplayMetrics());
            // For example, a 1080 px screen at density 3 gives padding 30 px and width (1080 - 60)
            // / 3 = 340. Height is then 340 * 112 / 96 = 396 after integer division.
            int viewWidth = (int) ((width - padding * 2) / 3);
            // 高为：宽*112/96
            int viewHeigth = viewWidth * 112 / 96;

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(viewWidth,
                    viewHeigth);

            // The size is recomputed and new layout params are set on every bind, replacing
            // whatever the layout gave rl_item_content.
            rl_item_content.setLayoutParams(layoutParams);
            MembershipBean.FunctionEntity item = functions.get(position);
            privilege_view.setText(functions.get(position).getTitle());
            StringUtils.loadImage(context, item.getThumb(), privilege_icon,
                    R.mipmap.icon_default);
        }
    }
}
