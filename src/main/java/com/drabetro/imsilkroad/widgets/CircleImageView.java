/*
 * An ImageView clipped to an oval by its outline and center-cropped, with a static helper that
 * applies the same clip to any view.
 */
package com.drabetro.imsilkroad.widgets;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

public class CircleImageView extends ImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        clipRound(this);
    }

    // Clips the view to the oval of its bounds.
    public static void clipRound(View view) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // Width and height are read each time the outline is requested; equal sides give a
                // circle, unequal ones an ellipse.
                outline.setOval(0, 0, v.getWidth(), v.getHeight());
            }
        });
        // Without this, the outline only shapes the shadow and the content is not clipped.
        view.setClipToOutline(true);
    }
}
