/*
 * Base list adapter that keeps the caller's data list by reference, inflates one layout id for
 * every row and leaves filling each row to subclasses through convert. Item clicks and long clicks
 * report the RecyclerView stored by o and cleared by s. While none is stored, clicks reach no
 * listener.
 */
package com.drabetro.imsilkroad.recycleviewutil;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.g_2<BaseRecyclerHolder> {
    private List<T> data;
    private boolean enabled;

    protected Context context;
    private LayoutInflater inflater;
    private int layoutId;
    private RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;

        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void p(BaseRecyclerHolder holder, int i) {
        // Listeners are set again each time p runs for a holder, replacing the previous pair, and
        // they read the position at click time instead of capturing i.
        holder.a.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                int position;
                if (onItemClickListener != null && view != null && recyclerView != null) {
                    position = recyclerView.f0(view);
                    onItemClickListener.onItemClick(recyclerView, view, position);
                }
                // Runs on every click, whether or not a listener was notified.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        holder.a.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                int position;
                if (onItemLongClickListener != null && view != null && recyclerView != null) {
                    position = recyclerView.f0(view);
                    onItemLongClickListener.onItemLongClick(recyclerView, view,
                            position);
                    // The listener's own return value is ignored; returning true marks the long
                    // click as consumed, while false leaves it unhandled.
                    return true;
                }
                return false;
            }
        });

        convert(holder, data.get(i), i, enabled);
    }

    @Override
    public BaseRecyclerHolder r(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the inflated view take layout params
        // from it without being added to it.
        View itemView = inflater.inflate(layoutId, viewGroup, false);
        return BaseRecyclerHolder.create(context, itemView);
    }

    @Override
    public int e() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    @Override
    public void o(RecyclerView recyclerView) {
        super.o(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void s(RecyclerView recyclerView) {
        super.s(recyclerView);
        this.recyclerView = null;
    }

    public void setOnItemLongClickListener(
            OnItemLongClickListener onItemLongClickListener
    ) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnItemClickListener(
            OnItemClickListener onItemClickListener
    ) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(
                RecyclerView parent, View view, int position
        );

    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView parent, View view, int position);
    }


    /**
     * Called at the end of p with the row's item from data; isScrolling receives the enabled
     * field.
     */
    public abstract void convert(BaseRecyclerHolder holder, T item, int position, boolean isScrolling);
}
