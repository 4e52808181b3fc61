/*
 * Base view holder that sets a click listener on the whole row and forwards every click to the
 * shared ItemClickListener, leaving the binding of an item to subclasses.
 */
package com.drabetro.imsilkroad.ui.discovery.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class RvHolder<T> extends RecyclerView.ViewHolder {

    protected ItemClickListener listener;

    public RvHolder(View itemView, final int id, ItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Passes the row view's own id, not the constructor's id argument, together with
                // the current adapter position, which RecyclerView reports as NO_POSITION (-1)
                // while the holder has no position.
                RvHolder.this.listener.onItemClick(v.getId(), getAdapterPosition());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public abstract void bind(T item, int position);

}
