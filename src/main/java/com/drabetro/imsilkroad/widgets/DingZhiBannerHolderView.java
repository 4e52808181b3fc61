/*
 * A banner page for customised reports: a FrameLayout that stacks a white description label at the
 * bottom over an image made by a BannerViewHolder. createView builds both views once per page.
 * UpdateUI then loads the bean's thumb URL and sets its description.
 */
package com.drabetro.imsilkroad.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.drabetro.imsilkroad.ui.discovery.bean.DingZhiBannerBean;

import java.util.List;

// Customised-report banner page: the report's thumb with its description over it.
public class DingZhiBannerHolderView implements Holder<DingZhiBannerBean> {
    private final BannerViewHolder image;
    /**
     * Set in createView, so an UpdateUI call before it would hit null.
     */
    private TextView description;

    public DingZhiBannerHolderView(Context context, List<DingZhiBannerBean> banners) {
        image = new BannerViewHolder(context, null);
    }

    @Override
    public View createView(Context context) {
        FrameLayout layout = new FrameLayout(context);
        // The image is added first, so the label is drawn above it.
        layout.addView(image.createView(context));
        description = new TextView(context);
        description.setTextColor(Color.WHITE);
        // Padding is in pixels, not dp.
        description.setPadding(24, 12, 24, 12);
        layout.addView(description, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return layout;
    }

    @Override
    public void UpdateUI(Context context, int position, DingZhiBannerBean data) {
        image.UpdateUI(context, position, data.getThumb());
        description.setText(data.getDescription());
    }
}
