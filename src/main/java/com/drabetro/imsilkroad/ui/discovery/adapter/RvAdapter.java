/*
 * Base RecyclerView adapter over a list of items. Subclasses choose a layout for each view type
 * and build an RvHolder for it, and binding passes the item at a position to the holder's bind.
 * The list is kept by reference, so callers that change it must call a notify method.
 */
package com.drabetro.imsilkroad.ui.discovery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class RvAdapter<T> extends RecyclerView.Adapter<RvHolder> {

    protected Context context;
    protected List<T> items;
    protected LayoutInflater inflater;
    protected ItemClickListener listener;

    public RvAdapter(Context context, List<T> items, ItemClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RvHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; the parent
        // is still passed so the row gets its layout parameters.
        View itemView = inflater.inflate(getLayoutId(viewType), parent, false);
        return createHolder(itemView, viewType);
    }

    protected abstract RvHolder createHolder(View view, int viewType);

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    protected abstract int getLayoutId(int viewType);

    @Override
    public void onBindViewHolder(RvHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
