/*
 * Lists report records as swipeable rows showing nation, IP, creation time and id, with a
 * right-hand menu view. Row taps reach this adapter, which is the click listener of every row, and
 * are passed on as onItemClick with only the tapped view. Menu taps go to onMenuClick with the
 * row's bound position. Both depend on the listener set through setOnItemClickListener, and the
 * menu is wired only for rows bound after it was set.
 */
package com.drabetro.imsilkroad.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aitsuki.swipe.SwipeItemLayout;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.mine.bean.MyReportBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class MyReportAdapter extends RecyclerView.Adapter<MyReportAdapter.MyViewHolder> implements View.OnClickListener{
    private Context context;
    private List<MyReportBean> reports;
    /**
     * Stays null until setOnItemClickListener is called. onClick checks it, and the menu listener
     * is only attached while it is set.
     */
    private OnItemClickListener itemClickListener = null;

    public MyReportAdapter(Context context, List<MyReportBean> reports) {
        this.context = context;
        this.reports = reports;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.txtCountry.setText(reports.get(position).getNation());
        holder.txtIp.setText("IP:"+reports.get(position).getIp());
        holder.txtTime.setText("生成时间:"+reports.get(position).getAddtime());
        holder.txtNo.setText("编号:"+reports.get(position).getId());
        holder.mSwipeItemLayout.setSwipeEnable(true);
        // Row clicks were already routed here in onCreateViewHolder, so setting it again changes
        // nothing. The menu listener, however, exists only when a listener is present.
        if (itemClickListener!= null) {
            holder.itemView.setOnClickListener(this);
            if (holder.txtRightMenu != null) {
                holder.txtRightMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // This passes the position captured at bind time, not the current adapter
                        // position. The listener is called before i() on the swipe layout.
                        itemClickListener.onMenuClick(view, position);
                        holder.mSwipeItemLayout.i();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_report,parent,false);

        MyViewHolder vh=new MyViewHolder(view);
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read without a check.
        return reports.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.txt_country)
        TextView txtCountry;
        @BindView(R.id.txt_ip)
        TextView txtIp;
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.txt_no)
        TextView txtNo;
        @BindView(R.id.txt_right_menu)
        TextView txtRightMenu;
        @BindView(R.id.swipeItemLayout)
        SwipeItemLayout mSwipeItemLayout;

        public MyViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives only the tapped view, so an implementation has to work out for itself which
         * record it belongs to.
         */
        void onItemClick(View view); //点击事件
        void onMenuClick(View view, int position);    //侧滑menu 点击事件
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        //判断自定义的条目点击事件 是否为空
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
