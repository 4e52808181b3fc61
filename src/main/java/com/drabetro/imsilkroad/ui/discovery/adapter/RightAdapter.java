/*
 * Lists RightBean entries as two kinds of row. Entries marked as titles use
 * R.layout.item_right_recommend (view type 0), and the rest use R.layout.item_right (view type 1).
 * RvAdapter passes the view type to createHolder, which hands it to ClassifyHolder as id, so the
 * holder looks up only the TextView its layout contains.
 */
package com.drabetro.imsilkroad.ui.discovery.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.discovery.bean.RightBean;

import java.util.List;

public class RightAdapter extends RvAdapter<RightBean> {

    public RightAdapter(Context context, List<RightBean> items, ItemClickListener listener) {
        super(context, items, listener);
    }

    @Override
    protected RvHolder createHolder(View view, int viewType) {
        return new ClassifyHolder(view, viewType, listener);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).isTitle() ? 0 : 1;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return viewType == 0 ? R.layout.item_right_recommend : R.layout.item_right;
    }

    public class ClassifyHolder extends RvHolder<RightBean> {

        TextView titleText;
        TextView itemText;

        public ClassifyHolder(View v, int id, ItemClickListener listener) {
            super(v, id, listener);
            if (id == 0) {
                titleText = v.findViewById(R.id.recommend_text);
            } else if (id == 1) {
                itemText = v.findViewById(R.id.text);
            }
        }

        @Override
        public void bind(RightBean item, int pos) {
            // The type is recomputed from the position rather than stored. It matches the layout
            // chosen when the holder was created, so only the TextView found for that type is
            // touched.
            int type = RightAdapter.this.getItemViewType(pos);
            switch (type) {
                case 0:
                    titleText.setText(item.getName());
                    break;
                case 1:
                    itemText.setText(item.getName());
                    break;
            }
        }

    }

}
